/*
 * Holds the text, links and nested content for one plan as a mutable value that can be written to
 * and read back from an Android Parcel.
 */
package com.ralnovel.activities.models.homeAndCategory

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * Parcelize generates the Parcel code from the constructor properties, so FeatureContent and
 * BannerDetails must be parcelable too; strings default to empty, while the list, banner and
 * eventCode default to null.
 */
@Parcelize
data class PlanData(
    var resumeText: String? = "",
    var parentPlanName: String? = "",
    var getaQuoteUrl: String? = "",
    var planTitle: String? = "",
    var planType: String? = "",
    var planRating: String? = "",
    var getaQuoteText: String? = "",
    var planDescription: String? = "",
    var productCode: String? = "",
    var featurePlanList: ArrayList<FeatureContent>? = null,
    var resumeApplicationUrl: String? = "",
    var bannerDetails: BannerDetails? = null,
    var videoUrl: String? = "",
    var topDisclaimer: String? = "",
    var bottomDisclaimer: String? = "",
    var leadSlug: String? = "",
    var inCardDisclaimer: String? = "",
    var eventCode: String? = null
) : Parcelable
