/*
 * Lists cloud storage entries (CloudMetaData) as cards, each showing a folder or file icon and the
 * entry name, and tracks one selected file path. Clicking a card stores that entry's path, marks
 * the selection as active, redraws every row and then notifies the hosting activity through
 * OnAdapterInteraction. On redraw, a file row is highlighted only if its path matches the stored
 * one, ignoring case.
 */
package com.ralnovel.activities.adapters;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.cloudrail.si.types.CloudMetaData;
import com.ralnovel.activities.R;

import com.ralnovel.activities.utils.FontIconView;
import com.ralnovel.activities.utils.views.SohoGothicTextView;

import java.util.List;

public class DriveDataAdapter extends RecyclerView.Adapter<DriveDataAdapter.DriveItemHolder> {

    private Context mContext;
    private List<CloudMetaData> metaDataList;
    private CloudMetaData metaData;
    /**
     * The constructor casts the hosting activity to this interface, so an activity that does not
     * implement it makes construction throw a ClassCastException.
     */
    private OnAdapterInteraction mListener;
    /**
     * Null until the first click. isSelected is checked before every read of it in
     * onBindViewHolder.
     */
    private String mCurrentPath;
    private int selectedPos = RecyclerView.NO_POSITION;
    /**
     * Becomes true on the first click and stays true. From then on, highlighting depends only on
     * mCurrentPath.
     */
    private boolean isSelected = false;

    /**
     * context supplies the colours for row backgrounds, and activity must implement
     * OnAdapterInteraction.
     */
    public DriveDataAdapter(Context context, List<CloudMetaData> metaDataList, Activity activity) {
        mContext = context;
        this.metaDataList = metaDataList;
        mListener = (OnAdapterInteraction) activity;
    }

    /**
     * Interface definition that listens on item clicks in view
     * through adapter into hosting activity
     */
    public interface OnAdapterInteraction {
        void clickItem(int pos, View v);
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows rather than an exception.
        if (metaDataList != null)
            return metaDataList.size();
        else
            return 0;
    }

        @Override
        public void onBindViewHolder(DriveItemHolder holder, final int position) {
            CloudMetaData metaData = metaDataList.get(position);
        // A null entry leaves the recycled row exactly as it was last bound, including its old
        // text, colour and click listener.
        if (metaData != null) {

            // Only file rows can get the highlight colour here. Folder rows get the folder icon and a plain background.
            if (metaData.getFolder()) {
                holder.docIconView.setText(R.string.icon_folder);
                holder.mRelativeLayout.setBackgroundColor(mContext.getResources().getColor(R.color.white));
            } else {
                holder.docIconView.setText(R.string.gallery_icon);
                // isSelected is tested first, so mCurrentPath is never read while it is still
                // null. Example: after a click on an entry whose path is "/A.JPG", a file row with
                // path "/a.jpg" is also highlighted, because the match ignores case.
                if (isSelected && mCurrentPath.equalsIgnoreCase(metaData.getPath())) {
                    holder.mRelativeLayout.setBackgroundColor(mContext.getResources().getColor(R.color.hdfc_vl_blue));
                } else {
                    holder.mRelativeLayout.setBackgroundColor(mContext.getResources().getColor(R.color.white));
                }
            }


            // The listener captures position as it was at bind time. It stays current because
            // notifyDataSetChanged rebinds every row after each click.
            holder.itemCardView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The path and the flag must be set before notifyDataSetChanged so that the
                    // rebind sees the new selection. The activity is told last, after the redraw
                    // has been queued.
                    mCurrentPath = metaDataList.get(position).getPath();
                    isSelected = true;

                    notifyDataSetChanged();
                    mListener.clickItem(position, v);
                }
            });

            holder.fileName.setText(metaData.getName());
        }
    }

    @Override
    public DriveItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.recyclerview_drive_item, parent, false);
        return new DriveItemHolder(view);
    }

    /**
     * Caches the icon, name, card and background container of one row. The background container is
     * the view that gets recoloured to show the selection.
     */
    public class DriveItemHolder extends RecyclerView.ViewHolder {

        public SohoGothicTextView fileName;
        public FontIconView docIconView;
        public CardView itemCardView;
        public RelativeLayout mRelativeLayout;

        public DriveItemHolder(View itemView) {
            super(itemView);
            docIconView = (FontIconView) itemView.findViewById(R.id.document_icon);
            fileName = (SohoGothicTextView) itemView.findViewById(R.id.file_folder_name);
            itemCardView = (CardView) itemView.findViewById(R.id.product_option_card_view);
            mRelativeLayout = (RelativeLayout) itemView.findViewById(
                    R.id.product_option_percent_relative_container);
        }
    }
}
