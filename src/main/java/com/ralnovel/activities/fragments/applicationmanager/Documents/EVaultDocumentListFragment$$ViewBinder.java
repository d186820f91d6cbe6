/*
 * Connects the fragment's two view fields to the inflated layout and clears them again. bind looks
 * up each view by id, fails if the id is absent, and casts the view into its field; unbind sets
 * both fields back to null.
 */
package com.ralnovel.activities.fragments.applicationmanager.Documents;

import android.view.View;

import butterknife.ButterKnife;

import com.ralnovel.activities.R;

public class EVaultDocumentListFragment$$ViewBinder<T extends EVaultDocumentListFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.evault_recyclerview, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.evault_recyclerview, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.empty_list_text, "field 'emptyListMessage'");
    target.emptyListMessage = finder.castView(view, R.id.empty_list_text, "field 'emptyListMessage'");
  }

  @Override public void unbind(T target) {
    target.mRecyclerView = null;
    target.emptyListMessage = null;
  }
}
