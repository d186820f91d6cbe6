/*
 * Connects C2PPAccountDetailsFragment's view fields and click handlers to the views of its
 * inflated layout, and clears those fields again afterwards. bind looks up each view by resource
 * id through the ButterKnife Finder, casts it to the field's declared type and stores it on the
 * target. It then attaches click listeners that forward taps on the checkbox container, the
 * proceed button and the plan summary button to the fragment's handler methods. unbind nulls the
 * same view fields. The ids used here must stay in step with the fragment's @Bind and @OnClick
 * ids.
 */
package com.ralnovel.activities.fragments;

import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ralnovel.activities.R;
import com.ralnovel.activities.utils.FontIconView;
import com.ralnovel.activities.utils.views.SohoGothicTextView;

/**
 * Generic on T so one binder serves C2PPAccountDetailsFragment and any subclass. ButterKnife finds
 * it by the fragment's class name plus the $$ViewBinder suffix when the fragment calls
 * ButterKnife.bind(this, view).
 */
public class C2PPAccountDetailsFragment$$ViewBinder<T extends C2PPAccountDetailsFragment> implements ButterKnife.ViewBinder<T> {
    /**
     * findRequiredView throws if the id is not found under source, and castView throws if the view
     * is not of the field's type. The quoted description is what appears in that error. The single
     * view local is reused for every lookup, so each cast must follow its own find directly.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.life_assured_name_textview, "field 'lifeAssuredName'");
        target.lifeAssuredName = finder.castView(view, R.id.life_assured_name_textview, "field 'lifeAssuredName'");
        view = finder.findRequiredView(source, R.id.birthday_textview, "field 'birthday'");
        target.birthday = finder.castView(view, R.id.birthday_textview, "field 'birthday'");
        view = finder.findRequiredView(source, R.id.gender_textview, "field 'gender'");
        target.gender = finder.castView(view, R.id.gender_textview, "field 'gender'");
        view = finder.findRequiredView(source, R.id.policy_term_textview, "field 'policyTerm'");
        target.policyTerm = finder.castView(view, R.id.policy_term_textview, "field 'policyTerm'");
        view = finder.findRequiredView(source, R.id.plan_option_textview, "field 'planOption'");
        target.planOption = finder.castView(view, R.id.plan_option_textview, "field 'planOption'");
        // The checkbox stored here is what onProceedButtonClicked checks before letting the user
        // go on to payment.
        view = finder.findRequiredView(source, R.id.payable_termCondition_checkbox, "field 'userTerms'");
        target.userTerms = finder.castView(view, R.id.payable_termCondition_checkbox, "field 'userTerms'");
        view = finder.findRequiredView(source, R.id.plan_summary_relative, "field 'planSummaryRelative'");
        target.planSummaryRelative = finder.castView(view, R.id.plan_summary_relative, "field 'planSummaryRelative'");
        view = finder.findRequiredView(source, R.id.down_up_icon, "field 'dropDownIcon'");
        target.dropDownIcon = finder.castView(view, R.id.down_up_icon, "field 'dropDownIcon'");
        view = finder.findRequiredView(source, R.id.base_premium_value, "field 'basePremium'");
        target.basePremium = finder.castView(view, R.id.base_premium_value, "field 'basePremium'");
        view = finder.findRequiredView(source, R.id.base_tax_value, "field 'taxOnBase'");
        target.taxOnBase = finder.castView(view, R.id.base_tax_value, "field 'taxOnBase'");
        view = finder.findRequiredView(source, R.id.cancercare_value, "field 'ccPremium'");
        target.ccPremium = finder.castView(view, R.id.cancercare_value, "field 'ccPremium'");
        view = finder.findRequiredView(source, R.id.cancercare_tax_value, "field 'ccTax'");
        target.ccTax = finder.castView(view, R.id.cancercare_tax_value, "field 'ccTax'");
        view = finder.findRequiredView(source, R.id.totalpremium_value, "field 'totalPremium'");
        target.totalPremium = finder.castView(view, R.id.totalpremium_value, "field 'totalPremium'");
        view = finder.findRequiredView(source, R.id.total_tax_value, "field 'totalTax'");
        target.totalTax = finder.castView(view, R.id.total_tax_value, "field 'totalTax'");
        view = finder.findRequiredView(source, R.id.total_payable_value, "field 'totalPayable'");
        target.totalPayable = finder.castView(view, R.id.total_payable_value, "field 'totalPayable'");
        view = finder.findRequiredView(source, R.id.total_final_premium_value, "field 'totalFinalPremium'");
        target.totalFinalPremium = finder.castView(view, R.id.total_final_premium_value, "field 'totalFinalPremium'");
        // The cancer care and two rider containers are the sections whose visibility the fragment
        // sets in onCreateView.
        view = finder.findRequiredView(source, R.id.cancer_care_container, "field 'ccContainer'");
        target.ccContainer = finder.castView(view, R.id.cancer_care_container, "field 'ccContainer'");
        view = finder.findRequiredView(source, R.id.rider_details_container, "field 'riderContainer'");
        target.riderContainer = finder.castView(view, R.id.rider_details_container, "field 'riderContainer'");
        view = finder.findRequiredView(source, R.id.rider_one_premium_value, "field 'riderPremium'");
        target.riderPremium = finder.castView(view, R.id.rider_one_premium_value, "field 'riderPremium'");
        view = finder.findRequiredView(source, R.id.rider_one_tax_value, "field 'riderTax'");
        target.riderTax = finder.castView(view, R.id.rider_one_tax_value, "field 'riderTax'");
        view = finder.findRequiredView(source, R.id.rider_details_container1, "field 'riderContainer1'");
        target.riderContainer1 = finder.castView(view, R.id.rider_details_container1, "field 'riderContainer1'");
        view = finder.findRequiredView(source, R.id.rider_two_premium_value, "field 'riderPremiumTwo'");
        target.riderPremiumTwo = finder.castView(view, R.id.rider_two_premium_value, "field 'riderPremiumTwo'");
        view = finder.findRequiredView(source, R.id.rider_two_tax_value, "field 'riderTaxTwo'");
        target.riderTaxTwo = finder.castView(view, R.id.rider_two_tax_value, "field 'riderTaxTwo'");
        // This text view later receives the partly coloured terms string built in onCreateView.
        view = finder.findRequiredView(source, R.id.agree, "field 'termsAndConditionsTv'");
        target.termsAndConditionsTv = finder.castView(view, R.id.agree, "field 'termsAndConditionsTv'");
        // The three click-handler views are only found, never stored, because the fragment has no
        // fields for them. The description begins with "method" so that an error names the handler
        // whose view is missing.
        view = finder.findRequiredView(source, R.id.check_box_container, "method 'onTermsConditionClick'");
        // DebouncingOnClickListener lets the first tap through and ignores taps that follow at
        // once, so a double tap does not run the fragment handler twice in a row.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onTermsConditionClick();
            }
        });
        // Forwards to onProceedButtonClicked, which only continues to payment when userTerms is
        // checked.
        view = finder.findRequiredView(source, R.id.proceed_to_pay_button, "method 'onProceedButtonClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onProceedButtonClicked();
            }
        });
        // Forwards to planSummaryClicked, which shows a summary dialog built from the totals that
        // initData saved.
        view = finder.findRequiredView(source, R.id.plan_summary_button, "method 'planSummaryClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.planSummaryClicked();
            }
        });
    }

    /**
     * Nulls every view field that bind set, in the same order, so the fragment no longer holds
     * those views. The click listeners attached in bind are not removed here.
     */
    @Override public void unbind(T target) {
        target.lifeAssuredName = null;
        target.birthday = null;
        target.gender = null;
        target.policyTerm = null;
        target.planOption = null;
        target.userTerms = null;
        target.planSummaryRelative = null;
        target.dropDownIcon = null;
        target.basePremium = null;
        target.taxOnBase = null;
        target.ccPremium = null;
        target.ccTax = null;
        target.totalPremium = null;
        target.totalTax = null;
        target.totalPayable = null;
        target.totalFinalPremium = null;
        target.ccContainer = null;
        target.riderContainer = null;
        target.riderPremium = null;
        target.riderTax = null;
        target.riderContainer1 = null;
        target.riderPremiumTwo = null;
        target.riderTaxTwo = null;
        target.termsAndConditionsTv = null;
    }
}
