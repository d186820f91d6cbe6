/*
 * Collects the insured person's personal details for product code "CC" and keeps them in a
 * CancerCarePolicyDetails record loaded by application id. onCreate loads the record; onCreateView
 * binds the views, sets defaults, and refills the form from the record and from the saved user
 * profile in shared preferences. The form is written back to the record on every pause and before
 * premium calculation; a pause also queues a lead job when the email or phone is valid. The fields
 * for state, city, marital status, education and date of birth are filled from list or date
 * dialogs, and the city list is rebuilt whenever a state is set. The flags isPolicyForSelf, isNri
 * and isClearData, plus mDob and mGender, are shared by the toggles, the dialogs and the prefill
 * code. The host activity must implement OnFragmentInteractionListener.
 */
package com.ralnovel.activities.fragments.ccFragments;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.TextInputLayout;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;
import butterknife.OnTouch;

import com.afollestad.materialdialogs.MaterialDialog;
import com.ralnovel.activities.HdfcApplication;
import com.ralnovel.activities.R;
import com.ralnovel.activities.activities.CancerCarePlanActivity;
import com.ralnovel.activities.analytics.AnalyticManager;
import com.ralnovel.activities.daogen.CancerCarePolicyDetails;
import com.ralnovel.activities.daogen.ProductDetailsDB;
import com.ralnovel.activities.database.CancerCareDatabaseHelper;
import com.ralnovel.activities.jobs.LeadGenerationJob;
import com.ralnovel.activities.managers.DisclaimerProductManager;
import com.ralnovel.activities.managers.ProductDetailsDBManager;
import com.ralnovel.activities.managers.StateCityDetailsManager;
import com.ralnovel.activities.managers.productManager.CancerCarePolicyDetailsManager;
import com.ralnovel.activities.utils.Constants;
import com.ralnovel.activities.utils.DialogUtils;
import com.ralnovel.activities.utils.FontIconView;
import com.ralnovel.activities.utils.Logger;
import com.ralnovel.activities.utils.SharedPreferenceUtils;
import com.ralnovel.activities.utils.Utilities;
import com.ralnovel.activities.utils.views.DisclaimerView;

import de.greenrobot.event.EventBus;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;

public class CancerCarePersonalFullDetailsFragment extends Fragment {
    public static final String TAG = CancerCarePersonalFullDetailsFragment.class.getName();
    /**
     * This code is used for every product-scoped lookup: states, cities, disclaimer, product age
     * limits and the lead job.
     */
    private static final String mProducCode = "CC";
    /**
     * This pattern produces strings such as 05-Mar-1990. These strings are shown in the field,
     * stored in the record and passed to Utilities.calculateAge, so all three must agree on it.
     */
    private final SimpleDateFormat sdf = new SimpleDateFormat("dd-MMM-yyyy");
    /**
     * The map is reused on every premium click; the same keys are overwritten each time rather
     * than accumulating.
     */
    private HashMap<String, Object> map = new HashMap<>();
    private OnFragmentInteractionListener mListener;
    private Context mContext;
    /**
     * This flag mirrors the self toggle. It decides whether profile data is filled in, whether
     * minors are rejected in the date picker, and what is stored through setPolicyforself.
     */
    boolean isPolicyForSelf = true;
    /**
     * This is read from the "LIFE ANOTHER" argument. When it is false, the form starts in
     * other-person mode and the stored self flag is not applied during prefill.
     */
    private boolean canBuyForSelf = true;
    boolean isNri = false;

    /**
     * This holds the chosen date of birth in the sdf format, or null when none is set. The minor
     * checks (age below 18) run only when it is non-null.
     */
    String mDob = null;
    /**
     * The policy term in years comes from the record in initSetUp and is used only by the
     * maturity-age check in valid.
     */
    int mPolicyTerm;

    @Bind(R.id.toggle)
    Switch mToggle;

    @Bind(R.id.toggle_nri)
    Switch mToggleNri;

    @Bind(R.id.first_name_edit_text)
    EditText mFirstName;

    @Bind(R.id.last_name_edit_text)
    EditText mLastName;

    @Bind(R.id.email_edit_text)
    EditText mEmail;

    @Bind(R.id.phone_edit_text)
    EditText mPhone;

    @Bind(R.id.marital_status_edit_text)
    EditText mMarital;

    @Bind(R.id.dob_input_text)
    EditText mDobView;

    @Bind(R.id.edu_edit_text)
    EditText mEducational;

    @Bind(R.id.address_edit_text)
    EditText mAddressView;

    @Bind(R.id.city_edit_text)
    EditText mCityAddressView;

    @Bind(R.id.male_text)
    TextView mMaleText;

    @Bind(R.id.female_text)
    TextView mFemaleText;

    @Bind(R.id.gender_male_view)
    View maleView;

    @Bind(R.id.gender_female_view)
    View femaleView;

    @Bind(R.id.male_image)
    ImageView maleImageView;

    @Bind(R.id.female_image)
    ImageView femaleImageView;

    @Bind(R.id.disclaimer_view)
    DisclaimerView disclaimerView;

    @Bind(R.id.first_name_container)
    TextInputLayout firstNameContainer;
    @Bind(R.id.last_name_container)
    TextInputLayout lastNameContainer;
    @Bind(R.id.email_container)
    TextInputLayout emailContainer;
    @Bind(R.id.phone_container)
    TextInputLayout phoneContainer;
    @Bind(R.id.marital_status_container)
    TextInputLayout maritalStatusContainer;
    @Bind(R.id.dob_Lyt)
    TextInputLayout dobLytContainer;
    @Bind(R.id.state_container)
    TextInputLayout stateContainer;
    @Bind(R.id.city_container)
    TextInputLayout cityContainer;
    @Bind(R.id.edu_container)
    TextInputLayout eduContainer;
    @Bind(R.id.marital_status_font_icon)
    FontIconView maritalStatusIcon;
    @Bind(R.id.state_font_icon)
    FontIconView stateFontIcon;
    @Bind(R.id.city_font_icon)
    FontIconView cityFontIcon;


