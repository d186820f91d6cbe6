package com.ralnovel.activities.api;
import com.google.gson.JsonObject;
import com.ralnovel.activities.c2pp3d.ui.document.models.UploadDocumentRequestModel;
import com.ralnovel.activities.c2pp3d.ui.document.models.UploadDocumentResponseModel;
import com.ralnovel.activities.models.C2p3dConfigApiResponse;
import com.ralnovel.activities.models.FormSubmitModel;
import com.ralnovel.activities.models.NriCountryRequestData;
import com.ralnovel.activities.models.NriCountryResponseData;
import com.ralnovel.activities.models.PolicyPremiumDetailsModel;
import com.ralnovel.activities.models.RatingInputModel;
import com.ralnovel.activities.models.RatingOutputModel;
import com.ralnovel.activities.models.accounts.accountpolicylist.AccountPolicyResponseModel;
import com.ralnovel.activities.models.applicationManagerModels.AllApplicationResponseModel;
import com.ralnovel.activities.models.applicationManagerModels.ApplicationPaymentRequestModel;
import com.ralnovel.activities.models.applicationManagerModels.ApplicationPaymentResponseModel;
import com.ralnovel.activities.models.applicationManagerModels.Documents.SubmitDocAppnMngrRequestModel;
import com.ralnovel.activities.models.applicationManagerModels.Documents.SubmitDocAppnMngrResponseModel;
import com.ralnovel.activities.models.applicationManagerModels.Documents.UploadDocAppMngrRequestModel;
import com.ralnovel.activities.models.applicationManagerModels.Documents.UploadDocAppMngrResponseModel;
import com.ralnovel.activities.models.applicationManagerModels.EmailMedicalConfmRequestModel;
import com.ralnovel.activities.models.applicationManagerModels.EmailMedicalConfrmResposeModel;
import com.ralnovel.activities.models.applicationManagerModels.MedicalScheduling.MedicalCenterListResponseModel;
import com.ralnovel.activities.models.applicationManagerModels.MedicalScheduling.MedicalCentreInputModel;
import com.ralnovel.activities.models.applicationManagerModels.MedicalScheduling.MedicalCentreOutputModel;
import com.ralnovel.activities.models.applicationManagerModels.MedicalScheduling.MedicalScheduleCityListModel;
import com.ralnovel.activities.models.applicationManagerModels.MedicalScheduling.MedicalScheduleInputModel;
import com.ralnovel.activities.models.applicationManagerModels.MedicalScheduling.MedicalScheduleListModel;
import com.ralnovel.activities.models.applicationManagerModels.PCVC.PcvcOtpInputModel;
import com.ralnovel.activities.models.applicationManagerModels.PCVC.PcvcOtpOutputModel;
import com.ralnovel.activities.models.applicationManagerModels.PCVC.PcvcResendOtpInputModel;
import com.ralnovel.activities.models.applicationManagerModels.PCVC.PcvcResendOtpOutputModel;
import com.ralnovel.activities.models.applicationManagerModels.PCVC.PcvcVerifyOtpInputModel;
import com.ralnovel.activities.models.applicationManagerModels.PCVC.PcvcVerifyOtpOutputModel;
import com.ralnovel.activities.models.applicationManagerModels.ProposalResponseModel;
import com.ralnovel.activities.models.applicationManagerModels.RateUp.GetRateUpDetailsInputModel;
import com.ralnovel.activities.models.applicationManagerModels.RateUp.GetRateUpResponseModel;
import com.ralnovel.activities.models.branch.BranchResponseModel;
import com.ralnovel.activities.models.droplink.DropLinkInputModel;
import com.ralnovel.activities.models.droplink.DropLinkOutputModel;
import com.ralnovel.activities.models.evault.EVaultDocumentResponseModel;
import com.ralnovel.activities.models.evault.UploadDocumentResponseOutputModel;
import com.ralnovel.activities.models.incompleteFormData.GetIncompleteApplicatoinsModel;
import com.ralnovel.activities.models.incompleteFormData.GetIncompleteLeadApplication;
import com.ralnovel.activities.models.linkAadhaar.LinkAadhaarInputModel;
import com.ralnovel.activities.models.linkAadhaar.LinkAadhaarPojo;
import com.ralnovel.activities.models.loginregister.LoginInputModel;
import com.ralnovel.activities.models.loginregister.LoginOutputModel;
import com.ralnovel.activities.models.loginregister.RegisterInputModel;
import com.ralnovel.activities.models.loginregister.RegisterOutputModel;
import com.ralnovel.activities.models.loginregister.RegisterVerifyOtpModel;
import com.ralnovel.activities.models.loginregister.RegisterVerifyOtpOutputModel;
import com.ralnovel.activities.models.loginregister.ResendOtpModel;
import com.ralnovel.activities.models.loginregister.ValidateUserDataOutputModel;
import com.ralnovel.activities.models.logout.LogoutResponseModel;
import com.ralnovel.activities.models.myAccount.AddHdfcPolicyRequestBody;
import com.ralnovel.activities.models.myAccount.DeleteHdfcPolicyResponseBody;
import com.ralnovel.activities.models.myAccount.GenerateCodeRequestBody;
import com.ralnovel.activities.models.myAccount.HandshakeApiRequestBody;
import com.ralnovel.activities.models.myAccount.MyAccountPolicyListResponse;
import com.ralnovel.activities.models.myAccount.MyAccountResponseModel;
import com.ralnovel.activities.models.myAccount.ResendCodeRequestBody;
import com.ralnovel.activities.models.myAccount.SimpleResponseModel;
import com.ralnovel.activities.models.myAccount.VerifyCodeRequestBody;
import com.ralnovel.activities.models.myAccount.VerifyHdfcPolicyOutputModel;
import com.ralnovel.activities.models.myAccount.VerifyHdfcPolicyRequestBody;
import com.ralnovel.activities.models.myProfile.GetProfileResponse;
import com.ralnovel.activities.models.myProfile.UpdateProfileGetTokenResponse;
import com.ralnovel.activities.models.myProfile.UpdateProfilePicResponseModel;
import com.ralnovel.activities.models.myProfile.UpdateProfileRequest;
import com.ralnovel.activities.models.myProfile.UpdateProfileResponse;
import com.ralnovel.activities.models.payzpp.HashGenerationInputModel;
import com.ralnovel.activities.models.payzpp.HashKeyModel;
import com.ralnovel.activities.models.payzpp.PayZappSuccessInputModel;
import com.ralnovel.activities.models.premiumHash.PaynimoPaymentStatusResponseModel;
import com.ralnovel.activities.models.premiumHash.PaynimoPremiumHashOutputModel;
import com.ralnovel.activities.models.premiumHash.PayuPremiumHashOutputModel;
import com.ralnovel.activities.models.premiumHash.PayzappPremiumHashOutputModel;
import com.ralnovel.activities.models.premiumHash.PremiumHashGenInputModel;
import com.ralnovel.activities.models.transactionHistory.TransactionHistoryRequestModel;
import com.ralnovel.activities.models.transactionHistory.TransactionHistoryResponseModel;
import com.ralnovel.activities.models.validateEmployee.ValidateEmpInputModel;
import com.ralnovel.activities.models.validateEmployee.ValidateEmpResponseModel;

