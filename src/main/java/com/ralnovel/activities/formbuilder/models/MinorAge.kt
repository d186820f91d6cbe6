/*
 * Wraps one Boolean flag, isMinor, as an immutable value with data-class equality.
 */
package com.ralnovel.activities.formbuilder.models

data class MinorAge(
    val isMinor: Boolean
)
