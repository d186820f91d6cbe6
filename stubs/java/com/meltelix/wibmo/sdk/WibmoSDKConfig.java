/*
 * Stand-in for the Wibmo (PayZapp) in-app payment SDK com.meltelix.wibmo.sdk (proprietary, not
 * served): the request/response beans and the calls the app makes. No payment is made.
 */
package com.meltelix.wibmo.sdk;

/** Which Wibmo server the SDK talks to. */
public class WibmoSDKConfig {
    private static String wibmoDomain = "https://wallet.wibmo.com";

    public static String getWibmoDomain() {
        return wibmoDomain;
    }

    public static void setWibmoDomain(String domain) {
        wibmoDomain = domain;
    }
}
