/*
 * Supplies the product-journey tests with their setup and interaction steps, built on AppTestBase.
 * Setup posts to the backend and stores what comes back: the product config, disclaimers and
 * state-city data. It also copies the rate databases and builds dates of birth for a given age.
 * Interaction helpers find pages by fragment tag, find option rows by their shown text, tap views
 * with the main looper idled around the tap, and drive the date picker. Most steps block in
 * waitFor until the app's background work has landed. The @Before hook re-arms ButterKnife's
 * shared click flag, so a click lost in one test does not swallow every click in the next.
 */
package com.ralnovel.activities.products;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;

import com.google.gson.Gson;
import com.google.gson.JsonParser;
import com.ralnovel.activities.AppTestBase;
import com.ralnovel.activities.R;
import com.ralnovel.activities.activities.asynctask.CancerCareQuoteDbCopyAsyncTask;
import com.ralnovel.activities.activities.asynctask.EasyHealthQuoteDbCopyAsyncTask;
import com.ralnovel.activities.managers.DisclaimerProductManager;
import com.ralnovel.activities.managers.ProductDetailsDBManager;
import com.ralnovel.activities.managers.StateCityDetailsManager;
import com.ralnovel.activities.models.disclaimer.DisclaimerResponseModel;
import com.ralnovel.activities.utils.SharedPreferenceUtils;
import com.ralnovel.activities.utils.Utilities;

import org.junit.Before;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.Calendar;


/**
 * Shared steps of the product-journey tests: the product limits the app keeps from the backend's config (as
 * AsyncTaskConfigEvent stores them), the asset rate databases copied the way the app copies them at start
 * (Utilities.checkDatabase), dates of birth for a given age, and small lookups.
 */
public abstract class ProductsTestSupport extends AppTestBase {

    /** The products' config as the launcher applies it (AppTestBase.applyProductConfig), with Cancer Care in it. */
    protected static void loadProductConfig() throws Exception {
        // The assertion stops the test here with a clear message when the config holds no "CC"
        // product, instead of letting a later Cancer Care step fail on a null.
        applyProductConfig();
        assertNotNull("no CC product in the config", ProductDetailsDBManager.getProductDetailsFromProductCode(app(), "CC"));
    }

    /**
     * Fetches api/renderer/get-disclaimers/ and stores the product disclaimers as DisclaimerAsyncTask does, once: the
     * app keeps them (its database outlives a test here), and a second copy would make the per-product lookups ambiguous.
     */
    protected static void loadDisclaimers() throws Exception {
        // Any stored disclaimer row means an earlier call already loaded them, so a second call
        // returns without posting and without inserting again.
        if (DisclaimerProductManager.count(app()) > 0) {
            return;
        }
        String json = post("api/renderer/get-disclaimers/", "{}");
        DisclaimerResponseModel disclaimers = new Gson().fromJson(json, DisclaimerResponseModel.class);
        DisclaimerProductManager.insertFromApi(app(), disclaimers.getResponse().getProducts());
    }

    /** Fetches api/state-city/get/ and stores the states and cities as SplashActivity's state-city call does. */
    protected static void loadStateCities() throws Exception {
        // There is no count check here, unlike loadDisclaimers, so every call posts again and
        // hands the whole parsed response object to the manager.
        StateCityDetailsManager.insertStateCityFromApi(new JsonParser().parse(post("api/state-city/get/", "{}")).getAsJsonObject());
    }

    /**
     * Copies the asset rate databases with the app's own copy tasks (Utilities.checkDatabase, which starts one for
     * each database not yet marked saved) and waits until each copy is complete. The preferences object is kept
     * across tests while each test gets a fresh data folder, so a task is started again for a copy still missing.
     */
    protected static void copyRateDatabases() throws Exception {
        SharedPreferenceUtils prefs = SharedPreferenceUtils.getInstance(app());
        // checkDatabase starts a copy task only for databases not yet marked saved, and the wait
        // below blocks until all five saved flags read true.
        Utilities.checkDatabase(app());
        waitFor(() -> prefs.getCCDbSaved() && prefs.getEasyHealthDbSaved() && prefs.getC2PDbSaved()
                && prefs.getCriticalPremiumDbSaved() && prefs.getDisabilityPremiumDbSaved());
        // The saved flags alone are not enough, because the preferences outlive the test while the
        // data folder is fresh. A flag can therefore read true with no file on disk, so the two
        // databases the product tests read are checked by size and copied again when short.
        if (!copied("hdfc_cancer_care_rates.db")) {
            new CancerCareQuoteDbCopyAsyncTask(app()).execute();
        }
        if (!copied("easyHealthPremiumDB.db")) {
            new EasyHealthQuoteDbCopyAsyncTask(app()).execute();
        }
        // This second wait also covers a copy that checkDatabase started and that was still
        // writing when its flag was read.
        waitFor(() -> copied("hdfc_cancer_care_rates.db") && copied("easyHealthPremiumDB.db"));
    }

