/*
 * Copies eight views out of the inflated plan summary layout into the fragment's package-private
 * fields, each found by resource id and cast to SohoGothicTextView. bind fills the fields and
 * unbind sets the same eight back to null. The fragment calls bind through ButterKnife.bind(this,
 * mRootView), so source is that inflated root view.
 */
package com.ralnovel.activities.fragments.customerPlanSumary;

import android.view.View;

import butterknife.ButterKnife;

import com.ralnovel.activities.R;
import com.ralnovel.activities.utils.views.SohoGothicTextView;

public class CustomerPlanSummaryFragment$$ViewBinder<T extends com.ralnovel.activities.fragments.customerPlanSumary.CustomerPlanSummaryFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Each field takes two steps: findRequiredView looks the id up under source, then castView
   * checks the view's type. The quoted text names the field in the exception ButterKnife throws if
   * the id is absent or the type does not match. The fields are independent, so their order does
   * not matter.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.premium_payable_value_text_view, "field 'premiumPayableTextView'");
    target.premiumPayableTextView = finder.<SohoGothicTextView>castView(view, R.id.premium_payable_value_text_view, "field 'premiumPayableTextView'");
    view = finder.findRequiredView(source, R.id.service_tax_value_text_view, "field 'serviceTaxTextView'");
    target.serviceTaxTextView = finder.<SohoGothicTextView>castView(view, R.id.service_tax_value_text_view, "field 'serviceTaxTextView'");
    view = finder.findRequiredView(source, R.id.total_payable_value_text_view, "field 'totalPayableTextView'");
    target.totalPayableTextView = finder.<SohoGothicTextView>castView(view, R.id.total_payable_value_text_view, "field 'totalPayableTextView'");
    view = finder.findRequiredView(source, R.id.name_life_assured_value_text_view, "field 'customerNameTextView'");
    target.customerNameTextView = finder.<SohoGothicTextView>castView(view, R.id.name_life_assured_value_text_view, "field 'customerNameTextView'");
    view = finder.findRequiredView(source, R.id.birthday_value_text_view, "field 'customerBirthDayTextView'");
    target.customerBirthDayTextView = finder.<SohoGothicTextView>castView(view, R.id.birthday_value_text_view, "field 'customerBirthDayTextView'");
    view = finder.findRequiredView(source, R.id.gender_value_text_view, "field 'customerGenderTextView'");
    target.customerGenderTextView = finder.<SohoGothicTextView>castView(view, R.id.gender_value_text_view, "field 'customerGenderTextView'");
    // The customer_policy_term id fills customerPolicyTermTextView. The plan_option id just below
    // fills customerPlanOptionTextView, so the two ids and fields line up one to one.
    view = finder.findRequiredView(source, R.id.customer_policy_term_value_text_view, "field 'customerPolicyTermTextView'");
    target.customerPolicyTermTextView = finder.<SohoGothicTextView>castView(view, R.id.customer_policy_term_value_text_view, "field 'customerPolicyTermTextView'");
    view = finder.findRequiredView(source, R.id.plan_option_value_text_view, "field 'customerPlanOptionTextView'");
    target.customerPlanOptionTextView = finder.<SohoGothicTextView>castView(view, R.id.plan_option_value_text_view, "field 'customerPlanOptionTextView'");
  }

  /**
   * After this call every bound field is null again, so any access from the fragment needs a fresh
   * bind first.
   */
  @Override public void unbind(T target) {
    target.premiumPayableTextView = null;
    target.serviceTaxTextView = null;
    target.totalPayableTextView = null;
    target.customerNameTextView = null;
    target.customerBirthDayTextView = null;
    target.customerGenderTextView = null;
    target.customerPolicyTermTextView = null;
    target.customerPlanOptionTextView = null;
  }
}
