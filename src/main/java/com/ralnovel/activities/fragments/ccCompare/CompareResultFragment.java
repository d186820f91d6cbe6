/*
 * Shows two selected plan options side by side for the CC or the C2PP product and saves the one
 * the user buys. onCreate reads the arguments and loads that product's policy record and premium
 * helper. onCreateView calculates premiums and fills both cards; for C2PP it also builds
 * c2ppPlanOptionList, which the buy path needs too. A buy click maps the card's option name to a
 * helper index, validates the premium, saves the option and amounts to the stored record and
 * passes the application id to the host. The host's listener is set on attach and cleared on
 * detach.
 */
package com.ralnovel.activities.fragments.ccCompare;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.CardView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralnovel.activities.R;
import com.ralnovel.activities.analytics.AnalyticManager;
import com.ralnovel.activities.daogen.CancerCarePolicyDetails;
import com.ralnovel.activities.daogen.PersonalPolicyDetails;
import com.ralnovel.activities.managers.productManager.CancerCarePolicyDetailsManager;
import com.ralnovel.activities.managers.productManager.PersonalPolicyDetailsManager;
import com.ralnovel.activities.productUtils.premiumHelper.C2ppPremiumHelper;
import com.ralnovel.activities.productUtils.premiumHelper.CancerCarePremiumHelper;
import com.ralnovel.activities.productUtils.productConstants.C2ppConstants;
import com.ralnovel.activities.productUtils.productConstants.CC_Constants;
import com.ralnovel.activities.utils.AppsFlyerEvents;
import com.ralnovel.activities.utils.DialogUtils;
import com.ralnovel.activities.utils.FontIconView;
import com.ralnovel.activities.utils.Logger;
import com.ralnovel.activities.utils.Utilities;
import com.ralnovel.activities.utils.interfaces.ProceedToRetry;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * The host activity must implement OnFragmentInteractionListener. The arguments must carry at
 * least two entries under SelectedPlanOptionList plus a PRODUCT_CODE, because onCreateView reads
 * comparePlanList.get(0) and get(1) and calls equalsIgnoreCase on the code.
 */
public class CompareResultFragment extends Fragment {

    public static final String TAG = CompareResultFragment.class.getSimpleName();
    /**
     * Holds the option names from the keys of C2ppConstants.C2PP_PLAN_OPTION_LIST, in the key
     * set's iteration order. A name's position here is the index passed to C2ppPremiumHelper, and
     * fillC2PPlanDetails compares against positions 0 to 4. Built only for C2PP, in onCreateView.
     */
    public ArrayList<String> c2ppPlanOptionList;
    @Bind(R.id.first_plan_cardview) CardView firstPlanCard;
    @Bind(R.id.second_plan_cardview) CardView secondPlanCard;

    @Bind(R.id.first_plan_name) TextView firstPlanName;
    @Bind(R.id.second_plan_name) TextView secondPlanName;
    @Bind(R.id.premium1_cv1) TextView firstPlanPremium;
    @Bind(R.id.premium2_cv1) TextView firstPlanFeatureOne;
    @Bind(R.id.premium3_cv1) TextView firstPlanFeatureSecond;
    @Bind(R.id.premium4_cv1) TextView firstPlanFeatureThird;
    @Bind(R.id.first_plan_name_description) TextView firstPlanDescription;
    @Bind(R.id.second_plan_name_description) TextView secondPlanDescription;
    @Bind(R.id.premium1_cv2) TextView secondPlanPremium;
    @Bind(R.id.premium2_cv2) TextView secondPlanFeatureOne;
    @Bind(R.id.premium3_cv2) TextView secondPlanFeatureSecond;
    @Bind(R.id.premium4_cv2) TextView secondPlanFeatureThird;
    @Bind(R.id.first_plan_image) FontIconView firstPlanImage;
    @Bind(R.id.second_plan_image) FontIconView secondPlanImage;
    @Bind(R.id.option_icon_first) FontIconView firstPlanImageOption;
    @Bind(R.id.option_icon_second) FontIconView secondPlanImageOption;
    @Bind(R.id.disclaimer_monthly) TextView disclaimerMonthly;
    @Bind(R.id.product_edit_text) EditText premiumFrequencyEditText;
    @Bind(R.id.first_plan_relative_container) RelativeLayout firstPlanRelativeLayout;
    @Bind(R.id.second_plan_relative_container) RelativeLayout secondPlanRelativeLayout;
    @Bind(R.id.montly_income2) TextView monthlyIncome2;
    @Bind(R.id.montly_income1) TextView monthlyIncome1;
    @Bind(R.id.increasesum1) TextView increasesum1;
    @Bind(R.id.increasesum2) TextView increasesum2;
    @Bind(R.id.basePayout1) TextView basePayout1;
    @Bind(R.id.basePayout2) TextView basePayout2;
    @Bind(R.id.premiumTextView1_cv1) TextView premiumTextView1_cv1;
    @Bind(R.id.premiumTextView1_cv2) TextView premiumTextView1_cv2;
    @Bind(R.id.text_premium) TextView textPremium;

