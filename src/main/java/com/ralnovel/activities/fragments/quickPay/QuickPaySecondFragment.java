/*
 * Shows a policy's premium details and collects the contact data needed to start a payment.
 * onCreate takes the details model from the hosting LandingScreenActivity, and any matching
 * arguments then override the policy number, name, date of birth and model. onCreateView binds the
 * views, and initData fills them from that model. initData also decides whether a phone number
 * must be typed, and validate uses that when pay is pressed. On a valid press, the result goes to
 * the host through OnFragmentInteractionListener.moveToPayment.
 */
package com.ralnovel.activities.fragments.quickPay;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.TextInputLayout;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralnovel.activities.R;
import com.ralnovel.activities.activities.landingScreen.LandingScreenActivity;
import com.ralnovel.activities.analytics.AnalyticManager;
import com.ralnovel.activities.models.PolicyPremiumDetailsModel;
import com.ralnovel.activities.utils.Utilities;
import com.ralnovel.activities.utils.views.MyTextWatcher;
import com.ralnovel.activities.utils.views.SohoGothicEditText;

import java.text.NumberFormat;
import java.util.Locale;

public class QuickPaySecondFragment extends Fragment {


	public static final String TAG = QuickPaySecondFragment.class.getSimpleName();
	private PolicyPremiumDetailsModel policyPremiumDetailsModel;
	private OnFragmentInteractionListener mListener;
	private String policyNo;
	private View mRootView;
	@Bind(R.id.contact_number_label)
	TextView contactNumberLabel;
	@Bind(R.id.email_edit)
	SohoGothicEditText email;
	@Bind(R.id.contact_edit)
	SohoGothicEditText contact;
	@Bind(R.id.email_container)
	TextInputLayout emailContainer;
	@Bind(R.id.contact_container)
	TextInputLayout contactContainer;
	@Bind(R.id.policy_number)
	TextView policyNoTv;
	@Bind(R.id.dob)
	TextView dobTv;
	@Bind(R.id.name)
	TextView nameTv;
	@Bind(R.id.due_date)
	TextView dueDateTv;
	@Bind(R.id.due_amount)
	TextView dueAmountTv;
	private String dob;
	private String mFullName;
	/**
	 * Set in initData and read again in payPremiumClicked for the email, mobile, premium and
	 * reference numbers.
	 */
	PolicyPremiumDetailsModel.Message policyDetails;
	private String mEmailID;
	private String mPhone;
	/**
	 * True when the stored mobile is null or empty; validate then requires the contact field to be
	 * filled.
	 */
	private boolean isPhoneMandatory;

	private void initData() {
		policyNoTv.setText(policyNo);
		dobTv.setText(dob);
		policyDetails = policyPremiumDetailsModel.getResponse().getMessage();
		nameTv.setText(policyDetails.getFullName());
		dueDateTv.setText(policyDetails.getPremiumDueDate());


		if(policyDetails.getMobile() == null || policyDetails.getMobile().isEmpty()){
			isPhoneMandatory = true;
			contactNumberLabel.setText(getString(R.string.contact_number_mandatory));
		}else{
			isPhoneMandatory = false;
			contactNumberLabel.setText(getString(R.string.contact_number));
		}

		try{
			// The en-IN currency format uses Indian grouping and two decimals, e.g. "150000" shows
			// as 1,50,000.00 after the currency symbol. A null or non-numeric premium makes
			// Double.valueOf throw, and the catch then shows the raw text instead.
			NumberFormat defaultFormat = NumberFormat.getCurrencyInstance( new Locale("en","IN"));
			dueAmountTv.setText(defaultFormat.format(Double.valueOf(policyDetails.getInsurancePremium())));
		}catch(Exception e){
			dueAmountTv.setText(policyDetails.getInsurancePremium());
		}
	}


	public QuickPaySecondFragment() {
	}

