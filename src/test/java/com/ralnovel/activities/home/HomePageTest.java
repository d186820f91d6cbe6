/*
 * Checks the home page through two starts of a signed-in user. In the first, straight after
 * sign-in, the landing screen loads the CMS pages itself. In the second, from the launcher,
 * SplashActivity hands over to a landing screen that shows what the first start cached. Both go
 * through assertHomeContent, so the two paths must yield the same page: the toolbar, two top
 * banners, five option tiles in order, featured plans, no trending plans, the section banner and
 * the knowledge-centre news with View all.
 */
package com.ralnovel.activities.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ralnovel.activities.R;
import com.ralnovel.activities.activities.SplashActivity;
import com.ralnovel.activities.activities.landingScreen.LandingScreenActivity;
import com.ralnovel.activities.fragments.LandingScreenNewFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.List;

/**
 * A signed-in user's landing screen loads the home and category CMS pages from the backend stand-in
 * (mobile-home-page, mobile-category-page) and shows the home page built from them.
 */
public class HomePageTest extends HomeTestBase {

    private static void assertHomeContent(LandingScreenActivity activity, LandingScreenNewFragment page) {
        View root = laidOut(page);
        assertEquals("Home", activity.getToolBarTitle());

        ViewPager banners = root.findViewById(R.id.homeTopBannerVp);
        assertEquals(View.VISIBLE, banners.getVisibility());
        assertEquals("the two top banners of the home page", 2, banners.getAdapter().getCount());

        RecyclerView options = root.findViewById(R.id.homeOptionsRv);
        // Unlike the category page, the home options end with Help me decide, and order counts in
        // this comparison.
        assertEquals(Arrays.asList("Term Plans", "Health Plans", "Savings Plans", "Retirement", "Help me decide"), shownTexts(options));

        List<String> texts = shownTexts(root);
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("Featured plans", "Click 2 Protect 3D Plus",
                "Click 2 Invest", "Get a quote")));
        assertEquals("the home page has no trending plans", View.GONE, root.findViewById(R.id.trendingPlanRv).getVisibility());
        assertEquals("the section-five banner", View.VISIBLE, root.findViewById(R.id.homeBannerIv).getVisibility());
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("Knowledge centre", "How much life cover do you need?",
                "Saving tax with insurance", "Planning for retirement")));
        assertEquals(View.VISIBLE, root.findViewById(R.id.homeNewsViewAllTv).getVisibility());
    }

    @Test
    public void signInStartShowsTheHomePageFromTheCms() {
        signIn();
        LandingScreenActivity activity = landingAfterSignIn(null);
        LandingScreenNewFragment page = waitForPage(activity, "HomeScreenFragment");
        assertTrue("the CMS data is cached for the next start", prefs().getHomeDataStatus());
        // Passes both when no dialog was ever shown and when the last one shown was dismissed.
        assertFalse("the loader is gone once the pages arrived",
                ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        assertHomeContent(activity, page);
    }

    @Test
    public void launcherStartOfASignedInUserShowsTheCachedHomePage() {
        // An earlier session loaded the CMS pages; the walkthrough was seen.
        signIn();
        prefs().setWalkthroughVisited(true);
        LandingScreenActivity first = landingAfterSignIn(null);
        waitForPage(first, "HomeScreenFragment");
        // Finishing the first screen leaves only the cached data for the second start.
        first.finish();

        Robolectric.setupActivity(SplashActivity.class);
        // Robolectric only records the activity the splash starts, so the landing screen is built
        // by hand from that intent.
        Intent next = waitForStarted(LandingScreenActivity.class);
        LandingScreenActivity activity = Robolectric.buildActivity(LandingScreenActivity.class, next).setup().get();
        assertHomeContent(activity, waitForPage(activity, "HomeScreenFragment"));
    }
}
