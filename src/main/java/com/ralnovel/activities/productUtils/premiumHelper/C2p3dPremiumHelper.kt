/*
 * Prices a lead's insurance plan options and builds the year-by-year top-up table shown for them.
 * Assigning leadUserModel copies the lead's birth date, terms, gender, tobacco flag, frequency and
 * top-up percentage into private fields. planOptionModel and computationType decide where income,
 * increase and death-benefit percentages are read from. leadUserModel must be set before
 * calculating, and planOptionModel whenever a benefit value is read. calculateC2p3dPremium derives
 * the sum assured, looks up or interpolates a per-thousand rate through C2p3dPremiumDbHelper, adds
 * add-on charges, applies term, frequency, discount and tax factors, and leaves the results in its
 * read-only properties. getTopUpList copies this state into a second helper and prices each later
 * year's top-up tranche on that copy while shifting its age and terms, then fills the cumulative
 * premium, income and maturity columns.
 */
package com.ralnovel.activities.productUtils.premiumHelper

import android.content.Context
import android.text.TextUtils
import com.ralnovel.activities.c2pp3d.model.IncomeBenefitPayableData
import com.ralnovel.activities.c2pp3d.model.PlanOptionModel
import com.ralnovel.activities.c2pp3d.model.TopUpListItemModel
import com.ralnovel.activities.daogen.C2p3dLeadUserModel
import com.ralnovel.activities.database.C2p3dPremiumDbHelper
import com.ralnovel.activities.productUtils.productConstants.C2pp3dConstants
import com.ralnovel.activities.utils.Logger
import com.ralnovel.activities.utils.Utilities
import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.ParseException
import java.util.Calendar
import java.util.Date

/**
 * Holds one lead's pricing state; context is handed to C2p3dPremiumDbHelper and to
 * Utilities.getTaxRate, and the public calculations read the lateinit fields filled by the
 * leadUserModel setter.
 */
class C2p3dPremiumHelper(val context: Context){
    companion object {
        /**
         * Shared by all instances through the companion; only the "Income Replacement" branch of
         * calculateSumAssured writes it, so it holds the last such result computed by any helper.
         */
        var calculatedSumAssured: Double = 0.0

        /**
         * Translates a plan option label into the plan-name argument of getPremiumRate; a label
         * missing here makes the !! lookups in calculateC2p3dPremium and calculateDataForTopUp
         * throw NullPointerException.
         */
        val PLAN_NAME_TABLE_MAPPING = hashMapOf(
            "Life" to "life_option",
            "Extra Life" to "extra_life_option",
            "3D Life" to "3d_life_option",
            "Return of Premium" to "return_of_premium",
            "Life Long Protection" to "life_long_prot_option",
            "3D Life Long Protection" to "3D_Life_long_Prot_option",
            "Income" to "incom_option",
            "Extra Life Income" to "extra_life_income_option",
            "Income Replacement" to "income_replacement_option"
        )

        /**
         * Keyed by the codes that C2pp3dConstants.FREQUENCY_CODE_MAPPER gives for a frequency
         * label; the factor scales the annual premium to the premium for the chosen frequency,
         * while the annual figures skip it.
         */
        val FREQUENCY_MODAL_FACTOR_MAPPER = hashMapOf<String, Double>(
            "FREQ_1" to 1.0,
            "FREQ_2" to 0.507,
            "FREQ_3" to 0.255,
            "FREQ_4" to 0.086,
            "FREQ_5" to 1.0
        )

        /**
         * Rate-table slab keys in ascending order, kept as strings because they are passed
         * straight to getPremiumRate. The interpolation loop depends on this order and never
         * parses the last entry, "Incremental", which is the key used above the top numeric slab
         * and for each year's top-up tranche.
         */
        val C2P3D_BASE_SUM_ASSURED = arrayOf("1000000", "3000000", "4999999", "5000000", "6000000", "Incremental")

        /**
         * Equals the highest numeric slab; a sum assured strictly above it is priced from the
         * "6000000" slab plus the "Incremental" rate.
         */
        val SIXTY_LAKH = 6000000

        const val C2P3D_EXTRA_LIFE_INCOME_DISCOUNT_RATE = 3

        /**
         * Selects the data source for the benefit getters: this value reads default values from
         * planOptionModel.benefitList entries, while COMPUTE_FOR_INDIVIDUAL_PLAN_OPTION reads
         * planOptionModel's own fields.
         */
        const val COMPUTE_FOR_ALL_PLAN_OPTION = 0
        const val COMPUTE_FOR_INDIVIDUAL_PLAN_OPTION = 1

        /**
         * Discount percentage; only the exact string "Single" gets 2.0, so "SINGLE" or any other
         * frequency gets 5.5. With 5.5, a premium of 10,000 becomes 9,450 after discount.
         */
        fun getDiscountRate(premiumFrequency: String) = when(premiumFrequency){
            "Single" -> 2.0
            else -> 5.5
        }
    }

    private val TAG: String = C2p3dPremiumHelper::class.java.simpleName

    /**
     * Must be assigned before any calculation that reaches getSubPlanOption,
     * getIncreasingPercentage, getAccidentialDeathBenefit or getMonthlyIncomeAndTerm, otherwise
     * Kotlin throws UninitializedPropertyAccessException.
     */
    lateinit var planOptionModel: PlanOptionModel

    /**
     * Each helper instance creates its own database helper, so the scratch helper in getTopUpList
     * queries through a separate object.
     */
    private val c2p3dDbOpenHelper = C2p3dPremiumDbHelper(context)

    /**
     * These strings are filled by the leadUserModel setter and parsed with toLong or toInt where
     * used, so they must hold digits. calculateDataForTopUp overwrites them on its scratch helper,
     * setting sumAssuredAmount to "Incremental" and shrinking both terms year by year.
     */
    private lateinit var sumAssuredAmount: String
    private lateinit var premiumPayingTerm: String
    private lateinit var policyTerm: String
    private var tobaccoStatus: Boolean = false
    private lateinit var gender: String
    private lateinit var premiumFrequency: String
    private lateinit var dateOfBirth: String
    /**
     * Stored as "0" when the lead gives null or empty, so the toLong calls in the Income
     * Replacement rows never parse an empty string.
     */
    private lateinit var topUpValue: String

    /**
     * Defaults to COMPUTE_FOR_ALL_PLAN_OPTION.
     */
    var computationType: Int = 0
    /**
     * Set by calculateC2p3dPremium and, for each top-up tranche, directly by
     * calculateDataForTopUp; c2p3dAddOnPremiums reads it, so it must be set before that call.
     */
    var computedSumAssured: Double = 0.0
        private set

    /**
     * Premium for the chosen frequency after modal factor and discount, rounded, before tax.
     */
    var discountedPremiumAmount: Long = 0
        private set

    /**
     * discountedPremiumAmount plus taxAmount, the value calculateC2p3dPremium returns on its full
     * path; an early return of 0 leaves this and the other results from the previous call.
     */
    var totalPremiumPayable: Long = 0
        private set


    var taxAmount: Long = 0
        private set
    /**
     * Setting a model copies its fields into the private state once; the setter dereferences with
     * !!, so assigning null throws NullPointerException, and later edits to the model are not seen
     * until it is assigned again.
     */
    var leadUserModel: C2p3dLeadUserModel? = null
        set(value) {
            field = value
            dateOfBirth = leadUserModel!!.dateOfBirth
            policyTerm = leadUserModel!!.policyTerm
            sumAssuredAmount = leadUserModel!!.sumAssuredAmount
            premiumPayingTerm = leadUserModel!!.premiumPayingTerm
            gender = leadUserModel!!.gender
            tobaccoStatus = leadUserModel!!.smoker
            premiumFrequency = leadUserModel!!.premiumfrequency
            val topUpVal = leadUserModel!!.topUpValue
            topUpValue = if (topUpVal.isNullOrEmpty()) "0" else topUpVal
        }


