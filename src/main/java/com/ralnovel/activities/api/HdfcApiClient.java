/*
 * Turns app requests into HTTP calls and hands every outcome back through the default EventBus
 * instead of return values. A lazily built singleton creates one OkHttp client with certificate
 * pins, 60 second timeouts and a logging interceptor, wraps it in Retrofit with Gson and RxJava 2
 * adapters, and creates the APIService proxy that every request method shares. Most methods
 * enqueue a Call or subscribe to a Single, then post the success body, a generic ErrorModel on
 * 500, an UnauthorisedAccessErrorModel on 401, or an error parsed from the body by the
 * onApiFailure helpers. BASE_URL must be assigned before the first getInstance call.
 */
package com.ralnovel.activities.api;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.ralnovel.activities.R;
import com.ralnovel.activities.activities.asynctask.NoSSLv3SocketFactory;
import com.ralnovel.activities.c2pp3d.model.DeleteDocumentInputModel;
import com.ralnovel.activities.c2pp3d.model.DeleteDocumentOutputModel;
import com.ralnovel.activities.models.C2p3dConfigApiResponse;
import com.ralnovel.activities.models.accounts.accountpolicylist.CustomPolicyModel;
import com.ralnovel.activities.models.accounts.accountpolicylist.CustomPolicyResponseModel;
import com.ralnovel.activities.models.applicationManagerModels.AddApplicationInputModel;
import com.ralnovel.activities.models.applicationManagerModels.AddApplicationOTPInputModel;
import com.ralnovel.activities.models.applicationManagerModels.AddApplicationOtpOutputModel;
import com.ralnovel.activities.models.applicationManagerModels.AddApplicationOutPutModel;
import com.ralnovel.activities.models.applicationManagerModels.MedicalScheduling.MedicalBookConfirmInputModel;
import com.ralnovel.activities.models.applicationManagerModels.MedicalScheduling.MedicalBookConfirmOutputModel;
import com.ralnovel.activities.models.errormodel.ConfigErrorModel;
import com.ralnovel.activities.models.errormodel.ErrorModel;
import com.ralnovel.activities.models.errormodel.UnauthorisedAccessErrorModel;
import com.ralnovel.activities.models.loginregister.ChangePasswordModel;
import com.ralnovel.activities.models.loginregister.ChangePasswordOutputModel;
import com.ralnovel.activities.models.myAccount.AddHdfcPolicyOutputModel;
import com.ralnovel.activities.models.myAccount.AddHdfcPolicyRequestBody;
import com.ralnovel.activities.models.productDetails.ConfigInputModel;
import com.ralnovel.activities.models.productDetails.ConfigResponseModel;
import com.ralnovel.activities.utils.DialogUtils;
import com.ralnovel.activities.utils.Logger;
import com.ralnovel.activities.utils.Utilities;

import de.greenrobot.event.EventBus;

import java.io.IOException;
import java.util.TreeMap;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLContext;

import okhttp3.CertificatePinner;
import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.ralnovel.activities.formbuilder.models.FormBuilderModel;
import com.ralnovel.activities.models.applicationManagerModels.Documents.DeleteDocumentRequestModel;
import com.ralnovel.activities.models.applicationManagerModels.Documents.DeleteDocumentResponseModel;
import com.ralnovel.activities.models.disclaimer.DisclaimerResponseModel;
import com.ralnovel.activities.models.evault.DeleteDocumentRequestBody;
import com.ralnovel.activities.models.evault.EditEvaultDocumentNameInputModel;
import com.ralnovel.activities.models.evault.EditEvaultDocumentNameOutputModel;
import com.ralnovel.activities.models.evault.FetchDocumentRequestBody;
import com.ralnovel.activities.models.evault.FetchEvaultDocumentResponseBody;
import com.ralnovel.activities.models.evault.UploadDocumentResponseOutputModel;
import com.ralnovel.activities.models.faq.FaqModel;
import com.ralnovel.activities.models.faq.FaqObservableModel;
import com.ralnovel.activities.models.homeAndCategory.CmsDataRequest;
import com.ralnovel.activities.models.homeAndCategory.DynamicCMSPageDataResponse;
import com.ralnovel.activities.models.incompleteFormData.DeleteIncompleteApplicationResponse;
import com.ralnovel.activities.models.myAccount.DeleteHdfcPolicyResponseBody;
import com.ralnovel.activities.models.myAccount.DeletePolicyRequestBodyModel;
import com.ralnovel.activities.models.myAccount.DeletePolicyResponseModel;
import com.ralnovel.activities.utils.SharedPreferenceUtils;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import org.jetbrains.annotations.NotNull;
import com.ralnovel.activities.models.DynamicLeadPageDataResponse;
import com.ralnovel.activities.models.FormBuilderDataForLeadPage;
import com.ralnovel.activities.models.applicationManagerModels.AllApplicationResponseModel;
import com.ralnovel.activities.models.applicationManagerModels.Documents.DocumentListWithStatusResponseModel;
import com.ralnovel.activities.models.applicationManagerModels.PCVC.ApplicationDetailsInputModel;
import com.ralnovel.activities.models.applicationManagerModels.PCVC.ApplicationDetailsOutputModel;
import com.ralnovel.activities.models.applicationManagerModels.RateUp.RateUpPayUInputModel;
import com.ralnovel.activities.models.applicationManagerModels.RateUp.RateUpPayUOutputModel;
import com.ralnovel.activities.models.applicationManagerModels.RateUp.RateUpPayZappInputModel;
import com.ralnovel.activities.models.applicationManagerModels.RateUp.RateUpPayZappOutputModel;
import com.ralnovel.activities.models.homeAndCategory.HomeAndCategoryPageDataModel;
import com.ralnovel.activities.models.homeAndCategory.NewsDataRequest;
import com.ralnovel.activities.models.homeAndCategory.NewsResponseModel;
import com.ralnovel.activities.models.homeAndCategory.RecommendationPlan;
import com.ralnovel.activities.models.loginregister.ForgotPasswordVerifyOtpCode;
import com.ralnovel.activities.models.loginregister.ForgotPasswordVerifyOtpOutputModel;
import com.ralnovel.activities.models.myAccount.formModel.MyAccountFormBuilderModel;
import com.ralnovel.activities.models.productoption.ProductOptionListModel;
import com.ralnovel.activities.models.productoption.ProductOptionModel;
import io.reactivex.Single;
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
import com.ralnovel.activities.models.errormodel.IfscCodeValidationModel;
import com.ralnovel.activities.models.evault.EVaultTagResponseModel;
import com.ralnovel.activities.models.getQuote.c2iquote.C2IQuoteInputModel;
import com.ralnovel.activities.models.getQuote.c2iquote.C2IQuoteResponse;
import com.ralnovel.activities.models.getQuote.c2rQuote.C2RQuoteInputModel;
import com.ralnovel.activities.models.getQuote.c2rQuote.C2RQuoteResponse;
import retrofit2.Converter;
import android.support.annotation.Nullable;
import com.ralnovel.activities.analytics.AnalyticManager;
import com.ralnovel.activities.models.FundDetailsModel;
import com.ralnovel.activities.models.NriCountryRequestData;
import com.ralnovel.activities.models.NriCountryResponseData;
import com.ralnovel.activities.models.PolicyPremiumDetailsModel;
import com.ralnovel.activities.models.accounts.accountpolicylist.CustomPolicyResponseModelNew;
import com.ralnovel.activities.models.accounts.accountpolicylist.HdfcPolicyResponsModel;
import com.ralnovel.activities.models.applicationManagerModels.MedicalScheduling.MedicalCentreInputModel;
import com.ralnovel.activities.models.applicationManagerModels.MedicalScheduling.MedicalCentreOutputModel;
import com.ralnovel.activities.models.applicationManagerModels.MedicalScheduling.MedicalScheduleCityListModel;
import com.ralnovel.activities.models.applicationManagerModels.MedicalScheduling.MedicalScheduleInputModel;
import com.ralnovel.activities.models.applicationManagerModels.MedicalScheduling.MedicalScheduleListModel;
import com.ralnovel.activities.models.fundperformance.FundPerformanceProductListResponseModel;
import com.ralnovel.activities.models.incompleteFormData.GetIncompleteApplicatoinsModel;
import com.ralnovel.activities.models.incompleteFormData.GetIncompleteLeadApplication;
import com.ralnovel.activities.models.premiumHash.PaynimoPaymentStatusResponseModel;
import com.ralnovel.activities.models.premiumHash.PayuPremiumHashOutputModel;
import com.ralnovel.activities.models.premiumHash.PayzappPremiumHashOutputModel;
import com.ralnovel.activities.models.premiumHash.PremiumHashGenInputModel;
import android.os.Bundle;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.ralnovel.activities.api.errorhandling.RetrofitErrorHandling;
import com.ralnovel.activities.models.RatingInputModel;
import com.ralnovel.activities.models.RatingOutputModel;
import com.ralnovel.activities.models.accounts.accountpolicylist.AccountPolicyResponseModel;
import com.ralnovel.activities.models.applicationManagerModels.ProposalResponseModel;
import com.ralnovel.activities.models.applicationManagerModels.RateUp.GetRateUpDetailsInputModel;
import com.ralnovel.activities.models.applicationManagerModels.RateUp.GetRateUpResponseModel;
import com.ralnovel.activities.models.branch.BranchResponseModel;
import com.ralnovel.activities.models.errormodel.TransactionHistoryErrorDataModel;
import com.ralnovel.activities.models.evault.EVaultDocumentResponseModel;
import com.ralnovel.activities.models.loginregister.modelFbGoogle.LoginInputModelForFbAndGoogle;
import com.ralnovel.activities.models.myAccount.GenerateCodeRequestBody;
import com.ralnovel.activities.models.myAccount.HandshakeApiRequestBody;
import com.ralnovel.activities.models.myAccount.MyAccountResponseModel;
import com.ralnovel.activities.models.myProfile.GetProfileResponse;
import com.ralnovel.activities.models.payzpp.HashGenerationInputModel;
import com.ralnovel.activities.models.premiumHash.PaynimoPremiumHashOutputModel;
import com.ralnovel.activities.models.transactionHistory.TransactionHistoryRequestModel;
import com.ralnovel.activities.models.transactionHistory.TransactionHistoryResponseModel;
import org.json.JSONException;
import org.json.JSONObject;
import com.ralnovel.activities.models.applicationManagerModels.EmailMedicalConfmRequestModel;
import com.ralnovel.activities.models.applicationManagerModels.EmailMedicalConfrmResposeModel;
import com.ralnovel.activities.models.applicationManagerModels.PCVC.PcvcOtpInputModel;
import com.ralnovel.activities.models.applicationManagerModels.PCVC.PcvcOtpOutputModel;
import com.ralnovel.activities.models.applicationManagerModels.PCVC.PcvcResendOtpInputModel;
import com.ralnovel.activities.models.applicationManagerModels.PCVC.PcvcResendOtpOutputModel;
import com.ralnovel.activities.models.linkAadhaar.LinkAadhaarInputModel;
import com.ralnovel.activities.models.linkAadhaar.LinkAadhaarPojo;
import com.ralnovel.activities.models.loginregister.RegisterVerifyOtpModel;
import com.ralnovel.activities.models.loginregister.RegisterVerifyOtpOutputModel;
import com.ralnovel.activities.models.loginregister.ResendOtpModel;
import com.ralnovel.activities.models.loginregister.ValidateUserDataOutputModel;
import com.ralnovel.activities.models.myAccount.MyAccountPolicyListResponse;
import com.ralnovel.activities.models.myAccount.ResendCodeRequestBody;
import com.ralnovel.activities.models.myAccount.SimpleResponseModel;
import com.ralnovel.activities.models.myAccount.VerifyCodeRequestBody;
import com.ralnovel.activities.models.payzpp.HashKeyModel;
import com.ralnovel.activities.models.payzpp.PayZappSuccessInputModel;
import com.ralnovel.activities.models.FormSubmitModel;
import com.ralnovel.activities.models.applicationManagerModels.Documents.SubmitDocAppnMngrRequestModel;
import com.ralnovel.activities.models.applicationManagerModels.Documents.SubmitDocAppnMngrResponseModel;
import com.ralnovel.activities.models.myProfile.UpdateProfileGetTokenResponse;
import com.ralnovel.activities.models.myProfile.UpdateProfileRequest;
import com.ralnovel.activities.models.myProfile.UpdateProfileResponse;
import com.ralnovel.activities.c2pp3d.ui.document.models.UploadDocumentErrorModel;
import com.ralnovel.activities.c2pp3d.ui.document.models.UploadDocumentRequestModel;
import com.ralnovel.activities.c2pp3d.ui.document.models.UploadDocumentResponseModel;
import com.ralnovel.activities.models.applicationManagerModels.Documents.UploadDocAppMngrRequestModel;
import com.ralnovel.activities.models.applicationManagerModels.Documents.UploadDocAppMngrResponseModel;
import com.ralnovel.activities.models.loginregister.ForgotPasswordInputModel;
import com.ralnovel.activities.models.loginregister.ForgotPasswordOutputModel;
import com.ralnovel.activities.models.loginregister.LoginInputModel;
import com.ralnovel.activities.models.loginregister.LoginOutputModel;
import com.ralnovel.activities.models.loginregister.RegisterInputModel;
import com.ralnovel.activities.models.loginregister.RegisterOutputModel;
import com.ralnovel.activities.models.logout.LogoutErrorResponse;
import com.ralnovel.activities.models.logout.LogoutResponseModel;
import com.ralnovel.activities.models.myAccount.VerifyHdfcPolicyOutputModel;
import com.ralnovel.activities.models.myAccount.VerifyHdfcPolicyRequestBody;
import com.ralnovel.activities.models.myProfile.UpdateProfilePicResponseModel;
import com.ralnovel.activities.utils.AppsFlyerEvents;
import okhttp3.RequestBody;
import com.ralnovel.activities.c2pp3d.model.FinalizedQuoteModel;
import com.ralnovel.activities.models.applicationManagerModels.PCVC.PcvcVerifyOtpInputModel;
import com.ralnovel.activities.models.applicationManagerModels.PCVC.PcvcVerifyOtpOutputModel;
import com.ralnovel.activities.models.applicationManagerModels.RateUp.AcceptRejectRateUpInputModel;
import com.ralnovel.activities.models.applicationManagerModels.RateUp.AcceptRejectRateUpResponse;
import com.ralnovel.activities.models.homeAndCategory.CategoryPageDataModel;
import com.ralnovel.activities.models.homeAndCategory.HomePageDataModel;
import com.ralnovel.activities.models.leadGenerationModels.LeadGenerationInputModel;
import com.ralnovel.activities.models.leadGenerationModels.LeadGenerationOutputModel;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.HTTP;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Query;
import com.ralnovel.activities.models.applicationManagerModels.MedicalScheduling.MedicalCenterListResponseModel;
import com.ralnovel.activities.models.droplink.DropLinkInputModel;
import com.ralnovel.activities.models.droplink.DropLinkOutputModel;
import com.ralnovel.activities.models.validateEmployee.ValidateEmpInputModel;
import com.ralnovel.activities.models.validateEmployee.ValidateEmpResponseModel;
import retrofit2.http.Multipart;
import retrofit2.http.Part;

/**
 * Results are not returned to callers. A screen must already be registered on EventBus for the
 * posted type, because a non-sticky event posted with no matching subscriber is not kept for later
 * delivery. Methods that return a Call or a Disposable do so only to allow cancellation, and the
 * callbacks still post their events through the bus. Each callback receives a serial number looked
 * up by endpoint path in HdfcApiEndPoint.API_SERIAL_NUMBER, and that number is shown after "Ref :
 * " in the generic error text.
 */
public class HdfcApiClient {

    /**
     * Log tag for every Logger call in the class, taken from the simple class name.
     */
    public static final String TAG = HdfcApiClient.class.getSimpleName();

    /**
     * Root URL for every relative path in APIService. The constructor reads it, so it must be
     * assigned before the first getInstance call, otherwise BASE_URL.contains throws
     * NullPointerException. Retrofit also rejects a base URL whose path does not end in a slash.
     * Changing the value after the singleton exists has no effect, because the Retrofit instance
     * has already captured it.
     */
    public static  String BASE_URL ;

    public static final String APPLICATION_MANAGER_MOCK_BASE_URL = "http://mock-api.example/";

    /**
     * Shared Retrofit instance, replaced each time the constructor runs. Besides creating
     * mApiService, it supplies responseBodyConverter for turning error bodies into ErrorModel,
     * IfscCodeValidationModel and TransactionHistoryErrorDataModel, so those conversions use the
     * same Gson date settings as successful bodies.
     */
    public static Retrofit retrofit;

    /**
     * Cached singleton, null until the first getInstance call builds it.
     */
    private static HdfcApiClient instance;
    /**
     * Holds the application context rather than the caller's, so the static singleton does not
     * keep an Activity alive. It is used for string resources, shared preferences, clearing the
     * stored token, dialogs and analytics events.
     */
    private Context mContext;
    /**
     * Retrofit proxy for APIService, created once at the end of the constructor and used by every
     * request method.
     */
    private APIService mApiService;

    /**
     * Builds the whole network stack once. It picks the certificate pins from BASE_URL, builds an
     * OkHttpClient with 60 second connect, read and write timeouts (with a separate TLSv1 socket
     * factory on API 19 and below), then creates the Retrofit instance and the service proxy. Any
     * exception from the pinner or from the Retrofit builder propagates out of getInstance.
     */
    private HdfcApiClient(Context context) {
        mContext = context.getApplicationContext();

        // Sets one date pattern that Gson uses in both directions: a literal T between the date
        // and the time, followed by a numeric zone offset such as +0530. A date string in any
        // other layout makes conversion of the whole body fail.
        Gson gson = new GsonBuilder()
                .setDateFormat("yyyy-MM-dd'T'HH:mm:ssZ")
                .create();

        // Host name that the pins are registered for. Both branches below overwrite this starting
        // value, so only the BASE_URL check decides it.
        String baseUrlString = "beta-api.example";

        CertificatePinner certificatePinner;
        OkHttpClient client = null;

        // A substring test on BASE_URL chooses between two pin sets. When it contains the first
        // host, that host gets three pins; for any other BASE_URL, two pins are registered for the
        // second host. OkHttp matches pins by exact host name, so the chosen host must be the one
        // BASE_URL actually names for the pins to be checked.
        if(BASE_URL.contains("mobapp.example")){
            baseUrlString = "mobapp.example";

            // When one host has several pins, OkHttp accepts the connection if any single pin
            // matches a certificate in the verified chain, so one certificate can be replaced
            // while another pin still matches. A chain that matches none of them fails with
            // SSLPeerUnverifiedException, which Retrofit reports to the callback as a failure.
            certificatePinner = new CertificatePinner.Builder()
                    .add(baseUrlString, "sha256/6nf+h/PBu7MZZncvAW+08IAi6jOB64J2g9YKWLNR78o=")
                    .add(baseUrlString, "sha256/zUIraRNo+4JoAYA7ROeWjARtIoN4rIEbCpfCRQT6N6A=")
                    .add(baseUrlString, "sha256/FEzVOUp4dF3gI0ZVPRJhFbSJVXR+uQmMH65xhs1glH4=")
                    .build();
        }else{
            baseUrlString = "beta-api.example";
            // Two pins for the second host; one hash is the same as one in the first set.
            certificatePinner = new CertificatePinner.Builder()
                    .add(baseUrlString, "sha256/aTu0mDPqNUyrwK0HSFfyF+tKwzTXO8xQYonR2QgI91k=")
                    .add(baseUrlString, "sha256/FEzVOUp4dF3gI0ZVPRJhFbSJVXR+uQmMH65xhs1glH4=")
                    .build();
        }

        // KITKAT is API level 19, so this branch covers API 19 and older. Newer devices take the
        // else branch, which uses OkHttp's default socket factory.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT) {

            // Older devices: use a TLSv1 socket factory that disables SSLv3
            try {
                // Requests a TLSv1 context. Calling init with three nulls uses the platform's
                // default key managers, trust managers and random source, so certificate
                // validation stays the system default and pinning still runs on top of it.
                SSLContext sslContext = SSLContext.getInstance("TLSv1");
                sslContext.init(null, null, null);
                OkHttpClient.Builder builder = null;
                // Wraps the context's factory; the wrapper, not the raw factory, is what OkHttp
                // receives below.
                NoSSLv3SocketFactory noSSLv3Factory = new NoSSLv3SocketFactory(sslContext.getSocketFactory());

                // Uses the same pins, timeouts and logging interceptor as the other two builders,
                // plus the wrapped factory. A setting added to only one of the three builders
                // applies only to devices that take that branch, so changes have to be made in all
                // three.
                builder = new OkHttpClient.Builder()
                        .certificatePinner(certificatePinner)
                        .connectTimeout(60, TimeUnit.SECONDS)
                        .readTimeout(60, TimeUnit.SECONDS)
                        .writeTimeout(60, TimeUnit.SECONDS)
                        .addInterceptor(new LoggingInterceptor(mContext))
                        .sslSocketFactory(noSSLv3Factory);

                client = builder.build();

            } catch (Exception exc) {
                // If the TLSv1 context cannot be obtained or initialised, the message is logged
                // and a client without the custom factory is built. Old devices still get a client
                // with the same pins, timeouts and interceptor.
                Logger.e(TAG, exc.getMessage());
                client = new OkHttpClient.Builder()
                        .certificatePinner(certificatePinner)
                        .connectTimeout(60, TimeUnit.SECONDS)
                        .readTimeout(60, TimeUnit.SECONDS)
                        .writeTimeout(60, TimeUnit.SECONDS)
                        .addInterceptor(new LoggingInterceptor(mContext))
                        .build();
            }
        } else {
            // API 20 and above: the default socket factory, with the same pins, 60 second timeouts
            // and logging interceptor.
            client = new OkHttpClient.Builder()
                    .certificatePinner(certificatePinner)
                    .connectTimeout(60, TimeUnit.SECONDS)
                    .readTimeout(60, TimeUnit.SECONDS)
                    .writeTimeout(60, TimeUnit.SECONDS)
                    .addInterceptor(new LoggingInterceptor(context))
                    .build();
        }

        // Builds Retrofit over the chosen client. Gson converts bodies using the date pattern
        // above, and the RxJava 2 adapter lets APIService methods return Single; without that
        // factory, those methods would fail when invoked because no call adapter matches.
        // Assigning the static field here replaces any earlier instance.
        retrofit = new Retrofit.Builder()
                .baseUrl(BASE_URL)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();

