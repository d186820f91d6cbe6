/*
 * Builds and maintains the quote screen's state: the plan options read from a JSON resource, the
 * user's term, frequency, sum assured and top-up choices, and the premium computed for every plan.
 * setUserData must run first, because it parses the plan model, stores the lead model and sets the
 * LiveData values that the other methods read with `!!`. Each user input handler writes the value
 * into the lead model, rechecks plan validity through C2pp3dConstants and then calls
 * computePremium. computePremium runs C2p3dPremiumHelper on each plan option and posts the updated
 * QuoteDataModel. storeUserInputInModel copies the chosen plan back into the lead model when the
 * user moves on.
 */
package com.ralnovel.activities.c2pp3d.ui.leadJourney.quote

import android.arch.lifecycle.MutableLiveData
import android.text.TextUtils
import com.google.gson.Gson
import com.ralnovel.activities.c2pp3d.model.CompareOptionModel
import com.ralnovel.activities.c2pp3d.model.PlanBenefit
import com.ralnovel.activities.c2pp3d.model.PlanOptionModel
import com.ralnovel.activities.c2pp3d.model.PlanOptionsOrder
import com.ralnovel.activities.c2pp3d.model.QuoteDataModel
import com.ralnovel.activities.c2pp3d.model.TopUpListItemModel
import com.ralnovel.activities.c2pp3d.ui.base.BaseViewModel
import com.ralnovel.activities.daogen.C2p3dLeadUserModel
import com.ralnovel.activities.productUtils.premiumHelper.C2p3dPremiumHelper
import com.ralnovel.activities.productUtils.productConstants.C2pp3dConstants
import com.ralnovel.activities.utils.AppConstants
import com.ralnovel.activities.utils.Logger
import com.ralnovel.activities.utils.Utilities
import java.io.InputStream
import java.util.LinkedList

class QuoteViewModel(val premiumHelper: C2p3dPremiumHelper) : BaseViewModel() {

    val TAG: String = QuoteViewModel::class.java.simpleName
    /**
     * Scratch slot for the latest validity check result; first is used as the validity flag and
     * second as the message, and each check overwrites it.
     */
    private var errorMessageDetails: Pair<Boolean, String>? = null

    /**
     * Set only by compareOptionList, so it is uninitialised until that method has run.
     */
    private lateinit var compareOptionModelList: ArrayList<CompareOptionModel>

    var isShowDifferenceFlag = false
    /**
     * Names of the plans currently marked for comparison; created empty in setUserData.
     */
    lateinit var comparePlanList: LinkedList<String>

    private lateinit var leadUserModel: C2p3dLeadUserModel
    /**
     * Number of plans marked for comparison; set to 0 in setUserData, which addToCompare needs
     * because it reads the value with `!!`.
     */
    var compareCounter = MutableLiveData<Int>()
    /**
     * Posts the whole plan model; the flag is true after compare or expand changes and false after
     * validity or premium updates.
     */
    val mQuoteDataObservable = MutableLiveData<Pair<QuoteDataModel, Boolean>>()
    val mCompareListObservable = MutableLiveData<Boolean>()

    lateinit var mQuoteDataModel: QuoteDataModel

    var isEditableState = MutableLiveData<Boolean>()
    var isTopUpValidState = MutableLiveData<Pair<Boolean, String>>()
    var showMonthlyInfoMessage = MutableLiveData<Boolean>()
    var isPptEditableState = MutableLiveData<Pair<Boolean, Int>>()

    var changeTabLayoutHeading = MutableLiveData<Boolean>()
    var incomeReplacementLumpsumObservable = MutableLiveData<Boolean>()

    //-----------------Common-------------------------------
    var lifeLongCoverOptionSelected = MutableLiveData<Boolean>()
    /**
     * The private setter also pushes each new value to topUpOptionObservable, so the two stay
     * equal; storePlanDetails reads the observable rather than this field.
     */
    var isTopUpOptionChecked: Boolean = false
        private set(value) {
            field = value
            topUpOptionObservable.value = value
        }

    var topUpOptionObservable = MutableLiveData<Boolean>()
    /**
     * Defaults to 5 until setUserData loads the saved value or a value in 1..10 is selected.
     */
    var topUpPercentageValueSelected: Int = 5
        private set

    var sumAssuredSelected = MutableLiveData<String>()
    var policyTermSelected: String = ""
        private set
    var premiumPayingTermSelected: String = ""
        private set
    var premiumFrequencySelected = MutableLiveData<String>()
    var isCheckboxIncreaseIncome: Boolean = true

    //--------------------------------------------------------------------------------------

    //---------------------------PPT Section-------------------------------------------
    var isLifeLongOptionValid: Boolean = true
        private set

    /**
     * Age-based limits, replaced by onAgeValueSelected; 40 holds only until setUserData has run.
     */
    var POLICY_TERM_MAXIMUM_VALUE: Int = 40
        private set

    var LIFE_LONG_COVER_PREMIUM_PAYING_TERM: Int = 40
        private set
    /**
     * Highest selectable premium paying term, set to the policy term each time one is selected.
     */
    var PREMIUM_PAYING_TERM_MAXIMUM_VALUE = MutableLiveData<Int>()

    //---------------------------------------------------------------------------------------
    var PREMIUM_FREQUENCY_LIST = MutableLiveData<ArrayList<String>>()

