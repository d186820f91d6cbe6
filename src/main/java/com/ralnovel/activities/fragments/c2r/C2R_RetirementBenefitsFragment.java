/*
 * Shows the benefit figures of a C2R retirement quote and lets the user pick a maturity year and
 * one of two interest-rate cards before proceeding to buy. onCreate loads the stored personal
 * details for the application id and the product's minimum term. onResume registers with EventBus
 * and requests a quote, directly or after a background lead-generation job, and the response
 * arrives in onEvent(C2RQuoteResponse), is cached and triggers initLayout. From then on, seek bar
 * moves, typed years and card clicks update maturityBenefitYear and selectedInt and rerun
 * setBenefitValues against the cached quote. Proceeding saves the chosen term, then either hands
 * off to the activity or first fetches and saves the application form.
 */
package com.ralnovel.activities.fragments.c2r;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.anupcowkur.reservoir.ReservoirPutCallback;
import com.ralnovel.activities.HdfcApplication;
import com.ralnovel.activities.R;
import com.ralnovel.activities.api.HdfcApiClient;
import com.ralnovel.activities.daogen.C2R_PolicyPersonalDetails;
import com.ralnovel.activities.formbuilder.models.FormBuilderModel;
import com.ralnovel.activities.jobs.LeadGenerationJob;
import com.ralnovel.activities.managers.ProductDetailsDBManager;
import com.ralnovel.activities.managers.StateCityDetailsManager;
import com.ralnovel.activities.managers.productManager.C2R_PolicyPersonalDetailsManager;
import com.ralnovel.activities.models.errormodel.ErrorModel;
import com.ralnovel.activities.models.getQuote.c2rQuote.C2RQuoteInputModel;
import com.ralnovel.activities.models.getQuote.c2rQuote.C2RQuoteResponse;
import com.ralnovel.activities.models.leadGenerationModels.LeadGenerationFailureModel;
import com.ralnovel.activities.productUtils.productConstants.C2RConstants;
import com.ralnovel.activities.utils.Constants;
import com.ralnovel.activities.utils.DialogUtils;
import com.ralnovel.activities.utils.DocumentCreator;
import com.ralnovel.activities.utils.Logger;
import com.ralnovel.activities.utils.SharedPreferenceUtils;
import com.ralnovel.activities.utils.Utilities;
import com.ralnovel.activities.utils.interfaces.ProceedToRetry;
import com.ralnovel.activities.utils.views.SohoGothicTextView;

import de.greenrobot.event.EventBus;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;

/**
 * Activities that contain this fragment must implement the
 * {@link C2R_RetirementBenefitsFragment.OnFragmentInteractionListener} interface
 */
public class C2R_RetirementBenefitsFragment extends Fragment {
    /**
     * Used as the log tag and also passed as the request tag when the form is fetched.
     */
    public static final String TAG = C2R_RetirementBenefitsFragment.class.getCanonicalName();

    @Bind(R.id.maturity_benefit_value)
    TextView maturityBenefitText;

    @Bind(R.id.benefit_text)
    TextView benefitTextView;

    @Bind(R.id.policy_term_initial_value_text_view)
    SohoGothicTextView minPolicyTermTv;

    @Bind(R.id.policy_term_final_value_text_view)
    SohoGothicTextView maxPolicyTermTv;

    @Bind(R.id.plan_summary_text)
    SohoGothicTextView planSummaryText;

    @Bind(R.id.user_age_seek_bar)
    SeekBar ageSeekBar;

    @Bind(R.id.interest_4)
    SohoGothicTextView txtInterest4;

    @Bind(R.id.interest_8)
    SohoGothicTextView txtInterest8;

    @Bind(R.id.year_value_set_seekbar)
    SohoGothicTextView maturityYearEditText;

    @Bind(R.id.maturity_error_text_view)
    SohoGothicTextView maturityTermErrorText;

    @Bind(R.id.benefit_title)
    SohoGothicTextView benefitTitle;

    @Bind(R.id.benefit_disclaimer)
    SohoGothicTextView benefitDisclaimerText;

    @Bind(R.id.seekbar_lyt)
    RelativeLayout seekbarLyt;

