/*
 * Wraps one nullable ArticleData taken from JSON key data, Parcelable for passing in Bundles.
 */
package com.ralnovel.activities.models.homeAndCategory

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class ArticleSection  (@SerializedName("data") var articleData: ArticleData? = null): Parcelable
