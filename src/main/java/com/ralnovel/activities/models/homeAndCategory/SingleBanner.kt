/*
 * Gson maps the "banner_url" JSON object to one BannerItem, and Parcelize lets it travel in
 * Android Bundles.
 */
package com.ralnovel.activities.models.homeAndCategory

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

@Parcelize
data class SingleBanner(
    @SerializedName("banner_url")
    var bannerItem: BannerItem? = null
) : Parcelable