    /**
     * The policy term from the stored details. It is the top of the allowed maturity-year range
     * and sets the seek bar's maximum.
     */
    private int selectedPolicyTerm;
    /**
     * Key for loading and saving the personal-details row. It stays null when the arguments carry
     * no "ApplicationId".
     */
    private Long mApplicationId;
    private C2R_PolicyPersonalDetails c2R_policyPersonalDetail;
    private OnFragmentInteractionListener mListener;
    /**
     * 0 selects the 4% card and 1 the 8% card. It decides between lowerInt and higherInt in
     * setBenefitValues and between "4" and "8" in the summary sentence.
     */
    private int selectedInt;
    private int MIN_POLICY_TERM, MAX_POLICY_TERM;
    /**
     * Maturity year picked on the seek bar, equal to progress plus MIN_POLICY_TERM. Year N reads
     * row N-1 of the quote's premium details, and the year is saved as the policy term on proceed.
     */
    private int maturityBenefitYear;
    /**
     * Latest quote, null until the first response. It is kept across recreation through the
     * saved-state bundle.
     */
    private C2RQuoteResponse c2RQuoteResponse;
    /**
     * Static, so it is shared by every instance. When false, callC2RQuote replays the cached
     * response instead of calling the network.
     */
    public static boolean isUpdated = true;

    public C2R_RetirementBenefitsFragment() {
        // Required empty public constructor
    }
    private String finalCorpusAmount;
    /**
     * Set by the modify button so the next onResume requests a fresh quote even after an earlier
     * success.
     */
    private boolean isModifyClick;
    /**
     * False while the typed maturity year is empty or out of range, and proceedToPayCall does
     * nothing while it is false.
     */
    boolean validMaturityYear = true;
    /**
     * Set true only by the ErrorModel handler and reset by the retry actions. The no-network
     * branches check it but do not set it.
     */
    private boolean isRetryDialogueShowing = false;
    /**
     * Retry handler for a form fetch that failed or could not be saved: retrying fetches the form
     * again.
     */
    ProceedToRetry callback = new ProceedToRetry() {
        @Override
        public void onRetry() {
            fetchFormData();
            isRetryDialogueShowing = false;
        }

        @Override
        public void onCancel() {

        }
    };
    /**
     * Receives the result of saving the fetched form. Success hands the application to the
     * activity, and failure offers a retry that re-fetches the form.
     */
    ReservoirPutCallback mReservoirPutCallback = new ReservoirPutCallback() {
        @Override
        public void onFailure(Exception e) {
            Logger.i(TAG, "saveFormJson failure :" + e.getMessage());
            DialogUtils.retryDialogBox(getActivity(), getString(R.string.form_not_saved)
                    ,callback, true);
        }

        @Override
        public void onSuccess() {
            Logger.i(TAG, "saveFormJson success ");
            mListener.onCallProccedToBuy(mApplicationId);
        }
    };

