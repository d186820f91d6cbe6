/*
 * Parcelable pair of one plan's details and its info points, both nullable; @Parcelize needs both
 * property types to be parcelable too.
 */
package com.ralnovel.activities.models

import android.os.Parcelable
import com.ralnovel.activities.c2pp3d.model.DynamicData
import com.ralnovel.activities.c2pp3d.model.PlanDetailsModel
import kotlinx.android.parcel.Parcelize

@Parcelize
data class PlanAllDetailsModel(
    var planDetails: PlanDetailsModel? = null,
    var planInfoPoints: DynamicData? = null,
) : Parcelable
