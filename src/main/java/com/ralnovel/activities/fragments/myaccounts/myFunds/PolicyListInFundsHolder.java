/*
 * Holds one row of a policy list and fills it with a policy number label, the policy type text and
 * an icon chosen from that type. A click on the row's card goes to the owning list fragment as the
 * row's adapter position.
 */
package com.ralnovel.activities.fragments.myaccounts.myFunds;

import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralnovel.activities.R;
import com.ralnovel.activities.fragments.myaccounts.myPolicies.PolicyListFragment;

public class PolicyListInFundsHolder extends RecyclerView.ViewHolder {

    @Bind(R.id.policy_text_view)
    TextView policyNameTv;

    @Nullable @Bind(R.id.hdfc_icon_image)
    ImageView hdfcIconIv;

    @Bind(R.id.policy_type_text_view)
    TextView policyTypeTv;

    /**
     * The owning fragment supplies string resources and also acts as the click listener.
     */
    private PolicyListFragment mFragment;
    PolicyInteractionListener mListener;

    public PolicyListInFundsHolder(View itemView, PolicyListFragment policyListFragment) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        mFragment = policyListFragment;
        // PolicyListFragment implements PolicyInteractionListener, so the fragment is the listener.
        mListener = mFragment;
    }

    @OnClick(R.id.resume_application_card_view)
    void onClicked(){
        // getAdapterPosition gives the row's current position, which can be NO_POSITION (-1) if
        // the row was removed but not yet redrawn.
        mListener.onPolicyInFundsClicked(getAdapterPosition());
    }

    /**
     * Compares the type with fixed names, ignoring case. Several spellings share one icon, and an
     * unmatched type gets the same icon as the first case.
     */
    private void setRespectiveIcon(ImageView hdfcIcon, String policyType) {
        if (policyType.equalsIgnoreCase("Northwind Assurance Click 2 Protect")) {
            hdfcIcon.setImageResource(R.drawable.c2pplus_icon);
        } else if (policyType.equalsIgnoreCase("Northwind Cancer Care Plan")) {
            hdfcIcon.setImageResource(R.drawable.cc_icon);
        } else if (policyType.equalsIgnoreCase("Northwind Assurance Click2Invest - ULIP")) {
            hdfcIcon.setImageResource(R.drawable.c2i_icon);
        } else if (policyType.equalsIgnoreCase("Northwind Assurance Click2Retire")
                || policyType.equalsIgnoreCase("Northwind Assurance Click 2 Retire")
                || policyType.equalsIgnoreCase("Northwind Assurance Assured Pension Plan")) {
            hdfcIcon.setImageResource(R.drawable.c2r_icon);
        } else if (policyType.equalsIgnoreCase("Northwind Assurance Smart Woman Plan")) {
            hdfcIcon.setImageResource(R.drawable.woman);
        } else if (policyType.equalsIgnoreCase("Northwind Assurance YoungStar Udaan")
                || policyType.equalsIgnoreCase("Northwind - Unit Linked Young Star")) {
            hdfcIcon.setImageResource(R.drawable.young_star);
        } else {
            hdfcIcon.setImageResource(R.drawable.c2pplus_icon);
        }
    }

    public void setPolicyInfo(String policyNumber, String trim, String policyType) {
        // The number is appended directly to the policy_number string, so any separator has to be
        // part of that resource.
        policyNameTv.setText(mFragment.getResources().getString(R.string.policy_number) + policyNumber);
        policyTypeTv.setText(policyType);
        setRespectiveIcon(hdfcIconIv, policyType);
    }

    public interface PolicyInteractionListener{
        void onPolicyInFundsClicked(int adapterPosition);
    }
}
