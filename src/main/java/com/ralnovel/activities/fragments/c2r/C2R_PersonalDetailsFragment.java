/*
 * Shows and saves the personal-details step of a C2R application, kept in one
 * C2R_PolicyPersonalDetails record that onCreate loads by application id. onCreateView binds the
 * views, shows the date of birth, loads the state list and locks the city field. Each onResume
 * copies the record into the form through preFilledDataFromDB, and setLoggedUserDetail fills any
 * empty field from user details held in SharedPreferenceUtils. Each onPause writes the form back
 * through setInfoInDB, which also queues a lead job once an email or mobile passes its check. The
 * next button runs validate, saves the record and hands the application id to the host through
 * OnFragmentInteractionListener.
 */
package com.ralnovel.activities.fragments.c2r;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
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
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTouch;

import com.afollestad.materialdialogs.MaterialDialog;
import com.ralnovel.activities.HdfcApplication;
import com.ralnovel.activities.R;
import com.ralnovel.activities.daogen.C2R_PolicyPersonalDetails;
import com.ralnovel.activities.jobs.LeadGenerationJob;
import com.ralnovel.activities.managers.DisclaimerProductManager;
import com.ralnovel.activities.managers.StateCityDetailsManager;
import com.ralnovel.activities.managers.productManager.C2R_PolicyPersonalDetailsManager;
import com.ralnovel.activities.utils.Constants;
import com.ralnovel.activities.utils.DialogUtils;
import com.ralnovel.activities.utils.FontIconView;
import com.ralnovel.activities.utils.Logger;
import com.ralnovel.activities.utils.SharedPreferenceUtils;
import com.ralnovel.activities.utils.Utilities;
import com.ralnovel.activities.utils.views.DisclaimerView;
import com.ralnovel.activities.utils.views.MyTextWatcher;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

public class C2R_PersonalDetailsFragment extends Fragment {
    /**
     * Log tag used by the state and city selection callbacks.
     */
    public static final String TAG = "C2R_PersonalDetailsFragment";
    @Bind(R.id.toggle)
    Switch mToggle;
    @Bind(R.id.gender_male_icon)
    ImageView genderMaleIcon;
    @Bind(R.id.gender_female_icon)
    ImageView genderFemaleIcon;
    @Bind(R.id.first_name_edit_text)
    EditText firstNameEditText;
    @Bind(R.id.last_name_edit_text)
    EditText lastNameEditText;
    @Bind(R.id.mobile_edit_text)
    EditText mobileEditText;
    @Bind(R.id.dob_edit_text)
    EditText dobEditText;
    @Bind(R.id.email_edit_text)
    EditText emailEditText;
    @Bind(R.id.state_edit_text)
    EditText stateEditText;
    @Bind(R.id.city_edit_text)
    EditText cityEditText;
    @Bind(R.id.gender_male_view)
    View genderMaleView;
    @Bind(R.id.gender_female_view)
    View genderFemaleView;
    @Bind(R.id.gender_male_text_view)
    TextView maleTextView;
    @Bind(R.id.female_textview)
    TextView femaleTextView;
    @Bind(R.id.terms_checkbox)
    CheckBox termsCheckbox;
    @Bind(R.id.first_name_container)
    TextInputLayout firstNameContainer;
    @Bind(R.id.last_name_container)
    TextInputLayout lastNameContainer;
    @Bind(R.id.email_container)
    TextInputLayout emailContainer;
    @Bind(R.id.mobile_container)
    TextInputLayout mobileContainer;
    @Bind(R.id.dob_container)
    TextInputLayout dobContainer;
    @Bind(R.id.state_container)
    TextInputLayout stateContainer;
    @Bind(R.id.city_container)
    TextInputLayout cityContainer;
    @Bind(R.id.city_drop_down_icon)
    FontIconView cityFontIcon;
    @Bind(R.id.state_drop_down_icon)
    FontIconView stateFontIcon;
    @Bind(R.id.generic_message)
    DisclaimerView disclaimerView;
    /**
     * Record loaded in onCreate; every save writes to this object and every refill reads from it.
     * It must be non-null by onCreateView, which reads its date of birth directly.
     */
    private C2R_PolicyPersonalDetails c2R_policyPersonalDetail;
    /**
     * Selected gender. Empty means none is chosen, which validate rejects. Otherwise it holds
     * "Male", "Female", or the stored value in its saved case, since changeView compares
     * case-insensitively.
     */
    private String mGender = "";
    /**
     * Key from the ApplicationId argument; stays 0 when that argument is absent.
     */
    private long applicationId;
    /**
     * Host activity, set on attach and cleared in onDetach.
     */
    private OnFragmentInteractionListener mListener;
    /**
     * Backing arrays for the state and city popups. A list callback's position is used as an index
     * into them, so each popup must have been built from the matching array.
     */
    private String[] stateArray;
    private String[] cityArray;
    /**
     * NRI flag as written to the record, "Y" or "N", kept in step with mToggle by its change
     * listener.
     */
    private String isNri = "N";


