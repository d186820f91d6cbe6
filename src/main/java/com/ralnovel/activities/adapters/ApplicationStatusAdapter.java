/*
 * Shows an application's steps as a RecyclerView list. Each row has the step's name, an icon
 * chosen from the step id, and a tick when the step is done. onCreateViewHolder inflates a row,
 * and its ViewHolder fills its fields through ButterKnife using the generated ViewBinder.
 * onBindViewHolder then reads one step from the adapter's own copy of the list and styles the row
 * by whether that step's status is true or false.
 */
package com.ralnovel.activities.adapters;

import android.content.Context;
import android.support.percent.PercentRelativeLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ralnovel.activities.R;
import com.ralnovel.activities.fragments.applicationmanager.ApplicationStepsFragment;
import com.ralnovel.activities.models.applicationManagerModels.ApplicationStepsResponseModel;
import com.ralnovel.activities.utils.FontIconView;
import com.ralnovel.activities.utils.Utilities;
import com.ralnovel.activities.utils.views.SohoGothicTextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds its own list, so getItemCount and onBindViewHolder see only the steps passed to the
 * constructor.
 */
public class ApplicationStatusAdapter extends RecyclerView.Adapter<ApplicationStatusAdapter.ViewHolder> {

    // This list determines the data shown in the application status step list
    private ArrayList<ApplicationStepsResponseModel.Step> mApplicationStatusList = new ArrayList<>();
    /**
     * Used to resolve the icon strings and colours while binding.
     */
    private Context mContext;


    /**
     * The steps are added into the adapter's own ArrayList, so later changes to the caller's list
     * do not reach this adapter. The fragment argument is not stored.
     */
    public ApplicationStatusAdapter(Context context, List<ApplicationStepsResponseModel.Step> applicationStatusList,
                                    ApplicationStepsFragment fragment) {
        mContext = context;
        mApplicationStatusList.addAll(applicationStatusList);
    }


    @Override
    public int getItemCount() {
        return mApplicationStatusList.size();
    }

    /**
     * Every branch calls getStepId on the item at this position, so each step needs a non-null id
     * here.
     */
    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        holder.eventName.setText(mApplicationStatusList.get(position).getStepName());

