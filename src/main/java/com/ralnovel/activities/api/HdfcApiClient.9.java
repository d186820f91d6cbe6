package com.ralnovel.activities.api;

import android.content.Context;
import com.ralnovel.activities.analytics.AnalyticManager;
import com.ralnovel.activities.c2pp3d.ui.document.models.UploadDocumentErrorModel;
import com.ralnovel.activities.c2pp3d.ui.document.models.UploadDocumentRequestModel;
import com.ralnovel.activities.c2pp3d.ui.document.models.UploadDocumentResponseModel;
import com.ralnovel.activities.models.applicationManagerModels.Documents.UploadDocAppMngrRequestModel;
import com.ralnovel.activities.models.applicationManagerModels.Documents.UploadDocAppMngrResponseModel;
import com.ralnovel.activities.models.errormodel.ErrorModel;
import com.ralnovel.activities.models.errormodel.UnauthorisedAccessErrorModel;
import com.ralnovel.activities.models.evault.UploadDocumentResponseOutputModel;
import com.ralnovel.activities.models.loginregister.ForgotPasswordInputModel;
import com.ralnovel.activities.models.loginregister.ForgotPasswordOutputModel;
import com.ralnovel.activities.models.loginregister.LoginInputModel;
import com.ralnovel.activities.models.loginregister.LoginOutputModel;
import com.ralnovel.activities.models.loginregister.RegisterInputModel;
import com.ralnovel.activities.models.loginregister.RegisterOutputModel;
import com.ralnovel.activities.models.loginregister.modelFbGoogle.LoginInputModelForFbAndGoogle;
import com.ralnovel.activities.models.logout.LogoutErrorResponse;
import com.ralnovel.activities.models.logout.LogoutResponseModel;
import com.ralnovel.activities.models.myAccount.VerifyHdfcPolicyOutputModel;
import com.ralnovel.activities.models.myAccount.VerifyHdfcPolicyRequestBody;
import com.ralnovel.activities.models.myProfile.UpdateProfilePicResponseModel;
import com.ralnovel.activities.models.myProfile.UpdateProfileRequest;
import com.ralnovel.activities.models.myProfile.UpdateProfileResponse;
import com.ralnovel.activities.utils.AppsFlyerEvents;
import com.ralnovel.activities.utils.DialogUtils;
import com.ralnovel.activities.utils.Logger;

import de.greenrobot.event.EventBus;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * Each method enqueues its call asynchronously and returns nothing. Results reach subscribers only
 * as objects posted to the default EventBus, so the posted type is what tells success from each
 * kind of failure. Error texts end with getApiSerialNumber() as a reference.
 */
public class HdfcApiClient {


    public static final String TAG;
    private Context mContext;
    private APIService mApiService;
    /**
     * Read by userLoginApiFromSocial to build its error-body converter.
     */
    public static Retrofit retrofit = null;


    /**
     * Callers pass the bare token, and "bearer " is prepended here. The identifier "password"
     * tells the profile endpoint which field this update targets.
     */
    public void updateProfilePassword(String header, String oldPassword, String newPassword, String sourceClass) {
        UpdateProfileRequest updateProfileRequest = new UpdateProfileRequest();
        updateProfileRequest.setOldPassword(oldPassword);
        updateProfileRequest.setNePassword(newPassword);
        updateProfileRequest.setIdentifier("password");
        header = "bearer " + header;
        Call<UpdateProfileResponse> call = mApiService.updatePassword(header, updateProfileRequest);
        // The serial is looked up by this exact path string, which must match its key in
        // API_SERIAL_NUMBER.
        call.enqueue(new HdfcCallback<UpdateProfileResponse>(HdfcApiEndPoint.API_SERIAL_NUMBER
                .get("api/account/update-profile/")) {
            @Override
            public void onResponse(Call<UpdateProfileResponse> call, Response<UpdateProfileResponse> response) {
                // isSuccessful() is checked first, so the 500 and 401 branches see only non-2xx
                // codes. 500 posts a generic ErrorModel, 401 posts
                // UnauthorisedAccessErrorModel(true), and any other code hands the raw error body
                // to onApiFailure. sourceClass travels with every outcome; when it is null, the
                // success body is posted without a source.
                if (response.isSuccessful()) {
                    if (sourceClass != null)
                        response.body().setSourceClass(sourceClass);
                    EventBus.getDefault().post(response.body());
                } else if (response.code() == 500) {
                    Logger.i(TAG, "Update Profile Error: " + response.message());
                    EventBus.getDefault().post(new ErrorModel("Oops !!!\nSorry we could not complete your request. Kindly try again after sometime.\nRef : " + getApiSerialNumber(), sourceClass));
                } else if (response.code() == 401) {
                    Logger.i(TAG, response.code() + "");
                    EventBus.getDefault().post(new UnauthorisedAccessErrorModel(true, sourceClass));
                } else {
                    Logger.e(TAG, "Update Profile Failure " + response.code());
                    onApiFailure(response.errorBody(), sourceClass, getApiSerialNumber());
                }
            }
        });
    }

