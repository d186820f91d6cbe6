/*
 * A compound slider that pairs a SeekBar with an amount text field, a header image that follows
 * the thumb, a line that spells the amount in words, and tick marks with labels drawn under the
 * bar. Callers set the bounds with setMinMax, the labels with setRangeList and a listener with
 * setSeekBarChangeListener before the user moves the bar. Bar moves turn the step index into a
 * value (progress * factor + min), write it to the field and report it to the listener. Typed
 * amounts go the other way when the field loses focus or Done is pressed. In discrete mode the
 * bounds are indices into a mapping list that holds the values shown.
 */
package com.ralnovel.activities.c2pp3d.ui.customView

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Build
import android.support.annotation.Nullable
import android.support.constraint.ConstraintLayout
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.SeekBar
import android.widget.TextView
import com.ralnovel.activities.R
import com.ralnovel.activities.utils.Utilities
import com.ralnovel.activities.utils.views.SohoGothicEditText
import com.ralnovel.activities.utils.views.SohoGothicTextView

/**
 * Receives text changes from the CustomAmountEditText so the amount can be shown in words.
 */
class CustomSeekBar : ConstraintLayout, CustomAmountEditText.TextChangeListener {

    private var mView: View? = null

    var mSeekbar: SeekBar? = null
    private var maxRange = 0
    private var minRange = 0
    private var mFactor = 0
    private var mThumb = 0
    /**
     * Tick positions in value units, the same units as maxRange - minRange; must be the same
     * length as mRangeTexts.
     */
    private var mRangeIntervalIndexList: ArrayList<Int>? = null
    private var mRangeTexts: ArrayList<String>? = null
    private var mTotalSeekbarWidth: Float = 0.toFloat()
    private var intervalWidth: Float = 0F
    /**
     * Distance in value units between the current tick and the previous one; for the first entry
     * it keeps whatever value it already holds.
     */
    private var segmentsCount: Float = 0F
    private var ratio = 1F
    private var etSeekBar: EditText? = null
    private var listener: SeekBarChangeListner? = null
    private var relativeLayout: RelativeLayout? = null
    private var numberOfIntervals: Int = 0
    private var imgHeader: ImageView? = null
    private var headerImgRes: Int = 0
    private var textViewProgressInWords: TextView? = null
    private var inflater: LayoutInflater? = null
    private var sliderType: Int = 0
    /**
     * In discrete mode, entry n is the value shown when the bar is at step n.
     */
    private var discreteIntervalMappingList: ArrayList<Int>? = null

    companion object {
        const val CONTINOUS_SLIDER = 0
        const val DISCRETE_SLIDER = 1
    }

    interface SeekBarChangeListner {
        fun onSeekBarChanged(value: String)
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

    private fun getKnownDPI(pixels: Int): Int {
        val r = context.resources
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, pixels.toFloat(), r.displayMetrics).toInt()
    }

    private fun hideEditText(visibility: Boolean) {
        if (!visibility && etSeekBar != null) {
            etSeekBar!!.visibility = View.GONE
        } else if (visibility && etSeekBar != null) {
            etSeekBar!!.visibility = View.VISIBLE
        }

    }

    private fun initView(ctx: Context?, attrs: AttributeSet?, defStyle: Int) {
        // Inflates into this view itself, so the findViewById calls below search the inflated
        // layout.
        View.inflate(ctx, R.layout.custom_seek_bar, this)

        mSeekbar = findViewById(R.id.seekBarView)
        etSeekBar = findViewById<CustomAmountEditText>(R.id.lytProgressAmount).findViewById<SohoGothicEditText>(R.id.etAmount)
        relativeLayout = findViewById(R.id.lytContainer)
        imgHeader = findViewById(R.id.ivProgressIndicator)
        textViewProgressInWords = findViewById<SohoGothicTextView>(R.id.tvProgressInWords)
    }

