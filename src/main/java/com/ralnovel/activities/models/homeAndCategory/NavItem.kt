/*
 * One navigation menu entry as Gson reads it: a title, an icon and nested sub-options, parcelable
 * so it can travel between components.
 */
package com.ralnovel.activities.models.homeAndCategory

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class NavItem(
    @SerializedName("title")
    var title: String = "",
    @SerializedName("icon")
    var iconData: IconData? = null,
    @SerializedName("sub_options")
    var subOption: MenuSubOption? = null
) : Parcelable
