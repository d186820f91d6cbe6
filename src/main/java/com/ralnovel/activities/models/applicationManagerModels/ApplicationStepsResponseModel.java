/*
 * Describes the progress of one application as a list of steps plus the policy it produced. Gson
 * builds the Response from the JSON response object and turns each element of steps into a Step. A
 * Step holds an order number, an id, a display name and a done flag. The Boolean and Integer
 * fields are boxed, so any of them is null when the server leaves the key out.
 */
package com.ralnovel.activities.models.applicationManagerModels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ApplicationStepsResponseModel {

    @SerializedName("response")
    @Expose
    private Response response;

    public Response getResponse() {
        return response;
    }

    public static class Response {

        @SerializedName("steps")
        @Expose
        private List<Step> steps;

        @SerializedName("policy_number")
        @Expose
        private String policyNumber;

        @SerializedName("policy_name")
        @Expose
        private String policyName;

        @SerializedName("policy_detail_present")
        @Expose
        private Boolean policyDetailPresent;

        public List<Step> getSteps() {
            return steps;
        }

        public String getPolicyNumber() {
            return policyNumber;
        }

        public String getPolicyName() {
            return policyName;
        }

        /**
         * Unboxing a null from a missing key throws, so check for null before using this in a
         * condition.
         */
        public Boolean getPolicyDetailPresent() {
            return policyDetailPresent;
        }
    }

    public static class Step {

        /**
         * Steps are shown sorted by this number.
         */
        @SerializedName("order_no")
        @Expose
        private Integer orderNo;

        /**
         * pcvc, proposal_form, documents, medicals, rate_up, decision, payment, magnum, dispatch or
         * policy_details.
         */
        @SerializedName("step_id")
        @Expose
        private String stepId;

        @SerializedName("step_name")
        @Expose
        private String stepName;

        /**
         * True once the step is done.
         */
        @SerializedName("status")
        @Expose
        private Boolean status;

        /**
         * Returns null when order_no is missing, and a comparator that unboxes it would then
         * throw.
         */
        public Integer getOrderNo() {
            return orderNo;
        }

        public String getStepId() {
            return stepId;
        }

        public String getStepName() {
            return stepName;
        }

        public Boolean getStatus() {
            return status;
        }
    }
}
