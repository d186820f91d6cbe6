/*
 * Lists product plans on a landing screen and handles the actions each plan card raises through
 * PlansAdapter.OnPlanItemClickListener: brochure downloads, resuming a pending application, lead
 * forms, links, videos and disclaimers. The host activity must implement
 * OnFragmentInteractionListener, which supplies the shared LandingViewModel and does the
 * navigation. Resuming sets up the bottom sheet and then takes one of two paths: it opens the
 * journey at once when a cached form exists, or it calls fetchFormData. A fetched form arrives
 * through the view model observer, is cached with Reservoir, and reaches openResumeJourney through
 * mReservoirPutCallback. mProductCode ties the request, the error filter and retries together.
 */
package com.ralnovel.activities.fragments.productLanding

import android.Manifest
import android.annotation.TargetApi
import android.arch.lifecycle.Observer
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.support.design.widget.BottomSheetBehavior
import android.support.v4.app.Fragment
import android.support.v4.content.ContextCompat
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.afollestad.materialdialogs.MaterialDialog
import com.anupcowkur.reservoir.Reservoir
import com.anupcowkur.reservoir.ReservoirPutCallback
import com.ralnovel.activities.R
import com.ralnovel.activities.activities.WebViewActivity
import com.ralnovel.activities.activities.landingScreen.LandingViewModel
import com.ralnovel.activities.api.HdfcApiClient
import com.ralnovel.activities.c2pp3d.ui.faqDialog.DialogActivity
import com.ralnovel.activities.daogen.DisclaimerProduct
import com.ralnovel.activities.fragments.c2pResumePendingApplications.PendingApplicationsListFragment
import com.ralnovel.activities.managers.DisclaimerProductManager
import com.ralnovel.activities.models.ApplicationListRefreshEventModel
import com.ralnovel.activities.models.homeAndCategory.FeaturePlanContentWithBanner
import com.ralnovel.activities.services.IncompleteApplicationSyncService
import com.ralnovel.activities.utils.DialogUtils
import com.ralnovel.activities.utils.SharedPreferenceUtils
import com.ralnovel.activities.utils.Utilities
import com.ralnovel.activities.utils.extension.getToolbarTitle
import com.ralnovel.activities.utils.interfaces.ProceedToRetry
import com.ralnovel.activities.utils.views.DisclaimerView
import com.ralnovel.activities.utils.views.SohoGothicTextView
import de.greenrobot.event.EventBus

private const val ARG_PLANS_LIST = "param1"
private const val PLAN_SLUG = "plan-slug"

class PlansFragment : Fragment(), PlansAdapter.OnPlanItemClickListener {
    /**
     * Plans to show, read from the "param1" argument in onCreate and passed as is to the adapter.
     */
    private var plansDetailsList: ArrayList<FeaturePlanContentWithBanner>? = null
    /**
     * Tab name read from the "SelectedTab" argument; onViewCreated and openLeadFormScreen
     * force-unwrap it.
     */
    private var mSelectedTab: String? = ""
    private lateinit var listener: OnFragmentInteractionListener
    /**
     * Lazy, so the view model is fetched from listener only on first use, which must come after
     * onAttach has assigned listener.
     */
    private val mLandingViewModel: LandingViewModel by lazy {
        listener.getLandingViewModel()
    }
    private lateinit var bottomSheetBehavior: BottomSheetBehavior<View>
    private lateinit var mResumeBottomSheetFragment: PendingApplicationsListFragment
    /**
     * Product code of the application being resumed; set in onResumeButtonClicked and reused by
     * retries and by the error filter.
     */
    private var mProductCode = ""
    /**
     * Kept so that onRequestPermissionsResult can retry the download after the user grants storage
     * permission.
     */
    private lateinit var brochureLink: String