    public void updateProfilePic(String header, RequestBody requestImageFile, RequestBody identifier) {
        header = "bearer " + header;
        Call<UpdateProfilePicResponseModel> call = mApiService.updateProfilePic(header, requestImageFile, identifier);
        call.enqueue(new HdfcCallback<UpdateProfilePicResponseModel>(HdfcApiEndPoint.API_SERIAL_NUMBER
                .get("api/account/upload-profile-pic/")) {
            @Override
            public void onResponse(Call<UpdateProfilePicResponseModel> call, Response<UpdateProfilePicResponseModel> response) {
                if (response.isSuccessful()) {
                    EventBus.getDefault().post(response.body());
                } else if (response.code() == 500) {
                    Logger.i(TAG, "Update Profile Pic Error: " + response.message());
                    EventBus.getDefault().post(new ErrorModel("Oops !!!\nSorry we could not complete your request. Kindly try again after sometime.\nRef : " + getApiSerialNumber()));
                } else if (response.code() == 401) {
                    Logger.i(TAG, response.code() + "");
                    EventBus.getDefault().post(new UnauthorisedAccessErrorModel(true));
                } else {
                    Logger.e(TAG, "Update Profile Pic Failure " + response.code());
                    onApiFailure(response.errorBody(), getApiSerialNumber());
                }
            }
        });
    }

    /**
     * The header is passed through unchanged, with no "bearer " prefix added. Callers must supply
     * the complete authorization value. uploadDocument follows the same rule.
     */
    public void uploadAppMngrDoc(String header, String title,
                                 UploadDocAppMngrRequestModel uploadDocAppMngrRequestModel) {

        Call<UploadDocAppMngrResponseModel> call = mApiService.uploadAppnMngrDoc(header, title,
                uploadDocAppMngrRequestModel);
        // This shares its serial key with uploadDocument, so both report the same reference.
        call.enqueue(new HdfcCallback<UploadDocAppMngrResponseModel>(HdfcApiEndPoint.API_SERIAL_NUMBER
                .get("api/application-manager/application-documents/")) {
            @Override
            public void onResponse(Call<UploadDocAppMngrResponseModel> call,
                                   Response<UploadDocAppMngrResponseModel> response) {
                if (response.isSuccessful()) {
                    Logger.i(TAG, "ApplicationDoc Success: " + response.code());
                    EventBus.getDefault().post(response.body());
                } else if (response.code() == 500) {
                    Logger.i(TAG, response.code() + "");
                    EventBus.getDefault().post(new ErrorModel("Oops !!!\nSorry we could not complete your request. Kindly try again after sometime.\nRef : " + getApiSerialNumber()));
                } else if (response.code() == 401) {
                    Logger.i(TAG, response.code() + "");
                    EventBus.getDefault().post(new UnauthorisedAccessErrorModel(true));
                } else {
                    Logger.e(TAG, "ApplicationDoc Failure: " + response.code());
                    onApiFailure(response.errorBody(), getApiSerialNumber());
                }
            }
        });
    }

