/*
 * Stand-in for GCM Network Manager (com.google.android.gms:play-services-gcm, not served), the
 * part that com.birbit jobqueue's GcmJobSchedulerService/GcmScheduler call. Scheduling is done
 * in-process: when a one-off task's window opens, its service is started with the task intent,
 * as Google Play services does, and GcmTaskService runs onRunTask off the main thread.
 */
package com.google.android.gms.gcm;

import android.os.Bundle;

/** What a GcmTaskService gets for a task it runs: its tag and extras. */
public class TaskParams {
    private final String tag;
    private final Bundle extras;

    public TaskParams(String tag) {
        this(tag, null);
    }

    public TaskParams(String tag, Bundle extras) {
        this.tag = tag;
        this.extras = extras;
    }

    public String getTag() {
        return tag;
    }

    public Bundle getExtras() {
        return extras;
    }
}
