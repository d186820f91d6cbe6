/*
 * Offers optional riders (accidental disability, critical illness and a cancer cover combo) for
 * one policy application, shows a running total premium, and saves the chosen riders before
 * handing over to the next screen. onCreate loads the PersonalPolicyDetails record and a
 * C2ppPremiumHelper for the application id from the arguments. onCreateView binds views, decides
 * which options are shown or enabled, and links each amount or term seek bar to its edit text; it
 * then replays stored choices through prefilledData. Each seek bar pair shares an AtomicInteger
 * validity flag with the fragment, and check box and text changes end in updateTotalPremiumUI,
 * which passes the current valid amounts to the helper. proceedButtonClicked checks the selected
 * riders, writes them into the record, persists it and asks the host activity for the next screen.
 */
package com.ralnovel.activities.fragments.enhanceYourCoverage;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.percent.PercentRelativeLayout;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.ralnovel.activities.R;
import com.ralnovel.activities.analytics.AnalyticManager;
import com.ralnovel.activities.daogen.PersonalPolicyDetails;
import com.ralnovel.activities.managers.productManager.PersonalPolicyDetailsManager;
import com.ralnovel.activities.productUtils.premiumHelper.C2ppPremiumHelper;
import com.ralnovel.activities.productUtils.premiumHelper.CancerCarePremiumHelper;
import com.ralnovel.activities.productUtils.premiumHelper.CriticalIllnessPremiumHelper;
import com.ralnovel.activities.productUtils.premiumHelper.IncomeBenefitPremiumHelper;
import com.ralnovel.activities.utils.Constants;
import com.ralnovel.activities.utils.DialogUtils;
import com.ralnovel.activities.utils.Logger;
import com.ralnovel.activities.utils.Utilities;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Activities hosting this fragment must implement
 * {@link EnhanceYourCoverageFragment.OnFragmentInteractionListener}.
 */
public class EnhanceYourCoverageFragment extends Fragment implements EnhanceYourCoverageView {

    /**
     * Log tag used by showEditDialogBox's error handler and by the edit-text watcher.
     */
    public static final String TAG = "EnhanceYourCoverageFragment";

    @Bind(R.id.illness_enhance_sum_assured_initial_value_text_view)
    TextView illnessMinValue;
    @Bind(R.id.illness_enhance_sum_assured_final_value_text_view)
    TextView illnessMaxValue;
    @Bind(R.id.disability_enhance_sum_assured_initial_value_text_view)
    TextView disablilityMinValue;
    @Bind(R.id.disability_enhance_sum_assured_final_value_text_view)
    TextView disablilityMaxValue;
    @Bind(R.id.disclaimer_text_view)
    TextView comboDisclaimer;
    @Bind(R.id.disability_check_box)
    CheckBox disabilityCheckBox;
    @Bind(R.id.critical_illness_check_box)
    CheckBox criticalIllnessCheckBox;
    @Bind(R.id.cancer_container)
    PercentRelativeLayout cancerContainer;
    @Bind(R.id.critical_illness_container)
    PercentRelativeLayout criticalIllnessContainer;
    @Bind(R.id.cancer_check_box)
    CheckBox cancerCheckBox;
    @Bind(R.id.disability_seekbar_layout)
    RelativeLayout disabilitySeekBarRelativeLayout;
    @Bind(R.id.illness_seekbar_layout)
    RelativeLayout illnessSeekBarRelativeLayout;
    @Bind(R.id.disability_enhance_sum_assured_seek_bar)
    SeekBar disabilitySumAssuredSeekBar;
    @Bind(R.id.illness_enhance_sum_assured_seek_bar)
    SeekBar illnessSumAssuredSeekBar;
    @Bind(R.id.disability_enhance_value_set_seekbar)
    EditText disabilityProgressEditText;
    @Bind(R.id.illness_enhance_value_set_seekbar)
    EditText illnessProgressEditText;
    @Bind(R.id.total_premium_value)
    TextView totalPremiumValuesTV;
    @Bind(R.id.cancer_text_view)
    TextView cancerCareInfoText;
    @Bind(R.id.disability_enhance_term_seek_bar)
    SeekBar disabilityPolicyTermSeekBar;
    @Bind(R.id.disability_enhance_term_initial_value_text_view)
    TextView disablilityMinValueTerm;
    @Bind(R.id.disability_enhance_term_final_value_text_view)
    TextView disablilityMaxValueTerm;
    @Bind(R.id.disability_enhance_value_term_edit)
    EditText disabilityTermEditText;


