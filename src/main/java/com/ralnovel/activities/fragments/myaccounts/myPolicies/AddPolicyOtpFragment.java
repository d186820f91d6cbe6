/*
 * Completes policy linking by verifying a one-time code. The user types the code, or an
 * IncomingSms receiver fills it in from an incoming SMS. Submitting sends the code with the policy
 * number through the API client, and a resend action asks for a new code. Replies arrive as
 * EventBus events while the fragment is registered, from onResume until onDestroy. Each reply
 * hides the progress dialog, and a verified policy then finishes the activity, returns home or
 * opens the policy list, depending on the arguments.
 */
package com.ralnovel.activities.fragments.myaccounts.myPolicies;

import android.content.IntentFilter;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.TextInputLayout;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralnovel.activities.R;
import com.ralnovel.activities.activities.AccountActivity;
import com.ralnovel.activities.analytics.AnalyticManager;
import com.ralnovel.activities.api.HdfcApiClient;
import com.ralnovel.activities.models.errormodel.ErrorModel;
import com.ralnovel.activities.models.loginregister.ResendOtpModel;
import com.ralnovel.activities.models.loginregister.ValidateUserDataOutputModel;
import com.ralnovel.activities.models.myAccount.VerifyHdfcPolicyOutputModel;
import com.ralnovel.activities.models.myAccount.VerifyHdfcPolicyRequestBody;
import com.ralnovel.activities.services.IncomingSms;
import com.ralnovel.activities.utils.AppsFlyerEvents;
import com.ralnovel.activities.utils.DialogUtils;
import com.ralnovel.activities.utils.Logger;
import com.ralnovel.activities.utils.SharedPreferenceUtils;
import com.ralnovel.activities.utils.Utilities;

import de.greenrobot.event.EventBus;

import java.util.HashMap;
import java.util.Map;

/**
 * Serves as its own text watcher for the OTP field and as the callback for the SMS receiver.
 */
public class AddPolicyOtpFragment extends Fragment implements TextWatcher, IncomingSms.OnSmsDecoded {

    public static final String TAG = AddPolicyOtpFragment.class.getSimpleName();
    private static final int REQUEST_CODE_OTP = 100;
    @Bind(R.id.proceed_button)
    Button submitBtn;
    @Bind(R.id.resend_otp)
    TextView resendOtpTxt;
    @Bind(R.id.otp)
    EditText otpEdtTxt;
    @Bind(R.id.otp_textInputLyt)
    TextInputLayout otpContainer;
    View mRootView;
    private String policyNo;
    OnFragmentInteractionListener mListener;
    private int flowIdentifier;
    private IncomingSms incomingSms;
    private boolean isComingFromDeeplinkUrl;
    /**
     * Set from the QuickPayFlow argument; when true, a verified policy sends the user home instead
     * of to the policy list.
     */
    private Boolean isQuickPayFlow = false;

    public AddPolicyOtpFragment() {

    }

    public static AddPolicyOtpFragment newInstance() {
        return new AddPolicyOtpFragment();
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

    protected void onAttachToContext(Context context) {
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

        // Every key is optional; absent keys leave flowIdentifier at 0, policyNo null and both
        // flags false.
        if (getArguments() != null) {
            if (getArguments().containsKey("from")) {
                flowIdentifier = getArguments().getInt("from");
            }
            if (getArguments().containsKey("policyNo")) {
                policyNo = getArguments().getString("policyNo");
            }
            if (getArguments().containsKey("QuickPayFlow")) {
                isQuickPayFlow = getArguments().getBoolean("QuickPayFlow", false);
            }
            if (getArguments().containsKey("isComingFromDeeplink")){
                isComingFromDeeplinkUrl = getArguments().getBoolean("isComingFromDeeplink");
            }
        }
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        mRootView = inflater.inflate(R.layout.fragment_add_hdfc_policy_otp, container, false);
        ButterKnife.bind(this, mRootView);
        otpEdtTxt.addTextChangedListener(this);
        // The receiver is registered on the application context each time the view is created and
        // is unregistered in onDestroyView, so each creation of the view must be paired with its
        // destruction.
        incomingSms = new IncomingSms(this);
        getActivity().getApplicationContext().registerReceiver(incomingSms, new IntentFilter("android.provider.Telephony.SMS_RECEIVED"));
        return mRootView;
    }

    //region onDestroy
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
    //endregion


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (incomingSms != null) {
            // Unregisters on the same application context the receiver was registered on.
            getActivity().getApplicationContext().unregisterReceiver(incomingSms);
        }
    }

