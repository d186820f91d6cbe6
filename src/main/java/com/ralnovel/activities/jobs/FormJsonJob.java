/*
 * Downloads the dynamic form definition for one product and caches it on the device. onRun
 * upper-cases the product type and looks up its product code in SharedPreferenceUtils. It then
 * tries the same request up to three times, stopping at the first successful response. On success
 * the product form goes into Reservoir and its JSON version into shared preferences, both keyed by
 * the form's status value. Three failed responses end the job quietly; only a thrown error re-runs
 * it with exponential backoff.
 */
package com.ralnovel.activities.jobs;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.anupcowkur.reservoir.Reservoir;
import com.birbit.android.jobqueue.Job;
import com.birbit.android.jobqueue.Params;
import com.birbit.android.jobqueue.RetryConstraint;
import com.ralnovel.activities.api.HdfcApiClient;
import com.ralnovel.activities.formbuilder.models.FormBuilderModel;
import com.ralnovel.activities.utils.Logger;
import com.ralnovel.activities.utils.SharedPreferenceUtils;

import retrofit2.Call;
import retrofit2.Response;

public class FormJsonJob extends Job {
    private static final String TAG = FormJsonJob.class.getSimpleName();

    private String productType;
    private boolean runCronJobForAll = false;

    private static final int PRIORITY = 1;

    private final int API_CALL_COUNT = 3;


    public FormJsonJob(String productType){
        // The single-instance id is the product type alone, so only one fetch per product waits in
        // the queue at a time.
        super(new Params(PRIORITY)
                .requireNetwork()
                .persist()
                .singleInstanceBy(productType)
                .addTags(productType));
        this.productType = productType;
    }

    public FormJsonJob(String productType, boolean runCronJobForAll) {
        super(new Params(PRIORITY)
                .requireNetwork()
                .persist()
                .singleInstanceBy(productType)
                .addTags(productType));
        this.productType = productType;
        this.runCronJobForAll = runCronJobForAll;
    }

    @Override
    public void onAdded() {
        Logger.d(TAG ,"Form Json Job added to queue for product " + productType);
        Logger.d("hdfc_job","Form Json Job added to queue for product " + productType);
    }

    @Override
    public void onRun() throws Throwable {
        Logger.d(TAG, "Job's onRun called");

        /* The C2PP form json is not fetched by this job */
        if (productType.equals("C2PP")){
            Logger.d(TAG, "Job's skip C2PP call");
            return;
        }

        // Upper-casing lets "c2i" and "C2I" resolve to the same product code, but the C2PP check
        // above is case-sensitive, so only an exact "C2PP" is skipped.
        Call<FormBuilderModel> formBuilderModelCall = HdfcApiClient.getInstance(getApplicationContext()).getAPIServiceEndPoint().fetchDynamicForm("application/json",SharedPreferenceUtils.getInstance(getApplicationContext()).getProductCode(productType.toUpperCase()));
        boolean isSuccess = false;
        for(int i=0;i<API_CALL_COUNT && isSuccess==false && formBuilderModelCall != null;++i){
            // A Call may only be executed once, so each attempt runs a clone. An IOException from
            // execute leaves the loop and is handled by shouldReRunOnThrowable.
            Response<FormBuilderModel> response = formBuilderModelCall.clone().execute();
            if(response.isSuccessful()){
                FormBuilderModel formBuilderModel = response.body();
                SharedPreferenceUtils.getInstance(getApplicationContext()).setSplashApiVersion(formBuilderModel.getResponse().getProductForm().getStatus(), formBuilderModel.getResponse().getProductJsonVersion());
                Reservoir.put(formBuilderModel.getResponse().getProductForm().getStatus(), formBuilderModel.getResponse().getProductForm());
                Logger.i(TAG, productType+ " saveFormJson success");

                isSuccess = true;
            }
            else
               Logger.e(TAG, "getFormJson Api Failure " + response.code()+productType);
        }
    }

    @Override
    protected void onCancel(int cancelReason, @Nullable Throwable throwable) {

    }

    @Override
    protected RetryConstraint shouldReRunOnThrowable(@NonNull Throwable throwable, int runCount, int maxRunCount) {
        return RetryConstraint.createExponentialBackoff(runCount, 1000);
    }

}
