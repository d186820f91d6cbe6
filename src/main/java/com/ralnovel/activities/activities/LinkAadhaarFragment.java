/*
 * Lets the user pick one of their policies, view its details and submit a 12-digit Aadhaar number
 * against it. Tapping the policy field calls callApi, which either replays a cached policy list or
 * requests one through HdfcApiClient. Every response comes back through EventBus into an onEvent
 * overload chosen by the event's type. Choosing a policy stores policynumber and policyname and
 * requests its details; the details event fills the card and enables submit. Submit validates the
 * number and then posts it. The host activity must implement OnFragmentInteractionListener, which
 * handles back navigation, expired tokens and the toolbar title.
 */
package com.ralnovel.activities.activities;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.CardView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import com.afollestad.materialdialogs.MaterialDialog;
import com.ralnovel.activities.R;
import com.ralnovel.activities.api.HdfcApiClient;
import com.ralnovel.activities.models.accounts.accountpolicylist.AccountPolicy;
import com.ralnovel.activities.models.accounts.accountpolicylist.AccountPolicyResponseModel;
import com.ralnovel.activities.models.accounts.accountpolicylist.HdfcPolicyResponsModel;
import com.ralnovel.activities.models.accounts.accountpolicylist.LifeAssuredDetail;
import com.ralnovel.activities.models.accounts.accountpolicylist.NomineeDetail;
import com.ralnovel.activities.models.accounts.accountpolicylist.PolicyDetails;
import com.ralnovel.activities.models.errormodel.ErrorModel;
import com.ralnovel.activities.models.linkAadhaar.LinkAadhaarInputModel;
import com.ralnovel.activities.models.linkAadhaar.LinkAadhaarPojo;
import com.ralnovel.activities.models.myAccount.HandshakeApiRequestBody;
import com.ralnovel.activities.models.myAccount.MyAccountPolicyListResponse;
import com.ralnovel.activities.utils.DialogUtils;
import com.ralnovel.activities.utils.SharedPreferenceUtils;
import com.ralnovel.activities.utils.Utilities;
import com.ralnovel.activities.utils.interfaces.ProceedToRetry;
import com.ralnovel.activities.utils.views.SohoGothicEditText;
import com.ralnovel.activities.utils.views.SohoGothicTextView;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements View.OnClickListener so that one onClick method handles both the policy field and the
 * submit button.
 */
public class LinkAadhaarFragment extends Fragment implements View.OnClickListener {

    public static final String TAG = "LinkAadhaarFragment";
    /**
     * These codes tell retryInternetDialog which request to repeat when the user retries after a
     * connectivity failure.
     */
    private static final int POLICY_LIST_API = 1;
    private static final int POLICY_DETAILS = 2;
    private static final int SUBMIT_AADHAAR = 3;

    private OnFragmentInteractionListener mListener;
    private int count = 0;
    private EditText etPolicyNumber;
    private CardView rlPolicyDetails;
    private SohoGothicEditText etAadharNumber;
    private Button btnSubmit;
    private SohoGothicTextView tvUserPremiumAmount;
    private SohoGothicTextView tvUserPremiumMode;
    private SohoGothicTextView tvUserInsurer;
    private SohoGothicTextView tvUserPolicyMaturityDate;
    private SohoGothicTextView tvUserNominee;
    private SohoGothicTextView tvUserSumAssuredTerm;
    private SohoGothicTextView tvUserLastPaymentDate;
    private SohoGothicTextView tvError;
    /**
     * Holds the number chosen in the policy popup; the retry path and the details event both read
     * it later.
     */
    private String policynumber = "";
    private SohoGothicTextView tvPlanName;
    private String policyname = "";
    /**
     * Caches the first policy list response so later taps on the policy field reopen the popup
     * without another network call.
     */
    private MyAccountPolicyListResponse accountPolicyList;

    /**
     * Uses the cache when it exists, sends a request when the network is up, and otherwise offers
     * a retry dialog that calls this method again.
     */
    private void callApi() {
        if (accountPolicyList != null) {
            onEvent(accountPolicyList);
        } else if (Utilities.isNetworkAvailable(getActivity())) {
            showLoader();
            // Nothing is returned here; the list arrives later as a MyAccountPolicyListResponse or
            // error event on EventBus.
            HdfcApiClient.getInstance(getActivity()).myAccountPolicyListApi(new HandshakeApiRequestBody(SharedPreferenceUtils.getInstance(getActivity()).getMyAccountAccessToken()));
        } else {
            retryInternetDialog(getActivity(), POLICY_LIST_API);
        }
    }

