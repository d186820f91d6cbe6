/*
 * Binds the fragment's view fields and handlers from an inflated layout. bind looks up each
 * required view by id and casts it into the matching field of the target. It also attaches
 * listeners, so a touch on the date field goes to onDateSelectionClicked and a click on the
 * proceed button goes to onSubmitClicked. unbind clears the same seven fields, so the fragment no
 * longer refers to the views.
 */
package com.ralnovel.activities.resumeApplication;

import android.support.design.widget.TextInputLayout;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ralnovel.activities.R;

public class ResumeApplicationFragment$$ViewBinder<T extends com.ralnovel.activities.resumeApplication.ResumeApplicationFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.email_container, "field 'emailLabelContainer'");
    target.emailLabelContainer = finder.castView(view, R.id.email_container, "field 'emailLabelContainer'");
    view = finder.findRequiredView(source, R.id.dob_container, "field 'dobLabelContainer'");
    target.dobLabelContainer = finder.castView(view, R.id.dob_container, "field 'dobLabelContainer'");
    view = finder.findRequiredView(source, R.id.phone_container, "field 'phoneLabelContainer'");
    target.phoneLabelContainer = finder.castView(view, R.id.phone_container, "field 'phoneLabelContainer'");
    view = finder.findRequiredView(source, R.id.email_edit_text, "field 'emailEditText'");
    target.emailEditText = finder.castView(view, R.id.email_edit_text, "field 'emailEditText'");
    // The date field's view is looked up once and serves both the field and the touch listener,
    // which is why the message names both.
    view = finder.findRequiredView(source, R.id.dob_edit_text, "field 'dobEditText' and method 'onDateSelectionClicked'");
    target.dobEditText = finder.castView(view, R.id.dob_edit_text, "field 'dobEditText'");
    // The listener returns whatever onDateSelectionClicked returns. Because that method returns
    // false, the touch is not consumed and the edit text still handles it normally.
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(
        View touchedView,
        MotionEvent event
      ) {
        return target.onDateSelectionClicked(event);
      }
    });
    view = finder.findRequiredView(source, R.id.phone_edit_text, "field 'phoneEditText'");
    target.phoneEditText = finder.castView(view, R.id.phone_edit_text, "field 'phoneEditText'");
    view = finder.findRequiredView(source, R.id.proceed_button, "field 'btnProceed' and method 'onSubmitClicked'");
    target.btnProceed = finder.castView(view, R.id.proceed_button, "field 'btnProceed'");
    // ButterKnife's DebouncingOnClickListener ignores further clicks until its re-enable runs, so
    // rapid repeat taps on proceed do not start several submissions.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View clickedView
        ) {
          target.onSubmitClicked();
        }
      });
  }

  /**
   * Only the fields are cleared here. The touch and click listeners that bind attached stay on the
   * views.
   */
  @Override public void unbind(T target) {
    target.emailLabelContainer = null;
    target.dobLabelContainer = null;
    target.phoneLabelContainer = null;
    target.emailEditText = null;
    target.dobEditText = null;
    target.phoneEditText = null;
    target.btnProceed = null;
  }
}
