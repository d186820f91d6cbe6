package com.ralnovel.activities;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.ralnovel.activities.activities.LoginRegisterActivity;
import com.ralnovel.activities.activities.SplashActivity;
import com.ralnovel.activities.activities.WalkthroughActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

public class StartUpTest extends AppTestBase {

    @Test
    public void launcherLeadsToWalkthroughOnFirstRunAndToSignInAfter() {
        Robolectric.setupActivity(SplashActivity.class);
        waitFor(() -> shadowOf(app()).peekNextStartedActivity() != null);
        Intent next = nextStartedActivity();
        assertEquals(WalkthroughActivity.class.getName(), next.getComponent().getClassName());
        Robolectric.buildActivity(WalkthroughActivity.class, next).setup();

        Robolectric.setupActivity(SplashActivity.class);
        waitFor(() -> shadowOf(app()).peekNextStartedActivity() != null);
        assertEquals(LoginRegisterActivity.class.getName(), nextStartedActivity().getComponent().getClassName());
    }
}
