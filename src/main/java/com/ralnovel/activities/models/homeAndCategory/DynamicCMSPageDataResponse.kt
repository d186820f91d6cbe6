/*
 * Holds a CMS page response parsed by Gson: a slug, its widgets and its content left as raw JSON.
 */
package com.ralnovel.activities.models.homeAndCategory

import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName
import java.util.TreeMap

/**
 * The slug defaults to an empty string, and the TreeMap keeps the widgets sorted by key.
 */
data class DynamicCMSPageDataResponse(
    @SerializedName("slug") val slug: String = "",
    @SerializedName("widgets") val widgets: TreeMap<String, String> ?= null,
    @SerializedName("content") val content: JsonObject ?=null
)
