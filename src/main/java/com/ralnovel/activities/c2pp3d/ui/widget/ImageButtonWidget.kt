/*
 * Shows a yes/no tobacco question as two rows, each with an icon and a button, plus an emphasised
 * info line, and reports the chosen answer through the base widget's notifyDataChange. createView
 * inflates the layout and stores the two row layouts and the info text view. It routes both
 * buttons to onClick, then styles the info text and restores any preset answer. Clicks and
 * setTobaccoValue both go through changeButtonUI, and both restyle the no row first and the yes
 * row second. So the stored value always ends up matching the yes row's state.
 */
package com.ralnovel.activities.c2pp3d.ui.widget

import android.content.Context
import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.ralnovel.activities.R
import com.ralnovel.activities.c2pp3d.model.WidgetModel
import com.ralnovel.activities.databinding.WidgetImageButtonBinding
import com.ralnovel.activities.utils.AppConstants
import com.ralnovel.activities.utils.Utilities

class ImageButtonWidget(
    context: Context?,
    value: String?,
    widgetModel: WidgetModel?,
    listener: ControllerListener
) : BaseWidget(context, value.toString(), widgetModel, listener), View.OnClickListener {

    /**
     * These three views are assigned only in createView, so setInfoText, setTobaccoValue and
     * changeButtonUI throw on lateinit access if they run before it.
     */
    lateinit var lytYesBtn: LinearLayout
    lateinit var lytNoBtn: LinearLayout
    lateinit var tvInfotext: TextView

    override fun createView(rootView: ViewGroup): View? {
        val inflater = context!!.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val binding = WidgetImageButtonBinding.inflate(inflater, null, false)
        binding.widgetModel = widgetModel
        lytYesBtn = binding.lytYesBtn
        lytNoBtn = binding.lytNoBtn
        var btnYes =  binding.btnYes
        btnYes.setOnClickListener(this)
        var btnNo= binding.btnNo
        btnNo.setOnClickListener (this)
        // tvInfotext must be set before setInfoText runs, and the row layouts before
        // setTobaccoValue, which is why these two calls come last.
        tvInfotext = binding.tvInfotext
        setInfoText()
        setTobaccoValue(value)
        return binding.root
    }

    override fun onClick(v: View?) {
        when(v!!.id) {
            R.id.btnYes -> {
                changeButtonUI(false, lytNoBtn, false)
                changeButtonUI(true, lytYesBtn, true)
            }
            R.id.btnNo -> {
                changeButtonUI(true, lytNoBtn, false)
                changeButtonUI(false, lytYesBtn, true)
            }
        }
    }

    /**
     * isSelected picks the stored value and the button colours, while isSmoker only chooses which
     * icon pair to use (true for the yes row). The layout must hold an ImageView at child 0 and a
     * Button at child 1, or the casts throw ClassCastException.
     */
    fun changeButtonUI(isSelected: Boolean, linearLayout: LinearLayout, isSmoker: Boolean) {

            if (isSelected) {
                this.value = AppConstants.TRUE
                notifyDataChange(value!!)
                if(isSmoker)
                    (linearLayout.getChildAt(0) as ImageView).setImageResource(R.drawable.ic_smoker)
                else
                    (linearLayout.getChildAt(0) as ImageView).setImageResource(R.drawable.ic_non_smoker)

                (linearLayout.getChildAt(1) as Button).setBackgroundResource(R.drawable.bg_button_blue)
                (linearLayout.getChildAt(1) as Button).setTextColor(
                    Utilities.getColor(
                        context!!,
                        R.color.white
                    )
                )
            } else {
                this.value = AppConstants.FALSE
                notifyDataChange(value!!)
                if(isSmoker)
                    (linearLayout.getChildAt(0) as ImageView).setImageResource(R.drawable.ic_smoker_unselected)
                else
                    (linearLayout.getChildAt(0) as ImageView).setImageResource(R.drawable.ic_non_smoker_unselected)
                (linearLayout.getChildAt(1) as Button).setBackgroundResource(R.drawable.bg_button_border_grey)

                (linearLayout.getChildAt(1) as Button).setTextColor(
                    Utilities.getColor(
                        context!!,
                        R.color.label_light_grey
                    )
                )
            }
            notifyDataChange(value.toString())
        }


    // Enlarges and bolds the info text from the "12" onwards
    fun setInfoText(){
        val tvInfoText: String = context!!.getString(R.string.tobacco_info)
        val spannableString: SpannableString = SpannableString(tvInfoText)
        // If the tobacco_info string lacks "12", indexOf returns -1 and setSpan throws
        // IndexOutOfBoundsException, so the resource must contain it. The span ends at
        // spannableString.length, which equals the source string's length.
        spannableString.setSpan(
            RelativeSizeSpan(1.5f),
            tvInfoText.indexOf("12"),
            spannableString.length,
            Spanned.SPAN_INCLUSIVE_INCLUSIVE
        )

        // Uses the same range as the size span, so the enlarged part and the bold part always
        // coincide.
        spannableString.setSpan(
            StyleSpan(Typeface.BOLD), tvInfoText.indexOf(
                "12"
            ), spannableString.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE
        )

        tvInfotext.text = spannableString

    }

    fun setTobaccoValue (tobaccoFlg: String?) {
        // Null or empty input leaves both rows as inflated and value unchanged; any text other
        // than AppConstants.TRUE selects no.
        if (!tobaccoFlg.isNullOrEmpty()) {
            if (tobaccoFlg == AppConstants.TRUE) {
                changeButtonUI(false, lytNoBtn, false)
                changeButtonUI(true, lytYesBtn, true)
            } else {
                changeButtonUI(true, lytNoBtn, false)
                changeButtonUI(false, lytYesBtn, true)
            }
        }

    }
}
