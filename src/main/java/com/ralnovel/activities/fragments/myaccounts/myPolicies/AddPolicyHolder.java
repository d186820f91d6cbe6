/*
 * Holds the list row that offers an add-policy button and passes its click on to a listener. The
 * constructor binds the click through ButterKnife and takes a PolicyListFragment, which must
 * therefore implement OnAddPolicyClickListener. hideAddPolicyButton looks up the same button in
 * itemView and hides it for rows that should not offer it.
 */
package com.ralnovel.activities.fragments.myaccounts.myPolicies;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralnovel.activities.R;

public class AddPolicyHolder extends RecyclerView.ViewHolder {

    //region State
    private OnAddPolicyClickListener mListener;
    //endregion

    //region Interface
    public interface OnAddPolicyClickListener {
        void onAddPolicyClicked();
    }
    //endregion

    public AddPolicyHolder(View view, PolicyListFragment listener) {
        super(view);
        ButterKnife.bind(this, view);
        mListener = listener;
    }


    //region Click Handlers
    @OnClick(R.id.add_policy)
    public void addPolicyButton(){
        mListener.onAddPolicyClicked();
    }
    //endregion

    public void hideAddPolicyButton(){
        View addPolicyView = ButterKnife.findById(itemView, R.id.add_policy);
        addPolicyView.setVisibility(View.GONE);
    }

}
