/*
 * Wires SumAssuredFragment's view fields and click handlers to the views of an inflated layout,
 * and clears those fields again on unbind. bind looks up each id through the supplied Finder with
 * findRequiredView and casts it to the field's type with castView. For each clickable id it
 * attaches a DebouncingOnClickListener that forwards to a package-private method of the target.
 * The quoted descriptions passed with each lookup name the field or method, so a missing view is
 * reported by name. The fragment reaches this bind through ButterKnife.bind in onCreateView.
 */
package com.ralnovel.activities.fragments.sumAssured;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ralnovel.activities.R;

public class SumAssuredFragment$$ViewBinder<T extends SumAssuredFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * The local view is reused for every lookup. findRequiredView fails when an id is absent from
   * source, so removing a view from the layout without removing its binding makes bind throw
   * rather than leave a field null.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.sum_assured_seek_bar, "field 'sumAssuredSeekBar'");
    target.sumAssuredSeekBar = finder.castView(view, R.id.sum_assured_seek_bar, "field 'sumAssuredSeekBar'");
    view = finder.findRequiredView(source, R.id.value_set_seekbar, "field 'valueSet'");
    target.valueSet = finder.castView(view, R.id.value_set_seekbar, "field 'valueSet'");
    view = finder.findRequiredView(source, R.id.second_text_lyt, "field 'descTextView'");
    target.descTextView = finder.castView(view, R.id.second_text_lyt, "field 'descTextView'");
    // arrow_Click is both a field and a click target, so it is cast into arrowClickImage and then
    // gets a listener that toggles the description panel.
    view = finder.findRequiredView(source, R.id.arrow_Click, "field 'arrowClickImage' and method 'expandArrowClick'");
    target.arrowClickImage = finder.castView(view, R.id.arrow_Click, "field 'arrowClickImage'");
    // DebouncingOnClickListener ignores further clicks until its re-enable post has run on the
    // main thread, so a rapid double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.expandArrowClick();
      }
    });
    view = finder.findRequiredView(source, R.id.seekbar_lyt, "field 'seekbarLyt'");
    target.seekbarLyt = finder.castView(view, R.id.seekbar_lyt, "field 'seekbarLyt'");
    view = finder.findRequiredView(source, R.id.cover_more_check_box, "field 'checkBox'");
    target.checkBox = finder.castView(view, R.id.cover_more_check_box, "field 'checkBox'");
    view = finder.findRequiredView(source, R.id.edittext_lyt, "field 'edittextLyt'");
    target.edittextLyt = finder.castView(view, R.id.edittext_lyt, "field 'edittextLyt'");
    view = finder.findRequiredView(source, R.id.sum_assured_edit_text, "field 'sumAssuredInputValue'");
    target.sumAssuredInputValue = finder.castView(view, R.id.sum_assured_edit_text, "field 'sumAssuredInputValue'");
    view = finder.findRequiredView(source, R.id.sum_assured_initial_value_text_view, "field 'sumAssuredMinValuetextView'");
    target.sumAssuredMinValuetextView = finder.castView(view, R.id.sum_assured_initial_value_text_view, "field 'sumAssuredMinValuetextView'");
    view = finder.findRequiredView(source, R.id.sum_assured_final_value_text_view, "field 'sumAssuredMaxValuetextView'");
    target.sumAssuredMaxValuetextView = finder.castView(view, R.id.sum_assured_final_value_text_view, "field 'sumAssuredMaxValuetextView'");
    view = finder.findRequiredView(source, R.id.sum_assured_error_text_view, "field 'sumAssuredErrorTextView'");
    target.sumAssuredErrorTextView = finder.castView(view, R.id.sum_assured_error_text_view, "field 'sumAssuredErrorTextView'");
    view = finder.findRequiredView(source, R.id.sum_assured_edit_container, "field 'sumAssuredContainer'");
    target.sumAssuredContainer = finder.castView(view, R.id.sum_assured_edit_container, "field 'sumAssuredContainer'");
    // From here on the ids are bound only for clicks, and no field keeps a reference to them.
    view = finder.findRequiredView(source, R.id.disclaimerClick, "method 'disclaimerClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.disclaimerClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.move_to_policy_button, "method 'moveToPolicyTerm'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.moveToPolicyTerm();
      }
    });
    // This id comes from com.facebook.R rather than the app's R. A click on it runs the same
    // expandArrowClick toggle as the arrow.
    view = finder.findRequiredView(source, com.facebook.R.id.title, "method 'expandArrowClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.expandArrowClick();
      }
    });
    view = finder.findRequiredView(source, R.id.sumassured_info_img, "method 'sumAssuredInfoDialogBox'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.sumAssuredInfoDialogBox();
      }
    });
    view = finder.findRequiredView(source, R.id.cover_more_text_view, "method 'setCheckBox'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.setCheckBox();
      }
    });
  }

  /**
   * Nulls each bound field so the fragment holds no views after unbind. The click listeners set in
   * bind stay attached to their views.
   */
  @Override public void unbind(T target) {
    target.sumAssuredSeekBar = null;
    target.valueSet = null;
    target.descTextView = null;
    target.arrowClickImage = null;
    target.seekbarLyt = null;
    target.checkBox = null;
    target.edittextLyt = null;
    target.sumAssuredInputValue = null;
    target.sumAssuredMinValuetextView = null;
    target.sumAssuredMaxValuetextView = null;
    target.sumAssuredErrorTextView = null;
    target.sumAssuredContainer = null;
  }
}
