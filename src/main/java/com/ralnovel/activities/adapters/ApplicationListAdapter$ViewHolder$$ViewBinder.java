/*
 * Binds the nine view fields of an ApplicationListAdapter.ViewHolder. bind() looks up each id with
 * findRequiredView, which fails if the inflated layout lacks that id, then casts the view to the
 * field's declared type. unbind() sets the same nine fields back to null.
 */
package com.ralnovel.activities.adapters;

import android.view.View;

import butterknife.ButterKnife;

import com.ralnovel.activities.R;

public class ApplicationListAdapter$ViewHolder$$ViewBinder<T extends ApplicationListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup. Each call passes a description naming the target
    // field, and that description appears in the error raised for a missing view or a wrong view
    // type.
    View view;
    view = finder.findRequiredView(source, R.id.application_name, "field 'applicationName'");
    target.applicationName = finder.castView(view, R.id.application_name, "field 'applicationName'");
    view = finder.findRequiredView(source, R.id.font_icon, "field 'fontIcon'");
    target.fontIcon = finder.castView(view, R.id.font_icon, "field 'fontIcon'");
    view = finder.findRequiredView(source, R.id.application_number, "field 'applicationNumber'");
    target.applicationNumber = finder.castView(view, R.id.application_number, "field 'applicationNumber'");
    view = finder.findRequiredView(source, R.id.next_step, "field 'nextStep'");
    target.nextStep = finder.castView(view, R.id.next_step, "field 'nextStep'");
    view = finder.findRequiredView(source, R.id.last_updated, "field 'lastUpdated'");
    target.lastUpdated = finder.castView(view, R.id.last_updated, "field 'lastUpdated'");
    view = finder.findRequiredView(source, R.id.status, "field 'status'");
    target.status = finder.castView(view, R.id.status, "field 'status'");
    view = finder.findRequiredView(source, R.id.status_icon, "field 'status_icon'");
    target.status_icon = finder.castView(view, R.id.status_icon, "field 'status_icon'");
    view = finder.findRequiredView(source, R.id.cancelled_icon, "field 'cancelled_icon'");
    target.cancelled_icon = finder.castView(view, R.id.cancelled_icon, "field 'cancelled_icon'");
    // This is the only pair whose id and field names differ. The adapter later dims this card and
    // replaces its click listener.
    view = finder.findRequiredView(source, R.id.main_card, "field 'application_main_card'");
    target.application_main_card = finder.castView(view, R.id.main_card, "field 'application_main_card'");
  }

  /**
   * Nulling the fields drops the holder's references to its views, so they are not kept alive
   * after unbinding.
   */
  @Override
  public void unbind(T target) {
    target.applicationName = null;
    target.fontIcon = null;
    target.applicationNumber = null;
    target.nextStep = null;
    target.lastUpdated = null;
    target.status = null;
    target.status_icon = null;
    target.cancelled_icon = null;
    target.application_main_card = null;
  }
}