    /**
     * Unlike the other calls, every failure here, including 500 and transport errors caught by the
     * onFailure override, posts UploadDocumentErrorModel instead of ErrorModel. Only 401 is
     * reported separately. Subscribers for this flow must listen for that type.
     */
    public void uploadDocument(String header, String applicationId, final UploadDocumentRequestModel requestModel) {
        Call<UploadDocumentResponseModel> call = mApiService.uploadDocument(header, applicationId, requestModel);
        call.enqueue(new HdfcCallback<UploadDocumentResponseModel>(HdfcApiEndPoint.API_SERIAL_NUMBER.get("api/application-manager/application-documents/")) {
            @Override
            public void onResponse(Call<UploadDocumentResponseModel> call, Response<UploadDocumentResponseModel> response) {
                if (response.isSuccessful()) {
                    Logger.i(TAG, "ApplicationDoc Success: " + response.code());
                    EventBus.getDefault().post(response.body());
                } else if (response.code() == 401) {
                    Logger.i(TAG, response.code() + "");
                    EventBus.getDefault().post(new UnauthorisedAccessErrorModel(true));
                } else {
                    Logger.e(TAG, "ApplicationDoc Failure: " + response.code());
                    EventBus.getDefault().post(new UploadDocumentErrorModel("Oops !!!\nSorry we could not complete your request. Kindly try again after sometime.\nRef : " + getApiSerialNumber()));
                }
            }

            @Override
            public void onFailure(Call<UploadDocumentResponseModel> call, Throwable t) {
                Logger.e(TAG, t.getMessage());
                EventBus.getDefault().post(new UploadDocumentErrorModel("Oops !!!\nSorry we could not complete your request. Kindly try again after sometime.\nRef : " + getApiSerialNumber()));
            }
        });
    }

    /**
     * The file, description and tag are sent as separate RequestBody parts. The token gets the
     * "bearer " prefix here.
     */
    public void uploadUserEvaultDocuments(String header, RequestBody filePart, RequestBody description,
											   RequestBody tag) {
        header = "bearer " + header;
        Call<UploadDocumentResponseOutputModel> call = mApiService.uploadUserEvaultDocuments(header, filePart, description,
                tag);
        call.enqueue(new HdfcCallback<UploadDocumentResponseOutputModel>
                (HdfcApiEndPoint.API_SERIAL_NUMBER.get("api/evault/upload-document/")) {
            @Override
            public void onResponse(Call<UploadDocumentResponseOutputModel> call,
                                   Response<UploadDocumentResponseOutputModel> response) {
                Logger.i(TAG, "uploadUserEvaultDocuments Success: " + response.code());
                if (response.isSuccessful()) {
                    EventBus.getDefault().post(response.body());
                } else if (response.code() == 500) {
                    Logger.i(TAG, "uploadUserEvaultDocuments Error: " + response.message());
                    EventBus.getDefault().post(new ErrorModel("Oops !!!\nSorry we could not complete your request. Kindly try again after sometime.\nRef : " + getApiSerialNumber()));
                } else if (response.code() == 401) {
                    Logger.i(TAG, response.code() + "");
                    EventBus.getDefault().post(new UnauthorisedAccessErrorModel(true));
                } else {
                    Logger.i(TAG, "uploadUserEvaultDocuments Failure " + response.message());
                    onApiFailure(response.errorBody(), getApiSerialNumber());
                }
            }
        });
    }

    public void userForgotPassword(ForgotPasswordInputModel forgotPasswordInputModel) {
        Call<ForgotPasswordOutputModel> call = mApiService.forgotPassword(forgotPasswordInputModel);
        call.enqueue(new HdfcCallback<ForgotPasswordOutputModel>(HdfcApiEndPoint.API_SERIAL_NUMBER.get("api/account/forgot-password/")) {
            @Override
            public void onResponse(Call<ForgotPasswordOutputModel> call, Response<ForgotPasswordOutputModel> response) {
                if (response.isSuccessful()) {
                    Logger.i(TAG, "forgotPassword Success: " + response.code() + response.body());
                    EventBus.getDefault().post(response.body());
                } else if (response.code() == 500) {
                    Logger.i(TAG, response.code() + "");
                    // This call has no 401 branch, so a 401 goes through onApiFailure like any
                    // other non-500 failure.
                    DialogUtils.cancelProgressDialog();
                    EventBus.getDefault().post(new ErrorModel("Oops !!!\nSorry we could not complete your request. Kindly try again after sometime.\nRef : " + getApiSerialNumber()));
                } else {
                    Logger.e(TAG, "forgotPassword Failure: " + response.code());
                    onApiFailure(response.errorBody(), getApiSerialNumber());
                }
            }
        });
    }

