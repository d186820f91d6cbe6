/*
 * Holds a parsed reply in two parts. Gson maps the JSON key "response" onto the nested Response
 * object and "error" onto a plain string. Response carries five plan values, each kept as text.
 * Callers read getResponse() and then its getters, and nothing here checks which of the two keys
 * was filled.
 */
package com.ralnovel.activities.models.applicationManagerModels.PCVC;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ApplicationDetailsOutputModel {

    @SerializedName("response")
    @Expose
    private ApplicationDetailsOutputModel.Response response;
    @SerializedName("error")
    @Expose
    private String error;

    public String getError() {
        return error;
    }

    public ApplicationDetailsOutputModel.Response getResponse() {
        return response;
    }


    public void setError(String error) {
        this.error = error;
    }

    public void setResponse(ApplicationDetailsOutputModel.Response response) {
        this.response = response;
    }

    /**
     * Response is an inner class, not a static one, so Java code can only create it through an
     * outer instance, as outer.new Response(). A reply without a "response" key leaves
     * getResponse() returning null, so check it before calling these getters.
     */
    public class Response {

        /**
         * Amounts and terms arrive as strings. A caller must parse them before comparing or
         * adding, for example Integer.parseInt turning "20" into 20.
         */
        @SerializedName("premium_amount")
        @Expose
        private String premiumAmount;
        @SerializedName("sum_assured")
        @Expose
        private String sumAssured;
        @SerializedName("premium_paying_term")
        @Expose
        private String premiumPayingTerm;
        @SerializedName("policy_term")
        @Expose
        private String policyTerm;
        @SerializedName("plan_name")
        @Expose
        private String planName;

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
