package com.ralnovel.activities.api;
import com.google.gson.JsonObject;
import com.ralnovel.activities.c2pp3d.model.DeleteDocumentInputModel;
import com.ralnovel.activities.c2pp3d.model.DeleteDocumentOutputModel;
import com.ralnovel.activities.c2pp3d.model.FinalizedQuoteModel;
import com.ralnovel.activities.formbuilder.models.FormBuilderModel;
import com.ralnovel.activities.models.DynamicLeadPageDataResponse;
import com.ralnovel.activities.models.FundDetailsModel;
import com.ralnovel.activities.models.accounts.accountpolicylist.CustomPolicyModel;
import com.ralnovel.activities.models.accounts.accountpolicylist.CustomPolicyResponseModel;
import com.ralnovel.activities.models.accounts.accountpolicylist.CustomPolicyResponseModelNew;
import com.ralnovel.activities.models.accounts.accountpolicylist.HdfcPolicyResponsModel;
import com.ralnovel.activities.models.applicationManagerModels.AddApplicationInputModel;
import com.ralnovel.activities.models.applicationManagerModels.AddApplicationOTPInputModel;
import com.ralnovel.activities.models.applicationManagerModels.AddApplicationOtpOutputModel;
import com.ralnovel.activities.models.applicationManagerModels.AddApplicationOutPutModel;
import com.ralnovel.activities.models.applicationManagerModels.ApplicationStepsResponseModel;
import com.ralnovel.activities.models.applicationManagerModels.DispatchDeliveryResponseModel;
import com.ralnovel.activities.models.applicationManagerModels.DispatchDetailsResponseModel;
import com.ralnovel.activities.models.applicationManagerModels.Documents.DeleteDocumentRequestModel;
import com.ralnovel.activities.models.applicationManagerModels.Documents.DeleteDocumentResponseModel;
import com.ralnovel.activities.models.applicationManagerModels.Documents.DocumentListWithStatusResponseModel;
import com.ralnovel.activities.models.applicationManagerModels.Documents.DocumentTypeResponseListModel;
import com.ralnovel.activities.models.applicationManagerModels.MedicalScheduling.GetCityListResponseModel;
import com.ralnovel.activities.models.applicationManagerModels.MedicalScheduling.MedicalBookConfirmInputModel;
import com.ralnovel.activities.models.applicationManagerModels.MedicalScheduling.MedicalBookConfirmOutputModel;
import com.ralnovel.activities.models.applicationManagerModels.PCVC.ApplicationDetailsInputModel;
import com.ralnovel.activities.models.applicationManagerModels.PCVC.ApplicationDetailsOutputModel;
import com.ralnovel.activities.models.applicationManagerModels.PCVC.PcvcVerifyOtpInputModel;
import com.ralnovel.activities.models.applicationManagerModels.PCVC.PcvcVerifyOtpOutputModel;
import com.ralnovel.activities.models.applicationManagerModels.RateUp.AcceptRejectRateUpInputModel;
import com.ralnovel.activities.models.applicationManagerModels.RateUp.AcceptRejectRateUpResponse;
import com.ralnovel.activities.models.applicationManagerModels.RateUp.RateUpPayUInputModel;
import com.ralnovel.activities.models.applicationManagerModels.RateUp.RateUpPayUOutputModel;
import com.ralnovel.activities.models.applicationManagerModels.RateUp.RateUpPayZappInputModel;
import com.ralnovel.activities.models.applicationManagerModels.RateUp.RateUpPayZappOutputModel;
import com.ralnovel.activities.models.bankBranchDetails.BankBranchDetailsRequestBody;
import com.ralnovel.activities.models.bankBranchDetails.BankBranchDetailsResponseBody;
import com.ralnovel.activities.models.c2iFundPerformance.FundDetailRequestModel;
import com.ralnovel.activities.models.c2iFundPerformance.FundDetailResponseModel;
import com.ralnovel.activities.models.c2iFundPerformance.FundListRequestModel;
import com.ralnovel.activities.models.c2iFundPerformance.FundListResponseModel;
import com.ralnovel.activities.models.c2iNavHistory.C2IGetNavHistoryRequest;
import com.ralnovel.activities.models.c2iNavHistory.C2IGetNavHistoryResponse;
import com.ralnovel.activities.models.disclaimer.DisclaimerResponseModel;
import com.ralnovel.activities.models.errormodel.ErrorModel;
import com.ralnovel.activities.models.errormodel.UnauthorisedAccessErrorModel;
import com.ralnovel.activities.models.evault.DeleteDocumentRequestBody;
import com.ralnovel.activities.models.evault.EVaultTagResponseModel;
import com.ralnovel.activities.models.evault.EditEvaultDocumentNameInputModel;
import com.ralnovel.activities.models.evault.EditEvaultDocumentNameOutputModel;
import com.ralnovel.activities.models.evault.FetchDocumentRequestBody;
import com.ralnovel.activities.models.evault.FetchEvaultDocumentResponseBody;
import com.ralnovel.activities.models.evault.UploadDocumentResponseOutputModel;
import com.ralnovel.activities.models.fundperformance.FundPerformanceProductListResponseModel;
import com.ralnovel.activities.models.getQuote.c2iquote.C2IQuoteInputModel;
import com.ralnovel.activities.models.getQuote.c2iquote.C2IQuoteResponse;
import com.ralnovel.activities.models.getQuote.c2rQuote.C2RQuoteInputModel;
import com.ralnovel.activities.models.getQuote.c2rQuote.C2RQuoteResponse;
import com.ralnovel.activities.models.homeAndCategory.CategoryPageDataModel;
import com.ralnovel.activities.models.homeAndCategory.CmsDataRequest;
import com.ralnovel.activities.models.homeAndCategory.DynamicCMSPageDataResponse;
import com.ralnovel.activities.models.homeAndCategory.HomePageDataModel;
import com.ralnovel.activities.models.homeAndCategory.NewsDataRequest;
import com.ralnovel.activities.models.homeAndCategory.NewsResponseModel;
import com.ralnovel.activities.models.homeAndCategory.RecommendationPlan;
import com.ralnovel.activities.models.incompleteFormData.DeleteIncompleteApplicationResponse;
import com.ralnovel.activities.models.incompleteFormData.GetIncompleteApplicatoinsModel;
import com.ralnovel.activities.models.incompleteFormData.GetIncompleteLeadApplication;
import com.ralnovel.activities.models.leadGenerationModels.LeadGenerationInputModel;
import com.ralnovel.activities.models.leadGenerationModels.LeadGenerationOutputModel;
import com.ralnovel.activities.models.loginregister.ChangePasswordModel;
import com.ralnovel.activities.models.loginregister.ChangePasswordOutputModel;
import com.ralnovel.activities.models.loginregister.ForgotPasswordInputModel;
import com.ralnovel.activities.models.loginregister.ForgotPasswordOutputModel;
import com.ralnovel.activities.models.loginregister.ForgotPasswordVerifyOtpCode;
import com.ralnovel.activities.models.loginregister.ForgotPasswordVerifyOtpOutputModel;
import com.ralnovel.activities.models.myAccount.AddHdfcPolicyOutputModel;
import com.ralnovel.activities.models.myAccount.AddHdfcPolicyRequestBody;
import com.ralnovel.activities.models.myAccount.DeleteHdfcPolicyResponseBody;
import com.ralnovel.activities.models.myAccount.DeletePolicyRequestBodyModel;
import com.ralnovel.activities.models.myAccount.DeletePolicyResponseModel;
import com.ralnovel.activities.models.myAccount.VerifyHdfcPolicyRequestBody;
import com.ralnovel.activities.models.myAccount.formModel.MyAccountFormBuilderModel;
import com.ralnovel.activities.models.productDetails.ConfigInputModel;
import com.ralnovel.activities.models.productDetails.ConfigResponseModel;
import com.ralnovel.activities.utils.Logger;

