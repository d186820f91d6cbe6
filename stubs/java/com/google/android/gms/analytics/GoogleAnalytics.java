/*
 * Stand-in for Google Analytics' GoogleAnalytics (play-services-analytics-impl, not served). Makes
 * trackers; the client id ("&cid") is a random UUID kept in the app's shared preferences, as the
 * real library keeps one per installation.
 */
package com.google.android.gms.analytics;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

/** Entry point of Google Analytics. */
public final class GoogleAnalytics {
    private static GoogleAnalytics instance;
    private static Context instanceContext;

    private final String clientId;

    private GoogleAnalytics(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("gaClientIdData", Context.MODE_PRIVATE);
        String id = prefs.getString("clientId", null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            prefs.edit().putString("clientId", id).apply();
        }
        clientId = id;
    }

    public static synchronized GoogleAnalytics getInstance(Context context) {
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        // A different application context replaces the instance in this stub; Google Analytics
        // keeps one instance per process.
        if (instance == null || instanceContext != app) {
            instance = new GoogleAnalytics(app);
            instanceContext = app;
        }
        return instance;
    }

    /** A tracker for the property ("UA-..."). */
    public Tracker newTracker(String trackingId) {
        return new Tracker(trackingId, clientId);
    }
}
