/*
 * Connects CancerCarePickFragment to its inflated layout. bind looks up each required view by
 * resource id inside source, casts it into the matching field of target, and attaches debounced
 * click listeners that forward to the fragment's handler methods. unbind later clears the same
 * fields. The fragment's fields and handlers must not be private, since this class assigns and
 * calls them directly. bind must run before any fragment code touches the views, which is why the
 * fragment binds first in onCreateView.
 */
package com.ralnovel.activities.fragments.ccFragments;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ralnovel.activities.R;

public class CancerCarePickFragment$$ViewBinder<T extends com.ralnovel.activities.fragments.ccFragments.CancerCarePickFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup goes through finder with source as the root. findRequiredView fails with an error
   * quoting the description string when the id is absent, so a layout missing any of these ids
   * breaks binding rather than leaving a field null.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Holds the most recently found view when it needs a field assignment and a listener, or a
    // listener only.
    View view;
    target.mPickLiferCoverInfoView = finder.castView((View) finder.findRequiredView(source, R.id.pick_life_cover_info, "field 'mPickLiferCoverInfoView'"), R.id.pick_life_cover_info, "field 'mPickLiferCoverInfoView'");
    target.policyTermRelative = finder.castView((View) finder.findRequiredView(source, R.id.policy_term_item_percent_relative, "field 'policyTermRelative'"), R.id.policy_term_item_percent_relative, "field 'policyTermRelative'");
    // arrow_Click is looked up once and used twice: it is stored as mCollapseView and made the
    // trigger for expandLayoutClick.
    view = finder.findRequiredView(source, R.id.arrow_Click, "field 'mCollapseView' and method 'expandLayoutClick'");
    target.mCollapseView = finder.castView(view, R.id.arrow_Click, "field 'mCollapseView'");
    // DebouncingOnClickListener ignores further clicks until the main thread has finished with the
    // first one, so a quick double tap calls the fragment method once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.expandLayoutClick();
      }
    });
    target.sumAssuredSeekBar = finder.castView((View) finder.findRequiredView(source, R.id.sum_assured_seek_bar, "field 'sumAssuredSeekBar'"), R.id.sum_assured_seek_bar, "field 'sumAssuredSeekBar'");
    target.valueSet = finder.castView((View) finder.findRequiredView(source, R.id.value_set_seekbar, "field 'valueSet'"), R.id.value_set_seekbar, "field 'valueSet'");
    target.tenYeartextView = finder.castView((View) finder.findRequiredView(source, R.id.forty_year_text_button, "field 'tenYeartextView'"), R.id.forty_year_text_button, "field 'tenYeartextView'");
    target.twelveYeartextView = finder.castView((View) finder.findRequiredView(source, R.id.thirty_year_text_button, "field 'twelveYeartextView'"), R.id.thirty_year_text_button, "field 'twelveYeartextView'");
    target.forteenYeartextView = finder.castView((View) finder.findRequiredView(source, R.id.thirty_five_year_text_button, "field 'forteenYeartextView'"), R.id.thirty_five_year_text_button, "field 'forteenYeartextView'");
    target.policyTermEditText = finder.castView((View) finder.findRequiredView(source, R.id.enter_policy_term_edit_text, "field 'policyTermEditText'"), R.id.enter_policy_term_edit_text, "field 'policyTermEditText'");
    target.sumAssuredMinValuetextView = finder.castView((View) finder.findRequiredView(source, R.id.sum_assured_initial_value_text_view, "field 'sumAssuredMinValuetextView'"), R.id.sum_assured_initial_value_text_view, "field 'sumAssuredMinValuetextView'");
    target.sumAssuredMaxValuetextView = finder.castView((View) finder.findRequiredView(source, R.id.sum_assured_final_value_text_view, "field 'sumAssuredMaxValuetextView'"), R.id.sum_assured_final_value_text_view, "field 'sumAssuredMaxValuetextView'");
    target.policyTermErrorTextView = finder.castView((View) finder.findRequiredView(source, R.id.policy_error_text_view, "field 'policyTermErrorTextView'"), R.id.policy_error_text_view, "field 'policyTermErrorTextView'");
    target.sumAssuredErrorTextView = finder.castView((View) finder.findRequiredView(source, R.id.sum_assured_error_text_view, "field 'sumAssuredErrorTextView'"), R.id.sum_assured_error_text_view, "field 'sumAssuredErrorTextView'");
    target.policyTermContainer = finder.castView((View) finder.findRequiredView(source, R.id.enter_policy_term_container, "field 'policyTermContainer'"), R.id.enter_policy_term_container, "field 'policyTermContainer'");
    target.termsAndConditionView = finder.castView((View) finder.findRequiredView(source, R.id.terms_and_conditions_view, "field 'termsAndConditionView'"), R.id.terms_and_conditions_view, "field 'termsAndConditionView'");
    // other_year_text_button has no field; it is only wired to onClickShowEditText.
    view = finder.findRequiredView(source, R.id.other_year_text_button, "method 'onClickShowEditText'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickShowEditText();
      }
    });
    // pick_life_cover_head and arrow_Click call two separate handlers that toggle the same info
    // panel.
    view = finder.findRequiredView(source, R.id.pick_life_cover_head, "method 'expandArrowClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.expandArrowClick();
      }
    });
    // move_to_next starts the validate-save-navigate path in knowYourPremium.
    view = finder.findRequiredView(source, R.id.move_to_next, "method 'knowYourPremium'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.knowYourPremium();
      }
    });
    view = finder.findRequiredView(source, R.id.image_policy_term_interface, "method 'showInfoDialog'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Only this handler receives the clicked view, which showInfoDialog switches on by id.
        target.showInfoDialog(p0);
      }
    });
  }

  /**
   * Nulls every field that bind assigned, so the fragment drops its references to the old view
   * hierarchy. The click listeners stay attached to the views themselves.
   */
  @Override
  public void unbind(T target) {
    target.mPickLiferCoverInfoView = null;
    target.policyTermRelative = null;
    target.mCollapseView = null;
    target.sumAssuredSeekBar = null;
    target.valueSet = null;
    target.tenYeartextView = null;
    target.twelveYeartextView = null;
    target.forteenYeartextView = null;
    target.policyTermEditText = null;
    target.sumAssuredMinValuetextView = null;
    target.sumAssuredMaxValuetextView = null;
    target.policyTermErrorTextView = null;
    target.sumAssuredErrorTextView = null;
    target.policyTermContainer = null;
    target.termsAndConditionView = null;
  }
}
