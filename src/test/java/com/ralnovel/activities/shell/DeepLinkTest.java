/*
 * Hands links to the landing screen as its "ZineOne Uri" extra and checks where each one leads.
 * Web links are routed by path, to the fund list, to news with the category slug in its arguments,
 * or to the C2R product screen. Push links with the app scheme are routed by host to their
 * activities. Each test asserts on the screen that opens or on the intent that was started.
 */
package com.ralnovel.activities.shell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;

import com.ralnovel.activities.activities.ApplicationManagerActivity;
import com.ralnovel.activities.activities.C2IApplicationActivity;
import com.ralnovel.activities.activities.C2RApplicationActivty;
import com.ralnovel.activities.activities.landingScreen.LandingScreenActivity;
import com.ralnovel.activities.activities.news.NewsCategoryFragment;
import com.ralnovel.activities.fragments.fundList.FundListFragment;
import com.ralnovel.activities.managers.productManager.C2R_PolicyPersonalDetailsManager;

import org.junit.Test;

/**
 * A link handed to the landing screen as its "ZineOne Uri" extra (from sign-in or a push) opens its target:
 * web links by path, push links by host. As after sign-in, the landing screen first loads the home data, then routes.
 */
public class DeepLinkTest extends ShellTestBase {

    /**
     * Every call builds a new landing activity, so one test can route several links in turn.
     */
    private static LandingScreenActivity open(String link) {
        Bundle b = new Bundle();
        b.putString("ZineOne Uri", link);
        // As sign-in starts it: the home data is fetched first, then the link is routed.
        b.putBoolean("shouldCallHomeApi", true);
        return landing(b);
    }

    @Test
    public void fundPerformanceLinkOpensFundList() {
        LandingScreenActivity activity = open("https://beta.insurer.example/fund-performance");
        waitForScreen(activity, FundListFragment.class);
    }

    @Test
    public void newsCategoryLinkOpensNewsOnThatCategory() {
        LandingScreenActivity activity = open("https://beta.insurer.example/knowledge-center/category/?slug=mobile-news-article");
        NewsCategoryFragment news = waitForScreen(activity, NewsCategoryFragment.class);
        assertNotNull(news.getArguments());
        // The category slug from the query string must reach the news screen's arguments; the
        // Bundle's string form is searched for it.
        assertTrue(news.getArguments().toString(), news.getArguments().toString().contains("mobile-news-article"));
    }

    @Test
    public void pushHostLinksOpenTheirActivities() {
        open("app://application_manager");
        assertNotNull(waitForStarted(ApplicationManagerActivity.class));

        open("app://c2i_premium");
        // A push-opened product screen receives From_ZinOne set to true; the false default makes a
        // missing extra fail.
        assertTrue(waitForStarted(C2IApplicationActivity.class).getBooleanExtra("From_ZinOne", false));
    }

    @Test
    public void productLinkWithUrlParamsOpensPremiumOnTheLinksData() {
        open("https://beta.insurer.example/p/c2r/buy?urlParams=true&first_name=Asha");
        // The 0 default marks a missing ApplicationId. The row with that id must hold the link's
        // first_name parameter, showing the link's data was stored before the product screen
        // started.
        long id = waitForStarted(C2RApplicationActivty.class).getLongExtra("ApplicationId", 0);
        assertEquals("Asha", C2R_PolicyPersonalDetailsManager.loadByRowId(app(), id).getFirstName());
    }
}
