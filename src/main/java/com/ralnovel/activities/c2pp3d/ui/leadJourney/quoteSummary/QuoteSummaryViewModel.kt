/*
 * Builds a quote summary for one lead and works out its premium totals. setUserData stores the
 * lead model and fills a list of plan rows: the base plan first, then any critical illness and
 * disability riders. computePremium reads the same model's flags and amounts, keeps the running
 * totals in this class, writes two totals back onto the model and posts updatePremium so observers
 * can refresh. removeRider and removeCancerCoverPlan clear a flag and then recompute.
 * storeDataInDatabase copies upgraded values over the base fields when the lead is an upsell, then
 * saves the model through the manager.
 */
package com.ralnovel.activities.c2pp3d.ui.leadJourney.quoteSummary

import android.arch.lifecycle.MutableLiveData
import android.content.Context
import com.ralnovel.activities.R
import com.ralnovel.activities.c2pp3d.model.QuoteSummaryPlanModel
import com.ralnovel.activities.c2pp3d.ui.base.BaseViewModel
import com.ralnovel.activities.daogen.C2p3dLeadUserModel
import com.ralnovel.activities.managers.productManager.C2p3dLeadUserModelManager
import com.ralnovel.activities.productUtils.productConstants.C2pp3dConstants
import com.ralnovel.activities.utils.AppConstants

class QuoteSummaryViewModel : BaseViewModel() {

    /**
     * setUserData must run first; any other method touching this before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var leadUserModel: C2p3dLeadUserModel
    var criticalIllnessPlanDetails: QuoteSummaryPlanModel? = null
    var cancerCarePLanDetails: QuoteSummaryPlanModel? = null
        private set
    var incomeBenefitPlanDetails: QuoteSummaryPlanModel? = null

    /**
     * Rows are appended in the order base, critical illness, disability, and the list is never
     * cleared here, so each setUserData call appends again.
     */
    var quoteSummaryPlanList = ArrayList<QuoteSummaryPlanModel>()
        private set

    var totalBasePlanDiscountedPremium = 0L
        private set

    var totalAmountPayable = 0L
        private set

    var totalBasePlanTax = 0L
        private set

    var totalDiscountedPremium = 0L
        private set

    var totalTaxAmount = 0L
        private set

    val isCancerCoverSelected = MutableLiveData<Boolean>()


    val updatePremium = MutableLiveData<Boolean>()

    /**
     * For example, base 1000 with tax 180 plus a critical rider of 200 with tax 36 gives 1200 and
     * 216, so the amount excluding cancer cover is 1416. A combo of 500 with tax 90 then makes the
     * amount payable 2006. The rider and combo flags use !!, so a null flag throws.
     */
    fun computePremium() {
        if (leadUserModel.isUpsell == true) {
            totalBasePlanDiscountedPremium = leadUserModel.upgradedPlanDiscountedPremium.toLong()
            totalBasePlanTax = leadUserModel.upgradedPlanTax.toLong()
        } else {
            totalBasePlanDiscountedPremium = leadUserModel.baseDiscountedPremium.toLong()
            totalBasePlanTax = leadUserModel.baseTaxAmount.toLong()
        }
        if (leadUserModel.isCriticalRiderAdded!!) {
            totalBasePlanDiscountedPremium += leadUserModel.criticalDiscountedPremium.toLong()
            totalBasePlanTax += leadUserModel.criticalTax.toLong()
        }
        if (leadUserModel.isDisabilityRiderAdded!!) {
            totalBasePlanDiscountedPremium += leadUserModel.disabilityDiscountedPremium.toLong()
            totalBasePlanTax += leadUserModel.disabilityTax.toLong()
        }
        // The totals are copied before the combo is added so the amount excluding cancer cover can
        // be recorded from the base and riders alone.
        totalDiscountedPremium = totalBasePlanDiscountedPremium
        totalTaxAmount = totalBasePlanTax
        leadUserModel.totalAmountPaybleExcludingCC = (totalDiscountedPremium + totalTaxAmount).toString()
        if (leadUserModel.isComboSelected!!) {
            totalDiscountedPremium += leadUserModel.comboDiscountedPremium.toLong()
            totalTaxAmount += leadUserModel.comboTax.toLong()
        }
        totalAmountPayable = totalDiscountedPremium + totalTaxAmount
        leadUserModel.totalAmountPayable = totalAmountPayable.toString()
        // postValue lets this run off the main thread, and observers receive true after each
        // recomputation.
        updatePremium.postValue(true)
    }

    fun removeCancerCoverPlan() {   
        // Assigning value directly must happen on the main thread, unlike the postValue used in
        // computePremium.
        isCancerCoverSelected.value = false
        leadUserModel.isComboSelected = false
        computePremium()
    }

    /**
     * A name matching neither constant changes no flag, but the premium is still recomputed.
     */
    fun removeRider(riderName: String) {
        when {
            riderName == AppConstants.ACCIDENTIAL_BENEFIT -> leadUserModel.isDisabilityRiderAdded = false
            riderName == AppConstants.CRITICAL_ILLNESS -> leadUserModel.isCriticalRiderAdded = false
        }

        computePremium()
    }

