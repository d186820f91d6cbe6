/*
 * Binds the proposal message text view and routes clicks on the link button to
 * onProposalLinkClicked; unbind clears only the message field.
 */
package com.ralnovel.activities.fragments.applicationmanager;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ralnovel.activities.R;
import com.ralnovel.activities.utils.views.SohoGothicTextView;

public class ProposalDetailFragment$$ViewBinder<T extends ProposalDetailFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.messege, "field 'message'");
    target.message = finder.<SohoGothicTextView>castView(view, R.id.messege, "field 'message'");
    // The link button is used only for its debounced click listener and is never stored in a
    // field.
    view = finder.findRequiredView(source, R.id.link_button, "method 'onProposalLinkClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onProposalLinkClicked();
      }
    });
  }

  @Override public void unbind(T target) {
    target.message = null;
  }
}
