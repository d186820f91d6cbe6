/*
 * Holds one row of a top-up benefit schedule as display strings. The first five fields are
 * required. The five benefit columns after them default to "", so a row can be built with only the
 * first five values.
 */
package com.ralnovel.activities.c2pp3d.model

class TopUpListItemModel(
    var policyAnniversary: String,
    var sumAssured: String,
    var premium: String,
    var annualPremium: String,
    var deathBenefit: String,
    var sumAssuredOnDeath: String = "",
    var cumulativePremium: String = "",
    var annualIncomeBenefit: String = "",
    var totalIncomeBenefit: String = "",
    var maturityBenefit: String = ""
) {

    override fun toString(): String {
        return "TopUpListItemModel(policyAnniversary='$policyAnniversary', sumAssured='$sumAssured', premium='$premium', annualPremium='$annualPremium', deathBenefit='$deathBenefit', sumAssuredOnDeath='$sumAssuredOnDeath', cumulativePremium='$cumulativePremium', annualIncomeBenefit='$annualIncomeBenefit', totalIncomeBenefit='$totalIncomeBenefit')"
    }
}
