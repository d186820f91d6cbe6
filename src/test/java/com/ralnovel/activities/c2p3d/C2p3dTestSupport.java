/*
 * Helpers for the C2P3D lead-journey tests. loadStartUpData must run first: it applies the product
 * config, stores the sub-app's config through the app's own async task, inserts states, cities and
 * disclaimers, and makes sure the rate databases are copied from assets. openLeadJourney then
 * signs in and clicks from the category page through product landing and plan details into the
 * lead journey. enterPersonalDetails and calculatePremium fill its pages in that order up to the
 * quote, where planRow and lead read the outcome. The waiting helpers poll the looper until
 * fragments have views or lists have rows.
 */
package com.ralnovel.activities.c2p3d;

import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RadioButton;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonParser;
import com.ralnovel.activities.activities.landingScreen.LandingScreenActivity;
import com.ralnovel.activities.fragments.productLanding.ProductLandingFragment;
import com.ralnovel.activities.home.HomeTestBase;
import com.ralnovel.activities.R;
import com.ralnovel.activities.c2pp3d.ui.leadJourney.LeadJourneyActivity;
import com.ralnovel.activities.c2pp3d.ui.leadJourney.calculatePremium.CalculatePremiumFragment;
import com.ralnovel.activities.c2pp3d.ui.leadJourney.leadHome.LeadHomeFragment;
import com.ralnovel.activities.c2pp3d.ui.leadJourney.quote.QuoteFragment;
import com.ralnovel.activities.daogen.C2p3dLeadUserModel;
import com.ralnovel.activities.managers.productManager.C2p3dLeadUserModelManager;
import com.ralnovel.activities.c2pp3d.ui.leadJourney.personalDetails.PersonalDetailsFragment;
import com.ralnovel.activities.c2pp3d.ui.leadJourney.searchCity.SearchCityFragment;
import com.ralnovel.activities.c2pp3d.ui.planDetails.PlanDetailsActivity;
import com.ralnovel.activities.activities.asynctask.C2P3DDbCopyAsyncTask;
import com.ralnovel.activities.activities.asynctask.C2p3dConfigAsyncTask;
import com.ralnovel.activities.activities.asynctask.CriticalPremiumQuoteDbCopyAsyncTask;
import com.ralnovel.activities.activities.asynctask.DisabilityPremiumQuoteDbCopyAsyncTask;
import com.ralnovel.activities.managers.DisclaimerProductManager;
import com.ralnovel.activities.managers.StateCityDetailsManager;
import com.ralnovel.activities.models.C2p3dConfigApiResponse;
import com.ralnovel.activities.models.disclaimer.DisclaimerResponseModel;
import com.ralnovel.activities.utils.SharedPreferenceUtils;
import com.ralnovel.activities.utils.Utilities;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;


/**
 * Shared steps of the C2P3D tests: the start-up data the launcher stores for the sub-app (the products' config of
 * api/renderer/config/ through AsyncTaskConfigEvent, taxes included; the C2P3D config of api/get-static-json/ through
 * C2p3dConfigAsyncTask, the state/city list, the product disclaimers) and the rate database copied from assets by the
 * app's own copy task.
 */
public abstract class C2p3dTestSupport extends HomeTestBase {

