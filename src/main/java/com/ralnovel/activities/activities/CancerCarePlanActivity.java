/*
 * Runs the cancer-care purchase journey inside one activity. onCreate picks an entry path from
 * intent extras, and most fragment callbacks hand off to a CancerCareFlowRouter that swaps the
 * visible page. The current application id and the isMovingToLeadJourney flag are shared between
 * callbacks. addDropLinkJob reads them to queue lead and drop-link background jobs on pause, and
 * onResume cancels a pending drop-link job. openFormGeneration clears cached form data for the
 * application, cancels both job kinds and moves to FormGenerationActivity. mFlowRouter is created
 * in onCreate before any navigation and is detached in onDestroy.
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
import com.ralnovel.activities.R;
import com.ralnovel.activities.daogen.CancerCarePolicyDetails;
import com.ralnovel.activities.fragments.ccCompare.CompareResultFragment;
import com.ralnovel.activities.fragments.ccFragments.CancerCareDisplayPersonalDetails;
import com.ralnovel.activities.fragments.ccFragments.CancerCarePersonalFullDetailsFragment;
import com.ralnovel.activities.fragments.ccFragments.CancerCarePickFragment;
import com.ralnovel.activities.fragments.ccFragments.PremiumCalculationFragment;
import com.ralnovel.activities.fragments.faq.FaqFragment;
import com.ralnovel.activities.fragments.productOption.ProductBuyingFragment;
import com.ralnovel.activities.fragments.webviewFragments.WebviewFragment;
import com.ralnovel.activities.jobs.DropLinkJob;
import com.ralnovel.activities.jobs.FormJsonJob;
import com.ralnovel.activities.jobs.LeadGenerationJob;
import com.ralnovel.activities.managers.productManager.CancerCarePolicyDetailsManager;
import com.ralnovel.activities.models.productoption.Content;
import com.ralnovel.activities.models.productoption.ProductPlanModel;
import com.ralnovel.activities.models.productoption.WhythisPlanModel;
import com.ralnovel.activities.productUtils.CCPageValidator;
import com.ralnovel.activities.productUtils.premiumHelper.CancerCarePremiumHelper;
import com.ralnovel.activities.router.CancerCareFlowRouter;
import com.ralnovel.activities.utils.DialogUtils;
import com.ralnovel.activities.utils.SharedPreferenceUtils;
import com.ralnovel.activities.utils.Utilities;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class CancerCarePlanActivity extends HdfcBaseActivity implements
        FragmentManager.OnBackStackChangedListener,
        CompareResultFragment.OnFragmentInteractionListener,
        CancerCareDisplayPersonalDetails.OnFragmentInteractionListener,
        CancerCarePersonalFullDetailsFragment.OnFragmentInteractionListener,
        CancerCarePickFragment.OnFragmentInteractionListener,
        PremiumCalculationFragment.OnFragmentInteractionListener,
        FaqFragment.OnFragmentInteractionListener,
        ProductBuyingFragment.OnFragmentInteractionListener,
        WebviewFragment.OnFragmentInteractionListener{
    /**
     * Constants
     **/
    public static final String TAG = "CancerCarePlanActivity";

    /**
     * Request Variables for Data Transfer
     **/
    private boolean mFragment;
    /**
     * Row id of the current policy record. It stays null until an entry path or callback sets it,
     * and while it is null addDropLinkJob and onResume do nothing.
     */
    Long mApplicationId;
    /**
     * Internal variables for storing ApplicationId and other utilities
     **/
    private CCPageValidator mPageValidator;
    /**
     * Created in onCreate, so any navigation call made before onCreate has run would hit a null
     * router.
     */
    private CancerCareFlowRouter mFlowRouter;
    /**
     * Set true whenever the sum-assured page opens. openFormGeneration clears it, so the pause
     * caused by leaving for the form queues no lead job.
     */
    private boolean isMovingToLeadJourney;

    /**
     * Queues work only when an application id exists, the flag is set, and the stored record has
     * lead capture explicitly enabled; a null setting counts as disabled. A LeadGenerationJob
     * needs a valid mobile or a valid email. A DropLinkJob also needs first name, email and mobile
     * all valid. Example: the mobile passes and the email fails, so only the lead job is queued.
     */
    private void addDropLinkJob() {
        if (mApplicationId != null && isMovingToLeadJourney) {
            CancerCarePolicyDetails details = CancerCarePolicyDetailsManager.loadByRowId(this, mApplicationId);
            if (details != null && details.getIsLeadCaptureEnabled() != null && details.getIsLeadCaptureEnabled()) {
                String mName = details.getFirstName();
                String mEmail = details.getEmail();
                String mMobileNumber = details.getMobileNumber();
                // The access token comes from shared preferences and is handed to the lead job.
                String mAccessToken = SharedPreferenceUtils.getInstance(this).getAccessToken();
                if (Utilities.validateMobile(mMobileNumber,true) || Utilities.validateEmail(mEmail,true)) {
                    HdfcApplication.getInstance().getJobManager().addJobInBackground(new LeadGenerationJob(
                            mAccessToken, mApplicationId, "CC",
                            false, false,false));
                    if (Utilities.validateFirstName(mName,true) && Utilities.validateEmail(mEmail,true) && Utilities.validateMobile(mMobileNumber,true)) {
                        HdfcApplication.getInstance().getJobManager().addJobInBackground(new DropLinkJob(mApplicationId, "CC"));
                    }
                }
            }
        }
    }

    @TargetApi(Build.VERSION_CODES.M)
    private void askForPermission() {
        // Shows an explanation dialog first. Only its button callback asks the system for storage
        // permission, and the answer comes back through onRequestPermissionsResult with request
        // code 111.
        DialogUtils.infoDialogWithCallback(this,
                "Please grant Northwind Cover permission to write data to your phone to download brochure", new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 111);
                    }
                }, true);
    }

    /**
     * Rebuilds the back stack for a deep-linked application by opening pages in journey order. It
     * stops after the first page whose validator check fails, so the user lands on the earliest
     * incomplete page. Example: the sum-assured check passes and the personal-details check fails,
     * so the home, sum-assured and personal-details pages are opened and the method returns.
     */
    private void fromDeepLink() {
        startProductOptionFragment();
        CancerCarePremiumHelper premiumHelper = new CancerCarePremiumHelper(this, mApplicationId, "CC");
        mPageValidator = new CCPageValidator(getApplicationContext(), mApplicationId);
        onSumAssuredFragmentCall(mApplicationId);
        if (!mPageValidator.validateSumAssuredPage())
            return;
        personalDetailPage(mApplicationId);
        if (!mPageValidator.validatePersonalDetailsPage())
            return;
        onPremiumCalculation(mApplicationId);
        if (!mPageValidator.validateChoosePlanPage())
            return;
        onFormFillUpFragment(mApplicationId, "CC");
    }

    /**
     * Starts a fresh journey. It inserts a blank record marked invalid, reloads it by the returned
     * row id, and opens the sum-assured page for that id, which also records the id and sets the
     * lead flag.
     */
    private void fromZineOnePN() {
        startProductOptionFragment();
        CancerCarePolicyDetails details = new CancerCarePolicyDetails();
        details.setIsValid(false);
        long applicationId = CancerCarePolicyDetailsManager.insertOrReplace(this, details);
        details = CancerCarePolicyDetailsManager.loadByRowId(this, applicationId);
        onSumAssuredFragmentCall(details.getId());
    }

    private void loadCustomerFullDetailFragment(Long applicationId,boolean shouldShowPrevious) {
        mFlowRouter.openPersonalDetailsPage(applicationId,shouldShowPrevious);
    }

    /**
     * Deletes each per-application key cached in Reservoir, each built as the id followed by a CC
     * suffix. Any exception is swallowed so the hand-off below still happens.
     */
    private void openFormGeneration(Long applicationId) {
        try {
            if (Reservoir.contains(applicationId + "CC"))
                Reservoir.delete(applicationId + "CC");

            if (Reservoir.contains(applicationId + "CCVisibilityMapKey"))
                Reservoir.delete(applicationId + "CCVisibilityMapKey");

            if (Reservoir.contains(applicationId + "CCNominee"))
                Reservoir.delete(applicationId + "CCNominee");

            if (Reservoir.contains(applicationId + "CCContainerKey"))
                Reservoir.delete(applicationId + "CCContainerKey");

            if (Reservoir.contains(applicationId + "CCMaxContainerKey"))
                Reservoir.delete(applicationId + "CCMaxContainerKey");

            if (Reservoir.contains(applicationId + "CCfinalQuestionAnsweredKey"))
                Reservoir.delete(applicationId + "CCfinalQuestionAnsweredKey");

            if (Reservoir.contains(applicationId + "CCMandatoryMapKey"))
                Reservoir.delete(applicationId + "CCMandatoryMapKey");

            if (Reservoir.contains(applicationId + "CCstaticPagesDataKey"))
                Reservoir.delete(applicationId + "CCstaticPagesDataKey");

        } catch (Exception ignored) {

        }
        // Cleared before finish(), because the onPause that follows would otherwise queue a lead
        // job. The pending drop-link and lead jobs tagged with this application are then removed.
        isMovingToLeadJourney = false;
        com.ralnovel.activities.formbuilder.Utilities.removeBackgroundJobs(applicationId + "CC" + DropLinkJob.TAG);

        com.ralnovel.activities.formbuilder.Utilities.removeBackgroundJobs(applicationId + "CC" + LeadGenerationJob.TAG);
        // Passes the id, the CC form type and a previous-page label. finish() takes this activity
        // off the stack, so back from the form does not return into the plan journey.
        Intent formGenerationIntent = new Intent(this, FormGenerationActivity.class);
        formGenerationIntent.putExtra("ApplicationId", applicationId);
        formGenerationIntent.putExtra("FORM_TYPE", "CC");
        formGenerationIntent.putExtra("PREVIOUS_PAGE", "and|cancerCare|review policy");
        startActivity(formGenerationIntent);
        finish();
    }

    @Override
    public void onFundPerformanceClicked() {

    }

    private void startProductOptionFragment() {
        mFlowRouter.openCCHomePage();
    }

    @Override
    public void onShowRecommendedPlan() {

    }

    @Override
    public void onShowWhyBuyTermPlan() {
        mFlowRouter.openFeaturesAndBenefitPage();
    }

    @Override
    public void onShowHowToChooseTermPlan(@NotNull WhythisPlanModel whythisPlanModel) {

    }

    /**
     * Fragment Interaction Listeners
     **/

    @Override
    public void onShowFragmentPlan(@NotNull ProductPlanModel productPlanModel) {
        mFlowRouter.onShowFragmentPlan(productPlanModel);
    }

    /**
     * Each entry into the sum-assured page records the id and marks the journey as eligible for
     * lead capture on pause.
     */
    @Override
    public void onSumAssuredFragmentCall(long applicationId) {
        mApplicationId = applicationId;
        isMovingToLeadJourney = true;
        mFlowRouter.openSumAssuredPage(applicationId);
    }

    @Override
    public void onShowFaqFragmentCall() {
        // FAQ goes past the router and is put on the back stack, so back returns to the page that
        // was showing.
        Fragment faqFragment = FaqFragment.newInstance("CC");
        getSupportFragmentManager().beginTransaction().addToBackStack(null).
                replace(R.id.product_main_frame, faqFragment, "FAQ").commit();
    }

    @Override
    public void onComparePlansFragmentCall(long applicationId, String comparePlanType,
                                           ArrayList<String> ccCompareResultIds, String from) {
        mFlowRouter.openComparePlanPage(applicationId,ccCompareResultIds,from);
    }

    @Override
    public void onBrochureClicked() {
        // Runtime permission is only checked on API 23 and later. Without the permission the
        // method returns here, and it runs again from onRequestPermissionsResult if the user
        // grants it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                askForPermission();
                return;
            }
        }

        String ccbrochureLink = SharedPreferenceUtils.getInstance(this).getCCbrochureLink();
        // An empty stored link is skipped without any message. Otherwise the download is handed to
        // Utilities with a notification title and file name, and the user gets a confirmation.
        if (!ccbrochureLink.isEmpty()) {
            Utilities.downloadFileFromUrl(this, ccbrochureLink,
                    "Downloading CC Brochure", "Northwind-CC-Brochure");
            DialogUtils.displayMessage(this, "Brochure queued for download");
        }
    }


    @Override
    public void onRiderDetailsCall(long applicationId) {
        // Goes straight to the review page, the same place onFormFillUpFragment leads.
        onFormFillUpFragment(applicationId, "CC");
    }

    /**
     * Pick Fragment Variables and Interactions
     **/

    @Override
    public void personalDetailPage(Long applicationId) {
        // Storing the id here lets later lifecycle callbacks such as onPause and onResume act on
        // this application.
        mApplicationId = applicationId;
        loadCustomerFullDetailFragment(applicationId,true);
    }

    /**
     * Pick And Compare Variables And Interactions
     **/

    @Override
    public void onPremiumCalculation(Long applicationId) {
        mFlowRouter.openChoosePlanPage(applicationId);
    }

    @Override
    public void onFormFillUpFragment(Long applicationId, String comparePlanType) {
        // Only the application id reaches the router; the plan-type argument is not used.
        mFlowRouter.openReviewPage(applicationId);
    }

    /**
     * Form Generation Interactions
     **/

    @Override
    public void onFormGenerate(Long applicationID) {
        openFormGeneration(mApplicationId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views are bound and the router is built before any entry path below navigates.
        ButterKnife.bind(this);
        mFlowRouter = new CancerCareFlowRouter(this);
        Utilities.initCache(this);
        getSupportFragmentManager().addOnBackStackChangedListener(this);
        // Queues a FormJsonJob for CC when the availability check for cached CC data fails.
        if (!Utilities.checkReservoirAvaibility("CC"))
            HdfcApplication.getInstance().getJobManager().addJobInBackground(new FormJsonJob("CC"));

        // Entry branches are tested in order, and the first extra present decides the path. With
        // none of them, only the home page opens.
        if (getIntent().hasExtra("From_ZinOne")) {
            mFragment = getIntent().getBooleanExtra("From_ZinOne", false);
            fromZineOnePN();

        } else if (getIntent().hasExtra("from_deep_link")) {
            mFragment = getIntent().getBooleanExtra("from_deep_link", false);
            // Falls back to 0 when no ApplicationId extra is given.
            mApplicationId = getIntent().getLongExtra("ApplicationId", 0);
            fromDeepLink();
        } else if (getIntent().hasExtra("from_banner_image")) {
            startProductOptionFragment();
            CancerCarePolicyDetails details = new CancerCarePolicyDetails();
            details.setIsValid(false);
            if (getIntent().hasExtra("source-code")) {
                String mSouceCode = getIntent().getStringExtra("source-code");
                details.setSourceCode(mSouceCode);
            }
            long applicationId = CancerCarePolicyDetailsManager.insertOrReplace(this, details);
            details = CancerCarePolicyDetailsManager.loadByRowId(this, applicationId);
            onSumAssuredFragmentCall(details.getId());
        } else {
            startProductOptionFragment();
        }
        showBackInToolBar(true);
        hideKeyboardOnDrawerOpen(drawerLayout);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mFlowRouter.onDetach();

    }

    /**
     * When the last back-stack entry is popped, the activity finishes instead of showing an empty
     * frame.
     */
    @Override
    public void onBackStackChanged() {
        if (getSupportFragmentManager().getBackStackEntryCount() < 1) {
                finish();

        }
    }

    /**
     * On a visible premium-calculation page, back leaves compare mode first. Otherwise it pops the
     * back stack when it holds more than one entry. Every other case falls through to the default
     * behaviour.
     */
    @Override
    public void onBackPressed() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        final PremiumCalculationFragment pcFragment =
                (PremiumCalculationFragment) fragmentManager.findFragmentByTag(PremiumCalculationFragment.TAG);
        if (pcFragment != null && pcFragment.isVisible()) {
            if (pcFragment.mMode.equalsIgnoreCase("mode compare")) {
                pcFragment.disableCompare();
                return;
            } else if (getFragmentManager().getBackStackEntryCount() > 1) {
                getFragmentManager().popBackStack();
                return;
            }
        }
        super.onBackPressed();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_landing_screen;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Coming back to the foreground cancels the drop-link job queued by the previous onPause.
        // A queued lead job is left in place.
        if (mApplicationId != null) {
            com.ralnovel.activities.formbuilder.Utilities.removeBackgroundJobs(mApplicationId.toString() + "CC" + DropLinkJob.TAG);
        }
    }

    @Override
    public void closeActivity() {
        finish();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Each pause re-checks the conditions in addDropLinkJob, so jobs are queued every time the
        // user leaves while on the journey.
        addDropLinkJob();
    }

    @Override
    public void setMovingToLeadJourney(boolean value) {
        // Jobs are checked against the old flag before the new value is stored. Example: the flag
        // is true and the call passes false, so jobs are queued once and later pauses queue
        // nothing.
        addDropLinkJob();
        isMovingToLeadJourney = value;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, int[] grantResults) {
        switch (requestCode) {
            // Only request code 111 is handled. A grant re-runs onBrochureClicked, which now
            // passes the permission check; a denial or an empty result shows a message.
            case 111: {
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    onBrochureClicked();
                } else {
                    DialogUtils.displayMessage(this, "Cannot download brochure: Permission Denied.");
                }
                break;
            }
        }
    }

    @Override
    public void callProductActivity() {
        // The activity finishes, then ProductActivity starts with NEW_TASK and CLEAR_TASK, which
        // empties the task so back cannot reach any earlier screen.
        finish();
        Intent productIntent = new Intent(CancerCarePlanActivity.this, ProductActivity.class);
        productIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(productIntent);
    }

    public void setToolText(String title){
        onToolbarText(title);
    }


    @Override
    public void openHealthConcernPage(@Nullable ArrayList<Content> arrayList) {

    }

    @Override
    public void showDynamicForm(Long applicationId) {

    }

    @Override
    public void showPremiumCalculationFragment(Long applicationId) {

    }
}
