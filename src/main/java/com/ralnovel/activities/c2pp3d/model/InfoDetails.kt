/*
 * Gson model mapping the capitalized Content and Title keys to nullable properties.
 */
package com.ralnovel.activities.c2pp3d.model

import com.google.gson.annotations.SerializedName

data class InfoDetails(
    @SerializedName("Content")
    val content: String? = null,
    @SerializedName("Title")
    val title: String? = null
)
