/*
 * Holds the navigation sub-items Gson reads from the JSON "content" array; the list and its
 * entries may be null.
 */
package com.ralnovel.activities.models.homeAndCategory

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class MenuSubOption(
    @SerializedName("content")
    var subOptionList: ArrayList<NavSubItem?>? = null
) : Parcelable
