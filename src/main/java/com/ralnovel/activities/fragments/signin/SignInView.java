/*
 * Callbacks the sign-in presenter uses to show progress and errors, and to open customer-id
 * registration, home, or social sign-up with the login data.
 */
package com.ralnovel.activities.fragments.signin;

import com.ralnovel.activities.models.errormodel.ErrorModel;
import com.ralnovel.activities.models.loginregister.LoginOutputModel;
import com.ralnovel.activities.models.loginregister.modelFbGoogle.LoginInputModelForFbAndGoogle;

public interface SignInView {
    void showLoader();
    void hideLoader();
    void showError(String error);
    void showError(ErrorModel errorModel);
    void navigateToCustomeIdRegistration(LoginOutputModel loginOutputModel);
    void navigateToHome();
    void navigateToSignUp(LoginInputModelForFbAndGoogle model);
}
