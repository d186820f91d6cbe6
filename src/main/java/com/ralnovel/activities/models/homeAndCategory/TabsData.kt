/*
 * Gson maps the top-level "data" object to Data, which stays null when the key is absent.
 */
package com.ralnovel.activities.models.homeAndCategory

import com.google.gson.annotations.SerializedName

data class TabsData(
    @SerializedName("data")
    val data: Data? = null
)
