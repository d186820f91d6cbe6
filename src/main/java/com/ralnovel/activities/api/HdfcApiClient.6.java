package com.ralnovel.activities.api;

import android.content.Context;
import android.os.Bundle;

import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.ralnovel.activities.R;
import com.ralnovel.activities.api.errorhandling.RetrofitErrorHandling;
import com.ralnovel.activities.models.RatingInputModel;
import com.ralnovel.activities.models.RatingOutputModel;
import com.ralnovel.activities.models.accounts.accountpolicylist.AccountPolicyResponseModel;
import com.ralnovel.activities.models.applicationManagerModels.ProposalResponseModel;
import com.ralnovel.activities.models.applicationManagerModels.RateUp.GetRateUpDetailsInputModel;
import com.ralnovel.activities.models.applicationManagerModels.RateUp.GetRateUpResponseModel;
import com.ralnovel.activities.models.branch.BranchResponseModel;
import com.ralnovel.activities.models.errormodel.ErrorModel;
import com.ralnovel.activities.models.errormodel.TransactionHistoryErrorDataModel;
import com.ralnovel.activities.models.errormodel.UnauthorisedAccessErrorModel;
import com.ralnovel.activities.models.evault.EVaultDocumentResponseModel;
import com.ralnovel.activities.models.loginregister.modelFbGoogle.LoginInputModelForFbAndGoogle;
import com.ralnovel.activities.models.myAccount.GenerateCodeRequestBody;
import com.ralnovel.activities.models.myAccount.HandshakeApiRequestBody;
import com.ralnovel.activities.models.myAccount.MyAccountResponseModel;
import com.ralnovel.activities.models.myProfile.GetProfileResponse;
import com.ralnovel.activities.models.payzpp.HashGenerationInputModel;
import com.ralnovel.activities.models.premiumHash.PaynimoPremiumHashOutputModel;
import com.ralnovel.activities.models.premiumHash.PayuPremiumHashOutputModel;
import com.ralnovel.activities.models.premiumHash.PayzappPremiumHashOutputModel;
import com.ralnovel.activities.models.transactionHistory.TransactionHistoryRequestModel;
import com.ralnovel.activities.models.transactionHistory.TransactionHistoryResponseModel;
import com.ralnovel.activities.utils.DialogUtils;
import com.ralnovel.activities.utils.Logger;

import de.greenrobot.event.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * Every request here is enqueued asynchronously and its outcome is posted on the default EventBus,
 * so results reach whichever subscriber is registered for the posted type. Each callback is built
 * with the serial number looked up for its endpoint path, and that number is what
 * getApiSerialNumber() returns inside the callback.
 */
@SuppressWarnings("Convert2Lambda")
public class HdfcApiClient {
    public static final String TAG;
    /**
     * Shared static instance; getTransactionHistory uses it to convert error bodies, so it has to
     * be set before that call's error path runs.
     */
    public static Retrofit retrofit = null;
    private Context mContext;
    /**
     * Used by every request method, so it must be assigned before any of them is called.
     */
    private APIService mApiService;

    /**
     * Status handling here: 2xx posts the body, 500 posts a generic ErrorModel, 401 posts
     * UnauthorisedAccessErrorModel, and any other code goes to onApiFailure with the error body.
     */
    public void getProfileDetails(String accessToken) {
        Call<GetProfileResponse> mGetProfileResponseCall = mApiService.getProfile("bearer " + accessToken);
        // The lookup key must match the endpoint path exactly for the right serial number to be
        // attached.
        mGetProfileResponseCall.enqueue(new HdfcCallback<GetProfileResponse>(HdfcApiEndPoint.API_SERIAL_NUMBER.get("api/account/get-profile/")) {
            @Override
            public void onResponse(Call<GetProfileResponse> call, Response<GetProfileResponse> response) {
                if (response.isSuccessful()) {
                    EventBus.getDefault().post(response.body());
                } else if (response.code() == 500) {
                    Logger.i(TAG, "Get Profile Error: " + response.message());
                    // The serial number is put after "Ref :" so the user has a reference for the
                    // failed call.
                    EventBus.getDefault().post(new ErrorModel("Oops !!!\nSorry we could not complete your request. Kindly try again after sometime.\nRef : " + getApiSerialNumber()));
                } else if (response.code() == 401) {
                    Logger.i(TAG, "" + response.code());
                    EventBus.getDefault().post(new UnauthorisedAccessErrorModel(true));
                } else {
                    //notify fragment about failure
                    Logger.e(TAG, "Get Profile Failure " + response.code());
                    onApiFailure(response.errorBody(), getApiSerialNumber());
                }
            }
        });
    }

