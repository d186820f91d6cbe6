/*
 * Wires the application list fragment's recycler, empty-state card and add button to views in its
 * layout, and releases them again. bind finds each required view by id, casts it into the target's
 * field, and gives the add button a debouncing listener that calls onAddApplicationClick; unbind
 * nulls the three fields.
 */
package com.ralnovel.activities.fragments.applicationmanager;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ralnovel.activities.R;

public class ApplicationListFragment$$ViewBinder<T extends com.ralnovel.activities.fragments.applicationmanager.ApplicationListFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.application_recycler, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.application_recycler, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.no_application, "field 'no_application_cardView'");
    target.no_application_cardView = finder.castView(view, R.id.no_application, "field 'no_application_cardView'");
    view = finder.findRequiredView(source, R.id.add_application, "field 'addApplication' and method 'onAddApplicationClick'");
    target.addApplication = finder.castView(view, R.id.add_application, "field 'addApplication'");
    // The debouncing listener collapses rapid repeated taps, so onAddApplicationClick is not run
    // several times in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddApplicationClick();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.recyclerView = null;
    target.no_application_cardView = null;
    target.addApplication = null;
  }
}
