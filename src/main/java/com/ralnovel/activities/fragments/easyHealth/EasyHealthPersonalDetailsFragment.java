/*
 * Collects and edits the personal details of the person to be insured, plus those of a separate
 * proposer when the policy is not for self, and keeps them in an EHP_LifeAssuredDetail record
 * saved through EHP_PlanDetailsManager. On every resume the screen reloads that record, and fields
 * the record leaves blank are filled from user profile values in SharedPreferenceUtils. In a new
 * application, onPause writes the screen back and may queue a LeadGenerationJob. Proceed validates
 * the fields in order, then either saves and asks the host to open the cover screen, or, in modify
 * mode, saves only when something changed and goes back. Modify mode also shows a cover amount
 * seek bar paired with a text field, whose upper limit depends on the insured's age and plan
 * option.
 */
package com.ralnovel.activities.fragments.easyHealth;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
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
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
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
import com.ralnovel.activities.daogen.EHP_LifeAssuredDetail;
import com.ralnovel.activities.jobs.LeadGenerationJob;
import com.ralnovel.activities.managers.StateCityDetailsManager;
import com.ralnovel.activities.managers.productManager.EHP_PlanDetailsManager;
import com.ralnovel.activities.productUtils.productConstants.EAHT_Constants;
import com.ralnovel.activities.utils.Constants;
import com.ralnovel.activities.utils.DialogUtils;
import com.ralnovel.activities.utils.FontIconView;
import com.ralnovel.activities.utils.Logger;
import com.ralnovel.activities.utils.SharedPreferenceUtils;
import com.ralnovel.activities.utils.Utilities;
import com.ralnovel.activities.utils.interfaces.ProceedToRetry;
import com.ralnovel.activities.utils.views.DisclaimerView;

import de.greenrobot.event.EventBus;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;

/**
 * Screen state is spread over the bound views, the in-memory mEHP_planDetails record and flags
 * such as policyForSelfFlag, nRIFlag, stateSelected and isModify. At save time the views supply
 * the values, and mEHP_planDetails is the object written to storage. The host activity supplies
 * navigation and the canBuyForSelf rule through OnFragmentInteractionListener.
 */
public class EasyHealthPersonalDetailsFragment extends Fragment {
    public static final String TAG = "EasyHealthPersonalDetailsFragment";
    @Bind(R.id.gender_male_view)
    View maleView;
    @Bind(R.id.gender_female_view)
    View femaleView;
    @Bind(R.id.state_edit_text)
    EditText lifeAssuredState;
    @Bind(R.id.state_container)
    TextInputLayout stateLayout;
    @Bind(R.id.city_container)
    TextInputLayout cityLayout;
    @Bind(R.id.city_edit_text)
    EditText lifeAssuredCity;
    /**
     * Rebuilt on each DOB tap as the current time minus one day, and used as the picker's maximum
     * date, so today and future dates cannot be chosen; it must be set before either
     * open*DatePickerDialog method runs.
     */
    Calendar yesterdayCalendar;
    /**
     * One pattern serves both directions: picker dates are written with it, and calculateUserAge
     * parses DOB text back with it, so stored DOB text must keep this dd-MMM-yyyy shape for ages
     * to come out right.
     */
    private final SimpleDateFormat sdf = new SimpleDateFormat("dd-MMM-yyyy");
    @Bind(R.id.proposer_state_edit_text)
    EditText proposerState;
    @Bind(R.id.proposer_city_edit_text)
    EditText proposerCity;
    @Bind(R.id.first_name_container)
    TextInputLayout firstNameLayout;
    @Bind(R.id.last_name_container)
    TextInputLayout lastNameLayout;
    @Bind(R.id.dob_container)
    TextInputLayout dobLayout;
    @Bind(R.id.mobile_container)
    TextInputLayout mobileLayout;
    @Bind(R.id.email_container)
    TextInputLayout emailLayout;
    @Bind(R.id.proposer_first_name_container)
    TextInputLayout proposerfirstNameLayout;
    @Bind(R.id.proposer_last_name_container)
    TextInputLayout proposerlastNameLayout;
    @Bind(R.id.proposer_dob_container)
    TextInputLayout proposerdobLayout;
    @Bind(R.id.proposer_mobile_container)
    TextInputLayout proposermobileLayout;
    @Bind(R.id.proposer_email_container)
    TextInputLayout proposeremailLayout;
    @Bind(R.id.seekbar_container)
    RelativeLayout seekbar_container;
    @Bind(R.id.proceed_button)
    Button proceedButton;
    @Bind(R.id.back_button)
    Button backButton;
    /**
     * Working copy of the stored record. onCreate replaces it with the loaded record when an
     * ApplicationId argument exists; insertDetail and onPause copy the screen into it and save it,
     * and checkIsInfoUpdated compares the screen against it.
     */
    private EHP_LifeAssuredDetail mEHP_planDetails = new EHP_LifeAssuredDetail();
    /**
     * Set when state and city come from a picker, stored data or the profile; onCreateView leaves
     * the city field disabled while stateSelected is false.
     */
    private boolean stateSelected = false;
    private boolean citySelected = false;
    /**
     * Last state taken from the state picker; callbackState compares the next pick with it to
     * decide whether the city text must be cleared.
     */
    private String stateSelectedValue = "";
    @Bind(R.id.male_text)
    TextView mMaleText;
    @Bind(R.id.female_text)
    TextView mFemaleText;
    @Bind(R.id.male_image)
    ImageView maleImageView;
    @Bind(R.id.female_image)
    ImageView femaleImageView;
    /**
     * Current gender strings for both people. onCreateView and both clear methods set them to
     * "Male", and stored or profile values can replace them later. Several methods call
     * equalsIgnoreCase on mGender, so it must not be null when they run.
     */
    private String mGender;
    private String mGenderProposer;
    /**
     * While false, changeView ignores life assured gender taps entirely, leaving mGender and the
     * tiles unchanged.
     */
    private boolean canGenderChanged = true;
    /**
     * These flags mirror the two radio groups; both are saved into the record and sent as
     * analytics values. While nRIFlag is true, proceeding only shows the non-eligibility dialog.
     */
    private boolean policyForSelfFlag = true;
    private boolean nRIFlag = false;
    /**
     * Attribute map for the life assured analytics event; it is reused, and each push overwrites
     * its keys.
     */
    private HashMap<String, Object> map = new HashMap<>();

    /**
     * Cover amount controls, shown only in modify mode. Seek bar progress p stands for p*25000 +
     * minPolicyCover, and the edit text holds the same amount in number format; each control
     * updates the other.
     */
    @Bind(R.id.sum_assured_seek_bar)
    DiscreteSeekBar sum_assured_seek_bar;
    @Bind(R.id.sum_assured_initial_value_text_view)
    TextView seekBarInitialValue;
    @Bind(R.id.sum_assured_final_value_text_view)
    TextView seekBarFinalValue;
    @Bind(R.id.value_set_seekbar)
    EditText seekbarEditText;

    @Bind(R.id.dob_edit_text)
    EditText lifeAssuredDob;
    @Bind(R.id.first_name_edit_text)
    EditText lifeAssuredFirstName;
    @Bind(R.id.last_name_edit_text)
    EditText lifeAssuredLastName;
    @Bind(R.id.mobile_edit_text)
    EditText lifeAssuredMobile;
    @Bind(R.id.email_edit_text)
    EditText lifeAssuredEmail;
    @Bind(R.id.proposer_first_name_edit_text)
    EditText proposerFirstName;
    @Bind(R.id.proposer_last_name_edit_text)
    EditText proposerLastName;
    @Bind(R.id.proposer_dob_edit_text)
    EditText proposerDob;
    @Bind(R.id.proposer_mobile_edit_text)
    EditText proposerMobile;
    @Bind(R.id.proposer_email_edit_text)
    EditText proposerEmail;
    @Bind(R.id.proposer_male_text)
    TextView mProposerMaleText;
    @Bind(R.id.proposer_female_text)
    TextView mProposerFemaleText;
    @Bind(R.id.proposer_male_image)
    ImageView proposermaleImageView;
    @Bind(R.id.proposer_female_image)
    ImageView proposerfemaleImageView;
    @Bind(R.id.proposer_gender_male_view)
    View proposermaleView;
    @Bind(R.id.proposer_gender_female_view)
    View proposerfemaleView;
    @Bind(R.id.terms_and_conditions_container)
    RelativeLayout termsAndConditionLayout;
    @Bind(R.id.disclaimer_text_view)
    DisclaimerView disclaimerView;

    @Bind(R.id.nri_container)
    LinearLayout nriLayout;

    @Bind(R.id.life_assured_details_label)
    LinearLayout lifeAssuredDetailsLabel;

    @Bind(R.id.proposer_personal_details_layout)
    RelativeLayout proposerPersonalDetailsLayout;

