/*
 * Collects the life-assured details of a C2I application (names, mobile, email, state, city, date
 * of birth, NRI choice, terms consent) and keeps them in the per-application
 * C2I_PolicyPersonalDetails record. On submit it either requests a quote or moves to a proposer
 * form. onCreate loads the record and the product's maturity-age limits; onCreateView binds views
 * and the state list; onResume registers with EventBus and prefills; onPause writes the form back
 * and may queue a lead job. The quote path waits for a lead number through EventBus events before
 * calling the quote API, whose response or error also arrives as an event.
 */
package com.ralnovel.activities.fragments.c2IFragments;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.TextInputLayout;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTouch;

import com.afollestad.materialdialogs.MaterialDialog;
import com.ralnovel.activities.HdfcApplication;
import com.ralnovel.activities.R;
import com.ralnovel.activities.analytics.AnalyticManager;
import com.ralnovel.activities.api.HdfcApiClient;
import com.ralnovel.activities.daogen.C2I_PolicyPersonalDetails;
import com.ralnovel.activities.daogen.ProductDetailsDB;
import com.ralnovel.activities.jobs.LeadGenerationJob;
import com.ralnovel.activities.managers.DisclaimerProductManager;
import com.ralnovel.activities.managers.ProductDetailsDBManager;
import com.ralnovel.activities.managers.StateCityDetailsManager;
import com.ralnovel.activities.managers.productManager.C2I_PolicyPersonalDetailsManager;
import com.ralnovel.activities.models.errormodel.ErrorModel;
import com.ralnovel.activities.models.getQuote.c2iquote.C2IQuoteResponse;
import com.ralnovel.activities.models.leadGenerationModels.LeadGenerationFailureModel;
import com.ralnovel.activities.productUtils.productConstants.C2IConstants;
import com.ralnovel.activities.utils.AppsFlyerEvents;
import com.ralnovel.activities.utils.Constants;
import com.ralnovel.activities.utils.DialogUtils;
import com.ralnovel.activities.utils.FontIconView;
import com.ralnovel.activities.utils.Logger;
import com.ralnovel.activities.utils.SharedPreferenceUtils;
import com.ralnovel.activities.utils.Utilities;
import com.ralnovel.activities.utils.interfaces.ProceedToRetry;
import com.ralnovel.activities.utils.views.DisclaimerView;
import com.ralnovel.activities.utils.views.MyTextWatcher;
import com.ralnovel.activities.utils.views.SohoGothicEditText;

import de.greenrobot.event.EventBus;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * The hosting activity must implement OnFragmentInteractionListener; attaching to any other
 * activity throws ClassCastException.
 */
