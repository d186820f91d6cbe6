/*
 * Carries the option items that Gson reads from the content key, as a Parcelable.
 */
package com.ralnovel.activities.models.homeAndCategory

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

/**
 * Both the list and its entries may be null, so readers must check each.
 */
@Parcelize
data class OptionSectionData(
        @SerializedName("content")
        var optionList: List<OptionItem?>? = null
) : Parcelable
