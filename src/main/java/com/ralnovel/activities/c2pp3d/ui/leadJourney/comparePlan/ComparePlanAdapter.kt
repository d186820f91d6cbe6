/*
 * Renders a two-column plan comparison in a RecyclerView and keeps
 * AppConstants.COMPARE_OPTION_MODEL_LIST in step with what each column shows. Each row's
 * orderIndex serves both as its view type, which picks one of six holder classes, and as the index
 * into that shared list, where binding writes a view kind and a value string for plan one and plan
 * two. Holders, LiveData observers, stepper listeners and term dialogs all update those entries
 * and then call highlightDifference. That call recomputes the entry's isDifference and either
 * tints the row or collapses it, according to two companion flags. setAdapter and
 * setComparePlanList set those flags, reload the row list and rebind every row.
 */
package com.ralnovel.activities.c2pp3d.ui.leadJourney.comparePlan

import android.content.Context
import android.support.constraint.ConstraintLayout
import android.support.constraint.ConstraintSet
import android.support.constraint.Group
import android.support.v4.content.ContextCompat
import android.support.v7.widget.CardView
import android.support.v7.widget.RecyclerView
import android.text.Editable
import android.text.Html
import android.text.InputFilter
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.TextUtils
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.util.Log
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.afollestad.materialdialogs.GravityEnum
import com.afollestad.materialdialogs.MaterialDialog
import com.ralnovel.activities.R
import com.ralnovel.activities.c2pp3d.model.CompareOptionModel
import com.ralnovel.activities.c2pp3d.model.PlanBenefit
import com.ralnovel.activities.c2pp3d.model.PlanOptionModel
import com.ralnovel.activities.c2pp3d.ui.customView.CustomIncDecView
import com.ralnovel.activities.daogen.C2p3dLeadUserModel
import com.ralnovel.activities.utils.AppConstants
import com.ralnovel.activities.utils.DialogUtils
import com.ralnovel.activities.utils.Utilities
import java.util.ArrayList

