/*
 * Holds a plan's title and content, plus an optional disclaimer whose visibility flag defaults to
 * false.
 */
package com.ralnovel.activities.models.productoption

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class ProductPlanModel(
    val title: String,
    val content: String,
    val disclaimerText: String? = null,
    val isDisclaimerVisible: Boolean = false,
    val disclaimerTitle: String? = null
) : Parcelable
