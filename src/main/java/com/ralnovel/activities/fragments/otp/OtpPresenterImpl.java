/*
 * Presenter for the OTP screen: resendOtp and validateOtp hide the keyboard, show a loader with a
 * fixed message and send a request through the HdfcApiClient singleton. Results come back later
 * through the public onEvent overloads, chosen by argument type, and each of them hides the loader
 * before it acts. The view reference is the only state that changes, and onDestroy clears it. The
 * constructor's context is used for the shared preferences and toast in the result handlers, while
 * the request methods use the context they are passed.
 */
package com.ralnovel.activities.fragments.otp;

import android.content.Context;
import android.widget.Toast;

import com.ralnovel.activities.R;
import com.ralnovel.activities.api.HdfcApiClient;
import com.ralnovel.activities.models.errormodel.ErrorModel;
import com.ralnovel.activities.models.loginregister.ForgotPasswordVerifyOtpCode;
import com.ralnovel.activities.models.loginregister.ForgotPasswordVerifyOtpOutputModel;
import com.ralnovel.activities.models.loginregister.RegisterVerifyOtpModel;
import com.ralnovel.activities.models.loginregister.RegisterVerifyOtpOutputModel;
import com.ralnovel.activities.models.loginregister.ResendOtpModel;
import com.ralnovel.activities.models.loginregister.ValidateUserDataOutputModel;
import com.ralnovel.activities.utils.SharedPreferenceUtils;
import com.ralnovel.activities.utils.Utilities;

public class OtpPresenterImpl implements OtpPresenter {

    public static final String TAG = OtpPresenterImpl.class.getSimpleName();
    private static final String RESEND = "Resending OTP .Please wait...";
    private static final String VERIFY = "Verifying OTP .Please wait...";
    private OtpView otpView;
    private Context context;

    OtpPresenterImpl(OtpView otpView, Context context) {
        this.otpView = otpView;
        this.context = context;
    }

    @Override
    public void onDestroy() {
        // Drops the view reference so the presenter does not keep the destroyed screen alive.
        otpView = null;
    }

    public void onEvent(ErrorModel errorModel) {
        otpView.hideLoader();
        otpView.showError(errorModel);
    }

    /**
     * The response body is not read; any successful forgot-password verification leads to the
     * password generation screen.
     */
    public void onEvent(ForgotPasswordVerifyOtpOutputModel forgotPasswordVerifyOtpOutputModel) {
        otpView.hideLoader();
        otpView.navigateToPasswordGenScreen();
    }

    public void onEvent(RegisterVerifyOtpOutputModel registerVerifyOtpOutputModel) {
        otpView.hideLoader();
        // The token must be non-null and non-empty. It is stored in shared preferences before
        // navigation, so the main page can read it; otherwise a toast is shown and the screen
        // stays.
        if (registerVerifyOtpOutputModel.getResponse().getAccessToken() != null && !registerVerifyOtpOutputModel.getResponse().getAccessToken().isEmpty()) {
            SharedPreferenceUtils.getInstance(context).setAccessToken(registerVerifyOtpOutputModel.getResponse().getAccessToken());
            otpView.navigateToMainPage();
        } else
            Toast.makeText(context, context.getString(R.string.authentication_missing), Toast.LENGTH_SHORT).show();
    }

    /**
     * Only closes the loader; nothing in the validation result is used.
     */
    public void onEvent(ValidateUserDataOutputModel validateUserDataOutputModel) {
        otpView.hideLoader();
    }

    public void onEvent(String errorMessage) {
        otpView.hideLoader();
        otpView.showError(errorMessage);
    }

    @Override
    public void resendOtp(Context context, String user_name, String otpType) {
        Utilities.hideKeyboard(context);
        otpView.showLoader(RESEND);
        // The response does not come back here; it arrives through one of the onEvent overloads.
        HdfcApiClient.getInstance(context).resendOtp(new ResendOtpModel(user_name, otpType));
    }

    @Override
    public void validateOtp(Context context, String otpCode, String user_name, String otpType, String otp) {
        Utilities.hideKeyboard(context);
        otpView.showLoader(VERIFY);
        // Only the exact value "FORGOT_PASSWORD" takes the forgot-password path, and every other
        // type goes to registration verification. A null otpType throws NullPointerException after
        // the loader is already showing.
        if (otpType.equals("FORGOT_PASSWORD"))
            HdfcApiClient.getInstance(context).forgotPasswordVerifyOtpCode(new ForgotPasswordVerifyOtpCode(user_name, otpCode));
        else {
            // The registration call also gets the separate otp argument alongside the model built
            // from user name and code.
            HdfcApiClient.getInstance(context).onValidateRegisterOtp(new RegisterVerifyOtpModel(user_name, otpCode), otp);

        }
    }
}
