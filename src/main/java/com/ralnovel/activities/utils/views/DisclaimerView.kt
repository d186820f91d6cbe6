/*
 * Shows HTML disclaimer text in a WebView inside a card, with a progress bar, and caps the card's
 * height at 40% of the screen. init inflates the layout and keeps the WebView and progress bar.
 * showDisclaimer hides the card when the text is null or empty. Otherwise it formats and loads the
 * text and installs a WebViewClient. That client hides the progress bar when the page finishes,
 * turns sms, mailto and tel links into intents, and passes any other link to the host activity's
 * openChromeTab.
 */
package com.ralnovel.activities.utils.views

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Point
import android.net.Uri
import android.support.annotation.StringRes
import android.support.v7.widget.CardView
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ProgressBar

import com.ralnovel.activities.R

import com.ralnovel.activities.activities.HdfcBaseActivity
import com.ralnovel.activities.utils.Logger
import com.ralnovel.activities.utils.startLinkIntent
import com.ralnovel.activities.utils.Utilities

class DisclaimerView : CardView {
    /**
     * Both fields are set by init from the inflated layout, so they are ready before
     * showDisclaimer or any client callback reads them.
     */
    private lateinit var mDisclaimerWebView: WebView
    private lateinit var mProgressBar: ProgressBar

    constructor(context: Context) : super(context) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init(context)
    }

    /**
     * The layout is inflated with attachToRoot true, so the returned rootView is this card and
     * findViewById searches its new children.
     */
    private fun init(context: Context) {
        // Inflate init layout
        val rootView = LayoutInflater.from(context).inflate(R.layout.disclaimer_view, this, true)

        // Get the web view and the progress bar
        mDisclaimerWebView = rootView.findViewById(R.id.disclaimerWv)
        mProgressBar = rootView.findViewById(R.id.progress)
        rootView.minimumHeight = ViewGroup.LayoutParams.WRAP_CONTENT
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Get device size
        val wm = (context as Activity).windowManager
        val display = wm.defaultDisplay
        val size = Point()
        // Example: a 1920 px tall display gives an AT_MOST cap of 768 px, so the card wraps its
        // content up to that height while width keeps the parent's spec.
        display.getSize(size)

        // Limit the height to 40% of the screen height
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec((size.y * .4).toInt(), MeasureSpec.AT_MOST))
    }

    fun showDisclaimer(@StringRes message: Int) {
        // Resolves the string resource and delegates, so both overloads share the empty-text rule.
        showDisclaimer(context.getString(message))
    }

    fun showDisclaimer(message: String?) {
        // Check if text is empty, if so, hide view
        if (message.isNullOrEmpty()) {
            // GONE removes the card from layout entirely; the WebView keeps whatever it last
            // showed.
            this.visibility = View.GONE
            return
        }

        // Show this view
        this.visibility = View.VISIBLE
        // Stays visible until the client's onPageFinished below hides it.
        mProgressBar.visibility = View.VISIBLE

        // Fill in data
        mDisclaimerWebView.settings.javaScriptEnabled = true
        mDisclaimerWebView.settings.domStorageEnabled = true


        // The text is wrapped by formatArticleHtmlData with a font family and size, then loaded as
        // data with no base URL and no history URL.
        mDisclaimerWebView.loadDataWithBaseURL(null,
                Utilities.formatArticleHtmlData(message!!, "source sans pro", "14"),
                "text/html",
                "utf-8", null)

        // Each call installs a fresh client, replacing any earlier one.
        mDisclaimerWebView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView, url: String) {
                mProgressBar.visibility = View.GONE
            }

            override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                // An empty URL stops loading and returns false, leaving the WebView to handle it.
                if (url.isNullOrEmpty()) {
                    mDisclaimerWebView.stopLoading()
                    return false
                } else {
                    // sms, mailto and tel map to VIEW, SENDTO and DIAL intents, each started
                    // through startLinkIntent with this view's tag.
                    if (url!!.startsWith("sms:")) {
                        val context = this@DisclaimerView.context
                        val smsIntent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                        startLinkIntent(context, smsIntent, "DisclaimerView")
                    } else if (url.startsWith("mailto:")) {
                        val context = this@DisclaimerView.context
                        val mailtoIntent = Intent(Intent.ACTION_SENDTO, Uri.parse(url))
                        startLinkIntent(context, mailtoIntent, "DisclaimerView")
                    } else if (url.startsWith("tel:")) {
                        val context = this@DisclaimerView.context
                        val telIntent = Intent(Intent.ACTION_DIAL, Uri.parse(url))
                        startLinkIntent(context, telIntent, "DisclaimerView")
                    } else {
                        // Any other link goes to the host activity's openChromeTab; a failed cast
                        // or call is only logged, and true still keeps the WebView from
                        // navigating.
                        try {
                            (context as HdfcBaseActivity).openChromeTab("", url)
                        } catch (e: Exception) {
                            Logger.e("HtmlRenderView", e.message)
                        }

                        return true
                    }

                    // Reached only after one of the intent branches; returning true means the
                    // WebView does not load the link itself.
                    mDisclaimerWebView.stopLoading()
                    return true
                }
            }
        }
    }
}
