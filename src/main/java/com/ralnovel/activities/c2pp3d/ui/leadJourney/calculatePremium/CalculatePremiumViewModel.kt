/*
 * Keeps the premium-calculation choices for one lead and keeps them consistent with that lead.
 * setUserData must be called first. It parses the input-field JSON and assigns the lead. The
 * lead's setter fills a missing frequency and paying term, then copies the stored choices into the
 * selected fields. The private setters for policy term and life-long cover write back to the lead
 * so that the premium paying term never exceeds the policy term. storeDataInDb copies the
 * selections back onto the lead, and validateUserInput rechecks them.
 */
package com.ralnovel.activities.c2pp3d.ui.leadJourney.calculatePremium

import android.text.TextUtils

import com.google.gson.Gson
import com.ralnovel.activities.c2pp3d.model.CalculatePremiumInputField
import com.ralnovel.activities.c2pp3d.ui.base.BaseViewModel
import com.ralnovel.activities.daogen.C2p3dLeadUserModel
import com.ralnovel.activities.productUtils.productConstants.C2pp3dConstants
import com.ralnovel.activities.utils.Utilities

import java.io.InputStream

class CalculatePremiumViewModel: BaseViewModel() {

    // Fills in defaults for missing lead values and syncs the current selections from the lead
    var leadUserModel: C2p3dLeadUserModel? = null
        set(value) {
            // This must come first, because the setters triggered below read leadUserModel.
            field = value
            if (value!!.premiumfrequency.isNullOrEmpty()) {
                value.premiumfrequency = "Annual"
                value.premiumFrequencyCode = C2pp3dConstants.FREQUENCY_CODE_MAPPER["Annual"]
            }
            if (value.premiumPayingTerm.isNullOrEmpty()) {
                // policyTermSelected has not been reassigned yet, so a fresh model uses 5 here.
                value.premiumPayingTerm = policyTermSelected.toString()
            }
            sumAssuredSelected = if (value.sumAssuredAmount.isNullOrEmpty()) C2pp3dConstants.DEFAULT_SUM_ASSURED.toLong() else value.sumAssuredAmount.toLong()
            // This assignment runs the policy term setter. With no stored term, the maximum for
            // the lead's age is used.
            policyTermSelected = if (value.policyTerm.isNullOrEmpty()) C2pp3dConstants.determineMaximumPolicyTerm(Utilities.calculateAge(value.dateOfBirth)) else value.policyTerm.toInt()
            // A value of true also replaces the policy term chosen just above and rewrites the
            // paying term.
            isLifeLongCoverSelected = value.isLifeLongCover ?: false
            tobaccoStatusSelected = value.smoker ?: false
            stateSelected = value.state
            citySelected = value.city
        }
    lateinit var inputFieldModel: CalculatePremiumInputField

    /**
     * A value of 0 marks a term that failed validation. Such a term returns at once and leaves the
     * lead untouched.
     */
    var policyTermSelected: Int = 5
        private set(value) {
            field = value
            if (value == 0) return
            if (leadUserModel!!.premiumPayingTerm.isNullOrEmpty()) {
                leadUserModel!!.premiumPayingTerm = value.toString()
            }

            // A single premium is paid once, so its premium paying term is 1
            if (leadUserModel!!.premiumfrequency.equals("Single")) {
                leadUserModel!!.premiumPayingTerm = "1"
                return
            }

            // For example, a paying term of 20 with a new policy term of 15 is cut to 15, while a
            // paying term of 10 is kept. toInt throws if the stored paying term is not numeric.
            val ppt = leadUserModel!!.premiumPayingTerm.toInt()
            if (ppt > value) {
                leadUserModel!!.premiumPayingTerm = value.toString()
            }
        }

