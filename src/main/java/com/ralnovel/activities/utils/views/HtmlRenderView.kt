/*
 * Renders a given HTML string in a WebView inside a titled card, with a progress bar, and caps the
 * card's height at 40% of the screen. init inflates the layout and sets the title from the
 * HtmlRenderView XML attributes. setHtmlData hides the card when the HTML is null or empty, and
 * otherwise hands the HTML to webViewSetup. webViewSetup loads the HTML unchanged and installs a
 * client that hides the progress bar when the page finishes and routes tapped links.
 */
package com.ralnovel.activities.utils.views

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Point
import android.net.Uri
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

class HtmlRenderView : CardView{
    private lateinit var mHtmlWebView: WebView
    private lateinit var mProgressBar: ProgressBar

    constructor(context: Context) : super(context) {
        init(context, null)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init(context, attrs)
    }

    /**
     * Built from code with only a context, attrs is null, so the styled attributes give no title.
     */
    private fun init(context: Context, attrs: AttributeSet?) {
        // Inflate init layout
        val rootView = LayoutInflater.from(context).inflate(R.layout.html_render_view_layout, this, true)

        // Get the web view and the progress bar
        mHtmlWebView = rootView.findViewById(R.id.htmlWv)
        mProgressBar = rootView.findViewById(R.id.progress)
        rootView.minimumHeight = ViewGroup.LayoutParams.WRAP_CONTENT

        // Index 0 is the first attribute of the HtmlRenderView styleable and supplies the title;
        // the array must be recycled after reading.
        val ta = getContext().obtainStyledAttributes(attrs, R.styleable.HtmlRenderView)

        val title = findViewById<SohoGothicTextView>(R.id.titleTv)
        title.text = ta.getString(0)

        ta.recycle()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Get device size
        val wm = (context as Activity).windowManager
        val display = wm.defaultDisplay
        val size = Point()
        display.getSize(size)

        // Limit the height to 40% of the screen height
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec((size.y * .4).toInt(), MeasureSpec.AT_MOST))
    }

    /**
     * Unlike DisclaimerView, the HTML is loaded as given, with no font formatting added.
     */
    private fun webViewSetup(message: String) {
        mProgressBar.visibility = View.VISIBLE

        // Fill in data
        mHtmlWebView.settings.javaScriptEnabled = true
        mHtmlWebView.settings.domStorageEnabled = true

        mHtmlWebView.loadDataWithBaseURL(null,
                message,
                "text/html",
                "utf-8", null)

        // A new client replaces the previous one on every setHtmlData call.
        mHtmlWebView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView, url: String) {
                mProgressBar.visibility = View.GONE
            }

            override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                // Only mailto and tel become intents here; sms and every other scheme fall through
                // to openChromeTab.
                if (!url.isNullOrEmpty()) {
                    if (url!!.startsWith("mailto:")) {
                        val context = this@HtmlRenderView.context
                        val mailtoIntent = Intent(Intent.ACTION_SENDTO, Uri.parse(url))
                        startLinkIntent(context, mailtoIntent, "HtmlRenderView")
                    } else if (url.startsWith("tel:")) {
                        val context = this@HtmlRenderView.context
                        val telIntent = Intent(Intent.ACTION_DIAL, Uri.parse(url))
                        startLinkIntent(context, telIntent, "HtmlRenderView")
                    } else {
                        // Errors from the cast or from openChromeTab are logged and swallowed;
                        // true blocks in-view navigation either way.
                        try {
                            (getContext() as HdfcBaseActivity).openChromeTab("", url)
                        } catch (e: Exception) {
                            Logger.e("HtmlRenderView", e.message)
                        }

                        return true
                    }

                    mHtmlWebView.stopLoading()
                    return true
                } else {
                    // An empty URL stops loading and lets the WebView decide by returning false.
                    mHtmlWebView.stopLoading()
                    return false
                }
            }
        }
    }

    fun setHtmlData(message: String?) {
        // Check if text is empty, if so, hide view
        if (message.isNullOrEmpty()) {
            this.visibility = View.GONE
            return
        }

        // Show this view
        this.visibility = View.VISIBLE

        // The !! cannot fail, because the check above returned for null.
        webViewSetup(message!!)
    }
}
