package com.ralnovel.activities.api;

import android.support.annotation.Nullable;
import com.google.gson.JsonObject;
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
import com.ralnovel.activities.models.errormodel.ErrorModel;
import com.ralnovel.activities.models.errormodel.UnauthorisedAccessErrorModel;
import com.ralnovel.activities.models.fundperformance.FundPerformanceProductListResponseModel;
import com.ralnovel.activities.models.incompleteFormData.GetIncompleteApplicatoinsModel;
import com.ralnovel.activities.models.incompleteFormData.GetIncompleteLeadApplication;
import com.ralnovel.activities.models.myAccount.AddHdfcPolicyRequestBody;
import com.ralnovel.activities.models.premiumHash.PaynimoPaymentStatusResponseModel;
import com.ralnovel.activities.models.premiumHash.PayuPremiumHashOutputModel;
import com.ralnovel.activities.models.premiumHash.PayzappPremiumHashOutputModel;
import com.ralnovel.activities.models.premiumHash.PremiumHashGenInputModel;
import com.ralnovel.activities.utils.DialogUtils;
import com.ralnovel.activities.utils.Logger;

import de.greenrobot.event.EventBus;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import org.jetbrains.annotations.NotNull;

import retrofit2.Call;
import retrofit2.Response;

public class HdfcApiClient {

    /**
     * This class is a REST API client for the mobile app.
     */

    public static final String TAG;
    private APIService mApiService;

    /**
     * This method fetches the fund details of a policy.
     */
    public void getFundDetails(final String accessToken, final String policyNo) {
        mApiService.getFundDetails("bearer " + accessToken,
                new AddHdfcPolicyRequestBody(policyNo))
                .enqueue(new HdfcCallback<FundDetailsModel>(HdfcApiEndPoint.API_SERIAL_NUMBER.get("api/policy/get-fund-details/")) {
                    @Override
                    public void onResponse(Call<FundDetailsModel> call,
                                           Response<FundDetailsModel> response) {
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
                            HdfcApiClient.this.onApiFailureWithSerialNumber(response.errorBody(), getApiSerialNumber(), response.code());
                        }
                    }
                });
    }

    /**
     * It will provide NRI countries list
     */
    public void getNriCountries() {
        mApiService.getNriCountryDetails(new NriCountryRequestData())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HdfcObserverCallback<Response<NriCountryResponseData>>(HdfcApiEndPoint.API_SERIAL_NUMBER.get("api/lov/get/"), false) {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onSuccess(Response<NriCountryResponseData> response) {
                        if (response.isSuccessful()) {
                            Logger.i(HdfcApiClient.TAG, "getNriCountries Success: " + response.code());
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

        mApiService.getPolicyPremiumDetails(new AddHdfcPolicyRequestBody(policy_no, source))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HdfcObserverCallback<Response<PolicyPremiumDetailsModel>>(HdfcApiEndPoint.API_SERIAL_NUMBER.get("api/policy/get-policy-premium-details/"), true) {
                    @Override
                    public void onSuccess(Response<PolicyPremiumDetailsModel> response) {
                        DialogUtils.cancelProgressDialog();
                        Logger.i(HdfcApiClient.TAG, "getPolicyPremiumDetails: " + response.code());
                        if (response.isSuccessful()) {
                            AnalyticManager.trackFetchPolicy("Success", "");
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
}
