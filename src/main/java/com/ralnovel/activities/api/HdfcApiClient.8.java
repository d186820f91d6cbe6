package com.ralnovel.activities.api;

import android.support.annotation.Nullable;

import com.google.gson.JsonObject;
import com.ralnovel.activities.models.FormSubmitModel;
import com.ralnovel.activities.models.applicationManagerModels.Documents.SubmitDocAppnMngrRequestModel;
import com.ralnovel.activities.models.applicationManagerModels.Documents.SubmitDocAppnMngrResponseModel;
import com.ralnovel.activities.models.errormodel.ErrorModel;
import com.ralnovel.activities.models.errormodel.UnauthorisedAccessErrorModel;
import com.ralnovel.activities.models.myProfile.UpdateProfileGetTokenResponse;
import com.ralnovel.activities.models.myProfile.UpdateProfileRequest;
import com.ralnovel.activities.models.myProfile.UpdateProfileResponse;
import com.ralnovel.activities.utils.Logger;

import de.greenrobot.event.EventBus;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Thin wrapper over the Retrofit APIService. Every method enqueues its call and returns at once.
 * The outcome reaches callers only as an EventBus event, so they must be registered subscribers
 * for the posted types rather than wait on a return value.
 */
public class HdfcApiClient {

    public static final String TAG;

    //Contains a retrofit implementation of the REST API
    private APIService mApiService;


    /**
     * Posts SubmitDocAppnMngrResponseModel on a 2xx, ErrorModel on a 500 and
     * UnauthorisedAccessErrorModel on a 401. Any other status goes to onApiFailure with the raw
     * error body.
     */
    public void submitAppnMngrDocs(String authtoken, String applicationId,
                                   SubmitDocAppnMngrRequestModel submitDocAppnMngrRequestModel){
        mApiService.submitAppnMngrDocs(authtoken, applicationId, submitDocAppnMngrRequestModel)
                .enqueue(new HdfcCallback<SubmitDocAppnMngrResponseModel>(HdfcApiEndPoint.API_SERIAL_NUMBER.get("api/application-manager/submit-application-documents/")) {
                    @Override
                    public void onResponse(Call<SubmitDocAppnMngrResponseModel> call, Response<SubmitDocAppnMngrResponseModel> response) {
                        // This logs the code for every response, before the success check.
                        Logger.i(TAG, "Submit Document Appn Mngr Success: " + response.code());
                        // isSuccessful() is true only for codes 200 to 299, so the status checks
                        // below only ever see non-2xx codes. A 2xx with an empty body gives a null
                        // body().
                        if (response.isSuccessful())
                            EventBus.getDefault().post(response.body());
                        else if (response.code() == 500) {
                            Logger.i(TAG, "Submit Document Appn Mngr Error: " + response.message());
                            // A 500 becomes a fixed user message ending in the endpoint serial.
                            // The server's error body is not read on this path.
                            EventBus.getDefault().post(new ErrorModel("Oops !!!\nSorry we could not complete your request. Kindly try again after sometime.\nRef : " + getApiSerialNumber()));
                        } else if (response.code() == 401) {
                            Logger.i(TAG, "" + response.code());
                            // A 401 is turned into its own event type, so a subscriber can treat
                            // unauthorised access apart from other errors.
                            EventBus.getDefault().post(new UnauthorisedAccessErrorModel(true));
                        } else {
                            Logger.e(TAG, "Submit Document Appn Mngr Failure " + response.code());
                            // Every other non-2xx code, such as 400 or 404, hands the raw error
                            // body and the serial to onApiFailure.
                            onApiFailure(response.errorBody(), getApiSerialNumber());
                        }
                    }
                });
    }

