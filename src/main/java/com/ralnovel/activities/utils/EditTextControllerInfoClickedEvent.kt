/*
 * Immutable event value carrying one Long controller id, compared by value.
 */
package com.ralnovel.activities.utils

data class EditTextControllerInfoClickedEvent(val controllerId :Long)
