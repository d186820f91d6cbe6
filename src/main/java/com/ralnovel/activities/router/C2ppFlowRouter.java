/*
 * Routes the C2PP product flow, covering both its own screens and the Cc premium and pick screens
 * it reuses, by replacing the fragment in product_main_frame. Each navigation method creates the
 * fragment and fills a Bundle, usually with the application id under "ApplicationId" and sometimes
 * "PRODUCT_CODE". It then commits a replace transaction added to the back stack so Back returns
 * one step. The constructor's activity is the state all methods share; after onDetach nulls it, a
 * navigation call throws NullPointerException.
 */
package com.ralnovel.activities.router;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;

import com.ralnovel.activities.R;
import com.ralnovel.activities.fragments.C2ppDisplayPersonalDetails;
import com.ralnovel.activities.fragments.ccCompare.CompareResultFragment;
import com.ralnovel.activities.fragments.ccFragments.CancerCarePickFragment;
import com.ralnovel.activities.fragments.ccFragments.PremiumCalculationFragment;
import com.ralnovel.activities.fragments.choosePlan.ChoosePlanFragment;
import com.ralnovel.activities.fragments.customerDetails.CustomerDetailsFragment;
import com.ralnovel.activities.fragments.enhanceYourCoverage.EnhanceYourCoverageFragment;
import com.ralnovel.activities.fragments.policyTermScreen.PolicyTermFragment;
import com.ralnovel.activities.fragments.productOption.ProductOptionFragment;
import com.ralnovel.activities.fragments.sumAssured.SumAssuredFragment;

import java.util.ArrayList;

/**
 * Only openHomePage and onDetach are marked as ProductFlowRouter overrides; the step methods are
 * product-specific.
 */
public class C2ppFlowRouter implements ProductFlowRouter {
    private AppCompatActivity mActivity;

    /**
     * Written into the arguments of the Cc pages and the home page so those shared fragments know
     * which product opened them.
     */
    private static final String PRODUCT_CODE = "C2PP";

    public C2ppFlowRouter(AppCompatActivity activity) {
        mActivity = activity;
    }

    @Override
    public void onDetach() {
        mActivity = null;
    }

    /**
     * The Cc choose-plan step shows the premium calculation fragment. The factory takes no
     * arguments, so product code and application id are attached afterwards with setArguments.
     */
    public void openCcChoosePlanPage(Long mApplicationId) {
        Fragment replacedFragment = PremiumCalculationFragment.newInstance();
        Bundle mBundle = new Bundle();
        mBundle.putString("PRODUCT_CODE", PRODUCT_CODE);
        mBundle.putLong("ApplicationId", mApplicationId);
        replacedFragment.setArguments(mBundle);
        FragmentManager fragmentManager1 = mActivity.getSupportFragmentManager();
        FragmentTransaction fragmentTransaction1 = fragmentManager1.beginTransaction();
        // Here replace comes before addToBackStack; the order inside the chain has no effect
        // because the back stack flag covers the whole transaction.
        fragmentTransaction1.replace(R.id.product_main_frame, replacedFragment, PremiumCalculationFragment.TAG).addToBackStack(null).commit();
    }

    /**
     * The Cc sum-assured step opens the cancer care pick fragment and is tagged with its TAG.
     */
    public void openCcSumAssuredPage(Long mApplicationId) {
        Fragment mFragment = new CancerCarePickFragment();
        Bundle mBundle = new Bundle();
        mBundle.putLong("ApplicationId", mApplicationId);
        mBundle.putString("PRODUCT_CODE", PRODUCT_CODE);
        mFragment.setArguments(mBundle);
        FragmentManager fragmentManager1 = mActivity.getSupportFragmentManager();
        FragmentTransaction fragmentTransaction1 = fragmentManager1.beginTransaction();
        fragmentTransaction1.addToBackStack(null).replace(R.id.product_main_frame, mFragment, CancerCarePickFragment.TAG).commit();
    }

    /**
     * This is the only page in this router whose back stack entry is named
     * (ChoosePlanFragment.TAG), so callers can pop back to the plan choice by that name.
     */
    public void openChoosePlanPage(Long mApplicationId) {
        Fragment replacedFragment = new ChoosePlanFragment();
        Bundle mBundle = new Bundle();
        mBundle.putLong("ApplicationId", mApplicationId);
        replacedFragment.setArguments(mBundle);
        FragmentManager fragmentManager = mActivity.getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.addToBackStack(ChoosePlanFragment.TAG).replace(R.id.product_main_frame, replacedFragment, ChoosePlanFragment.TAG).commit();
    }

