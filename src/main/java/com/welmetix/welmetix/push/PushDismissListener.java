/*
 * Handles service starts whose integer "id" extra asks to close or toggle the toggle notification,
 * then stops itself. All coordination goes through static state on NotificationToggleHelper: the
 * isActive flag, the shared instance and its context, and the manager, tag and id of the posted
 * notification. A toggle either starts the helper, or clears the flag and schedules a ToggleTask.
 */
package com.welmetix.welmetix.push;

import a2.ErrorLogger;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;

import wk.AppLogger;

import zk.NotificationToggleHelper;
import zk.ToggleTask;

public class PushDismissListener extends Service {
    public final PushDismissListener serviceSelf = this;


    @Override
    public final int onStartCommand(Intent runIntent, int flags, int startId) {
        Context dismissContext = serviceSelf;
        try {
            // A missing extra reads as 0 and is only logged below; any other unmatched value does
            // nothing.
            int notifyId = runIntent.getIntExtra("id", 0);
            // 110 closes the toggle notification, 113 switches it on or off
            if (notifyId == 110) {
                try {
                    if (NotificationToggleHelper.isActive != null) {
                        NotificationToggleHelper.isActive = false;
                    }
                    if (NotificationToggleHelper.notificationManager != null) {
                        // A notification posted with a tag can only be cancelled with that same
                        // tag and id, so the tag decides which cancel call is used.
                        if (NotificationToggleHelper.notificationTag != null && !NotificationToggleHelper.notificationTag.isEmpty()) {
                            NotificationToggleHelper.notificationManager.cancel(NotificationToggleHelper.notificationTag, NotificationToggleHelper.notificationId);
                        } else {
                            NotificationToggleHelper.notificationManager.cancel(NotificationToggleHelper.notificationId);
                        }
                    }
                } catch (Exception en2) {
                    AppLogger.log(dismissContext, 1, "NV-PDL", "Error1 = " + en2, 1);
                }
            }
            if (notifyId == 113) {
                if (NotificationToggleHelper.instance == null) {
                    NotificationToggleHelper.instance = new NotificationToggleHelper();
                }
                // The helper is created once and then reused, but its context is replaced by this
                // service on every toggle.
                NotificationToggleHelper.appContext = dismissContext;
                NotificationToggleHelper dismissHelper = NotificationToggleHelper.instance;

                // isActive is a Boolean; a null value throws on unboxing here, and the outer catch
                // logs it.
                if (!NotificationToggleHelper.isActive) {
                    NotificationToggleHelper.isActive = true;
                    dismissHelper.start();

                } else {
                    NotificationToggleHelper.isActive = false;

                    // This Handler uses the calling thread's looper, so ToggleTask(1) runs there
                    // about 80 ms later.
                    Handler dismissHandler = new Handler();
                    dismissHandler.postDelayed(new ToggleTask(1), 80);

                }
            }
            if (notifyId == 0) {
                AppLogger.log(dismissContext, 1, "NV-PDL", "Not Found any id from intent", 0);
            }
            // Skipped if anything above throws, which leaves the service running.
            Intent stopIntent = new Intent(dismissContext, PushDismissListener.class);
            dismissContext.stopService(stopIntent);

        } catch (Exception e) {
            AppLogger.log(dismissContext, 1, "NV-PDL", ErrorLogger.format("Error2 = ", e), 1);
        }
        // The base Service result asks the system to restart the service if it is killed.
        return super.onStartCommand(runIntent, flags, startId);
    }

    @Override
    public final IBinder onBind(Intent intent) {
        return null;
    }
}
