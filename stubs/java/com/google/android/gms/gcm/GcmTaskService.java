/*
 * Stand-in for GCM Network Manager (com.google.android.gms:play-services-gcm, not served), the
 * part that com.birbit jobqueue's GcmJobSchedulerService/GcmScheduler call. Scheduling is done
 * in-process: when a one-off task's window opens, its service is started with the task intent,
 * as Google Play services does, and GcmTaskService runs onRunTask off the main thread.
 */
package com.google.android.gms.gcm;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Service that runs the tasks scheduled for it through GcmNetworkManager. */
public abstract class GcmTaskService extends Service {
    public static final String SERVICE_ACTION_EXECUTE_TASK = "com.google.android.gms.gcm.ACTION_TASK_READY";
    public static final String SERVICE_ACTION_INITIALIZE = "com.google.android.gms.gcm.SERVICE_ACTION_INITIALIZE";

    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    /** Runs the task (off the main thread); returns a GcmNetworkManager.RESULT_* code. */
    public abstract int onRunTask(TaskParams params);

    /** Called when scheduled tasks were lost (e.g. after an app update) and should be scheduled again. */
    public void onInitializeTasks() {
    }

    @Override
    public int onStartCommand(final Intent intent, int flags, final int startId) {
        if (intent == null) {
            stopSelf(startId);
            return START_NOT_STICKY;
        }
        if (SERVICE_ACTION_INITIALIZE.equals(intent.getAction())) {
            onInitializeTasks();
            stopSelf(startId);
            return START_NOT_STICKY;
        }
        final TaskParams params = new TaskParams(intent.getStringExtra("tag"), intent.getBundleExtra("extras"));
        executor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    // The result code is dropped, so RESULT_RESCHEDULE never has the task run
                    // again, as Google Play services would.
                    onRunTask(params);
                } finally {
                    stopSelf(startId);
                }
            }
        });
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onDestroy() {
        executor.shutdown();
        super.onDestroy();
    }
}
