/*
 * Drives the client's buying calls and checks the events they post. The cases are a bank branch
 * look-up by IFSC, and finding an application saved as incomplete over HTTP by the applicant's
 * e-mail and phone. They also cover a payment hash for the due premium, the error posted for an
 * amount the server cannot parse, and a fund's monthly prices over a year. Every test calls one
 * client method and then awaits the type it posts.
 */
package com.ralnovel.activities.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.ralnovel.activities.models.bankBranchDetails.BankBranchDetailsRequestBody;
import com.ralnovel.activities.models.bankBranchDetails.BankBranchDetailsResponseBody;
import com.ralnovel.activities.models.c2iNavHistory.C2IGetNavHistoryRequest;
import com.ralnovel.activities.models.c2iNavHistory.C2IGetNavHistoryResponse;
import com.ralnovel.activities.models.errormodel.ErrorModel;
import com.ralnovel.activities.models.incompleteFormData.GetIncompleteApplicatoinsModel;
import com.ralnovel.activities.models.incompleteFormData.GetIncompleteLeadApplication;
import com.ralnovel.activities.models.premiumHash.PayuPremiumHashOutputModel;

import org.junit.Test;

import java.util.List;

/**
 * Buying a plan: the proposal form's IFSC look-up, resuming an incomplete application, the PayU hash for a
 * renewal premium (policy 20010001 of the stand-in's holder CL1001, premium 12500, born 15/08/1985), a fund's prices.
 */
public class BuyingApiTest extends ApiTestBase {

    @Test
    public void ifscLookupPostsTheBranch() {
        client().getBankBranchDetails(new BankBranchDetailsRequestBody("HDFC0001234"));

        BankBranchDetailsResponseBody.Response branch = awaitEvent(BankBranchDetailsResponseBody.class).getResponse().get(0);
        assertEquals("HDFC Bank - Branch 001234", branch.getBranchName());
        // A MICR code has nine digits, so only its length is checked, not its value.
        assertEquals(9, branch.getMicrCode().length());
    }

    @Test
    public void incompleteApplicationOfTheApplicantIsPosted() throws Exception {
        String email = uniqueEmail("api.resume");
        String phone = uniqueMobile();
        JsonObject appData = new JsonObject();
        appData.addProperty("email", email);
        appData.addProperty("phone", phone);
        appData.addProperty("first_name", "Asha");
        JsonObject save = new JsonObject();
        save.add("app_data", appData);
        save.addProperty("product_code", "C2I");
        // The quote id returned by the save is what the look-up must hand back, which ties the
        // found application to this save.
        String quoteId = http("api/application/save-incomplete-application/", save, null)
                .getAsJsonObject("response").get("quote_id").getAsString();

        // The saved app_data holds only e-mail, phone and first name, so the date of birth sent
        // here is not one the save stored.
        client().getIncompleteApplication(null, new GetIncompleteLeadApplication(email, phone, "15/05/1990"));

        GetIncompleteApplicatoinsModel.Response found = awaitEvent(GetIncompleteApplicatoinsModel.class).getResponse();
        // A count of exactly one holds because the e-mail and phone are unique to this run.
        assertEquals(Integer.valueOf(1), found.getCount());
        assertEquals(quoteId, found.getResults().get(0).getAppData().get("quote_id").getAsString());
    }

    /** The arguments in the order PaymentModeFragment passes them; only the amount differs between the tests. */
    private void requestPremiumHash(String amount) {
        client().getPayuPremiumHashResponse(null, amount, "CSC20010001", "REF20010001", "Asha", "asha.rao@example.com",
                "Renewal premium", "", "", "", "", "", "20010001", "15/08/1985", false, "quick_pay");
    }

    @Test
    public void premiumHashIsPostedForTheDuePremium() {
        requestPremiumHash("12500");

        PayuPremiumHashOutputModel.Response hash = awaitEvent(PayuPremiumHashOutputModel.class).getResponse();
        assertEquals(128, hash.getHash().getPaymentHash().length()); // SHA-512, hex
        assertEquals("false", hash.getPremiumMismatchStatus());
        assertTrue(hash.getTxnid().length() > 0);
    }

    @Test
    public void amountTheServerCannotReadPostsTheErrorWithItsRef() {
        requestPremiumHash("12,500"); // a grouped number: the server cannot parse it and fails with 500

        ErrorModel error = awaitEvent(ErrorModel.class);
        assertTrue(error.getDetail(), error.getDetail().startsWith("Oops !!!"));
        // The detail ends with the endpoint's number from API_SERIAL_NUMBER, the same map serialOf
        // reads, so the message identifies which call failed.
        assertTrue(error.getDetail(), error.getDetail().endsWith("Ref : " + serialOf("api/payments/payu/premium-generatehash/")));
        // A failed call posts the error in place of the hash response.
        assertNull(events.first(PayuPremiumHashOutputModel.class));
    }

    /** The C2I plan's fund chart (C2IPortfolioFragment): a fund's prices, one a month, over the chosen dates. */
    @Test
    public void navHistoryPostsTheFundsPricesOverTheDates() {
        // Equity Plus Fund, by the ids C2IConstants.FUND_PRODUCT_ID_NAV_C2I gives it ("92, 27")
        client().getC2iNavHistoryResponse(new C2IGetNavHistoryRequest("2024-01-01", "2024-12-31", " 27", "92"));

        // A twelve-month range gives twelve entries, one price a month.
        List<C2IGetNavHistoryResponse.Response.Message> prices = awaitEvent(C2IGetNavHistoryResponse.class).getResponse();
        assertEquals(12, prices.size());
        assertTrue(prices.get(0).getNavdate(), prices.get(0).getNavdate().startsWith("2024-01-"));
        // The last month's bid price must be above the first, so the series has to rise over the
        // range.
        assertTrue(Float.parseFloat(prices.get(11).getBidprice()) > Float.parseFloat(prices.get(0).getBidprice()));
    }
}