    /**
     * Discounted premium without the modal factor, without tax and unrounded;
     * calculateDataForTopUp uses it as the first year's annual figure and accumulates later
     * tranches onto it.
     */
    var discountedAnnualPremiumAmountDouble: Double = 0.0
        private set
    /**
     * One month's row in getSumAssuredForIncomePlan: its discount factor and the income paid that
     * month.
     */
    class IncomeChart(
            val discounting_factor: Double,
            val monthly_income: Double
    )

    /**
     * Builds the Income Replacement rows, one per policy year from index 0, each passing a running
     * income total, a sum-assured figure and the year's income to IncomeBenefitPayableData. Income
     * and increase percentage come from the scratch helper passed in, while terms and top-up come
     * from this instance. The increasing path reads topUpList[i] for i up to premiumPayingTerm -
     * 5, and when premiumPayingTerm does not exceed policyTerm it yields policyTerm + 1 rows; the
     * level path yields policyTerm rows.
     */
    private fun calculateAnnualAndTotalPremiumForIncomeReplacement(
            planOption: String,
            c2p3dPremiumHelper: C2p3dPremiumHelper,
            topUpList: ArrayList<TopUpListItemModel>
    ): ArrayList<IncomeBenefitPayableData> {
        val list = ArrayList<IncomeBenefitPayableData>()

        val monthlyIncomeAndTerm = c2p3dPremiumHelper.getMonthlyIncomeAndTerm()

        val monthly_income_amount = monthlyIncomeAndTerm.first
        /**
         * Annual base income, e.g. 10,000 a month gives 120,000.
         */
        var yearlyIncome = monthly_income_amount * 12


        /**
         * The branch follows the lead's subPlanOption string, not getSubPlanOption, so it does not
         * depend on computationType.
         */
        if (leadUserModel!!.subPlanOption != "Level Income") {
            val increasing_monthly_income_percentage = c2p3dPremiumHelper.getIncreasingPercentage()

            // Integer arithmetic: the monthly increase is truncated before multiplying by 12, e.g.
            // 10,000 at 5 percent gives 500 a month and 6,000 a year.
            val yearly_increased_income = ((monthly_income_amount * increasing_monthly_income_percentage) / 100) * 12

            var base_income_benefit_yearly = yearlyIncome + yearly_increased_income



            // Years after the first, but never fewer than 4: a policy term of 20 gives 19, a term
            // of 3 gives 4.
            val remaining_policy_term = if ((policyTerm.toLong() - 1) >= 5) {
                (policyTerm.toLong() - 1).toInt()
            } else {
                (5 - 1).toInt()
            }
            // With 120,000 a year, a 6,000 yearly increase and 19 years this sums 126,000 through
            // 234,000, which is 3,420,000.
            val being_annual_sumassured: String =
                    (calculate_income_replacement_sum_assured_yearly(yearlyIncome, yearly_increased_income, remaining_policy_term)).toString()

            val income_benefit_payable = IncomeBenefitPayableData(base_income_benefit_yearly.toString(), being_annual_sumassured, yearlyIncome.toString())
            list.add(income_benefit_payable)

            // Plan increase percentage plus top-up percentage, e.g. 5 plus 10 gives 15.
            val topUpIncomePercentage = c2p3dPremiumHelper.getIncreasingPercentage() + topUpValue.toLong()

            // Integer division: a top-up of 10 gives a step of 1, and any top-up below 10 gives 0,
            // so the percentage then stops growing.
            val ten_Percentage_of_topUpPercentage = topUpValue.toLong() / 10


            // Starts at the base top-up percentage; the first loop reassigns it each year and the
            // later loops keep its last value, so if the first loop never runs they use this
            // initial value.
            var topUpicnrementalIncome_1_4 =
                    topUpIncomePercentage + (0 * ten_Percentage_of_topUpPercentage)

            var annualIncomeWithTopUp = yearlyIncome
            var i = 1

            // Years in which the top-up keeps increasing
            while (i <= premiumPayingTerm.toLong() - 5) {
                topUpicnrementalIncome_1_4 = topUpIncomePercentage + ((i - 1) * ten_Percentage_of_topUpPercentage)
                val yearly_increased_income_from_given_topUp =
                        Math.round((yearlyIncome * topUpicnrementalIncome_1_4 / 100).toDouble())
                val final_yearly_income_from_given_topUp =
                        Math.round(((topUpIncomePercentage + i * ten_Percentage_of_topUpPercentage) * yearlyIncome / 100).toDouble())

                annualIncomeWithTopUp += yearly_increased_income_from_given_topUp
                base_income_benefit_yearly += final_yearly_income_from_given_topUp

                // Takes that row's sumAssured from the top-up rows built earlier, which must parse
                // as Long, less the income accumulated so far.
                val sumAssuredAmountValue =
                        (topUpList[i].sumAssured).toLong() - annualIncomeWithTopUp

                list.add(
                        IncomeBenefitPayableData(
                                base_income_benefit_yearly.toString(),
                                sumAssuredAmountValue.toString(),
                                annualIncomeWithTopUp.toString()
                        )
                )
                i++
            }

            // Covers the years after the premium-paying window up to five years before the end;
            // the percentage drops nine steps below its last value, e.g. 23 with step 1 becomes
            // 14.
            while (premiumPayingTerm.toLong() - 5 < i && i <= policyTerm.toLong() - 5) {
                val yearly_increased_income_from_given_topUp =
                        Math.round((((topUpicnrementalIncome_1_4 - (9 * ten_Percentage_of_topUpPercentage)) * yearlyIncome) / 100).toDouble())

                annualIncomeWithTopUp += yearly_increased_income_from_given_topUp
                base_income_benefit_yearly += yearly_increased_income_from_given_topUp

                // The list holds i rows at this point, so list[i - 1] is the row added in the
                // previous year.
                val sumAssuredAmountValue =
                        list[i - 1].total_income_benefit_payable.toLong() - annualIncomeWithTopUp
                list.add(
                        IncomeBenefitPayableData(
                                base_income_benefit_yearly.toString(),
                                sumAssuredAmountValue.toString(),
                                annualIncomeWithTopUp.toString()
                        )
                )
                i++
            }

            // Final years up to policyTerm; the second figure is the previous row's plus four
            // times this year's increase.
            while (i <= policyTerm.toLong()) {
                val yearly_increased_income_from_given_topUp =
                        Math.round((((topUpicnrementalIncome_1_4 - (9 * ten_Percentage_of_topUpPercentage)) * yearlyIncome) / 100).toDouble())

                annualIncomeWithTopUp += yearly_increased_income_from_given_topUp
                base_income_benefit_yearly += yearly_increased_income_from_given_topUp

                val total_income_benefit_payable_value_at_topUp5 =
                        list[i - 1].total_income_benefit_payable.toLong() + (4 * yearly_increased_income_from_given_topUp)

                list.add(
                        IncomeBenefitPayableData(
                                base_income_benefit_yearly.toString(),
                                total_income_benefit_payable_value_at_topUp5.toString(),
                                annualIncomeWithTopUp.toString()
                        )
                )
                i++
            }

        } else {
            // Level Income: the yearly increase comes from the top-up percentage, not from the
            // plan's increase setting.
            val increasing_monthly_income_percentage = topUpValue.toLong()

            val yearly_increased_income = ((monthly_income_amount * increasing_monthly_income_percentage) / 100) * 12

            // Year 0's total covers the remaining policyTerm - 1 years, e.g. 120,000 over 19 years
            // gives 2,280,000.
            val total_income_benefit_payable_value_at_topUp0 =
                    (yearlyIncome) * (policyTerm.toLong() - 1)

            list.add(
                    IncomeBenefitPayableData(
                            (yearlyIncome).toString(),
                            (total_income_benefit_payable_value_at_topUp0).toString(),
                            (yearlyIncome).toString()
                    )
            )

            // Rows 1 to policyTerm - 1 raise the income by the same amount each year; each of the
            // last four rows appends the previous row object again, so they all share the instance
            // built for row policyTerm - 5.
            for (i in 1..(policyTerm.toLong() - 1)) {
                yearlyIncome += yearly_increased_income
                // Row i's total multiplies the current income by the policyTerm - 1 - i years
                // still to pay, e.g. 126,000 with 18 years left gives 2,268,000.
                val y = if (TextUtils.isEmpty(topUpValue) || i <= (policyTerm.toLong() - 5)) {
                    IncomeBenefitPayableData(
                            (yearlyIncome).toString(),
                            (yearlyIncome * (policyTerm.toLong() - (1 + i))).toString(),
                            (yearlyIncome).toString()
                    )
                } else {
                    list[i.toInt()-1]
                }

                list.add(y)
            }

        }
        return list
    }



