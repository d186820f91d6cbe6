/*
 * Hosts a multi-page plan-purchase flow whose fragments call back into this activity, which
 * forwards each page request to C2RFlowRouter. It tracks the current application id and a
 * lead-journey flag. When the screen pauses, these decide whether lead and drop-link jobs are
 * queued, and on resume the pending drop-link job is cancelled. A deep link replays the pages in
 * order up to the first incomplete one, and a banner launch opens the investment page for a fresh
 * record. Proceeding to buy clears that application's cached form data and hands off to
 * FormGenerationActivity.
 */
package com.ralnovel.activities.activities;

import android.annotation.TargetApi;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;
import android.view.Menu;
import android.view.MenuItem;

import butterknife.ButterKnife;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.anupcowkur.reservoir.Reservoir;
import com.ralnovel.activities.HdfcApplication;
import com.ralnovel.activities.R;
import com.ralnovel.activities.daogen.C2R_PolicyPersonalDetails;
import com.ralnovel.activities.fragments.C2ppWhyThisPlanFragment;
import com.ralnovel.activities.fragments.c2r.C2R_ModifyPlanFragment;
import com.ralnovel.activities.fragments.c2r.C2R_PersonalDetailsFragment;
import com.ralnovel.activities.fragments.c2r.C2R_RetirementBenefitsFragment;
import com.ralnovel.activities.fragments.c2r.C2R_RetirementPlansFragment;
import com.ralnovel.activities.fragments.c2r.C2R_SetPolicyTermFragment;
import com.ralnovel.activities.fragments.faq.FaqFragment;
import com.ralnovel.activities.fragments.productOption.ProductBuyingFragment;
import com.ralnovel.activities.jobs.DropLinkJob;
import com.ralnovel.activities.jobs.FormJsonJob;
import com.ralnovel.activities.jobs.LeadGenerationJob;
import com.ralnovel.activities.managers.productManager.C2R_PolicyPersonalDetailsManager;
import com.ralnovel.activities.models.productoption.Content;
import com.ralnovel.activities.models.productoption.ProductPlanModel;
import com.ralnovel.activities.models.productoption.WhythisPlanModel;
import com.ralnovel.activities.productUtils.C2RPageValidator;
import com.ralnovel.activities.router.C2RFlowRouter;
import com.ralnovel.activities.utils.DialogUtils;
import com.ralnovel.activities.utils.Logger;
import com.ralnovel.activities.utils.SharedPreferenceUtils;
import com.ralnovel.activities.utils.Utilities;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class C2RApplicationActivty extends HdfcBaseActivity implements FragmentManager.OnBackStackChangedListener,
        C2ppWhyThisPlanFragment.OnFragmentInteractionListener,
        C2R_ModifyPlanFragment.OnFragmentInteractionListener,
        C2R_PersonalDetailsFragment.OnFragmentInteractionListener,
        C2R_RetirementBenefitsFragment.OnFragmentInteractionListener,
        C2R_RetirementPlansFragment.OnFragmentInteractionListener,
        C2R_SetPolicyTermFragment.OnFragmentInteractionListener,
        FaqFragment.OnFragmentInteractionListener,
        ProductBuyingFragment.OnFragmentInteractionListener {
    /**
     * Created only on the deep-link path and left null otherwise.
     */
    private C2RPageValidator mPageValidator;
    private boolean mFragment;
    /**
     * Null until a deep link or onSumAssuredFragmentCall sets it; addDropLinkJob and onResume do
     * nothing while it is null.
     */
    private Long mApplicationId;
    private C2RFlowRouter mFlowRouter;
    /**
     * Gates addDropLinkJob. It becomes true when the investment page opens and false just before
     * handing off to form generation, so leaving for the form queues no lead jobs.
     */
    private boolean isMovingToLeadJourney = false;

    @Override
    public int getLayoutId() {
        return R.layout.activity_landing_screen;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        Utilities.initCache(this);
        mFlowRouter = new C2RFlowRouter(this);
        // Registered so onBackStackChanged can close the activity once every fragment has been
        // popped.
        getSupportFragmentManager().addOnBackStackChangedListener(this);

        // Queues FormJsonJob only when Utilities.checkReservoirAvaibility returns false for "C2R".
        if (!Utilities.checkReservoirAvaibility("C2R")) {
            HdfcApplication.getInstance().getJobManager().addJobInBackground(new FormJsonJob("C2R"));
        }
        if (getIntent().hasExtra("from_deep_link")) {

            mFragment = getIntent().getBooleanExtra("from_deep_link", false);
            // Falls back to 0 when the extra is absent.
            mApplicationId = getIntent().getLongExtra("ApplicationId", 0);
            fromDeepLink();
        } else if (getIntent().hasExtra("from_banner_image")) {
            startProductOptionFragment();
            // The banner path builds a new record marked invalid, inserts it, then reloads it by
            // row id to obtain its generated id for the investment page.
            C2R_PolicyPersonalDetails personalDetails = new C2R_PolicyPersonalDetails();
            personalDetails.setIsValid(false);
            if (getIntent().hasExtra("source-code")) {
                personalDetails.setSourceCode(getIntent().getStringExtra("source-code"));
            }
            long rowId = C2R_PolicyPersonalDetailsManager.insertOrReplace(this, personalDetails);
            personalDetails = C2R_PolicyPersonalDetailsManager.loadByRowId(this, rowId);
            onSumAssuredFragmentCall(personalDetails.getId());
        } else {
            startProductOptionFragment();
        }
        showBackInToolBar(true);
        super.hideKeyboardOnDrawerOpen(drawerLayout);
    }


    /**
     * Opens the home page, then each later page in order, stopping after the first page whose
     * validation fails. For example, if the investment page validates but the policy term page
     * does not, the home, investment and policy term pages are opened and the personal details
     * page is not.
     */
    private void fromDeepLink() {
        mPageValidator = new C2RPageValidator(getApplicationContext(), mApplicationId);
        startProductOptionFragment();

        onSumAssuredFragmentCall(mApplicationId);
        if (!mPageValidator.validateInvestmentOptionPage()) return;

        onCallSetPolicyTermFragment(mApplicationId);
        if (!mPageValidator.validatePolicyTermPage()) return;

        onCallPersonalDetails(mApplicationId);
        if (!mPageValidator.validatePersonalDetailsPage()) return;

        onCallRetirementPlanBenefits(mApplicationId);
    }

    @Override
    public void setMovingToLeadJourney(boolean isMovingToLeadJourney) {
        addDropLinkJob();
        this.isMovingToLeadJourney = isMovingToLeadJourney;
    }

    private void addDropLinkJob() {

        if (mApplicationId != null && isMovingToLeadJourney) {
            C2R_PolicyPersonalDetails personalDetails = C2R_PolicyPersonalDetailsManager.loadByRowId(this, mApplicationId);
            // Null checks guard the boxed Boolean: a missing record or an unset lead-capture value
            // queues nothing.
            if (personalDetails != null && personalDetails.getIsLeadCaptureEnabled() != null && personalDetails.getIsLeadCaptureEnabled()) {

                String firstName = personalDetails.getFirstName();
                String email = personalDetails.getEmail();
                String mobile = personalDetails.getMobileNumber();

                String accessToken = SharedPreferenceUtils.getInstance(this).getAccessToken();

                // A lead job needs a valid mobile or a valid email; a drop-link job also needs a
                // valid first name, email and mobile together. With a valid email and an invalid
                // mobile, only the lead job is queued.
                if (Utilities.validateMobile(mobile, true) || Utilities.validateEmail(email, true)) {

                    HdfcApplication.getInstance().getJobManager().addJobInBackground(new LeadGenerationJob(accessToken, mApplicationId, "C2R", false, false, false));
                    if (Utilities.validateFirstName(firstName, true) && Utilities.validateEmail(email, true) && Utilities.validateMobile(mobile, true)) {

                        HdfcApplication.getInstance().getJobManager().addJobInBackground(new DropLinkJob(mApplicationId, "C2R"));
                    }
                }
            }
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_c2_i, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // noinspection SimplifiableIfStatement
        if (id == R.id.action_settings) {
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mFlowRouter.onDetach();

    }

    /**
     * Deletes the eight cached entries keyed by application id + "C2R" + suffix, checking each
     * first. Any exception is swallowed, so a cache failure never blocks the hand-off.
     */
    private void openFormGeneration(Long applicationId) {
        String key = "C2R";
        try {
            if(Reservoir.contains(applicationId + key)) {
                Reservoir.delete(applicationId + key);
            }
            if(Reservoir.contains(applicationId + key + "VisibilityMapKey")) {
                Reservoir.delete(applicationId + key + "VisibilityMapKey");
            }
            if(Reservoir.contains(applicationId + key + "Nominee")) {
                Reservoir.delete(applicationId + key + "Nominee");
            }
            if(Reservoir.contains(applicationId + key + "ContainerKey")) {
                Reservoir.delete(applicationId + key + "ContainerKey");
            }
            if(Reservoir.contains(applicationId + key + "MaxContainerKey")) {
                Reservoir.delete(applicationId + key + "MaxContainerKey");
            }
            if(Reservoir.contains(applicationId + key + "finalQuestionAnsweredKey")) {
                Reservoir.delete(applicationId + key + "finalQuestionAnsweredKey");
            }
            if(Reservoir.contains(applicationId + key + "MandatoryMapKey")) {
                Reservoir.delete(applicationId + key + "MandatoryMapKey");
            }
            if(Reservoir.contains(applicationId + key + "staticPagesDataKey")) {
                Reservoir.delete(applicationId + key + "staticPagesDataKey");
            }
        } catch (Exception e) {
            // Do Nothing
        }

                // Clears the flag and removes pending jobs tagged for this application before
                // finishing, so the onPause caused by finish queues no lead or drop-link job.
                isMovingToLeadJourney = false;
                com.ralnovel.activities.formbuilder.Utilities.removeBackgroundJobs(applicationId + key + DropLinkJob.TAG);
                com.ralnovel.activities.formbuilder.Utilities.removeBackgroundJobs(applicationId + key + LeadGenerationJob.TAG);

                Intent intent = new Intent(C2RApplicationActivty.this, FormGenerationActivity.class);
                intent.putExtra("ApplicationId", applicationId);
                intent.putExtra("FORM_TYPE", "C2R");
                startActivity(intent);
                finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mApplicationId != null) {
            // Cancels a drop-link job queued by an earlier onPause, using the same id + "C2R" +
            // tag key, when the user comes back.
            com.ralnovel.activities.formbuilder.Utilities.removeBackgroundJobs(mApplicationId.toString() + "C2R" + DropLinkJob.TAG);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();

        // Leaving the screen, for example by going to the background, may queue lead jobs for the
        // current application.
        addDropLinkJob();

    }

    private void startProductOptionFragment() {
        mFlowRouter.openHomePage();
    }


    @Override
    public void onCallRetirementPlanBenefits(Long applicationId) {

        // A static flag on the benefits fragment, set before its page opens.
        C2R_RetirementBenefitsFragment.isUpdated = true;
        mFlowRouter.openPortfolioPage(applicationId);
    }

    @Override
    public void closeActivity() {
        finish();
    }

    @Override
    public void onCallPersonalDetails(Long applicationId) {
        mFlowRouter.openPersonalDetailsPage(applicationId);
    }

    @Override
    public void onCallSetPolicyTermFragment(Long applicationId) {
        mFlowRouter.openPolicyTermPage(applicationId);
    }

    @Override
    public void onShowFragmentPlan(@NotNull ProductPlanModel planModel) {
        mFlowRouter.onShowFragmentPlan(planModel);
    }

    @Override
    public void onShowWhyBuyTermPlan() {
        mFlowRouter.openFeatureAndBenefitPage();
    }

    @Override
    public void onFundPerformanceClicked() {

    }

    @Override
    public void onCallModifyClick(Long applicationId) {
        mFlowRouter.openModifyPage(applicationId);
    }

    @Override
    public void onSumAssuredFragmentCall(long applicationId) {
        // Records the id and arms the lead-journey flag. Every flow path reaches the investment
        // page through this method, so this is where lead tracking starts.
        mApplicationId = applicationId;
        isMovingToLeadJourney = true;
        mFlowRouter.openInvestmentOptionPage(applicationId);
    }

    @Override
    public void onCallProccedToBuy(Long applicationId) {
        openFormGeneration(applicationId);
    }

    @Override
    public void onShowRecommendedPlan() {
    }

    @Override
    public void onShowHowToChooseTermPlan(@NotNull WhythisPlanModel whythisPlanModel) {

    }

    @Override
    public void openHealthConcernPage(@Nullable ArrayList<Content> arrayList) {

    }

    @Override
    public void onUpdateClickInfoNotChanged(long applicationID) {

        Logger.d(C2R_ModifyPlanFragment.TAG, "" + C2R_RetirementBenefitsFragment.isUpdated);
        // Returns to the previous page without changing anything, because the modify page reported
        // no changes.
        getSupportFragmentManager().popBackStack();
    }

    @Override
    public void onBackStackChanged() {
        int count = getSupportFragmentManager().getBackStackEntryCount();
        // Finishes once the stack empties, for example after onUpdateClickInfoNotChanged pops the
        // last entry.
        if (count < 1) {
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        int count = getSupportFragmentManager().getBackStackEntryCount();
        // With only the home entry left (count 1), back finishes the activity instead of popping
        // to an empty frame.
        if (count < 2) {
            finish();
        } else {
            getSupportFragmentManager().popBackStack();
        }
    }

    @Override
    public void onShowFaqFragmentCall() {

        FaqFragment fragment = FaqFragment.newInstance("C2R");
        // Added to the back stack so back returns to the page the FAQ replaced.
        getSupportFragmentManager().beginTransaction()
                .addToBackStack(null)
                .replace(R.id.product_main_frame, fragment, "FAQ")
                .commit();
    }

    @Override
    public void onBrochureClicked() {
        // Runtime permission checks apply only from API 23; earlier versions grant storage access
        // at install.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Without the permission, the user is asked and the download is abandoned;
            // onRequestPermissionsResult retries it.
            if (ContextCompat.checkSelfPermission(C2RApplicationActivty.this, android.Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                askForPermission();
                return;
            }
        }
        String path = SharedPreferenceUtils.getInstance(this).getC2RbrochureLink();
        // An empty stored link skips the download and shows no message.
        if (!path.isEmpty()) {
            Utilities.downloadFileFromUrl(C2RApplicationActivty.this, path, "Downloading C2R Brochure", "Acme-C2R-Brochure");
            DialogUtils.displayMessage(C2RApplicationActivty.this, "Brochure queued for download");
        }
    }

    @TargetApi(23)
    private void askForPermission() {
        DialogUtils.infoDialogWithCallback(C2RApplicationActivty.this,
                "Please grant Acme Assurance permission to write data to your phone to download brochure",
                new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        // Request code 111 is matched in onRequestPermissionsResult.
                        requestPermissions(new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE}, 111);
                    }
                }, true);

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case 111:
                // On a grant, onBrochureClicked is re-entered and now passes the permission check.
                // An empty result, as when the request is interrupted, is treated as a denial.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    onBrochureClicked();
                } else {
                    DialogUtils.displayMessage(C2RApplicationActivty.this, "Cannot download brochure: Permission Denied.");
                }
                break;
        }
    }

}
