/*
 * Collects the sign-up details, checks them, and passes a RegisterInputModel to a SignUpPresenter,
 * which answers through the SignUpView callbacks: loader, error, OTP screen or home screen. It
 * also completes a Facebook or Google+ sign-up: when a LoginInputModelForFbAndGoogle arrives
 * through the arguments or fillDetailsOfRegistration, it fills in name and email, hides the
 * password and skips checking it, and takes identity and token from that model. State and city
 * come from list dialogs, where choosing a state loads its cities. The mobile field's Next key and
 * each list callback lead on to the next unfinished picker. The presenter is on EventBus only
 * between onResume and onStop, and the host activity must implement OnFragmentInteractionListener.
 */
package com.ralnovel.activities.fragments.signup;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TextInputLayout;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.text.method.PasswordTransformationMethod;
import android.view.ActionMode;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.ralnovel.activities.R;
import com.ralnovel.activities.analytics.AnalyticManager;
import com.ralnovel.activities.managers.StateCityDetailsManager;
import com.ralnovel.activities.models.loginregister.Message;
import com.ralnovel.activities.models.loginregister.RegisterInputModel;
import com.ralnovel.activities.models.loginregister.modelFbGoogle.LoginInputModelForFbAndGoogle;
import com.ralnovel.activities.utils.AppsFlyerEvents;
import com.ralnovel.activities.utils.CustomFilterWithRegex;
import com.ralnovel.activities.utils.DialogUtils;
import com.ralnovel.activities.utils.FontIconView;
import com.ralnovel.activities.utils.Logger;
import com.ralnovel.activities.utils.Utilities;
import com.ralnovel.activities.utils.interfaces.ProceedToRetry;
import com.ralnovel.activities.utils.views.ScrollableTextView;

import de.greenrobot.event.EventBus;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

/**
 * {@link Fragment} subclass. Activities that include this fragment
 * must implement the {@link OnFragmentInteractionListener}
 * interface to handle interaction events.
 */

public class SignUpFragment extends Fragment implements SignUpView {


    /**
     * Bundle key under which newInstance stores the social model and onCreate reads it back.
     */
    public static final String LoginEventTAG = "login_input_model_tag";
    public static final String TAG = SignUpFragment.class.getSimpleName();
    /**
     * Sets the date-of-birth text format: 1 January 1980 is stored and sent as "1980-01-01".
     */
    private final SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
    private final String typeFace = "fonts/SourceSansPro-Regular.ttf";
    View rootView;
    @Bind(R.id.disclaimerTv)
    ScrollableTextView disclaimer;
    @Bind(R.id.cityInputLyt)
    TextInputLayout cityLyt;
    @Bind(R.id.stateInputLyt)
    TextInputLayout stateLyt;
    @Bind(R.id.telNoInputLyt)
    TextInputLayout mobileNoLyt;
    @Bind(R.id.passwordInputLyt)
    TextInputLayout passwordTextLyt;
    @Bind(R.id.lastnameInputLyt)
    TextInputLayout lastNameLyt;
    @Bind(R.id.username_textInputLyt)
    TextInputLayout firstNameLyt;
    @Bind(R.id.emailInputLyt)
    TextInputLayout emailLyt;
    @Bind(R.id.dobInputLyt)
    TextInputLayout dobLyt;
    @Bind(R.id.user_first_name)
    EditText userFirstName;
    @Bind(R.id.user_last_name)
    EditText userLastName;
    @Bind(R.id.user_dob)
    EditText userDob;
    @Bind(R.id.user_email)
    EditText userEmail;
    @Bind(R.id.user_tel_no)
    EditText userMobileNo;
    @Bind(R.id.user_conditions)
    TextView userTermsAndConditions;
    @Bind(R.id.user_terms)
    CheckBox userTerms;
    @Bind(R.id.state)
    EditText state;
    @Bind(R.id.password)
    EditText password;
    @Bind(R.id.city)
    EditText city;
    @Bind(R.id.password_icon)
    FontIconView paswordImg;
    @Bind(R.id.show_password)
    FontIconView showPassword;
    private LoginInputModelForFbAndGoogle mLoginInputModelForFbAndGoogle;
    private SignUpPresenter presenter;
    private OnFragmentInteractionListener mListener;
    /**
     * Stores which action ran last (CONST_LOGIN, CONST_FB or CONST_GPLUS) so the no-network retry
     * dialog can repeat it; it is saved and restored under "Which_Button".
     */
    private int buttonInt;
    private int CONST_LOGIN = 0;
    private int CONST_FB = 1;
    private int CONST_GPLUS = 2;
    /**
     * stateArray is filled in onCreateView; cityArray stays null until a state has been picked in
     * callbackState.
     */
    private String[] stateArray;
    private String[] cityArray;
    /**
     * These flags are set by the picker callbacks and decide which picker the mobile field's Next
     * key and the callbacks open next.
     */
    private boolean stateSelected;
    private boolean citySelected;
    private boolean dobSelected;


