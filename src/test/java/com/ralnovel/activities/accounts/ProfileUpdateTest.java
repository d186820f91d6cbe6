/*
 * Robolectric tests of the profile page in LandingScreenActivity. Each test registers and signs in
 * a user through the AccountsTestBase helpers and builds the screen with profileScreen(). It then
 * polls with waitFor until ProfileFragment or the loaded data shows, drives each dialog it opens
 * through ShadowDialog.getLatestDialog(), and checks the views, the stored preferences or the
 * backend's profile record.
 */
package com.ralnovel.activities.accounts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.ralnovel.activities.R;
import com.ralnovel.activities.activities.landingScreen.LandingScreenActivity;
import com.ralnovel.activities.fragments.profileFragment.ProfileFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.FileNotFoundException;
import java.io.InputStream;

/** My profile (drawer entry, PAGE_TAG 9) loads the profile and saves a new name on the backend. */
public class ProfileUpdateTest extends AccountsTestBase {

    @Test
    public void editNameUpdatesProfile() throws Exception {
        User user = registeredUser("profile");
        signedIn(user);
        LandingScreenActivity screen = profileScreen();
        waitFor(() -> showing(screen, ProfileFragment.TAG));
        // The email only matches once the profile fetch has filled the page, so the name edit
        // below starts from a loaded profile rather than an empty one.
        waitFor(() -> ((TextView) screen.findViewById(R.id.email_text)).getText().toString().equals(user.email));

        click(screen, R.id.edit_name);
        // getLatestDialog() returns the dialog shown most recently, which here is the name editor
        // that the edit_name tap opened.
        Dialog edit = ShadowDialog.getLatestDialog();
        ((EditText) edit.findViewById(R.id.first_name_edit)).setText("Priya");
        ((EditText) edit.findViewById(R.id.last_name_edit)).setText("Nair");
        edit.findViewById(R.id.continue_button).performClick();

        waitFor(() -> ((TextView) screen.findViewById(R.id.name_text)).getText().toString().contains("Priya"));
        assertEquals("Priya", prefs().getUserFirstName());
        // The profile is also read back from the backend, so the check does not rest only on what
        // the screen and preferences show; the fields sit under response.message.
        JsonObject profile = http("GET", "api/account/get-profile/", null, user.token);
        JsonObject message = profile.getAsJsonObject("response").getAsJsonObject("message");
        assertEquals("Priya", message.get("first_name").getAsString());
        assertEquals("Nair", message.get("last_name").getAsString());
        // Saving must also close the editor dialog.
        assertTrue(!edit.isShowing());
    }

    @Test
    public void birthDatePickerOpensWithoutStoredBirthDate() throws Exception {
        // The null second argument registers the user with no birth date, so the picker below has
        // no stored date to start from.
        signedIn(registeredUser("nodob", null));
        LandingScreenActivity screen = profileScreen();
        waitFor(() -> showing(screen, ProfileFragment.TAG));

        click(screen, R.id.edit_dob);
        // Tapping the field inside the birth date dialog opens a further dialog, which must be a
        // DatePickerDialog.
        ShadowDialog.getLatestDialog().findViewById(R.id.dob_edit_text).performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof DatePickerDialog);
    }

    @Test
    public void birthDatePickerOpensOnTheStoredBirthDate() throws Exception {
        signedIn(registeredUser("dob", "1990-03-31"));
        LandingScreenActivity screen = profileScreen();
        // The stored value 1990-03-31 is shown in the dd-MMM-yyyy form, 31-Mar-1990.
        waitFor(() -> ((TextView) screen.findViewById(R.id.dob_text)).getText().toString().equals("31-Mar-1990"));

        click(screen, R.id.edit_dob);
        ShadowDialog.getLatestDialog().findViewById(R.id.dob_edit_text).performClick();
        DatePicker picker = ((DatePickerDialog) ShadowDialog.getLatestDialog()).getDatePicker();
        // DatePicker months count from zero, so 31 March 1990 reads as year 1990, month 2, day 31.
        assertEquals("1990-2-31", picker.getYear() + "-" + picker.getMonth() + "-" + picker.getDayOfMonth());
    }

    @Test
    public void editedNameShowsForUserWithoutBirthDate() throws Exception {
        signedIn(registeredUser("nodob", null));
        LandingScreenActivity screen = profileScreen();
        waitFor(() -> showing(screen, ProfileFragment.TAG));

        click(screen, R.id.edit_name);
        Dialog edit = ShadowDialog.getLatestDialog();
        ((EditText) edit.findViewById(R.id.first_name_edit)).setText("Kiran");
        ((EditText) edit.findViewById(R.id.last_name_edit)).setText("Menon");
        edit.findViewById(R.id.continue_button).performClick();
        // The same edit flow as above, run for a user whose profile has no birth date.
        waitFor(() -> ((TextView) screen.findViewById(R.id.name_text)).getText().toString().contains("Kiran"));
    }

    @Test
    public void cameraPictureThatCannotBeReadLeavesThePictureDialogUp() throws Exception {
        signedIn(registeredUser("camera"));
        LandingScreenActivity screen = profileScreen();
        waitFor(() -> showing(screen, ProfileFragment.TAG));
        // Both permissions are granted on the shadow application before the tap, so the app sees
        // them as already held.
        shadowOf(app()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);

        click(screen, R.id.user_profile_pic_layout);
        Dialog pictureDialog = ShadowDialog.getLatestDialog();
        pictureDialog.findViewById(R.id.camera_lin).performClick();
        // The camera tap's intent is taken from the shadow activity; it carries the output URI the
        // app expects the picture to be written to.
        ShadowActivity.IntentForResult camera = shadowOf(screen).getNextStartedActivityForResult();
        // The camera answers OK but stored no picture under the URI it was handed.
        Uri photo = camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // Any read of that URI throws FileNotFoundException, which stands for a camera that wrote
        // nothing there.
        shadowOf(app().getContentResolver()).registerInputStream(photo, new InputStream() {
            @Override
            public int read() throws FileNotFoundException {
                throw new FileNotFoundException(photo.toString());
            }
        });
        // The result comes back as RESULT_OK with a null data intent, so the app can only look for
        // the picture at the output URI.
        shadowOf(screen).receiveResult(camera.intent, Activity.RESULT_OK, null);

        assertTrue(pictureDialog.isShowing());
        // An empty file name shows that nothing was attached after the failed read.
        assertEquals("", ((TextView) pictureDialog.findViewById(R.id.upload_file_name_textview)).getText().toString());
    }

    /** My profile as the drawer opens it. */
    private static LandingScreenActivity profileScreen() {
        // setup() runs the activity through create, start and resume, so the page is built before
        // the tests begin polling.
        Intent intent = new Intent(app(), LandingScreenActivity.class).putExtra("PAGE_TAG", 9);
        return Robolectric.buildActivity(LandingScreenActivity.class, intent).setup().get();
    }
}
