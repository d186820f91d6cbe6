/*
 * Parcelable menu payload: a list of NavItem entries, which may themselves be null, read from
 * content, plus an image_visibility flag that defaults to false.
 */
package com.ralnovel.activities.models.homeAndCategory

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class MenuData(
        @SerializedName("content")
        var menuOptions: ArrayList<NavItem?>? = null,
        @SerializedName("image_visibility")
        var menuIconVisibility: Boolean = false
) : Parcelable
