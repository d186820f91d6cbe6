package com.ralnovel.activities.products;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.support.design.widget.TextInputLayout;
import android.view.View;
import android.widget.EditText;

import com.ralnovel.activities.R;
import com.ralnovel.activities.activities.CancerCarePlanActivity;
import com.ralnovel.activities.daogen.CancerCarePolicyDetails;
import com.ralnovel.activities.fragments.ccFragments.PremiumCalculationFragment;
import com.ralnovel.activities.managers.productManager.CancerCarePolicyDetailsManager;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.List;

/**
 * An age outside the plan's entry ages (Cancer Care: 20 to 65 in the config) is refused on the personal-details page
 * with the validator's message, and no premium page opens.
 */
public class AgeOutOfRangeTest extends ProductsTestSupport {

    @Test
    public void seventyYearOldIsRefusedWithTheValidatorsMessage() throws Exception {
        loadProductConfig();
        loadDisclaimers();
        copyRateDatabases();

        Intent start = new Intent(app(), CancerCarePlanActivity.class).putExtra("from_banner_image", true);
        CancerCarePlanActivity activity = Robolectric.buildActivity(CancerCarePlanActivity.class, start).setup().get();
        waitForFragment(activity, "Cancer care");
        List<CancerCarePolicyDetails> all = CancerCarePolicyDetailsManager.loadAll(activity);
        CancerCarePolicyDetails details = all.get(all.size() - 1);
        details.setSumAssuredAmount("1500000");
        details.setPolicyTermYrsSection("20");
        CancerCarePolicyDetailsManager.insertOrReplace(activity, details);

        activity.personalDetailPage(details.getId());
        waitForFragment(activity, "personal detail");
        View page = fragment(activity, "personal detail").getView();
        ((EditText) page.findViewById(R.id.first_name_edit_text)).setText("Ravi");
        ((EditText) page.findViewById(R.id.last_name_edit_text)).setText("Kumar");
        ((EditText) page.findViewById(R.id.email_edit_text)).setText("ravi.kumar@example.com");
        ((EditText) page.findViewById(R.id.phone_edit_text)).setText("9876543210");
        ((EditText) page.findViewById(R.id.marital_status_edit_text)).setText("Married");
        ((EditText) page.findViewById(R.id.dob_input_text)).setText(dobForAge(70));

        click(page.findViewById(R.id.know_premium));
        waitFor(() -> true);

        TextInputLayout dob = page.findViewById(R.id.dob_Lyt);
        assertEquals("Valid age range for the product is from 20yrs to 65yrs", String.valueOf(dob.getError()));
        assertNull(fragment(activity, PremiumCalculationFragment.TAG));
    }
}
