/*
 * A child navigation entry: JSON "link" lands in keyOrLink, which defaults to empty rather than
 * null, and "image_url" in the read-only iconUrl.
 */
package com.ralnovel.activities.models.homeAndCategory

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class NavSubItem(
    @SerializedName("text")
    var title: String? = null,
    @SerializedName("link")
    var keyOrLink: String = "",
    @SerializedName("image_url")
    val iconUrl: String? = null
): Parcelable