    /**
     * Submits a dynamic form for the C2I path. There is no 401 branch here, so a 401 falls into
     * the last branch and reaches onApiFailure instead of posting UnauthorisedAccessErrorModel.
     * The same holds for every submitFormApi method.
     */
    public void submitFormApiC2I(final String authToken, String applicationId,
                                 JsonObject formRequest, @Nullable String otp){
        // authToken is passed as given. Unlike the update-profile methods, no "bearer " prefix is
        // added in this class.
        mApiService.submitDynamicFormC2I(authToken, applicationId, formRequest, otp)
                .enqueue(new HdfcCallback<FormSubmitModel>(HdfcApiEndPoint.API_SERIAL_NUMBER.get("api/application/c2i/integrated/")) {
                    @Override
                    public void onResponse(final Call<FormSubmitModel> call, Response<FormSubmitModel> response) {
                        if (response.isSuccessful()) {
                            Logger.i(TAG, "submitFormApi Success: " + response.code());
                            // All six form-submit methods post the same FormSubmitModel type, so a
                            // subscriber cannot tell from the event which path produced it.
                            EventBus.getDefault().post(response.body());
                        } else if (response.code() == 500) {
                            Logger.i(TAG, "" + response.code());
                            EventBus.getDefault().post(new ErrorModel("Oops !!!\nSorry we could not complete your request. Kindly try again after sometime.\nRef : " + getApiSerialNumber()));
                        } else {
                            Logger.e(TAG, "submitFormApi Failure " + response.code());
                            onApiFailure(response.errorBody(), getApiSerialNumber());
                        }
                    }
                });
    }

    public void submitFormApiC2PP(final String authToken, String applicationId,
                                  JsonObject formRequest, @Nullable String otp){
        // The argument order follows submitDynamicFormC2PP, which takes otp before the form body,
        // unlike the other form-submit calls.
        mApiService.submitDynamicFormC2PP(authToken, applicationId, otp, formRequest)
                .enqueue(new HdfcCallback<FormSubmitModel>(HdfcApiEndPoint.API_SERIAL_NUMBER.get("api/application/c2pp/integrated/")) {
                    @Override
                    public void onResponse(final Call<FormSubmitModel> call, Response<FormSubmitModel> response) {
                        if (response.isSuccessful()) {
                            Logger.i(TAG, "submitFormApi Success: " + response.code());
                            EventBus.getDefault().post(response.body());
                        } else if (response.code() == 500) {
                            Logger.i(TAG, "" + response.code());
                            EventBus.getDefault().post(new ErrorModel("Oops !!!\nSorry we could not complete your request. Kindly try again after sometime.\nRef : " + getApiSerialNumber()));
                        } else {
                            Logger.e(TAG, "submitFormApi Failure " + response.code());
                            onApiFailure(response.errorBody(), getApiSerialNumber());
                        }
                    }
                });
    }


    public void submitFormApiC2R(final String authToken, String applicationId,
                                 JsonObject formRequest, @Nullable String otp){
        mApiService.submitDynamicFormC2R(authToken, applicationId, formRequest, otp)
                .enqueue(new HdfcCallback<FormSubmitModel>(HdfcApiEndPoint.API_SERIAL_NUMBER.get("api/application/c2r/integrated/")) {
                    @Override
                    public void onResponse(final Call<FormSubmitModel> call, Response<FormSubmitModel> response) {
                        if (response.isSuccessful()) {
                            Logger.i(TAG, "submitFormApi Success: " + response.code());
                            EventBus.getDefault().post(response.body());
                        } else if (response.code() == 500) {
                            Logger.i(TAG, "" + response.code());
                            EventBus.getDefault().post(new ErrorModel("Oops !!!\nSorry we could not complete your request. Kindly try again after sometime.\nRef : " + getApiSerialNumber()));
                        } else {
                            Logger.e(TAG, "submitFormApi Failure " + response.code());
                            onApiFailure(response.errorBody(), getApiSerialNumber());
                        }
                    }
                });
    }

