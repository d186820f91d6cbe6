/*
 * Observes a LiveData of Int pairs. On each change, it has the holder redraw its second input text
 * from the captured benefit, plan name and benefit list, and the emitted value itself is not read.
 */
package com.ralnovel.activities.c2pp3d.ui.leadJourney.comparePlan

import android.arch.lifecycle.Observer

import com.ralnovel.activities.c2pp3d.model.PlanBenefit

class InputTwoPairObserver(
    private val holder: ComparePlanAdapter.InputViewHolder,
    private val planBenefit: PlanBenefit,
    private val planName: String,
    private val planBenefitList: List<PlanBenefit>?
) : Observer<Pair<Int,Int>> {
    override fun onChanged(t: Pair<Int,Int>?) {
        holder.updateaccidentaldeathLumpsum(holder.tvInputTwoText,planBenefit, planName,planBenefitList)
    }
}
