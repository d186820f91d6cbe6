/*
 * Drives the Cancer Care journey as one Robolectric test: cover and term, personal details, the
 * plan premiums, a Silver and Gold comparison and the purchase, then FormGenerationActivity up to
 * its review. Each page is found by its tag, filled in and clicked through. The stored
 * CancerCarePolicyDetails record, reloaded by application id, is checked after the purchase, after
 * a repricing under a Hindi locale, and after the health questions. The rate databases are copied
 * before the activity is built, because the premiums come from an asset rate table. The form part
 * sets values through the activity's FormElementController map, keyed by form element id.
 */
package com.ralnovel.activities.products;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.design.widget.TextInputLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.ralnovel.activities.R;
import com.ralnovel.activities.activities.CancerCarePlanActivity;
import com.ralnovel.activities.activities.FormGenerationActivity;
import com.ralnovel.activities.daogen.CancerCarePolicyDetails;
import com.ralnovel.activities.formbuilder.FormElementController;
import com.ralnovel.activities.fragments.DynamicFormFragment;
import com.ralnovel.activities.fragments.ccCompare.CompareResultFragment;
import com.ralnovel.activities.fragments.ccFragments.CancerCareDisplayPersonalDetails;
import com.ralnovel.activities.fragments.ccFragments.MedicalQuestionaireFragment;
import com.ralnovel.activities.fragments.ccFragments.PremiumCalculationFragment;
import com.ralnovel.activities.fragments.proposalFormScreen.ProposalFormFragment;
import com.ralnovel.activities.fragments.reviewform.ReviewClassificationFragment;
import com.ralnovel.activities.managers.productManager.CancerCarePolicyDetailsManager;
import com.ralnovel.activities.productUtils.premiumHelper.CancerCarePremiumHelper;
import com.ralnovel.activities.utils.Utilities;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.Locale;
import java.util.Map;

/**
 * Cancer Care, page by page from the product page's "Get a quote": "Calculate premium", cover and term, personal
 * details (a 70-year-old is refused with the validator's message: entry ages 20 to 65 in the config), Select plan
 * with the three premiums from the asset rate table hdfc_cancer_care_rates.db, Silver and Gold compared, Gold bought
 * from the comparison, the review page and the proposal form up to its health questions (a light smoker, No to the
 * rest), which lead to the review.
 */
public class CancerCarePremiumTest extends ProductsTestSupport {