    /**
     * Returns the enqueued Call so the caller can cancel it. This method has no 401 branch, so a
     * 401 goes to onApiFailure.
     */
    public Call getStatesAndCities() {
        Call<BranchResponseModel> stateAndCities = mApiService.getStatesAndCities();
        stateAndCities.enqueue(new HdfcCallback<BranchResponseModel>(HdfcApiEndPoint.API_SERIAL_NUMBER.get("api/state-city/get/")) {

            @Override
            public void onResponse(Call<BranchResponseModel> call, Response<BranchResponseModel> response) {
                if (response.isSuccessful()) {
                    Logger.i(TAG, "getStatesAndCities Success: " + response.code());
                    // Posts the inner response rather than the BranchResponseModel wrapper, so
                    // subscribers must register for that inner type.
                    EventBus.getDefault().post(response.body().getResponse());
                } else if (response.code() == 500) {
                    Logger.i(TAG, "" + response.code());
                    EventBus.getDefault().post(new ErrorModel("Oops !!!\nSorry we could not complete your request. Kindly try again after sometime.\nRef : " + getApiSerialNumber()));
                } else {
                    //notify fragment about failure
                    Logger.e(TAG, "getStatesAndCities Failure: " + response.code());
                    onApiFailure(response.errorBody(), getApiSerialNumber());
                }
            }
        });
        return stateAndCities;
    }

    /**
     * Same path key as getStatesAndCities, so both calls carry the same serial number. The body is
     * kept as a raw JsonObject rather than a typed model.
     */
    public Call getStateCityListJSON(int tenant, int portal, int version) {
        Call<JsonObject> stateAndCities = mApiService.getstateCityListJSON(tenant, portal, version);
        stateAndCities.enqueue(new HdfcCallback<JsonObject>(HdfcApiEndPoint.API_SERIAL_NUMBER.get("api/state-city/get/")) {

            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                // The whole response is serialized and logged before any status check, so this
                // runs for failures too.
                Logger.i(TAG, "STATE_CITY_RESPONSE" + (new Gson().toJson(response)));
                Logger.i(TAG, "getStateCityList Success: " + response.code());
                if (response.isSuccessful()) {
                    EventBus.getDefault().post(response.body());
                } else if (response.code() == 500) {
                    Logger.i(TAG, "" + response.code());
                    EventBus.getDefault().post(new ErrorModel("Oops !!!\nSorry we could not complete your request. Kindly try again after sometime.\nRef : " + getApiSerialNumber()));
                } else {
                    //notify fragment about failure
                    RetrofitErrorHandling.handle(response, mContext);
                    Logger.e(TAG, "getStateCityList Failure: " + response.code());
                    onApiFailure(response.errorBody(), getApiSerialNumber());
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                // Keeps the base failure handling and only adds a log line.
                super.onFailure(call, t);
                Logger.i(TAG, "STATE_CITY_FAILURE" + t.toString());
            }
        });
        return stateAndCities;
    }

    public Call myAccountGenerateCodeApi(GenerateCodeRequestBody generateCodeRequestBody) {
        Call<MyAccountResponseModel> getCodeCall = mApiService.myAccountGenerateCodeApi(generateCodeRequestBody);
        getCodeCall.enqueue(new HdfcCallback<MyAccountResponseModel>(HdfcApiEndPoint.API_SERIAL_NUMBER.get("api/account/myaccount-generate-code/")) {

            @Override
            public void onResponse(Call<MyAccountResponseModel> call, Response<MyAccountResponseModel> response) {
                Logger.i(TAG, "My Account generate Code  Success: " + response.code());
                if (response.isSuccessful()) {
                    // Tags the body with the serial number so the subscriber can tell which call
                    // it came from.
                    response.body().setApiIdentifier(getApiSerialNumber());
                    EventBus.getDefault().post(response.body());
                } else if (response.code() == 500) {
                    Logger.i(TAG, "" + response.code());
                    // The second argument carries the serial number, matching the tag set on the
                    // success body.
                    EventBus.getDefault().post(new ErrorModel("Oops !!!\nSorry we could not complete your request. Kindly try again after sometime.\nRef : " + getApiSerialNumber(), getApiSerialNumber()));
                } else if (response.code() == 401) {
                    EventBus.getDefault().post(new UnauthorisedAccessErrorModel(true));
                } else {
                    // Passes the status code as well, so the failure handler can tell non-500
                    // errors apart.
                    onApiFailureWithSerialNumber(response.errorBody(), getApiSerialNumber(), response.code());
                }
            }
        });
        return getCodeCall;
    }

