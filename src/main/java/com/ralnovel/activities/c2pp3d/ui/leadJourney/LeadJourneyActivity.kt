/*
 * Runs a step-by-step plan journey inside one activity by swapping fragments into root_layout,
 * with most steps added to the back stack. onCreate takes the application id from the intent, or
 * inserts a new lead row, and then either shows the home step or replays a deep link. A deep link
 * opens each step in turn and validates it, stopping on the first step that fails validation. The
 * form path loops through openFormGenerationActivity, fetchFormData, the API, an EventBus
 * onEvent(FormBuilderModel), Reservoir.putAsync, mReservoirPutCallback and back to
 * openFormGenerationActivity, until the cached form is found and the form screen launches.
 * onResume registers for EventBus and cancels the drop link job. onPause may queue lead generation
 * and drop link jobs, depending on isMovingToLeadJourney and the stored lead data.
 */
package com.ralnovel.activities.c2pp3d.ui.leadJourney

import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v4.content.LocalBroadcastManager
import android.text.TextUtils
import android.view.ViewGroup
import android.view.ViewTreeObserver

import com.anupcowkur.reservoir.Reservoir
import com.anupcowkur.reservoir.ReservoirPutCallback
import com.ralnovel.activities.HdfcApplication
import com.ralnovel.activities.BR
import com.ralnovel.activities.R
import com.ralnovel.activities.activities.FormGenerationActivity
import com.ralnovel.activities.api.HdfcApiClient
import com.ralnovel.activities.c2pp3d.ui.base.BaseActivity
import com.ralnovel.activities.c2pp3d.ui.benefitsDialogActivity.bulletinNews.BulletinNewsFragment
import com.ralnovel.activities.c2pp3d.ui.leadJourney.aadhaarForm.AadhaarFragment
import com.ralnovel.activities.c2pp3d.ui.leadJourney.brochure.BrochureFragment
import com.ralnovel.activities.c2pp3d.ui.leadJourney.calculatePremium.CalculatePremiumFragment
import com.ralnovel.activities.c2pp3d.ui.leadJourney.cancerCare.CancerFragment
import com.ralnovel.activities.c2pp3d.ui.leadJourney.claimsAndServices.ClaimsAndServicesFragment
import com.ralnovel.activities.c2pp3d.ui.leadJourney.comparePlan.ComparePlanFragment
import com.ralnovel.activities.c2pp3d.ui.leadJourney.faq.FaqFragment
import com.ralnovel.activities.c2pp3d.ui.leadJourney.leadHome.LeadHomeFragment
import com.ralnovel.activities.c2pp3d.ui.leadJourney.quote.QuoteFragment
import com.ralnovel.activities.c2pp3d.ui.leadJourney.quoteSummary.QuoteSummaryFragment
import com.ralnovel.activities.c2pp3d.ui.leadJourney.rider.RiderFragment
import com.ralnovel.activities.c2pp3d.ui.leadJourney.searchCity.SearchCityFragment
import com.ralnovel.activities.daogen.C2p3dLeadUserModel
import com.ralnovel.activities.databinding.ActivityLeadJourneyBinding
import com.ralnovel.activities.formbuilder.models.FormBuilderModel
import com.ralnovel.activities.jobs.DropLinkJob
import com.ralnovel.activities.jobs.LeadGenerationJob
import com.ralnovel.activities.managers.productManager.C2p3dLeadUserModelManager
import com.ralnovel.activities.models.errormodel.ErrorModel
import com.ralnovel.activities.productUtils.C2p3dPageValidator
import com.ralnovel.activities.utils.DialogUtils
import com.ralnovel.activities.utils.Logger
import com.ralnovel.activities.utils.SharedPreferenceUtils
import com.ralnovel.activities.utils.Utilities
import com.ralnovel.activities.utils.interfaces.ProceedToRetry
import com.ralnovel.activities.formbuilder.Utilities as FormBuilderUtilities

import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.support.HasSupportFragmentInjector

import de.greenrobot.event.EventBus

import javax.inject.Inject

/**
 * Each openX method reuses a fragment already registered under its tag, or creates one with
 * applicationId, and then commits a replace into root_layout.
 */
