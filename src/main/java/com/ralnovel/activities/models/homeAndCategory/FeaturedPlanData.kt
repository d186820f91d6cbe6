/*
 * Parcelable Gson model of a featured-plans section, mapping the JSON "content" array to
 * featuredPlans and "section_title" to sectionTitle.
 */
package com.ralnovel.activities.models.homeAndCategory

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * Both the list and its items may be null, so readers must handle missing entries.
 */
@Parcelize
data class FeaturedPlanData(
    @SerializedName("content") var featuredPlans: List<FeaturedPlansItem?>? = null,
    @SerializedName("section_title") var sectionTitle: String? = null
): Parcelable
