/*
 * Both callbacks call the base WebViewClient first and touch the bar only if one was given, so a
 * null bar leaves a plain client.
 */
package com.ralnovel.activities.c2pp3d.ui.customComponents

import android.graphics.Bitmap
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ProgressBar

/**
 * Shows the given progress bar while a page loads and hides it when the page has finished.
 */
class LoadingWebViewClient(private val progressBar: ProgressBar?) : WebViewClient() {

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        // Set on every page start, so a later navigation shows the bar again after an earlier
        // finish hid it.
        progressBar?.visibility = View.VISIBLE
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        progressBar?.visibility = View.GONE
    }
}
