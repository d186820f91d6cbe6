/*
 * Describes, for Gson, the JSON of a reply about one policy. The top level holds response and
 * error, response holds message, and message holds five sections: payment, life assured, nominee
 * (with a nested appointee), rider and policy data. Each nested type is a plain holder whose
 * fields are filled from the JSON keys named in @SerializedName, so a key spelled any other way is
 * ignored and its field stays null. Readers walk getResponse().getMessage() and then one section
 * getter, and any link in that chain is null when the reply omits it. The types are non-static
 * inner classes, so building one by hand needs an enclosing instance, as in outer.new Response().
 */
package com.ralnovel.activities.models.myAccount;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PolicyDetailModel {

    @SerializedName("response")
    @Expose
    private Response response;
    /**
     * Read independently of response: the model enforces no rule that only one of the two is set,
     * so both may be null or both filled.
     */
    @SerializedName("error")
    @Expose
    private String error;

    /**
     * Returns null when the JSON has no response key or holds null there, so check it before
     * calling getMessage().
     */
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

    /**
     * Shares the JSON keys dob, first_name and last_name with other sections. Gson matches keys
     * per object, so these fields are filled only from inside life_assured_details.
     */
    public class LifeAssuredDetails {

        /**
         * Kept as the raw JSON string; no date parsing happens here, so its format is whatever the
         * server sends.
         */
        @SerializedName("dob")
        @Expose
        private String dob_LAD;
        @SerializedName("first_name")
        @Expose
        private String firstname_LAD;
        @SerializedName("last_name")
        @Expose
        private String lastname_LAD;
        @SerializedName("email")
        @Expose
        private String email_LAD;
        /**
         * Held as a String, so a quoted value keeps leading zeros or a plus sign exactly as sent.
         */
        @SerializedName("mobile")
        @Expose
        private String mobile_LAD;

        public String getDob_LAD() {
            return dob_LAD;
        }

        public void setDob_LAD(String dob_LAD) {
            this.dob_LAD = dob_LAD;
        }

        public String getFirstname_LAD() {
            return firstname_LAD;
        }

        public void setFirstname_LAD(String firstname_LAD) {
            this.firstname_LAD = firstname_LAD;
        }

        public String getLastname_LAD() {
            return lastname_LAD;
        }

        public void setLastname_LAD(String lastname_LAD) {
            this.lastname_LAD = lastname_LAD;
        }

        public String getEmail_LAD() {
            return email_LAD;
        }

        public void setEmail_LAD(String email_LAD) {
            this.email_LAD = email_LAD;
        }

        public String getMobile_LAD() {
            return mobile_LAD;
        }

        public void setMobile_LAD(String mobile_LAD) {
            this.mobile_LAD = mobile_LAD;
        }

    }

    /**
     * Each of the five sections maps to a single object, not a list. A JSON array under
     * payment_history, for example, cannot decode into PaymentHistory, and Gson throws instead.
     */
    public class Message {

        @SerializedName("payment_history")
        @Expose
        private PaymentHistory paymentHistory;
        @SerializedName("life_assured_details")
        @Expose
        private LifeAssuredDetails lifeAssuredDetails;
        @SerializedName("nominee_details")
        @Expose
        private NomineeDetails nomineeDetails;
        @SerializedName("rider_details")
        @Expose
        private RidersDetails ridersDetails;
        @SerializedName("policy_details")
        @Expose
        private PolicyDetails policyDetails;

        public PaymentHistory getPaymentHistory() {
            return paymentHistory;
        }

        public void setPaymentHistory(PaymentHistory paymentHistory) {
            this.paymentHistory = paymentHistory;
        }

        public LifeAssuredDetails getLifeAssuredDetails() {
            return lifeAssuredDetails;
        }

        public void setLifeAssuredDetails(LifeAssuredDetails lifeAssuredDetails) {
            this.lifeAssuredDetails = lifeAssuredDetails;
        }

        public NomineeDetails getNomineeDetails() {
            return nomineeDetails;
        }

        public void setNomineeDetails(NomineeDetails nomineeDetails) {
            this.nomineeDetails = nomineeDetails;
        }

        public RidersDetails getRidersDetails() {
            return ridersDetails;
        }

        public void setRidersDetails(RidersDetails ridersDetails) {
            this.ridersDetails = ridersDetails;
        }

        public PolicyDetails getPolicyDetails() {
            return policyDetails;
        }

        public void setPolicyDetails(PolicyDetails policyDetails) {
            this.policyDetails = policyDetails;
        }

    }

    /**
     * Holds one nominee per reply; appointeeDetails stays null when appointee_details is absent.
     */
    public class NomineeDetails {

        @SerializedName("dob")
        @Expose
        private String dob_ND;
        @SerializedName("appointee_details")
        @Expose
        private AppointeeDetails appointeeDetails;
        @SerializedName("relationship")
        @Expose
        private String relationship_ND;
        /**
         * Boxed Integer: it is null when the key is missing, so unboxing it into an int throws
         * NullPointerException. A JSON value such as 12.5 cannot become an Integer and makes Gson
         * fail the whole parse.
         */
        @SerializedName("percentage")
        @Expose
        private Integer percentage_ND;
        @SerializedName("first_name")
        @Expose
        private String firstname_ND;
        @SerializedName("last_name")
        @Expose
        private String lastname_ND;

        public String getDob_ND() {
            return dob_ND;
        }

        public void setDob_ND(String dob_ND) {
            this.dob_ND = dob_ND;
        }

        public AppointeeDetails getAppointeeDetails() {
            return appointeeDetails;
        }

        public void setAppointeeDetails(AppointeeDetails appointeeDetails) {
            this.appointeeDetails = appointeeDetails;
        }

        public String getRelationship_ND() {
            return relationship_ND;
        }

        public void setRelationship_ND(String relationship_ND) {
            this.relationship_ND = relationship_ND;
        }

        public Integer getPercentage_ND() {
            return percentage_ND;
        }

        public void setPercentage_ND(Integer percentage_ND) {
            this.percentage_ND = percentage_ND;
        }

        public String getFirstname_ND() {
            return firstname_ND;
        }

        public void setFirstname_ND(String firstname_ND) {
            this.firstname_ND = firstname_ND;
        }

        public String getLastname_ND() {
            return lastname_ND;
        }

        public void setLastname_ND(String lastname_ND) {
            this.lastname_ND = lastname_ND;
        }

        /**
         * Inner class of the inner class NomineeDetails, so building one by hand takes a
         * NomineeDetails instance, as in nominee.new AppointeeDetails().
         */
        public class AppointeeDetails {

            @SerializedName("dob")
            @Expose
            private String dob_AD;
            /**
             * Filled only from the key spelled releationship; a relationship key inside
             * appointee_details leaves this field null.
             */
            @SerializedName("releationship")
            @Expose
            private String releationship_AD;
            @SerializedName("percentage")
            @Expose
            private Integer percentage_AD;
            /**
             * Takes only the first_name value. No last_name key is mapped in this class, so a last
             * name in the JSON is dropped.
             */
            @SerializedName("first_name")
            @Expose
            private String name_AD;

            public String getDob_AD() {
                return dob_AD;
            }

            public void setDob_AD(String dob_AD) {
                this.dob_AD = dob_AD;
            }

            public String getReleationship_AD() {
                return releationship_AD;
            }

            public void setReleationship_AD(String releationship_AD) {
                this.releationship_AD = releationship_AD;
            }

            public Integer getPercentage_AD() {
                return percentage_AD;
            }

            public void setPercentage_AD(Integer percentage_AD) {
                this.percentage_AD = percentage_AD;
            }

            public String getName_AD() {
                return name_AD;
            }

            public void setName_AD(String name_AD) {
                this.name_AD = name_AD;
            }

        }

    }

    /**
     * Uses camelCase keys (datetime, payAmount, paymentStatus) where the other sections use
     * snake_case, and the names must match exactly for Gson to fill them.
     */
    public class PaymentHistory {

        @SerializedName("datetime")
        @Expose
        private String datetime_PD;
        /**
         * A String, unlike the Integer amounts elsewhere, so a value such as 1500.50 stays text
         * and must be parsed before any arithmetic.
         */
        @SerializedName("payAmount")
        @Expose
        private String payAmount_PD;
        /**
         * The field spelling payementStatus_PD differs from its key paymentStatus; Gson matches on
         * the key only.
         */
        @SerializedName("paymentStatus")
        @Expose
        private String payementStatus_PD;

        public String getDatetime_PD() {
            return datetime_PD;
        }

        public void setDatetime_PD(String datetime_PD) {
            this.datetime_PD = datetime_PD;
        }

        public String getPayAmount_PD() {
            return payAmount_PD;
        }

        public void setPayAmount_PD(String payAmount_PD) {
            this.payAmount_PD = payAmount_PD;
        }

        public String getPayementStatus_PD() {
            return payementStatus_PD;
        }

        public void setPayementStatus_PD(String payementStatus_PD) {
            this.payementStatus_PD = payementStatus_PD;
        }

    }

    public class PolicyDetails {

        /**
         * sum_assured and total_premium are Integer, so amounts must be whole numbers that fit in
         * 32 bits. A JSON value of 2147483648 or 1000.5 makes Gson throw rather than round.
         */
        @SerializedName("sum_assured")
        @Expose
        private Integer sumassured_PD;
        /**
         * premium_due_date and commencement_date are raw strings with no parsing or validation.
         */
        @SerializedName("premium_due_date")
        @Expose
        private String premiumduedate_PD;
        @SerializedName("name")
        @Expose
        private String name_PD;
        @SerializedName("status")
        @Expose
        private String status_PD;
        @SerializedName("total_premium")
        @Expose
        private Integer totalpremium_PD;
        @SerializedName("policy_no")
        @Expose
        private String policyno_PD;
        @SerializedName("commencement_date")
        @Expose
        private String commencement_PD;


        public Integer getSumassured_PD() {
            return sumassured_PD;
        }

        public void setSumassured_PD(Integer sumassured_PD) {
            this.sumassured_PD = sumassured_PD;
        }

        public String getPremiumduedate_PD() {
            return premiumduedate_PD;
        }

        public void setPremiumduedate_PD(String premiumduedate_PD) {
            this.premiumduedate_PD = premiumduedate_PD;
        }

        public String getName_PD() {
            return name_PD;
        }

        public void setName_PD(String name_PD) {
            this.name_PD = name_PD;
        }

        public String getStatus_PD() {
            return status_PD;
        }

        public void setStatus_PD(String status_PD) {
            this.status_PD = status_PD;
        }

        public Integer getTotalpremium_PD() {
            return totalpremium_PD;
        }

        public void setTotalpremium_PD(Integer totalpremium_PD) {
            this.totalpremium_PD = totalpremium_PD;
        }

        public String getPolicyno_PD() {
            return policyno_PD;
        }

        public void setPolicyno_PD(String policyno_PD) {
            this.policyno_PD = policyno_PD;
        }

        public String getCommencement_PD() {
            return commencement_PD;
        }

        public void setCommencement_PD(String commencement_PD) {
            this.commencement_PD = commencement_PD;
        }

    }

    /**
     * The message key must hold an object; if a reply sends a plain string there, Gson throws.
     */
    public class Response {

        @SerializedName("message")
        @Expose
        private Message message;

        public Message getMessage() {
            return message;
        }

        public void setMessage(Message message) {
            this.message = message;
        }

    }

    /**
     * riders maps to one String, not a list, so a JSON array under riders makes Gson throw.
     */
    public class RidersDetails {

        @SerializedName("last_name")
        @Expose
        private String lastname_RD;
        @SerializedName("sum_assured")
        @Expose
        private Integer sumassured_RD;
        @SerializedName("riders")
        @Expose
        private String riders_RD;
        @SerializedName("first_name")
        @Expose
        private String firstname_RD;

        public String getFirstname_RD() {
            return firstname_RD;
        }

        public void setFirstname_RD(String firstname_RD) {
            this.firstname_RD = firstname_RD;
        }

        public String getLastname_RD() {
            return lastname_RD;
        }

        public void setLastname_RD(String lastname_RD) {
            this.lastname_RD = lastname_RD;
        }

        public String getRiders_RD() {
            return riders_RD;
        }

        public void setRiders_RD(String riders_RD) {
            this.riders_RD = riders_RD;
        }

        public Integer getSumassured_RD() {
            return sumassured_RD;
        }

        public void setSumassured_RD(Integer sumassured_RD) {
            this.sumassured_RD = sumassured_RD;
        }

    }

}
