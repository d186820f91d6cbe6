/*
 * Drives navigation for the C2I product by swapping the fragment shown in the activity's
 * product_main_frame container. Each navigation method builds its destination through a static
 * factory, passing the application id and, for two screens, extra data: a quote response or a fund
 * allocation map. It then commits one transaction that replaces the container's contents. The back
 * stack entry uses the same string as the fragment tag, so Back returns to the previous screen and
 * a caller can pop to a screen by name. The activity passed to the constructor is the state every
 * method shares, and onDetach clears it, so navigation only works before onDetach runs.
 */
package com.ralnovel.activities.router;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;

import com.ralnovel.activities.R;
import com.ralnovel.activities.fragments.c2IFragments.C2IEditFundAllocationFragment;
import com.ralnovel.activities.fragments.c2IFragments.C2IFewMoreDetailsFragment;
import com.ralnovel.activities.fragments.c2IFragments.C2IFinalInvestmentAmountFragment;
import com.ralnovel.activities.fragments.c2IFragments.C2IPortfolioFragment;
import com.ralnovel.activities.fragments.c2IFragments.C2IProposerDetails;
import com.ralnovel.activities.fragments.c2IFragments.C2IQuestion1Fragment;
import com.ralnovel.activities.fragments.c2IFragments.C2IQuestion2Fragment;
import com.ralnovel.activities.fragments.c2IFragments.CustomerDecisionFragment;
import com.ralnovel.activities.fragments.c2IFragments.ModifyPlansFragment;
import com.ralnovel.activities.fragments.c2IFragments.RiskTolerance1Fragment;
import com.ralnovel.activities.fragments.productOption.ProductBuyingFragment;
import com.ralnovel.activities.fragments.whythisplan.ProductPlanFragment;
import com.ralnovel.activities.models.getQuote.c2iquote.C2IQuoteResponse;
import com.ralnovel.activities.models.productoption.ProductPlanModel;

import java.util.HashMap;

import org.jetbrains.annotations.NotNull;

/**
 * openHomePage and onDetach override ProductFlowRouter, so code holding only the interface can
 * reach the C2I home screen and release the activity.
 */
public class C2IFlowRouter implements ProductFlowRouter {
    /**
     * Supplies the support FragmentManager for every transaction; once onDetach sets it to null,
     * any navigation call throws NullPointerException on getSupportFragmentManager.
     */
    private AppCompatActivity mActivity;

    /**
     * Handed to ProductBuyingFragment.newInstance in openHomePage to identify this product.
     */
    private static final String PRODUCT_CODE = "C2I";

    public C2IFlowRouter(AppCompatActivity activity) {
        mActivity = activity;
    }

    @Override
    public void onDetach() {
        mActivity = null;
    }

    /**
     * Back stack name and tag are both the literal "ProductPlanFragment", so popBackStack with
     * that name unwinds to the screen beneath the plan page.
     */
    public void onShowFragmentPlan(@NotNull ProductPlanModel mProductPlanModel) {
        Fragment mReplaceFragment = ProductPlanFragment.getInstance(mProductPlanModel);
        FragmentManager mFragmentManager = mActivity.getSupportFragmentManager();
        FragmentTransaction mFragmentTransaction = mFragmentManager.beginTransaction();
        // addToBackStack flags the whole transaction, so calling it before replace changes
        // nothing. commit only schedules the change for the main thread, and throws
        // IllegalStateException if the activity has already saved its state.
        mFragmentTransaction.addToBackStack("ProductPlanFragment").replace(R.id.product_main_frame, mReplaceFragment, "ProductPlanFragment").commit();
    }

    /**
     * The confirmation step is the final investment amount fragment; the application id goes to
     * its factory unchanged.
     */
    public void openConfirmationPage(Long mApplicationId) {
        Fragment replacedFragment = C2IFinalInvestmentAmountFragment.newInstance(mApplicationId);
        FragmentManager fragmentManager = mActivity.getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.addToBackStack(C2IFinalInvestmentAmountFragment.TAG).replace(R.id.product_main_frame, replacedFragment, C2IFinalInvestmentAmountFragment.TAG).commit();
    }

    /**
     * The allocation map is a raw HashMap passed straight to the factory, so its key and value
     * types are whatever the caller put in.
     */
    public void openFundAllocationPage(Long applicationId, HashMap customerFundAllocation) {
        Fragment fragment = C2IEditFundAllocationFragment.newInstance(applicationId, customerFundAllocation);
        FragmentManager mFragmentManager = mActivity.getSupportFragmentManager();
        FragmentTransaction mFragmentTransaction = mFragmentManager.beginTransaction();
        mFragmentTransaction.addToBackStack(C2IEditFundAllocationFragment.TAG).replace(R.id.product_main_frame, fragment, C2IEditFundAllocationFragment.TAG).commit();
    }

