/*
 * Base class for the application-manager tests. Before each test it turns ButterKnife's click
 * switch back on; it starts activities through Robolectric controllers and destroys them in
 * reverse order after the test. It reaches the backend through the inherited backendJson.
 * ownApplication needs the token signIn returns, and both read the OTP the stub server issued
 * last, so each OTP-issuing request must be followed directly by its OTP read. The dialog, list
 * and touch helpers idle the main looper after acting, so the app's posted work has run before the
 * test looks at the screen.
 */
package com.ralnovel.activities.docspay;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.JsonObject;
import com.ralnovel.activities.AppTestBase;
import com.ralnovel.activities.utils.SharedPreferenceUtils;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import stubserver.StubServer;

/**
 * Shared steps of the documents and payments tests: a signed-in user (registered on the backend stand-in the way
 * the sign-up screens do it), the application APP0500 of the stand-in's data moved into that user's account, and
 * small helpers for the app's MaterialDialogs.
 */
public abstract class DocsPayTestSupport extends AppTestBase {

    /**
     * Static, so every user signed in within this JVM gets a distinct number in its email and last
     * name.
     */
    private static final AtomicInteger USERS = new AtomicInteger();

    /**
     * The controllers this test started, in start order; closeScreens walks the list backwards and
     * then empties it.
     */
    private final List<ActivityController<?>> started = new ArrayList<>();

    /** The application of the stand-in's data.json (Asha Rao, C2PP) that the application-manager tests use. */
    protected static final String APPLICATION_ID = "APP0500";

    /**
     * ButterKnife's @OnClick listeners share one static "enabled" switch that a click turns off until a runnable it
     * posts on the main looper turns it on again. Robolectric drops the runnables still queued when a test ends,
     * so a test that ends (or fails) right after a click would leave every later click ignored.
     */
    @Before
    public void enableButterKnifeClicks() throws Exception {
        // The field is reached by reflection on its declaring class; setBoolean gets a null target
        // because the field is static.
        java.lang.reflect.Field enabled = Class.forName("butterknife.internal.DebouncingOnClickListener").getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
    }

    /** Starts a screen of the app as the system does (created, started, resumed); it is closed after the test. */
    protected <T extends Activity> T launch(Class<T> type) {
        return launch(type, null);
    }

    protected <T extends Activity> T launch(Class<T> type, Intent intent) {
        // The intent is passed on only when given, so launch(type) builds the activity the same
        // way Robolectric does by default.
        ActivityController<T> controller = intent == null ? Robolectric.buildActivity(type) : Robolectric.buildActivity(type, intent);
        started.add(controller);
        // setup takes the activity through create, start and resume, and makes it visible.
        controller.setup();
        // Runs the work the activity posted while starting, for example fragment commits, before
        // the test uses it.
        idleMain();
        return controller.get();
    }

    /** Closes the screens the test opened, so that their fragments leave the event bus. */
    @After
    public void closeScreens() {
        // Reverse order closes the screen opened last first, the way a back stack unwinds.
        for (int i = started.size() - 1; i >= 0; i--) {
            try {
                // An activity the app has already finished throws when driven again; that
                // exception is ignored so the remaining screens still close.
                started.get(i).pause().stop().destroy();
            } catch (RuntimeException e) {
                // already finished by the app
            }
        }
        started.clear();
    }

    /** Registers a new user on the backend, verifies the OTP and stores the session token as the app does. */
    protected static String signIn(String who) throws Exception {
        int n = USERS.incrementAndGet();
        String email = who + n + "." + System.nanoTime() + "@example.com";
        // Ten digits: "98" followed by the last eight digits of the microsecond clock,
        // zero-padded, so a count of 1234567 gives "9801234567".
        String mobile = "98" + String.format("%08d", (System.nanoTime() / 1000) % 100000000L);
        JsonObject reg = new JsonObject();
        reg.addProperty("username", email);
        reg.addProperty("mobile", mobile);
        reg.addProperty("password", "Secret@123");
        reg.addProperty("first_name", "Test");
        reg.addProperty("last_name", "User" + n);
        call("POST", "api/account/0.1/register/", null, reg);
        JsonObject verify = new JsonObject();
        verify.addProperty("username", email);
        // The OTP is read right after register, so it is the one issued for this user.
        verify.addProperty("code", StubServer.lastOtp());
        JsonObject out = call("POST", "api/account/0.1/register-verify-code/", null, verify);
        String token = out.getAsJsonObject("response").get("access_token").getAsString();
        // The token is stored where the app keeps it, so screens launched afterwards act as this
        // user.
        SharedPreferenceUtils.getInstance(app()).setAccessToken(token);
        return token;
    }

