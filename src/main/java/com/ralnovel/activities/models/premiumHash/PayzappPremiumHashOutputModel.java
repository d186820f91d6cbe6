/*
 * Holds the reply to a hash-generation request on the PayZapp path. As in the other hash output
 * models, it pairs an "error" string with a "response" object. This response is flat: it has no
 * nested Hash class and exposes a single msgHash string together with app, id and transaction
 * identifiers and the two premium-mismatch values. Every field is a raw String copied straight
 * from its JSON key.
 */
package com.ralnovel.activities.models.premiumHash;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PayzappPremiumHashOutputModel {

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
     * Maps the object under the top-level "response" key. Unlike the PayU and Paynimo replies, it
     * carries its hash directly as msgHash rather than inside a nested object.
     */
    public class Response {

        @SerializedName("merAppId")
        @Expose
        private String merAppId;
        @SerializedName("merId")
        @Expose
        private String merId;
        @SerializedName("merTxnId")
        @Expose
        private String merTxnId;
        /**
         * The only hash in this reply. It is read from the "msgHash" key at the same level as the
         * identifiers.
         */
        @SerializedName("msgHash")
        @Expose
        private String msgHash;
        /**
         * The mismatch fields use the same JSON keys as the PayU reply, so both flows can read
         * them the same way.
         */
        @SerializedName("premium_mismatch_amount")
        @Expose
        private String premiumMismatchAmount;
        @SerializedName("premium_mismatch_status")
        @Expose
        private String premiumMismatchStatus;

        public String getMerAppId() {
            return merAppId;
        }

        public String getMerId() {
            return merId;
        }

        public String getMerTxnId() {
            return merTxnId;
        }

        public String getMsgHash() {
            return msgHash;
        }

        public String getPremiumMismatchAmount() {
            return premiumMismatchAmount;
        }

        public String getPremiumMismatchStatus() {
            return premiumMismatchStatus;
        }

        public void setMerAppId(String merAppId) {
            this.merAppId = merAppId;
        }

        public void setMerId(String merId) {
            this.merId = merId;
        }

        public void setMerTxnId(String merTxnId) {
            this.merTxnId = merTxnId;
        }

        public void setMsgHash(String msgHash) {
            this.msgHash = msgHash;
        }

        public void setPremiumMismatchAmount(String premiumMismatchAmount) {
            this.premiumMismatchAmount = premiumMismatchAmount;
        }

        public void setPremiumMismatchStatus(String premiumMismatchStatus) {
            this.premiumMismatchStatus = premiumMismatchStatus;
        }

    }
}