import io.reactivex.Single;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

/**
 * Holds only the Retrofit service definition; it has no state or behaviour of its own.
 */
public class HdfcApiClient {

    public interface APIService {

        /**
         * Login, registration, OTP and the myaccount-* calls declare no Authorization parameter,
         * so they can run before the user holds a token.
         */
        @POST("api/account/login/")
        Call<LoginOutputModel> loginUser(@Body LoginInputModel inputModel);


        @POST("api/account/0.1/register/")
        Call<RegisterOutputModel> registerUser(@Body RegisterInputModel inputModel);

        @POST("api/account/0.1/register-verify-code/")
        Call<RegisterVerifyOtpOutputModel> onValidateRegisterOtp(@Body RegisterVerifyOtpModel registerVerifyOtpModel);

        @POST("api/account/resend-otp/")
        Call<ValidateUserDataOutputModel> resendOtp(@Body ResendOtpModel resendOtpInputModel);


        /**
         * A Content-Type header parameter replaces the media type the converter would put on the
         * body. The value must parse as a media type, or Retrofit rejects the request while
         * building it.
         */
        @POST("api/application/send-drop-link/")
        Call<DropLinkOutputModel> sendDropLinkDataApi(@Header("Content-Type") String content, @Body DropLinkInputModel inputModel);

        @FormUrlEncoded
        @POST("api/application/get-incomplete-applications/")
        Call<GetIncompleteApplicatoinsModel> getIncompleteFormData(@Header("Authorization") String token, @Field("modified_at") String modifiedAt,@Query("page") int pageNumber);

