/*
 * Parcelable bundle that pairs a slug with plan data and banner details; each is nullable and null
 * by default.
 */
package com.ralnovel.activities.models.homeAndCategory

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class FeaturePlanContentWithBanner(
    var slug: String? = null,
    var planData: PlanData? = null,
    var bannerDetails: BannerDetails? = null
) : Parcelable {
}
