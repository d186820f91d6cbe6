/*
 * Fetches the proposal for an application id, shows its message, and lets the user open the
 * proposal URL through the host activity. initApiCall starts the request. Its reply comes back
 * over the default EventBus to the onEvent methods, which are subscribed in onResume and
 * unsubscribed in onStop. mRequestInFlight and mMissedReply catch a reply that may have been lost
 * while the fragment was unsubscribed, and the next onResume then sends the request again. A flag
 * in shared preferences, set when the link is clicked, makes the following onResume pop this
 * fragment.
 */
package com.ralnovel.activities.fragments.applicationmanager;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.ralnovel.activities.R;
import com.ralnovel.activities.analytics.AnalyticManager;
import com.ralnovel.activities.api.HdfcApiClient;
import com.ralnovel.activities.models.applicationManagerModels.ProposalResponseModel;
import com.ralnovel.activities.models.errormodel.ErrorModel;
import com.ralnovel.activities.utils.DialogUtils;
import com.ralnovel.activities.utils.SharedPreferenceUtils;
import com.ralnovel.activities.utils.Utilities;
import com.ralnovel.activities.utils.interfaces.ProceedToRetry;
import com.ralnovel.activities.utils.views.SohoGothicTextView;

import de.greenrobot.event.EventBus;

/**
 * A simple {@link Fragment} subclass.
 * Activities that contain this fragment must implement the
 * {@link ProposalDetailFragment.OnFragmentInteractionListener} interface
 * to handle interaction events.
 * Use the {@link ProposalDetailFragment#newInstance} factory method to
 * create an instance of this fragment.
 * <p/>
 */
public class ProposalDetailFragment extends Fragment {
    public static final String TAG = "ProposalDetailFragment";

    @Bind(R.id.messege)
    SohoGothicTextView message;
    private OnFragmentInteractionListener mListener;
    private String mApplicationId;
    private View mRootView;
    private Context mContext;
    private ProposalResponseModel mProposalResponseModel;
    /**
     * True from the moment initApiCall sends a request until any onEvent handler runs.
     */
    private boolean mRequestInFlight;
    /**
     * Set in onStop when a request was still pending, which means its reply could arrive while the
     * fragment is unsubscribed and be lost.
     */
    private boolean mMissedReply;

