/*
 * Collects the investor or life-assured details for one C2I application: date of birth, gender,
 * investment term, premium-paying option and term, payment frequency and amount. onCreate loads
 * the stored C2I_PolicyPersonalDetails record and the product's term and maturity-age limits.
 * onCreateView binds views, labels the term options, applies defaults and the gender lock implied
 * by planFor. The first onResume after each view creation then overlays the stored values. User
 * taps update the selected term, premium option, premium term and gender. onProceedClick validates
 * these values, checks the maturity age, logs analytics, saves the record and asks the host
 * activity, which must implement OnFragmentInteractionListener, to open the risk-tolerance step.
 */
package com.ralnovel.activities.fragments.c2IFragments;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TextInputLayout;
import android.support.percent.PercentRelativeLayout;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;
import butterknife.OnTouch;

import com.afollestad.materialdialogs.MaterialDialog;
import com.ralnovel.activities.R;
import com.ralnovel.activities.analytics.AnalyticManager;
import com.ralnovel.activities.daogen.C2I_PolicyPersonalDetails;
import com.ralnovel.activities.daogen.ProductDetailsDB;
import com.ralnovel.activities.managers.ProductDetailsDBManager;
import com.ralnovel.activities.managers.productManager.C2I_PolicyPersonalDetailsManager;
import com.ralnovel.activities.productUtils.productConstants.C2IConstants;
import com.ralnovel.activities.utils.DialogUtils;
import com.ralnovel.activities.utils.FontIconView;
import com.ralnovel.activities.utils.Logger;
import com.ralnovel.activities.utils.SharedPreferenceUtils;
import com.ralnovel.activities.utils.Utilities;
import com.ralnovel.activities.utils.views.MyTextWatcher;
import com.ralnovel.activities.utils.views.SohoGothicEditText;
import com.ralnovel.activities.utils.views.SohoGothicTextView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;

public class C2IQuestion2Fragment extends Fragment {

    public static final String TAG = C2IQuestion2Fragment.class.getName();

    /**
     * Gender codes kept in mGender and in the saved record. changeView compares them
     * case-insensitively, but the gender click handlers compare with equals.
     */
    public static final String Male = "M";
    public static final String Female = "F";

    @Bind(R.id.disclaimer_monthly)
    TextView monthlyDisclaimer;

    @Bind(R.id.gender_view_relative)
    RelativeLayout genderViewRelative;

    @Bind(R.id.gender_male_text_view)
    TextView maleTextView;

    @Bind(R.id.dob_container)
    TextInputLayout mDobContainer;

    /**
     * Optional views: the layout may omit these containers, and the binder then leaves the fields
     * empty.
     */
    @Nullable
    @Bind(R.id.investment_frequency_container)
    TextInputLayout investFreqContainer;

    @Nullable
    @Bind(R.id.investment_amount_container)
    TextInputLayout investAmountContainer;

    @Nullable
    @Bind(R.id.investment_term_edit_text_container)
    TextInputLayout mInvestTermEditTextConatiner;

    @Bind(R.id.investment_frequency_editText)
    SohoGothicEditText mInvestmentFrequency;

    @Bind(R.id.female_textview)
    TextView femaleTextView;

    @Bind(R.id.investment_amount_editText)
    SohoGothicEditText mInvestmentAmount;

    @Bind(R.id.policy_term_item_percent_relative)
    PercentRelativeLayout mInvestmentTermLayout;

    @Bind(R.id.investment_term_edit_text)
    EditText mInvestmentTermEditText;

    @Bind(R.id.gender_male_view)
    RelativeLayout genderMaleView;

    @Bind(R.id.gender_female_view)
    RelativeLayout genderFemaleView;

    @Bind(R.id.gender_male_icon)
    ImageView genderMaleIcon;

    @Bind(R.id.gender_female_icon)
    ImageView genderFemaleIcon;

    @Bind(R.id.investment_details_heading)
    SohoGothicTextView investmentDetailsHeading;

    @Bind(R.id.gender_error_text_view)
    SohoGothicTextView genderErrorTv;

    @Bind(R.id.payment_freq_error_text_view)
    SohoGothicTextView paymentFreqErrorTv;

    @Bind(R.id.investment_amount_error_text_view)
    SohoGothicTextView investmentAmountErrorTv;

    @Bind(R.id.regular_ppt_option)
    RelativeLayout regularPptOptionLayout;

    @Bind(R.id.regular_ppt_term)
    SohoGothicTextView regularPremiumPayingTerm;

    @Bind(R.id.limited_ppt_option)
    RelativeLayout limitedPptOptionLayout;

    @Bind(R.id.single_ppt_option)
    RelativeLayout singlePptOptionLayout;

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

    @Bind(R.id.image_invetment_term_icon)
    FontIconView investTermIcon;

    @Bind(R.id.root_scroll)
    ScrollView rootScroll;

    /**
     * Term values indexed like the children of mInvestmentTermLayout, so the option shown by child
     * i is mInvestmentTermOptions[i]. initInvestmentTermOptions fills the array.
     */
    private int[] mInvestmentTermOptions = new int[5];


    /**
     * Holds -1 while no valid term is chosen, for example after invalid free-entry input. validate
     * rejects -1.
     */
    private int mSelectedInvestmentTerm = -1;
    private Date userDOB;
    /**
     * Set by calculateUserAge and by the date picker. onProceedClick recomputes it from the DOB
     * text before it checks the maturity age.
     */
    private int age = -1;
    private Long mApplicationId;
    private OnFragmentInteractionListener mListener;
    /**
     * Holds -1 when LIMITED is chosen without a year, 1 for SINGLE, and a copy of the investment
     * term for REGULAR.
     */
    private int mSelectedPremiumPayingTerm = -1;
    /**
     * Holds "REGULAR", "LIMITED", "SINGLE", or null before any option has been selected.
     */
    private String mSelectedPremiumPayingOption;
    private ProductDetailsDB mProductDetails;
    private String mGender;
    /**
     * Set together with mGender whenever planFor fixes the gender, so the click handlers can
     * compare against mGender without a null check.
     */
    private boolean genderChangeDisabled = false;
    /**
     * Reset in onCreateView and set in onResume, so stored values are applied once per created
     * view and later resumes keep the user's edits.
     */
    private boolean prefilledDataApplied = false;

