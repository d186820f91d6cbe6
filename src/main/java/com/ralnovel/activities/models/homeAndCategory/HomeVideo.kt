/*
 * Parcelable wrapper that Gson fills from a JSON object whose content array holds VideoItem
 * entries; the list stays null if absent.
 */
package com.ralnovel.activities.models.homeAndCategory

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class HomeVideo(
        @SerializedName("content")
        var videoList: ArrayList<VideoItem>? = null
) : Parcelable
