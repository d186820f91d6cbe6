/*
 * Shows fund names in a clickable list and lets callers read a fund's name, id and the getSifnNo
 * value by row position. Each row is marked clickable when its holder is built. Binding sets only
 * the fund name. The position getters read straight from the list held by reference, so they match
 * the rows as long as the list is not changed without notifying the adapter.
 */
package com.ralnovel.activities.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralnovel.activities.R;
import com.ralnovel.activities.fragments.c2IFragments.C2iFundListFragment;

import java.util.List;

/**
 * Adapter for Fund List
 */
public class C2iFundListAdapter extends RecyclerView.Adapter<C2iFundListAdapter.ItemViewHolder> {

    /**
     * Held by reference and must be non-null, since getItemCount calls size on it.
     */
    private List<C2iFundListFragment.FundListData> mFundDataList;

    public C2iFundListAdapter(List<C2iFundListFragment.FundListData> fundDataList) {
        mFundDataList = fundDataList;

    }


    public class ItemViewHolder extends RecyclerView.ViewHolder {
        public TextView group_des_textview;


        public ItemViewHolder(View view) {
            super(view);
            // Makes the whole row clickable, so it can take touch feedback and clicks.
            view.setClickable(true);
            group_des_textview = (TextView) view.findViewById(R.id.group_description);
        }

    }


    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);

    }

    @Override
    public int getItemCount() {
        return mFundDataList.size();
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        // A null entry leaves the row's text as the recycled holder last had it.
        if (mFundDataList.get(position) != null) {

            holder.group_des_textview.setText(mFundDataList.get(position).getFundName());

        }

    }

    /**
     * Reads from the item at this position. An out-of-range position throws, and a null entry
     * throws NullPointerException.
     */
    public String getFundName(int position) {
        return mFundDataList.get(position).getFundName();

    }

    /**
     * Same lookup as getFundName. It returns that item's getSifnNo value.
     */
    public String getSifnNo(int position) {
        return mFundDataList.get(position).getSifnNo();

    }

    /**
     * Gives the fund id for a row, for example so a click handler can tell which fund was picked.
     */
    public String getFundId(int position) {
        return mFundDataList.get(position).getFundId();
    }

    @Override
    public C2iFundListAdapter.ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.fund_list_recycleview_row, parent, false);
        return new ItemViewHolder(itemView);
    }


}