    @Test
    public void quoteJourneyFromProductPageToForm() throws Exception {
        loadProductConfig();
        loadDisclaimers();
        loadStateCities();
        // The premium pages take their rates from the copied tables, so this must run before any
        // premium is shown.
        copyRateDatabases();

        Intent start = new Intent(app(), CancerCarePlanActivity.class);
        CancerCarePlanActivity activity = Robolectric.buildActivity(CancerCarePlanActivity.class, start).setup().get();
        openOption(activity, "ProductBuyingFragment", "Calculate premium");

        // Cover 15 lakh; the term row offers the config's shortest term and two more, five years apart.
        View page = page(activity, "Cancer care");
        long id = fragment(activity, "Cancer care").getArguments().getLong("ApplicationId");
        ((EditText) page.findViewById(R.id.value_set_seekbar)).setText("15");
        TextView term = page.findViewById(R.id.thirty_five_year_text_button);
        // The button is checked by its label, not by its id. This also fixes the term that is
        // stored as "20" later.
        assertEquals("20 Years", term.getText().toString());
        click(term);
        click(page.findViewById(R.id.move_to_next));

        page = page(activity, "personal detail");
        ((EditText) page.findViewById(R.id.first_name_edit_text)).setText("Ravi");
        ((EditText) page.findViewById(R.id.last_name_edit_text)).setText("Kumar");
        ((EditText) page.findViewById(R.id.email_edit_text)).setText("ravi.kumar@example.com");
        ((EditText) page.findViewById(R.id.phone_edit_text)).setText("9876543210");
        ((EditText) page.findViewById(R.id.marital_status_edit_text)).setText("Single");
        ((EditText) page.findViewById(R.id.address_edit_text)).setText("Maharashtra");
        ((EditText) page.findViewById(R.id.city_edit_text)).setText("Mumbai");
        ((EditText) page.findViewById(R.id.edu_edit_text)).setText("Graduate");
        click(page.findViewById(R.id.gender_male_view));
        ((CheckBox) page.findViewById(R.id.user_terms)).setChecked(true);
        ((EditText) page.findViewById(R.id.dob_input_text)).setText(dobForAge(70));
        // Age 70 lies outside 20 to 65, so the error is shown and the premium page must not open.
        click(page.findViewById(R.id.know_premium));
        TextInputLayout dob = page.findViewById(R.id.dob_Lyt);
        assertEquals("Valid age range for the product is from 20yrs to 65yrs", String.valueOf(dob.getError()));
        // A null fragment for the premium tag shows that the refusal stopped the journey on this
        // page.
        assertNull(fragment(activity, PremiumCalculationFragment.TAG));
        ((EditText) page.findViewById(R.id.dob_input_text)).setText(dobForAge(35));
        // At 35 the same click passes and opens the premium page.
        click(page.findViewById(R.id.know_premium));

        // Gold, male, 35, term 20: rate A 2.424 and rate B 1.212 per thousand -> base 2424 + 606 = 3030,
        // less 5.5% -> 2863, plus 18% tax (515) -> 3378.
        page = page(activity, PremiumCalculationFragment.TAG);
        // The arithmetic behind 3378: 3030 × 0.945 = 2863.35 and 2863 × 0.18 = 515.34, so every
        // figure is kept in whole rupees.
        TextView gold = page.findViewById(R.id.gold_premium_textview);
        // The expected text is built the way the page builds it: the string resource, a space,
        // then the grouped amount.
        assertEquals(app().getString(R.string.premuim) + " " + Utilities.INRFormat("3378"), gold.getText().toString());
        // Compare mode is switched on first. The two plan cards are picked next, and compare then
        // opens the result page.
        click(page.findViewById(R.id.compare_container));
        click(page.findViewById(R.id.silver_container));
        click(page.findViewById(R.id.gold_container));
        click(page.findViewById(R.id.compare));

        page = page(activity, CompareResultFragment.TAG);
        // Gold shows in the second slot, after Silver, and carries the same 3378 premium the plan
        // page showed.
        assertEquals("Gold", ((TextView) page.findViewById(R.id.second_plan_name)).getText().toString());
        assertEquals(app().getString(R.string.rupee) + " " + Utilities.INRFormat("3378"), ((TextView) page.findViewById(R.id.premium1_cv2)).getText().toString());
        // This buy click leads to the personal-details display, and from there the record holds
        // Gold.
        click(page.findViewById(R.id.buy_click1));

        click(page(activity, CancerCareDisplayPersonalDetails.TAG).findViewById(R.id.proceed_to_buy_button));
        CancerCarePolicyDetails saved = CancerCarePolicyDetailsManager.load(activity, id);
        // A cover of "15" in lakh is stored as 15 × 100000 = 1500000.
        assertEquals("1500000", saved.getSumAssuredAmount());
        assertEquals("20", saved.getPolicyTermYrsSection());
        assertEquals("Gold", saved.getPlanOption());
        assertEquals("3378", saved.getTotalAmountPayable());
        // The 515 tax is stored separately from the 3378 total that includes it.
        assertEquals("515", saved.getTaxAmount());
        // The same record priced again on a Hindi-language device, its birth date in English month names.
        Locale locale = Locale.getDefault();
        // The default locale is restored in finally, so a failure here cannot leave later tests
        // running in Hindi.
        Locale.setDefault(new Locale("hi", "IN"));
        try {
            // This prices the same record again. The reload below must still read 3378, so the
            // locale must not change the result.
            new CancerCarePremiumHelper(activity, id, "CC").computePremiumForPlanOption("Gold");
        } finally {
            Locale.setDefault(locale);
        }
        assertEquals("3378", CancerCarePolicyDetailsManager.load(activity, id).getTotalAmountPayable());
        Intent form = waitForStarted(FormGenerationActivity.class);
        assertEquals("CC", form.getStringExtra("FORM_TYPE"));
        assertEquals(id, form.getLongExtra("ApplicationId", -1));

        // The proposal form (fetched by the journey's FormJsonJob), container by container; the details the journey
        // saved are filled in already.
        waitFor(() -> Utilities.checkReservoirAvaibility("CC"));
        // The form activity is built from the same intent that was started, so it gets FORM_TYPE
        // "CC" and the same id.
        FormGenerationActivity f = Robolectric.buildActivity(FormGenerationActivity.class, form).setup().get();
        click(((ViewGroup) page(f, ProposalFormFragment.TAG).findViewById(R.id.proposal_container)).getChildAt(0));
        Map<Long, FormElementController> c = f.getFormElementControllersMap();
        // Both the shown value and its code are set, as this element takes both.
        c.get(1L).setValue("Mr.");
        c.get(1L).setValueCode("TITL_MR");
        click(page(f, DynamicFormFragment.TAG).findViewById(R.id.form_next));
        ((EditText) c.get(40L).getView().findViewById(40)).setText("1 Marine Drive");
        // State, city and pincode go in as one JSON value for a single element.
        c.get(18L).setValue("{\"state\":\"Maharashtra\",\"city\":\"Mumbai\",\"pincode\":\"400001\"}");
        click(page(f, DynamicFormFragment.TAG).findViewById(R.id.form_next));
        c.get(14L).setValue("Salaried");
        c.get(14L).setValueCode("OCCU_SAL");
        ((EditText) c.get(93L).getView().findViewById(93)).setText("900000");
        click(page(f, DynamicFormFragment.TAG).findViewById(R.id.form_next));

        // Health questions: a smoker of 1-5 cigarettes and no tobacco, No to the rest, then the review.
        waitFor(() -> fragment(f, DynamicFormFragment.TAG) instanceof MedicalQuestionaireFragment);
        // The view is fetched once and its buttons are clicked for every question, so each
        // question reuses the same buttons in this view.
        View health = page(f, DynamicFormFragment.TAG);
        click(health.findViewById(R.id.yes_button));
        click(health.findViewById(R.id.option_two));
        click(health.findViewById(R.id.proceed_button));
        click(health.findViewById(R.id.option_one));
        click(health.findViewById(R.id.proceed_button));
        // Seven No answers cover the remaining questions. Fewer would never reach the review, and
        // the wait below would not end.
        for (int i = 0; i < 7; i++) {
            click(health.findViewById(R.id.no_button));
        }
        waitForFragment(f, ReviewClassificationFragment.TAG);
        saved = CancerCarePolicyDetailsManager.load(f, id);
        assertTrue(saved.getSmokerFlag());
        assertEquals("1-5", saved.getCigaretteConsumption());
        assertTrue(saved.getIsMedicalQuestionAnswered());
        // An empty string from onFinalValidation is what the test takes as a form with nothing
        // left to fix.
        assertEquals("", f.onFinalValidation());
    }
}
