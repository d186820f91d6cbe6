/*
 * Binds a WhyThisPlanAdapter.ViewHolderHeader to its layout for ButterKnife. bind looks up the
 * header container and the title view by id and casts them into the holder's fields, throwing if
 * either view is missing. unbind clears both fields.
 */
package com.ralnovel.activities.adapters;

import android.view.View;

import butterknife.ButterKnife;

import com.ralnovel.activities.R;

public class WhyThisPlanAdapter$ViewHolderHeader$$ViewBinder<T extends WhyThisPlanAdapter.ViewHolderHeader> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted text names the field in the error raised when the id is not found.
    view = finder.findRequiredView(source, R.id.whythisplan_header, "field 'header'");
    target.header = finder.castView(view, R.id.whythisplan_header, "field 'header'");
    view = finder.findRequiredView(source, R.id.header_title, "field 'headerTitle'");
    target.headerTitle = finder.castView(view, R.id.header_title, "field 'headerTitle'");
  }

  @Override
  public void unbind(T target) {
    target.header = null;
    target.headerTitle = null;
  }
}