    /**
     * Triggers min max to be calculated based on age.
     * */
    private fun onAgeValueSelected() {
        // The age comes from the lead model's date of birth, so leadUserModel must be set before
        // this runs.
        val age: Int = Utilities.calculateAge(leadUserModel.dateOfBirth)

        POLICY_TERM_MAXIMUM_VALUE = C2pp3dConstants.determineMaximumPolicyTerm(age)
        LIFE_LONG_COVER_PREMIUM_PAYING_TERM = C2pp3dConstants.determineLifeLongPpt(age)

        // When the age allows life long cover, no plan is touched here, so plan validity stays as
        // loaded from the JSON.
        isLifeLongOptionValid = C2pp3dConstants.isLifeLongOptionValid(age)
        if (!isLifeLongOptionValid) {

            // Only the two life long plans are marked invalid with cause "age_cause"; every other
            // plan is set valid, which also clears any earlier invalid flag.
            mQuoteDataModel.planClassification.forEach {
                it.planOptionList.forEach { planOption ->
                    planOption.let { it1 ->
                        when (it1.planName) {
                            "Life Long Protection", "3D Life Long Protection" -> {
                                it1.isValid = false
                                it1.invalidErrorMsg = "Product cannot be bought"
                                it1.invalidCause = "age_cause"
                            }
                            else -> {
                                it1.isValid = true
                            }
                        }
                    }

                }
            }
        }
    }

    /**
     * Store the plans to be compared in list and update compare counter in UI.
     * */
    fun addToCompare(planName: String?, checked: Boolean): String {
        // Stays empty unless a third plan was marked; the caller gets it back as the message to
        // show.
        var compareError = ""
        mQuoteDataModel.planClassification.forEach {
            it.planOptionList.forEach { planOption ->
                if (planOption.planName == planName) {
                    planOption.isCompare = checked
                    Logger.d("QuoteViewModel", "PlanOption Compared: $planName")
                    // The plan name is added once, but the counter goes up on each checked call;
                    // on uncheck it goes down only if the name was in the list.
                    when (planOption.isCompare) {
                        true -> {
                            if (!comparePlanList.contains(planName))
                                comparePlanList.add(planName!!)
                            compareCounter.value = compareCounter.value!!.plus(1)
                        }
                        false -> {
                            if (comparePlanList.contains(planName)) {
                                comparePlanList.remove(planName)
                                compareCounter.value = compareCounter.value!!.minus(1)
                            }
                        }
                    }
                    // Enforces a limit of two: with two plans marked, checking a third raises the
                    // counter to 3, and this block unmarks that plan, removes it and lowers the
                    // counter back to 2 with the error text.
                    if (compareCounter.value!! > 2) {
                        planOption.isCompare = false
                        if (comparePlanList.contains(planName))
                            comparePlanList.remove(planName)
                        compareCounter.value = compareCounter.value!!.minus(1)
                        compareError = "Only two plans can be compared at a time !!"
                    }
                }
            }
        }
        Logger.d("QuoteViewModel", "Counter: ${compareCounter.value}")
        // Posted with true whatever the outcome, so the list redraws its compare checkboxes even
        // when a check was undone.
        mQuoteDataObservable.postValue(Pair(mQuoteDataModel, true))
        // mCompareListObservable is only posted when exactly two plans are marked, which signals
        // that a comparison can be opened.
        val counter = compareCounter.value ?: return compareError
        if (counter == 2) {
            mCompareListObservable.postValue(true)
        }
        return compareError
    }

    /**
     * Process top up data.
     * */
    fun calculateDataForTopUp(selectedPlanOptionModel: PlanOptionModel): ArrayList<TopUpListItemModel> {
        // The helper is shared with computePremium, so its computation type, lead model and plan
        // option are reset before each use.
        premiumHelper.computationType = 0
        premiumHelper.leadUserModel = leadUserModel

        premiumHelper.planOptionModel = selectedPlanOptionModel
        val listItemModelList = ArrayList<TopUpListItemModel>()
        // getTopUpList uses the plan name already stored in the lead model, which
        // storeUserInputInModel sets before calling this; if it throws, the error is logged and an
        // empty list comes back.
        try {
            try {
                return premiumHelper.getTopUpList(leadUserModel.planOption)
            } catch (thr: Exception) {
                Logger.wtf(TAG, thr)
            } finally {
            }
        } finally {
        }
        return listItemModelList
    }

    fun changeEditableState() {
        // The cast fails if no value is set, so this relies on setUserData having set it to false.
        isEditableState.value = !(isEditableState.value as Boolean)
    }

    fun compareOptionList(): ArrayList<CompareOptionModel> {
        // With top-up unchecked, a filtered copy without the "top_up" row is returned; otherwise
        // the constant list is returned as it is.
        compareOptionModelList = AppConstants.COMPARE_OPTION_MODEL_LIST
        if (isTopUpOptionChecked.not())
            compareOptionModelList = compareOptionModelList.filter { it.benefitId != "top_up" } as ArrayList<CompareOptionModel>
        return compareOptionModelList
    }

    /**
     * Computing accidental death benefit on the basis
     * of plan chosen & sum assured input.
     */

    var accidentialBenefitLiveData = MutableLiveData<Pair<Int, Int>>()


    /**
     * Posts the accidental death lumpsum and monthly amounts for the two Extra Life plans;
     * benefitValue is a percentage when benefitId is "accidential_death_payout" and the monthly
     * amount when it is "monthly_income". Any other plan name leaves both values at 0.
     */
    fun computeAccidentialDeathBenefit(benefitValue: Int, benefitId: String, planName: String, benefitList: List<PlanBenefit>) {

        // Reads the sum assured LiveData with `!!` and toInt, so a sum assured must already have
        // been accepted by onSumAssuredSelected.
        val totalBenefit = this.sumAssuredSelected.value!!.toInt()
        var lumpsum = 0
        var monthly = 0

        when(planName)
        {
            "Extra Life"->{
                lumpsum = benefitValue
            }

            "Extra Life Income" ->
            {
                // The value that changed is taken from the argument, and the other one is read
                // from the current default of its benefit control, so both inputs are always
                // current.
                if(benefitId == "monthly_income")
                {
                    val maxLumpsum = benefitList.filter { it.benefitId == "accidential_death_payout" }.get(0).incDecViewProperty!!.defaultValue!!
                    lumpsum = maxLumpsum
                    monthly = benefitValue
                }
                else if (benefitId == "accidential_death_payout")
                {
                    val maxMonthly = benefitList.filter { it.benefitId == "monthly_income" }.get(0).incDecViewProperty!!.defaultValue!!
                    lumpsum = benefitValue
                    monthly = maxMonthly
                }
                else{
                    lumpsum = 0
                    monthly = 0
                }
            }

        }

        // Both amounts are scaled by the percentage before the lumpsum is converted to an amount.
        monthly = (monthly * lumpsum) / 100
        lumpsum = (totalBenefit * lumpsum) / 100

        // Example for Extra Life Income with a sum assured of 5000000, a payout percentage of 50
        // and a monthly income of 60000: monthly = 60000*50/100 = 30000 and lumpsum =
        // 5000000*50/100 = 2500000; integer division drops any remainder.
        accidentialBenefitLiveData.value = Pair(lumpsum, monthly)
    }

