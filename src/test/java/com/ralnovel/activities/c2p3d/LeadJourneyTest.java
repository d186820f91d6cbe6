package com.ralnovel.activities.c2p3d;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.widget.TextView;

import com.ralnovel.activities.R;
import com.ralnovel.activities.c2pp3d.model.PlanOptionModel;
import com.ralnovel.activities.c2pp3d.ui.leadJourney.LeadJourneyActivity;
import com.ralnovel.activities.c2pp3d.ui.leadJourney.quote.QuoteFragment;
import com.ralnovel.activities.daogen.C2p3dLeadUserModel;
import com.ralnovel.activities.utils.Utilities;

import org.junit.Test;

/**
 * The C2P3D lead journey (J24): category page -> term plans -> the C2P3D card -> PlanDetailsActivity -> lead home ->
 * personal details with the city search -> calculate premium -> quote, whose premiums C2p3dPremiumHelper works out
 * from hdfc_c2p3d_calc.db.
 */
public class LeadJourneyTest extends C2p3dTestSupport {

    @Test
    public void quoteFromEnteredAgeTermAndSumAssured() throws Exception {
        loadStartUpData();
        LeadJourneyActivity journey = openLeadJourney();
        enterPersonalDetails(journey, 40);
        QuoteFragment quote = calculatePremium(journey, "5000000");

        // What the pages stored: age 40 (longest term 75 - 40 = 35, second proposal 30), 50 lakh, annual premium
        // paid for the first proposed paying term of 5 years.
        C2p3dLeadUserModel user = lead();
        assertEquals(40, Utilities.calculateAge(user.getDateOfBirth()));
        assertEquals("30", user.getPolicyTerm());
        assertEquals("5000000", user.getSumAssuredAmount());
        assertEquals("5", user.getPremiumPayingTerm());
        assertEquals("Annual", user.getPremiumfrequency());
        assertEquals("Maharashtra", user.getState());

        // Life option, a man of 40, non-smoker, 50 lakh slab, 30 years: the rate per thousand from the Life table,
        // the limited-pay factor for 5 of 30 years, 5.5% online discount, then the config's 18% GST.
        double rate = rate("life_option", "RP_50_M_30_40_N");
        double pptFactor = rate("ppt_conversion_factor", "PPT_5_30");
        long discounted = Math.round(rate * 5000000 / 1000 * pptFactor * (1 - 5.5 / 100));
        long tax = Math.round(discounted * 18.0 / 100);
        long expected = discounted + tax;

        PlanOptionModel life = null;
        for (PlanOptionModel p : quote.getMQuoteViewModel().getPlanOptionList("Lumpsum")) {
            if ("Life".equals(p.getPlanName())) {
                life = p;
            }
        }
        assertEquals(String.valueOf(expected), life.getTotalPremium());
        TextView shown = planRow(quote, "Life").findViewById(R.id.tvPremiumAmount);
        assertEquals(Utilities.INRFormat(journey, String.valueOf(expected)), shown.getText().toString());
        // A plan with the accidental death benefit costs more than plain Life.
        for (PlanOptionModel p : quote.getMQuoteViewModel().getPlanOptionList("Lumpsum")) {
            if ("Extra Life".equals(p.getPlanName())) {
                assertTrue(Long.parseLong(p.getTotalPremium()) > expected);
            }
        }
    }

    private static double rate(String table, String type) {
        SQLiteDatabase db = SQLiteDatabase.openDatabase(app().getDatabasePath("hdfc_c2p3d_calc.db").getPath(), null, SQLiteDatabase.OPEN_READONLY);
        try (Cursor c = db.rawQuery("SELECT Premium FROM \"" + table + "\" WHERE type = ?", new String[]{type})) {
            assertTrue("no rate " + type, c.moveToFirst());
            return c.getDouble(0);
        } finally {
            db.close();
        }
    }
}
