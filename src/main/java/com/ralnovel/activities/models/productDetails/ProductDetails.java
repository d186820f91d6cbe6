/*
 * Holds one product record that Gson builds from a JSON object, with each field bound to its
 * snake_case key through @SerializedName and marked @Expose so it is kept even when Gson is set to
 * honour only exposed fields. Nearly all values arrive as strings, including ages, terms, amounts
 * and flag-like entries, so any numeric or boolean reading is left to callers. The tax-benefit,
 * taxes and discounts entries are typed Object and take whatever JSON shape the payload holds. The
 * nested payment object maps into the inner PaymentGatewayModel, whose five lists carry the string
 * arrays under FREQ_1 to FREQ_5. Getters and setters only read and write fields, with no
 * validation or copying, and toString renders a subset of the fields.
 */
package com.ralnovel.activities.models.productDetails;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * Gson fills this class by reflection, so no constructor is declared and fields are set directly
 * from matching JSON keys; keys with no matching field are skipped, and fields whose key is absent
 * keep their Java default of null.
 */
public class ProductDetails  {

    @Expose
    @SerializedName("id")
    private String id;
    /**
     * Wrapper Boolean rather than boolean, so a record whose JSON omits is_deleted leaves this
     * null; a caller that unboxes it into a primitive boolean throws NullPointerException in that
     * case.
     */
    @Expose
    @SerializedName("is_deleted")
    private Boolean isDeleted;
    /**
     * Both timestamps stay as the raw strings from the payload; nothing in this class parses them,
     * so ordering or date arithmetic needs a parse step in the caller.
     */
    @Expose
    @SerializedName("created_at")
    private String createdAt;
    @Expose
    @SerializedName("modified_at")
    private String modifiedAt;
    /**
     * plan, product_code and plan_code are independent strings; nothing here ties them together or
     * checks that they agree.
     */
    @Expose
    @SerializedName("plan")
    private String plan;
    @Expose
    @SerializedName("product_code")
    private String productCode;
    @Expose
    @SerializedName("plan_code")
    private String planCode;
    @Expose
    @SerializedName("category")
    private String category;
    @Expose
    @SerializedName("type")
    private String type;
    /**
     * Flag-like entries here and in the benefit fields below are plain strings, so callers test
     * them with String comparisons, which are case-sensitive with equals; no normalisation happens
     * in this class.
     */
    @Expose
    @SerializedName("available_online")
    private String availableOnline;

    @Expose
    @SerializedName("lump_sum_death_benefit_for_nominee")
    private String lumpSumDeathBenefitForNominee;
    @Expose
    @SerializedName("monthly_income_for_nominee_after_death")
    private String monthlyIncomeForNomineeAfterDeath;
    @Expose
    @SerializedName("maturity_benefit_for_policy_holder")
    private String maturityBenefitForPolicyHolder;
    @Expose
    @SerializedName("partial_withdrawal")
    private String partialWithdrawal;
    @Expose
    @SerializedName("loan_available")
    private String loanAvailable;
    @Expose
    @SerializedName("bonus")
    private String bonus;
    @Expose
    @SerializedName("monthly_income_for_policy_holder")
    private String monthlyIncomeForPolicyHolder;
    @Expose
    @SerializedName("tax_benefit")
    private String taxBenefit;
    /**
     * Typed Object so the payload may send any JSON shape; under Gson's default handling an object
     * arrives as a Map, an array as a List, a number as a Double and a string or boolean as
     * itself, so callers must check the runtime type before casting.
     */
    @Expose
    @SerializedName("benefit_80c")
    private Object benefit80c;
    /**
     * Same Object handling as benefit80c, and likewise for the two fields below.
     */
    @Expose
    @SerializedName("benefit_80d")
    private Object benefit80d;
    @Expose
    @SerializedName("benefit_10_10a")
    private Object benefit1010a;
    @Expose
    @SerializedName("benefit_10_10d")
    private Object benefit1010d;

