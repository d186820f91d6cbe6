/*
 * Shows a read-only review of a cancer care application's personal details and moves the user on
 * to the application form. onCreateView binds the views and fills them from the stored policy
 * record for applicationId. The proceed button marks that record valid, then either tells the host
 * activity that the CC form is ready or fetches it. A fetch is answered through EventBus:
 * onEvent(FormBuilderModel) saves the form and the save callback calls onFormGenerate, while error
 * or string events offer a retry that fetches again. The host activity must implement
 * OnFragmentInteractionListener, and events are received only between onResume and onDestroyView.
 */
package com.ralnovel.activities.fragments.ccFragments;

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
import com.ralnovel.activities.analytics.AnalyticManager;
import com.ralnovel.activities.api.HdfcApiClient;
import com.ralnovel.activities.daogen.CancerCarePolicyDetails;
import com.ralnovel.activities.formbuilder.models.FormBuilderModel;
import com.ralnovel.activities.managers.productManager.CancerCarePolicyDetailsManager;
import com.ralnovel.activities.models.errormodel.ErrorModel;
import com.ralnovel.activities.utils.AppsFlyerEvents;
import com.ralnovel.activities.utils.DialogUtils;
import com.ralnovel.activities.utils.Logger;
import com.ralnovel.activities.utils.Utilities;
import com.ralnovel.activities.utils.interfaces.ProceedToRetry;

import de.greenrobot.event.EventBus;

public class CancerCareDisplayPersonalDetails extends Fragment {
    public static final String TAG = CancerCareDisplayPersonalDetails.class.getSimpleName();
    @Bind(com.facebook.R.id.title) TextView editInfo;
    @Bind(R.id.user_first_name) TextView firstName;
    @Bind(R.id.user_last_name) TextView lastName;
    @Bind(R.id.user_gender) TextView gender;
    @Bind(R.id.user_father_or_spouse_name) TextView fatherOrSpouseName;
    @Bind(R.id.user_marital_status) TextView maritalStatus;
    @Bind(R.id.user_email) TextView email;
    @Bind(R.id.user_birthday) TextView birthday;
    @Bind(R.id.user_city) TextView city;
    @Bind(R.id.user_state) TextView state;
    @Bind(R.id.user_qualification) TextView eduQualification;
    @Bind(R.id.mobile_label) TextView mobileLabel;
    @Bind(R.id.user_mobile_no) TextView mobileNo;
    /**
     * Set in onCreate from the ApplicationId argument and left null if none was supplied; every
     * load of the policy record is keyed on it.
     */
    Long applicationId;
    /**
     * Loaded by fillPersonalDetails. Both click handlers read premium, term and sum-assured values
     * from it, so they rely on the view having been created first.
     */
    CancerCarePolicyDetails personalDetails;
    /**
     * The host activity, set on attach and nulled in onDetach; both the save callback and onResume
     * call through it.
     */
    OnFragmentInteractionListener mListener;
    private View rootView;
    private int mContainerPosition;
    /**
     * Handles the result of saving a fetched form. Success hands the application on to the host;
     * failure offers a retry that fetches the form again rather than resaving the one already
     * received.
     */
    ReservoirPutCallback mReservoirPutCallback = new ReservoirPutCallback() {
        @Override
        public void onSuccess() {
            Logger.i(TAG, "saveFormJson success ");
            mListener.onFormGenerate(applicationId);
        }

        @Override
        public void onFailure(Exception e) {
            Logger.i(TAG, "saveFormJson failure :" + e.getMessage());
            DialogUtils.retryDialogBox(getActivity(),
                    getString(R.string.form_not_saved), callback, true);
        }
    };
    /**
     * Shared by every retry dialog in this fragment. Retry repeats the whole fetch, and cancel
     * leaves the user on this screen with nothing else done.
     */
    ProceedToRetry callback = new ProceedToRetry() {
        @Override
        public void onRetry() {
            fetchFormData();
        }

        @Override
        public void onCancel() {

        }
    };

    /**
     * Without a network it shows a retry dialog instead of calling the API. With one, it shows a
     * progress dialog and requests the CC form; the answer arrives later as one of the onEvent
     * overloads, each of which closes that dialog.
     */
    private void fetchFormData() {
        if (Utilities.isNetworkAvailable(getActivity()))
        {
            DialogUtils.displayProgressDialog(getActivity(), getString(R.string.fetching_form), false);
            HdfcApiClient.getInstance(getActivity()).fetchFormData("CC", TAG);
        }
        else
        {
            DialogUtils.retryDialogBox(getActivity(),
                    getString(R.string.no_internet_for_fetching_application_form), callback, false);
        }
    }

    public CancerCareDisplayPersonalDetails() {
        // Required empty public constructor
    }

    /**
     * Attaches no arguments, so applicationId stays null unless the caller sets arguments holding
     * an ApplicationId long before onCreate.
     */
    public static CancerCareDisplayPersonalDetails newInstance() {
        CancerCareDisplayPersonalDetails fragment = new CancerCareDisplayPersonalDetails();
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            if (getArguments().containsKey("ApplicationId")) {
                applicationId = getArguments().getLong("ApplicationId");
            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.fragment_cancer_care_display_personal_details, container, false);
        ButterKnife.bind(this, rootView);
        // The mobile label and number are hidden, although fillPersonalDetails still writes the
        // number into its view.
        mobileLabel.setVisibility(View.GONE);
        mobileNo.setVisibility(View.GONE);
        // Has to follow bind, because it writes into the bound fields and loads the
        // personalDetails record that both button handlers read.
        fillPersonalDetails();
        return rootView;
    }

