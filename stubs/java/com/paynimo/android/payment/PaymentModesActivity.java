/*
 * Stand-in for the Paynimo (Worldline) payment screen com.paynimo.android.payment.
 * PaymentModesActivity (proprietary SDK, not served). Billing: there is no payment gateway here,
 * so it always answers "not paid" - it finishes at once with RESULT_CANCELED, the SDK's answer when
 * the user leaves the screen - unless a test itself calls setTestPaymentSucceeds(true), in which
 * case it answers RESULT_OK with the "checkoutData" response filled in as a successful transaction
 * (status 0300, or 0200 for a PREAUTH/RESERVE request). Nothing in the app sets that flag.
 */
package com.paynimo.android.payment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.paynimo.android.payment.model.Checkout;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** Payment screen started for result with a "checkoutData" extra. */
public class PaymentModesActivity extends Activity {
    /** Result code the SDK uses for an error (extras "error_code", "error_description"). */
    public static final int RESULT_ERROR = -2;

    private static volatile boolean testPaymentSucceeds;

    /** For tests only: make the next payments answer paid (true) or not paid (false, the default). */
    public static void setTestPaymentSucceeds(boolean succeeds) {
        testPaymentSucceeds = succeeds;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Checkout checkout = (Checkout) getIntent().getSerializableExtra("checkoutData");
        if (checkout == null) {
            Intent error = new Intent();
            error.putExtra("error_code", "ERROR_PAYNIMO_001");
            error.putExtra("error_description", "Checkout data missing");
            setResult(RESULT_ERROR, error);
        } else if (testPaymentSucceeds) {
            fillSuccess(checkout);
            Intent result = new Intent();
            result.putExtra("checkoutData", checkout);
            setResult(RESULT_OK, result);
        } else {
            setResult(RESULT_CANCELED);
        }
        finish();
    }

    /** Fills the response the way a successful gateway answer reads. */
    private static void fillSuccess(Checkout checkout) {
        Checkout.Transaction request = checkout.getMerchantRequestPayload().getTransaction();
        boolean reserve = "PREAUTH".equalsIgnoreCase(request.getType()) && "RESERVE".equalsIgnoreCase(request.getSubType());
        Checkout.MerchantResponsePayload response = checkout.getMerchantResponsePayload();
        response.setMerchantTransactionIdentifier(request.getIdentifier());
        Checkout.PaymentTransaction transaction = response.getPaymentMethod().getPaymentTransaction();
        transaction.setStatusCode(reserve ? "0200" : "0300");
        transaction.setStatusMessage("SUCCESS");
        transaction.setAmount(request.getAmount());
        transaction.setIdentifier("TEST" + System.currentTimeMillis());
        transaction.setDateTime(new SimpleDateFormat("dd-MM-yyyy HH:mm:ss", Locale.US).format(new Date()));
    }
}
