/*
 * Shows a confirmation screen after a rate-up payment. The factory packs the amount, transaction
 * id and application id into the arguments; onCreate reads them back, and onCreateView puts them
 * into the bound text views. The hosting activity must implement OnFragmentInteractionListener:
 * attach stores it in mListener, onResume uses it to set the toolbar title, and the back button
 * uses it to navigate. mListener is cleared on detach, so these calls only work between attach and
 * detach.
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

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralnovel.activities.R;
import com.ralnovel.activities.models.RatingInputModel;
import com.ralnovel.activities.utils.SharedPreferenceUtils;
import com.ralnovel.activities.utils.views.SohoGothicTextView;

/**
 * A simple {@link Fragment} subclass.
 * Activities that contain this fragment must implement the
 * {@link RateUpPaymentSuccess.OnFragmentInteractionListener} interface
 * to handle interaction events.
 * Use the {@link RateUpPaymentSuccess#newInstance} factory method to
 * create an instance of this fragment.
 */
public class RateUpPaymentSuccess extends Fragment {

    /**
     * PARAM1 holds the amount, PARAM2 the transaction id and PARAM3 the application id, which is
     * not the order of newInstance's parameters.
     */
    private static final String ARG_PARAM1 = "paymentAmount";
    private static final String ARG_PARAM2 = "transactionid";
    private static final String ARG_PARAM3 = "ApplicationId";
    public static final String PAYMENT_CONF = "Payment Confirmation";
    public static final String TAG = RateUpPaymentSuccess.class.getSimpleName();
    @Bind(R.id.congo_message)
    SohoGothicTextView congoMessage;
    @Bind(R.id.application_name)
    SohoGothicTextView applicationName;
    @Bind(R.id.amount)
    SohoGothicTextView amount;
    @Bind(R.id.txn_value)
    SohoGothicTextView txnValue;
    private String mAmountPaid;
    private String mApplicationid;
    private String transactionID;
    private OnFragmentInteractionListener mListener;
    private View mRootView;


    public RateUpPaymentSuccess() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @return A new instance of fragment RateUpPaymentSuccess.
     */
    public static RateUpPaymentSuccess newInstance(String applicastionID, String transactionID, String amountPaid) {
        RateUpPaymentSuccess fragment = new RateUpPaymentSuccess();

        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, amountPaid);
        args.putString(ARG_PARAM2, transactionID);
        args.putString(ARG_PARAM3, applicastionID);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Builds a rating model from the user details kept in shared preferences, with the name formed
     * as first and last name joined by one space and the last two values fixed to "rate_up" and
     * true.
     */
    private RatingInputModel setRatingInputModel() {
        String userEmail = SharedPreferenceUtils.getInstance(getActivity()).getUserEmail();
        String userPhone = SharedPreferenceUtils.getInstance(getActivity()).getUserPhone();
        String userFirstName = SharedPreferenceUtils.getInstance(getActivity()).getUserFirstName();
        String userLastName = SharedPreferenceUtils.getInstance(getActivity()).getUserLastName();
        return new RatingInputModel(userFirstName + " " + userLastName, userEmail, userPhone, "rate_up", true);

    }

    @OnClick(R.id.back_button_rateup_success)
    public void backButtonPressed() {
        // Hands navigation to the host through the listener stored during attach.
        mListener.onBackPressed();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // On API 23 and up, the Context overload below performs the cast, so this overload only
        // does it on older versions.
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

    protected void onAttachToContext(Context context) {
        // The context is expected to be an Activity; if it does not implement the listener, the
        // catch rethrows with a message naming the activity.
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
        // Without arguments, the amount, application id and transaction id all stay null.
        if (getArguments() != null) {
            mAmountPaid = getArguments().getString(ARG_PARAM1);
            mApplicationid = getArguments().getString(ARG_PARAM3);
            transactionID = getArguments().getString(ARG_PARAM2);

        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        mRootView = inflater.inflate(R.layout.fragment_rateup_payment_success, container, false);
        // Binding must come before the text views are used below, and it is undone in
        // onDestroyView.
        ButterKnife.bind(this, mRootView);

        // Prepending an empty string turns a null id into the text "null" rather than passing null
        // to setText.
        applicationName.setText("" + mApplicationid);
        amount.setText(mAmountPaid);
        txnValue.setText(transactionID);
        return mRootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields, which stay null until the next onCreateView binds them
        // again.
        ButterKnife.unbind(this);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Sets the title on every resume, so it is restored when the user comes back from another
        // screen.
        mListener.setToolbarText(PAYMENT_CONF);
    }

    /**
     * This interface must be implemented by activities that contain this
     * fragment to allow an interaction in this fragment to be communicated
     * to the activity and potentially other fragments contained in that
     * activity.
     */
    public interface OnFragmentInteractionListener {

        void onBackPressed();

        void setToolbarText(String title);
    }
}
