/*
 * Wraps the list of chat options read from the JSON key "content".
 */
package com.ralnovel.activities.models.homeAndCategory

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * A missing list stays null, not empty.
 */
@Parcelize
data class ChatOptions(
    @SerializedName("content")
    var optionList: ArrayList<ChatOption>? = null
) : Parcelable
