package com.ralnovel.activities.c2pp3d.ui.leadJourney.comparePlan

import android.support.constraint.ConstraintLayout
import android.support.constraint.Group
import android.support.v7.widget.CardView
import android.support.v7.widget.RecyclerView
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.ralnovel.activities.c2pp3d.model.PlanBenefit
import com.ralnovel.activities.c2pp3d.ui.customView.CustomIncDecView
import com.ralnovel.activities.utils.Utilities

class ComparePlanAdapter(private val fragment: ComparePlanFragment) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {


    override fun getItemCount(): Int {
        // There is one row for each entry in viewTypeSet.
        return viewTypeSet.size
    }


    // Binds the input row of a plan feature and wires its increment/decrement and year fields.
    class InputInputViewHolder(view: View, val fragment: ComparePlanFragment) : RecyclerView.ViewHolder(view) {
        private val lytParent = view.findViewById<ConstraintLayout>(R.id.lytParent)
        private val cvFeatureValue = view.findViewById<CardView>(R.id.cvFeatureValue)
        private val ivFeatureInputOne = view.findViewById<CustomIncDecView>(R.id.ivFeatureInputOne)
        private val ivFeatureInputTwo = view.findViewById<CustomIncDecView>(R.id.ivFeatureInputTwo)
        private val tvInputOneText = view.findViewById<TextView>(R.id.tvInputOneText)
        private val ivFeatureIconOne = view.findViewById<ImageView>(R.id.ivFeatureIconOne)
        private val ivFeatureIconTwo = view.findViewById<ImageView>(R.id.ivFeatureIconTwo)
        private val etYearOne = view.findViewById<EditText>(R.id.etYearOne)
        private val etYearTwo = view.findViewById<EditText>(R.id.etYearTwo)
        private val tvYearLimitMessageOne = view.findViewById<TextView>(R.id.tvYearLimitMessageOne)
        private val tvYearLimitMessageTwo = view.findViewById<TextView>(R.id.tvYearLimitMessageTwo)
        private val groupPlanFeatureInputOne = view.findViewById<Group>(R.id.groupPlanFeatureInputOne)
        private val groupPlanFeatureInputTwo = view.findViewById<Group>(R.id.groupPlanFeatureInputTwo)
        private val groupYearEditTextOne = view.findViewById<Group>(R.id.groupYearEditTextOne)
        private val groupYearEditTextTwo = view.findViewById<Group>(R.id.groupYearEditTextTwo)
        var benefitId: String = ""
        var planNameTwo: String = ""

