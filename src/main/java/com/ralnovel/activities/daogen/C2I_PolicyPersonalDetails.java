/*
 * Holds one applicant's lead, personal, investment-profile, fund-allocation and proposer details
 * as a mutable bean, read and written through its getters and setters. There are only two methods
 * with logic. calculateRiskScore hands the two questionnaire answers, the investment term and the
 * date of birth to Utilities.getRiskScore. clearData wipes the entered answers but keeps
 * identifiers and allocations. The computed score is not written back, so a caller that wants it
 * kept must pass the result to setRiskScore. Nothing here validates or converts values: dates,
 * sumAssured and fund shares stay as the strings given.
 */
package com.ralnovel.activities.daogen;

import com.ralnovel.activities.formbuilder.Utilities;

public class C2I_PolicyPersonalDetails {

    /**
     * id, like the other wrapper-typed fields, starts as null under the no-arg constructor; only
     * the proposer strings and isLeadCaptureEnabled get defaults there.
     */
    private Long id;
    /**
     * This is a boxed Boolean. It is false after the no-arg constructor but null after the id-only
     * constructor, and unboxing a null result of getIsLeadCaptureEnabled in a condition throws
     * NullPointerException.
     */
    private Boolean isLeadCaptureEnabled;
    private String leadNumber;
    private String sourceCode;
    private String agentCode;
    private String planFor;
    private Boolean nriFlag;

    private String gender;
    private String firstName;
    private String lastName;
    /**
     * dob is the raw string later passed to Utilities.getRiskScore; no format is enforced here,
     * and clearData sets it to an empty string rather than null.
     */
    private String dob;
    private String mobile;
    private String email;
    private String city;
    /**
     * ndncFlag has no constructor parameter and clearData does not touch it, so it changes only
     * through setNdncFlag.
     */
    private String ndncFlag;
    private String state;

    private String investmentFreq;
    /**
     * investmentAmount and the two terms are boxed Integers so they can be absent; clearData nulls
     * investmentAmount, investmentTerm and premiumPayingTerm.
     */
    private Integer investmentAmount;
    private Integer investmentTerm;
    private Integer premiumPayingTerm;
    private String premiumPayingOption;
    private String careAbout;
    private String stepTakenWhenInvestmentGoesDown;
    /**
     * riskScore is a stored value that calculateRiskScore never assigns, so it can differ from
     * what that method would return for the current answers.
     */
    private Float riskScore;
    private Boolean isValid;
    /**
     * sumAssured is a String, unlike the Integer amounts above, and clearData leaves it unchanged.
     */
    private String sumAssured;
    /**
     * paymentMode, like ndncFlag and quoteId, is reachable only through its setter and is never
     * set by a constructor.
     */
    private String paymentMode;

    /**
     * The eight fund allocations are strings with no check that they parse as numbers or add up to
     * any total, and clearData leaves all of them in place.
     */
    private String equityFundAllocation;
    private String blueChipFundAllocation;
    private String diversifiedFundAllocation;
    private String opportunitiesFundAllocation;

    private String balancedFundAllocation;
    private String bondFundAllocation;
    private String incomeFundAllocation;
    private String conservativeFundAllocation;

    /**
     * txn_id, modified_at and is_finalized come from the full constructor or their setters and
     * survive clearData.
     */
    private String txn_id;
    private String proposerFirstName;
    private String proposerLastName;
    private String proposerGender;
    private String proposerDOB;
    private String proposerMobile;
    private String proposerEmail;
    private String proposerState;
    private String proposerCity;
    private String modified_at;
    private Boolean is_finalized;
    private String quoteId;


    /**
     * Pre-fills the eight proposer strings with empty strings and turns lead capture off, so those
     * getters return non-null values; every other field, including id, stays null.
     */
    public C2I_PolicyPersonalDetails() {
        proposerFirstName = "";
        proposerLastName = "";
        proposerGender = "";
        proposerDOB = "";
        proposerMobile = "";
        proposerEmail = "";
        proposerState = "";
        proposerCity = "";
        isLeadCaptureEnabled = false;

    }

