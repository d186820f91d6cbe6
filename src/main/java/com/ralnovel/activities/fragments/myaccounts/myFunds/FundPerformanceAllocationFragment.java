/*
 * Shows a vertical list of fund details for one policy, requested each time the view is created.
 * onCreateView calls onFundAllocationApi, which shows a progress dialog and starts the request
 * when the network is up, or offers a retry dialog otherwise. EventBus calls the onEvent overloads
 * while the fragment is registered, between onStart and onStop; they close the dialog and either
 * fill the list or offer a retry. The two pending flags carry an unanswered request across onStop
 * and onStart so that it is sent again. The host activity must implement the nested listener.
 */
package com.ralnovel.activities.fragments.myaccounts.myFunds;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ralnovel.activities.R;
import com.ralnovel.activities.adapters.FundPerformanceAllocationAdapter;
import com.ralnovel.activities.api.HdfcApiClient;
import com.ralnovel.activities.models.FundDetailsModel;
import com.ralnovel.activities.models.errormodel.ErrorModel;
import com.ralnovel.activities.utils.DialogUtils;
import com.ralnovel.activities.utils.SharedPreferenceUtils;
import com.ralnovel.activities.utils.Utilities;
import com.ralnovel.activities.utils.interfaces.ProceedToRetry;

import de.greenrobot.event.EventBus;

public class FundPerformanceAllocationFragment extends Fragment {

    public static final String TAG = "FundPerformanceAllocationFragment";

    @Bind(R.id.recycler_view)
    RecyclerView recyclerView;

    private View mRootView;

    private FundDetailsModel fundDetailsModel;

    private FundPerformanceAllocationAdapter adapter;

    private String policyNo;

    private OnFragmentInteractionListener mListener;

    /**
     * True from the moment a request is handed to the client until a success or error event
     * arrives; onStop reads it.
     */
    private boolean fundRequestPending;

    /**
     * Snapshot of fundRequestPending taken in onStop; when it is true, onStart closes the old
     * progress dialog and sends the request again.
     */
    private boolean stoppedWhilePending;

    public static FundPerformanceAllocationFragment newInstance() {
        FundPerformanceAllocationFragment fragment = new FundPerformanceAllocationFragment();
        return fragment;
    }

    /**
     * Requires fundDetailsModel to be set and the view to be bound; it builds a fresh adapter each
     * time, replacing any earlier one.
     */
    private void setAdapter() {
        adapter = new FundPerformanceAllocationAdapter(getActivity(), fundDetailsModel.getResponse().getMessage(), policyNo);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // This guard keeps onAttach(Activity) from setting up the listener on API 23 and later,
        // where onAttach(Context) does it.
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
     * A host that doesn't implement the listener fails here at attach time, with a message naming
     * the activity, instead of failing at the first callback.
     */
    protected void onAttachToContext(Context context) {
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
        if (getArguments() != null) policyNo = getArguments().getString("policy_number");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mRootView = inflater.inflate(R.layout.fragment_fund_performance_allocation, container, false);
        // Binding has to come before the request, because the success handler writes into
        // recyclerView.
        ButterKnife.bind(this, mRootView);
        onFundAllocationApi();
        return mRootView;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    /**
     * Success path: clearing the pending flag stops onStop from scheduling a resend, and the list
     * is rebuilt from the new model.
     */
    public void onEvent(FundDetailsModel model) {
        fundRequestPending = false;
        DialogUtils.cancelProgressDialog();
        fundDetailsModel = model;
        setAdapter();
    }

    /**
     * An error is reduced to its detail text and then takes the same path as a plain failure
     * message.
     */
    public void onEvent(ErrorModel model) {
        onEvent(model.getDetail());
    }

    /**
     * Failure path: cancel asks the host to go back, and retry sends the request again only while
     * the fragment is still added.
     */
    public void onEvent(String reason) {
        fundRequestPending = false;
        DialogUtils.cancelProgressDialog();
        DialogUtils.retryDialogBox(getActivity(), reason, new ProceedToRetry() {
            @Override
            public void onCancel() {
                // onDetach clears mListener, so this check stops a dialog that outlives the
                // attachment from calling a stale host.
                if ((mListener != null) && (getActivity() != null)) {
                    mListener.onBackPressed();
                }
            }

            @Override
            public void onRetry() {
                if (isAdded()) {
                    onFundAllocationApi();
                }
            }
        }, false);
    }

    /**
     * Both flags are reset first. fundRequestPending becomes true only once a request is actually
     * sent, so with no network a later onStop records nothing to resend.
     */
    public void onFundAllocationApi() {
        stoppedWhilePending = false;
        fundRequestPending = false;
        if (Utilities.isNetworkAvailable(getActivity())) {
            DialogUtils.displayProgressDialog(getActivity(), getString(R.string.please_wait), false);
            fundRequestPending = true;
            // Nothing is read from this call; the list is filled only when a FundDetailsModel
            // event reaches onEvent.
            HdfcApiClient.getInstance(getActivity())
                    .getFundDetails(SharedPreferenceUtils.getInstance(getActivity()).getAccessToken(), policyNo);
        } else {
            DialogUtils.retryDialogBox(getActivity(), getString(R.string.no_internet), new ProceedToRetry() {
                @Override
                public void onCancel() {
                    if ((mListener != null) && (getActivity() != null)) {
                        mListener.onBackPressed();
                    }
                }

                @Override
                public void onRetry() {
                    if (isAdded()) {
                        onFundAllocationApi();
                    }
                }
            }, false);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        mListener.onToolbarText(getString(R.string.performance));
    }

    @Override
    public void onStart() {
        super.onStart();
        // This pairs with the unregister in onStop. Responses that arrive while the fragment is
        // stopped are not delivered to it, so a request still pending at onStop is sent again here.
        EventBus.getDefault().register(this);
        if (stoppedWhilePending) {
            // The dialog for the earlier request is closed first, because onFundAllocationApi
            // opens a new one.
            DialogUtils.cancelProgressDialog();
            onFundAllocationApi();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Events are not delivered while stopped, so a request still open here keeps
        // fundRequestPending true until the next onFundAllocationApi.
        stoppedWhilePending = fundRequestPending;
        EventBus.getDefault().unregister(this);
    }

    public interface OnFragmentInteractionListener {
        void onBackPressed();

        void onToolbarText(String title);
    }
}
