/*
 * Stand-in for the PayU India SDK (com.payu.india:payu-sdk, not served): the models and hooks the
 * payment fragments use. No payment is made or sent anywhere.
 */
package com.payu.india.Payu;

import android.content.Context;

/** Holds the application context for the SDK. */
public class Payu {
    private static Payu instance;
    private final Context context;

    private Payu(Context context) {
        this.context = context;
    }

    public static synchronized Payu setInstance(Context context) {
        instance = new Payu(context.getApplicationContext() != null ? context.getApplicationContext() : context);
        return instance;
    }

    public static synchronized Payu getInstance() {
        return instance;
    }

    public Context getContext() {
        return context;
    }
}
