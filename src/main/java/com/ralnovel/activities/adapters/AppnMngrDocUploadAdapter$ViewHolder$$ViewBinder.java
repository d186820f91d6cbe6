/*
 * Binds the file-name text view and the delete icon of an AppnMngrDocUploadAdapter row holder.
 * unbind nulls both fields so the holder drops its view references.
 */
package com.ralnovel.activities.adapters;

import android.view.View;

import butterknife.ButterKnife;

import com.ralnovel.activities.R;

public class AppnMngrDocUploadAdapter$ViewHolder$$ViewBinder<T extends AppnMngrDocUploadAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with this field name in its message if the id is not in the row
    // layout.
    view = finder.findRequiredView(source, R.id.upload_file_name_textview, "field 'uploadFileName'");
    target.uploadFileName = finder.castView(view, R.id.upload_file_name_textview, "field 'uploadFileName'");
    view = finder.findRequiredView(source, R.id.delete_file_image_button, "field 'deleteImageButton'");
    target.deleteImageButton = finder.castView(view, R.id.delete_file_image_button, "field 'deleteImageButton'");
  }

  @Override public void unbind(T target) {
    target.uploadFileName = null;
    target.deleteImageButton = null;
  }
}
