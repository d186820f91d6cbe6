/*
 * One-method callback a caller implements to react to dialog cancellation.
 */
package com.ralnovel.activities.utils

interface OnDialogCancelCallback{
    fun onDialogCancel()
}
