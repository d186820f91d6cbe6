/*
 * Holds banner settings that Gson parses from JSON; since every parameter has a default, a
 * no-argument constructor exists, so absent keys keep false or empty-string values.
 */
package com.ralnovel.activities.models.productDetails

import com.google.gson.annotations.SerializedName

data class Banner(
        @SerializedName("is_one_time")
        var isOneTime: Boolean = false,
        @SerializedName("visibility")
        var visibility: Boolean = false,
        @SerializedName("web_url")
        var webUrl: String = "",
        @SerializedName("bannerUrl")
        var bannerUrl: String = "",
        @SerializedName("product_code")
        var productCode: String? = "",
        @SerializedName("banner_text")
        var bannerText: String? = "")
