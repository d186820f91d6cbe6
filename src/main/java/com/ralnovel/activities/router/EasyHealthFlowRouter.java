/*
 * Navigates a purchase flow for the product coded EAHT by swapping fragments into the container
 * R.id.product_main_frame of the activity passed to the constructor. Each open/show method builds
 * one fragment and hands it its inputs, either through an arguments Bundle (usually an application
 * id under "ApplicationId", sometimes a product code or flags) or through a factory method. It
 * then replaces the container in one committed transaction that is also pushed on the back stack,
 * so Back returns to the previous page. The activity reference is the only state; onDetach clears
 * it, and no navigation method may run after that.
 */
package com.ralnovel.activities.router;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;

import com.ralnovel.activities.R;
import com.ralnovel.activities.fragments.C2ppWhyThisPlanFragment;
import com.ralnovel.activities.fragments.easyHealth.EasyHealthMedicalQuestionFragment;
import com.ralnovel.activities.fragments.easyHealth.EasyHealthPersonalDetailsFragment;
import com.ralnovel.activities.fragments.easyHealth.HealthConcernDynamicFragment;
import com.ralnovel.activities.fragments.easyHealth.HealthConcernFragment;
import com.ralnovel.activities.fragments.easyHealth.PlanOptionFragment;
import com.ralnovel.activities.fragments.easyHealth.PolicyCoverFragment;
import com.ralnovel.activities.fragments.easyHealth.PolicyPremiumFragment;
import com.ralnovel.activities.fragments.productOption.ProductBuyingFragment;
import com.ralnovel.activities.fragments.whythisplan.ProductPlanFragment;
import com.ralnovel.activities.fragments.whythisplan.WhyThisPlanFragment;
import com.ralnovel.activities.models.productoption.Content;
import com.ralnovel.activities.models.productoption.ProductPlanModel;

import java.util.ArrayList;

import javax.inject.Singleton;

import org.jetbrains.annotations.NotNull;

@Singleton
public class EasyHealthFlowRouter {

    /**
     * Host activity whose support fragment manager runs every transaction below; it is null after
     * onDetach.
     */
    private AppCompatActivity mActivity;

    public EasyHealthFlowRouter(AppCompatActivity appCompatActivity) {
        mActivity = appCompatActivity;
    }


    /**
     * Releases the activity so the router does not hold a finished activity in memory; every other
     * method dereferences mActivity, so any call after this throws NullPointerException.
     */
    public void onDetach() {
        mActivity = null;
    }

    /**
     * Pushed under the back-stack name "ProductPlanFragment" but tagged "EAHT", the same tag
     * openClaimsAndServicingPage uses, so a tag lookup cannot tell these two pages apart.
     */
    public void onShowFragmentPlan(@NotNull ProductPlanModel productPlanModel) {
        ProductPlanFragment fragment = ProductPlanFragment
                .getInstance(productPlanModel);
        mActivity.getSupportFragmentManager().beginTransaction()
                .addToBackStack("ProductPlanFragment")
                .replace(R.id.product_main_frame, fragment, "EAHT")
                .commit();
    }

    /**
     * addToBackStack(null) records the transaction without a name, so popBackStack by name cannot
     * target it, though Back still pops it; putLong unboxes the id, so a null id throws
     * NullPointerException.
     */
    public void openChoosePlanPage(Long applicationid) {
        Fragment fragment = new PlanOptionFragment();
        Bundle args = new Bundle();
        args.putLong("ApplicationId", applicationid);
        fragment.setArguments(args);
        mActivity.getSupportFragmentManager().beginTransaction().addToBackStack(null).replace(R.id.product_main_frame, fragment, PlanOptionFragment.TAG).commit();
    }

    /**
     * Reuses the C2pp why-this-plan fragment, switched to its claims-and-servicing content by the
     * "from" argument.
     */
    public void openClaimsAndServicingPage() {
        Fragment fragment = new C2ppWhyThisPlanFragment();
        Bundle args = new Bundle();
        args.putString("from", "claims_and_servicing");
        fragment.setArguments(args);
        mActivity.getSupportFragmentManager().beginTransaction().addToBackStack(null).replace(R.id.product_main_frame, fragment, "EAHT").commit();
    }


    /**
     * The back-stack name matches the fragment tag, so callers can pop back to this page by
     * "ProductBuyingFragment".
     */
    public void openEAHTHomePage() {
        ProductBuyingFragment productBuyingFragment = ProductBuyingFragment.newInstance("EAHT");
        mActivity.getSupportFragmentManager().beginTransaction().addToBackStack("ProductBuyingFragment")
                .replace(R.id.product_main_frame, productBuyingFragment, "ProductBuyingFragment")
                .commit();
    }

