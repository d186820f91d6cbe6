/*
 * Gson model for a policy-deletion reply: an error text and a nested response with a status flag
 * and a data string. Two fields without annotations, the resend flag and the nested policyNo, have
 * no JSON key of their own and are set through their setters.
 */
package com.ralnovel.activities.models.myAccount;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DeleteHdfcPolicyResponseBody {

    @SerializedName("error")
    @Expose
    private String error;

    @SerializedName("response")
    @Expose
    private Response response;

    private boolean isResendApiResponse;


    public String getError() {
        return error;
    }

    public Response getResponse() {
        return response;
    }

    public boolean isResendApiResponse() {
        return isResendApiResponse;
    }

    public void setError(String error) {
        this.error = error;
    }

    public void setResendApiResponse(boolean resendApiResponse) {
        isResendApiResponse = resendApiResponse;
    }

    public void setResponse(Response response) {
        this.response = response;
    }

    public class Response {

        /**
         * A Boolean object, so a missing status stays null, and unboxing that null into a boolean
         * would throw.
         */
        @SerializedName("status")
        @Expose
        private Boolean status;

        @SerializedName("data")
        @Expose
        private String data;

        private String policyNo;

        public String getData() {
            return data;
        }

        public String getPolicyNo() {
            return policyNo;
        }

        public Boolean getStatus() {
            return status;
        }

        public void setData(String data) {
            this.data = data;
        }

        public void setPolicyNo(String policyNo) {
            this.policyNo = policyNo;
        }

        public void setStatus(Boolean status) {
            this.status = status;
        }
    }
}
