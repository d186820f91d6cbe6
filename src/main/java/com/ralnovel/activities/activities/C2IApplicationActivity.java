/*
 * Hosts the screens of a multi-page C2I policy application and chooses where the user starts from
 * the intent extras read in onCreate. Most page changes go through C2IFlowRouter; a few info pages
 * are swapped directly into product_main_frame and pushed onto the back stack. mApplicationId
 * names the C2I_PolicyPersonalDetails record in use, and isMovingToLeadJourney decides whether
 * leaving the screen queues lead-generation and drop-link jobs. onPause schedules those jobs,
 * onResume cancels the pending drop-link one, and openFormGeneration clears the record's cached
 * entries before handing off to FormGenerationActivity.
 */
package com.ralnovel.activities.activities;

import android.Manifest;
import android.annotation.TargetApi;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;

import butterknife.ButterKnife;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.anupcowkur.reservoir.Reservoir;
import com.ralnovel.activities.HdfcApplication;
import com.ralnovel.activities.daogen.C2I_PolicyPersonalDetails;
import com.ralnovel.activities.fragments.C2ppWhyThisPlanFragment;
import com.ralnovel.activities.fragments.c2IFragments.C2IEditFundAllocationFragment;
import com.ralnovel.activities.fragments.c2IFragments.C2IFewMoreDetailsFragment;
import com.ralnovel.activities.fragments.c2IFragments.C2IFinalInvestmentAmountFragment;
import com.ralnovel.activities.fragments.c2IFragments.C2IPortfolioFragment;
import com.ralnovel.activities.fragments.c2IFragments.C2IProposerDetails;
import com.ralnovel.activities.fragments.c2IFragments.C2IQuestion1Fragment;
import com.ralnovel.activities.fragments.c2IFragments.C2IQuestion2Fragment;
import com.ralnovel.activities.fragments.c2IFragments.C2iFundDetailsFragment;
import com.ralnovel.activities.fragments.c2IFragments.C2iFundListFragment;
import com.ralnovel.activities.fragments.c2IFragments.CustomerDecisionFragment;
import com.ralnovel.activities.fragments.c2IFragments.ModifyPlansFragment;
import com.ralnovel.activities.fragments.c2IFragments.RiskTolerance1Fragment;
import com.ralnovel.activities.fragments.faq.FaqFragment;
import com.ralnovel.activities.fragments.productOption.ProductBuyingFragment;
import com.ralnovel.activities.fragments.productOption.ProductOptionFragment;
import com.ralnovel.activities.fragments.whythisplan.WhyThisPlanFragment;
import com.ralnovel.activities.jobs.DropLinkJob;
import com.ralnovel.activities.jobs.FormJsonJob;
import com.ralnovel.activities.jobs.LeadGenerationJob;
import com.ralnovel.activities.managers.productManager.C2I_PolicyPersonalDetailsManager;
import com.ralnovel.activities.models.c2iFundPerformance.FundDetailResponseModel;
import com.ralnovel.activities.models.getQuote.c2iquote.C2IQuoteResponse;
import com.ralnovel.activities.models.productoption.Content;
import com.ralnovel.activities.models.productoption.ProductPlanModel;
import com.ralnovel.activities.models.productoption.WhythisPlanModel;
import com.ralnovel.activities.productUtils.C2iPageValidator;
import com.ralnovel.activities.router.C2IFlowRouter;
import com.ralnovel.activities.utils.DialogUtils;
import com.ralnovel.activities.utils.Logger;
import com.ralnovel.activities.utils.SharedPreferenceUtils;
import com.ralnovel.activities.utils.Utilities;