    /**
     * Set from the host activity in onAttachToContext and cleared in onDetach. Every callback to
     * the host goes through it.
     */
    private OnFragmentInteractionListener mListener;
    private long mApplicationId;
    private String premiumFrequency;
    private int mPolicyTerm;
    private String mSumInsured;
    private ArrayList<String> comparePlanList;
    private CancerCarePolicyDetails cancerCarePolicyDetails;
    private PersonalPolicyDetails c2ppPersonalPolicyDetail;
    private ArrayList<String> firstPlanDetails;
    private ArrayList<String> secondPlanDetails;
    /**
     * Records the first CC option placed, so a later option at index 1 knows whether the left card
     * is already taken; see fillCCPlanDetails.
     */
    private String policyType = "";
    private String productCode;
    private CancerCarePremiumHelper cancerCarePremiumHelper;
    private C2ppPremiumHelper c2ppPremiumHelper;
    /**
     * Display names of the CC options. A name's index here is the plan option index passed to
     * CancerCarePremiumHelper, and fillCCPlanDetails reads positions 0 to 2.
     */
    private static final ArrayList<String> ccPlanOptionArray = CC_Constants.CC_PLAN_OPTION_LIST;
    /**
     * Empty until the first C2PP card is filled, after which it holds that option's base payout
     * text. While it is empty the next fill goes to the left card's fields; otherwise it goes to
     * the right card's.
     */
    private String firstCard = "";

    public CompareResultFragment() {}

    /**
     * Strips every dot from the amount text, parses the rest as a long and returns one hundredth
     * of it, cut to int. For "500000" that gives 500000 / 100 = 5000. Empty text gives 0, while
     * other non-digit characters make Long.parseLong throw NumberFormatException.
     */
    private int getPercentage(String amount) {
        String amountText = amount.replace(".", "");
        Long result = null;
        if (amountText != null && !amountText.isEmpty()) {
            result = Long.parseLong(amountText);
            if (result != null) {
                return (int) (result / 100);
            }
        }
        return 0;
    }