    var accidentalDeathLumpsum = ""
    var isHighlightDifferenceFlag = true

    /**
     * Computes premium, tax and lumpsum for every plan option.
     * */
    fun computePremium() {
        premiumHelper.leadUserModel = leadUserModel
        // Each plan is priced with the same helper instance, so its plan option and computation
        // type are set again inside the loop before the helper is called.
        mQuoteDataModel.planClassification.forEach { it ->
            it.planOptionList.forEach { planOption ->
                premiumHelper.planOptionModel = planOption
                premiumHelper.computationType = 0
                planOption.totalPremium = premiumHelper.calculateC2p3dPremium(planOption.planName!!).toString()
                planOption.discountedPremium = premiumHelper.discountedPremiumAmount.toString()
                planOption.tax = premiumHelper.taxAmount.toString()
                // The computed sum assured is cut to a whole number before it is stored as the
                // plan's lumpsum text.
                planOption.lumpsum = premiumHelper.computedSumAssured.toLong().toString()

                // Only Income Replacement is rechecked here, against its own computed lumpsum
                // rather than the entered sum assured; an empty frequency is treated as "Annual".
                when (planOption.planName) {
                    "Income Replacement" -> {
                        errorMessageDetails = C2pp3dConstants.isPlanOptionEnabledBasedOnMinimumSumAssured(
                                planOption.lumpsum!!.toLong(),
                                planOption.planName!!,
                                if (premiumFrequencySelected.value.isNullOrEmpty()) "Annual" else premiumFrequencySelected.value!!
                        )
                        planOption.isValid = errorMessageDetails!!.first
                        planOption.invalidErrorMsg = "Product cannot be bought"
                        planOption.invalidCause = "min_sa"
                    }
                }
            }
            // The model is posted and the two-plan compare signal is checked after each
            // classification's plans have been priced, not only once at the end.
            mQuoteDataObservable.postValue(Pair(mQuoteDataModel, false))

            compareCounter.value.let {
                if (it == 2)
                    mCompareListObservable.postValue(false)
            }
        }
    }

    /**
     * Returns the classification of the first plan with that name, or an empty string if none
     * matches; the callers then filter on that value and take the first match.
     */
    fun getClassificationByPlanName(planName: String): String {
        mQuoteDataModel.planClassification.forEach { classifications ->
            classifications.planOptionList.forEach {
                if (it.planName == planName) return classifications.classification
            }
        }

        return ""
    }

    fun getLumpsumForDeathBenefit(incDecControlValue: Int?): String {

        // Example: a control value of 50 and a sum assured of 5000000 give 2500000.0, returned as
        // "2500000.0" because the division is done in Double.
        val lumpsum = (incDecControlValue!!.toLong() * sumAssuredSelected.value!!.toLong()) / 100.0
        return lumpsum.toString()
    }

    fun getMonthlyForDeathBenefit(incDecControlValue: Int?, planBenefitList: List<PlanBenefit>): String {

        // The monthly base is the current default of the first "monthly_income" benefit, matched
        // without regard to case.
        val incdecMonthly = planBenefitList.filter {
            it.benefitId.equals("monthly_income", true)
        }.get(0).incDecViewProperty

        val monthly = (incDecControlValue!!.toLong() * incdecMonthly!!.defaultValue!!) / 100.0
        return monthly.toString()
    }
    /**
     * Creates list of plan options based on plan type selected.
     * */
    fun getPlanOptionList(planType: String): List<PlanOptionModel> {
        // Expects planType to match a classification; for "Lumpsum", the life long cover flag
        // picks the "Lumpsum+LifeLong" or the "Lumpsum" options.
        var planOptionModelList: List<PlanOptionModel> = mQuoteDataModel.planClassification.filter {
            it.classification == planType
        }[0].planOptionList
        if (planType == "Lumpsum") {
            when (lifeLongCoverOptionSelected.value!!) {
                true -> planOptionModelList = planOptionModelList.filter { it.subClassification == "Lumpsum+LifeLong"}
                false -> planOptionModelList = planOptionModelList.filter { it.subClassification == "Lumpsum"}
            }
        }
        // Sorted by the order values that setUserData copied from the PlanOptionsOrder list.
        planOptionModelList = planOptionModelList.sortedBy { it.order }
        return planOptionModelList
    }

    fun getPlanOptionListToBeCompared(): ArrayList<PlanOptionModel> {
        // The 2 is only the initial capacity; the list holds every plan whose compare flag is set,
        // in classification order.
        val planOptionList = ArrayList<PlanOptionModel>(2)
        mQuoteDataModel.planClassification.forEach { planOptions ->
            planOptions.planOptionList.forEach {
                if (it.isCompare)
                    planOptionList.add(it)
            }
        }
        return planOptionList
    }

    fun isUserNri(): Boolean {
        // Besides answering the question, this clears the lead model's combo selection for NRI
        // users.
        if (leadUserModel.nriFlag){
            leadUserModel.setIsComboSelected(false)
            return true
        }

        return false
    }

