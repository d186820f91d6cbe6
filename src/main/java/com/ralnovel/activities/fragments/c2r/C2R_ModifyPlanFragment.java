/*
 * Edits a stored retirement or investment plan record and writes the changes back. onCreate loads
 * the record for the "ApplicationId" argument and the product's age and term limits. onCreateView
 * then binds the views, builds the option lists, attaches the text watchers and only then fills
 * the fields from the record, so the watchers check the prefilled amount. The date picker and the
 * list popups keep date of birth, policy term, retirement age and payment term consistent through
 * the shared userAge field. The update button compares the fields with the record and, if anything
 * changed and validate passes, saves the record and tells the host activity.
 */
package com.ralnovel.activities.fragments.c2r;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.TextInputLayout;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTouch;

import com.afollestad.materialdialogs.MaterialDialog;
import com.ralnovel.activities.R;
import com.ralnovel.activities.daogen.C2R_PolicyPersonalDetails;
import com.ralnovel.activities.daogen.ProductDetailsDB;
import com.ralnovel.activities.managers.ProductDetailsDBManager;
import com.ralnovel.activities.managers.productManager.C2R_PolicyPersonalDetailsManager;
import com.ralnovel.activities.productUtils.productConstants.C2RConstants;
import com.ralnovel.activities.utils.DialogUtils;
import com.ralnovel.activities.utils.FontIconView;
import com.ralnovel.activities.utils.Logger;
import com.ralnovel.activities.utils.Utilities;
import com.ralnovel.activities.utils.views.MyTextWatcher;
import com.ralnovel.activities.utils.views.SohoGothicEditText;
import com.ralnovel.activities.utils.views.SohoGothicTextView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;

public class C2R_ModifyPlanFragment extends Fragment {

    public static final String TAG = "C2R_ModifyPlanFragment";
    @Bind(R.id.disclaimer_monthly)
    TextView monthlyDisclaimer;
    @Bind(R.id.retirement_corp_amount_editText)
    EditText corpAmountEditText;
    @Bind(R.id.dob_edit_text)
    EditText dobEditText;
    @Bind(R.id.select_premium_payment_term_edit_text)
    EditText premiumPaymentEditText;
    @Bind(R.id.select_premium_frequency_edit_text)
    EditText premiumFrequencyEditText;
    @Bind(R.id.select_policy_term_edit_text)
    EditText policyTermEditText;
    // Amount in words text View
    @Bind(R.id.amount_in_words)
    SohoGothicTextView amountInWords;
    // Gender views
    @Bind(R.id.gender_male_text_view)
    SohoGothicTextView maleTextView;
    @Bind(R.id.female_textview)
    SohoGothicTextView femaleTextView;
    @Bind(R.id.gender_male_view)
    View genderMaleView;
    @Bind(R.id.gender_female_view)
    View genderFemaleView;
    @Bind(R.id.gender_male_icon)
    ImageView genderMaleIcon;
    @Bind(R.id.gender_female_icon)
    ImageView genderFemaleIcon;

    @Bind(R.id.dob_container)
    TextInputLayout dobContainer;
    @Bind(R.id.retirement_corp_container)
    TextView retirementTitle;
    @Bind(R.id.retirement_corp_amount_inputLayout)
    TextInputLayout retirementCorpContainer;
    @Bind(R.id.policy_term_range_text)
    TextView policyTermRangeTextView;
    @Bind(R.id.age_of_retirement_popup)
    SohoGothicEditText ageOfRetirementEditText;
    @Bind(R.id.policy_term_container)
    TextInputLayout policyTermContainer;
    @Bind(R.id.age_of_retirement_container)
    TextInputLayout retirementContainer;
    @Bind(R.id.retirement_drop_down_icon)
    FontIconView retirementDropDownIcon;
    @Bind(R.id.age_text_view)
    SohoGothicTextView userAgetextView;

    /**
     * Set when the fragment attaches and cleared in onDetach, which is why onCreateView checks it
     * for null.
     */
    private OnFragmentInteractionListener mListener;

    /**
     * Registered on the amount field, and also called directly by the frequency callback so the
     * amount is rechecked against the new frequency's minimum.
     */
    private CorpusAmountTextWatcher corpusAmountTextWatcher;
    /**
     * Derived from the date-of-birth text by calculateUserAge; the term and retirement-age
     * calculations read it, so it must be refreshed after the date changes.
     */
    private int userAge = 0;
    /**
     * Holds "Male" or "Female" after a click, or the stored value after prefill; isInfoUpdated
     * compares it with the record ignoring case.
     */
    private String genderSelected;

