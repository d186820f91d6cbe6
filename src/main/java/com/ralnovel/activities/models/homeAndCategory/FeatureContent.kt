/*
 * Parcelable holder for one feature entry's link, text, description and image URL, all optional
 * and null by default.
 */
package com.ralnovel.activities.models.homeAndCategory

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class FeatureContent(
    var link: String? = null,
    var text: String? = null,
    var description: String? = null,
    var imageUrl: String? = null
) : Parcelable {
}
