/*
 * Maps one item of a news articles JSON list through Gson, with each property bound to the key in
 * its SerializedName annotation.
 */
package com.ralnovel.activities.models.homeAndCategory

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable and defaults to null, so a key missing from the JSON leaves its
 * property null.
 */
data class NewsArticlesListData(

    @SerializedName("template_url")
    val templateUrl: String? = null,

    @SerializedName("data")
    val data: Data? = null,

    @SerializedName("label")
    val label: String? = null,

    @SerializedName("id")
    val id: String? = null,

    @SerializedName("type")
    val type: String? = null,

    @SerializedName("fields")
    val fields: Fields? = null,

    @SerializedName("slug")
    val slug: String? = null
)
