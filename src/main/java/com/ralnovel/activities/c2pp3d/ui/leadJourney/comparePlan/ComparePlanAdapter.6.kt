package com.ralnovel.activities.c2pp3d.ui.leadJourney.comparePlan

import android.content.Context
import android.support.constraint.ConstraintLayout
import android.support.constraint.Group
import android.support.v7.widget.CardView
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.afollestad.materialdialogs.MaterialDialog
import com.ralnovel.activities.R
import com.ralnovel.activities.c2pp3d.ui.customView.CustomIncDecView
import com.ralnovel.activities.utils.AppConstants
import com.ralnovel.activities.utils.DialogUtils
import com.ralnovel.activities.utils.Utilities

class ComparePlanAdapter(private val fragment: ComparePlanFragment) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    companion object {
        val INPUT_INPUT = 0
        val INPUT_TEXT = 1
        val TEXT_TEXT = 2
        var position = 0

        fun highlightDifference(fragment: ComparePlanFragment, position: Int, lytParent: ConstraintLayout, cvFeatureValue: CardView) {
            // When both sides use the same view type, the card is highlighted only if their values
            // differ. Otherwise isOptionOne alone picks white or highlight.
            if (AppConstants.COMPARE_OPTION_MODEL_LIST[position].viewOptionOne == AppConstants.COMPARE_OPTION_MODEL_LIST[position].viewOptionTwo) {
                if (AppConstants.COMPARE_OPTION_MODEL_LIST[position].valueOptionOne != AppConstants.COMPARE_OPTION_MODEL_LIST[position].valueOptionTwo) {
                    cvFeatureValue.setCardBackgroundColor(fragment.mActivity.getColorCompat(R.color.highlightColor))
                } else
                    cvFeatureValue.setCardBackgroundColor(fragment.mActivity.getColorCompat(R.color.white))
            } else
                when (AppConstants.COMPARE_OPTION_MODEL_LIST[position].isOptionOne) {
                    true -> {
                        cvFeatureValue.setCardBackgroundColor(fragment.mActivity.getColorCompat(R.color.white))
                    }
                    false -> {
                        cvFeatureValue.setCardBackgroundColor(fragment.mActivity.getColorCompat(R.color.highlightColor))
                    }
                }
        }
    }

    class InputInputViewHolder(view: View, val fragment: ComparePlanFragment) : RecyclerView.ViewHolder(view) {
        val lytParent: ConstraintLayout = view.findViewById(R.id.lytParent)
        val cvFeatureValue: CardView = view.findViewById(R.id.cvFeatureValue)
        val tvPlanFeatureLabel: TextView = view.findViewById(R.id.tvPlanFeatureLabel)
        val ivInfoIcon: ImageView = view.findViewById(R.id.ivInfoIcon)
        val ivFeatureInputOne: CustomIncDecView = view.findViewById(R.id.ivFeatureInputOne)
        val ivFeatureInputTwo: CustomIncDecView = view.findViewById(R.id.ivFeatureInputTwo)
        val tvInputOneText: TextView = view.findViewById(R.id.tvInputOneText)
        val tvInputTwoText: TextView = view.findViewById(R.id.tvInputTwoText)
        val ivFeatureIconOne: ImageView = view.findViewById(R.id.ivFeatureIconOne)
        val ivFeatureIconTwo: ImageView = view.findViewById(R.id.ivFeatureIconTwo)
        val etYearOne: EditText = view.findViewById(R.id.etYearOne)
        val etYearTwo: EditText = view.findViewById(R.id.etYearTwo)
        val tvYearLimitMessageOne: TextView = view.findViewById(R.id.tvYearLimitMessageOne)
        val tvYearLimitMessageTwo: TextView = view.findViewById(R.id.tvYearLimitMessageTwo)
        val groupPlanFeatureInputOne: Group = view.findViewById(R.id.groupPlanFeatureInputOne)
        val groupPlanFeatureInputTwo: Group = view.findViewById(R.id.groupPlanFeatureInputTwo)
        val groupYearEditTextOne: Group = view.findViewById(R.id.groupYearEditTextOne)
        val groupYearEditTextTwo: Group = view.findViewById(R.id.groupYearEditTextTwo)

        var planNameOne = ""
        var planNameTwo = ""
        var benefitId = ""
        val termList = ArrayList<String>()

        // Default monthly income of the current benefit for the given plan in the "Lumpsum+Monthly" classification
        fun getMonthlyIncome(planName: String): Int {
            // Each step keeps only the first match. An empty list at any step throws, and a null
            // defaultValue throws at the !!. This relies on benefitId already being set by
            // onMonthlyIncomeTermClicked.
            return fragment.mViewModel.mQuoteDataModel.planClassification.filter { it.classification.equals("Lumpsum+Monthly") }[0].planOptionList?.filter { it.planName.equals(planName) }?.get(0)?.benefitList?.filter { it.benefitId.equals(benefitId) }?.get(0)?.incDecViewProperty?.defaultValue!!
        }

        fun onMonthlyIncomeTermClicked(context: Context, minValue: Int, maxValue: Int, benefitId: String, position: Int) {
            // The list is rebuilt on every click, so a dialog index always refers to the range of
            // the most recent click. If minValue > maxValue, the dialog opens with no items.
            termList.clear()
            if (minValue <= maxValue)
                // The range is inclusive. For example, 5..7 gives three entries, for 5, 6 and 7
                // years.
                for (i in minValue..maxValue)
                    termList.add(Utilities.appendYears(i))
            // The term callbacks and getMonthlyIncome read this field after the dialog closes.
            this.benefitId = benefitId
            // Position 0 updates the first plan's side. Any other value updates the second plan's
            // side.
            when (position) {
                0 -> {
                    DialogUtils.listDialogue(context, context.getString(R.string.monthly_income_term), termList.toTypedArray(), true, termOneDialogCallback, -1)
                }
                else -> {
                    DialogUtils.listDialogue(context, context.getString(R.string.monthly_income_term), termList.toTypedArray(), true, termTwoDialogCallback, -1)
                }
            }
        }

        private val termOneDialogCallback = object : MaterialDialog.ListCallbackSingleChoice {
            override fun onSelection(dialog: MaterialDialog?, selectedView: View?, index: Int, text: CharSequence?): Boolean {
                etYearOne.setText(Utilities.removeYears(termList[index]).toString())
                fragment.mViewModel.onIncomeTermChanged(planNameOne, benefitId, Utilities.removeYears(termList[index]))
                // This always writes to row 4 of the shared list, whatever row this holder shows.
                // It sets the view type and value before highlightDifference reads them.
                AppConstants.COMPARE_OPTION_MODEL_LIST[4].viewOptionOne = "Text_Input_Input"
                // The stored value is the income and the chosen term joined by a space, for
                // example "5000 10". The two sides are compared as these strings.
                AppConstants.COMPARE_OPTION_MODEL_LIST[4].valueOptionOne = "${getMonthlyIncome(planNameOne)} ${Utilities.removeYears(termList[index])}"
                highlightDifference(fragment, 4, lytParent, cvFeatureValue)
                return true
            }
        }

        private val termTwoDialogCallback = object : MaterialDialog.ListCallbackSingleChoice {
            override fun onSelection(dialog: MaterialDialog?, selectedView: View?, index: Int, text: CharSequence?): Boolean {
                etYearTwo.setText(Utilities.removeYears(termList[index]).toString())
                // This mirrors termOneDialogCallback, but for the second plan and the option-two
                // fields of row 4.
                fragment.mViewModel.onIncomeTermChanged(planNameTwo, benefitId, Utilities.removeYears(termList[index]))
                AppConstants.COMPARE_OPTION_MODEL_LIST[4].viewOptionTwo = "Text_Input_Input"
                AppConstants.COMPARE_OPTION_MODEL_LIST[4].valueOptionTwo = "${getMonthlyIncome(planNameTwo)} ${Utilities.removeYears(termList[index])}"
                highlightDifference(fragment, 4, lytParent, cvFeatureValue)
                return true
            }
        }

    }

}
