/*
 * Connects ForgotPasswordFragment to its layout. bind finds the user_name field and the
 * emailInputLyt layout and stores them in the target's fields. It then attaches debouncing click
 * listeners to register_button and go_back_button that call registerClick and goBackButton. Each
 * lookup uses findRequiredView, and its description string names the field or method that needed
 * the view.
 */
package com.ralnovel.activities.fragments.forgotPassword;

import android.support.design.widget.TextInputLayout;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ralnovel.activities.R;
import com.ralnovel.activities.utils.views.SohoGothicEditText;

public class ForgotPasswordFragment$$ViewBinder<T extends ForgotPasswordFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.user_name, "field 'userName'");
    target.userName = finder.castView(view, R.id.user_name, "field 'userName'");
    view = finder.findRequiredView(source, R.id.emailInputLyt, "field 'emailLayout'");
    target.emailLayout = finder.castView(view, R.id.emailInputLyt, "field 'emailLayout'");
    // The register button is not stored in a field; only its click is wired.
    view = finder.findRequiredView(source, R.id.register_button, "method 'registerClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.registerClick();
      }
    });
    view = finder.findRequiredView(source, R.id.go_back_button, "method 'goBackButton'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goBackButton();
      }
    });
  }

  /**
   * Only the two fields are cleared; the click listeners set in bind stay on the buttons.
   */
  @Override public void unbind(T target) {
    target.userName = null;
    target.emailLayout = null;
  }
}
