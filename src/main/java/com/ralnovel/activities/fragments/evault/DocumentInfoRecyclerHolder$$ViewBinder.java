/*
 * Wires a DocumentInfoRecyclerHolder to its row view: bind requires input_field, stores it in
 * docTypeEt and routes its taps to onDocumentTypeClick, while unbind clears docTypeEt.
 */
package com.ralnovel.activities.fragments.evault;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ralnovel.activities.R;

public class DocumentInfoRecyclerHolder$$ViewBinder<T extends DocumentInfoRecyclerHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A layout without input_field makes findRequiredView fail with the quoted description.
    view = finder.findRequiredView(source, R.id.input_field, "field 'docTypeEt' and method 'onDocumentTypeClick'");
    target.docTypeEt = finder.castView(view, R.id.input_field, "field 'docTypeEt'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onDocumentTypeClick();
      }
    });
  }

  @Override public void unbind(T target) {
    target.docTypeEt = null;
  }
}