import de.greenrobot.event.EventBus;

import io.reactivex.Single;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.HTTP;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Query;

/**
 * Thin wrapper over the Retrofit APIService below. Results are not returned to the caller: each
 * callback posts exactly one object on the default EventBus. That object is the parsed body on
 * 2xx, an ErrorModel on 500, or an UnauthorisedAccessErrorModel on 401; every other status goes to
 * onApiFailure. Subscribers must listen for all of these types.
 */
public class HdfcApiClient {

    public static final String TAG;

    private APIService mApiService;

    /**
     * Takes the bare access token and adds the "bearer " scheme itself. A token that already
     * starts with a scheme would be sent with it twice.
     */
    public void verifyDeleteHdfcPolicy(String accessToken, VerifyHdfcPolicyRequestBody verifyDeletePolicyRequestBody) {
        // The endpoint path given to HdfcCallback is the lookup key for the reference number that
        // getApiSerialNumber() later returns. It has to match the key text exactly, trailing slash
        // included.
        mApiService.verifyDeleteHdfcPolicy("bearer " + accessToken, verifyDeletePolicyRequestBody)
                .enqueue(new HdfcCallback<DeleteHdfcPolicyResponseBody>(HdfcApiEndPoint.API_SERIAL_NUMBER.get("api/policy/verify-delete-cp-policy/")) {
                    @Override
                    public void onResponse(Call<DeleteHdfcPolicyResponseBody> call, Response<DeleteHdfcPolicyResponseBody> response) {
                        Logger.i(TAG, "verify delete cp policy Success: " + response.code());
                        // isSuccessful() covers every 2xx code, so no later branch sees 2xx. The
                        // body is posted as returned.
                        if (response.isSuccessful()) {
                            EventBus.getDefault().post(response.body());
                        } else if (response.code() == 500) {
                            Logger.i(TAG, "verify delete cp policy Error: " + response.message());
                            // The reference number is appended so that the user-facing message
                            // identifies which endpoint failed. The message text is the same for
                            // every 500.
                            EventBus.getDefault().post(new ErrorModel("Oops !!!\nSorry we could not complete your request. Kindly try again after sometime.\nRef : " + getApiSerialNumber()));
                        } else if(response.code() == 401){
                            Logger.i(TAG, response.code()+"");
                            EventBus.getDefault().post(new UnauthorisedAccessErrorModel(true));
                        }else {
                            Logger.e(TAG, "verify delete cp policy Failure " + response.code());
                            // Every status that is neither 2xx, 500 nor 401 ends up here, for
                            // example 400, 403 or 404. The error body is handed over unread, so
                            // onApiFailure is the only place that can consume it.
                            onApiFailure(response.errorBody(), getApiSerialNumber());
                        }
                    }
                });

    }

