/*
 * Supplies one PlansFragment page per tab, so the page count equals the tab count. Page 0 shows
 * the popular plans, page 1 shows all plans, and any later page gets an empty fragment. setData
 * refills the lists and tabs, and notifyDataSetChanged then rebuilds every page because
 * getItemPosition returns POSITION_NONE.
 */
package com.ralnovel.activities.adapters

import android.support.v4.app.Fragment
import android.support.v4.app.FragmentManager
import android.support.v4.app.FragmentStatePagerAdapter
import android.support.v4.view.PagerAdapter
import com.ralnovel.activities.fragments.productLanding.PlansFragment
import com.ralnovel.activities.models.homeAndCategory.FeaturePlanContentWithBanner
import com.ralnovel.activities.models.homeAndCategory.MobilePlanHeaderContent

class ProductLandingPagerAdapter(fm: FragmentManager) : FragmentStatePagerAdapter(fm) {
    private val mPopularPlans: ArrayList<FeaturePlanContentWithBanner> = ArrayList()
    private val mAllPlans: ArrayList<FeaturePlanContentWithBanner> = ArrayList()
    private val mTabList: ArrayList<MobilePlanHeaderContent> = ArrayList()

    override fun getCount(): Int {
        return mTabList.size
    }

    override fun getItem(position: Int): Fragment {
        return when (position) {
            // mTabList[0] and mTabList[1] exist here because getCount never allows more pages than
            // there are tabs.
            0 -> PlansFragment.newInstance(mPopularPlans, null, mTabList[0].title)
            1 -> PlansFragment.newInstance(mAllPlans, null, mTabList[1].title)
            else -> PlansFragment.newInstance()
        }
    }

    fun getItemList(position: Int): ArrayList<FeaturePlanContentWithBanner> {
        return when (position) {
            0 -> mPopularPlans
            1 -> mAllPlans
            else -> {
                // Positions past 1 get a new empty list that the adapter does not keep.
                ArrayList()
            }
        }
    }

    override fun getItemPosition(`object`: Any): Int {
        // POSITION_NONE makes the pager drop every page on notifyDataSetChanged and rebuild it
        // from the current lists.
        return PagerAdapter.POSITION_NONE
    }

    /**
     * The tab titles come from the tab list; its index matches
     * the page index
     **/
    override fun getPageTitle(position: Int): CharSequence? {
        return mTabList[position].title
    }

    fun setData(
        popularPlans: List<FeaturePlanContentWithBanner>?,
        allPlans: List<FeaturePlanContentWithBanner>?,
        tabList: ArrayList<MobilePlanHeaderContent>
    ) {
        // A null or empty argument leaves its stored list unchanged, so a partial update keeps the
        // earlier data; notifyDataSetChanged runs in every case.
        if (!popularPlans.isNullOrEmpty()) {
            mPopularPlans.clear()
            mPopularPlans.addAll(popularPlans)
        }
        if (!allPlans.isNullOrEmpty()) {
            mAllPlans.clear()
            mAllPlans.addAll(allPlans)
        }
        if (tabList.isNotEmpty()) {
            mTabList.clear()
            mTabList.addAll(tabList)
        }
        notifyDataSetChanged()
    }
}
