/*
 * Bundles the optional INAD and C4CI parts of a finalized rider request.
 */
package com.ralnovel.activities.c2pp3d.model

data class RiderFinalizedRequest(
    val INAD: com.ralnovel.activities.c2pp3d.model.INAD?,
    val C4CI: com.ralnovel.activities.c2pp3d.model.C4CI?
) {
    override fun toString(): String {
        return "RiderFinalizedRequest(INAD=$INAD, C4CI=$C4CI)"
    }
}
