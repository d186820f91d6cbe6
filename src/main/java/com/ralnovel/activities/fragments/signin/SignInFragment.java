/*
 * Runs the login screen: the user picks mobile or customer-ID mode, enters a user name and
 * password, and either submits them to the presenter or asks the host activity to handle Google+,
 * Facebook, forgot password, skip or back. The host must implement OnFragmentInteractionListener,
 * which is checked on attach, and every navigation goes through it. onCreateView binds the views,
 * builds SignInPresenterImpl with this fragment as its SignInView, and selects the login mode. The
 * presenter is registered on the default EventBus from onResume until onDestroyView. An action
 * tried while offline is recorded and offered again through a retry dialog, and both that record
 * and the mode survive recreation via the saved state.
 */
package com.ralnovel.activities.fragments.signin;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TextInputLayout;
import android.support.percent.PercentRelativeLayout;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.PasswordTransformationMethod;
import android.view.ActionMode;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralnovel.activities.R;
import com.ralnovel.activities.analytics.AnalyticManager;
import com.ralnovel.activities.models.errormodel.ErrorModel;
import com.ralnovel.activities.models.loginregister.LoginInputModel;
import com.ralnovel.activities.models.loginregister.LoginOutputModel;
import com.ralnovel.activities.models.loginregister.modelFbGoogle.LoginInputModelForFbAndGoogle;
import com.ralnovel.activities.utils.CustomFilterWithRegex;
import com.ralnovel.activities.utils.DialogUtils;
import com.ralnovel.activities.utils.FontIconView;
import com.ralnovel.activities.utils.Logger;
import com.ralnovel.activities.utils.Utilities;
import com.ralnovel.activities.utils.interfaces.ProceedToRetry;

import de.greenrobot.event.EventBus;

public class SignInFragment extends Fragment implements SignInView {
    /**
     * These are the keys for the saved-state bundle, written in onSaveInstanceState and read in
     * onCreate.
     */
    public static final String Which_Button = "Which_Button";
    public static final String IS_CP_LOGIN = "is_cp_login";
    public static final String TAG = SignInFragment.class.getSimpleName();
    /**
     * Written only when an action is tried without network. It is saved with the instance state so
     * the value survives recreation.
     */
    public int whichButtonPressed;
    /**
     * These views stay null until ButterKnife.bind runs in onCreateView.
     */
    @Bind(R.id.main_container)
    RelativeLayout parentView;

    @Bind(R.id.user_name)
    EditText userName;

    @Bind(R.id.user_password)
    EditText userPassword;

    @Bind(R.id.user_name_container)
    TextInputLayout userNameLabel;

    @Bind(R.id.password_container)
    TextInputLayout passwordLabel;

    @Bind(R.id.show_password)
    FontIconView showPassword;

    /**
     * highlightSelectedLoginOption casts each child to RelativeLayout and that child's first child
     * to TextView, so the layout must keep that shape.
     */
    @Bind(R.id.login_option_container)
    PercentRelativeLayout loginOptionSelectionLayout;

    @Bind(R.id.mobile_login_option)
    RelativeLayout mobileLoginOptionLayout;

    @Bind(R.id.customer_id_login_option)
    RelativeLayout customerIdLoginOptionLayout;

    @Bind(R.id.mobile_login_text)
    TextView mobileLoginOptionTextView;

    @Bind(R.id.customer_id_login_text)
    TextView customerIdLoginOptionTextView;

    @Bind(R.id.sign_in_message)
    TextView signInMessaage;

    @Bind(R.id.forgot_password_button)
    TextView forgotPasswordButton;

    private SignInPresenter presenter;

    private OnFragmentInteractionListener mListener;

    private View mRootView;
    /**
     * True in customer-ID mode. It picks the user-name checks in validateInput, stops the
     * user-name watcher from applying the 10-character limit, and goes to the presenter with each
     * login.
     */
    private boolean isCpLogin = false;
    /**
     * Stays empty unless the arguments carry a number. onViewCreated puts a non-empty value into
     * the user-name field.
     */
    private String deeplinkMobileNumber = "";