    /**
     * Adds add-on charges to basePremium. For "Extra Life" and "Extra Life Income" the covered
     * amount is computedSumAssured times the death-benefit percentage, charged per thousand by a
     * factor chosen by premium-paying option, policy term and gender. For "3D Life" the whole
     * premium is scaled by a per-thousand factor chosen by age, premium-paying term and gender.
     * Every other option returns basePremium unchanged. A null factor throws for the Extra Life
     * options but is skipped for "3D Life".
     */
    fun c2p3dAddOnPremiums(planOption: String, basePremium: Double): Double {
        val age = Utilities.calculateAge(dateOfBirth)
        val premiumPayingOption = determinePremiumPayingOption(planOption)

        when (planOption) {
            "Extra Life", "Extra Life Income" -> {
                // E.g. 5,000,000 at 100 percent with a factor of 0.5 adds 2,500.
                val death_benfit = (computedSumAssured * getAccidentialDeathBenefit()) / 100
                val amt = (basePremium + ((death_benfit *
                        c2p3dDbOpenHelper.getAccidentialDeathBenefitFactor(
                                premiumPayingOption,
                                policyTerm,
                                gender
                        )!!.toDouble()) / 1000))

                return amt
            }
            "3D Life" -> {
                // The factor is queried twice, once to test for null and once to use; a factor of
                // 20 multiplies the premium by 1.02.
                if (c2p3dDbOpenHelper.getWaiverOfPremiumFactor(
                                age.toString(),
                                premiumPayingTerm,
                                gender
                        ) == null
                ) {
                    return basePremium
                } else {
                    return basePremium *
                            (1 + (c2p3dDbOpenHelper.getWaiverOfPremiumFactor(
                                    age.toString(),
                                    premiumPayingTerm,
                                    gender
                            )!!.toDouble() / 1000))
                }
            }
            else -> return basePremium
        }
    }

    /**
     * In the all-options mode the checkbox of the first benefit with id increasing_monthly_income
     * decides the label; if no such benefit exists incomePlan[0] throws IndexOutOfBoundsException,
     * and a null checkbox throws NullPointerException.
     */
    private fun getSubPlanOption(): String {
        if (computationType == COMPUTE_FOR_ALL_PLAN_OPTION) {
            val incomePlan = planOptionModel.benefitList!!.filter {
                it.benefitId == "increasing_monthly_income"
            }
            val subOption = incomePlan[0].checkboxValue
            return if (subOption!!) "Increasing Income" else "Level Income"
        } else {
            return planOptionModel.subOption!!
        }
    }

    /**
     * Reads the increase percentage as a whole number; the all-options mode takes the default
     * value of the increasing_monthly_income benefit, so that value must parse as Long.
     */
    private fun getIncreasingPercentage(): Long {
        if (computationType == COMPUTE_FOR_ALL_PLAN_OPTION) {
            val incomePlan = planOptionModel.benefitList!!.filter {
                it.benefitId == "increasing_monthly_income"
            }
            return incomePlan[0].incDecViewProperty!!.defaultValue!!.toLong()
        } else {
            return planOptionModel.incomePercentage!!.toLong()
        }
    }


    /**
     * Percentage of the sum assured used as the accidental death cover in c2p3dAddOnPremiums, read
     * from the accidential_death_payout benefit or from the model field depending on
     * computationType.
     */
    private fun getAccidentialDeathBenefit(): Long {
        if (computationType == COMPUTE_FOR_ALL_PLAN_OPTION) {
            val incomePlan = planOptionModel.benefitList!!.filter {
                it.benefitId == "accidential_death_payout"
            }
            return incomePlan[0].incDecViewProperty!!.defaultValue!!.toLong()
        } else {
            return planOptionModel.accidentialDeathBenefit!!.toLong()
        }

    }

    /**
     * Returns the premium for the chosen frequency including tax and updates computedSumAssured,
     * discountedPremiumAmount, discountedAnnualPremiumAmountDouble, taxAmount and
     * totalPremiumPayable. The rate is taken per thousand of sum assured from the row matching
     * plan, premium-paying option, slab, gender, term, age and tobacco status; then add-on, term
     * conversion and modal factor are multiplied in, and discount and tax follow in that order.
     */
    fun calculateC2p3dPremium( planOption: String
    ): Long {

        val premiumPayingOption = determinePremiumPayingOption(planOption)

        val age = Utilities.calculateAge(dateOfBirth)

      // Assigned before the early returns, so a call that returns 0 still replaces
      // computedSumAssured.
      computedSumAssured = calculateSumAssured(planOption)

        // Single frequency is matched ignoring case here; 3D Life with it yields 0.
        if (premiumFrequency.equals("SINGLE", true) && planOption.equals("3D Life", true)) {
            return 0
        }
        // Life long options return 0 when C2pp3dConstants rejects the current age.
        if (!C2pp3dConstants.isLifeLongOptionValid(Utilities.calculateAge(dateOfBirth))) {
            if (planOption == "Life Long Protection" || planOption == "3D Life Long Protection") {
                return 0
            }
        }

        val basePremium: Double
        // Exact slab: rate times sum assured per thousand, e.g. a rate of 1.2 on 3,000,000 gives
        // 3,600. The key is the truncated value, so a fractional sum assured that truncates to a
        // slab is priced here on its unrounded amount.
        if (C2P3D_BASE_SUM_ASSURED.contains(computedSumAssured.toLong().toString())) {
            basePremium = ((c2p3dDbOpenHelper.getPremiumRate(
                    PLAN_NAME_TABLE_MAPPING[planOption]!!,
                    premiumPayingOption,
                    (computedSumAssured.toLong().toString()),
                    gender,
                    policyTerm,
                    age.toString(),
                    tobaccoStatus
            ).toDouble() * computedSumAssured) / 1000)
        } else {
            // Between or beyond slabs: basePremiumKey becomes the slab above and lowerSaKey the
            // slab below.
            var basePremiumKey = ""
            var lowerSaKey = ""
            // Above 6,000,000 the upper key is "Incremental" and the lower is "6000000".
            if(computedSumAssured >SIXTY_LAKH){
                basePremiumKey = C2P3D_BASE_SUM_ASSURED.last()
                lowerSaKey = C2P3D_BASE_SUM_ASSURED.get(C2P3D_BASE_SUM_ASSURED.size-2)
            } else
            for (i in 1..(C2P3D_BASE_SUM_ASSURED.size-2)) {
                // The first numeric slab larger than the sum assured is taken; a value below
                // 1,000,000 therefore lands between "1000000" and "3000000" and is extrapolated
                // from that pair. Any value up to 6,000,000 finds a pair, so both keys are set.
                if (C2P3D_BASE_SUM_ASSURED.get(i).toLong() > computedSumAssured) {
                    basePremiumKey = C2P3D_BASE_SUM_ASSURED.get(i)
                    lowerSaKey = C2P3D_BASE_SUM_ASSURED.get(i - 1)
                    break
                }
            }
            // higherRate is the rate at the lower slab key, and lowerRate below is the rate at the
            // upper key.
            val higherRate = c2p3dDbOpenHelper.getPremiumRate(
                    PLAN_NAME_TABLE_MAPPING[planOption]!!,
                    premiumPayingOption,
                    lowerSaKey , gender, policyTerm, age.toString(), tobaccoStatus
            ).toDouble()
            // Premium at the lower slab, e.g. a rate of 1.2 at 3,000,000 gives 3,600.
            val higherPremiumRate = (higherRate * lowerSaKey.toLong()) / 1000
            val lowerRate = c2p3dDbOpenHelper.getPremiumRate(
                    PLAN_NAME_TABLE_MAPPING[planOption]!!,
                    premiumPayingOption,
                    basePremiumKey, gender, policyTerm, age.toString(), tobaccoStatus
            ).toDouble()

            // Above the top slab: premium at 6,000,000 plus the excess charged at the
            // "Incremental" rate per thousand. With 6,000 at the slab and an incremental rate of
            // 0.8, a sum assured of 7,000,000 gives 6,000 + 800 = 6,800.
            val incrementalPremium = if (basePremiumKey == C2P3D_BASE_SUM_ASSURED.last()) {
                val incrementalRate = (lowerRate * 1) / 1000

                val incremental_basic_sum_assured: Double = (computedSumAssured - lowerSaKey.toDouble())
                val incremental_premium: Double = higherPremiumRate + (incremental_basic_sum_assured * incrementalRate)
                incremental_premium

            } else {
                // Linear interpolation between the two nearest base sum assured slabs
                val incrementalRate = (((lowerRate * basePremiumKey.toLong())) / 1000) - higherPremiumRate
                // E.g. 4,000,000 between 3,000,000 (premium 3,600) and 4,999,999 (rate 1.1,
                // premium about 5,500): a slope of about 0.00095 over 1,000,000 adds about 950,
                // giving about 4,550.
                val incrementalPremium: Double = (incrementalRate / (basePremiumKey.toDouble() - lowerSaKey.toDouble())) *
                        (computedSumAssured - lowerSaKey.toLong()) + higherPremiumRate
                incrementalPremium
            }

            basePremium = incrementalPremium
        }

        // Only LIMITED payment uses a table factor; REGULAR and SINGLE use 1.0.
        val pptConversionFactor = getPptConversionFactor(premiumPayingOption, policyTerm, premiumPayingTerm)
        val modalFactor = (getModalFrequencyFactor(premiumFrequency))

        val premiumWithAddOn = c2p3dAddOnPremiums(planOption, basePremium)
        // This figure includes the modal factor, while the annual figure below does not.
        val initialproductPremiumAmount = modalFactor * premiumWithAddOn * pptConversionFactor
        val annualPremiumAmount =
                premiumWithAddOn*  pptConversionFactor

        // Tax percentage looked up by product code, state, nriFlag, plan and premium-paying term;
        // leadUserModel must be non-null here.
        val taxRate = Utilities.getTaxRate(context, "C2P3DP",
                leadUserModel!!.state, leadUserModel!!.nriFlag , planOption, premiumPayingTerm.toInt())
        val discountRate = getDiscountRate(premiumFrequency)
        // E.g. 10,000 with a 5.5 percent discount rounds to 9,450; an 18 percent tax rate adds
        // 1,701, for a total of 11,151.
        discountedPremiumAmount = Math.round(initialproductPremiumAmount - ((initialproductPremiumAmount * discountRate) / 100))
        val discounted_annual_premium_amount = annualPremiumAmount - ((discountRate * annualPremiumAmount) / 100)

        discountedAnnualPremiumAmountDouble = discounted_annual_premium_amount
        taxAmount = Math.round(discountedPremiumAmount.toDouble() * taxRate / 100)

        totalPremiumPayable = discountedPremiumAmount + taxAmount

        return totalPremiumPayable
    }


