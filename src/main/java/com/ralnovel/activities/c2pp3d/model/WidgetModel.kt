/*
 * Gson fills each field of this immutable data class from the capitalised JSON key beside it; a
 * key missing from the JSON leaves that field null.
 */
package com.ralnovel.activities.c2pp3d.model

import com.google.gson.annotations.SerializedName

data class WidgetModel(
        @SerializedName("Id") val id: Int? = null,
        @SerializedName("InputType") val inputType: String? = null,
        @SerializedName("Value") val value: String? = null,
        @SerializedName("LabelText") val labelText: String? = null,
        @SerializedName("InfoDetails") val infoDetails: InfoDetails? = null,
        @SerializedName("ShowInfoIcon") val showInfoIcon: Boolean? = null)
