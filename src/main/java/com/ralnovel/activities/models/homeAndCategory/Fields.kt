/*
 * Two optional string lists read by Gson, null when their keys are missing; the hyphenated
 * "text-list" key needs @SerializedName to reach textList.
 */
package com.ralnovel.activities.models.homeAndCategory

import com.google.gson.annotations.SerializedName

data class Fields(
    @SerializedName("textfield") val textfield: List<String>? = null,
    @SerializedName("text-list") val textList: List<String>? = null
)
