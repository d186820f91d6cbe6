package com.ralnovel.activities.fragments.forgotPassword;

import android.content.Context;

import com.ralnovel.activities.api.HdfcApiClient;
import com.ralnovel.activities.models.errormodel.ErrorModel;
import com.ralnovel.activities.models.loginregister.ForgotPasswordInputModel;
import com.ralnovel.activities.models.loginregister.ForgotPasswordOutputModel;
import com.ralnovel.activities.utils.Logger;
import com.ralnovel.activities.utils.Utilities;

/*
 * ForgotPasswordPresenterImpl is responsible to call the api for forgot password
 * */
public class ForgotPasswordPresenterImpl implements ForgotPasswordPresenter {
    public static final String TAG = ForgotPasswordPresenterImpl.class.getSimpleName();
    private ForgotPasswordView forgotPasswordView;
    private String userName;


    public ForgotPasswordPresenterImpl(ForgotPasswordView forgotPasswordView) {
        this.forgotPasswordView = forgotPasswordView;
    }

    @Override
    public void onDestroy() {
        // Event handlers use the view without a null check. The fragment unregisters in onStop,
        // which comes before onDestroy.
        forgotPasswordView = null;
    }

    /*
    * event called by eventbus if api error occurs
    * */
    public void onEvent(ErrorModel errorModel) {
        forgotPasswordView.hideLoader();
        forgotPasswordView.showError(errorModel);
    }
    /*
    * event called by eventbus if api error occurs
    * */
    public void onEvent(String error) {
        // Plain string errors take the same path as ErrorModel errors.
        onEvent(new ErrorModel(error));
    }

    /*
    * Event called by eventbus when api is successfully done
    * */
    public void onEvent(ForgotPasswordOutputModel forgotPasswordOutputModel) {
        // Expects the response object to be present.
        Logger.i("OTP", forgotPasswordOutputModel.getResponse().getCode());

        forgotPasswordView.hideLoader();
        forgotPasswordView.navigateToOtpScreen();
    }

    @Override
    public void register(Context context, String userName) {
        Utilities.hideKeyboard(context);
        // The loader shown here is hidden by whichever event arrives, success or error.
        forgotPasswordView.showLoader();
        // calling api for forgot password
        HdfcApiClient.getInstance(context).userForgotPassword(new ForgotPasswordInputModel(userName));
    }
}
