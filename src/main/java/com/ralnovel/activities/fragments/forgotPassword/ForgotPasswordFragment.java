/*
 * Collects a mobile number or email, asks the presenter to start a password reset, then hands the
 * host activity the entered value so it can open the OTP screen. registerClick validates the input
 * and checks connectivity before calling the presenter. The presenter shows the loader and later
 * calls back through the ForgotPasswordView methods. The presenter is created in onCreateView,
 * registered with EventBus in onResume, and unregistered and released in onDestroy. A success that
 * arrives while the fragment is not resumed is parked in otpScreenPending and replayed in the next
 * onResume.
 */
package com.ralnovel.activities.fragments.forgotPassword;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TextInputLayout;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.ralnovel.activities.R;
import com.ralnovel.activities.models.errormodel.ErrorModel;
import com.ralnovel.activities.utils.CustomFilterWithRegex;
import com.ralnovel.activities.utils.DialogUtils;
import com.ralnovel.activities.utils.Logger;
import com.ralnovel.activities.utils.Utilities;
import com.ralnovel.activities.utils.views.SohoGothicEditText;

import de.greenrobot.event.EventBus;

/*
 * Module to reset the password
 * */
public class ForgotPasswordFragment extends Fragment implements ForgotPasswordView{
    public static final String TAG = ForgotPasswordFragment.class.getSimpleName();
    /**
     * Holds the mobile number or email; its text is what gets sent and passed on to the OTP
     * screen.
     */
    @Bind(R.id.user_name)
    SohoGothicEditText userName;
    /**
     * Layout around userName; validation and the text watcher work on it rather than on the field.
     */
    @Bind(R.id.emailInputLyt)
    TextInputLayout emailLayout;
    private OnFragmentInteractionListener mListener;
    private ForgotPasswordPresenter presenter;
    /**
     * Set when the presenter reports success while the fragment is not resumed; onResume clears it
     * and opens the OTP screen.
     */
    private boolean otpScreenPending;
    View mRootView;
    /**
     * Used by the no-network dialog. The positive action reruns registerClick from the start,
     * including validation and the network check; any other action cancels the dialog.
     */
    MaterialDialog.SingleButtonCallback dialogCallback = new MaterialDialog.SingleButtonCallback() {
        @Override
        public void onClick(MaterialDialog dialog, DialogAction which) {
            if (which == DialogAction.POSITIVE)
                registerClick();
            else
                dialog.cancel();
        }
    };

    /*
* Requests a password reset after validating the fields
* */
    @OnClick(R.id.register_button)
    public void registerClick() {
        // The keyboard is hidden first, and validate reopens it when the input fails so the user
        // can correct it.
        Utilities.hideKeyboard(getActivity());
        if (validate()) {
            if (Utilities.isNetworkAvailable(getActivity())) {
                presenter.register(getActivity(), userName.getText().toString());
            } else {
                DialogUtils.retryDialog(getActivity(), getString(R.string.retry), getString(R.string.cancel), dialogCallback, getString(R.string.no_internet), false);
            }
        }

    }

    /**
     * The input is invalid when nullCheck returns true for the layout or when the format check
     * fails. Because of the short-circuit, validateInput runs only when nullCheck returns false.
     */
    private boolean validate() {
        if (Utilities.nullCheck(emailLayout, Utilities.getString(getActivity(), R.string.mobile_or_email_id))
                || !validateInput(userName)) {
            Utilities.showKeyboard(getActivity());
            return false;
        } else {
            return true;
        }
    }

    public ForgotPasswordFragment() {
        // Required empty public constructor
    }

    private boolean validateInput(EditText userName) {
        if (userName.getText().toString().matches("[0-9]+")) {
            if (Utilities.validateMobile(emailLayout)) {
                return true;
            } else {
                return false;
            }
        } else {
            if (Utilities.validateEmail(emailLayout)) {
                return true;
            } else {
                return false;
            }
        }
    }


    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Only below API 23 does this overload set mListener; from 23 on, the Context overload
        // does it.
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

