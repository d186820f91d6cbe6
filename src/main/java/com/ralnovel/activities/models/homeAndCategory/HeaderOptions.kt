/*
 * Wraps the JSON "data" object as a nullable HeaderData, made parcelable by @Parcelize for passing
 * in Bundles.
 */
package com.ralnovel.activities.models.homeAndCategory

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class HeaderOptions(@SerializedName("data")
                         var headerData:HeaderData? = null):Parcelable
