/*
 * Shows news articles in category tabs: a TabLayout bound to a ViewPager whose pages come from a
 * LandingViewModel supplied by the host activity. onAttach stores the host as listener, onCreate
 * takes the requested slug, and onViewCreated sets the view model's current key, calls
 * fetchNewsData and installs the pager adapter and page listener. onActivityCreated then
 * subscribes to the tab list, errors and load-more requests. fetchNewsData either asks the view
 * model to load or re-publishes its cached article map, and the observers react by filling the
 * adapter, showing a retry dialog or requesting the next page. listener must be set before
 * mLandingViewModel is first read.
 */
package com.ralnovel.activities.activities.news

import android.arch.lifecycle.Observer
import android.content.Context
import android.os.Bundle
import android.support.design.widget.TabLayout
import android.support.v4.app.Fragment
import android.support.v4.view.ViewPager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.ralnovel.activities.R
import com.ralnovel.activities.activities.landingScreen.LandingViewModel
import com.ralnovel.activities.analytics.AnalyticManager
import com.ralnovel.activities.models.errormodel.ErrorModel
import com.ralnovel.activities.models.homeAndCategory.ContentItem
import com.ralnovel.activities.models.homeAndCategory.NewsApiCallFlag
import com.ralnovel.activities.models.homeAndCategory.NewsArticlesData
import com.ralnovel.activities.utils.DialogUtils
import com.ralnovel.activities.utils.SharedPreferenceUtils
import com.ralnovel.activities.utils.Utilities
import com.ralnovel.activities.utils.interfaces.ProceedToRetry

import kotlin.jvm.JvmStatic

/**
 * Argument key under which newInstance stores the slug and onCreate reads it back.
 */
private const val SLUG = "slug"

class NewsCategoryFragment : Fragment() {

    companion object {
        @JvmStatic
        val TAG: String = NewsCategoryFragment::class.java.simpleName
        @JvmStatic
        fun newInstance(slug: String?) = NewsCategoryFragment().apply {
            arguments = Bundle().apply {
                putString(SLUG, slug)
            }
        }
    }

    private lateinit var listener: OnFragmentInteractionListener
    /**
     * Resolved on first access, which is only valid after onAttach has assigned the lateinit
     * listener.
     */
    private val mLandingViewModel: LandingViewModel by lazy {
        listener.getLandingViewModel()
    }

    private lateinit var newsPagerAdapter: NewsPagerAdapter
    /**
     * Category used to pick the initial tab and as the first view model key; onCreate replaces it
     * when the arguments carry a slug.
     */
    var newsSlug = SharedPreferenceUtils.getInstance(activity).defaultArticleCategory

    /**
     * Index of the selected page, used for the initial selection and for screen tracking titles.
     */
    private var currentPos: Int = 0
    private var lastPos: Int = 0
    /**
     * Page of the latest request; null marks a full load, so the error observer shows a retry
     * dialog only then and otherwise just hides the footer progress.
     */
    private var isNewsApiCalledOnScrollFlag: Int? = null
    /**
     * Limits slug-based tab selection to the first non-null tab list, so later updates keep the
     * user's position.
     */
    private var isFirstTime = true

