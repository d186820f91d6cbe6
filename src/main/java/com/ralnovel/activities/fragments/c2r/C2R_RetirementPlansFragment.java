/*
 * Collects the retirement plan choice for an application: either a target corpus amount or an
 * investment amount with a premium frequency. onCreate loads the stored personal details for the
 * ApplicationId argument, onCreateView binds views and installs listeners, and onResume refills
 * the form from those details. onNextClick validates the chosen branch, writes the values back
 * through C2R_PolicyPersonalDetailsManager and asks the host activity, which must implement
 * OnFragmentInteractionListener, to move on to the policy term step. The frequency picker, its
 * callback and the text watchers all share premiumFrequencyArray and the bound views.
 */
package com.ralnovel.activities.fragments.c2r;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.TextInputLayout;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.ralnovel.activities.R;
import com.ralnovel.activities.daogen.C2R_PolicyPersonalDetails;
import com.ralnovel.activities.managers.productManager.C2R_PolicyPersonalDetailsManager;
import com.ralnovel.activities.productUtils.productConstants.C2RConstants;
import com.ralnovel.activities.utils.DialogUtils;
import com.ralnovel.activities.utils.Logger;
import com.ralnovel.activities.utils.Utilities;
import com.ralnovel.activities.utils.views.MyTextWatcher;
import com.ralnovel.activities.utils.views.SohoGothicEditText;

import java.util.HashMap;

public class C2R_RetirementPlansFragment extends Fragment {

    @Bind(R.id.disclaimer_monthly)
    TextView monthlyDisclaimer;
    private Long applicationId;
    private C2R_PolicyPersonalDetails c2R_policyPersonalDetail;
    public final static String TAG = "C2R_RetirementPlansFragment";

    @Bind(R.id.retirement_corpus_container)
    TextInputLayout retirementCorpusContainer;
    @Bind(R.id.premium_container)
    TextInputLayout premiumContainer;
    @Bind(R.id.frequency_container)
    TextInputLayout frequencyContainer;
    @Bind(R.id.enter_amount_edit_text)
    SohoGothicEditText retirementCorpusAmountEditText;
    @Bind(R.id.retirement_corpus_enter_amount_edit_text)
    SohoGothicEditText investAmounteditText;

    @Bind(R.id.frequency_edit_text)
    SohoGothicEditText frequencyEditText;
    @Bind(R.id.first_option_radio_items_relative)
    RelativeLayout firstOptionRadioItemsRelative;
    @Bind(R.id.second_option_radio_item_relative)
    RelativeLayout secondOptionRadioItemsRelative;
    @Bind(R.id.retirement_plan_next_button)
    Button retirementButton;
    @Bind(R.id.retirement_plan_radio_group)
    RadioGroup retirementPlanRadioGroup;
    @Bind(R.id.first_option_radio)
    RadioButton firstRadioButton;
    @Bind(R.id.second_option_radio)
    RadioButton secondRadioButton;

    private OnFragmentInteractionListener mListener;
    private String[] premiumFrequencyArray;

    public C2R_RetirementPlansFragment() {
        // Required empty public constructor
    }

    /**
     * RadioGroup reports -1 when neither option is selected, which onNextClick turns into a toast.
     */
    boolean isChecked() {
        return retirementPlanRadioGroup.getCheckedRadioButtonId() != -1;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Below API 23 the host is resolved through this Activity overload; from 23 on the Context
        // overload does it.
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

    /*
     * Shared attach logic for both onAttach variants
     */
    protected void onAttachToContext(Context context) {
        // The cast to Activity assumes the context passed in is the host activity; a host lacking
        // the listener interface fails here with a message naming it.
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
        // Without an ApplicationId argument both applicationId and the loaded details stay null,
        // and preFilledDataFromDB then leaves the form empty.
        if (getArguments() != null) {
            if (getArguments().containsKey("ApplicationId")) {
                applicationId = getArguments().getLong("ApplicationId");
                c2R_policyPersonalDetail = C2R_PolicyPersonalDetailsManager.load(getActivity(), applicationId);
            }
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_c2r_retirement_plan, container, false);
        ButterKnife.bind(this, view);
        if (mListener != null) {
            mListener.setToolbarText("Retirement Plan");
        }
        // The picker shows the map's keys in this array's order, and the selection callback
        // indexes back into the same array, so both must use this one instance.
        premiumFrequencyArray = C2RConstants.C2R_PREMIUM_FREQUENCY_MAP.keySet().toArray
                (new String[C2RConstants.C2R_PREMIUM_FREQUENCY_MAP.keySet().size()]);
        retirementPlanRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {

                // Selecting an option shows only that option's input block; the next button stays
                // hidden until some option is selected.
                if (i == R.id.first_option_radio) {
                    firstOptionRadioItemsRelative.setVisibility(View.VISIBLE);
                    secondOptionRadioItemsRelative.setVisibility(View.GONE);
                } else if (i == R.id.second_option_radio) {
                    secondOptionRadioItemsRelative.setVisibility(View.VISIBLE);
                    firstOptionRadioItemsRelative.setVisibility(View.GONE);
                } else {
                    // Any other id, such as -1 after the group is cleared, returns early and
                    // leaves visibility as it was.
                    return;
                }
                retirementButton.setVisibility(View.VISIBLE);
            }
        });

