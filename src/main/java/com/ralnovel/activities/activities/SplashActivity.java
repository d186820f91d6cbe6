/*
 * Coordinates six start-up requests with a countdown. onCreate fires them through the API client
 * and arms a 15-second timer; each answer or error then arrives on the main thread through
 * EventBus. A successful answer is handed to a background task, and the task's listener callback
 * later decrements pendingCalls. The NRI list and both error types decrement it directly. route
 * runs once, when the count reaches zero or when the timer fires, whichever comes first; it
 * chooses the next screen from stored preferences, copies the launch extras onto it and finishes
 * the splash.
 */
package com.ralnovel.activities.activities;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.app.AppCompatActivity;

import com.google.gson.JsonObject;
import com.ralnovel.activities.R;
import com.ralnovel.activities.activities.asynctask.AsyncTaskConfigEvent;
import com.ralnovel.activities.activities.asynctask.AsyncTaskDocumentTagsEvent;
import com.ralnovel.activities.activities.asynctask.AsyncTaskStateListEvent;
import com.ralnovel.activities.activities.asynctask.C2p3dConfigAsyncTask;
import com.ralnovel.activities.activities.asynctask.DisclaimerAsyncTask;
import com.ralnovel.activities.activities.asynctask.EvaultTaskListener;
import com.ralnovel.activities.activities.asynctask.StateCityTaskListener;
import com.ralnovel.activities.activities.asynctask.Tasklistner;
import com.ralnovel.activities.activities.landingScreen.LandingScreenActivity;
import com.ralnovel.activities.api.HdfcApiClient;
import com.ralnovel.activities.models.C2p3dConfigApiResponse;
import com.ralnovel.activities.models.NriCountryResponse;
import com.ralnovel.activities.models.disclaimer.DisclaimerResponseModel;
import com.ralnovel.activities.models.errormodel.ConfigErrorModel;
import com.ralnovel.activities.models.errormodel.ErrorModel;
import com.ralnovel.activities.models.evault.EVaultTagResponseModel;
import com.ralnovel.activities.models.productDetails.CheckUpdates;
import com.ralnovel.activities.models.productDetails.ConfigInputModel;
import com.ralnovel.activities.models.productDetails.ConfigResponseModel;
import com.ralnovel.activities.utils.Logger;
import com.ralnovel.activities.utils.SharedPreferenceUtils;
import com.ralnovel.activities.utils.Utilities;

import java.util.List;

import de.greenrobot.event.EventBus;

/**
 * The launcher. It fetches the start-up data (config, C2P3D static data, disclaimers, state/city list, e-vault
 * tags), stores each answer through its task, copies the quote databases, and then opens the walkthrough on a first
 * run, else home for a signed-in user or sign-in. Push extras are handed on; a push deep link becomes the
 * "ZineOne Uri" that the landing screen routes.
 */
public class SplashActivity extends AppCompatActivity implements Tasklistner, StateCityTaskListener, EvaultTaskListener {

    private static final String TAG = SplashActivity.class.getSimpleName();
    /** config, C2P3D static data, disclaimers, state/city list, e-vault tags and the NRI countries */
    private static final int START_UP_CALLS = 6;
    /** If the backend does not answer, the app goes on with what it has stored. */
    private static final long START_UP_TIMEOUT_MS = 15000;

    /**
     * Bound to the main looper, so a route started by the timer runs on the same thread as the
     * event handlers and needs no locking.
     */
    private final Handler timeout = new Handler(Looper.getMainLooper());
    /**
     * Kept in a field so that route and onDestroy can remove the same Runnable instance.
     */
    private final Runnable routeAnyway = this::route;

