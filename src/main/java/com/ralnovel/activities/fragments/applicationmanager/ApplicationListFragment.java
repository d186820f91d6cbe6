/*
 * Shows the user's applications. Each time the view is created it fetches the full list, and the
 * response event either fills a RecyclerView or, when the list is empty, shows an empty-state card
 * with an add button. Taps on items or on either add button are forwarded to the host, which must
 * implement OnFragmentInteractionListener. On resume it refetches once if the OTP fragment has set
 * the verified flag, then clears that flag, and both offline starts and server errors offer a
 * retry dialog whose cancel closes the activity.
 */
package com.ralnovel.activities.fragments.applicationmanager;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralnovel.activities.R;
import com.ralnovel.activities.adapters.ApplicationListAdapter;
import com.ralnovel.activities.analytics.AnalyticManager;
import com.ralnovel.activities.api.HdfcApiClient;
import com.ralnovel.activities.models.applicationManagerModels.AllApplicationResponseModel;
import com.ralnovel.activities.models.errormodel.ErrorModel;
import com.ralnovel.activities.utils.DialogUtils;
import com.ralnovel.activities.utils.SharedPreferenceUtils;
import com.ralnovel.activities.utils.Utilities;
import com.ralnovel.activities.utils.interfaces.ProceedToRetry;
import com.ralnovel.activities.utils.views.SohoGothicButton;

import de.greenrobot.event.EventBus;

public class ApplicationListFragment extends Fragment implements ApplicationListAdapter.OnAdapterInteractionListener {
    public static final String TAG = "ApplicationListFragment";

    private ApplicationListAdapter adapter;
    @Bind(R.id.application_recycler)
    RecyclerView recyclerView;
    @Bind(R.id.add_application)
    SohoGothicButton addApplication;
    @Bind(R.id.no_application)
    CardView no_application_cardView;
    /**
     * Last list response received; setDataInRecyclerView renders from it.
     */
    private AllApplicationResponseModel applicationResponseModel;

    private View mRootView;
    private OnFragmentInteractionListener mListener;

    public interface OnFragmentInteractionListener {
        void applicationClicked(String applicationID, String applicationName, String applicationStatus);
        void onToolbarText(String toolbarText);
        void addApplicationClicked();
    }

    public ApplicationListFragment() {
    }

    public static ApplicationListFragment newInstance() {
        ApplicationListFragment fragment = new ApplicationListFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArguments();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        mRootView = inflater.inflate(R.layout.fragment_application_list, container, false);
        ButterKnife.bind(this, mRootView);
        // mListener is already set because onAttach runs before onCreateView.
        mListener.onToolbarText("Application Manager");
        // Runs on every view creation, including a return from the back stack, so the list is
        // fetched again each time.
        callApi();
        return mRootView;
    }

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
     * The host Activity must implement OnFragmentInteractionListener; otherwise the cast error is
     * rethrown with a message naming the interface.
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

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    @OnClick(R.id.add_application)
    void onAddApplicationClick() {
        mListener.addApplicationClicked();

    }


    @Override
    public void addApplicationClickButton() {
        mListener.addApplicationClicked();

    }

    @Override
    public void listItemClicked(String applicationID, String applicationName, String applicationStatus) {
        mListener.applicationClicked(applicationID, applicationName, applicationStatus);
    }

    public void onEvent(AllApplicationResponseModel applicationResponseModel) {
        // Closes the progress dialog opened by callApi before storing and rendering the response.
        DialogUtils.cancelProgressDialog();
        this.applicationResponseModel = applicationResponseModel;
        setDataInRecyclerView();
    }

    public void onEvent(ErrorModel errorModel) {
        DialogUtils.cancelProgressDialog();
        // A server error offers the same choice as an offline start: Retry fetches again and
        // Cancel finishes the host activity.
        DialogUtils.retryDialogBox(getActivity(), errorModel.getDetail(), new ProceedToRetry() {
            @Override
            public void onRetry() {
                callApi();
            }

            @Override
            public void onCancel() {
                getActivity().finish();
            }
        }, false);
    }

    @Override
    public void onResume() {
        super.onResume();
        AnalyticManager.trackScreen("Application Manager");
        // Registered in onResume but unregistered only in onStop, so events posted while the
        // fragment is paused still reach it.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
            // The flag is set by the OTP fragment after a successful verification; reading it here
            // triggers one reload, and clearing it keeps later resumes from reloading again.
            if(SharedPreferenceUtils.getInstance(getActivity()).getOtpVerify()) {
                callApi();
                SharedPreferenceUtils.getInstance(getActivity()).setOtpVeryfy(false);
            }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Unregisters without an isRegistered check, pairing with the registration in onResume.
        EventBus.getDefault().unregister(this);
    }

    private void callApi() {
        if (Utilities.isNetworkAvailable(getActivity())) {
            DialogUtils.displayProgressDialog(getActivity(), getString(R.string.please_wait), false);
            // Nothing is returned here; the progress dialog stays up until an onEvent handler
            // cancels it.
            HdfcApiClient.getInstance(getActivity()).getAllApplications(SharedPreferenceUtils.getInstance(getActivity()).getAccessToken());

        } else {
            DialogUtils.retryDialogBox(getActivity(), getString(R.string.no_internet), new ProceedToRetry() {
                @Override
                public void onRetry() {
                    callApi();
                }

                @Override
                public void onCancel() {
                    // Guards against the fragment having been detached before Cancel is pressed.
                    if(getActivity()!=null)
                    getActivity().finish();
                }
            }, false);

        }
    }


    private void setDataInRecyclerView() {
        // The list is shown only for a non-null model with a non-null, non-empty response; a null
        // or empty one falls through to the empty state.
        if (applicationResponseModel != null && applicationResponseModel.getResponse() != null && applicationResponseModel.getResponse().size() > 0) {
            no_application_cardView.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);

            // A new adapter and layout manager are built for every response rather than updating
            // the existing adapter.
            adapter = new ApplicationListAdapter(getActivity(), applicationResponseModel.getResponse(), this);
            // Orientation 1 is LinearLayoutManager.VERTICAL, and false means the items are not
            // laid out in reverse.
            LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), 1, false);
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setAdapter(adapter);

        } else {
            recyclerView.setVisibility(View.GONE);
            no_application_cardView.setVisibility(View.VISIBLE);
            // The add button is made visible for the empty state; the list branch leaves its
            // visibility unchanged.
            addApplication.setVisibility(View.VISIBLE);
            DialogUtils.displayMessage(getActivity(), getString(R.string.no_data_available));
        }


    }

}
