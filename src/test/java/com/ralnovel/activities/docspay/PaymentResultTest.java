package com.ralnovel.activities.docspay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.paynimo.android.payment.PaymentModesActivity;
import com.google.gson.JsonObject;
import com.paynimo.android.payment.model.Checkout;
import com.payu.india.Model.PaymentParams;
import com.payu.payuui.Activity.PayUBaseActivity;
import com.ralnovel.activities.R;
import com.ralnovel.activities.activities.PaymentActivity;
import com.ralnovel.activities.activities.SplashActivity;
import com.ralnovel.activities.daogen.C2p3dLeadUserModel;
import com.ralnovel.activities.fragments.C2P3DPaymentSuccessFragment;
import com.ralnovel.activities.fragments.PaymentFailureFragment;
import com.ralnovel.activities.managers.productManager.C2p3dLeadUserModelManager;
import com.ralnovel.activities.utils.SharedPreferenceUtils;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.URI;

import stubserver.StubServer;

/**
 * Pay for a C2P3DP application with SI on card (the Paynimo gateway). The gateway stand-in answers unpaid
 * unless the test itself sets the transaction paid: unpaid leads to the failure screen; paid leads to the success
 * screen with the transaction id the backend issued. With a card (the PayU gateway) the app first asks PayU's
 * merchant-hash service for stored cards; that service is absent here, so the PayU screen opens without them.
 */
public class PaymentResultTest extends DocsPayTestSupport {

    @After
    public void backToUnpaid() {
        PaymentModesActivity.setTestPaymentSucceeds(false);
    }