    /**
     * Overload without content: shows the fixed HealthConcernFragment with the product code as its
     * only argument, while the overload below builds HealthConcernDynamicFragment from a list of
     * Content items.
     */
    public void openHealthConcernPage() {
        Fragment fragment = new HealthConcernFragment();
        Bundle args = new Bundle();
        args.putString("PRODUCT_CODE", "EAHT");
        fragment.setArguments(args);
        mActivity.getSupportFragmentManager().beginTransaction().addToBackStack(null).replace(R.id.product_main_frame, fragment, HealthConcernFragment.TAG).commit();
    }

    public void openHealthConcernPage(ArrayList<Content> contents) {
        HealthConcernDynamicFragment healthConcernDynamicFragment = HealthConcernDynamicFragment.newInstance(contents);
        mActivity.getSupportFragmentManager().beginTransaction()
                .addToBackStack("HealthConcernDynamicFragment")
                .replace(R.id.product_main_frame, healthConcernDynamicFragment,
                        "HealthConcernDynamicFragment")
                .commit();
    }

    public void openMedicalQuestionPage(Long applicationid) {
        Fragment fragment = new EasyHealthMedicalQuestionFragment();
        Bundle args = new Bundle();
        args.putLong("ApplicationId", applicationid);
        fragment.setArguments(args);
        mActivity.getSupportFragmentManager().beginTransaction().addToBackStack(null).replace(R.id.product_main_frame, fragment, EasyHealthMedicalQuestionFragment.TAG).commit();
    }

    /**
     * Opens the same fragment as openPersonalDetailsPage, but with isModify set to true and the
     * caller's canBuyForSelf flag; both wrapper arguments are unboxed, so neither may be null.
     */
    public void openModifyPersonalDetailsPage(Long applicationid, Boolean canBuyForSelf) {
        Fragment fragment = new EasyHealthPersonalDetailsFragment();
        Bundle args = new Bundle();
        args.putLong("ApplicationId", applicationid);
        args.putBoolean("isModify", true);
        args.putBoolean("canBuyForSelf", canBuyForSelf);
        fragment.setArguments(args);
        mActivity.getSupportFragmentManager().beginTransaction().addToBackStack(null).replace(R.id.product_main_frame, fragment, EasyHealthPersonalDetailsFragment.TAG).commit();
    }

    public void openPersonalDetailsPage(Long applicationid) {
        Fragment fragment = new EasyHealthPersonalDetailsFragment();
        Bundle args = new Bundle();
        args.putLong("ApplicationId", applicationid);
        fragment.setArguments(args);
        mActivity.getSupportFragmentManager().beginTransaction().addToBackStack(null).replace(R.id.product_main_frame, fragment, EasyHealthPersonalDetailsFragment.TAG).commit();
    }

    public void openPolicyPremiumPage(Long applicationid) {
        Fragment fragment = new PolicyPremiumFragment();
        Bundle args = new Bundle();
        args.putLong("ApplicationId", applicationid);
        fragment.setArguments(args);
        mActivity.getSupportFragmentManager().beginTransaction().addToBackStack(null).replace(R.id.product_main_frame, fragment, PolicyPremiumFragment.TAG).commit();
    }

    /**
     * This is the only id-based page pushed under a back-stack name (PolicyCoverFragment.TAG),
     * which lets popBackStack with that name return straight to it.
     */
    public void openSumAssuredPage(Long applicationid) {
        Fragment fragment = new PolicyCoverFragment();
        Bundle args = new Bundle();
        args.putLong("ApplicationId", applicationid);
        fragment.setArguments(args);
        mActivity.getSupportFragmentManager().beginTransaction()
                .addToBackStack(PolicyCoverFragment.TAG)
                .replace(R.id.product_main_frame, fragment, PolicyCoverFragment.TAG)
                .commit();
    }

    /**
     * Passes product code EAHT to the shared why-this-plan fragment; the transaction itself uses
     * the tag "C2I".
     */
    public void openWhyThisPlanPage() {
        Fragment fragment = new WhyThisPlanFragment();
        Bundle args = new Bundle();
        args.putString("PRODUCT_CODE", "EAHT");
        fragment.setArguments(args);
        mActivity.getSupportFragmentManager().beginTransaction().addToBackStack(null).replace(R.id.product_main_frame, fragment, "C2I").commit();
    }
}
