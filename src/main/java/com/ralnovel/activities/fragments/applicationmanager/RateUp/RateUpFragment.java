/*
 * Shows a rate-up offer for one application and lets the user accept it, pay for it or reject it.
 * newInstance stores the application id in the arguments. onCreateView binds the views and, if no
 * response is held yet, hides the content and requests the details. Those details arrive through
 * the EventBus onEvent handlers, which are registered in onResume and unregistered in onStop. The
 * response's revised type picks the screen: financial shows sum-assured amounts and accepts
 * through the accept/reject API, while medical adds a balance payment and hands payment to the
 * host activity. Reject asks for confirmation and then calls the same API with false.
 */
package com.ralnovel.activities.fragments.applicationmanager.RateUp;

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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralnovel.activities.R;
import com.ralnovel.activities.analytics.AnalyticManager;
import com.ralnovel.activities.api.HdfcApiClient;
import com.ralnovel.activities.api.HdfcApiEndPoint;
import com.ralnovel.activities.api.HdfcCallback;
import com.ralnovel.activities.models.applicationManagerModels.RateUp.AcceptRejectRateUpInputModel;
import com.ralnovel.activities.models.applicationManagerModels.RateUp.AcceptRejectRateUpResponse;
import com.ralnovel.activities.models.applicationManagerModels.RateUp.GetRateUpDetailsInputModel;
import com.ralnovel.activities.models.applicationManagerModels.RateUp.GetRateUpResponseModel;
import com.ralnovel.activities.models.errormodel.ErrorModel;
import com.ralnovel.activities.utils.DialogUtils;
import com.ralnovel.activities.utils.Logger;
import com.ralnovel.activities.utils.SharedPreferenceUtils;
import com.ralnovel.activities.utils.Utilities;
import com.ralnovel.activities.utils.interfaces.AppnMngrDialogOptionSelection;
import com.ralnovel.activities.utils.interfaces.ProceedToRetry;
import com.ralnovel.activities.utils.views.SohoGothicButton;
import com.ralnovel.activities.utils.views.SohoGothicTextView;

import de.greenrobot.event.EventBus;

import java.net.SocketTimeoutException;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Response;

/**
 * Fragment handling rate up requests. call the medical rate up or financial rate up apis based on the response.
 */
public class RateUpFragment extends Fragment {
    /**
     * Log tag used when an error body cannot be converted.
     */
    public static final String TAG = "RateUpFragment";
    @Bind(R.id.forward_button)
    SohoGothicButton forwardButton;
    @Bind(R.id.reject_button)
    SohoGothicButton btnReject;
    @Bind(R.id.initial_label)
    SohoGothicTextView initialLabel;
    @Bind(R.id.revised_label)
    SohoGothicTextView revisedLabel;
    @Bind(R.id.balance_payment_lin)
    LinearLayout balancePaymentLin;
    @Bind(R.id.initial_amount)
    SohoGothicTextView initialAmount;
    @Bind(R.id.revised_amount)
    SohoGothicTextView revisedAmount;
    @Bind(R.id.rateup_reasons)
    SohoGothicTextView rateUpReasons;
    @Bind(R.id.checkbox)
    CheckBox checkBox;
    @Bind(R.id.balance_payment_amount)
    SohoGothicTextView balancePaymentAmount;
    @Bind(R.id.parent_all)
    LinearLayout parentLayout;
    @Bind(R.id.rate_up_all)
    LinearLayout rateup_not_Layout;
    @Bind(R.id.rate_up_done_msg_relative)
    RelativeLayout rateUpAlreadyDoneRelative;
    @Bind(R.id.rate_up_done_tv)
    SohoGothicTextView rateUpDoneTv;


    /**
     * Both constants are compared case-insensitively with the response's revised type. A type
     * matching neither leaves the labels, amounts and button text as inflated.
     */
    private final String MEDICAL = "medical";
    private final String FINANCIAL = "financial";
    /**
     * Root of the inflated layout; ButterKnife binds against it and onCreateView returns it.
     */
    private View mRootView;
    /**
     * Read from the arguments in onCreate and sent in both the details request and the
     * accept/reject request. It stays null when no arguments were set.
     */
    private String mApplicationId;
    /**
     * Last details response, null until the first model event arrives. While it is set,
     * onCreateView renders from it instead of requesting again.
     */
    private GetRateUpResponseModel getRateUpResponseModel;
    /**
     * Host activity, set on attach and cleared in onDetach. payNowClick and onToolbarText reach
     * the host through it.
     */
    private OnFragmentInteractionListener mListener;