	/**
	 * Only policy_number and name go into the arguments. onCreate also looks for date_of_birth and
	 * PolicyPremiumDetailsModel keys, which this factory leaves unset, so the model then comes
	 * from the activity.
	 */
	public static QuickPaySecondFragment newInstance(String policyNumber, String name) {
		QuickPaySecondFragment fragment = new QuickPaySecondFragment();
		Bundle args = new Bundle();
		args.putString("policy_number", policyNumber);
		args.putString("name", name);
		fragment.setArguments(args);
		return fragment;
	}

	private boolean validate(){

		// Checks stop at the first failure, so a bad email keeps any mobile error hidden until the
		// email passes.
		if(!Utilities.validateEmail(emailContainer)) return false;
		if(!Utilities.validateMobile(contactContainer, isPhoneMandatory)) return false;

		return true;
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// From API 23 the system also calls onAttach(Context), so this guard keeps
		// onAttachToContext from running twice.
		if (Build.VERSION.SDK_INT < 23) {
			onAttachToContext(activity);
		}
	}
	@Override
	@TargetApi(23)
	public void onAttach(Context context) {
		super.onAttach(context);
		onAttachToContext(context);
	}

	/*
	* Called when the Fragment is attached to its parent Activity.
	*
	* @param context
	* Parent Activity
	*/
	protected void onAttachToContext(Context context) {
		Activity activity = (Activity) context;
		try {
			// The host activity must implement the listener; otherwise attachment ends with a
			// ClassCastException that names the activity.
			mListener = (OnFragmentInteractionListener) activity;
		} catch (ClassCastException e) {
			throw new ClassCastException(activity.toString()
					+ " must implement OnFragmentInteractionListener");
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Bundle args = getArguments();
		// This cast means the fragment only works inside LandingScreenActivity; a serialized model
		// in the arguments replaces the activity's copy.
		policyPremiumDetailsModel = ((LandingScreenActivity)getActivity()).policyPremiumDetailsModel;
		if (args != null) {
			if (args.containsKey("policy_number"))
				policyNo = args.getString("policy_number");
			if (args.containsKey("name"))
				mFullName = args.getString("name");
			if (args.containsKey("date_of_birth"))
				dob = args.getString("date_of_birth");
			if (args.containsKey("PolicyPremiumDetailsModel"))
				policyPremiumDetailsModel = (PolicyPremiumDetailsModel) args.getSerializable("PolicyPremiumDetailsModel");
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		mRootView = inflater.inflate(R.layout.fragment_quick_pay_second, container, false);
		ButterKnife.bind(this, mRootView);
		// initData must run after binding because it writes into the bound TextViews.
		initData();
		email.addTextChangedListener(new MyTextWatcher(emailContainer));
		contact.addTextChangedListener(new MyTextWatcher(contactContainer));
		return mRootView;
	}

	@Override
	public void onDetach() {
		super.onDetach();
		// Cleared so the fragment holds no reference to the detached activity; payPremiumClicked
		// checks for null before calling it.
		mListener = null;
	}

	@Override
	public void onResume() {
		super.onResume();
		mListener.showBackInToolBar(true);
	}

	public interface OnFragmentInteractionListener {
		void moveToPayment(String policyNo, String name, String insurancePremium, String strCSCRefNo,
						   String HDFCRefNo, String dob, String emailId, String phone);
		void showBackInToolBar(boolean value);
	}

	@OnClick(R.id.pay_premium)
	void payPremiumClicked(){
		AnalyticManager.trackButtonClick("Pay Premium");
		if(validate()){
			if(mListener != null){
				Utilities.hideKeyboard(getActivity());
				// A stored email or mobile takes priority over what the user typed; the typed
				// value is used only when the stored one is null or empty.
				mEmailID = (policyDetails.getEmail() != null && !policyDetails.getEmail().isEmpty()) ? policyDetails.getEmail() : email.getText().toString();
				mPhone = (policyDetails.getMobile() != null && !policyDetails.getMobile().isEmpty()) ? policyDetails.getMobile() : contact.getText().toString();
				mListener.moveToPayment(policyNo, mFullName, policyDetails.getInsurancePremium(),
						policyDetails.getStrCSCRefNo(), policyDetails.getHDFCRefNo(), dob, mEmailID, mPhone);
			}
		}
	}
}
