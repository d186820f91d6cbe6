/*
 * Feeds a view pager two PlansOptionFragment pages that differ only in the plan option type in
 * their arguments; each page also carries the application id.
 */
package com.ralnovel.activities.c2pp3d.ui.leadJourney.quote

import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v4.app.FragmentManager
import android.support.v4.app.FragmentStatePagerAdapter
import com.ralnovel.activities.c2pp3d.ui.leadJourney.planOption.PlansOptionFragment
import com.ralnovel.activities.utils.AppConstants

class QuoteViewPagerAdapter(fragmentManager: FragmentManager, val pages: List<String>, val applicationId: Long) : FragmentStatePagerAdapter(fragmentManager) {
    /**
     * The count is fixed at two whatever pages holds, so pages needs at least two titles for
     * getPageTitle.
     */
    override fun getCount() = 2

    override fun getItem(position: Int): Fragment {
        // A fresh bundle is built per call because the state pager adapter may call getItem again
        // to recreate a page.
        val bundle = Bundle()
        bundle.putLong("ApplicationId", this.applicationId)
        when (position) {
            0 -> {
                bundle.putString(AppConstants.PLAN_OPTION_TYPE_KEY, "Lumpsum")
                bundle.putBoolean(AppConstants.IS_LIFE_LONG_COVER_KEY, false)
            }
            // Unlike page 0, no life long cover flag is put here, so that key is absent from this
            // page's arguments.
            1 -> {
                bundle.putString(AppConstants.PLAN_OPTION_TYPE_KEY, "Lumpsum+Monthly")
            }
        }
        val fragment = PlansOptionFragment()
        fragment.arguments = bundle
        return fragment
    }

    override fun getPageTitle(position: Int): String {
        return pages[position]
    }

}
