/*
 * Lets the sign-in fragment submit credentials with their login mode and release the presenter.
 */
package com.ralnovel.activities.fragments.signin;

import com.ralnovel.activities.models.loginregister.LoginInputModel;

public interface SignInPresenter {

    void verifyUserCredentials(LoginInputModel loginInputModel, boolean isCpLogin);

    void onDestroy();
}
