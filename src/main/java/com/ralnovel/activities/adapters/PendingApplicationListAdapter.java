/*
 * Shows a list of pending applications. Each row is filled on bind from a product-specific store
 * keyed by application id, and the list can end with a loader row and a disclaimer row. The
 * adapter-level product code and the showLoader flag decide how many extra rows exist,
 * getItemViewType maps each position to a row type, and onCreateViewHolder inflates the matching
 * holder. Row taps go through ResumeHolder back to the adapter, which hands opening and deleting
 * to the owning fragment. DisclaimerHolder reads the same product code to decide whether it is
 * shown and which disclaimer text opens in a dialog.
 */
package com.ralnovel.activities.adapters;

import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralnovel.activities.R;
import com.ralnovel.activities.daogen.C2I_PolicyPersonalDetails;
import com.ralnovel.activities.daogen.C2R_PolicyPersonalDetails;
import com.ralnovel.activities.daogen.C2p3dLeadUserModel;
import com.ralnovel.activities.daogen.CancerCarePolicyDetails;
import com.ralnovel.activities.daogen.DisclaimerProduct;
import com.ralnovel.activities.daogen.EHP_LifeAssuredDetail;
import com.ralnovel.activities.daogen.PersonalPolicyDetails;
import com.ralnovel.activities.fragments.c2pResumePendingApplications.PendingApplicationsListFragment;
import com.ralnovel.activities.managers.DisclaimerProductManager;
import com.ralnovel.activities.managers.productManager.C2I_PolicyPersonalDetailsManager;
import com.ralnovel.activities.managers.productManager.C2R_PolicyPersonalDetailsManager;
import com.ralnovel.activities.managers.productManager.C2p3dLeadUserModelManager;
import com.ralnovel.activities.managers.productManager.CancerCarePolicyDetailsManager;
import com.ralnovel.activities.managers.productManager.EHP_PlanDetailsManager;
import com.ralnovel.activities.managers.productManager.PersonalPolicyDetailsManager;
import com.ralnovel.activities.models.resumeapplication.ResumeFormModel;
import com.ralnovel.activities.utils.DialogUtils;
import com.ralnovel.activities.utils.Logger;
import com.ralnovel.activities.utils.Utilities;
import com.ralnovel.activities.utils.interfaces.DisclaimerButtonAction;
import com.ralnovel.activities.utils.interfaces.ProceedToRetry;

import java.text.ParseException;
import java.util.Calendar;
import java.util.List;

