/*
 * Two tests reach PaymentStatusFragment inside ApplicationManagerActivity. The first makes
 * APPLICATION_ID the signed-in user's, opens its steps through applicationClicked, waits for all
 * eight, and taps the done Payment step to see the stub's transaction id. The second skips the
 * steps and hands onPaymentClicked a Gson-built response. Its date must appear exactly as sent.
 */
package com.ralnovel.activities.docspay;

import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.ralnovel.activities.R;
import com.ralnovel.activities.activities.ApplicationManagerActivity;
import com.ralnovel.activities.fragments.applicationmanager.ApplicationStepsFragment;
import com.ralnovel.activities.fragments.applicationmanager.PaymentStatusFragment;
import com.ralnovel.activities.models.applicationManagerModels.ApplicationPaymentResponseModel;

import org.junit.Test;

/** Application steps: an application's steps; its done payment step shows the payment made for it. */
public class ApplicationStepsTest extends DocsPayTestSupport {

    @Test
    public void paymentStepShowsThePayment() throws Exception {
        // ownApplication takes signIn's result, so it runs after sign-in and before the manager is
        // launched.
        ownApplication(signIn("steps"));
        ApplicationManagerActivity activity = launch(ApplicationManagerActivity.class);
        activity.applicationClicked(APPLICATION_ID, "C2PP", "Click 2 Protect Plus");
        waitFor(() -> shown(activity, ApplicationStepsFragment.TAG) != null);
        RecyclerView steps = shown(activity, ApplicationStepsFragment.TAG).getView().findViewById(R.id.recycler_view);
        // The null check lets polling start before any adapter is attached.
        waitFor(() -> steps.getAdapter() != null && steps.getAdapter().getItemCount() == 8);

        tap(steps, 1); // Payment, done
        waitFor(() -> shown(activity, PaymentStatusFragment.TAG) != null);
        assertEquals("TXN0500", ((TextView) shown(activity, PaymentStatusFragment.TAG).getView().findViewById(R.id.transaction_id)).getText().toString());
    }

    @Test
    public void paymentDateInAnotherFormIsShownAsGiven() throws Exception {
        signIn("paydate");
        ApplicationManagerActivity activity = launch(ApplicationManagerActivity.class);
        // Gson builds the response object directly, so no server answer is involved.
        activity.onPaymentClicked(new Gson().fromJson("{\"payment_details\": true, \"transaction_id\": \"TXN0700\","
                + " \"payment_date\": \"05/01/2025\"}", ApplicationPaymentResponseModel.Response.class));
        waitFor(() -> shown(activity, PaymentStatusFragment.TAG) != null);
        // The slash form is compared verbatim, so any reformatting of the date would fail.
        assertEquals("05/01/2025", ((TextView) shown(activity, PaymentStatusFragment.TAG).getView().findViewById(R.id.payment_date)).getText().toString());
    }
}
