/*
 * Shows a summary of a saved cancer care policy application before payment. onCreate reads an
 * application id from the arguments and loads the stored policy details once. onCreateView binds
 * the layout, fills it with the applicant's details and the premium, tax and total amounts, and
 * sets the terms text. The hosting activity must implement OnFragmentInteractionListener: it is
 * given the toolbar title on each resume and is told to move on to payment once the terms checkbox
 * is ticked.
 */
package com.ralnovel.activities.fragments.ccFragments;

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
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralnovel.activities.R;
import com.ralnovel.activities.daogen.CancerCarePolicyDetails;
import com.ralnovel.activities.managers.productManager.CancerCarePolicyDetailsManager;
import com.ralnovel.activities.utils.Utilities;
import com.ralnovel.activities.utils.views.ScrollableTextView;

import java.text.Format;
import java.text.NumberFormat;
import java.util.Locale;

public class CancerCarePaymentConfirmationFragment extends Fragment {

    private static final String ARG_APPLICATION_ID = "ApplicationId";
    private static final String ARG_FORM_TYPE = "FORM_TYPE";
    public static final String TAG = "CancerCarePaymentConfirmationFragment";
    @Bind(R.id.cc_premium_payable_textview)
    TextView userPremium;
    @Bind(R.id.cc_service_tax_textview)
    TextView userServiceTax;
    @Bind(R.id.cc_life_assured_name_textview)
    TextView userName;
    @Bind(R.id.cc_birthday_textview)
    TextView userDob;
    @Bind(R.id.cc_gender_textview)
    TextView userGender;
    @Bind(R.id.cc_plan_option_textview)
    TextView userPlanOption;
    @Bind(R.id.cc_policy_term_textview)
    TextView userPolicyTerm;
    @Bind(R.id.cc_sum_assured_textview)
    TextView userSumAssured;
    @Bind(R.id.cc_premium_frequency_textview)
    TextView userPremiumFrequency;
    @Bind(R.id.cc_total_payable_textview)
    TextView userTotalPayable;
    @Bind(R.id.terms_and_conditions_view)
    ScrollableTextView mTermsAndConditionView;
    private View rootView;
    private int mContainerPosition;
    private String mFormType;
    Format format = NumberFormat.getCurrencyInstance(new Locale("en", "in"));
    private Long mApplicationId;
    private OnFragmentInteractionListener mListener;
    private CancerCarePolicyDetails personalPolicyDetails;

    @Bind(R.id.cc_payable_termCondition_checkbox)
    CheckBox terms;

    public static CancerCarePaymentConfirmationFragment newInstance() {
        CancerCarePaymentConfirmationFragment fragment = new CancerCarePaymentConfirmationFragment();
        return fragment;
    }

    public CancerCarePaymentConfirmationFragment() {
        // Required empty public constructor
    }

    /**
     * Requires personalPolicyDetails to be loaded and the views to be bound, which is why it runs
     * from onCreateView after ButterKnife.bind. The premium, tax and total are stored as strings
     * and go through Long.parseLong, so a null, empty or decimal value such as "1234.50" throws
     * NumberFormatException out of onCreateView.
     */
    void fillPersonalDetails() {

        userName.setText(personalPolicyDetails.getFirstName() + " " + personalPolicyDetails.getLastName());
        userDob.setText(personalPolicyDetails.getDateOfBirth());
        userGender.setText(Utilities.capitalizeFirstLetter(personalPolicyDetails.getGender()));

        String planOption = personalPolicyDetails.getPlanOption();

        userPlanOption.setText(planOption);
        userPolicyTerm.setText(personalPolicyDetails.getPolicyTermYrsSection() + " yr(s)");

        userSumAssured.setText("₹ " + Utilities.INRFormat(personalPolicyDetails.getSumAssuredAmount()));
        userPremiumFrequency.setText(personalPolicyDetails.getPremiumFrequency());

        Long premiumAmount = Long.parseLong(personalPolicyDetails.getDiscountPremiumAmount());
        Long STaxAmount = Long.parseLong(personalPolicyDetails.getTaxAmount());

        Long totalPayable = Long.parseLong(personalPolicyDetails.getTotalAmountPayable());
        userPremium.setText(getResources().getString(R.string.Rs) + " " + Utilities.INRFormat(premiumAmount.toString()));
        userServiceTax.setText(getResources().getString(R.string.Rs) + " " + Utilities.INRFormat(STaxAmount.toString()));
        // Example: a stored total of "12345" parses to 12345, rounds to the same whole number, and
        // is appended to "" to give the string that INRFormat receives.
        userTotalPayable.setText(getResources().getString(R.string.Rs) + " " + Utilities.INRFormat(Math.round(totalPayable) + ""));
    }

