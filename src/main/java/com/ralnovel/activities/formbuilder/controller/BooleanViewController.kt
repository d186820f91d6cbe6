/*
 * Shows a form field whose options are a horizontal radio group of styled buttons, each with a
 * weighted space on either side. setOptions must run before createFieldView, because
 * controlDataList is lateinit and drives the button list. A selection is mapped back to its
 * ControlDatum through id arithmetic. The datum's name goes to notifyDataChange and its code to
 * setValueCode. The control's isInitialInteraction and isResumeInteraction flags set the starting
 * enabled state, and lockInteraction can turn setEnable into a no-op.
 */
package com.ralnovel.activities.formbuilder.controller

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.StateListDrawable
import android.support.v4.content.res.ResourcesCompat
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.Space
import android.widget.TextView

import com.ralnovel.activities.R

import com.ralnovel.activities.formbuilder.LabelledElementController
import com.ralnovel.activities.formbuilder.listener.ControllerListener
import com.ralnovel.activities.formbuilder.models.Control
import com.ralnovel.activities.formbuilder.models.ControlDatum
import com.ralnovel.activities.utils.Utilities

class BooleanViewController(
    context: Context?,
    control: Control?,
    listener: ControllerListener?,
    value: String?,
    applicationId: Long,
    formKey: String?
) : LabelledElementController(context, control, listener, value, applicationId, formKey),
    RadioGroup.OnCheckedChangeListener {

    lateinit var rbgSwitchView: RadioGroup
    lateinit var tvSwitchViewLabel: TextView
    lateinit var tvError: TextView

    private val TAG = BooleanViewController::class.java.simpleName
    /**
     * Base for button ids. Each button gets DEFAULT_ID plus the group's child count at the moment
     * it is added, so spaces and buttons alternate in the id sequence.
     */
    private val DEFAULT_ID = 12121348

    /**
     * Filled only by setOptions. Reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var controlDataList: ArrayList<ControlDatum>

    /**
     * Set when isResumeInteraction is false; from then on setEnable leaves the view and buttons
     * disabled.
     */
    private var lockInteraction = false

    override fun createFieldView(): View {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val view = inflater.inflate(R.layout.layout_boolean_view, null)
        rbgSwitchView = view.findViewById(R.id.rbg_switch_view) as RadioGroup
        tvSwitchViewLabel = view.findViewById(R.id.tv_switch_view_label) as TextView
        tvError = view.findViewById(R.id.tv_error) as TextView
        // This leading space puts every button at an odd child index, which the index arithmetic
        // in onCheckedChanged depends on.
        addSpace()


        for (controlDatum in controlDataList) {
            addButton(controlDatum.name!!)
        }

        rbgSwitchView.setOnCheckedChangeListener(this)
        // The !! throws if isInitialInteraction is null; isResumeInteraction below is handled the
        // same way.
        view.isEnabled = control.isInitialInteraction!!
        for (k in 0 until rbgSwitchView.childCount) {
            val btn = rbgSwitchView.getChildAt(k)
            btn.isEnabled = control.isInitialInteraction!!
        }

        lockInteraction = if (control.isResumeInteraction!!) {
            false
        } else {
            view.isEnabled = false
            for (k in 0 until rbgSwitchView.childCount) {
                val btn = rbgSwitchView.getChildAt(k)
                btn.isEnabled = false
            }
            true
        }

        // The listener is already registered here, so checking the stored value also runs
        // onCheckedChanged and reports it again.
        setFeildValue(getControllerValue())

        setFieldLabel(control.controlLabel)


        return view
    }

    private fun addSpace() {
        val space = Space(context)
        space.layoutParams = RadioGroup.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 0.2f)
        rbgSwitchView.addView(space)
    }

    private fun addButton(text: String) {
        val radioButton = RadioButton(context)
        // An empty drawable hides the default radio circle, leaving only the bordered background.
        radioButton.buttonDrawable = StateListDrawable()
        radioButton.text = text
        radioButton.gravity = Gravity.CENTER
        radioButton.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14F)
        radioButton.setPadding(
            context.resources.getDimension(R.dimen._28idp).toInt(),
            context.resources.getDimension(R.dimen._8idp).toInt(),
            context.resources.getDimension(R.dimen._28idp).toInt(),
            context.resources.getDimension(R.dimen._8idp).toInt()
        )
        radioButton.layoutParams =
            RadioGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        val stateDrawable = StateListDrawable()
        // StateListDrawable uses the first state that matches, so the checked state is listed
        // first. The empty state array that follows matches everything else.
        stateDrawable.addState(
            intArrayOf(android.R.attr.state_checked), Utilities.getDrawable(context, R.drawable.border_blue)
        )
        stateDrawable.addState(intArrayOf(), Utilities.getDrawable(context, R.drawable.border_grey))
        radioButton.setTextColor(
            context.resources.getColorStateList(R.color.custom_plan_option_radio_text_color)
        )
        radioButton.typeface = ResourcesCompat.getFont(context, R.font.verdana_ab)
        radioButton.setBackgroundDrawable(stateDrawable)
        // Worked ids: with the leading space at index 0, the first button gets DEFAULT_ID+1. After
        // its trailing space, the second button gets DEFAULT_ID+3.
        radioButton.id = DEFAULT_ID + rbgSwitchView.childCount
        rbgSwitchView.addView(radioButton)
        addSpace()
    }

    override fun getOptions(): ArrayList<ControlDatum> {
        return controlDataList
    }

    @SuppressLint("ResourceType")
    override fun onCheckedChanged(radioGroup: RadioGroup?, checkedId: Int) {
        // checkedId is the id of the selected RadioButton; buttons alternate with spaces
        if (checkedId >= DEFAULT_ID) {
            // The !! throws if no child has this id.
            val rb = radioGroup?.findViewById(checkedId) as RadioButton?
            if (rb!!.isChecked) {
                // Integer division maps the ids back to list positions: offset 1 gives 1/2 = 0 and
                // offset 3 gives 3/2 = 1.
                notifyDataChange(controlDataList[(checkedId - DEFAULT_ID) / 2].name!!)
                // An empty code is stored as null, the same as a missing one.
                if (!controlDataList[(checkedId - DEFAULT_ID) / 2].code.isNullOrEmpty()) {
                    setValueCode(controlDataList[(checkedId - DEFAULT_ID) / 2].code!!)
                } else {
                    setValueCode(null)
                }
                // A valid choice clears any shown error and puts the label back in black.
                tvError.visibility = View.GONE
                tvSwitchViewLabel.setTextColor(Utilities.getColor(context, R.color.dynamic_label_black))
            }
        } else if (checkedId == -1) {
            setValueCode(null)
            setValue("")
        }
    }

    override fun setEnable(bool: Boolean) {
        // While locked, calls are ignored, so a resumed form cannot re-enable the field.
        if (!lockInteraction) {
            getFieldView().isEnabled = bool
            for (k in 0 until rbgSwitchView.childCount) {
                val btn = rbgSwitchView.getChildAt(k)
                btn.isEnabled = bool
            }
        }
    }

    /**
     * Matches by displayed text, skipping the Space children. A null value or a text with no match
     * leaves the current selection unchanged. If several buttons share a name, the last one
     * checked stays selected.
     */
    override fun setFeildValue(value: String?) {
        if (value != null) {
            for (i in 0..rbgSwitchView.childCount - 1) {
                val btn = rbgSwitchView.getChildAt(i)
                if (btn is RadioButton) {
                    if (btn.text == value) {
                        btn.isChecked = true
                    }
                }
            }
        }
    }

    override fun setFieldLabel(label: String?) {
        // Any asterisk in the label turns its final character red. Labels without one are set
        // unstyled.
        if (!label.isNullOrEmpty() && label!!.contains("*")) {
            val spannableFieldLabel = SpannableString(label)
            spannableFieldLabel.setSpan(
                ForegroundColorSpan(Color.RED),
                label.length - 1,
                label.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            tvSwitchViewLabel.text = spannableFieldLabel
        } else {
            tvSwitchViewLabel.text = label
        }
    }

    override fun setOptions(options: ArrayList<ControlDatum>?) {
        // Always replaces the list with a fresh copy, so a null argument leaves an empty list and
        // createFieldView adds no buttons.
        controlDataList = ArrayList()
        if (options != null) {
            this.controlDataList.addAll(options)
        }
    }
}
