package com.ralnovel.activities.products;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.ralnovel.activities.R;
import com.ralnovel.activities.activities.C2IApplicationActivity;
import com.ralnovel.activities.activities.FormGenerationActivity;
import com.ralnovel.activities.daogen.C2I_PolicyPersonalDetails;
import com.ralnovel.activities.fragments.c2IFragments.C2IFewMoreDetailsFragment;
import com.ralnovel.activities.fragments.c2IFragments.C2IFinalInvestmentAmountFragment;
import com.ralnovel.activities.fragments.c2IFragments.C2IPortfolioFragment;
import com.ralnovel.activities.fragments.c2IFragments.C2IQuestion1Fragment;
import com.ralnovel.activities.managers.productManager.C2I_PolicyPersonalDetailsManager;
import com.ralnovel.activities.utils.Utilities;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.List;

/**
 * Click 2 Invest (J19): with the plan chosen on the earlier pages (50,000 a year for 10 years, for oneself), the
 * life-assured page sends the details to api/application/c2i/get-quote/ (after the lead), the quote's answer opens
 * the portfolio page, and proceeding from there and from the final page hands over to the proposal form.
 */
public class C2IQuoteTest extends ProductsTestSupport {

    @Test
    public void quoteFromBackendOpensPortfolioAndForm() throws Exception {
        loadProductConfig();
        loadDisclaimers();
        loadStateCities();

        Intent start = new Intent(app(), C2IApplicationActivity.class).putExtra("from_banner_image", true);
        C2IApplicationActivity activity = Robolectric.buildActivity(C2IApplicationActivity.class, start).setup().get();
        waitForFragment(activity, C2IQuestion1Fragment.TAG);

        // What the invest-for, plan and risk pages save: for oneself, a man, 50,000 a year, regular pay for 10 years.
        List<C2I_PolicyPersonalDetails> all = C2I_PolicyPersonalDetailsManager.loadAll(activity);
        C2I_PolicyPersonalDetails details = all.get(all.size() - 1);
        long id = details.getId();
        details.setPlanFor("myself");
        details.setGender("M");
        details.setNriFlag(false);
        details.setDob(dobForAge(35));
        details.setInvestmentFreq("Annually");
        details.setInvestmentAmount(50000);
        details.setInvestmentTerm(10);
        details.setPremiumPayingTerm(10);
        details.setPremiumPayingOption("REGULAR");
        details.setCareAbout("both_equally");
        details.setStepTakenWhenInvestmentGoesDown("keep_all_invested");
        C2I_PolicyPersonalDetailsManager.insertOrReplace(activity, details);

        activity.moveToMoreDetailsFragment(id);
        waitForFragment(activity, C2IFewMoreDetailsFragment.TAG);
        View page = fragment(activity, C2IFewMoreDetailsFragment.TAG).getView();
        ((EditText) page.findViewById(R.id.first_name_edit)).setText("Ravi");
        ((EditText) page.findViewById(R.id.last_name_edit)).setText("Kumar");
        ((EditText) page.findViewById(R.id.mobile_edit)).setText("9876543210");
        ((EditText) page.findViewById(R.id.email_edit)).setText("ravi.kumar@example.com");
        ((EditText) page.findViewById(R.id.state_edit)).setText("Maharashtra");
        ((EditText) page.findViewById(R.id.city_edit)).setText("Mumbai");
        ((CheckBox) page.findViewById(R.id.terms_checkbox)).setChecked(true);
        click(page.findViewById(R.id.portfolio_button));

        waitForFragment(activity, C2IPortfolioFragment.TAG);
        assertNotNull(C2I_PolicyPersonalDetailsManager.load(activity, id).getLeadNumber());
        // The benefit table shows the quote's year-10 figures: the sum assured, ten times the annual premium.
        View portfolio = fragment(activity, C2IPortfolioFragment.TAG).getView();
        String sumAssured = ((TextView) portfolio.findViewById(R.id.sum_assured_value)).getText().toString();
        assertTrue(sumAssured, sumAssured.endsWith(Utilities.INRFormat("500000")));

        // The portfolio page's ViewBinder binds proceedClick to proceed_button.
        click(portfolio.findViewById(R.id.proceed_button));
        assertEquals("500000", C2I_PolicyPersonalDetailsManager.load(activity, id).getSumAssured());
        waitForFragment(activity, C2IFinalInvestmentAmountFragment.TAG);
        click(fragment(activity, C2IFinalInvestmentAmountFragment.TAG).getView().findViewById(R.id.proceed_button));

        Intent form = waitForStarted(FormGenerationActivity.class);
        assertEquals("C2I", form.getStringExtra("FORM_TYPE"));
        assertEquals(id, form.getLongExtra("ApplicationId", -1));
    }
}
