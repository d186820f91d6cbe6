/*
 * Collects every value of a merchant init request as plain strings: the endpoint domain, app
 * credentials, transaction amount, currency and description, return URL and location codes, plus
 * the message hash once it is computed. Setters only store what they are given, so callers fill
 * each field themselves and a null stays null.
 */
package com.meltelix.wibmo.qco.merchant;

public class MerchantInitRequest {

    private String wibmoDomainUrl;

    private String appID;

    private String appSecretKey;

    private String appTxnId;

    private String appData;

    private String reqType;

    private String msg;

    /**
     * Amounts are text, not numbers: txnAmt and displayAmt are kept exactly as set, with no
     * parsing, scaling or check that the two agree.
     */
    private String txnAmt;

    private String displayAmt;

    private String txnCurrency;

    private String txnDesc;

    /**
     * dataReq and supportedPaymentType are free strings; this class defines no allowed values for
     * them.
     */
    private String dataReq;

    private String supportedPaymentType;

    private String returnUrl;

    private String zipCode;

    private String countryCode;

    /**
     * Set by WibmoMerchantUtility.generateInitReqHash.
     */
    private String initReqMsgHash;

    /**
     * Returned exactly as set; no trailing slash is added or removed here.
     */
    public String getWibmoDomainUrl() {
        return wibmoDomainUrl;
    }

    public String getAppID() {
        return appID;
    }

    public String getAppSecretKey() {
        return appSecretKey;
    }

    public String getAppTxnId() {
        return appTxnId;
    }

    public String getAppData() {
        return appData;
    }

    public String getReqType() {
        return reqType;
    }

    public String getMsg() {
        return msg;
    }

    public String getTxnAmt() {
        return txnAmt;
    }

    public String getDisplayAmt() {
        return displayAmt;
    }

    public String getTxnCurrency() {
        return txnCurrency;
    }

    public String getTxnDesc() {
        return txnDesc;
    }

    public String getDataReq() {
        return dataReq;
    }

    public String getSupportedPaymentType() {
        return supportedPaymentType;
    }

    public String getReturnUrl() {
        return returnUrl;
    }

    public String getZipCode() {
        return zipCode;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public String getInitReqMsgHash() {
        return initReqMsgHash;
    }

    public void setWibmoDomainUrl(String wibmoDomainUrl) {
        this.wibmoDomainUrl = wibmoDomainUrl;
    }

    public void setAppID(String appID) {
        this.appID = appID;
    }

    public void setAppSecretKey(String appSecretKey) {
        this.appSecretKey = appSecretKey;
    }

    public void setAppTxnId(String appTxnId) {
        this.appTxnId = appTxnId;
    }

    public void setAppData(String appData) {
        this.appData = appData;
    }

    public void setReqType(String reqType) {
        this.reqType = reqType;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setTxnAmt(String txnAmt) {
        this.txnAmt = txnAmt;
    }

    public void setDisplayAmt(String displayAmt) {
        this.displayAmt = displayAmt;
    }

    public void setTxnCurrency(String txnCurrency) {
        this.txnCurrency = txnCurrency;
    }

    public void setTxnDesc(String txnDesc) {
        this.txnDesc = txnDesc;
    }

    public void setDataReq(String dataReq) {
        this.dataReq = dataReq;
    }

    public void setSupportedPaymentType(String supportedPaymentType) {
        this.supportedPaymentType = supportedPaymentType;
    }

    public void setReturnUrl(String returnUrl) {
        this.returnUrl = returnUrl;
    }

    public void setZipCode(String zipCode) {
        this.zipCode = zipCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    /**
     * Stores the hash as given; no other setter recomputes or clears it, so it must be set again
     * after any edit to the fields it was built from.
     */
    public void setInitReqMsgHash(String initReqMsgHash) {
        this.initReqMsgHash = initReqMsgHash;
    }
}
