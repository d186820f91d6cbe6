/*
 * A fragment that shows a tabbed ViewPager of five review section lists. Once its view exists, it
 * gives the pager an adapter built on the child fragment manager, so the page fragments are nested
 * in this fragment's lifecycle. It then binds the TabLayout to the pager, and the tabs are built
 * from the adapter's page titles.
 */
package com.ralnovel.activities.c2pp3d.ui.dummyActivity.reviewForm

import android.app.Fragment
import android.app.FragmentManager
import android.os.Bundle
import android.support.design.widget.TabLayout
import android.support.v13.app.FragmentPagerAdapter
import android.support.v4.view.ViewPager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.ralnovel.activities.R
import com.ralnovel.activities.formbuilder.models.FormBuilderModel

private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

class ReviewApplicationFragment : Fragment() {
    private var param1: String? = null
    private var param2: String? = null

    var formModel: FormBuilderModel.ProductForm? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            param1 = it.getString(ARG_PARAM1)
            param2 = it.getString(ARG_PARAM2)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_review_application, container, false)
    }

    override fun onViewCreated(view: View?, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The adapter must be set before the next line, because setupWithViewPager reads the
        // pager's adapter to create one tab per page.
        getView().findViewById<ViewPager>(R.id.vp_review).adapter = ReviewPagerAdaprer(childFragmentManager)
        getView().findViewById<TabLayout>(R.id.tl_review_tabs).setupWithViewPager(getView().findViewById<ViewPager>(R.id.vp_review))
    }

    companion object {
        /**
         * The arguments bundle is empty, so onCreate finds neither key and both params stay null.
         */
        @JvmStatic
        fun newInstance() =
            ReviewApplicationFragment().apply {
                arguments = Bundle().apply {

                }
            }
    }

    /**
     * The page count is fixed at 5 and every position gets a new, identical section list, titled
     * "page 0" through "page 4". FragmentPagerAdapter keeps created pages in the manager and
     * reuses them by position.
     */
    class ReviewPagerAdaprer(fm: FragmentManager?) : FragmentPagerAdapter(fm) {
        override fun getCount(): Int = 5
        override fun getItem(position: Int): Fragment = ReviewSectionListFragment.newInstance()
        override fun getPageTitle(position: Int): CharSequence? = "page $position"

    }
}
