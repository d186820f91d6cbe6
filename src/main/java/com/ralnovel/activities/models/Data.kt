/*
 * Gson maps the snake_case JSON keys onto these fields, and each field defaults to null, so a
 * missing key stays null.
 */
package com.ralnovel.activities.models

import com.google.gson.annotations.SerializedName

data class Data(
    @SerializedName("product_name")
    val productName: String? = null,
    @SerializedName("redirection_url")
    val redirectionUrl: String? = null,
    @SerializedName("lead_form_data")
    val leadformData: LeadData? = null,
    @SerializedName("event_code")
    val eventCode: String? = null
)
