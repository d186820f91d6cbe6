/*
 * Drives lead capture under Robolectric and checks what reaches the stub backend. The form test
 * opens the landing screen on the lead page, waits for the built form, reads the fragment's
 * private controller map by reflection to fill it, clicks save, and waits on the EventBus for the
 * LeadGenerationFailureModel result before looking up the recorded lead. The other two tests skip
 * the screen and queue LeadGenerationJob on a stored PersonalPolicyDetails row: one checks that
 * the stored NDNC preference is sent, the other points the API at a closed port and expects a
 * failed result carrying the row id.
 */
package com.ralnovel.activities.form;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.EditText;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.ralnovel.activities.HdfcApplication;
import com.ralnovel.activities.R;
import com.ralnovel.activities.activities.landingScreen.LandingScreenActivity;
import com.ralnovel.activities.api.HdfcApiClient;
import com.ralnovel.activities.daogen.PersonalPolicyDetails;
import com.ralnovel.activities.fragments.LeadScreenFragment;
import com.ralnovel.activities.formbuilder.FormElementController;
import com.ralnovel.activities.jobs.LeadGenerationJob;
import com.ralnovel.activities.managers.productManager.PersonalPolicyDetailsManager;
import com.ralnovel.activities.models.NriCountryRequestData;
import com.ralnovel.activities.models.NriCountryResponse;
import com.ralnovel.activities.models.leadGenerationModels.LeadGenerationFailureModel;
import com.ralnovel.activities.utils.SharedPreferenceUtils;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import de.greenrobot.event.EventBus;
import stubserver.StubServer;

/**
 * Lead capture: a plan card opens the lead form (PAGE_TAG 16), LeadScreenFragment builds it from the
 * product's CMS lead page with the form builder, and submitting it queues LeadGenerationJob, which sends the lead
 * to generate-lead.
 */
public class LeadCaptureTest extends FormTestSupport {

    /**
     * Set only by the test that opens a screen, so closeScreen can tear it down; it stays null in
     * the job-only tests.
     */
    private ActivityController<LandingScreenActivity> controller;

    /** Stands where the product screens listen for the lead result. */
    public static class LeadListener {
        /**
         * Atomic because the test thread polls it through waitFor while the job posts the event
         * from its own work.
         */
        final AtomicReference<LeadGenerationFailureModel> result = new AtomicReference<>();

        public void onEvent(LeadGenerationFailureModel model) {
            result.set(model);
        }
    }

    @After
    public void closeScreen() {
        // Null when the test never built an activity, so there is nothing to close.
        if (controller != null) {
            // Stopping an activity the app already finished can throw; the exception is swallowed
            // so teardown does not fail the test.
            try {
                controller.pause().stop().destroy();
            } catch (RuntimeException e) {
                // already finished by the app
            }
        }
    }

