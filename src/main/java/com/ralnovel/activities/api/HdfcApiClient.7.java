package com.ralnovel.activities.api;

import com.google.gson.JsonObject;
import com.ralnovel.activities.models.applicationManagerModels.EmailMedicalConfmRequestModel;
import com.ralnovel.activities.models.applicationManagerModels.EmailMedicalConfrmResposeModel;
import com.ralnovel.activities.models.applicationManagerModels.PCVC.PcvcOtpInputModel;
import com.ralnovel.activities.models.applicationManagerModels.PCVC.PcvcOtpOutputModel;
import com.ralnovel.activities.models.applicationManagerModels.PCVC.PcvcResendOtpInputModel;
import com.ralnovel.activities.models.applicationManagerModels.PCVC.PcvcResendOtpOutputModel;
import com.ralnovel.activities.models.errormodel.ErrorModel;
import com.ralnovel.activities.models.errormodel.UnauthorisedAccessErrorModel;
import com.ralnovel.activities.models.linkAadhaar.LinkAadhaarInputModel;
import com.ralnovel.activities.models.linkAadhaar.LinkAadhaarPojo;
import com.ralnovel.activities.models.loginregister.RegisterVerifyOtpModel;
import com.ralnovel.activities.models.loginregister.RegisterVerifyOtpOutputModel;
import com.ralnovel.activities.models.loginregister.ResendOtpModel;
import com.ralnovel.activities.models.loginregister.ValidateUserDataOutputModel;
import com.ralnovel.activities.models.myAccount.HandshakeApiRequestBody;
import com.ralnovel.activities.models.myAccount.MyAccountPolicyListResponse;
import com.ralnovel.activities.models.myAccount.MyAccountResponseModel;
import com.ralnovel.activities.models.myAccount.ResendCodeRequestBody;
import com.ralnovel.activities.models.myAccount.SimpleResponseModel;
import com.ralnovel.activities.models.myAccount.VerifyCodeRequestBody;
import com.ralnovel.activities.models.payzpp.HashKeyModel;
import com.ralnovel.activities.models.payzpp.PayZappSuccessInputModel;
import com.ralnovel.activities.utils.DialogUtils;
import com.ralnovel.activities.utils.Logger;

import de.greenrobot.event.EventBus;

import retrofit2.Call;
import retrofit2.Response;

/**
 * API calls for my account, OTP, payment, fund, and Aadhaar requests, each of which
 * posts its result or error to the event bus.
 */
public class HdfcApiClient {
    public static final String TAG;

    private APIService mApiService;

    /**
     * Starts the account handshake asynchronously and returns the enqueued call so the caller can
     * cancel it. A Retrofit call runs only once, so the returned call cannot be enqueued again.
     * The result reaches the app only as an EventBus event.
     */
    public Call myAccountHandshakeApi(final HandshakeApiRequestBody myAccountModel) {
        Call<MyAccountResponseModel> call = mApiService.myAccountHandshakeApi(myAccountModel);
        // The path string here is only a lookup key into API_SERIAL_NUMBER. The request itself is
        // built by mApiService.
        call.enqueue(new HdfcCallback<MyAccountResponseModel>(HdfcApiEndPoint.API_SERIAL_NUMBER.get("api/account/myaccount-handshake/")) {
            @Override
            public void onResponse(Call<MyAccountResponseModel> call, Response<MyAccountResponseModel> response) {
                Logger.i(TAG, "My Account handshake Success: " + response.code());

                // isSuccessful() is true for any 2xx code, so the 500 and 401 branches only ever
                // see non-2xx codes. Every other code, whether 4xx or 5xx, falls through to the
                // generic handler.
                if (response.isSuccessful()) {
                    // Handshake, logout, resend and verify all post the same
                    // MyAccountResponseModel type. The identifier is set before posting so
                    // subscribers can tell which call the event answers.
                    response.body().setApiIdentifier(getApiSerialNumber());
                    EventBus.getDefault().post(response.body());
                } else if (response.code() == 500) {
                    Logger.i(TAG, "" + response.code());
                    // The account calls pass the serial number twice: inside the message text and
                    // as a separate argument. The methods further down only embed it in the text.
                    ErrorModel model = new ErrorModel("Oops !!!\nSorry we could not complete your request. Kindly try again after sometime.\nRef : " + getApiSerialNumber(), getApiSerialNumber());
                    EventBus.getDefault().post(model);
                } else if (response.code() == 401) {
                    Logger.i(TAG, "" + response.code());
                    // A 401 is not parsed. The error body is ignored and the flagged event is
                    // posted so subscribers can react to unauthorised access.
                    EventBus.getDefault().post(new UnauthorisedAccessErrorModel(true));

                } else {
                    // Remaining codes go to onApiFailureWithSerialNumber together with the status
                    // code. The later methods call onApiFailure, which does not receive the code.
                    onApiFailureWithSerialNumber(response.errorBody(), getApiSerialNumber(), response.code());
                }
            }
        });

        return call;
    }

