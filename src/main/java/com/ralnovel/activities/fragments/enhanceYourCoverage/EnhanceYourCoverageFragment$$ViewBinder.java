/*
 * Connects the fragment's layout to its fields and click handlers. bind looks up each view by id
 * in the inflated hierarchy, casts it to the field's declared type and assigns it. It also
 * attaches click listeners that forward to disclaimerClicked and proceedButtonClicked. unbind
 * clears the same view fields so the fragment stops pointing at those views.
 * ButterKnife.bind(this, view) in the fragment's onCreateView is what runs bind, with the fragment
 * as target and the inflated view as source. The quoted descriptions appear only in the error
 * raised when a required view is missing or has the wrong type.
 */
package com.ralnovel.activities.fragments.enhanceYourCoverage;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ralnovel.activities.R;

/**
 * The type bound lets one binder serve the fragment and any subclass. The fields it writes must be
 * visible from this package for these assignments to compile.
 */
public class EnhanceYourCoverageFragment$$ViewBinder<T extends EnhanceYourCoverageFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * The order of lookups does not matter, but every id must exist under source. findRequiredView
   * throws an exception quoting the description when one is absent. A layout missing any of these
   * ids therefore fails at bind time rather than later with a null field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Reused for every lookup; each castView call works on the view found by the line just before
    // it.
    View view;
    view = finder.findRequiredView(source, R.id.illness_enhance_sum_assured_initial_value_text_view, "field 'illnessMinValue'");
    // castView casts to the field's type through generics, so a view of another class fails here
    // with the same description in the message.
    target.illnessMinValue = finder.castView(view, R.id.illness_enhance_sum_assured_initial_value_text_view, "field 'illnessMinValue'");
    view = finder.findRequiredView(source, R.id.illness_enhance_sum_assured_final_value_text_view, "field 'illnessMaxValue'");
    target.illnessMaxValue = finder.castView(view, R.id.illness_enhance_sum_assured_final_value_text_view, "field 'illnessMaxValue'");
    view = finder.findRequiredView(source, R.id.disability_enhance_sum_assured_initial_value_text_view, "field 'disablilityMinValue'");
    target.disablilityMinValue = finder.castView(view, R.id.disability_enhance_sum_assured_initial_value_text_view, "field 'disablilityMinValue'");
    view = finder.findRequiredView(source, R.id.disability_enhance_sum_assured_final_value_text_view, "field 'disablilityMaxValue'");
    target.disablilityMaxValue = finder.castView(view, R.id.disability_enhance_sum_assured_final_value_text_view, "field 'disablilityMaxValue'");
    // The disclaimer text is both a field and a click target, which is why the lookup's
    // description names both the field and the method.
    view = finder.findRequiredView(source, R.id.disclaimer_text_view, "field 'comboDisclaimer' and method 'disclaimerClicked'");
    target.comboDisclaimer = finder.castView(view, R.id.disclaimer_text_view, "field 'comboDisclaimer'");
    // DebouncingOnClickListener ignores further clicks until a re-enable step it posts to the main
    // thread has run. A fast double tap therefore calls disclaimerClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        // target is a final parameter, so the anonymous listener can hold it and call the fragment
        // method on each click.
        target.disclaimerClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.disability_check_box, "field 'disabilityCheckBox'");
    target.disabilityCheckBox = finder.castView(view, R.id.disability_check_box, "field 'disabilityCheckBox'");
    view = finder.findRequiredView(source, R.id.critical_illness_check_box, "field 'criticalIllnessCheckBox'");
    target.criticalIllnessCheckBox = finder.castView(view, R.id.critical_illness_check_box, "field 'criticalIllnessCheckBox'");
    view = finder.findRequiredView(source, R.id.cancer_container, "field 'cancerContainer'");
    target.cancerContainer = finder.castView(view, R.id.cancer_container, "field 'cancerContainer'");
    view = finder.findRequiredView(source, R.id.critical_illness_container, "field 'criticalIllnessContainer'");
    target.criticalIllnessContainer = finder.castView(view, R.id.critical_illness_container, "field 'criticalIllnessContainer'");
    view = finder.findRequiredView(source, R.id.cancer_check_box, "field 'cancerCheckBox'");
    target.cancerCheckBox = finder.castView(view, R.id.cancer_check_box, "field 'cancerCheckBox'");
    view = finder.findRequiredView(source, R.id.disability_seekbar_layout, "field 'disabilitySeekBarRelativeLayout'");
    target.disabilitySeekBarRelativeLayout = finder.castView(view, R.id.disability_seekbar_layout, "field 'disabilitySeekBarRelativeLayout'");
    view = finder.findRequiredView(source, R.id.illness_seekbar_layout, "field 'illnessSeekBarRelativeLayout'");
    target.illnessSeekBarRelativeLayout = finder.castView(view, R.id.illness_seekbar_layout, "field 'illnessSeekBarRelativeLayout'");
    view = finder.findRequiredView(source, R.id.disability_enhance_sum_assured_seek_bar, "field 'disabilitySumAssuredSeekBar'");
    target.disabilitySumAssuredSeekBar = finder.castView(view, R.id.disability_enhance_sum_assured_seek_bar, "field 'disabilitySumAssuredSeekBar'");
    view = finder.findRequiredView(source, R.id.illness_enhance_sum_assured_seek_bar, "field 'illnessSumAssuredSeekBar'");
    target.illnessSumAssuredSeekBar = finder.castView(view, R.id.illness_enhance_sum_assured_seek_bar, "field 'illnessSumAssuredSeekBar'");
    // The id names a seek bar but the field is an EditText. The cast follows the field's type, so
    // the layout view with this id must be an EditText.
    view = finder.findRequiredView(source, R.id.disability_enhance_value_set_seekbar, "field 'disabilityProgressEditText'");
    target.disabilityProgressEditText = finder.castView(view, R.id.disability_enhance_value_set_seekbar, "field 'disabilityProgressEditText'");
    view = finder.findRequiredView(source, R.id.illness_enhance_value_set_seekbar, "field 'illnessProgressEditText'");
    target.illnessProgressEditText = finder.castView(view, R.id.illness_enhance_value_set_seekbar, "field 'illnessProgressEditText'");
    view = finder.findRequiredView(source, R.id.total_premium_value, "field 'totalPremiumValuesTV'");
    target.totalPremiumValuesTV = finder.castView(view, R.id.total_premium_value, "field 'totalPremiumValuesTV'");
    view = finder.findRequiredView(source, R.id.cancer_text_view, "field 'cancerCareInfoText'");
    target.cancerCareInfoText = finder.castView(view, R.id.cancer_text_view, "field 'cancerCareInfoText'");
    view = finder.findRequiredView(source, R.id.disability_enhance_term_seek_bar, "field 'disabilityPolicyTermSeekBar'");
    target.disabilityPolicyTermSeekBar = finder.castView(view, R.id.disability_enhance_term_seek_bar, "field 'disabilityPolicyTermSeekBar'");
    view = finder.findRequiredView(source, R.id.disability_enhance_term_initial_value_text_view, "field 'disablilityMinValueTerm'");
    target.disablilityMinValueTerm = finder.castView(view, R.id.disability_enhance_term_initial_value_text_view, "field 'disablilityMinValueTerm'");
    view = finder.findRequiredView(source, R.id.disability_enhance_term_final_value_text_view, "field 'disablilityMaxValueTerm'");
    target.disablilityMaxValueTerm = finder.castView(view, R.id.disability_enhance_term_final_value_text_view, "field 'disablilityMaxValueTerm'");
    view = finder.findRequiredView(source, R.id.disability_enhance_value_term_edit, "field 'disabilityTermEditText'");
    target.disabilityTermEditText = finder.castView(view, R.id.disability_enhance_value_term_edit, "field 'disabilityTermEditText'");
    view = finder.findRequiredView(source, R.id.critical_illness_sum_assured_error_text_view, "field 'illnessSumAssuredErrorMsg'");
    target.illnessSumAssuredErrorMsg = finder.castView(view, R.id.critical_illness_sum_assured_error_text_view, "field 'illnessSumAssuredErrorMsg'");
    view = finder.findRequiredView(source, R.id.disability_sum_assured_error_text_view, "field 'disabilitySumAssuredErrorMsg'");
    target.disabilitySumAssuredErrorMsg = finder.castView(view, R.id.disability_sum_assured_error_text_view, "field 'disabilitySumAssuredErrorMsg'");
    view = finder.findRequiredView(source, R.id.disability_policy_term_error_text_view, "field 'disabilityPolicyTermErrorMSg'");
    target.disabilityPolicyTermErrorMSg = finder.castView(view, R.id.disability_policy_term_error_text_view, "field 'disabilityPolicyTermErrorMSg'");
    view = finder.findRequiredView(source, R.id.critical_illness_text_box, "field 'criticalIllnessTextView'");
    target.criticalIllnessTextView = finder.castView(view, R.id.critical_illness_text_box, "field 'criticalIllnessTextView'");
    view = finder.findRequiredView(source, R.id.disability_text_view, "field 'disabilityTextView'");
    target.disabilityTextView = finder.castView(view, R.id.disability_text_view, "field 'disabilityTextView'");
    // The proceed button binds only a method, so no field is assigned here and unbind has nothing
    // to clear for it.
    view = finder.findRequiredView(source, R.id.proceed_button, "method 'proceedButtonClicked'");
    // The same debouncing applies here, so a burst of taps on proceed collapses into a single
    // proceedButtonClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.proceedButtonClicked();
      }
    });
  }

  /**
   * Clears only the fields. The click listeners set in bind stay on their views, and through their
   * anonymous classes they keep a reference to target until those views are released.
   */
  @Override public void unbind(T target) {
    target.illnessMinValue = null;
    target.illnessMaxValue = null;
    target.disablilityMinValue = null;
    target.disablilityMaxValue = null;
    target.comboDisclaimer = null;
    target.disabilityCheckBox = null;
    target.criticalIllnessCheckBox = null;
    target.cancerContainer = null;
    target.criticalIllnessContainer = null;
    target.cancerCheckBox = null;
    target.disabilitySeekBarRelativeLayout = null;
    target.illnessSeekBarRelativeLayout = null;
    target.disabilitySumAssuredSeekBar = null;
    target.illnessSumAssuredSeekBar = null;
    target.disabilityProgressEditText = null;
    target.illnessProgressEditText = null;
    target.totalPremiumValuesTV = null;
    target.cancerCareInfoText = null;
    target.disabilityPolicyTermSeekBar = null;
    target.disablilityMinValueTerm = null;
    target.disablilityMaxValueTerm = null;
    target.disabilityTermEditText = null;
    target.illnessSumAssuredErrorMsg = null;
    target.disabilitySumAssuredErrorMsg = null;
    target.disabilityPolicyTermErrorMSg = null;
    target.criticalIllnessTextView = null;
    target.disabilityTextView = null;
  }
}