    /**
     * Colors every option under loginOptionSelectionLayout. The child whose id matches viewID gets
     * the blue border and white text, and every other child gets the grey border and light grey
     * text. For example, a tap on customer_id_login_option turns that child blue and the mobile
     * option grey.
     */
    private void highlightSelectedLoginOption(int viewID) {
        for (int i = 0; i < loginOptionSelectionLayout.getChildCount(); i++) {
            if (loginOptionSelectionLayout.getChildAt(i).getId() == viewID) {
                TextView selectedTextView = (TextView) ((RelativeLayout) loginOptionSelectionLayout.getChildAt(i)).getChildAt(0);
                selectedTextView.setTextColor(Utilities.getColor(getActivity(), R.color.white));
                // setBackground exists from API 16. Older devices get the same drawable through
                // the deprecated setBackgroundDrawable.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    loginOptionSelectionLayout.getChildAt(i).setBackground(Utilities.getDrawable(getActivity(), R.drawable.border_blue));
                } else {
                    loginOptionSelectionLayout.getChildAt(i).setBackgroundDrawable(Utilities.getDrawable(getActivity(), R.drawable.border_blue));
                }
            } else {
                loginOptionSelectionLayout.getChildAt(i).setBackgroundResource(R.drawable.border_grey);
                TextView textView = (TextView) ((RelativeLayout) loginOptionSelectionLayout.getChildAt(i)).getChildAt(0);
                textView.setTextColor(Utilities.getColor(getActivity(), R.color.hdfc_light_grey));
            }
        }
    }

    /**
     * The key must match the one onCreate reads. A null number is stored as is and then ignored
     * there.
     */
    public static SignInFragment newInstance(String mobileNumber) {
        Bundle args = new Bundle();
        args.putString("message.mobileNumber", mobileNumber);
        SignInFragment fragment = new SignInFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Retry re-runs the handler for the recorded code. That handler checks the network again, so
     * if the device is still offline it sets the same code and reopens this dialog. Cancel does
     * nothing.
     */
    private void showRetryDialog() {
        DialogUtils.retryDialogBox(getActivity(), getString(R.string.no_internet), new ProceedToRetry() {
            @Override
            public void onRetry() {
                // 0 = Google+, 1 = Facebook, 2 = credentials login
                if (whichButtonPressed == 0) {
                    googlePlusSigningClicked();
                } else if (whichButtonPressed == 1) {
                    fbLoginClick();
                }
                // This is a separate if, but the codes exclude each other, so at most one handler
                // runs. A code outside 0 to 2 retries nothing.
                if (whichButtonPressed == 2) {
                    loginClick();
                }
            }

            @Override
            public void onCancel() {

            }
        }, false);
    }

    /**
     * The parameter hides the field of the same name. The method returns true only when the user
     * name passes the checks for the current mode and the password passes nullCheck. On failure it
     * raises the keyboard.
     */
    private boolean validateInput(EditText userName) {
        String inputString = userName.getText().toString();
        // Each check is given its TextInputLayout. A nullCheck that returns true, or a validate
        // call that returns false, fails the input, and && skips any later checks. In customer-ID
        // mode, text containing @ is checked as an email and anything else as a customer ID. In
        // mobile mode, text made only of digits is checked as a mobile number and anything else as
        // an email. Since the text is not trimmed, " 98765" with a leading space goes to
        // validateEmail.
        if ((isCpLogin
                ? !Utilities.nullCheck(userNameLabel, Utilities.getString(getActivity(), R.string.customer_id_or_email_id))
                && (inputString.contains("@")
                ? Utilities.validateEmail(userNameLabel)
                : Utilities.validateCustomerID(userNameLabel))
                : !Utilities.nullCheck(userNameLabel, Utilities.getString(getActivity(), R.string.mobile_or_email_id))
                && (inputString.matches("[0-9]+")
                ? Utilities.validateMobile(userNameLabel)
                : Utilities.validateEmail(userNameLabel)))
                && !Utilities.nullCheck(passwordLabel, Utilities.getString(getActivity(), R.string.password))
                ) {
            return true;
        } else {
            Utilities.showKeyboard(getActivity());
            return false;
        }
    }

    @OnClick(R.id.forgot_password_button)
    void forgotPasswordClick() {
        mListener.onForgotPasswordFragmentCall();
    }

    @OnClick(R.id.go_back_button)
    void goBackButtonClicked() {
        mListener.onBackPressed();
    }

    @OnClick(R.id.g_plus_container)
    void googlePlusSigningClicked() {
        // Offline, the tap stores code 0 so the retry dialog can call this method again. Online,
        // the request goes to the host.
        if (Utilities.isNetworkAvailable(getActivity())) {
            mListener.onGPlusSignInClicked();
        } else {
            whichButtonPressed = 0;
            showRetryDialog();
        }
    }

    @OnClick(R.id.fb_container)
    void fbLoginClick() {
        if (Utilities.isNetworkAvailable(getActivity())) {
            mListener.onFbLoginFragmnetCall();
        } else {
            whichButtonPressed = 1;
            showRetryDialog();
        }
    }

    /**
     * The network is checked before validation, so an offline tap stores code 2 without looking at
     * the fields. Online, invalid input stops here and valid input goes to the presenter together
     * with the mode.
     */
    @OnClick(R.id.login_button)
    void loginClick() {
        if (Utilities.isNetworkAvailable(getActivity())) {
            if (validateInput(userName)) {
                LoginInputModel loginInputModel;
                // Only the typed user name and password vary. The first and last constructor
                // arguments are fixed.
                loginInputModel = new LoginInputModel("app", userName.getText().toString(), userPassword.getText().toString(), "");
                presenter.verifyUserCredentials(loginInputModel, isCpLogin);
            }
        } else {
            whichButtonPressed = 2;
            showRetryDialog();
        }
    }

    @Override
    public void hideLoader() {
        Logger.i(TAG, "hideLoader");
        DialogUtils.cancelProgressDialog();
    }

    @Override
    public void navigateToCustomeIdRegistration(LoginOutputModel loginOutputModel) {
        mListener.navigateToCustomeIdRegistration(loginOutputModel);
    }

    /**
     * Shows the success toast, then asks the host for a new Firebase instance id before moving to
     * the home screen.
     */
    @Override
    public void navigateToHome() {
        Logger.i(TAG, "navigateToHome");
        Toast.makeText(getActivity(), getString(R.string.successfully_logged_in), Toast.LENGTH_SHORT).show();
        mListener.generateNewFirebaseInstanceId();
        mListener.onHomeScreenCall();
    }

    @Override
    public void navigateToSignUp(LoginInputModelForFbAndGoogle model) {
        mListener.onSignUpFromFBError(model);
    }

    /**
     * Before API 23 only this overload sets the listener. From API 23 on, the check leaves that
     * work to onAttach(Context).
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            onAttachToContext(activity);
        }
    }

    @TargetApi(23)
    @Override
    public void onAttach(android.content.Context context) {
        super.onAttach(context);
        onAttachToContext(context);
    }

    /**
     * The host must be an Activity that implements OnFragmentInteractionListener. A host that does
     * not fails here with a ClassCastException naming the activity, rather than on the first
     * click.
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

    /**
     * Screen tracking runs on every creation. The retry code and mode are restored only when
     * recreating, and the newInstance number is read whenever the arguments hold one.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AnalyticManager.trackScreen("Login");
        if (savedInstanceState != null) {
            whichButtonPressed = savedInstanceState.getInt(Which_Button);
            isCpLogin = savedInstanceState.getBoolean(IS_CP_LOGIN);
        }

        if (getArguments() != null && getArguments().getString("message.mobileNumber") != null) {
            deeplinkMobileNumber = getArguments().getString("message.mobileNumber");
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        mRootView = inflater.inflate(R.layout.fragment_sign_in, container, false);
        // Bind must run first, because every later step uses the bound views.
        ButterKnife.bind(this, mRootView);
        Utilities.setTypefaceToInputLayout(getActivity(), userNameLabel, "fonts/SourceSansPro-Regular.ttf");
        Utilities.setTypefaceToInputLayout(getActivity(), passwordLabel, "fonts/SourceSansPro-Regular.ttf");
        presenter = new SignInPresenterImpl(this, getActivity());
        userName.addTextChangedListener(new UserNameTextWatcher(userNameLabel));
        userPassword.addTextChangedListener(new PasswordTextWatcher(passwordLabel));
        // setFilters replaces any filters the layout set on the password field with a single
        // CustomFilterWithRegex built from the characters ' = < > ( ) ;.
        userPassword.setFilters(new InputFilter[]{new CustomFilterWithRegex("['=<>();]")});
        // Returning false from onCreateActionMode stops the selection action mode from starting,
        // so no copy, cut or paste bar appears on the password field.
        userPassword.setCustomSelectionActionModeCallback(new ActionMode.Callback() {
            @Override
            public boolean onCreateActionMode(ActionMode mode, Menu menu) {
                return false;
            }

            @Override
            public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
                return false;
            }

            @Override
            public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
                return false;
            }

            @Override
            public void onDestroyActionMode(ActionMode mode) {

            }
        });
        // Applies the restored or default mode, which clears both fields, sets the hint and
        // highlights the option. onViewCreated runs after this, so the clearing does not wipe a
        // deep-link number.
        setLoginOption(!isCpLogin ? mobileLoginOptionLayout : customerIdLoginOptionLayout);
        return mRootView;
    }

    @Override
    public void onDestroy() {
        // presenter is set only in onCreateView, so it is null if no view was ever created.
        if (presenter != null)
            presenter.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The isRegistered checks keep onResume from registering the presenter twice, which
        // EventBus rejects, and keep this unregister from running when the presenter was never
        // registered.
        if (EventBus.getDefault().isRegistered(presenter))
            EventBus.getDefault().unregister(presenter);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!EventBus.getDefault().isRegistered(presenter))
            EventBus.getDefault().register(presenter);
    }

    /**
     * Saves the same two values that onCreate restores. onCreateView then selects the matching
     * option.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(Which_Button, whichButtonPressed);
        outState.putBoolean(IS_CP_LOGIN, isCpLogin);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        if (!TextUtils.isEmpty(deeplinkMobileNumber)) {
            userName.setText(deeplinkMobileNumber);
        }
    }

    /**
     * Handles both option taps and the initial call from onCreateView. Each known id sets the
     * mode, clears both fields and swaps the hint, and only then is the option highlighted.
     */
    @OnClick({R.id.mobile_login_option, R.id.customer_id_login_option})
    void setLoginOption(View view) {
        switch (view.getId()) {
            case R.id.customer_id_login_option:
                isCpLogin = true;
                signInMessaage.setVisibility(View.VISIBLE);
                // INVISIBLE keeps the button's space in the layout. Mobile mode hides the sign-in
                // message with GONE, which frees that message's space instead.
                forgotPasswordButton.setVisibility(View.INVISIBLE);
                userName.setText("");
                userPassword.setText("");
                userNameLabel.setHint(getString(R.string.customer_id_or_email_id));
                break;
            case R.id.mobile_login_option:
                isCpLogin = false;
                signInMessaage.setVisibility(View.GONE);
                forgotPasswordButton.setVisibility(View.VISIBLE);
                userNameLabel.setHint(getString(R.string.mobile_or_email_id));
                userName.setText("");
                userPassword.setText("");
                break;
            default:
                // Any other view returns without changing the mode or the highlight.
                return;
        }
        highlightSelectedLoginOption(view.getId());
    }

    /**
     * A detail equal to "Something went wrong.", in any letter case, is replaced by the
     * user_invalid string. Every other detail is shown as is.
     */
    @Override
    public void showError(ErrorModel errorModel) {
        Logger.i(TAG, errorModel.getDetail());
        if (errorModel.getDetail().equalsIgnoreCase("Something went wrong.")) {
            DialogUtils.showCustomDialog(getActivity(), getString(R.string.user_invalid));
        } else {
            DialogUtils.showCustomDialog(getActivity(), errorModel.getDetail());
        }
    }

    @Override
    public void showError(String message) {
        Logger.i(TAG, message);
        // Wrapping the message in an ErrorModel sends it through the same replacement rule.
        showError(new ErrorModel(message));
    }

    @Override
    public void showLoader() {
        DialogUtils.displayProgressDialog(getActivity(),
                getResources().getString(R.string.sign_in), false);
        Logger.i(TAG, "showLoader");
    }

    /**
     * The icon's text color serves as the toggle state. Grey means the password is hidden, so it
     * is shown and the icon turns blue. Any other color hides the password again and turns the
     * icon grey.
     */
    @OnClick(R.id.show_password)
    public void show_password() {
        if (showPassword.getCurrentTextColor() == Utilities.getColor(getActivity(), R.color.grey_icon_color)) {
            userPassword.setTransformationMethod(null);
            showPassword.setTextColor(Utilities.getColor(getActivity(), R.color.blue_icon_color));
        } else {
            userPassword.setTransformationMethod(new PasswordTransformationMethod());
            showPassword.setTextColor(Utilities.getColor(getActivity(), R.color.grey_icon_color));
        }
        // Puts the cursor back at the end of the password after the transformation change.
        userPassword.setSelection(userPassword.length());
    }

    @OnClick(R.id.skip_button)
    void skipButtonClicked() {
        mListener.onHomeScreenCall();
    }

    /**
     * Lists the actions this fragment hands off to its host. onAttachToContext requires the host
     * activity to implement it.
     */
    public interface OnFragmentInteractionListener {
        void onGPlusSignInClicked();

        void onFbLoginFragmnetCall();

        void onSignUpFragmentCall();

        void initializeSignOptionChooserFrag();

        void onForgotPasswordFragmentCall();

        void navigateToCustomeIdRegistration(LoginOutputModel loginOutputModel);

        void onSignUpFromFBError(LoginInputModelForFbAndGoogle model);

        void onHomeScreenCall();

        void onBackPressed();

        void generateNewFirebaseInstanceId();
    }

    class PasswordTextWatcher implements TextWatcher {
        private TextInputLayout view;

        private PasswordTextWatcher(TextInputLayout view) {
            this.view = view;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            view.setError(null);
            // Only when the layout has exactly two children is the child at index 1 hidden as
            // well.
            if (view.getChildCount() == 2) {
                View errorLabel = view.getChildAt(1);
                errorLabel.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Clears the error like the password watcher does, then resets the user-name length limit
     * based on what has been typed.
     */
    class UserNameTextWatcher implements TextWatcher {
        private TextInputLayout view;

        private UserNameTextWatcher(TextInputLayout view) {
            this.view = view;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            view.setError(null);
            if (view.getChildCount() == 2) {
                View errorLabel = view.getChildAt(1);
                errorLabel.setVisibility(View.GONE);
            }
            String text = view.getEditText().getText().toString().trim();
            // Trimmed text with any letter allows 100 characters. Otherwise, text with any digit
            // allows 10 in mobile mode. For example, "98765" gets the 10 limit and "98765a" gets
            // the 100 limit, while empty or whitespace-only text keeps the current filters. Each
            // setFilters call replaces the whole filter array.
            if (text.matches(".*[a-zA-Z]+.*")) {
                view.getEditText().setFilters(new InputFilter[]{new InputFilter.LengthFilter(100), new CustomFilterWithRegex("")});
            } else if (text.matches(".*[0-9]+.*")) {
                // In customer-ID mode, text without letters keeps whatever filters are already
                // set.
                if (isCpLogin)
                    return;
                view.getEditText().setFilters(new InputFilter[]{new InputFilter.LengthFilter(10), new CustomFilterWithRegex("")});
            }
        }
    }
}
