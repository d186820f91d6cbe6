/*
 * Collects the date of birth, retirement age and policy term for one application and saves them to
 * its stored personal-details record. onCreate restores saved state, loads that record by the
 * ApplicationId argument, and reads the entry-age and policy-term limits for product code "C2R".
 * onCreateView binds the views and builds the policy term choices, and onResume pre-fills the
 * inputs from the record or from the DOB kept in shared preferences. The inputs are linked by
 * policy term = retirement age − userAge, where calculateUserAge derives userAge from the DOB
 * text. Choosing a retirement age updates the term, and choosing a term updates the retirement
 * age. onNextClick validates, writes all three values into the record, and hands the application
 * id to the host activity.
 */
package com.ralnovel.activities.fragments.c2r;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.TextInputLayout;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTouch;

import com.afollestad.materialdialogs.MaterialDialog;
import com.ralnovel.activities.R;
import com.ralnovel.activities.daogen.C2R_PolicyPersonalDetails;
import com.ralnovel.activities.daogen.ProductDetailsDB;
import com.ralnovel.activities.managers.ProductDetailsDBManager;
import com.ralnovel.activities.managers.productManager.C2R_PolicyPersonalDetailsManager;
import com.ralnovel.activities.utils.DialogUtils;
import com.ralnovel.activities.utils.FontIconView;
import com.ralnovel.activities.utils.Logger;
import com.ralnovel.activities.utils.SharedPreferenceUtils;
import com.ralnovel.activities.utils.Utilities;
import com.ralnovel.activities.utils.views.MyTextWatcher;
import com.ralnovel.activities.utils.views.SohoGothicEditText;
import com.ralnovel.activities.utils.views.SohoGothicTextView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;

/**
 * The host activity must implement OnFragmentInteractionListener; attaching to any other activity
 * throws ClassCastException.
 */
public class C2R_SetPolicyTermFragment extends Fragment {
    public static final String TAG = C2R_SetPolicyTermFragment.class.getName();

    //Inject all the views for this fragment with help of ButterKnife
    @Bind(R.id.my_dob_edit_text)
    SohoGothicEditText userDobEditText;

    @Bind(R.id.age_of_retirement_popup)
    SohoGothicEditText ageOfRetirementEditText;

    /**
     * Shows the term as "<n> Years"; onNextClick and validate recover n by splitting this text on
     * a space.
     */
    @Bind(R.id.policy_age_textview)
    SohoGothicEditText policyTerm;

    @Bind(R.id.dob_container)
    TextInputLayout dob_container;

    @Bind(R.id.age_of_retirement_container)
    TextInputLayout retirementContainer;

    /**
     * Its text turns black each time the retirement input is enabled.
     */
    @Bind(R.id.retirement_drop_down_icon)
    FontIconView retirementDropDownIcon;

    @Bind(R.id.age_text_view)
    SohoGothicTextView userAgeTextView;

    //Min and max age of entry we get from the DB
    private int MIN_AGE_OF_ENTRY, MAX_AGE_OF_ENTRY;

    //Min and max policy term we get from the DB
    private int MIN_POLICY_TERM, MAX_POLICY_TERM;

    //our required date format
    private final SimpleDateFormat sdf = new SimpleDateFormat("dd-MMM-yyyy");

    //To check whether age is selected or not
    private boolean ageSelected = false;

    /**
     * Stays null when the arguments lack "ApplicationId", and then c2R_policyPersonalDetail is
     * never loaded.
     */
    private Long applicationId;

    //To show in the text view for age selected
    private int userAge = 0;

    //This is the default policy year set when screen get loaded
    private int policyTermYear = 0;
    /**
     * Choices for the retirement popup; empty until a DOB gives an age, after which
     * Utilities.retirementAgeList rebuilds it.
     */
    private List<String> mRetirementAge = new ArrayList<>();
    private ProductDetailsDB productDetails;
    /**
     * Built in onCreateView, after onCreate has read the term limits.
     */
    private List<String> policyTermList;

    /**
     * Loaded in onCreate; onNextClick writes the screen values into this same object before saving
     * it.
     */
    private C2R_PolicyPersonalDetails c2R_policyPersonalDetail;

    /**
     * Set on attach and cleared in onDetach.
     */
    private OnFragmentInteractionListener mListener;

    public C2R_SetPolicyTermFragment() {
        // Required empty public constructor
    }