    fun onIncDecBenefitValueSelected(planOption: String, benefitId: String, benefitvalue: Int): String {
        // Finds the plan through its classification and then its name; a plan or benefit that is
        // not found makes the `[0]` lookups throw.
        val planOptionModel = mQuoteDataModel.planClassification.filter {
            it.classification == getClassificationByPlanName(planOption)
        }[0].planOptionList.filter {
            it.planName == planOption
        }

        val benefitList = planOptionModel[0].benefitList

        val incDecViewProperty = benefitList!!.filter {
            it.benefitId == benefitId
        }[0].incDecViewProperty

        val incDecViewPropertyMinValue = incDecViewProperty!!.minValue!!
        val incDecViewPropertyMaxValue = incDecViewProperty.maxValue!!

        // A value outside the control's min..max range leaves the stored default unchanged and
        // returns "Error" without repricing; in range, the new default is kept for later pricing
        // and saving.
        if (benefitvalue in incDecViewPropertyMinValue..incDecViewPropertyMaxValue) {
            incDecViewProperty.defaultValue = benefitvalue
        } else {
            return "Error"
        }

        // Income Replacement only signals a lumpsum refresh, while the two Extra Life plans also
        // recompute the accidental death amounts before the premium is recomputed.
        when (planOption) {
            "Income Replacement" -> {
                incomeReplacementLumpsumObservable.postValue(true)
            }
            "Extra Life Income", "Extra Life" -> {
                computeAccidentialDeathBenefit(benefitvalue, benefitId, planOption, benefitList)
            }
        }

        computePremium()
        return ""
    }

    fun onIncomeTermChanged(planOption: String, benefitId: String, incomeTerm: Int) {
        // Writes the income term into the year field of the matching benefit, which
        // storeUserInputInModel later saves as monthlyIncomeTerm.
        val planOptions = mQuoteDataModel.planClassification.filter {
            it.classification == this.getClassificationByPlanName(planOption)
        }[0].planOptionList.filter {
            it.planName == planOption
        }

        val benefits = planOptions[0].benefitList!!.filter {
            it.benefitId == benefitId
        }[0].yearEditTextView!!

        benefits.defaultValue = incomeTerm
        computePremium()
    }

    /**
     * Store user input such as policy term
     * */
    fun onPolicyTermSelected(policyTerm: String) {
        // The selected value is stored here before the lead model is updated, because the
        // comparison below checks the new value against the value still saved in the lead model.
        this@QuoteViewModel.policyTermSelected = policyTerm
        // Changing an already saved policy term clears both disability terms in the lead model.
        if (!TextUtils.isEmpty(leadUserModel.policyTerm)) {
            if (leadUserModel.policyTerm != policyTermSelected) {
                //Refresh PPT.
                leadUserModel.disabilityPolicyTerm = ""
                leadUserModel.disabilityPremiumPayingTerm = ""
            }
        }
        leadUserModel.policyTerm = policyTerm
        PREMIUM_PAYING_TERM_MAXIMUM_VALUE.value = policyTerm.toInt()
        // Holds the paying term at or below the policy term: with a paying term of 30 and a new
        // policy term of 20, the paying term becomes 20; that path also runs computePremium once
        // on its own.
        if (premiumPayingTermSelected.toIntOrNull()?.let { policyTermSelected.toInt() < it } == true)
            onPremiumPayingTermSelected(policyTermSelected)
        computePremium()
    }

    fun onPremiumFrequencySelected(premiumFrequency: String) {
        // The LiveData must be set first, because the plan checks further down read it with `!!`.
        premiumFrequencySelected.value = premiumFrequency
        leadUserModel.premiumfrequency = premiumFrequency
        showMonthlyInfoMessage.value = premiumFrequency == "Monthly"

        // Single pay fixes the paying term at 1 and locks the control; with life long cover the
        // paying term is fixed at the age-based value; otherwise the current paying term is kept
        // unless it is 1 or above the policy term.
        when (premiumFrequency) {
            "Single" -> {
                onPremiumPayingTermSelected(1.toString())
                isPptEditableState.value = Pair(false, 1)
            }
            else -> {
                if (lifeLongCoverOptionSelected.value!!) {
                    onPremiumPayingTermSelected(LIFE_LONG_COVER_PREMIUM_PAYING_TERM.toString())
                    isPptEditableState.value = Pair(false, LIFE_LONG_COVER_PREMIUM_PAYING_TERM)
                } else {
                    // Example: when switching from Single (paying term 1) to Annual with a policy
                    // term of 30, the paying term of 1 fails this test, so it becomes 30 and the
                    // control is unlocked.
                    isPptEditableState.value = if (premiumPayingTermSelected.toInt() <= policyTermSelected.toInt()
                            && premiumPayingTermSelected.toInt() != 1) {
                        onPremiumPayingTermSelected(premiumPayingTermSelected)
                        Pair(true, premiumPayingTermSelected.toInt())
                    } else {
                        onPremiumPayingTermSelected(policyTermSelected)
                        Pair(true, policyTermSelected.toInt())
                    }
                }
            }
        }

        // A frequency that does not allow top-up also turns top-up off through
        // onTopUpOptionSelected, which rechecks every plan's maximum sum assured.
        errorMessageDetails = C2pp3dConstants.isTopUpEnabledBasedOnPremiumFrequency(premiumFrequency)
        isTopUpValidState.value = errorMessageDetails!!

        if (!isTopUpValidState.value!!.first)
            onTopUpOptionSelected(false)

        // Every plan takes the new frequency. A valid plan takes the check's result, message and
        // cause "frequency_cause"; an invalid plan is rechecked only if this check made it
        // invalid, so causes set by other checks are kept.
        mQuoteDataModel.planClassification.forEach {
            it.planOptionList.forEach { planOption ->
                planOption.frequency = premiumFrequency
                errorMessageDetails = C2pp3dConstants.isPlanOptionEnabledBasedOnPremiumFrequency(
                        this@QuoteViewModel.sumAssuredSelected.value!!.toInt(),
                        planOption.planName!!,
                        this@QuoteViewModel.premiumFrequencySelected.value!!
                )
                when (planOption.isValid) {
                    true -> {
                        planOption.isValid = errorMessageDetails!!.first
                        planOption.invalidErrorMsg = errorMessageDetails!!.second
                        planOption.invalidCause = "frequency_cause"
                    }
                    false -> {
                        if (planOption.invalidCause == "frequency_cause")
                            planOption.isValid = errorMessageDetails!!.first
                    }
                }
            }
        }
        mQuoteDataObservable.postValue(Pair(mQuoteDataModel, false))

        computePremium()
    }

