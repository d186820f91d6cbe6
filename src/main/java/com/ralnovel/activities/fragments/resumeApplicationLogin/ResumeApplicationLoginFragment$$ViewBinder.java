/*
 * Binds ResumeApplicationLoginFragment's email, mobile and date-of-birth fields to their views,
 * and clears them again on unbind.
 */
package com.ralnovel.activities.fragments.resumeApplicationLogin;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ralnovel.activities.R;

public class ResumeApplicationLoginFragment$$ViewBinder<T extends ResumeApplicationLoginFragment> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.application_login_email_id, "field 'userEmailId'");
        target.userEmailId = finder.castView(view, R.id.application_login_email_id, "field 'userEmailId'");
        view = finder.findRequiredView(source, R.id.application_login_user_mobile, "field 'userMobileNo'");
        target.userMobileNo = finder.castView(view, R.id.application_login_user_mobile, "field 'userMobileNo'");
        // The date-of-birth view is both a field and a click target. Its clicks call
        // onDateSelectionClicked, and DebouncingOnClickListener suppresses rapid repeats.
        view = finder.findRequiredView(source, R.id.application_login_date_of_birth, "field 'userDOB' and method 'onDateSelectionClicked'");
        target.userDOB = finder.castView(view, R.id.application_login_date_of_birth, "field 'userDOB'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View clickedView) {
                target.onDateSelectionClicked();
            }
        });
    }

    /**
     * Only the field references are cleared; the listener on the date view remains in place.
     */
    @Override public void unbind(T target) {
        target.userEmailId = null;
        target.userMobileNo = null;
        target.userDOB = null;
    }
}
