/*
 * Parcelable header payload in which the JSON keys "customer_service_images" and "header_images"
 * both map to nullable ChatOptions, left null when absent.
 */
package com.ralnovel.activities.models.homeAndCategory

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

@Parcelize
data class HeaderData(
    @SerializedName("customer_service_images") var chatOptions: ChatOptions? = null,
    @SerializedName("header_images") var toolBarData: ChatOptions? = null
) : Parcelable
