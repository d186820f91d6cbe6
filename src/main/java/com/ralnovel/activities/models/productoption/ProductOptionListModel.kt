/*
 * Describes one product option parsed by Gson and passed as a Parcelable.
 */
package com.ralnovel.activities.models.productoption

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * Three property names differ from their JSON keys: title fills termTitle, content fills
 * contentList, and sub_options_ckeditor fills termsData.
 */
@Parcelize
data class ProductOptionListModel(
    @SerializedName("data")
    val data: Data? = null,
    @SerializedName("label")
    val label: String? = null,
    @SerializedName("title")
    val termTitle: String? = null,
    @SerializedName("content")
    val contentList: List<Content>,
    @SerializedName("sub_options_ckeditor")
    val termsData: Terms? = null
) : Parcelable