    @Bind(R.id.critical_illness_sum_assured_error_text_view)
    TextView illnessSumAssuredErrorMsg;
    @Bind(R.id.disability_sum_assured_error_text_view)
    TextView disabilitySumAssuredErrorMsg;
    @Bind(R.id.disability_policy_term_error_text_view)
    TextView disabilityPolicyTermErrorMSg;
    /**
     * Shared formatter for lakh values. onCreateView limits it to two fraction digits before any
     * text is written with it, so 0.25 prints as "0.25" and 2.5 as "2.5".
     */
    DecimalFormat df = new DecimalFormat();
    /**
     * Cancer cover premium, computed once in onCreateView. It stays 0 for NRI applicants, whose
     * cancer option is hidden, and it is added to the total only while the cancer box is checked.
     */
    Long ccTotalPremiumPayable = 0l;
    @Bind(R.id.critical_illness_text_box)
    TextView criticalIllnessTextView;
    @Bind(R.id.disability_text_view)
    TextView disabilityTextView;
    private OnFragmentInteractionListener mListener;
    private long mApplicationId;
    private C2ppPremiumHelper c2ppPremiumHelper;
    /**
     * These three flags are created by the seek bar text watchers and read here by reference. Each
     * is 1 while its edit text holds an in-range value and 0 otherwise.
     */
    private AtomicInteger disabilityPolicyTermValidateFlag;
    private AtomicInteger disabilitySumAssuredValidateFlag;
    private AtomicInteger illnessSumAssuredValidateFlag;
    /**
     * Cleared in onCreateView when fewer than 10 years remain until age 65. Checking the
     * disability box then unchecks it again and shows an explanatory dialog.
     */
    private boolean isDisabilityOptionEnable = true;
    /**
     * Cleared when the policy's premium term section is non-zero, giving the critical illness box
     * the same check-then-uncheck behaviour.
     */
    private boolean isCriticalOptionEnable = true;
    /**
     * Loaded in onCreate; proceedButtonClicked changes it in place and then writes it back.
     */
    private PersonalPolicyDetails personalPolicyDetails;

    public EnhanceYourCoverageFragment() {
        // Required empty public constructor
    }

    /**
     * Parses the stored date of birth as dd-MMM-yyyy and measures the age from it to today. An
     * unparseable value falls back to today's date, so the age is measured between two equal
     * dates.
     */
    private int calculateUserAge() {
        Date policyStartDate;
        SimpleDateFormat sdf = new SimpleDateFormat("dd-MMM-yyyy");
        try {
            policyStartDate = sdf.parse(String.valueOf(personalPolicyDetails.getDateOfBirth()));
        } catch (ParseException e) {
            policyStartDate = Calendar.getInstance().getTime();
        }
        return Utilities.calculateAge(Calendar.getInstance().getTime(), policyStartDate);

    }

    /**
     * Cancer Care premium calculate
     */
    private Long comboCalculate() {
        // Derives the age the same way as calculateUserAge. It then prices a fixed cancer cover: a
        // sum of 1000000, Constants.TEN for the term argument, the "Silver" plan, and the
        // applicant's state and premium frequency code.
        Date policyStartDate;
        SimpleDateFormat sdf = new SimpleDateFormat("dd-MMM-yyyy");
        try {
            policyStartDate = sdf.parse(String.valueOf(this.personalPolicyDetails.getDateOfBirth()));
        } catch (ParseException e) {
            policyStartDate = Calendar.getInstance().getTime();
        }
        // Any gender code other than F (compared case-insensitively) is priced as male. The helper
        // receives the value lower-cased, as "female" or "male".
        String gender = this.personalPolicyDetails.getGender().equalsIgnoreCase("F") ? "Female" : "Male";
        gender = gender.toLowerCase();
        int age = Utilities.calculateAge(Calendar.getInstance().getTime(), policyStartDate);

        return CancerCarePremiumHelper.calculatePremiumForGivenScenario(
                getActivity(),
                String.valueOf(1000000),
                Constants.TEN,
                gender,
                age,
                "Silver",
                this.personalPolicyDetails.getState(),
                this.personalPolicyDetails.getCc_premium_frequency_code());
    }


    /**
     * Formats range bounds and error limits. Rupee values go through Utilities.numberFormat; other
     * values become years, so 10 gives "10 Yrs".
     */
    private String getNumberFormat(Integer text, Boolean isInRupeeFormat) {
        if (isInRupeeFormat)
            return Utilities.numberFormat(String.valueOf(text));
        return text + " Yrs";
    }


