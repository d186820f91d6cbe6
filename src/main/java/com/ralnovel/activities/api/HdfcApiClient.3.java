package com.ralnovel.activities.api;

import android.content.Context;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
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
import com.ralnovel.activities.models.errormodel.ErrorModel;
import com.ralnovel.activities.models.errormodel.UnauthorisedAccessErrorModel;
import com.ralnovel.activities.models.homeAndCategory.CmsDataRequest;
import com.ralnovel.activities.models.homeAndCategory.DynamicCMSPageDataResponse;
import com.ralnovel.activities.models.homeAndCategory.HomeAndCategoryPageDataModel;
import com.ralnovel.activities.models.homeAndCategory.NewsDataRequest;
import com.ralnovel.activities.models.homeAndCategory.NewsResponseModel;
import com.ralnovel.activities.models.homeAndCategory.RecommendationPlan;
import com.ralnovel.activities.models.loginregister.ForgotPasswordVerifyOtpCode;
import com.ralnovel.activities.models.loginregister.ForgotPasswordVerifyOtpOutputModel;
import com.ralnovel.activities.models.myAccount.formModel.MyAccountFormBuilderModel;
import com.ralnovel.activities.models.productoption.ProductOptionListModel;
import com.ralnovel.activities.models.productoption.ProductOptionModel;
import com.ralnovel.activities.utils.DialogUtils;
import com.ralnovel.activities.utils.Logger;
import com.ralnovel.activities.utils.SharedPreferenceUtils;

import de.greenrobot.event.EventBus;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * Wraps the APIService calls. Results never come back as return values; they are posted on
 * EventBus. Success posts the response body. A 500 or a parse failure posts an ErrorModel. A 401,
 * where handled, posts UnauthorisedAccessErrorModel. Other codes go to onApiFailure. The Rx-based
 * requests subscribe on the io scheduler and deliver on the main thread.
 */
public class HdfcApiClient {

    public static final String TAG = HdfcApiClient.class.getSimpleName();
    /**
     * Static, so one instance is shared by every HdfcApiClient.
     */
    public static Retrofit retrofit;
    private APIService mApiService;
    private Context mContext;

//Home And Category Page -----------------------------------------------------------------------------------------------------------------------------------

    public Disposable fetchHomeAndCategoryPageData(CmsDataRequest homeUrl, CmsDataRequest categoryUrl) {
        // A one-element array is used because the anonymous observer can only write to an
        // effectively final local. RxJava calls onSubscribe synchronously inside subscribe(), so
        // disposable[0] is already set when it is returned below.
        final Disposable[] disposable = new Disposable[1];
        Single<DynamicCMSPageDataResponse> homeObservable = mApiService.callCmsHomePageApi(homeUrl, homeUrl.getSlug())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());

        Single<DynamicCMSPageDataResponse> categoryObservable = mApiService.callCmsCategoryPageApi(categoryUrl, categoryUrl.getSlug())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());

        // zip runs the home and category requests side by side and emits once, only after both
        // succeed. If either fails, the other is disposed and no HomeAndCategoryPageDataModel is
        // posted, so subscribers always get both pages together.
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
        final Disposable[] disposable = new Disposable[1];
        // Same holder pattern as the home page fetch: the Disposable is captured in onSubscribe
        // before subscribe() returns.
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
                            // Any failure while unpacking the page is caught here and posted as
                            // the generic error, so a malformed page never throws out of
                            // onSuccess. Examples are a null body, or a widget reference with no
                            // entry in the content, which makes get() return null.
                            try {
                                dynamicLeadPageDataResponse = value.body();
                                JsonObject contents = dynamicLeadPageDataResponse.getContent();

                                // The widget reference found with key "0" names the content entry
                                // whose object is parsed into the lead form.
                                String widgetReference1 = HdfcApiClient.this.getNextValue(dynamicLeadPageDataResponse.getWidgets(), String.valueOf(0));
                                JsonObject jsonObject1 = contents.get(widgetReference1).getAsJsonObject();
                                Gson gson = new Gson();
                                FormBuilderDataForLeadPage formBuilderDataForLeadPage = gson.fromJson(jsonObject1, FormBuilderDataForLeadPage.class);

                                EventBus.getDefault().post(formBuilderDataForLeadPage);
                            } catch (Exception e) {
                                Logger.i(HdfcApiClient.TAG, e.getMessage() + "");
                                // The serial number appears at the end of the message text and is
                                // also passed separately in the ErrorModel.
                                EventBus.getDefault().post(new ErrorModel("Oops !!!\nSorry we could not complete your request. Kindly try again after sometime.\nRef : " + getApiSerialNumber(),
                                        getApiSerialNumber()));
                            }

                        } else {
                            // A 500 gets the fixed message. Any other unsuccessful code hands the
                            // error body and this request's serial number to onApiFailure.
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
        final Disposable[] disposable = new Disposable[1];

        // The slug from the request is also passed as a separate argument, so the request must
        // carry it before this call.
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
                    // Unlike the other requests, non-500 failures here also pass the HTTP status
                    // code along with the serial number.
                    HdfcApiClient.this.onApiFailureWithSerialNumber(response.errorBody(), getApiSerialNumber(), response.code());
                }
            }
        });
        return call;
    }


