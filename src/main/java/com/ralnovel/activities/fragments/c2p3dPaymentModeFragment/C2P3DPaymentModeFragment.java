/*
 * Shows the payment choices for a premium, runs a fifteen-minute session countdown and drives
 * three gateway flows: PayU for net banking and cards, the Wibmo in-app SDK for PayZapp, and
 * Paynimo for a standing instruction on a card. onCreate reads the amount, customer details and
 * flow flags from the arguments. onCreateView binds the views, hides the cards of disabled
 * gateways and starts the timer. Tapping pay after choosing a mode asks the API client for a hash,
 * and the reply arrives as an EventBus event. Its onEvent handler stamps the transaction id on the
 * stored application record and launches the gateway screen. onActivityResult then reports success
 * or failure to the host through OnFragmentInteractionListener.
 */
package com.ralnovel.activities.fragments.c2p3dPaymentModeFragment;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v4.app.Fragment;
import android.support.v7.widget.CardView;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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
import com.google.gson.JsonObject;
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
import com.ralnovel.activities.fragments.PaymentFailureFragment;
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
 * A simple {@link Fragment} subclass.
 * Activities that contain this fragment must implement the
 * {@link C2P3DPaymentModeFragment.OnFragmentInteractionListener} interface
 * to handle interaction events.
 */
