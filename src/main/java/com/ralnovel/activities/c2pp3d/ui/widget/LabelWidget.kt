/*
 * Shows a label, optionally with an info icon that passes the model's info title and content to
 * InfoIconClickListener, and lets callers replace the label text later. createView must run before
 * any setter, because it assigns the lateinit binding.
 */
package com.ralnovel.activities.c2pp3d.ui.widget

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.style.RelativeSizeSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.ralnovel.activities.c2pp3d.model.WidgetModel
import com.ralnovel.activities.databinding.WidgetLabelBinding

class LabelWidget(
    context: Context?,
    value: String?,
    widgetModel: WidgetModel?,
    val labelListener: InfoIconClickListener
) : BaseWidget(context, value, widgetModel) {
    lateinit var binding: WidgetLabelBinding

    override fun createView(rootView: ViewGroup): View? {
        val inflater = context!!.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        binding = WidgetLabelBinding.inflate(inflater, null, false)
        binding.labelWidgetModel = widgetModel
        binding.tvLabel.text = widgetModel!!.labelText

        // The icon shows only when showInfoIcon is non-null and true. infoDetails, title and
        // content are dereferenced with !! only at click time, so a null there throws on tap
        // rather than here.
        if (widgetModel!!.showInfoIcon!=null && widgetModel!!.showInfoIcon!!) {
            binding.ivInfoIcon.visibility = View.VISIBLE
            binding.ivInfoIcon.setOnClickListener{
                labelListener.onInfoIconClicked(widgetModel!!.infoDetails!!.title!!,widgetModel!!.infoDetails!!.content!!)
            }
        } else {
            binding.ivInfoIcon.visibility = View.GONE
        }

        return binding.root
    }

    fun setLabelText(){
        binding.tvLabel.text = widgetModel!!.labelText
    }

    fun setLabelText(label:String?){
        binding.tvLabel.text = label
    }

    // Shows the tag after the label text at half size
    fun setLabelTextWithTag(tag: String?) {
        // For labelText "Age" and tag "(yrs)" this builds "Age (yrs)". The span starts at index 3,
        // so the space and the tag are shown at half size. A null tag appears as "null".
        var label = "${widgetModel!!.labelText} $tag"

        val spannableTitle = SpannableString(label)
        spannableTitle.setSpan(RelativeSizeSpan(0.5f), widgetModel!!.labelText!!.length, spannableTitle.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
        binding.tvLabel.text =spannableTitle
    }

    interface InfoIconClickListener {
        fun onInfoIconClicked(title:String, description:String)
    }
}