        /**
         * This uses the same path and body as getLeadSpecificIncompleteFormData. The only
         * difference is whether the reply is mapped to a model or kept as a raw JsonObject.
         */
        @POST("api/application/get-incomplete-applications/")
        Call<GetIncompleteApplicatoinsModel> getIncompleteFormDataForProduct(@Header("Authorization") String token, @Body GetIncompleteLeadApplication incompleteLeadApplication,@Query("page") int pageNumber);

        /**
         * The raw JsonObject reply means field names are checked only where the caller reads them,
         * not at parse time.
         */
        @POST("api/application/get-incomplete-applications/")
        Call<JsonObject> getLeadSpecificIncompleteFormData(@Header("Authorization") String token, @Body GetIncompleteLeadApplication incompleteLeadApplication,@Query("page") int pageNumber);

        /**
         * The form is sent as an untyped JsonObject, so its keys reach the server unchecked.
         */
        @POST("api/application/save-incomplete-application/")
        Call<JsonObject> postIncompleteFormData(@Header("source-code") String sourceCode,
                                                @Header("agent-code") String agentCode,
                                                @Header("Authorization") String header,
                                                @Body JsonObject jsonObject);


        @POST("api/application/c2i/integrated/")
        Call<FormSubmitModel> submitDynamicFormC2I(@Header("source-code") String sourceCode,
                                                   @Header("agent-code") String agentCode,
                                                   @Body JsonObject jsonObject, @Header("Authorization") String header);

        @POST("api/application/easy-health/integrated/")
        Call<FormSubmitModel> submitDynamicFormEH(@Header("source-code") String sourceCode,
                                                  @Header("agent-code") String agentCode,
                                                  @Body JsonObject jsonObject, @Header("Authorization") String header);

        @POST("api/application/c2p3d/integrated/")
        Call<FormSubmitModel> submitDynamicFormC2p3d(@Header("source-code") String sourceCode,
                                                     @Header("agent-code") String agentCode,
                                                     @Body JsonObject jsonObject, @Header("Authorization") String header);

        @POST("api/application/c2r/integrated/")
        Call<FormSubmitModel> submitDynamicFormC2R(@Header("source-code") String sourceCode,
                                                   @Header("agent-code") String agentCode,
                                                   @Body JsonObject jsonObject, @Header("Authorization") String header);

        /**
         * Retrofit matches headers and body by annotation, not by position, so the differing
         * parameter order among the submitDynamicForm methods sends the same request. Callers
         * still pass arguments positionally, and only C2PP takes the token before the body.
         */
        @POST("api/application/c2pp/integrated/")
        Call<FormSubmitModel> submitDynamicFormC2PP(@Header("source-code") String sourceCode,
                                                    @Header("agent-code") String agentCode, @Header("Authorization") String header,
                                                    @Body JsonObject jsonObject);

        @POST("api/application/cc/integrated/")
        Call<FormSubmitModel> submitDynamicFormCC(@Header("source-code") String sourceCode,
                                                  @Header("agent-code") String agentCode,
                                                  @Body JsonObject jsonObject, @Header("Authorization") String header);


        /**
         * offset and limit page through the state-city list. All three are primitive ints, so none
         * can be left out of the form.
         */
        @FormUrlEncoded
        @POST("api/state-city/get/")
        Call<JsonObject> getstateCityListJSON(@Field("version") int version, @Field("offset") int offset, @Field("limit") int limit);


        @GET("api/get-static-json/")
        Call<C2p3dConfigApiResponse> staticJsonApi();

        @POST("api/account/add-app-feedback/")
        Call<RatingOutputModel> mobileAppRatingApi(@Body RatingInputModel ratingInput);

        @GET("api/utilities/branch-locator/")
        Call<BranchResponseModel> getStatesAndCities();

        /**
         * The escaped quotes in the part name close the name attribute and append
         * filename="document" to this part's Content-Disposition, so the server sees a file
         * upload. That filename is always "document", which is why the real name goes separately
         * in the file_name part.
         */
        @Multipart
        @POST("api/evault/upload-document/")
        Call<UploadDocumentResponseOutputModel> uploadUserEvaultDocuments(@Header("Authorization") String header, @Part("file\"; filename=\"document\" ") RequestBody file, @Part("tag") RequestBody tag, @Part("file_name") RequestBody fileName);

        @GET("api/evault/get-documents/")
        Call<EVaultDocumentResponseModel> getUserEvaultDocuments(@Header("Authorization") String header);

