/*
 * Builds a sum-assured input that switches between a slider of fixed amounts and a free-entry
 * amount field, and reports each chosen amount through notifyDataChange. createView inflates the
 * layout, registers this object as listener on the checkbox, amount field and seek bar, sets up
 * the slider from C2pp3dConstants.sumAssuredSliderValueSet, then applies the starting value
 * through setSumAssured. The checkbox decides which input is visible, and slider events are
 * reported only while the slider is shown. The inherited value field is written by all three
 * listeners and holds the latest amount as a string, with "0" standing for empty.
 */
package com.ralnovel.activities.c2pp3d.ui.widget

import android.content.Context
import android.support.constraint.Group
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.TextView
import com.ralnovel.activities.R
import com.ralnovel.activities.c2pp3d.model.WidgetModel
import com.ralnovel.activities.c2pp3d.ui.customView.CustomAmountEditText
import com.ralnovel.activities.c2pp3d.ui.customView.CustomSeekBar
import com.ralnovel.activities.databinding.WidgetSumAssuredBinding
import com.ralnovel.activities.productUtils.productConstants.C2pp3dConstants
import com.ralnovel.activities.utils.Utilities

class SumAssuredWidget(context: Context?, value: String?,
                       widgetModel: WidgetModel?, isOtherSumAssuredSelected: Boolean,
                       listener: BaseWidget.ControllerListener) :
    BaseWidget(context, value, widgetModel, listener), CompoundButton.OnCheckedChangeListener,
    CustomAmountEditText.TextChangeListener, CustomSeekBar.SeekBarChangeListner {

    var isOtherSumAssuredSelected: Boolean = false
    private lateinit var binding: WidgetSumAssuredBinding
    /**
     * Slider positions 0 to size - 1 are indexes into this list, so position i stands for the
     * amount stored at index i.
     */
    lateinit var sumAssuredSliderIntervalSet: ArrayList<Int>
    lateinit var chkBoxSumAssuredGreater: CheckBox
    lateinit var groupSumAssuredEditText: Group
    lateinit var sumAssuredSeekBar: CustomSeekBar
    lateinit var editTextSumAssured: CustomAmountEditText
    lateinit var tvAmountInWords: TextView
    lateinit var tvErrroMessage: TextView


    init {
        this.isOtherSumAssuredSelected = isOtherSumAssuredSelected
    }

    override fun createView(rootView: ViewGroup): View? {
        val inflater = context!!.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        binding = WidgetSumAssuredBinding.inflate(inflater, null, false)
        binding.widgetModel = widgetModel
        chkBoxSumAssuredGreater = binding.chkBoxSumAssuredGreater
        groupSumAssuredEditText = binding.groupSumAssuredEditText
        sumAssuredSeekBar = binding.sumAssuredSeekBar
        editTextSumAssured = binding.etSumAssured
        tvAmountInWords = binding.tvAmountInWords
        tvErrroMessage = binding.tvError
        chkBoxSumAssuredGreater.setOnCheckedChangeListener(this)
        editTextSumAssured.setTextChangeListener(this)
        sumAssuredSeekBar.setSeekBarChangeListener(this)
        chkBoxSumAssuredGreater.text = context?.getString(R.string.sum_assured_cover_greater_than_max, "10 Crore")

        sumAssuredSliderIntervalSet = C2pp3dConstants.sumAssuredSliderValueSet
        val rangeValuesList: ArrayList<Int> = ArrayList()
        // Tick marks are given as list indexes, paired by position with rangeNamesList; an amount
        // missing from the list gives indexOf -1 for its tick.
        rangeValuesList.add(sumAssuredSliderIntervalSet.indexOf(2500000))
        rangeValuesList.add(sumAssuredSliderIntervalSet.indexOf(5000000))
        rangeValuesList.add(sumAssuredSliderIntervalSet.indexOf(10000000))
        rangeValuesList.add(sumAssuredSliderIntervalSet.indexOf(50000000))
        rangeValuesList.add(sumAssuredSliderIntervalSet.indexOf(100000000))
        val rangeNamesList: ArrayList<String> = ArrayList()
        rangeNamesList.add("25L")
        rangeNamesList.add("50L")
        rangeNamesList.add("1 Cr")
        rangeNamesList.add("5 Cr")
        rangeNamesList.add("10Cr")
        // Highest index, with step 1; for example, a 20-entry list gives positions 0 to 19.
        val maxInterVal = sumAssuredSliderIntervalSet.size - 1
        binding.sumAssuredSeekBar!!.setMinMax(0, maxInterVal, 1, 1, sumAssuredSliderIntervalSet)
        binding.sumAssuredSeekBar!!.setRangeList(rangeValuesList, rangeNamesList)
        // Runs last because setSumAssured looks the amount up in sumAssuredSliderIntervalSet,
        // which is only assigned above.
        setSumAssured(value)
        return binding.root
    }

    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        if (isChecked) {
            sumAssuredSeekBar.visibility = View.GONE
            groupSumAssuredEditText.visibility = View.VISIBLE
            isOtherSumAssuredSelected = true
            // isPressed is true for a tap by the user but not for isChecked = true set in
            // setSumAssured, so only a tap re-applies the field's current text.
            if (chkBoxSumAssuredGreater.isPressed) {
                editTextSumAssured.setValue(editTextSumAssured.getText())
            }
        } else {
            sumAssuredSeekBar.visibility = View.VISIBLE
            // The slider is shown again and its progress re-sent, so value returns to the slider
            // amount rather than the last typed one.
            sumAssuredSeekBar.invalidateView()
            groupSumAssuredEditText.visibility = View.GONE
            if (sumAssuredSeekBar.progress != null) {
                onSeekBarChanged(sumAssuredSeekBar.progress!!)
            }
        }
    }

    override fun onSeekBarChanged(value: String) {
        // Hidden while the checkbox is checked, so slider events are ignored then.
        if (sumAssuredSeekBar.visibility === View.VISIBLE) {
            if (!TextUtils.isEmpty(value)) {
                this.value = value
            } else {
                this.value = "0"
            }
            // The raw argument is passed on, so an empty string is notified even though value
            // holds "0".
            notifyDataChange(value)
        }
    }

    override fun onTextChanged(text: String) {
        if (!TextUtils.isEmpty(text)) {
            // The listener is detached while the text is written back, so setValue does not call
            // this method again, then it is attached once more.
            editTextSumAssured.setTextChangeListener(null)
            editTextSumAssured.setValue(text)
            editTextSumAssured.setTextChangeListener(this)
            val validationMessage = C2pp3dConstants.validateSumAssured(text.toLong())
            tvAmountInWords.text = Utilities.convertNumberToWords(text)
            // Amounts that fail validation are still stored and notified; only the error label
            // differs.
            if (validationMessage.isEmpty()) {
                this.value = text
                tvErrroMessage.visibility = View.GONE
                tvErrroMessage.text = ""
            } else {
                this.value = text
                tvErrroMessage.visibility = View.VISIBLE
                tvErrroMessage.text = validationMessage
            }
        } else {
            // An empty field counts as zero and always shows the minimum amount message.
            this.value = "0"
            tvAmountInWords.text = Utilities.convertNumberToWords("0")
            tvErrroMessage.visibility = View.VISIBLE
            tvErrroMessage.text = "The minimum valid Sum Assured is Rs. 25 lakhs"
        }
        notifyDataChange(value!!)
    }

    /**
     * Empty or "0" leaves the widget unchanged. Otherwise, with the slider in use, 5000000 found
     * in the list moves the slider to its index, while an amount not in the list checks the box,
     * which through onCheckedChanged hides the slider, and fills the field.
     */
    fun setSumAssured(value: String?) {
        if (!TextUtils.isEmpty(value) && !value.equals("0", false)) {
            if (isOtherSumAssuredSelected) {
                chkBoxSumAssuredGreater.isChecked = true
                editTextSumAssured.setValue(value!!)
            } else if (sumAssuredSliderIntervalSet.contains(value!!.toInt())) {
                binding.sumAssuredSeekBar!!.setProgressOfSeekbar(
                    sumAssuredSliderIntervalSet.indexOf(value.toInt()))
            } else {
                chkBoxSumAssuredGreater.isChecked = true
                editTextSumAssured.setValue(value)
            }

        }
    }
}
