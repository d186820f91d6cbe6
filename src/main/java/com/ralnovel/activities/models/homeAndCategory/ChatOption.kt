/*
 * Describes one chat option parsed by Gson: its text, image URL and link.
 */
package com.ralnovel.activities.models.homeAndCategory

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * All three fields stay null when their keys are missing.
 */
@Parcelize
data class ChatOption(
    @SerializedName("text")
    var optionName: String? = null,
    @SerializedName("image_url")
    var optionIcon: String? = null,
    @SerializedName("link")
    var keyOrUrl: String? = null
) : Parcelable
