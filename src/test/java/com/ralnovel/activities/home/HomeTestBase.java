/*
 * Gives the home and category page tests static helpers: a sign-in that stores an access token in
 * the shared preferences, a landing screen started with an intent that sets "shouldCallHomeApi",
 * and lookups of the fragment in the content frame and of list rows by their text.
 * landingControllerAfterSignIn builds and sets up the activity, and landingAfterSignIn unwraps it.
 * waitForScreen and waitForPage poll until the frame holds the expected fragment before they
 * return it. laidOut and layOut measure a page at a fixed phone width, so that its RecyclerViews
 * attach the children that rowWithText searches.
 */
package com.ralnovel.activities.home;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ralnovel.activities.AppTestBase;
import com.ralnovel.activities.R;
import com.ralnovel.activities.activities.landingScreen.LandingScreenActivity;
import com.ralnovel.activities.fragments.LandingScreenNewFragment;
import com.ralnovel.activities.utils.SharedPreferenceUtils;
import com.ralnovel.activities.utils.extension.ActivityExtKt;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;


/**
 * Helpers for the home and category page tests: a signed-in user, the
 * landing screen as sign-in or the launcher start it, and the texts a page shows.
 */
public abstract class HomeTestBase extends AppTestBase {

    /**
     * The preferences are looked up again on every call, and nothing is cached in this class.
     */
    protected static SharedPreferenceUtils prefs() {
        return SharedPreferenceUtils.getInstance(app());
    }

    protected static void signIn() {
        // The token's text is arbitrary; the tests need only that a token is stored.
        prefs().setAccessToken("token-of-a-signed-in-user");
    }

    /** The landing screen as sign-in opens it: it loads the home and category data, then shows its page. */
    protected static LandingScreenActivity landingAfterSignIn(android.os.Bundle extras) {
        // Only the activity is returned, so a test that needs lifecycle control calls
        // landingControllerAfterSignIn instead.
        return landingControllerAfterSignIn(extras).get();
    }

    /** The same, with its controller, for a test that moves it to the background when the next screen covers it. */
    protected static ActivityController<LandingScreenActivity> landingControllerAfterSignIn(android.os.Bundle extras) {
        Intent intent = new Intent(app(), LandingScreenActivity.class);
        // Caller extras are merged after this flag, so a caller bundle holding the same key
        // overrides it.
        intent.putExtra("shouldCallHomeApi", true);
        if (extras != null) {
            intent.putExtras(extras);
        }
        // setup() runs create, start, post-create, resume and visible in that order, so the
        // activity is on screen when the controller is returned.
        return Robolectric.buildActivity(LandingScreenActivity.class, intent).setup();
    }

    /** Waits until the content frame shows a fragment of the given class and returns it. */
    protected static <T extends Fragment> T waitForScreen(FragmentActivity activity, Class<T> type) {
        // The frame is read again after the wait, and the cast cannot fail because the wait ended
        // only when the fragment was of the given class.
        waitFor(() -> type.isInstance(screen(activity)));
        return type.cast(screen(activity));
    }

    /** The page's view laid out on a phone-sized screen, so that its lists and banner pager bind their rows. */
    protected static View laidOut(Fragment page) {
        View root = page.getView();
        layOut(root);
        // The condition is true at once, so this call serves only for whatever waitFor does before
        // it checks.
        waitFor(() -> true);
        return root;
    }

    /** The row of a list whose text views show the given text. */
    protected static View rowWithText(RecyclerView list, String text) {
        // Only attached children are searched, so a row that is not yet bound, or that lies
        // outside the laid-out area, is not found.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (shownTexts(list.getChildAt(i)).contains(text)) {
                return list.getChildAt(i);
            }
        }
        // The message lists every text the whole list shows, so a failing test reports what was on
        // screen instead.
        throw new AssertionError("no row shows \"" + text + "\" in " + shownTexts(list));
    }

    /** The fragment in the shell's content frame (R.id.product_main_frame). */
    protected static Fragment screen(FragmentActivity activity) {
        // findFragmentById returns null while the frame is empty; the callers' instanceof and
        // isInstance checks then read as not ready.
        return activity.getSupportFragmentManager().findFragmentById(R.id.product_main_frame);
    }

    /**
     * Waits until the content frame shows a resumed landing page (home or category) whose back-stack entry has the
     * given name ("HomeScreenFragment" or "CategoryScreenFragment").
     */
    protected static LandingScreenNewFragment waitForPage(AppCompatActivity activity, String name) {
        // Class alone cannot tell home from category because both are LandingScreenNewFragment;
        // the back-stack name settles which one, and isResumed excludes a page that is still on
        // its way in.
        waitFor(() -> screen(activity) instanceof LandingScreenNewFragment && screen(activity).isResumed()
                && name.equals(ActivityExtKt.getCurrentFragment(activity)));
        return (LandingScreenNewFragment) screen(activity);
    }

    /** Lays the page out on a phone-sized screen, so that its lists bind their rows. */
    protected static void layOut(View root) {
        // The width is exactly 1080 and the height at most 20000, so a long page measures to its
        // full content height; layout then uses that measured height.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
        root.layout(0, 0, 1080, root.getMeasuredHeight());
    }

}
