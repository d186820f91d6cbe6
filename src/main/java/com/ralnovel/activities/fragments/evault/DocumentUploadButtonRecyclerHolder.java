/*
 * Holds the upload-button row of the document list. The constructor binds uploadButton from the
 * item view, setUploadButtonVisibility shows or hides it, and a tap is forwarded to
 * mListener.onDocumentUpload.
 */
package com.ralnovel.activities.fragments.evault;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralnovel.activities.R;

public class DocumentUploadButtonRecyclerHolder extends RecyclerView.ViewHolder {

    @Bind(R.id.upload_button)
    Button uploadButton;

    interface OnDocumentUploadListener {
        void onDocumentUpload();
    }

    private OnDocumentUploadListener mListener;

    public DocumentUploadButtonRecyclerHolder(View itemView, EVaultListFragment fragment) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    public void setUploadButtonVisibility(boolean isVisible) {
        // GONE rather than INVISIBLE, so a hidden button takes no space in the row layout.
        uploadButton.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    @OnClick(R.id.upload_button)
    void onDocumentUploadButtonClicked() {
        mListener.onDocumentUpload();
    }
}
