package com.ralnovel.activities.shell;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

import com.ralnovel.activities.AppTestBase;
import com.squareup.picasso.PicassoProvider;
import com.ralnovel.activities.R;
import com.ralnovel.activities.activities.landingScreen.LandingScreenActivity;
import com.ralnovel.activities.utils.SharedPreferenceUtils;

import org.junit.Before;
import org.robolectric.Robolectric;

import java.lang.reflect.Field;

/**
 * Helpers for the shell tests (drawer, deep links, content screens, branch locator, web links, push, jobs, stores,
 * analytics): fresh shell singletons for every test, and the screen a shell activity shows in its content frame.
 */
public abstract class ShellTestBase extends AppTestBase {

    /**
     * AppTestBase.freshSingletons (run first) resets the app's common singletons; the shell also uses Torvaria's.
     * Named apart from it: a method of the same name would override it and JUnit would then skip the base resets.
     */
    @Before
    public void freshShellSingletons() throws Exception {
        clearStatic("com.ralnovel.activities.torvaria.Torvaria", "instance");
        // Picasso.get() takes its context from Picasso's own content provider (declared in the manifest); the test
        // runner does not start declared providers, so it is started here as the system would.
        Field picassoContext = PicassoProvider.class.getDeclaredField("context");
        picassoContext.setAccessible(true);
        if (picassoContext.get(null) == null) {
            Robolectric.setupContentProvider(PicassoProvider.class, app().getPackageName() + ".com.squareup.picasso");
        }
    }

    private static void clearStatic(String className, String field) throws Exception {
        Field f = Class.forName(className).getDeclaredField(field);
        f.setAccessible(true);
        f.set(null, null);
    }

    protected static SharedPreferenceUtils prefs() {
        return SharedPreferenceUtils.getInstance(app());
    }

    /** The landing screen started with the given extras (null: a plain start), after its first answers arrived. */
    protected static LandingScreenActivity landing(android.os.Bundle extras) {
        Intent intent = new Intent(app(), LandingScreenActivity.class);
        if (extras != null) {
            intent.putExtras(extras);
        }
        LandingScreenActivity activity = Robolectric.buildActivity(LandingScreenActivity.class, intent).setup().get();
        waitFor(() -> true);
        return activity;
    }

    /** The fragment in the shell's content frame (R.id.product_main_frame). */
    protected static Fragment screen(FragmentActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.product_main_frame);
    }

    /** Waits until the content frame shows a fragment of the given class and returns it. */
    protected static <T extends Fragment> T waitForScreen(FragmentActivity activity, Class<T> type) {
        waitFor(() -> type.isInstance(screen(activity)));
        return type.cast(screen(activity));
    }

    /** Waits until some activity has been started, and returns (and consumes) the first one not yet read. */
    protected static Intent waitForStarted() {
        waitFor(() -> shadowOf(app()).peekNextStartedActivity() != null);
        return nextStartedActivity();
    }

    /** Reads started activities until one of the given class shows up (others started on the way are skipped). */
    protected static Intent waitForStarted(Class<? extends Activity> type) {
        final Intent[] found = new Intent[1];
        waitFor(() -> {
            Intent next;
            while ((next = shadowOf(app()).getNextStartedActivity()) != null) {
                if (next.getComponent() != null && type.getName().equals(next.getComponent().getClassName())) {
                    found[0] = next;
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }
}