    /*
    Eligibility Criteria
     */
    @Expose
    @SerializedName("min_sa")
    private String minSa;
    /**
     * Every min/max bound in this eligibility group is a string, so testing a value against a
     * range means parsing both ends first; compared as strings, "9" sorts after "65" because '9'
     * is greater than '6'. Nothing here enforces that a min is at most its max.
     */
    @Expose
    @SerializedName("max_sa")
    private String maxSa;
    @Expose
    @SerializedName("min_entry_age")
    private String minEntryAge;
    @Expose
    @SerializedName("max_entry_age")
    private String maxEntryAge;
    @Expose
    @SerializedName("min_maturity_age")
    private String minMaturityAge;
    @Expose
    @SerializedName("max_maturity_age")
    private String maxMaturityAge;
    @Expose
    @SerializedName("min_policy_term")
    private String minPolicyTerm;
    @Expose
    @SerializedName("max_policy_term")
    private String maxPolicyTerm;
    @Expose
    @SerializedName("min_premium_paying_term")
    private String minPremiumPayingTerm;
    @Expose
    @SerializedName("max_premium_paying_term")
    private String maxPremiumPayingTerm;
    /**
     * Monthly premium bounds follow the same string rule as the age and term bounds above; an
     * empty or non-numeric value only fails when a caller parses it.
     */
    @Expose
    @SerializedName("min_premium_monthly")
    private String minPremiumMonthly;
    @Expose
    @SerializedName("max_premium_monthly")
    private String maxPremiumMonthly;


    /*
    investment Options
     */

    @Expose
    @SerializedName("choice_of_investment")
    private String choiceOfInvestment;
    /**
     * Each fund entry, like choice_of_investment above, holds whatever string the payload sends
     * for that fund; the funds are separate fields rather than a list, so code that walks all
     * funds must name each getter.
     */
    @Expose
    @SerializedName("income_fund")
    private String incomeFund;
    @Expose
    @SerializedName("balanced_fund")
    private String balancedFund;
    @Expose
    @SerializedName("blue_chip_fund")
    private String blueChipFund;
    @Expose
    @SerializedName("opportunities_fund")
    private String opportunitiesFund;
    @Expose
    @SerializedName("equity_plus_fund")
    private String equityPlusFund;
    @Expose
    @SerializedName("diversified_equity_fund")
    private String diversifiedEquityFund;
    @Expose
    @SerializedName("bond_fund")
    private String bondFund;
    @Expose
    @SerializedName("conservative_fund")
    private String conservativeFund;


    /**
     * Switching, premium redirection and surrender permissions are strings too, read independently
     * of one another.
     */
    @Expose
    @SerializedName("switching_allowed")
    private String switchingAllowed;
    @Expose
    @SerializedName("premium_redirection")
    private String premiumRedirection;
    @Expose
    @SerializedName("surrender_allowed")
    private String surrenderAllowed;

    /**
     * taxes and discounts take any JSON shape, with the same runtime typing as benefit80c.
     */
    @Expose
    @SerializedName("taxes")
    private Object taxes;
    @Expose
    @SerializedName("discounts")
    private Object discounts;
    @Expose
    @SerializedName("medical_checkup")
    private String medicalCheckup ;
    /**
     * payU and payZapp are separate strings; nothing here makes them exclusive or requires either
     * one to be set.
     */
    @Expose
    @SerializedName("pay_u")
    private String payU;

    @Expose
    @SerializedName("pay_zapp")
    private String payZapp;
    /**
     * Stored as text; nothing here checks that it parses as a URL before a caller opens it.
     */
    @Expose
    @SerializedName("product_brochure_url")
    private String productBrochureUrl;

    /**
     * Filled from the JSON array under monthly_frequency_three_times_payment_multiplier; Gson
     * builds an ArrayList directly for this declared type, and a missing key leaves null, not an
     * empty list.
     */
    @Expose
    @SerializedName("monthly_frequency_three_times_payment_multiplier")
    private ArrayList<String> monthlyFrequencyThreeTime;

    /**
     * Both journey flags are strings, so callers compare their text rather than unbox a Boolean.
     */
    @Expose
    @SerializedName("is_combo_short_journey")
    private String isComboShortJourney;

    @Expose
    @SerializedName("is_short_journey")
    private String isShortJourney;

    /**
     * Filled from the nested payment object through the inner PaymentGatewayModel; null when the
     * payload has no payment key, so callers need a null check before reading any FREQ list.
     */
    @Expose
    @SerializedName("payment")
    private PaymentGatewayModel paymentGateway;

    @Expose
    @SerializedName("offline_link")
    private String offlineLink;

