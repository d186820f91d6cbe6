/*
 * Fills one scrolling page from preference-cached sections: top banner pager, option grid,
 * featured and trending plan rows, a single banner and a news list. Each section is hidden when
 * its cached data is missing or empty. onAttach must run first, because the listener it stores
 * also supplies the view model. onCreate picks the page kind, onViewCreated builds the sections
 * and starts observing password-change responses, and onResume sets the toolbar and tab, records
 * analytics and may force the reset-password dialog. The dialog's continue listener sends the
 * change, and this fragment's observer closes the dialog when the response arrives.
 */
package com.ralnovel.activities.fragments

import android.arch.lifecycle.Observer
import android.content.Context
import android.os.Bundle
import android.support.design.widget.TextInputLayout
import android.support.v4.app.Fragment
import android.support.v4.view.ViewPager
import android.support.v7.app.AlertDialog
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView

import com.ralnovel.activities.R
import com.ralnovel.activities.activities.landingScreen.LandingViewModel
import com.ralnovel.activities.adapters.HomeFeaturePlanAdapter
import com.ralnovel.activities.adapters.HomePageSectionThirdAdapter
import com.ralnovel.activities.adapters.HomePageTopBannerAdapter
import com.ralnovel.activities.adapters.NewsSectionAdapter
import com.ralnovel.activities.analytics.AnalyticManager
import com.ralnovel.activities.models.ClaimDetails
import com.ralnovel.activities.models.homeAndCategory.FeaturedPlanData
import com.ralnovel.activities.models.homeAndCategory.News
import com.ralnovel.activities.models.homeAndCategory.OptionItem
import com.ralnovel.activities.models.myProfile.UpdateProfileResponse
import com.ralnovel.activities.utils.DialogUtils
import com.ralnovel.activities.utils.FontIconView
import com.ralnovel.activities.utils.SharedPreferenceUtils
import com.ralnovel.activities.utils.views.SohoGothicTextView
import com.squareup.picasso.Picasso

/**
 * Argument key shared by newInstance and onCreate; when it is absent, getBoolean falls back to
 * true, which gives the home page.
 */
private const val IS_HOME_FRAGMENT = "IS_HOME_FRAGMENT"
private const val GPS_PERMISSION_ACCESS_CODE = 2

/**
 * The home page (tag "HomeScreenFragment") and the category page (tag "CategoryScreenFragment").
 * Both are built from the CMS data that HomeAndCategoryPageDataTask cached in preferences, under
 * the type keys "- Home" and "- Category". Every tap is handed to the host activity.
 */