    @Bind(R.id.policy_cover_error_text_view)
    TextView errorText;
    @Bind(R.id.terms_and_conditions_checkbox)
    CheckBox termsAndConditionCheckBox;
    @Bind(R.id.gender_error_text_view)
    TextView genderErrorMessage;
    @Bind(R.id.proposer_gender_error_text_view)
    TextView proposerGenderErrorMessage;
    @Bind(R.id.radio_policy)
    RadioGroup radioGroup;
    // Store instance variables
    private Long mApplicationId;
    /**
     * Set in onAttachToContext; the gender repaint methods read colors through it, so they need
     * the fragment to be attached.
     */
    private Context mContext;
    /**
     * stateArray is loaded in onCreateView, and cityArray is rebuilt whenever a state is set.
     * Picker callbacks index these arrays by position, so each array must be the one the popup
     * showed.
     */
    private String[] stateArray;
    /**
     * Cover bounds kept as decimal strings and parsed where used. minPolicyCover never changes;
     * inflatePolicyCoverLayout replaces maxPolicyCover with the age-based limit, which is capped
     * at 500000.
     */
    private String minPolicyCover = "25000";
    private String maxPolicyCover = "500000";
    private View mRootView;
    private String[] cityArray;
    /**
     * True when the isModify argument says so. It switches the screen to editing an existing
     * application: NRI and terms rows are hidden, the cover seek bar is shown, proceed saves only
     * on change, and onPause skips its automatic save.
     */
    private Boolean isModify = false;
    /**
     * Read from the host in onCreateView. When false, prefilledData forces the self choice to No
     * and disables both radios, and checkIsInfoUpdated always compares the proposer fields.
     */
    private Boolean canBuyForSelf = true;
    @Bind(R.id.radio_policy_yes)
    RadioButton radio_policy_yes;
    @Bind(R.id.radio_policy_no)
    RadioButton radio_policy_no;
    @Bind(R.id.radio_nri_yes)
    RadioButton radio_nri_yes;
    @Bind(R.id.radio_nri_no)
    RadioButton radio_nri_no;
    @Bind(R.id.city_font_icon)
    FontIconView cityFontIcon;
    /**
     * The cover text watcher clears this on every edit and sets it again only for an in-range
     * amount; proceed in modify mode does nothing while it is false.
     */
    private boolean isSumAssuredValid = true;
    @Bind(R.id.proposer_city_font_icon)
    FontIconView proposerCityFontIcon;

    /**
     * Handles a state pick. citySelected is reset on every pick, but the city text is cleared only
     * when the state differs, ignoring case, from the previous pick; picking the same state twice
     * keeps the chosen city. The city list is then reloaded for the picked state and the city
     * field enabled.
     */
    private MaterialDialog.ListCallback callbackState = new MaterialDialog.ListCallback() {
        @Override
        public void onSelection(MaterialDialog dialog, View itemView, int position, CharSequence text) {
            Logger.i(TAG, "onSelection " + position);
            citySelected = false;
            lifeAssuredState.setText(stateArray[position]);
            if(!(stateSelectedValue.equalsIgnoreCase(stateArray[position]))) {
                lifeAssuredCity.setText("");
            }
            stateSelectedValue = stateArray[position];
            // The text was just set from stateArray, so the else branch runs only when that entry
            // itself is empty.
            if (!(lifeAssuredState.getText().toString().isEmpty())) {
                lifeAssuredCity.setEnabled(true);
                cityFontIcon.setTextColor(Utilities.getColor(getActivity(), R.color.hdfc_black));
                cityArray = Utilities.listToArray((ArrayList<String>) StateCityDetailsManager.getCorrospondingCities(getActivity(), lifeAssuredState.getText().toString(), "EAHT"));
                stateSelected = true;
            } else {
                lifeAssuredCity.setEnabled(false);
            }
            dialog.dismiss();
        }
    };

    /**
     * Writes the picked city from cityArray, which the last state pick, prefill or profile
     * location built.
     */
    private MaterialDialog.ListCallback callbackcity = new MaterialDialog.ListCallback() {
        @Override
        public void onSelection(MaterialDialog dialog, View itemView, int position, CharSequence text) {
            Logger.i(TAG, "onSelection " + position);
            lifeAssuredCity.setText(cityArray[position]);
            citySelected = true;
            dialog.dismiss();
        }
    };

    private OnFragmentInteractionListener mListener;

    public EasyHealthPersonalDetailsFragment() {
        // Required empty public constructor
    }

    /**
     * Returns true when any life assured value on screen differs, ignoring case, from
     * mEHP_planDetails. Names are trimmed before the comparison and other fields are compared as
     * typed; for example, a stored "ABC" against a typed " abc " counts as unchanged. Every stored
     * getter must return non-null, because equalsIgnoreCase is called on its result.
     */
    private boolean isLifeAssuredInfoUpdated() {
        String fname = lifeAssuredFirstName.getText().toString().trim();
        String lname = lifeAssuredLastName.getText().toString().trim();
        String gender = mGender;
        String dob = lifeAssuredDob.getText().toString();
        String mobile = lifeAssuredMobile.getText().toString();
        String email = lifeAssuredEmail.getText().toString();
        String state = lifeAssuredState.getText().toString();
        String city = lifeAssuredCity.getText().toString();
        return !(mEHP_planDetails.getFirstName().equalsIgnoreCase(fname) &&
                mEHP_planDetails.getLastName().equalsIgnoreCase(lname) &&
                mEHP_planDetails.getDob().equalsIgnoreCase(dob) &&
                mEHP_planDetails.getGender().equalsIgnoreCase(gender) &&
                mEHP_planDetails.getMobileNumber().equalsIgnoreCase(mobile) &&
                mEHP_planDetails.getEmail().equalsIgnoreCase(email) &&
                mEHP_planDetails.getState().equalsIgnoreCase(state) &&
                mEHP_planDetails.getCity().equalsIgnoreCase(city));
    }

    /**
     * Same comparison for the proposer values; here only the first name is trimmed.
     */
    private boolean isProposerInfoUpdated() {
        String fname = proposerFirstName.getText().toString().trim();
        String lname = proposerLastName.getText().toString();
        String dob = proposerDob.getText().toString();
        String gender = mGenderProposer;
        String mobile = proposerMobile.getText().toString();
        String email = proposerEmail.getText().toString();
        String state = proposerState.getText().toString();
        String city = proposerCity.getText().toString();
        return !(mEHP_planDetails.getProposerFirstName().equalsIgnoreCase(fname) &&
                mEHP_planDetails.getProposerLastName().equalsIgnoreCase(lname) &&
                mEHP_planDetails.getProposerDob().equalsIgnoreCase(dob) &&
                mEHP_planDetails.getProposerGender().equalsIgnoreCase(gender) &&
                mEHP_planDetails.getProposerMobileNumber().equalsIgnoreCase(mobile) &&
                mEHP_planDetails.getProposerEmail().equalsIgnoreCase(email) &&
                mEHP_planDetails.getProposerState().equalsIgnoreCase(state) &&
                mEHP_planDetails.getProposerCity().equalsIgnoreCase(city));
    }

    /**
     * Decides whether modify mode has anything to save. A life assured change, or a cover amount
     * different from the stored investment amount, always counts. When the user may buy for self,
     * a changed self choice also counts, and the proposer check below can only add a change. When
     * the user cannot buy for self, the proposer values are always compared.
     */
    private boolean checkIsInfoUpdated() {
        boolean isModifiedFlag = false;
        // The cover text goes through Utilities.formattedValueToAmount so it can be compared as a
        // plain amount string with the stored investment amount.
        if (isLifeAssuredInfoUpdated() || !(mEHP_planDetails.getInvestmentAmount().equalsIgnoreCase(Utilities.formattedValueToAmount(seekbarEditText.getText().toString())))) {
            isModifiedFlag = true;
        }
        if (canBuyForSelf) {
            // getIsPolicyForSelf returns a boxed Boolean, compared by equals with the current
            // flag.
            if (isModifiedFlag || !(mEHP_planDetails.getIsPolicyForSelf().equals(policyForSelfFlag))) {
                isModifiedFlag = true;
            } else {
                isModifiedFlag = false;
            }
            // Proposer details only matter when the stored policy is not for self
            if (!isModifiedFlag && !(mEHP_planDetails.getIsPolicyForSelf())) {
                if (isProposerInfoUpdated()) {
                    isModifiedFlag = true;
                } else {
                    isModifiedFlag = false;
                }
            }
        } else {
            if (isModifiedFlag || isProposerInfoUpdated()) {
                isModifiedFlag = true;
            } else {
                isModifiedFlag = false;
            }
        }
        return isModifiedFlag;
    }

