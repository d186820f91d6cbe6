/*
 * Shows one medical centre and its tests, lets the user pick a date and then a half-hour time slot
 * built from the centre's hours for that weekday, and books the appointment through an API call.
 * newInstance packs the arguments, onCreate reads them back, and onCreateView binds the views and
 * fills them. A chosen date rebuilds mListTimeSlot, which the time field then offers as a list. A
 * request is validated, confirmed in a dialog and sent. Results come back as EventBus events,
 * handled only while the fragment is registered between onResume and onStop. The host activity
 * must implement OnFragmentInteractionListener.
 */
package com.ralnovel.activities.fragments.applicationmanager.MedicalScheduling;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.TextInputLayout;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.ralnovel.activities.R;
import com.ralnovel.activities.api.HdfcApiClient;
import com.ralnovel.activities.models.applicationManagerModels.MedicalScheduling.MedicalBookConfirmInputModel;
import com.ralnovel.activities.models.applicationManagerModels.MedicalScheduling.MedicalBookConfirmOutputModel;
import com.ralnovel.activities.models.applicationManagerModels.MedicalScheduling.MedicalCentreOutputModel;
import com.ralnovel.activities.models.applicationManagerModels.MedicalScheduling.MedicalScheduleListModel;
import com.ralnovel.activities.models.errormodel.ErrorModel;
import com.ralnovel.activities.utils.DialogUtils;
import com.ralnovel.activities.utils.FontIconView;
import com.ralnovel.activities.utils.Logger;
import com.ralnovel.activities.utils.SharedPreferenceUtils;
import com.ralnovel.activities.utils.Utilities;

import de.greenrobot.event.EventBus;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Locale;

public class MedicalScheduleConfirmationFragment extends Fragment {

    public static final String TAG = "MedicalScheduleConfirmationFragment";


    /**
     * Bundle keys shared by newInstance and onCreate; both sides must use the same constants.
     */
    private static final String APPLICATION_ID = "ApplicationId";
    private static final String PRODUCT_CODE = "PRODUCT_CODE";
    private static final String MEDICAL_HOSPITAL_LIST = "medical list centers";
    private static final String MEDICAL_REQUIREMENT_LIST = "meical requirement list";

    @Bind(R.id.dob_Lyt)
    TextInputLayout dateLabelContainer;
    @Bind(R.id.time_container)
    TextInputLayout timeLabelContainer;

    @Bind(R.id.hospital_text)
    TextView medicalNameTextView;
    @Bind(R.id.address_text)
    TextView addressTextView;
    @Bind(R.id.linear_context)
    LinearLayout mLinearLayout;
    @Bind(R.id.date_input_text)
    EditText dateEditText;
    @Bind(R.id.time_edit_text)
    EditText timeEditText;
    @Bind(R.id.button_request)
    Button btnRequest;

    private MedicalCentreOutputModel.Response medicalResponse;
    private OnFragmentInteractionListener mListener;

    private String mApplicationId;
    private String mProductCode;
    /**
     * A copy of mListTimeSlot taken when the list is shown; callBackTime reads from it using the
     * index of the selected row.
     */
    private String[] timeSlots;
    private View mRootView;

    /**
     * The last date the picker returned, with a zero-based month as DatePicker gives it. It is
     * used to reopen the picker on that day.
     */
    private int previousSelectedDay;
    private int previousSelectedMonth;
    private int previousSelectedYear;
    private MedicalScheduleListModel medicalScheduleListModel;
    /**
     * Set to the current moment on each tap of the date field and used as the picker's minimum
     * date.
     */
    private GregorianCalendar yesterdayCalendar;

    private String mCurrentDay;
    /**
     * Stays null until the first date is chosen; onTimeSelectionClicked checks for null before
     * reading it.
     */
    private List<String> mListTimeSlot;
    /**
     * The display format of the date field: two-digit day, short month name in the default locale,
     * four-digit year. convertDate parses this same pattern.
     */
    private final SimpleDateFormat sdf = new SimpleDateFormat("dd-MMM-yyyy");

