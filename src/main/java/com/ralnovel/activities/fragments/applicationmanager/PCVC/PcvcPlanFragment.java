/*
 * Shows plan details for an application and, once the user has ticked the terms checkbox and
 * pressed agree, asks the server to send a one-time code. onCreate reads the id and name from the
 * arguments. onCreateView hides the content and either refills it from cached details or requests
 * them. The details come back as an ApplicationDetailsOutputModel event, which is cached and
 * displayed. A successful code request tells the host activity, through
 * OnFragmentInteractionListener, to move to the OTP screen. EventBus delivery runs from onResume
 * until onDestroy.
 */
package com.ralnovel.activities.fragments.applicationmanager.PCVC;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralnovel.activities.R;
import com.ralnovel.activities.analytics.AnalyticManager;
import com.ralnovel.activities.api.HdfcApiClient;
import com.ralnovel.activities.models.applicationManagerModels.PCVC.ApplicationDetailsInputModel;
import com.ralnovel.activities.models.applicationManagerModels.PCVC.ApplicationDetailsOutputModel;
import com.ralnovel.activities.models.applicationManagerModels.PCVC.PcvcOtpInputModel;
import com.ralnovel.activities.models.applicationManagerModels.PCVC.PcvcOtpOutputModel;
import com.ralnovel.activities.models.errormodel.ErrorModel;
import com.ralnovel.activities.utils.DialogUtils;
import com.ralnovel.activities.utils.Logger;
import com.ralnovel.activities.utils.SharedPreferenceUtils;
import com.ralnovel.activities.utils.Utilities;
import com.ralnovel.activities.utils.views.SohoGothicTextView;

import de.greenrobot.event.EventBus;

