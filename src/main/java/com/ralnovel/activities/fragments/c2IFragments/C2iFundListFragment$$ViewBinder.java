/*
 * Fills the fragment's recycler view field from its layout on bind and clears it on unbind, so the
 * fragment keeps no reference to a view after its layout is released.
 */
package com.ralnovel.activities.fragments.c2IFragments;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.ralnovel.activities.R;

public class C2iFundListFragment$$ViewBinder<T extends com.ralnovel.activities.fragments.c2IFragments.C2iFundListFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails instead of returning null when the source lacks the recyclerview id.
    view = finder.findRequiredView(source, R.id.recyclerview, "field 'fundListRecyclerView'");
    target.fundListRecyclerView = finder.castView(view, R.id.recyclerview, "field 'fundListRecyclerView'");
  }

  @Override public void unbind(T target) {
    target.fundListRecyclerView = null;
  }
}
