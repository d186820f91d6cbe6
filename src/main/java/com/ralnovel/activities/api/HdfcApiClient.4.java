package com.ralnovel.activities.api;

import com.ralnovel.activities.models.accounts.accountpolicylist.CustomPolicyResponseModel;
import com.ralnovel.activities.models.applicationManagerModels.ApplicationPaymentRequestModel;
import com.ralnovel.activities.models.applicationManagerModels.ApplicationPaymentResponseModel;
import com.ralnovel.activities.models.applicationManagerModels.ApplicationStepsResponseModel;
import com.ralnovel.activities.models.applicationManagerModels.DispatchDeliveryResponseModel;
import com.ralnovel.activities.models.applicationManagerModels.DispatchDetailsResponseModel;
import com.ralnovel.activities.models.applicationManagerModels.Documents.DocumentTypeResponseListModel;
import com.ralnovel.activities.models.applicationManagerModels.MedicalScheduling.GetCityListResponseModel;
import com.ralnovel.activities.models.bankBranchDetails.BankBranchDetailsRequestBody;
import com.ralnovel.activities.models.bankBranchDetails.BankBranchDetailsResponseBody;
import com.ralnovel.activities.models.c2iFundPerformance.FundDetailRequestModel;
import com.ralnovel.activities.models.c2iFundPerformance.FundDetailResponseModel;
import com.ralnovel.activities.models.c2iFundPerformance.FundListRequestModel;
import com.ralnovel.activities.models.c2iFundPerformance.FundListResponseModel;
import com.ralnovel.activities.models.c2iNavHistory.C2IGetNavHistoryRequest;
import com.ralnovel.activities.models.c2iNavHistory.C2IGetNavHistoryResponse;
import com.ralnovel.activities.models.errormodel.ErrorModel;
import com.ralnovel.activities.models.errormodel.IfscCodeValidationModel;
import com.ralnovel.activities.models.errormodel.UnauthorisedAccessErrorModel;
import com.ralnovel.activities.models.evault.EVaultTagResponseModel;
import com.ralnovel.activities.models.getQuote.c2iquote.C2IQuoteInputModel;
import com.ralnovel.activities.models.getQuote.c2iquote.C2IQuoteResponse;
import com.ralnovel.activities.models.getQuote.c2rQuote.C2RQuoteInputModel;
import com.ralnovel.activities.models.getQuote.c2rQuote.C2RQuoteResponse;
import com.ralnovel.activities.models.myAccount.AddHdfcPolicyRequestBody;
import com.ralnovel.activities.utils.DialogUtils;
import com.ralnovel.activities.utils.Logger;

import de.greenrobot.event.EventBus;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Converter;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * Client that sends requests to the application, fund, NAV, quote, policy, branch and eVault
 * endpoints and posts the results or errors to the event bus.
 */
public class HdfcApiClient {
    /**
     * This is the log tag used by every callback in this class.
     */
    public static final String TAG;

    /**
     * This must be set before any branch-details call fails with a non-500 code, because the error
     * converter is taken from it at that point.
     */
    public static Retrofit retrofit;

    /**
     * Every request method uses this without a null check, so it must be set before the first
     * call.
     */
    private APIService mApiService;


    //***************** Application payment details **************//
    public void  getApplicationPaymentDetails(final String userToken, String referenceNo, ApplicationPaymentRequestModel applicationPaymentRequestModel){
        final Call<ApplicationPaymentResponseModel> call =mApiService.getPaymentApplication(userToken,referenceNo,applicationPaymentRequestModel) ;
        // enqueue is asynchronous, so the method returns before any result exists. Outcomes reach
        // callers only as EventBus events, delivered by event class. On success the body is posted
        // as its own model type. The endpoint path picks the serial number passed to HdfcCallback,
        // and getApiSerialNumber() puts that number in the "Ref" line of error messages, so the
        // key must match the endpoint really called.
        call.enqueue(new HdfcCallback<ApplicationPaymentResponseModel>(HdfcApiEndPoint.API_SERIAL_NUMBER.get("api/application-manager/application-payment-info/"))
        {
            @Override
            public void onResponse(Call<ApplicationPaymentResponseModel> call, Response<ApplicationPaymentResponseModel> response) {
                if (response.isSuccessful()) {
                    Logger.i(TAG, "applicationPayment Success: " + response.code());
                    // everything went fine
                    EventBus.getDefault().post((response.body()));
                } else {
                    // Status checks run in a fixed order. A 500 never reads the error body and
                    // posts a generic ErrorModel with the reference. A 401 posts
                    // UnauthorisedAccessErrorModel. Any other non-2xx body goes to onApiFailure.
                    // Every endpoint posts ErrorModel with only a message, so an ErrorModel
                    // subscriber cannot tell which request failed.
                    if(response.code()==500){
                        Logger.i(TAG, "" + response.code());
                        EventBus.getDefault().post((ErrorModel) new ErrorModel("Oops !!!\nSorry we could not complete your request. Kindly try again after sometime.\nRef : "+getApiSerialNumber()));

                    }else if (response.code() == 401) {
                        Logger.i(TAG, "" + response.code());
                        EventBus.getDefault().post(new UnauthorisedAccessErrorModel(true));
                    } else {

                        Logger.e(TAG, "applicationPayment Failure: " + response.code());
                        onApiFailure(response.errorBody(), getApiSerialNumber());
                    }
                }
            }
        });

    }

