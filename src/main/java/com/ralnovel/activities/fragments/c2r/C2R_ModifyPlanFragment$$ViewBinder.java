/*
 * Connects the views of the plan-editing fragment's inflated layout to that fragment's fields and
 * forwards touch and click events to its handler methods. ButterKnife calls bind once the layout
 * exists. For each id, bind looks the view up, casts it to the declared field type, assigns it to
 * the target, and attaches a listener where a handler is declared. unbind later sets the fields
 * back to null. The fragment's handlers can only run after bind has filled every field they read,
 * because the listeners are attached inside bind.
 */
package com.ralnovel.activities.fragments.c2r;

import android.view.MotionEvent;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ralnovel.activities.R;

/**
 * Generic over the fragment type so that subclasses of the fragment can reuse the same bindings;
 * it writes to the target's package-private fields directly.
 */
public class C2R_ModifyPlanFragment$$ViewBinder<T extends C2R_ModifyPlanFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Runs when the fragment calls ButterKnife.bind(this, view); source is the inflated root that
   * every id is looked up in.
   */
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, so each listener must be attached right after its own
    // lookup and before the next lookup reassigns it.
    View view;
    // findRequiredView throws when the id is missing from the layout, and the quoted text names
    // the field or method in that error, so a layout without one of these ids fails at bind time
    // rather than later.
    view = finder.findRequiredView(source, R.id.disclaimer_monthly, "field 'monthlyDisclaimer'");
    target.monthlyDisclaimer = finder.castView(view, R.id.disclaimer_monthly, "field 'monthlyDisclaimer'");
    view = finder.findRequiredView(source, R.id.retirement_corp_amount_editText, "field 'corpAmountEditText'");
    target.corpAmountEditText = finder.castView(view, R.id.retirement_corp_amount_editText, "field 'corpAmountEditText'");
    view = finder.findRequiredView(source, R.id.dob_edit_text, "field 'dobEditText' and method 'onDateSelectionClicked'");
    target.dobEditText = finder.castView(view, R.id.dob_edit_text, "field 'dobEditText'");
    // A touch listener is used instead of a click listener so the fragment sees the raw
    // MotionEvent; whatever boolean it returns decides whether the touch counts as consumed.
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(
        View p0,
        MotionEvent p1
      ) {

        return target.onDateSelectionClicked(p1);
      }
    });
    view = finder.findRequiredView(source, R.id.select_premium_payment_term_edit_text, "field 'premiumPaymentEditText' and method 'premiumPaymentClicked'");
    target.premiumPaymentEditText = finder.castView(view, R.id.select_premium_payment_term_edit_text, "field 'premiumPaymentEditText'");
    // ButterKnife's debouncing listener ignores further clicks until the current one has been
    // dispatched, which keeps a double tap from opening the list popup twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {

        target.premiumPaymentClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.select_premium_frequency_edit_text, "field 'premiumFrequencyEditText' and method 'selectFrequency'");
    target.premiumFrequencyEditText = finder.castView(view, R.id.select_premium_frequency_edit_text, "field 'premiumFrequencyEditText'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {

        target.selectFrequency();
      }
    });
    view = finder.findRequiredView(source, R.id.select_policy_term_edit_text, "field 'policyTermEditText' and method 'policyTermClicked'");
    target.policyTermEditText = finder.castView(view, R.id.select_policy_term_edit_text, "field 'policyTermEditText'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {

        target.policyTermClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.amount_in_words, "field 'amountInWords'");
    target.amountInWords = finder.castView(view, R.id.amount_in_words, "field 'amountInWords'");
    view = finder.findRequiredView(source, R.id.gender_male_text_view, "field 'maleTextView'");
    target.maleTextView = finder.castView(view, R.id.gender_male_text_view, "field 'maleTextView'");
    view = finder.findRequiredView(source, R.id.female_textview, "field 'femaleTextView'");
    target.femaleTextView = finder.castView(view, R.id.female_textview, "field 'femaleTextView'");
    view = finder.findRequiredView(source, R.id.gender_male_view, "field 'genderMaleView' and method 'maleViewClicked'");
    // No castView is needed here because the field is declared as a plain View.
    target.genderMaleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {

        // The clicked view is passed through, although the fragment's gender handlers only use it
        // as a signature match.
        target.maleViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.gender_female_view, "field 'genderFemaleView' and method 'femaleViewClicked'");
    target.genderFemaleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {

        target.femaleViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.gender_male_icon, "field 'genderMaleIcon'");
    target.genderMaleIcon = finder.castView(view, R.id.gender_male_icon, "field 'genderMaleIcon'");
    view = finder.findRequiredView(source, R.id.gender_female_icon, "field 'genderFemaleIcon'");
    target.genderFemaleIcon = finder.castView(view, R.id.gender_female_icon, "field 'genderFemaleIcon'");
    view = finder.findRequiredView(source, R.id.dob_container, "field 'dobContainer'");
    target.dobContainer = finder.castView(view, R.id.dob_container, "field 'dobContainer'");
    // This id is bound to a TextView field, so the view in the layout under this id must be a
    // TextView or the cast fails.
    view = finder.findRequiredView(source, R.id.retirement_corp_container, "field 'retirementTitle'");
    target.retirementTitle = finder.castView(view, R.id.retirement_corp_container, "field 'retirementTitle'");
    view = finder.findRequiredView(source, R.id.retirement_corp_amount_inputLayout, "field 'retirementCorpContainer'");
    target.retirementCorpContainer = finder.castView(view, R.id.retirement_corp_amount_inputLayout, "field 'retirementCorpContainer'");
    view = finder.findRequiredView(source, R.id.policy_term_range_text, "field 'policyTermRangeTextView'");
    target.policyTermRangeTextView = finder.castView(view, R.id.policy_term_range_text, "field 'policyTermRangeTextView'");
    view = finder.findRequiredView(source, R.id.age_of_retirement_popup, "field 'ageOfRetirementEditText' and method 'planTypeClick'");
    target.ageOfRetirementEditText = finder.castView(view, R.id.age_of_retirement_popup, "field 'ageOfRetirementEditText'");
    // Same pattern as the date field: the retirement-age popup opens from the fragment's touch
    // handler, not from a click.
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(
        View p0,
        MotionEvent p1
      ) {

        return target.planTypeClick(p1);
      }
    });
    view = finder.findRequiredView(source, R.id.policy_term_container, "field 'policyTermContainer'");
    target.policyTermContainer = finder.castView(view, R.id.policy_term_container, "field 'policyTermContainer'");
    view = finder.findRequiredView(source, R.id.age_of_retirement_container, "field 'retirementContainer'");
    target.retirementContainer = finder.castView(view, R.id.age_of_retirement_container, "field 'retirementContainer'");
    view = finder.findRequiredView(source, R.id.retirement_drop_down_icon, "field 'retirementDropDownIcon'");
    target.retirementDropDownIcon = finder.castView(view, R.id.retirement_drop_down_icon, "field 'retirementDropDownIcon'");
    view = finder.findRequiredView(source, R.id.age_text_view, "field 'userAgetextView'");
    target.userAgetextView = finder.castView(view, R.id.age_text_view, "field 'userAgetextView'");
    // This id only gets a listener, so the fragment has no field for it.
    view = finder.findRequiredView(source, R.id.age_of_retirement_image_view, "method 'infoButtonClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {

        target.infoButtonClicked(p0);
      }
    });
    // All four info icons share one handler, and the fragment tells them apart by the view id it
    // receives.
    view = finder.findRequiredView(source, R.id.policy_term_icon, "method 'infoButtonClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {

        target.infoButtonClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.premium_payment_term_icon, "method 'infoButtonClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {

        target.infoButtonClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.premium_frequency_icon, "method 'infoButtonClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {

        target.infoButtonClicked(p0);
      }
    });
    // The update button is the only path to saving, through the fragment's updatePolicyInfo.
    view = finder.findRequiredView(source, R.id.plan_update_button, "method 'updatePolicyInfo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {

        target.updatePolicyInfo();
      }
    });
  }

  /**
   * Clears every field assigned in bind so the fragment no longer references views after its view
   * is gone; the listeners stay attached to the views themselves.
   */
  @Override
  public void unbind(T target) {
    target.monthlyDisclaimer = null;
    target.corpAmountEditText = null;
    target.dobEditText = null;
    target.premiumPaymentEditText = null;
    target.premiumFrequencyEditText = null;
    target.policyTermEditText = null;
    target.amountInWords = null;
    target.maleTextView = null;
    target.femaleTextView = null;
    target.genderMaleView = null;
    target.genderFemaleView = null;
    target.genderMaleIcon = null;
    target.genderFemaleIcon = null;
    target.dobContainer = null;
    target.retirementTitle = null;
    target.retirementCorpContainer = null;
    target.policyTermRangeTextView = null;
    target.ageOfRetirementEditText = null;
    target.policyTermContainer = null;
    target.retirementContainer = null;
    target.retirementDropDownIcon = null;
    target.userAgetextView = null;
  }
}
