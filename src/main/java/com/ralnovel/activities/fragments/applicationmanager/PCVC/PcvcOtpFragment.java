/*
 * Collects a one-time code for an application id and submits it for verification, or asks for a
 * new code. newInstance puts the id in the arguments and onCreate reads it back. onCreateView
 * binds the views, makes the keyboard's Done action submit, clears field errors on each edit, and
 * registers an SMS receiver whose decoded text is written into the field through sendSmsData.
 * Requests go out through HdfcApiClient with a bearer token, and results come back as EventBus
 * events to the onEvent overloads. Events are only delivered between the register call in onResume
 * and the unregister call in onDestroy.
 */
package com.ralnovel.activities.fragments.applicationmanager.PCVC;

import android.content.IntentFilter;
import android.os.Bundle;
import android.support.design.widget.TextInputLayout;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralnovel.activities.R;
import com.ralnovel.activities.api.HdfcApiClient;
import com.ralnovel.activities.models.applicationManagerModels.PCVC.PcvcResendOtpInputModel;
import com.ralnovel.activities.models.applicationManagerModels.PCVC.PcvcResendOtpOutputModel;
import com.ralnovel.activities.models.applicationManagerModels.PCVC.PcvcVerifyOtpInputModel;
import com.ralnovel.activities.models.applicationManagerModels.PCVC.PcvcVerifyOtpOutputModel;
import com.ralnovel.activities.models.errormodel.ErrorModel;
import com.ralnovel.activities.services.IncomingSms;
import com.ralnovel.activities.utils.DialogUtils;
import com.ralnovel.activities.utils.Logger;
import com.ralnovel.activities.utils.SharedPreferenceUtils;
import com.ralnovel.activities.utils.Utilities;
import com.ralnovel.activities.utils.interfaces.AppnMngrDialogOptionSelection;
import com.ralnovel.activities.utils.views.SohoGothicEditText;

