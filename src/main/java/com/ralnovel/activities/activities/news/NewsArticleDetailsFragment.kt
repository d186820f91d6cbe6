/*
 * Shows one news article from a list passed in as arguments. The article's HTML description is
 * rendered in a WebView, with previous and next arrows to step through the list and an optional
 * horizontal row of featured plans below. onCreate reads the position, list and plans data from
 * the bundle that newInstance builds. onViewCreated then configures the WebView, loads the current
 * article and sets the arrows' visibility. The title, banner and plans are filled in only from the
 * WebView's onPageFinished, so they are refreshed after every arrow click. The host activity must
 * implement OnFragmentInteractionListener, which onAttach checks and onResume uses to set up the
 * toolbar.
 */
package com.ralnovel.activities.activities.news

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v4.app.requireView
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.WebView
import android.widget.ImageView
import android.widget.ProgressBar
import com.ralnovel.activities.R
import com.ralnovel.activities.adapters.HomeFeaturePlanAdapter
import com.ralnovel.activities.analytics.AnalyticManager
import com.ralnovel.activities.models.homeAndCategory.FeaturedPlanData
import com.ralnovel.activities.models.homeAndCategory.FeaturedPlansItem
import com.ralnovel.activities.models.homeAndCategory.News
import com.ralnovel.activities.utils.CustomWebViewClient
import com.ralnovel.activities.utils.DialogUtils
import com.ralnovel.activities.utils.hide
import com.ralnovel.activities.utils.show
import com.ralnovel.activities.utils.interfaces.ProceedToRetry
import com.ralnovel.activities.utils.views.SohoGothicTextView
import com.squareup.picasso.Picasso

//Arguments
private const val ARG_NEWS_LIST = "arg_news_list"
/**
 * newInstance writes the arguments under these keys and onCreate reads them back, so both sides
 * must use the same constant.
 */
private const val ARG_NEWS_ARTICLE_POS = "arg_article_pos"
private const val ARG_FEATURED_PLANS_DATA = "arg_plans_data"

/**
 * A simple [Fragment] subclass.
 * Use the [NewsArticleDetailsFragment.newInstance] factory method to
 * create an instance of this fragment.
 *
 */
class NewsArticleDetailsFragment : Fragment() {

    /**
     * Assigned in onAttach; because it is lateinit, reading it before attachment throws.
     */
    private lateinit var mListener: OnFragmentInteractionListener
    /**
     * Index into mNewsList of the article on screen; the arrows move it. A negative value makes
     * onViewCreated show the error dialog instead of loading anything.
     */
    private var mNewsArticlePos = 0
    private var mNewsList: ArrayList<News>? = null
    /**
     * When null, handleActionButtonsVisibility hides both arrows and setData hides the plans
     * section.
     */
    private var mFeaturedPlansData: FeaturedPlanData? = null

    // Calls in this class read show(view) / hide(view); these hand them to the View extensions.
    private fun show(view: View) = view.show()

    private fun hide(view: View) = view.hide()

    /**
     * Both arrows share one lazily created listener. A click moves the position by one only while
     * it stays inside the list, reloads the WebView with that article's description, and then
     * recomputes which arrows are visible.
     */
    private val mClickListener by lazy {
        object : View.OnClickListener {
            override fun onClick(view: View?) {
                mNewsList?.let {
                    when (view?.id) {
                        R.id.previousIv -> {
                            // Example: at position 0 a previous click fails this check, so nothing
                            // reloads.
                            if (0 < mNewsArticlePos) {
                                mNewsArticlePos -= 1
                                val webView = requireView().findViewById<WebView>(R.id.webView)
                                loadDataInWebView(webView,
                                    it[mNewsArticlePos]?.description!!)
                            }
                        }

                        R.id.nextIv -> {
                            // Example: with 3 articles at position 2, the check 2 < 2 fails and
                            // next does nothing.
                            if (mNewsArticlePos < it.size - 1) {
                                mNewsArticlePos += 1
                                val webView = requireView().findViewById<WebView>(R.id.webView)
                                loadDataInWebView(webView,
                                    it[mNewsArticlePos]?.description!!)
                            }
                        }
                    }
                    // Runs even when the position did not change.
                    handleActionButtonsVisibility()
                }
            }
        }
    }

