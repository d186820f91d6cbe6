/*
 * Holds one plan benefit as Gson reads it from JSON, binding each snake_case key to a property
 * through its SerializedName annotation.
 */
package com.ralnovel.activities.c2pp3d.model

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable and defaults to null, so an absent key leaves its field null. The
 * JSON keys title, icon and value map to benefitFeature, benefitValueIcon and benefitValueText.
 */
data class PlanBenefit(
    @SerializedName("is_info_icon_visible")
    val isInfoIconVisible: Boolean? = null,
    @SerializedName("benefit_type")
    val benefitType: String? = null,
    @SerializedName("benefit_id")
    val benefitId: String? = null,
    @SerializedName("is_benefit_visible")
    val isBenefitVisible: Boolean? = null,
    @SerializedName("title")
    val benefitFeature: String? = null,
    @SerializedName("clickable_text")
    val clickableText: String? = null,
    @SerializedName("order")
    val order: Int? = null,

    @SerializedName("inc_dec_view_property")
    val incDecViewProperty: IncDecViewProperty? = null,
    @SerializedName("info_content")
    val infoContent: String? = null,
    @SerializedName("year_edit_text_view")
    val yearEditTextView: YearEditTextView? = null,
    @SerializedName("icon")
    val benefitValueIcon: String? = null,
    @SerializedName("value")
    val benefitValueText: String? = null,

    // mutable so the checkbox state can be updated after parsing
    @SerializedName("checkbox_value")
    var checkboxValue: Boolean? = null
)