    public C2R_PersonalDetailsFragment() {
        // Required empty public constructor
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // On M and later, onAttach(Context) performs the cast, so this path does it only on older
        // releases.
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

    /**
     * The context is cast to Activity outside the try, so a non-Activity context fails with a
     * plain ClassCastException. An Activity that does not implement the listener gets the rethrown
     * exception naming it.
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

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The view is inflated without attaching, because the fragment manager adds it to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_c2r_personal_details, container, false);
        ButterKnife.bind(this, view);
        if (mListener != null) {
            mListener.setToolbarText(getString(R.string.personal_details));
        }
        // The date of birth is shown read-only from the record. Because the user cannot edit it
        // here, validate's date check depends on the stored value alone.
        dobEditText.setText(c2R_policyPersonalDetail.getDob());
        dobEditText.setEnabled(false);

        // The cast requires getAllStates to return an ArrayList. With no states the field is
        // disabled, and a disabled view never calls its touch listener, so the state popup cannot
        // open.
        stateArray = Utilities.listToArray((ArrayList<String>) StateCityDetailsManager.getAllStates(getActivity(), "C2R"));
        if (stateArray.length <= 0) {
            stateEditText.setEnabled(false);
            stateFontIcon.setTextColor(Utilities.getColor(getActivity(), R.color.grey_icon_color));
        }
        // The city field starts locked. It becomes usable only once a state is known, through
        // preFilledDataFromDB, setLoggedUserDetail or the state callback.
        cityEditText.setEnabled(false);
        cityFontIcon.setTextColor(Utilities.getColor(getActivity(), R.color.grey_icon_color));

        // Each watcher is given the TextInputLayout around its field rather than the field itself.
        firstNameEditText.addTextChangedListener(new MyTextWatcher(firstNameContainer));
        lastNameEditText.addTextChangedListener(new MyTextWatcher(lastNameContainer));
        emailEditText.addTextChangedListener(new MyTextWatcher(emailContainer));
        mobileEditText.addTextChangedListener(new MyTextWatcher(mobileContainer));
        dobEditText.addTextChangedListener(new MyTextWatcher(dobContainer));
        stateEditText.addTextChangedListener(new MyTextWatcher(stateContainer));
        cityEditText.addTextChangedListener(new MyTextWatcher(cityContainer));
        initToggleListner();
        disclaimerView.showDisclaimer(DisclaimerProductManager.loadByProductCode(getActivity(), "C2R").getGeneric_message());
        return view;
    }

    private void initToggleListner() {

        mToggle.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Only the in-memory flag changes here. It is written to the record in onPause
                // and onNextButtonClick.
                isNri = isChecked ? "Y" : "N";
            }
        });

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The id and the record come only from the arguments. Later refills read this in-memory
        // object, not a fresh load from the database.
        if (getArguments() != null && getArguments().containsKey("ApplicationId")) {
            applicationId = getArguments().getLong("ApplicationId");
            c2R_policyPersonalDetail = C2R_PolicyPersonalDetailsManager.load(getActivity(), applicationId);
        }
    }

    /**
     * Copies the in-memory record into the form, then lets setLoggedUserDetail fill gaps. It runs
     * on every onResume, and onPause has already written the form into the same object, so
     * returning to the screen shows what was last typed.
     */
    private void preFilledDataFromDB() {
        // Any NRI status other than "Y" in any case, including null, unchecks the toggle.
        // setChecked fires the toggle's listener only when the checked state changes, and that
        // listener is what updates isNri.
        if (c2R_policyPersonalDetail.getNriStatus() != null && c2R_policyPersonalDetail.getNriStatus().equalsIgnoreCase("Y")) {
            mToggle.setChecked(true);
        } else {
            mToggle.setChecked(false);
        }
        // A null value leaves the field untouched, but an empty string does overwrite it.
        if (c2R_policyPersonalDetail.getFirstName() != null) {
            firstNameEditText.setText(c2R_policyPersonalDetail.getFirstName());
        }
        if (c2R_policyPersonalDetail.getLastName() != null) {
            lastNameEditText.setText(c2R_policyPersonalDetail.getLastName());
        }
        if (c2R_policyPersonalDetail.getEmail() != null) {
            emailEditText.setText(c2R_policyPersonalDetail.getEmail());
        }
        if (c2R_policyPersonalDetail.getMobileNumber() != null) {
            mobileEditText.setText(c2R_policyPersonalDetail.getMobileNumber());
        }
        if (c2R_policyPersonalDetail.getDob() != null) {
            dobEditText.setText(c2R_policyPersonalDetail.getDob());
        }
        // The city list is loaded only when a state is stored, and its size decides whether the
        // city field is enabled and its icon black or grey.
        if (c2R_policyPersonalDetail.getState() != null && !c2R_policyPersonalDetail.getState().isEmpty()) {
            stateEditText.setText(c2R_policyPersonalDetail.getState());
            cityArray = Utilities.listToArray((ArrayList<String>) StateCityDetailsManager.getCorrospondingCities(getActivity(), stateEditText.getText().toString(), "C2R"));
            if (cityArray.length <= 0) {
                cityEditText.setEnabled(false);
                cityFontIcon.setTextColor(Utilities.getColor(getActivity(), R.color.grey_icon_color));
            } else {
                cityEditText.setEnabled(true);
                cityFontIcon.setTextColor(Utilities.getColor(getActivity(), R.color.black));
            }
        }
        // The city is restored even when no state is stored; the field then keeps the locked state
        // onCreateView gave it.
        if (c2R_policyPersonalDetail.getCity() != null) {
            cityEditText.setText(c2R_policyPersonalDetail.getCity());
        }
        if (c2R_policyPersonalDetail.getGender() != null) {
            mGender = c2R_policyPersonalDetail.getGender();
            changeView(mGender);
        }
        // The same record is passed on, so the profile fallback applies only to fields the record
        // leaves null or empty.
        setLoggedUserDetail(c2R_policyPersonalDetail);
    }

    /**
     * Called only from onPause, so it saves the form without validation, partial input included.
     */
    private void setInfoInDB() {
        String mobile = mobileEditText.getText().toString();
        String email = emailEditText.getText().toString();
        c2R_policyPersonalDetail.setFirstName(firstNameEditText.getText().toString());
        c2R_policyPersonalDetail.setLastName(lastNameEditText.getText().toString());
        c2R_policyPersonalDetail.setGender(mGender);
        c2R_policyPersonalDetail.setMobileNumber(mobile);
        c2R_policyPersonalDetail.setEmail(email);
        c2R_policyPersonalDetail.setState(stateEditText.getText().toString());
        c2R_policyPersonalDetail.setCity(cityEditText.getText().toString());
        c2R_policyPersonalDetail.setNriStatus(isNri);
        // The NDNC flag follows the checkbox and is mirrored to SharedPreferenceUtils as the
        // string "true" or "false".
        if (termsCheckbox.isChecked()) {
            c2R_policyPersonalDetail.setNdncFlag("true");
            SharedPreferenceUtils.getInstance(getActivity()).setNdncFlag("true");
        } else {
            c2R_policyPersonalDetail.setNdncFlag("false");
            SharedPreferenceUtils.getInstance(getActivity()).setNdncFlag("false");
        }
        // The record is saved first, so the typed values persist even when no lead is generated.
        C2R_PolicyPersonalDetailsManager.insertOrReplace(getActivity(), c2R_policyPersonalDetail);
        // Either contact passing its check is enough. An empty email with a valid mobile still
        // sets the lead flag, saves the record a second time and queues a LeadGenerationJob. This
        // happens on every pause where the condition holds.
        if (Utilities.validateEmail(email, true) || Utilities.validateMobile(mobile, true)) {
            String accessToken = SharedPreferenceUtils.getInstance(getActivity()).getAccessToken();
            c2R_policyPersonalDetail.setIsLeadCaptureEnabled(true);
            C2R_PolicyPersonalDetailsManager.insertOrReplace(getActivity(), c2R_policyPersonalDetail);
            HdfcApplication.getInstance().getJobManager().addJobInBackground(new LeadGenerationJob(accessToken, applicationId,
                    "C2R", false, false, false));
        }
    }

    /**
     * For each field the record leaves null or empty, copies the stored profile value into the
     * view unless that value is null, empty or "-". The record itself is not changed here; the
     * values reach it on the next save.
     */
    private void setLoggedUserDetail(C2R_PolicyPersonalDetails c2R_policyPersonalDetail) {
        if (c2R_policyPersonalDetail.getFirstName() == null || c2R_policyPersonalDetail.getFirstName().isEmpty()) {
            String firstname = SharedPreferenceUtils.getInstance(getActivity()).getUserFirstName();
            if (firstname != null && !firstname.isEmpty() && !firstname.equalsIgnoreCase("-")) {
                firstNameEditText.setText(firstname);
            }
        }
        if (c2R_policyPersonalDetail.getLastName() == null || c2R_policyPersonalDetail.getLastName().isEmpty()) {
            String lastName = SharedPreferenceUtils.getInstance(getActivity()).getUserLastName();
            if (lastName != null && !lastName.isEmpty() && !lastName.equalsIgnoreCase("-")) {
                lastNameEditText.setText(lastName);
            }
        }
        if (c2R_policyPersonalDetail.getEmail() == null || c2R_policyPersonalDetail.getEmail().isEmpty()) {
            String email = SharedPreferenceUtils.getInstance(getActivity()).getUserEmail();
            if (email != null && !email.isEmpty() && !email.equalsIgnoreCase("-")) {
                emailEditText.setText(email);
            }
        }

        if (c2R_policyPersonalDetail.getMobileNumber() == null || c2R_policyPersonalDetail.getMobileNumber().isEmpty()) {
            String mobileNumber = SharedPreferenceUtils.getInstance(getActivity()).getUserPhone();
            if (mobileNumber != null && !mobileNumber.isEmpty() && !mobileNumber.equalsIgnoreCase("-")) {
                mobileEditText.setText(mobileNumber);
            }
        }

        if (c2R_policyPersonalDetail.getGender() == null || c2R_policyPersonalDetail.getGender().isEmpty()) {
            String gender = SharedPreferenceUtils.getInstance(getActivity()).getUserGender();
            if (gender != null && !gender.isEmpty() && !gender.equalsIgnoreCase("-")) {
                // Only Male or Female, in any case, is accepted. The value keeps its stored case
                // and is applied through changeView.
                if (gender.equalsIgnoreCase("Male") || gender.equalsIgnoreCase("Female")) {
                    mGender = gender;
                    changeView(mGender);
                }
            }
        }

        if (c2R_policyPersonalDetail.getState() == null || c2R_policyPersonalDetail.getState().isEmpty()) {
            String location = SharedPreferenceUtils.getInstance(getActivity()).getUserLocation();
            if (location != null && !location.isEmpty() && !location.equalsIgnoreCase("-")) {
                // The stored location is read as "city, state", so "Alpha, Beta" puts "Beta" in
                // the state field and "Alpha" in the city field. A value without a comma is
                // ignored, parts after the second are dropped, and only the state is trimmed.
                String[] locationArray = location.split(",");
                if (locationArray.length > 1) {
                    String city = locationArray[0];
                    String state = locationArray[1];
                    stateEditText.setText(state.trim());
                    cityEditText.setText(city);
                    cityEditText.setEnabled(true);
                    cityFontIcon.setTextColor(Utilities.getColor(getActivity(), R.color.hdfc_black));
                    // The city list for the filled-in state is loaded last, so the city popup
                    // offers that state's cities.
                    cityArray = Utilities.listToArray((ArrayList<String>) StateCityDetailsManager.getCorrospondingCities(getActivity(), stateEditText.getText().toString(), "C2R"));
                }
            }
        }

    }

    /**
     * Refills the form from the database once user data has been stored,
     * as long as the form is still empty.
     *
     * @param message the EventBus message
     */
    public void onEvent(Integer message) {
        // EventBus delivers posted Integer events here while the fragment is registered, from
        // onResume until onDestroyView. Any value other than USER_DATA_STORED is ignored.
        if (message.equals(Constants.USER_DATA_STORED)) {
            // The refill runs only when every text field is empty and no gender is set, so input
            // already on screen is never replaced.
            if (firstNameEditText.getText().toString().isEmpty() && lastNameEditText.getText().toString().isEmpty() && emailEditText.getText().toString().isEmpty() && mobileEditText.getText().toString().isEmpty() && stateEditText.getText().toString().isEmpty() && cityEditText.getText().toString().isEmpty() && (mGender == null || mGender.isEmpty())) {
                preFilledDataFromDB();
            }
        }

    }

    @OnClick(R.id.personal_details_back_button)
    void onBackClick() {
        mListener.onBackPressed();
    }

    @OnClick(R.id.personal_details_next_button)
    void onNextButtonClick() {
        // A validation failure returns without saving. On success the same fields as setInfoInDB
        // are written, without the lead-job step, before navigation.
        if (validate()) {
            c2R_policyPersonalDetail.setFirstName(firstNameEditText.getText().toString());
            c2R_policyPersonalDetail.setLastName(lastNameEditText.getText().toString());
            c2R_policyPersonalDetail.setGender(mGender);
            c2R_policyPersonalDetail.setMobileNumber(mobileEditText.getText().toString());
            c2R_policyPersonalDetail.setEmail(emailEditText.getText().toString());
            c2R_policyPersonalDetail.setState(stateEditText.getText().toString());
            c2R_policyPersonalDetail.setCity(cityEditText.getText().toString());
            c2R_policyPersonalDetail.setNriStatus(isNri);
            if (termsCheckbox.isChecked()) {
                c2R_policyPersonalDetail.setNdncFlag("true");
                SharedPreferenceUtils.getInstance(getActivity()).setNdncFlag("true");
            } else {
                c2R_policyPersonalDetail.setNdncFlag("false");
                SharedPreferenceUtils.getInstance(getActivity()).setNdncFlag("false");
            }
            C2R_PolicyPersonalDetailsManager.insertOrReplace(getActivity(), c2R_policyPersonalDetail);
            // The host receives the application id only after the record has been stored.
            mListener.onCallRetirementPlanBenefits(applicationId);
        }
    }

    @OnTouch(R.id.state_edit_text)
    boolean selectState(MotionEvent event) {
        // Only ACTION_UP opens the popup, so one tap opens a single list rather than one per event
        // of the gesture. Returning false leaves the touch unconsumed, so the field still gets its
        // own handling.
        if (event != null && event.getAction() == MotionEvent.ACTION_UP) {
            DialogUtils.listPopUp(getActivity(), stateArray, true, callbackState);
        }
        return false;
    }

    private MaterialDialog.ListCallback callbackState = new MaterialDialog.ListCallback() {

        @Override
        public void onSelection(MaterialDialog dialog, View itemView, int position, CharSequence text) {
            // Picking the state already shown only dismisses the dialog. A different pick replaces
            // the state text with stateArray[position], clears the city and reloads the city list.
            if (!stateEditText.getText().toString().equalsIgnoreCase(text.toString())) {
                Logger.i(TAG, "onSelection " + position);
                stateEditText.setText(stateArray[position]);
                cityEditText.setText("");
                if (!stateEditText.getText().toString().isEmpty()) {
                    cityArray = Utilities.listToArray((ArrayList<String>) StateCityDetailsManager.getCorrospondingCities(getActivity(), stateEditText.getText().toString(), "C2R"));
                    // The city field is enabled only when the new state has at least one city.
                    if (cityArray != null && cityArray.length != 0) {
                        cityEditText.setEnabled(true);
                        cityFontIcon.setTextColor(Utilities.getColor(getActivity(), R.color.black));
                    }
                } else {
                    // An empty state entry locks the city field again and greys its icon.
                    cityEditText.setEnabled(false);
                    cityFontIcon.setTextColor(Utilities.getColor(getActivity(), R.color.hdfc_grey));
                }
            }
            dialog.dismiss();
        }
    };

    @OnTouch(R.id.city_edit_text)
    boolean selectCity(MotionEvent event) {
        if (event != null && event.getAction() == MotionEvent.ACTION_UP) {
            // cityArray is null until some state has been applied, but the city field stays
            // disabled until then, so this listener is not reached.
            DialogUtils.listPopUp(getActivity(), cityArray, true, callbackcity);
        }
        return false;
    }

    private MaterialDialog.ListCallback callbackcity = new MaterialDialog.ListCallback() {

        @Override
        public void onSelection(MaterialDialog dialog, View itemView, int position, CharSequence text) {
            Logger.i(TAG, "onSelection " + position);
            // cityArray is the array the popup was built from, so position selects the entry the
            // user saw.
            cityEditText.setText(cityArray[position]);
            dialog.dismiss();
        }
    };

    @Override
    public void onPause() {
        super.onPause();
        // Saving on every pause keeps the record current with the form, which the next onResume
        // reads back.
        setInfoInDB();
    }


    @Override
    public void onResume() {
        super.onResume();
        // The form is refilled before registering, so a later event refills only if the form is
        // still empty.
        preFilledDataFromDB();
        // EventBus throws when an already registered subscriber registers again. Unregistering
        // happens only in onDestroyView, so a resume after a pause would otherwise register a
        // second time.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregistering here stops onEvent from reaching views that no longer exist.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so the fragment holds no reference to the activity after detach.
        mListener = null;
    }

    /**
     * Checks run in form order and stop at the first failure. Name and email failures reopen the
     * keyboard, while gender, state-city and terms failures show a toast.
     */
    boolean validate() {
        if (!Utilities.validateFirstName(firstNameContainer, Utilities.getString(getActivity(), R.string.user_first_name))) {
            Utilities.showKeyboard(getActivity());
            return false;
        }
        if (!Utilities.validateLastName(lastNameContainer, Utilities.getString(getActivity(), R.string.user_last_name))) {
            Utilities.showKeyboard(getActivity());
            return false;
        }

        if (mGender.trim().isEmpty()) {
            Toast.makeText(getActivity(), "Gender is not selected", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (!Utilities.validateEmail(emailContainer)) {
            Utilities.showKeyboard(getActivity());
            return false;
        }
        if (!Utilities.validateMobile(mobileContainer, true)) {
            return false;
        }
        if (!Utilities.validateDOB(dobContainer, Utilities.getString(getActivity(), R.string.my_account_user_dob))) {
            return false;
        }
        // nullCheck is read here as true meaning the field is empty, so true is a failure.
        if (Utilities.nullCheck(stateContainer, Utilities.getString(getActivity(), R.string.state))) {
            return false;
        }
        if (Utilities.nullCheck(cityContainer, Utilities.getString(getActivity(), R.string.city))) {
            return false;
        }
        // Both fields being filled is not enough; the pair must also match the C2R state-city
        // data.
        if (!StateCityDetailsManager.isStateCityValid(getActivity(), stateEditText.getText().toString(), cityEditText.getText().toString(), "C2R")) {
            Toast.makeText(getActivity(), getString(R.string.state_city_not_valid), Toast.LENGTH_SHORT).show();
            return false;
        }
        // The terms checkbox must be ticked to continue, and this is the last check.
        if (termsCheckbox.isChecked() == false) {
            Toast.makeText(getActivity(), getString(R.string.term_and_condition_validation_error), Toast.LENGTH_SHORT).show();
            return false;
        }

        return true;
    }


    @OnClick(R.id.gender_male_view)
    void maleViewClicked() {
        mGender = "Male";
        changeView(mGender);
    }

    @OnClick(R.id.gender_female_view)
    void femaleViewClicked() {
        mGender = "Female";
        changeView(mGender);
    }

    /**
     * Highlights the chosen box with blue text, icon and border and greys the other. A value
     * matching neither Male nor Female, case-insensitively, changes nothing.
     */
    private void changeView(String gender) {
        if (gender.equalsIgnoreCase("Male")) {
            maleTextView.setTextColor(getResources().getColor(R.color.primary_blue));
            genderMaleView.setBackgroundResource(R.color.primary_blue);
            femaleTextView.setTextColor(getResources().getColor(R.color.hdfc_light_grey));
            genderFemaleView.setBackgroundResource(R.color.white);
            genderMaleIcon.setImageResource(R.drawable.man_a);
            genderFemaleIcon.setImageResource(R.drawable.wow_ua);
            // setBackground exists from Jelly Bean on; older releases use setBackgroundDrawable.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                genderMaleView.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.border_blue));
                genderFemaleView.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.border_grey));
            } else {
                genderMaleView.setBackgroundDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.border_blue));
                genderFemaleView.setBackgroundDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.border_grey));
            }

        } else if (gender.equalsIgnoreCase("Female")) {
            femaleTextView.setTextColor(getResources().getColor(R.color.primary_blue));
            genderFemaleView.setBackgroundResource(R.color.primary_blue);
            maleTextView.setTextColor(getResources().getColor(R.color.hdfc_light_grey));
            genderMaleView.setBackgroundResource(R.color.white);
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
     * This interface must be implemented by activities that contain this
     * fragment to allow an interaction in this fragment to be communicated
     * to the activity.
     */
    public interface OnFragmentInteractionListener {
        public void onBackPressed();

        /**
         * Called by onNextButtonClick once the form is valid and saved, with the id of that
         * record.
         */
        public void onCallRetirementPlanBenefits(Long applicationId);

        /**
         * Called from onCreateView with the personal details title.
         */
        public void setToolbarText(String text);
    }

}
