/*
 * Holds an immutable title and body pair that can be written to and rebuilt from a Parcel, with
 * both strings kept in the order title then body.
 */
package com.ralnovel.activities.c2pp3d.ui.leadJourney.brochure

import android.os.Parcel
import android.os.Parcelable

class BrochureItem(val title:String, val body:String) : Parcelable {
    /**
     * Must read the strings in the same order that writeToParcel writes them, or the title and
     * body would swap.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(body)
    }

    /**
     * Returning 0 declares that no file descriptors are contained.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Parcelable requires the companion object to be named CREATOR.
     */
    companion object CREATOR : Parcelable.Creator<BrochureItem> {
        override fun createFromParcel(parcel: Parcel): BrochureItem {
            return BrochureItem(parcel)
        }

        override fun newArray(size: Int): Array<BrochureItem?> {
            return arrayOfNulls(size)
        }
    }


}
