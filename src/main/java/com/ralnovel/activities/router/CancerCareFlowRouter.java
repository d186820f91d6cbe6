/*
 * Navigates the cancer care flow. Each fragment step replaces the contents of product_main_frame
 * in a back-stacked transaction, and three information pages open bundled HTML assets through the
 * host activity's openWebUrl. Most fragment steps pass the product code "CC" and the application
 * id in a Bundle. It does not implement ProductFlowRouter, so callers must hold this class
 * directly, and its home method is named openCCHomePage. The constructor's activity is shared by
 * all methods and cleared by onDetach.
 */
package com.ralnovel.activities.router;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;

import com.ralnovel.activities.R;
import com.ralnovel.activities.activities.HdfcBaseActivity;
import com.ralnovel.activities.fragments.ccCompare.CompareResultFragment;
import com.ralnovel.activities.fragments.ccFragments.CancerCareDisplayPersonalDetails;
import com.ralnovel.activities.fragments.ccFragments.CancerCarePersonalFullDetailsFragment;
import com.ralnovel.activities.fragments.ccFragments.CancerCarePickFragment;
import com.ralnovel.activities.fragments.ccFragments.PremiumCalculationFragment;
import com.ralnovel.activities.fragments.productOption.ProductBuyingFragment;
import com.ralnovel.activities.fragments.whythisplan.ProductPlanFragment;
import com.ralnovel.activities.models.productoption.ProductPlanModel;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

/**
 * The asset-page methods cast mActivity, so the activity passed in must be the base activity type
 * that declares openWebUrl.
 */
public class CancerCareFlowRouter {
    private AppCompatActivity mActivity;

    /**
     * This is the same string that onShowFragmentPlan writes out literally as its tag.
     */
    private static final String PRODUCT_CODE = "CC";

    public CancerCareFlowRouter(AppCompatActivity activity) {
        mActivity = activity;
    }

    public void onDetach() {
        mActivity = null;
    }

    /**
     * The fragment is tagged "CC" while the back stack entry is named "ProductPlanFragment".
     */
    public void onShowFragmentPlan(@NotNull ProductPlanModel mProductPlanModel) {
        Fragment mReplaceFragment = ProductPlanFragment.getInstance(mProductPlanModel);
        FragmentManager mFragmentManager = mActivity.getSupportFragmentManager();
        FragmentTransaction mFragmentTransaction = mFragmentManager.beginTransaction();
        mFragmentTransaction.addToBackStack("ProductPlanFragment").replace(R.id.product_main_frame, mReplaceFragment, "CC").commit();
    }

    public void openCCHomePage() {
        Fragment mReplaceFragment = ProductBuyingFragment.newInstance(PRODUCT_CODE);
        FragmentManager mFragmentManager = mActivity.getSupportFragmentManager();
        FragmentTransaction mFragmentTransaction = mFragmentManager.beginTransaction();
        mFragmentTransaction.addToBackStack("ProductBuyingFragment").replace(R.id.product_main_frame, mReplaceFragment, "ProductBuyingFragment").commit();
    }

    /**
     * Throws ClassCastException if the activity is not that base type. The third argument here is
     * "CC", but openClaimsAndServicingPage passes "Cancer care".
     */
    public void openCancerInIndiaPage() {
        ((HdfcBaseActivity) mActivity).openWebUrl("file:///android_asset/cc_cancer_in_india.html", "Cancer in India", "CC");
    }