    public void getUserAccountPolicyList(String accessToken, String poloicyType) {
        // The policy type is sent wrapped in a HandshakeApiRequestBody.
        Call<AccountPolicyResponseModel> policyResponseModelCall = mApiService.getUserPolicyList("bearer " + accessToken, new HandshakeApiRequestBody(poloicyType));
        policyResponseModelCall.enqueue(new HdfcCallback<AccountPolicyResponseModel>(HdfcApiEndPoint.API_SERIAL_NUMBER.get("api/policy/policy-list/")) {

            @Override
            public void onResponse(Call<AccountPolicyResponseModel> call, Response<AccountPolicyResponseModel> response) {
                Logger.i(TAG, "getUserAccountPolicyList Success: " + response.code());
                if (response.isSuccessful()) {
                    EventBus.getDefault().post(response.body());
                } else if (response.code() == 500) {
                    Logger.i(TAG, "getUserAccountPolicyList Error: " + response.message());
                    // On the 500 path the progress dialog is closed here before the error is
                    // posted.
                    DialogUtils.cancelProgressDialog();
                    EventBus.getDefault().post(new ErrorModel("Oops !!!\nSorry we could not complete your request. Kindly try again after sometime.\nRef : " + getApiSerialNumber(), getApiSerialNumber()));
                } else if (response.code() == 401) {
                    Logger.i(TAG, "" + response.code());
                    EventBus.getDefault().post(new UnauthorisedAccessErrorModel(true));
                } else {
                    //notify fragment about failure
                    Logger.e(TAG, "getUserAccountPolicyList Failure " + response.code());
                    onApiFailureWithSerialNumber(response.errorBody(), getApiSerialNumber(), response.code());
                }
            }
        });
    }

    /**
     * sourceClass is attached to the success body and to both error models, so the subscriber for
     * a given screen can ignore results meant for another.
     */
    public void getUserEvaultDocuments(String accessToken, final String sourceClass) {
        Call<EVaultDocumentResponseModel> retrofitCall = mApiService.getUserEvaultDocuments("bearer " + accessToken);
        retrofitCall.enqueue(new HdfcCallback<EVaultDocumentResponseModel>(HdfcApiEndPoint.API_SERIAL_NUMBER.get("api/evault/get-documents/")) {
            @Override
            public void onResponse(Call<EVaultDocumentResponseModel> call, Response<EVaultDocumentResponseModel> response) {
                Logger.i(TAG, "getUserEvaultDocuments Success: " + response.code());
                if (response.isSuccessful()) {
                    EVaultDocumentResponseModel response1 = response.body();
                    // The tag is set on the same object that is posted on the next line.
                    response1.setSourceClass(sourceClass);
                    EventBus.getDefault().post(response.body());
                } else if (response.code() == 500) {
                    Logger.i(TAG, "" + response.code());
                    // Here the ErrorModel's second argument is the source class, not the serial
                    // number as in myAccountGenerateCodeApi.
                    EventBus.getDefault().post(new ErrorModel("Oops !!!\nSorry we could not complete your request. Kindly try again after sometime.\nRef : " + getApiSerialNumber(), sourceClass));
                } else if (response.code() == 401) {
                    Logger.i(TAG, "" + response.code());
                    EventBus.getDefault().post(new UnauthorisedAccessErrorModel(true));
                } else {
                    //notify fragment about failure
                    Logger.e(TAG, "getUserEvaultDocuments Failure " + response.code());
                    onApiFailure(response.errorBody(), sourceClass, getApiSerialNumber());
                }
            }
        });
    }

