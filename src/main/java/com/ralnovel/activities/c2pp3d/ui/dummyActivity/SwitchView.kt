/*
 * A ConstraintLayout that inflates a layout holding a RadioGroup, fills it with icon-and-text
 * radio buttons added one at a time, and reports the checked button's position to one registered
 * listener. Each button's id is the base id plus the group's child count at the time it is added,
 * so the check handler turns a checked id back into a zero-based position by subtracting the base.
 * Each button's top icon comes from a state list that swaps between two layered badge images as
 * the button is checked. The listener is only read when a check change fires, so it can be set
 * before or after buttons are added.
 */
package com.ralnovel.activities.c2pp3d.ui.dummyActivity

import android.content.Context
import android.graphics.drawable.LayerDrawable
import android.graphics.drawable.StateListDrawable
import android.support.constraint.ConstraintLayout
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup

import com.ralnovel.activities.R

class SwitchView : ConstraintLayout {
    // Button ids start here; a button's position is its id minus this value
    private val DEFAULT_ID = 12121248

    constructor(ctx: Context?) : super(ctx) {
        initView(ctx, null, 0)
    }

    constructor(ctx: Context?, attrs: AttributeSet?) : super(ctx, attrs) {
        initView(ctx, attrs, 0)
    }

    constructor(ctx: Context?, attrs: AttributeSet?, defStyle: Int) : super(ctx, attrs, defStyle) {
        initView(ctx, attrs, defStyle)
    }

    private fun clearViews() {
        findViewById<RadioGroup>(R.id.rbg_switch_view).removeAllViews()
    }

    /**
     * Every constructor calls this, so the RadioGroup exists before any addButton call looks it
     * up.
     */
    private fun initView(ctx: Context?, attrs: AttributeSet?, defStyle: Int) {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        inflater.inflate(R.layout.layout_customised_radio_group, this)
        findViewById<RadioGroup>(R.id.rbg_switch_view).setOnCheckedChangeListener { group, checkedId ->
            if (checkedId >= DEFAULT_ID) {
                val radioBtn = group.findViewById<View>(checkedId) as RadioButton
                // Only a button that is now checked is reported. For example, id DEFAULT_ID + 2
                // gives position 2.
                if (radioBtn.isChecked) {
                    onCheckChangeListener?.onCheckedChanged(
                        group.checkedRadioButtonId - DEFAULT_ID
                    )
                }
            }
        }
    }

    fun addButton(text: String, stateUnselectedImageResId: Int, stateSelectedImageResId: Int) {
        val radio = RadioButton(context)
        // A null button drawable hides the standard radio circle, so the top compound drawable
        // serves as the indicator.
        radio.setButtonDrawable(null)
        radio.text = text
        radio.gravity = Gravity.CENTER
        radio.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12.0f)
        radio.setPadding(
            resources.getDimension(R.dimen._8idp).toInt() / resources.getDimension(R.dimen._1idp).toInt(),
            resources.getDimension(R.dimen._8idp).toInt(),
            resources.getDimension(R.dimen._8idp).toInt(),
            resources.getDimension(R.dimen._8idp).toInt()
        )
        radio.compoundDrawablePadding = 12

        // Zero width with weight 1 gives each button an equal share of the group along its
        // orientation.
        radio.layoutParams = LinearLayout.LayoutParams(
            0,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            1.0f
        )

        // The badge layer, with id ic_badge, in the shared layer-list is replaced by the caller's
        // image for this state.
        val stateSelectedLayer =
            resources.getDrawable(R.drawable.swith_view_selected_layer_list) as LayerDrawable
        stateSelectedLayer.setDrawableByLayerId(
            R.id.ic_badge,
            resources.getDrawable(stateSelectedImageResId)
        )

        val stateUnselectedLayer =
            resources.getDrawable(R.drawable.swith_view_unselected_layer_list) as LayerDrawable
        stateUnselectedLayer.setDrawableByLayerId(
            R.id.ic_badge,
            resources.getDrawable(stateUnselectedImageResId)
        )

        // The checked entry must come before the empty state set, because the first matching entry
        // wins and an empty set matches every state.
        val selector = StateListDrawable()
        selector.addState(
            intArrayOf(
                android.R.attr.state_checked
            ), stateSelectedLayer
        )
        selector.addState(intArrayOf(), stateUnselectedLayer)

        radio.setCompoundDrawablesWithIntrinsicBounds(null, selector, null, null)
        // The child count is read before adding. The first button gets DEFAULT_ID and the third
        // gets DEFAULT_ID + 2, so positions stay consecutive while buttons are only appended.
        radio.id = DEFAULT_ID + (findViewById<RadioGroup>(R.id.rbg_switch_view).childCount)
        findViewById<RadioGroup>(R.id.rbg_switch_view).addView(radio)
    }

    fun addButtons() {
        TODO("Waiting for the DATA model class for this method")
    }

    fun clearCheck() {
        findViewById<RadioGroup>(R.id.rbg_switch_view).clearCheck()
    }

    /**
     * Only one listener is held, and it is null until set. The safe call skips notification when
     * none is set.
     */
    private var onCheckChangeListener: OnCheckChangeListener? = null

    fun setCheckChangeListener(checkChangeListener: OnCheckChangeListener) {
        this.onCheckChangeListener = checkChangeListener
    }


    interface OnCheckChangeListener {
        /**
         * The position is zero-based and follows the order of the addButton calls.
         */
        fun onCheckedChanged(position: Int)
    }

}
