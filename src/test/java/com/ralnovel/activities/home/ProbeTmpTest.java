package com.ralnovel.activities.home;

import com.ralnovel.activities.activities.landingScreen.LandingScreenActivity;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class ProbeTmpTest extends HomeTestBase {
    @Test
    public void probe() {
        signIn();
        LandingScreenActivity activity = landingAfterSignIn(null);
        laidOut(waitForPage(activity, "HomeScreenFragment"));
        System.out.println("PROBE dialog=" + ShadowDialog.getLatestDialog() + " showing=" + (ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()));
        System.out.println("PROBE shown dialogs=" + ShadowDialog.getShownDialogs().size());
    }
}
