/*
 * Drives the Easy Health quote as one Robolectric test, from building
 * EasyHealthApplicationActivity to the intent that starts FormGenerationActivity. Each page is
 * found by its tag, filled in and clicked through. The rate databases are copied first, because
 * the premium page reads a single premium from an asset table. The application id from the plan
 * option page's arguments ties the stored EHP_LifeAssuredDetail record to the form intent.
 */
package com.ralnovel.activities.products;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.ralnovel.activities.R;
import com.ralnovel.activities.activities.EasyHealthApplicationActivity;
import com.ralnovel.activities.activities.FormGenerationActivity;
import com.ralnovel.activities.daogen.EHP_LifeAssuredDetail;
import com.ralnovel.activities.fragments.easyHealth.EasyHealthMedicalQuestionFragment;
import com.ralnovel.activities.fragments.easyHealth.EasyHealthPersonalDetailsFragment;
import com.ralnovel.activities.fragments.easyHealth.PlanOptionFragment;
import com.ralnovel.activities.fragments.easyHealth.PolicyCoverFragment;
import com.ralnovel.activities.fragments.easyHealth.PolicyPremiumFragment;
import com.ralnovel.activities.managers.productManager.EHP_PlanDetailsManager;
import com.ralnovel.activities.utils.Utilities;

import org.junit.Test;
import org.robolectric.Robolectric;

/**
 * Easy Health, page by page from the product page's "Get a quote": "Calculate premium", the plan option
 * (critical illness: option C), the personal details of a man of 35, a cover of 1.5 lakh, "no" to each medical
 * question, then the single premium from the asset table easyHealthPremiumDB.db; "buy now" stores it and hands over
 * to the proposal form.
 */
public class EasyHealthPremiumTest extends ProductsTestSupport {

    @Test
    public void quoteJourneyFromProductPageToForm() throws Exception {
        loadProductConfig();
        loadDisclaimers();
        loadStateCities();
        // The premium page reads its figure from the copied table, so this runs before the
        // activity is built.
        copyRateDatabases();

        Intent start = new Intent(app(), EasyHealthApplicationActivity.class);
        EasyHealthApplicationActivity activity = Robolectric.buildActivity(EasyHealthApplicationActivity.class, start).setup().get();
        openOption(activity, "ProductBuyingFragment", "Calculate premium");

        View page = page(activity, PlanOptionFragment.TAG);
        // The id is read on the first page, and every later check of the stored record uses it.
        long id = fragment(activity, PlanOptionFragment.TAG).getArguments().getLong("ApplicationId");
        // The critical illness card sets plan option C, which is checked against the record later.
        click(page.findViewById(R.id.criticalIB_lyt));
        click(page.findViewById(R.id.next));

        page = page(activity, EasyHealthPersonalDetailsFragment.TAG);
        ((EditText) page.findViewById(R.id.first_name_edit_text)).setText("Asha");
        ((EditText) page.findViewById(R.id.last_name_edit_text)).setText("Rao");
        ((EditText) page.findViewById(R.id.dob_edit_text)).setText(dobForAge(35));
        ((EditText) page.findViewById(R.id.mobile_edit_text)).setText("9876012345");
        ((EditText) page.findViewById(R.id.email_edit_text)).setText("asha.rao@example.com");
        ((EditText) page.findViewById(R.id.state_edit_text)).setText("Maharashtra");
        ((EditText) page.findViewById(R.id.city_edit_text)).setText("Mumbai");
        click(page.findViewById(R.id.gender_male_view));
        ((CheckBox) page.findViewById(R.id.terms_and_conditions_checkbox)).setChecked(true);
        click(page.findViewById(R.id.proceed_button));

        page = page(activity, PolicyCoverFragment.TAG);
        ((EditText) page.findViewById(R.id.seek_bar_progress_text)).setText("1,50,000");
        // The cover is typed with Indian digit grouping, "1,50,000", and is stored as plain
        // 150000.
        click(page.findViewById(R.id.next_button));

        page = page(activity, EasyHealthMedicalQuestionFragment.TAG);
        // The same view is clicked once for each of the four questions, which the page shows in
        // turn.
        for (int question = 0; question < 4; question++) {
            click(page.findViewById(R.id.no_button));
        }

        // The plan page sets a single premium: SP_M_C_35.0_150-200 = 20778; less 1.5% -> 20466; plus 18% tax (3684)
        // -> 24150.
        page = page(activity, PolicyPremiumFragment.TAG);
        // The arithmetic behind 24150: 20778 × 0.985 = 20466.33, and 20466 × 0.18 = 3683.88, kept
        // as 3684, so 20466 + 3684 = 24150. contains allows a label or currency sign around the
        // amount.
        TextView premium = page.findViewById(R.id.premium_amount_text_view);
        assertTrue(premium.getText().toString(), premium.getText().toString().contains(Utilities.INRFormat("24150")));
        // This buy-now click both stores the premium and starts the form, which is why the record
        // is read after it.
        click(page.findViewById(R.id.move_to_policy_button));
        EHP_LifeAssuredDetail saved = EHP_PlanDetailsManager.load(activity, id);
        assertEquals("C", saved.getPlanOptions());
        assertEquals("150000", saved.getInvestmentAmount());
        // The base, discounted and total premiums are stored as separate fields, each a
        // plain-digit string.
        assertEquals("20778", saved.getPremiumAmount());
        assertEquals("20466", saved.getDiscountedPremiumAmount());
        assertEquals("24150", saved.getTotalPremiumPayable());

        Intent form = waitForStarted(FormGenerationActivity.class);
        // The -1 default is never a valid id, so a missing extra fails the comparison.
        assertEquals("EAHT", form.getStringExtra("FORM_TYPE"));
        assertEquals(id, form.getLongExtra("ApplicationId", -1));
    }
}
