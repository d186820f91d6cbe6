/*
 * Shows the payment summary for a policy application and hands off to payment once the terms box
 * is ticked. The summary covers the life assured's details, the base premium and tax, optional
 * cancer care and two optional rider lines, and the totals. onCreate reads the application id and
 * form type from the arguments. onCreateView binds the views, loads the stored
 * PersonalPolicyDetails, shows or hides the cancer care and rider sections, runs initData to
 * compute the amounts, display them and save the totals back, and then fills the personal fields.
 * The host activity must implement OnFragmentInteractionListener, which is held from attach to
 * detach and receives the toolbar title and the proceed request.
 */
package com.ralnovel.activities.fragments;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralnovel.activities.R;
import com.ralnovel.activities.analytics.AnalyticManager;
import com.ralnovel.activities.daogen.CancerCarePolicyDetails;
import com.ralnovel.activities.daogen.PersonalPolicyDetails;
import com.ralnovel.activities.managers.productManager.CancerCarePolicyDetailsManager;
import com.ralnovel.activities.managers.productManager.PersonalPolicyDetailsManager;
import com.ralnovel.activities.utils.FontIconView;
import com.ralnovel.activities.utils.Utilities;
import com.ralnovel.activities.utils.views.SohoGothicTextView;

import java.text.DecimalFormat;

public class C2PPAccountDetailsFragment extends Fragment {
    public static final String TAG = C2PPAccountDetailsFragment.class.getSimpleName();
    @Bind(R.id.life_assured_name_textview)
    TextView lifeAssuredName;
    @Bind(R.id.birthday_textview)
    TextView birthday;
    @Bind(R.id.gender_textview)
    TextView gender;
    @Bind(R.id.policy_term_textview)
    TextView policyTerm;
    @Bind(R.id.plan_option_textview)
    TextView planOption;
    /**
     * Must be checked before onProceedButtonClicked will call the listener.
     */
    @Bind(R.id.payable_termCondition_checkbox)
    CheckBox userTerms;
    @Bind(R.id.plan_summary_relative)
    RelativeLayout planSummaryRelative;
    @Bind(R.id.down_up_icon)
    FontIconView dropDownIcon;
    @Bind(R.id.base_premium_value)
    SohoGothicTextView basePremium;
    @Bind(R.id.base_tax_value)
    SohoGothicTextView taxOnBase;
    @Bind(R.id.cancercare_value)
    SohoGothicTextView ccPremium;
    @Bind(R.id.cancercare_tax_value)
    SohoGothicTextView ccTax;
    @Bind(R.id.totalpremium_value)
    SohoGothicTextView totalPremium;
    @Bind(R.id.total_tax_value)
    SohoGothicTextView totalTax;
    @Bind(R.id.total_payable_value)
    SohoGothicTextView totalPayable;
    @Bind(R.id.total_final_premium_value)
    SohoGothicTextView totalFinalPremium;
    /**
     * onCreateView only ever makes this visible. When cancer care is not added, it keeps whatever
     * visibility the layout gives it.
     */
    @Bind(R.id.cancer_care_container)
    RelativeLayout ccContainer;

    /**
     * Holds the critical rider lines. It is shown only when the critical rider flag is true.
     */
    @Bind(R.id.rider_details_container)
    RelativeLayout riderContainer;
    @Bind(R.id.rider_one_premium_value)
    SohoGothicTextView riderPremium;
    @Bind(R.id.rider_one_tax_value)
    SohoGothicTextView riderTax;

    /**
     * Holds the disability rider lines. It is shown only when the disability rider flag is true.
     */
    @Bind(R.id.rider_details_container1)
    RelativeLayout riderContainer1;
    @Bind(R.id.rider_two_premium_value)
    SohoGothicTextView riderPremiumTwo;
    @Bind(R.id.rider_two_tax_value)
    SohoGothicTextView riderTaxTwo;

    @Bind(R.id.agree)
    SohoGothicTextView termsAndConditionsTv;

    CancerCarePolicyDetails cancerCarePolicyDetails;

    /**
     * Loaded from the store by application id. initData writes computed totals into it and saves
     * it back.
     */
    private PersonalPolicyDetails personalPolicyDetails;
    private String formType;
    /**
     * Boxed so that a missing ApplicationId argument stays null, which makes onCreate skip its
     * load.
     */
    private Long applicationId;

    private DecimalFormat df = new DecimalFormat();
    /**
     * The host activity, cast in onAttachToContext and cleared in onDetach. onResume and the
     * proceed handler call it.
     */
    private OnFragmentInteractionListener mListener;

