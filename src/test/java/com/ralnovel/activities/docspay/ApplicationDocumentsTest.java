/*
 * Signs a user in, moves the application into that user's account and opens its document
 * requirements in the application manager. Tapping the first requirement opens the upload screen.
 * The picker intent that screen starts is answered with a 1500-byte file written to the cache
 * directory. The test checks that the stub server stored the upload under the right proof type,
 * then submits and polls the backend's step list until the documents step reports done.
 */
package com.ralnovel.activities.docspay;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.ralnovel.activities.R;
import com.ralnovel.activities.activities.ApplicationManagerActivity;
import com.ralnovel.activities.fragments.applicationmanager.Documents.DocumentTypeListFragment;
import com.ralnovel.activities.fragments.applicationmanager.Documents.DocumentUploadAppnMngr;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import stubserver.StubServer;

/**
 * Application documents: the application's requirements; a passport picked on the device is uploaded for the
 * identity proof requirement, and submitting it completes the documents step.
 */
public class ApplicationDocumentsTest extends DocsPayTestSupport {

    @Test
    public void identityProofIsUploadedAndSubmitted() throws Exception {
        String token = signIn("documents");
        ownApplication(token);
        // The read permission is granted before anything is launched, so the upload screen can
        // open the picked file.
        shadowOf(app()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        ApplicationManagerActivity activity = launch(ApplicationManagerActivity.class);
        activity.onDocumentClicked(APPLICATION_ID, "C2PP");
        // The list fills after an asynchronous fetch; requirements returns null until the list
        // screen is resumed, and three rows mean the fetch is complete.
        waitFor(() -> requirements(activity) != null && requirements(activity).getAdapter() != null
                && requirements(activity).getAdapter().getItemCount() == 3);

        tap(requirements(activity), 0); // Identity proof
        waitFor(() -> shown(activity, DocumentUploadAppnMngr.TAG) != null);
        View upload = shown(activity, DocumentUploadAppnMngr.TAG).getView();
        upload.findViewById(R.id.upload_doc_from_device).performClick();
        // This takes the picker request off the shadow's queue; receiveResult needs the same
        // intent to route the answer back to the screen.
        ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        File passport = new File(app().getCacheDir(), "passport_scan.jpg");
        Files.write(passport.toPath(), new byte[1500]);
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(passport)));
        // Submit becomes enabled once the picked file has been uploaded, so the stored documents
        // checked next include it.
        waitFor(() -> upload.findViewById(R.id.upload_doc_submit).isEnabled());

        List<JsonObject> stored = StubServer.documentsOf(APPLICATION_ID);
        // The last stored entry is the newest upload, the one made above.
        assertEquals("ID", stored.get(stored.size() - 1).get("proof_type").getAsString()); // the requirement it was uploaded for
        upload.findViewById(R.id.upload_doc_submit).performClick();
        // Submitting is asynchronous, so the backend's steps are polled until the documents step
        // is marked done.
        waitFor(() -> {
            try {
                for (JsonElement e : call("GET", "api/application-manager/application-steps/?application_id=" + APPLICATION_ID, token, null)
                        .getAsJsonObject("response").getAsJsonArray("steps")) {
                    // Returns the status of the first step whose id is "documents"; when no such
                    // step exists, the loop ends and the poll yields false.
                    if ("documents".equals(e.getAsJsonObject().get("step_id").getAsString())) return e.getAsJsonObject().get("status").getAsBoolean();
                }
                return false;
            } catch (Exception e) {
                // A failing backend call is rethrown as an AssertionError from inside the
                // condition instead of being read as "not yet".
                throw new AssertionError(e);
            }
        });
    }

    /**
     * Returns null while the document type list is not the resumed screen, so the callers inside
     * waitFor simply poll again.
     */
    private static RecyclerView requirements(ApplicationManagerActivity a) {
        Fragment f = shown(a, DocumentTypeListFragment.TAG);
        return f == null ? null : f.getView().findViewById(R.id.appn_manager_document_list_recycler_view);
    }
}
