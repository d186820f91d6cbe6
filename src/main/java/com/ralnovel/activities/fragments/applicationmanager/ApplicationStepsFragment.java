/*
 * Shows the steps of one application as a list sorted by order number and routes a tap on each
 * step either to the host activity or to a follow-up request. The application id, product code and
 * name come from the fragment arguments. onCreateView binds the views and asks the API client for
 * the step list; the reply arrives later through EventBus as an onEvent call, which stores the
 * model and fills the recycler view. The decision and payment steps start their own requests,
 * whose replies come back the same way, and an ErrorModel reply offers to retry the step-list
 * request. Replies reach this fragment only while it is registered, from onResume until onStop.
 */
package com.ralnovel.activities.fragments.applicationmanager;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.ralnovel.activities.R;
import com.ralnovel.activities.adapters.ApplicationStatusAdapter;
import com.ralnovel.activities.adapters.RecyclerItemClickListener;
import com.ralnovel.activities.api.HdfcApiClient;
import com.ralnovel.activities.models.applicationManagerModels.ApplicationPaymentRequestModel;
import com.ralnovel.activities.models.applicationManagerModels.ApplicationPaymentResponseModel;
import com.ralnovel.activities.models.applicationManagerModels.ApplicationStepsResponseModel;
import com.ralnovel.activities.models.applicationManagerModels.DispatchDetailsResponseModel;
import com.ralnovel.activities.models.errormodel.ErrorModel;
import com.ralnovel.activities.utils.DialogUtils;
import com.ralnovel.activities.utils.SharedPreferenceUtils;
import com.ralnovel.activities.utils.Utilities;
import com.ralnovel.activities.utils.interfaces.AppnMngrDialogOptionSelection;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * The host activity must implement OnFragmentInteractionListener; attaching to any other activity
 * throws during attach.
 */
public class ApplicationStepsFragment extends Fragment {

    public static final String TAG = "ApplicationStepsFragment";

    /**
     * Package-private so the generated ViewBinder can assign it in onCreateView and clear it on
     * unbind.
     */
    @Bind(R.id.recycler_view)
    RecyclerView recyclerView;
    /**
     * Read from the arguments in onCreate; without arguments they stay null and are passed on as
     * null to the API client and the listener.
     */
    private String mApplicationId;
    private String mProductCode;
    private String mApplicationName;

    /**
     * The host activity, set during attach and cleared in onDetach.
     */
    private ApplicationStepsFragment.OnFragmentInteractionListener mListener;
    private View mRootView;
    /**
     * Same object as applicationResponseModel.getResponse(), since both are set together in
     * onEvent; the pcvc check reads this field, while the other step checks read through
     * applicationResponseModel.
     */
    private ApplicationStepsResponseModel.Response mResponseWithStatus;
    private ApplicationStatusAdapter adapter;
    /**
     * Kept so that a later refill of the list can remove the old touch listener before adding a
     * new one; without that, each reload would add another listener and one tap would fire once
     * per listener.
     */
    private RecyclerItemClickListener mItemClickListener;
    private ApplicationStepsResponseModel applicationResponseModel;
    /**
     * Doubles as a cache, so a second tap on the decision step shows the stored details without a
     * new request.
     */
    private DispatchDetailsResponseModel dispatchDetailsResponseModel;
    private ApplicationPaymentResponseModel applicationPaymentResponseModel;
    /**
     * Rebuilt on every payment request, with only the application id set.
     */
    private ApplicationPaymentRequestModel applicationPaymentRequestModel;


    public ApplicationStepsFragment() {
        // Required empty public constructor
    }

