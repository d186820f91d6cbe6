/*
 * Connects PendingApplicationsListFragment's view fields to the views of an inflated layout, and
 * later disconnects them. bind looks up each required view by its id, casts it into the matching
 * field and wires the refresh control's clicks to refreshClicked. unbind clears every one of those
 * fields. bind must run on an inflated view before the fragment touches any of these fields.
 */
package com.ralnovel.activities.fragments.c2pResumePendingApplications;

import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ralnovel.activities.R;


public class PendingApplicationsListFragment$$ViewBinder<T extends PendingApplicationsListFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails when an id is absent from the source, and the quoted text names the
   * field in that failure. castView then converts the view to the field's declared type, so a
   * layout element of the wrong kind also fails here rather than later.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.c2p_resume_app_recyclerview, "field 'c2pResumeRecycler'");
    target.c2pResumeRecycler = finder.castView(view, R.id.c2p_resume_app_recyclerview, "field 'c2pResumeRecycler'");
    view = finder.findRequiredView(source, R.id.message_box, "field 'messageBox'");
    target.messageBox = finder.castView(view, R.id.message_box, "field 'messageBox'");
    view = finder.findRequiredView(source, R.id.tvRefresh, "field 'rlRefresh'");
    target.rlRefresh = finder.castView(view, R.id.tvRefresh, "field 'rlRefresh'");
    view = finder.findRequiredView(source, R.id.ivSync, "field 'ivSync'");
    target.ivSync = finder.castView(view, R.id.ivSync, "field 'ivSync'");
    view = finder.findRequiredView(source, R.id.tvSync, "field 'tvSync'");
    target.tvSync = finder.castView(view, R.id.tvSync, "field 'tvSync'");
    view = finder.findRequiredView(source, R.id.tvLastSyncedDate, "field 'tvLastSyncedDate'");
    target.tvLastSyncedDate = finder.castView(view, R.id.tvLastSyncedDate, "field 'tvLastSyncedDate'");
    view = finder.findRequiredView(source, R.id.pbLoader, "field 'pbLoader'");
    target.pbLoader = finder.castView(view, R.id.pbLoader, "field 'pbLoader'");
    view = finder.findRequiredView(source, R.id.no_pending_textview, "field 'messageTextView'");
    target.messageTextView = finder.castView(view, R.id.no_pending_textview, "field 'messageTextView'");
    view = finder.findRequiredView(source, R.id.tvStartNewApplication, "field 'tvStartNewApplication'");
    target.tvStartNewApplication = finder.castView(view, R.id.tvStartNewApplication, "field 'tvStartNewApplication'");
    view = finder.findRequiredView(source, R.id.refreshButton, "field 'refreshButton' and method 'refreshClicked'");
    target.refreshButton = finder.castView(view, R.id.refreshButton, "field 'refreshButton'");
    // DebouncingOnClickListener filters repeated clicks that arrive together, so a burst of taps
    // runs refreshClicked once rather than several times.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.refreshClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.rlResumeApplication, "field 'rlResumeApp'");
    target.rlResumeApp = finder.castView(view, R.id.rlResumeApplication, "field 'rlResumeApp'");
    view = finder.findRequiredView(source, R.id.newMsg, "field 'newMsg'");
    target.newMsg = finder.castView(view, R.id.newMsg, "field 'newMsg'");
  }

  /**
   * Nulls all twelve fields that bind assigned, in the same order.
   */
  @Override public void unbind(T target) {
    target.c2pResumeRecycler = null;
    target.messageBox = null;
    target.rlRefresh = null;
    target.ivSync = null;
    target.tvSync = null;
    target.tvLastSyncedDate = null;
    target.pbLoader = null;
    target.messageTextView = null;
    target.tvStartNewApplication = null;
    target.refreshButton = null;
    target.rlResumeApp = null;
    target.newMsg = null;
  }
}