    public SignUpFragment() {

    }

    /**
     * A null model is allowed: getArguments then yields null and the fragment runs as a plain
     * sign-up.
     */
    public static Fragment newInstance(LoginInputModelForFbAndGoogle loginInputModel) {

        Bundle bundle = new Bundle();
        bundle.putParcelable(LoginEventTAG, loginInputModel);
        SignUpFragment signUpFragment = new SignUpFragment();
        signUpFragment.setArguments(bundle);
        return signUpFragment;
    }

    /**
     * Setting maxDate to the current time stops the user from choosing a future birth date.
     */
    private void openDatePickerDialog(int year, int monthOfYear, int dayOfMonth) {
        DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity(), myDateListener, year, monthOfYear, dayOfMonth);
        datePickerDialog.getDatePicker().setMaxDate(Calendar.getInstance().getTime().getTime());
        datePickerDialog.show();

    }

    /**
     * arg1 is the year, arg2 the zero-based month and arg3 the day; the Date constructor wants
     * year minus 1900, so 1990, 4, 15 becomes "1990-05-15". A date that passes validDate is
     * written, marks dobSelected and moves focus to email; a rejected one leaves the field empty
     * and keeps focus on it.
     */
    private DatePickerDialog.OnDateSetListener myDateListener = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker arg0, int arg1, int arg2, int arg3) {
            Resources resources = getResources();
            String date = sdf.format(new Date(arg1 - 1900, arg2, arg3));

            if (Utilities.validDate(getActivity(), date)) {
                userDob.setText(date);
                dobSelected = true;
                userEmail.requestFocus();
                Utilities.showKeyboard(getActivity());
            } else {
                userDob.requestFocus();
            }


        }

    };

    /**
     * onRetry repeats whichever action buttonInt records, so each of those actions must set
     * buttonInt before it checks the network. Cancel does nothing.
     */
    private void showRetryDialog() {

        DialogUtils.retryDialogBox(getActivity(), getString(R.string.no_internet), new ProceedToRetry() {
            @Override
            public void onRetry() {

                if (buttonInt == CONST_LOGIN) {
                    registerClick();
                } else if (buttonInt == CONST_FB) {
                    fbLoginClick();
                } else if (buttonInt == CONST_GPLUS) {
                    googlePlusSigningClicked();
                }

            }

            @Override
            public void onCancel() {

            }
        }, false);
    }

    /**
     * Checks run in form order and stop at the first failure, so only one error shows at a time.
     * The password is checked only in plain sign-up. nullCheck returning true means the field is
     * empty. State, city and DOB are filled from pickers, so those branches don't raise the
     * keyboard.
     */
    private boolean validate() {

        if (!Utilities.validateFirstName(firstNameLyt, Utilities.getString(getActivity(), R.string.user_first_name))) {
            Utilities.showKeyboard(getActivity());
            return false;
        } else if (!Utilities.validateLastName(lastNameLyt, Utilities.getString(getActivity(), R.string.user_last_name))) {
            Utilities.showKeyboard(getActivity());
            return false;
        } else if (mLoginInputModelForFbAndGoogle == null && !Utilities.validatePassword(passwordTextLyt, Utilities.getString(getActivity(), R.string.password))) {
            Utilities.showKeyboard(getActivity());
            return false;
        } else if (!Utilities.validateMobile(mobileNoLyt, true)) {
            Utilities.showKeyboard(getActivity());
            return false;
        } else if (Utilities.nullCheck(stateLyt, Utilities.getString(getActivity(), R.string.state))) {
            return false;
        } else if (Utilities.nullCheck(cityLyt, Utilities.getString(getActivity(), R.string.city))) {
            return false;
        } else if (Utilities.nullCheck(dobLyt, Utilities.getString(getActivity(), R.string.my_account_user_dob))) {
            return false;
        } else if (!Utilities.validateEmail(emailLyt)) {
            Utilities.showKeyboard(getActivity());
            return false;
        } else if (!userTerms.isChecked()) {
            userTerms.requestFocus();
            Toast.makeText(getActivity(), "You need to agree with the terms and conditions ", Toast.LENGTH_LONG).show();
            return false;
        }

        return true;
    }

    /**
     * toggle is called only when the box is checked, so it always ends up unchecked. Each setText
     * also fires MyTextWatcher, which clears any errors shown.
     */
    public void clearFormFields() {
        userFirstName.setText("");
        userLastName.setText("");
        userDob.setText("");
        password.setText("");
        userMobileNo.setText("");
        userEmail.setText("");
        state.setText("");
        city.setText("");
        if (userTerms.isChecked()) {
            userTerms.toggle();
        }
    }

    /**
     * Below API 23 this overload does the listener lookup; the Context overload below calls
     * onAttachToContext whatever the API level.
     */
    @Override
    public void onAttach(Activity context) {
        super.onAttach(context);
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            onAttachToContext(context);
        }

    }

    @TargetApi(Build.VERSION_CODES.M)
    @Override

    public void onAttach(Context context) {

        super.onAttach(context);
        onAttachToContext(context);
    }

    /**
     * The host must be an Activity that implements OnFragmentInteractionListener; if it doesn't,
     * the ClassCastException is thrown again with a message naming the activity.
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
     * The click handlers and presenter callbacks call mListener without a null check, so they rely
     * on the fragment being attached.
     */
    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    /**
     * buttonInt is restored so that a retry after the fragment is recreated repeats the right
     * action. The social model is read here, before onCreateView uses it to fill the form.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        AnalyticManager.trackScreen("Sign Up");

        if (savedInstanceState != null) {
            buttonInt = savedInstanceState.getInt("Which_Button");
        }
        if (getArguments() != null) {
            mLoginInputModelForFbAndGoogle = getArguments().getParcelable(LoginEventTAG);
        }


    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_sign_up, container, false);
        ButterKnife.bind(this, rootView);

        Utilities.setTypefaceToInputLayout(getActivity(), firstNameLyt, typeFace);
        Utilities.setTypefaceToInputLayout(getActivity(), lastNameLyt, typeFace);
        Utilities.setTypefaceToInputLayout(getActivity(), emailLyt, typeFace);
        Utilities.setTypefaceToInputLayout(getActivity(), passwordTextLyt, typeFace);
        Utilities.setTypefaceToInputLayout(getActivity(), mobileNoLyt, typeFace);
        Utilities.setTypefaceToInputLayout(getActivity(), stateLyt, typeFace);
        Utilities.setTypefaceToInputLayout(getActivity(), cityLyt, typeFace);
        Utilities.setTypefaceToInputLayout(getActivity(), dobLyt, typeFace);

        // The presenter is created with each new view and gets this fragment as its SignUpView.
        presenter = new SignUpPresenterImpl(this, getActivity());

        // Social sign-up: the provider supplies name and email, and all three password views are
        // hidden.
        if (mLoginInputModelForFbAndGoogle != null) {
            userEmail.setText(mLoginInputModelForFbAndGoogle.getUsername());
            userFirstName.setText(mLoginInputModelForFbAndGoogle.getFirstname());
            userLastName.setText(mLoginInputModelForFbAndGoogle.getLastname());
            passwordTextLyt.setVisibility(View.GONE);
            paswordImg.setVisibility(View.GONE);
            showPassword.setVisibility(View.GONE);
        }
        // With no states the state field is disabled. The city field always starts disabled and is
        // enabled only once a non-empty state is chosen.
        stateArray = Utilities.listToArray((ArrayList<String>) StateCityDetailsManager.getAllStates(getActivity()));
        if (stateArray.length <= 0) {
            state.setEnabled(false);
        }
        city.setEnabled(false);
        // Each watcher clears the error on its own layout as soon as the user edits that field.
        userFirstName.addTextChangedListener(new MyTextWatcher(firstNameLyt));
        userLastName.addTextChangedListener(new MyTextWatcher(lastNameLyt));
        password.addTextChangedListener(new MyTextWatcher(passwordTextLyt));
        userMobileNo.addTextChangedListener(new MyTextWatcher(mobileNoLyt));
        userDob.addTextChangedListener(new MyTextWatcher(dobLyt));
        userEmail.addTextChangedListener(new MyTextWatcher(emailLyt));
        state.addTextChangedListener(new MyTextWatcher(stateLyt));
        city.addTextChangedListener(new MyTextWatcher(cityLyt));
        // Applies a CustomFilterWithRegex built from a character class of quote, equals, angle
        // brackets, parentheses and semicolon.
        password.setFilters(new InputFilter[]{new CustomFilterWithRegex("['=<>();]")});
        // onCreateActionMode returns false, so the selection action mode never starts and the cut,
        // copy and paste bar never appears for the password.
        password.setCustomSelectionActionModeCallback(new ActionMode.Callback() {
            public boolean onCreateActionMode(ActionMode mode, Menu menu) {
                return false;

            }

            public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
                return false;
            }

            public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
                return false;
            }

            public void onDestroyActionMode(ActionMode mode) {
            }
        });
        // The keyboard's Next key on the mobile field moves focus to email and opens the first
        // unfinished picker, in the order state, city, DOB. Returning true consumes the action;
        // any other action returns false and gets the default handling.
        userMobileNo.setOnEditorActionListener(
                new TextView.OnEditorActionListener() {
                    @Override
                    public boolean onEditorAction(TextView v, int actionId,
                                                  KeyEvent event) {
                        if (actionId == EditorInfo.IME_ACTION_NEXT) {
                            userEmail.requestFocus();
                            if (!stateSelected) {
                                selectState();
                            } else if (stateSelected && !citySelected) {
                                selectCity();
                            } else if(!dobSelected){
                                onDateSelectionClicked();
                            }
                            return true;
                        }
                        return false;
                    }
                }
        );
        // The disclaimer view shows the terms title and text from string resources.
        disclaimer.setTitle(R.string.terms_n_condition);
        disclaimer.setData(R.string.terms_and_condition_text,false);
        return rootView;
    }


    @OnClick(R.id.go_back_button)
    void goBackButtonClicked() {

        mListener.onBackPressed();
    }

    /**
     * Paired with onResume: the presenter gets EventBus events only while the fragment is started.
     */
    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(presenter);
    }

    @OnClick(R.id.skip_button)
    void skipButtonClicked() {
        mListener.onHomeScreenCall();
    }

    /**
     * buttonInt is set before validating so that a retry repeats this plain path. The analytics
     * event is logged on every tap, including taps that fail validation.
     */
    @OnClick(R.id.register_button)
    public void registerClick() {

        AppsFlyerEvents.registrationMethod(getActivity(), "Simple SignUp");
        buttonInt = CONST_LOGIN;
        if (validate()) {
            if (!Utilities.isNetworkAvailable(getActivity())) {
                showRetryDialog();
            } else {
                // The social branch takes identity and access token from the social
                // model and sends an empty password. The plain branch sends identity "app" and an
                // empty token. Arguments are positional, so keep the order.
                if (mLoginInputModelForFbAndGoogle != null) {
                    presenter.validateUserData(getActivity(), new RegisterInputModel(mLoginInputModelForFbAndGoogle.getIdentity(),
                            userEmail.getText().toString(), "", state.getText().toString(), city.getText().toString(), userFirstName.getText().toString(), userLastName.getText().toString(), userDob.getText().toString(), mLoginInputModelForFbAndGoogle.getAccessToken(), userMobileNo.getText().toString(), userTerms.isChecked()));
                } else {
                    presenter.validateUserData(getActivity(), new RegisterInputModel("app",
                            userEmail.getText().toString(), password.getText().toString(), state.getText().toString(), city.getText().toString(), userFirstName.getText().toString(), userLastName.getText().toString(), userDob.getText().toString(), "", userMobileNo.getText().toString(), userTerms.isChecked()));
                }

            }
        }

    }

    /**
     * The form is cleared before handing off to the host, so the provider's details replace
     * anything typed so far. Offline, the retry dialog runs this method again.
     */
    @OnClick(R.id.g_plus_container)
    void googlePlusSigningClicked() {

        AppsFlyerEvents.registrationMethod(getActivity(), "Google+ SignUp");
        clearFormFields();
        buttonInt = CONST_GPLUS;
        if (Utilities.isNetworkAvailable(getActivity())) {
            mListener.onGPlusSignInClicked();
        } else {
            showRetryDialog();
        }

    }

    /**
     * Same flow as the Google+ handler, but for Facebook: clear the form, record CONST_FB, and
     * hand off to the host when the network is available.
     */
    @OnClick(R.id.fb_container)
    void fbLoginClick() {
        AppsFlyerEvents.registrationMethod(getActivity(), "Facebook SignUp");
        clearFormFields();

        buttonInt = CONST_FB;
        if (Utilities.isNetworkAvailable(getActivity())) {
            mListener.onFbLoginFragmnetCall();
        } else {
            showRetryDialog();
        }
    }

    /**
     * callbackState gets the index of the chosen row in stateArray.
     */
    @OnClick(R.id.state)
    void selectState() {
        DialogUtils.listPopUp(getActivity(), stateArray, true, callbackState);
    }

    /**
     * cityArray is null until a state is picked; the city field is disabled until then, and the
     * Next-key path opens this list only once stateSelected is true.
     */
    @OnClick(R.id.city)
    void selectCity() {
        DialogUtils.listPopUp(getActivity(), cityArray, true, callbackcity);
    }

    /**
     * which indexes cityArray. After a city is chosen, the date picker opens straight away if no
     * date of birth has been set yet.
     */
    private MaterialDialog.ListCallback callbackcity = new MaterialDialog.ListCallback() {
        @Override
        public void onSelection(MaterialDialog dialog, View itemView, int which,
                                CharSequence text) {
            Logger.i(TAG, "onSelection " + which);
            city.setText(cityArray[which]);
            citySelected = true;
            dialog.dismiss();
            if(!dobSelected) {
                onDateSelectionClicked();
            }
        }
    };

    /**
     * The picker always opens at 1 January 1980 (month 0 is January), even when a date is already
     * filled in.
     */
    @OnClick(R.id.user_dob)
    void onDateSelectionClicked() {
        openDatePickerDialog(1980, 0, 1);
    }

    /**
     * Only a state different from the current text (ignoring case) clears the city and loads that
     * state's cities, so picking the same state again keeps the chosen city. Either way, the city
     * list opens straight after.
     */
    private MaterialDialog.ListCallback callbackState = new MaterialDialog.ListCallback() {
        @Override
        public void onSelection(MaterialDialog dialog, View itemView, int which,
                                CharSequence text) {
            if (!state.getText().toString().equalsIgnoreCase(text.toString())) {
                Logger.i(TAG, "onSelection " + which);
                city.setText("");
                state.setText(stateArray[which]);
                if (!state.getText().toString().isEmpty()) {
                    city.setEnabled(true);
                    cityArray = Utilities.listToArray((ArrayList<String>) StateCityDetailsManager.getCorrospondingCities(getActivity(), state.getText().toString()));
                } else {
                    city.setEnabled(false);

                }
            }

            stateSelected = true;
            dialog.dismiss();
            if(stateSelected){
                selectCity();
            }

        }
    };

    /**
     * The host is asked for a new Firebase instance id before it switches to the home screen.
     */
    @Override
    public void navigateToMainScreen() {
        mListener.generateNewFirebaseInstanceId();
        mListener.onHomeScreenCall();
    }

    /**
     * The OTP screen gets the number as currently typed, tagged "REGISTRATION", together with the
     * server message.
     */
    @Override
    public void navigateToOtpScreen(Message mes) {

        mListener.onOtpFragmentCall(userMobileNo.getText().toString(), "REGISTRATION", mes);
    }

    @Override
    public void showLoader() {
        DialogUtils.displayProgressDialog(getActivity(), getResources().getString(R.string.sign_up), false);
        Logger.i(TAG, "showLoader");
    }

    @Override
    public void hideLoader() {
        DialogUtils.cancelProgressDialog();
        Logger.i(TAG, "hideLoader");
    }

    @Override
    public void showError(String error) {
        DialogUtils.showCustomDialog(getActivity(), error);
        Logger.i(TAG, "showError");
    }

    /**
     * Does the same prefill as onCreateView and also stores the model, so later validate and
     * registerClick calls take the social path. A null model is ignored.
     */
    @Override
    public void fillDetailsOfRegistration(LoginInputModelForFbAndGoogle loginInputModel) {
        if (loginInputModel != null) {
            userEmail.setText(loginInputModel.getUsername());
            userFirstName.setText(loginInputModel.getFirstname());
            userLastName.setText(loginInputModel.getLastname());
            passwordTextLyt.setVisibility(View.GONE);
            paswordImg.setVisibility(View.GONE);
            showPassword.setVisibility(View.GONE);
            mLoginInputModelForFbAndGoogle = loginInputModel;
        }
    }

    /**
     * Saves buttonInt so that onCreate can restore it.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("Which_Button", buttonInt);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!EventBus.getDefault().isRegistered(presenter)) {
            EventBus.getDefault().register(presenter);
        }
    }

    /**
     * The icon's colour holds the state: grey means the password is masked, so a tap shows plain
     * text and turns the icon blue; any other colour masks it again and turns it grey.
     */
    @OnClick(R.id.show_password)
    public void show_password() {
        if (showPassword.getCurrentTextColor() == Utilities.getColor(getActivity(), R.color.grey_icon_color)) {
            password.setTransformationMethod(null);
            showPassword.setTextColor(Utilities.getColor(getActivity(), R.color.blue_icon_color));
        } else {
            password.setTransformationMethod(new PasswordTransformationMethod());
            showPassword.setTextColor(Utilities.getColor(getActivity(), R.color.grey_icon_color));
        }

        // Moves the cursor to the end of the password after the display mode changes.
        password.setSelection(password.length());
    }

    /**
     * This interface must be implemented by activities that contain this
     * fragment to allow an interaction in this fragment to be communicated
     * to the activity and potentially other fragments contained in that
     * activity.
     */
    public interface OnFragmentInteractionListener {

        void onOtpFragmentCall(String mobileNo, String registration, Message message);

        void onGPlusSignInClicked();

        void onFbLoginFragmnetCall();

        void onBackPressed();

        void onHomeScreenCall();

        void generateNewFirebaseInstanceId();

        void initializeSignOptionChooserFrag();
    }

    /**
     * The presenter is released before the fragment's own teardown.
     */
    @Override
    public void onDestroy() {
        if (presenter != null) {
            presenter.onDestroy();
        }
        super.onDestroy();
    }

    /**
     * Each watcher belongs to one TextInputLayout, given when the watcher is created in
     * onCreateView.
     */
    class MyTextWatcher implements TextWatcher {
        private TextInputLayout view;

        private MyTextWatcher(TextInputLayout view) {
            this.view = view;
        }

        /**
         * Clears the layout's error, and when the layout has exactly two children it hides the
         * second one as well.
         */
        public void afterTextChanged(Editable editable) {
            view.setError(null);
            if (view.getChildCount() == 2) {
                view.getChildAt(1).setVisibility(View.GONE);
            }
        }

        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

    }


}
