/*
 * Supplies the four tab pages of a ViewPager. Each position builds its fragment on demand, and the
 * tab titles come from the same fixed label array, so the page count and the titles stay aligned.
 * The constructor's benefit points feed the second page, and the application id feeds the first.
 */
package com.ralnovel.activities.c2pp3d.ui.leadJourney.leadHome

import android.support.v4.app.Fragment
import android.support.v4.app.FragmentManager
import android.support.v4.app.FragmentStatePagerAdapter
import com.ralnovel.activities.c2pp3d.model.DataPoint
import com.ralnovel.activities.c2pp3d.ui.benefitsDialogActivity.bulletinNews.BulletinNewsFragment
import com.ralnovel.activities.c2pp3d.ui.leadJourney.claimsAndServices.ClaimsAndServicesFragment
import com.ralnovel.activities.c2pp3d.ui.leadJourney.faq.FaqFragment
import com.ralnovel.activities.c2pp3d.ui.leadJourney.personalDetails.PersonalDetailsFragment

class LeadViewPagerAdapter(fragmentManager: FragmentManager, val benefitsPointsList: List<DataPoint>, val applicationId: Long) : FragmentStatePagerAdapter(fragmentManager)
{
    /**
     * The order of these labels must match the position cases in getItem, and the array's size
     * sets the page count.
     */
    private val pages = arrayOf("CALCULATE PREMIUM", "FEATURES", "CLAIMS AND SERVICING", "FAQ")

    override fun getCount(): Int
    {
        return pages.size
    }

    override fun getItem(position: Int): Fragment
    {
        var fragment: Fragment? = null
        // Positions 0 to 3 cover every page. The fallback branch only runs for a position beyond
        // the label array, and it then builds the details page without an application id.
        when (position)
        {
            0 ->
                fragment = PersonalDetailsFragment.newInstance(applicationId)
            1 -> {
                fragment = BulletinNewsFragment.newInstance(benefitsPointsList, true)
            }
            2 ->
                fragment = ClaimsAndServicesFragment.newInstance()
            3 ->
                fragment = FaqFragment.newInstance()
            else ->
                fragment = PersonalDetailsFragment()
        }
        return fragment!!
    }

    override fun getPageTitle(position: Int): String
    {
        return pages[position]
    }

}
