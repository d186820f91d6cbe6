/*
 * Holds a named entry with an icon, an or-option flag, string bounds, identifiers and a list of
 * Document objects, and makes it Parcelable. Only the three constructor values plus id, minValue,
 * comparisonIdentifier, professionType, controlId and maxValue go through the parcel, written and
 * read in one fixed order that both sides must keep.
 */
package com.ralnovel.activities.c2pp3d.ui.document.models

import android.os.Parcel
import android.os.Parcelable

class DocumentsDataModel(
    var name: String? = null,
    var proofFontIcon: String? = null,
    var isOrOption: Boolean,
):Parcelable {

    var id: String = ""
    var minValue:String? =null
    var comparisonIdentifier:String? =null
    var professionType: List<String>? = null
    var controlId : String? =null
    var maxValue:String? =null

    /**
     * These flags and the document fields below are not written to the parcel, so a rebuilt copy
     * starts with their declared defaults.
     */
    var isUploaded: Boolean = false
    var isUploadLaterSelected: Boolean = false
    var sendViaEmailOrAddress: Boolean = false

    var documents = arrayListOf<Document>()
    var selectedDocForEmailCourier: Document? = null
    var docTypeID: String = ""
    var uploadedDocNames: ArrayList<Document>? = arrayListOf()

    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readByte() != 0.toByte()
    ) {
        id = parcel.readString()
        minValue = parcel.readString()
        comparisonIdentifier = parcel.readString()
        // createStringArrayList pairs with writeStringList, so a null list written there reads
        // back as null.
        professionType = parcel.createStringArrayList()
        controlId = parcel.readString()
        maxValue = parcel.readString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {

        parcel.writeString(name)
        parcel.writeString(proofFontIcon)
        parcel.writeByte(if (isOrOption) 1 else 0)
        parcel.writeString(id)
        parcel.writeString(minValue)
        parcel.writeString(comparisonIdentifier)
        parcel.writeStringList(professionType)
        parcel.writeString(controlId)
        parcel.writeString(maxValue)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DocumentsDataModel> {
        override fun createFromParcel(parcel: Parcel): DocumentsDataModel {
            return DocumentsDataModel(parcel)
        }

        override fun newArray(size: Int): Array<DocumentsDataModel?> {
            return arrayOfNulls(size)
        }
    }

}