    /**
     * The framework re-creates fragments through this constructor, so state must travel in the
     * arguments that newInstance sets.
     */
    public RateUpFragment() {
        // Required empty public constructor
    }

    /**
     * Cancel only closes the dialog. Confirm sends the reject request.
     */
    private void askToConfirmReject() {
        DialogUtils.showDialogApplicationManager(getActivity(), getString(R.string.error_icon), getResources().getColor(R.color.red_icon_color),
                getString(R.string.note), getString(R.string.sure_to_reject_application),
                true, getString(R.string.cancel),
                true, new AppnMngrDialogOptionSelection() {
                    @Override
                    public void onCancelSelected() {
                    }

                    @Override
                    public void onConfirmSelected() {
                        // false marks the request as a rejection, which on success pops two back
                        // stack entries instead of one.
                        callAcceptRejectApi(false);
                    }
                });
    }

    /**
     * calling the medical or financial accept reject based on the data.
     *
     * @param acceptOrReject true to accept, false to reject
     */
    private void callAcceptRejectApi(Boolean acceptOrReject) {
        // The request carries only the application id and the accept flag.
        AcceptRejectRateUpInputModel acceptRejectRateUpInputModel = new AcceptRejectRateUpInputModel();
        acceptRejectRateUpInputModel.setApplicationId(mApplicationId);
        acceptRejectRateUpInputModel.setIsAccepted(acceptOrReject);
        // Closed again in both onFailure and onResponse.
        DialogUtils.displayProgressDialog(getActivity(), getString(R.string.please_wait), false);
        if (acceptOrReject) {
            getRateUpResponseModel.getResponse().getRevisedAmount();
        }
        // Here the URL serves as a key into API_SERIAL_NUMBER. The callback reports the looked-up
        // value as the reference in its failure messages.
        String url = "api/application-manager/accept-reject-counter-offer/";
        // The Authorization value is "Bearer " plus the stored access token, and the content type
        // is JSON.
        HdfcApiClient.getInstance(getActivity()).getAPIServiceEndPoint().
                acceptRejectRateUp("Bearer " + SharedPreferenceUtils.getInstance(getActivity()).getAccessToken(), "application/json", acceptRejectRateUpInputModel).enqueue(new HdfcCallback<AcceptRejectRateUpResponse>(HdfcApiEndPoint.API_SERIAL_NUMBER.get(url)) {
            @Override
            public void onFailure(Call<AcceptRejectRateUpResponse> call, Throwable t) {
                DialogUtils.cancelProgressDialog();
                String alertMessage = "Oops !!!\nSorry we could not complete your request. Kindly try again after sometime.\nRef : " + getApiSerialNumber();
                // Timeouts get their own message, and any other failure keeps the generic one.
                // Both messages end with the serial reference.
                if (t != null && t instanceof SocketTimeoutException) {
                    alertMessage = "Connection timed out. Please try after sometime.\nRef : " + getApiSerialNumber();
                }
                DialogUtils.displayMessage(getActivity(), alertMessage);
            }

            @Override
            public void onResponse(Call<AcceptRejectRateUpResponse> call, Response<AcceptRejectRateUpResponse> response) {
                DialogUtils.cancelProgressDialog();
                // Responses with a non-success HTTP status go to the else branch.
                if (response.isSuccessful()) {
                    // A rejection pops an extra back stack entry, so it leaves two screens, while
                    // an acceptance leaves one.
                    if (!acceptOrReject)
                        getFragmentManager().popBackStack();
                    getFragmentManager().popBackStack();
                } else {
                    try {
                        // Converts the error body into ErrorModel with the shared Retrofit
                        // converter and shows its detail. A conversion failure is only logged, and
                        // the user sees no message.
                        retrofit2.Converter<ResponseBody, ErrorModel> errorConverter =
                                HdfcApiClient.retrofit.responseBodyConverter(ErrorModel.class, ErrorModel.class.getAnnotations());
                        ErrorModel error = errorConverter.convert(response.errorBody());
                        DialogUtils.displayMessage(getActivity(), error.getDetail());
                    } catch (Exception e) {
                        Logger.e(TAG, e.getMessage());
                    }
                }
            }
        });
    }

