/*
 * Wires the confirmation fragment's email icon to its onEmailClicked handler. bind finds the view
 * in the given source and attaches a debouncing click listener. unbind has nothing to clear
 * because no view is stored on the target.
 */
package com.ralnovel.activities.fragments.applicationmanager.MedicalScheduling;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ralnovel.activities.R;

public class AppointmentConfirmationFragment$$ViewBinder<T extends com.ralnovel.activities.fragments.applicationmanager.MedicalScheduling.AppointmentConfirmationFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the layout has no email_icon, and the quoted text names the
    // handler in that failure.
    view = finder.findRequiredView(source, R.id.email_icon, "method 'onEmailClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View clickedView
      ) {
        target.onEmailClicked();
      }
    });
  }

  @Override
  public void unbind(T target) {
  }
}
