/*
 * Stand-in for the Wibmo (PayZapp) in-app payment SDK com.meltelix.wibmo.sdk (proprietary, not
 * served): the request/response beans and the calls the app makes. No payment is made.
 */
package com.meltelix.wibmo.sdk.inapp.pojo;

import java.io.Serializable;

/** CustomerInfo of an in-app payment. */
public class CustomerInfo implements Serializable {
    private static final long serialVersionUID = 1L;
    private String custEmail;
    private String custName;
    private String custDob;
    private String custMobile;

    public String getCustEmail() {
        return custEmail;
    }

    public void setCustEmail(String custEmail) {
        this.custEmail = custEmail;
    }

    public String getCustName() {
        return custName;
    }

    public void setCustName(String custName) {
        this.custName = custName;
    }

    public String getCustDob() {
        return custDob;
    }

    public void setCustDob(String custDob) {
        this.custDob = custDob;
    }

    public String getCustMobile() {
        return custMobile;
    }

    public void setCustMobile(String custMobile) {
        this.custMobile = custMobile;
    }
}

