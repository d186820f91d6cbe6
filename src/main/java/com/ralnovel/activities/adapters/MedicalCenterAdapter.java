/*
 * Fills a list of medical centres in which only the centre whose id matches mMedicalId is shown
 * expanded, with its numbered list of available tests and a request button. getView binds each row
 * and compares the row's hospital id with mMedicalId. A tap on a different row stores that row's
 * id and calls notifyDataSetChanged, so every visible row rebinds: the new row opens and the
 * others close. hideItem, called back by the expandable row layout, clears the id the same way.
 * Test codes become text through the requirement list in the shared schedule model, and the
 * request button hands the centre to OnRequestMedicalClick.
 */
package com.ralnovel.activities.adapters;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.R;
import com.ralnovel.activities.fragments.applicationmanager.MedicalScheduling.MedicalCenterListFragment;
import com.ralnovel.activities.models.applicationManagerModels.MedicalScheduling.MedicalCentreOutputModel;
import com.ralnovel.activities.models.applicationManagerModels.MedicalScheduling.MedicalScheduleListModel;
import com.ralnovel.activities.utils.FontIconView;
import com.ralnovel.activities.utils.views.ExpandableLayoutItem;

import java.util.List;

public class MedicalCenterAdapter extends ArrayAdapter<MedicalCentreOutputModel.Response> implements ExpandableLayoutItem.HideItemListener {

    private Context context;
    private int layoutResourceId;
    private List<MedicalCentreOutputModel.Response> mMedicalList;
    /**
     * Hospital id of the expanded row, compared ignoring case. The click listener sets it, and
     * hideItem resets it to the empty string.
     */
    private String mMedicalId = "";
    public OnRequestMedicalClick mListener;
    /**
     * Shared by every row. Its requirement list turns test codes into descriptions, and the same
     * object is passed along with each request click.
     */
    private MedicalScheduleListModel medicalScheduleListModel;

    /**
     * The fragment passed as listener must implement OnRequestMedicalClick, because it is stored
     * in a field of that type. The data list is kept by reference and read by position in getView.
     */
    public MedicalCenterAdapter(Context context, int layoutResourceId, List<MedicalCentreOutputModel.Response> data,
                                MedicalCenterListFragment mListener, MedicalScheduleListModel medicalScheduleListModel) {
        super(context, layoutResourceId, data);
        this.layoutResourceId = layoutResourceId;
        this.context = context;
        this.mMedicalList = data;
        this.mListener = mListener;
        this.medicalScheduleListModel = medicalScheduleListModel;
    }

    /**
     * Searches the schedule's requirements in order and returns the description of the first one
     * whose code equals data ignoring case; for example, data "a1" matches a requirement coded
     * "A1". When nothing matches, or data is null, it returns the empty string, so that test row
     * shows only its number.
     */
    private String medicalTestMapping(MedicalScheduleListModel medicalScheduleListModel, String data) {
        String medicalTest = "";
        List<MedicalScheduleListModel.MedicalRequirement> medicalRequirementList = medicalScheduleListModel.getResponse().getMedicalRequirements();
        for (int i = 0; i < medicalRequirementList.size(); i++) {
            if (medicalRequirementList.get(i).getRqmntcd().equalsIgnoreCase(data)) {
                return medicalRequirementList.get(i).getRqmntdesc();
            }
        }
        return medicalTest;
    }


    /*
        Helper that builds the icon rotation animator, shared by the expand and collapse paths
    */
    public ObjectAnimator createRotateAnimator(final View target, final float from, final float to, boolean isExpanded) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(target, "rotation", from, to);
        // A zero duration makes start() jump straight to the end angle, so the icon flips at once
        // instead of turning visibly.
        animator.setDuration(0);
        return animator;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Standard holder pattern: a new row is inflated and its views are looked up once, and a
        // recycled row reuses the holder stored in its tag.
        View row = convertView;
        final MedicalCenterHolder holder;

        if (row == null) {
            // The context must be an Activity here, because it is cast to reach the layout
            // inflater.
            LayoutInflater inflater = ((Activity) context).getLayoutInflater();
            row = inflater.inflate(layoutResourceId, parent, false);

            holder = new MedicalCenterHolder();
            holder.imgIcon = (FontIconView) row.findViewById(R.id.button);
            holder.hospitalTextView = (TextView) row.findViewById(com.ralnovel.activities.R.id.hospital_text);
            holder.addressTextView = (TextView) row.findViewById(com.ralnovel.activities.R.id.address_text);
            holder.testAvailableTextView = (TextView) row.findViewById(com.ralnovel.activities.R.id.test_text);
            holder.row = (ExpandableLayoutItem) row.findViewById(com.ralnovel.activities.R.id.row);
            holder.mRelative = (RelativeLayout) row.findViewById(com.ralnovel.activities.R.id.expand_container);
            holder.mLinearContainer = (LinearLayout) row.findViewById(com.ralnovel.activities.R.id.linear_context);
            holder.btnRequest = (Button) row.findViewById(com.ralnovel.activities.R.id.request_appoint);
            row.setTag(holder);
        } else {
            holder = (MedicalCenterHolder) row.getTag();
        }