    /**
     * Rebuilt every time the payment-term popup opens, and indexed by that popup's callback with
     * the chosen position.
     */
    private String[] premiumPayTermList;
    /**
     * Built from the keys of the frequency map, so the popup order and the callback index come
     * from the same array.
     */
    private String[] premiumFrequencyList;

    private List<String> mRetirementAge = new ArrayList<>();

    /**
     * Loaded in onCreate; prefill, the text watcher and the update path all dereference it.
     */
    private C2R_PolicyPersonalDetails policyPersonalDetail;
    private long mApplicationId;

    /**
     * Recomputed on each touch of the date field so the picker's maximum date is always the day
     * before the current day.
     */
    private Calendar yesterdayCalendar;

    /**
     * Starts true, becomes false at the start of each amount check and true again only when the
     * amount passes; validate refuses to save while it is false.
     */
    private boolean retirementAmountFlag = true;

    /**
     * These limits are parsed from the product row in onCreate and stay 0 if no row for the
     * product code exists.
     */
    private int MIN_MATURITY_AGE;
    private int MAX_MATURITY_AGE;
    private int MIN_AGE_OF_ENTRY;
    private int MAX_AGE_OF_ENTRY;
    /**
     * Built by initPolicyTermList; the policy-term popup shows it and its callback indexes into
     * it.
     */
    private List<String> policyTermList;
    private int MIN_POLICY_TERM;
    private int MAX_POLICY_TERM;
    private ProductDetailsDB productDetails;

    /**
     * Used both to write the picked date into the field and to parse it back for the age, so the
     * stored text must keep this pattern, e.g. "01-Jan-1980".
     */
    private final SimpleDateFormat sdf = new SimpleDateFormat("dd-MMM-yyyy");