    /**
     * Saves input of premium paying term
     * */
    fun onPremiumPayingTermSelected(premiumPayingTerm: String) {
        // Clears the disability terms when the paying term differs from the one already saved,
        // then saves the new term and reprices.
        this@QuoteViewModel.premiumPayingTermSelected = premiumPayingTerm
        if (!TextUtils.isEmpty(this.leadUserModel.premiumPayingTerm)) {
            if (this.leadUserModel.premiumPayingTerm != this.premiumPayingTermSelected) {
                //Refresh PPT.
                leadUserModel.disabilityPolicyTerm = ""
                leadUserModel.disabilityPremiumPayingTerm = ""
            }
        }
        this@QuoteViewModel.leadUserModel.premiumPayingTerm = premiumPayingTerm
        computePremium()
    }

    fun onSubPlanOptionChanged(planOption: String, benefitId: String, isChecked: Boolean) {
        val planOptions = mQuoteDataModel.planClassification.filter {
            it.classification == this.getClassificationByPlanName(planOption)
        }[0].planOptionList.filter {
            it.planName == planOption
        }

        // A benefit id that this plan does not have is ignored, with no repricing.
        val subOption =planOptions.get(0).benefitList!!.filter {  it.benefitId == benefitId }
        if(subOption.isEmpty()){
            return
        }

        incomeReplacementLumpsumObservable.postValue(true)
        subOption.get(0).checkboxValue = isChecked

        // Stored as the sub-plan label that storeUserInputInModel and setPlanBenefit read back.
        leadUserModel.subPlanOption = if (isChecked) "Increasing Income"
        else "Level Income"
        computePremium()
    }

    /**
     * Sends sum assured value to be saved
     * */
    fun onSumAssuredSelected(sumAssured: String): String {

        // Empty input is read as "0", so it always falls into the out-of-range branch below.
        val sumAssuredValue = if (sumAssured.isEmpty()) "0" else sumAssured
        // Outside the accepted range, the value is not stored; every plan gets the minimum sum
        // assured check result with cause "min_sa", overriding any other cause, and the error text
        // is returned.
        if (sumAssuredValue.toLong() < 2500000
                || sumAssuredValue.toLong() > 999999999) {
            mQuoteDataModel.planClassification.forEach {
                it.planOptionList.forEach { planOption ->
                    errorMessageDetails = C2pp3dConstants.isPlanOptionEnabledBasedOnMinimumSumAssured(
                            sumAssuredValue.toLong(),
                            planOption.planName!!,
                            if (premiumFrequencySelected.value.isNullOrEmpty()) "Annual" else premiumFrequencySelected.value!!
                    )
                    planOption.isValid = errorMessageDetails!!.first
                    planOption.invalidErrorMsg = errorMessageDetails!!.second
                    planOption.invalidCause = "min_sa"
                }
            }
            mQuoteDataObservable.postValue(Pair(mQuoteDataModel, false))

            computePremium()

            return C2pp3dConstants.MINIMUM_SUM_ASSURED_ERROR_MESSAGE(25)
        } else {

            // In range, the value is saved in both the LiveData and the lead model before the
            // checks, which use it.
            this@QuoteViewModel.sumAssuredSelected.value = sumAssuredValue
            leadUserModel.sumAssuredAmount = sumAssuredValue

            mQuoteDataModel.planClassification.forEach {
                it.planOptionList.forEach { planOption ->
                    errorMessageDetails = C2pp3dConstants.isPlanOptionEnabledBasedOnMinimumSumAssured(
                            sumAssuredValue.toLong(),
                            planOption.planName!!,
                            if (premiumFrequencySelected.value.isNullOrEmpty()) "Annual" else premiumFrequencySelected.value!!
                    )
                    // The minimum check runs first and then the maximum check; each takes over a
                    // valid plan or restores one that it had made invalid itself, so one plan
                    // shows at most one sum assured cause at a time.
                    when (planOption.isValid) {
                        true -> {
                            planOption.isValid = errorMessageDetails!!.first
                            planOption.invalidErrorMsg = errorMessageDetails!!.second
                            planOption.invalidCause = "min_sa"
                        }
                        false -> {
                            if (planOption.invalidCause == "min_sa")
                                planOption.isValid = errorMessageDetails!!.first
                        }
                    }
                    // The maximum check takes the top-up choice into account, so
                    // onTopUpOptionSelected runs the same check again when that choice changes.
                    errorMessageDetails = C2pp3dConstants.isPlanOptionEnabledBasedOnMaximumSumAssured(
                            sumAssuredValue.toInt(),
                            planOption.planName!!,
                            this@QuoteViewModel.isTopUpOptionChecked
                    )

                    when (planOption.isValid) {
                        true -> {
                            planOption.isValid = errorMessageDetails!!.first
                            planOption.invalidErrorMsg = errorMessageDetails!!.second
                            planOption.invalidCause = "max_sa"
                        }
                        false -> {

                            if (planOption.invalidCause == "max_sa")
                                planOption.isValid = errorMessageDetails!!.first
                        }
                    }
                }
            }

            mQuoteDataObservable.postValue(Pair(mQuoteDataModel, false))

            computePremium()

            return ""
        }

    }

