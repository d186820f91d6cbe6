/*
 * Picks one upgrade offer for a customer's current plan and builds the plan model to show for it.
 * getUpgradedPlan reads the plan name, sub plan, top-up flag and top-up value from the current
 * UpsellModel. It branches on the plan name and then on the sub plan, and fills a fresh
 * UpsellModel, taking income, term, date of birth and accidental-benefit values from the lead
 * model. It returns one of the companion's upgrade-type strings paired with that model; when no
 * branch applies, the pair holds "none" and a default model.
 */
package com.ralnovel.activities.c2pp3d.model

import com.ralnovel.activities.daogen.C2p3dLeadUserModel
import com.ralnovel.activities.productUtils.productConstants.C2pp3dConstants
import com.ralnovel.activities.utils.Utilities

/**
 * Mutable holder for a plan selection and its offer text. The no-argument constructor leaves every
 * field at the defaults below, and getUpgradedPlan builds its result that way before setting
 * fields one by one.
 */
class UpsellModel() {
  var planName: String = ""
  var subPlanOption: String = ""
  var upsellMessage: String = ""
  var monthlyIncomeTerm: String = ""
  var monthlyInocmeAmount: String = ""
  var accidentialBenefitPercent: String = ""
  /**
   * Defaults to true; within getUpgradedPlan only the 3D Life branch with a top-up already
   * selected sets it to false.
   */
  var showPremiumDifference: Boolean = true
  var isTopUpSelected: Boolean = false
  /**
   * Each branch in getUpgradedPlan that newly offers a top-up sets this to 10.
   */
  var topUpValue: Int = 0
  var incomeIncreasingPercentage: Int = 0
  /**
   * Only the 3D Life branch with a top-up selected sets this to true.
   */
  var isLifeLongFlag: Boolean = false
  /**
   * Set to true for the Income Replacement Level Income offer, the Extra Life offer and the Income
   * to Extra Life Income offer; the below-10 top-up branch sets it to false explicitly.
   */
  var isPremiumToBeCalculated: Boolean = false

  /**
   * Delegates to this() so the field initializers run first and these assignments then overwrite
   * them. For example, UpsellModel("Life", "", false, 0) yields incomeIncreasingPercentage 0, an
   * empty upsellMessage and showPremiumDifference true.
   */
  constructor(
    planName: String,
    subPlanOption: String,
    isTopUpSelected: Boolean,
    topUpValue: Int,
    incomeIncreasingPercentage: Int = 0,
    upsellMessage: String = "",
    isPremiumToBeCalculated: Boolean = false,
    showPremiumDifference: Boolean = true
  ) : this() {
    this.planName = planName
    this.subPlanOption = subPlanOption
    this.isTopUpSelected = isTopUpSelected
    this.topUpValue = topUpValue
    this.incomeIncreasingPercentage = incomeIncreasingPercentage
    this.upsellMessage = upsellMessage
    this.isPremiumToBeCalculated = isPremiumToBeCalculated
    this.showPremiumDifference = showPremiumDifference
    // These three have no parameters, so a model built with this constructor always starts with
    // them empty; callers must set them afterwards.
    this.monthlyIncomeTerm = ""
    this.monthlyInocmeAmount = ""
    this.accidentialBenefitPercent = ""
  }


