/*
 * Collects email, phone and date of birth, validates them, and asks the API client for the user's
 * incomplete applications. The outcome arrives asynchronously through the onEvent overloads, which
 * the fragment receives only between onResume and onStop. A successful result is turned into quote
 * ids tagged with a product key. openResumeApplicationListPage then checks that all five product
 * forms are cached and not flagged for a cron update before handing the list to the host activity.
 * Otherwise it starts form downloads or an update broadcast, and a later FormFetchedEventModel
 * with an empty product code, or a retry after a fetch error, calls it again.
 */
package com.ralnovel.activities.resumeApplication;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.TextInputLayout;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTouch;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.facebook.FacebookSdk;
import com.ralnovel.activities.HdfcApplication;
import com.ralnovel.activities.R;
import com.ralnovel.activities.activities.asynctask.ProcessIncompleteFormData;
import com.ralnovel.activities.api.HdfcApiClient;
import com.ralnovel.activities.jobs.CronJob;
import com.ralnovel.activities.jobs.FormJsonJob;
import com.ralnovel.activities.models.FormFetchedEventModel;
import com.ralnovel.activities.models.errormodel.ErrorModel;
import com.ralnovel.activities.models.errormodel.FormFetchedErrorModel;
import com.ralnovel.activities.models.incompleteFormData.GetIncompleteApplicatoinsModel;
import com.ralnovel.activities.models.incompleteFormData.GetIncompleteLeadApplication;
import com.ralnovel.activities.models.incompleteFormData.IncompleteFormDataModel;
import com.ralnovel.activities.services.FormDownloadReciever;
import com.ralnovel.activities.utils.DialogUtils;
import com.ralnovel.activities.utils.Logger;
import com.ralnovel.activities.utils.SharedPreferenceUtils;
import com.ralnovel.activities.utils.Utilities;
import com.ralnovel.activities.utils.interfaces.ProceedToRetry;
import com.ralnovel.activities.utils.views.MyTextWatcher;

