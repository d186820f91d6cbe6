/*
 * Shows the result of a booked medical appointment: hospital, address, date, time and a numbered
 * list of required tests. newInstance packs the data into fragment arguments and onCreate unpacks
 * them. onCreateView binds the views, sends the hospital name to the host as toolbar text, records
 * the entry path in shared preferences and fills the screen through setData. The
 * isDirectFromMedicalList flag decides both where the date and time are read from and how far the
 * request button pops the back stack.
 */
package com.ralnovel.activities.fragments.applicationmanager.MedicalScheduling;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralnovel.activities.R;
import com.ralnovel.activities.models.applicationManagerModels.MedicalScheduling.MedicalBookConfirmOutputModel;
import com.ralnovel.activities.utils.Logger;
import com.ralnovel.activities.utils.SharedPreferenceUtils;

import java.text.SimpleDateFormat;

public class MedicalBookedResultFragment extends Fragment {
    private View mRootView;
    private OnFragmentInteractionListener mListener;
    public static final String TAG = "MedicalBookedResultFragment";

    /**
     * Bound fields are package-private so the view binder in the same package can assign and clear
     * them.
     */
    @Bind(R.id.hospital_text)
    TextView hospitalTextView;
    @Bind(R.id.address_text)
    TextView addressTextView;
    @Bind(R.id.date_appoint_text)
    TextView dateTextView;
    @Bind(R.id.time_appoint_text)
    TextView timeTextView;
    @Bind(R.id.linear_context)
    LinearLayout mLinearContainer;

    @Bind(R.id.button_request)
    Button btnRequest;

    private String mApplicationId;
    private String mProductCode;
    private MedicalBookConfirmOutputModel medicalResponse;
    private String mDate;
    private String mTime;
    /**
     * Read from the "status" argument; true when the screen was opened straight from the medical
     * list.
     */
    private boolean isDirectFromMedicalList;

    /**
     * The argument keys written here must match those read in onCreate, and the model must be
     * Parcelable because it is stored with putParcelable.
     */
    public static MedicalBookedResultFragment newInstance(String applicationId, String productCode, MedicalBookConfirmOutputModel medicalConfirmationModel, String date, String time,boolean isDirectFromList) {
        MedicalBookedResultFragment fragment = new MedicalBookedResultFragment();
        Bundle args = new Bundle();

        args.putString("ApplicationId", applicationId);
        args.putString("PRODUCT_CODE", productCode);
        args.putParcelable("medical list centers", medicalConfirmationModel);

        args.putString("date", date);
        args.putString("time", time);
        args.putBoolean("status", isDirectFromList);
        fragment.setArguments(args);
        return fragment;
    }

    public MedicalBookedResultFragment() {
        // Required empty public constructor
    }

    private void setData() {
        if (medicalResponse != null) {

            hospitalTextView.setText(medicalResponse.getResponse().getHospitalName());
            // Stays empty when both addressLine and streetArea are null, which clears the address
            // view. Example: addressLine "A", streetArea "B", city "C", pincode "9" gives "A B
            // C-9".
            String address = "";
            if (medicalResponse.getResponse().getAddressLine() != null &&
                    medicalResponse.getResponse().getStreetArea() != null) {
                address = medicalResponse.getResponse().getAddressLine() + " " +
                        medicalResponse.getResponse().getStreetArea() + " " +
                        medicalResponse.getResponse().getCity() + "-" +
                        medicalResponse.getResponse().getPincode();
            } else if (medicalResponse.getResponse().getAddressLine() != null ||
                    medicalResponse.getResponse().getStreetArea() != null) {
                // In this branch exactly one of the two parts is non-null, so only one of these
                // blocks sets the address. Example: addressLine "A", city "C", pincode "9" gives
                // "A C-9".
                if (medicalResponse.getResponse().getAddressLine() != null) {
                    address = medicalResponse.getResponse().getAddressLine() + " " +
                            medicalResponse.getResponse().getCity() + "-" + medicalResponse.getResponse().getPincode();
                }

                if (medicalResponse.getResponse().getStreetArea() != null) {
                    address = medicalResponse.getResponse().getStreetArea() + " " +
                            medicalResponse.getResponse().getCity() +
                            "-" + medicalResponse.getResponse().getPincode();
                }

            }
            addressTextView.setText(address);
        }

        // When the screen did not come from the list, the date is read from the response in
        // dd-MM-yyyy form. When it did, the date comes from the argument in yyyy-MM-dd form. If
        // neither source applies, the view keeps its layout text.
        if (medicalResponse.getResponse().getDate() != null && !isDirectFromMedicalList) {
            String date = convertDate(medicalResponse.getResponse().getDate());
            dateTextView.setText(date);
        } else {
            if (mDate != null && isDirectFromMedicalList) {
                String convertedDate = getDateFormat(mDate);
                dateTextView.setText(convertedDate);
            }
        }
        // The time source is chosen the same way, and both sources are parsed as HH:mm.
        if (medicalResponse.getResponse().getTime() != null && !isDirectFromMedicalList) {
            String convertedTime = getFormatedTime(medicalResponse.getResponse().getTime());
            timeTextView.setText(convertedTime);
        } else {
            if (mTime != null && isDirectFromMedicalList) {
                String convertedTime = getFormatedTime(mTime);
                timeTextView.setText(convertedTime);
            }
        }
        // Removing the old children first leaves the container holding only the list built below.
        mLinearContainer.removeAllViews();
        LinearLayout dynamicLayout = new LinearLayout(getActivity());
        LinearLayout.LayoutParams parms = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dynamicLayout.setLayoutParams(parms);
        dynamicLayout.setOrientation(LinearLayout.VERTICAL);

        // Numbers the tests from 1, so index 0 is shown as "1. " followed by its rqmntdesc.
        for (int i = 0; i < medicalResponse.getResponse().getTests().size(); i++) {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            // setMargins takes raw pixels, so each side gets 8 px regardless of screen density.
            params.setMargins(8, 8, 8, 8);
            TextView textView = new TextView(getActivity());
            textView.setLayoutParams(params);

            textView.setText((i + 1) + ". " + medicalResponse.getResponse().getTests().get(i).getRqmntdesc());
            dynamicLayout.addView(textView);
        }
        mLinearContainer.addView(dynamicLayout);

    }