    var isLifeLongCoverSelected: Boolean = false
        private set(value) {
            field = value
            if (value) {
                policyTermSelected = C2pp3dConstants.determineMaximumPolicyTerm(Utilities.calculateAge(leadUserModel!!.dateOfBirth))
                // This overwrites any paying term the policy term setter just adjusted. A Single
                // frequency becomes Annual. Setting false changes nothing else.
                leadUserModel!!.premiumPayingTerm = C2pp3dConstants.determineLifeLongPpt(Utilities.calculateAge(leadUserModel!!.dateOfBirth)).toString()
                if (leadUserModel!!.premiumfrequency.equals("Single")) {
                    leadUserModel!!.premiumfrequency = "Annual"
                }
            }
        }

    var isOtherSumAssuredSelected: Boolean = false
        private set

    var stateSelected: String = ""
        private set

    var citySelected: String = ""
        private set

    var sumAssuredSelected: Long = C2pp3dConstants.DEFAULT_SUM_ASSURED.toLong()
        private set

    var tobaccoStatusSelected = false
        private set

    fun isLifeLongCoverSelected(flag: Boolean) {
        isLifeLongCoverSelected = flag
    }

    fun setPolicyTerm(policyTerm: String): String {
        // toInt throws on non-numeric text. With life-long cover selected, the term is accepted
        // without checking it against the date of birth.
        val term = policyTerm.toInt()
        if (!isLifeLongCoverSelected) {
            val errorMsg: String = C2pp3dConstants.validatePolicyTerm(term, leadUserModel!!.dateOfBirth)
            if (errorMsg.isNotEmpty()) {
                // A failing term is stored as 0, and the error text is returned to the caller.
                policyTermSelected = 0
                return errorMsg
            }
        }
        policyTermSelected = term
        return ""
    }

    fun setStateCitySelected(cityState: String) {
        // Expects input of the form "A|B". Input without "|" makes index 1 throw.
        val state_city: List<String> = cityState.split("|")
        stateSelected = state_city[0].toString()
        citySelected = state_city[1].toString()
    }

    fun setSumAssured(sumAssuredAmount: String?): String {
        // Null or empty input returns the minimum-amount message and leaves the current selection
        // unchanged.
        if (TextUtils.isEmpty(sumAssuredAmount)) {
            return "The minimum valid Sum Assured is Rs. 25 lakhs"
        }
        // An invalid amount is stored as 0. The validator's message, which is empty when the
        // amount is valid, is returned unchanged.
        val sumAssured = sumAssuredAmount!!.toLong()
        val isValid = C2pp3dConstants.validateSumAssured(sumAssured)
        if (isValid.isEmpty()) {
            sumAssuredSelected = sumAssured
        } else {
            sumAssuredSelected = 0
        }
        return isValid
    }

    fun setTaboccoStatus(tobaccoStatus: Boolean) {
        this.tobaccoStatusSelected = tobaccoStatus
    }

    fun setUserData(leadModel: C2p3dLeadUserModel, jsonRawResource: InputStream) {
        val jsonString = Utilities.readTextFile(jsonRawResource)
        // inputFieldModel is lateinit and is set only here, so reading it before setUserData
        // throws.
        inputFieldModel = Gson().fromJson<CalculatePremiumInputField>(jsonString, CalculatePremiumInputField::class.java)
        leadUserModel = leadModel
    }

    fun storeDataInDb() {
        // Copies the selections onto the lead object. This method makes no save call.
        leadUserModel!!.sumAssuredAmount = sumAssuredSelected.toString()
        leadUserModel!!.policyTerm = policyTermSelected.toString()
        leadUserModel!!.isLifeLongCover = isLifeLongCoverSelected
        leadUserModel!!.smoker = tobaccoStatusSelected
        leadUserModel!!.state = stateSelected
        leadUserModel!!.city = citySelected
    }

    fun validateUserInput(): String {
        // Returns only the first failing check, with a generic message in place of the validator's
        // own text. An empty string means every check passed.
        val isValid = C2pp3dConstants.validateSumAssured(sumAssuredSelected)
        if (isValid.isNotEmpty()) {
            return "Please enter a valid sum assured value"
        }

        if (C2pp3dConstants.validatePolicyTerm(policyTermSelected, leadUserModel!!.dateOfBirth).isNotEmpty()) {
            return "Please select the Policy Term"
        }

        return ""
    }
}
