/*
 * Takes one signed-in user's e-vault through a full cycle on EVaultListFragment: an empty vault,
 * then an upload whose type list and gallery picker are answered in turn. The refreshed list must
 * show the stored document; a rename is then checked on screen and on the backend, and a delete is
 * confirmed in a dialog. The document list has one row ahead of the documents, so counts of 1 and
 * 2 mean empty and one document, and the document sits at position 1. The head text reports the
 * space used and is checked after each change.
 */
package com.ralnovel.activities.docspay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.ralnovel.activities.R;
import com.ralnovel.activities.activities.ApplicationManagerActivity;
import com.ralnovel.activities.fragments.evault.EVaultListFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.nio.file.Files;

/** e-Vault: upload a document, see it listed, rename it and delete it, through EVaultListFragment. */
public class EVaultTest extends DocsPayTestSupport {

    @Test
    public void uploadThenListRenameAndDelete() throws Exception {
        signIn("evault");
        ApplicationManagerActivity activity = launch(ApplicationManagerActivity.class);
        // The drawer's e-vault entry.
        activity.openEvaultPage();
        // Idling commits the fragment transaction, so the vault fragment can be found by its tag.
        idleMain();
        EVaultListFragment vault = (EVaultListFragment) activity.getSupportFragmentManager().findFragmentByTag(EVaultListFragment.TAG);
        assertNotNull(vault);
        TextView head = vault.getView().findViewById(R.id.evault_head);
        RecyclerView list = vault.getView().findViewById(R.id.evault_recyclerview);
        // Tags, then the (empty) document list.
        waitFor(() -> head.getText().toString().contains("Space consumed : 0 KB"));
        assertEquals(1, list.getAdapter().getItemCount());

        // Upload: choose the type, pick a file from the gallery, save.
        vault.getView().findViewById(R.id.upload_button).performClick();
        idleMain();
        // The upload dialog is kept in a variable because the type list opens on top of it and
        // becomes the latest dialog.
        MaterialDialog upload = latestMaterialDialog();
        upload.findViewById(R.id.select_document_edit_text).performClick();
        idleMain();
        // The first entry of the type list is picked; the assertion below checks that it fills the
        // type field with its name.
        pickListItem(latestMaterialDialog(), 0);
        assertEquals("PAN Card", ((EditText) upload.findViewById(R.id.select_document_edit_text)).getText().toString());

        // Storage permissions are granted before the photo tap, which starts the picker.
        shadowOf(app()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        upload.findViewById(R.id.upload_photo_lin).performClick();
        idleMain();
        ShadowActivity shadow = shadowOf(activity);
        // peek leaves the request queued; its intent is what receiveResult routes the answer
        // through.
        Intent picker = shadow.peekNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_CHOOSER, picker.getAction());
        // The temp file's name carries a random part, so the checks compare against pan.getName()
        // rather than a fixed string.
        File pan = File.createTempFile("pan-card", ".jpg");
        Files.write(pan.toPath(), new byte[3000]);
        shadow.receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(pan)));
        idleMain();
        assertEquals(pan.getName(), ((TextView) upload.findViewById(R.id.upload_file_name_textview)).getText().toString());
        upload.findViewById(R.id.save_btn).performClick();

        // After the upload the list is fetched again and shows the document (3000 bytes = 2 KB).
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        assertTrue(head.getText().toString(), head.getText().toString().contains("Space consumed : 2 KB"));
        // The list is laid out so that row 1 is bound before its views are read.
        layout(list);
        View row = list.getLayoutManager().findViewByPosition(1);
        assertEquals(pan.getName(), ((TextView) row.findViewById(R.id.document_name)).getText().toString());
        assertEquals("PAN Card", ((TextView) row.findViewById(R.id.document_type)).getText().toString());

        // Rename.
        row.findViewById(R.id.edit_document).performClick();
        idleMain();
        MaterialDialog edit = latestMaterialDialog();
        assertEquals(pan.getName(), ((EditText) edit.findViewById(R.id.previous_name)).getText().toString());
        ((EditText) edit.findViewById(R.id.new_name)).setText("My PAN.jpg");
        edit.findViewById(R.id.yes_btn).performClick();
        // The list is laid out on every poll because the refetch rebinds the rows and the earlier
        // row view can be stale.
        waitFor(() -> {
            layout(list);
            View r = list.getLayoutManager().findViewByPosition(1);
            return r != null && "My PAN.jpg".equals(((TextView) r.findViewById(R.id.document_name)).getText().toString());
        });
        // The backend holds the new name too: a fresh screen lists it.
        assertEquals("My PAN.jpg", call("GET", "api/evault/get-documents/", com.ralnovel.activities.utils.SharedPreferenceUtils
                .getInstance(app()).getAccessToken(), null).getAsJsonArray("response").get(0).getAsJsonObject().get("file_name").getAsString());

        // Delete.
        layout(list);
        // The list is laid out again just before this line, so the row found here is the one bound
        // after the rename.
        list.getLayoutManager().findViewByPosition(1).findViewById(R.id.delete_document).performClick();
        idleMain();
        // The latest dialog is now the delete confirmation opened by the row's delete button.
        latestMaterialDialog().findViewById(R.id.yes_btn).performClick();
        // Back to a single row, meaning the document list is empty again.
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        assertTrue(head.getText().toString().contains("Space consumed : 0 KB"));
    }

    /**
     * Measures and lays the list out so the LayoutManager binds rows; it must run before
     * findViewByPosition.
     */
    private static void layout(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
    }
}
