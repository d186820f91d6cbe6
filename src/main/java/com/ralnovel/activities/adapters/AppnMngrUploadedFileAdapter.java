/*
 * Shows a read-only list of file names, one row per string. It reuses the document-upload row
 * layout and hides its delete icon on every bind. The list is held by reference, and a null list
 * shows no rows. The fragment argument is not kept.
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
import com.ralnovel.activities.utils.FontIconView;
import com.ralnovel.activities.utils.views.SohoGothicTextView;

import java.util.ArrayList;

public class AppnMngrUploadedFileAdapter extends RecyclerView.Adapter<AppnMngrUploadedFileAdapter.UploadedFileViewHolder> {

    private Context mContext;

    private ArrayList<String> mFileNameList;


    /**
     * The fragment parameter is ignored. Only the context and the list are stored.
     */
    public AppnMngrUploadedFileAdapter(Context context, ArrayList<String> fileName, Fragment fragment) {
        mContext = context;
        // Shared with the caller, so names added to it appear after the adapter is notified.
        mFileNameList = fileName;
    }

    public class UploadedFileViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.upload_file_name_textview)
        SohoGothicTextView uploadFileName;
        @Bind(R.id.delete_file_image_button)
        FontIconView deleteImageButton;

        public UploadedFileViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }
    }


    @Override
    public int getItemCount() {
        if (mFileNameList != null) {
            return mFileNameList.size();
        } else {
            return 0;
        }
    }

    @Override
    public void onBindViewHolder(final UploadedFileViewHolder holder, final int position) {
        holder.uploadFileName.setText(mFileNameList.get(position));
        // Hidden on each bind because this layout is shared with the upload adapter, whose rows do
        // allow deletion.
        holder.deleteImageButton.setVisibility(View.GONE);
    }

    @Override
    public UploadedFileViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Same layout as AppnMngrDocUploadAdapter, which is why the holder binds a delete icon
        // that is never shown.
        View view = LayoutInflater.from(mContext).inflate(R.layout.app_mngr_doc_upload_recycler_item, parent, false);
        return new UploadedFileViewHolder(view);
    }

}
