/*
 * Screen callbacks the OTP presenter drives: loader with a message, error display, and navigation
 * after verification.
 */
package com.ralnovel.activities.fragments.otp;

import com.ralnovel.activities.models.errormodel.ErrorModel;

public interface OtpView {

    void navigateToPasswordGenScreen();

    void navigateToMainPage();

    void setOtp(String otp);

    void showError(ErrorModel errorModel);

    void showError(String error);

    void hideLoader();

    void showLoader(String msg);
}