import de.greenrobot.event.EventBus;

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link PcvcOtpFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class PcvcOtpFragment extends Fragment implements TextWatcher, IncomingSms.OnSmsDecoded {

    private static final int REQUEST_CODE_OTP = 100;

    public static final String TAG = PcvcOtpFragment.class.getName();

    /**
     * Stays null when the fragment was created without arguments; it is copied into every resend
     * and verify request.
     */
    private String applicationId;

    private View rootView;

    /**
     * Both request models are rebuilt on every click, so nothing from an earlier request carries
     * over.
     */
    private PcvcVerifyOtpInputModel pcvcVerifyOtpInputModel;
    private PcvcResendOtpInputModel pcvcResendOtpInputModel;

    @Bind(R.id.pcvc_otp_edit_text)
    SohoGothicEditText otpEditText;

    @Bind(R.id.pcvc_otp_container)
    TextInputLayout otpContainer;

    private IncomingSms incomingSms;

    /**
     * The "ApplicationId" key written here must match the key read in onCreate, or the id arrives
     * as null.
     */
    public static PcvcOtpFragment newInstance(String applicationId) {
        PcvcOtpFragment fragment = new PcvcOtpFragment();
        Bundle args = new Bundle();
        args.putString("ApplicationId", applicationId);
        fragment.setArguments(args);
        return fragment;
    }

    public PcvcOtpFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            applicationId = getArguments().getString("ApplicationId");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, final Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_pcvc_otp, container, false);
        // Binding has to come before the listener setup below, which dereferences otpEditText.
        ButterKnife.bind(this, rootView);

        // Only IME_ACTION_DONE is consumed, by returning true; other actions return false so the
        // editor keeps its default handling.
        otpEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                switch (actionId) {
                    case EditorInfo.IME_ACTION_DONE:
                        onSubmitClicked();
                        return true;
                }
                return false;
            }
        });
        otpEditText.addTextChangedListener(this);
        // A new receiver is created on every onCreateView, and onDestroyView unregisters that same
        // instance, so each view lifetime owns exactly one registration.
        incomingSms = new IncomingSms(this);
        // It is registered on the application context, so the unregister call in onDestroyView
        // must use the application context as well.
        getActivity().getApplicationContext().registerReceiver(incomingSms, new IntentFilter("android.provider.Telephony.SMS_RECEIVED"));
        return rootView;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    /**
     * Any edit, typed or filled from an SMS, removes the shown error; when the container holds two
     * children, the second one is also hidden.
     */
    @Override
    public void afterTextChanged(Editable s) {
        otpContainer.setError(null);
        if (otpContainer.getChildCount() == 2) {
            otpContainer.getChildAt(1).setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the registration in onCreateView; without it the receiver would keep calling
        // sendSmsData after the bound views were released.
        getActivity().getApplicationContext().unregisterReceiver(incomingSms);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // onResume runs each time the fragment returns to the foreground, so this check keeps a
        // subscriber from being registered twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * Event Receiver Method
     *
     * @param pcvcResendOtpOutputModel Instance of model class that needs to be received
     */
    public void onEvent(PcvcResendOtpOutputModel pcvcResendOtpOutputModel) {

        // A resend result only closes the progress dialog; nothing from the response is read or
        // shown.
        DialogUtils.cancelProgressDialog();


    }

    /**
     * Event Receiver Method
     *
     * @param pcvcVerifyOtpOutputModel Instance of model class that needs to be received
     */
    public void onEvent(PcvcVerifyOtpOutputModel pcvcVerifyOtpOutputModel) {

        DialogUtils.cancelProgressDialog();
        // A null response only closes the dialog; otherwise the application-steps update flag is
        // saved as true before the dialog appears.
        if (pcvcVerifyOtpOutputModel.getResponse() != null) {
            SharedPreferenceUtils.getInstance(getActivity()).setApplicationStepsStatusUpdate(true);

            DialogUtils.showDialogApplicationManager(getActivity(), getString(R.string.info_icon), getResources().getColor(R.color.blue_icon_color), getString(R.string.information), getString(R.string.verification_confirmation_msg), false, getString(R.string.ok_text), false, new AppnMngrDialogOptionSelection() {
                @Override
                public void onConfirmSelected() {

                }

                // Dismissing through cancel pops two back-stack entries, leaving both this screen
                // and the one beneath it; the confirm callback does nothing.
                @Override
                public void onCancelSelected() {
                    getFragmentManager().popBackStack();
                    getFragmentManager().popBackStack();
                }
            });
        }

    }

    /**
     * Event Receiver Method
     *
     * @param pcvcError Instance of model class that holds the error details
     */
    public void onEvent(ErrorModel pcvcError) {
        // Errors are logged, the dialog is closed and the error detail is shown to the user.
        Logger.d(TAG, pcvcError.getDetail());
        DialogUtils.cancelProgressDialog();
        Toast.makeText(getActivity(), pcvcError.getDetail(), Toast.LENGTH_LONG).show();


    }

    @OnClick(R.id.resend_otp)
    void onresendOtpClicked() {

        // With no network, no request is made and no progress dialog appears, only a short toast.
        if (Utilities.isNetworkAvailable(getActivity())) {
            DialogUtils.displayProgressDialog(getActivity(),
                    getString(R.string.send_otp), false);
            pcvcResendOtpInputModel = new PcvcResendOtpInputModel();
            pcvcResendOtpInputModel.setApplicationId(applicationId);
            // The header is built as "Bearer " followed by the stored access token, with JSON as
            // the content type.
            HdfcApiClient.getInstance(getActivity()).resendOtpPcvc("Bearer " + SharedPreferenceUtils.getInstance(getActivity()).getAccessToken(), "application/json", pcvcResendOtpInputModel);
        } else {
            Toast.makeText(getActivity(), getString(R.string.no_internet), Toast.LENGTH_SHORT).show();
        }
    }

    @OnClick(R.id.pcvc_otp_submit_button)
    void onSubmitClicked() {
        // The keyboard is hidden first, so the Done-key path through onEditorAction gets the same
        // behaviour as a button tap.
        Utilities.hideKeyboard(getActivity());
        // Holds at most one validation message, shown once at the end; it stays null when a
        // request is sent.
        Toast toast = null;
        if (Utilities.isNetworkAvailable(getActivity())) {
            // Only emptiness is checked: "1234" is sent as is, and so is a field holding just
            // spaces.
            if (otpEditText != null && !otpEditText.getText().toString().isEmpty()) {

                pcvcVerifyOtpInputModel = new PcvcVerifyOtpInputModel();
                pcvcVerifyOtpInputModel.setApplicationId(applicationId);
                pcvcVerifyOtpInputModel.setOtp(otpEditText.getText().toString());
                // The progress dialog appears only after validation passes; every onEvent handler
                // closes it.
                DialogUtils.displayProgressDialog(getActivity(),
                        getString(R.string.verify_otp), false);
                HdfcApiClient.getInstance(getActivity()).verifyOtpPcvc("Bearer " + SharedPreferenceUtils.getInstance(getActivity()).getAccessToken(), "application/json", pcvcVerifyOtpInputModel);
            } else {
                toast = Toast.makeText(getActivity(), getString(R.string.enter_otp), Toast.LENGTH_LONG);

            }
        } else {
            toast = Toast.makeText(getActivity(), R.string.no_internet, Toast.LENGTH_SHORT);

        }
        if (toast != null) {
            toast.show();
        }

    }

    @Override
    public void sendSmsData(String message) {
        // The whole decoded message replaces the field text, which also triggers afterTextChanged
        // and clears any error.
        otpEditText.setText(message);
    }
}
