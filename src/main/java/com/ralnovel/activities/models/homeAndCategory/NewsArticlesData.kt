/*
 * Holds news content in Parcelable form so it can pass between Android components.
 */
package com.ralnovel.activities.models.homeAndCategory

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * Parcelize generates the parceling code from the constructor's properties.
 */
@Parcelize
data class NewsArticlesData(
    var contentMeta: ContentMeta? = null,
    var currentCount: Int = 0,
    var newsList: ArrayList<News>? = null,
    var featuredPlansData: FeaturedPlanData? = null,
    ) : Parcelable