    protected static void loadStartUpData() throws Exception {
        applyProductConfig();
        // The config is fetched raw over HTTP and handed to the same task the app runs, so it is
        // stored along the app's own code path.
        C2p3dConfigApiResponse config = new Gson().fromJson(call("GET", "api/get-static-json/", null), C2p3dConfigApiResponse.class);
        // A one-element array lets the callback from setsWhenFinished flip a flag that the lambda
        // below can read, since a captured local must be effectively final.
        boolean[] done = {false};
        new C2p3dConfigAsyncTask(app(), setsWhenFinished(done), config).execute();
        waitFor(() -> done[0]);
        SharedPreferenceUtils prefs = SharedPreferenceUtils.getInstance(app());
        // Both asserts confirm the task stored what the journey reads later; a null here means the
        // task finished without storing that data.
        assertNotNull("C2P3D plan data not stored", prefs.getC2p3dPlanData());
        assertNotNull("C2P3D points not stored", prefs.getC2p3dDynamicData("why_should_buy_c2p3d"));
        // States and cities go straight from the HTTP answer into the app's manager;
        // enterPersonalDetails later expects the city search to find its city and fill in the
        // state.
        StateCityDetailsManager.insertStateCityFromApi(
                new JsonParser().parse(call("POST", "api/state-city/get/", "{}")).getAsJsonObject());
        DisclaimerResponseModel disclaimers = new Gson().fromJson(call("POST", "api/renderer/get-disclaimers/", "{}"), DisclaimerResponseModel.class);
        // The disclaimer products from the answer are inserted through the app's manager, the same
        // way the app stores them.
        DisclaimerProductManager.insertFromApi(app(), disclaimers.getResponse().getProducts());
        // This comes last, because it blocks until all three database files are in place.
        copyRateDatabases();
    }

    /**
     * The app copies its rate databases from assets at start (Utilities.checkDatabase, one copy task for each database
     * not yet marked saved). The preferences object lives across tests while each test has a fresh data folder, so a
     * copy still missing is started again with the app's own task.
     */
    private static void copyRateDatabases() throws Exception {
        // Each of the three checks below compares a database with its asset by size and, on a
        // mismatch, runs that database's copy task.
        Utilities.checkDatabase(app());
        if (!copied("hdfc_c2p3d_calc.db")) {
            new C2P3DDbCopyAsyncTask(app()).execute();
        }
        if (!copied("criticalIllnessRiderDB.db")) {
            new CriticalPremiumQuoteDbCopyAsyncTask(app()).execute();
        }
        if (!copied("incomeDisability.db")) {
            new DisabilityPremiumQuoteDbCopyAsyncTask(app()).execute();
        }
        // One wait covers all three tasks, which may finish in any order.
        waitFor(() -> copied("hdfc_c2p3d_calc.db") && copied("criticalIllnessRiderDB.db") && copied("incomeDisability.db"));
    }

    private static boolean copied(String name) {
        // The asset's size is found by reading it to the end in 64 KiB chunks and summing the
        // bytes read.
        try (InputStream in = app().getAssets().open(name)) {
            long size = 0;
            byte[] buf = new byte[65536];
            for (int r; (r = in.read(buf)) != -1; ) {
                size += r;
            }
            // Equal length counts as copied. A missing file has length 0, so it reads as not
            // copied unless the asset is empty, and a half-written copy is too short to pass.
            return app().getDatabasePath(name).length() == size;
        } catch (java.io.IOException e) {
            // An asset that cannot be opened fails the test at once, instead of leaving the wait
            // to poll forever.
            throw new AssertionError(e);
        }
    }

