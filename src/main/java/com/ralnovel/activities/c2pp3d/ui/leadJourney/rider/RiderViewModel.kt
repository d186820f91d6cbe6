/*
 * Drives a rider-selection screen that adds two optional riders, critical illness and an
 * income/disability benefit, plus an upsell or top-up choice, on top of a lead's base plan.
 * setUserData must run first: it stores the lead model, builds the quote summaries and runs both
 * eligibility checks, which fill the working "selected" values, the committed "default" values and
 * the upper limits. UI edits go through the on...Changed methods, which check ranges, update
 * working values and post fetch flags; calculate...Premium then turns a base premium into
 * discounted, frequency-adjusted, taxed totals. The save methods copy working values into the
 * defaults and write them into the lead model, and updateUnsavedRiderData restores the working
 * values from the defaults.
 */
package com.ralnovel.activities.c2pp3d.ui.leadJourney.rider

import android.arch.lifecycle.LiveData
import android.arch.lifecycle.MutableLiveData
import android.text.TextUtils

import com.ralnovel.activities.R
import com.ralnovel.activities.c2pp3d.model.PlanOptionModel
import com.ralnovel.activities.c2pp3d.model.QuoteSummaryPlanModel
import com.ralnovel.activities.c2pp3d.model.TopUpListItemModel
import com.ralnovel.activities.c2pp3d.ui.base.BaseViewModel
import com.ralnovel.activities.daogen.C2p3dLeadUserModel
import com.ralnovel.activities.productUtils.premiumHelper.C2p3dPremiumHelper
import com.ralnovel.activities.productUtils.premiumHelper.CriticalIllnessPremiumHelper
import com.ralnovel.activities.productUtils.premiumHelper.IncomeBenefitPremiumHelper
import com.ralnovel.activities.productUtils.productConstants.C2pp3dConstants
import com.ralnovel.activities.utils.Logger
import com.ralnovel.activities.utils.Utilities
import kotlin.math.min

/**
 * Most setters below assign LiveData with .value, which LiveData only allows on the main thread,
 * so the methods that reach them must run there; the fetch and table flags use postValue and reach
 * observers later.
 */
class RiderViewModel : BaseViewModel() {

    /**
     * Committed rider amounts, loaded from the lead model during eligibility checks or copied from
     * the working amounts by the save methods; setCriticalIllnessData and setIncomeBenefitData
     * write these, not the working ones, back to the lead.
     */
    private var defaultCiDiscountedPremiumAmount = 0L
    private var defaultCiTaxAmount = 0L
    private var defaultIbDiscountedPremiumAmount = 0L
    private var defaultIbTaxAmount = 0L

    /**
     * Working critical illness amounts from the latest calculateCriticalIllnessPremium call; they
     * become committed only through saveCriticalIllness.
     */
    private var ciDiscountAmount = 0.0
    private var ciTaxAmount = 0L
    private var ciDiscountedPremiumAmount = 0L
    var criticalIllnessSumAssuredSelected: Int = 0
    var criticalIllnessPolicyTermSelected: Int = 0
        private set
    var incomeBenefitSumAssuredSelected: Int = 0

    var incomeBenefitPolicyTermSelected: Int = 0
        /**
         * Mirrors every assignment, including the restore in updateUnsavedRiderData, into
         * ibPolicyTermObservable.
         */
        private set(value) {
            field = value
            _ibPolicyTermObservable.value = value
        }

    var incomeBenefitPremiumPayingTermSelected: Int = 0
        /**
         * Mirrors every assignment into ibPptObservable, so observers see the premium paying term
         * whether it is set directly or through updatePremiumPayingTerm.
         */
        private set(value) {
            field = value
            _ibPptObservable.value = value
        }
    var isUpsellOptionSelected: Boolean = false
        /**
         * Uses postValue, so observers get the change asynchronously, while
         * updatePremiumPayingTerm and isPremiumPayingTermEditable read this field at once.
         */
        private set(value) {
            field = value
            upsellObservable.postValue(value)
        }
    var isCriticalIllnessSelected: Boolean = false
    var isIncomeBenefitSelected: Boolean = false
    /**
     * Starts false and is set only by onIncomeBenefitsSumAssuredChanged; for the "Income
     * Replacement" plan, calculateIncomeBenefitPremium marks the rider invalid while it is false.
     */
    private var isIbSaValid: Boolean = false
    lateinit var leadUserModel: C2p3dLeadUserModel
        private set
    lateinit var basePlanQuoteDetails: QuoteSummaryPlanModel
        private set
    lateinit var upgradedPlanQuoteDetails: QuoteSummaryPlanModel
        private set
    /**
     * Set to false at the end of setUserData; nothing else here changes it.
     */
    var isPersonalDetailsExpanded = MutableLiveData<Boolean>()

    private var _ageObservable = MutableLiveData<Int>()
    val ageObservable: LiveData<Int>
        get() = _ageObservable

