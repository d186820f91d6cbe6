package com.ralnovel.activities.fragments.forgotPassword;

import com.ralnovel.activities.models.errormodel.ErrorModel;

/**
 * Interface used for communication between {Activity,Fragment} with Presenter
 * */
public interface ForgotPasswordView{

    /**
     * The presenter calls these from its EventBus handlers, calling hideLoader before showError or
     * navigateToOtpScreen.
     */
    void showError(ErrorModel errorModel);

    void showError(String errorMsg);

    void showLoader();

    void hideLoader();

    void navigateToOtpScreen();

}
