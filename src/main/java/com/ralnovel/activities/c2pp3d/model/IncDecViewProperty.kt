/*
 * Gson model for an input view's numeric limits and step size, its starting value, its maximum
 * length and its info texts.
 */
package com.ralnovel.activities.c2pp3d.model

import com.google.gson.annotations.SerializedName

/**
 * Every property defaults to null, so a key missing from the JSON stays null; only defaultValue is
 * var, so it can change after parsing.
 */
data class IncDecViewProperty (
        @SerializedName("minValue")
        val minValue : Int? = null,
        @SerializedName("is_info_icon_visible")
        val isInfoIconVisible: Boolean? = null,
        @SerializedName("maxValue")
        val maxValue : Int? = null,
        @SerializedName("view_type")
        val viewType : String? = null,
        @SerializedName("default_value")
        var defaultValue: Int? = null,
        @SerializedName("step_size")
        val stepSize : Int? = null,
        @SerializedName("max_length")
        val maxLength : Int? = null,
        @SerializedName("info_content")
        val infoContent: String? = null,
        @SerializedName("input_info_text")
        val inputInfoText: String? = null
)
