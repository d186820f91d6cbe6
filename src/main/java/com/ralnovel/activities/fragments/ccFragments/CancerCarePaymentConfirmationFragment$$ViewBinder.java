/*
 * Wires a CancerCarePaymentConfirmationFragment to its inflated layout. bind looks up ten
 * TextViews, the terms ScrollableTextView and the terms CheckBox by resource id and stores each in
 * the matching package-visible field of the fragment. It then hooks the benefits view and the
 * proceed-to-pay button to the fragment's click methods. unbind clears the stored view fields,
 * while the click listeners stay on the views.
 */
package com.ralnovel.activities.fragments.ccFragments;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ralnovel.activities.R;
import com.ralnovel.activities.utils.views.ScrollableTextView;

public class CancerCarePaymentConfirmationFragment$$ViewBinder<T extends CancerCarePaymentConfirmationFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * The fragment reaches this through ButterKnife.bind in onCreateView, with the inflated root as
   * source. Every lookup is required, so a layout that lacks any of these ids fails here with an
   * exception whose message carries the quoted field or method description, rather than leaving a
   * null field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each field takes two steps: find the view, then cast it to the field's declared type, so an
    // id that points at a view of the wrong class fails at the cast with the same description.
    view = finder.findRequiredView(source, R.id.cc_premium_payable_textview, "field 'userPremium'");
    target.userPremium = finder.castView(view, R.id.cc_premium_payable_textview, "field 'userPremium'");
    view = finder.findRequiredView(source, R.id.cc_service_tax_textview, "field 'userServiceTax'");
    target.userServiceTax = finder.castView(view, R.id.cc_service_tax_textview, "field 'userServiceTax'");
    view = finder.findRequiredView(source, R.id.cc_life_assured_name_textview, "field 'userName'");
    target.userName = finder.castView(view, R.id.cc_life_assured_name_textview, "field 'userName'");
    view = finder.findRequiredView(source, R.id.cc_birthday_textview, "field 'userDob'");
    target.userDob = finder.castView(view, R.id.cc_birthday_textview, "field 'userDob'");
    view = finder.findRequiredView(source, R.id.cc_gender_textview, "field 'userGender'");
    target.userGender = finder.castView(view, R.id.cc_gender_textview, "field 'userGender'");
    view = finder.findRequiredView(source, R.id.cc_plan_option_textview, "field 'userPlanOption'");
    target.userPlanOption = finder.castView(view, R.id.cc_plan_option_textview, "field 'userPlanOption'");
    view = finder.findRequiredView(source, R.id.cc_policy_term_textview, "field 'userPolicyTerm'");
    target.userPolicyTerm = finder.castView(view, R.id.cc_policy_term_textview, "field 'userPolicyTerm'");
    view = finder.findRequiredView(source, R.id.cc_sum_assured_textview, "field 'userSumAssured'");
    target.userSumAssured = finder.castView(view, R.id.cc_sum_assured_textview, "field 'userSumAssured'");
    view = finder.findRequiredView(source, R.id.cc_premium_frequency_textview, "field 'userPremiumFrequency'");
    target.userPremiumFrequency = finder.castView(view, R.id.cc_premium_frequency_textview, "field 'userPremiumFrequency'");
    view = finder.findRequiredView(source, R.id.cc_total_payable_textview, "field 'userTotalPayable'");
    target.userTotalPayable = finder.castView(view, R.id.cc_total_payable_textview, "field 'userTotalPayable'");
    view = finder.findRequiredView(source, R.id.terms_and_conditions_view, "field 'mTermsAndConditionView'");
    target.mTermsAndConditionView = finder.castView(view, R.id.terms_and_conditions_view, "field 'mTermsAndConditionView'");
    view = finder.findRequiredView(source, R.id.cc_payable_termCondition_checkbox, "field 'terms'");
    target.terms = finder.castView(view, R.id.cc_payable_termCondition_checkbox, "field 'terms'");
    // These two views are looked up only to attach listeners and are not stored.
    // DebouncingOnClickListener ignores clicks that arrive in quick succession, so a fast double
    // tap does not run the fragment's handler twice.
    view = finder.findRequiredView(source, R.id.cc_benifits, "method 'benefitsOnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View v
      ) {
        target.benefitsOnClick();
      }
    });
    view = finder.findRequiredView(source, R.id.cc_proceed_to_pay_button, "method 'proceedToPayMode'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View v
      ) {
        target.proceedToPayMode();
      }
    });
  }

  /**
   * Nulls exactly the twelve fields set in bind. The two anonymous listeners captured target, so
   * they keep referring to it for as long as their views live.
   */
  @Override public void unbind(T target) {
    target.userPremium = null;
    target.userServiceTax = null;
    target.userName = null;
    target.userDob = null;
    target.userGender = null;
    target.userPlanOption = null;
    target.userPolicyTerm = null;
    target.userSumAssured = null;
    target.userPremiumFrequency = null;
    target.userTotalPayable = null;
    target.mTermsAndConditionView = null;
    target.terms = null;
  }
}
