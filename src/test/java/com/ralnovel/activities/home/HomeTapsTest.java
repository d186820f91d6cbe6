/*
 * Checks where taps on the home page lead. Each test starts from the state openHome builds: a
 * signed-in user whose walkthrough was seen goes through SplashActivity, and the landing screen
 * started from the splash's intent shows the home page, whose laid-out view is kept in home. Taps
 * that stay in the landing screen are checked by waiting for the fragment they add. Taps that
 * start another activity are checked through the started intent, and the native plan's activity is
 * built from it to follow the journey one step further.
 */
package com.ralnovel.activities.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ralnovel.activities.R;
import com.ralnovel.activities.activities.C2IApplicationActivity;
import com.ralnovel.activities.activities.CancerCarePlanActivity;
import com.ralnovel.activities.activities.EasyHealthApplicationActivity;
import com.ralnovel.activities.activities.SplashActivity;
import com.ralnovel.activities.activities.WebViewActivity;
import com.ralnovel.activities.activities.landingScreen.LandingScreenActivity;
import com.ralnovel.activities.activities.news.NewsArticleDetailsFragment;
import com.ralnovel.activities.activities.news.NewsCategoryFragment;
import com.ralnovel.activities.fragments.LeadScreenFragment;
import com.ralnovel.activities.fragments.c2IFragments.C2IQuestion1Fragment;
import com.ralnovel.activities.fragments.productLanding.ProductLandingFragment;
import com.ralnovel.activities.fragments.productOption.ProductBuyingFragment;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

/**
 * Taps on the home page lead where the CMS links say: a plan-category tile to its plan list (whose web plan opens
 * the lead form of its product code), a native plan's "Get a quote" to its product page, whose first option starts the
 * journey, a product banner to that product's journey, a web plan to the lead form of its lead slug, "Help me decide" and a
 * knowledge-centre article to their pages, "View all" to the news.
 */
public class HomeTapsTest extends HomeTestBase {

    /**
     * Both fields are set anew before each test by openHome.
     */
    private LandingScreenActivity activity;
    private View home;

    /** The launcher's start of a signed-in user, which also stores what the lead forms read (the NRI countries). */
    @Before
    public void openHome() {
        signIn();
        prefs().setWalkthroughVisited(true);
        Robolectric.setupActivity(SplashActivity.class);
        // The splash only records its start of the landing screen, so the activity is built from
        // that intent.
        activity = Robolectric.buildActivity(LandingScreenActivity.class, waitForStarted(LandingScreenActivity.class)).setup().get();
        home = laidOut(waitForPage(activity, "HomeScreenFragment"));
    }

    @Test
    public void planCategoryTileOpensItsPlanListWhoseWebPlanOpensItsLeadForm() {
        rowWithText(home.findViewById(R.id.homeOptionsRv), "Term Plans").performClick();
        ProductLandingFragment plans = waitForScreen(activity, ProductLandingFragment.class);
        assertTrue(plans.getArguments().toString(), plans.getArguments().toString().contains("app://term-plans"));

        // the "All plans" tab lists Click 2 Protect Plus, quoted on the web after the lead form of its product code
        waitFor(() -> plans.getChildFragmentManager().getFragments().size() == 2);
        ((ViewPager) plans.getView().findViewById(R.id.productsViewPager)).setCurrentItem(1);
        // The second child fragment is the All plans tab selected just above; index 1 relies on
        // the order the two tabs were added.
        Fragment all = plans.getChildFragmentManager().getFragments().get(1);
        RecyclerView list = laidOut(all).findViewById(R.id.plansRv);
        // The wanted row sits at position 1; after scrolling, laying out again binds it so
        // rowWithText can find it.
        list.scrollToPosition(1);
        laidOut(all);
        rowWithText(list, "Click 2 Protect Plus").findViewById(R.id.startJourneyBtn).performClick();
        assertLeadFormShown(waitForScreen(activity, LeadScreenFragment.class));
    }

    private static void assertLeadFormShown(LeadScreenFragment lead) {
        // The save button turns visible only after the lead form is built, so this waits for the
        // built form, not just the fragment.
        waitFor(() -> lead.getView().findViewById(R.id.form_save_btn).getVisibility() == View.VISIBLE);
    }

    @Test
    public void nativePlanGetAQuoteOpensItsProductPageWhichStartsTheJourney() {
        RecyclerView featured = home.findViewById(R.id.featuredPlanRv);
        rowWithText(featured, "Click 2 Invest").findViewById(R.id.itemSectionForthQuoteBtn).performClick();
        // Building C2IApplicationActivity from the started intent gives it the extras the home tap
        // set.
        C2IApplicationActivity c2i = Robolectric.buildActivity(C2IApplicationActivity.class,
                waitForStarted(C2IApplicationActivity.class)).setup().get();
        ProductBuyingFragment page = waitForScreen(c2i, ProductBuyingFragment.class);
        RecyclerView options = page.getView().findViewById(R.id.option_recycler_view);
        // Rows exist only once the adapter is set, and the page is laid out again before the
        // option is searched.
        waitFor(() -> options.getAdapter() != null);
        rowWithText((RecyclerView) laidOut(page).findViewById(R.id.option_recycler_view), "Start investing").performClick();
        waitForScreen(c2i, C2IQuestion1Fragment.class);
    }

    @Test
    public void webPlanGetAQuoteOpensItsLeadForm() {
        RecyclerView featured = home.findViewById(R.id.featuredPlanRv);
        rowWithText(featured, "Click 2 Protect 3D Plus").findViewById(R.id.itemSectionForthQuoteBtn).performClick();
        assertLeadFormShown(waitForScreen(activity, LeadScreenFragment.class));
    }

    @Test
    public void productBannersStartTheirJourneys() {
        ViewPager banners = home.findViewById(R.id.homeTopBannerVp);
        // The first banner page is found by its position tag 0, and tapping its image must start
        // EasyHealthApplicationActivity.
        banners.findViewWithTag(0).findViewById(R.id.home_banner_back_iv).performClick();
        assertNotNull(waitForStarted(EasyHealthApplicationActivity.class));

        // The section banner below the tiles starts CancerCarePlanActivity instead.
        home.findViewById(R.id.homeBannerIv).performClick();
        assertNotNull(waitForStarted(CancerCarePlanActivity.class));
    }

    @Test
    public void helpMeDecideOptionOpensItsPage() {
        rowWithText(home.findViewById(R.id.homeOptionsRv), "Help me decide").performClick();
        Intent page = waitForStarted(WebViewActivity.class);
        // The option opens the web view with its name and a URL containing the help-me-decide
        // path.
        assertEquals("Help me decide", page.getStringExtra("plan_name"));
        assertTrue(page.getStringExtra("plan_url"), page.getStringExtra("plan_url").contains("/help-me-decide"));
    }

    @Test
    public void knowledgeCentreArticleOpensIt() {
        // An article row opens its details inside the landing screen rather than in a new
        // activity.
        rowWithText(home.findViewById(R.id.homeNewsRv), "How much life cover do you need?").performClick();
        waitForScreen(activity, NewsArticleDetailsFragment.class);
    }

    @Test
    public void viewAllOpensTheNews() {
        home.findViewById(R.id.homeNewsViewAllTv).performClick();
        // View all opens the news category list inside the landing screen.
        waitForScreen(activity, NewsCategoryFragment.class);
    }
}
