/*
 * Lets the user link a policy to their account by entering a policy number and date of birth and
 * ticking a consent box. Tapping the add button validates the fields, shows a progress dialog and
 * sends the request through the API client. The reply comes back later as an EventBus event, whose
 * handler hides the dialog and either shows a message or asks the host activity to open the OTP
 * screen. The fragment registers on the bus in onResume and unregisters in onDestroy, and its host
 * activity must implement OnFragmentInteractionListener.
 */
package com.ralnovel.activities.fragments.myaccounts.myPolicies;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.TextInputLayout;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralnovel.activities.R;
import com.ralnovel.activities.api.HdfcApiClient;
import com.ralnovel.activities.models.errormodel.ErrorModel;
import com.ralnovel.activities.models.myAccount.AddHdfcPolicyOutputModel;
import com.ralnovel.activities.models.myAccount.AddHdfcPolicyRequestBody;
import com.ralnovel.activities.utils.DialogUtils;
import com.ralnovel.activities.utils.Logger;
import com.ralnovel.activities.utils.SharedPreferenceUtils;
import com.ralnovel.activities.utils.Utilities;

import de.greenrobot.event.EventBus;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

public class AddHdfcPolicyFragment extends Fragment {

    public static final String TAG = AddHdfcPolicyFragment.class.getSimpleName();
    /**
     * Set from the "from" argument in onCreate and passed on to the OTP screen; it stays 0 when
     * the argument is absent.
     */
    private int flowIdentifier;
    private String clientMergerFlow;
    /**
     * Gives day, short month name and four-digit year; the same text is shown in the date field
     * and later sent as the date of birth.
     */
    private final SimpleDateFormat sdf = new SimpleDateFormat("dd-MMM-yyyy");
    @Bind(R.id.dob_input_text)
    EditText mDobView;
    @Bind(R.id.policy_no_edittext)
    EditText mPolicyNumberEdt;
    @Bind(R.id.policy_no_label)
    TextInputLayout mPolicyNumberContainer;
    @Bind(R.id.dob_Lyt)
    TextInputLayout mDobContainer;
    @Bind(R.id.checkbox)
    CheckBox checkBox;
    View mRootView;
    String policyNumber;
    boolean isComingFromLandingScreen;
    private OnFragmentInteractionListener mListener;

    public AddHdfcPolicyFragment() {
        // Required empty public constructor
    }

    public static AddHdfcPolicyFragment newInstance() {
        return new AddHdfcPolicyFragment();
    }

