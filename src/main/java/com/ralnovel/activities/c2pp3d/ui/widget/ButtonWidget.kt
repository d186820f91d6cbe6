/*
 * Builds a proceed button and a disclaimer text from a data-binding layout bound to the widget
 * model, and forwards clicks on either to a ButtonClickListener. createView, reached through
 * BaseWidget.getView, is the only place the lateinit fields are set, so enableButton must not be
 * called before the view exists.
 */
package com.ralnovel.activities.c2pp3d.ui.widget

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView

import com.ralnovel.activities.R
import com.ralnovel.activities.c2pp3d.model.WidgetModel
import com.ralnovel.activities.databinding.WidgetButtonBinding

/**
 * Widget class to generate button and button title
 */

class ButtonWidget(
    context: Context?,
    value: String?,
    widgetModel: WidgetModel?,
    val buttonListener: ButtonClickListener
) : BaseWidget(context, value, widgetModel), View.OnClickListener {
    lateinit var proceedButton: Button
    lateinit var tvDisclaimer: TextView

    // overriden method of BaseWidget
    override fun createView(rootView: ViewGroup): View? {
        val inflater = context!!.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // Inflated with no parent and not attached, so the caller decides where binding.root goes;
        // rootView is not used here.
        val binding = WidgetButtonBinding.inflate(inflater, null, false)
        binding.widgetModel = widgetModel
        proceedButton = binding.btnProceed
        tvDisclaimer = binding.tvDisclaimer
        // The widget itself handles both clicks and tells them apart by view id in onClick.
        proceedButton.setOnClickListener(this)
        tvDisclaimer.setOnClickListener(this)
        return binding.root
    }


    /**
     * Method to enable or disable the button
     */
    fun enableButton(isEnable: Boolean) {
        // The disabled state also dims the button to 30% opacity as a visual cue, besides blocking
        // clicks.
        if (!isEnable) {
            proceedButton.alpha = 0.3f
            proceedButton.isEnabled = false
        } else {
            proceedButton.alpha = 1f
            proceedButton.isEnabled = true
        }
    }

    override fun onClick(v: View?) {
        // Clicks from any other id are ignored.
        when (v!!.id) {
            R.id.btnProceed -> buttonListener.buttonClicked()
            R.id.tvDisclaimer -> buttonListener.disclaimerClicked()
        }
    }

    interface ButtonClickListener {
        fun buttonClicked()
        fun disclaimerClicked()
    }
}