    /**
     * The gender is "male", "female", or "" when a stored or profile value matched neither. It is
     * compared case-insensitively everywhere.
     */
    private String mGender;

    private Long applicationId;
    private CancerCarePolicyDetails cancerCarePolicyDetails;
    private String[] stateArray;
    private String[] cityArray;
    private String[] eduQualification;
    /**
     * This is a one-shot flag. When something switches the toggle off programmatically to keep a
     * minor's data, it sets this to false first. The next unchecked branch of onDataSet then skips
     * clearData and resets the flag to true.
     */
    private Boolean isClearData = true;

    @Bind(R.id.user_terms)
    CheckBox userTerms;

    public CancerCarePersonalFullDetailsFragment() {
        // Required empty public constructor
    }

    public static CancerCarePersonalFullDetailsFragment newInstance() {
        return new CancerCarePersonalFullDetailsFragment();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // On API 23 and above the framework also calls onAttach(Context). This check keeps
        // onAttachToContext from running twice there.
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

    /**
     * Called when the fragment attaches to the context
     */
    protected void onAttachToContext(Context context) {
        mContext = context;
        // The context must be an Activity; any other context fails the cast here.
        Activity activity = (Activity) context;

        try {
            mListener = (OnFragmentInteractionListener) activity;
        } catch (ClassCastException e) {
            // The exception is rethrown with a message naming the activity that does not implement
            // the listener.
            throw new ClassCastException(activity.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With arguments present, a missing "ApplicationId" reads as 0 and a missing "LIFE
        // ANOTHER" reads as false. Those are the Bundle defaults, and false forces other-person
        // mode.
        if (getArguments() != null) {
            applicationId = getArguments().getLong("ApplicationId");
            canBuyForSelf = getArguments().getBoolean("LIFE ANOTHER");
        }
        // The record is used without null checks in initSetUp and setDatabase, so the load must
        // return a record for this application id.
        cancerCarePolicyDetails = CancerCarePolicyDetailsManager.load(getActivity(), applicationId);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_cancer_care_personal_full_details, container, false);
        ButterKnife.bind(this, view);
        mListener.onToolbarText(getString(R.string.personal_details));
        eduQualification = getResources().getStringArray(R.array.educational_qualificcation_array);
        // initSetUp runs before preFilledData: it applies the default male selection and a
        // disabled city field, and prefill then overwrites them with stored values.
        initSetUp();
        preFilledData();
        // Each watcher clears its container's validation error as soon as the text changes. They
        // are attached after prefill, so they react only to later edits.
        mFirstName.addTextChangedListener(new MyTextWatcher(firstNameContainer));
        mLastName.addTextChangedListener(new MyTextWatcher(lastNameContainer));
        mEmail.addTextChangedListener(new MyTextWatcher(emailContainer));
        mPhone.addTextChangedListener(new MyTextWatcher(phoneContainer));
        mDobView.addTextChangedListener(new MyTextWatcher(dobLytContainer));
        mEducational.addTextChangedListener(new MyTextWatcher(eduContainer));
        mAddressView.addTextChangedListener(new MyTextWatcher(stateContainer));
        mCityAddressView.addTextChangedListener(new MyTextWatcher(cityContainer));
        mMarital.addTextChangedListener(new MyTextWatcher(maritalStatusContainer));
        // Removing the key listener makes these fields keyboard-proof; their text comes only from
        // the picker dialogs and from prefill.
        mMarital.setKeyListener(null);
        mDobView.setKeyListener(null);
        mAddressView.setKeyListener(null);
        mCityAddressView.setKeyListener(null);
        mEducational.setOnKeyListener(null);

        // This lambda replaces the listener attached during binding. From now on, unchecking the
        // switch immediately re-checks it instead of reaching onDataSet.
        mToggle.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (!isChecked)
                mToggle.setChecked(true);
        });

        // When buying for self is not allowed, the form starts in other-person mode with all
        // fields emptied.
        if (!canBuyForSelf) {
            mToggle.setChecked(false);
            isPolicyForSelf = false;
            clearData();
        }

        // The disclaimer text is the generic message stored for product "CC".
        disclaimerView.showDisclaimer(DisclaimerProductManager.loadByProductCode(getActivity(), mProducCode).getGeneric_message());
        return view;
    }

    @OnCheckedChanged(R.id.toggle)
    void onDataSet() {
        // The switch is now on, meaning the policy is for self. A date of birth that gives an age
        // below 18 is refused: the minor dialog appears, and its OK switches the toggle back off.
        if (mToggle.isChecked()) {
            if (mDob != null && Utilities.calculateAge(mDob) < 18) {
                showMinorAgeDialog(true);
                stateFontIcon.setTextColor(Utilities.getColor(getActivity(), R.color.hdfc_black));
                if (!mAddressView.getText().toString().isEmpty())
                    cityFontIcon.setTextColor(Utilities.getColor(getActivity(), R.color.hdfc_black));
                else
                    cityFontIcon.setTextColor(Utilities.getColor(getActivity(), R.color.grey_icon_color));
            } else {
                isPolicyForSelf = true;
                stateFontIcon.setTextColor(Utilities.getColor(getActivity(), R.color.grey_icon_color));
                cityFontIcon.setTextColor(Utilities.getColor(getActivity(), R.color.grey_icon_color));
                // clearDB blanks the record's values before setLoggedUserDetail runs. That method
                // fills only fields whose record value is null or empty, so every profile value
                // becomes eligible.
                clearData();
                clearDB();
                setLoggedUserDetail(cancerCarePolicyDetails, true, false);
            }
        } else {
            // The switch is off, meaning another person. The fields are cleared unless isClearData
            // was set false just before, in which case the flag is consumed and the data kept.
            isPolicyForSelf = false;
            if (isClearData)
                clearData();
            else
                isClearData = true;
            // The state icon turns dark, and the city icon turns dark only once a state is
            // present, matching whether the city picker can be used.
            stateFontIcon.setTextColor(Utilities.getColor(getActivity(), R.color.hdfc_black));
            if (!mAddressView.getText().toString().isEmpty())
                cityFontIcon.setTextColor(Utilities.getColor(getActivity(), R.color.hdfc_black));
            else
                cityFontIcon.setTextColor(Utilities.getColor(getActivity(), R.color.grey_icon_color));
        }
    }

