/*
 * Runs the Easy Health purchase journey as a stack of fragment pages. EasyHealthFlowRouter
 * performs the page transactions, and the fragments call back through the listener methods
 * implemented here. onCreate chooses the entry path from intent extras: a plain start opens the
 * home page; a push or banner start also creates a placeholder EHP_LifeAssuredDetail row and opens
 * the choose-plan page for it; a deep link replays the pages in order while EahtPageValidator
 * approves each one. The current application id, the lead-journey flag and the quote flag are
 * shared state. addDropLinkJob reads them on pause to queue background jobs, and onResume cancels
 * the pending drop-link job. Finishing the journey clears the cached form keys and hands the id to
 * FormGenerationActivity.
 */
package com.ralnovel.activities.activities;

import android.Manifest;
import android.annotation.TargetApi;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;

import butterknife.ButterKnife;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.anupcowkur.reservoir.Reservoir;
import com.ralnovel.activities.HdfcApplication;
import com.ralnovel.activities.R;
import com.ralnovel.activities.daogen.EHP_LifeAssuredDetail;
import com.ralnovel.activities.fragments.C2ppWhyThisPlanFragment;
import com.ralnovel.activities.fragments.easyHealth.EasyHealthMedicalQuestionFragment;
import com.ralnovel.activities.fragments.easyHealth.EasyHealthPersonalDetailsFragment;
import com.ralnovel.activities.fragments.easyHealth.HealthConcernFragment;
import com.ralnovel.activities.fragments.easyHealth.PlanOptionFragment;
import com.ralnovel.activities.fragments.easyHealth.PolicyCoverFragment;
import com.ralnovel.activities.fragments.easyHealth.PolicyPremiumFragment;
import com.ralnovel.activities.fragments.faq.FaqFragment;
import com.ralnovel.activities.fragments.productOption.ProductBuyingFragment;
import com.ralnovel.activities.fragments.webviewFragments.WebviewFragment;
import com.ralnovel.activities.fragments.whythisplan.WhyThisPlanFragment;
import com.ralnovel.activities.jobs.DropLinkJob;
import com.ralnovel.activities.jobs.FormJsonJob;
import com.ralnovel.activities.jobs.LeadGenerationJob;
import com.ralnovel.activities.managers.productManager.EHP_PlanDetailsManager;
import com.ralnovel.activities.models.productoption.Content;
import com.ralnovel.activities.models.productoption.ProductPlanModel;
import com.ralnovel.activities.models.productoption.WhythisPlanModel;
import com.ralnovel.activities.productUtils.EahtPageValidator;
import com.ralnovel.activities.router.EasyHealthFlowRouter;
import com.ralnovel.activities.utils.DialogUtils;
import com.ralnovel.activities.utils.SharedPreferenceUtils;
import com.ralnovel.activities.utils.Utilities;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class EasyHealthApplicationActivity extends HdfcBaseActivity implements FragmentManager.OnBackStackChangedListener,
        C2ppWhyThisPlanFragment.OnFragmentInteractionListener, EasyHealthMedicalQuestionFragment.OnFragmentInteraction,
        EasyHealthPersonalDetailsFragment.OnFragmentInteractionListener, HealthConcernFragment.OnFragmentInteractionListener,
        PlanOptionFragment.OnFragmentInteractionListener, PolicyCoverFragment.OnFragmentInteractionListener,
        PolicyPremiumFragment.OnFragmentInteractionListener, FaqFragment.OnFragmentInteractionListener,
        ProductBuyingFragment.OnFragmentInteractionListener, WebviewFragment.OnFragmentInteractionListener, WhyThisPlanFragment.OnFragmentInteractionListener {
    private static final String TAG = "EasyHealthApplicationActivity";
    /**
     * Holds the boolean value of whichever entry extra (From_ZinOne or from_deep_link) selected
     * the start path.
     */
    private boolean mFragment;
    /**
     * Row id of the EHP_LifeAssuredDetail being worked on. It stays null until an entry path or
     * onSumAssuredFragmentCall sets it, and onResume and addDropLinkJob do nothing while it is
     * null.
     */
    private Long mApplicationId;
    /**
     * Created only on the deep-link path, where it decides how many pages are replayed.
     */
    private EahtPageValidator mEasyHealthPageValidator;
    private EasyHealthFlowRouter mEasyHealthFlowRouter;
    /**
     * Set to false when the personal-details page opens and to true when the medical questions
     * open; back from the cover page also clears it. It is passed to LeadGenerationJob, and while
     * it is true no drop-link job is queued.
     */
    private boolean isGenerateQuoteEnabled;
    /**
     * Boxed flags that fragments read and write through the getters and setters below; every new
     * choose-plan entry resets them to true and false.
     */
    private Boolean canBuyForSelf, clearDataOnceFlag;
    /**
     * While true, pausing may queue lead and drop-link jobs; openFormGeneration clears it before
     * finishing.
     */
    private boolean isMovingToLeadJourney;

    @Override
    public int getLayoutId() {
        return R.layout.activity_landing_screen;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        Utilities.initCache(this);
        // The router is bound to this activity and detached again in onDestroy.
        mEasyHealthFlowRouter = new EasyHealthFlowRouter(this);
        canBuyForSelf = true;
        clearDataOnceFlag = false;

        // Queues a background FormJsonJob for EAHT only when the cache check reports it missing.
        if (!Utilities.checkReservoirAvaibility("EAHT")) {
            HdfcApplication.getInstance().getJobManager().addJobInBackground(new FormJsonJob("EAHT"));
        }

        // Only the presence of a key picks the path, not its boolean value, and the checks run in
        // this order, so an intent with several keys takes the first match.
        if (getIntent().hasExtra("From_ZinOne")) {
            mFragment = getIntent().getBooleanExtra("From_ZinOne", false);
            fromZineOnePN(mFragment);
        } else if (getIntent().hasExtra("from_deep_link")) {
            mFragment = getIntent().getBooleanExtra("from_deep_link", false);
            // A missing ApplicationId extra becomes 0.
            mApplicationId = getIntent().getLongExtra("ApplicationId", 0);
            fromDeepLink();
        } else if (getIntent().hasExtra("from_banner_image")) {
            startProductOptionFragment();
            // Same as the push path: insert a row marked invalid, reload it by the returned row
            // id, and open the choose-plan page for its id on top of the home page.
            EHP_LifeAssuredDetail detail = new EHP_LifeAssuredDetail();
            detail.setIsValid(false);

            Long id = EHP_PlanDetailsManager.insertOrReplace(this, detail);
            detail = EHP_PlanDetailsManager.loadByRowId(this, id);
            onSumAssuredFragmentCall(detail.getId());
        } else {
            startProductOptionFragment();
        }
        showBackInToolBar(true);
        super.hideKeyboardOnDrawerOpen(drawerLayout);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        mEasyHealthFlowRouter.onDetach();
    }

    /**
     * Opens the home page, then inserts a row marked invalid and stacks the choose-plan page for
     * it, so back returns to the home page.
     */
    private void fromZineOnePN(Boolean fromZinOne) {
        startProductOptionFragment();
        EHP_LifeAssuredDetail detail = new EHP_LifeAssuredDetail();
        detail.setIsValid(false);

        Long id = EHP_PlanDetailsManager.insertOrReplace(this, detail);
        detail = EHP_PlanDetailsManager.loadByRowId(this, id);
        onSumAssuredFragmentCall(detail.getId());
    }

    /**
     * Rebuilds the back stack for an existing application by opening the pages in journey order
     * and stopping at the first page the validator rejects. For example, if the plan page is valid
     * but personal details are not, the user lands on personal details with the home and
     * choose-plan pages beneath.
     */
    private void fromDeepLink() {
        startProductOptionFragment();
        mEasyHealthPageValidator = new EahtPageValidator(this, mApplicationId);
        onSumAssuredFragmentCall(mApplicationId);
        if (!mEasyHealthPageValidator.validateChoosePlanPage())
            return;

        onNextClick(mApplicationId);
        if (!mEasyHealthPageValidator.validatePersonalDetailsPage())
            return;

        startCoverFragment(mApplicationId);
        if (!mEasyHealthPageValidator.validateSumAssuredPage())
            return;

        openMedicalQuestionsFragment(mApplicationId);

        if (!mEasyHealthPageValidator.validateMedicalDetailsPage())
            return;
        moveToPolicyPremiumFragment(mApplicationId);
        mEasyHealthPageValidator.onDetach();
    }

    /**
     * Deletes each cached per-application form entry, cancels pending drop-link and lead jobs for
     * the id, then starts FormGenerationActivity with the id and finishes, so back does not return
     * here. A cache error skips the remaining deletions but does not stop the hand-off.
     */
    private void openFormGeneration(Long mApplicationId) {
        try {
            // Keys are the id followed by a suffix; id 42 gives "42EAHT", "42EAHTNominee" and so
            // on.
            if (Reservoir.contains(mApplicationId + "EAHT")) {
                Reservoir.delete(mApplicationId + "EAHT");
            }
            if (Reservoir.contains(mApplicationId + "EAHTVisibilityMapKey")) {
                Reservoir.delete(mApplicationId + "EAHTVisibilityMapKey");
            }
            if (Reservoir.contains(mApplicationId + "EAHTNominee")) {
                Reservoir.delete(mApplicationId + "EAHTNominee");
            }
            if (Reservoir.contains(mApplicationId + "EAHTContainerKey")) {
                Reservoir.delete(mApplicationId + "EAHTContainerKey");
            }
            if (Reservoir.contains(mApplicationId + "EAHTMaxContainerKey")) {
                Reservoir.delete(mApplicationId + "EAHTMaxContainerKey");
            }
            if (Reservoir.contains(mApplicationId + "EAHTfinalQuestionAnsweredKey")) {
                Reservoir.delete(mApplicationId + "EAHTfinalQuestionAnsweredKey");
            }
            if (Reservoir.contains(mApplicationId + "EAHTMandatoryMapKey")) {
                Reservoir.delete(mApplicationId + "EAHTMandatoryMapKey");
            }

            if (Reservoir.contains(mApplicationId + "EAHTstaticPagesDataKey")) {
                Reservoir.delete(mApplicationId + "EAHTstaticPagesDataKey");
            }


        } catch (Exception e) {

        }
        // Cleared before finish(), so the onPause that finishing triggers does not queue lead jobs
        // through addDropLinkJob.
        isMovingToLeadJourney = false;
        com.ralnovel.activities.formbuilder.Utilities.removeBackgroundJobs(mApplicationId + "EAHT" + DropLinkJob.TAG);
        com.ralnovel.activities.formbuilder.Utilities.removeBackgroundJobs(mApplicationId + "EAHT" + LeadGenerationJob.TAG);
        Intent intent = new Intent(this, FormGenerationActivity.class);
        intent.putExtra("FORM_TYPE", "EAHT");
        intent.putExtra("ApplicationId", mApplicationId);
        startActivity(intent);
        finish();
    }

    private void startProductOptionFragment() {
        mEasyHealthFlowRouter.openEAHTHomePage();
    }

    @Override
    public void setMovingToLeadJourney(boolean movingToLeadJourney) {
        // Jobs are queued using the flag's previous value; the new value applies from the next
        // pause.
        addDropLinkJob();
        isMovingToLeadJourney = movingToLeadJourney;
    }

    @Override
    public void startCoverFragment(Long applicationId) {
        mEasyHealthFlowRouter.openSumAssuredPage(applicationId);
    }

    @Override
    public void buyForLovedOne() {
        // Two pops return two pages back in the journey.
        getSupportFragmentManager().popBackStack();
        getSupportFragmentManager().popBackStack();
    }

    @Override
    public void startFormGenerationActivity(Long mApplicationId) {
        openFormGeneration(mApplicationId);
    }

    @Override
    public void onBackStackChanged() {
        // Finishes once the last page has left the back stack.
        if (getSupportFragmentManager().getBackStackEntryCount() < 1) {
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        // An open drawer is closed first, and that back press does nothing else.
        if (drawerLayout.isDrawerOpen(Gravity.START)) {
            drawerLayout.closeDrawer(Gravity.START);
            return;
        }
        if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
            // Leaving the cover page clears the quote flag even when this back press finishes the
            // activity.
            if (getCurrentFragment() != null && getCurrentFragment().equalsIgnoreCase(PolicyCoverFragment.TAG)) {
                isGenerateQuoteEnabled = false;
            }
            // Pops only while more than one page remains, so the last page is never popped to an
            // empty frame; the activity finishes instead.
            if (getSupportFragmentManager().getBackStackEntryCount() > 1) {
                getSupportFragmentManager().popBackStack();
                return;
            }
        }
        finish();
    }

    @Override
    public void openHealthConcernPage(@Nullable ArrayList<Content> healthConcernData) {
        mEasyHealthFlowRouter.openHealthConcernPage(healthConcernData);
    }


    @Override
    public void callProductActivity() {
        finish();
    }

    @Override
    public void closeActivity() {
        finish();
    }

    @Override
    public void moveToPolicyPremiumFragment(long applicationId) {
        mEasyHealthFlowRouter.openPolicyPremiumPage(applicationId);
    }

    @Override
    public void onShowRecommendedPlan() {
    }

    @Override
    public void selectAnotherPlan() {
        callProductActivity();
    }

    @Override
    public void onShowWhyBuyTermPlan() {
        mEasyHealthFlowRouter.openWhyThisPlanPage();
    }

    @Override
    public void onShowFragmentPlan(@NotNull ProductPlanModel bean) {
        mEasyHealthFlowRouter.onShowFragmentPlan(bean);
    }

    @Override
    public void onShowHowToChooseTermPlan(@NotNull WhythisPlanModel model) {

    }

    @Override
    public void onPlanSummaryClicked(Long mApplicationId) {
        // Loads the application row by id and passes its plan fields to the summary display.
        EHP_LifeAssuredDetail detail = EHP_PlanDetailsManager.load(this, mApplicationId);
        Utilities.showEHPlanSummary(this, detail.getPlanOptions(), detail.getInvestmentAmount(), detail.getPolicyTerm(), detail.getTotalPremiumPayable(), detail.getPremiumFrequency());
    }

    @Override
    public void onClickHealthConcerns(String url, String title) {
        openWebUrl(url, title, "Cancer care");
    }

    @Override
    public void onSumAssuredFragmentCall(long applicationId) {
        // Opening the choose-plan page makes this id the current application, turns on lead jobs
        // for pauses, and resets the buy-for-self and clear-data flags.
        mApplicationId = applicationId;
        isMovingToLeadJourney = true;
        canBuyForSelf = true;
        clearDataOnceFlag = false;
        mEasyHealthFlowRouter.openChoosePlanPage(applicationId);
    }

    @Override
    public void onFundPerformanceClicked() {

    }

    @Override
    public void onModifyPlanClick(Long applicationId) {
        mEasyHealthFlowRouter.openModifyPersonalDetailsPage(applicationId, canBuyForSelf);
    }

    @Override
    public void onShowFaqFragmentCall() {
        FaqFragment fragment = FaqFragment.newInstance("EAHT");
        getSupportFragmentManager().beginTransaction().addToBackStack(null)
                .replace(R.id.product_main_frame, fragment, FaqFragment.TAG).commit();
    }

    @Override
    public void onNextClick(Long applicationId) {
        // Entering personal details turns the quote flag off, so a pause on this page can also
        // queue the drop-link job.
        isGenerateQuoteEnabled = false;
        mEasyHealthFlowRouter.openPersonalDetailsPage(applicationId);
    }

    @Override
    public void openMedicalQuestionsFragment(long applicationId) {
        // Entering medical questions turns the quote flag on, which stops drop-link jobs from
        // being queued on pause.
        isGenerateQuoteEnabled = true;
        mEasyHealthFlowRouter.openMedicalQuestionPage(applicationId);
    }

    @TargetApi(Build.VERSION_CODES.M)
    private void askForPermission() {
        DialogUtils.infoDialogWithCallback(this, "Please grant Example Assurance permission to write data to your phone to download brochure", new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 111);
            }
        }, true);
    }

    @Override
    public void onBrochureClicked() {
        // On API 23 and above, without write permission it asks first; once permission is granted,
        // onRequestPermissionsResult calls this method again. An empty saved link downloads
        // nothing and shows no message.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            askForPermission();
        } else {
            String brochureLink = SharedPreferenceUtils.getInstance(this).getEasyHealthbrochureLink();
            if (!brochureLink.isEmpty()) {
                Utilities.downloadFileFromUrl(this, brochureLink, "Downloadieng Easy Health Brochure", "Example-Easy-Health-Brochure");
                DialogUtils.displayMessage(this, "Brochure queued for download");
            }

        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String permissions[], int[] grantResults) {
        // Only code 111 is handled. An empty grantResults array, as for a cancelled request, is
        // treated as denied.
        switch (requestCode) {
            case 111:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    onBrochureClicked();
                } else {
                    DialogUtils.displayMessage(this, "Cannot download brochure: Permission Denied.");
                }
        }
    }

    @Override
    public void setClearDataOnceFlag(Boolean clearDataOnceFlag) {
        this.clearDataOnceFlag = clearDataOnceFlag;
    }

    @Override
    public Boolean getClearDataOnceFlag() {
        return clearDataOnceFlag;
    }

    @Override
    public void setCanBuyForSelf(Boolean canBuyForSelf) {
        this.canBuyForSelf = canBuyForSelf;
    }

    @Override
    public Boolean getCanBuyForSelf() {
        return canBuyForSelf;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Cancels the drop-link job that the previous onPause may have queued for this
        // application.
        if (mApplicationId != null) {
            com.ralnovel.activities.formbuilder.Utilities.removeBackgroundJobs(mApplicationId.toString() + "EAHT" + DropLinkJob.TAG);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Each pause may queue lead and drop-link jobs for the current application.
        addDropLinkJob();
    }

    /**
     * Runs only when an application id is set, the journey flag is on and the stored row has lead
     * capture enabled. A lead job is queued if any one of the four mobile or email values is
     * valid. A drop-link job is added only when the quote flag is off and one party (life assured
     * or proposer) has a valid first name, email and mobile. For example, a valid proposer mobile
     * alone queues the lead job but no drop link.
     */
    private void addDropLinkJob() {
        if (mApplicationId != null && isMovingToLeadJourney) {
            EHP_LifeAssuredDetail detail = EHP_PlanDetailsManager.loadByRowId(this, mApplicationId);
            // The lead-capture flag is a Boolean that may be null; null counts as disabled.
            if (detail != null && detail.getIsLeadCaptureEnabled() != null && detail.getIsLeadCaptureEnabled()) {
                String firstName = detail.getFirstName();
                String email = detail.getEmail();
                String mobile = detail.getMobileNumber();
                String pFirstName = detail.getProposerFirstName();
                String pEmail = detail.getProposerEmail();
                String pMobile = detail.getProposerMobileNumber();
                String oAuth = SharedPreferenceUtils.getInstance(this).getAccessToken();
                if (Utilities.validateMobile(mobile, true) || Utilities.validateEmail(email, true) || Utilities.validateMobile(pMobile, true) || Utilities.validateEmail(pEmail, true)) {
                    HdfcApplication.getInstance().getJobManager().addJobInBackground(new LeadGenerationJob(oAuth, mApplicationId, "EAHT", false, isGenerateQuoteEnabled, false));
                    if (!isGenerateQuoteEnabled && (((Utilities.validateFirstName(firstName, true) && Utilities.validateEmail(email, true) && Utilities.validateMobile(mobile, true)) || (Utilities.validateFirstName(pFirstName, true) && Utilities.validateEmail(pEmail, true) && Utilities.validateMobile(pMobile, true))))) {
                        HdfcApplication.getInstance().getJobManager().addJobInBackground(new DropLinkJob(mApplicationId, "EAHT"));
                    }
                }

            }

        }

    }
}