    /**
     * Sets no arguments, so the caller must supply ApplicationId, ProductCode and ApplicationName
     * through setArguments before the fragment is created.
     */
    public static ApplicationStepsFragment newInstance() {
        ApplicationStepsFragment fragment = new ApplicationStepsFragment();
        return fragment;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // onAttach(Context) is not called on pre API 23 versions of Android and onAttach(Activity) is deprecated
        // Use onAttachToContext instead
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            onAttachToContext(activity);
        }
    }

    @TargetApi(Build.VERSION_CODES.M)
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // On API 23 and above, the SDK check in the Activity overload keeps onAttachToContext from
        // running twice.
        onAttachToContext(context);
    }

    /**
     * Stores the host activity as the interaction listener.
     */
    protected void onAttachToContext(Context context) {
        Activity activity = (Activity) context;
        try {
            // Rethrown with a message that names the activity, so a wrongly hosted fragment fails
            // at attach rather than on its first tap.
            mListener = (ApplicationStepsFragment.OnFragmentInteractionListener) activity;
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
            mProductCode = getArguments().getString("ProductCode");
            mApplicationName = getArguments().getString("ApplicationName");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        mRootView = inflater.inflate(R.layout.fragment_application_status, container, false);
        // Binding must come before callApi, because the reply handler fills recyclerView.
        ButterKnife.bind(this, mRootView);
        callApi();
        return mRootView;
    }

    //this method is used to call the application status API
    private void callApi() {
        // When offline, a retry dialog appears; its positive button runs callApi again, which
        // checks the network again, and any other button pops the back stack and leaves this
        // screen.
        if (Utilities.isNetworkAvailable(getActivity())) {
            // The dialog is closed by cancelProgressDialog in whichever onEvent handles the reply.
            DialogUtils.displayProgressDialog(getActivity(), getString(R.string.please_wait), false);
            HdfcApiClient.getInstance(getActivity()).getApplicationStatus(
                    mApplicationId,
                    mProductCode,
                    "Bearer " + SharedPreferenceUtils.getInstance(getActivity()).getAccessToken()
            );
        } else {
            DialogUtils.retryDialog(getActivity(), getString(R.string.retry), getString(R.string.cancel), new MaterialDialog.SingleButtonCallback() {
                @Override
                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                    dialog.dismiss();
                    // Compares the DialogAction constant's name, so only the POSITIVE button
                    // retries; NEGATIVE or NEUTRAL leaves the screen.
                    if (which.name().equalsIgnoreCase("POSITIVE")) {
                        callApi();
                    }
                    else {
                        getFragmentManager().popBackStack();
                    }
                }
            }, getString(R.string.no_internet), false);
        }
    }

    /**
     * This api call is used to call dispatch details api
     */
    private void callDispatchApi() {
        // Unlike callApi, the offline case here only shows a toast and offers no retry; the
        // decision tap can simply be repeated.
        if (Utilities.isNetworkAvailable(getActivity())) {
            DialogUtils.displayProgressDialog(getActivity(), getString(R.string.loading), false);
            HdfcApiClient.getInstance(getActivity()).getDispatchDecisionDetails(
                    ("Bearer " + SharedPreferenceUtils.getInstance(getActivity()).getAccessToken()),
                    "application/json",
                    mApplicationId);
        } else {
            Toast.makeText(getActivity(), getString(R.string.no_internet), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * This api call is used to call payment details api
     */
    private void callPaymentDetailsApi() {
        applicationPaymentRequestModel = new ApplicationPaymentRequestModel();
        applicationPaymentRequestModel.setApplicationId(mApplicationId);
        // The request model is built before the network check, so it exists even when no request
        // is sent.
        if (Utilities.isNetworkAvailable(getActivity())) {
            DialogUtils.displayProgressDialog(getActivity(), getString(R.string.loading), false);
            HdfcApiClient.getInstance(getActivity()).getApplicationPaymentDetails(
                    ("Bearer " + SharedPreferenceUtils.getInstance(getActivity()).getAccessToken()),
                    "application/json",
                    applicationPaymentRequestModel);
        } else {
            Toast.makeText(getActivity(), getString(R.string.no_internet), Toast.LENGTH_SHORT).show();
        }
    }

    /*  Opens payment details if available, otherwise shows an information dialog
    */

    private void checkPaymentDetailsStatus(){
        // A true flag hands the payment response to the host activity; otherwise an information
        // dialog shows payment_msg, and both of its callbacks are empty, so it only closes.
        if(applicationPaymentResponseModel.getResponse().getPaymentDetails()){
            mListener.onPaymentClicked(applicationPaymentResponseModel.getResponse());
        }else{
            DialogUtils.showDialogApplicationManager(getActivity(), getString(R.string.info_icon), getResources().getColor(R.color.red_icon_color),
                    getString(R.string.information), getString(R.string.payment_msg), true,getString(R.string.cancel),
                    true, new AppnMngrDialogOptionSelection() {
                        @Override
                        public void onCancelSelected() {
                            //do nothing
                        }

                        @Override
                        public void onConfirmSelected() {
                            //do nothing
                        }
                    });
        }
    }

    private void setDataInRecyclerView() {
        List<ApplicationStepsResponseModel.Step> list = new ArrayList<>();
        // The empty ArrayList is replaced at once by the model's own list, so the sort below works
        // on whatever getSteps() returns; the click handler later indexes getSteps() by row
        // position and relies on getting this same sorted list.
        list = applicationResponseModel.getResponse().getSteps();
        // An empty list skips sorting and still gets an adapter, so the screen shows no rows.
        if (list.size() > 0)
            Collections.sort(list, new Comparator<ApplicationStepsResponseModel.Step>() {
                @Override
                public int compare(ApplicationStepsResponseModel.Step lhs, ApplicationStepsResponseModel.Step rhs) {
                    // Sorts ascending by order number, and Collections.sort is stable, so equal
                    // numbers keep their server order; for example, order numbers 3, 1, 2 become
                    // rows 1, 2, 3, and tapping row 0 opens the step whose order number is 1.
                    return lhs.getOrderNo().compareTo(rhs.getOrderNo());
                }
            });
        // The adapter also receives this fragment.
        adapter = new ApplicationStatusAdapter(getActivity(), list, this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(adapter);
        if (mItemClickListener != null) {
            recyclerView.removeOnItemTouchListener(mItemClickListener);
        }
        // Adds the new listener and keeps it in mItemClickListener in the same expression, ready
        // for removal on the next refill.
        recyclerView.addOnItemTouchListener(mItemClickListener = new RecyclerItemClickListener(getActivity(), new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Step ids are matched case-insensitively and the first matching branch wins; a
                // step id that matches no branch does nothing on tap.
                if (mResponseWithStatus.getSteps().get(position).getStepId().equalsIgnoreCase("pcvc")) {
                    mListener.onPcvcClicked(mApplicationId, mApplicationName);
                }else if(applicationResponseModel.getResponse().getSteps().get(position).getStepId().equalsIgnoreCase("proposal_form")){
                    mListener.onProposalFormClicked(mApplicationId);
                }else if(applicationResponseModel.getResponse().getSteps().get(position).getStepId().equalsIgnoreCase("documents")){
                    mListener.onDocumentClicked(mApplicationId,mProductCode);
                }else if(applicationResponseModel.getResponse().getSteps().get(position).getStepId().equalsIgnoreCase("medicals")){
                    mListener.onMedicalShedulingClicked(mApplicationId, mProductCode);
                }else if(applicationResponseModel.getResponse().getSteps().get(position).getStepId().equalsIgnoreCase("rate_up")){
                    mListener.onRateUpClicked(mApplicationId);
                }else if(applicationResponseModel.getResponse().getSteps().get(position).getStepId().equalsIgnoreCase("decision")){
                    // A stored dispatch reply is shown directly; otherwise a request is sent, and
                    // onEvent(DispatchDetailsResponseModel) stores the reply and shows it.
                    if(dispatchDetailsResponseModel!=null){
                        //if data is having then simply set it to popup,else make api call for getting dispatch details data.
                        setDispatchDetails();
                    }else {
                        callDispatchApi();
                    }

                }else if(applicationResponseModel.getResponse().getSteps().get(position).getStepId().equalsIgnoreCase("payment")){
                    // applicationResponseModel has already been dereferenced in the branch
                    // condition, so this test passes and each tap requests payment details afresh;
                    // onEvent(ApplicationPaymentResponseModel) then chooses between the payment
                    // screen and an information dialog.
                    if(applicationResponseModel != null){
                        //make api call for getting Payment details.
                        callPaymentDetailsApi();
                    }else {
                        //show data in popup
                        checkPaymentDetailsStatus();
                    }
                }else if(applicationResponseModel.getResponse().getSteps().get(position).getStepId().equalsIgnoreCase("magnum")){
                    // The magnum step only shows a coming-soon message.
                    DialogUtils.displayMessage(getActivity(),getString(R.string.coming_soon));
                }
                else if(applicationResponseModel.getResponse().getSteps().get(position).getStepId().equalsIgnoreCase("dispatch")){
                    mListener.onDispatchClicked(mApplicationId);
                }
                else if(applicationResponseModel.getResponse().getSteps().get(position).getStepId().equalsIgnoreCase("policy_details")){
                    // A null policy name becomes an empty string and a null detail-present flag
                    // becomes false, so the listener receives a non-null string and unboxing to
                    // the primitive boolean cannot throw.
                    mListener.onPolicyDetailsClicked(applicationResponseModel.getResponse().getPolicyNumber(),
                            applicationResponseModel.getResponse().getPolicyName()!=null?applicationResponseModel.getResponse().getPolicyName():"",
                            applicationResponseModel.getResponse().getPolicyDetailPresent()!=null?applicationResponseModel.getResponse().getPolicyDetailPresent():false);
                }

            }
        }));
    }

    //this method is used to set dispatch details data and show it in dialog
    private void setDispatchDetails(){
        // A non-null, non-empty response string is shown in a dialog with a blue icon and an OK
        // button; a null or empty one makes the error text appear as a plain message instead.
        if(dispatchDetailsResponseModel.getResponse()!=null && !dispatchDetailsResponseModel.getResponse().isEmpty()){
            DialogUtils.showDialogApplicationManager(getActivity(), getString(R.string.info_icon), getResources().getColor(R.color.blue_icon_color),
                    getString(R.string.information),dispatchDetailsResponseModel.getResponse(), false,
                    getString(R.string.ok_text),true,
                    new AppnMngrDialogOptionSelection() {
                        @Override
                        public void onCancelSelected() {
                            //do nothing
                        }

                        @Override
                        public void onConfirmSelected() {
                            //do nothing
                        }
                    });
        }
        else {
            DialogUtils.displayMessage(getActivity(),dispatchDetailsResponseModel.getError());
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Drops the reference to the activity once the fragment is detached.
        mListener = null;
    }

    /*Registers for events and updates the toolbar title*/
    @Override
    public void onResume() {
        super.onResume();
        // The guard is needed because onPause followed by onResume skips onStop and leaves the
        // fragment registered, and EventBus throws when the same subscriber registers twice.
        if(!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);
        }
        // Resets the toolbar title on every resume, including on return from screens opened
        // through the listener.
        mListener.onToolbarText(getString(R.string.application_manager));

    }

    @Override
    public void onStop() {
        super.onStop();
        // Paired with the register call in onResume, so replies that arrive while the fragment is
        // stopped are not handled here.
        EventBus.getDefault().unregister(this);
    }

    /**
     * This method is called on success of application steps api
     * @param applicationResponseModel
     */
    public void onEvent(ApplicationStepsResponseModel applicationResponseModel) {
        // The progress dialog is closed first, so it does not stay open over the list.
        DialogUtils.cancelProgressDialog();
        this.applicationResponseModel = applicationResponseModel;
        mResponseWithStatus = applicationResponseModel.getResponse();
        // Clears the steps-status-update preference flag once fresh steps have arrived.
        SharedPreferenceUtils.getInstance(getActivity()).setApplicationStepsStatusUpdate(false);
        // Every steps reply rebuilds the adapter and replaces the touch listener, so repeated
        // replies keep a single listener.
        setDataInRecyclerView();
    }


    /**
     * This method is called on success of dispatch details api
     *
     * @param dispatchDetailsResponseModel
     */
    public void onEvent(DispatchDetailsResponseModel dispatchDetailsResponseModel) {
        DialogUtils.cancelProgressDialog();
        // A null reply leaves any earlier cached dispatch details in place.
        if(dispatchDetailsResponseModel!=null) {
            this.dispatchDetailsResponseModel = dispatchDetailsResponseModel;
            setDispatchDetails();
        }
    }

    /*  This method is called on success of application payment details api
     *  @param applicationPaymentResponseModel
    */

    public void onEvent(ApplicationPaymentResponseModel applicationPaymentResponseModel){
        DialogUtils.cancelProgressDialog();
        this.applicationPaymentResponseModel=applicationPaymentResponseModel;
        // Replaces the previous payment reply before checking its flag, so the check always uses
        // the latest response.
        checkPaymentDetailsStatus();
    }

    /**
     * This event is called while getting error model in response from api call
     *
     * @param detail
     */
    public void onEvent(ErrorModel detail) {
        // Handles a failure from any of the three requests, yet retry always reruns the step-list
        // request, while cancel pops the back stack.
        DialogUtils.cancelProgressDialog();

        DialogUtils.retryDialog(getActivity(), getString(R.string.retry), getString(R.string.cancel),
                new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        dialog.dismiss();
                        if (which.name().equalsIgnoreCase("POSITIVE")) {
                            callApi();
                        } else {
                            getFragmentManager().popBackStack();
                        }
                    }
                }, detail.getDetail(), false);
    }

    /**
     * This interface must be implemented by activities that contain this
     * fragment to allow an interaction in this fragment to be communicated
     * to the activity and potentially other fragments contained in that
     * activity.
     * <p/>
     */
    public interface OnFragmentInteractionListener {
        public void onToolbarText(String label);
        public void onPcvcClicked(String applicationId, String applicationName);
        public void onProposalFormClicked(String applicationId);
        public void onDocumentClicked(String applicationId,String productCode);
        public void onRateUpClicked(String applicationId);
        public void onMedicalShedulingClicked(String applicationId, String productCode);
        /**
         * Receives the payment response only when its payment-details flag is true.
         */
        public void onPaymentClicked(ApplicationPaymentResponseModel.Response response);
        public void onDispatchClicked(String applicationId);
        /**
         * The name arrives as an empty string rather than null, and the flag is false when the
         * server omits it.
         */
        public void onPolicyDetailsClicked(String policyNumber,String policyName,boolean policyDetailPresent);
    }

}
