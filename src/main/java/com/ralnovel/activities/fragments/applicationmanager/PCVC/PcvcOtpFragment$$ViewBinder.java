/*
 * Binds the OTP fragment's views and click handlers. bind looks up the OTP edit text and its
 * container by id, casts them into the target's fields, and gives the resend and submit views
 * debounced listeners that call the target's handler methods. unbind clears only the two view
 * fields.
 */
package com.ralnovel.activities.fragments.applicationmanager.PCVC;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ralnovel.activities.R;

public class PcvcOtpFragment$$ViewBinder<T extends com.ralnovel.activities.fragments.applicationmanager.PCVC.PcvcOtpFragment>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.pcvc_otp_edit_text, "field 'otpEditText'");
        target.otpEditText = finder.castView(view, R.id.pcvc_otp_edit_text, "field 'otpEditText'");
        view = finder.findRequiredView(source, R.id.pcvc_otp_container, "field 'otpContainer'");
        target.otpContainer = finder.castView(view, R.id.pcvc_otp_container, "field 'otpContainer'");
        // The resend view is looked up only to attach its listener, so no field on the target
        // holds it.
        view = finder.findRequiredView(source, R.id.resend_otp, "method 'onresendOtpClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onresendOtpClicked();
            }
        });
        view = finder.findRequiredView(source, R.id.pcvc_otp_submit_button, "method 'onSubmitClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSubmitClicked();
            }
        });
    }

    /**
     * The click listeners stay on their views; only the field references are dropped, so the
     * target holds no views after its layout is gone.
     */
    @Override
    public void unbind(T target) {
        target.otpEditText = null;
        target.otpContainer = null;
    }
}