    /**
     * Unlike verifyDeleteHdfcPolicy, the access token is forwarded unchanged, so the caller must
     * supply any scheme prefix. Event posting follows the same four-way split by status.
     */
    public void verifyOtpPcvc(String apiSerialNumber, String accessToken, PcvcVerifyOtpInputModel model) {
        mApiService.verifyOtpPcvc(apiSerialNumber, accessToken, model)
                .enqueue(new HdfcCallback<PcvcVerifyOtpOutputModel>(HdfcApiEndPoint.API_SERIAL_NUMBER.get("api/application-manager/verify-pcvc/")) {
                    @Override
                    public void onResponse(Call<PcvcVerifyOtpOutputModel> call, Response<PcvcVerifyOtpOutputModel> response) {
                        if (response.isSuccessful()) {
                            Logger.i(TAG, "verifyOtpPcvc Success: " + response.code());
                            EventBus.getDefault().post(response.body());
                        } else if (response.code() == 500) {
                            Logger.i(TAG, response.code()+"");
                            EventBus.getDefault().post(new ErrorModel("Oops !!!\nSorry we could not complete your request. Kindly try again after sometime.\nRef : " + getApiSerialNumber()));
                        } else if(response.code() == 401){
                            Logger.i(TAG, response.code()+"");
                            EventBus.getDefault().post(new UnauthorisedAccessErrorModel(true));
                        }
                        else {
                            Logger.e(TAG, "verifyOtpPcvc Failure: " + response.code());
                            onApiFailure(response.errorBody(), getApiSerialNumber());
                        }
                    }
                });
    }

    public interface APIService {
        /**
         * Methods returning a bare Single<T> emit an error for any non-2xx status, so the caller
         * never sees the HTTP code. Those returning Single<Response<T>> emit for every status, and
         * the subscriber must check isSuccessful() itself.
         */
        @POST("api/renderer/get-mobile-page-data/")
        Single<HomePageDataModel> callCmsHomePageApi(@Body CmsDataRequest cmsDataRequest, @Query("slug") String slugName);

        /**
         * All the CMS page methods call the same endpoint. They differ only in the slug query and
         * in the type Gson maps the reply into, so the slug must match the page shape of the
         * declared return type.
         */
        @POST("api/renderer/get-mobile-page-data/")
        Single<CategoryPageDataModel> callCmsCategoryPageApi(@Body CmsDataRequest cmsDataRequest, @Query("slug") String slugName);

        @POST("api/renderer/get-mobile-page-data/")
        Single<Response<DynamicCMSPageDataResponse>> callCmsClaimPageApi(@Body CmsDataRequest cmsDataRequest, @Query("slug") String slugName);

