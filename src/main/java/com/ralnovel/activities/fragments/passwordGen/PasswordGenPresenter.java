/*
 * Contract for submitting a new password with the user name and OTP code, and for releasing the
 * view.
 */
package com.ralnovel.activities.fragments.passwordGen;

import android.content.Context;

public interface PasswordGenPresenter {

    void register(Context context, String userName, String otpCode, String newPassword);

    void onDestroy();
}