    //***************** Application status **************//
    public void  getApplicationStatus(final String authToken, final String hdfcUserId, final String userToken){

        // The arguments go to the service in a different order from this method's parameters:
        // userToken first, then the content type, authToken and hdfcUserId. The order must follow
        // the APIService declaration, not this signature.
        final Call<ApplicationStepsResponseModel> call =mApiService.getApplicationStatus(userToken,"application/json",authToken,hdfcUserId) ;
        call.enqueue(new HdfcCallback<ApplicationStepsResponseModel>(HdfcApiEndPoint.API_SERIAL_NUMBER.get("api/application-manager/application-steps/"))
        {
            @Override
            public void onResponse(Call<ApplicationStepsResponseModel> call, Response<ApplicationStepsResponseModel> response) {
                if (response.isSuccessful()) {
                    // everything went fine
                    EventBus.getDefault().post((response.body()));
                } else {

                    if(response.code()==500){
                        Logger.i(TAG, "Get Application Status Error: " + response.message());
                        EventBus.getDefault().post((ErrorModel) new ErrorModel("Oops !!!\nSorry we could not complete your request. Kindly try again after sometime.\nRef : "+getApiSerialNumber()));
                    }else if (response.code() == 401) {
                        Logger.i(TAG, "" + response.code());
                        EventBus.getDefault().post(new UnauthorisedAccessErrorModel(true));
                    } else {
                        Logger.e(TAG, "Get Application Status Failure " + response.code());
                        onApiFailure(response.errorBody(), getApiSerialNumber());
                    }
                }

            }
        });
    }

    //***************** Bank branch details **************//
    public void  getBankBranchDetails(BankBranchDetailsRequestBody bankBranchRequestBody){
        final Call<BankBranchDetailsResponseBody> call =mApiService.getBankBranchDetails(bankBranchRequestBody) ;

        call.enqueue(new HdfcCallback<BankBranchDetailsResponseBody>(HdfcApiEndPoint.API_SERIAL_NUMBER.get("api/get-branch-details/"))
        {
            @Override
            public void onResponse(Call<BankBranchDetailsResponseBody> call, Response<BankBranchDetailsResponseBody> response) {
                if (response.isSuccessful()) {
                    Logger.i(TAG, "getBankBranchDetails API Success: " + response.code());
                    // everything went fine
                    EventBus.getDefault().post((response.body()));
                } else {

                    if(response.code()==500){
                        Logger.i(TAG, "" + response.code());
                        // Branch details never post ErrorModel or UnauthorisedAccessErrorModel. A
                        // 500 posts an IfscCodeValidationModel, and a 401 is not treated
                        // separately: it goes through the parsing path below like any other error
                        // code.
                        EventBus.getDefault().post((IfscCodeValidationModel) new IfscCodeValidationModel("Oops !!!\nSorry we could not complete your request. Kindly try again after sometime.\nRef : "+getApiSerialNumber(),true,false));
                    }else {

                        Logger.e(TAG, "getBankBranchDetails API Failure: " + response.code());

                        try {

                            // The error body is parsed with the shared static retrofit instance.
                            // If that field is still null, or the body does not fit
                            // IfscCodeValidationModel, the exception falls into the catch below,
                            // which posts the generic retry message instead of the IFSC message.
                            Converter<ResponseBody, IfscCodeValidationModel> errorConverter =
                                    retrofit.responseBodyConverter(IfscCodeValidationModel.class, IfscCodeValidationModel.class.getAnnotations());
                            IfscCodeValidationModel mError = errorConverter.convert(response.errorBody());
                            Logger.e(TAG, "Error is " + mError.getDetail());
                            if (mError != null) {
                                mError.setShowInlineErrorMsg(true);
                                // Whatever the parsed model holds, subscribers get a fresh model
                                // with the fixed text "IFSC code not exists.". Its last flag is
                                // true here, while both generic failure paths pass false, so
                                // subscribers can use that flag to tell an unknown IFSC code from
                                // a server fault.
                                EventBus.getDefault().post(new IfscCodeValidationModel("IFSC code not exists.", true, true));
                                return;
                            } else {
                                Logger.d(TAG, "Error is with model");

                            }
                        } catch (Exception e) {
                            Logger.e(TAG, e.getMessage());
                            EventBus.getDefault().post((IfscCodeValidationModel) new IfscCodeValidationModel("Oops !!!\nSorry we could not complete your request. Kindly try again after sometime.\nRef : "+getApiSerialNumber(),true,false));

                        }
                    }
                }

            }
        });
    }

