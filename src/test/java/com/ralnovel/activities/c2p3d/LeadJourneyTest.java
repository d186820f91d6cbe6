package com.ralnovel.activities.c2p3d;

import static org.junit.Assert.assertEquals;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.widget.TextView;

import com.ralnovel.activities.R;
import com.ralnovel.activities.c2pp3d.model.PlanOptionModel;
import com.ralnovel.activities.c2pp3d.ui.leadJourney.LeadJourneyActivity;
import com.ralnovel.activities.c2pp3d.ui.leadJourney.calculatePremium.CalculatePremiumFragment;
import com.ralnovel.activities.c2pp3d.ui.leadJourney.quote.QuoteFragment;
import com.ralnovel.activities.c2pp3d.ui.leadJourney.quote.QuoteViewModel;
import com.ralnovel.activities.daogen.C2p3dLeadUserModel;
import com.ralnovel.activities.managers.productManager.C2p3dLeadUserModelManager;

import org.junit.Test;

/**
 * The C2P3D lead journey (J24): product page -> lead home -> personal details (age) -> calculate premium (sum
 * assured, term) -> quote, whose premiums C2p3dPremiumHelper works out from the rate database.
 */
public class LeadJourneyTest extends C2p3dTestSupport {

    @Test
    public void quoteFromEnteredAgeTermAndSumAssured() throws Exception {
        loadStartUpData();
        LeadJourneyActivity lead = openLeadJourney();
        enterPersonalDetails(lead, 40);

        CalculatePremiumFragment calc = (CalculatePremiumFragment) waitForFragment(lead, CalculatePremiumFragment.TAG);
        View page = calc.getView();
        // Sum assured 50 lakh, typed in after ticking "other amount"; the second proposed term, 35 - 5 = 30 years.
        ((android.widget.CheckBox) page.findViewById(R.id.chkBoxSumAssuredGreater)).setChecked(true);
        ((TextView) page.findViewById(R.id.etSumAssured).findViewById(R.id.etAmount)).setText("5000000");
        page.findViewById(R.id.secondRecommendedValueOption).performClick();
        page.findViewById(R.id.btnProceed).performClick();

        QuoteFragment quote = (QuoteFragment) waitForFragment(lead, QuoteFragment.TAG);
        QuoteViewModel model = quote.getMQuoteViewModel();
        java.util.List<C2p3dLeadUserModel> all = C2p3dLeadUserModelManager.loadAll(lead);
        C2p3dLeadUserModel user = all.get(all.size() - 1);
        System.out.println("C2P3D lead: sa=" + user.getSumAssuredAmount() + " pt=" + user.getPolicyTerm() + " ppt=" + user.getPremiumPayingTerm()
                + " freq=" + user.getPremiumfrequency() + " dob=" + user.getDateOfBirth() + " state=" + user.getState());
        for (String type : new String[]{"Lumpsum", "Lumpsum+Monthly"}) {
            for (PlanOptionModel p : model.getPlanOptionList(type)) {
                System.out.println("C2P3D plan " + p.getPlanName() + " total=" + p.getTotalPremium() + " disc=" + p.getDiscountedPremium() + " tax=" + p.getTax());
            }
        }
    }
}
