/*
 * Base for the proposal-form tests. The cache is emptied before each test, then tests sign in
 * through the backend API, store product codes, and queue FormJsonJob downloads, polling the cache
 * until each form definition appears. They seed local product records as the plan screens leave
 * them, and read back what the backend received through applicationWith. The cache must be
 * initialised before any of the cache calls here.
 */
package com.ralnovel.activities.form;

import com.anupcowkur.reservoir.Reservoir;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.ralnovel.activities.AppTestBase;
import com.ralnovel.activities.HdfcApplication;
import com.ralnovel.activities.daogen.C2R_PolicyPersonalDetails;
import com.ralnovel.activities.daogen.EHP_LifeAssuredDetail;
import com.ralnovel.activities.formbuilder.models.FormBuilderModel;
import com.ralnovel.activities.jobs.FormJsonJob;
import com.ralnovel.activities.managers.productManager.C2R_PolicyPersonalDetailsManager;
import com.ralnovel.activities.managers.productManager.EHP_PlanDetailsManager;
import com.ralnovel.activities.productUtils.productConstants.C2RConstants;
import com.ralnovel.activities.utils.SharedPreferenceUtils;
import com.ralnovel.activities.utils.Utilities;

import org.junit.Before;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import stubserver.StubServer;

/**
 * Shared steps of the proposal-form tests: the product codes the config step stores, form definitions downloaded
 * by the app's own FormJsonJob, product records as the product screens leave them, a signed-in user, and reading
 * what the backend stand-in received.
 */
public abstract class FormTestSupport extends AppTestBase {

    /**
     * Shared counter that makes each signed-in user's email and last name unique within a run.
     */
    private static final AtomicInteger USERS = new AtomicInteger();

    /** Each test starts as a fresh install: nothing cached from an earlier test's forms or applications. */
    @Before
    public void emptyCache() throws Exception {
        // The cache must be initialised before it can be cleared.
        Utilities.initCache(app());
        Reservoir.clear();
    }

    /** The product codes the config step stores (each product's key is its code on the stand-in). */
    protected static void storeProductCodes() {
        List<HashMap<String, String>> codes = new ArrayList<>();
        // Each product maps to itself, matching the backend's product keys for these codes.
        for (String code : new String[]{"C2I", "C2R", "CC", "EAHT", "C2PP", "C2P3DP"}) {
            HashMap<String, String> m = new HashMap<>();
            m.put(code, code);
            codes.add(m);
        }
        SharedPreferenceUtils.getInstance(app()).setProductCodes(codes);
    }

    /** Queues the app's form-definition download for each product and waits until the forms are cached. */
    protected static void downloadForms(String... products) {
        storeProductCodes();
        // The download jobs write into the cache, so it is opened before they are queued.
        Utilities.initCache(app());
        for (String product : products) {
            // All jobs are queued before any wait, so the downloads run together rather than one
            // after another.
            HdfcApplication.getInstance().getJobManager().addJobInBackground(new FormJsonJob(product));
        }
        for (String product : products) {
            waitFor(() -> cached(product));
        }
    }

    protected static boolean cached(String key) {
        try {
            // An unopened or failing cache reads as not cached, so waitFor keeps polling instead
            // of aborting.
            return Reservoir.contains(key);
        } catch (Exception e) {
            return false;
        }
    }

    protected static FormBuilderModel.ProductForm cachedForm(String product) throws Exception {
        // Reads the definition a download stored under the product code.
        return Reservoir.get(product, FormBuilderModel.ProductForm.class);
    }

    /**
     * An Easy Health application as its plan screens leave it: a one-year annual policy for oneself with its
     * premium worked out, not yet finalized.
     */
    protected static long newEasyHealthApplication() {
        EHP_LifeAssuredDetail detail = new EHP_LifeAssuredDetail();
        detail.setIsValid(true);
        detail.setIsPolicyForSelf(true);
        detail.setIs_finalized(false);
        detail.setPlanOptions("1");
        detail.setInvestmentAmount("300000");
        detail.setPolicyTerm("1");
        detail.setPremiumPayingTerm("1");
        detail.setPremiumFrequency("Annual");
        detail.setDiscountedPremiumAmount("9450");
        detail.setState("Karnataka");
        detail.setSourceCode("APP_EAHT");
        detail.setAgentCode("00399206");
        // Returns the id insertOrReplace gives the stored record, which later form saves use as
        // the application id.
        return EHP_PlanDetailsManager.insertOrReplace(app(), detail);
    }

    /** A Click 2 Retire application as its plan screens leave it: 20 years, invest mode, not yet finalized. */
    protected static long newRetirementApplication() {
        C2R_PolicyPersonalDetails detail = new C2R_PolicyPersonalDetails();
        detail.setIsValid(true);
        detail.setIs_finalized(false);
        detail.setSourceCode("APP_C2R");
        detail.setAgentCode("00399206");
        detail.setRetirementAge("60");
        detail.setPolicyTermYear("20");
        detail.setPremiumPayingTerm("20");
        detail.setIsInvest(true);
        detail.setInvestAmount("50000");
        detail.setInvestFrequency(C2RConstants.C2R_ANNUAL);
        // Returns the new record's id, as newEasyHealthApplication does.
        return C2R_PolicyPersonalDetailsManager.insertOrReplace(app(), detail);
    }

    /** Registers a new user on the backend, verifies the OTP and stores the session token as the app does. */
    protected static String signIn(String who) throws Exception {
        int n = USERS.incrementAndGet();
        // The counter and the nanosecond clock together make the address unique across tests and
        // runs.
        String email = who + n + "." + System.nanoTime() + "@example.com";
        // Eight digits from the clock, zero-padded, follow 97. For example a remainder of 12345
        // gives 9700012345, always ten digits.
        String mobile = "97" + String.format("%08d", (System.nanoTime() / 1000) % 100000000L);
        JsonObject reg = new JsonObject();
        reg.addProperty("username", email);
        reg.addProperty("mobile", mobile);
        reg.addProperty("password", "Secret@123");
        reg.addProperty("first_name", "Form");
        reg.addProperty("last_name", "Tester" + n);
        call("POST", "api/account/0.1/register/", null, reg);
        JsonObject verify = new JsonObject();
        verify.addProperty("username", email);
        // Verification uses the OTP the backend issued for this registration.
        verify.addProperty("code", StubServer.lastOtp());
        JsonObject out = call("POST", "api/account/0.1/register-verify-code/", null, verify);
        String token = out.getAsJsonObject("response").get("access_token").getAsString();
        // Stored where the app reads its session, so jobs and screens call the backend as this
        // user.
        SharedPreferenceUtils.getInstance(app()).setAccessToken(token);
        return token;
    }

    protected static JsonObject call(String method, String path, String token, JsonObject body) throws Exception {
        // Short name for backendJson; token and body may be null, as registration passes them.
        return backendJson(method, path, token, body);
    }

    /** The application the backend holds whose app_data has the given value under section/field, or null. */
    protected static JsonObject applicationWith(String section, String field, String value) {
        for (JsonObject rec : StubServer.applicationRecords()) {
            JsonElement appData = rec.get("app_data");
            // Records without an object-valued app_data cannot match and are skipped.
            if (appData == null || !appData.isJsonObject()) {
                continue;
            }
            JsonElement sec = appData.getAsJsonObject().get(section);
            // A field that is present but not a primitive would throw in getAsString; the first
            // match is returned, and null if none.
            if (sec != null && sec.isJsonObject() && sec.getAsJsonObject().has(field)
                    && value.equals(sec.getAsJsonObject().get(field).getAsString())) {
                return rec;
            }
        }
        return null;
    }
}
