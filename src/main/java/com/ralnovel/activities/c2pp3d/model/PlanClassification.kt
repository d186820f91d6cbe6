/*
 * Groups plan options under one classification label, with a flag marking whether that group is
 * selected.
 */
package com.ralnovel.activities.c2pp3d.model

import com.google.gson.annotations.SerializedName

class PlanClassification(
    @SerializedName("classification")
    val classification: String = "",
    @SerializedName("is_selected")
    val isSelected: Boolean? = null,
    @SerializedName("plans")
    val planOptionList: MutableList<PlanOptionModel>
) {
}
