/*
 * Holds the reply to a hash-generation request on the Paynimo path. Like the other hash output
 * models, it pairs an "error" string with a "response" object. Here the response is flat and
 * carries account, device, scheduling and amount details plus a key and transaction id. The one
 * nested object, Hash, sits under response.hash and holds only a payment hash. Every value stays a
 * raw String, so no conversion or validation happens here. Callers read error and response and
 * then drill into response.getHash() for the hash string.
 */
package com.ralnovel.activities.models.premiumHash;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PaynimoPremiumHashOutputModel {

    /**
     * Maps the top-level "error" key. It stays null when the reply has no such key, independently
     * of whether response is present.
     */
    @SerializedName("error")
    @Expose
    private String error;
    @SerializedName("response")
    @Expose
    private Response response;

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
     * Maps the object under response.hash. Unlike the PayU variant, which also carries
     * payment_related_details_hash, this one holds only payment_hash.
     */
    public class Hash {

        @SerializedName("payment_hash")
        @Expose
        private String paymentHash;

        public String getPaymentHash() {
            return paymentHash;
        }

        public void setPaymentHash(String paymentHash) {
            this.paymentHash = paymentHash;
        }

    }

    public class Response {

        @SerializedName("amountType")
        @Expose
        private String amountType;
        @SerializedName("consumerId")
        @Expose
        private String consumerId;
        /**
         * Both debit dates are kept as the server's raw strings and are never parsed here. Any
         * date arithmetic or comparison needs the caller to parse them in whatever format the
         * server sends.
         */
        @SerializedName("debit_end_date")
        @Expose
        private String debitEndDate;
        @SerializedName("debit_start_date")
        @Expose
        private String debitStartDate;
        @SerializedName("deviceId")
        @Expose
        private String deviceId;
        @SerializedName("frequency")
        @Expose
        private String frequency;
        /**
         * This is null when the reply has no "hash" object, so getHash().getPaymentHash() needs a
         * null check first.
         */
        @SerializedName("hash")
        @Expose
        private Hash hash;
        @SerializedName("key")
        @Expose
        private String key;
        /**
         * The amount stays a String, so comparing it numerically with a premium means the caller
         * must parse it and handle a non-numeric value.
         */
        @SerializedName("maxAmount")
        @Expose
        private String maxAmount;
        @SerializedName("schemeCode")
        @Expose
        private String schemeCode;
        /**
         * Bound to "txnid" without an underscore, unlike the "txn_id" key in the payment status
         * reply.
         */
        @SerializedName("txnid")
        @Expose
        private String txnid;

        public String getAmountType() {
            return amountType;
        }

        public String getConsumerId() {
            return consumerId;
        }

        public String getDebitEndDate() {
            return debitEndDate;
        }

        public String getDebitStartDate() {
            return debitStartDate;
        }

        public String getDeviceId() {
            return deviceId;
        }

        public String getFrequency() {
            return frequency;
        }

        public Hash getHash() {
            return hash;
        }

        public String getKey() {
            return key;
        }

        public String getMaxAmount() {
            return maxAmount;
        }

        public String getSchemeCode() {
            return schemeCode;
        }

        public String getTxnid() {
            return txnid;
        }

        public void setAmountType(String amountType) {
            this.amountType = amountType;
        }

        public void setConsumerId(String consumerId) {
            this.consumerId = consumerId;
        }

        public void setDebitEndDate(String debitEndDate) {
            this.debitEndDate = debitEndDate;
        }

        public void setDebitStartDate(String debitStartDate) {
            this.debitStartDate = debitStartDate;
        }

        public void setDeviceId(String deviceId) {
            this.deviceId = deviceId;
        }

        public void setFrequency(String frequency) {
            this.frequency = frequency;
        }

        public void setHash(Hash hash) {
            this.hash = hash;
        }

        public void setKey(String key) {
            this.key = key;
        }

        public void setMaxAmount(String maxAmount) {
            this.maxAmount = maxAmount;
        }

        public void setSchemeCode(String schemeCode) {
            this.schemeCode = schemeCode;
        }

        public void setTxnid(String txnid) {
            this.txnid = txnid;
        }

    }

}
