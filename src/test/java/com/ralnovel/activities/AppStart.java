/*
 * A runnable walkthrough built on AppTestBase. Each run resolves the package's launcher activity,
 * builds it with Robolectric and waits for the intent it starts, then builds that activity too.
 * Both activities go to show, which prints the class and the texts and draws the decor view into a
 * PNG. The two runs share one test and so one Application.
 */
package com.ralnovel.activities;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

/**
 * The app's start (README): launches the manifest's launcher twice, as a first and a second start, follows each to
 * the screen it leads to, prints that screen's activity and texts, and saves a screenshot of it in
 * target/screenshots. Not part of the test run (its name matches no test pattern): run it with
 * mvn -q test -Dtest=AppStart -Dsurefire.failIfNoSpecifiedTests=false
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart extends AppTestBase {

    @Test
    public void start() throws Exception {
        System.out.println("backend stand-in: " + System.getProperty("hdfc.api.base.url"));
        // Both runs share the Application, so the second run sees whatever the first start left
        // behind.
        for (int run = 1; run <= 2; run++) {
            Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app().getPackageName());
            List<ResolveInfo> launchers = app().getPackageManager().queryIntentActivities(launch, 0);
            // Takes the first launcher listed; with none, get(0) throws.
            launch.setClassName(app(), launchers.get(0).activityInfo.name);
            Activity launcher = Robolectric.buildActivity(classOf(launch), launch).setup().get();
            show("start " + run + ", launcher", launcher);
            // peek leaves the intent queued for nextStartedActivity to take.
            waitFor(() -> shadowOf(app()).peekNextStartedActivity() != null);
            Intent next = nextStartedActivity();
            Activity screen = Robolectric.buildActivity(classOf(next), next).setup().get();
            // A condition that already holds makes waitFor idle the main looper only once, so the
            // screen's posted work runs before it is shown.
            waitFor(() -> true);
            show("start " + run + ", then", screen);
        }
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> classOf(Intent intent) throws ClassNotFoundException {
        return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
    }

    private static void show(String step, Activity activity) throws Exception {
        View root = activity.getWindow().getDecorView();
        System.out.println(step + ": " + activity.getClass().getName());
        for (String text : shownTexts(root)) {
            System.out.println("    " + text);
        }
        File dir = new File("target/screenshots");
        dir.mkdirs();
        // Each run of non-word characters becomes one underscore, so "start 1, launcher" gives
        // "start_1_launcher", followed by the simple class name.
        File png = new File(dir, step.replaceAll("\\W+", "_") + "_" + activity.getClass().getSimpleName() + ".png");
        // Math.max(1, ...) keeps createBitmap from getting a zero size when the root has not been
        // measured.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("    screenshot: " + png.getPath());
    }
}
