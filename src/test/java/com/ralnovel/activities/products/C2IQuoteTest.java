/*
 * Drives the Click 2 Invest activity under Robolectric by clicking views found on each page, then
 * checks what was stored and which activity was started. Both tests first load product
 * configuration and disclaimers through the shared support class. Pages are looked up by fragment
 * tag in journey order, so each lookup relies on the click before it having moved the flow on. The
 * second test keeps the activity controller so it can take the activity through pause, stop and
 * restart while a request is pending.
 */
package com.ralnovel.activities.products;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.ralnovel.activities.R;
import com.ralnovel.activities.activities.C2IApplicationActivity;
import com.ralnovel.activities.activities.FormGenerationActivity;
import com.ralnovel.activities.fragments.c2IFragments.C2IFewMoreDetailsFragment;
import com.ralnovel.activities.fragments.c2IFragments.C2IFinalInvestmentAmountFragment;
import com.ralnovel.activities.fragments.c2IFragments.C2IPortfolioFragment;
import com.ralnovel.activities.fragments.c2IFragments.C2IQuestion1Fragment;
import com.ralnovel.activities.fragments.c2IFragments.C2IQuestion2Fragment;
import com.ralnovel.activities.fragments.c2IFragments.C2iFundListFragment;
import com.ralnovel.activities.fragments.c2IFragments.CustomerDecisionFragment;
import com.ralnovel.activities.fragments.c2IFragments.RiskTolerance1Fragment;
import com.ralnovel.activities.managers.productManager.C2I_PolicyPersonalDetailsManager;
import com.ralnovel.activities.utils.Utilities;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/**
 * Click 2 Invest, page by page from the product page's "Get a quote": "Start investing", invest-for, investor
 * details (an amount under the yearly minimum is refused), both risk questions and the life-assured details lead to
 * the quote from api/application/c2i/get-quote/ on the portfolio page (sum assured ten times the yearly premium); the
 * final page hands over to the proposal form.
 */
public class C2IQuoteTest extends ProductsTestSupport {

