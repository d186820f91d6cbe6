/*
 * Lists existing appointments, one row per model. Each row fills three text views with the model's
 * date, time and arrow text. The list passed to the constructor is used as given and is never
 * replaced. It must be non-null, since getItemCount reads its size directly.
 */
package com.ralnovel.activities.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralnovel.activities.R;
import com.ralnovel.activities.models.AppointmentsModel;

import java.util.ArrayList;

public class ExistingAppointmentsAdapter extends RecyclerView.Adapter<ExistingAppointmentsAdapter.ExistingAppointmentsViewHolder> {
    /**
     * Row data; the row count and every bind read from this list.
     */
    ArrayList<AppointmentsModel> myAppointmentsItem;


    public ExistingAppointmentsAdapter(ArrayList<AppointmentsModel> myAppointmentsItem) {
        this.myAppointmentsItem = myAppointmentsItem;
    }

    @Override
    public ExistingAppointmentsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.existing_appointments_item, parent, false);
        return new ExistingAppointmentsViewHolder(itemView);
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {

        super.onAttachedToRecyclerView(recyclerView);

    }

    @Override
    public int getItemCount() {
        return myAppointmentsItem.size();
    }

    /**
     * Reads the model at the same position three times to fill the date, time and arrow views.
     */
    @Override
    public void onBindViewHolder(ExistingAppointmentsViewHolder holder, int position) {
        holder.appointmentDate.setText(myAppointmentsItem.get(position).getAppointmentsDate());
        holder.appointmentTime.setText(myAppointmentsItem.get(position).getAppointmentstime());
        holder.arrow.setText(myAppointmentsItem.get(position).getArrow());


    }

    /**
     * Looks up its three text views once when the row is created, so binding only sets text.
     */
    public class ExistingAppointmentsViewHolder extends RecyclerView.ViewHolder {
        TextView appointmentDate, appointmentTime, arrow;

        public ExistingAppointmentsViewHolder(View itemView) {
            super(itemView);
            appointmentDate = (TextView) itemView.findViewById(R.id.date_text_view);
            appointmentTime = (TextView) itemView.findViewById(R.id.time_text_view);
            arrow = (TextView) itemView.findViewById(R.id.arrow_text_view);

        }
    }
}
