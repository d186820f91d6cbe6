package com.ralnovel.activities.c2pp3d.ui.leadJourney.comparePlan

import android.support.constraint.ConstraintLayout
import android.support.constraint.Group
import android.support.v7.widget.CardView
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.ralnovel.activities.R
import com.ralnovel.activities.c2pp3d.model.PlanBenefit
import com.ralnovel.activities.c2pp3d.ui.customView.CustomIncDecView
import com.ralnovel.activities.utils.Utilities

// The nested view holders bind their views; InputViewHolder also updates
// the lump-sum text of the accidental death benefit.
class ComparePlanAdapter(
        val fragment: ComparePlanFragment
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Nested rather than inner, so it holds no reference to the adapter or its fragment.
     */
    class PremiumViewHolder(
            view: View
    ) : RecyclerView.ViewHolder(view) {

        val lytParent: ConstraintLayout = view.findViewById(R.id.lytParent)
        val cvFeatureValue: CardView = view.findViewById(R.id.cvFeatureValue)
        val tvPlanFeatureLabel: TextView = view.findViewById(R.id.tvPlanFeatureLabel)
        val tvPremiumAmountOne: TextView = view.findViewById(R.id.tvPremiumAmountOne)
        val tvPremiumAmountTwo: TextView = view.findViewById(R.id.tvPremiumAmountTwo)
        val tvPremiumFrequencyOne: TextView = view.findViewById(R.id.tvPremiumFrequencyOne)
        val tvPremiumFrequencyTwo: TextView = view.findViewById(R.id.tvPremiumFrequencyTwo)
        val groupOne: Group = view.findViewById(R.id.groupOne)
        val groupTwo: Group = view.findViewById(R.id.groupTwo)
        val tvErrorOne: TextView = view.findViewById(R.id.tvErrorOne)
        val tvErrorTwo: TextView = view.findViewById(R.id.tvErrorTwo)
    }

    /**
     * Declared inner, unlike PremiumViewHolder, so it can reach the adapter's fragment for its
     * context and mViewModel.
     */
    inner class InputViewHolder(
            view: View,
            val viewType: String
    ) : RecyclerView.ViewHolder(view) {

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

        /**
         * Visibility is set once at construction because viewType is fixed for the holder's
         * lifetime. Binding never has to toggle these views.
         */
        init {
            // Only the exact string "icon_type" gets the icon layout. Any other value, including a
            // misspelt one, falls through to the input layout.
            when (viewType) {
                "icon_type" -> {
                    // Icon rows show only the feature icons
                    ivFeatureInputOne.visibility = View.GONE
                    ivFeatureInputTwo.visibility = View.GONE
                    tvInputOneText.visibility = View.GONE
                    tvInputTwoText.visibility = View.GONE
                    ivFeatureIconOne.visibility = View.VISIBLE
                    ivFeatureIconTwo.visibility = View.VISIBLE
                }
                else -> {
                    // Other rows show the inputs and their texts
                    ivFeatureInputOne.visibility = View.VISIBLE
                    ivFeatureInputTwo.visibility = View.VISIBLE
                    tvInputOneText.visibility = View.VISIBLE
                    tvInputTwoText.visibility = View.VISIBLE
                    ivFeatureIconOne.visibility = View.GONE
                    ivFeatureIconTwo.visibility = View.GONE
                }
            }
        }

        fun updateaccidentaldeathLumpsum(tvInfo: TextView, planBenefitData: PlanBenefit, planName: String, planBenefitList: List<PlanBenefit>?) {
            // Only these two exact plan names change the text. For any other name, tvInfo keeps
            // whatever it showed before.
            when (planName) {
                "Extra Life" -> {
                    // Text is inputInfoText, a space, then the lump sum formatted from
                    // defaultValue. It throws if incDecViewProperty or inputInfoText is null.
                    tvInfo.text = StringBuilder().append(planBenefitData.incDecViewProperty!!.inputInfoText!!).append(" ").append(Utilities.INRFormatForDecimalValues(fragment.context, fragment.mViewModel.getLumpsumForDeathBenefit(planBenefitData.incDecViewProperty!!.defaultValue).toString())).toString()
                }

                "Extra Life Income" -> {
                    // Builds two lines joined by "\n": the lump sum, then the monthly income. The
                    // monthly figure uses the whole planBenefitList, which must be non-null here
                    // or this throws.
                    tvInfo.text = StringBuilder().append(planBenefitData.incDecViewProperty!!.inputInfoText!!).append(" ")
                            .append(Utilities.INRFormatForDecimalValues(fragment.context, fragment.mViewModel.getLumpsumForDeathBenefit(planBenefitData.incDecViewProperty!!.defaultValue))).append("\n")
                            .append("2. Monthly Income - ").append(Utilities.INRFormatForDecimalValues(fragment.context, fragment.mViewModel.getMonthlyForDeathBenefit(planBenefitData.incDecViewProperty!!.defaultValue, planBenefitList!!)).toString()).toString()
                }

                else -> {
                }
            }
        }
    }
}
