/*
 * Stand-in for PayU's payment-options screen com.payu.payuui.Activity.PayUBaseActivity (the UI
 * module of PayU's sample app; no artifact). Billing: there is no PayU here, so it always answers
 * "not paid" - it finishes at once with RESULT_CANCELED (the user left without paying) - unless a
 * test itself calls setTestPaymentSucceeds(true), in which case it answers RESULT_OK with a
 * "payu_response"/"result" text as PayU does. Nothing in the app sets that flag.
 */
package com.payu.payuui.Activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.payu.india.Model.PaymentParams;

/** Payment options screen; started for result by the payment fragments (request code 100). */
public class PayUBaseActivity extends Activity {
    private static volatile boolean testPaymentSucceeds;

    /** For tests only: make the next payments answer paid (true) or not paid (false, the default). */
    public static void setTestPaymentSucceeds(boolean succeeds) {
        testPaymentSucceeds = succeeds;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (testPaymentSucceeds) {
            PaymentParams params = getIntent().getParcelableExtra("payment_params");
            String txnId = params != null ? params.getTxnId() : null;
            String amount = params != null ? params.getAmount() : getIntent().getStringExtra("paymentAmount");
            String response = "{\"status\":\"success\",\"txnid\":\"" + txnId + "\",\"amount\":\"" + amount + "\"}";
            Intent result = new Intent();
            result.putExtra("payu_response", response);
            result.putExtra("result", response);
            setResult(RESULT_OK, result);
        } else {
            setResult(RESULT_CANCELED);
        }
        finish();
    }
}
