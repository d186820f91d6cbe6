/*
 * Shows the payment options and starts the gateway the user picks: PayU for credit card, debit
 * card and net banking, the PayZapp in-app SDK (WibmoSDK), and Paynimo standing-instruction cards.
 * The outcome goes back to the host activity through OnFragmentInteractionListener. onCreate reads
 * the amount and customer details from the arguments, and onCreateView hides disabled options,
 * builds the PayZapp request and starts a 15-minute session timer. A click disables every option,
 * stops the timer and asks HdfcApiClient for server-made hashes. The matching onEvent handler, an
 * EventBus subscriber from onResume until onDestroy, stores the returned transaction id on the
 * saved application for the form type, completes the request objects and launches the gateway.
 * PayU results come back to onActivityResult with request code 100 and Paynimo results with 7281.
 */
package com.ralnovel.activities.fragments.c2pPaymentModeFragment;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v4.app.Fragment;
import android.support.v7.widget.CardView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.meltelix.wibmo.sdk.WibmoSDK;
import com.meltelix.wibmo.sdk.WibmoSDKConfig;
import com.meltelix.wibmo.sdk.inapp.pojo.CustomerInfo;
import com.meltelix.wibmo.sdk.inapp.pojo.MerchantInfo;
import com.meltelix.wibmo.sdk.inapp.pojo.TransactionInfo;
import com.meltelix.wibmo.sdk.inapp.pojo.WPayInitRequest;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.ralnovel.activities.R;
import com.ralnovel.activities.activities.asynctask.FetchMerchantHashAsyncTask;
import com.ralnovel.activities.analytics.AnalyticManager;
import com.ralnovel.activities.api.HdfcApiClient;
import com.ralnovel.activities.daogen.C2I_PolicyPersonalDetails;
import com.ralnovel.activities.daogen.C2R_PolicyPersonalDetails;
import com.ralnovel.activities.daogen.C2p3dLeadUserModel;
import com.ralnovel.activities.daogen.CancerCarePolicyDetails;
import com.ralnovel.activities.daogen.EHP_LifeAssuredDetail;
import com.ralnovel.activities.daogen.PersonalPolicyDetails;
import com.ralnovel.activities.managers.productManager.C2I_PolicyPersonalDetailsManager;
import com.ralnovel.activities.managers.productManager.C2R_PolicyPersonalDetailsManager;
import com.ralnovel.activities.managers.productManager.C2p3dLeadUserModelManager;
import com.ralnovel.activities.managers.productManager.CancerCarePolicyDetailsManager;
import com.ralnovel.activities.managers.productManager.EHP_PlanDetailsManager;
import com.ralnovel.activities.managers.productManager.PersonalPolicyDetailsManager;
import com.ralnovel.activities.models.applicationManagerModels.RateUp.RateUpPayUOutputModel;
import com.ralnovel.activities.models.errormodel.ErrorModel;
import com.ralnovel.activities.models.payzpp.HashKeyModel;
import com.ralnovel.activities.models.premiumHash.PaynimoPremiumHashOutputModel;
import com.ralnovel.activities.models.premiumHash.PayuPremiumHashOutputModel;
import com.ralnovel.activities.models.premiumHash.PayzappPremiumHashOutputModel;
import com.ralnovel.activities.utils.AppsFlyerEvents;
import com.ralnovel.activities.utils.Constants;
import com.ralnovel.activities.utils.DialogUtils;
import com.ralnovel.activities.utils.Logger;
import com.ralnovel.activities.utils.SharedPreferenceUtils;
import com.ralnovel.activities.utils.Utilities;
import com.ralnovel.activities.utils.interfaces.ProceedToRetry;
import com.paynimo.android.payment.PaymentModesActivity;
import com.paynimo.android.payment.model.Checkout;
import com.payu.india.CallBackHandler.OnetapCallback;
import com.payu.india.Interfaces.OneClickPaymentListener;
import com.payu.india.Model.PaymentParams;
import com.payu.india.Model.PayuConfig;
import com.payu.india.Model.PayuHashes;
import com.payu.india.Model.PayuResponse;
import com.payu.india.Payu.Payu;
import com.payu.payuui.Activity.PayUBaseActivity;

import de.greenrobot.event.EventBus;

import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.ProtocolException;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * PaymentModeFragment
 * Lets the user choose a payment mode and starts the matching payment gateway.
 */
