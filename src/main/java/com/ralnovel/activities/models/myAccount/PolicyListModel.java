/*
 * Describes, for Gson, the JSON of a policy list reply. It has a top-level response and error, and
 * response holds policy_list, an array in which each element maps to one PolicyList summary.
 * Callers read getResponse().getPolicyList() and iterate over it; response itself is null when the
 * reply omits it.
 */
package com.ralnovel.activities.models.myAccount;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class PolicyListModel {

    @SerializedName("response")
    @Expose
    private Response response;
    @SerializedName("error")
    @Expose
    private String error;

    public Response getResponse() {
        return response;
    }

    public void setResponse(Response response) {
        this.response = response;
    }

    public String getError() {
        return error;
    }

    public void setError(String error) {
        this.error = error;
    }

    public class PolicyList {

        @SerializedName("policy_no")
        @Expose
        private String policyNo;
        /**
         * Filled from the key pp_status_code, not from any key named status.
         */
        @SerializedName("pp_status_code")
        @Expose
        private String policyStatus;
        /**
         * Filled from total_premium_payable as an Integer: it is null when the key is missing, and
         * a fractional value such as 99.5 makes Gson fail the parse.
         */
        @SerializedName("total_premium_payable")
        @Expose
        private Integer premiumAmount;
        @SerializedName("premium_due_date")
        @Expose
        private String premiumDueDate;
        @SerializedName("product_desc")
        @Expose
        private String productDesc;

        public String getPolicyNo() {
            return policyNo;
        }

        public void setPolicyNo(String policyNo) {
            this.policyNo = policyNo;
        }

        public String getPolicyStatus() {
            return policyStatus;
        }

        public void setPolicyStatus(String policyStatus) {
            this.policyStatus = policyStatus;
        }

        public Integer getPremiumAmount() {
            return premiumAmount;
        }

        public void setPremiumAmount(Integer premiumAmount) {
            this.premiumAmount = premiumAmount;
        }

        public String getPremiumDueDate() {
            return premiumDueDate;
        }

        public void setPremiumDueDate(String premiumDueDate) {
            this.premiumDueDate = premiumDueDate;
        }

        public String getProductDesc() {
            return productDesc;
        }

        public void setProductDesc(String productDesc) {
            this.productDesc = productDesc;
        }

    }

    public class Response {

        @SerializedName("policy_list")
        @Expose
        private List<PolicyList> policyList = new ArrayList<>();

        public List<PolicyList> getPolicyList() {
            return policyList;
        }

        public void setPolicyList(List<PolicyList> policyList) {
            this.policyList = policyList;
        }

    }

}