    /**
     * Runs after the fetched form has been written to Reservoir.
     */
    var mReservoirPutCallback: ReservoirPutCallback = object : ReservoirPutCallback {
        override fun onSuccess() {
            // Only setUpResumeApplicationBottomSheet assigns these two lateinit fields, so the
            // journey opens only if a resume flow was started here; without the check,
            // openResumeJourney would throw on an uninitialised property.
            if (::mResumeBottomSheetFragment.isInitialized && ::bottomSheetBehavior.isInitialized)
                openResumeJourney(mProductCode)
        }

        override fun onFailure(e: Exception) {
            // The retry button goes through retryCallback, which fetches the form again for
            // mProductCode.
            DialogUtils.retryDialogBox(activity, getString(R.string.form_not_saved), retryCallback, true)
        }
    }



    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val adapter = PlansAdapter()
        val plansRv = this.view!!.findViewById<RecyclerView>(R.id.plansRv)
        plansRv.adapter = adapter
        plansRv.layoutManager = LinearLayoutManager(view.context, RecyclerView.VERTICAL, false)
        //pass toolbar title and selected tab to adapter
        adapter.setAnalyticsData(getToolbarTitle(), mSelectedTab!!)
        adapter.setPlanItemClickListener(this)
        adapter.setData(plansDetailsList)
        // show the bottom disclaimer of the first plan that has one
        val bottomBannerDisclaimerList = plansDetailsList?.firstOrNull {
            it.planData?.bottomDisclaimer != null
        }
        bottomBannerDisclaimerList?.planData?.bottomDisclaimer?.let { bottomDisclaimerBanner ->
            if(bottomDisclaimerBanner.isNotEmpty()){
                this.view!!.findViewById<SohoGothicTextView>(R.id.bottomDisclaimerTv).visibility = View.VISIBLE
                this.view!!.findViewById<SohoGothicTextView>(R.id.bottomDisclaimerTv).setTextFontStyle(view.context,1)
                this.view!!.findViewById<SohoGothicTextView>(R.id.bottomDisclaimerTv).text = bottomDisclaimerBanner
            } else{
                this.view!!.findViewById<SohoGothicTextView>(R.id.bottomDisclaimerTv).visibility = View.GONE
            }
        } ?: run{
            this.view!!.findViewById<SohoGothicTextView>(R.id.bottomDisclaimerTv).visibility = View.GONE
        }
        // The generic disclaimer shown under the list comes from shared preferences, not from the
        // plans.
        this.view!!.findViewById<DisclaimerView>(R.id.disclaimerView).showDisclaimer(SharedPreferenceUtils.getInstance(view.context).genericDisclaimerMessage)
    }

    companion object {
        @JvmStatic
        fun newInstance(plansList: ArrayList<FeaturePlanContentWithBanner>? = null, planSlug: String? = "", selectedTab: String? = "Featured Plans") =
                PlansFragment().apply {
                    arguments = Bundle().apply {
                        // These keys must match the ones read back in onCreate.
                        putParcelableArrayList("param1",plansList)
                        putString("plan-slug",planSlug)
                        putString("SelectedTab",selectedTab)
                    }
                }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        arguments?.let {
            plansDetailsList = it.getParcelableArrayList("param1")
            mSelectedTab = it.getString("SelectedTab")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_plans, container, false)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Attaching fails with RuntimeException unless the host implements the listener, since
        // navigation and the view model all come through it.
        if (context !is PlansFragment.OnFragmentInteractionListener) {
            throw RuntimeException("$context must implement OnFragmentInteractionListener")
        } else {
            listener = context
        }
    }


    override fun onResumeButtonClicked(linkOrCode: String) {
        // A value containing "/" is treated as a brochure link and anything else as a product
        // code; for example, a URL path goes to downloadBrochure, while "P100" starts the resume
        // flow.
        if(linkOrCode.contains("/")){
            downloadBrochure(linkOrCode)
        }
        else {
            mProductCode = linkOrCode
            setUpResumeApplicationBottomSheet()
            // A cached form opens the sheet at once; otherwise the form is fetched, and
            // mReservoirPutCallback opens the sheet later.
            if (Utilities.checkReservoirAvaibility(mProductCode))
                openResumeJourney(mProductCode)
            else
                fetchFormData(mProductCode)
        }
    }

    /**
     * Initialize Bottom Sheet for listing of C2p
     * applications pending for submission
     * */
    private fun setUpResumeApplicationBottomSheet(quoteId: String = "",fromDeepLink: Boolean = false) {
        // A new list fragment replaces whatever the container held, so each resume starts with the
        // current product code.
        mResumeBottomSheetFragment = PendingApplicationsListFragment()
        val bundle = Bundle()
        bundle.putString("PRODUCT_CODE", mProductCode)
        bundle.putString("quoteId", quoteId)
        bundle.putBoolean("from_deep_link", fromDeepLink)
        mResumeBottomSheetFragment.arguments = bundle
        activity?.supportFragmentManager?.beginTransaction()
                ?.replace(R.id.c2p3d_resume_application_container, mResumeBottomSheetFragment)
                ?.commit()
        bottomSheetBehavior = BottomSheetBehavior.from<View>(view!!.findViewById(R.id.ll_container))
        // A peek height of 0 keeps the sheet hidden until openResumeJourney sets a real height;
        // the cross button resets it to 0.
        bottomSheetBehavior.peekHeight = 0
        view!!.findViewById<LinearLayout>(R.id.iv_cross).setOnClickListener {
            bottomSheetBehavior.peekHeight = 0
            bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
        }
        // onResumeButtonClicked calls this with the default arguments, so this branch is skipped
        // there; it runs only for a non-blank quote id that comes from a deep link.
        if (!quoteId.isBlank() && fromDeepLink) {
            if (Utilities.checkReservoirAvaibility(mProductCode))
                openResumeJourney(mProductCode)
            else
                fetchFormData(mProductCode)
        }
    }


    /**
     * Starts the incomplete application sync if this product was never synced, then
     * refreshes the pending application list and shows the resume bottom sheet with a
     * peek height fitting up to three pending applications.
     */
    private fun openResumeJourney(productCode: String) {

        // With no last sync date, the sync service is started unless it is already running; if it
        // is running, the method returns early and the sheet stays hidden.
        if (SharedPreferenceUtils.getInstance(activity).getLastSyncDate(productCode).isNullOrEmpty()) {
            if (!Utilities.isMyServiceRunning(IncompleteApplicationSyncService::class.java, activity)) {
                listener.startIncompleteApplicationSyncService(productCode)
            } else {
                return
            }
        }
        // Asks subscribers to refresh the pending list before the sheet is sized from its item
        // count.
        EventBus.getDefault().post(ApplicationListRefreshEventModel())
        if (mResumeBottomSheetFragment.itemCount == 0) {
            val peekHeight = resources.getDimensionPixelSize(R.dimen._120idp)
            bottomSheetBehavior.peekHeight = peekHeight
        } else {
            // For example, 5 pending applications give min(3, 5) = 3 rows of _90idp plus _30idp,
            // and 2 give 2 rows plus _30idp, so the peek never grows beyond three rows.
            val peekHeight = (Math.min(3, mResumeBottomSheetFragment.itemCount) * resources.getDimensionPixelSize(R.dimen._90idp)) + resources.getDimensionPixelSize(R.dimen._30idp)
            bottomSheetBehavior.peekHeight = peekHeight
        }
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED

    }

    /**
     * Requests the application form from the server when the network is available,
     * otherwise shows a retry dialog.
     *
     * @param productCode: Requires product code to fetch the required form
     * */
    private fun fetchFormData(productCode: String){
        if(Utilities.isNetworkAvailable(activity)) {
            DialogUtils.displayProgressDialog(activity, getString(R.string.fetching_form), false)
            // The request is sent with productCode, while the tag is built from mProductCode; the
            // error observer in onActivityCreated reacts only to errors carrying this exact tag.
            HdfcApiClient.getInstance(activity).fetchFormData(productCode, "$mProductCode - Landing Page")
        }else{
            DialogUtils.retryDialogBox(activity, getString(R.string.no_internet_for_fetching_application_form), retryCallback, false)
        }
    }

    override fun openLeadFormScreen(productCode: String, webRedirectionUrl: String) {
        val leadFormDataMap: HashMap<String, String> = HashMap()
        // The toolbar title and the selected tab are sent with the lead form as planCategory and
        // planType.
        leadFormDataMap["planCategory"] = getToolbarTitle()
        leadFormDataMap["planType"] = mSelectedTab!!
        listener.openLeadFormScreen(productCode, webRedirectionUrl,leadFormDataMap)
    }

    override fun <T> onStartJourneyButtonClicked(className: Class<T>) {
        startActivity(Intent(activity, className))
    }
    /**
     * Shows a dialog explaining why writing to external storage is needed; once the
     * user presses ok the system permission dialog is shown
     * */
    @TargetApi(Build.VERSION_CODES.M)
    private fun askForPermission() {
        // Request code 111 is the one onRequestPermissionsResult checks for.
        DialogUtils.infoDialogWithCallback(context, "Please grant Acme Assurance permission to write data to your phone to download brochure", MaterialDialog.SingleButtonCallback { dialog, which ->
            this@PlansFragment.requestPermissions(arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), 111)
        }, true)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {

        if (requestCode == 111) {
            // grantResults can be empty when the permission request is interrupted, and that case
            // is treated as a denial.
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                downloadBrochure(brochureLink)
            } else {
                DialogUtils.displayMessage(context, "Cannot download brochure: Permission Denied.")
            }
        }
    }

    private fun downloadBrochure(link: String){
        brochureLink = link
        //for apps targeting android 6.0 need to get permission for dangerous permission explicitly
        // from android 6.0 (API level 23)
        if (Build.VERSION.SDK_INT >= 23) {
            // On API 23 and above without the permission, the download is postponed:
            // askForPermission runs and the return stops here; after a grant,
            // onRequestPermissionsResult calls this method again with the saved link.
            if (ContextCompat.checkSelfPermission(context!!, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED
            ) {
                askForPermission()
                return
            }
        }
        // An empty link queues nothing and shows no message.
        if(brochureLink.isNotEmpty()) {
            Utilities.downloadFileFromUrl(context, brochureLink, "Downloading Product Brochure", "Acme Assurance Brochure")
            DialogUtils.displayMessage(context, "Brochure queued for download")
        }
    }

    override fun showDisclaimer(productCode: String) {
    val disclaimerIntent = Intent(activity, DialogActivity::class.java)
    disclaimerIntent.putExtra("_flow_type","_flow_disclaimer")
    var productCodeFormatted = productCode
    if (productCode.contains("://")){
        productCodeFormatted = productCode.split("://")[1]
    }
    // The disclaimer is loaded from local storage by the formatted code, and its generic_message
    // is the text that DialogActivity shows.
    val disclaimerObject: DisclaimerProduct = DisclaimerProductManager.loadByProductCode(context, productCodeFormatted)
    disclaimerIntent.putExtra("_param_text",disclaimerObject.generic_message)
    startActivity(disclaimerIntent)
    }

    private fun playVideo(videoUrl: String,planName: String){
        val webViewActivityIntent: Intent = Intent(activity,WebViewActivity::class.java).apply {
            putExtra("plan_url",videoUrl)
            putExtra("plan_name",planName)
        }

        startActivity(webViewActivityIntent)
    }

    /**
     * Videos open inside WebViewActivity; every other link is handed to the host to open in a
     * Chrome tab.
     */
    override fun openLink(url: String, planName: String, isVideo: Boolean) {
        if(isVideo){
            this.playVideo(url,planName)
        }else {
            listener.openChromeTab(planName, url)
        }
    }


    /**
     * On activity created method' overridden to observe data from View Model which
     * will contain either the available form structure or the failure callback from
     * repository if certain data was unable to fetch
     * */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Removing existing observers first means a recreated activity never leaves two observers
        // on this fragment, which would cache the form and show dialogs twice.
        mLandingViewModel.formBuilderModelObservable.removeObservers(this)
        mLandingViewModel.formBuilderModelObservable.observe(this, Observer {
            it?.let { formBuilderModel ->
                val status = formBuilderModel.response.productForm.status
                // The form is cached under its productForm.status value; the write finishes
                // asynchronously, and mReservoirPutCallback decides what happens next.
                Reservoir.putAsync(status, formBuilderModel.response.productForm, mReservoirPutCallback)
                return@Observer
            }
        })
        mLandingViewModel.fragmentErrorObservable.removeObservers(this)
        mLandingViewModel.fragmentErrorObservable.observe(this, Observer {
            it?.let { errorModel ->
                if (!TextUtils.isEmpty(errorModel.sourceClass) && errorModel.sourceClass.equals("$mProductCode - Landing Page")) {
                    DialogUtils.retryDialogBox(activity, errorModel.detail, retryCallback, true)
                }
            }
        })

    }



    /**
     * Shared by both retry dialogs; onRetry refetches the form for the current mProductCode, and
     * onCancel does nothing.
     */
    internal var retryCallback: ProceedToRetry = object : ProceedToRetry {
        override fun onRetry() {
            fetchFormData(mProductCode)
        }

        override fun onCancel() {
        }
    }

    /**
     * Callbacks the host activity must provide; onAttach rejects any host that does not implement
     * them.
     */
    interface OnFragmentInteractionListener {
        fun openLeadFormScreen(productCode: String, webRedirectionUrl: String,leadFormDataMap: HashMap<String, String>? = null)
        fun openChromeTab(title: String, link: String)
        /**
         * Called from openResumeJourney when a product has no recorded last sync date and the
         * service is not running.
         */
        fun startIncompleteApplicationSyncService(productCode: String)
        fun getLandingViewModel(): LandingViewModel
    }
}
