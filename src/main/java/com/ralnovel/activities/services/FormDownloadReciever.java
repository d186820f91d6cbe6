/*
 * On broadcast, queues a background sync job, but only once all five product forms are cached in
 * Reservoir. The intent's JOB_KEY picks the job. CronJob's tag queues a CronJob; any other value
 * queues GetIncompleteApplicationsJob with the last form-data sync date and the stored access
 * token. Any exception on the way, including a missing JOB_KEY or a cache failure, is logged, and
 * no job is queued.
 */
package com.ralnovel.activities.services;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.anupcowkur.reservoir.Reservoir;
import com.ralnovel.activities.HdfcApplication;
import com.ralnovel.activities.jobs.CronJob;
import com.ralnovel.activities.jobs.GetIncompleteApplicationsJob;
import com.ralnovel.activities.utils.Logger;
import com.ralnovel.activities.utils.SharedPreferenceUtils;
import com.ralnovel.activities.utils.Utilities;

public class FormDownloadReciever extends BroadcastReceiver {

    public static final String TAG = FormDownloadReciever.class.getSimpleName();

    public FormDownloadReciever() {
        Logger.d(TAG, "reciever added...");
    }

    /**
     * Returns false at the first product key (C2P3DP, CC, C2I, EAHT, C2R) missing from the cache
     * and true only when all five are present; cache errors propagate to onReceive's catch.
     */
    private boolean allFormsPresent(Context context) throws Exception {
        Utilities.initCache(context);

        if (!Reservoir.contains("C2P3DP"))
            return false;
        if (!Reservoir.contains("CC"))
            return false;
        if (!Reservoir.contains("C2I"))
            return false;
        if (!Reservoir.contains("EAHT"))
            return false;
        if (!Reservoir.contains("C2R"))
            return false;

        return true;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Logger.d(TAG, "onReceive");
        com.ralnovel.activities.utils.Logger.d("northwind_job", "formdownloadreciever broadcast onReceive");

        try {
            if (allFormsPresent(context)) {
                // The comparison ignores case, so any casing of CronJob's tag selects the cron
                // job.
                if(intent.getStringExtra("JOB_KEY").equalsIgnoreCase(CronJob.TAG)){
                    HdfcApplication.getInstance().getJobManager().addJobInBackground(new CronJob(false));
                }else {
                    // Stays an empty string when no sync date has been stored yet, so the job
                    // receives a blank date rather than null.
                    String maxSyncedDate = "";
                    if (Reservoir.contains("MaxFormDataSyncDate")) {
                        maxSyncedDate = Reservoir.get("MaxFormDataSyncDate", String.class);
                    }
                    String mAccessToken = SharedPreferenceUtils.getInstance(context).getAccessToken();

                    HdfcApplication.getInstance().getJobManager().addJobInBackground(new GetIncompleteApplicationsJob(maxSyncedDate, mAccessToken));
                }
            }
        } catch (Exception e) {
            Logger.e(TAG, e.getMessage());
        }
    }
}
