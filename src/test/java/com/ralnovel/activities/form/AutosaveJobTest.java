/*
 * Checks autosave of a Click 2 Retire proposal: values keyed by control id are queued through the
 * form builder's addIncompleteApplicationToQueue, and the resulting save is found on the backend
 * by first name. The test then checks the saved sections, the lead number stored back on the local
 * record, the quote id mapping and the queue-count event. The listener is registered before
 * queueing and unregistered in finally, so no event is missed and no listener leaks into later
 * tests.
 */
package com.ralnovel.activities.form;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import com.google.gson.JsonObject;
import com.ralnovel.activities.daogen.C2R_PolicyPersonalDetails;
import com.ralnovel.activities.formbuilder.Utilities;
import com.ralnovel.activities.formbuilder.models.ControlValueMap;
import com.ralnovel.activities.formbuilder.models.ControlValueModel;
import com.ralnovel.activities.managers.productManager.C2R_PolicyPersonalDetailsManager;
import com.ralnovel.activities.models.IncompleteFormQueueCountModel;

import org.junit.Test;

import java.util.concurrent.atomic.AtomicReference;

import de.greenrobot.event.EventBus;
import stubserver.StubServer;

/**
 * Proposal autosave: the form builder queues SaveIncompleteFormDataJob with the values entered so far; the
 * job sends them to save-incomplete-application, keeps the lead number and quote id the backend gives back with
 * the application, and reports an empty save queue.
 */
public class AutosaveJobTest extends FormTestSupport {

    /** Stands where the proposal screens listen for the save queue. */
    public static class QueueListener {
        /**
         * Written from the event thread and read from the test thread, hence an atomic holder;
         * null means no queue-count event has arrived yet.
         */
        final AtomicReference<IncompleteFormQueueCountModel> last = new AtomicReference<>();

        /**
         * EventBus finds this handler by its onEvent name and parameter type.
         */
        public void onEvent(IncompleteFormQueueCountModel model) {
            last.set(model);
        }
    }

    @Test
    public void enteredValuesAreSavedAsIncompleteApplication() throws Exception {
        signIn("autosave");
        downloadForms("C2R");
        long applicationId = newRetirementApplication();

        ControlValueMap values = new ControlValueMap();
        // Keys are form control ids from the downloaded C2R definition; they decide which section
        // and field each value lands in.
        values.put(2L, new ControlValueModel("Ravi", ""));
        values.put(3L, new ControlValueModel("Menon", ""));
        values.put(8L, new ControlValueModel("ravi.menon@example.com", ""));
        values.put(9L, new ControlValueModel("9845012345", ""));
        // The second argument is the stored code, so the backend must receive N for is_nri, not
        // the shown No.
        values.put(12L, new ControlValueModel("No", "N"));

        QueueListener listener = new QueueListener();
        EventBus.getDefault().register(listener);
        try {
            // The three false flags select an ordinary draft save, which the assertions below
            // confirm stays unfinalized.
            Utilities.addIncompleteApplicationToQueue(app(), false, "C2R", applicationId, cachedForm("C2R"), values,
                    false, false, false);
            // The save, the lead number written back and the queue event can finish in any order,
            // so each is awaited separately.
            waitFor(() -> applicationWith("basic_details", "firstnm", "Ravi") != null);
            waitFor(() -> C2R_PolicyPersonalDetailsManager.load(app(), applicationId).getLeadNumber() != null);
            waitFor(() -> listener.last.get() != null);
        } finally {
            EventBus.getDefault().unregister(listener);
        }

        JsonObject saved = applicationWith("basic_details", "firstnm", "Ravi");
        JsonObject appData = saved.getAsJsonObject("app_data");
        assertFalse(saved.get("is_finalized").getAsBoolean());
        assertEquals("Menon", appData.getAsJsonObject("basic_details").get("lastnm").getAsString());
        assertEquals("ravi.menon@example.com", appData.getAsJsonObject("basic_details").get("email").getAsString());
        assertEquals("N", appData.getAsJsonObject("basic_details").get("is_nri").getAsString());
        // The policy term is never entered on the form: it comes from the record
        // newRetirementApplication stored, with a 20-year term.
        assertEquals("20", appData.getAsJsonObject("plan_info").get("policyterm").getAsString());
        assertEquals("APP_C2R", appData.get("source_code").getAsString());

        C2R_PolicyPersonalDetails stored = C2R_PolicyPersonalDetailsManager.load(app(), applicationId);
        assertEquals(appData.get("lead_number").getAsString(), stored.getLeadNumber());
        assertFalse(stored.getIs_finalized());
        String quoteId = saved.get("quote_id").getAsString();
        // The quote id the backend returned must map to the application id with C2R appended, for
        // example 5 becomes 5C2R.
        assertEquals(applicationId + "C2R", com.ralnovel.activities.utils.Utilities.getQuoteIdMap().getForward(quoteId));
        assertNotNull(stored.getModified_at());
        // A count of zero means the save queue is empty once the job has finished.
        assertEquals(0, listener.last.get().getCount());
        // the lead keeps the proposer's contact, where the drop link to resume the application is sent
        for (JsonObject lead : StubServer.leads()) {
            if (lead.get("lead_number").getAsString().equals(stored.getLeadNumber())) {
                assertEquals("ravi.menon@example.com", lead.get("email").getAsString());
                assertEquals("9845012345", lead.get("phone").getAsString());
                return;
            }
        }
        throw new AssertionError("no lead " + stored.getLeadNumber());
    }
}
