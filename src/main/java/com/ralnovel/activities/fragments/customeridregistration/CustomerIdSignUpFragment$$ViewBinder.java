/*
 * Connects the sign-up layout to its fragment. It fills five fields with the two TextInputLayouts,
 * the terms CheckBox and the two SohoGothicEditText inputs. It also puts debounced click listeners
 * on four views, each forwarding to a fragment method. unbind clears only the five fields.
 */
package com.ralnovel.activities.fragments.customeridregistration;

import android.support.design.widget.TextInputLayout;
import android.view.View;
import android.widget.CheckBox;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ralnovel.activities.R;
import com.ralnovel.activities.utils.views.SohoGothicEditText;

public class CustomerIdSignUpFragment$$ViewBinder<T extends com.ralnovel.activities.fragments.customeridregistration.CustomerIdSignUpFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * A missing id or wrong view type makes findRequiredView or castView throw, and the quoted
   * description names the member involved. Listeners are attached only after all the fields are
   * set.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.emailInputLyt, "field 'emailInputLyt'");
    target.emailInputLyt = finder.<TextInputLayout>castView(view, R.id.emailInputLyt, "field 'emailInputLyt'");
    view = finder.findRequiredView(source, R.id.telNoInputLyt, "field 'telNoInputLyt'");
    target.telNoInputLyt = finder.<TextInputLayout>castView(view, R.id.telNoInputLyt, "field 'telNoInputLyt'");
    view = finder.findRequiredView(source, R.id.user_terms, "field 'userTerms'");
    target.userTerms = finder.<CheckBox>castView(view, R.id.user_terms, "field 'userTerms'");
    view = finder.findRequiredView(source, R.id.user_email, "field 'userEmail'");
    target.userEmail = finder.<SohoGothicEditText>castView(view, R.id.user_email, "field 'userEmail'");
    view = finder.findRequiredView(source, R.id.user_tel_no, "field 'userMobileNo'");
    target.userMobileNo = finder.<SohoGothicEditText>castView(view, R.id.user_tel_no, "field 'userMobileNo'");
    // Back and skip both route to the single onButtonClick, which tells them apart by the view's
    // id.
    view = finder.findRequiredView(source, R.id.go_back_button, "method 'onButtonClick'");
    // DebouncingOnClickListener drops quick repeat taps, so a double tap does not fire the handler
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View clickedView
      ) {
        // The clicked view is passed on because onButtonClick switches on its id.
        target.onButtonClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.skip_button, "method 'onButtonClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View clickedView
      ) {
        target.onButtonClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.user_conditions1, "method 'onTermsConditionClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View clickedView
      ) {
        // The terms link and the register button call methods that take no arguments, so
        // clickedView is not used for them.
        target.onTermsConditionClick();
      }
    });
    view = finder.findRequiredView(source, R.id.register_button, "method 'registerClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View clickedView
      ) {
        target.registerClick();
      }
    });
  }

  /**
   * The click listeners are not removed here. They stay on views the fragment no longer holds once
   * its view is destroyed.
   */
  @Override public void unbind(T target) {
    target.emailInputLyt = null;
    target.telNoInputLyt = null;
    target.userTerms = null;
    target.userEmail = null;
    target.userMobileNo = null;
  }
}