    /**
     * From the signed-in home's category page (PAGE_TAG 14): the term plans tile, then the C2P3D card's quote button
     * opens PlanDetailsActivity, whose buy button starts the lead journey; returns the journey, its home page shown.
     */
    protected static LeadJourneyActivity openLeadJourney() {
        // The journey is reached only from a signed-in session.
        signIn();
        Bundle extras = new Bundle();
        extras.putInt("PAGE_TAG", 14);
        ActivityController<LandingScreenActivity> shell = landingControllerAfterSignIn(extras);
        LandingScreenActivity landing = shell.get();
        View categories = laidOut(waitForPage(landing, "CategoryScreenFragment"));
        // rowWithText finds the tile by its visible label, so a change to that label breaks this
        // step.
        rowWithText(categories.findViewById(R.id.homeOptionsRv), "Term Plans").performClick();
        ProductLandingFragment products = waitForScreen(landing, ProductLandingFragment.class);
        // The plans list view appears only once the product data has loaded, so the page is laid
        // out only after it exists.
        waitFor(() -> products.getView().findViewById(R.id.plansRv) != null);
        View page = laidOut(products);
        // The card's button only starts plan details as an intent; the test captures that intent
        // and builds the activity from it.
        rowWithText(page.findViewById(R.id.plansRv), "Click 2 Protect 3D Plus").findViewById(R.id.startJourneyBtn).performClick();
        Intent planDetails = waitForStarted(PlanDetailsActivity.class);
        // The landing screen is paused and stopped, as happens when another activity covers it.
        shell.pause().stop();
        PlanDetailsActivity details = Robolectric.buildActivity(PlanDetailsActivity.class, planDetails).setup().get();
        details.findViewById(R.id.btn_buy_now).performClick();
        Intent next = waitForStarted(LeadJourneyActivity.class);
        // The lead journey is built from the intent that the buy button started, in the same way
        // plan details was built.
        LeadJourneyActivity lead = Robolectric.buildActivity(LeadJourneyActivity.class, next).setup().get();
        // LeadHomeFragment keeps its tag in a companion object, hence Companion.getTAG().
        waitForFragment(lead, LeadHomeFragment.Companion.getTAG());
        return lead;
    }

    /** Fills the personal-details page (the first tab of the lead home) the way a user does and proceeds. */
    protected static void enterPersonalDetails(LeadJourneyActivity lead, int age) {
        Fragment home = fragment(lead, LeadHomeFragment.Companion.getTAG());
        // The personal-details page is a child fragment of the lead home and may not have a view
        // yet, so the test polls until it does.
        waitFor(() -> personalDetails(home) != null);
        View page = personalDetails(home).getView();
        ((RadioButton) page.findViewById(R.id.rb_nri_no)).setChecked(true);
        ((TextView) page.findViewById(R.id.et_first_name)).setText("Ravi");
        ((TextView) page.findViewById(R.id.et_last_name)).setText("Kumar");
        ((TextView) page.findViewById(R.id.et_mobile)).setText("9876543210");
        ((TextView) page.findViewById(R.id.et_email)).setText("ravi.kumar@example.com");
        ((TextView) page.findViewById(R.id.et_dob)).setText(dobForAge(age));
        ((RadioButton) page.findViewById(R.id.rb_male)).setChecked(true);
        ((CheckBox) page.findViewById(R.id.chkBoxTerms)).setChecked(true);

        // The city comes from the city search page.
        page.findViewById(R.id.et_city).performClick();
        // Clicking the city field opens the search page as its own tagged fragment in the
        // activity.
        Fragment search = waitForFragment(lead, SearchCityFragment.Companion.getTAG());
        ((TextView) search.getView().findViewById(R.id.etCity)).setText("Mumbai");
        RecyclerView cities = search.getView().findViewById(R.id.recyclerView);
        // The list does not lay itself out here, so each poll measures it and lays it out until
        // the typed text has narrowed it to exactly one city.
        waitFor(() -> {
            cities.measure(0, 0);
            cities.layout(0, 0, 480, 800);
            return cities.getChildCount() == 1;
        });
        // Picking the city fills the city on the details page, and the state appearing there is
        // the sign that the pick has come back.
        cities.getChildAt(0).findViewById(R.id.tvCityName).performClick();
        waitFor(() -> "Maharashtra".equals(((TextView) personalDetails(home).getView().findViewById(R.id.et_state)).getText().toString()));

        // The page is looked up again through personalDetails; proceeding leads on to the
        // calculate-premium page that calculatePremium waits for.
        personalDetails(home).getView().findViewById(R.id.btnProceed).performClick();
    }

