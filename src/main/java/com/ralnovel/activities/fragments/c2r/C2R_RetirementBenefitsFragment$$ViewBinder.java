/*
 * Binds the benefits fragment's view fields and click handlers to an inflated layout, and clears
 * those fields again on unbind. For each id, bind looks the view up through the Finder, which
 * throws with the given description when the id is missing. Ids backing a field are cast into that
 * field, and clickable ids also get a listener that forwards to a fragment method. The binder sits
 * in the same package, so the fragment's fields and handler methods need only package visibility
 * for it to reach them.
 */
package com.ralnovel.activities.fragments.c2r;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import com.ralnovel.activities.R;

public class C2R_RetirementBenefitsFragment$$ViewBinder<T extends C2R_RetirementBenefitsFragment> implements ViewBinder<T> {
  /**
   * The source is the root view handed to ButterKnife.bind, and the quoted strings only label
   * error messages. Each castView reuses the view found on the line just before it, which is the
   * only ordering the lookups depend on.
   */
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.maturity_benefit_value, "field 'maturityBenefitText'");
    target.maturityBenefitText = finder.castView(view, R.id.maturity_benefit_value, "field 'maturityBenefitText'");
    view = finder.findRequiredView(source, R.id.benefit_text, "field 'benefitTextView'");
    target.benefitTextView = finder.castView(view, R.id.benefit_text, "field 'benefitTextView'");
    view = finder.findRequiredView(source, R.id.policy_term_initial_value_text_view, "field 'minPolicyTermTv'");
    target.minPolicyTermTv = finder.castView(view, R.id.policy_term_initial_value_text_view, "field 'minPolicyTermTv'");
    view = finder.findRequiredView(source, R.id.policy_term_final_value_text_view, "field 'maxPolicyTermTv'");
    target.maxPolicyTermTv = finder.castView(view, R.id.policy_term_final_value_text_view, "field 'maxPolicyTermTv'");
    view = finder.findRequiredView(source, R.id.plan_summary_text, "field 'planSummaryText'");
    target.planSummaryText = finder.castView(view, R.id.plan_summary_text, "field 'planSummaryText'");
    view = finder.findRequiredView(source, R.id.user_age_seek_bar, "field 'ageSeekBar'");
    target.ageSeekBar = finder.castView(view, R.id.user_age_seek_bar, "field 'ageSeekBar'");
    // interest_4 is both a field and a click target, so a single lookup feeds both the cast and
    // the listener. The description names both uses so that a missing id reports each of them.
    view = finder.findRequiredView(source, R.id.interest_4, "field 'txtInterest4' and method 'clickInterest4'");
    target.txtInterest4 = finder.castView(view, R.id.interest_4, "field 'txtInterest4'");
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap
    // calls clickInterest4 only once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View view) {
          target.clickInterest4();
        }
      });
    view = finder.findRequiredView(source, R.id.interest_8, "field 'txtInterest8' and method 'clickInterest8'");
    target.txtInterest8 = finder.castView(view, R.id.interest_8, "field 'txtInterest8'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View view) {
          target.clickInterest8();
        }
      });
    view = finder.findRequiredView(source, R.id.year_value_set_seekbar, "field 'maturityYearEditText'");
    target.maturityYearEditText = finder.castView(view, R.id.year_value_set_seekbar, "field 'maturityYearEditText'");
    view = finder.findRequiredView(source, R.id.maturity_error_text_view, "field 'maturityTermErrorText'");
    target.maturityTermErrorText = finder.castView(view, R.id.maturity_error_text_view, "field 'maturityTermErrorText'");
    view = finder.findRequiredView(source, R.id.benefit_title, "field 'benefitTitle'");
    target.benefitTitle = finder.castView(view, R.id.benefit_title, "field 'benefitTitle'");
    view = finder.findRequiredView(source, R.id.benefit_disclaimer, "field 'benefitDisclaimerText'");
    target.benefitDisclaimerText = finder.castView(view, R.id.benefit_disclaimer, "field 'benefitDisclaimerText'");
    view = finder.findRequiredView(source, R.id.seekbar_lyt, "field 'seekbarLyt'");
    target.seekbarLyt = finder.castView(view, R.id.seekbar_lyt, "field 'seekbarLyt'");
    // This id backs only a method, so no field is assigned here and unbind has nothing to clear
    // for it.
    view = finder.findRequiredView(source, R.id.view_how_policy_textView, "method 'howPolicyProceedClicked'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View view) {
          target.howPolicyProceedClicked();
        }
      });
    view = finder.findRequiredView(source, R.id.download_illustration, "method 'downloadIllustrationClicked'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View view) {
          target.downloadIllustrationClicked();
        }
      });
    view = finder.findRequiredView(source, R.id.modify_plan, "method 'clickModifyPlan'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View view) {
          target.clickModifyPlan();
        }
      });
    view = finder.findRequiredView(source, R.id.user_proceed_button, "method 'proceedToPayCall'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View view) {
          target.proceedToPayCall();
        }
      });
  }

  /**
   * Nulls each of the thirteen fields that bind assigns, so the fragment no longer points at views
   * once its view is gone. The click listeners stay attached to the views and still hold the
   * target.
   */
  @Override public void unbind(T target) {
    target.maturityBenefitText = null;
    target.benefitTextView = null;
    target.minPolicyTermTv = null;
    target.maxPolicyTermTv = null;
    target.planSummaryText = null;
    target.ageSeekBar = null;
    target.txtInterest4 = null;
    target.txtInterest8 = null;
    target.maturityYearEditText = null;
    target.maturityTermErrorText = null;
    target.benefitTitle = null;
    target.benefitDisclaimerText = null;
    target.seekbarLyt = null;
  }
}
