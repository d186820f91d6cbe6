/*
 * Holds a parsed reply with the values a PayU payment step needs: a transaction id from "txnid", a
 * "key" string and a Hash holding two hash strings. The top level carries either that Response or
 * an "error" string. Callers check getResponse() for null before reading getHash(), which is
 * itself null when "hash" is absent.
 */
package com.ralnovel.activities.models.applicationManagerModels.RateUp;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RateUpPayUOutputModel {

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
     * Inner class that holds the two hash strings exactly as received; nothing here computes or
     * checks them.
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

    public class Response {

        @SerializedName("hash")
        @Expose
        private Hash hash;
        /**
         * The field and its accessor keep the spelling txnid (getTxnid), unlike the camelCase
         * names used for the hash fields.
         */
        @SerializedName("txnid")
        @Expose
        private String txnid;
        @SerializedName("key")
        @Expose
        private String key;

        public Hash getHash() {
            return hash;
        }

        public String getKey() {
            return key;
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

        public void setTxnid(String txnid) {
            this.txnid = txnid;
        }

    }
}
