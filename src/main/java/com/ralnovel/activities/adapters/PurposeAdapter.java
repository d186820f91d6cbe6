/*
 * Shows a list of ChoicesModel items as single-line text rows, inflating purpose_item and writing
 * each item's getItem() value into its TextView. The list passed in is kept by reference, so its
 * current size sets the row count. getChoice lets callers read back the model behind a row, for
 * example the one at a clicked position.
 */
package com.ralnovel.activities.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralnovel.activities.R;

import com.ralnovel.activities.models.ChoicesModel;

import java.util.ArrayList;

public class PurposeAdapter extends RecyclerView.Adapter<PurposeAdapter.PurposeViewHolder> {


    ArrayList<ChoicesModel> tempChoicesItems;

    public PurposeAdapter(ArrayList<ChoicesModel> tempChoicesItems) {
        this.tempChoicesItems = tempChoicesItems;
    }

    /**
     * Returns the model behind a row; the position must lie between 0 and size-1, or the list
     * throws.
     */
    public ChoicesModel getChoice(int position) {
        return tempChoicesItems.get(position);
    }

    @Override
    public int getItemCount() {
        return tempChoicesItems.size();
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }

    @Override
    public void onBindViewHolder(PurposeViewHolder holder, int position) {
        // Only the item text is shown, so any other data on the model is reached through
        // getChoice.
        holder.purposeItemTextView.setText(tempChoicesItems.get(position).getItem());

    }

    @Override
    public PurposeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.purpose_item, parent, false);
        PurposeViewHolder holder = new PurposeViewHolder(view);
        return holder;
    }

    public class PurposeViewHolder extends RecyclerView.ViewHolder {

        TextView purposeItemTextView;


        public PurposeViewHolder(View itemView) {
            super(itemView);
            purposeItemTextView = (TextView) itemView.findViewById(R.id.purpose_item_textview);
        }
    }

}
