/*
 * Wraps optional terms text, read from the JSON text key, as a Parcelable.
 */
package com.ralnovel.activities.models.productoption

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class Terms(
    @SerializedName("text")
    val termsText: String?=null,
):Parcelable
