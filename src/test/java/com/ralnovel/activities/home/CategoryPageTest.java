/*
 * Opens the landing screen with PAGE_TAG 14 after sign-in and checks the category page built from
 * the category CMS page: the toolbar title, a single banner, the four category tiles in order, the
 * popular and all-plans sections, trending plans shown, and both news and the section banner
 * hidden. Tapping the Retirement tile must then open ProductLandingFragment with the
 * retirement-plans link in its arguments.
 */
package com.ralnovel.activities.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.ralnovel.activities.R;
import com.ralnovel.activities.activities.landingScreen.LandingScreenActivity;
import com.ralnovel.activities.fragments.productLanding.ProductLandingFragment;

import org.junit.Test;

import java.util.Arrays;
import java.util.List;

/**
 * PAGE_TAG 14 opens the category page, built from the category CMS page: its banner, the plan categories,
 * popular (combo) and trending plans, no news; a category tile opens that category's plans.
 */
public class CategoryPageTest extends HomeTestBase {

    @Test
    public void pageTag14ShowsTheCategoryPageAndItsTilesOpenPlanLists() {
        signIn();
        Bundle extras = new Bundle();
        extras.putInt("PAGE_TAG", 14);
        LandingScreenActivity activity = landingAfterSignIn(extras);
        View root = laidOut(waitForPage(activity, "CategoryScreenFragment"));

        assertEquals("Products", activity.getToolBarTitle());
        ViewPager banners = root.findViewById(R.id.homeTopBannerVp);
        // One banner here, against the two the home page shows.
        assertEquals("the category page's own banner", 1, banners.getAdapter().getCount());
        // The list comparison checks order as well, and the category page has no Help me decide
        // tile.
        assertEquals(Arrays.asList("Term Plans", "Health Plans", "Savings Plans", "Retirement"),
                shownTexts(root.findViewById(R.id.homeOptionsRv)));
        List<String> texts = shownTexts(root);
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("Popular plans", "All plans", "Click 2 Invest",
                "Click 2 Protect 3D Plus")));
        assertEquals(View.VISIBLE, root.findViewById(R.id.trendingPlanRv).getVisibility());
        assertEquals("news are on the home page only", View.GONE, root.findViewById(R.id.homeNewsRv).getVisibility());
        assertEquals(View.GONE, root.findViewById(R.id.homeBannerIv).getVisibility());

        rowWithText(root.findViewById(R.id.homeOptionsRv), "Retirement").performClick();
        ProductLandingFragment plans = waitForScreen(activity, ProductLandingFragment.class);
        // Only the arguments' text is searched for the link, so the check passes whichever key
        // carries it.
        assertTrue(plans.getArguments().toString(), plans.getArguments().toString().contains("app://retirement-plans"));
    }
}
