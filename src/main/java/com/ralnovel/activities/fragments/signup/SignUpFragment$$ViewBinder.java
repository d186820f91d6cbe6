/*
 * Wires the sign-up fragment's inflated layout to its fields and click handlers through
 * ButterKnife. bind looks up each view by id in source, casts it into the matching field on
 * target, and on nine views attaches a debounced click listener that calls a fragment method. Five
 * of those views (register, Google+, Facebook, back, skip) get only the listener and no field.
 * unbind clears the 21 field references that bind set. The fragment calls bind from onCreateView,
 * after inflating, so every id must already exist in that layout.
 */
package com.ralnovel.activities.fragments.signup;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ralnovel.activities.R;

/**
 * T is bounded by SignUpFragment so the binder can assign the fragment's package-private fields
 * and call its package-private click methods directly.
 */
public class SignUpFragment$$ViewBinder<T extends SignUpFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup; each value only matters until its field and listener
    // have been set.
    View view;
    // findRequiredView fails with an exception that includes this description when the id is
    // absent, so a layout missing any of these views fails at bind time rather than later on first
    // use.
    view = finder.findRequiredView(source, R.id.user_dob, "field 'userDob' and method 'onDateSelectionClicked'");
    // castView checks the view against the field's declared type, here EditText, and reports the
    // same kind of description if they don't match.
    target.userDob = finder.castView(view, R.id.user_dob, "field 'userDob'");
    // The debouncing listener drops a second click that arrives before the first one has finished,
    // so the date picker cannot be opened twice by a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onDateSelectionClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.user_first_name, "field 'userFirstName'");
    target.userFirstName = finder.castView(view, R.id.user_first_name, "field 'userFirstName'");
    view = finder.findRequiredView(source, R.id.user_last_name, "field 'userLastName'");
    target.userLastName = finder.castView(view, R.id.user_last_name, "field 'userLastName'");
    view = finder.findRequiredView(source, R.id.user_email, "field 'userEmail'");
    target.userEmail = finder.castView(view, R.id.user_email, "field 'userEmail'");
    view = finder.findRequiredView(source, R.id.user_tel_no, "field 'userMobileNo'");
    target.userMobileNo = finder.castView(view, R.id.user_tel_no, "field 'userMobileNo'");
    view = finder.findRequiredView(source, R.id.user_terms, "field 'userTerms'");
    target.userTerms = finder.castView(view, R.id.user_terms, "field 'userTerms'");
    // The state field is both an EditText and a click target; tapping it opens the state list
    // instead of the keyboard.
    view = finder.findRequiredView(source, R.id.state, "field 'state' and method 'selectState'");
    target.state = finder.castView(view, R.id.state, "field 'state'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.selectState();
      }
    });
    view = finder.findRequiredView(source, R.id.password, "field 'password'");
    target.password = finder.castView(view, R.id.password, "field 'password'");
    view = finder.findRequiredView(source, R.id.city, "field 'city' and method 'selectCity'");
    target.city = finder.castView(view, R.id.city, "field 'city'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.selectCity();
      }
    });
    // From here to the email layout, the views are bound as fields only; the fragment drives them
    // itself, for example to hide them or show errors.
    view = finder.findRequiredView(source, R.id.password_icon, "field 'paswordImg'");
    target.paswordImg = finder.castView(view, R.id.password_icon, "field 'paswordImg'");
    view = finder.findRequiredView(source, R.id.username_textInputLyt, "field 'firstNameLyt'");
    target.firstNameLyt = finder.castView(view, R.id.username_textInputLyt, "field 'firstNameLyt'");
    view = finder.findRequiredView(source, R.id.lastnameInputLyt, "field 'lastNameLyt'");
    target.lastNameLyt = finder.castView(view, R.id.lastnameInputLyt, "field 'lastNameLyt'");
    view = finder.findRequiredView(source, R.id.passwordInputLyt, "field 'passwordTextLyt'");
    target.passwordTextLyt = finder.castView(view, R.id.passwordInputLyt, "field 'passwordTextLyt'");
    view = finder.findRequiredView(source, R.id.telNoInputLyt, "field 'mobileNoLyt'");
    target.mobileNoLyt = finder.castView(view, R.id.telNoInputLyt, "field 'mobileNoLyt'");
    view = finder.findRequiredView(source, R.id.stateInputLyt, "field 'stateLyt'");
    target.stateLyt = finder.castView(view, R.id.stateInputLyt, "field 'stateLyt'");
    view = finder.findRequiredView(source, R.id.cityInputLyt, "field 'cityLyt'");
    target.cityLyt = finder.castView(view, R.id.cityInputLyt, "field 'cityLyt'");
    view = finder.findRequiredView(source, R.id.dobInputLyt, "field 'dobLyt'");
    target.dobLyt = finder.castView(view, R.id.dobInputLyt, "field 'dobLyt'");
    view = finder.findRequiredView(source, R.id.emailInputLyt, "field 'emailLyt'");
    target.emailLyt = finder.castView(view, R.id.emailInputLyt, "field 'emailLyt'");
    // The eye icon is bound twice over: as a field so its text colour can be read and changed, and
    // as a click target for show_password.
    view = finder.findRequiredView(source, R.id.show_password, "field 'showPassword' and method 'show_password'");
    target.showPassword = finder.castView(view, R.id.show_password, "field 'showPassword'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.show_password();
      }
    });
    view = finder.findRequiredView(source, R.id.disclaimerTv, "field 'disclaimer'");
    target.disclaimer = finder.castView(view, R.id.disclaimerTv, "field 'disclaimer'");
    view = finder.findRequiredView(source, R.id.user_conditions, "field 'userTermsAndConditions'");
    target.userTermsAndConditions = finder.castView(view, R.id.user_conditions, "field 'userTermsAndConditions'");
    // The register button needs no field, so its view is only used to attach the listener that
    // calls registerClick.
    view = finder.findRequiredView(source, R.id.register_button, "method 'registerClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.registerClick();
      }
    });
    // The Google+ and Facebook containers each forward a click to a method that clears the form
    // and hands off to the host activity.
    view = finder.findRequiredView(source, R.id.g_plus_container, "method 'googlePlusSigningClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.googlePlusSigningClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.fb_container, "method 'fbLoginClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.fbLoginClick();
      }
    });
    view = finder.findRequiredView(source, R.id.go_back_button, "method 'goBackButtonClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.goBackButtonClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.skip_button, "method 'skipButtonClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.skipButtonClicked();
      }
    });
  }

  /**
   * Only the field references are cleared here; listeners already attached stay on the views, and
   * views that had no field are not touched.
   */
  @Override public void unbind(T target) {
    target.userDob = null;
    target.userFirstName = null;
    target.userLastName = null;
    target.userEmail = null;
    target.userMobileNo = null;
    target.userTerms = null;
    target.state = null;
    target.password = null;
    target.city = null;
    target.paswordImg = null;
    target.firstNameLyt = null;
    target.lastNameLyt = null;
    target.passwordTextLyt = null;
    target.mobileNoLyt = null;
    target.stateLyt = null;
    target.cityLyt = null;
    target.dobLyt = null;
    target.emailLyt = null;
    target.showPassword = null;
    target.disclaimer = null;
    target.userTermsAndConditions = null;
  }
}