    /**
     * Same handling as submitFormApiC2I, but the Call is kept in a local so its request can be
     * logged before it is enqueued.
     */
    public void submitFormApiC2p3d(final String authToken, String applicationId,
                                 JsonObject formRequest, String otp){
        final Call<FormSubmitModel> call = mApiService.submitDynamicFormC2p3d(authToken, applicationId, formRequest, otp);
        // request() builds the HTTP request without sending it, so the method and URL are logged
        // before any network traffic.
        Logger.i(TAG, call.request().toString());
        call.enqueue(new HdfcCallback<FormSubmitModel>(HdfcApiEndPoint.API_SERIAL_NUMBER.get("api/application/c2p3d/integrated/")) {
                    @Override
                    public void onResponse(final Call<FormSubmitModel> call, Response<FormSubmitModel> response) {
                        if (response.isSuccessful()) {
                            Logger.i(TAG, "submitFormApi Success: " + response.code());
                            EventBus.getDefault().post(response.body());
                        } else if (response.code() == 500) {
                            Logger.i(TAG, "" + response.code());
                            EventBus.getDefault().post(new ErrorModel("Oops !!!\nSorry we could not complete your request. Kindly try again after sometime.\nRef : " + getApiSerialNumber()));
                        } else {
                            Logger.e(TAG, "submitFormApi Failure " + response.code());
                            onApiFailure(response.errorBody(), getApiSerialNumber());
                        }
                    }
                });
    }

    public void submitFormApiCC(final String authToken, String applicationId,
                                JsonObject formRequest, String otp){
        mApiService.submitDynamicFormCC(authToken, applicationId, formRequest, otp)
                .enqueue(new HdfcCallback<FormSubmitModel>(HdfcApiEndPoint.API_SERIAL_NUMBER.get("api/application/cc/integrated/")) {
                    @Override
                    public void onResponse(final Call<FormSubmitModel> call, Response<FormSubmitModel> response) {
                        if (response.isSuccessful()) {
                            Logger.i(TAG, "submitFormApi Success: " + response.code());
                            EventBus.getDefault().post(response.body());
                        } else if (response.code() == 500) {
                            Logger.i(TAG, "" + response.code());
                            EventBus.getDefault().post(new ErrorModel("Oops !!!\nSorry we could not complete your request. Kindly try again after sometime.\nRef : " + getApiSerialNumber()));
                        } else {
                            Logger.e(TAG, "submitFormApi Failure " + response.code());
                            onApiFailure(response.errorBody(), getApiSerialNumber());
                        }
                    }
                });
    }

    /**
     * Form submit for the easy-health path. Its handling matches the other form submits.
     */
    public void submitFormApiEH(final String authToken, String applicationId,
                                JsonObject formRequest, String otp){
        mApiService.submitDynamicFormEH(authToken, applicationId, formRequest, otp)
                .enqueue(new HdfcCallback<FormSubmitModel>(HdfcApiEndPoint.API_SERIAL_NUMBER.get("api/application/easy-health/integrated/")) {
                    @Override
                    public void onResponse(final Call<FormSubmitModel> call, Response<FormSubmitModel> response) {
                        if (response.isSuccessful()) {
                            Logger.i(TAG, "submitFormApi Success: " + response.code());
                            EventBus.getDefault().post(response.body());
                        } else if (response.code() == 500) {
                            Logger.i(TAG, "" + response.code());
                            EventBus.getDefault().post(new ErrorModel("Oops !!!\nSorry we could not complete your request. Kindly try again after sometime.\nRef : " + getApiSerialNumber()));
                        } else {
                            Logger.e(TAG, "submitFormApi Failure " + response.code());
                            onApiFailure(response.errorBody(), getApiSerialNumber());
                        }
                    }
                });
    }

    /**
     * Sends the new email together with the otp, under identifier "email".
     */
    public void updateEmail(String authtoken, String email, String otp){
        UpdateProfileRequest updateProfileRequest = new UpdateProfileRequest();
        updateProfileRequest.setEmail(email);
        updateProfileRequest.setOtp(otp);
        updateProfileRequest.setIdentifier("email");

        // The "bearer " prefix is added here, so authToken must be the bare token. A value that
        // already carries the prefix would be sent with it twice.
        mApiService.updateEmail("bearer " + authtoken, updateProfileRequest)
                .enqueue(new HdfcCallback<UpdateProfileResponse>(HdfcApiEndPoint.API_SERIAL_NUMBER.get("api/account/update-profile/")) {
                    @Override
                    public void onResponse(Call<UpdateProfileResponse> call, Response<UpdateProfileResponse> response) {
                        // UpdateProfileResponse is also posted by the phone, address, dob, gender,
                        // location and name updates. A subscriber for that type receives all of
                        // them in one handler.
                        if (response.isSuccessful())
                            EventBus.getDefault().post(response.body());
                        else if (response.code() == 500) {
                            Logger.i(TAG, "Update Profile Error: " + response.message());
                            EventBus.getDefault().post(new ErrorModel("Oops !!!\nSorry we could not complete your request. Kindly try again after sometime.\nRef : " + getApiSerialNumber()));
                        } else if (response.code() == 401) {
                            Logger.i(TAG, "" + response.code());
                            EventBus.getDefault().post(new UnauthorisedAccessErrorModel(true));
                        } else {
                            Logger.e(TAG, "Update Profile Failure " + response.code());
                            onApiFailure(response.errorBody(), getApiSerialNumber());
                        }
                    }
                });
    }




