/*
 * Binds the file-name text view and delete icon of an AppnMngrUploadedFileAdapter row holder.
 * unbind clears both fields to null so the holder no longer keeps the row's views.
 */
package com.ralnovel.activities.adapters;

import android.view.View;

import butterknife.ButterKnife;

import com.ralnovel.activities.R;

public class AppnMngrUploadedFileAdapter$UploadedFileViewHolder$$ViewBinder<T extends AppnMngrUploadedFileAdapter.UploadedFileViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The same two ids as the upload adapter's binder, because both adapters inflate the same row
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
