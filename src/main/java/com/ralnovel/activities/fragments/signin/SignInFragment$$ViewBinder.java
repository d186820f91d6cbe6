/*
 * Connects the sign-in fragment's layout to its fields and click handlers. bind looks up each
 * required view by id in source and casts it into the matching SignInFragment field. Where the
 * fragment has a handler for that view, bind also attaches a debouncing click listener that calls
 * the handler on target. unbind sets to null the thirteen fields that bind assigned. The back,
 * skip, Google+, login and Facebook views only get listeners, so they have no field to clear.
 */
package com.ralnovel.activities.fragments.signin;

import android.support.design.widget.TextInputLayout;
import android.support.percent.PercentRelativeLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ralnovel.activities.R;
import com.ralnovel.activities.utils.FontIconView;

/**
 * The type bound lets one binder serve SignInFragment and its subclasses. Fields and handlers are
 * reached directly from this class, so they must not be private.
 */
public class SignInFragment$$ViewBinder<T extends com.ralnovel.activities.fragments.signin.SignInFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Each step reuses the local view. findRequiredView fails with the quoted description if the id
   * is missing from source, so every id here must exist in the inflated layout. castView fails the
   * same way if the view's type does not match the field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.main_container, "field 'parentView'");
    target.parentView = finder.castView(view, R.id.main_container, "field 'parentView'");
    view = finder.findRequiredView(source, R.id.user_name, "field 'userName'");
    target.userName = finder.castView(view, R.id.user_name, "field 'userName'");
    view = finder.findRequiredView(source, R.id.user_password, "field 'userPassword'");
    target.userPassword = finder.castView(view, R.id.user_password, "field 'userPassword'");
    view = finder.findRequiredView(source, R.id.user_name_container, "field 'userNameLabel'");
    target.userNameLabel = finder.castView(view, R.id.user_name_container, "field 'userNameLabel'");
    view = finder.findRequiredView(source, R.id.password_container, "field 'passwordLabel'");
    target.passwordLabel = finder.castView(view, R.id.password_container, "field 'passwordLabel'");
    // show_password is both a field and a click target, so the same view is cast into the field
    // and also gets a listener.
    view = finder.findRequiredView(source, R.id.show_password, "field 'showPassword' and method 'show_password'");
    target.showPassword = finder.castView(view, R.id.show_password, "field 'showPassword'");
    // DebouncingOnClickListener drops a click that arrives before it has re-enabled itself, so a
    // quick double tap runs the handler once. target is final so the anonymous listener can
    // capture it.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View clickedView
        ) {
          target.show_password();
        }
      });
    view = finder.findRequiredView(source, R.id.login_option_container, "field 'loginOptionSelectionLayout'");
    target.loginOptionSelectionLayout = finder.castView(view, R.id.login_option_container, "field 'loginOptionSelectionLayout'");
    // The mobile and customer-ID options share setLoginOption. The listener passes the clicked
    // view, and the handler picks the mode from that view's id.
    view = finder.findRequiredView(source, R.id.mobile_login_option, "field 'mobileLoginOptionLayout' and method 'setLoginOption'");
    target.mobileLoginOptionLayout = finder.castView(view, R.id.mobile_login_option, "field 'mobileLoginOptionLayout'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View clickedView
        ) {
          target.setLoginOption(clickedView);
        }
      });
    view = finder.findRequiredView(source, R.id.customer_id_login_option, "field 'customerIdLoginOptionLayout' and method 'setLoginOption'");
    target.customerIdLoginOptionLayout = finder.castView(view, R.id.customer_id_login_option, "field 'customerIdLoginOptionLayout'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View clickedView
        ) {
          target.setLoginOption(clickedView);
        }
      });
    view = finder.findRequiredView(source, R.id.mobile_login_text, "field 'mobileLoginOptionTextView'");
    target.mobileLoginOptionTextView = finder.castView(view, R.id.mobile_login_text, "field 'mobileLoginOptionTextView'");
    view = finder.findRequiredView(source, R.id.customer_id_login_text, "field 'customerIdLoginOptionTextView'");
    target.customerIdLoginOptionTextView = finder.castView(view, R.id.customer_id_login_text, "field 'customerIdLoginOptionTextView'");
    view = finder.findRequiredView(source, R.id.sign_in_message, "field 'signInMessaage'");
    target.signInMessaage = finder.castView(view, R.id.sign_in_message, "field 'signInMessaage'");
    view = finder.findRequiredView(source, R.id.forgot_password_button, "field 'forgotPasswordButton' and method 'forgotPasswordClick'");
    target.forgotPasswordButton = finder.castView(view, R.id.forgot_password_button, "field 'forgotPasswordButton'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View clickedView
        ) {
          target.forgotPasswordClick();
        }
      });
    // From here on, views are bound only for their click, and nothing is stored on target.
    view = finder.findRequiredView(source, R.id.go_back_button, "method 'goBackButtonClicked'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View clickedView
        ) {
          target.goBackButtonClicked();
        }
      });
    view = finder.findRequiredView(source, R.id.skip_button, "method 'skipButtonClicked'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View clickedView
        ) {
          target.skipButtonClicked();
        }
      });
    view = finder.findRequiredView(source, R.id.g_plus_container, "method 'googlePlusSigningClicked'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View clickedView
        ) {
          target.googlePlusSigningClicked();
        }
      });
    // loginClick reads userName and userPassword, which are already assigned earlier in this same
    // bind call.
    view = finder.findRequiredView(source, R.id.login_button, "method 'loginClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View clickedView
        ) {
          target.loginClick();
        }
      });
    view = finder.findRequiredView(source, R.id.fb_container, "method 'fbLoginClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View clickedView
        ) {
          target.fbLoginClick();
        }
      });
  }

  /**
   * Only fields are cleared here. The listeners set in bind stay on the views and keep their
   * reference to target.
   */
  @Override public void unbind(T target) {
    target.parentView = null;
    target.userName = null;
    target.userPassword = null;
    target.userNameLabel = null;
    target.passwordLabel = null;
    target.showPassword = null;
    target.loginOptionSelectionLayout = null;
    target.mobileLoginOptionLayout = null;
    target.customerIdLoginOptionLayout = null;
    target.mobileLoginOptionTextView = null;
    target.customerIdLoginOptionTextView = null;
    target.signInMessaage = null;
    target.forgotPasswordButton = null;
  }
}
