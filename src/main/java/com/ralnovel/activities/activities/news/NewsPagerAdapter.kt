/*
 * Backs a tabbed pager whose page count and titles come from a list of ContentItem. Every page is
 * a fresh NewsFragment that does not depend on its position.
 */
package com.ralnovel.activities.activities.news

import android.support.v4.app.FragmentManager
import android.support.v4.app.FragmentStatePagerAdapter
import com.ralnovel.activities.models.homeAndCategory.ContentItem

/**
 * Adapter class to set fragments on {NewsFragment}
 */
class NewsPagerAdapter(fm: FragmentManager) : FragmentStatePagerAdapter(fm) {

    private val tabsItem = arrayListOf<ContentItem>()

    override fun getItem(position: Int): NewsFragment = NewsFragment.newInstance()

    override fun getCount(): Int = tabsItem.size

    override fun getPageTitle(position: Int): CharSequence? {
        val item = tabsItem[position]
        return item?.title
    }

    /**
     * Null input leaves the current tabs untouched; otherwise the list is replaced and the pager
     * is refreshed.
     */
    fun setData(data : List<ContentItem>?) {
        data?.let {
            tabsItem.clear()
            tabsItem.addAll(it)
            notifyDataSetChanged()
        }
    }

}
