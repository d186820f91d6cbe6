/*
 * Feeds a RecyclerView with one row per account policy, then a trailing add-policy button, with a
 * message card shown before the button when there are no policies. addItems reconciles the shared
 * list against a new one and sends fine-grained change notifications. getItemViewType picks each
 * slot's kind from its position and the list size, and onCreateViewHolder and onBindViewHolder
 * create and fill the matching holder.
 */
package com.ralnovel.activities.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ralnovel.activities.R;
import com.ralnovel.activities.daogen.AccountPolicy;
import com.ralnovel.activities.fragments.myaccounts.myPolicies.AddPolicyHolder;
import com.ralnovel.activities.fragments.myaccounts.myPolicies.PolicyListFragment;
import com.ralnovel.activities.fragments.myaccounts.myPolicies.PolicyListHolder;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

public class PolicyListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Handed to the add-button and policy-row holders when they are created.
     */
    private PolicyListFragment mFragment;
    private List<AccountPolicy> mPolicyList = new ArrayList<>();

    private static final String TAG = "PolicyListAdapter";

    private static final int POLICY_REFRESH = 0;
    /**
     * View types returned by getItemViewType and switched on in onCreateViewHolder.
     */
    private static final int POLICY_TYPE = 1;
    private static final int ADD_POLICY_BUTTON = 2;
    private static final int MESSAGE_CARD_VIEW = 3;

    /**
     * Keeps the given list reference rather than a copy, so addItems also changes the caller's
     * list.
     */
    public PolicyListAdapter(List<AccountPolicy> policyList, PolicyListFragment fragment) {
        mFragment = fragment;
        mPolicyList = policyList;
    }

    /**
     * Makes the held list match items: it first drops entries absent from items, then appends
     * entries of items not yet held, in items' order; matches are decided by AccountPolicy's
     * equals through contains.
     */
    public void addItems(List<AccountPolicy> items) {
        int i = 0;
        // i tracks the adapter position of the current element; after a removal it is decremented
        // so the increment below leaves it unchanged, e.g. removing B from [A,B,C] notifies
        // position 1 and C is then checked at 1.
        for(Iterator<AccountPolicy> it = mPolicyList.iterator(); it.hasNext(); ) {
            if (!items.contains(it.next())) {
                it.remove();
                notifyItemRemoved(i);
                i--;
            }
            // Once the list becomes empty, the message card appears at position 0, so that
            // insertion is reported.
            if(mPolicyList.size() == 0){
                notifyItemInserted(0);
            }
            i++;
        }
        for (AccountPolicy item : items) {
            if (!mPolicyList.contains(item)) {
                // Adding to an empty list displaces the message card at 0, so its removal is
                // reported before the new row is inserted.
                if(mPolicyList.size() == 0){
                    notifyItemRemoved(0);
                }
                mPolicyList.add(item);
                notifyItemInserted(mPolicyList.size() - 1);
            }
        }
    }

    // One extra slot for the add-policy button; an empty list shows a message card in its place.
    @Override
    public int getItemCount() {
        if(mPolicyList == null || mPolicyList.size() == 0){
            return 2;
        }
        return mPolicyList.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // The add button is always the last slot: position size for a non-empty list, or 1 when
        // empty.
        if (position == getItemCount() - 1) {
            return ADD_POLICY_BUTTON;
        }
        if(mPolicyList.size() == 0){
            return MESSAGE_CARD_VIEW;
        }
        return POLICY_TYPE;
    }

    public List<AccountPolicy> getPolicyList() {
        return mPolicyList;
    }

    public boolean isPolicyListEmpty(){
        return mPolicyList == null || mPolicyList.size() == 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Policy rows occupy positions 0 to size-1, so position indexes the list directly; the
        // message card gets no binding.
        if (getItemViewType(position) == POLICY_TYPE) {
            PolicyListHolder policyListHolder = (PolicyListHolder) holder;
            String policyNo = mPolicyList.get(position).getPolicy_no();
            {
                // A type of cp, ignoring case, is labelled Acme Policy; any other type is labelled
                // Custom Policy.
                String policyName = mPolicyList.get(position).getType().equalsIgnoreCase("cp") ? "Acme Policy" : "Custom Policy";
                String planName = mPolicyList.get(position).getPlan_name();
                policyListHolder.setPolicyInfo(policyNo, policyName,planName);
            }
        }

        if(getItemViewType(position) == ADD_POLICY_BUTTON){
            AddPolicyHolder addPolicyHolder = (AddPolicyHolder)holder;
            if(!mPolicyList.isEmpty()){
                // The button is hidden only when the first policy's type is cp; it stays visible
                // for an empty list.
                if(mPolicyList.get(0).getType().equalsIgnoreCase("cp")) {
                    addPolicyHolder.hideAddPolicyButton();
                }
            }
        }
    }

    class MessageCardViewHolder extends RecyclerView.ViewHolder{

        public MessageCardViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Orders policies by policy number read as a long, so 9 sorts before 10; Long.valueOf throws
     * NumberFormatException for text that is not a decimal long.
     */
    class AccountPolicyComparator implements Comparator<AccountPolicy>{

        private AccountPolicyComparator() {}

        @Override
        public int compare(AccountPolicy lhs, AccountPolicy rhs) {
            return Long.valueOf(lhs.getPolicy_no()).compareTo(Long.valueOf(rhs.getPolicy_no()));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        View v;

        switch (viewType) {

            case ADD_POLICY_BUTTON:
                v = LayoutInflater.from(parent.getContext()).inflate(R.layout.account_add_policy_button, parent, false);
                viewHolder = new AddPolicyHolder(v, mFragment);
                break;

            case MESSAGE_CARD_VIEW:
                v = LayoutInflater.from(parent.getContext()).inflate(R.layout.message_card_view, parent, false);
                viewHolder = new MessageCardViewHolder(v);
                break;
            // Any other view type, including POLICY_TYPE, gets a policy row.
            default:
                v = LayoutInflater.from(parent.getContext()).inflate(R.layout.account_policy_row, parent, false);
                viewHolder = new PolicyListHolder(v, mFragment);
                break;
        }

        return viewHolder;
    }
}
