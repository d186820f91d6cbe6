/*
 * Binds HelpFragment's helpSectionLayout field to the required listview view, and clears that
 * field again in unbind.
 */
package com.ralnovel.activities.fragments;

import android.view.View;

import butterknife.ButterKnife;

import com.ralnovel.activities.R;

public class HelpFragment$$ViewBinder<T extends com.ralnovel.activities.fragments.HelpFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Fails instead of returning null if the layout has no listview id.
    view = finder.findRequiredView(source, R.id.listview, "field 'helpSectionLayout'");
    target.helpSectionLayout = finder.castView(view, R.id.listview, "field 'helpSectionLayout'");
  }

  @Override public void unbind(T target) {
    target.helpSectionLayout = null;
  }
}
