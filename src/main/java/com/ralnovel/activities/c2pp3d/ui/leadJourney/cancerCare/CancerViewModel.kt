/*
 * Holds the selection state for the cancer care plan screen: sum assured, policy term, premium
 * frequency and plan option, with sum and term range-checked before they are stored. setUserData
 * must run first, because it seeds those values from the lead user record and sets leadUserModel,
 * which setCancerCareUserData later writes back to. Changing the term, sum or frequency posts true
 * on fetchCancerCareBasePremium, so an observer can fetch base premiums and pass them to
 * calculatePremium. calculatePremium fills per-plan premium arrays, and updatePremiumAmount then
 * copies them onto ccPlanDetails by index. Each change to the plan list is republished through
 * ccPlanDetailsLiveData.
 */
package com.ralnovel.activities.c2pp3d.ui.leadJourney.cancerCare

import android.arch.lifecycle.LiveData
import android.arch.lifecycle.MutableLiveData
import com.ralnovel.activities.c2pp3d.model.CancerCarePlansDetailsModel
import com.ralnovel.activities.c2pp3d.ui.base.BaseViewModel
import com.ralnovel.activities.daogen.C2p3dLeadUserModel
import com.ralnovel.activities.productUtils.premiumHelper.CancerCarePremiumHelper
import com.ralnovel.activities.utils.AppConstants
import com.ralnovel.activities.utils.Utilities
import kotlin.math.min

class CancerViewModel : BaseViewModel() {
    lateinit var leadUserModel: C2p3dLeadUserModel
    var policyTermSelected: Int = 0
        private set
    var sumAssuredSelected: Int = 0
        private set
    var flagSkip: MutableLiveData<Boolean> = MutableLiveData()
    var fetchCancerCareBasePremium: MutableLiveData<Boolean> = MutableLiveData()

    /**
     * These four arrays have three slots each, indexed by plan position. calculatePremium writes
     * one slot per base premium entry, and updatePremiumAmount reads the slot that matches each
     * plan's position in ccPlanDetails.
     */
    private val totalPremiumPayableArray: Array<Long?> = Array(3) { 0L }
    private val discountAmountArray: Array<Double?> = Array(3) { 0.0 }
    private val discountedPremiumArray: Array<Long?> = Array(3) { 0L }
    private val taxAmountArray: Array<Long?> = Array(3) { 0L }

    var premiumFrequencySelected: String = ""
        private set
    var planOptionSelected: String = ""
        private set

    /**
     * Starts as a new list built from the constant plan details. The setter is private, so only
     * this class replaces the list, but the fields of its items are changed in place.
     */
    var ccPlanDetails: List<CancerCarePlansDetailsModel> =
        AppConstants.CANCER_CARE_PLAN_DETAILS_MODEL.toMutableList()
        private set
    private val ccPlanDetailsLiveData = MutableLiveData<List<CancerCarePlansDetailsModel>>()

    fun getCcPlanDetailsLiveData(): LiveData<List<CancerCarePlansDetailsModel>> =
        ccPlanDetailsLiveData

    /**
     * These are inclusive limits enforced by onSumAssuredChanged and onPolicyTermChanged;
     * setUserData lowers maxPolicyTerm according to the user's age.
     */
    val stepSizeSumAssured = 100000
    val minSumAssured = 1000000
    val maxSumAssured = 5000000
    val stepSizePolicyTerm = 1
    val minPolicyTerm = 10
    var maxPolicyTerm = 80

    /**
     * Worked example: base 10000, discountRate 5 and taxRate 18 give a discount of 500.0, a
     * discounted premium of 9500, tax of 1710 and a total of 11210. The discount stays unrounded,
     * while the discounted premium and the tax are each rounded to the nearest whole number.
     */
    fun calculatePremium(
        basePremiumArray: ArrayList<String>?, discountRate: Double, taxRate: Double
    ) {
        if (basePremiumArray == null) {
            throw NullPointerException()
        }
        for (i in basePremiumArray.indices) {
            discountAmountArray[i] = basePremiumArray[i].toDouble() * discountRate / 100.0
            discountedPremiumArray[i] =
                Math.round(basePremiumArray[i].toDouble() - discountAmountArray[i]!!)
            taxAmountArray[i] = Math.round(discountedPremiumArray[i]!! * taxRate / 100.0)
            totalPremiumPayableArray[i] =
                discountedPremiumArray[i]!! + taxAmountArray[i]!!
        }
        // Pushes the new figures onto the plan models and republishes the list.
        updatePremiumAmount()
    }

    /**
     * Returns the validity of the first plan whose name matches planOptionSelected, or false when
     * no plan name matches.
     */
    fun isPlanValid(): Boolean {
        ccPlanDetails.forEach {
            if (it.planName.equals(planOptionSelected)) {
                return it.isValid
            }
        }
        return false
    }

    /**
     * Requests a premium refetch and stamps the new frequency on every plan, so list observers
     * show it.
     */
    fun onFrequencySelected(selectedItem: String) {
        premiumFrequencySelected = selectedItem
        fetchCancerCareBasePremium.postValue(true)
        ccPlanDetails.forEach {
            it.premiumFrequency = selectedItem
        }
        ccPlanDetailsLiveData.postValue(ccPlanDetails)
    }

    /**
     * An index of -1 or an unchecked event changes nothing. Otherwise only the plan at
     * selectedIndex stays checked, and planOptionSelected becomes that plan's name when it is
     * valid or blank when it is not.
     */
    fun onPlanSelected(selectedIndex: Int, checked: Boolean) {
        if (selectedIndex == -1) return
        if (checked) {
            ccPlanDetails.forEachIndexed { index, it ->
                it.isChecked = index == selectedIndex
                if (it.isChecked) {
                    planOptionSelected = if (it.isValid) it.planName else ""
                }
            }
            ccPlanDetailsLiveData.postValue(ccPlanDetails)
        }
    }