public class PaymentModeFragment extends Fragment implements FetchMerchantHashAsyncTask.FetchMerchantHashListener,
        OneClickPaymentListener {

    public static final String TAG = "PaymentModeFragment";
    /**
     * This field is static, so all instances of the fragment share it. Each PayU click handler
     * sets it before initPayU, and startActivity forwards it as the Net Banking extra. It is true
     * only for net banking and false for both card options.
     */
    private static boolean isNetBanking = false;
    /**
     * Session length in milliseconds, counted down in one-second ticks by setCountDown: 900000 /
     * 60000 = 15 minutes.
     */
    private static long COUNT_DOWN_TIMER = 900000L;
    /**
     * Milliseconds per minute, used by setCountDown to split the remaining time into minutes and
     * seconds.
     */
    private static long MINUTE_BASE = 60000L;
    @Bind(R.id.session_timer_text_view)
    TextView mTimerValueTv;
    @Bind(R.id.debit_card_cardview)
    CardView debitCardCardView;
    @Bind(R.id.credit_card_cardview)
    CardView creditCardCardView;
    @Bind(R.id.net_banking_cardview)
    CardView netBankingCardView;
    @Bind(R.id.payzapp_cardview)
    CardView payZappCardView;

    @Bind(R.id.paynimo_cardview)
    CardView paynimoCardView;

    /**
     * These relative layouts take the clicks wired by the binder. disableButtons and enableButton
     * always switch all five of them together.
     */
    @Bind(R.id.payzapp_relative_layout)
    RelativeLayout payZappLay;
    @Bind(R.id.net_banking_relative_layout)
    RelativeLayout netBankingLay;
    @Bind(R.id.debit_card_relative_layout)
    RelativeLayout debitCardLay;
    @Bind(R.id.credit_card_relative_layout)
    RelativeLayout creditCardLay;

    @Bind(R.id.paynimo_card_relative_layout)
    RelativeLayout paynimoCardLayout;



    /**
     * Created and started by setCountDown. Every option click cancels it, an ErrorModel event
     * starts it again from the full 15 minutes, and onDestroy cancels it.
     */
    private CountDownTimer mCountDownimer;
    /**
     * Set in onAttachToContext and cleared in onDetach. The result, error and timer paths call it
     * directly, so they assume the fragment is still attached.
     */
    private OnFragmentInteractionListener mListener;
    /**
     * Only the rate-up hash event assigns this. The PayU and Paynimo success branches of
     * onActivityResult pass it to the listener.
     */
    private String transactionID;

    private String mDob;
    private PayuResponse mPayuResponse;

    /**
     * Read from the is_combo argument. initPayU uses it to choose the combo product info, and it
     * is sent with the non-premium PayU, PayZapp and Paynimo hash requests.
     */
    private boolean mIsCombo;
    /**
     * Read from the which_premium_payment_flow argument and sent only with the premium-flow PayU
     * and PayZapp hash requests.
     */
    private String premiumPayingFlow;
    String action1 = "";
    /**
     * Used only to build user_credential and the merchant-hash request parameters. The PayU key
     * that reaches the gateway is the one the hash response puts into mPaymentParams.
     */
    String key = "YOUR_PAYU_MERCHANT_KEY";
    String txnid = System.currentTimeMillis() + "";
    /**
     * After onCreate this is a plain decimal string with the Rs. prefix and commas removed. The
     * Paynimo handler overwrites it outside production, and the mismatch dialog replaces it with
     * the server's amount.
     */
    String amount = "0.0";
    String quoteId;
    String hdfcRefNo;
    /**
     * Merchant transaction id from a PayZapp hash response. It is reported to the listener as soon
     * as the response arrives.
     */
    private String payzappTxnId;
    /**
     * Kept so that onDestroy can cancel a fetch that is still pending.
     */
    private FetchMerchantHashAsyncTask mfetchMerchantHashAsyncTask;
    /**
     * mPayuHashes, mPaymentParams and mPayuConfig are created by initPayU on each PayU click and
     * completed by the hash events before startActivity puts them in the intent. They are null
     * before the first PayU click.
     */
    PayuHashes mPayuHashes;
    PaymentParams mPaymentParams;
    PayuConfig mPayuConfig;
    /**
     * Built by initPayU as key:email and sent by every merchant-hash request.
     */
    private String user_credential;
    /**
     * Kept separately from wPayInitRequest so that the premium-mismatch dialog can change the
     * amount of the PayZapp request that is already built.
     */
    private TransactionInfo transactionInfo;

    /**
     * Unlike the other flags this one has no default. The isPremiumPaymentFlow argument must be
     * present for the unboxing checks in onCreate and the event handlers.
     */
    private Boolean isPremiumPaymentFlow;

    String strCSCRefNo;
    private String mEmail;
    private String mFullName;
    private String mPhone;
    private String mPolicyNumber;
    private View mRootView;

    /*
    * Flags received from the arguments that tell which payment options are enabled.
    * */
    private Boolean isPayUEnabled = true;
    private Boolean isPayZAPPEnabled = true;
    private Boolean isPaynimoEnabled = false;
    /**
     * Assigned only at its declaration, so one-tap is sent as false in every PayU hash request and
     * in the PayU intent.
     */
    private Boolean isOneTapEnable = false;

    /**
     * Built by initPayZpp only when PayZapp is enabled. The PayZapp hash events fill in its hash,
     * transaction id and merchant ids before WibmoSDK.startForInApp.
     */
    private WPayInitRequest wPayInitRequest = null;

    /**
     * Read only when the rate-up flag is on. It becomes the PayU product info, goes into the
     * rate-up hash request, and is reported on rate-up success.
     */
    private String mRateUpApplicationid;

    private Boolean isRateUpPaymentFlow = false;
    /**
     * Key used to load the stored application record for the form type. It is read from the
     * arguments only outside the premium flow.
     */
    private Long mApplicationid;
    /**
     * Form type code (C2PP, CC, EAHT, C2I, C2R or C2P3DP). It picks which stored record gets the
     * transaction id, which analytics events fire and the PayU product info. It stays null in the
     * premium flow.
     */
    private String formKey = null;
    /**
     * Label of the option clicked last. The PayU hash event copies it onto the C2I record.
     */
    private String paymentMode;

    private int accountToBePaid;


    public PaymentModeFragment() {
        // Required empty public constructor
    }

    /**
     * Handles the two gateways that are launched for a result: request code 100 from
     * fetchMerchantHashCompleted and 7281 from the Paynimo event handler. Success notifies the
     * listener. Each failure branch clears the in-progress state, fires the failure analytics and
     * shows a dialog whose OK presses back.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        Logger.i(TAG, "onActivityResult");

        String errorMsg = "";
        switch (requestCode) {
            case 100:
                // -1 is Activity.RESULT_OK. The rate-up flow reports its application id along with
                // the id and amount. Other flows fire the success analytics first and then report
                // the amount and transaction id.
                if (resultCode == -1) {
                    if (isRateUpPaymentFlow) {
                        mListener.payURateUpSuccess(mRateUpApplicationid, transactionID, amount);

                    } else {
                        paymentSuccessZineone();
                        mListener.payUSuccess(amount, transactionID);
                    }
                    // Returning here means the shared showErrorDialogue call below runs only for
                    // failures.
                    return;

                } else if (resultCode == 111) {
                    // error in transaction
                    mListener.paymentInProgress(false);
                    paymentFailureZineone();
                    // Result 111 gets the short failure message. Any other non-OK PayU result gets
                    // the explained message in the next branch.
                    errorMsg = getString(R.string.payment_failed);
                } else {
                    // error in transaction
                    mListener.paymentInProgress(false);
                    paymentFailureZineone();
                    errorMsg = getString(R.string.payment_failed_explained);
                }

                showErrorDialogue(errorMsg, "");

                break;

            // Paynimo Transactions
            case 7281:

                // errorCode and errorDesc are filled only in the -2 branch.
                String errorCode = "";
                String errorDesc = "";
                // parser and gson turn the SDK's response payload into the JsonObject that the
                // status call sends to the server.
                JsonParser parser = new JsonParser();
                Gson gson = new Gson();

                if (resultCode == Activity.RESULT_OK) {
                    Logger.d(TAG, "Result Code :-1");
                    try {

                        // With a null intent nothing is reported: there is no listener call, no
                        // analytics and no dialog.
                        if (data != null) {

                            // All the nested getter chains below run inside the try, so an
                            // exception anywhere in them ends the handling of this result at the
                            // catch.
                            Checkout checkoutResponseObj = (Checkout) data.getSerializableExtra("checkoutData");
                            Logger.d("Checkout Response Obj", checkoutResponseObj.getMerchantResponsePayload().toString());

                            //Transaction type and sub type of the request
                            String txnType = checkoutResponseObj.getMerchantRequestPayload().getTransaction().getType();
                            // Type and sub type are read back from the request payload echoed in
                            // the checkout object. They decide which status code counts as
                            // success.
                            String txnSubType = checkoutResponseObj.getMerchantRequestPayload().getTransaction().getSubType();


                            //If PreAuth/Reserve
                            if(txnType != null && txnType.equalsIgnoreCase("PREAUTH") &&
                                    txnSubType != null && txnSubType.equalsIgnoreCase("RESERVE")) {

                                //successful transaction
                                if (checkoutResponseObj.getMerchantResponsePayload().getPaymentMethod().getPaymentTransaction().getStatusCode().equalsIgnoreCase("0200")) {

                                    //Status Code Checking
                                    JsonElement paynimoResponse = parser.parse(gson.toJson(checkoutResponseObj.getMerchantResponsePayload()));
                                    // In the reserve case, status 0200 is success. The response
                                    // payload is forwarded with the access token before success
                                    // analytics fire and the listener is told.
                                    HdfcApiClient.getInstance(getActivity()).getPaynimoPaymentStatus(SharedPreferenceUtils.getInstance(getActivity()).getAccessToken(), paynimoResponse.getAsJsonObject());

                                    paymentSuccessZineone();
                                    mListener.payUSuccess(amount, transactionID);

                                    //SUCCESS
                                    Logger.v("TRANSACTION STATUS=>", "SUCCESS");

                                    // An empty instruction status only logs that no standing
                                    // instruction was started. Success has already been reported
                                    // by this point.
                                    if (checkoutResponseObj.getMerchantResponsePayload().getPaymentMethod().getPaymentTransaction().getInstruction().getStatusCode().equalsIgnoreCase("")) {
                                        Logger.v("TRANSACTION SI STATUS=>", "SI Transaction Not Initiated");
                                    }

                                } else {
                                    Logger.v("TRANSACTION STATUS=>", "FAILURE");
                                    mListener.paymentInProgress(false);
                                    paymentFailureZineone();
                                    errorMsg = getString(R.string.payment_failed_explained);
                                    showErrorDialogue(errorMsg, "");
                                }
                            } else { // If for any other txn type like SALE etc.
                                //successful transaction
                                //0300
                                if (checkoutResponseObj.getMerchantResponsePayload().getPaymentMethod().
                                        getPaymentTransaction().getStatusCode().equalsIgnoreCase("0300")) {

                                    //Status Code Checking
                                    JsonElement paynimoResponse = parser.parse(gson.toJson(checkoutResponseObj.getMerchantResponsePayload()));
                                    // Every other type, including the SALE/DEBIT checkout the
                                    // Paynimo handler builds, succeeds on 0300. The forwarding and
                                    // reporting steps are the same as in the reserve case.
                                    HdfcApiClient.getInstance(getActivity()).getPaynimoPaymentStatus(SharedPreferenceUtils.getInstance(getActivity()).getAccessToken(), paynimoResponse.getAsJsonObject());

                                    paymentSuccessZineone();
                                    mListener.payUSuccess(amount, transactionID);

                                    //SUCCESS
                                    Logger.v("TRANSACTION STATUS=>", "SUCCESS");

                                    //0300 for successful SI
                                    if (checkoutResponseObj.getMerchantResponsePayload().getPaymentMethod().getPaymentTransaction().getInstruction().getStatusCode().equalsIgnoreCase("")) {
                                        Logger.v("TRANSACTION SI STATUS=>", "SI Transaction Not Initiated");

                                    } else {
                                        // A non-empty instruction status is logged as SUCCESS only
                                        // when it equals 0300.
                                        Logger.v("TRANSACTION SI STATUS=>",
                                                checkoutResponseObj.getMerchantResponsePayload().getPaymentMethod().getPaymentTransaction().getInstruction().getStatusCode().equalsIgnoreCase("0300") ? "SUCCESS" : "FAILURE");

                                    }

                                } else {
                                    Logger.v("TRANSACTION STATUS=>", "FAILURE");
                                    mListener.paymentInProgress(false);
                                    paymentFailureZineone();
                                    errorMsg = getString(R.string.payment_failed_explained);
                                    showErrorDialogue(errorMsg, "");
                                }
                            }

                            String transactionResponse = "StatusCode : "+
                                    checkoutResponseObj.getMerchantResponsePayload().getPaymentMethod().getPaymentTransaction().getStatusCode()
                                    + "\nStatusMessage : " +
                                    checkoutResponseObj.getMerchantResponsePayload().getPaymentMethod().getPaymentTransaction().getStatusMessage()
                                    + "\nErrorMessage : " +
                                    checkoutResponseObj.getMerchantResponsePayload().getPaymentMethod().getPaymentTransaction().getErrorMessage()
                                    + "\nAmount : "
                                    + checkoutResponseObj.getMerchantResponsePayload().getPaymentMethod().getPaymentTransaction().getAmount()
                                    + "\nDateTime : " +
                                    checkoutResponseObj.getMerchantResponsePayload().getPaymentMethod().getPaymentTransaction().getDateTime()
                                    + "\nMerchantTransactionIdentifier : " +
                                    checkoutResponseObj.getMerchantResponsePayload().getMerchantTransactionIdentifier() + "\nIdentifier : " +
                                    checkoutResponseObj.getMerchantResponsePayload().getPaymentMethod().getPaymentTransaction().getIdentifier()
                                    +"\nBankSelectionCode : "
                                    + checkoutResponseObj.getMerchantResponsePayload().getPaymentMethod().getBankSelectionCode()
                                    +"\nBankReferenceIdentifier : "
                                    + checkoutResponseObj.getMerchantResponsePayload().getPaymentMethod().getPaymentTransaction().getBankReferenceIdentifier()
                                    + "\nRefundIdentifier : "
                                    + checkoutResponseObj.getMerchantResponsePayload().getPaymentMethod().getPaymentTransaction().getRefundIdentifier()
                                    + "\nBalanceAmount : "
                                    + checkoutResponseObj.getMerchantResponsePayload().getPaymentMethod().getPaymentTransaction().getBalanceAmount()
                                    + "\nInstrumentAliasName : "
                                    + checkoutResponseObj.getMerchantResponsePayload().getPaymentMethod().getInstrumentAliasName()
                                    + "\nSI Mandate Id : "
                                    + checkoutResponseObj.getMerchantResponsePayload().getPaymentMethod().getPaymentTransaction().getInstruction().getId()
                                    + "\nSI Mandate Status : "
                                    + checkoutResponseObj.getMerchantResponsePayload().getPaymentMethod().getPaymentTransaction().getInstruction().getStatusCode()
                                    + "\nSI Mandate Error Code : "
                                    + checkoutResponseObj.getMerchantResponsePayload().getPaymentMethod().getPaymentTransaction().getInstruction().getErrorcode();

                        }
                    } catch (Exception e) {
                    }

                } else if (resultCode == Activity.RESULT_CANCELED) {
                    // RESULT_CANCELED gets the short failure message, the same one as PayU's
                    // result 111.
                    Logger.d(TAG, "User pressed back button");
                    mListener.paymentInProgress(false);
                    paymentFailureZineone();
                    errorMsg = getString(R.string.payment_failed);
                    showErrorDialogue(errorMsg, "");


                } else if (resultCode == -2) {
                    Logger.d(TAG, "got an error");
                    // Only when both extras are present are they read and logged, and the
                    // description passed to the dialog.
                    if (data.hasExtra("error_code")
                            && data.hasExtra("error_description")) {
                        errorCode = data.getStringExtra("error_code");
                        errorDesc = data.getStringExtra("error_description");
                        Logger.d(TAG+" Code=>", errorCode);
                        Logger.d(TAG+" Desc=>", errorDesc);
                        errorMsg = getString(R.string.payment_failed_explained);
                        showErrorDialogue(errorMsg, errorDesc);
                    } else {
                        errorMsg = getString(R.string.payment_failed_explained);
                        showErrorDialogue(errorMsg, "");
                    }
                    mListener.paymentInProgress(false);
                    paymentFailureZineone();
                }
                break;

        }
    }

    /**
     * Forwards to onAttachToContext only below API M. From M on, onAttach(Context) makes that
     * call.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            //noinspection deprecation
            onAttachToContext(activity);
        }
    }

    @Override
    @TargetApi(Build.VERSION_CODES.M)
    public void onAttach(Context context) {
        super.onAttach(context);

        onAttachToContext(context);

    }

    /*
     * Shared attach logic for both onAttach variants
     */
    protected void onAttachToContext(Context context) {
        // The host must be an Activity that implements OnFragmentInteractionListener. If it does
        // not, the rethrown ClassCastException names the activity.
        Activity activity = (Activity) context;
        try {
            mListener = (OnFragmentInteractionListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    /**
     * Reads all state from the arguments bundle, which must be non-null. Fields whose key is
     * absent keep their defaults. onAttach has already run, so mListener is usable here.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle data = getArguments();
        if (data.containsKey("paymentAmount")) {
            amount = data.getString("paymentAmount");
            try{
                if(amount != null){
                    // Example: "Rs.1,234.50" becomes "1234.50". Double.valueOf only validates the
                    // result, so a null or unparsable amount ends the session through the listener
                    // instead of failing later in the paise conversions.
                    amount = amount.replace("Rs.","");
                    amount = amount.replace(",","");
                }
                Double.valueOf(amount);
            }catch(Exception ex){
                Logger.e(TAG,ex.getMessage());
                mListener.onSessionExpired();
            }
        }

        if (data.containsKey("isPremiumPaymentFlow")) {
            isPremiumPaymentFlow = data.getBoolean("isPremiumPaymentFlow", false);
        }

        if (data.containsKey("which_premium_payment_flow")) {
            premiumPayingFlow = data.getString("which_premium_payment_flow", "");
        }


        //passing the rate up values from rate up flow

        if (data.containsKey("is_rate_up_payment_flow")) {
            isRateUpPaymentFlow = data.getBoolean("is_rate_up_payment_flow", false);
        }


        if (data.containsKey("strCSCRefNo")) {
            strCSCRefNo = data.getString("strCSCRefNo");
        }

        if (data.containsKey("quoteId")) {
            quoteId = data.getString("quoteId");
        }

        if (data.containsKey("HDFC_ref_no")) {
            hdfcRefNo = data.getString("HDFC_ref_no");
        }

        if (data.containsKey("date_of_birth")) {
            // The formatted date goes to the PayZapp customer info and the premium hash requests.
            mDob = Utilities.formatDateForPremiumDetails(data.getString("date_of_birth"));
        }

        if (data.containsKey("policy_number")) {
            mPolicyNumber = data.getString("policy_number");
        }

        if (data.containsKey("name")) {
            mFullName = data.getString("name");
        }

        if (data.containsKey("email")) {
            mEmail = data.getString("email");
        }

        if (data.containsKey("phone")) {
            mPhone = data.getString("phone");
        }

        if (data.containsKey("is_combo")) {
            mIsCombo = data.getBoolean("is_combo");
        }

        /*
         * check whether the boolean flags are sent, if not then setting default values to each.
         */

       if(data.containsKey("IS_PAYU_ENABLED")) {
           // A flag key that is present overrides the default. An absent key leaves PayU and
           // PayZapp on and Paynimo off.
           isPayUEnabled = data.getBoolean("IS_PAYU_ENABLED", true);
       }

        if(data.containsKey("IS_PAYZAPP_ENABLED")) {
            isPayZAPPEnabled = data.getBoolean("IS_PAYZAPP_ENABLED", true);
        }

        if(data.containsKey("IS_PAYNIMO_ENABLED")) {
            isPaynimoEnabled = data.getBoolean("IS_PAYNIMO_ENABLED", false);
        }

        // Form type and application id are read only outside the premium flow. In the premium flow
        // formKey therefore stays null, so the per-form record updates, the per-form analytics and
        // the form-based product info are all skipped.
        if (!isPremiumPaymentFlow) {

            // the form type has to be read before the code below uses it
            if (data.containsKey("FORM_TYPE")) {
                formKey = data.getString("FORM_TYPE");
            }
            if (data.containsKey("ApplicationId")) {
                mApplicationid = data.getLong("ApplicationId", 0);
            }
        }


        //passing the rate up values from rate up flow

        if (isRateUpPaymentFlow && data.containsKey("rate_up_application_id")) {
            // The default "0" applies only when the key maps to no value. Outside the rate-up flow
            // the id stays null.
            mRateUpApplicationid = data.getString("rate_up_application_id", "0");
        }

        if(formKey != null){
            if(formKey.equalsIgnoreCase("C2I")){
                HashMap<String, Object> eventMap = new HashMap<>();
                eventMap.put("myapp.pname","and|c2i|payment options");
                eventMap.put("myapp.channel","and|c2i");
                eventMap.put("myapp.ppn","and|c2i|plan summary");

                if(mApplicationid != null){
                    C2I_PolicyPersonalDetails mC2iPolicyPersonalDetails = C2I_PolicyPersonalDetailsManager.load(getActivity(),mApplicationid);
                    eventMap.put("myapp.leadID",mC2iPolicyPersonalDetails.getLeadNumber());
                }
                if(quoteId != null){
                    eventMap.put("myapp.quoteID",quoteId);
                }

                eventMap.put("myapp.productCode",formKey);
                eventMap.put("myapp.flowType","normal");
            }
        }
    }

    /**
     * Runs after onCreate because it uses the parsed arguments. It hides disabled options, builds
     * the PayZapp request and starts a new session timer, so the timer restarts whenever the view
     * is recreated.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment

        mRootView = inflater.inflate(R.layout.fragment_c2p_payment_mode, container, false);
        ButterKnife.bind(this, mRootView);

        final Context context = getActivity();
        // Registers the PayU SDK instance and points the one-tap callback at this fragment. The
        // fragment implements OneClickPaymentListener, so it receives the card-token hash
        // callbacks.
        Payu.setInstance(context);
        OnetapCallback.setOneTapCallback(this);

        /*Initialises the PayZapp SDK off the main thread*/
        Thread t = new Thread() {
            @Override
            public void run() {

                // Outside payment production, the staging package and domain are set before
                // WibmoSDK.init on the same thread.
                if (!Constants.isInPaymentProduction) {
                    WibmoSDK.setWibmoIntentActionPackage("com.meltelix.wibmo.sdk.inapp.staging");
                    WibmoSDKConfig.setWibmoDomain("https://wallet.pc.meltelix-sas.com");
                }

                WibmoSDK.init(context);
            }
        };
        // The SDK initialises off the main thread. Nothing waits for this thread.
        t.start();

        /*Check for the flags and setting the view visibility accordingly, so that user can see only enabled options.*/
        if (!isPayUEnabled) {
            // Turning PayU off hides all three card and net-banking options, because they all go
            // through initPayU.
            debitCardCardView.setVisibility(View.GONE);
            creditCardCardView.setVisibility(View.GONE);
            netBankingCardView.setVisibility(View.GONE);
        }
        if (!isPayZAPPEnabled) {
            payZappCardView.setVisibility(View.GONE);
        }

        else {
            // PayZapp's request is built only when PayZapp is shown. A disabled PayZapp leaves
            // wPayInitRequest null.
            initPayZpp();
        }

        if(isPaynimoEnabled){
            // Paynimo's visibility is switched on its relative layout, not on its card view.
            paynimoCardLayout.setVisibility(View.VISIBLE);
        }
        else{
            paynimoCardLayout.setVisibility(View.GONE);
        }


        setCountDown();
        return mRootView;
    }

    /**
     * Unregisters from EventBus, stops the timer and asks a pending merchant-hash fetch to stop
     * without interrupting it. No onPause unregisters, so events keep arriving while the fragment
     * is paused.
     */
    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        if (mCountDownimer != null)
            mCountDownimer.cancel();
        if (mfetchMerchantHashAsyncTask != null)
            mfetchMerchantHashAsyncTask.cancel(false);
        super.onDestroy();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Drops the activity reference. The timer's getActivity checks keep its callbacks away
        // from it after this.
        mListener = null;
    }

    /*
   * On success of the PayZapp hash request
   * */
    public void onEvent(PayzappPremiumHashOutputModel paymentOutModel) {

        if (formKey != null) {
            // Switches on the exact form code, while the other handlers compare
            // case-insensitively. Each branch loads the record by mApplicationid, sets its txn id
            // and saves it back. Appending "" stores the text null when the response id is null.
            switch (formKey) {
                case "C2PP":
                    PersonalPolicyDetails personalPolicyDetails = PersonalPolicyDetailsManager.load(getActivity(), mApplicationid);
                    personalPolicyDetails.setTxn_id(paymentOutModel.getResponse().getMerTxnId() + "");
                    PersonalPolicyDetailsManager.insertOrReplace(getActivity(), personalPolicyDetails);
                    break;
                case "CC":
                    CancerCarePolicyDetails cancerCarePolicyDetails = CancerCarePolicyDetailsManager.load(getActivity(), mApplicationid);
                    cancerCarePolicyDetails.setTxn_id(paymentOutModel.getResponse().getMerTxnId() + "");
                    CancerCarePolicyDetailsManager.insertOrReplace(getActivity(), cancerCarePolicyDetails);
                    break;
                case "EAHT":
                    EHP_LifeAssuredDetail ehp_lifeAssuredDetail = EHP_PlanDetailsManager.load(getActivity(), mApplicationid);
                    ehp_lifeAssuredDetail.setTxn_id(paymentOutModel.getResponse().getMerTxnId() + "");
                    EHP_PlanDetailsManager.insertOrReplace(getActivity(), ehp_lifeAssuredDetail);
                    break;
                case "C2I":
                    C2I_PolicyPersonalDetails c2i_policyPersonalDetails = C2I_PolicyPersonalDetailsManager.load(getActivity(), mApplicationid);
                    c2i_policyPersonalDetails.setTxn_id(paymentOutModel.getResponse().getMerTxnId() + "");
                    C2I_PolicyPersonalDetailsManager.insertOrReplace(getActivity(), c2i_policyPersonalDetails);
                    break;
                case "C2R":
                    C2R_PolicyPersonalDetails c2R_policyPersonalDetails = C2R_PolicyPersonalDetailsManager.load(getActivity(), mApplicationid);
                    c2R_policyPersonalDetails.setTxn_id(paymentOutModel.getResponse().getMerTxnId() + "");
                    C2R_PolicyPersonalDetailsManager.insertOrReplace(getActivity(), c2R_policyPersonalDetails);
                    break;
                case "C2P3DP":
                    C2p3dLeadUserModel c2p3dLeadUserModel = C2p3dLeadUserModelManager.load(getActivity(), mApplicationid);
                    c2p3dLeadUserModel.setTxn_id(paymentOutModel.getResponse().getMerTxnId() + "");
                    C2p3dLeadUserModelManager.insertOrReplace(getActivity(), c2p3dLeadUserModel);
                    break;

            }
        }
        payzappTxnId = paymentOutModel.getResponse().getMerTxnId();
        mListener.getPayZAppTransactionId(payzappTxnId);
        mListener.getPayZAppAmountPaid(amount);

        // wPayInitRequest exists only if initPayZpp ran, which requires PayZapp to be enabled when
        // the view was created.
        wPayInitRequest.setMsgHash(paymentOutModel.getResponse().getMsgHash());
        wPayInitRequest.getTransactionInfo().setMerTxnId(paymentOutModel.getResponse().getMerTxnId());
        MerchantInfo merchantInfo = wPayInitRequest.getMerchantInfo();
        merchantInfo.setMerAppId(paymentOutModel.getResponse().getMerAppId());
        merchantInfo.setMerId(paymentOutModel.getResponse().getMerId());
        wPayInitRequest.setMerchantInfo(merchantInfo);
        DialogUtils.cancelProgressDialog();
        // The mismatch status is compared as the text "true". When it matches, the dialog path
        // starts the SDK itself after updating the amount.
        if (!isPremiumPaymentFlow && paymentOutModel.getResponse().getPremiumMismatchStatus().equalsIgnoreCase("true")) {
            showPaymentCustomDialog(getActivity(), paymentOutModel.getResponse().getPremiumMismatchAmount(), true);

        } else {
            /*  transaction time */
            mListener.paymentInProgress(true);
            WibmoSDK.startForInApp(getActivity(), wPayInitRequest);
        }


    }

    /**
     * Handles a Paynimo hash response. It stores the transaction id on the form's record, builds a
     * SALE/DEBIT checkout with a standing instruction, and opens the Paynimo screen. A null model
     * only closes the progress dialog.
     */
    public void onEvent(PaynimoPremiumHashOutputModel paymentOutModel){
        DialogUtils.cancelProgressDialog();
        if(paymentOutModel != null){

            if (formKey != null) {
                if (formKey.equalsIgnoreCase("C2PP")) {
                    PersonalPolicyDetails personalPolicyDetails = PersonalPolicyDetailsManager.load(getActivity(), mApplicationid);
                    personalPolicyDetails.setTxn_id(paymentOutModel.getResponse().getTxnid() + "");
                    PersonalPolicyDetailsManager.insertOrReplace(getActivity(), personalPolicyDetails);
                } else if (formKey.equalsIgnoreCase("CC")) {
                    CancerCarePolicyDetails cancerCarePolicyDetails = CancerCarePolicyDetailsManager.load(getActivity(), mApplicationid);
                    cancerCarePolicyDetails.setTxn_id(paymentOutModel.getResponse().getTxnid() + "");
                    CancerCarePolicyDetailsManager.insertOrReplace(getActivity(), cancerCarePolicyDetails);
                } else if (formKey.equalsIgnoreCase("EAHT")) {
                    EHP_LifeAssuredDetail ehp_lifeAssuredDetail = EHP_PlanDetailsManager.load(getActivity(), mApplicationid);
                    ehp_lifeAssuredDetail.setTxn_id(paymentOutModel.getResponse().getTxnid() + "");
                    EHP_PlanDetailsManager.insertOrReplace(getActivity(), ehp_lifeAssuredDetail);
                } else if (formKey.equalsIgnoreCase("C2I")) {
                    C2I_PolicyPersonalDetails c2i_policyPersonalDetails = C2I_PolicyPersonalDetailsManager.load(getActivity(), mApplicationid);
                    c2i_policyPersonalDetails.setTxn_id(paymentOutModel.getResponse().getTxnid() + "");
                    C2I_PolicyPersonalDetailsManager.insertOrReplace(getActivity(), c2i_policyPersonalDetails);
                } else if (formKey.equalsIgnoreCase("C2R")) {
                    C2R_PolicyPersonalDetails c2R_policyPersonalDetails = C2R_PolicyPersonalDetailsManager.load(getActivity(), mApplicationid);
                    c2R_policyPersonalDetails.setTxn_id(paymentOutModel.getResponse().getTxnid() + "");
                    C2R_PolicyPersonalDetailsManager.insertOrReplace(getActivity(), c2R_policyPersonalDetails);
                } else if (formKey.equalsIgnoreCase("C2P3DP")) {
                    C2p3dLeadUserModel c2p3dLeadUserModel = C2p3dLeadUserModelManager.load(getActivity(), mApplicationid);
                    c2p3dLeadUserModel.setTxn_id(paymentOutModel.getResponse().getTxnid() + "");
                    C2p3dLeadUserModelManager.insertOrReplace(getActivity(), c2p3dLeadUserModel);
                }
            }

            Checkout CheckoutData = new Checkout();


            // Outside production the amount becomes "9", so both the transaction and the cart item
            // carry "9.00". The field keeps "9" afterwards, and that value is what
            // onActivityResult reports on success.
            if(!Constants.isInProduction) {
                amount="9";
            }

            // Merchant id, transaction id and reference, token and consumer id all come from the
            // server response. Only the contact details and the amount are local.
            CheckoutData.setMerchantIdentifier(paymentOutModel.getResponse().getKey());
            CheckoutData.setTransactionIdentifier(paymentOutModel.getResponse().getTxnid());
            CheckoutData.setTransactionReference(paymentOutModel.getResponse().getTxnid());
            CheckoutData.setTransactionType("SALE");
            CheckoutData.setTransactionSubType("DEBIT");
            CheckoutData.setTransactionCurrency("INR");
            CheckoutData.setTransactionAmount(amount+".00");
            // The transaction date is today's date, formatted as day-month-year separated by
            // hyphens.
            CheckoutData.setTransactionDateTime(new SimpleDateFormat("dd-MM-yyyy").format(Calendar.getInstance().getTime()));
            CheckoutData.setTransactionToken(paymentOutModel.getResponse().getHash().getPaymentHash());
            CheckoutData.setConsumerIdentifier(paymentOutModel.getResponse().getConsumerId());
            CheckoutData.setConsumerEmailID(mEmail);
            CheckoutData.setConsumerMobileNumber(mPhone);
            CheckoutData.setConsumerAccountNo("");
            // An empty scheme code falls back to "test" for the single cart item. The cart item's
            // amount repeats the transaction amount.
            String sc = (TextUtils.isEmpty(paymentOutModel.getResponse().getSchemeCode())?"test" : paymentOutModel.getResponse().getSchemeCode());
            CheckoutData.addCartItem(sc, amount+".00", "0.00", "0.00", "", "", "", "");
            // Action "Y" together with the type, limit, frequency and start/end dates from the
            // response sets up the standing instruction on the card.
            CheckoutData.setPaymentInstructionAction("Y");
            CheckoutData.setPaymentInstructionType(paymentOutModel.getResponse().getAmountType());
            CheckoutData.setPaymentInstructionLimit(paymentOutModel.getResponse().getMaxAmount());
            CheckoutData.setPaymentInstructionFrequency(paymentOutModel.getResponse().getFrequency());
            CheckoutData.setPaymentInstructionStartDateTime(paymentOutModel.getResponse().getDebitStartDate());
            CheckoutData.setPaymentInstructionEndDateTime(paymentOutModel.getResponse().getDebitEndDate());

            Intent i = new Intent(getActivity(), PaymentModesActivity.class);

            Logger.d("Checkout Request Object", CheckoutData.getMerchantRequestPayload().toString());

            i.putExtra("checkoutData", CheckoutData);
            i.putExtra("paynimo.payment.publicKey", "YOUR_PAYNIMO_PUBLIC_KEY");
            i.putExtra("paynimo.payment.requestedPaymentMode", "Cards");

            mListener.paymentInProgress(true);
            // Request code 7281 routes the result to the Paynimo branch of onActivityResult.
            startActivityForResult(i, 7281);
        }

    }


    /**
     * Completes the PayU request that initPayU prepared. mPayuHashes and mPaymentParams must
     * already exist, which holds because initPayU creates them before it asks for the hash.
     */
    public void onEvent(PayuPremiumHashOutputModel paymentOutModel) {



        if (formKey != null) {
            if (formKey.equalsIgnoreCase("C2PP")) {
                PersonalPolicyDetails personalPolicyDetails = PersonalPolicyDetailsManager.load(getActivity(), mApplicationid);
                personalPolicyDetails.setTxn_id(paymentOutModel.getResponse().getTxnid() + "");
                PersonalPolicyDetailsManager.insertOrReplace(getActivity(), personalPolicyDetails);
            } else if (formKey.equalsIgnoreCase("CC")) {
                CancerCarePolicyDetails cancerCarePolicyDetails = CancerCarePolicyDetailsManager.load(getActivity(), mApplicationid);
                cancerCarePolicyDetails.setTxn_id(paymentOutModel.getResponse().getTxnid() + "");
                CancerCarePolicyDetailsManager.insertOrReplace(getActivity(), cancerCarePolicyDetails);
            } else if (formKey.equalsIgnoreCase("EAHT")) {
                EHP_LifeAssuredDetail ehp_lifeAssuredDetail = EHP_PlanDetailsManager.load(getActivity(), mApplicationid);
                ehp_lifeAssuredDetail.setTxn_id(paymentOutModel.getResponse().getTxnid() + "");
                EHP_PlanDetailsManager.insertOrReplace(getActivity(), ehp_lifeAssuredDetail);
            } else if (formKey.equalsIgnoreCase("C2I")) {
                C2I_PolicyPersonalDetails c2i_policyPersonalDetails = C2I_PolicyPersonalDetailsManager.load(getActivity(), mApplicationid);
                // Only the C2I record gets the chosen payment mode in this handler. The CC and
                // C2P3DP records get it at click time.
                if(paymentMode != null && !paymentMode.isEmpty()){
                    c2i_policyPersonalDetails.setPaymentMode(paymentMode);
                }
                c2i_policyPersonalDetails.setTxn_id(paymentOutModel.getResponse().getTxnid() + "");
                C2I_PolicyPersonalDetailsManager.insertOrReplace(getActivity(), c2i_policyPersonalDetails);
            } else if (formKey.equalsIgnoreCase("C2R")) {
                C2R_PolicyPersonalDetails c2R_policyPersonalDetails = C2R_PolicyPersonalDetailsManager.load(getActivity(), mApplicationid);
                c2R_policyPersonalDetails.setTxn_id(paymentOutModel.getResponse().getTxnid() + "");
                C2R_PolicyPersonalDetailsManager.insertOrReplace(getActivity(), c2R_policyPersonalDetails);
            } else if (formKey.equalsIgnoreCase("C2P3DP")) {
                C2p3dLeadUserModel c2p3dLeadUserModel = C2p3dLeadUserModelManager.load(getActivity(), mApplicationid);
                c2p3dLeadUserModel.setTxn_id(paymentOutModel.getResponse().getTxnid() + "");
                C2p3dLeadUserModelManager.insertOrReplace(getActivity(), c2p3dLeadUserModel);
            }
        }

        // The two hashes, the server-chosen transaction id and the key fill in what initPayU left
        // unset.
        mPayuHashes.setPaymentRelatedDetailsForMobileSdkHash(paymentOutModel.getResponse().getHash().getPaymentRelatedDetailsHash());
        mPayuHashes.setPaymentHash(paymentOutModel.getResponse().getHash().getPaymentHash());

        mPaymentParams.setTxnId(paymentOutModel.getResponse().getTxnid());
        mPaymentParams.setKey(paymentOutModel.getResponse().getKey());
        DialogUtils.cancelProgressDialog();
        // code for checking whether the premium entered by user matches the premium of DB or not,
        // if not then ask to user to press the pay button to pay from new amount.
        if (!isPremiumPaymentFlow && paymentOutModel.getResponse().getPremiumMismatchStatus().equalsIgnoreCase("true")) {
            // Passing false makes the dialog continue with PayU instead of PayZapp.
            showPaymentCustomDialog(getActivity(), paymentOutModel.getResponse().getPremiumMismatchAmount(), false);

        } else {
            /* transaction*/
            startActivity();
        }
    }

    /**
     * Every error event closes the progress dialog and re-enables the options, even when it
     * carries no detail. With detail, a popup error restarts the timer only from the dialog's
     * onRetry. Otherwise the timer restarts at once and a toast is shown. start() always counts
     * from the full 15 minutes again.
     */
    public void onEvent(ErrorModel errorModel) {
        DialogUtils.cancelProgressDialog();
        if (errorModel.getDetail() != null) {

            if (errorModel.isPopup()) {
                DialogUtils.dialogBoxWithButton(getActivity(), errorModel.getDetail(), false, getString(android.R.string.ok), false, new ProceedToRetry() {
                    @Override
                    public void onRetry() {
                        mCountDownimer.start();
                    }

                    @Override
                    public void onCancel() {

                    }
                });
            } else {
                mCountDownimer.start();
                Toast.makeText(getActivity(), errorModel.getDetail(), Toast.LENGTH_SHORT).show();
            }
        }

        enableButton();

    }

    /***********************************************RATE UP MODULE********************************************************/
    public void onEvent(RateUpPayUOutputModel payUOutputModel) {
        // Rate-up version of the PayU hash event. transactionID is kept for the success callback.
        // There is no mismatch check, and the progress dialog is closed later by
        // fetchMerchantHashCompleted.
        transactionID = payUOutputModel.getResponse().getTxnid();
        mPayuHashes.setPaymentRelatedDetailsForMobileSdkHash(payUOutputModel.getResponse().getHash().getPaymentRelatedDetailsHash());
        mPayuHashes.setPaymentHash(payUOutputModel.getResponse().getHash().getPaymentHash());

        mPaymentParams.setTxnId(payUOutputModel.getResponse().getTxnid());
        mPaymentParams.setKey(payUOutputModel.getResponse().getKey());
        startActivity();
    }

    /**
     * optional, required only for Storing, deleting, and fetching one click payment
     * hashes
     */
    @Override
    public void getOneClickHash(String s, String s1, String s2) {

    }

    /**
     * optional, required only for Storing, deleting, and fetching one click payment
     * hashes
     */
    @Override
    public void saveOneClickHash(String cardToken, String oneClickHash) {
        // The POST runs in the background, so the PayU SDK is not blocked.
        storeMerchantHash(cardToken, oneClickHash);

    }

    @Override
    public HashMap<String, String> getAllOneClickHash(String userCredentials) {
        // Runs the request on the caller's thread and waits for it. Any failure returns an empty
        // or partial map.
        return getAllOneClickHashHelper(key, userCredentials);
    }

    /**
     * optional, required only for Storing, deleting, and fetching one click payment
     * hashes
     */
    @Override
    public void deleteOneClickHash(String s, String s1) {
        // Deletes by card token only.
        deleteMerchantHash(s);
    }

    /**
     * Counts down from 15 minutes in one-second ticks, shows the remaining time, and ends the
     * session through the listener when it finishes.
     */
    private void setCountDown() {

        mCountDownimer = new CountDownTimer(COUNT_DOWN_TIMER, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Ticks after detach are skipped, because getResources needs an attached fragment.
                if (getActivity() != null) {


                    int minute = (int) (millisUntilFinished / MINUTE_BASE);
                    // Example: 125000 ms left gives 125000 / 60000 = 2 minutes and (125000 %
                    // 60000) / 1000 = 5 seconds, shown as "2:05". 130000 ms gives "2:10".
                    int seconds = (int) (millisUntilFinished % MINUTE_BASE) / 1000;
                    if (seconds < 10) {
                        mTimerValueTv.setText(getResources().getString(R.string.session_timer_start) + " " + minute + ":0" + seconds + " "
                                + getResources().getString(R.string.session_timer_end));
                    } else {
                        mTimerValueTv.setText(getResources().getString(R.string.session_timer_start) + " " + minute + ":" + seconds + " "
                                + getResources().getString(R.string.session_timer_end));
                    }
                }
            }

            @Override
            public void onFinish() {
                if (getActivity() != null)
                    mListener.onSessionExpired();
            }
        }.start();
    }

    @Override
    public void onResume() {
        super.onResume();
        mListener.setToolbarText(getString(R.string.choose_payment));
        // onResume runs again after each return from a gateway screen while the earlier
        // registration is still active, and registering twice is rejected by EventBus, hence the
        // check.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
    }

    /**
     * The three PayU options share one path: store the label for C2P3DP, fire analytics, disable
     * the options, stop the timer, then call initPayU. Only the value of isNetBanking differs
     * between them.
     */
    @OnClick(R.id.credit_card_relative_layout)
    void onCreditCardClicked() {
        if (formKey != null) {
            if (formKey.equalsIgnoreCase("C2P3DP")) {
                C2p3dLeadUserModel c2p3dLeadUserModel = C2p3dLeadUserModelManager.load(getActivity(), mApplicationid);
                c2p3dLeadUserModel.setPaymentMode(getString(R.string.credit_card));
                C2p3dLeadUserModelManager.insertOrReplace(getActivity(), c2p3dLeadUserModel);
            }
        }
        paymentMode = getString(R.string.credit_card);//captures payment mode for analytics
        captureAnalyticsEvent(paymentMode);
        disableButtons();
        isNetBanking = false;
        mCountDownimer.cancel();
        // initPayU closes this dialog, and generateHashFromServer then opens one with a different
        // message.
        DialogUtils.displayProgressDialog(getActivity(), "Initiating Payment...", false);
        initPayU();

    }

    @OnClick(R.id.debit_card_relative_layout)
    void onDebitCardClicked() {
        if (formKey != null) {
            if (formKey.equalsIgnoreCase("C2P3DP")) {
                C2p3dLeadUserModel c2p3dLeadUserModel = C2p3dLeadUserModelManager.load(getActivity(), mApplicationid);
                c2p3dLeadUserModel.setPaymentMode(getString(R.string.debit_card));
                C2p3dLeadUserModelManager.insertOrReplace(getActivity(), c2p3dLeadUserModel);
            }
        }
        paymentMode = getString(R.string.debit_card);
        captureAnalyticsEvent(paymentMode);
        disableButtons();
        isNetBanking = false;
        mCountDownimer.cancel();
        DialogUtils.displayProgressDialog(getActivity(), "Initiating Payment...", false);
        initPayU();
    }



    @OnClick(R.id.payzapp_relative_layout)
    void onPayZppClicked() {
        paymentMode = getString(R.string.payzapp);
        captureAnalyticsEvent(paymentMode);
        disableButtons();
        mCountDownimer.cancel();
        Logger.i(TAG, "onPayzppClicked");
        DialogUtils.displayProgressDialog(getActivity(), "Creating Request...", false);
        if (isPremiumPaymentFlow) {
            // The amount is sent in paise: "1234.50" gives 1234.5 * 100 = 123450. The premium flow
            // sends the policy and reference details; the other flow sends the quote id and the
            // combo flag.
            HdfcApiClient.getInstance(getActivity()).getPayzappPremiumHashResponse(SharedPreferenceUtils.getInstance(getActivity()).getAccessToken(), String.valueOf((int) (Double.valueOf(amount) * 100)), strCSCRefNo, hdfcRefNo, mPolicyNumber, mDob, premiumPayingFlow);
        } else {
            HdfcApiClient.getInstance(getActivity()).getTxnHashResponseForPayZapp(SharedPreferenceUtils.getInstance(getActivity()).getAccessToken(), String.valueOf((int) (Double.valueOf(amount) * 100)), quoteId, mIsCombo);

        }
    }

    @OnClick(R.id.paynimo_card_relative_layout)
    void onPaynimoSiOnCardClicked() {
        paymentMode = getString(R.string.si_on_card);
        captureAnalyticsEvent(paymentMode);
        disableButtons();
        mCountDownimer.cancel();
        Logger.i(TAG, "onPaynimoSiOnCardClicked");
        DialogUtils.displayProgressDialog(getActivity(), "Creating Request...", false);
        // Unlike PayZapp, the amount is sent as the decimal string, and there is no premium-flow
        // branch.
        HdfcApiClient.getInstance(getActivity()).getTxnHashResponseForPaynimo(SharedPreferenceUtils.getInstance(getActivity()).getAccessToken(), amount, quoteId, mIsCombo);
    }

    @OnClick(R.id.net_banking_relative_layout)
    void onNetBankingClicked() {
        if (formKey != null) {
            if (formKey.equalsIgnoreCase("C2P3DP")) {
                C2p3dLeadUserModel c2p3dLeadUserModel = C2p3dLeadUserModelManager.load(getActivity(), mApplicationid);
                c2p3dLeadUserModel.setPaymentMode(getString(R.string.net_banking));
                C2p3dLeadUserModelManager.insertOrReplace(getActivity(), c2p3dLeadUserModel);
            }
        }
        paymentMode = getString(R.string.net_banking);
        captureAnalyticsEvent(paymentMode);
        disableButtons();
        DialogUtils.displayProgressDialog(getActivity() ,"Initiating Payment...", false);
        isNetBanking = true;
        mCountDownimer.cancel();
        initPayU();
        Logger.i(TAG, "onPayUClicked");
    }


    /**
     * The fragment is the listener, and fetchMerchantHashCompleted receives the same intent back
     * together with the stored tokens.
     */
    private void fetchMerchantHashes(Intent intent) {
        String postParams = "merchant_key=" + key + "&user_credentials=" + user_credential;
        mfetchMerchantHashAsyncTask = new FetchMerchantHashAsyncTask(postParams, this, intent);
        mfetchMerchantHashAsyncTask.execute();
    }

    /**
     * Posts the card token and hash in the background. The response is parsed only to check that
     * it is JSON, and every failure is only logged.
     */
    private void storeMerchantHash(String cardToken, String merchantHash) {
        String postParams = "merchant_key=" + key + "&user_credentials=" + user_credential + "&card_token="
                + cardToken + "&merchant_hash=" + merchantHash;
        new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... params) {
                try {
                    URL url = new URL(
                            "https://payu.herokuapp.com/store_merchant_hash");
                    byte[] postParamsByte = postParams.getBytes("UTF-8");
                    HttpURLConnection conn = (HttpURLConnection) url
                            .openConnection();
                    conn.setRequestMethod("POST");
                    conn.setRequestProperty("Content-Type",
                            "application/x-www-form-urlencoded");
                    conn.setRequestProperty("Content-Length",
                            String.valueOf(postParamsByte.length));
                    conn.setDoOutput(true);
                    conn.getOutputStream().write(postParamsByte);

                    InputStream responseInputStream = conn.getInputStream();
                    StringBuffer responseStringBuffer = new StringBuffer();
                    byte[] byteContainer = new byte[1024];
                    // The response is read in 1024-byte chunks, and each chunk is decoded
                    // separately with the platform default charset.
                    for (int i; (i = responseInputStream.read(byteContainer)) != -1; ) {
                        responseStringBuffer.append(new String(byteContainer, 0, i));
                    }

                    // only checks that the response is valid JSON
                    new JSONObject(responseStringBuffer
                            .toString());
                } catch (JSONException e) {
                    Logger.e(TAG, e.getMessage());
                } catch (MalformedURLException e) {
                    Logger.e(TAG, e.getMessage());
                } catch (ProtocolException e) {
                    Logger.e(TAG, e.getMessage());
                } catch (UnsupportedEncodingException e) {
                    Logger.e(TAG, e.getMessage());
                } catch (IOException e) {
                    Logger.e(TAG, e.getMessage());
                }

                return null;
            }

            @Override
            protected void onPostExecute(Void v) {
                super.onPostExecute(v);
                this.cancel(true);
            }
        }.execute();
    }

    /**
     * Same POST pattern as storeMerchantHash, sending only the card token. The response stream is
     * opened but never read.
     */
    private void deleteMerchantHash(String cardToken) {
        String postParams = "card_token=" + cardToken;
        new AsyncTask<Void, Void, Void>() {

            @Override
            protected Void doInBackground(Void... params) {
                try {
                    URL url = new URL(
                            "https://payu.herokuapp.com/delete_merchant_hash");
                    byte[] postParamsByte = postParams.getBytes("UTF-8");
                    HttpURLConnection conn = (HttpURLConnection) url
                            .openConnection();
                    conn.setRequestMethod("POST");
                    conn.setRequestProperty("Content-Type",
                            "application/x-www-form-urlencoded");
                    conn.setRequestProperty("Content-Length",
                            String.valueOf(postParamsByte.length));
                    conn.setDoOutput(true);
                    conn.getOutputStream().write(postParamsByte);

                    InputStream responseInputStream = conn.getInputStream();

                } catch (MalformedURLException e) {
                    Logger.e(TAG, e.getMessage());
                } catch (ProtocolException e) {
                    Logger.e(TAG, e.getMessage());
                } catch (UnsupportedEncodingException e) {
                    Logger.e(TAG, e.getMessage());
                } catch (IOException e) {
                    Logger.e(TAG, e.getMessage());
                }

                return null;
            }

            @Override
            protected void onPostExecute(Void v) {
                super.onPostExecute(v);
                this.cancel(true);
            }
        }.execute();

    }

    /**
     * Expects a "data" array of [token, hash] pairs and maps each token to its hash. A later
     * duplicate token replaces the earlier one. Any exception returns the entries collected up to
     * that point.
     */
    public HashMap<String, String> getAllOneClickHashHelper(String key, String user_credential) {
        String postParams = "merchant_key=" + key + "&user_credentials=" + user_credential;
        HashMap<String, String> oneClickHashMap = new HashMap<String, String>();
        try {
            URL url = new URL("https://payu.herokuapp.com/get_merchant_hashes");
            byte[] postParamsByte = postParams.getBytes("UTF-8");
            HttpURLConnection conn = (HttpURLConnection) url.openConnection();
            conn.setRequestMethod("GET");
            conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            conn.setRequestProperty("Content-Length", String.valueOf(postParamsByte.length));
            conn.setDoOutput(true);
            conn.getOutputStream().write(postParamsByte);

            InputStream responseInputStream = conn.getInputStream();
            StringBuffer responseStringBuffer = new StringBuffer();
            byte[] byteContainer = new byte[1024];
            for (int i; (i = responseInputStream.read(byteContainer)) != -1; ) {
                responseStringBuffer.append(new String(byteContainer, 0, i));
            }

            JSONObject response = new JSONObject(responseStringBuffer.toString());

            JSONArray cardArray = response.getJSONArray("data");
            int length = cardArray.length();
            if (length >= 1) {
                for (int i = 0; i < length; i++) {
                    String oneClickCardToken = cardArray.getJSONArray(i).getString(0);
                    String oneClickHash = cardArray.getJSONArray(i).getString(1);
                    oneClickHashMap.put(oneClickCardToken, oneClickHash);
                }
            }

        } catch (JSONException e) {
            Logger.e(TAG, e.getMessage());
        } catch (MalformedURLException e) {
            Logger.e(TAG, e.getMessage());
        } catch (ProtocolException e) {
            Logger.e(TAG, e.getMessage());
        } catch (IOException e) {
            Logger.e(TAG, e.getMessage());
        }
        return oneClickHashMap;
    }


    @Override
    public void fetchMerchantHashInitiated() {
        Logger.i(TAG, "starting fetching of merchant hash...");
    }

    /**
     * Last step of the PayU launch: it closes the progress dialog, attaches the token-to-hash map
     * and starts the PayU screen with request code 100.
     */
    @Override
    public void fetchMerchantHashCompleted(Intent intent, HashMap<String, String> merchantHash) {
        DialogUtils.cancelProgressDialog();
        intent.putExtra("one_click_card_tokens", merchantHash);
        startActivityForResult(intent, 100);
    }

    /**
     * Builds the PayZapp request once per view creation from the parsed arguments. The hash,
     * transaction id and merchant ids are added later by the hash events.
     */
    private void initPayZpp() {
        wPayInitRequest = new WPayInitRequest();

        //Build TransactionInfo Object
        transactionInfo = new TransactionInfo();
        // The amount is in paise as a long: "1234.50" gives 123450.
        transactionInfo.setTxnAmount(String.valueOf((long) (Double.valueOf(amount) * 100)));
        transactionInfo.setTxnCurrency("356");
        String[] paymentType = {"*"};
        transactionInfo.setSupportedPaymentType(paymentType);
        transactionInfo.setTxnDesc("merchant txn desc");
        transactionInfo.setMerAppData("ACMELIFE");
        transactionInfo.setMerDataField(mPolicyNumber);


        //Build MerchantInfo Object
        MerchantInfo merchantInfo = new MerchantInfo();
        merchantInfo.setMerCountryCode("IN");

        //Build CustomerInfo Object
        CustomerInfo customerInfo = new CustomerInfo();
        customerInfo.setCustEmail(mEmail);
        customerInfo.setCustName(mFullName);
        customerInfo.setCustDob(mDob);
        customerInfo.setCustMobile(mPhone);


        wPayInitRequest.setTransactionInfo(transactionInfo);
        wPayInitRequest.setMerchantInfo(merchantInfo);
        wPayInitRequest.setCustomerInfo(customerInfo);
    }

    /**
     * Shared by the three PayU click handlers. It rebuilds the config, params and an empty hash
     * holder on each click, then requests the hashes.
     */
    private void initPayU() {
        /*
         * Builds the PayU payment params; the hashes themselves are generated on the server.
         */
        user_credential = key + ":" + mEmail;

        mPayuConfig = new PayuConfig();
        if (Constants.isInPaymentProduction) {
            //production
            mPayuConfig.setEnvironment(0);
        } else {
            //UAT
            mPayuConfig.setEnvironment(2);
        }


        mPaymentParams = new PaymentParams();

        mPaymentParams.setAmount(amount);

        // Product info by case: rate-up uses its application id; no form uses the fixed text; a
        // combo C2P3DP uses "C2P3DPCC"; any other combo uses "C2PPCC"; a non-combo uses the form
        // code.
        if (isRateUpPaymentFlow) {
            mPaymentParams.setProductInfo(mRateUpApplicationid);
        } else if(formKey == null){
            mPaymentParams.setProductInfo("ACME Policy Premium");
        } else {
            if(mIsCombo){
                if(formKey.equalsIgnoreCase("C2P3DP"))
                {
                    mPaymentParams.setProductInfo("C2P3DPCC");
                }
                else
                    mPaymentParams.setProductInfo("C2PPCC");
            }
            else
            {
                mPaymentParams.setProductInfo(formKey);
            }
        }
        mPaymentParams.setFirstName(mFullName);
        mPaymentParams.setEmail(mEmail);
        mPaymentParams.setPhone(mPhone);
        mPaymentParams.setUserCredentials("default");

        // udf1 carries the policy number in the premium flow, the quote id in the normal flow and
        // a placeholder for rate-up. udf2 to udf5 are always placeholders.
        if (isPremiumPaymentFlow) {
            mPaymentParams.setUdf1(mPolicyNumber);
        } else if (isRateUpPaymentFlow)
            mPaymentParams.setUdf1("u1");
        else {
            mPaymentParams.setUdf1(quoteId);
        }
        mPaymentParams.setUdf2("u2");
        mPaymentParams.setUdf3("u3");
        mPaymentParams.setUdf4("u4");
        mPaymentParams.setUdf5("u5");

        //one click payment enabler
        mPaymentParams.setEnableOneClickPayment(1);

        // Success and failure URLs follow the same three-way split by flow.
        if (isPremiumPaymentFlow) {
            mPaymentParams.setSurl(Constants.PAYU_PREMIUM_SUCCESS_URL);
            mPaymentParams.setFurl(Constants.PAYU_PREMIUM_FAILURE_URL);
        } else if (isRateUpPaymentFlow) {
            mPaymentParams.setSurl(Constants.PAYU_RATE_UP_SUCCESS_URL);
            mPaymentParams.setFurl(Constants.PAYU_RATE_UP_FAILURE_URL);
        } else {
            mPaymentParams.setSurl(Constants.PAYU_SUCCESS_URL);
            mPaymentParams.setFurl(Constants.PAYU_FAILURE_URL);
        }

        mPayuHashes = new PayuHashes();
        DialogUtils.cancelProgressDialog();
        generateHashFromServer(mPaymentParams);
    }

    /**
     * A response with a message hash is treated as PayZapp and launches the SDK. Otherwise its
     * PayU hash goes into mPayuHashes and PayU starts. Each branch needs its request object, built
     * by initPayZpp or initPayU, to exist already.
     */
    public void onEvent(HashKeyModel hashKeyModel) {
        DialogUtils.cancelProgressDialog();
        if (hashKeyModel.getResponse().getMsgHash() != null) {
            payzappTxnId = hashKeyModel.getResponse().getMerTxnId();
            wPayInitRequest.setMsgHash(hashKeyModel.getResponse().getMsgHash());
            wPayInitRequest.getTransactionInfo().setMerTxnId(hashKeyModel.getResponse().getMerTxnId());
            WibmoSDK.startForInApp(getActivity(), wPayInitRequest);
        } else {
            mPayuHashes.setPaymentRelatedDetailsForMobileSdkHash(hashKeyModel.getResponse().getPayUHash());
            startActivity();
        }
    }

    /**
     * This method generates hash from server.
     *
     * @param paymentParam payments params used for hash generation
     */
    public void generateHashFromServer(PaymentParams paymentParam) {

        DialogUtils.displayProgressDialog(getActivity(), "Creating Request...", false);


        // Picks one of three endpoints by flow. All three prefix the access token with "Bearer ",
        // while the PayZapp and Paynimo requests send it bare.
        if (isPremiumPaymentFlow) {
            //prefers premium payment details.
            HdfcApiClient.getInstance(getActivity()).getPayuPremiumHashResponse("Bearer " + SharedPreferenceUtils.getInstance(getActivity()).getAccessToken(), amount, strCSCRefNo, hdfcRefNo, paymentParam.getFirstName(), paymentParam.getEmail(), paymentParam.getProductInfo(), paymentParam.getUdf1(), paymentParam.getUdf2(), paymentParam.getUdf3(), paymentParam.getUdf4(), paymentParam.getUdf5(), mPolicyNumber, mDob, isOneTapEnable, premiumPayingFlow);
        } else if (isRateUpPaymentFlow) {
            HdfcApiClient.getInstance(getActivity()).generatePayUHashForRateUp("Bearer "
                            + SharedPreferenceUtils.getInstance(getActivity()).getAccessToken(), "application/json", mRateUpApplicationid, amount,
                    mEmail, mFullName, paymentParam.getUdf1(), paymentParam.getUdf2(),
                    paymentParam.getUdf3(), paymentParam.getUdf4(), paymentParam.getUdf5());

        } else {
            HdfcApiClient.getInstance(getActivity()).getTxnHashResponseForPayU("Bearer "
                            + SharedPreferenceUtils.getInstance(getActivity()).getAccessToken(),
                    amount, quoteId, paymentParam.getFirstName(),
                    paymentParam.getEmail(), paymentParam.getProductInfo(), paymentParam.getUdf1(),
                    paymentParam.getUdf2(), paymentParam.getUdf3(), paymentParam.getUdf4(),
                    paymentParam.getUdf5(), mIsCombo, isOneTapEnable);
        }
    }

    private void launchActivity(Intent intent) {
        // hand the hashes, params and config to the PayU UI
        intent.putExtra("payu_hashes", mPayuHashes);
        intent.putExtra("payment_params", mPaymentParams);
        intent.putExtra("payuConfig", mPayuConfig);
        intent.putExtra("store_one_click_hash", 1);
        intent.putExtra("sms_permission", true);

        // The intent is not started here. The token fetch runs first, and
        // fetchMerchantHashCompleted starts the intent.
        fetchMerchantHashes(intent);
    }

    /**
     * Shared PayU launch used by the hash events and the mismatch dialog. It marks the payment as
     * in progress before the token fetch begins.
     */
    private void startActivity() {
        /**  Transaction Time*/
        mListener.paymentInProgress(true);
        // Lets fetch all the one click hash once we have merchant key and user credentials.
        Intent intent = new Intent(getActivity(), PayUBaseActivity.class);
        intent.putExtra("one_tap_enable", isOneTapEnable);
        intent.putExtra("Net Banking", isNetBanking);

        intent.putExtra("paymentAmount",amount);

        launchActivity(intent);
    }

    // sends the payment success analytic event based on the form key
    private void paymentSuccessZineone(){
        // The premium flow always sends one generic event. Otherwise only C2PP, CC, C2I and EAHT
        // send one, and C2PP also sends the amount. C2R, C2P3DP and a null form send nothing.
        if(!isPremiumPaymentFlow){
            if(formKey == null){
                return;
            }
            if(formKey.equalsIgnoreCase("C2PP")){
                AnalyticManager.trackEvent("Payment successful C2PP" , "yes");
                AnalyticManager.trackEvent("Payment information C2PP",amount);
            }else if(formKey.equalsIgnoreCase("CC")){
                AnalyticManager.trackEvent("Payment successful CC" , "yes");
            }else if(formKey.equalsIgnoreCase("C2I")){
                AnalyticManager.trackEvent("Payment successful C2I" , "yes");
            }else if(formKey.equalsIgnoreCase("EAHT")){
                AnalyticManager.trackEvent("Payment successful EAHT", "yes");
            }else{
                return;
            }
        }else{
            AnalyticManager.trackEvent("Payment successful()","");
        }
    }

    // sends the payment failure analytic event based on the form key
    private void paymentFailureZineone(){
        // Same form split as the success events. C2R, C2P3DP and a null form send nothing outside
        // the premium flow.
        if(!isPremiumPaymentFlow){
            if(formKey == null){
                return;
            }

            if(formKey.equalsIgnoreCase("C2PP")){
                AnalyticManager.trackEvent("Payment Failure C2PP", "");
            }else if(formKey.equalsIgnoreCase("CC")){
                AnalyticManager.trackEvent("Payment Failure CC" , "");
            }else if(formKey.equalsIgnoreCase("C2I")){
                AnalyticManager.trackEvent("Payment Failure C2I" , "");
            }else if(formKey.equalsIgnoreCase("EAHT")){
                AnalyticManager.trackEvent("Payment Failure EAHT", "");
            }else{
                return;
            }
        }else{
            AnalyticManager.trackEvent("Payment Failure", "");
        }
    }

    // Dialogue helper function for showing the error message and closing the fragment via onRetry()
    private void showErrorDialogue(String msg, String errorCode){
        // Every failure dialog is preceded by a payment-info event with "No" and the user's
        // contact details.
        AppsFlyerEvents.paymentInfo(getActivity(), "No", mEmail,mPhone,mFullName);
        if (formKey != null) {
            formKey.equalsIgnoreCase("CC");
        }

        //Show the error to the user via dialogue.
        DialogUtils.dialogBoxWithButton(getActivity(), msg, false, getString(android.R.string.ok), false, new ProceedToRetry() {
            @Override
            public void onRetry() {
                // The check covers the dialog being answered after the fragment has lost its
                // activity.
                if (getActivity() != null) {
                    getActivity().onBackPressed();
                }
            }

            @Override
            public void onCancel() {

            }
        });
    }

    /**
     * Fires the selection and pending events for the form. CC and C2P3DP also store the mode
     * through savePaymode, and C2P3DP fires no events. C2R and unknown codes do nothing.
     */
    private void captureAnalyticsEvent(String paymentMode) {
        if (formKey != null && !formKey.isEmpty()) {
            switch (formKey){
                case "C2PP":
                    AnalyticManager.trackEvent("Payment Option selected C2PP","");
                    AnalyticManager.trackEvent("Payment Pending C2PP", "Gateway open");
                    break;
                case "CC":
                    savePaymode(paymentMode);
                    AnalyticManager.trackEvent("Payment Option selected CC","");
                    AnalyticManager.trackEvent("Payment Pending CC","Gateway open");
                    break;
                case "C2I":
                    AnalyticManager.trackEvent("Payment Option selected C2I","");
                    AnalyticManager.trackEvent("Payment Pending C2I", "Gateway open");
                    break;
                case "EAHT":
                    AnalyticManager.trackEvent("Payment Option selected EAHT","");
                    AnalyticManager.trackEvent("Payment Pending EAHT","Gateway open");
                    break;
                case "C2P3DP":
                    savePaymode(paymentMode);
                    break;
                default:break;
            }
        }
    }

    /**
     * Only the C2P3DP and CC records have their payment mode saved. The record is loaded by
     * mApplicationid, updated and written back.
     */
    private void savePaymode(String paymentMode) {
        if (formKey != null) {
            if (formKey.equalsIgnoreCase("C2P3DP")) {
                C2p3dLeadUserModel c2p3dLeadUserModel = C2p3dLeadUserModelManager.load(getActivity(), mApplicationid);
                c2p3dLeadUserModel.setPaymentMode(paymentMode);
                C2p3dLeadUserModelManager.insertOrReplace(getActivity(), c2p3dLeadUserModel);
            }else if (formKey.equalsIgnoreCase("CC")) {
                CancerCarePolicyDetails cancerCarePolicyDetails = CancerCarePolicyDetailsManager.load(getActivity(), mApplicationid);
                cancerCarePolicyDetails.setPaymentMode(paymentMode);
                CancerCarePolicyDetailsManager.insertOrReplace(getActivity(), cancerCarePolicyDetails);
            }
        }
    }

    /**
     * Runs on every click so that a second option cannot start while a request is pending. Only
     * the ErrorModel handler re-enables the options.
     */
    private void disableButtons() {
        payZappLay.setEnabled(false);
        netBankingLay.setEnabled(false);
        debitCardLay.setEnabled(false);
        creditCardLay.setEnabled(false);
        paynimoCardLayout.setEnabled(false);

    }

    private void enableButton() {
        payZappLay.setEnabled(true);
        netBankingLay.setEnabled(true);
        debitCardLay.setEnabled(true);
        creditCardLay.setEnabled(true);
        paynimoCardLayout.setEnabled(true);
    }

    /**
     * Shown when the server's premium differs from the local amount. The pay button adopts the
     * server amount and relaunches: PayZapp gets the new paise amount on the shared
     * transactionInfo, and PayU gets it on mPaymentParams.
     */
    public void showPaymentCustomDialog(Context context, final String premiumAmount, final boolean isPayZApp) {
        final MaterialDialog customPaymentDialog = new MaterialDialog.Builder(context)
                .customView(R.layout.dialog_easy_health_noneligible, false)
                .backgroundColorRes(android.R.color.transparent)
                .build();
        // The transparent window lets the custom layout's own shape show.
        customPaymentDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        View view = customPaymentDialog.getView();
        Button okButton = (Button) view.findViewById(R.id.done_button);
        TextView innerText = (TextView) view.findViewById(R.id.sorry_msg);
        innerText.setText("Some issue in premium calculation. Your current premium to pay is " + premiumAmount);
        okButton.setText(context.getString(R.string.pay));
        customPaymentDialog.show();
        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                amount = premiumAmount;
                if (isPayZApp) {
                    if (transactionInfo != null) {
                        // The amount is converted to paise as an int: "2500.75" gives 250075.
                        transactionInfo.setTxnAmount(String.valueOf((int) (Double.valueOf(amount) * 100)));
                        WibmoSDK.startForInApp(getActivity(), wPayInitRequest);
                    }
                } else {
                    if (mPaymentParams != null) {
                        mPaymentParams.setAmount(amount);
                        startActivity();
                    }
                }
                customPaymentDialog.dismiss();
            }
        });
    }

    /**
     * This interface must be implemented by activities that contain this
     * fragment to allow an interaction in this fragment to be communicated
     * to the activity.
     */
    public interface OnFragmentInteractionListener {
        /**
         * Also called for Paynimo success, with the amount and transactionID fields.
         */
        void payUSuccess(String amount, String txnID);

        void payURateUpSuccess(String rateUpApplicationId, String txnID, String amount);

        void onSessionExpired();

        /**
         * Called with the PayZapp transaction id and amount before the SDK is launched, not after
         * a result.
         */
        void getPayZAppTransactionId(String transactionId);

        void getPayZAppAmountPaid(String amount);

        /**
         * Set to true just before a gateway opens and to false on every failure branch.
         */
        void paymentInProgress(boolean inProgress);

        void setToolbarText(String s);

        void moveToPaymentSuccessPage(String email,String transactionAmount);
    }
}
