/*
 * Wraps a nullable ArrayList of ClaimData, which stays null until it is assigned.
 */
package com.ralnovel.activities.models

data class Claims(
    var list: ArrayList<ClaimData>? = null
)
