/*
 * Gathers the home page's sections from one JSON object, each under its own key, into a single
 * parcelable holder.
 */
package com.ralnovel.activities.models.homeAndCategory

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class HomePageData(@SerializedName("kMLFJkudGtzAMK4")
                        var headerOptions:HeaderOptions? = null,
                        @SerializedName("hbjQ3OfOJ7JsON8")
                        var topBanners:TopBannerSection? = null,
                        @SerializedName("sbP8jatCaAdFmO0")
                        var homeOptions:HomeOptionSection? = null,
                        @SerializedName("1WWG9RitgNpK24d")
                        var section4: FeaturedSection? = null,
                        @SerializedName("TUiSHtFzdVbJ6ON")
                        var section5:BannerData? = null,
                        @SerializedName("0BKK9MwG60wM8Vx")
                        var newsArticle: ArticleSection? = null,
                        @SerializedName("NROpqiMHE59kP4A")
                        var menuSection: MenuSection? = null):Parcelable
