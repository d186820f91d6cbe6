/*
 * Holds a parsed reply whose top level carries either a Response or an error string. Response
 * gathers the initial and revised amounts, the balance due and plan details. It also holds a list
 * of Reason code and description pairs, and a PaymentOptions object with two string entries. All
 * three nested classes are inner rather than static, so Java code that builds them needs an
 * enclosing instance, as in model.new Response(). Amounts stay as strings and must be parsed
 * before any arithmetic.
 */
package com.ralnovel.activities.models.applicationManagerModels.RateUp;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetRateUpResponseModel {

    @SerializedName("response")
    @Expose
    private Response response;
    @SerializedName("error")
    @Expose
    private String error;

    public String getError() {
        return error;
    }

    public Response getResponse() {
        return response;
    }

    public void setError(String error) {
        this.error = error;
    }

    public void setResponse(Response response) {
        this.response = response;
    }

    /**
     * Holds the two values Gson reads from "pay_zapp" and "pay_u". Either one is null when its key
     * is missing from payment_options.
     */
    public class PaymentOptions {

        @SerializedName("pay_zapp")
        @Expose
        private String payZapp;
        @SerializedName("pay_u")
        @Expose
        private String payU;

        public String getPayU() {
            return payU;
        }

        public String getPayZapp() {
            return payZapp;
        }

        public void setPayU(String payU) {
            this.payU = payU;
        }

        public void setPayZapp(String payZapp) {
            this.payZapp = payZapp;
        }

    }

    /**
     * One entry of the reasons list: a code read from "reasoncd" and its text read from
     * "reasondesc".
     */
    public class Reason {

        @SerializedName("reasoncd")
        @Expose
        private String reasoncd;
        @SerializedName("reasondesc")
        @Expose
        private String reasondesc;

        public String getReasoncd() {
            return reasoncd;
        }

        public String getReasondesc() {
            return reasondesc;
        }

        public void setReasoncd(String reasoncd) {
            this.reasoncd = reasoncd;
        }

        public void setReasondesc(String reasondesc) {
            this.reasondesc = reasondesc;
        }

    }

    public class Response {

        /**
         * This is a primitive boolean, so a reply without "is_payment_processing" leaves it false.
         * By contrast isRateUp is boxed and stays null when "is_rate_up" is missing.
         */
        @SerializedName("is_payment_processing")
        @Expose
        private boolean isPaymentProcessing;
        /**
         * Null when the reply lacks "payment_options", so check it before calling getPayU or
         * getPayZapp.
         */
        @SerializedName("payment_options")
        @Expose
        private PaymentOptions paymentOptions;
        @SerializedName("message")
        @Expose
        private String message;
        @SerializedName("is_rate_up")
        @Expose
        private Boolean isRateUp;
        /**
         * Set to null, so a reply without "reasons" yields null from getReasons() rather than an
         * empty list. Check for null before iterating.
         */
        @SerializedName("reasons")
        @Expose
        private java.util.List<Reason> reasons = null;
        /**
         * Amount strings such as "1200.50" must be parsed, for example with new BigDecimal, before
         * initial and revised values can be compared.
         */
        @SerializedName("balance_payment")
        @Expose
        private String balancePayment;
        @SerializedName("initial_amount")
        @Expose
        private String initialAmount;
        @SerializedName("revised_amount")
        @Expose
        private String revisedAmount;
        @SerializedName("revised_type")
        @Expose
        private String revisedType;
        @SerializedName("periodicity")
        @Expose
        private String periodicity;
        @SerializedName("policy_term")
        @Expose
        private String policyTerm;
        @SerializedName("plan_name")
        @Expose
        private String planName;

        public String getBalancePayment() {
            return balancePayment;
        }

        public String getInitialAmount() {
            return initialAmount;
        }

        /**
         * Returns the boxed value. Writing if (getIsRateUp()) throws a NullPointerException when
         * the key was absent, whereas Boolean.TRUE.equals(getIsRateUp()) treats the missing key as
         * false.
         */
        public Boolean getIsRateUp() {
            return isRateUp;
        }

        public String getMessage() {
            return message;
        }

        public PaymentOptions getPaymentOptions() {
            return paymentOptions;
        }

        public String getPeriodicity() {
            return periodicity;
        }

        public String getPlanName() {
            return planName;
        }

        public String getPolicyTerm() {
            return policyTerm;
        }

        public java.util.List<Reason> getReasons() {
            return reasons;
        }

        public String getRevisedAmount() {
            return revisedAmount;
        }

        public String getRevisedType() {
            return revisedType;
        }

        /**
         * Its setter is named setPaymentProcessing, not setIsPaymentProcessing, unlike the boxed
         * isRateUp pair.
         */
        public boolean isPaymentProcessing() {
            return isPaymentProcessing;
        }

        public void setBalancePayment(String balancePayment) {
            this.balancePayment = balancePayment;
        }

        public void setInitialAmount(String initialAmount) {
            this.initialAmount = initialAmount;
        }

        public void setIsRateUp(Boolean isRateUp) {
            this.isRateUp = isRateUp;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public void setPaymentOptions(PaymentOptions paymentOptions) {
            this.paymentOptions = paymentOptions;
        }

        public void setPaymentProcessing(boolean paymentProcessing) {
            isPaymentProcessing = paymentProcessing;
        }

        public void setPeriodicity(String periodicity) {
            this.periodicity = periodicity;
        }

        public void setPlanName(String planName) {
            this.planName = planName;
        }

        public void setPolicyTerm(String policyTerm) {
            this.policyTerm = policyTerm;
        }

        public void setReasons(java.util.List<Reason> reasons) {
            this.reasons = reasons;
        }

        public void setRevisedAmount(String revisedAmount) {
            this.revisedAmount = revisedAmount;
        }

        public void setRevisedType(String revisedType) {
            this.revisedType = revisedType;
        }

    }
}