        final MedicalCentreOutputModel.Response medicalResponse = mMedicalList.get(position);

        holder.hospitalTextView.setText(medicalResponse.getName());
        holder.addressTextView.setText(medicalResponse.getAddressLine() + " " + medicalResponse.getLandmark());
        // Shows the count of test codes followed by a label; a centre with three codes reads "3 "
        // plus the test_available string.
        holder.testAvailableTextView.setText(medicalResponse.getTestsAvailable().size() + " " +
                context.getString(com.ralnovel.activities.R.string.test_available));
        // Rows are recycled, so the previous centre's test list is removed before this one is
        // built. Without this, the lists would pile up in the container.
        holder.mLinearContainer.removeAllViews();
        LinearLayout linearLayout = new LinearLayout(context);
        ViewGroup.LayoutParams layoutParamas = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        linearLayout.setLayoutParams(layoutParamas);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        for (int i = 0; i < medicalResponse.getTestsAvailable().size(); i++) {
            ViewGroup.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(lp);
            // Plain int margins, which LayoutParams treats as pixels rather than dp.
            params.setMargins(8, 8, 8, 8);

            final TextView textView = new TextView(context);
            textView.setLayoutParams(params);
            // Numbers tests from one: the code at index 0 becomes "1. " followed by its mapped
            // description.
            textView.setText((i + 1) + ". " + medicalTestMapping(medicalScheduleListModel, medicalResponse.getTestsAvailable().get(i)));
            linearLayout.addView(textView);
        }

        holder.mLinearContainer.addView(linearLayout);
        final ExpandableLayoutItem viewItem = holder.row;
        final FontIconView mRelativeIcon = holder.imgIcon;

        // Every bind recomputes the open or closed state from mMedicalId, so a recycled row never
        // keeps another centre's expansion. INVISIBLE hides the test count but keeps its space in
        // the layout.
        if (mMedicalId.equalsIgnoreCase(medicalResponse.getHospitalId())) {
            viewItem.showNow();
            holder.testAvailableTextView.setVisibility(View.INVISIBLE);
            createRotateAnimator(holder.imgIcon, 0.0f, 180.0f, true).start();
            viewItem.setEnabled(true);
        } else {
            viewItem.hideNow();
            holder.testAvailableTextView.setVisibility(View.VISIBLE);
            createRotateAnimator(holder.imgIcon, 180.0f, 0.0f, false).start();
        }

        // The listener is replaced on every bind and captures this position's item, row and icon,
        // so taps always act on the centre now shown.
        holder.row.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Tapping the centre that is already selected only toggles its own row and icon
                // and leaves mMedicalId unchanged.
                if (mMedicalId.equalsIgnoreCase(medicalResponse.getHospitalId())) {
                    ObjectAnimator animator = null;
                    if (viewItem.isOpened()) {
                        viewItem.hideNow();
                        animator = createRotateAnimator(mRelativeIcon, 180.0f, 0.0f, false);


                    } else {
                        viewItem.showNow();
                        animator = createRotateAnimator(mRelativeIcon, 0.0f, 180.0f, true);

                    }
                    animator.start();
                } else {
                    // Selecting another centre only records its id. notifyDataSetChanged then
                    // rebinds all visible rows, and the branch above opens this row and closes the
                    // one that was open.
                    mMedicalId = medicalResponse.getHospitalId();
                    notifyDataSetChanged();

                }
            }
        });

        // Registers this adapter with the row so the row can call hideItem.
        holder.row.setClickListener(this);

        holder.btnRequest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the bound centre and the shared schedule model to the listener.
                mListener.onClickRequest(medicalResponse, medicalScheduleListModel);
            }
        });

        return row;
    }

    @Override
    public void hideItem() {
        // Clearing the id means no row matches on the next bind, so the rebind collapses every
        // row.
        mMedicalId = "";
        notifyDataSetChanged();
    }

    /**
     * Caches the looked-up views of one row so a recycled row needs no further findViewById calls.
     */
    public static class MedicalCenterHolder {
        FontIconView imgIcon;
        TextView txtText;
        TextView hospitalTextView;
        TextView addressTextView;
        TextView testAvailableTextView;
        ExpandableLayoutItem row;
        RelativeLayout mRelative;
        LinearLayout mLinearContainer;
        Button btnRequest;
    }

    public interface OnRequestMedicalClick {
        void onClickRequest(MedicalCentreOutputModel.Response medicalResponse, MedicalScheduleListModel medicalScheduleListModel);
    }
}
