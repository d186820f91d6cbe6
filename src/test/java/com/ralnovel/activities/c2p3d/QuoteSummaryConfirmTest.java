/*
 * Runs the journey for a 40-year-old with a 5000000 sum assured up to the quote summary, under
 * either value of the short-journey preference. It then confirms the summary and checks which
 * activity is started and which extras it carries. Both tests share toQuoteSummary, which decides
 * whether to stop at the cancer-cover page by reading that preference back.
 */
package com.ralnovel.activities.c2p3d;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.widget.CheckBox;

import com.anupcowkur.reservoir.Reservoir;
import com.ralnovel.activities.HdfcApplication;
import com.ralnovel.activities.R;
import com.ralnovel.activities.activities.FormGenerationActivity;
import com.ralnovel.activities.activities.PaymentActivity;
import com.ralnovel.activities.c2pp3d.ui.leadJourney.LeadJourneyActivity;
import com.ralnovel.activities.c2pp3d.ui.leadJourney.quote.QuoteFragment;
import com.ralnovel.activities.daogen.C2p3dLeadUserModel;
import com.ralnovel.activities.jobs.FormJsonJob;
import com.ralnovel.activities.utils.SharedPreferenceUtils;
import com.ralnovel.activities.utils.Utilities;

import org.junit.After;
import org.junit.Test;

/**
 * Confirming the C2P3D quote summary: outside the short journey the lead is stored, the C2P3DP application form is
 * fetched (api/application/get-form-json/) and the form generation page opens for that lead; in the short journey
 * the quote is finalized and the payment page opens.
 */
public class QuoteSummaryConfirmTest extends C2p3dTestSupport {

    /** The preferences object outlives a test: the short-journey flag goes back to unset. */
    @After
    public void clearShortJourney() {
        SharedPreferenceUtils.getInstance(app()).setIsShortJourney("");
    }

    @Test
    public void confirmOpensFormGeneration() throws Exception {
        Fragment summary = toQuoteSummary("N");

        summary.getView().findViewById(R.id.btnConfirm).performClick();
        Intent form = waitForStarted(FormGenerationActivity.class);
        assertEquals("C2P3DP", form.getStringExtra("FORM_TYPE"));
        // The lead's id must arrive as the ApplicationId extra. The default of 0 makes a missing
        // extra fail unless the lead's id is itself 0.
        assertEquals((long) lead().getId(), form.getLongExtra("ApplicationId", 0));
        // Confirming must also mark the stored lead as valid.
        assertEquals(Boolean.TRUE, lead().getIsValid());
    }

    /** In the short journey confirming finalizes the quote, saves the application and opens the payment page. */
    @Test
    public void shortJourneyConfirmOpensPayment() throws Exception {
        Fragment summary = toQuoteSummary("Y");
        // The save step sends the application from the C2P3DP form the app downloads at start (FormJsonJob).
        Utilities.initCache(app());
        HdfcApplication.getInstance().getJobManager().addJobInBackground(new FormJsonJob("C2P3DP"));
        waitFor(() -> {
            try {
                return Reservoir.contains("C2P3DP");
            } catch (Exception e) {
                return false;
            }
        });

        summary.getView().findViewById(R.id.btnConfirm).performClick();
        Intent payment = waitForStarted(PaymentActivity.class);
        C2p3dLeadUserModel lead = lead();
        String quoteId = payment.getStringExtra("quoteId");
        // The quote id must be present and non-empty, since the finalized quote is what the
        // payment page receives.
        assertTrue("quote id missing", quoteId != null && !quoteId.isEmpty());
        assertEquals("C2P3DP", payment.getStringExtra("FORM_TYPE"));
        assertEquals((long) lead.getId(), payment.getLongExtra("ApplicationId", 0));
        assertEquals(lead.getPremiumfrequency(), payment.getStringExtra("PREMIUM_FREQUENCY"));
        long payable = Long.parseLong(lead.getTotalAmountPaybleExcludingCC());
        // A monthly payable below 1800 is expected to be tripled: 1500 monthly becomes 4500, while
        // 2000 monthly or 1500 annual stays as it is.
        long expected = "Monthly".equalsIgnoreCase(lead.getPremiumfrequency()) && payable < 1800 ? payable * 3 : payable;
        assertEquals(String.valueOf(expected), payment.getStringExtra("PRODUCT_PAYMENT_AMOUNT"));
        // A default of true makes the check fail when the extra is absent.
        assertFalse(payment.getBooleanExtra("is_combo", true));
        // Name, phone and email must equal the fixed values used in the personal details.
        assertEquals("Ravi Kumar", payment.getStringExtra("PRODUCT_PAYMENT_NAME"));
        assertEquals("9876543210", payment.getStringExtra("PRODUCT_PAYMENT_PHONE"));
        assertEquals("ravi.kumar@example.com", payment.getStringExtra("PRODUCT_PAYMENT_EMAIL"));
        assertEquals(lead.getDateOfBirth(), payment.getStringExtra("PRODUCT_PAYMENT_DOB"));
    }

    /** The Life plan without riders or cancer cover, up to the quote summary, with the config's short-journey switch. */
    private static Fragment toQuoteSummary(String shortJourney) throws Exception {
        loadStartUpData();
        // The preference is set before the journey opens, so every page after it reads the chosen
        // mode.
        SharedPreferenceUtils.getInstance(app()).setIsShortJourney(shortJourney);
        LeadJourneyActivity journey = openLeadJourney();
        enterPersonalDetails(journey, 40);
        QuoteFragment quote = calculatePremium(journey, "5000000");
        planRow(quote, "Life").findViewById(R.id.btnBuyNow).performClick();

        Fragment rider = waitForFragment(journey, "_Rider_Fragment");
        ((CheckBox) rider.getView().findViewById(R.id.chkboxTerms)).setChecked(true);
        rider.getView().findViewById(R.id.btnProceed).performClick();
        // The short journey goes from the rider page straight to the summary; otherwise the cancer cover is declined.
        if (!"Y".equals(SharedPreferenceUtils.getInstance(app()).getIsShortJourney())) {
            waitForFragment(journey, "_Cancer_Fragment").getView().findViewById(R.id.tvNotAdd).performClick();
        }
        // In both modes the journey ends on the summary fragment, which the tests then confirm.
        return waitForFragment(journey, "_Quote_Summary_Fragment");
    }
}
