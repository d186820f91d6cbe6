/*
 * Shows the user's policies in one of four modes, chosen by the "from" argument: "My Policies",
 * "Fund Switch", "Fund Performance" or "Premium Redirection". The "policy_type" argument, which
 * defaults to "cp", filters the list further. On each resume the fragment registers on EventBus,
 * sets the host's toolbar title, builds the adapters from locally stored policies, and then asks
 * the API for a fresh list. Responses come back as onEvent calls, and a successful list is saved
 * by an async task whose onTaskFinished reloads the stored data into the attached adapter. Clicks
 * replace the main frame with an add or detail fragment, or are passed to the host activity, which
 * must implement OnFragmentInteractionListener.
 */
package com.ralnovel.activities.fragments.myaccounts.myPolicies;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.ralnovel.activities.R;
import com.ralnovel.activities.activities.AccountActivity;
import com.ralnovel.activities.activities.asynctask.AsyncTaskCustomPolicyListEvent;
import com.ralnovel.activities.activities.asynctask.AsyncTaskPolicyListEvent;
import com.ralnovel.activities.activities.asynctask.Tasklistner;
import com.ralnovel.activities.adapters.PolicyListAdapter;
import com.ralnovel.activities.adapters.PolicyListInFundsAdapter;
import com.ralnovel.activities.analytics.AnalyticManager;
import com.ralnovel.activities.api.HdfcApiClient;
import com.ralnovel.activities.daogen.AccountPolicy;
import com.ralnovel.activities.fragments.MyAccountCustomPolicy.MyAccountCustomPolicyFragment;
import com.ralnovel.activities.fragments.myaccounts.myFunds.FundPerformanceAllocationFragment;
import com.ralnovel.activities.fragments.myaccounts.myFunds.PolicyListInFundsHolder;
import com.ralnovel.activities.fragments.myaccounts.myFunds.PremiumRedirectionPolicyDetails;
import com.ralnovel.activities.managers.PolicyListManager;
import com.ralnovel.activities.models.accounts.accountpolicylist.CustomPolicyResponseModelNew;
import com.ralnovel.activities.models.errormodel.ErrorModel;
import com.ralnovel.activities.models.myAccount.DeleteHdfcPolicyResponseBody;
import com.ralnovel.activities.models.myAccount.HandshakeApiRequestBody;
import com.ralnovel.activities.models.myAccount.MyAccountPolicyListResponse;
import com.ralnovel.activities.utils.AppsFlyerEvents;
import com.ralnovel.activities.utils.DialogUtils;
import com.ralnovel.activities.utils.Logger;
import com.ralnovel.activities.utils.SharedPreferenceUtils;
import com.ralnovel.activities.utils.Utilities;
import com.ralnovel.activities.utils.interfaces.ProceedToRetry;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A simple {@link Fragment} subclass.
 * Activities that contain this fragment must implement the
 * {@link PolicyListFragment.OnFragmentInteractionListener} interface
 * to handle interaction events.
 */
