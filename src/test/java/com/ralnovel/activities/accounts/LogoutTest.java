/*
 * Covers two ways a session ends. In the first, logout is confirmed from FundListActivity, and the
 * test checks that the stored session is cleared and the backend answers 401 for the old token. In
 * the second, the session is ended on the backend first. The profile page of LandingScreenActivity
 * is then opened, and the expiry dialog's button leads to sign-in.
 */
package com.ralnovel.activities.accounts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.google.gson.JsonObject;
import com.ralnovel.activities.R;
import com.ralnovel.activities.activities.FundListActivity;
import com.ralnovel.activities.activities.LoginRegisterActivity;
import com.ralnovel.activities.activities.landingScreen.LandingScreenActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/**
 * Logout from the drawer (HdfcBaseActivity.onLogout, here on FundListActivity, one of its screens) asks for
 * confirmation, ends the session on the backend, clears the stored session and returns to sign-in.
 */
public class LogoutTest extends AccountsTestBase {

    @Test
    public void logoutClearsSessionAndReturnsToSignIn() throws Exception {
        User user = registeredUser("logout");
        signedIn(user);
        FundListActivity screen = Robolectric.buildActivity(FundListActivity.class).setup().get();
        // Lets the screen finish its start-up work before logout is asked for.
        waitFor(() -> true);

        screen.onLogout();
        waitFor(() -> latestDialogText(R.id.message1).length() > 0);
        clickInLatestDialog(R.id.retry_button); // "Yes"

        nextStarted(LoginRegisterActivity.class);
        String token = prefs().getAccessToken();
        // A cleared token may read as null or as empty; both count as signed out.
        assertTrue(token == null || token.isEmpty());
        assertEquals("-", prefs().getUserEmail()); // the stored e-mail is gone: the getter's "nothing stored" value
        // http fails with an AssertionError on any status but 200, so catching it and finding 401
        // in the message shows the token is refused. The IllegalStateException is not caught, so a
        // 200 fails the test.
        try {
            http("GET", "api/account/get-profile/", null, user.token);
            throw new IllegalStateException("the old token still works");
        } catch (AssertionError expected) {
            assertTrue(expected.getMessage(), expected.getMessage().contains("401"));
        }
    }

    /** A session the backend has ended (signed out elsewhere) meets the expiry dialog; its Login signs out. */
    @Test
    public void expiredSessionDialogLeadsToSignIn() throws Exception {
        User user = registeredUser("expired");
        signedIn(user);
        // Ends the session on the backend while the token stays stored, so the app meets the
        // expiry on its next call.
        http("POST", "api/account/logout/", new JsonObject(), user.token);
        Intent profile = new Intent(app(), LandingScreenActivity.class).putExtra("PAGE_TAG", 9); // drawer "My profile"
        Robolectric.buildActivity(LandingScreenActivity.class, profile).setup();
        waitFor(() -> latestDialogText(R.id.message1).length() > 0);

        Dialog expired = ShadowDialog.getLatestDialog();
        View message = expired.findViewById(R.id.message1);
        View login = expired.findViewById(R.id.retry_button);
        // isShown and a positive height show the message and button are laid out where they can be
        // seen, not just present in the dialog.
        assertTrue(message.isShown() && message.getHeight() > 0);
        assertTrue(login.isShown() && login.getHeight() > 0);
        login.performClick();
        nextStarted(LoginRegisterActivity.class);
        // Login in the expiry dialog clears the stored token, just as a confirmed logout does.
        assertTrue(prefs().getAccessToken() == null || prefs().getAccessToken().isEmpty());
    }
}