        // mApiService is still null at this point, so the getter creates the proxy from the
        // Retrofit instance just built.
        mApiService = getAPIServiceEndPoint();
    }

    /**
     * Creates the singleton on first use with that call's context; contexts passed on later calls
     * are ignored. Every caller therefore shares one client, one connection pool, one pin set and
     * one BASE_URL.
     */
    public static HdfcApiClient getInstance(Context context){
        if(instance == null)
            instance = new HdfcApiClient(context);

        return instance;
    }

    private void clearAccountData() {
    }
    /**
     * Looks up a widget reference by numeric key. It returns an empty string when the key, read as
     * an integer, equals the map size, and otherwise returns the value stored under that exact
     * string key. Example with widgets {"0"->"a","1"->"b"}: key "0" gives "a", while key "2" gives
     * "" because the size is 2. Integer.parseInt throws NumberFormatException for a key that is
     * not a number.
     */
    private String getNextValue(TreeMap<String,String> availableTimings, String medicalNumber) {
        if(availableTimings.size() == Integer.parseInt(medicalNumber) ){
            return "";
        }else{
            return availableTimings.get(medicalNumber);
        }
    }
    /**
     * Like getNextValue, but it returns an empty string when the map size is less than the parsed
     * key. Example with widgets {"0"->"x","1"->"y"}: keys "0" and "1" return "x" and "y", and key
     * "3" returns "" because 2 is less than 3. The product options loop uses it to walk keys from
     * "0" upward.
     */
    private String getWidgetValue(TreeMap<String,String> dockerWidgetReferenceKeyMap, String value) {
        if(dockerWidgetReferenceKeyMap.size() < Integer.parseInt(value) ){
            return "";
        }else{
            return dockerWidgetReferenceKeyMap.get(value);
        }
    }

    /**
     * Handles a failed response that has no branch of its own. It converts the error body to
     * ErrorModel through the shared Retrofit converter, tags the model with the request's serial
     * number and posts it. A detail message from the server is kept as is. The converter reads the
     * error body, and an OkHttp body can be read only once, so nothing else should consume it
     * first.
     */
    private void onApiFailure(ResponseBody responseBody, int apiSerialNumber) {
        try {
            ErrorModel apiError = (ErrorModel) retrofit.responseBodyConverter(ErrorModel.class, ErrorModel.class.getAnnotations()).convert(responseBody);
            Logger.e(TAG, "Error is " + apiError.getDetail());
            // The identifier lets a subscriber that watches several requests tell which one
            // failed.
            apiError.setApiIdentifier(apiSerialNumber);

            // When the server sends no detail, the generic text is filled in. Example: serial 42
            // and a body without detail give a message that ends in "Ref : 42".
            if(TextUtils.isEmpty(apiError.getDetail())){
                apiError.setDetail("Oops !!!\nSorry we could not complete your request. Kindly try again after sometime.\nRef : "+apiSerialNumber);
            }


            EventBus.getDefault().post(apiError);
        } catch (Exception e) {
            // Any failure while converting, such as an empty or non-JSON body, still posts an
            // ErrorModel with the generic message and the serial, so a waiting screen still gets a
            // reply.
            Logger.e(TAG, e.getMessage());
            ErrorModel errorModel = new ErrorModel("Oops !!!\nSorry we could not complete your request. Kindly try again after sometime.\nRef : "+apiSerialNumber, apiSerialNumber);
            EventBus.getDefault().post(errorModel);        }

    }

    /**
     * Same as the two-argument version, but it also records the requesting screen's class name on
     * the posted ErrorModel, so screens that share the ErrorModel type can ignore errors meant for
     * another screen. Calls that carry a sourceClass use it, and the NAV history call passes the
     * literal "C2INAV".
     */
    private void onApiFailure(ResponseBody responseBody, String className, int apiSerialNumber) {
        try {
            ErrorModel apiError = (ErrorModel) retrofit.responseBodyConverter(ErrorModel.class, ErrorModel.class.getAnnotations()).convert(responseBody);
            Logger.e(TAG, "Error is " + apiError.getDetail());
            // A null className leaves the source class as the converted model already holds it.
            if(className != null){
                apiError.setSourceClass(className);
            }

            apiError.setApiIdentifier(apiSerialNumber);

            if(TextUtils.isEmpty(apiError.getDetail())){
                apiError.setDetail("Oops !!!\nSorry we could not complete your request. Kindly try again after sometime.\nRef : "+apiSerialNumber);
            }

            EventBus.getDefault().post(apiError);
        } catch (IOException e) {
            // Only an IOException from the converter reaches this fallback. The model here is
            // built with the constructor that takes the class name, so the serial is set on it
            // separately.
            Logger.e(TAG, e.getMessage());


            ErrorModel errorModel = new ErrorModel("Oops !!!\nSorry we could not complete your request. Kindly try again after sometime.\nRef : "+apiSerialNumber, className);
            errorModel.setApiIdentifier(apiSerialNumber);

            EventBus.getDefault().post(errorModel);        }

    }

    /**
     * Variant used by the My Account calls, the My Account form and the custom policy list.
     * Besides reporting the error, it can clear the stored My Account access token. Both paths
     * post a new ErrorModel built only from the detail text and the serial.
     */
    private void onApiFailureWithSerialNumber(ResponseBody responseBody, int apiSerialNumber, int responseCode) {
        try {
            ErrorModel apiError = (ErrorModel) retrofit.responseBodyConverter(ErrorModel.class, ErrorModel.class.getAnnotations()).convert(responseBody);
            Logger.e(TAG, "Error is " + apiError.getDetail());
            // The token is cleared only for a 400 whose error description code matches the string
            // resource ACCOUNT_401_ERROR_CODE, compared ignoring case. Any other status with the
            // same description code keeps the token. The responseCode argument is used only for
            // this test.
            if(responseCode == 400 && apiError.getErrorDescriptionCode().equalsIgnoreCase(mContext.getString(R.string.ACCOUNT_401_ERROR_CODE))){
                Utilities.clearMyAccountAccessToken(mContext);
            }
            // Same fallback text as onApiFailure when the server sends no detail.
            if(TextUtils.isEmpty(apiError.getDetail())){
                apiError.setDetail("Oops !!!\nSorry we could not complete your request. Kindly try again after sometime.\nRef : "+apiSerialNumber);
            }
            // A fresh ErrorModel is posted instead of apiError, so fields parsed from the body
            // other than detail, such as the description code, do not reach subscribers.
            EventBus.getDefault().post(new ErrorModel(apiError.getDetail(), apiSerialNumber));
        } catch (Exception e) {
            Logger.e(TAG, e.getMessage());
            // A conversion or lookup failure falls back to the generic message with the serial.
            EventBus.getDefault().post(new ErrorModel("Oops !!!\nSorry we could not complete your request. Kindly try again after sometime.\nRef : "+apiSerialNumber, apiSerialNumber));
        }
    }

    /**
     * Posts the renderer config request. Success posts ConfigResponseModel. A 500 and a transport
     * failure both post ConfigErrorModel with the generic text, while any other status goes
     * through onApiFailure and arrives as a plain ErrorModel. A subscriber therefore needs both
     * error types to see every outcome.
     */
    public void configAPI(ConfigInputModel inputModel) {
       Call<ConfigResponseModel> call = mApiService.configApi( inputModel);
        // The serial is looked up once before enqueueing and captured as a final local, so both
        // callbacks use the same value. The key has to match the map entry exactly, trailing slash
        // included.
        final Integer currentSerialNumber = HdfcApiEndPoint.API_SERIAL_NUMBER.get("api/renderer/config/");

       call.enqueue( new HdfcCallback<ConfigResponseModel>(currentSerialNumber) {
           @Override
           public void onResponse(Call<ConfigResponseModel> call, Response<ConfigResponseModel> response) {
               if (response.isSuccessful()) {
                   Logger.i(TAG, "ConfigResponseModel Success: " + response.code());
                   // A separate default Gson re-serialises the parsed body only for the log line.
                   // It does not have the date pattern set on the Retrofit converter, so dates in
                   // this log may be formatted differently from the wire format.
                   String val = new Gson().toJson(response.body());
                   Logger.i(TAG, "ConfigResponseModel: "+val);
                   EventBus.getDefault().post(response.body());
               } else if (response.code() == 500) {
                   Logger.i(TAG, "" + response.code());

                   // A 500 gets ConfigErrorModel rather than ErrorModel, so only config
                   // subscribers react to it.
                   ConfigErrorModel errorModel = new ConfigErrorModel("Oops !!!\nSorry we could not complete your request. Kindly try again after sometime.\nRef : "+currentSerialNumber);
                   EventBus.getDefault().post(errorModel);
               } else {
                   Logger.e(TAG, "configapi Failure: " + response.code());
                   onApiFailure(response.errorBody(), currentSerialNumber);
               }
           }

           @Override
           public void onFailure(Call<ConfigResponseModel> call, Throwable t) {
               // Overridden without calling super, so this log and the ConfigErrorModel post
               // replace whatever HdfcCallback does on failure.
               Logger.e(TAG, t.getMessage());
               ConfigErrorModel errorModel = new ConfigErrorModel("Oops !!!\nSorry we could not complete your request. Kindly try again after sometime.\nRef : "+currentSerialNumber);
               EventBus.getDefault().post(errorModel);
           }



        });



    }

    /**
     * Sends a change-password request. The interface declares no Authorization header, so the body
     * model carries everything. 401 is not treated separately and goes through onApiFailure. Only
     * the 500 branch dismisses the progress dialog; the other branches do not touch it.
     */
    public void changePassword(ChangePasswordModel changePasswordModel) {
        Call<ChangePasswordOutputModel>  call = mApiService.changePassword(changePasswordModel);
        final Integer currentSerialNumber = HdfcApiEndPoint.API_SERIAL_NUMBER.get("api/account/change-password/");
        call.enqueue(new HdfcCallback<ChangePasswordOutputModel>(currentSerialNumber) {
            @Override
            public void onResponse(Call<ChangePasswordOutputModel> call, Response<ChangePasswordOutputModel> response) {
                if (response.isSuccessful()) {
                    Logger.i(TAG, "changePassword Success: " + response.code());
                    EventBus.getDefault().post(response.body());
                } else if (response.code() == 500) {
                    Logger.i(TAG, "" + response.code());
                    DialogUtils.cancelProgressDialog();
                    ErrorModel errorModel = new ErrorModel("Oops !!!\nSorry we could not complete your request. Kindly try again after sometime.\nRef : "+currentSerialNumber);
                    EventBus.getDefault().post(errorModel);
                } else {
                    Logger.e(TAG, "changePassword Failure "+ response.code());
                    onApiFailure(response.errorBody(), currentSerialNumber);
                }
            }
        });
    }

    /**
     * Adds a custom policy, sending the token as "bearer <token>", so token "abc" becomes "bearer
     * abc". A 401 posts UnauthorisedAccessErrorModel(true) without reading the body. Only the 500
     * branch closes the progress dialog.
     */
    public void addCustomPolicy(final String accessToken, CustomPolicyModel customPolicyModel) {
        Call<CustomPolicyResponseModel>  call = mApiService.addCustomPolicy("bearer "+accessToken,customPolicyModel);
        final Integer currentSerialNumber = HdfcApiEndPoint.API_SERIAL_NUMBER.get("api/policy/add-custom-policy/");
        call.enqueue(new HdfcCallback<CustomPolicyResponseModel>(currentSerialNumber) {
            @Override
            public void onResponse(Call<CustomPolicyResponseModel> call, Response<CustomPolicyResponseModel> response) {
                if (response.isSuccessful()) {
                    Logger.i(TAG, "addCustomPolicy Success: " + response.code());
                    EventBus.getDefault().post(response.body());
                } else if (response.code() == 500) {
                    Logger.i(TAG, "" + response.code());
                    DialogUtils.cancelProgressDialog();
                    ErrorModel errorModel = new ErrorModel("Oops !!!\nSorry we could not complete your request. Kindly try again after sometime.\nRef : "+currentSerialNumber);
                    EventBus.getDefault().post(errorModel);
                } else if (response.code() == 401) {
                    Logger.i(TAG, "" + response.code());
                    UnauthorisedAccessErrorModel errorModel = new UnauthorisedAccessErrorModel(true);
                    EventBus.getDefault().post(errorModel);
                } else {
                    Logger.e(TAG, "addCustomPolicy Failure " + response.code());
                    onApiFailure(response.errorBody(), currentSerialNumber);
                }
            }
        });
    }


    /**
     * Adds a policy by number with the same bearer header and branches as addCustomPolicy. The
     * first log line runs for every response, whatever its status code.
     */
    public void addHdfcPolicy(String accessToken, AddHdfcPolicyRequestBody hdfcPolicyRequestBody) {
        Call<AddHdfcPolicyOutputModel>  call = mApiService.addHdfcPolicy("bearer "+accessToken,hdfcPolicyRequestBody);
        final Integer currentSerialNumber = HdfcApiEndPoint.API_SERIAL_NUMBER.get("api/policy/add-hdfc-policy/");
        call.enqueue(new HdfcCallback<AddHdfcPolicyOutputModel>(currentSerialNumber) {
            @Override
            public void onResponse(Call<AddHdfcPolicyOutputModel> call, Response<AddHdfcPolicyOutputModel> response) {
                Logger.i(TAG, "Add policy Success: " + response.code());
                if (response.isSuccessful()) {
                    EventBus.getDefault().post(response.body());
                } else if (response.code() == 500) {
                    Logger.i(TAG, "add policy Error: " + response.message());
                    DialogUtils.cancelProgressDialog();
                    ErrorModel errorModel = new ErrorModel("Oops !!!\nSorry we could not complete your request. Kindly try again after sometime.\nRef : "+currentSerialNumber);
                    EventBus.getDefault().post(errorModel);
                } else if (response.code() == 401) {
                    Logger.i(TAG, "" + response.code());
                    UnauthorisedAccessErrorModel errorModel = new UnauthorisedAccessErrorModel(true);
                    EventBus.getDefault().post(errorModel);
                } else {
                    Logger.e(TAG, "addHdfcPolicy Failure " + response.code());
                    onApiFailure(response.errorBody(), currentSerialNumber);
                }
            }
        });
    }


    /**
     * Fetches the static JSON config and returns the enqueued Call. If the caller cancels it,
     * Retrofit reports onFailure instead of onResponse. There is no 401 branch: only a 500 gets
     * the generic message, and every other failure is parsed by onApiFailure.
     */
    public Call callC2p3dConfigData() {
        Call<C2p3dConfigApiResponse>  call =  mApiService.staticJsonApi();
        final Integer currentSerialNumber = HdfcApiEndPoint.API_SERIAL_NUMBER.get("api/get-static-json/");
        call.enqueue(new HdfcCallback<C2p3dConfigApiResponse>(currentSerialNumber) {
            @Override
            public void onResponse(Call<C2p3dConfigApiResponse> call, Response<C2p3dConfigApiResponse> response) {
                if (response.isSuccessful()) {
                    Logger.i(TAG, "callC2p3dConfigData Success: " + response.code());
                    EventBus.getDefault().post(response.body());
                } else if (response.code() == 500) {
                    Logger.i(TAG, "" + response.code());
                    ErrorModel errorModel = new ErrorModel("Oops !!!\nSorry we could not complete your request. Kindly try again after sometime.\nRef : "+currentSerialNumber);
                    EventBus.getDefault().post(errorModel);
                } else {
                    Logger.e(TAG, "callC2p3dConfigData Failure: " + response.code());
                    onApiFailure(response.errorBody(), currentSerialNumber);
                }
            }
        });
        return call;
    }

    /**
     * Deletes documents attached to an application, with a bearer-prefixed token. A 401 posts the
     * unauthorised event, and only the 500 branch closes the progress dialog.
     */
    public void deleteApplicationDocument(final String accessToken, DeleteDocumentInputModel inputModel) {
        Call<DeleteDocumentOutputModel> call = mApiService.deleteApplicationDocument("bearer "+accessToken,inputModel);
        final Integer currentSerialNumber = HdfcApiEndPoint.API_SERIAL_NUMBER.get("api/application/delete-application-documents/");
        call.enqueue(new HdfcCallback<DeleteDocumentOutputModel>(currentSerialNumber) {
            @Override
            public void onResponse(Call<DeleteDocumentOutputModel> call, Response<DeleteDocumentOutputModel> response) {
                if (response.isSuccessful()) {
                    EventBus.getDefault().post(response.body());
                } else if (response.code() == 500) {
                    DialogUtils.cancelProgressDialog();
                    ErrorModel errorModel = new ErrorModel("Oops !!!\nSorry we could not complete your request. Kindly try again after sometime.\nRef : "+currentSerialNumber);
                    EventBus.getDefault().post(errorModel);
                } else if (response.code() == 401) {
                    Logger.i(TAG, "" + response.code());
                    UnauthorisedAccessErrorModel errorModel = new UnauthorisedAccessErrorModel(true);
                    EventBus.getDefault().post(errorModel);
                } else {
                    Logger.e(TAG, "getIncompleteFormData Failure: " + response.code());
                    onApiFailure(response.errorBody(), currentSerialNumber);
                }
            }
        });
    }


    /**
     * Books a medical appointment. accessToken goes into the Authorization header unchanged, so
     * the caller supplies any scheme prefix. requestId fills the Content-Type header slot declared
     * on bookConfirmMedical. Success posts MedicalBookConfirmOutputModel, and 401 posts the
     * unauthorised event.
     */
    public void bookMedicalConfirm(String accessToken, String requestId, MedicalBookConfirmInputModel bookMedicalInputInputModel) {
        Call<MedicalBookConfirmOutputModel> call = mApiService.bookConfirmMedical(accessToken, requestId, bookMedicalInputInputModel);
        final Integer currentSerialNumber = HdfcApiEndPoint.API_SERIAL_NUMBER.get("api/application-manager/book-appointment/");
        call.enqueue(new HdfcCallback<MedicalBookConfirmOutputModel>(currentSerialNumber) {
            @Override
            public void onResponse(Call<MedicalBookConfirmOutputModel> call, Response<MedicalBookConfirmOutputModel> response) {
                if (response.isSuccessful()) {
                    Logger.i(TAG, "Book Medical  Success: " + response.code());
                    EventBus.getDefault().post(response.body());
                } else if (response.code() == 500) {
                    Logger.i(TAG, "" + response.code());
                    ErrorModel errorModel = new ErrorModel("Oops !!!\nSorry we could not complete your request. Kindly try again after sometime.\nRef : "+currentSerialNumber);
                    EventBus.getDefault().post(errorModel);
                } else if (response.code() == 401) {
                    Logger.i(TAG, "" + response.code());
                    UnauthorisedAccessErrorModel errorModel = new UnauthorisedAccessErrorModel(true);
                    EventBus.getDefault().post(errorModel);
                } else {
                    Logger.e(TAG, "Dispatch Details Failure: " + response.code());
                    onApiFailure(response.errorBody(), currentSerialNumber);
                }
            }
        });
    }

    /**
     * Verifies the add-application OTP. Header handling is the same as bookMedicalConfirm: the
     * token goes unprefixed into Authorization and requestId goes into the Content-Type slot.
     */
    public void addApplicationOtpAPI(String accessToken, String requestId, AddApplicationOTPInputModel addApplicationOTPInputModel) {
        Call<AddApplicationOtpOutputModel> call = mApiService.addApplicationOtpAPI(accessToken, requestId, addApplicationOTPInputModel);
        final Integer currentSerialNumber = HdfcApiEndPoint.API_SERIAL_NUMBER.get("api/application-manager/verify-add-application/");
        call.enqueue(new HdfcCallback<AddApplicationOtpOutputModel>(currentSerialNumber) {
            @Override
            public void onResponse(Call<AddApplicationOtpOutputModel> call, Response<AddApplicationOtpOutputModel> response) {
                if (response.isSuccessful()) {
                    Logger.i(TAG, "Dispatch Details Success: " + response.code());
                    EventBus.getDefault().post(response.body());
                } else if (response.code() == 500) {
                    Logger.i(TAG, "" + response.code());
                    ErrorModel errorModel = new ErrorModel("Oops !!!\nSorry we could not complete your request. Kindly try again after sometime.\nRef : "+currentSerialNumber);
                    EventBus.getDefault().post(errorModel);
                } else if (response.code() == 401) {
                    Logger.i(TAG, "" + response.code());
                    UnauthorisedAccessErrorModel errorModel = new UnauthorisedAccessErrorModel(true);
                    EventBus.getDefault().post(errorModel);
                } else {
                    Logger.e(TAG, "Dispatch Details Failure: " + response.code());
                    onApiFailure(response.errorBody(), currentSerialNumber);
                }
            }
        });
    }

    /**
     * Same header and error handling as addApplicationOtpAPI, for the add-application path;
     * success posts AddApplicationOutPutModel.
     */
    public void addApplicationAPI(String accessToken, String requestId, AddApplicationInputModel addApplicationInputModel) {
        Call<AddApplicationOutPutModel> call = mApiService.addApplicationAPI(accessToken, requestId, addApplicationInputModel);
        final Integer currentSerialNumber = HdfcApiEndPoint.API_SERIAL_NUMBER.get("api/application-manager/add-application/");
        call.enqueue(new HdfcCallback<AddApplicationOutPutModel>(currentSerialNumber) {
            @Override
            public void onResponse(Call<AddApplicationOutPutModel> call, Response<AddApplicationOutPutModel> response) {
                if (response.isSuccessful()) {
                    Logger.i(TAG, "Dispatch Details Success: " + response.code());
                    EventBus.getDefault().post(response.body());
                } else if (response.code() == 500) {
                    Logger.i(TAG, "" + response.code());
                    ErrorModel errorModel = new ErrorModel("Oops !!!\nSorry we could not complete your request. Kindly try again after sometime.\nRef : "+currentSerialNumber);
                    EventBus.getDefault().post(errorModel);
                } else if (response.code() == 401) {
                    Logger.i(TAG, "" + response.code());
                    UnauthorisedAccessErrorModel errorModel = new UnauthorisedAccessErrorModel(true);
                    EventBus.getDefault().post(errorModel);
                } else {
                    Logger.e(TAG, "Dispatch Details Failure: " + response.code());
                    onApiFailure(response.errorBody(), currentSerialNumber);
                }
            }
        });
    }

    /**
     * Removes a document with a PUT that has a body. The token goes unchanged into Authorization
     * and documentId into the Content-Type slot. The serial is passed directly to the callback
     * constructor, and inside the handlers getApiSerialNumber() supplies the value used in the
     * error text.
     */
    public void deleteDocument(String accessToken, String documentId, DeleteDocumentRequestModel deleteDocumentRequestModel) {
        mApiService.deleteDocument(accessToken, documentId, deleteDocumentRequestModel).enqueue(new HdfcCallback<DeleteDocumentResponseModel>(HdfcApiEndPoint.API_SERIAL_NUMBER.get("api/application-manager/application-documents/")) {
            @Override
            public void onResponse(Call<DeleteDocumentResponseModel> call, Response<DeleteDocumentResponseModel> response) {
                Logger.i(TAG, "Delete Document Appn Mngr Success: " + response.code());
                if (response.isSuccessful()) {
                    EventBus.getDefault().post(response.body());
                } else if (response.code() == 500) {
                    Logger.i(TAG, "" + "Delete Document Appn Mngr Error: " + response.message());
                    EventBus.getDefault().post(new ErrorModel("Oops !!!\nSorry we could not complete your request. Kindly try again after sometime.\nRef : " + getApiSerialNumber()));
                } else if (response.code() == 401) {
                    Logger.i(TAG, "" + response.code());
                    EventBus.getDefault().post(new UnauthorisedAccessErrorModel(true));
                } else {
                    Logger.e(TAG, "Delete Document Appn Mngr Failure " + response.code());
                    onApiFailure(response.errorBody(), getApiSerialNumber());
                }
            }
        });
    }

    /**
     * Deletes an evault document. documentId must be a decimal integer string, because
     * Integer.parseInt runs before any request is made. "12" is sent as 12, while "12a" throws
     * NumberFormatException to the caller and nothing is enqueued.
     */
    public void deleteEvaultDocument(String accessToken, String documentId) {
        DeleteDocumentRequestBody deleteDocumentRequestModel = new DeleteDocumentRequestBody(Integer.parseInt(documentId));
        mApiService.deleteUserDocument("bearer "+accessToken, deleteDocumentRequestModel).enqueue(new HdfcCallback<UploadDocumentResponseOutputModel>(HdfcApiEndPoint.API_SERIAL_NUMBER.get("api/evault/delete-document/")) {
            @Override
            public void onResponse(Call<UploadDocumentResponseOutputModel> call, Response<UploadDocumentResponseOutputModel> response) {
                Logger.i(TAG, "deleteEvaultDocument Success: " + response.code());
                if (response.isSuccessful()) {
                    EventBus.getDefault().post(response.body());
                } else if (response.code() == 500) {
                    Logger.i(TAG, "" + "deleteEvaultDocument Error: " + response.message());
                    EventBus.getDefault().post(new ErrorModel("Oops !!!\nSorry we could not complete your request. Kindly try again after sometime.\nRef : " + getApiSerialNumber()));
                } else if (response.code() == 401) {
                    Logger.i(TAG, "" + response.code());
                    EventBus.getDefault().post(new UnauthorisedAccessErrorModel(true));
                } else {
                    onApiFailure(response.errorBody(), getApiSerialNumber());
                }
            }
        });
    }

    /**
     * Deletes a linked policy by number with a bearer header; the number is wrapped in
     * AddHdfcPolicyRequestBody.
     */
    public void deleteHdfcPolicy(String accessToken, String policyNumber, boolean isResendApiFlow) {

        AddHdfcPolicyRequestBody apiRequest = new AddHdfcPolicyRequestBody(policyNumber);
        mApiService.deleteHdfcPolicyDetails("bearer " + accessToken, apiRequest).enqueue(new HdfcCallback<DeleteHdfcPolicyResponseBody>(HdfcApiEndPoint.API_SERIAL_NUMBER.get("api/policy/delete-cp-policy/")) {
            @Override
            public void onResponse(Call<DeleteHdfcPolicyResponseBody> call, Response<DeleteHdfcPolicyResponseBody> response) {
                if (response.isSuccessful()) {
                    Logger.i(TAG, "deleteHdfcPolicy Success: " + response.code());
                    // On success, the policy number and isResendApiFlow are written onto the
                    // response before it is posted, so the subscriber can tell which policy and
                    // which flow the reply belongs to.
                    response.body().getResponse().setPolicyNo(policyNumber);
                    response.body().setResendApiResponse(isResendApiFlow);
                    EventBus.getDefault().post(response.body());
                } else if (response.code() == 500) {
                    Logger.i(TAG, "" + response.code());
                    DialogUtils.cancelProgressDialog();
                    EventBus.getDefault().post(new ErrorModel("Oops !!!\nSorry we could not complete your request. Kindly try again after sometime.\nRef : " + getApiSerialNumber()));
                } else if (response.code() == 401) {
                    Logger.i(TAG, "" + response.code());
                    EventBus.getDefault().post(new UnauthorisedAccessErrorModel(true));
                } else {
                    Logger.e(TAG, "deleteHdfcPolicy Failure " + response.code());
                    onApiFailure(response.errorBody(), getApiSerialNumber());
                }
            }
        });
    }

    /**
     * Deletes an incomplete application using a form-encoded body. The fields are filled
     * positionally: applicationNo becomes quote_id and formId becomes modified_at.
     */
    public void deleteIncompleteApplication(String accessToken, String applicationNo, String formId, long applicationId, String productCode) {
        // A null or empty token sends an empty string as the Authorization value. Otherwise the
        // prefix is "Bearer " with a capital B, unlike the lowercase prefix most calls here use.
        String accessTokenBearer = "";
        if (accessToken != null && !accessToken.isEmpty())
            accessTokenBearer = "Bearer " + accessToken;

        mApiService.deleteIncompleteApplication(accessTokenBearer, applicationNo, formId).enqueue(new HdfcCallback<DeleteIncompleteApplicationResponse>(HdfcApiEndPoint.API_SERIAL_NUMBER.get("api/application/delete-incomplete-applications/")) {
            @Override
            public void onResponse(Call<DeleteIncompleteApplicationResponse> call, Response<DeleteIncompleteApplicationResponse> response) {
                // The dialog is closed for every response, before the status is checked.
                DialogUtils.cancelProgressDialog();
                if (response.isSuccessful()) {
                    // Success adds applicationId and productCode to the body, so the subscriber
                    // can tell which application was deleted.
                    response.body().setApplicationId(applicationId);
                    response.body().setProductCode(productCode);
                    Logger.i(TAG, "DeleteIncompleteApplication Success: " + response.code());
                    EventBus.getDefault().post(response.body());
                } else if (response.code() == 500) {
                    Logger.i(TAG, "" + response.code());
                    EventBus.getDefault().post(new ErrorModel("Oops !!!\nSorry we could not complete your request. Kindly try again after sometime.\nRef : " + getApiSerialNumber()));
                } else {
                    Logger.e(TAG, "DeleteIncompleteApplication Failure: " + response.code());
                    onApiFailure(response.errorBody(), getApiSerialNumber());
                }
            }
        });
    }

    /**
     * Deletes a custom policy through a POST with a body and a bearer header. The first log line
     * runs whatever the status.
     */
    public void deletePolicy(String accessToken, DeletePolicyRequestBodyModel deletePolicyRequestBodyModel) {
        mApiService.deletePolicy("bearer " + accessToken, deletePolicyRequestBodyModel).enqueue(new HdfcCallback<DeletePolicyResponseModel>(HdfcApiEndPoint.API_SERIAL_NUMBER.get("api/policy/delete-custom-policy/")) {
            @Override
            public void onResponse(Call<DeletePolicyResponseModel> call, Response<DeletePolicyResponseModel> response) {
                Logger.i(TAG, "Delete policy Success: " + response.code());
                if (response.isSuccessful()) {
                    EventBus.getDefault().post(response.body());
                } else if (response.code() == 500) {
                    Logger.i(TAG, "" + "Delete policy Error: " + response.message());
                    EventBus.getDefault().post(new ErrorModel("Oops !!!\nSorry we could not complete your request. Kindly try again after sometime.\nRef : " + getApiSerialNumber()));
                } else if (response.code() == 401) {
                    Logger.i(TAG, "" + response.code());
                    EventBus.getDefault().post(new UnauthorisedAccessErrorModel(true));
                } else {
                    Logger.e(TAG, "Delete policy Failure " + response.code());
                    onApiFailure(response.errorBody(), getApiSerialNumber());
                }
            }
        });
    }

    /**
     * Fetches the disclaimers and returns the Call so the caller can cancel it. There is no 401
     * branch.
     */
    public Call disclaimerApi() {
        Call<DisclaimerResponseModel> responseModelCall = mApiService.disclaimerApi();
        responseModelCall.enqueue(new HdfcCallback<DisclaimerResponseModel>(HdfcApiEndPoint.API_SERIAL_NUMBER.get("api/renderer/get-disclaimers/")) {
            @Override
            public void onResponse(Call<DisclaimerResponseModel> call, Response<DisclaimerResponseModel> response) {
                if (response.isSuccessful()) {
                    Logger.i(TAG, "disclaimerApi Success: " + response.code());
                    EventBus.getDefault().post(response.body());
                } else if (response.code() == 500) {
                    Logger.i(TAG, "" + response.code());
                    EventBus.getDefault().post(new ErrorModel("Oops !!!\nSorry we could not complete your request. Kindly try again after sometime.\nRef : " + getApiSerialNumber()));
                } else {
                    Logger.e(TAG, "disclaimerApi Failure: " + response.code());
                    onApiFailure(response.errorBody(), getApiSerialNumber());
                }
            }
        });
        return responseModelCall;
    }

    /**
     * Renames an evault document with a PUT and a bearer header. The first log line runs for every
     * status.
     */
    public void editEvaultDocumentName(String accessToken, EditEvaultDocumentNameInputModel editEvaultDocumentNameInputModel) {
        mApiService.editEvaultDocumentName("bearer "+accessToken, editEvaultDocumentNameInputModel).enqueue(new HdfcCallback<EditEvaultDocumentNameOutputModel>(HdfcApiEndPoint.API_SERIAL_NUMBER.get("api/evault/edit-document-name/")) {
            @Override
            public void onResponse(Call<EditEvaultDocumentNameOutputModel> call, Response<EditEvaultDocumentNameOutputModel> response) {
                Logger.i(TAG, "EditEvaultDocument Success: " + response.code());
                if (response.isSuccessful()) {
                    EventBus.getDefault().post(response.body());
                } else if (response.code() == 500) {
                    Logger.i(TAG, "" + "EditEvaultDocument Error: " + response.message());
                    EventBus.getDefault().post(new ErrorModel("Oops !!!\nSorry we could not complete your request. Kindly try again after sometime.\nRef : " + getApiSerialNumber()));
                } else if (response.code() == 401) {
                    Logger.i(TAG, "" + response.code());
                    EventBus.getDefault().post(new UnauthorisedAccessErrorModel(true));
                } else {
                    onApiFailure(response.errorBody(), getApiSerialNumber());
                }
            }
        });
    }

    /**
     * Fetches the claims CMS page as a Single of Response, so every HTTP status arrives in
     * onSuccess. Only transport or body-conversion failures reach onError, and this observer
     * leaves that to HdfcObserverCallback. The request runs on the io scheduler and the result is
     * handled on the Android main thread.
     */
    public Disposable fetchClaimPageData(CmsDataRequest dynamicCMSDataRequest) {
        // One-slot array so the anonymous observer can hand its Disposable back to this method; a
        // local variable could not be assigned from inside the inner class.
        final Disposable[] disposable = new Disposable[1];
        mApiService.callCmsClaimPageApi(dynamicCMSDataRequest, dynamicCMSDataRequest.getSlug()).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HdfcObserverCallback<Response<DynamicCMSPageDataResponse>>(HdfcApiEndPoint.API_SERIAL_NUMBER.get("claims"), true) {
                    @Override
                    public void onSubscribe(@NotNull Disposable d) {
                        disposable[0] = d;
                    }

                    @Override
                    public void onSuccess(Response<DynamicCMSPageDataResponse> dynamicCMSPageDataResponse) {
                        if (dynamicCMSPageDataResponse.isSuccessful()) {
                            Logger.i(TAG, "fetchNewsData Success: " + dynamicCMSPageDataResponse.code());
                            EventBus.getDefault().post(dynamicCMSPageDataResponse.body());
                        } else if (dynamicCMSPageDataResponse.code() == 500) {
                            Logger.i(TAG, "" + dynamicCMSPageDataResponse.code());
                            EventBus.getDefault().post(new ErrorModel("Oops !!!\nSorry we could not complete your request. Kindly try again after sometime.\nRef : " + getApiSerialNumber()));
                        } else {
                            Logger.e(TAG, "fetchNewsDataFailure: " + dynamicCMSPageDataResponse.code());
                            onApiFailure(dynamicCMSPageDataResponse.errorBody(), getApiSerialNumber());
                        }
                    }
                });
        // RxJava calls onSubscribe synchronously inside subscribe, before the request completes,
        // so the slot is already filled when the method returns. Disposing the returned object
        // stops the result from being delivered.
        return disposable[0];
    }

    /**
     * Same flow as fetchClaimPageData for any slug, using the "mobile-plans-data" serial. Its 500
     * ErrorModel also carries the serial as identifier.
     */
    public Disposable fetchDynamicCMSPageData(CmsDataRequest dynamicCMSDataRequest) {
        final Disposable[] disposable = new Disposable[1];
        mApiService.fetchDynamicCMSPageDataFromAPI(dynamicCMSDataRequest, dynamicCMSDataRequest.getSlug()).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HdfcObserverCallback<Response<DynamicCMSPageDataResponse>>(HdfcApiEndPoint.API_SERIAL_NUMBER.get("mobile-plans-data"), true) {
                    @Override
                    public void onSubscribe(@NotNull Disposable d) {
                        disposable[0] = d;
                    }

                    @Override
                    public void onSuccess(Response<DynamicCMSPageDataResponse> dynamicCMSPageDataResponse) {
                        if (dynamicCMSPageDataResponse.isSuccessful()) {
                            Logger.i(TAG, "fetchNewsData Success: " + dynamicCMSPageDataResponse.code());
                            EventBus.getDefault().post(dynamicCMSPageDataResponse.body());
                        } else if (dynamicCMSPageDataResponse.code() == 500) {
                            Logger.i(TAG, "" + dynamicCMSPageDataResponse.code());
                            EventBus.getDefault().post(new ErrorModel("Oops !!!\nSorry we could not complete your request. Kindly try again after sometime.\nRef : " + getApiSerialNumber(), getApiSerialNumber()));
                        } else {
                            Logger.e(TAG, "fetchNewsDataFailure: " + dynamicCMSPageDataResponse.code());
                            onApiFailure(dynamicCMSPageDataResponse.errorBody(), getApiSerialNumber());
                        }
                    }
                });
        return disposable[0];
    }

    /**
     * Fetches one evault document with a bearer header. The document id is wrapped in
     * FetchDocumentRequestBody.
     */
    public void fetchEvaultDocument(String accessToken, String documentId, String sourceClass) {
        Logger.d("EVAULT => ", documentId);
        mApiService.fetchEvaultDocument("bearer "+accessToken, new FetchDocumentRequestBody(documentId)).enqueue(new HdfcCallback<FetchEvaultDocumentResponseBody>(HdfcApiEndPoint.API_SERIAL_NUMBER.get("api/evault/get-document/")) {
            @Override
            public void onResponse(Call<FetchEvaultDocumentResponseBody> call, Response<FetchEvaultDocumentResponseBody> response) {
                if (response.isSuccessful()) {
                    Logger.i(TAG, "fetchEvaultDocument Success: " + response.code());
                    // sourceClass is copied onto the success body and onto every error except 401,
                    // so several screens can share the response type and each act only on its own
                    // requests.
                    response.body().setSourceClass(sourceClass);
                    EventBus.getDefault().post(response.body());
                } else if (response.code() == 500) {
                    Logger.i(TAG, "" + response.code());
                    EventBus.getDefault().post(new ErrorModel("Oops !!!\nSorry we could not complete your request. Kindly try again after sometime.\nRef : " + getApiSerialNumber(), sourceClass));
                } else if (response.code() == 401) {
                    Logger.i(TAG, "" + response.code());
                    EventBus.getDefault().post(new UnauthorisedAccessErrorModel(true));
                } else {
                    Logger.e(TAG, "fetchEvaultDocument Failure " + response.code());
                    onApiFailure(response.errorBody(), sourceClass, getApiSerialNumber());
                }
            }
        });
    }

    /**
     * Builds FAQ tabs and question groups from a CMS page. The map step runs after observeOn, so
     * the JSON walk happens on the main thread. Any missing member throws inside map, and RxJava
     * turns that into onError, which posts the generic message. Non-2xx statuses post their own
     * error using the "faq_api" serial.
     */
    public Disposable fetchFaqDetailsOfProducts(CmsDataRequest dynamicCMSDataRequest) {
        final Disposable[] disposable = new Disposable[1];
        mApiService.fetchDynamicCMSPageDataFromAPI(dynamicCMSDataRequest, dynamicCMSDataRequest.getSlug()).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).map(response -> {
                    if (response.isSuccessful()) {
                        DynamicCMSPageDataResponse dynamicCMSPageDataResponse = response.body();
                        JsonObject contentJsonObject = dynamicCMSPageDataResponse.getContent();
                        // Key "0" gives the reference of the widget that holds the tab categories.
                        String dataKey = getNextValue(dynamicCMSPageDataResponse.getWidgets(), String.valueOf(0));
                        // The path content[ref].data.categories.content must exist and be an
                        // array, and each item needs a title string. The tab names keep the order
                        // of that array.
                        JsonArray categoriesContent = contentJsonObject.get(dataKey).getAsJsonObject().get("data").getAsJsonObject().get("categories").getAsJsonObject().get("content").getAsJsonArray();
                        String[] groupTabsNames = new String[categoriesContent.size()];
                        for (int i = 0; i < categoriesContent.size(); i++) {
                            groupTabsNames[i] = categoriesContent.get(i).getAsJsonObject().get("title").getAsString();
                        }
                        Map<String, ArrayList<FaqModel>> faqModelArrayListMap = new HashMap<>();
                        // Accordion widgets are numbered from 1. The loop stops once it has one
                        // group for each widget besides the categories widget. Example: widgets
                        // with keys 0 to 3 (size 4) need 3 groups, so it reads keys 1, 2 and 3.
                        int widgetNo = 1;
                        while (faqModelArrayListMap.size() < dynamicCMSPageDataResponse.getWidgets().size() - 1) {
                            String accordionWidgetKey = getNextValue(dynamicCMSPageDataResponse.getWidgets(), widgetNo + "");
                            // An empty reference skips that slot but still advances widgetNo.
                            if (!accordionWidgetKey.isEmpty()) {
                                JsonObject accordionData = contentJsonObject.get(accordionWidgetKey).getAsJsonObject().get("data").getAsJsonObject();
                                ArrayList<FaqModel> faqModelArrayList = new ArrayList<>();
                                for (JsonElement questionAnswerElement : accordionData.get("content").getAsJsonArray()) {
                                    faqModelArrayList.add(new FaqModel(questionAnswerElement.getAsJsonObject().get("data").getAsJsonObject().get("text").getAsString(), questionAnswerElement.getAsJsonObject().get("heading").getAsString()));
                                }
                                faqModelArrayListMap.put(accordionData.get("title").getAsString(), faqModelArrayList);
                            }
                            widgetNo++;
                        }
                        // Tab names are kept in array order, while the groups are held in a
                        // HashMap keyed by each accordion's data.title, which has no order.
                        return new FaqObservableModel(groupTabsNames, faqModelArrayListMap);
                    } else if (response.code() == 500) {
                        Logger.i(TAG, "" + response.code());
                        EventBus.getDefault().post(new ErrorModel("Oops !!!\nSorry we could not complete your request. Kindly try again after sometime.\nRef : " + HdfcApiEndPoint.API_SERIAL_NUMBER.get("faq_api")));
                    } else {
                        Logger.e(TAG, "fetchNewsDataFailure: " + response.code());
                        onApiFailure(response.errorBody(), HdfcApiEndPoint.API_SERIAL_NUMBER.get("faq_api"));
                    }
                    return null;
                })
                .subscribe(new HdfcObserverCallback<FaqObservableModel>(HdfcApiEndPoint.API_SERIAL_NUMBER.get("faq_api"), true) {
                    @Override
                    public void onError(@NotNull Throwable e) {
                        // Replaces the base error handling and posts only the generic message with
                        // the serial.
                        EventBus.getDefault().post(new ErrorModel("Oops !!!\nSorry we could not complete your request. Kindly try again after sometime.\nRef : " + getApiSerialNumber()));
                    }

                    @Override
                    public void onSubscribe(@NotNull Disposable d) {
                        disposable[0] = d;
                    }

                    @Override
                    public void onSuccess(FaqObservableModel faqModel) {
                        if (faqModel != null) {
                            EventBus.getDefault().post(faqModel);
                        }

                    }
                });
        return disposable[0];
    }

    /**
     * Fetches a product form definition. fetchFormFor is upper-cased and used as the key into the
     * saved product codes, so "c2i" and "C2I" find the same entry. The code found is sent as the
     * product_code query. Failures other than 500 carry sourceClass through the three-argument
     * onApiFailure. Returns the Call so the caller can cancel it.
     */
    public Call fetchFormData(String fetchFormFor, String sourceClass) {
        // The Content-Type value is passed first; the interface names that parameter
        // apiSerialNumber.
        Call<FormBuilderModel> formDetailsModelCall = mApiService.fetchDynamicForm("application/json", SharedPreferenceUtils.getInstance(mContext).getProductCode(fetchFormFor.toUpperCase()));
        formDetailsModelCall.enqueue(new HdfcCallback<FormBuilderModel>(HdfcApiEndPoint.API_SERIAL_NUMBER.get("api/application/get-form-json/")) {
            @Override
            public void onResponse(Call<FormBuilderModel> call, Response<FormBuilderModel> response) {
                Logger.i(TAG, fetchFormFor + " getFormData Success: " + response.code());
                if (response.isSuccessful()) {
                    EventBus.getDefault().post(response.body());
                } else if (response.code() == 500) {
                    Logger.i(TAG, "" + response.code());
                    EventBus.getDefault().post(new ErrorModel("Oops !!!\nSorry we could not complete your request. Kindly try again after sometime.\nRef : " + getApiSerialNumber()));
                } else {
                    onApiFailure(response.errorBody(), sourceClass, getApiSerialNumber());
                }
            }
        });
        return formDetailsModelCall;
    }


