/*
 * Lists funds with three columns per row: fund name, the value from getSfinNo, and the bid price.
 * The bid price is turned into text with String.valueOf and shown in the view named for NAV. The
 * list given to the constructor is used as is and is never replaced, and it must be non-null for
 * getItemCount.
 */
package com.ralnovel.activities.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralnovel.activities.R;
import com.ralnovel.activities.models.c2iFundPerformance.FundListResponseModel;

import java.util.ArrayList;

public class FundListItemsAdapter extends RecyclerView.Adapter<FundListItemsAdapter.FundItemViewHolder> {
    private ArrayList<FundListResponseModel.FundData> mfundItemList;


    public FundListItemsAdapter(ArrayList<FundListResponseModel.FundData> fundItemList) {
        this.mfundItemList = fundItemList;
    }

    @Override
    public FundItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.fund_list_data_recyclerview_item, parent, false);
        return new FundItemViewHolder(itemView);
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {

        super.onAttachedToRecyclerView(recyclerView);

    }

    @Override
    public int getItemCount() {
        return mfundItemList.size();
    }

    /**
     * Reads the entry at this position three times, once for each column.
     */
    @Override
    public void onBindViewHolder(FundItemViewHolder holder, int position) {
        holder.fundNameTextview.setText(mfundItemList.get(position).getFundName());
        holder.sfinNoTextview.setText(mfundItemList.get(position).getSfinNo());
        // The bid price goes through String.valueOf, so a number is passed to setText as text
        // rather than as a resource id.
        holder.NavTextview.setText(String.valueOf(mfundItemList.get(position).getBidPrice()));

    }

    /**
     * Looks up its three text views once when the row is created.
     */
    public class FundItemViewHolder extends RecyclerView.ViewHolder {
        TextView fundNameTextview, sfinNoTextview,NavTextview;

        public FundItemViewHolder(View itemView) {
            super(itemView);
            fundNameTextview = (TextView) itemView.findViewById(R.id.fundlist_fund_name_text_view);
            sfinNoTextview = (TextView) itemView.findViewById(R.id.fundlist_sfin_no_text_view);
            NavTextview = (TextView) itemView.findViewById(R.id.fundlist_nav_text_view);

        }
    }
}