    /**
     * Conversion factor for the current sub plan option, age, policy term and gender; a missing
     * value throws NullPointerException.
     */
    private fun getSumAssuredConversionFactor(): Double {
        val factor = c2p3dDbOpenHelper.getSumAssuredConversionFactor(
                getSubPlanOption(),
                Utilities.calculateAge(dateOfBirth).toString(),
                policyTerm,
                gender
        )
        return factor!!.toDouble()
    }


    /**
     * The increase is added before each year is summed, so the first counted year already includes
     * it: 100 a year, increase 10, over 3 years gives 110 + 120 + 130 = 360; a term of 0 or less
     * returns 0.
     */
    private fun calculate_income_replacement_sum_assured_yearly(
            yearly_income_param: Long,
            increased_income: Long,
            remaining_policy_term: Int
    ): Long {
        var new_yearly_income = yearly_income_param
        var sum = 0.toLong()

        for (i in 0 until remaining_policy_term) {
            new_yearly_income += increased_income
            sum += new_yearly_income
        }

        return sum
    }

    /**
     * Sums the yearly income paid over the income term for income plans other than Income
     * Replacement, growing it each year by a fixed amount; every other plan gives 0. With 10,000 a
     * month, 5 percent and a 3-year term: 120,000 + 126,000 + 132,000 = 378,000.
     */
    private fun calculate_initial_total_annualised_premium(planOption: String,
                                                           c2p3dPremiumHelper: C2p3dPremiumHelper
    ): Long {
        if (C2pp3dConstants.INCOME_PLANS.contains(planOption) && !planOption.equals(
                        "Income Replacement", true)) {
            val monthlyIncomeAndTerm = c2p3dPremiumHelper.getMonthlyIncomeAndTerm()

            val yearly_income_amount = monthlyIncomeAndTerm.first * 12

            // The increase applies only when the lead's subPlanOption is not "Level Income"; the
            // INCOME_PLANS test repeats the outer one.
            val increasing_monthly_income_percentage = if (C2pp3dConstants.INCOME_PLANS.contains(planOption) &&
                    leadUserModel!!.subPlanOption != "Level Income") {
                getIncreasingPercentage().toInt()
            } else {
                0
            }

            // Computed on the yearly amount, so it truncates once, unlike the monthly-first
            // calculation in the Income Replacement rows.
            val yearly_increased_income = (increasing_monthly_income_percentage * yearly_income_amount) / 100
            var new_yearly_income = yearly_income_amount
            var sum = yearly_income_amount

            // An income term of 0 or 1 runs no iterations, leaving one year of income.
            for (i in 0 until (monthlyIncomeAndTerm.second-1)) {
                new_yearly_income += yearly_increased_income
                sum += new_yearly_income
            }

            return sum
        } else {
            return 0
        }
    }

    /**
     * Returns monthly income first and income term in years second. The all-options mode reads the
     * first monthly_income benefit and gives a term of 0 when it has no year field; the individual
     * mode gives 0 when incomeTerm is null or empty.
     */
    private fun getMonthlyIncomeAndTerm(): Pair<Long, Long> {
            if (computationType == COMPUTE_FOR_ALL_PLAN_OPTION) {
                val incomePlan = planOptionModel.benefitList!!.filter {
                    it.benefitId == "monthly_income"
                }
                if (incomePlan[0].yearEditTextView != null) {
                    val termAmount =
                            Pair(incomePlan[0].incDecViewProperty!!.defaultValue!!.toLong(),
                                    incomePlan[0].yearEditTextView!!.defaultValue!!.toLong())
                    return termAmount
                } else {
                    val termAmount =
                            Pair(incomePlan[0].incDecViewProperty!!.defaultValue!!.toLong(),
                                    0L)
                    return termAmount
                }
            } else {
                val termAmount = Pair<Long, Long>(planOptionModel.monthlyIncome!!.toLong(),
                        if (planOptionModel.incomeTerm.isNullOrEmpty()) 0L else planOptionModel.incomeTerm!!.toLong())
                return termAmount
            }
    }





    /**
     * Life long options are always REGULAR; otherwise equal term strings give REGULAR, a
     * premium-paying term of "1" gives SINGLE and anything else LIMITED. The comparisons are on
     * strings, so "10" and "010" do not match.
     */
    private fun determinePremiumPayingOption(planOption: String): String {
        return when {
            planOption == "Life Long Protection" || planOption == "3D Life Long Protection" -> "REGULAR"
            premiumPayingTerm == policyTerm -> "REGULAR"
            premiumPayingTerm == 1.toString() -> "SINGLE"
            else -> "LIMITED"
        }
    }

