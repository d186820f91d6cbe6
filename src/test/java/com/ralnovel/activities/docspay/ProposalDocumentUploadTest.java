package com.ralnovel.activities.docspay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.anupcowkur.reservoir.Reservoir;
import com.google.gson.JsonObject;
import com.ralnovel.activities.HdfcApplication;
import com.ralnovel.activities.R;
import com.ralnovel.activities.activities.FormGenerationActivity;
import com.ralnovel.activities.c2pp3d.ui.document.documentsubtypes.DocumentSubTypeViewModel;
import com.ralnovel.activities.c2pp3d.ui.document.models.Document;
import com.ralnovel.activities.c2pp3d.ui.document.models.DocumentsDataModel;
import com.ralnovel.activities.c2pp3d.ui.document.models.UploadDocumentResponseModel;
import com.ralnovel.activities.daogen.C2p3dLeadUserModel;
import com.ralnovel.activities.formbuilder.models.Container;
import com.ralnovel.activities.formbuilder.models.FormBuilderModel;
import com.ralnovel.activities.jobs.FormJsonJob;
import com.ralnovel.activities.managers.productManager.C2p3dLeadUserModelManager;
import com.ralnovel.activities.utils.SharedPreferenceUtils;
import com.ralnovel.activities.utils.Utilities;

import org.junit.Test;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import de.greenrobot.event.EventBus;
import stubserver.StubServer;

/**
 * Proposal document upload (J26): the C2P3D proposal form's document step lists the proofs its form asks for; the
 * step's view model sends a picked identity proof for the quote; the backend stores it under the proof type and
 * answers with its message, which the step receives on the bus.
 */
public class ProposalDocumentUploadTest extends DocsPayTestSupport {

    @Test
    public void documentStepListsTheProofsOfTheForm() throws Exception {
        signIn("proposal.step");
        long applicationId = 7101L;
        // the term plan journey's applicant, and the proposal form it loads beforehand (FormJsonJob, with the product
        // codes the launcher's config stores)
        C2p3dLeadUserModel lead = new C2p3dLeadUserModel(applicationId);
        lead.setIsValid(true);
        lead.setIsComboSelected(false);
        C2p3dLeadUserModelManager.insertOrReplace(app(), lead);
        HashMap<String, String> code = new HashMap<>();
        code.put("C2P3DP", "C2P3DP");
        SharedPreferenceUtils.getInstance(app()).setProductCodes(List.of(code));
        Utilities.initCache(app());
        HdfcApplication.getInstance().getJobManager().addJobInBackground(new FormJsonJob("C2P3DP"));
        waitFor(() -> {
            try {
                return Reservoir.contains("C2P3DP");
            } catch (Exception e) {
                return false;
            }
        });
        List<Container> containers = Reservoir.get("C2P3DP", FormBuilderModel.ProductForm.class).getContainer();
        int step = containers.size() - 1;
        assertEquals("Document Details", containers.get(step).getTitle());

        Intent intent = new Intent(app(), FormGenerationActivity.class).putExtra("ApplicationId", applicationId).putExtra("FORM_TYPE", "C2P3DP");
        FormGenerationActivity form = launch(FormGenerationActivity.class, intent);
        form.onEditClick(step); // the review screen's Document Details row
        waitFor(() -> shown(form, "DocTypeView") != null);
        RecyclerView proofs = shown(form, "DocTypeView").getView().findViewById(R.id.rv_document_types);
        assertEquals(2, proofs.getAdapter().getItemCount()); // identity and address proof
    }

    /** Stands where DocumentSubTypesView listens for the upload answer. */
    public static class Receiver {
        final AtomicReference<UploadDocumentResponseModel> answer = new AtomicReference<>();

        public void onEvent(UploadDocumentResponseModel model) {
            answer.set(model);
        }
    }

    @Test
    public void uploadedProofIsStoredForTheQuote() throws Exception {
        signIn("proposal");
        String quoteId = "Q" + System.nanoTime();
        DocumentsDataModel identity = new DocumentsDataModel("Identity proof", null, false);
        identity.setId("ID_PROOF");
        Document pan = new Document("PAN Card", null, "PAN");
        identity.getDocuments().add(pan);
        ArrayList<DocumentsDataModel> types = new ArrayList<>();
        types.add(identity);

        File photo = File.createTempFile("pan", ".jpg");
        Files.write(photo.toPath(), "not really a jpeg".getBytes("UTF-8"));

        Receiver receiver = new Receiver();
        EventBus.getDefault().register(receiver);
        try {
            DocumentSubTypeViewModel viewModel = new DocumentSubTypeViewModel(app(), quoteId, types, false);
            viewModel.setDocumentType(pan);
            viewModel.uploadFile("PAN", photo, "pan.jpg", "Gallery");
            waitFor(() -> receiver.answer.get() != null);
        } finally {
            EventBus.getDefault().unregister(receiver);
        }

        List<JsonObject> stored = StubServer.documentsOf(quoteId);
        assertEquals(1, stored.size());
        assertEquals("PAN", stored.get(0).get("document_type").getAsString());
        assertEquals("ID_PROOF", stored.get(0).getAsJsonArray("proof_type").get(0).getAsString());
        assertEquals("pan.jpg", stored.get(0).get("file_name").getAsString());
        assertEquals(photo.length(), stored.get(0).get("file_size").getAsLong());
        assertNotNull(stored.get(0).get("uploaded_at"));
    }
}