    /**
     * Same flow as the handshake, against the logout endpoint. The response type is shared, so
     * subscribers rely on the identifier set on success to tell the two apart.
     */
    public Call myAccountLogoutApi (final HandshakeApiRequestBody myAccountModel) {
        Call<MyAccountResponseModel> call = mApiService.myAccountLogoutApi(myAccountModel);
        call.enqueue(new HdfcCallback<MyAccountResponseModel>(HdfcApiEndPoint.API_SERIAL_NUMBER.get("api/account/myaccount-logout/")) {
            @Override
            public void onResponse(Call<MyAccountResponseModel> call, Response<MyAccountResponseModel> response) {
                Logger.i(TAG, "My Account logout Success: " + response.code());

                if (response.isSuccessful()) {
                    response.body().setApiIdentifier(getApiSerialNumber());
                    EventBus.getDefault().post(response.body());
                } else if (response.code() == 500) {
                    Logger.i(TAG, "" + response.code());
                    ErrorModel model = new ErrorModel("Oops !!!\nSorry we could not complete your request. Kindly try again after sometime.\nRef : " + getApiSerialNumber(), getApiSerialNumber());
                    EventBus.getDefault().post(model);
                } else if (response.code() == 401) {
                    Logger.i(TAG, "" + response.code());
                    EventBus.getDefault().post(new UnauthorisedAccessErrorModel(true));

                } else {
                    onApiFailureWithSerialNumber(response.errorBody(), getApiSerialNumber(), response.code());
                }
            }
        });

        return call;
    }

    /**
     * The policy list has its own response type, but it is still stamped with the identifier like
     * the other account calls.
     */
    public Call myAccountPolicyListApi(final HandshakeApiRequestBody myAccountModel) {
        Call<MyAccountPolicyListResponse> call = mApiService.myAccountPolicyListApi(myAccountModel);
        call.enqueue(new HdfcCallback<MyAccountPolicyListResponse>(HdfcApiEndPoint.API_SERIAL_NUMBER.get("api/account/myaccount-policy-list/")) {
            @Override
            public void onResponse(Call<MyAccountPolicyListResponse> call, Response<MyAccountPolicyListResponse> response) {
                Logger.i(TAG, "My Account Policy List Success: " + response.code());

                if (response.isSuccessful()) {
                    response.body().setApiIdentifier(getApiSerialNumber());
                    EventBus.getDefault().post(response.body());
                } else if (response.code() == 500) {
                    Logger.i(TAG, "" + response.code());
                    ErrorModel model = new ErrorModel("Oops !!!\nSorry we could not complete your request. Kindly try again after sometime.\nRef : " + getApiSerialNumber(), getApiSerialNumber());
                    EventBus.getDefault().post(model);
                } else if (response.code() == 401) {
                    Logger.i(TAG, "" + response.code());
                    EventBus.getDefault().post(new UnauthorisedAccessErrorModel(true));

                } else {
                    onApiFailureWithSerialNumber(response.errorBody(), getApiSerialNumber(), response.code());
                }
            }
        });

        return call;
    }

