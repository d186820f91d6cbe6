/*
 * Hosts the payment screen. onCreate reads either a parcelled PaymentDetails (the premium-paying
 * flow) or separate application extras (the product flow) from the intent, then places a
 * payment-mode fragment in product_main_frame. Gateway availability comes either from a
 * remote-config flag plus saved per-frequency gateway lists or from product rows in a local
 * database, and reaches the fragment as boolean arguments. Fragments report amounts, transaction
 * ids and success through the listener interfaces, which swaps in a success page; the wallet SDK
 * result arrives in onActivityResult. The isPaymentInProgress flag, kept across state saves,
 * decides whether onPause queues a DropLinkJob, and onResume removes pending jobs for the same
 * application.
 */
package com.ralnovel.activities.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.meltelix.wibmo.sdk.WibmoSDK;
import com.meltelix.wibmo.sdk.inapp.pojo.WPayResponse;
import com.ralnovel.activities.HdfcApplication;
import com.ralnovel.activities.R;
import com.ralnovel.activities.activities.landingScreen.LandingScreenActivity;
import com.ralnovel.activities.api.HdfcApiClient;
import com.ralnovel.activities.fragments.C2P3DPaymentSuccessFragment;
import com.ralnovel.activities.fragments.PaymentFailureFragment;
import com.ralnovel.activities.fragments.ProductPaymentSuccess;
import com.ralnovel.activities.fragments.c2p3dPaymentModeFragment.C2P3DPaymentModeFragment;
import com.ralnovel.activities.fragments.c2pPaymentModeFragment.PaymentModeFragment;
import com.ralnovel.activities.fragments.quickPay.QuickPayFinalFragment;
import com.ralnovel.activities.fragments.quickPay.QuickPayInitialFragment;
import com.ralnovel.activities.jobs.DropLinkJob;
import com.ralnovel.activities.managers.ProductDetailsDBManager;
import com.ralnovel.activities.models.PaymentDetails;
import com.ralnovel.activities.models.productDetails.ProductDetails;
import com.ralnovel.activities.utils.AppsFlyerEvents;
import com.ralnovel.activities.utils.Constants;
import com.ralnovel.activities.utils.DialogUtils;
import com.ralnovel.activities.utils.Logger;
import com.ralnovel.activities.utils.SharedPreferenceUtils;
import com.ralnovel.activities.utils.Utilities;
import com.ralnovel.activities.utils.interfaces.ProceedToRetry;

import java.util.List;

