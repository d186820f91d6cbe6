/*
 * Sends a drop-link request for one saved application after a three-minute delay, once the network
 * is available. onRun reads the form key and looks up the application's lead number by row id in
 * that product's store. It then posts the number in a DropLinkInputModel through the API client.
 * The request is enqueued asynchronously, so onRun returns as soon as it is sent, and the callback
 * only logs the outcome.
 */
package com.ralnovel.activities.jobs;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.birbit.android.jobqueue.Job;
import com.birbit.android.jobqueue.Params;
import com.birbit.android.jobqueue.RetryConstraint;
import com.ralnovel.activities.api.HdfcApiClient;
import com.ralnovel.activities.api.HdfcApiEndPoint;
import com.ralnovel.activities.api.HdfcCallback;
import com.ralnovel.activities.managers.productManager.C2I_PolicyPersonalDetailsManager;
import com.ralnovel.activities.managers.productManager.C2R_PolicyPersonalDetailsManager;
import com.ralnovel.activities.managers.productManager.C2p3dLeadUserModelManager;
import com.ralnovel.activities.managers.productManager.CancerCarePolicyDetailsManager;
import com.ralnovel.activities.managers.productManager.EHP_PlanDetailsManager;
import com.ralnovel.activities.models.droplink.DropLinkInputModel;
import com.ralnovel.activities.models.droplink.DropLinkOutputModel;
import com.ralnovel.activities.utils.Logger;

import retrofit2.Call;
import retrofit2.Response;

public class DropLinkJob extends Job {
    public static final String TAG = DropLinkJob.class.getSimpleName();

    private static final int PRIORITY = 1;

    /**
     * Row id of the application in the product's local store, passed to each manager's
     * loadByRowId.
     */
    private Long applicationId;
    private String formKey;

    public DropLinkJob(long applicationId, String formKey) {
        // The ids combine application id and form key: 42 and "C2I" give group "42C2I" and
        // single-instance id "42C2IDropLinkJob". Jobs for the same application and product
        // therefore run one at a time, and a second one is not queued while the first waits. The
        // delay is 3*60*1000 = 180000 ms.
        super(new Params(PRIORITY)
                .requireNetwork()
                .persist()
                .singleInstanceBy(applicationId + formKey + TAG)
                .groupBy(applicationId + formKey)
                .setDelayMs(3*60*1000)
                .delayInMs(3*60*1000)
                .addTags(applicationId + formKey + TAG));
        this.applicationId = applicationId;
        this.formKey = formKey;
    }

    @Override
    public void onAdded() {
        Logger.d(TAG, "DropLink Job added to queue. Single Instance ID: " + getSingleInstanceId() + " Group ID: " + getRunGroupId());
    }

    @Override
    public void onRun() throws Throwable {
        Logger.d(TAG, "DropLink onRun called. Single Instance ID: " + getSingleInstanceId() + " Group ID: " + getRunGroupId());

        // A null key would make the switch in getLeadNumber throw, so the job ends here without a
        // request.
        if(formKey == null){
            return;
        }

        String leadNumber = getLeadNumber();

        // Unknown form keys, and records whose lead number is null, end the job without sending
        // anything.
        if(leadNumber == null ){
            return;
        }

        DropLinkInputModel dropLinkInputModel = new DropLinkInputModel(leadNumber);
        Logger.d(TAG, dropLinkInputModel.toString());

        HdfcApiClient.getInstance(getApplicationContext())
                .getAPIServiceEndPoint()
                .sendDropLinkDataApi("application/json", dropLinkInputModel)
                .enqueue(new HdfcCallback<DropLinkOutputModel>(HdfcApiEndPoint.API_SERIAL_NUMBER.get("api/application/send-drop-link/")) {
                    @Override
                    public void onFailure(Call<DropLinkOutputModel> call, Throwable t) {
                        Logger.e(TAG, t.getMessage());
                    }

                    @Override
                    public void onResponse(Call<DropLinkOutputModel> call, Response<DropLinkOutputModel> response) {
                        if(response.isSuccessful()){
                            Logger.d(TAG, response.body().getResponse().toString());
                        } else {
                            Logger.e(TAG, response.errorBody().toString());
                        }
                    }
                });
    }

    @Override
    protected void onCancel(int cancelReason, @Nullable Throwable throwable) {
        Logger.d(TAG, "onCancel");
    }

    @Override
    protected RetryConstraint shouldReRunOnThrowable(@NonNull Throwable throwable, int runCount, int maxRunCount) {
        Logger.d(TAG, "shouldReRunOnThrowable");
        return null;
    }

    /**
     * Maps the form key to the manager that holds that product's record: C2I, C2R, CC, EAHT and
     * C2P3DP, with null for any other key. Matching is case-sensitive, so "c2i" falls to the
     * default.
     */
    private String getLeadNumber() {
        String leadNumber;

        switch (formKey){
            case "C2I":
                leadNumber = C2I_PolicyPersonalDetailsManager.loadByRowId(getApplicationContext(), applicationId).getLeadNumber();
                break;
            case "C2R":
                leadNumber = C2R_PolicyPersonalDetailsManager.loadByRowId(getApplicationContext(), applicationId).getLeadNumber();
                break;
            case "CC":
                leadNumber = CancerCarePolicyDetailsManager.loadByRowId(getApplicationContext(), applicationId).getLeadNumber();
                break;
            case "EAHT":
                leadNumber = EHP_PlanDetailsManager.loadByRowId(getApplicationContext(), applicationId).getLeadNumber();
                break;
            case "C2P3DP":
                leadNumber = C2p3dLeadUserModelManager.loadByRowId(getApplicationContext(), applicationId).getLeadNumber();
                break;
            default:
                leadNumber =  null;
                break;
        }

        return leadNumber;
    }
}