    /**
     * Parses the field with sdf and asks Utilities.calculateAge for the age between that date and
     * now. Unparseable text, including an empty field, falls back to the current date, so the
     * person is measured as born today.
     */
    private int calculateUserAge(EditText editText) {
        Date dob;
        try {
            dob = sdf.parse(String.valueOf(editText.getText()));
        } catch (ParseException e) {
            dob = Calendar.getInstance().getTime();
        }
        int age = com.ralnovel.activities.utils.Utilities.calculateAge(Calendar.getInstance().getTime(), dob);
        Logger.i("Date", "userDob is " + dob + " Age calculated is :" + age);
        return age;
    }

    /**
     * Records the life assured gender and repaints the tiles. Only "Male" and "Female", in any
     * case, trigger a repaint; any other string is still stored in mGender but leaves the tiles as
     * they were.
     */
    private void changeView(String gender) {
        if (canGenderChanged) {
            this.mGender = gender;

            if (gender.equalsIgnoreCase("Male")) {
                maleSelection();
            } else if (gender.equalsIgnoreCase("Female")) {
                femaleSelection();
            }
        }
    }

    /**
     * Proposer counterpart of changeView, without the canGenderChanged guard.
     */
    private void changeProposerView(String gender) {
        this.mGenderProposer = gender;
        if (gender.equalsIgnoreCase("Male")) {
            maleProposerSelection();
        } else if (gender.equalsIgnoreCase("Female")) {
            femaleProposerSelection();
        }
    }

    /**
     * Opens the DOB picker on finger-up only, so one tap opens one dialog; returning false lets
     * the EditText go on handling the touch.
     */
    @OnTouch(R.id.dob_edit_text)
    boolean onDateSelectionClicked(MotionEvent event) {
        if (event != null && event.getAction() == MotionEvent.ACTION_UP) {
            yesterdayCalendar = new GregorianCalendar();
            yesterdayCalendar.add(Calendar.DATE, -1);
            Utilities.hideKeyboard(getActivity());
            // Starts the picker at year 1980, month index 1, day 1; DatePickerDialog counts months
            // from zero.
            openDatePickerDialog(1980, 1, 1);
        }
        return false;
    }

