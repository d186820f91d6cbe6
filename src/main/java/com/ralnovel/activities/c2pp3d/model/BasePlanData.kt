/*
 * Holds a plan name and its top-up flag, both strings that default to empty.
 */
package com.ralnovel.activities.c2pp3d.model

data class BasePlanData(
    val topup_flag: String="",
    val plan: String=""
)
