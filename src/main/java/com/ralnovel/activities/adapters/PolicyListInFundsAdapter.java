/*
 * Feeds a RecyclerView with exactly one row per account policy, with no extra slots, using one row
 * layout and holder for every position. addItems only appends policies that are not already held
 * and notifies each insertion. onBindViewHolder fills a row's number, label and plan name from the
 * list entry at its position.
 */
package com.ralnovel.activities.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ralnovel.activities.R;
import com.ralnovel.activities.daogen.AccountPolicy;
import com.ralnovel.activities.fragments.myaccounts.myFunds.PolicyListInFundsHolder;
import com.ralnovel.activities.fragments.myaccounts.myPolicies.PolicyListFragment;

import java.util.ArrayList;
import java.util.List;

public class PolicyListInFundsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private PolicyListFragment mFragment;
    private List<AccountPolicy> mPolicyList = new ArrayList<>();

    /**
     * Keeps the given list reference, so appended items also show up in the caller's list.
     */
    public PolicyListInFundsAdapter(List<AccountPolicy> policyList, PolicyListFragment fragment) {
        mFragment = fragment;
        mPolicyList = policyList;
    }

    /**
     * Never removes anything; a policy already held, by equals, is skipped, so duplicates within
     * items are added once, each at the end.
     */
    public void addItems(List<AccountPolicy> items) {
        for (AccountPolicy item : items) {
            if(!mPolicyList.contains(item))
            {
                mPolicyList.add(item);
                notifyItemInserted(mPolicyList.size() - 1);
            }
        }
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows.
        return mPolicyList == null ? 0 : mPolicyList.size();
    }

    public List<AccountPolicy> getPolicyList() {
        return mPolicyList;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        PolicyListInFundsHolder policyListHolder = (PolicyListInFundsHolder) holder;
        String policyNo = mPolicyList.get(position).getPolicy_no();
        // A type of cp, ignoring case, is labelled Acme Policy; any other type is labelled Custom
        // Policy.
        String policyName = mPolicyList.get(position).getType().equalsIgnoreCase("cp") ? "Acme Policy" : "Custom Policy";
        String planName = mPolicyList.get(position).getPlan_name();
        policyListHolder.setPolicyInfo(policyNo, policyName,planName);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        View v;
            // viewType is ignored because every row uses the same layout and holder.
            v = LayoutInflater.from(parent.getContext()).inflate(R.layout.policy_in_funds_row, parent, false);
            viewHolder = new PolicyListInFundsHolder(v, mFragment);
        return viewHolder;
    }
}
