/*
 * Stand-in for GCM Network Manager (com.google.android.gms:play-services-gcm, not served), the
 * part that com.birbit jobqueue's GcmJobSchedulerService/GcmScheduler call. Scheduling is done
 * in-process: when a one-off task's window opens, its service is started with the task intent,
 * as Google Play services does, and GcmTaskService runs onRunTask off the main thread.
 */
package com.google.android.gms.gcm;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/** Schedules tasks for GcmTaskServices of this app. */
public class GcmNetworkManager {
    public static final int RESULT_SUCCESS = 0;
    public static final int RESULT_RESCHEDULE = 1;
    public static final int RESULT_FAILURE = 2;

    private static GcmNetworkManager instance;

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<Pending> pending = new ArrayList<Pending>();

    private GcmNetworkManager(Context context) {
        this.context = context;
    }

    public static synchronized GcmNetworkManager getInstance(Context context) {
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        if (instance == null || instance.context != app) {
            instance = new GcmNetworkManager(app);
        }
        return instance;
    }

    /** Starts the task's service with the task when its window opens; replaces a task with the same tag. */
    public synchronized void schedule(Task task) {
        cancel(task.getTag(), task.getServiceName());
        // Only the window start counts: the task runs at that moment whatever its required network
        // or window end, whereas Google Play services picks a time inside the window when the
        // network condition holds; any task that is not a OneoffTask runs once, at once.
        long delaySeconds = task instanceof OneoffTask ? ((OneoffTask) task).getWindowStart() : 0;
        final Pending entry = new Pending(task);
        pending.add(entry);
        handler.postDelayed(entry, Math.max(0, delaySeconds) * 1000L);
    }

    public synchronized void cancelTask(String tag, Class<? extends GcmTaskService> gcmTaskService) {
        cancel(tag, gcmTaskService.getName());
    }

    public synchronized void cancelAllTasks(Class<? extends GcmTaskService> gcmTaskService) {
        cancel(null, gcmTaskService.getName());
    }

    private void cancel(String tag, String serviceName) {
        Iterator<Pending> it = pending.iterator();
        while (it.hasNext()) {
            Pending entry = it.next();
            if (entry.task.getServiceName().equals(serviceName) && (tag == null || tag.equals(entry.task.getTag()))) {
                handler.removeCallbacks(entry);
                it.remove();
            }
        }
    }

    private final class Pending implements Runnable {
        final Task task;

        Pending(Task task) {
            this.task = task;
        }

        @Override
        public void run() {
            synchronized (GcmNetworkManager.this) {
                if (!pending.remove(this)) {
                    return;
                }
            }
            Intent intent = new Intent(GcmTaskService.SERVICE_ACTION_EXECUTE_TASK);
            intent.setComponent(new ComponentName(context, task.getServiceName()));
            intent.putExtra("tag", task.getTag());
            if (task.getExtras() != null) {
                intent.putExtra("extras", task.getExtras());
            }
            context.startService(intent);
        }
    }
}