//Product Options Buying -----------------------------------------------------------------------------------------------------------------------------------

    public Disposable fetchProductOptions(String slug) {
        final Disposable[] disposable = new Disposable[1];
        // The request body is built from the slug, the stored CMS mobile host and an empty list.
        // The slug is passed again as the second service argument.
        CmsDataRequest cmsData = new CmsDataRequest(slug, SharedPreferenceUtils.getInstance(mContext).getCmsMobileHost(), new ArrayList<String>());
        mApiService.fetchProductListItems(cmsData, slug)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(response -> {
                    if (response.isSuccessful()) {
                        DynamicCMSPageDataResponse dynamicCMSPageDataResponse = response.body();
                        JsonObject contents = dynamicCMSPageDataResponse.getContent();

                        // listReferenceId keeps references in index order, and the map gives each
                        // reference's model. A reference whose data parses to null is still added
                        // to the list but gets no map entry.
                        ArrayList<String> listReferenceId = new ArrayList<String>();
                        Map<String, ProductOptionListModel> mapReferenceModel = new HashMap<String, ProductOptionListModel>();

                        int i = 0;
                        if (dynamicCMSPageDataResponse.getWidgets() != null) {
                            // Widgets are looked up by the string indexes "0", "1", "2" and so on.
                            // The loop stops only once the map holds as many models as there are
                            // widgets. An empty reference or a null model adds nothing to that
                            // count.
                            while (mapReferenceModel.size() < dynamicCMSPageDataResponse.getWidgets().size()) {
                                String widgetReference1 = getWidgetValue(dynamicCMSPageDataResponse.getWidgets(), Integer.toString(i));
                                if (!widgetReference1.isEmpty()) {
                                    JsonObject jsonObject1 = contents.get(widgetReference1).getAsJsonObject();
                                    JsonObject jsonObject = jsonObject1.get("data").getAsJsonObject();
                                    listReferenceId.add(widgetReference1);
                                    Gson gson = new Gson();
                                    ProductOptionListModel commonData = gson.fromJson(jsonObject, ProductOptionListModel.class);
                                    if (commonData != null) {
                                        mapReferenceModel.put(widgetReference1, commonData);
                                    }
                                }
                                i++;
                            }
                        }
                        ProductOptionModel productOptionModel = new ProductOptionModel(listReferenceId, mapReferenceModel);
                        return productOptionModel;
                    } else {
                        if (response.code() == 500) {
                            Logger.i(TAG, response.code() + "");
                            // getApiSerialNumber() belongs to the callback and can't be reached
                            // from this lambda, so the serial is read directly by the
                            // "product_buying" key.
                            EventBus.getDefault().post(new ErrorModel("Oops !!!\nSorry we could not complete your request. Kindly try again after sometime.\nRef : " + HdfcApiEndPoint.API_SERIAL_NUMBER.get("product_buying")));
                            // RxJava 2 does not allow map to return null. It raises a
                            // NullPointerException that ends the stream in onError below, so
                            // onSuccess is not reached on this path.
                            return null;
                        } else {
                            Logger.e(TAG, "fetchNewsDataFailure: " + response.code());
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
                        // Only a non-null model is posted, so a missing result never reaches
                        // subscribers as an event from this branch.
                        if (productOptionModel != null)
                            EventBus.getDefault().post(productOptionModel);
                    }

                    // This override replaces the base callback's error handling for this request.
                    // Any failure, including the null returned from map, posts the generic
                    // message.
                    @Override
                    public void onError(@NotNull Throwable throwable) {
                        EventBus.getDefault().post(new ErrorModel("Oops !!!\nSorry we could not complete your request. Kindly try again after sometime.\nRef : " + getApiSerialNumber()));
                    }
                });

        return disposable[0];
    }

//Recommended Plan -----------------------------------------------------------------------------------------------------------------------------------

    public Disposable fetchRecommendationPlan(final CmsDataRequest recommendationPlan) {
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
        mApiService.forgotPasswordVerifyOtpCode(forgetPasswordVerifyOtpCode).enqueue(new HdfcCallback<ForgotPasswordVerifyOtpOutputModel>(HdfcApiEndPoint.API_SERIAL_NUMBER.get("api/account/forgot-password-verify-code/")) {
            @Override
            public void onResponse(Call<ForgotPasswordVerifyOtpOutputModel> call, Response<ForgotPasswordVerifyOtpOutputModel> response) {
                if (response.isSuccessful()) {
                    Logger.i(TAG, "forgotPasswordVerifyOtpCode Success: " + response.code());
                    EventBus.getDefault().post(response.body());

                } else {
                    if (response.code() == 500) {
                        Logger.i(TAG, response.code() + "");
                        // Only the 500 branch dismisses the progress dialog in this method.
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
        // The model's constructor takes emailId before firstname, the reverse of this method's
        // parameter order. customerId and applicationNo go to the service call, not into the body.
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
        // The "Bearer " prefix is added here, so callers pass the bare token.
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
        // The token is passed on as given. Unlike getAllApplications, no "Bearer " prefix is added
        // here.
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
     * Creates the service lazily from the static retrofit, which must be assigned before the first
     * call. The fetch methods read mApiService directly, so this must have run once before any of
     * them is used.
     */
    public APIService getAPIServiceEndPoint() {
        if (mApiService == null) {
            mApiService = retrofit.create(APIService.class);
        }
        return mApiService;
    }
}