    /**
     * Each PLAN_IMAGE_ICON_MAPPING lookup uses !!, so a plan option missing from the map throws
     * here.
     */
    fun setUserData(leadUserModel: C2p3dLeadUserModel) {
        this.leadUserModel = leadUserModel
        // The LiveData is seeded from the model, so observers see the saved combo choice before
        // any row is built.
        isCancerCoverSelected.value = leadUserModel.isComboSelected
        var baseQuoteSummaryPlanModel: QuoteSummaryPlanModel
        if (leadUserModel.isUpsell == true) {
            // The base row passes 0 where the rider rows pass R.drawable.ic_clear_icon, and only
            // the base row receives the lumpsum amount.
            baseQuoteSummaryPlanModel = QuoteSummaryPlanModel(
                    leadUserModel.upgradedPlanOption,
                    C2pp3dConstants.PLAN_IMAGE_ICON_MAPPING[leadUserModel.upgradedPlanOption]!!,
                    leadUserModel.policyTerm,
                    leadUserModel.sumAssuredAmount,
                    leadUserModel.premiumfrequency,
                    leadUserModel.upgradedPlanDiscountedPremium,
                    leadUserModel.upgradedPlanTax,
                    leadUserModel.upgradedPlanTotalPremium,
                    0,
                    leadUserModel.lumpsumAmount
            )
        } else {
            baseQuoteSummaryPlanModel = QuoteSummaryPlanModel(
                    leadUserModel.planOption,
                    C2pp3dConstants.PLAN_IMAGE_ICON_MAPPING[leadUserModel.planOption]!!,
                    leadUserModel.policyTerm,
                    leadUserModel.sumAssuredAmount,
                    leadUserModel.premiumfrequency,
                    leadUserModel.baseDiscountedPremium,
                    leadUserModel.baseTaxAmount,
                    leadUserModel.baseTotalPremium,
                    0,
                    leadUserModel.lumpsumAmount
            )
        }
        quoteSummaryPlanList.add(baseQuoteSummaryPlanModel)

        if (leadUserModel.isCriticalRiderAdded!!) {
            criticalIllnessPlanDetails = QuoteSummaryPlanModel(
                    AppConstants.CRITICAL_ILLNESS,
                    R.drawable.critical_illness_plus_rider,
                    leadUserModel.criticalPolicyTerm,
                    leadUserModel.criticalSumAssured,
                    leadUserModel.premiumfrequency,
                    leadUserModel.criticalDiscountedPremium,
                    leadUserModel.criticalTax,
                    leadUserModel.criticalTotalPremium,
                    R.drawable.ic_clear_icon
            )
            quoteSummaryPlanList.add(criticalIllnessPlanDetails!!)
        }

        if (leadUserModel.isDisabilityRiderAdded!!) {
            incomeBenefitPlanDetails = QuoteSummaryPlanModel(
                    AppConstants.ACCIDENTIAL_BENEFIT,
                    R.drawable.accidental_disability_rider,
                    leadUserModel.disabilityPolicyTerm,
                    leadUserModel.disabilitySumAssured,
                    leadUserModel.premiumfrequency,
                    leadUserModel.disabilityDiscountedPremium,
                    leadUserModel.disabilityTax,
                    leadUserModel.disabilityTotalPremium,
                    R.drawable.ic_clear_icon
            )
            quoteSummaryPlanList.add(incomeBenefitPlanDetails!!)
        }

        // The cancer cover row is kept only in cancerCarePLanDetails and is not added to
        // quoteSummaryPlanList.
        if (leadUserModel.isComboSelected!!) {
            cancerCarePLanDetails = QuoteSummaryPlanModel(
                    leadUserModel.comboPlanOption,
                    R.drawable.cancer_cover,
                    leadUserModel.comboPolicyTerm,
                    leadUserModel.comboSumAssured,
                    leadUserModel.comboPremiumFrequency,
                    leadUserModel.comboDiscountedPremium,
                    leadUserModel.comboTax,
                    leadUserModel.comboTotalPremium,
                    R.drawable.ic_clear_icon
            )
        }


    }

    /**
     * The comparison is exact and case-sensitive, and a null frequency yields false.
     */
    fun showMonthlyInfo(): Boolean {
        return leadUserModel.premiumfrequency.equals("Monthly")
    }

    /**
     * Returns whatever insertOrReplace returns for the saved model.
     */
    fun storeDataInDatabase(context: Context): Long {
        // The model is marked valid before saving, whether or not it is an upsell.
        leadUserModel.isValid = true
       if(leadUserModel.isUpsell!=null){
           if(leadUserModel.isUpsell==true){
               leadUserModel.planOption = leadUserModel.upgradedPlanOption
               leadUserModel.subPlanOption = leadUserModel.upgradedSubPlanOption
               leadUserModel.accidentialBenefitPercent = leadUserModel.upgradedAccidentialBenefitPercent
               leadUserModel.monthlyIncomeIncreasingPercentage = leadUserModel.upgradedIncomeIncreasingPercentage
               leadUserModel.isTopUpSelected = leadUserModel.upgradedTopUpFlag
               leadUserModel.topUpValue = leadUserModel.upgradedTopUpValue
               leadUserModel.monthlyInocmeAmount = leadUserModel.upgradedMonthlyInocmeAmount
               leadUserModel.monthlyIncomeTerm = leadUserModel.upgradedMonthlyIncomeTerm
               // When the lifelong flag is false or null, isLifeLongCover and premiumPayingTerm
               // keep their earlier values.
               if(leadUserModel.upgradedLifeLongFlag!=null) {
                   if (leadUserModel.upgradedLifeLongFlag==true)
                   {
                       leadUserModel.isLifeLongCover = true
                       leadUserModel.premiumPayingTerm = C2pp3dConstants.determineLifeLongPpt(leadUserModel.dateOfBirth).toString()
                   }
               }

               // Overwriting the base amounts means the saved record carries the upgraded premium
               // and tax as its base figures.
               leadUserModel.baseDiscountedPremium = leadUserModel.upgradedPlanDiscountedPremium
               leadUserModel.baseTaxAmount = leadUserModel.upgradedPlanTax
               leadUserModel.baseTotalPremium = leadUserModel.upgradedPlanTotalPremium
           }

       }

        return C2p3dLeadUserModelManager.insertOrReplace(context, leadUserModel)
    }
}
