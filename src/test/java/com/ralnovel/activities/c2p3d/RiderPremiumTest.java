/*
 * Drives the lead journey from personal details through the quote to the quote summary twice:
 * first with the critical illness rider ticked, then with it cleared. Each time it checks the
 * summary's total against the premiums stored on the lead. loadStartUpData, openLeadJourney,
 * waitForFragment and lead() are inherited from C2p3dTestSupport. The steps must run in this order
 * because each page appears only after the previous page's proceed button is pressed.
 */
package com.ralnovel.activities.c2p3d;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.widget.CheckBox;

import com.ralnovel.activities.R;
import com.ralnovel.activities.c2pp3d.ui.leadJourney.LeadJourneyActivity;
import com.ralnovel.activities.c2pp3d.ui.leadJourney.quote.QuoteFragment;

import org.junit.Test;

/**
 * The rider page of the lead journey: the critical illness rider added to the Life plan raises the premium the
 * quote summary asks for by the rider's premium; taken off again, the summary asks for the plan's premium alone.
 */
public class RiderPremiumTest extends C2p3dTestSupport {

    @Test
    public void criticalIllnessRiderAddedAndRemoved() throws Exception {
        loadStartUpData();
        LeadJourneyActivity journey = openLeadJourney();
        enterPersonalDetails(journey, 40);
        QuoteFragment quote = calculatePremium(journey, "5000000");
        // Buy Now on the Life row picks that plan and leads on to the rider page that toSummary
        // waits for.
        planRow(quote, "Life").findViewById(R.id.btnBuyNow).performClick();

        // The plan's premium alone, read before any rider is set; both totals below are compared
        // against it.
        long base = Long.parseLong(lead().getBaseTotalPremium());
        long withRider = toSummary(journey, true);
        long riderPremium = Long.parseLong(lead().getCriticalTotalPremium());
        assertTrue(riderPremium > 0);
        // For example, a base of 10000 and a rider premium of 1500 must give a summary total of
        // 11500.
        assertEquals(base + riderPremium, withRider);

        // Back from the summary and the cancer page to the rider page, rider taken off.
        journey.onBackPressed();
        journey.onBackPressed();
        // toSummary finds the rider page again by its tag, so it works on the page shown after
        // going back rather than on a stale one.
        long without = toSummary(journey, false);
        // Once the rider is removed, the lead holds the string "0" rather than an empty value.
        assertEquals("0", lead().getCriticalTotalPremium());
        assertEquals(base, without);
    }

    /** Sets the critical illness rider on the rider page, declines the cancer cover and reads the summary's total. */
    private static long toSummary(LeadJourneyActivity journey, boolean criticalIllness) {
        // waitForFragment returns only once the tagged page is there, so the checkboxes below are
        // read from a view that exists.
        Fragment rider = waitForFragment(journey, "_Rider_Fragment");
        ((CheckBox) rider.getView().findViewById(R.id.cbCriticalIllness)).setChecked(criticalIllness);
        ((CheckBox) rider.getView().findViewById(R.id.chkboxTerms)).setChecked(true);
        // Proceed moves on to the cancer cover page, which must be answered before the summary
        // appears.
        rider.getView().findViewById(R.id.btnProceed).performClick();
        Fragment cancer = waitForFragment(journey, "_Cancer_Fragment");
        // Declining the cancer cover keeps its premium out of the summary total, so only the plan
        // and the critical illness rider count.
        cancer.getView().findViewById(R.id.tvNotAdd).performClick();
        waitForFragment(journey, "_Quote_Summary_Fragment");
        // The total is read from the lead the journey fills in, not from the summary screen's
        // text.
        return Long.parseLong(lead().getTotalAmountPayable());
    }
}
