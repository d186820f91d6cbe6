/*
 * Parcelable wrapper mapping a JSON object's data key onto a MenuData, which is left null when
 * that key is absent.
 */
package com.ralnovel.activities.models.homeAndCategory

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class MenuSection(
        @SerializedName("data")
        var menuData: MenuData? = null
) : Parcelable