import java.util.ArrayList;
import java.util.HashMap;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class C2IApplicationActivity extends HdfcBaseActivity
        implements FragmentManager.OnBackStackChangedListener,
        C2ppWhyThisPlanFragment.OnFragmentInteractionListener,
        C2IEditFundAllocationFragment.OnFragmentInteractionListener,
        C2IFewMoreDetailsFragment.OnFragmentInteractionListener,
        C2IFinalInvestmentAmountFragment.OnFragmentInteractionListener,
        C2IPortfolioFragment.OnFragmentInteractionListener,
        C2IProposerDetails.OnFragmentInteractionListener,
        C2IQuestion1Fragment.OnFragmentInteractionListener,
        C2IQuestion2Fragment.OnFragmentInteractionListener,
        C2iFundDetailsFragment.onFragmentInteractionListener,
        C2iFundListFragment.onFragmentInteractionListener,
        CustomerDecisionFragment.OnFragmentInteractionListener,
        ModifyPlansFragment.OnFragmentInteractionListener,
        RiskTolerance1Fragment.OnFragmentInteractionListener,
        FaqFragment.OnFragmentInteractionListener,
        ProductBuyingFragment.OnFragmentInteractionListener,
        ProductOptionFragment.OnFragmentInteractionListener,
        WhyThisPlanFragment.OnFragmentInteractionListener {


    /**
     * Assigned from the boolean value of whichever entry extra launched the activity; the shown
     * code only writes it.
     */
    private Boolean mFragment = false;
    /**
     * Created only on the deep-link path, so it stays null for every other entry route.
     */
    private C2iPageValidator mPageValidator;
    /**
     * Row id of the C2I_PolicyPersonalDetails record; null until an entry path or the invest-for
     * page sets it, and it forms the key of the background jobs added and removed here.
     */
    private Long mApplicationId;
    /**
     * Set to true when the invest-for page opens and false just before handing off to form
     * generation; addDropLinkJob returns early while it is false.
     */
    private boolean isMovingToLeadJourney = false;
    /**
     * Built in onCreate and detached in onDestroy; every router call in between relies on it.
     */
    private C2IFlowRouter mFlowRouter;

    @Override
    public int getLayoutId() {
        return com.ralnovel.activities.R.layout.activity_landing_screen;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ButterKnife.bind(this);
        Utilities.initCache(this);
        // Must be created before any entry path below, since each one opens pages through it.
        mFlowRouter = new C2IFlowRouter(this);
        // set a change listener on the back stack
        getSupportFragmentManager().addOnBackStackChangedListener(this);

        // Queues FormJsonJob for "C2I" in the background when checkReservoirAvaibility reports
        // false for that key.
        if (!Utilities.checkReservoirAvaibility("C2I"))
            HdfcApplication.getInstance().getJobManager().addJobInBackground(new FormJsonJob("C2I"));

        // The extras are checked in a fixed order, so when several are present only the first
        // match among From_ZinOne, from_deep_link and from_banner_image is handled.
        if (getIntent().hasExtra("From_ZinOne")) {
            mFragment = getIntent().getBooleanExtra("From_ZinOne", false);
            fromZineOnePN();
        } else if (getIntent().hasExtra("from_deep_link")) {
            mFragment = getIntent().getBooleanExtra("from_deep_link", false);
            // Falls back to 0 when the intent carries no ApplicationId.
            mApplicationId = getIntent().getLongExtra("ApplicationId", 0);
            fromDeepLink();
        } else if (getIntent().hasExtra("from_banner_image")) {
            // Same steps as fromZineOnePN, except that a source-code extra, when present, is
            // stored on the new record before it is inserted.
            startProductOptionFragment();
            C2I_PolicyPersonalDetails policyPersonalDetails = new C2I_PolicyPersonalDetails();
            policyPersonalDetails.setIsValid(false);
            if (getIntent().hasExtra("source-code"))
                policyPersonalDetails.setSourceCode(getIntent().getStringExtra("source-code"));
            // insertOrReplace returns the row id, which is used to reload the record so that its
            // own id opens the invest-for page.
            long sum = C2I_PolicyPersonalDetailsManager.insertOrReplace(C2IApplicationActivity.this, policyPersonalDetails);
            C2I_PolicyPersonalDetails details = C2I_PolicyPersonalDetailsManager.loadByRowId(C2IApplicationActivity.this, sum);
            onSumAssuredFragmentCall(details.getId());
        } else {
            startProductOptionFragment();
        }
        // Runs after every entry path so the toolbar back button and keyboard handling are set
        // however the screen was opened.
        showBackInToolBar(true);
        super.hideKeyboardOnDrawerOpen(drawerLayout);
    }

    /**
     * Opens the home page, then stores a new record marked not valid and opens the invest-for page
     * for its id, leaving two pages on the flow.
     */
    private void fromZineOnePN() {
        startProductOptionFragment();
        C2I_PolicyPersonalDetails policyPersonalDetails = new C2I_PolicyPersonalDetails();
        policyPersonalDetails.setIsValid(false);
        long sum = C2I_PolicyPersonalDetailsManager.insertOrReplace(C2IApplicationActivity.this, policyPersonalDetails);
        C2I_PolicyPersonalDetails details = C2I_PolicyPersonalDetailsManager.loadByRowId(C2IApplicationActivity.this, sum);
        onSumAssuredFragmentCall(details.getId());
    }

    /**
     * Rebuilds the back stack page by page and stops at the first page the validator rejects. For
     * example, if validateQuestionOnePage fails, the stack holds home, invest-for, policy details
     * and question one, and the user lands on question one. The proposer form is added only when
     * the policy is not for the applicant.
     */
    private void fromDeepLink() {
        mPageValidator = new C2iPageValidator(getApplicationContext(), mApplicationId);
        startProductOptionFragment();
        onSumAssuredFragmentCall(mApplicationId);
        if (!mPageValidator.validateInvestForPage())
            return;
        onInvestmentDetailFragmentCall(mApplicationId);
        if (!mPageValidator.validatePolicyDetailPage())
            return;
        onRiskToleranceFragmentCall(mApplicationId);
        if (!mPageValidator.validateQuestionOnePage())
            return;
        onCustomerDecisionFragmentCall(mApplicationId);
        if (!mPageValidator.validateQuestionTwoPage())
            return;
        moveToMoreDetailsFragment(mApplicationId);
        if (!mPageValidator.validateLifeAssuredDetailsPage())
            return;
        if (!mPageValidator.getIsPolicyForSelfFlag())
            moveToProposerForm(mApplicationId);
    }

    /**
     * The callback names differ from the pages they open: this one opens risk-tolerance question
     * two, and onRiskToleranceFragmentCall below opens question one.
     */
    @Override
    public void onCustomerDecisionFragmentCall(Long applicationId) {
        mFlowRouter.openRiskToleranceQuestionTwoPage(applicationId);
    }

    @Override
    public void onRiskToleranceFragmentCall(Long applicationId) {
        mFlowRouter.openRiskToleranceQuestionOnePage(applicationId);
    }

    @Override
    public void onInvestmentDetailFragmentCall(Long applicationId) {
        mFlowRouter.openPolicyDetailsPage(applicationId);
    }

    /**
     * The only callback that sets mApplicationId and arms the lead journey, so the jobs in
     * addDropLinkJob can only be queued after the invest-for page has been requested.
     */
    @Override
    public void onSumAssuredFragmentCall(long applicationId) {
        mApplicationId = applicationId;
        isMovingToLeadJourney = true;
        mFlowRouter.openInvestForPage(applicationId);
    }

    private void startProductOptionFragment() {
        mFlowRouter.openHomePage();
    }

    /**
     * Replaces the current page and records the change on the back stack, so Back returns to the
     * page that asked for the fund list.
     */
    @Override
    public void onFundPerformanceClicked() {
        Fragment fragment = new C2iFundListFragment();
        getSupportFragmentManager()
                .beginTransaction().addToBackStack(null)
                .replace(com.ralnovel.activities.R.id.product_main_frame, fragment, C2iFundListFragment.TAG)
                .commit();
    }

    /**
     * Passes the selected fund and its two identifiers as arguments under these exact keys;
     * renaming a key here means changing it wherever the arguments are read.
     */
    @Override
    public void onFundListItemClicked(FundDetailResponseModel.Response model, String fundKey, String sifnNo) {
        Fragment fragment = new C2iFundDetailsFragment();
        Bundle fundData = new Bundle();
        fundData.putParcelable("c2i_fund_details", model);
        fundData.putString("Fund Key", fundKey);
        fundData.putString("Sifn No", sifnNo);
        fragment.setArguments(fundData);
        getSupportFragmentManager()
                .beginTransaction().addToBackStack(null)
                .replace(com.ralnovel.activities.R.id.product_main_frame, fragment, C2iFundDetailsFragment.TAG)
                .commit();
    }

    @Override
    public void onToolbar(String title) {
        onToolbarText(title);
    }

    /**
     * On API 23 and above, a missing write permission shows the rationale dialog and returns; once
     * the permission is granted, onRequestPermissionsResult calls this method again. An empty
     * stored link skips the download and the message.
     */
    @Override
    public void onBrochureClicked() {
        if (Build.VERSION.SDK_INT >= 23) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED) {
                askForPermission();
                return;
            }
        }
        final String brochureURL = SharedPreferenceUtils.getInstance(C2IApplicationActivity.this).getC2IbrochureLink();
        Logger.d("Download", "c2i " + brochureURL);
        if (!brochureURL.isEmpty()) {
            Utilities.downloadFileFromUrl(this, brochureURL, "Downloading C2I Brochure", "HDFC-C2I-Brochure");
            DialogUtils.displayMessage(this, "Brochure queued for download");
        }
    }

    /**
     * requestPermissions on Activity exists from API 23, and the only caller reaches this method
     * inside that version check.
     */
    @TargetApi(23)
    private void askForPermission() {
        DialogUtils.infoDialogWithCallback(this, "Please grant HDFC Life Insurance permission to write data to your phone to download brochure", new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                // Request code 111 must match the case handled in onRequestPermissionsResult.
                requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 111);
            }
        }, true);
    }


    /**
     * Uses the same fragment as onShowClaimsServicingFragmentCall; only the "from" argument, here
     * "why_invest_today", picks the content.
     */
    @Override
    public void onShowWhyBuyTermPlan() {
        Fragment fragment = new C2ppWhyThisPlanFragment();
        Bundle bundle = new Bundle();
        bundle.putString("from", "why_invest_today");
        fragment.setArguments(bundle);
        getSupportFragmentManager()
                .beginTransaction()
                .addToBackStack(null)
                .replace(com.ralnovel.activities.R.id.product_main_frame, fragment, "C2I").commit();
    }

    /**
     * The FAQ fragment is created for product "C2I" and tagged "FAQ", and Back returns to the
     * previous page.
     */
    @Override
    public void onShowFaqFragmentCall() {
        FaqFragment fragment = FaqFragment.newInstance("C2I");
        getSupportFragmentManager()
                .beginTransaction()
                .addToBackStack(null)
                .replace(com.ralnovel.activities.R.id.product_main_frame, fragment, "FAQ").commit();
    }

    /**
     * The "claims_and_servicing" value of "from" selects the second content set of the shared
     * fragment.
     */
    @Override
    public void onShowClaimsServicingFragmentCall() {
        Fragment fragment = new C2ppWhyThisPlanFragment();
        Bundle bundle = new Bundle();
        bundle.putString("from", "claims_and_servicing");
        fragment.setArguments(bundle);
        getSupportFragmentManager()
                .beginTransaction()
                .addToBackStack(null)
                .replace(com.ralnovel.activities.R.id.product_main_frame, fragment, "C2I").commit();
    }


    @Override
    public void onShowRecommendedPlan() {


    }

    @Override
    public void onShowFragmentPlan(@NotNull ProductPlanModel model) {
        mFlowRouter.onShowFragmentPlan(model);
    }

    /**
     * Delegates with null, so the fragment receives only PRODUCT_CODE and no WHY_THIS_PLAN_CODE
     * entry.
     */
    @Override
    public void onShowHowToChooseTermPlan() {
        onShowHowToChooseTermPlan(null);
    }

    @Override
    public void onShowHowToChooseTermPlan(WhythisPlanModel contents) {
        Fragment fragment = new WhyThisPlanFragment();
        Bundle bundle = new Bundle();
        bundle.putString("PRODUCT_CODE", "C2I");
        if (contents != null) {
            bundle.putParcelable("WHY_THIS_PLAN_CODE", contents);
        }
        fragment.setArguments(bundle);
        getSupportFragmentManager().beginTransaction().addToBackStack(null)
                .replace(com.ralnovel.activities.R.id.product_main_frame, fragment, "C2I").commit();
    }

    @Override
    public void openHealthConcernPage(@Nullable ArrayList<Content> contentList) {

    }

    /**
     * Cancels the drop-link job queued by the previous onPause. The key is the id, "C2I" and the
     * job tag, so id 42 gives "42C2I" followed by DropLinkJob.TAG.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (mApplicationId != null)
            com.ralnovel.activities.formbuilder.Utilities.removeBackgroundJobs(mApplicationId.toString() + "C2I" + DropLinkJob.TAG);
    }

    /**
     * Each time the screen goes to the background, the lead and drop-link jobs may be queued for
     * the current record.
     */
    @Override
    protected void onPause() {
        super.onPause();
        addDropLinkJob();
    }

    @Override
    public void onMoveToFormGenerationActivity(Long applicationId) {
        openFormGeneration(applicationId);
    }

    /**
     * Needs an application id, the journey flag and a record with lead capture enabled. A lead job
     * is queued when any one of the four contact fields passes validation, while the drop link
     * needs name, e-mail and mobile all valid for either the life assured or the proposer. For
     * example, a record with only a valid proposer e-mail gets a lead job but no drop-link job.
     */
    private void addDropLinkJob() {

        if (mApplicationId == null || !isMovingToLeadJourney)
            return;
        C2I_PolicyPersonalDetails personalDetails = C2I_PolicyPersonalDetailsManager.loadByRowId(this, mApplicationId);
        if (personalDetails == null || personalDetails.getIsLeadCaptureEnabled() == null || !(personalDetails.getIsLeadCaptureEnabled()))
            return;
        String userName = personalDetails.getFirstName();
        String userEmail = personalDetails.getEmail();
        String userMobile = personalDetails.getMobile();

        String userNameProposer = personalDetails.getProposerFirstName();
        String userEmailProposer = personalDetails.getProposerEmail();
        String userMobileProposer = personalDetails.getProposerMobile();
        String authToken = SharedPreferenceUtils.getInstance(this).getAccessToken();
        if (Utilities.validateMobile(userMobile, true) || Utilities.validateEmail(userEmail, true) || Utilities.validateMobile(userMobileProposer, true) || Utilities.validateEmail(userEmailProposer, true)) {
            HdfcApplication.getInstance().getJobManager().addJobInBackground(
                    new LeadGenerationJob(authToken, mApplicationId, "C2I", false, false, false));
            // the drop link needs a complete set of name, e-mail and mobile
            if ((Utilities.validateFirstName(userName, true) && Utilities.validateEmail(userEmail, true) && Utilities.validateMobile(userMobile, true)) || (Utilities.validateFirstName(userNameProposer, true) && Utilities.validateEmail(userEmailProposer, true) && Utilities.validateMobile(userMobileProposer, true))) {
                HdfcApplication.getInstance().getJobManager().addJobInBackground(new DropLinkJob(mApplicationId, "C2I"));
            }
        }

    }

    /**
     * Finds the portfolio fragment by the tag equal to its class name and passes it the edited
     * allocation map.
     */
    @Override
    public void updateAllocationAndMoveBack(HashMap<String, Integer> allocationData) {
        C2IPortfolioFragment fragment = (C2IPortfolioFragment) getSupportFragmentManager().findFragmentByTag(C2IPortfolioFragment.class.getName());
        fragment.updateAllocations(allocationData);
    }

    @Override
    public void moveToFinalFragment(Long applicationId) {
        mFlowRouter.openConfirmationPage(applicationId);
    }

    @Override
    public void moveToPortfolio(Long applicationId, C2IQuoteResponse response) {
        mFlowRouter.openPortfolioPage(applicationId, response);
    }

    @Override
    public void modifyPress(Long applicationId) {
        mFlowRouter.openModifyPage(applicationId);
    }

    @Override
    public void editFundAllocation(Long applicationId, HashMap allocationData) {
        mFlowRouter.openFundAllocationPage(applicationId, allocationData);
    }

    @Override
    public void moveToProposerForm(Long applicationId) {
        mFlowRouter.openProposerDetailsPage(applicationId);
    }

    @Override
    public void moveToMoreDetailsFragment(Long applicationId) {
        mFlowRouter.openLifeAssuredDetailsPage(applicationId);
    }

    /**
     * Clears the fund allocation flag before popping, so the page returned to sees the flag
     * already reset.
     */
    @Override
    public void onUpdateClick() {
        SharedPreferenceUtils.getInstance(this).setFundAllocationFlag(false);
        onBackPress();
    }

    /**
     * With fewer than two entries the activity finishes instead of popping, so the bottom page is
     * never removed into an empty frame. With one entry (home only) it finishes; with three it
     * pops back to two.
     */
    @Override
    public void onBackPressed() {
        if (getSupportFragmentManager().getBackStackEntryCount() < 2) {
            finish();
        } else getSupportFragmentManager().popBackStack();
    }

    /**
     * The router is detached after the activity's own teardown has run.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        mFlowRouter.onDetach();
    }

    /**
     * Pops without the count check used by onBackPressed; if the stack becomes empty,
     * onBackStackChanged finishes the activity.
     */
    @Override
    public void onBackPress() {
        getSupportFragmentManager().popBackStack();
    }

    /**
     * Finishes the activity whenever a pop leaves the back stack empty.
     */
    @Override
    public void onBackStackChanged() {
        if (getSupportFragmentManager().getBackStackEntryCount() < 1) {
            finish();
        }
    }

    /**
     * Removes the eight cached entries keyed by the row id, so id 42 clears "42C2I",
     * "42C2INominee" and the rest. Any exception thrown by Reservoir is ignored so the handoff
     * still happens.
     */
    private void openFormGeneration(Long rowId) {
        try {
            if (Reservoir.contains(rowId + "C2I"))
                Reservoir.delete(rowId + "C2I");
            if (Reservoir.contains(rowId + "C2IVisibilityMapKey"))
                Reservoir.delete(rowId + "C2IVisibilityMapKey");
            if (Reservoir.contains(rowId + "C2INominee"))
                Reservoir.delete(rowId + "C2INominee");
            if (Reservoir.contains(rowId + "C2IContainerKey"))
                Reservoir.delete(rowId + "C2IContainerKey");
            if (Reservoir.contains(rowId + "C2IMaxContainerKey"))
                Reservoir.delete(rowId + "C2IMaxContainerKey");
            if (Reservoir.contains(rowId + "C2IfinalQuestionAnsweredKey"))
                Reservoir.delete(rowId + "C2IfinalQuestionAnsweredKey");
            if (Reservoir.contains(rowId + "C2IMandatoryMapKey"))
                Reservoir.delete(rowId + "C2IMandatoryMapKey");
            if (Reservoir.contains(rowId + "C2IstaticPagesDataKey"))
                Reservoir.delete(rowId + "C2IstaticPagesDataKey");
        } catch (Exception e) {
        }
        // Cleared before startActivity and finish, so the onPause that follows returns early from
        // addDropLinkJob and queues no new jobs.
        isMovingToLeadJourney = false;
        // Both pending jobs for this record are cancelled, since the user is continuing into form
        // generation.
        com.ralnovel.activities.formbuilder.Utilities.removeBackgroundJobs(rowId + "C2I" + DropLinkJob.TAG);
        com.ralnovel.activities.formbuilder.Utilities.removeBackgroundJobs(rowId + "C2I" + LeadGenerationJob.TAG);
        // FormGenerationActivity receives the same row id and the C2I form type, and this activity
        // finishes so Back does not return to the quote pages.
        Intent intent = new Intent(C2IApplicationActivity.this, FormGenerationActivity.class);
        intent.putExtra("ApplicationId", rowId);
        intent.putExtra("FORM_TYPE", "C2I");
        startActivity(intent);
        finish();
    }

    @Override
    public void closeActivity() {
        finish();
    }

    /**
     * Code 111 comes from askForPermission; a grant retries the brochure download, while a denial
     * or an empty result only shows a message.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            case 111:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    onBrochureClicked();
                } else {
                    DialogUtils.displayMessage(this, "Cannot download brochure: Permission Denied.");
                }
                break;

            default:
                break;
        }
    }

    /**
     * addDropLinkJob runs before the new value is stored, so its check uses the previous flag;
     * passing false while the journey is active still queues the jobs once.
     */
    @Override
    public void setMovingToLeadJourney(boolean movingToLeadJourney) {
        addDropLinkJob();
        isMovingToLeadJourney = movingToLeadJourney;
    }

}
