/*
 * Shows and checks the proposer's details for an application whose id arrives in the fragment
 * arguments, stores them in the local record, and asks for a quote. On resume the stored record
 * fills the form and the fragment subscribes to EventBus. Picker dialogs fill the state, city and
 * date fields, which can't be typed, and onPause saves the form and may queue a lead job. The
 * portfolio button validates and saves the form, then either queues a lead-generation job or calls
 * the quote API. The results come back as onEvent calls, isQuoteRequested ties them to this
 * request, and a quote reply is passed to the host through OnFragmentInteractionListener.
 */
package com.ralnovel.activities.fragments.c2IFragments;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.TextInputLayout;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.ralnovel.activities.api.HdfcApiClient;
import com.ralnovel.activities.daogen.C2I_PolicyPersonalDetails;
import com.ralnovel.activities.jobs.LeadGenerationJob;
import com.ralnovel.activities.managers.StateCityDetailsManager;
import com.ralnovel.activities.managers.productManager.C2I_PolicyPersonalDetailsManager;
import com.ralnovel.activities.models.errormodel.ErrorModel;
import com.ralnovel.activities.models.getQuote.c2iquote.C2IQuoteResponse;
import com.ralnovel.activities.models.leadGenerationModels.LeadGenerationFailureModel;
import com.ralnovel.activities.productUtils.productConstants.C2IConstants;
import com.ralnovel.activities.utils.DialogUtils;
import com.ralnovel.activities.utils.FontIconView;
import com.ralnovel.activities.utils.Logger;
import com.ralnovel.activities.utils.SharedPreferenceUtils;
import com.ralnovel.activities.utils.Utilities;
import com.ralnovel.activities.utils.interfaces.ProceedToRetry;
import com.ralnovel.activities.utils.views.MyTextWatcher;
import com.ralnovel.activities.utils.views.SohoGothicEditText;

import de.greenrobot.event.EventBus;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import javax.annotation.Nullable;

/**
 * Needs the public no-argument constructor below so the framework can rebuild it; create it
 * through newInstance so the id argument is present.
 */
public class C2IProposerDetails extends Fragment {

    /**
     * TAG is the class's full name and is used here only to tag log lines.
     */
    public static final String TAG = C2IProposerDetails.class.getName();
    /**
     * personalDetails caches the record for mApplicationId. prefilledData and
     * isLifeAssuredSameAsProposer reload it, and callC2IQuote, checkTheAgeDifference and the
     * quote-response handler read it, so onResume must have loaded it before those run.
     * setInfoInDB works on its own freshly loaded copy and does not update this field.
     */
    private C2I_PolicyPersonalDetails personalDetails;

    @Bind(R.id.first_name_container)
    TextInputLayout firstNameContainer;
    @Bind(R.id.last_name_container)
    TextInputLayout lastNameContainer;
    @Bind(R.id.mobile_container)
    TextInputLayout mobileContainer;
    @Bind(R.id.email_container)
    TextInputLayout emailContainer;
    @Bind(R.id.city_container)
    TextInputLayout cityContainer;
    @Bind(R.id.state_container)
    TextInputLayout stateContainer;
    @Bind(R.id.dob_container)
    TextInputLayout dobContainer;
    @Bind(R.id.first_name_edit)
    SohoGothicEditText mFirstNameEdit;
    @Bind(R.id.last_name_edit)
    SohoGothicEditText mLastNameEdit;
    @Bind(R.id.mobile_edit)
    SohoGothicEditText mMobileEdit;
    @Bind(R.id.email_edit)
    SohoGothicEditText mEmailEdit;
    @Bind(R.id.city_edit)
    SohoGothicEditText mCityEdit;
    @Bind(R.id.state_edit)
    SohoGothicEditText mStateEdit;
    @Bind(R.id.dob_edit)
    SohoGothicEditText mDobEdit;
    @Bind(R.id.city_dd_icon)
    FontIconView cityIcon;
    @Bind(R.id.calender_icon)
    FontIconView calenderIcon;
    @Bind(R.id.gender_male_icon)
    ImageView genderMaleIcon;
    @Bind(R.id.gender_female_icon)
    ImageView genderFemaleIcon;
    @Bind(R.id.gender_male_view)
    RelativeLayout genderMaleView;
    @Bind(R.id.gender_female_view)
    RelativeLayout genderFemaleView;
    @Bind(R.id.gender_male_text_view)
    TextView maleTextView;
    @Bind(R.id.female_textview)
    TextView femaleTextView;
    @Bind(R.id.terms_checkbox)
    CheckBox termsChecbox;
    @Nullable
    @Bind(R.id.user_conditions)
    TextView userTermsTextView;
    @Bind(R.id.desc_text)
    TextView formDescText;
    @Bind(R.id.card_view_title)
    TextView cardViewTitle;

