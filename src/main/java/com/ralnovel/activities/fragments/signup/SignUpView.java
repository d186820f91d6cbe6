/*
 * Callbacks the sign-up presenter uses for progress and errors, for opening the OTP or main
 * screen, and for prefilling registration from social-login data.
 */
package com.ralnovel.activities.fragments.signup;

import com.ralnovel.activities.models.loginregister.Message;
import com.ralnovel.activities.models.loginregister.modelFbGoogle.LoginInputModelForFbAndGoogle;

public interface SignUpView {
    void showLoader();
    void hideLoader();
    void showError(String error);
    void navigateToOtpScreen(Message message);
    void navigateToMainScreen();
    void fillDetailsOfRegistration(LoginInputModelForFbAndGoogle loginInputModelForFbAndGoogle);
}
