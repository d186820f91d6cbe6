/*
 * Holds the sections of a category page parsed by Gson; Parcelize makes the whole page Parcelable.
 */
package com.ralnovel.activities.models.homeAndCategory

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * Each section defaults to null, so a key missing from the JSON leaves that section null.
 */
@Parcelize
data class CategoryPageData(
    @SerializedName("jRXLmN6zCzr87zr")
    var headerOptions: HeaderOptions? = null,
    @SerializedName("mtHrWGTT89ZwsW2")
    var topBanners: TopBannerSection? = null,
    @SerializedName("0C5KJRNySnfxmBj")
    var homeOptions: HomeOptionSection? = null,
    @SerializedName("EdJHQZhJ2LSqaO4")
    var comboPlan: FeaturedSection? = null,
    @SerializedName("zv3GUiCj6QfL6Xt")
    var trendingPlan: FeaturedSection? = null
) : Parcelable
