/*
 * Stand-in for GCM Network Manager (com.google.android.gms:play-services-gcm, not served), the
 * part that com.birbit jobqueue's GcmJobSchedulerService/GcmScheduler call. Scheduling is done
 * in-process: when a one-off task's window opens, its service is started with the task intent,
 * as Google Play services does, and GcmTaskService runs onRunTask off the main thread.
 */
package com.google.android.gms.gcm;

import android.os.Bundle;

/** A scheduled unit of work for a GcmTaskService. */
public abstract class Task {
    public static final int NETWORK_STATE_CONNECTED = 0;
    public static final int NETWORK_STATE_UNMETERED = 1;
    public static final int NETWORK_STATE_ANY = 2;

    private final String serviceName;
    private final String tag;
    private final boolean persisted;
    private final int requiredNetwork;
    private final Bundle extras;

    Task(String serviceName, String tag, boolean persisted, int requiredNetwork, Bundle extras) {
        this.serviceName = serviceName;
        this.tag = tag;
        this.persisted = persisted;
        this.requiredNetwork = requiredNetwork;
        this.extras = extras;
    }

    public String getServiceName() {
        return serviceName;
    }

    public String getTag() {
        return tag;
    }

    public boolean isPersisted() {
        return persisted;
    }

    public int getRequiredNetwork() {
        return requiredNetwork;
    }

    public Bundle getExtras() {
        return extras;
    }
}