    /**
     * The parameters let calculateDataForTopUp pass the scratch helper's shrinking terms; a null
     * or empty table value falls back to 1.0, and the table is queried twice when a value exists.
     */
    private fun getPptConversionFactor(premiumPayingOption: String, policyTerm: String, premiumPayingTerm: String): Double {
        return if (premiumPayingOption == "LIMITED") {
            if (c2p3dDbOpenHelper.getPptConversionFactor(premiumPayingTerm, policyTerm).isNullOrEmpty()) {
                1.0
            } else {
                c2p3dDbOpenHelper.getPptConversionFactor(premiumPayingTerm, policyTerm)!!.toDouble()
            }
        } else {
            1.0
        }
    }

    /**
     * Two lookups: label to code via C2pp3dConstants, then code to factor; an unmapped label or
     * code throws NullPointerException.
     */
    private fun getModalFrequencyFactor(premiumFrequencyValue: String): Double {
        return FREQUENCY_MODAL_FACTOR_MAPPER[C2pp3dConstants.FREQUENCY_CODE_MAPPER[premiumFrequencyValue]]!!
    }


    /**
     * Sum assured for the Income plans: the lead's sum assured plus the present value of every
     * monthly payment over the income term, discounted at 3 percent a year. The monthly amount
     * rises once a year by the increase percentage of the starting amount, not compounded, and
     * stays flat for Level Income. An income term of 0 makes months -1, so the loop is empty and
     * only the lead's sum assured is returned.
     */
    private fun getSumAssuredForIncomePlan(): Double {

        val monthlyIncomeAndTerm = getMonthlyIncomeAndTerm()
        val term = monthlyIncomeAndTerm.second
        val monthly_income_modal = monthlyIncomeAndTerm.first
        val sumAssuredAmount = sumAssuredAmount.toLong()
        val discountFactor = 3.toDouble()

        val increasingIncomePercentage = if (getSubPlanOption() != "Level Income") getIncreasingPercentage() else 0L
        // Index of the last month, so the loop runs 12 × term times, e.g. 120 months for a 10-year
        // term.
        val months = 12L * term - 1L
        val income_chart = ArrayList<IncomeChart>()

        for (x in 0..months) {

            // Whole years elapsed, e.g. month 13 is in year 1.
            val j = (x / 12).toInt()

            // Each monthly payout is discounted to the end of its month
            val k = (x + 1) / 12.toDouble()
            // Rounded half-up to eight decimals before use; month 0 gives about 0.9975398, that is
            // 1 / 1.03 to the power 1/12.
            val formatteddiscountFactor = DecimalFormat("#.########").apply {
                roundingMode = RoundingMode.HALF_UP
            }.format(1 / Math.pow(1 + (discountFactor / 100), k))
            val discounting_factor = formatteddiscountFactor.toDouble()


            val j_value = j.toDouble()
            // E.g. 10,000 a month with 5 percent in year 2 gives 10,000 × 1.10 = 11,000.
            val monthly_income_chart = monthly_income_modal * (1 + (j_value * (increasingIncomePercentage.toDouble() /
                    100)))

            income_chart.add(IncomeChart(discounting_factor, monthly_income_chart))
        }
        // Adds the discounted payments to the lead's sum assured.
        return sumAssuredAmount + income_chart.map {
            it.discounting_factor * it.monthly_income
        }.sum()
    }

    /**
     * Only "Income" and "Extra Life Income" use the present-value method; "Income Replacement"
     * multiplies monthly income by the table factor, e.g. 10,000 × 150 = 1,500,000, and also
     * stores it in the shared calculatedSumAssured; every other option parses the lead's sum
     * assured, which must be numeric.
     */
    fun calculateSumAssured(planOption: String) : Double{
        return when (planOption) {
            "Extra Life Income", "Income" -> getSumAssuredForIncomePlan()
            "Income Replacement" -> {
                calculatedSumAssured = getMonthlyIncomeAndTerm().first * getSumAssuredConversionFactor()
                calculatedSumAssured
            }
            else -> sumAssuredAmount.toDouble()
        }
    }

