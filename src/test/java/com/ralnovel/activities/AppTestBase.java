/*
 * Base for Robolectric tests. Once per JVM it starts the StubServer backend, publishes its URL in
 * a system property and diverts one outside host to a refused port. Before each test it nulls the
 * static singletons of the app and its libraries and sets up Picasso's provider again; after each
 * test it closes the database helper. Every test therefore starts on its own new Application.
 * Helpers call the backend directly, run the main looper until a condition holds, read the intents
 * of started activities, apply the product config and list visible texts.
 */
package com.ralnovel.activities;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ralnovel.activities.activities.asynctask.AsyncTaskConfigEvent;
import com.ralnovel.activities.activities.asynctask.Tasklistner;
import com.ralnovel.activities.models.productDetails.ConfigResponseModel;
import com.ralnovel.activities.utils.Utilities;
import com.squareup.picasso.PicassoProvider;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.lang.reflect.Field;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.SocketAddress;
import java.net.URI;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import stubserver.StubServer;

/**
 * Runs the app under Robolectric against the backend stand-in, started once per test JVM on a free port of this
 * machine; HdfcApplication reads its address from the hdfc.api.base.url property.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    @BeforeClass
    public static void startBackend() throws Exception {
        // Locking on System.class makes the check and the set one step across threads, and later
        // classes find the property already set and reuse the running server.
        synchronized (System.class) {
            if (System.getProperty("hdfc.api.base.url") == null) {
                int port = StubServer.start(0);
                System.setProperty("hdfc.api.base.url", "http://127.0.0.1:" + port + "/");
                // This runs inside the once-only block, so the ProxySelector is wrapped once per
                // JVM, not once per class.
                withoutMerchantHashService();
            }
        }
        // The device plays sounds: every media source prepares at once and lasts a moment.
        ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo(300, 0));
    }

    /**
     * PayU's merchant-hash web service (payu.herokuapp.com, which FetchMerchantHashAsyncTask asks for stored-card
     * hashes before the PayU screen opens) is absent on this machine: connections to it go to a closed port of this
     * machine and fail at once, so the app takes its own failure path (no hashes) and nothing leaves the machine.
     */
    private static void withoutMerchantHashService() {
        ProxySelector direct = ProxySelector.getDefault();
        ProxySelector.setDefault(new ProxySelector() {
            @Override
            public List<Proxy> select(URI uri) {
                if ("payu.herokuapp.com".equalsIgnoreCase(uri.getHost())) {
                    return List.of(new Proxy(Proxy.Type.HTTP, new InetSocketAddress(InetAddress.getLoopbackAddress(), 1)));
                }
                // Every other host goes through the selector that was the default when this one
                // was installed.
                return direct.select(uri);
            }

            @Override
            public void connectFailed(URI uri, SocketAddress address, IOException e) {
                direct.connectFailed(uri, address, e);
            }
        });
    }

    /** Robolectric makes a new Application per test; the app's singletons would still hold the last test's one. */
    @Before
    public void resetAppState() throws Exception {
        // Each clearStatic nulls a singleton field, so its next use builds it against the current
        // test's Application.
        clearStatic("com.ralnovel.activities.utils.SharedPreferenceUtils", "sInstance");
        clearStatic("com.ralnovel.activities.api.HdfcApiClient", "instance");
        clearStatic("de.greenrobot.event.EventBus", "defaultInstance");
        clearStatic("com.ralnovel.activities.torvaria.Torvaria", "instance");
        clearStatic("com.ralnovel.activities.local.PreferenceHelper", "sInstance");
        clearStatic("com.ralnovel.activities.utils.DialogUtils", "mProgressDialog");
        // guards that only an activity's onDestroy resets, and Robolectric destroys none at the end of a test
        clearStatic("com.ralnovel.activities.activities.HdfcBaseActivity", "isUserLoggedOut");
        clearStatic("com.ralnovel.activities.activities.HdfcBaseActivity", "isLoginActivityLaunched");
        // ButterKnife ignores clicks until a posted runnable re-enables them; a test that ends right after a click
        // drops that runnable, so every later click would be ignored.
        Field enabled = Class.forName("butterknife.internal.DebouncingOnClickListener").getDeclaredField("enabled");
        enabled.setAccessible(true);
        // The field is static, so one set re-enables clicks for every listener.
        enabled.setBoolean(null, true);
        // A device creates the manifest's content providers at start, and Picasso takes its context from its
        // provider; Robolectric creates providers only when asked, so it is asked here, with a new Picasso for the
        // new Application of each test.
        clearStatic("com.squareup.picasso.Picasso", "singleton");
        // The singleton is cleared first, so Picasso.get() builds a new instance from the provider
        // created here; the authority must match the one the merged manifest gives
        // PicassoProvider.
        Robolectric.setupContentProvider(PicassoProvider.class, app().getPackageName() + ".com.squareup.picasso");
    }

    private static void clearStatic(String className, String field) throws Exception {
        Field f = Class.forName(className).getDeclaredField(field);
        f.setAccessible(true);
        // Boolean fields get false because Field.set with null throws IllegalArgumentException on
        // a primitive field; every other field gets null.
        f.set(null, f.getType() == boolean.class ? Boolean.FALSE : null);
    }

    /**
     * The app opens its database once per process (OpenHelper keeps the helper), while Robolectric gives every test a
     * new Application and data folder: the next test's HdfcApplication must open a fresh one.
     */
    @After
    public void releaseAppState() throws Exception {
        Field helper = Class.forName("com.ralnovel.activities.database.OpenHelper").getDeclaredField("helper");
        helper.setAccessible(true);
        Object open = helper.get(null);
        if (open != null) {
            open.getClass().getMethod("close").invoke(open);
        }
        // Nulled even when nothing was open, so the next test always starts with no helper.
        helper.set(null, null);
    }

    /** One JSON call to the backend stand-in, for a test's set-up or checks; fails unless it answers 200. */
    protected static String backend(String method, String path, String token, String body) throws Exception {
        // path is appended to a base URL that ends in a slash, so paths are given without a
        // leading one, e.g. "api/renderer/config/".
        HttpURLConnection c = (HttpURLConnection) new URL(System.getProperty("hdfc.api.base.url") + path).openConnection();
        c.setRequestMethod(method);
        c.setRequestProperty("Content-Type", "application/json");
        if (token != null) {
            c.setRequestProperty("Authorization", "bearer " + token);
        }
        if (body != null) {
            // Output is enabled only when there is a body; otherwise the request sends none,
            // whatever the method.
            c.setDoOutput(true);
            try (OutputStream out = c.getOutputStream()) {
                out.write(body.getBytes(StandardCharsets.UTF_8));
            }
        }
        int status = c.getResponseCode();
        // Answers of 400 and up are read from getErrorStream, which can return null, so their
        // text, if any, still reaches the AssertionError.
        InputStream in = status < 400 ? c.getInputStream() : c.getErrorStream();
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        if (in != null) {
            in.transferTo(buf);
        }
        String text = buf.toString(StandardCharsets.UTF_8);
        // Any status other than 200 fails the call, including other 2xx codes such as 201 or 204.
        if (status != 200) {
            throw new AssertionError(method + " " + path + " answered " + status + ": " + text);
        }
        return text;
    }

    protected static JsonObject backendJson(String method, String path, String token, JsonObject body) throws Exception {
        // A null body object is sent as no body at all; the answer must be a JSON object, or
        // getAsJsonObject throws.
        return new JsonParser().parse(backend(method, path, token, body == null ? null : body.toString())).getAsJsonObject();
    }

    protected static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Runs the main looper (where API answers and task results arrive) until the condition holds. */
    protected static void waitFor(BooleanSupplier condition) {
        // The limit is 20 seconds of wall-clock time. Each round idles the main looper, then
        // sleeps 20 ms so work on other threads can post its results to the looper.
        long end = System.currentTimeMillis() + 20000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        // One more idle after the condition holds runs whatever the satisfying step posted.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Reads started activities until one of the given class shows up (others started on the way are skipped). */
    protected static Intent waitForStarted(Class<? extends Activity> type) {
        // A one-element array, because the lambda can only capture effectively final locals.
        final Intent[] found = new Intent[1];
        waitFor(() -> {
            Intent next;
            // getNextStartedActivity removes each intent it returns, so the skipped intents are
            // gone for later calls.
            while ((next = shadowOf(app()).getNextStartedActivity()) != null) {
                if (next.getComponent() != null && type.getName().equals(next.getComponent().getClassName())) {
                    found[0] = next;
                    return true;
                }
            }
            return false;
        });
        // found[0] is always set here, since waitFor returns only after the lambda gives true and
        // throws on timeout.
        return found[0];
    }

    protected static Intent nextStartedActivity() {
        // This removes the intent from the queue, unlike a peek; it returns null when no activity
        // was started.
        return shadowOf(app()).getNextStartedActivity();
    }

    /**
     * Fetches api/renderer/config/ from the backend stand-in and applies it with the app's own AsyncTaskConfigEvent
     * (as SplashActivity does): product limits, taxes and discounts, and the plan-code to product-code map that the
     * form JSON is fetched by.
     */
    protected static void applyProductConfig() throws Exception {
        // The config is requested with an empty JSON object and no token.
        ConfigResponseModel config = new Gson().fromJson(backend("POST", "api/renderer/config/", null, "{}"), ConfigResponseModel.class);
        Utilities.initCache(app());
        // A one-element array, so the listener from setsWhenFinished can report completion to
        // waitFor.
        boolean[] done = new boolean[1];
        new AsyncTaskConfigEvent(app(), setsWhenFinished(done), config).execute();
        waitFor(() -> done[0]);
    }

    /** A start-up task's listener that sets done[0] once the task has finished, for waitFor. */
    protected static Tasklistner setsWhenFinished(boolean[] done) {
        return new Tasklistner() {
            @Override
            public void onTaskFinished(String result, Boolean iseProposalVisibility) {
                // Both arguments are ignored; only completion matters.
                done[0] = true;
            }

            @Override
            public void onTaskStarted() {
            }
        };
    }

    /** The texts of the visible text views under the view. */
    protected static List<String> shownTexts(View view) {
        List<String> out = new ArrayList<>();
        collectShown(view, out);
        return out;
    }

    private static void collectShown(View view, List<String> out) {
        // A view that is invisible or gone is skipped with its whole subtree, so a visible child
        // of a hidden parent is not listed.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Empty texts are left out, so an empty EditText adds nothing.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                // Depth-first in child order, so texts come out in layout order.
                collectShown(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
