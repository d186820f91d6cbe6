package com.ralnovel.activities.c2p3d;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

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
    
        android.support.v4.app.Fragment plans = null;
        for (android.support.v4.app.Fragment f : quote.getChildFragmentManager().getFragments()) {
            System.out.println("C2P3D child " + f);
        }
        View lifeRow = planRow(quote, "Life");
        System.out.println("C2P3D life row premium " + ((TextView) lifeRow.findViewById(R.id.tvPremiumAmount)).getText());
        lifeRow.findViewById(R.id.btnBuyNow).performClick();
        android.support.v4.app.Fragment rider = waitForFragment(lead, "_Rider_Fragment");
        ((android.widget.CheckBox) rider.getView().findViewById(R.id.cbCriticalIllness)).setChecked(true);
        ((android.widget.CheckBox) rider.getView().findViewById(R.id.chkboxTerms)).setChecked(true);
        rider.getView().findViewById(R.id.btnProceed).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        System.out.println("C2P3D toast " + org.robolectric.shadows.ShadowToast.getTextOfLatestToast() + " frags " + lead.getSupportFragmentManager().getFragments()
            + " " + lead.getSupportFragmentManager().findFragmentByTag("_Cancer_Fragment"));
        for (android.support.v4.app.Fragment f : lead.getSupportFragmentManager().getFragments()) System.out.println("C2P3D frag " + f + " tag=" + f.getTag() + " view=" + f.getView() + " state added=" + f.isAdded());
        android.support.v4.app.Fragment cancer = waitForFragment(lead, "_Cancer_Fragment");
        System.out.println("C2P3D cancer add=" + cancer.getView().findViewById(R.id.button_add).hasOnClickListeners() + " resumed=" + cancer.isResumed()
            + " drawables=" + java.util.Arrays.toString(((TextView) cancer.getView().findViewById(R.id.etPremiumFrequency)).getCompoundDrawables()));
        try { cancer.onViewCreated(cancer.getView(), null); System.out.println("C2P3D reran ok"); } catch (Throwable t) { t.printStackTrace(System.out); }
        System.out.println("C2P3D notadd click=" + cancer.getView().findViewById(R.id.tvNotAdd).performClick());
        shadowOf(android.os.Looper.getMainLooper()).idle();
        for (android.support.v4.app.Fragment f : lead.getSupportFragmentManager().getFragments()) System.out.println("C2P3D frag2 " + f + " tag=" + f.getTag() + " view=" + f.getView());
        android.support.v4.app.Fragment summary = waitForFragment(lead, "_Quote_Summary_Fragment");
        all = C2p3dLeadUserModelManager.loadAll(lead);
        user = all.get(all.size() - 1);
        System.out.println("C2P3D summary base=" + user.getBaseTotalPremium() + " ci=" + user.getCriticalTotalPremium() + " total=" + user.getTotalAmountPayable());
    }

    /** The row of the quote's plan list that shows the named plan option. */
    static View planRow(QuoteFragment quote, String planName) {
        View[] row = {null};
        waitFor(() -> {
            for (android.support.v4.app.Fragment f : quote.getChildFragmentManager().getFragments()) {
                if (f.getView() == null) continue;
                android.support.v7.widget.RecyclerView list = f.getView().findViewById(R.id.recyclerView);
                if (list == null) continue;
                list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
                list.layout(0, 0, 480, 4000);
                for (int i = 0; i < list.getChildCount(); i++) {
                    View child = list.getChildAt(i);
                    if (planName.contentEquals(((TextView) child.findViewById(R.id.tvPlanName)).getText())) {
                        row[0] = child;
                        return true;
                    }
                }
            }
            return false;
        });
        return row[0];
    }
}
