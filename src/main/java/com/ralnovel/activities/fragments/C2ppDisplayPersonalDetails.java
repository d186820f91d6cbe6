/*
 * Shows a read-only review of the applicant's stored personal details and moves the user on to the
 * application form. It loads a PersonalPolicyDetails record by the applicationId from the
 * arguments and fills the bound text views. On proceed-to-buy it marks the record valid, then
 * either opens form generation at once or first downloads the C2PP form. The download is
 * asynchronous: fetchFormData fires the request, and the result returns through EventBus to an
 * onEvent method. The form is then saved, and mReservoirPutCallback opens form generation or
 * offers a retry.
 */
package com.ralnovel.activities.fragments;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.anupcowkur.reservoir.ReservoirPutCallback;
import com.ralnovel.activities.R;
import com.ralnovel.activities.api.HdfcApiClient;
import com.ralnovel.activities.daogen.PersonalPolicyDetails;
import com.ralnovel.activities.formbuilder.models.FormBuilderModel;
import com.ralnovel.activities.managers.productManager.PersonalPolicyDetailsManager;
import com.ralnovel.activities.models.errormodel.ErrorModel;
import com.ralnovel.activities.utils.AppsFlyerEvents;
import com.ralnovel.activities.utils.DialogUtils;
import com.ralnovel.activities.utils.Logger;
import com.ralnovel.activities.utils.Utilities;
import com.ralnovel.activities.utils.interfaces.ProceedToRetry;

import de.greenrobot.event.EventBus;

public class C2ppDisplayPersonalDetails extends Fragment {

    public final static String TAG = "C2ppDisplayPersonalDetails";
    /**
     * Stays null when the arguments lack an ApplicationId; every load and the form-generation call
     * below use it as is.
     */
    Long applicationId;
    @Bind(R.id.user_first_name)
    TextView firstName;
    @Bind(R.id.user_last_name)
    TextView lastName;
    @Bind(R.id.user_gender)
    TextView gender;
    @Bind(R.id.user_father_or_spouse_name)
    TextView fatherOrSpouseName;
    @Bind(R.id.user_marital_status)
    TextView maritalStatus;
    @Bind(R.id.user_email)
    TextView email;
    @Bind(R.id.user_mobile_no)
    TextView mobileNo;
    @Bind(R.id.user_birthday)
    TextView birthday;
    @Bind(R.id.user_city)
    TextView city;
    @Bind(R.id.user_state)
    TextView state;
    @Bind(R.id.user_qualification)
    TextView eduQualification;
    @Bind(R.id.father_or_spouse_name_label)
    TextView fatherOrSpouseNameLabel;
    @Bind(R.id.qualification_label)
    TextView educationLabel;
    @Bind(com.facebook.R.id.title)
    TextView formTitle;
    /**
     * Set from the host activity on attach and cleared on detach, so it is only usable between
     * those two callbacks.
     */
    OnFragmentInteractionListener mListener;
    /**
     * Receives the outcome of saving a fetched form; a failed save offers a retry that downloads
     * the form again instead of repeating only the save.
     */
    ReservoirPutCallback mReservoirPutCallback = new ReservoirPutCallback() {
        @Override
        public void onFailure(Exception e) {
            Logger.i(TAG, "saveFormJson failure :" + e.getMessage());
            DialogUtils.retryDialogBox(getActivity(), getString(R.string.form_not_saved), callback, true);
        }

        @Override
        public void onSuccess() {
            Logger.i(TAG, "saveFormJson success ");
            mListener.startFormGenerationActivity(applicationId);
        }
    };
    /**
     * Shared by every retry dialog in this fragment: retry always restarts the whole fetch, and
     * cancel leaves the user on this screen with nothing else done.
     */
    ProceedToRetry callback = new ProceedToRetry() {
        @Override
        public void onCancel() {

        }

        @Override
        public void onRetry() {
            fetchFormData();
        }
    };

    /**
     * Without a connection no request is sent and the user is offered a retry; with one, the
     * progress dialog stays up until one of the onEvent handlers cancels it.
     */
    private void fetchFormData() {
        if (Utilities.isNetworkAvailable(getActivity())) {
            DialogUtils.displayProgressDialog(getActivity(), getString(R.string.fetching_form), false);
            // The response is not returned here; it arrives later as an EventBus event, which
            // reaches this fragment only while it is registered, from onResume until
            // onDestroyView.
            HdfcApiClient.getInstance(getActivity()).fetchFormData("C2PP", TAG);
        } else {
            DialogUtils.retryDialogBox(getActivity(), getString(R.string.no_internet_for_fetching_application_form), callback, false);
        }
    }

    @OnClick(R.id.proceed_to_buy_button)
    void OnProceedToBuyClicked() {
        PersonalPolicyDetails personalDetails;
        personalDetails = PersonalPolicyDetailsManager.load(getActivity(), applicationId);
        // The analytics event is labelled as the combo policy when getIs_cc_added is true and as
        // the plain policy otherwise; both report the same total payable amount.
        if (personalDetails.getIs_cc_added()) {
            AppsFlyerEvents.contentViewInfo(getActivity(), personalDetails.getTotalAmountPayable(), "C2PP Combo Policy", "C2PP Combo");
        } else {
            AppsFlyerEvents.contentViewInfo(getActivity(), personalDetails.getTotalAmountPayable(), "C2PP Policy", "C2PP");
        }
        // The record is marked valid and written back before navigation, so whichever branch
        // follows, the next screen sees the updated record.
        personalDetails.setIsValid(true);
        PersonalPolicyDetailsManager.insertOrReplace(getActivity(), personalDetails);
        // If the C2PP form is already stored locally the download is skipped; otherwise navigation
        // waits until mReservoirPutCallback.onSuccess after the fetch and save.
        if (Utilities.checkReservoirAvaibility("C2PP")) {
            mListener.startFormGenerationActivity(applicationId);
        } else {
            fetchFormData();
        }
    }