    /**
     * Held as text like the other flags; its meaning depends on how callers compare the string.
     */
    @Expose
    @SerializedName("show_link_mobile")
    private String showLinkMobile;

    public String getAvailableOnline() {
        return availableOnline;
    }

    public String getBalancedFund() {
        return balancedFund;
    }

    public Object getBenefit1010a() {
        return benefit1010a;
    }

    public Object getBenefit1010d() {
        return benefit1010d;
    }

    public Object getBenefit80c() {
        return benefit80c;
    }

    public Object getBenefit80d() {
        return benefit80d;
    }

    public String getBlueChipFund() {
        return blueChipFund;
    }

    public String getBondFund() {
        return bondFund;
    }

    public String getBonus() {
        return bonus;
    }

    public String getCategory() {
        return category;
    }

    public String getChoiceOfInvestment() {
        return choiceOfInvestment;
    }

    public String getConservativeFund() {
        return conservativeFund;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    /**
     * Reads the same isDeleted field as getIsDeleted, so the two getters always agree and may
     * return null.
     */
    public Boolean getDeleted() {
        return isDeleted;
    }

    public Object getDiscounts() {
        return discounts;
    }

    public String getDiversifiedEquityFund() {
        return diversifiedEquityFund;
    }

    public String getEquityPlusFund() {
        return equityPlusFund;
    }

    public String getId() {
        return id;
    }

    public String getIncomeFund() {
        return incomeFund;
    }

    public String getIsComboShortJourney() {
        return isComboShortJourney;
    }

    /**
     * Identical to getDeleted; both read one field.
     */
    public Boolean getIsDeleted() {
        return isDeleted;
    }

    public String getIsShortJourney() {
        return isShortJourney;
    }

    public String getLoanAvailable() {
        return loanAvailable;
    }

    public String getLumpSumDeathBenefitForNominee() {
        return lumpSumDeathBenefitForNominee;
    }

    public String getMaturityBenefitForPolicyHolder() {
        return maturityBenefitForPolicyHolder;
    }

    public String getMaxEntryAge() {
        return maxEntryAge;
    }

    public String getMaxMaturityAge() {
        return maxMaturityAge;
    }

    public String getMaxPolicyTerm() {
        return maxPolicyTerm;
    }

    public String getMaxPremiumMonthly() {
        return maxPremiumMonthly;
    }

    public String getMaxPremiumPayingTerm() {
        return maxPremiumPayingTerm;
    }

    public String getMaxSa() {
        return maxSa;
    }

    public String getMedicalCheckup() {
        return medicalCheckup;
    }

    public String getMinEntryAge() {
        return minEntryAge;
    }

    public String getMinMaturityAge() {
        return minMaturityAge;
    }

    public String getMinPolicyTerm() {
        return minPolicyTerm;
    }

    public String getMinPremiumMonthly() {
        return minPremiumMonthly;
    }

    public String getMinPremiumPayingTerm() {
        return minPremiumPayingTerm;
    }

    public String getMinSa() {
        return minSa;
    }

    public String getModifiedAt() {
        return modifiedAt;
    }

    /**
     * Returns the stored list itself, not a copy, so adding or removing entries through the result
     * changes this model.
     */
    public ArrayList<String> getMonthlyFrequencyThreeTime() {
        return monthlyFrequencyThreeTime;
    }

    public String getMonthlyIncomeForNomineeAfterDeath() {
        return monthlyIncomeForNomineeAfterDeath;
    }

    public String getMonthlyIncomeForPolicyHolder() {
        return monthlyIncomeForPolicyHolder;
    }

    public String getOfflineLink() {
        return offlineLink;
    }

    public String getOpportunitiesFund() {
        return opportunitiesFund;
    }

    public String getPartialWithdrawal() {
        return partialWithdrawal;
    }

    public String getPayU() {
        return payU;
    }

    public String getPayZapp() {
        return payZapp;
    }

    /**
     * Returns the live nested object, or null when the payload had no payment key.
     */
    public PaymentGatewayModel getPaymentGateway() {
        return paymentGateway;
    }

    public String getPlan() {
        return plan;
    }

    public String getPlanCode() {
        return planCode;
    }

    public String getPremiumRedirection() {
        return premiumRedirection;
    }

    public String getProductBrochureUrl() {
        return productBrochureUrl;
    }

    public String getProductCode() {
        return productCode;
    }

    public String getShowLinkMobile() {
        return showLinkMobile;
    }

    public String getSurrenderAllowed() {
        return surrenderAllowed;
    }

    public String getSwitchingAllowed() {
        return switchingAllowed;
    }

    public String getTaxBenefit() {
        return taxBenefit;
    }

    public Object getTaxes() {
        return taxes;
    }

    public String getType() {
        return type;
    }


    /**
     * Setters assign without checks; passing null clears the value, which toString then prints as
     * null inside quotes for string fields.
     */
    public void setAvailableOnline(String availableOnline) {
        this.availableOnline = availableOnline;
    }

    public void setBalancedFund(String balancedFund) {
        this.balancedFund = balancedFund;
    }

    public void setBenefit1010a(Object benefit1010a) {
        this.benefit1010a = benefit1010a;
    }

    public void setBenefit1010d(Object benefit1010d) {
        this.benefit1010d = benefit1010d;
    }

    public void setBenefit80c(Object benefit80c) {
        this.benefit80c = benefit80c;
    }

    public void setBenefit80d(Object benefit80d) {
        this.benefit80d = benefit80d;
    }

    public void setBlueChipFund(String blueChipFund) {
        this.blueChipFund = blueChipFund;
    }

    public void setBondFund(String bondFund) {
        this.bondFund = bondFund;
    }

    public void setBonus(String bonus) {
        this.bonus = bonus;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setChoiceOfInvestment(String choiceOfInvestment) {
        this.choiceOfInvestment = choiceOfInvestment;
    }

    public void setConservativeFund(String conservativeFund) {
        this.conservativeFund = conservativeFund;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    /**
     * Writes the same field as setIsDeleted, so whichever of the two runs last decides the value.
     */
    public void setDeleted(Boolean deleted) {
        isDeleted = deleted;
    }

    public void setDiscounts(Object discounts) {
        this.discounts = discounts;
    }

    public void setDiversifiedEquityFund(String diversifiedEquityFund) {
        this.diversifiedEquityFund = diversifiedEquityFund;
    }

    public void setEquityPlusFund(String equityPlusFund) {
        this.equityPlusFund = equityPlusFund;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIncomeFund(String incomeFund) {
        this.incomeFund = incomeFund;
    }

    public void setIsComboShortJourney(String isComboShortJourney) {
        this.isComboShortJourney = isComboShortJourney;
    }

    public void setIsDeleted(Boolean isDeleted) {
        this.isDeleted = isDeleted;
    }

    public void setIsShortJourney(String isShortJourney) {
        this.isShortJourney = isShortJourney;
    }

    public void setLoanAvailable(String loanAvailable) {
        this.loanAvailable = loanAvailable;
    }

    public void setLumpSumDeathBenefitForNominee(String lumpSumDeathBenefitForNominee) {
        this.lumpSumDeathBenefitForNominee = lumpSumDeathBenefitForNominee;
    }

    public void setMaturityBenefitForPolicyHolder(String maturityBenefitForPolicyHolder) {
        this.maturityBenefitForPolicyHolder = maturityBenefitForPolicyHolder;
    }

    public void setMaxEntryAge(String maxEntryAge) {
        this.maxEntryAge = maxEntryAge;
    }

    public void setMaxMaturityAge(String maxMaturityAge) {
        this.maxMaturityAge = maxMaturityAge;
    }

    public void setMaxPolicyTerm(String maxPolicyTerm) {
        this.maxPolicyTerm = maxPolicyTerm;
    }

    public void setMaxPremiumMonthly(String maxPremiumMonthly) {
        this.maxPremiumMonthly = maxPremiumMonthly;
    }

    public void setMaxPremiumPayingTerm(String maxPremiumPayingTerm) {
        this.maxPremiumPayingTerm = maxPremiumPayingTerm;
    }

    public void setMaxSa(String maxSa) {
        this.maxSa = maxSa;
    }

    public void setMedicalCheckup(String medicalCheckup) {
        this.medicalCheckup = medicalCheckup;
    }

    public void setMinEntryAge(String minEntryAge) {
        this.minEntryAge = minEntryAge;
    }

    public void setMinMaturityAge(String minMaturityAge) {
        this.minMaturityAge = minMaturityAge;
    }

    public void setMinPolicyTerm(String minPolicyTerm) {
        this.minPolicyTerm = minPolicyTerm;
    }

    public void setMinPremiumMonthly(String minPremiumMonthly) {
        this.minPremiumMonthly = minPremiumMonthly;
    }

    public void setMinPremiumPayingTerm(String minPremiumPayingTerm) {
        this.minPremiumPayingTerm = minPremiumPayingTerm;
    }

    public void setMinSa(String minSa) {
        this.minSa = minSa;
    }

    public void setModifiedAt(String modifiedAt) {
        this.modifiedAt = modifiedAt;
    }

    /**
     * Keeps the caller's list by reference; later changes the caller makes to that list show up
     * here.
     */
    public void setMonthlyFrequencyThreeTime(ArrayList<String> monthlyFrequencyThreeTime) {
        this.monthlyFrequencyThreeTime = monthlyFrequencyThreeTime;
    }

    public void setMonthlyIncomeForNomineeAfterDeath(String monthlyIncomeForNomineeAfterDeath) {
        this.monthlyIncomeForNomineeAfterDeath = monthlyIncomeForNomineeAfterDeath;
    }

    public void setMonthlyIncomeForPolicyHolder(String monthlyIncomeForPolicyHolder) {
        this.monthlyIncomeForPolicyHolder = monthlyIncomeForPolicyHolder;
    }

    public void setOfflineLink(String offlineLink) {
        this.offlineLink = offlineLink;
    }

    public void setOpportunitiesFund(String opportunitiesFund) {
        this.opportunitiesFund = opportunitiesFund;
    }

    public void setPartialWithdrawal(String partialWithdrawal) {
        this.partialWithdrawal = partialWithdrawal;
    }

    public void setPayU(String payU) {
        this.payU = payU;
    }

    public void setPayZapp(String payZapp) {
        this.payZapp = payZapp;
    }

    /**
     * PaymentGatewayModel is a non-static inner class, so code outside ProductDetails can only
     * create the argument through an existing instance, as outer.new PaymentGatewayModel().
     */
    public void setPaymentGateway(PaymentGatewayModel paymentGateway) {
        this.paymentGateway = paymentGateway;
    }

    public void setPlan(String plan) {
        this.plan = plan;
    }

    public void setPlanCode(String planCode) {
        this.planCode = planCode;
    }

    public void setPremiumRedirection(String premiumRedirection) {
        this.premiumRedirection = premiumRedirection;
    }

    public void setProductBrochureUrl(String productBrochureUrl) {
        this.productBrochureUrl = productBrochureUrl;
    }

    public void setProductCode(String productCode) {
        this.productCode = productCode;
    }

    public void setShowLinkMobile(String showLinkMobile) {
        this.showLinkMobile = showLinkMobile;
    }

    public void setSurrenderAllowed(String surrenderAllowed) {
        this.surrenderAllowed = surrenderAllowed;
    }

    public void setSwitchingAllowed(String switchingAllowed) {
        this.switchingAllowed = switchingAllowed;
    }

    public void setTaxBenefit(String taxBenefit) {
        this.taxBenefit = taxBenefit;
    }

    public void setTaxes(Object taxes) {
        this.taxes = taxes;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Prints fields only up to payZapp; productBrochureUrl, the multiplier list, both journey
     * flags, paymentGateway, offlineLink and showLinkMobile are left out. String fields are
     * wrapped in single quotes, while Boolean and Object fields print through their own toString
     * without quotes.
     */
    @Override
    public String toString() {
        return "ProductDetails{" +
                "id='" + id + '\'' +
                ", isDeleted=" + isDeleted +
                ", createdAt='" + createdAt + '\'' +
                ", modifiedAt='" + modifiedAt + '\'' +
                ", plan='" + plan + '\'' +
                ", productCode='" + productCode + '\'' +
                ", planCode='" + planCode + '\'' +
                ", category='" + category + '\'' +
                ", type='" + type + '\'' +
                ", availableOnline='" + availableOnline + '\'' +
                ", lumpSumDeathBenefitForNominee='" + lumpSumDeathBenefitForNominee + '\'' +
                ", monthlyIncomeForNomineeAfterDeath='" + monthlyIncomeForNomineeAfterDeath + '\'' +
                ", maturityBenefitForPolicyHolder='" + maturityBenefitForPolicyHolder + '\'' +
                ", partialWithdrawal='" + partialWithdrawal + '\'' +
                ", loanAvailable='" + loanAvailable + '\'' +
                ", bonus='" + bonus + '\'' +
                ", monthlyIncomeForPolicyHolder='" + monthlyIncomeForPolicyHolder + '\'' +
                ", taxBenefit='" + taxBenefit + '\'' +
                ", benefit80c=" + benefit80c +
                ", benefit80d=" + benefit80d +
                ", benefit1010a=" + benefit1010a +
                ", benefit1010d=" + benefit1010d +
                ", minSa='" + minSa + '\'' +
                ", maxSa='" + maxSa + '\'' +
                ", minEntryAge='" + minEntryAge + '\'' +
                ", maxEntryAge='" + maxEntryAge + '\'' +
                ", minMaturityAge='" + minMaturityAge + '\'' +
                ", maxMaturityAge='" + maxMaturityAge + '\'' +
                ", minPolicyTerm='" + minPolicyTerm + '\'' +
                ", maxPolicyTerm='" + maxPolicyTerm + '\'' +
                ", minPremiumPayingTerm='" + minPremiumPayingTerm + '\'' +
                ", maxPremiumPayingTerm='" + maxPremiumPayingTerm + '\'' +
                ", minPremiumMonthly='" + minPremiumMonthly + '\'' +
                ", maxPremiumMonthly='" + maxPremiumMonthly + '\'' +
                ", choiceOfInvestment='" + choiceOfInvestment + '\'' +
                ", incomeFund='" + incomeFund + '\'' +
                ", balancedFund='" + balancedFund + '\'' +
                ", blueChipFund='" + blueChipFund + '\'' +
                ", opportunitiesFund='" + opportunitiesFund + '\'' +
                ", equityPlusFund='" + equityPlusFund + '\'' +
                ", diversifiedEquityFund='" + diversifiedEquityFund + '\'' +
                ", bondFund='" + bondFund + '\'' +
                ", conservativeFund='" + conservativeFund + '\'' +
                ", switchingAllowed='" + switchingAllowed + '\'' +
                ", premiumRedirection='" + premiumRedirection + '\'' +
                ", surrenderAllowed='" + surrenderAllowed + '\'' +
                ", taxes=" + taxes +
                ", discounts=" + discounts +
                ", medicalCheckup='" + medicalCheckup + '\'' +
                ", payU='" + payU + '\'' +
                ", payZapp='" + payZapp + '\'' +
                '}';
    }

    /**
     * Non-static inner class, so each instance created in Java code carries a hidden reference to
     * an enclosing ProductDetails.
     */
    public class PaymentGatewayModel {

        /**
         * Each FREQ_n key maps to a JSON array of strings; the explicit null matches the default,
         * so a key missing from the payload yields null rather than an empty list.
         */
        @SerializedName("FREQ_1")
        @Expose
        private List<String> freq1 = null;
        @SerializedName("FREQ_2")
        @Expose
        private List<String> freq2 = null;
        @SerializedName("FREQ_3")
        @Expose
        private List<String> freq3 = null;
        @SerializedName("FREQ_4")
        @Expose
        private List<String> freq4 = null;
        @SerializedName("FREQ_5")
        @Expose
        private List<String> freq5 = null;
        /**
         * These getters return the stored lists directly, so edits made through them alter this
         * object, and each may return null.
         */
        public List<String> getFreq1() {
            return freq1;
        }

        public void setFreq1(List<String> freq1) {
            this.freq1 = freq1;
        }

        public List<String> getFreq2() {
            return freq2;
        }

        public void setFreq2(List<String> freq2) {
            this.freq2 = freq2;
        }

        public List<String> getFreq3() {
            return freq3;
        }

        public void setFreq3(List<String> freq3) {
            this.freq3 = freq3;
        }

        public List<String> getFreq4() {
            return freq4;
        }

        public void setFreq4(List<String> freq4) {
            this.freq4 = freq4;
        }

        public List<String> getFreq5() {
            return freq5;
        }

        public void setFreq5(List<String> freq5) {
            this.freq5 = freq5;
        }
    }
}
