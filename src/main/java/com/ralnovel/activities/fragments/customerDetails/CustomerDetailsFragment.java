/*
 * Collects personal details for the application whose id arrives as the ApplicationId argument.
 * These are name, contact, birth date, state and city, marital status, gender, smoking habit, NRI
 * status and consent to the terms. onCreate loads the stored PersonalPolicyDetails record.
 * onCreateView fills the form from it and fills blanks from the saved user profile. Taps set
 * mGender and mSmoker, and pickers fill the read-only fields. onPause writes the form back and may
 * queue a lead job. proceedToBuy validates, checks an age limit and hands control to the host
 * through OnFragmentInteractionListener.
 */
package com.ralnovel.activities.fragments.customerDetails;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TextInputLayout;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTouch;

import com.afollestad.materialdialogs.MaterialDialog;
import com.ralnovel.activities.HdfcApplication;
import com.ralnovel.activities.R;
import com.ralnovel.activities.analytics.AnalyticManager;
import com.ralnovel.activities.daogen.PersonalPolicyDetails;
import com.ralnovel.activities.database.DataBaseHelper;
import com.ralnovel.activities.jobs.LeadGenerationJob;
import com.ralnovel.activities.managers.StateCityDetailsManager;
import com.ralnovel.activities.managers.productManager.PersonalPolicyDetailsManager;
import com.ralnovel.activities.utils.Constants;
import com.ralnovel.activities.utils.DialogUtils;
import com.ralnovel.activities.utils.FontIconView;
import com.ralnovel.activities.utils.Logger;
import com.ralnovel.activities.utils.SharedPreferenceUtils;
import com.ralnovel.activities.utils.Utilities;
import com.ralnovel.activities.utils.views.MyTextWatcher;
import com.ralnovel.activities.utils.views.SohoGothicTextView;

import de.greenrobot.event.EventBus;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;

public class CustomerDetailsFragment extends Fragment {
    public static final String TAG = CustomerDetailsFragment.class.getSimpleName();
    /**
     * Gender codes kept in mGender and in the stored record. Every comparison with them ignores
     * case.
     */
    public static final String Male = "M";
    public static final String Female = "F";
    @Bind(R.id.first_name_edit_text)
    EditText firstNameEditText;
    @Bind(R.id.last_name_edit_text)
    EditText lastNameEditText;
    @Bind(R.id.email_edit_text)
    EditText emailEditText;
    @Bind(R.id.mobile_edit_text)
    EditText mobileEditText;
    @Bind(R.id.dob_edit_text)
    EditText dobEditText;
    @Bind(R.id.state_edit_text)
    EditText stateEditText;
    @Bind(R.id.city_edit_text)
    EditText cityEditText;
    @Bind(R.id.marital_status_edit_text)
    EditText maritalEditText;

    @Bind(R.id.gender_male_view)
    RelativeLayout genderMaleView;
    @Bind(R.id.gender_female_view)
    RelativeLayout genderFemaleView;
    @Bind(R.id.smoker_view)
    RelativeLayout smokerView;
    @Bind(R.id.non_smoker_view)
    RelativeLayout nonsmokerView;

    @Bind(R.id.gender_view_relative)
    RelativeLayout genderViewRelative;
    @Bind(R.id.personal_habbits_view_relative)
    RelativeLayout habbitViewRelative;

    @Bind(R.id.gender_male_icon)
    ImageView genderMaleIcon;
    @Bind(R.id.gender_female_icon)
    ImageView genderFemaleIcon;

    @Bind(R.id.smoker_icon)
    FontIconView smokerIcon;
    @Bind(R.id.non_smoker_icon)
    FontIconView nonSmokerIcon;

    @Bind(R.id.gender)
    TextView genderLabel;

    @Bind(R.id.gender_male_text_view)
    TextView maleTextView;
    @Bind(R.id.female_textview)
    TextView femaleTextView;
    @Bind(R.id.smoker_text_view)
    TextView smokerTextView;
    @Bind(R.id.non_smoker_textview)
    TextView nonsmokerTextView;
    @Bind(R.id.first_name_container)
    TextInputLayout firstNameContainer;
    @Bind(R.id.last_name_container)
    TextInputLayout lastNameContainer;
    @Bind(R.id.email_container)
    TextInputLayout emailContainer;
    @Bind(R.id.mobile_no_container)
    TextInputLayout mobileContainer;
    @Bind(R.id.dob_container)
    TextInputLayout dobContainer;
    @Bind(R.id.state_container)
    TextInputLayout stateContainer;
    @Bind(R.id.city_container)
    TextInputLayout cityContainer;
    @Bind(R.id.marital_status_container)
    TextInputLayout maritalContainer;
    @Bind(R.id.city_font_icon_view)
    FontIconView cityFontIcon;
    @Bind(R.id.gender_error_text_view)
    SohoGothicTextView genderError;
    @Bind(R.id.smoker_error_text_view)
    SohoGothicTextView smokerError;

