/*
 * Stand-in for the PayU India SDK (com.payu.india:payu-sdk, not served): the models and hooks the
 * payment fragments use. No payment is made or sent anywhere.
 */
package com.payu.india.CallBackHandler;

import com.payu.india.Interfaces.OneClickPaymentListener;

/** Where the payment UI finds the merchant's one-click hash listener. */
public class OnetapCallback {
    private static OneClickPaymentListener oneTapCallback;

    public static OneClickPaymentListener getOneTapCallback() {
        return oneTapCallback;
    }

    public static void setOneTapCallback(OneClickPaymentListener callback) {
        oneTapCallback = callback;
    }
}
