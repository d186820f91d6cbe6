/*
 * Parcelable paging metadata parsed by Gson, holding the next page number, the page count and the
 * total item count, all nullable.
 */
package com.ralnovel.activities.models.homeAndCategory

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

@Parcelize
data class ContentMeta(
    @SerializedName("next_page")
    val nextPage: Int? = null,
    @SerializedName("num_of_pages")
    val numOfPages: Int? = null,
    @SerializedName("total_count")
    val totalCount: Int? = null
) : Parcelable
