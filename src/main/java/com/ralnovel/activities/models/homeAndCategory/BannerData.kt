/*
 * Wraps one nullable SingleBanner taken from JSON key data, also Parcelable via Parcelize.
 */
package com.ralnovel.activities.models.homeAndCategory

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class BannerData (

   @SerializedName("data")
   var bannerData: SingleBanner? = null

): Parcelable
