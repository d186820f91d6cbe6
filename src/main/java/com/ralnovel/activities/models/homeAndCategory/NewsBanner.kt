/*
 * Parcelable holder for a news banner image URL, read from the JSON key banner_image.
 */
package com.ralnovel.activities.models.homeAndCategory

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class NewsBanner(
    @SerializedName("banner_image")
    var bannerUrl: String? = null,
) : Parcelable
