/*
 * Shows a vertical list of news articles for the landing view model's current key and asks for
 * more items when the user scrolls to the end. The host activity supplies the view model and
 * handles navigation through OnFragmentInteractionListener, which is set in onAttach.
 * onViewCreated builds the list and its listeners, and onActivityCreated subscribes to the view
 * model's news map and footer-progress flag. Paging is requested indirectly, by posting
 * NewsApiCallFlag on the default EventBus rather than calling the view model.
 */
package com.ralnovel.activities.activities.news

import android.arch.lifecycle.Observer
import android.content.Context
import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v7.widget.DefaultItemAnimator
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.ralnovel.activities.R
import com.ralnovel.activities.activities.landingScreen.LandingViewModel
import com.ralnovel.activities.adapters.NewsSectionAdapter
import com.ralnovel.activities.analytics.AnalyticManager
import com.ralnovel.activities.models.homeAndCategory.FeaturedPlanData
import com.ralnovel.activities.models.homeAndCategory.News
import com.ralnovel.activities.models.homeAndCategory.NewsApiCallFlag
import com.ralnovel.activities.models.homeAndCategory.NewsArticlesData
import de.greenrobot.event.EventBus
import kotlinx.android.synthetic.main.fragment_news.*

class NewsFragment : Fragment() {

    // Set in onAttach, and every use of the view model goes through it, so nothing here may touch
    // the view model before the fragment is attached.
    private lateinit var listener: OnFragmentInteractionListener
    private lateinit var newsAdapter: NewsSectionAdapter

    // Resolved from the host on first access and then cached for the fragment's lifetime.
    private val mLandingViewModel : LandingViewModel by lazy {
        listener.getLandingViewModel()
    }

    companion object {
        @JvmStatic
        fun newInstance() = NewsFragment()
    }

    private fun setListeners() {

        newsAdapter.setOnNewsItemClickListener(object : NewsSectionAdapter.OnNewsItemClickListener {
            // Takes the current key's loaded list from getNewsArticleData and the featured plans
            // from newsArticlesMap, two separate sources. It forwards both with the tapped
            // position, and either may stay null when the key has no entry.
            override fun onNewsReadMoreClicked(pos: Int, type: Int) {
                val newsItem = newsAdapter.getItem(pos)
                var featuredPlanData : FeaturedPlanData? = null
                AnalyticManager.trackScreen(newsItem?.title)
                var newsList: List<News>? = null
                mLandingViewModel.getNewsArticleData().value?.let {
                    it[mLandingViewModel.getCurrentKey()]?.let { newsArticleData ->
                        newsList = newsArticleData.newsList
                    }
                }

                mLandingViewModel.newsArticlesMap[mLandingViewModel.getCurrentKey()]?.let {
                    featuredPlanData = it.featuredPlansData
                }

                listener.openNewsLandingPage(pos, type, newsList, featuredPlanData)
            }
        })

        // Requests the next page once the last loaded item becomes visible
        newsRv.addOnScrollListener(object : RecyclerView.OnScrollListener() {

            // Treats the end as reached when the visible children plus the first visible position
            // cover the item count; for example, 5 visible from position 15 of 20 gives 20 >= 20.
            // A request is posted only when no load or footer progress is active, a next page
            // exists and fewer items are loaded than totalCount, so repeated scroll events do not
            // fire duplicate requests.
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                val countItem = newsRv.layoutManager?.childCount
                val totalItemCount = newsRv.layoutManager?.itemCount
                val firstVisibleItemPosition =
                    (newsRv.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()

                mLandingViewModel.getNewsArticleData().value?.let {
                    it[mLandingViewModel.getCurrentKey()]?.let { newsArticleData ->

                        newsArticleData.contentMeta?.let { contentMeta ->
                            if ((countItem!! + firstVisibleItemPosition) >= totalItemCount!!) {

                                if (mLandingViewModel.isLoading.value == false && (mLandingViewModel.getShowFooterProgress().value == null || !mLandingViewModel.getShowFooterProgress().value!!)) {
                                    if (contentMeta.nextPage != null) {
                                        if (totalItemCount < contentMeta.totalCount!!) {
                                            EventBus.getDefault()
                                                .post(NewsApiCallFlag(true))

                                        }
                                    }

                                }

                            }
                        }
                    }
                }
            }
        })
    }

    private fun setNewsAdapter() {
        // A new adapter is created each time the view is created, and setListeners and the
        // observers rely on it already being assigned.
        newsAdapter = NewsSectionAdapter(1)
        newsRv.adapter = newsAdapter
        newsRv.itemAnimator = DefaultItemAnimator()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Observed with the fragment as lifecycle owner. Only the entry for the current key
        // reaches the adapter, and changes under other keys are ignored.
        mLandingViewModel.getNewsArticleData().observe(this,
            Observer<HashMap<String, NewsArticlesData>> { newsArticlesData ->
                newsArticlesData?.let {
                    it[mLandingViewModel.getCurrentKey()]?.let { newsArticleData ->
                        newsAdapter.setData(newsArticleData.newsList)
                    }

                }

            })

        // Null values are skipped, so the footer keeps its last state until a true or false
        // arrives.
        mLandingViewModel.getShowFooterProgress().observe(this,
            Observer<Boolean> {
                it?.let {
                    newsAdapter.setShowProgressBar(it)
                }

            })

    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Fails at once when the host does not implement the listener, since the view model is
        // reachable only through it.
        if (context is NewsFragment.OnFragmentInteractionListener) {
            listener = context
        } else {
            throw RuntimeException(context.toString() + " must implement OnFragmentInteractionListener")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_news, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Order matters here: the layout manager must exist before the scroll listener casts it,
        // and setNewsAdapter must run before setListeners reads newsAdapter.
        newsRv.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
        setNewsAdapter()
        setListeners()
    }

    interface OnFragmentInteractionListener {

        fun getLandingViewModel() : LandingViewModel

        fun openNewsLandingPage(pos : Int, type: Int, newsList: List<News>?, featuredPlanData : FeaturedPlanData? = null)

    }

    // Uses the synthetic view reference, so it works only while the fragment's view exists.
    fun setVisibility(isVisible: Boolean) {
        mainLayout.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

}
