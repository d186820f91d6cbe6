/*
 * Holds one lead's retirement-corpus, investment, term and contact answers as a mutable bean, with
 * a getter and setter for each field and no other logic. Amounts, ages and terms are kept as
 * strings, so any arithmetic or comparison needs parsing outside this class. The no-arg
 * constructor leaves every field null, including isLeadCaptureEnabled. The full constructor sets
 * every field except ndncFlag.
 */
package com.ralnovel.activities.daogen;

public class C2R_PolicyPersonalDetails {

    private Long id;
    private String leadNumber;
    /**
     * Numeric-looking values such as retirementCorpusAmount, investAmount, retirementAge,
     * policyTermYear and premiumPayingTerm are plain strings that nothing here checks for
     * parseability. premiumPayingTerm is a String here but an Integer in
     * C2I_PolicyPersonalDetails, so copying between the two needs conversion.
     */
    private String retirementCorpusAmount;
    /**
     * isInvest is a boxed Boolean and is null until set, so code that unboxes getIsInvest must
     * guard against null.
     */
    private Boolean isInvest;
    private String investAmount;
    private String investFrequency;
    private String dob;
    private String retirementAge;
    private String policyTermYear;
    private String premiumPayingTerm;
    private String firstName;
    private String lastName;
    private String gender;
    private String mobileNumber;
    /**
     * nriStatus is a String here, whereas C2I_PolicyPersonalDetails keeps its NRI value as a
     * Boolean nriFlag.
     */
    private String nriStatus;
    private String email;
    private String state;
    private String city;
    /**
     * ndncFlag has no constructor parameter, so it changes only through setNdncFlag.
     */
    private String ndncFlag;
    private Boolean isValid;
    private String txn_id;
    private String modified_at;
    private Boolean is_finalized;
    /**
     * Defaults to null under both short constructors, unlike C2I_PolicyPersonalDetails, whose
     * no-arg constructor sets false.
     */
    private Boolean isLeadCaptureEnabled;
    private String sourceCode;
    private String agentCode;

    /**
     * Leaves every field null; there are no empty-string or false defaults as in
     * C2I_PolicyPersonalDetails.
     */
    public C2R_PolicyPersonalDetails() {
    }

    public C2R_PolicyPersonalDetails(Long id) {
        this.id = id;
    }

    /**
     * Arguments are positional and follow declaration order, except that ndncFlag has no parameter
     * and stays null.
     */
    public C2R_PolicyPersonalDetails(Long id, String leadNumber, String retirementCorpusAmount, Boolean isInvest, String investAmount, String investFrequency,
                                     String dob, String retirementAge, String policyTermYear, String premiumPayingTerm, String firstName, String lastName,
                                     String gender, String mobileNumber, String nriStatus, String email, String state, String city, Boolean isValid,
                                     String txn_id, String modified_at, Boolean is_finalized, Boolean isLeadCaptureEnabled, String sourceCode, String agentCode) {
        this.id = id;
        this.leadNumber = leadNumber;
        this.retirementCorpusAmount = retirementCorpusAmount;
        this.isInvest = isInvest;
        this.investAmount = investAmount;
        this.investFrequency = investFrequency;
        this.dob = dob;
        this.retirementAge = retirementAge;
        this.policyTermYear = policyTermYear;
        this.premiumPayingTerm = premiumPayingTerm;
        this.firstName = firstName;
        this.lastName = lastName;
        this.gender = gender;
        this.mobileNumber = mobileNumber;
        this.nriStatus = nriStatus;
        this.email = email;
        this.state = state;
        this.city = city;
        this.isValid = isValid;
        this.txn_id = txn_id;
        this.modified_at = modified_at;
        this.is_finalized = is_finalized;
        this.isLeadCaptureEnabled = isLeadCaptureEnabled;
        this.sourceCode = sourceCode;
        this.agentCode = agentCode;
    }

    public String getAgentCode() {
        return agentCode;
    }

    public String getCity() {
        return city;
    }

    public String getDob() {
        return dob;
    }

    public String getEmail() {
        return email;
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

    public String getInvestAmount() {
        return investAmount;
    }

    public String getInvestFrequency() {
        return investFrequency;
    }

    /**
     * May return null, since neither short constructor sets isInvest.
     */
    public Boolean getIsInvest() {
        return isInvest;
    }

    /**
     * May return null unless set by the full constructor or the setter.
     */
    public Boolean getIsLeadCaptureEnabled() {
        return isLeadCaptureEnabled;
    }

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

    public String getMobileNumber() {
        return mobileNumber;
    }

    public String getModified_at() {
        return modified_at;
    }

    public String getNdncFlag() {
        return ndncFlag;
    }

    public String getNriStatus() {
        return nriStatus;
    }

    public String getPolicyTermYear() {
        return policyTermYear;
    }

    public String getPremiumPayingTerm() {
        return premiumPayingTerm;
    }

    public String getRetirementAge() {
        return retirementAge;
    }

    public String getRetirementCorpusAmount() {
        return retirementCorpusAmount;
    }

    public String getSourceCode() {
        return sourceCode;
    }

    public String getState() {
        return state;
    }

    public String getTxn_id() {
        return txn_id;
    }

    public void setAgentCode(String agentCode) {
        this.agentCode = agentCode;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setDob(String dob) {
        this.dob = dob;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setInvestAmount(String investAmount) {
        this.investAmount = investAmount;
    }

    public void setInvestFrequency(String investFrequency) {
        this.investFrequency = investFrequency;
    }

    /**
     * Here the parameter is named invest rather than isInvest, so the assignment needs no this
     * prefix; it still writes the isInvest field.
     */
    public void setIsInvest(Boolean invest) {
        isInvest = invest;
    }

    public void setIsLeadCaptureEnabled(Boolean isLeadCaptureEnabled) {
        this.isLeadCaptureEnabled = isLeadCaptureEnabled;
    }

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

    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    public void setModified_at(String modified_at) {
        this.modified_at = modified_at;
    }

    /**
     * The only way to give ndncFlag a value, since neither constructor assigns it.
     */
    public void setNdncFlag(String ndncFlag) {
        this.ndncFlag = ndncFlag;
    }

    public void setNriStatus(String nriStatus) {
        this.nriStatus = nriStatus;
    }

    public void setPolicyTermYear(String policyTermYear) {
        this.policyTermYear = policyTermYear;
    }

    public void setPremiumPayingTerm(String premiumPayingTerm) {
        this.premiumPayingTerm = premiumPayingTerm;
    }

    public void setRetirementAge(String retirementAge) {
        this.retirementAge = retirementAge;
    }

    public void setRetirementCorpusAmount(String retirementCorpusAmount) {
        this.retirementCorpusAmount = retirementCorpusAmount;
    }

    public void setSourceCode(String sourceCode) {
        this.sourceCode = sourceCode;
    }

    public void setState(String state) {
        this.state = state;
    }

    /**
     * Stored as given, with no format check.
     */
    public void setTxn_id(String txn_id) {
        this.txn_id = txn_id;
    }
}