        retirementCorpusAmountEditText.addTextChangedListener(new MyTextWatcher(retirementCorpusContainer));
        investAmounteditText.addTextChangedListener(new MyTextWatcher(premiumContainer));
        // Editing the frequency clears errors on both the frequency and the amount fields, since a
        // new frequency changes the minimum amount that applies.
        frequencyEditText.addTextChangedListener(new MyAmountTextWatcher(frequencyContainer, premiumContainer));
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // onDestroy runs before onDetach, so mListener is still set here; onDetach is what nulls
        // it.
        mListener.setMovingToLeadJourney(false);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }


    @OnClick(R.id.retirement_plan_disclaimer)
    void onDisclaimerClick() {
        Utilities.displayInfoDialogBox(getActivity(), getString(R.string.disclaimer), "", getString(R.string.plan_icon), R.color.blue_icon_color);
    }

    @OnClick(R.id.retirement_plan_next_button)
    void onNextClick() {
        if (isChecked()) {
            Utilities.hideKeyboard(getActivity());
            int checkedId = retirementPlanRadioGroup.getCheckedRadioButtonId();
            HashMap<String, String> map = new HashMap<>();
            // The corpus branch fixes frequency to Annual and the paying term to 8, because the
            // user enters only a target amount.
            if (checkedId == R.id.first_option_radio) {//retirement amount
                if (!validateFirst()) {
                    return;
                }
                c2R_policyPersonalDetail.setIsInvest(false);
                String maturityBenefit = retirementCorpusAmountEditText.getText().toString();
                c2R_policyPersonalDetail.setRetirementCorpusAmount(maturityBenefit);
                c2R_policyPersonalDetail.setInvestFrequency("Annual");
                c2R_policyPersonalDetail.setPremiumPayingTerm("8");
            } else {//investment amount
                if (!validateSecond()) {
                    return;
                }
                c2R_policyPersonalDetail.setIsInvest(true);
                c2R_policyPersonalDetail.setInvestAmount(investAmounteditText.getText().toString());
                c2R_policyPersonalDetail.setInvestFrequency(frequencyEditText.getText().toString());

                // A Single premium is paid once, so its paying term is 1; every other frequency
                // uses 8, for example Quarterly gives 8.
                if (frequencyEditText.getText().toString().equalsIgnoreCase("Single")) {
                    c2R_policyPersonalDetail.setPremiumPayingTerm("1");
                } else {
                    c2R_policyPersonalDetail.setPremiumPayingTerm("8");
                }
            }
            // The record is saved marked not valid, then the host moves on to the policy term step
            // with the same application id.
            c2R_policyPersonalDetail.setIsValid(false);
            C2R_PolicyPersonalDetailsManager.insertOrReplace(getActivity(), c2R_policyPersonalDetail);
            mListener.onCallSetPolicyTermFragment(applicationId);
        } else {
            Toast.makeText(getActivity(), "Please select any one option", Toast.LENGTH_LONG).show();
        }

    }

    private boolean validateFirst() {
        // A true result from nullCheck means the field failed its empty check, so validation stops
        // there before the amount rule runs.
        if (Utilities.nullCheck(retirementCorpusContainer, Utilities.getString(getActivity(), R.string.corpus))) {
            return false;
        }
        if (!Utilities.validRetirementAmount(retirementCorpusContainer, getActivity())) {
            return false;
        }
        return true;
    }

    private boolean validateSecond() {
        if (Utilities.nullCheck(premiumContainer, Utilities.getString(getActivity(), R.string.investment_amount))) {
            return false;
        }
        if (Utilities.nullCheck(frequencyContainer, Utilities.getString(getActivity(), R.string.frequency))) {
            return false;
        }

        // Each frequency has its own minimum from C2RConstants, matched ignoring case, so "half
        // yearly" uses the half-yearly minimum; text matching none of the five passes with no
        // minimum check.
        if(frequencyEditText.getText().toString().equalsIgnoreCase("Annual")) {
            if (!Utilities.validAmount(premiumContainer, C2RConstants.C2R_ANNUAL_MIN_INVESTMENT_AMOUNT, "Annual", getActivity())) {
                return false;
            }
        } else if(frequencyEditText.getText().toString().equalsIgnoreCase("Half Yearly")) {
            if (!Utilities.validAmount(premiumContainer, C2RConstants.C2R_HALF_YEARLY_MIN_INVESTMENT_AMOUNT, "Half Yearly", getActivity())) {
                return false;
            }
        } else if(frequencyEditText.getText().toString().equalsIgnoreCase("Quarterly")) {
            if (!Utilities.validAmount(premiumContainer, C2RConstants.C2R_QUARTERLY_MIN_INVESTMENT_AMOUNT, "Quarterly", getActivity())) {
                return false;
            }
        } else if(frequencyEditText.getText().toString().equalsIgnoreCase("Monthly")) {
            if (!Utilities.validAmount(premiumContainer, C2RConstants.C2R_MONTHLY_MIN_INVESTMENT_AMOUNT, "Monthly", getActivity())) {
                return false;
            }
        } else if(frequencyEditText.getText().toString().equalsIgnoreCase("Single")) {
            if (!Utilities.validAmount(premiumContainer, C2RConstants.C2R_SINGLE_MIN_INVESTMENT_AMOUNT, "Single", getActivity())) {
                return false;
            }
        }

        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the stored choice is re-applied each time the fragment comes
        // back to the foreground.
        preFilledDataFromDB();
    }

    private void preFilledDataFromDB() {
        if (c2R_policyPersonalDetail != null) {
            if (c2R_policyPersonalDetail.getIsInvest() != null) {
                if (c2R_policyPersonalDetail.getIsInvest()) {//when investAmount is filled.
                    // Checking the radio button fires the group's listener, which reveals the
                    // investment block and the next button exactly as a user tap would.
                    retirementPlanRadioGroup.check(R.id.second_option_radio);
                    investAmounteditText.setText(c2R_policyPersonalDetail.getInvestAmount());
                    frequencyEditText.setText(c2R_policyPersonalDetail.getInvestFrequency());
                    // The monthly disclaimer follows the stored frequency here just as the picker
                    // callback sets it after a selection.
                    if(c2R_policyPersonalDetail.getInvestFrequency().equalsIgnoreCase("Monthly")) {
                        monthlyDisclaimer.setVisibility(View.VISIBLE);
                    } else {
                        monthlyDisclaimer.setVisibility(View.GONE);
                    }
                } else {//when retirement corpus amount is filled.
                    // A stored false choice restores the corpus option and its amount; a null
                    // choice leaves the form untouched.
                    retirementPlanRadioGroup.check(R.id.first_option_radio);
                    retirementCorpusAmountEditText.setText(c2R_policyPersonalDetail.getRetirementCorpusAmount());
                }
            }
        }
    }


    /**
     * This interface must be implemented by activities that contain this
     * fragment to allow an interaction in this fragment to be communicated
     * to the activity and potentially other fragments contained in that
     * activity.
     */
    public interface OnFragmentInteractionListener {
        void setToolbarText(String title);

        void setMovingToLeadJourney(boolean isMovingToLeadJourney);

        void onCallSetPolicyTermFragment(Long applicationId);
    }

    @OnClick(R.id.frequency_edit_text)
    void selectFrequency() {
        // The picker lists premiumFrequencyArray and reports the chosen index to
        // callbackFrequency.
        DialogUtils.listPopUp(getActivity(), premiumFrequencyArray, true, callbackFrequency);
    }

    private MaterialDialog.ListCallback callbackFrequency = new MaterialDialog.ListCallback() {
        @Override
        public void onSelection(MaterialDialog dialog, View itemView, int which, CharSequence
                text) {
            Logger.i(TAG, "onSelection " + which);
            // Setting the text also triggers MyAmountTextWatcher, clearing any errors left on the
            // frequency and amount fields.
            frequencyEditText.setText(premiumFrequencyArray[which]);
            if(premiumFrequencyArray[which].equalsIgnoreCase("Monthly")) {
                monthlyDisclaimer.setVisibility(View.VISIBLE);
            } else {
                monthlyDisclaimer.setVisibility(View.GONE);
            }
            dialog.dismiss();
        }
    };

    /**
     * Watches the frequency box and resets error state on both layouts after each change; the
     * other two callbacks do nothing.
     */
    class MyAmountTextWatcher implements TextWatcher {

        private TextInputLayout frequencyView;
        private TextInputLayout amountView;

        private MyAmountTextWatcher(TextInputLayout frequencyView, TextInputLayout amountView) {
            this.frequencyView = frequencyView;
            this.amountView = amountView;
        }

        public void afterTextChanged(Editable s) {
            frequencyView.setError(null);
            amountView.setError(null);
            // When a layout has exactly two children the second one is hidden as well, so no error
            // display is left over once setError(null) has run.
            if (frequencyView.getChildCount() == 2)
                frequencyView.getChildAt(1).setVisibility(View.GONE);
            if (amountView.getChildCount() == 2)
                amountView.getChildAt(1).setVisibility(View.GONE);
        }

        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }
    }
}