    private var _ibPolicyTermObservable = MutableLiveData<Int>()
    val ibPolicyTermObservable: LiveData<Int>
        get() = _ibPolicyTermObservable

    private var _ibPptObservable = MutableLiveData<Int>()
    val ibPptObservable: LiveData<Int>
        get() = _ibPptObservable

    var isIbPptEditableObservable = MutableLiveData<Boolean>()
    var fetchCriticalIllnessBasePremium = MutableLiveData<Boolean>()
    var fetchIncomeBenefitBasePremium = MutableLiveData<Boolean>()
    var updateUpsellTopUpTable = MutableLiveData<Boolean>()

    /**
     * First is whether the rider can be offered; second is the message shown when it cannot.
     */
    var isCriticalIllnessEnabled: Pair<Boolean, String> = Pair(true, "")
        private set(value) {
            field = value
            getIsCriticalIllnessEnabled.value = value
        }
    /**
     * First is the enabled state; the inner pair holds a reason key ("base_policy_term" or
     * "max_policy_term") and the user message.
     */
    var isIncomeBenefitEnabled: Pair<Boolean, Pair<String, String>> = Pair(true, Pair("", ""))
        private set(value) {
            field = value
            getIsIncomeBenefitEnabled.value = value
        }

    val getIsCriticalIllnessEnabled = MutableLiveData<Pair<Boolean, String>>()
    val getIsIncomeBenefitEnabled = MutableLiveData<Pair<Boolean, Pair<String, String>>>()

    /**
     * Result of the last validateDiscountedPremium check: first is validity, second the error
     * text.
     */
    var isCriticalIllnessValid: Pair<Boolean, String> = Pair(true, "")
        private set

    var isIncomeBenefitValid: Pair<Boolean, String> = Pair(true, "")
        private set
    var upsellObservable = MutableLiveData<Boolean>()
    /**
     * Top-up choice accepted in the range 1..10 by onTopUpValueChanged; setUserData overwrites it
     * from the lead when the upgrade type is "top_up".
     */
    var topUpValueSelected = 5
        private set

    /**
     * Committed critical illness sum assured and term; the initial values are overwritten by
     * checkCriticalIllnessEligibility.
     */
    var defaultCiSumAssured: Int = 1000000
        private set
    var defaultCiPolicyTerm: Int = 40
        private set

    var defaultIbSumAssured: Int = 1000000
        private set
    var defaultIbPolicyTerm: Int = 40
        private set
    /**
     * Committed income benefit premium paying term, restored by updateUnsavedRiderData and written
     * to the lead by setIncomeBenefitData.
     */
    private var defaultIbPremiumPayingTerm: Int = 40

    private var ibDiscountAmount = 0.0
    private var ibTaxAmount = 0L
    private var ibDiscountedPremiumAmount = 0L

    /**
     * Inclusive bounds for onCriticalIllnessSumAssuredChanged.
     */
    val minCiSumAssured = 25000
    val maxCiSumAssured = 5000000
    val stepSizeCiSumAssured = 10000

    private var defaultCiTotalPremiumPayable = 0L
    private var defaultIbTotalPremiumPayable = 0L

    /**
     * Last sum assured values accepted by the two sum assured change handlers; ibSATemp is reset
     * to 1,000,000 when an Income Replacement value exceeds the base cover.
     */
    var ibSATemp = 0
    var ibCITemp = 0

    /**
     * Working total (discounted premium plus tax) published after each premium calculation.
     */
    private val ciTotalPremiumPayable = MutableLiveData<Long>()
    private val ibTotalPremiumPayable = MutableLiveData<Long>()

    val criticalIlnessTotalPremium: LiveData<Long>
        get() = ciTotalPremiumPayable

    val incomeBenefitTotalPremium: LiveData<Long>
        get() = ibTotalPremiumPayable

    val minIbSumAssured = 100000
    /**
     * Lowered in checkIncomeBenefitEligibility to the base plan's sum assured when that is smaller
     * than 20,000,000.
     */
    var maxIbSumAssured = 20000000
        private set
    val stepSizeIbSumAssured = 10000

    val minIbPolicyTerm = 10
    /**
     * Recomputed from age and premium paying term in checkIncomeBenefitEligibility; it is the
     * upper bound in onIncomeBenefitPolicyTermChanged.
     */
    var maxIbPolicyTerm = 40
        private set

    val minIbPremiumPayingTerm = 10
    /**
     * Set by updatePremiumPayingTerm to the term value it receives.
     */
    var maxIbPremiumPayingTerm = 40
        private set

