/*
 * Gives the API tests a listener on the default EventBus that records every posted event, plus a
 * way to wait for the first event of a given type. It also provides helpers that make unique
 * e-mails and mobiles and register a verified user over HTTP. The listener is registered before
 * each test and unregistered after it, so events do not leak from one test to the next. A test
 * calls the client, then awaits its result type.
 */
package com.ralnovel.activities.api;


import com.google.gson.JsonObject;
import com.ralnovel.activities.AppTestBase;

import org.junit.After;
import org.junit.Before;

import java.util.ArrayList;
import java.util.List;

import de.greenrobot.event.EventBus;
import stubserver.StubServer;

/**
 * Calls HdfcApiClient.getInstance(app()) as the app's screens do and collects what it posts on the default EventBus,
 * where every result arrives (bodies, ErrorModel, UnauthorisedAccessErrorModel). Users that a call needs are set up
 * on the backend stand-in over plain HTTP, the way the sign-up screens register them.
 */
public abstract class ApiTestBase extends AppTestBase {

    /** Registered on the default EventBus; EventBus 2 finds onEvent by name and hands it every posted type. */
    public static class Events {
        /**
         * Both onEvent and first lock on this list, because an event can be posted from a thread
         * other than the test's.
         */
        final List<Object> posted = new ArrayList<>();

        public void onEvent(Object event) {
            synchronized (posted) {
                posted.add(event);
            }
        }

        <T> T first(Class<T> type) {
            synchronized (posted) {
                for (Object o : posted) {
                    // Returns the earliest matching event, so later events of the same type are
                    // ignored; isInstance also matches subclasses.
                    if (type.isInstance(o)) return type.cast(o);
                }
            }
            // Null means nothing of this type has been posted yet; awaitEvent keeps polling until
            // that changes.
            return null;
        }
    }

    protected Events events;

    @Before
    public void listen() {
        events = new Events();
        // A fresh Events object for each test means first never sees an earlier test's results.
        EventBus.getDefault().register(events);
    }

    @After
    public void stopListening() {
        // Without unregistering, the default bus would keep this object and go on delivering to it
        // in later tests.
        EventBus.getDefault().unregister(events);
    }

    protected static HdfcApiClient client() {
        return HdfcApiClient.getInstance(app());
    }

    /** Runs the main looper until the client has posted an event of this type, and returns it. */
    protected <T> T awaitEvent(Class<T> type) {
        waitFor(() -> events.first(type) != null);
        return events.first(type);
    }

    protected static int serialOf(String path) {
        // The map returns an Integer; a path missing from it gives null, and unboxing that throws
        // NullPointerException.
        return HdfcApiEndPoint.API_SERIAL_NUMBER.get(path);
    }

    protected static String uniqueEmail(String prefix) {
        // nanoTime keeps each address distinct within a run, so the prefix api.login gives
        // api.login, a dot, the nanos, then @example.com.
        return prefix + "." + System.nanoTime() + "@example.com";
    }

    protected static String uniqueMobile() {
        // floorMod keeps the remainder in 0 to 999,999,999 even when nanoTime is negative, and
        // %09d pads it to nine digits. The result is always ten digits starting with 9; for
        // example, a remainder of 42 gives 9000000042.
        return "9" + String.format("%09d", Math.floorMod(System.nanoTime(), 1_000_000_000L));
    }

    /** Registers a user (register, then the OTP the stand-in sent) and returns {e-mail, password, token}. */
    protected static String[] registeredUser(String prefix) throws Exception {
        String email = uniqueEmail(prefix);
        JsonObject reg = new JsonObject();
        reg.addProperty("identity", "app");
        reg.addProperty("username", email);
        reg.addProperty("mobile", uniqueMobile());
        reg.addProperty("password", "Secret@123");
        reg.addProperty("first_name", "Asha");
        reg.addProperty("last_name", "Tester");
        reg.addProperty("dob", "1990-05-15");
        http("api/account/0.1/register/", reg, null);
        JsonObject verify = new JsonObject();
        verify.addProperty("username", email);
        verify.addProperty("code", StubServer.lastOtp());
        JsonObject answer = http("api/account/0.1/register-verify-code/", verify, null);
        // The token comes from the verify answer, so the user is fully registered before any
        // client call uses it.
        return new String[]{email, "Secret@123", answer.getAsJsonObject("response").get("access_token").getAsString()};
    }

    /** One JSON POST to the stand-in (test set-up only); fails on any status but 200. */
    protected static JsonObject http(String path, JsonObject body, String token) throws Exception {
        return backendJson("POST", path, token, body);
    }
}
