/*
 * Holds one banner entry that Gson parses from JSON, mapping keys such as image_url to differently
 * named properties, and that can be passed between Android components as a Parcelable.
 */
package com.ralnovel.activities.models.homeAndCategory

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * Every parameter has a default, so Kotlin also generates a no-argument constructor that Gson can
 * call.
 */
@Parcelize
data class BannerItem(
		@SerializedName("description")
		var descriptions: String = "",
		@SerializedName("image_url")
		var bannerUrl: String = "",
		@SerializedName("link")
		var keyOrLink: String = "",
		@SerializedName("text")
		var bannerText: String = "",
		@SerializedName("lead_slug")
		var leadSlug: String = ""
) : Parcelable
