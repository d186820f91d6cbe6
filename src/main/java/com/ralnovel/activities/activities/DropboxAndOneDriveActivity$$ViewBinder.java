/*
 * Connects the activity's view fields and two click handlers to views looked up by id from the
 * given source, then clears those fields on unbind. bind looks up six views, casts each one and
 * stores it in the matching field of the target. It also attaches click listeners to the refresh
 * and logout views. Every lookup is a required one, and the quoted text names the field or method
 * it serves.
 */
package com.ralnovel.activities.activities;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ralnovel.activities.R;

/**
 * T is bounded to the activity, so the binder can write its package-private fields directly.
 */
public class DropboxAndOneDriveActivity$$ViewBinder<T extends com.ralnovel.activities.activities.DropboxAndOneDriveActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar_text, "field 'toolbarText'");
    target.toolbarText = finder.castView(view, R.id.toolbar_text, "field 'toolbarText'");
    view = finder.findRequiredView(source, R.id.recyclerview_dropbox_onedrive, "field 'driveRecyclerview'");
    target.driveRecyclerview = finder.castView(view, R.id.recyclerview_dropbox_onedrive, "field 'driveRecyclerview'");
    view = finder.findRequiredView(source, R.id.option_container_relative, "field 'optionContainer'");
    target.optionContainer = finder.castView(view, R.id.option_container_relative, "field 'optionContainer'");
    view = finder.findRequiredView(source, R.id.ok_button, "field 'okButton'");
    target.okButton = finder.castView(view, R.id.ok_button, "field 'okButton'");
    view = finder.findRequiredView(source, R.id.cancel_button, "field 'cancelButton'");
    target.cancelButton = finder.castView(view, R.id.cancel_button, "field 'cancelButton'");
    view = finder.findRequiredView(source, R.id.no_document_available, "field 'noDocAvailCardView'");
    target.noDocAvailCardView = finder.castView(view, R.id.no_document_available, "field 'noDocAvailCardView'");
    // The refresh and logout views are looked up only to attach listeners; no field keeps them, so
    // unbind has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.refresh, "method 'onRefreshClick'");
    // Clicks reach onRefreshClick through the library's debouncing listener rather than a plain
    // OnClickListener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onRefreshClick();
      }
    });
    view = finder.findRequiredView(source, R.id.logout, "method 'onLogoutClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onLogoutClicked();
      }
    });
  }

  /**
   * Only the six fields assigned in bind are nulled; the two click listeners stay attached to
   * their views.
   */
  @Override
  public void unbind(T target) {
    target.toolbarText = null;
    target.driveRecyclerview = null;
    target.optionContainer = null;
    target.okButton = null;
    target.cancelButton = null;
    target.noDocAvailCardView = null;
  }
}