    /**
     * Validates the C2PP premium for the chosen option index. When it is valid, it writes the
     * option and amounts into the stored personal policy record, reports the calculation to
     * AppsFlyerEvents and AnalyticManager, and moves the host on to rider details. extralife is
     * true only when called from the Extra Life dialog; the saved sum assured is then set to
     * 20000000. The helper must already have run calculatePremium, which onCreateView does.
     */
    private void insertIntoC2PPDataBase(int planOptionIndex, String premiumOption, boolean extralife) {

        // The three amounts are read before validation so they can be logged and, on success,
        // saved as strings.
        String totalPremium = String.valueOf(c2ppPremiumHelper.getTotalPremiumByPlanOption(planOptionIndex));
        String discountedPremium = String.valueOf(c2ppPremiumHelper.getDiscountedPremiumByPlanOption(planOptionIndex));
        String serviceTax = String.valueOf(c2ppPremiumHelper.getTaxAmountByPlanOption(planOptionIndex));
        int checkValidation = c2ppPremiumHelper.validateDiscountedPremium(planOptionIndex);
        Logger.i(TAG, "Product Code is " + productCode + " Premium Frequency is " + premiumFrequency + "Plan Option is" + premiumOption + " Total Premium is " + totalPremium);

        // validateDiscountedPremium returns 0 for an acceptable premium, 1 when it is too high and
        // any other value when it is too low, going by the dialogs shown. Only the 0 case saves
        // anything or leaves the screen.
        if (checkValidation == 0) {
            // Reloaded from storage for this application id; the fields below are overwritten on
            // it and written back with insertOrReplace.
            PersonalPolicyDetails personalPolicyDetails = PersonalPolicyDetailsManager.load(getActivity(), mApplicationId);
            if(extralife){
                personalPolicyDetails.setSumAssuredAmount(20000000L);
            }
            // premiumOption is the display key. The stored value is what C2PP_PLAN_OPTION_LIST
            // maps it to, and analytics receives the same value as the product name.
            personalPolicyDetails.setPlan_option(C2ppConstants.C2PP_PLAN_OPTION_LIST.get(premiumOption));
            personalPolicyDetails.setIsValid(false);
            personalPolicyDetails.setPlan_premium(discountedPremium);
            personalPolicyDetails.setServiceTaxAmount(serviceTax);
            personalPolicyDetails.setC2ppTotalAmount(totalPremium);
            PersonalPolicyDetailsManager.insertOrReplace(getActivity(), personalPolicyDetails);
            Map<String, Object> payload = new HashMap<>();
            payload.put("Sum Assured", personalPolicyDetails.getSumAssuredAmount());
            payload.put("Policy Term", personalPolicyDetails.getPolicyTermYrsSection());
            payload.put("DOB", personalPolicyDetails.getDateOfBirth());
            payload.put("Email Id", personalPolicyDetails.getEmail());
            payload.put("Mobile Number", personalPolicyDetails.getMobileNumber());
            payload.put("Gender", personalPolicyDetails.getGender());
            payload.put("Product Name", C2ppConstants.C2PP_PLAN_OPTION_LIST.get(premiumOption));
            // Premium-paying term sections 0, 1 and 2 are reported as REGULAR, LIMITED and SINGLE;
            // any other value leaves the key out of the payload. Calling intValue() on a null
            // section throws NullPointerException.
            if (personalPolicyDetails.getPolicyTermPremiumSection().intValue() == 0) {
                payload.put("Premium Paying term", "REGULAR");
            } else if (personalPolicyDetails.getPolicyTermPremiumSection().intValue() == 1) {
                payload.put("Premium Paying term", "LIMITED");
            } else if (personalPolicyDetails.getPolicyTermPremiumSection().intValue() == 2) {
                payload.put("Premium Paying term", "SINGLE");
            }
            // The payment frequency is read from the edit text, which onCreateView filled from
            // premiumFrequency when one was passed.
            payload.put("Payment Frequency", premiumFrequencyEditText.getText().toString());
            AppsFlyerEvents.trackEvent(getActivity(), "af_calculate_premium", payload);
            AnalyticManager.trackEvent("C2PP", "Payment Frequency", premiumFrequencyEditText.getText().toString());
            AnalyticManager.trackEvent("C2PP", "Plan Option", C2ppConstants.C2PP_PLAN_OPTION_LIST.get(premiumOption));
            // Called last, after insertOrReplace, so the record for this id is already updated
            // when the host is notified.
            mListener.onRiderDetailsCall(mApplicationId);

        } else if (checkValidation == 1) {
            //show max error dialog
            DialogUtils.showCustomDialog(getActivity(), getString(R.string.maximum_premium_error));
        } else {
            //show min error dialog
            DialogUtils.showCustomDialog(getActivity(), getString(R.string.minimum_premium_error));
        }
    }

    /**
     * Follows the same flow as the C2PP save, for the CC product. It validates the premium and, on
     * success, updates the stored cancer care record with the chosen option name and the base,
     * discounted, tax and total amounts, then notifies the host. No analytics events are sent and
     * no sum assured cap applies.
     */
    private void insertIntoCCDataBase(int planOptionIndex, String premiumOption) {

        String totalPremium = String.valueOf(cancerCarePremiumHelper.getTotalPremiumByPlanOption(planOptionIndex));
        String discountedPremium = String.valueOf(cancerCarePremiumHelper.getDiscountedPremiumByPlanOption(planOptionIndex));
        String basePremiumAmount = String.valueOf(cancerCarePremiumHelper.getBasePremiumByPlanOption(planOptionIndex));
        String serviceTax = String.valueOf(cancerCarePremiumHelper.getTaxAmountByPlanOption(planOptionIndex));
        Logger.i(TAG, "Product Code is " + productCode + " Premium Frequency is " + premiumFrequency + "Plan Option is" + premiumOption + " Total Premium is " + totalPremium);
        int checkValidation = cancerCarePremiumHelper.validateDiscountedPremium(planOptionIndex);

        if (checkValidation == 0) {
            CancerCarePolicyDetails cancerCarePolicyDetails = CancerCarePolicyDetailsManager.load(getActivity(), mApplicationId);
            // The raw frequency is set first and then replaced by its code from
            // CC_PREMIUM_FREQUENCY_MAP, so the mapped value is the one saved.
            cancerCarePolicyDetails.setPremiumFrequencyCode(premiumFrequency);
            cancerCarePolicyDetails.setPremiumFrequencyCode(CC_Constants.CC_PREMIUM_FREQUENCY_MAP.get(premiumFrequency));
            // Unlike C2PP, the CC plan option is stored as the display name itself.
            cancerCarePolicyDetails.setPlanOption(premiumOption);
            cancerCarePolicyDetails.setIsValid(false);
            cancerCarePolicyDetails.setBasePremiumAmount(basePremiumAmount);
            cancerCarePolicyDetails.setDiscountPremiumAmount(discountedPremium);
            cancerCarePolicyDetails.setTaxAmount(serviceTax);
            cancerCarePolicyDetails.setTotalAmountPayable(totalPremium);
            CancerCarePolicyDetailsManager.insertOrReplace(getActivity(), cancerCarePolicyDetails);
            mListener.onRiderDetailsCall(mApplicationId);

        } else if (checkValidation == 1) {
            //show max error dialog
            DialogUtils.showCustomDialog(getActivity(), getString(R.string.maximum_premium_error));
        } else {
            //show min error dialog
            DialogUtils.showCustomDialog(getActivity(), getString(R.string.minimum_premium_error));

        }
    }

