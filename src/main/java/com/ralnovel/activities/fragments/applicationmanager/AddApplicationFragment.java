/*
 * Collects the details needed to add an application, validates them, submits them and hands the
 * result to the host activity. The radio buttons choose between application number and email and
 * swap which input is shown; date of birth comes from a date picker, and a phone number is typed
 * in. On the proceed tap the fields are validated and the consent checkbox is checked. A request
 * model built from the fields is then sent through the API client while a progress dialog shows.
 * Replies arrive as EventBus events while the fragment is registered between onResume and onStop:
 * success goes to the activity with the phone and request model, and an error offers a retry.
 */
package com.ralnovel.activities.fragments.applicationmanager;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.TextInputLayout;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;
import butterknife.OnTouch;

import com.ralnovel.activities.R;
import com.ralnovel.activities.analytics.AnalyticManager;
import com.ralnovel.activities.api.HdfcApiClient;
import com.ralnovel.activities.models.applicationManagerModels.AddApplicationInputModel;
import com.ralnovel.activities.models.applicationManagerModels.AddApplicationOutPutModel;
import com.ralnovel.activities.models.errormodel.ErrorModel;
import com.ralnovel.activities.utils.DialogUtils;
import com.ralnovel.activities.utils.Logger;
import com.ralnovel.activities.utils.SharedPreferenceUtils;
import com.ralnovel.activities.utils.Utilities;
import com.ralnovel.activities.utils.interfaces.ProceedToRetry;
import com.ralnovel.activities.utils.views.MyTextWatcher;

import de.greenrobot.event.EventBus;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

public class AddApplicationFragment extends Fragment {

    @Bind(R.id.radio_group)
    RadioGroup radioGroup;
    @Bind(R.id.radio_application_number)
    RadioButton radio_application_number;
    @Bind(R.id.radio_email)
    RadioButton radio_email;

    @Bind(R.id.application_container)
    TextInputLayout applicationLabelContainer;

    @Bind(R.id.email_container)
    TextInputLayout emailLabelContainer;
    @Bind(R.id.dob_container)
    TextInputLayout dobLabelContainer;
    @Bind(R.id.phone_container)
    TextInputLayout phoneLabelContainer;

    @Bind(R.id.application_edit_text)
    EditText applicationEditText;
    @Bind(R.id.email_edit_text)
    EditText emailEditText;
    @Bind(R.id.dob_edit_text)
    EditText dobEditText;
    @Bind(R.id.phone_edit_text)
    EditText phoneEditText;
    @Bind(R.id.checkbox)
    CheckBox checkBox;

    @Bind(R.id.proceed_button)
    Button btnProceed;


    public static final String TAG = AddApplicationFragment.class.getSimpleName();
    /**
     * Display format for the date field; the picker listener writes dates in this form and
     * getDateFormat reads them back.
     */
    private final SimpleDateFormat sdf = new SimpleDateFormat("dd-MMM-yyyy");
    private View mRootView;
    private OnFragmentInteractionListener mListener;
    /**
     * Set on every touch of the date field just before the picker opens. openDatePickerDialog
     * reads it for the maximum date, so that method must not run before a touch.
     */
    private GregorianCalendar yesterdayCalendar;
    /**
     * Phone and request model saved by generateJsonObject for the latest submission; the success
     * handler passes both to the activity.
     */
    private String mPhone;
    public AddApplicationInputModel addApplicationInputModel;

    /**
     * Builds the request from the current field values and stores it in addApplicationInputModel,
     * replacing any earlier one. Only the identifier chosen by the radio buttons is sent, and the
     * other is set to an empty string. The type "app_num" or "email" tells which of the two to
     * read.
     */
    private AddApplicationInputModel generateJsonObject() {
        addApplicationInputModel = new AddApplicationInputModel();
        if (radio_application_number.isChecked()) {
            addApplicationInputModel.setType("app_num");
            addApplicationInputModel.setApplicationId(applicationEditText.getText().toString().trim());
            addApplicationInputModel.setEmail("");
        } else {
            addApplicationInputModel.setType("email");
            addApplicationInputModel.setEmail(emailEditText.getText().toString().trim());
            addApplicationInputModel.setApplicationId("");
        }
        // The date text is converted from its display form, e.g. "12-May-1985" becomes
        // "12-05-1985".
        String dob = getDateFormat(dobEditText.getText().toString().trim());
        addApplicationInputModel.setDob(dob);
        mPhone = phoneEditText.getText().toString().trim();
        addApplicationInputModel.setPhone(mPhone);
        return addApplicationInputModel;
    }

