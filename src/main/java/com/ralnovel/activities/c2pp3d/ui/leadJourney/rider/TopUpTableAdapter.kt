/*
 * Shows top-up items in a RecyclerView, one row per item, with alternating grey and white
 * backgrounds. Each row shows the anniversary, then either the total income benefit or the death
 * sum assured depending on whether planName is an income plan, then the annual and cumulative
 * premiums, each passed through Utilities.INRFormat. setTopUpData replaces the list and plan name
 * together and redraws all rows.
 */
package com.ralnovel.activities.c2pp3d.ui.leadJourney.rider

import android.support.constraint.ConstraintLayout
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.ralnovel.activities.R
import com.ralnovel.activities.c2pp3d.model.TopUpListItemModel
import com.ralnovel.activities.productUtils.productConstants.C2pp3dConstants
import com.ralnovel.activities.utils.Utilities

class TopUpTableAdapter(
    var topUpList: ArrayList<TopUpListItemModel>,
    val fragment: RiderFragment,
    var planName: String
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int {
        return topUpList.size
    }

    /**
     * Position 0 gets type 0 and every other position type 1, but both types inflate the same row
     * layout and holder, so the first item binds like any other row.
     */
    override fun getItemViewType(position: Int): Int {
        return when (position) {
            0 -> {
                0
            }
            else -> {
                1
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        when (holder) {
            is TopUpRowViewHolder -> {
                // Even positions are grey and odd ones white, so items 0, 2 and 4 are grey; both
                // branches set a color because recycled holders keep their last background.
                if (position % 2 == 0) holder.lytParent.setBackgroundColor(
                    Utilities.getColor(
                        fragment.context,
                        R.color.top_up_row_grey
                    )
                )
                else holder.lytParent.setBackgroundColor(
                    Utilities.getColor(
                        fragment.context,
                        R.color.white
                    )
                )
                holder.tvPolicyTerm.text = topUpList[position].policyAnniversary
                // planName is checked against INCOME_PLANS at bind time, so this one column
                // switches between income benefit and death sum assured.
                holder.tvSumAssured.text = when {
                    C2pp3dConstants.INCOME_PLANS.contains(planName) -> {
                        Utilities.INRFormat(fragment.context, topUpList[position].totalIncomeBenefit)
                    }
                    else -> {
                        Utilities.INRFormat(fragment.context, topUpList[position].sumAssuredOnDeath)
                    }
                }
                holder.tvPremiumAmount.text = Utilities.INRFormat(fragment.context, topUpList[position].annualPremium)
                holder.tvCumulativePremium.text = Utilities.INRFormat(fragment.context, topUpList[position].cumulativePremium)
            }
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            0 -> {
                TopUpRowViewHolder(
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.view_holder_top_up_row, parent, false)
                )
            }

            else -> {
                TopUpRowViewHolder(
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.view_holder_top_up_row, parent, false)
                )
            }
        }
    }

    class TopUpHeaderViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val tvSumAssured = view.findViewById<TextView>(R.id.tvSumAssured)
    }

    class TopUpRowViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val lytParent = view.findViewById<ConstraintLayout>(R.id.lytParent)
        val tvPolicyTerm = view.findViewById<TextView>(R.id.tvPolicyTerm)
        val tvSumAssured = view.findViewById<TextView>(R.id.tvSumAssured)
        val tvPremiumAmount = view.findViewById<TextView>(R.id.tvPremiumAmount)
        /**
         * The cumulative premium goes into the view with id tvExtraPremium.
         */
        val tvCumulativePremium = view.findViewById<TextView>(R.id.tvExtraPremium)
    }

    /**
     * Both fields are replaced before notifyDataSetChanged so the rebind reads the new plan name
     * together with the new list; the list is kept by reference, not copied.
     */
    fun setTopUpData(topUpList: ArrayList<TopUpListItemModel>, planName: String) {
        this.planName = planName
        this.topUpList = topUpList
        notifyDataSetChanged()
    }

}
