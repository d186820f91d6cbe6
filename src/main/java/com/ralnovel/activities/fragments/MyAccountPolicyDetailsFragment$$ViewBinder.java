/*
 * Connects the policy details fragment's status field to its TextView in the given layout source,
 * and clears that field again on unbind.
 */
package com.ralnovel.activities.fragments;

import android.view.View;

import butterknife.ButterKnife;

import com.ralnovel.activities.R;

public class MyAccountPolicyDetailsFragment$$ViewBinder<T extends MyAccountPolicyDetailsFragment> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Throws if the layout lacks this id, and the quoted field text appears in that error.
        view = finder.findRequiredView(source, R.id.my_account_policy_status_textview, "field 'status'");
        target.status = finder.castView(view, R.id.my_account_policy_status_textview, "field 'status'");
    }

    @Override public void unbind(T target) {
        target.status = null;
    }
}
