/*
 * Builds the side navigation drawer and sends each tap on it either to the host activity or to a
 * fresh LandingScreenActivity. After the view exists, onViewCreated fills the drawer: a login or
 * logout footer chosen by whether an access token is stored, the profile picture, the optional
 * app-info footer, and a list adapter fed with menu data from SharedPreferenceUtils. Taps come
 * back through onClickNavigationItem, which reads the part of the key after "://" and picks a
 * destination. If the host is the landing screen, the back stack is popped and the listener is
 * called. Otherwise an Intent carries a page tag to the landing screen. While the fragment is
 * resumed or later, EventBus events refresh the profile picture and user name.
 */
package com.ralnovel.activities.fragments

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.support.v4.app.Fragment
import android.support.v4.app.requireView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import com.ralnovel.activities.R
import com.ralnovel.activities.activities.landingScreen.LandingScreenActivity
import com.ralnovel.activities.adapters.NavigationItemsAdapter
import com.ralnovel.activities.analytics.AnalyticManager
import com.ralnovel.activities.api.HdfcApiClient
import com.ralnovel.activities.models.myProfile.UpdateProfilePicResponseModel
import com.ralnovel.activities.utils.Constants
import com.ralnovel.activities.utils.FontIconView
import com.ralnovel.activities.utils.SharedPreferenceUtils
import com.ralnovel.activities.utils.Utilities
import com.ralnovel.activities.utils.views.ExpandableLayoutListView
import com.ralnovel.activities.utils.views.SohoGothicTextView
import com.squareup.picasso.Callback
import com.squareup.picasso.Picasso
import de.greenrobot.event.EventBus
import de.hdodenhof.circleimageview.CircleImageView
import android.content.Context

/**
 * The adapter calls back into this fragment, so every tap on a drawer row arrives in
 * onClickNavigationItem.
 */
class NavigationFragment : Fragment(), NavigationItemsAdapter.OnNavigationOptionClickListener {

    /**
     * The value is saved in onSaveInstanceState and read back in onCreate under the key
     * "isClicked", so it survives recreation of the fragment.
     */
    private var isUtilitiesClicked = false

    /**
     * The host activity must implement this interface, because onAttach throws otherwise; every
     * navigation, login and contact action is passed to it rather than handled here.
     */
    interface OnFragmentInteractionListener {
        fun onMoveToEdocVault()
        fun onMoveToFundPerformance()
        fun onMoveToBranchLocator()
        fun onMoveToHome()
        fun onMoveToClientMerger()
        fun onLogin()
        fun onLogout()
        fun openProductLandingPage(key: String, position: Int)
        fun setCurrentTab(selectedTab: Int)
        fun onCloseNavDrawerCall()
        fun closeActivity()
        fun openChromeTab(title: String, link: String)
        fun openLoginDialog()
        fun chatHere()
        fun clickToCall()
        fun mailMe()
        fun openCallMeNow(productCode: String?)
        fun openClaims()
        fun openCibilScore(key: String)
        fun openNewsCategoriesFragment()
        fun openHelpSection()
        fun openTransactionHistory()
        fun openMyAccount(flowIdentifer: Int)
        fun openMyProfile()
        fun openPolicyRenewalQuickPay()
        fun openPayPremium()
        fun openApplicationManger()
        fun openOtherServiceOption()
        fun openResumeApplication()
        fun openMemoriesOfLifeWebView()
    }

    /**
     * Set in onAttach and cleared in onDetach. Each call goes through ?., so after detach these
     * calls do nothing instead of throwing.
     */
    private var listener: OnFragmentInteractionListener? = null

