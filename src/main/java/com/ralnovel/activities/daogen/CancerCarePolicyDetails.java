/*
 * Holds the data for one cancer-care policy application as plain mutable state: the insured
 * person's details, the proposer's details, smoking and tobacco answers, plan and premium figures,
 * and workflow flags. Callers fill it through one of four constructors or field by field through
 * the setters, and read it back through matching getters. No method here checks, converts or
 * derives a value. Amounts, dates and most codes are kept as strings exactly as given, and flags
 * use the Boolean wrapper type, so any field left unset reads back as null.
 */
package com.ralnovel.activities.daogen;

public class CancerCarePolicyDetails {

    /**
     * No constructor takes this field, so it stays null until setApplicationNumber is called.
     */
    private String applicationNumber;
    /**
     * Wrapper type, so a record can carry a null id. Only the single-argument and full
     * constructors set it; the four-argument one leaves it null.
     */
    private Long id;
    private String leadNumber;
    private String firstName;
    private String lastName;
    private String email;
    private String maritalStatus;
    private String mobileNumber;
    private String fathername;
    private String spouse_name;
    private String educationalqualification;
    /**
     * The Boolean flags here and below have three states: true, false, or null when never set.
     * Callers that unbox them into boolean must handle null first.
     */
    private Boolean policyforself;
    private Boolean nri;
    private String gender;
    /**
     * Dates here and in proposerDob are plain strings, so any format check or date arithmetic
     * happens outside this class.
     */
    private String dateOfBirth;
    private String state;
    private String city;
    /**
     * The proposer fields from here to proposerCity are stored separately from the insured
     * person's fields above. Nothing in this class copies one set into the other, whatever
     * policyforself holds.
     */
    private String proposerFirstName;
    private String proposerLastName;
    private String proposerEmail;
    private String proposerMobileNumber;
    private String proposerGender;
    private String proposerDob;
    private String proposerState;
    private String proposerCity;
    /**
     * Stored independently of the consumption answers that follow; nothing here keeps the flag and
     * those answers consistent.
     */
    private Boolean smokerFlag;
    private String cigaretteConsumption;
    private String tobaccoConsumption;
    /**
     * The sum and premium figures from here to totalAmountPayable are strings, so no arithmetic or
     * rounding happens in this class. Whatever format the caller passes in is what the getters
     * return.
     */
    private String sumAssuredAmount;
    private String policyTermYrsSection;
    private String premiumFrequency;
    /**
     * Held apart from premiumFrequency; setting one never updates the other.
     */
    private String premiumFrequencyCode;
    private String planOption;
    private String basePremiumAmount;
    private String discountPremiumAmount;
    private String taxAmount;
    private String totalAmountPayable;
    /**
     * isValid is the only flag a constructor can take as a primitive. The four-argument
     * constructor autoboxes it, so an object built that way never reads back null here.
     */
    private Boolean isValid;
    private Boolean isLeadCaptureEnabled;
    private String txn_id;
    /**
     * A timestamp kept as a string, so ordering records by time needs parsing outside this class.
     */
    private String modified_at;
    private Boolean is_finalized;
    private Boolean isMedicalQuestionAnswered;
    private String sourceCode;
    private String agentCode;
    /**
     * ndncFlag and paymentMode below, like applicationNumber, appear in no constructor and are
     * filled only through their setters.
     */
    private String illustrationFlag;
    private String ndncFlag;
    private String paymentMode;

    /**
     * Leaves every field null, so the caller populates the object entirely through setters.
     */
    public CancerCarePolicyDetails() {
    }

    /**
     * Sets only the id; all other fields stay null.
     */
    public CancerCarePolicyDetails(Long id) {
        this.id = id;
    }

