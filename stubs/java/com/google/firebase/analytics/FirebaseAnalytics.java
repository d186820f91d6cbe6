/*
 * Stand-in for Firebase Analytics (com.google.firebase:firebase-analytics, not served for this
 * support-library era). Nothing is uploaded: logged events are kept in memory, in order, so a test
 * can read them with getLoggedEvents() (an accessor of this stand-in only).
 */
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.util.Pair;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Entry point for logging analytics events. */
public final class FirebaseAnalytics {
    private static FirebaseAnalytics instance;
    private static Context instanceContext;

    private final List<Pair<String, Bundle>> loggedEvents = new ArrayList<Pair<String, Bundle>>();

    private FirebaseAnalytics() {
    }

    /** One instance per application (a new Application object starts with no events). */
    public static synchronized FirebaseAnalytics getInstance(Context context) {
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        if (instance == null || instanceContext != app) {
            instance = new FirebaseAnalytics();
            instanceContext = app;
        }
        return instance;
    }

    /** Records the event with a copy of its parameters. */
    public void logEvent(String name, Bundle params) {
        synchronized (loggedEvents) {
            // Any name is recorded here, null or malformed included, whereas the library checks
            // event names and drops an event whose name breaks its rules.
            loggedEvents.add(Pair.create(name, params != null ? new Bundle(params) : null));
        }
        Log.v("FA", "Logging event: " + name + ", " + params);
    }

    /** Stand-in only: the events logged so far, oldest first. */
    public List<Pair<String, Bundle>> getLoggedEvents() {
        synchronized (loggedEvents) {
            return Collections.unmodifiableList(new ArrayList<Pair<String, Bundle>>(loggedEvents));
        }
    }

    /** Suggested event names. */
    public static class Event {
        /**
         * Only three of the library's suggested event names, and below only some of its parameter
         * names, are defined here.
         */
        public static final String SELECT_CONTENT = "select_content";
        public static final String VIEW_ITEM = "view_item";
        public static final String VIEW_SEARCH_RESULTS = "view_search_results";
    }

    /** Suggested parameter names. */
    public static class Param {
        public static final String CONTENT_TYPE = "content_type";
        public static final String CREATIVE_NAME = "creative_name";
        public static final String CREATIVE_SLOT = "creative_slot";
        public static final String CURRENCY = "currency";
        public static final String INDEX = "index";
        public static final String ITEM_BRAND = "item_brand";
        public static final String ITEM_CATEGORY = "item_category";
        public static final String ITEM_ID = "item_id";
        public static final String ITEM_LIST = "item_list";
        public static final String ITEM_NAME = "item_name";
        public static final String ITEM_VARIANT = "item_variant";
        public static final String PRICE = "price";
    }
}
