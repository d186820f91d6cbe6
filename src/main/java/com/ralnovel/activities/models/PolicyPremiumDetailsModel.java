/*
 * Gson mapping for a policy premium reply, where the top level carries a response object and an
 * error string, the response wraps one message, and the message holds customer and policy values
 * under the JSON keys given in the SerializedName annotations. Callers reach the data through
 * getResponse().getMessage(), and either level is null when the JSON omits it. Every class
 * implements Serializable, so a parsed reply can go through Java serialization as a whole. Message
 * also keeps TAG and policyNo, which have no annotations, so Gson matches them by field name and
 * drops them when built with excludeFieldsWithoutExposeAnnotation.
 */
package com.ralnovel.activities.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PolicyPremiumDetailsModel implements Serializable{

    /**
     * Left null when the JSON has no response key; check it before calling getMessage.
     */
    @SerializedName("response")
    @Expose
    private Response response;

    /**
     * Left null when the JSON has no error key; the model itself never decides which of response
     * and error is present.
     */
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
     * Non-static inner class, so building one by hand needs an enclosing instance, as in outer.new
     * Message().
     */
    public class Message implements Serializable{

        /**
         * Has no annotation, so Gson reads it only from a key spelled exactly TAG, and skips it
         * when limited to exposed fields.
         */
        private String TAG;
        @SerializedName("email")
        @Expose
        private String email;
        @SerializedName("Full_name")
        @Expose
        private String fullName;
        @SerializedName("HDFC_ref_no")
        @Expose
        private String hDFCRefNo;
        @SerializedName("Insurance_premium")
        @Expose
        private String insurancePremium;
        @SerializedName("mobile")
        @Expose
        private String mobile;
        @SerializedName("policy_status")
        @Expose
        private String policyStatus;
        @SerializedName("Premium_Due_Date")
        @Expose
        private String premiumDueDate;
        @SerializedName("product_type")
        @Expose
        private String productType;
        /**
         * Unlike the other keys, this one matches the Java field name exactly.
         */
        @SerializedName("strCSCRefNo")
        @Expose
        private String strCSCRefNo;

        /**
         * Same rule as TAG: Gson maps it from a key named policyNo only when not limited to
         * exposed fields.
         */
        private String policyNo;

        /**
         * @return The email
         */
        public String getEmail() {
            return email;
        }

        /**
         * @param email The email
         */
        public void setEmail(String email) {
            this.email = email;
        }

        /**
         * @return The fullName
         */
        public String getFullName() {
            return fullName;
        }

        /**
         * @param fullName The Full_name
         */
        public void setFullName(String fullName) {
            this.fullName = fullName;
        }

        /**
         * @return The hDFCRefNo
         */
        public String getHDFCRefNo() {
            return hDFCRefNo;
        }

        /**
         * @param hDFCRefNo The HDFC_ref_no
         */
        public void setHDFCRefNo(String hDFCRefNo) {
            this.hDFCRefNo = hDFCRefNo;
        }

        /**
         * @return The insurancePremium
         */
        public String getInsurancePremium() {
            return insurancePremium;
        }

        /**
         * @param insurancePremium The Insurance_premium
         */
        public void setInsurancePremium(String insurancePremium) {
            this.insurancePremium = insurancePremium;
        }

        /**
         * @return The mobile
         */
        public String getMobile() {
            return mobile;
        }

        /**
         * @param mobile The mobile
         */
        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        /**
         * @return The policyStatus
         */
        public String getPolicyStatus() {
            return policyStatus;
        }

        /**
         * @param policyStatus The policy_status
         */
        public void setPolicyStatus(String policyStatus) {
            this.policyStatus = policyStatus;
        }

        /**
         * @return The premiumDueDate
         */
        public String getPremiumDueDate() {
            return premiumDueDate;
        }

        /**
         * @param premiumDueDate The Premium_Due_Date
         */
        public void setPremiumDueDate(String premiumDueDate) {
            this.premiumDueDate = premiumDueDate;
        }

        /**
         * @return The productType
         */
        public String getProductType() {
            return productType;
        }

        /**
         * @param productType The product_type
         */
        public void setProductType(String productType) {
            this.productType = productType;
        }

        /**
         * @return The strCSCRefNo
         */
        public String getStrCSCRefNo() {
            return strCSCRefNo;
        }

        /**
         * @param strCSCRefNo The strCSCRefNo
         */
        public void setStrCSCRefNo(String strCSCRefNo) {
            this.strCSCRefNo = strCSCRefNo;
        }

        /**
         * Reads the same field as getHDFCRefNo, so the two getters always return the same value.
         */
        public String gethDFCRefNo() {
            return hDFCRefNo;
        }

        public String getPolicyNo() {
            return policyNo;
        }

        public String getTAG() {
            return TAG;
        }

        /**
         * Writes the same field as setHDFCRefNo, so whichever setter runs last decides the value.
         */
        public void sethDFCRefNo(String hDFCRefNo) {
            this.hDFCRefNo = hDFCRefNo;
        }

        public void setPolicyNo(String policyNo) {
            this.policyNo = policyNo;
        }

        public void setTAG(String TAG) {
            this.TAG = TAG;
        }
    }
    /**
     * Sits between the top-level object and Message; its single field maps the JSON key message.
     */
    public class Response implements Serializable {

        @SerializedName("message")
        @Expose
        private Message message;

        /**
         * @return The message
         */
        public Message getMessage() {
            return message;
        }

        /**
         * @param message The message
         */
        public void setMessage(Message message) {
            this.message = message;
        }
    }

}
