/*
 * Compares the installed version code with the value read under VER_CODE, with 1 as the default.
 * When the installed code is higher, it calls J with IsUpdated and true, and calls H with the new
 * code so the next comparison starts from it.
 */
package com.welmetix.welmetix;

import errorlog.ErrorLogger;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import androidx.emoji2.text.p_2;

import textformat.ErrorTextFormatter;

import applog.AppLogger;

public class AppUpdateReceiver extends BroadcastReceiver {
    @Override
    public final void onReceive(Context context, Intent intent) {
        p_2 nvPrefsManager = new p_2(context);
        AppLogger.log(2, "NV-AUR", "IN AppUpdateReceiver!!", 1);
        // Stays 1 if the package lookup fails; with the same default for the previous code below,
        // nothing is flagged.
        int versionCode = 1;
        try {
            versionCode = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            AppLogger.log(1, "NV-AUR", "Error1 = " + e, 1);
        }
        int prevVersionCode = 1;
        try {
            prevVersionCode = nvPrefsManager.B().getInt("VER_CODE", 1);
        } catch (Exception e) {
            ErrorLogger.logError("Error2 = ", e, 1, "NV-AUR", 1);
        }
        AppLogger.log(2, "NV-AUR", ErrorTextFormatter.format("verCode = ", versionCode, ", prevVersion = ", prevVersionCode), 1);
        // Example: installed 5 against recorded 4 flags IsUpdated and records 5; an equal or lower
        // code, such as after a downgrade, writes nothing.
        if (versionCode > prevVersionCode) {
            nvPrefsManager.J("IsUpdated", true);
            nvPrefsManager.H(versionCode, "VER_CODE");
        }
    }
}