        @POST("api/renderer/get-mobile-page-data/")
        Single<Response<DynamicLeadPageDataResponse>> callDynamicLeadFormAPi(@Body CmsDataRequest cmsDataRequest, @Query("slug") String slugName);

        @POST("api/renderer/get-mobile-page-data/")
        Single<Response<DynamicCMSPageDataResponse>> fetchDynamicCMSPageDataFromAPI(@Body CmsDataRequest cmsDataRequest, @Query("slug") String slugName);

        /**
         * Same endpoint as the CMS page calls, but the request body is a NewsDataRequest rather
         * than a CmsDataRequest.
         */
        @POST("api/renderer/get-mobile-page-data/")
        Single<Response<NewsResponseModel>> fetchNewsData(@Body NewsDataRequest newsDataRequest, @Query("slug") String slugName);

        @POST("api/renderer/get-mobile-page-data/")
        Single<Response<RecommendationPlan>> fetchRecommedationPlanAPI(@Body CmsDataRequest cmsDataRequest, @Query("slug") String slugName);

        @POST("api/renderer/get-mobile-page-data/")
        Single<Response<DynamicCMSPageDataResponse>> fetchProductListItems(@Body CmsDataRequest cmsDataRequest, @Query("slug") String slugName);

        @POST("api/renderer/config/")
        Call<ConfigResponseModel> configApi(@Body ConfigInputModel configInputModel);

        /**
         * Sent as POST with no body and no Authorization header.
         */
        @POST("api/renderer/get-disclaimers/")
        Call<DisclaimerResponseModel> disclaimerApi();

        /**
         * The source-code and agent-code headers are sent exactly as given. With a null argument
         * the header is left out rather than sent empty.
         */
        @POST("api/application/generate-lead/")
        Call<LeadGenerationOutputModel> generateLead(@Header("source-code") String sourceCode,
                                                     @Header("agent-code") String agentCode,
                                                     @Header("Authorization") String auth,
                                                     @Body LeadGenerationInputModel inputModel);

        /**
         * Whatever string is passed in apiSerialNumber goes out as the Content-Type header of this
         * GET.
         */
        @GET("api/application/get-form-json/")
        Call<FormBuilderModel> fetchDynamicForm(@Header("Content-Type") String apiSerialNumber, @Query("product_code") String productCode);

        /**
         * The product_code query is fixed in the path. Retrofit keeps a static query written in
         * the relative URL, so this call takes no query parameter.
         */
        @GET("api/application/get-form-json/?product_code=MyAccount")
        Call<MyAccountFormBuilderModel> fetchMyAccountDynamicForm(@Header("Content-Type") String apiSerialNumber);

        @GET("http://mock-server.example/get-city-list")
        Call<GetCityListResponseModel> getCityList(@Header("Content-Type") String apiSerialNumber);

        @GET("api/funds/get-nav-products-list/")
        Call<FundPerformanceProductListResponseModel> getFundsPerformanceResponse(@Header("Content-Type") String apiSerialNumber);

        @POST("api/funds/get-product-funds/")
        Call<FundListResponseModel> getC2iFundsListResponse(@Header("Content-Type") String apiSerialNumber,
                                                            @Body FundListRequestModel fundListRequestModel);

        @POST("api/funds/get-fund-performance-data/")
        Call<FundDetailResponseModel> getC2iFundsData(@Header("Content-Type") String apiSerialNumber,
                                                      @Body FundDetailRequestModel fundDetailRequestModel);

        @POST("api/evault/get-document/")
        Call<FetchEvaultDocumentResponseBody> fetchEvaultDocument(@Header("Authorization") String authorization,
                                                                  @Body FetchDocumentRequestBody fetchDocumentRequestBody);

        @PUT("api/evault/edit-document-name/")
        Call<EditEvaultDocumentNameOutputModel> editEvaultDocumentName(@Header("Authorization") String authorization,
                                                                       @Body EditEvaultDocumentNameInputModel editDocumentNameInputModel);

        /**
         * No Authorization header, unlike the other evault calls.
         */
        @GET("api/evault/get-document-tags/")
        Call<EVaultTagResponseModel> getEvaultDocumentTags();

        @POST("api/application/delete-application-documents/")
        Call<DeleteDocumentOutputModel> deleteApplicationDocument(@Header("Authorization") String authorization,
                                                                  @Body DeleteDocumentInputModel deleteDocumentInputModel);

        @HTTP(method = "POST", path = "api/evault/delete-document/", hasBody = true)
        Call<UploadDocumentResponseOutputModel> deleteUserDocument(@Header("Authorization") String authorization,
                                                                   @Body DeleteDocumentRequestBody deleteDocumentRequestBody);

