/*
 * Wraps a category page found under the JSON key "content".
 */
package com.ralnovel.activities.models.homeAndCategory

import com.google.gson.annotations.SerializedName

data class CategoryPageDataModel(
    @SerializedName("content")
    var categoryPage: CategoryPageData? = null
)
