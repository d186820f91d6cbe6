/*
 * Shows the signed-in user's profile from values kept in SharedPreferenceUtils, refreshes them
 * from the server, and lets the user change each field in its own dialog. A dialog checks its
 * input and calls an HdfcApiClient method; the reply arrives as an EventBus event in one of the
 * onEvent methods, which closes dialogs, writes the new values to the preferences and redraws the
 * screen through setInfo. Email and phone changes take two requests: a token request, then an OTP
 * dialog whose code can be filled from an incoming SMS. A new picture goes through a camera or
 * gallery pick, onActivityResult and uploadFile.
 */
package com.ralnovel.activities.fragments.profileFragment;

import android.content.IntentFilter;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.ActivityNotFoundException;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.support.design.widget.TextInputLayout;
import android.support.percent.PercentRelativeLayout;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.text.InputFilter;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.ActionMode;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.ralnovel.activities.R;
import com.ralnovel.activities.analytics.AnalyticManager;
import com.ralnovel.activities.api.HdfcApiClient;
import com.ralnovel.activities.managers.StateCityDetailsManager;
import com.ralnovel.activities.models.myProfile.GetProfileResponse;
import com.ralnovel.activities.models.myProfile.UpdateProfileGetTokenResponse;
import com.ralnovel.activities.models.myProfile.UpdateProfilePicResponseModel;
import com.ralnovel.activities.models.myProfile.UpdateProfileResponse;
import com.ralnovel.activities.services.IncomingSms;
import com.ralnovel.activities.utils.Constants;
import com.ralnovel.activities.utils.CustomFilterWithRegex;
import com.ralnovel.activities.utils.DialogUtils;
import com.ralnovel.activities.utils.FileUtils;
import com.ralnovel.activities.utils.FontIconView;
import com.ralnovel.activities.utils.Logger;
import com.ralnovel.activities.utils.SharedPreferenceUtils;
import com.ralnovel.activities.utils.Utilities;
import com.ralnovel.activities.utils.interfaces.DisclaimerButtonAction;
import com.ralnovel.activities.utils.interfaces.ProceedToRetry;
import com.ralnovel.activities.utils.views.SohoGothicEditText;
import com.ralnovel.activities.utils.views.SohoGothicTextView;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.jetbrains.annotations.NotNull;

/**
 * Implementing IncomingSms.OnSmsDecoded lets the SMS receiver created in onCreateView hand decoded
 * text to sendSmsData.
 */
public class ProfileFragment extends Fragment implements IncomingSms.OnSmsDecoded {

    public static final String TAG = ProfileFragment.class.getName();
    private View rootView;
    /**
     * Set to the host activity in onCreate, so every dialog, preference lookup and network check
     * below needs the fragment to have been created.
     */
    private Context context;
    private SharedPreferenceUtils mPreference;

    @Bind(R.id.name_text)
    TextView nameTextview;

    @Bind(R.id.gender_text)
    TextView genderTextview;

    @Bind(R.id.email_text)
    TextView emailTextView;

    @Bind(R.id.phone_text)
    TextView phoneTextView;

    @Bind(R.id.location_text)
    TextView locationText;

    @Bind(R.id.dob_text)
    TextView dobTextView;

    @Bind(R.id.address_text)
    TextView addressTextView;

    @Bind(R.id.profile_image)
    ImageView userProfilePic;

    @Bind(R.id.user_profile_icon)
    FontIconView userProfileIcon;

    @Bind(R.id.password_tag)
    TextView passwordLabel;

    @Bind(R.id.password_layout)
    RelativeLayout passwordLayout;

    /**
     * Each show method replaces its field with a fresh dialog, and the onEvent handlers use these
     * fields to dismiss whichever dialog a server reply belongs to.
     */
    AlertDialog editNameDialog;
    AlertDialog editDobDialog;
    AlertDialog editAddressDialog;
    AlertDialog editPasswordDialog;
    AlertDialog editEmailDialog;
    AlertDialog otpDialog;
    AlertDialog editPhoneDialog;
    AlertDialog editLocationDialog;
    AlertDialog editGenderDialog;
    /**
     * Kept as fields, so when the stored location has no comma the values from an earlier opening
     * of the location dialog remain in place.
     */
    String previousSelectedState, previousSelectedCity;
    EditText stateEditText, cityEditText;
    private View customViewAddress;
    private Button cancelBtn, saveDocBtn;
    private RelativeLayout fileNameContainerView;
    private TextView uploadFileNameTextview;
    /**
     * Shared by the picture flow: openCamera sets it as the camera's output target,
     * onActivityResult replaces it with a picked or orientation-corrected URI, and the save button
     * uploads whatever it holds.
     */
    private Uri mCapturedImageURI;
    /**
     * The two permission request codes tell onRequestPermissionsResult which action to resume; the
     * two activity request codes tell onActivityResult whether a file was picked or a photo taken.
     */
    private static final int REQUET_CODE_EXTERNAL_STORAGE = 111;
    private static final int REQUEST_CODE_FOR_CAMERA = 112;
    public final int PICKFILE_REQUEST_CODE = 200;
    public final int TAKE_PHOTO_REQUEST_CODE = 201;
    /**
     * The picture upload dialog; its child views are looked up once in showEditProfilePicDialog,
     * and onActivityResult rebuilds it when it is null.
     */
    MaterialDialog dialog;
    private PercentRelativeLayout uploadOptionsContainer;
    private IncomingSms incomingSms;
    /**
     * Neither button of the disclaimer dialog triggers any work in this fragment.
     */
    DisclaimerButtonAction disclaimerButtonAction = new DisclaimerButtonAction() {
        @Override
        public void onOkay() {
        }

        @Override
        public void onCancel() {
        }
    };

    private GetProfileResponse getProfileResponse = null;
    /**
     * Empty until callEditProfileEmail or callEditProfilePhone sets it to "email" or "phone"; the
     * token reply, the OTP dialog and its resend link all branch on it.
     */
    private String changeType = "";
    private String[] stateArray;
    private String[] cityArray;
    /**
     * newEmail and newPhone keep the value sent with the token request, so resending the OTP and
     * verifying it send the same value the user typed.
     */
    private String newEmail;
    private String newPhone;
    /**
     * Always 0 here; it is posted on EventBus after a profile reply has been written to the
     * preferences.
     */
    private Integer flag = 0;

    private OnFragmentInteractionListener mListener;

    /**
     * Handles a pick in the state popup opened by selectState; picking a new state clears the
     * chosen city and reloads the city list for that state.
     */
    private MaterialDialog.ListCallback callbackState = new MaterialDialog.ListCallback() {
        @Override
        public void onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {

            // Compared case-insensitively, so picking the state already shown keeps the current
            // city and its list.
            if (!stateEditText.getText().toString().equalsIgnoreCase(text.toString())) {
                Logger.i(TAG, "onSelection " + which);

                cityEditText.setText("");
                // Uses the index into stateArray rather than the shown text, which holds because
                // selectState fills the popup from stateArray in the same order.
                stateEditText.setText(stateArray[which]);
                if (!stateEditText.getText().toString().isEmpty()) {
                    cityEditText.setEnabled(true);
                    ArrayList<String> cityList = (ArrayList<String>) StateCityDetailsManager.getCorrospondingCities(getActivity(), stateEditText.getText().toString());
                    cityArray = Utilities.listToArray(cityList);
                } else {
                    cityEditText.setEnabled(false);
                }
            }
            // The popup closes on every pick, including a pick of the state already chosen.
            dialog.dismiss();
        }
    };

