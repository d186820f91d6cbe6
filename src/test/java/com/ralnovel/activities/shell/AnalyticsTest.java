/*
 * Checks the two analytics paths together. A screen view followed by a button click must log a
 * Firebase event carrying the button, the screen and the user type. A later Google Analytics event
 * hit must carry the category, action and label and the same client id, which ties the two
 * trackers to one user.
 */
package com.ralnovel.activities.shell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.os.Bundle;
import android.util.Pair;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.ralnovel.activities.HdfcApplication;
import com.ralnovel.activities.analytics.AnalyticManager;

import org.junit.Test;

import java.util.List;
import java.util.Map;

/**
 * Analytics events reach the Firebase Analytics and Google Analytics stand-ins with their parameters and the
 * shared fields (screen context, client id, user type).
 */
public class AnalyticsTest extends ShellTestBase {

    @Test
    public void screenAndButtonEventsCarryTheirParameters() {
        AnalyticManager.trackScreen("Branch Locator");
        AnalyticManager.trackButtonClick("Find branches");

        List<Pair<String, Bundle>> events = FirebaseAnalytics.getInstance(app()).getLoggedEvents();
        // Only the last logged event is read, so trackButtonClick must be the final Firebase call.
        // Its screenName is expected to be the one trackScreen set just before.
        Pair<String, Bundle> click = events.get(events.size() - 1);
        assertEquals("inAppClicks", click.first);
        assertEquals("Find branches", click.second.getString("buttonName"));
        assertEquals("Branch Locator", click.second.getString("screenName"));
        assertEquals("Guest", click.second.getString("userType"));
        String clientId = click.second.getString("clientId");
        assertNotNull(clientId);

        AnalyticManager.trackEvent("Easy Health", "Gender", "Male");
        List<Map<String, String>> hits = HdfcApplication.getInstance().getTracker().getSentHits();
        Map<String, String> hit = hits.get(hits.size() - 1);
        // These are Measurement Protocol keys: &t is the hit type, &ec the category, &ea the
        // action, &el the label and &cid the client id.
        assertEquals("event", hit.get("&t"));
        assertEquals("Easy Health", hit.get("&ec"));
        assertEquals("Gender", hit.get("&ea"));
        assertEquals("Male", hit.get("&el"));
        assertEquals(clientId, hit.get("&cid"));
    }
}