    /**
     * Returns null until the lead fragment has been added, which the waitFor loop in the form test
     * relies on.
     */
    private static LeadScreenFragment leadScreen(LandingScreenActivity activity) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof LeadScreenFragment) {
                return (LeadScreenFragment) f;
            }
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    private static HashMap<Long, FormElementController> controllers(LeadScreenFragment fragment) throws Exception {
        // The map is keyed by control id; renaming the private field breaks this lookup at run
        // time with NoSuchFieldException.
        Field f = LeadScreenFragment.class.getDeclaredField("mformElementControllersMap");
        f.setAccessible(true);
        return (HashMap<Long, FormElementController>) f.get(fragment);
    }

    private static void type(HashMap<Long, FormElementController> fields, long controlId, String text) {
        // The form builder gives each text box the control id as its view id, so control 2L is
        // found as view 2; setText runs the field's own text listeners, as typing would.
        EditText editText = fields.get(controlId).getView().findViewById((int) controlId);
        editText.setText(text);
    }

    /**
     * The start-up step of the app (the splash, missing from the tree) caches the NRI country list that the lead
     * form's country choice reads; this does the same from the backend's list.
     */
    private static void cacheNriCountries() throws Exception {
        JsonObject request = new JsonObject();
        request.addProperty("lov_type", new NriCountryRequestData().getLov_type());
        JsonArray list = call("POST", "api/lov/get/", null, request).getAsJsonArray("response");
        // The anonymous TypeToken keeps the element type, so Gson builds NriCountryResponse
        // objects rather than maps.
        List<NriCountryResponse> countries = new Gson().fromJson(list, new TypeToken<List<NriCountryResponse>>() {
        }.getType());
        SharedPreferenceUtils.getInstance(app()).setNriCountries(countries);
    }

    @Test
    public void submittedLeadReachesBackend() throws Exception {
        cacheNriCountries();
        Intent intent = new Intent(app(), LandingScreenActivity.class);
        intent.putExtra("PAGE_TAG", 16);
        intent.putExtra("lead_slug", "c2i");
        controller = Robolectric.buildActivity(LandingScreenActivity.class, intent).setup();
        LandingScreenActivity activity = controller.get();
        // The save button only turns visible once the lead page has been built, so its visibility
        // marks the form as ready to fill.
        waitFor(() -> {
            LeadScreenFragment f = leadScreen(activity);
            return f != null && f.getView() != null
                    && f.getView().findViewById(R.id.form_save_btn).getVisibility() == View.VISIBLE;
        });
        LeadScreenFragment lead = leadScreen(activity);
        HashMap<Long, FormElementController> fields = controllers(lead);
        // Control 2 is the first-name field typed into next; its presence shows the lead page was
        // loaded.
        assertTrue(fields.containsKey(2L));

        type(fields, 2L, "Kiran");
        type(fields, 3L, "Shah");
        // Date of birth and gender are picker controls, so their values are set on the controller
        // instead of typed.
        fields.get(6L).setValue("05-Jan-1990");
        fields.get(7L).setValue("Male");
        type(fields, 8L, "kiran.shah@example.com");
        type(fields, 9L, "9988776655");

        LeadListener listener = new LeadListener();
        EventBus.getDefault().register(listener);
        // Unregistering in finally keeps this listener from receiving results posted during later
        // tests.
        try {
            lead.getView().findViewById(R.id.form_save_btn).performClick();
            waitFor(() -> listener.result.get() != null);
        } finally {
            EventBus.getDefault().unregister(listener);
        }
        assertTrue(listener.result.get().isApiSuccessful());

        JsonObject sent = null;
        // The loop does not break, so the last recorded lead named Kiran is the one checked.
        for (JsonObject l : StubServer.leads()) {
            if (l.has("first_name") && "Kiran".equals(l.get("first_name").getAsString())) {
                sent = l;
            }
        }
        assertNotNull("generate-lead received the lead", sent);
        assertEquals("Shah", sent.get("last_name").getAsString());
        assertEquals("kiran.shah@example.com", sent.get("email").getAsString());
        assertEquals("9988776655", sent.get("phone").getAsString());
        assertEquals("05-Jan-1990", sent.get("dob").getAsString());
        // A missing lead_number makes get return null and this line throw before the assert runs,
        // so the test fails either way.
        assertNotNull(sent.get("lead_number").getAsString());
    }

    /** A term plan application as its plan screens leave it, before its lead is generated. */
    private static long storedTermPlan() {
        PersonalPolicyDetails row = new PersonalPolicyDetails();
        row.setIsValid(true);
        row.setIs_finalized(false);
        row.setFirstName("Meera");
        row.setLastName("Iyer");
        row.setEmail("meera.iyer@example.com");
        row.setMobileNumber("9812345670");
        row.setSumAssuredAmount(10000000L);
        row.setPolicyTermYrsSection("30");
        row.setPolicyTermPremiumSection(0);
        row.setModified_at("2024-03-05 10:20:30");
        // The returned row id is what LeadGenerationJob takes to find this application.
        return PersonalPolicyDetailsManager.insertOrReplace(app(), row);
    }

    @Test
    public void storedTermPlanLeadSendsTheNdncChoice() throws Exception {
        storeProductCodes();
        // Stored as the string "true", and expected back verbatim in the sent ndnc_flag.
        SharedPreferenceUtils.getInstance(app()).setNdncFlag("true");
        long rowId = storedTermPlan();

        HdfcApplication.getInstance().getJobManager()
                .addJobInBackground(new LeadGenerationJob(null, rowId, "C2PP", false, false, false));
        AtomicReference<JsonObject> sent = new AtomicReference<>();
        // The job runs in the background, so the stub server's leads are polled until one named
        // Meera appears.
        waitFor(() -> {
            for (JsonObject l : StubServer.leads()) {
                if (l.has("first_name") && "Meera".equals(l.get("first_name").getAsString())) {
                    sent.set(l);
                }
            }
            return sent.get() != null;
        });
        assertEquals("true", sent.get().get("ndnc_flag").getAsString());
    }

    @Test
    public void leadRequestThatCannotReachTheBackendIsReportedAsFailed() throws Exception {
        // no connection: the backend's address is a closed port of this machine
        HdfcApiClient.BASE_URL = "http://127.0.0.1:1/";
        storeProductCodes();
        long rowId = storedTermPlan();

        LeadListener listener = new LeadListener();
        EventBus.getDefault().register(listener);
        try {
            HdfcApplication.getInstance().getJobManager()
                    .addJobInBackground(new LeadGenerationJob(null, rowId, "C2PP", false, false, false));
            waitFor(() -> listener.result.get() != null);
        } finally {
            EventBus.getDefault().unregister(listener);
        }
        assertFalse(listener.result.get().isApiSuccessful());
        // The failure event names the row it was sent for, which lets a screen tell which
        // application's lead failed.
        assertEquals(Long.valueOf(rowId), listener.result.get().getApplicationId());
    }
}
