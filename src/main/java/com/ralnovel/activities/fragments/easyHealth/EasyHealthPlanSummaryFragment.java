/*
 * Shows a plan summary for one of two product flows, picked by the FORM_TYPE argument. For "EAHT"
 * it loads a life-assured record, and for "C2I" it loads policy personal details; both are looked
 * up by the ApplicationId argument as a row id and fill the same set of text views. onCreate must
 * read the arguments before onCreateView uses them, and the views are bound before either fill
 * method runs. The host activity must implement the listener, which is kept from attach to detach.
 * The proceed button requires the terms checkbox, logs an analytics event for the form type, then
 * asks the listener to open payment.
 */
package com.ralnovel.activities.fragments.easyHealth;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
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
import com.ralnovel.activities.daogen.C2I_PolicyPersonalDetails;
import com.ralnovel.activities.daogen.EHP_LifeAssuredDetail;
import com.ralnovel.activities.managers.ProductDetailsDBManager;
import com.ralnovel.activities.managers.productManager.C2I_PolicyPersonalDetailsManager;
import com.ralnovel.activities.managers.productManager.EHP_PlanDetailsManager;
import com.ralnovel.activities.productUtils.productConstants.EAHT_Constants;
import com.ralnovel.activities.utils.Utilities;

import java.text.DecimalFormat;
import java.text.NumberFormat;

public class EasyHealthPlanSummaryFragment extends Fragment {

    public static final String TAG = "EasyHealthPlanSummaryFragment";
    /**
     * These fields are package-private so the binder class in this package can assign them. They
     * are set in onCreateView and nulled again on unbind.
     */
    @Bind(R.id.premium_amount_container)
    RelativeLayout premiumAmountContainer;
    @Bind(R.id.disclaimer_monthly)
    TextView monthlyDisclaimer;
    @Bind(R.id.total_premium_charged_text)
    TextView totalPremiumChargedText;
    @Bind(R.id.base_premium_payable_text)
    TextView basePremiumPayable;
    @Bind(R.id.service_tax_text)
    TextView serviceTax;
    @Bind(R.id.total_premium_text)
    TextView totalPremium;
    @Bind(R.id.sum_assured_text)
    TextView sumAssured;
    @Bind(R.id.policy_term_text)
    TextView policyTerm;
    @Bind(R.id.plan_option_text)
    TextView planOption;
    @Bind(R.id.premium_paying_term_text)
    TextView premiumPayingTerm;
    @Bind(R.id.user_terms)
    CheckBox userTerms;
    @Bind(R.id.plan_name)
    TextView planName;
    @Bind(R.id.plan_option_label)
    TextView planOptionLabel;
    @Bind(R.id.premium_amount_text)
    TextView premiumAmount;
    @Bind(R.id.premium_paying_term_label)
    TextView premiumpaymentTermLabel;

    /**
     * Set in onAttachToContext and cleared in onDetach, so it is non-null only while the fragment
     * is attached.
     */
    private OnFragmentInteractionListener mListener;
    private View mRootView;
    /**
     * Compared ignoring case against "EAHT" and "C2I". Any other value leaves the summary views as
     * the layout defines them.
     */
    private String formType;
    /**
     * Kept as a boxed Long so that a missing argument (null) is not confused with row id 0. When
     * it is null, both fill methods skip loading data.
     */
    private Long mApplicationId;
    private EHP_LifeAssuredDetail lifeAssuredDetail;
    private C2I_PolicyPersonalDetails policyPersonalDetails;

