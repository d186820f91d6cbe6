/*
 * Shows the confirmation screen after a policy renewal payment. The factory packs the policy
 * number, birth date, name, due date, amount, flow flag and contact details into arguments;
 * onCreate unpacks them, and onCreateView fills the views, formats the amount and opens a rating
 * dialog. In the quick-pay flow the user may also add the policy to their account: that click
 * sends a request through the policy API client, and the reply arrives as an EventBus event that
 * hands control back to the host through OnFragmentInteractionListener. The listener lives from
 * attach to detach, while the bus subscription spans resume to destroy.
 */
package com.ralnovel.activities.fragments.quickPay;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralnovel.activities.R;
import com.ralnovel.activities.analytics.AnalyticManager;
import com.ralnovel.activities.api.HdfcApiClient;
import com.ralnovel.activities.models.RatingInputModel;
import com.ralnovel.activities.models.myAccount.AddHdfcPolicyOutputModel;
import com.ralnovel.activities.models.myAccount.AddHdfcPolicyRequestBody;
import com.ralnovel.activities.utils.AppsFlyerEvents;
import com.ralnovel.activities.utils.DialogUtils;
import com.ralnovel.activities.utils.SharedPreferenceUtils;
import com.ralnovel.activities.utils.Utilities;
import com.ralnovel.activities.utils.views.SohoGothicTextView;

import de.greenrobot.event.EventBus;

