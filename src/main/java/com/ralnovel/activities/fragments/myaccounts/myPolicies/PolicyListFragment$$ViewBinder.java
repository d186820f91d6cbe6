/*
 * Binds the policy list fragment's views. On bind it looks up the recycler view and the message
 * card in the inflated layout, casts each one, and stores it in the fragment's matching field. On
 * unbind it clears both fields, so the fragment keeps no view references once its view is gone.
 */
package com.ralnovel.activities.fragments.myaccounts.myPolicies;

import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.ralnovel.activities.R;

public class PolicyListFragment$$ViewBinder<T extends PolicyListFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, T target, Object source) {
        View view;
        // The quoted field description is used in the error that is raised when the id is missing
        // from the layout.
        view = finder.findRequiredView(source, R.id.policy_list_recycler_view, "field 'mRecyclerView'");
        target.mRecyclerView = (RecyclerView) finder.castView(view, R.id.policy_list_recycler_view, "field 'mRecyclerView'");
        view = finder.findRequiredView(source, R.id.message_box, "field 'messageBox'");
        target.messageBox = (CardView) finder.castView(view, R.id.message_box, "field 'messageBox'");
    }

    @Override
    public void unbind(T target) {
        target.mRecyclerView = null;
        target.messageBox = null;
    }
}
