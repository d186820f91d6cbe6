/*
 * Carries a plan's display details, read from JSON by Gson and passed between Android components
 * as a Parcelable.
 */
package com.ralnovel.activities.c2pp3d.model

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

/**
 * Parcelize writes every constructor property to the parcel, including productCode, which has no
 * SerializedName; isFavourite and productCode are var, so both can change after creation.
 */
@Parcelize
class PlanDetailsModel(
    @SerializedName("plan_name")
    val planName: String = "",
    @SerializedName("plan_description")
    val planDescriptionText: String = "",
    @SerializedName("rating")
    val starRating: Float = 0.0f,
    @SerializedName("tag_text")
    val tagText: String = "",
    @SerializedName("recently_viewed")
    val recentlyViewed: String = "",
    @SerializedName("is_favourite")
    var isFavourite: Boolean = false,
    var productCode: String = ""
) : Parcelable
