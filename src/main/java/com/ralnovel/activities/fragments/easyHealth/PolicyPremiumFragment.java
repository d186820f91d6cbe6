/*
 * Shows the premium for the Easy Health plan stored under an application id, lets the user change
 * the premium frequency or pick a suggested alternative plan option, and moves on to buying.
 * onCreate loads the plan-details record and a premium helper from the "ApplicationId" argument.
 * onCreateView computes the premium array, renders the chosen benefits and price, and builds a
 * pager of suggested options, which is hidden for option G. Frequency changes and buy actions
 * write the shared record back through EHP_PlanDetailsManager. A buy goes straight to form
 * generation through the host listener when an "EAHT" form is already cached. Otherwise the form
 * is fetched, and EventBus events, registered in onResume, deliver it; the form is saved and a
 * successful save starts form generation.
 */
package com.ralnovel.activities.fragments.easyHealth;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTouch;

import com.afollestad.materialdialogs.MaterialDialog;
import com.anupcowkur.reservoir.ReservoirPutCallback;
import com.ralnovel.activities.R;
import com.ralnovel.activities.adapters.EasyHealthOptionsPagerAdapter;
import com.ralnovel.activities.analytics.AnalyticManager;
import com.ralnovel.activities.api.HdfcApiClient;
import com.ralnovel.activities.daogen.EHP_LifeAssuredDetail;
import com.ralnovel.activities.formbuilder.models.FormBuilderModel;
import com.ralnovel.activities.managers.productManager.EHP_PlanDetailsManager;
import com.ralnovel.activities.models.easyPlan.PlanOptionModel;
import com.ralnovel.activities.models.errormodel.ErrorModel;
import com.ralnovel.activities.productUtils.premiumHelper.EasyHealthPremiumHelper;
import com.ralnovel.activities.productUtils.productConstants.EAHT_Constants;
import com.ralnovel.activities.utils.AppsFlyerEvents;
import com.ralnovel.activities.utils.DialogUtils;
import com.ralnovel.activities.utils.FontIconView;
import com.ralnovel.activities.utils.Logger;
import com.ralnovel.activities.utils.Utilities;
import com.ralnovel.activities.utils.interfaces.ProceedToRetry;