    //********* C2I Funds Performance****//
    public void getC2iFundDetailData(FundDetailRequestModel fundDetailRequestModel){

        // The JSON content type is passed as an argument rather than left to the converter, so it
        // reaches the service as a plain string.
        final Call<FundDetailResponseModel> call = mApiService.getC2iFundsData("application/json",fundDetailRequestModel);
        call.enqueue(new HdfcCallback<FundDetailResponseModel>(HdfcApiEndPoint.API_SERIAL_NUMBER.get("api/funds/get-fund-performance-data/"))
        {
            @Override
            public void onResponse(Call<FundDetailResponseModel> call, Response<FundDetailResponseModel> response) {
                if (response.isSuccessful()) {
                    Logger.i(TAG, "getFundsPerformanceDetailData Success: " + response.code());
                    // everything went fine
                    EventBus.getDefault().post((response.body()));
                } else {
                    // The fund, NAV and quote calls have no separate 401 branch. An expired token
                    // there reaches onApiFailure like any other error code and never produces
                    // UnauthorisedAccessErrorModel.
                    if (response.code() == 500) {
                        Logger.i(TAG, "" + response.code());
                        EventBus.getDefault().post((ErrorModel) new ErrorModel("Oops !!!\nSorry we could not complete your request. Kindly try again after sometime.\nRef : "+getApiSerialNumber()));

                    } else {
                        Logger.e(TAG, "getFundsPerformanceDataData Failure: " + response.code());

                        onApiFailure(response.errorBody(), getApiSerialNumber());
                    }
                }
            }

        });

    }

    //********* C2I Funds Performance****//
    public void getC2iFundsList(FundListRequestModel fundListRequestModel){
        final Call<FundListResponseModel> call = mApiService.getC2iFundsListResponse("application/json",fundListRequestModel);
        call.enqueue(new HdfcCallback<FundListResponseModel>(HdfcApiEndPoint.API_SERIAL_NUMBER.get("api/funds/get-product-funds/"))
        {
            @Override
            public void onResponse(Call<FundListResponseModel> call, Response<FundListResponseModel> response) {
                if (response.isSuccessful()) {
                    Logger.i(TAG, "getFundsPerformance Success: " + response.code());
                    // everything went fine
                    EventBus.getDefault().post((response.body()));
                } else {
                    if (response.code() == 500) {
                        Logger.i(TAG, "" + response.code());
                        EventBus.getDefault().post((ErrorModel) new ErrorModel("Oops !!!\nSorry we could not complete your request. Kindly try again after sometime.\nRef : "+getApiSerialNumber()));

                    } else {
                        Logger.e(TAG, "getFundsPerformance Failure: " + response.code());

                        onApiFailure(response.errorBody(), getApiSerialNumber());
                    }
                }
            }

        });

    }


