/*
 * Walks a new user through sign-up. The form opened by the register deep link is filled in and
 * submitted. The OTP page must survive an activity recreate, and a broadcast SMS fills in the
 * code. Proceeding must then start the landing screen with a stored token whose backend profile
 * has the e-mail that was typed. The unique e-mail and mobile keep each run clear of accounts left
 * by earlier runs.
 */
package com.ralnovel.activities.accounts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.telephony.SmsMessage;
import android.widget.CheckBox;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.ralnovel.activities.R;
import com.ralnovel.activities.activities.LoginRegisterActivity;
import com.ralnovel.activities.activities.landingScreen.LandingScreenActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import stubserver.StubServer;

/**
 * The sign-up form sends the registration, the OTP screen verifies the code (read from the SMS) and the new
 * user lands at home.
 */
public class RegistrationTest extends AccountsTestBase {

    @Test
    public void registerWithOtpSignsTheNewUserIn() throws Exception {
        String email = uniqueEmail("register");
        String mobile = uniqueMobile();
        Intent intent = new Intent(app(), LoginRegisterActivity.class).putExtra("REGISTER_DEEPLINK", true);
        // The controller is kept so the same activity can be recreated later, as a rotation would
        // do.
        ActivityController<LoginRegisterActivity> controller = Robolectric.buildActivity(LoginRegisterActivity.class, intent).setup();
        LoginRegisterActivity screen = controller.get();
        waitFor(() -> showing(screen, LoginRegisterActivity.SignupTAG));

        type(screen, R.id.user_first_name, "Meera");
        type(screen, R.id.user_last_name, "Iyer");
        type(screen, R.id.password, "Secret@123");
        type(screen, R.id.user_tel_no, mobile);
        // state, city and date of birth come from pickers that write into these fields
        type(screen, R.id.state, "Maharashtra");
        type(screen, R.id.city, "Pune");
        type(screen, R.id.user_dob, "1991-02-03");
        type(screen, R.id.user_email, email);
        ((CheckBox) screen.findViewById(R.id.user_terms)).setChecked(true);
        click(screen, R.id.register_button);

        waitFor(() -> showing(screen, LoginRegisterActivity.OtpTAG));
        // a rotation on the OTP screen keeps the OTP screen and the back stack as they were
        int depth = screen.getSupportFragmentManager().getBackStackEntryCount();
        // recreate hands back a new activity instance, so from here on views are looked up on
        // restored, not on screen.
        LoginRegisterActivity restored = controller.recreate().get();
        // A wait whose condition is already true just gives the looper a pass, so work posted
        // during the recreate runs before the asserts.
        waitFor(() -> true);
        assertTrue(showing(restored, LoginRegisterActivity.OtpTAG));
        assertEquals(depth, restored.getSupportFragmentManager().getBackStackEntryCount());
        // The SMS carrying the code, delivered while the OTP screen shows, fills the OTP field
        String otp = StubServer.lastOtp();
        // With a null service-centre address, getSubmitPdu's encodedMessage carries no address
        // prefix; the copy below adds one.
        byte[] submit = SmsMessage.getSubmitPdu(null, "9800012345", otp + " is your one time password", false).encodedMessage;
        byte[] pdu = new byte[submit.length + 1]; // led by an empty service-centre address
        // A new byte array is zero-filled, so index 0 stays 0 and the submit bytes are shifted one
        // place to start at index 1.
        System.arraycopy(submit, 0, pdu, 1, submit.length);
        // The pdus extra is an Object array of byte arrays, the shape the platform's SMS_RECEIVED
        // broadcast carries.
        app().sendBroadcast(new Intent("android.provider.Telephony.SMS_RECEIVED").putExtra("pdus", new Object[]{pdu}));
        waitFor(() -> otp.equals(((TextView) restored.findViewById(R.id.otp)).getText().toString()));
        click(restored, R.id.proceed_button);

        // Only the started intent is checked here; the landing activity itself is never built.
        nextStarted(LandingScreenActivity.class);
        String token = prefs().getAccessToken();
        assertTrue(token != null && !token.isEmpty());
        assertEquals("Meera", prefs().getUserFirstName());
        // the backend now knows the user: the new token reads the profile
        JsonObject profile = http("GET", "api/account/get-profile/", null, token);
        assertEquals(email, profile.getAsJsonObject("response").getAsJsonObject("message").get("email").getAsString());
    }
}
