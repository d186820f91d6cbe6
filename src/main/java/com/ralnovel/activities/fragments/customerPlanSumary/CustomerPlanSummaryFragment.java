/*
 * Shows one saved application's customer and plan details. onCreate takes the application id from
 * the fragment arguments. onCreateView then inflates the layout, binds the text views and loads a
 * PersonalPolicyDetails record for that id. It writes the name, birth date, gender, plan option
 * and policy term into the views. The fields are filled during view creation, so they show data as
 * it was when the view was built.
 */
package com.ralnovel.activities.fragments.customerPlanSumary;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ralnovel.activities.R;
import com.ralnovel.activities.daogen.PersonalPolicyDetails;
import com.ralnovel.activities.managers.productManager.PersonalPolicyDetailsManager;
import com.ralnovel.activities.utils.views.SohoGothicTextView;

/**
 * A  {@link Fragment} subclass showing the customer's plan summary.
 */
public class CustomerPlanSummaryFragment extends Fragment
{

    @Bind(R.id.premium_payable_value_text_view)
    SohoGothicTextView premiumPayableTextView;
    @Bind(R.id.service_tax_value_text_view)
    SohoGothicTextView serviceTaxTextView;
    @Bind(R.id.total_payable_value_text_view)
    SohoGothicTextView totalPayableTextView;

    @Bind(R.id.name_life_assured_value_text_view)
    SohoGothicTextView customerNameTextView;
    @Bind(R.id.birthday_value_text_view)
    SohoGothicTextView customerBirthDayTextView;
    @Bind(R.id.gender_value_text_view)
    SohoGothicTextView customerGenderTextView;

    @Bind(R.id.customer_policy_term_value_text_view)
    SohoGothicTextView customerPolicyTermTextView;

    @Bind(R.id.plan_option_value_text_view)
    SohoGothicTextView customerPlanOptionTextView;

    /**
     * Holds the record loaded in onCreateView. It is reassigned each time the view is recreated.
     */
    private PersonalPolicyDetails resumeApplicationModel;

    View mRootView;

    /**
     * Stays 0 when the arguments are missing or have no "ApplicationId" key, and is then passed to
     * the load as is.
     */
    private long mApplicationId;

    /**
     * The framework rebuilds the fragment through this constructor and restores its arguments
     * Bundle, which is why the id travels in arguments rather than constructor parameters.
     */
    public CustomerPlanSummaryFragment()
    {
        // Required empty public constructor
    }


    @Override
    public void onAttach(Context context)
    {
        super.onAttach(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Both checks are needed: getArguments is null when no Bundle was set, and getLong on a
        // missing key would quietly give 0.
        if (getArguments() != null && getArguments().containsKey("ApplicationId")) {
            mApplicationId = getArguments().getLong("ApplicationId");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // attachToParent is false because the fragment manager adds the returned view to the
        // container itself.
        mRootView = inflater.inflate(R.layout.fragment_customer_plan_sumary, container, false);
        // Must run before the setText calls below, since the bound fields are null until this
        // fills them.
        ButterKnife.bind(this, mRootView);
        /**
         * Setting customer name, birthday, gender, plan option and policy term
         * */
        resumeApplicationModel = PersonalPolicyDetailsManager.load(getActivity(), mApplicationId);
        // The record from the load is used with no check, so one must exist for mApplicationId.
        // Java string concatenation turns a null first or last name into the text "null", for
        // example "Asha null".
        customerNameTextView.setText(resumeApplicationModel.getFirstName() + " " + resumeApplicationModel.getLastName());
        customerBirthDayTextView.setText(resumeApplicationModel.getDateOfBirth());
        customerGenderTextView.setText(resumeApplicationModel.getGender());
        customerPlanOptionTextView.setText(resumeApplicationModel.getPolicyTermPremiumSection().intValue());
        customerPolicyTermTextView.setText(resumeApplicationModel.getPolicyTermYrsSection());

        return mRootView;
    }


    @Override
    public void onDetach()
    {
        super.onDetach();
    }

}
