/*
 * Rate-up on the application status screen: the revised and initial sum amounts load from the
 * backend, ticking the box and going forward accepts. In the plain case the fragment closes and
 * the backend's step list shows rate_up done. In the medical case forwarding opens the payment
 * modes, and the card gateway must be started for the balance shown on the rate-up screen.
 */
package com.ralnovel.activities.docspay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.payu.india.Model.PaymentParams;
import com.google.gson.JsonObject;
import com.ralnovel.activities.R;
import com.ralnovel.activities.activities.ApplicationManagerActivity;
import com.ralnovel.activities.fragments.c2pPaymentModeFragment.PaymentModeFragment;
import com.ralnovel.activities.fragments.applicationmanager.RateUp.RateUpFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

/** Rate-up: the counter offer of the application is shown and accepted; the backend records the decision. */
public class RateUpAcceptTest extends DocsPayTestSupport {

    @Test
    public void counterOfferIsAccepted() throws Exception {
        String token = signIn("rateup");
        // Ownership links the application to this user; without it the step screens have nothing
        // to load.
        ownApplication(token);
        ApplicationManagerActivity activity = launch(ApplicationManagerActivity.class);
        activity.onRateUpClicked(APPLICATION_ID);
        idleMain();
        Fragment rateUp = activity.getSupportFragmentManager().findFragmentByTag(RateUpFragment.TAG);
        assertNotNull(rateUp);
        View screen = rateUp.getView();
        // The amounts load asynchronously, so the revised one is polled before the initial one is
        // checked.
        waitFor(() -> ((TextView) screen.findViewById(R.id.revised_amount)).getText().toString().contains("7500000"));
        assertTrue(((TextView) screen.findViewById(R.id.initial_amount)).getText().toString().contains("10000000"));

        ((CheckBox) screen.findViewById(R.id.checkbox)).setChecked(true);
        screen.findViewById(R.id.forward_button).performClick();

        // Accepted: the screen closes and the backend has the rate-up step done.
        waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag(RateUpFragment.TAG) == null);
        // The backend's step list, not the app's state, is the proof that the decision was
        // recorded.
        JsonObject steps = call("GET", "api/application-manager/application-steps/?application_id=" + APPLICATION_ID, token, null);
        boolean done = false;
        // Every rate_up entry overwrites done, so the last one listed decides; with none, done
        // stays false and the assertion fails.
        for (JsonElement e : steps.getAsJsonObject("response").getAsJsonArray("steps")) {
            JsonObject s = e.getAsJsonObject();
            if ("rate_up".equals(s.get("step_id").getAsString())) {
                done = s.get("status").getAsBoolean();
            }
        }
        assertTrue(done);
    }

    /** A medical counter offer revises the premium: it is accepted by paying the balance, in the payment modes. */
    @Test
    public void medicalCounterOfferIsPaid() throws Exception {
        String token = signIn("rateup.medical");
        // A separate application id keeps the medical offer apart from the plain one owned by the
        // other test.
        ownApplication(token, "APP0600");
        ApplicationManagerActivity activity = launch(ApplicationManagerActivity.class);
        activity.onRateUpClicked("APP0600");
        idleMain();
        View screen = activity.getSupportFragmentManager().findFragmentByTag(RateUpFragment.TAG).getView();
        // The balance to pay is the revised premium's difference as the backend sends it; it must
        // show 6500 before accepting.
        waitFor(() -> ((TextView) screen.findViewById(R.id.balance_payment_amount)).getText().toString().contains("6500"));

        ((CheckBox) screen.findViewById(R.id.checkbox)).setChecked(true);
        screen.findViewById(R.id.forward_button).performClick();
        idleMain();
        // For a medical offer, forwarding replaces the rate-up screen with the payment modes
        // instead of closing it.
        Fragment modes = activity.getSupportFragmentManager().findFragmentByTag(PaymentModeFragment.TAG);
        assertNotNull(modes);
        ShadowActivity shadow = shadowOf(activity);
        while (shadow.getNextStartedActivityForResult() != null) {
            // screens started before the payment modes
        }
        modes.getView().findViewById(R.id.credit_card_relative_layout).performClick();
        // The card click first fetches the backend hash, so the gateway starts later and must be
        // awaited.
        waitFor(() -> shadow.peekNextStartedActivityForResult() != null); // the backend's hash, then the gateway
        PaymentParams params = shadow.peekNextStartedActivityForResult().intent.getParcelableExtra("payment_params");
        // The gateway must be asked for exactly the balance shown on the rate-up screen, 6500, not
        // the full premium.
        assertEquals("6500", params.getAmount());
    }
}