    /**
     * Assigns forty-five fields in parameter order, which must match the caller's arguments
     * exactly. Most parameters are String, so swapping two of them compiles without error and
     * stores values in the wrong fields. applicationNumber, ndncFlag and paymentMode are not
     * parameters and remain null.
     */
    public CancerCarePolicyDetails(Long id, String leadNumber, String firstName, String lastName, String email, String maritalStatus, String mobileNumber, String fathername, String spouse_name, String educationalqualification, Boolean policyforself, Boolean nri, String gender, String dateOfBirth, String state, String city, String proposerFirstName, String proposerLastName, String proposerEmail, String proposerMobileNumber, String proposerGender, String proposerDob, String proposerState, String proposerCity, Boolean smokerFlag, String cigaretteConsumption, String tobaccoConsumption, String sumAssuredAmount, String policyTermYrsSection, String premiumFrequency, String premiumFrequencyCode, String planOption, String basePremiumAmount, String discountPremiumAmount, String taxAmount, String totalAmountPayable, Boolean isValid, Boolean isLeadCaptureEnabled, String txn_id, String modified_at, Boolean is_finalized, Boolean isMedicalQuestionAnswered, String sourceCode, String agentCode, String illustrationFlag) {
        this.id = id;
        this.leadNumber = leadNumber;
        this.firstName = firstName;
        this.lastName = lastName;
        this.email = email;
        this.maritalStatus = maritalStatus;
        this.mobileNumber = mobileNumber;
        this.fathername = fathername;
        this.spouse_name = spouse_name;
        this.educationalqualification = educationalqualification;
        this.policyforself = policyforself;
        this.nri = nri;
        this.gender = gender;
        this.dateOfBirth = dateOfBirth;
        this.state = state;
        this.city = city;
        this.proposerFirstName = proposerFirstName;
        this.proposerLastName = proposerLastName;
        this.proposerEmail = proposerEmail;
        this.proposerMobileNumber = proposerMobileNumber;
        this.proposerGender = proposerGender;
        this.proposerDob = proposerDob;
        this.proposerState = proposerState;
        this.proposerCity = proposerCity;
        this.smokerFlag = smokerFlag;
        this.cigaretteConsumption = cigaretteConsumption;
        this.tobaccoConsumption = tobaccoConsumption;
        this.sumAssuredAmount = sumAssuredAmount;
        this.policyTermYrsSection = policyTermYrsSection;
        this.premiumFrequency = premiumFrequency;
        this.premiumFrequencyCode = premiumFrequencyCode;
        this.planOption = planOption;
        this.basePremiumAmount = basePremiumAmount;
        this.discountPremiumAmount = discountPremiumAmount;
        this.taxAmount = taxAmount;
        this.totalAmountPayable = totalAmountPayable;
        this.isValid = isValid;
        this.isLeadCaptureEnabled = isLeadCaptureEnabled;
        this.txn_id = txn_id;
        this.modified_at = modified_at;
        this.is_finalized = is_finalized;
        this.isMedicalQuestionAnswered = isMedicalQuestionAnswered;
        this.sourceCode = sourceCode;
        this.agentCode = agentCode;
        this.illustrationFlag = illustrationFlag;
    }

    /**
     * Builds a partial record holding only the sum assured, policy term, premium frequency and
     * validity; id and every other field stay null. Because isValid is a primitive boolean here,
     * it is always stored as a non-null Boolean.
     */
    public CancerCarePolicyDetails(String sumAssuredAmount, String policyTermYrsSection, String premiumFrequency, boolean isValid) {
        this.sumAssuredAmount = sumAssuredAmount;
        this.policyTermYrsSection = policyTermYrsSection;
        this.premiumFrequency = premiumFrequency;
        this.isValid = isValid;
    }

    public String getAgentCode() {
        return agentCode;
    }

    /**
     * Returns null unless setApplicationNumber has been called, since no constructor assigns this
     * field.
     */
    public String getApplicationNumber() {
        return applicationNumber;
    }

    public String getBasePremiumAmount() {
        return basePremiumAmount;
    }

    public String getCigaretteConsumption() {
        return cigaretteConsumption;
    }

    public String getCity() {
        return city;
    }

    public String getDateOfBirth() {
        return dateOfBirth;
    }

