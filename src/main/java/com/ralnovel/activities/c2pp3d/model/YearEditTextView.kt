/*
 * Gson-mapped limits, default, length cap and info text for a year input; every field is nullable,
 * and only defaultValue can be reassigned after parsing.
 */
package com.ralnovel.activities.c2pp3d.model

import com.google.gson.annotations.SerializedName

class YearEditTextView(
        @SerializedName("minValue") val minValue: Int? = null,
        @SerializedName("maxValue") val maxValue: Int? = null,
        @SerializedName("default_value") var defaultValue: Int? = null,
        @SerializedName("max_length") val maxLength: Int? = null,
        @SerializedName("input_info_text") val inputInfoText: String? = null
)
