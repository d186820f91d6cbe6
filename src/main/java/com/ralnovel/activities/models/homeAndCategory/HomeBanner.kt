/*
 * Maps the JSON "content" array to a nullable list of BannerItem, made parcelable by @Parcelize.
 */
package com.ralnovel.activities.models.homeAndCategory

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class HomeBanner(@SerializedName("content")
                      var bannerList:ArrayList<BannerItem>? = null):Parcelable