    /**
     * Chooses arrow visibility from the list size and the current position. Example: with 4
     * articles, position 0 hides previous, position 3 hides next, and positions 1 or 2 show both.
     * At either end only one arrow is touched, so the other keeps whatever visibility it already
     * had.
     */
    fun handleActionButtonsVisibility() {
        mNewsList?.let {
            when {
                // A single article, or missing plans data, hides both arrows whatever the
                // position.
                it.size == 1 || mFeaturedPlansData == null -> {
                    hide(requireView().findViewById<ImageView>(R.id.previousIv))
                    hide(requireView().findViewById<ImageView>(R.id.nextIv))
                }
                // With two articles exactly one arrow shows: next at position 0, previous at
                // position 1.
                it.size == 2 -> {
                    if (mNewsArticlePos == 0) {
                        show(requireView().findViewById<ImageView>(R.id.nextIv))
                        hide(requireView().findViewById<ImageView>(R.id.previousIv))
                    } else {
                        show(requireView().findViewById<ImageView>(R.id.previousIv))
                        hide(requireView().findViewById<ImageView>(R.id.nextIv))
                    }
                }
                else -> {
                    when (mNewsArticlePos) {
                        0 -> {
                            hide(requireView().findViewById<ImageView>(R.id.previousIv))
                        }

                        it.size - 1 -> {
                            hide(requireView().findViewById<ImageView>(R.id.nextIv))
                        }

                        else -> {
                            show(requireView().findViewById<ImageView>(R.id.previousIv))
                            show(requireView().findViewById<ImageView>(R.id.nextIv))
                        }
                    }
                }
            }
        }
    }

    /**
     * Prepends a style block that sets the body font from the app's asset fonts and a font size
     * before the description. The asset base URL makes relative references in the description
     * resolve against the app's assets.
     */
    fun loadDataInWebView(webview: WebView, description: String) {
        webview.loadDataWithBaseURL(
            "file:///android_asset/",
            "<style type=\"text/css\">" +
                    "@font-face {" +
                    "font-family: SourceSansPro-Regular;" +
                    "src: url(\"file:///android_asset/fonts/SourceSansPro-Regular.ttf\")}" +
                    "body {" +
                    "font-family: SourceSansPro-Regular;" +
                    "font-size:14" +
                    "}" +
                    "</style>" + description,
            "text/html", "utf-8", null
        )
    }

    /**
     * Fills the header and plans section. A null or empty list hides the banner and title;
     * otherwise the title comes from the current article, and the banner is loaded with Picasso
     * only when that article has bannerData.
     */
    private fun setData() {
        if (mNewsList.isNullOrEmpty()) {
            hide(requireView().findViewById<ImageView>(R.id.articleBannerIv))
            hide(requireView().findViewById<SohoGothicTextView>(R.id.articleTitleTv))
        } else {
            show(requireView().findViewById<ImageView>(R.id.articleBannerIv))
            show(requireView().findViewById<SohoGothicTextView>(R.id.articleTitleTv))
            mNewsList?.let {
                requireView().findViewById<SohoGothicTextView>(R.id.articleTitleTv).text =
                    it[mNewsArticlePos]?.title
                it[mNewsArticlePos]?.bannerData?.let {
                    Picasso.get().load(it.bannerUrl).fit()
                        .into(requireView().findViewById<ImageView>(R.id.articleBannerIv))
                }
            }
        }
        // With plans data present, the plans list is shown in a horizontal RecyclerView under its
        // section title; without it, both views are hidden.
        mFeaturedPlansData?.let {
            show(requireView().findViewById<RecyclerView>(R.id.plansRv))
            show(requireView().findViewById<SohoGothicTextView>(R.id.plansHeaderTv))
            requireView().findViewById<SohoGothicTextView>(R.id.plansHeaderTv).text =
                it.sectionTitle
            val adapter = HomeFeaturePlanAdapter(activity)
            requireView().findViewById<RecyclerView>(R.id.plansRv).apply {
                layoutManager = LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
                this.adapter = adapter
            }
            // The adapter receives the list with nulls removed, but trackFeaturePlan receives the
            // unfiltered list, so its indexes count null entries too.
            val list = it.featuredPlans?.filterNotNull()
            adapter.setData(list, it.sectionTitle.toString())
            // setData runs after every page load, so these plan-view events are sent again each
            // time the user changes article.
            trackFeaturePlan(it.featuredPlans, it.sectionTitle.toString())
        } ?: run {
            hide(requireView().findViewById<RecyclerView>(R.id.plansRv))
            hide(requireView().findViewById<SohoGothicTextView>(R.id.plansHeaderTv))
        }
    }

