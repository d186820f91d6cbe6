/*
 * Shows medical centres in a RecyclerView, one row per centre with its name, "city, state" and an
 * icon. The icon's colour cycles through three colours by position. The adapter copies the given
 * list into its own ArrayList when it is built, so later changes to the caller's list are not
 * shown. Rows are inflated from medical_center_row, and ButterKnife fills the holder fields
 * through the generated binder.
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
import com.ralnovel.activities.models.applicationManagerModels.MedicalScheduling.MedicalCenterListResponseModel;
import com.ralnovel.activities.utils.FontIconView;
import com.ralnovel.activities.utils.Utilities;
import com.ralnovel.activities.utils.views.SohoGothicTextView;

import java.util.ArrayList;
import java.util.List;

public class MedicalCenterListAdapter extends RecyclerView.Adapter<MedicalCenterListAdapter.ViewHolder> {

    /**
     * Private copy of the centre list; getItemCount and onBindViewHolder read only this copy.
     */
    private ArrayList<MedicalCenterListResponseModel.Response> medicalCenterList = new ArrayList<>();
    private Context mContext;

    public MedicalCenterListAdapter(Context context, List<MedicalCenterListResponseModel.Response> medicalCenterList) {
        mContext = context;
        this.medicalCenterList.addAll(medicalCenterList);
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent,
                                         int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.medical_center_row, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.applicationName.setText(medicalCenterList.get(position).getName());
        // Joins the city and state with a comma, such as "Springfield, Illinois".
        holder.cityName.setText(medicalCenterList.get(position).getCity() + ", " + medicalCenterList.get(position).getState());
        // The colour repeats every three rows: positions 0 and 3 are red, 1 and 4 yellow, 2 and 5
        // primary blue.
        if (position % 3 == 0) {
            holder.fontIcon.setTextColor(Utilities.getColor(mContext, R.color.red));
        } else if (position % 3 == 1) {
            holder.fontIcon.setTextColor(Utilities.getColor(mContext, R.color.yellow_icon_color));
        } else {
            holder.fontIcon.setTextColor(Utilities.getColor(mContext, R.color.primary_blue));
        }
    }

    @Override
    public int getItemCount() {
        return medicalCenterList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.medical_center_name)
        SohoGothicTextView applicationName;

        @Bind(R.id.city_name)
        SohoGothicTextView cityName;

        @Bind(R.id.font_icon)
        FontIconView fontIcon;

        public ViewHolder(View itemView) {
            super(itemView);
            // Fills the @Bind fields through the generated ViewBinder; a missing id fails here
            // instead of at bind time.
            ButterKnife.bind(this, itemView);
        }
    }
}