    /**
     * Reused across proceed clicks; each key is overwritten on every successful submission.
     */
    private HashMap<String, Object> map = new HashMap<>();

    /**
     * Parsed from product details in onCreate. The term limits bound free-entry terms, and the age
     * limits bound age plus term.
     */
    private int MIN_POLICY_TERM, MAX_POLICY_TERM, MIN_MATURITY_AGE, MAX_MATURITY_AGE;

    /**
     * Both parses and formats the DOB text, for example "05-Jan-1990". The month abbreviation
     * comes from the default locale.
     */
    private final SimpleDateFormat sdf = new SimpleDateFormat("dd-MMM-yyyy");

    /**
     * Loaded only when arguments are present, yet onCreateView, validate and the gender handlers
     * read its planFor. A record must therefore exist for the application id.
     */
    private C2I_PolicyPersonalDetails personalDetails;
    /**
     * Backs the frequency dialog. The position returned by the dialog indexes into this array, so
     * it must still be the array that was shown.
     */
    private String[] investmentFrequencyList;

    public C2IQuestion2Fragment() {

    }

    /**
     * Calculates the age
     *
     * @return int age
     */
    private int calculateUserAge() {
        // A DOB that does not match dd-MMM-yyyy, including an empty field, falls back to the
        // current time instead of throwing, so the age is computed as of today.
        try {
            userDOB = sdf.parse(String.valueOf(mDobContainer.getEditText().getText()));

        } catch (ParseException e) {
            userDOB = Calendar.getInstance().getTime();
        }
        age = Utilities.calculateAge(Calendar.getInstance().getTime(), userDOB);
        Logger.i("Date", "userDob is " + userDOB + " Age calculated is :" + age);

        return age;
    }

    /**
     * Restyles every child box of relativeLayout. The box whose id equals selectedViewId gets the
     * selected background and white text, and every other box gets the unselected background and
     * light grey text. isBoxColorFilled chooses the filled drawables, where child index 1 uses the
     * pointed shape, over the blue and grey borders. Each child must be a RelativeLayout whose
     * children are all TextViews.
     */
    private void changeBoxLayoutBackground(int selectedViewId, RelativeLayout relativeLayout, boolean isBoxColorFilled) {
        for (int i = 0; i < relativeLayout.getChildCount(); i++) {

            if (relativeLayout.getChildAt(i).getId() == selectedViewId) {
                if (isBoxColorFilled) {
                    if (i == 1) {
                        relativeLayout.getChildAt(i).setBackgroundResource(R.drawable.pointed_selectable_rectangle);
                    } else {
                        relativeLayout.getChildAt(i).setBackgroundResource(R.drawable.non_pointed_selectable_rectable);
                    }
                } else {
                    relativeLayout.getChildAt(i).setBackgroundResource(R.drawable.border_blue);
                }
                for (int j = 0; j < ((RelativeLayout) (relativeLayout.getChildAt(i))).getChildCount(); j++) {
                    ((TextView) (((RelativeLayout) (relativeLayout.getChildAt(i))).getChildAt(j))).setTextColor(getResources().getColor(R.color.white));
                }
            } else {
                if (isBoxColorFilled) {
                    if (i == 1) {
                        relativeLayout.getChildAt(i).setBackgroundResource(R.drawable.pointed_rectangle);
                    } else {
                        relativeLayout.getChildAt(i).setBackgroundResource(R.drawable.non_pointed_rectangle);
                    }
                } else {
                    relativeLayout.getChildAt(i).setBackgroundResource(R.drawable.border_grey);
                }
                for (int j = 0; j < ((RelativeLayout) (relativeLayout.getChildAt(i))).getChildCount(); j++) {
                    ((TextView) (((RelativeLayout) (relativeLayout.getChildAt(i))).getChildAt(j))).setTextColor(getResources().getColor(R.color.hdfc_light_grey));
                }
            }
        }
    }

    /**
     * changes the selection icon of male and female i.e blue tick view
     *
     * @param male gender code, "M" or "F"
     */
    private void changeView(String male) {
        // Any value other than "M" or "F", compared without regard to case, leaves both gender
        // boxes unchanged.
        if (male.equalsIgnoreCase(Male)) {
            genderMaleIcon.setImageResource(R.drawable.man_a);
            genderFemaleIcon.setImageResource(R.drawable.wow_ua);
            // View.setBackground exists only from API 16, so older devices use the deprecated
            // setBackgroundDrawable.
            if (Build.VERSION.SDK_INT >= 16) {
                genderMaleView.setBackground(Utilities.getDrawable(getActivity(), R.drawable.border_blue));
                genderFemaleView.setBackground(Utilities.getDrawable(getActivity(), R.drawable.border_grey));
            } else {
                genderMaleView.setBackgroundDrawable(Utilities.getDrawable(getActivity(), R.drawable.border_blue));
                genderFemaleView.setBackgroundDrawable(Utilities.getDrawable(getActivity(), R.drawable.border_grey));
            }
            maleTextView.setTextColor(Utilities.getColor(getActivity(), R.color.primary_blue));
            femaleTextView.setTextColor(Utilities.getColor(getActivity(), R.color.hdfc_light_grey));
        } else if (male.equalsIgnoreCase(Female)) {
            genderMaleIcon.setImageResource(R.drawable.man_ua);
            genderFemaleIcon.setImageResource(R.drawable.wow_a);
            if (Build.VERSION.SDK_INT >= 16) {
                genderMaleView.setBackground(Utilities.getDrawable(getActivity(), R.drawable.border_grey));
                genderFemaleView.setBackground(Utilities.getDrawable(getActivity(), R.drawable.border_blue));
            } else {
                genderMaleView.setBackgroundDrawable(Utilities.getDrawable(getActivity(), R.drawable.border_grey));
                genderFemaleView.setBackgroundDrawable(Utilities.getDrawable(getActivity(), R.drawable.border_blue));
            }
            femaleTextView.setTextColor(Utilities.getColor(getActivity(), R.color.primary_blue));
            maleTextView.setTextColor(Utilities.getColor(getActivity(), R.color.hdfc_light_grey));
        }
    }

