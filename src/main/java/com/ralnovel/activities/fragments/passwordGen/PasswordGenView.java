/*
 * Display callbacks for password generation: a loader, errors given as a model or as text, and a
 * return to login carrying the change-password result.
 */
package com.ralnovel.activities.fragments.passwordGen;

import com.ralnovel.activities.models.errormodel.ErrorModel;
import com.ralnovel.activities.models.loginregister.ChangePasswordOutputModel;

public interface PasswordGenView {
    void navigateToLoginScreen(ChangePasswordOutputModel changePasswordOutputModel);

    void showError(ErrorModel errorModel);

    void showError(String error);

    void showLoader();

    void hideLoader();
}
