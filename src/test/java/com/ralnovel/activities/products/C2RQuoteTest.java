/*
 * Drives the Click 2 Retire quote flow as one Robolectric test, from building
 * C2RApplicationActivty to the intent that starts FormGenerationActivity. At each step the test
 * finds the current page by its tag, fills it in and clicks on. The benefits page reuses the plan
 * page's tag, so the test polls for the benefit value rather than for a new tag. The application
 * id from the plan page's arguments ties the stored C2R_PolicyPersonalDetails record to the form
 * intent.
 */
package com.ralnovel.activities.products;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.design.widget.TextInputLayout;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.ralnovel.activities.R;
import com.ralnovel.activities.activities.C2RApplicationActivty;
import com.ralnovel.activities.activities.FormGenerationActivity;
import com.ralnovel.activities.daogen.C2R_PolicyPersonalDetails;
import com.ralnovel.activities.fragments.c2r.C2R_PersonalDetailsFragment;
import com.ralnovel.activities.fragments.c2r.C2R_RetirementPlansFragment;
import com.ralnovel.activities.fragments.c2r.C2R_SetPolicyTermFragment;
import com.ralnovel.activities.managers.productManager.C2R_PolicyPersonalDetailsManager;
import com.ralnovel.activities.utils.Utilities;

import org.junit.Test;
import org.robolectric.Robolectric;

/**
 * Click 2 Retire, page by page from the product page's "Get a quote": "Calculate premium", the retirement plan
 * (an amount under the yearly minimum is refused), the policy term from a 35-year-old's date of birth (retiring at
 * 60: 25 years), personal details, then the benefits page with the quote from api/application/c2r/get-quote/ (the
 * vesting benefit at 8%); proceeding keeps that corpus and hands over to the proposal form.
 */
public class C2RQuoteTest extends ProductsTestSupport {

    @Test
    public void quoteJourneyFromProductPageToForm() throws Exception {
        // Reference data is loaded before the activity is built, so it is in place before any page
        // opens.
        loadProductConfig();
        loadDisclaimers();
        loadStateCities();

        Intent start = new Intent(app(), C2RApplicationActivty.class);
        C2RApplicationActivty activity = Robolectric.buildActivity(C2RApplicationActivty.class, start).setup().get();
        openOption(activity, "ProductBuyingFragment", "Calculate premium");
        // The plan page and, later, the benefits page are both tagged with the plan page's name.
        String plansTag = C2R_RetirementPlansFragment.class.getName();
        View page = page(activity, plansTag);
        // The id is read on the first page, and every later check of the stored record uses it.
        long id = fragment(activity, plansTag).getArguments().getLong("ApplicationId");
        click(page.findViewById(R.id.second_option_radio));
        ((EditText) page.findViewById(R.id.frequency_edit_text)).setText("Annual");
        TextInputLayout amount = page.findViewById(R.id.premium_container);
        // 4000 is below the annual minimum of 24,000, so the next click shows an error and does
        // not leave the page.
        amount.getEditText().setText("4000");
        click(page.findViewById(R.id.retirement_plan_next_button));
        // String.valueOf turns a missing error into "null", so the assertion fails with a message
        // instead of throwing.
        assertEquals("Minimum amount is \u20B9 24,000", String.valueOf(amount.getError()));
        // 50000 clears the minimum, and the next click moves on to the policy term page.
        amount.getEditText().setText("50000");
        click(page.findViewById(R.id.retirement_plan_next_button));

        page = page(activity, C2R_SetPolicyTermFragment.class.getName());
        pickDate(page.findViewById(R.id.my_dob_edit_text), 35);
        // Retiring at 60 from age 35 gives 60 − 35 = 25. That figure is shown here and stored as
        // "25" later.
        assertEquals("25 Years", ((TextView) page.findViewById(R.id.policy_age_textview)).getText().toString());
        click(page.findViewById(R.id.next_button));

        page = page(activity, C2R_PersonalDetailsFragment.TAG);
        ((EditText) page.findViewById(R.id.first_name_edit_text)).setText("Meera");
        ((EditText) page.findViewById(R.id.last_name_edit_text)).setText("Shah");
        ((EditText) page.findViewById(R.id.email_edit_text)).setText("meera.shah@example.com");
        ((EditText) page.findViewById(R.id.mobile_edit_text)).setText("9876501234");
        ((EditText) page.findViewById(R.id.state_edit_text)).setText("Maharashtra");
        ((EditText) page.findViewById(R.id.city_edit_text)).setText("Mumbai");
        click(page.findViewById(R.id.gender_female_view));
        ((CheckBox) page.findViewById(R.id.terms_checkbox)).setChecked(true);
        // This click leads back to a page under the plan tag, which now shows the benefits.
        click(page.findViewById(R.id.personal_details_next_button));

        // The wait needs both checks. Until the benefits view exists, the lookup is null; until
        // the quote has filled it, the text lacks the rupee sign.
        waitFor(() -> page(activity, plansTag).findViewById(R.id.maturity_benefit_value) != null
                && ((TextView) page(activity, plansTag).findViewById(R.id.maturity_benefit_value)).getText().toString().contains("\u20B9"));
        View benefits = page(activity, plansTag);
        // The shown text is kept before proceeding, so it can be compared with the corpus that
        // proceeding stores.
        String vesting = ((TextView) benefits.findViewById(R.id.maturity_benefit_value)).getText().toString();
        click(benefits.findViewById(R.id.user_proceed_button));
        C2R_PolicyPersonalDetails saved = C2R_PolicyPersonalDetailsManager.load(activity, id);
        assertNotNull(saved.getLeadNumber());
        // The record is marked valid only after proceeding from the benefits page.
        assertTrue(saved.getIsValid());
        assertEquals("25", saved.getPolicyTermYear());
        // The corpus kept is the quote's 8% fund value at year 25, the figure the page showed.
        assertEquals("\u20B9 " + Utilities.INRFormat(saved.getRetirementCorpusAmount()), vesting);

        // The -1 default is never a valid id, so a missing extra fails the comparison.
        Intent form = waitForStarted(FormGenerationActivity.class);
        assertEquals("C2R", form.getStringExtra("FORM_TYPE"));
        assertEquals(id, form.getLongExtra("ApplicationId", -1));
    }
}
