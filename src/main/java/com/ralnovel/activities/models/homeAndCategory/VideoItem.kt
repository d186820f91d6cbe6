/*
 * Holds one video's "iframe_src" URL and "video_id", both nullable strings filled by Gson, and
 * Parcelize allows passing it in Bundles.
 */
package com.ralnovel.activities.models.homeAndCategory

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

@Parcelize
data class VideoItem(
    @SerializedName("iframe_src")
    var videoUrl: String? = null,
    @SerializedName("video_id")
    var videoId: String? = null
) : Parcelable
