/*
 * Fragment that shows the contact details of one policy during a fund switch or premium
 * redirection flow, then hands the user on to the next step. The policy number, name and caller
 * string arrive as arguments. onCreate starts a fund details request, and onCreateView meanwhile
 * fills the screen from the locally stored policy. The reply comes back over the default EventBus
 * as a FundDetailsModel, ErrorModel or String, and the fragment is registered only between
 * onResume and onStop, so a request still open at onStop is marked to be sent again on the next
 * onResume. The host activity must implement OnFragmentInteractionListener, which receives toolbar
 * text, back navigation and the next step.
 */
package com.ralnovel.activities.fragments.myaccounts.myFunds;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.ralnovel.activities.R;
import com.ralnovel.activities.api.HdfcApiClient;
import com.ralnovel.activities.daogen.AccountPolicy;
import com.ralnovel.activities.managers.PolicyListManager;
import com.ralnovel.activities.models.FundDetailsModel;
import com.ralnovel.activities.models.errormodel.ErrorModel;
import com.ralnovel.activities.utils.DialogUtils;
import com.ralnovel.activities.utils.Logger;
import com.ralnovel.activities.utils.SharedPreferenceUtils;
import com.ralnovel.activities.utils.Utilities;
import com.ralnovel.activities.utils.interfaces.ProceedToRetry;
import com.ralnovel.activities.utils.views.SohoGothicTextView;

import de.greenrobot.event.EventBus;

/**
 * A simple {@link Fragment} subclass.
 * Activities that contain this fragment must implement the
 * {@link PremiumRedirectionPolicyDetails.OnFragmentInteractionListener} interface
 * to handle interaction events.
 */
public class PremiumRedirectionPolicyDetails extends Fragment {

    public static final String TAG = "PremiumRedirectionPolicyDetails";

    @Bind(R.id.policy_number)
    TextView policyNumberTv;
    @Bind(R.id.policy_name)
    TextView policyNameViewTv;
    @Bind(R.id.mobile_label)
    SohoGothicTextView mobileLabel;
    @Bind(R.id.policy_mobile)
    SohoGothicTextView mobileText;
    @Bind(R.id.email_label)
    SohoGothicTextView emailLabel;
    @Bind(R.id.policy_email)
    SohoGothicTextView emailText;
    @Bind(R.id.residence_telephone_label)
    SohoGothicTextView residenceTelephoneLabel;
    @Bind(R.id.policy_residence_telephone)
    SohoGothicTextView residenceTelephoneText;
    @Bind(R.id.office_telephone_label)
    SohoGothicTextView officeTelephoneLabel;
    @Bind(R.id.policy_office_telephone)
    SohoGothicTextView officeTelephoneText;

    @Bind(R.id.city_label)
    SohoGothicTextView cityLabel;
    @Bind(R.id.policy_city)
    SohoGothicTextView cityText;

    /**
     * Read from the same "from" argument as from. onResume compares it with the two flow names to
     * set the toolbar, and the next button passes it on.
     */
    private String mCallFrom;

    private String policyNo;
    private String from;
    private String policyName;
    View rootView;
    /**
     * True while a retry dialog from this fragment is open, so repeated errors or offline checks
     * show only one dialog until onRetry or onCancel clears it.
     */
    private boolean isDialogShowing = false;
    /**
     * Set when a fund details request is sent and cleared by each of the three event handlers;
     * onStop reads it to tell whether a reply would be missed.
     */
    private boolean isFetchPending = false;
    /**
     * Set by onStop when a request was still open, so onResume sends it again once the fragment is
     * registered for events.
     */
    private boolean refetchOnResume = false;
    /**
     * Latest FundDetailsModel received. It stays null until a reply arrives and is what the next
     * button passes on.
     */
    private FundDetailsModel mFundDetailsModel;
    private AccountPolicy policyDetails;

    private OnFragmentInteractionListener mListener;

