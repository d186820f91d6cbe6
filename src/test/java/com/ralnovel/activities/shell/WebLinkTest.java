/*
 * Robolectric tests that drive LandingScreenActivity and OtherProductActivity through the
 * ShellTestBase helpers (landing, waitFor, waitForStarted, waitForScreen, app, prefs) and check
 * which intent, download or page each link produces. installCustomTabsBrowser registers a fake
 * browser with the shadow PackageManager, and FakeBrowserTabs is the service the shell binds to.
 * It has to run before the landing screen is built, so that the screen can find and warm up the
 * service. Before acting, each test that checks a started intent empties the queue of started
 * activities, so the intent it asserts on comes from the action under test.
 */
package com.ralnovel.activities.shell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.DownloadManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.support.customtabs.CustomTabsService;
import android.support.customtabs.CustomTabsSessionToken;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.ralnovel.activities.R;
import com.ralnovel.activities.activities.OtherProductActivity;
import com.ralnovel.activities.activities.WebViewActivity;
import com.ralnovel.activities.activities.landingScreen.LandingScreenActivity;
import com.ralnovel.activities.fragments.CallMeNowFragment;
import com.ralnovel.activities.fragments.NavigationFragment;
import com.ralnovel.activities.fragments.categoryList.CategoryListFragment;
import com.ralnovel.activities.fragments.webviewFragments.WebviewFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDownloadManager;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Scanner;

/**
 * Web links leave the app through Chrome Custom Tabs (or the in-app web view where no browser offers
 * them), the drawer's credit score opens its page, links to a .pdf are downloaded once storage may be written, and "call me now" (in the chat panel) opens its
 * bundled page with the caller's details and the backend's address.
 */
public class WebLinkTest extends ShellTestBase {

    /**
     * One package name serves as the web-link resolver, the custom tabs service's component and
     * the package the tab intent is expected to target.
     */
    private static final String BROWSER = "com.example.browser";

    /** A browser that handles web links and offers the custom tabs service. */
    private static void installCustomTabsBrowser() {
        PackageManager pm = app().getPackageManager();
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = BROWSER;
        browser.activityInfo.name = BROWSER + ".Main";
        // Resolving a plain http ACTION_VIEW intent to this package is what makes it count as a
        // browser for web links.
        shadowOf(pm).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.example.com")), browser);
        ComponentName service = new ComponentName(BROWSER, BROWSER + ".CustomTabs");
        // The service only counts as a custom tabs provider once it carries an intent filter for
        // ACTION_CUSTOM_TABS_CONNECTION.
        shadowOf(pm).addServiceIfNotPresent(service);
        shadowOf(pm).addIntentFilterForService(service, new IntentFilter(CustomTabsService.ACTION_CUSTOM_TABS_CONNECTION));
        // Binding to it hands back the browser's custom tabs binder, which the shell warms up.
        shadowOf(app()).setComponentNameAndServiceForBindService(service, new FakeBrowserTabs().onBind(new Intent()));
    }

    /** The browser side of the custom tabs connection: accepts every call. */
    static class FakeBrowserTabs extends CustomTabsService {
        /**
         * Static so the test can read it after the shell called warmup on the bound binder;
         * nothing in this class resets it to false.
         */
        static boolean warmedUp;

        /**
         * The only callback with a side effect: it records the warmup that
         * webLinkOpensInACustomTab asserts.
         */
        @Override
        protected boolean warmup(long flags) {
            warmedUp = true;
            return true;
        }

        @Override
        protected boolean newSession(CustomTabsSessionToken sessionToken) {
            return true;
        }

        @Override
        protected boolean mayLaunchUrl(CustomTabsSessionToken sessionToken, Uri url, Bundle extras, List<Bundle> otherLikelyBundles) {
            return true;
        }

        @Override
        protected Bundle extraCommand(String commandName, Bundle args) {
            return null;
        }

        @Override
        protected boolean updateVisuals(CustomTabsSessionToken sessionToken, Bundle bundle) {
            return true;
        }

        /**
         * Post-message channels and relationship checks are refused, and postMessage returns 0.
         */
        @Override
        protected boolean requestPostMessageChannel(CustomTabsSessionToken sessionToken, Uri postMessageOrigin) {
            return false;
        }

