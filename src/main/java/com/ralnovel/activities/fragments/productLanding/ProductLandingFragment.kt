/*
 * Shows a tabbed pager of plans for one category and loads those plans through the host activity's
 * LandingViewModel. newInstance stores the category key and starting tab in the arguments, and
 * onCreate reads them back. onViewCreated sets the toolbar title, starts the fetch and wires the
 * pager adapter to the tabs. onActivityCreated then observes the view model's LiveData and fills
 * the adapter once popular plans arrive. Tab selection restyles tab labels and logs analytics for
 * the items on that page, and onDestroyView saves the current page so it is restored when the view
 * is rebuilt.
 */
package com.ralnovel.activities.fragments.productLanding

import android.arch.lifecycle.Observer
import android.content.Context
import android.graphics.Typeface
import android.os.Bundle
import android.support.design.widget.TabLayout
import android.support.v4.app.Fragment
import android.support.v4.content.res.ResourcesCompat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import com.ralnovel.activities.R
import com.ralnovel.activities.activities.landingScreen.LandingViewModel
import com.ralnovel.activities.adapters.ProductLandingPagerAdapter
import com.ralnovel.activities.analytics.AnalyticManager
import com.ralnovel.activities.api.HdfcApiEndPoint
import com.ralnovel.activities.models.homeAndCategory.FeaturePlanContentWithBanner
import com.ralnovel.activities.models.homeAndCategory.MobilePlanHeaderContent
import com.ralnovel.activities.utils.DialogUtils
import com.ralnovel.activities.utils.Logger
import com.ralnovel.activities.utils.SharedPreferenceUtils
import com.ralnovel.activities.utils.Utilities
import com.ralnovel.activities.utils.extension.getToolbarTitle
import com.ralnovel.activities.utils.interfaces.ProceedToRetry
import kotlinx.android.synthetic.main.fragment_product_landing.view.*

private const val ARG_PLAN_KEY = "arg_plan_pos"
private const val ARG_PLAN_TITLE = "arg_plan_title"
private const val ARG_TAB_POSITION = "arg_plan_title"

