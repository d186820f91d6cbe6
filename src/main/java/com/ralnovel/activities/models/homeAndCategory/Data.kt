/*
 * Gson model for a section's payload: label, icon, categories with default and selected choices,
 * read-more caption, the News items and their ContentMeta paging.
 */
package com.ralnovel.activities.models.homeAndCategory

import com.google.gson.annotations.SerializedName

/**
 * iconUrl is typed Any?, so Gson fills it with whatever JSON type the key holds, such as a string
 * or a map.
 */
data class Data(
    @SerializedName("icon_url")
    val iconUrl: Any? = null,
    @SerializedName("default-category")
    val defaultCategory: String? = null,
    @SerializedName("label")
    val label: String? = null,
    @SerializedName("categories")
    val categories: Categories? = null,
    @SerializedName("content_meta")
    val contentMeta: ContentMeta? = null,
    @SerializedName("selected_category")
    val selectedCategory: String? = null,
    @SerializedName("read_more_text")
    val readMoreText: String? = null,
    @SerializedName("content")
    val content: ArrayList<News>? = null
)