    /**
     * cityArray is the array selectCity showed, so which indexes the same entry the user tapped.
     */
    private MaterialDialog.ListCallback callbackcity = new MaterialDialog.ListCallback() {
        @Override
        public void onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
            Logger.i(TAG, "onSelection " + which);
            cityEditText.setText(cityArray[which]);
            dialog.dismiss();
        }
    };

    /**
     * Used only by the offline retry dialog in callProfileDataApi: retry repeats the request,
     * cancel leaves the profile screen.
     */
    private ProceedToRetry profileDataRetryCallback = new ProceedToRetry() {
        @Override
        public void onRetry() {
            callProfileDataApi();
        }

        @Override
        public void onCancel() {
            // getActivity is null once the fragment is detached, and then there is no back stack
            // to pop.
            if (getActivity() != null) {
                getActivity().getSupportFragmentManager().popBackStack();
            }
        }
    };

    /**
     * The host activity must implement this; onResume uses it to set the toolbar title.
     */
    public interface OnFragmentInteractionListener {
        void onToolbarText(String text);
    }

    public ProfileFragment() {

    }

    public static ProfileFragment newInstance() {
        ProfileFragment fragment = new ProfileFragment();
        return fragment;
    }

    @TargetApi(23)
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        onAttachToContext(context);
    }

    /*
     * Deprecated in API 23.
     * */
    @SuppressWarnings("deprecation")
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // From API 23 the onAttach(Context) overload above calls onAttachToContext, so this
        // overload does so only on older releases.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            onAttachToContext(activity);
        }
    }

    /*
     * Called when the fragment attaches to the context
     * */
    protected void onAttachToContext(Context context) {
        // The context is cast to Activity, and a host that does not implement
        // OnFragmentInteractionListener fails here with a message naming the host.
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
        // context and mPreference are read by almost every method, so they are set before any view
        // is created.
        context = getActivity();
        mPreference = SharedPreferenceUtils.getInstance(context);
    }

    @Override
    public View onCreateView(@NotNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        AnalyticManager.trackScreen("Profile");
        // The layout must be inflated and bound before setInfo or any field access below, since
        // the bound fields are null until ButterKnife.bind runs.
        rootView = inflater.inflate(R.layout.fragment_my_profile, container, false);
        ButterKnife.bind(this, rootView);
        // A stored email means a profile was saved before, so it is shown at once; otherwise a
        // progress dialog waits for the GetProfileResponse event, which cancels it.
        if (mPreference.getUserEmail() != null && !mPreference.getUserEmail().isEmpty()) {
            setInfo();
        } else {
            DialogUtils.displayProgressDialog(context, getString(R.string.loading), false);
        }
        // Accounts whose app identity is google or facebook have their password label and layout
        // hidden, so the password edit is not reachable for them.
        if (mPreference.getAppIdentity().equalsIgnoreCase("google") ||
                mPreference.getAppIdentity().equalsIgnoreCase("facebook")) {
            passwordLabel.setVisibility(View.GONE);
            passwordLayout.setVisibility(View.GONE);
        }
        // The profile is requested on every view creation, even when stored values were already
        // shown; the reply overwrites them.
        callProfileDataApi();
        // onCreateActionMode returns false, so no selection action mode starts and the copy menu
        // never opens on the password label.
        passwordLabel.setCustomSelectionActionModeCallback(
                new ActionMode.Callback() {

                    public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
                        return false;
                    }

                    public void onDestroyActionMode(ActionMode mode) {
                    }

                    public boolean onCreateActionMode(ActionMode mode, Menu menu) {
                        return false;
                    }

                    public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
                        return false;
                    }
                });

        // The stored picture URL is loaded now; an upload later replaces it through the
        // UpdateProfilePicResponseModel event.
        String profilePic = SharedPreferenceUtils.getInstance(getActivity()).getUserProfilePic();
        setProfilePic(profilePic);
        incomingSms = new IncomingSms(this);
        // Registered on the application context and removed in onDestroyView, so SMS broadcasts
        // reach sendSmsData only while the view exists.
        getActivity().getApplicationContext().registerReceiver(incomingSms, new IntentFilter("android.provider.Telephony.SMS_RECEIVED"));
        return rootView;
    }

    private void callProfileDataApi() {
        // When offline, only a user with no stored name gets the retry dialog; a user with stored
        // data keeps seeing it without any message.
        if (Utilities.isNetworkAvailable(context)) {
            HdfcApiClient.getInstance(context).getProfileDetails(mPreference.getAccessToken());
        } else {
            if (TextUtils.isEmpty(Utilities.getUserName(context))) {
                DialogUtils.retryDialogBox(context, getString(R.string.no_internet), profileDataRetryCallback, false);
            }
        }
    }

    private void callEditProfileEmail(String newEmailToBeUpdated) {
        if (Utilities.isNetworkAvailable(context)) {
            DialogUtils.displayProgressDialog(context, getString(R.string.loading), false);
            // changeType is set before the request because the token reply and the OTP dialog
            // branch on it.
            changeType = "email";
            HdfcApiClient.getInstance(context).updateEmailGetToken(mPreference.getAccessToken(), "email", newEmailToBeUpdated);
        } else {
            DialogUtils.displayMessage(context, "Check internet connection.");
        }
    }

    /**
     * Same flow as callEditProfileEmail, with changeType "phone" so the OTP step verifies a phone
     * number.
     */
    private void callEditProfilePhone(String newPhoneToBeUpdated) {
        if (Utilities.isNetworkAvailable(context)) {
            DialogUtils.displayProgressDialog(context, getString(R.string.loading), false);
            changeType = "phone";
            HdfcApiClient.getInstance(context).updatePhoneGetToken(mPreference.getAccessToken(), "phone", newPhoneToBeUpdated);
        } else {
            DialogUtils.displayMessage(context, "Check internet connection.");
        }
    }

    /**
     * Copies stored values into the screen; called at start when a profile exists and after each
     * profile or update reply has been stored.
     */
    private void setInfo() {
        nameTextview.setText(Utilities.getUserName(context));
        emailTextView.setText(mPreference.getUserEmail());
        phoneTextView.setText(mPreference.getUserPhone());
        locationText.setText(mPreference.getUserLocation());
        dobTextView.setText(mPreference.getUserDob());
        genderTextview.setText(mPreference.getUserGender());
        addressTextView.setText(mPreference.getUserAddress());

    }

    /**
     * Sets Profile pic at start
     */
    private void setProfilePic(String profilePicUrl) {
        // An empty or null URL shows the icon view as a placeholder; otherwise Picasso loads the
        // image and the callback decides whether the icon stays.
        if (TextUtils.isEmpty(profilePicUrl)) {
            userProfileIcon.setVisibility(View.VISIBLE);
        } else {
            Logger.d("PROFILE_PIC===", profilePicUrl);
            // The icon is hidden only after a successful load, so a failed load leaves the
            // placeholder visible over the empty image view.
            Picasso.get().load(profilePicUrl).into(userProfilePic, new Callback() {
                @Override
                public void onSuccess() {
                    userProfileIcon.setVisibility(View.GONE);
                }

                @Override
                public void onError(Exception e) {
                    userProfileIcon.setVisibility(View.VISIBLE);
                }
            });
        }
    }

    @OnClick(R.id.disclaimer_text_view)
    void disclaimerClicked() {
        // The title and message come from stored preferences, with fixed icon, colour and button
        // labels; clicks on its buttons go to disclaimerButtonAction.
        String disclaimerTitle = mPreference.getGenericDisclaimerLabel();
        String message = mPreference.getGenericDisclaimerMessage();
        String iConTxtType = getString(R.string.plan_icon);
        int iconColorId = R.color.blue_icon_color;
        boolean isHtmlText = false;
        String buttonOneTxt = getString(R.string.cancel);
        String buttonTwoTxt = getString(R.string.ok_text);
        boolean isPrimaryDisclaimer = false;
        DialogUtils.dialogDisclaimer(getActivity(), disclaimerTitle, message, iConTxtType, iconColorId,
                isHtmlText, buttonOneTxt, buttonTwoTxt, isPrimaryDisclaimer, disclaimerButtonAction);
    }

    @OnClick({R.id.edit_name,
            R.id.edit_dob,
            R.id.edit_email,
            R.id.edit_phone,
            R.id.edit_password,
            R.id.edit_location,
            R.id.edit_address,
            R.id.edit_gender,
            R.id.user_profile_pic_layout})
    public void editClicked(View view) {
        // The clicked view's ID picks the dialog; every ID listed in @OnClick has a case, so
        // default is reached only by a view bound some other way.
        switch (view.getId()) {
            case R.id.edit_name:
                showEditNameDialog();
                break;
            case R.id.edit_dob:
                showEditDobDialog();
                break;
            case R.id.edit_password:
                showEditPasswordDialog();
                break;
            case R.id.edit_email:
                showEditEmailDialog();
                break;
            case R.id.edit_phone:
                showEditPhoneDialog();
                break;
            case R.id.edit_address:
                showEditAddressDialog();
                break;
            case R.id.edit_location:
                showEditLocationDialog();
                break;
            case R.id.user_profile_pic_layout:
                showEditProfilePicDialog();
                break;
            case R.id.edit_gender:
                showEditGenderDialog();
                break;
            default:
                break;
        }
    }


    private void showEditNameDialog() {
        // Stored first and last names prefill the fields; null or empty values leave them blank.
        final String userFirstName = mPreference.getUserFirstName();
        final String userLastName = mPreference.getUserLastName();
        View customView = LayoutInflater.from(context).inflate(R.layout.profile_edit_name, null);
        editNameDialog = new AlertDialog.Builder(context).create();
        final EditText firstnameCustomDialogEditText = (EditText) customView.findViewById(R.id.first_name_edit);
        final EditText lastnameCustomDialogEditText = (EditText) customView.findViewById(R.id.last_name_edit);
        final TextInputLayout firstNameCustomDialogTextInput = (TextInputLayout) customView.findViewById(R.id.first_name_edit_container);
        final TextInputLayout lastNameCustomDialogTextInput = (TextInputLayout) customView.findViewById(R.id.last_name_edit_container);
        if (userFirstName != null && !userFirstName.isEmpty()) {
            firstnameCustomDialogEditText.setText(userFirstName);
        }
        if (userLastName != null && !userLastName.isEmpty()) {
            lastnameCustomDialogEditText.setText(userLastName);
        }
        Button continueButton = (Button) customView.findViewById(R.id.continue_button);
        continueButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The keyboard is hidden only after both names pass; a failure leaves it up so the
                // user can correct the field.
                if (validateUserName(firstNameCustomDialogTextInput, lastNameCustomDialogTextInput)) {
                    Utilities.hideKeyboardFrom(context, lastnameCustomDialogEditText);
                    if (Utilities.isNetworkAvailable(context)) {
                        DialogUtils.displayProgressDialog(context, getString(R.string.loading), false);
                        // Both names are trimmed before sending; the dialog stays open until the
                        // UpdateProfileResponse event closes it.
                        HdfcApiClient.getInstance(context).updateProfileName(mPreference.getAccessToken(), firstnameCustomDialogEditText.getText().toString().trim(), lastnameCustomDialogEditText.getText().toString().trim());

                    } else {
                        DialogUtils.displayMessage(context, "Check internet connection.");
                    }
                }
            }
        });
        editNameDialog.setView(customView);
        editNameDialog.show();
    }

    private void showEditPasswordDialog() {
        View customView = LayoutInflater.from(context).inflate(R.layout.profile_edit_password, null);
        editPasswordDialog = new AlertDialog.Builder(context).create();
        final TextInputLayout currentPasswordWrapper = (TextInputLayout) customView.findViewById(R.id.current_password_container);
        final TextInputLayout newPasswordWrapper = (TextInputLayout) customView.findViewById(R.id.new_password_container);

        final EditText currentPasswordEditText = (EditText) customView.findViewById(R.id.current_password_edit);
        final EditText newPasswordEditText = (EditText) customView.findViewById(R.id.new_password_edit);
        final FontIconView currentPasswordToggle = (FontIconView) customView.findViewById(R.id.current_password_show_hide_icon);
        final FontIconView newPasswordToggle = (FontIconView) customView.findViewById(R.id.new_password_show_hide_icon);
        Button continueButton = (Button) customView.findViewById(R.id.continue_button);

        // Both password fields get a CustomFilterWithRegex built from the same character class:
        // quote, equals, angle brackets, parentheses and semicolon.
        currentPasswordEditText.setFilters(new InputFilter[]{new CustomFilterWithRegex("['=<>();]")});
        newPasswordEditText.setFilters(new InputFilter[]{new CustomFilterWithRegex("['=<>();]")});

        // Returning false from onCreateActionMode stops the selection action mode, so cut, copy
        // and paste are not offered on either password field.
        currentPasswordEditText.setCustomSelectionActionModeCallback(new ActionMode.Callback() {
            @Override
            public boolean onCreateActionMode(ActionMode mode, Menu menu) {
                return false;
            }

            @Override
            public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
                return false;
            }

            @Override
            public void onDestroyActionMode(ActionMode mode) {

            }

            @Override
            public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
                return false;
            }
        });

        newPasswordEditText.setCustomSelectionActionModeCallback(new ActionMode.Callback() {
            @Override
            public boolean onCreateActionMode(ActionMode mode, Menu menu) {
                return false;
            }

            @Override
            public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
                return false;
            }

            @Override
            public void onDestroyActionMode(ActionMode mode) {

            }

            @Override
            public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
                return false;
            }
        });

        View.OnClickListener passwordToggleClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The switch is on the IDs of the two show views, not on the icon views, so clicks
                // are taken by new_password_show and old_password_show.
                switch (view.getId()) {
                    case R.id.new_password_show:
                        // The selection is read before the input type changes and set again
                        // afterwards, so the cursor stays where the user left it.
                        int startSelection = newPasswordEditText.getSelectionStart();
                        int endSelection = newPasswordEditText.getSelectionEnd();
                        // The existing comments label input type 144 as shown and 129 as hidden;
                        // any other type is treated as hidden and switched to shown, and the icon
                        // text is swapped to match.
                        if (newPasswordEditText.getInputType() == 144) {
                            newPasswordEditText.setInputType(129); //Hide Password
                            newPasswordEditText.setSelection(startSelection, endSelection);
                            newPasswordToggle.setText(getResources().getString(R.string.show_password_icon));
                        } else {
                            newPasswordEditText.setInputType(144); //Show Password
                            newPasswordEditText.setSelection(startSelection, endSelection);
                            newPasswordToggle.setText(getResources().getString(R.string.hide_password_icon));
                        }
                        break;
                    case R.id.old_password_show:
                        startSelection = currentPasswordEditText.getSelectionStart();
                        endSelection = currentPasswordEditText.getSelectionEnd();
                        if (currentPasswordEditText.getInputType() == 144) {
                            currentPasswordEditText.setInputType(129); //Hide Password
                            currentPasswordEditText.setSelection(startSelection, endSelection);
                            currentPasswordToggle.setText(getResources().getString(R.string.show_password_icon));
                        } else {
                            currentPasswordEditText.setInputType(144); //Show Password
                            currentPasswordEditText.setSelection(startSelection, endSelection);
                            currentPasswordToggle.setText(getResources().getString(R.string.hide_password_icon));
                        }
                        break;
                }
            }
        };
        customView.findViewById(R.id.new_password_show).setOnClickListener(passwordToggleClickListener);
        customView.findViewById(R.id.old_password_show).setOnClickListener(passwordToggleClickListener);
        // Checks run in order and the first failure returns with the keyboard up: current password
        // present, new password valid, then the two passwords different.
        continueButton.setOnClickListener(view -> {
            // nullCheck returning true marks an empty field; it is taken to show its own message
            // in the wrapper.
            if (Utilities.nullCheck(currentPasswordWrapper, getString(R.string.enter_current_password))) {
                Utilities.showKeyboard(context);
                return;
            }
            if (!Utilities.validatePassword(newPasswordWrapper, getString(R.string.new_password))) {
                Utilities.showKeyboard(context);
                return;
            }
            // The comparison is exact and case-sensitive, so "Secret1" and "secret1" count as
            // different passwords.
            if (currentPasswordEditText.getText().toString().equals(newPasswordEditText.getText().toString())) {
                Utilities.showKeyboard(context);
                Utilities.showErrorMsg(newPasswordWrapper);
                newPasswordWrapper.setError("New Password should not be same as Current Password");
                newPasswordEditText.requestFocus();
                return;
            }
            Utilities.hideKeyboardFrom(context, currentPasswordEditText);
            if (Utilities.isNetworkAvailable(context)) {
                DialogUtils.displayProgressDialog(context, getString(R.string.loading), false);
                // Passwords are sent untrimmed, unlike names and addresses, so leading or trailing
                // spaces are kept; TAG is passed as the last argument.
                HdfcApiClient.getInstance(context).updateProfilePassword(mPreference.getAccessToken(),
                        currentPasswordEditText.getText().toString(),
                        newPasswordEditText.getText().toString(),
                        TAG);
            } else {
                DialogUtils.displayMessage(context, "Check internet connection.");
            }
        });
        editPasswordDialog.setView(customView);
        editPasswordDialog.show();
    }


    /**
     * The field shows dates as dd-MMM-yyyy while the server takes yyyy-MM-dd; sdf and target
     * convert between the two.
     */
    private void showEditDobDialog() {
        try {
            View customView = LayoutInflater.from(context).inflate(R.layout.profile_edit_dob, null);
            editDobDialog = new AlertDialog.Builder(context).create();

            final SohoGothicEditText dobEditText = (SohoGothicEditText) customView.findViewById(R.id.dob_edit_text);
            // With no key listener the field cannot be typed into, so dates enter only through the
            // picker or the stored value.
            dobEditText.setKeyListener(null);
            Button continueButton = (Button) customView.findViewById(R.id.continue_button);
            final SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            final SimpleDateFormat target = new SimpleDateFormat("dd-MMM-yyyy");
            dobEditText.setText(mPreference.getUserDob());

            final DatePickerDialog.OnDateSetListener onDateSetListener = new DatePickerDialog.OnDateSetListener() {
                // when a date is picked, below method will be called.
                public void onDateSet(DatePicker view, int selectedYear, int selectedMonth, int selectedDay) {
                    // The Date constructor takes years since 1900 and a zero-based month, which
                    // DatePicker also gives: 1990, 6, 5 becomes Date(90, 6, 5), shown as
                    // 05-Jul-1990.
                    Date date = new Date(selectedYear - 1900, selectedMonth, selectedDay);
                    dobEditText.setText(target.format(date));

                }
            };

            dobEditText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        Calendar calendar = Calendar.getInstance();
                        // A stored date that does not parse, such as the "-" kept when there is
                        // none, opens the picker on today.
                        Date serverDate = target.parse(mPreference.getUserDob(), new ParsePosition(0));
                        // For a stored 05-Jul-1990 this yields "1990-07-05", split into 1990, 07
                        // and 05; the month then goes back to the zero-based 6 the calendar
                        // expects.
                        String serverDatestring = sdf.format(serverDate != null ? serverDate : calendar.getTime());
                        String dateArr[] = serverDatestring.split("-");
                        Date date = new Date(Integer.parseInt(dateArr[0]) - 1900, Integer.parseInt(dateArr[1]) - 1, Integer.parseInt(dateArr[2]));

                        calendar.set(Calendar.YEAR, date.getYear() + 1900);
                        calendar.set(Calendar.MONTH, date.getMonth());
                        calendar.set(Calendar.DATE, date.getDate());
                        DatePickerDialog datePickerDialog = new DatePickerDialog(context, onDateSetListener, calendar.get(Calendar.YEAR),
                                calendar.get(Calendar.MONTH),
                                calendar.get(Calendar.DATE));
                        Calendar maxCalender = Calendar.getInstance();
                        // The maximum date is now, so a birth date in the future cannot be picked.
                        datePickerDialog.getDatePicker().setMaxDate(maxCalender.getTimeInMillis());
                        datePickerDialog.show();
                    } catch (Exception e) {

                    }
                }
            });

            continueButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // Text not in dd-MMM-yyyy, such as the stored "-", makes parse throw; the
                        // catch drops it, so nothing is sent and the dialog stays open.
                        String updatedDate = sdf.format(target.parse(dobEditText.getText().toString()));

                        Utilities.hideKeyboard(context);
                        if (Utilities.isNetworkAvailable(context)) {
                            DialogUtils.displayProgressDialog(context, getString(R.string.loading), false);
                            HdfcApiClient.getInstance(context).updateProfileDob(mPreference.getAccessToken(), updatedDate);
                        } else {
                            DialogUtils.displayMessage(context, "Check internet connection.");
                        }
                    } catch (Exception e) {

                    }
                }
            });
            editDobDialog.setView(customView);
            editDobDialog.show();
        } catch (Exception e) {

        }

    }

    private void showEditAddressDialog() {
        // A stored address prefills the field; the dialog closes when the UpdateProfileResponse
        // event arrives.
        final String userAddress = mPreference.getUserAddress();
        View customView = LayoutInflater.from(context).inflate(R.layout.profile_edit_address, null);
        editAddressDialog = new AlertDialog.Builder(context).create();
        final TextInputLayout addressCustomDialogTextInput = (TextInputLayout)
                customView.findViewById(R.id.address_edit_container);
        final EditText addressCustomDialogEditText = (EditText) customView.findViewById(R.id.address_edit);
        if (userAddress != null && !userAddress.isEmpty()) {
            addressCustomDialogEditText.setText(userAddress);
        }
        Button continueButton = (Button) customView.findViewById(R.id.continue_button);
        continueButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (validateAddress(addressCustomDialogTextInput)) {
                    Utilities.hideKeyboardFrom(context, addressCustomDialogEditText);
                    if (Utilities.isNetworkAvailable(context)) {
                        DialogUtils.displayProgressDialog(context, getString(R.string.loading), false);
                        HdfcApiClient.getInstance(context).updateProfileAddress(mPreference.getAccessToken(), addressCustomDialogEditText.getText().toString().trim());
                    } else {
                        DialogUtils.displayMessage(context, "Check internet connection.");
                    }
                }
            }
        });
        editAddressDialog.setView(customView);
        editAddressDialog.show();
    }

    /**
     * The new number is typed twice; the two entries must match before the token request is made.
     */
    private void showEditPhoneDialog() {
        View customView = LayoutInflater.from(context).inflate(R.layout.profile_edit_phone, null);
        editPhoneDialog = new AlertDialog.Builder(context).create();
        final EditText phoneCustomDialogEditText = (EditText) customView.findViewById(R.id.new_phone_edit);
        final EditText confirmphoneCustomDialogEditText = (EditText) customView.findViewById(R.id.confirm_phone_edit);
        Button continueButton = (Button) customView.findViewById(R.id.continue_button);
        final TextInputLayout newPhoneCustomDialogTextInput = (TextInputLayout) customView.findViewById(R.id.new_phone_edit_container);
        final TextInputLayout confirmPhoneCustomDialogTextInput = (TextInputLayout) customView.findViewById(R.id.confirm_phone_edit_container);
        continueButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // validateUserPhone checks both fields are filled and the first is a valid mobile
                // number; the match check comes after, with its own error on the confirm field.
                if (validateUserPhone(phoneCustomDialogEditText, newPhoneCustomDialogTextInput, confirmPhoneCustomDialogTextInput)) {
                    if (!confirmphoneCustomDialogEditText.getText().toString().equals(phoneCustomDialogEditText.getText().toString())) {
                        confirmPhoneCustomDialogTextInput.setError(getString(R.string.phone_dont_match));
                    } else {
                        // newPhone is stored before the request so the OTP dialog and its resend
                        // link reuse the same number.
                        newPhone = phoneCustomDialogEditText.getText().toString();
                        Utilities.hideKeyboardFrom(context, phoneCustomDialogEditText);
                        callEditProfilePhone(newPhone);
                    }
                }
            }
        });
        editPhoneDialog.setView(customView);
        editPhoneDialog.show();
    }

    /**
     * A MaterialDialog with a custom layout is used here, unlike the AlertDialogs of the other
     * editors; its buttons all share onClickListener.
     */
    private void showEditProfilePicDialog() {
        try {

            dialog = new MaterialDialog.Builder(context)
                    .customView(R.layout.upload_profile_image_popup, false)
                    .backgroundColorRes(android.R.color.transparent)
                    .build();

            if (dialog.getWindow() != null) {
                // Color 0 is fully transparent, so the window shows only the custom layout,
                // matching the transparent background set on the builder.
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
            }

            View view = dialog.getView();
            LinearLayout galleryLin = (LinearLayout) view.findViewById(R.id.gallery_lin);
            LinearLayout cameraLin = (LinearLayout) view.findViewById(R.id.camera_lin);

            // These views are kept in fields because onActivityResult switches between the file
            // name row and the upload options after a pick.
            uploadFileNameTextview = (TextView) dialog.findViewById(R.id.upload_file_name_textview);
            fileNameContainerView = (RelativeLayout) dialog.findViewById(R.id.file_container);
            uploadOptionsContainer = (PercentRelativeLayout) dialog.findViewById(R.id.upload_options_rel);

            saveDocBtn = (Button) dialog.findViewById(R.id.save_btn);
            cancelBtn = (Button) dialog.findViewById(R.id.cancel_btn);

            saveDocBtn.setOnClickListener(onClickListener);
            cancelBtn.setOnClickListener(onClickListener);
            galleryLin.setOnClickListener(onClickListener);
            cameraLin.setOnClickListener(onClickListener);

            dialog.show();

        } catch (Exception e) {
            // Any failure while building the dialog is logged and no dialog is shown.
            Logger.e(TAG, e.getMessage());
        }
    }

    /**
     * Same flow as the phone dialog: both entries must be filled, valid and equal before the token
     * request.
     */
    private void showEditEmailDialog() {
        View customView = LayoutInflater.from(context).inflate(R.layout.profile_edit_email, null);
        editEmailDialog = new AlertDialog.Builder(context).create();
        final EditText emailCustomDialogEditText = (EditText) customView.findViewById(R.id.new_email_edit);
        final EditText confirmEmailCustomDialogEditText = (EditText) customView.findViewById(R.id.confirm_email_edit);
        Button continueButton = (Button) customView.findViewById(R.id.continue_button);
        final TextInputLayout newEmailCustomDialogTextInput = (TextInputLayout) customView.findViewById(R.id.new_email_edit_container);
        final TextInputLayout confirmEmailCustomDialogTextInput = (TextInputLayout) customView.findViewById(R.id.confirm_email_edit_container);
        continueButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (validateUserEmail(emailCustomDialogEditText, newEmailCustomDialogTextInput, confirmEmailCustomDialogTextInput)) {
                    if (!confirmEmailCustomDialogEditText.getText().toString().equals(emailCustomDialogEditText.getText().toString())) {
                        confirmEmailCustomDialogTextInput.setError(getString(R.string.email_dont_match));
                    } else {
                        // newEmail is stored before the request so the OTP verify and resend send
                        // the same address.
                        newEmail = emailCustomDialogEditText.getText().toString();
                        Utilities.hideKeyboardFrom(context, emailCustomDialogEditText);
                        callEditProfileEmail(newEmail);
                    }
                }
            }
        });
        editEmailDialog.setView(customView);
        editEmailDialog.show();
    }


    private void showEditGenderDialog() {
        final String gender = mPreference.getUserGender();
        // Holds the three localised labels in a fixed order, so a list position maps straight to a
        // label.
        final ArrayList<String> genderString = new ArrayList<>();
        genderString.add(getString(R.string.male));
        genderString.add(getString(R.string.female));
        genderString.add(getString(R.string.other));


        View customView = LayoutInflater.from(context).inflate(R.layout.profile_edit_gender, null);
        editGenderDialog = new AlertDialog.Builder(context).create();
        final EditText genderCustomDialogEditText = (EditText) customView.findViewById(R.id.gender_edit);
        final MaterialDialog.ListCallbackSingleChoice callbackSingleChoice = new MaterialDialog.ListCallbackSingleChoice() {
            @Override
            public boolean onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text) {
                genderCustomDialogEditText.setText(genderString.get(which));
                dialog.dismiss();
                return true;
            }
        };
        genderCustomDialogEditText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Stays -1 when no gender is stored or the stored text is not one of the three
                // labels.
                int index = -1;
                if (gender != null && !gender.isEmpty()) {
                    index = genderString.indexOf(gender);
                }

                DialogUtils.listDialogue(context, getString(R.string.select_gender), Utilities.listToArray(genderString), true, callbackSingleChoice, index);
            }
        });


        if (gender != null && !gender.isEmpty()) {
            genderCustomDialogEditText.setText(gender);
        }

        Button continueButton = (Button) customView.findViewById(R.id.continue_button);
        continueButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // An empty field means no gender was picked, and a message asks for one instead of
                // sending.
                if (!genderCustomDialogEditText.getText().toString().isEmpty()) {
                    if (Utilities.isNetworkAvailable(context)) {
                        DialogUtils.displayProgressDialog(context, getString(R.string.loading), false);
                        HdfcApiClient.getInstance(context).updateProfileGender(mPreference.getAccessToken(), genderCustomDialogEditText.getText().toString().trim());
                    } else {
                        DialogUtils.displayMessage(context, "Check internet connection.");
                    }
                } else {
                    DialogUtils.displayMessage(context, getString(R.string.please_select_the_gender));
                }
            }
        });

        editGenderDialog.setView(customView);
        editGenderDialog.show();

    }


    /**
     * The stored location is "city,state", written that way by the onEvent handlers; the state
     * list comes from StateCityDetailsManager and cities are loaded per state.
     */
    void showEditLocationDialog() {
        customViewAddress = LayoutInflater.from(context).inflate(R.layout.profile_edit_location, null);
        editLocationDialog = new AlertDialog.Builder(context).create();
        stateEditText = (EditText) customViewAddress.findViewById(R.id.state_edit);
        cityEditText = (EditText) customViewAddress.findViewById(R.id.city_edit);
        final TextInputLayout cityTextInput = (TextInputLayout) customViewAddress.findViewById(R.id.city_edit_container);
        ArrayList<String> cityList;
        ArrayList<String> stateList = (ArrayList<String>) StateCityDetailsManager.getAllStates(context);
        stateArray = Utilities.listToArray(stateList);
        // For example "Pune, Maharashtra" splits into city "Pune" and state " Maharashtra", which
        // is then trimmed; text with no comma leaves both fields as they were.
        String stateCity[] = mPreference.getUserLocation().split(",");

        if (stateCity.length > 1) {
            previousSelectedCity = stateCity[0];
            previousSelectedState = stateCity[1];
            previousSelectedState = previousSelectedState.trim();
        }

        if (previousSelectedState != null && !previousSelectedState.isEmpty() && previousSelectedCity != null && !previousSelectedCity.isEmpty()) {
            stateEditText.setText(previousSelectedState);
            cityEditText.setText(previousSelectedCity);
        }
        // An empty state list disables the state field, since there is nothing to pick.
        if (stateArray.length <= 0) {
            stateEditText.setEnabled(false);
        }
        // The city field is enabled and its list loaded only when a state is filled in, so
        // selectCity always has the list for the current state.
        if (!stateEditText.getText().toString().isEmpty()) {
            cityEditText.setEnabled(true);
            cityList = (ArrayList<String>) StateCityDetailsManager.getCorrospondingCities(context, stateEditText.getText().toString());
            cityArray = Utilities.listToArray(cityList);
        } else {
            cityEditText.setEnabled(false);
        }

        Button continueButton = (Button) customViewAddress.findViewById(R.id.continue_button);
        stateEditText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectState();
            }
        });
        cityEditText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectCity();
            }
        });
        continueButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both fields must be filled; when either is empty the error shows on the city
                // field, even if the state is what is missing.
                if (!stateEditText.getText().toString().equalsIgnoreCase("") &&
                        !cityEditText.getText().toString().equalsIgnoreCase("")) {
                    if (Utilities.isNetworkAvailable(context)) {
                        DialogUtils.displayProgressDialog(context, getString(R.string.loading), false);
                        HdfcApiClient.getInstance(context).updateProfileLocation(mPreference.getAccessToken(), stateEditText.getText().toString(), cityEditText.getText().toString());
                    } else {
                        DialogUtils.displayMessage(context, "Check internet connection.");
                    }

                } else {
                    cityTextInput.setError(getString(R.string.city_required));
                }

            }
        });
        editLocationDialog.setView(customViewAddress);
        editLocationDialog.show();
    }


    /**
     * Serves both email and phone changes; changeType picks the labels, the verify call and what
     * the resend link sends.
     */
    private void openOtpDialog() {
        View customView = LayoutInflater.from(context).inflate(R.layout.confirm_otp, null);
        otpDialog = new AlertDialog.Builder(context).create();

        final SohoGothicEditText otpCustomDialogEditText = (SohoGothicEditText) customView.findViewById(R.id.otp_edit);
        Button continueButton = (Button) customView.findViewById(R.id.continue_button);
        SohoGothicTextView resendOtpCustomDialogTextView = (SohoGothicTextView) customView.findViewById(R.id.resend_otp);
        String resendOtpText = "Did not receive OTP? Resend OTP";
        SpannableString resendOtpSpannable = new SpannableString(resendOtpText);

        // Resend closes this dialog and repeats the token request; its reply opens a new OTP
        // dialog.
        ClickableSpan resendOtpClick = new ClickableSpan() {
            @Override
            public void onClick(View view) {
                otpDialog.dismiss();
                if (changeType.equals("phone")) {
                    callEditProfilePhone(newPhone);
                } else if (changeType.equals("email")) {
                    callEditProfileEmail(newEmail);
                }
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false);
            }
        };
        // The span covers only "Resend OTP": it starts at index 21 and ends at the text length,
        // 31.
        resendOtpSpannable.setSpan(resendOtpClick, resendOtpText.indexOf("Resend OTP"), resendOtpText.length(),
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        resendOtpCustomDialogTextView.setText(resendOtpSpannable);
        // LinkMovementMethod lets the TextView pass taps to the ClickableSpan, and the transparent
        // highlight keeps the tapped span from being tinted.
        resendOtpCustomDialogTextView.setMovementMethod(LinkMovementMethod.getInstance());
        resendOtpCustomDialogTextView.setHighlightColor(Color.TRANSPARENT);

        // The layout's own text is for email, so only a phone change needs its labels replaced.
        if (changeType.equals("phone")) {
            continueButton.setText("Change Phone");
            ((SohoGothicTextView) customView.findViewById(R.id.change_email_header)).setText(getString(R.string.change_phone));
            ((SohoGothicTextView) customView.findViewById(R.id.enter_otp_header)).setText(getString(R.string.enter_opt_new_phone));
        }
        continueButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String eneteredOtp = otpCustomDialogEditText.getText().toString();
                if (!eneteredOtp.isEmpty()) {
                    if (changeType.equals("email")) {
                        updateEmailFromOtp(eneteredOtp);
                    } else if (changeType.equals("phone")) {
                        updatePhoneFromOtp(eneteredOtp);
                    } else {
                        // With no changeType there is nothing to verify, so the dialog stays open.
                        return;
                    }
                    otpDialog.dismiss();
                    Utilities.hideKeyboard(context);
                } else {
                    DialogUtils.displayMessage(context, "Please enter OTP");
                }

            }
        });

        otpDialog.setView(customView);
        otpDialog.setCancelable(true);
        otpDialog.show();
    }

    /**
     * Sends the OTP with newEmail; the server's reply is handled outside this fragment's onEvent
     * methods.
     */
    private void updateEmailFromOtp(String otp) {
        if (Utilities.isNetworkAvailable(context)) {
            DialogUtils.displayProgressDialog(context, getString(R.string.verify_otp), false);
            HdfcApiClient.getInstance(context).updateEmail(mPreference.getAccessToken(), newEmail, otp);
        } else {
            DialogUtils.displayMessage(context, "Check internet connection.");
        }
    }

    /**
     * Sends the OTP with newPhone, the number stored when the token was requested.
     */
    private void updatePhoneFromOtp(String otp) {
        if (Utilities.isNetworkAvailable(context)) {
            DialogUtils.displayProgressDialog(context, getString(R.string.verify_otp), false);
            HdfcApiClient.getInstance(context).updatePhone(mPreference.getAccessToken(), newPhone, otp);
        } else {
            DialogUtils.displayMessage(context, "Check internet connection.");
        }
    }

    // Handles the buttons of the profile picture upload dialog
    View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Gallery and camera start only when their permissions are already granted; otherwise
            // onRequestPermissionsResult starts them once the user grants.
            switch (v.getId()) {
                case R.id.save_btn:
                    // The dialog is closed before uploading; uploadFile shows a toast when
                    // mCapturedImageURI cannot be turned into a file.
                    dialog.dismiss();
                    uploadFile(mCapturedImageURI);
                    break;
                case R.id.cancel_btn:
                    dialog.dismiss();
                    break;
                case R.id.gallery_lin:
                    if (checkPermissionForExternalStorage()) {
                        openFile();
                    }
                    break;
                case R.id.delete_image_button:
                    fileNameContainerView.setVisibility(View.GONE);
                    uploadOptionsContainer.setVisibility(View.VISIBLE);
                    break;
                case R.id.camera_lin:
                    if (checkPermissionForCamera()) {
                        openCamera();
                    }
                    break;
            }
        }
    };

    // region :: Check Permission before Opening Camera/Gallery
    @TargetApi(23)
    public boolean checkPermissionForCamera() {

        // The camera path needs both write storage and camera; missing either one asks again for
        // both together.
        int permissionCheckWriteExternal = ContextCompat.checkSelfPermission(context, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        int permissionCheckCamera = ContextCompat.checkSelfPermission(context, android.Manifest.permission.CAMERA);
        if (permissionCheckWriteExternal != PackageManager.PERMISSION_GRANTED || permissionCheckCamera != PackageManager.PERMISSION_GRANTED) {
            // Returning false stops the click handler; the camera opens later from
            // onRequestPermissionsResult.
            requestPermissions(new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.CAMERA}, REQUEST_CODE_FOR_CAMERA);
            return false;
        } else {
            return true;
        }

    }

    @TargetApi(23)
    public boolean checkPermissionForExternalStorage() {
        int permissionCheckReadExternal = ContextCompat.checkSelfPermission(context, android.Manifest.permission.READ_EXTERNAL_STORAGE);
        int permissionCheckWriteExternal = ContextCompat.checkSelfPermission(context, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);

        if (permissionCheckReadExternal != PackageManager.PERMISSION_GRANTED || permissionCheckWriteExternal != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(new String[]{android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUET_CODE_EXTERNAL_STORAGE);
            return false;
        } else {
            return true;

        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String permissions[], int[] grantResults) {
        switch (requestCode) {
            // Two permissions were asked for, so both results must be granted; an empty or shorter
            // result array counts as denied.
            case REQUET_CODE_EXTERNAL_STORAGE: {
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 1
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED) {

                    openFile();

                } else {

                    Toast.makeText(context, "Permission Denied", Toast.LENGTH_SHORT).show();

                }
                break;
            }

            case REQUEST_CODE_FOR_CAMERA: {
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 1
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED) {

                    openCamera();

                } else {

                    Toast.makeText(context, "Permission Denied", Toast.LENGTH_SHORT).show();

                }
                break;
            }

            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }


    private void openCamera() {
        // An empty MediaStore entry is inserted to get a URI, and the camera app writes the photo
        // to that URI.
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.TITLE, "document");
        mCapturedImageURI = getActivity().getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        // Create implicit intent to call mobile's camera.
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, mCapturedImageURI);
        startActivityForResult(intent, TAKE_PHOTO_REQUEST_CODE);

    }

    public void openFile() {

        // get Content
        Intent query = new Intent(Intent.ACTION_GET_CONTENT);
        // The type string is a single value, so EXTRA_MIME_TYPES carries the list of allowed
        // types.
        query.setType("image/jpeg|image/jpg|image/png");
        query.putExtra(Intent.EXTRA_MIME_TYPES, Constants.SUPPORTED_PROFILE_MIME_TYPE_LIST);
        query.addCategory(Intent.CATEGORY_OPENABLE);

        // file manager pick action, offered first when it is available
        Intent myFile = new Intent("com.sec.android.app.myfiles.PICK_DATA");
        myFile.addCategory(Intent.CATEGORY_DEFAULT);

        Intent startFile;
        // When the file manager pick action resolves, the chooser is built on it and the standard
        // picker is added as an extra option.
        if (getActivity().getPackageManager().resolveActivity(myFile, 0) != null) {
            startFile = Intent.createChooser(myFile, "Open file");
            startFile.putExtra(Intent.EXTRA_INITIAL_INTENTS, new Intent[]{query});
        } else {
            startFile = Intent.createChooser(query, "Open file");
        }
        try {
            // A device with no activity for the chooser gets a toast instead of a crash.
            startActivityForResult(startFile, PICKFILE_REQUEST_CODE);
        } catch (ActivityNotFoundException e) {

            Toast.makeText(context.getApplicationContext(), "No suitable File Manager was found.", Toast.LENGTH_SHORT).show();

        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The dialog field can be null when this result arrives, for example in a recreated
        // fragment, and the views touched below come from it, so it is rebuilt first.
        if (dialog == null) {
            showEditProfilePicDialog();
        }
        // A cancelled pick or photo changes nothing, leaving the dialog as it was.
        if (resultCode == Activity.RESULT_OK) {
            File file = null;

            if (requestCode == PICKFILE_REQUEST_CODE && data != null) {
                // A picked file replaces mCapturedImageURI, so the save button uploads the pick
                // rather than an earlier photo.
                mCapturedImageURI = data.getData();
                fileNameContainerView.setVisibility(View.VISIBLE);
                uploadOptionsContainer.setVisibility(View.GONE);
                file = FileUtils.getFile(context, mCapturedImageURI);

            } else if (requestCode == TAKE_PHOTO_REQUEST_CODE) {
                fileNameContainerView.setVisibility(View.VISIBLE);
                uploadOptionsContainer.setVisibility(View.GONE);

                // Correct the orientation of the captured image
                file = FileUtils.getFile(context, mCapturedImageURI);
                if (file != null) {
                    String imagePath = file.getAbsolutePath();
                    Logger.d(TAG, imagePath);
                    // The corrected image gets a new URI, which replaces the camera's URI for the
                    // upload.
                    mCapturedImageURI = Utilities.checkUploadImageOrientation(imagePath, mCapturedImageURI, context);
                }
            }
            if (file != null) {
                uploadFileNameTextview.setText(file.getName());
            }
        }
    }


    private void uploadFile(Uri fileUri) {
        // A URI that gives no file ends with the try_again toast; a successful send returns early,
        // so no toast shows.
        File file = FileUtils.getFile(context, fileUri);
        int message = R.string.try_again;
        if (file != null) {
            // The image is shrunk by FileUtils.shrinkBitmap with a value of 300 before sending,
            // and the shrunk file replaces the original.
            file = FileUtils.shrinkBitmap(fileUri, 300, context);
            // Two parts are sent: the file name as text, and the file content.
            RequestBody requestFile = RequestBody.create(MediaType.parse("multiprt/form-data"), file.getName());
            RequestBody profilePic = RequestBody.create(MediaType.parse("multiprt/form-data"), file);

            if (Utilities.isNetworkAvailable(context)) {
                // With no access token the upload is not sent and the please_login_first message
                // is shown.
                if (mPreference.getAccessToken() != null) {
                    dialog.dismiss();
                    DialogUtils.displayProgressDialog(context, getString(R.string.uploading_image), false);
                    HdfcApiClient.getInstance(context).updateProfilePic(mPreference.getAccessToken(), profilePic, requestFile);
                    return;
                } else {
                    message = R.string.please_login_first;
                }
            } else {
                message = R.string.check_internet;
            }
        }
        Toast.makeText(context, getString(message), Toast.LENGTH_SHORT).show();
    }

    /**
     * selectCity and selectState pass the same arrays the callbacks index into, so the list
     * positions match.
     */
    private void selectCity() {
        DialogUtils.listPopUp(context, cityArray, true, callbackcity);
    }

    private void selectState() {
        DialogUtils.listPopUp(context, stateArray, true, callbackState);
    }

    /*Validations*/

    private boolean validateAddress(TextInputLayout addressCustomDialogTextInput) {
        // nullCheck returns true for an empty field, which fails the check and brings the keyboard
        // up to correct it.
        if (Utilities.nullCheck(addressCustomDialogTextInput, Utilities.getString(context, R.string.address))) {
            Utilities.showKeyboard(context);
            return false;
        }
        return true;
    }


    private boolean validateInput(EditText editText, TextInputLayout textInputLayout) {
        String emailText = editText.getText().toString();
        // The result comes from Utilities.validateEmail on the layout; the text read from the
        // EditText does not affect it.
        if (Utilities.validateEmail(textInputLayout)) {
            return true;
        } else {
            return false;
        }
    }

    private boolean validateInputPhone(EditText editText, TextInputLayout textInputLayout) {
        String phoneText = editText.getText().toString();

        // The result comes from Utilities.validateMobile on the layout with true as its second
        // argument.
        if (Utilities.validateMobile(textInputLayout, true)) {
            return true;
        } else {
            return false;
        }
    }

    private boolean validateUserEmail(EditText editText, TextInputLayout textInputLayout,
                                      TextInputLayout confirmEmailTextInput) {
        // The checks stop at the first failure: new email empty, new email invalid, then
        // confirmation empty; whether the two entries match is checked by the caller.
        if (Utilities.nullCheck(textInputLayout, Utilities.getString(context, R.string.new_email_required)) ||
                !validateInput(editText, textInputLayout)
                || Utilities.nullCheck(confirmEmailTextInput, Utilities.getString(context, R.string.confirm_emai_reqired))) {
            Utilities.showKeyboard(context);
            return false;
        }
        return true;
    }

    private boolean validateUserPhone(EditText editText, TextInputLayout textInputLayout,
                                      TextInputLayout confirmPhoneTextInput) {
        if (Utilities.nullCheck(textInputLayout, Utilities.getString(context, R.string.new_phone_required)) ||
                !validateInputPhone(editText, textInputLayout)
                || Utilities.nullCheck(confirmPhoneTextInput, Utilities.getString(context, R.string.confirm_phone_required))) {
            Utilities.showKeyboard(context);
            return false;
        }
        return true;
    }

    private boolean validateUserName(TextInputLayout firstNameTextInput,
                                     TextInputLayout lastNameTextInput) {
        // Both names go through validateFirstName, each with its own required message; a failed
        // first name skips the last name check.
        if (!Utilities.validateFirstName(firstNameTextInput, Utilities.getString(context, R.string.first_name_required)) ||
                !Utilities.validateFirstName(lastNameTextInput, Utilities.getString(context, R.string.last_name_required))) {
            Utilities.showKeyboard(context);
            return false;
        }
        return true;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the registration in onCreateView so the receiver is not left on the
        // application context after the view is gone.
        if (incomingSms != null) {
            getActivity().getApplicationContext().unregisterReceiver(incomingSms);
        }
    }

    @Override
    public void sendSmsData(String smsData) {
        // SMS text is used only while the OTP dialog is showing, and it replaces whatever was
        // typed.
        if (otpDialog != null && otpDialog.isShowing()) {
            ((EditText) otpDialog.findViewById(R.id.otp_edit)).setText(smsData);
        }
    }

    // Response Event Bus

    public void onEvent(GetProfileResponse response) {
        // Any exception, such as a missing part of the response, stops the remaining writes and
        // skips setInfo, while the progress dialog has already been cancelled.
        try {
            DialogUtils.cancelProgressDialog();
            getProfileResponse = response;
            mPreference.setUserFirstName(getProfileResponse.getResponse().getMessage().getFirstName());
            mPreference.setUserLastName(getProfileResponse.getResponse().getMessage().getLastName());
            mPreference.setUserEmail(getProfileResponse.getResponse().getMessage().getEmail());
            mPreference.setUserPhone(getProfileResponse.getResponse().getMessage().getPhone());
            mPreference.setUserGender(getProfileResponse.getResponse().getMessage().getGender());
            mPreference.setUserAddress(getProfileResponse.getResponse().getMessage().getAddress());

            // The location is stored only when the state and city pass isStateCityExist, so an
            // unknown pair keeps the earlier stored location.
            if (Utilities.isStateCityExist(context, getProfileResponse.getResponse().getMessage().getState(),
                    getProfileResponse.getResponse().getMessage().getCity())) {
                mPreference.setUserLocation(getProfileResponse.getResponse().getMessage().getCity() + "," +
                        getProfileResponse.getResponse().getMessage().getState());
            }

            SimpleDateFormat serverFormat = new SimpleDateFormat("yyyy-MM-dd");
            // The server sends yyyy-MM-dd and the cache keeps dd-MMM-yyyy. For example, 1990-07-05
            // becomes 05-Jul-1990. A missing or unreadable date is kept as "-".
            Date user_dob = serverFormat.parse(String.valueOf(getProfileResponse.getResponse().getMessage().getDob()), new ParsePosition(0));
            SimpleDateFormat displayFormat = new SimpleDateFormat("dd-MMM-yyyy");
            String displayDate = user_dob != null ? displayFormat.format(user_dob) : "-";
            mPreference.setUserDob(displayDate);
            setInfo();

            // Other subscribers receive flag once the refreshed profile is stored.
            EventBus.getDefault().post(flag);

        } catch (Exception err) {

        }

    }

    public void onEvent(UpdateProfileGetTokenResponse response) {
        DialogUtils.cancelProgressDialog();
        // The reply goes to whichever flow set changeType, closing that edit dialog before the OTP
        // dialog opens.
        if (changeType.equals("email")) {
            editEmailDialog.dismiss();
        } else if (changeType.equals("phone")) {
            editPhoneDialog.dismiss();
        }
        openOtpDialog();
    }

    public void onEvent(UpdateProfilePicResponseModel response) {
        // The response text is the new picture URL; an empty one only cancels the progress dialog.
        if (response.getResponse() != null && !response.getResponse().isEmpty()) {
            SharedPreferenceUtils.getInstance(getActivity()).setUserProfilePic(response.getResponse());
            // Invalidating the URL in Picasso's cache makes the next load fetch the new image even
            // when the URL is the same as before.
            Picasso.get().invalidate(SharedPreferenceUtils.getInstance(getActivity()).getUserProfilePic());
            // The picture is reloaded and the progress dialog cancelled 300 ms later, on the main
            // thread.
            new Handler().postDelayed(() -> {
                setProfilePic(SharedPreferenceUtils.getInstance(getActivity()).getUserProfilePic());
                DialogUtils.cancelProgressDialog();
            }, 300);
        } else {
            DialogUtils.cancelProgressDialog();
        }
    }

    public void onEvent(UpdateProfileResponse response) {
        // One reply type serves the name, date of birth, address, password, location and gender
        // editors, so every dialog still showing is closed.
        if (editPasswordDialog != null && editPasswordDialog.isShowing()) {
            editPasswordDialog.dismiss();
        }
        if (editDobDialog != null && editDobDialog.isShowing()) {
            editDobDialog.dismiss();
        }
        if (editNameDialog != null && editNameDialog.isShowing()) {
            editNameDialog.dismiss();
        }
        if (editAddressDialog != null && editAddressDialog.isShowing()) {
            editAddressDialog.dismiss();
        }
        if (editNameDialog != null && editNameDialog.isShowing()) {
            editNameDialog.dismiss();
        }
        if (editLocationDialog != null && editLocationDialog.isShowing()) {
            editLocationDialog.dismiss();
        }
        if (editGenderDialog != null && editGenderDialog.isShowing()) {
            editGenderDialog.dismiss();
        }
        DialogUtils.cancelProgressDialog();
        // The preferences are updated after the dialogs close, so a failure inside
        // updateSharedPref still leaves them closed.
        updateSharedPref(response);

    }

    public void updateSharedPref(UpdateProfileResponse response) {
        try {
            // Unlike the GetProfileResponse handler, the location here is written without the
            // isStateCityExist check.
            mPreference.setUserFirstName(response.getResponse().getMessage().getFirstName());
            mPreference.setUserLastName(response.getResponse().getMessage().getLastName());
            mPreference.setUserEmail(response.getResponse().getMessage().getEmail());
            mPreference.setUserPhone(response.getResponse().getMessage().getPhone());
            mPreference.setUserAddress(response.getResponse().getMessage().getAddress());
            mPreference.setUserGender(response.getResponse().getMessage().getGender());
            mPreference.setUserPhone(response.getResponse().getMessage().getPhone());
            mPreference.setUserLocation(response.getResponse().getMessage().getCity() + "," +
                    response.getResponse().getMessage().getState());

            SimpleDateFormat serverFormat = new SimpleDateFormat("yyyy-MM-dd");
            Date user_dob = serverFormat.parse(String.valueOf(response.getResponse().getMessage().getDob()), new ParsePosition(0));
            SimpleDateFormat displayFormat = new SimpleDateFormat("dd-MMM-yyyy");
            String displayDate = user_dob != null ? displayFormat.format(user_dob) : "-";
            mPreference.setUserDob(displayDate);

            // The screen refreshes only if every field was read without an exception. A missing
            // or unreadable date is kept as "-".
            setInfo();
            // Posted only after every field and setInfo succeeded, as in the GetProfileResponse
            // handler.
            EventBus.getDefault().post(flag);
        } catch (Exception err) {

        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // onStart and onResume both register, and the check keeps a second registration from
        // happening.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Sets the toolbar title on each resume through the host listener attached in
        // onAttachToContext.
        mListener.onToolbarText(getString(R.string.my_profile));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Registration lasts until the fragment is destroyed, so replies can arrive while the view
        // is gone but the fragment still exists.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onStart() {
        super.onStart();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }
}