    public String getDiscountPremiumAmount() {
        return discountPremiumAmount;
    }

    public String getEducationalqualification() {
        return educationalqualification;
    }

    public String getEmail() {
        return email;
    }

    public String getFathername() {
        return fathername;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getGender() {
        return gender;
    }

    public Long getId() {
        return id;
    }

    public String getIllustrationFlag() {
        return illustrationFlag;
    }

    public Boolean getIsLeadCaptureEnabled() {
        return isLeadCaptureEnabled;
    }

    public Boolean getIsMedicalQuestionAnswered() {
        return isMedicalQuestionAnswered;
    }

    /**
     * May be null when the object came from the no-argument or id-only constructor and setIsValid
     * was never called.
     */
    public Boolean getIsValid() {
        return isValid;
    }

    public Boolean getIs_finalized() {
        return is_finalized;
    }

    public String getLastName() {
        return lastName;
    }

    public String getLeadNumber() {
        return leadNumber;
    }

    public String getMaritalStatus() {
        return maritalStatus;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    public String getModified_at() {
        return modified_at;
    }

    /**
     * Null unless setNdncFlag was called; no constructor fills it.
     */
    public String getNdncFlag() {
        return ndncFlag;
    }

    public Boolean getNri() {
        return nri;
    }

    /**
     * Null unless setPaymentMode was called; no constructor fills it.
     */
    public String getPaymentMode() {
        return paymentMode;
    }

    public String getPlanOption() {
        return planOption;
    }

    public String getPolicyTermYrsSection() {
        return policyTermYrsSection;
    }

    public Boolean getPolicyforself() {
        return policyforself;
    }

    public String getPremiumFrequency() {
        return premiumFrequency;
    }

    public String getPremiumFrequencyCode() {
        return premiumFrequencyCode;
    }

    public String getProposerCity() {
        return proposerCity;
    }

    public String getProposerDob() {
        return proposerDob;
    }

    public String getProposerEmail() {
        return proposerEmail;
    }

    public String getProposerFirstName() {
        return proposerFirstName;
    }

    public String getProposerGender() {
        return proposerGender;
    }

    public String getProposerLastName() {
        return proposerLastName;
    }

    public String getProposerMobileNumber() {
        return proposerMobileNumber;
    }

    public String getProposerState() {
        return proposerState;
    }

    public Boolean getSmokerFlag() {
        return smokerFlag;
    }

    public String getSourceCode() {
        return sourceCode;
    }

    public String getSpouse_name() {
        return spouse_name;
    }

    public String getState() {
        return state;
    }

    public String getSumAssuredAmount() {
        return sumAssuredAmount;
    }

    public String getTaxAmount() {
        return taxAmount;
    }

    public String getTobaccoConsumption() {
        return tobaccoConsumption;
    }

    public String getTotalAmountPayable() {
        return totalAmountPayable;
    }

    public String getTxn_id() {
        return txn_id;
    }

    /**
     * Each setter stores the given reference as is, with no validation, trimming or null check, so
     * passing null clears the field.
     */
    public void setAgentCode(String agentCode) {
        this.agentCode = agentCode;
    }

    public void setApplicationNumber(String applicationNumber) {
        this.applicationNumber = applicationNumber;
    }

    public void setBasePremiumAmount(String basePremiumAmount) {
        this.basePremiumAmount = basePremiumAmount;
    }

    public void setCigaretteConsumption(String cigaretteConsumption) {
        this.cigaretteConsumption = cigaretteConsumption;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setDateOfBirth(String dateOfBirth) {
        this.dateOfBirth = dateOfBirth;
    }

    public void setDiscountPremiumAmount(String discountPremiumAmount) {
        this.discountPremiumAmount = discountPremiumAmount;
    }

    public void setEducationalqualification(String educationalqualification) {
        this.educationalqualification = educationalqualification;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setFathername(String fathername) {
        this.fathername = fathername;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    /**
     * Accepts null, which leaves the object with no id, as after the no-argument constructor.
     */
    public void setId(Long id) {
        this.id = id;
    }

    public void setIllustrationFlag(String illustrationFlag) {
        this.illustrationFlag = illustrationFlag;
    }

    public void setIsLeadCaptureEnabled(Boolean isLeadCaptureEnabled) {
        this.isLeadCaptureEnabled = isLeadCaptureEnabled;
    }

    public void setIsMedicalQuestionAnswered(Boolean isMedicalQuestionAnswered) {
        this.isMedicalQuestionAnswered = isMedicalQuestionAnswered;
    }

    /**
     * Any value, including null, is accepted here, so once this setter is used the non-null result
     * from the four-argument constructor no longer holds.
     */
    public void setIsValid(Boolean isValid) {
        this.isValid = isValid;
    }

    public void setIs_finalized(Boolean is_finalized) {
        this.is_finalized = is_finalized;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setLeadNumber(String leadNumber) {
        this.leadNumber = leadNumber;
    }

    public void setMaritalStatus(String maritalStatus) {
        this.maritalStatus = maritalStatus;
    }

    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    public void setModified_at(String modified_at) {
        this.modified_at = modified_at;
    }

    public void setNdncFlag(String ndncFlag) {
        this.ndncFlag = ndncFlag;
    }

    public void setNri(Boolean nri) {
        this.nri = nri;
    }

    public void setPaymentMode(String paymentMode) {
        this.paymentMode = paymentMode;
    }

    public void setPlanOption(String planOption) {
        this.planOption = planOption;
    }

    public void setPolicyTermYrsSection(String policyTermYrsSection) {
        this.policyTermYrsSection = policyTermYrsSection;
    }

    public void setPolicyforself(Boolean policyforself) {
        this.policyforself = policyforself;
    }

    public void setPremiumFrequency(String premiumFrequency) {
        this.premiumFrequency = premiumFrequency;
    }

    public void setPremiumFrequencyCode(String premiumFrequencyCode) {
        this.premiumFrequencyCode = premiumFrequencyCode;
    }

    public void setProposerCity(String proposerCity) {
        this.proposerCity = proposerCity;
    }

    public void setProposerDob(String proposerDob) {
        this.proposerDob = proposerDob;
    }

    public void setProposerEmail(String proposerEmail) {
        this.proposerEmail = proposerEmail;
    }

    public void setProposerFirstName(String proposerFirstName) {
        this.proposerFirstName = proposerFirstName;
    }

    public void setProposerGender(String proposerGender) {
        this.proposerGender = proposerGender;
    }

    public void setProposerLastName(String proposerLastName) {
        this.proposerLastName = proposerLastName;
    }

    public void setProposerMobileNumber(String proposerMobileNumber) {
        this.proposerMobileNumber = proposerMobileNumber;
    }

    public void setProposerState(String proposerState) {
        this.proposerState = proposerState;
    }

    public void setSmokerFlag(Boolean smokerFlag) {
        this.smokerFlag = smokerFlag;
    }

    public void setSourceCode(String sourceCode) {
        this.sourceCode = sourceCode;
    }

    public void setSpouse_name(String spouse_name) {
        this.spouse_name = spouse_name;
    }

    public void setState(String state) {
        this.state = state;
    }

    /**
     * No parsing happens, so a malformed or empty amount is stored and returned unchanged.
     */
    public void setSumAssuredAmount(String sumAssuredAmount) {
        this.sumAssuredAmount = sumAssuredAmount;
    }

    public void setTaxAmount(String taxAmount) {
        this.taxAmount = taxAmount;
    }

    public void setTobaccoConsumption(String tobaccoConsumption) {
        this.tobaccoConsumption = tobaccoConsumption;
    }

    public void setTotalAmountPayable(String totalAmountPayable) {
        this.totalAmountPayable = totalAmountPayable;
    }

    /**
     * Every one of the forty-eight fields, including the three reachable only through setters, has
     * exactly one getter and one setter.
     */
    public void setTxn_id(String txn_id) {
        this.txn_id = txn_id;
    }

}
