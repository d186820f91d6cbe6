/*
 * Final confirmation screen shared by several product forms. The arguments give an application id
 * and a form type. The form type decides which analytics event the submit button sends and which
 * stored record the plan-summary link loads: "EAHT", "C2I", or otherwise the C2R record.
 * Submitting requires the agreement checkbox to be ticked, then passes the id and form type to the
 * host activity, which must implement the nested listener interface.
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
import android.widget.CheckBox;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralnovel.activities.R;
import com.ralnovel.activities.analytics.AnalyticManager;
import com.ralnovel.activities.daogen.C2I_PolicyPersonalDetails;
import com.ralnovel.activities.daogen.C2R_PolicyPersonalDetails;
import com.ralnovel.activities.daogen.EHP_LifeAssuredDetail;
import com.ralnovel.activities.managers.productManager.C2I_PolicyPersonalDetailsManager;
import com.ralnovel.activities.managers.productManager.C2R_PolicyPersonalDetailsManager;
import com.ralnovel.activities.managers.productManager.EHP_PlanDetailsManager;
import com.ralnovel.activities.utils.Utilities;

public class C2R_ConfirmProposalFirstFragment extends Fragment {

    public static final String TAG = C2R_ConfirmProposalFirstFragment.class.getCanonicalName();
    @Bind(R.id.form_completed_message_text)
    TextView formCompletedMessageText;
    @Bind(R.id.confirm_proposal_check_box)
    CheckBox agreeCheckBox;
    private OnFragmentInteractionListener mListener;
    /**
     * Stays 0 when the arguments lack "ApplicationId".
     */
    private long applicationId;
    /**
     * Stays null unless "FORM_TYPE" is supplied. The submit and plan-summary handlers call methods
     * on it, so callers are expected to supply it.
     */
    private String formType;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Same split as in the two overloads: before API 23 this path sets the listener, and from
        // 23 on the Context overload does.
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
        Activity activity = (Activity) context;
        try {
            mListener = (OnFragmentInteractionListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString() + " must implement OnFragmentInteractionListener");
        }
    }

    @OnClick(R.id.confirm_proposal_back_button)
    void onBackButtonPressed() {
        mListener.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The two keys are checked separately, so either can be present without the other.
        if (getArguments() != null && getArguments().containsKey("ApplicationId")) {
            this.applicationId = getArguments().getLong("ApplicationId");

        }
        if (getArguments() != null && getArguments().containsKey("FORM_TYPE")){
            this.formType = getArguments().getString("FORM_TYPE");
        }


    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_c2r_confirm_proposal, container, false);
        // Binding comes before setText because the message text view is one of the bound fields.
        ButterKnife.bind(this, view);
        if (mListener != null) {
            mListener.setToolbarText("Confirm Proposal");
        }

        formCompletedMessageText.setText(this.getResources().getString(R.string.eh_form_completed_message_text));
        return view;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    @OnClick(R.id.confirm_proposal_submit_button)
    void onNextButtonClick() {
        // Matching ignores case, so "c2i" also counts, and form types other than C2I and EAHT send
        // no event. Tracking happens before the checkbox test, so the event is sent even when
        // submission is refused.
        if (formType.equalsIgnoreCase("C2I")) {
            AnalyticManager.trackEvent("Next C2I", "Clicks and views");
        }
        else if (formType.equalsIgnoreCase("EAHT")) {
            AnalyticManager.trackEvent("Next Confirm EAHT", "Clicks and views");
        }

        // Only a ticked box lets the host advance. Otherwise a long toast asks for agreement and
        // the screen stays as it is.
        if (agreeCheckBox.isChecked()) {
            mListener.onConfirmProposalSecondFragmentCall(applicationId, formType);
        } else {
            Toast.makeText(getActivity(), "Please agree with Terms and conditions !!", Toast.LENGTH_LONG).show();

        }
    }


    @OnClick(R.id.plan_summary_text)
    void showPlanSummaryCall() {
        // "EAHT" loads the life-assured record and "C2I" the C2I policy record, all keyed by the
        // same application id. Every other value, including unrecognised ones, falls through to
        // the C2R record.
        if (formType.equalsIgnoreCase("EAHT")){
            EHP_LifeAssuredDetail lifeAssured = EHP_PlanDetailsManager.load(getActivity(),applicationId);
            Utilities.showEHPlanSummary(getActivity(), lifeAssured.getPlanOptions(),
                    lifeAssured.getInvestmentAmount(),
                    lifeAssured.getPolicyTerm(),
                    lifeAssured.getTotalPremiumPayable(),
                    lifeAssured.getPremiumFrequency()

            );
        }
        else if (formType.equalsIgnoreCase("C2I")){
            C2I_PolicyPersonalDetails policyPersonalDetails=C2I_PolicyPersonalDetailsManager.load(getActivity(),applicationId);
            // Appending "" turns the amount and term values into strings for the summary call.
            Utilities.showC2IPlanSummary(getActivity(),"Plan Summary",policyPersonalDetails.getInvestmentAmount()+"",
                    policyPersonalDetails.getInvestmentTerm()+"",
                    policyPersonalDetails.getPremiumPayingTerm()+"",
                    policyPersonalDetails.getInvestmentFreq(),
                    policyPersonalDetails.getSumAssured());
        }
        else {
            C2R_PolicyPersonalDetails policyPersonalDetails=C2R_PolicyPersonalDetailsManager.load(getActivity(),applicationId);
            Utilities.showC2RPlanSummary(getActivity(),"Plan Summary",policyPersonalDetails.getInvestAmount(),
                    policyPersonalDetails.getPolicyTermYear(), policyPersonalDetails.getPremiumPayingTerm(),policyPersonalDetails.getRetirementCorpusAmount(),
                    policyPersonalDetails.getInvestFrequency());
        }



    }

    @OnClick(R.id.terms_and_conditions)
    void showTermsAndConditions() {
        // Shows the terms text in an info dialog with a grey icon color. This tap does not tick
        // the agreement checkbox or change anything else.
        Utilities.displayInfoDialogBox(getActivity(), Utilities.getString(getActivity(),R.string.term_and_condition), Utilities.getString(getActivity(),R.string.C2R_confirm_proposal_term_and_condition), Utilities.getString(getActivity(),R.string.info_icon), R.color.grey_icon_color);
    }

    /**
     * The host activity must implement this interface, or onAttachToContext throws. The id and
     * form type it receives are the values read in onCreate.
     */
    public interface OnFragmentInteractionListener {
        void onConfirmProposalSecondFragmentCall(long applicationIs, String formType);

        void onBackPressed();

        void setToolbarText(String title);

    }

}
