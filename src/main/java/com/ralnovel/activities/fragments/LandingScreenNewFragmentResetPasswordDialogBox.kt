/*
 * ProceedToRetry with empty methods, given to the reset-password click listener for its onRetry
 * call.
 */
package com.ralnovel.activities.fragments

import com.ralnovel.activities.utils.interfaces.ProceedToRetry

internal class LandingScreenNewFragmentResetPasswordDialogBox : ProceedToRetry {
    override fun onCancel() {

    }

    override fun onRetry() {

    }

}