    /**
     * Storing top up option chosen.
     * */
    fun onTopUpOptionSelected(flag: Boolean) {
        // Going through the private setter also updates topUpOptionObservable.
        isTopUpOptionChecked = flag
        mQuoteDataModel.planClassification.forEach {
            it.planOptionList.forEach { planOption ->
                errorMessageDetails = C2pp3dConstants.isPlanOptionEnabledBasedOnMaximumSumAssured(
                        this@QuoteViewModel.sumAssuredSelected.value!!.toInt(),
                        planOption.planName!!,
                        this@QuoteViewModel.isTopUpOptionChecked
                )

                when (planOption.isValid) {
                    true -> {
                        planOption.isValid = errorMessageDetails!!.first
                        planOption.invalidErrorMsg = errorMessageDetails!!.second
                        planOption.invalidCause = "max_sa"
                    }
                    false -> {
                        // Unlike the other checks, restoring a plan here also refreshes its
                        // message text.
                        if (planOption.invalidCause == "max_sa") {
                            planOption.isValid = errorMessageDetails!!.first
                            planOption.invalidErrorMsg = errorMessageDetails!!.second
                        }
                    }
                }
            }
        }

        mQuoteDataObservable.postValue(Pair(mQuoteDataModel, false))
    }

    fun onTopUpPercantageValueSelected(topUpValue: Int): String {

        // Values outside 1..10 are ignored; both paths return an empty string.
        if (topUpValue !in 1..10) {
            return ""
        }

        // The percentage is copied into every plan option so that the compare flow can read it
        // back from the chosen plan.
        this.topUpPercentageValueSelected = topUpValue
        mQuoteDataModel.planClassification.forEach {
            it.planOptionList.forEach { item ->
                item.topUpValue = this.topUpPercentageValueSelected.toString()
            }
        }
        return ""
    }

    /**
     * Copies values saved in the lead model back into the benefit controls of the saved plan; it
     * does nothing when no plan is saved.
     */
    fun setPlanBenefit() {
        if (leadUserModel.planOption == null)
            return

        if (TextUtils.isEmpty(leadUserModel.planOption))
            return

        val classification = getClassificationByPlanName(leadUserModel.planOption)

        val planOptionModel = this.mQuoteDataModel.planClassification.filter {
            it.classification == classification
        }.get(0).planOptionList.filter {
            it.planName == leadUserModel.planOption
        }[0]

        // Any other plan name keeps the defaults from the JSON.
        when (leadUserModel.planOption) {
            "Extra Life" -> {
                val incDec = planOptionModel.benefitList!!.filter {
                    it.benefitId == "accidential_death_payout"
                }.get(0).incDecViewProperty
                if (!TextUtils.isEmpty(leadUserModel.accidentialBenefitPercent)) {
                    incDec!!.defaultValue = leadUserModel.accidentialBenefitPercent.toInt()
                } else {
                    incDec!!.defaultValue = 100
                }

            }

            "Income",
            "Income Replacement",
            "Extra Life Income" -> {

                val incDec = planOptionModel.benefitList!!.filter {
                    it.benefitId == "monthly_income"
                }.get(0).incDecViewProperty

                // Falls back to 50000 when no monthly income is saved; the saved text must parse
                // as an Int.
                var monthlyIncomeAmount: String = "50000"
                if (!TextUtils.isEmpty(leadUserModel.monthlyInocmeAmount)) {
                    monthlyIncomeAmount = leadUserModel.monthlyInocmeAmount
                }
                incDec!!.defaultValue = monthlyIncomeAmount.toInt()

                val sub = planOptionModel.benefitList!!.filter {
                    it.benefitId == "increasing_monthly_income"
                }.get(0)
                // The increasing-income checkbox is ticked only when the saved sub-plan is
                // "Increasing Income", and only then is its saved percentage restored.
                sub.checkboxValue = if (!TextUtils.isEmpty(leadUserModel.subPlanOption))
                    leadUserModel.subPlanOption == "Increasing Income"
                else false


                if (!TextUtils.isEmpty(leadUserModel.subPlanOption)) {
                    if (leadUserModel.subPlanOption == "Increasing Income") {
                        val incIncomeDefaultvalue = planOptionModel.benefitList!!.filter {
                            it.benefitId == "increasing_monthly_income"
                        }.get(0).incDecViewProperty

                        incIncomeDefaultvalue!!.defaultValue = leadUserModel.monthlyIncomeIncreasingPercentage.toInt()
                    }
                }

                // Income Replacement has no income term to restore, so its year field keeps the
                // JSON default; the other income plans fall back to 20 years.
                if ("Income Replacement" != leadUserModel.planOption) {
                    val defaultYearsData = planOptionModel.benefitList!!.filter { it.benefitId == "monthly_income" }.get(0).yearEditTextView

                    var incomeYears: String = "20"

                    if (!TextUtils.isEmpty(leadUserModel.monthlyIncomeTerm)) {
                        incomeYears = leadUserModel.monthlyIncomeTerm
                    }

                    defaultYearsData!!.defaultValue = incomeYears.toInt()

                }

                // Extra Life Income also has an accidental death payout control, which falls back
                // to 100 percent like Extra Life.
                if ("Extra Life Income" == leadUserModel.planOption) {

                    val accidentialIncDec = planOptionModel.benefitList!!.filter {
                        it.benefitId == "accidential_death_payout"
                    }.get(0).incDecViewProperty

                    var accidentialBenefitPercent: String = "100"
                    if (!TextUtils.isEmpty(leadUserModel.accidentialBenefitPercent)) {
                        accidentialBenefitPercent = leadUserModel.accidentialBenefitPercent
                    }
                    accidentialIncDec!!.defaultValue = accidentialBenefitPercent.toInt()
                }
            }
        }
    }

