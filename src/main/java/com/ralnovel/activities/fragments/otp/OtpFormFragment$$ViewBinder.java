/*
 * Finds the OTP form's views on a source and assigns them to an OtpFormFragment, attaching
 * debounced click listeners for submit and resend, and nulls the fields again in unbind. Every
 * lookup here is required, so a missing id makes binding fail.
 */
package com.ralnovel.activities.fragments.otp;

import android.support.design.widget.TextInputLayout;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ralnovel.activities.R;

public class OtpFormFragment$$ViewBinder<T extends OtpFormFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.otp, "field 'userOtp'");
    target.userOtp = finder.castView(view, R.id.otp, "field 'userOtp'");
    // The proceed button is both stored in a field and given the submitClick listener, so this
    // single lookup serves both purposes.
    view = finder.findRequiredView(source, R.id.proceed_button, "field 'proceedButton' and method 'submitClick'");
    target.proceedButton = finder.castView(view, R.id.proceed_button, "field 'proceedButton'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          View clickedView
      ) {
        target.submitClick();
      }
    });
    view = finder.findRequiredView(source, R.id.otp_textInputLyt, "field 'otpLayout'");
    target.otpLayout = finder.castView(view, R.id.otp_textInputLyt, "field 'otpLayout'");
    view = finder.findRequiredView(source, R.id.otp_label, "field 'otpLabelMessage'");
    target.otpLabelMessage = finder.castView(view, R.id.otp_label, "field 'otpLabelMessage'");
    // The resend view is only looked up to attach resendOtpClicked; it is not kept in a field.
    view = finder.findRequiredView(source, R.id.resend_otp, "method 'resendOtpClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          View clickedView
      ) {
        target.resendOtpClicked();
      }
    });
  }

  /**
   * Only the four fields are cleared; the click listeners stay on their views.
   */
  @Override
  public void unbind(T target) {
    target.userOtp = null;
    target.proceedButton = null;
    target.otpLayout = null;
    target.otpLabelMessage = null;
  }
}
