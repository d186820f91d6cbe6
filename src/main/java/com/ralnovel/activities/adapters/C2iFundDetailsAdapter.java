/*
 * Fills a three-column table of fund returns, one row per period. Each row shows the period, the
 * fund's return and the benchmark's return. The list is held by reference and must not be null,
 * because getItemCount calls size on it directly.
 */
package com.ralnovel.activities.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralnovel.activities.R;
import com.ralnovel.activities.fragments.c2IFragments.C2iFundDetailsFragment;

import java.util.List;

/**
 * A Adapter for Fund details List
 */
public class C2iFundDetailsAdapter extends RecyclerView.Adapter<C2iFundDetailsAdapter.ItemViewHolder> {

    private List<C2iFundDetailsFragment.FundDetailData> mFundDetailList;

    /**
     * Kept as given. A null list makes getItemCount throw.
     */
    public C2iFundDetailsAdapter(List<C2iFundDetailsFragment.FundDetailData> fundDetailList) {
        mFundDetailList = fundDetailList;
    }


    public class ItemViewHolder extends RecyclerView.ViewHolder {
        public TextView period;
        public TextView returns;
        public TextView benchmarkreturn;

        public ItemViewHolder(View view) {
            super(view);
            period = (TextView) view.findViewById(R.id.period);
            returns = (TextView) view.findViewById(R.id.returns);
            benchmarkreturn = (TextView) view.findViewById(R.id.benchmark_returns);

        }
    }


    @Override
    public int getItemCount() {
        return mFundDetailList.size();
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        // A null entry is skipped, so its row keeps the text from whatever item the recycled
        // holder showed before.
        if (mFundDetailList.get(position) != null) {
            // Every underscore in the period becomes a space. For example, "x_y_z" is shown as "x
            // y z".
            holder.period.setText(mFundDetailList.get(position).getPeriod().replace("_", " "));
            holder.returns.setText(mFundDetailList.get(position).getReturns());
            holder.benchmarkreturn.setText(mFundDetailList.get(position).getBenchmarkreturns());
        }
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.c2i_fund_detail_recycler_item, parent, false);
        return new ItemViewHolder(itemView);
    }

}