    /**
     * Sends the general access token, not the My Account token, together with the chosen number;
     * the result arrives as an HdfcPolicyResponsModel event.
     */
    private void getPolicyDetails(String policynumber) {
        if (Utilities.isNetworkAvailable(getActivity())) {
            DialogUtils.displayProgressDialog(getActivity(), "Fetching Policy Details", false);
            HdfcApiClient.getInstance(getActivity()).getHdfcPolicyDetails(SharedPreferenceUtils.getInstance(getActivity()).getAccessToken(), policynumber);
        } else {
            retryInternetDialog(getActivity(), POLICY_DETAILS);
        }
    }

    /**
     * Submit starts disabled and is only enabled once policy details have loaded, so a number
     * cannot be sent without a chosen policy.
     */
    private void init() {
        etPolicyNumber.setOnClickListener(this);
        btnSubmit.setOnClickListener(this);
        btnSubmit.setEnabled(false);
        etAadharNumber.addTextChangedListener(new TextWatcher() {

            public void afterTextChanged(Editable s) {
                // Any edit to the Aadhaar field hides the validation message left by a failed
                // submit.
                tvError.setVisibility(View.GONE);
                if (!TextUtils.isEmpty("")) {
                    String str = etAadharNumber.getText().toString();
                    if (count <= str.length() && (str.length() == 4 || str.length() == 9)) {
                        etAadharNumber.setText(str + " ");
                        int pos = str.length();
                        etAadharNumber.setSelection(pos);
                    } else if (count >= str.length() && (str.length() == 4 || str.length() == 9 || str.length() == 14)) {
                        etAadharNumber.setText(str.substring(0, str.length() - 1));
                        int pos = str.length();
                        etAadharNumber.setSelection(pos);
                    }
                    count = etAadharNumber.getText().toString().length();
                }
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }
        });
    }

    /**
     * The progress dialog is cancelled first so the retry dialog is not left behind a spinner. Any
     * code other than POLICY_LIST_API or SUBMIT_AADHAAR, including POLICY_DETAILS, repeats the
     * details request for the stored policynumber.
     */
    private void retryInternetDialog(Context context, final int whichApi) {
        DialogUtils.cancelProgressDialog();
        DialogUtils.retryDialogBox(context, context.getString(R.string.no_internet), new ProceedToRetry() {
            @Override
            public void onRetry() {
                if (whichApi == POLICY_LIST_API) {
                    callApi();
                } else if (whichApi == SUBMIT_AADHAAR) {
                    submitAadhaarDetails();
                } else {
                    getPolicyDetails(policynumber);

                }
            }

            @Override
            public void onCancel() {

            }
        }, false);
    }

