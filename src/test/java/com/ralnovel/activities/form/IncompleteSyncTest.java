package com.ralnovel.activities.form;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.content.IntentFilter;

import com.anupcowkur.reservoir.Reservoir;
import com.google.gson.JsonObject;
import com.ralnovel.activities.HdfcApplication;
import com.ralnovel.activities.activities.FormGenerationActivity;
import com.ralnovel.activities.daogen.C2R_PolicyPersonalDetails;
import com.ralnovel.activities.formbuilder.models.ControlValueMap;
import com.ralnovel.activities.formbuilder.models.ControlValueModel;
import com.ralnovel.activities.jobs.CronJob;
import com.ralnovel.activities.managers.productManager.C2R_PolicyPersonalDetailsManager;
import com.ralnovel.activities.models.IncompleteFormsFetchedEventModel;
import com.ralnovel.activities.services.FormDownloadReciever;
import com.ralnovel.activities.utils.Utilities;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicBoolean;

import de.greenrobot.event.EventBus;

/**
 * Incomplete-application sync: with all product forms cached, the cron broadcast to FormDownloadReciever
 * runs CronJob, which hands over to GetIncompleteApplicationsJob; an application the user saved elsewhere comes
 * back from get-incomplete-applications and ProcessIncompleteFormData stores it as a local product record with
 * its form values, so it can be resumed. A local application saved before its address was given is queued by
 * the cron run too, also after a form of another product was open, and a run that upgrades an application the
 * earlier version stored keeps its values, the NRI answer moved to the control that now asks it.
 */
public class IncompleteSyncTest extends FormTestSupport {

    /** Stands where the resume screens listen for synced applications. */
    public static class SyncListener {
        final AtomicBoolean fetched = new AtomicBoolean();

        public void onEvent(IncompleteFormsFetchedEventModel model) {
            fetched.set(true);
        }
    }

    @Test
    public void applicationSavedElsewhereComesBackForResume() throws Exception {
        String token = signIn("cron");
        downloadForms("C2P3DP", "CC", "C2I", "EAHT", "C2R");

        // A Click 2 Retire proposal this user saved on another device.
        JsonObject basic = new JsonObject();
        basic.addProperty("firstnm", "Meera");
        basic.addProperty("lastnm", "Iyer");
        basic.addProperty("email", "meera.iyer@example.com");
        JsonObject plan = new JsonObject();
        plan.addProperty("prodcd", "C2R");
        plan.addProperty("sumassured", "");
        plan.addProperty("retirement_corpus", "");
        plan.addProperty("policyterm", "25");
        plan.addProperty("ppt", "25");
        plan.addProperty("premium_amount", "60000");
        plan.addProperty("paymntfreq", "FREQ_1");
        JsonObject appData = new JsonObject();
        appData.add("basic_details", basic);
        appData.add("nominee_details", new JsonObject());
        appData.add("plan_info", plan);
        appData.addProperty("source_code", "WEB_C2R");
        appData.addProperty("agent_code", "00399206");
        JsonObject save = new JsonObject();
        save.addProperty("modified_at", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date()));
        save.addProperty("is_finalized", false);
        save.add("app_data", appData);
        String quoteId = call("POST", "api/application/save-incomplete-application/", token, save)
                .getAsJsonObject("response").get("quote_id").getAsString();

        Intent cron = new Intent(app(), FormDownloadReciever.class);
        cron.putExtra("JOB_KEY", CronJob.TAG);
        if (app().getPackageManager().queryBroadcastReceivers(cron, 0).isEmpty()) {
            // The manifest does not declare the receiver (yet): register it as the system would.
            app().registerReceiver(new FormDownloadReciever(), new IntentFilter("form2.test.unused"));
        }
        SyncListener listener = new SyncListener();
        EventBus.getDefault().register(listener);
        try {
            app().sendBroadcast(cron);
            waitFor(() -> listener.fetched.get());
            waitFor(() -> Utilities.getQuoteIdMap().forwardContains(quoteId));
        } finally {
            EventBus.getDefault().unregister(listener);
        }

