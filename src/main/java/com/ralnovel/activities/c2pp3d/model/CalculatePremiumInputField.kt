/*
 * Wraps the input widgets read from the "InputFields" key. The list defaults to null.
 */
package com.ralnovel.activities.c2pp3d.model

import com.google.gson.annotations.SerializedName

data class CalculatePremiumInputField (
    @SerializedName("InputFields") val response: List<WidgetModel>? = null
)