    /**
     * Same branch order as the handshake: success, then 500, then 401, then everything else.
     */
    public Call myAccountResendCodeApi(final ResendCodeRequestBody resendCodeModel) {
        Call<MyAccountResponseModel> call = mApiService.myAccountResendCodeApi(resendCodeModel);
        call.enqueue(new HdfcCallback<MyAccountResponseModel>(HdfcApiEndPoint.API_SERIAL_NUMBER.get("api/account/myaccount-resend-code/")) {
            @Override
            public void onResponse(Call<MyAccountResponseModel> call, Response<MyAccountResponseModel> response) {
                Logger.i(TAG, "My Account resend code Success: " + response.code());

                if (response.isSuccessful()) {
                    response.body().setApiIdentifier(getApiSerialNumber());
                    EventBus.getDefault().post(response.body());
                } else if (response.code() == 500) {
                    Logger.i(TAG, "" + response.code());
                    ErrorModel model = new ErrorModel("Oops !!!\nSorry we could not complete your request. Kindly try again after sometime.\nRef : " + getApiSerialNumber(), getApiSerialNumber());
                    EventBus.getDefault().post(model);
                } else if (response.code() == 401) {
                    Logger.i(TAG, "" + response.code());
                    EventBus.getDefault().post(new UnauthorisedAccessErrorModel(true));

                } else {
                    onApiFailureWithSerialNumber(response.errorBody(), getApiSerialNumber(), response.code());
                }
            }
        });

        return call;
    }

    /**
     * Same flow as the resend call, but its own serial number is stamped on the shared response
     * type.
     */
    public Call myAccountVerifyCodeApi(final VerifyCodeRequestBody verifyCodeModel) {
        Call<MyAccountResponseModel> call = mApiService.myAccountVerifyCodeApi(verifyCodeModel);
        call.enqueue(new HdfcCallback<MyAccountResponseModel>(HdfcApiEndPoint.API_SERIAL_NUMBER.get("api/account/myaccount-verify-code/")) {
            @Override
            public void onResponse(Call<MyAccountResponseModel> call, Response<MyAccountResponseModel> response) {
                Logger.i(TAG, "My Account verify code Success: " + response.code());

                if (response.isSuccessful()) {
                    response.body().setApiIdentifier(getApiSerialNumber());
                    EventBus.getDefault().post(response.body());
                } else if (response.code() == 500) {
                    Logger.i(TAG, "" + response.code());
                    ErrorModel model = new ErrorModel("Oops !!!\nSorry we could not complete your request. Kindly try again after sometime.\nRef : " + getApiSerialNumber(), getApiSerialNumber());
                    EventBus.getDefault().post(model);
                } else if (response.code() == 401) {
                    Logger.i(TAG, "" + response.code());
                    EventBus.getDefault().post(new UnauthorisedAccessErrorModel(true));

                } else {
                    onApiFailureWithSerialNumber(response.errorBody(), getApiSerialNumber(), response.code());
                }
            }
        });

        return call;
    }

    /**
     * Unlike the account calls, this returns nothing, so the caller cannot cancel the request.
     * There is no 401 branch either: a 401 goes to onApiFailure with the other codes.
     */
    public void onValidateRegisterOtp(RegisterVerifyOtpModel input, final String URL_ACTION) {
        Call<RegisterVerifyOtpOutputModel> outputModelCall = mApiService.onValidateRegisterOtp(input);
        outputModelCall.enqueue(new HdfcCallback<RegisterVerifyOtpOutputModel>(HdfcApiEndPoint.API_SERIAL_NUMBER.get("api/account/0.1/register-verify-code/")) {
            @Override
            public void onResponse(Call<RegisterVerifyOtpOutputModel> call, Response<RegisterVerifyOtpOutputModel> response) {
                if (response.isSuccessful()) {
                    EventBus.getDefault().post(response.body());
                    Logger.i(TAG, "onValidateRegisterOtp Success: " + response.code());
                } else {
                    if (response.code() == 500) {
                        Logger.i(TAG, "" + response.code());
                        // In this method, only the 500 branch dismisses the progress dialog. Other
                        // failure codes leave it to whatever handles onApiFailure.
                        DialogUtils.cancelProgressDialog();
                        // This uses the single-argument constructor, so the serial number appears
                        // only in the message text.
                        ErrorModel model = new ErrorModel("Oops !!!\nSorry we could not complete your request. Kindly try again after sometime.\nRef : " + getApiSerialNumber());
                        EventBus.getDefault().post(model);
                    } else {
                        Logger.e(TAG, "OnValidateRegisterOtp Failure: " + response.code());
                        onApiFailure(response.errorBody(), getApiSerialNumber());
                    }
                }
            }
        });
    }

