/*
 * Gson maps the JSON keys code, lov_type and description onto nullable strings, and @Parcelize
 * generates the Parcelable code so each entry can go in a Bundle.
 */
package com.ralnovel.activities.models

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class NriCountryResponse(
    @SerializedName("code")
    var code: String? = null,

    @SerializedName("lov_type")
    var lov_type: String? = null,

    @SerializedName("description")
    var description: String? = null
) : Parcelable
