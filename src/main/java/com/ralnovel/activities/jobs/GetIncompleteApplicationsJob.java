/*
 * Fetches the user's incomplete applications changed since a given time and hands them to
 * ProcessIncompleteFormData. onRun sends the request with a bearer token up to three times and
 * stops at the first success. After a success it marks the forms as updated in shared preferences
 * and posts IncompleteFormsFetchedEventModel on the EventBus. If every attempt fails, the job
 * cancels all jobs with its tag and queues a fresh copy, while a thrown error instead re-runs it
 * with exponential backoff.
 */
package com.ralnovel.activities.jobs;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.birbit.android.jobqueue.CancelResult;
import com.birbit.android.jobqueue.Job;
import com.birbit.android.jobqueue.Params;
import com.birbit.android.jobqueue.RetryConstraint;
import com.birbit.android.jobqueue.TagConstraint;
import com.ralnovel.activities.HdfcApplication;
import com.ralnovel.activities.activities.asynctask.ProcessIncompleteFormData;
import com.ralnovel.activities.api.HdfcApiClient;
import com.ralnovel.activities.models.IncompleteFormsFetchedEventModel;
import com.ralnovel.activities.models.incompleteFormData.GetIncompleteApplicatoinsModel;
import com.ralnovel.activities.utils.Logger;
import com.ralnovel.activities.utils.SharedPreferenceUtils;

import de.greenrobot.event.EventBus;

import retrofit2.Call;
import retrofit2.Response;

public class GetIncompleteApplicationsJob extends Job{
    private static final int PRIORITY = 1;

    public static final String TAG = GetIncompleteApplicationsJob.class.getSimpleName();
    /**
     * Timestamp sent as the change filter, kept so that a re-queued job asks for the same range.
     */
    private String modifiedAt;
    /**
     * Raw token: "Bearer " is added when the request is built, so callers pass it without the
     * prefix.
     */
    private String accessToken;

    private final int API_CALL_COUNT = 3;

    public GetIncompleteApplicationsJob(String modifiedAt, String accessToken) {
        // The single-instance id is the class tag itself, so at most one of these jobs waits in
        // the queue, whatever its arguments.
        super(new Params(PRIORITY)
                .requireNetwork()
                .persist()
                .singleInstanceBy(TAG)
                .addTags(TAG));
        this.modifiedAt = modifiedAt;
        this.accessToken = accessToken;
    }

    @Override
    public void onAdded() {
        Logger.d(TAG, "Job added to queue");
        Logger.d("hdfc_job","getincomplete Job added to queue");
    }

    @Override
    protected void onCancel(int cancelReason, @Nullable Throwable throwable) {

    }

    @Override
    public void onRun() throws Throwable {
        Logger.d(TAG, "Job's onRun called");
        Call<GetIncompleteApplicatoinsModel> incompleteFormDataCall = HdfcApiClient.getInstance(getApplicationContext())
                .getAPIServiceEndPoint().getIncompleteFormData("Bearer " + accessToken, modifiedAt, 1);
        boolean isSuccess = false;
        for(int i=0;i<API_CALL_COUNT && isSuccess==false && incompleteFormDataCall != null;++i){
            // Each attempt executes a clone because a Call can run only once.
            Response<GetIncompleteApplicatoinsModel> incompleteFormDataResponse = incompleteFormDataCall.clone().execute();
            if (incompleteFormDataResponse.isSuccessful()) {
                Logger.i(TAG, "getIncompleteApplications api success");
                ProcessIncompleteFormData.init(getApplicationContext(), incompleteFormDataResponse.body().getResponse().getResults());
                isSuccess = true;
                // The flag is set and the event posted only after the results have been handed to
                // ProcessIncompleteFormData.init.
                SharedPreferenceUtils.getInstance(getApplicationContext()).setOnIncompleteFormUpdated(true);
                EventBus.getDefault().post(new IncompleteFormsFetchedEventModel());

            } else
                Logger.e(TAG, "getIncompleteApplications api Failure " + incompleteFormDataResponse.code());
        }

        // After three unsuccessful responses, every job tagged TAG is cancelled and a new one with
        // the same arguments is queued. Cancelling first matters, because singleInstanceBy(TAG)
        // would ignore the new job while another with that id is still queued. Nothing is re-added
        // if any job other than this running one failed to cancel.
        if(!isSuccess) {
            HdfcApplication.getInstance().getJobManager().cancelJobsInBackground(new CancelResult.AsyncCancelCallback() {
                @Override
                public void onCancelled(CancelResult cancelResult) {
                    int failedCount = cancelResult.getFailedToCancel().size();
                    // This job is still running, so the cancel call cannot cancel it and it
                    // appears among the failures. If it is the only entry, the count drops from 1
                    // to 0 and the copy is queued.
                    if(cancelResult.getFailedToCancel().contains(GetIncompleteApplicationsJob.this)){
                        failedCount--;
                    }
                    if(failedCount==0){
                        HdfcApplication.getInstance().getJobManager().addJobInBackground(new GetIncompleteApplicationsJob(modifiedAt, accessToken));
                    }
                }
            }, TagConstraint.ALL, TAG);
        }
    }

    @Override
    protected RetryConstraint shouldReRunOnThrowable(@NonNull Throwable throwable, int runCount, int maxRunCount) {
        return RetryConstraint.createExponentialBackoff(runCount, 1000);
    }
}
