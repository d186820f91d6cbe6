/*
 * Stand-in for the Wibmo (PayZapp) in-app payment SDK com.meltelix.wibmo.sdk (proprietary, not
 * served): the request/response beans and the calls the app makes. No payment is made.
 */
package com.meltelix.wibmo.sdk.inapp.pojo;

import java.io.Serializable;

/** MerchantInfo of an in-app payment. */
public class MerchantInfo implements Serializable {
    private static final long serialVersionUID = 1L;
    private String merCountryCode;
    private String merAppId;
    private String merId;

    public String getMerCountryCode() {
        return merCountryCode;
    }

    public void setMerCountryCode(String merCountryCode) {
        this.merCountryCode = merCountryCode;
    }

    public String getMerAppId() {
        return merAppId;
    }

    public void setMerAppId(String merAppId) {
        this.merAppId = merAppId;
    }

    public String getMerId() {
        return merId;
    }

    public void setMerId(String merId) {
        this.merId = merId;
    }
}

