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
import com.ralnovel.activities.activities.C2RApplicationActivty;
import com.ralnovel.activities.activities.FormGenerationActivity;
import com.ralnovel.activities.daogen.C2R_PolicyPersonalDetails;
import com.ralnovel.activities.fragments.c2r.C2R_PersonalDetailsFragment;
import com.ralnovel.activities.fragments.c2r.C2R_RetirementPlansFragment;
import com.ralnovel.activities.managers.productManager.C2R_PolicyPersonalDetailsManager;
import com.ralnovel.activities.utils.Utilities;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.List;

/**
 * Click 2 Retire (J20): with the plan chosen on the earlier pages (50,000 a year for 25 years, retiring at 60), the
 * personal-details page of a 35-year-old leads to the benefits page, which asks api/application/c2r/get-quote/ (after
 * the lead) and shows the vesting benefit at 8%; proceeding keeps that corpus and hands over to the proposal form.
 */
public class C2RQuoteTest extends ProductsTestSupport {

    @Test
    public void quoteFromBackendShowsVestingBenefitAndOpensForm() throws Exception {
        loadProductConfig();
        loadDisclaimers();
        loadStateCities();

        Intent start = new Intent(app(), C2RApplicationActivty.class).putExtra("from_banner_image", true);
        C2RApplicationActivty activity = Robolectric.buildActivity(C2RApplicationActivty.class, start).setup().get();
        waitForFragment(activity, C2R_RetirementPlansFragment.class.getName());

        // What the plan and policy-term pages save: 50,000 a year, paid for the whole 25-year term, retiring at 60.
        List<C2R_PolicyPersonalDetails> all = C2R_PolicyPersonalDetailsManager.loadAll(activity);
        C2R_PolicyPersonalDetails details = all.get(all.size() - 1);
        long id = details.getId();
        details.setIsInvest(true);
        details.setInvestAmount("50000");
        details.setInvestFrequency("Annual");
        details.setPolicyTermYear("25");
        details.setPremiumPayingTerm("25");
        details.setRetirementAge("60");
        details.setDob(dobForAge(35));
        details.setGender("Male");
        details.setNriStatus("N");
        C2R_PolicyPersonalDetailsManager.insertOrReplace(activity, details);

        activity.onCallPersonalDetails(id);
        waitForFragment(activity, C2R_PersonalDetailsFragment.TAG);
        View page = fragment(activity, C2R_PersonalDetailsFragment.TAG).getView();
        ((EditText) page.findViewById(R.id.first_name_edit_text)).setText("Meera");
        ((EditText) page.findViewById(R.id.last_name_edit_text)).setText("Shah");
        ((EditText) page.findViewById(R.id.email_edit_text)).setText("meera.shah@example.com");
        ((EditText) page.findViewById(R.id.mobile_edit_text)).setText("9876501234");
        ((EditText) page.findViewById(R.id.state_edit_text)).setText("Maharashtra");
        ((EditText) page.findViewById(R.id.city_edit_text)).setText("Mumbai");
        ((CheckBox) page.findViewById(R.id.terms_checkbox)).setChecked(true);
        click(page.findViewById(R.id.personal_details_next_button));

        // The benefits page is tagged with the retirement-plans page's name; it shows the quote once it arrives.
        String benefitsTag = C2R_RetirementPlansFragment.class.getName();
        waitFor(() -> C2R_PolicyPersonalDetailsManager.load(activity, id).getLeadNumber() != null
                && fragment(activity, benefitsTag) != null && fragment(activity, benefitsTag).getView() != null
                && ((TextView) fragment(activity, benefitsTag).getView().findViewById(R.id.maturity_benefit_value)).getText().toString().contains("\u20B9"));
        View benefits = fragment(activity, benefitsTag).getView();
        String vesting = ((TextView) benefits.findViewById(R.id.maturity_benefit_value)).getText().toString();

        click(benefits.findViewById(R.id.user_proceed_button));
        C2R_PolicyPersonalDetails saved = C2R_PolicyPersonalDetailsManager.load(activity, id);
        assertTrue(saved.getIsValid());
        assertEquals("25", saved.getPolicyTermYear());
        // The corpus kept is the quote's 8% fund value at year 25, the figure the page showed.
        assertNotNull(saved.getRetirementCorpusAmount());
        assertEquals("\u20B9 " + Utilities.INRFormat(saved.getRetirementCorpusAmount()), vesting);

        Intent form = waitForStarted(FormGenerationActivity.class);
        assertEquals("C2R", form.getStringExtra("FORM_TYPE"));
        assertEquals(id, form.getLongExtra("ApplicationId", -1));
    }
}