    /**
     * initialising the min and max policy term and maturity age
     */
    private void initInvestmentTermOptions() {
        // The product values are numeric strings. parseInt throws if one is not numeric, so
        // mProductDetails must be loaded before this runs.
        MIN_POLICY_TERM = Integer.parseInt(mProductDetails.getPolicyTermMinAge());
        MAX_POLICY_TERM = Integer.parseInt(mProductDetails.getPolicyTermMaxAge());
        MIN_MATURITY_AGE = Integer.parseInt(mProductDetails.getMin_maturity_age());
        MAX_MATURITY_AGE = Integer.parseInt(mProductDetails.getMax_maturity_age());

        /*** setting investment term options from min and max policy term obtained from DB services**/

        mInvestmentTermOptions[0] = MAX_POLICY_TERM;
        // Index 0 holds the maximum term, indexes 1 to 3 hold fixed terms and index 4 holds the
        // minimum. With limits 10 and 20 the options read 20, 17, 14, 12, 10.
        mInvestmentTermOptions[1] = 17;
        mInvestmentTermOptions[2] = 14;
        mInvestmentTermOptions[3] = 12;
        mInvestmentTermOptions[4] = MIN_POLICY_TERM;
    }

    /**
     * changes the investment term options layout
     * highlights the view with the given id and greys out the others
     *
     * @param selectedViewId id of investment term layout
     */
    private void investmentTermSelection(int selectedViewId) {
        // Highlights the child with the given id and copies that child's option value into
        // mSelectedInvestmentTerm. Every other child is greyed out.
        for (int i = 0; i < mInvestmentTermLayout.getChildCount(); i++) {
            if (mInvestmentTermLayout.getChildAt(i).getId() == selectedViewId) {
                ((SohoGothicTextView) (mInvestmentTermLayout.getChildAt(i))).setTextColor(Utilities.getColor(getActivity(), R.color.white));
                if (Build.VERSION.SDK_INT >= 16) {
                    mInvestmentTermLayout.getChildAt(i).setBackground(Utilities.getDrawable(getActivity(), R.drawable.border_blue));
                } else {
                    mInvestmentTermLayout.getChildAt(i).setBackgroundDrawable(Utilities.getDrawable(getActivity(), R.drawable.border_blue));
                }
                mSelectedInvestmentTerm = mInvestmentTermOptions[i];

                /*** update the limited policy term textview */
                regularPremiumPayingTerm.setText(mSelectedInvestmentTerm + " Years");
            } else {
                mInvestmentTermLayout.getChildAt(i).setBackgroundResource(R.drawable.border_grey);
                ((SohoGothicTextView) (mInvestmentTermLayout.getChildAt(i))).setTextColor(Utilities.getColor(getActivity(), R.color.hdfc_light_grey));
            }

        }
        /** select regular premium option initially **/
        if ((mSelectedPremiumPayingOption != null) && (mSelectedPremiumPayingOption.equalsIgnoreCase("REGULAR"))) {
            // Re-selecting REGULAR copies the new term into mSelectedPremiumPayingTerm. The same
            // call also resets the payment frequency to the first entry in the list.
            selectPremiumPayingOption(regularPptOptionLayout);
        }

        if ((mSelectedPremiumPayingTerm != -1) && (mSelectedPremiumPayingOption != null)) {
            // && binds tighter than ||, so this reads as (LIMITED and premium term equals
            // investment term) or REGULAR. For example, LIMITED with 10 years followed by a
            // 10-year investment term falls back to REGULAR.
            if ((mSelectedPremiumPayingOption.equalsIgnoreCase("LIMITED"))
                    && (mSelectedPremiumPayingTerm == mSelectedInvestmentTerm)
                    || (mSelectedPremiumPayingOption.equalsIgnoreCase("REGULAR"))) {
                selectPremiumPayingOption(regularPptOptionLayout);
            }

        }
    }

