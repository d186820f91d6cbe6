/*
 * Drives the sign-in screen. verifyUserCredentials hides the keyboard, shows the loader and sends
 * the login request, and it records whether the user is a CP user, whether they logged in by
 * client id, and whether the password passed local validation. Results come back through the
 * onEvent handlers, which greenrobot EventBus picks by parameter type. A login reply either opens
 * customer-id registration or saves the profile and token to shared preferences, clears stored
 * policies, posts USER_DATA_STORED and goes home. Social lookups either send a new login or open
 * sign-up, and error events end in showError. onDestroy drops the view reference.
 */
package com.ralnovel.activities.fragments.signin;

import android.content.Context;
import android.widget.Toast;

import com.ralnovel.activities.analytics.AnalyticManager;
import com.ralnovel.activities.api.HdfcApiClient;
import com.ralnovel.activities.managers.PolicyListManager;
import com.ralnovel.activities.models.errormodel.ErrorModel;
import com.ralnovel.activities.models.loginregister.LoginInputModel;
import com.ralnovel.activities.models.loginregister.LoginOutputModel;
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

public class SignInPresenterImpl implements SignInPresenter{

    private SignInView signInView;
    private Context context;
    public static final String TAG = SignInPresenterImpl.class.getSimpleName();
    /**
     * Set by each verifyUserCredentials call to the negation of Utilities.validatePassword. It is
     * read only on an app-identity login by a non-CP user, to store the password-invalid flag.
     */
    private boolean isPasswordInvalid = false;
    /**
     * Copied from the last verifyUserCredentials call. On an app-identity login it decides whether
     * the my-account login type and value are stored.
     */
    private boolean isCPUser = false;
    /**
     * True only when the last credentials came from a CP user whose username passed customer-id
     * validation. It picks "client_id" over "email" as the stored login type.
     */
    private boolean isMyAccountClientIdLogin = false;
    /**
     * Username kept from a client-id login and stored as the my-account login value.
     */
    private String clientId = "";
    public SignInPresenterImpl(SignInView signInView,Context context){
        this.signInView = signInView;
        this.context = context;
    }

    /**
     * Releases the reference to the view.
     */
    @Override
    public void onDestroy() {
        signInView = null;
    }

    /**
     * An error reply is reduced to its detail text and handled like any string error: the loader
     * is hidden and the message is shown.
     */
    public void onEvent(ErrorModel errorModel){
        onEvent(errorModel.getDetail());
    }

    /**
     * Handles a login reply. When the server says registration is required, the login is tracked
     * as failed, customer-id registration opens, and the customer-id invalid flag and stored
     * policies are cleared. Otherwise the profile is saved.
     */
    public void onEvent(LoginOutputModel loginOutputModel){

        SharedPreferenceUtils sharedPreferenceUtils = SharedPreferenceUtils.getInstance(context);
        if(context!=null){
            if(loginOutputModel.getResponse().getMessage().isRegistrationRequired()){
                Logger.e(TAG, "error: " + loginOutputModel);
                AnalyticManager.trackLogin(loginOutputModel.getResponse().getMessage().getIdentity(), "Failed");
                signInView.hideLoader();
                signInView.navigateToCustomeIdRegistration(loginOutputModel);
                sharedPreferenceUtils.setIsCustomerIDPasswordInvalid(false);
                PolicyListManager.deleteAll(context);
            } else {
                // Login Screen Tracking
                Logger.i(TAG, "success");
                AnalyticManager.trackLogin(loginOutputModel.getResponse().getMessage().getIdentity(),  "Successful");
                AppsFlyerEvents.loginInfo(context, "Yes");
                Map<String, String> eventValue = new HashMap<String, String>();
                sharedPreferenceUtils.setAccessToken(loginOutputModel.getResponse().getMessage().getAccessToken());
                sharedPreferenceUtils.setUserFirstName(loginOutputModel.getResponse().getMessage().getFirstName());
                sharedPreferenceUtils.setUserLastName(loginOutputModel.getResponse().getMessage().getLastName());
                sharedPreferenceUtils.setUserProfilePic(loginOutputModel.getResponse().getMessage().getPicture());
                sharedPreferenceUtils.setUserEmail(loginOutputModel.getResponse().getMessage().getEmail());
                sharedPreferenceUtils.setUserGender(loginOutputModel.getResponse().getMessage().getGender());
                sharedPreferenceUtils.setUserAddress(loginOutputModel.getResponse().getMessage().getAddress());
                sharedPreferenceUtils.setUserDob(Utilities.getFormattedDateString(loginOutputModel.getResponse().getMessage().getDob()));
                sharedPreferenceUtils.setUserPhone(loginOutputModel.getResponse().getMessage().getMobile());
                // A missing identity is saved as "app", the same value that selects the app-login
                // flag handling below.
                sharedPreferenceUtils.setAppIdentity(loginOutputModel.getResponse().getMessage().getIdentity()!=null?
                        loginOutputModel.getResponse().getMessage().getIdentity():"app");
                sharedPreferenceUtils.setCustomerId(loginOutputModel.getResponse().getMessage().getCustomerId());
                sharedPreferenceUtils.setUserId(loginOutputModel.getResponse().getMessage().getUserId());
                // Location is saved only when Utilities.isStateCityExist accepts the pair. For
                // example, city Pune and state Maharashtra are saved as "Pune,Maharashtra".
                if (Utilities.isStateCityExist(context,loginOutputModel.getResponse().getMessage().getState(),loginOutputModel.getResponse().getMessage().getCity())) {
                    sharedPreferenceUtils.setUserLocation(loginOutputModel.getResponse().getMessage().getCity() + "," + loginOutputModel.getResponse().getMessage().getState());
                }



                String identity = SharedPreferenceUtils.getInstance(context).getAppIdentity();
                // Only app-identity logins, matched case-insensitively, record the password and
                // my-account details; other identities skip this block.
                if(loginOutputModel.getResponse().getMessage().getIdentity()!=null&&
                        loginOutputModel.getResponse().getMessage().getIdentity().equalsIgnoreCase("app")) {

                    // CP users always clear the password-invalid flag and store how they logged
                    // in: by client id, or by the email from the reply.
                    if(isCPUser) {
                        SharedPreferenceUtils.getInstance(context).setIsPasswordInvalid(false);
                        if(isMyAccountClientIdLogin){
                            SharedPreferenceUtils.getInstance(context).setMyAccountLoginType("client_id");
                            SharedPreferenceUtils.getInstance(context).setMyAccountLoginValue(clientId);
                        }else{
                            SharedPreferenceUtils.getInstance(context).setMyAccountLoginType("email");
                            SharedPreferenceUtils.getInstance(context).setMyAccountLoginValue(loginOutputModel.getResponse().getMessage().getEmail());
                        }
                    } else {
                        // Non-CP users carry over the result of the local password check made in
                        // verifyUserCredentials.
                        if (isPasswordInvalid)
                            SharedPreferenceUtils.getInstance(context).setIsPasswordInvalid(true);
                        else
                            SharedPreferenceUtils.getInstance(context).setIsPasswordInvalid(false);
                    }

                }

                // Stored policies are deleted, then USER_DATA_STORED is posted on the default bus
                // before the loader is hidden and home opens.
                PolicyListManager.deleteAll(context);
                EventBus.getDefault().post(Constants.USER_DATA_STORED);
                signInView.hideLoader();
                signInView.navigateToHome();
            }
        }

    }