    /**
     * Needs the bound views, so it can run only after ButterKnife.bind in onCreateView.
     */
    public void fillPersonalDetails() {
        PersonalPolicyDetails personalDetails = PersonalPolicyDetailsManager.load(getActivity(), applicationId);
        firstName.setText(personalDetails.getFirstName());
        // An empty last name is shown as a dash so the row never appears blank.
        if (personalDetails.getLastName().isEmpty())
            lastName.setText("-");
        else
            lastName.setText(personalDetails.getLastName());
        gender.setText(Utilities.getGender(personalDetails.getGender()));
        maritalStatus.setText(personalDetails.getMaritalStatus());
        email.setText(personalDetails.getEmail());
        mobileNo.setText(personalDetails.getMobileNumber());
        birthday.setText(personalDetails.getDateOfBirth());
        state.setText(personalDetails.getState());
        city.setText(personalDetails.getCity());
        // The father-or-spouse and qualification rows, values and labels alike, are always hidden
        // on this screen.
        fatherOrSpouseName.setVisibility(View.GONE);
        eduQualification.setVisibility(View.GONE);
        fatherOrSpouseNameLabel.setVisibility(View.GONE);
        educationLabel.setVisibility(View.GONE);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // On API 23 and above the Context overload below does the listener cast, so this check
        // limits the Activity overload to older platforms.
        if (Build.VERSION.SDK_INT < 23) {
            onAttachToContext(activity);
        }
    }

    @TargetApi(23)
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        onAttachToContext(context);
    }

    protected void onAttachToContext(Context context) {
        // A context that is not an Activity fails this cast directly; an Activity that lacks the
        // listener interface gets a ClassCastException with a clearer message.
        Activity activity = (Activity) context;
        try {
            mListener = (OnFragmentInteractionListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString() + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // Relies on mListener already being set, since attach runs before create.
        mListener.onToolbarText(getString(R.string.review_your_policy));
        Bundle bundle = getArguments();
        if (bundle != null && bundle.containsKey("ApplicationId"))
            applicationId = bundle.getLong("ApplicationId");

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View mRootView = inflater.inflate(R.layout.fragment_cancer_care_display_personal_details, container, false);
        // Binding must come before any field access below, including formTitle and
        // fillPersonalDetails.
        ButterKnife.bind(this, mRootView);
        formTitle.setText(getString(R.string.personal_details));
        mListener.onToolbarText(getString(R.string.review_your_policy));
        fillPersonalDetails();
        return mRootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the registration in onResume so no event arrives after this fragment's views
        // are gone.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    /**
     * Form fetched: the progress dialog closes and the form is saved, with the save result going
     * to mReservoirPutCallback.
     */
    public void onEvent(FormBuilderModel formBuilderModel) {
        DialogUtils.cancelProgressDialog();
        Utilities.saveProductForm(formBuilderModel, mReservoirPutCallback);
    }

    /**
     * Any fetch error closes the progress dialog and offers a retry that runs fetchFormData again.
     */
    public void onEvent(ErrorModel errorModel) {
        DialogUtils.cancelProgressDialog();
        DialogUtils.retryDialogBox(getActivity(), getString(R.string.form_not_fetched), callback, true);
    }

    /**
     * A plain string error is wrapped so it takes the same dialog-and-retry path as an ErrorModel.
     */
    public void onEvent(String errorModel) {
        onEvent(new ErrorModel(errorModel));
    }

    @OnClick(R.id.plan_summary_button)
    void onPlanSummaryClicked() {
        PersonalPolicyDetails personalDetails;
        personalDetails = PersonalPolicyDetailsManager.load(getActivity(), applicationId);
        // The combo summary also shows the add-on's premium, term and sum assured; the + ""
        // concatenations turn those values into strings.
        if (personalDetails.getIs_cc_added()) {
            Utilities.showComboPlanSummary(getActivity(), "Plan Summary", personalDetails.getTotalAmountPayable(), personalDetails.getPolicyTermYrsSection(),
                    personalDetails.getSumAssuredAmount().toString(), personalDetails.getPlan_frequency(), personalDetails.getCc_total_premium_amount(),
                    personalDetails.getCc_policy_term() + "", personalDetails.getCc_sum_assured() + "", applicationId);
        } else {
            Utilities.showC2PPlanSummary(getActivity(), "Plan Summary", personalDetails.getTotalAmountPayable(), personalDetails.getPolicyTermYrsSection(),
                    personalDetails.getSumAssuredAmount().toString(), personalDetails.getPlan_frequency(), applicationId);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The check avoids registering twice when the fragment resumes again without its view
        // being destroyed, since EventBus rejects a second registration of the same subscriber.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * The host activity must implement this: startFormGenerationActivity opens the application
     * form for the given id, and onToolbarText sets the toolbar title.
     */
    public interface OnFragmentInteractionListener {
        void startFormGenerationActivity(long applicationId);

        public void onToolbarText(String toolBarText);
    }
}