    /**
     * Critical illness is refused only when the pay option works out to "SINGLE". The term passed
     * in becomes both the working and the committed rider term, and saved lead values (or
     * 1,000,000 for an empty sum assured) seed the amounts before a base premium fetch is flagged.
     */
    private fun checkCriticalIllnessEligibility(premiumPayingTerm: Int, planOption: String) {
        val premiumPayOption = C2pp3dConstants.getPremiumPayingOption(leadUserModel.policyTerm.toInt(),
                premiumPayingTerm, leadUserModel.premiumfrequency, planOption)
        isCriticalIllnessEnabled = when (premiumPayOption == "SINGLE") {
            true -> Pair(false, "Critical Illness Rider is not available for Single premium.")
            false -> Pair(true, "")
        }
        // A non-empty, non-numeric saved sum assured makes toInt throw NumberFormatException.
        criticalIllnessSumAssuredSelected = if (leadUserModel.criticalSumAssured.isNullOrEmpty()) 1000000 else leadUserModel.criticalSumAssured.toInt()
        criticalIllnessPolicyTermSelected = premiumPayingTerm
        defaultCiSumAssured = criticalIllnessSumAssuredSelected
        defaultCiPolicyTerm = criticalIllnessPolicyTermSelected
        // Empty saved amounts count as zero so the committed totals stay defined for a lead
        // without this rider.
        defaultCiDiscountedPremiumAmount = if (!TextUtils.isEmpty(leadUserModel.criticalDiscountedPremium))
            leadUserModel.criticalDiscountedPremium.toLong() else 0
        defaultCiTaxAmount = if (!TextUtils.isEmpty(leadUserModel.criticalTax))
            leadUserModel.criticalTax.toLong() else 0
        defaultCiTotalPremiumPayable = if (!TextUtils.isEmpty(leadUserModel.criticalTotalPremium))
            leadUserModel.criticalTotalPremium.toLong() else 0
        fetchCriticalIllnessBasePremium.value = true
    }

    /**
     * Sets the income benefit limits from base cover, age and term, picks the working term and
     * premium paying term from saved lead values within those limits, then commits them as
     * defaults and flags a base premium fetch.
     */
    private fun checkIncomeBenefitEligibility(initialPremiumPayingTerm: Int, planOption: String) {
        var premiumPayingTerm = initialPremiumPayingTerm
        // Example: base sum assured 15,000,000 gives a cap of 15,000,000; base 30,000,000 gives
        // 20,000,000.
        maxIbSumAssured = min(20000000, leadUserModel.sumAssuredAmount.toInt())

        val premiumPayOption = C2pp3dConstants.getPremiumPayingOption(leadUserModel.policyTerm.toInt(),
                premiumPayingTerm, leadUserModel.premiumfrequency, planOption)

        // For limited and single pay the rider's effective paying term is the full policy term
        // rather than the base plan's shorter paying term.
        when (premiumPayOption) {
            "LIMITED",
            "SINGLE" -> premiumPayingTerm = leadUserModel.policyTerm.toInt()
        }

        isIncomeBenefitEnabled = Pair(true, Pair("", ""))

        // Either the effective term or the lead's own paying term below 10 years disables the
        // rider.
        if (premiumPayingTerm < minIbPolicyTerm || leadUserModel.premiumPayingTerm.toInt() < minIbPremiumPayingTerm) {
            isIncomeBenefitEnabled = Pair(false, Pair("base_policy_term", "You are not eligible for the term chosen for Disability Rider"))
        } else {
            if (isIncomeBenefitEnabled.first == false && isIncomeBenefitEnabled.second.first == "base_policy_term") {
                isIncomeBenefitEnabled = Pair(true, Pair("", ""))
            }
        }

        val age = Utilities.calculateAge(leadUserModel.dateOfBirth)

        // Rider cover must end by age 65. Example: age 30 gives 35, then min(40, 35) = 35, then
        // min(35, paying term 20) = 20; age 58 gives 7, below 10, so the rider is disabled and the
        // limit stays at 7.
        maxIbPolicyTerm = 65 - age

        if (maxIbPolicyTerm < minIbPolicyTerm) {
            // Overrides any earlier disabled state, so the message shown carries the
            // "max_policy_term" key.
            isIncomeBenefitEnabled = Pair(false, Pair("max_policy_term", "You are not eligible for the term chosen for Disability Rider"))
        } else {
            if (isIncomeBenefitEnabled.first == false && isIncomeBenefitEnabled.second.first == "max_policy_term") {
                isIncomeBenefitEnabled = Pair(true, Pair("", ""))
            }
            maxIbPolicyTerm = min(40, maxIbPolicyTerm)
            maxIbPolicyTerm = min(maxIbPolicyTerm, premiumPayingTerm)
        }

        _ageObservable.value = age
        incomeBenefitSumAssuredSelected = if (leadUserModel.disabilitySumAssured.isNullOrEmpty()) 1000000 else leadUserModel.disabilitySumAssured.toInt()
        // A saved term above the limit is cut to the limit; an empty saved term takes the limit
        // itself.
        incomeBenefitPolicyTermSelected = if (leadUserModel.disabilityPolicyTerm.isNullOrEmpty()) maxIbPolicyTerm else leadUserModel.disabilityPolicyTerm.toInt().let { if (it <= maxIbPolicyTerm) it else maxIbPolicyTerm }
        // Single-frequency plans pay once, so the rider paying term is 1. Otherwise an empty saved
        // value falls back to the lead's paying term, and a saved value is kept only if
        // String.compareTo, which orders by characters rather than numbers, puts it at or before
        // the saved policy term; a saved "1" or a later-ordering value takes the selected policy
        // term.
        incomeBenefitPremiumPayingTermSelected = if (leadUserModel.premiumfrequency == "Single") 1
        else {
            when (leadUserModel.disabilityPremiumPayingTerm.isNullOrEmpty()) {
                true -> leadUserModel.premiumPayingTerm.toInt()
                false -> {
                    if (leadUserModel.disabilityPremiumPayingTerm.compareTo(leadUserModel.disabilityPolicyTerm) <= 0) {
                        when (leadUserModel.disabilityPremiumPayingTerm) {
                            "1" -> incomeBenefitPolicyTermSelected
                            else -> leadUserModel.disabilityPremiumPayingTerm.toInt()
                        }
                    } else {
                        incomeBenefitPolicyTermSelected
                    }
                }
            }
        }
        // Re-runs the term validation so updatePremiumPayingTerm can adjust the paying term; if
        // the term is outside 10..maxIbPolicyTerm the call returns "Error" and changes nothing.
        onIncomeBenefitPolicyTermChanged(incomeBenefitPolicyTermSelected)
        // Defaults are captured after the adjustment above, so the committed values match what the
        // screen shows.
        defaultIbPolicyTerm = incomeBenefitPolicyTermSelected
        defaultIbPremiumPayingTerm = incomeBenefitPremiumPayingTermSelected
        defaultIbSumAssured = incomeBenefitSumAssuredSelected
        defaultIbDiscountedPremiumAmount = if (!TextUtils.isEmpty(leadUserModel.disabilityDiscountedPremium))
            leadUserModel.disabilityDiscountedPremium.toLong() else 0
        defaultIbTaxAmount = if (!TextUtils.isEmpty(leadUserModel.disabilityTax))
            leadUserModel.disabilityTax.toLong() else 0
        defaultIbTotalPremiumPayable = if (!TextUtils.isEmpty(leadUserModel.disabilityTotalPremium))
            leadUserModel.disabilityTotalPremium.toLong() else 0
        fetchIncomeBenefitBasePremium.value = true
    }