import de.greenrobot.event.EventBus;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PolicyPremiumFragment extends Fragment implements EasyHealthOptionsPagerAdapter.OnFragmentInteractionListener {
    /**
     * Used as the logging tag and also passed as the second argument of the form fetch request.
     */
    public static final String TAG = "PolicyPremiumFragment";
    @Bind(R.id.premium_amount_text_view)
    TextView premiumAmountText;
    @Bind(R.id.plan_option_container)
    LinearLayout plan_option_container;
    @Bind(R.id.policy_cover_text_view)
    TextView policyCover;
    @Bind(R.id.suggestedPlanViewPager)
    ViewPager suggestedPlanViewPager;
    @Bind(R.id.suggested_plan_option_title)
    TextView suggestedPlanOptionTitle;
    @Bind(R.id.premium_frequency)
    EditText premiumFrequency;
    DecimalFormat df = new DecimalFormat();
    EasyHealthOptionsPagerAdapter adapter;
    private View mRootView;
    private OnFragmentInteractionListener mListener;
    private String[] premiumFrequencyList = null;
    private EasyHealthPremiumHelper easyHealthPremiumHelper;
    /**
     * Total payable premium per plan option, indexed by the position of the letter in "ABCDEFG"
     * (A=0 … G=6). It is refilled from the helper after every calculatePremium call, and
     * getListPlanSelected and getPremiumAmountByPlanSelected read indices 0 to 6 from it.
     */
    private Long[] totalPremiumPayableList;
    /**
     * Premium shown for the current option. It starts at 0 and is first set as a side effect of
     * getListPlanSelected inside inflateData, then again by getPremiumAmountByPlanSelected after a
     * frequency change.
     */
    private Long mPremiumAmount = 0l;
    private String mSelectedPremiumFrequency;
    /**
     * Plan-details record loaded in onCreate. It is shared mutable state that the frequency picker
     * and both buy paths modify and persist.
     */
    private EHP_LifeAssuredDetail mEHP_planDetails;
    private Long mApplicationId;
    /**
     * Handles the result of saving a fetched form. On failure it shows a retry dialog whose retry
     * fetches the form again; on success it hands the application id to the host to start form
     * generation.
     */
    ReservoirPutCallback mReservoirPutCallback = new ReservoirPutCallback() {
        @Override
        public void onFailure(Exception e) {
            Logger.i(TAG, "saveFormJson failure :" + e.getMessage());
            DialogUtils.retryDialogBox(getActivity(), getString(R.string.form_not_saved), callback, true);
        }

        @Override
        public void onSuccess() {
            Logger.i(TAG, "saveFormJson success ");
            mListener.startFormGenerationActivity(mApplicationId);
        }
    };

    /**
     * Opens the frequency list only on ACTION_UP, so a tap opens it once rather than on both press
     * and release. It returns false so the touch is not consumed.
     */
    @OnTouch(R.id.premium_frequency)
    boolean openPremiumFrequencyDialog(MotionEvent event) {
        if (event != null)
            if (event.getAction() == MotionEvent.ACTION_UP) {
                DialogUtils.listPopUp(getActivity(), premiumFrequencyList, true, callbackSelectFaq);

            }
        return false;
    }


    /**
     * Shared retry handler for the offline, fetch-error and save-error dialogs. Retry runs the
     * whole fetch again, and cancel does nothing.
     */
    ProceedToRetry callback = new ProceedToRetry() {
        @Override
        public void onRetry() {
            fetchFormData();
        }

        @Override
        public void onCancel() {

        }
    };

    /**
     * Fetches the application form asynchronously. The result comes back as an EventBus event
     * handled by the onEvent methods, which dismiss the progress dialog shown here. With no
     * network, only a retry dialog is shown.
     */
    private void fetchFormData() {
        if (Utilities.isNetworkAvailable(getActivity())) {
            DialogUtils.displayProgressDialog(getActivity(), getString(R.string.fetching_form), false);
            HdfcApiClient.getInstance(getActivity()).fetchFormData("EAHT", TAG);
        } else {
            DialogUtils.retryDialogBox(getActivity(), getString(R.string.no_internet_for_fetching_application_form), callback, false);
        }
    }

    /**
     * A fetched form is stored locally. Whether the flow goes on is decided in
     * mReservoirPutCallback.
     */
    public void onEvent(FormBuilderModel formBuilderModel) {
        DialogUtils.cancelProgressDialog();
        Utilities.saveProductForm(formBuilderModel, mReservoirPutCallback);
    }

    public void onEvent(ErrorModel errorModel) {
        DialogUtils.cancelProgressDialog();
        DialogUtils.retryDialogBox(getActivity(), getString(R.string.form_not_fetched), callback, true);
    }

    /**
     * Every String event posted while this fragment is registered is treated as an error message
     * and sent down the ErrorModel path.
     */
    public void onEvent(String errorMsg) {
        onEvent(new ErrorModel(errorMsg));
    }

    /**
     * Applies a picked frequency. It updates the field and the record, persists the record, then
     * recalculates the premium array, refreshes the suggested pages and recomputes the displayed
     * amount. The record is saved before calculatePremium runs.
     */
    private MaterialDialog.ListCallback callbackSelectFaq = new MaterialDialog.ListCallback() {
        @Override
        public void onSelection(MaterialDialog dialog, View itemView, int position, CharSequence text) {
            premiumFrequency.setText(premiumFrequencyList[position]);
            mSelectedPremiumFrequency = premiumFrequencyList[position];
            mEHP_planDetails.setPremiumFrequency(mSelectedPremiumFrequency);
            // For "Annual" the paying term is the policy-term string resource; for any other
            // frequency the frequency text itself is stored as the term.
            mEHP_planDetails.setPremiumPayingTerm(mSelectedPremiumFrequency.equalsIgnoreCase("Annual") ? getString(R.string.easy_health_policy_term) : mSelectedPremiumFrequency);
            EHP_PlanDetailsManager.insertOrReplace(getActivity(), mEHP_planDetails);
            easyHealthPremiumHelper.calculatePremium();
            totalPremiumPayableList = easyHealthPremiumHelper.getTotalPremiumPayableArray();
            // The adapter is created only in setSuggestedPlanOptionLayout, which onCreateView
            // skips for option G. This guard therefore keeps a G plan from touching a null
            // adapter.
            if(!mEHP_planDetails.getPlanOptions().equalsIgnoreCase("G")) {
                adapter.setPremiumValueList(totalPremiumPayableList, mSelectedPremiumFrequency);
                adapter.updateTextView(suggestedPlanViewPager.getCurrentItem(), totalPremiumPayableList, mSelectedPremiumFrequency);
            }
            mPremiumAmount = getPremiumAmountByPlanSelected();
            // Same display format as in onCreateView: a rupee sign, the rounded amount in INR
            // format, then the taxes suffix.
            premiumAmountText.setText(getString(R.string.rupee) + " " + Utilities.INRFormat(String.valueOf(Math.round(mPremiumAmount))) + " " + getString(R.string.including_taxes_and_levies_as_applicable));
            dialog.dismiss();
        }
    };

    public PolicyPremiumFragment() {
        // Required empty public constructor
    }

    /**
     * Order matters. Views must be bound before use, and calculatePremium plus the array fetch
     * must run before inflateData because getListPlanSelected reads totalPremiumPayableList and
     * sets mPremiumAmount, which is shown on the next line. This relies on onCreate having found
     * "ApplicationId"; otherwise the helper and record are null.
     */
    @Nullable
    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        mRootView = inflater.inflate(R.layout.fragment_policy_premium, container, false);
        ButterKnife.bind(this, mRootView);
        // Entries of the frequency picker, also indexed by the selection position in
        // callbackSelectFaq.
        premiumFrequencyList = getActivity().getResources().getStringArray(R.array.premium_list_eh);
        easyHealthPremiumHelper.calculatePremium();
        totalPremiumPayableList = easyHealthPremiumHelper.getTotalPremiumPayableArray();
        inflateData();
        premiumAmountText.setText(getString(R.string.rupee) + " " + Utilities.INRFormat(String.valueOf(Math.round(mPremiumAmount))) + " " + getString(R.string.including_taxes_and_levies_as_applicable));
        if (mEHP_planDetails.getPlanOptions().equalsIgnoreCase("G")) {
            suggestedPlanOptionTitle.setVisibility(View.GONE);
            suggestedPlanViewPager.setVisibility(View.GONE);
        } else {
            setSuggestedPlanOptionLayout();
        }
        premiumFrequency.setOnKeyListener(null);
        return mRootView;
    }


    /**
     * Renders one row per benefit of the chosen option, with title, description, icon colour and a
     * "view details" link, inside one vertical wrapper. It also sets the initial frequency fields.
     * Through getListPlanSelected it sets mPremiumAmount as well.
     */
    private void inflateData() {
        if (mEHP_planDetails != null) {
            Long investmentAmount = Long.parseLong(mEHP_planDetails.getInvestmentAmount());
            if (investmentAmount != null)
                policyCover.setText(getString(R.string.rupee) + " " + Utilities.INRFormat(String.valueOf(investmentAmount)));
            premiumFrequency.setText(mEHP_planDetails.getPremiumFrequency());
            mSelectedPremiumFrequency = mEHP_planDetails.getPremiumFrequency();
            List<PlanOptionModel> planOptionsSelected = getListPlanSelected(mEHP_planDetails.getPlanOptions());
            // The wrapper is appended to plan_option_container, so calling this method again would
            // add a second copy of the rows instead of replacing them.
            LinearLayout innerChildContainer = new LinearLayout(getActivity());
            LinearLayout.LayoutParams innerLayoutParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            innerChildContainer.setLayoutParams(innerLayoutParam);
            innerChildContainer.setOrientation(LinearLayout.VERTICAL);
            for (int i = 0; i < planOptionsSelected.size(); i++) {
                LayoutInflater inflaterChild = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                View view =
                        inflaterChild.inflate(R.layout.view_plan_option_selected, null);
                final PlanOptionModel planOptionModel = planOptionsSelected.get(i);
                TextView title = (TextView) view.findViewById(R.id.title_1);
                TextView details = (TextView) view.findViewById(R.id.details_1);
                FontIconView image = (FontIconView) view.findViewById(R.id.image_1);
                TextView viewDetails = (TextView) view.findViewById(R.id.viewdetails_1);

                title.setText(planOptionModel.getTitle());
                details.setText(planOptionModel.getMessage());
                image.setTextColor(planOptionModel.getColor());
                viewDetails.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(final View view) {
                        // The dialog colour is chosen by matching the title. Daily hospital cash
                        // gets grey, surgical gets yellow, and anything else, meaning critical
                        // illness, gets blue. These match the icon colours assigned in
                        // getListPlanSelected.
                        if (planOptionModel.getTitle().equalsIgnoreCase(getString(R.string.dailyhospitalcashbenefit))) {
                            Utilities.displayInfoDialogBox(getActivity(), planOptionModel.getTitle(), planOptionModel.getMessage(), Utilities.getString(getActivity(), R.string.policy_icon), R.color.grey_icon_color);
                        } else if (planOptionModel.getTitle().equalsIgnoreCase(getString(R.string.surgicalBenefit))) {
                            Utilities.displayInfoDialogBox(getActivity(), planOptionModel.getTitle(), planOptionModel.getMessage(), Utilities.getString(getActivity(), R.string.policy_icon), R.color.yellow_icon_color);
                        } else {
                            Utilities.displayInfoDialogBox(getActivity(), planOptionModel.getTitle(), planOptionModel.getMessage(), Utilities.getString(getActivity(), R.string.policy_icon), R.color.blue_icon_color);
                        }
                    }
                });
                innerChildContainer.addView(view);
            }
            plan_option_container.addView(innerChildContainer);
        }
    }

    /**
     * Each page of the pager is a suggested option letter, priced from totalPremiumPayableList for
     * the current frequency. With clipToPadding off, 10dp left and 50dp right padding let the next
     * page peek in, and pages are 10dp apart.
     */
    private void setSuggestedPlanOptionLayout() {
        adapter = new EasyHealthOptionsPagerAdapter(PolicyPremiumFragment.this, getSuggestedPlanOption(), totalPremiumPayableList, mSelectedPremiumFrequency);
        suggestedPlanViewPager.setAdapter(adapter);
        suggestedPlanViewPager.setClipToPadding(false);
        suggestedPlanViewPager.setPadding(Utilities.dpToPx(10, getActivity()), 0, Utilities.dpToPx(50, getActivity()), 0);
        suggestedPlanViewPager.setPageMargin(Utilities.dpToPx(10, getActivity()));
    }

    /**
     * Maps an option letter, ignoring case, to its benefits. A is daily cash, B is surgical and C
     * is critical illness. D is A+B, E is C+B, F is C+A, and G has all three. It also sets
     * mPremiumAmount from index 0 to 6 of the premium array. An unrecognised letter gives an empty
     * list and leaves mPremiumAmount unchanged.
     */
    @SuppressWarnings("WrongConstant")
    private List<PlanOptionModel> getListPlanSelected(String planOptions) {
        List<PlanOptionModel> planOptionModelList = new ArrayList<PlanOptionModel>();
        if (planOptions.equalsIgnoreCase("A")) {
            String title = getString(R.string.dailyhospitalcashbenefit);
            String message = getString(R.string.daily_hospital_benefit_desc);
            planOptionModelList.add(new PlanOptionModel(title, message, ContextCompat.getColor(getActivity(), R.color.grey_icon_color)));
            mPremiumAmount = totalPremiumPayableList[0];
        } else if (planOptions.equalsIgnoreCase("B")) {
            String title = getString(R.string.surgicalBenefit);
            String message = getString(R.string.surgical_benefit_desc);
            planOptionModelList.add(new PlanOptionModel(title, message, ContextCompat.getColor(getActivity(), R.color.yellow_icon_color)));
            mPremiumAmount = totalPremiumPayableList[1];
        } else if (planOptions.equalsIgnoreCase("C")) {
            String title = getString(R.string.criticalillnessbenefit);
            String message = getString(R.string.critical_illness_desc);
            planOptionModelList.add(new PlanOptionModel(title, message, ContextCompat.getColor(getActivity(), R.color.blue_icon_color)));
            mPremiumAmount = totalPremiumPayableList[2];
        } else if (planOptions.equalsIgnoreCase("D")) {
            String title = getString(R.string.dailyhospitalcashbenefit);
            String message = getString(R.string.daily_hospital_benefit_desc);
            planOptionModelList.add(new PlanOptionModel(title, message, ContextCompat.getColor(getActivity(), R.color.grey_icon_color)));
            String title1 = getString(R.string.surgicalBenefit);
            String message1 = getString(R.string.surgical_benefit_desc);
            planOptionModelList.add(new PlanOptionModel(title1, message1, ContextCompat.getColor(getActivity(), R.color.yellow_icon_color)));
            mPremiumAmount = totalPremiumPayableList[3];
        } else if (planOptions.equalsIgnoreCase("E")) {
            String title = getString(R.string.criticalillnessbenefit);
            String message = getString(R.string.critical_illness_desc);
            planOptionModelList.add(new PlanOptionModel(title, message, ContextCompat.getColor(getActivity(), R.color.blue_icon_color)));
            String title1 = getString(R.string.surgicalBenefit);
            String message1 = getString(R.string.surgical_benefit_desc);
            planOptionModelList.add(new PlanOptionModel(title1, message1, ContextCompat.getColor(getActivity(), R.color.yellow_icon_color)));
            mPremiumAmount = totalPremiumPayableList[4];
        } else if (planOptions.equalsIgnoreCase("F")) {
            String title = getString(R.string.criticalillnessbenefit);
            String message = getString(R.string.critical_illness_desc);
            planOptionModelList.add(new PlanOptionModel(title, message, ContextCompat.getColor(getActivity(), R.color.blue_icon_color)));
            String title1 = getString(R.string.dailyhospitalcashbenefit);
            String message1 = getString(R.string.daily_hospital_benefit_desc);
            planOptionModelList.add(new PlanOptionModel(title1, message1, ContextCompat.getColor(getActivity(), R.color.grey_icon_color)));
            mPremiumAmount = totalPremiumPayableList[5];
        } else if (planOptions.equalsIgnoreCase("G")) {
            String title = getString(R.string.criticalillnessbenefit);
            String message = getString(R.string.critical_illness_desc);
            planOptionModelList.add(new PlanOptionModel(title, message, ContextCompat.getColor(getActivity(), R.color.blue_icon_color)));
            String title1 = getString(R.string.dailyhospitalcashbenefit);
            String message1 = getString(R.string.daily_hospital_benefit_desc);
            planOptionModelList.add(new PlanOptionModel(title1, message1, ContextCompat.getColor(getActivity(), R.color.grey_icon_color)));
            String title2 = getString(R.string.surgicalBenefit);
            String message2 = getString(R.string.surgical_benefit_desc);
            planOptionModelList.add(new PlanOptionModel(title2, message2, ContextCompat.getColor(getActivity(), R.color.yellow_icon_color)));
            mPremiumAmount = totalPremiumPayableList[6];
        }
        return planOptionModelList;
    }

    /**
     * Gets the suggested plan option on the basis of selected plan option, investment amount and age
     *
     * @return Suggested plan option matching the criteria such as investment amount and age
     */
    private String getSuggestedPlanOption() {
        // Single-benefit options (A, B, C) may be offered any of the seven letters, while combined
        // options are offered only D to G.
        String planOption = mEHP_planDetails.getPlanOptions();
        int investmentAmount = Integer.parseInt(mEHP_planDetails.getInvestmentAmount());
        int childAge = Utilities.calculateAge(mEHP_planDetails.getDob());
        String allOptions = "";
        if (planOption.equalsIgnoreCase("A") || planOption.equalsIgnoreCase("B") || planOption.equalsIgnoreCase("C")) {
            allOptions = "GFEDCBA";
        } else {
            allOptions = "GFED";
        }
        // Drops the current option so it is never suggested to itself. For "B", "GFEDCBA" becomes
        // "GFEDCA".
        allOptions = allOptions.replace(planOption, "");
        String ageGroup = EAHT_Constants.getAgeGroup(childAge);
        // Removals go to a copy so the loop keeps indexing the unchanged allOptions string.
        String newString = allOptions;
        for (int i = 0; i < allOptions.length(); i++) {
            // A candidate is dropped when its limit for the age group, multiplied by 100000, is
            // strictly below the investment amount. With a limit of 2 and an amount of 300000,
            // 200000 < 300000 removes it. With an amount of 200000 the candidate stays.
            if ((EAHT_Constants.EASY_HEALTH_INVESTMENT_PLAN_LIMIT.get(ageGroup).get(String.valueOf(allOptions.charAt(i)))) * 100000 < investmentAmount) {
                newString = newString.replace(String.valueOf(allOptions.charAt(i)), "");
            }
        }
        return newString;
    }

    @OnClick(R.id.move_to_policy_button)
    void onBuyPolicyClicked() {
        mEHP_planDetails.setPremiumFrequency(premiumFrequency.getText().toString());
        mEHP_planDetails.setPremiumPayingTerm(mSelectedPremiumFrequency.equalsIgnoreCase("Annual") ? getString(R.string.easy_health_policy_term) : mSelectedPremiumFrequency);
        String planOption = mEHP_planDetails.getPlanOptions();
        // The option letter becomes an index into the helper's arrays, for example "D" gives 3.
        int planIndex = "ABCDEFG".indexOf(planOption);
        int premiumValid = easyHealthPremiumHelper.validateDiscountedPremium(planIndex);
        if (premiumValid == 0) {
            AnalyticManager.trackEvent("Buy Now EAHT", "Clicks and views");
            mEHP_planDetails.setPremiumAmount(String.valueOf(easyHealthPremiumHelper.getBasePremiumByPlanOption(planIndex)));
            mEHP_planDetails.setServiceTax(String.valueOf(easyHealthPremiumHelper.getTaxAmount(planIndex)));
            mEHP_planDetails.setDiscountedPremiumAmount(String.valueOf(easyHealthPremiumHelper.getDiscountedPremiumByPlanOption(planIndex)));
            mEHP_planDetails.setIsValid(true);
            mEHP_planDetails.setTotalPremiumPayable(String.valueOf(easyHealthPremiumHelper.getTotalPremium(planIndex)));
            EHP_PlanDetailsManager.insertOrReplace(getActivity(), mEHP_planDetails);
            // The analytics paying term is "5" for Annual and "1" for every other frequency.
            String premiumPayingTerm = mEHP_planDetails.getPremiumFrequency().equalsIgnoreCase("Annual") ? "5" : "1";
            AppsFlyerEvents.contentViewInfo(getActivity(), mPremiumAmount.toString(), "Easy Health Policy", "EAHT");
            Map map = new HashMap<>();
            map.put("Sum Assured", mEHP_planDetails.getTotalPremiumPayable());
            map.put("Policy Term", mEHP_planDetails.getPolicyTerm());
            map.put("DOB", mEHP_planDetails.getDob());
            map.put("Email Id", mEHP_planDetails.getEmail());
            map.put("Mobile Number", mEHP_planDetails.getMobileNumber());
            map.put("Gender", mEHP_planDetails.getGender());
            map.put("Product Name", "Easy Health - " + planOption);
            map.put("Premium Paying term", premiumPayingTerm);
            map.put("Premium Frequency", mEHP_planDetails.getPremiumFrequency());
            AppsFlyerEvents.trackEvent(getActivity(), "af_calculate_premium", map);
            // If an "EAHT" form is already stored, the flow goes straight to form generation.
            // Otherwise it continues asynchronously through fetchFormData, then onEvent, then the
            // save callback's onSuccess.
            if (Utilities.checkReservoirAvaibility("EAHT")) {
                mListener.startFormGenerationActivity(mApplicationId);
            } else {
                fetchFormData();
            }

        } else {
            if (premiumValid == 1) {
                DialogUtils.showCustomDialog(getActivity(), getString(R.string.maximum_premium_error));
            } else {
                DialogUtils.showCustomDialog(getActivity(), getString(R.string.minimum_premium_error));
            }
        }
    }

    @OnClick(R.id.modify_plan)
    void modifyPlanClick() {
        mListener.onModifyPlanClick(mApplicationId);
    }

    @Override
    public void buyButtonClicked(char planSelected, Long totalPremiumAmount) {
        int planIndex = "ABCDEFG".indexOf(planSelected);
        int premiumValid = easyHealthPremiumHelper.validateDiscountedPremium(planIndex);
        if (premiumValid == 0) {
            AnalyticManager.trackEvent("Buy Now", "Clicks and views");
            AnalyticManager.trackEvent("Easy Health", "Payment Frequency", premiumFrequency.getText().toString());
            mEHP_planDetails.setPlanOptions(String.valueOf(planSelected));
            mEHP_planDetails.setPremiumFrequency(premiumFrequency.getText().toString());
            mEHP_planDetails.setPremiumPayingTerm(mSelectedPremiumFrequency.equalsIgnoreCase("Annual") ? getString(R.string.easy_health_policy_term) : mSelectedPremiumFrequency);
            mEHP_planDetails.setPremiumAmount(String.valueOf(easyHealthPremiumHelper.getBasePremiumByPlanOption(planIndex)));
            mEHP_planDetails.setServiceTax(String.valueOf(easyHealthPremiumHelper.getTaxAmountByPlanOption(planIndex)));
            mEHP_planDetails.setDiscountedPremiumAmount(String.valueOf(easyHealthPremiumHelper.getDiscountedPremiumByPlanOption(planIndex)));
            mEHP_planDetails.setTotalPremiumPayable(String.valueOf(easyHealthPremiumHelper.getTotalPremiumByPlanOption(planIndex)));
            mEHP_planDetails.setIsValid(true);
            EHP_PlanDetailsManager.insertOrReplace(getActivity(), mEHP_planDetails);
            AppsFlyerEvents.contentViewInfo(getActivity(), totalPremiumAmount.toString(), "Easy Health Policy", "EAHT");

            if (Utilities.checkReservoirAvaibility("EAHT")) {
                mListener.startFormGenerationActivity(mApplicationId);
            } else {
                fetchFormData();
            }
        } else {
            if (premiumValid == 1) {
                DialogUtils.showCustomDialog(getActivity(), getString(R.string.maximum_premium_error));
            } else {
                DialogUtils.showCustomDialog(getActivity(), getString(R.string.minimum_premium_error));
            }
        }


    }

    /**
     * Uses the same letter-to-index mapping as getListPlanSelected, except that every value other
     * than A to F, including G, falls through to index 6.
     */
    public Long getPremiumAmountByPlanSelected() {
        String planOptions = mEHP_planDetails.getPlanOptions();
        if (planOptions.equalsIgnoreCase("A")) {
            return totalPremiumPayableList[0];
        } else if (planOptions.equalsIgnoreCase("B")) {
            return totalPremiumPayableList[1];
        } else if (planOptions.equalsIgnoreCase("C")) {
            return totalPremiumPayableList[2];
        } else if (planOptions.equalsIgnoreCase("D")) {
            return totalPremiumPayableList[3];
        } else if (planOptions.equalsIgnoreCase("E")) {
            return totalPremiumPayableList[4];
        } else if (planOptions.equalsIgnoreCase("F")) {
            return totalPremiumPayableList[5];
        } else {
            return totalPremiumPayableList[6];
        }
    }


    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // On API 23 and above, onAttach(Context) already forwards to onAttachToContext, so this
        // override forwards only below 23.
        if (Build.VERSION.SDK_INT < 23) {
            onAttachToContext(activity);
        }
    }

    /**
     * Called on API 23 and above; forwards to onAttachToContext
     */
    @TargetApi(23)
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        onAttachToContext(context);
    }

    /**
     * Called when the fragment attaches to the context
     */
    protected void onAttachToContext(Context context) {
        // The host must be an Activity that implements OnFragmentInteractionListener. A failed
        // listener cast is rethrown with the activity named in the message.
        Activity activity = (Activity) context;
        try {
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
        // onResume can run several times while the fragment stays registered, since unregistering
        // happens only in onDestroyView. The check avoids registering twice.
        mListener.onToolbarText(getString(R.string.policy_premium));
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The record and premium helper are created only when the "ApplicationId" argument is
        // present, and onCreateView depends on both.
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            if (getArguments().containsKey("ApplicationId")) {
                mApplicationId = getArguments().getLong("ApplicationId");
                mEHP_planDetails = EHP_PlanDetailsManager.load(getActivity(), mApplicationId);
                easyHealthPremiumHelper = new EasyHealthPremiumHelper(getActivity(), mApplicationId);
            }

        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the registration in onResume. After this, form or error events are no longer
        // delivered to the fragment.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Callbacks the host activity provides: setting the toolbar title, starting form generation
     * for an application id, and going back to modify the plan.
     */
    public interface OnFragmentInteractionListener {
        void onToolbarText(String text);

        void startFormGenerationActivity(Long applicationId);

        void onModifyPlanClick(Long app_Id);
    }
}
