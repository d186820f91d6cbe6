/*
 * Compound view around a single amount field inflated from custom_edit_text. Each constructor
 * calls initView, which reads the editable attribute, registers this view as the field's
 * TextWatcher and sets the field's touch flags. Edits reach TextChangeListener with commas
 * stripped. setValue writes INRFormat-formatted text, and getText returns it without commas.
 */
package com.ralnovel.activities.c2pp3d.ui.customView

import android.content.Context
import android.support.constraint.ConstraintLayout
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.View

import com.ralnovel.activities.R
import com.ralnovel.activities.utils.Utilities
import com.ralnovel.activities.utils.views.SohoGothicEditText

class CustomAmountEditText : ConstraintLayout, TextWatcher {
    constructor(ctx: Context?) : super(ctx) {
        initView(ctx, null, 0)
    }

    constructor(ctx: Context?, attrs: AttributeSet?) : super(ctx, attrs) {
        initView(ctx, attrs, 0)
    }

    constructor(ctx: Context?, attrs: AttributeSet?, defStyle: Int) : super(ctx, attrs, defStyle) {
        initView(ctx, attrs, defStyle)
    }

    /**
     * 1 means editable and 0 means read-only. This initializer runs before any constructor body,
     * so initView sees 1 unless the XML overrides it.
     */
    private var isEditable: Int = 1

    fun isEditable():Int{
        return isEditable
    }

    /**
     * Only stores the value. The field's clickable and focusable flags are set in initView alone,
     * so calling this later changes nothing on screen.
     */
    fun setEditable(isEditable: Int) {
        this.isEditable = isEditable
    }

    fun initView(ctx: Context?, attrs: AttributeSet?, defStyle: Int) {
        View.inflate(ctx, R.layout.custom_edit_text, this)
        if (attrs != null) {
            val v = context.theme.obtainStyledAttributes(attrs, R.styleable.CustomAmountEditText, defStyle, 0)
            // first attribute of the CustomAmountEditText styleable, editable by default
            isEditable = v.getInt(0, 1)
            v.recycle()
        }
        val etAmount = findViewById<SohoGothicEditText>(R.id.etAmount)
        etAmount.addTextChangedListener(this)
        // Only the value 0 locks the field. Any other value leaves all four touch and focus flags
        // enabled.
        if (isEditable == 0) {
            etAmount.isClickable = false
            etAmount.isFocusable = false
            etAmount.isFocusableInTouchMode = false
            etAmount.isLongClickable = false
        } else {
            etAmount.isClickable = true
            etAmount.isFocusable = true
            etAmount.isFocusableInTouchMode = true
            etAmount.isLongClickable = true
        }
    }

    override fun afterTextChanged(s: Editable?) {

    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }


    /**
     * Commas are removed before forwarding, so typed "1,23,456" reaches the listener as "123456".
     * This also fires for text written by setValue.
     */
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        listener?.onTextChanged(s.toString().replace(",", ""))
    }

    fun getText(): String {
        val etAmount = findViewById<SohoGothicEditText>(R.id.etAmount)
        return etAmount.text.toString().replace(",", "")
    }

    fun setValue(value: String){
        // setText triggers onTextChanged, so the listener receives the formatted value with its
        // commas stripped.
        findViewById<SohoGothicEditText>(R.id.etAmount).setText(Utilities.INRFormat(value))
        val view = findViewById<SohoGothicEditText>(R.id.etAmount)
        // Puts the cursor after the reformatted text, whose length can differ from what was passed
        // in.
        view.setSelection(view.text.length)
    }

    interface TextChangeListener {
        fun onTextChanged(text: String)
    }

    var listener: TextChangeListener? = null

    /**
     * Passing null stops change callbacks, and only one listener is held at a time.
     */
    fun setTextChangeListener(listener: TextChangeListener?) {
        this.listener = listener
    }
}
