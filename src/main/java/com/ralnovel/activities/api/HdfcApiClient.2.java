package com.ralnovel.activities.api;

import android.content.Context;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.ralnovel.activities.formbuilder.models.FormBuilderModel;
import com.ralnovel.activities.models.applicationManagerModels.Documents.DeleteDocumentRequestModel;
import com.ralnovel.activities.models.applicationManagerModels.Documents.DeleteDocumentResponseModel;
import com.ralnovel.activities.models.disclaimer.DisclaimerResponseModel;
import com.ralnovel.activities.models.errormodel.ErrorModel;
import com.ralnovel.activities.models.errormodel.UnauthorisedAccessErrorModel;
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
import com.ralnovel.activities.models.myAccount.AddHdfcPolicyRequestBody;
import com.ralnovel.activities.models.myAccount.DeleteHdfcPolicyResponseBody;
import com.ralnovel.activities.models.myAccount.DeletePolicyRequestBodyModel;
import com.ralnovel.activities.models.myAccount.DeletePolicyResponseModel;
import com.ralnovel.activities.utils.DialogUtils;
import com.ralnovel.activities.utils.Logger;
import com.ralnovel.activities.utils.SharedPreferenceUtils;

import de.greenrobot.event.EventBus;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Each call reports its outcome by posting to the default EventBus rather than returning it, so
 * subscribers tell results apart by the posted type and by fields copied onto it here.
 */
public class HdfcApiClient {
    public static final String TAG = HdfcApiClient.class.getSimpleName();
    private Context mContext;
    private HdfcApiClient.APIService mApiService;

