/*
 * Contract for the reset presenter: register starts the request, and onDestroy releases the view.
 */
package com.ralnovel.activities.fragments.forgotPassword;

import android.content.Context;

public interface ForgotPasswordPresenter {

    void onDestroy();

    void register(Context context, String userName);

}
