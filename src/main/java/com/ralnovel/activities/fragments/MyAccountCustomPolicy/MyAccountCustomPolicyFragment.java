/*
 * Shows a form where the user enters a custom insurance policy and submits it. Text fields are
 * filled by typing, by a premium mode list popup or by date pickers limited to past or future
 * dates. addPolicy runs validate, builds a CustomPolicyModel and passes it to the presenter.
 * Results come back through the MyAccountCustomPolicyView callbacks, which show loaders, errors or
 * a retry dialog, or report success to the host activity. The presenter is created in onCreateView
 * and registered on EventBus in onResume.
 */
package com.ralnovel.activities.fragments.MyAccountCustomPolicy;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TextInputLayout;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.ralnovel.activities.R;
import com.ralnovel.activities.activities.AccountActivity;
import com.ralnovel.activities.models.accounts.accountpolicylist.CustomPolicyModel;
import com.ralnovel.activities.models.errormodel.ErrorModel;
import com.ralnovel.activities.utils.DialogUtils;
import com.ralnovel.activities.utils.Logger;
import com.ralnovel.activities.utils.Utilities;
import com.ralnovel.activities.utils.interfaces.ProceedToRetry;

import de.greenrobot.event.EventBus;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

/**
 * Fragment for adding a custom policy.
 *
 */
public class MyAccountCustomPolicyFragment extends Fragment implements MyAccountCustomPolicyView {
    /**
     * Tag used for every Logger call in this class.
     */
    public static final String TAG = "MyAccountCustomPolicyFragment";
    @Bind(R.id.plan_name_edit_text)
    EditText planName;
    @Bind(R.id.insurer_edit_text)
    EditText insurer;
    @Bind(R.id.sum_assured_term_edit_text)
    EditText sumAssuredAndTerm;
    @Bind(R.id.premium_mode_edit_text)
    EditText premiumMode;
    @Bind(R.id.premium_amount_edit_text)
    EditText premiumAmount;
    @Bind(R.id.last_payment_date_edit_text)
    EditText lastPaymentDate;
    @Bind(R.id.policy_maturity_date_edit_text)
    EditText policyMaturityDate;
    @Bind(R.id.appointee_nominee_edit_text)
    EditText appointeeOrNominee;
    @Bind(R.id.comments_edit_text)
    EditText comment;

    /**
     * The checkbox must be ticked before validate lets the policy be submitted.
     */
    @Bind(R.id.checkbox) CheckBox checkBox;

    /**
     * Error messages go on these container layouts, not on the edit texts inside them.
     */
    @Bind(R.id.plan_name_container) TextInputLayout planNameLabel;
    @Bind(R.id.insurer_container) TextInputLayout insurerLabel;
    @Bind(R.id.sum_assured_term_container) TextInputLayout sumAssuredAndTermLabel;
    @Bind(R.id.premium_mode_container) TextInputLayout premiumModeLabel;
    @Bind(R.id.premium_amount_container) TextInputLayout premiumAmountLabel;
    @Bind(R.id.last_payment_date_container) TextInputLayout lastPaymentDateLabel;
    @Bind(R.id.policy_maturity_date_container) TextInputLayout policyMaturityDateLabel;
    @Bind(R.id.appointee_nominee_container) TextInputLayout appointeeNomineeLabel;

    /**
     * Both date listeners format picked dates with this pattern, so a date like 7 May 2020 becomes
     * "2020-05-07".
     */
    private final SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");

    /**
     * Set when the fragment attaches and cleared on detach. customPolicyAdded calls it to move the
     * host to the policy list.
     */
    OnFragmentInteractionListener mListener;
    private View mRootView;

    /**
     * These are the choices in the premium mode popup. The chosen text is copied into premiumMode
     * as it is.
     */
    private String[] premiumModeList =
            {"Annually", "Half Yearly", "Quarterly", "Monthly", "Single"};

    private int whichDateClicked;

    private MyAccountCustomPolicyPresenter customPolicyPresenter;