    public PremiumRedirectionPolicyDetails() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment.
     *
     * @return A new instance of fragment PremiumRedirectionPolicyDetails.
     */
    public static PremiumRedirectionPolicyDetails newInstance() {
        PremiumRedirectionPolicyDetails fragment = new PremiumRedirectionPolicyDetails();

        return fragment;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // On API M and above, onAttach(Context) attaches the listener, so this overload does it
        // only below M and the cast does not run twice.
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

    protected void onAttachToContext(Context context) {
        // A host that does not implement the listener gets a ClassCastException naming the
        // activity, so the problem shows at attach time rather than at the first click.
        Activity activity = (Activity) context;
        try {
            mListener = (OnFragmentInteractionListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @OnClick({R.id.back_button,R.id.next_button})
    void onCardClick(View view) {
        // Next forwards the policy number, the name, the latest fund details (null if no reply has
        // come yet) and the caller string. Back only asks the host to go back.
        switch (view.getId()) {
            case R.id.next_button:
                mListener.onDetailsNextClick(policyNo, policyName, mFundDetailsModel, mCallFrom);
                break;
            case R.id.back_button:
                mListener.onBackClick();
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no arguments, nothing is read and no request is sent. Each key is read only when
        // present, so a missing key leaves its field null.
        if (getArguments() != null) {
            if (getArguments().containsKey("policyNo")) {
                policyNo = getArguments().getString("policyNo");
            }
            if (getArguments().containsKey("from")) {
                from = getArguments().getString("from");
            }
            if (getArguments().containsKey("policy_name")) {
                policyName = getArguments().getString("policy_name");
            }
            if (getArguments().containsKey("from")) {
                mCallFrom = getArguments().getString("from");
            }

            // The request is sent once per creation. While it runs, onCreateView fills the view
            // from local data.
            callGetPolicyDetailsApi();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.fragment_premium_redirection_policy_details, container, false);
        // Binding must come before getPolicyDetails, which writes into the bound views.
        ButterKnife.bind(this, rootView);

        // Shows whatever is already stored for this policy, so the screen is not empty while the
        // request runs.
        getPolicyDetails();

        return rootView;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    /**
     * EventBus picks the handler by the posted object's type. The reply is written into local
     * storage, and the screen is refilled from the reloaded record, only when response, message
     * and customer detail are all present. The model is kept either way, so next still forwards a
     * reply that carried no customer detail.
     */
    public void onEvent(FundDetailsModel fundDetailsModel) {
        isFetchPending = false;
        hideLoader();
        Logger.i(TAG, "success");
        if (fundDetailsModel.getResponse() != null &&
                fundDetailsModel.getResponse().getMessage() != null &&
                fundDetailsModel.getResponse().getMessage().getCustomerDetail() != null) {
            PolicyListManager.insertFromHdfcApiIntoPolicy(getActivity(),policyNo,fundDetailsModel.getResponse().getMessage().getCustomerDetail());
            fillPolicyDetails(PolicyListManager.loadByPolicyNo(getActivity(),policyNo));
        }
        mFundDetailsModel = fundDetailsModel;

    }

    /**
     * A server error: the loader is closed and the error's detail text goes into the retry dialog.
     */
    public void onEvent(ErrorModel errorModel) {
        isFetchPending = false;
        hideLoader();
        String errorMessage = errorModel.getDetail();
        showError(errorMessage);
    }

    /**
     * Any String posted on the default bus while this fragment is registered is handled as an
     * error message.
     */
    public void onEvent(String error) {
        isFetchPending = false;
        hideLoader();
        String errorMessage = error;
        showError(errorMessage);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The isRegistered check keeps the fragment from registering twice, because EventBus
        // rejects a second register of the same subscriber.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Resends a request that onStop abandoned. For example, the user leaves mid-load, onStop
        // sets the flag, and on return this line sends the request again with a new loader.
        if (refetchOnResume) {
            refetchOnResume = false;
            callGetPolicyDetailsApi();
        }

        // Only the two flow names, in any letter case, change the toolbar; any other caller string
        // leaves the toolbar as it is.
        if (mCallFrom.equalsIgnoreCase("Fund Switch")) {
            mListener.setToolbarText("Fund Switch");
        }else if(mCallFrom.equalsIgnoreCase("Premium Redirection")){
            mListener.setToolbarText("Premium Redirection");
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Once unregistered, the fragment receives no reply events, so an open request would leave
        // the loader showing with nothing to close it. Instead the loader is closed here and the
        // request is marked for onResume.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        if (isFetchPending) {
            isFetchPending = false;
            refetchOnResume = true;
            hideLoader();
        }

    }

    private void callGetPolicyDetailsApi() {
        // With a connection, the loader goes up and the request is sent with the stored access
        // token. The result comes back later as an event, not as a return value.
        if (Utilities.isNetworkAvailable(getActivity())) {

            showLoader();
            HdfcApiClient.getInstance(getActivity()).getFundDetails(SharedPreferenceUtils.getInstance(getActivity()).getAccessToken(), policyNo);
            isFetchPending = true;

        } else {
            // Offline, a retry dialog is shown unless one is already open; the dialog's callbacks
            // clear the flag.
            if (!isDialogShowing) {
                isDialogShowing = true;
                DialogUtils.retryDialogBox(getActivity(), getString(R.string.no_internet), proceedToRetryCallback, false);
            }


        }
    }

    /**
     * Shared by the offline and error dialogs. Retry clears the flag and tries again, which
     * reopens the dialog if the device is still offline. Cancel clears the flag and leaves through
     * the host's onBackPressed.
     */
    ProceedToRetry proceedToRetryCallback = new ProceedToRetry() {
        @Override
        public void onRetry() {
            isDialogShowing = false;
            callGetPolicyDetailsApi();
        }

        @Override
        public void onCancel() {
            isDialogShowing=false;
            mListener.onBackPressed();
        }
    };

    public void showError(String error) {
        Logger.i(TAG, error);

        // Closes any progress dialog first, so the retry dialog is not left behind it.
        DialogUtils.cancelProgressDialog();
        if (!isDialogShowing) {
            isDialogShowing = true;
            DialogUtils.retryDialogBox(getActivity(), error, proceedToRetryCallback, false);
        }

    }

    public void showLoader() {
        DialogUtils.displayProgressDialog(getActivity(), getActivity().getString(R.string.fetching_policy_details), false);
        Logger.i(TAG, "showLoader");
    }

    public void hideLoader() {
        Logger.i(TAG, "hideLoader");
        DialogUtils.cancelProgressDialog();
    }

    /**
     * This interface must be implemented by activities that contain this
     * fragment to allow an interaction in this fragment to be communicated
     * to the activity and potentially other fragments contained in that
     * activity.
     */
    public interface OnFragmentInteractionListener {

        /**
         * Called from onResume with the flow name when the caller string matches one of the two
         * flows.
         */
        void setToolbarText(String text);

        /**
         * Called by the back button.
         */
        void onBackClick();

        /**
         * Called when the user cancels the retry dialog.
         */
        void onBackPressed();

        /**
         * Called by the next button with the arguments this fragment received and the latest fund
         * details, which may be null.
         */
        void onDetailsNextClick(String policyNo, String policyName, FundDetailsModel fundDetailsResponseModel, String mCallFrom);
    }

    /**
     * Each label and value pair is made visible and filled only when its value is not null; a null
     * value leaves those views as the layout or an earlier call set them. The method runs once
     * with the stored record and again with the reloaded record after a reply, so the second call
     * overwrites the first where values are present.
     */
    private void fillPolicyDetails(AccountPolicy policyDetails) {
        if (policyDetails.getCustomerDetailId().getCity() != null) {
            cityLabel.setVisibility(View.VISIBLE);
            cityText.setVisibility(View.VISIBLE);
            cityText.setText(policyDetails.getCustomerDetailId().getCity());
        }
        if (policyDetails.getCustomerDetailId().getEmail() != null) {
            emailLabel.setVisibility(View.VISIBLE);
            emailText.setVisibility(View.VISIBLE);
            emailText.setText(policyDetails.getCustomerDetailId().getEmail());
        }
        if (policyDetails.getCustomerDetailId().getMobile() != null) {
            mobileLabel.setVisibility(View.VISIBLE);
            mobileText.setVisibility(View.VISIBLE);
            mobileText.setText(policyDetails.getCustomerDetailId().getMobile());
        }
        if (policyDetails.getCustomerDetailId().getResidence_telephone() != null) {
            residenceTelephoneLabel.setVisibility(View.VISIBLE);
            residenceTelephoneText.setVisibility(View.VISIBLE);
            residenceTelephoneText.setText(policyDetails.getCustomerDetailId().getResidence_telephone());
        }
        if (policyDetails.getCustomerDetailId().getOffice_telephone() != null) {
            officeTelephoneLabel.setVisibility(View.VISIBLE);
            officeTelephoneText.setVisibility(View.VISIBLE);
            officeTelephoneText.setText(policyDetails.getCustomerDetailId().getOffice_telephone());
        }
    }

    private void getPolicyDetails() {

        if (policyNo != null) {
            // The header and name come from the arguments; everything else comes from the record
            // stored under this policy number.
            policyNumberTv.setText("Policy Number : " + policyNo);
            policyNameViewTv.setText(policyName);
            policyDetails = PolicyListManager.loadByPolicyNo(getActivity(), policyNo);
            // Contact details are filled only when the stored record has a customer detail; a
            // later reply can add it through onEvent.
            if (policyDetails.getCustomerDetailId() != null) {
                fillPolicyDetails(policyDetails);
            }

        }
    }

    MaterialDialog.SingleButtonCallback dialogCallback = new MaterialDialog.SingleButtonCallback() {
        @Override
        public void onClick(MaterialDialog materialDialog, DialogAction dialogAction) {
            materialDialog.cancel();

            if (dialogAction == DialogAction.POSITIVE)
                callGetPolicyDetailsApi();
            else {
                if (getActivity() != null) {
                    getActivity().onBackPressed();
                }
            }
        }
    };
}