    //********* C2I NAV History****//
    public void getC2iNavHistoryResponse(C2IGetNavHistoryRequest c2iNavHistoryRequestModel){

        final Call<C2IGetNavHistoryResponse> call=mApiService.getC2INavHistory(c2iNavHistoryRequestModel);

        call.enqueue(new HdfcCallback<C2IGetNavHistoryResponse>(HdfcApiEndPoint.API_SERIAL_NUMBER.get("api/funds/get-fund-nav/"))
        {
            @Override
            public void onResponse(Call<C2IGetNavHistoryResponse> call, Response<C2IGetNavHistoryResponse> response) {
                // The progress dialog is dismissed before the status is checked, so it closes on
                // success and on every error code. Network failures that never produce a response
                // do not reach this line.
                DialogUtils.cancelProgressDialog();
                Logger.i(TAG, "getC2iGetNavHistory Success: " + response.code());

                if (response.isSuccessful()) {
                    // everything went fine
                    EventBus.getDefault().post((response.body()));
                } else {
                    if(response.code()==500){
                        Logger.i(TAG, "getC2iGetNavHistory Error: " + response.message());
                        EventBus.getDefault().post((ErrorModel) new ErrorModel("Oops !!!\nSorry we could not complete your request. Kindly try again after sometime.\nRef : "+getApiSerialNumber()));
                    }else {
                        // Only NAV history uses the three-argument onApiFailure, with "C2INAV"
                        // between the error body and the reference.
                        onApiFailure(response.errorBody(), "C2INAV", getApiSerialNumber());
                    }
                }
            }

        });

    }

    //********* C2I Quote Response ****//
    public void getC2iQuoteRespinse(String authorization,String userId,C2IQuoteInputModel c2IQuoteInputModel){
        final Call<C2IQuoteResponse> call = mApiService.getC2iQuoteResponse(authorization,userId,c2IQuoteInputModel);
        call.enqueue(new HdfcCallback<C2IQuoteResponse>(HdfcApiEndPoint.API_SERIAL_NUMBER.get("api/application/c2i/get-quote/"))
        {
            @Override
            public void onResponse(Call<C2IQuoteResponse> call, Response<C2IQuoteResponse> response) {
                // As with NAV history, the dialog closes on every HTTP response. The C2R quote
                // callback below does not dismiss it at all.
                DialogUtils.cancelProgressDialog();
                Logger.i(TAG,"getC2iQuoteResponse Code: "+response.code());
                if (response.isSuccessful()) {
                    // everything went fine
                    EventBus.getDefault().post((response.body()));
                } else {
                    if(response.code()==500){
                        Logger.i(TAG,"getC2iQuoteRespinse Error: "+response.message());
                        EventBus.getDefault().post((ErrorModel) new ErrorModel("Oops !!!\nSorry we could not complete your request. Kindly try again after sometime.\nRef : "+getApiSerialNumber()));
                    }else {

                        onApiFailure(response.errorBody(), getApiSerialNumber());
                    }
                }
            }
        });
    }


    //********* C2R Quote Response ****//
    public void getC2rQuoteRespinse(String authorization,String userId,C2RQuoteInputModel c2rQuoteInputModel){
        final Call<C2RQuoteResponse> call = mApiService.getC2rQuoteResponse(authorization,userId,c2rQuoteInputModel);
        call.enqueue(new HdfcCallback<C2RQuoteResponse>(HdfcApiEndPoint.API_SERIAL_NUMBER.get("api/application/c2r/get-quote/"))
        {
            @Override
            public void onResponse(Call<C2RQuoteResponse> call, Response<C2RQuoteResponse> response) {
                Logger.i(TAG,"getC2rQuoteRespinse Code: "+response.code());
                if (response.isSuccessful()) {
                    // everything went fine
                    EventBus.getDefault().post((response.body()));
                } else {
                    if(response.code()==500){
                        Logger.i(TAG,"getC2RQuoteResponse Error: "+response.message());
                        EventBus.getDefault().post((ErrorModel) new ErrorModel("Oops !!!\nSorry we could not complete your request. Kindly try again after sometime.\nRef : "+getApiSerialNumber()));
                    }else {

                        onApiFailure(response.errorBody(),  getApiSerialNumber());
                    }
                }
            }

            @Override
            public void onFailure(Call<C2RQuoteResponse> call, Throwable t) {

                // super runs first so HdfcCallback's own failure handling still happens. This
                // override only adds a log line. Every other call here relies on
                // HdfcCallback.onFailure alone for network errors.
                super.onFailure(call, t);
                Logger.i(TAG,"getC2rQuoteRespinse Code: "+t.toString());
            }
        });
    }

