/*
 * Reads a Gson element as text, turning JSON null into an empty string.
 */
package com.ralnovel.activities.utils.extension

import com.google.gson.JsonElement
import com.google.gson.JsonNull

fun JsonElement.getString(): String {
    if (this is JsonNull) {
        return ""
    } else {
        return asString
    }
}
