/*
 * Binds the delete-OTP screen's views into the fragment. Five required views are looked up in the
 * source, cast and stored in the target's fields. The proceed and resend views also get debounced
 * click listeners that call submitOtp and resendOtp. unbind clears those same fields.
 */
package com.ralnovel.activities.fragments.myaccounts.myPolicies;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ralnovel.activities.R;

public class DeletePolicyOtpFragment$$ViewBinder<T extends DeletePolicyOtpFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // One lookup serves both the submitBtn field and its click handler. The description string is
    // what the error names if the id is missing from the layout.
    view = finder.findRequiredView(source, R.id.proceed_button, "field 'submitBtn' and method 'submitOtp'");
    target.submitBtn = finder.castView(view, R.id.proceed_button, "field 'submitBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
          View clickedView
      ) {
        target.submitOtp();
      }
    });
    view = finder.findRequiredView(source, R.id.resend_otp, "field 'resendOtpTxt' and method 'resendOtp'");
    target.resendOtpTxt = finder.castView(view, R.id.resend_otp, "field 'resendOtpTxt'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
          View clickedView
      ) {
        target.resendOtp();
      }
    });
    // These three views only fill fields and get no listener. The title field is bound through the
    // add_policy_title id.
    view = finder.findRequiredView(source, R.id.otp, "field 'otpEdtTxt'");
    target.otpEdtTxt = finder.castView(view, R.id.otp, "field 'otpEdtTxt'");
    view = finder.findRequiredView(source, R.id.otp_textInputLyt, "field 'otpContainer'");
    target.otpContainer = finder.castView(view, R.id.otp_textInputLyt, "field 'otpContainer'");
    view = finder.findRequiredView(source, R.id.add_policy_title, "field 'labelText'");
    target.labelText = finder.castView(view, R.id.add_policy_title, "field 'labelText'");
  }

  /**
   * Nulls each field set in bind so the fragment keeps no view references. The click listeners
   * stay on the views and are not removed here.
   */
  @Override public void unbind(T target) {
    target.submitBtn = null;
    target.resendOtpTxt = null;
    target.otpEdtTxt = null;
    target.otpContainer = null;
    target.labelText = null;
  }
}