    /**
     * Reads only the first entry of the details list, and only its first life-assured person. If
     * the list is null or empty, no view is touched and the card keeps whatever it showed before.
     */
    private void setPolicyDetails(HdfcPolicyResponsModel model) {
        List<HdfcPolicyResponsModel.HdfcPolicyDetails> hdfcPolicyDetails = model.getResponse().getHdfcPolicyDetails();
        PolicyDetails policyDetails;
        List<NomineeDetail> nomineeDetailList;
        LifeAssuredDetail nomineeDetail = null;
        if (hdfcPolicyDetails != null && hdfcPolicyDetails.size() > 0) {
            policyDetails = hdfcPolicyDetails.get(0).getPolicyDetails();
            if (hdfcPolicyDetails.get(0).getNomineeDetails() != null && hdfcPolicyDetails.get(0).getNomineeDetails().size() > 0) {
                nomineeDetailList = hdfcPolicyDetails.get(0).getNomineeDetails();
                // Clears the nominee view because names are appended to it below; "-" is shown
                // when there are no nominees.
                tvUserNominee.setText("");
            } else {
                nomineeDetailList = null;
                tvUserNominee.setText("-");
            }
            if (hdfcPolicyDetails.get(0).getLifeAssuredDetails() != null && hdfcPolicyDetails.get(0).getLifeAssuredDetails().size() > 0) {
                List<LifeAssuredDetail> lifeAssuredDetailsList = hdfcPolicyDetails.get(0).getLifeAssuredDetails();
                // The first life-assured person's first name later fills the insurer view.
                nomineeDetail = lifeAssuredDetailsList.get(0);
            }


            // policyname was set from the popup selection at the same index as policynumber.
            tvPlanName.setText(policyname);
            tvUserPolicyMaturityDate.setText(policyDetails != null ? policyDetails.getPolicymaturityDate() : "");
            tvUserPremiumMode.setText(policyDetails != null ? policyDetails.getPremiumMode() : "");
            tvUserLastPaymentDate.setText(policyDetails != null ? policyDetails.getPremiumPaidUpto() : "");
            // Amounts get a "Rs. " prefix; when policyDetails is null each field is set to an
            // empty string rather than the prefix alone.
            tvUserPremiumAmount.setText(policyDetails != null ? "Rs. " + policyDetails.getTotalPremium() : "");
            tvUserSumAssuredTerm.setText(policyDetails != null ? "Rs. " + policyDetails.getSumAssured() : "");
            if (nomineeDetailList != null && nomineeDetailList.size() > 0) {
                for (NomineeDetail nomineeDetails : nomineeDetailList) {
                    // Each nominee name is followed by a newline, so nominees A and B display as
                    // "A\nB\n".
                    tvUserNominee.append(nomineeDetails.getFirstName() + "\n");
                }
            }
            tvUserInsurer.setText(nomineeDetail != null ? nomineeDetail.getFirstName() : "");
        }
    }

    /**
     * Whitespace is stripped before sending, so "2345 6789 0123" is sent as "234567890123". The
     * policy number comes from the field that the details event filled.
     */
    private void submitAadhaarDetails() {
        LinkAadhaarInputModel linkAadhaarInputModel = new LinkAadhaarInputModel();
        if (!TextUtils.isEmpty(etAadharNumber.getText()))
            linkAadhaarInputModel.setAdhaarNo(etAadharNumber.getText().toString().replaceAll("\\s+", ""));
        linkAadhaarInputModel.setPolicyNo(etPolicyNumber.getText().toString());
        linkAadhaarInputModel.setMyAccountAccessToken(SharedPreferenceUtils.getInstance(getActivity()).getMyAccountAccessToken());
        // The model is built before the network check, so a retry re-enters this method and
        // rebuilds it from the current field values.
        if (Utilities.isNetworkAvailable(getActivity())) {
            DialogUtils.displayProgressDialog(getActivity(), getString(R.string.please_wait), false);
            HdfcApiClient.getInstance(getActivity()).submitAadhaarDetails(SharedPreferenceUtils.getInstance(getActivity()).getAccessToken(), linkAadhaarInputModel);
        } else {
            retryInternetDialog(getActivity(), SUBMIT_AADHAAR);
        }

    }

    /**
     * Runs two checks on the number with whitespace removed. Fewer than 12 characters shows the
     * length message. Anything that is not a nonzero digit followed by exactly 11 digits shows the
     * invalid message. For example, "1234 5678 901" fails on length, "0123 4567 8901" fails the
     * pattern, and a 13-digit entry passes the length check but fails the pattern.
     */
    private boolean validateAadhar() {
        String aadhar = etAadharNumber.getText().toString();
        if (aadhar == null || aadhar.isEmpty() || aadhar.replaceAll("\\s+", "").length() < 12) {
            tvError.setVisibility(View.VISIBLE);
            tvError.setText(getString(R.string.Aadhar_Number_should_be_of_12_digits));
            return false;
        } else if (!aadhar.replaceAll("\\s+", "").matches("[1-9][0-9]{11}")) {
            tvError.setVisibility(View.VISIBLE);
            tvError.setText(getString(R.string.Aadhar_Number_is_invalid));
            return false;
        } else {
            tvError.setVisibility(View.GONE);
            return true;
        }

    }