    /**
     * Sends the email with a caller-chosen identifier and no otp. It posts
     * UpdateProfileGetTokenResponse, a different event type from updateEmail, though both use the
     * same endpoint path.
     */
    public void updateEmailGetToken(String authToken, String identifier, String email){
        UpdateProfileRequest updateProfileRequest = new UpdateProfileRequest();
        updateProfileRequest.setEmail(email);
        updateProfileRequest.setIdentifier(identifier);

        mApiService.updateEmailGetToken("bearer " + authToken, updateProfileRequest)
                .enqueue(new HdfcCallback<UpdateProfileGetTokenResponse>(HdfcApiEndPoint.API_SERIAL_NUMBER.get("api/account/update-profile/")) {
                    @Override
                    public void onResponse(Call<UpdateProfileGetTokenResponse> call, Response<UpdateProfileGetTokenResponse> response) {
                        if (response.isSuccessful())
                            EventBus.getDefault().post(response.body());
                        else if (response.code() == 500) {
                            Logger.i(TAG, "Update Profile Get Token Error: " + response.message());
                            EventBus.getDefault().post(new ErrorModel("Oops !!!\nSorry we could not complete your request. Kindly try again after sometime.\nRef : " + getApiSerialNumber()));
                        } else if (response.code() == 401) {
                            Logger.i(TAG, "" + response.code());
                            EventBus.getDefault().post(new UnauthorisedAccessErrorModel(true));
                        } else {
                            Logger.e(TAG, "Update Profile Get Token Failure " + response.code());
                            onApiFailure(response.errorBody(), getApiSerialNumber());
                        }
                    }
                });
    }

    /**
     * Phone counterpart of updateEmail: it sends the phone with the otp under identifier "phone".
     */
    public void updatePhone(String authToken, String phone, String otp){
        UpdateProfileRequest updateProfileRequest = new UpdateProfileRequest();
        updateProfileRequest.setIdentifier("phone");
        updateProfileRequest.setOtp(otp);
        updateProfileRequest.setPhone(phone);

        mApiService.updatePhone("bearer " + authToken, updateProfileRequest)
                .enqueue(new HdfcCallback<UpdateProfileResponse>(HdfcApiEndPoint.API_SERIAL_NUMBER.get("api/account/update-profile/")) {
                    @Override
                    public void onResponse(Call<UpdateProfileResponse> call, Response<UpdateProfileResponse> response) {
                        if (response.isSuccessful())
                            EventBus.getDefault().post(response.body());
                        else if (response.code() == 500) {
                            Logger.i(TAG, "Update Profile Error: " + response.message());
                            EventBus.getDefault().post(new ErrorModel("Oops !!!\nSorry we could not complete your request. Kindly try again after sometime.\nRef : " + getApiSerialNumber()));
                        } else if (response.code() == 401) {
                            Logger.i(TAG, "" + response.code());
                            EventBus.getDefault().post(new UnauthorisedAccessErrorModel(true));
                        } else {
                            Logger.e(TAG, "Update Profile Failure " + response.code());
                            onApiFailure(response.errorBody(), getApiSerialNumber());
                        }
                    }
                });
    }

