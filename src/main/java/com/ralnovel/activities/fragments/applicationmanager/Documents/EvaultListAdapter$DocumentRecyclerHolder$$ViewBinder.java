/*
 * Links a document row holder to its six views and wires the view and edit icons to the holder's
 * click methods. Each view is looked up by id, fails if the id is absent, and is cast into its
 * field; unbind clears all six fields but leaves the click listeners in place.
 */
package com.ralnovel.activities.fragments.applicationmanager.Documents;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ralnovel.activities.R;

public class EvaultListAdapter$DocumentRecyclerHolder$$ViewBinder<T extends EvaultListAdapter.DocumentRecyclerHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.document_name, "field 'documentNameTv'");
    target.documentNameTv = finder.castView(view, R.id.document_name, "field 'documentNameTv'");
    view = finder.findRequiredView(source, R.id.document_type, "field 'documentTypeTv'");
    target.documentTypeTv = finder.castView(view, R.id.document_type, "field 'documentTypeTv'");
    view = finder.findRequiredView(source, R.id.profile_image_icon, "field 'documentFontIcon'");
    target.documentFontIcon = finder.castView(view, R.id.profile_image_icon, "field 'documentFontIcon'");
    view = finder.findRequiredView(source, R.id.delete_document, "field 'deleteDocumentFontIcon'");
    target.deleteDocumentFontIcon = finder.castView(view, R.id.delete_document, "field 'deleteDocumentFontIcon'");
    view = finder.findRequiredView(source, R.id.view_document, "field 'viewDocumentFontIcon' and method 'onViewDocumentClick'");
    target.viewDocumentFontIcon = finder.castView(view, R.id.view_document, "field 'viewDocumentFontIcon'");
    // ButterKnife's debouncing listener drops rapid repeat clicks, so a fast double tap on the
    // view icon calls onViewDocumentClick once instead of starting two fetches.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onViewDocumentClick();
      }
    });
    view = finder.findRequiredView(source, R.id.edit_document, "field 'editDocumentFontIcon' and method 'onUploadDocumentClick'");
    target.editDocumentFontIcon = finder.castView(view, R.id.edit_document, "field 'editDocumentFontIcon'");
    // The edit icon gets the same guard and leads to onUploadDocumentClick, the upload path.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onUploadDocumentClick();
      }
    });
  }

  @Override public void unbind(T target) {
    target.documentNameTv = null;
    target.documentTypeTv = null;
    target.documentFontIcon = null;
    target.deleteDocumentFontIcon = null;
    target.viewDocumentFontIcon = null;
    target.editDocumentFontIcon = null;
  }
}