        /**
         * The policy calls differ in their paths and response types. Several of them reuse
         * AddHdfcPolicyRequestBody as the request type.
         */
        @POST("api/policy/get-cp-policy-details/")
        Call<HdfcPolicyResponsModel> getHdfcPolicyDetails(
                @Header("Authorization") String authorization,
                @Body AddHdfcPolicyRequestBody addHdfcPolicyRequestBody);

        @POST("api/policy/delete-cp-policy/")
        Call<DeleteHdfcPolicyResponseBody> deleteHdfcPolicyDetails(
                @Header("Authorization") String authorization,
                @Body AddHdfcPolicyRequestBody addHdfcPolicyRequestBody);

        @POST("api/policy/add-hdfc-policy/")
        Call<AddHdfcPolicyOutputModel> addHdfcPolicy(
                @Header("Authorization") String authorization,
                @Body AddHdfcPolicyRequestBody addHdfcPolicyRequestBody);

        @POST("api/policy/add-custom-policy/")
        Call<CustomPolicyResponseModel> addCustomPolicy(
                @Header("Authorization") String authorization,
                @Body CustomPolicyModel customPolicyModel);

        @POST("api/policy/get-custom-policy-details/")
        Call<CustomPolicyResponseModel> getCustomPolicyDetails(
                @Header("Authorization") String authorization,
                @Body AddHdfcPolicyRequestBody customPolicyModel);

        @POST("api/policy/get-fund-details/")
        Call<FundDetailsModel> getFundDetails(
                @Header("Authorization") String authorization,
                @Body AddHdfcPolicyRequestBody addHdfPolicyWithoutPlanType);

        @HTTP(method = "POST", path = "api/policy/delete-custom-policy/", hasBody = true)
        Call<DeletePolicyResponseModel> deletePolicy(
                @Header("Authorization") String authorization,
                @Body DeletePolicyRequestBodyModel deleteCustomPolicyRequestBody);

        /**
         * POST with no body. The caller is identified by the Authorization header alone.
         */
        @POST("api/policy/custom-policy-list/")
        Call<CustomPolicyResponseModelNew> getCustomPolicyList(
                @Header("Authorization") String authorization);

        /**
         * The application-manager calls take Content-Type as an explicit argument. Whatever string
         * the caller passes is sent as that header.
         */
        @POST("api/application-manager/add-application/")
        Call<AddApplicationOutPutModel> addApplicationAPI(@Header("Authorization") String authorization
                , @Header("Content-Type") String content_type, @Body AddApplicationInputModel addApplicationInputModel);

        @POST("api/application-manager/verify-add-application/")
        Call<AddApplicationOtpOutputModel> addApplicationOtpAPI(@Header("Authorization") String authorization
                , @Header("Content-Type") String content_type,@Body AddApplicationOTPInputModel addApplOTPInputModel);

        @POST("api/application-manager/book-appointment/")
        Call<MedicalBookConfirmOutputModel> bookConfirmMedical(@Header("Authorization") String authorization
                , @Header("Content-Type") String content_type,@Body MedicalBookConfirmInputModel medicalAppointmentInputModel);

        @HTTP(method = "PUT", path = "api/application-manager/application-documents/", hasBody = true)
        Call<DeleteDocumentResponseModel> deleteDocument(@Header("Authorization") String authorization
                , @Header("Content-Type") String content_type, @Body DeleteDocumentRequestModel deleteDocumentRequestModel);

        @POST("api/payments/payu/rate-up-generatehash/")
        Call<RateUpPayUOutputModel> generatePayUHash(
                @Header("Authorization") String authorization, @Header("Content-Type") String content_type
                , @Body RateUpPayUInputModel rateupPayUInputModel);

        @POST("https://mock-api.example/api/application-manager/verify-add-application/")
        Call<RateUpPayZappOutputModel> generatePayZappHash(
                @Header("Authorization") String authorization, @Header("Content-Type") String content_type
                , @Body RateUpPayZappInputModel rateupPayZapInputModel);

        @POST("api/application-manager/get-application-data/")
        Call<ApplicationDetailsOutputModel> getApplicationDetailPcvc(
                @Header("Authorization") String authorization, @Header("Content-Type") String content_type
                , @Body ApplicationDetailsInputModel applicationDetailsInputModel);

