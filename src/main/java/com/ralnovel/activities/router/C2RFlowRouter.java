/*
 * Navigates the C2R product flow by replacing the fragment in product_main_frame. Most
 * destinations are created with new and get their inputs through a Bundle: the application id
 * under "ApplicationId", and for the investment option page also "PRODUCT_CODE". The two
 * information pages reuse one fragment class and differ only by a "from" string. Every navigation
 * method commits a back-stacked transaction, most of them with a null name, so Back undoes them
 * but they cannot be popped by name. The activity given to the constructor is the shared state,
 * and onDetach clears it.
 */
package com.ralnovel.activities.router;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;

import com.ralnovel.activities.R;
import com.ralnovel.activities.fragments.C2ppWhyThisPlanFragment;
import com.ralnovel.activities.fragments.c2r.C2R_ModifyPlanFragment;
import com.ralnovel.activities.fragments.c2r.C2R_PersonalDetailsFragment;
import com.ralnovel.activities.fragments.c2r.C2R_RetirementBenefitsFragment;
import com.ralnovel.activities.fragments.c2r.C2R_RetirementPlansFragment;
import com.ralnovel.activities.fragments.c2r.C2R_SetPolicyTermFragment;
import com.ralnovel.activities.fragments.productOption.ProductBuyingFragment;
import com.ralnovel.activities.fragments.whythisplan.ProductPlanFragment;
import com.ralnovel.activities.models.productoption.ProductPlanModel;

/**
 * Routing functions for C2R product
 */
public class C2RFlowRouter implements ProductFlowRouter {
    /**
     * Source of the support FragmentManager; any navigation after onDetach throws
     * NullPointerException here.
     */
    private AppCompatActivity mActivity;

    /**
     * Used both as the argument to the home screen factory and as a fragment tag in several
     * methods below.
     */
    private final static String PRODUCT_CODE = "C2R";

    public C2RFlowRouter(AppCompatActivity activity) {
        mActivity = activity;
    }

    @Override
    public void onDetach() {
        mActivity = null;
    }

    /**
     * The back stack entry is named "ProductPlanFragment" but the fragment is tagged with the
     * product code "C2R", so a lookup by tag must use "C2R".
     */
    public void onShowFragmentPlan(ProductPlanModel productPlanModel) {
        Fragment replaceFragment = ProductPlanFragment.getInstance(productPlanModel);
        FragmentManager fragmentManager = mActivity.getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.addToBackStack("ProductPlanFragment").replace(R.id.product_main_frame, replaceFragment, PRODUCT_CODE).commit();
    }

    public void openClaimsAndServicingPage() {
        Fragment mFragment = new C2ppWhyThisPlanFragment();
        Bundle mBundle = new Bundle();
        // This "from" value is the only difference from openFeatureAndBenefitPage, so the fragment
        // has to read it to tell the two pages apart.
        mBundle.putString("from", "claims_and_servicing");
        mFragment.setArguments(mBundle);
        FragmentManager mFragmentManager = mActivity.getSupportFragmentManager();
        FragmentTransaction mFragmentTransaction = mFragmentManager.beginTransaction();
        // A null back stack name lets Back undo this transaction, but popBackStack(String, int)
        // cannot target it.
        mFragmentTransaction.addToBackStack(null).replace(R.id.product_main_frame, mFragment, PRODUCT_CODE).commit();
    }

    public void openFeatureAndBenefitPage() {
        Fragment mFragment = new C2ppWhyThisPlanFragment();
        Bundle mBundle = new Bundle();
        // The value contains spaces and capitals, so the reading side must match "Features and
        // Benefits" exactly.
        mBundle.putString("from", "Features and Benefits");
        mFragment.setArguments(mBundle);
        FragmentManager mFragmentManager = mActivity.getSupportFragmentManager();
        FragmentTransaction mFragmentTransaction = mFragmentManager.beginTransaction();
        mFragmentTransaction.addToBackStack(null).replace(R.id.product_main_frame, mFragment, PRODUCT_CODE).commit();
    }

