/*
 * Connects a C2R_ConfirmProposalSecondFragment to its inflated layout. bind looks up seven display
 * views by resource id, casts each to the type of its field and stores it on the target, then puts
 * click listeners on the submit and back buttons. unbind clears those seven fields again, so it
 * pairs with an earlier bind on the same target.
 */
package com.ralnovel.activities.fragments.c2r;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ralnovel.activities.R;

public class C2R_ConfirmProposalSecondFragment$$ViewBinder<T extends com.ralnovel.activities.fragments.c2r.C2R_ConfirmProposalSecondFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup; the quoted description names the field or method the
    // view is for, so a lookup or cast failure can point at it.
    View view;
    view = finder.findRequiredView(source, R.id.disclaimer_monthly, "field 'monthlyDisclaimer'");
    target.monthlyDisclaimer = finder.castView(view, R.id.disclaimer_monthly, "field 'monthlyDisclaimer'");
    view = finder.findRequiredView(source, R.id.c2r_premium_amount_display_text, "field 'premiumAmountDisplay'");
    target.premiumAmountDisplay = finder.castView(view, R.id.c2r_premium_amount_display_text, "field 'premiumAmountDisplay'");
    view = finder.findRequiredView(source, R.id.c2r_retirement_corpus_display_text, "field 'retirementCorpusDisplay'");
    target.retirementCorpusDisplay = finder.castView(view, R.id.c2r_retirement_corpus_display_text, "field 'retirementCorpusDisplay'");
    view = finder.findRequiredView(source, R.id.c2r_policy_term_display_text, "field 'policyTermDisplay'");
    target.policyTermDisplay = finder.castView(view, R.id.c2r_policy_term_display_text, "field 'policyTermDisplay'");
    view = finder.findRequiredView(source, R.id.c2r_premium_paying_term_display_text, "field 'premiumPayingTermDisplay'");
    target.premiumPayingTermDisplay = finder.castView(view, R.id.c2r_premium_paying_term_display_text, "field 'premiumPayingTermDisplay'");
    view = finder.findRequiredView(source, R.id.c2r_total_premium_display_text, "field 'totalPremiumDisplay'");
    target.totalPremiumDisplay = finder.castView(view, R.id.c2r_total_premium_display_text, "field 'totalPremiumDisplay'");
    view = finder.findRequiredView(source, R.id.c2r_premium_frequency_display_text, "field 'premiumFrequencyDisplay'");
    target.premiumFrequencyDisplay = finder.castView(view, R.id.c2r_premium_frequency_display_text, "field 'premiumFrequencyDisplay'");
    view = finder.findRequiredView(source, R.id.confirm_proposal_second_submit_button, "method 'onButtonPressed'");
    // DebouncingOnClickListener filters rapid repeat clicks before it calls doClick, so a double
    // tap does not start two navigations.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View clicked
      ) {
        // Both buttons call the same method with the clicked view, so onButtonPressed has to tell
        // them apart by the view's id.
        target.onButtonPressed(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.confirm_proposal_second_back_button, "method 'onButtonPressed'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View clicked
      ) {
        target.onButtonPressed(clicked);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the seven view fields are reset here; the click listeners stay on the two button views
    // and still hold a reference to the target.
    target.monthlyDisclaimer = null;
    target.premiumAmountDisplay = null;
    target.retirementCorpusDisplay = null;
    target.policyTermDisplay = null;
    target.premiumPayingTermDisplay = null;
    target.totalPremiumDisplay = null;
    target.premiumFrequencyDisplay = null;
  }
}
