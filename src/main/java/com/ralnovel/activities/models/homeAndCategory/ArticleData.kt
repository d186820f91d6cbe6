/*
 * Gson-mapped article block: News list from content, link label from read_more_text, title from
 * blue_heading; Parcelize makes it passable between Android components.
 */
package com.ralnovel.activities.models.homeAndCategory

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class ArticleData(

   @SerializedName("content")
   var articleList: ArrayList<News> ? = null,

   @SerializedName("read_more_text")
   var clickAbleText: String = "Read More",

   @SerializedName("blue_heading")
   var sectionTitle: String?=null
): Parcelable
