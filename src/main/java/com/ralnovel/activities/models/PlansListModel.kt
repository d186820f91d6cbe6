/*
 * Parcelable holder that splits plans into a popular list and a full list; either list may be
 * null.
 */
package com.ralnovel.activities.models

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class PlansListModel(
    var popularPlans: List<PlanAllDetailsModel>? = null,
    var allPlans: List<PlanAllDetailsModel>? = null,
) : Parcelable
