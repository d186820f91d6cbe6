/*
 * Connects PasswordGenerationFragment's package-private view fields to views in its layout by
 * resource id. It also attaches click handlers that call show_password and registerClick. bind
 * must run before the fragment touches those fields, and unbind clears them again.
 */
package com.ralnovel.activities.fragments.passwordGen;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ralnovel.activities.R;

public class PasswordGenerationFragment$$ViewBinder<T extends com.ralnovel.activities.fragments.passwordGen.PasswordGenerationFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description if the layout has no view with this id,
    // so every listed id must exist in the inflated layout.
    view = finder.findRequiredView(source, R.id.password, "field 'password'");
    target.password = finder.castView(view, R.id.password, "field 'password'");
    // The show-password view is used twice, as a field and as a click target, so it is looked up
    // once for both.
    view = finder.findRequiredView(source, R.id.show_password, "field 'showPassword' and method 'show_password'");
    target.showPassword = finder.castView(view, R.id.show_password, "field 'showPassword'");
    // DebouncingOnClickListener ignores further clicks until it re-enables itself on the main
    // thread, so a quick double tap toggles visibility only once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.show_password();
        }
      });
    view = finder.findRequiredView(source, R.id.password_textInputLayout, "field 'passwordLayout'");
    target.passwordLayout = finder.castView(view, R.id.password_textInputLayout, "field 'passwordLayout'");
    view = finder.findRequiredView(source, R.id.cnfrmpassword_textInputLayout, "field 'cnfrmpasswordtextInputLayout'");
    target.cnfrmpasswordtextInputLayout = finder.castView(view, R.id.cnfrmpassword_textInputLayout, "field 'cnfrmpasswordtextInputLayout'");
    view = finder.findRequiredView(source, R.id.cnfmpassword, "field 'cnfmpassword'");
    target.cnfmpassword = finder.castView(view, R.id.cnfmpassword, "field 'cnfmpassword'");
    // Submit has no field, only a listener, so a double tap sends one registration rather than
    // two.
    view = finder.findRequiredView(source, R.id.submit, "method 'registerClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.registerClick();
        }
      });
  }

  @Override
  public void unbind(T target) {
    // Only the fields are cleared. The click listeners stay attached to the views.
    target.password = null;
    target.showPassword = null;
    target.passwordLayout = null;
    target.cnfrmpasswordtextInputLayout = null;
    target.cnfmpassword = null;
  }
}