    /**
     * Phone counterpart of updateEmailGetToken: no otp, and the identifier comes from the caller.
     */
    public void updatePhoneGetToken(String authToken, String identifier, String phone){
        UpdateProfileRequest updateProfileRequest = new UpdateProfileRequest();
        updateProfileRequest.setPhone(phone);
        updateProfileRequest.setIdentifier(identifier);

        mApiService.updatePhoneGetToken("bearer " + authToken, updateProfileRequest)
                .enqueue(new HdfcCallback<UpdateProfileGetTokenResponse>(HdfcApiEndPoint.API_SERIAL_NUMBER.get("api/account/update-profile/")) {
                    @Override
                    public void onResponse(Call<UpdateProfileGetTokenResponse> call, Response<UpdateProfileGetTokenResponse> response) {
                        if (response.isSuccessful())
                            EventBus.getDefault().post(response.body());
                        else if (response.code() == 500) {
                            Logger.i(TAG, "Update Profile Error: " + response.message());
                            EventBus.getDefault().post(new ErrorModel("Oops !!!\nSorry we could not complete your request. Kindly try again after sometime.\nRef : " + getApiSerialNumber()));
                        } else if (response.code() == 401) {
                            Logger.i(TAG, "" + response.code());
                            EventBus.getDefault().post(new UnauthorisedAccessErrorModel(true));
                        } else {
                            Logger.e(TAG, "Update Profile Failure " + response.code());
                            onApiFailure(response.errorBody(), getApiSerialNumber());
                        }
                    }
                });
    }

    /**
     * The address, dob, gender, location and name updates all use identifier "others" and send no
     * otp. Each one sets only the fields it changes.
     */
    public void updateProfileAddress(String authToken, String address){
        UpdateProfileRequest updateProfileRequest = new UpdateProfileRequest();
        updateProfileRequest.setIdentifier("others");
        updateProfileRequest.setAddress(address);
        mApiService.updateAddress("bearer " + authToken, updateProfileRequest)
                .enqueue(new HdfcCallback<UpdateProfileResponse>(HdfcApiEndPoint.API_SERIAL_NUMBER.get("api/account/update-profile/")) {
                    @Override
                    public void onResponse(Call<UpdateProfileResponse> call, Response<UpdateProfileResponse> response) {
                        if (response.isSuccessful())
                            EventBus.getDefault().post(response.body());
                        else if (response.code() == 500) {
                            Logger.i(TAG, "Update Profile Error: " + response.message());
                            EventBus.getDefault().post(new ErrorModel("Oops !!!\nSorry we could not complete your request. Kindly try again after sometime.\nRef : " + getApiSerialNumber()));
                        } else if (response.code() == 401) {
                            Logger.i(TAG, "" + response.code());
                            EventBus.getDefault().post(new UnauthorisedAccessErrorModel(true));
                        } else {
                            Logger.e(TAG, "Update Profile Failure " + response.code());
                            onApiFailure(response.errorBody(), getApiSerialNumber());
                        }
                    }
                });
    }

    public void updateProfileDob(String authToken, String dob){
        UpdateProfileRequest updateProfileRequest = new UpdateProfileRequest();
        updateProfileRequest.setDob(dob);
        updateProfileRequest.setIdentifier("others");
        mApiService.updateDob("bearer " + authToken, updateProfileRequest)
                .enqueue(new HdfcCallback<UpdateProfileResponse>(HdfcApiEndPoint.API_SERIAL_NUMBER.get("api/account/update-profile/")) {
                    @Override
                    public void onResponse(Call<UpdateProfileResponse> call, Response<UpdateProfileResponse> response) {
                        if (response.isSuccessful())
                            EventBus.getDefault().post(response.body());
                        else if (response.code() == 500) {
                            Logger.i(TAG, "Update Profile Error: " + response.message());
                            EventBus.getDefault().post(new ErrorModel("Oops !!!\nSorry we could not complete your request. Kindly try again after sometime.\nRef : " + getApiSerialNumber()));
                        } else if (response.code() == 401) {
                            Logger.i(TAG, "" + response.code());
                            EventBus.getDefault().post(new UnauthorisedAccessErrorModel(true));
                        } else {
                            Logger.e(TAG, "Update Profile Failure " + response.code());
                            onApiFailure(response.errorBody(), getApiSerialNumber());
                        }
                    }
                });
    }

