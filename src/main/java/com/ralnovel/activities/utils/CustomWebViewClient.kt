package com.ralnovel.activities.utils

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.webkit.WebView
import android.webkit.WebViewClient

import com.ralnovel.activities.activities.HdfcBaseActivity

/**
 * Starts the app that takes an sms:, mailto: or tel: link. With no such app (or no context) the
 * link is dropped and only logged, so the tap does not crash the screen.
 */
fun startLinkIntent(context: Context?, intent: Intent, tag: String) {
    try {
        context?.startActivity(intent)
    } catch (e: Exception) {
        Logger.e(tag, "Unable to open link")
    }
}

open class CustomWebViewClient(val context: Context?) : WebViewClient() {
    /**
     * Always returns true, so the WebView itself never loads a clicked link.
     */
    override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {

        // A null context silently drops sms, mailto and tel links.
        if (url.startsWith("sms:")) {

            startLinkIntent(context, Intent("android.intent.action.VIEW", Uri.parse(url)), "CustomWebViewClient => ")
            return true

        } else if (url.startsWith("mailto:")) {


            startLinkIntent(context, Intent(Intent.ACTION_SENDTO, Uri.parse(url)), "CustomWebViewClient => ")
            return true

        } else if (url.startsWith("tel:")) {

            startLinkIntent(context, Intent(Intent.ACTION_DIAL, Uri.parse(url)), "CustomWebViewClient => ")
            return true

        } else {
            // Other links need an HdfcBaseActivity context to open in a Chrome tab; otherwise the
            // link is only logged.
            try {
                (context as HdfcBaseActivity).openChromeTab("", url)
            } catch (e: Exception) {
                Logger.e("CustomWebViewClient => ", "Not an instance of HdfcBaseActivity")
                return true
            }
        }
        return true
    }
}