        /**
         * Shows or hides one plan column of this row. planPosition 0 is the first column and 1 the
         * second; any other value changes nothing. When isVisisble is true, planBenefit and the
         * incDecViewProperty and benefitId values it reads must be non-null, or the !! calls
         * throw.
         */
        fun showInputField(isVisisble: Boolean, planPosition: Int, planBenefit: PlanBenefit?, planName: String) {
            when (planPosition) {
                0 -> {
                    if (isVisisble) {
                        groupPlanFeatureInputOne.visibility = View.VISIBLE
                        ivFeatureIconOne.visibility = View.GONE
                        ivFeatureInputOne.setMinMaxValue(planBenefit!!.incDecViewProperty!!.minValue!!, planBenefit.incDecViewProperty!!.maxValue!!, planBenefit.incDecViewProperty!!.defaultValue!!, planBenefit.incDecViewProperty!!.stepSize!!, planBenefit.incDecViewProperty!!.maxLength!!, planBenefit.incDecViewProperty!!.viewType!!)
                        // A new listener is made on each bind and carries planPosition, so changes
                        // are reported for the right column.
                        ivFeatureInputOne.setIncDecListener(CustomIncDecListener(planName, planBenefit.benefitId!!, fragment, planPosition, lytParent, cvFeatureValue))
                        tvInputOneText.text = planBenefit.incDecViewProperty!!.inputInfoText
                        // The "Income Replacement" plan takes no year input, so its year group
                        // stays hidden.
                        if (planName == "Income Replacement") {
                            groupYearEditTextOne.visibility = View.GONE
                        } else {
                            groupYearEditTextOne.visibility = View.VISIBLE
                            // This also needs yearEditTextView and its defaultValue and
                            // inputInfoText to be non-null.
                            etYearOne.setText(planBenefit.yearEditTextView!!.defaultValue!!.toString())
                            tvYearLimitMessageOne.text = planBenefit.yearEditTextView!!.inputInfoText!!

                            // A View keeps one touch listener, so binding a recycled holder
                            // replaces the previous plan's listener.
                            etYearOne.setOnTouchListener(object : View.OnTouchListener {
                                override fun onTouch(v: View?, event: MotionEvent?): Boolean {
                                    if (event?.action == MotionEvent.ACTION_UP) {
                                        // Only ACTION_UP opens the term picker, so one tap opens
                                        // it once and not on every DOWN or MOVE event. The last
                                        // argument is the column index, 0 here.
                                        onMonthlyIncomeTermClicked(fragment.context!!, planBenefit.yearEditTextView!!.minValue!!, planBenefit.yearEditTextView!!.maxValue!!, planBenefit.benefitId!!, 0)

                                    }
                                    // Returning false leaves the event unconsumed, so the EditText
                                    // still does its own touch handling, such as focus.
                                    return false
                                }

                            })
                        }

                    } else {
                        // Both groups are set to GONE so that a recycled holder shows none of the
                        // inputs from an earlier visible bind.
                        groupPlanFeatureInputOne.visibility = View.GONE
                        groupYearEditTextOne.visibility = View.GONE
                        ivFeatureIconOne.visibility = View.VISIBLE
                        // If planBenefit is null or has no icon name, the "cross_red_icon"
                        // drawable is shown instead.
                        ivFeatureIconOne.setImageDrawable(Utilities.getDrawable(fragment.activity!!, planBenefit?.benefitValueIcon ?: "cross_red_icon"))
                    }
                }
                // This mirrors the column-0 branch, using the second column's views and passing 1
                // to the term picker.
                1 -> {
                    if (isVisisble) {
                        groupPlanFeatureInputTwo.visibility = View.VISIBLE
                        ivFeatureIconTwo.visibility = View.GONE
                        ivFeatureInputTwo.setMinMaxValue(planBenefit!!.incDecViewProperty!!.minValue!!, planBenefit.incDecViewProperty!!.maxValue!!, planBenefit.incDecViewProperty!!.defaultValue!!, planBenefit.incDecViewProperty!!.stepSize!!, planBenefit.incDecViewProperty!!.maxLength!!,planBenefit.incDecViewProperty!!.viewType!!)
                        ivFeatureInputTwo.setIncDecListener(CustomIncDecListener(planName, planBenefit.benefitId!!, fragment, planPosition, lytParent, cvFeatureValue))
                        tvInputOneText.text = planBenefit.incDecViewProperty!!.inputInfoText
                        if (planName == "Income Replacement") {
                            groupYearEditTextTwo.visibility = View.GONE
                        } else {
                            groupYearEditTextTwo.visibility = View.VISIBLE
                            etYearTwo.setText(planBenefit.yearEditTextView!!.defaultValue!!.toString())
                            tvYearLimitMessageTwo.text = planBenefit.yearEditTextView!!.inputInfoText!!

                            etYearTwo.setOnTouchListener(object : View.OnTouchListener {
                                override fun onTouch(v: View?, event: MotionEvent?): Boolean {
                                    if (event?.action == MotionEvent.ACTION_UP) {
                                        onMonthlyIncomeTermClicked(fragment.context!!, planBenefit.yearEditTextView!!.minValue!!, planBenefit.yearEditTextView!!.maxValue!!, planBenefit.benefitId!!, 1)

                                    }
                                    return false
                                }

                            })
                        }

                    } else {
                        groupPlanFeatureInputTwo.visibility = View.GONE
                        groupYearEditTextTwo.visibility = View.GONE
                        ivFeatureIconTwo.visibility = View.VISIBLE
                        ivFeatureIconTwo.setImageDrawable(Utilities.getDrawable(fragment.activity!!, planBenefit?.benefitValueIcon ?: "cross_red_icon"))                    }
                }
            }
        }
    }

}
