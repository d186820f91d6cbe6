/*
 * Binds the OTP fragment's views: bind looks up each of the five views by id, casts it into the
 * matching field of the target fragment, and wires the submit button to onOtpSubmit. unbind clears
 * the same fields. bind has to run on the inflated layout before the fragment touches any of these
 * fields.
 */
package com.ralnovel.activities.fragments.myaccounts.login;

import android.support.design.widget.TextInputLayout;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ralnovel.activities.R;

public class MyAccountOtpFragment$$ViewBinder<T extends com.ralnovel.activities.fragments.myaccounts.login.MyAccountOtpFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is missing from the layout, and the quoted text names
    // the field in that error message.
    view = finder.findRequiredView(source, R.id.tvLabel, "field 'tvLabel'");
    target.tvLabel = finder.castView(view, R.id.tvLabel, "field 'tvLabel'");
    view = finder.findRequiredView(source, R.id.tilOtp, "field 'tilOtp'");
    target.tilOtp = finder.castView(view, R.id.tilOtp, "field 'tilOtp'");
    view = finder.findRequiredView(source, R.id.etOtp, "field 'etOtp'");
    target.etOtp = finder.castView(view, R.id.etOtp, "field 'etOtp'");
    view = finder.findRequiredView(source, R.id.tvResendMessage, "field 'tvResendMessage'");
    target.tvResendMessage = finder.castView(view, R.id.tvResendMessage, "field 'tvResendMessage'");
    view = finder.findRequiredView(source, R.id.btnSubmit, "field 'btnSubmit' and method 'onOtpSubmit'");
    target.btnSubmit = finder.castView(view, R.id.btnSubmit, "field 'btnSubmit'");
    // The debouncing listener ignores further clicks until the previous one has been handled, so a
    // double tap calls onOtpSubmit only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onOtpSubmit();
      }
    });
  }

  /**
   * Only the field references are cleared, so the fragment holds no views after they are
   * destroyed; the click listener stays on the button view itself.
   */
  @Override public void unbind(T target) {
    target.tvLabel = null;
    target.tilOtp = null;
    target.etOtp = null;
    target.tvResendMessage = null;
    target.btnSubmit = null;
  }
}