    /**
     * A non-null error means no account exists, so a toast asks the user to sign up and the view
     * opens sign-up with the same model. Otherwise the keyboard is hidden, the loader is shown
     * again and a social login request is sent.
     */
    public void onEvent(LoginInputModelForFbAndGoogle loginInputModelForFbAndGoogle){
        signInView.hideLoader();
        Logger.e(TAG,"error: "+loginInputModelForFbAndGoogle.getError());
        if (loginInputModelForFbAndGoogle.getError() != null) {
            Toast.makeText(context, "User does not exist. Please first Sign Up.", Toast.LENGTH_SHORT).show();
            signInView.navigateToSignUp(loginInputModelForFbAndGoogle);
        } else {
            Utilities.hideKeyboard(context);
            signInView.showLoader();

            Logger.i(TAG,"Fb - Google success ");
            HdfcApiClient.getInstance(context).userLoginApiFromSocial(loginInputModelForFbAndGoogle);
        }
    }

    /**
     * Refreshes only the stored location from a profile update, in the same "city,state" form as
     * the login handler but without the existence check.
     */
    public void onEvent(UpdateProfileResponse updateProfileResponse){
        SharedPreferenceUtils.getInstance(context).setUserLocation(updateProfileResponse.getResponse().getMessage().getCity() + "," + updateProfileResponse.getResponse().getMessage().getState());
    }
    /**
     * Common failure path, also reached from the ErrorModel handler.
     */
    public void onEvent(String error){
        signInView.hideLoader();
        Logger.i(TAG,"failure");
        signInView.showError(error);
    }

    /**
     * Starts a login. The request is sent first; the CP, client-id and password flags are set
     * afterwards for the reply handler to read.
     */
    @Override
    public void verifyUserCredentials(LoginInputModel accountCredentialsInputModel, boolean isCPUser) {
        Utilities.hideKeyboard(context);
        signInView.showLoader();
        HdfcApiClient.getInstance(context).userLoginApi(accountCredentialsInputModel);
        this.isCPUser = isCPUser;
        // Reset on every call, so an earlier client-id login does not carry over into an email
        // login.
        isMyAccountClientIdLogin = false;
        if(this.isCPUser && Utilities.validateCustomerID(accountCredentialsInputModel.getUsername())) {
            isMyAccountClientIdLogin = true;
            clientId = accountCredentialsInputModel.getUsername();
        }
        // The password result does not block the request, which has already been sent; it only
        // sets the flag.
        if(!Utilities.validatePassword(accountCredentialsInputModel.getPassword()))
            isPasswordInvalid = true;
        else
            isPasswordInvalid = false;
    }

}
