/*
 * Wires a DocumentRecyclerHolder to its row view. bind looks up five required views into the
 * holder's fields and attaches debounced click listeners that call onDeleteDocumentClick,
 * onViewDocumentClick and onEditDocumentClick. edit_document is looked up only for its click and
 * is never stored. unbind nulls the five stored fields.
 */
package com.ralnovel.activities.fragments.evault;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ralnovel.activities.R;

public class DocumentRecyclerHolder$$ViewBinder<T extends DocumentRecyclerHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.document_name, "field 'documentNameTv'");
    target.documentNameTv = finder.castView(view, R.id.document_name, "field 'documentNameTv'");
    view = finder.findRequiredView(source, R.id.document_type, "field 'documentTypeTv'");
    target.documentTypeTv = finder.castView(view, R.id.document_type, "field 'documentTypeTv'");
    // The listener must be attached before the next lookup, since the single view variable is
    // reused for every findRequiredView call.
    view = finder.findRequiredView(source, R.id.delete_document, "field 'documentDeleteIv' and method 'onDeleteDocumentClick'");
    target.documentDeleteIv = finder.castView(view, R.id.delete_document, "field 'documentDeleteIv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onDeleteDocumentClick();
      }
    });
    view = finder.findRequiredView(source, R.id.profile_image_icon, "field 'documentFontIcon'");
    target.documentFontIcon = finder.castView(view, R.id.profile_image_icon, "field 'documentFontIcon'");
    view = finder.findRequiredView(source, R.id.view_document, "field 'viewDocumentFontIcon' and method 'onViewDocumentClick'");
    target.viewDocumentFontIcon = finder.castView(view, R.id.view_document, "field 'viewDocumentFontIcon'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onViewDocumentClick();
      }
    });
    // Only a click binding is needed here, so the lookup result is neither cast nor kept.
    view = finder.findRequiredView(source, R.id.edit_document, "method 'onEditDocumentClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onEditDocumentClick();
      }
    });
  }

  /**
   * Clears the stored views so the holder no longer references them; the edit view has no field to
   * clear.
   */
  @Override public void unbind(T target) {
    target.documentNameTv = null;
    target.documentTypeTv = null;
    target.documentDeleteIv = null;
    target.documentFontIcon = null;
    target.viewDocumentFontIcon = null;
  }
}
