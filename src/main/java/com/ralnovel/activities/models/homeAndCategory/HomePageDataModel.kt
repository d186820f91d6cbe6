/*
 * Holds the parsed home page response: the default article category string and the nested content
 * payload, each null when absent.
 */
package com.ralnovel.activities.models.homeAndCategory

import com.google.gson.annotations.SerializedName

data class HomePageDataModel(
        @SerializedName("default-article-category")
        var defaultArticleCategory: String? = null,

        @SerializedName("content")
        var homePageData: HomePageData? = null
)
