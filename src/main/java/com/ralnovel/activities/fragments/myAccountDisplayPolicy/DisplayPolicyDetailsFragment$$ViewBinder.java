/*
 * Connects the policy details fragment to its inflated layout. bind looks up each required view by
 * id in the source, casts it to the type of the matching fragment field and stores it. For the
 * delete, goto-policy, pay-premium and disclaimer views it also installs a click listener that
 * calls the fragment's handler. unbind clears every field that bind set, so bind has to run before
 * the fragment reads any of these fields.
 */
package com.ralnovel.activities.fragments.myAccountDisplayPolicy;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

/**
 * Typed on the fragment class so the assignments below can reach its package-private fields and
 * handler methods directly.
 */
public class DisplayPolicyDetailsFragment$$ViewBinder<T extends com.ralnovel.activities.fragments.myAccountDisplayPolicy.DisplayPolicyDetailsFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Each view goes through the same two steps, lookup then cast. The quoted text names the field,
   * and any method, so that a missing view fails with a message saying which binding needed it.
   * source is whatever was passed to ButterKnife.bind, which in the fragment is its root view.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, com.ralnovel.activities.R.id.user_plan_name, "field 'planName'");
    target.planName = finder.castView(view, com.ralnovel.activities.R.id.user_plan_name, "field 'planName'");
    view = finder.findRequiredView(source, com.ralnovel.activities.R.id.user_insurer, "field 'insurer'");
    target.insurer = finder.castView(view, com.ralnovel.activities.R.id.user_insurer, "field 'insurer'");
    view = finder.findRequiredView(source, com.ralnovel.activities.R.id.user_sum_assured_term, "field 'sumAssured'");
    target.sumAssured = finder.castView(view, com.ralnovel.activities.R.id.user_sum_assured_term, "field 'sumAssured'");
    view = finder.findRequiredView(source, com.ralnovel.activities.R.id.user_premium_mode, "field 'premiumMode'");
    target.premiumMode = finder.castView(view, com.ralnovel.activities.R.id.user_premium_mode, "field 'premiumMode'");
    view = finder.findRequiredView(source, com.ralnovel.activities.R.id.user_premium_amount, "field 'premiumAmountTv'");
    target.premiumAmountTv = finder.castView(view, com.ralnovel.activities.R.id.user_premium_amount, "field 'premiumAmountTv'");
    view = finder.findRequiredView(source, com.ralnovel.activities.R.id.user_last_payment_date, "field 'lastPaymentdate'");
    target.lastPaymentdate = finder.castView(view, com.ralnovel.activities.R.id.user_last_payment_date, "field 'lastPaymentdate'");
    view = finder.findRequiredView(source, com.ralnovel.activities.R.id.user_policy_maturity_date, "field 'policyMaturityDate'");
    target.policyMaturityDate = finder.castView(view, com.ralnovel.activities.R.id.user_policy_maturity_date, "field 'policyMaturityDate'");
    view = finder.findRequiredView(source, com.ralnovel.activities.R.id.user_nominee, "field 'nominee'");
    target.nominee = finder.castView(view, com.ralnovel.activities.R.id.user_nominee, "field 'nominee'");
    view = finder.findRequiredView(source, com.ralnovel.activities.R.id.user_comments, "field 'comment'");
    target.comment = finder.castView(view, com.ralnovel.activities.R.id.user_comments, "field 'comment'");
    view = finder.findRequiredView(source, com.ralnovel.activities.R.id.comment_layout, "field 'commentLayout'");
    target.commentLayout = finder.castView(view, com.ralnovel.activities.R.id.comment_layout, "field 'commentLayout'");
    // This view backs both a field and a click method, so the lookup description names both while
    // the cast description names only the field.
    view = finder.findRequiredView(source, com.ralnovel.activities.R.id.delete_policy_button, "field 'deletePolicyButton' and method 'onDeletePolicyClicked'");
    target.deletePolicyButton = finder.castView(view, com.ralnovel.activities.R.id.delete_policy_button, "field 'deletePolicyButton'");
    // The listener holds the final target, so a click calls the fragment's handler directly.
    // DebouncingOnClickListener drops repeat clicks that arrive before the current one has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onDeletePolicyClicked();
      }
    });
    view = finder.findRequiredView(source, com.ralnovel.activities.R.id.goto_policy_button, "field 'gotoPolicyButton' and method 'onGotoPolicyClicked'");
    target.gotoPolicyButton = finder.castView(view, com.ralnovel.activities.R.id.goto_policy_button, "field 'gotoPolicyButton'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onGotoPolicyClicked();
      }
    });
    view = finder.findRequiredView(source, com.ralnovel.activities.R.id.last_payment_date_label, "field 'lastPaymentdateLabelTv'");
    target.lastPaymentdateLabelTv = finder.castView(view, com.ralnovel.activities.R.id.last_payment_date_label, "field 'lastPaymentdateLabelTv'");
    view = finder.findRequiredView(source, com.ralnovel.activities.R.id.pay_premium_button, "field 'payPremiumButton' and method 'onPayPremiumClicked'");
    target.payPremiumButton = finder.castView(view, com.ralnovel.activities.R.id.pay_premium_button, "field 'payPremiumButton'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onPayPremiumClicked();
      }
    });
    // The disclaimer is a TextView, but it gets a click listener the same way, which makes the
    // text itself tappable.
    view = finder.findRequiredView(source, com.ralnovel.activities.R.id.disclaimer_text_view, "field 'disclaimerTv' and method 'onDisclaimerClick'");
    target.disclaimerTv = finder.castView(view, com.ralnovel.activities.R.id.disclaimer_text_view, "field 'disclaimerTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onDisclaimerClick();
      }
    });
  }

  /**
   * Only the fields are cleared. The click listeners set in bind stay on their views and still
   * refer to the target.
   */
  @Override public void unbind(T target) {
    target.planName = null;
    target.insurer = null;
    target.sumAssured = null;
    target.premiumMode = null;
    target.premiumAmountTv = null;
    target.lastPaymentdate = null;
    target.policyMaturityDate = null;
    target.nominee = null;
    target.comment = null;
    target.commentLayout = null;
    target.deletePolicyButton = null;
    target.gotoPolicyButton = null;
    target.lastPaymentdateLabelTv = null;
    target.payPremiumButton = null;
    target.disclaimerTv = null;
  }
}
