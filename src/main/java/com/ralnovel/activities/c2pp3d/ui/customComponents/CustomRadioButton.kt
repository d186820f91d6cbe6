/*
 * Radio button that adds one method for replacing its label. The three constructors pass straight
 * through, so it can be built in code or inflated from layout XML, with or without a style.
 */
package com.ralnovel.activities.c2pp3d.ui.customComponents

import android.content.Context
import android.util.AttributeSet

import com.ralnovel.activities.utils.views.SohoGothicRadioButton

/**
 * A policy-term option of widget_policy_term_custom: a radio button whose label the widget sets from the
 * recommended terms (setOtherText); the widget checks and unchecks the options itself.
 */
class CustomRadioButton : SohoGothicRadioButton {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle)

    /**
     * Replaces the whole label text; it does not change the checked state.
     */
    fun setOtherText(otherText: String) {
        text = otherText
    }
}