    /**
     * tokenId is sent as given, without the "bearer " prefix the profile and policy calls add.
     */
    public void getTxnHashResponseForPayZapp(String tokenId, String PK, String email, Boolean isAppTax) {
        Call<PayzappPremiumHashOutputModel> getPayzappPayHashCall = mApiService.getTxnHashResponse(tokenId, new HashGenerationInputModel(PK, email, isAppTax));
        getPayzappPayHashCall.enqueue(new HdfcCallback<PayzappPremiumHashOutputModel>(HdfcApiEndPoint.API_SERIAL_NUMBER.get("api/payments/payzapp/generatehash/")) {
            @Override
            public void onResponse(Call<PayzappPremiumHashOutputModel> call, Response<PayzappPremiumHashOutputModel> response) {
                if (response.isSuccessful()) {
                    Logger.i(TAG, "getTxnHashResponseForPayZapp Success: " + response.code());
                    EventBus.getDefault().post(response.body());
                } else if (response.code() == 500) {
                    Logger.i(TAG, "" + response.code());
                    // Payment hash calls close the progress dialog themselves on a 500, before the
                    // error is posted.
                    DialogUtils.cancelProgressDialog();
                    EventBus.getDefault().post(new ErrorModel("Oops !!!\nSorry we could not complete your request. Kindly try again after sometime.\nRef : " + getApiSerialNumber()));
                } else {
                    //notify fragment about failure
                    Logger.e(TAG, "getTxnHashResponseForPayZapp Failure: " + response.code());
                    onApiFailure(response.errorBody(), getApiSerialNumber());
                }
            }
        });
    }

    /**
     * All request values are packed into one HashGenerationInputModel. The token is sent as given,
     * with no prefix added.
     */
    public void getTxnHashResponseForPayU(String tokenId, String username, String key, String password, String userCredentials, String productInfo, String email, String phone, String amount, String firstname, String OrderId, Boolean isMobile, Boolean isAppTax) {
        Call<PayuPremiumHashOutputModel> getPayzappPayHashCall = mApiService.getTxnHashResponseForPayU(tokenId, new HashGenerationInputModel(username, key, password, userCredentials, productInfo, email, phone, amount, firstname, OrderId, isMobile, isAppTax));
        getPayzappPayHashCall.enqueue(new HdfcCallback<PayuPremiumHashOutputModel>(HdfcApiEndPoint.API_SERIAL_NUMBER.get("api/payments/payu/generatehash/")) {
            @Override
            public void onResponse(Call<PayuPremiumHashOutputModel> call, Response<PayuPremiumHashOutputModel> response) {
                if (response.isSuccessful()) {
                    Logger.i(TAG, "getTxnHashResponseForPayZapp Success: " + response.code());
                    EventBus.getDefault().post(response.body());
                } else if (response.code() == 500) {
                    Logger.i(TAG, "" + response.code());
                    DialogUtils.cancelProgressDialog();
                    EventBus.getDefault().post(new ErrorModel("Oops !!!\nSorry we could not complete your request. Kindly try again after sometime.\nRef : " + getApiSerialNumber()));
                } else {
                    //notify fragment about failure
                    Logger.e(TAG, "getTxnHashResponseForPayZapp Failure: " + response.code());
                    onApiFailure(response.errorBody(), getApiSerialNumber());
                }
            }
        });
    }

    public void getTxnHashResponseForPaynimo(String tokenId, String PK, String email, Boolean isAppTax) {
        Call<PaynimoPremiumHashOutputModel> getPayzappPayHashCall = mApiService.getPaynimoTxnHashResponse(tokenId, new HashGenerationInputModel(PK, email, isAppTax));
        getPayzappPayHashCall.enqueue(new HdfcCallback<PaynimoPremiumHashOutputModel>(HdfcApiEndPoint.API_SERIAL_NUMBER.get("api/payments/paynimo/generatehash/")) {
            @Override
            public void onResponse(Call<PaynimoPremiumHashOutputModel> call, Response<PaynimoPremiumHashOutputModel> response) {
                if (response.isSuccessful()) {
                    Logger.i(TAG, "getTxnHashResponseForPaynimo Success: " + response.code());
                    EventBus.getDefault().post(response.body());
                } else if (response.code() == 500) {
                    Logger.i(TAG, "" + response.code());
                    DialogUtils.cancelProgressDialog();
                    EventBus.getDefault().post(new ErrorModel("Oops !!!\nSorry we could not complete your request. Kindly try again after sometime.\nRef : " + getApiSerialNumber()));
                } else {
                    //notify fragment about failure
                    Logger.e(TAG, "getTxnHashResponseForPaynimo Failure: " + response.code());
                    onApiFailure(response.errorBody(), getApiSerialNumber());
                }
            }
        });
    }

