/*
 * Drives the drawer and the PAGE_TAG extra and checks where each leads. Drawer keys either swap
 * fragments inside the landing screen or start a separate activity. From another shell screen, a
 * drawer key instead restarts the landing screen with a PAGE_TAG, which the test then replays. The
 * help test also checks the bottom bar's five labels and the analytics event for the drawer click.
 * The last test maps each PAGE_TAG value, with an optional KEY, to the screen or activity it
 * opens.
 */
package com.ralnovel.activities.shell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Pair;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.ralnovel.activities.R;
import com.ralnovel.activities.activities.ApplicationManagerActivity;
import com.ralnovel.activities.activities.BranchLocatorActivity;
import com.ralnovel.activities.activities.FundListActivity;
import com.ralnovel.activities.activities.claims.ClaimsMainListFragment;
import com.ralnovel.activities.activities.landingScreen.LandingScreenActivity;
import com.ralnovel.activities.activities.news.NewsCategoryFragment;
import com.ralnovel.activities.fragments.HelpFragment;
import com.ralnovel.activities.fragments.LandingScreenNewFragment;
import com.ralnovel.activities.fragments.NavigationFragment;
import com.ralnovel.activities.fragments.fundList.FundListFragment;
import com.ralnovel.activities.fragments.productLanding.ProductLandingFragment;
import com.ralnovel.activities.fragments.quickPay.QuickPayInitialFragment;
import com.ralnovel.activities.fragments.transaction.TransactionHistoryFragment;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.Arrays;

/**
 * The drawer (NavigationFragment) and the PAGE_TAG extra of LandingScreenActivity lead to their screens,
 * inside the landing screen or, from another shell screen, by restarting the landing screen with a PAGE_TAG.
 * The drawer click also reaches analytics, and each of the bottom bar's five tabs shows its word.
 */
public class NavigationTest extends ShellTestBase {

    private static NavigationFragment drawer(android.support.v4.app.FragmentActivity activity) {
        // The drawer is found by the TAG from NavigationFragment's Kotlin companion; the cast
        // result is null when the activity never added it.
        return (NavigationFragment) activity.getSupportFragmentManager().findFragmentByTag(NavigationFragment.Companion.getTAG());
    }

    @Test
    public void drawerHelpOpensHelpAndIsTracked() {
        LandingScreenActivity activity = landing(null);
        assertEquals("every bottom tab shows its word", Arrays.asList("Home", "Renew", "Products", "My account", "Menu"),
                shownTexts(activity.findViewById(R.id.bottom_navigation)));
        NavigationFragment drawer = drawer(activity);
        assertNotNull("the drawer is set up", drawer);

        drawer.onClickNavigationItem("app://help", "Help");
        waitForScreen(activity, HelpFragment.class);
        assertEquals("Help", activity.getToolBarTitle());

        // Every logged event is scanned rather than only the last, so events that opening Help
        // logs afterwards do not hide the drawer click.
        boolean tracked = false;
        for (Pair<String, Bundle> event : FirebaseAnalytics.getInstance(app()).getLoggedEvents()) {
            if ("navClick".equals(event.first) && "Help".equals(event.second.getString("buttonName"))
                    && "Side Menu".equals(event.second.getString("navType"))) {
                tracked = true;
            }
        }
        assertTrue("the drawer click is logged with its title and menu type", tracked);
    }

    @Test
    public void drawerKeysInsideLandingOpenTheirScreens() {
        LandingScreenActivity activity = landing(null);
        drawer(activity).onClickNavigationItem("app://claims", "Claims");
        waitForScreen(activity, ClaimsMainListFragment.class);
        drawer(activity).onClickNavigationItem("app://latest_news", "News");
        waitForScreen(activity, NewsCategoryFragment.class);
        drawer(activity).onClickNavigationItem("app://fund_performance", "Fund performance");
        waitForScreen(activity, FundListFragment.class);
        // Branch locator is its own activity rather than a landing fragment, so it is checked
        // through the started intent.
        drawer(activity).onClickNavigationItem("app://branch_locator", "Branch locator");
        assertNotNull(waitForStarted(BranchLocatorActivity.class));
    }

    @Test
    public void drawerKeyOnAnotherScreenRestartsLandingWithItsPageTag() {
        FundListActivity other = Robolectric.buildActivity(FundListActivity.class).setup().get();
        waitFor(() -> true);
        drawer(other).onClickNavigationItem("app://branch_locator", "Branch locator");

        Intent landing = waitForStarted(LandingScreenActivity.class);
        // From a screen other than the landing screen, the branch locator key becomes PAGE_TAG 13
        // on a restarted landing screen.
        assertEquals(13, landing.getIntExtra("PAGE_TAG", -1));

        // Replaying the started intent's extras closes the loop: the landing screen must turn
        // PAGE_TAG 13 back into the branch locator.
        landing(landing.getExtras());
        assertNotNull("PAGE_TAG 13 opens the branch locator", waitForStarted(BranchLocatorActivity.class));
    }

    private static Bundle pageTag(int tag, String key) {
        Bundle b = new Bundle();
        b.putInt("PAGE_TAG", tag);
        // KEY is put only when given, so tags that need no key get a Bundle without it.
        if (key != null) {
            b.putString("KEY", key);
        }
        return b;
    }

    private static void assertPageTagOpens(int tag, String key, Class<? extends Fragment> screen) {
        LandingScreenActivity activity = landing(pageTag(tag, key));
        waitForScreen(activity, screen);
        // Finishing each landing activity keeps each tag's check on a fresh activity.
        activity.finish();
    }

    @Test
    public void pageTagsOpenTheirScreens() {
        // Tag 0 needs a KEY to choose the product page; tags 2 and 14 both lead to the home
        // screen.
        assertPageTagOpens(0, "app://term-plans", ProductLandingFragment.class);
        assertPageTagOpens(1, null, NewsCategoryFragment.class);
        assertPageTagOpens(2, null, LandingScreenNewFragment.class);
        assertPageTagOpens(4, null, HelpFragment.class);
        assertPageTagOpens(5, null, TransactionHistoryFragment.class);
        assertPageTagOpens(6, null, QuickPayInitialFragment.class);
        assertPageTagOpens(7, null, FundListFragment.class);
        assertPageTagOpens(10, null, ClaimsMainListFragment.class);
        assertPageTagOpens(14, null, LandingScreenNewFragment.class);

        // Tags 12 and 13 start separate activities instead of showing a fragment, so they are
        // checked through the started intents.
        landing(pageTag(12, null));
        assertNotNull(waitForStarted(ApplicationManagerActivity.class));
        landing(pageTag(13, null));
        assertNotNull(waitForStarted(BranchLocatorActivity.class));
    }
}
