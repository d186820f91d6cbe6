/*
 * Shows a fixed list of five plan names, and every row carries the same premium text; no outside
 * data reaches the adapter. Rows are inflated from the plan item layout, and only the name and
 * estimate fields are filled in on bind.
 */
package com.ralnovel.activities.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralnovel.activities.R;


public class ChoosePlanListAdapter extends RecyclerView.Adapter<ChoosePlanListAdapter.CategoryViewHolder> {

    Context context;
    /**
     * The row count comes from this array, so adding or removing a name changes the list length
     * directly.
     */
    private String[] plansList= {"Life Option","Extra Life","Income","Income Plus","Income Plus Increase"};
    /**
     * Computed once as a double and turned into text by String.valueOf. It therefore reads in
     * Java's double form, "525000.0", rather than as a grouped currency amount.
     */
    private String premiumValue= String.valueOf(0.525*1000000);

    @Override
    public int getItemCount() {
          return plansList.length;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }

    @Override
    public void onBindViewHolder(CategoryViewHolder holder, int position) {
        // position indexes plansList directly, and getItemCount keeps it inside the array bounds.
        holder.planName.setText(plansList[position]);
        holder.planEstimate.setText(premiumValue);

    }

    @Override
    public CategoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.choose_plan_item, parent, false);
        return new CategoryViewHolder(view);
    }


    /**
     * Looks up the name, the estimate, four action texts and the check mark from the item layout,
     * once per inflated view.
     */
    public class CategoryViewHolder extends RecyclerView.ViewHolder {
        ImageView checkMark;
        TextView planName,planEstimate,addToCompare,knowMore,downloadIllustration,buy;

        public CategoryViewHolder(View view) {
            super(view);
            planName= (TextView) view.findViewById(R.id.plan_name);
            planEstimate= (TextView) view.findViewById(R.id.plan_estimate);
            addToCompare=(TextView) view.findViewById(R.id.add_to_compare);
            knowMore=(TextView) view.findViewById(R.id.know_more);
            downloadIllustration=(TextView) view.findViewById(R.id.download_illustration);
            buy=(TextView) view.findViewById(R.id.buy);
            checkMark=(ImageView) view.findViewById(R.id.check);


        }
    }

}
