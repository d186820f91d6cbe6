/*
 * Gson model nesting a nullable Response under the JSON key response.
 */
package com.ralnovel.activities.models

import com.google.gson.annotations.SerializedName

data class LeadData(
    @SerializedName("response")
    val response: Response? = null
)