    //********* Get City List  ****//
    public void  getCityList(){
        final Call<GetCityListResponseModel> call = mApiService.getCityList("application/json");

        call.enqueue(new HdfcCallback<GetCityListResponseModel>(HdfcApiEndPoint.API_SERIAL_NUMBER.get("api/account/update-profile/"))
        {
            @Override
            public void onResponse(Call<GetCityListResponseModel> call, Response<GetCityListResponseModel> response) {

                if (response.isSuccessful()) {
                    // everything went fine
                    EventBus.getDefault().post((response.body()));
                } else {
                    if(response.code()==500){
                        Logger.i(TAG,"Get City List Error: "+response.message());
                        EventBus.getDefault().post((ErrorModel) new ErrorModel("Oops !!!\nSorry we could not complete your request. Kindly try again after sometime.\nRef : "+getApiSerialNumber()));
                    }else if (response.code()==401) {
                        Logger.i(TAG, "" + response.code());
                        EventBus.getDefault().post(new UnauthorisedAccessErrorModel(true));
                    } else {

                        Logger.e(TAG, "Get City List Failure " + response.code());
                        onApiFailure(response.errorBody(), getApiSerialNumber());
                    }
                }


            }
        });
    }

    //********* Get Custom Policy Details ****//
    public void getCustomPolicyDetails(String authorization, String policyNumber) {

        // The "bearer " prefix is added here, so callers pass the bare token. For example, "abc"
        // is sent as "bearer abc". The other methods pass their tokens through unchanged. The
        // policy number is wrapped in an AddHdfcPolicyRequestBody as the request body.
        final Call<CustomPolicyResponseModel> call = mApiService.getCustomPolicyDetails("bearer "+authorization,new AddHdfcPolicyRequestBody(policyNumber));

        call.enqueue(new HdfcCallback<CustomPolicyResponseModel>(HdfcApiEndPoint.API_SERIAL_NUMBER.get("api/policy/get-custom-policy-details/"))
        {
            @Override
            public void onResponse(Call<CustomPolicyResponseModel> call, Response<CustomPolicyResponseModel> response) {

                if (response.isSuccessful()) {
                    Logger.i(TAG, "getCustomPolicyDetails Success: " + response.code());
                    // everything went fine
                    EventBus.getDefault().post((response.body()));
                } else {
                    if (response.code() == 500) {
                        Logger.i(TAG,""+ response.code());
                        // This call dismisses the progress dialog only on a 500. On success, 401
                        // and other errors, closing it is left to whoever handles the posted
                        // event.
                        DialogUtils.cancelProgressDialog();
                        EventBus.getDefault().post((ErrorModel) new ErrorModel("Oops !!!\nSorry we could not complete your request. Kindly try again after sometime.\nRef : "+getApiSerialNumber()));
                    } else if (response.code() == 401) {
                        Logger.i(TAG, "" + response.code());
                        EventBus.getDefault().post(new UnauthorisedAccessErrorModel(true));
                    } else {
                        Logger.e(TAG, "getCustomPolicyDetails Failure " + response.code());
                        onApiFailure(response.errorBody(), getApiSerialNumber());
                    }
                }

            }
        });
    }

    //********** Get Dispatch Decision Details*******//
    public  void getDispatchDecisionDetails(final String userToken,final String hdfcUserId, final String quoteSerialNumber){
        final Call<DispatchDetailsResponseModel> call = mApiService.getDispatchDecisionDetails(userToken,hdfcUserId,quoteSerialNumber);

        call.enqueue(new HdfcCallback<DispatchDetailsResponseModel>(HdfcApiEndPoint.API_SERIAL_NUMBER.get("api/application-manager/dispatch-details/"))
        {
            @Override
            public void onResponse(Call<DispatchDetailsResponseModel> call, Response<DispatchDetailsResponseModel> response) {

                if (response.isSuccessful()) {

                    Logger.i(TAG, "Dispatch Decision Details Success: " + response.code());
                    // everything went fine
                    EventBus.getDefault().post((response.body()));
                } else {
                    if(response.code()==500){
                        Logger.i(TAG,""+ response.code());
                        EventBus.getDefault().post((ErrorModel) new ErrorModel("Oops !!!\nSorry we could not complete your request. Kindly try again after sometime.\nRef : "+getApiSerialNumber()));

                    }else if (response.code()==401) {
                        Logger.i(TAG, "" + response.code());
                        EventBus.getDefault().post(new UnauthorisedAccessErrorModel(true));
                    } else {

                        Logger.e(TAG, "Dispatch Decision Details Failure: " + response.code());
                        onApiFailure(response.errorBody(), getApiSerialNumber());
                    }
                }


            }
        });
    }

