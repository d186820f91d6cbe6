/*
 * Enters the personal details for a 30-year-old, ticks the larger-sum-assured box and types
 * 1000000 as the amount. It then checks that the view model keeps zero as the selected sum and
 * that the error label is visible. Pressing proceed must raise the validation toast and leave the
 * quote fragment unadded.
 */
package com.ralnovel.activities.c2p3d;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.ralnovel.activities.R;
import com.ralnovel.activities.c2pp3d.ui.leadJourney.LeadJourneyActivity;
import com.ralnovel.activities.c2pp3d.ui.leadJourney.calculatePremium.CalculatePremiumFragment;
import com.ralnovel.activities.c2pp3d.ui.leadJourney.quote.QuoteFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** A sum assured below the 25 lakh minimum: the calculate-premium view model refuses it and no quote is made. */
public class InvalidEntryTest extends C2p3dTestSupport {

    @Test
    public void sumAssuredBelowMinimumIsRejected() throws Exception {
        loadStartUpData();
        LeadJourneyActivity journey = openLeadJourney();
        enterPersonalDetails(journey, 30);
        CalculatePremiumFragment calc = (CalculatePremiumFragment) waitForFragment(journey, CalculatePremiumFragment.TAG);
        View page = calc.getView();

        ((CheckBox) page.findViewById(R.id.chkBoxSumAssuredGreater)).setChecked(true);
        ((TextView) page.findViewById(R.id.etSumAssured).findViewById(R.id.etAmount)).setText("1000000");
        // The rejected entry leaves the selected sum at 0 rather than 1000000.
        assertEquals(0L, calc.getMCalculatePremiumViewModel().getSumAssuredSelected());
        assertEquals(View.VISIBLE, page.findViewById(R.id.tvError).getVisibility());

        page.findViewById(R.id.btnProceed).performClick();
        // The test polls until some toast text exists, because the click's handling may finish
        // after performClick returns.
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Please enter a valid sum assured value", ShadowToast.getTextOfLatestToast());
        // A null lookup by tag shows the journey never moved on to the quote page.
        assertNull(journey.getSupportFragmentManager().findFragmentByTag(QuoteFragment.TAG));
    }
}