    /**
     * This is to pre fetch the user entered data from DB
     */
    private void preFilledDataFromDB() {
        // Runs on every resume, so stored values overwrite what is on screen. A stored DOB gives
        // the default term from a retirement age of 60, e.g. age 35 gives "25 Years". A stored
        // term or retirement age then replaces those defaults.
        if (c2R_policyPersonalDetail != null) {
            if (c2R_policyPersonalDetail.getDob() != null) {
                userDobEditText.setText(c2R_policyPersonalDetail.getDob());
                int retireAge = 60;
                ageOfRetirementEditText.setText(String.valueOf(retireAge));
                calculateUserAge();
                userAgeTextView.setVisibility(View.VISIBLE);
                userAgeTextView.setText("You are " + userAge + " yrs old");
                int policyAge = retireAge - userAge;
                policyTerm.setText(String.valueOf(policyAge).concat(" Years"));
            }
            // A stored term replaces the derived one, and the retirement choices are rebuilt from
            // the recalculated age.
            if (c2R_policyPersonalDetail.getPolicyTermYear() != null) {
                policyTerm.setText(c2R_policyPersonalDetail.getPolicyTermYear().concat(" Years"));
                ageOfRetirementEditText.setEnabled(true);
                retirementDropDownIcon.setTextColor(Utilities.getColor(getActivity(),
                        R.color.hdfc_black));
                calculateUserAge();
                mRetirementAge = Utilities.retirementAgeList(userAge);
            }
            if (c2R_policyPersonalDetail.getRetirementAge() != null) {
                ageOfRetirementEditText.setText(c2R_policyPersonalDetail.getRetirementAge());
            }
        }
        // Runs even when the record is null; that method acts only on a non-null record whose DOB
        // is missing.
        setLoggedUserDetail(c2R_policyPersonalDetail);

    }


    /**
     * Makes the 60 default apply only to the first DOB pick in this instance; later picks keep the
     * retirement age on screen. It is not kept across saved state.
     */
    boolean retirementFlag = false;