//Home And Category Page -----------------------------------------------------------------------------------------------------------------------------------

    public Disposable fetchHomeAndCategoryPageData(CmsDataRequest homeUrl, CmsDataRequest categoryUrl) {
        // Requests the home and category pages and posts one combined model only when both
        // succeed. Neither Single wraps a Response, so a non-2xx status becomes an HttpException
        // delivered to onError, which is left to HdfcObserverCallback. When one source fails,
        // Single.zip disposes the other.
        final Disposable[] disposable = new Disposable[1];
        // Each source is put on the io scheduler separately, so the two requests overlap instead
        // of running one after the other.
        Single<HomePageDataModel> homeObservable = mApiService.callCmsHomePageApi(homeUrl, homeUrl.getSlug())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());

        Single<CategoryPageDataModel> categoryObservable = mApiService.callCmsCategoryPageApi(categoryUrl, categoryUrl.getSlug())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());

        // The zip function only wraps both results. Its serial key is the two slugs concatenated,
        // "mobile-home-pagemobile-category-page", so the serial map needs an entry under that
        // exact combined string.
        Single.zip(homeObservable, categoryObservable, (s1, s2) -> new HomeAndCategoryPageDataModel(s1, s2))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HdfcObserverCallback<HomeAndCategoryPageDataModel>(HdfcApiEndPoint.API_SERIAL_NUMBER.get("mobile-home-page" + "mobile-category-page"), true) {
                    @Override
                    public void onSubscribe(@NotNull Disposable d) {
                        disposable[0] = d;
                    }

                    @Override
                    public void onSuccess(HomeAndCategoryPageDataModel homeAndCategoryPageDataModel) {
                        EventBus.getDefault().post(homeAndCategoryPageDataModel);
                    }
                });

        return disposable[0];
    }