        @Override
        protected int postMessage(CustomTabsSessionToken sessionToken, String message, Bundle extras) {
            return 0;
        }

        @Override
        protected boolean validateRelationship(CustomTabsSessionToken sessionToken, int relation, Uri origin, Bundle extras) {
            return false;
        }
    }

    @Test
    public void webLinkOpensInACustomTab() throws Exception {
        // Installed before the landing screen is created, so the screen's lookup for a custom tabs
        // service finds this browser.
        installCustomTabsBrowser();
        LandingScreenActivity activity = landing(null);
        // Clears whatever the landing screen started on its own, so waitForStarted returns the
        // intent from openChromeTab.
        nextStartedActivitiesCleared();

        activity.openChromeTab("Policy servicing", "https://www.company.example/customer-service/policy-servicing");
        Intent tab = waitForStarted();
        assertEquals(Intent.ACTION_VIEW, tab.getAction());
        assertEquals("https://www.company.example/customer-service/policy-servicing", tab.getDataString());
        assertEquals(BROWSER, tab.getPackage());
        // Only a custom tabs intent carries the session extra; a plain ACTION_VIEW intent to the
        // same package would pass the three checks above.
        assertTrue("a custom tabs intent", tab.hasExtra("android.support.customtabs.extra.SESSION"));
        assertTrue("the browser was warmed up while the screen is shown", FakeBrowserTabs.warmedUp);
    }

    @Test
    public void withoutCustomTabsTheLinkOpensInTheAppsWebView() {
        // This test installs no browser, so no custom tabs service resolves and the link falls
        // back to WebViewActivity, which gets the url as plan_url and the title as plan_name.
        LandingScreenActivity activity = landing(null);
        nextStartedActivitiesCleared();
        activity.openChromeTab("Memories", "https://memories.company.example/");
        Intent web = waitForStarted(WebViewActivity.class);
        assertEquals("https://memories.company.example/", web.getStringExtra("plan_url"));
        assertEquals("Memories", web.getStringExtra("plan_name"));
    }

    /** The landing screen as sign-in opens it: it stores the CMS's drawer rows and chat panel, then shows them. */
    private static LandingScreenActivity landingWithCmsContent() {
        Bundle extras = new Bundle();
        // With shouldCallHomeApi set, the landing screen loads its home content. The chat panel
        // gaining children is the sign that the content has arrived and been shown.
        extras.putBoolean("shouldCallHomeApi", true);
        LandingScreenActivity activity = landing(extras);
        waitFor(() -> ((ViewGroup) activity.findViewById(R.id.chat_options_ll)).getChildCount() > 0);
        return activity;
    }