    /**
     * Every onEvent handler calls this, so whichever DialogUtils progress dialog is open closes
     * when any response or error arrives.
     */
    public void hideLoader() {
        DialogUtils.cancelProgressDialog();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // On versions below M only this overload sets the listener from here; the Context overload
        // below does it on M and later.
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

    /**
     * Fails immediately with a message naming the activity when the host does not implement the
     * listener, rather than failing later when mListener is used.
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
    public void onClick(View view) {
        // R.id.etAadhar is the policy number field (see onCreateView), so tapping it opens the
        // policy list.
        if (view.getId() == R.id.etAadhar) {
            callApi();
        } else if (view.getId() == R.id.bt_submit) {
            // validateAadhar shows its own error message, so a failed check just stops here.
            if (validateAadhar())
                submitAadhaarDetails();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration also happens in onCreateView because onDestroyView unregisters. A view
        // rebuilt from the back stack goes through onCreateView without onCreate, and isRegistered
        // prevents a double registration.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_link_aadhar, container, false);

        etAadharNumber = (SohoGothicEditText) view.findViewById(R.id.et_aadhaar_number);

        rlPolicyDetails = (CardView) view.findViewById(R.id.cv_policy_detials);
        // Despite its id, this is the policy number field that the click handler and
        // submitAadhaarDetails read.
        etPolicyNumber = (EditText) view.findViewById(R.id.etAadhar);
        btnSubmit = (Button) view.findViewById(R.id.bt_submit);
        tvPlanName = (SohoGothicTextView) view.findViewById(R.id.user_plan_name);
        tvUserInsurer = (SohoGothicTextView) view.findViewById(R.id.user_insurer);
        tvUserSumAssuredTerm = (SohoGothicTextView) view.findViewById(R.id.user_sum_assured_term);
        tvUserPremiumMode = (SohoGothicTextView) view.findViewById(R.id.user_premium_mode);
        tvUserPremiumAmount = (SohoGothicTextView) view.findViewById(R.id.user_premium_amount);
        tvUserLastPaymentDate = (SohoGothicTextView) view.findViewById(R.id.user_last_payment_date);
        tvUserPolicyMaturityDate = (SohoGothicTextView) view.findViewById(R.id.user_policy_maturity_date);
        tvUserNominee = (SohoGothicTextView) view.findViewById(R.id.user_nominee);
        tvError = (SohoGothicTextView) view.findViewById(R.id.tvError);
        init();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Keeps only policies whose type equals "CP", ignoring case, and builds parallel number and
     * name arrays so a popup position maps to both. When the response is empty, the info dialog's
     * callBack sends the user back.
     */
    public void onEvent(AccountPolicyResponseModel accountPolicyResponseModel) {
        hideLoader();
        if (accountPolicyResponseModel.getResponse() != null) {
            List<AccountPolicy> accountPolicyList = accountPolicyResponseModel.getResponse().getPolicyList();
            ArrayList<AccountPolicy> cpAccountPolicyList = new ArrayList<AccountPolicy>();
            for (int i = 0; i < accountPolicyList.size(); i++) {
                if ("CP".equalsIgnoreCase(accountPolicyList.get(i).getType()))
                    cpAccountPolicyList.add(accountPolicyList.get(i));
            }
            final String[] policyNumberList = new String[cpAccountPolicyList.size()];
            final String[] policyNameList = new String[cpAccountPolicyList.size()];
            for (int i = 0; i < cpAccountPolicyList.size(); i++) {
                policyNumberList[i] = cpAccountPolicyList.get(i).getPolicyNo();
                policyNameList[i] = cpAccountPolicyList.get(i).getPolicyName();
            }
            if (accountPolicyResponseModel.getResponse() != null && accountPolicyResponseModel.getResponse().getPolicyList().size() > 0) {
                DialogUtils.listPopUp(getActivity(), policyNumberList, true, new MaterialDialog.ListCallback() {
                    @Override
                    public void onSelection(MaterialDialog dialog, View itemView, int position, CharSequence text) {
                        // Number and name are taken from the same index, so the details shown
                        // match the chosen entry.
                        policynumber = policyNumberList[position];
                        getPolicyDetails(policynumber);
                        policyname = policyNameList[position];
                    }
                });
            } else {
                DialogUtils.showCustomInfoDialog(getActivity(), getString(R.string.sorry),
                        getString(R.string.no_policy_found), getString(R.string.error_icon),
                        R.color.red_icon_color, callBack);
            }
        }
    }

    /**
     * Fills and reveals the details card, puts the chosen number into the policy field, and
     * enables submit at full opacity.
     */
    public void onEvent(HdfcPolicyResponsModel hdfcPolicyResponsModel) {
        hideLoader();
        if (hdfcPolicyResponsModel != null) {
            setPolicyDetails(hdfcPolicyResponsModel);
            rlPolicyDetails.setVisibility(View.VISIBLE);
            etAadharNumber.setEnabled(true);
            etPolicyNumber.setText(policynumber);
            btnSubmit.setEnabled(true);
            btnSubmit.setAlpha(1.0f);
        }
    }

    public void onEvent(ErrorModel errorModel) {
        hideLoader();
        // Only this exact detail text, compared ignoring case, is passed to the host as an expired
        // My Account token; every other error uses the generic API error display.
        if (errorModel.getDetail() != null && errorModel.getDetail().equalsIgnoreCase("Invalid My Account Access Token")) {
            mListener.myAccountAccessTokenExpired();
        } else
            Utilities.showApiError(getActivity(), errorModel);
    }

    public void onEvent(LinkAadhaarPojo linkAadhaarPojo) {
        hideLoader();
        if (linkAadhaarPojo != null) {
            // Both callbacks are empty, so dismissing the success dialog only closes it and leaves
            // the form as it is.
            DialogUtils.showCustomInfoDialog(getActivity(), getString(R.string.success),
                    getString(R.string.We_acknowledge_the_receipt_of_your_Aadhaar_No),
                    Utilities.getString(getActivity(), R.string.info_icon),
                    R.color.blue_icon_color, new ProceedToRetry() {
                        @Override
                        public void onRetry() {

                        }

                        @Override
                        public void onCancel() {

                        }
                    });
        }
    }

    /**
     * Stores the response only when no cache exists yet, so the first list is kept even if later
     * ones arrive. callApi replays the cache through this same method.
     */
    public void onEvent(MyAccountPolicyListResponse myAccountPolicyListResponse) {
        hideLoader();
        if (accountPolicyList == null) {
            accountPolicyList = myAccountPolicyListResponse;
        }
        if (myAccountPolicyListResponse != null && myAccountPolicyListResponse.getResponse() != null && myAccountPolicyListResponse.getResponse().size() > 0) {
            final List<MyAccountPolicyListResponse.Response> policyDetails = myAccountPolicyListResponse.getResponse();
            final String[] policyNumberList = new String[policyDetails.size()];
            final String[] policyNameList = new String[policyDetails.size()];
            for (int i = 0; i < policyDetails.size(); i++) {
                policyNumberList[i] = policyDetails.get(i).getPolicyNumber();
                policyNameList[i] = policyDetails.get(i).getProductName();
            }
            // Same selection logic as the AccountPolicyResponseModel handler: a position picks the
            // number and name, then the details are requested.
            DialogUtils.listPopUp(getActivity(), policyNumberList, true, new MaterialDialog.ListCallback() {
                @Override
                public void onSelection(MaterialDialog dialog, View itemView, int position, CharSequence text) {
                    policynumber = policyNumberList[position];
                    getPolicyDetails(policynumber);
                    policyname = policyNameList[position];
                }
            });
        } else {
            DialogUtils.showCustomInfoDialog(getActivity(), getString(R.string.sorry),
                    getString(R.string.no_policy_found), getString(R.string.error_icon),
                    R.color.red_icon_color, callBack);
        }
    }

    /**
     * A plain String event is treated as an error message and sent through the ErrorModel handler.
     */
    public void onEvent(String error) {
        onEvent(new ErrorModel(error));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Sets the toolbar title through the host each time the fragment resumes.
        mListener.onToolbarText(getString(R.string.link_Aadhaar));
    }

    /**
     * Used only for the policy list request; the details and submit requests open their own
     * progress dialogs through DialogUtils.
     */
    public void showLoader() {
        DialogUtils.displayProgressDialog(getActivity(), getResources().getString(R.string.loading_policy), false);
    }

    /**
     * Shared by the "no policy found" dialogs; retry sends the user back through the host, and
     * cancel does nothing.
     */
    ProceedToRetry callBack = new ProceedToRetry() {
        @Override
        public void onRetry() {
            mListener.onBackPressed();
        }

        @Override
        public void onCancel() {

        }
    };

    /**
     * Host activities must implement this; onAttachToContext enforces it when the fragment
     * attaches.
     */
    public interface OnFragmentInteractionListener {
        void onBackPressed();

        void myAccountAccessTokenExpired();

        void onToolbarText(String title);
    }
}
