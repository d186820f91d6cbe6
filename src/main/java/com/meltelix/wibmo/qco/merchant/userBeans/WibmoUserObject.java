/*
 * Gathers what a data pickup returns about one user: status code and description, customer id,
 * personal info, date of birth, mobile, payment type and card, and billing and shipping addresses.
 * The nested PersonalInfo, WibmoPayment and WibmoAddress objects are held by reference and each
 * may be null; isFoundData is the flag to test before reading the rest.
 */
package com.meltelix.wibmo.qco.merchant.userBeans;

public class WibmoUserObject {

    /**
     * False when the pickup reply carried no data (status other than "000").
     */
    private boolean foundData;

    private String statusCode;

    private String statusDesc;

    private String customerId;

    private PersonalInfo personalInfo;

    /**
     * The date of birth stays a string; no date format is parsed or checked here.
     */
    private String dobString;

    private String mobile;

    private String paymentType;

    private WibmoPayment payment;

    /**
     * Billing and shipping are separate references; setting the same WibmoAddress for both shares
     * one object, so a change through either getter shows in both.
     */
    private WibmoAddress billingAddress;

    private WibmoAddress shippingAddress;

    /**
     * A primitive, so a new object reports false until setFoundData(true) is called.
     */
    public boolean isFoundData() {
        return foundData;
    }

    public String getStatusCode() {
        return statusCode;
    }

    public String getStatusDesc() {
        return statusDesc;
    }

    public String getCustomerId() {
        return customerId;
    }

    public PersonalInfo getPersonalInfo() {
        return personalInfo;
    }

    public String getDobString() {
        return dobString;
    }

    public String getMobile() {
        return mobile;
    }

    public String getPaymentType() {
        return paymentType;
    }

    public WibmoPayment getPayment() {
        return payment;
    }

    public WibmoAddress getBillingAddress() {
        return billingAddress;
    }

    public WibmoAddress getShippingAddress() {
        return shippingAddress;
    }

    public void setFoundData(boolean foundData) {
        this.foundData = foundData;
    }

    public void setStatusCode(String statusCode) {
        this.statusCode = statusCode;
    }

    public void setStatusDesc(String statusDesc) {
        this.statusDesc = statusDesc;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public void setPersonalInfo(PersonalInfo personalInfo) {
        this.personalInfo = personalInfo;
    }

    public void setDobString(String dobString) {
        this.dobString = dobString;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setPaymentType(String paymentType) {
        this.paymentType = paymentType;
    }

    public void setPayment(WibmoPayment payment) {
        this.payment = payment;
    }

    public void setBillingAddress(WibmoAddress billingAddress) {
        this.billingAddress = billingAddress;
    }

    public void setShippingAddress(WibmoAddress shippingAddress) {
        this.shippingAddress = shippingAddress;
    }
}