// Binds each row of the compare-plan list to its view holder: fills the feature labels,
// values, icons and top-up controls for both plans, and wires the listeners that update
// the shared compare options.
class ComparePlanAdapter(
    comparePlanOptionModel: ArrayList<PlanOptionModel>,
    val fragment: ComparePlanFragment,
    val leadUserModel: C2p3dLeadUserModel,
    compareOptionModelList: ArrayList<CompareOptionModel>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Plans being compared. Every bind reads index 0 for the first column and index 1 for the
     * second, so the list needs at least two entries. Only setComparePlanList replaces it, and the
     * top-up steppers write topUpValue back into these same objects.
     */
    var comparePlanOptionModel: ArrayList<PlanOptionModel> = comparePlanOptionModel
        private set
    /**
     * Rows to display. Each row's orderIndex is its view type and also its index into
     * AppConstants.COMPARE_OPTION_MODEL_LIST. setAdapter reloads it from the view model.
     */
    var compareOptionModelList: ArrayList<CompareOptionModel> = compareOptionModelList
        private set

    companion object {
        /**
         * These equal the strings that onCreateViewHolder passes to InputViewHolder, whose init
         * shows icons for "icon_type" and inputs for any other value.
         */
        const val ICON_TYPE: String = "icon_type"
        const val INPUT_TYPE: String = "input_type"

        /**
         * Companion state shared by every adapter instance. setAdapter writes both flags, and
         * highlightDifference reads them on each call, including calls from listeners and dialog
         * callbacks.
         */
        var highlightDifferenceFlag = false
        var showDifferenceFlag = false

        /**
         * Marks a shared entry as different when its two columns use different view kinds,
         * whatever their values; with the same kind it compares the value strings exactly. For
         * example, "Text_Icon" against "Text_Input" is always a difference, while "Text_Value"
         * with "0" on both sides is not.
         */
        fun computeDifferences(position: Int) {
            val model = AppConstants.COMPARE_OPTION_MODEL_LIST[position]
            if (model.viewOptionOne == model.viewOptionTwo) {
                AppConstants.COMPARE_OPTION_MODEL_LIST[position].isDifference =
                    model.valueOptionOne != model.valueOptionTwo
                return
            }
            AppConstants.COMPARE_OPTION_MODEL_LIST[position].isDifference = true
        }

        /**
         * Recomputes the difference for the shared entry at position and restyles the row. With
         * showDifferenceFlag on, matching rows are hidden and shrunk; otherwise every row stays
         * visible, and a differing row gets the highlight colour only when highlightDifferenceFlag
         * is on. The cast requires lytParent to be the item's root view placed directly in the
         * RecyclerView, or it throws.
         */
        fun highlightDifference(
            fragment: ComparePlanFragment,
            position: Int,
            lytParent: ConstraintLayout,
            cvFeatureValue: CardView,
            fromUser: Boolean = false
        ) {
            computeDifferences(position)
            // Read back from the shared list right after computeDifferences has written it, so the
            // styling below always uses the fresh result.
            val difference = AppConstants.COMPARE_OPTION_MODEL_LIST[position].isDifference
            val params = lytParent.layoutParams as RecyclerView.LayoutParams
            // Resets to full width and wrap height first, so a row collapsed earlier grows back
            // when it is bound again or the flag is turned off.
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT
            params.width = ViewGroup.LayoutParams.MATCH_PARENT
            if (showDifferenceFlag) {
                // Only differing rows are shown; the rest collapse to zero size
                cvFeatureValue.setBackgroundColor(Utilities.getColor(fragment.context, R.color.white))
                if (difference) {
                    lytParent.visibility = View.VISIBLE
                } else {
                    lytParent.visibility = View.GONE
                    // Zero size as well as GONE, so the hidden row takes no space in the list.
                    params.height = 0
                    params.width = 0
                }
            } else {
                lytParent.visibility = View.VISIBLE
                // In normal mode a matching row, or any row while highlighting is off, returns to
                // white, which clears a tint left from an earlier bind of this recycled view.
                cvFeatureValue.setBackgroundColor(
                    if (difference && highlightDifferenceFlag)
                        Utilities.getColor(fragment.context, R.color.compareHighlightedBlue)
                    else
                        Utilities.getColor(fragment.context, R.color.white)
                )
            }
            // Assigning the params back is what applies the sizes set above to the layout.
            lytParent.layoutParams = params
        }
    }


    override fun getItemCount() = compareOptionModelList.size

    /**
     * The orderIndex doubles as the view type, so in onBindViewHolder the holder class always
     * matches the shared entry being read. For example, view type 4 builds InputInputViewHolder,
     * which is then bound with order 4.
     */
    override fun getItemViewType(position: Int): Int {
        return compareOptionModelList.get(position).orderIndex

    }

    // Observer last registered for each holder, so a rebind replaces it instead of adding another.
    private val holderObservers = HashMap<RecyclerView.ViewHolder, android.arch.lifecycle.Observer<*>>()

    /**
     * Before observing, removes from this LiveData the observer the holder registered earlier, so
     * a recycled holder keeps one observer instead of one per bind. Each holder class always
     * passes the same LiveData, so the removal reaches the right object. Registration is tied to
     * the fragment's lifecycle.
     */
    private fun <T> observeForHolder(holder: RecyclerView.ViewHolder, liveData: android.arch.lifecycle.LiveData<T>, observer: android.arch.lifecycle.Observer<T>) {
        // The map loses the observer's type argument, so the cast is unchecked. The as? returns
        // null for a holder with no entry yet, and nothing is removed.
        @Suppress("UNCHECKED_CAST")
        (holderObservers[holder] as? android.arch.lifecycle.Observer<T>)?.let { liveData.removeObserver(it) }
        holderObservers[holder] = observer
        liveData.observe(fragment, observer)
    }

    /**
     * Branches on holder class and uses order, the row's orderIndex, not the adapter position, to
     * read and write AppConstants.COMPARE_OPTION_MODEL_LIST. Each branch builds the label span,
     * stores view kinds and values for both columns in the shared entry, and ends with
     * highlightDifference so the styling matches the stored values.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val order = compareOptionModelList.get(position).orderIndex
        if (holder is TextViewHolder) {
            // The label and the info dialog content both come from the shared entry.
            // LinkMovementMethod is what makes a ClickableSpan in the label respond to taps.
            holder.tvPlanFeatureLabel.setText(setClickableSpannableInput(AppConstants.COMPARE_OPTION_MODEL_LIST[order].benefitFeature,
                AppConstants.COMPARE_OPTION_MODEL_LIST[order].clickableText
            ))
            holder.ivInfoIcon.setOnClickListener(InfoDialogClickListener(fragment.activity!!, AppConstants.COMPARE_OPTION_MODEL_LIST[order].infoContent))
            holder.tvPlanFeatureLabel.movementMethod = LinkMovementMethod.getInstance()
            // Both columns of this row hold plain text, so computeDifferences compares only the
            // value strings that the observer below writes.
            AppConstants.COMPARE_OPTION_MODEL_LIST[order].viewOptionOne = "Text_Value"
            AppConstants.COMPARE_OPTION_MODEL_LIST[order].viewOptionTwo = "Text_Value"
            // Rebuilds both column texts on each emission. A plan named "Income Replacement" shows
            // its lumpsum_payout text as HTML when its increasing_monthly_income checkbox is set;
            // otherwise it shows twelve times the monthly_income default, so 50000 becomes 600000
            // before INR formatting. Other plans show the lead's sumAssuredAmount. Each lookup
            // uses filter()[0] and !!, so a missing benefit, checkbox value or default throws.
            observeForHolder(holder, fragment.mViewModel.incomeReplacementLumpsumObservable, android.arch.lifecycle.Observer { obs ->
                if (comparePlanOptionModel[0].planName.equals("Income Replacement")) {
                    if (comparePlanOptionModel[0].benefitList!!.filter { it.benefitId == "increasing_monthly_income" }[0].checkboxValue!!) {
                        holder.tvFeatureOne.text = Html.fromHtml(comparePlanOptionModel[0].benefitList!!.filter { it.benefitId == "lumpsum_payout" }[0].benefitValueText)
                        // The HTML text is set at 12dp and the formatted sums at 15dp, so every
                        // branch sets the size again for the recycled view.
                        holder.tvFeatureOne.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12f)
                    } else {
                        holder.tvFeatureOne.text = Utilities.INRFormat(fragment.activity!!, (comparePlanOptionModel[0].benefitList!!.filter { it.benefitId == "monthly_income" }[0].incDecViewProperty!!.defaultValue!! * 12).toString())
                        holder.tvFeatureOne.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15f)
                    }
                } else {
                    holder.tvFeatureOne.text = Utilities.INRFormat(fragment.activity!!, leadUserModel.sumAssuredAmount)
                }
                if (comparePlanOptionModel[1].planName.equals("Income Replacement")) {
                    if (comparePlanOptionModel[1].benefitList!!.filter { it.benefitId == "increasing_monthly_income" }[0].checkboxValue!!) {
                        holder.tvFeatureTwo.text = Html.fromHtml(comparePlanOptionModel[1].benefitList!!.filter { it.benefitId == "lumpsum_payout" }[0].benefitValueText)
                        holder.tvFeatureTwo.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12f)
                    } else {
                        holder.tvFeatureTwo.text = Utilities.INRFormat(fragment.activity!!, (comparePlanOptionModel[1].benefitList!!.filter { it.benefitId == "monthly_income" }[0].incDecViewProperty!!.defaultValue!! * 12).toString())
                        holder.tvFeatureTwo.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15f)

                    }
                } else {
                    holder.tvFeatureTwo.text = Utilities.INRFormat(fragment.activity!!, leadUserModel.sumAssuredAmount)

                }
                // The stored values are the displayed strings, so the two plans differ here
                // exactly when their formatted texts differ.
                AppConstants.COMPARE_OPTION_MODEL_LIST[order].valueOptionTwo = holder.tvFeatureTwo.text.toString()
                AppConstants.COMPARE_OPTION_MODEL_LIST[order].valueOptionOne = holder.tvFeatureOne.text.toString()
                holder.apply {
                    highlightDifference(fragment, order, lytParent, cvFeatureValue)
                }
            })
            // Styles the row at once from the values already stored. LiveData also runs the
            // observer straight away if it holds a value and the fragment is active, and that run
            // styles the row again.
            holder.apply {
                highlightDifference(fragment, order, lytParent, cvFeatureValue)
            }
        } else if (holder is PremiumViewHolder) {
            holder.tvPlanFeatureLabel.setText(setClickableSpannableInput(AppConstants.COMPARE_OPTION_MODEL_LIST[order].benefitFeature,
                AppConstants.COMPARE_OPTION_MODEL_LIST[order].clickableText
            ))
            holder.tvPlanFeatureLabel.movementMethod = LinkMovementMethod.getInstance()
            // Redraws both premium columns on every emission. A valid plan shows its frequency and
            // INR total and stores totalPremium as a string. An invalid plan hides the amount
            // group and shows its invalidErrorMsg, while the shared entry keeps the full message.
            observeForHolder(holder, fragment.mViewModel.mCompareListObservable, android.arch.lifecycle.Observer { obs ->
                if (comparePlanOptionModel[0]!!.isValid) {
                    holder.groupOne.visibility = View.VISIBLE
                    // The frequency text is filled from the view model's current
                    // premiumFrequencySelected value each time the compare list emits.
                    holder.tvPremiumFrequencyOne.text = fragment.activity!!.getString(R.string.premium_frequency_value, fragment.mViewModel.premiumFrequencySelected.value)
                    holder.tvPremiumAmountOne.text = Utilities.INRFormat(fragment.context!!, comparePlanOptionModel[0].totalPremium)
                    holder.tvErrorOne.visibility = View.GONE
                    AppConstants.COMPARE_OPTION_MODEL_LIST[order].valueOptionOne = comparePlanOptionModel[0].totalPremium.toString()
                } else {
                    holder.groupOne.visibility = View.GONE
                    holder.tvErrorOne.visibility = View.VISIBLE
                    // Every "above" in the message is removed and the ends are trimmed, so a
                    // message ending in " above" is shown without that word or the space before
                    // it.
                    holder.tvErrorOne.text = comparePlanOptionModel[0].invalidErrorMsg!!.replace("above", "").trim()
                    AppConstants.COMPARE_OPTION_MODEL_LIST[order].valueOptionOne = comparePlanOptionModel[0].invalidErrorMsg!!
                }
                if (comparePlanOptionModel[1]!!.isValid) {
                    holder.groupTwo.visibility = View.VISIBLE
                    holder.tvPremiumAmountTwo.text = Utilities.INRFormat(fragment.context!!, comparePlanOptionModel[1].totalPremium)
                    holder.tvErrorTwo.visibility = View.GONE
                    holder.tvPremiumFrequencyTwo.text = fragment.activity!!.getString(R.string.premium_frequency_value, fragment.mViewModel.premiumFrequencySelected.value)
                    AppConstants.COMPARE_OPTION_MODEL_LIST[order].valueOptionTwo = comparePlanOptionModel[1].totalPremium.toString()
                } else {
                    holder.groupTwo.visibility = View.GONE
                    holder.tvErrorTwo.visibility = View.VISIBLE
                    holder.tvErrorTwo.text = comparePlanOptionModel[1].invalidErrorMsg!!.replace("above", "").trim()
                    AppConstants.COMPARE_OPTION_MODEL_LIST[order].valueOptionTwo = comparePlanOptionModel[1].invalidErrorMsg!!
                }
            })
            // The view kinds are stored after the observer is registered but before the highlight
            // call below, which needs them.
            AppConstants.COMPARE_OPTION_MODEL_LIST[order].viewOptionOne = "Text_Value"
            AppConstants.COMPARE_OPTION_MODEL_LIST[order].viewOptionTwo = "Text_Value"
            Companion.apply {
                highlightDifference(fragment, order, holder.lytParent, holder.cvFeatureValue)
            }
        } else if (holder is InputViewHolder) {
            holder.tvPlanFeatureLabel.setText(setClickableSpannableInput(AppConstants.COMPARE_OPTION_MODEL_LIST[order].benefitFeature,
                AppConstants.COMPARE_OPTION_MODEL_LIST[order].clickableText
            ))
            holder.ivInfoIcon.setOnClickListener(InfoDialogClickListener(fragment.activity!!, AppConstants.COMPARE_OPTION_MODEL_LIST[order].infoContent))
            holder.tvPlanFeatureLabel.movementMethod = LinkMovementMethod.getInstance()
            // Each plan column looks up its benefit by the row's benefitId. No match shows the red
            // cross and stores it as a Text_Icon value. A Text_Icon benefit stores its icon name,
            // and a Text_Input benefit shows the stepper and stores its default. Any other or null
            // benefitType leaves inputType empty, so the shared entry keeps whatever it held
            // before.
            comparePlanOptionModel.forEachIndexed { index, planOptionModel ->
                val filteredModel = planOptionModel.benefitList!!.filter { it.benefitId == AppConstants.COMPARE_OPTION_MODEL_LIST[order].benefitId }
                if (filteredModel.isEmpty()) {
                    // With a null benefit, showInputField also hides the inputs and falls back to
                    // the cross icon, the same drawable set explicitly below.
                    holder.showInputField(false, index, null, fragment, planOptionModel.planName!!)
                    if (index == 0) {
                        AppConstants.COMPARE_OPTION_MODEL_LIST[order].viewOptionOne = "Text_Icon"
                        AppConstants.COMPARE_OPTION_MODEL_LIST[order].valueOptionOne = "cross_red_icon"
                        holder.ivFeatureIconOne.setImageDrawable(
                            Utilities.getDrawable(fragment.activity!!, "cross_red_icon")
                        )
                    } else {
                        AppConstants.COMPARE_OPTION_MODEL_LIST[order].viewOptionTwo = "Text_Icon"
                        AppConstants.COMPARE_OPTION_MODEL_LIST[order].valueOptionTwo = "cross_red_icon"
                        holder.ivFeatureIconTwo.setImageDrawable(
                            Utilities.getDrawable(fragment.activity!!, "cross_red_icon")
                        )

                    }
                } else {
                    var inputType: String = ""
                    var benefitValue: String = ""
                    if ((filteredModel[0].benefitType ?: "") == "Text_Icon") {
                        inputType = "Text_Icon"
                        // A Text_Icon benefit must carry benefitValueIcon, or the !! throws.
                        benefitValue = filteredModel[0].benefitValueIcon!!
                        holder.showInputField(false, index, filteredModel[0], fragment, planOptionModel.planName!!)
                    } else if ((filteredModel[0].benefitType ?: "") == "Text_Input") {
                        inputType = "Text_Input"
                        // Stored as the stepper's default, for example 200000 becomes "200000".
                        // For the accidential_death_payout row, CustomIncDecListener later
                        // overwrites it with the live value when the stepper text changes.
                        benefitValue = filteredModel[0].incDecViewProperty!!.defaultValue.toString()
                        holder.showInputField(true, index, filteredModel[0], fragment, planOptionModel.planName!!)

                    }
                    if (index == 0) {
                        if (inputType.isNotEmpty()) {
                            AppConstants.COMPARE_OPTION_MODEL_LIST[order].viewOptionOne = inputType
                            AppConstants.COMPARE_OPTION_MODEL_LIST[order].valueOptionOne = benefitValue
                        }
                    }
                    if (index == 1) {
                        if (inputType.isNotEmpty()) {
                            AppConstants.COMPARE_OPTION_MODEL_LIST[order].viewOptionTwo = inputType
                            AppConstants.COMPARE_OPTION_MODEL_LIST[order].valueOptionTwo = benefitValue
                        }
                    }
                }
            }
            holder.apply {
                highlightDifference(fragment, order, lytParent, cvFeatureValue)
            }
        } else if (holder is InputInputViewHolder) {

            // Kept on the holder because the term dialog callbacks report a change for the plan in
            // the column they edit.
            holder.planNameOne = comparePlanOptionModel[0]!!.planName!!
            holder.planNameTwo = comparePlanOptionModel[1]!!.planName!!
            holder.tvPlanFeatureLabel.setText(setClickableSpannableInput(AppConstants.COMPARE_OPTION_MODEL_LIST[order].benefitFeature,
                AppConstants.COMPARE_OPTION_MODEL_LIST[order].clickableText
            ))
            holder.ivInfoIcon.setOnClickListener(InfoDialogClickListener(fragment.activity!!, AppConstants.COMPARE_OPTION_MODEL_LIST[order].infoContent))
            holder.tvPlanFeatureLabel.movementMethod = LinkMovementMethod.getInstance()
            // Removes any key listener from the year fields. Taps on them are handled by the touch
            // listener that showInputField sets.
            holder.etYearOne.setOnKeyListener(null)
            holder.etYearTwo.setOnKeyListener(null)
            // Uses the same per-column lookup as the input rows, plus a Text_Input_Input kind for
            // plans that have both a monthly amount and a term.
            comparePlanOptionModel.forEachIndexed { index, planOptionModel ->
                val filteredModel = planOptionModel.benefitList!!.filter { it.benefitId == AppConstants.COMPARE_OPTION_MODEL_LIST[order].benefitId }
                if (filteredModel.isEmpty()) {
                    holder.showInputField(false, index, null, planOptionModel.planName!!)
                    if (index == 0) {
                        AppConstants.COMPARE_OPTION_MODEL_LIST[order].viewOptionOne = "Text_Icon"
                        AppConstants.COMPARE_OPTION_MODEL_LIST[order].valueOptionOne = "cross_red_icon"
                        holder.ivFeatureIconOne.setImageDrawable(
                            Utilities.getDrawable(fragment.activity!!, "cross_red_icon")
                        )
                    } else {
                        AppConstants.COMPARE_OPTION_MODEL_LIST[order].viewOptionTwo = "Text_Icon"
                        AppConstants.COMPARE_OPTION_MODEL_LIST[order].valueOptionTwo = "cross_red_icon"
                        holder.ivFeatureIconTwo.setImageDrawable(
                            Utilities.getDrawable(fragment.activity!!, "cross_red_icon")
                        )
                    }
                } else {
                    var inputType: String = ""
                    var benefitValue: String = ""
                    if ((filteredModel[0].benefitType ?: "") == "Text_Icon") {
                        inputType = "Text_Icon"
                        holder.showInputField(false, index, filteredModel[0], planOptionModel.planName!!)
                        benefitValue = filteredModel[0].benefitValueIcon!!
                    } else if ((filteredModel[0].benefitType ?: "") == "Text_Input_Input") {
                        inputType = "Text_Input_Input"
                        holder.showInputField(true, index, filteredModel[0], planOptionModel.planName!!)
                        // Joins the monthly amount and the term with a space, so default 25000 and
                        // term 10 give "25000 10". The term callbacks and CustomIncDecListener
                        // write the same format, so computeDifferences compares like with like.
                        benefitValue = "${filteredModel[0].incDecViewProperty!!.defaultValue} ${filteredModel[0].yearEditTextView!!.defaultValue}"
                    } else if ((filteredModel[0].benefitType ?: "") == "Text_Input") {
                        inputType = "Text_Input"
                        holder.showInputField(true, index, filteredModel[0], planOptionModel.planName!!)
                        benefitValue = filteredModel[0].incDecViewProperty!!.defaultValue.toString()

                    }
                    if (index == 0) {
                        if (inputType.isNotEmpty()) {
                            AppConstants.COMPARE_OPTION_MODEL_LIST[order].viewOptionOne = inputType
                            AppConstants.COMPARE_OPTION_MODEL_LIST[order].valueOptionOne = benefitValue
                        }
                    }
                    if (index == 1) {
                        if (inputType.isNotEmpty()) {
                            AppConstants.COMPARE_OPTION_MODEL_LIST[order].viewOptionTwo = inputType
                            AppConstants.COMPARE_OPTION_MODEL_LIST[order].valueOptionTwo = benefitValue
                        }
                    }
                }
            }
            holder.apply {
                highlightDifference(fragment, order, lytParent, cvFeatureValue)
            }
        } else if (holder is TopUpViewHolder) {
            holder.tvPlanFeatureLabel.setText(setClickableSpannableInput(AppConstants.COMPARE_OPTION_MODEL_LIST[order].benefitFeature,
                AppConstants.COMPARE_OPTION_MODEL_LIST[order].clickableText
            ))
            holder.ivInfoIcon.setOnClickListener(InfoDialogClickListener(fragment.activity!!, AppConstants.COMPARE_OPTION_MODEL_LIST[order].infoContent))
            holder.tvPlanFeatureLabel.movementMethod = LinkMovementMethod.getInstance()
            // On plan level get & set value of topUp
            if (leadUserModel.isTopUpSelected ?: false) {
                // The steppers are configured with 1, 10, each plan's topUpValue as an Int, and 1.
                // topUpValue must be non-null and parse as a whole number, or this line throws.
                holder.incDecTopUpViewOne.setMinMaxValue(1, 10, comparePlanOptionModel[0].topUpValue!!.toInt(), 1)
                holder.incDecTopUpViewTwo.setMinMaxValue(1, 10, comparePlanOptionModel[1].topUpValue!!.toInt(), 1)
                // The stored values start as the plans' own topUpValue strings, so two plans with
                // the same top-up match until a stepper changes one.
                AppConstants.COMPARE_OPTION_MODEL_LIST[order].valueOptionOne = comparePlanOptionModel[0].topUpValue!!
                AppConstants.COMPARE_OPTION_MODEL_LIST[order].valueOptionTwo = comparePlanOptionModel[1].topUpValue!!
                // Every event from the first stepper writes the new number back to plan one's
                // model and to column one of the shared entry as a string, then restyles the row.
                holder.incDecTopUpViewOne.setIncDecListener(object : CustomIncDecView.IncDecListener {
                    override fun onIncClick(value: Int) {
                        comparePlanOptionModel[0].topUpValue = value.toString()
                        AppConstants.COMPARE_OPTION_MODEL_LIST[order].valueOptionOne = value.toString()
                        Companion.apply {
                            highlightDifference(fragment, order, holder.lytParent, holder.cvFeatureValue)
                        }
                    }

                    override fun onDecClick(value: Int) {
                        comparePlanOptionModel[0].topUpValue = value.toString()
                        AppConstants.COMPARE_OPTION_MODEL_LIST[order].valueOptionOne = value.toString()
                        Companion.apply {
                            highlightDifference(fragment, order, holder.lytParent, holder.cvFeatureValue)
                        }
                    }

                    override fun onTextChanged(value: Int) {
                        comparePlanOptionModel[0].topUpValue = value.toString()
                        AppConstants.COMPARE_OPTION_MODEL_LIST[order].valueOptionOne = value.toString()
                        Companion.apply {
                            highlightDifference(fragment, order, holder.lytParent, holder.cvFeatureValue)
                        }
                    }
                })
                // The second stepper does the same for plan two and column two.
                holder.incDecTopUpViewTwo.setIncDecListener(object : CustomIncDecView.IncDecListener {
                    override fun onIncClick(value: Int) {
                        comparePlanOptionModel[1].topUpValue = value.toString()
                        AppConstants.COMPARE_OPTION_MODEL_LIST[order].valueOptionTwo = value.toString()
                        Companion.apply {
                            highlightDifference(fragment, order, holder.lytParent, holder.cvFeatureValue)

                        }
                    }

                    override fun onDecClick(value: Int) {
                        comparePlanOptionModel[1].topUpValue = value.toString()
                        AppConstants.COMPARE_OPTION_MODEL_LIST[order].valueOptionTwo = value.toString()
                        Companion.apply {
                            highlightDifference(fragment, order, holder.lytParent, holder.cvFeatureValue)

                        }
                    }

                    override fun onTextChanged(value: Int) {
                        comparePlanOptionModel[1].topUpValue = value.toString()
                        AppConstants.COMPARE_OPTION_MODEL_LIST[order].valueOptionTwo = value.toString()
                        Companion.apply {
                            highlightDifference(fragment, order, holder.lytParent, holder.cvFeatureValue)

                        }
                    }
                })
                holder.incDecTopUpViewOne.disableTextChangeListener()
                holder.incDecTopUpViewTwo.disableTextChangeListener()
                // Only the steppers show while top-up is selected; the fixed texts hide.
                holder.incDecTopUpViewOne.visibility = View.VISIBLE
                holder.incDecTopUpViewTwo.visibility = View.VISIBLE
                holder.tvTopUpOne.visibility = View.GONE
                holder.tvTopUpTwo.visibility = View.GONE
            } else {
                // Without top-up both columns show "0", so both stored values are "0" with the
                // same Text_Value kind and the row never counts as a difference.
                holder.tvTopUpOne.text = "0"
                holder.tvTopUpTwo.text = "0"
                AppConstants.COMPARE_OPTION_MODEL_LIST[order].valueOptionOne = holder.tvTopUpOne.text.toString()
                AppConstants.COMPARE_OPTION_MODEL_LIST[order].valueOptionTwo = holder.tvTopUpTwo.text.toString()
                holder.tvTopUpOne.visibility = View.VISIBLE
                holder.tvTopUpTwo.visibility = View.VISIBLE
                holder.incDecTopUpViewOne.visibility = View.GONE
                holder.incDecTopUpViewTwo.visibility = View.GONE
            }
            // Written after either branch, so the difference check for this row compares values
            // only.
            AppConstants.COMPARE_OPTION_MODEL_LIST[order].viewOptionOne = "Text_Value"
            AppConstants.COMPARE_OPTION_MODEL_LIST[order].viewOptionTwo = "Text_Value"
            Companion.apply {
                highlightDifference(fragment, order, holder.lytParent, holder.cvFeatureValue)
            }
        } else if (holder is CheckboxInputViewHolder) {
            holder.chkBoxPlanFeatureLabel.setText(setClickableSpannableInput(AppConstants.COMPARE_OPTION_MODEL_LIST[order].benefitFeature,
                AppConstants.COMPARE_OPTION_MODEL_LIST[order].clickableText
            ))
            holder.ivInfoIcon.setOnClickListener(InfoDialogClickListener(fragment.activity!!, AppConstants.COMPARE_OPTION_MODEL_LIST[order].infoContent))
            holder.chkBoxPlanFeatureLabel.movementMethod = LinkMovementMethod.getInstance()
            // The checkbox state comes from the view model, so a rebind shows the last choice.
            holder.chkBoxPlanFeatureLabel.isChecked = fragment.mViewModel.isCheckboxIncreaseIncome
            // Unmatched benefits show the cross. Text_Icon benefits store their icon name, and
            // Checkbox_Input benefits show the stepper and store its default, which must be
            // non-null.
            comparePlanOptionModel.forEachIndexed { index, planOptionModel ->
                val filteredModel = planOptionModel.benefitList!!.filter { it.benefitId == AppConstants.COMPARE_OPTION_MODEL_LIST[order].benefitId }
                if (filteredModel.isEmpty()) {
                    holder.showInputField(false, index, null, fragment, planOptionModel.planName!!)
                    if (index == 0) {
                        AppConstants.COMPARE_OPTION_MODEL_LIST[order].viewOptionOne = "Text_Icon"
                        AppConstants.COMPARE_OPTION_MODEL_LIST[order].valueOptionOne = "cross_red_icon"
                        holder.ivFeatureIconOne.setImageDrawable(
                            Utilities.getDrawable(fragment.activity!!, "cross_red_icon")
                        )
                    } else {
                        AppConstants.COMPARE_OPTION_MODEL_LIST[order].viewOptionTwo = "Text_Icon"
                        AppConstants.COMPARE_OPTION_MODEL_LIST[order].valueOptionTwo = "cross_red_icon"
                        holder.ivFeatureIconTwo.setImageDrawable(
                            Utilities.getDrawable(fragment.activity!!, "cross_red_icon")
                        )

                    }
                } else {
                    if ((filteredModel[0].benefitType ?: "") == "Text_Icon") {
                        if (index == 0) {
                            AppConstants.COMPARE_OPTION_MODEL_LIST[order].viewOptionOne = "Text_Icon"
                            AppConstants.COMPARE_OPTION_MODEL_LIST[order].valueOptionOne = filteredModel[0].benefitValueIcon.toString()

                        }
                        if (index == 1) {
                            AppConstants.COMPARE_OPTION_MODEL_LIST[order].viewOptionTwo = "Text_Icon"
                            AppConstants.COMPARE_OPTION_MODEL_LIST[order].valueOptionTwo = filteredModel[0].benefitValueIcon.toString()

                        }
                        holder.showInputField(false, index, filteredModel[0], fragment, planOptionModel.planName!!)
                    } else if ((filteredModel[0].benefitType ?: "") == "Checkbox_Input") {
                        if (index == 0) {
                            AppConstants.COMPARE_OPTION_MODEL_LIST[order].viewOptionOne = "Checkbox_Input"
                            AppConstants.COMPARE_OPTION_MODEL_LIST[order].valueOptionOne = filteredModel[0].incDecViewProperty!!.defaultValue!!.toString()
                        }
                        if (index == 1) {
                            AppConstants.COMPARE_OPTION_MODEL_LIST[order].viewOptionTwo = "Checkbox_Input"
                            AppConstants.COMPARE_OPTION_MODEL_LIST[order].valueOptionTwo = filteredModel[0].incDecViewProperty!!.defaultValue!!.toString()

                        }
                        holder.showInputField(true, index, filteredModel[0], fragment, planOptionModel.planName!!)
                    }
                }
            }
            // Checking enables each plan's stepper unless that plan is "Income Replacement", and
            // restores full opacity. Unchecking dims both to 0.4 and disables them. Either way the
            // view model gets the new increasing_monthly_income state for both plans, and it
            // stores the flag first, so a later rebind restores the checkbox.
            holder.chkBoxPlanFeatureLabel.setOnCheckedChangeListener { buttonView, isChecked ->
                fragment.mViewModel.isCheckboxIncreaseIncome = isChecked
                if (isChecked) {
                    //disable the feature input view if income replacement
                    if (comparePlanOptionModel[0].planName!! != "Income Replacement")
                        holder.ivFeatureInputOne.changeEditState(true)
                    else
                        holder.ivFeatureInputOne.changeEditState(false)
                    if (comparePlanOptionModel[1].planName!! != "Income Replacement")
                        holder.ivFeatureInputTwo.changeEditState(true)
                    else
                        holder.ivFeatureInputTwo.changeEditState(false)
                    holder.ivFeatureInputOne.alpha = 1.0f
                    holder.ivFeatureInputTwo.alpha = 1.0f
                } else {
                    holder.ivFeatureInputOne.alpha = 0.4f
                    holder.ivFeatureInputTwo.alpha = 0.4f
                    holder.ivFeatureInputOne.changeEditState(false)
                    holder.ivFeatureInputTwo.changeEditState(false)
                }
                fragment.mViewModel.onSubPlanOptionChanged(comparePlanOptionModel[0].planName!!, "increasing_monthly_income", isChecked)
                fragment.mViewModel.onSubPlanOptionChanged(comparePlanOptionModel[1].planName!!, "increasing_monthly_income", isChecked)

            }
            Companion.apply {
                highlightDifference(fragment, order, holder.lytParent, holder.cvFeatureValue)
            }
        }

    }

    /**
     * Opens the info dialog with an empty title and the row's infoContent. onBindViewHolder
     * creates a new instance on each bind.
     */
    class InfoDialogClickListener(val context: Context, val infoContent: String) : View.OnClickListener {
        override fun onClick(v: View?) {
            DialogUtils.showNewInfoDialog(context, "", infoContent)
        }
    }

    /**
     * Maps view types, which are orderIndex values, to layouts. 0 is the premium row, 2 top-up, 4
     * the monthly-income pair with year fields, and 5 the checkbox row. 6 is an input row that
     * starts in input mode, 3, 7, 8 and 9 input rows that start in icon mode, and 1 or any unknown
     * value plain text.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater: LayoutInflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            2 -> {
                TopUpViewHolder(
                    layoutInflater.inflate(
                        R.layout.view_holder_compare_top_up,
                        parent,
                        false
                    )
                )
            }
            3 -> {
                InputViewHolder(layoutInflater.inflate(R.layout.view_holder_compare_input, parent, false), "icon_type")
            }
            6 -> {
                InputViewHolder(layoutInflater.inflate(R.layout.view_holder_compare_input, parent, false), "input_type")
            }
            7 -> {
                InputViewHolder(layoutInflater.inflate(R.layout.view_holder_compare_input, parent, false), "icon_type")
            }
            8 -> {
                InputViewHolder(layoutInflater.inflate(R.layout.view_holder_compare_input, parent, false), "icon_type")
            }
            9 -> {
                InputViewHolder(layoutInflater.inflate(R.layout.view_holder_compare_input, parent, false), "icon_type")
            }
            0 -> {
                PremiumViewHolder(
                    layoutInflater.inflate(
                        R.layout.view_holder_compare_premium,
                        parent,
                        false
                    )
                )
            }
            4 -> {
                InputInputViewHolder(
                    layoutInflater.inflate(
                        R.layout.view_holder_compare_input_input,
                        parent,
                        false
                    ), fragment
                )
            }
            5 -> {
                CheckboxInputViewHolder(
                    layoutInflater.inflate(
                        R.layout.view_holder_compare_checkbox_input,
                        parent,
                        false
                    )
                )
            }
            1 -> {
                TextViewHolder(
                    layoutInflater.inflate(
                        R.layout.view_holder_compare_text,
                        parent,
                        false
                    )
                )
            }
            else -> {
                TextViewHolder(
                    layoutInflater.inflate(
                        R.layout.view_holder_compare_text,
                        parent,
                        false
                    )
                )
            }

        }
    }

    /**
     * Hides the keyboard, stores the two display flags in the companion, reloads the rows from the
     * view model and rebinds every row. Each bind then recomputes its highlight with the new
     * flags.
     */
    fun setAdapter(highlightDifference: Boolean, showDifference: Boolean) {
        Utilities.hideKeyboard(fragment.context)
        ComparePlanAdapter.highlightDifferenceFlag = highlightDifference
        ComparePlanAdapter.showDifferenceFlag = showDifference
        // The list is reassigned before notifyDataSetChanged, so getItemCount and getItemViewType
        // already see the new rows when the rebind starts.
        compareOptionModelList = fragment.mViewModel.compareOptionList()
        notifyDataSetChanged()
    }

    // Turns clickableString into a link opening its info dialog and greys the text before it.
    fun setClickableSpannableInput(inputString: String, clickableString: String): SpannableString {
        val result = SpannableString(inputString)

        // An empty clickableString leaves the label unstyled.
        if (clickableString.isEmpty()) {
            return result
        }

        // indexOf returns -1 when clickableString is not in inputString, and setSpan then throws.
        // The link also must not start at index 0, since the grey span below would then end at -1.
        val startIndexOfLink = inputString.indexOf(clickableString)

        val clickableSpan = object : ClickableSpan() {
            // Only two link texts, compared ignoring case, open a dialog. Any other link text does
            // nothing when tapped.
            override fun onClick(widget: View) {
                if (clickableString.equals("Terminal Illness", true)) {
                    DialogUtils.showC2p3dInfoDialogWithLargeContent(fragment.context, clickableString, "", fragment.context!!.getString(R.string.terminal_illness_text))
                } else {
                    if (clickableString.equals("Critical Illnesses", true)) {
                        DialogUtils.showC2p3dDialogProvidedLayout(fragment.context, R.layout.fragment_wopcritical_illnesses)
                    }
                }
            }

            // Draws the link in primary_blue without the default underline.
            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = false
                ds.color = Utilities.getColor(fragment.activity!!, R.color.primary_blue)
            }
        }

        result.setSpan(clickableSpan, startIndexOfLink, startIndexOfLink + clickableString.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        val fcsOrange: ForegroundColorSpan =
            ForegroundColorSpan(Utilities.getColor(fragment.activity!!, R.color.label_dark_grey))
        // The grey span stops one character before the link, normally the separating space. For
        // "Covers Terminal Illness" the link starts at 7, so indexes 0 to 5, "Covers", turn grey.
        result.setSpan(fcsOrange, 0, startIndexOfLink - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return result
    }

    /**
     * Replaces the compared plans and rebinds with the current flags, so the display mode stays as
     * the user left it.
     */
    fun setComparePlanList(comparePlanList: ArrayList<PlanOptionModel>){
        this.comparePlanOptionModel = comparePlanList
        setAdapter(highlightDifferenceFlag, showDifferenceFlag)
    }

    /**
     * Plain-text row. In the shown code only the LiveData observer in onBindViewHolder fills
     * tvFeatureOne and tvFeatureTwo.
     */
    class TextViewHolder(val view: View) : RecyclerView.ViewHolder(view) {
        val lytParent: ConstraintLayout = view.findViewById(R.id.lytParent)
        val cvFeatureValue: CardView = view.findViewById(R.id.cvFeatureValue)
        val tvPlanFeatureLabel: TextView = view.findViewById(R.id.tvPlanFeatureLabel)
        val ivInfoIcon: ImageView = view.findViewById(R.id.ivInfoIcon)
        val tvFeatureOne: TextView = view.findViewById(R.id.tvFeatureOne)
        val tvFeatureTwo: TextView = view.findViewById(R.id.tvFeatureTwo)
    }

    /**
     * Top-up row. Each column has a fixed text for the no-top-up case and a stepper for the top-up
     * case, and onBindViewHolder shows one of the two.
     */
    class TopUpViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val lytParent: ConstraintLayout = view.findViewById(R.id.lytParent)
        val cvFeatureValue: CardView = view.findViewById(R.id.cvFeatureValue)
        val tvPlanFeatureLabel: TextView = view.findViewById(R.id.tvPlanFeatureLabel)
        val ivInfoIcon: ImageView = view.findViewById(R.id.ivInfoIcon)
        val tvTopUpOne: TextView = view.findViewById(R.id.tvTopUpOne)
        val tvTopUpTwo: TextView = view.findViewById(R.id.tvTopUpTwo)
        val incDecTopUpViewOne: CustomIncDecView = view.findViewById(R.id.incDecTopUpViewOne)
        val incDecTopUpViewTwo: CustomIncDecView = view.findViewById(R.id.incDecTopUpViewTwo)
    }

    /**
     * Premium row. groupOne and groupTwo hold each column's amount and frequency, and tvErrorOne
     * and tvErrorTwo take their place when a plan is invalid.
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
     * Being inner gives this holder the adapter's comparePlanOptionModel, which showInputField
     * reads to find a plan's benefit list. The viewType string only sets the starting visibility
     * in init.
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

        init {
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

        /**
         * Rebuilds the info text under a stepper from the benefit's default value. "Extra Life"
         * appends the formatted lump sum, and "Extra Life Income" adds a second line with the
         * monthly income computed from planBenefitList, which must be non-null. Other plans keep
         * their text. It uses the decimal INR formatter, unlike showInputField.
         */
        fun updateaccidentaldeathLumpsum(tvInfo: TextView, planBenefitData: PlanBenefit, planName: String, planBenefitList: List<PlanBenefit>?) {
            when (planName) {
                "Extra Life" -> {
                    tvInfo.text = StringBuilder().append(planBenefitData.incDecViewProperty!!.inputInfoText!!).append(" ").append(Utilities.INRFormatForDecimalValues(fragment.context, fragment.mViewModel.getLumpsumForDeathBenefit(planBenefitData.incDecViewProperty!!.defaultValue).toString())).toString()
                }

                "Extra Life Income" -> {
                    tvInfo.text = StringBuilder().append(planBenefitData.incDecViewProperty!!.inputInfoText!!).append(" ")
                            .append(Utilities.INRFormatForDecimalValues(fragment.context, fragment.mViewModel.getLumpsumForDeathBenefit(planBenefitData.incDecViewProperty!!.defaultValue))).append("\n")
                            .append("2. Monthly Income - ").append(Utilities.INRFormatForDecimalValues(fragment.context, fragment.mViewModel.getMonthlyForDeathBenefit(planBenefitData.incDecViewProperty!!.defaultValue, planBenefitList!!)).toString()).toString()
                }

                else -> {
                }
            }
        }

        // Shows the inc/dec input for the plan in column 0 or 1, or the benefit icon when no input is needed.
        open fun showInputField(
            flag: Boolean,
            position: Int,
            planBenefit: PlanBenefit?,
            fragment: ComparePlanFragment,
            planName : String
        ) {
            // Column 0 path. The column 1 path below mirrors it with the Two views, and positions
            // other than 0 or 1 change nothing.
            if (position == 0) {
                if (flag) {
                    ivFeatureInputOne.visibility = View.VISIBLE
                    tvInputOneText.visibility = View.VISIBLE

                    ivFeatureIconOne.visibility = View.GONE

                    // Every incDecViewProperty field is forced with !!, so a benefit shown as
                    // input must define min, max, default, step, max length and view type.
                    ivFeatureInputOne.setMinMaxValue(
                        planBenefit!!.incDecViewProperty!!.minValue!!,
                        planBenefit.incDecViewProperty!!.maxValue!!,
                        planBenefit.incDecViewProperty!!.defaultValue!!,
                        planBenefit.incDecViewProperty!!.stepSize!!,
                        planBenefit.incDecViewProperty!!.maxLength!!,
                        planBenefit.incDecViewProperty!!.viewType!!
                    )
                    // The listener carries the column index and this row's views, so stepper text
                    // changes can write the right column of the shared entry and restyle this row.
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

                    // Matches the plan name ignoring case and takes the first hit, so no match
                    // throws. A null benefitList matters only for "Extra Life Income", which
                    // forces it with !!.
                    val benefitList = comparePlanOptionModel.filter { it.planName.equals(planName,true) }[0].benefitList

                    // For "Extra Life" the text is the info text, a space and the INR lump sum for
                    // the default value. "Extra Life Income" adds a newline and a "2. Monthly
                    // Income - " line. Any other plan shows the info text alone.
                    tvInputOneText.text = if (!TextUtils.isEmpty(planName) && planName == "Extra Life") {
                        planBenefit.incDecViewProperty!!.inputInfoText!! + " " + Utilities.INRFormat(
                            fragment.context,
                            fragment.mViewModel.getLumpsumForDeathBenefit(
                                planBenefit.incDecViewProperty!!.defaultValue
                            )
                        )
                    }else if(!TextUtils.isEmpty(planName) && planName == "Extra Life Income"){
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
                        planBenefit.incDecViewProperty!!.inputInfoText!!
                    }

                    // Both observers are registered with the fragment as owner each time this path
                    // runs. They hold this holder, the benefit, the plan name and the benefit
                    // list, and LiveData drops them when the fragment is destroyed.
                    fragment.mViewModel.accidentialBenefitLiveData.observe(
                        fragment,
                        InputOnePairObserver(
                            this,
                            planBenefit,
                            planName,
                            benefitList
                        )
                    )

                    fragment.mViewModel.sumAssuredSelected.observe(
                        fragment,
                        InputOneStringObserver(
                            this,
                            planBenefit,
                            planName,
                            benefitList
                        )
                    )
                } else {
                    // Without an input the column shows the benefit's icon, or the red cross when
                    // planBenefit is null.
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

                    // Same case-insensitive plan lookup as for column one, with the same failure
                    // when no plan matches.
                    val benefitList = comparePlanOptionModel.filter { it.planName.equals(planName,true) }[0].benefitList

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

                    fragment.mViewModel.accidentialBenefitLiveData.observe(
                        fragment,
                        InputTwoPairObserver(
                            this,
                            planBenefit,
                            planName,
                            benefitList
                        )
                    )

                    fragment.mViewModel.sumAssuredSelected.observe(
                        fragment,
                        InputTwoStringObserver(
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

    /**
     * Checkbox row holder. Unlike InputViewHolder it is not inner, and its info text is the plain
     * inputInfoText with no sums appended.
     */
    class CheckboxInputViewHolder(view : View) : RecyclerView.ViewHolder(view) {
        val lytParent : ConstraintLayout = view.findViewById(R.id.lytParent)
        val cvFeatureValue : CardView = view.findViewById(R.id.cvFeatureValue)
        val chkBoxPlanFeatureLabel : CheckBox = view.findViewById(R.id.chkBoxPlanFeatureLabel)
        val ivInfoIcon : ImageView = view.findViewById(R.id.ivInfoIcon)

        val ivFeatureInputOne : CustomIncDecView = view.findViewById(R.id.ivFeatureInputOne)
        val ivFeatureInputTwo : CustomIncDecView = view.findViewById(R.id.ivFeatureInputTwo)
        val tvInputOneText : TextView = view.findViewById(R.id.tvInputOneText)
        val tvInputTwoText : TextView = view.findViewById(R.id.tvInputTwoText)
        val ivFeatureIconOne : ImageView = view.findViewById(R.id.ivFeatureIconOne)
        val ivFeatureIconTwo : ImageView = view.findViewById(R.id.ivFeatureIconTwo)

        // position 0 is the first compared plan, position 1 the second; flag shows the input instead of the icon
        fun showInputField(flag: Boolean, position: Int, planBenefit: PlanBenefit?, fragment: ComparePlanFragment, planName: String) {
            when (position) {
                0 -> {
                    if (flag) {
                        ivFeatureInputOne.visibility = View.VISIBLE
                        tvInputOneText.visibility = View.VISIBLE
                        ivFeatureIconOne.visibility = View.GONE

                        ivFeatureInputOne.setMinMaxValue(planBenefit!!.incDecViewProperty!!.minValue!!,
                                planBenefit.incDecViewProperty!!.maxValue!!,
                                planBenefit.incDecViewProperty!!.defaultValue!!,
                                planBenefit.incDecViewProperty!!.stepSize!!,
                                planBenefit.incDecViewProperty!!.maxLength!!,
                                planBenefit.incDecViewProperty!!.viewType!!)
                        // With benefitId increasing_monthly_income, this listener's text changes
                        // update shared index 5, which is this row's order.
                        ivFeatureInputOne.setIncDecListener(CustomIncDecListener(planName, planBenefit.benefitId!!, fragment, position, lytParent, cvFeatureValue))
                        tvInputOneText.text = planBenefit.incDecViewProperty!!.inputInfoText
                    } else {
                        ivFeatureInputOne.visibility = View.GONE
                        tvInputOneText.visibility = View.GONE
                        ivFeatureIconOne.visibility = View.VISIBLE
                        // A null planBenefit, as passed when the plan lacks the benefit, falls
                        // back to the red cross icon.
                        ivFeatureIconOne.setImageDrawable(Utilities.getDrawable(fragment.activity!!, planBenefit?.benefitValueIcon ?: "cross_red_icon"))
                    }
                }
                1 -> {
                    if (flag) {
                        ivFeatureInputTwo.visibility = View.VISIBLE
                        tvInputTwoText.visibility = View.VISIBLE
                        ivFeatureIconTwo.visibility = View.GONE

                        ivFeatureInputTwo.setMinMaxValue(planBenefit!!.incDecViewProperty!!.minValue!!,
                                planBenefit.incDecViewProperty!!.maxValue!!,
                                planBenefit.incDecViewProperty!!.defaultValue!!,
                                planBenefit.incDecViewProperty!!.stepSize!!,
                                planBenefit.incDecViewProperty!!.maxLength!!,
                                planBenefit.incDecViewProperty!!.viewType!!)
                        ivFeatureInputTwo.setIncDecListener(CustomIncDecListener(planName, planBenefit.benefitId!!, fragment, position, lytParent, cvFeatureValue))
                        tvInputTwoText.text = planBenefit.incDecViewProperty!!.inputInfoText
                    } else {
                        ivFeatureInputTwo.visibility = View.GONE
                        tvInputTwoText.visibility = View.GONE
                        ivFeatureIconTwo.visibility = View.VISIBLE
                        ivFeatureIconTwo.setImageDrawable(Utilities.getDrawable(fragment.activity!!, planBenefit?.benefitValueIcon ?: "cross_red_icon"))
                    }
                }
            }
        }
    }

    /**
     * Monthly-income row with a stepper and a term field per column. Both columns share termList
     * and benefitId: onMonthlyIncomeTermClicked fills them just before it opens a dialog, and the
     * two callbacks read them, so neither may change while a dialog is open.
     */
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

        /**
         * onBindViewHolder fills these on each bind, and the term callbacks pass them to the view
         * model.
         */
        var planNameOne = ""
        var planNameTwo = ""
        var benefitId = ""
        /**
         * Term choices as display strings from Utilities.appendYears. A selected index maps back
         * to a number through Utilities.removeYears.
         */
        val termList = ArrayList<String>()

        // Default monthly income of the current benefit for the given plan in the "Lumpsum+Monthly" classification
        fun getMonthlyIncome(planName: String): Int {
            // Each step takes the first match, so an empty match list throws from [0] or get(0),
            // and a null default throws at the final !!. Plan names are compared case-sensitively
            // here.
            return fragment.mViewModel.mQuoteDataModel.planClassification.filter { it.classification.equals("Lumpsum+Monthly") }[0].planOptionList?.filter { it.planName.equals(planName) }?.get(0)?.benefitList?.filter { it.benefitId.equals(benefitId) }?.get(0)?.incDecViewProperty?.defaultValue!!
        }

        /**
         * minValue 5 and maxValue 7 give three entries built from 5, 6 and 7. With minValue above
         * maxValue the dialog opens with an empty list. Position 0 routes the choice to
         * termOneDialogCallback, and any other position to termTwoDialogCallback.
         */
        fun onMonthlyIncomeTermClicked(context: Context, minValue: Int, maxValue: Int, benefitId: String, position: Int) {
            termList.clear()
            if (minValue <= maxValue)
                for (i in minValue..maxValue)
                    termList.add(Utilities.appendYears(i))
            this.benefitId = benefitId
            when (position) {
                0 -> {
                    DialogUtils.listDialogue(context, context.getString(R.string.monthly_income_term), termList.toTypedArray(), true, termOneDialogCallback, -1)
                }
                else -> {
                    DialogUtils.listDialogue(context, context.getString(R.string.monthly_income_term), termList.toTypedArray(), true, termTwoDialogCallback, -1)
                }
            }
        }

        /**
         * Puts the chosen term into the first year field, tells the view model, and writes shared
         * index 4, this row's order, as "<monthly income> <term>", for example "25000 12", before
         * restyling. Returns true so the dialog accepts the choice.
         */
        private val termOneDialogCallback = object : MaterialDialog.ListCallbackSingleChoice {
            override fun onSelection(dialog: MaterialDialog?, selectedView: View?, index: Int, text: CharSequence?): Boolean {
                etYearOne.setText(Utilities.removeYears(termList[index]).toString())
                fragment.mViewModel.onIncomeTermChanged(planNameOne, benefitId, Utilities.removeYears(termList[index]))
                AppConstants.COMPARE_OPTION_MODEL_LIST[4].viewOptionOne = "Text_Input_Input"
                // getMonthlyIncome reads the amount from the view model's quote data after
                // onIncomeTermChanged has run, using the benefitId saved when the dialog opened.
                AppConstants.COMPARE_OPTION_MODEL_LIST[4].valueOptionOne = "${getMonthlyIncome(planNameOne)} ${Utilities.removeYears(termList[index])}"
                highlightDifference(fragment, 4, lytParent, cvFeatureValue)
                return true
            }
        }

        /**
         * Same steps as the first callback, for the second column and planNameTwo.
         */
        private val termTwoDialogCallback = object : MaterialDialog.ListCallbackSingleChoice {
            override fun onSelection(dialog: MaterialDialog?, selectedView: View?, index: Int, text: CharSequence?): Boolean {
                etYearTwo.setText(Utilities.removeYears(termList[index]).toString())
                fragment.mViewModel.onIncomeTermChanged(planNameTwo, benefitId, Utilities.removeYears(termList[index]))
                AppConstants.COMPARE_OPTION_MODEL_LIST[4].viewOptionTwo = "Text_Input_Input"
                AppConstants.COMPARE_OPTION_MODEL_LIST[4].valueOptionTwo = "${getMonthlyIncome(planNameTwo)} ${Utilities.removeYears(termList[index])}"
                highlightDifference(fragment, 4, lytParent, cvFeatureValue)
                return true
            }
        }


        /**
         * Shows the stepper group for a column. For every plan except "Income Replacement" it also
         * shows the term field, filled from yearEditTextView. When isVisisble is false both groups
         * hide, and the benefit icon or the red cross shows.
         */
        fun showInputField(isVisisble: Boolean, planPosition: Int, planBenefit: PlanBenefit?, planName: String) {
            when (planPosition) {
                0 -> {
                    if (isVisisble) {
                        groupPlanFeatureInputOne.visibility = View.VISIBLE
                        ivFeatureIconOne.visibility = View.GONE
                        // Needs a full incDecViewProperty, since each field is forced with !!.
                        ivFeatureInputOne.setMinMaxValue(planBenefit!!.incDecViewProperty!!.minValue!!, planBenefit.incDecViewProperty!!.maxValue!!, planBenefit.incDecViewProperty!!.defaultValue!!, planBenefit.incDecViewProperty!!.stepSize!!, planBenefit.incDecViewProperty!!.maxLength!!, planBenefit.incDecViewProperty!!.viewType!!)
                        ivFeatureInputOne.setIncDecListener(CustomIncDecListener(planName, planBenefit.benefitId!!, fragment, planPosition, lytParent, cvFeatureValue))
                        tvInputOneText.text = planBenefit.incDecViewProperty!!.inputInfoText
                        if (planName == "Income Replacement") {
                            groupYearEditTextOne.visibility = View.GONE
                        } else {
                            groupYearEditTextOne.visibility = View.VISIBLE
                            // Plans other than "Income Replacement" must carry yearEditTextView
                            // with a default, info text, min and max, or these lines or the touch
                            // handler throw.
                            etYearOne.setText(planBenefit.yearEditTextView!!.defaultValue!!.toString())
                            tvYearLimitMessageOne.text = planBenefit.yearEditTextView!!.inputInfoText!!

                            // Lifting a finger on the year field opens the term list bounded by
                            // yearEditTextView's min and max. Returning false lets the EditText
                            // handle the touch as usual.
                            etYearOne.setOnTouchListener(object : View.OnTouchListener {
                                override fun onTouch(v: View?, event: MotionEvent?): Boolean {
                                    if (event?.action == MotionEvent.ACTION_UP) {
                                        onMonthlyIncomeTermClicked(fragment.context!!, planBenefit.yearEditTextView!!.minValue!!, planBenefit.yearEditTextView!!.maxValue!!, planBenefit.benefitId!!, 0)

                                    }
                                    return false
                                }

                            })
                        }

                    } else {
                        groupPlanFeatureInputOne.visibility = View.GONE
                        groupYearEditTextOne.visibility = View.GONE
                        ivFeatureIconOne.visibility = View.VISIBLE
                        ivFeatureIconOne.setImageDrawable(Utilities.getDrawable(fragment.activity!!, planBenefit?.benefitValueIcon ?: "cross_red_icon"))
                    }
                }
                1 -> {
                    if (isVisisble) {
                        groupPlanFeatureInputTwo.visibility = View.VISIBLE
                        ivFeatureIconTwo.visibility = View.GONE
                        ivFeatureInputTwo.setMinMaxValue(planBenefit!!.incDecViewProperty!!.minValue!!, planBenefit.incDecViewProperty!!.maxValue!!, planBenefit.incDecViewProperty!!.defaultValue!!, planBenefit.incDecViewProperty!!.stepSize!!, planBenefit.incDecViewProperty!!.maxLength!!,planBenefit.incDecViewProperty!!.viewType!!)
                        ivFeatureInputTwo.setIncDecListener(CustomIncDecListener(planName, planBenefit.benefitId!!, fragment, planPosition, lytParent, cvFeatureValue))
                        tvInputTwoText.text = planBenefit.incDecViewProperty!!.inputInfoText
                        if (planName == "Income Replacement") {
                            groupYearEditTextTwo.visibility = View.GONE
                        } else {
                            groupYearEditTextTwo.visibility = View.VISIBLE
                            etYearTwo.setText(planBenefit.yearEditTextView!!.defaultValue!!.toString())
                            tvYearLimitMessageTwo.text = planBenefit.yearEditTextView!!.inputInfoText!!

                            // Column two passes position 1, so the choice lands in
                            // termTwoDialogCallback.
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

    /**
     * Forwards every stepper change to the view model for the given plan and benefit. Only
     * onTextChanged also writes the shared list and restyles the row passed in. planOptionIndex 0
     * writes column one, and any other index column two.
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
         * Looks up the current term for this plan and benefit in the "Lumpsum+Monthly"
         * classification. Each step takes the first match, so a missing classification, plan,
         * benefit or year default throws.
         */
        fun getIncomeTerm(): Int {
            val incomePlan =
                fragment.mViewModel.mQuoteDataModel.planClassification.filter { it.classification.equals("Lumpsum+Monthly") }[0]
            val planModel =
                incomePlan.planOptionList.filter { it.planName.equals(planOption, false) }[0]
            val incomeValue =
                planModel.benefitList?.filter { it.benefitId.equals(benefitId, false) }!![0]
            return incomeValue.yearEditTextView?.defaultValue!!
        }

        /**
         * Increment and decrement clicks only forward to the view model. The shared entry changes
         * when onTextChanged fires.
         */
        override fun onDecClick(value: Int) {
            fragment.mViewModel.onIncDecBenefitValueSelected(planOption, benefitId, value)

        }

        override fun onIncClick(value: Int) {
            fragment.mViewModel.onIncDecBenefitValueSelected(planOption, benefitId, value)

        }

        override fun onTextChanged(value: Int) {
            fragment.mViewModel.onIncDecBenefitValueSelected(planOption, benefitId, value)
            // Row in COMPARE_OPTION_MODEL_LIST that belongs to the changed benefit
            var model = 0
            // benefitId picks a fixed shared index: monthly_income 4, increasing_monthly_income 5
            // and accidential_death_payout 6. These match the orderIndex of the rows whose holders
            // create this listener. An unknown id returns before restyling.
            when (benefitId) {
                "monthly_income" -> {
                    model = 4
                    if (planOptionIndex == 0) {
                        // An "Income Replacement" plan stores just the amount, and other plans
                        // store the amount and term, so 30000 with term 15 gives "30000 15". One
                        // plan of each kind therefore always counts as different, because their
                        // view kinds differ.
                        if (planOption == "Income Replacement") {
                            AppConstants.COMPARE_OPTION_MODEL_LIST[model].viewOptionOne =
                                "Text_Input"
                            AppConstants.COMPARE_OPTION_MODEL_LIST[model].valueOptionOne =
                                value.toString()
                        } else {
                            AppConstants.COMPARE_OPTION_MODEL_LIST[model].viewOptionOne =
                                "Text_Input_Input"
                            AppConstants.COMPARE_OPTION_MODEL_LIST[model].valueOptionOne =
                                value.toString() + " " + getIncomeTerm()
                        }
                    } else {
                        if (planOption == "Income Replacement") {
                            AppConstants.COMPARE_OPTION_MODEL_LIST[model].viewOptionTwo =
                                "Text_Input"
                            AppConstants.COMPARE_OPTION_MODEL_LIST[model].valueOptionTwo =
                                value.toString()
                        } else {
                            AppConstants.COMPARE_OPTION_MODEL_LIST[model].viewOptionTwo =
                                "Text_Input_Input"
                            AppConstants.COMPARE_OPTION_MODEL_LIST[model].valueOptionTwo =
                                value.toString() + " " + getIncomeTerm()
                        }
                    }
                }
                "increasing_monthly_income" -> {
                    model = 5
                    if (planOptionIndex == 0) {
                        AppConstants.COMPARE_OPTION_MODEL_LIST[model].viewOptionOne =
                            "Checkbox_Input"
                        AppConstants.COMPARE_OPTION_MODEL_LIST[model].valueOptionOne =
                            value.toString()
                    } else {
                        AppConstants.COMPARE_OPTION_MODEL_LIST[model].viewOptionTwo =
                            "Checkbox_Input"
                        AppConstants.COMPARE_OPTION_MODEL_LIST[model].valueOptionTwo =
                            value.toString()

                    }
                }
                "accidential_death_payout" -> {
                    model = 6
                    if (planOptionIndex == 0) {
                        AppConstants.COMPARE_OPTION_MODEL_LIST[model].viewOptionOne =
                            "Text_Input"
                        AppConstants.COMPARE_OPTION_MODEL_LIST[model].valueOptionOne =
                            value.toString()

                    } else {
                        AppConstants.COMPARE_OPTION_MODEL_LIST[model].viewOptionTwo =
                            "Text_Input"
                        AppConstants.COMPARE_OPTION_MODEL_LIST[model].valueOptionTwo =
                            value.toString()
                    }
                }
                else -> return
            }

            // Restyles the row whose views were captured when this listener was created.
            highlightDifference(fragment, model, lytParent, cvFeatureValue)

        }
    }
}