    /**
     * Becomes true once a booking has been sent, so onEvent(String) shows a message only for
     * events that come after a booking.
     */
    private boolean isConfirmAPICall = false;

    public MedicalScheduleConfirmationFragment() {
    }

    /**
     * The centre and requirement models go in as Parcelables, so the arguments survive fragment
     * recreation.
     */
    public static MedicalScheduleConfirmationFragment newInstance(String applicationId, String product_code, MedicalCentreOutputModel.Response medical_hospital, MedicalScheduleListModel medicalRequirement) {
        MedicalScheduleConfirmationFragment fragment = new MedicalScheduleConfirmationFragment();
        Bundle args = new Bundle();
        args.putString(APPLICATION_ID, applicationId);
        args.putString(PRODUCT_CODE, product_code);
        args.putParcelable(MEDICAL_HOSPITAL_LIST, medical_hospital);
        args.putParcelable(MEDICAL_REQUIREMENT_LIST, medicalRequirement);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Below API 23 the work is forwarded from here; from API 23 the Context overload does it.
        if (Build.VERSION.SDK_INT < 23) {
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
     * Stores the host as mListener. onCreateView and the onEvent handlers call it. The exception
     * is rethrown with the host's name so the cause is clear.
     */
    protected void onAttachToContext(Context context) {
        Activity activity = (Activity) context;
        try {
            mListener = (OnFragmentInteractionListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, all four fields stay null.
        if (getArguments() != null) {
            mApplicationId = getArguments().getString(APPLICATION_ID);
            mProductCode = getArguments().getString(PRODUCT_CODE);
            medicalResponse = getArguments().getParcelable(MEDICAL_HOSPITAL_LIST);
            medicalScheduleListModel = getArguments().getParcelable(MEDICAL_REQUIREMENT_LIST);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        mRootView = inflater.inflate(R.layout.fragment_medical_schedule_confirm, container, false);

        // Binding must come before setData, which writes into the bound views.
        ButterKnife.bind(this, mRootView);
        mListener.onToolbarText(getString(R.string.medical_scheduling));
        setData();
        return mRootView;
    }

    /**
     * Adds times to mListTimeSlot every 30 minutes from beginTime to endTime, both ends included.
     * _month must be 1-based because the pattern uses MM. For example, 09:00 AM to 10:30 AM adds
     * 09:00 AM, 09:30 AM, 10:00 AM and 10:30 AM. If either string fails to parse, the error is
     * logged and nothing is added. mListTimeSlot must already exist.
     */
    private void calculateTimeSlot(int _day, int _month, int _year, String beginTime, String endTime) {
        SimpleDateFormat parseFormat = new SimpleDateFormat("dd/MM/yyyy hh:mm a", Locale.US);
        Date startTime, end;
        try {
            startTime = parseFormat.parse(_day + "/" + _month + "/" + _year + " " + beginTime);
            end = parseFormat.parse(_day + "/" + _month + "/" + _year + " " + endTime);
        } catch (ParseException e) {
            Logger.e(TAG, e.getMessage());
            startTime = end = null;
        }
        if (startTime != null && end != null) {
            long current = startTime.getTime();
            while (current <= end.getTime()) {
                Date date = new Date(current);
                Logger.i(TAG, "Hour Slot --->" + date);
                // The slot text uses the default locale. convertTime24 later parses it back with a
                // default-locale "hh:mm a" pattern.
                SimpleDateFormat format = new SimpleDateFormat("hh:mm a");

                String timing = format.format(date);
                Logger.i(TAG, "Time Slot --->" + timing);

                mListTimeSlot.add(timing);
                // 30 × 60 × 1000 = 1,800,000 ms, which is one half-hour step.
                current = current + (30 * 60 * 1000);
            }
        }
    }

    private void setData() {
        if (medicalResponse != null) {
            medicalNameTextView.setText(medicalResponse.getName());
            addressTextView.setText(medicalResponse.getAddressLine() + " " + medicalResponse.getLandmark() + " " + medicalResponse.getArea() + " " + medicalResponse.getCity() + "-" + medicalResponse.getPincode());

        }


        // Old rows are removed first, so filling the view again does not repeat the test list.
        mLinearLayout.removeAllViews();

        LinearLayout layout = new LinearLayout(getActivity());
        layout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        layout.setOrientation(LinearLayout.VERTICAL);

        // Adds one numbered row per available test code, with its description from
        // medicalTestMapping. For example, the third code becomes "3. " followed by its
        // description. setMargins takes pixels.
        for (int i = 0; i < medicalResponse.getTestsAvailable().size(); i++) {
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

            layoutParams.setMargins(8, 8, 8, 8);
            TextView textView = new TextView(getActivity());
            textView.setLayoutParams(layoutParams);
            String medicalTest = medicalTestMapping(medicalScheduleListModel, medicalResponse.getTestsAvailable().get(i));

            textView.setText((i + 1) + ". " + medicalTest);
            layout.addView(textView);

        }
        mLinearLayout.addView(layout);
    }

    /**
     * _month is 1-based here. The weekday name comes from the date and is matched against each
     * timing's day, ignoring case. The time field is cleared and the list replaced, so slots from
     * an earlier date never remain. If no timing matches, the list stays empty and tapping the
     * time field reports that no slots are available.
     */
    private void getTimeSlot(int _year, int _month, int _day, Date date) {
        mCurrentDay = getDay(dateToCalendar(date).get(Calendar.DAY_OF_WEEK));
        timeEditText.setText("");
        mListTimeSlot = new ArrayList<String>();

        for (int j = 0; j < medicalResponse.getTimings().size(); j++) {
            if (medicalResponse.getTimings().get(j).getDay().equalsIgnoreCase(mCurrentDay)) {
                MedicalCentreOutputModel.Timing timing = medicalResponse.getTimings().get(j);
                String mrngfrm = timing.getMrngfrm();
                String mrngto = timing.getMrngto();

                String evgfrm = timing.getEvgfrm();
                String evgto = timing.getEvgto();

                // The list is cleared for each matching timing, so if more than one entry matches
                // the day, only the last one's slots are kept.
                mListTimeSlot.clear();

                boolean isFirstCalled = false;
                boolean isSecondCalled = false;

                // Morning slots are added before evening slots, so the list stays in time order
                // when both ranges exist.
                if (mrngfrm != null && !mrngfrm.isEmpty() && mrngto != null && !mrngto.isEmpty()) {
                    calculateTimeSlot(_day, _month, _year, mrngfrm, mrngto);
                    isFirstCalled = true;
                }

                if (evgfrm != null && !evgfrm.isEmpty() && evgto != null && !evgto.isEmpty()) {
                    calculateTimeSlot(_day, _month, _year, evgfrm, evgto);
                    isSecondCalled = true;
                }
                // For example, a morning start of 09:00 AM with only an evening end of 05:00 PM
                // gives half-hour slots from 09:00 AM through 05:00 PM.
                if (!isSecondCalled || !isFirstCalled) {
                    // Only a morning start and an evening end: treat them as one range
                    if (mrngfrm != null && !mrngfrm.isEmpty() &&
                            (mrngto == null || mrngto.isEmpty())
                            && (evgfrm == null || evgfrm.isEmpty())
                            && (evgto != null && !evgto.isEmpty())) {

                        calculateTimeSlot(_day, _month, _year, mrngfrm, evgto);

                    }
                }
            }
        }


    }


    @OnClick(R.id.date_input_text)
    void onDateSelectionClicked() {
        // When the date field is empty the picker opens on today; otherwise it opens on the last
        // date picked.
        yesterdayCalendar = new GregorianCalendar();
        int year;
        int month;
        int dayOfMonth;
        if (dateEditText.getText().toString().isEmpty()) {
            year = yesterdayCalendar.get(Calendar.YEAR);
            month = yesterdayCalendar.get(Calendar.MONTH);
            dayOfMonth = yesterdayCalendar.get(Calendar.DAY_OF_MONTH);
        } else {
            year = previousSelectedYear;
            month = previousSelectedMonth;
            dayOfMonth = previousSelectedDay;
        }
        openDatePickerDialog(year, month, dayOfMonth);
    }

    private void openDatePickerDialog(int year, int month, int dayOfMonth) {
        DatePickerDialog dialog = new DatePickerDialog(getActivity(), myDateListener, year,
                month, dayOfMonth);

        dialog.setCancelable(false);
        // Days before the moment of the tap cannot be chosen in the picker; myDateListener still
        // checks the chosen date against the current time.
        dialog.getDatePicker().setMinDate(yesterdayCalendar.getTimeInMillis());

        dialog.show();
    }

    /**
     * Turns a slot such as "02:30 PM" into "14:30" for the request.
     */
    private String convertTime24(String time) {
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
        SimpleDateFormat sdf2 = new SimpleDateFormat("hh:mm a");
        Date date = null;
        try {
            date = sdf2.parse(time);
        } catch (ParseException e) {
            Logger.e(TAG, e.getMessage());
        }
        return sdf.format(date);
    }

    /**
     * Turns the displayed day/short-month/year text into day-month-year with a two-digit month.
     * Returns null if the text does not match the display pattern.
     */
    public String convertDate(String datestr) {

        SimpleDateFormat sdf = new SimpleDateFormat("dd-MMM-yyyy");
        SimpleDateFormat sdf2 = new SimpleDateFormat("dd-MM-yyyy");
        Date date = null;
        try {
            date = sdf.parse(datestr);

        } catch (ParseException e) {
            Logger.e(TAG, e.getMessage());
            return null;
        }

        return sdf2.format(date);
    }

    @OnClick(R.id.time_edit_text)
    void onTimeSelectionClicked() {
        // The list exists only after a date has been chosen, and may still be empty if the centre
        // has no hours that day.
        if (mListTimeSlot != null && mListTimeSlot.size() > 0) {
            timeSlots = mListTimeSlot.toArray(new String[mListTimeSlot.size()]);
            DialogUtils.listPopUp(getActivity(), timeSlots, true, callBackTime);
        } else {
            DialogUtils.displayMessage(getActivity(), "No time slots available");

        }
    }

    private MaterialDialog.ListCallback callBackTime = new MaterialDialog.ListCallback() {
        @Override
        public void onSelection(MaterialDialog dialog, View view, int i, CharSequence text) {

            Logger.i(TAG, "onSelection " + i);
            // i is a row index of the same array the dialog was built from, so it is always in
            // range.
            timeEditText.setText(timeSlots[i]);
            dialog.dismiss();
        }
    };

    @OnClick(R.id.button_request)
    public void requestClick() {
        // Stops here unless valid() passes for both the date and the time containers.
        if (!valid()) {
            return;
        }
        showCustomDialogRequest(getActivity(), dateEditText.getText().toString(), timeEditText.getText().toString(), medicalResponse);
    }

    /**
     * Fills the confirmation dialog with the centre name, an address made from the address line
     * and street area (skipping whichever is null, and empty when both are), and the chosen date
     * and time. The cross and cancel controls only close the dialog; the request button closes it
     * and then books.
     */
    private void showCustomDialogRequest(final Context context, String date, String time, MedicalCentreOutputModel.Response response) {
        MaterialDialog.Builder builder = new MaterialDialog.Builder(context)
                .customView(R.layout.request_dialog, false).backgroundColorRes(android.R.color.transparent);
        final MaterialDialog dialog1 = builder.build();
        // The dialog window background is set transparent directly, in addition to the builder's
        // transparent background colour.
        dialog1.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        View mview = dialog1.getView();

        FontIconView crossIcon = (FontIconView) mview.findViewById(R.id.icon_cross);
        TextView mHospitalName = (TextView) mview.findViewById(R.id.hospital_text);
        TextView mHospitalAddress = (TextView) mview.findViewById(R.id.address_text);
        TextView mApptDate = (TextView) mview.findViewById(R.id.date_appoint_text);
        TextView mApptTime = (TextView) mview.findViewById(R.id.time_appoint_text);

        Button cancelbtn = (Button) mview.findViewById(R.id.button_cancel);
        Button requestbtn = (Button) mview.findViewById(R.id.button_request);

        if (response != null) {
            mHospitalName.setText(response.getName());

            String address = "";

            if (response.getAddressLine() != null && response.getStreetArea() != null) {
                address = response.getAddressLine() + " " + response.getStreetArea();
            } else if (response.getAddressLine() == null && response.getStreetArea() != null) {
                address = response.getStreetArea();
            } else if (response.getAddressLine() != null && response.getStreetArea() == null) {
                address = response.getAddressLine();
            }

            mHospitalAddress.setText(address);
            mApptDate.setText(date);
            mApptTime.setText(time);
        }

        dialog1.show();

        crossIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog1.dismiss();
            }
        });
        cancelbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog1.dismiss();
            }
        });
        requestbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog1.dismiss();
                bookAPICall();
            }
        });

    }

    private void bookAPICall() {
        // The flag is set before the call so that onEvent(String) will show messages from this
        // booking.
        isConfirmAPICall = true;
        MedicalBookConfirmInputModel inputModel = generateJsonObject();
        // The progress dialog stays until one of the onEvent handlers cancels it. The result
        // arrives as an event, not as a return value.
        DialogUtils.displayProgressDialog(getActivity(), getString(R.string.please_wait), false);
        HdfcApiClient.getInstance(getActivity()).bookMedicalConfirm("Bearer " + SharedPreferenceUtils.getInstance(getActivity()).getAccessToken(), "application/json", inputModel);
    }

    @Override
    public void onResume() {
        super.onResume();

        // The check avoids registering twice when onResume runs again without an onStop in
        // between; EventBus does not allow a subscriber to register twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // No events are delivered after onStop, so a result that arrives while the fragment is
        // stopped is not handled here.
        EventBus.getDefault().unregister(this);
    }

    /**
     * On success, the host receives the ids, the response and the date and time exactly as shown
     * in the fields; false marks this as a new booking, not an edit.
     */
    public void onEvent(MedicalBookConfirmOutputModel responseModel) {
        DialogUtils.cancelProgressDialog();
        mListener.onBookMedicalResult(String.valueOf(mApplicationId), mProductCode, responseModel, dateEditText.getText().toString(), timeEditText.getText().toString(), false);
    }

    public void onEvent(ErrorModel errorModel) {
        DialogUtils.cancelProgressDialog();
        DialogUtils.retryDialog(getActivity(), getString(R.string.retry), getString(R.string.cancel), new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                dialog.dismiss();
                // POSITIVE is the retry button. It sends the same request again; any other button
                // leaves this screen by popping the back stack.
                if (which.name().equalsIgnoreCase("POSITIVE")) {
                    bookAPICall();
                } else {
                    getFragmentManager().popBackStack();
                }
            }
        }, errorModel.getDetail(), false);
    }

    public void onEvent(String str) {
        DialogUtils.cancelProgressDialog();

        // A message is shown only while the fragment is attached and only after a booking has been
        // sent.
        if (getActivity() != null && isConfirmAPICall) {
            DialogUtils.infoDialog(getActivity(), str, false);
        }
    }

    public interface OnFragmentInteractionListener {

        public void onToolbarText(String str);

        public void onBookMedicalResult(String applicationId, String productCode, MedicalBookConfirmOutputModel medicalBookResponse, String selectedDate, String selectedTime, boolean isEditRequest);
    }

    /**
     * The selection is stored before it is checked, so the picker reopens on that date even if the
     * date is rejected.
     */
    private DatePickerDialog.OnDateSetListener myDateListener = new DatePickerDialog.OnDateSetListener() {

        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {

            previousSelectedYear = year;
            previousSelectedMonth = monthOfYear;
            previousSelectedDay = dayOfMonth;

            getResources();
            // Builds the chosen day at local midnight (the Date constructor counts years from
            // 1900). Because midnight of today is already earlier than now, today is rejected and
            // the first date accepted is tomorrow.
            final Date date = new Date(year - 1900, monthOfYear, dayOfMonth);
            if (date.before(new Date())) {
                DialogUtils.displayMessage(getActivity(), getString(R.string.date_select_error));
                return;
            } else {
                dateEditText.setText(sdf.format(date));

                // DatePicker months start at 0, so 1 is added for the MM pattern in
                // calculateTimeSlot.
                getTimeSlot(year, monthOfYear + 1, dayOfMonth, date);
            }


        }


    };


    /**
     * Builds the booking request: the hospital id, the date converted to a two-digit-month form,
     * the time in 24-hour form, and one entry for every available test code with its description.
     * Each TestCodeList is an inner class and needs an enclosing instance, so a separate model is
     * created to hold it.
     */
    private MedicalBookConfirmInputModel generateJsonObject() {
        MedicalBookConfirmInputModel medicalBookConfirmInputModel = new MedicalBookConfirmInputModel();

        medicalBookConfirmInputModel.setApplicationId(String.valueOf(mApplicationId));

        medicalBookConfirmInputModel.setHospitalId(medicalResponse.getHospitalId());
        medicalBookConfirmInputModel.setDate(convertDate(dateEditText.getText().toString()));
        medicalBookConfirmInputModel.setTime(convertTime24(timeEditText.getText().toString()));

        List<MedicalBookConfirmInputModel.TestCodeList> testCodeList = new ArrayList<>();

        for (String s : medicalResponse.getTestsAvailable()) {
            MedicalBookConfirmInputModel model = new MedicalBookConfirmInputModel();
            MedicalBookConfirmInputModel.TestCodeList list = model.new TestCodeList();

            list.setRqmntcd(s);
            list.setRqmntdesc(medicalTestMapping(medicalScheduleListModel, s));
            testCodeList.add(list);
        }

        medicalBookConfirmInputModel.setTestCodeList(testCodeList);

        return medicalBookConfirmInputModel;
    }

    /**
     * Searches the requirement list in order and compares codes ignoring case. The first match
     * wins; an unknown code gives an empty description.
     */
    private String medicalTestMapping(MedicalScheduleListModel medicalScheduleListModel, String rqmntcd) {
        List<MedicalScheduleListModel.MedicalRequirement> testCodeList = medicalScheduleListModel.getResponse().getMedicalRequirements();

        for (int i = 0; i < testCodeList.size(); i++) {
            if (testCodeList.get(i).getRqmntcd().equalsIgnoreCase(rqmntcd)) {
                return testCodeList.get(i).getRqmntdesc();
            }
        }
        return "";
    }

    /**
     * Maps Calendar.DAY_OF_WEEK values 1 to 7, starting with Sunday, to upper-case day names; any
     * other value gives an empty string. getTimeSlot compares these names ignoring case.
     */
    private String getDay(int num) {
        String day = "";
        switch (num) {
            case 1:
                day = "SUNDAY";
                break;
            case 2:
                day = "MONDAY";
                break;
            case 3:
                day = "TUESDAY";
                break;
            case 4:
                day = "WEDNESDAY";
                break;
            case 5:
                day = "THURSDAY";
                break;
            case 6:
                day = "FRIDAY";
                break;
            case 7:
                day = "SATURDAY";
                break;
        }
        return day;
    }

    /**
     * The calendar uses the default time zone and locale, so the weekday matches the
     * local-midnight Date built in myDateListener.
     */
    private Calendar dateToCalendar(Date date) {

        Calendar cal = Calendar.getInstance();
        cal.setTime(date);

        return cal;

    }


    /**
     * Returns true only when Utilities.nullCheck returns false for both containers. Because ||
     * stops early, the time container is not checked when the date container fails.
     */
    private boolean valid() {
        return !(Utilities.nullCheck(dateLabelContainer, Utilities.getString(getActivity(), R.string.date)) ||
                Utilities.nullCheck(timeLabelContainer, Utilities.getString(getActivity(), R.string.time)));
    }
}
