/*
 * Holds one option entry that Gson reads from JSON and that Android can pass around as a
 * Parcelable.
 */
package com.ralnovel.activities.models.homeAndCategory

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

/**
 * Every parameter has a default, so missing JSON keys leave empty strings.
 */
@Parcelize
data class OptionItem(
        @SerializedName("image_url")
        var iconUrl: String = "",
        @SerializedName("text")
        var title: String = "",
        @SerializedName("link")
        var keyOrLink: String = ""
) : Parcelable
