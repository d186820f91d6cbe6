/*
 * One news item as Gson reads it, parcelable so it can be passed between components.
 */
package com.ralnovel.activities.models.homeAndCategory

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * JSON "url" maps to the field named type, "excerpt" to srtDescription and "content" to
 * description; every field, the nested banner included, is nullable.
 */
@Parcelize
data class News(

    @SerializedName("excerpt")
    var srtDescription : String? = null,
    @SerializedName("title")
    var title : String? = null,
    @SerializedName("url")
    var type : String? = null,
    @SerializedName("content")
    var description : String? = null,

    @SerializedName("banner_image")
    var bannerData: NewsBanner? = null

) : Parcelable
