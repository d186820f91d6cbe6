/*
 * Holds the fixed labels, limits, error texts and lookup maps for the C2pp3d quote flow, along
 * with helpers that check a plan choice or compute benefit and premium figures. The check helpers
 * return either an empty string for "valid" or a Pair of an allowed flag and the message to show.
 * getTotalLumpsumBenefit and setUpsellModel read a C2p3dLeadUserModel and write results back into
 * it, so the lead model is shared, mutable state between them and their callers. setUpsellModel
 * first sets upgradationType from UpsellModel.getUpgradedPlan and then branches on it; it either
 * copies premiums already on hand or asks C2p3dPremiumHelper to recompute them through
 * computeUpgradedPlanPremium.
 */
package com.ralnovel.activities.productUtils.productConstants

import com.ralnovel.activities.R
import com.ralnovel.activities.c2pp3d.model.PlanOptionModel
import com.ralnovel.activities.c2pp3d.model.QuoteDataModel
import com.ralnovel.activities.c2pp3d.model.UpsellModel
import com.ralnovel.activities.daogen.C2p3dLeadUserModel
import com.ralnovel.activities.productUtils.premiumHelper.C2p3dPremiumHelper
import com.ralnovel.activities.utils.AppConstants
import com.ralnovel.activities.utils.Utilities

