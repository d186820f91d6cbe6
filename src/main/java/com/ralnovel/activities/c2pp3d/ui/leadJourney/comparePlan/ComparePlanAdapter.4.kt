package com.ralnovel.activities.c2pp3d.ui.leadJourney.comparePlan

import android.support.constraint.ConstraintLayout
import android.support.v7.widget.CardView
import android.support.v7.widget.RecyclerView
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.ralnovel.activities.c2pp3d.model.PlanBenefit
import com.ralnovel.activities.c2pp3d.model.PlanOptionModel
import com.ralnovel.activities.c2pp3d.ui.customView.CustomIncDecView
import com.ralnovel.activities.utils.Utilities

class ComparePlanAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private lateinit var comparePlanOptionModel : ArrayList<PlanOptionModel>


    /**
     * Inner so the holder can read the adapter's plan list when it looks up a plan's benefits by
     * name.
     */
    inner class InputViewHolder(itemOneInputView : View) : RecyclerView.ViewHolder(itemOneInputView) {
        private lateinit var lytParent : ConstraintLayout
        private lateinit var cvFeatureValue : CardView
        private lateinit var ivFeatureInputOne : CustomIncDecView
        private lateinit var ivFeatureIconOne : ImageView
        private lateinit var tvInputOneText : TextView
        private lateinit var ivFeatureInputTwo : CustomIncDecView
        private lateinit var ivFeatureIconTwo : ImageView
        private lateinit var tvInputTwoText : TextView
        private lateinit var viewType : String

        // Shows the inc/dec input for the plan in column 0 or 1, or the benefit icon when no input is needed.
        open fun showInputField(
            flag: Boolean,
            position: Int,
            planBenefit: PlanBenefit?,
            fragment: ComparePlanFragment,
            planName : String
        ) {
            // Positions other than 0 and 1 leave every view as it was.
            if (position == 0) {
                if (flag) {
                    ivFeatureInputOne.visibility = View.VISIBLE
                    tvInputOneText.visibility = View.VISIBLE

                    ivFeatureIconOne.visibility = View.GONE

                    // With flag set, planBenefit and all six inc/dec properties must be non-null,
                    // or the `!!` throws.
                    ivFeatureInputOne.setMinMaxValue(
                        planBenefit!!.incDecViewProperty!!.minValue!!,
                        planBenefit.incDecViewProperty!!.maxValue!!,
                        planBenefit.incDecViewProperty!!.defaultValue!!,
                        planBenefit.incDecViewProperty!!.stepSize!!,
                        planBenefit.incDecViewProperty!!.maxLength!!,
                        planBenefit.incDecViewProperty!!.viewType!!
                    )
                    // The listener gets the column index so a change can be traced back to the
                    // plan shown in that column.
                    ivFeatureInputOne.setIncDecListener(
                        CustomIncDecListener(
                            planName,
                            planBenefit.benefitId!!,
                            fragment,
                            position,
                            lytParent,
                            cvFeatureValue
                        )
                    )

                    // The match ignores case, but at least one plan must match or `[0]` throws on
                    // the empty list. benefitList is read here for the observers and the Extra
                    // Life Income label.
                    val benefitList = getComparePlanOptionModel().filter { it.planName.equals(planName,true) }[0].benefitList

                    // The label checks compare case-sensitively, so only the exact spellings get
                    // the extra amounts. Extra Life appends the lump sum for the default value.
                    tvInputOneText.text = if (!TextUtils.isEmpty(planName) && planName == "Extra Life") {
                        planBenefit.incDecViewProperty!!.inputInfoText!! + " " + Utilities.INRFormat(
                            fragment.context,
                            fragment.mViewModel.getLumpsumForDeathBenefit(
                                planBenefit.incDecViewProperty!!.defaultValue
                            )
                        )
                    }else if(!TextUtils.isEmpty(planName) && planName == "Extra Life Income"){
                        // Extra Life Income adds a second line with the monthly income. This
                        // branch needs a non-null benefitList.
                        planBenefit.incDecViewProperty!!.inputInfoText!! + " " + Utilities.INRFormat(
                            fragment.context,
                            fragment.mViewModel.getLumpsumForDeathBenefit(
                                planBenefit.incDecViewProperty!!.defaultValue
                            )
                        ) + "\n" + "2. Monthly Income - " + Utilities.INRFormat(
                            fragment.context,
                            fragment.mViewModel.getMonthlyForDeathBenefit(
                                planBenefit.incDecViewProperty!!.defaultValue, benefitList!!
                            )
                        )
                    }else {
                        // Other plans show the info text as it is.
                        planBenefit.incDecViewProperty!!.inputInfoText!!
                    }

                    // The fragment is the lifecycle owner, so LiveData stops delivering to this
                    // observer once the fragment is destroyed.
                    fragment.mViewModel.getAccidentialBenefitLiveData().observe(
                        fragment,
                        AccidentialBenefitObserver(
                            this,
                            planBenefit,
                            planName,
                            benefitList
                        )
                    )

                    // Column 0 uses these observer classes, and column 1 uses the FeatureTwo ones.
                    // That keeps each column's updates on its own views.
                    fragment.mViewModel.getSumAssuredSelected().observe(
                        fragment,
                        SumAssuredObserver(
                            this,
                            planBenefit,
                            planName,
                            benefitList
                        )
                    )
                } else {
                    // Without an input, planBenefit may be null. The icon then falls back to
                    // "cross_red_icon", and `fragment.activity!!` requires the fragment to be
                    // attached.
                    ivFeatureInputOne.visibility = View.GONE
                    tvInputOneText.visibility = View.GONE

                    ivFeatureIconOne.visibility = View.VISIBLE
                    ivFeatureIconOne.setImageDrawable(Utilities.getDrawable(fragment.activity!!, planBenefit?.benefitValueIcon?:"cross_red_icon"))
                }
            } else if (position == 1) {
                if (flag) {
                    ivFeatureInputTwo.visibility = View.VISIBLE
                    tvInputTwoText.visibility = View.VISIBLE

                    ivFeatureIconTwo.visibility = View.GONE

                    // Mirrors column 0 and has the same non-null requirements on the inc/dec
                    // properties.
                    ivFeatureInputTwo.setMinMaxValue(
                        planBenefit!!.incDecViewProperty!!.minValue!!,
                        planBenefit.incDecViewProperty!!.maxValue!!,
                        planBenefit.incDecViewProperty!!.defaultValue!!,
                        planBenefit.incDecViewProperty!!.stepSize!!,
                        planBenefit.incDecViewProperty!!.maxLength!!,
                        planBenefit.incDecViewProperty!!.viewType!!
                    )
                    ivFeatureInputTwo.setIncDecListener(
                        CustomIncDecListener(
                            planName,
                            planBenefit.benefitId!!,
                            fragment,
                            position,
                            lytParent,
                            cvFeatureValue
                        )
                    )

                    // The same case-insensitive lookup as column 0, which throws if no plan name
                    // matches.
                    val benefitList = getComparePlanOptionModel().filter { it.planName.equals(planName,true) }[0].benefitList

                    tvInputTwoText.text =
                        if (!TextUtils.isEmpty(planName) && planName == "Extra Life") {
                            planBenefit.incDecViewProperty!!.inputInfoText!! + " " + Utilities.INRFormat(fragment.context, fragment.mViewModel.getLumpsumForDeathBenefit(planBenefit.incDecViewProperty!!.defaultValue))
                        } else if(!TextUtils.isEmpty(planName) && planName == "Extra Life Income") {
                            planBenefit.incDecViewProperty!!.inputInfoText!! + " " + Utilities.INRFormat(
                                fragment.context,
                                fragment.mViewModel.getLumpsumForDeathBenefit(
                                    planBenefit.incDecViewProperty!!.defaultValue
                                )
                            ) + "\n" + "2. Monthly Income - " + Utilities.INRFormat(
                                fragment.context,
                                fragment.mViewModel.getMonthlyForDeathBenefit(
                                    planBenefit.incDecViewProperty!!.defaultValue, benefitList!!
                                )
                            )
                        }else planBenefit.incDecViewProperty!!.inputInfoText!!

                    // These are the column-two observer classes, bound to the fragment lifecycle
                    // in the same way.
                    fragment.mViewModel.getAccidentialBenefitLiveData().observe(
                        fragment,
                        FeatureTwoAccidentialBenefitObserver(
                            this,
                            planBenefit,
                            planName,
                            benefitList
                        )
                    )

                    fragment.mViewModel.getSumAssuredSelected().observe(
                        fragment,
                        FeatureTwoSumAssuredObserver(
                            this,
                            planBenefit,
                            planName,
                            benefitList
                        )
                    )
                } else {
                    ivFeatureInputTwo.visibility = View.GONE
                    tvInputTwoText.visibility = View.GONE

                    ivFeatureIconTwo.visibility = View.VISIBLE
                    // The fallback icon and attached-activity requirement are the same as in
                    // column 0.
                    ivFeatureIconTwo.setImageDrawable(
                        Utilities.getDrawable(
                            fragment.activity!!,
                            planBenefit?.benefitValueIcon?:"cross_red_icon"
                        )
                    )
                }
            }
        }
    }

}
