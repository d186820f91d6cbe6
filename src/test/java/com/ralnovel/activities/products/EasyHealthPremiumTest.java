package com.ralnovel.activities.products;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.ralnovel.activities.R;
import com.ralnovel.activities.activities.EasyHealthApplicationActivity;
import com.ralnovel.activities.activities.FormGenerationActivity;
import com.ralnovel.activities.daogen.EHP_LifeAssuredDetail;
import com.ralnovel.activities.fragments.easyHealth.PlanOptionFragment;
import com.ralnovel.activities.fragments.easyHealth.PolicyPremiumFragment;
import com.ralnovel.activities.managers.productManager.EHP_PlanDetailsManager;
import com.ralnovel.activities.utils.Utilities;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.List;

/**
 * Easy Health (J22): the cover, plan option, age and gender the journey's pages save give the premium from the asset
 * table easyHealthPremiumDB.db; "buy" stores the premium and hands over to the proposal form.
 */
public class EasyHealthPremiumTest extends ProductsTestSupport {

    @Test
    public void premiumFromRatesTableAndHandOverToForm() throws Exception {
        loadProductConfig();
        copyRateDatabases();

        Intent start = new Intent(app(), EasyHealthApplicationActivity.class).putExtra("from_banner_image", true);
        EasyHealthApplicationActivity activity = Robolectric.buildActivity(EasyHealthApplicationActivity.class, start).setup().get();
        waitForFragment(activity, PlanOptionFragment.TAG);

        // What the plan-option, cover and personal-details pages save: 1.5 lakh cover, option C, a man of 35.
        List<EHP_LifeAssuredDetail> all = EHP_PlanDetailsManager.loadAll(activity);
        EHP_LifeAssuredDetail detail = all.get(all.size() - 1);
        long id = detail.getId();
        detail.setInvestmentAmount("150000");
        detail.setPlanOptions("C");
        detail.setDob(dobForAge(35));
        detail.setGender("Male");
        detail.setPremiumFrequency("Annual");
        detail.setPolicyTerm("5");
        detail.setState("Maharashtra");
        detail.setCity("Mumbai");
        detail.setFirstName("Asha");
        EHP_PlanDetailsManager.insertOrReplace(activity, detail);

        activity.moveToPolicyPremiumFragment(id);
        waitForFragment(activity, PolicyPremiumFragment.TAG);
        PolicyPremiumFragment page = (PolicyPremiumFragment) fragment(activity, PolicyPremiumFragment.TAG);

        // RP_M_C_35.0_150-200 = 4832; less 5.5% -> 4566; plus 18% tax (822) -> 5388.
        TextView premium = page.getView().findViewById(R.id.premium_amount_text_view);
        assertTrue(premium.getText().toString(), premium.getText().toString().contains(Utilities.INRFormat("5388")));

        click(page.getView().findViewById(R.id.move_to_policy_button));
        EHP_LifeAssuredDetail saved = EHP_PlanDetailsManager.load(activity, id);
        assertEquals("4832", saved.getPremiumAmount());
        assertEquals("4566", saved.getDiscountedPremiumAmount());
        assertEquals("5388", saved.getTotalPremiumPayable());

        Intent form = waitForStarted(FormGenerationActivity.class);
        assertEquals("EAHT", form.getStringExtra("FORM_TYPE"));
        assertEquals(id, form.getLongExtra("ApplicationId", -1));
    }
}
