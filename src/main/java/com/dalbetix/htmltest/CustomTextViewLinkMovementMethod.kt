/*
 * Intercepts taps on URL spans in a TextView and routes each link by its scheme. sms, mailto and
 * tel links become view, send-to and dial intents started through startLinkIntent. Any other link
 * is opened with openChromeTab on the stored context, cast to the base activity type. getInstance
 * lazily creates one shared instance and stores the caller's context in the companion, which
 * handleUrl then reads.
 */
package com.dalbetix.htmltest

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.Spannable
import android.text.method.LinkMovementMethod
import android.text.method.MovementMethod
import android.text.style.URLSpan
import android.view.MotionEvent
import android.widget.TextView

import com.ralnovel.activities.activities.HdfcBaseActivity
import com.ralnovel.activities.utils.Logger
import com.ralnovel.activities.utils.startLinkIntent

@SuppressLint("StaticFieldLeak")
class CustomTextViewLinkMovementMethod private constructor() : LinkMovementMethod() {
    companion object {
        private var context: Context? = null
        private var linkMovementMethod: LinkMovementMethod? = null

        @JvmStatic
        fun getInstance(c: Context?): MovementMethod? {
            // The context is replaced on every call, even when the instance already exists, so
            // links always open through the context of the most recent caller.
            context = c

            if (linkMovementMethod == null) {
                linkMovementMethod = CustomTextViewLinkMovementMethod()
            }
            return linkMovementMethod

        }
    }

    private fun handleUrl(url: String) {
        when {
            url.startsWith("sms:") -> {
                val smsIntent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                startLinkIntent(context, smsIntent, "CustomTextViewLinkMovementMethod =>")
            }

            url.startsWith("mailto:") -> {
                val emailIntent = Intent(Intent.ACTION_SENDTO, Uri.parse(url))
                startLinkIntent(context, emailIntent, "CustomTextViewLinkMovementMethod =>")
            }

            url.startsWith("tel:") -> {
                val callIntent = Intent(Intent.ACTION_DIAL, Uri.parse(url))
                startLinkIntent(context, callIntent, "CustomTextViewLinkMovementMethod =>")
            }

            else -> {
                // If the context is null or not that activity type, the cast throws and the tap is
                // only logged. onTouchEvent still returns true, so the link counts as handled.
                try {
                    (context as HdfcBaseActivity).openChromeTab("", url)
                } catch (ex: Exception) {
                    Logger.e("CustomTextViewLinkMovementMethod =>", "Not an instance of HdfcBaseActivity")
                }
            }
        }
    }

    override fun onTouchEvent(widget: TextView, buffer: Spannable, event: MotionEvent): Boolean {
       if (event.action == MotionEvent.ACTION_UP) {
            var x = event.x.toInt()
            var y = event.y.toInt()

            // Touch coordinates are converted to layout coordinates by removing padding and adding
            // scroll. For example, touch x=120 with totalPaddingLeft=20 and scrollX=0 gives x=100
            // inside the layout.
            x -= widget.totalPaddingLeft
            y -= widget.totalPaddingTop

            x += widget.scrollX
            y += widget.scrollY

            val layout = widget.layout
            val line = layout.getLineForVertical(y)
            val off = layout.getOffsetForHorizontal(line, x.toFloat())

            // The empty range at off returns every URLSpan covering that character, and only the
            // first one is followed.
            val link = buffer.getSpans(off, off, URLSpan::class.java)
            if (link.isNotEmpty()) {
                val uri = link[0].url
                handleUrl(uri)
                return true
            }
        }
        // Events other than ACTION_UP, and taps that miss a link, fall through to
        // LinkMovementMethod's default handling.
        return super.onTouchEvent(widget, buffer, event)
    }

}
