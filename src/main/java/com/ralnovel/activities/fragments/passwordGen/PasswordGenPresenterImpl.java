/*
 * Presenter that sends a password change and reports the outcome to its view. register hides the
 * keyboard, shows the loader and sends the change-password request through the HdfcApiClient
 * singleton. The outcome arrives later through the onEvent overloads, which the fragment
 * subscribes on the default EventBus between onResume and onStop. Each overload records an
 * analytics event and hides the loader. It then either shows the error or navigates to login with
 * the result.
 */
package com.ralnovel.activities.fragments.passwordGen;

import android.content.Context;

import com.ralnovel.activities.analytics.AnalyticManager;
import com.ralnovel.activities.api.HdfcApiClient;
import com.ralnovel.activities.models.errormodel.ErrorModel;
import com.ralnovel.activities.models.loginregister.ChangePasswordModel;
import com.ralnovel.activities.models.loginregister.ChangePasswordOutputModel;
import com.ralnovel.activities.utils.Utilities;

public class PasswordGenPresenterImpl implements PasswordGenPresenter {

    public static final String TAG = PasswordGenPresenterImpl.class.getSimpleName();
    private PasswordGenView passwordGenView;

    public PasswordGenPresenterImpl(PasswordGenView passwordGenView) {
        this.passwordGenView = passwordGenView;
    }

    @Override
    public void register(Context context, String userName, String otpCode, String newPassword) {
        Utilities.hideKeyboard(context);
        passwordGenView.showLoader();
        HdfcApiClient.getInstance(context).changePassword(new ChangePasswordModel(userName, otpCode, newPassword));
    }

    @Override
    public void onDestroy() {
        // Releases the view when the fragment is destroyed.
        passwordGenView = null;
    }

    public void onEvent(ErrorModel errorModel) {
        // Both failure handlers log the same analytics event name, so model errors and plain-text
        // errors are counted together.
        AnalyticManager.trackEvent("Password change failure", "");
        passwordGenView.hideLoader();
        passwordGenView.showError(errorModel);
    }

    public void onEvent(ChangePasswordOutputModel changePasswordOutputModel) {
        AnalyticManager.trackEvent("Ppassword change successful", "");
        passwordGenView.hideLoader();
        passwordGenView.navigateToLoginScreen(changePasswordOutputModel);
    }

    public void onEvent(String errorMessage) {
        AnalyticManager.trackEvent("Password change failure", "");
        passwordGenView.hideLoader();
        passwordGenView.showError(errorMessage);
    }
}
