/*
 * Parcelable header content whose three nullable strings start empty when built through the
 * constructor.
 */
package com.ralnovel.activities.models.homeAndCategory

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class MobilePlanHeaderContent(
    var text: String? = "",
    var title: String? = "",
    var link: String? = ""
) : Parcelable