    /**
     * Becomes true on the first quote response and keeps onResume from requesting again. It is not
     * saved in the instance state.
     */
    private boolean isApiSuccess = false;
    /**
     * Retry handler for quote failures. Retrying requests the quote again, and cancelling pops
     * this fragment off the back stack, leaving the screen.
     */
    ProceedToRetry proceedToRetryCallback = new ProceedToRetry() {
        @Override
        public void onRetry() {
            isRetryDialogueShowing = false;
            callC2RQuote();
        }

        @Override
        public void onCancel() {
            getFragmentManager().popBackStack();
        }
    };
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The SDK check keeps this overload from assigning the listener on API 23 and above, where
        // the Context overload does that job.
        if (Build.VERSION.SDK_INT < 23) {
            onAttachToContext(activity);
        }
    }

    @TargetApi(Build.VERSION_CODES.M)
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        onAttachToContext(context);
    }

    /**
     * Stores the host activity as the interaction listener.
     *
     * @param context
     */
    protected void onAttachToContext(Context context) {
        // The cast assumes the context is an Activity. A host that does not implement the
        // interface gets a ClassCastException whose message names the required interface.
        Activity activity = (Activity) context;
        try {
            mListener = (OnFragmentInteractionListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Callers must pass an ApplicationId argument, because later code uses the loaded details
        // without null checks.
        if (getArguments() != null && getArguments().containsKey("ApplicationId")) {
            mApplicationId = getArguments().getLong("ApplicationId");
            c2R_policyPersonalDetail = C2R_PolicyPersonalDetailsManager.load(getActivity(), mApplicationId);
        }

        // Both bounds come from the "C2R" product record, where they are stored as strings and
        // parsed here.
        MIN_POLICY_TERM = Integer.parseInt(ProductDetailsDBManager.getProductDetailsFromProductCode(getActivity(), "C2R").getPolicyTermMinAge());
        MAX_POLICY_TERM = Integer.parseInt(ProductDetailsDBManager.getProductDetailsFromProductCode(getActivity(), "C2R").getPolicyTermMaxAge());

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_retirement_benefits_plan, container, false);
        // Views must be bound before they are used below. Until a quote arrives, the bar sits at 0
        // and the 8% card is highlighted as the default.
        ButterKnife.bind(this, view);
        if (mListener != null) {
            mListener.setToolbarText("Your Benefits");
        }
        ageSeekBar.setProgress(0);
        selectCardDefault();
        return view;
    }

    /**
     * Runs after each quote response. Example: MIN_POLICY_TERM 10 and a term of 25 give a bar
     * maximum of 15, progress 15, labels "10 yrs" and "25 yrs", and maturityBenefitYear 25, so the
     * vesting-benefit texts are shown.
     */
    private void initLayout() {

        selectedPolicyTerm = Integer.parseInt(c2R_policyPersonalDetail.getPolicyTermYear());

        maturityBenefitYear = selectedPolicyTerm;
        minPolicyTermTv.setText(MIN_POLICY_TERM + " " + getString(R.string.yrs));
        maxPolicyTermTv.setText(selectedPolicyTerm + " " + getString(R.string.yrs));
        ageSeekBar.setMax(selectedPolicyTerm - MIN_POLICY_TERM);
        ageSeekBar.setProgress(selectedPolicyTerm - MIN_POLICY_TERM);
        maturityYearEditText.setText(selectedPolicyTerm + " " + getString(R.string.yrs));
        if(!Utilities.isNetworkAvailable(getActivity())){
            if(!isRetryDialogueShowing) {
                DialogUtils.retryDialogBox(getActivity(), getString(R.string.no_internet), proceedToRetryCallback, false);
            }
        }else {
            setBenefitValues();
        }
        ageSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only drags by the user rewrite the text. Progress changes made by the text
                // watcher would otherwise loop back into it. Example: progress 5 with a minimum of
                // 10 writes "15 yrs".
                if (fromUser) {
                    maturityYearEditText.setText(String.valueOf(progress + MIN_POLICY_TERM) + " " + getString(R.string.yrs));
                }
                // Updated on every change, including those the text watcher makes, so a typed
                // in-range year also moves the benefit figure.
                maturityBenefitYear = progress + MIN_POLICY_TERM;
                if(c2RQuoteResponse != null){
                    if(!Utilities.isNetworkAvailable(getActivity())){
                        if(!isRetryDialogueShowing) {
                            DialogUtils.retryDialogBox(getActivity(), getString(R.string.no_internet), proceedToRetryCallback, false);
                        }
                    }else {
                        setBenefitValues();
                    }
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // When the term equals the minimum, the bar's maximum is 0 and it cannot move, so
                // only a toast is shown.
                if (selectedPolicyTerm == MIN_POLICY_TERM) {
                    Toast.makeText(getActivity(), "Maximum policy term is 10 years", Toast.LENGTH_SHORT).show();
                    return;
                }
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        maturityYearEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Reads the leading number of text such as "18 yrs" and keeps the bar within
                // range. Example: with a minimum of 10 and a term of 25, "30 yrs" sets progress to
                // 15 and shows the range error, while "18 yrs" sets progress to 8, which makes
                // maturityBenefitYear 18.
                if (s != null) {
                    // Cleared first so that every path except the in-range one leaves proceeding
                    // blocked.
                    validMaturityYear = false;
                    String maturityEnteredYear = s.toString().trim();
                    if (maturityEnteredYear.isEmpty()) {
                        ageSeekBar.setProgress(selectedPolicyTerm - MIN_POLICY_TERM);
                        maturityTermErrorText.setVisibility(View.VISIBLE);
                        maturityTermErrorText.setText(getString(R.string.enter_maturity_year));
                    } else {
                        int maturityTermEntered = Integer.parseInt(maturityEnteredYear.split(" ")[0]);
                        if (maturityTermEntered < MIN_POLICY_TERM) {
                            ageSeekBar.setProgress(0);
                            maturityTermErrorText.setVisibility(View.VISIBLE);
                            maturityTermErrorText.setText("Maturity year should be between " + MIN_POLICY_TERM
                                    + " to " + selectedPolicyTerm + " years");
                        } else if (maturityTermEntered > selectedPolicyTerm) {
                            ageSeekBar.setProgress(selectedPolicyTerm - MIN_POLICY_TERM);
                            maturityTermErrorText.setVisibility(View.VISIBLE);
                            maturityTermErrorText.setText("Maturity year should be between " + MIN_POLICY_TERM
                                    + " to " + selectedPolicyTerm + " years");
                        } else {
                            validMaturityYear = true;
                            maturityTermErrorText.setVisibility(View.GONE);
                            ageSeekBar.setProgress(maturityTermEntered - MIN_POLICY_TERM);
                        }
                    }
                }
            }
        });
    }

    @OnClick(R.id.interest_4)
    void clickInterest4() {
        selectedInt = 0;
        selectCard(txtInterest4, txtInterest8);
    }

    @OnClick(R.id.interest_8)
    void clickInterest8() {
        selectedInt = 1;
        selectCard(txtInterest8, txtInterest4);
    }

    /**
     * Recomputes the benefit for the new rate when a quote is cached, then swaps highlight colors.
     * The grey border drawable set last replaces the other card's plain white background, using
     * setBackground on API 16 and above and the older setBackgroundDrawable below.
     */
    private void selectCard(TextView selectedCard, TextView otherCard) {
        if(c2RQuoteResponse != null){
            if(!Utilities.isNetworkAvailable(getActivity())){
                if(!isRetryDialogueShowing) {
                    DialogUtils.retryDialogBox(getActivity(), getString(R.string.no_internet), proceedToRetryCallback, false);
                }
            }else {
                setBenefitValues();
            }
        }
        selectedCard.setTextColor(Utilities.getColor(getActivity(), R.color.white));
        selectedCard.setBackgroundColor(Utilities.getColor(getActivity(), R.color.primary_blue));
        otherCard.setTextColor(Utilities.getColor(getActivity(), R.color.hdfc_black));
        otherCard.setBackgroundColor(Utilities.getColor(getActivity(), R.color.white));
        if(Build.VERSION.SDK_INT >= 16) {
            otherCard.setBackground(Utilities.getDrawable(getActivity(), R.drawable.border_grey));
        } else {
            otherCard.setBackgroundDrawable(Utilities.getDrawable(getActivity(), R.drawable.border_grey));
        }
    }

    /**
     * Only the 8% card is styled here; the 4% card keeps its look from the layout.
     */
    private void selectCardDefault(){
        selectedInt = 1;
        txtInterest8.setTextColor(Utilities.getColor(getActivity(), R.color.white));
        txtInterest8.setBackgroundColor(Utilities.getColor(getActivity(), R.color.primary_blue));
    }

    /**
     * Chooses the vesting texts when the maturity year equals the full term and the death-benefit
     * texts otherwise, then reads row maturityBenefitYear-1 of the premium details. The plan
     * summary always uses row selectedPolicyTerm-1, the full-term corpus, whatever the slider
     * position.
     */
    private void setBenefitValues() {
        if (maturityBenefitYear == selectedPolicyTerm) {
            benefitTextView.setText(getString(R.string.fundvalue));
            benefitTitle.setText(getString(R.string.vesting_benefit));
            benefitDisclaimerText.setText(getString(R.string.vesting_benefit_disclaimer));
        } else {
            benefitTextView.setText(getString(R.string.death_benefit));
            benefitTitle.setText(getString(R.string.death_benefit));
            benefitDisclaimerText.setText(getString(R.string.death_benefit_disclaimer));
        }
        Long lowerInt = c2RQuoteResponse.getResponse().getPremiumDetails().get(maturityBenefitYear - 1).getLowerInt();
        Long higherInt = c2RQuoteResponse.getResponse().getPremiumDetails().get(maturityBenefitYear - 1).getHigherInt();
        Long sumAssured = Long.valueOf(c2RQuoteResponse.getResponse().getPremiumDetails().get(maturityBenefitYear - 1).getSumAssured());
        Long extraPremium = c2RQuoteResponse.getResponse().getPremiumDetails().get(maturityBenefitYear - 1).getExtraPremium().longValue();
        // The shown amount is the selected rate's value, raised to the sum assured when that is
        // larger. Example: at 8% with higherInt 900000 and sumAssured 1000000, the amount shown is
        // 1000000.
        if (selectedInt == 0) {
            setPlanSummaryText(c2RQuoteResponse.getResponse().getIllustrationData().getTotPremium().toString(), c2RQuoteResponse.getResponse().getPremiumDetails().get(selectedPolicyTerm - 1).getLowerInt().toString());
            if(sumAssured > lowerInt){
                lowerInt = sumAssured;
            }
        } else {
            setPlanSummaryText(c2RQuoteResponse.getResponse().getIllustrationData().getTotPremium().toString(), c2RQuoteResponse.getResponse().getPremiumDetails().get(selectedPolicyTerm - 1).getHigherInt().toString());
            if(sumAssured > higherInt){
                higherInt = sumAssured;
            }
            // lowerInt is reused as the display value so that one setText serves both cards.
            lowerInt = higherInt;
        }
        maturityBenefitText.setText("\u20B9" + " " + Utilities.INRFormat(lowerInt.toString()));
    }


    /**
     * The invested amount is the user's own figure when they chose to invest, and the quote's
     * total premium otherwise. One of four sentences is built: investing or targeting a corpus,
     * each split into one-time and recurring, with "SINGLE" matched case-insensitively.
     */
    private void setPlanSummaryText(String totalPremium, String corpusAmount) {
        String amountInvest = "";
        if(c2R_policyPersonalDetail.getIsInvest()){
            amountInvest = c2R_policyPersonalDetail.getInvestAmount();
        }else{
            amountInvest = totalPremium;
        }
        finalCorpusAmount = corpusAmount;
        String frequency = c2R_policyPersonalDetail.getInvestFrequency();
        String policyTerm = c2R_policyPersonalDetail.getPolicyTermYear();
        String premiumPayingTerm = c2R_policyPersonalDetail.getPremiumPayingTerm();
        String interest = "";
        if (selectedInt == 0) {
            interest = "4";
        } else {
            interest = "8";
        }
        String totalPay = "";
        if (c2R_policyPersonalDetail.getIsInvest()) {
                if (!frequency.equalsIgnoreCase("SINGLE")) {
                    totalPay="If you invest, Rs." + Utilities.INRFormat(amountInvest) + "* " + frequency.toLowerCase()+ " for "+premiumPayingTerm+" years., you can get Rs." + Utilities.INRFormat(finalCorpusAmount) + "* as the retirement corpus at the end of " + policyTerm+
                            " years.(assumed @"+interest+"% interest rate)";

                } else {
                totalPay="With a one-time investment of Rs." + Utilities.INRFormat(amountInvest) + "* , you can get " + "Rs." + Utilities.INRFormat(finalCorpusAmount) + "* as the retirement corpus at the end of " + policyTerm +   " years.(assumed @"+interest+"% interest rate)";

                }
            }else{
            if (!frequency.equalsIgnoreCase("SINGLE")) {
                totalPay="To get, Rs." + Utilities.INRFormat(finalCorpusAmount) + "* as a retirement corpus after " + policyTerm + " years, you will have to invest Rs." + Utilities.INRFormat(amountInvest) + "* " + frequency.toLowerCase() + ", for " + premiumPayingTerm +
                        " years.(assumed @"+interest+"% interest rate)";
            } else {
                totalPay="To get, Rs." + Utilities.INRFormat(finalCorpusAmount) + "* as a retirement corpus after " + policyTerm + " years, you will only have a one-time investment of Rs." + Utilities.INRFormat(amountInvest)+
                        "* (assumed @"+interest+"% interest rate)";
                }
        }
        planSummaryText.setText(totalPay);
    }
    @Override
    public void onResume() {
        super.onResume();
        // Registering only when not already registered lets this run on every resume without a
        // duplicate registration.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        // Evaluates as (!isApiSuccess && !isRetryDialogueShowing) || isModifyClick. So a return
        // from the modify screen always requests a quote and clears the flag, while an ordinary
        // resume after a success does not.
        if (!isApiSuccess && !isRetryDialogueShowing || isModifyClick) {
            isModifyClick = false;
            callC2RQuote();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved so that a recreated fragment keeps the quote. Because isApiSuccess resets, its
        // onResume calls callC2RQuote again, which replays this response when isUpdated is false.
        outState.putSerializable("c2r_response_key", c2RQuoteResponse);
        outState.putBoolean(Constants.isRetryDialogueShowing, isRetryDialogueShowing);
    }

    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        if (savedInstanceState != null) {
            c2RQuoteResponse = (C2RQuoteResponse) savedInstanceState.getSerializable("c2r_response_key");
            isRetryDialogueShowing = savedInstanceState.getBoolean(Constants.isRetryDialogueShowing);
        }
    }

    /**
     * With isUpdated and a network, a stored lead number leads to a direct quote request using the
     * row's agent and source codes. Without a lead number, a lead-generation job is queued and its
     * outcome arrives as LeadGenerationFailureModel. With isUpdated false, the cached response is
     * replayed, and nothing happens if none is cached.
     */
    private void callC2RQuote() {
        if (isUpdated) {

            if (Utilities.isNetworkAvailable(getActivity())) {
                DialogUtils.displayProgressDialog(getActivity(), getString(R.string.loading), false);

                if (c2R_policyPersonalDetail.getLeadNumber() != null && !c2R_policyPersonalDetail.getLeadNumber().isEmpty()) {
                    String agentCode = C2R_PolicyPersonalDetailsManager.loadByRowId(getActivity(), mApplicationId).getAgentCode();
                    String sourceCode = C2R_PolicyPersonalDetailsManager.loadByRowId(getActivity(), mApplicationId).getSourceCode();
                    HdfcApiClient.getInstance(getActivity()).getC2rQuoteRespinse(sourceCode, agentCode, getQuoteRequestModel());
                } else {
                    String accessToken = SharedPreferenceUtils.getInstance(getActivity()).getAccessToken();
                    HdfcApplication.getInstance().getJobManager().addJobInBackground(new LeadGenerationJob(accessToken, mApplicationId, "C2R", false, false, false));
                }
            } else {
                if(!isRetryDialogueShowing) {
                    DialogUtils.retryDialogBox(getActivity(), getString(R.string.no_internet), proceedToRetryCallback, false);
                }
            }
        } else if (c2RQuoteResponse != null) {
            onEvent(c2RQuoteResponse);
        }
    }

    private void fetchFormData() {
        // The form arrives later as a FormBuilderModel event, and a failed request reaches this
        // fragment through the error events.
        if (Utilities.isNetworkAvailable(getActivity())) {
            DialogUtils.displayProgressDialog(getActivity(), getString(R.string.fetching_form), false);
            HdfcApiClient.getInstance(getActivity()).fetchFormData("C2R", TAG);
        } else {
            if(!isRetryDialogueShowing) {
                DialogUtils.retryDialogBox(getActivity(), getString(R.string.no_internet_for_fetching_application_form),
                        callback, false);
            }
        }
    }

    // Builds the quote request from the stored policy personal details.
    private C2RQuoteInputModel getQuoteRequestModel() {
        // The stored frequency is mapped to the code the request expects. The birth date is parsed
        // and reformatted with the same pattern, which normalizes its form; if parsing fails, an
        // empty string is sent and the error is logged.
        String preiumPaymentFrequency = C2RConstants.C2R_PREMIUM_FREQUENCY_MAP.get(c2R_policyPersonalDetail.getInvestFrequency());

        String formattedDate = "";
        try {
            SimpleDateFormat mDateFormat = new SimpleDateFormat("dd-MMM-yyyy");
            SimpleDateFormat mFormattedDateFormat = new SimpleDateFormat("dd-MMM-yyyy");
            Date d = mDateFormat.parse(c2R_policyPersonalDetail.getDob());
            formattedDate = mFormattedDateFormat.format(d).toString();
        } catch (ParseException e) {
            Logger.d(TAG, e.getMessage());
        }

        String stateCode = StateCityDetailsManager.getStateCode(getActivity(), c2R_policyPersonalDetail.getState());
        String cityCode = StateCityDetailsManager.getCityCode(getActivity(), c2R_policyPersonalDetail.getState(), c2R_policyPersonalDetail.getCity());
        // Any gender other than "Female", compared case-insensitively, is sent as GEN_M.
        String genderCode = c2R_policyPersonalDetail.getGender().equalsIgnoreCase("Female") ? "GEN_F" : "GEN_M";
        String planType;

        int premiumPayingTerm = Integer.valueOf(c2R_policyPersonalDetail.getPremiumPayingTerm());
        int policyTerm = Integer.valueOf(c2R_policyPersonalDetail.getPolicyTermYear());

        // Example: a paying term of 1 gives SINGLE, 20 years of payments on a 20-year term gives
        // REGULAR, and 10 years on a 20-year term gives LIMITED.
        if (premiumPayingTerm == 1) {
            planType = "SINGLE";
        } else if (premiumPayingTerm == policyTerm) {
            planType = "REGULAR";
        } else {
            planType = "LIMITED";
        }

        C2RQuoteInputModel requestModel;
        //isInvestment
        if(c2R_policyPersonalDetail.getIsInvest()){
             requestModel = new C2RQuoteInputModel(true,
                    c2R_policyPersonalDetail.getNriStatus(),
                    "",
                     c2R_policyPersonalDetail.getInvestAmount(),
                    c2R_policyPersonalDetail.getPolicyTermYear(),
                    c2R_policyPersonalDetail.getPremiumPayingTerm(),
                    preiumPaymentFrequency,
                    "N", c2R_policyPersonalDetail.getFirstName(),
                    c2R_policyPersonalDetail.getLastName(), formattedDate,
                    genderCode, c2R_policyPersonalDetail.getEmail(),
                    c2R_policyPersonalDetail.getMobileNumber(),
                    "RESS_RI", stateCode, cityCode, planType,
                    c2R_policyPersonalDetail.getRetirementAge(), "Yes", c2R_policyPersonalDetail.getLeadNumber());
        } else{
             requestModel = new C2RQuoteInputModel(false,
                    c2R_policyPersonalDetail.getNriStatus(),
                     c2R_policyPersonalDetail.getRetirementCorpusAmount()
                    , "",c2R_policyPersonalDetail.getPolicyTermYear(), c2R_policyPersonalDetail.getPremiumPayingTerm(), preiumPaymentFrequency, "N", c2R_policyPersonalDetail.getFirstName()
                   , c2R_policyPersonalDetail.getLastName(), formattedDate
                   , genderCode, c2R_policyPersonalDetail.getEmail()
                   , c2R_policyPersonalDetail.getMobileNumber()
                   , "RESS_RI", stateCode, cityCode, planType, c2R_policyPersonalDetail.getRetirementAge(), "Yes", c2R_policyPersonalDetail.getLeadNumber());
        }
        Logger.d(TAG, requestModel.toString());
        return requestModel;
    }


    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so that the fragment does not keep the activity; the click handlers and the save
        // callback call mListener.
        mListener = null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onResume, so events keep arriving while the fragment is
        // paused or stopped.
        EventBus.getDefault().unregister(this);
    }

    // EventBus event actions
    public void onEvent(FormBuilderModel formBuilderModel) {
        DialogUtils.cancelProgressDialog();
        // Saving is asynchronous, and its result goes to mReservoirPutCallback.
        Utilities.saveProductForm(formBuilderModel, mReservoirPutCallback);
    }

    // EventBus event actions
    public void onEvent(ErrorModel error) {
        // The flag is set before the dialog is shown, so a burst of errors opens a single dialog
        // whose retry asks for the quote again.
        if(!isRetryDialogueShowing) {
            isRetryDialogueShowing = true;
            DialogUtils.cancelProgressDialog();
            DialogUtils.retryDialogBox(getActivity(), error.getDetail(), proceedToRetryCallback, false);
        }
    }

    public void onEvent(C2RQuoteResponse c2RQuoteResponse) {
        DialogUtils.cancelProgressDialog();
        isApiSuccess = true;
        // The lead number the response returns is persisted, so later calls to callC2RQuote take
        // the direct-quote path. The parameter shadows the field, hence this. below.
        c2R_policyPersonalDetail.setLeadNumber(c2RQuoteResponse.getResponse().getLeadNumber());
        C2R_PolicyPersonalDetailsManager.insertOrReplace(getActivity(), c2R_policyPersonalDetail);
        this.c2RQuoteResponse = c2RQuoteResponse;
        initLayout();
    }

    public void onEvent(LeadGenerationFailureModel event) {
        // The agent and source codes are loaded before the filter below, so events for other
        // products or applications still read this row before they are ignored.
        String agentCode = C2R_PolicyPersonalDetailsManager.loadByRowId(getActivity(), mApplicationId).getAgentCode();
        String sourceCode = C2R_PolicyPersonalDetailsManager.loadByRowId(getActivity(), mApplicationId).getSourceCode();
        if (event.getProductCode().equalsIgnoreCase("C2R") && event.getApplicationId().equals(mApplicationId)) {
            // On success the quote is requested again through callC2RQuote. On failure the queued
            // job, keyed by application id + "C2R" + the job tag, is removed and the quote is
            // requested directly with whatever lead number the details hold.
            if(event.isApiSuccessful()){
                callC2RQuote();
            }else{
                com.ralnovel.activities.formbuilder.Utilities.removeBackgroundJobs(mApplicationId + "C2R" + LeadGenerationJob.TAG);
                HdfcApiClient.getInstance(getActivity()).getC2rQuoteRespinse(sourceCode, agentCode, getQuoteRequestModel());
            }
        }
    }

    /**
     * Any String posted on the bus is treated as an error for that product code and goes through
     * the ErrorModel handler.
     */
    public void onEvent(String productCode) {
        ErrorModel errorModel = new ErrorModel(productCode);
        onEvent(errorModel);
    }

    @OnClick(R.id.modify_plan)
    void clickModifyPlan() {
        isModifyClick = true;
        mListener.onCallModifyClick(mApplicationId);
    }

    @TargetApi(Build.VERSION_CODES.M)
    @OnClick(R.id.download_illustration)
    void downloadIllustrationClicked() {
        // Request code 111 ties this request to the check in onRequestPermissionsResult. Once
        // permission is granted, the illustration document is built from the cached quote.
        if (ContextCompat.checkSelfPermission(getActivity(),
                Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(
                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    111);
        } else {
            new DocumentCreator(getActivity(), "Hdfc", "C2R", null, c2RQuoteResponse, null, null , mApplicationId).main();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, int[] grantResults) {
        // Other request codes are ignored. An empty result, as from a cancelled request, counts as
        // a denial, and a grant re-enters the click handler, which now passes the check.
        if (requestCode != 111) {
            return;
        }
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            downloadIllustrationClicked();
        } else {
            Toast.makeText(getActivity(), "Cannot download illustration: Permission Denied.", Toast.LENGTH_SHORT).show();
        }
    }

    @OnClick(R.id.view_how_policy_textView)
    void howPolicyProceedClicked() {
        Utilities.displayInfoDialogBox(getActivity(), Utilities.getString(getActivity(), R.string.take_vesting_benefit),
                Utilities.getString(getActivity(), R.string.view_how_policy_utilized_text),
                Utilities.getString(getActivity(), R.string.plan_icon), R.color.blue_icon_color);
    }

    @OnClick(R.id.user_proceed_button)
    void proceedToPayCall() {
        // Stays on this screen while the typed year is invalid.
        if (!validMaturityYear) {
            return;
        }
        // Reloads the row from the database, so this save starts from the stored values rather
        // than the in-memory copy.
        C2R_PolicyPersonalDetails c2R_policyPersonalDetails = C2R_PolicyPersonalDetailsManager.load(getActivity(), mApplicationId);

        HashMap<String,String> corpusAmountMap = new HashMap<>();
        if (c2RQuoteResponse != null) {
            // An investor gets the higherInt value of the chosen year's row saved as the corpus,
            // whichever card is selected; otherwise the quote's total premium is saved as the
            // invested amount.
            if(c2R_policyPersonalDetails.getIsInvest()){
                c2R_policyPersonalDetails.setRetirementCorpusAmount(c2RQuoteResponse.getResponse().getPremiumDetails().get(maturityBenefitYear - 1).getHigherInt().toString());
            }
            else{
                c2R_policyPersonalDetails.setInvestAmount(c2RQuoteResponse.getResponse().getIllustrationData().getTotPremium().toString());
            }
        }
        c2R_policyPersonalDetails.setIsValid(true);
        // The chosen maturity year replaces the stored policy term, so later quotes use it.
        c2R_policyPersonalDetails.setPolicyTermYear(String.valueOf(maturityBenefitYear));

        C2R_PolicyPersonalDetailsManager.insertOrReplace(getActivity(), c2R_policyPersonalDetails);

        // When the C2R form is already stored, the application is handed off at once. Otherwise
        // the form is fetched, and a successful save leads to the same handoff.
        if (Utilities.checkReservoirAvaibility("C2R")) {
            mListener.onCallProccedToBuy(mApplicationId);
        } else {
            fetchFormData();
        }
    }
    /**
     * This interface must be implemented by activities that contain this
     * fragment to allow an interaction in this fragment to be communicated
     * to the activity.
     */
    public interface OnFragmentInteractionListener {
        /**
         * Called from the modify button. The flag set beforehand refreshes the quote when this
         * fragment resumes.
         */
        void onCallModifyClick(Long applicationId);

        /**
         * Called when proceeding with a stored form, or after a freshly fetched form is saved.
         */
        void onCallProccedToBuy(Long applicationId);
        void setToolbarText(String productName);
    }
}