    /**
     * The product code comes from the caller rather than PRODUCT_CODE, so the same compare screen
     * can be opened for another product. The plan list and premium frequency go into the Bundle
     * unchanged.
     */
    public void openComparePlanPage(Long mApplicationId, String productCode, ArrayList<String> mSelectedPlanList, String mFrequencyPremium) {
        Fragment mFragment = new CompareResultFragment();
        Bundle mBundle = new Bundle();
        mBundle.putLong("ApplicationId", mApplicationId);
        mBundle.putString("PRODUCT_CODE", productCode);
        mBundle.putStringArrayList("SelectedPlanOptionList", mSelectedPlanList);
        mBundle.putString("PREMIUM_FREQUENCY", mFrequencyPremium);
        mFragment.setArguments(mBundle);
        FragmentManager mFragmentManager = mActivity.getSupportFragmentManager();
        FragmentTransaction mFragmentTransaction = mFragmentManager.beginTransaction();
        mFragmentTransaction.addToBackStack(null).replace(R.id.product_main_frame, mFragment, CompareResultFragment.TAG).commit();
    }

    /**
     * C2PP's home is ProductOptionFragment, not the ProductBuyingFragment the other routers use,
     * and it receives the product code through arguments rather than a factory.
     */
    @Override
    public void openHomePage() {
        Fragment mFragment = new ProductOptionFragment();
        Bundle mBundle = new Bundle();
        mBundle.putString("PRODUCT_CODE", PRODUCT_CODE);
        mFragment.setArguments(mBundle);
        FragmentManager mFragmentManager = mActivity.getSupportFragmentManager();
        FragmentTransaction mFragmentTransaction = mFragmentManager.beginTransaction();
        mFragmentTransaction.addToBackStack(null).replace(R.id.product_main_frame, mFragment, ProductOptionFragment.TAG).commit();
    }

    public void openPersonalDetailsPage(Long mApplicationId) {
        Fragment mFragment = new CustomerDetailsFragment();
        Bundle mBundle = new Bundle();
        // Unboxing a null application id here throws NullPointerException before the transaction
        // begins.
        mBundle.putLong("ApplicationId", mApplicationId);
        mFragment.setArguments(mBundle);
        FragmentManager mFragmentManager = mActivity.getSupportFragmentManager();
        FragmentTransaction mFragmentTransaction = mFragmentManager.beginTransaction();
        // The tag is the simple class name, because this fragment is not given a TAG constant.
        mFragmentTransaction.addToBackStack(null).replace(R.id.product_main_frame, mFragment, CustomerDetailsFragment.class.getSimpleName()).commit();
    }

    public void openPolicyTermPage(Long applicationId) {
        Fragment mFragment = new PolicyTermFragment();
        Bundle mBundle = new Bundle();
        mBundle.putLong("ApplicationId", applicationId);
        mFragment.setArguments(mBundle);
        FragmentManager fragmentManager2 = mActivity.getSupportFragmentManager();
        FragmentTransaction fragmentTransaction2 = fragmentManager2.beginTransaction();
        fragmentTransaction2.addToBackStack(null).replace(R.id.product_main_frame, mFragment, PolicyTermFragment.TAG).commit();
    }

    /**
     * The review step shows the personal details display fragment.
     */
    public void openReviewPage(Long applicationId) {
        Fragment mFragment = new C2ppDisplayPersonalDetails();
        Bundle mBundle = new Bundle();
        mBundle.putLong("ApplicationId", applicationId);
        mFragment.setArguments(mBundle);
        FragmentManager fragmentManager1 = mActivity.getSupportFragmentManager();
        FragmentTransaction fragmentTransaction1 = fragmentManager1.beginTransaction();
        fragmentTransaction1.addToBackStack(null).replace(R.id.product_main_frame, mFragment, C2ppDisplayPersonalDetails.TAG).commit();
    }

    /**
     * The rider option step is the enhance-your-coverage screen.
     */
    public void openRiderOptionPage(Long applicationId) {
        Fragment mFragment = new EnhanceYourCoverageFragment();
        Bundle mBundle = new Bundle();
        mBundle.putLong("ApplicationId", applicationId);
        mFragment.setArguments(mBundle);
        FragmentManager fragmentManager1 = mActivity.getSupportFragmentManager();
        FragmentTransaction fragmentTransaction1 = fragmentManager1.beginTransaction();
        fragmentTransaction1.addToBackStack(null).replace(R.id.product_main_frame, mFragment, EnhanceYourCoverageFragment.TAG).commit();
    }

    /**
     * The sum assured page passes only the application id, without a product code.
     */
    public void openSumAssuredPage(Long applicationId) {
        Fragment replacedFragment = new SumAssuredFragment();
        Bundle mBundle = new Bundle();
        mBundle.putLong("ApplicationId", applicationId);
        replacedFragment.setArguments(mBundle);
        FragmentManager fragmentManager2 = mActivity.getSupportFragmentManager();
        FragmentTransaction fragmentTransaction2 = fragmentManager2.beginTransaction();
        fragmentTransaction2.addToBackStack(null).replace(R.id.product_main_frame, replacedFragment, SumAssuredFragment.TAG).commit();
    }
}
