/*
 * Gson model whose widgets map is a TreeMap, so its entries iterate in sorted key order, while
 * content stays an untyped JsonObject.
 */
package com.ralnovel.activities.models

import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName

import java.util.TreeMap

data class DynamicLeadPageDataResponse(
    @SerializedName("widgets")
    val widgets: TreeMap<String, String>? = null,
    @SerializedName("content")
    val content: JsonObject? = null
)