    /**
     * Gender codes held in mGender, passed to changeView and saved as the proposer gender.
     */
    public static final String Male = "M";
    public static final String Female = "F";
    /**
     * Formats picked dates as day, short month name and four-digit year; for example, 5 March 1990
     * becomes 05-Mar-1990 in an English locale. checkTheAgeDifference parses with the same
     * pattern, and isLifeAssuredSameAsProposer compares these strings with the stored date text.
     */
    private final SimpleDateFormat sdf = new SimpleDateFormat("dd-MMM-yyyy");
    @Bind(R.id.nri_container)
    LinearLayout nriOptionLayout;
    /**
     * Empty until prefilledData or a gender tap sets it; validate rejects the form while it is
     * empty.
     */
    private String mGender = "";

    /**
     * Key for the application id in the arguments bundle; newInstance writes it and onCreate reads
     * it.
     */
    private final String ARG_ID = "ApplicationId";

    private OnFragmentInteractionListener mListener;
    /**
     * Stays null when the arguments lack the id, in which case prefilledData leaves the form
     * empty.
     */
    private Long mApplicationId;


    /**
     * cityArray holds the cities of the chosen state and is null until a state is picked or
     * restored. mCityEdit starts disabled, and Android passes touches to a view's touch listener
     * only while the view is enabled, so the city list is not opened before this array is set.
     */
    private String[] cityArray;
    private String[] stateArray;
    private View mRootView;
    /**
     * isForWife is true when the stored plan type is HouseWife. onResume then forces male gender
     * and clears canGenderChange, which makes the gender taps show a message instead of changing
     * the choice. The flag also makes checkTheAgeDifference skip its check.
     */
    private boolean isForWife;
    private boolean canGenderChange = true;
    /**
     * isQuoteRequested is true from the portfolio tap until a quote reply arrives or a retry is
     * cancelled; lead-generation results are acted on only while it is set.
     */
    private boolean isQuoteRequested;

    /**
     * Shared retry handler for quote errors. Retry repeats the whole quote flow, and cancel clears
     * the pending-request flag so a late lead result does not trigger a quote.
     */
    ProceedToRetry proceedToRetryCallback = new ProceedToRetry() {
        @Override
        public void onRetry() {
            callC2IQuote();
        }

        @Override
        public void onCancel() {
            isQuoteRequested = false;
        }
    };

    /**
     * Starts a quote for mApplicationId when online. Without a stored lead number it only queues a
     * LeadGenerationJob, and the quote follows from the LeadGenerationFailureModel event. With a
     * lead number it calls the quote API directly using the record's agent and source codes, and
     * the answer comes back as a C2IQuoteResponse or ErrorModel event. The progress dialog opened
     * here is closed by the error handler.
     */
    private void callC2IQuote() {
        Logger.d("response", C2IConstants.getC2IQuoteRequestModel(getActivity(), mApplicationId).toString());
        if (Utilities.isNetworkAvailable(getActivity())) {

            DialogUtils.displayProgressDialog(getActivity(), getString(R.string.please_wait), false);
            // A null lead number and an empty one are both treated as missing.
            if (personalDetails.getLeadNumber() == null || personalDetails.getLeadNumber().isEmpty()) {
                String token = SharedPreferenceUtils.getInstance(getActivity()).getAccessToken();

                HdfcApplication.getInstance().getJobManager().addJobInBackground(new LeadGenerationJob(token, mApplicationId,
                        "C2I", false, false, false));
            } else {
                String agentCode = C2I_PolicyPersonalDetailsManager.loadByRowId(getActivity(), mApplicationId).getAgentCode();
                String sourceCode = C2I_PolicyPersonalDetailsManager.loadByRowId(getActivity(), mApplicationId).getSourceCode();
                HdfcApiClient.getInstance(getActivity()).getC2iQuoteRespinse(sourceCode, agentCode, C2IConstants.getC2IQuoteRequestModel(getActivity(), mApplicationId));
            }

        } else {
            // When offline, a retry dialog runs this method again on retry and clears
            // isQuoteRequested on cancel, the same as proceedToRetryCallback.
            DialogUtils.retryDialogBox(getActivity(), getString(R.string.no_internet),
                    new ProceedToRetry() {
                        @Override
                        public void onRetry() {
                            callC2IQuote();
                        }

                        @Override
                        public void onCancel() {
                            isQuoteRequested = false;
                        }
                    }, false);
        }
    }

