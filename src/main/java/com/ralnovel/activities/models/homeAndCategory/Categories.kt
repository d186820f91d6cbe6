/*
 * Maps a labelled JSON group of ContentItem entries via Gson; both fields may be null.
 */
package com.ralnovel.activities.models.homeAndCategory

import com.google.gson.annotations.SerializedName

data class Categories(
		@SerializedName("label")
		val label: String? = null,
		@SerializedName("content")
		val content: List<ContentItem>? = null
)