    protected void onAttachToContext(Context context) {
        // Throws a ClassCastException naming the activity when the host does not implement
        // OnFragmentInteractionListener.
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
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mRootView = inflater.inflate(R.layout.fragment_forgot_password, container, false);
        ButterKnife.bind(this, mRootView);
        // The presenter exists only from here on; onResume registers it with EventBus, and
        // onDestroy checks it for null before using it.
        presenter = new ForgotPasswordPresenterImpl(this);
        // The watcher is given the layout, not the field, and reads the text through the layout's
        // EditText.
        userName.addTextChangedListener(new ForgotPasswordFragment.MyTextWatcher(emailLayout));


        return mRootView;
    }


    @Override
    public void onDestroy() {
        // Unregisters the presenter from the event bus and drops its reference to this view.
        if (presenter != null && EventBus.getDefault().isRegistered(presenter)) {
            EventBus.getDefault().unregister(presenter);
        }
        // Runs after the unregister, so once the presenter's view reference is cleared, no further
        // bus event reaches the presenter's handlers.
        if (presenter != null)  presenter.onDestroy();
        super.onDestroy();
    }


    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        // onResume can run many times, and a second register would throw. Pairs with the
        // unregister in onDestroy, so replies that arrive while stopped still reach the presenter.
        if (!EventBus.getDefault().isRegistered(presenter)) {
            EventBus.getDefault().register(presenter);

        }
        // Replays a success that arrived while the fragment was paused or stopped.
        if (otpScreenPending) {
            otpScreenPending = false;
            navigateToOtpScreen();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void showError(ErrorModel errorModel) {
        // Logs the detail and shows it through the shared API-error display.
        Logger.i(TAG, errorModel.getDetail());
        Utilities.showApiError(getActivity(), errorModel);
    }

    @Override
    public void showError(String errorModel) {
        Logger.i(TAG, errorModel);
        // Wraps the text so that both overloads end in the same display.
        showError(new ErrorModel(errorModel));
    }

    @Override
    public void showLoader() {
        // Shows the send-OTP progress dialog while the reset request runs; the presenter calls
        // hideLoader on both the success and the error reply.
        DialogUtils.displayProgressDialog(getActivity(), getResources().getString(R.string.send_otp), false);
        Logger.i(TAG, "showLoader");
    }


    @Override
    public void hideLoader() {
        DialogUtils.cancelProgressDialog();
        Logger.i(TAG, "hideLoader");

    }

    @Override
    public void navigateToOtpScreen() {
        // A reply that arrives while the screen is not resumed opens the OTP screen on resume.
        if (!isResumed()) {
            otpScreenPending = true;
            return;
        }
        // Passes the typed value and the purpose "FORGOT_PASSWORD" to the host, which opens the
        // OTP step.
        mListener.onOtpFragmentCall(userName.getText().toString(), "FORGOT_PASSWORD");
    }

    @OnClick(R.id.go_back_button)
    void goBackButton() {
        // Back navigation is left to the host.
        mListener.onBackPressed();
    }


    /**
     * Host contract checked in onAttachToContext; the fragment needs it for the OTP step and for
     * going back.
     */
    public interface OnFragmentInteractionListener {
        void onOtpFragmentCall(String mobileOrEmail, String purpose);
        void onBackPressed();
    }

    /**
     * Re-applies the field's input filters after each edit, choosing the length cap from what the
     * text contains.
     */
    class MyTextWatcher implements TextWatcher {

        private TextInputLayout view;

        private MyTextWatcher(TextInputLayout view) {
            this.view = view;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable editable) {
            // Any earlier validation error is cleared as soon as the text changes.
            view.setError(null);

            // When the layout holds exactly two children, the second one is hidden.
            if (view.getChildCount() == 2)
                view.getChildAt(1).setVisibility(View.GONE);

            // Trimmed text with any letter is capped at 100 characters; text with digits but no
            // letter is capped at 10. Typing 98765 sets the cap to 10, and adding a letter to give
            // 98765a lifts it to 100. Text with neither, such as empty text, keeps the filters
            // already set.
            if (view.getEditText().getText().toString().trim().matches(".*[a-zA-Z]+.*")) {
                view.getEditText().setFilters(new InputFilter[]{
                        new CustomFilterWithRegex(""),
                        new InputFilter.LengthFilter(100)});
            } else if (view.getEditText().getText().toString().trim().matches(".*[0-9]+.*")) {


                view.getEditText().setFilters(new InputFilter[]{
                        new CustomFilterWithRegex(""),
                        new InputFilter.LengthFilter(10)});
            }
        }
    }
}
