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

/**
 * Singleton holding one Retrofit/OkHttp stack. Each call posts its result or error to the default
 * EventBus instead of returning it, so a subscriber must be registered before the response
 * arrives. Error events carry the endpoint's serial number, shown to the user as "Ref".
 */
public class HdfcApiClient {

    public static final String TAG = HdfcApiClient.class.getSimpleName();

    /**
     * Must be set before the first getInstance call. The constructor reads it both to choose the
     * certificate pins and as the Retrofit base URL, and a later change has no effect on the
     * cached instance.
     */
    public static  String BASE_URL ;

    public static final String APPLICATION_MANAGER_MOCK_BASE_URL = "http://mock-api.example/";

    /**
     * Reassigned by the constructor. The onApiFailure helpers use it to get the Gson converter for
     * ErrorModel error bodies.
     */
    public static Retrofit retrofit;

    private static HdfcApiClient instance;
    private Context mContext;
    private APIService mApiService;

    private HdfcApiClient(Context context) {
        // Only the application context is kept, so this long-lived singleton does not hold an
        // Activity.
        mContext = context.getApplicationContext();

        // Dates use a numeric zone offset such as +0530 for pattern Z. A timestamp ending in a
        // literal 'Z' does not match this pattern.
        Gson gson = new GsonBuilder()
                .setDateFormat("yyyy-MM-dd'T'HH:mm:ssZ")
                .create();

        String baseUrlString = "beta-api.example";

        CertificatePinner certificatePinner;
        OkHttpClient client = null;

        // The pins are chosen by host. If BASE_URL contains the first host string, its three pins
        // apply; any other URL gets the second set. OkHttp only checks pins whose pattern matches
        // the request host, so each pinned pattern must equal the host in BASE_URL. A handshake
        // passes if any one pinned key hash is in the served chain, so one certificate can be
        // replaced without breaking connections while another pinned key stays in the chain.
        if(BASE_URL.contains("mobapp.example")){
            baseUrlString = "mobapp.example";

            certificatePinner = new CertificatePinner.Builder()
                    .add(baseUrlString, "sha256/6nf+h/PBu7MZZncvAW+08IAi6jOB64J2g9YKWLNR78o=")
                    .add(baseUrlString, "sha256/zUIraRNo+4JoAYA7ROeWjARtIoN4rIEbCpfCRQT6N6A=")
                    .add(baseUrlString, "sha256/FEzVOUp4dF3gI0ZVPRJhFbSJVXR+uQmMH65xhs1glH4=")
                    .build();
        }else{
            baseUrlString = "beta-api.example";
            certificatePinner = new CertificatePinner.Builder()
                    .add(baseUrlString, "sha256/aTu0mDPqNUyrwK0HSFfyF+tKwzTXO8xQYonR2QgI91k=")
                    .add(baseUrlString, "sha256/FEzVOUp4dF3gI0ZVPRJhFbSJVXR+uQmMH65xhs1glH4=")
                    .build();
        }

        // If building the TLSv1 context throws, the catch below builds a client with the default
        // socket factory and the same pins, timeouts and interceptor. That way client is set on
        // every path before Retrofit is built.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT) {

            // Older devices: use a TLSv1 socket factory that disables SSLv3
            try {
                SSLContext sslContext = SSLContext.getInstance("TLSv1");
                // Null arguments select the default key managers, trust managers and random
                // source.
                sslContext.init(null, null, null);
                OkHttpClient.Builder builder = null;
                NoSSLv3SocketFactory noSSLv3Factory = new NoSSLv3SocketFactory(sslContext.getSocketFactory());

                // Keep these settings in step with the two builders below; only the socket factory
                // differs.
                builder = new OkHttpClient.Builder()
                        .certificatePinner(certificatePinner)
                        .connectTimeout(60, TimeUnit.SECONDS)
                        .readTimeout(60, TimeUnit.SECONDS)
                        .writeTimeout(60, TimeUnit.SECONDS)
                        .addInterceptor(new LoggingInterceptor(mContext))
                        .sslSocketFactory(noSSLv3Factory);

                client = builder.build();

            } catch (Exception exc) {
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
            // Devices above API 19 use the platform socket factory, with the same 60-second
            // connect, read and write timeouts.
            client = new OkHttpClient.Builder()
                    .certificatePinner(certificatePinner)
                    .connectTimeout(60, TimeUnit.SECONDS)
                    .readTimeout(60, TimeUnit.SECONDS)
                    .writeTimeout(60, TimeUnit.SECONDS)
                    .addInterceptor(new LoggingInterceptor(context))
                    .build();
        }

        // The converter uses the Gson instance above. The RxJava2 adapter lets APIService methods
        // return RxJava 2 types as well as Call.
        retrofit = new Retrofit.Builder()
                .baseUrl(BASE_URL)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();

        mApiService = getAPIServiceEndPoint();
    }

