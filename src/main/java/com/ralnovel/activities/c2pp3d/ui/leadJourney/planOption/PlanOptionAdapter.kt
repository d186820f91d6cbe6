/*
 * Renders plan options as RecyclerView cards, each with a name, an icon, a premium and a nested
 * benefits list. Buy clicks go to the assignable buyButtonClickListener, while compare and
 * view-benefit events go to the fragment's mQuoteViewModel. Each bind also registers an observer
 * on mQuoteDataObservable that refreshes the premium text when the quote data changes.
 * setfilteredPlanOptionList swaps in a new list and rebinds every row.
 */
package com.ralnovel.activities.c2pp3d.ui.leadJourney.planOption

import android.arch.lifecycle.Observer
import android.content.Context
import android.support.constraint.Group
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.Button
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import com.ralnovel.activities.R
import com.ralnovel.activities.c2pp3d.model.PlanOptionModel
import com.ralnovel.activities.utils.Utilities

class PlanOptionAdapter(private val fragment: PlansOptionFragment, private var planOptionList: List<PlanOptionModel>, private val sumAssured: String?) : RecyclerView.Adapter<PlanOptionAdapter.PlanOptionViewHolder>()
{

    /**
     * Caches the child views of one plan card, so rebinding avoids repeated view lookups.
     */
    class PlanOptionViewHolder(view: View, fragment: PlansOptionFragment) : RecyclerView.ViewHolder(view)
    {
        val ivPlanIcon: ImageView = view.findViewById(R.id.ivPlanIcon)
        val tvPlanName: TextView = view.findViewById(R.id.tvPlanName)
        val tvPremiumFrequency: TextView = view.findViewById(R.id.tvPremiumFrequency)
        val tvPremiumAmount: TextView = view.findViewById(R.id.tvPremiumAmount)
        val btnViewBenefit: Button = view.findViewById(R.id.btnViewBenefit)
        val btnBuyNow: Button = view.findViewById(R.id.btnBuyNow)
        val checkBoxAddToCompare: CheckBox = view.findViewById(R.id.chkboxAddToCompare)
        val tvErrorMessge: TextView = view.findViewById(R.id.tvErrorMessge)
        val groupPremiumAmount: Group = view.findViewById(R.id.groupPremiumAmount)
        val benefitRecyclerView: RecyclerView = view.findViewById(R.id.benefitsRecyclerView)