class LandingScreenNewFragment : Fragment(),
        HomePageTopBannerAdapter.ITopBannerClickListener,
        HomePageSectionThirdAdapter.OnSection3ItemClickListener,
        NewsSectionAdapter.OnNewsItemClickListener {

    /**
     * Assigned in onAttach. It is lateinit, so any use before attach throws instead of returning
     * null.
     */
    private lateinit var mListener: OnFragmentInteractionListener
    /**
     * Defaults to true, so a fragment created without arguments behaves as the home page.
     */
    private var isHomeFragment = true
    /**
     * Filled by setUpNews so that onNewsReadMoreClicked passes the adapter the same list it shows;
     * it stays null on the category page.
     */
    private var newsList: List<News>? = null
    /**
     * Stays null until showResetPasswordDialog runs. onResume checks it so a second dialog is not
     * stacked, and the profile observer acts only while it is showing.
     */
    private var resetPasswordDialog: AlertDialog? = null

    private lateinit var topBannerAdapter: HomePageTopBannerAdapter
    private lateinit var optionsAdapter: HomePageSectionThirdAdapter
    private lateinit var featuredPlanAdapter: HomeFeaturePlanAdapter
    private lateinit var trendingPlanAdapter: HomeFeaturePlanAdapter
    private lateinit var newsAdapter: NewsSectionAdapter

    /**
     * Lazy so that the listener is read on first use, after onAttach has assigned it; an earlier
     * eager read would hit the uninitialised lateinit.
     */
    private val mLandingViewModel: LandingViewModel by lazy {
        mListener.landingViewModel
    }

    // The key both the cache writer and this page use for the page's data.
    private val pageType: String
        get() = if (isHomeFragment) "- Home" else "- Category"

    companion object {
        @JvmStatic
        val TAG = "LandingScreenNewFragment"

        /**
         * @param isHomeFragment true for the home page, false for the category page
         */
        @JvmStatic
        fun newInstance(isHomeFragment: Boolean) =
                LandingScreenNewFragment().apply {
                    // The page kind travels in arguments so that it survives the fragment being
                    // recreated by the fragment manager.
                    arguments = Bundle().apply {
                        putBoolean(IS_HOME_FRAGMENT, isHomeFragment)
                    }
                }
    }

    /**interface for data communicated with activity*/
    interface OnFragmentInteractionListener {
        /**
         * setCurrentTab receives 0 for home, 1 for quick pay and 2 for the category or product
         * page in the calls below.
         */
        fun onToolbarText(title: String)
        fun showBackInToolBar(show: Boolean)
        val landingViewModel: LandingViewModel
        fun setCurrentTab(selectedTab: Int)
        fun setChatOption()
        fun openChromeTab(title: String, url: String)
        fun handleProductNavigation(productCode: String, productTitle: String, businessUrl: String, isLeadGenerationFlow: Boolean)
        fun openProductLandingPage(productCode: String, productType: Int)
        fun onMoveToProductActivity()
        fun onMoveToApplicationManager()
        fun onMoveToHelpMeDecide(title: String?)
        fun onCibilScore(url: String)
        fun openFundPerfomance()
        fun openClaims()
        fun openClaimDetails(claimDetails: ArrayList<ClaimDetails>?, policyNo: String?)
        fun openNewsCategoriesFragment()
        fun openNewsLandingPage(position: Int, type: Int, newsList: List<News>?)
        fun openPolicyRenewalQuickPay()
        fun openMyAccount(flowIdentifier: Int)
        fun openLoginDialog()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Only a context that implements the listener can host this fragment; any other context
        // fails fast here.
        if (context is OnFragmentInteractionListener) {
            mListener = context
        } else {
            throw RuntimeException(context.toString() +
                    " must implement OnFragmentInteractionListener")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With null arguments, isHomeFragment keeps its default of true.
        arguments?.let {
            isHomeFragment = it.getBoolean(IS_HOME_FRAGMENT, true)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        return inflater.inflate(R.layout.fragment_landing_screen_new, container, false)
    }

    /**
     * Every section reads the preference cache once here, so data cached later shows only after
     * the view is created again.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpTopBanners(view)
        setUpOptions(view)
        setUpPlans(view)
        setUpHomeBanner(view)
        setUpNews(view)
        // The disclaimer text is read from preferences on each tap, not when the view is built.
        view.findViewById<SohoGothicTextView>(R.id.homeDisclaimerTv).setOnClickListener { showDisclaimer() }

        // A changed password closes the reset dialog and clears the flag that opened it.
        mLandingViewModel.updateProfileResponseObservable.observe(this, Observer<UpdateProfileResponse> { response ->
            if (response != null && resetPasswordDialog?.isShowing == true) {
                // The progress dialog was opened by the continue listener before the request, so
                // it is closed here first.
                DialogUtils.cancelProgressDialog()
                // Clearing the flag stops onResume from showing the dialog again on the next
                // resume.
                SharedPreferenceUtils.getInstance(activity).setIsPasswordInvalid(false)
                resetPasswordDialog?.dismiss()
                DialogUtils.displayMessage(activity, getString(R.string.password_changed_successfully))
            }
        })
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so returning from another screen resets the toolbar title, back
        // arrow and selected tab.
        if (isHomeFragment) {
            AnalyticManager.trackScreen("Home")
            mListener.onToolbarText("Home")
            mListener.showBackInToolBar(false)
            mListener.setCurrentTab(0)
        } else {
            AnalyticManager.trackScreen("Category")
            mListener.onToolbarText(getString(R.string.products))
            mListener.showBackInToolBar(true)
            mListener.setCurrentTab(2)
        }
        mListener.setChatOption()
        // Re-reads the cached banners on each resume, so each visit counts as a new impression.
        trackTopBanners()
        // A signed-in user whose password was flagged invalid at login must change it first.
        if (isHomeFragment && SharedPreferenceUtils.getInstance(activity).accessToken != null
                && SharedPreferenceUtils.getInstance(activity).getIsPasswordInvalid()
                && resetPasswordDialog?.isShowing != true) {
            showResetPasswordDialog()
        }
    }

    override fun onDestroyView() {
        // Dismissing here keeps the dialog from outliving its window; clearing the field lets the
        // next onResume show a new one.
        resetPasswordDialog?.dismiss()
        resetPasswordDialog = null
        super.onDestroyView()
    }

    private fun setUpTopBanners(view: View) {
        val pager = view.findViewById<ViewPager>(R.id.homeTopBannerVp)
        // The adapter is attached even when the pager is hidden, so the pager always has an
        // adapter.
        topBannerAdapter = HomePageTopBannerAdapter(activity)
        topBannerAdapter.setOnAdapterClickListener(this)
        pager.adapter = topBannerAdapter
        val banners = SharedPreferenceUtils.getInstance(activity).getHomeTopBanner(pageType)
        if (banners.isNullOrEmpty()) {
            pager.visibility = View.GONE
        } else {
            pager.visibility = View.VISIBLE
            topBannerAdapter.setData(banners)
        }
    }

    private fun setUpOptions(view: View) {
        val optionsRv = view.findViewById<RecyclerView>(R.id.homeOptionsRv)
        optionsAdapter = HomePageSectionThirdAdapter()
        optionsAdapter.setOnSection3ItemClickListener(this)
        // Three options per row. Nested scrolling is off so that the outer page scrolls as one
        // piece.
        optionsRv.layoutManager = GridLayoutManager(activity, 3)
        optionsRv.isNestedScrollingEnabled = false
        optionsRv.adapter = optionsAdapter
        val options = SharedPreferenceUtils.getInstance(activity).getHomeOptions(pageType)
        if (options.isNullOrEmpty()) {
            optionsRv.visibility = View.GONE
        } else {
            optionsRv.visibility = View.VISIBLE
            optionsAdapter.setData(options)
        }
    }

    /**
     * Both pages show the featured (combo) plans; only the category page has trending plans.
     * Plan clicks go through EventBus to the view model, which the activity observes.
     */
    private fun setUpPlans(view: View) {
        val preference = SharedPreferenceUtils.getInstance(activity)
        featuredPlanAdapter = HomeFeaturePlanAdapter(activity)
        showPlans(view.findViewById(R.id.featuredPlanTitleTv), view.findViewById(R.id.featuredPlanRv),
                featuredPlanAdapter, preference.getFeaturedComboPlan(pageType))
        trendingPlanAdapter = HomeFeaturePlanAdapter(activity)
        showPlans(view.findViewById(R.id.trendingPlanTitleTv), view.findViewById(R.id.trendingPlanRv),
                trendingPlanAdapter, if (isHomeFragment) null else preference.getTrendingPlan(pageType))
    }

    private fun showPlans(titleTv: SohoGothicTextView, plansRv: RecyclerView, adapter: HomeFeaturePlanAdapter, data: FeaturedPlanData?) {
        // Null entries are dropped first. For example, [a, null, b] shows two plans, and [null]
        // hides the section.
        val plans = data?.featuredPlans?.filterNotNull()
        if (plans.isNullOrEmpty()) {
            titleTv.visibility = View.GONE
            plansRv.visibility = View.GONE
            return
        }
        titleTv.visibility = View.VISIBLE
        plansRv.visibility = View.VISIBLE
        // data is non-null here, because a non-empty plans list can only come from a non-null
        // data.
        titleTv.text = data.sectionTitle
        plansRv.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
        plansRv.isNestedScrollingEnabled = false
        plansRv.adapter = adapter
        // A missing section title reaches the adapter as an empty string.
        adapter.setData(plans, data.sectionTitle ?: "")
    }

    private fun setUpHomeBanner(view: View) {
        val bannerIv = view.findViewById<ImageView>(R.id.homeBannerIv)
        // Only the home page reads the single banner; the category page always hides it.
        val banner = if (isHomeFragment) SharedPreferenceUtils.getInstance(activity).getHomeBanner(pageType) else null
        if (banner == null || banner.bannerUrl.isNullOrEmpty()) {
            bannerIv.visibility = View.GONE
            return
        }
        bannerIv.visibility = View.VISIBLE
        // The same drawable serves as placeholder and error image, so a failed load still fills
        // the space.
        Picasso.get().load(banner.bannerUrl).error(R.drawable.banner_loader).placeholder(R.drawable.banner_loader).into(bannerIv)
        bannerIv.setOnClickListener {
            // A banner without bannerText falls back to its description as the title. This banner
            // never opens a lead page.
            onBannerClick(banner.productKey, banner.bannerText ?: banner.description, banner.redirectUrl, false)
        }
    }

    /**
     * Only the home page lists news: the articles cached with the home data, type 0 rows.
     */
    private fun setUpNews(view: View) {
        val newsTitleTv = view.findViewById<SohoGothicTextView>(R.id.homeNewsTitleTv)
        val newsRv = view.findViewById<RecyclerView>(R.id.homeNewsRv)
        val viewAllTv = view.findViewById<SohoGothicTextView>(R.id.homeNewsViewAllTv)
        // The category page passes null and hides the title, list and "view all" link together.
        val articleData = if (isHomeFragment) SharedPreferenceUtils.getInstance(activity).newsArticleData else null
        newsList = articleData?.articleList
        if (articleData == null || newsList.isNullOrEmpty()) {
            newsTitleTv.visibility = View.GONE
            newsRv.visibility = View.GONE
            viewAllTv.visibility = View.GONE
            return
        }
        newsTitleTv.visibility = View.VISIBLE
        newsRv.visibility = View.VISIBLE
        viewAllTv.visibility = View.VISIBLE
        newsTitleTv.text = articleData.sectionTitle
        // NewsSectionAdapter(0) creates the adapter whose rows report type 0 to
        // onNewsReadMoreClicked.
        newsAdapter = NewsSectionAdapter(0)
        newsAdapter.setOnNewsItemClickListener(this)
        newsRv.layoutManager = LinearLayoutManager(activity)
        newsRv.isNestedScrollingEnabled = false
        newsRv.adapter = newsAdapter
        newsAdapter.setData(newsList)
        viewAllTv.setOnClickListener {
            AnalyticManager.trackButtonClick("View All News")
            mListener.openNewsCategoriesFragment()
        }
    }

    /**
     * Records the top banners as seen, in slot "top" of the screen named by trackScreen.
     */
    private fun trackTopBanners() {
        // Reads the same cache key as setUpTopBanners, so the tracked banners match the ones
        // shown.
        val banners = SharedPreferenceUtils.getInstance(activity).getHomeTopBanner(pageType)
        if (banners.isNullOrEmpty()) return
        val promotions = ArrayList<Bundle>()
        banners.forEach {
            // One promotion bundle per banner, all sent together in one trackBanner call.
            promotions.add(AnalyticManager.addBannerForTracking(it.description, it.bannerText, if (isHomeFragment) "Home" else "Category", "top"))
        }
        AnalyticManager.trackBanner(promotions)
    }

    /**
     * A product key opens that product (a native journey, or the lead form or web page for other
     * codes). Without one, the link opens in a browser tab.
     */
    override fun onBannerClick(code: String?, title: String?, link: String?, isOpenLeadPage: Boolean) {
        // The click is tracked before navigating, including when neither a code nor a link is
        // present.
        val promotions = ArrayList<Bundle>()
        promotions.add(AnalyticManager.addBannerForTracking(code, title, if (isHomeFragment) "Home" else "Category", "top"))
        AnalyticManager.trackBannerClick(promotions)
        // The code wins over the link. For code "X" with link "u", the link goes to the product
        // navigation as its business URL. When both are empty, only the tracking happens.
        if (!code.isNullOrEmpty()) {
            mListener.handleProductNavigation(code, title ?: "", link ?: "", isOpenLeadPage)
        } else if (!link.isNullOrEmpty()) {
            mListener.openChromeTab(title ?: "", link)
        }
    }

    /**
     * Called back by the banner adapter; an empty or null URL opens nothing.
     */
    override fun openChromeTab(title: String?, url: String?) {
        if (!url.isNullOrEmpty())
            mListener.openChromeTab(title ?: "", url)
    }

    override fun onNewsReadMoreClicked(pos: Int, type: Int) {
        // Position and type come from the news adapter; the list is the one cached in setUpNews.
        mListener.openNewsLandingPage(pos, type, newsList)
    }

    /**
     * Options link with "scheme://key". A key with a "/" is a web page; the known keys open their
     * screens; any other key is a plan category on the category page or a product code.
     */
    override fun onSection3ItemClicked(item: OptionItem, position: Int) {
        AnalyticManager.trackButtonClick(item.title)
        val keyOrLink = item.keyOrLink
        if (!keyOrLink.contains("://")) return
        val key = keyOrLink.split("://")[1]
        if (key.contains("/")) {
            mListener.openChromeTab(item.title, keyOrLink)
            return
        }
        // Only the application-manager and my-account keys depend on sign-in; without a token they
        // open the login dialog.
        val isLoggedIn = SharedPreferenceUtils.getInstance(activity).accessToken != null
        when (key) {
            "buy_policy", "product_list" -> mListener.onMoveToProductActivity()
            "app_manager" -> if (isLoggedIn) mListener.onMoveToApplicationManager() else mListener.openLoginDialog()
            "my_acc" -> if (isLoggedIn) mListener.openMyAccount(0) else mListener.openLoginDialog()
            "help_me_decide" -> mListener.onMoveToHelpMeDecide(item.title)
            "cibil_score" -> mListener.onCibilScore(SharedPreferenceUtils.getInstance(activity).cibilScoreUrl)
            "fund_performance" -> mListener.openFundPerfomance()
            "claims" -> mListener.openClaims()
            "latest_news" -> mListener.openNewsCategoriesFragment()
            "quick_pay" -> {
                mListener.openPolicyRenewalQuickPay()
                // Quick pay also moves the tab bar to index 1.
                mListener.setCurrentTab(1)
            }
            else -> {
                // On the category page every unknown key opens the product landing page with the
                // whole link; on the home page only keys containing "plan" do. Any other home key
                // goes to product navigation as a product code.
                if (!isHomeFragment || key.contains("plan")) {
                    mListener.openProductLandingPage(keyOrLink, 0)
                    mListener.setCurrentTab(2)
                } else {
                    mListener.handleProductNavigation(key, item.title, keyOrLink, false)
                }
            }
        }
    }

    private fun showDisclaimer() {
        val preference = SharedPreferenceUtils.getInstance(activity)
        // The button action passed here has empty callbacks, so neither button does more than
        // DialogUtils itself does.
        DialogUtils.dialogDisclaimer(activity, preference.genericDisclaimerLabel, preference.genericDisclaimerMessage,
                getString(R.string.plan_icon), R.color.blue_icon_color, false, getString(R.string.cancel),
                getString(R.string.ok_text), false, LandingScreenNewFragmentDisclaimerButtonAction())
    }

    /**
     * Asks for the current password and a new one twice; it cannot be dismissed until the change
     * went through.
     */
    private fun showResetPasswordDialog() {
        // A detached fragment has no activity, and then no dialog is built.
        val context = activity ?: return
        // Inflated with a null parent because the AlertDialog supplies the parent when setView is
        // used.
        val customView = LayoutInflater.from(context).inflate(R.layout.dialog_reset_password, null)
        val currentPassContainer = customView.findViewById<TextInputLayout>(R.id.current_password_container)
        val newPassContainer = customView.findViewById<TextInputLayout>(R.id.new_password_container)
        val confirmNewPassContainer = customView.findViewById<TextInputLayout>(R.id.confirm_new_password_container)
        val currentPasswordEdit = customView.findViewById<EditText>(R.id.current_password_edit)
        val newPasswordEdit = customView.findViewById<EditText>(R.id.new_password_edit)
        val confirmNewPasswordEdit = customView.findViewById<EditText>(R.id.confirm_new_password_edit)
        val currentPasswordShowHideIcon = customView.findViewById<FontIconView>(R.id.old_password_show)
        val newPasswordShowHideIcon = customView.findViewById<FontIconView>(R.id.new_password_show)
        val confirmNewPasswordShowHideIcon = customView.findViewById<FontIconView>(R.id.confirm_new_password_show)

        // One listener serves all three eye icons and tells them apart by view id.
        val showHideClickListener = LandingScreenNewFragmentShowHideClickListener(currentPasswordEdit,
                currentPasswordShowHideIcon, context, newPasswordEdit, newPasswordShowHideIcon,
                confirmNewPasswordEdit, confirmNewPasswordShowHideIcon)
        currentPasswordShowHideIcon.setOnClickListener(showHideClickListener)
        newPasswordShowHideIcon.setOnClickListener(showHideClickListener)
        confirmNewPasswordShowHideIcon.setOnClickListener(showHideClickListener)

        // Validation and the request happen inside this listener; the dialog closes only when the
        // profile observer in onViewCreated sees a response.
        customView.findViewById<Button>(R.id.continue_button).setOnClickListener(
                LandingScreenNewFragmentResetPasswordClickListener(currentPassContainer, context,
                        newPassContainer, currentPasswordEdit, newPasswordEdit, confirmNewPasswordEdit,
                        confirmNewPassContainer, LandingScreenNewFragmentResetPasswordDialogBox()))

        // Not cancellable, so back presses and outside touches leave it open until a response
        // arrives or the view is destroyed.
        resetPasswordDialog = AlertDialog.Builder(context).setView(customView).setCancelable(false).create()
        resetPasswordDialog?.show()
    }
}
