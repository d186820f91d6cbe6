package com.ralnovel.activities.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.ralnovel.activities.models.RatingInputModel;
import com.ralnovel.activities.models.accounts.accountpolicylist.AccountPolicy;
import com.ralnovel.activities.models.accounts.accountpolicylist.CustomPolicyModel;
import com.ralnovel.activities.models.accounts.accountpolicylist.CustomPolicyResponseModel;
import com.ralnovel.activities.models.applicationManagerModels.AllApplicationResponseModel;
import com.ralnovel.activities.models.evault.DocumentResponse;
import com.ralnovel.activities.models.evault.EVaultDocumentResponseModel;
import com.ralnovel.activities.models.errormodel.ErrorModel;
import com.ralnovel.activities.models.evault.UploadDocumentResponseOutputModel;

import org.junit.Test;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import stubserver.StubServer;

/** A signed-in user's own things: a policy of another insurer, e-vault documents, applications, and app feedback. */
public class MyAccountApiTest extends ApiTestBase {

    @Test
    public void customPolicyPostsTheStoredPolicy() throws Exception {
        String token = registeredUser("api.policy")[2];
        client().addCustomPolicy(token, new CustomPolicyModel("Term Shield", "Other Life", "5000000", "Annual", "8000",
                "01/04/2020", "01/04/2024", "01/04/2050", "Ravi", "bought through an agent"));

        AccountPolicy p = awaitEvent(CustomPolicyResponseModel.class).getResponse();
        assertEquals("Term Shield", p.getPlanName());
        // A non-null id shows the answer carries a stored record, not just the plan name echoed
        // back.
        assertNotNull(p.getId());
    }

    @Test
    public void uploadedEvaultDocumentIsListed() throws Exception {
        String token = registeredUser("api.evault")[2];
        MediaType form = MediaType.parse("multiprt/form-data"); // the part type EVaultListFragment sends
        // The file goes as an image/jpeg part, and the tag and file name go as separate parts; the
        // listing reads them back as tag and file name.
        client().uploadUserEvaultDocuments(token, RequestBody.create(MediaType.parse("image/jpeg"), new byte[]{1, 2, 3, 4}),
                RequestBody.create(form, "PAN"), RequestBody.create(form, "pan-card.jpg"));
        // Awaiting the upload event first puts the calls in order, so the listing cannot run
        // before the upload has finished.
        awaitEvent(UploadDocumentResponseOutputModel.class);

        // The second argument comes back as the response's source class, which the assert below
        // checks.
        client().getUserEvaultDocuments(token, "EVaultListFragment");
        EVaultDocumentResponseModel list = awaitEvent(EVaultDocumentResponseModel.class);
        assertEquals("EVaultListFragment", list.getSourceClass());
        // Index 0 is enough, because this fresh user has uploaded only this one document.
        DocumentResponse doc = list.getResponse().get(0);
        assertEquals("pan-card.jpg", doc.getFileName());
        assertEquals("PAN", doc.getTag());
    }

    @Test
    public void submittedApplicationIsInTheApplicationManager() throws Exception {
        String token = registeredUser("api.apps")[2];
        JsonObject appData = new JsonObject();
        appData.addProperty("email", uniqueEmail("api.apps"));
        JsonObject submit = new JsonObject();
        submit.add("app_data", appData);
        // The application is submitted over HTTP with this user's token, so it belongs to this
        // user.
        String appNo = http("api/application/c2i/integrated/", submit, token).getAsJsonObject("response").get("app_no").getAsString();

        client().getAllApplications(token);

        List<String> ids = new ArrayList<>();
        for (AllApplicationResponseModel.Response a : awaitEvent(AllApplicationResponseModel.class).getResponse()) ids.add(a.getApplicationId());
        // There must be exactly one id, since a new user has only the application just submitted.
        assertEquals(List.of(appNo), ids);
    }

    @Test
    public void appRatingReachesTheServer() {
        String email = uniqueEmail("api.rating");
        RatingInputModel rating = new RatingInputModel("CL1001", email, "9876543210", "quick_pay", true);
        rating.setMobileAppRating("4");
        rating.setFeedbackMessage("Quick and easy");
        client().mobileAppRatingApi(rating); // the client posts nothing on success: the stand-in's record shows it

        waitFor(() -> feedbackFrom(email) != null);
        JsonObject f = feedbackFrom(email);
        assertEquals("4", f.get("rating").getAsString());
        assertEquals("Quick and easy", f.get("feedback").getAsString());
        assertTrue(f.get("is_user").getAsBoolean());
        // An extra half second gives a late error event time to arrive before the test asserts
        // that there is none.
        long answered = System.currentTimeMillis() + 500;
        waitFor(() -> System.currentTimeMillis() > answered);
        assertNull(events.first(ErrorModel.class)); // an answer it can't read ends in the error message
    }

    private static JsonObject feedbackFrom(String email) {
        for (JsonObject f : StubServer.feedback()) {
            // Entries without an e-mail are skipped. The first entry with this test's unique
            // e-mail is returned, or null if none has arrived yet.
            if (f.has("email") && email.equals(f.get("email").getAsString())) return f;
        }
        return null;
    }
}
