/*
 * Wires the navigation fragment to its layout. It assigns the user name and profile icon fields,
 * and routes taps on the close and login views to closeNav and onLoginClicked.
 */
package com.ralnovel.activities.fragments;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ralnovel.activities.R;

public class NavFragment$$ViewBinder<T extends NavFragment> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.user_name, "field 'userName'");
        target.userName = finder.castView(view, R.id.user_name, "field 'userName'");
        view = finder.findRequiredView(source, R.id.user_profile_icon, "field 'userProfileIcon'");
        target.userProfileIcon = finder.castView(view, R.id.user_profile_icon, "field 'userProfileIcon'");
        // Each findRequiredView throws if its id is missing from the source, so the layout must
        // contain all four views. The quoted text names the field or method in that error.
        view = finder.findRequiredView(source, R.id.nav_fragment_close, "method 'closeNav'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                final View clickedView
            ) {
                target.closeNav();
            }
        });
        view = finder.findRequiredView(source, R.id.nav_fragment_user_login_layout, "method 'onLoginClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                final View clickedView
            ) {
                target.onLoginClicked();
            }
        });
    }

    /**
     * Only the two fields are cleared; the click listeners stay attached to their views.
     */
    @Override public void unbind(T target) {
        target.userName = null;
        target.userProfileIcon = null;
    }
}