    /**
     * The client's onPageFinished fires after every loadDataInWebView call, both the first load
     * and each arrow navigation.
     */
    private fun setWebViewClient() {
        requireView().findViewById<WebView>(R.id.webView).apply {
            webViewClient = object : CustomWebViewClient(activity) {
                override fun onPageFinished(view: WebView, url: String) {
                    // The callback can arrive after the fragment's view is gone; without this
                    // return, requireView would throw.
                    if (this@NewsArticleDetailsFragment.view == null) return
                    setData()
                    hide(requireView().findViewById<ProgressBar>(R.id.progress))
                }
            }
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun setWebViewSettings() {
        // From Lollipop onward, third-party cookies are enabled per WebView; earlier versions only
        // get the global accept-cookie switch.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            CookieManager.getInstance()
                .setAcceptThirdPartyCookies(requireView().findViewById(R.id.webView), true)
        } else {
            CookieManager.getInstance().setAcceptCookie(true)
        }

        requireView().findViewById<WebView>(R.id.webView).settings.apply {
            javaScriptEnabled = true
            domStorageEnabled = true
            displayZoomControls = true
            userAgentString = getString(R.string.hdfc_web_user_agent)
        }
    }

    /**
     * Shown when the position is invalid. Retry pops this fragment off the back stack, while
     * cancel does nothing.
     */
    private fun showErrorDialog() {
        DialogUtils.dialogBoxWithButton(
            activity, getString(R.string.something_went_wrong), false,
            getString(android.R.string.ok), false, object : ProceedToRetry {
                override fun onRetry() {
                    activity?.supportFragmentManager?.popBackStack()
                }

                override fun onCancel() {
                }
            })
    }

    /**
     * Sends one plan-view event per item, carrying its type, code, title, list index and the
     * section title as the variant.
     */
    private fun trackFeaturePlan(itemsList: List<FeaturedPlansItem?>?, sectionTitle: String) {
        itemsList?.forEachIndexed { index, item ->
            val bundle = Bundle().apply {
                putString("item_category", item?.planType)
                putString("item_variant", sectionTitle)
                putLong("index", index.toLong())
                putString("item_id", item?.productCode)
                putString("item_name", item?.planTitle)
            }
            AnalyticManager.trackPlanView(bundle, sectionTitle)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A host that does not implement the listener fails fast here rather than later in
        // onResume.
        if (context is OnFragmentInteractionListener) {
            mListener = context
        } else {
            throw RuntimeException("$context must implement OnFragmentInteractionListener")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without arguments, the position stays 0 and the list and plans stay null.
        arguments?.let {
            mNewsArticlePos = it.getInt(ARG_NEWS_ARTICLE_POS, 0)
            mNewsList = it.getParcelableArrayList(ARG_NEWS_LIST)
            mFeaturedPlansData = it.getParcelable(ARG_FEATURED_PLANS_DATA)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_news_article_details, container, false)
    }

    /**
     * Runs on every resume, so the toolbar is restored after returning from another screen.
     */
    override fun onResume() {
        super.onResume()
        mListener.showBackInToolBar(true)
        mListener.onToolbarText(getString(R.string.news))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (mNewsArticlePos < 0) {
            showErrorDialog()
            return
        }

        // Stays visible until onPageFinished hides it.
        show(requireView().findViewById<ProgressBar>(R.id.progress))

        requireView().findViewById<ImageView>(R.id.previousIv)
            .setOnClickListener(mClickListener)
        requireView().findViewById<ImageView>(R.id.nextIv).setOnClickListener(mClickListener)

        // Settings and the client are applied before the first load so that the client sees that
        // page finish.
        setWebViewSettings()
        setWebViewClient()

        // Requires a non-null list with an entry at mNewsArticlePos whose description is non-null;
        // otherwise the non-null assertion throws.
        loadDataInWebView(
            requireView().findViewById<WebView>(R.id.webView),
            mNewsList?.get(mNewsArticlePos)?.description!!
        )

        handleActionButtonsVisibility()
    }

    interface OnFragmentInteractionListener {
        fun showBackInToolBar(show: Boolean)
        fun onToolbarText(title: String)
        fun openChromeTab(title: String, url: String)
    }

    companion object {
        @JvmStatic
        fun newInstance(
            articlePos: Int,
            newsList: ArrayList<News>,
            featuredPlansData: FeaturedPlanData?
        ) =
            NewsArticleDetailsFragment().apply {
                // The list and plans data travel as parcelables, so they survive the fragment
                // being recreated, and onCreate reads them again.
                arguments = Bundle().apply {
                    putInt(ARG_NEWS_ARTICLE_POS, articlePos)
                    putParcelableArrayList(ARG_NEWS_LIST, newsList)
                    putParcelable(ARG_FEATURED_PLANS_DATA, featuredPlansData)
                }
            }

        const val NEWS_ARTICLE_TAG = "NewsWebViewFragment"
        const val HOME_NEWS_TAG = "HomeNewsWebViewFragment"
    }
}
