/*
 * Groups a required slug, host and category-name list into one value.
 */
package com.ralnovel.activities.models.homeAndCategory

data class CmsDataRequest(val slug: String, val host: String, val categories: ArrayList<String>)
