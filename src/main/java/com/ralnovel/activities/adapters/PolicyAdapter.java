/*
 * Lists policies in a RecyclerView, one row per Policy showing its number and product name. The
 * adapter holds the caller's list by reference and reads it by position both for the item count
 * and for binding. onCreateViewHolder inflates policy_item, and PolicyViewHolder caches the row's
 * two text views so binding only sets text.
 */
package com.ralnovel.activities.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralnovel.activities.R;
import com.ralnovel.activities.daogen.Policy;

import java.util.List;

public class PolicyAdapter extends RecyclerView.Adapter<PolicyAdapter.PolicyViewHolder> {

    /**
     * Caller's list, not copied; changes to it appear only after the adapter is notified.
     */
    List<Policy> tempPolicyItems;

    public PolicyAdapter(List<Policy> tempPolicyItems) {
        this.tempPolicyItems = tempPolicyItems;
    }

    @Override
    public int getItemCount() {
        return tempPolicyItems.size();
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }

    @Override
    public void onBindViewHolder(PolicyViewHolder policyListViewHolder, int i) {
        // Null values are shown as blank, so a recycled holder never keeps the text from
        // its previous item for that field.
        if (tempPolicyItems.get(i).getPolicyNumber() != null)
            policyListViewHolder.PolicyNumber.setText(tempPolicyItems.get(i).getPolicyNumber());
        else
            policyListViewHolder.PolicyNumber.setText("");
        if (tempPolicyItems.get(i).getProductName() != null)
            policyListViewHolder.PolicyName.setText(tempPolicyItems.get(i).getProductName());
        else
            policyListViewHolder.PolicyName.setText("");
    }

    @Override
    public PolicyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // The row is inflated with the RecyclerView as parent for its layout params, but it is not
        // attached; RecyclerView adds it itself.
        View itemView = LayoutInflater.from(viewGroup.getContext()).inflate
                (R.layout.policy_item, viewGroup, false);
        PolicyViewHolder policyItemViewHolder = new PolicyViewHolder(itemView);
        return policyItemViewHolder;
    }

    /**
     * Looks up the number and name text views once per inflated row, and each bind reuses them.
     */
    public static class PolicyViewHolder extends RecyclerView.ViewHolder {
        TextView PolicyNumber, PolicyName;

        PolicyViewHolder(View itemView) {
            super(itemView);
            PolicyNumber = (TextView) itemView.findViewById(R.id.policy_number);
            PolicyName = (TextView) itemView.findViewById(R.id.policy_name);
        }
    }
}