    /**
     * Computes every displayed amount from the record's string fields and writes each one to its
     * view, then stores the one-period totals on the record. Rider amounts are added as doubles to
     * the base and rounded once. Each rider's shown figure is then taken as what remains of the
     * rounded total, so the shown lines add up to the shown totals. Does nothing when no record
     * was loaded.
     */
    private void initData() {
        if (personalPolicyDetails != null) {
            long plan_premium;
            long plan_tax;
            long cc_premium;
            long cc_tax;
            double rider_premium = 0;
            double rider_tax = 0;

            double rider_premium_two = 0;
            double rider_tax_two = 0;

            // These are unboxed in the if tests below, so both flags must be set whenever a record
            // is present.
            Boolean is_critical_rider_added = personalPolicyDetails.getIs_critical_rider_added();
            Boolean is_disability_rider_added = personalPolicyDetails.getIs_disability_rider_added();

            df.setMaximumFractionDigits(2);
            cc_premium = 0;
            cc_tax = 0;

            // The base premium and tax strings must be whole numbers. Long.parseLong throws
            // NumberFormatException on decimals or empty values.
            plan_premium = Long.parseLong(personalPolicyDetails.getPlan_premium());
            plan_tax = Long.parseLong(personalPolicyDetails.getServiceTaxAmount());

            // The cancer care amounts stay 0 unless cancer care is added.
            if (personalPolicyDetails.getIs_cc_added()) {
                cc_premium = Long.parseLong(personalPolicyDetails.getCc_premium_amount());
                cc_tax = Long.parseLong(personalPolicyDetails.getCc_tax());
            }

            if (is_critical_rider_added) {
                rider_premium = Double.valueOf(personalPolicyDetails.getRider_critical_premium());
                // The critical rider's serviceTaxRate value is added into the tax total as an
                // amount.
                rider_tax = Double.valueOf(personalPolicyDetails.getRider_critical_serviceTaxRate());

            }

            if (is_disability_rider_added) {
                rider_premium_two = Double.valueOf(personalPolicyDetails.getRider_disability_premium());
                rider_tax_two = Double.valueOf(personalPolicyDetails.getRider_disability_serviceTaxRate());

            }

            // Base plus riders for one premium period, rounded once. Example: base 1000 and
            // critical rider 200.4 give 1200, and tax 150 plus 30.2 gives 180.
            long rider_premium_value = Math.round(plan_premium + rider_premium + rider_premium_two);
            long rider_tax_value = Math.round(plan_tax + rider_tax + rider_tax_two);

            long total_premium = rider_premium_value + cc_premium;
            long total_tax = rider_tax_value + cc_tax;

            String planFrequency = personalPolicyDetails.getPlan_frequency();

            // The one-period amount including cancer care. This, not the three-month figure, is
            // what gets saved as the total payable. In the example with no cancer care it is 1380.
            long final_payable = total_premium + total_tax;
            long payable_amount;

            // Monthly plans show the premium for three months
            if (planFrequency.equalsIgnoreCase("Monthly")) {

                // Only base plus riders is tripled, while cancer care premium and tax are added
                // once. In the example, premium is 3600, tax is 540 and payable is 4140, and the
                // base line shows 3000 and 450.
                total_premium = (3 * rider_premium_value) + cc_premium;
                total_tax = (3 * rider_tax_value) + cc_tax;

                payable_amount = total_premium + total_tax;

                plan_premium = plan_premium * 3;
                plan_tax = plan_tax * 3;

                // The critical rider is scaled here only when both riders are present. With a
                // single rider, its line is recomputed from the totals below.
                if (is_critical_rider_added && is_disability_rider_added) {

                    rider_premium = Math.round(rider_premium * 3);
                    rider_tax = Math.round(rider_tax * 3);

                }
            } else {
                // Frequencies other than Monthly pay the single-period amount.
                payable_amount = final_payable;
            }

            // With both riders, the critical rider keeps its own rounded value and the disability
            // rider absorbs the rounding difference. Example: base 1000 with riders 200.4 and 99.7
            // rounds to 1300, so the second line shows 1300 - 1000 - 200 = 100.
            if (is_critical_rider_added && is_disability_rider_added) {
                rider_premium_two = total_premium - plan_premium - Math.round(rider_premium) - cc_premium;
                rider_tax_two = total_tax - plan_tax - Math.round(rider_tax) - cc_tax;
            } else {
                // With a single rider, that rider's line is everything left after base and cancer
                // care. In the monthly example that is 3600 - 3000 - 0 = 600 premium and 540 - 450
                // = 90 tax. With no riders, both rider values stay 0.
                if (is_critical_rider_added && !is_disability_rider_added) {
                    rider_premium = total_premium - plan_premium - cc_premium;
                    rider_tax = total_tax - plan_tax - cc_tax;

                } else if (!is_critical_rider_added && is_disability_rider_added) {
                    rider_premium_two = total_premium - plan_premium - cc_premium;
                    rider_tax_two = total_tax - plan_tax - cc_tax;

                }
            }

            // Each displayed string is the R.string.Rs text, a space, then Utilities.INRFormat of
            // the whole amount passed as a string.
            String riderValuePremium = Utilities.getString(getActivity(), R.string.Rs) + " " + Utilities.INRFormat("" + Math.round(rider_premium));
            String riderValueTax = Utilities.getString(getActivity(), R.string.Rs) + " " + Utilities.INRFormat("" + Math.round(rider_tax));

            String riderValuePremiumTwo = Utilities.getString(getActivity(), R.string.Rs) + " " + Utilities.INRFormat("" + Math.round(rider_premium_two));
            String riderValueTaxTwo = Utilities.getString(getActivity(), R.string.Rs) + " " + Utilities.INRFormat("" + Math.round(rider_tax_two));

            String totalPremium1 = Utilities.getString(getActivity(), R.string.Rs) + " " + Utilities.INRFormat("" + total_premium);
            String totalTax1 = Utilities.getString(getActivity(), R.string.Rs) + " " + Utilities.INRFormat("" + total_tax);
            // Both payable views show the same figure: the three-month amount for monthly plans,
            // otherwise the single-period one.
            String totalPayable1 = Utilities.getString(getActivity(), R.string.Rs) + " " + Utilities.INRFormat("" + payable_amount);
            String totalFinalPremium1 = Utilities.getString(getActivity(), R.string.Rs) + " " + Utilities.INRFormat("" + payable_amount);

            String basePremium1 = Utilities.getString(getActivity(), R.string.Rs) + " " + Utilities.INRFormat("" + plan_premium);
            String taxOnBase1 = Utilities.getString(getActivity(), R.string.Rs) + " " + Utilities.INRFormat("" + plan_tax);

            String ccPremium1 = Utilities.getString(getActivity(), R.string.Rs) + " " + Utilities.INRFormat("" + cc_premium);
            String ccTax1 = Utilities.getString(getActivity(), R.string.Rs) + " " + Utilities.INRFormat("" + cc_tax);

            totalPremium.setText(totalPremium1);

            totalTax.setText(totalTax1);

            totalPayable.setText(totalPayable1);

            totalFinalPremium.setText(totalFinalPremium1);

            basePremium.setText(basePremium1);

            taxOnBase.setText(taxOnBase1);

            ccPremium.setText(ccPremium1);

            ccTax.setText(ccTax1);

            riderPremium.setText(riderValuePremium);
            riderTax.setText(riderValueTax);

            riderPremiumTwo.setText(riderValuePremiumTwo);
            riderTaxTwo.setText(riderValueTaxTwo);


            // Stored totals are one-period values whatever the frequency. The first is base plus
            // riders with tax but without cancer care, and the second is the full amount with it
            // (1380 in the example).
            personalPolicyDetails.setTotalAmountPaybleExcludingCC(String.valueOf(Long.valueOf(rider_premium_value + rider_tax_value)));

            personalPolicyDetails.setTotalAmountPayable(String.valueOf(Long.valueOf(final_payable)));

            // Saved straight away so that planSummaryClicked, which reads getTotalAmountPayable,
            // sees the value computed here.
            PersonalPolicyDetailsManager.insertOrReplace(getActivity(), personalPolicyDetails);

        }
    }


