/*
 * Holds the nested payload of a product option, parsed by Gson and parcelled by @Parcelize; the
 * sub_options_ckeditor key fills termsData.
 */
package com.ralnovel.activities.models.productoption

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

@Parcelize
data class Data(
    @field:SerializedName("text")
    val text: String? = null,

    @SerializedName(value = "label")
    val label: String? = null,

    @SerializedName(value = "title")
    val title: String? = null,

    @SerializedName(value = "sub_options_ckeditor")
    val termsData: Terms? = null

) : Parcelable