    /**
     * Shared handler for both buy buttons. The switch turns buy_click into card position 0 and
     * buy_click1 into position 1; any other id does nothing.
     */
    @OnClick({R.id.buy_click, R.id.buy_click1})
    public void buyClickFirst(View view) {
        int id = view.getId();
        switch (id) {
            case R.id.buy_click:
                storeSelectedPlanInfo(0);
                return;

            case R.id.buy_click1:
                storeSelectedPlanInfo(1);
                return;
        }
    }

    /**
     * Shown when the user buys Extra Life while the stored sum assured is above 20000000. The
     * positive button goes through onRetry and saves with the sum assured set to 20000000. Cancel
     * saves nothing and leaves the user on this screen.
     */
    private void showDialog(final int planOptionIndex, final String premiumOption) {
        ProceedToRetry proceedToRetry = new ProceedToRetry() {
            @Override
            public void onRetry() {
                insertIntoC2PPDataBase(planOptionIndex, premiumOption, true);
            }

            @Override
            public void onCancel() {

            }
        };

        DialogUtils.dialogBoxWithButtonTitle(getActivity(), "Maximum Sun Assured: 2 Cr\n Minimum Sum Assured: 50 L", true, getString(R.string.cancel), getString(R.string.ok_text), false, "Extra Life Option", proceedToRetry);
    }

    /**
     * Turns a card position into the option name and its helper index, then saves through the
     * product's insert method. Both branches need comparePlanList with two entries, and the C2PP
     * branch also needs c2ppPlanOptionList from onCreateView. An unknown product code does
     * nothing.
     */
    private void storeSelectedPlanInfo(int position) {
        if (productCode.equalsIgnoreCase("CC")) {

            String planOption = comparePlanList.get(position);
            // Both arms of the ternary amount to indexOf(comparePlanList.get(position)). A name
            // not in the list yields -1, which is passed on to the helper unchanged.
            int i = (position == 0) ? ccPlanOptionArray.indexOf(comparePlanList.get(0)) : ccPlanOptionArray.indexOf(comparePlanList.get(1));
            insertIntoCCDataBase(i, planOption);

        } else if (productCode.equalsIgnoreCase("C2PP")) {
            String planOption = comparePlanList.get(position);
            int i = (position == 0) ? c2ppPlanOptionList.indexOf(comparePlanList.get(0)) : c2ppPlanOptionList.indexOf(comparePlanList.get(1));
            // The sum assured comes from a fresh load of the record. A null amount throws
            // NullPointerException when it is unboxed in the comparison below.
            PersonalPolicyDetails personalPolicyDetails = PersonalPolicyDetailsManager.load(getActivity(), mApplicationId);
            Long sumAssured = personalPolicyDetails.getSumAssuredAmount();

            // Example: a stored sum assured of 25000000 with Extra Life opens the confirmation
            // dialog. A sum of 20000000 or less, or any other option, saves directly with
            // extralife false.
            if(planOption.equalsIgnoreCase("Extra Life") && sumAssured > 20000000L){
                showDialog(i, planOption);
            } else {
                insertIntoC2PPDataBase(i, planOption, false);
            }
        }
    }

    /**
     * Before API 23 the listener is taken through this Activity overload. From API 23 the version
     * check skips it here and the Context overload below does the work.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            onAttachToContext(activity);
        }
    }

    @Override
    @TargetApi(23)
    public void onAttach(Context context) {
        super.onAttach(context);
        onAttachToContext(context);
    }

    /**
     * The context is cast to Activity before the try, so a non-Activity context fails there with a
     * plain ClassCastException. An Activity that does not implement the listener fails with a
     * message naming that activity.
     */
    protected void onAttachToContext(Context context) {
        Activity activity = (Activity) context;
        try {
            mListener = (OnFragmentInteractionListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString() + " must implement OnFragmentInteractionListener");
        }
    }