    /**
     * Converts the displayed "dd-MMM-yyyy" text to "dd-MM-yyyy" for the request, e.g.
     * "01-Jan-1980" becomes "01-01-1980". Both formats use the default locale, so month names
     * match what the picker wrote. Text that does not parse is sent as it is.
     */
    private String getDateFormat(String date) {
        if (date != null) {
            String formattedDate = null;
            SimpleDateFormat sdf = new SimpleDateFormat("dd-MMM-yyy");
            Date dt = null;
            try {
                // A parse failure leaves dt null, so the original text is returned unchanged.
                dt = sdf.parse(date);
            } catch (Exception ex) {

            }
            SimpleDateFormat format = new SimpleDateFormat("dd-MM-yyyy");
            formattedDate = dt != null ? format.format(dt) : date;
            Logger.i(TAG, ".....Date..." + formattedDate);
            return formattedDate;
        }

        return "";
    }

    /**
     * Picker callback: the year, zero-based month and day go into the Date constructor, which
     * counts years from 1900 and months from zero. For example, 1985, 4, 12 gives 12 May 1985, and
     * the field shows "12-May-1985".
     */
    private DatePickerDialog.OnDateSetListener myDateListener = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker arg0, int arg1, int arg2, int arg3) {
            // arg1 = year
            // arg2 = month
            // arg3 = day
            getResources();
            String date = "";
            Date dt = new Date(arg1 - 1900, arg2, arg3);
            date = sdf.format(dt);
            dobEditText.setText(date);
            Utilities.hideKeyboard(getActivity());

        }
    };


    public AddApplicationFragment() {
        // Required empty public constructor
    }

    public static AddApplicationFragment newInstance() {
        AddApplicationFragment fragment = new AddApplicationFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    private void openDatePickerDialog(int year, int month, int day) {
        DatePickerDialog datePickerDialog;
        datePickerDialog = new DatePickerDialog(getActivity(), myDateListener, year, month, day);
        // The latest selectable date is yesterday, so today and future dates cannot be picked.
        datePickerDialog.getDatePicker().setMaxDate(yesterdayCalendar.getTimeInMillis());
        datePickerDialog.show();
    }

    /**
     * Shows a progress dialog before sending, and it stays up until one of the onEvent handlers
     * cancels it. The model is rebuilt from the fields on each call, so a retry sends whatever the
     * fields hold at that moment.
     */
    private void submitAPICall() {
        DialogUtils.displayProgressDialog(getActivity(), getString(R.string.please_wait), false);

        AddApplicationInputModel addApplicationInputModel = generateJsonObject();
        HdfcApiClient apiClient = HdfcApiClient.getInstance(getActivity());
        // The saved access token is sent with a "Bearer " prefix.
        String accessToken = "Bearer " + SharedPreferenceUtils.getInstance(getActivity()).getAccessToken();
        apiClient.addApplicationAPI(accessToken, "application/json", addApplicationInputModel);
    }

    /**
     * Checks the fields in a fixed order and stops at the first failure. Which identifier is
     * checked depends on the selected radio button, while date of birth and phone are checked in
     * both cases. A date failure also hides the keyboard.
     */
    private boolean valid() {
        if (radio_application_number.isChecked()) {
            // A true result from nullCheck means the application number field failed, and the form
            // is rejected.
            if (Utilities.nullCheck(applicationLabelContainer, Utilities.getString(getActivity(), R.string.application_number_title))) {
                return false;
            } else if (!Utilities.validateDOB(dobLabelContainer, Utilities.getString(getActivity(), R.string.dob), -1, -1)) {
                Utilities.hideKeyboard(getActivity());
                return false;
            } else if (!Utilities.validateMobile(phoneLabelContainer, true)) {
                return false;
            }
            return true;
        } else {
            if (!Utilities.validateEmail(emailLabelContainer)) {
                return false;
            } else if (!Utilities.validateDOB(dobLabelContainer, Utilities.getString(getActivity(), R.string.dob), -1, -1)) {
                Utilities.hideKeyboard(getActivity());
                return false;
            } else if (!Utilities.validateMobile(phoneLabelContainer, true)) {
                return false;
            }
            return true;
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // On API 23 and later the Context overload below sets the listener, so this overload only
        // does it on older versions.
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
     * Called when the Fragment is attached to its parent Activity.
     * Fragment to Activity communication is set up here.
     */
    protected void onAttachToContext(Context context) {
        // The host must implement OnFragmentInteractionListener. A host that does not fails here
        // with a ClassCastException naming the activity, before any view is created.
        Activity activity = (Activity) context;
        try {
            mListener = (OnFragmentInteractionListener) activity;
        } catch (ClassCastException castException)
        {  /* The activity does not implement the listener */
            throw new ClassCastException(activity.toString() + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArguments();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        mRootView = inflater.inflate(R.layout.fragment_add_application, container, false);
        ButterKnife.bind(this, mRootView);
        // mListener is set during attach, which runs before onCreateView, so the toolbar title can
        // be sent here.
        mListener.onToolbarText(getString(R.string.add_application_toolbar_text));

        dobEditText.setOnKeyListener(null);
        // Each text field gets a watcher tied to its own container.
        applicationEditText.addTextChangedListener(
                new MyTextWatcher(applicationLabelContainer));
        emailEditText.addTextChangedListener(
                new MyTextWatcher(emailLabelContainer));
        phoneEditText.addTextChangedListener(
                new MyTextWatcher(phoneLabelContainer));
        dobEditText.addTextChangedListener(
                new MyTextWatcher(dobLabelContainer));
        return mRootView;
    }


    @OnTouch(R.id.dob_edit_text)
    boolean onDateSelectionClicked(MotionEvent motionEvent) {
        // Only the finger-up part of a touch opens the picker, so one tap opens one dialog rather
        // than one per touch event.
        if (motionEvent != null && motionEvent.getAction() == MotionEvent.ACTION_UP) {
            int mYearPos = 1980;
            int mMonthPos = 1;
            int mDayPos = 1;
            // Yesterday is recomputed on every open, so the limit stays correct if the screen
            // stays open past midnight.
            yesterdayCalendar = new GregorianCalendar();
            yesterdayCalendar.add(Calendar.DATE, -1);

            // The picker always starts at the fixed 1980 position, not at the date already in the
            // field.
            openDatePickerDialog(mYearPos, mMonthPos, mDayPos);
        }
        // Returning false leaves the touch unconsumed, so the field still handles it normally.
        return false;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    /**
     * Success reply: closes the progress dialog and passes the response to the activity, together
     * with the phone and request model saved by the last generateJsonObject call.
     */
    public void onEvent(AddApplicationOutPutModel output) {
        DialogUtils.cancelProgressDialog();
        mListener.addApplicationClickedOtp(output, mPhone, addApplicationInputModel);

    }

    /**
     * Error reply: closes the progress dialog and shows the error's detail text with a retry
     * option. Retry runs submitAPICall again, and cancel does nothing.
     */
    public void onEvent(ErrorModel error) {
        DialogUtils.cancelProgressDialog();
        String errorDetail = error.getDetail();
        DialogUtils.retryDialogBox(getActivity(), errorDetail, new ProceedToRetry() {
            @Override
            public void onCancel() {

            }

            @Override
            public void onRetry() {
                submitAPICall();
            }
        }, false);
    }

    /**
     * Called for both radio buttons on every change. The button being unchecked returns early, and
     * the one being checked hides the other identifier's container and shows its own. For example,
     * when email is chosen the application-number button arrives unchecked and returns; the email
     * button arrives checked, hides application_container and shows email_container.
     */
    @OnCheckedChanged({R.id.radio_application_number, R.id.radio_email})
    public void onRadioButtonChecked(RadioButton button) {

        // Is the button now checked?
        boolean checked = button.isChecked();
        TextInputLayout container = null;

        // Check which radio button was clicked
        switch (button.getId()) {
            case R.id.radio_application_number:
                if (checked) {
                    emailLabelContainer.setVisibility(View.GONE);
                    container = applicationLabelContainer;
                } else {
                    return;
                }

                break;

            case R.id.radio_email:
                if (checked) {
                    applicationLabelContainer.setVisibility(View.GONE);
                    container = emailLabelContainer;
                } else {
                    return;
                }
                break;

            default:
                return;
        }
        // container is non-null here, since every path that leaves it null returns first.
        container.setVisibility(View.VISIBLE);
    }

    @Override
    public void onResume() {
        super.onResume();
        AnalyticManager.trackScreen("Add Application");
        // The check stops a second registration when onResume runs again without an onStop in
        // between, which EventBus would reject.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // After onStop, replies are no longer delivered to this fragment.
        EventBus.getDefault().unregister(this);
    }

    @OnClick(R.id.proceed_button)
    void onSubmitClicked() {
        // The tap is tracked before validation, so taps that fail validation are counted too.
        AnalyticManager.trackButtonClick("Proceed");

        if (!valid())
            return;

        // The checkbox is checked only after the fields pass, and an unchecked box shows a message
        // instead of sending.
        if (!checkBox.isChecked()) {
            DialogUtils.displayMessage(getActivity(), getString(R.string.please_select_checkbox));
            return;
        }

        submitAPICall();
    }

    /**
     * This interface must be implemented by activities that contain this
     * fragment to allow an interaction in this fragment to be communicated
     * to the activity and potentially other fragments contained in that
     * activity.
     * <p>
     * See the Android Training lesson <a href=
     * "http://developer.android.com/training/basics/fragments/communicating.html"
     * >Communicating with Other Fragments</a> for more information.
     */
    public interface OnFragmentInteractionListener {
        /**
         * Called from onCreateView with the screen's toolbar title.
         */
        void onToolbarText(String toolbarText);

        /**
         * Called on a successful reply with the response, the submitted phone number and the
         * request model.
         */
        void addApplicationClickedOtp(AddApplicationOutPutModel model,
                                      String phone, AddApplicationInputModel addApplicationInputModel);
    }


}
