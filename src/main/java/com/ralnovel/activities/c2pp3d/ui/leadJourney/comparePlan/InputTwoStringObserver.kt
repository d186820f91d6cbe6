/*
 * Observes a LiveData of strings. Every emission, null included, makes the holder redraw its
 * second input text from the captured benefit, plan name and benefit list.
 */
package com.ralnovel.activities.c2pp3d.ui.leadJourney.comparePlan

import android.arch.lifecycle.Observer

import com.ralnovel.activities.c2pp3d.model.PlanBenefit

class InputTwoStringObserver(
    private val holder: ComparePlanAdapter.InputViewHolder,
    private val planBenefit: PlanBenefit,
    private val planName: String,
    private val planBenefitList: List<PlanBenefit>?
) : Observer<String> {
    override fun onChanged(t: String?) {
        holder.updateaccidentaldeathLumpsum(holder.tvInputTwoText,planBenefit, planName,planBenefitList)
    }
}
