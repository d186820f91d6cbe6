/*
 * Lets the user confirm deleting a policy with an OTP. The policy number comes from the arguments.
 * A receiver for incoming SMS, registered with each created view, can put a decoded code into the
 * field. Submit and resend only start requests and show a progress dialog. Replies come back as
 * EventBus events (registered in onResume, unregistered in onDestroy), and the onEvent overloads
 * hide the dialog. A successful delete removes the local row and pops this screen, deferred to
 * onResume if the state is already saved.
 */
package com.ralnovel.activities.fragments.myaccounts.myPolicies;

import android.content.IntentFilter;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TextInputLayout;
import android.support.v4.app.Fragment;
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
import com.ralnovel.activities.api.HdfcApiClient;
import com.ralnovel.activities.managers.PolicyListManager;
import com.ralnovel.activities.models.errormodel.ErrorModel;
import com.ralnovel.activities.models.myAccount.DeleteHdfcPolicyResponseBody;
import com.ralnovel.activities.models.myAccount.VerifyHdfcPolicyRequestBody;
import com.ralnovel.activities.services.IncomingSms;
import com.ralnovel.activities.utils.DialogUtils;
import com.ralnovel.activities.utils.SharedPreferenceUtils;
import com.ralnovel.activities.utils.Utilities;
import com.ralnovel.activities.utils.views.MyTextWatcher;

import de.greenrobot.event.EventBus;

public class DeletePolicyOtpFragment extends Fragment implements IncomingSms.OnSmsDecoded {

    public static final String TAG = "DeletePolicyOtpFragment";

    @Bind(R.id.add_policy_title)
    TextView labelText;
    @Bind(R.id.proceed_button)
    Button submitBtn;
    @Bind(R.id.resend_otp)
    TextView resendOtpTxt;
    @Bind(R.id.otp)
    EditText otpEdtTxt;
    @Bind(R.id.otp_textInputLyt)
    TextInputLayout otpContainer;
    /**
     * Stays null when the arguments lack "policyNo". It is sent as is in both the verify and the
     * resend request.
     */
    private String policyNo;
    private String otp;
    private static final int REQUEST_CODE_OTP = 100;
    private IncomingSms incomingSms;
    /**
     * Set only by a successful delete that arrives after the state is saved; onResume consumes it.
     */
    private boolean popOnResume;
    /**
     * Set on attach and cleared on detach. The interface has no methods, so it only forces the
     * host activity to implement it.
     */
    OnFragmentInteractionListener mListener;

    public interface OnFragmentInteractionListener {

    }

    public void showLoader(String msg) {
        DialogUtils.displayProgressDialog(getActivity(), msg, false);

    }

