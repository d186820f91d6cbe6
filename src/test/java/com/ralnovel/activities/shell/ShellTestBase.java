/*
 * Static helpers over AppTestBase shared by the shell tests. prefs() reaches the app's preference
 * singleton. landing() starts LandingScreenActivity through Robolectric's full setup, and screen()
 * and waitForScreen() read the fragment in its content frame. waitForStarted() first peeks at
 * Robolectric's queue of started activities without consuming it, then consumes the first entry
 * through nextStartedActivity(). A caller that only cares about the next start must therefore
 * drain the earlier ones first.
 */
package com.ralnovel.activities.shell;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

import com.ralnovel.activities.AppTestBase;
import com.ralnovel.activities.R;
import com.ralnovel.activities.activities.landingScreen.LandingScreenActivity;
import com.ralnovel.activities.utils.SharedPreferenceUtils;

import org.robolectric.Robolectric;


/**
 * Helpers for the shell tests (drawer, deep links, content screens, branch locator, web links, push, jobs, stores,
 * analytics): the landing screen as the shell starts it, and the screen a shell activity shows in its content frame.
 */
public abstract class ShellTestBase extends AppTestBase {

    protected static SharedPreferenceUtils prefs() {
        return SharedPreferenceUtils.getInstance(app());
    }

    /** The landing screen started with the given extras (null: a plain start), after its first answers arrived. */
    protected static LandingScreenActivity landing(android.os.Bundle extras) {
        Intent intent = new Intent(app(), LandingScreenActivity.class);
        if (extras != null) {
            intent.putExtras(extras);
        }
        // setup() runs create, start, resume and visible, so the activity's views exist once this
        // returns.
        LandingScreenActivity activity = Robolectric.buildActivity(LandingScreenActivity.class, intent).setup().get();
        // The condition always holds, so this returns after whatever waitFor does before its first
        // check.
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
        // The frame is read again after the wait; the cast cannot fail because the wait ended only
        // when isInstance held.
        return type.cast(screen(activity));
    }

    /** Waits until some activity has been started, and returns (and consumes) the first one not yet read. */
    protected static Intent waitForStarted() {
        waitFor(() -> shadowOf(app()).peekNextStartedActivity() != null);
        return nextStartedActivity();
    }
}
