/*
 * Binds the five views of an ApplicationStatusAdapter row holder to their layout ids, and clears
 * them again. bind looks up each id under the source view with findRequiredView, then casts the
 * result to the field's declared type. unbind sets the same five fields back to null, so the
 * holder stops referencing the row's views.
 */
package com.ralnovel.activities.adapters;

import android.view.View;

import butterknife.ButterKnife;

import com.ralnovel.activities.R;

public class ApplicationStatusAdapter$ViewHolder$$ViewBinder<T extends ApplicationStatusAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // ButterKnife uses the quoted field name only in the exception it throws when the id is absent
    // or the cast fails.
    view = finder.findRequiredView(source, R.id.full_rel, "field 'percentRelative'");
    target.percentRelative = finder.castView(view, R.id.full_rel, "field 'percentRelative'");
    view = finder.findRequiredView(source, R.id.event_name, "field 'eventName'");
    target.eventName = finder.castView(view, R.id.event_name, "field 'eventName'");
    view = finder.findRequiredView(source, R.id.font_icon, "field 'fontIcon'");
    target.fontIcon = finder.castView(view, R.id.font_icon, "field 'fontIcon'");
    view = finder.findRequiredView(source, R.id.tick_rel, "field 'tickRelative'");
    target.tickRelative = finder.castView(view, R.id.tick_rel, "field 'tickRelative'");
    view = finder.findRequiredView(source, R.id.tick_icon, "field 'tickIcon'");
    target.tickIcon = finder.castView(view, R.id.tick_icon, "field 'tickIcon'");
  }

  @Override public void unbind(T target) {
    target.percentRelative = null;
    target.eventName = null;
    target.fontIcon = null;
    target.tickRelative = null;
    target.tickIcon = null;
  }
}