    /** Enters sum assured and term on the calculate-premium page the way a user does and asks for the quote. */
    protected static QuoteFragment calculatePremium(LeadJourneyActivity lead, String sumAssured) {
        // This step runs only after enterPersonalDetails has proceeded; until then the wait finds
        // no calculator fragment.
        CalculatePremiumFragment calc = (CalculatePremiumFragment) waitForFragment(lead, CalculatePremiumFragment.TAG);
        View page = calc.getView();
        // An amount of one's own: tick "other amount" and type it; the term: the second one proposed (5 years
        // below the longest the age allows).
        ((CheckBox) page.findViewById(R.id.chkBoxSumAssuredGreater)).setChecked(true);
        ((TextView) page.findViewById(R.id.etSumAssured).findViewById(R.id.etAmount)).setText(sumAssured);
        page.findViewById(R.id.secondRecommendedValueOption).performClick();
        page.findViewById(R.id.btnProceed).performClick();
        // Waiting until the quote fragment has a view ensures its child plan lists can be searched
        // by planRow.
        return (QuoteFragment) waitForFragment(lead, QuoteFragment.TAG);
    }

    /** The lead the journey works on (the newest stored lead). */
    protected static C2p3dLeadUserModel lead() {
        List<C2p3dLeadUserModel> all = C2p3dLeadUserModelManager.loadAll(app());
        // The last element of loadAll is taken as the newest; an empty store makes this throw
        // IndexOutOfBoundsException.
        return all.get(all.size() - 1);
    }

    /** The row of the quote's plan lists that shows the named plan option. */
    protected static View planRow(QuoteFragment quote, String planName) {
        // A one-element array carries the found row out of the polling lambda.
        View[] row = {null};
        waitFor(() -> {
            for (Fragment f : quote.getChildFragmentManager().getFragments()) {
                // Child fragments without a view yet are skipped and tried again on a later poll.
                RecyclerView list = f.getView() == null ? null : f.getView().findViewById(R.id.recyclerView);
                if (list == null) {
                    continue;
                }
                // A tall, exact height lets the list lay out many rows at once, so rows further
                // down become children too. A row beyond 4000 pixels would still not be found.
                list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
                list.layout(0, 0, 480, 4000);
                for (int i = 0; i < list.getChildCount(); i++) {
                    View child = list.getChildAt(i);
                    // contentEquals compares the String with whatever CharSequence the TextView
                    // holds.
                    if (planName.contentEquals(((TextView) child.findViewById(R.id.tvPlanName)).getText())) {
                        row[0] = child;
                        return true;
                    }
                }
            }
            return false;
        });
        return row[0];
    }

    protected static PersonalDetailsFragment personalDetails(Fragment home) {
        for (Fragment f : home.getChildFragmentManager().getFragments()) {
            // Only a page that has a view counts; otherwise the method returns null, which callers
            // poll on.
            if (f instanceof PersonalDetailsFragment && f.getView() != null) {
                return (PersonalDetailsFragment) f;
            }
        }
        return null;
    }

    /** A date of birth ("dd-MMM-yyyy", the app's format) of someone who is {@code age} years old today. */
    protected static String dobForAge(int age) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.YEAR, -age);
        // Going thirty days further back puts the birthday a month in the past, so the age worked
        // out today is exactly age and not on the edge of a birthday.
        c.add(Calendar.DAY_OF_YEAR, -30);
        // SimpleDateFormat built from just a pattern uses the default locale, which decides the
        // month abbreviation.
        return new SimpleDateFormat("dd-MMM-yyyy").format(c.getTime());
    }

    protected static Fragment fragment(FragmentActivity activity, String tag) {
        return activity.getSupportFragmentManager().findFragmentByTag(tag);
    }

    protected static Fragment waitForFragment(FragmentActivity activity, String tag) {
        waitFor(() -> {
            Fragment f = fragment(activity, tag);
            // A fragment found by tag before its view exists has nothing to click, so both the
            // fragment and its view must be present.
            return f != null && f.getView() != null;
        });
        return fragment(activity, tag);
    }

    protected static String call(String method, String path, String body) throws Exception {
        // Returns the raw body text, and callers parse it with Gson or JsonParser as they need.
        return backend(method, path, null, body);
    }
}