    /** Moves APP0500 into the signed-in user's account (add application + OTP on the backend). */
    protected static void ownApplication(String token) throws Exception {
        ownApplication(token, APPLICATION_ID);
    }

    protected static void ownApplication(String token, String applicationId) throws Exception {
        JsonObject add = new JsonObject();
        add.addProperty("type", "app_num");
        add.addProperty("application_id", applicationId);
        call("POST", "api/application-manager/add-application/", token, add);
        JsonObject verify = new JsonObject();
        // The OTP read here is the one issued by the add-application call just above.
        verify.addProperty("otp", StubServer.lastOtp());
        call("POST", "api/application-manager/verify-add-application/", token, verify);
    }

    protected static JsonObject call(String method, String path, String token, JsonObject body) throws Exception {
        return backendJson(method, path, token, body);
    }

    /** The MaterialDialog shown last (progress dialogs of the app are MaterialDialogs too: call it right after the step). */
    protected static MaterialDialog latestMaterialDialog() {
        Dialog d = ShadowDialog.getLatestDialog();
        assertNotNull("no dialog shown", d);
        // When the top dialog is of another kind, the failure message names its class.
        assertTrue("latest dialog is " + d.getClass(), d instanceof MaterialDialog);
        return (MaterialDialog) d;
    }

    /** Picks an entry of a MaterialDialog list the way a tap on its row does. */
    protected static void pickListItem(MaterialDialog dialog, int index) {
        RecyclerView list = dialog.getRecyclerView();
        assertNotNull("dialog has no list", list);
        // Rows are laid out only when the wanted index is not yet bound; the AT_MOST height lets
        // the list take its content height, up to 1920.
        if (list.getChildCount() <= index) {
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
            list.layout(0, 0, 1080, list.getMeasuredHeight());
        }
        // The row is null when the index lies beyond the list's entries, and the assertion then
        // names the missing index.
        View row = list.getLayoutManager().findViewByPosition(index);
        assertNotNull("no row " + index + " in the list", row);
        row.performClick();
        // Idling runs the dialog's selection callback, so the field shows the picked entry when
        // the helper returns.
        idleMain();
    }

    /** The fragment with this tag while it is the screen shown, else null. */
    protected static android.support.v4.app.Fragment shown(android.support.v4.app.FragmentActivity a, String tag) {
        android.support.v4.app.Fragment f = a.getSupportFragmentManager().findFragmentByTag(tag);
        // A fragment that is still in the manager but paused, for example one covered by a later
        // screen, counts as not shown.
        return f != null && f.isResumed() ? f : null;
    }

    /** A finger tap on a row of a list (the application manager's lists react to touches, not to clicks on rows). */
    protected static void tap(RecyclerView list, int position) {
        // Laying out over a fixed 1080 by 1920 area gives the row real coordinates to touch.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        View row = list.getLayoutManager().findViewByPosition(position);
        // The touch lands at the centre of the row; for a row at top 0 with height 200, y is 100.
        float x = row.getLeft() + row.getWidth() / 2f, y = row.getTop() + row.getHeight() / 2f;
        long t = android.os.SystemClock.uptimeMillis();
        // A down and an up at the same point, 50 ms apart, make up a single tap gesture.
        list.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 50, android.view.MotionEvent.ACTION_UP, x, y, 0));
        idleMain();
    }

    protected static void idleMain() {
        // Runs every task already queued on the main looper before returning.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
    }
}