    /**
     * The access token is passed as given, without the "bearer " prefix added elsewhere, so
     * callers supply it in the form this endpoint expects.
     */
    public void getProposalInfo(String accessToken, String qnBNum, String language) {
        Call<ProposalResponseModel> retrofitCall = mApiService.getProposalDetails(accessToken, qnBNum, language);
        retrofitCall.enqueue(new HdfcCallback<ProposalResponseModel>(HdfcApiEndPoint.API_SERIAL_NUMBER.get("api/application-manager/proposal-form/")) {
            @Override
            public void onResponse(Call<ProposalResponseModel> call, Response<ProposalResponseModel> response) {
                if (response.isSuccessful()) {
                    Logger.i(TAG, "proposal Success: " + response.code());
                    EventBus.getDefault().post(response.body());
                } else if (response.code() == 500) {
                    Logger.i(TAG, "" + response.code());
                    EventBus.getDefault().post(new ErrorModel("Oops !!!\nSorry we could not complete your request. Kindly try again after sometime.\nRef : " + getApiSerialNumber()));
                } else if (response.code() == 401) {
                    Logger.i(TAG, "" + response.code());
                    EventBus.getDefault().post(new UnauthorisedAccessErrorModel(true));
                } else {
                    //notify fragment about failure
                    Logger.e(TAG, "proposal Failure: " + response.code());
                    onApiFailure(response.errorBody(), getApiSerialNumber());
                }
            }
        });
    }

    public void getRateUpDetails(String accessToken, GetRateUpDetailsInputModel getRateUpDetailsInputModel) {
        // The content type is passed explicitly as an argument alongside the token.
        Call<GetRateUpResponseModel> retrofitCall = mApiService.getRateUpDetails(accessToken, "application/json", getRateUpDetailsInputModel);
        retrofitCall.enqueue(new HdfcCallback<GetRateUpResponseModel>(HdfcApiEndPoint.API_SERIAL_NUMBER.get("api/application-manager/get-rate-up-details/")) {
            @Override
            public void onResponse(Call<GetRateUpResponseModel> call, Response<GetRateUpResponseModel> response) {
                if (response.isSuccessful()) {
                    Logger.i(TAG, "GetRateUp Success: " + response.code());
                    EventBus.getDefault().post(response.body());
                } else if (response.code() == 500) {
                    Logger.i(TAG, "" + response.code());
                    EventBus.getDefault().post(new ErrorModel("Oops !!!\nSorry we could not complete your request. Kindly try again after sometime.\nRef : " + getApiSerialNumber()));
                } else if (response.code() == 401) {
                    Logger.i(TAG, "" + response.code());
                    EventBus.getDefault().post(new UnauthorisedAccessErrorModel(true));
                } else {
                    //notify fragment about failure
                    Logger.e(TAG, "GetRateUp Failure: " + response.code());
                    onApiFailure(response.errorBody(), getApiSerialNumber());
                }
            }
        });
    }
    /**
     * The result is only logged and nothing is posted, so no screen waits on this call.
     */
    public void mobileAppRatingApi(RatingInputModel ratingInputModel) {
        Call<RatingOutputModel> retrofitCall = mApiService.mobileAppRatingApi(ratingInputModel);
        retrofitCall.enqueue(new HdfcCallback<RatingOutputModel>(HdfcApiEndPoint.API_SERIAL_NUMBER.get("api/account/add-app-feedback/")) {
            @Override
            public void onResponse(Call<RatingOutputModel> call, Response<RatingOutputModel> response) {
                if (response.isSuccessful()) {
                    Logger.e(TAG, "Mobile App Rating API Success " + response.code());
                } else {
                    Logger.e(TAG, "Mobile App Rating API Failure " + response.code());
                }
            }
        });
    }

