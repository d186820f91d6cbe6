/*
 * Stand-in for the AppsFlyer Android SDK 4.x (com.appsflyer:af-android-sdk, not served).
 * Nothing is sent to AppsFlyer: tracked in-app events are kept in memory, in order, so a test can
 * read them with getTrackedEvents() (an accessor of this stand-in only).
 */
package com.appsflyer;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Entry point of the AppsFlyer SDK (4.x method names). */
public class AppsFlyerLib {
    private static final String TAG = "AppsFlyer";
    private static final AppsFlyerLib INSTANCE = new AppsFlyerLib();

    private final List<TrackedEvent> trackedEvents = new ArrayList<TrackedEvent>();
    private String devKey;

    public static AppsFlyerLib getInstance() {
        return INSTANCE;
    }

    /** Starts the SDK for the app with the developer key. */
    public void startTracking(Application application, String key) {
        // Only stores the key and logs in this stub; the AppsFlyer SDK instead starts a session
        // and reports the launch.
        devKey = key;
        Log.d(TAG, "startTracking");
    }

    /** Records an in-app event with a copy of its values. */
    public void trackEvent(Context context, String eventName, Map<String, Object> eventValues) {
        synchronized (trackedEvents) {
            trackedEvents.add(new TrackedEvent(eventName,
                    eventValues != null ? new HashMap<String, Object>(eventValues) : new HashMap<String, Object>()));
        }
        Log.d(TAG, "trackEvent: " + eventName + " " + eventValues);
    }

    /** Reads deep-link data from the activity's intent; here only its URI is logged. */
    public void sendDeepLinkData(Activity activity) {
        if (activity != null && activity.getIntent() != null && activity.getIntent().getData() != null) {
            Log.d(TAG, "sendDeepLinkData: " + activity.getIntent().getData());
        }
    }

    /** Stand-in only: the events tracked so far, oldest first. */
    public List<TrackedEvent> getTrackedEvents() {
        synchronized (trackedEvents) {
            return Collections.unmodifiableList(new ArrayList<TrackedEvent>(trackedEvents));
        }
    }

    /** Stand-in only: one tracked event. */
    public static final class TrackedEvent {
        public final String name;
        public final Map<String, Object> values;

        TrackedEvent(String name, Map<String, Object> values) {
            this.name = name;
            this.values = Collections.unmodifiableMap(values);
        }
    }
}
