/*
 * Carries a bulletin's icon resource and text across Android parcels, with an optional link and
 * regex set after construction. Only the icon and text are written to and read from the parcel, so
 * link and regex come back null after unparceling.
 */
package com.ralnovel.activities.c2pp3d.model

import android.os.Parcel
import android.os.Parcelable

class BulletinNewsDataModel(val mIconRes: Int, val mBulletinText: String) :
    Parcelable {
    private var mLink: String?=null
    private var mRegex: String?=null

    /**
     * Reads the fields in the same order writeToParcel writes them, int then string. A null string
     * becomes empty.
     */
    constructor(parcel: Parcel) : this(parcel.readInt(), parcel.readString() ?: "") {}

    fun getLink(): String? {
        return mLink
    }

    fun setLink(link: String) {
        mLink = link
    }

    fun getRegex(): String? {
        return mRegex
    }

    fun setRegex(regex: String) {
        mRegex = regex
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, i: Int) {
        parcel.writeInt(this.mIconRes)
        parcel.writeString(this.mBulletinText)
    }

    companion object CREATOR: Parcelable.Creator<BulletinNewsDataModel> {

        override fun createFromParcel(parcel: Parcel): BulletinNewsDataModel =
            BulletinNewsDataModel(parcel)

        override fun newArray(i: Int): Array<BulletinNewsDataModel?> = arrayOfNulls(i)
    }
}
