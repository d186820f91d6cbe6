/*
 * Drives the OTP entry screen: bundle arguments set up the flow type and user, and
 * OtpPresenterImpl does the server work and reports back through OtpView callbacks. onCreateView
 * builds the presenter, sets the label and button text from otpType, and registers an SMS receiver
 * whose decoded text fills the OTP field through sendSmsData. Submit and resend hand the entered
 * data to the presenter, which is registered on EventBus from onResume to onStop. On success,
 * navigateToMainPage stores profile data and analytics for a registration and then asks the host
 * activity, which must implement OnFragmentInteractionListener, to move on.
 */
package com.ralnovel.activities.fragments.otp;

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
import com.ralnovel.activities.analytics.AnalyticManager;
import com.ralnovel.activities.managers.PolicyListManager;
import com.ralnovel.activities.models.errormodel.ErrorModel;
import com.ralnovel.activities.models.loginregister.Message;
import com.ralnovel.activities.services.IncomingSms;
import com.ralnovel.activities.utils.DialogUtils;
import com.ralnovel.activities.utils.Logger;
import com.ralnovel.activities.utils.SharedPreferenceUtils;
import com.ralnovel.activities.utils.Utilities;

import de.greenrobot.event.EventBus;

import java.util.HashMap;

public class OtpFormFragment extends Fragment implements OtpView, IncomingSms.OnSmsDecoded {

    private static final int REQUEST_CODE_OTP = 100;

    @Bind(R.id.otp)
    EditText userOtp;
    @Bind(R.id.proceed_button)
    Button proceedButton;
    @Bind(R.id.otp_textInputLyt)
    TextInputLayout otpLayout;
    @Bind(R.id.otp_label)
    TextView otpLabelMessage;

    private String otpType;
    private View rootView;
    private OtpPresenter presenter;
    private String otpCode;
    private String userName;

    private OnFragmentInteractionListener mListener;

    public static final String TAG = "OtpFormFragment";

    private Message mRegisterMessage;
    private boolean isCustomerIdRegisterFlow = false;
    private String customerId = "";
    private IncomingSms incomingSms;

    /**
     * Clears the layout's error as soon as the user edits the field. If the layout holds exactly
     * two children, the child at index 1 is also hidden.
     */
    class MyTextWatcher implements TextWatcher {

        private TextInputLayout view;

        private MyTextWatcher(TextInputLayout textInputLayout) {
            this.view = textInputLayout;
        }