    public void getTransactionHistory(String accessToken, String Policy_No, TransactionHistoryRequestModel transactionHistoryRequestModel, final String sourceClassName) {
        // Policy_No is passed separately from the request model.
        Call<TransactionHistoryResponseModel> getTransactionHistoryCall = mApiService.getTransactionHistory("bearer " + accessToken,Policy_No,transactionHistoryRequestModel);
        getTransactionHistoryCall.enqueue(new HdfcCallback<TransactionHistoryResponseModel>(HdfcApiEndPoint.API_SERIAL_NUMBER.get("api/payments/transaction-history/")) {
            @Override
            public void onResponse(Call<TransactionHistoryResponseModel> call, Response<TransactionHistoryResponseModel> response) {
                if (response.isSuccessful()) {
                    Logger.i(TAG, "getTransactionHistory Success: " + response.code());
                    EventBus.getDefault().post(response.body());
                } else if (response.code() == 500) {
                    Logger.i(TAG, "" + response.code());
                    // Uses TransactionHistoryErrorDataModel instead of ErrorModel, so only
                    // transaction history subscribers receive it.
                    EventBus.getDefault().post(new TransactionHistoryErrorDataModel("Oops !!!\nSorry we could not complete your request. Kindly try again after sometime.\nRef : " + getApiSerialNumber()));
                } else if (response.code() == 401) {
                    Logger.i(TAG, "" + response.code());
                    // Carries the source class name so the screen that made the request can
                    // recognise its own 401.
                    EventBus.getDefault().post(new UnauthorisedAccessErrorModel(true, sourceClassName));
                } else {
                    //notify fragment about failure
                    Logger.e(TAG, "getTransactionHistory Failure: " + response.code());

                    try {
                        // Parses the error body with the shared Retrofit converter. If conversion
                        // throws, yields null, or retrofit is not yet set, the catch below posts
                        // the generic message.
                        TransactionHistoryErrorDataModel transactionHistoryErrorDataModel = retrofit.<TransactionHistoryErrorDataModel>responseBodyConverter(TransactionHistoryErrorDataModel.class
                                , TransactionHistoryErrorDataModel.class.getAnnotations()).convert(response.errorBody());
                        Logger.e(TAG, "Error is " + transactionHistoryErrorDataModel.getDetail());
                        if (transactionHistoryErrorDataModel != null) {
                            EventBus.getDefault().post(transactionHistoryErrorDataModel);
                        } else {
                            Logger.d(TAG, "Error is with model");
                        }
                    } catch (Exception e) {
                        Logger.e(TAG, e.getMessage() );
                        // Falls back to the same text as the 500 branch, so the screen always
                        // receives some TransactionHistoryErrorDataModel.
                        EventBus.getDefault().post(new TransactionHistoryErrorDataModel("Oops !!!\nSorry we could not complete your request. Kindly try again after sometime.\nRef : " + getApiSerialNumber()));
                    }
                }
            }

        });
    }

    /**
     * Asks the Graph API for the logged-in user's profile and posts a
     * LoginInputModelForFbAndGoogle built from it, so login continues through the same path as
     * Google sign-in.
     */
    public void getUserDetailsFromFacebook(final LoginResult loginResult) {
        GraphRequest request = GraphRequest.newMeRequest(
                loginResult.getAccessToken(),
                new GraphRequest.GraphJSONObjectCallback() {
                    @Override
                    public void onCompleted(
                            JSONObject object,
                            GraphResponse response) {
                        try {
                            // The token comes from the login result, not from the Graph response.
                            String accessToken = loginResult.getAccessToken().getToken();
                            // A field the user did not grant or the profile lacks falls back to an
                            // empty string instead of failing the login.
                            String firstName = object.has("first_name") ? object.getString("first_name") : "";
                            String lastName = object.has("last_name") ? object.getString("last_name") : "";
                            String emailAddress = object.has("email") ? object.getString("email") : "";
                            EventBus.getDefault().post(new LoginInputModelForFbAndGoogle("facebook", emailAddress, firstName, lastName, accessToken));

                        } catch (JSONException e) {
                            // On a parse error the Facebook session is logged out, so no SDK
                            // session is left behind without an app login.
                            Logger.e(TAG, e.getMessage());
                            LoginManager.getInstance().logOut();
                        } catch (Exception e) {
                            Logger.e(TAG, e.getMessage());
                            // Without a context the message is skipped, but the logout still
                            // happens.
                            if (mContext != null)
                                DialogUtils.displayMessage(mContext, mContext.getString(R.string.something_went_wrong));
                            LoginManager.getInstance().logOut();
                        }
                    }
                });
        Bundle parameters = new Bundle();
        // Without an explicit fields list the Graph API returns only its default fields, and the
        // name and email lookups above would fall back to empty.
        parameters.putString("fields", "email,first_name,last_name,picture{url}");
        request.setParameters(parameters);

        // Parameters must be set before this call; the callback runs later, not before this method
        // returns.
        request.executeAsync();
    }
}
