/*
 * Stand-in for the PayU India SDK (com.payu.india:payu-sdk, not served): the models and hooks the
 * payment fragments use. No payment is made or sent anywhere.
 */
package com.payu.india.Interfaces;

import java.util.HashMap;

/** Merchant-side storage of one-click (stored card) hashes, called by the payment UI. */
public interface OneClickPaymentListener {
    void getOneClickHash(String cardToken, String merchantKey, String userCredential);

    void saveOneClickHash(String cardToken, String oneClickHash);

    HashMap<String, String> getAllOneClickHash(String userCredential);

    void deleteOneClickHash(String cardToken, String userCredential);
}
