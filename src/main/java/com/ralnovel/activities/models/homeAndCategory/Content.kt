/*
 * Gson model for one content block with optional widgets, tabs, a news-article list and a featured
 * section, each null when its key is absent.
 */
package com.ralnovel.activities.models.homeAndCategory

import com.google.gson.annotations.SerializedName

/**
 * Only featuredPlans is mutable, so it can be replaced after parsing.
 */
data class Content(
    @SerializedName("widgets")
    val widgets: Widgets? = null,
    @SerializedName("hk3AU0VrmtdVqlv")
    val tabsData: TabsData? = null,
    @SerializedName("1vdCuLuPOC0q7xn")
    val newsArticlesListData: NewsArticlesListData? = null,
    @SerializedName("oWHlmI3nTbdDDWp")
    var featuredPlans: FeaturedSection?=null
)
