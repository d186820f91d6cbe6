/*
 * Shows a numbered list of medical requirement descriptions in a RecyclerView, with rows inflated
 * from medical_list_row. When the list is empty, getItemCount still reports one row, and
 * onBindViewHolder fills that row with a "no medical test available" message. The list is kept by
 * reference, so changes made by the caller appear after the adapter is notified.
 */
package com.ralnovel.activities.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ralnovel.activities.R;
import com.ralnovel.activities.models.applicationManagerModels.MedicalScheduling.MedicalScheduleListModel;
import com.ralnovel.activities.utils.views.SohoGothicTextView;

import java.util.List;

public class MedicalTestAdapter extends RecyclerView.Adapter<MedicalTestAdapter.ViewHolder> {

    private Context mContext;
    List<MedicalScheduleListModel.MedicalRequirement> mMedicalList;

    public MedicalTestAdapter(Context context, List<MedicalScheduleListModel.MedicalRequirement> mMedicalList) {
        mContext = context;
        this.mMedicalList = mMedicalList;
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent,
                                         int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.medical_list_row, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // A non-empty list gives numbered rows, where position 0 reads "1. " followed by its
        // description. An empty list reaches the else branch only for the single placeholder row.
        if (mMedicalList.size() > 0) {
            holder.medicalName.setText((position + 1) + ". " + mMedicalList.get(position).getRqmntdesc());
        } else {
            // The leading spaces push the placeholder message toward the middle of the row.
            holder.medicalName.setText("                          " + mContext.getString(R.string.no_medical_test_available));
        }
    }

    @Override
    public int getItemCount() {
        // Reports one row for an empty list so the placeholder has a position to bind.
        if (mMedicalList.size() == 0) {
            return 1;
        } else {
            return mMedicalList.size();
        }

    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.medical_test_name)
        SohoGothicTextView medicalName;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
