/*
 * Drives the sign-up screen. validateUserData hides the keyboard, shows the loader and sends the
 * registration request, and results arrive through onEvent handlers that greenrobot EventBus picks
 * by event type. A registration reply opens the OTP screen with its message. A login reply saves
 * the profile and token to shared preferences, clears stored policies, posts USER_DATA_STORED and
 * opens the main screen. A social lookup either logs an existing user in or prefills the
 * registration form, error events show their text, and onDestroy drops the view reference.
 */
package com.ralnovel.activities.fragments.signup;

import android.content.Context;

import com.ralnovel.activities.analytics.AnalyticManager;
import com.ralnovel.activities.api.HdfcApiClient;
import com.ralnovel.activities.managers.PolicyListManager;
import com.ralnovel.activities.models.errormodel.ErrorModel;
import com.ralnovel.activities.models.loginregister.LoginOutputModel;
import com.ralnovel.activities.models.loginregister.RegisterInputModel;
import com.ralnovel.activities.models.loginregister.RegisterOutputModel;
import com.ralnovel.activities.models.loginregister.modelFbGoogle.LoginInputModelForFbAndGoogle;
import com.ralnovel.activities.models.myProfile.UpdateProfileResponse;
import com.ralnovel.activities.utils.AppsFlyerEvents;
import com.ralnovel.activities.utils.Constants;
import com.ralnovel.activities.utils.Logger;
import com.ralnovel.activities.utils.SharedPreferenceUtils;
import com.ralnovel.activities.utils.Utilities;

import de.greenrobot.event.EventBus;

import java.util.HashMap;
import java.util.Map;

public class SignUpPresenterImpl implements SignUpPresenter {

    private SignUpView signUpView;
    private Context context;
    public static final String TAG = SignUpPresenterImpl.class.getSimpleName();
    private String userName,password;

    public SignUpPresenterImpl(SignUpView signUpView, Context context) {
        this.signUpView = signUpView;
        this.context = context;
    }


    /**
     * Releases the reference to the view.
     */
    @Override
    public void onDestroy() {
        signUpView = null;
    }


    /**
     * Errors are shown directly from their detail text, with the same effect as the String handler
     * below.
     */
    public void onEvent(ErrorModel errorModel) {
        signUpView.hideLoader();
        signUpView.showError(errorModel.getDetail());

    }

    /**
     * Treats a login reply as a finished registration. It is tracked as a success without any
     * registration-required check, and stored policies are deleted before any profile data is
     * written.
     */
    public void onEvent(LoginOutputModel loginOutputModel) {
        signUpView.hideLoader();
        AnalyticManager.trackRegister(loginOutputModel.getResponse().getMessage().getIdentity(), "Success");
        SharedPreferenceUtils sharedPreferenceUtils = SharedPreferenceUtils.getInstance(context);
        PolicyListManager.deleteAll(context);
        AppsFlyerEvents.loginInfo(context, "Yes");
        Map<String, String> eventValue = new HashMap<String, String>();
        sharedPreferenceUtils.setUserFirstName(loginOutputModel.getResponse().getMessage().getFirstName());
        sharedPreferenceUtils.setUserLastName(loginOutputModel.getResponse().getMessage().getLastName());
        sharedPreferenceUtils.setUserProfilePic(loginOutputModel.getResponse().getMessage().getPicture());
        sharedPreferenceUtils.setUserEmail(loginOutputModel.getResponse().getMessage().getEmail());
        sharedPreferenceUtils.setUserGender(loginOutputModel.getResponse().getMessage().getGender());
        sharedPreferenceUtils.setUserAddress(loginOutputModel.getResponse().getMessage().getAddress());
        sharedPreferenceUtils.setUserDob(Utilities.getFormattedDateString(loginOutputModel.getResponse().getMessage().getDob()));
        sharedPreferenceUtils.setUserPhone(loginOutputModel.getResponse().getMessage().getMobile());
        // A missing identity is saved as "app".
        sharedPreferenceUtils.setAppIdentity(loginOutputModel.getResponse().getMessage().getIdentity() != null ?
                loginOutputModel.getResponse().getMessage().getIdentity() : "app");
        // Same rule as sign-in: location is saved only for a known state and city, as
        // "city,state".
        if (Utilities.isStateCityExist(context, loginOutputModel.getResponse().getMessage().getState(), loginOutputModel.getResponse().getMessage().getCity())) {
            sharedPreferenceUtils.setUserLocation(loginOutputModel.getResponse().getMessage().getCity() + "," + loginOutputModel.getResponse().getMessage().getState());
        }
        // The token and user id are written after the profile fields; no customer id is stored on
        // this path.
        sharedPreferenceUtils.setAccessToken(loginOutputModel.getResponse().getMessage().getAccessToken());
        sharedPreferenceUtils.setUserId(loginOutputModel.getResponse().getMessage().getUserId());
        // Posted after all preference writes, and then the main screen opens.
        EventBus.getDefault().post(Constants.USER_DATA_STORED);
        signUpView.navigateToMainScreen();
    }

    /**
     * The message part of the registration reply is handed to the OTP screen.
     */
    public void onEvent(RegisterOutputModel registerOutputModel) {
        signUpView.hideLoader();
        signUpView.navigateToOtpScreen(registerOutputModel.getResponse().getMessage());
    }


    /**
     * The error check runs the other way from sign-in. No error means the account exists, so the
     * loader is shown again and a social login is sent. An error means a first-time user, whose
     * social details prefill the registration form.
     */
    public void onEvent(LoginInputModelForFbAndGoogle loginInputModelForFbAndGoogle) {
        signUpView.hideLoader();
        if (loginInputModelForFbAndGoogle.getError() == null) {
            Utilities.hideKeyboard(context);
            signUpView.showLoader();
            Logger.i(TAG, "Fb - Google success and user exist");
            HdfcApiClient.getInstance(context).userLoginApiFromSocial(loginInputModelForFbAndGoogle);
        } else {
            Logger.i(TAG, "Fb - Google success but user does not exist");
            signUpView.showError("Registering first time. Please fill all the information.");
            signUpView.fillDetailsOfRegistration(loginInputModelForFbAndGoogle);
        }
    }

    /**
     * Saves only the location from a profile update as "city,state", without checking that the
     * pair exists.
     */
    public void onEvent(UpdateProfileResponse updateProfileResponse) {
        SharedPreferenceUtils.getInstance(context).setUserLocation(updateProfileResponse.getResponse().getMessage().getCity() + "," + updateProfileResponse.getResponse().getMessage().getState());
    }

    public void onEvent(String error) {
        signUpView.hideLoader();
        signUpView.showError(error);
    }

    @Override
    public void validateUserData(Context context, RegisterInputModel registerInputModel) {
        Utilities.hideKeyboard(context);
        signUpView.showLoader();
        HdfcApiClient.getInstance(context).userRegisterApi(registerInputModel);
    }

}
