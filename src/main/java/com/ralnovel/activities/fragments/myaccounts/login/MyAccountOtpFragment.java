/*
 * Shows a one-time-code login screen whose label, footer, hint, input type and validation all come
 * from the "otp_screen" container of the host activity's form model. The entered code is validated
 * and sent to a verify call, and a clickable footer span triggers a resend call, both carrying the
 * temporary token. Results arrive asynchronously as EventBus events, registered in onResume and
 * unregistered in onDestroyView; each is routed by comparing its API identifier with the serial
 * numbers of the verify and resend paths. A successful verify stores the credentials in shared
 * preferences and tells the host through OnFragmentInteractionListener. While the view exists, an
 * SMS receiver can fill in the code field.
 */
package com.ralnovel.activities.fragments.myaccounts.login;

import android.content.IntentFilter;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TextInputLayout;
import android.support.v4.app.Fragment;
import android.text.Html;
import android.text.InputFilter;
import android.text.InputType;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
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
import com.ralnovel.activities.api.HdfcApiEndPoint;
import com.ralnovel.activities.formbuilder.FormValidator;
import com.ralnovel.activities.models.errormodel.ErrorModel;
import com.ralnovel.activities.models.myAccount.MyAccountResponseModel;
import com.ralnovel.activities.models.myAccount.ResendCodeRequestBody;
import com.ralnovel.activities.models.myAccount.VerifyCodeRequestBody;
import com.ralnovel.activities.models.myAccount.formModel.ContainerModel;
import com.ralnovel.activities.models.myAccount.formModel.InputFieldOptionModel;
import com.ralnovel.activities.services.IncomingSms;
import com.ralnovel.activities.utils.CustomFilterWithRegex;
import com.ralnovel.activities.utils.DialogUtils;
import com.ralnovel.activities.utils.SharedPreferenceUtils;
import com.ralnovel.activities.utils.Utilities;
import com.ralnovel.activities.utils.interfaces.ProceedToRetry;
import com.ralnovel.activities.utils.views.MyTextWatcher;

import de.greenrobot.event.EventBus;

public class MyAccountOtpFragment extends Fragment implements IncomingSms.OnSmsDecoded {

    private static final String SUBMIT_BUTTON = "Submit Button";
    private static final String RESEND_BUTTON = "Resend Button";

    /**
     * Stays empty until submit or resend runs; retry treats any value other than SUBMIT_BUTTON,
     * the empty one included, as a resend.
     */
    private String whichButtonClicked = "";

    private static final int REQUEST_CODE_OTP = 10011;

    public static final String TAG = "MyAccountOtpFragment";
    /**
     * getInstance creates this only when it is null, and onDestroy clears it, so arguments passed
     * while an instance still exists are ignored.
     */
    private static MyAccountOtpFragment fragment;

    /**
     * These are copied from the arguments in onCreate. The token goes with both verify and resend,
     * and loginType and loginValue are saved after a successful verify.
     */
    private String temporaryToken, message, loginType, loginValue;

    @Bind(R.id.tvLabel) TextView tvLabel;

    @Bind(R.id.tvResendMessage) TextView tvResendMessage;

    @Bind(R.id.etOtp) EditText etOtp;
    @Bind(R.id.tilOtp) TextInputLayout tilOtp;

    @Bind(R.id.btnSubmit) Button btnSubmit;

    /**
     * This is the first input option of the container, set by setView; onOtpSubmit reads its
     * validation rules, so setView must have run first.
     */
    private InputFieldOptionModel otpInputField;

    private OnFragmentInteractionListener mListener;

    private IncomingSms incomingSms;

    /**
     * The bundle keys used here must match the ones onCreate reads back.
     */
    public static MyAccountOtpFragment getInstance(String temporaryToken, String message, String loginType, String loginValue) {
        if(fragment == null) {
            Bundle args = new Bundle();
            args.putString("temporary_token",temporaryToken);
            args.putString("message",message);
            args.putString("MY_ACCOUNT_LOGIN_TYPE",loginType);
            args.putString("MY_ACCOUNT_LOGIN_VALUE",loginValue);
            fragment = new MyAccountOtpFragment();
            fragment.setArguments(args);
        }
        return fragment;
    }