    /**
     * Accepts the term only within minPolicyTerm to maxPolicyTerm inclusive, returning an empty
     * string on success and Error otherwise. For example, with maxPolicyTerm 55 a term of 56 is
     * rejected and policyTermSelected keeps its old value.
     */
    fun onPolicyTermChanged(policyTerm: Int): String {
        return if (minPolicyTerm <= policyTerm && maxPolicyTerm >= policyTerm) {
            policyTermSelected = policyTerm
            fetchCancerCareBasePremium.postValue(true)
            ""
        } else {
            "Error"
        }
    }

    /**
     * Sum assured follows the same rule over 1000000 to 5000000 inclusive; only an accepted value
     * is stored and triggers a premium refetch.
     */
    fun onSumAssuredChanged(sumAssuredAmount: Int): String {
        return if (minSumAssured <= sumAssuredAmount && maxSumAssured >= sumAssuredAmount) {
            sumAssuredSelected = sumAssuredAmount
            fetchCancerCareBasePremium.postValue(true)
            ""
        } else {
            "Error"
        }
    }

    /**
     * Requires setUserData to have run first, since leadUserModel is lateinit. Deselecting only
     * clears the combo flag and leaves earlier combo values in place. Selecting copies the current
     * choices and the checked plan's figures; if several plans were checked, the last one wins.
     */
    fun setCancerCareUserData(isSelected: Boolean) {
        leadUserModel.setIsComboSelected(isSelected)
        if (isSelected) {
            leadUserModel.comboSumAssured = sumAssuredSelected.toString()
            leadUserModel.comboPolicyTerm = policyTermSelected.toString()
            leadUserModel.comboPremiumFrequency = premiumFrequencySelected
            ccPlanDetails.forEach { planDetailsModel ->
                if (planDetailsModel.isChecked) {
                    leadUserModel.comboPlanOption = planDetailsModel.planName
                    leadUserModel.comboDiscountedPremium =
                        planDetailsModel.discountedPremiumAmount
                    leadUserModel.comboTax = planDetailsModel.taxAmount
                    leadUserModel.comboTotalPremium = planDetailsModel.totalPremiumAmount
                }
            }
        }
    }

    /**
     * Stored strings are parsed with toInt, so a non-numeric sum or term throws
     * NumberFormatException. Null or empty values fall back to the minimum sum and term, the
     * annual frequency and the gold plan.
     */
    fun setUserData(leadUserModel: C2p3dLeadUserModel) {
        this.leadUserModel = leadUserModel
        sumAssuredSelected =
            if (!leadUserModel.comboSumAssured.isNullOrEmpty()) leadUserModel.comboSumAssured.toInt() else 1000000
        policyTermSelected =
            if (!leadUserModel.comboPolicyTerm.isNullOrEmpty()) leadUserModel.comboPolicyTerm.toInt() else 10
        premiumFrequencySelected =
            if (!leadUserModel.comboPremiumFrequency.isNullOrEmpty()) leadUserModel.comboPremiumFrequency
            else AppConstants.CC_ANNUAL_PREMIUM_FREQUENCY
        planOptionSelected =
            if (!leadUserModel.comboPlanOption.isNullOrEmpty()) leadUserModel.comboPlanOption
            else AppConstants.GOLD_PLAN

        // Checks only the plan named by the restored option, so the list reflects the stored
        // choice.
        ccPlanDetails.forEach { it.isChecked = it.planName == planOptionSelected }
        // Caps the term by age: a 30-year-old gets min(80, 85 - 30) = 55, while anyone aged 5 or
        // younger stays at 80.
        maxPolicyTerm = min(
            80, 85 - Utilities.calculateAge(leadUserModel.dateOfBirth)
        )
        ccPlanDetailsLiveData.postValue(ccPlanDetails)
    }

    /**
     * Each plan takes its validity from validateDiscountedPremium. A result of 0 marks the plan
     * valid; 1 or -1 marks it invalid with an over-limit or under-limit message. Any other result
     * leaves the previous validity and message untouched.
     */
    fun updatePremiumAmount() {
        ccPlanDetails.forEachIndexed { index, cancerCarePlansDetailsModel ->
            when (CancerCarePremiumHelper.validateDiscountedPremium(
                discountedPremiumArray[index],
                "FREQ_1"
            )
            ) {
                0 -> {
                    cancerCarePlansDetailsModel.isValid = true
                    cancerCarePlansDetailsModel.errorMessage = ""
                }
                1 -> {
                    cancerCarePlansDetailsModel.isValid = false
                    cancerCarePlansDetailsModel.errorMessage = "Calculated premium is greater than maximum allowed premium"
                }
                -1 -> {
                    cancerCarePlansDetailsModel.isValid = false
                    cancerCarePlansDetailsModel.errorMessage = "Calculated premium is less than minimum allowed premium"
                }
            }
            // These strings are what setCancerCareUserData later copies to the lead record for the
            // checked plan.
            cancerCarePlansDetailsModel.discountedPremiumAmount = discountedPremiumArray[index].toString()
            cancerCarePlansDetailsModel.taxAmount = taxAmountArray[index].toString()
            cancerCarePlansDetailsModel.totalPremiumAmount = totalPremiumPayableArray[index].toString()
        }
        ccPlanDetailsLiveData.postValue(ccPlanDetails)
    }
}
