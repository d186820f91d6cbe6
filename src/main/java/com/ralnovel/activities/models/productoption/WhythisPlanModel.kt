/*
 * Parcelable data class holding an optional title and a list of DropDownDataModel items.
 * writeToParcel writes the title and then the typed list, and the Parcel constructor reads them
 * back in that same order, so both sides must change together.
 */
package com.ralnovel.activities.models.productoption

import android.os.Parcel
import android.os.Parcelable

data class WhythisPlanModel(
        val title: String? = null,
        val dropDownList: List<DropDownDataModel>
): Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeTypedList(dropDownList)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<WhythisPlanModel> {
        override fun createFromParcel(parcel: Parcel): WhythisPlanModel {
            return WhythisPlanModel(parcel)
        }

        override fun newArray(size: Int): Array<WhythisPlanModel?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * The `!!` throws a NullPointerException if the parcel yields a null list, so dropDownList is
     * never null after unmarshalling.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.createTypedArrayList(DropDownDataModel.CREATOR)!!) {
    }
}