    /**
     * Sets only id; unlike the no-arg constructor, the proposer strings and isLeadCaptureEnabled
     * stay null here.
     */
    public C2I_PolicyPersonalDetails(Long id) {
        this.id = id;
    }

    /**
     * Parameter order does not follow field order: proposerGender comes after proposerCity, and
     * isLeadCaptureEnabled, sourceCode and agentCode come last, so callers must match this
     * signature position by position. ndncFlag, paymentMode and quoteId are not parameters and
     * remain null.
     */
    public C2I_PolicyPersonalDetails(Long id, String leadNumber, String planFor, Boolean nriFlag, String gender,
                                     String firstName, String lastName, String dob, String mobile, String email, String city, String state,
                                     String investmentFreq, Integer investmentAmount, Integer investmentTerm,
                                     Integer premiumPayingTerm, String premiumPayingOption,
                                     String careAbout, String stepTakenWhenInvestmentGoesDown,
                                     Float riskScore, Boolean isValid, String sumAssured,
                                     String equityFundAllocation, String blueChipFundAllocation, String diversifiedFundAllocation, String opportunitiesFundAllocation,
                                     String balancedFundAllocation, String bondFundAllocation, String incomeFundAllocation, String conservativeFundAllocation,
                                     String txn_id, String proposerFirstName, String proposerLastName, String proposerDOB,
                                     String proposerMobile, String proposerEmail, String proposerState, String proposerCity,
                                     String proposerGender, String modified_at, Boolean is_finalized,
                                     Boolean isLeadCaptureEnabled, String sourceCode, String agentCode) {
        this.id = id;
        this.leadNumber = leadNumber;
        this.planFor = planFor;
        this.nriFlag = nriFlag;
        this.gender = gender;
        this.firstName = firstName;
        this.lastName = lastName;
        this.dob = dob;
        this.mobile = mobile;
        this.email = email;
        this.city = city;
        this.state = state;
        this.investmentFreq = investmentFreq;
        this.investmentAmount = investmentAmount;
        this.investmentTerm = investmentTerm;
        this.premiumPayingTerm = premiumPayingTerm;
        this.premiumPayingOption = premiumPayingOption;
        this.careAbout = careAbout;
        this.stepTakenWhenInvestmentGoesDown = stepTakenWhenInvestmentGoesDown;
        this.riskScore = riskScore;
        this.isValid = isValid;
        this.sumAssured = sumAssured;
        this.equityFundAllocation = equityFundAllocation;
        this.blueChipFundAllocation = blueChipFundAllocation;
        this.diversifiedFundAllocation = diversifiedFundAllocation;
        this.opportunitiesFundAllocation = opportunitiesFundAllocation;
        this.balancedFundAllocation = balancedFundAllocation;
        this.bondFundAllocation = bondFundAllocation;
        this.incomeFundAllocation = incomeFundAllocation;
        this.conservativeFundAllocation = conservativeFundAllocation;
        this.txn_id = txn_id;
        this.proposerFirstName = proposerFirstName;
        this.proposerLastName = proposerLastName;
        this.proposerDOB = proposerDOB;
        this.proposerMobile = proposerMobile;
        this.proposerEmail = proposerEmail;
        this.proposerState = proposerState;
        this.proposerCity = proposerCity;
        this.proposerGender = proposerGender;
        this.modified_at = modified_at;
        this.is_finalized = is_finalized;
        this.isLeadCaptureEnabled = isLeadCaptureEnabled;
        this.sourceCode = sourceCode;
        this.agentCode = agentCode;
    }


    /**
     * Returns the score without storing it, so riskScore keeps its earlier value until a caller
     * passes this result to setRiskScore. The non-zero value comes entirely from
     * Utilities.getRiskScore; no range or rounding is applied here.
     */
    public float calculateRiskScore() {
        // Both answers and the investment term are required. If any is missing the score is 0
        // rather than an error, and after clearData this branch always applies because all three
        // are nulled there.
        if (careAbout == null || stepTakenWhenInvestmentGoesDown == null || investmentTerm == null)
            return 0f;

        // Past the guard, investmentTerm is non-null, so intValue() is safe. dob goes through as
        // the raw string held here, with no parsing or checking.
        return Utilities.getRiskScore(dob, Integer.valueOf(investmentTerm.intValue()), careAbout, stepTakenWhenInvestmentGoesDown);
    }

