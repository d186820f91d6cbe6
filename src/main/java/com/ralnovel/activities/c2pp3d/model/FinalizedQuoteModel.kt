/*
 * Holds one finalized quote as an immutable data class. Nearly every value is stored as a String,
 * including amounts, terms and flags. Parsing and checking those values is therefore left to the
 * code that reads them.
 */
package com.ralnovel.activities.c2pp3d.model

/**
 * Callers must pass base_plan_data, rider, accident_death_benefit and increase_income_percentage
 * because these have no defaults, and the last three may be null. Every other field defaults to an
 * empty string, so an omitted value looks the same as an empty one. Among those fields, only
 * monthly_income may also be null.
 */
data class FinalizedQuoteModel(
    val isINADRiderIncluded: String = "",
    val is_smoker: String = "",
    val premium_paying_term: String = "",
    val gender: String = "",
    val city: String = "",
    val premium_amount: String = "",
    val sum_assured: String = "",
    val is_upsell: String = "",
    val frequency: String = "",
    val isCIRiderIncluded: String = "",
    val total_premium: String = "",
    val premium: String = "",
    val agreedConditions: String = "",
    val term: String = "",
    val state: String = "",
    val journey_type: String = "",
    val first_name: String = "",
    val email: String = "",
    val planTotalPremium: String = "",
    val topup_flag: String = "",
    val lumpsum: String = "",
    val ppt_selection: String = "",
    val last_name: String = "",
    val resident_status: String = "",
    val lead_number: String = "",
    val base_plan_data: BasePlanData,
    val is_combo: String = "",
    val nationality: String = "",
    val phone: String = "",
    val dob: String = "",
    val total_payable_premium: String = "",
    val premium_paying_term_option: String = "",
    val is_nri: String = "",
    val option: String = "",
    val monthly_income: String? = "",
    val rider: RiderFinalizedRequest?,
    val accident_death_benefit: String?,
    val increase_income_percentage: String?
)