    /**
     * @param policyTerm:
     * This method is called on changing Income Benefit policy term.
     */
    private fun updatePremiumPayingTerm(policyTerm: Int) {
        // Callers pass min(policy term, base paying term), so this limit never exceeds the base
        // paying term.
        maxIbPremiumPayingTerm = policyTerm

        val premiumPayingTerm: Int
        val planOption: String
        // When an upsell to a life-long plan is active, the pay option is judged on the life-long
        // paying term and the upgraded plan.
        if (isUpsellOptionSelected && leadUserModel.upgradedLifeLongFlag == true) {
            premiumPayingTerm = C2pp3dConstants.determineLifeLongPpt(leadUserModel.dateOfBirth)
            planOption = leadUserModel.upgradedPlanOption
        } else {
            premiumPayingTerm = leadUserModel.premiumPayingTerm.toInt()
            planOption = leadUserModel.planOption
        }
        val premiumPayingOption = C2pp3dConstants.getPremiumPayingOption(leadUserModel.policyTerm.toInt(),
                premiumPayingTerm, leadUserModel.premiumfrequency, planOption)

        // Single pay forces a paying term of 1 and regular pay ties it to the term. Limited pay
        // keeps the user's choice unless it exceeds the term or the selected policy term is 1.
        // Example: limited pay with a selected paying term of 15 and a term of 12 resets it to 12.
        when (premiumPayingOption) {
            "SINGLE" -> onIncomeBenefitPptChanged(1)
            "REGULAR" -> onIncomeBenefitPptChanged(policyTerm)
            "LIMITED" -> {
                if (incomeBenefitPremiumPayingTermSelected > policyTerm
                        || incomeBenefitPolicyTermSelected == 1) {
                    onIncomeBenefitPptChanged(policyTerm)
                }
            }
        }
    }

    fun calculateCriticalIllnessPremium(basePremiumAmount: String, discountRate: Double, taxRate: Double) {
        val basePremium = basePremiumAmount.toDouble()
        ciDiscountAmount = (basePremium * discountRate) / 100
        val discountedPremium = basePremium - ciDiscountAmount

        ciDiscountedPremiumAmount =
                Math.round(discountedPremium * CriticalIllnessPremiumHelper.getFrequencyFactor(C2pp3dConstants.FREQUENCY_CODE_MAPPER[leadUserModel.premiumfrequency]))

        ciTaxAmount = Math.round((ciDiscountedPremiumAmount * taxRate) / 100)
        ciTotalPremiumPayable.value = ciDiscountedPremiumAmount + ciTaxAmount

        // The helper compares the rider premium with the base plan's discounted premium: 0 means
        // valid, -1 means below the minimum, and any other value means above the allowed share of
        // the base premium.
        isCriticalIllnessValid = when (CriticalIllnessPremiumHelper.validateDiscountedPremium(C2pp3dConstants.FREQUENCY_CODE_MAPPER[leadUserModel.premiumfrequency], ciDiscountedPremiumAmount, leadUserModel.baseDiscountedPremium.toLong())) {
            0 -> Pair(true, "")
            -1 -> Pair(false, "Calculated Critical rider premium is less than minimum allowed premium")
            else -> Pair(false, "Calculated  Critical rider premium should not be greater than 100% of the base premium")
        }
    }

