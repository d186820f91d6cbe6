package com.ralnovel.activities.accounts;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.ralnovel.activities.AppTestBase;
import com.ralnovel.activities.utils.SharedPreferenceUtils;

import org.robolectric.shadows.ShadowDialog;

import java.util.Random;

import stubserver.StubServer;

/**
 * Helpers for the sign-in, registration, profile and My Account tests: fresh app singletons for every test, a user
 * registered on the backend stand-in over plain HTTP (the same calls the app's sign-up screens make), and small view
 * helpers.
 */
public abstract class AccountsTestBase extends AppTestBase {

    private static final Random RANDOM = new Random();

    protected static SharedPreferenceUtils prefs() {
        return SharedPreferenceUtils.getInstance(app());
    }

    /** A user that exists on the backend: e-mail, mobile, password and the app token it got on registration. */
    protected static class User {
        public String email;
        String mobile;
        public String password;
        String firstName;
        String lastName;
        String token;
    }

    protected static String uniqueMobile() {
        return "9" + String.format("%09d", RANDOM.nextInt(1_000_000_000));
    }

    protected static String uniqueEmail(String prefix) {
        return prefix + "." + System.nanoTime() + "@example.com";
    }

    /** Registers a user as the sign-up screens do: register, then the OTP the stand-in sent. */
    protected static User registeredUser(String prefix) throws Exception {
        return registeredUser(prefix, "1990-05-15");
    }

    /** The same, with this date of birth (yyyy-MM-dd), or none. */
    protected static User registeredUser(String prefix, String dob) throws Exception {
        User u = new User();
        u.email = uniqueEmail(prefix);
        u.mobile = uniqueMobile();
        u.password = "Secret@123";
        u.firstName = "Asha";
        u.lastName = "Tester";
        JsonObject reg = new JsonObject();
        reg.addProperty("identity", "app");
        reg.addProperty("username", u.email);
        reg.addProperty("mobile", u.mobile);
        reg.addProperty("password", u.password);
        reg.addProperty("first_name", u.firstName);
        reg.addProperty("last_name", u.lastName);
        reg.addProperty("dob", dob);
        reg.addProperty("state", "Maharashtra");
        reg.addProperty("city", "Mumbai");
        reg.addProperty("is_agreed", true);
        http("POST", "api/account/0.1/register/", reg, null);
        JsonObject verify = new JsonObject();
        verify.addProperty("username", u.email);
        verify.addProperty("code", StubServer.lastOtp());
        JsonObject answer = http("POST", "api/account/0.1/register-verify-code/", verify, null);
        u.token = answer.getAsJsonObject("response").get("access_token").getAsString();
        return u;
    }

    /** Stores the user's session as the sign-in presenter does after a successful login. */
    protected static void signedIn(User u) {
        prefs().setAccessToken(u.token);
        prefs().setUserFirstName(u.firstName);
        prefs().setUserLastName(u.lastName);
        prefs().setUserEmail(u.email);
        prefs().setUserPhone(u.mobile);
        prefs().setAppIdentity("app");
    }

    /** Signs a policy holder of the stand-in's data (client CL1001) in to My Account and returns its token. */
    protected static String myAccountToken(String loginValue) throws Exception {
        JsonObject gen = new JsonObject();
        gen.addProperty("login_type", "email");
        gen.addProperty("login_username", loginValue);
        JsonObject answer = http("POST", "api/account/myaccount-generate-code/", gen, null);
        String temp = answer.getAsJsonObject("response").get("temporary_token").getAsString();
        JsonObject verify = new JsonObject();
        verify.addProperty("temporary_token", temp);
        verify.addProperty("code", StubServer.lastOtp());
        answer = http("POST", "api/account/myaccount-verify-code/", verify, null);
        return answer.getAsJsonObject("response").get("myacc_accesstoken").getAsString();
    }

    /** One JSON call to the backend stand-in; fails on any status but 200. */
    protected static JsonObject http(String method, String path, JsonObject body, String token) throws Exception {
        return backendJson(method, path, token, body);
    }

    // ---- views

    protected static void type(Activity a, int id, String text) {
        View v = a.findViewById(id);
        if (v == null) throw new AssertionError("no view " + a.getResources().getResourceEntryName(id) + " on screen");
        ((EditText) v).setText(text);
    }

    protected static void click(Activity a, int id) {
        View v = a.findViewById(id);
        if (v == null) throw new AssertionError("no view " + a.getResources().getResourceEntryName(id) + " on screen");
        waitFor(() -> true);
        v.performClick();
        waitFor(() -> true);
    }

    protected static Fragment fragment(FragmentActivity a, String tag) {
        return a.getSupportFragmentManager().findFragmentByTag(tag);
    }

    /** Whether the fragment with this tag is the one shown. */
    protected static boolean showing(FragmentActivity a, String tag) {
        Fragment f = fragment(a, tag);
        return f != null && f.isResumed() && f.getView() != null;
    }

    /** Text of a view in the newest dialog, or "" while there is none. */
    protected static String latestDialogText(int id) {
        Dialog d = ShadowDialog.getLatestDialog();
        if (d == null || !d.isShowing()) return "";
        View v = d.findViewById(id);
        return v instanceof TextView ? ((TextView) v).getText().toString() : "";
    }

    protected static void clickInLatestDialog(int id) {
        Dialog d = ShadowDialog.getLatestDialog();
        if (d == null) throw new AssertionError("no dialog");
        d.findViewById(id).performClick();
        waitFor(() -> true);
    }

    protected static Intent nextStarted(Class<?> activity) {
        waitFor(() -> {
            Intent i = shadowOf(app()).peekNextStartedActivity();
            if (i != null && i.getComponent() != null && !i.getComponent().getClassName().equals(activity.getName())) {
                shadowOf(app()).getNextStartedActivity(); // another screen first (e.g. a service), skip it
            }
            return i != null && i.getComponent() != null && i.getComponent().getClassName().equals(activity.getName());
        });
        return shadowOf(app()).getNextStartedActivity();
    }
}