public class C2P3DPaymentModeFragment extends Fragment implements
		FetchMerchantHashAsyncTask.FetchMerchantHashListener,
		OneClickPaymentListener {


	public static final String TAG = "C2P3DPaymentModeFragment";

	/**
	 * Session length in milliseconds: 15 × 60000 = 900000, which is fifteen minutes before
	 * onFinish reports the session expired.
	 */
	private static long COUNT_DOWN_TIMER = 15 * 60000;
	/**
	 * Milliseconds per minute. onTick divides by it for the minutes and takes the remainder for
	 * the seconds.
	 */
	private static long MINUTE_BASE = 60000;

	/**
	 * Written once a second by the countdown's onTick.
	 */
	@Bind(R.id.session_timer_text_view)
	TextView mTimerValueTv;

	@Bind(R.id.premium_amount_text_view)
	TextView premiumAmountTextView;


	String action1 = "";
	/**
	 * Premium as a plain decimal string. onCreate strips the rupee sign and commas, and the
	 * display, every hash request, the Paynimo checkout and the success callbacks all read it. The
	 * mismatch dialog overwrites it with the corrected premium, and the Paynimo path overwrites it
	 * outside production.
	 */
	String amount = "0.0";
	private int accountToBePaid;

	/**
	 * The pay button. Its handler checks which mode label is selected, not which card was tapped
	 * last.
	 */
	@Bind(R.id.cvPaySecurely)
	CardView cvPaySecurely;

	@Bind(R.id.si_on_card_cardview)
	CardView si_on_card_cardview;

	@Bind(R.id.net_banking_cardview)
	CardView net_banking_cardview;

	@Bind(R.id.tvNetBanking)
	TextView tvNetBanking;

	@Bind(R.id.debit_card_cardview)
	CardView debit_card_cardview;

	@Bind(R.id.tvDebitCard)
	TextView tvDebitCard;

	@Bind(R.id.credit_card_cardview)
	CardView credit_card_cardview;

	@Bind(R.id.tvCreditCard)
	TextView tvCreditCard;

	@Bind(R.id.payz_app_cardview)
	CardView payz_app_cardview;

	@Bind(R.id.tvPayzApp)
	TextView tvPayzApp;


	@Bind(R.id.tvSiOnCard)
	TextView tvSiOnCard;

	/**
	 * PayU objects created in initPayU and completed by the hash-reply handlers. launchActivity
	 * puts all three into the PayU intent, so they must be set before any hash reply arrives.
	 */
	PayuHashes mPayuHashes;
	PaymentParams mPaymentParams;
	PayuConfig mPayuConfig;
	/**
	 * Local key of the application record whose txn id the hash handlers update. It is only read
	 * from the arguments outside the premium flow.
	 */
	private Long mApplicationid;
	/**
	 * Reference values taken from the arguments and passed through to the hash requests.
	 * strCSCRefNo and hdfcRefNo go into the premium PayU request. quoteId goes into the default
	 * PayU and Paynimo requests and becomes udf1 in the default flow.
	 */
	String strCSCRefNo;
	String quoteId;
	String hdfcRefNo;

	/**
	 * Assigned only by the rate-up hash reply. The success callbacks in onActivityResult pass it
	 * to the host.
	 */
	private String transactionID;

	private View mRootView;
	/**
	 * Created in setCountDown. A payment attempt cancels it, and the error handlers call start
	 * again, which restarts it from the full fifteen minutes rather than resuming.
	 */
	private CountDownTimer mCountDownimer;
	private String mFullName;
	private String mPhone;
	private String mEmail;
	/**
	 * Selects the premium branch in onCreate, initPayU, generateHashFromServer, the hash-reply
	 * handlers and the analytics helpers.
	 */
	private Boolean isPremiumPaymentFlow;
	private String mPolicyNumber;
	/**
	 * Gateway switches from the arguments. PayU and PayZapp default to on and Paynimo to off.
	 * onCreateView hides the cards of any gateway that is switched off.
	 */
	private Boolean isPayUEnabled = true;
	private Boolean isPayZAPPEnabled = true;
	private Boolean isPaynimoEnabled = false;
	/**
	 * Never changed in this class. It is sent to PayUBaseActivity and to the premium and default
	 * hash requests.
	 */
	private Boolean isOneTapEnable = false;
	private String mDob;
	private String premiumPayingFlow;
	/**
	 * Built by initPayZpp only when PayZapp is enabled. The PayZapp hash handlers add the message
	 * hash, the merchant txn id and the merchant ids before passing it to WibmoSDK.startForInApp.
	 */
	private WPayInitRequest wPayInitRequest = null;
	private TransactionInfo transactionInfo;
	private String payzappTxnId;
	/**
	 * Rate-up flow flag. It changes the product info, udf1, the return URLs and the hash request,
	 * and success is reported through payURateUpSuccess.
	 */
	private Boolean isRateUpPaymentFlow = false;
	private String mRateUpApplicationid;
	/**
	 * Form type from the arguments, read only outside the premium flow. It chooses which stored
	 * record the hash handlers update, which analytics events are logged and which failure screen
	 * is shown. When it is null, both the record updates and the analytics are skipped.
	 */
	private String formKey = null;
	private PayuResponse mPayuResponse;
	private OnFragmentInteractionListener mListener;
	/**
	 * Combo flag. It switches the PayU product info to a combo code and is sent with the default
	 * PayU and Paynimo hash requests.
	 */
	private boolean mIsCombo;


	/**
	 * Kept so onDestroy can cancel a saved-card fetch that is still running.
	 */
	private FetchMerchantHashAsyncTask mfetchMerchantHashAsyncTask;
	/**
	 * Logs two events whose names depend only on formKey. A null or empty key, or any key other
	 * than the four listed, logs nothing.
	 */
	private void captureAnalyticsEvent( String paymentOption ){
		if( formKey == null || formKey.isEmpty() )
			return;
		if( formKey.equalsIgnoreCase("C2PP")){
			AnalyticManager.trackEvent( "Payment Option selected C2PP", "");
			AnalyticManager.trackEvent( "Payment Pending C2PP", "Gateway open");
		}else if( formKey.equalsIgnoreCase("CC")){
			AnalyticManager.trackEvent( "Payment Option selected CC", "");
			AnalyticManager.trackEvent( "Payment Pending CC", "Gateway open");
		}else if( formKey.equalsIgnoreCase("C2I")){
			AnalyticManager.trackEvent( "Payment Option selected C2I", "");
			AnalyticManager.trackEvent( "Payment Pending C2I", "Gateway open");
		}else if( formKey.equalsIgnoreCase("EAHT")){
			AnalyticManager.trackEvent( "Payment Option selected EAHT", "");
			AnalyticManager.trackEvent( "Payment Pending EAHT", "Gateway open");
		}


	}

	/**
	 * Outside the premium flow it logs a per-form success event, plus an amount event for C2PP
	 * only. In the premium flow it logs one generic event whatever the form key.
	 */
	private void  paymentSuccessZineone(){
		if( !isPremiumPaymentFlow) {
			if (formKey == null)
				return;
			if (formKey.equalsIgnoreCase("C2PP"))
				AnalyticManager.trackEvent("Payment successful C2PP", "yes");
			else if (formKey.equalsIgnoreCase("CC"))
				AnalyticManager.trackEvent("Payment successful CC", "yes");
			else if (formKey.equalsIgnoreCase("C2I"))
				AnalyticManager.trackEvent("Payment successful C2I", "yes");
			else if (formKey.equalsIgnoreCase("EAHT"))
				AnalyticManager.trackEvent("Payment successful EAHT", "yes");
			//Payment information
			if (formKey.equalsIgnoreCase("C2PP"))
				AnalyticManager.trackEvent("Payment information C2PP", this.amount);

		}else{
			// The premium flow never sets formKey, which is why this branch uses a generic event
			// name.
			AnalyticManager.trackEvent("Payment successful()","");
		}
	}

	/**
	 * Mirrors the success logger. Failure events are per form outside the premium flow, with one
	 * generic event inside it.
	 */
	private void  paymentFailureZineone(){
		if( !isPremiumPaymentFlow) {
			if (formKey == null)
				return;
			if (formKey.equalsIgnoreCase("C2PP"))
				AnalyticManager.trackEvent("Payment Failure C2PP", "");
			else if (formKey.equalsIgnoreCase("CC"))
				AnalyticManager.trackEvent("Payment Failure CC", "");
			else if (formKey.equalsIgnoreCase("C2I"))
				AnalyticManager.trackEvent("Payment Failure C2I", "");
			else if (formKey.equalsIgnoreCase("EAHT"))
				AnalyticManager.trackEvent("Payment Failure EAHT", "");
		}else {
			AnalyticManager.trackEvent("Payment Failure", "");
		}
	}


	/**
	 * An empty public constructor, which the framework needs to recreate the fragment from saved
	 * state.
	 */
	public C2P3DPaymentModeFragment() {
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// The SDK check limits this overload to forwarding below API 23. On 23 and above the
		// Context overload forwards instead.
		if (Build.VERSION.SDK_INT < 23)
			onAttachToContext(activity);
	}

	@TargetApi(23)
	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		onAttachToContext(context);
	}

	/**
	 * Stores the host as mListener. Success, failure, progress, session-expiry and toolbar updates
	 * all go through it, so a host that lacks the interface fails here at attach time with a
	 * readable message.
	 */
	protected void onAttachToContext(Context context) {
		// This makes sure that the container activity has implemented
		// the callback interface. If not, it throws an exception.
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

		// The fragment must be created with an arguments Bundle, because every field below is read
		// from it.
		Bundle args = getArguments();
		if (args.containsKey("paymentAmount")) {
			amount = args.getString("paymentAmount");

			try {
				// Strips the rupee sign and thousands separators, so "₹1,234.50" becomes
				// "1234.50". Double.valueOf only checks that the result parses. A failure is
				// logged and ends the session through the host.
				if (amount != null)
					amount = amount.replace("₹", "").replace(",", "");
				Double.valueOf(amount);
			} catch (Exception e) {
				Logger.e(TAG, e.getMessage());
				mListener.onSessionExpired();
			}
		}

		// Each key is read only if present, so fields whose keys are missing keep their declared
		// defaults.
		if (args.containsKey("isPremiumPaymentFlow"))
			isPremiumPaymentFlow = args.getBoolean("isPremiumPaymentFlow",
					false);

		if (args.containsKey("which_premium_payment_flow"))
			premiumPayingFlow = args.getString("which_premium_payment_flow", "");


		if (args.containsKey("is_rate_up_payment_flow")) {
			isRateUpPaymentFlow = args.getBoolean(
					"is_rate_up_payment_flow",
					false);
		}

		if (args.containsKey("strCSCRefNo"))
			strCSCRefNo = args.getString("strCSCRefNo");

		if (args.containsKey("quoteId"))
			quoteId = args.getString("quoteId");

		if (args.containsKey("HDFC_ref_no"))
			hdfcRefNo = args.getString("HDFC_ref_no");

		// The date is reformatted once here. The PayZapp customer info and the premium PayU hash
		// request both reuse it.
		if (args.containsKey("date_of_birth"))
			mDob = Utilities.formatDateForPremiumDetails(args
					.getString("date_of_birth"));

		if (args.containsKey("policy_number"))
			mPolicyNumber = args.getString("policy_number");

		if (args.containsKey("name"))
			mFullName = args.getString("name");

		if (args.containsKey("email"))
			mEmail = args.getString("email");

		if (args.containsKey("phone"))
			mPhone = args.getString("phone");

		if (args.containsKey("is_combo"))
			mIsCombo = args.getBoolean("is_combo");

		if (args.containsKey("IS_PAYU_ENABLED"))
			isPayUEnabled = args.getBoolean("IS_PAYU_ENABLED", true);

		if (args.containsKey("IS_PAYZAPP_ENABLED"))
			isPayZAPPEnabled = args.getBoolean("IS_PAYZAPP_ENABLED", true);

		if (args.containsKey("IS_PAYNIMO_ENABLED"))
			isPaynimoEnabled = args.getBoolean("IS_PAYNIMO_ENABLED", false);

		// Outside the premium flow these two keys decide which stored record the hash handlers
		// load and update. In the premium flow formKey stays null and no record is touched.
		if (!isPremiumPaymentFlow) {
			if (args.containsKey("FORM_TYPE"))
				formKey = args.getString("FORM_TYPE");

			if (args.containsKey("ApplicationId"))
				mApplicationid = args.getLong("ApplicationId", 0);
		}

		// The rate-up application id is read only when the rate-up flag is set. It defaults to "0"
		// when the key holds no string.
		if (isRateUpPaymentFlow) {
			if (args.containsKey("rate_up_application_id"))
				mRateUpApplicationid = args.getString("rate_up_application_id",
						"0");
		}


	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
							 Bundle savedInstanceState) {
		// Inflate the layout for this fragment
		mRootView = inflater.inflate(R.layout.fragment_c2p3d_payment_mode,
				container, false);
		// ButterKnife.bind runs the generated ViewBinder, so every bound view is non-null from
		// here onward.
		ButterKnife.bind(this, mRootView);

		final Context context = getActivity();

		// The PayU instance and the one-tap callback are registered before any payment, so
		// saved-card hash calls from the PayU SDK reach this fragment's OneClickPaymentListener
		// methods.
		Payu.setInstance(context);

		OnetapCallback.setOneTapCallback(this);


		// The Wibmo SDK is initialised on a separate thread. Outside production the staging
		// package and domain are set first, because they must be in place before init. The context
		// is captured in a final local for use inside the thread.
		new Thread() {
			@Override
			public void run() {
				if (!Constants.isInPaymentProduction) {
					WibmoSDK
							.setWibmoIntentActionPackage("com.meltelix.wibmo.sdk.inapp.staging");
					WibmoSDKConfig
							.setWibmoDomain("https://wallet.pc.meltelix-sas.com");
				}
				WibmoSDK.init(context);
			}
		}.start();

		// The amount is INR-formatted into a string resource and rendered as HTML.
		premiumAmountTextView.setText(Html.fromHtml(getString(
				R.string.amount, Utilities.INRFormat(getActivity(), amount))));


		// Disabling PayU hides all three of its cards. Enabling PayZapp builds the Wibmo request
		// now, so the PayZapp hash handlers can fill it in later.
		if (!isPayUEnabled) {
			debit_card_cardview.setVisibility(View.GONE);
			credit_card_cardview.setVisibility(View.GONE);
			net_banking_cardview.setVisibility(View.GONE);
		}

		if (!isPayZAPPEnabled) {
			payz_app_cardview.setVisibility(View.GONE);
		} else {
			initPayZpp();
		}

		// The SI-on-card card is shown only for Paynimo, and it is hidden explicitly in every
		// other case.
		if (isPaynimoEnabled) {
			si_on_card_cardview.setVisibility(View.VISIBLE);
		} else {
			si_on_card_cardview.setVisibility(View.GONE);
		}

		// The session window starts as soon as the view exists, not when the user picks a mode.
		setCountDown();

		return mRootView;
	}

	/**
	 * Builds the Wibmo request from the amount and the customer fields. The message hash and
	 * merchant txn id are added later by a hash reply. amount must already parse as a number here,
	 * or Double.valueOf throws.
	 */
	private void initPayZpp() {
		wPayInitRequest = new WPayInitRequest();
		transactionInfo = new TransactionInfo();
		// Rupees × 100, truncated to a long: "1234.50" gives 123450.
		transactionInfo.setTxnAmount(String
				.valueOf((long) (Double.valueOf(amount) * 100))); // AMOUNT IN PAISE
		transactionInfo.setTxnCurrency("356"); // ISO 4217 currency_code for
		// INR
		transactionInfo.setSupportedPaymentType(new String[]{"*"});
		transactionInfo.setTxnDesc("merchant txn desc");
		transactionInfo.setMerAppData("ACMEINSURE");
		transactionInfo.setMerDataField(mPolicyNumber);

		MerchantInfo merchantInfo = new MerchantInfo();
		merchantInfo.setMerCountryCode("IN"); // two letter Country Code.

		CustomerInfo customerInfo = new CustomerInfo();
		customerInfo.setCustEmail(mEmail);
		customerInfo.setCustName(mFullName);
		customerInfo.setCustDob(mDob);
		customerInfo.setCustMobile(mPhone);

		wPayInitRequest.setTransactionInfo(transactionInfo);
		wPayInitRequest.setMerchantInfo(merchantInfo);
		wPayInitRequest.setCustomerInfo(customerInfo);


	}


	/*
	Launches PayuBaseActivity
	 */
	private void startActivity() {
		// Marks the payment as in progress with the host, then builds the PayU screen intent.
		// launchActivity adds the SDK objects, and the actual launch waits for the saved-card
		// fetch to finish.
		mListener.paymentInProgress(true);
		Intent intent = new Intent(getActivity(), PayUBaseActivity.class);
		intent.putExtra("one_tap_enable", isOneTapEnable);
		intent.putExtra("Net Banking", isNetBanking);
		intent.putExtra("paymentAmount", amount);
		launchActivity(intent);

	}

	/**
	 * Disables the pay button and the four mode cards while a request is in flight, so a second
	 * tap cannot start another attempt. The error handlers undo this through enableButton.
	 */
	private void disableButtons() {
		cvPaySecurely.setEnabled(false);
		net_banking_cardview.setEnabled(false);
		debit_card_cardview.setEnabled(false);
		credit_card_cardview.setEnabled(false);
		si_on_card_cardview.setEnabled(false);
	}

	/**
	 * Re-enables the controls that disableButtons turned off. The String and ErrorModel error
	 * events call it.
	 */
	private void enableButton(){
		cvPaySecurely.setEnabled(true);
		net_banking_cardview.setEnabled(true);
		debit_card_cardview.setEnabled(true);
		credit_card_cardview.setEnabled(true);
		si_on_card_cardview.setEnabled(true);
	}

	/**
	 * A static field set by onPaySecurelyClicked and read by startActivity as the "Net Banking"
	 * extra. Only the three PayU branches assign it.
	 */
	private static boolean isNetBanking = false;

	/**
	 * Dispatches on whichever mode label is selected. After any card tap exactly one label is
	 * selected, and before the first tap none is. Each branch logs analytics, disables the
	 * controls, shows progress and cancels the session timer before requesting a hash. The three
	 * PayU branches differ only in the net-banking flag. With nothing selected, only a toast
	 * appears.
	 */
	@OnClick(R.id.cvPaySecurely)
	void onPaySecurelyClicked() {
		if (tvNetBanking.isSelected()) {
			captureAnalyticsEvent( getString(R.string.net_banking));
			disableButtons();
			DialogUtils.displayProgressDialog(getActivity(),
					"Initiating Payment...", false);
			isNetBanking = true;
			if (mCountDownimer != null)
				mCountDownimer.cancel();
			initPayU();
			Logger.i(TAG, "onPayUClicked");
		} else if (tvDebitCard.isSelected()) {
			captureAnalyticsEvent(getString(R.string.debit_card));
			disableButtons();
			isNetBanking = false;
			if (mCountDownimer != null)
				mCountDownimer.cancel();
			DialogUtils.displayProgressDialog(getActivity(),
					"Initiating Payment...", false);
			initPayU();
		} else if (tvCreditCard.isSelected()) {
			captureAnalyticsEvent(getString(R.string.credit_card));
			disableButtons();

			isNetBanking = false;
			if (mCountDownimer != null)
				mCountDownimer.cancel();
			DialogUtils.displayProgressDialog(getActivity(),
					"Initiating Payment...", false);
			initPayU();
		}
		else if (tvSiOnCard.isSelected()) {
			// Paynimo does not go through initPayU. It requests its own hash, and the reply
			// arrives as a PaynimoPremiumHashOutputModel event.
			captureAnalyticsEvent(getString(R.string.si_on_card));
			disableButtons();
			if (mCountDownimer != null)
				mCountDownimer.cancel();
			Logger.i(TAG, "onPaynimoSiOnCardClicked");
			DialogUtils.displayProgressDialog(getActivity(),
					"Creating Request...", false);
			// The reply handler builds the Paynimo checkout and launches its screen. Errors arrive
			// as String or ErrorModel events, which restart the timer and re-enable the controls.
			HdfcApiClient
					.getInstance(getActivity())
					.getTxnHashResponseForPaynimo(
							SharedPreferenceUtils
									.getInstance(getActivity())
									.getAccessToken(), amount, quoteId,
							mIsCombo);

		} else {
			Toast.makeText(getActivity(), "Please select the Payment Mode.",
					Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		// Every time the fragment resumes, the host's toolbar title is reset to the choose-payment
		// text.
		mListener.setToolbarText(getString(R.string.choose_payment));
		// Hash replies and errors arrive as EventBus events. Registration happens on resume, and
		// the isRegistered check keeps repeated resumes from registering twice. Unregistering
		// happens only in onDestroy.
		if (!EventBus.getDefault().isRegistered(this))
			EventBus.getDefault().register(this);
	}

	/**
	 * Each card handler selects its own label and clears the other three, so the pay button's
	 * checks see exactly one mode.
	 */
	@OnClick(R.id.net_banking_cardview)
	void onNetBanckingClicked() {
		tvNetBanking.setSelected(true);
		tvDebitCard.setSelected(false);
		tvCreditCard.setSelected(false);
		tvSiOnCard.setSelected(false);

	}

	@OnClick(R.id.debit_card_cardview)
	void onDebitCardClicked() {
		tvNetBanking.setSelected(false);
		tvDebitCard.setSelected(true);
		tvCreditCard.setSelected(false);
		tvSiOnCard.setSelected(false);
	}

	@OnClick(R.id.credit_card_cardview)
	void onCreditCardClicked() {
		tvNetBanking.setSelected(false);
		tvDebitCard.setSelected(false);
		tvCreditCard.setSelected(true);
		tvSiOnCard.setSelected(false);
	}


	@OnClick(R.id.si_on_card_cardview)
	void onSiOnCardClicked() {
		tvNetBanking.setSelected(false);
		tvDebitCard.setSelected(false);
		tvCreditCard.setSelected(false);
		tvSiOnCard.setSelected(true);
	}

	@Override
	public void onDetach() {
		super.onDetach();
		// Drops the host reference that onAttachToContext stored.
		mListener = null;
	}

	/**
	 * Merchant key used to build user_credential and the saved-card hash requests.
	 */
	String key = "YOUR_PAYU_MERCHANT_KEY";
	private String user_credential;
	String txnid = System.currentTimeMillis() + "";

	/**
	 * Fills the PayU config and params for the current flow. The environment is 0 in production
	 * and 2 otherwise. Product info is the rate-up id when the rate-up flag is set, a fixed label
	 * when there is no form key, a combo code for combos, or else the form key itself. For
	 * example, a combo with form key "C2P3DP" sends "C2P3DPCC", and any other combo form sends
	 * "C2PPCC".
	 */
	private void initPayU() {
		user_credential = key + ":" + mEmail;
		mPayuConfig = new PayuConfig();
		mPayuConfig.setEnvironment(Constants.isInPaymentProduction ? 0 : 2);
		mPaymentParams = new PaymentParams();
		mPaymentParams.setAmount(amount);
		if (isRateUpPaymentFlow) {
			mPaymentParams.setProductInfo(mRateUpApplicationid);
		} else if (formKey == null) {
			mPaymentParams.setProductInfo("Acme Policy Premium");
		} else if (mIsCombo) {
			if (formKey.equalsIgnoreCase("C2P3DP")) {
				mPaymentParams.setProductInfo("C2P3DPCC");
			} else {
				mPaymentParams.setProductInfo("C2PPCC");
			}
		} else {
			mPaymentParams.setProductInfo(formKey);
		}
		mPaymentParams.setFirstName(mFullName);
		mPaymentParams.setEmail(mEmail);
		mPaymentParams.setPhone(mPhone);
		mPaymentParams.setUserCredentials("default");

		// udf1 carries the policy number for premium payments, a fixed placeholder for rate-up,
		// and the quote id otherwise. udf2 to udf5 are fixed placeholders. All five are sent with
		// the hash request, so changing one changes the hash inputs.
		if (isPremiumPaymentFlow) {
			mPaymentParams.setUdf1(mPolicyNumber);
		} else if (isRateUpPaymentFlow) {
			mPaymentParams.setUdf1("u1");
		} else {
			mPaymentParams.setUdf1(quoteId);
		}
		mPaymentParams.setUdf2("u2");
		mPaymentParams.setUdf3("u3");
		mPaymentParams.setUdf4("u4");
		mPaymentParams.setUdf5("u5");
		mPaymentParams.setEnableOneClickPayment(1);
		// Success and failure URLs are chosen by flow in the same order as udf1. Premium is
		// checked before rate-up, so premium wins if both flags are set.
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
		// Hashes start empty. The hash-reply handlers fill them before PayU is launched.
		mPayuHashes = new PayuHashes();

		// The "Initiating Payment..." dialog closes here, and generateHashFromServer immediately
		// opens a "Creating Request..." one.
		DialogUtils.cancelProgressDialog();
		generateHashFromServer(mPaymentParams);

	}

	/**
	 * Sends the PayU hash request for the flow, checking premium first, then rate-up, then
	 * default. Each request takes the bearer token, the amount and the udf values from the params.
	 * The call only starts the request. The reply comes back later as an EventBus event handled by
	 * one of the onEvent methods, and failures arrive as String or ErrorModel events.
	 */
	public void generateHashFromServer(PaymentParams mPaymentParams) {

		DialogUtils.displayProgressDialog(getActivity(), "Creating Request...", false);
		if (isPremiumPaymentFlow) {
			HdfcApiClient
					.getInstance(getActivity())
					.getPayuPremiumHashResponse(
							"Bearer " + SharedPreferenceUtils
									.getInstance(getActivity())
									.getAccessToken(), amount,
							strCSCRefNo, hdfcRefNo,
							mPaymentParams.getFirstName(),
							mPaymentParams.getEmail(),
							mPaymentParams.getProductInfo(),
							mPaymentParams.getUdf1(),
							mPaymentParams.getUdf2(),
							mPaymentParams.getUdf3(),
							mPaymentParams.getUdf4(),
							mPaymentParams.getUdf5(), mPolicyNumber,
							mDob, isOneTapEnable, premiumPayingFlow);
		} else if (isRateUpPaymentFlow) {
			HdfcApiClient
					.getInstance(getActivity())
					.generatePayUHashForRateUp(
							"Bearer " + SharedPreferenceUtils
									.getInstance(getActivity())
									.getAccessToken(),
							"application/json", mRateUpApplicationid,
							amount,
							mEmail,
							mFullName,
							mPaymentParams.getUdf1(),
							mPaymentParams.getUdf2(),
							mPaymentParams.getUdf3(),
							mPaymentParams.getUdf4(),
							mPaymentParams.getUdf5());
		} else {
			HdfcApiClient
					.getInstance(getActivity())
					.getTxnHashResponseForPayU(
							"Bearer " + SharedPreferenceUtils
									.getInstance(getActivity())
									.getAccessToken(), amount,
							quoteId, mPaymentParams.getFirstName(),
							mPaymentParams.getEmail(),
							mPaymentParams.getProductInfo(),
							mPaymentParams.getUdf1(),
							mPaymentParams.getUdf2(),
							mPaymentParams.getUdf3(),
							mPaymentParams.getUdf4(),
							mPaymentParams.getUdf5(), mIsCombo,
							isOneTapEnable);
		}


	}

	@Override
	public void onDestroy() {
		// Unregisters first, so no event handler runs against a fragment being destroyed. The
		// timer is stopped so onFinish cannot report expiry afterwards.
		EventBus.getDefault().unregister(this);
		if (mCountDownimer != null)
			mCountDownimer.cancel();

		// cancel(false) asks the saved-card fetch to stop without interrupting its thread.
		if (mfetchMerchantHashAsyncTask != null) {
			mfetchMerchantHashAsyncTask.cancel(false);
		}


		super.onDestroy();
	}

	/**
	 * A plain string event means the request failed. It closes the progress dialog, restarts the
	 * timer from fifteen minutes and re-enables the controls, so the user can pick a mode again.
	 */
	public void onEvent(String errorMessage) {
		Logger.d(TAG, errorMessage);
		DialogUtils.cancelProgressDialog();
		mCountDownimer.start();
		enableButton();
	}

	/**
	 * For a popup error the timer restarts only when the user presses OK in the dialog. A
	 * non-popup error restarts it immediately and shows a toast. An error with no detail leaves
	 * the timer stopped. The controls are re-enabled in every case.
	 */
	public void onEvent(ErrorModel model) {
		DialogUtils.cancelProgressDialog();
		if (model.getDetail() != null) {
			if (model.isPopup()) {
				DialogUtils.dialogBoxWithButton(getActivity(), model.getDetail(),
						false, getString(android.R.string.ok), false, new ProceedToRetry() {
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
				Toast.makeText(getActivity(), model.getDetail(),
						Toast.LENGTH_SHORT).show();
			}
		}
		enableButton();
	}

	/**
	 * Rate-up hash reply, and the only place transactionID is set. It copies both hashes, the txn
	 * id and the key into the objects from initPayU, so initPayU must have run first. The progress
	 * dialog stays open until fetchMerchantHashCompleted closes it.
	 */
	public void onEvent(RateUpPayUOutputModel model) {
		transactionID = model.getResponse().getTxnid();
		mPayuHashes.setPaymentRelatedDetailsForMobileSdkHash(model
				.getResponse().getHash().getPaymentRelatedDetailsHash());
		mPayuHashes.setPaymentHash(model.getResponse().getHash()
				.getPaymentHash());
		mPaymentParams.setTxnId(model.getResponse().getTxnid());
		mPaymentParams.setKey(model.getResponse().getKey());
		startActivity();
	}

	/**
	 * A message hash marks a PayZapp reply. The txn id and hash go into the request from
	 * initPayZpp, and Wibmo starts at once. Any other reply supplies the PayU mobile-SDK hash, and
	 * PayU is launched.
	 */
	public void onEvent(HashKeyModel model) {
		DialogUtils.cancelProgressDialog();
		if (model.getResponse().getMsgHash() != null) {
			// PayZapp hash received, start the Wibmo in-app payment
			payzappTxnId = model.getResponse().getMerTxnId();
			wPayInitRequest.setMsgHash(model.getResponse().getMsgHash());
			wPayInitRequest.getTransactionInfo().setMerTxnId(
					model.getResponse().getMerTxnId());
			WibmoSDK.startForInApp(getActivity(), wPayInitRequest);
		} else {
			mPayuHashes.setPaymentRelatedDetailsForMobileSdkHash(model
					.getResponse().getPayUHash());
			startActivity();
		}
	}

	/**
	 * Premium or default PayU hash reply. It first loads the stored record for the form key by
	 * mApplicationid, sets its txn id and writes it back. Then it copies both hashes, the txn id
	 * and the key into the PayU params. With no form key the record step is skipped.
	 */
	public void onEvent(PayuPremiumHashOutputModel model) {
		if (formKey != null) {
			if (formKey.equalsIgnoreCase("C2PP")) {
				PersonalPolicyDetails policyDetails = PersonalPolicyDetailsManager
						.load(getActivity(), mApplicationid);
				policyDetails.setTxn_id(""
						+ model.getResponse().getTxnid());
				PersonalPolicyDetailsManager.insertOrReplace(
						getActivity(), policyDetails);
			} else if (formKey.equalsIgnoreCase("CC")) {
				CancerCarePolicyDetails ccPolicyDetails = CancerCarePolicyDetailsManager
						.load(getActivity(), mApplicationid);
				ccPolicyDetails.setTxn_id(""
						+ model.getResponse().getTxnid());
				CancerCarePolicyDetailsManager.insertOrReplace(
						getActivity(), ccPolicyDetails);
			} else if (formKey.equalsIgnoreCase("EAHT")) {
				EHP_LifeAssuredDetail ehp_planDetails = EHP_PlanDetailsManager
						.load(getActivity(), mApplicationid);
				ehp_planDetails.setTxn_id(""
						+ model.getResponse().getTxnid());
				EHP_PlanDetailsManager.insertOrReplace(
						getActivity(), ehp_planDetails);
			} else if (formKey.equalsIgnoreCase("C2I")) {
				C2I_PolicyPersonalDetails c2I_PolicyPersonalDetails = C2I_PolicyPersonalDetailsManager
						.load(getActivity(), mApplicationid);
				c2I_PolicyPersonalDetails.setTxn_id(""
						+ model.getResponse().getTxnid());
				C2I_PolicyPersonalDetailsManager.insertOrReplace(
						getActivity(), c2I_PolicyPersonalDetails);
			} else if (formKey.equalsIgnoreCase("C2R")) {
				C2R_PolicyPersonalDetails c2R_PolicyPersonalDetails = C2R_PolicyPersonalDetailsManager
						.load(getActivity(), mApplicationid);
				c2R_PolicyPersonalDetails.setTxn_id(""
						+ model.getResponse().getTxnid());
				C2R_PolicyPersonalDetailsManager.insertOrReplace(
						getActivity(), c2R_PolicyPersonalDetails);
			} else if (formKey.equalsIgnoreCase("C2P3DP")) {
				C2p3dLeadUserModel c2p3dLeadUserModel = C2p3dLeadUserModelManager
						.load(getActivity(), mApplicationid);
				c2p3dLeadUserModel.setTxn_id(""
						+ model.getResponse().getTxnid());
				C2p3dLeadUserModelManager.insertOrReplace(
						getActivity(), c2p3dLeadUserModel);
			}

		}
		// These PayU objects come from initPayU, which ran before the hash request.
		mPayuHashes.setPaymentRelatedDetailsForMobileSdkHash(model
				.getResponse().getHash().getPaymentRelatedDetailsHash());
		mPayuHashes.setPaymentHash(model.getResponse().getHash()
				.getPaymentHash());
		mPaymentParams.setTxnId(model.getResponse().getTxnid());
		mPaymentParams.setKey(model.getResponse().getKey());

		DialogUtils.cancelProgressDialog();
		if (!isPremiumPaymentFlow) {
			// Outside the premium flow a case-insensitive "true" mismatch status stops here. The
			// dialog shows the server's premium, and PayU launches only after the user presses
			// Pay. Any other status launches PayU straight away.
			if (model.getResponse().getPremiumMismatchStatus()
					.equalsIgnoreCase("true")) {
				showPaymentCustomDialog(getActivity(), model.getResponse()
						.getPremiumMismatchAmount(), false);

				return;
			}
		}

		startActivity();

	}


	/**
	 * PayZapp hash reply. It stamps the merchant txn id on the stored record, sends the txn id and
	 * amount to the host, and completes the Wibmo request with the hash, txn id and merchant ids.
	 * It then either shows the mismatch dialog or starts the Wibmo in-app flow. wPayInitRequest is
	 * built only when PayZapp is enabled.
	 */
	public void onEvent(PayzappPremiumHashOutputModel model) {
		if (formKey != null) {
			if (formKey.equalsIgnoreCase("C2PP")) {
				PersonalPolicyDetails policyDetails = PersonalPolicyDetailsManager
						.load(getActivity(), mApplicationid);
				policyDetails.setTxn_id(""
						+ model.getResponse().getMerTxnId());
				PersonalPolicyDetailsManager.insertOrReplace(
						getActivity(), policyDetails);
			} else if (formKey.equalsIgnoreCase("CC")) {
				CancerCarePolicyDetails ccPolicyDetails = CancerCarePolicyDetailsManager
						.load(getActivity(), mApplicationid);
				ccPolicyDetails.setTxn_id(""
						+ model.getResponse().getMerTxnId());
				CancerCarePolicyDetailsManager.insertOrReplace(
						getActivity(), ccPolicyDetails);
			} else if (formKey.equalsIgnoreCase("EAHT")) {
				EHP_LifeAssuredDetail ehp_planDetails = EHP_PlanDetailsManager
						.load(getActivity(), mApplicationid);
				ehp_planDetails
						.setTxn_id(""
								+ model.getResponse().getMerTxnId());
				EHP_PlanDetailsManager.insertOrReplace(
						getActivity(), ehp_planDetails);
			} else if (formKey.equalsIgnoreCase("C2I")) {
				C2I_PolicyPersonalDetails c2I_PolicyPersonalDetails = C2I_PolicyPersonalDetailsManager
						.load(getActivity(), mApplicationid);
				c2I_PolicyPersonalDetails
						.setTxn_id(""
								+ model.getResponse().getMerTxnId());
				C2I_PolicyPersonalDetailsManager.insertOrReplace(
						getActivity(), c2I_PolicyPersonalDetails);
			} else if (formKey.equalsIgnoreCase("C2R")) {
				C2R_PolicyPersonalDetails c2R_PolicyPersonalDetails = C2R_PolicyPersonalDetailsManager
						.load(getActivity(), mApplicationid);
				c2R_PolicyPersonalDetails
						.setTxn_id(""
								+ model.getResponse().getMerTxnId());
				C2R_PolicyPersonalDetailsManager.insertOrReplace(
						getActivity(), c2R_PolicyPersonalDetails);
			} else if (formKey.equalsIgnoreCase("C2P3DP")) {
				C2p3dLeadUserModel c2p3dLeadUserModel = C2p3dLeadUserModelManager
						.load(getActivity(), mApplicationid);
				c2p3dLeadUserModel
						.setTxn_id(""
								+ model.getResponse().getMerTxnId());
				C2p3dLeadUserModelManager.insertOrReplace(
						getActivity(), c2p3dLeadUserModel);
			}

		}
		payzappTxnId = model.getResponse().getMerTxnId();

		// The host gets the txn id and amount before the mismatch check, so it sees the original
		// amount even if the user later accepts a corrected one.
		mListener.getPayZAppTransactionId(payzappTxnId);
		mListener.getPayZAppAmountPaid(amount);

		wPayInitRequest.setMsgHash(model.getResponse().getMsgHash());
		wPayInitRequest.getTransactionInfo().setMerTxnId(
				model.getResponse().getMerTxnId());
		// The merchant info set in initPayZpp is reused, and the server's app and merchant ids are
		// added to it.
		MerchantInfo merchantInfo = wPayInitRequest.getMerchantInfo();
		merchantInfo.setMerAppId(model.getResponse().getMerAppId());
		merchantInfo.setMerId(model.getResponse().getMerId());
		wPayInitRequest.setMerchantInfo(merchantInfo);

		DialogUtils.cancelProgressDialog();
		if (!isPremiumPaymentFlow) {
			if (model.getResponse().getPremiumMismatchStatus()
					.equalsIgnoreCase("true")) {
				showPaymentCustomDialog(getActivity(), model.getResponse()
						.getPremiumMismatchAmount(), true);
				return;
			}
		}
		mListener.paymentInProgress(true);
		WibmoSDK.startForInApp(getActivity(), wPayInitRequest);

	}

	/**
	 * Paynimo hash reply. After the record update it builds a Checkout for a SALE/DEBIT
	 * transaction in INR, dated today in dd-MM-yyyy, with the server hash as its token. The cart
	 * holds one item, using the scheme code or "test" when that is empty. The standing
	 * instruction's type, limit, frequency and dates come from the reply. A null model does
	 * nothing beyond closing the dialog.
	 */
	public void onEvent(PaynimoPremiumHashOutputModel model) {
		DialogUtils.cancelProgressDialog();
		if (model != null) {
			if (formKey != null) {
				if (formKey.equalsIgnoreCase("C2PP")) {
					PersonalPolicyDetails policyDetails = PersonalPolicyDetailsManager
							.load(getActivity(), mApplicationid);
					policyDetails.setTxn_id(""
							+ model.getResponse().getTxnid());
					PersonalPolicyDetailsManager.insertOrReplace(
							getActivity(), policyDetails);
				} else if (formKey.equalsIgnoreCase("CC")) {
					CancerCarePolicyDetails ccPolicyDetails = CancerCarePolicyDetailsManager
							.load(getActivity(), mApplicationid);
					ccPolicyDetails.setTxn_id(""
							+ model.getResponse().getTxnid());
					CancerCarePolicyDetailsManager.insertOrReplace(
							getActivity(), ccPolicyDetails);
				} else if (formKey.equalsIgnoreCase("EAHT")) {
					EHP_LifeAssuredDetail ehp_planDetails = EHP_PlanDetailsManager
							.load(getActivity(), mApplicationid);
					ehp_planDetails.setTxn_id(""
							+ model.getResponse().getTxnid());
					EHP_PlanDetailsManager.insertOrReplace(
							getActivity(), ehp_planDetails);
				} else if (formKey.equalsIgnoreCase("C2I")) {
					C2I_PolicyPersonalDetails c2I_PolicyPersonalDetails = C2I_PolicyPersonalDetailsManager
							.load(getActivity(), mApplicationid);
					c2I_PolicyPersonalDetails.setTxn_id(""
							+ model.getResponse().getTxnid());
					C2I_PolicyPersonalDetailsManager.insertOrReplace(
							getActivity(), c2I_PolicyPersonalDetails);
				} else if (formKey.equalsIgnoreCase("C2R")) {
					C2R_PolicyPersonalDetails c2R_PolicyPersonalDetails = C2R_PolicyPersonalDetailsManager
							.load(getActivity(), mApplicationid);
					c2R_PolicyPersonalDetails.setTxn_id(""
							+ model.getResponse().getTxnid());
					C2R_PolicyPersonalDetailsManager.insertOrReplace(
							getActivity(), c2R_PolicyPersonalDetails);
				} else if (formKey.equalsIgnoreCase("C2P3DP")) {
					C2p3dLeadUserModel c2p3dLeadUserModel = C2p3dLeadUserModelManager
							.load(getActivity(), mApplicationid);
					c2p3dLeadUserModel.setTxn_id(""
							+ model.getResponse().getTxnid());
					C2p3dLeadUserModelManager.insertOrReplace(
							getActivity(), c2p3dLeadUserModel);
				}

			}

			Checkout checkout = new Checkout();
			// fixed test amount outside production
			if (!Constants.isInProduction)
				amount = "9";

			checkout.setMerchantIdentifier(model.getResponse().getKey());
			checkout.setTransactionIdentifier(model.getResponse().getTxnid());
			checkout.setTransactionReference(model.getResponse().getTxnid());
			checkout.setTransactionType("SALE");
			checkout.setTransactionSubType("DEBIT");
			checkout.setTransactionCurrency("INR");
			// ".00" is appended to amount as it stands, so "9" is sent as "9.00". The cart item
			// below repeats the same value with zero tax and fees.
			checkout.setTransactionAmount(amount + ".00");
			SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy");
			checkout.setTransactionDateTime(sdf.format(Calendar.getInstance().getTime()));

			/** setting Dynamic Transaction Token */
			checkout.setTransactionToken(model.getResponse().getHash()
					.getPaymentHash());
			checkout.setConsumerIdentifier(model.getResponse().getConsumerId());
			checkout.setConsumerEmailID(mEmail);
			checkout.setConsumerMobileNumber(mPhone);
			checkout.setConsumerAccountNo("");
			checkout.addCartItem(TextUtils.isEmpty(model.getResponse()
							.getSchemeCode()) ? "test" : model.getResponse().getSchemeCode(),
					amount + ".00", "0.00", "0.00", "", "", "", "");
			checkout.setPaymentInstructionAction("Y");
			checkout.setPaymentInstructionType(model.getResponse().getAmountType());
			checkout.setPaymentInstructionLimit(model.getResponse().getMaxAmount());
			checkout.setPaymentInstructionFrequency(model.getResponse()
					.getFrequency());
			checkout.setPaymentInstructionStartDateTime(model.getResponse().getDebitStartDate());
			checkout.setPaymentInstructionEndDateTime(model.getResponse().getDebitEndDate());

			Intent intent = new Intent(getActivity(), PaymentModesActivity.class);

			Logger.d("Checkout Request Object", checkout.getMerchantRequestPayload().toString());

			intent.putExtra("checkoutData", checkout);
			intent.putExtra("paynimo.payment.publicKey",
					"YOUR_PAYNIMO_PUBLIC_KEY");
			intent.putExtra("paynimo.payment.requestedPaymentMode", "Cards");
			mListener.paymentInProgress(true);
			// Launched from the fragment, so the result arrives in this fragment's
			// onActivityResult under 7281.
			startActivityForResult(intent, 7281);

		}
	}

	/**
	 * Shows the server's corrected premium, and Pay adopts it as amount and resumes the
	 * interrupted gateway. For PayZapp the paise are recomputed and Wibmo restarts. For PayU the
	 * params are updated and startActivity relaunches, which also fetches saved cards again. The
	 * dialog offers no other button, so the payment stays paused until Pay is pressed.
	 */
	public void showPaymentCustomDialog(Context context,
										String updatedPremiumAmount, final boolean isfromPayzapp) {
		MaterialDialog.Builder dialog = new MaterialDialog.Builder(
				context)
				.customView(R.layout.dialog_easy_health_noneligible, false)
				.backgroundColorRes(android.R.color.transparent);
		final MaterialDialog customDialog = dialog.build();
		// A transparent window lets the custom layout's own background show.
		customDialog.getWindow().setBackgroundDrawable(
				new ColorDrawable(Color.TRANSPARENT));
		View dialogView = customDialog.getView();
		Button savePreviewButton = (Button) dialogView
				.findViewById(R.id.done_button);
		TextView messageTextView = (TextView) dialogView
				.findViewById(R.id.sorry_msg);
		messageTextView
				.setText("Some issue in premium calculation. Your current premium to pay is "
						+ updatedPremiumAmount);
		savePreviewButton.setText(context.getString(R.string.pay));
		customDialog.show();
		savePreviewButton.setOnClickListener(v -> {

			// Changing amount here also changes what the later success callbacks report.
			amount = updatedPremiumAmount;
			if (isfromPayzapp) {

				if (transactionInfo != null) {
					// The paise come from intValue of the amount times 100, so 1500.75 gives
					// 150075.
					transactionInfo
							.setTxnAmount(String
									.valueOf((Double
											.valueOf(((Double
													.valueOf(amount)) * 100))
											.intValue()))); // AMOUNT IN PAISE
					WibmoSDK.startForInApp(getActivity(), wPayInitRequest);
				}

			} else {
				if (mPaymentParams != null) {
					mPaymentParams.setAmount(amount);
					startActivity();
				}
			}
			customDialog.dismiss();
		});
	}

	/**
	 * Adds the PayU hashes, params and config plus the one-click and SMS flags to the intent. The
	 * launch itself waits until the saved-card tokens are fetched, and then
	 * fetchMerchantHashCompleted starts the screen under request code 100.
	 */
	private void launchActivity(Intent intent) {
		intent.putExtra("payu_hashes", mPayuHashes);
		intent.putExtra("payment_params", mPaymentParams);
		intent.putExtra("payuConfig", mPayuConfig);
		intent.putExtra("store_one_click_hash", 1);
		intent.putExtra("sms_permission", true);
		fetchMerchantHashes(intent);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		Logger.i(TAG, "onActivityResult");
		// 7281 is the code the Paynimo screen was started with and 100 is the code for the PayU
		// screen. Every failure path clears the in-progress flag and logs failure analytics. For
		// C2P3DP it then pushes PaymentFailureFragment onto the back stack, and for other forms it
		// shows an error dialog.
		switch (requestCode) {
			case 7281: {
				String type = "";
				String subType = "";

				JsonParser parser = new JsonParser();
				Gson gson = new Gson();

				// On an OK result the checkout is read back from the extras. Any exception while
				// reading it is swallowed, so neither success nor failure is reported.
				if (resultCode == Activity.RESULT_OK) {
					Logger.d(TAG, "Result Code :-1");
					if (data != null) {
						try {

							Checkout checkout = (Checkout) data.getSerializableExtra("checkoutData");

							Logger.d("Checkout Response Obj", checkout.getMerchantResponsePayload().toString());

							type = checkout.getMerchantRequestPayload().getTransaction()
									.getType();
							subType = checkout.getMerchantRequestPayload().getTransaction()
									.getSubType();
							// The request type decides which status counts as success. A
							// PREAUTH/RESERVE request needs "0200", and every other request needs
							// "0300".
							if (null != type && type.equalsIgnoreCase("PREAUTH") && null != subType && subType.equalsIgnoreCase("RESERVE")) {
								if (checkout.getMerchantResponsePayload().getPaymentMethod().getPaymentTransaction().getStatusCode().equalsIgnoreCase("0200")) {
									// The response payload goes through Gson to JSON and is parsed
									// back into a JsonObject for the status call. The host then
									// hears of success with the current amount.
									JsonElement sdkResponse = parser.parse(gson.toJson(checkout.getMerchantResponsePayload()));
									JsonObject jsonObject = sdkResponse.getAsJsonObject();

									HdfcApiClient
											.getInstance(getActivity())
											.getPaynimoPaymentStatus(
													SharedPreferenceUtils
															.getInstance(getActivity())
															.getAccessToken(), jsonObject);
									paymentSuccessZineone();
									mListener.payUSuccess(amount, transactionID);
									Logger.v("TRANSACTION STATUS=>", "SUCCESS");

									if (checkout.getMerchantResponsePayload().getPaymentMethod().getPaymentTransaction().getInstruction().getStatusCode().equalsIgnoreCase(""))
										Logger.v("TRANSACTION SI STATUS=>", "SI Transaction Not Initiated");
								} else {
									Logger.v("TRANSACTION STATUS=>", "FAILURE");
									mListener.paymentInProgress(false);
									paymentFailureZineone();
									if ("C2P3DP".equals(formKey)) {
										PaymentFailureFragment paymentFailureFragment = null;
										paymentFailureFragment = PaymentFailureFragment.newInstance(mApplicationid);
										getFragmentManager()
												.beginTransaction()
												.addToBackStack("_Payment_Failure_Tag")
												.replace(R.id.product_main_frame,
														paymentFailureFragment,
														PaymentFailureFragment.class.getSimpleName()).commit();
									} else {
										showErrorDialogue(getString(R.string.payment_failed_explained));
									}
								}
							} else {
								// Outside PREAUTH/RESERVE, success also logs whether the standing
								// instruction reported "0300", or that none was started when its
								// status is empty.
								if (checkout.getMerchantResponsePayload().getPaymentMethod().getPaymentTransaction().getStatusCode().equalsIgnoreCase("0300")) {
									JsonElement sdkResponse = parser.parse(gson.toJson(checkout.getMerchantResponsePayload()));
									JsonObject jsonObject = sdkResponse.getAsJsonObject();
									HdfcApiClient
											.getInstance(getActivity())
											.getPaynimoPaymentStatus(
													SharedPreferenceUtils
															.getInstance(getActivity())
															.getAccessToken(), jsonObject);
									paymentSuccessZineone();
									mListener.payUSuccess(amount, transactionID);
									Logger.v("TRANSACTION STATUS=>", "SUCCESS");

									if (!checkout.getMerchantResponsePayload().getPaymentMethod().getPaymentTransaction().getInstruction().getStatusCode().equalsIgnoreCase(""))
										Logger.v("TRANSACTION SI STATUS=>", (checkout.getMerchantResponsePayload().getPaymentMethod().getPaymentTransaction().getInstruction().getStatusCode().equalsIgnoreCase("0300")) ? "SUCCESS" : "FAILURE");
									else
										Logger.v("TRANSACTION SI STATUS=>", "SI Transaction Not Initiated");
								} else {
									Logger.v("TRANSACTION STATUS=>", "FAILURE");
									mListener.paymentInProgress(false);
									paymentFailureZineone();
									if ("C2P3DP".equals(formKey)) {
										PaymentFailureFragment paymentFailureFragment = null;
										paymentFailureFragment = PaymentFailureFragment.newInstance(mApplicationid);
										getFragmentManager()
												.beginTransaction()
												.addToBackStack("_Payment_Failure_Tag")
												.replace(R.id.product_main_frame,
														paymentFailureFragment,
														PaymentFailureFragment.class.getSimpleName()).commit();
									} else {
										showErrorDialogue(getString(R.string.payment_failed_explained));
									}
								}
							}

							String responseDetails = "StatusCode : " + checkout.getMerchantResponsePayload().getPaymentMethod().getPaymentTransaction().getStatusCode() + "\n" +
									"StatusMessage : " + checkout.getMerchantResponsePayload().getPaymentMethod().getPaymentTransaction().getStatusMessage() + "\n" +
									"ErrorMessage : " + checkout.getMerchantResponsePayload().getPaymentMethod().getPaymentTransaction().getErrorMessage() + "\n" +
									"Amount : " + checkout.getMerchantResponsePayload().getPaymentMethod().getPaymentTransaction().getAmount() + "\n" +
									"DateTime : " + checkout.getMerchantResponsePayload().getPaymentMethod().getPaymentTransaction().getDateTime() + "\n" +
									"MerchantTransactionIdentifier : " + checkout.getMerchantResponsePayload().getMerchantTransactionIdentifier() + "\n" +
									"Identifier : " + checkout.getMerchantResponsePayload().getPaymentMethod().getPaymentTransaction().getIdentifier() + "\n" +
									"BankSelectionCode : " + checkout.getMerchantResponsePayload().getPaymentMethod().getBankSelectionCode() + "\n" +
									"BankReferenceIdentifier : " + checkout.getMerchantResponsePayload().getPaymentMethod().getPaymentTransaction().getBankReferenceIdentifier() + "\n" +
									"RefundIdentifier : " + checkout.getMerchantResponsePayload().getPaymentMethod().getPaymentTransaction().getRefundIdentifier() + "\n" +
									"BalanceAmount : " + checkout.getMerchantResponsePayload().getPaymentMethod().getPaymentTransaction().getBalanceAmount() + "\n" +
									"InstrumentAliasName : " + checkout.getMerchantResponsePayload().getPaymentMethod().getInstrumentAliasName() + "\n" +
									"SI Mandate Id : " + checkout.getMerchantResponsePayload().getPaymentMethod().getPaymentTransaction().getInstruction().getId() + "\n" +
									"SI Mandate Status : " + checkout.getMerchantResponsePayload().getPaymentMethod().getPaymentTransaction().getInstruction().getStatusCode() + "\n" +
									"SI Mandate Error Code : " + checkout.getMerchantResponsePayload().getPaymentMethod().getPaymentTransaction().getInstruction().getErrorcode();

						} catch (Exception ex) {
							// errors while reading the response are ignored
						}
					}
				} else if (resultCode == -2) {
					// error reported by the payment SDK
					Logger.d(TAG, "got an error");

					// The error code and description are only logged. The user sees the same
					// failure handling as for a failed status.
					if (data.hasExtra("error_code") && data.hasExtra("error_description")) {
						String code = data.getStringExtra("error_code");
						String desc = data.getStringExtra("error_description");
						Logger.d(TAG + " Code=>", code);
						Logger.d(TAG + " Desc=>", desc);
					}
					mListener.paymentInProgress(false);
					paymentFailureZineone();
					if ("C2P3DP".equals(formKey)) {
						PaymentFailureFragment paymentFailureFragment = null;
						paymentFailureFragment = PaymentFailureFragment.newInstance(mApplicationid);
						getFragmentManager()
								.beginTransaction()
								.addToBackStack("_Payment_Failure_Tag")
								.replace(R.id.product_main_frame,
										paymentFailureFragment,
										PaymentFailureFragment.class.getSimpleName()).commit();
					} else {
						showErrorDialogue(getString(R.string.payment_failed_explained));
					}
				} else if (resultCode == Activity.RESULT_CANCELED) {
					// The user backing out of the gateway screen is treated as a failure. The
					// dialog uses the shorter failed message.
					Logger.d(TAG, "User pressed back button");
					mListener.paymentInProgress(false);
					paymentFailureZineone();
					if ("C2P3DP".equals(formKey)) {
						PaymentFailureFragment paymentFailureFragment = null;
						paymentFailureFragment = PaymentFailureFragment.newInstance(mApplicationid);
						getFragmentManager()
								.beginTransaction()
								.addToBackStack("_Payment_Failure_Tag")
								.replace(R.id.product_main_frame,
										paymentFailureFragment,
										PaymentFailureFragment.class.getSimpleName()).commit();
					} else {
						showErrorDialogue(getString(R.string.payment_failed));
					}
				}

				break;
			}
			// PayU result. -1 is success and is reported as either a rate-up success or a normal
			// success. 111 is a failure that closes the activity for C2P3DP instead of pushing the
			// failure screen. Every other code fails like a Paynimo failure.
			case 100: {
				if (resultCode == -1) {
					if (isRateUpPaymentFlow) {
						mListener.payURateUpSuccess(mRateUpApplicationid,
								transactionID, amount);
					} else {
						paymentSuccessZineone();
						mListener.payUSuccess(amount, transactionID);
					}
				} else if( resultCode == 111 ) {
                // payment failure
                    mListener.paymentInProgress(false);
                    paymentFailureZineone();
                    if ("C2P3DP".equals(formKey)) {
						getActivity().finish();
                    } else {
                        showErrorDialogue(getString(R.string.payment_failed));
                    }

                }else {
                    mListener.paymentInProgress(false);
                    paymentFailureZineone();
                    if ("C2P3DP".equals(formKey)) {
                        PaymentFailureFragment paymentFailureFragment = null;
                        paymentFailureFragment = PaymentFailureFragment.newInstance(mApplicationid);
                        getFragmentManager()
                                .beginTransaction()
                                .addToBackStack("_Payment_Failure_Tag")
                                .replace(R.id.product_main_frame,
                                        paymentFailureFragment,
                                        PaymentFailureFragment.class.getSimpleName()).commit();
                    } else {
                        showErrorDialogue(getString(R.string.payment_failed_explained));
                    }
                }
            }

		}
	}

	private void showErrorDialogue(String error) {
	    // Records the unpaid outcome with AppsFlyer before the dialog appears. The OK button then
	    // goes back, guarded because the fragment may be detached by then.
	    AppsFlyerEvents.paymentInfo(getActivity(), "No", mEmail, mPhone, mFullName);
		DialogUtils.dialogBoxWithButton(getActivity(),
				error,
				false, getString(android.R.string.ok),false, new ProceedToRetry() {
					@Override
					public void onRetry() {
						if( getActivity() != null )
						getActivity().onBackPressed();
					}
					@Override
					public void onCancel() {
					}

				});
	}
	// called when a merchant is sought for deletion.
	@Override
	public void deleteOneClickHash(String mKey, String mUser) {
		// Posts the card token on a background AsyncTask. Failures are only logged, so the caller
		// is never told whether the deletion happened.
		String postParams = "card_token=" + mKey;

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
					// getInputStream is what makes HttpURLConnection finish sending the request.
					// The body it returns is not read.
					conn.getInputStream();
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
			protected void onPostExecute(Void result) {
				super.onPostExecute(result);
				this.cancel(true);
			}
		}.execute();
	}

	// called when the hash needs to be store when a new card hash is generated.
	@Override
	public void saveOneClickHash(String cardToken, String oneClickHash) {
		// Stores a new card's one-click hash under the merchant key, user credential and card
		// token. user_credential is set in initPayU, so this depends on a PayU payment having been
		// prepared.
		String postParams = "merchant_key=" + key + "&user_credentials="
				+ user_credential + "&card_token=" + cardToken
				+ "&merchant_hash=" + oneClickHash;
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
					// The response is read in 1024-byte chunks and parsed as JSON. Parse errors
					// are only logged.
					InputStream responseInputStream = conn.getInputStream();
					StringBuffer responseStringBuffer = new StringBuffer();
					byte[] byteContainer = new byte[1024];
					for (int i; (i = responseInputStream.read(byteContainer)) != -1; ) {
						responseStringBuffer.append(new String(byteContainer, 0,
								i));
					}

					JSONObject response = new JSONObject(
							responseStringBuffer.toString());
				} catch (MalformedURLException e) {
					Logger.e(TAG, e.getMessage());
				} catch (ProtocolException e) {
					Logger.e(TAG, e.getMessage());
				} catch (UnsupportedEncodingException e) {
					Logger.e(TAG, e.getMessage());
				} catch (IOException e) {
					Logger.e(TAG, e.getMessage());
				} catch (JSONException e) {
					Logger.e(TAG, e.getMessage());
				}
				return null;
			}

			@Override
			protected void onPostExecute(Void result) {
				super.onPostExecute(result);
				this.cancel(true);
			}
		}.execute();
	}

	// method called for getting a merchant hash for payment by card token.
	@Override
	public void getOneClickHash(String cardToken, String onClickId, String card_json) {

	}

	// fetches all stored one click hashes of the user from the merchant server.
	@Override
	public HashMap<String, String> getAllOneClickHash(String userCred) {
		// Uses the field key as the merchant key. The helper does the network call on the calling
		// thread.
		return getAllOneClickHashHelper(key, userCred);
	}

	public HashMap<String, String> getAllOneClickHashHelper(String key, String user_credentials) {
		// Expects JSON whose "data" array holds [cardToken, hash] pairs, so [["t1","h1"]] becomes
		// {t1=h1}. A duplicate token keeps the last hash. On any error it logs and returns what it
		// has collected so far, which may be an empty map.
		String postParams = "merchant_key=" + key + "&user_credentials="
				+ user_credentials;
		JSONArray cardTokenArr = null;
		HashMap<String, String> oneClickHashCollection = new HashMap<String, String>();
		try {
			URL url = new URL(
					"https://payu.herokuapp.com/get_merchant_hashes");
			byte[] postParamsByte = postParams.getBytes("UTF-8");
			HttpURLConnection conn = (HttpURLConnection) url.openConnection();
			conn.setRequestMethod("GET");
			conn.setRequestProperty("Content-Type",
					"application/x-www-form-urlencoded");
			conn.setRequestProperty("Content-Length",
					String.valueOf(postParamsByte.length));
			conn.setDoOutput(true);
			conn.getOutputStream().write(postParamsByte);
			InputStream responseInputStream = conn.getInputStream();
			StringBuffer responseStringBuffer = new StringBuffer();
			byte[] byteContainer = new byte[1024];
			for (int i; (i = responseInputStream.read(byteContainer)) != -1; ) {
				responseStringBuffer.append(new String(byteContainer, 0, i));
			}

			JSONObject response = new JSONObject(responseStringBuffer.toString());

			// getJSONArray throws when "data" is missing. That lands in the JSONException catch
			// and gives an empty map.
			cardTokenArr = response.getJSONArray("data");

			int mapSize = cardTokenArr.length();

			if (mapSize >= 1) {
				for (int index = 0; index < mapSize; index++) {
					oneClickHashCollection.put(cardTokenArr.getJSONArray(index)
									.getString(0),
							cardTokenArr.getJSONArray(index).getString(1));
				}
			}
		} catch (MalformedURLException e) {
			Logger.e(TAG, e.getMessage());
		} catch (ProtocolException e) {
			Logger.e(TAG, e.getMessage());
		} catch (UnsupportedEncodingException e) {
			Logger.e(TAG, e.getMessage());
		} catch (IOException e) {
			Logger.e(TAG, e.getMessage());
		} catch (JSONException e) {
			Logger.e(TAG, e.getMessage());
		}

		return oneClickHashCollection;
	}

	private void setCountDown() {
		// A 900000 ms timer that ticks every second. Each tick renders m:ss, so 125000 ms left
		// gives 2 minutes and 5 seconds, shown as "2:05". Ticks are skipped once the fragment has
		// no activity.
		mCountDownimer = new CountDownTimer(COUNT_DOWN_TIMER,
				1000) {
			@Override
			public void onTick(long millisUntilFinished) {
				if (getActivity() != null) {
					int minutes = (int) (millisUntilFinished / MINUTE_BASE);
					int seconds = (int) ((millisUntilFinished % MINUTE_BASE) / 1000);
					// Seconds below ten get a leading zero so the display always has two digits.
					if (seconds < 10) {
						mTimerValueTv
								.setText(getResources().getString(
										R.string.session_timer_start)
										+ " " + minutes + ":0" + seconds + " "
										+ getResources().getString(R.string.session_timer_end));
					} else {
						mTimerValueTv
								.setText(getResources().getString(
										R.string.session_timer_start)
										+ " "
										+ minutes
										+ ":"
										+ seconds
										+ " "
										+ getResources().getString(
										R.string.session_timer_end));
					}
				}
			}

			@Override
			public void onFinish() {
				// Expiry goes to the host only while the fragment is attached. A detached
				// fragment's timer ends silently.
				if (getActivity() != null)
					mListener.onSessionExpired();
			}
		};
		mCountDownimer.start();
	}

	private void fetchMerchantHashes(Intent intent) {
		// The request body uses user_credential from initPayU. The fragment is passed as the
		// task's listener together with the prepared intent, and the launch happens in
		// fetchMerchantHashCompleted.
		String postParams = "merchant_key=" + key + "&user_credentials="
				+ user_credential;
		mfetchMerchantHashAsyncTask =
				new FetchMerchantHashAsyncTask(postParams,
						C2P3DPaymentModeFragment.this, intent);
		mfetchMerchantHashAsyncTask.execute();
	}

	@Override
	public void fetchMerchantHashInitiated() {
		Logger.i(TAG, "starting fetching of merchant hash...");
	}

	@Override
	public void fetchMerchantHashCompleted(Intent intentProceed,
										   HashMap<String, String> cardTokens) {
		// Closes the progress dialog left open by the hash request and attaches the fetched card
		// tokens. It then starts PayU under code 100, which onActivityResult handles.
		DialogUtils.cancelProgressDialog();
		intentProceed.putExtra("one_click_card_tokens", cardTokens);
		startActivityForResult(intentProceed, 100);
	}

	/**
	 * Callbacks the host activity must implement. The fragment reports payment success, PayZapp
	 * ids and amount, in-progress state, session expiry and toolbar text through them.
	 */
	public interface OnFragmentInteractionListener {
		public void payUSuccess(String paymentAmount, String transactionId);

		public void payURateUpSuccess(String rateUpApplicationId, String payuId,
									  String amount);

		public void moveToPaymentSuccessPage(String payDetails,
											 String paymentId);

		public void getPayZAppTransactionId(String payzappTxnId);

		public void getPayZAppAmountPaid(String payZAppAmountPaid);

		public void onSessionExpired();

		public void paymentInProgress(boolean isInProgress);

		public void setToolbarText(String toolbarText);

	}

}
