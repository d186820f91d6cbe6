/*
 * Parcelable JSON model pairing an identifier and title with data points.
 */
package com.ralnovel.activities.c2pp3d.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class DynamicData(
    @SerializedName("identifier")
    val identifier: String,
    @SerializedName("title")
    val title: String,
    @SerializedName("data_points")
    val dataPoints: List<DataPoint>

): Parcelable
