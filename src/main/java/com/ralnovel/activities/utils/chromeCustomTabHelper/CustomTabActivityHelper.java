/*
 * openCustomTab is static and picks the browser package again on each call, then launches the tab
 * in that package or falls back to WebViewActivity. The instance keeps mClient and mConnection
 * between two calls. bindCustomTabsService connects to the same chosen package and warms it up.
 * unbindCustomTabsService undoes that and must get the same activity the bind was made with.
 */
package com.ralnovel.activities.utils.chromeCustomTabHelper;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.support.customtabs.CustomTabsClient;
import android.support.customtabs.CustomTabsIntent;
import android.support.customtabs.CustomTabsService;
import android.support.customtabs.CustomTabsServiceConnection;

import com.ralnovel.activities.activities.WebViewActivity;

import java.util.List;

/**
 * Opens links in a Chrome Custom Tab and keeps the custom tabs service bound while an activity is
 * visible, so the browser is warmed up before the first link. Where no installed browser offers
 * custom tabs, links open in the app's own WebViewActivity instead.
 */
public class CustomTabActivityHelper {

    /**
     * Set only once the service connects; cleared on disconnect or unbind.
     */
    private CustomTabsClient mClient;
    private CustomTabsServiceConnection mConnection;

    /**
     * Opens uri in a custom tab of a browser that supports it. Otherwise WebViewActivity shows url
     * with title in its toolbar, under the same "plan_url" and "plan_name" extras its other
     * callers pass.
     */
    public static void openCustomTab(Activity activity, CustomTabsIntent customTabsIntent, Uri uri, String url, String title) {
        String packageName = getPackageNameToUse(activity);

        if (packageName == null) {
            Intent intent = new Intent(activity, WebViewActivity.class);
            intent.putExtra("plan_url", url);
            intent.putExtra("plan_name", title);
            activity.startActivity(intent);
        } else {
            // Pinning the package opens the tab in the browser whose service was checked, not in
            // whichever app handles http links by default.
            customTabsIntent.intent.setPackage(packageName);
            customTabsIntent.launchUrl(activity, uri);
        }
    }

    /**
     * Package of the first browser that handles web links and offers the custom tabs service, or
     * null when there is none.
     */
    private static String getPackageNameToUse(Activity activity) {
        PackageManager pm = activity.getPackageManager();
        // This intent is only resolved, never started; it asks which activities can view an http
        // link.
        Intent activityIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.example.com"));
        List<ResolveInfo> resolvedActivityList = pm.queryIntentActivities(activityIntent, 0);
        if (resolvedActivityList == null) {
            return null;
        }
        // The first match in list order wins: with two browsers where only the second exports the
        // service, the second's package is returned.
        for (ResolveInfo info : resolvedActivityList) {
            Intent serviceIntent = new Intent();
            serviceIntent.setAction(CustomTabsService.ACTION_CUSTOM_TABS_CONNECTION);
            serviceIntent.setPackage(info.activityInfo.packageName);
            if (pm.resolveService(serviceIntent, 0) != null) {
                return info.activityInfo.packageName;
            }
        }
        return null;
    }

    /**
     * Binds to the custom tabs service of the chosen browser. Does nothing when already bound or
     * when no browser offers the service.
     */
    public void bindCustomTabsService(Activity activity) {
        // A set mConnection means a bind was made or is pending, so a second call before unbind
        // keeps the first connection.
        if (mClient != null || mConnection != null) {
            return;
        }

        String packageName = getPackageNameToUse(activity);
        if (packageName == null) {
            return;
        }

        mConnection = new CustomTabsServiceConnection() {
            @Override
            public void onCustomTabsServiceConnected(ComponentName name, CustomTabsClient client) {
                mClient = client;
                // Warming up as soon as the client arrives lets the browser start ahead of the
                // first openCustomTab.
                mClient.warmup(0L);
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
                mClient = null;
            }
        };
        // A false return means the bind never started; clearing mConnection lets a later call
        // retry and turns unbind into a no-op.
        if (!CustomTabsClient.bindCustomTabsService(activity, packageName, mConnection)) {
            mConnection = null;
        }
    }

    /**
     * Unbinds what bindCustomTabsService bound; does nothing when nothing is bound.
     */
    public void unbindCustomTabsService(Activity activity) {
        if (mConnection == null) {
            return;
        }
        activity.unbindService(mConnection);
        mClient = null;
        mConnection = null;
    }
}
