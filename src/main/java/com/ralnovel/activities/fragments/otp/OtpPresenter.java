/*
 * Operations the OTP screen calls to validate or resend an OTP and to release the presenter on
 * destroy.
 */
package com.ralnovel.activities.fragments.otp;

import android.content.Context;

public interface OtpPresenter {

    void validateOtp(Context context, String otp, String userName, String type, String appIdentity);

    void resendOtp(Context context, String userName, String type);

    void onDestroy();
}
