/*
 * Connects the policy cover screen's views to the fragment's fields and sends back and next taps
 * to its onButtonClicked method, then clears those fields again in unbind. bind looks each view up
 * by id in the given source through the Finder, and the quoted description names the field or
 * method that asked for it. Both buttons share one handler, which tells them apart by view id.
 */
package com.ralnovel.activities.fragments.easyHealth;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ralnovel.activities.R;

public class PolicyCoverFragment$$ViewBinder<T extends com.ralnovel.activities.fragments.easyHealth.PolicyCoverFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is missing from the source, and the description string
    // becomes part of that error message.
    view = finder.findRequiredView(source, R.id.policy_cover_seek_bar, "field 'policyCoverSeekBar'");
    // castView converts the found View to the declared type of the target field, so a layout
    // widget of the wrong class fails here.
    target.policyCoverSeekBar = finder.castView(view, R.id.policy_cover_seek_bar, "field 'policyCoverSeekBar'");
    view = finder.findRequiredView(source, R.id.seek_bar_progress_text, "field 'seekBarProgressText'");
    target.seekBarProgressText = finder.castView(view, R.id.seek_bar_progress_text, "field 'seekBarProgressText'");
    view = finder.findRequiredView(source, R.id.policy_cover_initial_value_text_view, "field 'seekBarInitialValue'");
    target.seekBarInitialValue = finder.castView(view, R.id.policy_cover_initial_value_text_view, "field 'seekBarInitialValue'");
    view = finder.findRequiredView(source, R.id.policy_cover_final_value_text_view, "field 'seekBarFinalValue'");
    target.seekBarFinalValue = finder.castView(view, R.id.policy_cover_final_value_text_view, "field 'seekBarFinalValue'");
    view = finder.findRequiredView(source, R.id.policy_cover_error_text_view, "field 'errorText'");
    target.errorText = finder.castView(view, R.id.policy_cover_error_text_view, "field 'errorText'");
    view = finder.findRequiredView(source, R.id.back_button, "method 'onButtonClicked'");
    // DebouncingOnClickListener drops a click that arrives right after another one, so a double
    // tap does not run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onButtonClicked(view);
      }
    });
    view = finder.findRequiredView(source, R.id.next_button, "method 'onButtonClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onButtonClicked(view);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the five view fields are cleared, and the click listeners stay attached to their views.
    target.policyCoverSeekBar = null;
    target.seekBarProgressText = null;
    target.seekBarInitialValue = null;
    target.seekBarFinalValue = null;
    target.errorText = null;
  }
}