    /**
     * This casts the host to AccountActivity, so it only works inside that activity.
     */
    private void setView() {
        ContainerModel otpContainer = ((AccountActivity)getActivity()).getFormBuilderModel().getContainerByIdentifier("otp_screen");

        // A non-empty message argument takes priority; a null or empty one falls back to the
        // container heading. Either text is parsed as HTML.
        tvLabel.setText(Html.fromHtml(!TextUtils.isEmpty(message) ? message : otpContainer.getHeadingLabel()));

        // The text is cleared before the watcher is attached, so the reset does not pass through
        // MyTextWatcher.
        etOtp.setText("");
        etOtp.addTextChangedListener(new MyTextWatcher(tilOtp));

        //UNDERLINE in otp
        SpannableString resendMsg = new SpannableString(otpContainer.getFooterText().getText());
        ClickableSpan cLabelSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                resendOtp();
            }
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(true);
                ds.setColor(Utilities.getColor(getActivity(), R.color.primary_blue));
            }
        };

        // The span covers the start and end indices given by the footer model, and tapping it
        // calls resendOtp; a non-clickable footer stays plain text.
        if(otpContainer.getFooterText().getIsClickable())
            resendMsg.setSpan(cLabelSpan, otpContainer.getFooterText().getClickableStartingIndex(), otpContainer.getFooterText().getClickableEndingIndex(),
                    Spanned.SPAN_INCLUSIVE_INCLUSIVE);

        // The transparent highlight stops a tap on the span from painting a background.
        // LinkMovementMethod is what lets the ClickableSpan receive taps.
        tvResendMessage.setHighlightColor(Color.TRANSPARENT);
        tvResendMessage.setText(resendMsg);
        tvResendMessage.setMovementMethod(LinkMovementMethod.getInstance());

        //SETTING MAX LENGTH OF OTP AND INPUT TYPE
        otpInputField = otpContainer.getInputFieldOptions().get(0);
        tilOtp.setHint(otpInputField.getPlaceHolderText());

        // Matching is case-insensitive: "N" or "n" gives a numeric keypad, "E" the email
        // variation, and any other code plain text.
        if(otpInputField.getInputType().equalsIgnoreCase("N"))
            etOtp.setInputType(InputType.TYPE_CLASS_NUMBER);
        else if(otpInputField.getInputType().equalsIgnoreCase("E"))
            etOtp.setInputType(InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
        else //for all other cases..
            etOtp.setInputType(InputType.TYPE_CLASS_TEXT);

        // Filters are set only when a max length is given; for example, with 6 a seventh typed
        // character is dropped.
        if(otpInputField.getMaxLength() != null)
            etOtp.setFilters(new InputFilter[]{new InputFilter.LengthFilter(otpInputField.getMaxLength()), new CustomFilterWithRegex("")});
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Below API 23 the listener is set here; from 23 on, the Context overload does it.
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
     * A host that does not implement the listener fails at attach time, with a message naming the
     * activity.
     */
    protected void onAttachToContext(Context context) {
        Activity activity = (Activity) context;
        try {
            mListener = (OnFragmentInteractionListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString() + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Each field is read only if its key is present; otherwise it stays null.
        if (getArguments() != null) {
            if (getArguments().containsKey("temporary_token"))
                temporaryToken = getArguments().getString("temporary_token");
            if (getArguments().containsKey("message"))
                message = getArguments().getString("message");
            if ( getArguments().containsKey("MY_ACCOUNT_LOGIN_TYPE"))
                loginType = getArguments().getString("MY_ACCOUNT_LOGIN_TYPE");
            if ( getArguments().containsKey("MY_ACCOUNT_LOGIN_VALUE"))
                loginValue = getArguments().getString("MY_ACCOUNT_LOGIN_VALUE");
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        AnalyticManager.trackScreen("My Account OTP");
             View rootView = inflater.inflate(R.layout.fragment_my_account_otp_screen, container, false);
        // Binding must come before setView, which uses the bound views.
        ButterKnife.bind(this, rootView);
        setView();
        incomingSms = new IncomingSms(this);
        // The receiver goes on the application context and delivers decoded codes to sendSmsData;
        // onDestroyView removes it, giving one receiver per created view.
        getActivity().getApplicationContext().registerReceiver(incomingSms, new IntentFilter("android.provider.Telephony.SMS_RECEIVED"));
        return rootView;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing the shared instance lets the next getInstance build a fresh fragment with new
        // arguments.
        fragment = null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Registration happens in onResume, so the check covers a view destroyed before the
        // fragment resumed.
        if(EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
        getActivity().getApplicationContext().unregisterReceiver(incomingSms);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    /**
     * Failure analytics are logged for every error event that has a login type, before the error
     * is even classified.
     */
    public void onEvent(ErrorModel errorModel) {

        if (loginType != null && !loginType.isEmpty()) {
            AnalyticManager.trackLogin(loginType, "Failure");
        }

        DialogUtils.cancelProgressDialog();

        // An error whose detail equals the configured description key closes this screen through
        // the back stack, with no dialog.
        if(getString(R.string.ERROR_DESCRIPTION_KEY).equalsIgnoreCase(errorModel.getDetail())) {
            getActivity().getSupportFragmentManager().popBackStack();
            return;
        }

        // Only verify and resend errors get a dialog; errors from other calls just close the
        // progress dialog.
        if (errorModel.getApiIdentifier() == HdfcApiEndPoint.API_SERIAL_NUMBER.get("api/account/myaccount-verify-code/") || errorModel.getApiIdentifier() == HdfcApiEndPoint.API_SERIAL_NUMBER.get("api/account/myaccount-resend-code/") ) {

            // Both callbacks are empty, so the button only dismisses the dialog and the user stays
            // on this screen.
            DialogUtils.dialogBoxWithButton(getActivity(), errorModel.getDetail(), false, getString(R.string.okay), false, new ProceedToRetry() {
                @Override
                public void onRetry() {

                }

                @Override
                public void onCancel() {

                }
            });

        }
    }

    public void onEvent(MyAccountResponseModel myAccountResponseModel) {

        // Success is logged for any response event, including resend responses.
        if (loginType != null && !loginType.isEmpty()) {
            AnalyticManager.trackLogin(loginType, "Success");
        }

        DialogUtils.cancelProgressDialog();

        if (myAccountResponseModel.getApiIdentifier() == HdfcApiEndPoint.API_SERIAL_NUMBER.get("api/account/myaccount-verify-code/")) {
            // Token, login type, value and client id are all saved before the host is told, so the
            // host can read them in onSuccessfulLogin.
            SharedPreferenceUtils.getInstance(getActivity()).setMyAccountAccessToken(myAccountResponseModel.getResponse().getAccessToken());
            SharedPreferenceUtils.getInstance(getActivity()).setMyAccountLoginType(loginType);
            SharedPreferenceUtils.getInstance(getActivity()).setMyAccountLoginValue(loginValue);
            SharedPreferenceUtils.getInstance(getActivity()).setMyAccountClientId(myAccountResponseModel.getResponse().getClientId());
            mListener.onSuccessfulLogin();
        } else if (myAccountResponseModel.getApiIdentifier() == HdfcApiEndPoint.API_SERIAL_NUMBER.get("api/account/myaccount-resend-code/")) {
            Toast.makeText(getActivity(), myAccountResponseModel.getResponse().getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * A string event is wrapped in an ErrorModel and takes the same error path.
     */
    public void onEvent(String urlUpdated) {
        onEvent(new ErrorModel( urlUpdated));
    }

    @OnClick(R.id.btnSubmit)
    void onOtpSubmit() {

        Utilities.hideKeyboard(getActivity());
        whichButtonClicked = SUBMIT_BUTTON;

        // Validation gets an empty string rather than null when the field is empty.
        String otp = !TextUtils.isEmpty(etOtp.getText().toString()) ? etOtp.getText().toString() : "";

        // The validator returns an empty string for valid input and otherwise an error message,
        // which is shown on tilOtp.
        String isValid = FormValidator.getInstance(otp).validateForm(otp,otpInputField.getValidation());
        if(TextUtils.isEmpty(isValid)) {
            Utilities.removeErrorMsg(tilOtp);
            if (Utilities.isNetworkAvailable(getActivity())) {
                DialogUtils.displayProgressDialog(getActivity(), getString(R.string.verify_otp), false);
                HdfcApiClient.getInstance(getActivity()).myAccountVerifyCodeApi(new VerifyCodeRequestBody(otp, temporaryToken));
            } else {
                // Without network, the retry dialog calls back into retry, which reruns this
                // method because whichButtonClicked was just set to submit.
                DialogUtils.retryDialogBox(getActivity(), getString(R.string.no_internet), retry, false);
            }
        } else {
            Utilities.showErrorMsg(tilOtp);
            tilOtp.setError(isValid);
        }
    }

    /**
     * Repeats whichever action last ran, so a retry after a failed resend resends rather than
     * submitting.
     */
    ProceedToRetry retry = new ProceedToRetry() {
        @Override
        public void onRetry() {
            if(whichButtonClicked.equalsIgnoreCase(SUBMIT_BUTTON)) {
                onOtpSubmit();
            } else {
                resendOtp();
            }
        }

        @Override
        public void onCancel() {

        }
    };

    @Override
    public void onResume() {
        super.onResume();
        // The listener is set at attach time, so it is non-null by the time the fragment resumes.
        mListener.setToolbarText(getString(R.string.my_account));

           if(!EventBus.getDefault().isRegistered(this))
             EventBus.getDefault().register(this);
    }

    /**
     * This runs from the footer span or from retry, and marks resend as the last action before any
     * network check.
     */
    void resendOtp() {

        AnalyticManager.trackButtonClick("Resend OTP");

        whichButtonClicked = RESEND_BUTTON;

        if(Utilities.isNetworkAvailable(getActivity())) {
            DialogUtils.displayProgressDialog(getActivity(), getString(R.string.resending_otp),false);
            HdfcApiClient.getInstance(getActivity()).myAccountResendCodeApi(new ResendCodeRequestBody(temporaryToken));
        } else {
            DialogUtils.retryDialogBox(getActivity(), getString(R.string.no_internet),retry,false);
        }

    }

    /**
     * This only fills in the field; the user still has to press submit to verify.
     */
    @Override
    public void sendSmsData(String otp) {
        etOtp.setText(otp);
    }

    /**
     * The host activity must implement this, as onAttachToContext enforces.
     */
    public interface OnFragmentInteractionListener {
        void onSuccessfulLogin();

        void setToolbarText(String text);
    }
}
