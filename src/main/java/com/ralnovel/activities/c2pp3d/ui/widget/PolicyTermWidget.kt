/*
 * Builds and drives a policy-term picker with two preset term options, an "others" option backed
 * by a picker dialog, and an optional covered-for-life checkbox. createView inflates the layout,
 * caches its views and registers this class as click and touch listener, then runs setUI to derive
 * the terms from age before setPolicyTerm restores the incoming value. Every user choice ends in
 * onClick or the dialog callback, which set the shared value field and report it through
 * notifyDataChange. The checkbox and radio buttons are checked and unchecked by hand in each
 * branch so only one selection appears active.
 */
package com.ralnovel.activities.c2pp3d.ui.widget

import android.content.Context
import android.support.constraint.Group
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.EditText
import android.widget.RadioGroup
import android.widget.TextView

import com.afollestad.materialdialogs.MaterialDialog
import com.ralnovel.activities.R
import com.ralnovel.activities.c2pp3d.model.WidgetModel
import com.ralnovel.activities.c2pp3d.ui.customComponents.CustomRadioButton
import com.ralnovel.activities.databinding.WidgetPolicyTermCustomBinding
import com.ralnovel.activities.productUtils.productConstants.C2pp3dConstants
import com.ralnovel.activities.utils.DialogUtils
import com.ralnovel.activities.utils.Utilities

class PolicyTermWidget(context: Context?, policyTermValue: String?, widgetModel: WidgetModel?, val age: Int, var isLifeLongCover: Boolean, listener: BaseWidget.ControllerListener) : BaseWidget(context, policyTermValue, widgetModel, listener), View.OnClickListener, View.OnTouchListener {


    lateinit var groupCoveredForLife : Group
    lateinit var chkboxCoveredForLife : CheckBox
    lateinit var recommendedValueOption : CustomRadioButton
    lateinit var secondRecommendedValueOption : CustomRadioButton
    lateinit var otherOption : CustomRadioButton
    lateinit var tvPolicyTermLimitMessage : TextView



    lateinit var radioGroup: RadioGroup
    lateinit var groupEditText: Group
    lateinit var etPolicyTerm: EditText
    /**
     * Holds the dialog entries, built by setUI as labelled terms from 5 up to
     * recommendedPolicyTerm; setUI appends without clearing, so each call adds another run of
     * entries.
     */
    var policyTermList : ArrayList<String> = ArrayList<String>()

     /**
      * These three stay 0 until setUI runs, so setPolicyTerm compares against real terms only when
      * called after it, as createView does.
      */
     var recommendedPolicyTerm = 0
     var coveredForLifePolicyTerm = 0
     var secondRecommendedPolicyYerm = 0

    override fun createView(rootView: ViewGroup): View? {
        val layoutInflater = context!!.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val binding = WidgetPolicyTermCustomBinding.inflate(layoutInflater, null, false)
        binding.setWidgetModel(widgetModel)

        recommendedValueOption = binding.recommendedValueOption
        secondRecommendedValueOption = binding.secondRecommendedValueOption
        otherOption = binding.otherOption
        chkboxCoveredForLife = binding.chkboxCoveredForLife
        tvPolicyTermLimitMessage = binding.tvPolicyTermLimitMessage
        groupEditText = binding.groupEditText
        etPolicyTerm = binding.etPolicyTerm
        groupCoveredForLife = binding.groupCoveredForLife
        radioGroup = binding.radioGroup

        chkboxCoveredForLife.setOnClickListener(this)
        recommendedValueOption.setOnClickListener(this)
        secondRecommendedValueOption.setOnClickListener(this)
        otherOption.setOnClickListener(this)

        etPolicyTerm.setOnTouchListener(this)

        setUI()

        // Must follow setUI, because setPolicyTerm matches the incoming value against the terms
        // that setUI computes.
        setPolicyTerm(value, isLifeLongCover)

        return binding.getRoot()
    }

    override fun onClick(v: View?) {
        // Each click first hides the custom entry and clears the lifelong flag; only the
        // otherOption and checked-checkbox branches turn them back on.
        groupEditText.setVisibility(View.GONE)
        isLifeLongCover = false

        when (v!!.getId()) {
            R.id.chkboxCoveredForLife -> {
                // Unchecking the box falls back to the first preset term, so a selection always
                // remains.
                if (chkboxCoveredForLife.isChecked()) {
                    isLifeLongCover = true;
                    // The lifelong choice reports recommendedPolicyTerm as its value, not
                    // coveredForLifePolicyTerm.
                    value = recommendedPolicyTerm.toString()
                    chkboxCoveredForLife.isChecked = true
                    recommendedValueOption.isChecked = false
                    secondRecommendedValueOption.isChecked = false
                    otherOption.isChecked = false
                    radioGroup.clearCheck()
                } else {
                    value = recommendedPolicyTerm.toString()
                    recommendedValueOption.isChecked = true
                    secondRecommendedValueOption.isChecked = false
                    otherOption.isChecked = false
                }
            }
            R.id.recommendedValueOption -> {
                value = recommendedPolicyTerm.toString()
                recommendedValueOption.isChecked = true
                secondRecommendedValueOption.isChecked = false
                otherOption.isChecked = false
                chkboxCoveredForLife.isChecked = false
            }
            R.id.secondRecommendedValueOption -> {
                value = secondRecommendedPolicyYerm.toString()
                recommendedValueOption.isChecked = false
                secondRecommendedValueOption.isChecked = true
                otherOption.isChecked = false
                chkboxCoveredForLife.isChecked = false
            }
            R.id.otherOption -> {
                groupEditText.setVisibility(View.VISIBLE)
                // With no term typed yet, "0" is reported until the user picks one from the
                // dialog.
                value = if (etPolicyTerm.text.toString().isEmpty()) {
                    "0"
                } else {
                    Utilities.removeYears(etPolicyTerm.text.toString()).toString()
                }
                recommendedValueOption.isChecked = false
                secondRecommendedValueOption.isChecked = false
                otherOption.isChecked = true
                chkboxCoveredForLife.isChecked = false
            }
        }
        // Runs for every click, including ones made by setPolicyTerm to restore a value.
        notifyDataChange(value!!)
    }

