/*
 * Plain holder for one application record: a lead number, the life-assured person, a separate
 * proposer, plan and premium figures, and status flags, all read and written through getters and
 * setters with no logic of their own. The 37-argument constructor sets every persisted field in
 * one call, while ndncFlag can only be set through its setter. Every field is a boxed type or a
 * String, so a missing value is null rather than false or zero, and amounts, dates and terms stay
 * as text.
 */
package com.ralnovel.activities.daogen;

/**
 * Entity mapped to table "EHP_LifeAssuredDetail".
 * One Easy Health application: life assured, proposer and plan details, kept until it is finalized.
 * ndncFlag is held in memory only; it has no column.
 */
public class EHP_LifeAssuredDetail {

    /**
     * Boxed so a record that has not been stored can hold null as its id.
     */
    private Long id;
    private String leadNumber;
    private String planOptions;
    /**
     * Boolean object, not boolean: null means no choice has been recorded, and unboxing it, as in
     * if (getIsPolicyForSelf()), throws NullPointerException.
     */
    private Boolean isPolicyForSelf;
    private Boolean isNri;
    private String firstName;
    private String lastName;
    /**
     * Held as text in whatever format the caller writes; this class does no parsing or checking.
     */
    private String dob;
    private String gender;
    /**
     * Contact fields hold raw text; the mobile number and email are not normalised or checked
     * here.
     */
    private String mobileNumber;
    private String email;
    private String city;
    private String state;
    /**
     * Proposer details are a separate set from the life-assured fields even when isPolicyForSelf
     * is true; this class never copies between the two.
     */
    private String proposerFirstName;
    private String proposerLastName;
    private String proposerDob;
    private String proposerGender;
    private String proposerMobileNumber;
    private String proposerEmail;
    private String proposerCity;
    private String proposerState;
    /**
     * Money amounts are Strings, so no arithmetic or rounding happens in this class.
     */
    private String investmentAmount;
    /**
     * Frequency and terms are text as well, so they are compared and shown exactly as set.
     */
    private String premiumFrequency;
    private String policyTerm;
    private String premiumPayingTerm;
    private String premiumAmount;
    private String discountedPremiumAmount;
    private String serviceTax;
    private String totalPremiumPayable;
    /**
     * Like the other Boolean flags, null is a third state distinct from false.
     */
    private Boolean isValid;
    private String txn_id;
    private Boolean isMedicalQuestionAnswered;
    /**
     * Not set by any other setter; it changes only when setModified_at is called.
     */
    private String modified_at;
    /**
     * Nothing here stops other fields from changing after this is set to true.
     */
    private Boolean is_finalized;
    private Boolean isLeadCaptureEnabled;
    /**
     * Source and agent codes are plain text passed in and out unchanged.
     */
    private String sourceCode;
    private String agentCode;

    /** Not a column: the DND consent ("true"/"false"), which callers also keep in shared preferences. */
    private String ndncFlag;

    /**
     * Leaves every field null.
     */
    public EHP_LifeAssuredDetail() {
    }

    /**
     * Sets only the id, leaving all other fields null, ndncFlag included.
     */
    public EHP_LifeAssuredDetail(Long id) {
        this.id = id;
    }

