/*
 * Decodes a policy details reply in three levels. The outer object holds "error" and a Response,
 * the Response's "message" key is an array of HdfcPolicyDetails, and each of those groups one
 * policy's payment history, core details and lists of nominees, riders and life assured persons.
 * Callers walk getResponse().getHdfcPolicyDetails() and then read each entry's parts; any level
 * may be null when its key is missing.
 */
package com.ralnovel.activities.models.accounts.accountpolicylist;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class HdfcPolicyResponsModel {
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
     * Maps the JSON key "message" to a list of policy entries rather than to text.
     */
    public class Response {

        /**
         * Built with new, the list starts empty, and the setter swaps in the caller's list without
         * copying it.
         */
        @SerializedName("message")
        @Expose
        private List<HdfcPolicyDetails> hdfcPolicyDetails = new ArrayList<>();

        public List<HdfcPolicyDetails> getHdfcPolicyDetails() {
            return hdfcPolicyDetails;
        }

        public void setHdfcPolicyDetails(List<HdfcPolicyDetails> hdfcPolicyDetails) {
            this.hdfcPolicyDetails = hdfcPolicyDetails;
        }

    }

    /**
     * One policy's full record. Nominee, rider and life-assured data are lists because a policy
     * may carry several of each, while payment history and core details are single objects.
     */
    public class HdfcPolicyDetails {

        /**
         * PaymentHistory declares no fields, so Gson skips every key inside "payment_history" and
         * keeps only an empty instance or null.
         */
        @SerializedName("payment_history")
        @Expose
        private PaymentHistory paymentHistory;
        @SerializedName("policy_details")
        @Expose
        private PolicyDetails policyDetails;
        /**
         * Each list starts empty when the object is built with new; its setter replaces the list
         * reference rather than copying the entries.
         */
        @SerializedName("nominee_details")
        @Expose
        private List<NomineeDetail> nomineeDetails = new ArrayList<>();
        @SerializedName("rider_details")
        @Expose
        private List<RiderDetail> riderDetails = new ArrayList<>();
        @SerializedName("life_assured_details")
        @Expose
        private List<LifeAssuredDetail> lifeAssuredDetails = new ArrayList<>();

        public List<LifeAssuredDetail> getLifeAssuredDetails() {
            return lifeAssuredDetails;
        }

        public List<NomineeDetail> getNomineeDetails() {
            return nomineeDetails;
        }

        public PaymentHistory getPaymentHistory() {
            return paymentHistory;
        }

        public PolicyDetails getPolicyDetails() {
            return policyDetails;
        }

        public List<RiderDetail> getRiderDetails() {
            return riderDetails;
        }

        public void setLifeAssuredDetails(List<LifeAssuredDetail> lifeAssuredDetails) {
            this.lifeAssuredDetails = lifeAssuredDetails;
        }

        public void setNomineeDetails(List<NomineeDetail> nomineeDetails) {
            this.nomineeDetails = nomineeDetails;
        }

        public void setPaymentHistory(PaymentHistory paymentHistory) {
            this.paymentHistory = paymentHistory;
        }

        public void setPolicyDetails(PolicyDetails policyDetails) {
            this.policyDetails = policyDetails;
        }

        public void setRiderDetails(List<RiderDetail> riderDetails) {
            this.riderDetails = riderDetails;
        }
    }

}