    @Bind(R.id.user_terms)
    CheckBox userTerms;
    /**
     * Host activity, set on attach and cleared in onDetach. onCreateView, proceedToBuy and the age
     * dialog call through it.
     */
    OnFragmentInteractionListener mListener;
    /**
     * Record id read from the ApplicationId argument. It stays 0 when the argument is absent, and
     * then no record is loaded or prefilled.
     */
    private long mApplicationId;
    /**
     * Empty means no gender is chosen yet, which validate rejects; otherwise M or F.
     */
    private String mGender = "";
    /**
     * Empty until a habit tile is chosen; then Y for smoker or N for non-smoker.
     */
    private String mSmoker = "";
    /**
     * State names for the C2PP product, loaded in onCreateView. The state picker's positions index
     * into this array.
     */
    private String[] stateArray;
    /**
     * Cities of the current state, reloaded each time a state is set. The city popup is built from
     * it and callbackcity indexes into it by position, so both must see the same array.
     */
    private String[] cityArray;
    /**
     * Listed as is by the marital picker, and the chosen entry is copied into the field by its
     * position.
     */
    private String[] maritalStatus = {"Single", "Married", "Divorced", "Widowed"};
    /**
     * Record loaded in onCreate and written back in onPause. It also supplies the policy term for
     * the age check in proceedToBuy.
     */
    private PersonalPolicyDetails resumeApplicationModel;
    /**
     * Set only by calculateUserAge, from the date shown in the dob field.
     */
    private int userAge;
    private Date userDOB;
    /**
     * One formatter writes the picked date into the dob field and parses it back for the age
     * check, so both sides share a pattern. Month names follow the default locale, e.g.
     * 01-Jan-1980 under English.
     */
    private final SimpleDateFormat sdf = new SimpleDateFormat("dd-MMM-yyyy");
    /**
     * True once the state field holds a value. It is saved across recreation and decides in
     * onCreateView whether the city field starts enabled.
     */
    private boolean stateSelected = false;
    @Bind(R.id.radio_nri_no)
    RadioButton radio_nri_no;
    @Bind(R.id.radio_nri_yes)
    RadioButton radio_nri_yes;
    /**
     * NRI answer. prefilledData restores it from the record, the radio handler changes it, and
     * onPause saves it.
     */
    private boolean nRIFlag = false;

    public CustomerDetailsFragment() {

    }

    /**
     * Runs when a state is picked. Picking the state already shown (ignoring case) keeps the city.
     * A different state clears the city, stores the new name and reloads cityArray for it,
     * enabling the city field only if that name is non-empty. In every case the city icon turns
     * black and stateSelected is set.
     */
    private MaterialDialog.ListCallback callbackState = new MaterialDialog.ListCallback() {
        @Override
        public void onSelection(MaterialDialog dialog, View itemView, int position, CharSequence text) {
            if (!stateEditText.getText().toString().equalsIgnoreCase(text.toString())) {
                Logger.i(TAG, "onSelection " + position);
                cityEditText.setText("");
                stateEditText.setText(stateArray[position]);
                if (!stateEditText.getText().toString().isEmpty()) {
                    cityEditText.setEnabled(true);
                    cityArray = Utilities.listToArray((ArrayList<String>)StateCityDetailsManager.getCorrospondingCities(getActivity(), stateEditText.getText().toString(), "C2PP"));
                } else {
                    cityEditText.setEnabled(false);
                }
            }
            cityFontIcon.setTextColor(Utilities.getColor(getActivity(), R.color.hdfc_black));
            stateSelected = true;
            dialog.dismiss();
        }
    };
    /**
     * Copies the city at the picked position. This relies on cityArray being the array the popup
     * was built from.
     */
    private MaterialDialog.ListCallback callbackcity = new MaterialDialog.ListCallback() {
        @Override
        public void onSelection(MaterialDialog dialog, View itemView, int position, CharSequence text) {
            Logger.i(TAG, "onSelection " + position);
            cityEditText.setText(cityArray[position]);
            dialog.dismiss();
        }
    };

    /**
     * Stores the picked status and hides the keyboard, which selectMaritalStatus does not do when
     * it opens the list.
     */
    private MaterialDialog.ListCallback callbackMaritalStatus = new MaterialDialog.ListCallback() {
        @Override
        public void onSelection(MaterialDialog dialog, View itemView, int position, CharSequence text) {
            Logger.i(TAG, "onSelection " + position);
            maritalEditText.setText(maritalStatus[position]);
            dialog.dismiss();
            Utilities.hideKeyboard(getActivity());
        }
    };

    /**
     * Parses the dob field with sdf and computes the age against today's date. An empty or
     * unparseable field does not fail: today becomes the birth date, so proceedToBuy always
     * receives some age.
     */
    private void calculateUserAge() {
        try {
            userDOB = sdf.parse(String.valueOf(dobEditText.getText()));
        } catch (ParseException e) {
            userDOB = (Calendar.getInstance()).getTime();
        }
        userAge = Utilities.calculateAge((Calendar.getInstance()).getTime(), userDOB);
        Logger.i("Date", "userDob is " + userDOB + " Age calculated is :" + userAge);
    }