    /**
     * Reads the arguments and loads data for the product. Missing keys leave the defaults: id 0,
     * and a null frequency, plan list and product code. Any product code other than C2PP, null
     * included, loads the cancer care record and a CancerCarePremiumHelper for "CC".
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            if (arguments.containsKey("ApplicationId")) {
                mApplicationId = arguments.getLong("ApplicationId");
            }

            if (arguments.containsKey("PREMIUM_FREQUENCY")) {
                premiumFrequency = arguments.getString("PREMIUM_FREQUENCY");
            }

            if (arguments.containsKey("SelectedPlanOptionList")) {
                comparePlanList = arguments.getStringArrayList("SelectedPlanOptionList");
            }

            if (arguments.containsKey("PRODUCT_CODE")) {
                productCode = arguments.getString("PRODUCT_CODE");
            }
        }

        if (productCode != null && productCode.equalsIgnoreCase("C2PP")) {
            c2ppPersonalPolicyDetail = PersonalPolicyDetailsManager.load(getActivity(), mApplicationId);
            c2ppPremiumHelper = new C2ppPremiumHelper(getActivity(), mApplicationId);
        } else {
            cancerCarePolicyDetails = CancerCarePolicyDetailsManager.load(getActivity(), mApplicationId);
            cancerCarePremiumHelper = new CancerCarePremiumHelper(getActivity(), mApplicationId, "CC");
        }
        // Starts both lists empty, so the plan detail fields are not null before onCreateView
        // replaces them.
        firstPlanDetails = new ArrayList<>();
        secondPlanDetails = new ArrayList<>();
    }

    /**
     * Inflates the compare layout, binds the views and sets the toolbar title, then fills both
     * cards. For CC and C2PP it reads the policy term and sum assured from the record loaded in
     * onCreate, computes premiums, and writes names, total premiums and per-card details. It shows
     * the premium frequency when one was passed. A product code that is neither leaves the layout
     * unfilled.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_cc_compare_plan, container, false);
        ButterKnife.bind(this, view);
        // mListener was set during attach, which runs before this method.
        mListener.onToolbarText(getString(R.string.compare_plans));
        if (productCode.equalsIgnoreCase("CC")) {
            cancerCarePremiumHelper.calculatePremium();
            // The policy term section is parsed with Integer.valueOf, so it must be numeric text.
            // The sum insured is kept as text for INRFormat and getPercentage.
            mPolicyTerm = Integer.valueOf(cancerCarePolicyDetails.getPolicyTermYrsSection());
            mSumInsured = cancerCarePolicyDetails.getSumAssuredAmount();
            // The summary line joins text_premium, the rupee sign, the formatted sum insured,
            // text_premium1, the term and text_premium2 with spaces.
            textPremium.setText(getString(R.string.text_premium) + " " + getString(R.string.rupee) + " " + Utilities.INRFormat(mSumInsured) + " " + getString(R.string.text_premium1) + " " + mPolicyTerm + " " + getString(R.string.text_premium2));
            firstPlanName.setText(comparePlanList.get(0));
            secondPlanName.setText(comparePlanList.get(1));
            int indexLeftPlan = ccPlanOptionArray.indexOf(comparePlanList.get(0));
            int indexRightPlan = ccPlanOptionArray.indexOf(comparePlanList.get(1));
            // Each card's premium is the helper's total premium for the option's index in
            // ccPlanOptionArray, which is valid only after calculatePremium above.
            firstPlanPremium.setText(getString(R.string.rupee) + " " + Utilities.INRFormat(String.valueOf(cancerCarePremiumHelper.getTotalPremiumByPlanOption(indexLeftPlan))));
            secondPlanPremium.setText(getString(R.string.rupee) + " " + Utilities.INRFormat(String.valueOf(cancerCarePremiumHelper.getTotalPremiumByPlanOption(indexRightPlan))));
            // The left option is filled before the right so that policyType records the left
            // choice before the right one is placed. Each call returns the strings for its option,
            // and the first entry becomes the card's description. An option matching none of the
            // three names returns an empty list, and get(0) then throws IndexOutOfBoundsException.
            firstPlanDetails = fillCCPlanDetails(comparePlanList.get(0), firstPlanImage,  0);
            secondPlanDetails = fillCCPlanDetails(comparePlanList.get(1), secondPlanImage,  1);
            firstPlanDescription.setText(firstPlanDetails.get(0));
            secondPlanDescription.setText(secondPlanDetails.get(0));

            // For CC the frequency is shown as is. The C2PP branch appends the Premium caption and
            // toggles the monthly disclaimer.
            if (premiumFrequency != null && !premiumFrequency.isEmpty()) {
                premiumTextView1_cv2.setText(premiumFrequency);
                premiumTextView1_cv1.setText(premiumFrequency);
                premiumFrequencyEditText.setText(premiumFrequency);
            }
        } else if (productCode.equalsIgnoreCase("C2PP")) {

            // Builds the C2PP option list from the plan option map's keys. Positions in this list
            // are the indices passed to C2ppPremiumHelper and compared in fillC2PPlanDetails.
            Set<String> set = C2ppConstants.C2PP_PLAN_OPTION_LIST.keySet();
            String[] planOptions = set.toArray(new String[C2ppConstants.C2PP_PREMIUM_FREQUENCY_MAP.keySet().size()]);
            c2ppPlanOptionList = new ArrayList<>(Arrays.asList(planOptions));
            c2ppPremiumHelper.calculatePremium();

            int indexLeftPlan = c2ppPlanOptionList.indexOf(comparePlanList.get(0));
            int indexRightPlan = c2ppPlanOptionList.indexOf(comparePlanList.get(1));
            Long costLeftPlan = c2ppPremiumHelper.getTotalPremiumByPlanOption(indexLeftPlan);
            Long costRightPlan = c2ppPremiumHelper.getTotalPremiumByPlanOption(indexRightPlan);

            mPolicyTerm = Integer.valueOf(c2ppPersonalPolicyDetail.getPolicyTermYrsSection());
            mSumInsured = String.valueOf(c2ppPersonalPolicyDetail.getSumAssuredAmount());
            textPremium.setText(getString(R.string.text_premium) + " " + getString(R.string.rupee) + " " + Utilities.INRFormat(mSumInsured) + " " + getString(R.string.text_premium1) + " " + mPolicyTerm + " " + getString(R.string.text_premium2));
            firstPlanName.setText(comparePlanList.get(0));
            secondPlanName.setText(comparePlanList.get(1));
            // Extra Life with a sum insured above 20000000 gets the "(Max SA: 2 Cr)" suffix. This
            // matches the value the buy path saves after the dialog.
            if(comparePlanList.get(0).equalsIgnoreCase("Extra Life") && Long.parseLong(mSumInsured) > 20000000L){
                firstPlanPremium.setText(getString(R.string.rupee) + " " + Utilities.INRFormat(String.valueOf(costLeftPlan)) + " (Max SA: 2 Cr)");
            } else {
                firstPlanPremium.setText(getString(R.string.rupee) + " " + Utilities.INRFormat(String.valueOf(costLeftPlan)));
            }
            if(comparePlanList.get(1).equalsIgnoreCase("Extra Life") && Long.parseLong(mSumInsured) > 20000000L){
                secondPlanPremium.setText(getString(R.string.rupee) + " " + Utilities.INRFormat(String.valueOf(costRightPlan)) + " (Max SA: 2 Cr)");
            } else {
                secondPlanPremium.setText(getString(R.string.rupee) + " " + Utilities.INRFormat(String.valueOf(costRightPlan)));
            }
            // Reset so the first fill below targets the left card, even when the view is
            // recreated.
            firstCard = "";
            firstPlanDetails = fillC2PPlanDetails(comparePlanList.get(0), firstPlanImage, firstPlanImageOption, 0);
            secondPlanDetails = fillC2PPlanDetails(comparePlanList.get(1), secondPlanImage, secondPlanImageOption, 1);
            firstPlanDescription.setVisibility(View.VISIBLE);
            secondPlanDescription.setVisibility(View.VISIBLE);


            firstPlanDescription.setText(firstPlanDetails.get(0));
            secondPlanDescription.setText(secondPlanDetails.get(0));

            if (premiumFrequency != null && !premiumFrequency.isEmpty()) {
                premiumTextView1_cv2.setText(premiumFrequency + " " + getString(R.string.Premium));
                premiumTextView1_cv1.setText(premiumFrequency + " " + getString(R.string.Premium));
                premiumFrequencyEditText.setText(premiumFrequency);
                // The monthly disclaimer shows only for a frequency of Monthly, ignoring case, and
                // is hidden for any other value.
                disclaimerMonthly.setVisibility(premiumFrequency.equalsIgnoreCase("Monthly") ? View.VISIBLE : View.GONE);
            }
        }

        return view;
    }

    /**
     * Loads the detail strings for one CC option, colours its icon and writes the comparison rows.
     * Index 0 writes the left card's rows and index 2 the right card's. Index 1 takes the left
     * card only while policyType is still empty.
     */
    ArrayList<String> fillCCPlanDetails(String planOptioin, FontIconView planImageOption, int planOptionPosition) {
        ArrayList<String> planDetails = new ArrayList<>();

        planImageOption.setText(R.string.premium_icon);
        // Names are matched, ignoring case, against ccPlanOptionArray positions 0, 1 and 2. A name
        // matching none returns an empty list and leaves the rows untouched.
        if (planOptioin.equalsIgnoreCase(ccPlanOptionArray.get(0))) {
            planDetails = arrayToList(this.getActivity().getResources().getStringArray(R.array.silver_plan_option_details));
            planImageOption.setTextColor(Utilities.getColor(this.getActivity(), R.color.hdfc_grey));
            basePayout1.setText(getString(R.string.rupee) + " " + Utilities.INRFormat(mSumInsured));
            increasesum1.setText("NA");
            monthlyIncome1.setText("NA");
            policyType = ccPlanOptionArray.get(0);

        } else if (planOptioin.equalsIgnoreCase(ccPlanOptionArray.get(1))) {

            planDetails = arrayToList(this.getActivity().getResources().getStringArray(R.array.gold_plan_option_details));
            planImageOption.setTextColor(Utilities.getColor(this.getActivity(), R.color.yellow_icon_color));

            // Example: comparing options 0 and 1 fills option 0 first, which sets policyType, so
            // option 1 lands in the right card. With option 1 on the left, policyType is still
            // empty and option 1 takes the left card.
            if (policyType != null && policyType.isEmpty()) {
                basePayout1.setText(getString(R.string.rupee) + " " + Utilities.INRFormat(mSumInsured));
                increasesum1.setText(getString(R.string.increase_per));
                monthlyIncome1.setText("NA");
            } else {
                basePayout2.setText(getString(R.string.rupee) + " " + Utilities.INRFormat(mSumInsured));
                increasesum2.setText(getString(R.string.increase_per));
                monthlyIncome2.setText("NA");
            }

        } else if (planOptioin.equalsIgnoreCase(ccPlanOptionArray.get(2))) {

            planDetails = arrayToList(this.getActivity().getResources().getStringArray(R.array.platinum_plan_option_details));
            planImageOption.setTextColor(Utilities.getColor(this.getActivity(), R.color.primary_blue));
            basePayout2.setText(getString(R.string.rupee) + " " + Utilities.INRFormat(mSumInsured));
            increasesum2.setText(getString(R.string.increase_per));
            // The third option's monthly income is getPercentage of the sum insured. For example,
            // "1000000" gives 10000, shown with the rupee sign between the montly_incomeof and
            // for_year captions.
            int value = getPercentage(mSumInsured);
            monthlyIncome2.setText(getString(R.string.montly_incomeof) + " " + getString(R.string.rupee) + " " + Utilities.INRFormat(String.valueOf(value)) + " " + getString(R.string.for_year));
        }
        return planDetails;
    }


