/*
 * Request body with a single lov_type field that has a preset default value.
 */
package com.ralnovel.activities.models

import com.google.gson.annotations.SerializedName

data class NriCountryRequestData(
    @SerializedName("lov_type")
    var lov_type:String="NRI_COUNTRIES_C2W"
)
