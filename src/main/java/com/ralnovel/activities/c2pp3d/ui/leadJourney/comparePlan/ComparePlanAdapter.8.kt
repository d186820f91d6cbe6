package com.ralnovel.activities.c2pp3d.ui.leadJourney.comparePlan

import android.content.Context
import android.support.constraint.ConstraintLayout
import android.support.v7.widget.CardView
import android.support.v7.widget.RecyclerView
import android.view.View
import android.view.ViewGroup
import com.ralnovel.activities.R
import com.ralnovel.activities.c2pp3d.model.CompareOptionModel
import com.ralnovel.activities.c2pp3d.ui.customView.CustomIncDecView
import com.ralnovel.activities.utils.AppConstants
import com.ralnovel.activities.utils.DialogUtils
import com.ralnovel.activities.utils.Utilities

// Adapter for the compare plan screen. Its nested click and
// increment/decrement listeners and its companion object compute and
// highlight the differences between compared plan options.
class ComparePlanAdapter (private val fragment: ComparePlanFragment) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {


    /**
     * Handles one benefit cell of one plan option. Each change goes to the view model, then is
     * written into the shared COMPARE_OPTION_MODEL_LIST row so the cell can be re-highlighted.
     */
    class CustomIncDecListener(
        val planOption: String,
        val benefitId: String,
        val fragment: ComparePlanFragment,
        val planOptionIndex: Int,
        val lytParent: ConstraintLayout,
        val cvFeatureValue: CardView) :
        CustomIncDecView.IncDecListener {

        /**
         * Throws if there is no "Lumpsum+Monthly" classification or no matching plan or benefit,
         * because [0] fails on an empty list and !! fails on null. The plan name match ignores
         * case.
         */
        fun getIncomeTerm(): Int {
            var incomeTerm = 0
            val incomePlan =
                fragment.mViewModel.mQuoteDataModel.planClassification.filter { it.classification.equals("Lumpsum+Monthly") }[0]
            val planModel =
                incomePlan.planOptionList.filter { it.planName.equals(planOption, false) }[0]
            val incomeValue =
                planModel.benefitList?.filter { it.benefitId.equals(benefitId, false) }!![0]
            incomeTerm = incomeValue.yearEditTextView?.defaultValue!!
            return incomeTerm
        }

        override fun onDecClick(value: Int) {
            fragment.mViewModel.onIncDecBenefitValueSelected(planOption, benefitId, value)

        }

        override fun onIncClick(value: Int) {
            fragment.mViewModel.onIncDecBenefitValueSelected(planOption, benefitId, value)

        }

        /**
         * Unlike the inc/dec clicks, this also rewrites the compare row. Benefits not listed below
         * return before any highlighting.
         */
        override fun onTextChanged(value: Int) {
            fragment.mViewModel.onIncDecBenefitValueSelected(planOption, benefitId, value)
            // Row in COMPARE_OPTION_MODEL_LIST that belongs to the changed benefit
            var model = 0
            when (benefitId) {
                "monthly_income" -> {
                    model = 4
                    // Index 0 writes the option-one columns. Any other index writes option two.
                    if (planOptionIndex == 0) {
                        // "Income Replacement" shows only the amount. Other plans append the
                        // income term, e.g. value 5000 with term 10 gives "5000 10" as
                        // "Text_Input_Input".
                        if (planOption == "Income Replacement") {
                            (AppConstants.COMPARE_OPTION_MODEL_LIST[model] as CompareOptionModel).viewOptionOne =
                                "Text_Input"
                            (AppConstants.COMPARE_OPTION_MODEL_LIST[model] as CompareOptionModel).valueOptionOne =
                                value.toString()
                        } else {
                            (AppConstants.COMPARE_OPTION_MODEL_LIST[model] as CompareOptionModel).viewOptionOne =
                                "Text_Input_Input"
                            (AppConstants.COMPARE_OPTION_MODEL_LIST[model] as CompareOptionModel).valueOptionOne =
                                value.toString() + " " + getIncomeTerm()
                        }
                    } else {
                        if (planOption == "Income Replacement") {
                            (AppConstants.COMPARE_OPTION_MODEL_LIST[model] as CompareOptionModel).viewOptionTwo =
                                "Text_Input"
                            (AppConstants.COMPARE_OPTION_MODEL_LIST[model] as CompareOptionModel).valueOptionTwo =
                                value.toString()
                        } else {
                            (AppConstants.COMPARE_OPTION_MODEL_LIST[model] as CompareOptionModel).viewOptionTwo =
                                "Text_Input_Input"
                            (AppConstants.COMPARE_OPTION_MODEL_LIST[model] as CompareOptionModel).valueOptionTwo =
                                value.toString() + " " + getIncomeTerm()
                        }
                    }
                }
                "increasing_monthly_income" -> {
                    model = 5
                    if (planOptionIndex == 0) {
                        (AppConstants.COMPARE_OPTION_MODEL_LIST[model] as CompareOptionModel).viewOptionOne =
                            "Checkbox_Input"
                        (AppConstants.COMPARE_OPTION_MODEL_LIST[model] as CompareOptionModel).valueOptionOne =
                            value.toString()
                    } else {
                        (AppConstants.COMPARE_OPTION_MODEL_LIST[model] as CompareOptionModel).viewOptionTwo =
                            "Checkbox_Input"
                        (AppConstants.COMPARE_OPTION_MODEL_LIST[model] as CompareOptionModel).valueOptionTwo =
                            value.toString()

                    }
                }
                "accidential_death_payout" -> {
                    model = 6
                    if (planOptionIndex == 0) {
                        (AppConstants.COMPARE_OPTION_MODEL_LIST[model] as CompareOptionModel).viewOptionOne =
                            "Text_Input"
                        (AppConstants.COMPARE_OPTION_MODEL_LIST[model] as CompareOptionModel).valueOptionOne =
                            value.toString()

                    } else {
                        (AppConstants.COMPARE_OPTION_MODEL_LIST[model] as CompareOptionModel).viewOptionTwo =
                            "Text_Input"
                        (AppConstants.COMPARE_OPTION_MODEL_LIST[model] as CompareOptionModel).valueOptionTwo =
                            value.toString()
                    }
                }
                else -> return
            }

            // Runs after the row is rewritten, because computeDifferences reads the new values.
            highlightDifference(fragment, model, lytParent, cvFeatureValue)

        }
    }