    /**
     * Does the C2PP version of the card fill: matches the option name against positions 0 to 4 of
     * c2ppPlanOptionList and loads that option's detail array. It sets the same icon text on both
     * icon views but colours only planImageOption. The feature captions and rows go to the left
     * card if firstCard is empty, otherwise to the right. Entry 0 is the description and entry 1
     * the base payout. Entry 2 fills monthly income for every position but 1, and entry 3 fills
     * the increase row for positions 3 and 4.
     */
    ArrayList<String> fillC2PPlanDetails(String planOptioin, FontIconView planImageOption, FontIconView planImageOptionOne, int planPosition) {
        ArrayList<String> planDetails = new ArrayList<>();

        if (planOptioin.equalsIgnoreCase(c2ppPlanOptionList.get(0))) {

            planDetails = arrayToList(this.getActivity().getResources().getStringArray(R.array.life_option_plan_details));
            planImageOption.setText(R.string.life_option);
            planImageOptionOne.setText(R.string.life_option);
            planImageOption.setTextColor(ContextCompat.getColor(this.getActivity(), R.color.red_icon_color));

            if (firstCard.isEmpty()) {
                firstPlanFeatureOne.setText(getString(R.string.policy_cover));
                firstPlanFeatureSecond.setText(getString(R.string.increase_base));
                basePayout1.setText(planDetails.get(1));
                increasesum1.setText("NA");
                monthlyIncome1.setText(planDetails.get(2));
                // Storing the base payout text in firstCard is what sends the second call to the
                // right card.
                firstCard = planDetails.get(1);
            } else {
                secondPlanFeatureOne.setText(getString(R.string.policy_cover));
                secondPlanFeatureSecond.setText(getString(R.string.increase_base));
                basePayout2.setText(planDetails.get(1));
                increasesum2.setText("NA");
                monthlyIncome2.setText(planDetails.get(2));
            }

        } else if (planOptioin.equalsIgnoreCase(c2ppPlanOptionList.get(1))) {

            planDetails = arrayToList(this.getActivity().getResources().getStringArray(R.array.extra_life_option_plan_details));
            planImageOption.setText(R.string.extra_life);
            planImageOptionOne.setText(R.string.extra_life);
            planImageOption.setTextColor(ContextCompat.getColor(this.getActivity(), R.color.green_icon_color));

            if (firstCard.isEmpty()) {
                firstPlanFeatureOne.setText(getString(R.string.policy_cover));
                firstPlanFeatureSecond.setText(getString(R.string.increase_base));
                basePayout1.setText(planDetails.get(1));
                increasesum1.setText("NA");
                monthlyIncome1.setText("NA");
                firstCard = planDetails.get(1);
            } else {
                secondPlanFeatureOne.setText(getString(R.string.policy_cover));
                secondPlanFeatureSecond.setText(getString(R.string.increase_base));
                basePayout2.setText(planDetails.get(1));
                increasesum2.setText("NA");
                monthlyIncome2.setText("NA");
            }

        } else if (planOptioin.equalsIgnoreCase(c2ppPlanOptionList.get(2))) {

            planDetails = arrayToList(this.getActivity().getResources().getStringArray(R.array.income_plan_option));
            planImageOption.setText(R.string.income);
            planImageOptionOne.setText(R.string.income);
            planImageOption.setTextColor(ContextCompat.getColor(this.getActivity(), R.color.yellow_icon_color));
            if (firstCard.isEmpty()) {
                firstPlanFeatureOne.setText(getString(R.string.policy_cover));
                firstPlanFeatureSecond.setText(getString(R.string.increase_base));
                basePayout1.setText(planDetails.get(1));
                increasesum1.setText("NA");
                monthlyIncome1.setText(planDetails.get(2));
                firstCard = planDetails.get(1);
            } else {
                secondPlanFeatureOne.setText(getString(R.string.policy_cover));
                secondPlanFeatureSecond.setText(getString(R.string.increase_base));
                basePayout2.setText(planDetails.get(1));
                increasesum2.setText("NA");
                monthlyIncome2.setText(planDetails.get(2));
            }

        } else if (planOptioin.equalsIgnoreCase(c2ppPlanOptionList.get(3))) {

            planDetails = arrayToList(this.getActivity().getResources().getStringArray(R.array.income_plus_plan_option));
            planImageOption.setText(R.string.income_plus);
            planImageOptionOne.setText(R.string.income_plus);
            planImageOption.setTextColor(ContextCompat.getColor(this.getActivity(), R.color.blue_icon_color));

            if (firstCard.isEmpty()) {
                firstPlanFeatureOne.setText(getString(R.string.policy_cover));
                firstPlanFeatureSecond.setText(getString(R.string.increase_base));
                basePayout1.setText(planDetails.get(1));
                increasesum1.setText(planDetails.get(3));
                monthlyIncome1.setText(planDetails.get(2));
                firstCard = planDetails.get(1);
            } else {
                secondPlanFeatureOne.setText(getString(R.string.policy_cover));
                secondPlanFeatureSecond.setText(getString(R.string.increase_base));
                basePayout2.setText(planDetails.get(1));
                increasesum2.setText(planDetails.get(3));
                monthlyIncome2.setText(planDetails.get(2));
            }
        } else if (planOptioin.equalsIgnoreCase(c2ppPlanOptionList.get(4))) {

            planDetails = arrayToList(this.getActivity().getResources().getStringArray(R.array.income_plus_increasing_plan_option));
            planImageOption.setText(R.string.income_plus);
            planImageOptionOne.setText(R.string.income_plus);
            planImageOption.setTextColor(ContextCompat.getColor(this.getActivity(), R.color.red_icon_color));

            if (firstCard.isEmpty()) {
                firstPlanFeatureOne.setText(getString(R.string.policy_cover));
                firstPlanFeatureSecond.setText(getString(R.string.increase_base));
                basePayout1.setText(planDetails.get(1));
                increasesum1.setText(planDetails.get(3));
                monthlyIncome1.setText(planDetails.get(2));
                firstCard = planDetails.get(1);

            } else {
                secondPlanFeatureOne.setText(getString(R.string.policy_cover));
                secondPlanFeatureSecond.setText(getString(R.string.increase_base));
                basePayout2.setText(planDetails.get(1));
                increasesum2.setText(planDetails.get(3));
                monthlyIncome2.setText(planDetails.get(2));
            }

        }
        return planDetails;
    }

    /**
     * Clearing the listener drops the reference to the host activity once the fragment is
     * detached.
     */
    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    /**
     * Copies the resource string array into a new mutable ArrayList in the same order; an empty
     * array gives an empty list.
     */
    ArrayList<String> arrayToList(String[] planPreDetails) {
        ArrayList<String> arrayList = new ArrayList<>();
        for (String s : planPreDetails) {
            arrayList.add(s);
        }
        return arrayList;
    }

    /**
     * Bound to the reCompare view; the host decides what going back means.
     */
    @OnClick(R.id.reCompare)
    void closeTheScreen() {
        mListener.onBackPressed();
    }

    /**
     * Callbacks the host activity provides: setting the toolbar title when the view is created,
     * going back from the compare screen, and moving on with the application id after a valid plan
     * is saved.
     */
    public interface OnFragmentInteractionListener {
        void onToolbarText(String text);

        void onBackPressed();

        void onRiderDetailsCall(long applicationId);
    }
}