//Lead form data received -----------------------------------------------------------------------------------------------------------------------------------

    public Disposable fetchLeadFormData(final CmsDataRequest leadFormModel) {
        // Fetches the lead page as a Single of Response, so every status arrives in onSuccess and
        // the "mobile-lead-page" serial is used for errors.
        final Disposable[] disposable = new Disposable[1];
        mApiService.callDynamicLeadFormAPi(leadFormModel, leadFormModel.getSlug())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HdfcObserverCallback<Response<DynamicLeadPageDataResponse>>(
                        HdfcApiEndPoint.API_SERIAL_NUMBER.get("mobile-lead-page"), true) {

                    @Override
                    public void onSubscribe(@NotNull Disposable d) {
                        disposable[0] = d;
                    }

                    @Override
                    public void onSuccess(Response<DynamicLeadPageDataResponse> value) {
                        if (value.isSuccessful()) {

                            Logger.i(HdfcApiClient.TAG, "fetchLeadFormData Success: " + value.code());

                            DynamicLeadPageDataResponse dynamicLeadPageDataResponse;
                            try {
                                dynamicLeadPageDataResponse = value.body();
                                JsonObject contents = dynamicLeadPageDataResponse.getContent();

                                // Widget key "0" names the content block that holds the lead form.
                                String widgetReference1 = HdfcApiClient.this.getNextValue(dynamicLeadPageDataResponse.getWidgets(), String.valueOf(0));
                                JsonObject jsonObject1 = contents.get(widgetReference1).getAsJsonObject();
                                Gson gson = new Gson();
                                // A plain Gson without the date pattern converts that block into
                                // FormBuilderDataForLeadPage.
                                FormBuilderDataForLeadPage formBuilderDataForLeadPage = gson.fromJson(jsonObject1, FormBuilderDataForLeadPage.class);

                                EventBus.getDefault().post(formBuilderDataForLeadPage);
                            } catch (Exception e) {
                                // Any parse failure, including a missing widget or content entry,
                                // is caught and reported as the generic error with the serial as
                                // identifier, so the chain never reaches onError for it.
                                Logger.i(HdfcApiClient.TAG, e.getMessage() + "");
                                EventBus.getDefault().post(new ErrorModel("Oops !!!\nSorry we could not complete your request. Kindly try again after sometime.\nRef : " + getApiSerialNumber(),
                                        getApiSerialNumber()));
                            }

                        } else {
                            if (value.code() == 500) {
                                Logger.i(HdfcApiClient.TAG, value.code() + "");
                                EventBus.getDefault().post(new ErrorModel("Oops !!!\nSorry we could not complete your request. Kindly try again after sometime.\nRef : " + getApiSerialNumber(),
                                        getApiSerialNumber()));
                            } else {
                                Logger.e(HdfcApiClient.TAG, "fetchNewsDataFailure: " + value.code());
                                HdfcApiClient.this.onApiFailure(value.errorBody(), getApiSerialNumber());
                            }
                        }
                    }
                });
        return disposable[0];
    }

//News Api -----------------------------------------------------------------------------------------------------------------------------------

    public Disposable fetchNewsData(final NewsDataRequest newsDataRequest) {
        // Fetches news articles for a slug. The body is a NewsDataRequest rather than
        // CmsDataRequest. Statuses are handled as in the other Response-wrapped CMS calls, and
        // errors use the "mobile-news-article" serial.
        final Disposable[] disposable = new Disposable[1];

        mApiService.fetchNewsData(newsDataRequest, newsDataRequest.getSlug())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HdfcObserverCallback<Response<NewsResponseModel>>(HdfcApiEndPoint.API_SERIAL_NUMBER.get("mobile-news-article"), true) {
                    @Override
                    public void onSubscribe(@NotNull Disposable d) {
                        disposable[0] = d;
                    }

                    @Override
                    public void onSuccess(Response<NewsResponseModel> value) {
                        if (value.isSuccessful()) {
                            Logger.i(HdfcApiClient.TAG, "fetchNewsData Success: " + value.code());
                            EventBus.getDefault().post(value.body());

                        } else {
                            if (value.code() == 500) {
                                Logger.i(HdfcApiClient.TAG, value.code() + "");
                                EventBus.getDefault().post(new ErrorModel("Oops !!!\nSorry we could not complete your request. Kindly try again after sometime.\nRef : " + getApiSerialNumber(),
                                        getApiSerialNumber()));
                            } else {
                                Logger.e(HdfcApiClient.TAG, "fetchNewsDataFailure: " + value.code());
                                HdfcApiClient.this.onApiFailure(value.errorBody(), getApiSerialNumber());

                            }
                        }
                    }
                });
        return disposable[0];
    }

//My Account Dynamic Form -----------------------------------------------------------------------------------------------------------------------------------

    public Call fetchMyAccountDynamicForm() {
        // Fetches the My Account form. product_code is fixed inside the path rather than sent as a
        // query parameter. Returns the Call so the caller can cancel it.
        Call<MyAccountFormBuilderModel> call = mApiService.fetchMyAccountDynamicForm("application/json");
        call.enqueue(new HdfcCallback<MyAccountFormBuilderModel>(HdfcApiEndPoint.API_SERIAL_NUMBER.get("api/application/get-form-json/?product_code=MyAccount")) {
            @Override
            public void onResponse(Call<MyAccountFormBuilderModel> call, Response<MyAccountFormBuilderModel> response) {
                Logger.i(TAG, "My Account getFormData Success: " + response.code());
                if (response.isSuccessful()) {
                    EventBus.getDefault().post(response.body());
                } else if (response.code() == 500) {
                    Logger.i(TAG, response.code() + "");
                    EventBus.getDefault().post(new ErrorModel("Oops !!!\nSorry we could not complete your request. Kindly try again after sometime.\nRef : " + getApiSerialNumber(),
                            getApiSerialNumber()));
                } else {
                    // Failures go through onApiFailureWithSerialNumber, so a 400 with the account
                    // token error code also clears the stored access token.
                    HdfcApiClient.this.onApiFailureWithSerialNumber(response.errorBody(), getApiSerialNumber(), response.code());
                }
            }
        });
        return call;
    }


//Product Options Buying -----------------------------------------------------------------------------------------------------------------------------------

    public Disposable fetchProductOptions(String slug) {
        // Loads product options for a slug and posts a ProductOptionModel built in the map step.
        final Disposable[] disposable = new Disposable[1];
        // The request body is built here from the slug, the CMS host saved in preferences and an
        // empty list.
        CmsDataRequest cmsData = new CmsDataRequest(slug, SharedPreferenceUtils.getInstance(mContext).getCmsMobileHost(), new ArrayList<String>());
        mApiService.fetchProductListItems(cmsData, slug)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(response -> {
                    if (response.isSuccessful()) {
                        DynamicCMSPageDataResponse dynamicCMSPageDataResponse = response.body();
                        JsonObject contents = dynamicCMSPageDataResponse.getContent();

                        ArrayList<String> listReferenceId = new ArrayList<String>();
                        Map<String, ProductOptionListModel> mapReferenceModel = new HashMap<String, ProductOptionListModel>();

                        int i = 0;
                        // If there are no widgets, the loop never runs, so a page without widgets
                        // still posts a ProductOptionModel with empty collections.
                        if (dynamicCMSPageDataResponse.getWidgets() != null) {
                            // Runs until every widget has a model, probing keys "0", "1" and so on
                            // in turn. Example: widgets {"0"->"a","1"->"b"} read a and then b, and
                            // the loop stops at size 2.
                            while (mapReferenceModel.size() < dynamicCMSPageDataResponse.getWidgets().size()) {
                                String widgetReference1 = getWidgetValue(dynamicCMSPageDataResponse.getWidgets(), Integer.toString(i));
                                if (!widgetReference1.isEmpty()) {
                                    JsonObject jsonObject1 = contents.get(widgetReference1).getAsJsonObject();
                                    JsonObject jsonObject = jsonObject1.get("data").getAsJsonObject();
                                    listReferenceId.add(widgetReference1);
                                    Gson gson = new Gson();
                                    ProductOptionListModel commonData = gson.fromJson(jsonObject, ProductOptionListModel.class);
                                    // A widget whose data converts to null is left out of the map,
                                    // but its reference stays in listReferenceId.
                                    if (commonData != null) {
                                        mapReferenceModel.put(widgetReference1, commonData);
                                    }
                                }
                                i++;
                            }
                        }
                        // listReferenceId keeps the widgets in the order they were read, while the
                        // map provides lookup by reference.
                        return new ProductOptionModel(listReferenceId, mapReferenceModel);
                    } else {
                        if (response.code() == 500) {
                            Logger.i(TAG, response.code() + "");
                            EventBus.getDefault().post(new ErrorModel("Oops !!!\nSorry we could not complete your request. Kindly try again after sometime.\nRef : " + HdfcApiEndPoint.API_SERIAL_NUMBER.get("product_buying")));
                            return null;
                        } else {
                            Logger.e(TAG, "fetchNewsDataFailure: " + response.code());
                            // intValue() unboxes the Integer serial for the int overload of
                            // onApiFailure.
                            onApiFailure(response.errorBody(), HdfcApiEndPoint.API_SERIAL_NUMBER.get("product_buying").intValue());
                            return null;

                        }
                    }

                })
                .subscribe(new HdfcObserverCallback<ProductOptionModel>(HdfcApiEndPoint.API_SERIAL_NUMBER.get("product_buying"), true) {
                    @Override
                    public void onSubscribe(@NotNull Disposable d) {
                        disposable[0] = d;
                    }

                    @Override
                    public void onSuccess(ProductOptionModel productOptionModel) {
                        if (productOptionModel != null)
                            EventBus.getDefault().post(productOptionModel);
                    }

                    @Override
                    public void onError(@NotNull Throwable throwable) {
                        // Covers request failures and any exception thrown while walking the JSON
                        // in map, posting the generic text with the "product_buying" serial.
                        EventBus.getDefault().post(new ErrorModel("Oops !!!\nSorry we could not complete your request. Kindly try again after sometime.\nRef : " + getApiSerialNumber()));
                    }
                });

        return disposable[0];
    }

//Recommended Plan -----------------------------------------------------------------------------------------------------------------------------------

    public Disposable fetchRecommendationPlan(final CmsDataRequest recommendationPlan) {
        // Fetches the recommended-plan block for a slug as a Single of Response. Failures use the
        // "article_recommended_plan" serial.
        final Disposable[] disposable = new Disposable[1];

        mApiService.fetchRecommedationPlanAPI(recommendationPlan, recommendationPlan.getSlug())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HdfcObserverCallback<Response<RecommendationPlan>>(HdfcApiEndPoint.API_SERIAL_NUMBER.get("article_recommended_plan"),
                        true) {
                    @Override
                    public void onSubscribe(@NotNull Disposable d) {
                        disposable[0] = d;
                    }

                    @Override
                    public void onSuccess(Response<RecommendationPlan> value) {
                        if (value.isSuccessful()) {
                            Logger.i(HdfcApiClient.TAG, "fetchNewsData Success: " + value.code());
                            EventBus.getDefault().post(value.body());

                        } else {
                            if (value.code() == 500) {
                                Logger.i(HdfcApiClient.TAG, value.code() + "");
                                EventBus.getDefault().post(new ErrorModel("Oops !!!\nSorry we could not complete your request. Kindly try again after sometime.\nRef : " + getApiSerialNumber()));
                            } else {
                                Logger.e(HdfcApiClient.TAG, "fetchNewsDataFailure: " + value.code());
                                HdfcApiClient.this.onApiFailure(value.errorBody(), getApiSerialNumber());
                            }
                        }
                    }
                });
        return disposable[0];
    }

    public void forgotPasswordVerifyOtpCode(ForgotPasswordVerifyOtpCode forgetPasswordVerifyOtpCode) {
        // Verifies the forgot-password code with no Authorization header. 401 is not treated
        // separately, and only the 500 branch closes the dialog.
        mApiService.forgotPasswordVerifyOtpCode(forgetPasswordVerifyOtpCode).enqueue(new HdfcCallback<ForgotPasswordVerifyOtpOutputModel>(HdfcApiEndPoint.API_SERIAL_NUMBER.get("api/account/forgot-password-verify-code/")) {
            @Override
            public void onResponse(Call<ForgotPasswordVerifyOtpOutputModel> call, Response<ForgotPasswordVerifyOtpOutputModel> response) {
                if (response.isSuccessful()) {
                    Logger.i(TAG, "forgotPasswordVerifyOtpCode Success: " + response.code());
                    EventBus.getDefault().post(response.body());

                } else {
                    if (response.code() == 500) {
                        Logger.i(TAG, response.code() + "");
                        DialogUtils.cancelProgressDialog();
                        EventBus.getDefault().post(new ErrorModel("Oops !!!\nSorry we could not complete your request. Kindly try again after sometime.\nRef : " + getApiSerialNumber()));
                    } else {
                        Logger.e(TAG, "forgotPasswordVerifyOtpCode Failure: " + response.code());
                        HdfcApiClient.this.onApiFailure(response.errorBody(), getApiSerialNumber().intValue());
                    }
                }
            }
        });
    }


//Pay U hash generation -----------------------------------------------------------------------------------------------------------------------------------


    public void generatePayUHashForRateUp(String customerId, String applicationNo, String totalAmount, String productCode, String firstname, String emailId, String mobileNo, String successUrl, String fialureUrl, String udf1, String udf2) {
        // Builds the rate-up PayU hash request. customerId and applicationNo fill the
        // Authorization and Content-Type header slots of generatePayUHash, and the remaining nine
        // strings go into the body model in the order its constructor takes them.
        RateUpPayUInputModel rateUpPayUInputModel = new RateUpPayUInputModel(totalAmount, productCode, emailId, firstname, mobileNo, successUrl, fialureUrl, udf1, udf2);
        mApiService.generatePayUHash(customerId, applicationNo, rateUpPayUInputModel).enqueue(new HdfcCallback<RateUpPayUOutputModel>(HdfcApiEndPoint.API_SERIAL_NUMBER.get("api/payments/payu/rate-up-generatehash/")) {
            @Override
            public void onResponse(Call<RateUpPayUOutputModel> call, Response<RateUpPayUOutputModel> response) {
                if (response.isSuccessful()) {
                    Logger.i(TAG, "Dispatch Details Success: " + response.code());
                    EventBus.getDefault().post(response.body());
                } else {
                    if (response.code() == 500) {
                        Logger.i(TAG, response.code() + "");
                        EventBus.getDefault().post(new ErrorModel("Oops !!!\nSorry we could not complete your request. Kindly try again after sometime.\nRef : " + getApiSerialNumber()));
                    } else {
                        Logger.e(TAG, "Dispatch Details Failure: " + response.code());
                        HdfcApiClient.this.onApiFailure(response.errorBody(), getApiSerialNumber().intValue());
                    }
                }
            }
        });
    }

    public void generatePayZappHash(String customerToken, String policyNumber, RateUpPayZappInputModel rateUpPayZappInputModel) {
        // Requests a PayZapp hash for a rate-up payment. The two strings fill Authorization and
        // Content-Type, and the model is sent as the body. Success posts RateUpPayZappOutputModel.
        mApiService.generatePayZappHash(customerToken, policyNumber, rateUpPayZappInputModel).enqueue(new HdfcCallback<RateUpPayZappOutputModel>(HdfcApiEndPoint.API_SERIAL_NUMBER.get("api/account/update-profile/")) {

            @Override
            public void onResponse(Call<RateUpPayZappOutputModel> call, Response<RateUpPayZappOutputModel> response) {
                if (response.isSuccessful()) {
                    Logger.i(TAG, "Dispatch Details Success: " + response.code());
                    EventBus.getDefault().post(response.body());
                } else {
                    if (response.code() == 500) {
                        Logger.i(TAG, response.code() + "");
                        EventBus.getDefault().post(new ErrorModel("Oops !!!\nSorry we could not complete your request. Kindly try again after sometime.\nRef : " + getApiSerialNumber()));
                    } else {
                        Logger.e(TAG, "Dispatch Details Failure: " + response.code());
                        HdfcApiClient.this.onApiFailure(response.errorBody(), getApiSerialNumber().intValue());
                    }
                }
            }
        });
    }

//All Application Api -----------------------------------------------------------------------------------------------------------------------------------

    public void getAllApplications(String customerToken) {
        // Lists the user's applications. The header is "Bearer " with a capital B. A 401 posts the
        // unauthorised event.
        mApiService.getUserAllApplications("Bearer " + customerToken).enqueue(new HdfcCallback<AllApplicationResponseModel>(HdfcApiEndPoint.API_SERIAL_NUMBER.get("api/application-manager/applications/")) {

            @Override
            public void onResponse(Call<AllApplicationResponseModel> call, Response<AllApplicationResponseModel> response) {
                if (response.isSuccessful()) {
                    EventBus.getDefault().post(response.body());
                } else if (response.code() == 500) {
                    Logger.i(TAG, "Get Applications Error: " + response.message());
                    EventBus.getDefault().post(new ErrorModel("Oops !!!\nSorry we could not complete your request. Kindly try again after sometime.\nRef : " + getApiSerialNumber()));
                } else if (response.code() == 401) {
                    Logger.i(TAG, response.code() + "");
                    EventBus.getDefault().post(new UnauthorisedAccessErrorModel(true));

                } else {
                    Logger.e(TAG, "Get Applications Failure " + response.code());
                    HdfcApiClient.this.onApiFailure(response.errorBody(), getApiSerialNumber().intValue());
                }
            }
        });
    }

//Application Detail -----------------------------------------------------------------------------------------------------------------------------------

    public void getApplicationDetailsPcvc(String customerId, String policyNo, ApplicationDetailsInputModel applicationNo) {

        // Loads PCVC application details. customerId and policyNo fill the Authorization and
        // Content-Type header slots, and the input model is the body.
        mApiService.getApplicationDetailPcvc(customerId, policyNo, applicationNo).enqueue(new HdfcCallback<ApplicationDetailsOutputModel>(HdfcApiEndPoint.API_SERIAL_NUMBER.get("api/application-manager/get-application-data/")) {

            @Override
            public void onResponse(Call<ApplicationDetailsOutputModel> call, Response<ApplicationDetailsOutputModel> response) {
                if (response.isSuccessful()) {
                    Logger.i(TAG, "getApplicationDetailsPcvc Success: " + response.code());
                    EventBus.getDefault().post(response.body());

                } else if (response.code() == 500) {
                    Logger.i(TAG, response.code() + "");
                    EventBus.getDefault().post(new ErrorModel("Oops !!!\nSorry we could not complete your request. Kindly try again after sometime.\nRef : " + getApiSerialNumber()));
                } else if (response.code() == 401) {
                    Logger.i(TAG, response.code() + "");
                    EventBus.getDefault().post(new UnauthorisedAccessErrorModel(true));
                } else {
                    Logger.e(TAG, "getApplicationDetailsPcvc Failure: " + response.code());
                    HdfcApiClient.this.onApiFailure(response.errorBody(), getApiSerialNumber().intValue());
                }

            }
        });
    }