public class PolicyListFragment extends Fragment
        implements Tasklistner, PolicyListInFundsHolder.PolicyInteractionListener, AddPolicyHolder.OnAddPolicyClickListener, PolicyListHolder.PolicyInteractionListener {


    /**
     * Tag used for log output in this class.
     */
    public static final String TAG = "PolicyListFragment";

    /**
     * Holds the list loaded by the last setPolicyAdapter call; each resume replaces it.
     */
    List<AccountPolicy> mPolicyList = new ArrayList<>();

    @Bind(R.id.policy_list_recycler_view)
    RecyclerView mRecyclerView;
    /**
     * Each of the four modes builds both adapters, so code that checks both item counts can reach
     * either one.
     */
    PolicyListAdapter policyListAdapter;
    PolicyListInFundsAdapter policyListInFundsAdapter;
    /**
     * Shown when a fund-related mode has no policies to list.
     */
    @Bind(R.id.message_box)
    CardView messageBox;
    private View mRootView;

    /**
     * The mode string from the "from" argument; each branch below compares it against one of the
     * four literal mode names.
     */
    private String mCallFrom;
    /**
     * "custom" picks the custom-policy endpoint when fetching, and any other value uses the
     * account list endpoint; "cp" also enables delete and chooses which add screen opens.
     */
    private String mPolicyType = "cp";
    private OnFragmentInteractionListener mListener;
    /**
     * Plan names collected for analytics in "My Policies" mode.
     */
    private List<String> mPlanNameList = new ArrayList<>();
    /**
     * Analytics payload holding the plan-name list.
     */
    private HashMap<String, Object> map = new HashMap<>();

    MaterialDialog dialog;

    public PolicyListFragment() {
        // Required empty public constructor
    }


    /**
     * Factory method to create a new instance of this fragment.
     *
     * @return A new instance of fragment PolicyListFragment.
     */
    public static PolicyListFragment newInstance() {
        return new PolicyListFragment();
    }


    /**
     * Runs after an async task has stored a fresh API list, and pushes the stored data into the
     * adapter that is already attached. The message box is hidden first, so it reappears only when
     * a fund-related mode still has no items after the reload.
     */
    private void addPolicyListToAdapter() {

        messageBox.setVisibility(View.GONE);

        // Only this branch ignores case, and "My Policies" never shows the message box.
        if (mCallFrom.equalsIgnoreCase("My Policies"))
            policyListAdapter.addItems(PolicyListManager.loadByPolicyType(getActivity(), mPolicyType));
        else if (mCallFrom.equals("Fund Performance")) {
            policyListInFundsAdapter.addItems(PolicyListManager.loadFundPolicyList(getActivity()));
            // For example, if the stored fund-performance list is empty, the count is 0 and the
            // message card becomes visible.
            if (policyListInFundsAdapter.getItemCount() == 0)
                messageBox.setVisibility(View.VISIBLE);

        } else if (mCallFrom.equals("Fund Switch")) {
            policyListInFundsAdapter.addItems(PolicyListManager.loadPolicyListForFundSwitch(getActivity()));
            if (policyListInFundsAdapter.getItemCount() == 0)
                messageBox.setVisibility(View.VISIBLE);

        } else if (mCallFrom.equals("Premium Redirection")) {
            policyListInFundsAdapter.addItems(PolicyListManager.loadPolicyListForPremiumRedirection(getActivity()));
            if (policyListInFundsAdapter.getItemCount() == 0)
                messageBox.setVisibility(View.VISIBLE);

        }


    }

    /**
     * Loads the policy list from the DB depending on the calledFrom & policyType
     * and sets up the matching adapter.
     */
    private void setPolicyAdapter() {

        // Reset first so that only an empty list in the current mode can show the message.
        messageBox.setVisibility(View.GONE);

        if (mCallFrom.equals("My Policies")) {
            mPolicyList = PolicyListManager.loadByPolicyType(getActivity(), mPolicyType);
            // Collects plan names for analytics; for example, two stored policies send a two-name
            // list under both "Names of plans()" and "af_list_view".
            for (int i = 0; i < mPolicyList.size(); i++) {
                mPlanNameList.add(mPolicyList.get(i).getPlan_name());
            }
            map.put("Names of plans()", mPlanNameList);
            AnalyticManager.trackEvent("Names of plans()", map);
            Map<String, Object> eventValue = new HashMap<String, Object>();
            eventValue.put("af_list_view", mPlanNameList);
            AppsFlyerEvents.trackEvent(getActivity(), "af_my_account", eventValue);
            policyListAdapter = new PolicyListAdapter(mPolicyList, this);
            // The fund adapter is still built, with a null list, because hitPolicyListApi and the
            // dialog callback read both adapters in every mode.
            policyListInFundsAdapter = new PolicyListInFundsAdapter(null, this);


        } else if (mCallFrom.equals("Fund Switch")) {
            mPolicyList = PolicyListManager.loadPolicyListForFundSwitch(getActivity());
            if (mPolicyList.size() == 0) {
                messageBox.setVisibility(View.VISIBLE);
            }
            policyListInFundsAdapter = new PolicyListInFundsAdapter(mPolicyList, this);
            policyListAdapter = new PolicyListAdapter(null, this);


        } else if (mCallFrom.equals("Fund Performance")) {
            mPolicyList = PolicyListManager.loadFundPolicyList(getActivity());
            if (mPolicyList.size() == 0) {
                messageBox.setVisibility(View.VISIBLE);
            }
            policyListInFundsAdapter = new PolicyListInFundsAdapter(mPolicyList, this);
            policyListAdapter = new PolicyListAdapter(null, this);


        } else if (mCallFrom.equals("Premium Redirection")) {
            mPolicyList = PolicyListManager.loadPolicyListForPremiumRedirection(getActivity());
            if (mPolicyList.size() == 0) {
                messageBox.setVisibility(View.VISIBLE);
            }
            policyListInFundsAdapter = new PolicyListInFundsAdapter(mPolicyList, this);
            policyListAdapter = new PolicyListAdapter(null, this);

        }

        //setting Layout Manager
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        // Only one adapter is attached: the plain list for "My Policies" and the fund list for the
        // other modes.
        mRecyclerView.setAdapter(mCallFrom.equals("My Policies") ? policyListAdapter : policyListInFundsAdapter);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setHasFixedSize(true);
    }


    /**
     * Deletion applies only to "cp" policies and reads the number from the "My Policies" adapter
     * at pos. The result arrives later as a DeleteHdfcPolicyResponseBody event, whose handler
     * hides the progress dialog shown here.
     */
    @Override
    public void deleteApplicationForm(int pos) {

        if (mPolicyType != null) {
            if (mPolicyType.equalsIgnoreCase("cp")) {
                String policyNumber = policyListAdapter.getPolicyList().get(pos).getPolicy_no();
                if (Utilities.isNetworkAvailable(getActivity())) {
                    DialogUtils.displayProgressDialog(getActivity(), getResources().getString(R.string.deleting_policy), false);
                    HdfcApiClient.getInstance(getActivity()).deleteHdfcPolicy(SharedPreferenceUtils.getInstance(getActivity()).getAccessToken(), policyNumber, false);
                } else {
                    DialogUtils.displayMessage(getActivity(), getString(R.string.no_internet));
                }
            }
        }

    }

    /**
     * Cancels the progress dialog; every onEvent handler calls this first.
     */
    public void hideLoader() {
        DialogUtils.cancelProgressDialog();
    }

    /**
     * The loader appears only when both adapters are empty, so a refresh over a list that is
     * already on screen happens without it. When offline with nothing shown, the user gets a retry
     * dialog, and its retry re-enters this method; with a list already on screen, only a message
     * is shown.
     */
    public void hitPolicyListApi() {
        if (Utilities.isNetworkAvailable(getActivity())) {
            if (policyListInFundsAdapter.getItemCount() == 0 && policyListAdapter.isPolicyListEmpty())
                showLoader();
            // Custom policies use the plain access token, while every other type sends a handshake
            // body carrying the my-account access token.
            if (mPolicyType.equalsIgnoreCase("custom")) {
                HdfcApiClient.getInstance(getActivity()).getMyAccountCustomPolicyList(SharedPreferenceUtils.getInstance(getActivity()).getAccessToken());
            } else {

                HdfcApiClient.getInstance(getActivity())
                        .myAccountPolicyListApi(new HandshakeApiRequestBody(SharedPreferenceUtils.getInstance(getActivity()).getMyAccountAccessToken()));
            }
        } else {
            if (policyListInFundsAdapter.getItemCount() == 0 && policyListAdapter.isPolicyListEmpty()) {
                DialogUtils.retryDialogBox(getActivity(), getString(R.string.no_internet), proceedToRetryCallback, false);
            } else {
                DialogUtils.displayMessage(getActivity(), getString(R.string.no_internet));
            }
        }
    }


    /**
     * Retrying calls hitPolicyListApi again, which reopens the retry dialog if the device is still
     * offline; cancelling does nothing.
     */
    ProceedToRetry proceedToRetryCallback = new ProceedToRetry() {
        @Override
        public void onRetry() {
            hitPolicyListApi();
        }

        @Override
        public void onCancel() {
        }
    };

    /**
     * Positive retries the fetch. Negative leaves the screen only when both adapters are empty, so
     * the user is never stranded on a blank list.
     */
    MaterialDialog.SingleButtonCallback dialogCallback = new MaterialDialog.SingleButtonCallback() {
        @Override
        public void onClick(MaterialDialog dialog, DialogAction which) {
            //cancelling the dialog in either state
            dialog.cancel();

            if (which == DialogAction.POSITIVE) {
                hitPolicyListApi();
            }

            if (which == DialogAction.NEGATIVE) {
                /* Pop only if both the policy list and the fund list are empty */


                if (policyListInFundsAdapter.getItemCount() == 0 && policyListAdapter.getItemCount() == 0) {
                    getFragmentManager().popBackStack();
                }

            }
        }
    };

    /**
     * Opens the add screen that matches the policy type and logs the click. The transaction is
     * added to the back stack under the target's tag, so back returns here, and onResume then
     * rebuilds and refetches the list.
     */
    @Override
    public void onAddPolicyClicked() {

        Fragment newFragment;
        FragmentTransaction transaction;
        String tag;
        if (mPolicyType.equalsIgnoreCase("cp")) {
            newFragment = AddHdfcPolicyFragment.newInstance();
            transaction = getFragmentManager().beginTransaction().addToBackStack(AddHdfcPolicyFragment.TAG);
            tag = AddHdfcPolicyFragment.TAG;
            AnalyticManager.trackEvent("Add Northwind policy()", "Clicks");
            AnalyticManager.trackEvent("My Policies","Northwind Policies","Addition of Northwind policies");
        } else {
            newFragment = MyAccountCustomPolicyFragment.newInstance();
            transaction = getFragmentManager().beginTransaction().addToBackStack(MyAccountCustomPolicyFragment.TAG);
            tag = MyAccountCustomPolicyFragment.TAG;
            AnalyticManager.trackEvent("Add Custom policy()", "Clicks");
            AnalyticManager.trackEvent("My Policies","Non-Northwind Policies","Addition of Non-Northwind policies");
        }

        transaction.replace(R.id.product_main_frame, newFragment, tag).commit();
    }

    /**
     * Below API 23 the listener is resolved here; from API 23 on, onAttach(Context) does it
     * instead.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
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

    /**
     * The context must be an Activity that implements the listener; if it does not, the
     * ClassCastException is rethrown with a message naming that activity.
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

    /**
     * Reads the arguments. A missing "from" leaves the mode null, and a missing "policy_type"
     * keeps "cp".
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AnalyticManager.trackScreen("Policy List");
        if (getArguments() != null) {
            if (getArguments().containsKey("from")) {
                mCallFrom = getArguments().getString("from");
            }

            if (getArguments().containsKey("policy_type")) {
                mPolicyType = getArguments().getString("policy_type");
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        mRootView = inflater.inflate(R.layout.fragment_policy_list, container, false);

        // Views must be bound here, before onResume uses messageBox and the recycler view.
        ButterKnife.bind(this, mRootView);

        return mRootView;
    }


    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so the fragment holds no reference to the activity after detaching.
        mListener = null;
    }

    /**
     * A response with no body only hides the loader. Otherwise the policy list is stored by an
     * async task that reports to this fragment through onTaskFinished.
     */
    public void onEvent(CustomPolicyResponseModelNew customPolicyResponseModel) {

        hideLoader();

        if (customPolicyResponseModel.getResponse() != null) {
            // STORE THE CUSTOM POLICY LIST IN DB
            new AsyncTaskCustomPolicyListEvent(this, getActivity(), customPolicyResponseModel.getResponse().getPolicyList()).execute();
        }
    }

    /**
     * A detail matching the ERROR_DESCRIPTION_KEY string pops the back stack. An invalid
     * my-account token hands control to the host to renew it. Any other error, including one with
     * a null detail, is shown as a generic API error.
     */
    public void onEvent(ErrorModel errorModel) {

        hideLoader();

        if (errorModel.getDetail() != null && errorModel.getDetail().equalsIgnoreCase(getString(R.string.ERROR_DESCRIPTION_KEY))) {
            getActivity().getSupportFragmentManager().popBackStack();
        } else if (errorModel.getDetail() != null && errorModel.getDetail().equalsIgnoreCase("Invalid My Account Access Token")) {
            mListener.myAccountAccessTokenExpired();
        }
              else {
            Utilities.showApiError(getActivity(), errorModel);
        }
    }

    /**
     * The host opens OTP verification only when the status is true and a policy number is present;
     * that number is passed as the transactionId argument.
     */
    public void onEvent(DeleteHdfcPolicyResponseBody content) {
        hideLoader();
        if (content.getResponse() != null && content.getResponse().getStatus() != null && content.getResponse().getStatus()) {
            if (content.getResponse().getPolicyNo() != null) {
                mListener.openOTPVerificationScreen(content.getResponse().getPolicyNo());
            }
        }
    }

    /**
     * Same flow as the custom list: the body is stored by an async task, which then calls
     * onTaskFinished.
     */
    public void onEvent(MyAccountPolicyListResponse myAccountPolicyListResponse) {
        hideLoader();
        if (myAccountPolicyListResponse.getResponse() != null) {
            // STORE THE POLICY LIST IN DB
            new AsyncTaskPolicyListEvent(this, getActivity(), myAccountPolicyListResponse.getResponse()).execute();
        }
    }

    /**
     * Plain string events are logged and wrapped in an ErrorModel, so they follow the error path
     * above.
     */
    public void onEvent(String event) {
        Logger.d(TAG, event);
        onEvent(new ErrorModel(event));
    }

    @Override
    public void onPause() {
        super.onPause();
        // Paired with the register call in onResume, so events are received only while the
        // fragment is resumed.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Picks the adapter by mode, loads the stored policy with the clicked number, copies the list
     * item's dob onto it and saves it back, then asks the host to show details with an empty title
     * and source 0.
     */
    @Override
    public void onPolicyClicked(int position) {
        //get the policy number
        String policyNumber = mCallFrom.equalsIgnoreCase("My Policies") ? policyListAdapter.getPolicyList().get(position).getPolicy_no() :
                policyListInFundsAdapter.getPolicyList().get(position).getPolicy_no();
        String policyDob = mCallFrom.equalsIgnoreCase("My Policies") ? policyListAdapter.getPolicyList().get(position).getDob() :
                policyListInFundsAdapter.getPolicyList().get(position).getDob();


        //Fetch the policy object for the policy number.
        AccountPolicy accountPolicy = PolicyListManager.loadByPolicyNo(getActivity(), policyNumber);

        //add dob to the selected policy.
        accountPolicy.setDob(policyDob);
        PolicyListManager.insertOrReplace(getActivity(), accountPolicy);

        mListener.moveToDisplayPolicyDetailsFragment(
                policyNumber, "", 0);

    }

    /**
     * "Fund Performance" opens the allocation screen with "policy_number". Every other fund mode
     * opens PremiumRedirectionPolicyDetails with the mode, the number and the plan name.
     */
    @Override
    public void onPolicyInFundsClicked(int position) {
        String policyNumber =
                policyListInFundsAdapter.getPolicyList().get(position).getPolicy_no();
        String policyName =
                policyListInFundsAdapter.getPolicyList().get(position).getPlan_name();

        Fragment newFragment;
        FragmentTransaction transaction;
        String tag;

        if (mCallFrom.equalsIgnoreCase("Fund Performance")) {
            newFragment = FundPerformanceAllocationFragment.newInstance();
            Bundle bundle = new Bundle();
            bundle.putString("policy_number", policyNumber);
            newFragment.setArguments(bundle);
            transaction = getFragmentManager().beginTransaction().addToBackStack(FundPerformanceAllocationFragment.TAG);
            tag = FundPerformanceAllocationFragment.TAG;

        } else {
            newFragment = PremiumRedirectionPolicyDetails.newInstance();
            tag = PremiumRedirectionPolicyDetails.TAG;
            Bundle bundle = new Bundle();
            bundle.putString("from", mCallFrom);
            bundle.putString("policyNo", policyNumber);
            bundle.putString("policy_name", policyName);
            newFragment.setArguments(bundle);
            transaction = getFragmentManager().beginTransaction().
                    addToBackStack(PremiumRedirectionPolicyDetails.TAG);
        }

        transaction.replace(R.id.product_main_frame, newFragment, tag).commit();


    }

    /**
     * Registers for events, sets the title, and rebuilds and refetches the list. For example, "My
     * Policies" with type "cp" gets the cp-specific title, and any other type gets "My Policies".
     */
    @Override
    public void onResume() {
        super.onResume();

        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        if (mCallFrom.equalsIgnoreCase("My Policies")) {
            (mListener).setToolbarText(mPolicyType.equalsIgnoreCase("cp") ? "Northwind Policies" : "My Policies");
        } else if (mCallFrom.equalsIgnoreCase("Fund Switch")) {
            (mListener).setToolbarText("Fund Switch");
        }else if (mCallFrom.equalsIgnoreCase("Premium Redirection")) {
            (mListener).setToolbarText("Premium Redirection");
        }
       else if (mCallFrom.equalsIgnoreCase("Fund Performance")) {
            (mListener).setToolbarText("Performance");
        }





        // The adapters must exist before hitPolicyListApi, which reads both item counts.
        setPolicyAdapter();
        hitPolicyListApi();

        AccountActivity.setRefreshFlag(false);

    }


    /**
     * Called once the async task has stored the API list; the stored data is reloaded into the
     * attached adapter.
     */
    @Override
    public void onTaskFinished(String data, Boolean isAllTaskFinished) {
        Logger.d(TAG, data);
        addPolicyListToAdapter();
    }

    /**
     * Only logs; the loader is managed by the onEvent handlers.
     */
    @Override
    public void onTaskStarted() {
        Logger.d(TAG, "on Task Started");
    }

    /**
     * Blocking progress dialog, shown by hitPolicyListApi only when no list is yet visible.
     */
    public void showLoader() {
        DialogUtils.displayProgressDialog(getActivity(),
                getResources().getString(R.string.loading_policy), false);
    }

    /**
     * This interface must be implemented by activities that contain this
     * fragment to allow an interaction in this fragment to be communicated
     * to the activity and potentially other fragments contained in that
     * activity.
     * <p/>
     * See the Android Training lesson <a href=
     * "http://developer.android.com/training/basics/fragments/communicating.html"
     * >Communicating with Other Fragments</a> for more information.
     */
    public interface OnFragmentInteractionListener {

        /**
         * Called from onResume with the title for the current mode.
         */
        void setToolbarText(String toolbarText);

        void onDetailsNextClick();

        /**
         * Called when a "My Policies" item is clicked, after its dob has been saved.
         */
        void moveToDisplayPolicyDetailsFragment(String policyNumber, String
                cardTitle, int source);

        /**
         * Receives the policy number from a successful delete response.
         */
        void openOTPVerificationScreen(String transactionId);

        /**
         * Called when the API reports an invalid my-account access token.
         */
        void myAccountAccessTokenExpired();
    }
}