        @GET("api/application-manager/applications/")
        Call<AllApplicationResponseModel> getUserAllApplications(@Header("Authorization") String header);

        @GET("api/application-manager/proposal-form/")
        Call<ProposalResponseModel> getProposalDetails(@Header("Authorization") String token,
                                                       @Header("Content-Type") String content,
                                                       @Query("application_id") String applicationId);

        @POST("api/application-manager/get-rate-up-details/")
        Call<GetRateUpResponseModel> getRateUpDetails(@Header("Authorization") String token,
                                                      @Header("Content-Type") String content,
                                                      @Body GetRateUpDetailsInputModel inputModel);

        @POST("api/application-manager/start-pcvc/")
        Call<PcvcOtpOutputModel> sendOtpPcvc(@Header("Authorization") String token,
                                             @Header("Content-Type") String content,
                                             @Body PcvcOtpInputModel pcvcOtpInputModel);

        @POST("api/application-manager/verify-pcvc/")
        Call<PcvcVerifyOtpOutputModel> verifyOtpPcvc(@Header("Authorization") String token,
                                                     @Header("Content-Type") String content,
                                                     @Body PcvcVerifyOtpInputModel pcvcOtpInputModel);

        @POST("api/application-manager/resend-otp-for-pcvc/")
        Call<PcvcResendOtpOutputModel> resendOtpPcvc(@Header("Authorization") String token,
                                                     @Header("Content-Type") String content,
                                                     @Body PcvcResendOtpInputModel pcvcResendOtpInputModel);

        @POST("api/application-manager/application-payment-info/")
        Call<ApplicationPaymentResponseModel> getPaymentApplication(@Header("Authorization") String token,
                                                                    @Header("Content-Type") String content,
                                                                    @Body ApplicationPaymentRequestModel applicationPaymentRequestModel);

        /**
         * The PayU, PayZapp and Paynimo hash calls all take HashGenerationInputModel. The path
         * alone picks the gateway, and each gateway's reply has its own model.
         */
        @POST("api/payments/payu/generatehash/")
        Call<PayuPremiumHashOutputModel> getTxnHashResponseForPayU(@Header("Authorization") String token, @Body HashGenerationInputModel hashGenerationInputModel);

        @POST("api/payments/payzapp/generatehash/")
        Call<PayzappPremiumHashOutputModel> getTxnHashResponse(@Header("Authorization") String token,
                                                               @Body HashGenerationInputModel hashGenerationInputModel);

        @POST("api/payments/paynimo/generatehash/")
        Call<PaynimoPremiumHashOutputModel> getPaynimoTxnHashResponse(@Header("Authorization") String token,
                                                                      @Body HashGenerationInputModel inputModel);

        /**
         * The premium hash calls take PremiumHashGenInputModel rather than
         * HashGenerationInputModel, so the two request shapes are not interchangeable.
         */
        @POST("api/payments/payzapp/premium-generatehash/")
        Call<PayzappPremiumHashOutputModel> getPayzappPremiumHashResponse(@Header("Authorization") String token,
                                                                          @Body PremiumHashGenInputModel premiumHashGenInputModel);

        @POST("api/payments/payu/premium-generatehash/")
        Call<PayuPremiumHashOutputModel> getPayuPremiumHashResponse(@Header("Authorization") String token,
                                                                    @Body PremiumHashGenInputModel premiumHashGenInputModel);

        @GET("api/application-manager/state-city-area-pincode-list/")
        Call<MedicalScheduleCityListModel> getMedicalScheduleCityList(@Header("Authorization") String token,
                                                                      @Header("Content-Type") String content);

        @POST("api/application-manager/get-medical-details/")
        Call<MedicalScheduleListModel> getMedicalScheduleList(@Header("Authorization") String token,
                                                              @Header("Content-Type") String content,
                                                              @Body MedicalScheduleInputModel inputModel);

        @POST("api/application-manager/get-medical-center/")
        Call<MedicalCentreOutputModel> getMedicalCentreNearArea(@Header("Authorization") String token,
                                                                @Header("Content-Type") String content,
                                                                @Body MedicalCentreInputModel medicalCentreInputModel);

        /**
         * An absolute URL replaces the base URL set on the Retrofit instance, so this call goes to
         * a different host from the relative paths. A null city_id omits the query parameter
         * entirely.
         */
        @GET("http://medical-mock.example/api/application_manager/get-medical-center/")
        Call<MedicalCenterListResponseModel> getMedicalCenter(@Header("Authorization") String token,  @Query("city_id")Integer city_id);