    /**
     * Starts LandingScreenActivity and passes pageTag under "PAGE_TAG" and key under "KEY". With
     * the defaults, the landing screen gets an empty key and tag 2.
     */
    private fun openLandingPageWithKey(key: String = "", webPageTitle: String = "", pageTag: Int = 2) {
        val intent = Intent(activity, LandingScreenActivity::class.java)
        // CLEAR_TOP finishes any activities stacked above an existing LandingScreenActivity in the
        // task instead of opening a second copy on top of them.
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        intent.putExtra("PAGE_TAG", pageTag)
        intent.putExtra("KEY", key)
        // The title extra is sent only when it is non-empty, so the receiver must handle it being
        // absent.
        if (webPageTitle.isNotEmpty()) {
            intent.putExtra("WEB_PAGE_TITLE_KEY", webPageTitle)
        }
        startActivity(intent)
    }

    // Pops the back stack once for every entry above the first one
    private fun popUntilLastScreen() {
        // activity!! throws if the fragment is detached. Example: with 4 back stack entries the
        // loop pops 3 times and stops at 1, and with 0 or 1 entries it pops nothing.
        var backStackEntryCount = activity!!.supportFragmentManager.backStackEntryCount
        while (backStackEntryCount >= 2) {
            activity?.supportFragmentManager?.popBackStackImmediate()
            backStackEntryCount--
        }
    }

    /**
     * Inflates the footer with no parent, fills in the mode text, the API base URL and a build
     * label, then appends it to the navigation list below any footer already added.
     */
    private fun setAppInfo() {
        val footerView = LayoutInflater.from(view?.context).inflate(R.layout.layout_nav_footer, null, false)
        if ("release".equals("debug", ignoreCase = true)) {
            footerView.findViewById<SohoGothicTextView>(R.id.mode).text = getString(R.string.debug)
        } else {
            footerView.findViewById<SohoGothicTextView>(R.id.mode).text = getString(R.string.release)

        }
        footerView.findViewById<SohoGothicTextView>(R.id.api).text = HdfcApiClient.BASE_URL
        footerView.findViewById<SohoGothicTextView>(R.id.build_ver).text = " 7.3" + " " + " ( " + " 154 " + " ) "
        requireView().findViewById<ExpandableLayoutListView>(R.id.navOptionsLv).addFooterView(footerView)

    }

    /**
     * With no stored picture, the font icon placeholder is shown. Otherwise Picasso loads the
     * stored picture into the circular image, and the callback hides or shows the placeholder
     * depending on the result.
     */
    private fun setProfilePic() {
        val profilePic = SharedPreferenceUtils.getInstance(activity).userProfilePic
        // A null or empty string both count as having no picture, so the placeholder is made
        // visible.
        if (profilePic == null || profilePic.isEmpty()) {
            requireView().findViewById<FontIconView>(R.id.userProfileIcon)?.visibility = View.VISIBLE
        } else {

            Picasso.get().load(SharedPreferenceUtils.getInstance(activity).userProfilePic).into(requireView().findViewById<CircleImageView>(R.id.userProfileIv), object : Callback {

                // The load can end after this fragment's view is gone (the landing screen replaces it).
                override fun onSuccess() {
                    view?.findViewById<FontIconView>(R.id.userProfileIcon)?.visibility = View.GONE
                }

                override fun onError(e: Exception?) {
                    view?.findViewById<FontIconView>(R.id.userProfileIcon)?.visibility = View.VISIBLE
                }
            })
        }

    }