    /**
     * Reports a completed PayZapp premium payment to the server. Only the status code is logged:
     * no event is posted and the body is not read, so callers get no result back from this call.
     */
    public void payZappPremiumTransactionSuccess(String authToken, String transId, String transReqId, String bankRefId) {
        Call<HashKeyModel> hashKeyModelCall = mApiService.payZappPremiumTransactionSuccess(authToken, new PayZappSuccessInputModel(transId, transReqId, bankRefId));
        hashKeyModelCall.enqueue(new HdfcCallback<HashKeyModel>(HdfcApiEndPoint.API_SERIAL_NUMBER.get("api/payments/payzapp/premium-success/")) {
            @Override
            public void onResponse(Call<HashKeyModel> call, Response<HashKeyModel> response) {
                Logger.i(TAG, "PayZapp Premium Transaction Complete Success: " + response.code());
            }
        });
    }

    /**
     * Same as the premium variant, but for the general PayZapp success endpoint. Again no event is
     * posted, whatever the status code.
     */
    public void payZappTransactionSuccess(String authToken, String transId, String transReqId, String bankRefId) {
        Call<HashKeyModel> hashKeyModelCall = mApiService.payZappTransactionSuccess(authToken, new PayZappSuccessInputModel(transId, transReqId, bankRefId));
        hashKeyModelCall.enqueue(new HdfcCallback<HashKeyModel>(HdfcApiEndPoint.API_SERIAL_NUMBER.get("api/payments/payzapp/success/")) {
            @Override
            public void onResponse(Call<HashKeyModel> call, Response<HashKeyModel> response) {
                Logger.i(TAG, "PayZapp Transaction Complete Success: " + response.code());
            }
        });
    }

    /**
     * Resend has no 401 branch, so an unauthorised response is handled by onApiFailure like any
     * other non-500 failure.
     */
    public void resendOtp(ResendOtpModel resendOtpInput) {
        Call<ValidateUserDataOutputModel> outputModelCall = mApiService.resendOtp(resendOtpInput);
        outputModelCall.enqueue(new HdfcCallback<ValidateUserDataOutputModel>(HdfcApiEndPoint.API_SERIAL_NUMBER.get("api/account/resend-otp/")) {
            @Override
            public void onFailure(Call<ValidateUserDataOutputModel> call, Throwable t) {
                // The base handling from HdfcCallback runs first, and this override only adds a
                // log of the throwable.
                super.onFailure(call, t);
                Logger.e(TAG, "OTP ERROR: " + t.toString());
            }

            @Override
            public void onResponse(Call<ValidateUserDataOutputModel> call, Response<ValidateUserDataOutputModel> response) {
                if (response.isSuccessful()) {
                    EventBus.getDefault().post(response.body());
                    Logger.i(TAG, "resendOtp Sucess: " + response.code());
                } else {
                    if (response.code() == 500) {
                        Logger.i(TAG, "" + response.code());
                        DialogUtils.cancelProgressDialog();
                        ErrorModel model = new ErrorModel("Oops !!!\nSorry we could not complete your request. Kindly try again after sometime.\nRef : " + getApiSerialNumber());
                        EventBus.getDefault().post(model);
                    } else {
                        Logger.e(TAG, "resendOtp Failure: " + response.code());
                        onApiFailure(response.errorBody(), getApiSerialNumber());
                    }
                }
            }
        });
    }

    /**
     * The access token and request id are passed to the service unchanged. Unlike the fund and
     * Aadhaar calls, no "bearer " prefix is added here.
     */
    public void resendOtpPcvc(String access_token, String requestId, PcvcResendOtpInputModel pcvcResendOtpInputModel) {
        Call<PcvcResendOtpOutputModel> outputModelCall = mApiService.resendOtpPcvc(access_token, requestId, pcvcResendOtpInputModel);
        outputModelCall.enqueue(new HdfcCallback<PcvcResendOtpOutputModel>(HdfcApiEndPoint.API_SERIAL_NUMBER.get("api/application-manager/resend-otp-for-pcvc/")) {

            @Override
            public void onResponse(Call<PcvcResendOtpOutputModel> call, Response<PcvcResendOtpOutputModel> response) {
                if (response.isSuccessful()) {
                    Logger.i(TAG, "resendOtpPcvc Success: " + response.code());
                    EventBus.getDefault().post(response.body());

                } else if (response.code() == 500) {
                    Logger.i(TAG, "" + response.code());
                    ErrorModel model = new ErrorModel("Oops !!!\nSorry we could not complete your request. Kindly try again after sometime.\nRef : " + getApiSerialNumber());
                    EventBus.getDefault().post(model);
                } else if (response.code() == 401) {
                    Logger.i(TAG, "" + response.code());
                    EventBus.getDefault().post(new UnauthorisedAccessErrorModel(true));

                } else {
                    Logger.e(TAG, "resendOtpPcvc Failure: " + response.code());
                    onApiFailure(response.errorBody(), getApiSerialNumber());
                }
            }
        });
    }

