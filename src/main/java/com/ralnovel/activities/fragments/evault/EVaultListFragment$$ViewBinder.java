/*
 * Finds the fragment's list, empty-list text and size header views, stores them in its fields, and
 * routes taps on the upload button to clickUploadButton; unbind clears the stored view fields
 * again.
 */
package com.ralnovel.activities.fragments.evault;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ralnovel.activities.R;

public class EVaultListFragment$$ViewBinder<T extends EVaultListFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Each view is looked up in source through finder and then cast into the target's field, so a
   * missing id or a wrong view type fails here at bind time. The description string is only used
   * in that error message.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.evault_recyclerview, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.evault_recyclerview, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.empty_list_text, "field 'mEmptyDocList'");
    target.mEmptyDocList = finder.castView(view, R.id.empty_list_text, "field 'mEmptyDocList'");
    view = finder.findRequiredView(source, R.id.evault_head, "field 'mTotalSizeView'");
    target.mTotalSizeView = finder.castView(view, R.id.evault_head, "field 'mTotalSizeView'");
    view = finder.findRequiredView(source, R.id.upload_button, "method 'clickUploadButton'");
    // The debouncing listener drops repeated taps that arrive close together, so fast double taps
    // cannot open two upload dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View clickedView
      ) {
        target.clickUploadButton();
      }
    });
  }

  /**
   * Only the three view fields are nulled; the click listener stays set on the button view.
   */
  @Override public void unbind(T target) {
    target.mRecyclerView = null;
    target.mEmptyDocList = null;
    target.mTotalSizeView = null;
  }
}