    /**
     * call the api for getting the details.
     */
    private void callGetDetails() {
        // When offline, a retry dialog appears: cancel leaves the screen, and retry recurses, so
        // connectivity is checked again. When online, the request is passed no callback; the
        // onEvent handlers close the progress dialog and apply the result.
        if (Utilities.isNetworkAvailable(getActivity())) {
            GetRateUpDetailsInputModel getRateUpDetailsModel = new GetRateUpDetailsInputModel();
            getRateUpDetailsModel.setApplicationId(mApplicationId);
            DialogUtils.displayProgressDialog(getActivity(), getString(R.string.please_wait), false);
            HdfcApiClient.getInstance(getActivity()).getRateUpDetails("Bearer " + SharedPreferenceUtils.getInstance(getActivity()).getAccessToken(), getRateUpDetailsModel);
        } else {
            DialogUtils.retryDialogBox(getActivity(), getString(R.string.no_internet), new ProceedToRetry() {
                @Override
                public void onCancel() {
                    getFragmentManager().popBackStack();
                }

                @Override
                public void onRetry() {
                    callGetDetails();
                }
            }, false);
        }
    }

    /**
     * Stores the id under "ApplicationId", the key that onCreate reads back.
     */
    public static RateUpFragment newInstance(String applicationId) {
        RateUpFragment fragment = new RateUpFragment();
        Bundle args = new Bundle();
        args.putString("ApplicationId", applicationId);
        fragment.setArguments(args);
        return fragment;
    }

    private void setData() {
        // Builds the reasons sentence. For reasons "A" and "B", the loop yields pretext + " A,
        // B,", and the replace then turns the trailing comma into a period: pretext + " A, B.".
        // With no reasons, the unspecified text is appended instead.
        StringBuilder sb = new StringBuilder();
        sb.append(getString(R.string.rate_reason_pretext));
        if (getRateUpResponseModel.getResponse().getReasons().size() > 0) {
            for (GetRateUpResponseModel.Reason reasons1 : getRateUpResponseModel.getResponse().getReasons()) {
                sb.append(" ");
                sb.append(reasons1.getReasondesc());
                sb.append(",");
            }
            // Replaces everything from the last comma to the end with a period.
            sb.replace(sb.lastIndexOf(","), sb.length(), ".");
        } else {
            sb.append(getString(R.string.rate_up_reason_unspecified));
        }
        rateUpReasons.setText(sb.toString());
        // Financial: the balance row is hidden, sums assured are labelled, and the button reads
        // accept. Amounts are shown with the rupee sign prefixed to the server's strings.
        if (getRateUpResponseModel.getResponse().getRevisedType().equalsIgnoreCase(FINANCIAL)) {
            balancePaymentLin.setVisibility(View.GONE);
            initialLabel.setText(getText(R.string.initial_sum_assured));
            revisedLabel.setText(getText(R.string.revised_sum_assured));
            forwardButton.setText(getText(R.string.accept));
            initialAmount.setText("\u20B9" + getRateUpResponseModel.getResponse().getInitialAmount());
            revisedAmount.setText("\u20B9" + getRateUpResponseModel.getResponse().getRevisedAmount());

        } else if (getRateUpResponseModel.getResponse().getRevisedType().equalsIgnoreCase(MEDICAL)) {
            // Medical: the balance row is shown with the balance payment, premiums are labelled,
            // and the button reads pay now.
            balancePaymentLin.setVisibility(View.VISIBLE);
            initialLabel.setText(getText(R.string.initial_premium));
            revisedLabel.setText(getText(R.string.revised_premium));
            initialAmount.setText("\u20B9" + getRateUpResponseModel.getResponse().getInitialAmount());
            revisedAmount.setText("\u20B9" + getRateUpResponseModel.getResponse().getRevisedAmount());
            balancePaymentAmount.setText("\u20B9" + getRateUpResponseModel.getResponse().getBalancePayment());
            forwardButton.setText(getString(R.string.pay_now));
        }
    }

