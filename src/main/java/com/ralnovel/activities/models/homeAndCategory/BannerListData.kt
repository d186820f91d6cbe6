/*
 * Pairs an optional banner block with an optional video block, parsed by Gson and parcelable.
 */
package com.ralnovel.activities.models.homeAndCategory

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * Both default to null when the JSON omits them.
 */
@Parcelize
data class BannerListData(
	@SerializedName("banner_url")
	var bannerUrls: HomeBanner? = null,
	@SerializedName("video_url")
	var videoUrls: HomeVideo? = null
) : Parcelable