    /**
     * Listener when date of birth is selected
     */
    private DatePickerDialog.OnDateSetListener myDateListener = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker arg0, int arg1, int arg2, int arg3) {
            // The Date constructor takes the year minus 1900 and a 0-based month, matching
            // DatePicker, so (1980, 0, 1) formats as "01-Jan-1980".
            final Date date = new Date(arg1 - 1900, arg2, arg3);
            String stringDate = sdf.format(date);
            userDobEditText.setText(stringDate);
            calculateUserAge();
            userAgeTextView.setVisibility(View.VISIBLE);
            userAgeTextView.setText("You are " + userAge + " yrs old");
            if (!retirementFlag) {
                int retireAge = 60;
                ageOfRetirementEditText.setText(String.valueOf(retireAge));
                retirementFlag = true;
            }
            // After the first pick this uses whatever retirement age is shown, e.g. retirement 60
            // and age 44 give a 16-year term.
            int retirementAge = Integer.parseInt(ageOfRetirementEditText.getText().toString());
            policyTermYear = retirementAge - userAge;
            policyTerm.setText(String.valueOf(policyTermYear).concat(" Years"));
            ageSelected = true;
            ageOfRetirementEditText.setEnabled(true);
            retirementDropDownIcon.setTextColor(Utilities.getColor(getActivity(),
                    R.color.hdfc_black));
            mRetirementAge = Utilities.retirementAgeList(userAge);
        }
    };

    /**
     * A chosen retirement age sets the term to retirement − userAge, e.g. choosing 58 at age 30
     * gives "28 Years", and also stores the term in policyTermYear.
     */
    MaterialDialog.ListCallback listCallback = new MaterialDialog.ListCallback() {
        @Override
        public void onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
            ageOfRetirementEditText.setText(text);
            int retirementAge = Integer.parseInt(ageOfRetirementEditText.getText().toString());
            policyTermYear = retirementAge - userAge;
            policyTerm.setText(String.valueOf(policyTermYear).concat(" Years"));
            ageSelected = true;
            dialog.dismiss();
        }
    };

    /**
     * A chosen term sets the retirement age to userAge + term, e.g. age 30 with term 20 shows 50.
     */
    private MaterialDialog.ListCallback callbackPolicyTerm = new MaterialDialog.ListCallback() {
        @Override
        public void onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
            int userSelectedPolicyTermYear;
            int ageOfRetirement;

            Logger.i(TAG, "onSelection " + which);
            // which indexes policyTermList directly, because policyTermClicked shows that list in
            // the same order.
            userSelectedPolicyTermYear = Integer.parseInt(policyTermList.get(which));
            policyTerm.setText(policyTermList.get(which).concat(" Years"));
            ageOfRetirement = userAge + userSelectedPolicyTermYear;
            ageOfRetirementEditText.setText(String.valueOf(ageOfRetirement));
            dialog.dismiss();
        }
    };

    /**
     * Lists MIN_POLICY_TERM to MAX_POLICY_TERM inclusive but skips 11–14, e.g. limits 10 and 35
     * give "10" then "15" to "35", 22 entries. If no product details were found both limits are 0
     * and the list is just "0".
     */
    private void initPolicyTermList() {
        policyTermList = new ArrayList<>();
        for (int i = MIN_POLICY_TERM; i <= MAX_POLICY_TERM; i++) {
            if (i == 11 ||
                    i == 12 ||
                    i == 13 ||
                    i == 14)
                continue;
            policyTermList.add(String.valueOf(i));
        }
    }

    /**
     * We call this function to make sure that we get latest updated values from the logged in user's details
     */
    private void setLoggedUserDetail(C2R_PolicyPersonalDetails childPolicyPersonalDetail) {
        //if User DOB is empty
        if ((childPolicyPersonalDetail != null) && (childPolicyPersonalDetail.getDob() == null
                || childPolicyPersonalDetail.getDob().isEmpty())) {
            // Used only when the record exists but its DOB is null or empty. It falls back to the
            // DOB in shared preferences and ignores a null, empty or "-" value.
            String userDobString = SharedPreferenceUtils.getInstance(getActivity()).
                    getUserDob();

            //If this is also empty then do nothing and stay as it is
            if (userDobString != null
                    && !userDobString.isEmpty()
                    && !userDobString.equalsIgnoreCase("-")) {
                userDobEditText.setText(userDobString);

                calculateUserAge();
                userAgeTextView.setVisibility(View.VISIBLE);
                userAgeTextView.setText("You are " + userAge + " yrs old");
                ageOfRetirementEditText.setEnabled(true);
                retirementDropDownIcon.setTextColor(Utilities.getColor(getActivity(),
                        R.color.hdfc_black));


                // The same defaults as a fresh DOB pick: retirement 60 and term 60 − userAge.
                int retirementAge = 60;
                ageOfRetirementEditText.setText(String.valueOf(retirementAge));

                calculateUserAge();
                int policyAge = retirementAge - userAge;
                policyTerm.setText(String.valueOf(policyAge).concat(" Years"));


                mRetirementAge = Utilities.retirementAgeList(userAge);
            }
        }
    }


    /**
     * Below API 23 only this overload does the listener lookup; on newer versions
     * onAttach(Context) does it, so the lookup is not repeated.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (Build.VERSION.SDK_INT < 23)
            onAttachToContext(activity);
    }

    @TargetApi(23)
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        onAttachToContext(context);
    }

    /**
     * Casts to Activity and rethrows a failed listener cast with a message naming the host.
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

    @OnClick(R.id.back_button)
    void onBackClick() {
        mListener.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // userAge is kept under the "Retirement Age" key, the same key onSaveInstanceState writes
        // it to.
        if (savedInstanceState != null) {
            ageSelected = savedInstanceState.getBoolean("Age Selected");
            policyTermYear = savedInstanceState.getInt("Policy Term Year");
            userAge = savedInstanceState.getInt("Retirement Age");
        }

        // Without this argument, applicationId and the record stay null.
        if (getArguments() != null && getArguments().containsKey("ApplicationId")) {
            applicationId = getArguments().getLong("ApplicationId");
            c2R_policyPersonalDetail =
                    C2R_PolicyPersonalDetailsManager.load(getActivity(), applicationId);
        }


        //Initialising min and max age of entry for c2r
        productDetails = ProductDetailsDBManager.getProductDetailsFromProductCode(getActivity(),
                "C2R");

        // The limits come as strings and are parsed here; if the product is missing they stay 0,
        // and a non-numeric value throws NumberFormatException.
        if (productDetails != null) {
            MIN_AGE_OF_ENTRY = Integer.parseInt(productDetails.getMin_entry_age());
            MAX_AGE_OF_ENTRY = Integer.parseInt(productDetails.getMax_entry_age());
            MIN_POLICY_TERM = Integer.parseInt(productDetails.getPolicyTermMinAge());
            MAX_POLICY_TERM = Integer.parseInt(productDetails.getPolicyTermMaxAge());
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_c2r_set_policy_term, container, false);

        //Inject all the views with the help of ButterKnife
        ButterKnife.bind(this, view);

        //Setting Toolbar Text
        if (mListener != null)
            mListener.setToolbarText("Set Policy Term");

        //Setting policy term
        policyTerm.setText(String.valueOf(policyTermYear).concat(" Years"));

        //Disable the keyboards from appearing
        Utilities.disableSoftInputFromAppearing(dob_container);
        // Restores the enabled retirement input after recreation, using the restored ageSelected.
        if (ageSelected) {
            ageOfRetirementEditText.setEnabled(true);
            retirementDropDownIcon.setTextColor(Utilities.getColor(getActivity(),
                    R.color.hdfc_black));
        }
        // Key listeners are cleared so the fields are filled only through the picker and popups.
        userDobEditText.setOnKeyListener(null);
        ageOfRetirementEditText.setOnKeyListener(null);
        // The watchers receive the wrapping TextInputLayouts rather than the edit texts.
        userDobEditText.addTextChangedListener(new MyTextWatcher(dob_container));
        ageOfRetirementEditText.addTextChangedListener(new MyTextWatcher(retirementContainer));
        initPolicyTermList();
        return view;
    }

    /**
     * Set on every touch so the picker's latest date is the day before the touch.
     */
    private Calendar yesterdayCalendar;

    /**
     * To open date picker dialog with right date set in it
     *
     * @param year
     * @param month
     * @param day
     */
    private void openDatePickerDialog(int year, int month, int day) {
        // Relies on yesterdayCalendar being set; onDateSelectionClicked sets it just before this
        // call. The max date keeps today and future dates out.
        DatePickerDialog dpDialog = new DatePickerDialog(getActivity(),
                myDateListener, year, month, day);
        DatePicker datePicker = dpDialog.getDatePicker();
        datePicker.setMaxDate(yesterdayCalendar.getTimeInMillis());
        dpDialog.show();
    }

    /**
     * Acts only on ACTION_UP, so one tap opens one picker. It always starts at 1 Jan 1980, not at
     * the date already shown.
     */
    @OnTouch(R.id.my_dob_edit_text)
    boolean onDateSelectionClicked(MotionEvent event) {
        if (event != null && event.getAction() == MotionEvent.ACTION_UP) {
            yesterdayCalendar = new GregorianCalendar();
            yesterdayCalendar.add(Calendar.DATE, -1);
            openDatePickerDialog(1980, 0, 1);
        }
        // Returning false leaves the touch unconsumed, so the edit text still handles it.
        return false;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so the fragment stops referring to the activity after detaching.
        mListener = null;
    }

    @OnClick(R.id.set_policy_term_disclaimer)
    void onDisclaimerClick() {
        // Shows the disclaimer title with an empty body text.
        Utilities.displayInfoDialogBox(getActivity(),
                Utilities.getString(getActivity(), R.string.disclaimer), "",
                Utilities.getString(getActivity(), R.string.plan_icon),
                R.color.blue_icon_color);
    }

    @OnClick(R.id.next_button)
    void onNextClick() {
        // Saving needs the record loaded in onCreate, so the "ApplicationId" argument must have
        // been present.
        if (validate()) {
            c2R_policyPersonalDetail.setDob(userDobEditText.getText().toString());
            c2R_policyPersonalDetail.setRetirementAge(ageOfRetirementEditText.getText().toString());
            // "25 Years" splits into ["25", "Years"]; only the number is stored as the term.
            String[] policy_term = policyTerm.getText().toString().split(" ");
            c2R_policyPersonalDetail.setPolicyTermYear(policy_term[0]);
            C2R_PolicyPersonalDetailsManager.insertOrReplace(getActivity(), c2R_policyPersonalDetail);
            mListener.onCallPersonalDetails(applicationId);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        preFilledDataFromDB();
    }

    /**
     * userAge is saved under "Retirement Age", the key onCreate restores it from.
     */
    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        savedInstanceState.putBoolean("Age Selected", ageSelected);
        savedInstanceState.putInt("Policy Term Year", policyTermYear);
        savedInstanceState.putInt("Retirement Age", userAge);
        super.onSaveInstanceState(savedInstanceState);
    }

    @OnTouch(R.id.age_of_retirement_popup)
    boolean planTypeClick(MotionEvent event) {
        if (event != null && event.getAction() == MotionEvent.ACTION_UP) {
            Logger.d(TAG, "age of retirement clicked");
            // Before any DOB is known the list is empty, so the popup offers no choices.
            DialogUtils.listPopUp(getActivity(),
                    Utilities.listToArray((ArrayList<String>) mRetirementAge),
                    true, listCallback);
        }
        return false;
    }

    @OnClick(R.id.policy_term_image_view)
    void policyInfoDialogBox() {
        Utilities.displayInfoDialogBox(getActivity(),
                Utilities.getString(getActivity(), R.string.policy_term),
                getString(R.string.c2r_policy_term_text),
                Utilities.getString(getActivity(), R.string.info_icon),
                R.color.blue_icon_color);
    }

    @OnClick(R.id.policy_age_textview)
    void policyTermClicked() {
        // Offers the terms from initPolicyTermList; callbackPolicyTerm maps the picked index back
        // to that list.
        DialogUtils.listPopUp(getActivity(),
                Utilities.listToArray((ArrayList<String>) policyTermList),
                true, callbackPolicyTerm);
    }

    @OnClick(R.id.age_of_retirement_image_view)
    void retirementInfoDialogBox() {
        Utilities.displayInfoDialogBox(getActivity(),
                Utilities.getString(getActivity(), R.string.age_of_retirement),
                getString(R.string.ageatyouwillretireinfo),
                Utilities.getString(getActivity(), R.string.info_icon),
                R.color.blue_icon_color);
    }

    /**
     * We validate the layout
     */
    boolean validate() {
        // Checks run in order and stop at the first failure. They cover the DOB against the
        // entry-age limits, then the retirement age, then a term of 10 or 15–35, then a maturity
        // age (term + userAge) of 45–75. For example, at age 30 a term of 10 fails on maturity age
        // 40, while a term of 20 passes at 50.
        calculateUserAge();
        if (!Utilities.validateDOB(dob_container,
                Utilities.getString(getActivity(), R.string.DOB), MIN_AGE_OF_ENTRY, MAX_AGE_OF_ENTRY))
            return false;
        if (!Utilities.validateRetirementAge(retirementContainer,
                Utilities.getString(getActivity(), R.string.age_of_retirement)))
            return false;
        else {
            String[] policyTermYear = policyTerm.getText().toString().split(" ");
            // The term "10" skips the range test and goes straight to the maturity-age check; a
            // non-numeric first token makes parseInt throw.
            if ((!policyTermYear[0].equalsIgnoreCase("10")) &&
                    (Integer.parseInt(policyTermYear[0]) < 15 ||
                            Integer.parseInt(policyTermYear[0]) > 35)) {
                Toast.makeText(getActivity(),
                        "Policy term can either 10 or should be between 15 Years to 35 Years",
                        Toast.LENGTH_SHORT).show();
                return false;
            } else {
                if (Integer.parseInt(policyTermYear[0]) + userAge >= 45 &&
                        Integer.parseInt(policyTermYear[0]) + userAge <= 75) {
                    return true;
                } else {
                    Toast.makeText(getActivity(),
                            "Maturity age range for the product is 45 to 75",
                            Toast.LENGTH_SHORT).show();
                    return false;
                }
            }
        }
    }

    /**
     * To calculate user's age when he selects the dob
     */
    private void calculateUserAge() {
        // An unparsable DOB, such as an empty field, falls back to the current time, so the age is
        // computed from today against today.
        Date dobDate;
        try {
            dobDate = sdf.parse(String.valueOf(userDobEditText.getText()));
        } catch (ParseException e) {
            dobDate = Calendar.getInstance().getTime();
        }
        userAge = Utilities.calculateAge(Calendar.getInstance().getTime(), dobDate);
        Logger.i("Date", "userDob is " + dobDate + " Age calculated is :" + userAge);
    }

    /**
     * This interface must be implemented by activities that contain this
     * fragment to allow an interaction in this fragment to be communicated
     * to the activity and potentially other fragments contained in that
     * activity.
     */
    public interface OnFragmentInteractionListener {

        /**
         * Called from onCreateView to set the screen title.
         */
        void setToolbarText(String headerText);

        /**
         * Receives the application id after the record has been saved.
         */
        void onCallPersonalDetails(Long id);

        void onBackPressed();

    }

}