    public void userLoginApi(final LoginInputModel loginInputModel) {
        Call<LoginOutputModel> call = mApiService.loginUser(loginInputModel);
        call.enqueue(new HdfcCallback<LoginOutputModel>(HdfcApiEndPoint.API_SERIAL_NUMBER.get("api/account/login/")) {
            @Override
            public void onResponse(Call<LoginOutputModel> call, Response<LoginOutputModel> response) {
                if (response.isSuccessful()) {
                    Logger.i(TAG, "userLoginApi Success: " + response.code());
                    // Identity and password from the request are copied into the response message,
                    // so the subscriber receives them together with the login result.
                    response.body().getResponse().getMessage().setIdentity(loginInputModel.getIdentity());
                    response.body().getResponse().getMessage().setPassword(loginInputModel.getPassword());
                    EventBus.getDefault().post(response.body());
                } else if (response.code() == 500) {
                    Logger.i(TAG, response.code() + "");
                    // The progress dialog is cancelled here only on 500. On other failures,
                    // closing it is left to whoever handles the posted error.
                    DialogUtils.cancelProgressDialog();
                    // A failed login is tracked on both the 500 path and the generic path. No
                    // success event is tracked in this method.
                    AnalyticManager.trackLogin(loginInputModel.getIdentity(), "Failed");
                    EventBus.getDefault().post(new ErrorModel("Oops !!!\nSorry we could not complete your request. Kindly try again after sometime.\nRef : " + getApiSerialNumber()));
                } else {
                    Logger.e(TAG, "userLoginApi Failure: " + response.code());
                    AnalyticManager.trackLogin(loginInputModel.getIdentity(), "Failed");
                    onApiFailure(response.errorBody(), getApiSerialNumber());
                }
            }
        });
    }

    public void userLoginApiFromSocial(final LoginInputModelForFbAndGoogle loginInputModelForFbOrGoogle) {
        // A null social model still sends a request, built from the no-argument LoginInputModel.
        LoginInputModel loginInputModel = null;

        if (loginInputModelForFbOrGoogle != null) {
            loginInputModel = new LoginInputModel(loginInputModelForFbOrGoogle.getIdentity(),
                    loginInputModelForFbOrGoogle.getUsername(), "",
                    loginInputModelForFbOrGoogle.getAccessToken());

        } else {
            loginInputModel = new LoginInputModel();
        }
        Call<LoginOutputModel> call = mApiService.loginUser(loginInputModel);
        call.enqueue(new HdfcCallback<LoginOutputModel>(HdfcApiEndPoint.API_SERIAL_NUMBER.get("api/account/login/")) {
            @Override
            public void onResponse(Call<LoginOutputModel> call, Response<LoginOutputModel> response) {
                if (response.isSuccessful()) {
                    Logger.i(TAG, "userLoginApi Success: " + response.code());
                    response.body().getResponse().getMessage().setIdentity(loginInputModelForFbOrGoogle.getIdentity());
                    EventBus.getDefault().post(response.body());
                } else if (response.code() == 500) {
                    Logger.i(TAG, response.code() + "");
                    DialogUtils.cancelProgressDialog();
                    EventBus.getDefault().post(new ErrorModel("Oops !!!\nSorry we could not complete your request. Kindly try again after sometime.\nRef : " + getApiSerialNumber()));
                } else {
                    //Using converter to covert the error body to ErrorModel
                    try {
                        // The error body is read here through the static retrofit converter, so
                        // that field must be assigned before a non-2xx, non-500 social login
                        // response arrives. A failed read lands in the IOException branch and
                        // posts the generic error instead.
                        ErrorModel errorModel = (ErrorModel) HdfcApiClient.retrofit.responseBodyConverter(ErrorModel.class,
                                ErrorModel.class.getAnnotations()).convert(response.errorBody());

                        Logger.e(TAG, "userLoginApi Failure: " + errorModel.getDetail());
                        Logger.e(TAG, "userLoginApi Failure: " + response.code());

                        // The null check comes first because equalsIgnoreCase is called on the
                        // code itself. Either lockout code, in any letter case, posts only the
                        // detail String, whether or not an access token was supplied.
                        if (errorModel.getErrorDescriptionCode() != null && (errorModel.getErrorDescriptionCode()
                                .equalsIgnoreCase("attempts_greater_than_30") || errorModel.getErrorDescriptionCode()
                                .equalsIgnoreCase("invalid_no_of_attempts"))) {
                            EventBus.getDefault().post(errorModel.getDetail());
                        } else {
                            // When an access token is present, the error detail is attached to the
                            // caller's own social input model and that model is posted.
                            // Subscribers waiting for that type see the failure. Otherwise the
                            // bare detail String is posted.
                            if (loginInputModelForFbOrGoogle != null && loginInputModelForFbOrGoogle.getAccessToken() != null) {
                                loginInputModelForFbOrGoogle.setError(errorModel.getDetail());
                                EventBus.getDefault().post(loginInputModelForFbOrGoogle);
                            } else {
                                EventBus.getDefault().post(errorModel.getDetail());
                            }
                        }

                    } catch (IOException e) {
                        Logger.e(TAG, e.getMessage());
                        EventBus.getDefault().post(new ErrorModel("Oops !!!\nSorry we could not complete your request. Kindly try again after sometime.\nRef : " + getApiSerialNumber()));
                    }
                }
            }
        });
    }

