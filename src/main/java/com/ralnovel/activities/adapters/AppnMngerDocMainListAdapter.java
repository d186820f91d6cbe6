/*
 * Lists required documents with their upload state, one card per document. Each row shows the
 * proof name. The status string then picks one of two looks. "Submitted" gives a document icon, a
 * green check, the uploaded document's name and a light-blue card. "Pending" gives a watch icon,
 * an upload icon, the pending text and a white card. The list is held by reference, and a null
 * list counts as empty.
 */
package com.ralnovel.activities.adapters;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ralnovel.activities.R;
import com.ralnovel.activities.models.applicationManagerModels.Documents.DocumentListWithStatusResponseModel;
import com.ralnovel.activities.utils.FontIconView;
import com.ralnovel.activities.utils.views.SohoGothicTextView;

import java.util.ArrayList;
import java.util.List;

public class AppnMngerDocMainListAdapter extends RecyclerView.Adapter<AppnMngerDocMainListAdapter.DocListViewHolder> {

    private Context mContext;
    private List<DocumentListWithStatusResponseModel.Response> mResponseList = new ArrayList<>();

    /**
     * Status strings that a row is matched against. The comparison ignores case, so "submitted"
     * also takes the first look.
     */
    private static final String verified = "Submitted";
    private static final String pending = "Pending";

    public AppnMngerDocMainListAdapter(Context context, List<DocumentListWithStatusResponseModel.Response> responseList) {
        this.mContext = context;
        // Keeps the caller's list itself, not a copy. Changes made to it later show up here once
        // the adapter is notified.
        this.mResponseList = responseList;

    }


    public class DocListViewHolder extends RecyclerView.ViewHolder {
        public SohoGothicTextView documentTypeTextView;
        public SohoGothicTextView statusTextView;
        public FontIconView docIconView, uploadIconView;
        public CardView productListCardView;

        public DocListViewHolder(View itemView) {
            super(itemView);
            docIconView = (FontIconView) itemView.findViewById(R.id.document_icon);
            uploadIconView = (FontIconView) itemView.findViewById(R.id.upload_icon);
            documentTypeTextView = (SohoGothicTextView) itemView.findViewById(R.id.document_type_text_view);
            statusTextView = (SohoGothicTextView) itemView.findViewById(R.id.status_text_view);
            productListCardView = (CardView) itemView.findViewById(R.id.product_option_card_view);
        }
    }


    /**
     * A null list gives zero rows, so no binding is attempted.
     */
    @Override
    public int getItemCount() {
        if (mResponseList != null) {
            return mResponseList.size();
        } else
            return 0;
    }

    @Override
    public void onBindViewHolder(DocListViewHolder holder, int position) {

        holder.documentTypeTextView.setText(mResponseList.get(position).getProofName());
        // getStatus must be non-null here, because equalsIgnoreCase is called on it.
        if (mResponseList.get(position).getStatus().equalsIgnoreCase(verified)) {
            holder.docIconView.setText(mContext.getString(R.string.new_application_icons));
            holder.uploadIconView.setText(R.string.check_icon);
            holder.uploadIconView.setTextColor(ContextCompat.getColor(mContext, R.color.green_icon_color));
            holder.statusTextView.setText(mResponseList.get(position).getDocumentName());
            holder.productListCardView.setCardBackgroundColor(mContext.getResources().getColor(R.color.hdfc_vl_blue));
        } else if (mResponseList.get(position).getStatus().equalsIgnoreCase(pending)) {
            holder.docIconView.setText(mContext.getString(R.string.watch_icon_appn_mngr));
            holder.uploadIconView.setText(R.string.upload_icon_appn_mngr);
            holder.statusTextView.setText(R.string.pending);
            holder.productListCardView.setCardBackgroundColor(mContext.getResources().getColor(R.color.white));

        } else {
            return;
        }

    }

    /**
     * The holder looks up its views once here, so binding does not search the layout again for
     * each row.
     */
    @Override
    public DocListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View cardView = LayoutInflater.from(parent.getContext()).inflate(R.layout.app_manager_document_list_recycler_item, parent, false);
        DocListViewHolder vHolder = new DocListViewHolder(cardView);
        return vHolder;
    }


}