    /**
     * Parameters follow the field declaration order from id to agentCode; many neighbours are all
     * String, so a swapped argument compiles without complaint and lands in the wrong field.
     * ndncFlag is not a parameter and stays null.
     */
    public EHP_LifeAssuredDetail(Long id, String leadNumber, String planOptions, Boolean isPolicyForSelf, Boolean isNri, String firstName, String lastName, String dob, String gender, String mobileNumber, String email, String city, String state, String proposerFirstName, String proposerLastName, String proposerDob, String proposerGender, String proposerMobileNumber, String proposerEmail, String proposerCity, String proposerState, String investmentAmount, String premiumFrequency, String policyTerm, String premiumPayingTerm, String premiumAmount, String discountedPremiumAmount, String serviceTax, String totalPremiumPayable, Boolean isValid, String txn_id, Boolean isMedicalQuestionAnswered, String modified_at, Boolean is_finalized, Boolean isLeadCaptureEnabled, String sourceCode, String agentCode) {
        this.id = id;
        this.leadNumber = leadNumber;
        this.planOptions = planOptions;
        this.isPolicyForSelf = isPolicyForSelf;
        this.isNri = isNri;
        this.firstName = firstName;
        this.lastName = lastName;
        this.dob = dob;
        this.gender = gender;
        this.mobileNumber = mobileNumber;
        this.email = email;
        this.city = city;
        this.state = state;
        this.proposerFirstName = proposerFirstName;
        this.proposerLastName = proposerLastName;
        this.proposerDob = proposerDob;
        this.proposerGender = proposerGender;
        this.proposerMobileNumber = proposerMobileNumber;
        this.proposerEmail = proposerEmail;
        this.proposerCity = proposerCity;
        this.proposerState = proposerState;
        this.investmentAmount = investmentAmount;
        this.premiumFrequency = premiumFrequency;
        this.policyTerm = policyTerm;
        this.premiumPayingTerm = premiumPayingTerm;
        this.premiumAmount = premiumAmount;
        this.discountedPremiumAmount = discountedPremiumAmount;
        this.serviceTax = serviceTax;
        this.totalPremiumPayable = totalPremiumPayable;
        this.isValid = isValid;
        this.txn_id = txn_id;
        this.isMedicalQuestionAnswered = isMedicalQuestionAnswered;
        this.modified_at = modified_at;
        this.is_finalized = is_finalized;
        this.isLeadCaptureEnabled = isLeadCaptureEnabled;
        this.sourceCode = sourceCode;
        this.agentCode = agentCode;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getLeadNumber() {
        return leadNumber;
    }

    public void setLeadNumber(String leadNumber) {
        this.leadNumber = leadNumber;
    }

    public String getPlanOptions() {
        return planOptions;
    }

    public void setPlanOptions(String planOptions) {
        this.planOptions = planOptions;
    }

    public Boolean getIsPolicyForSelf() {
        return isPolicyForSelf;
    }

    public void setIsPolicyForSelf(Boolean isPolicyForSelf) {
        this.isPolicyForSelf = isPolicyForSelf;
    }

    public Boolean getIsNri() {
        return isNri;
    }

    public void setIsNri(Boolean isNri) {
        this.isNri = isNri;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getDob() {
        return dob;
    }

    public void setDob(String dob) {
        this.dob = dob;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getProposerFirstName() {
        return proposerFirstName;
    }

    public void setProposerFirstName(String proposerFirstName) {
        this.proposerFirstName = proposerFirstName;
    }

    public String getProposerLastName() {
        return proposerLastName;
    }

    public void setProposerLastName(String proposerLastName) {
        this.proposerLastName = proposerLastName;
    }

    public String getProposerDob() {
        return proposerDob;
    }

    public void setProposerDob(String proposerDob) {
        this.proposerDob = proposerDob;
    }

    public String getProposerGender() {
        return proposerGender;
    }

    public void setProposerGender(String proposerGender) {
        this.proposerGender = proposerGender;
    }

    public String getProposerMobileNumber() {
        return proposerMobileNumber;
    }

    public void setProposerMobileNumber(String proposerMobileNumber) {
        this.proposerMobileNumber = proposerMobileNumber;
    }

    public String getProposerEmail() {
        return proposerEmail;
    }

    public void setProposerEmail(String proposerEmail) {
        this.proposerEmail = proposerEmail;
    }

    public String getProposerCity() {
        return proposerCity;
    }

    public void setProposerCity(String proposerCity) {
        this.proposerCity = proposerCity;
    }

    public String getProposerState() {
        return proposerState;
    }

    public void setProposerState(String proposerState) {
        this.proposerState = proposerState;
    }

    public String getInvestmentAmount() {
        return investmentAmount;
    }

    public void setInvestmentAmount(String investmentAmount) {
        this.investmentAmount = investmentAmount;
    }

    public String getPremiumFrequency() {
        return premiumFrequency;
    }

    public void setPremiumFrequency(String premiumFrequency) {
        this.premiumFrequency = premiumFrequency;
    }

    public String getPolicyTerm() {
        return policyTerm;
    }

    public void setPolicyTerm(String policyTerm) {
        this.policyTerm = policyTerm;
    }

    public String getPremiumPayingTerm() {
        return premiumPayingTerm;
    }

    public void setPremiumPayingTerm(String premiumPayingTerm) {
        this.premiumPayingTerm = premiumPayingTerm;
    }

    public String getPremiumAmount() {
        return premiumAmount;
    }

    public void setPremiumAmount(String premiumAmount) {
        // Setting the premium does not touch discountedPremiumAmount, serviceTax or
        // totalPremiumPayable; totalPremiumPayable is stored as given, not computed from the
        // others.
        this.premiumAmount = premiumAmount;
    }

    public String getDiscountedPremiumAmount() {
        return discountedPremiumAmount;
    }

    public void setDiscountedPremiumAmount(String discountedPremiumAmount) {
        this.discountedPremiumAmount = discountedPremiumAmount;
    }

    public String getServiceTax() {
        return serviceTax;
    }

    public void setServiceTax(String serviceTax) {
        this.serviceTax = serviceTax;
    }

    public String getTotalPremiumPayable() {
        return totalPremiumPayable;
    }

    public void setTotalPremiumPayable(String totalPremiumPayable) {
        this.totalPremiumPayable = totalPremiumPayable;
    }

    public Boolean getIsValid() {
        return isValid;
    }

    public void setIsValid(Boolean isValid) {
        this.isValid = isValid;
    }

    public String getTxn_id() {
        return txn_id;
    }

    public void setTxn_id(String txn_id) {
        this.txn_id = txn_id;
    }

    public Boolean getIsMedicalQuestionAnswered() {
        return isMedicalQuestionAnswered;
    }

    public void setIsMedicalQuestionAnswered(Boolean isMedicalQuestionAnswered) {
        this.isMedicalQuestionAnswered = isMedicalQuestionAnswered;
    }

    public String getModified_at() {
        return modified_at;
    }

    public void setModified_at(String modified_at) {
        this.modified_at = modified_at;
    }

    /**
     * Null when never set, so a test like Boolean.TRUE.equals(getIs_finalized()) treats an unset
     * record as not finalized.
     */
    public Boolean getIs_finalized() {
        return is_finalized;
    }

    public void setIs_finalized(Boolean is_finalized) {
        this.is_finalized = is_finalized;
    }

    public Boolean getIsLeadCaptureEnabled() {
        return isLeadCaptureEnabled;
    }

    public void setIsLeadCaptureEnabled(Boolean isLeadCaptureEnabled) {
        this.isLeadCaptureEnabled = isLeadCaptureEnabled;
    }

    public String getSourceCode() {
        return sourceCode;
    }

    public void setSourceCode(String sourceCode) {
        this.sourceCode = sourceCode;
    }

    public String getAgentCode() {
        return agentCode;
    }

    public void setAgentCode(String agentCode) {
        this.agentCode = agentCode;
    }

    /**
     * Returns whatever setNdncFlag last stored, or null; no constructor sets it, so a record
     * rebuilt from its persisted fields comes back with null here.
     */
    public String getNdncFlag() {
        return ndncFlag;
    }

    /**
     * The value is not checked, so anything other than "true" or "false" is kept as given.
     */
    public void setNdncFlag(String ndncFlag) {
        this.ndncFlag = ndncFlag;
    }

}
