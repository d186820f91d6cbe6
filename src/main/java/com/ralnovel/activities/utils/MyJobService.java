/*
 * Lets the job queue's framework JobScheduler service wake and run queued jobs using the one
 * JobManager the application instance holds.
 */
package com.ralnovel.activities.utils;

import android.support.annotation.NonNull;

import com.birbit.android.jobqueue.JobManager;
import com.birbit.android.jobqueue.scheduling.FrameworkJobSchedulerService;
import com.ralnovel.activities.HdfcApplication;

public class MyJobService extends FrameworkJobSchedulerService {
    @NonNull
    @Override
    protected JobManager getJobManager () {
        return HdfcApplication.getInstance().getJobManager();
    }
}