public class C2IFewMoreDetailsFragment extends Fragment
        {

    private OnFragmentInteractionListener mListener;
    /**
     * stateArray is filled in onCreateView, and cityArray whenever a state is set. The list popups
     * report a position that the callbacks use to index these same arrays, so each array must be
     * the one last shown.
     */
    private String[] stateArray;
    private String[] cityArray;
    private ProductDetailsDB mProductDetails;
    /**
     * Inclusive bounds on age at maturity, parsed in onCreate from the product record's strings
     * and checked in portfolioClick.
     */
    private int MIN_MATURITY_AGE, MAX_MATURITY_AGE;

    public static final String TAG = C2IFewMoreDetailsFragment.class.getName();
    private Long mApplicationId;
    @Bind(R.id.desc_text)
    TextView formDescText;
    @Bind(R.id.card_view_title)
    TextView cardViewTitle;
    /**
     * dd-MMM-yyyy gives text such as 05-Mar-1990. The same instance formats the picker result and
     * parses the field back in calculateUserAge, so both sides share one pattern.
     */
    private final SimpleDateFormat sdf = new SimpleDateFormat("dd-MMM-yyyy");
    private C2I_PolicyPersonalDetails personalDetails;
    @Bind(R.id.first_name_container)
    TextInputLayout firstNameContainer;
    @Bind(R.id.last_name_container)
    TextInputLayout lastNameContainer;
    @Bind(R.id.mobile_container)
    TextInputLayout mobileContainer;
    @Bind(R.id.email_container)
    TextInputLayout emailContainer;
    @Bind(R.id.city_container)
    TextInputLayout cityContainer;
    @Bind(R.id.state_container)
    TextInputLayout stateContainer;
    @Bind(R.id.dob_container)
    TextInputLayout dobContainer;
    @Bind(R.id.radio_nri_no)
    RadioButton radio_nri_no;
    @Bind(R.id.radio_nri_yes)
    RadioButton radio_nri_yes;
    @Bind(R.id.first_name_edit)
    SohoGothicEditText mFirstNameEdit;
    @Bind(R.id.last_name_edit)
    SohoGothicEditText mLastNameEdit;
    @Bind(R.id.mobile_edit)
    SohoGothicEditText mMobileEdit;
    @Bind(R.id.email_edit)
    SohoGothicEditText mEmailEdit;
    @Bind(R.id.city_edit)
    SohoGothicEditText mCityEdit;
    @Bind(R.id.state_edit)
    SohoGothicEditText mStateEdit;
    @Bind(R.id.dob_edit)
    SohoGothicEditText mDobEdit;
    /**
     * Mirrors the checked NRI radio button and is written to the record by setInfoInDB.
     */
    private boolean nRIFlag = false;
    /**
     * True only between callC2IQuote queuing a lead job and the matching lead event arriving. Lead
     * jobs queued from onPause produce events that are ignored while it is false.
     */
    private boolean awaitingLeadForQuote = false;
    @Bind(R.id.city_dd_icon)
    FontIconView cityIcon;
    @Bind(R.id.calender_icon)
    FontIconView calenderIcon;
    @Bind(R.id.terms_checkbox)
    CheckBox termsChecbox;
    @Bind(R.id.gender)
    TextView genderLabel;
    @Bind(R.id.gender_view_relative)
    RelativeLayout genderRelativeView;
    @Bind(R.id.gender_text)
    RelativeLayout genderTextRelativeView;
    @Bind(R.id.portfolio_button)
    Button portfolioButton;
    /**
     * Reused across submits; each submit overwrites the same four keys before tracking.
     */
    private HashMap<String, Object> map = new HashMap<>();
    @Bind(R.id.disclaimer_view)
    DisclaimerView disclaimerView;

    /**
     * Passed to the error retry dialog so that Retry re-runs the quote request.
     */
    ProceedToRetry proceedToRetryCallback = new ProceedToRetry() {
        @Override
        public void onCancel() {

        }

        @Override
        public void onRetry() {
            callC2IQuote();
        }
    };


    public C2IFewMoreDetailsFragment() {
        // Required empty public constructor
    }


    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @return A new instance of fragment C2IFewMoreDetailsFragment.
     */
    public static C2IFewMoreDetailsFragment newInstance(Long applicationId) {
        // applicationId must be non-null, since putLong takes a primitive long and unboxing null
        // throws. onCreate reads it back under the same key.
        C2IFewMoreDetailsFragment fragment = new C2IFewMoreDetailsFragment();
        Bundle args = new Bundle();
        args.putLong("ApplicationId", applicationId);
        fragment.setArguments(args);
        return fragment;
    }

    @OnClick(R.id.back_btn)
    public void backPressed() {
        if (getActivity() != null) {
            getActivity().onBackPressed();
        }
    }

    /**
     * The context is cast to Activity and then to the listener. A failed listener cast is rethrown
     * with the activity's name in the message.
     */
    protected void onAttachToContext(Context context) {
        Activity activity = (Activity) context;
        try {
            mListener = (OnFragmentInteractionListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @TargetApi(23)
    @Override
    public void onAttach(Context activity) {
        super.onAttach(activity);
        onAttachToContext(activity);
    }


    /*
    *
    * Deprecated on API 23
    * Use onAttachToContext instead
    */
    @SuppressWarnings("deprecation")
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // On API 23 and later the Context overload performs the lookup, so this overload only does
        // it on older releases.
        if (Build.VERSION.SDK_INT < 23) {
            onAttachToContext(activity);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // personalDetails is loaded only when arguments exist, yet initLayout and prefillData read
        // it directly, so the fragment has to be created through newInstance.
        if (getArguments() != null) {
            mApplicationId = getArguments().getLong("ApplicationId");
            personalDetails = C2I_PolicyPersonalDetailsManager.load(getActivity(),mApplicationId);
        }
        mProductDetails = ProductDetailsDBManager.getProductDetailsFromProductCode(getActivity(), "C2I");
        // parseInt throws NumberFormatException unless the product record stores these ages as
        // integer strings.
        MIN_MATURITY_AGE = Integer.parseInt(mProductDetails.getMin_maturity_age());
        MAX_MATURITY_AGE = Integer.parseInt(mProductDetails.getMax_maturity_age());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View v = inflater.inflate(R.layout.fragment_c2i_few_more_details, container, false);
        // Binding must come before initLayout and every later step here, since they all use the
        // bound views.
        ButterKnife.bind(this, v);
        initLayout();
        // The cast requires getAllStates to return an ArrayList.
        stateArray = Utilities.listToArray((ArrayList<String>) StateCityDetailsManager.getAllStates(getActivity(), "C2I"));
        // Clearing the key listeners stops typing into the date, state and city fields, whose
        // values come only from the date picker and the list popups. City starts disabled until a
        // state with cities is chosen.
        mDobEdit.setKeyListener(null);
        mStateEdit.setKeyListener(null);
        mCityEdit.setKeyListener(null);
        mCityEdit.setEnabled(false);
        // Each field gets a watcher bound to its own TextInputLayout, the same containers that
        // validate() checks.
        mFirstNameEdit.addTextChangedListener(new MyTextWatcher(firstNameContainer));
        mLastNameEdit.addTextChangedListener(new MyTextWatcher(lastNameContainer));
        mMobileEdit.addTextChangedListener(new MyTextWatcher(mobileContainer));
        mEmailEdit.addTextChangedListener(new MyTextWatcher(emailContainer));
        mStateEdit.addTextChangedListener(new MyTextWatcher(stateContainer));
        mCityEdit.addTextChangedListener(new MyTextWatcher(cityContainer));
        mDobEdit.addTextChangedListener(new MyTextWatcher(dobContainer));
        String disclaimerText = DisclaimerProductManager.loadByProductCode(getActivity(), "C2I").getGeneric_message();
        disclaimerView.showDisclaimer(disclaimerText);
        return v;
    }

    /**
     * Gender views are hidden in this form. The button and description text depend on whether the
     * plan is for "myself", compared case-insensitively; every other plan value gets the proceed
     * wording.
     */
    public void initLayout() {
        cardViewTitle.setText(getString(R.string.life_assured_details));
        genderLabel.setVisibility(View.GONE);
        genderRelativeView.setVisibility(View.GONE);
        genderTextRelativeView.setVisibility(View.GONE);
        if (personalDetails.getPlanFor().equalsIgnoreCase("myself")) {
            portfolioButton.setText(getString(R.string.personal_portfolio_button));
            formDescText.setText(getString(R.string.enter_few_details_text));
        } else {
            portfolioButton.setText(getString(R.string.proceed));
            formDescText.setText(getString(R.string.just_few_details_of_person_covered));

        }
    }

    @OnClick(R.id.modify_card_view)
    public void modifyClick() {
        if (mListener != null) {
            mListener.modifyPress(mApplicationId);
        }
    }

    /**
     * Record values go in first, and only when non-null; a non-empty state also reloads cityArray
     * and enables the city field only when that state has cities. For "myself" plans,
     * setLoggedUserDetail then fills remaining blanks from the stored profile, even when
     * mApplicationId is null.
     */
    private void prefillData() {
        if (mApplicationId != null) {
            // A null flag checks neither radio button and leaves nRIFlag at its current value.
            if (personalDetails.getNriFlag() != null) {
                nRIFlag = personalDetails.getNriFlag();
                if (nRIFlag) {
                    radio_nri_yes.setChecked(true);
                } else {
                    radio_nri_no.setChecked(true);
                }
            }
            if (personalDetails.getFirstName() != null)
                mFirstNameEdit.setText(personalDetails.getFirstName());

            if (personalDetails.getLastName() != null)
                mLastNameEdit.setText(personalDetails.getLastName());

            if (personalDetails.getMobile() != null)
                mMobileEdit.setText(personalDetails.getMobile());

            if (personalDetails.getEmail() != null)
                mEmailEdit.setText(personalDetails.getEmail());
            if (personalDetails.getState() != null && !personalDetails.getState().isEmpty()) {
                mStateEdit.setText(personalDetails.getState());
                cityArray = Utilities.listToArray((ArrayList<String>) StateCityDetailsManager.getCorrospondingCities(getActivity(), mStateEdit.getText().toString(), "C2I"));
                mCityEdit.setEnabled(cityArray != null && cityArray.length != 0);
                cityIcon.setTextColor(Utilities.getColor(getActivity(), R.color.black));
            }
            if (personalDetails.getCity() != null)
                mCityEdit.setText(personalDetails.getCity());
            if (personalDetails.getDob() != null)
                mDobEdit.setText(personalDetails.getDob());

        }
        // prefill user data if not filled and plan for is myself
        if (personalDetails.getPlanFor() != null && personalDetails.getPlanFor().equalsIgnoreCase("myself")) {
            setLoggedUserDetail(personalDetails);
        }
    }


    /**
     * Handles the integer status posted on EventBus. On USER_DATA_STORED it prefills again for
     * "myself" plans, but only when the name, mobile, email, state and city fields are all empty,
     * so typed input is not overwritten.
     */
    @SuppressWarnings("unused")
    public void onEvent(Integer status) {
        if (status.equals(Constants.USER_DATA_STORED)) {
            if (personalDetails != null && personalDetails.getPlanFor() != null && personalDetails.getPlanFor().equalsIgnoreCase("myself") && mFirstNameEdit.getText().toString().isEmpty() &&
                    mLastNameEdit.getText().toString().isEmpty() && mMobileEdit.getText().toString().isEmpty() &&
                    mEmailEdit.getText().toString().isEmpty() && mStateEdit.getText().toString().isEmpty() && mCityEdit.getText().toString().isEmpty())
                prefillData();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Saving on every pause keeps the record current when the user leaves. Passing true lets
        // it queue a lead job when a contact detail is valid.
        setInfoInDB(true);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mListener != null) {
            mListener.onToolbar("Personal Details");
        }
        // onResume runs on every return to the fragment, so the check avoids registering twice.
        // Registration lasts until onDestroyView, so events still arrive while paused.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Prefilling on each resume writes the record's values back into the fields; since onPause
        // saved them, the text normally comes back unchanged.
        prefillData();
    }

        @Override
        public void onDestroyView() {
            super.onDestroyView();
            if (EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().unregister(this);
            }
        }

    @OnClick({R.id.radio_nri_yes, R.id.radio_nri_no})
    public void onRadioButtonNriClicked(RadioButton radioButton) {
        // The flag changes only for a button that is checked after the click.
        boolean checked = radioButton.isChecked();

        // Check which radio button was clicked
        switch (radioButton.getId()) {
            case R.id.radio_nri_yes:
                if (checked)
                    nRIFlag = true;
                break;
            case R.id.radio_nri_no:
                if (checked)
                    nRIFlag = false;
                break;
        }
    }

    @OnTouch(R.id.state_edit)
    boolean stateClicked(MotionEvent event) {
        // Acts only on ACTION_UP, so one tap opens one popup. Returning false leaves the touch for
        // the EditText to handle as well.
        if (event != null) {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                Utilities.hideKeyboard(getActivity());
                DialogUtils.listPopUp(getActivity(), stateArray, true, callbackState);
            }
        }
        return false;
    }

    @OnTouch(R.id.city_edit)
    boolean cityOnClick(MotionEvent event) {
        if (event != null) {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                Utilities.hideKeyboard(getActivity());
                // Android delivers touches to an OnTouchListener only while the view is enabled,
                // so this popup opens only after a state with cities has enabled the city field.
                DialogUtils.listPopUp(getActivity(), cityArray, true, callbackcity);
            }
        }
        return false;
    }

    @OnTouch(R.id.dob_edit)
    boolean dateClicked(MotionEvent event) {
        if (event != null) {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                Utilities.hideKeyboard(getActivity());
                // The picker always opens at 1 January 1980 (month 0 is January), whatever the
                // field already holds.
                openDatePickerDialog(1980, 0, 1);
            }
        }
        return false;
    }

    private void openDatePickerDialog(int year, int month, int day) {
        DatePickerDialog dialog = new DatePickerDialog(getActivity(), myDateListener, year, month, day);
        // Capping the picker at the current time rules out a future birth date.
        dialog.getDatePicker().setMaxDate(Calendar.getInstance().getTime().getTime());// get all future dates grayed out
        dialog.show();

    }

    DatePickerDialog.OnDateSetListener myDateListener = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
            // java.util.Date takes years since 1900 and a zero-based month. Picking 5 March 1990
            // arrives as (1990, 2, 5), becomes Date(90, 2, 5) and shows as 05-Mar-1990.
            mDobEdit.setText(sdf.format(new java.util.Date((year - 1900), monthOfYear, dayOfMonth)));
            mDobEdit.setError(null);
        }

    };

    private MaterialDialog.ListCallback callbackState = new MaterialDialog.ListCallback() {
        @Override
        public void onSelection(MaterialDialog materialDialog, View view, int i, CharSequence charSequence) {
            // Choosing the state already shown, ignoring case, changes nothing. Otherwise the city
            // is cleared first because it belonged to the old state.
            if (!mStateEdit.getText().toString().equalsIgnoreCase(charSequence.toString())) {
                Logger.i(TAG, "onSelection " + String.valueOf(i));
                mCityEdit.setText("");
                mStateEdit.setText(stateArray[i]);
                if (!mStateEdit.getText().toString().isEmpty()) {
                    // The city list is reloaded for the new state, and the field is enabled only
                    // when that state has cities.
                    cityArray = Utilities.listToArray((ArrayList<String>) StateCityDetailsManager.getCorrospondingCities(getActivity(), mStateEdit.getText().toString(), "C2I"));
                    if (cityArray != null && cityArray.length != 0) {
                        mCityEdit.setEnabled(true);
                    }
                    cityIcon.setTextColor(Utilities.getColor(getActivity(), R.color.black));
                } else {
                    // With no state text, the city field is greyed and disabled.
                    cityIcon.setTextColor(Utilities.getColor(getActivity(), R.color.grey_icon_color));
                    mCityEdit.setEnabled(false);
                }
            }
            materialDialog.dismiss();

        }
    };

    private MaterialDialog.ListCallback callbackcity = new MaterialDialog.ListCallback() {
        @Override
        public void onSelection(MaterialDialog materialDialog, View view, int i, CharSequence charSequence) {
            Logger.i(TAG, "onSelection " + String.valueOf(i));
            // Position i indexes cityArray, which must still be the list the popup displayed.
            mCityEdit.setText(cityArray[i]);
            materialDialog.dismiss();

        }
    };

    @OnClick(R.id.portfolio_button)
    public void portfolioClick() {
        // After validate(), the age at maturity is the age from the date of birth plus the
        // investment term. At age 30 with a 10-year term it is 40, accepted only if
        // MIN_MATURITY_AGE ≤ 40 ≤ MAX_MATURITY_AGE.
        if (validate()) {
            if (mListener != null) {
                int maturityAge = personalDetails.getInvestmentTerm();
                int ageAtMaturity = calculateUserAge() + maturityAge;
                if (ageAtMaturity <= MAX_MATURITY_AGE && ageAtMaturity >= MIN_MATURITY_AGE) {
                    map.put("Mobile Personal C2I", mMobileEdit.getText().toString());
                    map.put("Email Personal C2I", mEmailEdit.getText().toString());
                    map.put("State Personal C2I", mStateEdit.getText().toString());
                    map.put("City Personal C2I", mCityEdit.getText().toString());
                    AnalyticManager.trackEvent("Personal details LA details", map);
                    AnalyticManager.trackEvent("C2I", "State", mStateEdit.getText().toString());
                    AnalyticManager.trackEvent("C2I", "City", mCityEdit.getText().toString());
                    Map<String, Object> eventAttributes = new HashMap<String, Object>();
                    // These attributes are read from personalDetails, which reflects the last save
                    // rather than the fields as currently typed, because setInfoInDB runs only
                    // further down.
                    eventAttributes.put("Sum Assured", personalDetails.getInvestmentAmount());
                    eventAttributes.put("Policy Term", personalDetails.getInvestmentTerm());
                    eventAttributes.put("DOB", personalDetails.getDob());
                    eventAttributes.put("Email Id", personalDetails.getEmail());
                    eventAttributes.put("Mobile Number", personalDetails.getMobile());
                    eventAttributes.put("Gender", personalDetails.getGender());
                    eventAttributes.put("Product Name", "Click 2 Invest");
                    eventAttributes.put("Premium Paying term", personalDetails.getPremiumPayingTerm());
                    eventAttributes.put("Premium Frequency", personalDetails.getInvestmentFreq());
                    AppsFlyerEvents.trackEvent(getActivity(),"af_calculate_premium",eventAttributes);
                    if (personalDetails.getPlanFor().equalsIgnoreCase("myself")) {
                        // false saves the form without queuing a lead job, since callC2IQuote
                        // requests a lead itself when none exists.
                        setInfoInDB(false);
                        AnalyticManager.trackEvent("Your personal portfolio", "Clicks and views");
                        callC2IQuote();
                    } else {
                        // Plans for anyone other than "myself" skip the quote and hand the
                        // application to the proposer form.
                        mListener.moveToProposerForm(mApplicationId);
                    }
                } else {
                    DialogUtils.displayMessage(getActivity(), "Maturity age range for the product is " + MIN_MATURITY_AGE + " to " + MAX_MATURITY_AGE + " yrs.");
                }
            }
        }
    }

    private void callC2IQuote() {
        // Without a network the request is not attempted, and a retry dialog calls this method
        // again.
        if (Utilities.isNetworkAvailable(getActivity())) {
            // The progress dialog is shown before either branch; the ErrorModel handler cancels
            // it.
            DialogUtils.displayProgressDialog(getActivity(), getString(R.string.please_wait), false);
            // With no lead number the quote waits: the flag is set and a LeadGenerationJob is
            // queued. Its LeadGenerationFailureModel event then brings control back here, or
            // straight to the quote request.
            if (personalDetails.getLeadNumber() == null || personalDetails.getLeadNumber().isEmpty()) {
                awaitingLeadForQuote = true;
                String accessToken = SharedPreferenceUtils.getInstance(getActivity()).getAccessToken();
                HdfcApplication.getInstance().getJobManager().addJobInBackground(new LeadGenerationJob(accessToken, mApplicationId, "C2I", false, false, false));
            } else {
                // Agent and source codes are read from the record reloaded by row id rather than
                // from personalDetails. The quote result comes back as a C2IQuoteResponse or
                // ErrorModel event.
                String agentCode = C2I_PolicyPersonalDetailsManager.loadByRowId(getActivity(), mApplicationId).getAgentCode();
                String sourceCode = C2I_PolicyPersonalDetailsManager.loadByRowId(getActivity(), mApplicationId).getSourceCode();
                HdfcApiClient.getInstance(getActivity()).getC2iQuoteRespinse(sourceCode,agentCode,C2IConstants.getC2IQuoteRequestModel(getActivity(), mApplicationId));
            }
        } else {
            DialogUtils.retryDialogBox(getActivity(), getString(R.string.no_internet), new ProceedToRetry() {
                @Override
                public void onCancel() {

                }

                @Override
                public void onRetry() {
                    callC2IQuote();
                }
            }, false);
        }
    }

    /**
     * Stores the lead number from the quote response on the record, saves it, resets the fund
     * allocation preference, and passes the response to the host for the portfolio screen.
     */
    public void onEvent(C2IQuoteResponse response) {
        SharedPreferenceUtils.getInstance(getActivity()).setFundAllocationFlag(false);
        personalDetails.setLeadNumber(response.getResponse().getLeadNumber());
        C2I_PolicyPersonalDetailsManager.insertOrReplace(getActivity(), personalDetails);
        mListener.moveToPortfolio(mApplicationId, response);
    }

    @SuppressWarnings("unused")
    public void onEvent(LeadGenerationFailureModel model) {
        String agentCode = C2I_PolicyPersonalDetailsManager.loadByRowId(getActivity(), mApplicationId).getAgentCode();
        String sourceCode = C2I_PolicyPersonalDetailsManager.loadByRowId(getActivity(), mApplicationId).getSourceCode();
        // Lead events go to every subscriber, so only the event for this product and this
        // application is handled, and only while the quote path is waiting for a lead.
        if (awaitingLeadForQuote && model.getProductCode().equalsIgnoreCase("C2I") && model.getApplicationId().equals(mApplicationId)) {
            // Clearing the flag first means a repeated event for the same application is ignored.
            awaitingLeadForQuote = false;
            if (model.isApiSuccessful()) {
                // On success the quote path is retried through callC2IQuote. On failure the queued
                // lead job is cancelled by its tag (for application 42, the string "42C2I"
                // followed by LeadGenerationJob.TAG), and the quote is requested without a lead.
                callC2IQuote();
            } else {
                com.ralnovel.activities.formbuilder.Utilities.removeBackgroundJobs(mApplicationId + "C2I" + LeadGenerationJob.TAG);
                HdfcApiClient.getInstance(getActivity()).getC2iQuoteRespinse(sourceCode,agentCode,C2IConstants.getC2IQuoteRequestModel(getActivity(), mApplicationId));
            }
        }
    }

    /**
     * Any ErrorModel on the bus closes the progress dialog and offers a retry that re-runs
     * callC2IQuote.
     */
    @SuppressWarnings("unused")
    public void onEvent(ErrorModel errorModel) {
        DialogUtils.cancelProgressDialog();
        DialogUtils.retryDialogBox(getActivity(), errorModel.getDetail(), proceedToRetryCallback, false);

    }

    /**
     * This interface must be implemented by activities that contain this
     * fragment to allow an interaction in this fragment to be communicated
     * to the activity and potentially other fragments contained in that
     * activity.
     */
    public interface OnFragmentInteractionListener {
        /**
         * Sets the host's toolbar title; called with "Personal Details" on each resume.
         */
        void onToolbar(String title);

        /**
         * Used for plans not for "myself", once the form passes validation and the age check.
         */
        void moveToProposerForm(Long applicationId);

        /**
         * Receives the quote response after its lead number has been saved.
         */
        void moveToPortfolio(Long applicationId, C2IQuoteResponse response);

        /**
         * Triggered by the modify card.
         */
        void modifyPress(Long applicationId);
    }

    private int calculateUserAge() {
        Date getDob;
        try {
            // Empty or differently formatted text fails to parse here; validate() checks the date
            // before portfolioClick calls this.
            getDob = sdf.parse(String.valueOf(dobContainer.getEditText().getText()));
        } catch (ParseException e) {
            // set today's date  if parsing leads to exception
            getDob = Calendar.getInstance().getTime();
        }
        // calculateAge is given today and the birth date, in that order.
        int getAge = Utilities.calculateAge(Calendar.getInstance().getTime(), getDob);
        Logger.i("Date", "userDob is " + getDob + " Age calculated is :" + getAge);
        return getAge;
    }

    // save the form data in DB; when isLeadCaptured is set, also start lead generation if email or mobile is valid
    private void setInfoInDB(boolean isLeadCaptured) {
        // Every field is copied from the UI on each call, so empty fields overwrite stored values
        // with empty strings.
        String getNumber = mMobileEdit.getText().toString();
        String getEmail = mEmailEdit.getText().toString();
        personalDetails.setNriFlag(nRIFlag);
        personalDetails.setFirstName(mFirstNameEdit.getText().toString());
        personalDetails.setLastName(mLastNameEdit.getText().toString());
        personalDetails.setMobile(getNumber);
        personalDetails.setEmail(getEmail);
        personalDetails.setDob(mDobEdit.getText().toString());
        personalDetails.setCity(mCityEdit.getText().toString());
        personalDetails.setState(mStateEdit.getText().toString());
        // The terms checkbox sets the NDNC flag as the string "true" or "false" on both the record
        // and the shared preferences.
        if (termsChecbox.isChecked()) {
            personalDetails.setNdncFlag("true");
            SharedPreferenceUtils.getInstance(getActivity()).setNdncFlag("true");
        } else {
            personalDetails.setNdncFlag("false");
            SharedPreferenceUtils.getInstance(getActivity()).setNdncFlag("false");
        }
        C2I_PolicyPersonalDetailsManager.insertOrReplace(getActivity(), personalDetails);

        // A lead job needs lead capture requested and either a valid email or a valid mobile. The
        // record is saved again with lead capture enabled before the job is queued.
        if (isLeadCaptured && (Utilities.validateEmail(getEmail, true) || Utilities.validateMobile(getNumber, true))) {
            String accessToken = SharedPreferenceUtils.getInstance(getActivity()).getAccessToken();
            personalDetails.setIsLeadCaptureEnabled(true);
            C2I_PolicyPersonalDetailsManager.insertOrReplace(getActivity(), personalDetails);
            HdfcApplication.getInstance().getJobManager().addJobInBackground(new LeadGenerationJob(accessToken, mApplicationId, "C2I", false, false, false));
        }
    }

    /**
     * A profile value fills a field only when the record's own value is null or empty and the
     * profile value is non-null, non-empty and not "-". The check reads the record, not the field
     * text.
     */
    private void setLoggedUserDetail(C2I_PolicyPersonalDetails personalDetails) {
        if (personalDetails.getFirstName() == null || personalDetails.getFirstName().isEmpty()) {
            String userName = SharedPreferenceUtils.getInstance(getActivity()).getUserFirstName();
            if (userName != null && !userName.isEmpty() && !userName.equalsIgnoreCase("-"))
                mFirstNameEdit.setText(userName);
        }
        if (personalDetails.getLastName() == null || personalDetails.getLastName().isEmpty()) {
            String lastName = SharedPreferenceUtils.getInstance(getActivity()).getUserLastName();
            if (lastName != null && !lastName.isEmpty() && !lastName.equalsIgnoreCase("-"))
                mLastNameEdit.setText(lastName);
        }
        if (personalDetails.getEmail() == null || personalDetails.getEmail().isEmpty()) {
            String email = SharedPreferenceUtils.getInstance(getActivity()).getUserEmail();
            if (email != null && !email.isEmpty() && !email.equalsIgnoreCase("-"))
                mEmailEdit.setText(email);
        }
        if (personalDetails.getMobile() == null || personalDetails.getMobile().isEmpty()) {
            String mobile = SharedPreferenceUtils.getInstance(getActivity()).getUserPhone();
            if (mobile != null && !mobile.isEmpty() && !mobile.equalsIgnoreCase("-"))
                mMobileEdit.setText(mobile);
        }
        if (personalDetails.getState() == null || personalDetails.getState().isEmpty()) {
            String location = SharedPreferenceUtils.getInstance(getActivity()).getUserLocation();
            if (location != null && !location.isEmpty() && !location.equalsIgnoreCase("-")) {
                // The location is split on commas, with the first part as city and the second as
                // state: "Pune,Maharashtra" sets state Maharashtra and city Pune. Fewer than two
                // parts fill nothing, and further parts are ignored.
                String[] arr = location.split(",");
                if (arr.length > 1) {
                    String city = arr[0];
                    String state = arr[1];
                    mStateEdit.setText(state.trim());
                    cityArray = Utilities.listToArray((ArrayList<String>) StateCityDetailsManager.getCorrospondingCities(getActivity(), mStateEdit.getText().toString(), "C2I"));
                    // The city text is set either way, but the field is enabled, and its icon
                    // darkened, only when the state has cities.
                    if (cityArray != null && cityArray.length != 0) {
                        mCityEdit.setText(city);
                        mCityEdit.setEnabled(true);
                        cityIcon.setTextColor(Utilities.getColor(getActivity(), R.color.black));
                    } else {
                        mCityEdit.setText(city);
                        mCityEdit.setEnabled(false);
                        cityIcon.setTextColor(Utilities.getColor(getActivity(), R.color.hdfc_light_grey));
                    }
                }

            }
        }
    }


    /**
     * Checks run in order and stop at the first failure: names, plan-dependent date of birth,
     * mobile, email, state and city presence, the state-city pair against the stored list, then
     * the terms checkbox.
     */
    private boolean validate() {
        if (!Utilities.validateFirstName(firstNameContainer, Utilities.getString(getActivity(), R.string.user_first_name))) {
            // The keyboard is shown after a failed text-field check; the date, state and city
            // checks do not show it.
            Utilities.showKeyboard(getActivity());
            return false;
        }
        if (!Utilities.validateLastName(lastNameContainer, Utilities.getString(getActivity(), R.string.user_last_name))) {
            Utilities.showKeyboard(getActivity());
            return false;
        }
        if (!Utilities.validateDobForC2IProduct(getActivity(), dobContainer, personalDetails.getPlanFor()))
            return false;
        if (!Utilities.validateMobile(mobileContainer,  true)) {
            Utilities.showKeyboard(getActivity());
            return false;
        }
        if (!Utilities.validateEmail(emailContainer)) {
            Utilities.showKeyboard(getActivity());
            return false;
        }
        // nullCheck returning true means the field failed, and the form is rejected.
        if (Utilities.nullCheck(stateContainer,Utilities.getString(getActivity(), R.string.state)))
            return false;
        else if (Utilities.nullCheck(cityContainer,Utilities.getString(getActivity(), R.string.city)))
            return false;
        else if (!StateCityDetailsManager.isStateCityValid(getActivity(), stateContainer.getEditText().getText().toString(), cityContainer.getEditText().getText().toString(), "C2I")) {
            Toast.makeText(getActivity(), getString(R.string.state_city_not_valid), Toast.LENGTH_SHORT).show();
            return false;
        } else if (!termsChecbox.isChecked()) {
            Toast.makeText(getActivity(), "Please accept the Terms and Conditions.", Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }
}