    /**
     * Fills lastPaymentDate with the date picked in the past-only picker.
     */
    private DatePickerDialog.OnDateSetListener myDateListener =
            new DatePickerDialog.OnDateSetListener() {
                @Override
                public void onDateSet(android.widget.DatePicker datePicker,
                                      int year,
                                      int month,
                                      int day) {
                    // The Date constructor counts years from 1900 and months from 0. For example,
                    // picking 2020, month 4, day 7 gives Date(120, 4, 7), which formats as
                    // "2020-05-07".
                    Date date = new Date(year - 1900, month, day);
                    String strDate = sdf.format(date);
                    lastPaymentDate.setText(strDate);
                }
            };

    /**
     * Fills policyMaturityDate with the date picked in the future-only picker, using the same
     * conversion as myDateListener.
     */
    private DatePickerDialog.OnDateSetListener myFutureDateListener =
            new DatePickerDialog.OnDateSetListener() {
                @Override
                public void onDateSet(android.widget.DatePicker datePicker,
                                      int year,
                                      int month,
                                      int day) {
                    Date date = new Date(year - 1900, month, day);
                    String strDate = sdf.format(date);
                    policyMaturityDate.setText(strDate);
                }
            };

    /**
     * Keeps the last submitted model so the no-internet retry can resend it without reading the
     * form again.
     */
    private CustomPolicyModel customPolicyModel;

    /**
     * Writes the chosen premium mode into its field and closes the popup.
     */
    MaterialDialog.ListCallback listCallback = new MaterialDialog.ListCallback() {
        @Override
        public void onSelection(MaterialDialog materialDialog, View view, int position, CharSequence text) {
            premiumMode.setText(text);
            materialDialog.dismiss();
        }
    };

    /**
     * Retry resends the stored model through the presenter. Cancel does nothing, so the form stays
     * as it is.
     */
    private ProceedToRetry proceedToRetryCallback = new ProceedToRetry() {
        @Override
        public void onRetry() {
            customPolicyPresenter.addCustomPolicy(customPolicyModel);
        }

        @Override
        public void onCancel() {

        }
    };


    /**
     * Takes no arguments, so the fragment needs no Bundle.
     */
    public static MyAccountCustomPolicyFragment newInstance() {
        MyAccountCustomPolicyFragment fragment = new MyAccountCustomPolicyFragment();
        return fragment;
    }

    /**
     * Opens a picker at the given date whose minimum is the current time, so only today and later
     * dates can be picked.
     */
    private void openFutureDatePickerDialog(int year, int month, int day) {
        DatePickerDialog datePickerDialog =
                new DatePickerDialog(getActivity(),
                        myFutureDateListener,
                        year,
                        month,
                        day);
        Date date = Calendar.getInstance().getTime();
        // The minimum is set 10000 ms, or ten seconds, before the current instant.
        datePickerDialog.getDatePicker().setMinDate(date.getTime() - 10000);
        datePickerDialog.show();
    }

    /**
     * Opens a picker whose maximum is the current time, so no future date can be picked.
     */
    private void openDatePickerDialog(int year, int month, int day) {
        DatePickerDialog datePickerDialog =
                new DatePickerDialog(getActivity(),
                        myDateListener,
                        year,
                        month,
                        day);
        Date date = Calendar.getInstance().getTime();
        datePickerDialog.getDatePicker().setMaxDate(date.getTime());
        datePickerDialog.show();
    }

    /**
     * Hides the keyboard, reads the current year, month and day, and opens the past-only picker
     * for lastPaymentDate.
     */
    @OnClick(R.id.last_payment_date_edit_text)
    void onLastPaymentDateClicked() {
        Utilities.hideKeyboard(getActivity());
        whichDateClicked = 0;
        Calendar calendar = new GregorianCalendar();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);

