/*
 * Holds one document entry (name, icon, type, upload and selection flags) and makes it Parcelable
 * so Android can pass it between components. writeToParcel and the Parcel constructor must handle
 * the same fields in the same order, and CREATOR rebuilds instances from that stream.
 */
package com.ralnovel.activities.c2pp3d.ui.document.models

import android.os.Parcel
import android.os.Parcelable

data class Document(var name: String? =null ,var documentFontIcon: String? = null ,var type: String) : Parcelable {

    var isUploaded: Boolean = false
    var isSelected: Boolean = false
    var documentFontIconSelected: String? = null
    /**
     * Not written to the parcel, so a rebuilt copy gets the empty-string default here.
     */
    var filename: String ? = ""

    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    ) {

        // Each boolean travels as one byte, 1 for true and 0 for false, so any nonzero byte reads
        // back as true.
        isUploaded = parcel.readByte() != 0.toByte()
        isSelected = parcel.readByte() != 0.toByte()
        documentFontIconSelected = parcel.readString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {

        parcel.writeString(name)
        parcel.writeString(documentFontIcon)
        parcel.writeString(type)
        parcel.writeByte(if (isUploaded) 1 else 0)
        parcel.writeByte(if (isSelected) 1 else 0)
        parcel.writeString(documentFontIconSelected)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Document> {


        override fun createFromParcel(parcel: Parcel): Document {

            return Document(parcel)
        }

        override fun newArray(size: Int): Array<Document?> {
            return arrayOfNulls(size)
        }
    }




}
