package com.ralnovel.activities.c2pp3d.ui.leadJourney.comparePlan

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.text.Html
import android.text.method.LinkMovementMethod
import android.util.TypedValue
import android.view.View
import com.ralnovel.activities.R
import com.ralnovel.activities.c2pp3d.model.CompareOptionModel
import com.ralnovel.activities.c2pp3d.model.PlanOptionModel
import com.ralnovel.activities.c2pp3d.ui.customView.CustomIncDecView
import com.ralnovel.activities.daogen.C2p3dLeadUserModel
import com.ralnovel.activities.utils.AppConstants
import com.ralnovel.activities.utils.DialogUtils
import com.ralnovel.activities.utils.Utilities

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
     * Both lists can only be reassigned inside this class. Their contents are still mutated in
     * place by the listeners.
     */
    var comparePlanOptionModel: ArrayList<PlanOptionModel> = comparePlanOptionModel
        private set
    var compareOptionModelList: ArrayList<CompareOptionModel> = compareOptionModelList
        private set

    companion object {
        const val ICON_TYPE: String = "icon_type"
        const val INPUT_TYPE: String = "input_type"

        /**
         * These flags are in the companion object, so they are shared by every adapter instance,
         * not held per list.
         */
        private var showDifferenceFlag = false
        private var highlightDifferenceFlag = false


    }

    /**
     * The row count follows compareOptionModelList, not the number of plans.
     */
    override fun getItemCount() = compareOptionModelList.size

    /**
     * The view type is the row's orderIndex, not a layout constant, so rows with the same
     * orderIndex share a view type. Which branch in onBindViewHolder runs depends on the holder
     * class created for that type.
     */
    override fun getItemViewType(position: Int): Int {
        return compareOptionModelList.get(position).orderIndex

    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // order indexes the shared AppConstants.COMPARE_OPTION_MODEL_LIST and must be in range for
        // it. Every branch writes that entry's viewOption and valueOption fields for both plans,
        // so the entry always holds the latest pair for this row.
        val order = compareOptionModelList.get(position).orderIndex
        if (holder is TextViewHolder) {
            holder.tvPlanFeatureLabel.setText(AppConstants.COMPARE_OPTION_MODEL_LIST[order].benefitFeature.setClickableSpannableInput(
                AppConstants.COMPARE_OPTION_MODEL_LIST[order].clickableText
            ))
            holder.ivInfoIcon.setOnClickListener(InfoDialogClickListener(fragment.activity!!, AppConstants.COMPARE_OPTION_MODEL_LIST[order].infoContent))
            holder.tvPlanFeatureLabel.movementMethod = LinkMovementMethod.getInstance()
            AppConstants.COMPARE_OPTION_MODEL_LIST[order].viewOptionOne = "Text_Value"
            AppConstants.COMPARE_OPTION_MODEL_LIST[order].viewOptionTwo = "Text_Value"
            // This observer is bound to the fragment's lifecycle. It refills both values and
            // rewrites the shared entry each time incomeReplacementLumpsumObservable emits, not
            // only on bind.
            fragment.mViewModel.incomeReplacementLumpsumObservable.observe(fragment, android.arch.lifecycle.Observer { obs ->
                if (comparePlanOptionModel[0].planName.equals("Income Replacement")) {
                    // For an Income Replacement plan, its benefitList must hold
                    // "increasing_monthly_income" with a non-null checkboxValue. The matching
                    // "lumpsum_payout" or "monthly_income" benefit must also be present. Otherwise
                    // [0] throws IndexOutOfBoundsException, or !! throws NullPointerException.
                    if (comparePlanOptionModel[0].benefitList!!.filter { it.benefitId == "increasing_monthly_income" }[0].checkboxValue!!) {
                        holder.tvFeatureOne.text = Html.fromHtml(comparePlanOptionModel[0].benefitList!!.filter { it.benefitId == "lumpsum_payout" }[0].benefitValueText)
                        // The lumpsum text is HTML and is drawn at 12dp. The plain annual figure
                        // below uses 15dp.
                        holder.tvFeatureOne.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12f)
                    } else {
                        // This shows the annual amount, which is the monthly default times 12. For
                        // example, a default of 50000 gives 600000, which is then passed to
                        // INRFormat as a string.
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
                // The shared values are copied from the rendered text, so they hold the formatted
                // strings, not raw numbers.
                AppConstants.COMPARE_OPTION_MODEL_LIST[order].valueOptionTwo = holder.tvFeatureTwo.text.toString()
                AppConstants.COMPARE_OPTION_MODEL_LIST[order].valueOptionOne = holder.tvFeatureOne.text.toString()
                holder.apply {
                    // This runs again after each emission so the highlight uses the values just
                    // written.
                    highlightDifference(fragment, order, lytParent, cvFeatureValue)
                }
            })
            holder.apply {
                highlightDifference(fragment, order, lytParent, cvFeatureValue)
            }
        } else if (holder is PremiumViewHolder) {
            holder.tvPlanFeatureLabel.setText(AppConstants.COMPARE_OPTION_MODEL_LIST[order].benefitFeature.setClickableSpannableInput(
                AppConstants.COMPARE_OPTION_MODEL_LIST[order].clickableText
            ))
            holder.tvPlanFeatureLabel.movementMethod = LinkMovementMethod.getInstance()
            // The premium row is redrawn each time mCompareListObservable emits. Plan 0 fills the
            // "One" views and plan 1 fills the "Two" views.
            fragment.mViewModel.mCompareListObservable.observe(fragment, android.arch.lifecycle.Observer { obs ->
                if (comparePlanOptionModel[0]!!.isValid) {
                    holder.groupOne.visibility = View.VISIBLE
                    holder.tvPremiumFrequencyOne.text = fragment.activity!!.getString(R.string.premium_frequency_value, fragment.mViewModel.premiumFrequencySelected.value)
                    holder.tvPremiumAmountOne.text = Utilities.INRFormat(fragment.context!!, comparePlanOptionModel[0].totalPremium)
                    holder.tvErrorOne.visibility = View.GONE
                    AppConstants.COMPARE_OPTION_MODEL_LIST[order].valueOptionOne = comparePlanOptionModel[0].totalPremium.toString()
                } else {
                    holder.groupOne.visibility = View.GONE
                    holder.tvErrorOne.visibility = View.VISIBLE
                    // replace removes every occurrence of "above", including inside longer words.
                    // trim only strips leading and trailing whitespace, so a double space can stay
                    // in the middle. The shared value keeps the full, unedited message.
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
            // These are written after the observer is registered. Bind-time values for this row
            // come only from what the observer has already set.
            AppConstants.COMPARE_OPTION_MODEL_LIST[order].viewOptionOne = "Text_Value"
            AppConstants.COMPARE_OPTION_MODEL_LIST[order].viewOptionTwo = "Text_Value"
            Companion.apply {
                highlightDifference(fragment, order, holder.lytParent, holder.cvFeatureValue)
            }
        } else if (holder is InputViewHolder) {
            holder.tvPlanFeatureLabel.setText(AppConstants.COMPARE_OPTION_MODEL_LIST[order].benefitFeature.setClickableSpannableInput(
                AppConstants.COMPARE_OPTION_MODEL_LIST[order].clickableText
            ))
            holder.ivInfoIcon.setOnClickListener(InfoDialogClickListener(fragment.activity!!, AppConstants.COMPARE_OPTION_MODEL_LIST[order].infoContent))
            holder.tvPlanFeatureLabel.movementMethod = LinkMovementMethod.getInstance()
            // The plan list is expected to hold two plans. Index 0 maps to the "One" fields. In
            // the missing-benefit branch below, every other index maps to "Two". In the found
            // branch, only index 1 does.
            comparePlanOptionModel.forEachIndexed { index, planOptionModel ->
                val filteredModel = planOptionModel.benefitList!!.filter { it.benefitId == AppConstants.COMPARE_OPTION_MODEL_LIST[order].benefitId }
                // A plan without this row's benefitId is shown and recorded as "cross_red_icon",
                // with view type "Text_Icon".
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
                    // If benefitType matches none of the handled types, inputType stays empty. The
                    // shared entry for that side is then left as it was.
                    var inputType: String = ""
                    var benefitValue: String = ""
                    // A null benefitType is treated as no match instead of throwing.
                    if ((filteredModel[0].benefitType ?: "") == "Text_Icon") {
                        inputType = "Text_Icon"
                        benefitValue = filteredModel[0].benefitValueIcon!!
                        holder.showInputField(false, index, filteredModel[0], fragment, planOptionModel.planName!!)
                    } else if ((filteredModel[0].benefitType ?: "") == "Text_Input") {
                        inputType = "Text_Input"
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

            holder.setPlanNameOne(comparePlanOptionModel[0]!!.planName!!)
            holder.setPlanNameTwo(comparePlanOptionModel[1]!!.planName!!)
            holder.tvPlanFeatureLabel.setText(AppConstants.COMPARE_OPTION_MODEL_LIST[order].benefitFeature.setClickableSpannableInput(
                AppConstants.COMPARE_OPTION_MODEL_LIST[order].clickableText
            ))
            holder.ivInfoIcon.setOnClickListener(InfoDialogClickListener(fragment.activity!!, AppConstants.COMPARE_OPTION_MODEL_LIST[order].infoContent))
            holder.tvPlanFeatureLabel.movementMethod = LinkMovementMethod.getInstance()
            // This clears key listeners left from an earlier bind of this recycled holder before
            // the inputs are set up again.
            holder.etYearOne.setOnKeyListener(null)
            holder.etYearTwo.setOnKeyListener(null)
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
                        // The recorded value joins the amount default and the year default with a
                        // space. For example, 5 and 10 give "5 10".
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
            holder.tvPlanFeatureLabel.setText(AppConstants.COMPARE_OPTION_MODEL_LIST[order].benefitFeature.setClickableSpannableInput(
                AppConstants.COMPARE_OPTION_MODEL_LIST[order].clickableText
            ))
            // A top-up row is only editable when the lead has top-up selected. Otherwise both
            // sides show a fixed "0".
            holder.ivInfoIcon.setOnClickListener(InfoDialogClickListener(fragment.activity!!, AppConstants.COMPARE_OPTION_MODEL_LIST[order].infoContent))
            holder.tvPlanFeatureLabel.movementMethod = LinkMovementMethod.getInstance()
            // On plan level get & set value of topUp
            if (leadUserModel.isTopUpSelected ?: false) {
                // Each plan's stored topUpValue must be non-null and parse as an Int, or toInt
                // throws. Both controls start from those stored values.
                holder.incDecTopUpViewOne.setMinMaxValue(1, 10, comparePlanOptionModel[0].topUpValue!!.toInt(), 1)
                holder.incDecTopUpViewTwo.setMinMaxValue(1, 10, comparePlanOptionModel[1].topUpValue!!.toInt(), 1)
                // The shared entry is seeded from the plan models so the first highlight matches
                // what the controls show.
                AppConstants.COMPARE_OPTION_MODEL_LIST[order].valueOptionOne = comparePlanOptionModel[0].topUpValue!!
                AppConstants.COMPARE_OPTION_MODEL_LIST[order].valueOptionTwo = comparePlanOptionModel[1].topUpValue!!
                // Every change from the first control writes the new value back to plan 0 and to
                // valueOptionOne, then re-highlights. The second control does the same for plan 1
                // and valueOptionTwo.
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
                holder.incDecTopUpViewOne.visibility = View.VISIBLE
                holder.incDecTopUpViewTwo.visibility = View.VISIBLE
                holder.tvTopUpOne.visibility = View.GONE
                holder.tvTopUpTwo.visibility = View.GONE
            } else {
                // When top-up is off, both sides are recorded as "0". This means the highlight
                // sees equal values.
                holder.tvTopUpOne.text = "0"
                holder.tvTopUpTwo.text = "0"
                AppConstants.COMPARE_OPTION_MODEL_LIST[order].valueOptionOne = holder.tvTopUpOne.text.toString()
                AppConstants.COMPARE_OPTION_MODEL_LIST[order].valueOptionTwo = holder.tvTopUpTwo.text.toString()
                holder.tvTopUpOne.visibility = View.VISIBLE
                holder.tvTopUpTwo.visibility = View.VISIBLE
                holder.incDecTopUpViewOne.visibility = View.GONE
                holder.incDecTopUpViewTwo.visibility = View.GONE
            }
            // This is set after both branches, so the top-up row always reports "Text_Value" for
            // both sides.
            AppConstants.COMPARE_OPTION_MODEL_LIST[order].viewOptionOne = "Text_Value"
            AppConstants.COMPARE_OPTION_MODEL_LIST[order].viewOptionTwo = "Text_Value"
            Companion.apply {
                highlightDifference(fragment, order, holder.lytParent, holder.cvFeatureValue)
            }
        } else if (holder is CheckboxInputViewHolder) {
            holder.chkBoxPlanFeatureLabel.setText(AppConstants.COMPARE_OPTION_MODEL_LIST[order].benefitFeature.setClickableSpannableInput(
                AppConstants.COMPARE_OPTION_MODEL_LIST[order].clickableText
            ))
            holder.ivInfoIcon.setOnClickListener(InfoDialogClickListener(fragment.activity!!, AppConstants.COMPARE_OPTION_MODEL_LIST[order].infoContent))
            holder.chkBoxPlanFeatureLabel.movementMethod = LinkMovementMethod.getInstance()
            // The saved checkbox state is applied before this bind's listener is attached below.
            // Because of that, this assignment does not invoke the new listener.
            holder.chkBoxPlanFeatureLabel.isChecked = fragment.mViewModel.isCheckboxIncreaseIncome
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
                    // Here only "Text_Icon" and "Checkbox_Input" are handled. Any other type
                    // leaves that side of the shared entry unchanged.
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
                            // incDecViewProperty and its defaultValue must be non-null for a
                            // "Checkbox_Input" benefit.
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
            // The listener stores the choice in the view model first, then updates both inputs. It
            // then notifies both plans with the same flag.
            holder.chkBoxPlanFeatureLabel.setOnCheckedChangeListener { buttonView, isChecked ->
                fragment.mViewModel.isCheckboxIncreaseIncome = isChecked
                // When checked, an Income Replacement plan's input stays non-editable and any
                // other plan's input becomes editable. Both inputs are shown at full opacity.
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
                    // When unchecked, both inputs are dimmed to 0.4 alpha and made non-editable,
                    // whatever the plan.
                    holder.ivFeatureInputOne.alpha = 0.4f
                    holder.ivFeatureInputTwo.alpha = 0.4f
                    holder.ivFeatureInputOne.changeEditState(false)
                    holder.ivFeatureInputTwo.changeEditState(false)
                }
                // Both plans receive "increasing_monthly_income" with the same state, so they
                // never diverge on this option from here.
                fragment.mViewModel.onSubPlanOptionChanged(comparePlanOptionModel[0].planName!!, "increasing_monthly_income", isChecked)
                fragment.mViewModel.onSubPlanOptionChanged(comparePlanOptionModel[1].planName!!, "increasing_monthly_income", isChecked)

            }
            // This runs once at bind time. The checkbox listener does not re-run the highlight
            // after a toggle.
            Companion.apply {
                highlightDifference(fragment, order, holder.lytParent, holder.cvFeatureValue)
            }
        }

    }

    /**
     * This opens the info dialog with the row's infoContent. It keeps the Context it was built
     * with for as long as the click listener lives.
     */
    class InfoDialogClickListener(val context: Context, val infoContent: String) : View.OnClickListener {
        override fun onClick(v: View?) {
            DialogUtils.showNewInfoDialog(context, "", infoContent)
        }
    }

}