    /**
     * accessToken is passed through unchanged. Unlike the other calls here, no "bearer " prefix is
     * added, so the caller must supply the full header value.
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
     * documentId must be a decimal integer string. Integer.parseInt throws NumberFormatException
     * on anything else, including null, before any request is sent.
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

    public void deleteHdfcPolicy(String accessToken, String policyNumber, boolean isResendApiFlow) {

        AddHdfcPolicyRequestBody apiRequest = new AddHdfcPolicyRequestBody(policyNumber);
        mApiService.deleteHdfcPolicyDetails("bearer " + accessToken, apiRequest).enqueue(new HdfcCallback<DeleteHdfcPolicyResponseBody>(HdfcApiEndPoint.API_SERIAL_NUMBER.get("api/policy/delete-cp-policy/")) {
            @Override
            public void onResponse(Call<DeleteHdfcPolicyResponseBody> call, Response<DeleteHdfcPolicyResponseBody> response) {
                if (response.isSuccessful()) {
                    Logger.i(TAG, "deleteHdfcPolicy Success: " + response.code());
                    // The policy number is attached to the response so subscribers know which
                    // policy was removed. isResendApiFlow travels with it so they can tell a
                    // resend from a first attempt.
                    response.body().getResponse().setPolicyNo(policyNumber);
                    response.body().setResendApiResponse(isResendApiFlow);
                    EventBus.getDefault().post(response.body());
                } else if (response.code() == 500) {
                    Logger.i(TAG, "" + response.code());
                    // Only the 500 path closes the progress dialog here. On the other paths the
                    // dialog is left to whoever handles the posted event.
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
     * A null or empty token sends an empty Authorization value instead of a bare "Bearer " prefix.
     * This call uses a capital "Bearer", while the others use "bearer ".
     */
    public void deleteIncompleteApplication(String accessToken, String applicationNo, String formId, long applicationId, String productCode) {
        String accessTokenBearer = "";
        if (accessToken != null && !accessToken.isEmpty())
            accessTokenBearer = "Bearer " + accessToken;

        mApiService.deleteIncompleteApplication(accessTokenBearer, applicationNo, formId).enqueue(new HdfcCallback<DeleteIncompleteApplicationResponse>(HdfcApiEndPoint.API_SERIAL_NUMBER.get("api/application/delete-incomplete-applications/")) {
            @Override
            public void onResponse(Call<DeleteIncompleteApplicationResponse> call, Response<DeleteIncompleteApplicationResponse> response) {
                // The progress dialog is closed before branching, so every HTTP outcome dismisses
                // it.
                DialogUtils.cancelProgressDialog();
                if (response.isSuccessful()) {
                    // applicationId and productCode are copied onto the response because
                    // subscribers need them to find the deleted row.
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
     * The Call is returned so the caller can cancel it. Results still arrive only through
     * EventBus.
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
     * The one-element array lets the anonymous observer store its Disposable in a local that the
     * method can then return. RxJava calls onSubscribe during subscribe(), before subscribeOn
     * moves the work to the io scheduler, so the slot is already set when the method returns.
     */
    public Disposable fetchClaimPageData(CmsDataRequest dynamicCMSDataRequest) {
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
        return disposable[0];
    }

    /**
     * Same flow as fetchClaimPageData but for the slug's plan data. Here the 500 ErrorModel also
     * carries the serial number as its second argument.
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
     * sourceClass is attached to the success body, the 500 ErrorModel and the onApiFailure call.
     * This lets the screen that asked pick out its own reply when several screens listen for the
     * same types.
     */
    public void fetchEvaultDocument(String accessToken, String documentId, String sourceClass) {
        Logger.d("EVAULT => ", documentId);
        mApiService.fetchEvaultDocument("bearer "+accessToken, new FetchDocumentRequestBody(documentId)).enqueue(new HdfcCallback<FetchEvaultDocumentResponseBody>(HdfcApiEndPoint.API_SERIAL_NUMBER.get("api/evault/get-document/")) {
            @Override
            public void onResponse(Call<FetchEvaultDocumentResponseBody> call, Response<FetchEvaultDocumentResponseBody> response) {
                if (response.isSuccessful()) {
                    Logger.i(TAG, "fetchEvaultDocument Success: " + response.code());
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
     * The page's widget keys are laid out by index. Index 0 names the content entry holding the
     * tab categories, and each later index names one accordion of questions.
     */
    public Disposable fetchFaqDetailsOfProducts(CmsDataRequest dynamicCMSDataRequest) {
        final Disposable[] disposable = new Disposable[1];
        mApiService.fetchDynamicCMSPageDataFromAPI(dynamicCMSDataRequest, dynamicCMSDataRequest.getSlug()).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).map(response -> {
                    if (response.isSuccessful()) {
                        DynamicCMSPageDataResponse dynamicCMSPageDataResponse = response.body();
                        JsonObject contentJsonObject = dynamicCMSPageDataResponse.getContent();
                        String dataKey = getNextValue(dynamicCMSPageDataResponse.getWidgets(), String.valueOf(0));
                        // Expected path is content[key].data.categories.content, an array of
                        // objects that each have a "title". If any step is absent or of another
                        // JSON type, Gson throws and the stream ends in onError.
                        JsonArray categoriesContent = contentJsonObject.get(dataKey).getAsJsonObject().get("data").getAsJsonObject().get("categories").getAsJsonObject().get("content").getAsJsonArray();
                        // Tab names keep the order of the categories array.
                        String[] groupTabsNames = new String[categoriesContent.size()];
                        for (int i = 0; i < categoriesContent.size(); i++) {
                            groupTabsNames[i] = categoriesContent.get(i).getAsJsonObject().get("title").getAsString();
                        }
                        Map<String, ArrayList<FaqModel>> faqModelArrayListMap = new HashMap<>();
                        int widgetNo = 1;
                        // The loop stops only once the map holds one entry per widget except
                        // widget 0. For example, 4 widgets need 3 accordion entries.
                        while (faqModelArrayListMap.size() < dynamicCMSPageDataResponse.getWidgets().size() - 1) {
                            String accordionWidgetKey = getNextValue(dynamicCMSPageDataResponse.getWidgets(), widgetNo + "");
                            // An empty key skips that index without adding an entry, but widgetNo
                            // still advances so the next index is tried.
                            if (!accordionWidgetKey.isEmpty()) {
                                JsonObject accordionData = contentJsonObject.get(accordionWidgetKey).getAsJsonObject().get("data").getAsJsonObject();
                                ArrayList<FaqModel> faqModelArrayList = new ArrayList<>();
                                for (JsonElement questionAnswerElement : accordionData.get("content").getAsJsonArray()) {
                                    // FaqModel gets the answer from data.text first and the
                                    // question from heading second.
                                    faqModelArrayList.add(new FaqModel(questionAnswerElement.getAsJsonObject().get("data").getAsJsonObject().get("text").getAsString(), questionAnswerElement.getAsJsonObject().get("heading").getAsString()));
                                }
                                // Entries are keyed by accordion title. A repeated title replaces
                                // the earlier list and does not raise the map size.
                                faqModelArrayListMap.put(accordionData.get("title").getAsString(), faqModelArrayList);
                            }
                            widgetNo++;
                        }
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
                    // Any exception from parsing above, or from the request itself, lands here and
                    // becomes the generic error with the faq serial as reference.
                    @Override
                    public void onError(@NotNull Throwable e) {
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
     * The form is looked up by product code. The code is read from shared preferences under
     * fetchFormFor in upper case, using the default locale, so fetchFormFor must not be null.
     */
    public Call fetchFormData(String fetchFormFor, String sourceClass) {
        // The first argument is the content type sent with the request.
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
                    // Unauthorised replies are not separated out here. Every non-500 failure goes
                    // to onApiFailure, tagged with sourceClass.
                    onApiFailure(response.errorBody(), sourceClass, getApiSerialNumber());
                }
            }
        });
        return formDetailsModelCall;
    }
}
