/*
 * Removes characters such as < > % ; = from text; null gives empty.
 */
package com.ralnovel.activities.utils.extension

fun String?.validate(): String {
    this?.let {
        return it.replace(Regex("[<>%^*()+:;=?|]"), "")

    }
    return ""
}