  /**
   * The first five constants are the only values getUpgradedPlan can place in the first slot of
   * its Pair.
   */
  companion object {
    const val INCOME_UPGRADATION: String = "income_increasing"
    const val TOP_UP_UPGRADATION: String = "top_up"
    const val PLAN_UPGRADATION: String = "plan_option"
    const val NO_UPGRATION_POSSIBLE: String = "none"
    /**
     * Returned only for an Income Replacement Increasing Income plan whose top-up is already
     * selected but below 10.
     */
    const val TOP_UP_UPGRADATION_WITHOUT_TABLE: String = "top_up_without_table"

    /**
     * Shared by three branches: 3D Life, 3D Life Long Protection and Return of Premium, each when
     * no top-up is selected.
     */
    const val TOP_UP_UPGRATION_MESSAGE: String =
      "Get a 10% annual increase on your sum assured with a minimal rise in premium"

    /**
     * Never writes to currentPlanModel. Plan and sub-plan matching is exact, case-sensitive string
     * equality, so any other spelling gets no offer.
     */
    fun getUpgradedPlan(
      currentPlanModel: UpsellModel,
      leadUserModel: C2p3dLeadUserModel
    ): Pair<String, UpsellModel> {
      val currentPlanName = currentPlanModel.planName
      val curentSubPlanName = currentPlanModel.subPlanOption
      val isTopUpSelected = currentPlanModel.isTopUpSelected
      val topUpValue = currentPlanModel.topUpValue
      // If no branch assigns these, the result is "none" with a blank model (empty planName,
      // showPremiumDifference true). This happens, for example, for 3D Life Long Protection or
      // Return of Premium with a top-up already selected, and for any unlisted plan name.
      var upselType = NO_UPGRATION_POSSIBLE
      var planToBeShownModel = UpsellModel()
      when (currentPlanName) {
        "3D Life" -> {
          // With a top-up already chosen, the offer moves to the life-long plan and keeps the
          // current top-up. The age computed from the lead's dateOfBirth is passed to
          // determineLifeLongPpt, and its result is placed in the message as the number of
          // premium-paying years.
          if (isTopUpSelected) {
            planToBeShownModel.planName = "3D Life Long Protection"
            upselType = PLAN_UPGRADATION
            planToBeShownModel.isTopUpSelected = isTopUpSelected
            planToBeShownModel.topUpValue = topUpValue
            planToBeShownModel.isLifeLongFlag = true
            planToBeShownModel.showPremiumDifference = false
            planToBeShownModel.upsellMessage =
              "Remain covered for your whole life while paying premiums for just ${
                C2pp3dConstants.determineLifeLongPpt(
                  Utilities.calculateAge(
                    leadUserModel.dateOfBirth
                  )
                )
              } years. Revised Premium will be "
          } else {
            // Without a top-up, the offer is the same plan with a top-up of 10.
            planToBeShownModel.planName = currentPlanName
            upselType = TOP_UP_UPGRADATION
            planToBeShownModel.isTopUpSelected = true
            planToBeShownModel.topUpValue = 10
            planToBeShownModel.upsellMessage = TOP_UP_UPGRATION_MESSAGE
          }

        }
        "3D Life Long Protection" -> {
          if (!isTopUpSelected) {
            planToBeShownModel.planName = currentPlanName
            upselType = TOP_UP_UPGRADATION
            planToBeShownModel.isTopUpSelected = true
            planToBeShownModel.topUpValue = 10
            planToBeShownModel.upsellMessage = TOP_UP_UPGRATION_MESSAGE
          }
        }
        "Income Replacement" -> {
          // Sub plans other than the two listed leave the result at "none".
          when (curentSubPlanName) {
            "Level Income" -> {
              // This branch copies the top-up flag from leadUserModel rather than the current
              // model. The current model's flag is false here, but the lead's may not be.
              if (!isTopUpSelected) {
                planToBeShownModel.planName = currentPlanName
                planToBeShownModel.subPlanOption = "Increasing Income"
                upselType = INCOME_UPGRADATION
                planToBeShownModel.isTopUpSelected = leadUserModel.isTopUpSelected
                planToBeShownModel.topUpValue = topUpValue
                planToBeShownModel.monthlyInocmeAmount = leadUserModel.monthlyInocmeAmount
                planToBeShownModel.upsellMessage =
                  " Get an annual increase of 10% on your monthly income by paying "
                planToBeShownModel.incomeIncreasingPercentage = 10
                planToBeShownModel.isPremiumToBeCalculated = true
              }
            }
            "Increasing Income" -> {
              // The sub plan and the increasing percentage come from leadUserModel, not from the
              // current model.
              if (!isTopUpSelected) {
                upselType = TOP_UP_UPGRADATION
                planToBeShownModel.planName = currentPlanName
                planToBeShownModel.subPlanOption = leadUserModel.subPlanOption
                planToBeShownModel.incomeIncreasingPercentage = leadUserModel.monthlyIncomeIncreasingPercentage.toInt()
                planToBeShownModel.isTopUpSelected = true
                planToBeShownModel.topUpValue = 10
                planToBeShownModel.upsellMessage =
                  "Get a 10% annual increase on your monthly income with a minimal rise in premium"
                planToBeShownModel.monthlyInocmeAmount = leadUserModel.monthlyInocmeAmount
              } else if (topUpValue < 10) {
                planToBeShownModel.planName = currentPlanName
                planToBeShownModel.subPlanOption = curentSubPlanName
                upselType = TOP_UP_UPGRADATION_WITHOUT_TABLE
                planToBeShownModel.isTopUpSelected = isTopUpSelected
                planToBeShownModel.topUpValue = 10
                planToBeShownModel.incomeIncreasingPercentage =
                  leadUserModel.monthlyIncomeIncreasingPercentage.toInt()
                planToBeShownModel.monthlyInocmeAmount = leadUserModel.monthlyInocmeAmount
                planToBeShownModel.upsellMessage =
                  "Get 10% on your increasing monthly income annually with a minimal rise in premium"
                planToBeShownModel.isPremiumToBeCalculated = false
              }
            }
          }
        }
        "Life" -> {
          // Offered whatever the top-up state, and the current top-up is carried over unchanged.
          upselType = PLAN_UPGRADATION
          planToBeShownModel.planName = "3D Life"
          planToBeShownModel.isTopUpSelected = isTopUpSelected
          planToBeShownModel.topUpValue = topUpValue
          planToBeShownModel.upsellMessage =
            "Get waiver of premium on detection of 34 Critical Illness by paying an additional amount of "
        }
        "Life Long Protection" -> {
          upselType = PLAN_UPGRADATION
          planToBeShownModel.planName = "3D Life Long Protection"
          planToBeShownModel.isTopUpSelected = isTopUpSelected
          planToBeShownModel.topUpValue = topUpValue
          planToBeShownModel.upsellMessage =
            "Get waiver of premium on detection of specified 34 Critical Illness by paying an additional amount of "
        }
        "Return of Premium" -> {
          if (!isTopUpSelected) {
            upselType = TOP_UP_UPGRADATION
            planToBeShownModel.planName = currentPlanName
            planToBeShownModel.isTopUpSelected = true
            planToBeShownModel.topUpValue = 10
            planToBeShownModel.upsellMessage = TOP_UP_UPGRATION_MESSAGE
          }
        }
        "Extra Life" -> {
          // The monthly income is fixed at "50000" and the term at "20", whatever the lead
          // entered. The message quotes ₹ 50000, so it must change together with the amount on
          // this line.
          upselType = PLAN_UPGRADATION
          planToBeShownModel.planName = "Extra Life Income"
          planToBeShownModel.subPlanOption = "Level Income"
          planToBeShownModel.monthlyInocmeAmount = "50000"
          planToBeShownModel.isTopUpSelected = isTopUpSelected
          planToBeShownModel.topUpValue = topUpValue
          planToBeShownModel.monthlyIncomeTerm = "20"
          planToBeShownModel.accidentialBenefitPercent = leadUserModel.accidentialBenefitPercent
          planToBeShownModel.upsellMessage =
            "Get a dual benefit of Lumpsum amount and Monthly Income of ₹ 50000 by paying just "
          planToBeShownModel.isPremiumToBeCalculated = true
        }
        "Extra Life Income" -> {
          // Increasing Income with a top-up already selected gets no offer, while Level Income is
          // offered the increasing option whatever its top-up state.
          when (curentSubPlanName) {
            "Increasing Income" -> {
              if (!isTopUpSelected) {
                upselType = TOP_UP_UPGRADATION
                planToBeShownModel.planName = currentPlanName
                planToBeShownModel.isTopUpSelected = true
                planToBeShownModel.topUpValue = 10
                planToBeShownModel.subPlanOption = curentSubPlanName
                planToBeShownModel.monthlyInocmeAmount = leadUserModel.monthlyInocmeAmount
                planToBeShownModel.monthlyIncomeTerm = leadUserModel.monthlyIncomeTerm
                planToBeShownModel.incomeIncreasingPercentage =
                  leadUserModel.monthlyIncomeIncreasingPercentage.toInt()
                planToBeShownModel.accidentialBenefitPercent =
                  leadUserModel.accidentialBenefitPercent
                planToBeShownModel.upsellMessage =
                  "Get a 10% annual increase on your sum assured and monthly income with a minimal rise in premium"
              }
            }
            "Level Income" -> {
              upselType = INCOME_UPGRADATION
              planToBeShownModel.planName = currentPlanName
              planToBeShownModel.subPlanOption = "Increasing Income"
              planToBeShownModel.isTopUpSelected = isTopUpSelected
              planToBeShownModel.topUpValue = topUpValue
              planToBeShownModel.incomeIncreasingPercentage = 10
              planToBeShownModel.monthlyInocmeAmount = leadUserModel.monthlyInocmeAmount
              planToBeShownModel.monthlyIncomeTerm = leadUserModel.monthlyIncomeTerm
              planToBeShownModel.accidentialBenefitPercent =
                leadUserModel.accidentialBenefitPercent
              planToBeShownModel.upsellMessage =
                "Get an annual increase of 10% on your monthly income by paying "
            }
          }
        }
        "Income" -> {
          // The Level Income offer here copies no accidental-benefit percent. Increasing Income
          // with a top-up already selected yields "none".
          when (curentSubPlanName) {
            "Level Income" -> {
              upselType = INCOME_UPGRADATION
              planToBeShownModel.planName = currentPlanName
              planToBeShownModel.subPlanOption = "Increasing Income"
              planToBeShownModel.isTopUpSelected = isTopUpSelected
              planToBeShownModel.topUpValue = topUpValue
              planToBeShownModel.incomeIncreasingPercentage = 10
              planToBeShownModel.monthlyInocmeAmount = leadUserModel.monthlyInocmeAmount
              planToBeShownModel.monthlyIncomeTerm = leadUserModel.monthlyIncomeTerm
              planToBeShownModel.upsellMessage =
                "Get an annual increase of 10% on your monthly income by paying "
            }
            "Increasing Income" -> {
              if (!isTopUpSelected) {
                upselType = PLAN_UPGRADATION
                planToBeShownModel.planName = "Extra Life Income"
                planToBeShownModel.subPlanOption = "Level Income"
                planToBeShownModel.isTopUpSelected = isTopUpSelected
                planToBeShownModel.topUpValue = topUpValue
                planToBeShownModel.monthlyInocmeAmount = leadUserModel.monthlyInocmeAmount
                planToBeShownModel.monthlyIncomeTerm = leadUserModel.monthlyIncomeTerm
                // Fixed at "100" rather than copied from the lead, which matches the message's
                // cover equal to the chosen sum assured.
                planToBeShownModel.accidentialBenefitPercent = "100"
                planToBeShownModel.upsellMessage =
                  "Get an accidental death cover that is equal to the chosen sum assured along with fixed monthly income by paying "
                planToBeShownModel.isPremiumToBeCalculated = true
              }
            }
          }
        }
      }

      // The type string tells the caller which branch produced the model, and the model is a new
      // instance separate from currentPlanModel.
      return Pair(upselType, planToBeShownModel)
    }
  }
}
