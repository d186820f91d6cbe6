package com.ralnovel.activities.utils

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.webkit.WebView
import android.webkit.WebViewClient

import com.ralnovel.activities.activities.HdfcBaseActivity

open class CustomWebViewClient(val context: Context?) : WebViewClient() {
    /**
     * Always returns true, so the WebView itself never loads a clicked link.
     */
    override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {

        // A null context silently drops sms, mailto and tel links.
        if (url.startsWith("sms:")) {

            try {
                context?.startActivity(Intent("android.intent.action.VIEW", Uri.parse(url)));
            } catch (e: Exception) {
                Logger.e("CustomWebViewClient => ", "Unable to open link")
            }
            return true

        } else if (url.startsWith("mailto:")) {


            try {
                context?.startActivity(Intent(Intent.ACTION_SENDTO, Uri.parse(url)));
            } catch (e: Exception) {
                Logger.e("CustomWebViewClient => ", "Unable to open link")
            }
            return true

        } else if (url.startsWith("tel:")) {

            try {
                context?.startActivity(Intent(Intent.ACTION_DIAL, Uri.parse(url)));
            } catch (e: Exception) {
                Logger.e("CustomWebViewClient => ", "Unable to open link")
            }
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
