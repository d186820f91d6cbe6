/*
 * Parcelable heading-and-description pair, both defaulting to empty strings rather than null.
 */
package com.ralnovel.activities.models

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

@Parcelize
class ClaimDetails(
    var heading: String = "",
    var description: String = ""
) : Parcelable
