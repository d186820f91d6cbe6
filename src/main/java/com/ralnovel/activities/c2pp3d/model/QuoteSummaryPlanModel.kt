/*
 * Holds the display values for one plan in a quote summary. Its init block rewrites sumAssured or
 * policyTerm based on the plan name.
 */
package com.ralnovel.activities.c2pp3d.model

class QuoteSummaryPlanModel(
    val planName: String,
    val planImage: Int,
    var policyTerm: String,
    var sumAssured: String,
    val premiumFrequency: String,
    val discountedPremiumAmount: String,
    val taxAmount: String,
    val totalPremiumAmount: String,
    val actionIcon: Int,
    var lumpsum: String? = ""
) {

    init {
        // For the income plans, lumpsum must be non-null. For example, planName "Income" with
        // lumpsum "500000" gives sumAssured "500000". The life-long plans show "Life Long".
        when (planName) {
            "Income", "Income Replacement", "Extra Life Income" -> sumAssured = lumpsum!!
            "Life Long Protection", "3D Life Long Protection" -> policyTerm = "Life Long"
        }
    }
}