        /**
         * This is also an absolute URL that ignores the base URL, and it declares no Authorization
         * header.
         */
        @POST("http://booking-mock.example/application_manager/email_booking_confirmation")
        Call<EmailMedicalConfrmResposeModel> sendBookingConfirmEmail(@Header("Content-Type") String cntType,
                                                                     @Body EmailMedicalConfmRequestModel requestBody);

        @POST("api/application-manager/application-documents/")
        Call<UploadDocAppMngrResponseModel> uploadAppnMngrDoc(@Header("Authorization") String token,
                                                              @Header("Content-Type") String content,
                                                              @Body UploadDocAppMngrRequestModel uploadDocAppMngrRequestModel);


        @POST("api/application-manager/submit-application-documents/")
        Call<SubmitDocAppnMngrResponseModel> submitAppnMngrDocs(@Header("Authorization") String token,
                                                                @Header("Content-Type") String content,
                                                                @Body SubmitDocAppnMngrRequestModel submitAppnMngrDocRequestModel);

        @POST("api/application/upload-application-documents/")
        Call<UploadDocumentResponseModel> uploadDocument(@Header("Authorization") String token,
                                                         @Header("Content-Type") String content,
                                                         @Body UploadDocumentRequestModel uploadDocumentRequestModel);

        /**
         * Every update-profile method sends the same request type to the same path. They differ
         * only in the model the reply is parsed into, so the fields set on UpdateProfileRequest
         * decide what the server changes.
         */
        @POST("api/account/update-profile/")
        Call<UpdateProfileResponse> updateName(@Header("Authorization") String token,@Body UpdateProfileRequest request);

        @POST("api/account/update-profile/")
        Call<UpdateProfileResponse> updateEmail(@Header("Authorization") String token,@Body UpdateProfileRequest request);

        /**
         * This and updateEmailGetToken parse the same update-profile reply into
         * UpdateProfileGetTokenResponse instead of UpdateProfileResponse.
         */
        @POST("api/account/update-profile/")
        Call<UpdateProfileGetTokenResponse> updatePhoneGetToken(@Header("Authorization") String token,@Body UpdateProfileRequest request);

        @POST("api/account/update-profile/")
        Call<UpdateProfileGetTokenResponse> updateEmailGetToken(@Header("Authorization") String token,@Body UpdateProfileRequest request);

        @POST("api/account/update-profile/")
        Call<UpdateProfileResponse> updatePhone(@Header("Authorization") String token,@Body UpdateProfileRequest request);

        @POST("api/account/update-profile/")
        Call<UpdateProfileResponse> updatePassword(@Header("Authorization") String token,@Body UpdateProfileRequest request);

        @POST("api/account/update-profile/")
        Call<UpdateProfileResponse> updateDob(@Header("Authorization") String token,@Body UpdateProfileRequest request);

        @POST("api/account/update-profile/")
        Call<UpdateProfileResponse> updateGender(@Header("Authorization") String token,@Body UpdateProfileRequest request);

        @POST("api/account/update-profile/")
        Call<UpdateProfileResponse> updateLocation(@Header("Authorization") String token,@Body UpdateProfileRequest request);

        @POST("api/account/update-profile/")
        Call<UpdateProfileResponse> updateAddress(@Header("Authorization") String token,@Body UpdateProfileRequest request);

        /**
         * The plain and premium success calls take the same input and both parse into
         * HashKeyModel. Only the path separates them.
         */
        @POST("api/payments/payzapp/success/")
        Call<HashKeyModel> payZappTransactionSuccess(@Header("Authorization") String token, @Body PayZappSuccessInputModel inputModel);

        @POST("api/payments/payzapp/premium-success/")
        Call<HashKeyModel> payZappPremiumTransactionSuccess(@Header("Authorization") String token,
                                                            @Body PayZappSuccessInputModel inputModel);
        @GET("api/account/get-profile/")
        Call<GetProfileResponse> getProfile(@Header("Authorization") String authorization);

        /**
         * Same quote trick as the evault upload: the image part always carries filename
         * "document", and the real name travels in file_name.
         */
        @Multipart
        @POST("api/account/upload-profile-pic/")
        Call<UpdateProfilePicResponseModel> updateProfilePic(@Header("Authorization") String header, @Part("image_data\"; filename=\"document\" ") RequestBody file, @Part("file_name") RequestBody fileName);