    /**
     * Creates the instance of the fragment
     */
    public static C2IProposerDetails newInstance(Long applicationId) {
        C2IProposerDetails fragment = new C2IProposerDetails();
        Bundle args = new Bundle();
        // applicationId is unboxed for putLong, so passing a null id throws NullPointerException
        // here.
        args.putLong(fragment.ARG_ID, applicationId);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Date takes a year counted from 1900 and a zero-based month, which matches the month the
     * picker passes. Picking 1 January 1980 gives Date(80, 0, 1) and the text 01-Jan-1980.
     * Clearing the error removes any message left by an earlier age check.
     */
    DatePickerDialog.OnDateSetListener myDateListener = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int year, int month, int day) {
            mDobEdit.setText(sdf.format(new Date(year - 1900, month, day)));
            mDobEdit.setError(null);
        }
    };

    /**
     * Fragments need a public no-argument constructor so the framework can recreate them; their
     * input comes from the arguments bundle instead.
     */
    public C2IProposerDetails() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Without arguments or without the key, mApplicationId stays null.
        if (getArguments() != null && getArguments().containsKey(ARG_ID)) {
            mApplicationId = getArguments().getLong(ARG_ID);
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflates without attaching to container, since the fragment manager adds the returned
        // view itself, then fills the bound fields. Every field use below depends on this bind.
        mRootView = inflater.inflate(R.layout.fragment_c2i_few_more_details, container, false);
        ButterKnife.bind(this, mRootView);

        nriOptionLayout.setVisibility(View.GONE);
        setTermsPopUpFunctionality();
        // The state list is read once here for the state picker; the cast requires getAllStates to
        // return an ArrayList.
        stateArray = Utilities.listToArray((ArrayList<String>) StateCityDetailsManager.getAllStates(getActivity(), "C2I"));
        calenderIcon.setTextColor(Utilities.getColor(getActivity(), R.color.hdfc_black));
        formDescText.setText(getString(R.string.enter_few_details_text));
        cardViewTitle.setText(getString(R.string.proposer_details));
        // Removing the key listeners stops typing in the date, city and state fields, so their
        // values come only from the pickers. The city field also stays disabled until a state with
        // cities is chosen.
        mDobEdit.setKeyListener(null);
        mCityEdit.setKeyListener(null);
        mStateEdit.setKeyListener(null);
        mCityEdit.setEnabled(false);
        mFirstNameEdit.addTextChangedListener(new MyTextWatcher(firstNameContainer));
        mLastNameEdit.addTextChangedListener(new MyTextWatcher(lastNameContainer));
        mDobEdit.addTextChangedListener(new MyTextWatcher(dobContainer));
        mMobileEdit.addTextChangedListener(new MyTextWatcher(mobileContainer));
        mEmailEdit.addTextChangedListener(new MyTextWatcher(emailContainer));
        mStateEdit.addTextChangedListener(new MyTextWatcher(stateContainer));
        mCityEdit.addTextChangedListener(new MyTextWatcher(cityContainer));
        return mRootView;
    }

    /**
     * Hands the context to onAttachToContext so the host listener is picked up.
     */
    @TargetApi(23)
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        onAttachToContext(context);
    }

    /*
    * Deprecated in API 23
    * */
    @SuppressWarnings("deprecation")
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Forwards only below API 23 (M); on later versions this overload leaves the listener to
        // onAttach(Context).
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            onAttachToContext(activity);
        }
    }

    /*
    * Called when the Fragment is attached to its parent Activity.
    * */
    protected void onAttachToContext(Context context) {
        // The context must be an Activity that implements OnFragmentInteractionListener. Otherwise
        // the cast fails and attaching stops with a ClassCastException naming the host.
        Activity activity = (Activity) context;
        try {
            mListener = (OnFragmentInteractionListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    /**
     * Pairs with the registration in onResume, and the check skips unregistering when not
     * registered. Nothing unregisters in onPause, so events still arrive while the fragment is
     * paused.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Clearing the listener drops the reference to the host; the tap and resume handlers check
        // it for null.
        mListener = null;
    }

    /**
     * EventBus calls each onEvent method for events of its parameter type. An ErrorModel from the
     * quote call closes the progress dialog and offers a retry that reruns callC2IQuote.
     */
    public void onEvent(ErrorModel errorModel) {
        DialogUtils.cancelProgressDialog();
        DialogUtils.retryDialogBox(getActivity(), errorModel.getDetail(), proceedToRetryCallback, false);
    }

    /**
     * A quote reply ends the pending request, stores the returned lead number on the cached record
     * and saves it, and clears the fund-allocation flag. It then hands the reply to the host to
     * move on.
     */
    public void onEvent(C2IQuoteResponse response) {
        isQuoteRequested = false;
        personalDetails.setLeadNumber(response.getResponse().getLeadNumber());
        C2I_PolicyPersonalDetailsManager.insertOrReplace(getActivity(), personalDetails);
        SharedPreferenceUtils.getInstance(getActivity()).setFundAllocationFlag(false);
        mListener.moveToPortfolio(mApplicationId, response);
    }


    /**
     * Handles the result of a queued lead job, but only for the C2I product, for this application,
     * and while a quote is pending. On success callC2IQuote runs again and checks the lead number
     * anew. On failure the pending job is removed by a key made of the id, C2I and the job's TAG
     * (id 42 gives 42C2I followed by TAG), and the quote is requested directly without waiting for
     * a lead.
     */
    public void onEvent(LeadGenerationFailureModel model) {
        String agentCode = C2I_PolicyPersonalDetailsManager.loadByRowId(getActivity(), mApplicationId).getAgentCode();
        String sourceCode = C2I_PolicyPersonalDetailsManager.loadByRowId(getActivity(), mApplicationId).getSourceCode();
        if (model.getProductCode().equalsIgnoreCase("C2I")) {
            if (model.getApplicationId().equals(mApplicationId) && isQuoteRequested) {
                if (model.isApiSuccessful()) {
                    callC2IQuote();
                } else {
                    com.ralnovel.activities.formbuilder.Utilities.removeBackgroundJobs(mApplicationId + "C2I" + LeadGenerationJob.TAG);
                    HdfcApiClient.getInstance(getActivity()).getC2iQuoteRespinse(sourceCode, agentCode,
                            C2IConstants.getC2IQuoteRequestModel(getActivity(), mApplicationId));
                }
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Saves the form every time the fragment pauses, with saveOnly true so a lead job may be
        // queued.
        setInfoInDB(true);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The toolbar title is set only while a host is attached.
        if (mListener != null)
            mListener.onToolbar("Personal Details");
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        // The form is filled before the plan check, so the forced male gender replaces any stored
        // gender. The stored record and its plan type must exist, or the next line throws.
        prefilledData();
        isForWife = C2I_PolicyPersonalDetailsManager.load(getActivity(), mApplicationId).getPlanFor().equalsIgnoreCase("HouseWife");
        if (isForWife) {
            mGender = Male;
            changeView(mGender);
            canGenderChange = false;
        }

    }

    /**
     * Reloads the cached record and compares its main first name, last name, gender and date of
     * birth with the form's entries, ignoring case. Only when all four match does it show a
     * message and return true, which validate treats as a failure. For example, a stored F and
     * 01-Jan-1980 count as equal to an entered f and 01-jan-1980. A null in any of the four stored
     * values throws here.
     */
    public boolean isLifeAssuredSameAsProposer() {

        personalDetails = C2I_PolicyPersonalDetailsManager.load(getActivity(), mApplicationId);

        String proposerFname = personalDetails.getFirstName();
        String proposerLName = personalDetails.getLastName();
        String proposerGender = personalDetails.getGender();
        String proposerDob = personalDetails.getDob();

        String laFName = mFirstNameEdit.getText().toString();
        String laLName = mLastNameEdit.getText().toString();
        String laGender = mGender;
        String laDob = mDobEdit.getText().toString();
        if (
                proposerFname.equalsIgnoreCase(laFName) &&
                        proposerLName.equalsIgnoreCase(laLName) &&
                        proposerGender.equalsIgnoreCase(laGender) &&
                        proposerDob.equalsIgnoreCase(laDob)) {
            DialogUtils.dialogBoxWithButton(getActivity(), getString(R.string.life_assured_cannot_same_as_proposer),
                    false, getString(R.string.okay), false, new ProceedToRetry() {
                        @Override
                        public void onRetry() {

                        }

                        @Override
                        public void onCancel() {

                        }
                    });
            return true;
        }
        return false;
    }


    void setTermsPopUpFunctionality() {

        String termsText = getResources().getString(R.string.terms_and_condition);
        SpannableString spannableString = new SpannableString(termsText);
        ClickableSpan span1 = new ClickableSpan() {
            @Override
            public void onClick(View textView) {
                Utilities.displayInfoDialogBox(getActivity(), getString(R.string.conditions), getString(R.string.terms_and_condition_text), getString(R.string.plan_icon), R.color.blue_icon_color);
                Utilities.hideKeyboard(getActivity());

            }

            // Both spans keep link colouring but drop the underline, using blue for the terms
            // phrase and black for the checkbox text.
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false);
                ds.setColor(Utilities.getColor(getActivity(), R.color.primary_blue));
            }
        };
        ClickableSpan checkboxSpan = new ClickableSpan() {
            @Override
            public void onClick(View textView) {

                if (termsChecbox.isChecked()) {
                    termsChecbox.setChecked(false);
                } else {
                    termsChecbox.setChecked(true);
                }

            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false);
                ds.setColor(Utilities.getColor(getActivity(), R.color.hdfc_black));
            }
        };
        spannableString.setSpan(span1, termsText.indexOf("Terms and Conditions"), termsText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(checkboxSpan, 0, termsText.indexOf("Terms and Conditions"), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        if (userTermsTextView != null) {
            // A transparent highlight stops the tapped span from flashing, and LinkMovementMethod
            // is what lets the spans receive taps.
            userTermsTextView.setHighlightColor(android.graphics.Color.TRANSPARENT);
            userTermsTextView.setText(spannableString);
            userTermsTextView.setMovementMethod(LinkMovementMethod.getInstance());
        }
    }

    /**
     * Checks the form date against the record's stored date of birth. The form date must be
     * earlier, and Utilities.calculateAge over the two dates must return 18 or more; otherwise the
     * date field shows the age-difference error and takes focus. The check is skipped for the
     * HouseWife plan. If either date fails to parse, the stack trace is printed, proposerAge stays
     * -1 and the result is true.
     */
    private boolean checkTheAgeDifference(String proposerDob, String dateSelected) {
        int proposerAge = -1;
        if (!isForWife) {
            try {
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd-MMM-yyyy");
                Date object1 = simpleDateFormat.parse(proposerDob);
                Date object2 = simpleDateFormat.parse(dateSelected);

                if (object1.compareTo(object2) > 0) {
                    proposerAge = Utilities.calculateAge(object2, object1);
                } else {
                    dobContainer.setError(getString(R.string.la_proposer_age_diff));
                    mDobEdit.requestFocus();
                    return false;
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }

        if (proposerAge != -1) {
            if (proposerAge < 18) {
                dobContainer.setError(getString(R.string.la_proposer_age_diff));
                mDobEdit.requestFocus();
                return false;
            }
        }
        return true;
    }

    /**
     * Runs the checks in screen order and stops at the first failure; text-field failures bring
     * the keyboard back up. A true result from Utilities.nullCheck fails the form. The state and
     * city pair is also checked against the stored list. The last step,
     * isLifeAssuredSameAsProposer, reloads personalDetails.
     */
    private boolean validate() {
        if (!Utilities.validateFirstName(firstNameContainer, Utilities.getString(getActivity(), R.string.user_first_name))) {
            Utilities.showKeyboard(getActivity());
            return false;
        }

        if (!Utilities.validateLastName(lastNameContainer, Utilities.getString(getActivity(), R.string.user_last_name))) {
            Utilities.showKeyboard(getActivity());
            return false;
        }


        if (mGender.isEmpty()) {
            Toast.makeText(getActivity(), "Gender is not selected", Toast.LENGTH_SHORT).show();
            return false;
        }

        // The date of birth is validated first; the age-gap check runs only when that passes, and
        // it needs personalDetails to be loaded.
        if (!Utilities.validateDOB(dobContainer, Utilities.getString(getActivity(), R.string.my_account_user_dob),
                18, -1)) {
            return false;
        } else {
            if (!checkTheAgeDifference(personalDetails.getDob(), mDobEdit.getText().toString()))
                return false;
        }


        if (!Utilities.validateMobile(mobileContainer, true)) {
            Utilities.showKeyboard(getActivity());
            return false;
        }


        if (!Utilities.validateEmail(emailContainer)) {
            Utilities.showKeyboard(getActivity());
            return false;
        }

        if (Utilities.nullCheck(stateContainer, Utilities.getString(getActivity(), R.string.state))) {
            return false;
        }
        if (Utilities.nullCheck(cityContainer, Utilities.getString(getActivity(), R.string.city))) {
            return false;
        }

        if (!StateCityDetailsManager.isStateCityValid(getActivity(), stateContainer.getEditText().getText().toString(), cityContainer.getEditText().getText().toString(), "C2I")) {
            Toast.makeText(getActivity(), getString(R.string.state_city_not_valid), Toast.LENGTH_SHORT).show();
            return false;
        }

        if (!termsChecbox.isChecked()) {
            Toast.makeText(getActivity(), "Please accept the Terms and Conditions.", Toast.LENGTH_SHORT).show();
            return false;
        }

        if (isLifeAssuredSameAsProposer())
            return false;

        return true;
    }

    @OnClick(R.id.back_btn)
    public void backPressed() {
        if (getActivity() != null)
            getActivity().onBackPressed();
    }

    /**
     * Opens the city list only when the finger lifts, so one tap shows one dialog; returning false
     * leaves the event unconsumed for the edit text.
     */
    @OnTouch(R.id.city_edit)
    boolean cityClicked(MotionEvent event) {
        if (event != null && event.getAction() == MotionEvent.ACTION_UP) {
            Utilities.hideKeyboard(getActivity());
            DialogUtils.listPopUp(getActivity(), cityArray, true, callbackcity);
        }
        return false;
    }

    @OnClick(R.id.modify_card_view)
    public void modifyClick() {
        if (mListener != null)
            mListener.modifyPress(mApplicationId);
    }

    @OnClick(R.id.gender_male_view)
    void maleViewClicked() {
        if (canGenderChange) {
            mGender = Male;
            changeView(mGender);
        } else {
            Toast.makeText(getActivity(), "Husband can be male only", Toast.LENGTH_SHORT).show();
        }
    }

    @OnClick(R.id.gender_female_view)
    void femaleViewClicked() {
        if (canGenderChange) {
            mGender = Female;
            changeView(mGender);
        } else {
            Toast.makeText(getActivity(), "Husband can be male only", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * position indexes cityArray, the same array that was passed to the list popup.
     */
    private MaterialDialog.ListCallback callbackcity = new MaterialDialog.ListCallback() {
        @Override
        public void onSelection(MaterialDialog dialog, View itemView, int position, CharSequence text) {
            Logger.i(TAG, "onSelection " + position);
            mCityEdit.setText(cityArray[position]);
            dialog.dismiss();
        }
    };

    /**
     * Acts only when the picked state differs from the current one, ignoring case, so picking the
     * same state again keeps the city. A new state clears the city, reloads the city list, and
     * enables the city field only when that list has entries. An empty pick greys the icon and
     * disables the city field.
     */
    private MaterialDialog.ListCallback callbackState = new MaterialDialog.ListCallback() {
        @Override
        public void onSelection(MaterialDialog dialog, View itemView, int position, CharSequence text) {
            if (!mStateEdit.getText().toString().equalsIgnoreCase(text.toString())) {
                Logger.i(TAG, "onSelection " + position);
                mCityEdit.setText("");
                mStateEdit.setText(stateArray[position]);
                if (!mStateEdit.getText().toString().isEmpty()) {
                    cityArray = Utilities.listToArray((ArrayList<String>) StateCityDetailsManager.getCorrospondingCities(getActivity(), mStateEdit.getText().toString(), "C2I"));
                    if (cityArray != null && cityArray.length != 0) {
                        mCityEdit.setEnabled(true);
                        cityIcon.setTextColor(Utilities.getColor(getActivity(), R.color.black));
                    }
                } else {
                    cityIcon.setTextColor(Utilities.getColor(getActivity(), R.color.grey_icon_color));
                    mCityEdit.setEnabled(false);
                }
            }
            dialog.dismiss();
        }
    };

    @OnTouch(R.id.state_edit)
    boolean stateClicked(MotionEvent event) {
        if (event != null && event.getAction() == MotionEvent.ACTION_UP) {
            Utilities.hideKeyboard(getActivity());
            DialogUtils.listPopUp(getActivity(), stateArray, true, callbackState);
        }
        return false;
    }


    /**
     * The picker always opens at 1 January 1980 (month 0 is January), not at the date already
     * entered.
     */
    @OnTouch(R.id.dob_edit)
    boolean dateClicked(MotionEvent event) {
        if (event != null && event.getAction() == MotionEvent.ACTION_UP) {
            Utilities.hideKeyboard(getActivity());
            openDatePickerDialog(1980, 0, 1);
        }
        return false;
    }


    private void openDatePickerDialog(int year, int month, int day) {
        DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity(), myDateListener, year, month, day);
        // The latest selectable day is the current moment, so future birth dates cannot be picked.
        datePickerDialog.getDatePicker().setMaxDate(Calendar.getInstance().getTime().getTime());
        datePickerDialog.show();
    }

    /**
     * Highlights the chosen gender box in blue and greys the other; any value other than M or F,
     * ignoring case, changes nothing. setBackground exists from API 16 (JELLY_BEAN), so older
     * versions use setBackgroundDrawable.
     */
    private void changeView(String genderType) {

        Drawable mutatedDrawable;

        if (genderType.equalsIgnoreCase(Male)) {
            genderMaleIcon.setImageResource(R.drawable.man_a);
            genderFemaleIcon.setImageResource(R.drawable.wow_ua);
            maleTextView.setTextColor(Utilities.getColor(getActivity(), R.color.primary_blue));
            femaleTextView.setTextColor(Utilities.getColor(getActivity(), R.color.hdfc_light_grey));
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                genderMaleView.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.border_blue));
                mutatedDrawable = ContextCompat.getDrawable(getActivity(), R.drawable.border_grey);
                genderFemaleView.setBackground(mutatedDrawable);

            } else {
                genderMaleView.setBackgroundDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.border_blue));
                mutatedDrawable = ContextCompat.getDrawable(getActivity(), R.drawable.border_grey);
                genderFemaleView.setBackgroundDrawable(mutatedDrawable);
            }
        } else if (genderType.equalsIgnoreCase(Female)) {

            genderMaleIcon.setImageResource(R.drawable.man_ua);
            genderFemaleIcon.setImageResource(R.drawable.wow_a);
            femaleTextView.setTextColor(Utilities.getColor(getActivity(), R.color.primary_blue));
            maleTextView.setTextColor(Utilities.getColor(getActivity(), R.color.hdfc_light_grey));
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                genderMaleView.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.border_grey));
                mutatedDrawable = ContextCompat.getDrawable(getActivity(), R.drawable.border_blue);
                genderFemaleView.setBackground(mutatedDrawable);
            } else {
                genderMaleView.setBackgroundDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.border_grey));
                mutatedDrawable = ContextCompat.getDrawable(getActivity(), R.drawable.border_blue);
                genderFemaleView.setBackgroundDrawable(mutatedDrawable);
            }
        }
    }

    /**
     * Proceeds only when the form is valid and a host is attached. isQuoteRequested must be set
     * before callC2IQuote, because the lead-job event handler ignores results while the flag is
     * false.
     */
    @OnClick(R.id.portfolio_button)
    public void portfolioClick() {
        Utilities.hideKeyboard(getActivity());
        if (validate() && mListener != null) {
            AnalyticManager.trackEvent("Your personal portfolio", "Clicks and views");
            // Saved with saveOnly false, so no second lead job is queued here; callC2IQuote then
            // handles the lead.
            setInfoInDB(false);
            isQuoteRequested = true;
            callC2IQuote();
        }
    }

    /**
     * Loads a fresh copy of the record, writes every proposer field from the form, and saves it.
     * With saveOnly true and a valid email or mobile number, it also marks lead capture, saves
     * again and queues a LeadGenerationJob. onPause passes true and the portfolio tap passes
     * false.
     */
    private void setInfoInDB(boolean saveOnly) {

        C2I_PolicyPersonalDetails personalDetails = C2I_PolicyPersonalDetailsManager.load(getActivity(), mApplicationId);
        String phoneNumber = mMobileEdit.getText().toString();
        String email = mEmailEdit.getText().toString();

        personalDetails.setProposerFirstName(mFirstNameEdit.getText().toString());
        personalDetails.setProposerLastName(mLastNameEdit.getText().toString());
        personalDetails.setProposerEmail(email);
        personalDetails.setProposerMobile(phoneNumber);
        personalDetails.setProposerDOB(mDobEdit.getText().toString());
        personalDetails.setProposerGender(mGender);
        personalDetails.setProposerState(mStateEdit.getText().toString());
        personalDetails.setProposerCity(mCityEdit.getText().toString());
        C2I_PolicyPersonalDetailsManager.insertOrReplace(getActivity(), personalDetails);

        if (saveOnly && (Utilities.validateEmail(email, true) || Utilities.validateMobile(phoneNumber, true))) {
            String token = SharedPreferenceUtils.getInstance(getActivity()).getAccessToken();
            personalDetails.setIsLeadCaptureEnabled(true);
            C2I_PolicyPersonalDetailsManager.insertOrReplace(getActivity(), personalDetails);

            HdfcApplication.getInstance().getJobManager().addJobInBackground(new LeadGenerationJob(token, mApplicationId,
                    "C2I", false, false, false));
        }
    }

    /**
     * Fills the form from the stored record and caches the record in personalDetails; nothing
     * happens without an id or a record. A null field leaves its view untouched, and a missing
     * gender defaults to male.
     */
    public void prefilledData() {
        if (mApplicationId != null) {
            personalDetails = C2I_PolicyPersonalDetailsManager.load(getActivity(), mApplicationId);
            if (personalDetails != null) {
                if (personalDetails.getProposerFirstName() != null)
                    mFirstNameEdit.setText(personalDetails.getProposerFirstName());
                if (personalDetails.getProposerLastName() != null)
                    mLastNameEdit.setText(personalDetails.getProposerLastName());
                if (personalDetails.getProposerGender() != null && !personalDetails.getProposerGender().isEmpty()) {
                    mGender = personalDetails.getProposerGender();
                    changeView(mGender);
                } else {
                    mGender = Male;
                    if (mGender.equalsIgnoreCase(Male))
                        changeView(mGender);
                }

                if (personalDetails.getProposerDOB() != null)
                    mDobEdit.setText(personalDetails.getProposerDOB());
                if (personalDetails.getProposerMobile() != null)
                    mMobileEdit.setText(personalDetails.getProposerMobile());
                if (personalDetails.getProposerEmail() != null)
                    mEmailEdit.setText(personalDetails.getProposerEmail());
                if (personalDetails.getProposerState() != null && !personalDetails.getProposerState().isEmpty()) {
                    // Restoring a state also rebuilds cityArray and enables the city field when
                    // that state has cities, the same work the state picker does.
                    mStateEdit.setText(personalDetails.getProposerState());
                    cityArray = Utilities.listToArray((ArrayList<String>) StateCityDetailsManager.getCorrospondingCities(getActivity(), mStateEdit.getText().toString(), "C2I"));
                    mCityEdit.setEnabled((cityArray != null && cityArray.length != 0));
                    cityIcon.setTextColor(Utilities.getColor(getActivity(), R.color.black));
                }
                if (personalDetails.getProposerCity() != null)
                    mCityEdit.setText(personalDetails.getProposerCity());


            }
        }
    }

    /**
     * Contract the host activity must implement: onToolbar sets the title, modifyPress handles the
     * modify card, and moveToPortfolio receives the quote reply.
     */
    public interface OnFragmentInteractionListener {
        void onToolbar(String heading);

        void modifyPress(Long appId);

        void moveToPortfolio(Long applicationId, C2IQuoteResponse response);
    }

}
