/*
 * Lists the files already uploaded for a document, each with a delete icon. The constructor casts
 * the given fragment to OnAdapterInteractionListener. Each bound row's delete icon reports back
 * through that listener, passing the row's position and document id. The list is shared with the
 * caller by reference, and a null list is shown as empty.
 */
package com.ralnovel.activities.adapters;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ralnovel.activities.R;
import com.ralnovel.activities.fragments.applicationmanager.Documents.DocumentUploadAppnMngr;
import com.ralnovel.activities.utils.FontIconView;
import com.ralnovel.activities.utils.views.SohoGothicTextView;

import java.util.ArrayList;

public class AppnMngrDocUploadAdapter extends RecyclerView.Adapter<AppnMngrDocUploadAdapter.ViewHolder> {

    private String[] mDocumentId;
    private Context mContext;
    private OnAdapterInteractionListener mListener;

    /**
     * Same list object as the caller passed in, so edits made by the listener owner are seen on
     * the next bind.
     */
    ArrayList<DocumentUploadAppnMngr.UploadedDocumentList> mUploadedFileDetailList;

    /**
     * Implemented by the fragment that hosts the list. It receives delete requests for a row.
     */
    public interface OnAdapterInteractionListener {
        void onDocumentDelete(int position, String documentId);
    }


    public AppnMngrDocUploadAdapter(Context context, ArrayList<DocumentUploadAppnMngr.UploadedDocumentList> uploadedFileDetailList, Fragment fragment) {
        mContext = context;
        mUploadedFileDetailList = uploadedFileDetailList;
        // The fragment must implement OnAdapterInteractionListener, or this cast throws
        // ClassCastException when the adapter is built.
        mListener = (OnAdapterInteractionListener) fragment;
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.upload_file_name_textview)
        SohoGothicTextView uploadFileName;
        @Bind(R.id.delete_file_image_button)
        FontIconView deleteImageButton;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }
    }


    @Override
    public int getItemCount() {
        if (mUploadedFileDetailList != null) {
            return mUploadedFileDetailList.size();
        } else {
            return 0;
        }
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        holder.uploadFileName.setText(mUploadedFileDetailList.get(position).getFileName());
        // A new listener is set on every bind. It uses the position captured at bind time and
        // reads the document id from the list when the click happens.
        holder.deleteImageButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mListener.onDocumentDelete(position, mUploadedFileDetailList.get(position).getDocumentId());
            }
        });
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the stored context, not the parent's. attachToRoot is false, leaving
        // RecyclerView to add the row.
        View view = LayoutInflater.from(mContext).inflate(R.layout.app_mngr_doc_upload_recycler_item, parent, false);
        return new ViewHolder(view);
    }

}