    @OnClick(R.id.proceed_to_buy_button)
    void OnProceedToBuyClicked() {
        AnalyticManager.trackEvent("Continue CC", "Clicks and views");
        AppsFlyerEvents.contentViewInfo(getActivity(), personalDetails.getPremiumFrequency(), "Cancer Care Policy", "CC");
        // Reloads the record instead of reusing personalDetails, sets it valid and writes it back,
        // so the stored flag is saved before the form step begins.
        CancerCarePolicyDetails details = CancerCarePolicyDetailsManager.load(getActivity(), applicationId);
        details.setIsValid(true);
        CancerCarePolicyDetailsManager.insertOrReplace(getActivity(), details);
        // When Utilities.checkReservoirAvaibility reports the CC form as available, the host is
        // told at once. Otherwise the form is fetched, and onFormGenerate is reached later through
        // mReservoirPutCallback.
        if (Utilities.checkReservoirAvaibility("CC")) {
            mListener.onFormGenerate(applicationId);
        } else {
            fetchFormData();
        }
    }

    @OnClick(R.id.plan_summary_button)
    void showPlanSummary() {
        CancerCarePolicyDetails details = CancerCarePolicyDetailsManager.load(getActivity(), applicationId);
        // The quote map is searched backward by application id plus product code; for example, id
        // 42 gives the key "42CC". A missing quote id or lead number becomes an empty string, so
        // the summary is still shown.
        String quoteId = Utilities.getQuoteIdMap().getBackward(applicationId.toString() + "CC");
        if (quoteId == null) {
            quoteId = "";
        }
        String leadNumber = details.getLeadNumber();
        if (leadNumber == null) {
            leadNumber = "";
        }
        Utilities.showCCPlanSummary(getActivity(), "Plan Summary",
                personalDetails.getTotalAmountPayable(), personalDetails.getPolicyTermYrsSection(),
                personalDetails.getSumAssuredAmount(), personalDetails.getPremiumFrequency(), leadNumber, quoteId);
    }

    public void fillPersonalDetails() {
        personalDetails = CancerCarePolicyDetailsManager.load(getActivity(), applicationId);

        firstName.setText(personalDetails.getFirstName());
        lastName.setText(personalDetails.getLastName());
        gender.setText(personalDetails.getGender());
        maritalStatus.setText(personalDetails.getMaritalStatus());
        // The comparison ignores case, so "married" or "MARRIED" also shows the spouse name; any
        // other status shows the father's name.
        if (personalDetails.getMaritalStatus().equalsIgnoreCase("Married")) {
            fatherOrSpouseName.setText(personalDetails.getSpouse_name());
        } else {
            fatherOrSpouseName.setText(personalDetails.getFathername());
        }
        email.setText(personalDetails.getEmail());
        mobileNo.setText(personalDetails.getMobileNumber());
        birthday.setText(personalDetails.getDateOfBirth());
        state.setText(personalDetails.getState());
        city.setText(personalDetails.getCity());
        eduQualification.setText(personalDetails.getEducationalqualification());
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The version check limits this overload to releases before API 23; on newer releases the
        // Context overload below sets the listener.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            // pre Android 6.0/API 23 uses this
            onAttachToContext(activity);
        }
    }

    @TargetApi(23)
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // for Android 6.0/API 23+ use this
        onAttachToContext(context);
    }

    protected void onAttachToContext(Context context) {
        // A failed cast is rethrown with a message naming the activity, so a host without the
        // interface fails at attach time rather than at the first callback.
        Activity activity = (Activity) context;
        try {
            mListener = (OnFragmentInteractionListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the registration in onResume; events posted after the view is gone are no
        // longer delivered to this fragment.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Sets the host's toolbar title each time the screen is shown.
        mListener.onToolbarText(getString(R.string.review_your_policy));
        // The guard is needed because onResume runs each time the fragment comes back, while
        // unregistering happens only in onDestroyView.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * Closes the fetch progress dialog and stores the form; the store reports back through
     * mReservoirPutCallback.
     */
    public void onEvent(FormBuilderModel form) {
        DialogUtils.cancelProgressDialog();
        Utilities.saveProductForm(form, mReservoirPutCallback);
    }

    public void onEvent(ErrorModel error) {
        DialogUtils.cancelProgressDialog();
        DialogUtils.retryDialogBox(getActivity(),
                getString(R.string.form_not_fetched), callback, true);
    }

    /**
     * Any String posted on the bus is treated as an error message and handled the same way as an
     * ErrorModel.
     */
    public void onEvent(String message) {
        onEvent(new ErrorModel(message));
    }

    /**
     * onFormGenerate receives the application id once a form is available, and onToolbarText
     * receives the title to show.
     */
    public interface OnFragmentInteractionListener {
        void onFormGenerate(Long App_id);
        void onToolbarText(String message);
    }
}
