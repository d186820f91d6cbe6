/*
 * Shows the payment details of an application from a response object passed in through the
 * fragment arguments, with no network request. newInstance stores the parcelable response and
 * onCreate reads it back. onCreateView then binds the views, asks the host activity to show the
 * payment toolbar title, sets a status flag in shared preferences and fills the card. The host
 * activity must implement OnFragmentInteractionListener; the listener is captured on attach and
 * dropped on detach.
 */
package com.ralnovel.activities.fragments.applicationmanager;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.CardView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ralnovel.activities.R;
import com.ralnovel.activities.analytics.AnalyticManager;
import com.ralnovel.activities.models.applicationManagerModels.ApplicationPaymentResponseModel;
import com.ralnovel.activities.utils.Logger;
import com.ralnovel.activities.utils.SharedPreferenceUtils;
import com.ralnovel.activities.utils.views.SohoGothicTextView;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link PaymentStatusFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class PaymentStatusFragment extends Fragment {

    @SuppressWarnings("unused")
    public static final String TAG = PaymentStatusFragment.class.getName();
    private View rootView;
    private Context mContext;
    /**
     * Set in onAttachToContext and cleared in onDetach; onCreateView calls it between those two
     * points.
     */
    private OnFragmentInteractionListener mListener;
    private String mApplicationId;
    /**
     * Null unless the arguments hold the payment_response key.
     */
    private ApplicationPaymentResponseModel.Response applicationPaymentResponseModelResponse;
    @Bind(R.id.pcvc_plan_details_card_view)
    CardView parentCardView;

    @Bind(R.id.transaction_id)
    SohoGothicTextView transactionId;

    @Bind(R.id.mode_of_payment)
    SohoGothicTextView paymentMode;

    @Bind(R.id.name_of_bank)
    SohoGothicTextView bankName;

    @Bind(R.id.payment_date)
    SohoGothicTextView paymentDate;

    @Bind(R.id.payment_amount)
    SohoGothicTextView paymentAmount;

    public PaymentStatusFragment() {
        // Required empty public constructor
    }

    /**
     * Input is expected as "yyyy-MM-dd". Output is "dd MMM yyyy" with a short month name in the
     * default locale. Input that does not parse, or none, is returned as it is.
     */
    private String getDateFormat(String date) {
        SimpleDateFormat inSdf = new SimpleDateFormat("yyyy-MM-dd");
        SimpleDateFormat outSdf = new SimpleDateFormat("dd MMM yyyy");
        Date indianFormatDate = null;
        String finalString = null;
        try {
            indianFormatDate = inSdf.parse(date);
        } catch (Exception e) {
            Logger.e(TAG, e.getMessage());
        }
        // parse reads only from the start of the text, so a value with a time after the date still
        // formats from its date part.
        finalString = indianFormatDate != null ? outSdf.format(indianFormatDate) : date;
        Logger.i(TAG, ".....Date..." + finalString);
        return finalString;
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param applicationPaymentResponseModelResponse the payment details to show.
     * @return A new instance of fragment PaymentStatusFragment.
     */
    public static PaymentStatusFragment newInstance(ApplicationPaymentResponseModel.Response applicationPaymentResponseModelResponse) {
        PaymentStatusFragment fragment = new PaymentStatusFragment();
        Bundle args = new Bundle();
        // The response must be Parcelable, and it is stored under the same key that onCreate looks
        // up.
        args.putParcelable("payment_response", applicationPaymentResponseModelResponse);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The card is made visible even without a response, in which case the text views keep their
     * layout defaults. The amount is concatenated after a currency sign and a space, so a null
     * amount reads as the text null.
     */
    private void setPaymentDetails() {
        parentCardView.setVisibility(View.VISIBLE);
        if (applicationPaymentResponseModelResponse != null) {
            transactionId.setText(applicationPaymentResponseModelResponse.getTransactionId());
            paymentMode.setText(applicationPaymentResponseModelResponse.getModeOfPayment());
            bankName.setText(applicationPaymentResponseModelResponse.getWallet());
            paymentDate.setText(getDateFormat(applicationPaymentResponseModelResponse.getPaymentDate()));
            paymentAmount.setText("\u20B9 "+applicationPaymentResponseModelResponse.getPaymentAmount());
        }
    }

    @SuppressLint("NewApi")
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Below API 23 this overload calls onAttachToContext; from 23 on, only onAttach(Context)
        // does.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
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
     * The cast to Activity sits outside the try block, so a non-Activity context fails with a
     * plain ClassCastException. An Activity that lacks the listener gets one whose message names
     * the activity.
     */
    protected void onAttachToContext(Context context) {
        mContext = context;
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
        // getArguments() is used without a null check, so the fragment is expected to come from
        // newInstance.
        if (getArguments().containsKey("payment_response")) {
            applicationPaymentResponseModelResponse = getArguments().getParcelable("payment_response");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.fragment_payment_status, container, false);
        ButterKnife.bind(this, rootView);
        // The host's toolbar title is set each time the view is created, which relies on the
        // listener captured on attach.
        mListener.onToolbarText(getString(R.string.payment));
        // The status flag is set to true whenever this view is created, before the details are
        // shown.
        SharedPreferenceUtils.getInstance(getActivity()).setApplicationStepsStatusUpdate(true);
        setPaymentDetails();
        return rootView;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Dropping the listener keeps the detached fragment from holding on to its former
        // activity.
        mListener = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        AnalyticManager.trackScreen("Payment");
    }

    /**
     * Implemented by the host activity; onToolbarText receives the title string to display.
     */
    public interface OnFragmentInteractionListener {
        void onToolbarText(String title);
    }

}