    public void hideLoader() {
        DialogUtils.cancelProgressDialog();

    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The SDK check means that on M and later only the Context overload runs
        // onAttachToContext.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            onAttachToContext(activity);
        }
    }

    @TargetApi(Build.VERSION_CODES.M)
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        onAttachToContext(context);
    }

    protected void onAttachToContext(Context context) {
        // This cast sits outside the try, so a non-Activity context fails with a plain
        // ClassCastException. A host that is not a listener fails with the rethrown message naming
        // the activity.
        Activity activity = (Activity) context;
        try {
            mListener = (OnFragmentInteractionListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null && getArguments().containsKey("policyNo")) {
            policyNo = getArguments().getString("policyNo");
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // Reuses the add-policy OTP layout, so the next two lines replace the title and button
        // text with the delete wording.
        View view = inflater.inflate(R.layout.fragment_add_hdfc_policy_otp, container, false);
        ButterKnife.bind(this, view);
        labelText.setText(getString(R.string.delete_hdfc_policy));
        submitBtn.setText(getString(R.string.delete_hdfc_policy));
        otpEdtTxt.addTextChangedListener(new MyTextWatcher(otpContainer));
        incomingSms = new IncomingSms(this);
        // Registered on the application context, so onDestroyView must unregister from that same
        // context. A new receiver is made with each view.
        getActivity().getApplicationContext().registerReceiver(incomingSms, new IntentFilter("android.provider.Telephony.SMS_RECEIVED"));
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering here rather than in onPause means events still arrive while the screen is
        // stopped, which is why popOnResume exists.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (incomingSms != null) {
            getActivity().getApplicationContext().unregisterReceiver(incomingSms);
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    @Override
    public void sendSmsData(String otpData) {
        // Filling the field does not submit; the user still taps the button.
        otpEdtTxt.setText(otpData);
    }

    @OnClick(R.id.proceed_button)
    public void submitOtp() {
        // The else branch shows the required error, so a true result from nullCheck means the
        // field is empty.
        if (!Utilities.nullCheck(otpContainer, getString(R.string.otp))) {
            Utilities.hideKeyboard(getActivity());
            VerifyHdfcPolicyRequestBody verifyHdfcPolicyRequestBody = new VerifyHdfcPolicyRequestBody();
            verifyHdfcPolicyRequestBody.setOtp(otpEdtTxt.getText().toString());
            verifyHdfcPolicyRequestBody.setPolicyNo(policyNo);
            if(Utilities.isNetworkAvailable(getActivity())) {
                showLoader(getResources().getString(R.string.verify_otp));
                // Nothing is returned here; the reply arrives later as an event. Without a network
                // only a message is shown and no loader is opened.
                HdfcApiClient.getInstance(getActivity()).verifyDeleteHdfcPolicy(SharedPreferenceUtils.getInstance(getActivity()).getAccessToken(), verifyHdfcPolicyRequestBody);
            }
            else {
                DialogUtils.displayMessage(getActivity(), "Check internet connection.");

            }
        } else {
            otpContainer.setError(getString(R.string.otp_required));
        }
    }

    @OnClick(R.id.resend_otp)
    public void resendOtp() {
        if(Utilities.isNetworkAvailable(getActivity())) {
            showLoader(getResources().getString(R.string.resending_otp));
            // Sends the delete request for the same policy again. Its reply reaches the
            // DeleteHdfcPolicyResponseBody handler and is told apart there by isResendApiResponse.
            HdfcApiClient.getInstance(getActivity()).deleteHdfcPolicy(SharedPreferenceUtils.getInstance(getActivity()).getAccessToken(), policyNo, true);
        }
        else {
            DialogUtils.displayMessage(getActivity(), "Check internet connection.");

        }
    }
    @Override
    public void onResume() {
        super.onResume();
        // onResume runs on every return to the screen, so the check avoids registering twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // A delete answered while the screen was stopped leaves the screen now.
        if (popOnResume) {
            popOnResume = false;
            getFragmentManager().popBackStack();
        }
    }

    public void onEvent(ErrorModel errorModel) {
        DialogUtils.displayMessage(getActivity(), errorModel.getDetail());
        hideLoader();
    }
    /**
     * Every String posted on the bus while registered is shown here as a toast.
     */
    public void onEvent(String errorMessage){
        hideLoader();
        Toast.makeText(getActivity(), errorMessage, Toast.LENGTH_SHORT).show();
    }

    public void onEvent(DeleteHdfcPolicyResponseBody deleteHdfcPolicyResponseBody) {
        hideLoader();
        // A resend reply only shows a toast and keeps the screen open.
        if (deleteHdfcPolicyResponseBody.isResendApiResponse()) {
            Toast.makeText(getActivity(), getString(R.string.opt_resent), Toast.LENGTH_SHORT).show();
        } else {
            // The status is checked for null before it is unboxed. A null response or a false
            // status only hides the loader, with no message.
            if (deleteHdfcPolicyResponseBody.getResponse() != null
                    && deleteHdfcPolicyResponseBody.getResponse().getStatus() != null
                    && deleteHdfcPolicyResponseBody.getResponse().getStatus()) {
                // The local row is deleted before leaving the screen, so the previous list no
                // longer shows the policy. Once the state is saved the screen is left on resume.
                PolicyListManager.deletePolicyFromDB(getActivity(), policyNo);
                // Popping after the state is saved would throw IllegalStateException, so the pop
                // waits for onResume.
                if (isStateSaved()) {
                    popOnResume = true;
                } else {
                    getFragmentManager().popBackStack();
                }
                // Shown in both branches, so the toast appears even when the pop is deferred.
                Toast.makeText(getActivity(), "Policy No : " + policyNo + " has been successfully deleted !!", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