public class PaymentActivity extends AppCompatActivity implements FragmentManager.OnBackStackChangedListener,
        C2P3DPaymentSuccessFragment.OnFragmentInteractionListener,
        PaymentFailureFragment.OnFragmentInteractionListener,
        ProductPaymentSuccess.OnFragmentInteractionListener,
        C2P3DPaymentModeFragment.OnFragmentInteractionListener,
        PaymentModeFragment.OnFragmentInteractionListener,
        QuickPayFinalFragment.OnFragmentInteractionListener {

    public static final int RESULT_USER_CANCELLED = 111;
    private static final String TAG = PaymentActivity.class.getSimpleName();
    /**
     * Boxed so it stays null in the premium flow, where it is never read from the intent; onResume
     * checks for null before building a job key from it.
     */
    private Long applicationId;
    /**
     * Product form code from the FORM_TYPE extra. It selects the C2P3DP fragment variants, the
     * saved gateway config and the DropLinkJob key, and stays null in the premium flow.
     */
    private String FormKey;
    private PaymentDetails paymentDetails = null;
    /**
     * Label for the premium flow: "MyAccount" or "Quick Pay", depending on which screen requested
     * payment, and empty otherwise. It is passed to the fragment as which_premium_payment_flow.
     */
    private String premiumPayingFlow = "";
    private String phone, name, dob, email, amount, quoteId;
    private boolean isCombo;
    /**
     * Set true when a success page is shown and false after a failed in-app payment; while true,
     * onPause does not queue a DropLinkJob.
     */
    private boolean isPaymentInProgress;
    private boolean isPremiumPayingFlow;
    /**
     * Filled by determineEnabledPaymentGateway and handed to the mode fragment. In the
     * dynamic-config branch they are only ever switched on, so a flag set by an earlier call stays
     * true.
     */
    private boolean isPayUEnabled = false, isPayZAppEnabled = false, isPaynimoEnabled = false;
    /**
     * These two values are stored when the fragment reports them. onActivityResult later uses them
     * to confirm the transaction and to build the success page.
     */
    private String payZAppAmountPaid;
    private String payZAppTransactionId;
    @Bind(R.id.toolbar_title) protected TextView toolbarTv;
    @Bind(R.id.chat_option_iv) protected ImageView mChatOptionIv;
    private String premiumFrequency;

    /**
     * CLEAR_TOP with SINGLE_TOP brings an existing landing screen to the top of the task, removing
     * activities above it and handing the intent to that instance instead of creating a new one.
     */
    private void onMoveToHome(){
        Intent intent = new Intent(PaymentActivity.this, LandingScreenActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
    }

    /**
     * REORDER_TO_FRONT moves an existing ApplicationManagerActivity to the front of the task
     * instead of starting a second copy.
     */
    private void openApplicationManger(){
        Intent intent = new Intent(PaymentActivity.this, ApplicationManagerActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        startActivity(intent);
    }

    @Override
    public void setToolbarText(String title) {
        if (title != null){
            toolbarTv.setText(Utilities.capitalizeFirstLetter(title));
        }
    }

    /**
     * Starts the landing screen first, which clears this screen if the landing screen sits below
     * it in the task. The application manager then opens on top of the landing screen.
     */
    @Override
    public void redirectToApplicationManager() {
        onMoveToHome();
        openApplicationManger();
    }

    /**
     * Reads back the flag that onSaveInstanceState wrote under IS_PAYMENT_SUCCESSFUL. A recreated
     * activity therefore keeps skipping the DropLinkJob after a success page was shown.
     */
    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        isPaymentInProgress = savedInstanceState.getBoolean("IS_PAYMENT_SUCCESSFUL", false);
    }

    /**
     * Routes the toolbar icon through onBackPressed, so it follows the same fragment-aware rules
     * as the system back button.
     */
    @OnClick({R.id.iv_back})
    public void onBackClick(View view) {
        onBackPressed();
    }

    @Override
    public void onBackStackChanged() {

    }

    @Override
    public void getPayZAppAmountPaid(String amountPaid) {
        payZAppAmountPaid = amountPaid;
    }

    @Override
    public void getPayZAppTransactionId(String payZAppTransactionId) {
        this.payZAppTransactionId = payZAppTransactionId;
    }

    @Override
    public void moveToOtpFragment(String otpSentConfirmation, int requestPurpose) {

    }

    /**
     * Records a payment-info event with "No" and the stored contact details (null in the premium
     * flow), then leaves through the normal back handling.
     */
    @Override
    public void onSessionExpired() {
        AppsFlyerEvents.paymentInfo(this,"No", email, phone, name);
        onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment);
        ButterKnife.bind(this);
        mChatOptionIv.setVisibility(View.GONE);
        getSupportFragmentManager().addOnBackStackChangedListener(this);
        // Without extras, or without either recognised set of extras, nothing is placed in the
        // frame, and back finishes the activity.
        if (getIntent().getExtras() != null){
            // A parcelled PaymentDetails marks the premium flow and takes precedence over any
            // application extras sent with it.
            if (getIntent().getParcelableExtra("_payment_details_values") != null){
                isPremiumPayingFlow = true;
                paymentDetails = getIntent().getParcelableExtra("_payment_details_values");
                // getPaymentFor holds a class simple name; any value other than these two leaves
                // the flow label empty.
                if (paymentDetails.getPaymentFor().equalsIgnoreCase(AccountActivity.class.getSimpleName())) {
                    premiumPayingFlow = "MyAccount";
                } else if (paymentDetails.getPaymentFor().equalsIgnoreCase(QuickPayInitialFragment.class.getSimpleName())) {
                    premiumPayingFlow = "Quick Pay";
                }

                proceedToPayFragment(paymentDetails);
            } else {
                // The product flow needs both ApplicationId and FORM_TYPE; getLongExtra falls back
                // to 0 if the id extra holds no long.
                if (getIntent().getExtras().containsKey("ApplicationId") && getIntent().getExtras().containsKey("FORM_TYPE")) {
                    isPremiumPayingFlow = false;
                    applicationId = getIntent().getLongExtra("ApplicationId", 0);
                    // Each string is copied only when non-empty, so an empty extra leaves its
                    // field null; proceedToPayFragment then treats a null or empty amount as an
                    // error.
                    if (!TextUtils.isEmpty(getIntent().getStringExtra("FORM_TYPE"))) {
                        FormKey = getIntent().getStringExtra("FORM_TYPE");
                    }
                    if (!TextUtils.isEmpty(getIntent().getStringExtra("PRODUCT_PAYMENT_NAME"))) {
                        name = getIntent().getStringExtra("PRODUCT_PAYMENT_NAME");
                    }
                    if (!TextUtils.isEmpty(getIntent().getStringExtra("quoteId"))) {
                        quoteId = getIntent().getStringExtra("quoteId");
                    }
                    if (!TextUtils.isEmpty(getIntent().getStringExtra("PRODUCT_PAYMENT_EMAIL"))) {
                        email = getIntent().getStringExtra("PRODUCT_PAYMENT_EMAIL");
                    }
                    if (!TextUtils.isEmpty(getIntent().getStringExtra("PRODUCT_PAYMENT_PHONE"))) {
                        phone = getIntent().getStringExtra("PRODUCT_PAYMENT_PHONE");
                    }
                    if (!TextUtils.isEmpty(getIntent().getStringExtra("PRODUCT_PAYMENT_DOB"))) {
                        dob = getIntent().getStringExtra("PRODUCT_PAYMENT_DOB");
                    }
                    if (!TextUtils.isEmpty(getIntent().getStringExtra("PRODUCT_PAYMENT_AMOUNT"))) {
                        amount = getIntent().getStringExtra("PRODUCT_PAYMENT_AMOUNT");
                    }
                    // isCombo keeps its default of false when the extra is absent.
                    if (getIntent().hasExtra("is_combo")){
                        isCombo = getIntent().getBooleanExtra("is_combo", false);
                    }
                    if(!TextUtils.isEmpty(getIntent().getStringExtra("PREMIUM_FREQUENCY"))) {
                        premiumFrequency = getIntent().getStringExtra("PREMIUM_FREQUENCY");
                    }

                    proceedToPayFragment();
                }
            }
        }
    }

    /**
     * Saves the in-progress flag so onRestoreInstanceState can restore it after recreation.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean("IS_PAYMENT_SUCCESSFUL", isPaymentInProgress);
    }

    /**
     * Shows errorMsg in a non-cancelable dialog with an OK label. The callback's onRetry runs the
     * activity's back handling, and onCancel does nothing.
     */
    private void showErrorDialogue(String errorMsg, String errorDesc) {
        String formkey = "";
        if (FormKey != null){
             formkey = FormKey;
        }

        switch (formkey){
            case "CC":
                break;
        }

        DialogUtils.dialogBoxWithButton(this, errorMsg, false, getString(android.R.string.ok), false, new ProceedToRetry() {

            @Override
            public void onRetry() {
                PaymentActivity.this.onBackPressed();
            }

            @Override
            public void onCancel() {

            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        Logger.i(TAG, "onActivityResult");
        super.onActivityResult(requestCode, resultCode, data);

        // Result of the Wibmo in-app payment
        if (requestCode == 24672) {
            // On RESULT_OK the response is parsed and the server is told about the transaction.
            // The premium or product endpoint is chosen by isPremiumPayingFlow. Without a network
            // the call is skipped, but the success page is still shown.
            if (resultCode == RESULT_OK) {

                WPayResponse wPayResponse = WibmoSDK.processInAppResponseWPay(data);

                final String resCode = wPayResponse.getResCode();
                final String resDesc = wPayResponse.getResDesc();
                Logger.i(TAG, "resCode: " + resCode + "; ResDesc: " + resDesc);

                if (Utilities.isNetworkAvailable(this)) {
                    if (isPremiumPayingFlow){
                        HdfcApiClient.getInstance(PaymentActivity.this).payZappPremiumTransactionSuccess(
                                SharedPreferenceUtils.getInstance(this).getAccessToken(), payZAppTransactionId,
                                wPayResponse.getWibmoTxnId(), wPayResponse.getDataPickUpCode());
                    } else {
                        HdfcApiClient.getInstance(PaymentActivity.this).payZappTransactionSuccess(
                                SharedPreferenceUtils.getInstance(this).getAccessToken(), payZAppTransactionId,
                                wPayResponse.getWibmoTxnId(), wPayResponse.getDataPickUpCode());
                    }
                }
                // Uses the amount and transaction id stored earlier by the fragment callbacks, not
                // values from the SDK response.
                moveToPaymentSuccessPage(payZAppAmountPaid, payZAppTransactionId);
            } else if (data != null){
                final String failureResCode = data.getStringExtra("ResCode");
                final String failureResDesc = data.getStringExtra("ResDesc");
                Logger.i(TAG, "resCode: " + failureResCode + "; ResDesc: " + failureResDesc);


                // Both branches clear the in-progress flag and show the same kind of failure UI.
                // Code 204 only changes which message string the dialog uses for forms other than
                // C2P3DP.
                if (failureResCode.equalsIgnoreCase("204")) {

                    paymentInProgress(false);
                    // C2P3DP forms replace the frame with the failure fragment and push that
                    // transaction under _Payment_Failure_Tag; other forms get a dialog instead.
                    if (FormKey != null && FormKey.equals("C2P3DP")){
                        PaymentFailureFragment paymentFailureFragment = PaymentFailureFragment.newInstance(applicationId);
                        getSupportFragmentManager().beginTransaction()
                                .addToBackStack("_Payment_Failure_Tag")
                                .replace(R.id.product_main_frame, paymentFailureFragment, PaymentFailureFragment.class.getSimpleName())
                                .commit();
                    } else {
                        showErrorDialogue(getString(R.string.payment_failed), failureResDesc);
                    }
                } else {
                    paymentInProgress(false);
                    if (FormKey != null && FormKey.equals("C2P3DP")){
                        PaymentFailureFragment paymentFailureFragment = PaymentFailureFragment.newInstance(applicationId);
                        getSupportFragmentManager().beginTransaction()
                                .addToBackStack("_Payment_Failure_Tag")
                                .replace(R.id.product_main_frame, paymentFailureFragment, PaymentFailureFragment.class.getSimpleName())
                                .commit();
                    } else {
                        showErrorDialogue(getString(R.string.payment_failed_explained), failureResDesc);
                    }
                }
            }
            // Runs for every result with this request code, whatever the outcome.
            DialogUtils.cancelProgressDialog();
        }
    }

    /**
     * Decides whether the mode screen can be shown and sets the gateway flags it reads. With
     * dynamic config on, the result is true for any non-empty list, even if no entry matches a
     * known name. Otherwise the product row decides: true when either the pay_u or pay_zapp column
     * is "Y".
     */
    public boolean determineEnabledPaymentGateway() {
        // This config flag chooses the saved per-frequency gateway lists over the product-table
        // columns.
        if (Constants.CONFIG_HASH_MAP.get("IS_DYNAMIC_PAYMENT_CONFIG_CHANGES_DONE")){
            ProductDetails.PaymentGatewayModel paymentGatewayModel = SharedPreferenceUtils.getInstance(this).getPaymentGatewayConfig(FormKey);
            List<String> paymentGatewayList = null;

            // The premium frequency is mapped to a code, and each of FREQ_1 to FREQ_5 selects one
            // list from the model. Any other code returns false without touching the flags.
            switch (Utilities.getPremiumFrequencyCode(premiumFrequency)) {

                case "FREQ_1":
                    paymentGatewayList = paymentGatewayModel.getFreq1();
                    break;
                case "FREQ_2":
                    paymentGatewayList = paymentGatewayModel.getFreq2();
                    break;
                case "FREQ_3":
                    paymentGatewayList = paymentGatewayModel.getFreq3();
                    break;
                case "FREQ_4":
                    paymentGatewayList = paymentGatewayModel.getFreq4();
                    break;
                case "FREQ_5":
                    paymentGatewayList = paymentGatewayModel.getFreq5();
                    break;
                default: return false;
            }

            // A null or empty list falls through to the final return false.
            if (paymentGatewayList != null && paymentGatewayList.size() > 0){

                // Names are matched ignoring case. The pay_nimo entry also needs the
                // is_paynimo_gateway_enable config flag, and unknown names are ignored.
                for (String s : paymentGatewayList) {

                    if (s.equalsIgnoreCase("PayU")){
                        isPayUEnabled = true;
                    } else if (s.equalsIgnoreCase("PayZapp")){
                        isPayZAppEnabled = true;
                    } else if (s.equalsIgnoreCase("pay_nimo")
                            && Constants.CONFIG_HASH_MAP.get("is_paynimo_gateway_enable")) {
                        isPaynimoEnabled = true;
                    }
                }
                return true;
            }
        } else {
            // Each flag needs its column to be non-null and equal to "Y" ignoring case. The
            // product row is fetched again for every read.
            isPayUEnabled = ProductDetailsDBManager.getProductDetailsFromProductCode(PaymentActivity.this, FormKey).getPay_u() != null &&
                    ProductDetailsDBManager.getProductDetailsFromProductCode(PaymentActivity.this, FormKey).getPay_u().equalsIgnoreCase("Y");
            isPayZAppEnabled = ProductDetailsDBManager.getProductDetailsFromProductCode(PaymentActivity.this, FormKey).getPay_zapp() != null &&
                    ProductDetailsDBManager.getProductDetailsFromProductCode(this, FormKey).getPay_zapp().equalsIgnoreCase("Y");
            // Same result as isPayUEnabled || isPayZAppEnabled. For example, pay_u "N" and
            // pay_zapp "Y" gives true, and both "N" gives false.
            if (!isPayUEnabled){
                if (isPayZAppEnabled){
                    return true;
                } else {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    /**
     * Product-flow entry point: checks the amount, works out the gateways, then shows the mode
     * fragment with the customer fields and gateway flags as arguments.
     */
    public void proceedToPayFragment() {
        // A null or empty amount only shows an info dialog; the frame stays empty.
        if (amount == null || amount.isEmpty()) {
            DialogUtils.infoDialogWithCallback(this, getString(R.string.amount_error), new MaterialDialog.SingleButtonCallback() {
                @Override
                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                    dialog.dismiss();
                }
            }, false);
        } else {
            if (determineEnabledPaymentGateway()) {
                Fragment paymentModeFragment;
                // C2P3DP gets its own mode fragment; every other form code uses
                // PaymentModeFragment.
                if (FormKey.equals("C2P3DP")){
                    paymentModeFragment = new C2P3DPaymentModeFragment();
                } else {
                    paymentModeFragment = new PaymentModeFragment();
                }

                Bundle bundle = new Bundle();
                bundle.putString("paymentAmount", amount);
                // Always false on this path, while the PaymentDetails overload passes the parcel's
                // own value.
                bundle.putBoolean("isPremiumPaymentFlow", false);
                bundle.putString("date_of_birth", dob);
                bundle.putString("name", name);
                bundle.putString("quoteId", quoteId);
                bundle.putString("phone", phone);
                bundle.putString("email", email);
                bundle.putBoolean("is_combo", isCombo);
                bundle.putBoolean("IS_PAYU_ENABLED", isPayUEnabled);
                bundle.putBoolean("IS_PAYZAPP_ENABLED", isPayZAppEnabled);
                bundle.putBoolean("IS_PAYNIMO_ENABLED", isPaynimoEnabled);
                bundle.putString("FORM_TYPE", FormKey);
                bundle.putLong("ApplicationId", applicationId);
                paymentModeFragment.setArguments(bundle);
                // Not added to the back stack, so this fragment is the base that later pushed
                // transactions return to. It is tagged PaymentModeFragment.TAG even for the C2P3DP
                // variant.
                getSupportFragmentManager()
                        .beginTransaction()
                        .replace(R.id.product_main_frame, paymentModeFragment, PaymentModeFragment.TAG)
                        .commit();
            } else {
                // With no usable gateway, the dialog's onRetry runs the back handling, which
                // leaves the screen.
                DialogUtils.dialogBoxWithButton(this, getString(R.string.payment_gateway_disabled), false, getString(android.R.string.ok), false, new ProceedToRetry() {
                    @Override
                    public void onRetry() {
                        onBackPressed();

                    }
                    @Override
                    public void onCancel() {

                    }
                });
            }
        }
    }

    /**
     * Premium-flow entry point: copies the parcel's amount, flow flag, reference numbers, policy
     * number and customer fields into the fragment arguments. This path runs no gateway check and
     * passes no gateway flags.
     */
    public void proceedToPayFragment(PaymentDetails paymentDetails) {
        Fragment paymentModeFragment;

        // When reached from onCreate, FormKey has not been set, so the generic PaymentModeFragment
        // is used.
        if (TextUtils.isEmpty(FormKey) || !FormKey.equals("C2P3DP")){
            paymentModeFragment = new PaymentModeFragment();
        } else {
            paymentModeFragment = new C2P3DPaymentModeFragment();
        }
        Bundle bundle = new Bundle();
        bundle.putString("paymentAmount", paymentDetails.getPaymentAmount());
        bundle.putBoolean("isPremiumPaymentFlow", paymentDetails.getPremiumPaymentFlow());
        bundle.putString("which_premium_payment_flow", premiumPayingFlow);
        bundle.putString("strCSCRefNo", paymentDetails.getStrcsRefNumber());
        bundle.putString("HDFC_ref_no", paymentDetails.getHdfcRefNumber());
        bundle.putString("policy_number", paymentDetails.getPolicyNumber());
        bundle.putString("date_of_birth", paymentDetails.getDob());
        bundle.putString("name", paymentDetails.getName());
        bundle.putString("phone", paymentDetails.getPhone());
        bundle.putString("email", paymentDetails.getEmail());
        paymentModeFragment.setArguments(bundle);
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.product_main_frame, paymentModeFragment, PaymentModeFragment.TAG)
                .commit();
    }

    /**
     * Gateway success callback; it shares the success-page path with the in-app result.
     */
    @Override
    public void payUSuccess(String amount, String transactionId) {
        moveToPaymentSuccessPage(amount, transactionId);
    }

    @Override
    public void payURateUpSuccess(String amount, String transactionId, String policyNumber) {

    }

    /**
     * Sets the in-progress flag first, so pausing no longer queues a DropLinkJob, then picks the
     * success fragment. AccountActivity payments show QuickPayFinalFragment with the parcel's
     * insurance premium; Quick Pay payments show it with paidAmount. Any other paymentFor returns
     * early, with the flag still set. Product payments push C2P3DPaymentSuccessFragment or
     * ProductPaymentSuccess onto the back stack.
     */
    @Override
    public void moveToPaymentSuccessPage(String paidAmount, String PaymentId) {
        paymentInProgress(true);
        Fragment fragmentPaymentSuccess = null;
        FragmentTransaction fragmentTransaction = null;
        Class lastFragmentBelowClass = null;

        if (paymentDetails != null){
            if (paymentDetails.getPaymentFor().equals(AccountActivity.class.getSimpleName())){
                fragmentPaymentSuccess = QuickPayFinalFragment.newInstance(paymentDetails.getPolicyNumber(),
                        paymentDetails.getDob(), paymentDetails.getName(), paymentDetails.getPaymentDueDate(), paymentDetails.getInsurancePremium(),
                        false, paymentDetails.getEmail(), paymentDetails.getPhone());
                // Premium success pages replace the frame without a back stack entry.
                fragmentTransaction = getSupportFragmentManager().beginTransaction();
                lastFragmentBelowClass = QuickPayFinalFragment.class;
            } else if (paymentDetails.getPaymentFor().equals(QuickPayInitialFragment.class.getSimpleName())){
                fragmentPaymentSuccess = QuickPayFinalFragment.newInstance(paymentDetails.getPolicyNumber(),
                        paymentDetails.getDob(), paymentDetails.getName(), paymentDetails.getPaymentDueDate(), paidAmount,
                        false, paymentDetails.getEmail(), paymentDetails.getPhone());
                fragmentTransaction = getSupportFragmentManager().beginTransaction();
                lastFragmentBelowClass = QuickPayFinalFragment.class;
            } else {
                return;
            }
        } else {
            if (FormKey.equals("C2P3DP")){
                fragmentPaymentSuccess = C2P3DPaymentSuccessFragment.newInstance(FormKey, paidAmount, applicationId);
                fragmentTransaction = getSupportFragmentManager().beginTransaction().addToBackStack("_Payment_Status_Tag");
                lastFragmentBelowClass = C2P3DPaymentSuccessFragment.class;
            } else {
                fragmentPaymentSuccess = ProductPaymentSuccess.newInstance(FormKey, paidAmount, applicationId);
                fragmentTransaction = getSupportFragmentManager().beginTransaction().addToBackStack(ProductPaymentSuccess.TAG);
                lastFragmentBelowClass = ProductPaymentSuccess.class;
            }
        }
        // The class chosen in each branch supplies the tag for the new fragment.
        fragmentTransaction.replace(R.id.product_main_frame, fragmentPaymentSuccess, lastFragmentBelowClass.getSimpleName()).commit();
    }

    /**
     * Only the first fragment in the manager's list is checked. A product success page sets result
     * code 2 and finishes; otherwise two or more back stack entries pop one, and anything else
     * finishes.
     */
    @Override
    public void onBackPressed() {
        List<Fragment> fragments = getSupportFragmentManager().getFragments();
        // No fragments at all, for example when onCreate found no usable extras, simply finishes.
        if (fragments == null || fragments.isEmpty()) {
            finish();
            return;
        }
        Fragment lastFragmentAbove = fragments.get(0);
        String className =  lastFragmentAbove.getClass().getSimpleName();
        if (className.equalsIgnoreCase(C2P3DPaymentSuccessFragment.class.getSimpleName()) || className.equalsIgnoreCase(ProductPaymentSuccess.class.getSimpleName())){
            setResult(2, new Intent());
            finish();
        } else if (getSupportFragmentManager().getBackStackEntryCount() >= 2) {
            getSupportFragmentManager().popBackStack();
        } else {
            finish();
        }
    }

    /**
     * Called by fragments and by the failure handling. The value is saved across recreation and
     * checked in onPause.
     */
    @Override
    public void paymentInProgress(boolean isInProgress) {
        this.isPaymentInProgress = isInProgress;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Product flow only: pausing while no payment is under way queues a DropLinkJob for this
        // application id and form key in the background.
        if (!isPremiumPayingFlow && !isPaymentInProgress)
            HdfcApplication.getInstance().getJobManager().addJobInBackground(new DropLinkJob(applicationId, FormKey));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Skipped in the premium flow, where applicationId is null. Otherwise the key joins the
        // id, form key and DropLinkJob.TAG; id 42 with form "CC" gives "42CC" followed by the tag.
        if (applicationId != null) {
            com.ralnovel.activities.formbuilder.Utilities.removeBackgroundJobs(applicationId.toString() + FormKey + DropLinkJob.TAG);
        }
    }
}
