/*
 * Binds the activity's toolbar and drawer layout into its fields after the parent binder has bound
 * its own views, and nulls both fields again on unbind after the parent unbinds.
 */
package com.ralnovel.activities.activities;

import android.view.View;

import butterknife.ButterKnife;

import com.ralnovel.activities.R;

public class BranchLocatorActivity$$ViewBinder<T extends com.ralnovel.activities.activities.BranchLocatorActivity>
        extends com.ralnovel.activities.activities.HdfcBaseActivity$$ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);

        View view;
        // findRequiredView fails when the id is absent from the source; the quoted field name only
        // describes that failure.
        view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
        target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
        view = finder.findRequiredView(source, R.id.drawer_layout, "field 'mDrawerLayout'");
        target.mDrawerLayout = finder.castView(view, R.id.drawer_layout, "field 'mDrawerLayout'");
    }

    @Override public void unbind(T target) {
        super.unbind(target);

        target.mToolbar = null;
        target.mDrawerLayout = null;
    }
}