    //region onDetach
    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }
    //endregion

    //region onEvent

    //region onEvent : ErrorModel
    public void onEvent(ErrorModel errorModel) {
        //region Log Error and Hide loader

        AnalyticManager.trackEvent("Policy addition failure", errorModel.getDetail());
        DialogUtils.displayMessage(getActivity(), errorModel.getDetail());
        hideLoader();
        //endregion
    }
    //endregion

    //region onEvent : ValidateUserDataOutputModel
    public void onEvent(ValidateUserDataOutputModel validateUserDataOutputModel) {
        // Treated as the reply to resendOtp: the loader closes and a message says the code was
        // resent.
        hideLoader();
        //region Show OTP SENT Message
        DialogUtils.displayMessage(getActivity(), getString(R.string.opt_resent));
        //endregion
    }
    //endregion

    //region onEvent : VerifyHdfcPolicyOutputModel
    public void onEvent(VerifyHdfcPolicyOutputModel verifyHdfcPolicyOutputModel) {
        hideLoader();

        // Checked in order: flow 1 finishes the whole activity, then the quick-pay flag sends the
        // user home, and only when neither applies do the analytics run and the policy list open.
        // For example, flowIdentifier 1 with QuickPayFlow true still finishes the activity.
        if (flowIdentifier == 1) {
            Toast.makeText(getActivity(), "Policy Added to your account", Toast.LENGTH_SHORT).show();
            getActivity().finish();
            return;
        }

        if (isQuickPayFlow) {
            Toast.makeText(getActivity(), "Policy Added to your account", Toast.LENGTH_SHORT).show();
            mListener.onMoveToHome();
            return;
        }

        //track
        HashMap eventProps = new HashMap<>();
        eventProps.put("Policy Number", policyNo);
        AnalyticManager.trackEvent("Add Hdfc policy()", eventProps);

        Map<String, Object> map = new HashMap<>();
        map.put("Policy Number", policyNo);
        AppsFlyerEvents.trackEvent(getActivity(), "af_existing_user", map);


        //region Navigate To Policy Fragment
        if (!verifyHdfcPolicyOutputModel.getError().isEmpty()) {
            AnalyticManager.trackEvent("Policy addition failure", verifyHdfcPolicyOutputModel.getError());
        }

        // Sets a static flag on AccountActivity before the host is asked to show the policy list.
        AccountActivity.setRefreshFlag(true);

        mListener.navigateToPolicyListFromOtp();
        //endregion

    }
    //endregion

    //region onEvent : String
    public void onEvent(String ERROR_MESSAGE_KEY) {
        // String events are only logged here, while the add screen shows them as a toast; the
        // loader still closes.
        Logger.d(TAG, ERROR_MESSAGE_KEY);
        hideLoader();
    }
    //endregion

    //endregion

    //region onResume
    @Override
    public void onResume() {
        super.onResume();
        // Register if not already registered
        if (!EventBus.getDefault().isRegistered(this)) {
            // Guarded because the bus throws when the same subscriber registers twice, and
            // onResume runs every time the user returns to the screen.
            EventBus.getDefault().register(this);
        }
    }
    //endregion

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Clears the error as soon as the code changes, including when sendSmsData fills it in;
        // when the layout holds exactly two children, the second one is also hidden.
        otpContainer.setError(null);
        if (otpContainer.getChildCount() == 2) {
            otpContainer.getChildAt(1).setVisibility(View.GONE);
        }
    }


    @Override
    public void sendSmsData(String data) {
        // Called by IncomingSms with the code; setting the text also triggers afterTextChanged
        // above.
        otpEdtTxt.setText(data);
    }

    //region Indicates Fragment communication
    public interface OnFragmentInteractionListener {
        /**
         * Used on the normal success path after the analytics run; onMoveToHome below serves the
         * quick-pay path.
         */
        void navigateToPolicyListFromOtp();

        void onMoveToHome();
    }
    //endregion

    //region Utils

    public void showLoader() {
        DialogUtils.displayProgressDialog(getActivity(), getResources().getString(R.string.loading_policy), false);
    }

    public void hideLoader() {
        DialogUtils.cancelProgressDialog();
    }

    //endregion

    //region submit Otp
    @OnClick(R.id.proceed_button)
    public void submitOtp() {
        // Goes ahead only when Utilities.nullCheck reports the field filled; otherwise the
        // container shows the otp_required error. The request body is built before the network
        // check, but nothing is sent while offline.
        if (!Utilities.nullCheck(otpContainer, getString(R.string.otp))) {

            //region Hide keyboard
            Utilities.hideKeyboard(getActivity());
            //endregion
            VerifyHdfcPolicyRequestBody verifyHdfcPolicyRequestBody = new VerifyHdfcPolicyRequestBody();
            verifyHdfcPolicyRequestBody.setOtp(otpEdtTxt.getText().toString());
            verifyHdfcPolicyRequestBody.setPolicyNo(policyNo);

            //region Check Network Availability
            if (Utilities.isNetworkAvailable(getActivity())) {

                //region Show Loading dialog
                showLoader();
                //endregion

                HdfcApiClient.getInstance(getActivity())
                        .verifyAddHdfcPolicy(SharedPreferenceUtils.getInstance(getActivity()).getAccessToken(), verifyHdfcPolicyRequestBody);

            } else {
                DialogUtils.displayMessage(getActivity(), "Check internet connection.");
            }

        } else {
            otpContainer.setError(getString(R.string.otp_required));
        }
    }
    //endregion

    @OnClick(R.id.resend_otp)
    public void resendOtp() {
        if (Utilities.isNetworkAvailable(getActivity())) {
            showLoader();
            // The resend request carries the stored user email, a fixed purpose string for adding
            // a policy, and the policy number from the arguments.
            ResendOtpModel resendOtpModel = new ResendOtpModel(SharedPreferenceUtils.getInstance(getActivity()).getUserEmail(), "ADD_HDFC_POLICY");
            resendOtpModel.setPolicyNumber(policyNo);

            HdfcApiClient.getInstance(getActivity()).resendOtp(resendOtpModel);
        } else {
            DialogUtils.displayMessage(getActivity(), "Check internet connection.");
        }
    }

}
