/*
 * Holds one plan's display data together with mutable pricing, selection and validation state; the
 * amounts are strings that start at "0".
 */
package com.ralnovel.activities.c2pp3d.model

import com.ralnovel.activities.utils.AppConstants

class CancerCarePlansDetailsModel(
    val planImageRes: Int,
    val planName: String,
    val planBenefits: List<String>,
    var totalPremiumAmount: String = "0",
    var discountedPremiumAmount: String = "0",
    var taxAmount: String = "0",
    var premiumFrequency: String = AppConstants.CC_ANNUAL_PREMIUM_FREQUENCY,
    var isChecked: Boolean = false,
    var isValid: Boolean = true,
    var errorMessage: String = ""
)
