/*
 * Holds one editable document-type row. The constructor binds docTypeEt from the item view and
 * keeps the fragment as its click listener. A tap on the field is forwarded as
 * onDocumentTypeClicked. setHeaderInfo sets the field's text and onClickEnableDocumentType sets
 * its enabled state.
 */
package com.ralnovel.activities.fragments.evault;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralnovel.activities.R;
import com.ralnovel.activities.utils.views.SohoGothicEditText;

public class DocumentInfoRecyclerHolder extends RecyclerView.ViewHolder {

    @Bind(R.id.input_field)
    SohoGothicEditText docTypeEt;

    interface OnDocumentTypeClickListener {
        void onDocumentTypeClicked();
    }

    private OnDocumentTypeClickListener mListener;

    public DocumentInfoRecyclerHolder(View itemView, EVaultListFragment fragment) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        // This assignment compiles only because EVaultListFragment implements
        // OnDocumentTypeClickListener.
        mListener = fragment;
    }

    @OnClick(R.id.input_field)
    public void onDocumentTypeClick() {
        mListener.onDocumentTypeClicked();
    }

    public void setHeaderInfo(String documentName) {
        docTypeEt.setText(documentName);
    }

    public void onClickEnableDocumentType(boolean isEnable) {
        docTypeEt.setEnabled(isEnable);
    }
}
