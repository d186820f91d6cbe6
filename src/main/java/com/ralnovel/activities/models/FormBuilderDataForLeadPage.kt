/*
 * Gson wrapper that pairs the nested Data with a slug defaulting to an empty string.
 */
package com.ralnovel.activities.models

import com.google.gson.annotations.SerializedName

data class FormBuilderDataForLeadPage(
    @SerializedName("data")
    val data: Data? = null,
    @SerializedName("slug")
    val slug: String? = ""
)
