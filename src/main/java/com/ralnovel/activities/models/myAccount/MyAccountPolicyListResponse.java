/*
 * Gson model for a policy list reply: an error text and a list of policy entries, each giving
 * policy number, client id, first and last name, email, mobile number, product name and birth date
 * as strings. An extra apiIdentifier has no JSON key and defaults to 0 until setApiIdentifier is
 * called.
 */
package com.ralnovel.activities.models.myAccount;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MyAccountPolicyListResponse {

    @SerializedName("error")
    @Expose
    private String error;

    /**
     * Starts null rather than empty, so getResponse returns null when the JSON has no response
     * key; check before iterating.
     */
    @SerializedName("response")
    @Expose
    private List<Response> response = null;

    private int apiIdentifier;

    public int getApiIdentifier() {
        return apiIdentifier;
    }

    public String getError() {
        return error;
    }

    public List<Response> getResponse() {
        return response;
    }

    public void setApiIdentifier(int apiIdentifier) {
        this.apiIdentifier = apiIdentifier;
    }

    public void setError(String error) {
        this.error = error;
    }

    public void setResponse(List<Response> response) {
        this.response = response;
    }

    /**
     * Non-static inner class, so each entry is tied to an enclosing response object; several Java
     * field names differ from the JSON keys they map.
     */
    public class Response {

        @SerializedName("policy_policynumber")
        @Expose
        private String policyNumber;

        @SerializedName("policy_clientid")
        @Expose
        private String clientId;

        @SerializedName("first_name")
        @Expose
        private String firstName;

        @SerializedName("last_name")
        @Expose
        private String lastName;

        /**
         * JSON key email_addr maps to emailId, and mobile_num below maps to mobileNo.
         */
        @SerializedName("email_addr")
        @Expose
        private String emailId;

        @SerializedName("mobile_num")
        @Expose
        private String mobileNo;

        @SerializedName("productname")
        @Expose
        private String productName;

        /**
         * Birth date is kept as raw text, and no date parsing happens here.
         */
        @SerializedName("birth_date")
        @Expose
        private String birthDate;

        public String getBirthDate() {
            return birthDate;
        }

        public String getClientId() {
            return clientId;
        }

        public String getEmailId() {
            return emailId;
        }

        public String getFirstName() {
            return firstName;
        }

        public String getLastName() {
            return lastName;
        }

        public String getMobileNo() {
            return mobileNo;
        }

        public String getPolicyNumber() {
            return policyNumber;
        }

        public String getProductName() {
            return productName;
        }

        public void setBirthDate(String birthDate) {
            this.birthDate = birthDate;
        }

        public void setClientId(String clientId) {
            this.clientId = clientId;
        }

        public void setEmailId(String emailId) {
            this.emailId = emailId;
        }

        public void setFirstName(String firstName) {
            this.firstName = firstName;
        }

        public void setLastName(String lastName) {
            this.lastName = lastName;
        }

        public void setMobileNo(String mobileNo) {
            this.mobileNo = mobileNo;
        }

        public void setPolicyNumber(String policyNumber) {
            this.policyNumber = policyNumber;
        }

        public void setProductName(String productName) {
            this.productName = productName;
        }
    }
}
