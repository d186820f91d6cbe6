/*
 * Describes one product option entry, parsed from JSON by Gson and made Parcelable through
 * @Parcelize so it can be passed in a Bundle or Intent.
 */
package com.ralnovel.activities.models.productoption

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

@Parcelize
data class Content(
    @field:SerializedName("description")
    val description: String? = null,
    @field:SerializedName("heading")
    val heading: String? = null,
    @SerializedName(value = "data", alternate = ["sub_options_ckeditor"])
    val data: Data? = null,
    @SerializedName(value = "icon")
    val icon: Icon? = null,
    @SerializedName("label")
    val label: String? = null,
    @SerializedName("title")
    val title: String? = null,
    @SerializedName("key")
    val key: String? = null
) : Parcelable