        @Override
        public void afterTextChanged(Editable editable) {
            view.setError(null);
            if (view.getChildCount() == 2) {
                view.getChildAt(1).setVisibility(View.GONE);
            }
        }

        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        }
    }

    /**
     * Implemented by the host activity; the fragment calls it to leave the OTP screen, either to
     * password creation or onward to the product screen.
     */
    public interface OnFragmentInteractionListener {
        void onPasswordGenerationFragmentCall(String userName, String otpCode);

        void onMoveToProductActivity();

        void generateNewFirebaseInstanceId();

    }

    public OtpFormFragment() {
        // Required empty public constructor
    }


    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // On API 23 and above the system also calls onAttach(Context), so this overload forwards
        // only on older versions; without the check the listener would be set twice.
        if(Build.VERSION.SDK_INT < 23){
            onAttachToContext(activity);
        }
    }

    @Override
    @TargetApi(23)
    public void onAttach(Context context) {
        super.onAttach(context);
        onAttachToContext(context);
    }

    /**
     * The host activity must implement OnFragmentInteractionListener. Otherwise attaching fails
     * with a ClassCastException that names the activity.
     */
    protected void onAttachToContext(Context context) {
        Activity activity = (Activity) context;
        try {
            this.mListener = (OnFragmentInteractionListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString() + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Every argument is optional here: missing keys leave userName and otpType null and
        // customerId as "". onCreateView, however, needs otpType to be present.
        Bundle bundle = this.getArguments();
        if (bundle != null) {
            if (bundle.containsKey("email")) {
                this.userName = bundle.getString("email");
            }
            if (bundle.containsKey("otpType")) {
                this.otpType = bundle.getString("otpType");
            }
            if(bundle.containsKey("REGISTER_MESSAGE")){
                mRegisterMessage = bundle.getParcelable("REGISTER_MESSAGE");
            }
            if(bundle.containsKey("MY_ACCOUNT_CLIENT_ID")){
                customerId = bundle.getString("MY_ACCOUNT_CLIENT_ID");
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_otp_form, container, false);
        ButterKnife.bind(this, rootView);
        presenter = new OtpPresenterImpl(this, getActivity());
        // This must run after ButterKnife.bind because it writes to proceedButton. It also runs
        // before the remap below, so it sees the type exactly as it was passed in.
        setProceedButtonText();

        // The customer-id flow is sent to the presenter as a plain "REGISTRATION" request. The
        // flag keeps track of the original flow so navigateToMainPage can store the client-id
        // login details.
        if(otpType.equalsIgnoreCase("Customer_Id_Registration")){
            otpType = "REGISTRATION";
            isCustomerIdRegisterFlow = true;
            otpLabelMessage.setText(getString(R.string.otp_label));
        }else if(otpType.equalsIgnoreCase("FORGOT_PASSWORD")){
            otpLabelMessage.setText(getString(R.string.otp_sent_to_mobile_and_email_label));
        }else{
            otpLabelMessage.setText(getString(R.string.otp_label));
        }

        userOtp.addTextChangedListener(new MyTextWatcher(otpLayout));
        // The receiver is registered on the application context for SMS_RECEIVED and is removed in
        // onDestroyView; it reports decoded text back through this fragment's OnSmsDecoded
        // callback.
        incomingSms = new IncomingSms(this);
        getActivity().getApplicationContext().registerReceiver(incomingSms, new IntentFilter("android.provider.Telephony.SMS_RECEIVED"));
        return rootView;
    }


    @OnClick(R.id.proceed_button)
    void submitClick() {
        Utilities.hideKeyboard(getActivity());
        // The presenter receives the typed OTP, userName, the possibly remapped otpType and a null
        // app identity. An empty field only shows a toast.
        if (validate()) {
            if (mRegisterMessage == null) {
                presenter.validateOtp(getActivity(), userOtp.getText().toString(), userName, otpType, null);
            } else {
                presenter.validateOtp(getActivity(), userOtp.getText().toString(), userName, otpType, null);
            }
        } else {
            Toast.makeText(getActivity(), "Enter OTP", Toast.LENGTH_LONG).show();
        }
    }

    @OnClick(R.id.resend_otp)
    void resendOtpClicked() {
        Utilities.hideKeyboard(getActivity());
        presenter.resendOtp(getActivity(), userName, otpType);
    }

    /**
     * The check fails when Utilities.nullCheck returns true for the OTP layout; the keyboard is
     * then reopened so the user can type the code.
     */
    private boolean validate() {
        if (Utilities.nullCheck(otpLayout, Utilities.getString(getActivity(), R.string.otp))) {
            Utilities.showKeyboard(getActivity());
            return false;
        }
        return true;
    }

    /**
     * Without a register message this only requests a new instance id, stores the client-id login
     * when in the customer-id flow, and moves on. With one, it first clears the stored policies,
     * copies the profile into shared preferences with "app" as the identity when none is given,
     * and records the sign-up analytics events.
     */
    @Override
    public void navigateToMainPage() {

        HashMap<String, String> signUpParamList = new HashMap<>();

        if (mRegisterMessage != null) {
            PolicyListManager.deleteAll(getActivity());
            SharedPreferenceUtils.getInstance(getActivity()).setUserFirstName(mRegisterMessage.getFirstName());
            SharedPreferenceUtils.getInstance(getActivity()).setUserLastName(mRegisterMessage.getLastName());
            SharedPreferenceUtils.getInstance(getActivity()).setUserProfilePic(mRegisterMessage.getPicture());
            SharedPreferenceUtils.getInstance(getActivity()).setUserEmail(mRegisterMessage.getEmail());
            SharedPreferenceUtils.getInstance(getActivity()).setUserGender(mRegisterMessage.getGender());
            SharedPreferenceUtils.getInstance(getActivity()).setUserDob(Utilities.getFormattedDateString(mRegisterMessage.getDob()));
            SharedPreferenceUtils.getInstance(getActivity()).setUserPhone(mRegisterMessage.getMobile());
            SharedPreferenceUtils.getInstance(getActivity()).setUserLocation(mRegisterMessage.getCity() + "," + mRegisterMessage.getState());
            SharedPreferenceUtils.getInstance(getActivity()).setAppIdentity(mRegisterMessage.getIdentity() != null ? mRegisterMessage.getIdentity() : "app");
            SharedPreferenceUtils.getInstance(getActivity()).setCustomerId(mRegisterMessage.getCustomerId());

            //prepare signup parameters
            signUpParamList.put("Sign up", SharedPreferenceUtils.getInstance(getActivity()).getAppIdentity());
            signUpParamList.put("Mobile Number", SharedPreferenceUtils.getInstance(getActivity()).getUserPhone());
            signUpParamList.put("Email ID", SharedPreferenceUtils.getInstance(getActivity()).getUserEmail());
            // The location was stored as "city,state", so index 1 is the state and index 0 is the
            // city. The -1 limit keeps trailing empty pieces, so "X," still splits into "X" and
            // "", and index 1 exists even when the state is empty.
            signUpParamList.put("State", SharedPreferenceUtils.getInstance(getActivity()).getUserLocation().split(",", -1)[1]);
            signUpParamList.put("City", SharedPreferenceUtils.getInstance(getActivity()).getUserLocation().split(",", -1)[0]);
            signUpParamList.put("DOB", SharedPreferenceUtils.getInstance(getActivity()).getUserDob());
            //Send sign up data to analytics
            AnalyticManager.trackEvent("Successful Sign up", signUpParamList);

            // "google" and "facebook" become capitalised names, and social becomes the format
            // output, e.g. "Sign up throughGoogle". "app" adds separate state and city events and
            // then uses "Manual Sign up" for both values. Any other identity is sent unchanged,
            // with "Manual Sign up" as the social value.
            String identity = SharedPreferenceUtils.getInstance(getActivity()).getAppIdentity();
            String social = "Manual Sign up";
            if("google".equalsIgnoreCase(identity)){
                identity = "Google";
                social = String.format("Sign up through%s", identity);
            }
            else if("facebook".equalsIgnoreCase(identity)){
                identity = "Facebook";
                social = String.format("Sign up through%s", identity);
            }
            else if("app".equalsIgnoreCase(identity)){
                AnalyticManager.trackEvent("Sign up", "State", mRegisterMessage.getState());
                AnalyticManager.trackEvent("Sign up", "City", mRegisterMessage.getCity());
                identity = "Manual Sign up";
            }
            AnalyticManager.trackEvent("Sign up", identity, social);
        }
        // This runs on every successful navigation, whether or not a registration message is
        // present.
        mListener.generateNewFirebaseInstanceId();

        if (isCustomerIdRegisterFlow) {
            //set Is password invalid according to Invalid Password
            if (SharedPreferenceUtils.getInstance(getActivity()).getIsCustomerIDPasswordInvalid()) {
                SharedPreferenceUtils.getInstance(getActivity()).setIsPasswordInvalid(true);
            }else{
                SharedPreferenceUtils.getInstance(getActivity()).setIsPasswordInvalid(false);
            }

            SharedPreferenceUtils.getInstance(getActivity()).setMyAccountLoginType("client_id");
            SharedPreferenceUtils.getInstance(getActivity()).setMyAccountLoginValue(customerId);

        }
        mListener.onMoveToProductActivity();
    }

    @Override
    public void navigateToPasswordGenScreen() {
        // The OTP is read again from the text field here, not taken from otpCode.
        mListener.onPasswordGenerationFragmentCall(userName, userOtp.getText().toString());
    }

    @Override
    public void showError(ErrorModel error) {
        Logger.i(TAG, error.getDetail());
        Utilities.showApiError(getActivity(), error);
        // The field is cleared after an error so the user can enter or paste a fresh code.
        userOtp.setText("");
    }

    @Override
    public void showError(String message) {
        Logger.i(TAG, message);
        Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
        userOtp.setText("");
    }

    @Override
    public void showLoader(String message) {
        DialogUtils.displayProgressDialog(getActivity(), message, false);
        Logger.i(TAG, "showLoader");
    }

    @Override
    public void hideLoader() {
        DialogUtils.cancelProgressDialog();
        Logger.i(TAG, "hideLoader");
    }

    @Override
    public void setOtp(String otp) {
        this.otpCode = otp;
    }

    void setProceedButtonText() {
        // This is an exact-case comparison against the type as originally passed in; any other
        // type shows the validate text.
        if (otpType.equals("FORGOT_PASSWORD")) {
            proceedButton.setText(getString(R.string.reset_password));
        } else {
            proceedButton.setText(getString(R.string.validate_otp));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        if(presenter != null){
            presenter.onDestroy();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // The isRegistered guard skips registering again when the fragment resumes without having
        // stopped, because EventBus rejects a second registration of the same subscriber.
        if (!EventBus.getDefault().isRegistered(presenter)) {
            EventBus.getDefault().register(presenter);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Every stop unregisters the presenter, and the next onResume registers it again.
        EventBus.getDefault().unregister(presenter);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if(null != incomingSms){
            // This undoes the registration made in onCreateView, on the same application context.
            getActivity().getApplicationContext().unregisterReceiver(incomingSms);
        }
    }

    @Override
    public void sendSmsData(String serializedData) {
        // Setting the text also fires MyTextWatcher, so any earlier error on the field is cleared.
        userOtp.setText(serializedData);
    }

}
