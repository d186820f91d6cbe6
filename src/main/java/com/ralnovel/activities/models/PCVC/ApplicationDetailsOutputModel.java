/*
 * Holds the decoded reply for an application's plan details. Gson fills error from the "error" key
 * and response from the nested "response" object. That object carries the plan name, the policy
 * term, the premium amount, the premium paying term and the sum assured. Callers read error and
 * response from the same instance, and each is null when its key is missing from the JSON.
 */
package com.ralnovel.activities.models.PCVC;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ApplicationDetailsOutputModel {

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
     * Non-static inner class, so each instance holds a hidden reference to an enclosing
     * ApplicationDetailsOutputModel. Every value here stays the string the server sent, so a
     * caller must parse amounts and terms before doing any arithmetic.
     */
    public class Response {

        @SerializedName("plan_name")
        @Expose
        private String planName;
        @SerializedName("policy_term")
        @Expose
        private String policyTerm;
        @SerializedName("premium_amount")
        @Expose
        private String premiumAmount;
        @SerializedName("premium_paying_term")
        @Expose
        private String premiumPayingTerm;
        @SerializedName("sum_assured")
        @Expose
        private String sumAssured;

        public String getPlanName() {
            return planName;
        }

        public String getPolicyTerm() {
            return policyTerm;
        }

        public String getPremiumAmount() {
            return premiumAmount;
        }

        public String getPremiumPayingTerm() {
            return premiumPayingTerm;
        }

        public String getSumAssured() {
            return sumAssured;
        }

        public void setPlanName(String planName) {
            this.planName = planName;
        }

        public void setPolicyTerm(String policyTerm) {
            this.policyTerm = policyTerm;
        }

        public void setPremiumAmount(String premiumAmount) {
            this.premiumAmount = premiumAmount;
        }

        public void setPremiumPayingTerm(String premiumPayingTerm) {
            this.premiumPayingTerm = premiumPayingTerm;
        }

        public void setSumAssured(String sumAssured) {
            this.sumAssured = sumAssured;
        }

    }
}