import de.greenrobot.event.EventBus;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * A simple {@link Fragment} subclass.
 * Activities that contain this fragment must implement the
 * {@link ResumeApplicationFragment.OnFragmentInteractionListener} interface
 * to handle interaction events.
 * Use the {@link ResumeApplicationFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class ResumeApplicationFragment extends Fragment {

    public static final String TAG = "ResumeApplicationFragment";
    @Bind(R.id.email_container)
    TextInputLayout emailLabelContainer;
    @Bind(R.id.dob_container)
    TextInputLayout dobLabelContainer;
    @Bind(R.id.phone_container)
    TextInputLayout phoneLabelContainer;
    @Bind(R.id.email_edit_text)
    EditText emailEditText;
    @Bind(R.id.dob_edit_text)
    EditText dobEditText;
    @Bind(R.id.phone_edit_text)
    EditText phoneEditText;
    @Bind(R.id.proceed_button)
    Button btnProceed;
    /**
     * Keeps at most one form-fetch retry dialog open. It is set when that dialog opens and reset
     * by either button of callback.
     */
    private boolean isRetryDialogueVisible = false;

    /**
     * Entries look like "<quote_id>_CC". The list is rebuilt by the incomplete-application handler
     * and passed to the host activity.
     */
    ArrayList<String> quoteIdList = new ArrayList<>();
    /**
     * Holds every result of the last search, including deleted or unmatched entries. It is given
     * to ProcessIncompleteFormData before the list page opens.
     */
    List<IncompleteFormDataModel> pendingApplicationList = new ArrayList<>();

    /**
     * Defines the text shown in the date field, e.g. "01-Jan-1980". getDateFormat uses the same
     * pattern to parse it back, so both must agree. The month abbreviation follows the default
     * locale.
     */
    private final SimpleDateFormat sdf = new SimpleDateFormat("dd-MMM-yyyy");

    /**
     * Used only by the form-fetch error dialog. Retry re-runs the cache check rather than the
     * search, and both buttons allow the next such dialog to appear.
     */
    ProceedToRetry callback = new ProceedToRetry() {
        @Override
        public void onRetry() {
            openResumeApplicationListPage();
            isRetryDialogueVisible = false;
        }

        @Override
        public void onCancel() {
            isRetryDialogueVisible = false;
        }
    };

    MaterialDialog.SingleButtonCallback editCallback = new MaterialDialog.SingleButtonCallback() {

        @Override
        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {

            // The action's enum name is compared, so only the positive button resubmits. Cancel
            // just closes the no-internet dialog.
            if (which.name().equalsIgnoreCase("POSITIVE")) {
                //Retry Call
                submitAPICall();
            }
        }
    };

    private OnFragmentInteractionListener mListener;
    private DatePickerDialog.OnDateSetListener myDateListener = new DatePickerDialog.OnDateSetListener() {

        @Override
        public void onDateSet(DatePicker picker, int year,
                              int month, int day) {
            // The deprecated Date constructor takes the year minus 1900 and a zero-based month.
            // The picker's (1980, 0, 1) therefore becomes 1 January 1980 in local time.
            Date date = new Date((year - 1900), month, day);
            String formattedDraftDate = sdf.format(date);
            dobEditText.setText(formattedDraftDate);
            Utilities.hideKeyboard(getActivity());
        }

    };
    /**
     * Turns the displayed "dd-MMM-yyyy" text into the "yyyy-MM-dd" form sent with the lead. For
     * example, "01-Jan-1980" becomes "1980-01-01". Text that does not parse is logged and sent
     * as it is.
     */
    private String getDateFormat(String text) {

        Date dateOfBirth=null;
        try {
            // On a parse failure dateOfBirth stays null, so the raw text is returned below.
            dateOfBirth = sdf.parse(text);
        }catch (Exception e){
            Logger.e(TAG, e.getMessage());
        }


        SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd");
        String formattedDraftDate = dateOfBirth != null ? sdf1.format(dateOfBirth) : text;
        Logger.i(TAG,".....Date..."+formattedDraftDate);

        return formattedDraftDate;
    }
    public ResumeApplicationFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment.
     *
     * @return A new instance of fragment ResumeApplicationFragment.
     */
    public static ResumeApplicationFragment newInstance() {
        // The argument bundle stays empty, and nothing in the fragment reads it.
        ResumeApplicationFragment fragment = new ResumeApplicationFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    private void openDatePickerDialog(int year, int month, int day) {

        DatePickerDialog myDatePicker = new DatePickerDialog(getActivity(), myDateListener, year, month, day);
        // Capping the picker at the current time stops a future birth date from being chosen.
        myDatePicker.getDatePicker().setMaxDate(Calendar.getInstance().getTime().getTime());
        myDatePicker.show();

    }

    private void submitAPICall() {
        if (Utilities.isNetworkAvailable(getActivity())) {
            // The progress dialog is dismissed by whichever onEvent handler receives the outcome
            // of the call below.
            DialogUtils.displayProgressDialog(getActivity(), getString(R.string.please_wait), false);

            // The date of birth is sent in "yyyy-MM-dd" form, while the email and phone are sent
            // as typed.
            GetIncompleteLeadApplication lead = new GetIncompleteLeadApplication(emailEditText.getText().toString(), phoneEditText.getText().toString(), getDateFormat(dobEditText.getText().toString()));

            // Nothing is returned here. The result or error reaches the onEvent handlers.
            HdfcApiClient.getInstance(getActivity()).getIncompleteApplication("", lead);
        } else {
            // With no network, the dialog's positive button calls this method again through
            // editCallback.
            DialogUtils.retryDialog(getActivity(), getString(R.string.retry), getString(R.string.cancel), editCallback, getString(R.string.no_internet), false);
        }
    }

    /**
     * The checks run in a fixed order: email, then mobile, then date of birth. It stops at the
     * first failure, so only that field gets an error. The keyboard is shown for the text fields
     * but hidden for the date field, which is filled by the picker.
     */
    private boolean valid() {

        if (!Utilities.validateEmail(emailLabelContainer)) {
            //check the validity of the email id and set the error
            Utilities.showKeyboard(getActivity());
            return false;
        }

        if (!Utilities.validateMobile(phoneLabelContainer, true)) {
            //check the validity of the phone number and set the error
            Utilities.showKeyboard(getActivity());
            return false;
        }

        if(!Utilities.validateDOB(dobLabelContainer,Utilities.getString(getActivity(),R.string.date_of_birth),-1,-1)){
            //check the validity of the date selection
            Utilities.hideKeyboard(getActivity());
            return false;
        }
        return true;

    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Below API level M the Activity overload forwards to onAttachToContext. The Context
        // overload below forwards without any version check.
        if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.M) {
            onAttachToContext(activity);
        }
    }

    @TargetApi(Build.VERSION_CODES.M)
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        onAttachToContext(context);
    }

    protected void onAttachToContext(Context context) {
        // The cast to Activity happens outside the try. Only a host that fails to implement the
        // listener gets the rethrown exception with the explanatory message.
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
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_resume_application, container, false);
        ButterKnife.bind(this, view);

        // This relies on mListener having been set during attach.
        mListener.onToolbarText(getString(R.string.resume_application));

        dobEditText.setOnKeyListener(null);

        emailEditText.addTextChangedListener(new MyTextWatcher(emailLabelContainer));
        dobEditText.addTextChangedListener(new MyTextWatcher(dobLabelContainer));
        phoneEditText.addTextChangedListener(new MyTextWatcher(phoneLabelContainer));

        return view;
    }

    @OnTouch(R.id.dob_edit_text)
    boolean onDateSelectionClicked(MotionEvent motionEvent) {
        // The picker opens only on ACTION_UP, so one tap opens one dialog while down and move
        // events are ignored. It always starts at 1 January 1980 (month 0 is January), not at the
        // date already in the field.
        if (motionEvent != null) {
            switch (motionEvent.getAction()) {
                case MotionEvent.ACTION_UP:

                    Utilities.hideKeyboard(getActivity());
                    openDatePickerDialog(1980, 0, 1);
                    break;

            }
        }

        return false;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    public void onEvent(FormFetchedEventModel event) {
        Logger.d(TAG, "FormFetched EventModel");
        // The progress dialog from fetching or updating forms is closed for every fetched form.
        // Only an event with an empty product code goes on to the list page.
        DialogUtils.cancelProgressDialog();
        if (event.getProductCode().isEmpty()) {
            openResumeApplicationListPage();
        }
    }

    /**
     * Handles a failed search. Retry resubmits with the fields' current values, and cancel does
     * nothing.
     */
    public void onEvent(ErrorModel event) {
        Utilities.hideKeyboard(getActivity());
        DialogUtils.cancelProgressDialog();

        ProceedToRetry callback = new ProceedToRetry() {

            @Override
            public void onRetry() {

                submitAPICall();
            }

            @Override
            public void onCancel() {

            }
        };

        DialogUtils.retryDialogBox(getActivity(), event.getDetail(), callback, false);
    }

    public void onEvent(FormFetchedErrorModel event) {
        Logger.d(TAG, "FormFetched ErrorModel");
        DialogUtils.cancelProgressDialog();
        // When several form-fetch errors arrive, for example from the five download jobs, only the
        // first opens a dialog until it is dismissed.
        if (!isRetryDialogueVisible) {
            isRetryDialogueVisible = true;
            DialogUtils.retryDialogBox(getActivity(), getString(R.string.form_not_fetched), callback, false);
        }
    }

    //For incomplete application api
    public void onEvent(GetIncompleteApplicatoinsModel event) {
        DialogUtils.cancelProgressDialog();
        Utilities.hideKeyboard(getActivity());
        // A null result list only closes the progress dialog and keyboard. No list page opens.
        if (event.getResponse().getResults() != null) {
            // The ids of an earlier search are dropped, so the list page gets only this result's.
            quoteIdList.clear();
            // An empty result shows a message, but execution still reaches the list-page call
            // below. That call opens nothing for an empty list, though it may still start form
            // downloads.
            if (event.getResponse().getResults().size() == 0) {
                DialogUtils.dialogBoxWithButton(getActivity(), getString(R.string.no_incomplete_application), false, getString(R.string.okay), false, new ProceedToRetry() {
                    @Override
                    public void onCancel() {

                    }

                    @Override
                    public void onRetry() {

                    }
                });
            } else {
                for (IncompleteFormDataModel data : event.getResponse().getResults()) {
                    // Deleted applications are skipped.
                    if (!data.isDeleted()) {
                        // The product code is read from appData.plan_info.prodcd. It is matched
                        // case-insensitively against the stored codes for CC, EAHT, C2I and C2R in
                        // that order, and the first match wins. Three literal codes map to C2PP,
                        // and a code matching none adds nothing. Example: quote_id "Q1" whose code
                        // equals the stored CC code gives "Q1_CC".
                        String productCode = data.getAppData().getAsJsonObject("plan_info").get("prodcd").getAsString();
                        if (productCode.equalsIgnoreCase(SharedPreferenceUtils.getInstance(getContext()).getProductCode("CC"))) {
                            quoteIdList.add(data.getAppData().get("quote_id").getAsString() + "_" + "CC");
                        } else if (productCode.equalsIgnoreCase(SharedPreferenceUtils.getInstance(getContext()).getProductCode("EAHT"))) {
                            quoteIdList.add(data.getAppData().get("quote_id").getAsString() + "_" + "EAHT");
                        } else if (productCode.equalsIgnoreCase(SharedPreferenceUtils.getInstance(getContext()).getProductCode("C2I"))) {
                            quoteIdList.add(data.getAppData().get("quote_id").getAsString() + "_" + "C2I");
                        } else if (productCode.equalsIgnoreCase(SharedPreferenceUtils.getInstance(getContext()).getProductCode("C2R"))) {
                            quoteIdList.add(data.getAppData().get("quote_id").getAsString() + "_" + "C2R");
                        } else if (productCode.equalsIgnoreCase("C2PPER") || productCode.equalsIgnoreCase("C2PPEL") || productCode.equalsIgnoreCase("C2PPES")) {
                            quoteIdList.add(data.getAppData().get("quote_id").getAsString() + "_" + "C2PP");
                        }
                    }
                }
            }

            // All results are kept here, while quoteIdList holds only the matched, non-deleted
            // ones.
            pendingApplicationList = event.getResponse().getResults();
            openResumeApplicationListPage();
        }
    }

    /**
     * A plain string is wrapped in an ErrorModel and handled like any other search error, with the
     * same retry dialog.
     */
    public void onEvent(String event) {
        ErrorModel errorModel = new ErrorModel(event);
        onEvent(errorModel);
    }

    @Override
    public void onResume() {
        super.onResume();
        // onResume runs again after every pause, and registering an already registered subscriber
        // makes EventBus throw, hence the check.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

    }

    @Override
    public void onStop() {
        super.onStop();
        // Events posted between onStop and the next onResume do not reach this fragment.
        EventBus.getDefault().unregister(this);
    }

    @OnClick(R.id.proceed_button)
    void onSubmitClicked() {
        if (valid()) {
            //Call the API and fetch the incomplete forms and show them in another fragment
            Utilities.hideKeyboard(getActivity());
            // Invalid input only marks the failing field. No request is sent.
            submitAPICall();
        }
    }

    public void openResumeApplicationListPage() {

        // All five forms, C2P3DP, C2I, C2R, CC and EAHT, must be in the Reservoir cache. If any
        // one is missing, jobs are queued for all five.
        if (Utilities.checkReservoirAvaibility("C2P3DP") && Utilities.checkReservoirAvaibility("C2I")
                && Utilities.checkReservoirAvaibility("C2R") && Utilities.checkReservoirAvaibility("CC")
                && Utilities.checkReservoirAvaibility("EAHT")) {
            //Form is present in Reservoir

            //No cron job update is pending for any form
            if (!SharedPreferenceUtils.getInstance(getActivity()).getCronJobTrigger("C2P3DP") && !SharedPreferenceUtils.getInstance(getActivity()).getCronJobTrigger("C2I")
                    && !SharedPreferenceUtils.getInstance(getActivity()).getCronJobTrigger("C2R") && !SharedPreferenceUtils.getInstance(getActivity()).getCronJobTrigger("CC")
                    && !SharedPreferenceUtils.getInstance(getActivity()).getCronJobTrigger("EAHT")) {
                // The list fragment opens only when results exist. ProcessIncompleteFormData is
                // initialised with the full result list first.
                if (pendingApplicationList != null && !pendingApplicationList.isEmpty()) {
                    ProcessIncompleteFormData.init(getActivity(), pendingApplicationList);
                    mListener.openPendingApplicationListFragment(quoteIdList);
                }
            } else {
                //Form is present and is not updated

                //update the form
                DialogUtils.displayProgressDialog(getActivity(), getString(R.string.updating_form), false);
                Intent broadcast = new Intent(FacebookSdk.getApplicationContext(), FormDownloadReciever.class);
                broadcast.putExtra("JOB_KEY", CronJob.TAG);
                FacebookSdk.getApplicationContext().sendBroadcast(broadcast);
            }
        } else {
            //Form is not updated or not present
            //get the form and take response and show the form

            DialogUtils.displayProgressDialog(getActivity(), getString(R.string.fetching_form), false);

            // Every form is requested again, including those already cached.
            HdfcApplication.getInstance().getJobManager().addJobInBackground(new FormJsonJob("C2P3DP", true));
            HdfcApplication.getInstance().getJobManager().addJobInBackground(new FormJsonJob("C2I", true));
            HdfcApplication.getInstance().getJobManager().addJobInBackground(new FormJsonJob("C2R", true));
            HdfcApplication.getInstance().getJobManager().addJobInBackground(new FormJsonJob("CC", true));
            HdfcApplication.getInstance().getJobManager().addJobInBackground(new FormJsonJob("EAHT", true));
            // The same cron broadcast as in the update branch is also sent after the jobs are
            // queued.
            Intent broadcast = new Intent(FacebookSdk.getApplicationContext(), FormDownloadReciever.class);
            broadcast.putExtra("JOB_KEY", CronJob.TAG);
            FacebookSdk.getApplicationContext().sendBroadcast(broadcast);
        }
    }

    /**
     * This interface must be implemented by activities that contain this
     * fragment to allow an interaction in this fragment to be communicated
     * to the activity.
     */
    public interface OnFragmentInteractionListener {
        /**
         * Called from onCreateView with the screen title.
         */
        void onToolbarText(String tag);

        /**
         * Receives the tagged quote ids, e.g. "Q1_CC".
         */
        void openPendingApplicationListFragment(ArrayList<String> strArray);
    }


}