    /**
     * Personal and proposer strings become empty strings. The investment answers, planFor, the
     * premium fields, riskScore and isValid become null. It leaves id, leadNumber, sourceCode,
     * agentCode, nriFlag, sumAssured, the fund allocations, txn_id, modified_at, is_finalized,
     * quoteId, ndncFlag, paymentMode and isLeadCaptureEnabled as they were.
     */
    public void clearData(){
        // Personal text fields are cleared to empty strings, not null, so emptiness checks after
        // this call must treat "" as absent.
        gender = "";
        firstName = "";
        lastName = "";
        dob = "";
        mobile = "";
        email = "";
        city = "";
        state = "";
        // Unlike the strings above, these fields go to null; unboxing the Integer ones, such as
        // investmentAmount, afterwards throws NullPointerException.
        investmentFreq = null;
        investmentAmount = null;
        careAbout = null;
        stepTakenWhenInvestmentGoesDown = null;
        // riskScore and isValid are nulled here, so a stale score or validity result does not
        // outlive the cleared answers.
        riskScore = null;
        isValid = null;
        planFor = null;
        premiumPayingOption = null;
        premiumPayingTerm = null;
        investmentTerm = null;
        // Proposer strings return to the same empty-string state the no-arg constructor gives
        // them.
        proposerFirstName = "";
        proposerLastName = "";
        proposerGender = "";
        proposerEmail = "";
        proposerMobile = "";
        proposerDOB = "";
        proposerCity = "";
        proposerState = "";
    }

    public String getAgentCode() {
        return agentCode;
    }

    public String getBalancedFundAllocation() {
        return balancedFundAllocation;
    }

    public String getBlueChipFundAllocation() {
        return blueChipFundAllocation;
    }

    public String getBondFundAllocation() {
        return bondFundAllocation;
    }

    public String getCareAbout() {
        return careAbout;
    }

    public String getCity() {
        return city;
    }

    public String getConservativeFundAllocation() {
        return conservativeFundAllocation;
    }

    public String getDiversifiedFundAllocation() {
        return diversifiedFundAllocation;
    }

    public String getDob() {
        return dob;
    }

    public String getEmail() {
        return email;
    }

