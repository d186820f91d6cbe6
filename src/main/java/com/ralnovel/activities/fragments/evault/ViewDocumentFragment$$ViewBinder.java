/*
 * Wires a ViewDocumentFragment to its inflated layout: bind looks up the PDF view, the zoom image
 * view and the error text view into documentView, mImageView and errorTextView, and unbind nulls
 * all three.
 */
package com.ralnovel.activities.fragments.evault;

import android.view.View;

import butterknife.ButterKnife;

import com.ralnovel.activities.R;

public class ViewDocumentFragment$$ViewBinder<T extends ViewDocumentFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * All three lookups are required, so a layout missing any of these ids fails here; no click
   * listeners are attached.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.pdf_view, "field 'documentView'");
    target.documentView = finder.castView(view, R.id.pdf_view, "field 'documentView'");
    view = finder.findRequiredView(source, R.id.zoom_imageview, "field 'mImageView'");
    target.mImageView = finder.castView(view, R.id.zoom_imageview, "field 'mImageView'");
    view = finder.findRequiredView(source, R.id.error_text_message, "field 'errorTextView'");
    target.errorTextView = finder.castView(view, R.id.error_text_message, "field 'errorTextView'");
  }

  @Override public void unbind(T target) {
    target.documentView = null;
    target.mImageView = null;
    target.errorTextView = null;
  }
}