    /**
     * Builds the table rows for a plan option, one per policy anniversary, with sum assured,
     * premium, cumulative premium, income columns and maturity benefit. Premiums come from
     * calculateDataForTopUp on a scratch helper; this method then pads rows up to the last
     * anniversary, sets premiums and sum assured on death depending on whether a top-up applies,
     * and fills the remaining columns. ParseException comes from parsing the birth date.
     */
    @Throws(ParseException::class)
    fun getTopUpList(planOption: String): ArrayList<TopUpListItemModel>{
        // The scratch copy gets the same model and lead but is mutated year by year in
        // calculateDataForTopUp, leaving this helper's terms and birth date untouched.
        val c2p3dPremiumHelper = C2p3dPremiumHelper(context)
        c2p3dPremiumHelper.computationType = computationType
        c2p3dPremiumHelper.planOptionModel = planOptionModel
        c2p3dPremiumHelper.leadUserModel = leadUserModel
        // Overrides the copied frequency so the scratch helper prices with the "Single" or
        // "Annual" label only.
        c2p3dPremiumHelper.premiumFrequency = if (leadUserModel!!.premiumfrequency.equals("Single", true)) "Single" else "Annual"

        // Top-up percentage: the upgraded value for an upsell with its flag set, the lead's value
        // if a top-up is selected, otherwise 0; the chosen string must parse with toInt.
        val topUpvalue = if(leadUserModel?.isUpsell==true && leadUserModel!!.upgradedTopUpFlag == true)
        { leadUserModel!!.upgradedTopUpValue.toInt()}
        else{
            if(leadUserModel!!.isTopUpSelected) {
                leadUserModel!!.topUpValue.toInt()
            } else {
                0
            }
        }

        // Row i of this list is policy year i + 1 in everything below.
        val dataForTopUp = calculateDataForTopUp(planOption, c2p3dPremiumHelper)

        // Last row index that still gets a fresh sum assured: the policy term when this helper's
        // frequency is exactly "Single", otherwise the premium-paying term minus five.
        val premium_recalculation_period = if(premiumFrequency == "Single"){
            policyTerm.toInt()
        } else {
            premiumPayingTerm.toInt() - 5
        }

        // Number of yearly rows: life long options stop at the premium-paying term and get an
        // extra "onwards" row at the end.
        val maximum_top_up_policy_anniversary = if(planOption.equals("3D Life Long Protection") || planOption.equals("Life Long Protection")){
            premiumPayingTerm.toInt()
        } else{
            policyTerm.toInt()
        }

        val sAmt = sumAssuredAmount.toLong()
        val topUpPercentage = topUpvalue.toLong()
        // Amount the sum assured on death grows by each year, e.g. 5,000,000 at 10 percent gives
        // 500,000.
        val topUpAmtForOnePercent = (sAmt * topUpPercentage) / 100
        var incomeBenifitPayableList = ArrayList<IncomeBenefitPayableData>()
        // Annual income for income plans other than Income Replacement; for Income Replacement the
        // schedule rows are built instead and this stays 0.
        var monthlyIncome: Long = if(C2pp3dConstants.INCOME_PLANS.contains(planOption)) {
            if(!planOption.equals("Income Replacement", true)) {
                val monthlyIncomeAndTerm = c2p3dPremiumHelper.getMonthlyIncomeAndTerm()
                monthlyIncomeAndTerm.first * 12
            } else {
                incomeBenifitPayableList = calculateAnnualAndTotalPremiumForIncomeReplacement(
                        planOption,
                        c2p3dPremiumHelper,
                        dataForTopUp
                )
                0L
            }
        } else{
            0L
        }


        var sumAssured = 0L
        var cumulativePremitPremium = 0L

        // Each pass makes sure row i exists, sets its premium and sum assured on death, then fills
        // cumulative premium, income and maturity columns.
        for(i in 0 until maximum_top_up_policy_anniversary){
            val currentDataListSize = dataForTopUp.size
            // A top-up applies when selected or when an upgraded upsell top-up is flagged, the
            // same rule as for topUpvalue.
            if((leadUserModel!!.isTopUpSelected) || (leadUserModel?.isUpsell==true && leadUserModel!!.upgradedTopUpFlag == true)) {
                // Rows past the priced data or past the recalculation period are padded with zeros
                // if missing, carry the previous premium and keep the last sum assured on death.
                if (i >= currentDataListSize || i > premium_recalculation_period) {
                    if (i >=  currentDataListSize) {
                        val topUpData = TopUpListItemModel(
                                (i + 1).toString(), 0.toString(), 0.toString(),
                                0.toString(), 0.toString()
                        )
                        dataForTopUp.add(topUpData)
                    }
                    if (determinePremiumPayingOption(planOption) != "Single") {
                        dataForTopUp[i].annualPremium = if (i < currentDataListSize) dataForTopUp[i - 1].annualPremium else 0.toString()
                    } else {
                        dataForTopUp[i].annualPremium = dataForTopUp[i - 1].annualPremium
                    }
                    dataForTopUp[i].sumAssuredOnDeath = sumAssured.toString()
                } else {
                    // E.g. row 3 with 5,000,000 and 500,000 a year gives 6,500,000.
                    sumAssured = sAmt + (topUpAmtForOnePercent * i)
                    dataForTopUp[i].sumAssuredOnDeath = sumAssured.toString()
                }
            } else{
                // Without a top-up, missing rows are padded and every row shows the lead's base
                // sum assured on death.
                if (i >= currentDataListSize) {
                    val topUpData = TopUpListItemModel(
                            (i + 1).toString(), "0", "0",
                            "0", "0"
                    )
                    dataForTopUp.add(topUpData)
                }
                // Single frequency pays only in the first row; LIMITED payment stops from the
                // premium-paying term onwards; otherwise every row repeats the first row's
                // premium.
                if (leadUserModel!!.premiumfrequency.equals("SINGLE", true) && i > 0) {
                    dataForTopUp[i].annualPremium = 0.toString()
                } else if (!leadUserModel!!.premiumfrequency.equals("SINGLE", true) &&
                        determinePremiumPayingOption(planOption) == "LIMITED" &&
                        i >= leadUserModel!!.premiumPayingTerm.toInt()) {
                    dataForTopUp[i].annualPremium = 0.toString()
                } else {
                    dataForTopUp[i].annualPremium = dataForTopUp[0].annualPremium
                }
                dataForTopUp[i].sumAssuredOnDeath = sumAssuredAmount
            }

            // Running total of the annualPremium strings, which must parse as Long, e.g. 9,450
            // then 9,450 gives 18,900.
            cumulativePremitPremium += dataForTopUp[i].annualPremium.toLong()
            dataForTopUp[i].cumulativePremium = cumulativePremitPremium.toString()

            if(C2pp3dConstants.INCOME_PLANS.contains(planOption)){
                if(planOption.equals("Income Replacement", true)) {
                    // Income Replacement rows are copied from the schedule by index, so it needs
                    // an entry for every row up to maximum_top_up_policy_anniversary.
                    dataForTopUp[i].annualIncomeBenefit =
                            incomeBenifitPayableList[i].annual_income_benefit_payable
                    dataForTopUp[i].totalIncomeBenefit =
                            incomeBenifitPayableList[i].total_income_benefit_payable
                    dataForTopUp[i].sumAssuredOnDeath = incomeBenifitPayableList[i].sumassured_on_death
                }
                else {
                    if (i < dataForTopUp.size) {
                        // Annual income grows each year by the top-up percentage of the starting
                        // income, e.g. 10,000 a month, row 2, 10 percent: 120,000 + 24,000 =
                        // 144,000.
                        monthlyIncome = (c2p3dPremiumHelper.getMonthlyIncomeAndTerm().first * 12) +
                                ((c2p3dPremiumHelper.getMonthlyIncomeAndTerm().first * i * 12 * topUpPercentage) / 100)

                        dataForTopUp[i].annualIncomeBenefit = monthlyIncome.toString()

                        val intialTotalAnnualPremium =
                                calculate_initial_total_annualised_premium(planOption, c2p3dPremiumHelper)
                        // Total income rises by the same percentage of the initial total each
                        // year, e.g. 378,000 at row 2 and 10 percent gives 378,000 + 75,600 =
                        // 453,600.
                        val totalIncomeBenefitValue =
                                (i * calculate_initial_total_annualised_premium(planOption, c2p3dPremiumHelper) *
                                        topUpPercentage) / 100
                        dataForTopUp[i].totalIncomeBenefit =
                                (intialTotalAnnualPremium + totalIncomeBenefitValue).toString()
                    } else {
                        dataForTopUp[i].annualIncomeBenefit = monthlyIncome.toString()
                        dataForTopUp[i].totalIncomeBenefit = 0L.toString()
                    }
                }
            } else{
                dataForTopUp[i].annualIncomeBenefit = "NA"
                dataForTopUp[i].totalIncomeBenefit = "NA"
            }
            // Only Return of Premium shows a maturity benefit, equal to the cumulative premium at
            // the final policy year row; every other cell gets "NA".
            if(planOption == "Return of Premium" && i == (policyTerm.toInt()-1)){
                dataForTopUp[i].maturityBenefit = cumulativePremitPremium.toString()
            } else{
                dataForTopUp[i].maturityBenefit = "NA"
            }
        }
        // For life long options an extra row labelled with the next anniversary and " onwards"
        // copies the last row's sum assured, sum assured on death, cumulative premium and benefit
        // columns, with "0" in the three columns between.
        if(planOption == "3D Life Long Protection" || planOption == "Life Long Protection"){
            val lastItem = dataForTopUp[dataForTopUp.size-1]
            dataForTopUp.add(TopUpListItemModel((lastItem.policyAnniversary.toInt()+1).toString() + " onwards",  lastItem.sumAssured, "0", "0", "0", lastItem.sumAssuredOnDeath,
                    lastItem.cumulativePremium,  lastItem.annualIncomeBenefit,
                    lastItem.totalIncomeBenefit, lastItem.maturityBenefit ))
        }

        return dataForTopUp
    }

