/*
 * Holds the JSON "data" object as a nullable FeaturedPlanData, made Parcelable by generated
 * @Parcelize code.
 */
package com.ralnovel.activities.models.homeAndCategory

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

@Parcelize
data class FeaturedSection(
    @SerializedName("data") var data: FeaturedPlanData? = null
) : Parcelable
