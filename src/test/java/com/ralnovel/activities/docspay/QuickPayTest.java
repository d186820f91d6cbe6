/*
 * Quick Pay from the landing screen: a policy number and birth date fetch the due premium, the
 * details screen shows it, and paying hands over to PaymentActivity. The test launches that
 * started activity itself, drains earlier starts and taps PayZapp, expecting the wallet's in-app
 * browser to be the next activity started for result.
 */
package com.ralnovel.activities.docspay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.meltelix.wibmo.sdk.inapp.InAppBrowserActivity;
import com.ralnovel.activities.R;
import com.ralnovel.activities.activities.PaymentActivity;
import com.ralnovel.activities.activities.landingScreen.LandingScreenActivity;
import com.ralnovel.activities.fragments.c2pPaymentModeFragment.PaymentModeFragment;
import com.ralnovel.activities.fragments.quickPay.QuickPayInitialFragment;
import com.ralnovel.activities.fragments.quickPay.QuickPaySecondFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

/**
 * Quick Pay: a policy number and the holder's date of birth fetch the premium due; paying it with PayZapp
 * asks the backend for the wallet's hash with the premium in paise, and the wallet opens.
 */
public class QuickPayTest extends DocsPayTestSupport {

    @Test
    public void fetchesPremiumDetailsByPolicyNumberAndPays() throws Exception {
        LandingScreenActivity activity = launch(LandingScreenActivity.class);
        // Bottom tab / drawer "quick pay".
        activity.openPolicyRenewalQuickPay();
        idleMain();
        Fragment initial = activity.getSupportFragmentManager().findFragmentByTag(QuickPayInitialFragment.class.getSimpleName());
        assertNotNull(initial);
        View form = initial.getView();
        ((EditText) form.findViewById(R.id.policy_number_edit)).setText("20010001");
        ((EditText) form.findViewById(R.id.dob_edit)).setText("15-Aug-1985");
        // Fetching is asynchronous; the second fragment appears only after the backend answers,
        // hence the wait for it to exist and resume.
        form.findViewById(R.id.fetch_details_button).performClick();

        waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag(QuickPaySecondFragment.TAG) != null
                && activity.getSupportFragmentManager().findFragmentByTag(QuickPaySecondFragment.TAG).isResumed());
        View details = activity.getSupportFragmentManager().findFragmentByTag(QuickPaySecondFragment.TAG).getView();
        assertEquals("20010001", ((TextView) details.findViewById(R.id.policy_number)).getText().toString());
        assertEquals("Asha Rao", ((TextView) details.findViewById(R.id.name)).getText().toString());
        // The due date must be shown day/month/year, whatever form the backend sent.
        assertEquals("15/09/2025", ((TextView) details.findViewById(R.id.due_date)).getText().toString());
        String due = ((TextView) details.findViewById(R.id.due_amount)).getText().toString();
        // Grouping commas are stripped, so both 12500 and 12,500 pass, with the shown text as the
        // failure message.
        assertTrue(due, due.replace(",", "").contains("12500"));

        ((EditText) details.findViewById(R.id.email_edit)).setText("asha.rao@example.com");
        ((EditText) details.findViewById(R.id.contact_edit)).setText("9876543210");
        // Email and contact are filled first because the payment receives them. The click only
        // starts PaymentActivity, so the test waits for that intent and launches it.
        details.findViewById(R.id.pay_premium).performClick();
        PaymentActivity payment = launch(PaymentActivity.class, waitForStarted(PaymentActivity.class));
        ShadowActivity shadow = shadowOf(payment);
        // Any activity the payment screen started before the modes appear is consumed, so the peek
        // below sees only the wallet.
        while (shadow.getNextStartedActivityForResult() != null) {
            // screens started before the payment modes (not the wallet)
        }
        payment.getSupportFragmentManager().findFragmentByTag(PaymentModeFragment.TAG).getView().findViewById(R.id.payzapp_relative_layout).performClick();
        waitFor(() -> shadow.peekNextStartedActivityForResult() != null);
        // Opening the wallet first needs the backend's hash, so the started activity is awaited
        // rather than read at once.
        assertEquals(InAppBrowserActivity.class.getName(), shadow.peekNextStartedActivityForResult().intent.getComponent().getClassName());
    }
}