    @Test
    public void unpaidResultShowsTheFailureScreen() throws Exception {
        long applicationId = 7001L;
        PaymentActivity activity = startPayment(applicationId);
        Intent gateway = payWithSiOnCard(activity);

        Activity sdk = Robolectric.buildActivity(PaymentModesActivity.class, gateway).create().get();
        assertEquals(Activity.RESULT_CANCELED, shadowOf(sdk).getResultCode());
        shadowOf(activity).receiveResult(gateway, shadowOf(sdk).getResultCode(), shadowOf(sdk).getResultIntent());

        waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag(PaymentFailureFragment.class.getSimpleName()) != null);
        Fragment failure = activity.getSupportFragmentManager().findFragmentByTag(PaymentFailureFragment.class.getSimpleName());
        waitFor(failure::isResumed);
        assertTrue(((TextView) failure.getView().findViewById(R.id.tvUserMessage)).getText().toString().contains("Meera"));
    }

    @Test
    public void paidResultShowsTheSuccessScreenWithTheServersTransaction() throws Exception {
        long applicationId = 7002L;
        PaymentActivity activity = startPayment(applicationId);
        Intent gateway = payWithSiOnCard(activity);
        Checkout checkout = (Checkout) gateway.getSerializableExtra("checkoutData");
        String txnId = checkout.getMerchantRequestPayload().getTransaction().getIdentifier();
        assertNotNull(txnId);

        // The test's own call: this transaction is paid.
        StubServer.markPaid(txnId);
        PaymentModesActivity.setTestPaymentSucceeds(true);
        Activity sdk = Robolectric.buildActivity(PaymentModesActivity.class, gateway).create().get();
        assertEquals(Activity.RESULT_OK, shadowOf(sdk).getResultCode());
        shadowOf(activity).receiveResult(gateway, shadowOf(sdk).getResultCode(), shadowOf(sdk).getResultIntent());

        waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag(C2P3DPaymentSuccessFragment.class.getSimpleName()) != null);
        Fragment success = activity.getSupportFragmentManager().findFragmentByTag(C2P3DPaymentSuccessFragment.class.getSimpleName());
        waitFor(success::isResumed);
        assertEquals(txnId, ((TextView) success.getView().findViewById(R.id.tv_transaction_id)).getText().toString());
        assertEquals("APN7002", ((TextView) success.getView().findViewById(R.id.tv_application_no)).getText().toString());

        // The success screen asks for a rating: two stars and a note, then the visible Submit.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.rating_bar) != null);
        Dialog rating = ShadowDialog.getLatestDialog();
        ((RatingBar) rating.findViewById(R.id.rating_bar)).setRating(2f);
        ((EditText) rating.findViewById(R.id.feedback_edit_text)).setText("Quick to pay");
        View submit = rating.findViewById(R.id.submit_button);
        assertTrue(submit.isShown() && submit.getHeight() > 0);
        int feedbackBefore = StubServer.feedback().size();
        submit.performClick();
        assertFalse(rating.isShowing());
        waitFor(() -> StubServer.feedback().size() > feedbackBefore);
        JsonObject stored = StubServer.feedback().get(StubServer.feedback().size() - 1);
        assertEquals("2.0", stored.get("rating").getAsString());
        assertEquals("Quick to pay", stored.get("feedback").getAsString());
    }

    @Test
    public void payUOpensWithoutStoredCardsWhenTheMerchantHashServiceIsAbsent() throws Exception {
        // a combo application (cancer cover added) is billed at PayU as the combo product
        PaymentActivity activity = startPayment(7003L, true);
        Fragment mode = activity.getSupportFragmentManager().findFragmentById(R.id.product_main_frame);
        assertNotNull(mode);
        ShadowActivity shadow = shadowOf(activity);
        while (shadow.getNextStartedActivityForResult() != null) {
            // drained
        }
        mode.getView().findViewById(R.id.credit_card_cardview).performClick();
        idleMain();
        mode.getView().findViewById(R.id.cvPaySecurely).performClick();

        // backend hash, then the merchant-hash fetch fails (its own failure path: no hashes), then the PayU screen
        waitFor(() -> shadow.peekNextStartedActivityForResult() != null);
        Intent payu = shadow.peekNextStartedActivityForResult().intent;
        assertEquals(PayUBaseActivity.class.getName(), payu.getComponent().getClassName());
        assertEquals("C2P3DPCC", ((PaymentParams) payu.getParcelableExtra("payment_params")).getProductInfo());
        assertTrue(payu.hasExtra("one_click_card_tokens"));
        assertNull(payu.getSerializableExtra("one_click_card_tokens"));
        // the fetch never left this machine
        Proxy route = ProxySelector.getDefault().select(URI.create("https://payu.herokuapp.com/get_merchant_hashes")).get(0);
        assertTrue(((InetSocketAddress) route.address()).getAddress().isLoopbackAddress());
    }

    private PaymentActivity startPayment(long applicationId) throws Exception {
        return startPayment(applicationId, false);
    }

    /** The lead journey's stored applicant and the config the launcher fetched, then PaymentActivity as the form starts it. */
    private PaymentActivity startPayment(long applicationId, boolean combo) throws Exception {
        signIn("pay");
        if (SharedPreferenceUtils.getInstance(app()).getPaymentGatewayConfig("C2P3DP") == null) {
            // The config answer stores taxes in Reservoir before the gateways of each product; the product screens
            // open the cache (Utilities.initCache), the launcher does not yet.
            com.ralnovel.activities.utils.Utilities.initCache(app());
            launch(SplashActivity.class);
            waitFor(() -> SharedPreferenceUtils.getInstance(app()).getPaymentGatewayConfig("C2P3DP") != null);
            // The launcher goes on to its next screen; this test continues in the payment screen instead.
            waitFor(() -> shadowOf(app()).peekNextStartedActivity() != null);
            while (nextStartedActivity() != null) {
                // drained
            }
        }
        C2p3dLeadUserModel lead = new C2p3dLeadUserModel(applicationId);
        lead.setFirstName("Meera");
        lead.setLastName("Iyer");
        lead.setEmail("meera.iyer@example.com");
        lead.setMobileNumber("9812345678");
        lead.setApplicationNumber("APN" + applicationId);
        lead.setIsValid(true);
        lead.setIsComboSelected(combo);
        C2p3dLeadUserModelManager.insertOrReplace(app(), lead);

        Intent intent = new Intent(app(), PaymentActivity.class);
        intent.putExtra("ApplicationId", applicationId);
        intent.putExtra("FORM_TYPE", "C2P3DP");
        intent.putExtra("PRODUCT_PAYMENT_NAME", "Meera Iyer");
        intent.putExtra("PRODUCT_PAYMENT_EMAIL", "meera.iyer@example.com");
        intent.putExtra("PRODUCT_PAYMENT_PHONE", "9812345678");
        intent.putExtra("PRODUCT_PAYMENT_DOB", "01-Jan-1990");
        intent.putExtra("PRODUCT_PAYMENT_AMOUNT", "12500");
        intent.putExtra("PREMIUM_FREQUENCY", "Annual");
        intent.putExtra("quoteId", "Q" + applicationId);
        intent.putExtra("is_combo", combo);
        return launch(PaymentActivity.class, intent);
    }

    /** Chooses SI on card and pays securely; returns the gateway screen the app starts. */
    private Intent payWithSiOnCard(PaymentActivity activity) {
        Fragment mode = activity.getSupportFragmentManager().findFragmentById(R.id.product_main_frame);
        assertNotNull(mode);
        ShadowActivity shadow = shadowOf(activity);
        // Screens started before this one (the launcher's next screen) are not the gateway.
        while (shadow.getNextStartedActivityForResult() != null) {
            // drained
        }
        mode.getView().findViewById(R.id.si_on_card_cardview).performClick();
        idleMain();
        mode.getView().findViewById(R.id.cvPaySecurely).performClick();
        waitFor(() -> shadow.peekNextStartedActivityForResult() != null);
        Intent gateway = shadow.peekNextStartedActivityForResult().intent;
        assertEquals(PaymentModesActivity.class.getName(), gateway.getComponent().getClassName());
        return gateway;
    }
}