    /**
     * Shows the combo disclaimer in an info dialog with the plan icon, using the blue icon colour.
     */
    @OnClick(R.id.disclaimer_text_view)
    void disclaimerClicked() {
        Utilities.displayInfoDialogBox(getActivity(), Utilities.getString(getActivity(), R.string.disclaimer_msg), Utilities.getString(getActivity(), R.string.combo_disclaimer), Utilities.getString(getActivity(), R.string.plan_icon), com.ralnovel.activities.R.color.blue_icon_color);

    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The older Activity callback performs the listener cast only below API M. From M on,
        // onAttach(Context) does it.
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

    /*
     * Shared by both onAttach variants; the host must implement OnFragmentInteractionListener
     */
    @SuppressWarnings("deprecation")
    protected void onAttachToContext(Context context) {
        // The host must be an Activity that implements OnFragmentInteractionListener. A host that
        // does not implement it fails here at attach, with a message naming the host, rather than
        // on first use of mListener.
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
        // Without an ApplicationId argument, personalPolicyDetails and c2ppPremiumHelper stay
        // null. onCreateView dereferences both, so the fragment has to be created with that
        // argument.
        if (getArguments() != null && getArguments().containsKey("ApplicationId")) {
            mApplicationId = getArguments().getLong("ApplicationId");
            personalPolicyDetails = PersonalPolicyDetailsManager.load(getActivity(), mApplicationId);
            c2ppPremiumHelper = new C2ppPremiumHelper(getActivity(), mApplicationId);

        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_enhance_your_coverage, container, false);
        // The bound fields are null until this call; every view access below depends on it.
        ButterKnife.bind(this, view);
        // mListener is set during attach, which happens before view creation.
        mListener.onToolbarText(getString(R.string.riders));
        setRiderPopUpFunctionality();
        df.setMaximumFractionDigits(2);
        // NRI applicants get neither the cancer option nor its disclaimer, and
        // ccTotalPremiumPayable stays 0 for them.
        if (personalPolicyDetails.getNriFlag()) {
            comboDisclaimer.setVisibility(View.GONE);
            cancerContainer.setVisibility(View.GONE);
        } else {
            comboDisclaimer.setVisibility(View.VISIBLE);
            cancerContainer.setVisibility(View.VISIBLE);
            // The cancer premium is computed once here and cached; every later total update reuses
            // this value.
            ccTotalPremiumPayable = comboCalculate();
            String infoContent = "Cancer Cover of Rs. 10 Lakhs at an additional Premium of Rs. "
                    + Utilities.INRFormat(String.valueOf(ccTotalPremiumPayable)) + " for a period of 10 years.<sup>1</sup>";
            cancerCareInfoText.setText(Html.fromHtml(infoContent));
        }
        // Keeps the disability layout's visibility, the helper's income benefit inclusion and the
        // displayed total in step with the box.
        disabilityCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    if (isDisabilityOptionEnable) {
                        disabilitySeekBarRelativeLayout.setVisibility(View.VISIBLE);
                        c2ppPremiumHelper.includeIncomeBenefit(true);
                        AnalyticManager.trackEvent("Accidental Disability Rider", "CheckBox selected");
                        AnalyticManager.trackEvent("C2PP", "Riders", "Disability Rider");
                    } else {
                        // Unchecking here fires this same listener again with false. That nested
                        // call hides the layout and recalculates, then the outer call finishes the
                        // same steps; the dialog explains why the box was refused.
                        disabilityCheckBox.setChecked(false);
                        showEditDialogBox(getString(R.string.sorry_msg_disability), getString(R.string.please_msg));
                        disabilitySeekBarRelativeLayout.setVisibility(View.GONE);
                        c2ppPremiumHelper.includeIncomeBenefit(false);
                    }
                } else {
                    disabilitySeekBarRelativeLayout.setVisibility(View.GONE);
                    c2ppPremiumHelper.includeIncomeBenefit(false);
                }
                // Also runs on the refused path, so the total never includes a rider whose box
                // bounced back.
                updateTotalPremiumUI();
            }
        });

        //For C2PP Critical Illness
        if (personalPolicyDetails.getPolicyTermPremiumSection() != 0)
            isCriticalOptionEnable = false;
        // Below Constants.FIFTY_LAKH of sum assured, the whole critical illness option is hidden
        // and its box gets no listener.
        if (personalPolicyDetails.getSumAssuredAmount() < Constants.FIFTY_LAKH) {
            criticalIllnessContainer.setVisibility(View.GONE);
        } else {
            criticalIllnessContainer.setVisibility(View.VISIBLE);
            criticalIllnessCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (isChecked) {
                        if (isCriticalOptionEnable) {
                            AnalyticManager.trackEvent("CI rider", "CheckBox selected");
                            AnalyticManager.trackEvent("C2PP", "Riders", "Critical Illness");

                            illnessSeekBarRelativeLayout.setVisibility(View.VISIBLE);
                            c2ppPremiumHelper.includeCriticalIllness(true);
                        } else {

                            // Same check-then-uncheck behaviour as the disability box, used when
                            // isCriticalOptionEnable is false.
                            criticalIllnessCheckBox.setChecked(false);
                            showEditDialogBox(getString(R.string.sorry_msg_critical_regular_error), getString(R.string.please_msg_revise));
                            illnessSeekBarRelativeLayout.setVisibility(View.GONE);
                            c2ppPremiumHelper.includeCriticalIllness(false);
                        }
                    } else {
                        illnessSeekBarRelativeLayout.setVisibility(View.GONE);
                        c2ppPremiumHelper.includeCriticalIllness(false);
                    }
                    updateTotalPremiumUI();
                }
            });
        }

        // Only records analytics on selection. The cancer premium itself is applied inside
        // updateTotalPremiumUI from the cached value.
        cancerCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    AnalyticManager.trackEvent("Cancer Care Combo", "CheckBox selected");
                    AnalyticManager.trackEvent("C2PP", "Cancer Care", "Cancer Care Combo");
                }
                updateTotalPremiumUI();
            }
        });


        // The upper bound for the disability sum assured is the policy's own sum assured, capped
        // at 20000000. For example, 5000000 stays 5000000 while 30000000 becomes 20000000.
        Long __amount = personalPolicyDetails.getSumAssuredAmount();
        Integer maxAmount = 20000000;
        if (__amount < 20000000L) {
            maxAmount = __amount.intValue();
        }


        // The range is 100000 to maxAmount, entered in lakhs (factor 100000). With maxAmount
        // 5000000 the seek bar spans 0 to 4900000 and the text starts at "1".
        disabilitySumAssuredValidateFlag = setSeekBarFunctionality(disabilitySumAssuredSeekBar, disabilityProgressEditText, disabilitySumAssuredErrorMsg, disablilityMinValue, disablilityMaxValue, 100000, maxAmount, 100000, true, getString(R.string.sum_assured));

        //For C2PP Disability Policy Term

        Integer disabilityTerm = 65 - calculateUserAge();
        // The policy term is stored as text and must parse as an integer here, otherwise view
        // creation throws NumberFormatException.
        Integer policyTerm = Integer.parseInt(personalPolicyDetails.getPolicyTermYrsSection());
        // The disability term runs from 10 up to the smallest of 65 minus age, 40, and the policy
        // term. For example, age 30 with a policy term of 20 gives 35, stays 35 after the 40 cap,
        // then becomes 20. Below 10 years the option is disabled and the term seek bar is never
        // set up.
        if (disabilityTerm < 10) {
            isDisabilityOptionEnable = false;
        } else {
            if (disabilityTerm > 40)
                disabilityTerm = 40;
            if (disabilityTerm > policyTerm)
                disabilityTerm = policyTerm;
            // Uses factor 1 and the years format, so the edit text holds whole years and the term
            // equals progress plus 10.
            disabilityPolicyTermValidateFlag = setSeekBarFunctionality(disabilityPolicyTermSeekBar, disabilityTermEditText, disabilityPolicyTermErrorMSg, disablilityMinValueTerm, disablilityMaxValueTerm, 10, disabilityTerm, 1, false, getString(R.string.policy_term));
        }
        // The critical illness sum assured runs from 25000 to 5000000, entered in lakhs. The text
        // starts at "0.25" and the seek bar spans 0 to 4975000.
        illnessSumAssuredValidateFlag = setSeekBarFunctionality(illnessSumAssuredSeekBar, illnessProgressEditText, illnessSumAssuredErrorMsg, illnessMinValue, illnessMaxValue, 25000, 5000000, 100000, true, getString(R.string.sum_assured));
        // Shows the stored C2PP total first; prefilledData then replaces it with a recalculated
        // one. The rupee sign is stripped from the INRFormat result and put back in front with a
        // space, so it appears once.
        totalPremiumValuesTV.setText(getString(R.string.rupee) + " " + Utilities.INRFormat(personalPolicyDetails.getC2ppTotalAmount()).replace(getString(R.string.rupee), ""));

        // Runs last, after all listeners and flags exist, because setting the boxes and texts
        // fires them.
        prefilledData();
        return view;
    }

    /**
     * Makes part of each rider label tappable so it opens a definition dialog, and hides the
     * keyboard on the tap.
     */
    private void setRiderPopUpFunctionality() {

        String illness = getResources().getString(R.string.critical);
        SpannableString spannableString1 = new SpannableString(illness);
        ClickableSpan clickableSpan1 = new ClickableSpan() {
            @Override
            public void onClick(View textView) {
                Utilities.displayAccidentalDisabilityDialog(getActivity(), getString(R.string.covered_critical_illness), getString(R.string.critical_illnesses_list));
                Utilities.hideKeyboard(getActivity());
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false);
                ds.setColor(Utilities.getColor(getActivity(), R.color.primary_blue));
            }
        };
        // The span runs from "19 critical illnesses" to the end of the string, so the resource
        // text must contain that phrase. Otherwise indexOf returns -1 and setSpan throws.
        spannableString1.setSpan(clickableSpan1, illness.indexOf("19 critical illnesses"), illness.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // A transparent highlight hides the flash on tap; setting LinkMovementMethod below is what
        // routes touches to the ClickableSpan.
        criticalIllnessTextView.setHighlightColor(Color.TRANSPARENT);
        criticalIllnessTextView.setText(spannableString1);
        criticalIllnessTextView.setMovementMethod(LinkMovementMethod.getInstance());

        String community = getResources().getString(R.string.disability);
        SpannableString spannableString2 = new SpannableString(community);
        ClickableSpan clickableSpan2 = new ClickableSpan() {
            @Override
            public void onClick(View textView) {
                Utilities.displayAccidentalDisabilityDialog(getActivity(), getString(R.string.accidential_disability), getString(R.string.accidential_disability_definition));
                Utilities.hideKeyboard(getActivity());
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false);
                ds.setColor(Utilities.getColor(getActivity(), R.color.primary_blue));
            }
        };

        // The span covers from "Accidental Disability" up to, but not including, "Rider". Both
        // phrases must appear in that order in the resource.
        spannableString2.setSpan(clickableSpan2, community.indexOf("Accidental Disability"), community.indexOf("Rider"), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        disabilityTextView.setHighlightColor(Color.TRANSPARENT);
        disabilityTextView.setText(spannableString2);
        disabilityTextView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Drops the host reference so a detached fragment does not keep the activity alive.
        mListener = null;
    }


    /**
     * Replays saved rider choices through the live widgets. Checking a box fires its listener and
     * setting text fires the seek bar watcher, so layouts, flags and seek bars update as if the
     * user had entered the values.
     */
    private void prefilledData() {
        if (personalPolicyDetails != null) {
            // A null cancer flag counts as not added.
            if (personalPolicyDetails.getIs_cc_added() != null && personalPolicyDetails.getIs_cc_added()) {
                cancerCheckBox.setChecked(true);
            } else {
                cancerCheckBox.setChecked(false);
            }

            if (personalPolicyDetails.getIs_disability_rider_added()) {
                disabilityCheckBox.setChecked(true);
                // Stored sums are in rupees while the edit texts take lakhs. For example, "250000"
                // becomes 2.5 and is shown as "2.5".
                Double sumAssuredValue = Double.parseDouble(personalPolicyDetails.getRider_disability_sum_assured()) / 100000;
                disabilityProgressEditText.setText(df.format(sumAssuredValue));
                disabilityTermEditText.setText(String.valueOf(personalPolicyDetails.getRider_disability_policyTerm()));
            }

            // Critical illness has no term field here; proceedButtonClicked copies its term from
            // the policy.
            if (personalPolicyDetails.getIs_critical_rider_added()) {
                criticalIllnessCheckBox.setChecked(true);
                Double sumAssuredValue = Double.parseDouble(personalPolicyDetails.getRider_critical_sum_assured()) / 100000;
                illnessProgressEditText.setText(df.format(sumAssuredValue));
            }
            // This final recalculation covers the case where no listener fired, such as every box
            // already being in its stored state.
            this.updateTotalPremiumUI();
        }
    }

    /**
     * Rebuilds the displayed total from the current widget state each time rather than adjusting
     * the previous total.
     */
    private void updateTotalPremiumUI() {


        Long ccPremium = 0l;
        Integer disabilityAmount = 0;
        String disabilityPolicyTerm = "";
        Integer criticalAmount = 0;

        // A rider counts only if its box is checked and all of its entry flags are 1. Otherwise
        // the helper excludes it and its amount stays 0.
        if (disabilityCheckBox.isChecked() && disabilitySumAssuredValidateFlag.get() == 1 && disabilityPolicyTermValidateFlag.get() == 1) {
            c2ppPremiumHelper.includeIncomeBenefit(true);
            // Progress is offset by the bar's MIN_VALUE, so progress 150000 on the disability bar
            // means 250000 rupees.
            disabilityAmount = disabilitySumAssuredSeekBar.getProgress() + 100000;
            disabilityPolicyTerm = disabilityTermEditText.getText().toString();
        } else {
            c2ppPremiumHelper.includeIncomeBenefit(false);
        }
        if (criticalIllnessCheckBox.isChecked() && illnessSumAssuredValidateFlag.get() == 1) {
            c2ppPremiumHelper.includeCriticalIllness(true);
            // The 25000 offset is the critical illness bar's MIN_VALUE.
            criticalAmount = illnessSumAssuredSeekBar.getProgress() + 25000;
        } else {
            c2ppPremiumHelper.includeCriticalIllness(false);
        }
        if (cancerCheckBox.isChecked()) {
            ccPremium += ccTotalPremiumPayable;
        }

        // Excluded riders reach the helper as 0 amounts and an empty term. The displayed figure is
        // the helper's total with riders plus the cached cancer premium when that box is checked.
        c2ppPremiumHelper.calculatePremiumWithRiders(criticalAmount, disabilityAmount, disabilityPolicyTerm);
        String totalPremiumValueString = Utilities.INRFormat(String.valueOf(ccPremium + c2ppPremiumHelper.getTotalPremiumPayableWithRiders())).replace(getString(R.string.rupee), "");
        totalPremiumValuesTV.setText(getString(R.string.rupee) + " " + totalPremiumValueString);
    }

    /**
     * Links a seek bar and its edit text over the range MIN_VALUE..MAX_VALUE and
     * returns the flag that is 1 while the entered value is valid.
     */
    public AtomicInteger setSeekBarFunctionality(SeekBar seekBar, EditText progressEditText, TextView errorMessageTextView, TextView minValueTextView, TextView maxValueTextView, Integer MIN_VALUE, Integer MAX_VALUE, Integer MONEY_FACTOR, Boolean isInRupeeFormat, String label) {
        // The bound labels show the raw MIN and MAX values, formatted by getNumberFormat.
        minValueTextView.setText(getNumberFormat(MIN_VALUE, isInRupeeFormat));
        maxValueTextView.setText(getNumberFormat(MAX_VALUE, isInRupeeFormat));
        // Progress is measured from MIN_VALUE so the bar starts at 0; a range of 10 to 20 years
        // gives a max of 10.
        seekBar.setMax(MAX_VALUE - MIN_VALUE);
        // The initial text is written before the watcher is attached, so it is not validated; the
        // watcher's flag starts at 1 to mark this minimum as valid. Rupee values are shown in
        // lakhs, so 100000 appears as "1".
        progressEditText.setText(isInRupeeFormat ? String.valueOf(df.format(MIN_VALUE / 100000.0)) : String.valueOf(MIN_VALUE));
        // Bar-to-text and text-to-bar updates are handled by two separate listeners that share the
        // same bounds.
        seekBar.setOnSeekBarChangeListener(new CustomSeekBarListener(progressEditText, MIN_VALUE, MONEY_FACTOR, isInRupeeFormat));
        CustomProgressEditTextListener customProgressEditTextListener = new CustomProgressEditTextListener(seekBar, errorMessageTextView, MIN_VALUE, MAX_VALUE, MONEY_FACTOR, isInRupeeFormat, label);
        progressEditText.addTextChangedListener(customProgressEditTextListener);
        // The caller keeps this AtomicInteger, and the watcher updates it in place, so the
        // caller's field always reflects the current text.
        return customProgressEditTextListener.getValidateFlag();
    }

    /**
     * Checks each selected rider in turn and stops at the first problem; only then does it store
     * the choices and navigate.
     */
    @OnClick(R.id.proceed_button)
    void proceedButtonClicked() {
        // The flag is reset first so an unchecked rider is stored as not added.
        this.personalPolicyDetails.setIs_disability_rider_added(false);
        if (disabilityCheckBox.isChecked()) {
            // Invalid entries already show their error text, so this returns without saving or
            // navigating.
            if (disabilityPolicyTermValidateFlag.get() != 1 || disabilitySumAssuredValidateFlag.get() != 1) {
                return;
            }

            IncomeBenefitPremiumHelper incomeBenefitPremiumHelper = c2ppPremiumHelper.getIncomeBenefitPremiumHelper();
            if (incomeBenefitPremiumHelper != null) {
                // Code 0 accepts the discounted premium, -1 shows the minimum-premium message, and
                // any other code shows the maximum-premium message. Both error cases stop before
                // saving.
                int errorCode = incomeBenefitPremiumHelper.validateDiscountedPremium();
                if (errorCode == 0) {
                    this.personalPolicyDetails.setIs_disability_rider_added(true);
                    Integer disabilityAmount = disabilitySumAssuredSeekBar.getProgress() + 100000;
                    String policyTermYears = disabilityTermEditText.getText().toString();
                    // Saves the rupee amount, the entered years, and the premium and tax the
                    // helper produced in its last calculation.
                    this.personalPolicyDetails.setRider_disability_sum_assured(String.valueOf(disabilityAmount));
                    this.personalPolicyDetails.setRider_disability_policyTerm(policyTermYears);
                    this.personalPolicyDetails.setRider_disability_premium(String.valueOf(incomeBenefitPremiumHelper.getDiscountedPremiumAmount()));
                    this.personalPolicyDetails.setRider_disability_serviceTaxRate(String.valueOf(incomeBenefitPremiumHelper.getTaxAmount()));
                } else if (errorCode == -1) {
                    DialogUtils.showCustomDialog(getActivity(), getString(R.string.minimum_disability_rider_premium_error));
                    return;
                } else {
                    DialogUtils.showCustomDialog(getActivity(), getString(R.string.maximum_disability_rider_premium_error));
                    return;
                }
            }
        }
        // Same reset-then-set pattern as the disability rider.
        this.personalPolicyDetails.setIs_critical_rider_added(false);
        if (criticalIllnessCheckBox.isChecked()) {
            if (illnessSumAssuredValidateFlag.get() != 1) {
                return;
            }
            CriticalIllnessPremiumHelper criticalIllnessPremiumHelper = c2ppPremiumHelper.getCriticalIllnessPremiumHelper();
            if (criticalIllnessPremiumHelper != null) {
                // Code 0 accepts the rider; any non-zero code shows a dialog and stops before
                // saving.
                int errorCode = criticalIllnessPremiumHelper.validateDiscountedPremium();
                if (errorCode == 0) {
                    this.personalPolicyDetails.setIs_critical_rider_added(true);
                    Integer criticalAmount = illnessSumAssuredSeekBar.getProgress() + 25000;
                    this.personalPolicyDetails.setRider_critical_sum_assured(String.valueOf(criticalAmount));
                    // The critical rider's term is the policy's own term section.
                    this.personalPolicyDetails.setRider_critical_policyTerm(this.personalPolicyDetails.getPolicyTermYrsSection());
                    this.personalPolicyDetails.setRider_critical_premium(String.valueOf(criticalIllnessPremiumHelper.getDiscountedPremiumAmount()));
                    this.personalPolicyDetails.setRider_critical_serviceTaxRate(String.valueOf(criticalIllnessPremiumHelper.getTaxAmount()));
                } else if (errorCode == -1) {
                    DialogUtils.showCustomDialog(getActivity(), getString(R.string.minimum_critical_rider_premium_error));
                    return;
                } else {
                    DialogUtils.showCustomDialog(getActivity(), getString(R.string.minimum_critical_rider_premium_error));
                    return;
                }
            }
        }
        this.personalPolicyDetails.setIs_cc_added(cancerCheckBox.isChecked() ? true : false);
        // The stored total comes from the helper alone, so it does not include the cancer premium
        // that the on-screen total adds.
        this.personalPolicyDetails.setTotalAmountPayable(String.valueOf(c2ppPremiumHelper.getTotalPremiumPayableWithRiders()));
        // The record is written only here. The early returns above leave the stored record
        // unchanged, even though the in-memory rider flags were already reset.
        PersonalPolicyDetailsManager.insertOrReplace(getActivity(), personalPolicyDetails);
        AnalyticManager.trackEvent("Proceed", "Clicks");
        String riders = "";
        if (disabilityCheckBox.isChecked()) {
            riders += "Accidental Disability Rider, ";
        }
        if (criticalIllnessCheckBox.isChecked()) {
            riders += "Critical Illness Rider, ";
        }
        if (cancerCheckBox.isChecked()) {
            riders += "Cancer Cover";
        }

        // The next screen depends on the cancer choice that was just stored.
        if (personalPolicyDetails.getIs_cc_added()) {
            mListener.displayCancerCarePickFragment(mApplicationId);

        } else {
            mListener.displayPersonalDetailsFragment(mApplicationId);
        }

    }

    /**
     * Shows a two-button dialog with the given sorry and hint texts. Any exception while building
     * or showing it is logged and swallowed.
     */
    void showEditDialogBox(String msgOne, String msgTwo) {
        try {
            final MaterialDialog dialog = new MaterialDialog.Builder(getActivity())
                    .customView(R.layout.dialog_c2pp_sum_assured, false)
                    .backgroundColorRes(android.R.color.transparent)
                    .build();

            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            View dialogView = dialog.getView();

            TextView sorry = (TextView) dialog.findViewById(R.id.sorry_msg);
            TextView pleaseMsg = (TextView) dialog.findViewById(R.id.please_msg);
            sorry.setText(msgOne);
            pleaseMsg.setText(msgTwo);
            Button cancelButton = (Button) dialogView.findViewById(R.id.cancel_button);

            Button edit_button = (Button) dialogView.findViewById(R.id.edit_button);
            dialog.show();
            cancelButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            edit_button.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    // Edit pops back until three back-stack entries remain. With 5 entries the
                    // loop pops 2; with 3 or fewer it pops none.
                    int backCount = getFragmentManager().getBackStackEntryCount();
                    for (int i = 0; i < backCount - 3; i++) {
                        getFragmentManager().popBackStack();
                    }
                }
            });

        } catch (Exception e) {
            Logger.e(TAG, e.getMessage());
        }
    }


    /**
     * Callbacks the host activity provides: navigation to the next screen by application id, and
     * the toolbar title.
     */
    public interface OnFragmentInteractionListener {
        void displayPersonalDetailsFragment(long applicationId);

        void displayCancerCarePickFragment(long applicationId);

        void onToolbarText(String text);
    }

    /**
     * Validates typed text against MIN_VALUE to MAX_VALUE after scaling it by MONEY_FACTOR, moves
     * the seek bar to match, and refreshes the fragment's total.
     */
    public class CustomProgressEditTextListener implements TextWatcher {


        private SeekBar seekBar;
        private TextView errorMessageTextView;
        private Integer MIN_VALUE, MAX_VALUE, MONEY_FACTOR;
        private Boolean isInRupeeFormat;
        private String label;

        /**
         * Shared with the fragment by reference; it holds 1 while the text is valid.
         */
        private AtomicInteger validateFlag;

        public CustomProgressEditTextListener(SeekBar seekBar, TextView errorMessageTextView, Integer MIN_VALUE, Integer MAX_VALUE, Integer MONEY_FACTOR, Boolean isInRupeeFormat, String label) {
            this.seekBar = seekBar;
            this.errorMessageTextView = errorMessageTextView;
            this.MIN_VALUE = MIN_VALUE;
            this.MAX_VALUE = MAX_VALUE;
            this.MONEY_FACTOR = MONEY_FACTOR;
            this.isInRupeeFormat = isInRupeeFormat;
            this.label = label;
            // Starts as valid because the initial minimum text is set before this watcher is
            // attached.
            this.validateFlag = new AtomicInteger(1);

        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            if (s != null) {
                String properValue = s.toString().trim();

                // Cleared before checking and set back to 1 only in the in-range branch.
                validateFlag.set(0);
                // Empty text or a bare "." puts the bar at 0 and asks for a value.
                if (properValue.isEmpty()) {
                    seekBar.setProgress(0);
                    errorMessageTextView.setVisibility(View.VISIBLE);

                    errorMessageTextView.setText(getString(R.string.please_enter) + " " + label);
                } else if (properValue.equalsIgnoreCase(".")) {//"." only
                    seekBar.setProgress(0);
                    errorMessageTextView.setVisibility(View.VISIBLE);

                    errorMessageTextView.setText(getString(R.string.please_enter_valid) + " " + label);
                } else {
                    // The text is scaled by MONEY_FACTOR before comparing. For critical illness,
                    // "0.2" gives 20000, which is below 25000, so the error shows and the bar
                    // resets to 0.
                    if ((Double.parseDouble(properValue) * MONEY_FACTOR) < MIN_VALUE) {
                        seekBar.setProgress(0);
                        errorMessageTextView.setVisibility(View.VISIBLE);

                        errorMessageTextView.setText(label + " " + getString(R.string.should_not_lesser) + " " + getNumberFormat(MIN_VALUE, isInRupeeFormat));
                    } else if ((Double.parseDouble(properValue) * MONEY_FACTOR) > MAX_VALUE) {
                        seekBar.setProgress(MAX_VALUE - MIN_VALUE);
                        errorMessageTextView.setVisibility(View.VISIBLE);

                        errorMessageTextView.setText(label + " " + getString(R.string.should_not_greater) + " " + getNumberFormat(MAX_VALUE, isInRupeeFormat));
                    } else {

                        Logger.d(TAG, properValue);
                        // This is the only branch that accepts the entry. Setting progress from
                        // code reports fromUser as false, so CustomSeekBarListener does not
                        // rewrite the text and no loop starts.
                        validateFlag.set(1);
                        errorMessageTextView.setVisibility(View.GONE);
                        // The product is rounded to the nearest unit, so "2.555555" * 100000 gives 255556.
                        seekBar.setProgress((int) Math.round(Double.parseDouble(properValue) * MONEY_FACTOR) - MIN_VALUE);
                    }
                }
                // Runs after every change, valid or not, so the total drops any rider whose flag
                // has just become 0.
                EnhanceYourCoverageFragment.this.updateTotalPremiumUI();
            }
        }

        /**
         * Returned to setSeekBarFunctionality's caller; it is the same object this watcher
         * updates.
         */
        public AtomicInteger getValidateFlag() {
            return validateFlag;
        }
    }

    /**
     * Writes the seek bar position back into its edit text, either as a lakh value or as a whole
     * number.
     */
    class CustomSeekBarListener implements SeekBar.OnSeekBarChangeListener {
        private EditText progressEditText;
        private Integer MIN_VALUE;
        private Integer MONEY_FACTOR;
        private Boolean isInRupeeFormat;
        /**
         * Its own formatter with two fraction digits, kept apart from the fragment's.
         */
        private DecimalFormat df = new DecimalFormat();

        public CustomSeekBarListener(EditText progressEditText, Integer MIN_VALUE, Integer MONEY_FACTOR, Boolean isInRupeeFormat) {
            this.progressEditText = progressEditText;
            this.MIN_VALUE = MIN_VALUE;
            this.MONEY_FACTOR = MONEY_FACTOR;
            this.isInRupeeFormat = isInRupeeFormat;
            df.setMaximumFractionDigits(2);
        }

        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            // Only user drags update the text; progress set by the watcher arrives with fromUser
            // false, which prevents a text-and-bar feedback loop.
            if (fromUser) {
                // Progress 150000 on the disability bar gives (150000 + 100000) / 100000 = 2.5,
                // shown as "2.5". On the term bar, with a minimum of 10, progress 5 gives "15".
                // The new text then passes through the watcher, which validates it and refreshes
                // the total.
                progressEditText.setText(isInRupeeFormat ? df.format((progress + MIN_VALUE.doubleValue()) / MONEY_FACTOR) : String.valueOf(progress + MIN_VALUE));

            }
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {


        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
        }
    }

}