    /**
     * Builds the plan settings for the base or upgraded plan and asks the premium helper for the
     * top-up rows.
     */
    fun calculateDataForTopUp(premiumHelper: C2p3dPremiumHelper, isUpsellSelected: Boolean): ArrayList<TopUpListItemModel> {
        premiumHelper.computationType = 1
        val planOptionModel = PlanOptionModel()

        // Plan and term changes below go to this new model instance, which is then handed to the
        // helper instead of leadUserModel.
        val c2p3dLeadUserModel = C2p3dLeadUserModel(leadUserModel)
        val planOption: String
        val accidentalDeathBenefit: String
        when (isUpsellSelected) {
            true -> {
                planOption = leadUserModel.upgradedPlanOption
                c2p3dLeadUserModel.topUpValue = leadUserModel.upgradedTopUpValue
                c2p3dLeadUserModel.subPlanOption = leadUserModel.upgradedSubPlanOption
                planOptionModel.subOption = leadUserModel.upgradedSubPlanOption
                planOptionModel.incomePercentage = leadUserModel.upgradedIncomeIncreasingPercentage
                planOptionModel.monthlyIncome = leadUserModel.upgradedMonthlyInocmeAmount
                planOptionModel.incomeTerm = leadUserModel.upgradedMonthlyIncomeTerm
                accidentalDeathBenefit = leadUserModel.upgradedAccidentialBenefitPercent
            }
            false -> {
                planOption = leadUserModel.planOption
                planOptionModel.subOption = leadUserModel.subPlanOption
                planOptionModel.incomePercentage = leadUserModel.monthlyIncomeIncreasingPercentage
                planOptionModel.monthlyIncome = leadUserModel.monthlyInocmeAmount
                planOptionModel.incomeTerm = leadUserModel.monthlyIncomeTerm
                accidentalDeathBenefit = leadUserModel.accidentialBenefitPercent
            }
        }
        planOptionModel.accidentialDeathBenefit = accidentalDeathBenefit
        if (planOption in C2pp3dConstants.LIFE_LONG_PLANS) {
            // Life-long plans pay until 65 and cover until 99; for age 30 that is a paying term of
            // 35 and a policy term of 69.
            val premiumPayingTerm = 65 - Utilities.calculateAge(c2p3dLeadUserModel.dateOfBirth)
            val policyTerm = 99 - Utilities.calculateAge(c2p3dLeadUserModel.dateOfBirth)
            c2p3dLeadUserModel.premiumPayingTerm = premiumPayingTerm.toString()
            c2p3dLeadUserModel.policyTerm = policyTerm.toString()
        }
        premiumHelper.planOptionModel = planOptionModel
        premiumHelper.leadUserModel = c2p3dLeadUserModel
        premiumHelper.computationType = 1
        var topUpList = ArrayList<TopUpListItemModel>()
        // Any exception from the helper is logged and an empty list is returned, because the
        // return sits in finally.
        try {
            topUpList = premiumHelper.getTopUpList(planOption)
        } catch (e: Exception) {
            Logger.wtf("RiderViewModel", e)
        } finally {
            return topUpList
        }
    }

    /**
     * Follows the same discount, frequency factor and tax steps as
     * calculateCriticalIllnessPremium, with the income benefit helper's factor and limits.
     */
    fun calculateIncomeBenefitPremium(basePremiumAmount: String, discountRate: Double, taxRate: Double) {
        val basePremium = basePremiumAmount.toDouble()
        Logger.d("RiderViewModel", "ibSumAssured: $incomeBenefitSumAssuredSelected")
        Logger.d("RiderViewModel", "calculatedSumAss: ${C2p3dPremiumHelper.calculatedSumAssured}")

        ibDiscountAmount = (basePremium * discountRate) / 100

        val discountedPremium = basePremium - ibDiscountAmount

        ibDiscountedPremiumAmount =
                Math.round(discountedPremium * IncomeBenefitPremiumHelper.getFrequencyFactor(C2pp3dConstants.FREQUENCY_CODE_MAPPER[leadUserModel.premiumfrequency]))

        ibTaxAmount = Math.round((ibDiscountedPremiumAmount * taxRate) / 100)
        ibTotalPremiumPayable.value = ibDiscountedPremiumAmount + ibTaxAmount

        isIncomeBenefitValid = when (IncomeBenefitPremiumHelper.validateDiscountedPremium(C2pp3dConstants.FREQUENCY_CODE_MAPPER[leadUserModel.premiumfrequency], ibDiscountedPremiumAmount, leadUserModel.baseDiscountedPremium.toLong())) {
            0 -> Pair(true, "")
            -1 -> Pair(false, "Calculated Income Disability rider premium is less than minimum allowed premium")
            else -> Pair(false, "Calculated Income Disability rider premium should not be greater than 30% of the base premium")
        }

        // Income Replacement plans cap rider cover at the base cover, so this check overrides the
        // premium check result until a sum assured change passes that cap.
        if (leadUserModel.planOption == "Income Replacement" && !isIbSaValid) {
            isIncomeBenefitValid = Pair(false, "Rider SA Income Benefit Rider cannot be more than the base SA ₹${C2p3dPremiumHelper.calculatedSumAssured.toInt()}")
        }
    }

