/*
 * Wires the retirement-plan fragment to its inflated layout. bind looks up each view by resource
 * id, casts it into the matching package-visible field of the fragment, and attaches debounced
 * click listeners that forward to the fragment's frequency, next and disclaimer handlers. unbind
 * nulls the same fields again. The fragment calls bind from ButterKnife.bind when its view is
 * created, so every id here must exist in that layout.
 */
package com.ralnovel.activities.fragments.c2r;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ralnovel.activities.R;

public class C2R_RetirementPlansFragment$$ViewBinder<T extends C2R_RetirementPlansFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup is required, so ButterKnife fails with the quoted field or method description when
   * an id is absent instead of leaving a field null; the description strings exist only for that
   * error message.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.disclaimer_monthly, "field 'monthlyDisclaimer'");
    target.monthlyDisclaimer = finder.castView(view, R.id.disclaimer_monthly, "field 'monthlyDisclaimer'");
    view = finder.findRequiredView(source, R.id.enter_amount_edit_text, "field 'retirementCorpusAmountEditText'");
    target.retirementCorpusAmountEditText = finder.castView(view, R.id.enter_amount_edit_text, "field 'retirementCorpusAmountEditText'");
    view = finder.findRequiredView(source, R.id.retirement_corpus_enter_amount_edit_text, "field 'investAmounteditText'");
    target.investAmounteditText = finder.castView(view, R.id.retirement_corpus_enter_amount_edit_text, "field 'investAmounteditText'");
    // The frequency box is both stored and clickable: tapping it opens the frequency picker via
    // selectFrequency rather than relying on typed input.
    view = finder.findRequiredView(source, R.id.frequency_edit_text, "field 'frequencyEditText' and method 'selectFrequency'");
    target.frequencyEditText = finder.castView(view, R.id.frequency_edit_text, "field 'frequencyEditText'");
    // DebouncingOnClickListener drops a second click arriving while the first is still being
    // handled, so a double tap opens one picker rather than two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.selectFrequency();
      }
    });
    view = finder.findRequiredView(source, R.id.first_option_radio_items_relative, "field 'firstOptionRadioItemsRelative'");
    target.firstOptionRadioItemsRelative = finder.castView(view, R.id.first_option_radio_items_relative, "field 'firstOptionRadioItemsRelative'");
    view = finder.findRequiredView(source, R.id.second_option_radio_item_relative, "field 'secondOptionRadioItemsRelative'");
    target.secondOptionRadioItemsRelative = finder.castView(view, R.id.second_option_radio_item_relative, "field 'secondOptionRadioItemsRelative'");
    // The next button is bound the same way, so a quick double tap runs onNextClick, and with it
    // the save and navigation, only once.
    view = finder.findRequiredView(source, R.id.retirement_plan_next_button, "field 'retirementButton' and method 'onNextClick'");
    target.retirementButton = finder.castView(view, R.id.retirement_plan_next_button, "field 'retirementButton'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onNextClick();
      }
    });
    view = finder.findRequiredView(source, R.id.retirement_plan_radio_group, "field 'retirementPlanRadioGroup'");
    target.retirementPlanRadioGroup = finder.castView(view, R.id.retirement_plan_radio_group, "field 'retirementPlanRadioGroup'");
    view = finder.findRequiredView(source, R.id.first_option_radio, "field 'firstRadioButton'");
    target.firstRadioButton = finder.castView(view, R.id.first_option_radio, "field 'firstRadioButton'");
    view = finder.findRequiredView(source, R.id.second_option_radio, "field 'secondRadioButton'");
    target.secondRadioButton = finder.castView(view, R.id.second_option_radio, "field 'secondRadioButton'");
    view = finder.findRequiredView(source, R.id.retirement_corpus_container, "field 'retirementCorpusContainer'");
    target.retirementCorpusContainer = finder.castView(view, R.id.retirement_corpus_container, "field 'retirementCorpusContainer'");
    view = finder.findRequiredView(source, R.id.premium_container, "field 'premiumContainer'");
    target.premiumContainer = finder.castView(view, R.id.premium_container, "field 'premiumContainer'");
    view = finder.findRequiredView(source, R.id.frequency_container, "field 'frequencyContainer'");
    target.frequencyContainer = finder.castView(view, R.id.frequency_container, "field 'frequencyContainer'");
    // The disclaimer view is never stored in a field; only its click handler is attached, so
    // unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.retirement_plan_disclaimer, "method 'onDisclaimerClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onDisclaimerClick();
      }
    });
  }

  /**
   * Clears every field that bind assigned so the fragment stops holding view references after its
   * view is gone; the click listeners set in bind are left on the views.
   */
  @Override public void unbind(T target) {
    target.monthlyDisclaimer = null;
    target.retirementCorpusAmountEditText = null;
    target.investAmounteditText = null;
    target.frequencyEditText = null;
    target.firstOptionRadioItemsRelative = null;
    target.secondOptionRadioItemsRelative = null;
    target.retirementButton = null;
    target.retirementPlanRadioGroup = null;
    target.firstRadioButton = null;
    target.secondRadioButton = null;
    target.retirementCorpusContainer = null;
    target.premiumContainer = null;
    target.frequencyContainer = null;
  }
}
