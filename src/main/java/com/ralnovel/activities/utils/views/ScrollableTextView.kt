/*
 * Shows a title and a message, as plain text or as HTML, in a card capped at 40% of the screen
 * height. Each constructor calls init first, which inflates the layout and sets the title. It then
 * calls applyCustomFont, which picks a typeface for messageTv. That order matters, because
 * messageTv exists only after inflation. setData and setTitle hide the whole card when given null
 * or empty text, and otherwise fill the matching TextView.
 */
package com.ralnovel.activities.utils.views

import android.app.Activity
import android.content.Context
import android.graphics.Point
import android.graphics.Typeface
import android.support.annotation.StringRes
import android.support.v7.widget.CardView
import android.text.Html
import android.text.util.Linkify
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.ralnovel.activities.R


class ScrollableTextView : CardView {
    /**
     * The namespace used to read android:textStyle from the raw attribute set.
     */
    val ANDROID_SCHEMA = "http://schemas.android.com/apk/res/android"
    /**
     * One Point is reused on every measure pass instead of allocating a new one.
     */
    lateinit var size: Point
    constructor(context: Context) : super(context) {
        init(context, null)
        applyCustomFont(context, null)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init(context, attrs)
        applyCustomFont(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init(context, attrs)
        applyCustomFont(context, attrs)
    }

    private fun applyCustomFont(context: Context, attrs: AttributeSet?) {
        // Index 0 of the SohoGothicTextView styleable is read as an int, with 0 taken to mean not
        // set.
        val ta = context.obtainStyledAttributes(attrs, R.styleable.SohoGothicTextView)
        var fontStyle = ta.getInt(0, 0)

        // Fall back to the android:textStyle attribute
        if (fontStyle == 0) {
            // Example: with no custom style and android:textStyle="bold", the style becomes
            // Typeface.BOLD; with neither, or with null attrs, it is NORMAL.
            fontStyle = attrs?.getAttributeIntValue(ANDROID_SCHEMA, "textStyle", Typeface.NORMAL) ?: Typeface.NORMAL
        }

        setTextFontStyle(context, fontStyle)
        ta.recycle()
    }

    private fun init(context: Context, attrs: AttributeSet?) {
        // Inflate init layout
        val rootView = LayoutInflater.from(context).inflate(R.layout.scrollable_text_view_layout, this, true)

        // Set the default value
        rootView.minimumHeight = ViewGroup.LayoutParams.WRAP_CONTENT

        // Holds the display size while measuring
        size = Point()

        val ta = getContext().obtainStyledAttributes(attrs, R.styleable.ScrollableTextView)
        val title = findViewById<SohoGothicTextView>(R.id.titleTv)
        title.text = ta.getString(0)

        ta.recycle()
    }

    private fun setTextFontStyle(context: Context, style: Int) {
        val message = findViewById<SohoGothicTextView>(R.id.messageTv)
        // FontCache maps the style int to the typeface applied to the message only, not the title.
        message.typeface = FontCache.selectTypeface(context, style)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Get device size
        val wm = (context as Activity).windowManager
        val display = wm.defaultDisplay
        // Requires an Activity context; the result fills the shared size point before the height
        // cap is computed.
        display.getSize(size)

        // Limit the height to 40% of the screen height
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec((size.y * .4).toInt(), MeasureSpec.AT_MOST))
    }

    fun setData(@StringRes message: Int, isHtml: Boolean = false) {
        setData(context.getString(message), isHtml)
    }

    /**
     * The isHtml default lets callers pass only the text; null or empty text hides the whole card,
     * title included.
     */
    fun setData(message: String?, isHtml: Boolean = false) {
        // Check if text is empty, if so, hide view
        if (message.isNullOrEmpty()) {
            this.visibility = View.GONE
            return
        }

        // Show this view
        this.visibility = View.VISIBLE

        if (isHtml) {
            val tv = findViewById<SohoGothicTextView>(R.id.messageTv)
            // HTML mode also linkifies URLs, emails and phone numbers and colours them with
            // colorPrimary.
            tv.autoLinkMask = Linkify.ALL
            tv.setLinkTextColor(context.resources.getColor(R.color.colorPrimary))
            tv.text = Html.fromHtml(message)
        } else {
            val tv = findViewById<SohoGothicTextView>(R.id.messageTv)
            tv.text = message
        }
    }

    fun setTitle(@StringRes message: Int) {
        setTitle(context.getString(message))
    }

    /**
     * An empty title hides the entire card even when a message has been set, and a later non-empty
     * title shows it again.
     */
    fun setTitle(message: String?) {
        // Check if text is empty, if so, hide view
        if (message.isNullOrEmpty()) {
            this.visibility = View.GONE
            return
        }

        // Show this view
        this.visibility = View.VISIBLE

        val tv = findViewById<SohoGothicTextView>(R.id.titleTv)

        tv.text = message
    }
}