    /**
     * Nothing proceeds until the checkbox is ticked; otherwise the user is asked to accept the
     * terms.
     */
    @OnClick(R.id.forward_button)
    void forwardButtonClicked() {
        if (checkBox.isChecked()) {
            if (getRateUpResponseModel.getResponse().getRevisedType().equalsIgnoreCase(MEDICAL)) {
                String medicalFormattedDay;
                medicalFormattedDay = SharedPreferenceUtils.getInstance(getActivity()).getCustomerDob();
                String mUserFirstName = SharedPreferenceUtils.getInstance(getActivity()).getUserFirstName();
                String mMobileNo = SharedPreferenceUtils.getInstance(getActivity()).getUserPhone();
                String mEmail = SharedPreferenceUtils.getInstance(getActivity()).getUserEmail();
                // Each payment option counts as enabled unless its value equals "N" ignoring case.
                // For example, "N" or "n" gives false and "Y" gives true.
                Boolean paySApp_flag = !(getRateUpResponseModel.getResponse().getPaymentOptions().getPayZapp()).equalsIgnoreCase("N");
                Boolean payUApp_flag = !(getRateUpResponseModel.getResponse().getPaymentOptions().getPayU()).equalsIgnoreCase("N");
                // Medical offers are paid through the host activity, which receives the balance,
                // the stored customer details, both option flags and true for isRateUp.
                mListener.payNowClick(mApplicationId, getRateUpResponseModel.getResponse().getBalancePayment(), medicalFormattedDay, mUserFirstName, mMobileNo, mEmail, paySApp_flag, payUApp_flag, true);
            } else {
                // Any non-medical type, financial included, is accepted directly through the API.
                if (Utilities.isNetworkAvailable(getActivity())) {
                    callAcceptRejectApi(true);
                } else {
                    // Retry sends the accept request straight away; cancel only closes the dialog.
                    DialogUtils.retryDialogBox(getActivity(), getString(R.string.no_internet),
                            new ProceedToRetry() {
                                @Override
                                public void onCancel() {

                                }

                                @Override
                                public void onRetry() {
                                    callAcceptRejectApi(true);
                                }
                            }, true);
                }
            }
        } else
            DialogUtils.displayMessage(this.getActivity(), getString(R.string.please_accept_terms));
    }

    /**
     * Reject first checks connectivity. Retry reruns this whole method, so the check repeats
     * before the confirmation dialog appears.
     */
    @OnClick(R.id.reject_button)
    void rejectButtonClicked() {
        if (Utilities.isNetworkAvailable(getActivity())) {
            askToConfirmReject();
        } else {
            DialogUtils.retryDialogBox(getActivity(), getString(R.string.no_internet),
                    new ProceedToRetry() {
                        @Override
                        public void onCancel() {

                        }

                        @Override
                        public void onRetry() {
                            rejectButtonClicked();
                        }
                    }, true);
        }

    }