    /**
     * Stores the landing-screen flag and the policy number as arguments; onCreate reads them back
     * so that onCreateView can prefill the number field.
     */
    public static AddHdfcPolicyFragment newInstance(boolean isComingFromLandingScreen,String policyNumber) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("isComingFromLandingScreen",true);
        bundle.putString("policy_number",policyNumber);
        AddHdfcPolicyFragment addHdfcPolicyFragment = new AddHdfcPolicyFragment();
        addHdfcPolicyFragment.setArguments(bundle);
        return addHdfcPolicyFragment;
    }

    private void openDatePickerDialog(int year, int month, int day) {
        DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity(), myDateListener, year, month, day);
        DatePicker datePicker = datePickerDialog.getDatePicker();
        // Caps the picker at the current moment, so a future birth date can't be chosen.
        datePicker.setMaxDate(Calendar.getInstance().getTime().getTime());
        datePickerDialog.show();
    }

    private DatePickerDialog.OnDateSetListener myDateListener = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker arg0, int arg1, int arg2, int arg3) {
            final Resources res = getResources();
            Date date = null;
            String selectedDate = null;
            // Date's year argument counts from 1900, so picking 1985 passes 85; the picker already
            // gives the month zero-based, which is what Date expects.
            date = new Date(arg1 - 1900, arg2, arg3);
            selectedDate = sdf.format(date);
            Calendar cal = new GregorianCalendar();
            String todayDate = sdf.format(new Date(cal.get(Calendar.YEAR) - 1900, cal.get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH)));
            // The field is filled only when Utilities.validDate accepts the formatted text;
            // otherwise it keeps its previous value.
            if (Utilities.validDate(getActivity(), selectedDate)) {
                mDobView.setText(selectedDate);
            }
        }
    };

    /**
     * Checks the policy number, then the consent checkbox, then the date of birth, and stops at
     * the first failure, so each tap reports only one problem. A true result from
     * Utilities.nullCheck counts as a failed field.
     */
    private boolean validFields() {
        if (Utilities.nullCheck(mPolicyNumberContainer, getActivity().getResources().getString(R.string.policy_no))) {
            return false;
        } else if (!checkBox.isChecked()){
            DialogUtils.displayMessage(getActivity(), "Please tick the checkbox");
            return false;
        }else if(Utilities.nullCheck(mDobContainer, getActivity().getResources().getString(R.string.dob_mandatory))){
            return false;
        }
        return true;
    }

    /**
     * Shows only a message if a field fails or the network is down; otherwise the loader stays up
     * until one of the onEvent handlers hides it.
     */
    @OnClick(R.id.add_policy_btn)
    void onAddPolicyClicked() {
        //region Check if Fields are valid
        if (validFields()) {

            //region Hide keyboard
            Utilities.hideKeyboard(getActivity());
            //endregion

            //region Check Network Availability
            if (Utilities.isNetworkAvailable(getActivity())) {
                showLoader();

                AddHdfcPolicyRequestBody addHdfcPolicyRequestBody = new AddHdfcPolicyRequestBody();
                addHdfcPolicyRequestBody.setPolicyNo(mPolicyNumberEdt.getText().toString());
                addHdfcPolicyRequestBody.setDob(mDobView.getText().toString());

                HdfcApiClient.getInstance(getActivity())
                        .addHdfcPolicy(SharedPreferenceUtils.getInstance(getActivity()).getAccessToken(), addHdfcPolicyRequestBody);
            } else {
                //region Display Message
                DialogUtils.displayMessage(getActivity(), "Check internet connection.");
                //endregion
            }
            //endregion

        }
        //endregion
    }

    //region onAttach

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // This older overload forwards only below API 23 (M); the Context overload below always
        // forwards.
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
     * The cast fails with a message naming the activity when the host does not implement
     * OnFragmentInteractionListener, so the problem shows at attach time instead of at the first
     * callback.
     */
    protected void onAttachToContext(Context context) {
        Activity activity = (Activity) context;
        try {
            mListener = (OnFragmentInteractionListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString() + " must implement OnFragmentInteractionListener");
        }
    }
    //endregion

    //region onCreate

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Each key is read only when present, so a fragment built by the no-argument newInstance
        // keeps the defaults: flow 0, landing flag false and no policy number.
        if (getArguments() != null && getArguments().containsKey("from")) {
            flowIdentifier = getArguments().getInt("from");
        }
        if (getArguments() != null && getArguments().containsKey("isComingFromLandingScreen")) {
            isComingFromLandingScreen = getArguments().getBoolean("isComingFromLandingScreen");
            policyNumber = getArguments().getString("policy_number");
        }


    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        mRootView = inflater.inflate(R.layout.fragment_add_hdfc_policy, container, false);
        ButterKnife.bind(this, mRootView);
        // Each watcher clears the error on its own container as soon as the user edits that field.
        mDobView.addTextChangedListener(new MyTextWatcher(mDobContainer));
        mPolicyNumberEdt.addTextChangedListener(new MyTextWatcher(mPolicyNumberContainer));
        // The number is prefilled only on the landing-screen path, and only when it is non-empty.
        if(isComingFromLandingScreen){
            if(policyNumber != null && !policyNumber.isEmpty()){
                mPolicyNumberEdt.setText(policyNumber);
            }

        }
        return mRootView;
    }

    @OnClick(R.id.dob_input_text)
    void onDateSelectionClicked() {
        // Opens the picker on today's day and month but in 1980, so the user starts from that year
        // instead of the current one.
        Calendar cal = new GregorianCalendar();
        openDatePickerDialog(1980, cal.get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH));
    }

    //endregion

    //region onDestroy
    @Override
    public void onDestroy() {
        super.onDestroy();
        // The registration made in onResume lasts through pause and stop, so replies can arrive
        // until this point.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
    //endregion

    //region onDetach
    @Override
    public void onDetach() {
        super.onDetach();
        // onResume and the success handler both call the listener, so they rely on the fragment
        // being attached.
        mListener = null;
    }
    //endregion

    //region onEvent

    //region onEvent : ErrorModel
    public void onEvent(ErrorModel errorModel) {
        //region Show Error and Hide loader
        DialogUtils.displayMessage(getActivity(), errorModel.getDetail());
        hideLoader();
        //endregion
    }
    //endregion

    //region onEvent : AddHdfcPolicyOutputModel
    public void onEvent(AddHdfcPolicyOutputModel addHdfcPolicyOutputModel) {
        // The policy number passed on is read again from the field, so it is whatever the field
        // holds when the reply arrives, not the argument value.
        hideLoader();

        //region Navigate to Otp Screen
        Logger.d(TAG, "OTP is: " + addHdfcPolicyOutputModel.getResponse().getMessage());

        //region Navigate
        mListener.moveToOtpFragment(mPolicyNumberEdt.getText().toString(), flowIdentifier);
        //endregion

        //endregion
    }
    //endregion

    //region onEvent : String
    public void onEvent(String message) {
        hideLoader();
        Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
    }
    //endregion

    //endregion

    //region onResume
    @Override
    public void onResume() {
        super.onResume();
        // Register if not already registered
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Sets the host's toolbar title on every resume, so returning from another screen restores
        // it.
        mListener.onToolbarText("My Policies");
    }
    //endregion

    //region Indicates Fragment communication
    public interface OnFragmentInteractionListener {
        /**
         * Called after the add request succeeds, with the entered policy number and the flow value
         * from the arguments.
         */
        void moveToOtpFragment(String policyNo, int flowIdentifier);

        void onToolbarText(String toolbar);
    }
    //endregion

    //region Utils

    public void showLoader() {
        // Paired with hideLoader, which each response handler calls.
        DialogUtils.displayProgressDialog(getActivity(), getResources().getString(R.string.loading_policy), false);
    }

    public void hideLoader() {
        DialogUtils.cancelProgressDialog();
    }

    /**
     * Ties one TextInputLayout to edits in its field; only afterTextChanged does any work.
     */
    class MyTextWatcher implements TextWatcher {

        private TextInputLayout view;

        private MyTextWatcher(TextInputLayout view) {
            this.view = view;
        }

        public void beforeTextChanged(CharSequence s, int start,
                                      int count, int after) {
        }

        public void onTextChanged(CharSequence s, int start,
                                  int before, int count) {

        }

        public void afterTextChanged(Editable editable) {
            view.setError(null);
            // When the layout holds exactly two children, the second one is also hidden; with any
            // other count only the error is cleared.
            if (view.getChildCount() == 2) {
                view.getChildAt(1).setVisibility(View.GONE);
            }
        }
    }

    //endregion
}