    /**
     * This adds "Bearer " with a capital B and sends the content type explicitly. Every failure
     * posts LogoutErrorResponse and never goes through onApiFailure. Only 401 sets the extra true
     * flag.
     */
    public void userLogoutApi(String authorizationHeader) {

        Call<LogoutResponseModel> call = mApiService.logoutUser("application/json",
                "Bearer " + authorizationHeader);
        call.enqueue(new HdfcCallback<LogoutResponseModel>(HdfcApiEndPoint.API_SERIAL_NUMBER.get("api/account/logout/")) {
            @Override
            public void onResponse(Call<LogoutResponseModel> call, Response<LogoutResponseModel> response) {
                Logger.i(TAG, "userLogoutApi Success: " + response.code());
                if (response.isSuccessful()) {
                    EventBus.getDefault().post(response.body());
                } else if (response.code() == 500) {
                    Logger.i(TAG, response.code() + "");
                    EventBus.getDefault().post(new LogoutErrorResponse("Oops !!!\nSorry we could not complete your request. Kindly try again after sometime.\nRef : " + getApiSerialNumber()));
                } else if (response.code() == 401) {
                    Logger.i(TAG, response.code() + "");
                    EventBus.getDefault().post(new LogoutErrorResponse("Oops !!!\nSorry we could not complete your request. Kindly try again after sometime.\nRef : " + getApiSerialNumber(), true));
                } else {
                    Logger.i(TAG, response.code() + "");
                    EventBus.getDefault().post(new LogoutErrorResponse("Oops !!!\nSorry we could not complete your request. Kindly try again after sometime.\nRef : " + getApiSerialNumber()));
                }
            }
        });
    }