public class PendingApplicationListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final String TAG = "PendingApplicationListAdapter";
    /**
     * Holds only the application rows; the loader and disclaimer rows are extra positions past its
     * end, not entries in it.
     */
    List<ResumeFormModel> pendingApplicationsList;
    private Context mContext;
    private PendingApplicationsListFragment mFragment;
    /**
     * Adapter-wide product code that controls the extra-row count and the disclaimer. Each row's
     * own product code, read in onBindViewHolder, is separate from it.
     */
    private String mProductCode;
    /**
     * View type ids returned by getItemViewType and switched on in onCreateViewHolder; the two
     * must stay in step.
     */
    private final int ROW_TYPE = 0;
    private final int DISCLAIMER_TYPE =1 ;
    private final int LOADER_TYPE = 2;
    /**
     * When true, a loader row sits between the last application and the disclaimer.
     */
    private boolean showLoader;
    /**
     * When true, each application row shows its product title.
     */
    private boolean isFromResumeSection;

    public PendingApplicationListAdapter(List<ResumeFormModel> list, String productCode, Context context, PendingApplicationsListFragment fragment,
                                         boolean showLoader, boolean isFromResumeSection) {
        this.pendingApplicationsList = list;
        // Invalid stored applications are purged each time an adapter is built, before any row is
        // bound.
        PersonalPolicyDetailsManager.removeInValidApplications(context);
        mProductCode = productCode;
        mContext = context;
        mFragment = fragment;
        this.showLoader = showLoader;
        this.isFromResumeSection = isFromResumeSection;
    }

    /**
     * Deletes the application at a list position by first removing its queued incomplete-form job
     * and then asking the fragment to make the delete API call. The adapter's list is not changed
     * here.
     */
    private void deleteApplicationForm(int position) {
        Logger.d(TAG, "position to be deleted: " + position);
        ResumeFormModel resumeFormModel = pendingApplicationsList.get(position);
        Long applicationId = resumeFormModel.getApplicationId();
        Utilities.removeIncompleteFormDataJobFromQueue(mContext, applicationId, resumeFormModel.getProductCode());
        // A missing quote id is sent as an empty string, so the fragment always gets a non-null
        // third argument.
        if(resumeFormModel.getQuoteId() != null){
            mFragment.deleteApiCall(applicationId,resumeFormModel.getProductCode(), resumeFormModel.getQuoteId());
        } else {
            mFragment.deleteApiCall(applicationId,resumeFormModel.getProductCode(), "");
        }
    }

    /**
     * Builds a one-line summary from the policy_of, Rs and premium_frequency_of strings. For
     * example, amount "500000", frequency "Monthly", premium "12000" and yrs "20" give policy_of,
     * then Rs with the formatted 500000, then " with Monthly", then premium_frequency_of with Rs
     * and the formatted 12000, then " for 20 yrs.".
     */
    private String getDescription(String premium, String amount, String yrs, String frequency, int position) {
        try {
            return new StringBuilder()
                    .append(mContext.getString(R.string.policy_of) + " ")
                    .append(mContext.getString(R.string.Rs) + " " + Utilities.INRFormat(amount) + " with ")
                    .append(frequency)
                    .append(" " + mContext.getString(R.string.premium_frequency_of) + " ")
                    .append(mContext.getString(R.string.Rs) + " " + Utilities.INRFormat(premium))
                    .append(" for " + yrs)
                    .append(" yrs.").toString();
        } catch (Exception e) {
            // Any exception while building the text, for example from INRFormat, falls back to a
            // plain "Plan <position>" label.
            return "Plan " + position;
        }
    }

    private void openPolicy(int position) {
        Logger.d(TAG, "position to be opened: " + position);
        mFragment.openPolicy(position);
    }

    /**
     * Scans the list in order and returns the index of the first entry whose application id equals
     * the argument's id. Two null ids count as equal. A null argument or no match gives -1.
     */
    public int getApplicationPosition(ResumeFormModel application) {
        if(application!= null) {
            for (int i = 0; i < pendingApplicationsList.size(); i++) {
                Long otherId = pendingApplicationsList.get(i).getApplicationId();
                if (application.getApplicationId() == null ? otherId == null : application.getApplicationId().equals(otherId)) {
                    return i;
                }
            }
        }

        return -1;
    }

    @Override
    public int getItemCount() {
        // For C2I, C2R and CC the count is exactly the list size, so every position is an
        // application row and no loader or disclaimer row is ever requested.
        if("C2I".equalsIgnoreCase(mProductCode)||
              "C2R".equalsIgnoreCase(mProductCode)||
                "CC".equalsIgnoreCase(mProductCode)) {
            return pendingApplicationsList.size();
        } else {
            // Other products add one disclaimer row, plus one loader row when showLoader is set.
            // For example, 3 applications give 5 rows with the loader and 4 without it.
            if (showLoader)
                return pendingApplicationsList.size() + 2;
            else
                return pendingApplicationsList.size() + 1;
        }
    }

    @Override
    public long getItemId(int position) {
        // A row's id is the application id of the list entry at that position.
        return pendingApplicationsList.get(position).getApplicationId();
    }

    /**
     * Positions below the list size are application rows. With 3 applications and showLoader set,
     * position 3 is the loader and 4 the disclaimer. Without the loader, position 3 is the
     * disclaimer.
     */
    @Override
    public int getItemViewType(int position) {
        if (showLoader) {
            if (position == pendingApplicationsList.size())
                return LOADER_TYPE;
            else if (position == pendingApplicationsList.size() + 1)
                return DISCLAIMER_TYPE;
            else
                return ROW_TYPE;
        } else {
            if (position == pendingApplicationsList.size())
                return DISCLAIMER_TYPE;
            else
                return ROW_TYPE;
        }
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // Only application rows need data; the loader and disclaimer holders are set up once in
        // their constructors.
        if(getItemViewType(position) == ROW_TYPE) {
            ResumeHolder holder = (ResumeHolder) viewHolder;
            // Visibility is set on every bind because holders are reused across positions.
            if(isFromResumeSection)
                holder.productTitle.setVisibility(View.VISIBLE);
            else
                holder.productTitle.setVisibility(View.GONE);

            ResumeFormModel resumeFormModel = pendingApplicationsList.get(position);
            Long applicationID = resumeFormModel.getApplicationId();
            // Each bind starts from the old card layout, so a reused holder last shown as a CC or
            // C2I row does not keep the new layout. The CC, C2I and C2R branches then switch to
            // the new layout.
            holder.oldRowView.setVisibility(View.VISIBLE);
            holder.newRowView.setVisibility(View.GONE);
            // The switch uses the row's own product code, upper-cased so that matching ignores
            // case; this local hides the adapter-level field of the same name.
            String mProductCode = resumeFormModel.getProductCode().toUpperCase();
            switch (mProductCode) {
                case "C2PP":
                    // Details are loaded by application id, and a null result leaves the row's
                    // views unchanged.
                    PersonalPolicyDetails personalPolicyDetails = PersonalPolicyDetailsManager.load(mContext, applicationID);
                    if (personalPolicyDetails != null) {
                        String totalAmountPayable = personalPolicyDetails.getTotalAmountPayable();
                        Long sumAssuredAmount = personalPolicyDetails.getSumAssuredAmount();
                        String policyTermYrsSection = personalPolicyDetails.getPolicyTermYrsSection();
                        String plan_frequency = personalPolicyDetails.getPlan_frequency();
                        String app_created_on = personalPolicyDetails.getModified_at();

                        // The sum assured is a Long turned into text, so a null value becomes the
                        // string "null" before formatting.
                        String description = getDescription(totalAmountPayable, String.valueOf(sumAssuredAmount)
                                , policyTermYrsSection, plan_frequency, position);

                        holder.descriptionTextView.setText(description);
                        holder.policyTextview.setText(mContext.getString(R.string.last_modified) + " " + app_created_on);
                        holder.productTitle.setText(mContext.getString(R.string.c2p_title_new));
                    }
                    break;
                case "CC":
                    CancerCarePolicyDetails ccpolicydetails =
                            CancerCarePolicyDetailsManager.load(mContext,applicationID);

                    // CC rows switch to the new layout even when no details are found.
                    holder.oldRowView.setVisibility(View.GONE);
                    holder.newRowView.setVisibility(View.VISIBLE);
                    if(ccpolicydetails != null) {
                        holder.mPlanName.setText(R.string.cc_title_new);
                        // The frequency label is fixed for CC, and a null premium is formatted as
                        // an empty string.
                        holder.mPremFrequency.setText(holder.itemView.getContext().getString(R.string.premium_frequency_value,"Annual Premium"));
                        holder.mAnnualPremium.setText(Utilities.INRFormat(holder.itemView.getContext(),
                                ccpolicydetails.getTotalAmountPayable() == null ? "": ccpolicydetails.getTotalAmountPayable()));
                        holder.mImage.setImageResource(R.drawable.cc_icon);

                        // A stored modified time is parsed with the form-builder date format and
                        // shown in the display format. An empty value shows the current time
                        // instead.
                        try{
                            holder.mModifiedDate.setText(!TextUtils.isEmpty(ccpolicydetails.getModified_at())? mContext.getString(R.string.last_modified_at,
                                    Utilities.DISPLAY_DATE_FORMAT_WITH_TIME.format(com.ralnovel.activities.formbuilder.Utilities.sdf.parse(ccpolicydetails.getModified_at())))
                                    :mContext.getString(R.string.last_modified_at, Utilities.DISPLAY_DATE_FORMAT_WITH_TIME.format(Calendar.getInstance().getTime())));


                        }catch (ParseException e){
                            // If parsing fails, the current time is written to the old-row policy
                            // text view.
                            holder.policyTextview.setText(mContext.getString(R.string.last_modified_at,
                                    Utilities.DISPLAY_DATE_FORMAT_WITH_TIME.format(Calendar.getInstance().getTime())));
                        }
                    }
                    break;
                case "EAHT":
                    // Passes premium, investment amount, term and frequency to getDescription in
                    // that order, which fills its premium, amount, years and frequency parameters.
                    EHP_LifeAssuredDetail ehpLifeAssuredDetail = EHP_PlanDetailsManager.load(mContext, applicationID);
                    if (ehpLifeAssuredDetail != null) {
                        String description = getDescription(
                                ehpLifeAssuredDetail.getTotalPremiumPayable(),
                                ehpLifeAssuredDetail.getInvestmentAmount(),
                                ehpLifeAssuredDetail.getPolicyTerm(),
                                ehpLifeAssuredDetail.getPremiumFrequency(),
                                position);
                        holder.descriptionTextView.setText(description);
                        // Same date handling as the CC branch, but the result goes to the old-row
                        // policy text view.
                        try {
                            holder.policyTextview.setText(!TextUtils.isEmpty(ehpLifeAssuredDetail.getModified_at()) ? mContext.getString(R.string.last_modified_at,Utilities.DISPLAY_DATE_FORMAT_WITH_TIME.format(com.ralnovel.activities.formbuilder.Utilities.sdf.parse(ehpLifeAssuredDetail.getModified_at())))
                                    : mContext.getString(R.string.last_modified_at, Utilities.DISPLAY_DATE_FORMAT_WITH_TIME.format(Calendar.getInstance().getTime())));
                        } catch (ParseException e) {
                            holder.policyTextview.setText(mContext.getString(R.string.last_modified_at, Utilities.DISPLAY_DATE_FORMAT_WITH_TIME.format(Calendar.getInstance().getTime())));

                        }

                        holder.productTitle.setText(mContext.getString(R.string.easy_health_title_new));
                    }
                    break;
                case "C2P3DP":
                    C2p3dLeadUserModel c2p3dLeadUserModel = C2p3dLeadUserModelManager.load(mContext, applicationID);
                    if (c2p3dLeadUserModel != null) {
                        String totalAmountPayable = c2p3dLeadUserModel.getTotalAmountPaybleExcludingCC();
                        // With a combo selected, the two premiums are parsed as longs and added.
                        // For example, "1000" plus a combo premium of "500" gives "1500". Without
                        // a combo, only the amount excluding the combo premium is used.
                        if (null!= c2p3dLeadUserModel.getIsComboSelected() && c2p3dLeadUserModel.getIsComboSelected())
                            totalAmountPayable = String.valueOf(Long.valueOf(c2p3dLeadUserModel.getTotalAmountPaybleExcludingCC()) +
                                    Long.valueOf(c2p3dLeadUserModel.getComboTotalPremium()));

                        String sumAssuredAmount = c2p3dLeadUserModel.getSumAssuredAmount();
                        String policyTerm = c2p3dLeadUserModel.getPolicyTerm();
                        String premiumfrequency = c2p3dLeadUserModel.getPremiumfrequency();
                        String modified_at = c2p3dLeadUserModel.getModified_at();

                        String description = getDescription(
                                totalAmountPayable,
                                sumAssuredAmount,
                                policyTerm,
                                premiumfrequency,
                                position);
                        holder.descriptionTextView.setText(description);
                        try {
                            holder.policyTextview.setText(!TextUtils.isEmpty(c2p3dLeadUserModel.getModified_at()) ? mContext.getString(R.string.last_modified_at,Utilities.DISPLAY_DATE_FORMAT_WITH_TIME.format(com.ralnovel.activities.formbuilder.Utilities.sdf.parse(c2p3dLeadUserModel.getModified_at())))
                                    : mContext.getString(R.string.last_modified_at,Utilities.DISPLAY_DATE_FORMAT_WITH_TIME.format(Calendar.getInstance().getTime())));
                        } catch (ParseException e) {
                            holder.policyTextview.setText(mContext.getString(R.string.last_modified_at,Utilities.DISPLAY_DATE_FORMAT_WITH_TIME.format(Calendar.getInstance().getTime())));
                        }
                        // This plain "last_modified <raw value>" text is set after the try block,
                        // so it is what the policy text view finally shows.
                        holder.policyTextview.setText(mContext.getString(R.string.last_modified)+" "+modified_at);
                        holder.productTitle.setText(mContext.getString(R.string.c2p3d_title_new));
                    }
                    break;
                case "C2I":
                    C2I_PolicyPersonalDetails policyPersonalDetails =
                            C2I_PolicyPersonalDetailsManager.load(mContext,applicationID);

                    // Like CC, C2I rows switch to the new layout before the null check on the
                    // loaded details.
                    holder.oldRowView.setVisibility(View.GONE);
                    holder.newRowView.setVisibility(View.VISIBLE);
                    if(policyPersonalDetails != null) {
                        holder.mPlanName.setText(R.string.c2i_title_new);
                        holder.mPremFrequency.setText(holder.itemView.getContext().getString(R.string.premium_frequency_value,policyPersonalDetails.getInvestmentFreq()));
                        // The investment amount is converted with toString before formatting.
                        holder.mAnnualPremium.setText(Utilities.INRFormat(holder.itemView.getContext(),policyPersonalDetails.getInvestmentAmount().toString()));
                        holder.mImage.setImageResource(R.drawable.c2i_icon);

                        try{
                            holder.mModifiedDate.setText(!TextUtils.isEmpty(policyPersonalDetails.getModified_at())? mContext.getString(R.string.last_modified_at,
                                    Utilities.DISPLAY_DATE_FORMAT_WITH_TIME.format(com.ralnovel.activities.formbuilder.Utilities.sdf.parse(policyPersonalDetails.getModified_at())))
                                    :mContext.getString(R.string.last_modified_at, Utilities.DISPLAY_DATE_FORMAT_WITH_TIME.format(Calendar.getInstance().getTime())));


                        }catch (ParseException e){
                            holder.policyTextview.setText(mContext.getString(R.string.last_modified_at,
                                    Utilities.DISPLAY_DATE_FORMAT_WITH_TIME.format(Calendar.getInstance().getTime())));
                        }
                    }
                    break;
                case "C2R":
                    C2R_PolicyPersonalDetails c2r_policyPersonalDetails =
                            C2R_PolicyPersonalDetailsManager.load(mContext,applicationID);

                    // C2R rows switch to the new layout only when details are found; otherwise
                    // they keep the old card reset at the start of the bind.
                    if(c2r_policyPersonalDetails != null){
                        holder.oldRowView.setVisibility(View.GONE);
                        holder.newRowView.setVisibility(View.VISIBLE);
                        holder.mPlanName.setText(R.string.c2r_title_new);
                        holder.mPremFrequency.setText(holder.itemView.getContext().getString(R.string.premium_frequency_value,c2r_policyPersonalDetails.getInvestFrequency()));
                        holder.mAnnualPremium.setText(Utilities.INRFormat(holder.itemView.getContext(),c2r_policyPersonalDetails.getInvestAmount()));
                        holder.mImage.setImageResource(R.drawable.c2r_icon);

                        try{
                            holder.mModifiedDate.setText(!TextUtils.isEmpty(c2r_policyPersonalDetails.getModified_at())? mContext.getString(R.string.last_modified_at,
                                    Utilities.DISPLAY_DATE_FORMAT_WITH_TIME.format(com.ralnovel.activities.formbuilder.Utilities.sdf.parse(c2r_policyPersonalDetails.getModified_at())))
                                    :mContext.getString(R.string.last_modified_at, Utilities.DISPLAY_DATE_FORMAT_WITH_TIME.format(Calendar.getInstance().getTime())));


                        }catch (ParseException e){
                            holder.policyTextview.setText(mContext.getString(R.string.last_modified_at,
                                    Utilities.DISPLAY_DATE_FORMAT_WITH_TIME.format(Calendar.getInstance().getTime())));
                        }
                    }
                    break;
                default:
                    // An unknown product code shows only a "Plan <position>" label in the old
                    // card.
                    holder.policyTextview.setText("Plan " + position);

            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Inflates with attachToRoot false because the RecyclerView adds the item view itself.
        switch (viewType) {
            case ROW_TYPE:
                View resumeView = LayoutInflater.from(parent.getContext()).inflate(R.layout.click2protect_resume_app_recycle_items, parent, false);
                return new ResumeHolder(resumeView, mContext, this);
            case DISCLAIMER_TYPE:
                View disclaimerview = LayoutInflater.from(parent.getContext()).inflate(R.layout.disclaimer_text_layout, parent, false);
                return new DisclaimerHolder(mContext,disclaimerview);
            case LOADER_TYPE:
                View loadingView = LayoutInflater.from(parent.getContext()).inflate(R.layout.loader_layout, parent, false);
                return new LoaderHolder(loadingView);
        }

        // A view type outside the three known ids still gets an application row holder.
        View resumeView = LayoutInflater.from(parent.getContext()).inflate(R.layout.click2protect_resume_app_recycle_items, parent, false);
        return new ResumeHolder(resumeView, mContext, this);

    }


    /**
     * Holds the loader row, which needs no data or click handling.
     */
    class LoaderHolder extends RecyclerView.ViewHolder {
        LoaderHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Inner class, so it reads the adapter's product code and context directly.
     */
    class DisclaimerHolder extends RecyclerView.ViewHolder{
        @Bind(R.id.disclaimer)
        TextView disclaimer;

        DisclaimerHolder(Context context,View view) {
            super(view);
            ButterKnife.bind(this, view);
            disclaimer.setText(context.getText(R.string.disclaimer));

            // The disclaimer is hidden when the adapter has no product code or the code is C2P3DP,
            // ignoring case.
            if(mProductCode == null || mProductCode.equalsIgnoreCase("C2P3DP") )
                disclaimer.setVisibility(View.GONE);
             else
                disclaimer.setVisibility(View.VISIBLE);
        }

        /**
         * Loads the disclaimer label and message stored for the adapter's product code and shows
         * them in a dialog. Nothing happens when the product code is null.
         */
        @OnClick(R.id.disclaimer)
        void onDisclaimerClick() {
            if(mProductCode != null) {
                String productCode = mProductCode;
                DisclaimerProduct disclaimerProduct = DisclaimerProductManager.loadByProductCode(mContext,productCode);

                String genericLabel = disclaimerProduct.getGeneric_label();
                String genericmsg = disclaimerProduct.getGeneric_message();
                DialogUtils.dialogDisclaimer(mContext,genericLabel,genericmsg,mContext.getString(R.string.plan_icon),
                        R.color.blue_icon_color,false,mContext.getString(R.string.cancel), mContext.getString(R.string.ok_text),false, disclaimerButtonAction);
            }
        }

        /**
         * Both dialog buttons have empty callbacks, so the dialog only closes.
         */
        DisclaimerButtonAction disclaimerButtonAction = new DisclaimerButtonAction() {
            @Override
            public void onCancel() {

            }

            @Override
            public void onOkay() {

            }
        };
    }


    /**
     * Holds one application row with views for both the old card layout and the new constraint
     * layout. onBindViewHolder decides which one is visible.
     */
    class ResumeHolder extends RecyclerView.ViewHolder {
        private Context mContext;
        private PendingApplicationListAdapter mAdapter;

        @Bind(R.id.product_title)
        TextView productTitle;
        @Bind(R.id.policy_text_view)
        TextView policyTextview;
        @Bind(R.id.newRow)
        ConstraintLayout newRowView;
        @Bind(R.id.oldRow)
        CardView oldRowView;
        @Bind(R.id.content_text_view)
        TextView descriptionTextView;
        @Bind(R.id.iv_plan_image)
        ImageView mImage;
        @Bind(R.id.tv_plan_name)
        TextView mPlanName;
        @Bind(R.id.tvModifiedAt)
        TextView mModifiedDate;
        @Bind(R.id.tvPremiumFrequency)
        TextView mPremFrequency;
        @Bind (R.id.tv_annual_premium) TextView mAnnualPremium;

        /**
         * ButterKnife must bind before any field is read, because the fields stay null until this
         * call.
         */
        ResumeHolder(View itemView, Context context, PendingApplicationListAdapter adapter) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            mContext = context;
            mAdapter = adapter;

        }

        private String getDescriptionText() {
            return descriptionTextView.getText().toString();
        }

        /**
         * The position is read when the tap happens, not when the row was bound, so it matches the
         * row's current place after items are inserted or removed.
         */
        @OnClick({R.id.application_container, R.id.newRow})
        void onPolicyContainerClicked() {
            mAdapter.openPolicy(getAdapterPosition());
        }

        /**
         * Asks for confirmation in a dialog; only the delete button (onRetry) leads to deletion,
         * and cancel does nothing.
         */
        @OnClick({R.id.delete_icon_font_icon, R.id.ivDelete})
        void onPolicyDeleteClicked() {
            String delete_text = mContext.getString(R.string.Are_you_sure_you_want_delete_this_application);
            DialogUtils.dialogBoxWithButtonEWithIcon(mContext, delete_text, true,
                    mContext.getString(R.string.cancel), mContext.getString(R.string.delete), true, new ProceedToRetry() {
                                @Override
                                public void onCancel() {

                                }

                                @Override
                                public void onRetry() {
                                    // The position is read again when the user confirms, so the
                                    // right entry is deleted even if rows moved while the dialog
                                    // was open.
                                    mAdapter.deleteApplicationForm(getAdapterPosition());
                                }
                            }, mContext.getString(R.string.error_icon),
                    Utilities.getColor(mContext, R.color.red_icon_color));
        }
    }
}