    @Override
    public void openHomePage() {
        // Unlike the other C2R pages, home goes through a factory that takes the product code
        // rather than a Bundle built here.
        Fragment mReplaceFragment = ProductBuyingFragment.newInstance(PRODUCT_CODE);
        FragmentManager mFragmentManager = mActivity.getSupportFragmentManager();
        FragmentTransaction mFragmentTransaction = mFragmentManager.beginTransaction();
        mFragmentTransaction.addToBackStack("ProductBuyingFragment").replace(R.id.product_main_frame, mReplaceFragment, "ProductBuyingFragment").commit();
    }

    /**
     * This is the only C2R page that also passes PRODUCT_CODE in its arguments alongside the
     * application id.
     */
    public void openInvestmentOptionPage(Long mApplicationId) {
        Fragment replacedFragment = new C2R_RetirementPlansFragment();
        Bundle mBundle = new Bundle();
        mBundle.putString("PRODUCT_CODE", PRODUCT_CODE);
        // putLong takes a primitive, so a null mApplicationId is unboxed and throws
        // NullPointerException before any transaction starts; the same holds for every page below.
        mBundle.putLong("ApplicationId", mApplicationId);
        // Arguments are set before commit so they exist when the fragment is created and are
        // restored with it if the activity is recreated.
        replacedFragment.setArguments(mBundle);
        FragmentManager mFragmentManager = mActivity.getSupportFragmentManager();
        FragmentTransaction mFragmentTransaction = mFragmentManager.beginTransaction();
        // The tag is the fully qualified class name, not a TAG constant.
        mFragmentTransaction.addToBackStack(null).replace(R.id.product_main_frame, replacedFragment, C2R_RetirementPlansFragment.class.getName()).commit();
    }

    /**
     * Modify, personal details and policy term pages pass only the application id.
     */
    public void openModifyPage(Long mApplicationId) {
        Fragment mFragment = new C2R_ModifyPlanFragment();
        Bundle mBundle = new Bundle();
        mBundle.putLong("ApplicationId", mApplicationId);
        mFragment.setArguments(mBundle);
        FragmentManager mFragmentManager = mActivity.getSupportFragmentManager();
        FragmentTransaction mFragmentTransaction = mFragmentManager.beginTransaction();
        mFragmentTransaction.addToBackStack(null).replace(R.id.product_main_frame, mFragment, C2R_ModifyPlanFragment.TAG).commit();
    }

    public void openPersonalDetailsPage(Long mApplicationId) {
        Fragment replacedFragment = new C2R_PersonalDetailsFragment();
        Bundle mBundle = new Bundle();
        mBundle.putLong("ApplicationId", mApplicationId);
        replacedFragment.setArguments(mBundle);
        FragmentManager mFragmentManager = mActivity.getSupportFragmentManager();
        FragmentTransaction mFragmentTransaction = mFragmentManager.beginTransaction();
        mFragmentTransaction.addToBackStack(null).replace(R.id.product_main_frame, replacedFragment, C2R_PersonalDetailsFragment.TAG).commit();
    }

    public void openPolicyTermPage(Long mApplicationId) {
        Fragment replacedFragment = new C2R_SetPolicyTermFragment();
        Bundle mBundle = new Bundle();
        mBundle.putLong("ApplicationId", mApplicationId);
        replacedFragment.setArguments(mBundle);
        FragmentManager mFragmentManager = mActivity.getSupportFragmentManager();
        FragmentTransaction mFragmentTransaction = mFragmentManager.beginTransaction();
        mFragmentTransaction.addToBackStack(null).replace(R.id.product_main_frame, replacedFragment, C2R_SetPolicyTermFragment.class.getName()).commit();
    }

    /**
     * The portfolio step shows the retirement benefits fragment.
     */
    public void openPortfolioPage(Long mApplicationId) {
        Fragment replacedFragment = new C2R_RetirementBenefitsFragment();
        Bundle mBundle = new Bundle();
        mBundle.putLong("ApplicationId", mApplicationId);
        replacedFragment.setArguments(mBundle);
        FragmentManager mFragmentManager = mActivity.getSupportFragmentManager();
        FragmentTransaction mFragmentTransaction = mFragmentManager.beginTransaction();
        mFragmentTransaction.addToBackStack(null).replace(R.id.product_main_frame, replacedFragment, C2R_RetirementPlansFragment.class.getName()).commit();
    }
}
