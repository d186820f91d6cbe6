/*
 * Displays one stored document in a list row and reports view, delete and edit taps to the owning
 * fragment through DocumentInteractionListener. Each tap handler subtracts one from the holder's
 * adapter position before calling the listener. setDocumentInfo fills the type and name labels and
 * shows the view control, while setBackground and setTextColor style the type label.
 */
package com.ralnovel.activities.fragments.evault;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralnovel.activities.R;
import com.ralnovel.activities.utils.FontIconView;

public class DocumentRecyclerHolder extends RecyclerView.ViewHolder {

    @Bind(R.id.document_name)
    TextView documentNameTv;
    @Bind(R.id.document_type)
    TextView documentTypeTv;
    @Bind(R.id.delete_document)
    FontIconView documentDeleteIv;
    @Bind(R.id.profile_image_icon)
    public FontIconView documentFontIcon;
    @Bind(R.id.view_document)
    public TextView viewDocumentFontIcon;

    private DocumentInteractionListener mListener;

    /**
     * Implemented by the fragment passed to the constructor; every position it receives is already
     * shifted down by one.
     */
    interface DocumentInteractionListener {
        void onDocumentDeleteConfirmation(int position);
        void onViewDocumentClick(int position);
        void onDocumentEdit(int position, String documentName);
    }

    public DocumentRecyclerHolder(View itemView, EVaultListFragment fragment) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        mListener = fragment;
    }

    @OnClick(R.id.view_document)
    public void onViewDocumentClick() {
        // Adapter position 3 becomes index 2; a holder with no current position (NO_POSITION, -1)
        // reports -2.
        mListener.onViewDocumentClick(DocumentRecyclerHolder.this
                .getAdapterPosition() - 1);
    }

    public void setDocumentInfo(String documentType, String fileName) {
        documentTypeTv.setText(documentType);
        documentNameTv.setText(fileName);
        viewDocumentFontIcon.setVisibility(View.VISIBLE);
    }

    public void setBackground(int ResId) {
        documentTypeTv.setBackgroundResource(ResId);
    }

    /**
     * The argument goes straight to TextView.setTextColor, which reads it as a colour value rather
     * than a resource id.
     */
    public void setTextColor(int resId) {
        documentTypeTv.setTextColor(resId);
    }

    @OnClick(R.id.delete_document)
    public void onDeleteDocumentClick() {
        mListener.onDocumentDeleteConfirmation(DocumentRecyclerHolder.this.
                getAdapterPosition() - 1);
    }

    @OnClick(R.id.edit_document)
    public void onEditDocumentClick() {
        // Sends the name currently shown in the label, as set by the last setDocumentInfo call.
        mListener.onDocumentEdit(DocumentRecyclerHolder.this.
                getAdapterPosition() - 1, documentNameTv.getText().toString());
    }
}