    /**
     * Converts 24-hour text to 12-hour text with an AM/PM marker, so "14:05" becomes "02:05 PM",
     * with the marker text following the default locale. Input that fails to parse yields a single
     * space, which leaves the view visually blank.
     */
    private String getFormatedTime(String time) {
        // Input
        SimpleDateFormat input = new SimpleDateFormat("HH:mm");
        // Output
        SimpleDateFormat output = new SimpleDateFormat("hh:mm a");
        try {
            java.util.Date oneWayTripDate = input.parse(time);
            return output.format(oneWayTripDate);
        } catch (Exception e) {
            Logger.e(TAG, e.getMessage());
            return " ";
        }

    }

    @OnClick(R.id.button_request)
    public void backClickAppointment() {
        // On the direct path, one pop returns to the list and the booked-update flag is set to
        // false. Otherwise four entries are popped and the flag is set to true, but only when at
        // least four exist; with fewer entries the click does nothing.
        FragmentManager fm = getActivity().getSupportFragmentManager();
        if (isDirectFromMedicalList) {
            fm.popBackStack();
            SharedPreferenceUtils.getInstance(getActivity()).setBookedMedicalUpdate(false);
        } else {
            if (fm.getBackStackEntryCount() >= 4) {
                for (int i = 0; i < 4; ++i) {
                    fm.popBackStack();
                }
                SharedPreferenceUtils.getInstance(getActivity()).setBookedMedicalUpdate(true);
            }
        }

    }

    /**
     * Reformats dd-MM-yyyy text as day, abbreviated month name and year, following the pattern dd
     * MMM yyyy.
     */
    public String convertDate(String date) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd-MM-yyyy");
        java.util.Date dateValue = null;
        try {
            dateValue = simpleDateFormat.parse(date);
        } catch (Exception e) {
            Logger.e(TAG, e.getMessage());
        }
        String dateTime = new SimpleDateFormat("dd MMM yyyy").format(dateValue);
        Logger.i(TAG, "....." + "Date..." + dateTime);
        return dateTime;
    }

    /**
     * Reformats yyyy-MM-dd text as dd MMM yyyy. Unlike the other date conversion, it returns the
     * input unchanged when parsing fails.
     */
    private String getDateFormat(String date) {
        SimpleDateFormat formatterFrom = new SimpleDateFormat("yyyy-MM-dd");
        java.util.Date dateValue = null;
        try {
            dateValue = formatterFrom.parse(date);
        } catch (Exception e) {
            Logger.e(TAG, e.getMessage());
            return date;
        }
        SimpleDateFormat formatterTo = new SimpleDateFormat("dd MMM yyyy");
        String dateTime = formatterTo.format(dateValue);
        Logger.i(TAG, "....." + "Date..." + dateTime);
        return dateTime;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            onAttachToContext(activity);
        }
    }

    @TargetApi(23)
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        onAttachToContext(context);
    }

    /**
     * Stores the hosting activity as the interaction listener; shared by both onAttach variants.
     *
     * @param context context object
     */
    protected void onAttachToContext(Context context) {
        // Precondition: the host must be an Activity that implements
        // OnFragmentInteractionListener, because onCreateView calls it for the toolbar text.
        Activity activity = (Activity) context;
        try {
            mListener = (OnFragmentInteractionListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString() + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reads back each key written by newInstance; without arguments the fields keep their
        // defaults of null and false.
        if (getArguments() != null) {
            mApplicationId = getArguments().getString("ApplicationId");
            mProductCode = getArguments().getString("PRODUCT_CODE");
            medicalResponse = getArguments().getParcelable("medical list centers");
            mDate = getArguments().getString("date");
            mTime = getArguments().getString("time");
            isDirectFromMedicalList = getArguments().getBoolean("status");

        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        mRootView = inflater.inflate(R.layout.fragment_booked_medical, container, false);
        ButterKnife.bind(this, mRootView);
        // The toolbar text is sent only when a hospital name exists; mListener was already set
        // during onAttach, which runs before this method.
        if (medicalResponse.getResponse().getHospitalName() != null) {
            mListener.onToolbarText(medicalResponse.getResponse().getHospitalName());
        }
        // Writes the entry path to shared preferences each time the view is created, overwriting
        // the previous value.
        if(isDirectFromMedicalList){
            SharedPreferenceUtils.getInstance(getActivity()).setIsDirectFromMedicalList(true);
        }else{
            SharedPreferenceUtils.getInstance(getActivity()).setIsDirectFromMedicalList(false);

        }
        // setData must run after ButterKnife.bind because it writes into the bound views.
        setData();
        return mRootView;
    }

    /**
     * Must be implemented by the activity hosting this fragment; receives the toolbar title.
     */
    public interface OnFragmentInteractionListener {
        /**
         * Called with the hospital name so the host can show it as the toolbar title.
         */
        void onToolbarText(String toolbarText);
    }
}