    /**
     * Chooses the drawer header and footer from the login state. With no access token the guest
     * login block is shown; with a token the guest block is hidden, the logout footer is added to
     * the list and the user name is refreshed.
     */
    private fun setUpSideMenu() {
        val logoutView = LayoutInflater.from(view?.context).inflate(R.layout.layout_nav_logout, null, true)
        // This check uses context, while the other SharedPreferenceUtils calls in this method pass
        // activity.
        if (SharedPreferenceUtils.getInstance(context).accessToken == null) {
            requireView().findViewById<RelativeLayout>(R.id.guestLoginRl).visibility = View.VISIBLE
            requireView().findViewById<ExpandableLayoutListView>(R.id.navOptionsLv).removeFooterView(logoutView)
            logoutView.findViewById<SohoGothicTextView>(R.id.logoutTv).text = getString(R.string.login)
            requireView().findViewById<FontIconView>(R.id.userProfileIcon).visibility = View.VISIBLE
        } else {
            val logoutIv = logoutView.findViewById<FontIconView>(R.id.logoutIv)
            // The logout icon follows the stored menu-icon visibility flag. The text label is set
            // no matter what that flag holds.
            if (SharedPreferenceUtils.getInstance(activity).menuIconVisibility) {
                logoutIv.visibility = View.VISIBLE
            } else {
                logoutIv.visibility = View.GONE
            }
            logoutView.findViewById<SohoGothicTextView>(R.id.logoutTv).text = getString(R.string.logout)
            requireView().findViewById<RelativeLayout>(R.id.guestLoginRl).visibility = View.GONE
            requireView().findViewById<ExpandableLayoutListView>(R.id.navOptionsLv).addFooterView(logoutView)
            updateUserName()
        }
        // The click handler is attached in both branches. It records an analytics event, closes
        // the drawer, then asks the host to log out.
        logoutView.findViewById<SohoGothicTextView>(R.id.logoutTv).setOnClickListener {
            AnalyticManager.trackNavigationClick("Logout", "Side Menu")
            listener?.onCloseNavDrawerCall()
            listener?.onLogout()
        }
    }

    /**
     * Hides the name view when Utilities returns null for the name. Otherwise it shows the view
     * and looks the name up a second time to fill it.
     */
    private fun updateUserName() {
        val userNameTv = requireView().findViewById<SohoGothicTextView>(R.id.userNameTv)
        if (Utilities.getUserName(context) == null) {
            userNameTv.visibility = View.GONE
        } else {
            userNameTv.visibility = View.VISIBLE
            userNameTv.text = Utilities.getUserName(view?.context)
        }
    }

