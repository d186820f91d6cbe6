/*
 * Gson fills each field from the numeric-string JSON keys "0" and "1", as nullable strings.
 */
package com.ralnovel.activities.models.homeAndCategory

import com.google.gson.annotations.SerializedName

data class Widgets(
    @SerializedName("0")
    val jsonMember0: String? = null,
    @SerializedName("1")
    val jsonMember1: String? = null
)