class ProductLandingFragment : Fragment(),
        TabLayout.OnTabSelectedListener {
    /**
     * Created in onViewCreated, so any tab callback or observer that uses it must run after that.
     */
    private lateinit var productsLandingPagerAdapter: ProductLandingPagerAdapter
    private lateinit var mListener: OnFragmentInteractionListener
    /**
     * Category title shown in the toolbar and sent with every analytics event; it stays empty when
     * the lookup in onViewCreated fails.
     */
    private var screenName: String = ""
    private lateinit var key: String

    /**
     * Page to show in the pager; it starts as the argument value and is replaced by the visible
     * page in onDestroyView.
     */
    private var tabPosition = 0
    private var mAlreadyLoaded = false

    companion object {
        @JvmStatic
        val TAG = "ProductLandingFragment"

        /**create instance of product landing screen
         * @param key category key passed to return json data
         * @param position tab position of tabs
         * @return return instance of this fragment */
        @JvmStatic
        fun newInstance(key: String, position: Int) =
                ProductLandingFragment().apply {
                    // The position goes under ARG_PLAN_TITLE, which is the same key onCreate reads
                    // the tab position from.
                    arguments = Bundle().apply {
                        putString(ARG_PLAN_KEY, key)
                        putInt(ARG_PLAN_TITLE, position)
                    }
                }
    }

    /**interface for data communicated with activity*/
    interface OnFragmentInteractionListener {
        fun showBackInToolBar(show: Boolean)
        fun setCurrentTab(selectedTab: Int)

        fun onToolbarText(toolText: String)
        val landingViewModel: LandingViewModel
    }

    /**
     * Resolved on first use through mListener, so onAttach must have run first; the view model
     * belongs to the host activity and is shared with it.
     */
    private val mLandingViewModel: LandingViewModel by lazy {
        mListener.landingViewModel
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // A host that does not implement the interface fails at attach time rather than on the
        // first listener call.
        if (context is OnFragmentInteractionListener) {
            mListener = context
        } else {
            throw RuntimeException(context.toString() +
                    " must implement OnFragmentInteractionListener")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            /*category slug received from to hit event*/
            key = it.getString(ARG_PLAN_KEY, "")

            /*parent category tab position*/
            tabPosition = it.getInt(ARG_PLAN_TITLE, 0)
        }
    }

    /*logEvent of plan view and Banner promotion*/
    private fun logEvent(position: Int) {
        // Walks every item on the given page. "mobile-plan" items log a plan view,
        // "mobile-featured-banner" items log a one-banner promotion at position "Middle", and all
        // other slugs are skipped. For example, a plan at list index 2 is sent with index 2.
        productsLandingPagerAdapter.getItemList(position).apply {
            for (adapterPosition in this.indices) {
                if (this[adapterPosition].slug == "mobile-plan") {
                    val item = this[adapterPosition]
                    val params = Bundle().apply {
                        /*item category as current screen name*/
                        putString("item_category", screenName)
                        /*item_variant as page title of the selected tab*/
                        putString("item_variant", productsLandingPagerAdapter.getPageTitle(position).toString())
                        /*item index as adapter position i.e index*/
                        putLong("index", adapterPosition.toLong())
                        /*plan code as item id*/
                        putString("item_id", item.planData?.productCode)
                        /*plan title as item name*/
                        putString("item_name", item.planData?.planTitle)
                    }
                    AnalyticManager.trackPlanView(params, screenName)
                } else if (this[adapterPosition].slug == "mobile-featured-banner") {
                    val array = ArrayList<Bundle>()
                    array.add(
                            AnalyticManager.addBannerForTracking(this[adapterPosition].bannerDetails?.description,
                                    this[adapterPosition].bannerDetails?.text,
                                    screenName,
                                    "Middle"))
                    /*track promotion banner details*/
                    AnalyticManager.trackPromotionBannerPlan(array)
                }
            }
        }
    }

    /**call api to get data for plans*/
    fun callApi() {

        // Offline, this shows a retry dialog and fetches nothing; retrying calls this method
        // again, so the dialog returns while there is still no network.
        if (!Utilities.isNetworkAvailable(activity))
            DialogUtils.retryDialogBox(activity, getString(R.string.no_internet), retryCallback, false)
        else {
            if (key.isNotEmpty()) {

                mLandingViewModel.fetchAllPlans(key.split("://")[1])
            }
        }
    }

    /**
     * Cancel pops the back stack and leaves this screen, while retry repeats the whole network
     * check and fetch.
     */
    private var retryCallback: ProceedToRetry = object : ProceedToRetry {
        override fun onCancel() {
            if (activity?.supportFragmentManager != null)
                activity?.supportFragmentManager?.popBackStack()
        }

        override fun onRetry() {
            callApi()
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // These locals are captured by the observers below, so the popular-plan observer always
        // passes the latest tab and full lists it has received. Lists that have not arrived yet
        // are passed as empty.
        var tabList = arrayListOf<MobilePlanHeaderContent>()
        var allList = arrayListOf<FeaturePlanContentWithBanner>()

        // Observers are removed before being added again, so a rebuilt view does not end up with
        // duplicate observers.
        mLandingViewModel.getTabHeaderListLiveData().removeObservers(this)
        mLandingViewModel.getTabHeaderListLiveData().observe(this, Observer {
            if (it != null)
                tabList = ArrayList(it.filterNotNull())
        })

        mLandingViewModel.getAllPlanListLiveData().removeObservers(this)
        mLandingViewModel.getAllPlanListLiveData().observe(this, Observer {
            if (it != null)
                allList = ArrayList(it.filterNotNull())
        })

        mLandingViewModel.getPopularPlanListLiveData().removeObservers(this)
        mLandingViewModel.getPopularPlanListLiveData().observe(this, Observer {
            // Popular plans trigger the adapter update, and the page is set again so the saved tab
            // survives the data reload.
            productsLandingPagerAdapter.setData(it?.filterNotNull(), allList, tabList)
            view!!.productsViewPager.currentItem = tabPosition
        })

        mLandingViewModel.fragmentErrorObservable.removeObservers(this)
        mLandingViewModel.fragmentErrorObservable.observe(this, Observer {
            // Only errors tagged with the "mobile-plans-data" API identifier open the retry
            // dialog; other errors are ignored here.
            if (it != null && it.apiIdentifier == HdfcApiEndPoint.API_SERIAL_NUMBER["mobile-plans-data"])
                DialogUtils.retryDialogBox(activity, it.detail, retryCallback, false)
        })
        // Clears the saved bottom navigation index and menu tag each time the activity is created.
        SharedPreferenceUtils.getInstance(activity).bottomNavIndex = -1
        SharedPreferenceUtils.getInstance(activity).navMenuItemTag = ""
    }

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_product_landing, container, false)
    }

    override fun onDestroyView() {
        // Saved before the view goes away, so when returning from the back stack the same page is
        // shown again.
        tabPosition = view!!.productsViewPager.currentItem
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        AnalyticManager.trackScreen(getToolbarTitle())
        mListener.showBackInToolBar(true)
        // Reports tab 2 to the host on every resume.
        mListener.setCurrentTab(2)
    }

    override fun onTabReselected(tab: TabLayout.Tab?) {

    }

    override fun onTabSelected(tab: TabLayout.Tab?) {
        // Reaches into the TabLayout: its first child holds one LinearLayout per tab, and child 1
        // of each is cast to the label TextView.
        val linearLayout = view!!.productsTabs.getChildAt(0) as ViewGroup
        val tabItemView = linearLayout.getChildAt(tab!!.position) as LinearLayout
        val textView = tabItemView.getChildAt(1) as TextView
        context?.let {
            textView.setTypeface(ResourcesCompat.getFont(it, R.font.sourcesanspro_regular)
                    , Typeface.BOLD)
        }
        // Analytics are logged only when a tab becomes selected, not when it is reselected.
        logEvent(tab.position)
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {
        val linearLayout = view!!.productsTabs.getChildAt(0) as ViewGroup
        val tabItemView = linearLayout.getChildAt(tab!!.position) as LinearLayout
        val textView = tabItemView.getChildAt(1) as TextView
        context?.let {
            textView.setTypeface(ResourcesCompat.getFont(it, R.font.sourcesanspro_regular),
                    Typeface.NORMAL)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        try {
            key.apply {
                // A blank key gives an empty title. A key missing from the map makes the !! throw,
                // which is caught below, so screenName stays empty and the toolbar is not updated.
                screenName = if (this.isNotBlank())
                    SharedPreferenceUtils.getInstance(activity).categoryPlanSlugTitleMap[key]!!
                else ""
            }
            /*update toolbar title from here*/
            mListener.onToolbarText(screenName)
        } catch (e: Exception) {
            Logger.d(TAG, e.toString())
        }

        // Starts the fetch before the adapter exists; the data is applied only by the observers
        // registered in onActivityCreated, which runs after this method.
        callApi()

        productsLandingPagerAdapter = ProductLandingPagerAdapter(childFragmentManager)
        getView()!!.productsViewPager.adapter = productsLandingPagerAdapter
        getView()!!.productsTabs.setupWithViewPager(getView()!!.productsViewPager)
        // Adds the fragment as a tab listener after setupWithViewPager, so the label styling and
        // logging run on top of the pager syncing.
        getView()!!.productsTabs.addOnTabSelectedListener(this)
        getView()!!.productsViewPager.currentItem = tabPosition
    }
}