    /**
     * On success the body is posted before analytics run. Register tracking and the
     * "af_registration" AppsFlyer event both record the outcome. The AppsFlyer map lists name,
     * mobile, username as "Email Id", identity as sign-up type, city, state and status.
     */
    public void userRegisterApi(final RegisterInputModel registerInputModel) {
        Call<RegisterOutputModel> call = mApiService.registerUser(registerInputModel);
        call.enqueue(new HdfcCallback<RegisterOutputModel>(HdfcApiEndPoint.API_SERIAL_NUMBER.get("api/account/0.1/register/")) {
            @Override
            public void onResponse(Call<RegisterOutputModel> call, Response<RegisterOutputModel> response) {
                Map<String, Object> mMap;
                if (response.isSuccessful()) {
                    response.body().getResponse().getMessage().setIdentity(registerInputModel.getIdentity());
                    EventBus.getDefault().post(response.body());
                    Logger.i(TAG, "userRegisterApi Success: " + response.code());
                    AnalyticManager.trackRegister(registerInputModel.getIdentity(), "Success");
                    mMap = new HashMap<String, Object>();
                    mMap.put("First Name", registerInputModel.getFirstName());
                    mMap.put("Last Name", registerInputModel.getLastName());
                    mMap.put("Mobile Number", registerInputModel.getMobile());
                    mMap.put("Email Id", registerInputModel.getUsername());
                    mMap.put("Type of Sign Up", registerInputModel.getIdentity());
                    mMap.put("City", registerInputModel.getCity());
                    mMap.put("State", registerInputModel.getState());
                    mMap.put("Registration Status", "Success");
                } else if (response.code() == 500) {
                    AnalyticManager.trackRegister(registerInputModel.getIdentity(), "Failure");
                    Logger.i(TAG, response.code() + "");
                    DialogUtils.cancelProgressDialog();
                    EventBus.getDefault().post(new ErrorModel("Oops !!!\nSorry we could not complete your request. Kindly try again after sometime.\nRef : " + getApiSerialNumber()));
                    // This return is required: mMap is assigned only in the success and
                    // generic-failure branches, so the 500 path must leave before the AppsFlyer
                    // call below. Without it the method does not compile, because mMap would not
                    // be definitely assigned.
                    return;
                } else {
                    // onApiFailure runs before the failure is tracked, so analytics do not delay
                    // the error the subscriber sees.
                    Logger.e(TAG, "userRegisterApi Failure: " + response.code());
                    onApiFailure(response.errorBody(), getApiSerialNumber());
                    AnalyticManager.trackRegister(registerInputModel.getIdentity(), "Failure");
                    mMap = new HashMap<String, Object>();
                    mMap.put("First Name", registerInputModel.getFirstName());
                    mMap.put("Last Name", registerInputModel.getLastName());
                    mMap.put("Mobile Number", registerInputModel.getMobile());
                    mMap.put("Email Id", registerInputModel.getUsername());
                    mMap.put("Type of Sign Up", registerInputModel.getIdentity());
                    mMap.put("City", registerInputModel.getCity());
                    mMap.put("State", registerInputModel.getState());
                    mMap.put("Registration Status", "Failure");
                }
                // Reached only after success or a non-500 failure. A 500 records register tracking
                // but sends no AppsFlyer event.
                AppsFlyerEvents.trackEvent(mContext, "af_registration", mMap);
            }
        });
    }

    /**
     * Callers pass the bare token. Outcomes map to the same four posted types as the profile
     * calls.
     */
    public void verifyAddHdfcPolicy(String authorizationHeader, VerifyHdfcPolicyRequestBody verifyHdfcPolicyRequest) {
        authorizationHeader = "bearer " + authorizationHeader;
        Call<VerifyHdfcPolicyOutputModel> call = mApiService.verifyAddHdfcPolicy(authorizationHeader, verifyHdfcPolicyRequest);
        call.enqueue(new HdfcCallback<VerifyHdfcPolicyOutputModel>(HdfcApiEndPoint.API_SERIAL_NUMBER
                .get("api/policy/verify-hdfc-policy/")) {
            @Override
            public void onResponse(Call<VerifyHdfcPolicyOutputModel> call, Response<VerifyHdfcPolicyOutputModel> response) {
                Logger.i(TAG, "verify policy Success: " + response.code());
                if (response.isSuccessful()) {
                    EventBus.getDefault().post(response.body());
                } else if (response.code() == 500) {
                    Logger.i(TAG, "verify policy Error: " + response.message());
                    EventBus.getDefault().post(new ErrorModel("Oops !!!\nSorry we could not complete your request. Kindly try again after sometime.\nRef : " + getApiSerialNumber()));
                } else if (response.code() == 401) {
                    Logger.i(TAG, response.code() + "");
                    EventBus.getDefault().post(new UnauthorisedAccessErrorModel(true));
                } else {
                    Logger.e(TAG, "verify policy Failure " + response.code());
                    onApiFailure(response.errorBody(), getApiSerialNumber());
                }
            }
        });
    }

}