    /**
     * Forwards only below API 23. On newer platforms the Context overload does the forwarding, so
     * the listener is not resolved twice there.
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
     * Casting the host here makes a host without the interface fail at attach time, with the
     * activity's name in the message, instead of failing at the first callback.
     */
    protected void onAttachToContext(Context context) {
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

        // Each value is read only when its key is present, so a missing key leaves the field at
        // null.
        if (getArguments() != null) {
            if (getArguments().containsKey("ApplicationId")) {
                mApplicationId = getArguments().getLong("ApplicationId");
            }
            if (getArguments().containsKey("FORM_TYPE")) {
                formType = getArguments().getString("FORM_TYPE");
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        mRootView = inflater.inflate(R.layout.fragment_eh_plan_summary, container, false);
        // Must run before the fill methods below, since they write into the bound fields.
        ButterKnife.bind(this, mRootView);
        if (mListener != null) {
            mListener.setToolbarText("Plan Summary");
        }

        if (formType.equalsIgnoreCase("EAHT")) {
            setEHPlanSummaryInfo();
        } else if (formType.equalsIgnoreCase("C2I")) {
            // Only the C2I flow relabels this row as the payment term. EAHT keeps the layout's
            // premium paying term label.
            premiumpaymentTermLabel.setText(getString(R.string.premium_payment_term));
            setC2IPlanSummaryInfo();
        }
        return mRootView;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    @OnClick(R.id.proceed_to_pay_button)
    void onProceedPressed() {
        // When the terms are not accepted, validate has already shown a toast, and nothing else
        // happens.
        if (validate()) {
            // analytic event
            if (formType.equalsIgnoreCase("C2I")) {
                String eventName = "Proceed to pay C2I";
                String category = "Clicks and views";
                AnalyticManager.trackEvent(eventName, category);
            } else if (formType.equalsIgnoreCase("EAHT")) {
                String eventName = "Proceed to pay EAHT";
                String category = "Clicks and views";
                AnalyticManager.trackEvent(eventName, category);
            }
            // Runs once the terms are accepted, whatever the form type, even if neither analytics
            // branch matched.
            mListener.proceedToPayFragment();
        }
    }

    @OnClick(R.id.user_conditions1)
    void onTermsConditionClick() {
        // Shows the payment terms text in an info dialog with a title, an icon string and a colour
        // resource.
        Utilities.displayInfoDialogBox(getActivity(),
                getString(R.string.conditions),
                getString(R.string.terms_conditions_easy_health_payment),
                getString(R.string.plan_icon),
                R.color.blue_icon_color);
    }

    void setC2IPlanSummaryInfo() {
        // The premium amount row is visible only in this flow; setEHPlanSummaryInfo hides it.
        premiumAmountContainer.setVisibility(View.VISIBLE);
        planName.setText(getString(R.string.hdfc_life_click_2_invest));
        planOptionLabel.setText(getString(R.string.payment_frequency));
        String finalInvestment = "0";
        if (mApplicationId != null) {
            policyPersonalDetails = C2I_PolicyPersonalDetailsManager.loadByRowId(getActivity(), mApplicationId);
            String investMentAmount = policyPersonalDetails.getInvestmentAmount().toString();
            String newAmount = "0";
            //Below code is to check if payment is monthly and flag is set in DB.
            if (policyPersonalDetails.getInvestmentFreq().equalsIgnoreCase("Monthly") && ProductDetailsDBManager.getProductDetailsFromProductCode(getActivity(), "C2I").getMonthly_frequency_three_times_payment_multiplier() != null && ProductDetailsDBManager.getProductDetailsFromProductCode(getActivity(), "C2I").getMonthly_frequency_three_times_payment_multiplier()) {
                // Reached only when the frequency is "Monthly" (any case) and the C2I product flag
                // is a non-null true. A stored amount whose text is 5000 becomes 15000, and the
                // disclaimer is shown to explain the larger charge.
                long newValue = Long.parseLong(investMentAmount);
                newValue = newValue * 3;
                newAmount = String.valueOf(newValue);
                finalInvestment = Utilities.INRFormat(newAmount);
                monthlyDisclaimer.setVisibility(View.VISIBLE);
            } else {
                // For any other frequency, or when the flag is null or false, the amount charged
                // is the investment amount as stored and the disclaimer is hidden.
                finalInvestment = Utilities.INRFormat(investMentAmount);
                monthlyDisclaimer.setVisibility(View.GONE);
            }
            // The charged, base and total lines all use finalInvestment, which may have been
            // tripled. The tax line is a fixed zero in this flow.
            totalPremiumChargedText.setText("Total Premium Charged : " + getResources().getString(R.string.Rs) + " " + finalInvestment + " " + getString(R.string.including_taxes_and_levies_as_applicable));
            basePremiumPayable.setText(Utilities.getString(getActivity(), R.string.Rs) + " " + finalInvestment);
            serviceTax.setText(Utilities.getString(getActivity(), R.string.Rs) + " 0");
            totalPremium.setText(Utilities.getString(getActivity(), R.string.Rs) + " " + finalInvestment);
            // Unlike the lines above, this one shows the single stored investment amount without
            // the monthly multiplier.
            premiumAmount.setText(Utilities.getString(getActivity(), R.string.Rs) + " " + Utilities.INRFormat(policyPersonalDetails.getInvestmentAmount().toString()));
            sumAssured.setText(Utilities.getString(getActivity(), R.string.Rs) + " " + Utilities.INRFormat(policyPersonalDetails.getSumAssured().toString()));
            String newtermValue = policyPersonalDetails.getInvestmentTerm() + " yr(s)";
            policyTerm.setText(newtermValue);
            planOption.setText(policyPersonalDetails.getInvestmentFreq());
            String paymentTerm = policyPersonalDetails.getPremiumPayingTerm() + " yr(s)";
            premiumPayingTerm.setText(paymentTerm);
        }
    }

    void setEHPlanSummaryInfo() {
        // This flow has no separate per-instalment premium row, so the container is hidden.
        premiumAmountContainer.setVisibility(View.GONE);
        planName.setText(getString(R.string.hdfc_life_easy_health));
        planOptionLabel.setText(getString(R.string.plan_option));
        if (mApplicationId != null) {
            lifeAssuredDetail = EHP_PlanDetailsManager.loadByRowId(getActivity(), mApplicationId);
            NumberFormat formatter = new DecimalFormat();
            formatter.setMaximumFractionDigits(2);
            totalPremiumChargedText.setText("Total Premium Charged : "
                    + getResources().getString(R.string.Rs)
                    + Utilities.INRFormat(lifeAssuredDetail.getTotalPremiumPayable()) + " " + getString(R.string.including_taxes_and_levies_as_applicable));
            // The base line shows the discounted premium and the tax line shows the stored tax;
            // the total uses getTotalPremiumPayable rather than adding those two together.
            basePremiumPayable.setText(Utilities.getString(getActivity(), R.string.Rs) + " " + Utilities.INRFormat(lifeAssuredDetail.getDiscountedPremiumAmount()));
            serviceTax.setText(Utilities.getString(getActivity(), R.string.Rs) + " " + Utilities.INRFormat(lifeAssuredDetail.getServiceTax()));
            totalPremium.setText(Utilities.getString(getActivity(), R.string.Rs) + " " + Utilities.INRFormat(lifeAssuredDetail.getTotalPremiumPayable()));
            // In this flow the sum assured line is filled from the record's investment amount
            // field.
            sumAssured.setText(Utilities.getString(getActivity(), R.string.Rs) + " " + Utilities.INRFormat(lifeAssuredDetail.getInvestmentAmount().toString()));
            String newtermValue = lifeAssuredDetail.getPolicyTerm() + " yr(s)";
            policyTerm.setText(newtermValue);
            // The stored plan option value is mapped to its display text through
            // EASY_HEALTH_PLAN_OPTION.
            planOption.setText(EAHT_Constants.EASY_HEALTH_PLAN_OPTION.get(lifeAssuredDetail.getPlanOptions()));
            // The paying term equals the policy term only for "Annual" (any case). With a policy
            // term of 3, Annual shows "3 yr(s)", and any other frequency shows "1 yr(s)".
            if (lifeAssuredDetail.getPremiumFrequency().equalsIgnoreCase("Annual")) {
                String paymentTerm = lifeAssuredDetail.getPolicyTerm() + " yr(s)";
                premiumPayingTerm.setText(paymentTerm);
            } else {
                String paymentTerm = "1 yr(s)";
                premiumPayingTerm.setText(paymentTerm);
            }
        }
    }

    /**
     * Accepting the terms is the only rule checked. On failure, focus moves to the checkbox and a
     * long toast explains why.
     */
    public boolean validate() {
        if (!userTerms.isChecked()) {
            userTerms.requestFocus();
            Toast.makeText(getActivity(), "You need to agree with the terms and conditions.", Toast.LENGTH_LONG).show();
            return false;
        }
        return true;
    }

    /**
     * The host must implement this interface. setToolbarText is called when the view is created
     * and proceedToPayFragment after validation; onBackPressed is declared but never called here.
     */
    public interface OnFragmentInteractionListener {
        void proceedToPayFragment();

        void onBackPressed();

        void setToolbarText(String text);

    }

}