    /**
     * Uses the same plan and paying term choice as updatePremiumPayingTerm. Only pay options other
     * than "SINGLE" and "REGULAR" let the user edit the rider paying term; the result is also
     * published for observers.
     */
    fun isPremiumPayingTermEditable(): Boolean {
        val premiumPayingTerm: Int
        val planOption: String
        if (isUpsellOptionSelected && leadUserModel.upgradedLifeLongFlag == true) {
            premiumPayingTerm = C2pp3dConstants.determineLifeLongPpt(leadUserModel.dateOfBirth)
            planOption = leadUserModel.upgradedPlanOption
        } else {
            premiumPayingTerm = leadUserModel.premiumPayingTerm.toInt()
            planOption = leadUserModel.planOption
        }
        val isEditable = when (C2pp3dConstants.getPremiumPayingOption(leadUserModel.policyTerm.toInt(),
                premiumPayingTerm, leadUserModel.premiumfrequency, planOption)) {
            "SINGLE", "REGULAR" -> false
            else -> true
        }
        isIbPptEditableObservable.value = isEditable
        return isIbPptEditableObservable.value!!
    }

    fun isUpsellSelected(checked: Boolean) {
        isUpsellOptionSelected = checked
    }

    /**
     * Accepts 25,000..5,000,000 inclusive and returns "" on success or "Error" otherwise. Only
     * ibCITemp and the fetch flag change here, not criticalIllnessSumAssuredSelected.
     */
    fun onCriticalIllnessSumAssuredChanged(sumAssuredAmount: Int): String {
        Logger.d("RiderVM", "ci sum assured change: $sumAssuredAmount")
        return when (minCiSumAssured <= sumAssuredAmount && maxCiSumAssured >= sumAssuredAmount) {
            true -> {
                ibCITemp = sumAssuredAmount
                fetchCriticalIllnessBasePremium.postValue(true)
                ""
            }
            false -> "Error"
        }
    }

    fun onIncomeBenefitPolicyTermChanged(policyTerm: Int): String {
        // The upper bound is the current maxIbPolicyTerm, so the limits set by
        // checkIncomeBenefitEligibility must be in place first.
        return when (minIbPolicyTerm <= policyTerm && maxIbPolicyTerm >= policyTerm) {
            true -> {
                incomeBenefitPolicyTermSelected = policyTerm
                // Example: term 25 with a base paying term of 15 passes 15, so the limit becomes
                // 15 and regular pay sets the rider paying term to 15.
                updatePremiumPayingTerm(min(policyTerm, leadUserModel.premiumPayingTerm.toInt()))
                isPremiumPayingTermEditable()
                _ibPolicyTermObservable.value = policyTerm
                fetchIncomeBenefitBasePremium.postValue(true)
                ""
            }
            false -> "Error"
        }
    }

    /**
     * Applies no range check; callers are relied on to stay within
     * minIbPremiumPayingTerm..maxIbPremiumPayingTerm.
     */
    fun onIncomeBenefitPptChanged(premiumPayingterm: Int): String {
        incomeBenefitPremiumPayingTermSelected = premiumPayingterm
        _ibPptObservable.value = premiumPayingterm
        fetchIncomeBenefitBasePremium.postValue(true)
        return ""
    }

    fun onIncomeBenefitsSumAssuredChanged(sumAssuredAmount: Int): String {
        // Accepts minIbSumAssured..maxIbSumAssured. For Income Replacement a value above the base
        // plan's calculated cover resets the selection to 1,000,000 and marks the rider invalid;
        // any other accepted value updates only ibSATemp and the validity flag.
        return when (minIbSumAssured <= sumAssuredAmount && maxIbSumAssured >= sumAssuredAmount) {
            true -> {
                if (leadUserModel.planOption == "Income Replacement" && sumAssuredAmount > C2p3dPremiumHelper.calculatedSumAssured) {
                    isIbSaValid = false
                    ibSATemp = 1000000
                    incomeBenefitSumAssuredSelected = 1000000
                    isIncomeBenefitValid = Pair(false, "Rider SA Income Benefit Rider cannot be more than the base SA ₹${C2p3dPremiumHelper.calculatedSumAssured.toInt()}")
                } else {
                    isIbSaValid = true
                    ibSATemp = sumAssuredAmount
                }
                fetchIncomeBenefitBasePremium.postValue(true)
                ""
            }
            false -> "Error"
        }
    }

