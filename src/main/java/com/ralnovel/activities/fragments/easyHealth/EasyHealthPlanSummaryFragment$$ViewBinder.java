/*
 * Attaches the plan summary fragment's fields and click handlers to its inflated layout. bind
 * looks up each required view by id in source, casts it to the field's widget type and stores it
 * on the target. It then hooks the proceed button and the conditions link to the fragment's
 * handler methods. unbind clears only the stored fields; the click listeners stay on the views.
 * The description strings name the field or method, and ButterKnife reports them when a lookup or
 * cast fails.
 */
package com.ralnovel.activities.fragments.easyHealth;

import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ralnovel.activities.R;

public class EasyHealthPlanSummaryFragment$$ViewBinder<T extends EasyHealthPlanSummaryFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Every id looked up here must exist in the layout passed as source, or binding fails before the
   * fragment can read any of these fields.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The layout needs this id. If it is missing, the lookup fails with "field
    // 'premiumAmountContainer'" in its error message.
    view = finder.findRequiredView(source, R.id.premium_amount_container, "field 'premiumAmountContainer'");
    // castView checks the widget type, so the layout element must be a RelativeLayout for this
    // assignment to succeed.
    target.premiumAmountContainer = (RelativeLayout) finder.castView(view, R.id.premium_amount_container, "field 'premiumAmountContainer'");
    view = finder.findRequiredView(source, R.id.disclaimer_monthly, "field 'monthlyDisclaimer'");
    target.monthlyDisclaimer = (TextView) finder.castView(view, R.id.disclaimer_monthly, "field 'monthlyDisclaimer'");
    view = finder.findRequiredView(source, R.id.total_premium_charged_text, "field 'totalPremiumChargedText'");
    target.totalPremiumChargedText = (TextView) finder.castView(view, R.id.total_premium_charged_text, "field 'totalPremiumChargedText'");
    view = finder.findRequiredView(source, R.id.base_premium_payable_text, "field 'basePremiumPayable'");
    target.basePremiumPayable = (TextView) finder.castView(view, R.id.base_premium_payable_text, "field 'basePremiumPayable'");
    view = finder.findRequiredView(source, R.id.service_tax_text, "field 'serviceTax'");
    target.serviceTax = (TextView) finder.castView(view, R.id.service_tax_text, "field 'serviceTax'");
    view = finder.findRequiredView(source, R.id.total_premium_text, "field 'totalPremium'");
    target.totalPremium = (TextView) finder.castView(view, R.id.total_premium_text, "field 'totalPremium'");
    view = finder.findRequiredView(source, R.id.sum_assured_text, "field 'sumAssured'");
    target.sumAssured = (TextView) finder.castView(view, R.id.sum_assured_text, "field 'sumAssured'");
    view = finder.findRequiredView(source, R.id.policy_term_text, "field 'policyTerm'");
    target.policyTerm = (TextView) finder.castView(view, R.id.policy_term_text, "field 'policyTerm'");
    view = finder.findRequiredView(source, R.id.plan_option_text, "field 'planOption'");
    target.planOption = (TextView) finder.castView(view, R.id.plan_option_text, "field 'planOption'");
    view = finder.findRequiredView(source, R.id.premium_paying_term_text, "field 'premiumPayingTerm'");
    target.premiumPayingTerm = (TextView) finder.castView(view, R.id.premium_paying_term_text, "field 'premiumPayingTerm'");
    view = finder.findRequiredView(source, R.id.user_terms, "field 'userTerms'");
    // Bound as a CheckBox because the fragment's validate reads its checked state before letting
    // the user proceed.
    target.userTerms = (CheckBox) finder.castView(view, R.id.user_terms, "field 'userTerms'");
    view = finder.findRequiredView(source, R.id.plan_name, "field 'planName'");
    target.planName = (TextView) finder.castView(view, R.id.plan_name, "field 'planName'");
    view = finder.findRequiredView(source, R.id.plan_option_label, "field 'planOptionLabel'");
    target.planOptionLabel = (TextView) finder.castView(view, R.id.plan_option_label, "field 'planOptionLabel'");
    view = finder.findRequiredView(source, R.id.premium_amount_text, "field 'premiumAmount'");
    target.premiumAmount = (TextView) finder.castView(view, R.id.premium_amount_text, "field 'premiumAmount'");
    view = finder.findRequiredView(source, R.id.premium_paying_term_label, "field 'premiumpaymentTermLabel'");
    target.premiumpaymentTermLabel = (TextView) finder.castView(view, R.id.premium_paying_term_label, "field 'premiumpaymentTermLabel'");
    // The proceed button and the conditions link are kept only as local views for their listeners
    // and never as fields, which is why unbind has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.proceed_to_pay_button, "method 'onProceedPressed'");
    // DebouncingOnClickListener drops rapid repeat taps, so a quick double tap calls
    // onProceedPressed only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View v
      ) {
        target.onProceedPressed();
      }
    });
    // Tapping this view opens the terms dialog through onTermsConditionClick. It is a separate
    // view from the userTerms checkbox.
    view = finder.findRequiredView(source, R.id.user_conditions1, "method 'onTermsConditionClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View v
      ) {
        target.onTermsConditionClick();
      }
    });
  }

  /**
   * Nulls exactly the fields that bind assigned, so the fragment holds no references to the old
   * views after its view is torn down.
   */
  @Override public void unbind(T target) {
    target.premiumAmountContainer = null;
    target.monthlyDisclaimer = null;
    target.totalPremiumChargedText = null;
    target.basePremiumPayable = null;
    target.serviceTax = null;
    target.totalPremium = null;
    target.sumAssured = null;
    target.policyTerm = null;
    target.planOption = null;
    target.premiumPayingTerm = null;
    target.userTerms = null;
    target.planName = null;
    target.planOptionLabel = null;
    target.premiumAmount = null;
    target.premiumpaymentTermLabel = null;
  }
}
