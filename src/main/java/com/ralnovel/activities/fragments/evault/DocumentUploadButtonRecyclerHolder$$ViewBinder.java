/*
 * Wires a DocumentUploadButtonRecyclerHolder to its row view: bind requires upload_button, stores
 * it in uploadButton and routes its taps to onDocumentUploadButtonClicked, while unbind clears
 * uploadButton.
 */
package com.ralnovel.activities.fragments.evault;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ralnovel.activities.R;

public class DocumentUploadButtonRecyclerHolder$$ViewBinder<T extends DocumentUploadButtonRecyclerHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.upload_button, "field 'uploadButton' and method 'onDocumentUploadButtonClicked'");
    target.uploadButton = finder.castView(view, R.id.upload_button, "field 'uploadButton'");
    // The debouncing listener filters rapid repeat taps before they reach the holder.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onDocumentUploadButtonClicked();
      }
    });
  }

  @Override public void unbind(T target) {
    target.uploadButton = null;
  }
}
