/*
 * Holds one icon entry that Gson fills from JSON and that can pass between Android components as a
 * Parcelable.
 */
package com.ralnovel.activities.models.productoption

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * Every property defaults to null, so any JSON key that is absent, including the content list,
 * leaves its property null.
 */
@Parcelize
data class Icon(
    @SerializedName("alt")
    val alt: String? = null,
    @SerializedName("text")
    val text: String? = null,
    @SerializedName("description")
    val description: String? = null,
    @SerializedName("image_url")
    val imageUrl: String? = null,
    @SerializedName("link")
    val link: String? = null,
    @SerializedName("content")
    val content: List<String>? = null,
    @SerializedName("label")
    val label: String? = null
): Parcelable