    /**
     * Streams the asset in 64 KiB chunks to learn its size and compares that with the length of
     * the database file of the same name. A missing file has length 0, so it never counts as
     * copied unless the asset is empty. An unreadable asset fails the test with an AssertionError
     * rather than returning false.
     */
    private static boolean copied(String name) {
        try (InputStream in = app().getAssets().open(name)) {
            long size = 0;
            byte[] buf = new byte[65536];
            for (int r; (r = in.read(buf)) != -1; ) {
                size += r;
            }
            return app().getDatabasePath(name).length() == size;
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    /** A date of birth ("dd-MMM-yyyy", the app's format) of someone who is {@code age} years old today. */
    protected static String dobForAge(int age) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.YEAR, -age);
        // The extra 30 days put the last birthday a month behind today, so the person has turned
        // age and is far from turning age + 1. For age 40 the result is 40 years and 30 days
        // before today.
        c.add(Calendar.DAY_OF_YEAR, -30);
        // The month abbreviation follows the JVM's default locale, since no Locale is passed to
        // SimpleDateFormat.
        return new SimpleDateFormat("dd-MMM-yyyy").format(c.getTime());
    }

    /**
     * Clicks a view the way a tap does: ButterKnife's click listeners let one click through per main-looper turn
     * (a static flag that a runnable posted on the view sets again), so the looper runs before and after.
     */
    protected static void click(View view) {
        // The first idle runs any pending re-enable runnable from an earlier click, so this click
        // is not dropped. The second idle runs whatever the click itself posted before the caller
        // checks the result.
        shadowOf(Looper.getMainLooper()).idle();
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A click that failed in an earlier test of this JVM leaves ButterKnife's flag unset: set it again. */
    @Before
    public void enableButterKnifeClicks() throws Exception {
        Field enabled = Class.forName("butterknife.internal.DebouncingOnClickListener").getDeclaredField("enabled");
        enabled.setAccessible(true);
        // The field is static, so the reflective set takes null as its target.
        enabled.setBoolean(null, true);
    }

    protected static Fragment fragment(AppCompatActivity activity, String tag) {
        return activity.getSupportFragmentManager().findFragmentByTag(tag);
    }

    protected static void waitForFragment(AppCompatActivity activity, String tag) {
        waitFor(() -> {
            Fragment f = fragment(activity, tag);
            // A fragment can be found by its tag before its view is created, so both must be
            // present before callers search the page.
            return f != null && f.getView() != null;
        });
    }

    /** The page shown under the tag, once it has its view. */
    protected static View page(AppCompatActivity activity, String tag) {
        waitForFragment(activity, tag);
        return fragment(activity, tag).getView();
    }

    /** Taps the option row showing {@code title} on the product-buying page (its options come from the backend). */
    protected static void openOption(AppCompatActivity activity, String pageTag, String title) {
        // The page's options arrive from the backend after the page shows, so the wait is for the
        // row and not only the fragment. The row is looked up again after the wait rather than
        // reusing the one the wait found.
        waitFor(() -> fragment(activity, pageTag) != null && row(fragment(activity, pageTag).getView(), title) != null);
        click(row(fragment(activity, pageTag).getView(), title));
    }

    private static View row(View page, String title) {
        // Only the RecyclerView's current children are searched, so a row not yet bound or laid
        // out is not found. The first child whose shown texts contain title wins, and a null page
        // or a page without the list yields null.
        RecyclerView list = page == null ? null : page.findViewById(R.id.option_recycler_view);
        for (int i = 0; list != null && i < list.getChildCount(); i++) {
            if (shownTexts(list.getChildAt(i)).contains(title)) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    /** Sets a date of birth {@code age} years back through the date picker that a touch on the field opens. */
    protected static void pickDate(View field, int age) {
        long now = SystemClock.uptimeMillis();
        // The field opens its picker on a touch rather than a click, so a synthetic ACTION_UP at
        // (1, 1) is dispatched. Robolectric's latest dialog is then taken as that picker.
        field.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 1, 1, 0));
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        Calendar c = Calendar.getInstance();
        // Only the year moves back by age; the month stays today's and the day is 1. The date is
        // therefore the first of this month, age years ago, so the person has turned age on or
        // before today.
        picker.updateDate(c.get(Calendar.YEAR) - age, c.get(Calendar.MONTH), 1);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The idle runs what the positive button's listener posted, so the field shows the date
        // when pickDate returns.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Sends body as a POST to path through AppTestBase.backend and returns the response body as a
     * string.
     */
    protected static String post(String path, String body) throws Exception {
        return backend("POST", path, null, body);
    }
}
