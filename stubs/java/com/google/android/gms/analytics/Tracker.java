/*
 * Stand-in for Google Analytics' Tracker (play-services-analytics-impl, not served). Nothing is
 * uploaded: each sent hit (tracker fields merged with the hit's) is kept in memory so a test can
 * read it with getSentHits() (an accessor of this stand-in only).
 */
package com.google.android.gms.analytics;

import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Sends hits for one property; holds fields ("&tid", "&cid", "&cd" …) added to every hit. */
public class Tracker {
    private final Map<String, String> fields = new HashMap<String, String>();
    private final List<Map<String, String>> sentHits = new ArrayList<Map<String, String>>();

    Tracker(String trackingId, String clientId) {
        fields.put("&tid", trackingId);
        fields.put("&cid", clientId);
    }

    /** The value of a tracker field, e.g. "&cid" for the client id. */
    public String get(String key) {
        synchronized (fields) {
            return fields.get(key);
        }
    }

    public void set(String key, String value) {
        synchronized (fields) {
            fields.put(key, value);
        }
    }

    public void setScreenName(String screenName) {
        set("&cd", screenName);
    }

    /** Sends the hit, with the tracker's fields under the hit's own. */
    public void send(Map<String, String> params) {
        Map<String, String> hit;
        synchronized (fields) {
            hit = new HashMap<String, String>(fields);
        }
        if (params != null) {
            hit.putAll(params);
        }
        // Unlike Google Analytics, which queues the hit for upload, this stub only keeps it in
        // memory and writes it to the log.
        synchronized (sentHits) {
            sentHits.add(Collections.unmodifiableMap(hit));
        }
        Log.v("GAv4", "Hit: " + hit);
    }

    /** Stand-in only: the hits sent so far, oldest first. */
    public List<Map<String, String>> getSentHits() {
        synchronized (sentHits) {
            return Collections.unmodifiableList(new ArrayList<Map<String, String>>(sentHits));
        }
    }
}