    /**
     * Highlights the chosen gender by text colour, icon and border; any string other than "Male"
     * or "Female" (ignoring case) changes nothing.
     */
    private void changeView(String gender) {
        if (gender.equalsIgnoreCase("Male")) {
            maleTextView.setTextColor(getResources().getColor(
                    R.color.primary_blue));
            femaleTextView.setTextColor(getResources().getColor(
                    R.color.hdfc_light_grey));
            genderMaleIcon.setImageResource(R.drawable.man_a);
            genderFemaleIcon.setImageResource(R.drawable.wow_ua);
            // setBackground exists only from API 16, so older versions fall back to
            // setBackgroundDrawable.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                genderMaleView.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.border_blue));
                genderFemaleView.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.border_grey));
            } else {
                genderMaleView.setBackgroundDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.border_blue));
                genderFemaleView.setBackgroundDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.border_grey));
            }
        } else if (gender.equalsIgnoreCase("Female")) {
            femaleTextView.setTextColor(getResources().getColor(
                    R.color.primary_blue));
            maleTextView.setTextColor(getResources().getColor(
                    R.color.hdfc_light_grey));
            genderMaleIcon.setImageResource(R.drawable.man_ua);
            genderFemaleIcon.setImageResource(R.drawable.wow_a);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                genderMaleView.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.border_grey));
                genderFemaleView.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.border_blue));
            } else {
                genderMaleView.setBackgroundDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.border_grey));
                genderFemaleView.setBackgroundDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.border_blue));
            }
        }
    }

    /**
     * The month is zero-based as DatePickerDialog expects; yesterdayCalendar must already be set,
     * which onDateSelectionClicked does before calling this.
     */
    private void openDatePickerDialog(int year, int month, int day) {
        DatePickerDialog pickerDialog = new DatePickerDialog(getActivity(),
                myDateListener, year, month, day);
        pickerDialog.getDatePicker().setMaxDate(
                yesterdayCalendar.getTimeInMillis());
        pickerDialog.show();
    }

    /**
     * Fills every field from the loaded record; onCreateView calls it after the watchers are
     * attached, so setting the amount also runs the amount check and updates the amount-in-words
     * text.
     */
    public void prefilledDataFromDB() {
        premiumFrequencyEditText.setText(policyPersonalDetail.getInvestFrequency());
        if (policyPersonalDetail.getInvestFrequency().equalsIgnoreCase(
                "Monthly")) {
            monthlyDisclaimer.setVisibility(View.VISIBLE);
        } else {
            monthlyDisclaimer.setVisibility(View.GONE);
        }
        String retirementCorpusAmount;
        // The same amount field holds either the investment amount or the retirement corpus,
        // chosen by the record's invest flag; in invest mode the title is changed to match.
        if (!policyPersonalDetail.getIsInvest()) {
            premiumFrequencyEditText.setEnabled(true);
            retirementCorpusAmount = policyPersonalDetail.getRetirementCorpusAmount();
        } else {
            retirementTitle.setText(Utilities.getString(getActivity(), R.string.i_want_to_invest));
            retirementCorpusAmount = policyPersonalDetail.getInvestAmount();
        }
        corpAmountEditText.setText(retirementCorpusAmount);
        if (policyPersonalDetail.getRetirementCorpusAmount() != null)
            amountInWords.setText(Utilities.capitalizeFirstLetter(Utilities.convertNumberToWords(retirementCorpusAmount)));
        dobEditText.setText(policyPersonalDetail.getDob());
        policyTermEditText.setText(policyPersonalDetail.getPolicyTermYear());
        ageOfRetirementEditText.setText(policyPersonalDetail.getRetirementAge());
        String premiumPayingTerm = policyPersonalDetail.getPremiumPayingTerm();
        // A stored payment term of "1" is shown as "Single"; updatePolicyInfo maps "Single"
        // frequency back to "1" when saving.
        if (premiumPayingTerm != null) {
            if (premiumPayingTerm.equalsIgnoreCase("1")) {
                premiumPaymentEditText.setText("Single");
            } else
                premiumPaymentEditText.setText(premiumPayingTerm);
        }
        genderSelected = policyPersonalDetail.getGender();
        // The highlight is chosen by an exact match on "Male", with anything else shown as female,
        // while genderSelected keeps the stored string.
        changeView(genderSelected.equals("Male") ? "Male" : "Female");
        // Must follow setting the date field, because the age is parsed from that text.
        userAge = calculateUserAge();
        mRetirementAge = Utilities.retirementAgeList(userAge);
        userAgetextView.setVisibility(View.VISIBLE);
        userAgetextView.setText("You are " + userAge + " yrs old");
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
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
     * The context is cast to Activity outside the try, so only the listener cast is rethrown with
     * the explanatory message; a host that does not implement the interface fails at attach time.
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
     * Applies the picked frequency: the monthly disclaimer is shown only for "Monthly", and the
     * payment term resets to "Single" for a single premium and "8" otherwise. It then reruns the
     * amount check, because in invest mode the minimum depends on the frequency. For example,
     * switching to "Monthly" with an amount below the monthly minimum shows the error and blocks
     * saving.
     */
    private MaterialDialog.ListCallback callbackFrequency = (dialog, view, which, text) -> {
        Logger.i(TAG, "onSelection " + which);
        premiumFrequencyEditText.setText(premiumFrequencyList[which]);
        monthlyDisclaimer
                .setVisibility(premiumFrequencyList[which]
                        .equalsIgnoreCase("Monthly") ? View.VISIBLE
                        : View.GONE);
        premiumPaymentEditText
                .setText(premiumFrequencyList[which]
                        .equalsIgnoreCase("Single") ? "Single"
                        : "8");
        // Focus is dropped from the amount layout before the check runs, and the check may request
        // focus again on an error.
        if (retirementCorpContainer.hasFocus()) {
            retirementCorpContainer.clearFocus();
        }
        corpusAmountTextWatcher
                .afterTextChanged(corpAmountEditText
                        .getEditableText());
        dialog.dismiss();

    };

    private MaterialDialog.ListCallback callbackPremiumPaymentTerm = (dialog, view, which, text) -> {
        Logger.i(TAG, "onSelection " + which);
        premiumPaymentEditText.setText(premiumPayTermList[which]);
        dialog.dismiss();
    };
    /**
     * Sets the term and derives the retirement age as age plus term, e.g. age 30 and term 25 give
     * 55. For any non-single frequency a term of "10" forces the payment term to "8"; other terms
     * leave it unchanged.
     */
    private MaterialDialog.ListCallback callbackPolicyTerm = (dialog, view, which, text) -> {
        Logger.i(TAG, "onSelection " + which);
        policyTermEditText.setText(policyTermList.get(which));
        ageOfRetirementEditText
                .setText(String.valueOf(userAge
                        + Integer.parseInt(policyTermList.get(which))));
        if (!(premiumFrequencyEditText.getText().toString()).equalsIgnoreCase("Single")) {
            if  (policyTermList.get(which).equalsIgnoreCase("10")) {
                premiumPaymentEditText.setText("8");
            }
        }
        dialog.dismiss();

    };
    /**
     * The deprecated Date constructor takes years since 1900 and a zero-based month, hence year -
     * 1900; picking 1 January 1980 gives Date(80, 0, 1), formatted as "01-Jan-1980".
     */
    private DatePickerDialog.OnDateSetListener myDateListener = (view, year, monthOfYear, dayOfMonthnew) -> {
        String userDob = sdf.format(new Date(year - 1900, monthOfYear,
                dayOfMonthnew));
        dobEditText.setText(userDob);
        userAge = calculateUserAge();

        userAgetextView.setVisibility(View.VISIBLE);
        userAgetextView.setText("You are " + userAge + " yrs old");

        // When the age is outside the entry range only the age label is updated; validate later
        // reports the date of birth.
        if (userAge < MIN_AGE_OF_ENTRY
                || userAge > MAX_AGE_OF_ENTRY)
            return;
        else {
            // Keeps the retirement age fixed and re-derives the term from the new age, e.g.
            // retirement age 60 and a new age of 32 give a term of 28.
            int policy_term = Integer.parseInt(ageOfRetirementEditText
                    .getText().toString())
                    - userAge;
            policyTermEditText
                    .setText(String.valueOf(policy_term));
            mRetirementAge = Utilities.retirementAgeList(userAge);
        }
    };

    /**
     * Returns true at the first field that differs (ignoring case) from the stored record,
     * checking amount, term, date of birth, retirement age, gender, payment term and frequency in
     * that order; false means nothing changed.
     */
    private boolean isInfoUpdated() {
        String userCorpAmount;
        // An empty field, a single space or a lone "." counts as an empty amount before it is
        // compared with the stored value.
        if (corpAmountEditText.getText().toString().isEmpty() || corpAmountEditText.getText().toString().equals(" ") || corpAmountEditText.getText().toString().equals(".")) {
            userCorpAmount = "";
        } else {
            userCorpAmount = corpAmountEditText.getText().toString().trim();
        }
        String strBlackBerryAmount;
        if (policyPersonalDetail.getIsInvest()) {
            strBlackBerryAmount = policyPersonalDetail.getInvestAmount();
            if (!strBlackBerryAmount.equalsIgnoreCase(userCorpAmount))
                return true;
        } else if (!policyPersonalDetail.getIsInvest()) {
            strBlackBerryAmount = policyPersonalDetail.getRetirementCorpusAmount();
            if (!strBlackBerryAmount.equalsIgnoreCase(userCorpAmount))
                return true;
        }
        if (!policyPersonalDetail.getPolicyTermYear().equalsIgnoreCase(
                policyTermEditText.getText().toString())) {
            return true;
        }
        if (!policyPersonalDetail.getDob().equalsIgnoreCase(
                dobEditText.getText().toString())) {
            return true;
        }
        if (!policyPersonalDetail.getRetirementAge().equalsIgnoreCase(
                ageOfRetirementEditText.getText().toString())) {
            return true;
        }
        if (!(policyPersonalDetail.getGender()
                .equalsIgnoreCase(genderSelected))) {
            return true;
        }
        if (!policyPersonalDetail.getPremiumPayingTerm().equalsIgnoreCase(
                premiumPaymentEditText.getText().toString())) {
            return true;
        }
        if (!policyPersonalDetail.getInvestFrequency().equalsIgnoreCase(
                premiumFrequencyEditText.getText().toString())) {
            return true;
        }
        return false;

    }

    /**
     * This interface must be implemented by activities that contain this
     * fragment to allow an interaction in this fragment to be communicated to
     * the activity.
     */
    public interface OnFragmentInteractionListener {
        /**
         * Called after the update button is handled, both when nothing changed and after a
         * successful save, with the record's application id.
         */
        void onUpdateClickInfoNotChanged(long applicationId);
        /**
         * Called from onCreateView to set the screen title when a listener is attached.
         */
        void setToolbarText(String text);
    }

    /**
     * Checks in order the amount flag, policy term, date of birth against the entry-age range,
     * retirement age, and finally maturity age; the first failure returns false.
     */
    public boolean validate() {
        if (!retirementAmountFlag) {
            corpAmountEditText.clearFocus();
            corpAmountEditText.requestFocus();
            return false;
        }
        if (!Utilities.validatePolicyTermC2R(policyTermContainer,
                Utilities.getString(getActivity(), R.string.policy_term))) {
            return false;
        }
        if (!Utilities.validateDOB(dobContainer,
                Utilities.getString(getActivity(), R.string.my_account_user_dob),
                MIN_AGE_OF_ENTRY, MAX_AGE_OF_ENTRY)) {
            return false;
        }
        if (!Utilities.validateRetirementAge(retirementContainer,
                Utilities.getString(getActivity(), R.string.age_of_retirement))) {
            return false;
        }
        // Maturity age is the current age plus the first space-separated token of the term, e.g.
        // age 30 and "25" give 55, which must lie within the product's maturity range inclusive.
        int maturityAge = calculateUserAge() + Integer.parseInt(policyTermEditText.getText().toString().split(" ")[0]);
        if (!(maturityAge < MIN_MATURITY_AGE
                || maturityAge > MAX_MATURITY_AGE)) {
            return true;
        } else {
            Toast.makeText(getActivity(), "Maturity age range for the product is " + MIN_MATURITY_AGE + " to " + MAX_MATURITY_AGE
                    + " yrs.", Toast.LENGTH_LONG).show();
            return false;
        }
    }

    /**
     * With no changes it only shows a toast and notifies the listener. With changes it saves only
     * if validate passes, and otherwise stays on the screen showing the field errors.
     */
    @OnClick(R.id.plan_update_button)
    public void updatePolicyInfo() {
        if (isInfoUpdated()) {
            if(validate()) {
                String userCorpAmount = corpAmountEditText.getText().toString().trim();
                if (!policyPersonalDetail.getIsInvest()) {
                    policyPersonalDetail
                            .setRetirementCorpusAmount(userCorpAmount);
                } else {
                    policyPersonalDetail
                            .setInvestAmount(userCorpAmount);
                }
                policyPersonalDetail.setDob(dobEditText
                        .getText().toString());
                policyPersonalDetail.setGender(genderSelected);
                // A single premium is stored as payment term "1" rather than the text shown in the
                // field.
                if (premiumFrequencyEditText.getText().toString()
                        .equalsIgnoreCase("Single")) {
                    policyPersonalDetail
                            .setPremiumPayingTerm("1");
                } else {
                    policyPersonalDetail
                            .setPremiumPayingTerm(premiumPaymentEditText
                                    .getText().toString());
                }

                policyPersonalDetail
                        .setRetirementAge(ageOfRetirementEditText
                                .getText().toString());
                policyPersonalDetail
                        .setPolicyTermYear(policyTermEditText.getText()
                                .toString());

                policyPersonalDetail.setInvestFrequency(premiumFrequencyEditText.getText().toString());
                // The record is written back under its existing id, and the static flag tells the
                // benefits screen that its data changed; onCreateView resets that flag.
                C2R_PolicyPersonalDetailsManager
                        .insertOrReplace(getActivity(),
                                policyPersonalDetail);
                C2R_RetirementBenefitsFragment.isUpdated = true;
                Toast.makeText(getActivity(), "Info Updated",
                        Toast.LENGTH_LONG).show();
                mListener.onUpdateClickInfoNotChanged(mApplicationId);
            }
        } else {
            Toast.makeText(getActivity(), "No changes Made",
                    Toast.LENGTH_LONG).show();
            mListener.onUpdateClickInfoNotChanged(mApplicationId);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The record is loaded only when the argument is present; every later use of
        // policyPersonalDetail depends on it.
        if (getArguments() != null && getArguments().containsKey("ApplicationId")) {
            mApplicationId = getArguments().getLong("ApplicationId");
            policyPersonalDetail = C2R_PolicyPersonalDetailsManager.load(getActivity(), mApplicationId);
        }

        // Limits are stored as strings in the product row and parsed here; initPolicyTermList and
        // the range label in onCreateView depend on them being set first.
        productDetails = ProductDetailsDBManager.getProductDetailsFromProductCode(getActivity(), "C2R");
        if (productDetails != null) {
            MIN_POLICY_TERM = Integer.parseInt(productDetails.getPolicyTermMinAge());
            MAX_POLICY_TERM = Integer.parseInt(productDetails.getPolicyTermMaxAge());
            MIN_AGE_OF_ENTRY = Integer.parseInt(productDetails.getMin_entry_age());
            MAX_AGE_OF_ENTRY = Integer.parseInt(productDetails.getMax_entry_age());
            MIN_MATURITY_AGE = Integer.parseInt(productDetails.getMin_maturity_age());
            MAX_MATURITY_AGE = Integer.parseInt(productDetails.getMax_maturity_age());
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_c2r_modify_plan,
                container, false);
        // Binding must come first, since every following line uses the bound views.
        ButterKnife.bind(this, view);
        // Reset on each view creation so the benefits screen sees true only after a save made
        // through this screen.
        C2R_RetirementBenefitsFragment.isUpdated = false;
        if (mListener != null)
            mListener.setToolbarText(getString(R.string.modify_plan));
        premiumFrequencyList = C2RConstants.C2R_PREMIUM_FREQUENCY_MAP.keySet().toArray(new String[C2RConstants.C2R_PREMIUM_FREQUENCY_MAP.keySet().size()]);
        policyTermRangeTextView.setText("Minimum term : " + MIN_POLICY_TERM
                + " yrs| Maximum Term : " + MAX_POLICY_TERM
                + " yrs");

        initPolicyTermList();
        corpusAmountTextWatcher = new CorpusAmountTextWatcher(
                retirementCorpContainer);
        ageOfRetirementEditText.setOnKeyListener(null);
        ageOfRetirementEditText.addTextChangedListener(new MyTextWatcher(
                retirementContainer));
        // The amount watcher is registered before prefilledDataFromDB so the stored amount is
        // validated and retirementAmountFlag reflects it.
        corpAmountEditText.addTextChangedListener(corpusAmountTextWatcher);
        dobEditText.addTextChangedListener(new MyTextWatcher(dobContainer));
        prefilledDataFromDB();
        return view;
    }

    /**
     * Lists every term from the minimum to the maximum inclusive except 11 to 14; for example,
     * limits 10 and 20 give 10, 15, 16, 17, 18, 19, 20.
     */
    private void initPolicyTermList() {
        policyTermList = new ArrayList<String>();
        for (int i = MIN_POLICY_TERM; i <= MAX_POLICY_TERM; i++) {
            // Terms 11 to 14 are not offered
            if(i!=11 && i!=12 && i!=13 && i!=14) {
                policyTermList.add(String.valueOf(i));
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @OnClick(R.id.gender_female_view)
    void femaleViewClicked(View view) {
        genderSelected = "Female";
        changeView(genderSelected);
    }

    /**
     * The frequency and payment-term icons show a title with empty content; an unmatched id
     * returns without showing a dialog.
     */
    @OnClick({R.id.premium_frequency_icon, R.id.premium_payment_term_icon, R.id.policy_term_icon, R.id.age_of_retirement_image_view})
    void infoButtonClicked(View view) {
        String title, content = "";
        switch (view.getId()) {
            case R.id.premium_frequency_icon:
                title = getString(R.string.premium_frequency);
                break;
            case R.id.premium_payment_term_icon:
                title = getString(R.string.premium_payment_term);
                break;
            case R.id.policy_term_icon:
                title = getString(R.string.policy_term);
                content = getString(R.string.c2r_policy_term_text);
                break;
            case R.id.age_of_retirement_image_view:
                title = getString(R.string.age_of_retirement);
                content = getString(R.string.ageatyouwillretireinfo);
                break;
            default:
                return;
        }
        Utilities.displayInfoDialogBox(getActivity(), title, content, Utilities.getString(getActivity(), R.string.info_icon), R.color.blue_icon_color);
    }
    /**
     * Opens the picker only on ACTION_UP, so one tap opens one dialog. It returns false so the
     * field still handles the touch. The picker always starts at 1 January 1980 rather than the
     * current value.
     */
    @OnTouch(R.id.dob_edit_text)
    boolean onDateSelectionClicked(MotionEvent event){
        if (event != null && event.getAction() == MotionEvent.ACTION_UP) {
            yesterdayCalendar = new GregorianCalendar();
            yesterdayCalendar.add(Calendar.DATE, -1);
            openDatePickerDialog(1980, 0, 1);

        }
        return false;
    }

    @OnClick(R.id.gender_male_view)
    void maleViewClicked(View view) {
        genderSelected = "Male";
        changeView(genderSelected);
    }

    @OnClick(R.id.select_policy_term_edit_text)
    void policyTermClicked() {
        // The cast holds because initPolicyTermList always creates an ArrayList.
        DialogUtils.listPopUp(getActivity(), Utilities.listToArray((ArrayList<String>) policyTermList), true, callbackPolicyTerm);
    }
    @OnClick(R.id.select_premium_frequency_edit_text)
    void selectFrequency() {
        DialogUtils.listPopUp(getActivity(), premiumFrequencyList, true, callbackFrequency);
    }
    @OnClick(R.id.select_premium_payment_term_edit_text)
    void premiumPaymentClicked() {
        DialogUtils.listPopUp(getActivity(), setPremiumPayingTermList(), true, callbackPremiumPaymentTerm);

    }

    /**
     * Returns the options for the payment-term popup and stores them for its callback: only
     * "Single" for a single premium, the ten-year list for a term of 10, and the general list for
     * any other term; the term is the first space-separated token of the field.
     */
    public String[] setPremiumPayingTermList() {
        if (premiumFrequencyEditText.getText().toString().equalsIgnoreCase("Single")) {
            premiumPayTermList = new String[1];
            premiumPayTermList[0] = "Single";
        } else {
            if (Integer.valueOf(policyTermEditText.getText().toString().split(" ")[0]) == 10) {
                premiumPayTermList = new String[2];
                premiumPayTermList = C2RConstants.C2R_PREMIUM_PAYING_TERM_LIST_FOR_TEN_YEAR_POLICY_TERM;
            } else if (Integer.valueOf(policyTermEditText.getText().toString().split(" ")[0]) >= 15
                    || Integer.valueOf(policyTermEditText.getText().toString().split(" ")[0]) <= 35) {
                premiumPayTermList = new String[3];
                premiumPayTermList = C2RConstants.C2R_PREMIUM_PAYING_TERM_LIST;
            }
        }
        return premiumPayTermList;
    }

    /**
     * Recomputes the age and the retirement-age options from the current date of birth on each tap
     * before opening the popup, so a changed date is reflected in the list.
     */
    @OnTouch(R.id.age_of_retirement_popup)
    boolean planTypeClick(MotionEvent event) {
        if (event != null && event.getAction() == MotionEvent.ACTION_UP) {
            Logger.d(TAG, "age of retirement clicked");
            userAge = calculateUserAge();
            mRetirementAge = Utilities.retirementAgeList(userAge);
            DialogUtils.listPopUp(getActivity(), Utilities.listToArray((ArrayList<String>) mRetirementAge), true, listCallback);
        }
        return false;
    }

    /**
     * Sets the retirement age to the picked text and re-derives the term, e.g. picking 60 at age
     * 35 gives a term of 25.
     */
    MaterialDialog.ListCallback listCallback = (dialog, itemView, which, text) -> {

        ageOfRetirementEditText.setText(text);
        int policy_term = Integer.parseInt(ageOfRetirementEditText.getText()
                .toString()) - userAge;
        policyTermEditText.setText(String.valueOf(policy_term));

        dialog.dismiss();
    };

    /**
     * An inner class so it can read the fragment's record and fields and set retirementAmountFlag;
     * only afterTextChanged does any work.
     */
    class CorpusAmountTextWatcher implements TextWatcher {

        private TextInputLayout view;

        private CorpusAmountTextWatcher(TextInputLayout view) {
            this.view = view;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before,
                                  int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // The flag is cleared first, so every path that does not explicitly set it back to
            // true leaves the amount marked invalid.
            retirementAmountFlag = false;
            String fieldName = policyPersonalDetail.getIsInvest() ? "Investment Amount"
                    : "Retirement Corpus";
            String premiumAmount = corpAmountEditText.getText().toString().trim();
            if (premiumAmount.isEmpty()) {
                Utilities.showErrorMsg(view);
                view.setError(fieldName + " should not be empty.");
                view.getChildAt(0).requestFocus();
            } else {
                // A lone "." or a value of zero or less is rejected before any minimum or maximum
                // check.
                if (premiumAmount.equalsIgnoreCase(".")
                        || Integer.parseInt(premiumAmount) <= 0) {
                    Utilities.showErrorMsg(view);
                    view.setError(fieldName + " is invalid.");
                    view.requestFocus();
                } else {
                    // In invest mode the minimum depends on the frequency text; if the frequency
                    // matches none of the five, no minimum is checked and the flag stays false.
                    // The amount in words is shown even when the amount is below the minimum.
                    if (policyPersonalDetail.getIsInvest()) {
                        Long minimum;
                        if (premiumFrequencyEditText.getText().toString().equalsIgnoreCase("Annual")) {

                            minimum = C2RConstants.C2R_ANNUAL_MIN_INVESTMENT_AMOUNT.longValue();
                            showInvestmentAmountErrorMsg(view, minimum, "Annual");

                        } else if (premiumFrequencyEditText.getText().toString().equalsIgnoreCase("Half Yearly")) {

                            minimum = C2RConstants.C2R_HALF_YEARLY_MIN_INVESTMENT_AMOUNT.longValue();
                            showInvestmentAmountErrorMsg(view, minimum, "Half Yearly");

                        } else if (premiumFrequencyEditText.getText().toString().equalsIgnoreCase("Quarterly")) {

                            minimum = C2RConstants.C2R_QUARTERLY_MIN_INVESTMENT_AMOUNT.longValue();
                            showInvestmentAmountErrorMsg(view, minimum, "Quarterly");

                        } else if (premiumFrequencyEditText.getText().toString().equalsIgnoreCase("Monthly")) {

                            minimum = C2RConstants.C2R_MONTHLY_MIN_INVESTMENT_AMOUNT.longValue();
                            showInvestmentAmountErrorMsg(view, minimum, "Monthly");

                        } else if (premiumFrequencyEditText.getText().toString().equalsIgnoreCase("Single")) {

                            minimum = C2RConstants.C2R_SINGLE_MIN_INVESTMENT_AMOUNT.longValue();
                            showInvestmentAmountErrorMsg(view, minimum, "Single");

                        }
                        amountInWords.setVisibility(View.VISIBLE);
                        amountInWords
                                .setText(Utilities.capitalizeFirstLetter(Utilities
                                        .convertNumberToWords(premiumAmount)));
                        return;
                    } else {
                        // In corpus mode, any positive amount below 1,000,000,000 is accepted;
                        // larger ones get the corpus error.
                        if (Integer.parseInt(premiumAmount) < 1000000000) {
                            Utilities.removeErrorMsg(view);
                            retirementAmountFlag = true;
                            amountInWords.setVisibility(View.VISIBLE);
                            amountInWords
                                    .setText(Utilities.capitalizeFirstLetter(Utilities
                                            .convertNumberToWords(premiumAmount)));
                            return;
                        } else {
                            Utilities.showErrorMsg(view);
                            view.setError(getString(R.string.corpus_validation));
                            view.getChildAt(0).requestFocus();
                        }
                    }
                }
            }

            // Reached only on the error paths, so the amount in words is hidden whenever the
            // amount is rejected.
            amountInWords.setVisibility(View.GONE);
        }
    }

    /**
     * Parses the date-of-birth text with the shared format; text that does not parse falls back to
     * the current date. The local shadows the field, so callers must assign the result to userAge
     * themselves.
     */
    private int calculateUserAge() {
        Date dob;
        try {
            dob = sdf.parse(String.valueOf(dobEditText.getText()));
        } catch (ParseException e) {
            dob = Calendar.getInstance().getTime();
        }
        int userAge = Utilities.calculateAge(Calendar.getInstance().getTime(), dob);
        Logger.i("Date", "userDob is " + dob + " Age calculated is :" + userAge);
        return userAge;
    }

    /**
     * Reads the amount from the layout's own EditText and compares it with the minimum. Below the
     * minimum it shows the error and focuses the field; otherwise it clears the error and sets
     * retirementAmountFlag to true.
     */
    public void showInvestmentAmountErrorMsg(TextInputLayout view, Long minimum, String frequency) {
        long investAmount = Long.parseLong(view.getEditText().getText().toString().trim());
        if (investAmount < minimum) {
            Utilities.showErrorMsg(view);
            view.setError("Please enter a minimum amount of Rs." + minimum);
            view.getEditText().requestFocus();
        } else {
            Utilities.removeErrorMsg(view);
            retirementAmountFlag = true;
        }
    }
}
