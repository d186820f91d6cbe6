/*
 * Gson model for an image's alt, id and url, typed Any? so strings, numbers or objects all parse,
 * null when missing.
 */
package com.ralnovel.activities.models.homeAndCategory

import com.google.gson.annotations.SerializedName

data class Image(
        @SerializedName("alt")
        val alt: Any? = null,
        @SerializedName("id")
        val id: Any? = null,
        @SerializedName("url")
        val url: Any? = null
)
