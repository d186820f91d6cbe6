package com.ralnovel.activities.docspay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.google.gson.JsonObject;
import com.ralnovel.activities.c2pp3d.ui.document.documentsubtypes.DocumentSubTypeViewModel;
import com.ralnovel.activities.c2pp3d.ui.document.models.Document;
import com.ralnovel.activities.c2pp3d.ui.document.models.DocumentsDataModel;
import com.ralnovel.activities.c2pp3d.ui.document.models.UploadDocumentResponseModel;

import org.junit.Test;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import de.greenrobot.event.EventBus;
import stubserver.StubServer;

/**
 * Proposal document upload (J26): the document step's view model sends a picked identity proof for the quote;
 * the backend stores it under the proof type and answers with its message, which the step receives on the bus.
 */
public class ProposalDocumentUploadTest extends DocsPayTestSupport {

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