    /**
     * Shows the chosen gender's active icon and blue border and greys the other tile. A code other
     * than M or F, in either case, changes nothing. setBackground needs API 16, so older devices
     * use the deprecated setBackgroundDrawable.
     */
    @SuppressWarnings("deprecation")
    private void changeView(String gender) {
        if (gender.equalsIgnoreCase(Male)) {
            genderMaleIcon.setImageResource(R.drawable.man_a);
            genderFemaleIcon.setImageResource(R.drawable.wow_ua);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                genderMaleView.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.border_blue));
                genderFemaleView.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.border_grey));
            } else {
                genderMaleView.setBackgroundDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.border_blue));
                genderFemaleView.setBackgroundDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.border_grey));
            }
        } else if (gender.equalsIgnoreCase(Female)) {
            genderMaleIcon.setImageResource(R.drawable.man_ua);
            genderFemaleIcon.setImageResource(R.drawable.wow_a);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                genderMaleView.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.border_grey));
                genderFemaleView.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.border_blue));
            } else {
                genderMaleView.setBackgroundDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.border_grey));
                genderFemaleView.setBackgroundDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.border_blue));

            }
        }
    }

    /**
     * validate makes this label visible; a gender tap hides it again.
     */
    private void hideGenderError() {
        if (genderError.getVisibility() == View.VISIBLE) {
            genderError.setVisibility(View.GONE);
        }
    }

    private void hideSmokerError() {
        if (smokerError.getVisibility() == View.VISIBLE) {
            smokerError.setVisibility(View.GONE);
        }
    }

    /**
     * Opens the system date picker at the given date, with a 0-based month as Calendar uses. Today
     * is the latest selectable day, and the result goes to myDateListener.
     */
    private void openDatePickerDialog(int year, int month, int day) {
        DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity(), myDateListener, year, month, day);
        DatePicker dp = datePickerDialog.getDatePicker();
        dp.setMaxDate((Calendar.getInstance()).getTime().getTime());//set maximum date to current date(today)
        datePickerDialog.show();
    }

    /**
     * Repaints every tile in the habit container. The child whose id matches gets a blue border
     * and white icon, and the rest turn grey. Each child must be a RelativeLayout whose first
     * child is a FontIconView, or the casts throw.
     */
    @SuppressWarnings("deprecation")
    private void personalHabbitSelect(int id) {
        for (int i = 0; i < habbitViewRelative.getChildCount(); i++) {
            RelativeLayout view = (RelativeLayout) habbitViewRelative.getChildAt(i);
            FontIconView iconView;
            if (habbitViewRelative.getChildAt(i).getId() == id) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    habbitViewRelative.getChildAt(i).setBackground(Utilities.getDrawable(getActivity(), R.drawable.border_blue));
                } else {
                    habbitViewRelative.getChildAt(i).setBackgroundDrawable(Utilities.getDrawable(getActivity(), R.drawable.border_blue));
                }
                iconView = (FontIconView) view.getChildAt(0);
                iconView.setTextColor(Utilities.getColor(getActivity(), R.color.white_icon_color));
            } else {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    habbitViewRelative.getChildAt(i).setBackground(Utilities.getDrawable(getActivity(), R.drawable.border_grey));
                } else {
                    habbitViewRelative.getChildAt(i).setBackgroundDrawable(Utilities.getDrawable(getActivity(), R.drawable.border_grey));
                }
                iconView = (FontIconView) view.getChildAt(0);
                iconView.setTextColor(Utilities.getColor(getActivity(), R.color.hdfc_light_grey));
            }
        }
    }

    /**
     * Fills only fields that are null or empty in the saved record, using the logged-in user's
     * stored profile. A profile value that is null, empty or a lone dash is skipped. It runs at
     * the end of prefilledData, so it overrides the blank texts that method just wrote.
     */
    private void setLoggedUserDetail(PersonalPolicyDetails personalPolicyDetails) {
        SharedPreferenceUtils sharedPreferenceUtils = SharedPreferenceUtils.getInstance(getActivity());
        if (personalPolicyDetails.getFirstName() == null || personalPolicyDetails.getFirstName().isEmpty()) {
            String userFirstName = sharedPreferenceUtils.getUserFirstName();
            if (userFirstName != null && (!userFirstName.isEmpty()) && !userFirstName.equalsIgnoreCase("-"))
                firstNameEditText.setText(userFirstName);
        }

        if (personalPolicyDetails.getLastName() == null || personalPolicyDetails.getLastName().isEmpty()) {
            String userLastName = sharedPreferenceUtils.getUserLastName();
            if (userLastName != null && (!userLastName.isEmpty()) && !userLastName.equalsIgnoreCase("-"))
                lastNameEditText.setText(userLastName);
        }

        if (personalPolicyDetails.getEmail() == null || personalPolicyDetails.getEmail().isEmpty()) {
            String userEmail = sharedPreferenceUtils.getUserEmail();
            if (userEmail != null && (!userEmail.isEmpty()) && !userEmail.equalsIgnoreCase("-"))
                emailEditText.setText(userEmail);
        }

        if (personalPolicyDetails.getMobileNumber() == null || personalPolicyDetails.getMobileNumber().isEmpty()) {
            String userPhone = sharedPreferenceUtils.getUserPhone();
            if (userPhone != null && (!userPhone.isEmpty()) && !userPhone.equalsIgnoreCase("-"))
                mobileEditText.setText(userPhone);
        }

        // A stored Male or Female maps to M or F and runs the same handler as a tap, so labels and
        // tiles repaint too. Any other text leaves gender unset.
        if (personalPolicyDetails.getGender() == null || personalPolicyDetails.getGender().isEmpty()) {
            String userGender = sharedPreferenceUtils.getUserGender();
            if (userGender != null && (!userGender.isEmpty()) && !userGender.equalsIgnoreCase("-")) {
                if (userGender.equalsIgnoreCase("Male")) {
                    mGender = "M";
                    maleViewClicked();
                } else if (userGender.equalsIgnoreCase("Female")) {
                    mGender = "F";
                    femaleViewClicked();
                }
            }
        }

        if (personalPolicyDetails.getDateOfBirth() == null || personalPolicyDetails.getDateOfBirth().isEmpty()) {
            String userDob = sharedPreferenceUtils.getUserDob();
            if (userDob != null && (!userDob.isEmpty()) && !userDob.equalsIgnoreCase("-"))
                dobEditText.setText(userDob);
        }

        // The location is read as city, then state, split at commas: "Pune, Maharashtra" gives
        // state Maharashtra (trimmed) and city " Pune" untrimmed only if spaces precede it.
        // Without a comma nothing is filled, and parts after the second are ignored. The city
        // field is enabled and cityArray loaded so the city picker works.
        if (personalPolicyDetails.getState() == null || personalPolicyDetails.getState().isEmpty()) {
            String userLocation = sharedPreferenceUtils.getUserLocation();
            if(userLocation != null && !userLocation.isEmpty() && !userLocation.equalsIgnoreCase("-")){
                String[] parts = userLocation.split(",");
                if (parts.length > 1) {
                    String stateLocation = parts[1];
                    String cityLocation = parts[0];
                    stateEditText.setText(stateLocation.trim());
                    stateSelected = true;
                    cityEditText.setText(cityLocation);
                    cityEditText.setEnabled(true);
                    cityFontIcon.setTextColor(Utilities.getColor(getActivity(), R.color.hdfc_black));
                    cityArray = Utilities.listToArray((ArrayList<String>)StateCityDetailsManager.getCorrospondingCities(getActivity(), stateEditText.getText().toString(), "C2PP"));
                }
            }
        }
    }

    /**
     * Female tile tap: hides a shown gender error, stores F, colours the labels and repaints the
     * tiles through changeView.
     */
    @OnClick(R.id.gender_female_view)
    void femaleViewClicked() {
        hideGenderError();
        mGender = "F";
        femaleTextView.setTextColor(Utilities.getColor(getActivity(), R.color.primary_blue));
        maleTextView.setTextColor(Utilities.getColor(getActivity(), R.color.hdfc_light_grey));
        changeView(mGender);
    }

    /**
     * Male counterpart of femaleViewClicked, storing M.
     */
    @OnClick(R.id.gender_male_view)
    void maleViewClicked() {
        hideGenderError();
        mGender = "M";
        maleTextView.setTextColor(Utilities.getColor(getActivity(), R.color.primary_blue));
        femaleTextView.setTextColor(Utilities.getColor(getActivity(), R.color.hdfc_light_grey));
        changeView(mGender);
    }

    /**
     * view is the tapped tile, whose id personalHabbitSelect looks for among the habit container's
     * children.
     */
    @OnClick(R.id.non_smoker_view)
    void nonSmokerClicked(View view) {
        hideSmokerError();
        personalHabbitSelect(view.getId());
        mSmoker = "N";
        nonsmokerTextView.setTextColor(Utilities.getColor(getActivity(), R.color.primary_blue));
        smokerTextView.setTextColor(Utilities.getColor(getActivity(), R.color.hdfc_light_grey));
    }

    /**
     * This form forwards only below API 23, while onAttach(Context) always forwards. When both
     * callbacks run, onAttachToContext just assigns the same listener again.
     */
    @SuppressWarnings("deprecation")
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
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

    // Shared by both onAttach variants.
    protected void onAttachToContext(Context context) {
        // The host must be an Activity that implements OnFragmentInteractionListener. Otherwise
        // attaching throws a ClassCastException naming the activity, before any view exists.
        Activity activity = (Activity) context;
        try {
            mListener = (OnFragmentInteractionListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString() + " must implement OnFragmentInteractionListener");
        }
    }

    /**
     * Restores the choices saved by onSaveInstanceState, reads the application id and loads its
     * record. When an id is present, onCreateView's prefill later replaces the restored gender and
     * habit with the record's values.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            if (savedInstanceState.containsKey("gender")) {
                mGender = savedInstanceState.getString("gender");
            }
            if (savedInstanceState.containsKey("Personal Details")) {
                mSmoker = savedInstanceState.getString("Personal Details");
            }
            if (savedInstanceState.containsKey("isSelected")) {
                stateSelected = savedInstanceState.getBoolean("isSelected");
            }

        }
        if (getArguments() != null) {
            if (getArguments().containsKey("ApplicationId")) {
                mApplicationId = getArguments().getLong("ApplicationId");
            }
        }

        // Without an id, resumeApplicationModel stays null.
        if (mApplicationId != 0) {
            resumeApplicationModel = PersonalPolicyDetailsManager.load(getActivity(), mApplicationId);
        }

    }

    /**
     * Binds the views, sets the toolbar title through the host, loads the states and then
     * prefills. The gender and habit tiles are painted after prefilledData because they read the
     * mGender and mSmoker it sets. Android skips touch listeners on disabled views, so a disabled
     * state or city field cannot open its picker.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_customer_details, container, false);
        ButterKnife.bind(this, view);
        mListener.onToolbarText(getString(R.string.personal_details));

        stateArray = Utilities.listToArray((ArrayList<String>)StateCityDetailsManager.getAllStates(getActivity(), "C2PP"));

        prefilledData();
        preSelectedGender();
        preSelectedPersonalHabit();
        if (stateArray.length <= 0)
            stateEditText.setEnabled(false);
        if (!stateSelected)
            cityEditText.setEnabled(false);
        // The watchers are added after prefill, so the texts written during prefill are set before
        // any watcher is attached.
        firstNameEditText.addTextChangedListener(new MyTextWatcher(firstNameContainer));
        lastNameEditText.addTextChangedListener(new MyTextWatcher(lastNameContainer));
        emailEditText.addTextChangedListener(new MyTextWatcher(emailContainer));
        mobileEditText.addTextChangedListener(new MyTextWatcher(mobileContainer));
        dobEditText.addTextChangedListener(new MyTextWatcher(dobContainer));
        stateEditText.addTextChangedListener(new MyTextWatcher(stateContainer));
        cityEditText.addTextChangedListener(new MyTextWatcher(cityContainer));
        maritalEditText.addTextChangedListener(new MyTextWatcher(maritalContainer));
        // Without key listeners these four fields cannot be typed into. Their values come only
        // from the date and list pickers or from prefill.
        dobEditText.setKeyListener(null);
        stateEditText.setKeyListener(null);
        cityEditText.setKeyListener(null);
        maritalEditText.setKeyListener(null);
        return view;
    }

    /**
     * Opens the picker on finger lift only, always starting at 1 January 1980 whatever the field
     * holds. Returning false leaves the touch unconsumed, so the EditText still handles it.
     */
    @OnTouch(R.id.dob_edit_text)
    boolean onDateSelectionClicked(MotionEvent motionEvent) {
        if (motionEvent != null) {
            if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                Utilities.hideKeyboard(getActivity());
                openDatePickerDialog(1980, Calendar.JANUARY, 1);
            }
        }
        return false;
    }

    /**
     * Unregistering happens here rather than in onPause, so onEvent can still arrive while the
     * fragment is paused and its views exist.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * proceedToBuy's background task checks for this null before it navigates.
     */
    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    /**
     * EventBus delivers Integer events to this method by its name. On USER_DATA_STORED it refills
     * the form only when every text field is empty and neither gender nor habit is chosen, so
     * nothing the user entered is overwritten.
     */
    public void onEvent(Integer updateUserScreenEvents) {
        if (updateUserScreenEvents.equals(Constants.USER_DATA_STORED)) {
            if (firstNameEditText.getText().toString().isEmpty()
                    && lastNameEditText.getText().toString().isEmpty()
                    && emailEditText.getText().toString().isEmpty()
                    && mobileEditText.getText().toString().isEmpty()
                    && dobEditText.getText().toString().isEmpty()
                    && stateEditText.getText().toString().isEmpty()
                    && cityEditText.getText().toString().isEmpty()
                    && maritalEditText.getText().toString().isEmpty()
                    && mSmoker.isEmpty()
                    && mGender.isEmpty()) {
                prefilledData();
            }
        }
    }

    /**
     * Saves the whole form into the record on every pause, valid or not. If the email or the
     * mobile passes its check, it marks lead capture and saves again. It then queues a background
     * LeadGenerationJob for this application with the stored access token.
     */
    @Override
    public void onPause() {
        super.onPause();
        String mobile = mobileEditText.getText().toString();
        String email = emailEditText.getText().toString();
        resumeApplicationModel.setNriFlag(nRIFlag);
        resumeApplicationModel.setFirstName(firstNameEditText.getText().toString());
        resumeApplicationModel.setLastName(lastNameEditText.getText().toString());
        resumeApplicationModel.setEmail(email);
        resumeApplicationModel.setMobileNumber(mobile);
        resumeApplicationModel.setDateOfBirth(dobEditText.getText().toString());
        resumeApplicationModel.setGender(mGender);
        resumeApplicationModel.setSmoker(mSmoker);
        resumeApplicationModel.setMaritalStatus(maritalEditText.getText().toString());
        resumeApplicationModel.setState(stateEditText.getText().toString());
        resumeApplicationModel.setCity(cityEditText.getText().toString());
        PersonalPolicyDetailsManager.insertOrReplace(getActivity(), resumeApplicationModel);
        if (Utilities.validateEmail(email, true) || Utilities.validateMobile(mobile, true)) {
            String accessToken = SharedPreferenceUtils.getInstance(getActivity()).getAccessToken();
            resumeApplicationModel.setIsLeadCaptureEnabled(true);
            PersonalPolicyDetailsManager.insertOrReplace(getActivity(), resumeApplicationModel);
            HdfcApplication.getInstance().getJobManager().addJobInBackground(new LeadGenerationJob(accessToken, mApplicationId, "C2PP", false, false, false));
        }
    }

    /**
     * Both NRI buttons route here, and only a button that is now checked changes anything. Yes
     * also sets the record's cc flag to false, while no leaves that flag alone. The flag itself
     * reaches the record in onPause.
     */
    @OnClick({R.id.radio_nri_yes, R.id.radio_nri_no})
    public void onRadioButtonNriClicked(RadioButton button) {
        // Is the button now checked?
        boolean checked = button.isChecked();

        // Check which radio button was clicked
        switch (button.getId()) {
            case R.id.radio_nri_yes:
                if (checked) {
                    nRIFlag = true;
                    resumeApplicationModel.setIs_cc_added(false);
                }
                break;
            case R.id.radio_nri_no:
                if (checked) {
                    nRIFlag = false;
                }
                break;
        }
    }

    /**
     * The isRegistered check stops a second registration on repeated resumes, which EventBus would
     * reject.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * These three keys must match the ones onCreate reads back.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putString("gender", mGender);
        outState.putString("Personal Details", mSmoker);
        outState.putBoolean("isSelected", stateSelected);
        super.onSaveInstanceState(outState);

    }

    /**
     * Shows the terms text in an info dialog.
     */
    @OnClick(R.id.user_conditions1)
    void onTermsConditionClick() {
        Utilities.displayInfoDialogBox(getActivity(), getString(R.string.conditions), getString(R.string.terms_and_condition_text), getString(R.string.plan_icon), R.color.blue_icon_color);
    }

    /**
     * Paints the gender tiles, icons and labels from mGender, like changeView plus the label
     * colours. A null or unknown code leaves them as the layout defines them.
     */
    @SuppressWarnings("deprecation")
    void preSelectedGender() {
        if (mGender != null) {
            if (mGender.equalsIgnoreCase(Male)) {
                maleTextView.setTextColor(Utilities.getColor(getActivity(), R.color.primary_blue));
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    genderMaleView.setBackground(Utilities.getDrawable(getActivity(), R.drawable.border_blue));
                    genderFemaleView.setBackground(Utilities.getDrawable(getActivity(), R.drawable.border_grey));
                } else {
                    genderMaleView.setBackgroundDrawable(Utilities.getDrawable(getActivity(), R.drawable.border_blue));
                    genderFemaleView.setBackgroundDrawable(Utilities.getDrawable(getActivity(), R.drawable.border_grey));
                }
                genderMaleIcon.setImageDrawable(Utilities.getDrawable(getActivity(), R.drawable.man_a));
                femaleTextView.setTextColor(Utilities.getColor(getActivity(), R.color.hdfc_light_grey));
                genderFemaleIcon.setImageDrawable(Utilities.getDrawable(getActivity(), R.drawable.wow_ua));

            } else if (mGender.equalsIgnoreCase(Female)) {

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    genderFemaleView.setBackground(Utilities.getDrawable(getActivity(), R.drawable.border_blue));
                    genderMaleView.setBackground(Utilities.getDrawable(getActivity(), R.drawable.border_grey));
                } else {
                    genderFemaleView.setBackgroundDrawable(Utilities.getDrawable(getActivity(), R.drawable.border_blue));
                    genderMaleView.setBackgroundDrawable(Utilities.getDrawable(getActivity(), R.drawable.border_grey));
                }
                femaleTextView.setTextColor(Utilities.getColor(getActivity(), R.color.primary_blue));
                genderFemaleIcon.setImageDrawable(Utilities.getDrawable(getActivity(), R.drawable.wow_a));
                maleTextView.setTextColor(Utilities.getColor(getActivity(), R.color.hdfc_light_grey));
                genderMaleIcon.setImageDrawable(Utilities.getDrawable(getActivity(), R.drawable.man_ua));
            }
        }
    }

    /**
     * Does the same for the habit tiles from mSmoker (Y or N). It sets the two icons directly
     * instead of walking the container as personalHabbitSelect does.
     */
    @SuppressWarnings("deprecation")
    void preSelectedPersonalHabit() {
        FontIconView iconView;
        if (mSmoker != null) {
            if (mSmoker.equalsIgnoreCase("Y")) {
                smokerTextView.setTextColor(Utilities.getColor(getActivity(), R.color.primary_blue));
                nonsmokerTextView.setTextColor(Utilities.getColor(getActivity(), R.color.hdfc_light_grey));
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    smokerView.setBackground(Utilities.getDrawable(getActivity(), R.drawable.border_blue));
                    nonsmokerView.setBackground(Utilities.getDrawable(getActivity(), R.drawable.border_grey));
                } else {
                    smokerView.setBackgroundDrawable(Utilities.getDrawable(getActivity(), R.drawable.border_blue));
                    nonsmokerView.setBackgroundDrawable(Utilities.getDrawable(getActivity(), R.drawable.border_grey));
                }
                iconView = smokerIcon;
                iconView.setTextColor(Utilities.getColor(getActivity(), R.color.white_icon_color));
                iconView = nonSmokerIcon;
                iconView.setTextColor(Utilities.getColor(getActivity(), R.color.hdfc_light_grey));
            } else if (mSmoker.equalsIgnoreCase("N")) {
                nonsmokerTextView.setTextColor(Utilities.getColor(getActivity(), R.color.primary_blue));
                smokerTextView.setTextColor(Utilities.getColor(getActivity(), R.color.hdfc_light_grey));
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    nonsmokerView.setBackground(Utilities.getDrawable(getActivity(), R.drawable.border_blue));
                    smokerView.setBackground(Utilities.getDrawable(getActivity(), R.drawable.border_grey));
                } else {
                    nonsmokerView.setBackgroundDrawable(Utilities.getDrawable(getActivity(), R.drawable.border_blue));
                    smokerView.setBackgroundDrawable(Utilities.getDrawable(getActivity(), R.drawable.border_grey));
                }
                iconView = nonSmokerIcon;
                iconView.setTextColor(Utilities.getColor(getActivity(), R.color.white_icon_color));
                iconView = smokerIcon;
                iconView.setTextColor(Utilities.getColor(getActivity(), R.color.hdfc_light_grey));

            }
        }
    }

    /**
     * Sets pre filled data.
     */
    void prefilledData() {
        // Loads the record afresh from the database instead of using resumeApplicationModel. Name,
        // contact and dob texts are copied as stored. State, city and marital status replace the
        // field only when non-blank. A stored state also sets stateSelected and loads its cities.
        // A null gender or habit becomes empty, and setLoggedUserDetail then fills the remaining
        // gaps from the profile.
        if (mApplicationId != 0) {
            PersonalPolicyDetails personalPolicyDetails = PersonalPolicyDetailsManager.load(getActivity(), mApplicationId);
            nRIFlag = personalPolicyDetails.getNriFlag();
            if (nRIFlag)
                radio_nri_yes.setChecked(true);
            else
                radio_nri_no.setChecked(true);
            firstNameEditText.setText(personalPolicyDetails.getFirstName());
            lastNameEditText.setText(personalPolicyDetails.getLastName());
            emailEditText.setText(personalPolicyDetails.getEmail());
            mobileEditText.setText(personalPolicyDetails.getMobileNumber());
            dobEditText.setText(personalPolicyDetails.getDateOfBirth());

            if (personalPolicyDetails.getState() != null && !personalPolicyDetails.getState().trim().isEmpty()) {
                stateEditText.setText(personalPolicyDetails.getState());
                stateSelected = true;
                cityFontIcon.setTextColor(Utilities.getColor(getActivity(), R.color.hdfc_black));
                cityArray = Utilities.listToArray((ArrayList<String>)StateCityDetailsManager.getCorrospondingCities(getActivity(), stateEditText.getText().toString(), "C2PP"));
            }

            if (personalPolicyDetails.getCity() != null && !personalPolicyDetails.getCity().trim().isEmpty()) {
                cityEditText.setText(personalPolicyDetails.getCity());
            }

            if (personalPolicyDetails.getMaritalStatus() != null && !personalPolicyDetails.getMaritalStatus().trim().isEmpty()) {
                maritalEditText.setText(personalPolicyDetails.getMaritalStatus());
            }
            mGender = personalPolicyDetails.getGender() != null ? personalPolicyDetails.getGender() : "";
            mSmoker = personalPolicyDetails.getSmoker() != null ? personalPolicyDetails.getSmoker() : "";
            setLoggedUserDetail(personalPolicyDetails);
        }
    }

    /**
     * After validate passes, it adds the record's policy term, which must be numeric for parseInt,
     * to the age from the dob field. If the sum exceeds 75 it shows the edit dialog and stops. Age
     * 45 with a 30-year term gives 75 and proceeds, while a 31-year term gives 76 and shows the
     * dialog.
     */
    @OnClick(R.id.proceed_to_buy_button)
    void proceedToBuy() {
        if (validate()) {
            int agePolicy = Integer.parseInt(resumeApplicationModel.getPolicyTermYrsSection());
            calculateUserAge();
            if ((agePolicy + userAge) > 75) {
                showEditDialogBox();
                return;
            } else {
                HashMap<String, String> hashMap = new HashMap<String, String>();
                // validate has made mGender non-empty, so any code other than m is reported as
                // Female. Likewise, any habit other than Y counts as Non-Smoker.
                hashMap.put("Gender", mGender.equalsIgnoreCase("m") ? "Male" : "Female");
                hashMap.put("Email", emailEditText.getText().toString());
                hashMap.put("Mobile", mobileEditText.getText().toString());
                hashMap.put("DOB", dobEditText.getText().toString());
                hashMap.put("State", stateEditText.getText().toString());
                hashMap.put("City", cityEditText.getText().toString());
                hashMap.put("Marital Status", maritalEditText.getText().toString());
                hashMap.put("Personal Habit", mSmoker.equalsIgnoreCase("Y") ? "Smoker" : "Non-Smoker");
                AnalyticManager.trackEvent("Calculate Premium Page 3", hashMap);
                AnalyticManager.trackEvent("Calculate Premium", "Clicks");
                AnalyticManager.trackEvent("C2PP", "Gender", mGender.equalsIgnoreCase("m") ? "Male" : "Female");
                AnalyticManager.trackEvent("C2PP", "State", stateEditText.getText().toString());
                AnalyticManager.trackEvent("C2PP", "City", cityEditText.getText().toString());
                AnalyticManager.trackEvent("C2PP", "DOB", dobEditText.getText().toString());
                AnalyticManager.trackEvent("C2PP", "Smoker", mSmoker.equalsIgnoreCase("Y") ? "Smoker" : "Non-Smoker");

                // If the preference says the C2P database is not saved, it first creates it on a
                // background thread behind a non-cancellable progress dialog, then opens the plan
                // screen. Otherwise it opens the plan screen at once. Nothing here sets that
                // preference.
                if (!SharedPreferenceUtils.getInstance(getActivity()).getC2PDbSaved()) {
                    DialogUtils.displayProgressDialog(getActivity(), getString(R.string.please_wait), false);
                    new AsyncTask<Object, Object, Object>() {

                        // Holds the activity weakly so the running task does not keep it alive. If
                        // the activity is gone, the helper receives null.
                        private WeakReference<Context> mCOntextRef = new WeakReference<>(getActivity());

                        @Override
                        protected Object doInBackground(Object... params) {
                            DataBaseHelper myDbHelper = new DataBaseHelper(mCOntextRef.get());
                            try {
                                myDbHelper.createDataBase();
                            } catch (IOException ioe) {
                                // An IOException is rethrown as an Error rather than returned as a
                                // result.
                                throw new Error("Unable to create database");
                            }
                            return null;
                        }

                        @Override
                        protected void onPostExecute(Object o) {
                            super.onPostExecute(o);
                            mCOntextRef.clear();
                            DialogUtils.cancelProgressDialog();
                            // The fragment may have been detached while the task ran, so it
                            // navigates only if the host is still attached.
                            if (mListener != null) {
                                mListener.onChoosePlanFragmentCall(mApplicationId);
                            }
                        }
                    }.execute(new Object());
                } else {
                    mListener.onChoosePlanFragmentCall(mApplicationId);
                }
            }

        }
    }

    /**
     * Shows cityArray on finger lift and hides the keyboard. It returns false so the touch is not
     * consumed.
     */
    @OnTouch(R.id.city_edit_text)
    boolean selectCity(MotionEvent touchEvent) {
        if (touchEvent != null) {
            if (touchEvent.getAction() == MotionEvent.ACTION_UP) {
                DialogUtils.listPopUp(getActivity(), cityArray, true, callbackcity);
                Utilities.hideKeyboard(getActivity());
            }
        }
        return false;
    }

    /**
     * Shows the fixed marital list on finger lift. The selection callback hides the keyboard.
     */
    @OnTouch(R.id.marital_status_edit_text)
    boolean selectMaritalStatus(MotionEvent touchEvent) {
        if (touchEvent != null) {
            if (touchEvent.getAction() == MotionEvent.ACTION_UP) {
                DialogUtils.listPopUp(getActivity(), maritalStatus, true, callbackMaritalStatus);
            }
        }
        return false;
    }

    /**
     * Shows stateArray on finger lift and hides the keyboard. callbackState handles the selection.
     */
    @OnTouch(R.id.state_edit_text)
    boolean selectState(MotionEvent touchEvent) {
        if (touchEvent != null) {
            if (touchEvent.getAction() == MotionEvent.ACTION_UP) {
                DialogUtils.listPopUp(getActivity(), stateArray, true, callbackState);
                Utilities.hideKeyboard(getActivity());
            }
        }
        return false;
    }

    /**
     * Shown when the term plus age exceeds 75, and its layout must contain cancel_button and
     * edit_button. Cancel only closes the dialog. Edit closes it and asks the host to go back. Any
     * exception is logged and dropped, leaving no dialog.
     */
    @SuppressWarnings("deprecation")
    void showEditDialogBox() {
        try {
            final MaterialDialog dialog = new MaterialDialog.Builder(getActivity())
                    .customView(R.layout.dialog_c2pp_sum_assured, false)
                    .backgroundColorRes(android.R.color.transparent)
                    .build();
            // Clears the window background so only the custom layout's own shape is visible.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            View mView = dialog.getView();
            Button cancelButton = (Button) mView.findViewById(R.id.cancel_button);
            Button editButton = (Button) mView.findViewById(R.id.edit_button);

            dialog.show();
            cancelButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View clickedView) {
                    dialog.dismiss();
                }
            });
            editButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View clickedView) {
                    dialog.dismiss();
                    mListener.onBackPressed();
                }
            });
        } catch (Exception e) {
            Logger.e(TAG, e.getMessage());
        }


    }

    /**
     * Mirror of nonSmokerClicked that stores Y.
     */
    @OnClick(R.id.smoker_view)
    void smokerClicked(View view) {
        hideSmokerError();
        personalHabbitSelect(view.getId());
        mSmoker = "Y";
        smokerTextView.setTextColor(Utilities.getColor(getActivity(), R.color.primary_blue));
        nonsmokerTextView.setTextColor(Utilities.getColor(getActivity(), R.color.hdfc_light_grey));
    }

    /**
     * Checks fields in screen order and stops at the first failure, leaving that field's message
     * shown. Text-field failures raise the keyboard. A true result from nullCheck counts as an
     * empty field.
     */
    public boolean validate() {

        if (!Utilities.validateFirstName(firstNameContainer, Utilities.getString(getActivity(), R.string.user_first_name))) {
            Utilities.showKeyboard(getActivity());
            return false;
        }
        if (!Utilities.validateLastName(lastNameContainer, Utilities.getString(getActivity(), R.string.user_last_name))) {
            Utilities.showKeyboard(getActivity());
            return false;
        }

        // Gender has no text field, so its error label is shown and focus moves to the last name
        // field.
        if (mGender.trim().isEmpty()) {
            genderError.setVisibility(View.VISIBLE);
            lastNameEditText.requestFocus();
            return false;
        }

        if (!Utilities.validateEmail(emailContainer)) {
            Utilities.showKeyboard(getActivity());
            return false;
        }

        if (!Utilities.validateMobile(mobileContainer, true)) {
            Utilities.showKeyboard(getActivity());
            return false;
        }

        if (!Utilities.validateDOB(dobContainer, Utilities.getString(getActivity(), R.string.my_account_user_dob))) {
            return false;
        }

        if (Utilities.nullCheck(stateContainer, Utilities.getString(getActivity(), R.string.state))) {
            return false;
        }

        if (Utilities.nullCheck(cityContainer, Utilities.getString(getActivity(), R.string.city))) {
            return false;
        }

        // State and city must form a pair known for the C2PP product. This also covers values
        // filled from the profile location, which bypass the pickers.
        if (!StateCityDetailsManager.isStateCityValid(getActivity(), stateEditText.getText().toString(), cityEditText.getText().toString(), "C2PP")) {
            Toast.makeText(getActivity(), getString(R.string.state_city_not_valid), Toast.LENGTH_SHORT).show();
            return false;
        }

        if (Utilities.nullCheck(maritalContainer, Utilities.getString(getActivity(), R.string.marital_status))) {
            return false;
        }

        // The habit has no text field either, so only its error label signals the failure.
        if (mSmoker.trim().isEmpty()) {
            smokerError.setVisibility(View.VISIBLE);
            return false;
        }
        // The terms box is checked last, so its toast appears only once every field is valid.
        if (!userTerms.isChecked()) {
            userTerms.requestFocus();
            Toast.makeText(getActivity(), "You need to agree with the terms and conditions.", Toast.LENGTH_LONG).show();
            return false;
        }
        return true;
    }

    /**
     * Formats the picked date into the dob field. Date's deprecated constructor takes years since
     * 1900 and the picker's 0-based month, so 1980, 0, 1 becomes 01-Jan-1980 in an English locale.
     */
    private DatePickerDialog.OnDateSetListener myDateListener = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker picker, int year, int month, int dayOfMonth) {
            Date selectDate = new Date(year - 1900, month, dayOfMonth);
            final String dateString = sdf.format(selectDate);
            dobEditText.setText(dateString);

        }
    };

    /**
     * Callbacks the host activity must provide. onAttachToContext enforces this by casting the
     * host to this type.
     */
    public interface OnFragmentInteractionListener {
        void onChoosePlanFragmentCall(long applicationId);

        void onPolicyTermFragmentCall(long applicationId);

        void onToolbarText(String toolbarText);
        void onBackPressed();
    }
}
