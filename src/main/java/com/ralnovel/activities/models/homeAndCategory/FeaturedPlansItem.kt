package com.ralnovel.activities.models.homeAndCategory

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

/**
 * Every parameter has a default, so there is a no-arg constructor; Gson then keeps the defaults
 * when JSON keys are missing.
 */
@Parcelize
data class FeaturedPlansItem(

    @SerializedName("plan_type") var planType: String = "",
    @SerializedName("lead_slug") var leadSlug: String = "",
    @SerializedName("plan_title") var planTitle: String = "",
    @SerializedName("product_url") var productKeyOrUrl: String? = null,
    @SerializedName("product_code") var productCode: String? = null,
    @SerializedName("plan_rating") var planRating: String? = null,
    @SerializedName("plan_description") var planDescription: String = "",
    @SerializedName("button_text") var buttonText: String = "",
    @SerializedName("top_disclaimer") var topDisclaimer: String = "",
    var sectionTitle: String = ""
) : Parcelable
