package com.ralnovel.activities.products;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.CheckBox;
import android.widget.TextView;

import com.ralnovel.activities.R;
import com.ralnovel.activities.activities.CancerCarePlanActivity;
import com.ralnovel.activities.activities.FormGenerationActivity;
import com.ralnovel.activities.daogen.CancerCarePolicyDetails;
import com.ralnovel.activities.fragments.ccFragments.CancerCareDisplayPersonalDetails;
import com.ralnovel.activities.fragments.ccFragments.PremiumCalculationFragment;
import com.ralnovel.activities.managers.productManager.CancerCarePolicyDetailsManager;
import com.ralnovel.activities.utils.Utilities;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.List;

/**
 * Cancer Care (J21): the cover and term of the pick page and the age and gender of the personal-details page give
 * the three plan premiums from the asset rate table hdfc_cancer_care_rates.db; buying Gold leads through the review
 * page to the proposal form.
 */
public class CancerCarePremiumTest extends ProductsTestSupport {

    @Test
    public void premiumFromRatesTableAndHandOverToForm() throws Exception {
        loadProductConfig();
        copyRateDatabases();

        Intent start = new Intent(app(), CancerCarePlanActivity.class).putExtra("from_banner_image", true);
        CancerCarePlanActivity activity = Robolectric.buildActivity(CancerCarePlanActivity.class, start).setup().get();
        waitForFragment(activity, "Cancer care");

        // What the pick page and the personal-details page save: cover 15 lakh for 20 years, a man of 35.
        List<CancerCarePolicyDetails> all = CancerCarePolicyDetailsManager.loadAll(activity);
        CancerCarePolicyDetails details = all.get(all.size() - 1);
        long id = details.getId();
        details.setSumAssuredAmount("1500000");
        details.setPolicyTermYrsSection("20");
        details.setDateOfBirth(dobForAge(35));
        details.setGender("Male");
        details.setPremiumFrequency("Annual Premium");
        details.setPremiumFrequencyCode("FREQ_1");
        details.setState("Maharashtra");
        details.setCity("Mumbai");
        details.setFirstName("Ravi");
        details.setLastName("Kumar");
        details.setEmail("ravi.kumar@example.com");
        details.setMobileNumber("9876543210");
        details.setMaritalStatus("Single");
        details.setFathername("Suresh Kumar");
        details.setEducationalqualification("Graduate");
        CancerCarePolicyDetailsManager.insertOrReplace(activity, details);

        activity.onPremiumCalculation(id);
        waitForFragment(activity, PremiumCalculationFragment.TAG);
        PremiumCalculationFragment page = (PremiumCalculationFragment) fragment(activity, PremiumCalculationFragment.TAG);

        // Gold, male, 35, term 20: rate A 2.424 and rate B 1.212 per thousand -> base 2424 + 606 = 3030,
        // less 5.5% -> 2863, plus 18% tax (515) -> 3378.
        TextView gold = page.getView().findViewById(R.id.gold_premium_textview);
        assertTrue(gold.getText().toString(), gold.getText().toString().endsWith(Utilities.INRFormat("3378")));
        TextView silver = page.getView().findViewById(R.id.silver_premium_textview);
        TextView platinum = page.getView().findViewById(R.id.platinum_premium_textview);
        long silverPremium = Long.parseLong(silver.getText().toString().replaceAll("[^0-9]", ""));
        long platinumPremium = Long.parseLong(platinum.getText().toString().replaceAll("[^0-9]", ""));
        assertTrue(silverPremium < 3378 && 3378 < platinumPremium);

        ((CheckBox) page.getView().findViewById(R.id.illustrationCb)).setChecked(true);
        click(page.getView().findViewById(R.id.buy_gold));
        waitForFragment(activity, CancerCareDisplayPersonalDetails.TAG);
        CancerCarePolicyDetails saved = CancerCarePolicyDetailsManager.load(activity, id);
        assertEquals("Gold", saved.getPlanOption());
        assertEquals("3378", saved.getTotalAmountPayable());
        assertEquals("515", saved.getTaxAmount());

        click(fragment(activity, CancerCareDisplayPersonalDetails.TAG).getView().findViewById(R.id.proceed_to_buy_button));
        Intent form = waitForStarted(FormGenerationActivity.class);
        assertEquals("CC", form.getStringExtra("FORM_TYPE"));
        assertEquals(id, form.getLongExtra("ApplicationId", -1));
    }
}
