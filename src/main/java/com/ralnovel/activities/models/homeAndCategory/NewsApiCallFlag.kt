/*
 * Carries one boolean telling callers whether to call the news API.
 */
package com.ralnovel.activities.models.homeAndCategory

data class NewsApiCallFlag(
    val shouldCallNewsApi: Boolean
)
