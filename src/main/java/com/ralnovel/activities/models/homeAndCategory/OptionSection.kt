/*
 * Wraps the section payload that Gson reads from the icon_name key, as a Parcelable.
 */
package com.ralnovel.activities.models.homeAndCategory

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

/**
 * The field stays null when the key is absent.
 */
@Parcelize
data class OptionSection(
        @SerializedName("icon_name")
        var sectionData: OptionSectionData? = null
) : Parcelable
