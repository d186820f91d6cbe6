/*
 * Groups app-wide constants in a companion object: charset and algorithm names, string keys for
 * option tables and dynamic content, benefit and plan identifiers, and numeric limits and amounts.
 * Two lists are built when the class loads. CANCER_CARE_PLAN_DETAILS_MODEL is assembled from
 * private benefit strings and drawable ids. COMPARE_OPTION_MODEL_LIST is assembled from the
 * identifier and label constants. Members marked const are inlined at compile time, while plain
 * vals are read from the companion object at runtime.
 */
package com.ralnovel.activities.utils

import com.ralnovel.activities.R
import com.ralnovel.activities.c2pp3d.model.CancerCarePlansDetailsModel
import com.ralnovel.activities.c2pp3d.model.CompareOptionModel

class AppConstants {

    companion object {
        /**
         * Both are name strings: a charset name and an algorithm name. AES_KEY holds no key bytes.
         */
        const val UTF8 = "UTF-8"
        const val AES_KEY = "AES"

        /**
         * Lookups must use these exact strings, including case; for example,
         * _3D_LIFE__LONG_PROTECTION_TABLE_NAME uses an uppercase D and a capital L.
         */
        const val LIFE_TABLE_NAME = "life_option"
        const val _3D_LIFE_TABLE_NAME = "3d_life_option"
        const val EXTRA_LIFE_TABLE_NAME = "extra_life_option"
        const val INCOME_TABLE_NAME = "incom_option"
        const val EXTRA_LIFE_INCOME_TABLE_NAME = "extra_life_income_option"
        const val PPT_CONVERSION_FACTOR_TABLE_NAME = "ppt_conversion_factor"
        const val LIFE_LONG_PROTECTION_TABLE_NAME = "life_long_prot_option"
        const val _3D_LIFE__LONG_PROTECTION_TABLE_NAME = "3D_Life_long_Prot_option"
        const val RETURN_OF_PREMIUM_TABLE_NAME = "return_of_premium"
        const val INCOME_REPLACEMENT_TABLE_NAME = "income_replacement_option"

        /**
         * String keys that select a block of dynamic content, grouped by a product prefix.
         */
        const val C2I_DYNAMIC_DATA_IDENTIFIER = "c2i_bulletin_points"
        const val C2R_DYNAMIC_DATA_IDENTIFIER = "c2r_bulletin_points"
        const val C2W_BULLETIN_POINTS_DYNAMIC_DATA_IDENTIFIER = "c2w_bulletin_points"
        const val C2P3D_FEATURES_IDENTIFIER = "c2p3d_features"
        const val C2P3D_BULLETIN_POINTS_DYNAMIC_DATA_IDENTIFIER = "c2p3d_bulletin_points"
        const val C2P3D_ADD_ON_BENEFITS_DATA_IDENTIFIER = "c2p3d_add_on_benefits"
        const val C2P3D_FAQ_IDENTIFIER = "c2p3d_faq_upfront"
        const val SP_BULLETIN_POINTS_DYNAMIC_DATA_IDENTIFIER = "sp_bulletin_points"
        const val CC_DYNAMIC_DATA_IDENTIFIER = "cc_bulletin_points"
        /**
         * Defaults equal the minimums. The policy term runs 10 to 80 in steps of 1, giving 71
         * values. The sum assured runs 1,000,000 to 5,000,000 in steps of 100,000, giving 41
         * values.
         */
        const val CC_DEFAULT_POLICY_TERM = 10
        const val CC_DEFAULT_SUM_ASSURED = 1000000
        const val CC_MAX_POLICY_TERM = 80
        const val CC_MAX_SUM_ASSURED = 5000000
        const val CC_MIN_POLICY_TERM = 10
        const val CC_MIN_SUM_ASSURED = 1000000
        const val CC_STEP_SIZE_POLICY_TERM = 1
        const val CC_STEP_SIZE_SUM_ASSURED = 100000

        const val WHY_SHOULD_YOU_BUY_DYNAMIC_DATA_IDENTIFIER = "why_should_buy_c2p3d"

        const val PGP_DYNAMIC_DATA_IDENTIFIER = "pgp_bulletin_points"
        /**
         * Underscores follow Indian digit grouping and are ignored by the compiler, so ONE_LAKH
         * equals 100000.
         */
        const val ONE_LAKH = 1_00_000

        const val CANCER_CARE_MIN_PREMIUM_ERROR = "Calculated premium is less than minimum allowed premium"
        const val CANCER_CARE_MAX_PREMIUM_ERROR = "Calculated premium is greater than maximum allowed premium"
        const val ERROR = "Error"

        /**
         * Each identifier here is the second argument of exactly one CompareOptionModel in
         * COMPARE_OPTION_MODEL_LIST.
         */
        const val PREMIUM_IDENTIFIER = "premium"
        const val LUMPSUM_PAYOUT_BENEFIT_IDENTIFIER = "lumpsum_payout"
        const val TOP_UP_IDENTIFIER = "top_up"
        const val ACCIDENTIAL_PREMIUM_WAIVER_BENEFIT_IDENTIFIER = "accidential_premium_waiver"
        const val CRITICAL_ILLNESS_PREMIUM_WAIVER_BENEFIT_IDENTIFIER = "critical_illness_premium_waiver"
        const val MONTHLY_INCOME_BENEFIT_IDENTIFIER = "monthly_income"
        const val ACCIDENTIAL_DEATH_PAYOUT_BENEFIT_IDENTIFIER = "accidential_death_payout"
        const val INCREASING_MONTHLY_INCOME_BENEFIT_IDENTIFIER = "increasing_monthly_income"
        const val WHOLE_LIFE_COVER_IDENTIFIER = "whole_life_cover"
        const val SURVIVAL_BENEFIT_IDENTIFIER = "survival_benefit"


        /**
         * These are Strings, not Booleans, so they must be compared with string equality against
         * text values.
         */
        val FALSE = "false"
        val TRUE = "true"

        val CC_ANNUAL_PREMIUM_FREQUENCY = "Annually"
        val CANCER_COVER = "Cancer Cover"
        val ACCIDENTIAL_BENEFIT = "Accidental Benefit"
        val CRITICAL_ILLNESS = "Critical Illness"
        const val TERMINAL_ILLNESS = "Terminal Illness"
        const val CRITICAL_ILLNESSES = "Critical Illnesses"
        val GOLD_PLAN = "Gold"
        val SILVER_PLAN = "Silver"
        val PLATINUM_PLAN = "Platinum"

        /**
         * The plan values embed "+" with no spaces, so comparisons against them must match that
         * spelling exactly.
         */
        const val LUMPSUM_PLAN_VALUE = "Lumpsum"
        const val LUMPSUM_PLUS_MONTHLY_PLAN_VALUE = "Lumpsum+Monthly"
        const val LUMPSUM_PLUS_LIFE_LONG_PLAN_VALUE = "Lumpsum+LifeLong"


        /**
         * TEN_LAKH is 1,000,000, FIFTY_CRORE is 500,000,000, THREE_CRORE is 30,000,000,
         * TWENTY_FIVE_LAKH is 2,500,000, THIRTY_LAKH is 3,000,000 and ONE_CRORE_FIFTY_LAKH is
         * 15,000,000. All of them fit in Int, whose maximum is 2,147,483,647.
         */
        val TEN_LAKH = 10_00_000
        const val FIFTY_CRORE = 5_00_000_000
        val THREE_CRORE = 3_00_00_000
        val TWENTY_FIVE_LAKH = 25_00_000
        val THIRTY_LAKH = 30_00_000
        val ONE_CRORE_FIFTY_LAKH = 1_50_00_000
        /**
         * These benefit texts carry inline sup and small HTML tags, so they show as markup only
         * where the text is rendered as HTML; elsewhere the raw tags appear.
         */
        private const val CC_BENEFIT_POINT_ONE = "Sum insured payout on detection of early stage/major cancer<sup><small>9</small></sup>"
        private const val CC_BENEFIT_POINT_TWO = "Initial sum insured increases by 10% each year<sup><small>7</small></sup>"
        private const val CC_BENEFIT_POINT_THREE = "Monthly income equal to 1% of sum insured for next 5 policy years<sup><small>10</small></sup>"
        val NO_RESULT_FOUND = "No Result Found"

        /**
         * Key names stored as plain strings; whatever writes an entry and whatever reads it back
         * must both use the same constant.
         */
        val PLAN_OPTION_TYPE_KEY = "plan_option_type"
        val IS_LIFE_LONG_COVER_KEY = "is_life_long_cover"

        /**
         * Type tags describing how a benefit row combines text, inputs, checkboxes, icons or
         * values.
         */
        const val CHECK_BOX_INPUT_BENEFIT = "Checkbox_Input"
        const val TEXT_ICON_BENEFIT = "Text_Icon"
        const val TEXT_INPUT_BENEFIT = "Text_Input"
        const val TEXT_INPUT_INPUT_BENEFIT = "Text_Input_Input"
        const val TEXT_TEXT_BENEFIT = "Text_Text"
        const val TEXT_VALUE_BENEFIT = "Text_Value"

        /**
         * These are declared as nullable String even though both are initialised to non-null
         * literals.
         */
        val INFO_TITLE: String? = "info_title"
        val INFO_DESCRIPTION: String? = "info_description"

        /**
         * These are parallel arrays of seven array-resource ids in the same topic order, so index
         * i of the headers pairs with index i of the contents. Keep both the same length and order
         * when adding a topic.
         */
        val FAQ_HEADERS_ARRAY = intArrayOf(R.array.faq_headers_why_term_insurance, R.array.faq_headers_about_hdfc_c2p3d, R.array.faq_headers_critical_illness_rider, R.array.faq_headers_income_benefit_rider, R.array.faq_headers_buying_online, R.array.faq_headers_why_hdfc_life, R.array.faq_headers_exclusion)
        val FAQ_CONTENTS_ARRAY = intArrayOf(R.array.faq_content_why_term_insurance, R.array.faq_content_about_hdfc_c2p3d, R.array.faq_content_critical_illness_rider, R.array.faq_content_income_benefit_rider, R.array.faq_content_buying_online, R.array.faq_content_why_hdfc_life, R.array.faq_content_exclusion)

        /**
         * A list with a single entry, "Annually".
         */
        val CC_PREMIUM_FREQUENCY_LIST = arrayListOf(CC_ANNUAL_PREMIUM_FREQUENCY)

        /**
         * The benefit lists are cumulative: Silver has point one, Gold adds point two, and
         * Platinum adds point three, giving 1, 2 and 3 entries.
         */
        private val SILVER_PLAN_BENEFITS = arrayListOf(CC_BENEFIT_POINT_ONE)

        private val GOLD_PLAN_BENEFITS = arrayListOf(CC_BENEFIT_POINT_ONE, CC_BENEFIT_POINT_TWO)

        private val PLATINUM_PLAN_BENEFITS = arrayListOf(CC_BENEFIT_POINT_ONE, CC_BENEFIT_POINT_TWO, CC_BENEFIT_POINT_THREE)

        /**
         * Three plans in Silver, Gold, Platinum order, each pairing a drawable id, a plan name and
         * its benefit list.
         */
        val CANCER_CARE_PLAN_DETAILS_MODEL: List<CancerCarePlansDetailsModel> = arrayListOf(CancerCarePlansDetailsModel(R.drawable.ic_silver_plan, SILVER_PLAN, SILVER_PLAN_BENEFITS),
                CancerCarePlansDetailsModel(R.drawable.ic_gold_plan, GOLD_PLAN, GOLD_PLAN_BENEFITS),
                CancerCarePlansDetailsModel(R.drawable.ic_plantinum_plan, PLATINUM_PLAN, PLATINUM_PLAN_BENEFITS))

        /**
         * Ten options, where the first argument equals each entry's position, 0 to 9. Only the
         * premium entry has the flag false and empty description strings. The last argument is
         * TERMINAL_ILLNESS for the lumpsum payout, CRITICAL_ILLNESSES for the critical-illness
         * waiver, and empty for all others.
         */
        val COMPARE_OPTION_MODEL_LIST = arrayListOf(CompareOptionModel(0, PREMIUM_IDENTIFIER, false, "", "Premium", ""),
                CompareOptionModel(1, LUMPSUM_PAYOUT_BENEFIT_IDENTIFIER, true, "Nominee receives this lumpsum amount as benefit", "Lumpsum Payout on Death or Terminal Illness", TERMINAL_ILLNESS),
                CompareOptionModel(2, TOP_UP_IDENTIFIER, true, "This is not applicable when Sum Assured / Lumpsum Benefit value is more than:-\n1. 50 Cr for All Plan options except Extra Life and Extra Life Income\n2. 1.5 Cr for Extra Life and Extra Life Income", "Increase SA annually by (%)", ""),
                CompareOptionModel(3, ACCIDENTIAL_PREMIUM_WAIVER_BENEFIT_IDENTIFIER, true, "All future premiums are waived off in case of total permanent disability due to an accident.", "Waiver of Premium on Accident Disability", ""),
                CompareOptionModel(4, MONTHLY_INCOME_BENEFIT_IDENTIFIER, true, "Apart from lumpsum benefit, nominee receives an additional monthly income for a maximum of 20 years except in case of Income Replacement option.", "Monthly Income on Death", ""),
                CompareOptionModel(5, INCREASING_MONTHLY_INCOME_BENEFIT_IDENTIFIER, true, "For Income replacement option, the increasing monthly income is fixed at 10 % annually. For others, you can select a % of your choice.", "Increasing monthly income on death (%)", ""),
                CompareOptionModel(6, ACCIDENTIAL_DEATH_PAYOUT_BENEFIT_IDENTIFIER, true, "Apart from the lumpsum benefit, nominee receives additional sum insured in case of death due to accident.", "Additional Payout in case of death due to accident", ""),
                CompareOptionModel(7, CRITICAL_ILLNESS_PREMIUM_WAIVER_BENEFIT_IDENTIFIER, true, "All future premiums are waived off upon diagnosis of any of the mentioned 34 critical illnesses.", "Waiver of Premium on 34 Critical Illnesses", CRITICAL_ILLNESSES),
                CompareOptionModel(8, WHOLE_LIFE_COVER_IDENTIFIER, true, "Get a life long protection for the premium paying term.", "Whole Life Cover", ""),
                CompareOptionModel(9, SURVIVAL_BENEFIT_IDENTIFIER, true, "Get all your premiums<sup><small>12</small></sup> back on maturity of policy term.", "Return of Premium on survival", ""))
    }
}