    /**
     * Must run before any other method: it parses the plan JSON, applies the plan order, stores
     * the lead model and replays the saved inputs through the usual handlers. The order of the
     * calls matters, because each handler reads state that the earlier steps set.
     */
    fun setUserData(
            leadModel: C2p3dLeadUserModel,
            jsonRawResource: InputStream,
            c2p3dPlanOptionOrder: List<PlanOptionsOrder>
    ) {
        // Parsed before the order loop, because getClassificationByPlanName searches this model.
        this@QuoteViewModel.mQuoteDataModel = Gson().fromJson(Utilities.readTextFile(jsonRawResource), QuoteDataModel::class.java)

        // Each order entry must name a plan that exists in the JSON, or the `[0]` lookups throw.
        for (planOptionOrder in c2p3dPlanOptionOrder) {
            mQuoteDataModel.planClassification.filter {
                it.classification == getClassificationByPlanName(planOptionOrder.planName)
            }[0].planOptionList.filter {
                it.planName == planOptionOrder.planName
            }[0].order = planOptionOrder.order.toInt()
        }

        // Set before any handler runs, because addToCompare and computePremium read these values.
        this@QuoteViewModel.compareCounter.value = 0
        this@QuoteViewModel.comparePlanList = LinkedList<String>()
        this@QuoteViewModel.leadUserModel = leadModel
        this@QuoteViewModel.isEditableState.value = false
        this@QuoteViewModel.PREMIUM_FREQUENCY_LIST.value = C2pp3dConstants.FREQUENCY_CODE_MAPPER.keys.toMutableList() as ArrayList<String>
        this@QuoteViewModel.isTopUpValidState.value = Pair(true, "")
        // Runs before the frequency handler, because life long cover and Single pay read the
        // age-based paying term.
        this@QuoteViewModel.onAgeValueSelected()
        this@QuoteViewModel.lifeLongCoverOptionSelected.value = leadUserModel.isLifeLongCover
        // Set through the private setter, so topUpOptionObservable also gets a value before
        // storePlanDetails reads it with `!!`.
        isTopUpOptionChecked = leadUserModel.isTopUpSelected ?: false
        topUpPercentageValueSelected = if (!leadUserModel.topUpValue.isNullOrEmpty()) leadUserModel.topUpValue.toInt() else 5

        // Both terms are filled first, because onPremiumFrequencySelected converts them with
        // toInt; a missing paying term falls back to the policy term.
        policyTermSelected = this@QuoteViewModel.leadUserModel.policyTerm
        premiumPayingTermSelected = if (leadModel.premiumPayingTerm.isNullOrEmpty()) this@QuoteViewModel.leadUserModel.policyTerm
        else leadModel.premiumPayingTerm
        // Sum assured is applied first, because the frequency and top-up checks read
        // sumAssuredSelected with `!!`.
        onSumAssuredSelected(this@QuoteViewModel.leadUserModel.sumAssuredAmount)
        onPolicyTermSelected(policyTermSelected)
        onPremiumPayingTermSelected(premiumPayingTermSelected)
        val premiumFrequency = if (leadModel.premiumfrequency.isNullOrEmpty()) "Annual"
        else leadModel.premiumfrequency
        onPremiumFrequencySelected(premiumFrequency)
        // Applied after the frequency so that life long cover can remove Single from the frequency
        // list and switch the frequency to Annual.
        setLifeLongCoverOption(lifeLongCoverOptionSelected.value!!)

        // Restores the saved benefit values last, after all validity checks and pricing have run.
        setPlanBenefit()
    }

    /**
     * Switches life long cover on or off; it fixes or frees the paying term and keeps "Single" out
     * of or in the frequency list.
     */
    fun setLifeLongCoverOption(flag: Boolean) {
        lifeLongCoverOptionSelected.value = flag

        changeTabLayoutHeading.value = true
        // Turning cover on locks the paying term at the age-based value, removes Single and, if
        // Single was selected, moves the frequency to Annual.
        when (flag) {
            true -> {
                onPremiumPayingTermSelected(LIFE_LONG_COVER_PREMIUM_PAYING_TERM.toString())
                isPptEditableState.value = Pair(false, LIFE_LONG_COVER_PREMIUM_PAYING_TERM)
                if (PREMIUM_FREQUENCY_LIST.value!!.contains("Single"))
                    PREMIUM_FREQUENCY_LIST.value!!.remove("Single")
                if (premiumFrequencySelected.value == "Single")
                    onPremiumFrequencySelected("Annual")
            }
            false -> {
                // When cover is turned off and the frequency is not Single, the paying term is
                // unlocked and kept, or reset to the policy term, by the same rule as in
                // onPremiumFrequencySelected.
                if (premiumFrequencySelected.value != "Single")
                    isPptEditableState.value = if (premiumPayingTermSelected.toInt() <= policyTermSelected.toInt()
                            && premiumPayingTermSelected.toInt() != 1) {
                        onPremiumPayingTermSelected(premiumPayingTermSelected)
                        Pair(true, premiumPayingTermSelected.toInt())
                    } else {
                        onPremiumPayingTermSelected(policyTermSelected)
                        Pair(true, policyTermSelected.toInt())
                    }
                // The list is changed in place, so "Single" appears at most once and is added back
                // at the end.
                if (PREMIUM_FREQUENCY_LIST.value!!.contains("Single").not())
                    PREMIUM_FREQUENCY_LIST.value!!.add("Single")
            }
        }
    }

    /**
     * Opens the named plan or closes it if it was open, and closes all others, so at most one plan
     * is expanded at a time.
     */
    fun showBenefitSelected(planName: String?) {
        mQuoteDataModel.planClassification.forEach {
            it.planOptionList.forEach { planOption ->
                if (planOption.planName == planName) {
                    planOption.isExpanded = !planOption.isExpanded
                } else
                    planOption.isExpanded = false
            }
        }
        mQuoteDataObservable.postValue(Pair(mQuoteDataModel, true))
    }