    @TargetApi(Build.VERSION_CODES.M)
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        onAttachToContext(context);
    }

    /*
     * Deprecated on API 23
     * Use onAttachToContext instead
    */
    @SuppressWarnings("deprecation")
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The SDK check keeps this variant from repeating the cast on API 23 and above, where the
        // Context variant does it.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            onAttachToContext(activity);
        }
    }

    /**
     * Called when the Fragment is attached to its parent Activity.
     *
     * @param context to where the Fragment is attached
     */
    protected void onAttachToContext(Context context) {
        // The context must be an Activity that implements the listener. Otherwise a
        // ClassCastException naming the activity is thrown.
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
        // Without arguments the application id stays null.
        if (getArguments() != null) {
            mApplicationId = getArguments().getString("ApplicationId");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        mRootView = inflater.inflate(R.layout.fragment_medical_rate_up, container, false);
        // Fills the annotated fields through the ViewBinder. This must precede every view access
        // below.
        ButterKnife.bind(this, mRootView);
        // Sets the host's toolbar title for this screen.
        mListener.onToolbarText(getString(R.string.rate_up_heading_text));
        // First creation: the content stays hidden until the details event arrives.
        if (getRateUpResponseModel == null) {
            parentLayout.setVisibility(View.GONE);
            callGetDetails();
        } else {
            // With a held response, the screen is rebuilt without a new request. It shows either
            // the offer or the server's already-done message.
            if (getRateUpResponseModel.getResponse().getIsRateUp()) {
                setData();
            } else {
                rateUpAlreadyDoneRelative.setVisibility(View.VISIBLE);
                rateUpDoneTv.setText(getRateUpResponseModel.getResponse().getMessage());
            }
        }
        return mRootView;
    }


    @Override
    public void onDetach() {
        super.onDetach();
        // The host is no longer referenced after detach.
        mListener = null;
    }

    /**
     * EventBus handler for the details response. It stores the response first, so later view
     * creations reuse it.
     */
    public void onEvent(GetRateUpResponseModel getRateUpResponseModel) {
        DialogUtils.cancelProgressDialog();
        this.getRateUpResponseModel = getRateUpResponseModel;
        // While a payment is processing, reject is disabled and greyed; otherwise it is enabled in
        // black.
        if (getRateUpResponseModel != null && getRateUpResponseModel.getResponse().isPaymentProcessing()) {
            btnReject.setEnabled(false);
            btnReject.setTextColor(Utilities.getColor(getActivity(), R.color.hdfc_light_grey));
        } else {
            btnReject.setEnabled(true);
            btnReject.setTextColor(Utilities.getColor(getActivity(), R.color.hdfc_black));
        }
        // For an active rate-up, the content is shown, the not-applicable layout is hidden and the
        // data is filled. Otherwise the server's message is shown.
        if (this.getRateUpResponseModel.getResponse().getIsRateUp()) {
            parentLayout.setVisibility(View.VISIBLE);
            rateup_not_Layout.setVisibility(View.GONE);
            setData();
        } else {
            rateUpAlreadyDoneRelative.setVisibility(View.VISIBLE);
            rateUpDoneTv.setText(this.getRateUpResponseModel.getResponse().getMessage());

        }
    }

    /**
     * Error event: a retry dialog shows the server's detail. Cancel leaves the screen, and retry
     * requests the details again.
     */
    public void onEvent(ErrorModel errorModel) {
        DialogUtils.cancelProgressDialog();
        DialogUtils.retryDialogBox(getActivity(), errorModel.getDetail(),
                new ProceedToRetry() {
                    @Override
                    public void onCancel() {
                        getFragmentManager().popBackStack();
                    }
                    @Override
                    public void onRetry() {
                        callGetDetails();
                    }
                }, false);
    }

    /**
     * Only the message "Rate Up not applicable." (matched ignoring case) reveals the
     * not-applicable layout. Any other string just closes the progress dialog.
     */
    public void onEvent(String s) {
        DialogUtils.cancelProgressDialog();
        if (s != null && s.equalsIgnoreCase("Rate Up not applicable.")) {
            rateup_not_Layout.setVisibility(View.VISIBLE);
        }
    }
    @Override
    public void onResume() {
        super.onResume();
        AnalyticManager.trackScreen("Rate Up");
        // EventBus refuses to register the same subscriber twice, hence the check before
        // registering.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }
    @Override
    public void onStop() {
        super.onStop();
        // Once stopped, the fragment receives no further events until the next onResume.
        EventBus.getDefault().unregister(this);
    }

    /**
     * This interface must be implemented by activities that contain this
     * fragment to allow an interaction in this fragment to be communicated
     * to the activity and potentially other fragments contained in that
     * activity.
     */
    public interface OnFragmentInteractionListener {
        /**
         * Hands a medical rate-up payment to the host with the amount, customer details and
         * enabled payment options.
         */
        void payNowClick(String applicationId, String balancePayment, String medicalFormattedDay, String mUserFirstName, String mMobileNo, String mEmail, boolean paySApp_flag, boolean payUApp_flag, boolean isRateUp);

        /**
         * Sets the host's toolbar title.
         */
        void onToolbarText(String s);

    }

}
