/*
 * Shows a read-only summary of a C2R plan for one application and leaves navigation to the hosting
 * activity. onCreate reads the application id from the arguments, and onCreateView inflates the
 * layout and binds the views. Each onResume sets the toolbar title and reloads the stored details
 * into the text views. The attach callbacks keep the host as an OnFragmentInteractionListener,
 * which the submit and back buttons call and which onDetach clears.
 */
package com.ralnovel.activities.fragments.c2r;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralnovel.activities.R;
import com.ralnovel.activities.daogen.C2R_PolicyPersonalDetails;
import com.ralnovel.activities.managers.productManager.C2R_PolicyPersonalDetailsManager;
import com.ralnovel.activities.utils.Utilities;
import com.ralnovel.activities.utils.views.SohoGothicTextView;

public class C2R_ConfirmProposalSecondFragment extends Fragment {

    public static final String TAG = C2R_ConfirmProposalSecondFragment.class.getName();

    /**
     * Stays 0 when no "ApplicationId" argument was given, and setPlanSummary then loads with 0.
     */
    private long applicationId;
    private OnFragmentInteractionListener mListener;
 /**
  * Holds the details from the most recent setPlanSummary call, which runs again on every resume.
  */
 private C2R_PolicyPersonalDetails c2R_policyPersonalDetail;

    @Bind(R.id.disclaimer_monthly)
    TextView monthlyDisclaimer;

    @Bind(R.id.c2r_premium_amount_display_text)
    SohoGothicTextView premiumAmountDisplay;

    @Bind(R.id.c2r_retirement_corpus_display_text)
    SohoGothicTextView retirementCorpusDisplay;

    @Bind(R.id.c2r_policy_term_display_text)
    SohoGothicTextView policyTermDisplay;

    @Bind(R.id.c2r_premium_paying_term_display_text)
    SohoGothicTextView premiumPayingTermDisplay;

    @Bind(R.id.c2r_total_premium_display_text)
    SohoGothicTextView totalPremiumDisplay;

    @Bind(R.id.c2r_premium_frequency_display_text)
    SohoGothicTextView premiumFrequencyDisplay;


    public C2R_ConfirmProposalSecondFragment() {
        // Required empty public constructor
    }


    /**
     * Called from onResume, after onCreateView has bound the views. Money values are shown as the
     * Rs string, a space, then the INRFormat output; the two terms get the year_s string as a
     * suffix.
     */
    private void setPlanSummary() {
        c2R_policyPersonalDetail = C2R_PolicyPersonalDetailsManager.load(getActivity(), applicationId);
        String amount = c2R_policyPersonalDetail.getInvestAmount();

        premiumAmountDisplay.setText(Utilities.getString(getActivity(), R.string.Rs) + " " + Utilities.INRFormat(amount));
        retirementCorpusDisplay.setText(Utilities.getString(getActivity(), R.string.Rs) + " " + Utilities.INRFormat(c2R_policyPersonalDetail.getRetirementCorpusAmount()));
        policyTermDisplay.setText(c2R_policyPersonalDetail.getPolicyTermYear() + " " + Utilities.getString(getActivity(), R.string.year_s));


        String frequency = c2R_policyPersonalDetail.getInvestFrequency();
        premiumFrequencyDisplay.setText(Utilities.capitalizeFirstLetter(frequency));
        premiumPayingTermDisplay.setText(c2R_policyPersonalDetail.getPremiumPayingTerm() + " " + Utilities.getString(getActivity(), R.string.year_s));

        Long totalPremiumAmount;
        // The match ignores case, so "monthly" and "MONTHLY" both take this branch; any other
        // frequency hides the disclaimer and shows the amount unchanged.
        if (frequency.equalsIgnoreCase("Monthly")){
            monthlyDisclaimer.setVisibility(View.VISIBLE);
            // The total is three monthly instalments, for example an amount of "2500" gives 7500.
            // Long.parseLong throws NumberFormatException unless the stored amount is an optional
            // sign followed by digits.
            totalPremiumAmount = Long.parseLong(amount) * 3L;
        }
        else{
            monthlyDisclaimer.setVisibility(View.GONE);
            totalPremiumAmount = Long.parseLong(amount);
        }
        totalPremiumDisplay.setText(Utilities.getString(getActivity(), R.string.Rs) + " " + Utilities.INRFormat(totalPremiumAmount.toString()));
    }

    @OnClick({R.id.confirm_proposal_second_submit_button, R.id.confirm_proposal_second_back_button})
    void onButtonPressed(View view){

        // A view id that matches neither button is ignored.
        switch(view.getId()){
            case R.id.confirm_proposal_second_back_button:
                mListener.onBackPressed();
                break;

            case R.id.confirm_proposal_second_submit_button:
                mListener.proceedToPayFragment();
                break;

        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            if(getArguments().containsKey("ApplicationId")){
                applicationId = getArguments().getLong("ApplicationId");
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_c2r_confirm_proposal_second, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // On API 23 and up only onAttach(Context) forwards to onAttachToContext, so the listener
        // is set once per attach even when both overloads run.
        if(Build.VERSION.SDK_INT < 23){
            onAttachToContext(activity);
        }
    }

    @TargetApi(23)
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        onAttachToContext(context);
    }

    protected void onAttachToContext(Context context){
        // A host that is not an Activity fails this cast with a plain ClassCastException, before
        // the try block is reached.
        Activity activity = (Activity)context;

        try {
            // If the cast fails, it is thrown again with a message that names the host activity.
            mListener = (OnFragmentInteractionListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The toolbar title is set only while a host is attached, but the summary is reloaded
        // either way.
        if(mListener != null){
            mListener.onToolbarText("Summary");
        }
        setPlanSummary();

    }


    /**
     * The host activity implements this; the fragment calls onBackPressed and proceedToPayFragment
     * from the two buttons and onToolbarText on every resume.
     */
    public interface OnFragmentInteractionListener {
        void onBackPressed();
        void proceedToPayFragment();
        void onToolbarText(String toolbarTitle);
    }


}