    class InfoDialogClickListener(val context: Context, val infoContent: String) :
        View.OnClickListener {

        override fun onClick(v: View?) {
            DialogUtils.showNewInfoDialog(context, "", infoContent)
        }

    }

    companion object {
        /**
         * These flags live in the companion, so every adapter instance and row shares them.
         */
        var highlightDifferenceFlag = false
        var showDifferenceFlag = false

        /**
         * Rows with different view types always count as different. With the same type, the string
         * values decide.
         */
        fun computeDifferences(position: Int) {
            val model = AppConstants.COMPARE_OPTION_MODEL_LIST[position] as CompareOptionModel
            if (model.viewOptionOne == model.viewOptionTwo) {
                (AppConstants.COMPARE_OPTION_MODEL_LIST[position] as CompareOptionModel).isDifference =
                    model.valueOptionOne != model.valueOptionTwo
                return
            }
            (AppConstants.COMPARE_OPTION_MODEL_LIST[position] as CompareOptionModel).isDifference = true
        }

        /**
         * Assumes lytParent is a direct RecyclerView child. Otherwise the LayoutParams cast
         * throws.
         */
        fun highlightDifference(
            fragment: ComparePlanFragment,
            position: Int,
            lytParent: ConstraintLayout,
            cvFeatureValue: CardView,
            fromUser: Boolean = false
        ) {
            computeDifferences(position)
            val difference = (AppConstants.COMPARE_OPTION_MODEL_LIST[position] as CompareOptionModel).isDifference
            // Size is reset on every call because a recycled view may still hold the zero size of
            // a hidden row.
            val params = lytParent.layoutParams as RecyclerView.LayoutParams
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT
            params.width = ViewGroup.LayoutParams.MATCH_PARENT
            if (showDifferenceFlag) {
                // Only differing rows are shown; the rest collapse to zero size
                cvFeatureValue.setBackgroundColor(Utilities.getColor(fragment.context, R.color.white))
                if (difference) {
                    lytParent.visibility = View.VISIBLE
                } else {
                    lytParent.visibility = View.GONE
                    params.height = 0
                    params.width = 0
                }
            } else {
                // In full view every row is visible. Blue marks a differing row only when
                // highlightDifferenceFlag is also set.
                lytParent.visibility = View.VISIBLE
                cvFeatureValue.setBackgroundColor(
                    if (difference && highlightDifferenceFlag)
                        Utilities.getColor(fragment.context, R.color.compareHighlightedBlue)
                    else
                        Utilities.getColor(fragment.context, R.color.white)
                )
            }
            // Reassigning the params applies the new size. Editing the object alone does not
            // request a relayout.
            lytParent.layoutParams = params
        }
    }

}
