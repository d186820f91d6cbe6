/*
 * Copies the fragment's required views into its fields and wires the save button to onDoneClick
 * through ButterKnife; unbind clears the fields again.
 */
package com.ralnovel.activities.fragments.applicationmanager.Documents;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ralnovel.activities.R;
import com.ralnovel.activities.utils.views.SohoGothicTextView;

public class AppnMngrUploadedDocumentListFragment$$ViewBinder<T extends AppnMngrUploadedDocumentListFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup is required, and the quoted description names the field or method in the error
    // raised if the id is absent from the layout.
    view = finder.findRequiredView(source, R.id.saved_image_recyclerview_app_mngr, "field 'savedFileRecyclerView'");
    target.savedFileRecyclerView = finder.<RecyclerView>castView(view, R.id.saved_image_recyclerview_app_mngr, "field 'savedFileRecyclerView'");
    view = finder.findRequiredView(source, R.id.document_name_text, "field 'documentName'");
    target.documentName = finder.<SohoGothicTextView>castView(view, R.id.document_name_text, "field 'documentName'");
    view = finder.findRequiredView(source, R.id.document_type_text, "field 'documentType'");
    target.documentType = finder.<SohoGothicTextView>castView(view, R.id.document_type_text, "field 'documentType'");
    // The save button is looked up only to attach its listener; no field keeps it.
    view = finder.findRequiredView(source, R.id.save_btn, "method 'onDoneClick'");
    // The debouncing listener drops repeat taps that arrive before the previous click has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onDoneClick();
      }
    });
  }

  /**
   * Only the three view fields are nulled; the click listener stays on the save button.
   */
  @Override public void unbind(T target) {
    target.savedFileRecyclerView = null;
    target.documentName = null;
    target.documentType = null;
  }
}