    /**
     * The context only matters on the first call. Later calls return the existing client whatever
     * context is passed.
     */
    public static HdfcApiClient getInstance(Context context){
        if(instance == null)
            instance = new HdfcApiClient(context);

        return instance;
    }

    private void clearAccountData() {
    }
    /**
     * Returns "" when the map size equals the number in medicalNumber, and otherwise the value
     * stored under that key. Example: with 3 entries, "3" gives "" and "2" gives the value for
     * "2". A non-numeric medicalNumber throws NumberFormatException.
     */
    private String getNextValue(TreeMap<String,String> availableTimings, String medicalNumber) {
        if(availableTimings.size() == Integer.parseInt(medicalNumber) ){
            return "";
        }else{
            return availableTimings.get(medicalNumber);
        }
    }
    /**
     * Returns "" only when the map is smaller than the number in value. Example: with 3 entries,
     * "4" gives "" but "3" looks up key "3".
     */
    private String getWidgetValue(TreeMap<String,String> dockerWidgetReferenceKeyMap, String value) {
        if(dockerWidgetReferenceKeyMap.size() < Integer.parseInt(value) ){
            return "";
        }else{
            return dockerWidgetReferenceKeyMap.get(value);
        }
    }

    /**
     * Parses the error body into ErrorModel, tags it with the serial number and fills the default
     * text when detail is empty. Any exception while converting or reading falls back to a generic
     * ErrorModel with the same Ref, so either path posts one error event.
     */
    private void onApiFailure(ResponseBody responseBody, int apiSerialNumber) {
        try {
            ErrorModel apiError = (ErrorModel) retrofit.responseBodyConverter(ErrorModel.class, ErrorModel.class.getAnnotations()).convert(responseBody);
            Logger.e(TAG, "Error is " + apiError.getDetail());
            apiError.setApiIdentifier(apiSerialNumber);

            if(TextUtils.isEmpty(apiError.getDetail())){
                apiError.setDetail("Oops !!!\nSorry we could not complete your request. Kindly try again after sometime.\nRef : "+apiSerialNumber);
            }


            EventBus.getDefault().post(apiError);
        } catch (Exception e) {
            Logger.e(TAG, e.getMessage());
            ErrorModel errorModel = new ErrorModel("Oops !!!\nSorry we could not complete your request. Kindly try again after sometime.\nRef : "+apiSerialNumber, apiSerialNumber);
            EventBus.getDefault().post(errorModel);        }

    }

    /**
     * Same as above, but also records the source class when className is not null. Only
     * IOException is caught here, so other exceptions from conversion propagate to the callback.
     */
    private void onApiFailure(ResponseBody responseBody, String className, int apiSerialNumber) {
        try {
            ErrorModel apiError = (ErrorModel) retrofit.responseBodyConverter(ErrorModel.class, ErrorModel.class.getAnnotations()).convert(responseBody);
            Logger.e(TAG, "Error is " + apiError.getDetail());
            if(className != null){
                apiError.setSourceClass(className);
            }

            apiError.setApiIdentifier(apiSerialNumber);

            if(TextUtils.isEmpty(apiError.getDetail())){
                apiError.setDetail("Oops !!!\nSorry we could not complete your request. Kindly try again after sometime.\nRef : "+apiSerialNumber);
            }

            EventBus.getDefault().post(apiError);
        } catch (IOException e) {
            Logger.e(TAG, e.getMessage());


            // The fallback keeps className and the serial number, so subscribers that match on
            // either still receive it.
            ErrorModel errorModel = new ErrorModel("Oops !!!\nSorry we could not complete your request. Kindly try again after sometime.\nRef : "+apiSerialNumber, className);
            errorModel.setApiIdentifier(apiSerialNumber);

            EventBus.getDefault().post(errorModel);        }

    }