        /**
         * Both branches set the button state, its alpha and the error text, so a recycled holder
         * never keeps the previous plan's state.
         */
        fun isPlanOptionValid(planOptionModel: PlanOptionModel)
        {
            if (!planOptionModel.isValid)
            {
                btnBuyNow.isEnabled = false
                btnBuyNow.alpha = .4f
                tvErrorMessge.visibility = View.VISIBLE
                tvErrorMessge.text = (planOptionModel.invalidErrorMsg)
            }
            else
            {
                btnBuyNow.isEnabled = true
                btnBuyNow.alpha = 1.0f
                tvErrorMessge.visibility = View.GONE
                tvErrorMessge.text = ""
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PlanOptionViewHolder
    {
        val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.view_holder_plan_option, parent, false)

        return PlanOptionViewHolder(view, fragment)
    }

    override fun getItemCount(): Int
    {
        return planOptionList.size
    }

    /**
     * This must be assigned before any Buy Now button is clicked, or the lateinit access throws.
     */
    lateinit var buyButtonClickListener: (PlanOptionModel) -> Unit

    override fun onBindViewHolder(holder: PlanOptionViewHolder, position: Int)
    {
        holder.tvPlanName.text = (planOptionList[position].planName)
        holder.ivPlanIcon.setImageDrawable(Utilities.getDrawable(fragment.activity!!, planOptionList[position].planIcon!!))

        // The item is looked up at click time through the position captured when the row was
        // bound.
        holder.btnBuyNow.setOnClickListener {
            buyButtonClickListener.invoke(planOptionList[position])
        }
        // Detaching the listener before restoring isChecked keeps a recycled view from calling
        // addToCompare for a state it did not change.
        holder.checkBoxAddToCompare.setOnCheckedChangeListener(null)
        holder.checkBoxAddToCompare.isChecked = planOptionList[position].isCompare

        // A non-empty message returned by addToCompare is shown as a toast, and an empty one shows
        // nothing.
        holder.checkBoxAddToCompare.setOnCheckedChangeListener { _, isChecked ->
            val toastMessage = (fragment.mQuoteViewModel.addToCompare(planOptionList[position].planName, isChecked))
            Utilities.hideKeyboard(fragment.context)
            if (toastMessage.isNotEmpty())
                Toast.makeText(fragment.context, toastMessage, Toast.LENGTH_SHORT).show()
        }

        // Each bind builds a new benefit adapter for this plan, so nested state does not carry
        // across recycled cards.
        holder.benefitRecyclerView.adapter = PlanBenefitAdapter(fragment, planOptionList[position], sumAssured)
        holder.benefitRecyclerView.layoutManager = LinearLayoutManager(fragment.context!!, LinearLayoutManager.VERTICAL, false)
        holder.benefitRecyclerView.setItemViewCacheSize(planOptionList.size)

        // The click only hands the plan name to showBenefitSelected. The row changes only when
        // isExpanded is read again on a later bind.
        holder.btnViewBenefit.setOnClickListener {
            Utilities.hideKeyboard(fragment.context)
            fragment.mQuoteViewModel.showBenefitSelected(planOptionList[position].planName)
        }
        // isExpanded is asserted non-null, so a model without a value throws here. The else-if
        // re-checks the same flag, so exactly one branch runs.
        if (!planOptionList[position].isExpanded!!)
        {
            holder.btnViewBenefit.text = fragment.activity!!.getString(R.string.view_benefits_plus)
            holder.benefitRecyclerView.visibility = View.GONE
        }
        else if (planOptionList[position].isExpanded!!)
        {
            holder.btnViewBenefit.text = fragment.activity!!.getString(R.string.view_benefits_minus)
            holder.benefitRecyclerView.visibility = View.VISIBLE
            val mPlanBenefitAdapter = holder.benefitRecyclerView.adapter as PlanBenefitAdapter
            mPlanBenefitAdapter.setPlanBenefitAdapterList(planOptionList[position])
        }
        holder.isPlanOptionValid(planOptionList[position])
        // A new observer is added on every bind, with the fragment as its lifecycle owner. The
        // guard skips updates once the holder has moved to another position or the list has
        // shrunk. For example, after filtering from 5 items to 3, an observer bound at position 4
        // does nothing.
        fragment.mQuoteViewModel.mQuoteDataObservable.observe(fragment, Observer {
            if (position < planOptionList.size && holder.layoutPosition == position)
            {
                holder.tvPremiumFrequency.text = (fragment.activity!!.getString(R.string.premium_frequency_value, planOptionList[position].frequency))
                // Invalid plans show a padded NA instead of formatting totalPremium, so
                // totalPremium is asserted non-null only for valid plans.
                holder.tvPremiumAmount.text = if (planOptionList[position].isValid) (Utilities.INRFormat(fragment.context!!, planOptionList[position].totalPremium!!)) else "    NA    "
                holder.isPlanOptionValid(planOptionList[position])
            }
        })
    }

    /**
     * Sets a slide-in layout animation, rebinds all items of the given view's adapter, and
     * schedules the animation for the next layout pass.
     */
    private fun runLayoutAnimation(recyclerView: RecyclerView)
    {
        val context: Context = recyclerView.context
        val controller = AnimationUtils.loadLayoutAnimation(context, R.anim.layout_animation_slide_right)

        recyclerView.layoutAnimation = controller
        recyclerView.adapter?.notifyDataSetChanged()
        recyclerView.scheduleLayoutAnimation()
    }

    /**
     * This replaces the list reference, not its contents, and rebinds all rows. Observers already
     * registered then read the new list by index.
     */
    fun setfilteredPlanOptionList(filteredList: List<PlanOptionModel>)
    {
        this.planOptionList = filteredList
        notifyDataSetChanged()
    }

    var isExpanded = false
}
