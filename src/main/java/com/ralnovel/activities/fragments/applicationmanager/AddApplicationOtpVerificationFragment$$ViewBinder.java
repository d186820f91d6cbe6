/*
 * Wires the OTP fragment's four view fields and its two click handlers to views in the inflated
 * layout, and releases them again. bind looks up each view by id and stores the cast view in the
 * matching field of the target. It gives the submit and resend views debouncing click listeners
 * that call back into the target, and unbind nulls the same four fields.
 */
package com.ralnovel.activities.fragments.applicationmanager;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ralnovel.activities.R;

public class AddApplicationOtpVerificationFragment$$ViewBinder<T extends com.ralnovel.activities.fragments.applicationmanager.AddApplicationOtpVerificationFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error that includes the given description if the id is absent
    // from the layout, so every id used here must exist in it.
    view = finder.findRequiredView(source, R.id.proceed_button, "field 'submitBtn' and method 'submitOtp'");
    target.submitBtn = finder.castView(view, R.id.proceed_button, "field 'submitBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submitOtp();
      }
    });
    view = finder.findRequiredView(source, R.id.resend_otp, "field 'resendOtpTxt' and method 'resendOtp'");
    target.resendOtpTxt = finder.castView(view, R.id.resend_otp, "field 'resendOtpTxt'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.resendOtp();
      }
    });
    view = finder.findRequiredView(source, R.id.otp, "field 'otpEdtTxt'");
    target.otpEdtTxt = finder.castView(view, R.id.otp, "field 'otpEdtTxt'");
    view = finder.findRequiredView(source, R.id.otp_textInputLyt, "field 'otpContainer'");
    target.otpContainer = finder.castView(view, R.id.otp_textInputLyt, "field 'otpContainer'");
  }

  @Override
  public void unbind(T target) {
    target.submitBtn = null;
    target.resendOtpTxt = null;
    target.otpEdtTxt = null;
    target.otpContainer = null;
  }
}
