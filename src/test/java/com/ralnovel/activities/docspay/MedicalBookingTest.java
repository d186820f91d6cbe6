/*
 * Books a medical appointment end to end for an owned application: the schedule list, then the
 * search form filled in through four MaterialDialog lists, then the centre list. A date three days
 * ahead and the first time slot are chosen, and the confirmation dialog's request button sends the
 * booking. The test then asks the backend for the application's medical details and expects
 * exactly one appointment, with the chosen centre and time. choose opens a field's list and picks
 * an entry, and findListView searches the centre screen depth-first for its ListView.
 */
package com.ralnovel.activities.docspay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.JsonArray;
import com.ralnovel.activities.R;
import com.ralnovel.activities.activities.ApplicationManagerActivity;
import com.ralnovel.activities.fragments.applicationmanager.MedicalScheduling.MedicalBookedResultFragment;
import com.ralnovel.activities.fragments.applicationmanager.MedicalScheduling.MedicalCenterListFragment;
import com.ralnovel.activities.fragments.applicationmanager.MedicalScheduling.MedicalScheduleAppointmentListFragment;
import com.ralnovel.activities.fragments.applicationmanager.MedicalScheduling.MedicalScheduleConfirmationFragment;
import com.ralnovel.activities.fragments.applicationmanager.MedicalScheduling.SearchMedicalsFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.Calendar;

/**
 * Medical scheduling: the application's medical requirements, a search by state / city / pin code / area,
 * the centres found, a date and time, the booking; the result screen follows and the backend holds the booking.
 */
public class MedicalBookingTest extends DocsPayTestSupport {

    @Test
    public void bookAMedicalAppointment() throws Exception {
        String token = signIn("medical");
        ownApplication(token);
        ApplicationManagerActivity activity = launch(ApplicationManagerActivity.class);
        // The schedule screen is opened directly for the application, without going through its
        // steps list.
        activity.onMedicalShedulingClicked(APPLICATION_ID, "C2PP");
        idleMain();
        Fragment schedule = activity.getSupportFragmentManager().findFragmentByTag(MedicalScheduleAppointmentListFragment.TAG);
        assertNotNull(schedule);
        // The main container turns visible once the schedule has been fetched, so request_appoint
        // is ready to use.
        waitFor(() -> schedule.getView().findViewById(R.id.main_container).getVisibility() == View.VISIBLE);
        schedule.getView().findViewById(R.id.request_appoint).performClick();
        idleMain();

        Fragment search = activity.getSupportFragmentManager().findFragmentByTag(SearchMedicalsFragment.TAG);
        assertNotNull(search);
        // The search form is found by its tag but used only once it is resumed and its container
        // is visible.
        waitFor(() -> search.isResumed() && search.getView().findViewById(R.id.main_container).getVisibility() == View.VISIBLE);
        choose(search.getView(), R.id.state_edit_text, 0);   // Maharashtra
        choose(search.getView(), R.id.city_edit_text, 0);    // Mumbai
        choose(search.getView(), R.id.pincode_edit_text, 0); // 400001
        choose(search.getView(), R.id.area_edit_text, 0);    // Fort
        assertEquals("Mumbai", ((EditText) search.getView().findViewById(R.id.city_edit_text)).getText().toString());
        // Submit searches with the four picked values, and the centre list opens asynchronously.
        search.getView().findViewById(R.id.submit).performClick();

        waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag(MedicalCenterListFragment.TAG) != null
                && activity.getSupportFragmentManager().findFragmentByTag(MedicalCenterListFragment.TAG).isResumed());
        View centres = activity.getSupportFragmentManager().findFragmentByTag(MedicalCenterListFragment.TAG).getView();
        // The list is searched by type because its id is not used here; the first ListView found
        // depth-first is taken.
        ListView list = findListView(centres);
        assertNotNull("no centre list", list);
        assertTrue(list.getAdapter().getCount() > 0);
        // The adapter builds row 0 directly, so no layout pass of the ListView is needed to reach
        // its views.
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("City Diagnostics", ((android.widget.TextView) row.findViewById(R.id.hospital_text)).getText().toString());
        row.findViewById(R.id.request_appoint).performClick();
        // Idling commits the fragment transaction, so the confirmation screen can be found by its
        // tag.
        idleMain();

        Fragment confirm = activity.getSupportFragmentManager().findFragmentByTag(MedicalScheduleConfirmationFragment.TAG);
        assertNotNull(confirm);
        // a day three days on in the date picker, then the first slot of the centre's hours that day
        Calendar day = Calendar.getInstance();
        // Calendar rolls over month ends; for example, the 29th of a 30-day month becomes the 2nd
        // of the next month.
        day.add(Calendar.DATE, 3);
        confirm.getView().findViewById(R.id.date_input_text).performClick();
        // The date field opens a DatePickerDialog as the latest dialog; the cast fails if it opens
        // anything else.
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        // The positive button hands the chosen date to the screen's date listener.
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idleMain();
        confirm.getView().findViewById(R.id.time_edit_text).performClick();
        idleMain();
        // The first slot of the time list is chosen.
        pickListItem(latestMaterialDialog(), 0);
        assertEquals("07:00 AM", ((EditText) confirm.getView().findViewById(R.id.time_edit_text)).getText().toString());
        confirm.getView().findViewById(R.id.button_request).performClick();
        idleMain();
        // The request button opens a summary dialog that repeats the chosen centre.
        MaterialDialog request = latestMaterialDialog();
        assertEquals("City Diagnostics", ((android.widget.TextView) request.getView().findViewById(R.id.hospital_text)).getText().toString());
        request.getView().findViewById(R.id.button_request).performClick();

        // Only the result fragment being added is awaited, which means the booking call has
        // returned.
        waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag(MedicalBookedResultFragment.TAG) != null);
        JsonArray appointments = call("POST", "api/application-manager/get-medical-details/", token, appBody())
                .getAsJsonObject("response").getAsJsonArray("appointment_list");
        assertEquals(1, appointments.size());
        assertEquals("H01", appointments.get(0).getAsJsonObject().get("hospital_id").getAsString());
        // The backend stores the time as "07:00" while the field shows "07:00 AM".
        assertEquals("07:00", appointments.get(0).getAsJsonObject().get("time").getAsString());
    }

    /**
     * The request body for get-medical-details carries only the application id.
     */
    private static com.google.gson.JsonObject appBody() {
        com.google.gson.JsonObject b = new com.google.gson.JsonObject();
        b.addProperty("application_id", APPLICATION_ID);
        return b;
    }

    /** Taps a field of the search screen and picks an entry of the list it opens. */
    private static void choose(View screen, int field, int index) {
        // The click opens the field's list dialog, and idling lets it show before pickListItem
        // looks for it.
        screen.findViewById(field).performClick();
        idleMain();
        pickListItem(latestMaterialDialog(), index);
    }

    /**
     * Depth-first search that returns the first ListView in the tree, or null when there is none.
     */
    private static ListView findListView(View v) {
        if (v instanceof ListView) {
            return (ListView) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                ListView l = findListView(((ViewGroup) v).getChildAt(i));
                if (l != null) {
                    return l;
                }
            }
        }
        return null;
    }
}
