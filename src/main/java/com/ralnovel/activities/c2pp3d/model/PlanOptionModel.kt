/*
 * Holds one plan option read from JSON through Gson, with each field bound to the snake_case key
 * in its SerializedName. Most amounts are kept as strings. UI flags such as isCompare, isExpanded,
 * isValid and invalidErrorMsg are mutable and sit beside the parsed values. The full constructor
 * sets every field, and the no-argument constructor delegates to it with defaults.
 */
package com.ralnovel.activities.c2pp3d.model

import com.google.gson.annotations.SerializedName

class PlanOptionModel  {

    @SerializedName("discounted_premium")
    var discountedPremium : String? = null
    @SerializedName("top_up_value")
    var topUpValue : String = ""
    @SerializedName("tax")
    var tax :String? = null
    @SerializedName("total_premium")
    var totalPremium :String? = null
    /**
     * Read-only after construction and filled from the plan_image key.
     */
    @SerializedName("plan_image")
    val  planIcon : String?
    @SerializedName("is_compare")
    var isCompare : Boolean = false
    @SerializedName("is_expanded")
    var isExpanded : Boolean = false
    @SerializedName("benifits")
    val benefitList : List<PlanBenefit>?
    @SerializedName("is_selected")
    val isSelected : Boolean?
    @SerializedName("is_valid")
    var isValid : Boolean = true
    @SerializedName("invalid_error_msg")
    var invalidErrorMsg : String? = null
    /**
     * Has no SerializedName, so Gson matches it by its own field name under the default naming
     * policy.
     */
    var invalidCause : String? = null
    @SerializedName("sub_classification")
    val subClassification :String?
    @SerializedName("plan_name")
    val planName :String?
    @SerializedName("frequency")
    var frequency :String? = null
    @SerializedName("order")
    var order :Int? = null
    @SerializedName("lumpsum")
    var lumpsum :String? = null
    @SerializedName("accidential_death_benefit")
    var accidentialDeathBenefit :String? = null
    @SerializedName("monthly_income")
    var monthlyIncome :String? = null
    @SerializedName("income_term")
    var incomeTerm :String? = null
    @SerializedName("income_percentage")
    var incomePercentage :String? =null
    @SerializedName("sub_option")
    var subOption :String? =null

    /**
     * Assigns every parameter to its field one to one. The vals planIcon, benefitList, isSelected,
     * subClassification and planName can only be set here.
     */
    constructor(discountedPremium: String?, topUpValue: String, tax: String?, totalPremium: String?, planIcon: String?, isCompare: Boolean, isExpanded: Boolean, benefitList: List<PlanBenefit>?, isSelected: Boolean?, isValid: Boolean, invalidErrorMsg: String?,invalidCause: String?,subClassification:String?,planName:String?,frequency:String?,order:Int?,lumpsum:String?,accidentialDeathBenefit:String?,
            monthlyIncome:String?,
            incomeTerm:String?,
            incomePercentage:String?,
    subOption:String?) {
        this.discountedPremium = discountedPremium
        this.topUpValue = topUpValue
        this.tax = tax
        this.totalPremium = totalPremium
        this.planIcon = planIcon
        this.isCompare = isCompare
        this.isExpanded = isExpanded
        this.benefitList = benefitList
        this.isSelected = isSelected
        this.isValid = isValid
        this.invalidErrorMsg = invalidErrorMsg
        this.invalidCause = invalidCause
        this.subClassification = subClassification
        this.planName = planName
        this.frequency = frequency
        this.order = order
        this.lumpsum = lumpsum
        this.accidentialDeathBenefit = accidentialDeathBenefit
        this.monthlyIncome = monthlyIncome
        this.incomeTerm = incomeTerm
        this.incomePercentage = incomePercentage
        this.subOption = subOption
    }

    /**
     * Default instance: topUpValue is "", isValid is true, isCompare and isExpanded are false, and
     * every nullable field is null. Gson can build instances through this constructor.
     */
    constructor() : this(null, "", null, null, null, false, false, null, null, true, null, null, null, null, null, null, null, null, null, null, null, null)
}