    /**
     * putLong takes a primitive, so applicationId must not be null. onCreate reads the value back
     * under the same "ApplicationId" key.
     */
    public static C2IQuestion2Fragment newInstance(Long applicationId) {
        C2IQuestion2Fragment fragment = new C2IQuestion2Fragment();
        Bundle args = new Bundle();
        args.putLong("ApplicationId", applicationId);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The term is selected first so that REGULAR then copies the maximum term into the
     * premium-paying term.
     */
    private void setDefaultInfo() {
        investmentTermSelection(mInvestmentTermLayout.getChildAt(0).getId());
        selectPremiumPayingOption(regularPptOptionLayout);
    }

    /**
     * intialise the investment term options from the dbManager
     */
    private void setInvestmentTerm() {
        // The last child is skipped here, so it gets no term label and no term click listener from
        // this loop.
        for (int i = 0; i < mInvestmentTermLayout.getChildCount() - 1
                ; i++) {
            String investmentTerm = mInvestmentTermOptions[i] + " Years";
            ((TextView) mInvestmentTermLayout.getChildAt(i)).setText(investmentTerm);
            mInvestmentTermLayout.getChildAt(i).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    investmentTermSelection(v.getId());
                }
            });
        }

        // Runs before onCreateView adds InvestmentTermClickListener, so this default value does
        // not trigger term validation.
        mInvestmentTermEditText.setText(String.valueOf(mInvestmentTermOptions[0]));

    }

    /**
     * get the stored DOB and Gender if any
     *
     * @param userDetails params of investor or LA
     */
    private void setLoggedUserDetail(C2I_PolicyPersonalDetails userDetails) {
        // Fills DOB and gender from shared preferences only when the stored record lacks them. A
        // stored "-" counts as absent.
        if (userDetails.getDob() == null || userDetails.getDob().isEmpty()) {
            String userDob = SharedPreferenceUtils.getInstance(getActivity()).getUserDob();
            if (userDob != null && !userDob.isEmpty() && !userDob.equalsIgnoreCase("-")) {
                mDobContainer.getEditText().setText(userDob);
                calculateUserAge();
            }
        }
        if (userDetails.getGender() == null || userDetails.getGender().isEmpty()) {
            String userGender = SharedPreferenceUtils.getInstance(getActivity()).getUserGender();
            if (userGender != null && !userGender.isEmpty()
                    && !userGender.equalsIgnoreCase("-")) {

                if (userGender.equalsIgnoreCase("Male")) {
                    mGender = C2IQuestion2Fragment.Male;
                } else if (userGender.equalsIgnoreCase("Female")) {
                    mGender = C2IQuestion2Fragment.Female;
                } else {
                    // A stored gender other than "Male" or "Female" leaves mGender and the gender
                    // views unchanged.
                    return;
                }
                changeView(mGender);
            }
        }
    }

    /**** Show disclaimer if monthly payment frequency multiplier is true ****/
    private void setMonthlyDisclaimer(String investmentFrequency) {
        // The multiplier flag is a Boolean, so it is checked for null before it is unboxed. The
        // disclaimer shows only for "Monthly" with the flag set to true.
        if (investmentFrequency.equalsIgnoreCase("Monthly")
                && ProductDetailsDBManager.getProductDetailsFromProductCode(getActivity(), "C2I").getMonthly_frequency_three_times_payment_multiplier() != null
                && ProductDetailsDBManager.getProductDetailsFromProductCode(getActivity(), "C2I").getMonthly_frequency_three_times_payment_multiplier()) {
            monthlyDisclaimer.setVisibility(View.VISIBLE);
        } else {
            monthlyDisclaimer.setVisibility(View.GONE);
        }
    }

    /**
     * Called from onResume, so stored values are applied once after each onCreateView has set the
     * defaults.
     */
    private void setPrefilledData() {
        // The order matters. The term is applied before the premium option because REGULAR copies
        // the term, and the frequency is applied after the premium option because selecting an
        // option resets the frequency text. Gender from planFor overrides any stored gender.
        if (personalDetails != null) {

            if (personalDetails.getInvestmentTerm() != null) {
                boolean isTermOption = false;
                for (int i = 0; i < mInvestmentTermLayout.getChildCount() - 1; i++) {
                    if (personalDetails.getInvestmentTerm().intValue() == mInvestmentTermOptions[i]) {
                        mSelectedInvestmentTerm = personalDetails.getInvestmentTerm();
                        regularPremiumPayingTerm.setText(mSelectedInvestmentTerm + " Years");
                        investmentTermSelection(mInvestmentTermLayout.getChildAt(i).getId());
                        isTermOption = true;
                        break;
                    }
                }
                // The stored term matches no labelled option, so the free-entry field is shown.
                // Its setText reruns InvestmentTermClickListener, which resets the term to -1 and
                // keeps the stored value only if it lies within the policy-term limits. For
                // example, 25 with limits 10 to 20 ends with no term selected.
                if (!isTermOption) {
                    onClickShowEditText();
                    mSelectedInvestmentTerm = personalDetails.getInvestmentTerm();
                    mInvestmentTermEditText.setText(String.valueOf(personalDetails.getInvestmentTerm()));
                    regularPremiumPayingTerm.setText(mSelectedInvestmentTerm + " Years");
                }
            }

            if (personalDetails.getPremiumPayingOption() != null) {

                if (personalDetails.getPremiumPayingOption().equalsIgnoreCase("REGULAR")) {
                    selectPremiumPayingOption(regularPptOptionLayout);
                } else if (personalDetails.getPremiumPayingOption().equalsIgnoreCase("LIMITED")) {
                    // LIMITED first clears the premium-paying term to -1. Only a stored 5, 7 or 10
                    // reselects a year box.
                    selectPremiumPayingOption(limitedPptOptionLayout);
                    if (personalDetails.getPremiumPayingTerm() != null) {
                        if (personalDetails.getPremiumPayingTerm() == 5) {
                            selectPremiumPayingTerm(limitedFiveYearPpt);
                        } else if (personalDetails.getPremiumPayingTerm() == 7) {
                            selectPremiumPayingTerm(limitedSevenYearPpt);
                        } else if (personalDetails.getPremiumPayingTerm() == 10) {
                            selectPremiumPayingTerm(limitedTenYearPpt);
                        }
                    }
                } else if (personalDetails.getPremiumPayingOption().equalsIgnoreCase("SINGLE")) {
                    selectPremiumPayingOption(singlePptOptionLayout);
                }
            }

            if (personalDetails.getInvestmentAmount() != null) {
                mInvestmentAmount.setText("" + personalDetails.getInvestmentAmount());
            }

            if (personalDetails.getGender() != null && !personalDetails.getGender().isEmpty()) {
                mGender = personalDetails.getGender();
                changeView(personalDetails.getGender());
                String PlanFor = personalDetails.getPlanFor();
                // These plan types fix the gender and lock it against the user's taps, overriding
                // the stored value.
                if (PlanFor.equals("HouseWife")
                        || PlanFor.equals("Daughter")
                        || PlanFor.equals("GrandDaughter")) {
                    mGender = Female;
                    changeView(Female);
                    genderChangeDisabled = true;
                }
                if (PlanFor.equals("Son")
                        || PlanFor.equals("GrandSon")) {
                    mGender = Male;
                    changeView(Male);
                    genderChangeDisabled = true;
                }
            }

            if (personalDetails.getDob() != null && !personalDetails.getDob().isEmpty()) {
                mDobContainer.getEditText().setText(personalDetails.getDob());
            }

            if (personalDetails.getInvestmentFreq() != null && !personalDetails.getInvestmentFreq().isEmpty()) {
                setMonthlyDisclaimer(personalDetails.getInvestmentFreq());
                mInvestmentFrequency.setText(personalDetails.getInvestmentFreq());
            }

            // For "myself", any DOB or gender still missing is taken from shared preferences.
            if (personalDetails.getPlanFor() != null && personalDetails.getPlanFor().equalsIgnoreCase("myself")) {
                setLoggedUserDetail(personalDetails);
            }
        }
    }

    @OnTouch(R.id.dob_edit)
    public boolean dobClicked(MotionEvent event) {
        if (event != null) {
            // The dialog opens only on ACTION_UP, so one tap opens one picker. It starts at 1980
            // with today's month and day, and no date after today can be picked.
            if (event.getAction() == MotionEvent.ACTION_UP) {
                GregorianCalendar calendar = new GregorianCalendar();
                DatePickerDialog dpd = new DatePickerDialog(getActivity(), dateSetListener, 1980, calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
                // latest selectable date is today
                calendar.set(GregorianCalendar.YEAR, calendar.get(Calendar.YEAR));
                dpd.getDatePicker().setMaxDate(calendar.getTimeInMillis());
                dpd.show();

            }
        }

        // Returning false leaves the touch unconsumed.
        return false;
    }

    @OnClick(R.id.gender_female_view)
    void femaleViewClicked() {
        // When the gender is locked, a tap on the other gender shows a message and changes
        // nothing. A tap on the gender already set does nothing.
        genderErrorTv.setVisibility(View.GONE);
        if (genderChangeDisabled) {
            if (!mGender.equals(Female)) {
                DialogUtils.displayMessage(getActivity(), "Can't set Female gender for " + personalDetails.getPlanFor());
            }
        } else {
            mGender = Female;
            changeView(mGender);
        }
    }

    @OnClick(R.id.gender_male_view)
    void maleViewClicked() {
        genderErrorTv.setVisibility(View.GONE);
        if (genderChangeDisabled) {
            if (!mGender.equals(Male)) {
                DialogUtils.displayMessage(getActivity(), "Can't set Male gender for " + personalDetails.getPlanFor());
            }
        } else {
            mGender = Male;
            changeView(mGender);
        }
    }

    //for api < 23
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (Build.VERSION.SDK_INT < 23) {
            onAttachToContext(activity);
        }
    }

    //overriden for api >= 23
    @TargetApi(23)
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        onAttachToContext(context);
    }

    /**
     * The host activity must implement OnFragmentInteractionListener. Otherwise attachment fails
     * with a ClassCastException that names the activity.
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

    @OnClick(R.id.investment_term_back_button)
    public void onBackClick() {
        // mListener is cleared in onDetach, so this callback relies on the fragment still being
        // attached.
        mListener.onBackPressed();
    }

    @OnClick(R.id.other_year_term_button)
    void onClickShowEditText() {
        // Setting the text fires InvestmentTermClickListener, which validates the maximum term.
        // The next line then sets the term to the maximum regardless of that result.
        mInvestmentTermEditText.setText(String.valueOf(MAX_POLICY_TERM));
        mSelectedInvestmentTerm = MAX_POLICY_TERM;
        mInvestmentTermLayout.setVisibility(View.GONE);
        mInvestTermEditTextConatiner.setVisibility(View.VISIBLE);
        regularPremiumPayingTerm.setText(mSelectedInvestmentTerm + " Years");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Without arguments neither mApplicationId nor personalDetails is set.
        if (getArguments() != null) {
            mApplicationId = getArguments().getLong("ApplicationId");
            personalDetails = C2I_PolicyPersonalDetailsManager.load(getActivity(), mApplicationId);
        }
        // Product limits must be read here because initInvestmentTermOptions parses them
        // immediately.
        mProductDetails = ProductDetailsDBManager.getProductDetailsFromProductCode(getActivity(), "C2I");
        initInvestmentTermOptions();

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_c2_iquestion2, container, false);
        ButterKnife.bind(this, rootView);
        // Cleared so that the next onResume overlays the stored values on this new view.
        prefilledDataApplied = false;

        if (personalDetails.getPlanFor().equalsIgnoreCase("myself")) {
            investmentDetailsHeading.setText("Investor Details");
            if (mListener != null) {
                mListener.onToolbar("Investor Details");
            }
        } else {
            investmentDetailsHeading.setText("Life Assured details");
            if (mListener != null) {
                mListener.onToolbar("Life Assured details");
            }
        }

        // The frequency options are the keys of the constants map, in that map's iteration order.
        // Position 0 becomes the default frequency.
        investmentFrequencyList = C2IConstants.C2I_PREMIUM_FREQUENCY_HASH_MAP.keySet().toArray(new String[C2IConstants.C2I_PREMIUM_FREQUENCY_HASH_MAP.size()]);

        // setInvestmentTerm must run before setDefaultInfo so that the term options are labelled
        // and clickable before the first one is selected.
        setInvestmentTerm();
        setDefaultInfo();

        // Added after the defaults so that setInvestmentTerm's setText does not run term
        // validation.
        mInvestmentTermEditText.addTextChangedListener(new InvestmentTermClickListener());

        // Removing the key listeners stops typing in these fields. They are filled only by the
        // date picker and the frequency dialog.
        mDobContainer.getEditText().setKeyListener(null);
        mInvestmentFrequency.setKeyListener(null);

        // Reselects the current term's box. If the term matches none of the five options, the
        // free-entry field is shown in place of the option row.
        if (mSelectedInvestmentTerm != -1) {
            int i;
            for (i = 0; i < mInvestmentTermOptions.length; i++) {
                if (mSelectedInvestmentTerm == mInvestmentTermOptions[i]) {
                    investmentTermSelection(mInvestmentTermLayout.getChildAt(i).getId());
                    break;
                }
            }
            if (i == mInvestmentTermOptions.length) {
                mInvestmentTermLayout.setVisibility(View.GONE);
                mInvestTermEditTextConatiner.setVisibility(View.VISIBLE);
            }
        }

        // Cleared before planFor is checked, so the lock reflects only the current record.
        genderChangeDisabled = false;
        String PlanFor = personalDetails.getPlanFor();
        if (PlanFor.equals("HouseWife")
                || PlanFor.equals("Daughter")
                || PlanFor.equals("GrandDaughter")) {
            mGender = Female;
            changeView(Female);
            genderChangeDisabled = true;
        }
        if (PlanFor.equals("Son")
                || PlanFor.equals("GrandSon")) {
            mGender = Male;
            changeView(Male);
            genderChangeDisabled = true;
        }

        // mGender outlives the view, so a gender chosen earlier is shown again when the view is
        // recreated.
        if (mGender != null) {
            changeView(mGender);
        }

        mDobContainer.getEditText().addTextChangedListener(new MyTextWatcher(mDobContainer));

        return rootView;
    }

    /**
     * date of birth picker listener
     * writes the picked date into the DOB field and updates the age
     */
    DatePickerDialog.OnDateSetListener dateSetListener = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
            // The deprecated Date constructor takes the year minus 1900 and the 0-based month that
            // DatePicker supplies. For example, 15 March 1990 arrives as (1990, 2, 15) and becomes
            // "15-Mar-1990".
            mDobContainer.getEditText().setText(sdf.format(new Date(year - 1900, monthOfYear, dayOfMonth)));
            age = Utilities.calculateAge(new Date(year - 1900, monthOfYear, dayOfMonth), new Date());
            Utilities.hideKeyboard(getActivity());
        }
    };

    /*** investment frequency options dialog **/
    private MaterialDialog.ListCallback callbackInvestmentFrequency = new MaterialDialog.ListCallback() {
        @Override
        public void onSelection(MaterialDialog materialDialog, View itemView, int position, CharSequence charSequence) {
            // position indexes investmentFrequencyList, which selecting SINGLE may already have
            // replaced with the single entry "Single".
            mInvestmentFrequency.setText(investmentFrequencyList[position]);
            /**** monthly payment frequency disclaimer ****/
            setMonthlyDisclaimer(investmentFrequencyList[position]);
            materialDialog.dismiss();
        }
    };

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    @OnClick(R.id.investment_term_proceed_button)
    public void onProceedClick() {

        Utilities.hideKeyboard(getActivity());

        if (validate()) {

            // The maturity age is age plus term and must lie inclusively within the product's
            // maturity range. For example, age 30 with a 20-year term gives 50.
            age = calculateUserAge();
            if (!((age + mSelectedInvestmentTerm < MIN_MATURITY_AGE) ||
                    (age + mSelectedInvestmentTerm > MAX_MATURITY_AGE))) {

                // Saving and navigation happen only when the term also lies within the policy-term
                // limits.
                if ((mSelectedInvestmentTerm >= MIN_POLICY_TERM) && (mSelectedInvestmentTerm <= MAX_POLICY_TERM)) {

                    map.put("DOB C2I", mDobContainer.getEditText().getText().toString());

                    map.put("Gender C2I", mGender.equalsIgnoreCase("M") ? "Male" : "Female");

                    map.put("Payment Frequency C2I", String.valueOf(mInvestmentFrequency.getText().toString()));

                    map.put("Investment Amount C2I", String.valueOf(mInvestmentAmount.getText().toString()));

                    map.put("Policy Term C2I", mSelectedInvestmentTerm);

                    AnalyticManager.trackEvent("C2I Investor Details", map);

                    AnalyticManager.trackEvent("C2I", "DOB", mDobContainer.getEditText().getText().toString());
                    AnalyticManager.trackEvent("C2I", "Gender", mGender.equals(Male) ? "Male" : "Female");
                    // The amount text is parsed as a Long here and as an Integer when saved below.
                    AnalyticManager.trackEvent("C2I", "Investment Amount", "Amount Entered", Long.valueOf(mInvestmentAmount.getText().toString()));
                    AnalyticManager.trackEvent("C2I", "Payment Frequency", String.valueOf(mInvestmentFrequency.getText()));
                    // The free-entry container being visible marks the term as an "Others" entry
                    // in the analytics event.
                    if (mInvestTermEditTextConatiner.getVisibility() == View.VISIBLE) {
                        AnalyticManager.trackEvent("C2I", "Policy Term", "Others", mSelectedInvestmentTerm);
                    } else {
                        AnalyticManager.trackEvent("C2I", "Policy Term", String.valueOf(mSelectedInvestmentTerm));
                    }

                   /******** Saving the entered details and moving on to the risk tolerance step *****/
                    personalDetails.setDob(String.valueOf(mDobContainer.getEditText().getText().toString()));
                    personalDetails.setGender(mGender);
                    personalDetails.setInvestmentFreq(String.valueOf(mInvestmentFrequency.getText().toString()));
                    personalDetails.setPremiumPayingTerm(mSelectedPremiumPayingTerm);
                    personalDetails.setPremiumPayingOption(mSelectedPremiumPayingOption);
                    personalDetails.setInvestmentAmount(Integer.valueOf(mInvestmentAmount.getText().toString()));
                    personalDetails.setInvestmentTerm(mSelectedInvestmentTerm);
                    // The record is written before the callback so the next step can load the
                    // saved values by mApplicationId.
                    C2I_PolicyPersonalDetailsManager.insertOrReplace(getActivity(), personalDetails);
                    mListener.onRiskToleranceFragmentCall(mApplicationId);
                }

            } else {
                DialogUtils.displayMessage(getActivity(), "Maturity age range for the product is " + MIN_MATURITY_AGE + " to " + MAX_MATURITY_AGE + " Years.");
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs only on the first resume after each onCreateView, so returning from another screen
        // does not overwrite the user's edits.
        if (!prefilledDataApplied) {
            prefilledDataApplied = true;
            setPrefilledData();
        }
    }

    @OnTextChanged(R.id.investment_amount_editText)
    void onTextChangeAmount() {
        // Also fires when prefilled data sets the amount, which clears any amount error.
        investmentAmountErrorTv.setVisibility(View.GONE);
    }

    @OnTextChanged(R.id.investment_frequency_editText)
    void onTextChanged() {
        paymentFreqErrorTv.setVisibility(View.GONE);
    }

    /**
     * Opens information dialogs for Investment Amount, Payment Frequency and Policy Term
     *
     * @param view the view clicked by user
     */
    @OnClick({R.id.image_invetment_amount_icon, R.id.image_invetment_freqeuncy_icon, R.id.image_invetment_term_icon})
    void openInfoDialog(View view) {
        // The clicked icon's id selects the title and body strings for the info dialog.
        switch (view.getId()) {
            case R.id.image_invetment_amount_icon:
                Utilities.displayInfoDialogBox(getActivity(), Utilities.getString(getActivity(), R.string.investment_amount), getString(R.string.c2i_investment_amount_text), Utilities.getString(getActivity(), R.string.info_icon), R.color.blue_icon_color);
                break;
            case R.id.image_invetment_freqeuncy_icon:
                Utilities.displayInfoDialogBox(getActivity(), Utilities.getString(getActivity(), R.string.payment_frequency), getString(R.string.c2i_payment_freq_info_text), Utilities.getString(getActivity(), R.string.info_icon), R.color.blue_icon_color);
                break;
            case R.id.image_invetment_term_icon:
                Utilities.displayInfoDialogBox(getActivity(), Utilities.getString(getActivity(), R.string.policy_term), getString(R.string.c2i_investment_term_text), Utilities.getString(getActivity(), R.string.info_icon), R.color.blue_icon_color);
                break;
        }
    }

    @OnTouch(R.id.investment_frequency_editText)
    boolean selectInvestmentFrequency(MotionEvent event) {
        if (event != null) {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                /** opens dialog and displays a list of Investment frequency's options **/
                DialogUtils.listPopUp(getActivity(), investmentFrequencyList, true, callbackInvestmentFrequency);
            }
        }

        // Returning false leaves the touch unconsumed, as dobClicked does.
        return false;
    }

    @OnClick({R.id.regular_ppt_option, R.id.limited_ppt_option, R.id.single_ppt_option})
    void selectPremiumPayingOption(View v) {
        // Each selection starts by hiding the year boxes, rebuilding the full frequency list and
        // resetting the frequency to its first entry, so any earlier frequency choice is
        // discarded.
        limitedPremiumPayingTermLayout.setVisibility(View.GONE);
        investmentFrequencyList = C2IConstants.C2I_PREMIUM_FREQUENCY_HASH_MAP
                .keySet().toArray(new String[C2IConstants.C2I_PREMIUM_FREQUENCY_HASH_MAP.size()]);
        mInvestmentFrequency.setText(investmentFrequencyList[0]);
        setMonthlyDisclaimer(investmentFrequencyList[0]);
        switch (v.getId()) {
            case R.id.regular_ppt_option:
                changeBoxLayoutBackground(v.getId(), (RelativeLayout) v.getParent(), false);
                mSelectedPremiumPayingOption = "REGULAR";
                // REGULAR pays for the whole investment term. For example, a 14-year term gives a
                // 14-year premium-paying term.
                mSelectedPremiumPayingTerm = mSelectedInvestmentTerm;
                limitedPptErrorMsg.setVisibility(View.GONE);
                break;
            case R.id.limited_ppt_option:
                changeBoxLayoutBackground(v.getId(), (RelativeLayout) v.getParent(), false);
                limitedPremiumPayingTermLayout.setVisibility(View.VISIBLE);
                mSelectedPremiumPayingOption = "LIMITED";
                // The premium term stays -1 until a year box is tapped, and validate blocks
                // proceeding until then. Passing 0 as the selected id styles every year box as
                // unselected.
                mSelectedPremiumPayingTerm = -1;
                changeBoxLayoutBackground(0, limitedPremiumPayingTermLayout, true);
                break;
            case R.id.single_ppt_option:
                changeBoxLayoutBackground(v.getId(), (RelativeLayout) v.getParent(), false);
                mSelectedPremiumPayingOption = "SINGLE";
                // SINGLE means one payment, so the premium-paying term is 1 and "Single" is the
                // only frequency offered.
                mSelectedPremiumPayingTerm = 1;
                investmentFrequencyList = new String[1];
                investmentFrequencyList[0] = "Single";
                mInvestmentFrequency.setText(investmentFrequencyList[0]);
                setMonthlyDisclaimer(investmentFrequencyList[0]);
                limitedPptErrorMsg.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    @OnClick({R.id.ppt_five_year_layout, R.id.ppt_seven_year_layout, R.id.ppt_ten_year_layout})
    void selectPremiumPayingTerm(View v) {

        limitedPptErrorMsg.setVisibility(View.GONE);

        switch (v.getId()) {

            case R.id.ppt_five_year_layout:
                changeBoxLayoutBackground(v.getId(), (RelativeLayout) v.getParent(), true);
                mSelectedPremiumPayingTerm = 5;
                break;
            case R.id.ppt_seven_year_layout:
                changeBoxLayoutBackground(v.getId(), (RelativeLayout) v.getParent(), true);
                mSelectedPremiumPayingTerm = 7;
                break;

            case R.id.ppt_ten_year_layout:
                changeBoxLayoutBackground(v.getId(), (RelativeLayout) v.getParent(), true);
                mSelectedPremiumPayingTerm = 10;
                break;
        }

        // A limited premium term equal to the investment term is treated as REGULAR. For example,
        // picking 10 years with a 10-year investment term switches the selection to REGULAR.
        if ((mSelectedPremiumPayingTerm != -1)) {
            if (mSelectedPremiumPayingOption.equalsIgnoreCase("LIMITED")
                    && (mSelectedPremiumPayingTerm == mSelectedInvestmentTerm)) {
                selectPremiumPayingOption(regularPptOptionLayout);
            }

        }
    }

    /**
     * Checks run in a fixed order and stop at the first failure. Each failing check shows its own
     * error label or scrolls to the top, except the -1 term check, which shows nothing.
     */
    public boolean validate() {

        if (!Utilities.validateDobForC2IProduct(getActivity(), mDobContainer,personalDetails.getPlanFor())) {
            rootScroll.smoothScrollTo(0, 0);
            return false;
        }
        /**** checking for Gender ****/
        if (mGender == null) {
            genderErrorTv.setVisibility(View.VISIBLE);
            rootScroll.smoothScrollTo(0, 0);
            return false;
        }

        /** checks the investment amount null or not **/
        if (Utilities.nullCheckForEditText(mInvestmentAmount, investmentAmountErrorTv, getString(R.string.investment_amount) + " is a mandatory field")) {
            return false;
        }

        if (mSelectedInvestmentTerm == -1) {
            return false;
        }
        /** checks the selected premium paying term for validation **/
        if (mSelectedPremiumPayingTerm == -1) {
            limitedPptErrorMsg.setText(getString(R.string.ppt_mandatory_error_msg));
            limitedPptErrorMsg.setVisibility(View.VISIBLE);
            return false;
        }
        /** checks that premium paying term is not greater than selected investment term **/
        else if (mSelectedPremiumPayingTerm > mSelectedInvestmentTerm) {
            limitedPptErrorMsg.setText(getString(R.string.ppt_not_greater_than_policy_term_error_msg));
            limitedPptErrorMsg.setVisibility(View.VISIBLE);
            return false;
        }

        //checking for Payment frequency is selected
        if (Utilities.nullCheckForEditText(mInvestmentFrequency, paymentFreqErrorTv, getString(R.string.payment_frequency) + " is a mandatory field")) {
            return false;
        }

        // The minimum amount depends on the frequency: 12000 annually, 6000 half yearly, 3000
        // quarterly, 1000 monthly and 24000 single. Any other frequency text skips this check.
        if (mInvestmentFrequency.getText().toString().equalsIgnoreCase("Annually")) {
            if (!Utilities.validAmount(mInvestmentAmount, investmentAmountErrorTv, 12000L, "Annually", getActivity())) {
                return false;
            }
        } else if (mInvestmentFrequency.getText().toString().equalsIgnoreCase("Half Yearly")) {
            if (!Utilities.validAmount(mInvestmentAmount, investmentAmountErrorTv, 6000L, "Half Yearly", getActivity())) {
                return false;
            }
        } else if (mInvestmentFrequency.getText().toString().equalsIgnoreCase("Quarterly")) {
            if (!Utilities.validAmount(mInvestmentAmount, investmentAmountErrorTv, 3000L, "Quarterly", getActivity())) {
                return false;
            }
        } else if (mInvestmentFrequency.getText().toString().equalsIgnoreCase("Monthly")) {
            if (!Utilities.validAmount(mInvestmentAmount, investmentAmountErrorTv, 1000L, "Monthly", getActivity())) {
                return false;
            }
        } else if (mInvestmentFrequency.getText().toString().equalsIgnoreCase("Single")) {
            if (!Utilities.validAmount(mInvestmentAmount, investmentAmountErrorTv, 24000L, "Single", getActivity())) {
                return false;
            }
        }

        return true;
    }

    /**
     * Validates the free-entry investment term after every edit and keeps the premium-paying
     * selection consistent with the new term.
     */
    class InvestmentTermClickListener implements TextWatcher {


        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            String input = s.toString();
            // The term is cleared and the regular label reads "0 Years" before parsing, so any
            // invalid input leaves no term selected.
            mSelectedInvestmentTerm = -1;
            regularPremiumPayingTerm.setText("0 Years");
            if (input != null) {
                if (input.isEmpty()) {
                    Utilities.showErrorMsg(mInvestTermEditTextConatiner);
                    mInvestTermEditTextConatiner.setError(getString(R.string.enter_policy_term));
                    mInvestmentTermEditText.requestFocus();
                } else if (Integer.parseInt(input) < MIN_POLICY_TERM
                        || Integer.parseInt(input) > MAX_POLICY_TERM) {
                    Utilities.showErrorMsg(mInvestTermEditTextConatiner);
                    mInvestTermEditTextConatiner.setError("Policy Term should be between " + MIN_POLICY_TERM + " to " + MAX_POLICY_TERM + " years");
                    mInvestmentTermEditText.requestFocus();
                } else {
                    Utilities.removeErrorMsg(mInvestTermEditTextConatiner);
                    mSelectedInvestmentTerm = Integer.parseInt(input);
                    /** update the limited and regular ppt textview */
                    regularPremiumPayingTerm.setText(mSelectedInvestmentTerm + " Years");
                    /** select regular premium option initially **/
                    if ((mSelectedPremiumPayingOption != null) && (mSelectedPremiumPayingOption.equalsIgnoreCase("REGULAR"))) {
                        selectPremiumPayingOption(regularPptOptionLayout);
                    }

                    // Applies the same rule as selectPremiumPayingTerm: a limited premium term
                    // equal to the new investment term switches the selection to REGULAR.
                    if ((mSelectedPremiumPayingTerm != -1) && (mSelectedPremiumPayingOption != null)) {
                        if ((mSelectedPremiumPayingOption.equalsIgnoreCase("LIMITED"))
                                && (mSelectedPremiumPayingTerm == mSelectedInvestmentTerm)) {
                            selectPremiumPayingOption(regularPptOptionLayout);
                        }

                    }
                }
            }
        }
    }

    /**
     * This interface acts as a callback to communicate back on fragment response to the enclosing activity
     */
    public interface OnFragmentInteractionListener {

        public void onBackPressed();

        /**
         * Called after the record is saved, with the application id, to open the risk-tolerance
         * step.
         */
        public void onRiskToleranceFragmentCall(Long mApplicationId);

        /**
         * Receives the heading text, which is "Investor Details" or "Life Assured details"
         * depending on planFor.
         */
        public void onToolbar(String text);
    }
}
