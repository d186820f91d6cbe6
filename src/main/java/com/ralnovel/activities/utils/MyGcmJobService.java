/*
 * Lets the job queue's GCM-based scheduler service run queued work through the one JobManager held
 * by the application instance.
 */
package com.ralnovel.activities.utils;

import android.support.annotation.NonNull;

import com.birbit.android.jobqueue.JobManager;
import com.birbit.android.jobqueue.scheduling.GcmJobSchedulerService;
import com.ralnovel.activities.HdfcApplication;

public class MyGcmJobService extends GcmJobSchedulerService {
    @NonNull
    @Override
    protected JobManager getJobManager () {
        return HdfcApplication.getInstance().getJobManager();
    }

}