    /**
     * Highlights the male proposer tile with blue text, the active image and a blue border, and
     * greys the female tile. setBackground exists only from API 16, so older devices use
     * setBackgroundDrawable.
     */
    private void maleProposerSelection() {
        mProposerFemaleText.setTextColor(mContext.getResources().getColor(R.color.grey));
        mProposerMaleText.setTextColor(mContext.getResources().getColor(R.color.primary_blue));
        proposermaleImageView.setImageResource(R.drawable.man_a);
        proposerfemaleImageView.setImageResource(R.drawable.wow_ua);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            proposermaleView.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.border_blue));
            proposerfemaleView.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.border_grey));
        } else {
            proposermaleView.setBackgroundDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.border_blue));
            proposerfemaleView.setBackgroundDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.border_grey));
        }
    }

    /**
     * Mirror of maleProposerSelection with the two tiles' roles swapped.
     */
    private void femaleProposerSelection() {
        mProposerFemaleText.setTextColor(mContext.getResources().getColor(R.color.primary_blue));
        mProposerMaleText.setTextColor(mContext.getResources().getColor(R.color.grey));
        proposermaleImageView.setImageResource(R.drawable.man_ua);
        proposerfemaleImageView.setImageResource(R.drawable.wow_a);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            proposermaleView.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.border_grey));
            proposerfemaleView.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.border_blue));
        } else {
            proposermaleView.setBackgroundDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.border_grey));
            proposerfemaleView.setBackgroundDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.border_blue));
        }
    }

    /**
     * Proposer version of onDateSelectionClicked; it shares yesterdayCalendar with it.
     */
    @OnTouch(R.id.proposer_dob_edit_text)
    boolean onProposerDateSelectionClicked(MotionEvent event) {
        if (event != null && event.getAction() == MotionEvent.ACTION_UP) {
            yesterdayCalendar = new GregorianCalendar();
            yesterdayCalendar.add(Calendar.DATE, -1);
            Utilities.hideKeyboard(getActivity());
            openProposerDatePickerDialog(1980, 1, 1);
        }
        return false;
    }

    /**
     * Life assured counterpart of maleProposerSelection. It only repaints, so callers must set
     * mGender themselves.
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
     * Mirror of maleSelection with the two tiles' roles swapped.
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

    /**
     * Tile taps go through changeView, so mGender and the tiles stay in step.
     */
    @OnClick(R.id.gender_male_view)
    void onMaleViewSet() {
        changeView("Male");
    }

    @OnClick(R.id.gender_female_view)
    void onFemaleViewSet() {
        changeView("Female");
    }

    /**
     * Proposer tile taps always apply, because changeProposerView has no guard.
     */
    @OnClick(R.id.proposer_gender_male_view)
    void onProposerMaleViewSet() {
        changeProposerView("Male");
    }

    @OnClick(R.id.proposer_gender_female_view)
    void onProposerFemaleViewSet() {
        changeProposerView("Female");
    }

    /**
     * Reacts to the policy-for-self radios, using a freshly loaded record for the profile prefill
     * rather than mEHP_planDetails. Yes hides the proposer section, then clears the screen in
     * modify mode or blanks the in-memory record otherwise, and finally fills fields that are
     * empty in the loaded record from the user profile. No shows the proposer section and clears
     * every field, both life assured and proposer.
     */
    @OnClick({R.id.radio_policy_yes, R.id.radio_policy_no})
    public void onRadioButtonClicked(RadioButton radio) {
        boolean checked = radio.isChecked();
        EHP_LifeAssuredDetail mEAHT_LifeAssuredDetail = EHP_PlanDetailsManager.load(getActivity(), mApplicationId);
        switch (radio.getId()) {
            case R.id.radio_policy_yes:
                if (checked) {
                    policyForSelfFlag = true;
                    proposerPersonalDetailsLayout.setVisibility(View.GONE);
                    lifeAssuredDetailsLabel.setVisibility(View.GONE);
                    if (isModify){
                        clearAllFiled();
                    }else {
                        clearDB();
                    }
                    setLoggedUserDetail(mEAHT_LifeAssuredDetail,true);
                }
                break;
            case R.id.radio_policy_no:
                if (checked) {
                    policyForSelfFlag = false;
                    proposerPersonalDetailsLayout.setVisibility(View.VISIBLE);
                    lifeAssuredDetailsLabel.setVisibility(View.VISIBLE);
                    clearAllFiled();
                }
                break;
        }
    }

    /**
     * Yes sets nRIFlag and shows the non-eligibility dialog, whose cancel button sets the flag
     * back and re-checks No.
     */
    @OnClick({R.id.radio_nri_yes, R.id.radio_nri_no})
    public void onRadioButtonNriClicked(RadioButton radio) {
        // Is the button now checked?
        boolean checked = radio.isChecked();

        // Check which radio button was clicked
        switch (radio.getId()) {
            case R.id.radio_nri_yes:
                if (checked) {
                    nRIFlag = true;
                    showNonEligibilityDialog();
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
     * Leaves the checkbox in the state the tap gave it; validation and the save paths read its
     * value later.
     */
    @OnClick(R.id.terms_and_conditions_checkbox)
    void checkTermsAndConditionsCheckbox() {
        termsAndConditionCheckBox.setChecked(termsAndConditionCheckBox.isChecked() ? true : false);
    }

    /**
     * Caps the picker at yesterdayCalendar, which the touch handler sets just before calling this;
     * the calendar must already exist when this runs.
     */
    private void openDatePickerDialog(int year, int month, int day) {
        DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity(), myDateListener, year,
                month, day);
        datePickerDialog.getDatePicker().setMaxDate(yesterdayCalendar.getTimeInMillis());
        datePickerDialog.show();
    }

    private void openProposerDatePickerDialog(int year, int month, int day) {
        DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity(), myProposerDateListener, year,
                month, day);
        datePickerDialog.getDatePicker().setMaxDate(yesterdayCalendar.getTimeInMillis());
        datePickerDialog.show();
    }

    /**
     * Builds the date with the Date(int, int, int) constructor, which takes years since 1900 and a
     * zero-based month, then formats it with sdf; a pick of (1990, 2, 5) becomes 5 March 1990,
     * written as "05-Mar-1990" under an English locale. In modify mode the cover limit depends on
     * age, so the seek bar range is rebuilt and the stored amount applied again against the new
     * limit.
     */
    private DatePickerDialog.OnDateSetListener myDateListener = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {

            Resources resources = getResources();
            Date mydate = new Date(year - 1900, month, dayOfMonth);
            String dob = sdf.format(mydate);
            lifeAssuredDob.setText(dob);

            if (isModify) {
                inflatePolicyCoverLayout();
                initPolicyCoverDBValue();
            }
        }
    };

    /**
     * Proposer DOB does not affect the cover limit, so only the text is set.
     */
    private DatePickerDialog.OnDateSetListener myProposerDateListener = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {

            Resources resources = getResources();
            Date mydate = new Date(year - 1900, month, dayOfMonth);
            String dob = sdf.format(mydate);
            proposerDob.setText(dob);
        }
    };

    /**
     * Opens the state list on finger-up, and callbackState handles the pick. The field has no key
     * listener, so this popup is the only way to set it.
     */
    @OnTouch(R.id.state_edit_text)
    boolean selectState(MotionEvent event) {
        if (event != null && event.getAction() == MotionEvent.ACTION_UP) {
            DialogUtils.listPopUp(getActivity(), stateArray,true, callbackState);
            Utilities.hideKeyboard(getActivity());
        }
        return false;
    }

    /**
     * Shows cityArray as last built by a state pick, prefill or profile location; the field stays
     * disabled until a state exists.
     */
    @OnTouch(R.id.city_edit_text)
    boolean selectCity(MotionEvent event) {
        if (event != null && event.getAction() == MotionEvent.ACTION_UP ) {
            DialogUtils.listPopUp(getActivity(), cityArray,true, callbackcity);
            Utilities.hideKeyboard(getActivity());
        }
        return false;
    }

    /**
     * EventBus delivers Integer codes here while the fragment is registered, from onResume until
     * onDestroyView. On USER_DATA_STORED it reloads from storage only if every life assured field
     * is still blank and the gender is still the default male, so typed input is not overwritten.
     * mGender must be non-null here.
     */
    public void onEvent(Integer code) {
        if (code.equals(Constants.USER_DATA_STORED)) {
            if (lifeAssuredFirstName.getText().toString().isEmpty() && lifeAssuredLastName.getText().toString().isEmpty() && lifeAssuredDob.getText().toString().isEmpty() && lifeAssuredMobile.getText().toString().isEmpty() && lifeAssuredEmail.getText().toString().isEmpty() && lifeAssuredState.getText().toString().isEmpty() && lifeAssuredCity.getText().toString().isEmpty() && mGender.equalsIgnoreCase("male")) {
                prefilledData();
            }
        }
    }

    /**
     * In modify mode with unsaved changes, the user is told they are discarded; this method saves
     * nothing.
     */
    @OnClick(R.id.back_button)
    void moveToBackFragment() {
        if(isModify && checkIsInfoUpdated()) {
            DialogUtils.displayMessage(getActivity(), getString(R.string.changes_discarded));
        }
        mListener.onBackPressed();
    }

    /**
     * While nRIFlag is set, proceeding only reopens the non-eligibility dialog. Once validation
     * passes, a new application sends analytics, saves, and asks the host to open the cover screen
     * for mApplicationId. In modify mode an invalid cover amount stops here, with its error text
     * already shown; a valid one saves only if checkIsInfoUpdated finds a change, reports which
     * case applied, and goes back.
     */
    @OnClick(R.id.proceed_button)
    void proceedToNextFragment() {
        Utilities.hideKeyboard(getActivity());
        if (!nRIFlag) {
            if (validateLifeAssuredDetails()) {
                if (!isModify) {
                    pushZineOneEvent();
                    insertDetail();
                    mListener.startCoverFragment(mApplicationId);
                } else {
                    if (isSumAssuredValid) {
                        if (checkIsInfoUpdated()) {
                            insertDetail();
                            DialogUtils.displayMessage(getActivity(), getString(R.string.info_modified));
                        } else {
                            DialogUtils.displayMessage(getActivity(), getString(R.string.no_changes_made));
                        }
                        getActivity().onBackPressed();
                    }
                }
            }
        } else showNonEligibilityDialog();
    }

    /**
     * Blanks every text field on screen, resets both genders to male, and disables the city field
     * until a state is chosen again; mEHP_planDetails is left as it is.
     */
    private void clearAllFiled() {
        lifeAssuredFirstName.setText("");
        lifeAssuredLastName.setText("");
        lifeAssuredDob.setText("");
        lifeAssuredMobile.setText("");
        lifeAssuredEmail.setText("");
        lifeAssuredCity.setText("");
        lifeAssuredState.setText("");

        proposerFirstName.setText("");
        proposerLastName.setText("");
        proposerEmail.setText("");
        proposerMobile.setText("");
        proposerDob.setText("");
        proposerState.setText("");
        proposerCity.setText("");

        mGender = "Male";
        changeView(mGender);
        mGenderProposer = "Male";
        changeProposerView(mGenderProposer);

        stateSelected = false;
        citySelected = false;
        lifeAssuredCity.setEnabled(false);
    }

    /**
     * Blanks the life assured, proposer and Ndnc values of the in-memory mEHP_planDetails without
     * writing to storage. The screen's text fields keep their text; only the genders reset to male
     * and the city field is disabled.
     */
    private void clearDB() {

        mEHP_planDetails.setFirstName("");
        mEHP_planDetails.setLastName("");
        mEHP_planDetails.setDob("");
        mEHP_planDetails.setGender("");
        mEHP_planDetails.setMobileNumber("");
        mEHP_planDetails.setEmail("");
        mEHP_planDetails.setState("");
        mEHP_planDetails.setCity("");

        mEHP_planDetails.setProposerFirstName("");
        mEHP_planDetails.setProposerLastName("");
        mEHP_planDetails.setProposerGender("");
        mEHP_planDetails.setProposerMobileNumber("");
        mEHP_planDetails.setProposerEmail("");
        mEHP_planDetails.setProposerState("");
        mEHP_planDetails.setProposerCity("");

        mEHP_planDetails.setNdncFlag("");

        mGenderProposer = "Male";
        changeProposerView(mGenderProposer);
        mGender = "Male";
        changeView(mGender);

        stateSelected = false;
        citySelected = false;
        lifeAssuredCity.setEnabled(false);

    }

    /**
     * Clears the error on its TextInputLayout as soon as the text changes, so a validation message
     * disappears once the user edits. When the layout has exactly two children, the second one is
     * hidden as well.
     */
    class MyTextWatcher implements TextWatcher {

        private TextInputLayout view;

        private MyTextWatcher(TextInputLayout view) {
            this.view = view;
        }

        public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
        public void onTextChanged(CharSequence s, int start, int before, int count) {}
        public void afterTextChanged(Editable editable) {
            view.setError(null);
            if(view.getChildCount() == 2) {
                view.getChildAt(1).setVisibility(view.GONE);
            }
        }
    }

    /**
     * Returns true, after showing an informational dialog, when first name, last name, gender and
     * DOB all match ignoring case; mobile, email, state and city are not compared. The dialog
     * callbacks do nothing, so the user simply dismisses it and edits.
     */
    public boolean isLifeAssuredSameAsProposer() {
        String lifeAssuredFname = lifeAssuredFirstName.getText().toString();
        String lifeAssuredLname = lifeAssuredLastName.getText().toString();
        String lifeAssuredGender = mGender;
        String lifeAssuredDOB = lifeAssuredDob.getText().toString();
        String proposerFname = proposerFirstName.getText().toString();
        String proposerLname = proposerLastName.getText().toString();
        String proposerGender = mGenderProposer;
        String proposerDOB = proposerDob.getText().toString();
        if (lifeAssuredFname.equalsIgnoreCase(proposerFname) && lifeAssuredLname.equalsIgnoreCase(proposerLname) && lifeAssuredGender.equalsIgnoreCase(proposerGender) && lifeAssuredDOB.equalsIgnoreCase(proposerDOB)) {
            DialogUtils.dialogBoxWithButton(getActivity(), getString(R.string.life_assured_cannot_same_as_proposer), false, getString(R.string.okay), false, new ProceedToRetry() {
                @Override
                public void onCancel() {

                }

                @Override
                public void onRetry() {
                }
            });
            return true;
        } else
            return false;
    }

    /**
     * Sends the life assured details as one event with an attribute map, then one event per value
     * under the "Easy Health" category. The self and NRI events go out only when their flags are
     * true, and the gender event only for male or female.
     */
    private void pushZineOneEvent() {
        map.put("For Self EAHT", policyForSelfFlag ? "yes" : "no");
        map.put("NRI EAHT", nRIFlag ? "yes" : "no");
        map.put("DOB EAHT", (lifeAssuredDob.getText().toString()));
        map.put("Gender EAHT", mGender);
        map.put("Mobile EAHT", (lifeAssuredMobile.getText().toString()));
        map.put("Email EAHT", (lifeAssuredEmail.getText().toString()));
        map.put("State EAHT", (lifeAssuredState.getText().toString()));
        map.put("City EAHT", (lifeAssuredCity.getText().toString()));
        AnalyticManager.trackEvent("Life Assured Details", map);

        if (policyForSelfFlag) {
            AnalyticManager.trackEvent("Easy Health", "Life Assured", "Policy for self");
        }
        if (nRIFlag) {
            AnalyticManager.trackEvent("Easy Health", "Life Assured", "NRI");
        }
        AnalyticManager.trackEvent("Easy Health", "DOB", (lifeAssuredDob.getText().toString()));
        if (mGender.equalsIgnoreCase("male")) {
            AnalyticManager.trackEvent("Easy Health", "Gender", "Male");
        } else if (mGender.equalsIgnoreCase("female")) {
            AnalyticManager.trackEvent("Easy Health", "Gender", "Female");
        }
        AnalyticManager.trackEvent("Easy Health", "State", (lifeAssuredState.getText().toString()));
        AnalyticManager.trackEvent("Easy Health", "City", (lifeAssuredCity.getText().toString()));
    }

    /**
     * Copies the whole screen into mEHP_planDetails and saves it with insertOrReplace. The terms
     * checkbox sets the Ndnc flag to "true" or "false" both on the record and in
     * SharedPreferenceUtils. In modify mode a non-empty cover text replaces the investment amount
     * after its commas are removed; "1,25,000" becomes "125000" before
     * Utilities.formattedValueToAmount.
     */
    private void insertDetail() {
        String mobileEdit = lifeAssuredMobile.getText().toString();
        String emailEdit = (lifeAssuredEmail.getText().toString());
        String proposerMobileEdit = proposerMobile.getText().toString();
        String proposerEmailEdit = (proposerEmail.getText().toString());

        mEHP_planDetails.setIsPolicyForSelf(policyForSelfFlag);
        mEHP_planDetails.setIsNri(nRIFlag);

        mEHP_planDetails.setFirstName(lifeAssuredFirstName.getText().toString());
        mEHP_planDetails.setLastName((lifeAssuredLastName.getText().toString().trim()));
        mEHP_planDetails.setDob((lifeAssuredDob.getText().toString().trim()));
        mEHP_planDetails.setGender(mGender);
        mEHP_planDetails.setMobileNumber(mobileEdit);
        mEHP_planDetails.setEmail(emailEdit);
        mEHP_planDetails.setState((lifeAssuredState.getText().toString().trim()));
        mEHP_planDetails.setCity((lifeAssuredCity.getText().toString().trim()));
        mEHP_planDetails.setProposerFirstName((proposerFirstName.getText().toString().trim()));
        mEHP_planDetails.setProposerLastName((proposerLastName.getText().toString().trim()));
        mEHP_planDetails.setProposerDob((proposerDob.getText().toString().trim()));
        mEHP_planDetails.setProposerGender(mGenderProposer);
        mEHP_planDetails.setProposerMobileNumber(proposerMobileEdit);
        mEHP_planDetails.setProposerEmail(proposerEmailEdit);
        mEHP_planDetails.setProposerCity((proposerCity.getText().toString().trim()));
        mEHP_planDetails.setProposerState((proposerState.getText().toString().trim()));
        if (termsAndConditionCheckBox.isChecked()) {
            mEHP_planDetails.setNdncFlag("true");
            SharedPreferenceUtils.getInstance(getActivity()).setNdncFlag("true");
        } else {
            mEHP_planDetails.setNdncFlag("false");
            SharedPreferenceUtils.getInstance(getActivity()).setNdncFlag("false");
        }
        int age = calculateUserAge(lifeAssuredDob);
        HashMap<String, Object> map = new HashMap<>();

        if (isModify && seekbarEditText.getText().toString() != null && !seekbarEditText.getText().toString().isEmpty()) {
            String maxAmountStr = seekbarEditText.getText().toString();
            String maxAmountStrFormatted = maxAmountStr.replace(",", "");
            mEHP_planDetails.setInvestmentAmount(Utilities.formattedValueToAmount(maxAmountStrFormatted));
        }

        EHP_PlanDetailsManager.insertOrReplace(getActivity(), mEHP_planDetails);


    }

    /**
     * Checks life assured fields in screen order and stops at the first failure, each Utilities
     * validator marking its own layout. The keyboard is shown again for typed fields but not for
     * the picker-driven DOB, state and city. Utilities.nullCheck reports a failing field by
     * returning true. The state and city pair must also match the stored "EAHT" list. With No
     * selected, the proposer checks decide the result, including the terms box; otherwise the
     * terms box alone must be ticked.
     */
    boolean validateLifeAssuredDetails() {
        if (!Utilities.validateFirstName(firstNameLayout, Utilities.getString(getActivity(), R.string.user_first_name))) {
            Utilities.showKeyboard(getActivity());
            return false;
        } else if (!Utilities.validateLastName(lastNameLayout, Utilities.getString(getActivity(), R.string.user_last_name))) {
            Utilities.showKeyboard(getActivity());
            return false;
        } else if (!Utilities.validateDOB(dobLayout, Utilities.getString(getActivity(), R.string.my_account_user_dob))) {
            return false;
        } else if (!Utilities.validateMobile(mobileLayout, true)) {
            Utilities.showKeyboard(getActivity());
            return false;
        } else if (!Utilities.validateEmail(emailLayout)) {
            Utilities.showKeyboard(getActivity());
            return false;
        } else if (Utilities.nullCheck(stateLayout, Utilities.getString(getActivity(), R.string.state))) {
            return false;
        } else if (Utilities.nullCheck(cityLayout, Utilities.getString(getActivity(), R.string.city))) {
            return false;
        }else if (!StateCityDetailsManager.isStateCityValid(getActivity(), stateLayout.getEditText().getText().toString(), cityLayout.getEditText().getText().toString(), "EAHT")) {
            Toast.makeText(getActivity(), getString(R.string.state_city_not_valid), Toast.LENGTH_SHORT).show();
            return false;
        } else if (radio_policy_no.isChecked()) {
            return validateProposerDetails();
        }else {
            if (!termsAndConditionCheckBox.isChecked()) {
                Toast.makeText(getActivity(), Utilities.getString(getActivity(), R.string.term_and_condition_validation_error), Toast.LENGTH_SHORT).show();
                return false;
            }
            return true;
        }
    }

    /**
     * Checks the proposer fields in the same order, then requires the terms box, and finally
     * rejects a proposer who matches the life assured.
     */
    boolean validateProposerDetails() {
        if (!Utilities.validateFirstName(proposerfirstNameLayout, Utilities.getString(getActivity(), R.string.user_first_name))) {
            Utilities.showKeyboard(getActivity());
            return false;
        } else if (!Utilities.validateLastName(proposerlastNameLayout, Utilities.getString(getActivity(), R.string.user_last_name))) {
            Utilities.showKeyboard(getActivity());
            return false;
        } else if (!Utilities.validateDOB(proposerdobLayout, Utilities.getString(getActivity(), R.string.my_account_user_dob))) {
            return false;
        } else if (!Utilities.validateMobile(proposermobileLayout, true)) {
            Utilities.showKeyboard(getActivity());
            return false;
        } else if (!Utilities.validateEmail(proposeremailLayout)) {
            Utilities.showKeyboard(getActivity());
            return false;
        } else {
            if (!termsAndConditionCheckBox.isChecked()) {
                Toast.makeText(getActivity(), Utilities.getString(getActivity(), R.string.term_and_condition_validation_error), Toast.LENGTH_SHORT).show();
                return false;
            } else {
                return !isLifeAssuredSameAsProposer();
            }
        }
    }

    /**
     * This overload calls onAttachToContext only below API 23; onAttach(Context) below calls it on
     * every version.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (Build.VERSION.SDK_INT < 23) {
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
     * Stores the context and requires the host activity to implement
     * OnFragmentInteractionListener; a failed cast becomes a ClassCastException naming the
     * activity.
     */
    protected void onAttachToContext(Context context) {
        this.mContext = context;
        Activity activity = (Activity) context;
        try {
            mListener = (OnFragmentInteractionListener) activity;
        } catch (ClassCastException ex) {
            throw new ClassCastException(activity.toString() + " must implement OnFragmentInteractionListener");
        }
    }

    /**
     * Reads the ApplicationId and isModify arguments. With an ApplicationId, the stored record
     * replaces the default empty mEHP_planDetails. prefilledData unboxes mApplicationId to compare
     * it with 0, so the fragment needs the ApplicationId argument.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            if (getArguments().containsKey("ApplicationId")) {
                mApplicationId = getArguments().getLong("ApplicationId");
                mEHP_planDetails = EHP_PlanDetailsManager.load(getActivity(), mApplicationId);
            }
            if (getArguments().containsKey("isModify")) {
                isModify = getArguments().getBoolean("isModify", false);
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Views are bound first, because every later step in this method and in the listeners uses
        // them.
        mRootView = inflater.inflate(R.layout.fragment_easy_health_personal_details, container, false);
        ButterKnife.bind(this, mRootView);
        // Modify setup runs before canBuyForSelf is read and uses the mEHP_planDetails that
        // onCreate loaded.
        if(isModify) {
            prepareForModify();
        }

        canBuyForSelf = mListener.getCanBuyForSelf();

        // For a new application whose user cannot buy for self, clearUserInfo runs once per host;
        // the host keeps the flag, so recreating this fragment does not repeat it.
        if(!(canBuyForSelf) && !(isModify) && !(mListener.getClearDataOnceFlag())) {
            clearUserInfo();
            mListener.setClearDataOnceFlag(true);
        }

        stateArray = Utilities.listToArray((ArrayList<String>) StateCityDetailsManager.getAllStates(getActivity(), "EAHT"));
        mGender = "Male";
        changeView(mGender);
        mGenderProposer = "Male";
        changeProposerView(mGenderProposer);
        // With no states loaded, both state fields are disabled so an empty list never opens.
        if (!(stateArray.length > 0)) {
            lifeAssuredState.setEnabled(false);
            proposerState.setEnabled(false);
        }
        if (!stateSelected)
            lifeAssuredCity.setEnabled(false);

        // Removing the key listeners makes these fields non-typeable, so dates come only from the
        // pickers, and state and city only from the lists.
        lifeAssuredDob.setKeyListener(null);
        lifeAssuredState.setKeyListener(null);
        lifeAssuredCity.setKeyListener(null);
        proposerDob.setKeyListener(null);
        proposerCity.setKeyListener(null);
        proposerState.setKeyListener(null);

        // Each watcher clears its own layout's error once the user edits that field.
        lifeAssuredFirstName.addTextChangedListener(new MyTextWatcher(firstNameLayout));
        lifeAssuredLastName.addTextChangedListener(new MyTextWatcher(lastNameLayout));
        lifeAssuredDob.addTextChangedListener(new MyTextWatcher(dobLayout));
        lifeAssuredMobile.addTextChangedListener(new MyTextWatcher(mobileLayout));
        lifeAssuredEmail.addTextChangedListener(new MyTextWatcher(emailLayout));
        lifeAssuredState.addTextChangedListener(new MyTextWatcher(stateLayout));
        lifeAssuredCity.addTextChangedListener(new MyTextWatcher(cityLayout));

        proposerFirstName.addTextChangedListener(new MyTextWatcher(proposerfirstNameLayout));
        proposerLastName.addTextChangedListener(new MyTextWatcher(proposerlastNameLayout));
        proposerDob.addTextChangedListener(new MyTextWatcher(proposerdobLayout));
        proposerMobile.addTextChangedListener(new MyTextWatcher(proposermobileLayout));
        proposerEmail.addTextChangedListener(new MyTextWatcher(proposeremailLayout));

        return mRootView;
    }

    /**
     * Sets the cover range from the life assured's age group and the plan option, with the limit
     * capped at 5. For a limit of 3, the maximum progress is 3*100000/25000 - 25000/25000 = 11,
     * and progress 11 maps to 11*25000 + 25000 = 300000, which becomes maxPolicyCover. An age with
     * no group leaves the range as it was and shows a message. The method also wires the seek bar
     * and the text field to follow each other.
     */
    private void inflatePolicyCoverLayout() {
        seekBarInitialValue.setText(Utilities.numberFormat(minPolicyCover));
        seekBarFinalValue.setText(Utilities.numberFormat(maxPolicyCover));

        sum_assured_seek_bar.setThumbColor(Utilities.getColor(getActivity(), R.color.primary_blue), Utilities.getColor(getActivity(), R.color.primary_blue));
        sum_assured_seek_bar.setScrubberColor(Utilities.getColor(getActivity(), R.color.primary_blue));
        String policyType = mEHP_planDetails.getPlanOptions().toUpperCase();
        String ageGroup = EAHT_Constants.getAgeGroup(Utilities.calculateAge(lifeAssuredDob.getText().toString()));
        if (!ageGroup.isEmpty()) {
            // The lookup result is unboxed, so both the age group and the uppercased plan option
            // must be present in the limit table.
            int maxAmount = EAHT_Constants.EASY_HEALTH_INVESTMENT_PLAN_LIMIT.get(ageGroup).get(policyType);
            if (maxAmount > 5) {
                maxAmount = 5;
            }
            seekBarFinalValue.setText(maxAmount + " L");
            sum_assured_seek_bar.setMin(0);
            // Limit is in lakhs; the seek bar moves in steps of 25000
            int value = (maxAmount * 100000) / 25000 - Integer.parseInt(minPolicyCover) / 25000;
            sum_assured_seek_bar.setMax(value);
            maxPolicyCover = String.valueOf(maxAmount * 100000);
        } else {
            DialogUtils.displayMessage(getActivity(), "Could not fetch age from DB");
        }
        // Only user drags write the amount into the text field, so progress set from code does not
        // rewrite what the user typed.
        sum_assured_seek_bar.setOnProgressChangeListener(new DiscreteSeekBar.OnProgressChangeListener() {
            @Override
            public void onProgressChanged(DiscreteSeekBar seekBar, int value, boolean fromUser) {
                if (fromUser) {
                    seekbarEditText.setText(Utilities.numberInNumberFormat(String.valueOf(seekBar.getProgress() * 25000 + Integer.parseInt(minPolicyCover))));
                }
            }

            @Override
            public void onStartTrackingTouch(DiscreteSeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(DiscreteSeekBar seekBar) {

            }
        });

        // Shows the amount for a step on the thumb, for example step 4 as 4*25000 + 25000 =
        // 125000, passed through the same number formatting as the text field.
        sum_assured_seek_bar.setNumericTransformer(new DiscreteSeekBar.NumericTransformer() {
            @Override
            public int transform(int value) {
                String amountValue = String.valueOf(value * 25000 + Integer.parseInt(minPolicyCover));
                String formattedAmountValue = Utilities.formattedValueToAmount(Utilities.numberInNumberFormat(amountValue));
                return Integer.parseInt(formattedAmountValue);
            }
        });

        // Validates typed cover text and moves the thumb. isSumAssuredValid is cleared first and
        // set again only in the in-range branch, which also hides the error and returns early;
        // every other branch falls through to show errorText. Integer division floors, so 130000
        // puts the thumb at (130000 - 25000)/25000 = 4, the 125000 step, while the text keeps
        // 130000.
        seekbarEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s != null) {
                    isSumAssuredValid = false;
                    String amount = s.toString().trim();
                    if (amount.isEmpty()) {
                        sum_assured_seek_bar.setProgress(0);
                        seekbarEditText.requestFocus();
                        errorText.setText("Please select policy cover amount");
                    } else {
                        amount = Utilities.formattedValueToAmount(amount);
                        // A value that formats to a lone "." is rejected before any parse is
                        // attempted.
                        if (amount.equalsIgnoreCase(".")) {
                            sum_assured_seek_bar.setProgress(0);
                            errorText.setText("Please select valid amount");
                        } else if (Integer.parseInt(amount) < Integer.parseInt(minPolicyCover)) {
                            sum_assured_seek_bar.setProgress(0);
                            errorText.setText("Policy cover should not be lesser than " + Utilities.numberFormat(minPolicyCover));
                        } else if (Integer.parseInt(amount) > Integer.parseInt(maxPolicyCover)) {
                            // Pins the thumb at the last step, for example (500000 - 25000)/25000
                            // = 19.
                            sum_assured_seek_bar.setProgress((Integer.parseInt(maxPolicyCover) - Integer.parseInt(minPolicyCover)) / 25000);
                            errorText.setText("Policy cover should not be greater than " + Utilities.numberFormat(maxPolicyCover));
                        } else {
                            Logger.d(TAG, amount);
                            isSumAssuredValid = true;
                            sum_assured_seek_bar.setProgress((Integer.parseInt(amount) - Integer.parseInt(minPolicyCover)) / 25000);
                            errorText.setVisibility(View.GONE);
                            return;
                        }
                    }
                    errorText.setVisibility(View.VISIBLE);
                }

            }
        });
    }

    /**
     * Puts the stored investment amount into the text field and onto the thumb. It must run after
     * inflatePolicyCoverLayout, because it compares with the age-based maxPolicyCover; a stored
     * amount above that is shown as the maximum. A null, empty or "0" amount leaves the controls
     * unchanged. Setting the text also fires the cover text watcher.
     */
    private void initPolicyCoverDBValue() {
        String sumAssured = mEHP_planDetails.getInvestmentAmount();
        if (sumAssured != null && !sumAssured.isEmpty() && !(sumAssured.equalsIgnoreCase("0"))) {
            if (Integer.parseInt(sumAssured) > Integer.parseInt(maxPolicyCover)) {
                seekbarEditText.setText(Utilities.numberInNumberFormat(maxPolicyCover));
                sum_assured_seek_bar.setProgress((Integer.parseInt(maxPolicyCover) - Integer.parseInt(minPolicyCover)) / 25000);
            } else {
                seekbarEditText.setText(Utilities.numberInNumberFormat(sumAssured));
                sum_assured_seek_bar.setProgress((Integer.parseInt(sumAssured) - Integer.parseInt(minPolicyCover)) / 25000);
            }
        }
    }

    /**
     * Reloads the stored record into the screen; it runs on every resume and on the
     * USER_DATA_STORED event. Radios and their flags come first: a null NRI value means No; with
     * canBuyForSelf, a null self value leaves the radios as they are; without it, the choice is
     * forced to No and both radios are disabled. Text, location and genders are copied next, and
     * setLoggedUserDetail then fills or blanks fields the record leaves empty.
     */
    void prefilledData() {
        if (mApplicationId != 0) {
            EHP_LifeAssuredDetail mEAHT_LifeAssuredDetail = EHP_PlanDetailsManager.load(getActivity(), mApplicationId);

            if (mEAHT_LifeAssuredDetail != null && mEAHT_LifeAssuredDetail.getIsNri() != null && mEAHT_LifeAssuredDetail.getIsNri()) {
                radio_nri_yes.setChecked(true);
                nRIFlag = true;
            } else {
                radio_nri_no.setChecked(true);
                nRIFlag = false;
            }
            if (canBuyForSelf) {
                if (mEAHT_LifeAssuredDetail != null && mEAHT_LifeAssuredDetail.getIsPolicyForSelf() != null && mEAHT_LifeAssuredDetail.getIsPolicyForSelf()) {
                    radio_policy_yes.setChecked(true);
                    policyForSelfFlag = true;
                    proposerPersonalDetailsLayout.setVisibility(View.GONE);
                    lifeAssuredDetailsLabel.setVisibility(View.GONE);
                } else if (mEAHT_LifeAssuredDetail != null && mEAHT_LifeAssuredDetail.getIsPolicyForSelf() != null) {
                    radio_policy_no.setChecked(true);
                    policyForSelfFlag = false;
                    proposerPersonalDetailsLayout.setVisibility(View.VISIBLE);
                    lifeAssuredDetailsLabel.setVisibility(View.VISIBLE);
                }
            } else {
                policyForSelfFlag = false;
                radio_policy_no.setEnabled(false);
                radio_policy_yes.setEnabled(false);
                radio_policy_no.setChecked(true);
                proposerPersonalDetailsLayout.setVisibility(View.VISIBLE);
                lifeAssuredDetailsLabel.setVisibility(View.VISIBLE);
            }

            lifeAssuredFirstName.setText(mEAHT_LifeAssuredDetail.getFirstName());
            lifeAssuredLastName.setText(mEAHT_LifeAssuredDetail.getLastName());
            lifeAssuredEmail.setText(mEAHT_LifeAssuredDetail.getEmail());
            lifeAssuredMobile.setText(mEAHT_LifeAssuredDetail.getMobileNumber());
            lifeAssuredDob.setText(mEAHT_LifeAssuredDetail.getDob());


            // A non-empty stored state enables the city field and loads that state's cities, as a
            // picker choice would.
            if (mEAHT_LifeAssuredDetail.getState() != null) {
                lifeAssuredState.setText(mEAHT_LifeAssuredDetail.getState());
                if (!mEAHT_LifeAssuredDetail.getState().isEmpty()) {
                    stateSelected = true;
                    cityFontIcon.setTextColor(Utilities.getColor(getActivity(), R.color.hdfc_black));
                    cityArray = Utilities.listToArray((ArrayList<String>) StateCityDetailsManager.getCorrospondingCities(getActivity(), lifeAssuredState.getText().toString(), "EAHT"));
                    lifeAssuredCity.setEnabled(true);
                }
            }

            if (mEAHT_LifeAssuredDetail.getCity() != null){
                lifeAssuredCity.setText(mEAHT_LifeAssuredDetail.getCity());
                if (!mEAHT_LifeAssuredDetail.getCity().isEmpty()){
                    citySelected = true;
                }
            }


            // Empty stored genders keep the current selection.
            if (mEAHT_LifeAssuredDetail.getGender() != null && !mEAHT_LifeAssuredDetail.getGender().isEmpty()) {
                mGender = mEAHT_LifeAssuredDetail.getGender();
                changeView(mGender);
            }

            proposerFirstName.setText(mEAHT_LifeAssuredDetail.getProposerFirstName());
            proposerLastName.setText(mEAHT_LifeAssuredDetail.getProposerLastName());
            proposerEmail.setText(mEAHT_LifeAssuredDetail.getProposerEmail());
            proposerMobile.setText(mEAHT_LifeAssuredDetail.getProposerMobileNumber());
            proposerDob.setText(mEAHT_LifeAssuredDetail.getProposerDob());
            if (mEAHT_LifeAssuredDetail.getProposerGender() != null && !mEAHT_LifeAssuredDetail.getProposerGender().isEmpty()) {
                mGenderProposer = mEAHT_LifeAssuredDetail.getProposerGender();
                changeProposerView(mGenderProposer);
            }
            // The current self choice decides whether profile values are written into blank fields
            // or those fields are blanked.
            setLoggedUserDetail(mEAHT_LifeAssuredDetail,policyForSelfFlag);
        }
    }

    /**
     * Sets up editing of an existing application. The NRI and terms rows are hidden, with terms
     * pre-ticked so validation passes; the buttons are relabelled and the cover section is shown.
     * The DOB goes on screen before inflatePolicyCoverLayout because the cover limit is derived
     * from it.
     */
    private void prepareForModify() {
        nriLayout.setVisibility(View.GONE);
        termsAndConditionLayout.setVisibility(View.GONE);
        termsAndConditionCheckBox.setChecked(true);
        backButton.setText(getString(R.string.cancel));
        proceedButton.setText(getString(R.string.update_btn_text));
        seekbar_container.setVisibility(View.VISIBLE);
        lifeAssuredDob.setText(mEHP_planDetails.getDob());
        inflatePolicyCoverLayout();
        initPolicyCoverDBValue();
    }

    /**
     * Pairs with the registration in onResume; the check skips unregistering when the fragment is
     * not registered.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Runs only for a new application. It copies the whole screen, untrimmed, into
     * mEHP_planDetails and saves it, so the reload in the next onResume shows the same values. If
     * any of the four contact values passes validation, the record is marked for lead capture and
     * saved again, and a LeadGenerationJob is queued in the background with the stored access
     * token and this application id.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (!(isModify)) {
            // These locals shadow the EditText fields of the same names, which is why the field
            // reads below use this.
            String lifeAssuredMobile = this.lifeAssuredMobile.getText().toString();
            String lifeAssuredEmail = this.lifeAssuredEmail.getText().toString();
            String proposerMobile = this.proposerMobile.getText().toString();
            String proposerEmail = this.proposerEmail.getText().toString();

            mEHP_planDetails.setIsNri(nRIFlag);
            mEHP_planDetails.setIsPolicyForSelf(policyForSelfFlag);

            mEHP_planDetails.setFirstName(lifeAssuredFirstName.getText().toString());
            mEHP_planDetails.setLastName(lifeAssuredLastName.getText().toString());
            mEHP_planDetails.setEmail(lifeAssuredEmail);
            mEHP_planDetails.setMobileNumber(lifeAssuredMobile);
            mEHP_planDetails.setDob(lifeAssuredDob.getText().toString());
            mEHP_planDetails.setGender(mGender);
            mEHP_planDetails.setState(lifeAssuredState.getText().toString());
            mEHP_planDetails.setCity(lifeAssuredCity.getText().toString());
            mEHP_planDetails.setProposerFirstName(proposerFirstName.getText().toString());
            mEHP_planDetails.setProposerLastName(proposerLastName.getText().toString());
            mEHP_planDetails.setProposerEmail(this.proposerEmail.getText().toString());
            mEHP_planDetails.setProposerMobileNumber(this.proposerMobile.getText().toString());
            mEHP_planDetails.setProposerDob(proposerDob.getText().toString());
            mEHP_planDetails.setProposerGender(mGenderProposer);

            if (termsAndConditionCheckBox.isChecked()) {
                mEHP_planDetails.setNdncFlag("true");
                SharedPreferenceUtils.getInstance(getActivity()).setNdncFlag("true");
            } else {
                mEHP_planDetails.setNdncFlag("false");
                SharedPreferenceUtils.getInstance(getActivity()).setNdncFlag("false");
            }

            EHP_PlanDetailsManager.insertOrReplace(getActivity(), mEHP_planDetails);
            if (Utilities.validateEmail(lifeAssuredEmail, true) || Utilities.validateMobile(lifeAssuredMobile, true) || Utilities.validateEmail(proposerEmail, true) || Utilities.validateMobile(proposerMobile, true)) {
                String javaScriptToken = SharedPreferenceUtils.getInstance(getActivity()).getAccessToken();
                mEHP_planDetails.setIsLeadCaptureEnabled(true);
                EHP_PlanDetailsManager.insertOrReplace(getActivity(), mEHP_planDetails);
                HdfcApplication.getInstance().getJobManager().addJobInBackground(new LeadGenerationJob(javaScriptToken, mApplicationId, "EAHT", false,false,false));
            }
        }
    }

    /**
     * Sets the toolbar title for the mode, registers for EventBus codes, then reloads the stored
     * record into the screen.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (isModify) {
            mListener.onToolbarText(getString(R.string.modify_plan));
        } else {
            mListener.onToolbarText(getString(R.string.life_assured_details));
        }
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        prefilledData();

    }

    /**
     * The listener is dropped here, and the back, proceed and dialog handlers call it, so they
     * must not run after detach.
     */
    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    /**
     * Keys gender, isSelected and proposer_gender hold mGender, stateSelected and mGenderProposer.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putString("gender", mGender);
        outState.putBoolean("isSelected", stateSelected);
        outState.putString("proposer_gender",mGenderProposer);
        super.onSaveInstanceState(outState);
    }

    /**
     * Shows a non-cancelable custom dialog with a transparent window. Done asks the host to open
     * the product screen; cancel sets nRIFlag back to false and checks No. Any exception while
     * building the dialog is only logged, so no dialog appears and nRIFlag keeps its value.
     */
    void showNonEligibilityDialog() {
        try {
            final MaterialDialog dialog = new MaterialDialog.Builder(getActivity()).customView(R.layout.dialog_nri_option, false).backgroundColorRes(android.R.color.transparent).build();
            dialog.setCancelable(false);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            View customeview = dialog.getView();
            Button doneButton = (Button) customeview.findViewById(R.id.done_button);
            Button cancelButton = (Button) customeview.findViewById(R.id.cancel_button);

            dialog.show();

            doneButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    mListener.callProductActivity();
                }
            });

            cancelButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    nRIFlag = false;
                    radio_nri_no.setChecked(true);
                }
            });

        } catch (Exception e) {
            Logger.e(TAG, e.getMessage());
        }
    }

    /**
     * Host contract: navigation to the cover screen, back and the product screen, the toolbar
     * title, whether the user can buy for self, and a host-kept flag that makes clearUserInfo run
     * only once.
     */
    public interface OnFragmentInteractionListener {
        void startCoverFragment(Long applicationId);

        void onBackPressed();

        void onToolbarText(String text);

        void callProductActivity();

        Boolean getCanBuyForSelf();

        Boolean getClearDataOnceFlag();

        void setClearDataOnceFlag(Boolean value);
    }

    /**
     * For each life assured field that is null or empty in the given record, looks up the matching
     * user profile value in SharedPreferenceUtils, ignoring null, empty or "-" values. With
     * isFilled true the profile value is written to the screen; with false that field is blanked
     * instead. Gender applies only when isFilled is true and mGender is non-null, and it repaints
     * the tiles directly, bypassing canGenderChanged.
     */
    private void setLoggedUserDetail(EHP_LifeAssuredDetail easyHealthPlanDetail, boolean isFilled) {

        if (easyHealthPlanDetail.getFirstName() == null || easyHealthPlanDetail.getFirstName().isEmpty()) {
            String firstName = SharedPreferenceUtils.getInstance(getActivity()).getUserFirstName();
            if (firstName != null && !firstName.isEmpty() && !firstName.equalsIgnoreCase("-")) {
                if (isFilled) lifeAssuredFirstName.setText(firstName);
                else lifeAssuredFirstName.setText("");
            }
        }

        if (easyHealthPlanDetail.getLastName() == null || easyHealthPlanDetail.getLastName().isEmpty()) {
            String lastName = SharedPreferenceUtils.getInstance(getActivity()).getUserLastName();
            if (lastName != null && !lastName.isEmpty() && !lastName.equalsIgnoreCase("-")) {
                if (isFilled) lifeAssuredLastName.setText(lastName);
                else lifeAssuredLastName.setText("");
            }
        }

        if (easyHealthPlanDetail.getEmail() == null || easyHealthPlanDetail.getEmail().isEmpty()) {
            String email = SharedPreferenceUtils.getInstance(getActivity()).getUserEmail();
            if (email != null && !email.isEmpty() && !email.equalsIgnoreCase("-")) {
                if (isFilled) lifeAssuredEmail.setText(email);
                else lifeAssuredEmail.setText("");
            }
        }

        if (easyHealthPlanDetail.getMobileNumber() == null || easyHealthPlanDetail.getMobileNumber().isEmpty()) {
            String mobile = SharedPreferenceUtils.getInstance(getActivity()).getUserPhone();
            if (mobile != null && !mobile.isEmpty() && !mobile.equalsIgnoreCase("-")) {
                if (isFilled) lifeAssuredMobile.setText(mobile);
                else lifeAssuredMobile.setText("");
            }
        }

        if (easyHealthPlanDetail.getGender() == null || easyHealthPlanDetail.getGender().isEmpty()) {
            String gender = SharedPreferenceUtils.getInstance(getActivity()).getUserGender();
            if (gender != null && !gender.isEmpty() && !gender.equalsIgnoreCase("-") && isFilled) {
                if (mGender != null) {
                    if (gender.equalsIgnoreCase("male")) {
                        mGender = gender;
                        maleSelection();
                    } else if (gender.equalsIgnoreCase("female")) {
                        mGender = gender;
                        femaleSelection();
                    }
                }
            }
        }
        if (easyHealthPlanDetail.getDob() == null || easyHealthPlanDetail.getDob().isEmpty()) {
            String dob = SharedPreferenceUtils.getInstance(getActivity()).getUserDob();
            if (dob != null && !dob.isEmpty() && !dob.equalsIgnoreCase("-")) {
                if (isFilled) lifeAssuredDob.setText(dob);
                else lifeAssuredDob.setText("");
            }
        }

        if (easyHealthPlanDetail.getState() == null || easyHealthPlanDetail.getState().isEmpty()) {
            String location = SharedPreferenceUtils.getInstance(getActivity()).getUserLocation();
            if (location != null && !location.isEmpty() && !location.equalsIgnoreCase("-")) {
                if (isFilled) {
                    // Stored location is "city,state"
                    String filedCity[] = location.split(",");
                    // Needs at least two parts: "Pune, Maharashtra" gives state "Maharashtra"
                    // after the trim and city "Pune", while "Pune" alone sets nothing; parts after
                    // the second are ignored.
                    if (filedCity.length > 1) {
                        String cty = filedCity[0];
                        String state = filedCity[1];
                        lifeAssuredState.setText(state.trim());
                        lifeAssuredCity.setText(cty);
                        lifeAssuredCity.setEnabled(true);
                        stateSelected = true;
                        citySelected = true;
                        cityFontIcon.setTextColor(Utilities.getColor(getActivity(), R.color.hdfc_black));
                        cityArray = Utilities.listToArray((ArrayList<String>) StateCityDetailsManager.getCorrospondingCities(getActivity(), lifeAssuredState.getText().toString(), "EAHT"));
                        lifeAssuredCity.setEnabled(true);
                    }
                } else {
                    // With isFilled false, state and city are blanked and the city field disabled,
                    // just as an unset state leaves them.
                    lifeAssuredState.setText("");
                    lifeAssuredCity.setText("");
                    lifeAssuredCity.setEnabled(false);
                    stateSelected = false;
                    citySelected = false;
                }
            }
        }
    }

    /**
     * Loads the stored record, blanks its NRI flag and all of its life assured and proposer values
     * on the returned object, and resets the state and city flags.
     */
    void clearUserInfo(){
        EHP_LifeAssuredDetail mEAHT_LifeAssuredDetail = EHP_PlanDetailsManager.load(getActivity(), mApplicationId);

        if (mEAHT_LifeAssuredDetail != null) {
            stateSelected = false;
            citySelected = false;
            mEAHT_LifeAssuredDetail.setIsNri(false);
            mEAHT_LifeAssuredDetail.setFirstName("");
            mEAHT_LifeAssuredDetail.setLastName("");
            mEAHT_LifeAssuredDetail.setDob("");
            mEAHT_LifeAssuredDetail.setGender("");
            mEAHT_LifeAssuredDetail.setMobileNumber("");
            mEAHT_LifeAssuredDetail.setEmail("");
            mEAHT_LifeAssuredDetail.setState("");
            mEAHT_LifeAssuredDetail.setCity("");
            mEAHT_LifeAssuredDetail.setEmail("");
            mEAHT_LifeAssuredDetail.setProposerFirstName("");
            mEAHT_LifeAssuredDetail.setProposerLastName("");
            mEAHT_LifeAssuredDetail.setProposerDob("");
            mEAHT_LifeAssuredDetail.setProposerGender("");
            mEAHT_LifeAssuredDetail.setProposerMobileNumber("");
            mEAHT_LifeAssuredDetail.setProposerEmail("");
            mEAHT_LifeAssuredDetail.setProposerState("");
            mEAHT_LifeAssuredDetail.setProposerCity("");
        }
    }
}
