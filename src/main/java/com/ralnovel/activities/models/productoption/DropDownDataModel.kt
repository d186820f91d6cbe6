/*
 * Pairs a heading with a description and parcels them by hand: writeToParcel writes the two
 * strings and the Parcel constructor reads them back in the same order.
 */
package com.ralnovel.activities.models.productoption

import android.os.Parcel
import android.os.Parcelable

data class DropDownDataModel(
    val heading: String,
    val description: String
): Parcelable{
    /**
     * Reads in write order; readString()!! throws if either string comes back null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(heading)
        parcel.writeString(description)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DropDownDataModel> {
        override fun createFromParcel(parcel: Parcel): DropDownDataModel {
            return DropDownDataModel(parcel)
        }

        override fun newArray(size: Int): Array<DropDownDataModel?> {
            return arrayOfNulls(size)
        }
    }
}
