/*
 * Holds icons, texts, pop-up content and a nested CardContent, filled by Gson from the annotated
 * keys and passed between components as a Parcelable. As a data class it gets value equality and
 * copy(). The parcel code writes the six strings and then the card, and it reads them back in that
 * same order.
 */
package com.ralnovel.activities.c2pp3d.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class DataPoint(
        @SerializedName("icon") val icon: String,
        @SerializedName("light_icon") val lightIcon: String,
        @SerializedName("text") val text: String,
        @SerializedName("title") val title: String,
        @SerializedName("button_text") val buttonText: String,
        @SerializedName("pop_up_content") val popUpContent: String,
        @SerializedName("card_content") val cardContent: CardContent
) : Parcelable {
    /**
     * The read order must match writeToParcel exactly, or every later field shifts. Passing
     * CardContent's class loader lets readParcelable find its CREATOR, and the !! throws if the
     * card comes back null.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readParcelable<CardContent>(CardContent::class.java.classLoader)!!
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(icon)
        parcel.writeString(lightIcon)
        parcel.writeString(text)
        parcel.writeString(title)
        parcel.writeString(buttonText)
        parcel.writeString(popUpContent)
        // writeParcelable also records the class name, which readParcelable uses to pick the
        // matching CREATOR.
        parcel.writeParcelable(cardContent, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DataPoint> {
        override fun createFromParcel(parcel: Parcel): DataPoint {
            return DataPoint(parcel)
        }

        override fun newArray(size: Int): Array<DataPoint?> {
            return arrayOfNulls(size)
        }
    }

}