    public String getEquityFundAllocation() {
        return equityFundAllocation;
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

    public String getIncomeFundAllocation() {
        return incomeFundAllocation;
    }

    public Integer getInvestmentAmount() {
        return investmentAmount;
    }

    public String getInvestmentFreq() {
        return investmentFreq;
    }

    public Integer getInvestmentTerm() {
        return investmentTerm;
    }

    /**
     * May return null after the id-only constructor or setIsLeadCaptureEnabled(null); only the
     * no-arg constructor guarantees false.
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

    public String getMobile() {
        return mobile;
    }

    public String getModified_at() {
        return modified_at;
    }

    /**
     * Stays null unless setNdncFlag was called, because no constructor assigns it.
     */
    public String getNdncFlag() {
        return ndncFlag;
    }

    public Boolean getNriFlag() {
        return nriFlag;
    }

    public String getOpportunitiesFundAllocation() {
        return opportunitiesFundAllocation;
    }

    public String getPaymentMode() {
        return paymentMode;
    }

    public String getPlanFor() {
        return planFor;
    }

    public String getPremiumPayingOption() {
        return premiumPayingOption;
    }

    public Integer getPremiumPayingTerm() {
        return premiumPayingTerm;
    }

    public String getProposerCity() {
        return proposerCity;
    }

    public String getProposerDOB() {
        return proposerDOB;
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

    public String getProposerMobile() {
        return proposerMobile;
    }

    public String getProposerState() {
        return proposerState;
    }

    public String getQuoteId() {
        return quoteId;
    }

    /**
     * Returns the stored value only, which is null after clearData or a fresh construction, not
     * the output of calculateRiskScore.
     */
    public Float getRiskScore() {
        return riskScore;
    }

    public String getSourceCode() {
        return sourceCode;
    }

    public String getState() {
        return state;
    }

    public String getStepTakenWhenInvestmentGoesDown() {
        return stepTakenWhenInvestmentGoesDown;
    }

    public String getSumAssured() {
        return sumAssured;
    }

    public String getTxn_id() {
        return txn_id;
    }

    public void setAgentCode(String agentCode) {
        this.agentCode = agentCode;
    }

    public void setBalancedFundAllocation(String balancedFundAllocation) {
        this.balancedFundAllocation = balancedFundAllocation;
    }

    public void setBlueChipFundAllocation(String blueChipFundAllocation) {
        this.blueChipFundAllocation = blueChipFundAllocation;
    }

    public void setBondFundAllocation(String bondFundAllocation) {
        this.bondFundAllocation = bondFundAllocation;
    }

    public void setCareAbout(String careAbout) {
        this.careAbout = careAbout;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setConservativeFundAllocation(String conservativeFundAllocation) {
        this.conservativeFundAllocation = conservativeFundAllocation;
    }

    public void setDiversifiedFundAllocation(String diversifiedFundAllocation) {
        this.diversifiedFundAllocation = diversifiedFundAllocation;
    }

    public void setDob(String dob) {
        this.dob = dob;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setEquityFundAllocation(String equityFundAllocation) {
        this.equityFundAllocation = equityFundAllocation;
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

    public void setIncomeFundAllocation(String incomeFundAllocation) {
        this.incomeFundAllocation = incomeFundAllocation;
    }

    public void setInvestmentAmount(Integer investmentAmount) {
        this.investmentAmount = investmentAmount;
    }

    public void setInvestmentFreq(String investmentFreq) {
        this.investmentFreq = investmentFreq;
    }

    public void setInvestmentTerm(Integer investmentTerm) {
        this.investmentTerm = investmentTerm;
    }

    /**
     * Accepts null, which undoes the false default from the no-arg constructor.
     */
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

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setModified_at(String modified_at) {
        this.modified_at = modified_at;
    }

    public void setNdncFlag(String ndncFlag) {
        this.ndncFlag = ndncFlag;
    }

    public void setNriFlag(Boolean nriFlag) {
        this.nriFlag = nriFlag;
    }

    public void setOpportunitiesFundAllocation(String opportunitiesFundAllocation) {
        this.opportunitiesFundAllocation = opportunitiesFundAllocation;
    }

    public void setPaymentMode(String paymentMode) {
        this.paymentMode = paymentMode;
    }

    public void setPlanFor(String planFor) {
        this.planFor = planFor;
    }

    public void setPremiumPayingOption(String premiumPayingOption) {
        this.premiumPayingOption = premiumPayingOption;
    }

    public void setPremiumPayingTerm(Integer premiumPayingTerm) {
        this.premiumPayingTerm = premiumPayingTerm;
    }

    public void setProposerCity(String proposerCity) {
        this.proposerCity = proposerCity;
    }

    public void setProposerDOB(String proposerDOB) {
        this.proposerDOB = proposerDOB;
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

    public void setProposerMobile(String proposerMobile) {
        this.proposerMobile = proposerMobile;
    }

    public void setProposerState(String proposerState) {
        this.proposerState = proposerState;
    }

    public void setQuoteId(String quoteId) {
        this.quoteId = quoteId;
    }

    /**
     * Passing the result of calculateRiskScore here is the way to keep it, since that method does
     * not assign riskScore; the float autoboxes to Float.
     */
    public void setRiskScore(Float riskScore) {
        this.riskScore = riskScore;
    }

    public void setSourceCode(String sourceCode) {
        this.sourceCode = sourceCode;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setStepTakenWhenInvestmentGoesDown(String stepTakenWhenInvestmentGoesDown) {
        this.stepTakenWhenInvestmentGoesDown = stepTakenWhenInvestmentGoesDown;
    }

    public void setSumAssured(String sumAssured) {
        this.sumAssured = sumAssured;
    }

    /**
     * No format is checked; the value is stored as given and survives clearData.
     */
    public void setTxn_id(String txn_id) {
        this.txn_id = txn_id;
    }
}
