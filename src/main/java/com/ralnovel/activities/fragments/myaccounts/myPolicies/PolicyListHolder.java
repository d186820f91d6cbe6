/*
 * Shows one policy in a RecyclerView row and reports row clicks back to the owning
 * PolicyListFragment, which is held as both host and PolicyInteractionListener. setPolicyInfo
 * picks one of two layouts from the policy source: an image icon chosen by keywords in the policy
 * type, or a tinted font icon. A tap on the card passes the current adapter position to
 * onPolicyClicked. A tap on the delete icon opens a confirmation dialog, and deleteApplicationForm
 * is called only when the user confirms.
 */
package com.ralnovel.activities.fragments.myaccounts.myPolicies;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralnovel.activities.R;
import com.ralnovel.activities.utils.DialogUtils;
import com.ralnovel.activities.utils.FontIconView;
import com.ralnovel.activities.utils.Utilities;
import com.ralnovel.activities.utils.interfaces.ProceedToRetry;

public class PolicyListHolder extends RecyclerView.ViewHolder {

    @Bind(R.id.policy_icon_font_icon)
    FontIconView policyFontIcon;
    @Bind(R.id.policy_text_view)
    TextView policyNameTv;
    /**
     * These two views may be absent from a row layout, so the generated binder can leave them
     * null.
     */
    @Nullable @Bind(R.id.font_icon_container)
    RelativeLayout fontIconContainer;
    @Nullable @Bind(R.id.hdfc_icon_image)
    ImageView hdfcIconIv;
    @Bind(R.id.policy_type_text_view)
    TextView policyTypeTv;

    private PolicyListFragment mFragment;
    PolicyInteractionListener mListener;
    Context mContext;

    /**
     * Views are bound first, and then the fragment is stored twice, as host for resources and as
     * listener for clicks; the context is the fragment's activity at the moment the holder is
     * built.
     */
    public PolicyListHolder(final View itemView, final PolicyListFragment fragment) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        mFragment = fragment;
        mListener = fragment;
        mContext = mFragment.getActivity();
    }

    /**
     * When the source equals the special literal, ignoring case, the name line shows the
     * policy_number string followed by the number, e.g. prefix plus "123". The type line shows the
     * type, and the image icon replaces the font icon. In any other case the name line shows the
     * type and the type line shows the source, with the green font icon shown and the image
     * hidden.
     */
    public void setPolicyInfo(String policyNumberString , String policySourceString ,String policyTypeString) {

        if (policySourceString.equalsIgnoreCase("HDFC Policy")) {
            policyNameTv.setText(mFragment.getResources().getString(R.string.policy_number)+policyNumberString);
            policyTypeTv.setText(policyTypeString);
            setRespectiveIcon(hdfcIconIv, policyTypeString);
            fontIconContainer.setVisibility(View.GONE);
            hdfcIconIv.setVisibility(View.VISIBLE);
        }else {
            policyNameTv.setText(policyTypeString);
            policyTypeTv.setText(policySourceString);
            fontIconContainer.setVisibility(View.VISIBLE);
            hdfcIconIv.setVisibility(View.GONE);
            policyFontIcon.setTextColor(mFragment.getResources().getColor(R.color.green_icon_color));

        }
    }

    /**
     * Spaces are removed before each substring test, so a type written with spaces between keyword
     * words still matches. The tests are case-sensitive and run in order, so the first keyword
     * found decides the icon. Any type that matches none of them falls back to the same drawable
     * as the first test.
     */
    private void setRespectiveIcon(ImageView iconIv, String PolicyDesc){
        if (PolicyDesc.replace(" ","").contains("Click2Protect")){
            iconIv.setImageResource(R.drawable.c2pplus_icon);
        }
        else if(PolicyDesc.replace(" ","").contains("CancerCare")
                || PolicyDesc.replace(" ","").contains("EasyHealth")){
            iconIv.setImageResource(R.drawable.cc_icon);
        }
        else if(PolicyDesc.replace(" ","").contains("Click2Invest")){
            iconIv.setImageResource(R.drawable.c2i_icon);
        }
        else if(PolicyDesc.replace(" ","").contains("Click2Retire")
                || PolicyDesc.replace(" ","").contains("AssuredPensionPlan")){
            iconIv.setImageResource(R.drawable.c2r_icon);
        }
        else if(PolicyDesc.replace(" ","").contains("SmartWomanPlan")){
            iconIv.setImageResource(R.drawable.woman);
        }
        else if(PolicyDesc.replace(" ","").contains("YoungStar")){
            iconIv.setImageResource(R.drawable.young_star);
        }else {
            iconIv.setImageResource(R.drawable.c2pplus_icon);
        }
    }

    @OnClick(R.id.resume_application_card_view)
    void onClicked() {
        // NO_POSITION means the holder is no longer tied to an adapter item, for example while it
        // is being removed, so the click is ignored.
        if (getAdapterPosition() != RecyclerView.NO_POSITION) {
            mListener.onPolicyClicked(getAdapterPosition());
        }
    }

    @OnClick(R.id.delete_icon_font_icon)
    void onPolicyDeleteClicked(){
        // The adapter position is read inside onRetry, the confirm button's callback, so it is the
        // row's position at confirmation time rather than at the moment of the tap. Cancelling
        // does nothing.
        DialogUtils.dialogBoxWithButtonEWithIcon(mContext, mContext.getString(R.string.sure_delete_policy),
      true, mContext.getString(R.string.cancel), mContext.getString(R.string.delete),
                true, new ProceedToRetry() {
                    @Override
                    public void onRetry() {
                        mListener.deleteApplicationForm(getAdapterPosition());
                    }

                    @Override
                    public void onCancel() {

                    }
                }, mContext.getString(R.string.error_icon), Utilities.getColor(mContext, R.color.red_icon_color));
    }

    /**
     * Implemented by PolicyListFragment, since the constructor assigns that fragment to this type;
     * both methods receive adapter positions.
     */
    interface PolicyInteractionListener {
        void onPolicyClicked(int position);
        void deleteApplicationForm(int applicationPosition);
    }
}
