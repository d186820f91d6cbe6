/*
 * Models the JSON reply to creating a lead: a nested response describing the stored lead, or an
 * error string, each mapped by its serialized name. The nested class mirrors the lead record field
 * by field and keeps nearly every value as the text the server sent, leaving any conversion to
 * callers. Both classes build a readable string of all their fields through toString.
 */
package com.ralnovel.activities.models.leadGenerationModels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LeadGenerationOutputModel {
    /**
     * Stays null when the reply lacks a response object, so callers must check it before reading
     * any lead field.
     */
    @Expose
    @SerializedName("response")
    private Response response;
    /**
     * Stays null when the reply has no error key; nothing here checks that only one of response
     * and error is present.
     */
    @Expose
    @SerializedName("error")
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
     * Built by concatenation, so a null error prints as error='null' and the response part comes
     * from Response.toString, or prints null when absent.
     */
    @Override
    public String toString() {
        return "LeadGenerationOutputModel{" +
                "error='" + error + '\'' +
                ", response=" + response +
                '}';
    }

    /**
     * A non-static inner class, so each instance belongs to an enclosing
     * LeadGenerationOutputModel; code elsewhere must create it through an outer instance, as in
     * outer.new Response(), while Gson creates it when parsing the parent.
     */
    public class Response {
        @Expose
        @SerializedName("city")
        private String city;
        @Expose
        @SerializedName("state")
        private String state;
        @Expose
        @SerializedName("dob")
        private String dob;
        @Expose
        @SerializedName("phone")
        private String phone;
        @Expose
        @SerializedName("email")
        private String email;
        @Expose
        @SerializedName("name")
        private String name;
        @Expose
        @SerializedName("modified_at")
        private String modifiedAt;
        @Expose
        @SerializedName("created_at")
        private String createdAt;
        /**
         * Boxed, so an absent is_deleted key leaves null, which differs from false; unboxing the
         * getIsDeleted result into a boolean would then throw NullPointerException.
         */
        @Expose
        @SerializedName("is_deleted")
        private Boolean isDeleted;
        /**
         * Boxed, so it is null when id is absent; a JSON number beyond int range makes Gson fail
         * the parse.
         */
        @Expose
        @SerializedName("id")
        private Integer id;
        @Expose
        @SerializedName("user_id")
        private String userId;
        @Expose
        @SerializedName("lead_number")
        private String leadNumber;
        @Expose
        @SerializedName("product_code")
        private String productCode;
        /**
         * Kept as text: Gson turns a JSON number such as 500000 into the string "500000", so any
         * arithmetic needs the caller to parse it.
         */
        @Expose
        @SerializedName("sum_assured")
        private String sumAssured;

        @Expose
        @SerializedName("premium_paying_term")
        private String premiumPayingTerm;

        @Expose
        @SerializedName("gender")
        private String gender;

        /**
         * Held as text despite the flag name; Gson turns a JSON true into the string "true", so
         * callers compare strings, not booleans.
         */
        @Expose
        @SerializedName("is_nri")
        private String isNri;

        /**
         * Same as isNri: a boolean in the JSON arrives as "true" or "false".
         */
        @Expose
        @SerializedName("is_smoker")
        private String isSmoker;

        @Expose
        @SerializedName("agent_code")
        private String agentCode;

        @Expose
        @SerializedName("source_code")
        private String sourceCode;

        /**
         * Also text, so it keeps whatever value the server sent without checking it.
         */
        @Expose
        @SerializedName("ndnc_flag")
        private String ndncFlag;

        public String getAgentCode() {
            return agentCode;
        }

        public String getCity() {
            return city;
        }

        public String getCreatedAt() {
            return createdAt;
        }

        public String getDob() {
            return dob;
        }

        public String getEmail() {
            return email;
        }

        public String getGender() {
            return gender;
        }

        public Integer getId() {
            return id;
        }

        /**
         * Named with a get prefix even though it returns a Boolean, and returns null when the key
         * was missing.
         */
        public Boolean getIsDeleted() {
            return isDeleted;
        }

        public String getIsNri() {
            return isNri;
        }

        public String getIsSmoker() {
            return isSmoker;
        }

        public String getLeadNumber() {
            return leadNumber;
        }

        public String getModifiedAt() {
            return modifiedAt;
        }

        public String getName() {
            return name;
        }

        public String getNdncFlag() {
            return ndncFlag;
        }

        public String getPhone() {
            return phone;
        }

        public String getPremiumPayingTerm() {
            return premiumPayingTerm;
        }

        public String getProductCode() {
            return productCode;
        }

        public String getSourceCode() {
            return sourceCode;
        }

        public String getState() {
            return state;
        }

        public String getSumAssured() {
            return sumAssured;
        }

        public String getUserId() {
            return userId;
        }

        public void setAgentCode(String agentCode) {
            this.agentCode = agentCode;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public void setCreatedAt(String createdAt) {
            this.createdAt = createdAt;
        }

        public void setDob(String dob) {
            this.dob = dob;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public void setGender(String gender) {
            this.gender = gender;
        }

        public void setId(Integer id) {
            this.id = id;
        }

        public void setIsDeleted(Boolean deleted) {
            isDeleted = deleted;
        }

        public void setIsNri(String isNri) {
            this.isNri = isNri;
        }

        public void setIsSmoker(String isSmoker) {
            this.isSmoker = isSmoker;
        }

        public void setLeadNumber(String leadNumber) {
            this.leadNumber = leadNumber;
        }

        public void setModifiedAt(String modifiedAt) {
            this.modifiedAt = modifiedAt;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setNdncFlag(String ndncFlag) {
            this.ndncFlag = ndncFlag;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public void setPremiumPayingTerm(String premiumPayingTerm) {
            this.premiumPayingTerm = premiumPayingTerm;
        }

        public void setProductCode(String productCode) {
            this.productCode = productCode;
        }

        public void setSourceCode(String sourceCode) {
            this.sourceCode = sourceCode;
        }

        public void setState(String state) {
            this.state = state;
        }

        public void setSumAssured(String sumAssured) {
            this.sumAssured = sumAssured;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        /**
         * Lists fields in an order different from their declaration and wraps each string field in
         * single quotes, so an absent email prints as email='null', while id and isDeleted print
         * without quotes.
         */
        @Override
        public String toString() {
            return "Response{" +
                    "id=" + id +
                    ", isDeleted=" + isDeleted +
                    ", createdAt='" + createdAt + '\'' +
                    ", modifiedAt='" + modifiedAt + '\'' +
                    ", leadNumber='" + leadNumber + '\'' +
                    ", userId='" + userId + '\'' +
                    ", name='" + name + '\'' +
                    ", email='" + email + '\'' +
                    ", phone='" + phone + '\'' +
                    ", dob='" + dob + '\'' +
                    ", state='" + state + '\'' +
                    ", city='" + city + '\'' +
                    ", productCode='" + productCode + '\'' +
                    ", sumAssured='" + sumAssured + '\'' +
                    ", premiumPayingTerm='" + premiumPayingTerm + '\'' +
                    ", gender='" + gender + '\'' +
                    ", isNri='" + isNri + '\'' +
                    ", isSmoker='" + isSmoker + '\'' +
                    ", agentCode='" + agentCode + '\'' +
                    ", sourceCode='" + sourceCode + '\'' +
                    ", ndncFlag='" + ndncFlag + '\'' +
                    '}';
        }
    }
}
