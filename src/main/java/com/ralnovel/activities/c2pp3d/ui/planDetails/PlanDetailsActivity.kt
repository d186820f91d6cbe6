/*
 * Shows one insurance plan's details, built from data cached in shared preferences: a banner,
 * rating, FAQ, a tabbed pager of plan fragments, and lists of benefit and add-on points. onCreate
 * feeds the cached data to the view model, and the view model's LiveData then rebuild the two
 * recycler lists through observViewModelData. The resume button opens the resume bottom sheet at
 * once if Reservoir already holds "C2P3DP". Otherwise it fetches the form over the network; the
 * EventBus onEvent handlers take the reply, store it in Reservoir, and the put callback then opens
 * the sheet. Failures show a retry dialog, and its callback calls fetchFormData again.
 */
package com.ralnovel.activities.c2pp3d.ui.planDetails

import android.arch.lifecycle.Observer
import android.content.Intent
import android.graphics.drawable.LayerDrawable
import android.os.Bundle
import android.support.design.widget.BottomSheetBehavior
import android.support.v4.app.Fragment
import android.support.v4.content.ContextCompat
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.LinearLayoutManager
import android.text.TextUtils
import android.text.util.Linkify
import android.view.View
import android.widget.LinearLayout

import com.anupcowkur.reservoir.Reservoir
import com.anupcowkur.reservoir.ReservoirPutCallback
import com.ralnovel.activities.BR
import com.ralnovel.activities.R
import com.ralnovel.activities.api.HdfcApiClient
import com.ralnovel.activities.c2pp3d.model.DataPoint
import com.ralnovel.activities.c2pp3d.ui.base.BaseActivity
import com.ralnovel.activities.c2pp3d.ui.customComponents.CustomWebView
import com.ralnovel.activities.c2pp3d.ui.customComponents.wrappingViewPager.WrappingFragmentStatePagerAdapter
import com.ralnovel.activities.c2pp3d.ui.home.RecyclerViewAdapter
import com.ralnovel.activities.c2pp3d.ui.home.resumeBottomSheet.C2p3dResumeApplicationFragment
import com.ralnovel.activities.c2pp3d.ui.leadJourney.LeadJourneyActivity
import com.ralnovel.activities.c2pp3d.ui.leadJourney.claimsAndServices.ClaimsAndServicesFragment
import com.ralnovel.activities.c2pp3d.ui.planDetails.brochures.PolicyDetailsBrochureFragment
import com.ralnovel.activities.c2pp3d.ui.planDetails.planOptions.PlanOptionFragment
import com.ralnovel.activities.c2pp3d.ui.planDetails.policyEligibility.PolicyEligibilityFragment
import com.ralnovel.activities.databinding.ActivityPlanDetailsBinding
import com.ralnovel.activities.formbuilder.models.FormBuilderModel
import com.ralnovel.activities.models.ApplicationListRefreshEventModel
import com.ralnovel.activities.models.errormodel.ErrorModel
import com.ralnovel.activities.services.IncompleteApplicationSyncService
import com.ralnovel.activities.utils.DialogUtils
import com.ralnovel.activities.utils.Logger
import com.ralnovel.activities.utils.SharedPreferenceUtils
import com.ralnovel.activities.utils.Utilities
import com.ralnovel.activities.utils.interfaces.ProceedToRetry
import com.ralnovel.activities.utils.views.SohoGothicTextView
import com.squareup.picasso.Picasso

import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.support.HasSupportFragmentInjector

import de.greenrobot.event.EventBus

import java.util.ArrayList
import java.util.regex.Pattern

import javax.inject.Inject

import kotlinx.android.synthetic.main.activity_plan_details.*

