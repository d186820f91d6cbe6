/*
 * Lets the user edit a saved C2I plan: policy term, invested amount, premium paying option and
 * term, premium frequency and, when allowed, gender. onCreate reads the application id and the
 * product's term and maturity-age limits, and onCreateView binds the views and fills the form from
 * the stored personal details. Filling works by replaying the same click handlers the user
 * triggers, so mGender, mSelectedPremiumPayingOption and mSelectedPremiumPayingTerm always mirror
 * what is highlighted. onUpdate validates, checks maturity age and saves any change. It then
 * either asks for a fresh quote, whose EventBus replies arrive in the onEvent methods, or tells
 * the host activity through OnFragmentInteractionListener.
 */
package com.ralnovel.activities.fragments.c2IFragments;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.TextInputLayout;
import android.support.percent.PercentRelativeLayout;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.ralnovel.activities.HdfcApplication;
import com.ralnovel.activities.R;
import com.ralnovel.activities.api.HdfcApiClient;
import com.ralnovel.activities.daogen.C2I_PolicyPersonalDetails;
import com.ralnovel.activities.daogen.ProductDetailsDB;
import com.ralnovel.activities.jobs.LeadGenerationJob;
import com.ralnovel.activities.managers.ProductDetailsDBManager;
import com.ralnovel.activities.managers.productManager.C2I_PolicyPersonalDetailsManager;
import com.ralnovel.activities.models.errormodel.ErrorModel;
import com.ralnovel.activities.models.getQuote.c2iquote.C2IQuoteResponse;
import com.ralnovel.activities.models.leadGenerationModels.LeadGenerationFailureModel;
import com.ralnovel.activities.productUtils.productConstants.C2IConstants;
import com.ralnovel.activities.utils.DialogUtils;
import com.ralnovel.activities.utils.Logger;
import com.ralnovel.activities.utils.SharedPreferenceUtils;
import com.ralnovel.activities.utils.Utilities;
import com.ralnovel.activities.utils.interfaces.ProceedToRetry;
import com.ralnovel.activities.utils.views.MyTextWatcher;
import com.ralnovel.activities.utils.views.SohoGothicEditText;
import com.ralnovel.activities.utils.views.SohoGothicTextView;