    fun onPolicyTermTouched() {
        DialogUtils.listDialogue(context!!, context!!.getString(R.string.hint_policy_term), policyTermList.toTypedArray(), true, policyTermDialogCallback, -1)
    }

    override fun onTouch(v: View?, event: MotionEvent?): Boolean {

        if (event != null && event.action == MotionEvent.ACTION_UP) {
            onPolicyTermTouched()
        }

        // Returning false leaves the event unconsumed, so the EditText still handles the touch
        // normally.
        return false
    }

    private val policyTermDialogCallback: MaterialDialog.ListCallbackSingleChoice = object : MaterialDialog.ListCallbackSingleChoice {
        override fun onSelection(dialog: MaterialDialog, view: View?, which: Int, text: CharSequence): Boolean {
            // which is the index of the chosen row in policyTermList, so the dialog shows the same
            // list this widget built.
            etPolicyTerm.setText(policyTermList.get(which))
            value = Utilities.removeYears(policyTermList.get(which)).toString()
            notifyDataChange(value!!)
            // Returning true lets the dialog accept the selection.
            return true
        }
    }

    fun setPolicyTerm(policyTerm: String?, isLifeLong: Boolean) {

        // An empty or null term leaves every option unselected and reports nothing.
        if (!TextUtils.isEmpty(policyTerm)) {

            var view: View?

            if (isLifeLong) {
                // The checkbox is checked before onClick so onClick takes its checked branch and
                // keeps the lifelong flag set.
                view = chkboxCoveredForLife
                chkboxCoveredForLife.isChecked = true
            } else if (policyTerm!!.toInt() == recommendedPolicyTerm) {
                view = recommendedValueOption
            } else if (policyTerm!!.toInt() == secondRecommendedPolicyYerm) {
                view = secondRecommendedValueOption
            } else {
                view = otherOption
                // This click first reports a value read from the EditText, which the lines below
                // then replace and report again. For example, with a recommended term of 30, an
                // incoming "12" becomes value "12" and the EditText shows
                // Utilities.appendYears(12).
                onClick(view)
                // Values above the recommended term are capped to it
                if (policyTerm!!.toInt() < recommendedPolicyTerm) {
                    value = policyTerm
                    etPolicyTerm.setText(Utilities.appendYears(policyTerm!!.toInt()))
                } else {
                    value = recommendedPolicyTerm.toString()
                    etPolicyTerm.setText(Utilities.appendYears(recommendedPolicyTerm))
                }
                notifyDataChange(value!!)
                return
            }

            onClick(view)
        }
    }

    fun setUI() {
        recommendedPolicyTerm = C2pp3dConstants.determineMaximumPolicyTerm(age)

        // A maximum below 5 leaves the dialog list empty. A maximum of 8 gives four entries: 5, 6,
        // 7 and 8 years.
        if (5 <= recommendedPolicyTerm) {
            var i: Int = 5
            while (i <= recommendedPolicyTerm) {
                policyTermList.add(Utilities.appendYears(i) )
                i += 1
            }
        }


        coveredForLifePolicyTerm = C2pp3dConstants.determineLifeLongPpt(age)

        // The lifelong checkbox is offered only when its term falls between 5 and 40 inclusive.
        if (coveredForLifePolicyTerm >= 5 && coveredForLifePolicyTerm <= 40) {
            groupCoveredForLife.setVisibility(View.VISIBLE);
        } else {
            groupCoveredForLife.setVisibility(View.GONE);
        }

        // The second preset is always five years under the first, for example 30 gives 25, shown
        // with the label "25Years".
        secondRecommendedPolicyYerm = recommendedPolicyTerm - 5;
        secondRecommendedValueOption.setOtherText(secondRecommendedPolicyYerm.toString() + "Years")
        recommendedValueOption.setOtherText(recommendedPolicyTerm.toString() + "Years")
        otherOption.setOtherText(context!!.getString(R.string.others))
        chkboxCoveredForLife.setText(context!!.getString(R.string.covered_for_life, coveredForLifePolicyTerm))
        tvPolicyTermLimitMessage.setText(context!!.getString(R.string.policy_term_limit_message, 5, recommendedPolicyTerm))
    }
}
