/*
 * Draws the fragment's filtered documents as rows and turns row clicks into calls on the fragment.
 * Each row shows the one type label the adapter holds and the document's file name, with blue or
 * green styling chosen by even or odd position. Holders keep the fragment as a
 * DocumentInteractionListener; both the view and the edit icon report the row's adapter position,
 * with a flag telling which was tapped.
 */
package com.ralnovel.activities.fragments.applicationmanager.Documents;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralnovel.activities.R;
import com.ralnovel.activities.analytics.AnalyticManager;
import com.ralnovel.activities.models.evault.DocumentResponse;
import com.ralnovel.activities.utils.FontIconView;
import com.ralnovel.activities.utils.Utilities;

import java.util.ArrayList;

public class EvaultListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private ArrayList<DocumentResponse> mDocumentsList;
    private EVaultDocumentListFragment mFragment;
    private String mDocumentType;

    public EvaultListAdapter(final ArrayList<DocumentResponse> documentList, final String documentType, EVaultDocumentListFragment fragment) {
        // Keeps the list reference, not a copy, so changes the fragment makes to that list show up
        // after notifyDataSetChanged.
        mDocumentsList = documentList;
        mDocumentType = documentType;
        mFragment = fragment;
    }

    /**
     * The fragment reads the clicked document's id from this list by adapter position.
     */
    public ArrayList<DocumentResponse> getDocumentList() {
        return mDocumentsList;
    }

    @Override
    public int getItemCount() {
        return mDocumentsList.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.evault_row_item, parent, false);
        return new DocumentRecyclerHolder(v, mFragment);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        DocumentRecyclerHolder documentHolder = (DocumentRecyclerHolder) holder;
        // Every row gets the same type text, mDocumentType, and setDocumentInfo also hides the
        // delete icon.
        documentHolder.setDocumentInfo(mDocumentType, mDocumentsList.get(position).getFileName());
        documentHolder.editDocumentFontIcon.setText(mFragment.getString(R.string.upload_icon_appn_mngr));
        documentHolder.editDocumentFontIcon.setTextColor(Utilities.getColor(mFragment.getActivity(), R.color.red_icon_color));
        int textColorCode;
        int borderCode;
        // Even positions are blue and odd ones green: rows 0 and 2 blue, rows 1 and 3 green. Both
        // branches set every color, because recycled holders would otherwise keep the previous
        // row's look.
        if (position % 2 == 0) {
            documentHolder.documentFontIcon.setTextColor(Utilities.getColor(mFragment.getActivity(), R.color.primary_blue));
            textColorCode = R.color.primary_blue;
            borderCode = R.drawable.evault_blue_border;
        } else {
            documentHolder.documentFontIcon.setTextColor(Utilities.getColor(mFragment.getActivity(), R.color.light_green_border_color));
            textColorCode = R.color.light_green_border_color;
            borderCode = R.drawable.evault_green_border;
        }
        documentHolder.setBackground(borderCode);
        // setTextColor takes a resolved color, so the resource id is turned into one here;
        // setBackground above takes the drawable id directly.
        documentHolder.setTextColor(Utilities.getColor(mFragment.getActivity(), textColorCode));

    }

    public void populateAdapterList(final ArrayList<DocumentResponse> documentList, final String documentType) {
        // Replaces the list and the label, then redraws all rows.
        mDocumentsList = documentList;
        mDocumentType = documentType;
        notifyDataSetChanged();
    }

    public static class DocumentRecyclerHolder extends RecyclerView.ViewHolder {

        /**
         * Implemented by EVaultDocumentListFragment; uploadFile is true from the edit icon and
         * false from the view icon.
         */
        interface DocumentInteractionListener {
            void onUploadDocument(int position, boolean uploadFile);
        }

        private DocumentInteractionListener mListener;

        @Bind(R.id.document_name)
        TextView documentNameTv;
        @Bind(R.id.document_type)
        TextView documentTypeTv;
        @Bind(R.id.profile_image_icon)
        FontIconView documentFontIcon;
        @Bind(R.id.delete_document)
        FontIconView deleteDocumentFontIcon;
        @Bind(R.id.view_document)
        TextView viewDocumentFontIcon;
        @Bind(R.id.edit_document)
        FontIconView editDocumentFontIcon;

        public DocumentRecyclerHolder(View view, EVaultDocumentListFragment parent) {
            super(view);
            ButterKnife.bind(this, view);
            mListener = parent;
        }

        public void setDocumentInfo(final String documentType, final String documentName) {
            documentTypeTv.setText(documentType);
            documentNameTv.setText(documentName);
            deleteDocumentFontIcon.setVisibility(View.GONE);
        }

        public void setBackground(final int documentBgColored) {
            documentTypeTv.setBackgroundResource(documentBgColored);
        }

        public void setTextColor(final int textColor) {
            documentTypeTv.setTextColor(textColor);
        }

        @OnClick(R.id.edit_document)
        public void onUploadDocumentClick() {
            // getAdapterPosition gives the row's current place in the list, which the fragment
            // uses as an index into getDocumentList.
            mListener.onUploadDocument(getAdapterPosition(), true);
        }

        @OnClick(R.id.view_document)
        public void onViewDocumentClick() {
            // Records the tap before the document request is made.
            AnalyticManager.trackButtonClick("View");
            mListener.onUploadDocument(getAdapterPosition(), false);
        }
    }
}
