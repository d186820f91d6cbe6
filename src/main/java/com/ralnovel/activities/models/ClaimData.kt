/*
 * Parcelable claim with a nullable icon URL, an empty-default title and a nullable ClaimDetails
 * list.
 */
package com.ralnovel.activities.models

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

@Parcelize
class ClaimData(
    var iconUrl: String? = null,
    var title: String="",
    var claimDetails: ArrayList<ClaimDetails>? = null
) : Parcelable