    /**
     * Unlike rider changes, an accepted top-up value goes straight into the lead model's upgraded
     * fields without a save step.
     */
    fun onTopUpValueChanged(topUpValue: Int): String {
        return when (1 <= topUpValue && 10 >= topUpValue) {
            true -> {
                topUpValueSelected = topUpValue
                leadUserModel.upgradedTopUpValue = topUpValue.toString()
                updateUpsellTopUpTable.postValue(true)
                ""
            }
            false -> "Error"
        }
    }

    /**
     * With the difference flag set the result is upgraded minus base total, for example 12000 -
     * 10000 = 2000; otherwise it is the full upgraded total.
     */
    fun provideDifferenceAmout(): Int {
        return if (leadUserModel.showPremiumDifference) {
            (leadUserModel.upgradedPlanTotalPremium.toInt()) - (leadUserModel.baseTotalPremium.toInt())
        } else (leadUserModel.upgradedPlanTotalPremium.toInt())
    }

    /**
     * Commits the working rider values as defaults, then writes both riders and the upsell flag
     * into the lead model.
     */
    fun saveCriticalIllness() {
        Logger.d("RiderVM", "defaultCiSumAssured: $criticalIllnessSumAssuredSelected")
        defaultCiSumAssured = criticalIllnessSumAssuredSelected
        defaultCiPolicyTerm = criticalIllnessPolicyTermSelected
        defaultCiDiscountedPremiumAmount = ciDiscountedPremiumAmount
        defaultCiTaxAmount = ciTaxAmount
        setRiderUserData()
    }

    fun saveIncomeBenefit() {
        defaultIbSumAssured = incomeBenefitSumAssuredSelected
        defaultIbPolicyTerm = incomeBenefitPolicyTermSelected
        defaultIbPremiumPayingTerm = incomeBenefitPremiumPayingTermSelected
        defaultIbDiscountedPremiumAmount = ibDiscountedPremiumAmount
        defaultIbTaxAmount = ibTaxAmount
        setRiderUserData()
    }

    /**
     * A deselected rider has its sum assured and term cleared and its amounts set to "0"; the
     * stored total is always recomputed as discounted premium plus tax.
     */
    fun setCriticalIllnessData() {
        leadUserModel.isCriticalRiderAdded = isCriticalIllnessSelected
        if (isCriticalIllnessSelected) {
            leadUserModel.criticalSumAssured = defaultCiSumAssured.toString()
            leadUserModel.criticalPolicyTerm = defaultCiPolicyTerm.toString()
            leadUserModel.criticalDiscountedPremium = defaultCiDiscountedPremiumAmount.toString()
            leadUserModel.criticalTax = defaultCiTaxAmount.toString()
            leadUserModel.criticalTotalPremium = (defaultCiDiscountedPremiumAmount + defaultCiTaxAmount).toString()
        } else {
            leadUserModel.criticalSumAssured = ""
            leadUserModel.criticalPolicyTerm = ""
            leadUserModel.criticalDiscountedPremium = "0"
            leadUserModel.criticalTax = "0"
            leadUserModel.criticalTotalPremium = "0"
        }
    }

    /**
     * The committed paying term is written only when the rider is selected.
     */
    fun setIncomeBenefitData() {
        leadUserModel.isDisabilityRiderAdded = isIncomeBenefitSelected
        if (isIncomeBenefitSelected) {
            leadUserModel.disabilitySumAssured = defaultIbSumAssured.toString()
            leadUserModel.disabilityPolicyTerm = defaultIbPolicyTerm.toString()
            leadUserModel.disabilityPremiumPayingTerm = defaultIbPremiumPayingTerm.toString()
            leadUserModel.disabilityDiscountedPremium = defaultIbDiscountedPremiumAmount.toString()
            leadUserModel.disabilityTax = defaultIbTaxAmount.toString()
            leadUserModel.disabilityTotalPremium = (defaultIbDiscountedPremiumAmount + defaultIbTaxAmount).toString()
        } else {
            leadUserModel.disabilitySumAssured = ""
            leadUserModel.disabilityPolicyTerm = ""
            leadUserModel.disabilityDiscountedPremium = "0"
            leadUserModel.disabilityTax = "0"
            leadUserModel.disabilityTotalPremium = "0"
        }
    }

    fun setRiderUserData() {
        leadUserModel.isUpsell = isUpsellOptionSelected
        setCriticalIllnessData()
        setIncomeBenefitData()
    }

    fun setUpsellUserData() {
        leadUserModel.isUpsell = isUpsellOptionSelected
    }

