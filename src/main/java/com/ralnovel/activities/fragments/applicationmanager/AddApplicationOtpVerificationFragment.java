/*
 * Runs the OTP step of adding an application: the user types a code, or an incoming SMS fills it
 * in, and the code is posted to the server with the application list from the earlier
 * add-application response. A resend reuses the earlier add-application input with its type
 * changed. Network calls return nothing directly; typed onEvent handlers hide the progress dialog,
 * and a successful OTP response sets a shared-preference flag and asks the host to show the
 * application list. The host must implement OnFragmentInteractionListener, the SMS receiver lives
 * from onCreateView to onDestroyView, and the EventBus subscription lives from onResume to
 * onPause.
 */
package com.ralnovel.activities.fragments.applicationmanager;

import android.content.IntentFilter;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.TextInputLayout;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralnovel.activities.R;
import com.ralnovel.activities.api.HdfcApiClient;
import com.ralnovel.activities.models.applicationManagerModels.AddApplicationInputModel;
import com.ralnovel.activities.models.applicationManagerModels.AddApplicationOTPInputModel;
import com.ralnovel.activities.models.applicationManagerModels.AddApplicationOtpOutputModel;
import com.ralnovel.activities.models.applicationManagerModels.AddApplicationOutPutModel;
import com.ralnovel.activities.models.errormodel.ErrorModel;
import com.ralnovel.activities.models.loginregister.ValidateUserDataOutputModel;
import com.ralnovel.activities.services.IncomingSms;
import com.ralnovel.activities.utils.DialogUtils;
import com.ralnovel.activities.utils.Logger;
import com.ralnovel.activities.utils.SharedPreferenceUtils;
import com.ralnovel.activities.utils.Utilities;
import com.ralnovel.activities.utils.interfaces.ProceedToRetry;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class AddApplicationOtpVerificationFragment extends Fragment implements TextWatcher, IncomingSms.OnSmsDecoded {

    public static final String TAG = "AddApplicationOtpVerificationFragment";

    private IncomingSms incomingSms;
    private String policyNo;
    private String mPhone;
    View mRootView;

    @Bind(R.id.proceed_button)
    Button submitBtn;
    @Bind(R.id.resend_otp)
    TextView resendOtpTxt;
    @Bind(R.id.otp)
    EditText otpEdtTxt;
    @Bind(R.id.otp_textInputLyt)
    TextInputLayout otpContainer;

    /**
     * Input from the add-application step; resendOtp mutates it, always setting the type and
     * sometimes the application id, and then sends it again.
     */
    AddApplicationInputModel mAddApplicationInputModel;
    private AddApplicationOutPutModel addApplicationOutPutModel;
    /**
     * Replaced by the response's list inside resendOtp when that list is non-empty.
     */
    private List<String> applicationList = new ArrayList<>();

    private static final int REQUEST_CODE_OTP = 100;

    OnFragmentInteractionListener mListener;

    public interface OnFragmentInteractionListener {
        void onToolbarText(String toolbarText);
        void navigateToApplicationListFromOtp();
    }

    public AddApplicationOtpVerificationFragment() {
    }

    /**
     * Packs both models and the phone number into the arguments so onCreate can restore them when
     * the fragment is recreated; the keys used here must match the ones read in onCreate.
     */
    public static AddApplicationOtpVerificationFragment newInstance(AddApplicationOutPutModel
                                                                   addApplicationOutPutModel,String mPhone,AddApplicationInputModel
                                                                    addApplicationInputModel) {
        AddApplicationOtpVerificationFragment fragment = new AddApplicationOtpVerificationFragment();
        Bundle args = new Bundle();
        args.putParcelable("Add aaplication model", addApplicationOutPutModel);
        args.putParcelable("add_application_input_model", addApplicationInputModel);
        args.putString("phone",mPhone);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // policyNo stays null unless the arguments carry that key.
            if (getArguments().containsKey("policyNo"))
                policyNo = getArguments().getString("policyNo");
            addApplicationOutPutModel = getArguments().getParcelable("Add aaplication model");

        }
        if (getArguments().containsKey("phone")) {
            mPhone = getArguments().getString("phone");
        }
        if (getArguments().containsKey("add_application_input_model")) {
            mAddApplicationInputModel = getArguments().getParcelable("add_application_input_model");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        mRootView = inflater.inflate(R.layout.fragment_add_application_otp_verification, container, false);
        ButterKnife.bind(this, mRootView);
        // mListener is already set here because onAttach runs before onCreateView.
        mListener.onToolbarText(getString(R.string.add_application_toolbar_text));
        otpEdtTxt.addTextChangedListener(this);
        // IncomingSms calls sendSmsData on this fragment; the receiver is registered on the
        // application context for SMS_RECEIVED broadcasts and must be unregistered from that same
        // context in onDestroyView.
        incomingSms = new IncomingSms(this);
        getActivity().getApplicationContext().registerReceiver(incomingSms, new IntentFilter("android.provider.Telephony.SMS_RECEIVED"));
        return mRootView;
    }

    public void showLoader() {
        DialogUtils.displayProgressDialog(getActivity(), getResources().getString(R.string.loading_policy), false);
    }

    public void hideLoader() {
        DialogUtils.cancelProgressDialog();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The SDK check limits this path to versions below 23; on newer versions onAttach(Context)
        // sets the listener.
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
     * The host must be an Activity implementing OnFragmentInteractionListener; otherwise the cast
     * error is rethrown with a message naming the interface.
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
    public void onDetach() {
        super.onDetach();
        // Cleared so the fragment keeps no reference to a detached activity; any call through
        // mListener needs the fragment attached.
        mListener = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registered here and unregistered in onPause, so events posted while paused or
        // stopped do not reach this fragment. The isRegistered check prevents a double
        // registration, which EventBus rejects.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The isRegistered check makes this a no-op when onPause has already unregistered.
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
    }

    /**
     * EventBus picks the onEvent overload by the type of the posted object; each overload here
     * closes the loader.
     */
    public void onEvent(String str) {
        Logger.d(TAG, str);
        hideLoader();
    }

    public void onEvent(ValidateUserDataOutputModel str) {
        hideLoader();
    }

    /**
     * Shows the server's error detail to the user before closing the loader.
     */
    public void onEvent(ErrorModel errorModel) {
        DialogUtils.displayMessage(getActivity(), errorModel.getDetail());
        hideLoader();
    }

    public void onEvent(AddApplicationOutPutModel addApplicationOutPutModel) {
        hideLoader();
    }

    /**
     * Navigation happens only for a non-null response; the flag set here is read by
     * ApplicationListFragment.onResume, which reloads the list once and clears it.
     */
    public void onEvent(AddApplicationOtpOutputModel response) {
        hideLoader();
        if (response != null) {
            DialogUtils.displayMessage(getActivity(), response.getResponse());
            SharedPreferenceUtils.getInstance(getActivity()).setOtpVeryfy(true);
            mListener.navigateToApplicationListFromOtp();
        }
    }


    @OnClick(R.id.proceed_button)
    public void submitOtp() {
        // Proceeds only when nullCheck on the container returns false; otherwise the else branch
        // shows the required-field error.
        if (!(Utilities.nullCheck(otpContainer, getString(R.string.otp)))) {
            Utilities.hideKeyboard(getActivity());
            AddApplicationOTPInputModel otpInputModel = new AddApplicationOTPInputModel();
            otpInputModel.setOtp(otpEdtTxt.getText().toString());
            // The application list from the earlier add-application response is sent along with
            // the typed code.
            otpInputModel.setApplicationList(addApplicationOutPutModel.getResponse().getApplicationList());
            if (Utilities.isNetworkAvailable(getActivity())) {
                showLoader();
                // Nothing is returned here; the loader stays up until one of the onEvent handlers
                // hides it.
                HdfcApiClient.getInstance(getActivity()).addApplicationOtpAPI("Bearer " + SharedPreferenceUtils.getInstance(getActivity()).getAccessToken(), "application/json", otpInputModel);

            } else {
                // When offline, Retry runs submitOtp again from the start and re-reads the field,
                // while Cancel pops this fragment off the back stack.
                DialogUtils.retryDialogBox(getActivity(), getString(R.string.no_internet), new ProceedToRetry() {
                    @Override
                    public void onRetry() {
                        submitOtp();
                    }

                    @Override
                    public void onCancel() {
                        getFragmentManager().popBackStack();
                    }
                }, false);
            }
        } else {
            otpContainer.setError(getString(R.string.otp_required));

        }
    }

    @OnClick(R.id.resend_otp)
    public void resendOtp() {

        if (Utilities.isNetworkAvailable(getActivity())) {
            // Uses the send_otp text rather than showLoader's loading text.
            DialogUtils.displayProgressDialog(getActivity(), getResources().getString(R.string.send_otp), false);

            // The first list entry becomes the application id only when an email is present and
            // the response's list is non-null and non-empty; for a list ["A1", "A2"],
            // applicationId becomes "A1". Otherwise the id already in the earlier input is kept.
            if(mAddApplicationInputModel.getEmail()!=null && addApplicationOutPutModel.getResponse().getApplicationList()!=null && !addApplicationOutPutModel.getResponse().getApplicationList().isEmpty()) {
                applicationList = addApplicationOutPutModel.getResponse().getApplicationList();
                mAddApplicationInputModel.setApplicationId(applicationList.get(0));
            }
            // The type marks this request as a resend; the rest of the earlier input is sent
            // unchanged.
            mAddApplicationInputModel.setType("resend_otp");
            HdfcApiClient.getInstance(getActivity()).addApplicationAPI("Bearer " + SharedPreferenceUtils.getInstance(getActivity()).getAccessToken(), "application/json", mAddApplicationInputModel);

        } else {
            DialogUtils.retryDialogBox(getActivity(), getString(R.string.no_internet), new ProceedToRetry() {
                @Override
                public void onRetry() {
                    resendOtp();
                }

                @Override
                public void onCancel() {
                    getFragmentManager().popBackStack();
                }
            }, false);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Any edit clears the error set by submitOtp; when the layout holds exactly two children,
        // the second one is hidden as well.
        otpContainer.setError(null);
        if (otpContainer.getChildCount() == 2)
            otpContainer.getChildAt(1).setVisibility(View.GONE);

    }

    @Override
    public void sendSmsData(String smsMessageStr) {
        if (!TextUtils.isEmpty(smsMessageStr)) {
            otpEdtTxt.setText(smsMessageStr);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (incomingSms != null) {
            // Unregisters from the application context that the receiver was registered on in
            // onCreateView.
            getActivity().getApplicationContext().unregisterReceiver(incomingSms);
        }
    }
}