    private fun setListeners() {
        view!!.findViewById<ViewPager>(R.id.newsPager).addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            // Switching the view model's current key makes fetchNewsData look up the data of the
            // newly selected tab.
            override fun onPageSelected(position: Int) {
                mLandingViewModel.setCurrentKey(mLandingViewModel.getTabsItemsObservable().value?.get(position)?.key)
                lastPos = currentPos
                currentPos = position
                fetchNewsData()
            }

        })
    }

    /**
     * With no tab list yet it loads by slug. Otherwise it loads from the network when the current
     * key has no data, or for a paged call (showProgress false) while fewer items are held than
     * totalCount. Example: currentCount 20, totalCount 45, showProgress false fetches the given
     * page; a tab switch with cached data re-publishes instead.
     */
    fun fetchNewsData(page: Int? = null, showProgress: Boolean = true) {
        if (Utilities.isNetworkAvailable(context)) {
            isNewsApiCalledOnScrollFlag = page
            if (mLandingViewModel.getTabsItemsObservable().value == null) {
                mLandingViewModel.fetchNewsArticlesData(newsSlug)
            } else {
                val newsArticlesData: NewsArticlesData? = mLandingViewModel.getNewsArticleData().value?.get(mLandingViewModel.getCurrentKey())
                val totalItems: Int? = newsArticlesData?.contentMeta?.totalCount
                if (newsArticlesData == null || (totalItems != null && newsArticlesData.currentCount < totalItems && !showProgress)) {
                    mLandingViewModel.fetchNewsArticlesData(mLandingViewModel.getCurrentKey(), page, showProgress)
                } else {
                    // Assigning the map to the LiveData again re-emits it, so pages refresh from
                    // cached articles without a request.
                    mLandingViewModel.getNewsArticleData().value = mLandingViewModel.newsArticlesMap
                    if ("${newsPagerAdapter.getPageTitle(currentPos)}".isNotEmpty()) {
                        AnalyticManager.trackScreen("News ${newsPagerAdapter.getPageTitle(currentPos)}")
                    }

                }
            }
        } else {
            // When offline, Retry calls fetchNewsData again with default arguments, and Cancel
            // leaves the screen through the host.
            DialogUtils.retryDialogBox(activity, getString(R.string.no_internet), retryCallback, false)
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Observers are owned by the fragment, so clearing first stops registrations from stacking
        // when onActivityCreated runs again for this instance.
        mLandingViewModel.getTabsItemsObservable().removeObservers(this)
        mLandingViewModel.getTabsItemsObservable().observe(this,
                Observer<List<ContentItem>> { items ->
                    if (items != null) {
                        if (isFirstTime) {
                            // Select the tab whose link points at the requested slug
                            for ((index, item) in items.withIndex()) {
                                if (item?.link!!.split("://")[1].equals(newsSlug, true)) {
                                    currentPos = index
                                    lastPos = index
                                    break
                                }
                            }
                            isFirstTime = false;
                        }
                        newsPagerAdapter.setData(items)
                        view!!.findViewById<ViewPager>(R.id.newsPager).currentItem = currentPos
                        // Screen tracking uses the title of the page at currentPos.
                        if (view!!.findViewById<ViewPager>(R.id.newsPager).adapter == null || view!!.findViewById<ViewPager>(R.id.newsPager).adapter?.count != 0) {
                            AnalyticManager.trackScreen("News ${view!!.findViewById<ViewPager>(R.id.newsPager).adapter?.getPageTitle(currentPos)}")
                        }
                    }
                }
        )

        mLandingViewModel.fragmentErrorObservable.removeObservers(this)
        mLandingViewModel.fragmentErrorObservable.observe(this,
                Observer<ErrorModel> { errorModel ->
                    if (errorModel != null) {
                        // Full loads surface the error in a dialog, while failed paged loads only
                        // stop the footer spinner.
                        if (isNewsApiCalledOnScrollFlag == null) {
                            DialogUtils.retryDialogBox(activity, errorModel.detail, retryCallback, false)
                        } else {
                            mLandingViewModel.getShowFooterProgress().value = false
                        }
                    }
                })

        mLandingViewModel.getShouldCallNewsApi().removeObservers(this)
        mLandingViewModel.getShouldCallNewsApi().observe(this,
                Observer<NewsApiCallFlag> { newsApiCallFlag ->
                    if (newsApiCallFlag != null && newsApiCallFlag.shouldCallNewsApi) {
                        // The next page number comes from the current key's content meta, and
                        // showProgress false sends fetchNewsData down its paged branch.
                        val nextPageNumber: Int? = mLandingViewModel.getNewsArticleData().value?.get(mLandingViewModel.getCurrentKey())?.contentMeta?.nextPage
                        fetchNewsData(nextPageNumber, false)
                    }
                })
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host activity must implement the interface; any other host makes attaching throw.
        if (context is OnFragmentInteractionListener) {
            listener = context
        } else {
            throw RuntimeException("$context must implement OnFragmentInteractionListener")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            if (it.getString(SLUG) != null)
                newsSlug = it.getString(SLUG)
        }
    }

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_news_category, container, false)
    }

    override fun onResume() {
        super.onResume()
        listener.showBackInToolBar(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        activity?.let {
            listener.onToolbarText(getString(R.string.news))
            // A network load starts only when no article map exists or the map is empty; otherwise
            // the cached articles are reused.
            if (mLandingViewModel.getNewsArticleData().value != null) {
                if (mLandingViewModel.getNewsArticleData().value?.size == 0) {
                    mLandingViewModel.setCurrentKey(newsSlug)
                    fetchNewsData()
                }
            } else {
                mLandingViewModel.setCurrentKey(newsSlug)
                fetchNewsData()
            }
            this.view!!.findViewById<TabLayout>(R.id.newsTabLayout).setupWithViewPager(this.view!!.findViewById<ViewPager>(R.id.newsPager))
            newsPagerAdapter = NewsPagerAdapter(childFragmentManager)
            this.view!!.findViewById<ViewPager>(R.id.newsPager).adapter = newsPagerAdapter
            setListeners()
        }
    }

    /**
     * This interface must be implemented by activities that contain this
     * fragment to allow an interaction in this fragment to be communicated
     * to the activity.
     */
    interface OnFragmentInteractionListener {
        fun onBackPressed()
        fun showBackInToolBar(isBackVisible: Boolean)
        fun onToolbarText(title: String)
        fun getLandingViewModel(): LandingViewModel
    }

    /**
     * Lazy, so one callback instance is shared by every retry dialog this fragment shows.
     */
    private val retryCallback: ProceedToRetry by lazy {
        object : ProceedToRetry {
            override fun onCancel() {
                listener.onBackPressed()
            }

            override fun onRetry() {
                fetchNewsData()
            }
        }
    }

}