    /**
     * Uses the literal "C2IProductFragment" as name and tag instead of a TAG constant of the
     * destination class, so lookups for the home screen must use that string.
     */
    @Override
    public void openHomePage() {
        Fragment mReplaceFragment = ProductBuyingFragment.newInstance(PRODUCT_CODE);
        FragmentManager mFragmentManager = mActivity.getSupportFragmentManager();
        FragmentTransaction mFragmentTransaction = mFragmentManager.beginTransaction();
        mFragmentTransaction.addToBackStack("C2IProductFragment").replace(R.id.product_main_frame, mReplaceFragment, "C2IProductFragment").commit();
    }

    /**
     * The invest-for step is served by the first question fragment.
     */
    public void openInvestForPage(Long applicationId) {
        Fragment nextReplacedFragment = C2IQuestion1Fragment.newInstance(applicationId);
        FragmentManager fragmentManager = mActivity.getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.addToBackStack(C2IQuestion1Fragment.TAG).replace(R.id.product_main_frame, nextReplacedFragment, C2IQuestion1Fragment.TAG).commit();
    }

    /**
     * The life assured details step opens the few-more-details fragment.
     */
    public void openLifeAssuredDetailsPage(Long applicationId) {
        Fragment nextReplacedFragment = C2IFewMoreDetailsFragment.newInstance(applicationId);
        FragmentManager fragmentManager = mActivity.getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.addToBackStack(C2IFewMoreDetailsFragment.TAG).replace(R.id.product_main_frame, nextReplacedFragment, C2IFewMoreDetailsFragment.TAG).commit();
    }

    public void openModifyPage(Long applicationId) {
        Fragment nextReplacedFragment = ModifyPlansFragment.newInstance(applicationId);
        FragmentManager fragmentManager = mActivity.getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.addToBackStack(ModifyPlansFragment.TAG).replace(R.id.product_main_frame, nextReplacedFragment, ModifyPlansFragment.TAG).commit();
    }

    /**
     * The policy details step is served by the second question fragment.
     */
    public void openPolicyDetailsPage(Long applicationId) {
        Fragment nextReplacedFragment = C2IQuestion2Fragment.newInstance(applicationId);
        FragmentManager fragmentManager = mActivity.getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.addToBackStack(C2IQuestion2Fragment.TAG).replace(R.id.product_main_frame, nextReplacedFragment, C2IQuestion2Fragment.TAG).commit();
    }

    /**
     * This is the only step that also passes the quote response, which the portfolio fragment gets
     * together with the application id.
     */
    public void openPortfolioPage(Long applicationId, C2IQuoteResponse c2IQuoteResponse) {
        Fragment nextReplacedFragment = C2IPortfolioFragment.newInstance(applicationId, c2IQuoteResponse);
        FragmentManager fragmentManager = mActivity.getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.addToBackStack(C2IPortfolioFragment.TAG).replace(R.id.product_main_frame, nextReplacedFragment, C2IPortfolioFragment.TAG).commit();
    }

    public void openProposerDetailsPage(Long applicationId) {
        Fragment nextReplacedFragment = C2IProposerDetails.newInstance(applicationId);
        FragmentManager fragmentManager = mActivity.getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.addToBackStack(C2IProposerDetails.TAG).replace(R.id.product_main_frame, nextReplacedFragment, C2IProposerDetails.TAG).commit();
    }

    /**
     * The first risk tolerance question has its own fragment, tagged with
     * RiskTolerance1Fragment.TAG.
     */
    public void openRiskToleranceQuestionOnePage(Long applicationId) {
        Fragment nextReplacedFragment = RiskTolerance1Fragment.newInstance(applicationId);
        FragmentManager fragmentManager = mActivity.getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.addToBackStack(RiskTolerance1Fragment.TAG).replace(R.id.product_main_frame, nextReplacedFragment, RiskTolerance1Fragment.TAG).commit();
    }

    /**
     * The second risk tolerance question is served by the customer decision fragment.
     */
    public void openRiskToleranceQuestionTwoPage(Long applicationId) {
        Fragment nextReplacedFragment = CustomerDecisionFragment.newInstance(applicationId);
        FragmentManager fragmentManager = mActivity.getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.addToBackStack(CustomerDecisionFragment.TAG).replace(R.id.product_main_frame, nextReplacedFragment, CustomerDecisionFragment.TAG).commit();
    }
}
