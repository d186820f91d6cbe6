/*
 * Binds the fragment's recycler view field to the view with id recycler_view when the layout is
 * attached, and sets that field back to null on unbind, so the fragment keeps no reference to a
 * destroyed view.
 */
package com.ralnovel.activities.fragments.applicationmanager;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.ralnovel.activities.R;

public class ApplicationStepsFragment$$ViewBinder<T extends ApplicationStepsFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
    target.recyclerView = (RecyclerView) finder.castView(view, R.id.recycler_view, "field 'recyclerView'");
  }

  @Override public void unbind(T target) {
    target.recyclerView = null;
  }
}