        // Each step gets its own icon; completed steps are coloured, pending ones greyed out
        if (mApplicationStatusList.get(position).getStepId().equalsIgnoreCase("payment")) {
            holder.fontIcon.setText(mContext.getString(R.string.card_icon));
            if (mApplicationStatusList.get(position).getStatus()) {
                holder.fontIcon.setTextColor(Utilities.getColor(mContext, R.color.red_icon_color));
            } else {
                holder.fontIcon.setTextColor(mContext.getResources().getColor(R.color.grey_icon_color));
                holder.eventName.setTextColor(mContext.getResources().getColor(R.color.hdfc_grey));
            }
        } else if (mApplicationStatusList.get(position).getStepId().equalsIgnoreCase("proposal_form")) {
            holder.fontIcon.setText(mContext.getString(R.string.application_manager_icononly));
            if (mApplicationStatusList.get(position).getStatus()) {
                holder.fontIcon.setTextColor(Utilities.getColor(mContext, R.color.yellow_icon_color));
            } else {
                holder.fontIcon.setTextColor(mContext.getResources().getColor(R.color.grey_icon_color));
                holder.eventName.setTextColor(mContext.getResources().getColor(R.color.hdfc_grey));
            }
        } else if (mApplicationStatusList.get(position).getStepId().equalsIgnoreCase("pcvc")) {
            holder.fontIcon.setText(mContext.getString(R.string.icon_form));
            if (mApplicationStatusList.get(position).getStatus()) {
                holder.fontIcon.setTextColor(Utilities.getColor(mContext, R.color.blue_icon_color));
            } else {
                holder.fontIcon.setTextColor(mContext.getResources().getColor(R.color.grey_icon_color));
                holder.eventName.setTextColor(mContext.getResources().getColor(R.color.hdfc_grey));
            }
        } else if (mApplicationStatusList.get(position).getStepId().equalsIgnoreCase("documents")) {
            holder.fontIcon.setText(mContext.getString(R.string.new_application_icons));
            if (mApplicationStatusList.get(position).getStatus()) {
                holder.fontIcon.setTextColor(Utilities.getColor(mContext, R.color.green_icon_color));
            } else {
                holder.fontIcon.setTextColor(mContext.getResources().getColor(R.color.grey_icon_color));
                holder.eventName.setTextColor(mContext.getResources().getColor(R.color.hdfc_grey));
            }
        } else if (mApplicationStatusList.get(position).getStepId().equalsIgnoreCase("medicals")) {
            holder.fontIcon.setText(mContext.getString(R.string.icon_calender_and_clock));
            if (mApplicationStatusList.get(position).getStatus()) {
                holder.fontIcon.setTextColor(Utilities.getColor(mContext, R.color.red_icon_color));
            } else {
                holder.fontIcon.setTextColor(mContext.getResources().getColor(R.color.grey_icon_color));
                holder.eventName.setTextColor(mContext.getResources().getColor(R.color.hdfc_grey));
            }
        } else if (mApplicationStatusList.get(position).getStepId().equalsIgnoreCase("rate_up")) {
            holder.fontIcon.setText(mContext.getString(R.string.icon_rate_up));
            if (mApplicationStatusList.get(position).getStatus()) {
                holder.fontIcon.setTextColor(Utilities.getColor(mContext, R.color.yellow_icon_color));
            } else {
                holder.fontIcon.setTextColor(mContext.getResources().getColor(R.color.grey_icon_color));
                holder.eventName.setTextColor(mContext.getResources().getColor(R.color.hdfc_grey));
            }
        } else if (mApplicationStatusList.get(position).getStepId().equalsIgnoreCase("decision")) {
            holder.fontIcon.setText(mContext.getString(R.string.icon_dispatch));
            if (mApplicationStatusList.get(position).getStatus()) {
                holder.fontIcon.setTextColor(Utilities.getColor(mContext, R.color.green_icon_color));
            } else {
                holder.fontIcon.setTextColor(mContext.getResources().getColor(R.color.grey_icon_color));
                holder.eventName.setTextColor(mContext.getResources().getColor(R.color.hdfc_grey));
            }
        } else if (mApplicationStatusList.get(position).getStepId().equalsIgnoreCase("dispatch")) {
            holder.fontIcon.setText(mContext.getString(R.string.icon_dispatch));
            if (mApplicationStatusList.get(position).getStatus()) {
                holder.fontIcon.setTextColor(Utilities.getColor(mContext, R.color.blue_icon_color));
            } else {
                holder.fontIcon.setTextColor(mContext.getResources().getColor(R.color.grey_icon_color));
                holder.eventName.setTextColor(mContext.getResources().getColor(R.color.hdfc_grey));
            }
        } else if (mApplicationStatusList.get(position).getStepId().equalsIgnoreCase("magnum")) {
            holder.fontIcon.setText(mContext.getString(R.string.info_icon));
            if (mApplicationStatusList.get(position).getStatus()) {
                holder.fontIcon.setTextColor(Utilities.getColor(mContext, R.color.blue_icon_color));
            } else {
                holder.fontIcon.setTextColor(mContext.getResources().getColor(R.color.grey_icon_color));
                holder.eventName.setTextColor(mContext.getResources().getColor(R.color.hdfc_grey));
            }
        }

        // A completed step shows the check icon in the tick area and sets the row's alpha to 1. A
        // pending step only hides the tick area, so its layout space is dropped too.
        if (mApplicationStatusList.get(position).getStatus()) {
            holder.tickRelative.setVisibility(View.VISIBLE);
            holder.tickIcon.setText(mContext.getString(R.string.check_icon));
            holder.percentRelative.setAlpha(1);
        } else {
            holder.tickRelative.setVisibility(View.GONE);
        }

    }


    /**
     * attachToRoot is false because RecyclerView adds the row to the parent itself. The parent
     * still supplies the layout params.
     */
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.application_status_row, parent, false);
        return new ViewHolder(view);
    }

    /**
     * The five fields are filled by ButterKnife.bind in the constructor, which runs the matching
     * generated ViewBinder against the inflated row.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.full_rel)
        PercentRelativeLayout percentRelative;
        @Bind(R.id.event_name)
        SohoGothicTextView eventName;
        @Bind(R.id.font_icon)
        FontIconView fontIcon;
        @Bind(R.id.tick_rel)
        RelativeLayout tickRelative;
        @Bind(R.id.tick_icon)
        FontIconView tickIcon;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


}