    @OnCheckedChanged(R.id.toggle_nri)
    void onNriDataSet() {
        // Checking NRI at once opens the non-eligibility dialog. Both of its buttons uncheck the
        // switch again, so isNri stays true only while the dialog is open.
        if (mToggleNri.isChecked()) {
            isNri = true;
            showNonEligibilityDialog();
        } else {
            isNri = false;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    @Override
    public void onPause() {
        super.onPause();
        String phone = mPhone.getText().toString();
        String email = mEmail.getText().toString();
        // The form is saved on every pause, whether or not it would pass valid().
        setDatabase();

        // A valid email or a valid mobile number is enough to turn on lead capture. The record is
        // saved again so the flag persists, and a background lead job is queued with the access
        // token and application id.
        if (Utilities.validateEmail(email, true) || Utilities.validateMobile(phone, true)) {
            String accessToken = SharedPreferenceUtils.getInstance(getActivity()).getAccessToken();
            cancerCarePolicyDetails.setIsLeadCaptureEnabled(true);
            CancerCarePolicyDetailsManager.insertOrReplace(getActivity(), cancerCarePolicyDetails);
            HdfcApplication.getInstance().getJobManager().addJobInBackground(new LeadGenerationJob(accessToken, applicationId, mProducCode, false, false, false));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The title is set only when hosted by CancerCarePlanActivity; onCreateView also sets a
        // title through the listener.
        if (getActivity() instanceof CancerCarePlanActivity) {
            ((CancerCarePlanActivity) getActivity()).onToolbarText("Personal Detail");
        }
        // The check prevents registering twice across repeated resumes. Unregistering in
        // onDestroyView means onEvent, which reads the views, never runs after they are gone.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
    }

    private void initSetUp() {

        // setData is called first because it needs the bound views.
        setData();
        // The term string must parse as an integer, or this throws NumberFormatException while the
        // view is being created.
        mPolicyTerm = Integer.parseInt(cancerCarePolicyDetails.getPolicyTermYrsSection());
        stateArray = Utilities.listToArray((ArrayList) StateCityDetailsManager.getAllStates(getActivity(), mProducCode));
        if (!mAddressView.getText().toString().isEmpty()) {
            // The city list exists only when a state is already shown. preFilledData,
            // setLoggedUserDetail and the state callback rebuild it later.
            cityArray = Utilities.listToArray((ArrayList) StateCityDetailsManager.getCorrospondingCities(getActivity(), mAddressView.getText().toString(), mProducCode));
        }

    }

    private void openDatePickerDialog(int year, int month, int day) {
        // DatePickerDialog months are zero-based, so the call below with (1980, 1, 1) opens at 1
        // February 1980.
        DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity(), myDateListener, year, month, day);
        // The maximum date is yesterday, so today and future dates cannot be picked;
        // yesterdayCalendar must be set before this call.
        datePickerDialog.getDatePicker().setMaxDate(yesterdayCalendar.getTimeInMillis());
        datePickerDialog.show();
    }

    Calendar yesterdayCalendar;

    @OnTouch(R.id.dob_input_text)
    boolean onDateSelectionClicked(MotionEvent motionEvent) {
        // The handler acts only on ACTION_UP, so one tap opens one dialog rather than one per
        // touch event. Returning false lets the EditText handle the touch as usual.
        if (motionEvent != null && motionEvent.getAction() == MotionEvent.ACTION_UP) {
            yesterdayCalendar = new GregorianCalendar();
            yesterdayCalendar.add(Calendar.DATE, -1);
            openDatePickerDialog(1980, 1, 1);
        }
        return false;
    }

    @OnTouch(R.id.address_edit_text)
    boolean onStateListClicked(MotionEvent motionEvent) {
        if (motionEvent != null && motionEvent.getAction() == MotionEvent.ACTION_UP) {
            DialogUtils.listPopUp(getActivity(), stateArray, true, callbackState);
        }
        return false;
    }

    @OnTouch(R.id.city_edit_text)
    boolean onCityListClicked(MotionEvent motionEvent) {
        if (motionEvent != null && motionEvent.getAction() == MotionEvent.ACTION_UP) {
            // cityArray is null until a state is set. The city field is disabled in that state,
            // and a disabled view does not deliver touches to this listener.
            DialogUtils.listPopUp(getActivity(), cityArray, true, callbackcity);
        }
        return false;
    }


    @OnTouch(R.id.marital_status_edit_text)
    boolean maritalStatusClicked(MotionEvent motionEvent) {
        if (motionEvent != null && motionEvent.getAction() == MotionEvent.ACTION_UP) {
            Logger.d(TAG, "Marital Status Clicked");
            // When the known date of birth makes the person a minor, the reduced list
            // Constants.maritalStatusMinor is offered instead of the full one.
            if (mDob != null && Utilities.calculateAge(mDob) < 18)
                DialogUtils.listPopUp(getActivity(), Constants.maritalStatusMinor, true, maritalStatusListCallback);
            else
                DialogUtils.listPopUp(getActivity(), Constants.maritalStatus, true, maritalStatusListCallback);
        }
        return false;
    }

    @OnTouch(R.id.edu_edit_text)
    boolean eduQualificationClicked(MotionEvent motionEvent) {
        if (motionEvent != null && motionEvent.getAction() == MotionEvent.ACTION_UP) {
            Logger.d(TAG, "Educational Qualification Clicked");
            DialogUtils.listPopUp(getActivity(), eduQualification, true, eduQualificationListCallback);
        }
        return false;
    }

    /**
     * Set the default data
     */
    private void setData() {
        // These defaults apply before any stored data: male is selected, and city stays disabled
        // until a state is chosen.
        mGender = "male";
        maleSelection();
        mCityAddressView.setEnabled(false);
    }


    /**
     * The current text of every field, the gender and both flags are copied into the record, which
     * is then saved with insertOrReplace. The NDNC flag is stored as the string "true" or "false"
     * and mirrored into shared preferences.
     */
    public void setDatabase() {
        String phone = mPhone.getText().toString();
        String email = mEmail.getText().toString();
        cancerCarePolicyDetails.setFirstName(mFirstName.getText().toString());
        cancerCarePolicyDetails.setLastName(mLastName.getText().toString());
        cancerCarePolicyDetails.setEmail(email);
        cancerCarePolicyDetails.setMobileNumber(phone);
        cancerCarePolicyDetails.setDateOfBirth(mDobView.getText().toString());
        cancerCarePolicyDetails.setGender(mGender);
        cancerCarePolicyDetails.setMaritalStatus(mMarital.getText().toString());
        cancerCarePolicyDetails.setState(mAddressView.getText().toString());
        cancerCarePolicyDetails.setCity(mCityAddressView.getText().toString());
        cancerCarePolicyDetails.setEducationalqualification(mEducational.getText().toString());
        cancerCarePolicyDetails.setPolicyforself(isPolicyForSelf);
        cancerCarePolicyDetails.setNri(isNri);

        if (userTerms.isChecked()) {
            cancerCarePolicyDetails.setNdncFlag("true");
            SharedPreferenceUtils.getInstance(getActivity()).setNdncFlag("true");
        } else {
            cancerCarePolicyDetails.setNdncFlag("false");
            SharedPreferenceUtils.getInstance(getActivity()).setNdncFlag("false");
        }

        CancerCarePolicyDetailsManager.insertOrReplace(getActivity(), cancerCarePolicyDetails);
    }

    private void changeView(String gender) {
        // mGender is updated even for a value that matches neither branch below; in that case the
        // visuals stay unchanged.
        mGender = gender;
        if (gender.equalsIgnoreCase("Male")) {
            maleSelection();
        } else if (gender.equalsIgnoreCase("Female")) {
            femaleSelection();
        }
    }

    @OnClick(R.id.gender_male_view)
    void onMaleViewSet() {
        changeView("male");
    }

    @OnClick(R.id.gender_female_view)
    void onFemaleViewSet() {
        changeView("female");
    }

    /**
     * Both genders are shown grey and unselected. This is used when the stored or profile gender
     * is not recognised.
     */
    private void genderUnselect() {
        mFemaleText.setTextColor(mContext.getResources().getColor(R.color.grey));
        mMaleText.setTextColor(mContext.getResources().getColor(R.color.grey));
        maleImageView.setImageResource(R.drawable.man_ua);
        femaleImageView.setImageResource(R.drawable.wow_ua);
        // setBackground exists from API 16; older devices use the deprecated setBackgroundDrawable
        // with the same drawable.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            maleView.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.border_grey));
            femaleView.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.border_grey));
        } else {
            maleView.setBackgroundDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.border_grey));
            femaleView.setBackgroundDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.border_grey));
        }
    }

    /**
     * Male is shown in blue with the active image and border, and female is reset to grey, so
     * exactly one gender appears selected.
     */
    private void maleSelection() {
        mFemaleText.setTextColor(mContext.getResources().getColor(R.color.grey));
        mMaleText.setTextColor(mContext.getResources().getColor(R.color.primary_blue));
        maleImageView.setImageResource(R.drawable.man_a);
        femaleImageView.setImageResource(R.drawable.wow_ua);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            maleView.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.border_blue));
            femaleView.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.border_grey));
        } else {
            maleView.setBackgroundDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.border_blue));
            femaleView.setBackgroundDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.border_grey));
        }
    }

    /**
     * This is the mirror of maleSelection, with female highlighted and male greyed.
     */
    private void femaleSelection() {
        mFemaleText.setTextColor(mContext.getResources().getColor(R.color.primary_blue));
        mMaleText.setTextColor(mContext.getResources().getColor(R.color.grey));
        maleImageView.setImageResource(R.drawable.man_ua);
        femaleImageView.setImageResource(R.drawable.wow_a);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            maleView.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.border_grey));
            femaleView.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.border_blue));
        } else {
            maleView.setBackgroundDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.border_grey));
            femaleView.setBackgroundDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.border_blue));
        }
    }

    @OnClick(R.id.know_premium)
    void onPremiumClick() {
        // Nothing is saved or tracked unless every check in valid() passes.
        if (valid()) {
            setDatabase();
            map.put("Life Assured - Self", isPolicyForSelf ? "Yes" : "No");
            map.put("Life Assured - NRI", isNri ? "Yes" : "No");
            map.put("First Name CC", mFirstName.getText().toString());
            map.put("Email address CC", mEmail.getText().toString());
            map.put("Mobile Number CC", mPhone.getText().toString());
            map.put("Date of birth of life Assured", mDobView.getText().toString());
            map.put("Gender CC", mGender);
            map.put("Marital Status CC", mMarital.getText().toString());
            map.put("State CC", mAddressView.getText().toString());
            map.put("City CC", mCityAddressView.getText().toString());
            AnalyticManager.trackEvent("Cancer Care Calculate Premium Page 2", map);
            AnalyticManager.trackEvent("Know your premium CC Page2", "Clicks and views");
            if (isPolicyForSelf)
                AnalyticManager.trackEvent("Cancer Care", "Life Assured", "Policy for self");
            if (isNri)
                AnalyticManager.trackEvent("Cancer Care", "Life Assured", "NRI");
            AnalyticManager.trackEvent("Cancer Care", "DOB", mDobView.getText().toString());
            // The label stays empty if mGender is neither male nor female.
            String label = "";
            if (mGender.equalsIgnoreCase("Male"))
                label = "Male";
            else if (mGender.equalsIgnoreCase("Female"))
                label = "Female";
            AnalyticManager.trackEvent("Cancer Care", "Gender", label);
            AnalyticManager.trackEvent("Cancer Care", "State", mAddressView.getText().toString());
            AnalyticManager.trackEvent("Cancer Care", "City", mCityAddressView.getText().toString());

            // When the preference says the cancer-care database has not been saved yet, it is
            // built off the main thread behind a non-cancellable progress dialog. Premium
            // calculation starts only after that. Otherwise the premium step starts immediately.
            if (!SharedPreferenceUtils.getInstance(getActivity()).getCCDbSaved()) {
                DialogUtils.displayProgressDialog(getActivity(), getString(R.string.please_wait), false);
                new AsyncTask() {

                    // The task reaches the activity only through this weak reference. get() yields
                    // null if the activity has already been collected.
                    private WeakReference<Context> mCOntextRef = new WeakReference<Context>(getActivity());

                    @Override
                    protected Object doInBackground(Object[] params) {
                        CancerCareDatabaseHelper cancerCareDatabaseHelper = new CancerCareDatabaseHelper(
                                mCOntextRef.get());
                        try {
                            cancerCareDatabaseHelper.createDataBase();
                        } catch (IOException ioe) {
                            Logger.e(TAG, ioe.getMessage());
                        }
                        return null;
                    }

                    @Override
                    protected void onPostExecute(Object o) {
                        super.onPostExecute(o);
                        mCOntextRef.clear();
                        DialogUtils.cancelProgressDialog();
                        // This runs on the main thread after the build and closes the progress
                        // dialog before handing the application id to the activity.
                        mListener.onPremiumCalculation(applicationId);
                    }
                }.execute(new Object());
            } else {
                mListener.onPremiumCalculation(applicationId);
            }

        }

    }

    /**
     * The checks run in screen order and stop at the first failure, so only one error is shown at
     * a time. The first four also raise the keyboard so the user can correct the field.
     */
    private boolean valid() {
        if (!Utilities.validateFirstName(firstNameContainer, Utilities.getString(getActivity(), R.string.user_first_name))) {
            Utilities.showKeyboard(getActivity());
            return false;
        }

        if (!Utilities.validateLastName(lastNameContainer, Utilities.getString(getActivity(), R.string.user_last_name))) {
            Utilities.showKeyboard(getActivity());
            return false;
        }

        if (!Utilities.validateEmail(emailContainer)) {
            Utilities.showKeyboard(getActivity());
            return false;
        }

        if (!Utilities.validateMobile(phoneContainer, true)) {
            Utilities.showKeyboard(getActivity());
            return false;
        }

        // nullCheck returns true when the field is empty, which is why a true result means failure
        // here.
        if (Utilities.nullCheck(maritalStatusContainer, Utilities.getString(getActivity(), R.string.marital_status)))
            return false;

        // The entry-age and maturity-age limits are strings in the product row for "CC" and must
        // parse as integers. The maturity check also uses mPolicyTerm from initSetUp.
        ProductDetailsDB productDetailsDB = ProductDetailsDBManager.getProductDetailsFromProductCode(getActivity(), mProducCode);
        if (!Utilities.validateDOB(dobLytContainer, Utilities.getString(getActivity(), R.string.my_account_user_dob),
                Integer.parseInt(productDetailsDB.getMin_entry_age()), Integer.parseInt(productDetailsDB.getMax_entry_age()))) {
            return false;
        }
        if (!Utilities.validateMaturityAge(dobLytContainer, Utilities.getString(getActivity(), R.string.my_account_user_dob), mPolicyTerm,
                Integer.parseInt(productDetailsDB.getMin_maturity_age()), Integer.parseInt(productDetailsDB.getMax_maturity_age()))) {
            return false;
        }

        // A null gender skips this check; only the empty string set for an unrecognised gender
        // fails it.
        if (mGender != null) {
            if (mGender.isEmpty()) {
                Toast.makeText(getActivity(), "Gender is not selected", Toast.LENGTH_SHORT).show();
                return false;
            }
        }

        if (Utilities.nullCheck(stateContainer, Utilities.getString(getActivity(), R.string.state))) {
            return false;
        }

        if (Utilities.nullCheck(cityContainer, Utilities.getString(getActivity(), R.string.city))) {
            return false;
        }

        // Besides being non-empty, the state and city text must form a pair known for this product
        // code, because text can also come from the profile location.
        if (!StateCityDetailsManager.isStateCityValid(getActivity(), stateContainer.getEditText().getText().toString(), cityContainer.getEditText().getText().toString(), mProducCode)) {
            Toast.makeText(getActivity(), getString(R.string.state_city_not_valid), Toast.LENGTH_SHORT).show();
            return false;
        }

        if (Utilities.nullCheck(eduContainer, Utilities.getString(getActivity(), R.string.edu_qualification))) {
            return false;
        }

        // An NRI never passes validation; the non-eligibility dialog is shown again instead.
        if (isNri) {
            showNonEligibilityDialog();
            return false;
        }

        if (!userTerms.isChecked()) {
            userTerms.requestFocus();
            Toast.makeText(getActivity(), "You need to agree with the terms and conditions.", Toast.LENGTH_LONG).show();
            return false;
        }

        return true;
    }

    void preFilledData() {

        // The icon colours are set before the stored values load; a restored state later turns the
        // city icon dark.
        stateFontIcon.setTextColor(Utilities.getColor(getActivity(), R.color.hdfc_black));
        if (!mAddressView.getText().toString().isEmpty())
            cityFontIcon.setTextColor(Utilities.getColor(getActivity(), R.color.hdfc_black));
        else
            cityFontIcon.setTextColor(Utilities.getColor(getActivity(), R.color.grey_icon_color));

        // Everything else runs only for a non-zero application id. A fresh form keeps the defaults
        // from setData.
        if (applicationId != 0) {
            if (canBuyForSelf && cancerCarePolicyDetails != null && cancerCarePolicyDetails.getPolicyforself() != null) {
                if (cancerCarePolicyDetails.getPolicyforself()) {
                    if (cancerCarePolicyDetails.getDateOfBirth().isEmpty()) {
                        mToggle.setChecked(true);
                        isPolicyForSelf = true;
                    } else if (Utilities.calculateAge(cancerCarePolicyDetails.getDateOfBirth()) >= 18) {
                        mToggle.setChecked(false);
                        isPolicyForSelf = false;
                    }
                } else {
                    // A record stored as not-for-self reopens in other-person mode, so profile
                    // data is not filled in below.
                    mToggle.setChecked(false);
                    isPolicyForSelf = false;
                }
            }
            // The NRI switch is set from the stored flag; a null flag counts as not NRI.
            if (cancerCarePolicyDetails != null && cancerCarePolicyDetails.getNri() != null && cancerCarePolicyDetails.getNri()) {
                mToggleNri.setChecked(true);
                isNri = true;
            } else {
                mToggleNri.setChecked(false);
                isNri = false;
            }

            mFirstName.setText(cancerCarePolicyDetails.getFirstName());
            mLastName.setText(cancerCarePolicyDetails.getLastName());

            if (cancerCarePolicyDetails.getDateOfBirth() != null) {
                if (isPolicyForSelf) {
                    // For example, a self policy stored with a date of birth giving age 16 is
                    // switched to other-person mode. isClearData is set false first so the
                    // restored fields are not cleared.
                    if (!cancerCarePolicyDetails.getDateOfBirth().isEmpty() && Utilities.calculateAge(cancerCarePolicyDetails.getDateOfBirth()) < 18) {
                        isClearData = false;
                        mToggle.setChecked(false);
                        isPolicyForSelf = false;
                    }
                }
                // An empty stored date becomes a null mDob, so the minor checks elsewhere skip it.
                mDob = !cancerCarePolicyDetails.getDateOfBirth().isEmpty() ? cancerCarePolicyDetails.getDateOfBirth() : null;
                mDobView.setText(cancerCarePolicyDetails.getDateOfBirth());
            }


            if (cancerCarePolicyDetails.getState() != null && !cancerCarePolicyDetails.getState().isEmpty()) {
                mAddressView.setText(cancerCarePolicyDetails.getState());
                // Restoring a state also rebuilds the matching city list and enables the city
                // field, as picking that state would.
                cityArray = Utilities.listToArray((ArrayList) StateCityDetailsManager.getCorrospondingCities(getActivity(), mAddressView.getText().toString(), mProducCode));

                mCityAddressView.setEnabled(true);
                cityFontIcon.setTextColor(Utilities.getColor(getActivity(), R.color.hdfc_black));
            }

            if (cancerCarePolicyDetails.getCity() != null) {
                mCityAddressView.setText(cancerCarePolicyDetails.getCity());
            }


            if (cancerCarePolicyDetails.getEmail() != null) {
                mEmail.setText(cancerCarePolicyDetails.getEmail());
            }

            if (cancerCarePolicyDetails.getMobileNumber() != null) {
                mPhone.setText(cancerCarePolicyDetails.getMobileNumber());
            }

            if (cancerCarePolicyDetails.getMaritalStatus() != null && !cancerCarePolicyDetails.getMaritalStatus().equals("")) {
                mMarital.setText(cancerCarePolicyDetails.getMaritalStatus());
            }

            if (cancerCarePolicyDetails.getEducationalqualification() != null && !cancerCarePolicyDetails.getEducationalqualification().equals("")) {
                mEducational.setText(cancerCarePolicyDetails.getEducationalqualification());
            }

            if (cancerCarePolicyDetails.getGender() != null) {
                mGender = cancerCarePolicyDetails.getGender();
            }

            // A stored gender other than male or female is normalised to "" and shown as
            // unselected, which valid() then rejects.
            if (mGender != null) {
                if (mGender.equalsIgnoreCase("male")) {
                    maleSelection();
                } else if (mGender.equalsIgnoreCase("female")) {
                    femaleSelection();
                } else {
                    mGender = "";
                    genderUnselect();
                }
            }

            // The logged-in user's profile fills only what the record left empty, and only in self
            // mode, since isLoginIn receives isPolicyForSelf.
            setLoggedUserDetail(cancerCarePolicyDetails, isPolicyForSelf, true);
        }
    }

    /**
     * For each field that is null or empty in the passed record, the matching profile value is
     * read from shared preferences. A value of null, empty or "-" counts as missing and leaves the
     * field untouched. With isLoginIn true the profile value is written into the field; with false
     * the field is blanked instead.
     */
    private void setLoggedUserDetail(CancerCarePolicyDetails cancerCarePolicyDetails, boolean isLoginIn, boolean isPreFilled) {
        if (cancerCarePolicyDetails.getFirstName() == null || cancerCarePolicyDetails.getFirstName().isEmpty()) {
            String firstName = SharedPreferenceUtils.getInstance(getActivity()).getUserFirstName();
            if (firstName != null && !firstName.isEmpty() && !firstName.equalsIgnoreCase("-")) {
                if (isLoginIn)
                    mFirstName.setText(firstName);
                else
                    mFirstName.setText("");
            }
        }

        if (cancerCarePolicyDetails.getLastName() == null || cancerCarePolicyDetails.getLastName().isEmpty()) {
            String lastName = SharedPreferenceUtils.getInstance(getActivity()).getUserLastName();
            if (lastName != null && !lastName.isEmpty() && !lastName.equalsIgnoreCase("-")) {
                if (isLoginIn)
                    mLastName.setText(lastName);
                else
                    mLastName.setText("");
            }
        }

        if (cancerCarePolicyDetails.getEmail() == null || cancerCarePolicyDetails.getEmail().isEmpty()) {
            String email = SharedPreferenceUtils.getInstance(getActivity()).getUserEmail();
            if (email != null && !email.isEmpty() && !email.equalsIgnoreCase("-")) {
                if (isLoginIn)
                    mEmail.setText(email);
                else
                    mEmail.setText("");
            }
        }

        if (cancerCarePolicyDetails.getMobileNumber() == null || cancerCarePolicyDetails.getMobileNumber().isEmpty()) {
            String phone = SharedPreferenceUtils.getInstance(getActivity()).getUserPhone();
            if (phone != null && !phone.isEmpty() && !phone.equalsIgnoreCase("-")) {
                if (isLoginIn)
                    mPhone.setText(phone);
                else
                    mPhone.setText("");
            }
        }

        if (cancerCarePolicyDetails.getGender() == null || cancerCarePolicyDetails.getGender().isEmpty()) {
            String gen = SharedPreferenceUtils.getInstance(getActivity()).getUserGender();
            if (gen != null && !gen.isEmpty() && !gen.equalsIgnoreCase("-")) {
                // With isLoginIn false, mGender keeps its current value, and the selection visuals
                // below are redrawn from it.
                if (isLoginIn)
                    mGender = gen;
                if (mGender != null) {
                    if (mGender.equalsIgnoreCase("male")) {
                        maleSelection();
                    } else if (mGender.equalsIgnoreCase("female")) {
                        femaleSelection();
                    } else {
                        mGender = "";
                        genderUnselect();
                    }
                }
            }
        }

        if (cancerCarePolicyDetails.getDateOfBirth() == null || cancerCarePolicyDetails.getDateOfBirth().isEmpty()) {
            String date = SharedPreferenceUtils.getInstance(getActivity()).getUserDob();

            if (date != null && !date.isEmpty() && !date.equalsIgnoreCase("-")) {
                if (isLoginIn) {
                    // On prefill, a profile date of birth under 18 switches to other-person mode
                    // but is still shown. On the toggle path, the age check uses the current mDob
                    // rather than the profile date.
                    if (isPreFilled) {
                        if (Utilities.calculateAge(date) < 18) {
                            isClearData = false;
                            mToggle.setChecked(false);
                            isPolicyForSelf = false;
                        }
                        mDob = date;
                        mDobView.setText(date);
                    } else {
                        if (Utilities.calculateAge(mDob) < 18) {
                            mDob = null;
                            mDobView.setText("");
                        } else {
                            mDob = date;
                            mDobView.setText(date);
                        }
                    }
                } else {
                    mDobView.setText("");
                    mDob = null;
                }

            }

        }
        if (cancerCarePolicyDetails.getState() == null || cancerCarePolicyDetails.getState().isEmpty()) {
            if (isLoginIn) {
                String location = SharedPreferenceUtils.getInstance(getActivity()).getUserLocation();
                if (location != null && !location.isEmpty() && !location.equalsIgnoreCase("-")) {
                    // The profile location is split on commas as "city, state". For "A, B" the
                    // state field gets "B" after trimming, and the city gets "A" as is. Without a
                    // comma nothing is set, and parts after the second are ignored.
                    String[] city_state = location.split(",");
                    if (city_state.length > 1) {
                        String city = city_state[0];
                        String state = city_state[1];
                        mAddressView.setText(state.trim());
                        mCityAddressView.setText(city);

                        mCityAddressView.setEnabled(true);
                        cityArray = Utilities.listToArray((ArrayList) StateCityDetailsManager.getCorrospondingCities(getActivity(), mAddressView.getText().toString(), mProducCode));
                        cityFontIcon.setTextColor(Utilities.getColor(getActivity(), R.color.hdfc_black));
                    }
                }
            } else {
                // Outside self mode, state and city are blanked and city is disabled until a new
                // state is picked.
                mAddressView.setText("");
                mCityAddressView.setText("");
                mCityAddressView.setEnabled(false);
            }
        }
    }

    private DatePickerDialog.OnDateSetListener myDateListener = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker datePicker, int year, int month, int day) {
            getResources();

            // The deprecated Date constructor takes the year minus 1900 and a zero-based month,
            // which is exactly what DatePicker supplies. For example, (1990, 2, 5) formats as
            // 05-Mar-1990.
            String dobFormat = sdf.format(new Date(year - 1900, month, day));
            // In self mode a minor date is refused through the minor dialog, and the previous date
            // stays. For another person a minor date is accepted, and marital status is then
            // forced to "Single".
            if (isPolicyForSelf) {
                if (Utilities.calculateAge(dobFormat) < 18) {
                    showMinorAgeDialog(false);
                }
                else {
                    mDobView.setText(dobFormat);
                    mDob = dobFormat;
                    if (Utilities.calculateAge(mDob) < 18) {
                        mMarital.setText("Single");
                    }
                }
            } else {
                mDobView.setText(dobFormat);
                mDob = dobFormat;
                if (Utilities.calculateAge(mDob) < 18) {
                    mMarital.setText("Single");
                }
            }
        }
    };

    /**
     * The dialog cannot be cancelled, so OK is the only way out. With isToggleChange true, OK sets
     * isClearData false before unchecking the toggle, so the user's entries survive the switch to
     * other-person mode.
     */
    void showMinorAgeDialog(boolean isToggleChange) {
        MaterialDialog materialDialog = new MaterialDialog.Builder(getActivity()).
                customView(R.layout.dialog_cc_minor_option, false).
                backgroundColorRes(android.R.color.transparent).build();
        materialDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        View view = materialDialog.getView();
        materialDialog.setCancelable(false);
        Button okButton = (Button) view.findViewById(R.id.ok_button);
        materialDialog.show();
        final MaterialDialog finalMaterialDialog = materialDialog;
        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isToggleChange) {
                    isClearData = false;
                    mToggle.setChecked(false);
                    isPolicyForSelf = false;
                }
                finalMaterialDialog.dismiss();
            }
        });
    }

    /**
     * The dialog offers to leave the flow through callProductActivity or to stay. Both buttons
     * dismiss it and clear NRI, so the form never remains in NRI mode.
     */
    void showNonEligibilityDialog() {
        MaterialDialog materialDialog = new MaterialDialog.Builder(getActivity()).
                customView(R.layout.dialog_nri_option, false).
                backgroundColorRes(android.R.color.transparent).build();
        materialDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        View view = materialDialog.getView();
        materialDialog.setCancelable(false);
        Button doneButton = (Button) view.findViewById(R.id.done_button);
        Button cancelButton = (Button) view.findViewById(R.id.cancel_button);
        materialDialog.show();
        final MaterialDialog finalMaterialDialog = materialDialog;
        doneButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finalMaterialDialog.dismiss();
                mToggleNri.setChecked(false);
                isNri = false;
                mListener.callProductActivity();

            }
        });
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finalMaterialDialog.dismiss();
                isNri = false;
                mToggleNri.setChecked(false);
            }
        });
    }

    private MaterialDialog.ListCallback callbackState = new MaterialDialog.ListCallback() {
        @Override
        public void onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
            // Re-picking the state already shown changes nothing, so the chosen city is kept.
            if (!mAddressView.getText().toString().equalsIgnoreCase(text.toString())) {
                Logger.i(TAG, "onSelection " + which);
                // A real change clears the city, since it belonged to the old state. The state is
                // taken from stateArray at the picked index, which matches the list that was
                // shown.
                mCityAddressView.setText("");
                mAddressView.setText(stateArray[which]);
                if (!mAddressView.getText().toString().isEmpty()) {
                    mCityAddressView.setEnabled(true);
                    cityFontIcon.setTextColor(Utilities.getColor(getActivity(), R.color.hdfc_black));
                    // The city list is reloaded for the new state before the city field can be
                    // used.
                    cityArray = Utilities.listToArray((ArrayList) StateCityDetailsManager.getCorrospondingCities(getActivity(), mAddressView.getText().toString(), mProducCode));
                } else {
                    mCityAddressView.setEnabled(false);
                }
            }
            dialog.dismiss();
        }
    };

    private MaterialDialog.ListCallback callbackcity = new MaterialDialog.ListCallback() {
        @Override
        public void onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
            Logger.i(TAG, "onSelection " + which);
            // The index refers to cityArray, the array passed to the popup, so both must be the
            // same instance when the user picks.
            mCityAddressView.setText(cityArray[which]);
            dialog.dismiss();
        }
    };

    MaterialDialog.ListCallback maritalStatusListCallback = new MaterialDialog.ListCallback() {
        @Override
        public void onSelection(MaterialDialog materialDialog, View view, int i, CharSequence charSequence) {
            // The picked text is stored as shown, and setDatabase later saves it unchanged.
            mMarital.setText(charSequence);
            materialDialog.dismiss();
        }
    };

    MaterialDialog.ListCallback eduQualificationListCallback = new MaterialDialog.ListCallback() {
        @Override
        public void onSelection(MaterialDialog materialDialog, View view, int i, CharSequence charSequence) {
            mEducational.setText(charSequence);
            materialDialog.dismiss();
        }
    };

    /**
     * The record's values are blanked in memory only; they reach the database at the next
     * setDatabase, for example on pause. The self and NRI flags are left alone.
     */
    private void clearDB() {
        cancerCarePolicyDetails.setFirstName("");
        cancerCarePolicyDetails.setLastName("");
        cancerCarePolicyDetails.setGender("");
        cancerCarePolicyDetails.setEmail("");
        cancerCarePolicyDetails.setMobileNumber("");
        cancerCarePolicyDetails.setMaritalStatus("");
        cancerCarePolicyDetails.setDateOfBirth("");
        cancerCarePolicyDetails.setState("");
        cancerCarePolicyDetails.setCity("");
        cancerCarePolicyDetails.setEducationalqualification("");
        cancerCarePolicyDetails.setNdncFlag("");

        mCityAddressView.setEnabled(false);
        mAddressView.setEnabled(true);
        mDobView.setEnabled(true);
        mDob = null;
    }

    /**
     * Only the text fields are cleared. Gender, both switches and mDob keep their values.
     */
    private void clearData() {
        mFirstName.setText("");
        mLastName.setText("");
        mEmail.setText("");
        mPhone.setText("");
        mMarital.setText("");
        mDobView.setText("");
        mAddressView.setText("");
        mEducational.setText("");
        mCityAddressView.setText("");

        mCityAddressView.setEnabled(false);
        mAddressView.setEnabled(true);
        mDobView.setEnabled(true);

    }

    /**
     * EventBus delivers posted Integer events here. Prefill is rerun only for USER_DATA_STORED,
     * and only while the form is still untouched: every field empty and gender at the default
     * "male".
     */
    public void onEvent(Integer status) {
        if (status.equals(Constants.USER_DATA_STORED) && mFirstName.getText().toString().isEmpty() && mLastName.getText().toString().isEmpty() && mEmail.getText().toString().isEmpty() &&
                mPhone.getText().toString().isEmpty() && mDobView.getText().toString().isEmpty() && mEducational.getText().toString().isEmpty() &&
                mAddressView.getText().toString().isEmpty() && mCityAddressView.getText().toString().isEmpty() && mGender.equalsIgnoreCase("male")) {
            preFilledData();
        }
    }

    /**
     * The host activity provides these callbacks, which move to premium calculation, set the
     * toolbar title and leave for the product screen.
     */
    public interface OnFragmentInteractionListener {
        void onPremiumCalculation(Long applicationId);

        void onToolbarText(String text);

        void callProductActivity();
    }

    /**
     * This watcher is tied to one TextInputLayout and resets its error state after every change to
     * the wrapped field.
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
            view.setError(null);
            // When the layout has exactly two children, the second one is hidden along with the
            // error text.
            if (view.getChildCount() == 2) {
                view.getChildAt(1).setVisibility(View.GONE);
            }
        }
    }
}
