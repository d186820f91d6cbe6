/*
 * Request parameters for fetching news: slug, host, categories and an optional page.
 */
package com.ralnovel.activities.models.homeAndCategory

data class NewsDataRequest(
    val slug: String,
    val host: String,
    val categories: ArrayList<String>,
    var page:Int?
)
