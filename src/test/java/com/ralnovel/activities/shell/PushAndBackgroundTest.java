/*
 * Drives the app's background entry points directly under Robolectric and checks what they leave
 * behind. A Firebase messaging event and a new-token event are handed to
 * MyFirebaseMessagingService through onStartCommand. Jobs go through the application's JobManager,
 * and the state/city store is filled from a backend reply and then queried over its bound service.
 * Work that may finish off the test thread is awaited with waitFor polling a condition. The push
 * test also replays the notification's saved tap intent into SplashActivity, with preferences set
 * first so the launcher takes the signed-in path.
 */
package com.ralnovel.activities.shell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import com.birbit.android.jobqueue.Job;
import com.birbit.android.jobqueue.Params;
import com.birbit.android.jobqueue.RetryConstraint;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ralnovel.activities.HdfcApplication;
import com.ralnovel.activities.IStateCityService;
import com.ralnovel.activities.activities.SplashActivity;
import com.ralnovel.activities.activities.landingScreen.LandingScreenActivity;
import com.ralnovel.activities.jobs.FormJsonJob;
import com.ralnovel.activities.managers.StateCityDetailsManager;
import com.ralnovel.activities.services.MyFirebaseMessagingService;
import com.ralnovel.activities.services.StateCityService;
import com.ralnovel.activities.utils.Utilities;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * A push message posts its notification, whose tap opens the launcher with the message's deep
 * link (handed on to the landing screen); a queued job runs through the app's JobManager; the state/city store
 * answers lookups through its service.
 */
public class PushAndBackgroundTest extends ShellTestBase {

    @Test
    public void pushMessagePostsNotificationThatOpensSplashWithItsDeepLink() {
        // The extras mimic a received data message: the assertions below expect _msg as the
        // notification title and message.text as its body, with the link, ids and mobile number
        // copied onto the tap intent.
        Intent message = new Intent(FirebaseMessagingService.ACTION_MESSAGING_EVENT);
        message.putExtra("from", "1234567890");
        message.putExtra("_msg", "Your policy is due");
        message.putExtra("message.text", "Pay your premium before the 30th.");
        message.putExtra("message.deepLink", "app://policy_renewal");
        message.putExtra("message.mobileNumber", "9876543210");
        message.putExtra("_mId", "42");
        message.putExtra("_dId", "D7");
        // create() only runs onCreate, so the event is delivered by calling onStartCommand
        // directly; handling may finish after this returns, hence the wait below.
        MyFirebaseMessagingService service = Robolectric.buildService(MyFirebaseMessagingService.class, message).create().get();
        service.onStartCommand(message, 0, 1);

        NotificationManager nm = (NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE);
        // Exactly one posted notification is expected; with two or more, this condition never
        // becomes true.
        waitFor(() -> shadowOf(nm).getAllNotifications().size() == 1);
        Notification n = shadowOf(nm).getAllNotifications().get(0);
        // Only the channel id recorded on the notification is checked, not that a channel of that
        // id was created.
        assertEquals("updates", n.getChannelId());
        assertEquals("Your policy is due", shadowOf(n).getContentTitle().toString());
        assertEquals("Pay your premium before the 30th.", shadowOf(n).getContentText().toString());

        // getSavedIntent gives the intent the PendingIntent wraps, so the tap can be inspected and
        // replayed without sending it.
        Intent tap = shadowOf(n.contentIntent).getSavedIntent();
        assertEquals(SplashActivity.class.getName(), tap.getComponent().getClassName());
        assertEquals("app://policy_renewal", tap.getStringExtra("message.deepLink"));
        assertEquals("42", tap.getStringExtra("_mId"));
        assertEquals("D7", tap.getStringExtra("_dId"));
        assertEquals("9876543210", tap.getStringExtra("message.mobileNumber"));
        // The default passed here is false, so this fails both when the flag is missing and when
        // it is false.
        assertTrue(tap.getBooleanExtra("is_notification_flow", false));

        // The tap, for a returning signed-in user: the launcher hands the link on to the landing screen.
        prefs().setWalkthroughVisited(true);
        // Both preferences must be in place before the activity is built below, because setup()
        // runs its creation at once.
        prefs().setAccessToken("token-of-a-signed-in-user");
        Robolectric.buildActivity(SplashActivity.class, tap).setup();
        // waitForStarted(Class) comes from the test base; the landing intent must carry the push
        // link under the extra key asserted next, not under message.deepLink.
        Intent landing = waitForStarted(LandingScreenActivity.class);
        assertEquals("app://policy_renewal", landing.getStringExtra("ZineOne Uri"));

        // clearNotifications is static, so no service instance is needed; the count of zero shows
        // it removed the notification posted above.
        MyFirebaseMessagingService.clearNotifications();
        assertEquals(0, shadowOf(nm).getAllNotifications().size());
    }

