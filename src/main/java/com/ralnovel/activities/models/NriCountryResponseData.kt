/*
 * Gson envelope with a nullable list of country entries and a nullable error string; either one
 * may be absent.
 */
package com.ralnovel.activities.models

import com.google.gson.annotations.SerializedName

data class NriCountryResponseData(

    @SerializedName("response")
    var response: List<NriCountryResponse>? = null,

    @SerializedName("error")
    var error: String? = null
)
