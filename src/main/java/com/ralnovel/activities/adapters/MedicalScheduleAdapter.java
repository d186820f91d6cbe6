/*
 * Shows a list of medical appointments in a RecyclerView, followed by one footer row with a
 * request button. getItemCount adds one to the appointment count, and getItemViewType marks the
 * last position as the footer. From that type, onCreateViewHolder inflates the matching layout and
 * onBindViewHolder fills either an appointment row or the footer. Appointment rows show a
 * reformatted date, the hospital, a joined address and a status whose icon and colours come from
 * MedicalStatusMapping. Taps on a row and on the footer button go to the OnRequestSearchClick
 * listener.
 */
package com.ralnovel.activities.adapters;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralnovel.activities.R;
import com.ralnovel.activities.fragments.applicationmanager.MedicalScheduling.MedicalScheduleAppointmentListFragment;
import com.ralnovel.activities.models.applicationManagerModels.MedicalScheduling.MedicalScheduleListModel;
import com.ralnovel.activities.utils.FontIconView;
import com.ralnovel.activities.utils.Logger;
import com.ralnovel.activities.utils.MedicalStatusMapping;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Map;

public class MedicalScheduleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final String TAG = PolicyListAdapter.class.getSimpleName();
    /**
     * View-type codes returned by getItemViewType and checked again in onCreateViewHolder.
     */
    private static final int TYPE_ITEM = 0;
    private static final int FOOTER_VIEW = 1;
    private List<MedicalScheduleListModel.AppointmentList> mListAppointment;
    private Context mContext;
    public OnRequestSearchClick mListener;
    private List<MedicalScheduleListModel.MedicalRequirement> medicalRequirements;

    /**
     * The fragment passed as listener must implement OnRequestSearchClick, because it is stored in
     * a field of that type. Both lists are kept by reference, not copied.
     */
    public MedicalScheduleAdapter(Context context, List<MedicalScheduleListModel.AppointmentList> mListAppointment,
                                  MedicalScheduleAppointmentListFragment mListener, List<MedicalScheduleListModel.MedicalRequirement> medicalRequirements) {
        this.mListAppointment = mListAppointment;
        this.mContext = context;
        this.mListener = mListener;
        this.medicalRequirements = medicalRequirements;
    }

    /**
     * Parses a yyyy-MM-dd string and formats it as day, short month name and year, using the
     * default locale for the month.
     */
    private String getDateFormat(String date) {
        SimpleDateFormat df1 = new SimpleDateFormat("yyyy-MM-dd");
        Date date2 = null;
        try {
            date2 = df1.parse(date);
        } catch (Exception ex) {
            Logger.e(TAG, ex.getMessage());
            // When parsing fails, the raw text is shown unchanged. A null input throws inside
            // parse, is caught here, and gives the empty string.
            return date == null ? "" : date;
        }
        SimpleDateFormat df2 = new SimpleDateFormat("dd MMM yyyy");
        String dateText = df2.format(date2);
        Logger.i(TAG, ".....Date..." + dateText);
        return dateText;
    }

    /**
     * The footer sits right after the last appointment: with 3 appointments, positions 0 to 2 are
     * items and position 3 is the footer. With a null list, position 0 is the footer.
     */
    private boolean isPositionFooter(int position) {
        return position == (mListAppointment == null ? 0 : mListAppointment.size());
    }

    @Override
    public int getItemCount() {
        // Always one more than the appointment count for the footer, so a null list still shows
        // the footer alone.
        return mListAppointment == null ? 1 : mListAppointment.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        return isPositionFooter(position) ? FOOTER_VIEW : TYPE_ITEM;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {


        if (holder instanceof ItemViewHolder) {
            // Item holders are only created for positions below the list size, so this get stays
            // in range.
            MedicalScheduleListModel.AppointmentList item = mListAppointment.get(position);
            ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
            itemViewHolder.date_time.setText(getDateFormat(item.getDate()) + "-" + item.getTime());
            itemViewHolder.hospital.setText(item.getHospitalName());

            // Joins the address line and street area with a space when both exist, shows whichever
            // one is present, and clears the text when both are null so a recycled row shows no
            // stale address.
            if (item.getAddressLine() != null && item.getStreetArea() != null) {
                itemViewHolder.address.setText(item.getAddressLine() + " " + item.getStreetArea());
            } else if (item.getAddressLine() == null && item.getStreetArea() != null) {
                itemViewHolder.address.setText(item.getStreetArea());
            } else if (item.getAddressLine() != null && item.getStreetArea() == null) {
                itemViewHolder.address.setText(item.getAddressLine());
            } else {
                itemViewHolder.address.setText("");
            }


            itemViewHolder.status.setText(item.getStatus());
            MedicalStatusMapping.Status status;
            Map<String, MedicalStatusMapping.Status> medicalStatusMap = MedicalStatusMapping.getStatusMap(mContext);
            // The status is trimmed and lowercased before lookup, so " Confirmed " and "confirmed"
            // find the same entry. A status missing from the map leaves the icon and colours as
            // the holder last had them.
            status = medicalStatusMap.get(item.getStatus().trim().toLowerCase());
            if (status != null) {
                itemViewHolder.check_status.setText(status.getIconName());
                itemViewHolder.check_status.setTextColor(status.getColor());
                itemViewHolder.status.setTextColor(status.getColor());
                // mutate() gives this view its own drawable state. Without it, setting the colour
                // could change the shared background of other rows inflated from the same
                // resource.
                GradientDrawable bgShape = (GradientDrawable) itemViewHolder.status_container.getBackground().mutate();
                bgShape.setColor(status.getColor());
            }

            // The listener captures this bind's position, and the listener then receives that
            // index into the appointment list.
            itemViewHolder.relative_top_container.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mListener.onClickItem(position);
                }
            });


        } else if (holder instanceof FooterViewHolder) {
            FooterViewHolder footerViewHolder = (FooterViewHolder) holder;
            // The request button is enabled only when at least one medical requirement exists.
            // Otherwise it is disabled and drawn at half opacity.
            if (medicalRequirements != null && medicalRequirements.size() > 0) {
                footerViewHolder.btnRequest.setEnabled(true);
                footerViewHolder.btnRequest.setAlpha(1.0f);
            } else {
                footerViewHolder.btnRequest.setEnabled(false);
                footerViewHolder.btnRequest.setAlpha(0.5f);
            }

        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The footer type is handled first. Any type other than the two codes reaches the switch
        // default and throws.
        if (viewType == FOOTER_VIEW) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.footer_medical_shedule, parent, false);
            FooterViewHolder footerViewHolder = new FooterViewHolder(view);
            return footerViewHolder;
        }
        switch (viewType) {
            case TYPE_ITEM:
                View mainGroup = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.medical_schedule_list_item, parent, false);
                return new ItemViewHolder(mainGroup);
            default:
                throw new RuntimeException("there is no type that matches the type "
                        + viewType + " + make sure your using types correctly");
        }
    }


    public class ItemViewHolder extends RecyclerView.ViewHolder {
        private TextView date_time, hospital, address, status;
        private RelativeLayout status_container, status_background;
        private RelativeLayout relative_top_container;
        private FontIconView check_status;

        public ItemViewHolder(View itemView) {
            super(itemView);
            View view = itemView;
            // Makes the root row clickable; taps themselves are handled on relative_top_container
            // in onBindViewHolder.
            view.setClickable(true);
            date_time = (TextView) view.findViewById(R.id.date_time);
            hospital = (TextView) view.findViewById(R.id.hospital);
            address = (TextView) view.findViewById(R.id.address);
            status = (TextView) view.findViewById(R.id.status);
            check_status = (FontIconView) view.findViewById(R.id.check_cv1);
            status_container = (RelativeLayout) view.findViewById(R.id.status_container);
            status_background = (RelativeLayout) view.findViewById(R.id.status_layout);
            relative_top_container = (RelativeLayout) view.findViewById(R.id.relative_top_container);

        }

    }

    public class FooterViewHolder extends RecyclerView.ViewHolder {

        private Button btnRequest;

        public FooterViewHolder(View itemView) {
            super(itemView);
            View view = itemView;
            btnRequest = (Button) view.findViewById(R.id.request_appoint);
            // The footer's click handler is set once at creation, because the request does not
            // depend on a position.
            btnRequest.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mListener.onClickRequest();
                }
            });
        }
    }

    /**
     * onClickItem receives the appointment index from a row tap, and onClickRequest fires from the
     * footer button.
     */
    public interface OnRequestSearchClick {
        void onClickItem(int position);

        void onClickRequest();
    }


}
