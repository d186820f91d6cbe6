/*
 * Binds three views of the document list layout into DocumentTypeListFragment's fields, and unbind
 * clears them again.
 */
package com.ralnovel.activities.fragments.applicationmanager.Documents;

import android.view.View;

import butterknife.ButterKnife;

import com.ralnovel.activities.R;

public class DocumentTypeListFragment$$ViewBinder<T extends com.ralnovel.activities.fragments.applicationmanager.Documents.DocumentTypeListFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup is required, so a layout without any of the three ids fails here with the field's
   * name in the message instead of leaving a null field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.appn_manager_document_list_recycler_view, "field 'docListRecyclerView'");
    target.docListRecyclerView = finder.castView(view, R.id.appn_manager_document_list_recycler_view, "field 'docListRecyclerView'");
    view = finder.findRequiredView(source, R.id.no_document_available, "field 'noDocAvailableCard'");
    target.noDocAvailableCard = finder.castView(view, R.id.no_document_available, "field 'noDocAvailableCard'");
    view = finder.findRequiredView(source, R.id.document_text_view, "field 'documentTitleText'");
    target.documentTitleText = finder.castView(view, R.id.document_text_view, "field 'documentTitleText'");
  }

  /**
   * Nulls the three view fields so the fragment no longer holds the views after unbinding.
   */
  @Override public void unbind(T target) {
    target.docListRecyclerView = null;
    target.noDocAvailableCard = null;
    target.documentTitleText = null;
  }
}