    @Test
    public void quoteJourneyFromProductPageToForm() throws Exception {
        loadProductConfig();
        loadDisclaimers();
        // Only this test loads state and city data, and it is the one that fills the state and
        // city fields on the details page.
        loadStateCities();

        Intent start = new Intent(app(), C2IApplicationActivity.class);
        // setup() runs create, start and resume, so the product page's views exist before an
        // option is opened on them.
        C2IApplicationActivity activity = Robolectric.buildActivity(C2IApplicationActivity.class, start).setup().get();
        openOption(activity, "C2IProductFragment", "Start investing");
        View page = page(activity, C2IQuestion1Fragment.TAG);
        click(page.findViewById(R.id.myself_view));
        click(page.findViewById(R.id.next_btn));

        page = page(activity, C2IQuestion2Fragment.TAG);
        pickDate(page.findViewById(R.id.dob_edit), 35);
        click(page.findViewById(R.id.gender_male_view));
        // The term items run 40, 17, 14, 12 and 5 years; the default frequency is Annually.
        click(((ViewGroup) page.findViewById(R.id.policy_term_item_percent_relative)).getChildAt(3));
        ((EditText) page.findViewById(R.id.investment_amount_editText)).setText("5000");
        // With the Annually default, 5000 is below the yearly minimum of 12,000, so this proceed
        // is refused and the page stays on screen for the error check.
        click(page.findViewById(R.id.investment_term_proceed_button));
        TextView amountError = page.findViewById(R.id.investment_amount_error_text_view);
        assertEquals(View.VISIBLE, amountError.getVisibility());
        // The message formats the minimum with the rupee sign and an Indian thousands separator.
        assertEquals("Minimum amount is \u20B9 12,000", amountError.getText().toString());
        ((EditText) page.findViewById(R.id.investment_amount_editText)).setText("50000");
        // At 50000 the minimum is met, so this proceed moves on to the first risk question.
        click(page.findViewById(R.id.investment_term_proceed_button));

        page = page(activity, RiskTolerance1Fragment.TAG);
        click(page.findViewById(R.id.both_equally_card_view));
        click(page.findViewById(R.id.risk_tolerance_next_btn));
        page = page(activity, CustomerDecisionFragment.TAG);
        click(page.findViewById(R.id.keep_invested_card_view));
        click(page.findViewById(R.id.risk_tolerance_next_btn));

        page = page(activity, C2IFewMoreDetailsFragment.TAG);
        // The application id comes from the details page's arguments; the same id later loads the
        // stored record and must match the form intent's extra.
        long id = fragment(activity, C2IFewMoreDetailsFragment.TAG).getArguments().getLong("ApplicationId");
        ((EditText) page.findViewById(R.id.first_name_edit)).setText("Ravi");
        ((EditText) page.findViewById(R.id.last_name_edit)).setText("Kumar");
        ((EditText) page.findViewById(R.id.mobile_edit)).setText("9876543210");
        ((EditText) page.findViewById(R.id.email_edit)).setText("ravi.kumar@example.com");
        ((EditText) page.findViewById(R.id.state_edit)).setText("Maharashtra");
        ((EditText) page.findViewById(R.id.city_edit)).setText("Mumbai");
        ((CheckBox) page.findViewById(R.id.terms_checkbox)).setChecked(true);
        // The terms box is ticked first; the portfolio page looked up next is expected only once
        // the quote has come back.
        click(page.findViewById(R.id.portfolio_button));

        View portfolio = page(activity, C2IPortfolioFragment.TAG);
        // A lead number on the stored record shows that the quote answer was saved against this
        // application id.
        assertNotNull(C2I_PolicyPersonalDetailsManager.load(activity, id).getLeadNumber());
        String sumAssured = ((TextView) portfolio.findViewById(R.id.sum_assured_value)).getText().toString();
        // Worked number: a yearly premium of 50,000 times ten gives 500,000, formatted with
        // Utilities.INRFormat; endsWith leaves room for any text the label puts before the amount.
        assertTrue(sumAssured, sumAssured.endsWith(Utilities.INRFormat("500000")));
        click(portfolio.findViewById(R.id.proceed_button));
        // The sum assured is kept as the plain unformatted string, and this check follows the
        // portfolio page's proceed.
        assertEquals("500000", C2I_PolicyPersonalDetailsManager.load(activity, id).getSumAssured());
        click(page(activity, C2IFinalInvestmentAmountFragment.TAG).findViewById(R.id.proceed_button));

        // The intent returned is the one that started the proposal form activity.
        Intent form = waitForStarted(FormGenerationActivity.class);
        assertEquals("C2I", form.getStringExtra("FORM_TYPE"));
        // The -1 default makes this check fail if the extra is missing.
        assertEquals(id, form.getLongExtra("ApplicationId", -1));
    }

    /**
     * The user leaves the app while the fund list loads: on return the list is asked for again, shown, and the loader
     * closes.
     */
    @Test
    public void fundListAskedForWhileAwayIsAnsweredOnReturn() throws Exception {
        loadProductConfig();
        loadDisclaimers();
        // The controller is kept rather than only the activity, so the lifecycle can be stepped by
        // hand below.
        ActivityController<C2IApplicationActivity> controller = Robolectric.buildActivity(C2IApplicationActivity.class,
                new Intent(app(), C2IApplicationActivity.class)).setup();
        C2IApplicationActivity activity = controller.get();
        activity.onFundPerformanceClicked();
        // Running the pending transaction creates the fund list page now, so its request and
        // loading dialog begin before the app leaves.
        activity.getSupportFragmentManager().executePendingTransactions(); // the list page asks for the funds
        // The loader is captured while it is the latest dialog, before anything else can open one.
        Dialog loader = ShadowDialog.getLatestDialog();
        // Pause, save state, then stop follows the order Android uses when the user leaves the
        // app.
        controller.pause().saveInstanceState(new Bundle()).stop();
        long answered = System.currentTimeMillis() + 1000;
        // Polls for a little over one second of wall-clock time so the fund list answer can arrive
        // while the activity is stopped.
        waitFor(() -> System.currentTimeMillis() > answered); // the answer comes while the app is away

        controller.restart().resume().postResume();
        // Polls until the fund list page's shown texts include a fund name, proving the list was
        // asked for again and displayed.
        waitFor(() -> shownTexts(activity.getSupportFragmentManager().findFragmentByTag(C2iFundListFragment.TAG).getView())
                .contains("Equity Plus Fund"));
        assertFalse(loader.isShowing());
    }
}