/**
 * A simple {@link Fragment} subclass.
 * Activities that contain this fragment must implement the
 * {@link PcvcPlanFragment.OnFragmentInteractionListener} interface
 * to handle interaction events.
 * Use the {@link PcvcPlanFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class PcvcPlanFragment extends Fragment {

    /**
     * Set during attach by casting the host activity; it is used only when the OTP-sent event
     * arrives, to hand over the application id.
     */
    private OnFragmentInteractionListener mListener;

    @Bind(R.id.plan_name_heading)
    SohoGothicTextView planNameheading;

    @Bind(R.id.plan_name)
    SohoGothicTextView planName;

    @Bind(R.id.cover)
    SohoGothicTextView cover;

    @Bind(R.id.epi)
    SohoGothicTextView EPI;

    @Bind(R.id.term)
    SohoGothicTextView term;

    @Bind(R.id.terms_and_conditions_checkbox)
    CheckBox termsCheck;

    @Bind(R.id.pcvcParentLayout)
    RelativeLayout pcvcParentLayout;

    private String applicationId;
    /**
     * Read from the arguments and shown as the heading; it is never sent to the server.
     */
    private String mApplicationName;
    public static final String TAG = PcvcPlanFragment.class.getName();




    private PcvcOtpInputModel pcvcOtpInputModel;
    /**
     * Instance fields outlive the view, so when this fragment's view is rebuilt (for example on
     * return from the back stack) the cached details are shown without another request.
     */
    private ApplicationDetailsOutputModel applicationDetailsOutputModel = null;
    private View rootView;

    public PcvcPlanFragment() {
        // Required empty public constructor


    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param applicationId    Id of the application.
     * @param mApplicationName Name of the application.
     * @return A new instance of fragment PcvcPlanFragment.
     */
    public static PcvcPlanFragment newInstance(String applicationId, String mApplicationName) {
        PcvcPlanFragment fragment = new PcvcPlanFragment();
        Bundle args = new Bundle();
        args.putString("ApplicationId", applicationId);
        args.putString("ApplicationName", mApplicationName);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            applicationId = getArguments().getString("ApplicationId");
            mApplicationName = getArguments().getString("ApplicationName");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, final Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.fragment_pcvc_plan, container, false);
        ButterKnife.bind(this, rootView);
        // The content stays hidden until setPlanData makes it visible, so it remains invisible if
        // there is no network or the details request fails.
        pcvcParentLayout.setVisibility(View.INVISIBLE);
        if (applicationDetailsOutputModel != null) {
            setPlanData();
        } else {
            callApplicationDataApi();
        }

        return rootView;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        int currentapiVersion = Build.VERSION.SDK_INT;

        // Below API 23 this override performs the listener cast; at 23 and above only
        // onAttach(Context) does it.
        if (currentapiVersion < android.os.Build.VERSION_CODES.M) {
            onAttachToContext(activity);
        }
    }

    /**
     * A host activity that does not implement the listener causes a ClassCastException whose
     * message names the activity, so the failure shows up at attach time rather than later.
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
     * The annotation only affects lint; this override casts the context on every call.
     */
    @TargetApi(23)
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        onAttachToContext(context);

    }

    @OnClick(R.id.agree_button)
    void onAgreeClicked() {
        // The code request is only reachable with the box ticked, which is why CallSendOtpApi
        // always sends isAgree as true.
        if (termsCheck.isChecked()) {
            CallSendOtpApi();

        } else {
            Toast.makeText(getActivity(), getString(R.string.term_and_condition_validation_error), Toast.LENGTH_LONG).show();
        }
    }

    @OnClick(R.id.terms_and_conditions_container)
    void onTermCondtionCheckClicked() {
        termsCheck.setChecked(termsCheck.isChecked() ? true : false);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The screen is tracked on every resume, not just the first display.
        AnalyticManager.trackScreen("Preconversion Verification");
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * Event Receiver Method
     *
     * @param applicationDetailsOutputModel Instance of model class that needs to be received
     */
    public void onEvent(ApplicationDetailsOutputModel applicationDetailsOutputModel) {
        DialogUtils.cancelProgressDialog();
        // The model is cached even when its response is null, but the layout is only filled when a
        // response is present.
        this.applicationDetailsOutputModel = applicationDetailsOutputModel;
        if (applicationDetailsOutputModel.getResponse() != null) {
            setPlanData();
        }

    }

    /**
     * Event Receiver Method
     *
     * @param pcvcOtpOutputModel Instance of model class that needs to be received
     */
    public void onEvent(PcvcOtpOutputModel pcvcOtpOutputModel) {
        DialogUtils.cancelProgressDialog();
        // The host moves to the OTP screen before the toast is shown; the output model itself is
        // not read.
        mListener.onMovePcvcOtpFragment(applicationId);
        Toast.makeText(getActivity(), getString(R.string.otp_sent_text), Toast.LENGTH_LONG).show();
    }

    /**
     * Event Receiver Method
     *
     * @param pcvcError Instance of model class that holds the error details
     */
    public void onEvent(ErrorModel pcvcError) {
        // When this follows a details request, the layout stays invisible and only the error
        // detail toast is shown.
        Logger.d(TAG, pcvcError.getDetail());
        DialogUtils.cancelProgressDialog();
        Toast.makeText(getActivity(), pcvcError.getDetail(), Toast.LENGTH_LONG).show();

    }

    /**
     * This interface must be implemented by activities that contain this
     * fragment to allow an interaction in this fragment to be communicated
     * to the activity and potentially other fragments contained in that
     * activity.
     */
    public interface OnFragmentInteractionListener {
        void onMovePcvcOtpFragment(String applicationId);
    }

    /**
     * Only reached from onAgreeClicked after the checkbox test; with no network, the user sees a
     * toast and no dialog.
     */
    private void CallSendOtpApi() {
        if (Utilities.isNetworkAvailable(getActivity())) {
            DialogUtils.displayProgressDialog(getActivity(), getString(R.string.send_otp), false);
            pcvcOtpInputModel = new PcvcOtpInputModel();
            pcvcOtpInputModel.setApplicationId(applicationId);
            pcvcOtpInputModel.setIsAgree(true);

            HdfcApiClient.getInstance(getActivity()).sendOtpPcvc("Bearer " + SharedPreferenceUtils.getInstance(getActivity()).getAccessToken(), "application/json", pcvcOtpInputModel);

        } else {
            Toast.makeText(getActivity(), getString(R.string.no_internet), Toast.LENGTH_SHORT).show();

        }
    }

    /**
     * Requires a non-null response. The cover view shows the premium amount and the EPI view shows
     * the sum assured; a policy term of 10 is shown as "10 " followed by the years string.
     */
    private void setPlanData() {
        pcvcParentLayout.setVisibility(View.VISIBLE);
        planNameheading.setText(mApplicationName);
        planName.setText(applicationDetailsOutputModel.getResponse().getPlanName());
        cover.setText(applicationDetailsOutputModel.getResponse().getPremiumAmount());
        EPI.setText(applicationDetailsOutputModel.getResponse().getSumAssured());
        term.setText(applicationDetailsOutputModel.getResponse().getPolicyTerm() + " " + getString(R.string.years));

    }

    /**
     * The progress dialog is closed by either the details event or the error event.
     */
    private void callApplicationDataApi() {
        if (Utilities.isNetworkAvailable(getActivity())) {
            ApplicationDetailsInputModel model = new ApplicationDetailsInputModel();
            model.setApplicationId(applicationId);
            DialogUtils.displayProgressDialog(getActivity(), getString(R.string.loading), false);
            HdfcApiClient.getInstance(getActivity()).getApplicationDetailsPcvc("Bearer " + SharedPreferenceUtils.getInstance(getActivity()).getAccessToken(), "application/json", model);
        } else {
            Toast.makeText(getActivity(), getString(R.string.no_internet), Toast.LENGTH_SHORT).show();
        }
    }
}
