/*
 * Queues a persisted background job that starts the scheduled sync work, either for every product
 * or for one product code. After that work it broadcasts to FormDownloadReciever with JOB_KEY set
 * to GetIncompleteApplicationsJob's tag. The product code decides both the single-instance id and
 * which CronJobUtils.initCronJob overload runs, and an empty code means the all-products path. A
 * thrown error re-runs the job with exponential backoff starting from 1000 ms.
 */
package com.ralnovel.activities.jobs;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.birbit.android.jobqueue.Job;
import com.birbit.android.jobqueue.Params;
import com.birbit.android.jobqueue.RetryConstraint;
import com.ralnovel.activities.services.FormDownloadReciever;
import com.ralnovel.activities.utils.CronJobUtils;
import com.ralnovel.activities.utils.Logger;

public class CronJob extends Job {
    private static final int PRIORITY = 1;

    public static final String TAG = CronJob.class.getSimpleName();
    private boolean updateMap;

    /**
     * Empty by default, so the one-argument constructor always takes the all-products branch in
     * onRun.
     */
    private String product_code = "";

    public CronJob(boolean updateMap) {
        super(new Params(PRIORITY).persist()
                .singleInstanceBy("cron_job")
                .addTags("cron_job"));
        this.updateMap = updateMap;
    }

    public CronJob(boolean updateMap, String product_code){
        // The id is "cron_job" plus the code, so each product has its own queued instance; an
        // empty code gives plain "cron_job" and shares the id of the all-products job.
        super(new Params(PRIORITY).persist()
                .singleInstanceBy("cron_job"+product_code)
                .addTags("cron_job"+product_code));
        this.updateMap = updateMap;
        this.product_code = product_code;
    }

    @Override
    public void onAdded() {
        Logger.d(TAG, "Cron Job added to queue. Update Map is " + updateMap);
        Logger.d("hdfc_job","Cron Job added to queue. Update Map is " + updateMap);
    }

    @Override
    public void onRun() throws Throwable {
        Logger.d(TAG, "Cron Job's onRun called");

        if (product_code.isEmpty())
            CronJobUtils.initCronJob(getApplicationContext(), updateMap);
        else {
            Logger.d(TAG, "Cron Job's onRun called for product  "+product_code);
            CronJobUtils.initCronJob(getApplicationContext(), updateMap, product_code);
        }
        Intent broadCastIntent = new Intent(getApplicationContext(), FormDownloadReciever.class);
        broadCastIntent.putExtra("JOB_KEY",GetIncompleteApplicationsJob.TAG);
        getApplicationContext().sendBroadcast(broadCastIntent);
    }

    @Override
    protected void onCancel(int cancelReason, @Nullable Throwable throwable) {

    }

    @Override
    protected RetryConstraint shouldReRunOnThrowable(@NonNull Throwable throwable, int runCount, int maxRunCount) {
        return RetryConstraint.createExponentialBackoff(runCount, 1000);
    }
}
