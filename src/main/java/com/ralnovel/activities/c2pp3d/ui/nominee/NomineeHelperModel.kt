/*
 * Mutable holder pairing a nominee's name with an id and an allocated fund amount.
 */
package com.ralnovel.activities.c2pp3d.ui.nominee

class NomineeHelperModel {
    var id: Int = 0
    var nomineeName: String = ""
    var allocatedFund: Int = 0
}