    //********** Get Dispatch Delivery Details*******//
    public  void getDispatchDeliveryDetails(final String userToken, final String authToken, final String hdfcUserId){

        // userToken, authToken and hdfcUserId are passed in the same order they are received. This
        // differs from getApplicationStatus, where the content type sits between the tokens.
        final Call<DispatchDeliveryResponseModel> call = mApiService.getDispatchDeliveryDetails(userToken,authToken,hdfcUserId);

        call.enqueue(new HdfcCallback<DispatchDeliveryResponseModel>(HdfcApiEndPoint.API_SERIAL_NUMBER.get("api/application-manager/dispatch-delivery-details/"))
        {
            @Override
            public void onResponse(Call<DispatchDeliveryResponseModel> call, Response<DispatchDeliveryResponseModel> response) {

                if (response.isSuccessful()) {

                    Logger.i(TAG, "Dispatch Delivery Details Success: " + response.code());
                    // everything went fine
                    EventBus.getDefault().post((response.body()));
                } else {
                    if(response.code()==500){
                        Logger.i(TAG,""+ response.code());
                        EventBus.getDefault().post((ErrorModel) new ErrorModel("Oops !!!\nSorry we could not complete your request. Kindly try again after sometime.\nRef : "+getApiSerialNumber()));
                    }else if (response.code()==401) {
                        Logger.i(TAG, "" + response.code());
                        EventBus.getDefault().post(new UnauthorisedAccessErrorModel(true));
                    } else {

                        Logger.e(TAG, "Dispatch Delivery Details Failure: " + response.code());
                        onApiFailure(response.errorBody(),getApiSerialNumber());
                    }
                }
            }
        });

    }

    //***************** DOCUMENT TYPE **************//
    public void  getDocumentType(final String userToken,String parentReferenceNumber,String referenceNumber){
        final Call<DocumentTypeResponseListModel> call =mApiService.getApplicationDocumentType(userToken,parentReferenceNumber,referenceNumber) ;
        call.enqueue(new HdfcCallback<DocumentTypeResponseListModel>(HdfcApiEndPoint.API_SERIAL_NUMBER.get("api/application-manager/application-document-types/"))
        {
            @Override
            public void onResponse(Call<DocumentTypeResponseListModel> call, Response<DocumentTypeResponseListModel> response) {

                if (response.isSuccessful()) {
                    Logger.i(TAG, "DocumentType Success: " + response.code());
                    // everything went fine
                    EventBus.getDefault().post((response.body()));
                } else {

                    if(response.code()==500){
                        Logger.i(TAG, ""+response.code());
                        EventBus.getDefault().post((ErrorModel) new ErrorModel("Oops !!!\nSorry we could not complete your request. Kindly try again after sometime.\nRef : "+getApiSerialNumber()));

                    }else if (response.code() == 401) {
                        Logger.i(TAG, "" + response.code());
                        EventBus.getDefault().post(new UnauthorisedAccessErrorModel(true));
                    } else {

                        Logger.e(TAG, "DocumentType Failure: " + response.code());
                        onApiFailure(response.errorBody(), getApiSerialNumber());
                    }
                }


            }
        });
    }

    //********* getEvaultDocumentTags
    public Call  getEvaultDocumentTags(){
        final Call<EVaultTagResponseModel> call=mApiService.getEvaultDocumentTags();
        call.enqueue(new HdfcCallback<EVaultTagResponseModel>(HdfcApiEndPoint.API_SERIAL_NUMBER.get("api/evault/get-document-tags/"))
        {
            @Override
            public void onResponse(Call<EVaultTagResponseModel> call, Response<EVaultTagResponseModel> response) {

                Logger.i(TAG,"getEvaultDocumentTags Success: "+response.code());

                if (response.isSuccessful()) {
                    // everything went fine
                    EventBus.getDefault().post((response.body()));
                } else {
                    if(response.code()==500){
                        Logger.i(TAG,""+ response.code());
                        EventBus.getDefault().post((ErrorModel) new ErrorModel("Oops !!!\nSorry we could not complete your request. Kindly try again after sometime.\nRef : "+getApiSerialNumber()));
                    }else if (response.code()==401) {
                        Logger.i(TAG, "" + response.code());
                        EventBus.getDefault().post(new UnauthorisedAccessErrorModel(true));
                    } else {

                        Logger.e(TAG,"getEvaultDocumentTags Failure "+response.code());
                        onApiFailure(response.errorBody(), getApiSerialNumber());
                    }
                }
            }
        });
        // This is the only method that hands back its Call, so the caller can cancel the tag
        // request. A cancelled Retrofit call reports through onFailure rather than onResponse.
        return call;

    }
}
