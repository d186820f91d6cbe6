/*
 * Drives forgot-password through LoginRegisterActivity's fragments, which are found by tag. The
 * path goes from sign-in to forgot password, then to the OTP, the new password and back to
 * sign-in. The new password is then proved by logging in directly on the backend. The second test
 * registers a ResetReply on the default EventBus to learn when the reset reply is posted while the
 * activity is stopped. It then restarts the activity and checks that the OTP screen shows and the
 * loading dialog is closed.
 */
package com.ralnovel.activities.accounts;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;

import com.google.gson.JsonObject;
import com.ralnovel.activities.R;
import com.ralnovel.activities.activities.LoginRegisterActivity;
import com.ralnovel.activities.models.loginregister.ForgotPasswordOutputModel;

import de.greenrobot.event.EventBus;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import stubserver.StubServer;

/** Forgot password sends an OTP, the OTP screen checks it, and the new password replaces the old one. */
public class PasswordResetTest extends AccountsTestBase {

    @Test
    public void forgotPasswordWithOtpSetsANewPassword() throws Exception {
        User user = registeredUser("reset");
        // Built with an explicit intent, so the screen starts with a non-null intent of its own.
        LoginRegisterActivity screen = Robolectric.buildActivity(LoginRegisterActivity.class, new Intent(app(), LoginRegisterActivity.class)).setup().get();
        enterResetEmail(screen, user.email);
        click(screen, R.id.register_button);
        waitFor(() -> showing(screen, LoginRegisterActivity.OtpTAG));
        // lastOtp is the code StubServer recorded for this reset request.
        type(screen, R.id.otp, StubServer.lastOtp());
        click(screen, R.id.proceed_button);

        waitFor(() -> showing(screen, LoginRegisterActivity.PasswordTAG));
        type(screen, R.id.password, "Fresh@2024");
        type(screen, R.id.cnfmpassword, "Fresh@2024");
        click(screen, R.id.submit);
        // after the change the app goes back to sign-in
        waitFor(() -> showing(screen, LoginRegisterActivity.SigninTAG));

        JsonObject login = new JsonObject();
        login.addProperty("identity", "app");
        login.addProperty("username", user.email);
        login.addProperty("password", "Fresh@2024");
        JsonObject answer = http("POST", "api/account/login/", login, null);
        // On login the token sits under response.message, a different shape from registration,
        // where it is directly under response.
        assertTrue(answer.getAsJsonObject("response").getAsJsonObject("message").has("access_token"));
    }

    /** Sign-in, then "forgot password", then the account's e-mail typed in. */
    private static void enterResetEmail(LoginRegisterActivity screen, String email) throws Exception {
        click(screen, R.id.signin);
        waitFor(() -> showing(screen, LoginRegisterActivity.SigninTAG));
        click(screen, R.id.forgot_password_button);
        waitFor(() -> showing(screen, LoginRegisterActivity.ForgotPasswordTAG));
        type(screen, R.id.user_name, email);
    }

    public static class ResetReply {
        /**
         * Set when EventBus delivers the reply; read by the waitFor poll.
         */
        boolean arrived;

        /**
         * EventBus 2 finds this handler by the onEvent name and its parameter type, so any
         * ForgotPasswordOutputModel posted on the default bus sets the flag.
         */
        public void onEvent(ForgotPasswordOutputModel reply) {
            arrived = true;
        }
    }

    @Test
    public void resetReplyWhileAwayOpensOtpScreenOnReturn() throws Exception {
        // the user leaves the app before the reset reply arrives: on return the OTP screen shows and no loader is left
        User user = registeredUser("away");
        ActivityController<LoginRegisterActivity> controller = Robolectric.buildActivity(LoginRegisterActivity.class, new Intent(app(), LoginRegisterActivity.class)).setup();
        LoginRegisterActivity screen = controller.get();
        enterResetEmail(screen, user.email);
        ResetReply reply = new ResetReply();
        // Registered before the click so the reply cannot be posted before anyone listens.
        EventBus.getDefault().register(reply);
        // performClick directly, not the click helper, whose settle step after the click could let
        // the reply arrive before the activity is stopped.
        screen.findViewById(R.id.register_button).performClick();
        // The loader the click opened is kept so the end can check it was dismissed.
        Dialog loader = ShadowDialog.getLatestDialog();
        controller.pause().stop();
        // The reply not having arrived yet shows the stop came before the answer.
        assertFalse(reply.arrived);
        waitFor(() -> reply.arrived);
        // restart then resume is the path back from the stopped state.
        controller.restart().resume();
        waitFor(() -> showing(screen, LoginRegisterActivity.OtpTAG));
        assertFalse(loader.isShowing());
    }
}
