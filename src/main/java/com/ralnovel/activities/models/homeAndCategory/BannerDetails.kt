/*
 * Parcelable banner fields: URL and redirect link default to null, description and text to empty
 * strings.
 */
package com.ralnovel.activities.models.homeAndCategory

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class   BannerDetails(var bannerUrl:String? = null,
                             var bannerRedirectLink:String? = null,
                             var description:String?="",
                             var text:String?="")
    : Parcelable
