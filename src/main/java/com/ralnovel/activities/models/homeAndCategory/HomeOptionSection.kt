/*
 * Maps the JSON "data" object to a nullable OptionSection, made parcelable by @Parcelize.
 */
package com.ralnovel.activities.models.homeAndCategory

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class HomeOptionSection(@SerializedName("data")
                             var optionSection:OptionSection? = null):Parcelable
