/*
 * Stand-in for the Wibmo (PayZapp) in-app payment SDK com.meltelix.wibmo.sdk (proprietary, not
 * served): the request/response beans and the calls the app makes. No payment is made.
 */
package com.meltelix.wibmo.sdk.inapp;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.meltelix.wibmo.sdk.WibmoSDK;
import com.meltelix.wibmo.sdk.inapp.pojo.TransactionInfo;
import com.meltelix.wibmo.sdk.inapp.pojo.WPayInitRequest;
import com.meltelix.wibmo.sdk.inapp.pojo.WPayResponse;

/**
 * The PayZapp payment screen. Billing: there is no wallet here, so it always answers "not paid" -
 * RESULT_CANCELED with ResCode "204" (transaction abandoned by the user) - unless a test itself
 * calls setTestPaymentSucceeds(true); then RESULT_OK with a WPayResponse (ResCode "000"). Nothing in
 * the app sets that flag.
 */
public class InAppBrowserActivity extends Activity {
    private static volatile boolean testPaymentSucceeds;

    /** For tests only: make the next payments answer paid (true) or not paid (false, the default). */
    public static void setTestPaymentSucceeds(boolean succeeds) {
        testPaymentSucceeds = succeeds;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WPayInitRequest request = (WPayInitRequest) getIntent().getSerializableExtra(WibmoSDK.EXTRA_W_PAY_INIT_REQUEST);
        Intent result = new Intent();
        if (testPaymentSucceeds && request != null) {
            TransactionInfo transaction = request.getTransactionInfo();
            WPayResponse response = new WPayResponse();
            response.setResCode("000");
            response.setResDesc("SUCCESS");
            response.setWibmoTxnId("W" + System.currentTimeMillis());
            response.setDataPickUpCode("D" + Long.toHexString(System.nanoTime()));
            response.setMerTxnId(transaction.getMerTxnId());
            response.setMerAppData(transaction.getMerAppData());
            result.putExtra(WibmoSDK.EXTRA_W_PAY_RESPONSE, response);
            result.putExtra("ResCode", response.getResCode());
            result.putExtra("ResDesc", response.getResDesc());
            setResult(RESULT_OK, result);
        } else {
            result.putExtra("ResCode", "204");
            result.putExtra("ResDesc", "Transaction abandoned by user");
            setResult(RESULT_CANCELED, result);
        }
        finish();
    }
}