    @Test
    public void newTokenIsStored() {
        // The token event takes the same route as a message; the stored value is polled from
        // preferences because it may be written after onStartCommand returns.
        Intent token = new Intent(FirebaseMessagingService.ACTION_NEW_TOKEN);
        token.putExtra("token", "fcm-token-1");
        MyFirebaseMessagingService service = Robolectric.buildService(MyFirebaseMessagingService.class, token).create().get();
        service.onStartCommand(token, 0, 1);
        waitFor(() -> "fcm-token-1".equals(prefs().getFirebaseRegistrationToken()));
    }

    /** A job of this test: records that the queue ran it. */
    static class ProbeJob extends Job {
        /**
         * Static and atomic because the JobManager calls onRun on its own thread while the test
         * thread polls the flag.
         */
        static final AtomicBoolean ran = new AtomicBoolean();

        ProbeJob() {
            // Params(1) sets only the priority: the job is neither persisted nor tied to the
            // network, so it can run as soon as a consumer is free.
            super(new Params(1));
        }

        @Override
        public void onAdded() {
        }

        @Override
        public void onRun() {
            ran.set(true);
        }

        @Override
        protected void onCancel(int cancelReason, Throwable throwable) {
        }

        @Override
        protected RetryConstraint shouldReRunOnThrowable(Throwable throwable, int runCount, int maxRunCount) {
            // A throw from onRun cancels the job with no retry, so a failure shows up as the wait
            // below timing out rather than as repeated runs.
            return RetryConstraint.CANCEL;
        }
    }

    @Test
    public void queuedJobsRunThroughTheJobManager() {
        // Reset first, so a true left by an earlier run in the same class loader cannot end the
        // wait at once.
        ProbeJob.ran.set(false);
        // addJobInBackground returns at once; the job is added and run on the manager's threads.
        HdfcApplication.getInstance().getJobManager().addJobInBackground(new ProbeJob());
        waitFor(ProbeJob.ran::get);

        // The app's own form download job: fetches a product's form from the backend and caches it by product code.
        List<HashMap<String, String>> codes = new ArrayList<>();
        // Each product code is stored as a one-entry map; here C2I is mapped to itself.
        HashMap<String, String> c2i = new HashMap<>();
        c2i.put("C2I", "C2I");
        codes.add(c2i);
        prefs().setProductCodes(codes);
        Utilities.initCache(app()); // as FormDownloadReciever does before it queues the form jobs
        HdfcApplication.getInstance().getJobManager().addJobInBackground(new FormJsonJob("C2I"));
        // Passes once the cache set up above holds an entry under C2I, that is, after the job has
        // fetched the form and stored it.
        waitFor(() -> Utilities.checkReservoirAvaibility("C2I"));
    }

    private static JsonObject post(String path, String body) throws Exception {
        // backend(...) gives the reply body for the method, path and body; getAsJsonObject throws
        // IllegalStateException if that reply is not a JSON object.
        return new JsonParser().parse(backend("POST", path, null, body)).getAsJsonObject();
    }

    @Test
    public void stateCityStoreAnswersLookupsThroughItsService() throws Exception {
        // What the launcher stores from the backend's state/city list.
        StateCityDetailsManager.insertStateCityFromApi(post("api/state-city/get/", "{}"));
        // The stored list is used as the failure message, so a missing state shows what was stored
        // instead.
        List<String> states = StateCityDetailsManager.getAllStates(app());
        assertTrue(states.toString(), states.contains("Maharashtra"));

        StateCityService service = Robolectric.buildService(StateCityService.class).create().get();
        // onBind is called directly rather than binding through the context, so the binder
        // returned is the service's own stub.
        IBinder binder = service.onBind(new Intent(app(), StateCityService.class));
        // For a binder in the same process, the AIDL asInterface returns the local stub itself, so
        // the calls below run the service's code without parceling.
        IStateCityService lookup = IStateCityService.Stub.asInterface(binder);
        // A city is taken from the store's own list for Maharashtra, so the reverse lookup has a
        // known answer.
        String city = StateCityDetailsManager.getCorrospondingCities(app(), "Maharashtra").get(0);
        List<String> stateOfCity = lookup.getCorrespondingState(city);
        assertNotNull(stateOfCity);
        assertTrue(city + " -> " + stateOfCity, stateOfCity.contains("Maharashtra"));
        // a city whose name is part of a city under an earlier state gets its own state's code
        StateCityDetailsManager.insertStateCityFromApi(new JsonParser().parse("{'response': {'scp_list': ["
                + "{'state': 'Tamil Nadu', 'state_code': 'TN', 'cities': [{'city': 'Kotagiri', 'city_code': 'KTG'}]},"
                + "{'state': 'Rajasthan', 'state_code': 'RJ', 'cities': [{'city': 'Kota', 'city_code': 'KOT'}]}]}}").getAsJsonObject());
        // Kota is the first four letters of Kotagiri (KTG, listed first), so getting KOT rules out
        // a prefix match. JsonParser reads the single-quoted JSON above because it parses
        // leniently.
        assertEquals("KOT", StateCityDetailsManager.getCityCode(app(), "Kota"));
    }
}
