/*
 * Builds its whole text once in every constructor: a label string, then each fixed city name
 * wrapped in its own ClickableSpan. The spans read cityClickListener only when tapped, so the
 * listener can be set or replaced after construction.
 */
package com.ralnovel.activities.c2pp3d.ui.customView

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.AttributeSet
import android.view.View

import com.ralnovel.activities.R
import com.ralnovel.activities.utils.Utilities
import com.ralnovel.activities.utils.views.SohoGothicTextView

/**
 * A line of quick picks under the city field: "Top cities: A, B, C". Each city name is a link; tapping it hands the
 * name to the OnCityClickListener.
 */
class TopCitiesTextView : SohoGothicTextView {

    private var cityClickListener: OnCityClickListener? = null

    constructor(context: Context) : super(context) {
        setCities()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        setCities()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        setCities()
    }

    fun setCityClickListener(listener: OnCityClickListener?) {
        cityClickListener = listener
    }

    private fun setCities() {
        val builder = SpannableStringBuilder(context.getString(R.string.top_cities_label)).append(" ")
        TOP_CITIES.forEachIndexed { index, city ->
            val start = builder.length
            // The span covers exactly the city's characters: start is taken before the append and
            // the end after it, so the separators stay plain text.
            builder.append(city)
            // Exclusive on both ends, so the comma appended next is not pulled into the span.
            builder.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    cityClickListener?.onCityClicked(city)
                }

                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    // Overrides the default link look: no underline, and the primary blue color.
                    ds.isUnderlineText = false
                    ds.color = Utilities.getColor(context, R.color.primary_blue)
                }
            }, start, builder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            // No separator after the last city, so the line ends with a name rather than a
            // trailing comma.
            if (index < TOP_CITIES.size - 1) {
                builder.append(", ")
            }
        }
        text = builder
        // Without LinkMovementMethod, taps on a ClickableSpan would not reach onClick.
        movementMethod = LinkMovementMethod.getInstance()
    }

    interface OnCityClickListener {
        fun onCityClicked(city: String?)
    }

    companion object {
        private val TOP_CITIES = arrayOf("Mumbai", "Delhi", "Bengaluru", "Chennai", "Kolkata", "Pune", "Hyderabad")
    }
}
