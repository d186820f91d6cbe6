/*
 * Gson reads the "data" object into BannerListData, left null when absent, and Parcelize makes it
 * passable in Bundles.
 */
package com.ralnovel.activities.models.homeAndCategory

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

@Parcelize
data class TopBannerSection(
    @SerializedName("data")
    var bannerListData: BannerListData? = null
) : Parcelable
