/*
 * Lists fund products by name, one clickable row each. The data list can be swapped with setData,
 * which rebinds all rows. Callers map a row position back to its product id or name through
 * getProductId and getProductName, which read the same list.
 */
package com.ralnovel.activities.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralnovel.activities.R;
import com.ralnovel.activities.fragments.fundList.FundListFragment;

import java.util.List;

public class FundListAdapter extends RecyclerView.Adapter<FundListAdapter.ItemViewHolder> {

    /**
     * Replaced by setData; must be non-null because getItemCount reads its size directly.
     */
    private List<FundListFragment.FundListData> adapterList;

    public FundListAdapter(List<FundListFragment.FundListData> adapterList) {
        this.adapterList = adapterList;
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {

        public TextView group_des_textview;

        public ItemViewHolder(View itemView) {
            super(itemView);
            // Marks the row clickable so it can respond to touch.
            itemView.setClickable(true);
            group_des_textview = (TextView) itemView.findViewById(R.id.group_description);

        }
    }


    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.fund_list_recycleview_row, parent, false);
        return new ItemViewHolder(itemView);
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {

        super.onAttachedToRecyclerView(recyclerView);

    }

    @Override
    public int getItemCount() {
        return adapterList.size();
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {

        // A null entry leaves the row's text untouched, so a recycled row keeps whatever it last
        // showed.
        if (adapterList.get(position) != null) {
            holder.group_des_textview.setText(adapterList.get(position).getProductName());
        }
    }

    public void setData(List<FundListFragment.FundListData> adapterList) {
        this.adapterList = adapterList;
        notifyDataSetChanged();
    }

    /**
     * Reads the current list at the given position, so the position must be valid for the list
     * most recently set.
     */
    public String getProductId(int position) {
        return adapterList.get(position).getProductId();
    }

    public String getProductName(int position) {
        return adapterList.get(position).getProductName();
    }
}
