/*
 * Shows one document type's stored files as a list with a header row at adapter position 0,
 * followed by one document row per entry. Document rows sit at position p and read entry p-1. The
 * fragment fills the list, type and tag list through populateAdapterList, then calls
 * removeDocument and updateName to edit the list. Each edit triggers a full rebind. Row labels
 * come from matching each document's tag against the tag list, so no names show until
 * populateAdapterList has supplied tags.
 */
package com.ralnovel.activities.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ralnovel.activities.R;
import com.ralnovel.activities.daogen.EVaultTag;
import com.ralnovel.activities.fragments.evault.DocumentInfoRecyclerHolder;
import com.ralnovel.activities.fragments.evault.DocumentRecyclerHolder;
import com.ralnovel.activities.fragments.evault.EVaultListFragment;
import com.ralnovel.activities.models.evault.DocumentResponse;
import com.ralnovel.activities.utils.Utilities;

import java.util.ArrayList;
import java.util.List;

public class EvaultRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int DOCUMENT_ROW_TYPE = 1;
    private static final int HEADER_TYPE = 0;
    private static final int UPLOAD_BUTTON = 2;
    /**
     * One extra row for the header, added on top of the document count.
     */
    private static int EXTRA_ROW = 1;
    private Context mContext;
    private ArrayList<DocumentResponse> mDocumentsList;
    /**
     * Filled only by populateAdapterList; while empty, document rows get no name or file text.
     */
    private List<EVaultTag> mTaglist = new ArrayList<>();
    private List<EVaultTag> mInfoModel ;
    private EVaultListFragment fragment;
    private boolean isVisible = false;
    private String mDocumentType;

    public EvaultRecyclerAdapter(Context context, ArrayList<DocumentResponse> data,
                                 EVaultListFragment fragment,List<EVaultTag> infoModels,String type) {
        mDocumentsList = data;
        this.fragment = fragment;
        mInfoModel= infoModels;
        mDocumentType=type;
        mContext = context;
    }


    public ArrayList<DocumentResponse> getDocumentList() {
        return mDocumentsList;
    }
    /**
     * Adds the header row to the document count. For example, 3 documents give 4 items, and a null
     * list still gives 1 so the header shows.
     */
    @Override
    public int getItemCount() {
        return mDocumentsList != null ? mDocumentsList.size() + EXTRA_ROW : EXTRA_ROW;
    }

    /**
     * Only position 0 is the header; every later position is a document row.
     */
    @Override
    public int getItemViewType(int position) {

        if (position == 0) {
            return HEADER_TYPE;
        } else
            return DOCUMENT_ROW_TYPE;

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        int type = getItemViewType(position);

        // Every time the header binds, it sets the header text and tells the fragment whether the
        // type matches either of the two spellings, compared case-insensitively.
        if (type == HEADER_TYPE) {
            ((DocumentInfoRecyclerHolder) holder).setHeaderInfo(mDocumentType);
            fragment.setDecumentTypeAadhaar("Aadhar Card".equalsIgnoreCase(mDocumentType)||"Aadhaar Card".equalsIgnoreCase(mDocumentType));
        }

        // Adapter position p maps to document index p-1, so position 1 shows the first document.
        if (getItemViewType(position) == DOCUMENT_ROW_TYPE ) {

                DocumentRecyclerHolder documentRecyclerHolder = ((DocumentRecyclerHolder) holder);
                // Compares tag codes case-insensitively with the document's tag. If several tags
                // match, the last one wins; if none match, setDocumentInfo is never called for
                // this row.
                for (int i = 0; i < mTaglist.size(); i++) {

                    if (mTaglist.get(i).getDocument_code().equalsIgnoreCase(mDocumentsList.get(position - 1).getTag())) {
                        ((DocumentRecyclerHolder) holder).setDocumentInfo(mTaglist.get(i).getDocument_name(), mDocumentsList.get(position - 1).getFileName());
                    }
                }
                // Odd positions get the blue border and icon colour, and even positions get green.
                // The first document (position 1) is blue, the second green, and so on.
                int fontColor, backColor;

                // Alternate row colours between blue and green
                if (position % 2 != 0) {
                    ((DocumentRecyclerHolder) holder).documentFontIcon.setTextColor(Utilities.getColor(mContext, R.color.primary_blue));
                    backColor = R.drawable.evault_blue_border;
                    fontColor = R.color.primary_blue;
                } else {
                    ((DocumentRecyclerHolder) holder).documentFontIcon.setTextColor(Utilities.getColor(mContext, R.color.light_green_border_color));
                    backColor = R.drawable.evault_green_border;
                    fontColor = R.color.light_green_border_color;
                }
                documentRecyclerHolder.setBackground(backColor);
                documentRecyclerHolder.setTextColor(Utilities.getColor(mContext,fontColor));
        }

    }


    /**
     * Any type other than the header gets a document row holder.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {


        if (viewType != HEADER_TYPE) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.evault_row_item, parent, false);
            return new DocumentRecyclerHolder(view, fragment);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.evault_row_item_header, parent, false);
            return new DocumentInfoRecyclerHolder(view, fragment);
        }
    }


    /**
     * Stores the flag and rebinds only the last adapter row, which is the last document, or the
     * header when the list is empty.
     */
    public void onDocumentVisibility(Context context,boolean visible) {
        isVisible = visible;
        notifyItemChanged(getItemCount() - 1);
    }

    /**
     * Replaces the list, type and tags together, then rebinds every row so the header and labels
     * reflect the new data.
     */
    public void populateAdapterList(ArrayList<DocumentResponse> mDocumentsList, String ductmentType, List<EVaultTag> taglists) {
        this.mDocumentsList = mDocumentsList;
        mDocumentType=ductmentType;
        mTaglist=taglists;

        notifyDataSetChanged();

    }
    /**
     * Finds the document through indexOf, which uses equals, and removes the first match, then
     * rebinds everything.
     */
    public void removeDocument(DocumentResponse medicalDocuments) {
        int positionRemove= mDocumentsList.indexOf(medicalDocuments);
        mDocumentsList.remove(positionRemove);
        notifyDataSetChanged();
    }

    /**
     * Takes an index into the document list, not an adapter position, so adapter position p
     * corresponds to index p-1 here.
     */
    public void updateName(int position, String name) {
        mDocumentsList.get(position).setFileName(name);
        notifyDataSetChanged();
    }
}