    /**
     * Returns four named pairs that calculateDataForTopUp reads by position and casts: [0] sum
     * assured per year with index 0 as the base, [1] the yearly sum assured increment, [2] the
     * monthly income added by the top-up, [3] the number of top-up years. Reordering them breaks
     * those casts.
     */
    private fun calculateSumAssuredForTopUpList(planOption: String,
                                                c2p3dPremiumHelper: C2p3dPremiumHelper
    ): ArrayList<Pair<String, Any>>{
        // Sum assured before top-up, from the scratch helper so its income settings apply; plans
        // without income advance it in place below.
        var sum_assured_without_top_up = c2p3dPremiumHelper.calculateSumAssured(planOption)
        val policyTerm = policyTerm.toInt()
        val premiumPayingTerm = premiumPayingTerm.toInt()

        // Top-up percentage chosen by the same rule as in getTopUpList; null upsell flags count as
        // false.
        val increased_sum_assured_first_year = when {
            (leadUserModel!!.isUpsell ?: false) && (leadUserModel!!.upgradedTopUpFlag ?: false) -> {
                leadUserModel!!.upgradedTopUpValue.toInt()
            }
            !leadUserModel!!.isTopUpSelected -> {
                0
            }
            else -> {
                leadUserModel!!.topUpValue.toInt()
            }
        }

        val getMonthlyIncomeAndTerm = if (C2pp3dConstants.INCOME_PLANS.contains(planOption))
            c2p3dPremiumHelper.getMonthlyIncomeAndTerm() else Pair<Long, Long>(0, 0)

        // E.g. 5,000,000 at 10 percent gives 500,000, rounded to the nearest unit.
        val increased_top_up_sum_assured = Math.round(sum_assured_without_top_up * increased_sum_assured_first_year/100.toDouble())

        // Monthly income added by the top-up, e.g. 10,000 at 10 percent gives 1,000; zero for
        // plans outside INCOME_PLANS.
        val monthly_increased_income_first_year = (getMonthlyIncomeAndTerm.first * increased_sum_assured_first_year) / 100

        var yearly_income_amount = getMonthlyIncomeAndTerm.first * 12

        val increasing_monthly_income_percentage: Long =
                if(C2pp3dConstants.INCOME_PLANS.contains(planOption)) {
                    if (leadUserModel!!.subPlanOption != "Level Income") c2p3dPremiumHelper.getIncreasingPercentage() else 0L
                } else{
                    0L
                }

        // Fixed yearly increase, e.g. 5 percent of 120,000 gives 6,000; zero for Level Income and
        // for non-income plans.
        val yearly_increased_income = (increasing_monthly_income_percentage.toInt() * yearly_income_amount / 100).toInt()
        // Years in which a top-up is added: the policy term for single frequency, otherwise five
        // fewer than the premium-paying term.
        val maximum_top_up_policy_anniversary = when {
            premiumFrequency.equals("Single", true) -> policyTerm
            else -> premiumPayingTerm - 5
        }

        //Base SA value
        val sum_assured = ArrayList<Long>()
        // Index 0 is the base value and index i the figure for policy year i, which is how
        // calculateDataForTopUp reads it.
        sum_assured.add(sum_assured_without_top_up.toLong())

        if (planOption != "Income Replacement") {
            var index = 0
            // Income plans other than Income Replacement: year 1 is the total income over the
            // income term plus the lead's sum assured, and each top-up year adds a fixed share of
            // that value.
            if (C2pp3dConstants.INCOME_PLANS.contains(planOption)) {
                var new_yearly_income = yearly_income_amount
                var total_yearly_income = yearly_income_amount

                for (i in 0 until (getMonthlyIncomeAndTerm.second - 1)) {
                    new_yearly_income += yearly_increased_income
                    total_yearly_income += new_yearly_income
                }

                var value = (total_yearly_income + sumAssuredAmount.toLong()).toDouble()
                sum_assured.add(value.toLong())
                // E.g. 378,000 income plus 1,000,000 gives 1,378,000; at 10 percent each year adds
                // 137,800.
                val single_add = (value * increased_sum_assured_first_year / 100).toLong()
                while (index < maximum_top_up_policy_anniversary) {
                    value += single_add
                    sum_assured.add(value.toLong())
                    index++
                }

            } else {
                // Other plans: year 1 is the base sum assured and each top-up year adds the fixed
                // increment, e.g. 5,000,000, 5,500,000, 6,000,000.
                sum_assured.add(sum_assured_without_top_up.toLong())
                while (index < maximum_top_up_policy_anniversary) {
                    sum_assured_without_top_up += increased_top_up_sum_assured
                    sum_assured.add(sum_assured_without_top_up.toLong())
                    index++
                }
            }
            // Remaining years repeat the last computed sum assured
            while (index < premiumPayingTerm) {
                // After index is incremented, sum_assured[index] is the last element, so each pass
                // repeats it up to the premium-paying term.
                index++
                sum_assured.add(sum_assured[index].toDouble().toLong())
            }
        } else {

            // Income Replacement: number of yearly figures built from the two income streams
            // below.
            val calculation_period = when {
                premiumFrequency.equals("SINGLE", true) -> (policyTerm)
                (premiumPayingTerm <= (policyTerm - 5)) -> (premiumPayingTerm - 1)
                else -> (policyTerm - 5)
            }

            // Yearly base income for policyTerm + 4 years, growing by the fixed yearly increase.
            val monthly_income_till_calculation_period = ArrayList<Long>()

            monthly_income_till_calculation_period.add(yearly_income_amount)


            for (i in 1 until (policyTerm + 4)) {
                yearly_income_amount += yearly_increased_income
                monthly_income_till_calculation_period.add(yearly_income_amount)
            }

            // First year's top-up income, twelve times the monthly top-up.
            var value = monthly_increased_income_first_year * 12

            val monthly_income_since_top_up_year = ArrayList<Long>()
            monthly_income_since_top_up_year.add(value)

            // The top-up stream grows by the plan's increase percentage of its own first year,
            // e.g. 12,000 at 5 percent adds 600 a year.
            val yearly_increase_since_top_up = ((value.toFloat() * increasing_monthly_income_percentage) / 100.0).toLong()

            // Together with the first entry the top-up stream holds policyTerm + 3 yearly values.
            for (i in 0 until (policyTerm + 4 - 1 - 1)) {
                value += yearly_increase_since_top_up
                monthly_income_since_top_up_year.add(value)
            }
            val size_of_max_incremental_policy_anniversary = monthly_income_since_top_up_year.size

            // Year 1 is the base income over the first policyTerm years.
            sum_assured.add(monthly_income_till_calculation_period.subList(0, policyTerm).sum())

            // For each year t of the period the figure adds the base income from year t + 1 to
            // policyTerm - 1, the newest top-up stream over its first policyTerm - 1 - t years,
            // and the remaining payments of each earlier top-up.
            for(increasingTerm in 0 until calculation_period) {

                val intermediarySums = ArrayList<Long>()
                var intermediary = 0
                for (year in increasingTerm downTo 1) {
                    // One partial sum per earlier top-up year, each window ending one entry sooner
                    // than the one before.
                    intermediarySums.add(monthly_income_since_top_up_year.subList(year, (size_of_max_incremental_policy_anniversary - 4) - intermediary).sum())
                    intermediary++
                }

                val sumAssuredValue = monthly_income_till_calculation_period.subList(monthly_income_till_calculation_period.size + increasingTerm - size_of_max_incremental_policy_anniversary, policyTerm).sum() +
                        monthly_income_since_top_up_year.subList(0, (size_of_max_incremental_policy_anniversary - 4) - increasingTerm).sum() + intermediarySums.sum()

                sum_assured.add(sumAssuredValue)
            }
            // start shifts the top-up windows by one for each later year.
            var start = 1

            for(restOfYear in (sum_assured.size - 1) until premiumPayingTerm){

                // Later years sum a five-year window of base income starting at that year plus
                // five windows of the top-up stream, each offset by one more year.
                val sumAssuredValue = monthly_income_till_calculation_period.subList(restOfYear, restOfYear + 5).sum() +
                        monthly_income_since_top_up_year.subList(start, restOfYear).sum() +
                        monthly_income_since_top_up_year.subList(start + 1, restOfYear + 1).sum() +
                        monthly_income_since_top_up_year.subList(start + 2, restOfYear + 2).sum() +
                        monthly_income_since_top_up_year.subList(start + 3, restOfYear + 3).sum() +
                        monthly_income_since_top_up_year.subList(start + 4, restOfYear + 4).sum()
                start++
                sum_assured.add(sumAssuredValue)
            }
        }
        // Pair names are labels only; consumers use the positions.
        val topUpDataList = ArrayList<Pair<String, Any>>()
        topUpDataList.add(Pair("sum_assured", sum_assured))
        topUpDataList.add(Pair("increased_sum_assured", increased_top_up_sum_assured))
        topUpDataList.add(Pair("monthly_topup_income", monthly_increased_income_first_year))
        topUpDataList.add(Pair("max_incremental_policy_anniversary", (maximum_top_up_policy_anniversary)))

        return topUpDataList
    }