class PlanDetailsActivity : BaseActivity<ActivityPlanDetailsBinding, PlanDetailsViewModel>(),
        HasSupportFragmentInjector, C2p3dResumeApplicationFragment.OnFragmentInteractionListener,
        PlanInfoAddOnsAdapter.AddonClickListener, PlanInfoAddOnsAdapter.PlanInfoAddOnsAdapterInteractionListener {

    // getViewModel returns this injected instance to the base class, and onCreate uses it right
    // after super.onCreate.
    @Inject
    lateinit var mPlanDetailsViewModel: PlanDetailsViewModel

    // Assigned only in setUpResumeApplicationBottomSheet, so openResumeJourney and deleteClicked
    // must not run before onCreate reaches that call.
    private lateinit var bottomSheetBehavior: BottomSheetBehavior<View>
    private var mActivityPlanDetailsViewBinding: ActivityPlanDetailsBinding? = null
    // Created in setUpResumeApplicationBottomSheet; its item count sets the sheet's peek height in
    // openResumeJourney and deleteClicked.
    private lateinit var mResumeBottomSheetFragment: C2p3dResumeApplicationFragment

    override fun getBindingVariable(): Int = BR.viewModel
    override fun getLayoutId(): Int = R.layout.activity_plan_details
    override fun getViewModel(): PlanDetailsViewModel = mPlanDetailsViewModel

    @Inject
    lateinit var fragmentDispatchingAndroidInjector: DispatchingAndroidInjector<Fragment>

    // Gives Dagger the injected dispatcher, so support fragments hosted here, such as the pager
    // fragments, can be injected through this activity.
    override fun supportFragmentInjector(): AndroidInjector<Fragment> {
        return fragmentDispatchingAndroidInjector
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mActivityPlanDetailsViewBinding = viewDataBinding
        Utilities.initCache(this)
        val planDetailsModel = SharedPreferenceUtils.getInstance(this).c2p3dPlanData
        val whyShouldBuyC2P3D = SharedPreferenceUtils.getInstance(this).getC2p3dDynamicData("why_should_buy_c2p3d")
        val addOnBenefits = SharedPreferenceUtils.getInstance(this).getC2p3dDynamicData("c2p3d_add_on_benefits")
        mPlanDetailsViewModel.setData(planDetailsData = planDetailsModel, pointsToBuyLiveData = whyShouldBuyC2P3D, addOnBenefitsData = addOnBenefits)

        // A RatingBar's progress drawable is a LayerDrawable with layers background (0), secondary
        // progress (1) and progress (2). Tinting 1 and 2 yellow and 0 grey makes filled and
        // partial stars yellow and empty stars grey.
        mActivityPlanDetailsViewBinding!!.ratingBar.let {
            val layerDrawable = it.progressDrawable as LayerDrawable
            Utilities.setRatingStarColor(layerDrawable.getDrawable(2),
                    ContextCompat.getColor(this, R.color.lemonYellow))
            Utilities.setRatingStarColor(layerDrawable.getDrawable(1),
                    ContextCompat.getColor(this, R.color.lemonYellow))
            Utilities.setRatingStarColor(layerDrawable.getDrawable(0),
                    ContextCompat.getColor(this, R.color.grey))
        }
        // The fragment array and the title array are matched by index, so a tab added to one must
        // be added to the other. getItem returns these same instances each time rather than new
        // ones.
        val fragments = arrayOf(PlanOptionFragment.newInstance(), PolicyEligibilityFragment(), PolicyDetailsBrochureFragment(), ClaimsAndServicesFragment.newInstance())
        val fragmentTitleList = arrayOf("Plan Options", "Eligibility", "Brochure", "Claims")
        viewpager.adapter = object : WrappingFragmentStatePagerAdapter(supportFragmentManager) {
            override fun getCount(): Int {
                return fragments.size
            }

            override fun getItem(position: Int): Fragment {
                return fragments[position]
            }

            override fun getPageTitle(position: Int): CharSequence {
                return fragmentTitleList[position]
            }
        }
        // The tab labels come from the adapter's getPageTitle.
        tab_layout.setupWithViewPager(viewpager)

        setC2p3dBannerImage()

        val mCustomWebView = findViewById<View>(R.id.faq_view) as CustomWebView
        var mFaqQuestionList: ArrayList<String> = ArrayList()
        var mFaqAnswerList: ArrayList<String> = ArrayList()

        val faqsModel = SharedPreferenceUtils.getInstance(this).getC2p3dDynamicData("c2p3d_faq_upfront")

        tvFaqTitle!!.text = faqsModel.title

        // The threshold is the number of real FAQ points, taken before the blank entry is appended
        // below.
        mCustomWebView.setMoreBtnThreshHold(faqsModel.dataPoints.size)

        for (point in faqsModel.dataPoints) {
            mFaqQuestionList.add(point.title)
            mFaqAnswerList.add(point.text)
        }
        // Appends one empty question/answer pair after the real points, keeping both lists the
        // same length. With 5 points, setData receives 6 entries while the threshold stays 5.
        mFaqQuestionList.add("")
        mFaqAnswerList.add("")
        mCustomWebView.setData(mFaqQuestionList, mFaqAnswerList)


        // The observers are registered before the header fields below read planDetailsModel from
        // the view model.
        observViewModelData()

        tvPlanName!!.text = mPlanDetailsViewModel.planDetailsModel.planName
        ratingBar!!.rating = mPlanDetailsViewModel.planDetailsModel.starRating
        tvPlanDescText!!.text = mPlanDetailsViewModel.planDetailsModel.planDescriptionText
        if (mPlanDetailsViewModel.planDetailsModel.isFavourite) {
            ivFavoriteIcon.setImageDrawable(Utilities.getDrawable(this, R.drawable.ic_favorite_selected))
        } else {
            ivFavoriteIcon.setImageDrawable(Utilities.getDrawable(this, R.drawable.ic_favorite_unselected))
        }
        // The recently-viewed count goes through Utilities.INRFormat before it is shown.
        tvRecentlyViewed!!.text = Utilities.INRFormat(mPlanDetailsViewModel.planDetailsModel.recentlyViewed)

        // The whole brochure text links to the stored brochure URL
        Linkify.addLinks(findViewById<SohoGothicTextView>(R.id.tvDownloadBrochure), Pattern.compile("(.+)"), null, null, Linkify.TransformFilter { _, _ -> SharedPreferenceUtils.getInstance(this@PlanDetailsActivity).c2p3dProductBrochure })

        // Fills the header list at once from the same cached key that was passed to the view
        // model; when pointsToBuyLiveData emits, the observer replaces this adapter.
        setPlanInfoPointAdapter(SharedPreferenceUtils.getInstance(this).getC2p3dDynamicData("why_should_buy_c2p3d").dataPoints)

        tvClaimsHonoured!!.text = getString(R.string.claims_honoured, SharedPreferenceUtils.getInstance(this@PlanDetailsActivity).c2p3dClaimsHonored)

        tvAddonBenefitTitle.text = SharedPreferenceUtils.getInstance(this).getC2p3dDynamicData("c2p3d_add_on_benefits").title

        tv_disclaimer.setOnClickListener { openDisclaimerDialogActivity() }

        setUpResumeApplicationBottomSheet()

        btnBuyNow.setOnClickListener { openLeadJourney() }
        // If Reservoir already has the "C2P3DP" entry, the sheet opens directly. Otherwise the
        // form is fetched, and the chain onEvent, Reservoir put, mReservoirPutCallback leads to
        // openResumeJourney. The `!!` throws if the check returns null.
        btnResumeApplication.setOnClickListener {
            if (Utilities.checkReservoirAvaibility("C2P3DP")!!) {
                openResumeJourney()
            } else
                fetchFormData()
        }
    }

    // Each emission builds a brand-new adapter. A null emission throws because of `!!`.
    private fun observViewModelData() {
        mPlanDetailsViewModel.pointsToBuyLiveData.observe(this, Observer { mPlanInfoPointList ->
            setPlanInfoPointAdapter(mPlanInfoPointList!!)
        })

        mPlanDetailsViewModel.planInfoAddonListLiveData.observe(this, Observer { mPlanInfoAddOnsList ->
            setPlanInfoAddonAdapter(mPlanInfoAddOnsList!!)
        })
    }

    // The image is loaded only when the stored banner URL is non-empty; otherwise planImage keeps
    // whatever the layout gives it.
    private fun setC2p3dBannerImage() {
        if (!TextUtils.isEmpty(SharedPreferenceUtils.getInstance(this).c2p3dBannerImage)) {
            Picasso.get().load(SharedPreferenceUtils.getInstance(this).c2p3dBannerImage).into(planImage)
        }
    }

    private fun openLeadJourney() {
        startActivity(Intent(this, LeadJourneyActivity::class.java))
    }

    private fun openDisclaimerDialogActivity() {

    }

    // Replaces both the adapter and the layout manager on every call, so repeated emissions simply
    // rebuild the horizontal list.
    private fun setPlanInfoPointAdapter(mPlanInfoPointList: List<DataPoint>) {
        val adapter = RecyclerViewAdapter(mPlanInfoPointList, 0, true)
        rvHeader!!.adapter = adapter
        rvHeader!!.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
    }

    // A two-column grid. The activity is passed as both the click listener and the interaction
    // listener, so addOnClicked and deleteClicked come back here.
    private fun setPlanInfoAddonAdapter(planInfoAddOns: List<DataPoint>) {
        val adapter = PlanInfoAddOnsAdapter(this@PlanDetailsActivity, planInfoAddOns, this, this)
        rvRider!!.layoutManager = GridLayoutManager(this@PlanDetailsActivity, 2)
        rvRider!!.adapter = adapter
    }

    // Pairs with the registration in onResume. The isRegistered check stops a second unregister
    // when the activity was never registered.
    override fun onDestroy() {
        super.onDestroy()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    // Registration happens here, but unregistration happens only in onDestroy. The activity
    // therefore stays subscribed while paused or stopped, and a form reply arriving in the
    // background still reaches onEvent.
    override fun onResume() {
        super.onResume()
        onToolbarText(getString(R.string.click_2_protect_3d_plus))
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    // A peek height of 0 keeps the sheet out of sight until openResumeJourney or deleteClicked
    // raises it. The cross button collapses it back to 0.
    private fun setUpResumeApplicationBottomSheet() {
        mResumeBottomSheetFragment = C2p3dResumeApplicationFragment.newInstance()
        fragmentManager.beginTransaction().replace(R.id.c2p3d_resume_application_container, mResumeBottomSheetFragment).commit()
        bottomSheetBehavior = BottomSheetBehavior.from(findViewById<LinearLayout>(R.id.ll_container))
        bottomSheetBehavior.peekHeight = 0
        iv_cross.setOnClickListener {
            bottomSheetBehavior.peekHeight = 0
            bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
        }
    }

    // Dismisses the progress dialog shown by fetchFormData. It then stores the product form in
    // Reservoir under the form's status as the key, and mReservoirPutCallback continues the flow.
    fun onEvent(formBuilderModel: FormBuilderModel) {
        DialogUtils.cancelProgressDialog()
        if (mReservoirPutCallback != null) {
            Reservoir.putAsync(formBuilderModel.response.productForm.status, formBuilderModel.response.productForm, mReservoirPutCallback)
        }
    }

    // Only errors whose sourceClass equals TAG, the tag passed with fetchFormData, get a retry
    // dialog. Errors from other sources only dismiss the progress dialog.
    fun onEvent(errorModel: ErrorModel) {
        DialogUtils.cancelProgressDialog()
        if (!TextUtils.isEmpty(errorModel.sourceClass) && errorModel.sourceClass.equals(TAG)) {
            DialogUtils.retryDialogBox(this, errorModel.detail, callback, true)
        }
    }

    // On success, the saved form lets the resume sheet open. On failure, a retry dialog appears,
    // and its retry fetches the form again rather than retrying the save.
    var mReservoirPutCallback: ReservoirPutCallback = object : ReservoirPutCallback {

        override fun onSuccess() {
            Logger.i(TAG, "saveFormJson success ")
            openResumeJourney()

        }

        override fun onFailure(e: Exception) {
            Logger.i(TAG, "saveFormJson failure :" + e.message)
            DialogUtils.retryDialogBox(this@PlanDetailsActivity, getString(R.string.form_not_saved), callback, true)
        }
    }

    // Retry re-runs fetchFormData, network check included. Cancel does nothing, so the screen
    // stays as it is.
    internal var callback: ProceedToRetry = object : ProceedToRetry {
        override fun onRetry() {
            fetchFormData()
        }

        override fun onCancel() {

        }
    }


    // If no last sync date exists for "C2P3DP", the sync service is started. If that service is
    // already running, the method returns early and the sheet stays hidden. The fragment's list is
    // then refreshed before its item count is read.
    fun openResumeJourney() {

        if (TextUtils.isEmpty(SharedPreferenceUtils.getInstance(this).getLastSyncDate("C2P3DP"))) {
            if (Utilities.isMyServiceRunning(IncompleteApplicationSyncService::class.java, this@PlanDetailsActivity)) {
                return
            }
            val intent = Intent(this@PlanDetailsActivity, IncompleteApplicationSyncService::class.java)
            intent.action = "C2P3DP"
            startService(intent)
        }
        mResumeBottomSheetFragment.onEvent(ApplicationListRefreshEventModel())
        // No items gives a fixed _100idp peek. Otherwise at most three rows show: 5 items give 3 ×
        // _90idp + _30idp, and 2 items give 2 × _90idp + _30idp.
        bottomSheetBehavior.peekHeight = when {
            mResumeBottomSheetFragment.getItemCount()!! == 0 -> resources.getDimensionPixelSize(R.dimen._100idp)
            else -> Math.min(3, mResumeBottomSheetFragment.getItemCount()!!) * resources.getDimensionPixelSize(R.dimen._90idp) + resources.getDimensionPixelSize(R.dimen._30idp)
        }
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
    }


    // The request is tagged with TAG so that a failure can be matched in onEvent(ErrorModel). The
    // reply comes back only through the EventBus handlers, not as a return value. Without a
    // network, the retry dialog is shown instead.
    private fun fetchFormData() {
        if (Utilities.isNetworkAvailable(this)) {
            DialogUtils.displayProgressDialog(this, getString(R.string.fetching_form), false)
            HdfcApiClient.getInstance(this).fetchFormData("C2P3DP", TAG)
        } else {
            DialogUtils.retryDialogBox(this, getString(R.string.no_internet_for_fetching_application_form), callback, false)
        }
    }

    // Adds a new observer on every click. Because LiveData hands its current value to a newly
    // added observer while the activity is active, the dialog opens at once with the popUpContent
    // of the item at position.
    override fun addOnClicked(position: Int) {
        mPlanDetailsViewModel.planInfoAddonListLiveData.observe(this, Observer { planInfoAddOnsList ->
            run {
                DialogUtils.showNewInfoDialog(this@PlanDetailsActivity, getString(R.string.benefit).uppercase(),
                        planInfoAddOnsList!![position].popUpContent)
            }
        })
    }

    // Uses the same sizing rule as openResumeJourney, minus the empty case: hiding sets the peek
    // to 0, and otherwise 4 remaining items give 3 × _90idp + _30idp.
    override fun deleteClicked(shouldHideBottomSheet: Boolean) {
        var height = 0
        height = when {
            shouldHideBottomSheet -> 0
            else -> Math.min(3, mResumeBottomSheetFragment.getItemCount()!!) * resources.getDimensionPixelSize(R.dimen._90idp) + resources.getDimensionPixelSize(R.dimen._30idp)
        }
        bottomSheetBehavior.peekHeight = height
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
    }

    override fun closeActivity() {
        finish()
    }

    // Sent as the request's source tag in fetchFormData and compared against
    // ErrorModel.sourceClass, so the two must stay identical.
    companion object {
        val TAG = "PlanDetailsActivity"
    }
}
