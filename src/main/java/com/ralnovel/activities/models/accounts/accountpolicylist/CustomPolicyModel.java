/*
 * Holds the user-entered details of a custom policy as one object that Gson can write out, with
 * each field under its snake_case JSON key. The constructor fills ten of the eleven fields in a
 * fixed order, and userId is added afterwards through setUserId. Getters and setters only read and
 * assign fields, with no checks or conversion, so dates and amounts reach the JSON exactly as the
 * caller typed them.
 */
package com.ralnovel.activities.models.accounts.accountpolicylist;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CustomPolicyModel {

    @SerializedName("plan_name")
    @Expose
    private String planName;
    @SerializedName("insurer")
    @Expose
    private String insurer;
    @SerializedName("sum_assured")
    @Expose
    private String sumAssured;
    @SerializedName("premium_mode")
    @Expose
    private String premiumMode;
    @SerializedName("premium_amount")
    @Expose
    private String premiumAmount;
    @SerializedName("risk_commencement_date")
    @Expose
    private String riskCommencementDate;
    @SerializedName("last_payment_date")
    @Expose
    private String lastPaymentDate;
    @SerializedName("policy_maturity_date")
    @Expose
    private String policyMaturityDate;
    @SerializedName("nominee")
    @Expose
    private String nominee;
    @SerializedName("comments")
    @Expose
    private String comments;
    /**
     * Left out of the constructor, so it stays null until setUserId is called; with Gson's default
     * settings a null field is not written, so the "user_id" key is absent until then.
     */
    @SerializedName("user_id")
    @Expose
    private String userId;

    /**
     * Parameters are all Strings and are assigned by position, so swapping two arguments, such as
     * riskCommencementDate and lastPaymentDate, compiles without error and silently sends each
     * value under the other's key. Values are stored as given, with no trimming or null checks.
     */
    public CustomPolicyModel(String planName,
                             String insurer,
                             String sumAssured,
                             String premiumMode,
                             String premiumAmount,
                             String riskCommencementDate,
                             String lastPaymentDate,
                             String policyMaturityDate,
                             String nominee,
                             String comments) {
        this.planName = planName;
        this.insurer = insurer;
        this.sumAssured = sumAssured;
        this.premiumMode = premiumMode;
        this.premiumAmount = premiumAmount;
        this.riskCommencementDate = riskCommencementDate;
        this.lastPaymentDate = lastPaymentDate;
        this.policyMaturityDate = policyMaturityDate;
        this.nominee = nominee;
        this.comments = comments;
    }

    public String getComments() {
        return comments;
    }

    public String getInsurer() {
        return insurer;
    }

    public String getLastPaymentDate() {
        return lastPaymentDate;
    }

    public String getNominee() {
        return nominee;
    }

    public String getPlanName() {
        return planName;
    }

    public String getPolicyMaturityDate() {
        return policyMaturityDate;
    }

    public String getPremiumAmount() {
        return premiumAmount;
    }

    public String getPremiumMode() {
        return premiumMode;
    }

    public String getRiskCommencementDate() {
        return riskCommencementDate;
    }

    public String getSumAssured() {
        return sumAssured;
    }

    public String getUserId() {
        return userId;
    }

    public void setComments(String comments) {
        this.comments = comments;
    }

    public void setInsurer(String insurer) {
        this.insurer = insurer;
    }

    public void setLastPaymentDate(String lastPaymentDate) {
        this.lastPaymentDate = lastPaymentDate;
    }

    public void setNominee(String nominee) {
        this.nominee = nominee;
    }

    public void setPlanName(String planName) {
        this.planName = planName;
    }

    public void setPolicyMaturityDate(String policyMaturityDate) {
        this.policyMaturityDate = policyMaturityDate;
    }

    public void setPremiumAmount(String premiumAmount) {
        this.premiumAmount = premiumAmount;
    }

    public void setPremiumMode(String premiumMode) {
        this.premiumMode = premiumMode;
    }

    public void setRiskCommencementDate(String riskCommencementDate) {
        this.riskCommencementDate = riskCommencementDate;
    }

    public void setSumAssured(String sumAssured) {
        this.sumAssured = sumAssured;
    }

    /**
     * Needed after construction whenever the request must carry "user_id", because the constructor
     * never sets it.
     */
    public void setUserId(String userId) {
        this.userId = userId;
    }
}
