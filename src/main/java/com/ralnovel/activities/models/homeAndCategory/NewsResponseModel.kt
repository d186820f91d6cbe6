/*
 * Gson model of a news page response: the page title and its Content body.
 */
package com.ralnovel.activities.models.homeAndCategory

import com.google.gson.annotations.SerializedName

/**
 * Either field stays null when page_title or content is absent.
 */
data class NewsResponseModel(

    @SerializedName("page_title")
    val pageTitle: String? = null,

    @SerializedName("content")
    val content: Content? = null
)
