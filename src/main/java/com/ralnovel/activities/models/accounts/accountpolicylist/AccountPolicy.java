/*
 * Describes one policy record as Gson decodes it from the policy list and custom policy replies.
 * Each field maps one JSON key: dates and money are strings, flags are boxed Booleans that may be
 * null, and id is an Integer. Identity rests on policyNo alone, so equals and hashCode let sets
 * and maps treat two records with the same number as one policy whatever their other fields hold.
 * Serializable works for the whole object because every field is a String, Boolean or Integer.
 */
package com.ralnovel.activities.models.accounts.accountpolicylist;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AccountPolicy implements Serializable {

    @SerializedName("client_name")
    @Expose
    private String clientName;
    @SerializedName("comments")
    @Expose
    private String comments;
    @SerializedName("created_at")
    @Expose
    private String createdAt;
    @SerializedName("customer_id")
    @Expose
    private String customerId;
    @SerializedName("dob")
    @Expose
    private String dob;
    @SerializedName("insurer")
    @Expose
    private String insurer;
    /**
     * Read by both getDeleted and getIsDeleted and written by both setDeleted and setIsDeleted, so
     * either pair of accessors sees the other's changes.
     */
    @SerializedName("is_deleted")
    @Expose
    private Boolean isDeleted;
    @SerializedName("is_fund")
    @Expose
    private Boolean isFund;
    @SerializedName("is_fund_switch")
    @Expose
    private Boolean isFundSwitch;
    @SerializedName("is_premium_redirection")
    @Expose
    private Boolean isPremiumRedirection;
    @SerializedName("last_payment_date")
    @Expose
    private String lastPaymentDate;
    @SerializedName("modified_at")
    @Expose
    private String modifiedAt;
    @SerializedName("nominee")
    @Expose
    private String nominee;
    @SerializedName("plan_name")
    @Expose
    private String planName;
    @SerializedName("policy_maturity_date")
    @Expose
    private String policyMaturityDate;
    @SerializedName("policy_name")
    @Expose
    private String policyName;
    /**
     * Money values such as premiumAmount, sumAssured and totalPremiumPayable stay strings, so
     * sorting them compares text: "900" sorts after "1000".
     */
    @SerializedName("premium_amount")
    @Expose
    private String premiumAmount;
    @SerializedName("premium_due_date")
    @Expose
    private String premiumDueDate;
    @SerializedName("premium_mode")
    @Expose
    private String premiumMode;
    @SerializedName("premium_paid_upto")
    @Expose
    private String premiumPaidUpto;
    @SerializedName("risk_commencement_date")
    @Expose
    private String riskCommencementDate;
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("sum_assured")
    @Expose
    private String sumAssured;
    @SerializedName("total_premium_payable")
    @Expose
    private String totalPremiumPayable;
    @SerializedName("type")
    @Expose
    private String type;
    @SerializedName("user_id")
    @Expose
    private String userId;
    /**
     * Numeric id plays no part in equals or hashCode; two records with different ids but the same
     * policyNo compare equal.
     */
    @SerializedName("id")
    @Expose
    private Integer id;
    /**
     * Identity key for equals and hashCode, so it should be set before the object goes into a
     * hash-based collection.
     */
    @SerializedName("policy_no")
    @Expose
    private String policyNo;

    /**
     * Sets only policyNo and leaves every other field null until a setter assigns it. This is
     * enough to build a probe for lookups, since equality needs nothing else.
     */
    public AccountPolicy(String policyNo) {
        this.policyNo = policyNo;
    }

    @Override
    public boolean equals(Object o) {
        // Same reference short-circuits to true before any field is read.
        if (this == o) return true;
        // getClass comparison rather than instanceof means a subclass instance never equals an
        // AccountPolicy, which keeps equals symmetric.
        if (o == null || getClass() != o.getClass()) return false;
        AccountPolicy policy = (AccountPolicy) o;
        // Compares only policy numbers: "P1" with client "A" equals "P1" with client "B". Calling
        // policyNo.equals throws NullPointerException when this object's policyNo is null, while a
        // null policyNo on the other object just gives false.
        return policyNo.equals(policy.policyNo);
    }

    public String getClientName() {
        return clientName;
    }

    public String getComments() {
        return comments;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public String getCustomerId() {
        return customerId;
    }

    /**
     * Returns the same isDeleted field as getIsDeleted.
     */
    public Boolean getDeleted() {
        return isDeleted;
    }

    public String getDob() {
        return dob;
    }

    public Boolean getFund() {
        return isFund;
    }

    public Boolean getFundSwitch() {
        return isFundSwitch;
    }

    public Integer getId() {
        return id;
    }

    public String getInsurer() {
        return insurer;
    }

    /**
     * Returns the same isDeleted field as getDeleted.
     */
    public Boolean getIsDeleted() {
        return isDeleted;
    }

    public String getLastPaymentDate() {
        return lastPaymentDate;
    }

    public String getModifiedAt() {
        return modifiedAt;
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

    public String getPolicyName() {
        return policyName;
    }

    public String getPolicyNo() {
        return policyNo;
    }

    public String getPremiumAmount() {
        return premiumAmount;
    }

    public String getPremiumDueDate() {
        return premiumDueDate;
    }

    public String getPremiumMode() {
        return premiumMode;
    }

    public String getPremiumPaidUpto() {
        return premiumPaidUpto;
    }

    public Boolean getPremiumRedirection() {
        return isPremiumRedirection;
    }

    public String getRiskCommencementDate() {
        return riskCommencementDate;
    }

    public String getStatus() {
        return status;
    }

    public String getSumAssured() {
        return sumAssured;
    }

    public String getTotalPremiumPayable() {
        return totalPremiumPayable;
    }

    public String getType() {
        return type;
    }

    public String getUserId() {
        return userId;
    }

    /**
     * Matches equals by hashing policyNo alone, so equal records land in the same bucket; this
     * throws NullPointerException when policyNo is null.
     */
    @Override
    public int hashCode() {
        return policyNo.hashCode();
    }

    public void setClientName(String clientName) {
        this.clientName = clientName;
    }

    public void setComments(String comments) {
        this.comments = comments;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    /**
     * Writes the same isDeleted field as setIsDeleted.
     */
    public void setDeleted(Boolean deleted) {
        isDeleted = deleted;
    }

    public void setDob(String dob) {
        this.dob = dob;
    }

    public void setFund(Boolean fund) {
        isFund = fund;
    }

    public void setFundSwitch(Boolean fundSwitch) {
        isFundSwitch = fundSwitch;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setInsurer(String insurer) {
        this.insurer = insurer;
    }

    public void setIsDeleted(Boolean isDeleted) {
        this.isDeleted = isDeleted;
    }

    public void setLastPaymentDate(String lastPaymentDate) {
        this.lastPaymentDate = lastPaymentDate;
    }

    public void setModifiedAt(String modifiedAt) {
        this.modifiedAt = modifiedAt;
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

    public void setPolicyName(String policyName) {
        this.policyName = policyName;
    }

    /**
     * Changing the number changes equality and the hash code, so a record already stored in a
     * HashSet or as a HashMap key stays filed under its old hash and can no longer be found there.
     */
    public void setPolicyNo(String policyNo) {
        this.policyNo = policyNo;
    }

    public void setPremiumAmount(String premiumAmount) {
        this.premiumAmount = premiumAmount;
    }

    public void setPremiumDueDate(String premiumDueDate) {
        this.premiumDueDate = premiumDueDate;
    }

    public void setPremiumMode(String premiumMode) {
        this.premiumMode = premiumMode;
    }

    public void setPremiumPaidUpto(String premiumPaidUpto) {
        this.premiumPaidUpto = premiumPaidUpto;
    }

    public void setPremiumRedirection(Boolean premiumRedirection) {
        isPremiumRedirection = premiumRedirection;
    }

    public void setRiskCommencementDate(String riskCommencementDate) {
        this.riskCommencementDate = riskCommencementDate;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setSumAssured(String sumAssured) {
        this.sumAssured = sumAssured;
    }

    public void setTotalPremiumPayable(String totalPremiumPayable) {
        this.totalPremiumPayable = totalPremiumPayable;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