    @Test
    public void drawerCreditScoreRowOpensTheCreditScorePage() {
        LandingScreenActivity activity = landingWithCmsContent();
        nextStartedActivitiesCleared();
        ListView rows = activity.getSupportFragmentManager().findFragmentByTag(NavigationFragment.Companion.getTAG())
                .getView().findViewById(R.id.navOptionsLv);
        // A ListView creates its row views only during layout. Without this measure and layout
        // pass, getChildCount is 0 and no row gets clicked. The width is fixed at 1080, and the
        // height may grow up to 6000 so that all rows fit.
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.AT_MOST));
        rows.layout(0, 0, 1080, rows.getMeasuredHeight());
        for (int i = 0; i < rows.getChildCount(); i++) {
            TextView title = rows.getChildAt(i).findViewById(R.id.tvNavHeader);
            // Rows are matched by their tvNavHeader text, and rows without that view are skipped.
            if (title != null && "Credit score".contentEquals(title.getText())) title.performClick();
        }
        Intent web = waitForStarted(WebViewActivity.class);
        // The expected address comes from the stored preferences, not a literal, so the test
        // follows whatever URL the content supplied.
        assertEquals(prefs().getCibilScoreUrl(), web.getStringExtra("plan_url"));
    }

    @Test
    public void pdfLinkIsDownloadedAfterStoragePermission() {
        LandingScreenActivity activity = landing(null);
        String pdf = "https://www.insurer.example/documents/brochure.pdf";
        // A URL ending in .pdf goes to the download path instead of a tab; the empty title does
        // not matter for it.
        activity.openChromeTab("", pdf);
        DownloadManager dm = (DownloadManager) app().getSystemService(Context.DOWNLOAD_SERVICE);
        ShadowDownloadManager downloads = shadowOf(dm);
        assertEquals("nothing is fetched before the permission", 0, downloads.getRequestCount());
        // The activity has to ask for WRITE_EXTERNAL_STORAGE first; the check above proves that
        // nothing was queued in the meantime.
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);

        // Robolectric records permission requests but does not answer them, so the test grants the
        // permission and then delivers the result itself, with request code 200.
        shadowOf(app()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        activity.onRequestPermissionsResult(200, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                new int[]{PackageManager.PERMISSION_GRANTED});
        // The download is queued asynchronously, so the test waits for exactly one request before
        // reading it.
        waitFor(() -> downloads.getRequestCount() == 1);
        assertEquals(Uri.parse(pdf), shadowOf(downloads.getRequest(0)).getUri());
    }

    @Test
    public void callMeNowOpensItsPageWithTheCallersDetails() throws Exception {
        LandingScreenActivity activity = landingWithCmsContent();
        // Opens the chat panel whose rows were filled from the CMS content.
        activity.findViewById(R.id.chat_option_iv).performClick();
        ViewGroup panel = activity.findViewById(R.id.chat_options_ll);
        for (int i = 0; i < panel.getChildCount(); i++) {
            TextView title = panel.getChildAt(i).findViewById(R.id.chat_options_title_tv);
            // The click goes to the row's ll_view container, not to the title text.
            if ("Call me".contentEquals(title.getText())) panel.getChildAt(i).findViewById(R.id.ll_view).performClick();
        }
        CallMeNowFragment form = waitForScreen(activity, CallMeNowFragment.class);
        ((android.widget.EditText) form.getView().findViewById(R.id.name_edit_text)).setText("Asha Tester");
        ((android.widget.EditText) form.getView().findViewById(R.id.email_edit_text)).setText("asha@example.com");
        ((android.widget.EditText) form.getView().findViewById(R.id.phone_edit_text)).setText("9876543210");
        ((android.widget.EditText) form.getView().findViewById(R.id.plan_type_pop_up)).setText("Cancer Care");
        form.getView().findViewById(R.id.proceed_button).performClick();

        WebviewFragment page = waitForScreen(activity, WebviewFragment.class);
        WebView web = page.getView().findViewById(R.id.faq_webView);
        String url = shadowOf(web).getLastLoadedUrl();
        assertNotNull(url);
        assertTrue(url, url.startsWith("file:///android_asset/CallMeNow/call_me_now.html?"));
        // Traced values: "Asha Tester" is split into firstname=Asha and lastname=Tester, the phone
        // 9876543210 gains the country prefix as 919876543210, and the plan "Cancer Care" is sent
        // as the code CC.
        assertTrue(url, url.contains("firstname=Asha&lastname=Tester&email=asha@example.com&phone=919876543210&plan_type=CC"));
        assertTrue("the page posts to the app's backend: " + url, (url + "/").endsWith("&api=" + System.getProperty("hdfc.api.base.url")));

        // The bundled page exists and posts the details as a lead.
        String html;
        try (InputStream in = app().getAssets().open("CallMeNow/call_me_now.html")) {
            // The \A delimiter matches only at the start of input, so next() returns the whole
            // file as one token.
            html = new Scanner(in, StandardCharsets.UTF_8.name()).useDelimiter("\\A").next();
        }
        assertTrue(html.contains("method=\"post\""));
        assertTrue(html.contains("api/application/generate-lead/"));
        for (String field : new String[]{"first_name", "last_name", "email", "phone", "product_code"}) {
            // The form field names have to match the names the lead endpoint reads.
            assertTrue(field, html.contains("name=\"" + field + "\""));
        }
    }

    /** Back on the product categories screen's first list closes the screen. */
    @Test
    public void backFromTheFirstCategoryListClosesTheScreen() {
        // setup() takes the activity through create, start, resume and visible before the test
        // waits for the first category list.
        OtherProductActivity activity = Robolectric.buildActivity(OtherProductActivity.class).setup().get();
        waitForScreen(activity, CategoryListFragment.class);
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    private static void nextStartedActivitiesCleared() {
        // Each call removes one intent from the queue of started activities; the loop ends once
        // the queue is empty.
        while (shadowOf(app()).getNextStartedActivity() != null) {
            // drop what the landing screen itself started
        }
    }
}
