/*
 * Builds the lead journey home screen. It shows a grid of plan points that collapses to its first
 * three items, and a tabbed pager of feature pages. newInstance stores an application id in the
 * arguments. onCreate reads the id back and loads both point lists from shared preferences into
 * the injected LeadJourneyViewModel. onCreateView then builds the adapters from those lists. The
 * order matters: setUp reads the view model's lists and the id, and they only hold data after
 * onCreate.
 */
package com.ralnovel.activities.c2pp3d.ui.leadJourney.leadHome

import android.os.Bundle
import android.support.v7.widget.GridLayoutManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.ralnovel.activities.BR
import com.ralnovel.activities.R
import com.ralnovel.activities.c2pp3d.ui.base.BaseFragment
import com.ralnovel.activities.c2pp3d.ui.home.RecyclerViewAdapter
import com.ralnovel.activities.c2pp3d.ui.leadJourney.LeadJourneyViewModel
import com.ralnovel.activities.databinding.FragmentLeadHomeBinding
import com.ralnovel.activities.utils.SharedPreferenceUtils
import javax.inject.Inject

class LeadHomeFragment : BaseFragment<FragmentLeadHomeBinding, LeadJourneyViewModel>() {

    private lateinit var mFragmentLeadHomeBinding: FragmentLeadHomeBinding

    @Inject
    lateinit var mViewModel: LeadJourneyViewModel

    companion object {
        val TAG = "_Lead_Home_Fragment"

        /**
         * Use this to create the fragment: setUp dereferences applicationId with !! and throws if
         * the "ApplicationId" argument is absent.
         */
        fun newInstance(applicationId : Long) : LeadHomeFragment{
            val fragments = LeadHomeFragment()
            val args = Bundle()
            args.putLong("ApplicationId",applicationId)
            fragments.arguments = args
            return fragments
        }
    }

    lateinit var viewPagerAdapter: LeadViewPagerAdapter
    lateinit var recyclerViewAdapter: RecyclerViewAdapter
    /**
     * Expanded state of the plan point grid. It lives on the fragment instance, so a rebuilt view
     * gets it back in setUp.
     */
    private var isOpen: Boolean = false
    private var applicationId: Long? = null

    /**
     * Returns the Dagger-injected instance directly rather than going through ViewModelProviders.
     */
    override fun getViewModel(): LeadJourneyViewModel {
        return mViewModel
    }

    override fun getBindingVariable(): Int {
        return BR.viewModel
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_lead_home
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (null != arguments) {
            if (arguments!!.containsKey("ApplicationId")) {
                applicationId = arguments!!.getLong("ApplicationId")
            }
        }
        // Fills the view model with the data points stored under "why_should_buy_c2p3d" and
        // "c2p3d_features". setUp later reads them as planInfoPointList and featureBulletinPoint.
        mViewModel.setData(SharedPreferenceUtils.getInstance(activity).getC2p3dDynamicData("why_should_buy_c2p3d").dataPoints,SharedPreferenceUtils.getInstance(activity).getC2p3dDynamicData("c2p3d_features").dataPoints)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val v = super.onCreateView(inflater, container, savedInstanceState)
        // The superclass call above must have set viewDataBinding; the !! throws otherwise, and
        // setUp needs the binding.
        mFragmentLeadHomeBinding = viewDataBinding!!
        setUp()
        return v
    }

    private fun setUp() {
        val planInfoPointList = mViewModel.planInfoPointList
        recyclerViewAdapter = RecyclerViewAdapter(planInfoPointList,
                1, false)
        mFragmentLeadHomeBinding.recyclerView.adapter = recyclerViewAdapter
        mFragmentLeadHomeBinding.recyclerView.layoutManager = GridLayoutManager(activity, 3)
        viewPagerAdapter = LeadViewPagerAdapter(childFragmentManager, mViewModel.featureBulletinPoint, applicationId!!)
        mFragmentLeadHomeBinding.viewPager.adapter = viewPagerAdapter
        mFragmentLeadHomeBinding.tabLayout.setupWithViewPager(mFragmentLeadHomeBinding.viewPager)
        if (isOpen) {
            recyclerViewAdapter.setData(mViewModel.planInfoPointList)
            mFragmentLeadHomeBinding.buttonExpand.setImageResource(R.drawable.ic_keyboard_arrow_up_white_24dp)
        } else {
            // The collapsed state shows items 0 to 2. With seven plan points, that is one row of
            // the three-column grid instead of three rows. subList(0, 3) needs the list to hold at
            // least three entries.
            recyclerViewAdapter.setData(mViewModel.planInfoPointList.subList(0, 3))
            mFragmentLeadHomeBinding.buttonExpand.setImageResource(R.drawable.ic_keyboard_arrow_down_white_24dp)
        }

        // Toggles between the first three plan points and the full list
        mFragmentLeadHomeBinding.buttonExpand.setOnClickListener {
            if (isOpen) {
                isOpen = false
                recyclerViewAdapter.setData(mViewModel.planInfoPointList.subList(0, 3))
                mFragmentLeadHomeBinding.buttonExpand.setImageResource(R.drawable.ic_keyboard_arrow_down_white_24dp)
            } else {
                isOpen = true
                recyclerViewAdapter.setData(mViewModel.planInfoPointList)
                mFragmentLeadHomeBinding.buttonExpand.setImageResource(R.drawable.ic_keyboard_arrow_up_white_24dp)
            }
        }
    }

    /**
     * Jumps to the first pager page without a scroll animation.
     */
    fun openPersonalDetailFragment() {
        mFragmentLeadHomeBinding.viewPager.setCurrentItem(0, false)
    }
}