    /**
     * Posts a new ErrorModel built only from detail and serial number, so other fields of the
     * parsed body are not forwarded. A 400 whose error code equals ACCOUNT_401_ERROR_CODE first
     * clears the stored account access token. If getErrorDescriptionCode returns null, the
     * comparison throws, the token is left as is, and the generic message is posted.
     */
    private void onApiFailureWithSerialNumber(ResponseBody responseBody, int apiSerialNumber, int responseCode) {
        try {
            ErrorModel apiError = (ErrorModel) retrofit.responseBodyConverter(ErrorModel.class, ErrorModel.class.getAnnotations()).convert(responseBody);
            Logger.e(TAG, "Error is " + apiError.getDetail());
            if(responseCode == 400 && apiError.getErrorDescriptionCode().equalsIgnoreCase(mContext.getString(R.string.ACCOUNT_401_ERROR_CODE))){
                Utilities.clearMyAccountAccessToken(mContext);
            }
            if(TextUtils.isEmpty(apiError.getDetail())){
                apiError.setDetail("Oops !!!\nSorry we could not complete your request. Kindly try again after sometime.\nRef : "+apiSerialNumber);
            }
            EventBus.getDefault().post(new ErrorModel(apiError.getDetail(), apiSerialNumber));
        } catch (Exception e) {
            Logger.e(TAG, e.getMessage());
            EventBus.getDefault().post(new ErrorModel("Oops !!!\nSorry we could not complete your request. Kindly try again after sometime.\nRef : "+apiSerialNumber, apiSerialNumber));
        }
    }

    /**
     * A 500 response and a network failure post ConfigErrorModel, not ErrorModel. Other non-2xx
     * codes go through onApiFailure and arrive as ErrorModel, so config screens need both
     * subscriptions.
     */
    public void configAPI(ConfigInputModel inputModel) {
       Call<ConfigResponseModel> call = mApiService.configApi( inputModel);
        // The path string must match the key in HdfcApiEndPoint.API_SERIAL_NUMBER exactly,
        // including the trailing slash.
        final Integer currentSerialNumber = HdfcApiEndPoint.API_SERIAL_NUMBER.get("api/renderer/config/");

       call.enqueue( new HdfcCallback<ConfigResponseModel>(currentSerialNumber) {
           @Override
           public void onResponse(Call<ConfigResponseModel> call, Response<ConfigResponseModel> response) {
               if (response.isSuccessful()) {
                   Logger.i(TAG, "ConfigResponseModel Success: " + response.code());
                   // The body is serialized again only for the log line.
                   String val = new Gson().toJson(response.body());
                   Logger.i(TAG, "ConfigResponseModel: "+val);
                   EventBus.getDefault().post(response.body());
               } else if (response.code() == 500) {
                   Logger.i(TAG, "" + response.code());

                   ConfigErrorModel errorModel = new ConfigErrorModel("Oops !!!\nSorry we could not complete your request. Kindly try again after sometime.\nRef : "+currentSerialNumber);
                   EventBus.getDefault().post(errorModel);
               } else {
                   Logger.e(TAG, "configapi Failure: " + response.code());
                   onApiFailure(response.errorBody(), currentSerialNumber);
               }
           }

           @Override
           public void onFailure(Call<ConfigResponseModel> call, Throwable t) {
               Logger.e(TAG, t.getMessage());
               ConfigErrorModel errorModel = new ConfigErrorModel("Oops !!!\nSorry we could not complete your request. Kindly try again after sometime.\nRef : "+currentSerialNumber);
               EventBus.getDefault().post(errorModel);
           }



        });



    }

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
                    // On 500 this branch closes the progress dialog before posting; the other
                    // branches do not close it here.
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

    public void addCustomPolicy(final String accessToken, CustomPolicyModel customPolicyModel) {
        // The "bearer " prefix is added here, as in addHdfcPolicy and deleteApplicationDocument.
        // bookMedicalConfirm and the add-application calls pass accessToken to the service
        // unchanged.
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


    public void addHdfcPolicy(String accessToken, AddHdfcPolicyRequestBody hdfcPolicyRequestBody) {
        Call<AddHdfcPolicyOutputModel>  call = mApiService.addHdfcPolicy("bearer "+accessToken,hdfcPolicyRequestBody);
        final Integer currentSerialNumber = HdfcApiEndPoint.API_SERIAL_NUMBER.get("api/policy/add-hdfc-policy/");
        call.enqueue(new HdfcCallback<AddHdfcPolicyOutputModel>(currentSerialNumber) {
            @Override
            public void onResponse(Call<AddHdfcPolicyOutputModel> call, Response<AddHdfcPolicyOutputModel> response) {
                // Logged for every response code, before success is checked.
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
     * The returned Call is already enqueued, so calling enqueue or execute on it again throws
     * IllegalStateException. The result still arrives through EventBus.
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
     * accessToken and requestId are forwarded to the service as given.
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
}
