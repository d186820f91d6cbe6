/*
 * Persists a home-and-category page model into SharedPreferenceUtils on an io thread as soon as
 * the task is constructed. The constructor reports start, runs all saves in one RxJava callable,
 * then reports "done" on the main thread and clears the weak context reference. Home data is
 * written before category data, and the drawer menu is built after both, because its buy-policy
 * entry reads back the options saved under "- Category". Both the home save and the drawer build
 * merge keyOrLink-to-title pairs into the stored category plan slug-title map.
 */
package com.ralnovel.activities.activities.asynctask

import android.content.Context

import com.ralnovel.activities.models.homeAndCategory.CategoryPageData
import com.ralnovel.activities.models.homeAndCategory.DrawerMenuOption
import com.ralnovel.activities.models.homeAndCategory.HomeAndCategoryPageDataModel
import com.ralnovel.activities.models.homeAndCategory.HomePageData
import com.ralnovel.activities.models.homeAndCategory.NavItem
import com.ralnovel.activities.utils.SharedPreferenceUtils

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.lang.ref.WeakReference

class HomeAndCategoryPageDataTask(
    val context: Context,
    private val taskListener: Tasklistner,
    private val data: HomeAndCategoryPageDataModel
) {

    init {
        // Only the preference lookup inside the callable goes through this reference.
        // prepareNavData and saveHomePageData read the constructor's context property directly.
        val contextRef = WeakReference<Context?>(context)
        taskListener.onTaskStarted()
        // The callable runs on an io thread. onTaskFinished runs on the main thread, also when
        // the callable throws.
        Observable.fromCallable {
            val preference = SharedPreferenceUtils.getInstance(contextRef.get())
            // Save home screen data in Shared Preference
            val homePageData = data.homePageDataModel.homePageData
            // The type strings "- Home" and "- Category" let the same setters keep home and
            // category data apart.
            saveHomePageData("- Home", preference, homePageData)
            // store default article category
            preference.setDefaultArticleCategory(data.homePageDataModel.defaultArticleCategory)

            /* Store category screen data */
            val categoryPageData = data.categoryPageDataModel.categoryPage
            saveCategoryData("- Category", preference, categoryPageData)

            /* Save chat options data **/
            val chatOptions = homePageData?.headerOptions?.headerData?.chatOptions?.optionList
            preference.saveChatOptionsData(chatOptions, "- Chat")

            /* Save toolbar options data **/
            val toolbarOptions = homePageData?.headerOptions?.headerData?.toolBarData?.optionList
            // Toolbar options reuse the chat setter, and the "- Toolbar" type argument keeps them
            // separate from the chat options.
            preference.saveChatOptionsData(toolbarOptions, "- Toolbar")

            /* Save menu options data **/
            val menuOptions = homePageData?.menuSection?.menuData?.menuOptions
            // When the home data has no menu options, no drawer data is written in this run.
            if (menuOptions != null) {
                val navData = prepareNavData(preference, menuOptions)
                preference.saveDrawerMenuData(navData)
            }

            /* Store menu icon visibility */
            val showNotificationNum =
                homePageData?.menuSection?.menuData?.menuIconVisibility
            if (showNotificationNum != null) {
                preference.setMenuIconVisibility(showNotificationNum)
            }

            /* Store news article data */
            val articleData = data.homePageDataModel.homePageData?.newsArticle?.articleData
            preference.setNewsArticleData(articleData)

        }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe({
            // The success handler and the error handler call the listener with identical
            // arguments.
            taskListener.onTaskFinished("done", false)
            contextRef.clear()
        }, {
            taskListener.onTaskFinished("done", false)
            contextRef.clear()
        })
    }

    private fun prepareNavData(
        preference: SharedPreferenceUtils, menuOptions: ArrayList<NavItem?>
    ): ArrayList<DrawerMenuOption> {
        val navList = ArrayList<DrawerMenuOption>()
        var buyPolicySubListDone = false
        // The map starts from the stored one, so entries build up across runs. A repeated key is
        // overwritten with the latest title.
        val map = SharedPreferenceUtils.getInstance(context).categoryPlanSlugTitleMap
                ?: hashMapOf<String, String?>()
        menuOptions.forEach {
            val navItem = DrawerMenuOption()
            navItem.menuText = it?.title
            navItem.iconUrl = it?.iconData?.iconUrl
            if (!it?.iconData?.keyOrLink.isNullOrEmpty()) {
                navItem.key = it?.iconData?.keyOrLink
                // For example, an item with keyOrLink "motor" and title "Motor" stores
                // motor→Motor. An empty or null keyOrLink leaves the key unset and adds nothing.
                map[it?.iconData?.keyOrLink!!] = it.title
            }

            if (it?.subOption?.subOptionList != null) {
                val subMenuList = ArrayList<DrawerMenuOption>()
                it.subOption?.subOptionList?.forEach { subOption ->
                    val subNavItem = DrawerMenuOption()
                    subNavItem.menuText = subOption?.title
                    subNavItem.iconUrl = subOption?.iconUrl
                    subNavItem.key = subOption?.keyOrLink
                    // A sub option with a null keyOrLink throws NullPointerException
                    // here.
                    map[subOption?.keyOrLink!!] = subOption.title
                    subMenuList.add(subNavItem)
                }
                navItem.subOptions = subMenuList
            }
            // Only the first buy-policy entry gets the category plans as sub options
            if (!buyPolicySubListDone && !navItem.key.isNullOrEmpty() && navItem.key?.contains("buy_policy", true) == true) {
                val subMenuDrawer = ArrayList<DrawerMenuOption>()
                val homeOptionItems = preference.getHomeOptions("- Category")
                homeOptionItems.forEach { options ->
                    val subMenuItem = DrawerMenuOption()
                    subMenuItem.iconUrl = options?.iconUrl
                    subMenuItem.key = options?.keyOrLink
                    subMenuItem.menuText = options?.title
                    subMenuDrawer.add(subMenuItem)
                    // A category option with a null keyOrLink is not added to the map.
                    options?.keyOrLink?.let { key -> map[key] = options?.title }
                }
                // This replaces any sub options that were built from subOptionList just above.
                navItem.subOptions = subMenuDrawer
                buyPolicySubListDone = true
            }
            navList.add(navItem)
        }
        // The merged map is written once, after every menu item has been processed.
        preference.setCategoryPlanSlugTitleMap(map)
        return navList
    }

    private fun saveCategoryData(
        type: String,
        preference: SharedPreferenceUtils,
        categoryPageData: CategoryPageData?
    ) {
        // For category data, the combo and trending plans come from their own sections. The home
        // page stores section4 as its combo plan instead.
        preference.setHomeTopBanner(type, categoryPageData?.topBanners?.bannerListData)
        preference.setHomeOptions(
            type, categoryPageData?.homeOptions?.optionSection?.sectionData?.optionList
        )
        preference.setFeaturedComboPlan(type, categoryPageData?.comboPlan?.data)
        preference.setTrendingPlan(type, categoryPageData?.trendingPlan?.data)
    }


    private fun saveHomePageData(
        type: String, preference: SharedPreferenceUtils, homePageData: HomePageData?
    ) {
        // The slug-title map is only extended when the home option list exists. Options without a
        // keyOrLink are skipped.
        if (homePageData?.homeOptions?.optionSection?.sectionData?.optionList != null) {
            val map = SharedPreferenceUtils.getInstance(context).categoryPlanSlugTitleMap
                    ?: hashMapOf<String, String?>()
            homePageData?.homeOptions?.optionSection?.sectionData?.optionList?.forEach {
                it?.keyOrLink?.let { key -> map[key] = it?.title }
            }
            // The map is written here, before the rest of the home data. prepareNavData reads it
            // back later, so its entries build on these.
            SharedPreferenceUtils.getInstance(context).categoryPlanSlugTitleMap = map
        }
        preference.setHomeTopBanner(type, homePageData?.topBanners?.bannerListData)
        preference.setHomeOptions(
            type, homePageData?.homeOptions?.optionSection?.sectionData?.optionList
        )
        preference.setFeaturedComboPlan(type, homePageData?.section4?.data)
        // Only the home page stores section5 as its banner.
        preference.setHomeBanner(type, homePageData?.section5?.bannerData?.bannerItem)
        // The home data status is set to true as soon as the home fields are saved. This happens
        // before category data, chat options and menu data are stored in the same callable.
        preference.setHomeDataStatus(true)
    }
}