    /**
     * Same destination and arguments as C2ppFlowRouter.openCcChoosePlanPage, but with the product
     * code "CC".
     */
    public void openChoosePlanPage(Long applicationId) {
        Fragment replacedFragment = PremiumCalculationFragment.newInstance();
        Bundle mBundle = new Bundle();
        mBundle.putString("PRODUCT_CODE", PRODUCT_CODE);
        mBundle.putLong("ApplicationId", applicationId);
        replacedFragment.setArguments(mBundle);
        FragmentManager fragmentManager = mActivity.getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.product_main_frame, replacedFragment, PremiumCalculationFragment.TAG).addToBackStack(null).commit();
    }

    public void openClaimsAndServicingPage() {
        ((HdfcBaseActivity) mActivity).openWebUrl("file:///android_asset/cc_claims_and_services.html", "Claims and Servicing", "Cancer care");
    }

    /**
     * The product code is fixed to "CC", unlike the C2pp version, which takes it as a parameter.
     */
    public void openComparePlanPage(Long mApplicationId, ArrayList<String> mSelectedPlanList, String mFrequencyPremium) {
        Fragment mFragment = new CompareResultFragment();
        Bundle mBundle = new Bundle();
        mBundle.putString("PRODUCT_CODE", PRODUCT_CODE);
        mBundle.putLong("ApplicationId", mApplicationId);
        mBundle.putStringArrayList("SelectedPlanOptionList", mSelectedPlanList);
        mBundle.putString("PREMIUM_FREQUENCY", mFrequencyPremium);
        mFragment.setArguments(mBundle);
        FragmentManager mFragmentManager = mActivity.getSupportFragmentManager();
        FragmentTransaction mFragmentTransaction = mFragmentManager.beginTransaction();
        mFragmentTransaction.addToBackStack(null).replace(R.id.product_main_frame, mFragment, CompareResultFragment.TAG).commit();
    }

    public void openFeaturesAndBenefitPage() {
        ((HdfcBaseActivity) mActivity).openWebUrl("file:///android_asset/cc_features_and_benefits.html", "Features and Benefits", "CC");
    }

    /**
     * isSumAssuredPolicy is stored under the key "LIFE ANOTHER", which the fragment must read by
     * that exact string.
     */
    public void openPersonalDetailsPage(Long mApplicationId, boolean isSumAssuredPolicy) {
        Fragment replacedFragment = CancerCarePersonalFullDetailsFragment.newInstance();
        Bundle mBundle = new Bundle();
        mBundle.putString("PRODUCT_CODE", PRODUCT_CODE);
        mBundle.putLong("ApplicationId", mApplicationId);
        mBundle.putBoolean("LIFE ANOTHER", isSumAssuredPolicy);
        replacedFragment.setArguments(mBundle);
        FragmentManager fragmentManager = mActivity.getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // Tagged with the literal "personal detail"; a lookup by tag needs that string, space
        // included.
        fragmentTransaction.replace(R.id.product_main_frame, replacedFragment, "personal detail").addToBackStack(null).commit();
    }

    /**
     * The review step uses the cancer-care-specific display fragment and also passes the product
     * code.
     */
    public void openReviewPage(Long applicationId) {
        Fragment mFragment = CancerCareDisplayPersonalDetails.newInstance();
        Bundle mBundle = new Bundle();
        mBundle.putString("PRODUCT_CODE", PRODUCT_CODE);
        mBundle.putLong("ApplicationId", applicationId);
        mFragment.setArguments(mBundle);
        FragmentManager fragmentManager1 = mActivity.getSupportFragmentManager();
        FragmentTransaction fragmentTransaction1 = fragmentManager1.beginTransaction();
        fragmentTransaction1.replace(R.id.product_main_frame, mFragment, CancerCareDisplayPersonalDetails.TAG).addToBackStack(null).commit();
    }

    /**
     * Tagged "Cancer care" rather than CancerCarePickFragment.TAG, so a lookup by that constant
     * will not find this instance.
     */
    public void openSumAssuredPage(Long applicationId) {
        Fragment mFragment = CancerCarePickFragment.newInstance();
        Bundle mBundle = new Bundle();
        mBundle.putString("PRODUCT_CODE", PRODUCT_CODE);
        mBundle.putLong("ApplicationId", applicationId);
        mFragment.setArguments(mBundle);
        FragmentManager mFragmentManager = mActivity.getSupportFragmentManager();
        FragmentTransaction mFragmentTransaction = mFragmentManager.beginTransaction();
        mFragmentTransaction.addToBackStack(null).replace(R.id.product_main_frame, mFragment, "Cancer care").commit();
    }
}