    /**
     * The token goes to the service as given, without the "bearer " prefix that the fund and
     * Aadhaar calls add.
     */
    public void sendBookingConfirmEmail(String token, EmailMedicalConfmRequestModel emailMedicalConfmRequestModel) {
        Call<EmailMedicalConfrmResposeModel> outputModelCall = mApiService.sendBookingConfirmEmail(token, emailMedicalConfmRequestModel);
        outputModelCall.enqueue(new HdfcCallback<EmailMedicalConfrmResposeModel>(HdfcApiEndPoint.API_SERIAL_NUMBER.get("api/account/update-profile/")) {

            @Override
            public void onResponse(Call<EmailMedicalConfrmResposeModel> call, Response<EmailMedicalConfrmResposeModel> response) {

                if (response.isSuccessful()) {
                    Logger.i(TAG, "bookingConfirmEmailSend Success: " + response.code());
                    EventBus.getDefault().post(response.body());

                } else if (response.code() == 500) {
                    Logger.i(TAG, "" + response.code());
                    ErrorModel model = new ErrorModel("Oops !!!\nSorry we could not complete your request. Kindly try again after sometime.\nRef : " + getApiSerialNumber());
                    EventBus.getDefault().post(model);
                } else if (response.code() == 401) {
                    Logger.i(TAG, "" + response.code());
                    EventBus.getDefault().post(new UnauthorisedAccessErrorModel(true));

                } else {
                    Logger.e(TAG, "bookingConfirmEmailSend Failure: " + response.code());
                    onApiFailure(response.errorBody(), getApiSerialNumber());
                }
            }
        });
    }

    /**
     * Starts PCVC with the given token and request id, both passed through unchanged. The branch
     * order matches resendOtpPcvc.
     */
    public void sendOtpPcvc(String token, String requestId, PcvcOtpInputModel input) {
        Call<PcvcOtpOutputModel> outputModelCall = mApiService.sendOtpPcvc(token, requestId, input);
        outputModelCall.enqueue(new HdfcCallback<PcvcOtpOutputModel>(HdfcApiEndPoint.API_SERIAL_NUMBER.get("api/application-manager/start-pcvc/")) {

            @Override
            public void onResponse(Call<PcvcOtpOutputModel> call, Response<PcvcOtpOutputModel> response) {
                if (response.isSuccessful()) {
                    Logger.i(TAG, "sendOtpPcvc Success: " + response.code());
                    EventBus.getDefault().post(response.body());

                } else if (response.code() == 500) {
                    Logger.i(TAG, "" + response.code());
                    ErrorModel model = new ErrorModel("Oops !!!\nSorry we could not complete your request. Kindly try again after sometime.\nRef : " + getApiSerialNumber());
                    EventBus.getDefault().post(model);
                } else if (response.code() == 401) {
                    Logger.i(TAG, "" + response.code());
                    EventBus.getDefault().post(new UnauthorisedAccessErrorModel(true));

                } else {
                    Logger.e(TAG, "sendOtpPcvc Failure: " + response.code());
                    onApiFailure(response.errorBody(), getApiSerialNumber());
                }
            }
        });
    }