        @POST("api/payments/transaction-history/")
        Call<TransactionHistoryResponseModel> getTransactionHistory(@Header("Authorization") String authorization,
                                                                    @Header("Content-Type") String content,
                                                                    @Body TransactionHistoryRequestModel transactionHistoryRequest);


        @POST("api/account/myaccount-handshake/")
        Call<MyAccountResponseModel> myAccountHandshakeApi(@Body HandshakeApiRequestBody inputModel);

        @POST("api/account/myaccount-verify-code/")
        Call<MyAccountResponseModel> myAccountVerifyCodeApi(@Body VerifyCodeRequestBody inputModel);

        @POST("api/account/myaccount-resend-code/")
        Call<MyAccountResponseModel> myAccountResendCodeApi(@Body ResendCodeRequestBody inputModel);

        /**
         * This takes the same handshake body as the myaccount-* calls, but unlike them it also
         * carries an Authorization header.
         */
        @POST("api/policy/policy-list/")
        Call<AccountPolicyResponseModel> getUserPolicyList(@Header("Authorization") String authorization, @Body HandshakeApiRequestBody body);

        @POST("api/account/myaccount-generate-code/")
        Call<MyAccountResponseModel> myAccountGenerateCodeApi(@Body GenerateCodeRequestBody inputModel);

        @POST("api/account/myaccount-logout/")
        Call<MyAccountResponseModel> myAccountLogoutApi(@Body HandshakeApiRequestBody inputModel);

        @POST("api/account/myaccount-policy-list/")
        Call<MyAccountPolicyListResponse> myAccountPolicyListApi(@Body HandshakeApiRequestBody inputModel);

        /**
         * Logout sends no body, only the Content-Type and Authorization headers.
         */
        @POST("api/account/logout/")
        Call<LogoutResponseModel> logoutUser(@Header("Content-Type") String content, @Header("Authorization") String authorization);

        @POST("api/application/validate-employee/")
        Call<ValidateEmpResponseModel> validateEmp(@Body ValidateEmpInputModel inputModel);

        /**
         * The payment data is an untyped JsonObject. As in logoutUser, Content-Type comes before
         * Authorization, the reverse of the application-manager calls.
         */
        @POST("api/payments/paynimo/verify-payment/")
        Call<PaynimoPaymentStatusResponseModel> getPaynimoPaymentStatus( @Header("Content-Type") String content,@Header("Authorization") String authorization,@Body JsonObject paymentData);

        @POST("api/policy/add-adhaar-to-policy/ ")
        Call<LinkAadhaarPojo> submitAadhaarDetails(@Header("Authorization") String token, @Body LinkAadhaarInputModel inputModel);

        /**
         * A Single return type needs an RxJava 2 call adapter registered on the Retrofit instance.
         * Because Response is wrapped, HTTP error codes arrive through onSuccess with a null body
         * and must be checked with isSuccessful(). Only network or conversion failures reach
         * onError.
         */
        @POST("api/policy/get-policy-premium-details/")
        Single<retrofit2.Response<PolicyPremiumDetailsModel>> getPolicyPremiumDetails(@Body AddHdfcPolicyRequestBody body);

        @POST("api/policy/verify-hdfc-policy/")
        Call<VerifyHdfcPolicyOutputModel> verifyAddHdfcPolicy(@Header("Authorization") String token,
                                                              @Body VerifyHdfcPolicyRequestBody inputModel);

        @POST("api/policy/verify-delete-cp-policy/")
        Call<DeleteHdfcPolicyResponseBody> verifyDeleteHdfcPolicy(@Header("Authorization") String token,
                                                                  @Body VerifyHdfcPolicyRequestBody inputModel);

        /**
         * Fund switch and premium redirection both post a raw JsonObject and read a
         * SimpleResponseModel, so the body keys are checked only by the server.
         */
        @POST("api/policy/fund-switch/")
        Call<SimpleResponseModel> setFundSwitch( @Header("Authorization") String authorization,
                                    @Header("Content-Type") String content, @Body JsonObject jsonObject);

        @POST("api/policy/premium-redirection/")
        Call<SimpleResponseModel> setFundRedirection( @Header("Authorization") String authorization,
                                             @Header("Content-Type") String content, @Body JsonObject jsonObject);

        /**
         * Same as getPolicyPremiumDetails: non-2xx replies come through onSuccess, so callers must
         * test isSuccessful() before reading the body.
         */
        @POST("api/lov/get/")
        Single<retrofit2.Response<NriCountryResponseData>> getNriCountryDetails(@Body NriCountryRequestData countryRequestData);

    }

}
