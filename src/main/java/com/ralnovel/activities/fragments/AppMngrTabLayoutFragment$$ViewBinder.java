/*
 * Finds the toolbar and tab layout views by id in the source and assigns them to the target
 * fragment's fields; unbind clears both fields so the fragment stops holding those views.
 */
package com.ralnovel.activities.fragments;

import android.view.View;

import butterknife.ButterKnife;

import com.ralnovel.activities.R;

public class AppMngrTabLayoutFragment$$ViewBinder<T extends AppMngrTabLayoutFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // The quoted text names the field when the view is missing.
    view = finder.findRequiredView(source, R.id.app_mngr_toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.app_mngr_toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.app_mngr_tab_layout, "field 'tabLayout'");
    target.tabLayout = finder.castView(view, R.id.app_mngr_tab_layout, "field 'tabLayout'");
  }

  @Override public void unbind(T target) {
    target.toolbar = null;
    target.tabLayout = null;
  }
}