    /**
     * Callers pass the bare token, and the "bearer " prefix is added below. policyNumber and
     * jsonObject are forwarded as given.
     */
    public void setFundRedirectionDetails(String token, String policyNumber, JsonObject jsonObject) {

        // For example, a token "abc" is sent as "bearer abc". A token that already carries the
        // prefix would be sent as "bearer bearer abc".
        Call<SimpleResponseModel> responseModelCall = mApiService.setFundRedirection("bearer " + token, policyNumber, jsonObject);
        responseModelCall.enqueue(new HdfcCallback<SimpleResponseModel>(HdfcApiEndPoint.API_SERIAL_NUMBER.get("api/policy/premium-redirection/")) {

            @Override
            public void onResponse(Call<SimpleResponseModel> call, Response<SimpleResponseModel> response) {
                if (response.isSuccessful()) {
                    EventBus.getDefault().post(response.body());
                } else {
                    if (response.code() == 500) {
                        // This logs the HTTP reason phrase from response.message(), not the
                        // numeric code.
                        Logger.i(TAG, "Fund Details Error: " + response.message());
                        ErrorModel model = new ErrorModel("Oops !!!\nSorry we could not complete your request. Kindly try again after sometime.\nRef : " + getApiSerialNumber());
                        EventBus.getDefault().post(model);
                    } else if (response.code() == 401) {
                        Logger.i(TAG, "" + response.code());
                        EventBus.getDefault().post(new UnauthorisedAccessErrorModel(true));

                    } else {
                        Logger.e(TAG, "Fund Details Failure " + response.code());
                        onApiFailure(response.errorBody(), getApiSerialNumber());
                    }
                }
            }
        });
    }

    /**
     * Same flow and token rule as setFundRedirectionDetails, against the fund switch endpoint.
     * Both methods post the same SimpleResponseModel type, with no identifier set.
     */
    public void setFundSwitchDetails(String token, String policyNumber, JsonObject jsonObject) {

        // The "bearer " prefix is added here, so the token passed in must be bare.
        Call<SimpleResponseModel> responseModelCall = mApiService.setFundSwitch("bearer " + token, policyNumber, jsonObject);
        responseModelCall.enqueue(new HdfcCallback<SimpleResponseModel>(HdfcApiEndPoint.API_SERIAL_NUMBER.get("api/policy/fund-switch/")) {

            @Override
            public void onResponse(Call<SimpleResponseModel> call, Response<SimpleResponseModel> response) {
                if (response.isSuccessful()) {
                    EventBus.getDefault().post(response.body());
                } else {
                    if (response.code() == 500) {
                        Logger.i(TAG, "Fund Details Error: " + response.message());
                        ErrorModel model = new ErrorModel("Oops !!!\nSorry we could not complete your request. Kindly try again after sometime.\nRef : " + getApiSerialNumber());
                        EventBus.getDefault().post(model);
                    } else if (response.code() == 401) {
                        Logger.i(TAG, "" + response.code());
                        EventBus.getDefault().post(new UnauthorisedAccessErrorModel(true));

                    } else {
                        Logger.e(TAG, "Fund Details Failure " + response.code());
                        onApiFailure(response.errorBody(), getApiSerialNumber());
                    }
                }
            }
        });
    }

    /**
     * Links an Aadhaar number to a policy. As with the fund calls, the "bearer " prefix is added
     * here to the bare token.
     */
    public void submitAadhaarDetails(String token, LinkAadhaarInputModel requestModel) {

        Call<LinkAadhaarPojo> responseModelCall = mApiService.submitAadhaarDetails("bearer " + token, requestModel);
        responseModelCall.enqueue(new HdfcCallback<LinkAadhaarPojo>(HdfcApiEndPoint.API_SERIAL_NUMBER.get("api/policy/add-adhaar-to-policy/ ")) {
            @Override
            public void onResponse(Call<LinkAadhaarPojo> call, Response<LinkAadhaarPojo> response) {
                if (response.isSuccessful()) {
                    EventBus.getDefault().post(response.body());
                } else {
                    if (response.code() == 500) {
                        Logger.i(TAG, "submit aadhaar Error: " + response.message());
                        // Here too, only the 500 branch dismisses the progress dialog. On a 401 or
                        // any other code, the dialog is left as it is.
                        DialogUtils.cancelProgressDialog();
                        // Like the other non-account calls, this carries the serial number only in
                        // the message text.
                        ErrorModel model = new ErrorModel("Oops !!!\nSorry we could not complete your request. Kindly try again after sometime.\nRef : " + getApiSerialNumber());
                        EventBus.getDefault().post(model);
                    } else if (response.code() == 401) {
                        Logger.i(TAG, "" + response.code());
                        EventBus.getDefault().post(new UnauthorisedAccessErrorModel(true));

                    } else {
                        Logger.e(TAG, "getUserAccountPolicyList Failure " + response.code());
                        onApiFailure(response.errorBody(), getApiSerialNumber());
                    }
                }
            }
        });
    }
}
