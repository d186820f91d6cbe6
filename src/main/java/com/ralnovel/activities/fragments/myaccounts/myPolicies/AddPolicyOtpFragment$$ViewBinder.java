/*
 * Binds the OTP screen's views to the fragment. The submit button and the resend text are stored
 * and also get debounced clicks that call submitOtp and resendOtp; the OTP field and its container
 * are only stored. Every lookup is required, so a layout missing any of these ids fails during
 * bind. unbind nulls the four fields.
 */
package com.ralnovel.activities.fragments.myaccounts.myPolicies;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ralnovel.activities.R;

public class AddPolicyOtpFragment$$ViewBinder<T extends AddPolicyOtpFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.proceed_button, "field 'submitBtn' and method 'submitOtp'");
    target.submitBtn = finder.castView(view, R.id.proceed_button, "field 'submitBtn'");
    // Debouncing stops a rapid double tap from sending the code twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.submitOtp();
      }
    });
    view = finder.findRequiredView(source, R.id.resend_otp, "field 'resendOtpTxt' and method 'resendOtp'");
    target.resendOtpTxt = finder.castView(view, R.id.resend_otp, "field 'resendOtpTxt'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.resendOtp();
      }
    });
    view = finder.findRequiredView(source, R.id.otp, "field 'otpEdtTxt'");
    target.otpEdtTxt = finder.castView(view, R.id.otp, "field 'otpEdtTxt'");
    view = finder.findRequiredView(source, R.id.otp_textInputLyt, "field 'otpContainer'");
    target.otpContainer = finder.castView(view, R.id.otp_textInputLyt, "field 'otpContainer'");
  }

  @Override public void unbind(T target) {
    target.submitBtn = null;
    target.resendOtpTxt = null;
    target.otpEdtTxt = null;
    target.otpContainer = null;
  }
}