    /**
     * Prices row 1 with the scratch helper's full calculation, then prices each later year's
     * top-up tranche at that year's age and remaining term and adds it to the previous premium,
     * stopping once that age exceeds 65. Rows after that, up to the premium-paying term, repeat
     * the last premium. The scratch helper's birth date, terms and sum assured are overwritten on
     * the way, so it cannot be reused for a fresh base calculation. Each row holds anniversary,
     * sum assured, premium with tax, discounted annual premium and sum assured again.
     */
    @Throws(ParseException::class)
    private fun calculateDataForTopUp(planOption: String,
                                      c2p3dPremiumHelper: C2p3dPremiumHelper
    ): ArrayList<TopUpListItemModel>{

        val policyTerm = policyTerm.toInt()
        val premiumPayingTerm = premiumPayingTerm.toInt()

        // Local copy of the birth date; it moves back one year per pass, which makes the computed
        // age one year higher each time.
        var dateOfBirth: Date = Utilities.SIMPLE_DATE_FORMAT.parse(dateOfBirth)

        val topUpDataList  = calculateSumAssuredForTopUpList(planOption, c2p3dPremiumHelper)
        Logger.d(TAG, topUpDataList.toString())
        // Unchecked casts by position from calculateSumAssuredForTopUpList; [1] is the yearly sum
        // assured increment, so later years price only that tranche.
        val topUpSumAssured = topUpDataList[0].second as ArrayList<Long>
        var sumAssuredWithoutTopUp = topUpDataList[1].second as Long

        // Number of later years priced: the policy term for single frequency, otherwise the
        // premium-paying term minus five.
        val premium_recalculation_period = if(premiumFrequency.equals("Single", true)){
            policyTerm
        } else {
            premiumPayingTerm - 5
        }

        val dataList = ArrayList<TopUpListItemModel>()
        // Row 1 uses the scratch helper's full price including tax; the call also sets the
        // discountedAnnualPremiumAmountDouble read below.
        var annualPremiumWithoutTopUp =
                c2p3dPremiumHelper.calculateC2p3dPremium(planOption).toDouble()
        // Order matters: the rounded and unrounded annual figures are read only after
        // calculateC2p3dPremium has set them.
        var roundedDiscountedAnnualPremium = Math.round(c2p3dPremiumHelper.discountedAnnualPremiumAmountDouble)
        var totalDiscountedAnnualPremium = c2p3dPremiumHelper.discountedAnnualPremiumAmountDouble
        dataList.add(TopUpListItemModel(
                (1).toString(), topUpSumAssured[1].toString(), annualPremiumWithoutTopUp.toLong().toString(),
                (Math.round(totalDiscountedAnnualPremium).toString()),
                (topUpSumAssured[1].toString())
        )
        )

        var i = 1
        // Runs only for a policy term of at least 6 years.
        while (i <= premium_recalculation_period && policyTerm >= 6) {
            val cal = Calendar.getInstance()
            cal.time = dateOfBirth
            // Moving the birth date back one year adds a year to the age passed to the rate table.
            cal.add(Calendar.YEAR, -1)
            dateOfBirth = cal.time

            val currentDate = Date()

            c2p3dPremiumHelper.dateOfBirth =
                    Utilities.SIMPLE_DATE_FORMAT.format(dateOfBirth).toString()
            // flag is 1 when this year's birthday has not yet come, so the year difference minus
            // flag is the age in completed years; Date.year, month and date are the deprecated
            // java.util.Date accessors.
            val flag: Int = if (currentDate.month < dateOfBirth.month || (currentDate.month == dateOfBirth.month && currentDate.date < dateOfBirth.date))
                1 else 0
            Logger.d(
                    "$TAG" + "_term",
                    ((currentDate.year.minus(dateOfBirth.year)) - flag).toString()
            )
            // Recalculation stops once the shifted age is above 65
            if (((currentDate.year.minus(dateOfBirth.year)) - flag) > 65) {
                break
            }
            // The remaining policy term is the original less i; the premium-paying term drops by
            // one from the scratch helper's previous value, so both fall by one per year.
            c2p3dPremiumHelper.policyTerm = (policyTerm - i).toString()
            c2p3dPremiumHelper.premiumPayingTerm = (c2p3dPremiumHelper.premiumPayingTerm.toInt() - 1).toString()
            c2p3dPremiumHelper.sumAssuredAmount = "Incremental"


            val premium_rate_for_remaining_term = try {
                c2p3dPremiumHelper.c2p3dDbOpenHelper.getPremiumRate(
                        PLAN_NAME_TABLE_MAPPING[planOption]!!,
                        c2p3dPremiumHelper.determinePremiumPayingOption(planOption),
                        "Incremental",
                        c2p3dPremiumHelper.gender,
                        c2p3dPremiumHelper.policyTerm,
                        Utilities.calculateAge(c2p3dPremiumHelper.dateOfBirth).toString(),
                        tobaccoStatus
                ).toDouble()
            } catch (e: Exception) {
                0.0
            }

            // Income Replacement prices the tranche from the monthly top-up income times the
            // conversion factor at the shifted age and term.
            if (planOption == "Income Replacement") {
                val sumAssuredConversionFactor = c2p3dPremiumHelper.getSumAssuredConversionFactor()
                sumAssuredWithoutTopUp = ((topUpDataList[2].second as Long) * sumAssuredConversionFactor).toLong()
            }
            val sum_assured = sumAssuredWithoutTopUp.toDouble()

            // Per-thousand rate times the tranche, e.g. 0.8 on 500,000 gives 400.
            val premium_return_for_remaining_term =
                    (premium_rate_for_remaining_term * sum_assured / 1000)

            val pptConversionFactor = c2p3dPremiumHelper.getPptConversionFactor(
                    c2p3dPremiumHelper.determinePremiumPayingOption(planOption),
                    c2p3dPremiumHelper.policyTerm, c2p3dPremiumHelper.premiumPayingTerm)

            val modalFrequancyFactor = c2p3dPremiumHelper.getModalFrequencyFactor(c2p3dPremiumHelper.premiumFrequency)

            // Set so the add-on charges are based on the tranche, not the full sum assured.
            c2p3dPremiumHelper.computedSumAssured = sum_assured
            val premiumReturnWithAddOn =
                    c2p3dPremiumHelper.c2p3dAddOnPremiums(planOption,
                            premium_return_for_remaining_term)
            val annualPremium = premiumReturnWithAddOn * pptConversionFactor
            val modalPremium = premiumReturnWithAddOn * (pptConversionFactor * modalFrequancyFactor)

            // The tax rate uses the original premium-paying term, not the shrinking one.
            val taxRate = Utilities.getTaxRate(context, "C2P3DP",
                    leadUserModel!!.state, leadUserModel!!.nriFlag, planOption, premiumPayingTerm)

            // The discount uses this helper's frequency from the lead, while the modal factor
            // above used the scratch helper's "Single" or "Annual" label.
            val discountRate = getDiscountRate(premiumFrequency)
            val discountedModalPremium = modalPremium - ((modalPremium * discountRate) / 100)
            var discountedAnnualPremium = annualPremium - ((discountRate * annualPremium) / 100)
            // For non-single frequencies the annual column accumulates each tranche onto the
            // running total; for single frequency it shows only this tranche.
            if (!premiumFrequency.equals("Single", true)) {
                discountedAnnualPremium = totalDiscountedAnnualPremium + discountedAnnualPremium
            }

            // Income Replacement taxes the new tranche together with the previous rounded annual
            // figure; other plans tax the tranche alone and add it to the previous row's premium.
            // E.g. a previous 11,151 and a tranche of 945 after discount at 18 percent tax give
            // 11,151 + 1,115.1 = 12,266.1.
            annualPremiumWithoutTopUp =
                    if (planOption == "Income Replacement") {
                        val premium = discountedModalPremium + roundedDiscountedAnnualPremium
                        premium + (taxRate * premium) / 100
                    } else {
                        discountedModalPremium + (taxRate * discountedModalPremium) / 100 + annualPremiumWithoutTopUp
                    }

            roundedDiscountedAnnualPremium = Math.round(discountedAnnualPremium)

            Logger.d(TAG, "$i totalDiscountedAnnualPremium: $discountedAnnualPremium")

            // Incremented before adding, so the new row's anniversary and its topUpSumAssured
            // index are both i.
            i++
            dataList.add(
                    TopUpListItemModel(
                            i.toString(),
                            topUpSumAssured[i].toString(),
                            annualPremiumWithoutTopUp.toLong().toString(),
                            (Math.round(discountedAnnualPremium).toString()),
                            (topUpSumAssured[i].toString())
                    )
            )
            // Becomes the base that the next tranche accumulates onto.
            totalDiscountedAnnualPremium = discountedAnnualPremium
        }
        // Remaining years repeat the previous premium
        while (i < premiumPayingTerm) {
            // dataList holds i rows here, so dataList[i - 1] is the last one; its premium and
            // annual premium are copied while sum assured comes from index i + 1.
            dataList.add(
                    TopUpListItemModel(
                            (i + 1).toString(),
                            topUpSumAssured[i + 1].toString(),
                            dataList[i-1].premium.toLong().toString(),
                            dataList[i - 1].annualPremium.toLong().toString(),
                            (topUpSumAssured[i + 1].toString())
                    )
            )
            i++
        }
        // The row count is the larger of premiumPayingTerm and the number of rows priced above.
        return dataList
    }

}
