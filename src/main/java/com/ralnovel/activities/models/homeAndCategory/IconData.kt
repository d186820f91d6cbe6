/*
 * Parcelable pair of an icon's image URL and its link value, both falling back to empty strings
 * when the JSON omits them.
 */
package com.ralnovel.activities.models.homeAndCategory

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class IconData(
    @SerializedName("image_url")
    var iconUrl: String="",
    @SerializedName("link")
    var keyOrLink: String="") : Parcelable