    /**
     * Fills the personal fields directly from the record. It needs personalPolicyDetails loaded
     * and is called after initData in onCreateView.
     */
    public void intDataFromDB() {

        String personalPolicyName = (personalPolicyDetails.getFirstName() + " " + personalPolicyDetails.getLastName());
        lifeAssuredName.setText(personalPolicyName);
        // Any gender value other than exactly "M" is displayed as Female.
        if (personalPolicyDetails.getGender().equals("M")) {
            gender.setText("Male");
        } else {
            gender.setText("Female");
        }

        birthday.setText(personalPolicyDetails.getDateOfBirth());
        // The policy term from the record is shown with " years" appended.
        policyTerm.setText(personalPolicyDetails.getPolicyTermYrsSection() + " years");
        planOption.setText(personalPolicyDetails.getPlan_option());

        df.setMaximumFractionDigits(2);

    }

    /**
     * Below API 23 this variant does the listener setup. The SDK check stops it from repeating the
     * work that the Context variant does on API 23 and above.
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
     * Shared by both onAttach variants; the host activity must be the listener.
     */
    protected void onAttachToContext(Context context) {
        // The context must be an Activity. The try covers only the listener cast and rethrows with
        // a message naming the activity.
        Activity activity = (Activity) context;
        try {
            mListener = (OnFragmentInteractionListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString() + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both arguments are optional. Without ApplicationId the field stays null and no record is
        // loaded here.
        Bundle bundle = getArguments();
        if (bundle != null) {
            if (bundle.containsKey("ApplicationId")) {
                this.applicationId = bundle.getLong("ApplicationId");
            }
            if (bundle.containsKey("FORM_TYPE")) {
                this.formType = bundle.getString("FORM_TYPE");
            }
        }
        if (applicationId != null)
            personalPolicyDetails = PersonalPolicyDetailsManager.load(getActivity(), applicationId);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_c2pp_account_details, container, false);
        ButterKnife.bind(this, view);

        // Both records are loaded again by applicationId before anything is shown, so the views
        // use the record as stored when the view is created.
        personalPolicyDetails = PersonalPolicyDetailsManager.load(getActivity(), applicationId);
        cancerCarePolicyDetails = CancerCarePolicyDetailsManager.load(getActivity(), applicationId);

        if (personalPolicyDetails.getIs_cc_added()) {
            ccContainer.setVisibility(View.VISIBLE);

        }

        // A null rider flag is treated the same as false and hides that rider's section.
        if (personalPolicyDetails.getIs_critical_rider_added() != null) {
            if (personalPolicyDetails.getIs_critical_rider_added()) {
                riderContainer.setVisibility(View.VISIBLE);
            } else {
                riderContainer.setVisibility(View.GONE);
            }
        } else {
            riderContainer.setVisibility(View.GONE);
        }

        if (personalPolicyDetails.getIs_disability_rider_added() != null) {
            if (personalPolicyDetails.getIs_disability_rider_added()) {
                riderContainer1.setVisibility(View.VISIBLE);
            } else {
                riderContainer1.setVisibility(View.GONE);
            }
        } else {
            riderContainer1.setVisibility(View.GONE);
        }


        // initData must run first because it computes, shows and saves the totals that the plan
        // summary later reads. intDataFromDB only fills the personal fields.
        initData();
        intDataFromDB();

        // Colours the terms string in primary_blue from character index 17 up to, but not
        // including, the last character. The string must be longer than 17 characters or setSpan
        // throws.
        Spannable wordtoSpan = new SpannableString(getString(R.string.i_agree_with_all_terms));
        wordtoSpan.setSpan(new ForegroundColorSpan(Utilities.getColor(getActivity(), R.color.primary_blue)), 17, getString(R.string.i_agree_with_all_terms).length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        termsAndConditionsTv.setText(wordtoSpan, TextView.BufferType.SPANNABLE);
        return view;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so the fragment stops holding the activity after detach. onResume and the
        // proceed handler rely on running while the fragment is attached.
        mListener = null;
    }

    /**
     * When the terms box is checked, logs an analytics event and asks the host to open payment
     * with the form type and application id. Otherwise it shows a short toast asking the user to
     * agree.
     */
    @OnClick(R.id.proceed_to_pay_button)
    void onProceedButtonClicked() {
        if (userTerms.isChecked()) {
            AnalyticManager.trackEvent("Proceed to pay C2PP", "Clicks and views");
            mListener.proceedToPayMode(formType, applicationId);
        } else {
            Toast.makeText(getActivity(), "You need to agree with the terms and conditions", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Sets the host's toolbar title each time the fragment resumes.
        mListener.onToolbarText("Summary");
    }

    @OnClick(R.id.check_box_container)
    void onTermsConditionClick() {
        // Shows the payment terms text in an info dialog with the plan icon and blue icon colour.
        Utilities.displayInfoDialogBox(getActivity(), getString(R.string.conditions), getString(R.string.terms_condition_c2pp_payment), getString(R.string.plan_icon), R.color.blue_icon_color);
    }

    @OnClick(R.id.plan_summary_button)
    void planSummaryClicked() {
        // With cancer care, the combined summary also receives the cancer care premium, term and
        // sum assured; otherwise the plain summary is shown. Both display the total payable saved
        // by initData, which is the single-period amount.
        if (personalPolicyDetails.getIs_cc_added()) {
            Utilities.showComboPlanSummary(getActivity(), "Plan Summary", personalPolicyDetails.getTotalAmountPayable(), personalPolicyDetails.getPolicyTermYrsSection(), personalPolicyDetails.getSumAssuredAmount().toString(), personalPolicyDetails.getPlan_frequency(), personalPolicyDetails.getCc_total_premium_amount(), personalPolicyDetails.getCc_policy_term() + "", personalPolicyDetails.getCc_sum_assured() + "", applicationId);
        } else {
            Utilities.showC2PPlanSummary(getActivity(), "Plan Summary", personalPolicyDetails.getTotalAmountPayable(), personalPolicyDetails.getPolicyTermYrsSection(), personalPolicyDetails.getSumAssuredAmount().toString(), personalPolicyDetails.getPlan_frequency(), applicationId);
        }
    }

    /**
     * The host activity must implement this, and onAttachToContext throws if it does not.
     */
    public interface OnFragmentInteractionListener {
        void proceedToPayMode(String formType, Long ApplicationId);

        void onToolbarText(String text);
    }

}
