/*
 * One click listener shared by the eye icons of the three reset-password fields. The clicked
 * view's id selects the field and its icon. The listener then flips the field between hidden and
 * visible input types and swaps the icon's text to match. The selection is read before the input
 * type changes and restored after it, so the cursor does not jump.
 */
package com.ralnovel.activities.fragments

import android.content.Context
import android.text.InputType
import android.view.View
import android.widget.EditText

import com.ralnovel.activities.R
import com.ralnovel.activities.utils.FontIconView

internal class LandingScreenNewFragmentShowHideClickListener(private val currentPasswordEdit: EditText,
                                                             private val currentPasswordShowHideIcon: FontIconView,
                                                             private val context: Context,
                                                             private val newPasswordEdit: EditText,
                                                             private val newPasswordShowHideIcon: FontIconView,
                                                             private val confirmNewPasswordEdit: EditText,
                                                             private val confirmNewPasswordShowHideIcon: FontIconView) : View.OnClickListener {

    override fun onClick(view: View) {

        // Each branch assigns start and end itself; a click from a view with any other id matches
        // no branch and changes nothing.
        val start: Int
        val end: Int

        // Toggles the visibility of the field that belongs to the clicked icon, keeping its selection
        when (view.id) {
            R.id.old_password_show -> {
                start = currentPasswordEdit.selectionStart
                end = currentPasswordEdit.selectionEnd
                // Only the bare visible-password variation counts as visible. Any other value,
                // including the combined hidden type set below, falls to the else branch, so the
                // first click reveals the text.
                if (currentPasswordEdit.inputType == InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD) {
                    // Hiding combines the text class with the password variation.
                    currentPasswordEdit.inputType = InputType.TYPE_TEXT_VARIATION_PASSWORD or InputType.TYPE_CLASS_TEXT
                    currentPasswordEdit.setSelection(start, end)
                    // While the text is hidden, the icon offers to show it.
                    currentPasswordShowHideIcon.text = context.getString(R.string.show_password_icon)
                } else {
                    // Set as the bare variation so that the equality check above recognises it on
                    // the next click; the two values must stay in step.
                    currentPasswordEdit.inputType = InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
                    currentPasswordEdit.setSelection(start, end)
                    // While the text is visible, the icon offers to hide it.
                    currentPasswordShowHideIcon.text = context.getString(R.string.hide_password_icon)
                }
            }

            R.id.new_password_show -> {
                // Same toggle as the current-password branch, applied to the new-password field.
                start = newPasswordEdit.selectionStart
                end = newPasswordEdit.selectionEnd
                if (newPasswordEdit.inputType == InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD) {
                    newPasswordEdit.inputType = InputType.TYPE_TEXT_VARIATION_PASSWORD or InputType.TYPE_CLASS_TEXT
                    newPasswordEdit.setSelection(start, end)
                    newPasswordShowHideIcon.text = context.getString(R.string.show_password_icon)
                } else {
                    newPasswordEdit.inputType = InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
                    newPasswordEdit.setSelection(start, end)
                    newPasswordShowHideIcon.text = context.getString(R.string.hide_password_icon)
                }
            }

            R.id.confirm_new_password_show -> {
                // Same toggle again, applied to the confirmation field.
                start = confirmNewPasswordEdit.selectionStart
                end = confirmNewPasswordEdit.selectionEnd
                if (confirmNewPasswordEdit.inputType == InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD) {
                    confirmNewPasswordEdit.inputType = InputType.TYPE_TEXT_VARIATION_PASSWORD or InputType.TYPE_CLASS_TEXT
                    confirmNewPasswordEdit.setSelection(start, end)
                    confirmNewPasswordShowHideIcon.text = context.getString(R.string.show_password_icon)
                } else {
                    confirmNewPasswordEdit.inputType = InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
                    confirmNewPasswordEdit.setSelection(start, end)
                    confirmNewPasswordShowHideIcon.text = context.getString(R.string.hide_password_icon)
                }
            }
        }
    }
}