        long localId = Long.parseLong(Utilities.getQuoteIdMap().getForward(quoteId).replace("C2R", ""));
        C2R_PolicyPersonalDetails synced = C2R_PolicyPersonalDetailsManager.load(app(), localId);
        assertNotNull(synced);
        assertTrue(synced.getIsInvest());
        assertEquals("60000", synced.getInvestAmount());
        assertEquals("25", synced.getPolicyTermYear());
        assertEquals("Annual", synced.getInvestFrequency());

        ControlValueMap values = Reservoir.get(localId + "C2R", ControlValueMap.class);
        assertEquals("Meera", values.get(2L).getValue());
        assertEquals("Iyer", values.get(3L).getValue());
        assertEquals("meera.iyer@example.com", values.get(8L).getValue());
        assertTrue(Reservoir.contains("MaxFormDataSyncDate"));
    }

    @Test
    public void applicationSavedBeforeItsAddressIsStillQueuedByTheCronRun() throws Exception {
        signIn("noaddress");
        downloadForms("C2R");
        // A Click 2 Retire application as the form leaves it after its first page: no address yet.
        long applicationId = newRetirementApplication();
        ControlValueMap values = new ControlValueMap();
        values.put(2L, new ControlValueModel("Nisha", ""));
        values.put(3L, new ControlValueModel("Kapoor", ""));
        values.put(8L, new ControlValueModel("nisha.kapoor@example.com", ""));
        values.put(18L, new ControlValueModel(null, ""));
        Reservoir.put(applicationId + "C2R", values);

        JsonObject basic = basicDetailsSavedByCronRun(false, "Nisha");
        assertEquals("Kapoor", basic.get("lastnm").getAsString());
    }

    @Test
    public void upgradeRunKeepsTheNriAnswerOfAnOldRetirementApplication() throws Exception {
        signIn("upgrade");
        downloadForms("C2R");
        // A Click 2 Retire application the earlier version saved: its values stored as text by control id, the
        // NRI answer still under its old id 13.
        long applicationId = newRetirementApplication();
        HashMap<Long, String> oldValues = new HashMap<>();
        oldValues.put(2L, "Kiran");
        oldValues.put(3L, "Shah");
        oldValues.put(8L, "kiran.shah@example.com");
        oldValues.put(13L, "Yes");
        Reservoir.put(applicationId + "C2R", oldValues);

        // The cron run that converts the stored values also queues the application to be saved.
        JsonObject basic = basicDetailsSavedByCronRun(true, "Kiran");

        ControlValueMap values = Reservoir.get(applicationId + "C2R", ControlValueMap.class);
        assertEquals("Yes", values.get(12L).getValue());
        assertEquals("Y", values.get(12L).getCode());
        assertEquals("Y", basic.get("is_nri").getAsString());
    }

    @Test
    public void cronRunAfterAnEasyHealthFormWasOpenStillQueuesRetirementApplications() throws Exception {
        signIn("afterform");
        downloadForms("EAHT", "C2R");
        // The user had an Easy Health proposal form open earlier.
        Intent form = new Intent(app(), FormGenerationActivity.class);
        form.putExtra("ApplicationId", newEasyHealthApplication());
        form.putExtra("FORM_TYPE", "EAHT");
        Robolectric.buildActivity(FormGenerationActivity.class, form).setup().pause().stop().destroy();
        // Two Click 2 Retire applications, the second with its first page filled.
        newRetirementApplication();
        long applicationId = newRetirementApplication();
        ControlValueMap values = new ControlValueMap();
        values.put(2L, new ControlValueModel("Vikram", ""));
        values.put(3L, new ControlValueModel("Joshi", ""));
        values.put(8L, new ControlValueModel("vikram.joshi@example.com", ""));
        Reservoir.put(applicationId + "C2R", values);

        JsonObject basic = basicDetailsSavedByCronRun(false, "Vikram");
        assertEquals("Joshi", basic.get("lastnm").getAsString());
    }

    /** Runs the cron job over the Click 2 Retire applications; returns the basic details it saved on the backend for firstName. */
    private static JsonObject basicDetailsSavedByCronRun(boolean upgrade, String firstName) {
        HdfcApplication.getInstance().getJobManager().addJobInBackground(new CronJob(upgrade, "C2R"));
        waitFor(() -> applicationWith("basic_details", "firstnm", firstName) != null);
        return applicationWith("basic_details", "firstnm", firstName).getAsJsonObject("app_data").getAsJsonObject("basic_details");
    }
}