    /**
     * Attaching to a host that does not implement OnFragmentInteractionListener fails at once with
     * a RuntimeException that names the host.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is OnFragmentInteractionListener) {
            listener = context
        } else {
            throw RuntimeException(context.toString() + " must implement OnFragmentInteractionListener")
        }
    }

    /**
     * The drawer is closed and the tap is tracked before routing. Keys without "://" stop there
     * with no navigation.
     */
    override fun onClickNavigationItem(key: String, title: String) {
        listener?.onCloseNavDrawerCall()
        AnalyticManager.trackNavigationClick(title, "Side Menu")
        if (key.contains("://")) {

            // URL field
            val netPath = key.split(Regex("://")).dropLastWhile { it.isEmpty() }.toTypedArray()
            if (netPath[1].contains("/")) {
                val title = SharedPreferenceUtils.getInstance(activity).categoryPlanSlugTitleMap!![key]!!
                // Inside the landing screen, the back stack is cut to one entry and the page opens
                // in a Chrome tab. From any other activity, the landing screen is started with tag
                // 15 and the title.
                if (activity is LandingScreenActivity) {
                    popUntilLastScreen()
                    listener?.openChromeTab(title, key)
                } else {
                    openLandingPageWithKey(key, title, 15)
                }
                return
            } else {

                // The matched word picks the destination. Each branch ends with return, so only
                // one action runs for each tap.
                when (netPath[1]) {
                    "e_vault" -> {
                        // e_vault, profile, my_acc, trans_history and app_manager all need a
                        // stored access token. Without one, the host opens the login dialog and no
                        // navigation happens.
                        if (SharedPreferenceUtils.getInstance(activity).accessToken != null) {
                            if (activity is LandingScreenActivity) {
                                popUntilLastScreen()
                                listener?.onMoveToEdocVault()
                            } else {
                                openLandingPageWithKey(pageTag = 3)
                            }
                            return
                        }
                        listener?.openLoginDialog()
                        return
                    }

                    "fund_performance" -> {
                        if (activity is LandingScreenActivity) {
                            popUntilLastScreen()
                            listener?.onMoveToFundPerformance()
                        } else {
                            openLandingPageWithKey(pageTag = 7)
                        }
                        return
                    }

                    "branch_locator" -> {
                        if (activity is LandingScreenActivity) {
                            popUntilLastScreen()
                            listener?.onMoveToBranchLocator()
                        } else {
                            openLandingPageWithKey(pageTag = 13)
                        }
                        return
                    }

                    "client_merge" -> {
                        if (activity is LandingScreenActivity) {
                            popUntilLastScreen()
                            listener?.onMoveToClientMerger()
                        } else {
                            openLandingPageWithKey(pageTag = 11)
                        }
                        return
                    }


                    "profile" -> {

                        if (SharedPreferenceUtils.getInstance(activity).accessToken != null) {
                            if (activity is LandingScreenActivity) {
                                popUntilLastScreen()
                                listener?.openMyProfile()
                            } else {
                                openLandingPageWithKey(pageTag = 9)
                            }
                            return
                        }
                        listener?.openLoginDialog()
                        return
                    }
                    "my_acc" -> {

                        if (SharedPreferenceUtils.getInstance(activity).accessToken != null) {
                            if (activity is LandingScreenActivity) {
                                popUntilLastScreen()
                                listener?.openMyAccount(0)
                            } else {
                                openLandingPageWithKey(pageTag = 11)
                            }
                            return
                        }
                        listener?.openLoginDialog()
                        return
                    }

                    "trans_history" -> {

                        if (SharedPreferenceUtils.getInstance(activity).accessToken != null) {
                            if (activity is LandingScreenActivity) {
                                popUntilLastScreen()
                                listener?.openTransactionHistory()
                            } else {
                                openLandingPageWithKey(pageTag = 5)
                            }
                            return
                        }
                        listener?.openLoginDialog()
                        return
                    }

                    "app_manager" -> {

                        if (SharedPreferenceUtils.getInstance(activity).accessToken != null) {
                            if (activity is LandingScreenActivity) {
                                popUntilLastScreen()
                                listener?.openApplicationManger()
                            } else {
                                openLandingPageWithKey(pageTag = 12)
                            }
                            return
                        }
                        listener?.openLoginDialog()
                        return
                    }

                    "claims" -> {
                        if (activity is LandingScreenActivity) {
                            popUntilLastScreen()
                            listener?.openClaims()
                        } else {
                            openLandingPageWithKey(pageTag = 10)
                        }
                        return
                    }

                    "quick_pay" -> {
                        if (activity is LandingScreenActivity) {
                            popUntilLastScreen()
                            listener?.openPolicyRenewalQuickPay()
                        } else {
                            openLandingPageWithKey(pageTag = 6)
                        }
                        // The tab is set to 1 after the quick pay screen is requested, on both the
                        // listener path and the Intent path.
                        listener?.setCurrentTab(1)
                        return
                    }


                    "latest_news" -> {
                        if (activity is LandingScreenActivity) {
                            popUntilLastScreen()
                            listener?.openNewsCategoriesFragment()
                        } else {
                            openLandingPageWithKey(pageTag = 1)
                        }
                        return
                    }
                    "help" -> {
                        if (activity is LandingScreenActivity) {
                            popUntilLastScreen()
                            listener?.openHelpSection()
                        } else {
                            openLandingPageWithKey(pageTag = 4)
                        }
                        return
                    }

                    "cibil_score" -> {
                        if (activity is LandingScreenActivity) {
                            popUntilLastScreen()
                            listener?.openCibilScore(key)
                        } else {
                            openLandingPageWithKey(key, pageTag = 8)
                        }

                        return
                    }

                    "call_me" -> {
                        // The contact actions call, email, chat and click_to_call go straight to
                        // the host with no back stack pop and no login check.
                        listener?.openCallMeNow(null)
                        return
                    }

                    "email" -> {
                        listener?.mailMe()
                        return
                    }

                    "chat" -> {
                        listener?.chatHere()
                        return
                    }

                    "click_to_call" -> {
                        listener?.clickToCall()
                        return
                    }

                    "home" -> {
                        // Only a landing screen host has its back stack popped, but onMoveToHome
                        // and tab 0 are requested for any host.
                        if (activity is LandingScreenActivity) {
                            popUntilLastScreen()
                        }
                        listener?.onMoveToHome()
                        listener?.setCurrentTab(0)
                        return
                    }

                    else -> {
                        if (netPath[1].contains("plan")) {
                            if (activity is LandingScreenActivity) {
                                popUntilLastScreen()
                                listener?.openProductLandingPage(key, 0)
                            } else {
                                openLandingPageWithKey(key, pageTag = 0)
                            }
                            listener?.setCurrentTab(2)
                        }
                        return
                    }
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Restores the flag written by onSaveInstanceState. On first creation the field keeps its
        // false default.
        if (savedInstanceState != null) {
            isUtilitiesClicked = savedInstanceState.getBoolean("isClicked")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_navigation, container, false)
    }

    /**
     * Registration happens in onResume, so the isRegistered guard stops a second unregister from
     * throwing if the fragment was never resumed.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    @Suppress("unused")
    fun onEvent(profileResponse: UpdateProfilePicResponseModel) {
        // A null or empty response is ignored. Otherwise the new picture is stored first, so the
        // delayed setProfilePic reads the updated value from preferences.
        if (profileResponse.response != null && profileResponse.response.isNotEmpty()) {
            SharedPreferenceUtils.getInstance(activity).userProfilePic = profileResponse.response
            // The reload runs 300 ms later on the Handler of the thread that created it.
            Handler().postDelayed({ setProfilePic() }, 300)
        }

    }

    /**
     * Any Int event, including null, triggers a refresh of the displayed user name; the value
     * itself is not read.
     */
    @Suppress("unused")
    fun onEvent(response: Int?) {
        updateUserName()
    }

    /**
     * onResume runs again each time the fragment comes back into view, so the isRegistered check
     * keeps EventBus from registering the same subscriber twice.
     */
    override fun onResume() {
        super.onResume()
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    /**
     * Stores the flag before calling super, under the same key that onCreate reads back.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        outState.putBoolean("isClicked", isUtilitiesClicked)
        super.onSaveInstanceState(outState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Both footer methods run before the adapter is set on the list, so their footers are
        // already added when the adapter is attached.
        setUpSideMenu()
        setProfilePic()
        // if the app is not in production then add app related information to footer
        if (Constants.isInProduction.not()) {
            setAppInfo()
        }
        // The fragment is set as the click listener before the adapter goes onto the list, and the
        // items are set last from the stored drawer menu data.
        val navigationItemsAdapter = NavigationItemsAdapter()
        navigationItemsAdapter.setOnNavigationOptionClickListener(this)
        requireView().findViewById<ExpandableLayoutListView>(R.id.navOptionsLv).setAdapter(navigationItemsAdapter)
        val navigationOptions = SharedPreferenceUtils.getInstance(activity).drawerMenuData
        navigationItemsAdapter.setItems(navigationOptions)
        val collapser = requireView().findViewById<FontIconView>(R.id.navCloserIv)
        collapser.setOnClickListener { listener?.onCloseNavDrawerCall() }

        // The login text acts only while no access token is stored. Once logged in, taps on it do
        // nothing.
        requireView().findViewById<SohoGothicTextView>(R.id.nav_login).setOnClickListener {
            if (SharedPreferenceUtils.getInstance(activity).accessToken == null) {
                AnalyticManager.trackNavigationClick("Login", "Side Menu")
                listener?.onCloseNavDrawerCall()
                listener?.onLogin()
            }
        }
    }

    companion object {

        @JvmStatic
        fun newInstance(): NavigationFragment {
            return NavigationFragment()
        }

        /**
         * The class name as a string, for use as a tag wherever this fragment is added or looked
         * up.
         */
        val TAG = "NavigationFragment"
    }

}
