/*
 * Shows a list of application records in a RecyclerView, with one footer row after the last
 * record. getItemCount and getItemViewType place the footer at index size(). onCreateViewHolder
 * inflates either a row or the footer layout by view type, and onBindViewHolder fills a row from
 * the record at its position. Row taps send the record's id, product code and name to the
 * listener, while the footer button triggers addApplicationClickButton.
 */
package com.ralnovel.activities.adapters;

import android.content.Context;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralnovel.activities.R;
import com.ralnovel.activities.analytics.AnalyticManager;
import com.ralnovel.activities.fragments.applicationmanager.ApplicationListFragment;
import com.ralnovel.activities.models.applicationManagerModels.AllApplicationResponseModel;
import com.ralnovel.activities.utils.FontIconView;
import com.ralnovel.activities.utils.Logger;
import com.ralnovel.activities.utils.Utilities;
import com.ralnovel.activities.utils.views.SohoGothicTextView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

public class ApplicationListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int TYPE_ITEM = 0;
    private static final int FOOTER_VIEW = 1;
    public static final String TAG = "ApplicationListAdapter";
    private Context mContext;
    /**
     * Assigned from an ApplicationListFragment, so that fragment must implement this interface for
     * the code to compile.
     */
    private ApplicationListAdapter.OnAdapterInteractionListener mListener;
    /**
     * Holds the adapter's own copy of the records, so adding to or removing from the caller's list
     * later does not change what is shown.
     */
    private ArrayList<AllApplicationResponseModel.Response> mApplicationList = new ArrayList<>();


    /**
     * The list must be non-null, because addAll throws on null.
     */
    public ApplicationListAdapter(Context pContext, List<AllApplicationResponseModel.Response> list, ApplicationListFragment listener) {
        this.mContext = pContext;
        mApplicationList.addAll(list);
        mListener = listener;
    }

    /**
     * Converts a UTC timestamp to device-local time as dd/MM/yyyy, two spaces, then a 12-hour
     * time. For example, a value ending T10:30:45.123Z on a UTC+5:30 device yields 04:00 PM. Any
     * failure, including a null input, is caught and returns "--".
     */
    private String getDateTime(String date) {
        try {
            // The quoted Z is matched as literal text, so it must end the input. The UTC zone set
            // next makes the parsed instant correct.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
            sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
            Date newDate = sdf.parse(date);

            // Formatting with the default zone shifts the instant to device-local wall-clock time.
            sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS");
            sdf.setTimeZone(TimeZone.getDefault());

            String dateTime = sdf.format(newDate);
            String extractedDateTime = "";
            if (dateTime != null) {
                // The text is split at the T, and the part after the dot is dropped, which strips
                // the milliseconds and leaves yyyy-MM-dd HH:mm:ss.
                String[] dateTimeSplit = dateTime.split("T");
                if (dateTimeSplit.length > 1) {
                    String formattedDate = dateTimeSplit[0];
                    String[] timeSplit = dateTimeSplit[1].split("\\.");
                    if (timeSplit.length > 0) {
                        String formattedTime = timeSplit[0];
                        dateTime = formattedDate + " " + formattedTime;

                        // Parsed again in the default zone, so the Date keeps the same local
                        // wall-clock time for both output formatters.
                        SimpleDateFormat dateInputParser = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                        Date dateInput = null;
                        try {
                            dateInput = dateInputParser.parse(dateTime);
                        } catch (ParseException e) {
                            Logger.e(TAG, e.getMessage());
                        }
                        SimpleDateFormat dateOutputFormatter = new SimpleDateFormat("dd/MM/yyyy");
                        SimpleDateFormat timeOutputFormatter = new SimpleDateFormat("hh:mm a");
                        extractedDateTime = dateOutputFormatter.format(dateInput);
                        extractedDateTime = extractedDateTime + "  " + timeOutputFormatter.format(dateInput);
                    }
                }
            }
            return extractedDateTime;
        } catch (Exception e) {
            Logger.e(TAG, e.getMessage());
            return "--";
        }
    }

    /**
     * The footer occupies index size(), one past the last record.
     */
    private boolean isPositionFooter(int position) {
        return position == (mApplicationList == null ? 0 : mApplicationList.size());
    }

    /**
     * Reports one more than the record count to leave room for the footer, so an empty list still
     * shows the footer alone.
     */
    @Override
    public int getItemCount() {
        if (mApplicationList == null) {
            return 1;
        } else {
            return mApplicationList.size() + 1;
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (isPositionFooter(position)) {
            return FOOTER_VIEW;
        }
        return TYPE_ITEM;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // Only record rows are filled here, and footer rows receive no per-position data.
        if (holder instanceof ViewHolder) {
            ViewHolder viewHolder = (ViewHolder) holder;
            viewHolder.applicationName.setText(mApplicationList.get(position).getName());
            viewHolder.applicationNumber.setText(mContext.getString(R.string.application_number) + " " + mApplicationList.get(position).getApplicationId());
            // Cancelled records, matched regardless of case, show the status and both icons, are
            // dimmed to 30% opacity and lose their card tap. Tapping the status icon shows a long
            // toast instead. A null status would throw here.
            if (mApplicationList.get(position).getStatus().equalsIgnoreCase("Cancelled")) {
                viewHolder.status.setText(mApplicationList.get(position).getStatus());
                viewHolder.status.setVisibility(View.VISIBLE);
                viewHolder.status_icon.setVisibility(View.VISIBLE);
                viewHolder.cancelled_icon.setVisibility(View.VISIBLE);
                viewHolder.cancelled_icon.setTextColor(Utilities.getColor(mContext, R.color.red));
                viewHolder.application_main_card.setAlpha(0.3f);
                // Holders are recycled, so the listener must be cleared explicitly. Otherwise a
                // card reused from a non-cancelled row would keep its tap handler.
                viewHolder.application_main_card.setOnClickListener(null);
                viewHolder.status_icon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Toast.makeText(mContext, mContext.getString(R.string.application_cancelled_info), Toast.LENGTH_LONG).show();
                    }
                });
            } else {
                // Restores full opacity, grey 12sp text and hidden icons, which undoes cancelled
                // styling left on a recycled holder. Underscores become spaces before
                // capitalizing, so READY_FOR_REVIEW is passed in as "READY FOR REVIEW".
                String status = mApplicationList.get(position).getStatus();
                viewHolder.application_main_card.setAlpha(1.0f);
                viewHolder.status.setTextColor(mContext.getResources().getColor(R.color.hdfc_grey));
                viewHolder.status.setTextSize(12);
                viewHolder.status.setText("Status: " + Utilities.capitalizeFirstLetter((status.replaceAll("_", " "))));
                viewHolder.status_icon.setVisibility(View.GONE);
                viewHolder.cancelled_icon.setVisibility(View.GONE);
                viewHolder.application_main_card.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Reads the record at the position captured when the row was bound.
                        mListener.listItemClicked(mApplicationList.get(position).getApplicationId(), mApplicationList.get(position).getProductCode(), mApplicationList.get(position).getName());
                    }
                });
            }

            String dateTime = getDateTime(mApplicationList.get(position).getLastUpdatedTime());
            viewHolder.lastUpdated.setText(mContext.getString(R.string.last_updated) + " " + dateTime);
            // Alternates the icon colour by position: rows 0 and 2 are red, and row 1 is primary
            // blue.
            if ((position % 2) == 0) {
                viewHolder.fontIcon.setTextColor(Utilities.getColor(mContext, R.color.red));
            } else {
                viewHolder.fontIcon.setTextColor(Utilities.getColor(mContext, R.color.primary_blue));
            }
        } else if (holder instanceof MedicalScheduleAdapter.FooterViewHolder) {
        }
    }

    /**
     * Only FOOTER_VIEW gets the footer layout, and every other type gets a list row. Passing false
     * leaves the view unattached so RecyclerView can add it itself.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        if (viewType == FOOTER_VIEW) {
            View view = LayoutInflater.from(
                    parent.getContext()).inflate(R.layout.footer_add_application, parent, false);
            return new FooterViewHolder(view);
        }
        View view = LayoutInflater.from(
                parent.getContext()).inflate(R.layout.application_list_row, parent, false);
        return new ViewHolder(view);
    }


    public interface OnAdapterInteractionListener {
        /**
         * The first argument receives the record's application id.
         */
        void listItemClicked(String applicationNumber, String productCode, String aliasName);
        void addApplicationClickButton();
    }

    /**
     * ButterKnife fills these fields in the constructor, before any bind. They are not private so
     * the binder class can assign them.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.application_name)
        SohoGothicTextView applicationName;
        @Bind(R.id.font_icon)
        FontIconView fontIcon;
        @Bind(R.id.application_number)
        SohoGothicTextView applicationNumber;
        @Bind(R.id.next_step)
        SohoGothicTextView nextStep;
        @Bind(R.id.last_updated)
        SohoGothicTextView lastUpdated;
        @Bind(R.id.status)
        SohoGothicTextView status;
        @Bind(R.id.status_icon)
        FontIconView status_icon;
        @Bind(R.id.cancelled_icon)
        FontIconView cancelled_icon;
        @Bind(R.id.main_card)
        CardView application_main_card;


        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }

    /**
     * A click on the footer button is logged to analytics as "Add Application", then forwarded to
     * the listener.
     */
    class FooterViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.add_application)
        Button btn;

        public FooterViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @OnClick(R.id.add_application)
        void itemClick() {
            AnalyticManager.trackButtonClick("Add Application");
            mListener.addApplicationClickButton();
        }
    }


}
