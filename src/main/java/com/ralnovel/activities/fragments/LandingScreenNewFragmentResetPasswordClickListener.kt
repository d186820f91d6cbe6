/*
 * Checks the reset-password fields in a fixed order: current password present, new password valid,
 * new differs from current, and confirmation matches. It stops at the first failure, so only one
 * field shows an error at a time. When every check passes and the network is up, it shows a
 * progress dialog and asks HdfcApiClient to change the password, tagged with
 * LandingScreenNewFragment.TAG. The response reaches LandingScreenNewFragment's observer, which
 * dismisses the progress dialog and the reset dialog.
 */
package com.ralnovel.activities.fragments

import android.content.Context
import android.support.design.widget.TextInputLayout
import android.view.View
import android.widget.EditText

import com.ralnovel.activities.R
import com.ralnovel.activities.api.HdfcApiClient
import com.ralnovel.activities.utils.DialogUtils
import com.ralnovel.activities.utils.SharedPreferenceUtils
import com.ralnovel.activities.utils.Utilities
import com.ralnovel.activities.utils.interfaces.ProceedToRetry

internal class LandingScreenNewFragmentResetPasswordClickListener(private val currentPassContainer: TextInputLayout,
                                                                  private val context: Context,
                                                                  private val newPassContainer: TextInputLayout,
                                                                  private val currentPasswordEdit: EditText,
                                                                  private val newPasswordEdit: EditText,
                                                                  private val confirmNewPasswordEdit: EditText,
                                                                  private val confirmNewPassContainer: TextInputLayout,
                                                                  private val proceedToRetry: ProceedToRetry) : View.OnClickListener {

    override fun onClick(view: View?) {

        // Stops when Utilities.nullCheck reports the current-password container as failing; the
        // keyboard is shown again so the user can correct the entry.
        if (Utilities.nullCheck(currentPassContainer, context.getString(R.string.enter_current_password))) {
            Utilities.showKeyboard(context)
            return
        }

        // Utilities.validatePassword decides what counts as a valid new password and sets any
        // error on the container itself.
        if (!Utilities.validatePassword(newPassContainer, context.getString(R.string.new_password))) {
            Utilities.showKeyboard(context)
            return
        }

        // Exact string comparison. For example, "abc123" for both fields puts the error on the
        // new-password field and focuses it.
        if (currentPasswordEdit.text.toString() == newPasswordEdit.text.toString()) {
            Utilities.showKeyboard(context)
            Utilities.showErrorMsg(newPassContainer)
            newPassContainer.error = context.getString(R.string.new_password_cannot_same_as_current)
            newPasswordEdit.requestFocus()
            return
        }


        // Case-sensitive comparison, so "Abc1" and "abc1" count as a mismatch.
        if (newPasswordEdit.text.toString() != confirmNewPasswordEdit.text.toString()) {
            Utilities.showKeyboard(context)
            Utilities.showErrorMsg(confirmNewPassContainer)
            confirmNewPassContainer.error = context.getString(R.string.new_password_should_same_as_confirm)
            confirmNewPasswordEdit.requestFocus()
            return
        }

        // The keyboard is hidden before the progress dialog covers the form.
        Utilities.hideKeyboard(context)
        if (Utilities.isNetworkAvailable(context)) {
            // Not cancellable; it stays up until the fragment's observer calls
            // cancelProgressDialog.
            DialogUtils.displayProgressDialog(context, context.getString(R.string.loading), false)
            HdfcApiClient.getInstance(context).updateProfilePassword(SharedPreferenceUtils.getInstance(context)
                    .getAccessToken(), currentPasswordEdit.text.toString(), newPasswordEdit.text.toString(), LandingScreenNewFragment.TAG)
        } else {
            // Offline, nothing is sent and the reset dialog stays open.
            DialogUtils.displayMessage(context, "Check internet connection.")
        }

        // Reached on both the online and the offline path. The ProceedToRetry the fragment passes
        // has empty methods.
        proceedToRetry.onRetry()

    }

}
