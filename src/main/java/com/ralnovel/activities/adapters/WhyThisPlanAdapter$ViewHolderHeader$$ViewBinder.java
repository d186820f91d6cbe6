package com.ralnovel.activities.adapters;

import android.view.View;

import butterknife.ButterKnife;

import com.ralnovel.activities.R.ViewIds;

/**
 * Binds ViewHolderHeader's fields. Both views are required, and a missing id makes
 * findRequiredView throw with the field name in the message.
 */
public class WhyThisPlanAdapter$ViewHolderHeader$$ViewBinder<T extends WhyThisPlanAdapter.ViewHolderHeader> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, ViewIds.whythisplan_header, "field 'header'");
    target.header = finder.castView(view, ViewIds.whythisplan_header, "field 'header'");
    view = finder.findRequiredView(source, ViewIds.header_title, "field 'headerTitle'");
    target.headerTitle = finder.castView(view, ViewIds.header_title, "field 'headerTitle'");
  }

  @Override
  public void unbind(T target) {
    // Clears the references so the holder no longer points at the views.
    target.header = null;
    target.headerTitle = null;
  }
}