@Suppress("PrivatePropertyName")
class LeadJourneyActivity : BaseActivity<ActivityLeadJourneyBinding, LeadJourneyViewModel>(),
    BulletinNewsFragment.InteractionListener, ClaimsAndServicesFragment.InteractionListener, FaqFragment.InteractionListener, HasSupportFragmentInjector {

    companion object {
        /**
         * Passed as the source class of the form fetch and compared in onEvent(ErrorModel), so
         * only errors tagged with this value open the retry dialog here.
         */
        val TAG = "LeadJourneyActivity"
    }

    @Inject
    lateinit var mLeadJourneyViewModel: LeadJourneyViewModel

    @Inject
    lateinit var fragmentDispatchingAndroidInjector: DispatchingAndroidInjector<Fragment>

    /**
     * Set in onCreate to the same binding the base class exposes as viewDataBinding.
     */
    private var mActivityLeadJourneyBinding: ActivityLeadJourneyBinding? = null

    /**
     * Stays null until onCreate reads it from the intent or creates a lead row; an incoming 0 is
     * treated the same as a missing value.
     */
    private var applicationId: Long? = null
    /**
     * Read only from the from_deep_link intent extra and checked once in onCreate.
     */
    private var isFromDeepLink = false
    /**
     * Initialised only in fromDeepLink, so reading it on any other path throws.
     */
    private lateinit var mPageValidator:C2p3dPageValidator
    private var rootLayout: ViewGroup? = null
    /**
     * Guards attachKeyboardListeners, so the layout listener is added at most once.
     */
    private var keyboardListenersAttached = false

    // whether lead generation and drop link jobs are queued on pause
    private var isMovingToLeadJourney = false


    // callback
    internal var callback: ProceedToRetry = object : ProceedToRetry {
        override fun onRetry() {
            // Retry always refetches the form, even when the fetch worked and only the Reservoir
            // save failed.
            fetchFormData()
        }

        override fun onCancel() {

        }
    }

    /**
     * Runs after the city search screen. Popping that screen first means getCurrentFragment reads
     * the entry now beneath it. Only the entries named LeadHomeFragment.TAG and
     * "_Calculate_Premium" receive the city, and nothing happens when no entries remain.
     */
    var onCitySelected: (city: String) -> Unit = { it ->
        supportFragmentManager.popBackStackImmediate()

        if (supportFragmentManager.backStackEntryCount> 0){
            // The home step gets the city through the view model's citySelected value, while the
            // premium step is called directly through its onCitySelected lambda.
            if (currentFragment?.equals(LeadHomeFragment.TAG, true) == true) {
                mLeadJourneyViewModel.citySelected.value = it
            } else if (currentFragment?.equals("_Calculate_Premium", true) == true) {
                (supportFragmentManager.findFragmentByTag("_Calculate_Premium") as CalculatePremiumFragment)
                    .onCitySelected?.invoke(it)
            }
        }
    }

    /**
     * ReservoirPutCallback
     */
    var mReservoirPutCallback: ReservoirPutCallback = object : ReservoirPutCallback {
        override fun onSuccess() {
            Logger.i(TAG, "saveFormJson success ")
            // Runs only after the form has been stored in Reservoir. openFormGenerationActivity
            // then finds it cached, clears older per-application keys and launches the form
            // screen.
            openFormGenerationActivity(applicationId ?: throw NullPointerException())
        }

        override fun onFailure(e: Exception) {
            // A failed save only logs and offers the shared retry dialog.
            Logger.i(TAG, "saveFormJson failure :" + e.message)

            // show retry
            DialogUtils.retryDialogBox(this@LeadJourneyActivity, getString(R.string.form_not_saved), callback, true)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_lead_journey
    }

    override fun getBindingVariable(): Int {
        // data binding variable id of the view model
        return BR.viewModel
    }

    override fun getViewModel(): LeadJourneyViewModel {
        return mLeadJourneyViewModel
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Keeps the binding that the base class inflated in super.onCreate.
        mActivityLeadJourneyBinding = viewDataBinding
        Utilities.initCache(this)

        // extract data from received intent
        if (intent != null) {
            if (intent.hasExtra("ApplicationId")) {
                applicationId = intent.getLongExtra("ApplicationId", 0)
            }

            if (intent.hasExtra("from_deep_link")) {
                isFromDeepLink = intent.getBooleanExtra("from_deep_link", false)
            }
        }

       // Example: an intent with no ApplicationId extra, or with 0, inserts
       // C2p3dLeadUserModel(false) and uses the returned id. Every later newInstance call relies
       // on this id being non-null through !!.
       if(applicationId == null || applicationId == 0L) {
            applicationId = C2p3dLeadUserModelManager.insertOrReplace(this, C2p3dLeadUserModel(false))
        }

        // The deep-link path builds its own back stack, including the home step, so the return
        // skips the second showLeadHomeFragment call below.
        if (isFromDeepLink) {
            fromDeepLink()
            return
        }

        showLeadHomeFragment()
    }

    /**
     * Each open call commits a back-stack transaction, so the stack mirrors the steps already
     * completed and Back walks through them. Validation runs after a step is opened, so the first
     * invalid step is left on top. Example: valid personal details but an invalid premium page
     * leaves home, then the premium step, with the user on the premium step.
     */
    private fun fromDeepLink() {
        mPageValidator = C2p3dPageValidator(applicationContext, applicationId)
        showLeadHomeFragment()
        if (!mPageValidator.validatePersonalDetails()){
            return
        }
        openCalculatePremium()
        if (!mPageValidator.validateCalculatePremiumPage()){
            return
        }
        openQuotePlanFragment()
        if (!mPageValidator.validateQuotePlanPage()){
            return
        }
        openRiderFragment(true)
        if (!mPageValidator.validateRiderPage()){
            return
        }

        // The saved lead decides the cancer step: it is opened and validated only when nriFlag is
        // false, and otherwise the journey goes straight to the summary.
        val c2p3dLeadUserModel = C2p3dLeadUserModelManager.load(this, applicationId!!)
        if (!c2p3dLeadUserModel.nriFlag){
            openCancerFragment()
            if (!mPageValidator.validateCancerPage()){
                return
            }
        }
        openQuoteSummaryFragment()

        // This call is reached only when every page on the path has validated.
        mPageValidator.onDetach()
    }

    /**
     * Creates a new instance on every call and gives it no tag, so findFragmentByTag cannot locate
     * it later.
     */
    private fun showAadhaarFragment() {
        supportFragmentManager.beginTransaction()
            .replace(R.id.root_layout, AadhaarFragment())
            .addToBackStack(null).commit()
    }

    private fun showBrochureFragment() {
        supportFragmentManager.beginTransaction()
            .replace(R.id.root_layout, BrochureFragment())
            .addToBackStack(null).commit()
    }

    /**
     * Setting the flag lets onPause queue background jobs. The back stack entry is named with the
     * tag that getCurrentFragment and onCitySelected compare against.
     */
    private fun showLeadHomeFragment() {
        isMovingToLeadJourney = true
        var fragment = supportFragmentManager.findFragmentByTag(LeadHomeFragment.TAG) as LeadHomeFragment?

        if (fragment == null) {
            fragment = LeadHomeFragment.newInstance(applicationId!!)
        }
        supportFragmentManager.beginTransaction()
            .replace(R.id.root_layout, fragment, LeadHomeFragment.TAG)
            .addToBackStack(LeadHomeFragment.TAG).commit()
    }


    /**
     * The threshold is 1, not 0, because the home step is itself a back stack entry, so popping it
     * would leave an empty container; the activity closes instead.
     */
    override fun onBackPressed() {
        if (supportFragmentManager.backStackEntryCount > 1) {
            supportFragmentManager.popBackStack()
        } else {
            finish()
        }
    }


    /**
     * Forwards to the home fragment found by tag; the cast throws if no fragment with that tag
     * exists.
     */
    override fun openPersonalDetailFragment() {
        // go to personal details
        (supportFragmentManager.findFragmentByTag(LeadHomeFragment.TAG) as LeadHomeFragment)
            ?.openPersonalDetailFragment()
    }

    /*
    *  view events
    */

    override fun onCriticalRiderDefinitionClicked() {

    }

    /**
     * edit plan details
     */
    fun editPlanDetails() {

        // pop current fragment
        supportFragmentManager.popBackStack()
    }




    /**
     * to show quote summary
     */
    fun openQuoteSummaryFragment() {

        // The entry is added with a null name, so getCurrentFragment returns null while this step
        // is on top.
        var fragment = supportFragmentManager
        .findFragmentByTag("_Quote_Summary_Fragment")

        if (fragment == null) {
            fragment = QuoteSummaryFragment.newInstance(applicationId!!)
        }
        supportFragmentManager.beginTransaction()
            .replace(R.id.root_layout, fragment, "_Quote_Summary_Fragment")
            .addToBackStack(null).commit()
    }

    /**
     * CalculatePremiumFragment
     */
    fun openCalculatePremium() {
        var fragment = supportFragmentManager
            .findFragmentByTag("_Calculate_Premium") as CalculatePremiumFragment?

        if (fragment == null) {
            fragment = CalculatePremiumFragment.newInstance(applicationId!!)
        }
        // The named entry "_Calculate_Premium" is what onCitySelected matches to route a chosen
        // city to this step.
        supportFragmentManager.beginTransaction()
            .replace(R.id.root_layout, fragment, "_Calculate_Premium")
            .addToBackStack("_Calculate_Premium").commit()
    }

    /**
     * ComparePlanFragment
     */
    fun openComparePlanFragment() {
        var fragment = supportFragmentManager
            .findFragmentByTag("_Compare_Plan_fragment") as ComparePlanFragment?

        if (fragment == null) {
            fragment = ComparePlanFragment.newInstance(applicationId!!)
        }
        supportFragmentManager.beginTransaction()
            .replace(R.id.root_layout, fragment, "_Compare_Plan_fragment")
            .addToBackStack(null)
            .commit()
    }

    fun openQuotePlanFragment() {
        var fragment = supportFragmentManager
            .findFragmentByTag("_Quote_Fragment") as QuoteFragment?

        if (fragment == null) {
            fragment = QuoteFragment.newInstance(applicationId!!)
        }
        supportFragmentManager.beginTransaction()
            .replace(R.id.root_layout, fragment, "_Quote_Fragment")
            .addToBackStack(null).commit()
    }


    /**
     * The flag reaches the fragment only when a new instance is created; a reused fragment keeps
     * the value it was first created with.
     */
    fun openRiderFragment(isFromDeepLink: Boolean) {

        var fragment = supportFragmentManager
            .findFragmentByTag("_Rider_Fragment") as RiderFragment?

        if (fragment == null){
            fragment = RiderFragment.newInstance(applicationId!!, isFromDeepLink)
        }

        supportFragmentManager.beginTransaction()
            .replace(R.id.root_layout, fragment, "_Rider_Fragment")
            .addToBackStack(null).commit()
    }

    fun openCancerFragment() {
        var fragment = supportFragmentManager
            .findFragmentByTag("_Cancer_Fragment") as CancerFragment?

        if (fragment == null) {
            fragment = CancerFragment.newInstance(applicationId!!)
        }
        supportFragmentManager.beginTransaction()
            .replace(R.id.root_layout, fragment, "_Cancer_Fragment")
            .addToBackStack(null).commit()
    }

    /**
     * Uses a fresh instance each time, with a named entry, so the city callback can pop it with
     * popBackStackImmediate.
     */
    fun openSearchCityFragment() {
        supportFragmentManager.beginTransaction()
            .replace(R.id.root_layout, SearchCityFragment(),
                SearchCityFragment.TAG).addToBackStack(SearchCityFragment.TAG).commit()
    }

    /**
     * Delivered by EventBus after a successful fetch. The form is stored under its productForm
     * status value, and mReservoirPutCallback continues the flow when the async write finishes.
     */
    fun onEvent(formBuilderModel: FormBuilderModel) {
        DialogUtils.cancelProgressDialog()
        if (mReservoirPutCallback != null) {
            // save the fetched form, the callback then opens the form activity
            Reservoir.putAsync(formBuilderModel.response.productForm.status, formBuilderModel.response.productForm, mReservoirPutCallback);
        }
    }

    /**
     * Wraps a plain error string so it goes through the same ErrorModel handling.
     */
    fun onEvent(error: String) {
        this.onEvent(ErrorModel(error))
    }

    fun onEvent(errorModel: ErrorModel) {
        DialogUtils.cancelProgressDialog()
        // Errors whose sourceClass is empty or from another screen are ignored here, apart from
        // closing the progress dialog.
        if (!TextUtils.isEmpty(errorModel.sourceClass) && errorModel.sourceClass == TAG) {
            // show retry message
            DialogUtils.retryDialogBox(this, getString(R.string.form_not_fetched), callback, true)
        }
    }

    // API for form builder
    private fun fetchFormData() {
        // check network before fetching the form
        if (Utilities.isNetworkAvailable(this)) {
            DialogUtils.displayProgressDialog(this, getString(R.string.fetching_form), false)
            // TAG is sent as the source, so failures come back as an ErrorModel that the check in
            // onEvent accepts.
            HdfcApiClient.getInstance(this).fetchFormData("C2P3DP", TAG)
        } else {
            // Please check your internet connection and try again for fetching form
            DialogUtils.retryDialogBox(this, getString(R.string.no_internet_for_fetching_application_form), callback, false)
        }
    }

    /**
     * Launches the form screen only when the form is already cached. Otherwise it fetches the
     * form, and the save callback calls this method again. Keys are the id plus "C2P3DP" plus a
     * suffix; for example, id 42 gives "42C2P3DP" and "42C2P3DPNominee". Any exception while
     * deleting is swallowed, so the launch still goes ahead.
     */
    fun openFormGenerationActivity(applicationId: Long) {

        // check reservoir is initialized or not
        if (Utilities.checkReservoirAvaibility("C2P3DP")) {

            // clear all preference before new form opens
            try {
                if (Reservoir.contains(applicationId.toString() + "C2P3DP")) {
                    Reservoir.delete(applicationId.toString() + "C2P3DP")
                }
                if (Reservoir.contains(applicationId.toString() + "C2P3DPVisibilityMapKey")) {
                    Reservoir.delete(applicationId.toString() + "C2P3DPVisibilityMapKey")
                }
                if (Reservoir.contains(applicationId.toString() + "C2P3DPNominee")) {
                    Reservoir.delete(applicationId.toString() + "C2P3DPNominee")
                }
                if (Reservoir.contains(applicationId.toString() + "C2P3DPContainerKey")) {
                    Reservoir.delete(applicationId.toString() + "C2P3DPContainerKey")
                }
                if (Reservoir.contains(applicationId.toString() + "C2P3DPMaxContainerKey")) {
                    Reservoir.delete(applicationId.toString() + "C2P3DPMaxContainerKey")
                }
                if (Reservoir.contains(applicationId.toString() + "C2P3DPfinalQuestionAnsweredKey")) {
                    Reservoir.delete(applicationId.toString() + "C2P3DPfinalQuestionAnsweredKey")
                }
                if (Reservoir.contains(applicationId.toString() + "C2P3DPMandatoryMapKey")) {
                    Reservoir.delete(applicationId.toString() + "C2P3DPMandatoryMapKey")
                }
                if (Reservoir.contains(applicationId.toString() + "C2P3DPstaticPagesDataKey")) {
                    Reservoir.delete(applicationId.toString() + "C2P3DPstaticPagesDataKey")
                }
            } catch (e: Exception) {
            }

            /**
             * open form builder activity
             */
            // do not save any lead journey or drop link in this case
            isMovingToLeadJourney = false
            // Clearing the flag above makes the following onPause return early, and these calls
            // cancel jobs already queued under the id, "C2P3DP" and job-tag name.
            FormBuilderUtilities.removeBackgroundJobs(applicationId.toString() + "C2P3DP" + DropLinkJob.TAG)
            FormBuilderUtilities.removeBackgroundJobs(applicationId.toString() + "C2P3DP" + LeadGenerationJob.TAG)

            val intent = Intent(this, FormGenerationActivity::class.java)
            intent.putExtra("FORM_TYPE", "C2P3DP")
            intent.putExtra("ApplicationId",applicationId)
            startActivity(intent)
            // Finishing removes this activity, so Back from the form screen does not return to the
            // journey.
            finish()
            return
        }
        fetchFormData()
    }

    override fun onResume() {
        super.onResume()
        onToolbarText(getString(R.string.click_2_protect_3d_plus))

        // remove background job for drop link
        FormBuilderUtilities.removeBackgroundJobs(applicationId.toString() + "C2P3DP" + DropLinkJob.TAG)

        // The check keeps repeated onResume calls from registering twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun onPause() {
        super.onPause()

        // if joining form generation screen
        // then do not add any lead journey job or drop link job
        if (applicationId == null || !isMovingToLeadJourney) {
            // This returns when no id is set, or when the form screen was opened, because
            // openFormGenerationActivity clears the flag.
            return
        }

        // get latest information from database
        val user = C2p3dLeadUserModelManager.loadByRowId(this, applicationId!!)

        // The lead row is reloaded so the checks use the latest saved values, and a null capture
        // flag counts as disabled.
        if (user == null || user.isLeadCaptureEnabled == null || !user.isLeadCaptureEnabled) {
            return
        }

        val firstName = user.firstName
        val email = user.email
        val mobile = user.mobileNumber
        val access_token: String? = SharedPreferenceUtils.getInstance(this).accessToken
        // Short journey holds only when the stored value is exactly "Y".
        val isShortJourney = SharedPreferenceUtils.getInstance(this).isShortJourney == "Y"

        // call lead generation
        if (Utilities.validateMobile(mobile, true) || Utilities.validateEmail(email, true)) {
            // Lead generation needs a valid mobile or a valid email, while the drop link needs a
            // valid name, email and mobile. Example: a valid mobile with an empty email queues
            // only the lead job.
            HdfcApplication.getInstance().jobManager.addJobInBackground(
                LeadGenerationJob(
                    access_token,
                    applicationId!!,
                    "C2P3DP",
                    false,
                    false,
                    isShortJourney
                )
            )

            if (Utilities.validateFirstName(firstName, true)
                && Utilities.validateEmail(email, true)
                && Utilities.validateMobile(mobile, true)
            ) {
                // you can move to drop link
                HdfcApplication.getInstance().jobManager.addJobInBackground(
                    DropLinkJob(
                        applicationId!!,
                        "C2P3DP"
                    )
                )
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the registration in onResume, so no events are delivered after destruction.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    override fun closeActivity() {
        finish()
    }

    override fun getCurrentFragment(): String? {
        // Returns the name of the top back stack entry, which is null for entries added with
        // addToBackStack(null).
        return supportFragmentManager.getBackStackEntryAt(supportFragmentManager.backStackEntryCount - 1).name
    }

    override fun supportFragmentInjector(): AndroidInjector<Fragment> {
        return fragmentDispatchingAndroidInjector
    }

    /**
     * The listener is attached to drawer_layout, and rootLayout keeps the reference the listener
     * later reads.
     */
    fun attachKeyboardListeners() {
        if (keyboardListenersAttached) {
            return
        }

        rootLayout = findViewById(R.id.drawer_layout)
        rootLayout!!.viewTreeObserver.addOnGlobalLayoutListener(keyboardLayoutListener)

        keyboardListenersAttached = true

    }

    protected fun onHideKeyboard() {
    }

    protected fun onShowKeyboard(keyboardHeight: Int) {
    }

    /**
     * The keyboard height is the root view height minus the bottom of the visible window frame,
     * and more than 15% of the root height counts as shown. Example: a root of 2000 px with a
     * visible bottom of 1300 gives 700, which exceeds 300, so onShowKeyboard(700) is called.
     */
    private val keyboardLayoutListener = object : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            val r = Rect()
            rootLayout!!.getWindowVisibleDisplayFrame(r)

            val screenHeight = rootLayout!!.height
            val keypadHeight = screenHeight - r.bottom

            val localBroadcastManager = LocalBroadcastManager.getInstance(this@LeadJourneyActivity)
            if (keypadHeight > screenHeight * 0.15) {
                onShowKeyboard(keypadHeight)
            } else {
                onHideKeyboard()
            }
        }
    }
}
