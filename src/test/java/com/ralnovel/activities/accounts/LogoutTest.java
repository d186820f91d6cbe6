package com.ralnovel.activities.accounts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.ralnovel.activities.R;
import com.ralnovel.activities.activities.FundListActivity;
import com.ralnovel.activities.activities.LoginRegisterActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

/**
 * J09: Logout from the drawer (HdfcBaseActivity.onLogout, here on FundListActivity, one of its screens) asks for
 * confirmation, ends the session on the backend, clears the stored session and returns to sign-in.
 */
public class LogoutTest extends AccountsTestBase {

    @Test
    public void logoutClearsSessionAndReturnsToSignIn() throws Exception {
        User user = registeredUser("logout");
        signedIn(user);
        FundListActivity screen = Robolectric.buildActivity(FundListActivity.class).setup().get();
        waitFor(() -> true);

        screen.onLogout();
        waitFor(() -> latestDialogText(R.id.message1).length() > 0);
        clickInLatestDialog(R.id.retry_button); // "Yes"

        nextStarted(LoginRegisterActivity.class);
        String token = prefs().getAccessToken();
        assertTrue(token == null || token.isEmpty());
        assertEquals("-", prefs().getUserEmail()); // the stored e-mail is gone: the getter's "nothing stored" value
        try {
            http("GET", "api/account/get-profile/", null, user.token);
            throw new IllegalStateException("the old token still works");
        } catch (AssertionError expected) {
            assertTrue(expected.getMessage(), expected.getMessage().contains("401"));
        }
    }
}