    /**
     * Copies the current common selections into the lead model and returns the same instance; each
     * value is read with `!!`, so setUserData and a valid sum assured must come first.
     */
    fun storePlanDetails(): C2p3dLeadUserModel {

        //Common
        leadUserModel.sumAssuredAmount = sumAssuredSelected.value!!
        leadUserModel.policyTerm = policyTermSelected
        leadUserModel.premiumfrequency = premiumFrequencySelected.value!!
        leadUserModel.premiumPayingTerm = premiumPayingTermSelected
        // Taken from the observable, which the private setter of isTopUpOptionChecked keeps in
        // step.
        leadUserModel.isTopUpSelected = topUpOptionObservable.value!!
        leadUserModel.topUpValue = topUpPercentageValueSelected.toString()
        leadUserModel.isLifeLongCover = lifeLongCoverOptionSelected.value!!
        return leadUserModel
    }

    /**
     * Saves the chosen plan and its benefit settings into the lead model, then builds the upsell
     * and top-up data from it; the edit mode is turned off first.
     */
    fun storeUserInputInModel(selectedPlanOptionModel: PlanOptionModel, isCompareFlow: Boolean = false): C2p3dLeadUserModel {
        isEditableState.value = false
        storePlanDetails()
        leadUserModel.isUpsell = false

        // In the compare flow the top-up value is taken from the selected plan option.
        if (isCompareFlow) {
            // In the compare flow, the top-up value is read from the plan in the loaded model that
            // has the selected plan's name.
            val planOptionList = mQuoteDataModel.planClassification.filter {
                it.classification == getClassificationByPlanName(selectedPlanOptionModel.planName!!)
            }[0].planOptionList.filter {
                it.planName == selectedPlanOptionModel.planName
            }

            leadUserModel.topUpValue = planOptionList[0].topUpValue
        }

        // The plan name is stored before the top-up list is built, because calculateDataForTopUp
        // passes leadUserModel.planOption to the helper.
        val planName = selectedPlanOptionModel.planName!!
        leadUserModel.planOption = planName
        leadUserModel.baseDiscountedPremium = selectedPlanOptionModel.discountedPremium!!
        leadUserModel.baseTaxAmount = selectedPlanOptionModel.tax!!
        leadUserModel.baseTotalPremium = selectedPlanOptionModel.totalPremium!!
        // The lumpsum amount is cleared for every plan.
        leadUserModel.lumpsumAmount = ""

        // Income plans save their sub-plan label, increasing percentage and monthly amount; only
        // "Income" also saves an income term, Extra Life saves its payout percentage, and Extra
        // Life Income saves both groups.
        when (planName) {

            "Income",
            "Income Replacement" -> {

                val subOption = selectedPlanOptionModel.benefitList!!.filter {
                    it.benefitId == "increasing_monthly_income"
                }.get(0).checkboxValue

                // The checkbox value must be set, otherwise `!!` throws; the percentage is only
                // saved for increasing income.
                leadUserModel.subPlanOption = if (subOption!!) "Increasing Income"
                else "Level Income"

                if (leadUserModel.subPlanOption == "Increasing Income") {
                    leadUserModel.isIncreasingPercentageSelected = true
                    leadUserModel.monthlyIncomeIncreasingPercentage = selectedPlanOptionModel.let {
                        it.benefitList!!.filter {
                            it.benefitId == "increasing_monthly_income"
                        }.get(0).incDecViewProperty!!.defaultValue!!.toString()
                    }
                }

                val incomeWidget = selectedPlanOptionModel.benefitList!!.filter {
                    it.benefitId == "monthly_income" }.get(0)

                leadUserModel.monthlyInocmeAmount = incomeWidget.incDecViewProperty!!.defaultValue.toString()

                if ("Income" == planName) {
                    leadUserModel.monthlyIncomeTerm = incomeWidget.yearEditTextView!!.defaultValue.toString()
                }
            }

            "Extra Life" -> {
                leadUserModel.accidentialBenefitPercent = selectedPlanOptionModel.benefitList!!.filter {
                    it.benefitId == "accidential_death_payout"
                }.get(0).incDecViewProperty!!.defaultValue.toString()
            }

            "Extra Life Income" -> {

                leadUserModel.accidentialBenefitPercent = selectedPlanOptionModel.benefitList!!.filter {
                    it.benefitId == "accidential_death_payout"
                }.get(0).incDecViewProperty!!.defaultValue.toString()

                val suboption = selectedPlanOptionModel.benefitList!!.filter {
                    it.benefitId == "increasing_monthly_income"
                }.get(0).checkboxValue!!

                leadUserModel.subPlanOption = if (suboption) "Increasing Income"
                else "Level Income"

                if (leadUserModel.subPlanOption == "Increasing Income") {
                    leadUserModel.isIncreasingPercentageSelected = true
                    leadUserModel.monthlyIncomeIncreasingPercentage = selectedPlanOptionModel.let {
                        it.benefitList!!.filter {
                            it.benefitId == "increasing_monthly_income"
                        }.get(0).incDecViewProperty!!.defaultValue!!.toString()
                    }
                }

                val incomeWidget = selectedPlanOptionModel.benefitList!!.filter {
                    it.benefitId == "monthly_income" }.get(0)

                leadUserModel.monthlyInocmeAmount = incomeWidget.incDecViewProperty!!.defaultValue.toString()
                leadUserModel.monthlyIncomeTerm = incomeWidget.yearEditTextView!!.defaultValue.toString()

            }
        }
        // Runs after all plan fields are in the lead model, so the upsell model is built from the
        // final selection.
        C2pp3dConstants.setUpsellModel(leadUserModel, this@QuoteViewModel.mQuoteDataModel, premiumHelper)
        // The list that is returned replaces any earlier top-up list in the lead model, and is
        // empty if the helper throws.
        leadUserModel.topUpList = calculateDataForTopUp(selectedPlanOptionModel)
        return leadUserModel
    }
}
