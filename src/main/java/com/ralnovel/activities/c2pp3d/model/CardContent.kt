/*
 * Carries a text and its clickable part, mapped from JSON keys through Gson annotations, and
 * passed between Android components as a Parcelable.
 */
package com.ralnovel.activities.c2pp3d.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

class CardContent(
        @SerializedName("text") val text: String,
        @SerializedName("clickable_text") val clickableText: String
) : Parcelable {
        /**
         * Reads the fields in the same order that writeToParcel writes them; the !! throws if a
         * null string comes back.
         */
        constructor(parcel: Parcel) : this(
                parcel.readString()!!,
                parcel.readString()!!
        ) {
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(text)
                parcel.writeString(clickableText)
        }

        override fun describeContents(): Int {
                return 0
        }

        /**
         * Android looks up this CREATOR to rebuild instances from a Parcel.
         */
        companion object CREATOR : Parcelable.Creator<CardContent> {
                override fun createFromParcel(parcel: Parcel): CardContent {
                        return CardContent(parcel)
                }

                override fun newArray(size: Int): Array<CardContent?> {
                        return arrayOfNulls(size)
                }
        }
}