    public void updateProfileGender(String authToken, String gender){
        UpdateProfileRequest updateProfileRequest = new UpdateProfileRequest();
        updateProfileRequest.setIdentifier("others");
        updateProfileRequest.setGender(gender);
        mApiService.updateGender("bearer " + authToken, updateProfileRequest)
                .enqueue(new HdfcCallback<UpdateProfileResponse>(HdfcApiEndPoint.API_SERIAL_NUMBER.get("api/account/update-profile/")) {
                    @Override
                    public void onResponse(Call<UpdateProfileResponse> call, Response<UpdateProfileResponse> response) {
                        if (response.isSuccessful())
                            EventBus.getDefault().post(response.body());
                        else if (response.code() == 500) {
                            Logger.i(TAG, "Update Profile Error: " + response.message());
                            EventBus.getDefault().post(new ErrorModel("Oops !!!\nSorry we could not complete your request. Kindly try again after sometime.\nRef : " + getApiSerialNumber()));
                        } else if (response.code() == 401) {
                            Logger.i(TAG, "" + response.code());
                            EventBus.getDefault().post(new UnauthorisedAccessErrorModel(true));
                        } else {
                            Logger.e(TAG, "Update Profile Failure " + response.code());
                            onApiFailure(response.errorBody(), getApiSerialNumber());
                        }
                    }
                });
    }

    /**
     * State and city always travel together in one request.
     */
    public void updateProfileLocation(String authToken, String state, String city){
        UpdateProfileRequest updateProfileRequest = new UpdateProfileRequest();
        updateProfileRequest.setState(state);
        updateProfileRequest.setCity(city);
        updateProfileRequest.setIdentifier("others");
        mApiService.updateLocation("bearer " + authToken, updateProfileRequest)
                .enqueue(new HdfcCallback<UpdateProfileResponse>(HdfcApiEndPoint.API_SERIAL_NUMBER.get("api/account/update-profile/")) {
                    @Override
                    public void onResponse(Call<UpdateProfileResponse> call, Response<UpdateProfileResponse> response) {
                        if (response.isSuccessful())
                            EventBus.getDefault().post(response.body());
                        else if (response.code() == 500) {
                            Logger.i(TAG, "Update Profile Error: " + response.message());
                            EventBus.getDefault().post(new ErrorModel("Oops !!!\nSorry we could not complete your request. Kindly try again after sometime.\nRef : " + getApiSerialNumber()));
                        } else if (response.code() == 401) {
                            Logger.i(TAG, "" + response.code());
                            EventBus.getDefault().post(new UnauthorisedAccessErrorModel(true));
                        } else {
                            Logger.e(TAG, "Update Profile Failure " + response.code());
                            onApiFailure(response.errorBody(), getApiSerialNumber());
                        }
                    }
                });
    }

    /**
     * First and last name are sent together in one request, each as given.
     */
    public void updateProfileName(String authToken, String firstName, String lastName) {
        UpdateProfileRequest updateProfileRequest = new UpdateProfileRequest();
        updateProfileRequest.setIdentifier("others");
        updateProfileRequest.setFirstName(firstName);
        updateProfileRequest.setLastName(lastName);
        mApiService.updateName("bearer " + authToken, updateProfileRequest)
                .enqueue(new HdfcCallback<UpdateProfileResponse>(HdfcApiEndPoint.API_SERIAL_NUMBER.get("api/account/update-profile/")) {
                    @Override
                    public void onResponse(Call<UpdateProfileResponse> call, Response<UpdateProfileResponse> response) {
                        if (response.isSuccessful())
                            EventBus.getDefault().post(response.body());
                        else if (response.code() == 500) {
                            Logger.i(TAG, "Update Profile Error: " + response.message());
                            EventBus.getDefault().post(new ErrorModel("Oops !!!\nSorry we could not complete your request. Kindly try again after sometime.\nRef : " + getApiSerialNumber()));
                        } else if (response.code() == 401) {
                            Logger.i(TAG, "" + response.code());
                            EventBus.getDefault().post(new UnauthorisedAccessErrorModel(true));
                        } else {
                            Logger.e(TAG, "Update Profile Failure " + response.code());
                            onApiFailure(response.errorBody(), getApiSerialNumber());
                        }
                    }
                });
    }
}
