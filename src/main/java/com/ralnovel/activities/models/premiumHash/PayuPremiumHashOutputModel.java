/*
 * Holds the reply to a hash-generation request on the PayU path. An "error" string sits beside a
 * "response" object that carries a key, a transaction id, two premium-mismatch values and a nested
 * Hash. The Hash holds two separate hash strings, one for the payment and one for the
 * payment-related details. Callers reach both through response.getHash(), so a reply without a
 * "hash" object leaves that call returning null.
 */
package com.ralnovel.activities.models.premiumHash;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PayuPremiumHashOutputModel {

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
     * Maps response.hash. Each of its two strings is filled from its own JSON key, and a key that
     * is missing leaves the matching field null.
     */
    public class Hash {

        @SerializedName("payment_hash")
        @Expose
        private String paymentHash;
        @SerializedName("payment_related_details_hash")
        @Expose
        private String paymentRelatedDetailsHash;

        public String getPaymentHash() {
            return paymentHash;
        }

        public String getPaymentRelatedDetailsHash() {
            return paymentRelatedDetailsHash;
        }

        public void setPaymentHash(String paymentHash) {
            this.paymentHash = paymentHash;
        }

        public void setPaymentRelatedDetailsHash(String paymentRelatedDetailsHash) {
            this.paymentRelatedDetailsHash = paymentRelatedDetailsHash;
        }

    }

    /**
     * Maps the object under the top-level "response" key, with the hash nested one level deeper
     * under "hash".
     */
    public class Response {

        @SerializedName("hash")
        @Expose
        private Hash hash;
        @SerializedName("key")
        @Expose
        private String key;
        /**
         * Both mismatch values are raw strings. Neither is converted to a number or a boolean
         * here, so the caller must interpret them.
         */
        @SerializedName("premium_mismatch_amount")
        @Expose
        private String premiumMismatchAmount;
        @SerializedName("premium_mismatch_status")
        @Expose
        private String premiumMismatchStatus;
        /**
         * The transaction id uses the key "txnid", the same key the Paynimo hash reply uses.
         */
        @SerializedName("txnid")
        @Expose
        private String txnid;

        public Hash getHash() {
            return hash;
        }

        public String getKey() {
            return key;
        }

        public String getPremiumMismatchAmount() {
            return premiumMismatchAmount;
        }

        public String getPremiumMismatchStatus() {
            return premiumMismatchStatus;
        }

        public String getTxnid() {
            return txnid;
        }

        public void setHash(Hash hash) {
            this.hash = hash;
        }

        public void setKey(String key) {
            this.key = key;
        }

        public void setPremiumMismatchAmount(String premiumMismatchAmount) {
            this.premiumMismatchAmount = premiumMismatchAmount;
        }

        public void setPremiumMismatchStatus(String premiumMismatchStatus) {
            this.premiumMismatchStatus = premiumMismatchStatus;
        }

        public void setTxnid(String txnid) {
            this.txnid = txnid;
        }

    }
}