import de.greenrobot.event.EventBus;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class ModifyPlansFragment extends Fragment {
    public static final String TAG = ModifyPlansFragment.class.getName();

    /**
     * The view fields below are assigned by the generated binder during onCreateView and nulled by
     * its unbind, so they are null outside that window.
     */
    @Bind(R.id.disclaimer_monthly)
    TextView monthlyDisclaimer;

    @Bind(R.id.gender_view_relative)
    RelativeLayout genderViewRelative;

    @Bind(R.id.gender_male_text_view)
    TextView maleTextView;

    @Bind(R.id.female_textview)
    TextView femaleTextView;

    @Bind(R.id.dob_edit_text)
    EditText dobEditText;

    /**
     * Carries two text watchers added in onCreateView: one that keeps the amount-in-words line in
     * step and one built around investAmountContainer.
     */
    @Bind(R.id.amount_editText)
    SohoGothicEditText mInvestedAmount;

    @Bind(R.id.policy_term_text_view)
    TextView policyTermMessageText;

    @Bind(R.id.amount_words)
    SohoGothicTextView amountInWords;

    /**
     * Its text is the chosen frequency itself; validate, planModified and onUpdate read it back as
     * the stored frequency value.
     */
    @Bind(R.id.investment_frequency_editText)
    SohoGothicEditText mInvestmentFrequency;

    /**
     * Holds the policy term in years as text. termEditClick, init, validate, planModified and
     * onUpdate all parse it with Integer.parseInt, so they expect it to hold digits only.
     */
    @Bind(R.id.term_editText)
    SohoGothicEditText termEdit;

    @Bind(R.id.gender_male_icon)
    ImageView genderMaleIcon;

    @Bind(R.id.gender_female_icon)
    ImageView genderFemaleIcon;

    @Bind(R.id.gender_male_view)
    RelativeLayout genderMaleView;

    @Bind(R.id.gender_female_view)
    RelativeLayout genderFemaleView;

    @Bind(R.id.investment_frequency_container)
    TextInputLayout investmentFrequencyContainer;

    @Bind(R.id.regular_ppt_option)
    RelativeLayout regularPptOptionLayout;

    /**
     * Label for the regular option, kept as "<term> Years" whenever the policy term changes.
     */
    @Bind(R.id.regular_ppt_term)
    SohoGothicTextView regularPremiumPayingTerm;

    @Bind(R.id.limited_ppt_option)
    RelativeLayout limitedPptOptionLayout;

    @Bind(R.id.single_ppt_option)
    RelativeLayout singlePptOptionLayout;

    /**
     * Row of five, seven and ten year boxes; shown only while LIMITED is the selected option.
     */
    @Bind(R.id.limited_ppt_term_layout)
    PercentRelativeLayout limitedPremiumPayingTermLayout;

    @Bind(R.id.ppt_five_year_layout)
    RelativeLayout limitedFiveYearPpt;

    @Bind(R.id.ppt_seven_year_layout)
    RelativeLayout limitedSevenYearPpt;

    @Bind(R.id.ppt_ten_year_layout)
    RelativeLayout limitedTenYearPpt;

    @Bind(R.id.ppt_error_msg)
    SohoGothicTextView limitedPptErrorMsg;

    @Bind(R.id.amount_container)
    TextInputLayout investAmountContainer;

    /**
     * The four limits are set once in initInvestmentTermOptions from the product details record
     * and never change afterwards.
     */
    private int MAX_POLICY_TERM;
    private int MIN_POLICY_TERM;
    private int MAX_MATURITY_AGE;
    private int MIN_MATURITY_AGE;
    private OnFragmentInteractionListener mListener;
    /**
     * Premium paying term in years. -1 means none picked yet, which validate rejects. SINGLE sets
     * 1, REGULAR copies the policy term, and LIMITED takes 5, 7 or 10.
     */
    private int mSelectedPremiumPayingTerm = -1;
    /**
     * Starts true, so the preset terms from the dropdown pass validation; only the "Others" text
     * watcher changes it.
     */
    private Boolean isValidPolicyTerm = true;
    /**
     * Parses the DOB text shown in dobEditText, such as "05-Mar-1990", using month names in the
     * default locale.
     */
    private final SimpleDateFormat sdf = new SimpleDateFormat("dd-MMM-yyyy");
    /**
     * Five preset policy terms for the term dropdown: index 0 is the product maximum and index 4
     * the minimum. Entry i appears as dropdown row i.
     */
    private int[] mInvestmentTermOptions = new int[5];
    /**
     * True when the plan is not for "myself"; the gender click handlers then only show a message
     * and leave the selection as it is.
     */
    private boolean genderChangeDisabled = false;
    /**
     * "M" or "F" once a gender click handler has run; onUpdate saves it and planModified compares
     * it.
     */
    private String mGender = "";
    private final String Male = "M";
    private final String Female = "F";
    /**
     * Row id of the plan record, taken from the arguments; it keys every database load and quote
     * request in this class.
     */
    private Long mApplicationId;
    private C2I_PolicyPersonalDetails policyPersonalDetails;
    private ProductDetailsDB mProductDetails;

    /**
     * "REGULAR", "LIMITED" or "SINGLE", set only by selectPremiumPayingOption; null until the
     * first selection.
     */
    private String mSelectedPremiumPayingOption;
    /**
     * Choices shown by the frequency popup. These are the keys of C2I_PREMIUM_FREQUENCY_HASH_MAP,
     * or just "Single" under the single-pay option; entry 0 is the default applied on every option
     * change.
     */
    private String[] investmentFrequencyList;

    /**
     * Stores the id under "ApplicationId" for onCreate to read back. putLong unboxes the Long, so
     * the argument must not be null.
     */
    public static ModifyPlansFragment newInstance(Long applicationId) {
        ModifyPlansFragment fragment = new ModifyPlansFragment();
        Bundle args = new Bundle();
        args.putLong("ApplicationId", applicationId);
        fragment.setArguments(args);
        return fragment;
    }

    public ModifyPlansFragment() {
    }

    /**
     * Forwards to onAttachToContext only below API 23; at 23 and above the Context overload does
     * it.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (Build.VERSION.SDK_INT < 23) {
            onAttachToContext(activity);
        }
    }

    @TargetApi(23)
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        onAttachToContext(context);
    }

    /**
     * The host activity must implement OnFragmentInteractionListener; otherwise the
     * ClassCastException is rethrown with a message naming the activity.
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

    /**
     * Limits are derived here, before any view exists, so onCreateView can already print them in
     * the policy term hint.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mApplicationId = getArguments().getLong("ApplicationId");
        }
        mProductDetails = ProductDetailsDBManager.getProductDetailsFromProductCode(getActivity(), "C2I");
        initInvestmentTermOptions();

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // The toolbar title is set only when a host listener is attached.
        View view = inflater.inflate(R.layout.fragment_modify_plans, container, false);
        if (mListener != null) {
            mListener.onToolbar("Modify Plan");
        }
        // Must come before any use of a bound field below.
        ButterKnife.bind(this, view);
        // Frequency choices follow the map's key iteration order; entry 0 becomes the default in
        // selectPremiumPayingOption.
        investmentFrequencyList = C2IConstants.C2I_PREMIUM_FREQUENCY_HASH_MAP.keySet().toArray(new String[C2IConstants.C2I_PREMIUM_FREQUENCY_HASH_MAP.size()]);
        policyTermMessageText.setText("Minimum term : " + MIN_POLICY_TERM + " years | Maximum Term : " + MAX_POLICY_TERM + " years");
        policyTermMessageText.setTextColor(Utilities.getColor(getActivity(), R.color.hdfc_light_grey));

        // Loads the stored plan for this application; inflatedata copies it into the views.
        policyPersonalDetails = C2I_PolicyPersonalDetailsManager.load(getActivity(), mApplicationId);
        mGender = policyPersonalDetails.getGender();
        if (policyPersonalDetails != null)
            inflatedata();

        // Computed after inflatedata, so when the view is first created the replayed gender click
        // there takes the styling branch rather than the locked check.
        genderChangeDisabled = false;
        if (!policyPersonalDetails.getPlanFor().equals("myself")) {
            genderChangeDisabled = true;
        }
        // Until "Others" is chosen, tapping the term opens the preset dropdown instead of allowing
        // typing.
        termEdit.setOnClickListener(termEditClick);

        // Hides the words line whenever the conversion returns an empty string and shows the
        // converted text otherwise.
        mInvestedAmount.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {
                String amountInWords = Utilities.convertNumberToWords(s.toString());
                if (amountInWords.isEmpty())
                    ModifyPlansFragment.this.amountInWords.setVisibility(View.GONE);
                else {
                    ModifyPlansFragment.this.amountInWords.setVisibility(View.VISIBLE);
                    ModifyPlansFragment.this.amountInWords.setText(amountInWords);
                }
            }

            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {
            }
        });
        mInvestedAmount.addTextChangedListener(new MyTextWatcher(investAmountContainer));

        return view;
    }

    @Override
    public void onDetach() {
        // Drops the activity reference; onUpdate and the quote event handlers call mListener
        // without a null check.
        super.onDetach();
        mListener = null;
    }

    /**
     * Restores the form from policyPersonalDetails through the click handlers so selection state
     * and fields agree. Order matters: the term is written first because the REGULAR branch parses
     * it, and the frequency is written last because choosing an option resets it.
     */
    private void inflatedata() {

        // Amount is optional in the record; when absent the amount field and words line are left
        // untouched.
        if (policyPersonalDetails.getInvestmentAmount() != null) {
            mInvestedAmount.setText(policyPersonalDetails.getInvestmentAmount().toString());
            String amountInWords = Utilities.convertNumberToWords(policyPersonalDetails.getInvestmentAmount().toString());
            if (amountInWords != null && !amountInWords.isEmpty()) {
                ModifyPlansFragment.this.amountInWords.setText(amountInWords);
                ModifyPlansFragment.this.amountInWords.setVisibility(View.VISIBLE);
            } else {
                ModifyPlansFragment.this.amountInWords.setText("");
                ModifyPlansFragment.this.amountInWords.setVisibility(View.GONE);
            }
        }
        termEdit.setText(String.valueOf(policyPersonalDetails.getInvestmentTerm()));
        regularPremiumPayingTerm.setText(policyPersonalDetails.getInvestmentTerm() + " Years");
        dobEditText.setText(policyPersonalDetails.getDob());
        // DOB is shown read-only; calculateUserAge parses this text.
        dobEditText.setFocusable(false);
        dobEditText.setKeyListener(null);

        if (policyPersonalDetails.getGender() != null) {
            if (policyPersonalDetails.getGender().equalsIgnoreCase("M"))
                maleViewClicked(genderMaleView);
            else
                femaleViewClicked(genderFemaleView);
        }
        if (policyPersonalDetails.getPremiumPayingOption() != null) {
            if (policyPersonalDetails.getPremiumPayingOption().equalsIgnoreCase("REGULAR"))
                selectPremiumPayingOption(regularPptOptionLayout);

            else if (policyPersonalDetails.getPremiumPayingOption().equalsIgnoreCase("LIMITED")) {
                // Choosing LIMITED resets the term to -1, so the saved term must be reapplied
                // after it. A saved term other than 5, 7 or 10 leaves -1, which validate then
                // rejects.
                selectPremiumPayingOption(limitedPptOptionLayout);
                if (policyPersonalDetails.getPremiumPayingTerm() != null) {
                    if (policyPersonalDetails.getPremiumPayingTerm() == 5)
                        selectPremiumPayingTerm(limitedFiveYearPpt);

                    else if (policyPersonalDetails.getPremiumPayingTerm() == 7)
                        selectPremiumPayingTerm(limitedSevenYearPpt);

                    else if (policyPersonalDetails.getPremiumPayingTerm() == 10)
                        selectPremiumPayingTerm(limitedTenYearPpt);

                }
            } else if (policyPersonalDetails.getPremiumPayingOption().equalsIgnoreCase("SINGLE"))
                selectPremiumPayingOption(singlePptOptionLayout);
        }
        // Applied after the option because selectPremiumPayingOption overwrites the frequency with
        // the list default.
        if (policyPersonalDetails.getInvestmentFreq() != null) {
            mInvestmentFrequency.setText(policyPersonalDetails.getInvestmentFreq());
            setMonthlyDisclaimer(policyPersonalDetails.getInvestmentFreq());
        }
    }

    /**
     * When gender is locked, clicking the gender already set stays silent and any other gender
     * shows a message naming the plan's "for" value. Otherwise the female box is highlighted,
     * mGender becomes "F", and icons, text colours and borders switch over.
     */
    @OnClick(R.id.gender_female_view)
    void femaleViewClicked(View parentView) {
        if (genderChangeDisabled) {
            if (!mGender.equals(Female))
                DialogUtils.displayMessage(getActivity(), "Can't set Female gender for " + policyPersonalDetails.getPlanFor());
        } else {
            genderSelection(parentView.getId());
            mGender = Female;
            femaleTextView.setTextColor(getResources().getColor(R.color.primary_blue));
            maleTextView.setTextColor(getResources().getColor(R.color.hdfc_light_grey));
            genderMaleIcon.setImageResource(R.drawable.man_ua);
            genderFemaleIcon.setImageResource(R.drawable.wow_a);
            // setBackground needs API 16 (Jelly Bean); setBackgroundDrawable is the older
            // equivalent.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                genderMaleView.setBackground(Utilities.getDrawable(getActivity(), R.drawable.border_grey));
                genderFemaleView.setBackground(Utilities.getDrawable(getActivity(), R.drawable.border_blue));
            } else {
                genderMaleView.setBackgroundDrawable(Utilities.getDrawable(getActivity(), R.drawable.border_grey));
                genderFemaleView.setBackgroundDrawable(Utilities.getDrawable(getActivity(), R.drawable.border_blue));
            }
        }
    }

    /**
     * Shows the policy term explanation in the shared info dialog with the info icon.
     */
    @OnClick(R.id.image_invetment_term_interface)
    public void infoClicked() {
        Utilities.displayInfoDialogBox(
                getActivity(),
                getString(R.string.policy_term),
                getString(R.string.c2pp_policy_term_info),
                Utilities.getString(getActivity(), R.string.info_icon),
                R.color.blue_icon_color);
    }


    /**
     * Mirror of femaleViewClicked for "M". Its border swap goes through setBackground, which needs
     * API 16.
     */
    @OnClick(R.id.gender_male_view)
    void maleViewClicked(View parentView) {
        if (genderChangeDisabled) {
            if (!mGender.equals(Male))
                DialogUtils.displayMessage(getActivity(), "Can't set Male gender for " + policyPersonalDetails.getPlanFor());
        } else {
            genderSelection(parentView.getId());
            mGender = Male;
            maleTextView.setTextColor(getResources().getColor(R.color.primary_blue));
            femaleTextView.setTextColor(getResources().getColor(R.color.hdfc_light_grey));
            genderMaleIcon.setImageResource(R.drawable.man_a);
            genderFemaleIcon.setImageResource(R.drawable.wow_ua);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                genderFemaleView.setBackground(Utilities.getDrawable(getActivity(), R.drawable.border_grey));
                genderMaleView.setBackground(Utilities.getDrawable(getActivity(), R.drawable.border_blue));
            }
        }
    }

    /**
     * Stops at the first failing check, each of which leaves its own error in the UI. The amount
     * must be present and meet a per-frequency minimum passed to validAmount: Annually 12000, Half
     * Yearly 6000, Quarterly 3000, Monthly 1000, Single 24000. Frequency names are compared
     * ignoring case, and a frequency matching none of them skips the minimum.
     */
    private boolean validate() {
        if (Utilities.nullCheck(investAmountContainer, getString(R.string.investment_amount))) {
            return false;
        } else {
            if (mInvestmentFrequency.getText().toString().equalsIgnoreCase("Annually")) {
                if (!Utilities.validAmount(investAmountContainer, 12000L, "Annually", getActivity())) {
                    return false;
                }
            } else if (mInvestmentFrequency.getText().toString().equalsIgnoreCase("Half Yearly")) {
                if (!Utilities.validAmount(investAmountContainer, 6000L, "Half Yearly", getActivity())) {
                    return false;
                }
            } else if (mInvestmentFrequency.getText().toString().equalsIgnoreCase("Quarterly")) {
                if (!Utilities.validAmount(investAmountContainer, 3000L, "Quarterly", getActivity())) {
                    return false;
                }
            } else if (mInvestmentFrequency.getText().toString().equalsIgnoreCase("Monthly")) {
                if (!Utilities.validAmount(investAmountContainer, 1000L, "Monthly", getActivity())) {
                    return false;
                }
            } else if (mInvestmentFrequency.getText().toString().equalsIgnoreCase("Single")) {
                if (!(Utilities.validAmount(investAmountContainer, 24000L, "Single", getActivity()))) {
                    return false;
                }
            }
        }

        // False only after a typed "Others" term fell outside MIN_POLICY_TERM..MAX_POLICY_TERM;
        // the hint turns red and focus returns to the term.
        if (!isValidPolicyTerm) {
            policyTermMessageText.setTextColor(Utilities.getColor(getActivity(), R.color.red));
            termEdit.requestFocus();
            return false;
        }

        // -1 here means LIMITED was chosen without picking five, seven or ten years.
        if (mSelectedPremiumPayingTerm == -1) {
            limitedPptErrorMsg.setText(getString(R.string.ppt_mandatory_error_msg));
            limitedPptErrorMsg.setVisibility(View.VISIBLE);
            return false;
        }

        // The premium paying term may not exceed the policy term; for example LIMITED 10 years
        // with a 7 year policy term fails here.
        if (mSelectedPremiumPayingTerm > Integer.parseInt(termEdit.getText().toString())) {
            limitedPptErrorMsg.setText(getString(R.string.ppt_not_greater_than_policy_term_error_msg));
            limitedPptErrorMsg.setVisibility(View.VISIBLE);
            return false;
        }

        // Frequency is checked last, after the term checks.
        if (Utilities.nullCheck(investmentFrequencyContainer, getString(R.string.investment_frequency))) {
            return false;
        }
        return true;
    }

    /**
     * Only a valid form proceeds. Maturity age is the current age plus the policy term, and both
     * range ends are allowed: age 30 with a 15 year term gives 45. If 45 lies within
     * MIN_MATURITY_AGE..MAX_MATURITY_AGE the plan may be saved; outside it a message shows the
     * range and nothing is written.
     */
    @OnClick(R.id.update_btn)
    void onUpdate() {
        if (validate()) {

            int userAge = calculateUserAge();

            int investTerm = Integer.parseInt(termEdit.getText().toString());

            int maturityAge = userAge + investTerm;

            if (maturityAge > MAX_MATURITY_AGE || maturityAge < MIN_MATURITY_AGE) {
                DialogUtils.displayMessage(getActivity(), "Maturity age range for the product is " + MIN_MATURITY_AGE + " to " + MAX_MATURITY_AGE + " yrs.");
            } else {
                // planModified shows "No changes made." itself when it returns false; the host is
                // still notified through onUpdateClick.
                if (planModified()) {
                    policyPersonalDetails.setInvestmentTerm(investTerm);
                    policyPersonalDetails.setInvestmentAmount(Integer.parseInt(mInvestedAmount.getText().toString().trim()));
                    policyPersonalDetails.setInvestmentFreq(mInvestmentFrequency.getText().toString().trim());
                    policyPersonalDetails.setPremiumPayingTerm(mSelectedPremiumPayingTerm);
                    policyPersonalDetails.setPremiumPayingOption(mSelectedPremiumPayingOption);
                    policyPersonalDetails.setGender(mGender);
                    // The record is written before any quote request, because the quote request
                    // model is built from the application id.
                    C2I_PolicyPersonalDetailsManager.insertOrReplace(getActivity(), policyPersonalDetails);
                    DialogUtils.displayMessage(getActivity(), "Plan modified");
                    // A quote is refreshed only when the portfolio fragment is registered under
                    // its class-name tag. onEvent(C2IQuoteResponse) later fetches that fragment by
                    // the same tag and casts it.
                    if (getActivity().getSupportFragmentManager().findFragmentByTag(C2IPortfolioFragment.class.getName()) != null) {
                        callC2IQuote();
                    } else
                        mListener.onUpdateClick();

                } else
                    mListener.onUpdateClick();
            }
        }
    }

    /**
     * If the DOB text does not match the dd-MMM-yyyy pattern, the current time is used as the
     * birth date, so the age is measured from now to now.
     */
    private int calculateUserAge() {
        Date date;
        try {
            date = sdf.parse(String.valueOf(dobEditText.getText()));
        } catch (ParseException e) {
            date = Calendar.getInstance().getTime();
        }
        int age = Utilities.calculateAge(Calendar.getInstance().getTime(), date);
        Logger.i("Date", "userDob is " + date + " Age calculated is :" + age);
        return age;
    }

    /**
     * Compares, in order, term, amount, premium paying term, option, frequency and gender between
     * the stored record and the form; the first difference returns true.
     */
    private boolean planModified() {
        if (policyPersonalDetails.getInvestmentTerm() != (Integer.parseInt(termEdit.getText().toString()))) {
            return true;
        } else if (policyPersonalDetails.getInvestmentAmount() != (Integer.parseInt(mInvestedAmount.getText().toString().trim()))) {
            return true;
        } else if (policyPersonalDetails.getPremiumPayingTerm() != mSelectedPremiumPayingTerm) {
            return true;
        } else if (!policyPersonalDetails.getPremiumPayingOption().equalsIgnoreCase(mSelectedPremiumPayingOption)) {
            return true;
        } else if (!policyPersonalDetails.getInvestmentFreq().equalsIgnoreCase(mInvestmentFrequency.getText().toString().trim())) {
            return true;
        } else if (!policyPersonalDetails.getGender().equalsIgnoreCase(mGender)) {
            return true;
        } else {
            DialogUtils.displayMessage(getActivity(), "No changes made.");
            return false;
        }
    }

    /**
     * Highlights the child of the gender row whose id matches genderId and greys every other
     * child.
     */
    private void genderSelection(int genderId) {
        for (int i = 0; i < genderViewRelative.getChildCount(); i++) {
            if (genderViewRelative.getChildAt(i).getId() == genderId) {
                genderViewRelative.getChildAt(i).setBackgroundResource(R.color.primary_blue);
            } else {
                genderViewRelative.getChildAt(i).setBackgroundResource(R.color.hdfc_light_grey);
            }
        }
    }

    /**
     * Product limits are stored as strings and parsed here, so a non-numeric value throws
     * NumberFormatException during onCreate. The dropdown lists the presets in array order:
     * maximum, the three fixed terms, then minimum.
     */
    private void initInvestmentTermOptions() {
        MIN_POLICY_TERM = Integer.parseInt(mProductDetails.getPolicyTermMinAge());
        MAX_POLICY_TERM = Integer.parseInt(mProductDetails.getPolicyTermMaxAge());
        MIN_MATURITY_AGE = Integer.parseInt(mProductDetails.getMin_maturity_age());
        MAX_MATURITY_AGE = Integer.parseInt(mProductDetails.getMax_maturity_age());
        mInvestmentTermOptions[0] = MAX_POLICY_TERM;
        mInvestmentTermOptions[1] = 17;
        mInvestmentTermOptions[2] = 14;
        mInvestmentTermOptions[3] = 12;
        mInvestmentTermOptions[4] = MIN_POLICY_TERM;
    }

    /**
     * Every call first hides the limited-years row and resets the frequency to entry 0 of the full
     * list, so reselecting an option also discards a chosen frequency. REGULAR copies the policy
     * term into mSelectedPremiumPayingTerm. LIMITED shows the row with no year box highlighted and
     * sets -1. SINGLE sets 1 and narrows the frequency list to "Single". The clicked box's parent
     * must be a RelativeLayout for the highlight cast.
     */
    @OnClick({R.id.regular_ppt_option, R.id.limited_ppt_option, R.id.single_ppt_option})
    void selectPremiumPayingOption(View parentOption) {
        limitedPremiumPayingTermLayout.setVisibility(View.GONE);
        investmentFrequencyList = C2IConstants.C2I_PREMIUM_FREQUENCY_HASH_MAP.keySet().toArray(new String[C2IConstants.C2I_PREMIUM_FREQUENCY_HASH_MAP.size()]);
        mInvestmentFrequency.setText(investmentFrequencyList[0]);
        setMonthlyDisclaimer(investmentFrequencyList[0]);
        switch (parentOption.getId()) {
            case R.id.regular_ppt_option:
                changeBoxLayoutBackground(parentOption.getId(), ((RelativeLayout) parentOption.getParent()), false);
                mSelectedPremiumPayingOption = "REGULAR";
                limitedPptErrorMsg.setVisibility(View.GONE);
                if (termEdit.getText() != null) {
                    mSelectedPremiumPayingTerm = Integer.parseInt(termEdit.getText().toString());
                    break;
                }
                mSelectedPremiumPayingTerm = -1;
                break;
            case R.id.limited_ppt_option:
                changeBoxLayoutBackground(parentOption.getId(), (RelativeLayout) parentOption.getParent(), false);
                limitedPremiumPayingTermLayout.setVisibility(View.VISIBLE);
                mSelectedPremiumPayingOption = "LIMITED";
                // Id 0 matches no child, so all three year boxes are drawn unselected.
                changeBoxLayoutBackground(0, limitedPremiumPayingTermLayout, true);
                mSelectedPremiumPayingTerm = -1;
                break;
            case R.id.single_ppt_option:
                changeBoxLayoutBackground(parentOption.getId(), (RelativeLayout) parentOption.getParent(), false);
                mSelectedPremiumPayingOption = "SINGLE";
                mSelectedPremiumPayingTerm = 1;
                investmentFrequencyList = new String[]{"Single"};
                mInvestmentFrequency.setText(investmentFrequencyList[0]);
                setMonthlyDisclaimer(investmentFrequencyList[0]);
                limitedPptErrorMsg.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Highlights the clicked five, seven or ten year box and stores its value. A LIMITED term
     * equal to the policy term is collapsed into REGULAR: with a 10 year policy term, picking ten
     * years calls selectPremiumPayingOption(regularPptOptionLayout), which sets the term back to
     * 10 under REGULAR.
     */
    @OnClick({R.id.ppt_five_year_layout, R.id.ppt_seven_year_layout, R.id.ppt_ten_year_layout})
    void selectPremiumPayingTerm(View parentOption) {
        limitedPptErrorMsg.setVisibility(View.GONE);
        int termValue;
        switch (parentOption.getId()) {
            case R.id.ppt_five_year_layout:
                changeBoxLayoutBackground(parentOption.getId(), (RelativeLayout) parentOption.getParent(), true);
                termValue = 5;
                mSelectedPremiumPayingTerm = termValue;
                break;
            case R.id.ppt_seven_year_layout:
                changeBoxLayoutBackground(parentOption.getId(), (RelativeLayout) parentOption.getParent(), true);
                termValue = 7;
                mSelectedPremiumPayingTerm = termValue;
                break;
            case R.id.ppt_ten_year_layout:
                changeBoxLayoutBackground(parentOption.getId(), (RelativeLayout) parentOption.getParent(), true);
                termValue = 10;
                mSelectedPremiumPayingTerm = termValue;
                break;
        }

        if (mSelectedPremiumPayingTerm != -1 && mSelectedPremiumPayingOption.equalsIgnoreCase("LIMITED")) {
            if (mSelectedPremiumPayingTerm == Integer.parseInt(termEdit.getText().toString()))
                selectPremiumPayingOption(regularPptOptionLayout);
        }

    }

    /**
     * Restyles every child of parentView: the child with viewId gets a selected background and
     * white text, the others get an unselected background and grey text. For the year row, child
     * index 1 uses the pointed drawables and the rest the non-pointed ones. Each child must be a
     * RelativeLayout whose children are all TextViews, or the casts throw ClassCastException.
     */
    private void changeBoxLayoutBackground(int viewId, RelativeLayout parentView, boolean isPptTermChange) {
        for (int i = 0; i < parentView.getChildCount(); i++) {
            if (parentView.getChildAt(i).getId() == viewId) {
                if (isPptTermChange) {
                    if (i == 1) {
                        parentView.getChildAt(i).setBackgroundResource(R.drawable.pointed_selectable_rectangle);
                    } else {
                        parentView.getChildAt(i).setBackgroundResource(R.drawable.non_pointed_selectable_rectable);
                    }
                } else {
                    parentView.getChildAt(i).setBackgroundResource(R.drawable.border_blue);
                }
                int ChildCount = ((RelativeLayout) parentView.getChildAt(i)).getChildCount();
                for (int k = 0; k < ChildCount; k++) {

                    ((TextView) ((RelativeLayout) parentView.getChildAt(i)).getChildAt(k))
                            .setTextColor(getResources().getColor(R.color.white));
                }
            } else {
                if (isPptTermChange) {
                    if (i == 1) {
                        parentView.getChildAt(i).setBackgroundResource(R.drawable.pointed_rectangle);
                    } else {
                        parentView.getChildAt(i).setBackgroundResource(R.drawable.non_pointed_rectangle);
                    }
                } else {
                    parentView.getChildAt(i).setBackgroundResource(R.drawable.border_grey);
                }
                int ChildCount = ((RelativeLayout) parentView.getChildAt(i)).getChildCount();
                for (int k = 0; k < ChildCount; k++) {

                    ((TextView) ((RelativeLayout) parentView.getChildAt(i)).getChildAt(k))
                            .setTextColor(getResources().getColor(R.color.hdfc_light_grey));
                }
            }
        }
    }

    /**
     * Builds six rows, the five presets as "<n> Years" plus "Others", and preselects the row whose
     * preset equals the current term, falling back to "Others". For example, a current term equal
     * to mInvestmentTermOptions[2] preselects row 2.
     */
    private View.OnClickListener termEditClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            String[] dropDownString = new String[6];
            for (int i = 0; i < 5; i++) {
                dropDownString[i] = mInvestmentTermOptions[i] + " Years";
            }
            dropDownString[5] = "Others";
            int index = -1;

            int investTermOld = Integer.parseInt(ModifyPlansFragment.this.termEdit.getText().toString());

            if (investTermOld == mInvestmentTermOptions[0])
                index = 0;
            else if (investTermOld == mInvestmentTermOptions[1])
                index = 1;
            else if (investTermOld == mInvestmentTermOptions[2])
                index = 2;
            else if (investTermOld == mInvestmentTermOptions[3])
                index = 3;
            else if (investTermOld == mInvestmentTermOptions[4])
                index = 4;
            else index = 5;

            DialogUtils.listDialogue(getActivity(), "Choose Term",
                    dropDownString, true,
                    new MaterialDialog.ListCallbackSingleChoice() {
                        @Override
                        public boolean onSelection(MaterialDialog materialDialog, View view, int i, CharSequence charSequence) {

                            // Rows 0 to 4 copy the preset into termEdit and the regular label,
                            // then call init to bring the premium paying term and option back in
                            // line.
                            switch (i) {
                                case 0:
                                    termEdit.setText(String.valueOf(mInvestmentTermOptions[0]));
                                    regularPremiumPayingTerm.setText(mInvestmentTermOptions[0] + " Years");
                                    init();
                                    return true;
                                case 1:
                                    termEdit.setText(String.valueOf(mInvestmentTermOptions[1]));
                                    regularPremiumPayingTerm.setText(mInvestmentTermOptions[1] + " Years");
                                    init();
                                    return true;
                                case 2:
                                    termEdit.setText(String.valueOf(mInvestmentTermOptions[2]));
                                    regularPremiumPayingTerm.setText(mInvestmentTermOptions[2] + " Years");
                                    init();
                                    return true;
                                case 3:
                                    termEdit.setText(String.valueOf(mInvestmentTermOptions[3]));
                                    regularPremiumPayingTerm.setText(mInvestmentTermOptions[3] + " Years");
                                    init();
                                    return true;
                                case 4:
                                    termEdit.setText(String.valueOf(mInvestmentTermOptions[4]));
                                    regularPremiumPayingTerm.setText(mInvestmentTermOptions[4] + " Years");
                                    init();
                                    return true;
                                default:
                                    // "Others": let the user type the term and validate it on every change
                                    termEdit.setFocusableInTouchMode(true);
                                    // From here the term is typed: the dropdown no longer opens
                                    // and the field takes focus.
                                    termEdit.setOnClickListener(null);
                                    termEdit.requestFocus();
                                    termEdit.setCompoundDrawables(null, null, null, null);
                                    // Each edit first marks the term invalid and the label "0
                                    // Years". An empty or out-of-range value turns the hint red
                                    // and keeps validate failing. An in-range value marks the term
                                    // valid, updates the label and repeats init's REGULAR and
                                    // LIMITED resync against the typed value.
                                    termEdit.addTextChangedListener(new TextWatcher() {

                                        @Override
                                        public void onTextChanged(CharSequence s, int start, int before, int count) {

                                        }

                                        @Override
                                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                                        }

                                        @Override
                                        public void afterTextChanged(Editable s) {
                                            String input = s.toString();
                                            isValidPolicyTerm = false;
                                            ModifyPlansFragment.this.regularPremiumPayingTerm.setText(0 + " Years");
                                            if (input != null) {
                                                if (input.isEmpty() || Integer.parseInt(input) < MIN_POLICY_TERM || Integer.parseInt(input) > MAX_POLICY_TERM) {
                                                    policyTermMessageText.setTextColor(Utilities.getColor(getActivity(), R.color.red));
                                                    termEdit.requestFocus();
                                                } else {
                                                    isValidPolicyTerm = true;
                                                    ModifyPlansFragment.this.regularPremiumPayingTerm.setText(input + " Years");
                                                    policyTermMessageText.setTextColor(Utilities.getColor(getActivity(), R.color.hdfc_light_grey));
                                                    if (mSelectedPremiumPayingOption != null && mSelectedPremiumPayingOption.equalsIgnoreCase("REGULAR"))
                                                        mSelectedPremiumPayingTerm = Integer.parseInt(input);
                                                    if (mSelectedPremiumPayingTerm != -1 && mSelectedPremiumPayingOption != null) {
                                                        // && binds tighter than ||, so this reads as
                                                        // (LIMITED and term equals the typed value) or
                                                        // REGULAR.
                                                        if (mSelectedPremiumPayingOption.equalsIgnoreCase("LIMITED") && mSelectedPremiumPayingTerm == Integer.parseInt(input) || mSelectedPremiumPayingOption.equalsIgnoreCase("REGULAR"))
                                                            selectPremiumPayingOption(regularPptOptionLayout);
                                                    }
                                                }
                                            }
                                        }
                                    });
                                    return true;
                            }
                        }
                    }, index);
            // Runs as soon as the dialog is shown, before any choice, using the term currently in
            // termEdit.
            init();
        }

    };

    /**
     * For REGULAR, copies the policy term into the premium paying term. Then, if the option is
     * REGULAR, or LIMITED with a term equal to the policy term, it reselects REGULAR. That
     * reselection also resets the frequency to its default entry.
     */
    private void init() {
        if (mSelectedPremiumPayingOption != null && mSelectedPremiumPayingOption.equalsIgnoreCase("REGULAR"))
            mSelectedPremiumPayingTerm = Integer.parseInt(termEdit.getText().toString());
        if (mSelectedPremiumPayingTerm != -1 && mSelectedPremiumPayingOption != null) {
            if (mSelectedPremiumPayingOption.equalsIgnoreCase("LIMITED") && mSelectedPremiumPayingTerm == Integer.parseInt(termEdit.getText().toString()) || mSelectedPremiumPayingOption.equalsIgnoreCase("REGULAR"))
                selectPremiumPayingOption(regularPptOptionLayout);
        }
    }

    /**
     * The popup lists investmentFrequencyList, so after SINGLE it offers only "Single".
     */
    @OnClick(R.id.investment_frequency_editText)
    void premiumFrequecyClicked() {
        DialogUtils.listPopUp(getActivity(), investmentFrequencyList, true, callbackInvestmentFrequency);
    }

    /**
     * The selected index refers to the same array the popup was built from; the choice also
     * updates the monthly disclaimer.
     */
    private MaterialDialog.ListCallback callbackInvestmentFrequency = new MaterialDialog.ListCallback() {
        @Override
        public void onSelection(MaterialDialog materialDialog, View view, int i, CharSequence charSequence) {
            mInvestmentFrequency.setText(investmentFrequencyList[i]);
            setMonthlyDisclaimer(investmentFrequencyList[i]);
            materialDialog.dismiss();
        }
    };

    /**
     * The disclaimer is visible only for "Monthly" when the product's three-times multiplier flag
     * is true; a null flag counts as false. The product record is looked up again here rather than
     * taken from mProductDetails.
     */
    private void setMonthlyDisclaimer(String investmentFrequency) {
        if (investmentFrequency.equalsIgnoreCase("Monthly") && ProductDetailsDBManager.getProductDetailsFromProductCode(getActivity(), "C2I").getMonthly_frequency_three_times_payment_multiplier() != null && ProductDetailsDBManager.getProductDetailsFromProductCode(getActivity(), "C2I").getMonthly_frequency_three_times_payment_multiplier()) {
            monthlyDisclaimer.setVisibility(View.VISIBLE);
        } else {
            monthlyDisclaimer.setVisibility(View.GONE);
        }

    }

    /**
     * Registers for EventBus replies first, with the check preventing a second registration.
     * Offline, it offers a retry that reruns this whole method. Online with no lead number, it
     * queues a lead generation job whose outcome returns as LeadGenerationFailureModel. Online
     * with a lead number, it requests the quote directly, answered by C2IQuoteResponse or
     * ErrorModel.
     */
    private void callC2IQuote() {

        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        Logger.d("response", C2IConstants.getC2IQuoteRequestModel(getActivity(), mApplicationId).toString());
        if (Utilities.isNetworkAvailable(getActivity())) {
            // The progress dialog is dismissed in onEvent(C2IQuoteResponse).
            DialogUtils.displayProgressDialog(getActivity(), getString(R.string.please_wait), false);

            // Without a lead number a lead has to be generated first
            if (policyPersonalDetails.getLeadNumber() == null || policyPersonalDetails.getLeadNumber().isEmpty())
            {
                String accessToken = SharedPreferenceUtils.getInstance(getActivity()).getAccessToken();
                HdfcApplication.getInstance().getJobManager().
                        addJobInBackground(new LeadGenerationJob(
                                accessToken, mApplicationId, "C2I", false, false, false));
            } else {
                // Agent and source codes come from the stored record for this row id and go with
                // the quote request.
                String agentCode = C2I_PolicyPersonalDetailsManager.loadByRowId(getActivity(), mApplicationId).getAgentCode();
                String sourceCode = C2I_PolicyPersonalDetailsManager.loadByRowId(getActivity(), mApplicationId).getSourceCode();

                HdfcApiClient.getInstance(getActivity()).getC2iQuoteRespinse(sourceCode, agentCode,
                        C2IConstants.getC2IQuoteRequestModel(getActivity(), mApplicationId));
            }


        } else {
            DialogUtils.retryDialogBox(getActivity(), getString(R.string.no_internet),
                    new ProceedToRetry() {
                        @Override
                        public void onRetry() {
                            callC2IQuote();
                        }

                        @Override
                        public void onCancel() {
                        }
                    },
                    false
            );

        }
    }

    /**
     * Used by onEvent(ErrorModel) so a retry repeats the full quote flow.
     */
    ProceedToRetry proceedToRetryCallback = new ProceedToRetry() {
        @Override
        public void onRetry() {
            callC2IQuote();
        }

        @Override
        public void onCancel() {

        }
    };

    /**
     * greenrobot EventBus delivers posted events to onEvent methods matched by parameter type.
     * This handler stores the returned lead number, saves the record, pushes the quote into the
     * portfolio's benefits tab and notifies the host. Unregistering comes last, so later quote
     * responses are no longer received here.
     */
    public void onEvent(C2IQuoteResponse c2IQuoteResponse) {
        DialogUtils.cancelProgressDialog();
        policyPersonalDetails.setLeadNumber(c2IQuoteResponse.getResponse().getLeadNumber());
        C2I_PolicyPersonalDetailsManager.insertOrReplace(getActivity(), policyPersonalDetails);
        ((C2IPortfolioFragment) getActivity().getSupportFragmentManager().findFragmentByTag(C2IPortfolioFragment.class.getName())).updateBenefitsTabData(c2IQuoteResponse);
        mListener.onUpdateClick();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Shows the server's detail text with a retry; the fragment stays registered, so a retried
     * quote still reaches onEvent(C2IQuoteResponse).
     */
    public void onEvent(ErrorModel errorModel) {
        DialogUtils.retryDialogBox(getActivity(), errorModel.getDetail(),
                proceedToRetryCallback,
                false);
    }

    /**
     * Acts only on events for the "C2I" product and this application id. On success the quote flow
     * is repeated. On failure the queued lead jobs are removed by tag and the quote is requested
     * directly. For application id 42 the tag is "42C2I" followed by LeadGenerationJob.TAG.
     */
    public void onEvent(LeadGenerationFailureModel response) {
        // Both codes are read before the product and application filter, so every received event
        // triggers these two loads.
        String agentCode = C2I_PolicyPersonalDetailsManager.loadByRowId(getActivity(), mApplicationId).getAgentCode();
        String sourceCode = C2I_PolicyPersonalDetailsManager.loadByRowId(getActivity(), mApplicationId).getSourceCode();

        if (response.getProductCode().equalsIgnoreCase("C2I") && response.getApplicationId().equals(mApplicationId)) {
            if (response.isApiSuccessful()) {
                callC2IQuote();
            } else {
                // Drop the queued lead job and request the quote directly
                String jobTag = mApplicationId + "C2I" + LeadGenerationJob.TAG;
                com.ralnovel.activities.formbuilder.Utilities.removeBackgroundJobs(jobTag);
                HdfcApiClient.getInstance(getActivity()).getC2iQuoteRespinse(sourceCode, agentCode,
                        C2IConstants.getC2IQuoteRequestModel(getActivity(), mApplicationId));
            }
        }
    }


    /**
     * Host contract: onUpdateClick when an update has finished or nothing was changed, onToolbar
     * to set the screen title.
     */
    public interface OnFragmentInteractionListener {
        void onUpdateClick();

        void onToolbar(String title);
    }
}