//Application Documents Data -----------------------------------------------------------------------------------------------------------------------------------

    public void getApplicationDocumentWithStatus(String customerToken, String policyNumber, String group) {
        // Lists the documents for an application. The three strings become Authorization,
        // Content-Type and the application_id query, in that order, so the group argument is what
        // ends up as application_id.
        mApiService.getApplicationDocWithStatus(customerToken, policyNumber, group).enqueue(new HdfcCallback<DocumentListWithStatusResponseModel>(HdfcApiEndPoint.API_SERIAL_NUMBER.get("api/application-manager/application-documents/")) {
            @Override
            public void onResponse(Call<DocumentListWithStatusResponseModel> call, Response<DocumentListWithStatusResponseModel> response) {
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
                    HdfcApiClient.this.onApiFailure(response.errorBody(), getApiSerialNumber().intValue());
                }
            }
        });
    }

    /**
     * Creates the Retrofit proxy from the static retrofit on first call. If it is called before
     * any constructor has run, retrofit is null and create throws NullPointerException. Because it
     * is public, other code can call APIService methods directly and bypass the EventBus handling
     * here.
     */
    public APIService getAPIServiceEndPoint() {
        if (mApiService == null) {
            mApiService = retrofit.create(APIService.class);
        }
        return mApiService;
    }




    //***************** Application payment details **************//
    public void  getApplicationPaymentDetails(final String userToken, String referenceNo, ApplicationPaymentRequestModel applicationPaymentRequestModel){
        // Posts payment info for an application. userToken is the Authorization value, referenceNo
        // fills the Content-Type slot, and the request model is the body.
        final Call<ApplicationPaymentResponseModel> call =mApiService.getPaymentApplication(userToken,referenceNo,applicationPaymentRequestModel) ;
        call.enqueue(new HdfcCallback<ApplicationPaymentResponseModel>(HdfcApiEndPoint.API_SERIAL_NUMBER.get("api/application-manager/application-payment-info/"))
        {
            @Override
            public void onResponse(Call<ApplicationPaymentResponseModel> call, Response<ApplicationPaymentResponseModel> response) {
                if (response.isSuccessful()) {
                    Logger.i(TAG, "applicationPayment Success: " + response.code());
                    // everything went fine
                    EventBus.getDefault().post((response.body()));
                } else {
                    if(response.code()==500){
                        Logger.i(TAG, "" + response.code());
                        EventBus.getDefault().post(new ErrorModel("Oops !!!\nSorry we could not complete your request. Kindly try again after sometime.\nRef : "+getApiSerialNumber()));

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

        // userToken is the Authorization value, and authToken and hdfcUserId are sent as the
        // application_id and product_code query parameters, respectively.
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
                        EventBus.getDefault().post(new ErrorModel("Oops !!!\nSorry we could not complete your request. Kindly try again after sometime.\nRef : "+getApiSerialNumber()));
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
        // Looks up a bank branch from a request body. Every error outcome is posted as
        // IfscCodeValidationModel rather than ErrorModel, and 401 is not treated separately.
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
                        // Generic text with the flags true, false; the parsed-error path below
                        // posts true, true instead.
                        EventBus.getDefault().post(new IfscCodeValidationModel("Oops !!!\nSorry we could not complete your request. Kindly try again after sometime.\nRef : "+getApiSerialNumber(),true,false));
                    }else {

                        Logger.e(TAG, "getBankBranchDetails API Failure: " + response.code());

                        try {

                            // Converter for the IFSC error type, taken from the shared retrofit so
                            // it uses the same Gson settings.
                            Converter<ResponseBody, IfscCodeValidationModel> errorConverter =
                                    retrofit.responseBodyConverter(IfscCodeValidationModel.class, IfscCodeValidationModel.class.getAnnotations());
                            IfscCodeValidationModel mError = errorConverter.convert(response.errorBody());
                            Logger.e(TAG, "Error is " + mError.getDetail());
                            if (mError != null) {
                                mError.setShowInlineErrorMsg(true);
                                // Whatever the server's detail says, an error body that converts
                                // to a non-null model posts the fixed text "IFSC code not exists."
                                // with flags true, true.
                                EventBus.getDefault().post(new IfscCodeValidationModel("IFSC code not exists.", true, true));
                                return;
                            } else {
                                Logger.d(TAG, "Error is with model");

                            }
                        } catch (Exception e) {
                            Logger.e(TAG, e.getMessage());
                            // A conversion failure falls back to the generic text with flags true,
                            // false.
                            EventBus.getDefault().post(new IfscCodeValidationModel("Oops !!!\nSorry we could not complete your request. Kindly try again after sometime.\nRef : "+getApiSerialNumber(),true,false));

                        }
                    }
                }

            }
        });
    }

    //********* C2I Funds Performance****//
    public void getC2iFundDetailData(FundDetailRequestModel fundDetailRequestModel){

        // Fund performance data with an explicit Content-Type header and no Authorization. There
        // is no 401 branch.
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
                    if (response.code() == 500) {
                        Logger.i(TAG, "" + response.code());
                        EventBus.getDefault().post(new ErrorModel("Oops !!!\nSorry we could not complete your request. Kindly try again after sometime.\nRef : "+getApiSerialNumber()));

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
        // Fund list for a product. Headers and branches are the same as getC2iFundDetailData.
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
                        EventBus.getDefault().post(new ErrorModel("Oops !!!\nSorry we could not complete your request. Kindly try again after sometime.\nRef : "+getApiSerialNumber()));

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

        // NAV history for a fund, with no headers and only the request body.
        final Call<C2IGetNavHistoryResponse> call=mApiService.getC2INavHistory(c2iNavHistoryRequestModel);

        call.enqueue(new HdfcCallback<C2IGetNavHistoryResponse>(HdfcApiEndPoint.API_SERIAL_NUMBER.get("api/funds/get-fund-nav/"))
        {
            @Override
            public void onResponse(Call<C2IGetNavHistoryResponse> call, Response<C2IGetNavHistoryResponse> response) {
                // The dialog is dismissed for every response, before the status is checked.
                DialogUtils.cancelProgressDialog();
                Logger.i(TAG, "getC2iGetNavHistory Success: " + response.code());

                if (response.isSuccessful()) {
                    // everything went fine
                    EventBus.getDefault().post((response.body()));
                } else {
                    if(response.code()==500){
                        Logger.i(TAG, "getC2iGetNavHistory Error: " + response.message());
                        EventBus.getDefault().post(new ErrorModel("Oops !!!\nSorry we could not complete your request. Kindly try again after sometime.\nRef : "+getApiSerialNumber()));
                    }else {
                        // Non-500 failures go through onApiFailure tagged with the source class
                        // "C2INAV", so subscribers can filter on that tag.
                        onApiFailure(response.errorBody(), "C2INAV", getApiSerialNumber());
                    }
                }
            }

        });

    }

    //********* C2I Quote Response ****//
    public void getC2iQuoteRespinse(String authorization,String userId,C2IQuoteInputModel c2IQuoteInputModel){
        // Quote request. The two strings fill the source-code and agent-code headers declared on
        // getC2iQuoteResponse, not Authorization, and the model is the body.
        final Call<C2IQuoteResponse> call = mApiService.getC2iQuoteResponse(authorization,userId,c2IQuoteInputModel);
        call.enqueue(new HdfcCallback<C2IQuoteResponse>(HdfcApiEndPoint.API_SERIAL_NUMBER.get("api/application/c2i/get-quote/"))
        {
            @Override
            public void onResponse(Call<C2IQuoteResponse> call, Response<C2IQuoteResponse> response) {
                // Dismissed for every response before the status is checked.
                DialogUtils.cancelProgressDialog();
                Logger.i(TAG,"getC2iQuoteResponse Code: "+response.code());
                if (response.isSuccessful()) {
                    // everything went fine
                    EventBus.getDefault().post((response.body()));
                } else {
                    if(response.code()==500){
                        Logger.i(TAG,"getC2iQuoteRespinse Error: "+response.message());
                        EventBus.getDefault().post(new ErrorModel("Oops !!!\nSorry we could not complete your request. Kindly try again after sometime.\nRef : "+getApiSerialNumber()));
                    }else {

                        onApiFailure(response.errorBody(), getApiSerialNumber());
                    }
                }
            }
        });
    }


    //********* C2R Quote Response ****//
    public void getC2rQuoteRespinse(String authorization,String userId,C2RQuoteInputModel c2rQuoteInputModel){
        // Same as the C2I quote call without dismissing the dialog.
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
                        EventBus.getDefault().post(new ErrorModel("Oops !!!\nSorry we could not complete your request. Kindly try again after sometime.\nRef : "+getApiSerialNumber()));
                    }else {

                        onApiFailure(response.errorBody(),  getApiSerialNumber());
                    }
                }
            }

            @Override
            public void onFailure(Call<C2RQuoteResponse> call, Throwable t) {

                // Keeps the base failure handling and adds a log line.
                super.onFailure(call, t);
                Logger.i(TAG,"getC2rQuoteRespinse Code: "+t.toString());
            }
        });
    }

    //********* Get City List  ****//
    public void  getCityList(){
        // Loads the city list; the only header sent is Content-Type.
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
                        EventBus.getDefault().post(new ErrorModel("Oops !!!\nSorry we could not complete your request. Kindly try again after sometime.\nRef : "+getApiSerialNumber()));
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

        // Custom policy details by number. The number is wrapped in AddHdfcPolicyRequestBody,
        // which several policy calls share, and only the 500 branch closes the dialog.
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
                        DialogUtils.cancelProgressDialog();
                        EventBus.getDefault().post(new ErrorModel("Oops !!!\nSorry we could not complete your request. Kindly try again after sometime.\nRef : "+getApiSerialNumber()));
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
        // Dispatch decision details. The three strings fill Authorization, Content-Type and the
        // application_id query, in that order.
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
                        EventBus.getDefault().post(new ErrorModel("Oops !!!\nSorry we could not complete your request. Kindly try again after sometime.\nRef : "+getApiSerialNumber()));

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

        // Dispatch delivery details. userToken, authToken and hdfcUserId fill Authorization,
        // Content-Type and application_id, in that order.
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
                        EventBus.getDefault().post(new ErrorModel("Oops !!!\nSorry we could not complete your request. Kindly try again after sometime.\nRef : "+getApiSerialNumber()));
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
        // Document types. The three strings fill Authorization, Content-Type and the product_code
        // query, in that order.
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
                        EventBus.getDefault().post(new ErrorModel("Oops !!!\nSorry we could not complete your request. Kindly try again after sometime.\nRef : "+getApiSerialNumber()));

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
        // Evault tag list with no headers. Returns the Call so the caller can cancel it. The first
        // log line runs for every status.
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
                        EventBus.getDefault().post(new ErrorModel("Oops !!!\nSorry we could not complete your request. Kindly try again after sometime.\nRef : "+getApiSerialNumber()));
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
        return call;

    }

    /**
     * This class is a REST API client for the mobile app.
     */


    /**
     * This method fetches the fund details of a policy.
     */
    public void getFundDetails(final String accessToken, final String policyNo) {
        // Fund details for a policy with a bearer header and the number wrapped in
        // AddHdfcPolicyRequestBody.
        mApiService.getFundDetails("bearer " + accessToken,
                new AddHdfcPolicyRequestBody(policyNo))
                .enqueue(new HdfcCallback<FundDetailsModel>(HdfcApiEndPoint.API_SERIAL_NUMBER.get("api/policy/get-fund-details/")) {
                    @Override
                    public void onResponse(Call<FundDetailsModel> call,
                                           Response<FundDetailsModel> response) {
                        // Dismissed for every response before the status is checked.
                        DialogUtils.cancelProgressDialog();
                        Logger.i(TAG, "getFundDetails: " + response.code());
                        if (response.isSuccessful()) {
                            EventBus.getDefault().post(response.body());
                        } else if (response.code() == 500) {
                            Logger.i(TAG, "Fund Details Error: " + response.message());
                            EventBus.getDefault().post(new ErrorModel("Oops !!!\nSorry we could not complete your request. Kindly try again after sometime.\nRef : " + getApiSerialNumber()));
                        } else if (response.code() == 401) {
                            Logger.i(TAG, "" + response.code());
                            EventBus.getDefault().post(new UnauthorisedAccessErrorModel(true));
                        } else {
                            Logger.e(TAG, "Fund Details Failure " + response.code());
                            HdfcApiClient.this.onApiFailure(response.errorBody(), getApiSerialNumber());
                        }
                    }
                });
    }

    /**
     *FundsPerformance Api implement.
     */

    public void getFundsPerformance() {
        // Product list for fund performance. There is no Authorization header and no 401 branch.
        mApiService.getFundsPerformanceResponse("application/json")
                .enqueue(new HdfcCallback<FundPerformanceProductListResponseModel>(HdfcApiEndPoint.API_SERIAL_NUMBER.get("api/funds/get-nav-products-list/")) {
                    @Override
                    public void onResponse(Call<FundPerformanceProductListResponseModel> call,
                                           Response<FundPerformanceProductListResponseModel> response) {
                        if (response.isSuccessful()) {
                            Logger.i(TAG, "getFundsPerformance Success: " + response.code());
                            EventBus.getDefault().post(response.body());
                        } else if (response.code() == 500) {
                            Logger.i(TAG, "" + response.code());
                            EventBus.getDefault().post(new ErrorModel("Oops !!!\nSorry we could not complete your request. Kindly try again after sometime.\nRef : " + getApiSerialNumber()));
                        } else {
                            Logger.e(TAG, "getFundsPerformance Failure: " + response.code());
                            HdfcApiClient.this.onApiFailure(response.errorBody(), getApiSerialNumber());
                        }
                    }
                });
    }

    /**
     * This method returns the details of a policy.
     */
    public void getHdfcPolicyDetails(final String accessToken, final String policyNo) {
        // Policy details by number with a bearer header. Only the 500 branch closes the dialog.
        mApiService.getHdfcPolicyDetails("bearer " + accessToken, new AddHdfcPolicyRequestBody(policyNo))
                .enqueue(new HdfcCallback<HdfcPolicyResponsModel>(HdfcApiEndPoint.API_SERIAL_NUMBER.get("api/policy/get-cp-policy-details/")) {
                    @Override
                    public void onResponse(Call<HdfcPolicyResponsModel> call, Response<HdfcPolicyResponsModel> response) {
                        if (response.isSuccessful()) {
                            Logger.i(TAG, "getHdfcPolicyDetails Success: " + response.code());
                            EventBus.getDefault().post(response.body());
                        } else if (response.code() == 500) {
                            Logger.i(TAG, "" + response.code());
                            DialogUtils.cancelProgressDialog();
                            EventBus.getDefault().post(new ErrorModel("Oops !!!\nSorry we could not complete your request. Kindly try again after sometime.\nRef : " + getApiSerialNumber()));
                        } else if (response.code() == 401) {
                            Logger.i(TAG, "" + response.code());
                            EventBus.getDefault().post(new UnauthorisedAccessErrorModel(true));
                        } else {
                            Logger.e(TAG, "getHdfcPolicyDetails Failure " + response.code());
                            HdfcApiClient.this.onApiFailure(response.errorBody(), getApiSerialNumber());
                        }
                    }
                });
    }

    /**
     * This method returns list of Incomplete Applications for a specific User.
     */
    public void getIncompleteApplication(final String accessToken, @Nullable GetIncompleteLeadApplication crossSellRequest) {
        // Sends the lead request model as the body with no Authorization header. The page is
        // always 1, so only the first page of results is posted.
        mApiService.getIncompleteFormData(crossSellRequest, 1)
                .enqueue(new HdfcCallback<GetIncompleteApplicatoinsModel>(HdfcApiEndPoint.API_SERIAL_NUMBER.get("api/application/get-incomplete-applications/")) {
                    @Override
                    public void onResponse(Call<GetIncompleteApplicatoinsModel> call, Response<GetIncompleteApplicatoinsModel> response) {
                        if (response.isSuccessful()) {
                            Logger.i(TAG, "getIncompleteFormData Success: " + response.code());
                            EventBus.getDefault().post(response.body());
                        } else if (response.code() == 500) {
                            Logger.i(TAG, "" + response.code());
                            EventBus.getDefault().post(new ErrorModel("Oops !!!\nSorry we could not complete your request. Kindly try again after sometime.\nRef : " + getApiSerialNumber()));
                        } else {
                            Logger.e(TAG, "getIncompleteFormData Failure: " + response.code());
                            HdfcApiClient.this.onApiFailure(response.errorBody(), getApiSerialNumber());
                        }
                    }
                });
    }

    /**
     * This method returns list of Incomplete Applications for a specific User in case of unfinished applications
     */
    public void getIncompleteApplicationForResume(final String accessToken, String applicationNo) {
        // Resume variant using the form-encoded overload: a "Bearer "-prefixed token in
        // Authorization, applicationNo as the modified_at field, and page 1.
        mApiService.getIncompleteFormData("Bearer " + accessToken, applicationNo, 1)
                .enqueue(new HdfcCallback<GetIncompleteApplicatoinsModel>(HdfcApiEndPoint.API_SERIAL_NUMBER.get("api/application/get-incomplete-applications/")) {
                    @Override
                    public void onResponse(Call<GetIncompleteApplicatoinsModel> call, Response<GetIncompleteApplicatoinsModel> response) {
                        if (response.isSuccessful()) {
                            Logger.i(TAG, "getIncompleteFormData Success: " + response.code());
                            EventBus.getDefault().post(response.body());
                        } else if (response.code() == 500) {
                            Logger.i(TAG, "" + response.code());
                            EventBus.getDefault().post(new ErrorModel("Oops !!!\nSorry we could not complete your request. Kindly try again after sometime.\nRef : " + getApiSerialNumber()));
                        } else {
                            Logger.e(TAG, "getIncompleteFormData Failure: " + response.code());
                            HdfcApiClient.this.onApiFailure(response.errorBody(), getApiSerialNumber());
                        }
                    }
                });
    }

    /**
     * This method returns all medical centres near particular area.
     */
    public void getMedicalCentreNearArea(final String accessToken, String pinCode,
                                         final MedicalCentreInputModel medicalCentreInputModel) {

        // Medical centres near an area. accessToken goes unchanged into Authorization, pinCode
        // into the Content-Type slot, and the model is the body.
        mApiService.getMedicalCentreNearArea(accessToken, pinCode, medicalCentreInputModel)
                .enqueue(new HdfcCallback<MedicalCentreOutputModel>(HdfcApiEndPoint.API_SERIAL_NUMBER.get("api/application-manager/get-medical-center/")) {
                    @Override
                    public void onResponse(Call<MedicalCentreOutputModel> call,
                                           Response<MedicalCentreOutputModel> response) {
                        if (response.isSuccessful()) {
                            Logger.i(TAG, "Medical Centre Success: " + response.code());
                            EventBus.getDefault().post(response.body());
                        } else if (response.code() == 500) {
                            Logger.i(TAG, "" + response.code());
                            EventBus.getDefault().post(new ErrorModel("Oops !!!\nSorry we could not complete your request. Kindly try again after sometime.\nRef : " + getApiSerialNumber()));
                        } else if (response.code() == 401) {
                            Logger.i(TAG, "" + response.code());
                            EventBus.getDefault().post(new UnauthorisedAccessErrorModel(true));
                        } else {
                            Logger.e(TAG, "Medical Centre Failure: " + response.code());
                            HdfcApiClient.this.onApiFailure(response.errorBody(), getApiSerialNumber());
                        }
                    }
                });
    }

    /**
     * This method gets List of cities for Medical Schedule.
     */
    public void getMedicalScheduleCityList(final String accessToken, final String applicationNo) {
        // City list for medical scheduling. accessToken and applicationNo fill Authorization and
        // Content-Type; the request has no body.
        mApiService.getMedicalScheduleCityList(accessToken, applicationNo)
                .enqueue(new HdfcCallback<MedicalScheduleCityListModel>(HdfcApiEndPoint.API_SERIAL_NUMBER.get("api/application-manager/state-city-area-pincode-list/")) {
                    @Override
                    public void onResponse(Call<MedicalScheduleCityListModel> call,
                                           Response<MedicalScheduleCityListModel> response) {
                        if (response.isSuccessful()) {
                            Logger.i(TAG, "Dispatch Details Success: " + response.code());
                            EventBus.getDefault().post(response.body());
                        } else if (response.code() == 500) {
                            Logger.i(TAG, "" + response.code());
                            EventBus.getDefault().post(new ErrorModel("Oops !!!\nSorry we could not complete your request. Kindly try again after sometime.\nRef : " + getApiSerialNumber()));
                        } else if (response.code() == 401) {
                            Logger.i(TAG, "" + response.code());
                            EventBus.getDefault().post(new UnauthorisedAccessErrorModel(true));
                        } else {
                            Logger.e(TAG, "Dispatch Details Failure: " + response.code());
                            HdfcApiClient.this.onApiFailure(response.errorBody(), getApiSerialNumber());
                        }
                    }
                });
    }

    /**
     * This method gets list of Medical Schedules for display.
     */
    public void getMedicalScheduleList(final String accessToken, final String applicationNo,
                                       final MedicalScheduleInputModel medicalScheduleInputModel) {
        // Medical schedule list. Headers are in the same order as the city list call, with the
        // input model as the body.
        mApiService.getMedicalScheduleList(accessToken, applicationNo, medicalScheduleInputModel)
                .enqueue(new HdfcCallback<MedicalScheduleListModel>(HdfcApiEndPoint.API_SERIAL_NUMBER.get("api/application-manager/get-medical-details/")) {
                    @Override
                    public void onResponse(Call<MedicalScheduleListModel> call,
                                           Response<MedicalScheduleListModel> response) {
                        if (response.isSuccessful()) {
                            Logger.i(TAG, "Dispatch Details Success: " + response.code());
                            EventBus.getDefault().post(response.body());
                        } else if (response.code() == 500) {
                            Logger.i(TAG, "" + response.code());
                            EventBus.getDefault().post(new ErrorModel("Oops !!!\nSorry we could not complete your request. Kindly try again after sometime.\nRef : " + getApiSerialNumber()));
                        } else if (response.code() == 401) {
                            Logger.i(TAG, "" + response.code());
                            EventBus.getDefault().post(new UnauthorisedAccessErrorModel(true));
                        } else {
                            Logger.e(TAG, "Dispatch Details Failure: " + response.code());
                            HdfcApiClient.this.onApiFailure(response.errorBody(), getApiSerialNumber());
                        }
                    }
                });
    }

    /**
     * Returns all the policies list linked to the user account
     */
    public void getMyAccountCustomPolicyList(final String accessToken) {
        // Custom policy list with a bearer header and no body. Only the 500 branch closes the
        // dialog, and its event carries the serial as identifier.
        mApiService.getCustomPolicyList("bearer " + accessToken)
                .enqueue(new HdfcCallback<CustomPolicyResponseModelNew>(HdfcApiEndPoint.API_SERIAL_NUMBER.get("api/policy/policy-list/")) {
                    @Override
                    public void onResponse(Call<CustomPolicyResponseModelNew> call, Response<CustomPolicyResponseModelNew> response) {
                        Logger.i(TAG, "getMyAccountCustomPolicyList Success: " + response.code());
                        if (response.isSuccessful()) {
                            EventBus.getDefault().post(response.body());
                        } else if (response.code() == 500) {
                            Logger.i(TAG, "getMyAccountCustomPolicyList Error: " + response.message());
                            DialogUtils.cancelProgressDialog();
                            EventBus.getDefault().post(new ErrorModel("Oops !!!\nSorry we could not complete your request. Kindly try again after sometime.\nRef : " + getApiSerialNumber(), getApiSerialNumber()));
                        } else if (response.code() == 401) {
                            Logger.i(TAG, "" + response.code());
                            EventBus.getDefault().post(new UnauthorisedAccessErrorModel(true));
                        } else {
                            Logger.e(TAG, "getMyAccountCustomPolicyList Failure " + response.code());
                            // Using the token-clearing helper means a 400 with the account token
                            // error code also clears the stored access token.
                            HdfcApiClient.this.onApiFailureWithSerialNumber(response.errorBody(), getApiSerialNumber(), response.code());
                        }
                    }
                });
    }

    /**
     * It will provide NRI countries list
     */
    public void getNriCountries() {
        // Fetches the NRI country values as a Single of Response, so every status arrives in
        // onSuccess.
        mApiService.getNriCountryDetails(new NriCountryRequestData())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HdfcObserverCallback<Response<NriCountryResponseData>>(HdfcApiEndPoint.API_SERIAL_NUMBER.get("api/lov/get/"), false) {
                    // The Disposable is not kept, so callers have no handle to cancel this
                    // request.
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onSuccess(Response<NriCountryResponseData> response) {
                        if (response.isSuccessful()) {
                            Logger.i(HdfcApiClient.TAG, "getNriCountries Success: " + response.code());
                            // On success, the inner getResponse() payload is posted rather than
                            // the whole body, so subscribers listen for that inner type.
                            EventBus.getDefault().post(response.body().getResponse());
                        } else if (response.code() == 500) {
                            Logger.i(HdfcApiClient.TAG, "" + response.code());
                            EventBus.getDefault().post(new ErrorModel("Oops !!!\nSorry we could not complete your request. Kindly try again after sometime.\nRef : " + getApiSerialNumber()));
                        } else {
                            Logger.e(HdfcApiClient.TAG, "getNriCountries Failure: " + response.code());
                            HdfcApiClient.this.onApiFailure(response.errorBody(), getApiSerialNumber());
                        }
                    }
                });
    }

    /**
     * Verifies the payment status with Paynimo; the result is only logged.
     */
    public void getPaynimoPaymentStatus(final String accessToken, final JsonObject verifyDetailsRequest) {
        // Content-Type is passed first, the token unchanged second and the JSON body third,
        // matching the interface order.
        mApiService.getPaynimoPaymentStatus("application/json", accessToken, verifyDetailsRequest)
                .enqueue(new HdfcCallback<PaynimoPaymentStatusResponseModel>(HdfcApiEndPoint.API_SERIAL_NUMBER.get("api/payments/paynimo/verify-payment/")) {
                    @Override
                    public void onResponse(Call<PaynimoPaymentStatusResponseModel> call,
                                           Response<PaynimoPaymentStatusResponseModel> response) {
                        if (response.isSuccessful()) {
                            Logger.i(TAG, "getPaynimoPaymentStatus Success: " + response.code());
                        } else {
                            Logger.e(TAG, "getPaynimoPaymentStatus Failure: " + response.code());
                        }
                    }
                });
    }

    /**
     * Provides transaction hash for PayU
     */
    public void getPayuPremiumHashResponse(final String accessToken, final String strMndtFile, String amount, String productInfo,
                                           String firstName, String email, String udf1, String udf2, String udf3, String udf4,
                                           String udf5, String txnId, String additionalInfo1, String additionalInfo2,
                                           boolean testingTransaction, final String serviceProvider) {
        // Premium PayU hash. Fifteen values go into PremiumHashGenInputModel in constructor order,
        // with testingTransaction boxed through Boolean.valueOf. The dialog closes for every
        // response.
        mApiService.getPayuPremiumHashResponse(accessToken, new PremiumHashGenInputModel(strMndtFile, amount, productInfo,
                firstName, email, udf1, udf2, udf3, udf4, udf5, txnId, additionalInfo1, additionalInfo2,
                Boolean.valueOf(testingTransaction), serviceProvider)).
                enqueue(new HdfcCallback<PayuPremiumHashOutputModel>(HdfcApiEndPoint.API_SERIAL_NUMBER.get("api/payments/payu/premium-generatehash/")) {
                    @Override
                    public void onResponse(Call<PayuPremiumHashOutputModel> call,
                                           Response<PayuPremiumHashOutputModel> response) {
                        DialogUtils.cancelProgressDialog();
                        if (response.isSuccessful()) {
                            Logger.i(TAG, "getTxnHashResponseForPayZapp Success: " + response.code());
                            EventBus.getDefault().post(response.body());
                        } else if (response.code() == 500) {
                            Logger.i(TAG, "" + response.code());
                            DialogUtils.cancelProgressDialog();
                            EventBus.getDefault().post(new ErrorModel("Oops !!!\nSorry we could not complete your request. Kindly try again after sometime.\nRef : " + getApiSerialNumber()));
                        } else {
                            Logger.e(TAG, "getTxnHashResponseForPayZapp Failure: " + response.code());
                            HdfcApiClient.this.onApiFailure(response.errorBody(), getApiSerialNumber());
                        }
                    }
                });
    }

    /**
     * Provides transaction hash for PayZapp
     */
    public void getPayzappPremiumHashResponse(final String accessToken, String strMndtFile,
                                              String amount, String productInfo,
                                              String firstName, String email, String additionalInfo) {
        // Premium PayZapp hash using the shorter PremiumHashGenInputModel constructor. The dialog
        // closes for every response.
        mApiService.getPayzappPremiumHashResponse(accessToken, new PremiumHashGenInputModel(strMndtFile, amount, productInfo, firstName, email, additionalInfo)).
                enqueue(new HdfcCallback<PayzappPremiumHashOutputModel>(HdfcApiEndPoint.API_SERIAL_NUMBER.get("api/payments/payzapp/premium-generatehash/")) {
                    @Override
                    public void onResponse(Call<PayzappPremiumHashOutputModel> call,
                                           Response<PayzappPremiumHashOutputModel> response) {
                        DialogUtils.cancelProgressDialog();
                        if (response.isSuccessful()) {
                            Logger.i(TAG, "getTxnHashResponseForPayZapp Success: " + response.code());
                            EventBus.getDefault().post(response.body());
                        } else if (response.code() == 500) {
                            Logger.i(TAG, "" + response.code());
                            DialogUtils.cancelProgressDialog();
                            EventBus.getDefault().post(new ErrorModel("Oops !!!\nSorry we could not complete your request. Kindly try again after sometime.\nRef : " + getApiSerialNumber()));
                        } else {
                            Logger.e(TAG, "getTxnHashResponseForPayZapp Failure: " + response.code());
                            HdfcApiClient.this.onApiFailure(response.errorBody(), getApiSerialNumber());
                        }
                    }
                });
    }

    /**
     * Returns policy premium details
     */

    public Disposable getPolicyPremiumDetails(final String policy_no, final String source, final String fromWhichFragment) {

        // Holder so the anonymous observer can hand back its subscription
        final Disposable[] mDisposable = new Disposable[1];

        // Premium details for a policy with no Authorization header; source is sent in the request
        // body along with the number. Returns the Disposable captured in onSubscribe, which is
        // filled before the method returns.
        mApiService.getPolicyPremiumDetails(new AddHdfcPolicyRequestBody(policy_no, source))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HdfcObserverCallback<Response<PolicyPremiumDetailsModel>>(HdfcApiEndPoint.API_SERIAL_NUMBER.get("api/policy/get-policy-premium-details/"), true) {
                    @Override
                    public void onSuccess(Response<PolicyPremiumDetailsModel> response) {
                        // Dismissed for every status, before the code is checked.
                        DialogUtils.cancelProgressDialog();
                        Logger.i(HdfcApiClient.TAG, "getPolicyPremiumDetails: " + response.code());
                        if (response.isSuccessful()) {
                            // The analytics success event is recorded only for a 2xx reply.
                            AnalyticManager.trackFetchPolicy("Success", "");
                            // The policy number and fromWhichFragment are stamped onto the nested
                            // message, so the screen that asked can recognise its reply.
                            response.body().getResponse().getMessage().setPolicyNo(policy_no);
                            response.body().getResponse().getMessage().setTAG(fromWhichFragment);
                            EventBus.getDefault().post(response.body());
                        } else if (response.code() == 500) {
                            Logger.i(HdfcApiClient.TAG, "Policy Premium Details Error: " + response.message());
                            EventBus.getDefault().post(new ErrorModel("Oops !!!\nSorry we could not complete your request. Kindly try again after sometime.\nRef : " +
                                    getApiSerialNumber()));
                        } else if (response.code() == 401) {
                            Logger.i(HdfcApiClient.TAG, "" + response.code());
                            EventBus.getDefault().post(new UnauthorisedAccessErrorModel(true));
                        } else {
                            Logger.e(HdfcApiClient.TAG, "Fund Details Failure " + response.code());
                            HdfcApiClient.this.onApiFailure(response.errorBody(), getApiSerialNumber());
                        }
                    }

                    @Override
                    public void onSubscribe(@NotNull Disposable d) {
                        mDisposable[0] = d;
                    }
                });

        return mDisposable[0];
    }

    public void getProfileDetails(String accessToken) {
        // Profile details with a bearer header. A 401 posts the unauthorised event.
        Call<GetProfileResponse> mGetProfileResponseCall = mApiService.getProfile("bearer " + accessToken);
        mGetProfileResponseCall.enqueue(new HdfcCallback<GetProfileResponse>(HdfcApiEndPoint.API_SERIAL_NUMBER.get("api/account/get-profile/")) {
            @Override
            public void onResponse(Call<GetProfileResponse> call, Response<GetProfileResponse> response) {
                if (response.isSuccessful()) {
                    EventBus.getDefault().post(response.body());
                } else if (response.code() == 500) {
                    Logger.i(TAG, "Get Profile Error: " + response.message());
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

    public Call getStatesAndCities() {
        // States and cities from the branch-locator path. Success posts the inner getResponse()
        // payload. Returns the Call so the caller can cancel it.
        Call<BranchResponseModel> stateAndCities = mApiService.getStatesAndCities();
        stateAndCities.enqueue(new HdfcCallback<BranchResponseModel>(HdfcApiEndPoint.API_SERIAL_NUMBER.get("api/state-city/get/")) {

            @Override
            public void onResponse(Call<BranchResponseModel> call, Response<BranchResponseModel> response) {
                if (response.isSuccessful()) {
                    Logger.i(TAG, "getStatesAndCities Success: " + response.code());
                    // Subscribers receive the payload type, not BranchResponseModel.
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

    public Call getStateCityListJSON(int tenant, int portal, int version) {
        // State-city data as a raw JsonObject using form fields. The three ints are forwarded
        // positionally to version, offset and limit. Returns the Call so the caller can cancel it.
        Call<JsonObject> stateAndCities = mApiService.getstateCityListJSON(tenant, portal, version);
        stateAndCities.enqueue(new HdfcCallback<JsonObject>(HdfcApiEndPoint.API_SERIAL_NUMBER.get("api/state-city/get/")) {

            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                // The response body is serialized and logged before any status check, so this
                // runs for failures too.
                Logger.i(TAG, "STATE_CITY_RESPONSE" + (new Gson().toJson(response.body())));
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
                // Keeps the base failure handling and adds a log line.
                super.onFailure(call, t);
                Logger.i(TAG, "STATE_CITY_FAILURE" + t.toString());
            }
        });
        return stateAndCities;
    }

    public Call myAccountGenerateCodeApi(GenerateCodeRequestBody generateCodeRequestBody) {
        // Generate-code step of the My Account flow. The first log line runs for every status.
        Call<MyAccountResponseModel> getCodeCall = mApiService.myAccountGenerateCodeApi(generateCodeRequestBody);
        getCodeCall.enqueue(new HdfcCallback<MyAccountResponseModel>(HdfcApiEndPoint.API_SERIAL_NUMBER.get("api/account/myaccount-generate-code/")) {

            @Override
            public void onResponse(Call<MyAccountResponseModel> call, Response<MyAccountResponseModel> response) {
                Logger.i(TAG, "My Account generate Code  Success: " + response.code());
                if (response.isSuccessful()) {
                    // Handshake, logout, resend, verify and generate all post
                    // MyAccountResponseModel, so the serial stamped here is what lets subscribers
                    // tell those replies apart.
                    response.body().setApiIdentifier(getApiSerialNumber());
                    EventBus.getDefault().post(response.body());
                } else if (response.code() == 500) {
                    Logger.i(TAG, "" + response.code());
                    EventBus.getDefault().post(new ErrorModel("Oops !!!\nSorry we could not complete your request. Kindly try again after sometime.\nRef : " + getApiSerialNumber(), getApiSerialNumber()));
                } else if (response.code() == 401) {
                    EventBus.getDefault().post(new UnauthorisedAccessErrorModel(true));
                } else {
                    onApiFailureWithSerialNumber(response.errorBody(), getApiSerialNumber(), response.code());
                }
            }
        });
        return getCodeCall;
    }

    public void getUserAccountPolicyList(String accessToken, String poloicyType) {
        // Policy list for a type, with a bearer header and the type wrapped in
        // HandshakeApiRequestBody. Failures go through the token-clearing helper, and only the 500
        // branch closes the dialog.
        Call<AccountPolicyResponseModel> policyResponseModelCall = mApiService.getUserPolicyList("bearer " + accessToken, new HandshakeApiRequestBody(poloicyType));
        policyResponseModelCall.enqueue(new HdfcCallback<AccountPolicyResponseModel>(HdfcApiEndPoint.API_SERIAL_NUMBER.get("api/policy/policy-list/")) {

            @Override
            public void onResponse(Call<AccountPolicyResponseModel> call, Response<AccountPolicyResponseModel> response) {
                Logger.i(TAG, "getUserAccountPolicyList Success: " + response.code());
                if (response.isSuccessful()) {
                    EventBus.getDefault().post(response.body());
                } else if (response.code() == 500) {
                    Logger.i(TAG, "getUserAccountPolicyList Error: " + response.message());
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
     * Lists the user's evault documents with a bearer header.
     */
    public void getUserEvaultDocuments(String accessToken, final String sourceClass) {
        Call<EVaultDocumentResponseModel> retrofitCall = mApiService.getUserEvaultDocuments("bearer " + accessToken);
        retrofitCall.enqueue(new HdfcCallback<EVaultDocumentResponseModel>(HdfcApiEndPoint.API_SERIAL_NUMBER.get("api/evault/get-documents/")) {
            @Override
            public void onResponse(Call<EVaultDocumentResponseModel> call, Response<EVaultDocumentResponseModel> response) {
                Logger.i(TAG, "getUserEvaultDocuments Success: " + response.code());
                if (response.isSuccessful()) {
                    EVaultDocumentResponseModel response1 = response.body();
                    // sourceClass is tagged on the success body, the 500 error and parsed errors,
                    // so each requesting screen can filter its own replies.
                    response1.setSourceClass(sourceClass);
                    EventBus.getDefault().post(response.body());
                } else if (response.code() == 500) {
                    Logger.i(TAG, "" + response.code());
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

    public void getTxnHashResponseForPayZapp(String tokenId, String PK, String email, Boolean isAppTax) {
        // PayZapp transaction hash. tokenId goes unchanged into Authorization, and only the 500
        // branch closes the dialog.
        Call<PayzappPremiumHashOutputModel> getPayzappPayHashCall = mApiService.getTxnHashResponse(tokenId, new HashGenerationInputModel(PK, email, isAppTax));
        getPayzappPayHashCall.enqueue(new HdfcCallback<PayzappPremiumHashOutputModel>(HdfcApiEndPoint.API_SERIAL_NUMBER.get("api/payments/payzapp/generatehash/")) {
            @Override
            public void onResponse(Call<PayzappPremiumHashOutputModel> call, Response<PayzappPremiumHashOutputModel> response) {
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

    public void getTxnHashResponseForPayU(String tokenId, String username, String key, String password, String userCredentials, String productInfo, String email, String phone, String amount, String firstname, String OrderId, Boolean isMobile, Boolean isAppTax) {
        // PayU transaction hash built from twelve values in constructor order. The branches are
        // the same as the PayZapp variant.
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
        // Paynimo transaction hash using the three-value constructor. The branches are the same as
        // the other hash calls.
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

    public void getProposalInfo(String accessToken, String qnBNum, String language) {
        // Proposal form. accessToken, qnBNum and language fill Authorization, Content-Type and the
        // application_id query, in that order.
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
        // Rate-up details, with the token unchanged in Authorization and "application/json" as
        // Content-Type.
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
    public void mobileAppRatingApi(RatingInputModel ratingInputModel) {
        // Submits an app rating. Both outcomes are only logged and nothing is posted, so no screen
        // can wait on a reply.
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
        // Transaction history with a bearer header; Policy_No fills the Content-Type slot. Errors
        // use TransactionHistoryErrorDataModel instead of ErrorModel, and the 401 event also
        // carries sourceClassName.
        Call<TransactionHistoryResponseModel> getTransactionHistoryCall = mApiService.getTransactionHistory("bearer " + accessToken,Policy_No,transactionHistoryRequestModel);
        getTransactionHistoryCall.enqueue(new HdfcCallback<TransactionHistoryResponseModel>(HdfcApiEndPoint.API_SERIAL_NUMBER.get("api/payments/transaction-history/")) {
            @Override
            public void onResponse(Call<TransactionHistoryResponseModel> call, Response<TransactionHistoryResponseModel> response) {
                if (response.isSuccessful()) {
                    Logger.i(TAG, "getTransactionHistory Success: " + response.code());
                    EventBus.getDefault().post(response.body());
                } else if (response.code() == 500) {
                    Logger.i(TAG, "" + response.code());
                    EventBus.getDefault().post(new TransactionHistoryErrorDataModel("Oops !!!\nSorry we could not complete your request. Kindly try again after sometime.\nRef : " + getApiSerialNumber()));
                } else if (response.code() == 401) {
                    Logger.i(TAG, "" + response.code());
                    EventBus.getDefault().post(new UnauthorisedAccessErrorModel(true, sourceClassName));
                } else {
                    //notify fragment about failure
                    Logger.e(TAG, "getTransactionHistory Failure: " + response.code());

                    try {
                        // Parses the error body into the transaction-history error type and posts
                        // it as is, server detail included.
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
                        // A conversion failure posts the generic text in the same error type.
                        EventBus.getDefault().post(new TransactionHistoryErrorDataModel("Oops !!!\nSorry we could not complete your request. Kindly try again after sometime.\nRef : " + getApiSerialNumber()));
                    }
                }
            }

        });
    }

    public void getUserDetailsFromFacebook(final LoginResult loginResult) {
        // Asks the Facebook Graph API for the signed-in user's profile, then posts a
        // LoginInputModelForFbAndGoogle with provider "facebook" and the Facebook access token,
        // which is the type userLoginApiFromSocial accepts.
        GraphRequest request = GraphRequest.newMeRequest(
                loginResult.getAccessToken(),
                new GraphRequest.GraphJSONObjectCallback() {
                    @Override
                    public void onCompleted(
                            JSONObject object,
                            GraphResponse response) {
                        try {
                            // The token comes from the login result, not from the Graph reply.
                            String accessToken = loginResult.getAccessToken().getToken();
                            // Each name and email field is read only if present and defaults to an
                            // empty string, so a user who did not share an email still produces a
                            // login model.
                            String firstName = object.has("first_name") ? object.getString("first_name") : "";
                            String lastName = object.has("last_name") ? object.getString("last_name") : "";
                            String emailAddress = object.has("email") ? object.getString("email") : "";
                            EventBus.getDefault().post(new LoginInputModelForFbAndGoogle("facebook", emailAddress, firstName, lastName, accessToken));

                        } catch (JSONException e) {
                            // A JSON failure is logged and the Facebook session is logged out,
                            // without any message to the user.
                            Logger.e(TAG, e.getMessage());
                            LoginManager.getInstance().logOut();
                        } catch (Exception e) {
                            Logger.e(TAG, e.getMessage());
                            // Any other failure shows a message when a context exists and also
                            // logs out of Facebook.
                            if (mContext != null)
                                DialogUtils.displayMessage(mContext, mContext.getString(R.string.something_went_wrong));
                            LoginManager.getInstance().logOut();
                        }
                    }
                });
        Bundle parameters = new Bundle();
        // Field selection; picture{url} asks only for the URL inside picture.
        parameters.putString("fields", "email,first_name,last_name,picture{url}");
        request.setParameters(parameters);

        // Runs the Graph request asynchronously; nothing is posted until onCompleted runs.
        request.executeAsync();
    }


    public Call myAccountHandshakeApi(final HandshakeApiRequestBody myAccountModel) {
        // Handshake step of the My Account flow. The serial stamping and token-clearing failures
        // are the same as myAccountGenerateCodeApi. Returns the Call so the caller can cancel it.
        Call<MyAccountResponseModel> call = mApiService.myAccountHandshakeApi(myAccountModel);
        call.enqueue(new HdfcCallback<MyAccountResponseModel>(HdfcApiEndPoint.API_SERIAL_NUMBER.get("api/account/myaccount-handshake/")) {
            @Override
            public void onResponse(Call<MyAccountResponseModel> call, Response<MyAccountResponseModel> response) {
                Logger.i(TAG, "My Account handshake Success: " + response.code());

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

    public Call myAccountLogoutApi (final HandshakeApiRequestBody myAccountModel) {
        // Logout step of the My Account flow, with the same stamping and failure handling.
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

    public Call myAccountPolicyListApi(final HandshakeApiRequestBody myAccountModel) {
        // Policy list for My Account. It posts MyAccountPolicyListResponse with the serial
        // stamped; failures go through the token-clearing helper.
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

    public Call myAccountResendCodeApi(final ResendCodeRequestBody resendCodeModel) {
        // Resend-code step, with the same stamping and failure handling as the other My Account
        // calls.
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

    public Call myAccountVerifyCodeApi(final VerifyCodeRequestBody verifyCodeModel) {
        // Verify-code step, with the same stamping and failure handling as the other My Account
        // calls.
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

    public void onValidateRegisterOtp(RegisterVerifyOtpModel input, final String URL_ACTION) {
        // Verifies the registration OTP. Success posts the body before logging, only the 500
        // branch closes the dialog, and other failures are parsed.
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
                        DialogUtils.cancelProgressDialog();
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

    public void payZappPremiumTransactionSuccess(String authToken, String transId, String transReqId, String bankRefId) {
        // Reports a completed premium PayZapp payment. The reply is only logged, whatever its
        // status, and nothing is posted.
        Call<HashKeyModel> hashKeyModelCall = mApiService.payZappPremiumTransactionSuccess(authToken, new PayZappSuccessInputModel(transId, transReqId, bankRefId));
        hashKeyModelCall.enqueue(new HdfcCallback<HashKeyModel>(HdfcApiEndPoint.API_SERIAL_NUMBER.get("api/payments/payzapp/premium-success/")) {
            @Override
            public void onResponse(Call<HashKeyModel> call, Response<HashKeyModel> response) {
                Logger.i(TAG, "PayZapp Premium Transaction Complete Success: " + response.code());
            }
        });
    }

    public void payZappTransactionSuccess(String authToken, String transId, String transReqId, String bankRefId) {
        // Reports a completed PayZapp payment. As with the premium variant, the reply is only
        // logged.
        Call<HashKeyModel> hashKeyModelCall = mApiService.payZappTransactionSuccess(authToken, new PayZappSuccessInputModel(transId, transReqId, bankRefId));
        hashKeyModelCall.enqueue(new HdfcCallback<HashKeyModel>(HdfcApiEndPoint.API_SERIAL_NUMBER.get("api/payments/payzapp/success/")) {
            @Override
            public void onResponse(Call<HashKeyModel> call, Response<HashKeyModel> response) {
                Logger.i(TAG, "PayZapp Transaction Complete Success: " + response.code());
            }
        });
    }

    public void resendOtp(ResendOtpModel resendOtpInput) {
        // Resends the registration OTP. Only the 500 branch closes the dialog.
        Call<ValidateUserDataOutputModel> outputModelCall = mApiService.resendOtp(resendOtpInput);
        outputModelCall.enqueue(new HdfcCallback<ValidateUserDataOutputModel>(HdfcApiEndPoint.API_SERIAL_NUMBER.get("api/account/resend-otp/")) {
            @Override
            public void onFailure(Call<ValidateUserDataOutputModel> call, Throwable t) {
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

    public void resendOtpPcvc(String access_token, String requestId, PcvcResendOtpInputModel pcvcResendOtpInputModel) {
        // Resends the PCVC OTP. access_token and requestId fill Authorization and Content-Type.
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

    public void sendBookingConfirmEmail(String token, EmailMedicalConfmRequestModel emailMedicalConfmRequestModel) {
        // Sends the booking confirmation email request with the token and model as the two
        // interface arguments. A 401 posts the unauthorised event.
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

    public void sendOtpPcvc(String token, String requestId, PcvcOtpInputModel input) {
        // Starts PCVC by sending an OTP. token and requestId fill Authorization and Content-Type.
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

    public void setFundRedirectionDetails(String token, String policyNumber, JsonObject jsonObject) {

        // Premium redirection with a raw JSON body. The token is bearer-prefixed and policyNumber
        // fills the Content-Type slot.
        Call<SimpleResponseModel> responseModelCall = mApiService.setFundRedirection("bearer " + token, policyNumber, jsonObject);
        responseModelCall.enqueue(new HdfcCallback<SimpleResponseModel>(HdfcApiEndPoint.API_SERIAL_NUMBER.get("api/policy/premium-redirection/")) {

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

    public void setFundSwitchDetails(String token, String policyNumber, JsonObject jsonObject) {

        // Fund switch with the same header order and branches as the redirection call.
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

    public void submitAadhaarDetails(String token, LinkAadhaarInputModel requestModel) {

        // Links an Aadhaar number to a policy with a bearer header. Only the 500 branch closes the
        // dialog.
        Call<LinkAadhaarPojo> responseModelCall = mApiService.submitAadhaarDetails("bearer " + token, requestModel);
        responseModelCall.enqueue(new HdfcCallback<LinkAadhaarPojo>(HdfcApiEndPoint.API_SERIAL_NUMBER.get("api/policy/add-adhaar-to-policy/ ")) {
            @Override
            public void onResponse(Call<LinkAadhaarPojo> call, Response<LinkAadhaarPojo> response) {
                if (response.isSuccessful()) {
                    EventBus.getDefault().post(response.body());
                } else {
                    if (response.code() == 500) {
                        Logger.i(TAG, "submit aadhaar Error: " + response.message());
                        DialogUtils.cancelProgressDialog();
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


    //Contains a retrofit implementation of the REST API


    public void submitAppnMngrDocs(String authtoken, String applicationId,
                                   SubmitDocAppnMngrRequestModel submitDocAppnMngrRequestModel){
        // Submits uploaded application documents. authtoken and applicationId fill Authorization
        // and Content-Type, and the first log line runs for every response.
        mApiService.submitAppnMngrDocs(authtoken, applicationId, submitDocAppnMngrRequestModel)
                .enqueue(new HdfcCallback<SubmitDocAppnMngrResponseModel>(HdfcApiEndPoint.API_SERIAL_NUMBER.get("api/application-manager/submit-application-documents/")) {
                    @Override
                    public void onResponse(Call<SubmitDocAppnMngrResponseModel> call, Response<SubmitDocAppnMngrResponseModel> response) {
                        Logger.i(TAG, "Submit Document Appn Mngr Success: " + response.code());
                        if (response.isSuccessful())
                            EventBus.getDefault().post(response.body());
                        else if (response.code() == 500) {
                            Logger.i(TAG, "Submit Document Appn Mngr Error: " + response.message());
                            EventBus.getDefault().post(new ErrorModel("Oops !!!\nSorry we could not complete your request. Kindly try again after sometime.\nRef : " + getApiSerialNumber()));
                        } else if (response.code() == 401) {
                            Logger.i(TAG, "" + response.code());
                            EventBus.getDefault().post(new UnauthorisedAccessErrorModel(true));
                        } else {
                            Logger.e(TAG, "Submit Document Appn Mngr Failure " + response.code());
                            onApiFailure(response.errorBody(), getApiSerialNumber());
                        }
                    }
                });
    }

    public void submitFormApiC2I(final String authToken, String applicationId,
                                 JsonObject formRequest, @Nullable String otp){
        // C2I integrated form submission. authToken and applicationId go to source-code and
        // agent-code, formRequest is the body, and otp fills Authorization. A null otp is allowed,
        // in which case Retrofit leaves that header out. There is no 401 branch.
        mApiService.submitDynamicFormC2I(authToken, applicationId, formRequest, otp)
                .enqueue(new HdfcCallback<FormSubmitModel>(HdfcApiEndPoint.API_SERIAL_NUMBER.get("api/application/c2i/integrated/")) {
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

    public void submitFormApiC2PP(final String authToken, String applicationId,
                                  JsonObject formRequest, @Nullable String otp){
        // C2PP variant. Its interface declares Authorization before the body, and this call passes
        // otp before formRequest to match, so otp still fills Authorization.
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
        // C2R variant; the argument mapping is the same as the C2I submission.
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

    public void submitFormApiC2p3d(final String authToken, String applicationId,
                                 JsonObject formRequest, String otp){
        // C2P3D variant; otp is not marked nullable here.
        final Call<FormSubmitModel> call = mApiService.submitDynamicFormC2p3d(authToken, applicationId, formRequest, otp);
        // call.request() builds the OkHttp request without sending it; its string form shows the
        // method and URL.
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
        // CC variant; the mapping and branches are the same as the C2I submission.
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

    public void submitFormApiEH(final String authToken, String applicationId,
                                JsonObject formRequest, String otp){
        // Easy-health variant; the mapping and branches are the same as the C2I submission.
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

    public void updateEmail(String authtoken, String email, String otp){
        // Email change confirmed with an OTP. Every profile update below posts to the same
        // update-profile path and differs only in the identifier and the fields set on
        // UpdateProfileRequest.
        UpdateProfileRequest updateProfileRequest = new UpdateProfileRequest();
        updateProfileRequest.setEmail(email);
        updateProfileRequest.setOtp(otp);
        // The identifier "email" is what distinguishes this request from the other updates on the
        // same path.
        updateProfileRequest.setIdentifier("email");

        mApiService.updateEmail("bearer " + authtoken, updateProfileRequest)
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




    public void updateEmailGetToken(String authToken, String identifier, String email){
        // Same path, but without an OTP and with an identifier chosen by the caller. It posts
        // UpdateProfileGetTokenResponse, a different type from the one updateEmail posts.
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

    public void updatePhone(String authToken, String phone, String otp){
        // Phone change with the identifier "phone" and an OTP; it posts UpdateProfileResponse.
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

    public void updatePhoneGetToken(String authToken, String identifier, String phone){
        // Phone variant of the token request, with an identifier chosen by the caller; it posts
        // UpdateProfileGetTokenResponse.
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

    public void updateProfileAddress(String authToken, String address){
        // Address change with the identifier "others". The address, dob, gender, location and name
        // updates all post UpdateProfileResponse, so the type alone does not say which update
        // succeeded.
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
        // Date of birth change with the identifier "others".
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
        // Gender change with the identifier "others".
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

    public void updateProfileLocation(String authToken, String state, String city){
        // State and city change, both sent in one request with the identifier "others".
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

    public void updateProfileName(String authToken, String firstName, String lastName) {
        // First and last name change, sent together with the identifier "others".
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




    public void updateProfilePassword(String header, String oldPassword, String newPassword, String sourceClass) {
        // Password change through update-profile with the identifier "password"; the old and new
        // passwords are set on the request.
        UpdateProfileRequest updateProfileRequest = new UpdateProfileRequest();
        updateProfileRequest.setOldPassword(oldPassword);
        updateProfileRequest.setNePassword(newPassword);
        updateProfileRequest.setIdentifier("password");
        // The "bearer " prefix is added here, so callers pass the bare token.
        header = "bearer " + header;
        Call<UpdateProfileResponse> call = mApiService.updatePassword(header, updateProfileRequest);
        call.enqueue(new HdfcCallback<UpdateProfileResponse>(HdfcApiEndPoint.API_SERIAL_NUMBER
                .get("api/account/update-profile/")) {
            @Override
            public void onResponse(Call<UpdateProfileResponse> call, Response<UpdateProfileResponse> response) {
                if (response.isSuccessful()) {
                    // A non-null sourceClass is set on the success body, and it is passed on every
                    // error event, so the screen that asked can filter.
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
        // Multipart profile picture upload. The caller prepares both parts as RequestBody, and the
        // "bearer " prefix is added here.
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

    public void uploadAppMngrDoc(String header, String title,
                                 UploadDocAppMngrRequestModel uploadDocAppMngrRequestModel) {

        // Application-manager document upload. header goes unchanged into Authorization and title
        // into the Content-Type slot.
        Call<UploadDocAppMngrResponseModel> call = mApiService.uploadAppnMngrDoc(header, title,
                uploadDocAppMngrRequestModel);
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

    public void uploadDocument(String header, String applicationId, final UploadDocumentRequestModel requestModel) {
        // Application document upload. Every failure, 500 included, is reported as
        // UploadDocumentErrorModel, so the upload screen needs only that error type plus the
        // unauthorised event.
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

    public void uploadUserEvaultDocuments(String header, RequestBody filePart, RequestBody description,
											   RequestBody tag) {
        // Multipart evault upload. The "bearer " prefix is added here, and the three bodies are
        // forwarded positionally to the part slots the interface declares: file, tag, file_name.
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
        // Starts a forgot-password request with no Authorization header. Only the 500 branch
        // closes the dialog.
        Call<ForgotPasswordOutputModel> call = mApiService.forgotPassword(forgotPasswordInputModel);
        call.enqueue(new HdfcCallback<ForgotPasswordOutputModel>(HdfcApiEndPoint.API_SERIAL_NUMBER.get("api/account/forgot-password/")) {
            @Override
            public void onResponse(Call<ForgotPasswordOutputModel> call, Response<ForgotPasswordOutputModel> response) {
                if (response.isSuccessful()) {
                    Logger.i(TAG, "forgotPassword Success: " + response.code() + response.body());
                    EventBus.getDefault().post(response.body());
                } else if (response.code() == 500) {
                    Logger.i(TAG, response.code() + "");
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
        // Password login with no Authorization header.
        Call<LoginOutputModel> call = mApiService.loginUser(loginInputModel);
        call.enqueue(new HdfcCallback<LoginOutputModel>(HdfcApiEndPoint.API_SERIAL_NUMBER.get("api/account/login/")) {
            @Override
            public void onResponse(Call<LoginOutputModel> call, Response<LoginOutputModel> response) {
                if (response.isSuccessful()) {
                    Logger.i(TAG, "userLoginApi Success: " + response.code());
                    // Before posting, the identity and password from the request are copied into
                    // the response message, so the subscriber has them together with the reply.
                    response.body().getResponse().getMessage().setIdentity(loginInputModel.getIdentity());
                    response.body().getResponse().getMessage().setPassword(loginInputModel.getPassword());
                    EventBus.getDefault().post(response.body());
                } else if (response.code() == 500) {
                    Logger.i(TAG, response.code() + "");
                    DialogUtils.cancelProgressDialog();
                    // Both failure branches record a "Failed" login in analytics; the success
                    // branch records nothing here.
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
        // Social login through the same login endpoint.
        LoginInputModel loginInputModel = null;

        // A social model supplies identity, username, an empty password and the provider access
        // token. A null model sends an empty LoginInputModel.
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
                        // The error body is converted here directly instead of through
                        // onApiFailure, because the reply depends on the description code and on
                        // the login kind.
                        ErrorModel errorModel = (ErrorModel) HdfcApiClient.retrofit.responseBodyConverter(ErrorModel.class,
                                ErrorModel.class.getAnnotations()).convert(response.errorBody());

                        Logger.e(TAG, "userLoginApi Failure: " + errorModel.getDetail());
                        Logger.e(TAG, "userLoginApi Failure: " + response.code());

                        // The two description codes for too many attempts post just the detail
                        // String, which only String subscribers receive.
                        if (errorModel.getErrorDescriptionCode() != null && (errorModel.getErrorDescriptionCode()
                                .equalsIgnoreCase("attempts_greater_than_30") || errorModel.getErrorDescriptionCode()
                                .equalsIgnoreCase("invalid_no_of_attempts"))) {
                            EventBus.getDefault().post(errorModel.getDetail());
                        } else {
                            // Otherwise, a social login that has a token gets the detail set as
                            // its error and is re-posted as LoginInputModelForFbAndGoogle, so the
                            // social flow handles it; other logins get the detail String.
                            if (loginInputModelForFbOrGoogle != null && loginInputModelForFbOrGoogle.getAccessToken() != null) {
                                loginInputModelForFbOrGoogle.setError(errorModel.getDetail());
                                EventBus.getDefault().post(loginInputModelForFbOrGoogle);
                            } else {
                                EventBus.getDefault().post(errorModel.getDetail());
                            }
                        }

                    } catch (IOException e) {
                        // A conversion failure falls back to the generic ErrorModel.
                        Logger.e(TAG, e.getMessage());
                        EventBus.getDefault().post(new ErrorModel("Oops !!!\nSorry we could not complete your request. Kindly try again after sometime.\nRef : " + getApiSerialNumber()));
                    }
                }
            }
        });
    }

    public void userLogoutApi(String authorizationHeader) {

        // Server logout with a "Bearer " header. Every non-2xx response posts LogoutErrorResponse,
        // never ErrorModel.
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
                    // The 401 event uses the two-argument constructor with true; the other
                    // failures use the one-argument form.
                    EventBus.getDefault().post(new LogoutErrorResponse("Oops !!!\nSorry we could not complete your request. Kindly try again after sometime.\nRef : " + getApiSerialNumber(), true));
                } else {
                    Logger.i(TAG, response.code() + "");
                    EventBus.getDefault().post(new LogoutErrorResponse("Oops !!!\nSorry we could not complete your request. Kindly try again after sometime.\nRef : " + getApiSerialNumber()));
                }
            }
        });
    }

    public void userRegisterApi(final RegisterInputModel registerInputModel) {
        // Registers a user. Success attaches the request identity to the response, tracks
        // "Success" and builds an attribute map. A parsed failure tracks "Failure" and builds the
        // same map with status Failure. Both paths then send one af_registration event.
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
                    // A 500 returns early, so it records the analytics failure but sends no
                    // af_registration event.
                    return;
                } else {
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
                // Reached only after the success or parsed-failure branch has filled mMap.
                AppsFlyerEvents.trackEvent(mContext, "af_registration", mMap);
            }
        });
    }

    public void verifyAddHdfcPolicy(String authorizationHeader, VerifyHdfcPolicyRequestBody verifyHdfcPolicyRequest) {
        authorizationHeader = "bearer " + authorizationHeader;
        // Verifies a policy with a header that gets the "bearer " prefix here. The first log line
        // runs for every status.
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




    public void verifyDeleteHdfcPolicy(String accessToken, VerifyHdfcPolicyRequestBody verifyDeletePolicyRequestBody) {
        // Verifies a policy deletion with a bearer header. Success posts
        // DeleteHdfcPolicyResponseBody, the same type deleteHdfcPolicy posts.
        mApiService.verifyDeleteHdfcPolicy("bearer " + accessToken, verifyDeletePolicyRequestBody)
                .enqueue(new HdfcCallback<DeleteHdfcPolicyResponseBody>(HdfcApiEndPoint.API_SERIAL_NUMBER.get("api/policy/verify-delete-cp-policy/")) {
                    @Override
                    public void onResponse(Call<DeleteHdfcPolicyResponseBody> call, Response<DeleteHdfcPolicyResponseBody> response) {
                        Logger.i(TAG, "verify delete cp policy Success: " + response.code());
                        if (response.isSuccessful()) {
                            EventBus.getDefault().post(response.body());
                        } else if (response.code() == 500) {
                            Logger.i(TAG, "verify delete cp policy Error: " + response.message());
                            EventBus.getDefault().post(new ErrorModel("Oops !!!\nSorry we could not complete your request. Kindly try again after sometime.\nRef : " + getApiSerialNumber()));
                        } else if(response.code() == 401){
                            Logger.i(TAG, response.code()+"");
                            EventBus.getDefault().post(new UnauthorisedAccessErrorModel(true));
                        }else {
                            Logger.e(TAG, "verify delete cp policy Failure " + response.code());
                            onApiFailure(response.errorBody(), getApiSerialNumber());
                        }
                    }
                });

    }

    public void verifyOtpPcvc(String apiSerialNumber, String accessToken, PcvcVerifyOtpInputModel model) {
        // PCVC verification. The first two strings fill Authorization and Content-Type in the
        // order the interface declares.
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
         * Mobile CMS page data, with the slug as query and the request model as body. This and the
         * next seven declarations share the path and differ only in how the reply is typed; this
         * one errors on non-2xx.
         */
        @POST("api/renderer/get-mobile-page-data/")
        Single<HomePageDataModel> callCmsHomePageApi(@Body CmsDataRequest cmsDataRequest, @Query("slug") String slugName);

        /**
         * Same path, typed as the category page; a non-2xx reply errors the Single.
         */
        @POST("api/renderer/get-mobile-page-data/")
        Single<CategoryPageDataModel> callCmsCategoryPageApi(@Body CmsDataRequest cmsDataRequest, @Query("slug") String slugName);

        /**
         * Wrapped in Response so the client can branch on the status code.
         */
        @POST("api/renderer/get-mobile-page-data/")
        Single<Response<DynamicCMSPageDataResponse>> callCmsClaimPageApi(@Body CmsDataRequest cmsDataRequest, @Query("slug") String slugName);

        /**
         * Lead page reply, wrapped in Response.
         */
        @POST("api/renderer/get-mobile-page-data/")
        Single<Response<DynamicLeadPageDataResponse>> callDynamicLeadFormAPi(@Body CmsDataRequest cmsDataRequest, @Query("slug") String slugName);

        /**
         * Generic CMS page, wrapped in Response; used for the plan and FAQ pages.
         */
        @POST("api/renderer/get-mobile-page-data/")
        Single<Response<DynamicCMSPageDataResponse>> fetchDynamicCMSPageDataFromAPI(@Body CmsDataRequest cmsDataRequest, @Query("slug") String slugName);

        /**
         * The news call sends NewsDataRequest as the body instead of CmsDataRequest.
         */
        @POST("api/renderer/get-mobile-page-data/")
        Single<Response<NewsResponseModel>> fetchNewsData(@Body NewsDataRequest newsDataRequest, @Query("slug") String slugName);

        /**
         * Recommended plan reply, wrapped in Response.
         */
        @POST("api/renderer/get-mobile-page-data/")
        Single<Response<RecommendationPlan>> fetchRecommedationPlanAPI(@Body CmsDataRequest cmsDataRequest, @Query("slug") String slugName);

        /**
         * Product option page, wrapped in Response.
         */
        @POST("api/renderer/get-mobile-page-data/")
        Single<Response<DynamicCMSPageDataResponse>> fetchProductListItems(@Body CmsDataRequest cmsDataRequest, @Query("slug") String slugName);

        /**
         * Renderer config, with the input model as the body.
         */
        @POST("api/renderer/config/")
        Call<ConfigResponseModel> configApi(@Body ConfigInputModel configInputModel);

        /**
         * Disclaimers, a POST with no body or headers.
         */
        @POST("api/renderer/get-disclaimers/")
        Call<DisclaimerResponseModel> disclaimerApi();

        /**
         * Lead generation with source-code, agent-code and Authorization headers and the input
         * model as the body.
         */
        @POST("api/application/generate-lead/")
        Call<LeadGenerationOutputModel> generateLead(@Header("source-code") String sourceCode,
                                                     @Header("agent-code") String agentCode,
                                                     @Header("Authorization") String auth,
                                                     @Body LeadGenerationInputModel inputModel);

        /**
         * Form JSON for a product code; the Content-Type header parameter is named
         * apiSerialNumber.
         */
        @GET("api/application/get-form-json/")
        Call<FormBuilderModel> fetchDynamicForm(@Header("Content-Type") String apiSerialNumber, @Query("product_code") String productCode);

        /**
         * The query is fixed inside the path, so there is no product_code parameter.
         */
        @GET("api/application/get-form-json/?product_code=MyAccount")
        Call<MyAccountFormBuilderModel> fetchMyAccountDynamicForm(@Header("Content-Type") String apiSerialNumber);

        /**
         * This path has no api/ prefix and no trailing slash.
         */
        @GET("get-city-list")
        Call<GetCityListResponseModel> getCityList(@Header("Content-Type") String apiSerialNumber);

        /**
         * Fund performance product list, a GET with only a Content-Type header.
         */
        @GET("api/funds/get-nav-products-list/")
        Call<FundPerformanceProductListResponseModel> getFundsPerformanceResponse(@Header("Content-Type") String apiSerialNumber);

        /**
         * Funds for a product, with Content-Type and a body.
         */
        @POST("api/funds/get-product-funds/")
        Call<FundListResponseModel> getC2iFundsListResponse(@Header("Content-Type") String apiSerialNumber,
                                                            @Body FundListRequestModel fundListRequestModel);

        /**
         * Performance data for a fund, with Content-Type and a body.
         */
        @POST("api/funds/get-fund-performance-data/")
        Call<FundDetailResponseModel> getC2iFundsData(@Header("Content-Type") String apiSerialNumber,
                                                      @Body FundDetailRequestModel fundDetailRequestModel);

        /**
         * One evault document, with Authorization and a body naming it.
         */
        @POST("api/evault/get-document/")
        Call<FetchEvaultDocumentResponseBody> fetchEvaultDocument(@Header("Authorization") String authorization,
                                                                  @Body FetchDocumentRequestBody fetchDocumentRequestBody);

        /**
         * A PUT that renames an evault document.
         */
        @PUT("api/evault/edit-document-name/")
        Call<EditEvaultDocumentNameOutputModel> editEvaultDocumentName(@Header("Authorization") String authorization,
                                                                       @Body EditEvaultDocumentNameInputModel editDocumentNameInputModel);

        /**
         * Evault tags, a GET with no headers.
         */
        @GET("api/evault/get-document-tags/")
        Call<EVaultTagResponseModel> getEvaultDocumentTags();

        /**
         * Deletes application documents, with Authorization and a body.
         */
        @POST("api/application/delete-application-documents/")
        Call<DeleteDocumentOutputModel> deleteApplicationDocument(@Header("Authorization") String authorization,
                                                                  @Body DeleteDocumentInputModel deleteDocumentInputModel);

        @HTTP(method = "POST", path = "api/evault/delete-document/", hasBody = true)
        Call<UploadDocumentResponseOutputModel> deleteUserDocument(@Header("Authorization") String authorization,
                                                                   @Body DeleteDocumentRequestBody deleteDocumentRequestBody);

        /**
         * Policy details, with the number in AddHdfcPolicyRequestBody.
         */
        @POST("api/policy/get-cp-policy-details/")
        Call<HdfcPolicyResponsModel> getHdfcPolicyDetails(
                @Header("Authorization") String authorization,
                @Body AddHdfcPolicyRequestBody addHdfcPolicyRequestBody);

        /**
         * Deletes a linked policy, with the same body type.
         */
        @POST("api/policy/delete-cp-policy/")
        Call<DeleteHdfcPolicyResponseBody> deleteHdfcPolicyDetails(
                @Header("Authorization") String authorization,
                @Body AddHdfcPolicyRequestBody addHdfcPolicyRequestBody);

        /**
         * Adds a policy by number.
         */
        @POST("api/policy/add-hdfc-policy/")
        Call<AddHdfcPolicyOutputModel> addHdfcPolicy(
                @Header("Authorization") String authorization,
                @Body AddHdfcPolicyRequestBody addHdfcPolicyRequestBody);

        /**
         * Adds a custom policy from CustomPolicyModel.
         */
        @POST("api/policy/add-custom-policy/")
        Call<CustomPolicyResponseModel> addCustomPolicy(
                @Header("Authorization") String authorization,
                @Body CustomPolicyModel customPolicyModel);

        /**
         * Custom policy details, reusing AddHdfcPolicyRequestBody.
         */
        @POST("api/policy/get-custom-policy-details/")
        Call<CustomPolicyResponseModel> getCustomPolicyDetails(
                @Header("Authorization") String authorization,
                @Body AddHdfcPolicyRequestBody customPolicyModel);

        /**
         * Fund details for a policy.
         */
        @POST("api/policy/get-fund-details/")
        Call<FundDetailsModel> getFundDetails(
                @Header("Authorization") String authorization,
                @Body AddHdfcPolicyRequestBody addHdfPolicyWithoutPlanType);

        @HTTP(method = "POST", path = "api/policy/delete-custom-policy/", hasBody = true)
        Call<DeletePolicyResponseModel> deletePolicy(
                @Header("Authorization") String authorization,
                @Body DeletePolicyRequestBodyModel deleteCustomPolicyRequestBody);

        /**
         * Custom policy list, with only an Authorization header and no body.
         */
        @POST("api/policy/custom-policy-list/")
        Call<CustomPolicyResponseModelNew> getCustomPolicyList(
                @Header("Authorization") String authorization);

        /**
         * Application-manager calls from here take Authorization and then Content-Type before the
         * body or query.
         */
        @POST("api/application-manager/add-application/")
        Call<AddApplicationOutPutModel> addApplicationAPI(@Header("Authorization") String authorization
                , @Header("Content-Type") String content_type, @Body AddApplicationInputModel addApplicationInputModel);

        /**
         * Verifies the add-application OTP.
         */
        @POST("api/application-manager/verify-add-application/")
        Call<AddApplicationOtpOutputModel> addApplicationOtpAPI(@Header("Authorization") String authorization
                , @Header("Content-Type") String content_type,@Body AddApplicationOTPInputModel addApplOTPInputModel);

        /**
         * Books a medical appointment.
         */
        @POST("api/application-manager/book-appointment/")
        Call<MedicalBookConfirmOutputModel> bookConfirmMedical(@Header("Authorization") String authorization
                , @Header("Content-Type") String content_type,@Body MedicalBookConfirmInputModel medicalAppointmentInputModel);

        @HTTP(method = "PUT", path = "api/application-manager/application-documents/", hasBody = true)
        Call<DeleteDocumentResponseModel> deleteDocument(@Header("Authorization") String authorization
                , @Header("Content-Type") String content_type, @Body DeleteDocumentRequestModel deleteDocumentRequestModel);

        /**
         * Rate-up PayU hash.
         */
        @POST("api/payments/payu/rate-up-generatehash/")
        Call<RateUpPayUOutputModel> generatePayUHash(
                @Header("Authorization") String authorization, @Header("Content-Type") String content_type
                , @Body RateUpPayUInputModel rateupPayUInputModel);

        /**
         * Verify-add-application path, with the reply typed as RateUpPayZappOutputModel.
         */
        @POST("api/application-manager/verify-add-application/")
        Call<RateUpPayZappOutputModel> generatePayZappHash(
                @Header("Authorization") String authorization, @Header("Content-Type") String content_type
                , @Body RateUpPayZappInputModel rateupPayZapInputModel);

        /**
         * PCVC application data.
         */
        @POST("api/application-manager/get-application-data/")
        Call<ApplicationDetailsOutputModel> getApplicationDetailPcvc(
                @Header("Authorization") String authorization, @Header("Content-Type") String content_type
                , @Body ApplicationDetailsInputModel applicationDetailsInputModel);

        /**
         * Dispatch details for application_id.
         */
        @GET("api/application-manager/dispatch-details/")
        Call<DispatchDetailsResponseModel> getDispatchDecisionDetails(
                @Header("Authorization") String authorization, @Header("Content-Type") String content_type
                , @Query("application_id") String applicationId);

        /**
         * Dispatch delivery details for application_id.
         */
        @GET("api/application-manager/dispatch-delivery-details/")
        Call<DispatchDeliveryResponseModel> getDispatchDeliveryDetails(
                @Header("Authorization") String authorization, @Header("Content-Type") String content_type
                , @Query("application_id") String applicationId);

        /**
         * Document types for product_code.
         */
        @GET("api/application-manager/application-document-types/")
        Call<DocumentTypeResponseListModel> getApplicationDocumentType(
                @Header("Authorization") String authorization, @Header("Content-Type") String content_type, @Query("product_code") String productCode);

        /**
         * Incomplete applications with a body and a page query; two overloads below share the same
         * path.
         */
        @POST("api/application/get-incomplete-applications/")
        Call<GetIncompleteApplicatoinsModel> getIncompleteFormData(
                @Body GetIncompleteLeadApplication getIncompleteLeadApplication, @Query("page") int page);

        /**
         * C2I quote with source-code and agent-code headers.
         */
        @POST("api/application/c2i/get-quote/")
        Call<C2IQuoteResponse> getC2iQuoteResponse(@Header("source-code") String sourceCode,
                                                   @Header("agent-code") String agentCode,
                                                   @Body C2IQuoteInputModel c2IQuoteInputModel);

        /**
         * C2R quote with the same headers.
         */
        @POST("api/application/c2r/get-quote/")
        Call<C2RQuoteResponse> getC2rQuoteResponse(@Header("source-code") String sourceCode,
                                                   @Header("agent-code") String agentCode,
                                                   @Body C2RQuoteInputModel c2RQuoteInputModel);

        /**
         * Finalized quote returned as a raw JsonObject.
         */
        @POST("api/application/c2p3d/finalize-quote/")
        Call<JsonObject> getFinalizedQuote(@Header("source-code") String sourceCode,
                                           @Header("agent-code") String agentCode,
                                           @Header("Authorization") String auth,
                                           @Body FinalizedQuoteModel finalizedQuoteInputModel);

        /**
         * NAV history, with only a body.
         */
        @POST("api/funds/get-fund-nav/")
        Call<C2IGetNavHistoryResponse> getC2INavHistory(@Body C2IGetNavHistoryRequest c2IGetNavHistoryRequest);

        /**
         * A form-encoded body, so the two values are sent as URL-encoded fields, not JSON.
         */
        @POST("api/application/delete-incomplete-applications/")
        @FormUrlEncoded
        Call<DeleteIncompleteApplicationResponse> deleteIncompleteApplication(@Header("Authorization") String auth,
                                                                              @Field("quote_id") String quoteId,
                                                                              @Field("modified_at") String modifiedAt);


        /**
         * Accepts or rejects a counter offer.
         */
        @POST("api/application-manager/accept-reject-counter-offer/")
        Call<AcceptRejectRateUpResponse> acceptRejectRateUp (
                @Header("Authorization") String authorization, @Header("Content-Type") String content_type
                ,@Body AcceptRejectRateUpInputModel acceptRejectRateUpInputModel);


        /**
         * Branch lookup, with only a body.
         */
        @POST("api/get-branch-details/")
        Call<BankBranchDetailsResponseBody> getBankBranchDetails(@Body BankBranchDetailsRequestBody branchDetailsRequestBody);

        /**
         * Documents with status for application_id.
         */
        @GET("api/application-manager/application-documents/")
        Call<DocumentListWithStatusResponseModel> getApplicationDocWithStatus(@Header("Authorization") String authorization
                , @Header("Content-Type") String content_type, @Query("application_id") String applicationId);

        /**
         * Application steps, with application_id and product_code queries.
         */
        @GET("api/application-manager/application-steps/")
        Call<ApplicationStepsResponseModel> getApplicationStatus(@Header("Authorization") String authorization
                , @Header("Content-Type") String content_type, @Query("application_id") String applicationId,
                                                                 @Query("product_code") String productCode);

        /**
         * Change password, with only a body.
         */
        @POST("api/account/change-password/")
        Call<ChangePasswordOutputModel> changePassword(@Body ChangePasswordModel changePasswordModel);

        /**
         * Starts forgot password.
         */
        @POST("api/account/forgot-password/")
        Call<ForgotPasswordOutputModel> forgotPassword(@Body ForgotPasswordInputModel forgotPasswordInputModel);

        /**
         * Verifies the forgot-password code.
         */
        @POST("api/account/forgot-password-verify-code/")
        Call<ForgotPasswordVerifyOtpOutputModel> forgotPasswordVerifyOtpCode(@Body ForgotPasswordVerifyOtpCode forgotPasswordVerifyOtpInputModel);




        /**
         * Login, shared by password and social logins.
         */
        @POST("api/account/login/")
        Call<LoginOutputModel> loginUser(@Body LoginInputModel inputModel);


        /**
         * Registration, with a version segment in the path.
         */
        @POST("api/account/0.1/register/")
        Call<RegisterOutputModel> registerUser(@Body RegisterInputModel inputModel);

        /**
         * Verifies the registration OTP.
         */
        @POST("api/account/0.1/register-verify-code/")
        Call<RegisterVerifyOtpOutputModel> onValidateRegisterOtp(@Body RegisterVerifyOtpModel registerVerifyOtpModel);

        /**
         * Resends the OTP.
         */
        @POST("api/account/resend-otp/")
        Call<ValidateUserDataOutputModel> resendOtp(@Body ResendOtpModel resendOtpInputModel);


        /**
         * Sends a drop link, with an explicit Content-Type.
         */
        @POST("api/application/send-drop-link/")
        Call<DropLinkOutputModel> sendDropLinkDataApi(@Header("Content-Type") String content, @Body DropLinkInputModel inputModel);

        /**
         * Form-encoded overload: the token header, a modified_at field and a page query.
         */
        @FormUrlEncoded
        @POST("api/application/get-incomplete-applications/")
        Call<GetIncompleteApplicatoinsModel> getIncompleteFormData(@Header("Authorization") String token, @Field("modified_at") String modifiedAt,@Query("page") int pageNumber);

        /**
         * Incomplete applications for a product, with the token and a JSON body.
         */
        @POST("api/application/get-incomplete-applications/")
        Call<GetIncompleteApplicatoinsModel> getIncompleteFormDataForProduct(@Header("Authorization") String token, @Body GetIncompleteLeadApplication incompleteLeadApplication,@Query("page") int pageNumber);

        /**
         * Same body, but the reply is kept as a raw JsonObject.
         */
        @POST("api/application/get-incomplete-applications/")
        Call<JsonObject> getLeadSpecificIncompleteFormData(@Header("Authorization") String token, @Body GetIncompleteLeadApplication incompleteLeadApplication,@Query("page") int pageNumber);

        /**
         * Saves an incomplete application from a raw JSON body.
         */
        @POST("api/application/save-incomplete-application/")
        Call<JsonObject> postIncompleteFormData(@Header("source-code") String sourceCode,
                                                @Header("agent-code") String agentCode,
                                                @Header("Authorization") String header,
                                                @Body JsonObject jsonObject);


        /**
         * Integrated submission: source-code, agent-code, the body, then Authorization.
         */
        @POST("api/application/c2i/integrated/")
        Call<FormSubmitModel> submitDynamicFormC2I(@Header("source-code") String sourceCode,
                                                   @Header("agent-code") String agentCode,
                                                   @Body JsonObject jsonObject, @Header("Authorization") String header);

        /**
         * Easy-health submission, in the same order.
         */
        @POST("api/application/easy-health/integrated/")
        Call<FormSubmitModel> submitDynamicFormEH(@Header("source-code") String sourceCode,
                                                  @Header("agent-code") String agentCode,
                                                  @Body JsonObject jsonObject, @Header("Authorization") String header);

        /**
         * C2P3D submission, in the same order.
         */
        @POST("api/application/c2p3d/integrated/")
        Call<FormSubmitModel> submitDynamicFormC2p3d(@Header("source-code") String sourceCode,
                                                     @Header("agent-code") String agentCode,
                                                     @Body JsonObject jsonObject, @Header("Authorization") String header);

        /**
         * C2R submission, in the same order.
         */
        @POST("api/application/c2r/integrated/")
        Call<FormSubmitModel> submitDynamicFormC2R(@Header("source-code") String sourceCode,
                                                   @Header("agent-code") String agentCode,
                                                   @Body JsonObject jsonObject, @Header("Authorization") String header);

        /**
         * Here Authorization is declared before the body.
         */
        @POST("api/application/c2pp/integrated/")
        Call<FormSubmitModel> submitDynamicFormC2PP(@Header("source-code") String sourceCode,
                                                    @Header("agent-code") String agentCode, @Header("Authorization") String header,
                                                    @Body JsonObject jsonObject);

        /**
         * CC submission, in the usual order.
         */
        @POST("api/application/cc/integrated/")
        Call<FormSubmitModel> submitDynamicFormCC(@Header("source-code") String sourceCode,
                                                  @Header("agent-code") String agentCode,
                                                  @Body JsonObject jsonObject, @Header("Authorization") String header);


        /**
         * Form-encoded state-city request with version, offset and limit fields.
         */
        @FormUrlEncoded
        @POST("api/state-city/get/")
        Call<JsonObject> getstateCityListJSON(@Field("version") int version, @Field("offset") int offset, @Field("limit") int limit);


        /**
         * Static JSON config, a GET with no headers.
         */
        @GET("api/get-static-json/")
        Call<C2p3dConfigApiResponse> staticJsonApi();

        /**
         * App feedback, with only a body.
         */
        @POST("api/account/add-app-feedback/")
        Call<RatingOutputModel> mobileAppRatingApi(@Body RatingInputModel ratingInput);

        /**
         * Reads the branch-locator path.
         */
        @GET("api/utilities/branch-locator/")
        Call<BranchResponseModel> getStatesAndCities();

        /**
         * The part name carries escaped quotes, so the built Content-Disposition becomes
         * form-data; name="file"; filename="document". That turns the part into a file upload
         * without MultipartBody.Part. The parts are file, tag and file_name, in that order.
         */
        @Multipart
        @POST("api/evault/upload-document/")
        Call<UploadDocumentResponseOutputModel> uploadUserEvaultDocuments(@Header("Authorization") String header, @Part("file\"; filename=\"document\" ") RequestBody file, @Part("tag") RequestBody tag, @Part("file_name") RequestBody fileName);

        /**
         * Evault document list.
         */
        @GET("api/evault/get-documents/")
        Call<EVaultDocumentResponseModel> getUserEvaultDocuments(@Header("Authorization") String header);

        /**
         * All of the user's applications.
         */
        @GET("api/application-manager/applications/")
        Call<AllApplicationResponseModel> getUserAllApplications(@Header("Authorization") String header);

        /**
         * Proposal form for application_id.
         */
        @GET("api/application-manager/proposal-form/")
        Call<ProposalResponseModel> getProposalDetails(@Header("Authorization") String token,
                                                       @Header("Content-Type") String content,
                                                       @Query("application_id") String applicationId);

        /**
         * Rate-up details, with a body.
         */
        @POST("api/application-manager/get-rate-up-details/")
        Call<GetRateUpResponseModel> getRateUpDetails(@Header("Authorization") String token,
                                                      @Header("Content-Type") String content,
                                                      @Body GetRateUpDetailsInputModel inputModel);

        /**
         * Starts PCVC.
         */
        @POST("api/application-manager/start-pcvc/")
        Call<PcvcOtpOutputModel> sendOtpPcvc(@Header("Authorization") String token,
                                             @Header("Content-Type") String content,
                                             @Body PcvcOtpInputModel pcvcOtpInputModel);

        /**
         * Verifies the PCVC OTP.
         */
        @POST("api/application-manager/verify-pcvc/")
        Call<PcvcVerifyOtpOutputModel> verifyOtpPcvc(@Header("Authorization") String token,
                                                     @Header("Content-Type") String content,
                                                     @Body PcvcVerifyOtpInputModel pcvcOtpInputModel);

        /**
         * Resends the PCVC OTP.
         */
        @POST("api/application-manager/resend-otp-for-pcvc/")
        Call<PcvcResendOtpOutputModel> resendOtpPcvc(@Header("Authorization") String token,
                                                     @Header("Content-Type") String content,
                                                     @Body PcvcResendOtpInputModel pcvcResendOtpInputModel);

        /**
         * Application payment info.
         */
        @POST("api/application-manager/application-payment-info/")
        Call<ApplicationPaymentResponseModel> getPaymentApplication(@Header("Authorization") String token,
                                                                    @Header("Content-Type") String content,
                                                                    @Body ApplicationPaymentRequestModel applicationPaymentRequestModel);

        /**
         * PayU transaction hash.
         */
        @POST("api/payments/payu/generatehash/")
        Call<PayuPremiumHashOutputModel> getTxnHashResponseForPayU(@Header("Authorization") String token, @Body HashGenerationInputModel hashGenerationInputModel);

        /**
         * PayZapp transaction hash.
         */
        @POST("api/payments/payzapp/generatehash/")
        Call<PayzappPremiumHashOutputModel> getTxnHashResponse(@Header("Authorization") String token,
                                                               @Body HashGenerationInputModel hashGenerationInputModel);

        /**
         * Paynimo transaction hash.
         */
        @POST("api/payments/paynimo/generatehash/")
        Call<PaynimoPremiumHashOutputModel> getPaynimoTxnHashResponse(@Header("Authorization") String token,
                                                                      @Body HashGenerationInputModel inputModel);

        /**
         * PayZapp premium hash.
         */
        @POST("api/payments/payzapp/premium-generatehash/")
        Call<PayzappPremiumHashOutputModel> getPayzappPremiumHashResponse(@Header("Authorization") String token,
                                                                          @Body PremiumHashGenInputModel premiumHashGenInputModel);

        /**
         * PayU premium hash.
         */
        @POST("api/payments/payu/premium-generatehash/")
        Call<PayuPremiumHashOutputModel> getPayuPremiumHashResponse(@Header("Authorization") String token,
                                                                    @Body PremiumHashGenInputModel premiumHashGenInputModel);

        /**
         * State, city, area and pincode list, a GET with two headers.
         */
        @GET("api/application-manager/state-city-area-pincode-list/")
        Call<MedicalScheduleCityListModel> getMedicalScheduleCityList(@Header("Authorization") String token,
                                                                      @Header("Content-Type") String content);

        /**
         * Medical schedule details, with a body.
         */
        @POST("api/application-manager/get-medical-details/")
        Call<MedicalScheduleListModel> getMedicalScheduleList(@Header("Authorization") String token,
                                                              @Header("Content-Type") String content,
                                                              @Body MedicalScheduleInputModel inputModel);

        /**
         * Medical centres, with a body.
         */
        @POST("api/application-manager/get-medical-center/")
        Call<MedicalCentreOutputModel> getMedicalCentreNearArea(@Header("Authorization") String token,
                                                                @Header("Content-Type") String content,
                                                                @Body MedicalCentreInputModel medicalCentreInputModel);

        /**
         * Relative to BASE_URL like the other calls. A null city_id omits the query parameter
         * entirely.
         */
        @GET("application_manager/get-medical-center/")
        Call<MedicalCenterListResponseModel> getMedicalCenter(@Header("Authorization") String token,  @Query("city_id")Integer city_id);

        /**
         * Also relative to BASE_URL, and it declares no Authorization header.
         */
        @POST("application_manager/email_booking_confirmation")
        Call<EmailMedicalConfrmResposeModel> sendBookingConfirmEmail(@Header("Content-Type") String cntType,
                                                                     @Body EmailMedicalConfmRequestModel requestBody);

        /**
         * Uploads an application-manager document as JSON.
         */
        @POST("api/application-manager/application-documents/")
        Call<UploadDocAppMngrResponseModel> uploadAppnMngrDoc(@Header("Authorization") String token,
                                                              @Header("Content-Type") String content,
                                                              @Body UploadDocAppMngrRequestModel uploadDocAppMngrRequestModel);


        /**
         * Submits the uploaded documents.
         */
        @POST("api/application-manager/submit-application-documents/")
        Call<SubmitDocAppnMngrResponseModel> submitAppnMngrDocs(@Header("Authorization") String token,
                                                                @Header("Content-Type") String content,
                                                                @Body SubmitDocAppnMngrRequestModel submitAppnMngrDocRequestModel);

        /**
         * Uploads an application document; its path is under api/application/ rather than the
         * manager prefix.
         */
        @POST("api/application/upload-application-documents/")
        Call<UploadDocumentResponseModel> uploadDocument(@Header("Authorization") String token,
                                                         @Header("Content-Type") String content,
                                                         @Body UploadDocumentRequestModel uploadDocumentRequestModel);

        /**
         * Ten update-profile declarations share one path and one request type. They differ only in
         * name and, for the two GetToken ones, in the reply type.
         */
        @POST("api/account/update-profile/")
        Call<UpdateProfileResponse> updateName(@Header("Authorization") String token,@Body UpdateProfileRequest request);

        /**
         * Email update.
         */
        @POST("api/account/update-profile/")
        Call<UpdateProfileResponse> updateEmail(@Header("Authorization") String token,@Body UpdateProfileRequest request);

        /**
         * Phone token reply.
         */
        @POST("api/account/update-profile/")
        Call<UpdateProfileGetTokenResponse> updatePhoneGetToken(@Header("Authorization") String token,@Body UpdateProfileRequest request);

        /**
         * Email token reply.
         */
        @POST("api/account/update-profile/")
        Call<UpdateProfileGetTokenResponse> updateEmailGetToken(@Header("Authorization") String token,@Body UpdateProfileRequest request);

        /**
         * Phone update.
         */
        @POST("api/account/update-profile/")
        Call<UpdateProfileResponse> updatePhone(@Header("Authorization") String token,@Body UpdateProfileRequest request);

        /**
         * Password update.
         */
        @POST("api/account/update-profile/")
        Call<UpdateProfileResponse> updatePassword(@Header("Authorization") String token,@Body UpdateProfileRequest request);

        /**
         * Date of birth update.
         */
        @POST("api/account/update-profile/")
        Call<UpdateProfileResponse> updateDob(@Header("Authorization") String token,@Body UpdateProfileRequest request);

        /**
         * Gender update.
         */
        @POST("api/account/update-profile/")
        Call<UpdateProfileResponse> updateGender(@Header("Authorization") String token,@Body UpdateProfileRequest request);

        /**
         * Location update.
         */
        @POST("api/account/update-profile/")
        Call<UpdateProfileResponse> updateLocation(@Header("Authorization") String token,@Body UpdateProfileRequest request);

        /**
         * Address update.
         */
        @POST("api/account/update-profile/")
        Call<UpdateProfileResponse> updateAddress(@Header("Authorization") String token,@Body UpdateProfileRequest request);

        /**
         * PayZapp payment completion.
         */
        @POST("api/payments/payzapp/success/")
        Call<HashKeyModel> payZappTransactionSuccess(@Header("Authorization") String token, @Body PayZappSuccessInputModel inputModel);

        /**
         * PayZapp premium completion.
         */
        @POST("api/payments/payzapp/premium-success/")
        Call<HashKeyModel> payZappPremiumTransactionSuccess(@Header("Authorization") String token,
                                                            @Body PayZappSuccessInputModel inputModel);
        /**
         * Profile, a GET with Authorization.
         */
        @GET("api/account/get-profile/")
        Call<GetProfileResponse> getProfile(@Header("Authorization") String authorization);

        /**
         * The same escaped-quote trick as the evault upload, so the image_data part carries
         * filename="document".
         */
        @Multipart
        @POST("api/account/upload-profile-pic/")
        Call<UpdateProfilePicResponseModel> updateProfilePic(@Header("Authorization") String header, @Part("image_data\"; filename=\"document\" ") RequestBody file, @Part("file_name") RequestBody fileName);

        /**
         * Transaction history, with a body.
         */
        @POST("api/payments/transaction-history/")
        Call<TransactionHistoryResponseModel> getTransactionHistory(@Header("Authorization") String authorization,
                                                                    @Header("Content-Type") String content,
                                                                    @Body TransactionHistoryRequestModel transactionHistoryRequest);


        /**
         * My Account handshake.
         */
        @POST("api/account/myaccount-handshake/")
        Call<MyAccountResponseModel> myAccountHandshakeApi(@Body HandshakeApiRequestBody inputModel);

        /**
         * My Account code verification.
         */
        @POST("api/account/myaccount-verify-code/")
        Call<MyAccountResponseModel> myAccountVerifyCodeApi(@Body VerifyCodeRequestBody inputModel);

        /**
         * My Account code resend.
         */
        @POST("api/account/myaccount-resend-code/")
        Call<MyAccountResponseModel> myAccountResendCodeApi(@Body ResendCodeRequestBody inputModel);

        /**
         * Policy list by type, with Authorization.
         */
        @POST("api/policy/policy-list/")
        Call<AccountPolicyResponseModel> getUserPolicyList(@Header("Authorization") String authorization, @Body HandshakeApiRequestBody body);

        /**
         * My Account code generation.
         */
        @POST("api/account/myaccount-generate-code/")
        Call<MyAccountResponseModel> myAccountGenerateCodeApi(@Body GenerateCodeRequestBody inputModel);

        /**
         * My Account logout.
         */
        @POST("api/account/myaccount-logout/")
        Call<MyAccountResponseModel> myAccountLogoutApi(@Body HandshakeApiRequestBody inputModel);

        /**
         * My Account policy list.
         */
        @POST("api/account/myaccount-policy-list/")
        Call<MyAccountPolicyListResponse> myAccountPolicyListApi(@Body HandshakeApiRequestBody inputModel);

        /**
         * Logout, with a Content-Type and an Authorization header and no body.
         */
        @POST("api/account/logout/")
        Call<LogoutResponseModel> logoutUser(@Header("Content-Type") String content, @Header("Authorization") String authorization);

        /**
         * Employee validation, with only a body.
         */
        @POST("api/application/validate-employee/")
        Call<ValidateEmpResponseModel> validateEmp(@Body ValidateEmpInputModel inputModel);

        /**
         * Paynimo payment verification with a raw JSON body.
         */
        @POST("api/payments/paynimo/verify-payment/")
        Call<PaynimoPaymentStatusResponseModel> getPaynimoPaymentStatus( @Header("Content-Type") String content,@Header("Authorization") String authorization,@Body JsonObject paymentData);

        /**
         * Links an Aadhaar number to a policy.
         */
        @POST("api/policy/add-adhaar-to-policy/ ")
        Call<LinkAadhaarPojo> submitAadhaarDetails(@Header("Authorization") String token, @Body LinkAadhaarInputModel inputModel);

        /**
         * retrofit2.Response is written out in full here; it is the same type as the imported
         * Response.
         */
        @POST("api/policy/get-policy-premium-details/")
        Single<retrofit2.Response<PolicyPremiumDetailsModel>> getPolicyPremiumDetails(@Body AddHdfcPolicyRequestBody body);

        /**
         * Verifies a policy, with Authorization and a body.
         */
        @POST("api/policy/verify-hdfc-policy/")
        Call<VerifyHdfcPolicyOutputModel> verifyAddHdfcPolicy(@Header("Authorization") String token,
                                                              @Body VerifyHdfcPolicyRequestBody inputModel);

        /**
         * Verifies a policy deletion.
         */
        @POST("api/policy/verify-delete-cp-policy/")
        Call<DeleteHdfcPolicyResponseBody> verifyDeleteHdfcPolicy(@Header("Authorization") String token,
                                                                  @Body VerifyHdfcPolicyRequestBody inputModel);

        /**
         * Fund switch, with a raw JSON body.
         */
        @POST("api/policy/fund-switch/")
        Call<SimpleResponseModel> setFundSwitch( @Header("Authorization") String authorization,
                                    @Header("Content-Type") String content, @Body JsonObject jsonObject);

        /**
         * Premium redirection, with a raw JSON body.
         */
        @POST("api/policy/premium-redirection/")
        Call<SimpleResponseModel> setFundRedirection( @Header("Authorization") String authorization,
                                             @Header("Content-Type") String content, @Body JsonObject jsonObject);

        /**
         * List of values for NRI countries, wrapped in Response.
         */
        @POST("api/lov/get/")
        Single<retrofit2.Response<NriCountryResponseData>> getNriCountryDetails(@Body NriCountryRequestData countryRequestData);

    }
}
