/*
 * Wraps an optional Content, which Gson reads from the JSON key "content".
 */
package com.ralnovel.activities.models.homeAndCategory

import com.google.gson.annotations.SerializedName

data class RecommendationPlan(
    @SerializedName("content")
    val content: Content? = null
)
