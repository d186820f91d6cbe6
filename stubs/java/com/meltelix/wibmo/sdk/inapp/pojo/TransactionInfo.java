/*
 * Stand-in for the Wibmo (PayZapp) in-app payment SDK com.meltelix.wibmo.sdk (proprietary, not
 * served): the request/response beans and the calls the app makes. No payment is made.
 */
package com.meltelix.wibmo.sdk.inapp.pojo;

import java.io.Serializable;

/** TransactionInfo of an in-app payment. */
public class TransactionInfo implements Serializable {
    private static final long serialVersionUID = 1L;
    private String txnAmount;
    private String txnCurrency;
    private String[] supportedPaymentType;
    private String txnDesc;
    private String merAppData;
    private String merDataField;
    private String merTxnId;

    public String getTxnAmount() {
        return txnAmount;
    }

    public void setTxnAmount(String txnAmount) {
        this.txnAmount = txnAmount;
    }

    public String getTxnCurrency() {
        return txnCurrency;
    }

    public void setTxnCurrency(String txnCurrency) {
        this.txnCurrency = txnCurrency;
    }

    public String[] getSupportedPaymentType() {
        return supportedPaymentType;
    }

    public void setSupportedPaymentType(String[] supportedPaymentType) {
        this.supportedPaymentType = supportedPaymentType;
    }

    public String getTxnDesc() {
        return txnDesc;
    }

    public void setTxnDesc(String txnDesc) {
        this.txnDesc = txnDesc;
    }

    public String getMerAppData() {
        return merAppData;
    }

    public void setMerAppData(String merAppData) {
        this.merAppData = merAppData;
    }

    public String getMerDataField() {
        return merDataField;
    }

    public void setMerDataField(String merDataField) {
        this.merDataField = merDataField;
    }

    public String getMerTxnId() {
        return merTxnId;
    }

    public void setMerTxnId(String merTxnId) {
        this.merTxnId = merTxnId;
    }
}

