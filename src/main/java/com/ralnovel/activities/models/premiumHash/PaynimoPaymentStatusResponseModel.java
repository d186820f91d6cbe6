/*
 * Holds a payment status reply read from JSON. The top level has the keys "error" and "response",
 * and the nested Response carries a transaction id under "txn_id" and a success flag under
 * "success".
 */
package com.ralnovel.activities.models.premiumHash;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PaynimoPaymentStatusResponseModel {

    @SerializedName("error")
    @Expose

    private String error;
    /**
     * The field has the same name as its type, so in the setter the bare name Response on the left
     * of the assignment resolves to this field, not to the class.
     */
    @SerializedName("response")
    @Expose
    private Response Response;

    public String getError() {
        return error;
    }

    public Response getResponse() {
        return Response;
    }

    public void setError(String error) {
        this.error = error;
    }

    public void setResponse(Response response) {
        Response = response;
    }

    /**
     * Maps the object found under the top-level "response" key.
     */
    class Response {
        @SerializedName("txn_id")
        @Expose
        private String transactionId;
        @SerializedName("success")
        @Expose
        private Boolean successFlag;

        private Response() {}

        public Boolean getSuccessFlag() {
            return successFlag;
        }

        public String getTransactionId() {
            return transactionId;
        }

        public void setSuccessFlag(Boolean successFlag) {
            this.successFlag = successFlag;
        }

        public void setTransactionId(String transactionId) {
            this.transactionId = transactionId;
        }

    }

}