    /**
     * Must be called before any other method, since nearly all of them read leadUserModel. A plan
     * missing from the icon mapping makes the !! throw.
     */
    fun setUserData(leadUserModel: C2p3dLeadUserModel) {
        this.leadUserModel = leadUserModel

        val basePlanOption = leadUserModel.planOption
        basePlanQuoteDetails = QuoteSummaryPlanModel(
                basePlanOption,
                C2pp3dConstants.PLAN_IMAGE_ICON_MAPPING[basePlanOption]!!,
                leadUserModel.policyTerm,
                leadUserModel.sumAssuredAmount,
                leadUserModel.premiumfrequency,
                leadUserModel.baseDiscountedPremium,
                leadUserModel.baseTaxAmount,
                leadUserModel.baseTotalPremium,
                R.drawable.ic_edit_pencil_black,
                leadUserModel.lumpsumAmount
        )

        // Without an upgrade type, or with "none", upgradedPlanQuoteDetails stays unset and
        // reading it throws UninitializedPropertyAccessException.
        if (leadUserModel.upgradationType != null && leadUserModel.upgradationType != "none") {
            val upgradedPlanOption = leadUserModel.upgradedPlanOption
            upgradedPlanQuoteDetails = QuoteSummaryPlanModel(
                    upgradedPlanOption,
                    C2pp3dConstants.PLAN_IMAGE_ICON_MAPPING[leadUserModel.upgradedPlanOption]!!,
                    leadUserModel.policyTerm,
                    leadUserModel.sumAssuredAmount,
                    leadUserModel.premiumfrequency,
                    leadUserModel.upgradedPlanDiscountedPremium,
                    leadUserModel.upgradedPlanTax,
                    leadUserModel.upgradedPlanTotalPremium,
                    R.drawable.ic_edit_pencil_black,
                    leadUserModel.lumpsumAmount
            )
            when (leadUserModel.upgradationType) {
                "top_up" -> topUpValueSelected = leadUserModel.upgradedTopUpValue.toInt()
            }
        }

        // A null rider flag counts as not added.
        isCriticalIllnessSelected = if (leadUserModel.isCriticalRiderAdded == null) false
        else leadUserModel.isCriticalRiderAdded!!

        isIncomeBenefitSelected = if (leadUserModel.isDisabilityRiderAdded == null) false
        else leadUserModel.isDisabilityRiderAdded!!

        // These checks run before isUpsellOptionSelected is restored below, so
        // updatePremiumPayingTerm inside them sees the earlier value, false on the first call.
        checkCriticalIllnessEligibility(leadUserModel.premiumPayingTerm.toInt(), leadUserModel.planOption)
        checkIncomeBenefitEligibility(leadUserModel.premiumPayingTerm.toInt(), leadUserModel.planOption)
        isPersonalDetailsExpanded.value = false
        isUpsellOptionSelected = if (leadUserModel.isUpsell == null) false else leadUserModel.isUpsell!!
    }

    /**
     * Drops unsaved edits by copying the committed values back into the working ones; the income
     * benefit term setters also push the restored values to their observers.
     */
    fun updateUnsavedRiderData() {
        criticalIllnessSumAssuredSelected = defaultCiSumAssured
        criticalIllnessPolicyTermSelected = defaultCiPolicyTerm
        ciDiscountedPremiumAmount = defaultCiDiscountedPremiumAmount
        ciTaxAmount = defaultCiTaxAmount
        incomeBenefitSumAssuredSelected = defaultIbSumAssured
        incomeBenefitPolicyTermSelected = defaultIbPolicyTerm
        incomeBenefitPremiumPayingTermSelected = defaultIbPremiumPayingTerm
        ibDiscountedPremiumAmount = defaultIbDiscountedPremiumAmount
        ibTaxAmount = defaultIbTaxAmount
    }

    /**
     * For a life-long upgrade, critical illness is rechecked against the life-long paying term and
     * the upgraded plan; otherwise against the base policy term and plan.
     */
    fun upgradeToLifeLong(isLifeLong: Boolean) {
        val premiumPayingTerm: Int
        if (isLifeLong) {
            premiumPayingTerm = C2pp3dConstants.determineLifeLongPpt(leadUserModel.dateOfBirth)
            checkCriticalIllnessEligibility(premiumPayingTerm, leadUserModel.upgradedPlanOption)
            // Clearing the saved disability terms makes checkIncomeBenefitEligibility fall back to
            // the new term limit and the lead's paying term instead of values chosen for the
            // previous plan.
            leadUserModel.disabilityPolicyTerm = ""
            leadUserModel.disabilityPremiumPayingTerm = ""
        } else {
            checkCriticalIllnessEligibility(leadUserModel.policyTerm.toInt(), leadUserModel.planOption)
            leadUserModel.disabilityPolicyTerm = ""
            leadUserModel.disabilityPremiumPayingTerm = ""
            premiumPayingTerm = leadUserModel.premiumPayingTerm.toInt()
        }
        // The income benefit check is given the upgraded plan option in both branches.
        checkIncomeBenefitEligibility(premiumPayingTerm, leadUserModel.upgradedPlanOption)
    }
}
