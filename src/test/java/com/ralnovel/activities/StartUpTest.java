/*
 * Runs the splash screen three times against the same app state and checks where each start leads:
 * the walkthrough on the first run, sign-in on the second, and home once a user has signed in.
 * Between the first two starts it checks that the start-up data keeps the same counts. That data
 * is the disclaimer products and the city rows in Realm. Before the last start, a freshly
 * registered user signs in through the sign-in form.
 */
package com.ralnovel.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.ralnovel.activities.accounts.AccountsTestBase;
import com.ralnovel.activities.activities.LoginRegisterActivity;
import com.ralnovel.activities.activities.SplashActivity;
import com.ralnovel.activities.activities.WalkthroughActivity;
import com.ralnovel.activities.activities.landingScreen.LandingScreenActivity;
import com.ralnovel.activities.managers.DisclaimerProductManager;
import com.ralnovel.activities.models.realm.CityModel;
import com.ralnovel.activities.utils.extension.ActivityExtKt;

import org.junit.Test;
import org.robolectric.Robolectric;

import io.realm.Realm;

public class StartUpTest extends AccountsTestBase {

    @Test
    public void launcherLeadsToWalkthroughOnFirstRunToSignInAfterAndHomeOnceSignedIn() throws Exception {
        // setupActivity runs the splash through create, start and resume. The splash starts its
        // next screen later, so the test polls the application's started-activity queue instead of
        // reading it at once.
        Robolectric.setupActivity(SplashActivity.class);
        waitFor(() -> shadowOf(app()).peekNextStartedActivity() != null);
        Intent next = nextStartedActivity();
        assertEquals(WalkthroughActivity.class.getName(), next.getComponent().getClassName());
        // The walkthrough is built from the splash's own intent and set up before the second
        // start, which the next assertion expects to lead to sign-in instead.
        Robolectric.buildActivity(WalkthroughActivity.class, next).setup();
        // Both counts go into one string, so a mismatch in either shows both numbers in the
        // failure message.
        String stored = DisclaimerProductManager.count(app()) + " disclaimers, " + cityRows() + " cities";

        Robolectric.setupActivity(SplashActivity.class);
        waitFor(() -> shadowOf(app()).peekNextStartedActivity() != null);
        next = nextStartedActivity();
        assertEquals(LoginRegisterActivity.class.getName(), next.getComponent().getClassName());
        // the second start stores its start-up data again in place of the first start's
        assertEquals(stored, DisclaimerProductManager.count(app()) + " disclaimers, " + cityRows() + " cities");
        assertNotNull(DisclaimerProductManager.loadByProductCode(app(), "CC"));

        // a new user (no profile picture) signs in; the next start opens home with the drawer
        User user = registeredUser("startup");
        // Built from the second splash's intent, so the sign-in screen gets the extras the
        // launcher gave it.
        LoginRegisterActivity login = Robolectric.buildActivity(LoginRegisterActivity.class, next).setup().get();
        click(login, R.id.signin);
        waitFor(() -> showing(login, LoginRegisterActivity.SigninTAG));
        type(login, R.id.user_name, user.email);
        type(login, R.id.user_password, user.password);
        click(login, R.id.login_button);
        // nextStarted skips any other started intents until the home screen's, so the app starting
        // LandingScreenActivity is what shows the login succeeded.
        nextStarted(LandingScreenActivity.class);

        Robolectric.setupActivity(SplashActivity.class);
        // The third splash's intent is taken from the queue by nextStarted and used to build the
        // home screen.
        LandingScreenActivity home = Robolectric.buildActivity(LandingScreenActivity.class,
                nextStarted(LandingScreenActivity.class)).setup().get();
        waitFor(() -> "HomeScreenFragment".equals(ActivityExtKt.getCurrentFragment(home)));
        // the drawer shows the user's name and, having no picture, the placeholder icon
        waitFor(() -> home.findViewById(R.id.userProfileIcon).getVisibility() == View.VISIBLE);
        // The expected text is the first and last name registeredUser sends on registration,
        // joined by a space.
        assertEquals("Asha Tester", ((TextView) home.findViewById(R.id.userNameTv)).getText().toString());
    }

    /**
     * Opens the default Realm for each call and closes it before returning, so no instance is held
     * between the two counts.
     */
    private static int cityRows() {
        Realm realm = Realm.getDefaultInstance();
        int rows = realm.where(CityModel.class).findAll().size();
        realm.close();
        return rows;
    }
}
