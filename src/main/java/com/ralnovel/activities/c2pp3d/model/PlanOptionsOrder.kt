/*
 * Pairs a plan name with its order, both read from JSON as strings.
 */
package com.ralnovel.activities.c2pp3d.model

import com.google.gson.annotations.SerializedName

class PlanOptionsOrder(
    @SerializedName("plan_name")
    val planName: String,
    @SerializedName("order")
    val order: String
)
