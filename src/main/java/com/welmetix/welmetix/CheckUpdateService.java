/*
 * Starts UpdateCheckThread and then stops itself at once. resetUpdateState posts UpdateRunnable to
 * the main thread and passes false for IsUpdated and isFirstLaunch to J.
 */
package com.welmetix.welmetix;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;

import androidx.emoji2.text.p_2;

import errorlog.ErrorLogger;

import notifycore.UpdateRunnable;

import updatecheck.UpdateCheckThread;

import applog.AppLogger;

public class CheckUpdateService extends Service {
    public static final int NO_FLAGS = 0;

    /**
     * Any failure, including a null prefs, is logged against the service rather than thrown.
     */
    public static void resetUpdateState(CheckUpdateService checkUpdateService, p_2 prefs) {
        try {
            new Handler(checkUpdateService.getApplicationContext().getMainLooper()).post(new UpdateRunnable(checkUpdateService, 0));
            prefs.J("IsUpdated", false);
            prefs.J("isFirstLaunch", false);
        } catch (Exception e) {
            AppLogger.logWithContext(checkUpdateService, 1, "NV-CUS", ErrorLogger.describe("Error6 = ", e), 1);
        }
    }

    @Override
    public final IBinder onBind(Intent intent) {
        // Returning null means clients cannot bind; the service is only ever started.
        return null;
    }

    @Override
    public final int onStartCommand(Intent intent, int i, int i10) {
        AppLogger.logWithContext(this, 2, "NV-CUS", "****Checking for the App Update****", 2);
        new UpdateCheckThread(1, this).start();
        // stopSelf does not stop the thread just started, so the check carries on after the
        // service ends.
        stopSelf();
        return super.onStartCommand(intent, i, i10);
    }
}