    /**
     * Older platforms deliver this Activity overload. The version check keeps it from calling
     * onAttachToContext on M and later, where the Context overload below already does.
     */
    @Override
    public void onAttach(Activity context) {
        super.onAttach(context);
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            onAttachToContext(context);
        }
    }


    @TargetApi(23)
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        onAttachToContext(context);
    }


    /**
     * The cast to Activity sits outside the try, so a context that is not an Activity throws a
     * plain ClassCastException. Only a host that fails to implement the listener gets the rethrown
     * message naming the interface.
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
        // Both keys are optional, and newInstance sets no arguments. mApplicationId stays null
        // unless the caller supplies ApplicationId through setArguments.
        Bundle args = getArguments();
        if (args != null) {
            if (args.containsKey(ARG_APPLICATION_ID)) {
                mApplicationId = args.getLong(ARG_APPLICATION_ID);
            }
            if (args.containsKey(ARG_FORM_TYPE)) {
                mFormType = args.getString(ARG_FORM_TYPE);
            }
        }

        // Loading here rather than in onCreateView means a view recreated from the back stack
        // reuses the same details object instead of reading it again.
        if (mApplicationId != null) {
            personalPolicyDetails = CancerCarePolicyDetailsManager.load(getActivity(), mApplicationId);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.fragment_cancer_care_payment_confirmation, container, false);

        // Must run before fillPersonalDetails and setData, because both use fields that bind
        // assigns.
        ButterKnife.bind(this, rootView);

        fillPersonalDetails();
        mTermsAndConditionView.setData(getString(R.string.terms_condition_cc_payment), false);
        return rootView;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so the fragment keeps no reference to the old host. proceedToPayMode and
        // onResume call mListener and rely on the fragment being attached.
        mListener = null;
    }

    @OnClick(R.id.cc_proceed_to_pay_button)
    void proceedToPayMode() {

        // Payment is gated on the terms checkbox. When it is unchecked, a short toast is shown and
        // the listener is not called.
        if (terms.isChecked()) {
            mListener.proceedToPayFragment();
        } else {

            Toast.makeText(getActivity(), R.string.term_and_condition_validation_error, Toast.LENGTH_SHORT).show();
        }
    }

    @OnClick(R.id.cc_benifits)
    void benefitsOnClick() {

        String planOption = personalPolicyDetails.getPlanOption();

        String benefitsText;

        // Matching ignores case, so "Silver" and "GOLD" pick their own texts. Every other value,
        // including an unrecognised plan name, falls through to the platinum text.
        if (planOption.equalsIgnoreCase("silver")) {
            benefitsText = Utilities.getString(getActivity(), R.string.silver_benefit_text);
        } else if (planOption.equalsIgnoreCase("gold")) {
            benefitsText = Utilities.getString(getActivity(), R.string.gold_benefit_text);
        } else {
            benefitsText = Utilities.getString(getActivity(), R.string.platinum_benefit_text);
        }

        Utilities.displayInfoDialogBox(getActivity(), Utilities.getString(getActivity(), R.string.benefits), benefitsText, Utilities.getString
                (getActivity(), R.string.premium_icon), R.color.grey_icon_color);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on each resume, so the host's toolbar shows "Summary" whenever this screen comes
        // back to the front.
        mListener.onToolbarText("Summary");
    }

    /**
     * The host activity implements this, and onAttachToContext enforces it. This fragment calls
     * onToolbarText from onResume, and calls proceedToPayFragment only after the terms are
     * accepted.
     */
    public interface OnFragmentInteractionListener {
        void proceedToPayFragment();

        void onToolbarText(String value);

    }

}