    // Draws a tick mark and a label under the seek bar for every range interval
    private fun setViews() {

        // Reset so a second draw does not reuse a ratio from older bounds.
        ratio = 1f
        val i = (maxRange - minRange) / mFactor
        // 40 px of side padding is why 80 is subtracted from the width and why tick placement
        // starts at x = 40.
        mSeekbar!!.setPadding(40, 0, 40, 100)
        mTotalSeekbarWidth = mSeekbar!!.width.toFloat() - 80
        mSeekbar!!.max = i
        numberOfIntervals = (maxRange - minRange) / mFactor
        intervalWidth = mTotalSeekbarWidth / numberOfIntervals
        // Both branches reduce to segmentsCount * totalWidth / (max - min). For example, a width
        // of 680 gives 600 px; with range 0..100, factor 10 and indices [0, 50, 100], the ticks
        // land at x = 40, 340 and 640.
        if (mTotalSeekbarWidth > maxRange - minRange) {
            ratio = mTotalSeekbarWidth / (maxRange - minRange)
        }

        var index = 40f
        for (i in mRangeIntervalIndexList!!.indices) {

            if (i != 0) {
                segmentsCount = mRangeIntervalIndexList!![i].toFloat() - mRangeIntervalIndexList!![i - 1]
            }

            val calculatedWidth = if (mTotalSeekbarWidth > maxRange - minRange) {
                ((numberOfIntervals * segmentsCount * ratio) / mTotalSeekbarWidth) * intervalWidth
            } else {
                ((numberOfIntervals * segmentsCount * ratio) / (maxRange - minRange)) * intervalWidth
            }
            index += calculatedWidth
            //view dot
            val b = View(context)
            b.setBackgroundColor(context.resources.getColor(R.color.grey))
            b.layoutParams = LinearLayout.LayoutParams(3, 15)
            b.x = index
            // Places the tick just below the bar's track, inside the 100 px bottom padding.
            b.y = (mSeekbar!!.bottom +mSeekbar!!.paddingTop - 10).toFloat()
            relativeLayout!!.addView(b)

            val valueTV = TextView(context)
            valueTV.layoutParams = RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT
            )
            valueTV.text = mRangeTexts!![i] + ""
            valueTV.textSize = 10f
            valueTV.setTextColor(Color.BLACK)
            // On API levels above KITKAT the last label moves 10 px further left. textSize is read
            // back in pixels, so the offset centres the label roughly under the tick.
            if(i == mRangeIntervalIndexList!!.size-1  && android.os.Build.VERSION.SDK_INT > android.os.Build.VERSION_CODES.KITKAT ){
                valueTV.x = index - valueTV.textSize/2 -  (10)
            }else {
                valueTV.x = index - valueTV.textSize / 2
            }
            valueTV.y = (b.y + 50  -20)
            relativeLayout!!.addView(valueTV)
        }

    }

    val progress: String?
        get() = if (etSeekBar != null) {
            etSeekBar!!.text.toString().replace(",", "")
        } else {
            null
        }

    fun hideHeaderImg(showImg: Boolean) {
        if (showImg) {
            imgHeader!!.visibility = View.VISIBLE
        } else {
            imgHeader!!.visibility = View.GONE
        }
    }

    fun invalidateView() {
        // Needs setRangeList to have been called first. Each call registers one more layout
        // listener.
        setRangeList(mRangeIntervalIndexList!!, mRangeTexts!!)
    }

    fun isEdittextEnabled(isEnabled: Boolean) {
        if (etSeekBar != null) {
            etSeekBar!!.isEnabled = isEnabled
        }

    }

    override fun onFinishInflate() {
        super.onFinishInflate()

        val text = findViewById<CustomAmountEditText>(R.id.lytProgressAmount)
        // Wired here rather than in initView, so it takes effect only when the view is inflated
        // from XML.
        text.setTextChangeListener(this)
        mSeekbar!!.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {

            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {

                if (mSeekbar != null && mFactor != 0) {
                    // Maps a step to a value. With min 0 and factor 10, progress 5 gives 50. In
                    // discrete mode the value is used as an index into the mapping list.
                    val value = progress * mFactor + minRange
                    setProgressEditText(value)
                    // The listener must already be set, because it is called on every progress
                    // change once the bounds are set.
                    listener!!.onSeekBarChanged(setProgressEditText(value))
                    // Moves the header image horizontally to follow the thumb centre, with a
                    // different offset on KITKAT and below.
                    val bounds = mSeekbar!!.getThumb().getBounds();

                    if (imgHeader != null) {
                        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT) {
                            imgHeader!!.setX((bounds.exactCenterX() + imgHeader!!.width))
                        } else {
                            imgHeader!!.setX((bounds.exactCenterX() - imgHeader!!.width/3))
                        }

                    }

                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {

            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
                // Gives the field focus after a drag, so that losing focus later runs
                // applyTypedAmount.
                if(!etSeekBar!!.hasFocus()){
                    etSeekBar!!.requestFocus()
                }
            }
        })

        etSeekBar!!.setOnFocusChangeListener(object : View.OnFocusChangeListener{
            override fun onFocusChange(v: View?, hasFocus: Boolean) {
                if (hasFocus == false) {
                    applyTypedAmount()
                }
            }
        })

        etSeekBar!!.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(view: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    applyTypedAmount()
                }
                // Returning false lets the default IME handling, such as closing the keyboard, go
                // on.
                return false
            }

        })

    }

    /** Clamps the typed amount to the bar's bounds and moves the bar to its step. */
    private fun applyTypedAmount() {
        if (etSeekBar!!.text.toString().length != 0) {
            // toInt throws on text that is not a plain integer once commas are removed.
            val value = etSeekBar!!.text.toString().replace(",", "").toInt()
            val discrete = sliderType == DISCRETE_SLIDER
            // In discrete mode the bounds are compared through the mapping list, so maxRange and
            // minRange must be valid indices into it.
            if (value >= if (discrete) discreteIntervalMappingList!![maxRange] else maxRange) {
                setProgressEditText(maxRange)
            } else if (value <= if (discrete) discreteIntervalMappingList!![minRange] else minRange) {
                setProgressEditText(minRange)
            }
            val parsedValue = etSeekBar!!.text.toString().replace(",", "").toFloat()
            var position = 0f
            // A negative minRange leaves the position at 0, so the bar goes to its first step.
            if (minRange >= 0) {
                // In discrete mode the position is the first mapped entry at or above the typed
                // amount. For example, with mapping [1000, 5000, 10000], 3000 gives index 1.
                position = ((if (discrete) discreteIntervalMappingList!!.indexOfFirst { it >= parsedValue }.toFloat() else parsedValue) - minRange) / mFactor
            }

            // Rounds up to the next step. With min 0 and factor 10, typing 45 gives 4.5, then 5,
            // and the field then shows 50 through onProgressChanged.
            val ceil = Math.ceil(position.toDouble()).toInt()
            mSeekbar!!.progress = ceil
        } else {
            // An empty field is reset to the lower bound.
            setProgressEditText(minRange)
        }
    }

    override fun onTextChanged(text: String) {
        // Empty text leaves the previous words in place.
        if(!TextUtils.isEmpty(text)){
            textViewProgressInWords!!.text = Utilities.convertNumberToWords(text.replace(",",""))
        }
    }

    fun setCompoundDrawableOfEditText(@Nullable left: Drawable, @Nullable top: Drawable, @Nullable right: Drawable, @Nullable bottom: Drawable) {
        etSeekBar!!.setCompoundDrawables(left, top, right, bottom)
    }

    fun setHeaderImgRes(headerImgRes: Int) {
        this.headerImgRes = headerImgRes
    }

    /**
     * Leaves sliderType as it is, which defaults to continuous.
     */
    fun setMinMax(min: Int, max: Int, factor: Int) {
        minRange = min
        maxRange = max
        mFactor = factor
    }

    fun setMinMax(min: Int, max: Int, factor: Int, sliderType: Int, discreteSliderRangeMappingList: ArrayList<Int>) {
        minRange = min
        maxRange = max
        mFactor = factor
        this.sliderType = sliderType
        this.discreteIntervalMappingList = discreteSliderRangeMappingList
    }

    /**
     * Writes the formatted value to the field and returns the plain, unformatted one for the
     * listener. In discrete mode progress is an index into the mapping list.
     */
    fun setProgressEditText(progress: Int): String {
        var shownValue: Int? = progress
        if (sliderType == DISCRETE_SLIDER) {
            etSeekBar!!.setText(Utilities.INRFormat(discreteIntervalMappingList!![progress].toString()))
            shownValue = discreteIntervalMappingList!![progress]
        } else {
            etSeekBar!!.setText(Utilities.INRFormat(shownValue.toString()))
        }
        return shownValue.toString()
    }

    fun setProgressOfSeekbar(progress: Int) {
        val seekBar = mSeekbar
        // Posted so that it runs after pending layout. Setting the progress fires
        // onProgressChanged, which updates the field.
        mSeekbar!!.post({ mSeekbar!!.setProgress(progress) })

    }

    fun setRangeList(rangeIntervalIndexList: java.util.ArrayList<Int>, rangeTexts: java.util.ArrayList<String>) {
        mRangeIntervalIndexList = rangeIntervalIndexList
        mRangeTexts = rangeTexts
        // Each label belongs to one tick index, so differing lengths are rejected before anything
        // is drawn.
        if (mRangeIntervalIndexList!!.size != mRangeTexts!!.size) {
            throw IllegalArgumentException("size of both the lists are not equal")
        }


        this.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
            override fun onLayoutChange(v: View?, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {

                val seekbarVisiblility = mSeekbar!!.visibility
                // The bar's tag must hold an integer string. The visibility stored in it makes the
                // ticks draw only when the bar changes to VISIBLE, not on every layout pass. Since
                // VISIBLE is 0, a starting tag other than 0 lets the first visible layout draw.
                if (mSeekbar!!.tag.toString().toInt() != seekbarVisiblility) {
                    if (seekbarVisiblility == View.VISIBLE) {
                        mSeekbar!!.tag = mSeekbar!!.visibility
                        setViews()
                        val width = mSeekbar!!.width
                    }
                }
            }

        })


    }

    fun setSeekBarChangeListener(listener: SeekBarChangeListner) {
        this.listener = listener
    }

    fun setThumbImage(drawableId: Int) {
        mThumb = drawableId
    }
}