import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class QuickPayFinalFragment extends Fragment {
    public static final String TAG = "QuickPayFinalFragment";
    @Bind(R.id.policy_number)
    SohoGothicTextView policyNoTextView;
    @Bind(R.id.dob)
    SohoGothicTextView dobTextView;
    @Bind(R.id.name)
    SohoGothicTextView nameTextView;
    @Bind(R.id.payment_date)
    SohoGothicTextView paymentDateTextView;
    @Bind(R.id.amount_paid)
    SohoGothicTextView amountPaidTextView;
    @Bind(R.id.payment_amount_text)
    SohoGothicTextView paymentAmountTextView;
    @Bind(R.id.add_to_account)
    Button addToAccountButton;
    @Bind(R.id.policy_not_added_text)
    TextView policyNotAddedText;
    private View mRootView;
    private OnFragmentInteractionListener mListener;
    /**
     * Boxed flag read from the arguments; true selects the quick-pay layout and the
     * "policy_renewal" rating source, false the "hdfc_policy" source with the add button hidden.
     */
    private Boolean isQuickPayFlow;
    private String mName;
    private String dueDate, dueAmount;
    private String policyNumber;
    private String dateOfBirth;
    private String mMobile;
    private String mEmail;

    public QuickPayFinalFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     */
    public static QuickPayFinalFragment newInstance(String policyNo, String dob, String name, String dueDate, String dueAmount, Boolean isQuickPayFlow, String mEmail, String mMobile) {
        QuickPayFinalFragment fragment = new QuickPayFinalFragment();
        Bundle args = new Bundle();
        args.putString("policy_number", policyNo);
        args.putString("date_of_birth", dob);
        args.putString("name", name);
        args.putString("due_date", dueDate);
        args.putString("due_amount", dueAmount);
        // putBoolean takes a primitive, so the Boolean passed in is unboxed here and must not be
        // null.
        args.putBoolean("isQuickPayFlow", isQuickPayFlow);
        args.putString("mobile", mMobile);
        args.putString("email", mEmail);
        fragment.setArguments(args);
        return fragment;
    }

    @OnClick(R.id.add_to_account)
    public void addToAccountClicked() {
        // Adding a policy needs a logged-in user, judged by a non-null stored access token;
        // without one the user is only asked to log in.
        if (SharedPreferenceUtils.getInstance(getActivity()).getAccessToken() != null) {
            if (Utilities.isNetworkAvailable(getActivity())) {
                // The progress dialog is not cancelable and stays up until onEvent cancels it when
                // the add-policy reply is posted on the bus.
                DialogUtils.displayProgressDialog(getActivity(), getString(R.string.please_wait), false);
                AddHdfcPolicyRequestBody addHdfcPolicyRequestBody = new AddHdfcPolicyRequestBody();
                addHdfcPolicyRequestBody.setPolicyNo(policyNumber);
                addHdfcPolicyRequestBody.setDob(dateOfBirth);
                HdfcApiClient.getInstance(getActivity()).addHdfcPolicy(SharedPreferenceUtils.getInstance(getActivity()).getAccessToken(), addHdfcPolicyRequestBody);
            } else {
                DialogUtils.displayMessage(getActivity(), "Check internet connection.");
            }
        } else {
            DialogUtils.displayMessage(getActivity(), "Please Login !!!");
        }
    }

    /**
     * Builds the rating dialog's input. The source tag follows the flow flag. The user identity
     * comes from stored profile data when a non-empty token exists, and otherwise from the name,
     * email and mobile passed in the arguments. For example, a logged-in user with first name A
     * and last name B is reported as "A B" with isLoggedIn true.
     */
    private RatingInputModel setRatingInputModel() {
        String source;
        String userName, userPhone, userEmail;
        Boolean isLoggedIn;
        if (isQuickPayFlow) {
            source = "policy_renewal";
        } else {
            source = "hdfc_policy";
        }

        if (SharedPreferenceUtils.getInstance(getActivity()).getAccessToken() != null && !SharedPreferenceUtils.getInstance(getActivity()).getAccessToken().isEmpty()) {
            isLoggedIn = true;
            userEmail = SharedPreferenceUtils.getInstance(getActivity()).getUserEmail();
            userPhone = SharedPreferenceUtils.getInstance(getActivity()).getUserPhone();
            userName = SharedPreferenceUtils.getInstance(getActivity()).getUserFirstName() + " " + SharedPreferenceUtils.getInstance(getActivity()).getUserLastName();
        } else {
            isLoggedIn = false;
            userName = mName;
            userEmail = mEmail;
            userPhone = mMobile;
        }


        return new RatingInputModel(userName, userEmail, userPhone, source, isLoggedIn);
    }


    /**
     * Below API 23 this overload performs the listener lookup; on API 23 and later the Context
     * overload does it.
     */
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
     * Casts the host to the listener interface and rethrows a ClassCastException naming the host,
     * so a host without the interface fails at attach rather than on first use.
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
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            policyNumber = getArguments().getString("policy_number");
            dateOfBirth = getArguments().getString("date_of_birth");
            mName = getArguments().getString("name");
            dueDate = getArguments().getString("due_date");
            dueAmount = getArguments().getString("due_amount");
            // A missing flag defaults to the quick-pay flow.
            isQuickPayFlow = getArguments().getBoolean("isQuickPayFlow", true);
            mEmail = getArguments().getString("email");
            mMobile = getArguments().getString("mobile");
        }
        // These analytics events are recorded each time the fragment is created.
        AppsFlyerEvents.paymentInfo(getActivity(), "Yes", " ", " ", mName);
        AnalyticManager.trackEvent("Policy Renewal", "Payment successful");
        AnalyticManager.trackEvent("Policy Renewal", "Successful Renewal", "Renewal");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        mRootView = inflater.inflate(R.layout.fragment_quick_pay_final, container, false);
        // Binding must come before any use of the annotated fields below, which are null until
        // then.
        ButterKnife.bind(this, mRootView);

        policyNoTextView.setText(policyNumber);
        dobTextView.setText(dateOfBirth);
        nameTextView.setText(mName);

        // The payment date shown is the device's current date at view creation, in day/month/year
        // form, not a date taken from the arguments.
        SimpleDateFormat df = new SimpleDateFormat("dd/MM/yyyy");
        paymentDateTextView.setText(df.format(Calendar.getInstance().getTime()));
        // Double.valueOf parses the amount for both texts: for "1500" the first view reads
        // "Payment Amount ₹1500.0" and the second gets Indian-rupee currency formatting. A null or
        // non-numeric amount throws and falls to the catch, which shows the raw string in both
        // views.
        try {
            paymentAmountTextView.setText("Payment Amount ₹" + Double.valueOf(dueAmount));
            amountPaidTextView.setText(NumberFormat.getCurrencyInstance(new Locale("en", "IN")).format(Double.valueOf(dueAmount)));
        } catch (Exception e) {
            paymentAmountTextView.setText("Payment Amount ₹" + dueAmount);
            amountPaidTextView.setText(dueAmount);
        }


        // Only the quick-pay flow offers adding the policy to the account; otherwise the button
        // and its text are hidden with GONE, so they take no space.
        if (isQuickPayFlow) {
            addToAccountButton.setVisibility(View.VISIBLE);
            policyNotAddedText.setVisibility(View.VISIBLE);
        } else {
            addToAccountButton.setVisibility(View.GONE);
            policyNotAddedText.setVisibility(View.GONE);
        }
        // The rating dialog opens every time the view is created.
        RatingInputModel ratingInputModel = setRatingInputModel();
        DialogUtils.showRatingDailog(getActivity(), ratingInputModel);
        return mRootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering here, before onDetach clears mListener, stops the bus from delivering a
        // reply to onEvent once the listener is gone.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    /**
     * EventBus calls this by parameter type whenever an add-policy output model is posted while
     * the fragment is subscribed. It closes the progress dialog and asks the host to open the OTP
     * step for this policy, passing 0 as the second argument.
     */
    public void onEvent(AddHdfcPolicyOutputModel hdfcPolicyOutputModel) {
        DialogUtils.cancelProgressDialog();

        mListener.moveToOtpFragment(policyNumber, 0);
    }

    @Override
    public void onResume() {
        super.onResume();
        // mListener was set at attach, which always comes before resume, so it is non-null here.
        mListener.setToolbarText(getString(R.string.payment_successful));
        // Registration is attempted on every resume, but the check skips it when the fragment is
        // already subscribed, because EventBus rejects a duplicate registration of the same
        // subscriber.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * This interface must be implemented by activities that contain this
     * fragment to allow an interaction in this fragment to be communicated
     * to the activity.
     */
    public interface OnFragmentInteractionListener {
        void moveToOtpFragment(String policyNumber, int hdfcLogin);
        void setToolbarText(String statusOfPayment);
    }
}
