/*
 * Signs in through the option chooser. A wrong password must show the server's own message in a
 * dialog and leave no stored token. After the dialog is dismissed, the right password must launch
 * home, finish the login screen and store both the token and the e-mail.
 */
package com.ralnovel.activities.accounts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.ralnovel.activities.R;
import com.ralnovel.activities.activities.LoginRegisterActivity;
import com.ralnovel.activities.activities.landingScreen.LandingScreenActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The option chooser leads to sign-in; a wrong password shows the server's answer, the right one opens home. */
public class SignInTest extends AccountsTestBase {

    @Test
    public void wrongPasswordShowsServerErrorAndRightOneOpensHome() throws Exception {
        User user = registeredUser("signin");
        LoginRegisterActivity screen = Robolectric.buildActivity(LoginRegisterActivity.class, new Intent(app(), LoginRegisterActivity.class)).setup().get();
        click(screen, R.id.signin);
        waitFor(() -> showing(screen, LoginRegisterActivity.SigninTAG));

        type(screen, R.id.user_name, user.email);
        type(screen, R.id.user_password, "Wrong@1234");
        click(screen, R.id.login_button);
        // The dialog appears only after the server answers, so the test waits on its text before
        // asserting the exact message.
        waitFor(() -> latestDialogText(R.id.sorry_msg).contains("incorrect"));
        assertEquals("The user name or password is incorrect.", latestDialogText(R.id.sorry_msg));
        assertTrue(prefs().getAccessToken() == null || prefs().getAccessToken().isEmpty());
        // Dismissing the dialog lets the second attempt reuse the same form; the e-mail field
        // keeps its text, so only the password is retyped.
        clickInLatestDialog(R.id.done_button);

        type(screen, R.id.user_password, user.password);
        click(screen, R.id.login_button);
        Intent home = nextStarted(LandingScreenActivity.class);
        // getBooleanExtra falls back to false, so this fails when the extra is missing as well as
        // when it is false.
        assertTrue(home.getBooleanExtra("shouldCallHomeApi", false));
        assertTrue(screen.isFinishing());
        assertTrue(prefs().getAccessToken() != null && !prefs().getAccessToken().isEmpty());
        assertEquals(user.email, prefs().getUserEmail());
    }
}
