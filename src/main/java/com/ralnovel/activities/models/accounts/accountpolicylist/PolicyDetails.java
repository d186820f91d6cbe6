/*
 * Holds the core facts of one policy inside a policy details entry. Gson fills it from snake_case
 * keys, and toString renders every field for logs or debugging. sumAssured and totalPremium are
 * Integers here, while AccountPolicy keeps the same kinds of amounts as strings, so code that
 * moves values between the two types must convert them.
 */
package com.ralnovel.activities.models.accounts.accountpolicylist;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PolicyDetails {

    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("premium_mode")
    @Expose
    private String premiumMode;
    /**
     * Integer, so a JSON number beyond the int range or with a fraction, such as 500000.5, does
     * not decode into this field.
     */
    @SerializedName("sum_assured")
    @Expose
    private Integer sumAssured;
    @SerializedName("premium_paid_upto")
    @Expose
    private String premiumPaidUpto;
    @SerializedName("premium_due_date")
    @Expose
    private String premiumDueDate;
    @SerializedName("commencement_date")
    @Expose
    private String commencementDate;
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("policy_no")
    @Expose
    private String policyNo;
    /**
     * Boxed Integer that stays null when "total_premium" is missing, so unboxing it into an int
     * throws NullPointerException.
     */
    @SerializedName("total_premium")
    @Expose
    private Integer totalPremium;
    /**
     * Mapped from "policy_maturity_date" and read through getPolicymaturityDate and
     * setPolicymaturityDate.
     */
    @SerializedName("policy_maturity_date")
    @Expose
    private String policymaturityDate;
    @SerializedName("last_payment_date")
    @Expose
    private String lastPaymentDate;

    public String getCommencementDate() {
        return commencementDate;
    }

    public String getLastPaymentDate() {
        return lastPaymentDate;
    }

    public String getName() {
        return name;
    }

    public String getPolicyNo() {
        return policyNo;
    }

    public String getPolicymaturityDate() {
        return policymaturityDate;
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

    public String getStatus() {
        return status;
    }

    public Integer getSumAssured() {
        return sumAssured;
    }

    public Integer getTotalPremium() {
        return totalPremium;
    }

    public void setCommencementDate(String commencementDate) {
        this.commencementDate = commencementDate;
    }

    public void setLastPaymentDate(String lastPaymentDate) {
        this.lastPaymentDate = lastPaymentDate;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPolicyNo(String policyNo) {
        this.policyNo = policyNo;
    }

    public void setPolicymaturityDate(String policymaturityDate) {
        this.policymaturityDate = policymaturityDate;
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

    public void setStatus(String status) {
        this.status = status;
    }

    public void setSumAssured(Integer sumAssured) {
        this.sumAssured = sumAssured;
    }

    public void setTotalPremium(Integer totalPremium) {
        this.totalPremium = totalPremium;
    }

    /**
     * Lists all eleven fields in declaration order. String values appear in single quotes, with a
     * missing one shown as 'null', while the two Integers appear bare. For example, name "Term"
     * with only sumAssured 500000 set gives PolicyDetails{name='Term', premiumMode='null',
     * sumAssured=500000, ...}.
     */
    @Override
    public String toString() {
        return "PolicyDetails{" +
                "name='" + name + '\'' +
                ", premiumMode='" + premiumMode + '\'' +
                ", sumAssured=" + sumAssured +
                ", premiumPaidUpto='" + premiumPaidUpto + '\'' +
                ", premiumDueDate='" + premiumDueDate + '\'' +
                ", commencementDate='" + commencementDate + '\'' +
                ", status='" + status + '\'' +
                ", policyNo='" + policyNo + '\'' +
                ", totalPremium=" + totalPremium +
                ", policymaturityDate='" + policymaturityDate + '\'' +
                ", lastPaymentDate='" + lastPaymentDate + '\'' +
                '}';
    }
}