    /**
     * The result is not returned here; it arrives later as an event on the bus.
     */
    private void initApiCall() {
        if (Utilities.isNetworkAvailable(getActivity())) {
            DialogUtils.displayProgressDialog(getActivity(), getString(R.string.loading), false);
            mRequestInFlight = true;
            mMissedReply = false;
            // Sends the stored access token as a Bearer authorization value, together with a JSON
            // content type and the application id.
            HdfcApiClient.getInstance(getActivity())
                    .getProposalInfo("Bearer " + SharedPreferenceUtils.getInstance(getActivity())
                                    .getAccessToken(), "application/json", mApplicationId
                    );
        } else {
            DialogUtils.retryDialog(getActivity(),
                    getString(R.string.retry), getString(R.string.cancel),
                    new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog,
                                @NonNull DialogAction which) {
                            dialog.dismiss();
                            // Compares the DialogAction enum name: the positive button retries,
                            // and any other button closes the whole activity.
                            if (which.name().equalsIgnoreCase("POSITIVE")) {
                                initApiCall();
                            } else {
                                getActivity().finish();
                            }
                        }
                    },
                    getString(R.string.no_internet), false);

        }
    }

    public ProposalDetailFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @return A new instance of fragment ProposalDetailFragment.
     */
    public static ProposalDetailFragment newInstance(String applicationId) {
        ProposalDetailFragment fragment = new ProposalDetailFragment();
        Bundle args = new Bundle();
        args.putString("ApplicationId", applicationId);
        fragment.setArguments(args);
        return fragment;
    }

    private void setData() {
        // This assumes the model and its response are non-null and that the message view is
        // already bound.
        message.setText(mProposalResponseModel.getResponse().getMessage());
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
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
        mContext = context;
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
        if (getArguments() != null) {
            mApplicationId = getArguments().getString("ApplicationId");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        mRootView = inflater.inflate(R.layout.fragment_proposal_detail, container, false);
        ButterKnife.bind(this, mRootView);
        mListener.onToolbarText(getString(R.string.proposal_form));
        SharedPreferenceUtils.getInstance(getActivity()).setApplicationStepsStatusUpdate(true);
        // The model outlives the view, so returning to this fragment from the back stack redraws
        // the cached reply without a new request.
        if (mProposalResponseModel != null) {
            setData();
        } else {
            initApiCall();
        }
        return mRootView;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    /**
     * EventBus matches onEvent methods by parameter type, so this runs for any
     * ProposalResponseModel posted on the default bus while the fragment is subscribed.
     */
    public void onEvent(ProposalResponseModel proposalResponseModel) {
        mRequestInFlight = false;
        DialogUtils.cancelProgressDialog();
        mProposalResponseModel = proposalResponseModel;
        setData();
    }

    /**
     * Shows the error detail with retry and cancel; cancel pops this fragment, and retry sends the
     * request again.
     */
    public void onEvent(ErrorModel errorModel) {
        mRequestInFlight = false;
        DialogUtils.cancelProgressDialog();
        DialogUtils.retryDialogBox(getActivity(), errorModel.getDetail(), new ProceedToRetry() {
            @Override
            public void onCancel() {
                getFragmentManager().popBackStack();
            }

            @Override
            public void onRetry() {
                initApiCall();
            }
        }, false);
    }

    /**
     * Any String event ends the request state and closes the progress dialog; the message text
     * stays as it was and no retry is offered.
     */
    public void onEvent(String message) {
        mRequestInFlight = false;
        DialogUtils.cancelProgressDialog();
    }

    @OnClick(R.id.link_button)
    void onProposalLinkClicked() {

        AnalyticManager.trackButtonClick("Complete Proposal");
        // The flag is set even when no URL is available, so the next onResume pops this fragment
        // in either case.
        SharedPreferenceUtils.getInstance(getActivity()).setProposalWebviewFlag(true);
        if (mProposalResponseModel != null && mProposalResponseModel.getResponse().getUrl() != null && !mProposalResponseModel.getResponse().getUrl().isEmpty()) {
            mListener.openInChromeTab(mProposalResponseModel.getResponse().getUrl());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        AnalyticManager.trackScreen("Proposal Form");
        // The guard avoids registering twice when onResume runs again without an onStop in
        // between.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // For example, the request is sent, the user leaves the app, and onStop finds it still
        // pending. The reply is then posted while unsubscribed, so the stale dialog is cancelled
        // here and the call is made again now that the fragment is subscribed.
        if (mMissedReply) {
            mMissedReply = false;
            DialogUtils.cancelProgressDialog();
            initApiCall();
        }
        // A set flag means the user is coming back from the proposal page, so the flag is cleared
        // and this screen is left.
        if (SharedPreferenceUtils.getInstance(getActivity()).getProposalWebviewFlag()) {
            SharedPreferenceUtils.getInstance(getActivity()).setProposalWebviewFlag(false);
            getFragmentManager().popBackStack();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
        // If the reply has already arrived, mRequestInFlight is false, so nothing is re-requested
        // on resume.
        mMissedReply = mRequestInFlight;
    }

    /**
     * This interface must be implemented by activities that contain this
     * fragment to allow an interaction in this fragment to be communicated
     * to the activity and potentially other fragments contained in that
     * activity.
     * <p/>
     */
    public interface OnFragmentInteractionListener {
        public void onToolbarText(String title);

        /**
         * The host opens the given proposal URL; this fragment only passes non-empty URLs.
         */
        void openInChromeTab(String applicationUrl);
    }

}