class C2pp3dConstants {
    companion object{

        /**
         * Builds a new list on every access, running from MINIMUM_SUM_ASSURED to
         * MAXIMUM_SLIDER_SUM_ASSURED inclusive. The steps are 100000 below 10000000 and 1000000
         * from there on, which gives 75 values (2500000 up to 9900000) plus 91 values (10000000 up
         * to 100000000), 166 in all.
         */
        val sumAssuredSliderValueSet: ArrayList<Int>
            get() {
                val sumAssuredList = ArrayList<Int>()
                var currentSumAssured = MINIMUM_SUM_ASSURED
                while (currentSumAssured <= MAXIMUM_SLIDER_SUM_ASSURED) {
                    sumAssuredList.add(currentSumAssured)
                    // The step size is chosen before adding, so 9900000 steps to exactly 10000000,
                    // and that value is the first one to step by 1000000.
                    currentSumAssured = if (currentSumAssured < 10000000) {
                        currentSumAssured + 100000
                    } else {
                        currentSumAssured + 1000000
                    }
                }
                return sumAssuredList
            }

        const val LEVEL_INCOME = "Level Income"
        const val INCREASING_INCOME = "Increasing Income"

        const val ANNUALLY = "Annual"
        const val QUARTERLY = "Quarterly"
        const val HALF_YEARLY = "Half Yearly"
        const val MONTHLY = "Monthly"
        const val SINGLE = "Single"

        const val SINGLE_PPT_VALUE = 1

        const val LIFE_OPTION = "Life"
        const val EXTRA_LIFE = "Extra Life"
        const val _3D_LIFE = "3D Life"
        const val RETURN_OF_PREMIUM = "Return of Premium"
        const val LIFE_LONG_PROTECTION = "Life Long Protection"
        const val _3D_LIFE_LONG_PROTECTION = "3D Life Long Protection"
        const val INCOME = "Income"
        const val EXTRA_LIFE_INCOME = "Extra Life Income"
        const val INCOME_REPLACEMENT = "Income Replacement"
        const val API_LIFE_OPTION = "Life"
        const val API_EXTRA_LIFE = "Extra Life"
        const val API_3D_LIFE = "3D Life"
        const val API_RETURN_OF_PREMIUM = "Return of Premium"
        const val API_LIFE_LONG_PROTECTION = "Life Long Protection"
        const val API_3D_LIFE_LONG_PROTECTION = "3D Life Long Protection"
        const val API_INCOME = "Income"
        const val API_EXTRA_LIFE_INCOME = "Extra Life Income"
        const val API_INCOME_REPLACEMENT = "Income Replacement"

        const val MINIMUM_SUM_ASSURED_ERROR_MESSAGE = "The minimum valid Sum Assured is Rs. 25 lakhs"
        const val INVALID_SUM_ASSURED_ERROR = "Please enter a valid sum assured value"
        const val POLICY_TERM_ERROR_MESSAGE = "Please select the Policy Term"
        /**
         * MAXIMUM_SUM_ASSURED is the bound for typed amounts in validateSumAssured, while the two
         * SLIDER limits only bound the slider list.
         */
        const val MINIMUM_SUM_ASSURED = 2500000
        const val MAXIMUM_SUM_ASSURED = 999999999
        const val MAXIMUM_SLIDER_SUM_ASSURED = 100000000
        /**
         * This is a var, not a const, so any caller can change the default for every later reader
         * of the companion.
         */
        var DEFAULT_SUM_ASSURED = 10000000
        const val MINIMUM_SLIDER_SUM_ASSURED = 2500000

        const val DEFAULT_TOP_UP_VALUE = 5
        const val MINIMUM_TOP_UP_VALUE = 1
        const val MAXIMUM_TOP_UP_VALUE = 10
        const val TOP_UP_STEP_SIZE = 1

        const val MINIMUM_AGE_LIMIT = 18
        const val MAXIMUM_AGE_LIMIT = 65

        const val AGE_CAUSE = "age_cause"
        const val MAX_SA_CAUSE = "max_sa"
        const val MIN_SA_CAUSE = "min_sa"
        const val TOP_UP_CAUSE = "top_up_cause"
        const val FREQUENCY_CAUSE = "frequency_cause"

        const val PLAN_OPTION_DISABLED_BASED_ON_TOP_UP_ERROR_MESSAGE = "To opt for this plan option, either choose the sum assured less than or equal to 1.5 Cr or uncheck the TopUp(%) option above"

        /**
         * These limits are kept as strings rather than numbers, so a caller must parse them before
         * comparing.
         */
        const val MAX_MONTHLY_INCOME = "50000"
        const val MAX_INCREASE_INCOME_PERCENTAGE = "10"
        const val MAX_INCOME_TERM = "20"
        const val MAX_ACCIDENTIAL_BENEFIT = "100"
        const val NUMBER_OF_YEARS_TO_BE_DEDUCTED = 9

        /**
         * Each literal here equals one of the plan-name constants above; nine names in total.
         */
        val C2P3D_PLAN_OPTIONS_LIST = arrayOf("Life", "Extra Life", "3D Life", "Return of Premium", "Life Long Protection", "3D Life Long Protection", "Income", "Extra Life Income", "Income Replacement")

        /**
         * As declared, every key maps to an identical string, so a lookup returns the same text it
         * was given.
         */
        val PLAN_NAME_API_MAPPING = hashMapOf<String, String>(
                LIFE_OPTION to API_LIFE_OPTION,
                EXTRA_LIFE to API_EXTRA_LIFE,
                _3D_LIFE to API_3D_LIFE,
                RETURN_OF_PREMIUM to API_RETURN_OF_PREMIUM,
                LIFE_LONG_PROTECTION to API_LIFE_LONG_PROTECTION,
                _3D_LIFE_LONG_PROTECTION to API_3D_LIFE_LONG_PROTECTION,
                INCOME to API_INCOME,
                EXTRA_LIFE_INCOME to API_EXTRA_LIFE_INCOME,
                INCOME_REPLACEMENT to API_INCOME_REPLACEMENT)

        /**
         * Keyed by the display plan name; a name not in the map gets null from get.
         */
        val PLAN_IMAGE_ICON_MAPPING = hashMapOf<String, Int>(
                LIFE_OPTION to R.drawable.life_options,
                EXTRA_LIFE to R.drawable.extra_life,
                _3D_LIFE to R.drawable.life_3d,
                RETURN_OF_PREMIUM to R.drawable.ic_return_of_premium,
                LIFE_LONG_PROTECTION to R.drawable.ic_life_long_protection,
                _3D_LIFE_LONG_PROTECTION to R.drawable.ic_3d_life_long_protection,
                INCOME to R.drawable.ic_income,
                EXTRA_LIFE_INCOME to R.drawable.ic_extra_life_income,
                INCOME_REPLACEMENT to R.drawable.ic_income_replacement)

        /**
         * Return of Premium appears in neither LIFE_LONG_PLANS nor OTHER_PLANS.
         */
        val LIFE_LONG_PLANS = arrayOf("Life Long Protection", "3D Life Long Protection")
        val OTHER_PLANS = arrayOf("Life", "Extra Life", "3D Life", "Income", "Extra Life Income", "Income Replacement")

        /**
         * getTotalLumpsumBenefit uses contains on this list to decide whether the income-benefit
         * arithmetic applies.
         */
        val INCOME_PLANS = arrayListOf("Income", "Extra Life Income", "Income Replacement")

        const val TOP_UP_ERROR_MESSAGE = "To opt for TopUp Option, choose sum assured less than 50 Cr."
        const val TOP_UP_SINGLE_ERROR_MESSAGE = "To opt for TopUp Option, choose premium frequency other than single."

        const val MAXIMUM_SUM_ASSURED_ERROR_MESSAGE = "Sum assured exceeds the maximum limit."

        const val PREMIUM_FREQUENCY_NOT_AVAILABLE = "PPT Not available for the product."

        const val MAX_INCOME_BENEFIT_POLICY_TERM = 40
        const val MIN_INCOME_BENEFIT_POLICY_TERM = 10
        const val MAX_INCOME_BENEFIT_MATURITY_TERM = 65
        const val MAX_INCOME_BENEFIT_PREMIUM_PAYING_TERM = 40
        const val MIN_INCOME_BENEFIT_PREMIUM_PAYING_TERM = 10
        const val MAX_INCOME_BENEFIT_SUM_ASSURED = 20000000
        const val MIN_INCOME_BENEFIT_SUM_ASSURED = 100000


        const val DEFAULT_INCOME_BENEFITS_SUM_ASSURED = 1000000
        const val STEP_SIZE_INCOME_BENEFIT_SUM_ASSURED = 10000

        /**
         * FREQUENCY_CODE_MAPPER and REVERSE_FREQUENCY_CODE_MAPPER are exact inverses over the five
         * frequency labels, so a round trip returns the starting value.
         */
        val FREQUENCY_CODE_MAPPER = HashMap<String, String>().apply {
            put(ANNUALLY, "FREQ_1")
            put(HALF_YEARLY, "FREQ_2")
            put(QUARTERLY, "FREQ_3")
            put(MONTHLY, "FREQ_4")
            put(SINGLE, "FREQ_5")
        }

        val REVERSE_FREQUENCY_CODE_MAPPER = HashMap<String, String>().apply {
            put("FREQ_1", ANNUALLY)
            put("FREQ_2", HALF_YEARLY)
            put("FREQ_3", QUARTERLY)
            put("FREQ_4", MONTHLY)
            put("FREQ_5", SINGLE)
        }

        /**
         * Has seven entries and no key for Life Long Protection or 3D Life Long Protection, so get
         * returns null for those two names.
         */
        val PLAN_NAME_CODE = HashMap<String, String>().apply {
            put("Return of Premium", "return_of_premium")
            put("Extra Life", "extra_life")
            put("Life", "life")
            put("Extra Life Income", "extra_life_income")
            put("Income Replacement", "income_replacement")
            put("Income", "income")
            put("3D Life", "3d_life")
        }

        const val NUMBERS_OF_YEARS_TO_BE_EXTENDED = 4

        const val ONLY_TWO_PLANS_CAN_BE_COMPARED = "Only two plans can be compared at a time !!"

        /**
         * Both message builders take the minimum already converted to lakhs. Callers divide by
         * 100000 before passing it in.
         */
        fun MINIMUM_SPECIFIC_SUM_ASSURED_ERROR_MESSAGE(minValue: Int) = "Minimum Sum assured is Rs. $minValue Lakhs for the product."

        /**
         * This function shares its name with the constant string above; writing it without an
         * argument list resolves to the constant.
         */
        fun MINIMUM_SUM_ASSURED_ERROR_MESSAGE(minValue: Int) = "The minimum valid Sum Assured is Rs. $minValue lakhs"

        /**
         * Paying term runs until age 65; for example, age 31 gives 34. No lower bound is applied,
         * so an age over 65 returns a negative number.
         */
        fun determineLifeLongPpt(age: Int): Int {
            val maximumAgeLimit = 65
            return maximumAgeLimit - age
        }

        /**
         * Same rule as the Int overload, with the age worked out from the date of birth by
         * Utilities.calculateAge.
         */
        fun determineLifeLongPpt(dateOfBirth: String): Int {
            val maximumAgeLimit = 65
            return maximumAgeLimit - Utilities.calculateAge(dateOfBirth)
        }

        /**
         * Takes the smaller of 75 minus age and 40. Age 31 gives 44, which is capped to 40; age 50
         * gives 25.
         */
        fun determineMaximumPolicyTerm(age: Int): Int {
            val calculatedPolicyTerm = 75-age
            val maxPolicyTerm = 40

            return if(calculatedPolicyTerm>maxPolicyTerm) 40 else calculatedPolicyTerm
        }

        /**
         * Uses 75 as the end age, where determineLifeLongPpt uses 65; age 31 gives 44.
         */
        fun determineFinalizedQuoteLifeLongPpt(age: Int): Int {
            val maximumAgeLimit = 75
            return maximumAgeLimit - age
        }

        /**
         * Cover runs to age 99; age 31 gives 68.
         */
        fun determineLifeLongPolicyTerm(age: Int): Int {
            val maxAge = 99
            return maxAge-age
        }

        /**
         * The 65-minus-age term must lie within 5..40 inclusive, so only ages 25 through 60 pass.
         * Age 24 gives 41 and fails; age 61 gives 4 and fails.
         */
        fun isLifeLongOptionValid(age: Int): Boolean {
            val pptOfLifeLongProtection = determineLifeLongPpt(age)
            return pptOfLifeLongProtection >=  MINIMUM_POLICY_TERM_LIMIT && pptOfLifeLongProtection <=  MAXIMUM_POLICY_TERM_LIMIT
        }

        /**
         * Returns an empty string when the amount lies in
         * MINIMUM_SUM_ASSURED..MAXIMUM_SUM_ASSURED. Any amount outside that range gets the fixed
         * constant message.
         */
        fun validateSumAssured(sumAssuredAmount: Long): String {
            val isValidSumAssured = (sumAssuredAmount >= MINIMUM_SUM_ASSURED && sumAssuredAmount <= MAXIMUM_SUM_ASSURED)
            return if (isValidSumAssured) "" else MINIMUM_SUM_ASSURED_ERROR_MESSAGE
        }

        /**
         * The allowed range is 5 up to determineMaximumPolicyTerm of the current age. For age 60
         * the maximum is 15, so a term of 20 returns the error text and 15 returns an empty
         * string.
         */
        fun validatePolicyTerm(policyTerm: Int, dateOfBirth: String): String {
            val currentAge = Utilities.calculateAge(dateOfBirth)
            val maxPolicyTerm = determineMaximumPolicyTerm(currentAge)
            val minPolicyTerm = 5
            val isValidPolicyTerm = (minPolicyTerm <= policyTerm && maxPolicyTerm >= policyTerm)
            return if (isValidPolicyTerm) "" else "Please select the Policy Term"
        }

        const val DEFAULT_AGE = 31
        const val MINIMUM_POLICY_TERM_LIMIT = 5
        const val MAXIMUM_POLICY_TERM_LIMIT = 40
        const val MINIMUM_MATURITY_TERM_LIMIT = 23
        const val MAXIMUM_MATURITY_TERM_LIMIT = 75

        const val DEFAULT_CRITICAL_ILLNESS_SUM_ASSURED = 1000000
        const val STEP_SIZE_CRITICAL_ILLNESS_SUM_ASSURED = 10000
        const val MIN_CRITICAL_ILLNESS_SUM_ASSURED = 25000
        const val MAX_CRITICAL_ILLNESS_SUM_ASSURED = 5000000
        const val LIFE_LONG_POLICY_TERM_TEXT = "Life Long"

        const val MAXIMUM_LIFE_LONG_POLICY_TERM = 99

        /**
         * Returns the lumpsum as a string and, for Income, Extra Life Income and Income
         * Replacement, also stores it in leadUserModel.lumpsumAmount. Every other plan returns
         * sumAssuredAmount unchanged and leaves lumpsumAmount alone.
         */
        fun getTotalLumpsumBenefit(leadUserModel: C2p3dLeadUserModel, isUpsellSelected: Boolean): String {

            // When isUpsellSelected is true, every input is taken from the upgraded fields that
            // setUpsellModel fills in; otherwise the base fields are used. Mixing the two sets
            // would give a figure for no real plan.
            val upgradedPlanOption = if(isUpsellSelected) leadUserModel.upgradedPlanOption else leadUserModel.planOption
            val upgradedSubPlanOption = if(isUpsellSelected) leadUserModel.upgradedSubPlanOption else leadUserModel.subPlanOption
            val upgradedIncomeIncreasingPercentage = if(isUpsellSelected) leadUserModel.upgradedIncomeIncreasingPercentage else leadUserModel.monthlyIncomeIncreasingPercentage
            val upgradedMonthlyInocmeAmount = if(isUpsellSelected) leadUserModel.upgradedMonthlyInocmeAmount else leadUserModel.monthlyInocmeAmount
            val upgradedMonthlyIncomeTerm = if(isUpsellSelected) leadUserModel.upgradedMonthlyIncomeTerm else leadUserModel.monthlyIncomeTerm

            if(C2pp3dConstants.INCOME_PLANS.contains(upgradedPlanOption)){
                // The amount strings are parsed with no guard, so a null, empty or non-numeric
                // value throws NumberFormatException.
                val monthlyIncomeValue = java.lang.Long.parseLong(upgradedMonthlyInocmeAmount)

                return when(upgradedPlanOption){
                    C2pp3dConstants.INCOME, C2pp3dConstants.EXTRA_LIFE_INCOME -> {

                        val incomeTerm = Integer.parseInt(upgradedMonthlyIncomeTerm)

                        // Only LEVEL_INCOME takes the flat formula. Any other sub-option,
                        // including null, takes the increasing formula and needs a numeric
                        // increase percentage.
                        val sum = when(upgradedSubPlanOption){
                            C2pp3dConstants.LEVEL_INCOME -> {

                                (monthlyIncomeValue * incomeTerm * 12.0)

                            }

                            else -> {

                                val increase = Integer.parseInt(upgradedIncomeIncreasingPercentage)
                                // The yearly increase is worked out with Long division, so
                                // fractions of a rupee are dropped before the series sum. For
                                // example, 10 percent of 50000 a month gives 10*50000*12/100 =
                                // 60000 a year.
                                val calculation = (increase*monthlyIncomeValue*12)/100
                                val nDays = incomeTerm.toLong()
                                (calculation*nDays*(incomeTerm-1)/2.0 + (12*monthlyIncomeValue)*(nDays)).toDouble()

                            }
                        }

                        // The series gives 12*monthly*n for the base years plus step*n*(n-1)/2 for
                        // the rises. Taking 50000 a month, 20 years and 10 percent: 12000000 +
                        // 60000*20*19/2 = 23400000. Level income over 20 years gives 12000000. The
                        // sum assured is then added.
                        val totalLumpsumAmount = sum + java.lang.Long.parseLong(leadUserModel.sumAssuredAmount)

                        // The total is a Double, so toString switches to E notation at ten million
                        // and above; for example, 33400000.0 becomes "3.34E7".
                        leadUserModel.lumpsumAmount = totalLumpsumAmount.toString()

                        totalLumpsumAmount.toString()

                    }
                    C2pp3dConstants.INCOME_REPLACEMENT -> {

                        // Income Replacement takes its term from policyTerm rather than the
                        // monthly income term, and it does not add the sum assured to the result.
                        val incomeTerm = java.lang.Integer.parseInt(leadUserModel.policyTerm)

                        val sum = when(upgradedSubPlanOption){
                            C2pp3dConstants.LEVEL_INCOME -> {

                                (monthlyIncomeValue * incomeTerm * 12.0)

                            }

                            else -> {

                                val increase = java.lang.Integer.parseInt(upgradedIncomeIncreasingPercentage)
                                val calculation = (increase*monthlyIncomeValue*12)/100
                                val nDays = incomeTerm.toLong()
                                (calculation*nDays*(incomeTerm-1)/2.0 + (12*monthlyIncomeValue)*(nDays)).toDouble()

                            }
                        }

                        leadUserModel.lumpsumAmount = sum.toString()

                        sum.toString()

                    }
                    else -> {
                        // Only reached for an INCOME_PLANS entry that none of the branches above
                        // names, in which case the sum assured is returned as is.
                        leadUserModel.sumAssuredAmount
                    }
                }

            }
            else {

                return leadUserModel.sumAssuredAmount

            }
        }

        /**
         * The first matching rule wins, so both life-long plans are REGULAR even with Single
         * frequency or a shorter paying term. For example, Life, Annual, paying term 10 and policy
         * term 20 gives LIMITED.
         */
        fun getPremiumPayingOption(policyTerm: Int, premiumPayingTerm: Int, premiumFrequency: String, planOption: String) = when {
            planOption == LIFE_LONG_PROTECTION || planOption == _3D_LIFE_LONG_PROTECTION -> "REGULAR"
            premiumFrequency == SINGLE -> "SINGLE"
            premiumPayingTerm < policyTerm -> "LIMITED"
            else -> "REGULAR"
        }

        /**
         * Same order of rules without the life-long check, so a life-long plan whose paying term
         * is shorter than its policy term is reported as LIMITED here.
         */
        fun getPremiumPayingOptionFinalizedQuote(policyTerm: Int, premiumPayingTerm: Int, premiumFrequency: String) = when {
            premiumFrequency == SINGLE -> "SINGLE"
            premiumPayingTerm < policyTerm -> "LIMITED"
            else -> "REGULAR"
        }

        /**
         * Only Extra Life and Extra Life Income are capped. With top-up on, the limit is
         * ONE_CRORE_FIFTY_LAKH; otherwise it is THREE_CRORE. The message is paired even when the
         * check passes, so the Boolean alone decides.
         */
        fun isPlanOptionEnabledBasedOnMaximumSumAssured(sumAssured: Int, planOption: String, topUpOptionSelected: Boolean): Pair<Boolean, String> {
            return when (planOption) {
                EXTRA_LIFE, EXTRA_LIFE_INCOME -> {
                    if (topUpOptionSelected) {
                        Pair(sumAssured <= AppConstants.ONE_CRORE_FIFTY_LAKH && topUpOptionSelected, PLAN_OPTION_DISABLED_BASED_ON_TOP_UP_ERROR_MESSAGE)
                    } else {
                        Pair(sumAssured <= AppConstants.THREE_CRORE, MAXIMUM_SUM_ASSURED_ERROR_MESSAGE)
                    }
                }
                else -> Pair(true, "")
            }
        }

        // Error messages show the minimum amount in lakhs (1 lakh = 100000)
        fun isPlanOptionEnabledBasedOnMinimumSumAssured(sumAssured: Long, planOption: String, premiumFrequency: String): Pair<Boolean, String> {
            // Return of Premium with Single frequency needs at least THIRTY_LAKH. Every other
            // case, including Return of Premium at other frequencies, needs TWENTY_FIVE_LAKH.
            return when (planOption) {
                RETURN_OF_PREMIUM -> {
                    if(premiumFrequency == SINGLE)
                        Pair(sumAssured >= AppConstants.THIRTY_LAKH , C2pp3dConstants.MINIMUM_SUM_ASSURED_ERROR_MESSAGE(AppConstants.THIRTY_LAKH/100000))
                     else
                        Pair(sumAssured >= AppConstants.TWENTY_FIVE_LAKH , C2pp3dConstants.MINIMUM_SUM_ASSURED_ERROR_MESSAGE(AppConstants.TWENTY_FIVE_LAKH/100000))
                }
                else -> Pair(sumAssured >= AppConstants.TWENTY_FIVE_LAKH , C2pp3dConstants.MINIMUM_SUM_ASSURED_ERROR_MESSAGE(AppConstants.TWENTY_FIVE_LAKH/100000))
            }
        }



        /**
         * Return of Premium gets a frequency-based minimum of THIRTY_LAKH for Single and TEN_LAKH
         * otherwise. The two life-long plans and 3D Life are disabled only by Single frequency;
         * all other plans are always enabled.
         */
        fun isPlanOptionEnabledBasedOnPremiumFrequency(sumAssured: Int, planOption: String, premiumFrequency: String): Pair<Boolean, String> {
            return when (planOption) {
                RETURN_OF_PREMIUM -> {
                    if (premiumFrequency == SINGLE)
                        Pair(sumAssured >= AppConstants.THIRTY_LAKH, C2pp3dConstants.MINIMUM_SPECIFIC_SUM_ASSURED_ERROR_MESSAGE(AppConstants.THIRTY_LAKH/100000))
                    else
                        Pair(sumAssured >= AppConstants.TEN_LAKH, C2pp3dConstants.MINIMUM_SPECIFIC_SUM_ASSURED_ERROR_MESSAGE(AppConstants.TEN_LAKH/100000))
                }
                LIFE_LONG_PROTECTION -> {
                    Pair(premiumFrequency != SINGLE, C2pp3dConstants.PREMIUM_FREQUENCY_NOT_AVAILABLE)
                }
                _3D_LIFE_LONG_PROTECTION -> {
                    Pair(premiumFrequency != SINGLE, C2pp3dConstants.PREMIUM_FREQUENCY_NOT_AVAILABLE)
                }
                _3D_LIFE -> {
                    Pair(premiumFrequency != SINGLE, C2pp3dConstants.PREMIUM_FREQUENCY_NOT_AVAILABLE)
                }
                else ->
                    Pair(true, "")
            }
        }

        /**
         * The message is always empty; only the flag matters, and it is false for Single frequency
         * alone.
         */
        fun isTopUpEnabledBasedOnPremiumFrequency(premiumFrequency: String): Pair<Boolean, String> {
            return Pair(premiumFrequency != SINGLE, "")
        }

        // Top up is only allowed below 50 crore sum assured
        fun isTopUpEnabledBasedOnSumAssured(sumAssured: String): Pair<Boolean, String> {
            // An empty string counts as allowed. A non-numeric string, or a number past the Int
            // range, makes toInt throw NumberFormatException.
            return if (sumAssured.isNotEmpty()) {
                Pair(sumAssured.toInt() < 500000000, TOP_UP_ERROR_MESSAGE)
            } else {
                Pair(true, "")
            }
        }

        /**
         * Fills the upgraded-plan fields of leadUserModel. The premium fields are only set when
         * the chosen upgrade passes its checks; when a check fails, upgradationType is reset to
         * "none". isFromDropLink forces a fresh premium calculation in the plan_option and top-up
         * branches.
         */
        fun setUpsellModel(leadUserModel: C2p3dLeadUserModel,
                           mQuoteDataModel: QuoteDataModel,
                           premiumHelper: C2p3dPremiumHelper,
                           isFromDropLink: Boolean = false){
            // Null or empty top-up text becomes 0; any other non-numeric text throws
            // NumberFormatException.
            val topUpValue =
                if (!leadUserModel.topUpValue.isNullOrEmpty()) leadUserModel.topUpValue.toInt() else 0
            val subPlanOption = if (!leadUserModel.getSubPlanOption().isNullOrEmpty()) leadUserModel.getSubPlanOption()
                    else ""
            // getPlanOption must not be null here, or the non-null assertion throws before any
            // field is written.
            val currentPlanOptionDetails = UpsellModel(leadUserModel.getPlanOption()!!, subPlanOption, leadUserModel.isTopUpSelected, topUpValue)
            val upgradedPlanDetails = UpsellModel.getUpgradedPlan(currentPlanOptionDetails, leadUserModel)
            // upgradationType has to be stored before the apply block and the when below, because
            // both branch on it.
            leadUserModel.upgradationType = upgradedPlanDetails.first

            // Any type other than "none" requires a non-null upgraded plan, since second is
            // asserted non-null before its fields are copied.
            leadUserModel.apply {
                if (upgradationType != "none") {
                    upgradedPlanDetails.second!!.let { upgradedPlan ->
                        upgradedPlanOption = upgradedPlan.planName
                        upgradedSubPlanOption = upgradedPlan.subPlanOption
                        upgradedIncomeIncreasingPercentage = upgradedPlan.incomeIncreasingPercentage.toString()
                        upgradedTopUpFlag = upgradedPlan.isTopUpSelected
                        upgradedTopUpValue = upgradedPlan.topUpValue.toString()
                        upsellMessage = upgradedPlan.upsellMessage
                        upgradedLifeLongFlag = upgradedPlan.isLifeLongFlag
                        upgradedAccidentialBenefitPercent = upgradedPlan.accidentialBenefitPercent
                        upgradedMonthlyIncomeTerm = upgradedPlan.monthlyIncomeTerm
                        upgradedMonthlyInocmeAmount = upgradedPlan.monthlyInocmeAmount
                        showPremiumDifference = upgradedPlan.showPremiumDifference
                    }
                }
                else{
                    // isUpsell is cleared only here; later resets of upgradationType to "none"
                    // leave it as it was.
                    isUpsell = false
                }
            }

            // Collects every plan option, across all classifications, whose name exactly matches
            // the upgraded plan (case-sensitive), but only the first match is read.
            val availablePlanOption: ArrayList<PlanOptionModel> = ArrayList()
            when(leadUserModel.upgradationType){
                "income_increasing" ->{
                    computeUpgradedPlanPremium(upgradedPlanDetails.second!!, leadUserModel, premiumHelper)
                }
                "plan_option" -> {
                    // When nothing matches, availablePlanOption is empty, and the index 0 read
                    // that follows throws IndexOutOfBoundsException.
                    for (inner_item in mQuoteDataModel.planClassification) {
                        for (planOptionData in inner_item.planOptionList) {
                            if (planOptionData.planName.equals(leadUserModel.upgradedPlanOption , false)) {
                                availablePlanOption.add(planOptionData)
                            }
                        }
                    }
                    // If the matched option is not valid, no premium is set and the upgrade is
                    // dropped by setting the type to "none".
                    if (availablePlanOption[0].isValid) {
                        if (isFromDropLink) {
                            computeUpgradedPlanPremium(upgradedPlanDetails.second!!, leadUserModel, premiumHelper)
                        } else {
                            upgradedPlanDetails.second!!.apply {
                                // When a calculation is flagged, only Extra Life Income is
                                // recomputed here; any other plan name leaves the upgraded premium
                                // fields unchanged.
                                if(isPremiumToBeCalculated){
                                    when(planName){
                                        C2pp3dConstants.EXTRA_LIFE_INCOME -> {
                                            computeUpgradedPlanPremium(this, leadUserModel, premiumHelper)
                                        }
                                    }
                                }
                                else{
                                    leadUserModel.apply {
                                        // Without recalculation, the upgraded premium is the one
                                        // already quoted for the matching plan option in
                                        // mQuoteDataModel.
                                        upgradedPlanDiscountedPremium = availablePlanOption[0].discountedPremium
                                        upgradedPlanTax = availablePlanOption[0].tax
                                        upgradedPlanTotalPremium = availablePlanOption[0].totalPremium
                                    }
                                }
                            }
                        }
                    }

                    else leadUserModel.upgradationType = "none"
                }
                "top_up", "top_up_without_table" ->{
                    // Top-up upgrades are dropped for Single frequency, matching
                    // isTopUpEnabledBasedOnPremiumFrequency.
                    val premiumFrequency = leadUserModel.premiumfrequency
                    val isEnabledBasedOnPremiumFrequency = C2pp3dConstants.isTopUpEnabledBasedOnPremiumFrequency(premiumFrequency)
                    if (isEnabledBasedOnPremiumFrequency.first) {
                        upgradedPlanDetails.second!!.apply {
                            if(isFromDropLink){
                                computeUpgradedPlanPremium(this, leadUserModel, premiumHelper)
                            }
                            else   {
                                // When a calculation is flagged, only Income Replacement is
                                // recomputed; any other plan name leaves the upgraded premium
                                // fields unchanged.
                                if (isPremiumToBeCalculated) {
                                    when(planName){
                                        C2pp3dConstants.INCOME_REPLACEMENT -> {
                                            computeUpgradedPlanPremium(this, leadUserModel, premiumHelper)
                                        }
                                    }
                                } else {
                                    // Without recalculation, the upgraded premium is copied from
                                    // the base premium, so both show the same amounts.
                                    leadUserModel.apply {
                                        upgradedPlanTotalPremium = baseTotalPremium
                                        upgradedPlanDiscountedPremium = baseDiscountedPremium
                                        upgradedPlanTax = baseTaxAmount
                                    }
                                }
                            }
                        }
                    } else {
                        leadUserModel.upgradationType = "none"
                    }
                }
            }


        }

        /**
         * Configures the shared premiumHelper for the upgraded plan and writes its total,
         * discounted and tax results back to leadUserModel. A null upgradedPlanDetails throws at
         * the assertion on the next lines.
         */
        private fun computeUpgradedPlanPremium(upgradedPlanDetails: UpsellModel?, leadUserModel: C2p3dLeadUserModel,
                                                       premiumHelper: C2p3dPremiumHelper) {
            // A fresh PlanOptionModel carries only the upsell's sub-option, income fields and, for
            // Extra Life Income, the accidental benefit.
            val model = PlanOptionModel()
            upgradedPlanDetails!!
            model.apply {
                subOption = upgradedPlanDetails.subPlanOption
                incomePercentage = upgradedPlanDetails.incomeIncreasingPercentage.toString()
                monthlyIncome = upgradedPlanDetails.monthlyInocmeAmount
                incomeTerm = upgradedPlanDetails.monthlyIncomeTerm
                if (upgradedPlanDetails.planName == EXTRA_LIFE_INCOME) {
                    accidentialDeathBenefit = upgradedPlanDetails.accidentialBenefitPercent
                }
            }
            // computationType, planOptionModel and the helper's leadUserModel are all set before
            // calculateC2p3dPremium runs, and they stay on the helper after this returns.
            premiumHelper.apply {
                // computation type used for the upgraded plan premium
                computationType = 1
                planOptionModel = model
                this.leadUserModel = leadUserModel
                leadUserModel.apply {
                    // The discounted and tax values are read after calculateC2p3dPremium has run,
                    // so they match this calculation.
                    upgradedPlanTotalPremium = calculateC2p3dPremium(upgradedPlanDetails.planName).toString()
                    upgradedPlanDiscountedPremium = discountedPremiumAmount.toString()
                    upgradedPlanTax = taxAmount.toString()
                }
            }
        }
    }
}
