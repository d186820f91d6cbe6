/*
 * Plain mutable holder of three non-null strings, compared by identity.
 */
package com.ralnovel.activities.c2pp3d.model

class IncomeBenefitPayableData(
    var annual_income_benefit_payable: String,
    var total_income_benefit_payable: String,
    var sumassured_on_death: String
)