        openDatePickerDialog(year + 1900, month, day);
    }

    /**
     * Hides the keyboard and opens the future-only picker at today's date for policyMaturityDate.
     */
    @OnClick(R.id.policy_maturity_date_edit_text)
    void onPolicyMaturityDateClicked() {
        Utilities.hideKeyboard(getActivity());
        Calendar calendar = new GregorianCalendar();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        whichDateClicked = 1;

        openFutureDatePickerDialog(year, month, day);
    }


    /**
     * Called on API 23 and later. It hands the Context to onAttachToContext to obtain the
     * listener.
     */
    @TargetApi(23)
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        onAttachToContext(context);
    }

    /*
     * Deprecated in API 23
     */
    @SuppressWarnings("deprecation")
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // On API 23 and later the Context overload has already handled attachment, so this check
        // keeps the listener setup from running twice.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            onAttachToContext(activity);
        }
    }

    /*
     * Called when the fragment attaches to the context
     */
    protected void onAttachToContext(Context context) {

        // The host must be an Activity that implements OnFragmentInteractionListener. Otherwise
        // the rethrown ClassCastException names the activity.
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
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        mRootView = inflater.inflate(R.layout.fragment_add_custom_policy, container, false);
        // Binding must come before the watcher setup below, because the widget fields are null
        // until it runs.
        ButterKnife.bind(this, mRootView);

        // Each watcher clears its container's error once the user edits that field, so a stale
        // validation message disappears.
        planName.addTextChangedListener(new MyTextWatcher(planNameLabel));
        insurer.addTextChangedListener(new MyTextWatcher(insurerLabel));
        sumAssuredAndTerm.addTextChangedListener(new MyTextWatcher(sumAssuredAndTermLabel));
        premiumMode.addTextChangedListener(new MyTextWatcher(premiumModeLabel));
        premiumAmount.addTextChangedListener(new MyTextWatcher(premiumAmountLabel));
        lastPaymentDate.addTextChangedListener(new MyTextWatcher(lastPaymentDateLabel));
        policyMaturityDate.addTextChangedListener(new MyTextWatcher(policyMaturityDateLabel));
        appointeeOrNominee.addTextChangedListener(new MyTextWatcher(appointeeNomineeLabel));
        // A new presenter is made for each view creation, using the activity as its Context and
        // this fragment as its view.
        customPolicyPresenter = new MyAccountCustomPolicyPresenterImpl(getActivity(), this);

        return mRootView;
    }

    /*
     * This interface must be implemented by activities that contain this
     * fragment to allow an interaction in this fragment to be communicated
     * to the activity.
     */
    public interface OnFragmentInteractionListener {
        void navigateToPolicyList();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Lets the presenter drop its reference to this fragment.
        customPolicyPresenter.onDestroy();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so the detached activity is no longer referenced.
        mListener = null;
    }

    /**
     * Shows premiumModeList in a popup, and listCallback handles the choice.
     */
    @OnClick(R.id.premium_mode_edit_text)
    void premiumModeClicked() {
        Logger.d(TAG, "Premium Mode Click");
        DialogUtils.listPopUp(getActivity(), premiumModeList,
                true, listCallback);
    }

    /**
     * Submits only when validate passes. The refresh flag is set before the request so
     * AccountActivity can later reload its data.
     */
    @OnClick(R.id.add_policy_button)
    void addPolicy() {
        Utilities.hideKeyboard(getActivity());
        if (validate()) {
            AccountActivity.setRefreshFlag(true);
            // Every value is read from the field text as entered. The model is stored in
            // customPolicyModel before sending so a retry can reuse it.
            customPolicyModel = new CustomPolicyModel(planName.getText().toString(),
                    insurer.getText().toString(),
                    sumAssuredAndTerm.getText().toString(),
                    premiumMode.getText().toString(),
                    premiumAmount.getText().toString(),
                    lastPaymentDate.getText().toString(),
                    lastPaymentDate.getText().toString(),
                    policyMaturityDate.getText().toString(),
                    appointeeOrNominee.getText().toString(),
                    comment.getText().toString());
            customPolicyPresenter.addCustomPolicy(customPolicyModel);
        }
    }

    /*
     * Validate user details
     */
    public boolean validate() {

        if (!Utilities.validateFirstName(insurerLabel,
                Utilities.getString(getActivity(), R.string.my_account_insurer))) {

            Utilities.showKeyboard(getActivity());
            return false;
        }

        if (!Utilities.validateAlphaNumeric(planNameLabel,
                Utilities.getString(getActivity(), R.string.my_account_plan_name))) {

            Utilities.showKeyboard(getActivity());
            return false;
        }

        if (!Utilities.validateAlphaNumeric(sumAssuredAndTermLabel,
                Utilities.getString(getActivity(), R.string.my_account_sum_assured_term))) {

            Utilities.showKeyboard(getActivity());
            return false;
        }

        // Here nullCheck returning true means the field failed, unlike the validate calls above,
        // which fail on false.
        if(Utilities.nullCheck(premiumModeLabel,
                Utilities.getString(getActivity(), R.string.my_account_premium_mode))) {
            return false;
        }

        if (!Utilities.validateAmount(premiumAmountLabel,
                Utilities.getString(getActivity(), R.string.my_account_premium_amount))) {
            Utilities.showKeyboard(getActivity());
            return false;
        }

        if (Utilities.nullCheck(lastPaymentDateLabel,
                Utilities.getString(getActivity(), R.string.my_account_last_payment_date))) {
            return false;
        }

        if (Utilities.nullCheck(policyMaturityDateLabel,
                Utilities.getString(getActivity(), R.string.my_account_policy_maturity_date))) {
            return false;
        }

        if (!Utilities.validateFirstName(appointeeNomineeLabel,
                Utilities.getString(getActivity(), R.string.my_account_ph_la_apointee_nominee))) {

            Utilities.showKeyboard(getActivity());
            return false;
        }
        // Checked last, so a Toast asks for the box only after every field has passed.
        if (!checkBox.isChecked()) {
            Toast.makeText(getActivity(), getString(R.string.please_select_the_checkbox),
                    Toast.LENGTH_LONG).show();
            return false;
        }
        return true;
    }

    /**
     * Shows a progress dialog with the adding policy message while the request is in flight.
     */
    @Override
    public void showLoader() {
        DialogUtils.displayProgressDialog(getActivity(),
                getResources().getString(R.string.adding_policy), false);
        Logger.i(TAG, "showLoader");
    }

    @Override
    public void hideLoader() {
        Logger.i(TAG, "hideLoader");
        DialogUtils.cancelProgressDialog();
    }

    @Override
    public void showError(ErrorModel error) {
        Logger.i(TAG, error.getDetail());
        Utilities.showApiError(getActivity(), error);
    }

    @Override
    public void showError(String error) {
        Logger.i(TAG, error);
        DialogUtils.displayMessage(getActivity(), error);
    }

    /**
     * Shows the no-internet message with a retry option that calls proceedToRetryCallback.
     */
    @Override
    public void showInternetDialogBox() {
        DialogUtils.retryDialogBox(getActivity(), getString(R.string.no_internet),
                proceedToRetryCallback, true);
    }

    /**
     * The isRegistered check matters because onResume can run again without onStop in between, and
     * EventBus rejects registering the same subscriber twice.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (!EventBus.getDefault().isRegistered(customPolicyPresenter)) {
            EventBus.getDefault().register(customPolicyPresenter);
        }
    }

    /**
     * While the fragment is stopped, the presenter receives no result events.
     */
    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(customPolicyPresenter);
    }

    /**
     * Confirms the add with a short Toast and tells the host to show the policy list.
     */
    @Override
    public void customPolicyAdded() {
        Toast.makeText(getActivity(), "Policy Added", Toast.LENGTH_SHORT).show();
        mListener.navigateToPolicyList();
    }

    /**
     * Clears the error on one container layout whenever the text in its field changes.
     */
    class MyTextWatcher implements TextWatcher {
        private TextInputLayout view;

        private MyTextWatcher(TextInputLayout view) {
            this.view = view;
        }

        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        public void afterTextChanged(Editable s) {
            view.setError(null);
            // When the layout has exactly two children, the second one is hidden as well as the
            // error being cleared.
            if (view.getChildCount() == 2) {
                view.getChildAt(1).setVisibility(View.GONE);
            }
        }
    }
}
