/*
 * Builds a numeric stepper from an inflated layout: an EditText between add and subtract buttons,
 * with optional percent or rupee sign labels. Button clicks, the IME Done action, losing focus,
 * XML attributes and setMinMaxValue all commit through setValue. setValue clamps against minValue
 * and maxValue, writes the text and greys or re-enables the buttons. Bounds, step size and view
 * type must therefore be set before setValue runs, because clamping reads them at call time. Raw
 * edits reach IncDecListener through the TextWatcher, and the value plus child view states travel
 * through SavedState.
 */
package com.ralnovel.activities.c2pp3d.ui.customView

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import android.support.constraint.ConstraintLayout
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.util.AttributeSet
import android.util.SparseArray
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import com.ralnovel.activities.R
import com.ralnovel.activities.utils.CustomFilterWithRegex
import com.ralnovel.activities.utils.Utilities
import kotlinx.android.synthetic.main.custom_inc_dec_view.view.*

class CustomIncDecView : ConstraintLayout, TextWatcher, View.OnClickListener,
        View.OnFocusChangeListener, TextView.OnEditorActionListener {

    // Looked up by tag in initView, so every other method depends on initView having run first.
    private lateinit var etInput: EditText
    private var listener: IncDecListener? = null
    private var maxLength: Int = 9
    private var maxValue: Int = 0
    private var minValue: Int = 0

    // Amount added or subtracted per click; without attributes it stays 0 until setMinMaxValue
    // supplies one, so until then clicks leave the value unchanged.
    private var stepSize: Int = 0
    private var value: Int = 0

    // Compared against the TYPE_ constants in updateUI; any other number, such as 3, hides both
    // sign labels.
    private var viewType: Int = 0

    override fun afterTextChanged(s: Editable?) {
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    // Carries the committed value as a string plus the children's hierarchy states, so the
    // stepper's number and its child views come back from one parcel.
    private class SavedState : View.BaseSavedState {
        var value: String
        var childrenStates: SparseArray<Any>? = null

        constructor(superState: Parcelable) : super(superState)

        override fun writeToParcel(out: Parcel, flags: Int) {
            super.writeToParcel(out, flags)
            out.writeString(value)
            out.writeSparseArray(childrenStates)
        }

        private constructor(parcel: Parcel) : super(parcel) {
            value = parcel.readString()
        }

        /**
         * Used through ClassLoaderCreator when the framework supplies a class loader for reading
         * the children's SparseArray.
         */
        private constructor(parcel: Parcel, clasLoader: ClassLoader?) : super(parcel) {
            value = parcel.readString()
            childrenStates = parcel.readSparseArray(clasLoader)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.ClassLoaderCreator<SavedState> = object : Parcelable.ClassLoaderCreator<SavedState> {
                override fun createFromParcel(parcel: Parcel): SavedState = SavedState(parcel)

                override fun createFromParcel(source: Parcel, loader: ClassLoader): SavedState = SavedState(source, loader)

                override fun newArray(size: Int): Array<SavedState?> = arrayOfNulls(size)
            }
        }

        init {
            value = ""
        }
    }

    constructor(ctx: Context?) : super(ctx) {
        initView(ctx, null, 0)
    }

    constructor(ctx: Context?, attrs: AttributeSet?) : super(ctx, attrs) {
        initView(ctx, attrs, 0)
    }

    constructor(ctx: Context?, attrs: AttributeSet?, defStyle: Int) : super(ctx, attrs, defStyle) {
        initView(ctx, attrs, defStyle)
    }

    private fun initView(ctx: Context?, attrs: AttributeSet?, defStyle: Int) {
        inflate(ctx, R.layout.custom_inc_dec_view, this)
        etInput = findViewWithTag("etInput")
        btnAdd.setOnClickListener(this)
        btnSubtract.setOnClickListener(this)
        etInput.onFocusChangeListener = this
        etInput.setOnEditorActionListener(this)
        if (attrs != null) {
            // Bounds, view type and step are read first so the setValue call below clamps against
            // them; the width, initial value and length cap follow.
            val a = context.theme.obtainStyledAttributes(attrs, R.styleable.CustomIncDecView, defStyle, 0)
            // Indices within the CustomIncDecView styleable
            minValue = a.getInt(3, 0)
            maxValue = a.getInt(2, Integer.MAX_VALUE)
            viewType = a.getInt(6, 0)
            stepSize = a.getInt(5, 1)
            minWidthEditText = a.getDimension(4, 0f)
            setValue(a.getInt(0, 0))
            setMaxLength(a.getInt(1, 9))
            a.recycle()
        }
        // Also runs without attributes, when viewType is still 0 (TYPE_MONEY), so the rupee sign
        // shows and the text watcher is attached.
        updateUI()
        invalidate()
    }

    // When the bounds differ, anything at or below minValue (exactly minValue included, since the
    // first range catches it) becomes minValue and disables subtract. Values in between are kept
    // as given. Anything at or above maxValue becomes maxValue and disables add; e.g. min 0, max
    // 10, value 12 stores 10 with add greyed. When minValue equals maxValue, only that exact value
    // greys both buttons, and any other value is stored unclamped. enableButtons then re-enables
    // whichever direction still has room.
    private fun setValue(value: Int) {
        if (minValue != maxValue) {
            when (value) {
                in Int.MIN_VALUE..minValue -> {
                    this.value = minValue
                    etInput.setText(minValue.toString())
                    etInput.setSelection(etInput.text.length)
                    btnSubtract.setBackgroundColor(Utilities.getColor(context, R.color.label_dark_grey))
                    btnSubtract.setOnClickListener(null)
                }
                in minValue until maxValue -> {
                    this.value = value
                    etInput.setText(value.toString())
                    etInput.setSelection(etInput.text.length)
                }
                else -> {
                    this.value = maxValue
                    etInput.setText(maxValue.toString())
                    etInput.setSelection(etInput.text.length)
                    btnAdd.setBackgroundColor(Utilities.getColor(context, R.color.label_dark_grey))
                    btnAdd.setOnClickListener(null)
                }
            }
        } else {
            when (value) {
                minValue -> {
                    this.value = minValue
                    etInput.setText(minValue.toString())
                    etInput.setSelection(etInput.text.length)
                    btnSubtract.setBackgroundColor(Utilities.getColor(context, R.color.label_dark_grey))
                    btnSubtract.setOnClickListener(null)
                    btnAdd.setBackgroundColor(Utilities.getColor(context, R.color.label_dark_grey))
                    btnAdd.setOnClickListener(null)
                }
                else -> {
                    this.value = value
                    etInput.setText(value.toString())
                    etInput.setSelection(etInput.text.length)
                }
            }
        }
        enableButtons()
    }

    // Only switches buttons on; disabling happens in setValue's boundary branches, updateUI and
    // changeEditState. Example: min 0, max 10, value 5 turns both buttons blue and reattaches both
    // click handlers.
    private fun enableButtons() {
        if (value < maxValue) {
            btnAdd.setBackgroundColor(Utilities.getColor(context, R.color.primary_blue))
            btnAdd.setOnClickListener(this)
        }
        if (value > minValue) {
            btnSubtract.setBackgroundColor(Utilities.getColor(context, R.color.primary_blue))
            btnSubtract.setOnClickListener(this)
        }
    }

    private var minWidthEditText:Float =0f

    // minWidthEditText is in dp and converted to pixels first; 0 keeps the layout's width. The
    // fixed type disables every control and returns before the text watcher is added, so no
    // onTextChanged reaches the listener for it.
    private fun updateUI() {
        if(minWidthEditText!=0f){
            etInput.width = Utilities.dpToPx(minWidthEditText.toInt(), context)
        }
        when (viewType) {
            TYPE_PERCENTAGE -> {
                tvPercentSign.visibility = View.VISIBLE
                tvRupeeSign.visibility = View.INVISIBLE
            }
            TYPE_MONEY -> {
                tvPercentSign.visibility = View.INVISIBLE
                tvRupeeSign.visibility = View.VISIBLE
            }
            TYPE_FIXED_VALUE -> {
                btnSubtract.setBackgroundColor(Utilities.getColor(context, R.color.label_dark_grey))
                btnAdd.setBackgroundColor(Utilities.getColor(context, R.color.label_dark_grey))
                btnAdd.setOnClickListener(null)
                btnSubtract.setOnClickListener(null)
                etInput.isEnabled = false
                etInput.setOnClickListener(null)
                etInput.onFocusChangeListener = null
                return
            }
            else -> {
                tvPercentSign.visibility = View.INVISIBLE
                tvRupeeSign.visibility = View.INVISIBLE
            }
        }
        etInput.addTextChangedListener(this)
    }

    // Toggles both buttons and the field together without checking bounds, so enabling at minValue
    // leaves subtract active until the next setValue clamps. It also makes this view the field's
    // click listener, and onClick changes nothing for it because the id matches neither button.
    fun changeEditState(isEditable: Boolean) {
        val focusChangeListener: OnFocusChangeListener?
        if (isEditable) {
            btnAdd.setBackgroundColor(Utilities.getColor(context, R.color.primary_blue))
            btnAdd.setOnClickListener(this)
            btnSubtract.setBackgroundColor(Utilities.getColor(context, R.color.primary_blue))
            btnSubtract.setOnClickListener(this)
            etInput.isEnabled = true
            etInput.setOnClickListener(this)
            focusChangeListener = this@CustomIncDecView
        } else {
            btnAdd.setBackgroundColor(Utilities.getColor(context, R.color.label_dark_grey))
            btnAdd.setOnClickListener(null)
            btnSubtract.setBackgroundColor(Utilities.getColor(context, R.color.label_dark_grey))
            btnSubtract.setOnClickListener(null)
            etInput.isEnabled = false
            etInput.setOnClickListener(null)
            focusChangeListener = null
        }
        etInput.onFocusChangeListener = focusChangeListener
    }

    // Makes the field non-editable and non-focusable and detaches this TextWatcher, so later
    // setText calls from setValue no longer reach listener.onTextChanged.
    fun disableTextChangeListener() {
        etInput.isEnabled = false
        etInput.isFocusable = false
        etInput.isFocusableInTouchMode = false
        etInput.removeTextChangedListener(this)
    }

    fun getValue(): Int = value

    fun setIncDecListener(listener: IncDecListener) {
        this.listener = listener
    }

    // The current text, or minValue when the field is empty, is the base for the step, and the
    // listener gets the value after clamping. Example: min 0, max 10, step 3, text 9: add calls
    // setValue(12), which stores 10, then onIncClick(10).
    override fun onClick(v: View?) {
        val str = etInput.text.toString()
        val newValue = when {
            str.isNotEmpty() -> etInput.text.toString().toInt()
            else -> minValue
        }
        if (v?.id == R.id.btnAdd) {
            setValue(newValue + stepSize)
            listener?.onIncClick(value)
        } else if (v?.id == R.id.btnSubtract) {
            setValue(newValue - stepSize)
            listener?.onDecClick(value)
        }
    }

    // Done commits the typed text through setValue and reports the clamped value; the setText
    // inside setValue also reaches onTextChanged through the watcher. Returning false leaves the
    // action unconsumed, so the framework's default Done handling still runs.
    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            val str = etInput.text.toString()
            val newValue = when {
                str.isNotEmpty() -> etInput.text.toString().toInt()
                else -> minValue
            }
            setValue(newValue)
            if (listener != null)
                listener?.onTextChanged(value)
        }
        return false
    }

    // Committing only when focus leaves, and only with a listener set, keeps out-of-range numbers
    // visible while typing and clamps them on blur. The listener learns the result through the
    // TextWatcher fired by setText.
    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        if (listener != null && !hasFocus) {
            val str = etInput.text.toString()
            setValue(if (str.isNotEmpty()) str.toInt() else minValue)
        }
    }

    private var stateToSave = ""

    // Restores the number directly into the field without calling setValue, so button colours are
    // not recomputed here. The children are then restored from the states gathered in
    // onSaveInstanceState, keyed by their view ids.
    override fun onRestoreInstanceState(state: Parcelable?) {
        val ss = state as SavedState
        super.onRestoreInstanceState(ss.superState)
        stateToSave = ss.value
        ss.value.toIntOrNull()?.let { value = it }
        findViewWithTag<View>("etInput")
        for (i in 0 until childCount) {
            getChildAt(i).restoreHierarchyState(ss.childrenStates as SparseArray<Parcelable>)
        }
    }

    // Stores the value as a string and collects each direct child's hierarchy state into one
    // SparseArray inside this view's own SavedState.
    override fun onSaveInstanceState(): Parcelable {
        val superState = super.onSaveInstanceState()
        val ss = SavedState(superState)
        ss.value = value.toString()
        ss.childrenStates = SparseArray()
        for (i in 0 until childCount) {
            getChildAt(i).saveHierarchyState(ss.childrenStates as SparseArray<Parcelable>)
        }
        return ss
    }

    // Reports the raw typed number before any clamping, or -1 when the field is empty. For
    // example, with max 10, typing 15 reports 15 until focus loss or Done commits 10.
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        if (listener != null) {
            var newValue = -1
            if (s != null && s.isNotEmpty())
                newValue = s.toString().toInt()
            listener?.onTextChanged(newValue)
        }
    }

    // Only stores the bound; the text and buttons are not re-clamped until the next setValue.
    fun setMaxValue(maxValue: Int) {
        this.maxValue = maxValue
    }

    // Same as setMaxValue: nothing is re-clamped until the next setValue.
    fun setMinValue(minValue: Int) {
        this.minValue = minValue

    }

    // Bounds are assigned before setValue so the default is clamped against them; step size and
    // the length cap follow. An unrecognised viewType string, including the empty default, returns
    // early, keeping the previous type and skipping updateUI. "value" maps to 3, which updateUI
    // treats like the no-sign default.
    fun setMinMaxValue(minValue: Int, maxValue: Int, defaultValue: Int, stepSize: Int, maxValueLength: Int = 9, viewType: String = "") {
        this.minValue = minValue
        this.maxValue = maxValue
        this.setValue(defaultValue)
        this.stepSize = stepSize
        this.setMaxLength(maxValueLength)
        when (viewType) {
            "amount" -> this.viewType = TYPE_MONEY
            "percentage" -> this.viewType = TYPE_PERCENTAGE
            "fixed" -> this.viewType = TYPE_FIXED_VALUE
            "value" -> this.viewType = 3
            else -> return
        }
        updateUI()
    }

    // Replaces any existing filters with a length cap plus a CustomFilterWithRegex instance.
    private fun setMaxLength(maxValueLength: Int) {
        etInput.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(maxValueLength),
                CustomFilterWithRegex(""))
    }

    // onIncClick and onDecClick receive the clamped value after a step. onTextChanged receives the
    // raw typed number, -1 for an empty field, or the committed value on Done.
    interface IncDecListener {
        fun onIncClick(value: Int)
        fun onDecClick(value: Int)
        fun onTextChanged(value: Int)
    }

    // These are the numbers that the viewType attribute read in initView is compared against.
    companion object {
        const val TYPE_PERCENTAGE = 1
        const val TYPE_MONEY = 0
        const val TYPE_FIXED_VALUE = 2
    }

}