    /**
     * Counts down once for each finished call, whether it succeeded or failed; route fires at zero
     * or below.
     */
    private int pendingCalls = START_UP_CALLS;
    /**
     * Set by the first route, so later callbacks and the timer do nothing.
     */
    private boolean routed;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        // Registered before any call is made, so every answer finds a subscriber when it is
        // posted.
        EventBus.getDefault().register(this);
        // A result of 0 is only logged; start-up carries on.
        if (Utilities.localValidation(this) == 0) {
            Logger.w(TAG, "device reports root access");
        }
        Utilities.checkDatabase(getApplicationContext());
        // The start-up tasks keep product settings in the Reservoir cache.
        Utilities.initCache(this);
        SharedPreferenceUtils preferences = SharedPreferenceUtils.getInstance(this);
        HdfcApiClient client = HdfcApiClient.getInstance(this);
        // The request carries the stored version of each data set, as built in configInput.
        client.configAPI(configInput(preferences));
        client.callC2p3dConfigData();
        client.disclaimerApi();
        // The state/city request also passes its stored SCP version directly.
        client.getStateCityListJSON(preferences.getSplashApiVersion("SCP"), 0, 0);
        client.getEvaultDocumentTags();
        client.getNriCountries();
        // Armed last, after all six calls have started. If fewer than six callbacks arrive within
        // 15000 ms, route runs anyway.
        timeout.postDelayed(routeAnyway, START_UP_TIMEOUT_MS);
    }

    /**
     * Builds the config request from the OS name, the app version read from the package manager
     * and one stored version per key. If the package lookup fails, the version fields are never
     * set but the request is still built.
     */
    private ConfigInputModel configInput(SharedPreferenceUtils preferences) {
        ConfigInputModel input = new ConfigInputModel();
        input.setAppOS("android");
        try {
            PackageInfo info = getPackageManager().getPackageInfo(getPackageName(), 0);
            input.setVersionCode(String.valueOf(info.versionCode));
            input.setVersionName(info.versionName);
        } catch (PackageManager.NameNotFoundException e) {
            Logger.e(TAG, e.getMessage());
        }
        // The object returned by getCheckUpdates is filled in place and never set back, so the
        // versions reach the request only through that shared reference.
        CheckUpdates updates = input.getCheckUpdates();
        updates.setC2I(preferences.getSplashApiVersion("C2I"));
        updates.setC2PP(preferences.getSplashApiVersion("C2PP"));
        updates.setC2R(preferences.getSplashApiVersion("C2R"));
        updates.setcC(preferences.getSplashApiVersion("CC"));
        updates.setEaht(preferences.getSplashApiVersion("EAHT"));
        updates.setsCP(preferences.getSplashApiVersion("SCP"));
        updates.setMyAccount(preferences.getSplashApiVersion("MY_ACCOUNT_VERSION"));
        updates.setDisclaimer(preferences.getSplashApiVersion("DISCLAIMER_VERSION"));
        updates.setC2P3DConfigData(preferences.getSplashApiVersion("C2p3d_config_data_version"));
        return input;
    }

    /**
     * Each success handler only starts a task. The count drops later, when the task reports back
     * through one of the listener methods below.
     */
    public void onEventMainThread(ConfigResponseModel event) {
        new AsyncTaskConfigEvent(getApplicationContext(), this, event).execute();
    }

    public void onEventMainThread(C2p3dConfigApiResponse event) {
        new C2p3dConfigAsyncTask(getApplicationContext(), this, event).execute();
    }

    public void onEventMainThread(DisclaimerResponseModel event) {
        new DisclaimerAsyncTask(getApplicationContext(), this, event).execute();
    }

    /**
     * The list arrives as a raw JsonObject, so this handler receives any JsonObject posted on the
     * bus while the splash is registered.
     */
    public void onEventMainThread(JsonObject stateCityList) {
        new AsyncTaskStateListEvent(getApplicationContext(), this, stateCityList).execute();
    }

    public void onEventMainThread(EVaultTagResponseModel event) {
        new AsyncTaskDocumentTagsEvent(getApplicationContext(), this, event).execute();
    }

    /** The NRI country list that the lead form offers. */
    public void onEventMainThread(List<NriCountryResponse> countries) {
        // Stored at once on the main thread, with no task and no listener callback involved.
        SharedPreferenceUtils.getInstance(this).setNriCountries(countries);
        callDone();
    }

    /** A failed start-up call leaves the stored data as it was; the app goes on with it. */
    public void onEventMainThread(ConfigErrorModel error) {
        callDone();
    }

    /**
     * Handled the same way as ConfigErrorModel. Neither error handler knows which call failed;
     * each only counts one call as done.
     */
    public void onEventMainThread(ErrorModel error) {
        callDone();
    }

    @Override
    public void onTaskStarted() {
    }

    @Override
    public void onTaskFinished(String result, Boolean iseProposalVisibility) {
        callDone();
    }

    @Override
    public void onStateCItySaveTaskFinished(String result) {
        callDone();
    }

    @Override
    public void onEvaultSaveTaskFinished(String result) {
        callDone();
    }

    private void callDone() {
        // Decrements first, then compares. With six calls, the sixth callback takes the count from
        // 1 to 0 and routes. Extra callbacks push it below zero, but route returns early once
        // routed is set.
        if (--pendingCalls <= 0) {
            route();
        }
    }

    private void route() {
        if (routed) {
            return;
        }
        routed = true;
        // Removes the timer when the count triggered routing, so the timer cannot start a second
        // screen.
        timeout.removeCallbacks(routeAnyway);
        SharedPreferenceUtils preferences = SharedPreferenceUtils.getInstance(this);
        Intent next;
        // On a first run the flag is set before leaving, so the walkthrough is chosen only once.
        if (!preferences.getWalkthroughVisited()) {
            preferences.setWalkthroughVisited(true);
            next = new Intent(this, WalkthroughActivity.class);
        } else if (preferences.getAccessToken() != null && !preferences.getAccessToken().isEmpty()) {
            next = new Intent(this, LandingScreenActivity.class);
            next.putExtra("shouldCallHomeApi", true);
        } else {
            next = new Intent(this, LoginRegisterActivity.class);
        }
        // Applied to every destination, so push extras also reach the walkthrough and login
        // screens.
        next.putExtras(handedOnExtras());
        startActivity(next);
        finish();
    }

    private Bundle handedOnExtras() {
        // Copies the launch extras into a new Bundle, so adding the deep-link key leaves the
        // Intent's own extras unchanged.
        Bundle extras = getIntent().getExtras() != null ? new Bundle(getIntent().getExtras()) : new Bundle();
        // A non-empty message.deepLink is copied under "ZineOne Uri", and the original key stays
        // in the bundle as well.
        String deepLink = extras.getString("message.deepLink");
        if (deepLink != null && !deepLink.isEmpty()) {
            extras.putString("ZineOne Uri", deepLink);
        }
        return extras;
    }

    @Override
    protected void onDestroy() {
        // Removing the timer stops route from starting a screen after the splash has gone, for
        // example when the user backs out early.
        timeout.removeCallbacks(routeAnyway);
        // Unregistering means the bus keeps no reference to the destroyed activity and delivers no
        // more events to it.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

}
