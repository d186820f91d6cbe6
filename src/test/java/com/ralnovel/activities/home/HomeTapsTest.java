package com.ralnovel.activities.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ralnovel.activities.R;
import com.ralnovel.activities.activities.C2IApplicationActivity;
import com.ralnovel.activities.activities.CancerCarePlanActivity;
import com.ralnovel.activities.activities.EasyHealthApplicationActivity;
import com.ralnovel.activities.activities.landingScreen.LandingScreenActivity;
import com.ralnovel.activities.activities.news.NewsCategoryFragment;
import com.ralnovel.activities.fragments.LeadScreenFragment;
import com.ralnovel.activities.fragments.productLanding.ProductLandingFragment;

import org.junit.Before;
import org.junit.Test;

/**
 * J04: taps on the home page lead where the CMS links say: a plan-category tile to its plan list, a native plan's
 * "Get a quote" and a product banner to that product's journey, a web plan to its lead form, "View all" to the news.
 */
public class HomeTapsTest extends HomeTestBase {

    private LandingScreenActivity activity;
    private View home;

    @Before
    public void openHome() {
        signIn();
        activity = landingAfterSignIn(null);
        home = laidOut(waitForPage(activity, "HomeScreenFragment"));
    }

    @Test
    public void planCategoryTileOpensItsPlanList() {
        rowWithText(home.findViewById(R.id.homeOptionsRv), "Health Plans").performClick();
        ProductLandingFragment plans = waitForScreen(activity, ProductLandingFragment.class);
        assertTrue(plans.getArguments().toString(), plans.getArguments().toString().contains("app://health-plans"));
    }

    @Test
    public void nativePlanGetAQuoteStartsItsJourney() {
        RecyclerView featured = home.findViewById(R.id.featuredPlanRv);
        rowWithText(featured, "Click 2 Invest").findViewById(R.id.itemSectionForthQuoteBtn).performClick();
        assertNotNull(waitForStarted(C2IApplicationActivity.class));
    }

    @Test
    public void webPlanGetAQuoteOpensItsLeadForm() {
        RecyclerView featured = home.findViewById(R.id.featuredPlanRv);
        rowWithText(featured, "Click 2 Protect 3D Plus").findViewById(R.id.itemSectionForthQuoteBtn).performClick();
        waitForScreen(activity, LeadScreenFragment.class);
    }

    @Test
    public void productBannersStartTheirJourneys() {
        ViewPager banners = home.findViewById(R.id.homeTopBannerVp);
        banners.findViewWithTag(0).findViewById(R.id.home_banner_back_iv).performClick();
        assertNotNull(waitForStarted(EasyHealthApplicationActivity.class));

        home.findViewById(R.id.homeBannerIv).performClick();
        assertNotNull(waitForStarted(CancerCarePlanActivity.class));
    }

    @Test
    public void viewAllOpensTheNews() {
        home.findViewById(R.id.homeNewsViewAllTv).performClick();
        waitForScreen(activity, NewsCategoryFragment.class);
    }
}
