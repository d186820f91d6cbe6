/*
 * Contract for the sign-up screen's presenter: send registration data, and release the view on
 * destroy.
 */
package com.ralnovel.activities.fragments.signup;

import android.content.Context;

import com.ralnovel.activities.models.loginregister.RegisterInputModel;

public interface SignUpPresenter {
    void validateUserData(Context context,RegisterInputModel registerInputModel);
    void onDestroy();
}
