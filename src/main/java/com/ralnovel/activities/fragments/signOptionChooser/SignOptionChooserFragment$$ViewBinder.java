/*
 * Connects the three buttons of the sign-option layout to the fragment's click methods.
 * ButterKnife uses this binder when the fragment calls ButterKnife.bind on its inflated view.
 */
package com.ralnovel.activities.fragments.signOptionChooser;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ralnovel.activities.R;

public class SignOptionChooserFragment$$ViewBinder<T extends SignOptionChooserFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is absent from the layout, and the quoted method name
    // appears in that error. DebouncingOnClickListener drops rapid repeat taps.
    view = finder.findRequiredView(source, R.id.signin, "method 'signinClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.signinClick();
      }
    });
    view = finder.findRequiredView(source, R.id.signup, "method 'signupClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.signupClick();
      }
    });
    view = finder.findRequiredView(source, R.id.skip, "method 'skipClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.skipClick();
      }
    });
  }

  /**
   * There is nothing to release because no view fields are stored, only listeners.
   */
  @Override public void unbind(T target) {
  }
}