        /**
         * The application id travels as a query parameter on this GET, not in a body.
         */
        @GET("api/application-manager/dispatch-details/")
        Call<DispatchDetailsResponseModel> getDispatchDecisionDetails(
                @Header("Authorization") String authorization, @Header("Content-Type") String content_type
                , @Query("application_id") String applicationId);

        @GET("api/application-manager/dispatch-delivery-details/")
        Call<DispatchDeliveryResponseModel> getDispatchDeliveryDetails(
                @Header("Authorization") String authorization, @Header("Content-Type") String content_type
                , @Query("application_id") String applicationId);

        @GET("api/application-manager/application-document-types/")
        Call<DocumentTypeResponseListModel> getApplicationDocumentType(
                @Header("Authorization") String authorization, @Header("Content-Type") String content_type, @Query("product_code") String productCode);

        /**
         * The page number is a primitive int, so the page query is always sent. There is no null
         * that would leave it out.
         */
        @POST("api/application/get-incomplete-applications/")
        Call<GetIncompleteApplicatoinsModel> getIncompleteFormData(
                @Body GetIncompleteLeadApplication getIncompleteLeadApplication, @Query("page") int page);

        @POST("api/application/c2i/get-quote/")
        Call<C2IQuoteResponse> getC2iQuoteResponse(@Header("source-code") String sourceCode,
                                                   @Header("agent-code") String agentCode,
                                                   @Body C2IQuoteInputModel c2IQuoteInputModel);

        @POST("api/application/c2r/get-quote/")
        Call<C2RQuoteResponse> getC2rQuoteResponse(@Header("source-code") String sourceCode,
                                                   @Header("agent-code") String agentCode,
                                                   @Body C2RQuoteInputModel c2RQuoteInputModel);

        /**
         * The reply is kept as a raw Gson JsonObject, with no model class, so the caller has to
         * read its fields by name.
         */
        @POST("api/application/c2p3d/finalize-quote/")
        Call<JsonObject> getFinalizedQuote(@Header("source-code") String sourceCode,
                                           @Header("agent-code") String agentCode,
                                           @Header("Authorization") String auth,
                                           @Body FinalizedQuoteModel finalizedQuoteInputModel);

        @POST("api/funds/get-fund-nav/")
        Call<C2IGetNavHistoryResponse> getC2INavHistory(@Body C2IGetNavHistoryRequest c2IGetNavHistoryRequest);

        @POST("api/application/delete-incomplete-applications/")
        @FormUrlEncoded
        Call<DeleteIncompleteApplicationResponse> deleteIncompleteApplication(@Header("Authorization") String auth,
                                                                              @Field("quote_id") String quoteId,
                                                                              @Field("modified_at") String modifiedAt);


        @POST("api/application-manager/accept-reject-counter-offer/")
        Call<AcceptRejectRateUpResponse> acceptRejectRateUp (
                @Header("Authorization") String authorization, @Header("Content-Type") String content_type
                ,@Body AcceptRejectRateUpInputModel acceptRejectRateUpInputModel);


        /**
         * No Authorization or source headers are sent with this request.
         */
        @POST("api/get-branch-details/")
        Call<BankBranchDetailsResponseBody> getBankBranchDetails(@Body BankBranchDetailsRequestBody branchDetailsRequestBody);

        @GET("api/application-manager/application-documents/")
        Call<DocumentListWithStatusResponseModel> getApplicationDocWithStatus(@Header("Authorization") String authorization
                , @Header("Content-Type") String content_type, @Query("application_id") String applicationId);

        @GET("api/application-manager/application-steps/")
        Call<ApplicationStepsResponseModel> getApplicationStatus(@Header("Authorization") String authorization
                , @Header("Content-Type") String content_type, @Query("application_id") String applicationId,
                                                                 @Query("product_code") String productCode);

        /**
         * Sent without an Authorization header. Only the request body is sent.
         */
        @POST("api/account/change-password/")
        Call<ChangePasswordOutputModel> changePassword(@Body ChangePasswordModel changePasswordModel);

        /**
         * Forgot-password and its OTP check are two separate calls, and neither sends an
         * Authorization header.
         */
        @POST("api/account/forgot-password/")
        Call<ForgotPasswordOutputModel> forgotPassword(@Body ForgotPasswordInputModel forgotPasswordInputModel);

        @POST("api/account/forgot-password-verify-code/")
        Call<ForgotPasswordVerifyOtpOutputModel> forgotPasswordVerifyOtpCode(@Body ForgotPasswordVerifyOtpCode forgotPasswordVerifyOtpInputModel);



    }




}
