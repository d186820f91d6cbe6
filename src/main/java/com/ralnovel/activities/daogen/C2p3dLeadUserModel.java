/*
 * Keeps one lead's state as a mutable bean: personal and contact details, smoking answers, cover
 * choices, base and upgraded plan values, combo and rider premiums, payment results and medical
 * responses. Almost every amount, term and percentage is held as a String, and no method here
 * parses, checks or adds them, so any totals are only as current as the last caller that set them.
 * Which fields start non-null depends on the constructor: only the no-argument one supplies
 * defaults and creates the top-up list. The copy constructor carries every field but ndncFlag and
 * shares the top-up list with its source.
 */
package com.ralnovel.activities.daogen;

import com.ralnovel.activities.c2pp3d.model.TopUpListItemModel;

import java.util.ArrayList;

/**
 * equals and hashCode are not overridden, so two models compare by identity even when every field
 * matches. No method synchronizes, so a model written from several threads needs outside locking.
 */
public class C2p3dLeadUserModel {

    //Quote Related Input Fields
    private Long id;
    /**
     * None of the identity and contact fields from here through nriFlag has a default in any
     * constructor, so each stays null until set. toString then prints a null String as 'null'
     * inside quotes.
     */
    private String leadNumber;
    private String firstName;
    private String lastName;
    private String gender;
    private String mobileNumber;
    /**
     * Held as a plain String; nothing here checks or converts its format, so whatever text a
     * caller stores comes back unchanged.
     */
    private String dateOfBirth;
    private String email;
    private String state;
    /**
     * state and city are independent Strings, and setting one never checks or changes the other.
     */
    private String city;
    /**
     * A boxed Boolean that no constructor defaults, so unboxing it before anything sets it throws
     * NullPointerException.
     */
    private Boolean nriFlag;

    //Medical
    private Boolean smoker;
    /**
     * These consumption strings are stored beside the smoker flag without any link to it, so a
     * model whose smoker is false can still carry consumption values.
     */
    private String cigaretteConsumption;
    private String tobaccoConsumption;

    //Customization Fields Input
    private String sumAssuredAmount;
    /**
     * No constructor gives this a default. A caller testing it with a plain if must handle null,
     * because auto-unboxing a null Boolean throws NullPointerException.
     */
    private Boolean isLifeLongCover;
    /**
     * Terms are kept as text rather than numbers, so comparing two terms with compareTo orders
     * them as strings: "9" sorts after "10".
     */
    private String policyTerm;
    private String premiumPayingTerm;
    /**
     * The frequency code and the frequency text below are separate fields with separate setters,
     * and neither is derived from the other.
     */
    private String premiumFrequencyCode;
    private String premiumfrequency;

    //Fields Input
    private String planOption;
    /**
     * The plan option fields in this group have no defaults, unlike subPlanOption, which the
     * no-argument constructor sets to an empty string.
     */
    private String accidentialBenefitPercent;
    private String monthlyInocmeAmount;
    private String monthlyIncomeTerm;
    private String monthlyIncomeIncreasingPercentage;
    /**
     * Stored apart from monthlyIncomeIncreasingPercentage, so setting the percentage does not
     * switch this flag, and the reverse does not happen either.
     */
    private Boolean isIncreasingPercentageSelected;

    /**
     * The one field the Boolean constructor assigns; under the no-argument and Long constructors
     * it stays null.
     */
    private Boolean isValid;
    /**
     * Spelled with an underscore, so the accessors are getProduct_type and setProduct_type;
     * anything that maps bean properties by name sees that spelling.
     */
    private String product_type;

    //Proposal Input Param
    private String applicationNumber;

    //Additional Details
    private String totalAmountPayable;
    /**
     * Both totals start as "0" under the no-argument constructor. Neither is recomputed from the
     * base, combo or rider premiums when those change; they move only when a caller sets them.
     */
    private String totalAmountPaybleExcludingCC;

    //Upsell Params
    private Boolean isUpsell;
    /**
     * The upsell fields have no relation enforced between them: isUpsell starts false, while
     * upgradationType and upsellMessage start null.
     */
    private String upgradationType;

    //Upgraded Lump sum plan Fields
    private String upgradedPlanOption;
    /**
     * The upgraded-plan inputs get no defaults from any constructor, so each is null until a
     * caller or the full constructor supplies it.
     */
    private String upgradedSubPlanOption;
    private String upgradedIncomeIncreasingPercentage;
    private String upgradedTopUpValue;
    /**
     * Unlike isTopUpSelected, which the no-argument constructor sets to false, this flag is left
     * null there.
     */
    private Boolean upgradedTopUpFlag; // it will keep track of the user has opted for top up or not

    private String upgradedAccidentialBenefitPercent;
    private String upgradedMonthlyInocmeAmount;
    private String upgradedMonthlyIncomeTerm;
    private String upsellMessage;
    /**
     * Declared after upsellMessage, yet the full constructor takes it right after
     * upgradedTopUpFlag and before upgradedAccidentialBenefitPercent, so argument order must
     * follow the parameter list, not this field order.
     */
    private Boolean upgradedLifeLongFlag;

    //base Plan Output API
    private String baseDiscountedPremium;
    /**
     * The no-argument constructor starts all three base premium fields as the text "0", not as
     * null or an empty string.
     */
    private String baseTaxAmount;
    private String baseTotalPremium;

    /**
     * The only Boolean that the no-argument constructor sets to true; every other Boolean default
     * there is false.
     */
    private Boolean showPremiumDifference;
    //upgraded plan Premium output
    private String upgradedPlanDiscountedPremium;
    /**
     * The upgraded-plan premium trio also starts as "0" and is never derived from the base
     * premiums.
     */
    private String upgradedPlanTax;
    private String upgradedPlanTotalPremium;

    //top-up detail
    private String lumpsumAmount;
    /**
     * Starts false under the no-argument constructor. topUpValue starts as "0", while
     * lumpsumAmount starts as an empty string, so a check for no value depends on which field is
     * read.
     */
    private Boolean isTopUpSelected;
    private String topUpValue;

    //Combo Fields
    private Boolean isComboSelected;
    /**
     * Combo sum assured and policy term have no defaults, while the combo premium, tax and total
     * fields start as "0".
     */
    private String comboSumAssured;
    private String comboPolicyTerm;
    private String comboDiscountedPremium;
    private String comboTax;
    private String comboTotalPremium;
    private String comboPlanOption;
    /**
     * Declared among the combo fields, but the full constructor and toString both put it right
     * after planOption. It is the one String field the no-argument constructor sets to an empty
     * string besides lumpsumAmount.
     */
    private String subPlanOption;
    private String comboPremiumFrequencyCode;
    private String comboPremiumFrequency;
    /**
     * The last parameter of the full constructor, separate from applicationNumber; setting one
     * never touches the other.
     */
    private String comboApplicationNumber;

    //Critical Input Field
    private Boolean isCriticalRiderAdded;
    /**
     * The critical rider's premium, tax and total start as "0", while its sum assured and policy
     * term start null. Clearing isCriticalRiderAdded leaves all five values as they were.
     */
    private String criticalDiscountedPremium;
    private String criticalTax;
    private String criticalTotalPremium;
    private String criticalSumAssured;
    private String criticalPolicyTerm;

    //Disability Input Fields
    private Boolean isDisabilityRiderAdded;
    /**
     * Likewise for the disability rider: the three premium fields start as "0", while sum assured,
     * the terms and the paying option stay null.
     */
    private String disabilityDiscountedPremium;
    private String disabilityTax;
    private String disabilityTotalPremium;
    private String disabilitySumAssured;
    private String disabilityPolicyTerm;
    private String disabilityPremiumPayingTerm;
    private String disabilityPremiumPayingOption;

    //Payment Success Fields:
    private String paymentMode;
    /**
     * No constructor assigns this, not even the copy constructor, so it is non-null only after
     * setNdncFlag. It is held as a String, not a Boolean.
     */
    private String ndncFlag;
    private String txn_id;
    /**
     * A timestamp held as a String; nothing here fills it in on change, so it is only as current
     * as the last setModified_at call.
     */
    private String modified_at;
    /**
     * No default in any constructor, so it is null rather than false on a new model.
     */
    private Boolean is_finalized;

    /**
     * The full constructor takes no journeyType, so only a copy or setJourneyType can make it
     * non-null.
     */
    private String journeyType;

    private Boolean isLeadCaptureEnabled;
    /**
     * Stored apart from noOfQuestionsAnswered and the response flags below; none of them is
     * derived from the others.
     */
    private Boolean isMedicalQuestionAnswered;

    //Quote and Customization Fields
    private Integer noOfQuestionsAnswered;
    /**
     * The response flags run from second to eighth, seven in all, and start false only under the
     * no-argument constructor. noOfQuestionsAnswered is not counted from them.
     */
    private Boolean secondMedicalResponse;
    private Boolean thirdMedicalResponse;
    private Boolean forthMedicalResponse;
    private Boolean fifthMedicalResponse;
    private Boolean sixthMedicalResponse;
    private Boolean seventhMedicalResponse;
    private Boolean eighthMedicalResponse;

    /**
     * A live list owned by whoever holds the reference: the copy constructor and setTopUpList both
     * pass the same instance around instead of duplicating it.
     */
    private ArrayList<TopUpListItemModel> topUpList;

    //sales team Related Input Fields
    private String sourceCode;
    /**
     * Like sourceCode, it has no default and is null until set.
     */
    private String agentCode;

    /**
     * Sets defaults so a fresh model can be shown or summed without null checks on these fields.
     * For example, after new C2p3dLeadUserModel(), getTotalAmountPayable() returns "0",
     * getLumpsumAmount() returns "", getIsUpsell() returns false and getTopUpList() returns an
     * empty list. getFirstName(), getPolicyTerm() and getUpgradedLifeLongFlag() still return null.
     */
    public C2p3dLeadUserModel() {
        isUpsell = false;
        showPremiumDifference = true;
        // The two empty-string defaults here differ from the "0" used for topUpValue and the
        // premium fields just below.
        subPlanOption = "";
        lumpsumAmount = "";
        isTopUpSelected = false;
        // Stored as the text "0", matching the premium defaults, even though the top-up flag above
        // starts false.
        topUpValue = "0";
        baseDiscountedPremium = "0";
        baseTaxAmount = "0";
        baseTotalPremium = "0";
        upgradedPlanDiscountedPremium = "0";
        upgradedPlanTax = "0";
        upgradedPlanTotalPremium = "0";
        // Each rider flag starts false together with its premium, tax and total set to "0", so an
        // unchosen rider adds zero if a caller sums the fields.
        isCriticalRiderAdded = false;
        criticalDiscountedPremium = "0";
        criticalTax = "0";
        criticalTotalPremium = "0";
        isDisabilityRiderAdded = false;
        disabilityDiscountedPremium = "0";
        disabilityTax = "0";
        disabilityTotalPremium = "0";
        isComboSelected = false;
        comboDiscountedPremium = "0";
        comboTax = "0";
        comboTotalPremium = "0";
        // Both totals start as "0" as well; this constructor does not compute them from the
        // component premiums.
        totalAmountPayable = "0";
        totalAmountPaybleExcludingCC = "0";
        // Every medical response from second to eighth starts false here, but
        // noOfQuestionsAnswered and isMedicalQuestionAnswered are left null.
        secondMedicalResponse = false;
        thirdMedicalResponse = false;
        forthMedicalResponse = false;
        fifthMedicalResponse = false;
        sixthMedicalResponse = false;
        seventhMedicalResponse = false;
        eighthMedicalResponse = false;
        // The only place a top-up list is created. Under the Long, Boolean and full constructors
        // topUpList stays null, and getTopUpList().add then throws NullPointerException.
        topUpList = new ArrayList<>();
    }

    /**
     * Sets only the id; every other field is null, including the premiums and topUpList that the
     * no-argument constructor fills. A bare literal null argument does not compile here, because
     * the Long, Boolean and copy constructors all accept it and none is more specific than the
     * others.
     */
    public C2p3dLeadUserModel(Long id) {
        this.id = id;
    }

    /**
     * Sets only isValid and leaves every other field null, including the premium fields, the
     * totals and the top-up list.
     */
    public C2p3dLeadUserModel(Boolean isValid) {
        this.isValid = isValid;
    }

    /**
     * Copy constructor. It reads the source's fields directly, so passing null throws
     * NullPointerException. The only field not assigned here, ndncFlag, stays null in the copy
     * rather than taking the source's value. A copy of a fresh default model therefore has "0"
     * premiums, an empty top-up list and false medical responses.
     */
    public C2p3dLeadUserModel(C2p3dLeadUserModel c2pp3dLeadUserModel) {
        this.id = c2pp3dLeadUserModel.id;
        this.leadNumber = c2pp3dLeadUserModel.leadNumber;
        this.firstName = c2pp3dLeadUserModel.firstName;
        this.lastName = c2pp3dLeadUserModel.lastName;
        this.gender = c2pp3dLeadUserModel.gender;
        this.mobileNumber = c2pp3dLeadUserModel.mobileNumber;
        this.dateOfBirth = c2pp3dLeadUserModel.dateOfBirth;
        this.email = c2pp3dLeadUserModel.email;
        this.state = c2pp3dLeadUserModel.state;
        this.city = c2pp3dLeadUserModel.city;
        this.nriFlag = c2pp3dLeadUserModel.nriFlag;
        this.smoker = c2pp3dLeadUserModel.smoker;
        this.cigaretteConsumption = c2pp3dLeadUserModel.cigaretteConsumption;
        this.tobaccoConsumption = c2pp3dLeadUserModel.tobaccoConsumption;
        this.lumpsumAmount = c2pp3dLeadUserModel.lumpsumAmount;
        this.sumAssuredAmount = c2pp3dLeadUserModel.sumAssuredAmount;
        this.isTopUpSelected = c2pp3dLeadUserModel.isTopUpSelected;
        this.topUpValue = c2pp3dLeadUserModel.topUpValue;
        this.isLifeLongCover = c2pp3dLeadUserModel.isLifeLongCover;
        this.policyTerm = c2pp3dLeadUserModel.policyTerm;
        this.premiumPayingTerm = c2pp3dLeadUserModel.premiumPayingTerm;
        this.premiumFrequencyCode = c2pp3dLeadUserModel.premiumFrequencyCode;
        this.premiumfrequency = c2pp3dLeadUserModel.premiumfrequency;
        this.planOption = c2pp3dLeadUserModel.planOption;
        this.subPlanOption = c2pp3dLeadUserModel.subPlanOption;
        this.baseDiscountedPremium = c2pp3dLeadUserModel.baseDiscountedPremium;
        this.baseTaxAmount = c2pp3dLeadUserModel.baseTaxAmount;
        this.baseTotalPremium = c2pp3dLeadUserModel.baseTotalPremium;
        this.accidentialBenefitPercent = c2pp3dLeadUserModel.accidentialBenefitPercent;
        this.monthlyInocmeAmount = c2pp3dLeadUserModel.monthlyInocmeAmount;
        this.monthlyIncomeTerm = c2pp3dLeadUserModel.monthlyIncomeTerm;
        this.monthlyIncomeIncreasingPercentage = c2pp3dLeadUserModel.monthlyIncomeIncreasingPercentage;
        this.isIncreasingPercentageSelected = c2pp3dLeadUserModel.isIncreasingPercentageSelected;
        this.isValid = c2pp3dLeadUserModel.isValid;
        this.product_type = c2pp3dLeadUserModel.product_type;
        this.totalAmountPayable = c2pp3dLeadUserModel.totalAmountPayable;
        this.totalAmountPaybleExcludingCC = c2pp3dLeadUserModel.totalAmountPaybleExcludingCC;
        this.isUpsell = c2pp3dLeadUserModel.isUpsell;
        this.upgradationType = c2pp3dLeadUserModel.upgradationType;
        this.upgradedPlanOption = c2pp3dLeadUserModel.upgradedPlanOption;
        this.upgradedSubPlanOption = c2pp3dLeadUserModel.upgradedSubPlanOption;
        this.upgradedIncomeIncreasingPercentage = c2pp3dLeadUserModel.upgradedIncomeIncreasingPercentage;
        this.upgradedTopUpValue = c2pp3dLeadUserModel.upgradedTopUpValue;
        this.upgradedTopUpFlag = c2pp3dLeadUserModel.upgradedTopUpFlag;
        this.upgradedAccidentialBenefitPercent = c2pp3dLeadUserModel.upgradedAccidentialBenefitPercent;
        this.upgradedMonthlyInocmeAmount = c2pp3dLeadUserModel.upgradedMonthlyInocmeAmount;
        this.upgradedMonthlyIncomeTerm = c2pp3dLeadUserModel.upgradedMonthlyIncomeTerm;
        this.upsellMessage = c2pp3dLeadUserModel.upsellMessage;
        this.upgradedPlanDiscountedPremium = c2pp3dLeadUserModel.upgradedPlanDiscountedPremium;
        this.upgradedPlanTax = c2pp3dLeadUserModel.upgradedPlanTax;
        this.upgradedPlanTotalPremium = c2pp3dLeadUserModel.upgradedPlanTotalPremium;
        this.isComboSelected = c2pp3dLeadUserModel.isComboSelected;
        this.comboSumAssured = c2pp3dLeadUserModel.comboSumAssured;
        this.comboPolicyTerm = c2pp3dLeadUserModel.comboPolicyTerm;
        this.comboDiscountedPremium = c2pp3dLeadUserModel.comboDiscountedPremium;
        this.comboTax = c2pp3dLeadUserModel.comboTax;
        this.comboTotalPremium = c2pp3dLeadUserModel.comboTotalPremium;
        this.comboPlanOption = c2pp3dLeadUserModel.comboPlanOption;
        this.comboPremiumFrequencyCode = c2pp3dLeadUserModel.comboPremiumFrequencyCode;
        this.comboPremiumFrequency = c2pp3dLeadUserModel.comboPremiumFrequency;
        this.isCriticalRiderAdded = c2pp3dLeadUserModel.isCriticalRiderAdded;
        this.criticalDiscountedPremium = c2pp3dLeadUserModel.criticalDiscountedPremium;
        this.criticalTax = c2pp3dLeadUserModel.criticalTax;
        this.criticalTotalPremium = c2pp3dLeadUserModel.criticalTotalPremium;
        this.criticalSumAssured = c2pp3dLeadUserModel.criticalSumAssured;
        this.criticalPolicyTerm = c2pp3dLeadUserModel.criticalPolicyTerm;
        this.isDisabilityRiderAdded = c2pp3dLeadUserModel.isDisabilityRiderAdded;
        this.disabilityDiscountedPremium = c2pp3dLeadUserModel.disabilityDiscountedPremium;
        this.disabilityTax = c2pp3dLeadUserModel.disabilityTax;
        this.disabilityTotalPremium = c2pp3dLeadUserModel.disabilityTotalPremium;
        this.disabilitySumAssured = c2pp3dLeadUserModel.disabilitySumAssured;
        this.disabilityPolicyTerm = c2pp3dLeadUserModel.disabilityPolicyTerm;
        this.disabilityPremiumPayingTerm = c2pp3dLeadUserModel.disabilityPremiumPayingTerm;
        this.disabilityPremiumPayingOption = c2pp3dLeadUserModel.disabilityPremiumPayingOption;
        this.txn_id = c2pp3dLeadUserModel.txn_id;
        this.modified_at = c2pp3dLeadUserModel.modified_at;
        this.is_finalized = c2pp3dLeadUserModel.is_finalized;
        this.isLeadCaptureEnabled = c2pp3dLeadUserModel.isLeadCaptureEnabled;
        this.isMedicalQuestionAnswered = c2pp3dLeadUserModel.isMedicalQuestionAnswered;
        this.noOfQuestionsAnswered = c2pp3dLeadUserModel.noOfQuestionsAnswered;
        this.secondMedicalResponse = c2pp3dLeadUserModel.secondMedicalResponse;
        this.thirdMedicalResponse = c2pp3dLeadUserModel.thirdMedicalResponse;
        this.forthMedicalResponse = c2pp3dLeadUserModel.forthMedicalResponse;
        this.fifthMedicalResponse = c2pp3dLeadUserModel.fifthMedicalResponse;
        this.sixthMedicalResponse = c2pp3dLeadUserModel.sixthMedicalResponse;
        this.seventhMedicalResponse = c2pp3dLeadUserModel.seventhMedicalResponse;
        this.eighthMedicalResponse = c2pp3dLeadUserModel.eighthMedicalResponse;
        this.journeyType = c2pp3dLeadUserModel.journeyType;
        this.paymentMode = c2pp3dLeadUserModel.paymentMode;
        this.upgradedLifeLongFlag = c2pp3dLeadUserModel.upgradedLifeLongFlag;
        this.sourceCode = c2pp3dLeadUserModel.sourceCode;
        this.agentCode = c2pp3dLeadUserModel.agentCode;
        // Copies the reference, so the copy and its source share one ArrayList: a top-up item
        // added through either model's getTopUpList appears in both.
        this.topUpList = c2pp3dLeadUserModel.topUpList;
        // Carried over as is, so a copy of a no-argument model keeps showPremiumDifference true.
        this.showPremiumDifference = c2pp3dLeadUserModel.showPremiumDifference;
        this.applicationNumber = c2pp3dLeadUserModel.applicationNumber;
        this.comboApplicationNumber = c2pp3dLeadUserModel.comboApplicationNumber;
    }

    /**
     * Assigns each argument to the field of the same name and applies no defaults, so a null
     * passed for a premium stays null instead of becoming "0". journeyType, paymentMode, ndncFlag
     * and topUpList are not parameters and remain null. The parameter order follows neither the
     * field declarations nor toString; many neighbouring parameters are String, so swapped
     * arguments still compile.
     */
    public C2p3dLeadUserModel(Long id, String leadNumber, String firstName,
                              String lastName, String gender, String mobileNumber, String dateOfBirth, String email,
                              String state, String city, Boolean nriFlag, Boolean smoker,
                              String cigaretteConsumption, String tobaccoConsumption, String lumpsumAmount,
                              String sumAssuredAmount, Boolean isTopUpSelected, String topUpValue,
                              Boolean isLifeLongCover, String policyTerm, String premiumPayingTerm,
                              String premiumFrequencyCode, String premiumfrequency, String planOption,
                              String subPlanOption, String baseDiscountedPremium, String baseTaxAmount,
                              String baseTotalPremium, String accidentialBenefitPercent, String monthlyInocmeAmount,
                              String monthlyIncomeTerm, String monthlyIncomeIncreasingPercentage,
                              Boolean isIncreasingPercentageSelected, Boolean isValid, String product_type,
                              String totalAmountPayable, String totalAmountPaybleExcludingCC, Boolean isUpsell,
                              String upgradationType, String upgradedPlanOption, String upgradedSubPlanOption,
                              String upgradedIncomeIncreasingPercentage, String upgradedTopUpValue,
                              Boolean upgradedTopUpFlag, Boolean upgradedLifeLongFlag,
                              String upgradedAccidentialBenefitPercent, String upgradedMonthlyInocmeAmount,
                              String upgradedMonthlyIncomeTerm, String upsellMessage,
                              String upgradedPlanDiscountedPremium, String upgradedPlanTax,
                              String upgradedPlanTotalPremium, Boolean showPremiumDifference, Boolean isComboSelected,
                              String comboSumAssured, String comboPolicyTerm, String comboDiscountedPremium,
                              String comboTax, String comboTotalPremium, String comboPlanOption,
                              String comboPremiumFrequencyCode, String comboPremiumFrequency,
                              Boolean isCriticalRiderAdded, String criticalDiscountedPremium, String criticalTax,
                              String criticalTotalPremium, String criticalSumAssured, String criticalPolicyTerm,
                              Boolean isDisabilityRiderAdded, String disabilityDiscountedPremium,
                              String disabilityTax, String disabilityTotalPremium, String disabilitySumAssured,
                              String disabilityPolicyTerm, String disabilityPremiumPayingTerm,
                              String disabilityPremiumPayingOption, String txn_id, String modified_at,
                              Boolean is_finalized, Boolean isLeadCaptureEnabled,
                              Boolean isMedicalQuestionAnswered, Integer noOfQuestionsAnswered,
                              Boolean secondMedicalResponse, Boolean thirdMedicalResponse,
                              Boolean forthMedicalResponse, Boolean fifthMedicalResponse,
                              Boolean sixthMedicalResponse, Boolean seventhMedicalResponse,
                              Boolean eighthMedicalResponse, String sourceCode, String agentCode,
                              String applicationNumber, String comboApplicationNumber) {
        this.id = id;
        this.leadNumber = leadNumber;
        this.firstName = firstName;
        this.lastName = lastName;
        this.gender = gender;
        this.mobileNumber = mobileNumber;
        this.dateOfBirth = dateOfBirth;
        this.email = email;
        this.state = state;
        this.city = city;
        this.nriFlag = nriFlag;
        this.smoker = smoker;
        this.cigaretteConsumption = cigaretteConsumption;
        this.tobaccoConsumption = tobaccoConsumption;
        // lumpsumAmount, isTopUpSelected and topUpValue come right after tobaccoConsumption in
        // this parameter list, far from where those fields are declared.
        this.lumpsumAmount = lumpsumAmount;
        this.sumAssuredAmount = sumAssuredAmount;
        this.isTopUpSelected = isTopUpSelected;
        this.topUpValue = topUpValue;
        this.isLifeLongCover = isLifeLongCover;
        this.policyTerm = policyTerm;
        this.premiumPayingTerm = premiumPayingTerm;
        this.premiumFrequencyCode = premiumFrequencyCode;
        this.premiumfrequency = premiumfrequency;
        this.planOption = planOption;
        this.subPlanOption = subPlanOption;
        this.baseDiscountedPremium = baseDiscountedPremium;
        this.baseTaxAmount = baseTaxAmount;
        this.baseTotalPremium = baseTotalPremium;
        this.accidentialBenefitPercent = accidentialBenefitPercent;
        this.monthlyInocmeAmount = monthlyInocmeAmount;
        this.monthlyIncomeTerm = monthlyIncomeTerm;
        this.monthlyIncomeIncreasingPercentage = monthlyIncomeIncreasingPercentage;
        this.isIncreasingPercentageSelected = isIncreasingPercentageSelected;
        this.isValid = isValid;
        this.product_type = product_type;
        this.totalAmountPayable = totalAmountPayable;
        this.totalAmountPaybleExcludingCC = totalAmountPaybleExcludingCC;
        this.isUpsell = isUpsell;
        this.upgradationType = upgradationType;
        this.upgradedPlanOption = upgradedPlanOption;
        this.upgradedSubPlanOption = upgradedSubPlanOption;
        this.upgradedIncomeIncreasingPercentage = upgradedIncomeIncreasingPercentage;
        this.upgradedTopUpValue = upgradedTopUpValue;
        this.upgradedTopUpFlag = upgradedTopUpFlag;
        // Taken from the argument placed between upgradedTopUpFlag and
        // upgradedAccidentialBenefitPercent, matching the parameter order rather than the field
        // order.
        this.upgradedLifeLongFlag = upgradedLifeLongFlag;
        this.upgradedAccidentialBenefitPercent = upgradedAccidentialBenefitPercent;
        this.upgradedMonthlyInocmeAmount = upgradedMonthlyInocmeAmount;
        this.upgradedMonthlyIncomeTerm = upgradedMonthlyIncomeTerm;
        this.upsellMessage = upsellMessage;
        this.upgradedPlanDiscountedPremium = upgradedPlanDiscountedPremium;
        this.upgradedPlanTax = upgradedPlanTax;
        this.upgradedPlanTotalPremium = upgradedPlanTotalPremium;
        // The true default from the no-argument constructor does not apply here; whatever is
        // passed, including null, is stored.
        this.showPremiumDifference = showPremiumDifference;
        this.isComboSelected = isComboSelected;
        this.comboSumAssured = comboSumAssured;
        this.comboPolicyTerm = comboPolicyTerm;
        this.comboDiscountedPremium = comboDiscountedPremium;
        this.comboTax = comboTax;
        this.comboTotalPremium = comboTotalPremium;
        this.comboPlanOption = comboPlanOption;
        this.comboPremiumFrequencyCode = comboPremiumFrequencyCode;
        this.comboPremiumFrequency = comboPremiumFrequency;
        this.isCriticalRiderAdded = isCriticalRiderAdded;
        this.criticalDiscountedPremium = criticalDiscountedPremium;
        this.criticalTax = criticalTax;
        this.criticalTotalPremium = criticalTotalPremium;
        this.criticalSumAssured = criticalSumAssured;
        this.criticalPolicyTerm = criticalPolicyTerm;
        this.isDisabilityRiderAdded = isDisabilityRiderAdded;
        this.disabilityDiscountedPremium = disabilityDiscountedPremium;
        this.disabilityTax = disabilityTax;
        this.disabilityTotalPremium = disabilityTotalPremium;
        this.disabilitySumAssured = disabilitySumAssured;
        this.disabilityPolicyTerm = disabilityPolicyTerm;
        this.disabilityPremiumPayingTerm = disabilityPremiumPayingTerm;
        this.disabilityPremiumPayingOption = disabilityPremiumPayingOption;
        this.txn_id = txn_id;
        this.modified_at = modified_at;
        this.is_finalized = is_finalized;
        this.isLeadCaptureEnabled = isLeadCaptureEnabled;
        this.isMedicalQuestionAnswered = isMedicalQuestionAnswered;
        this.noOfQuestionsAnswered = noOfQuestionsAnswered;
        this.secondMedicalResponse = secondMedicalResponse;
        this.thirdMedicalResponse = thirdMedicalResponse;
        this.forthMedicalResponse = forthMedicalResponse;
        this.fifthMedicalResponse = fifthMedicalResponse;
        this.sixthMedicalResponse = sixthMedicalResponse;
        this.seventhMedicalResponse = seventhMedicalResponse;
        this.eighthMedicalResponse = eighthMedicalResponse;
        this.sourceCode = sourceCode;
        this.agentCode = agentCode;
        // The two application numbers are the last two parameters and are assigned independently.
        this.applicationNumber = applicationNumber;
        this.comboApplicationNumber = comboApplicationNumber;
    }

    /**
     * Returns null for models built by the no-argument or Boolean constructor until setId is
     * called.
     */
    public Long getId() {
        return this.id;
    }

    /**
     * Accepts null, and nothing else in the model changes when the id does.
     */
    public void setId(Long id) {
        this.id = id;
    }

    public String getLeadNumber() {
        return this.leadNumber;
    }

    public void setLeadNumber(String leadNumber) {
        this.leadNumber = leadNumber;
    }

    public String getFirstName() {
        return this.firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getLastName() {
        return this.lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getGender() {
        return this.gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getMobileNumber() {
        return this.mobileNumber;
    }

    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    public String getDateOfBirth() {
        return this.dateOfBirth;
    }

    public void setDateOfBirth(String dateOfBirth) {
        this.dateOfBirth = dateOfBirth;
    }

    public String getEmail() {
        return this.email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getState() {
        return this.state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getCity() {
        return this.city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public Boolean getNriFlag() {
        return this.nriFlag;
    }

    public void setNriFlag(Boolean nriFlag) {
        this.nriFlag = nriFlag;
    }

    public Boolean getSmoker() {
        return this.smoker;
    }

    public void setSmoker(Boolean smoker) {
        this.smoker = smoker;
    }

    public String getCigaretteConsumption() {
        return this.cigaretteConsumption;
    }

    public void setCigaretteConsumption(String cigaretteConsumption) {
        this.cigaretteConsumption = cigaretteConsumption;
    }

    public String getTobaccoConsumption() {
        return this.tobaccoConsumption;
    }

    public void setTobaccoConsumption(String tobaccoConsumption) {
        this.tobaccoConsumption = tobaccoConsumption;
    }

    public String getSumAssuredAmount() {
        return this.sumAssuredAmount;
    }

    public void setSumAssuredAmount(String sumAssuredAmount) {
        this.sumAssuredAmount = sumAssuredAmount;
    }

    public Boolean getIsLifeLongCover() {
        return this.isLifeLongCover;
    }

    public void setIsLifeLongCover(Boolean isLifeLongCover) {
        this.isLifeLongCover = isLifeLongCover;
    }

    public String getPolicyTerm() {
        return this.policyTerm;
    }

    public void setPolicyTerm(String policyTerm) {
        this.policyTerm = policyTerm;
    }

    public String getPremiumPayingTerm() {
        return this.premiumPayingTerm;
    }

    public void setPremiumPayingTerm(String premiumPayingTerm) {
        this.premiumPayingTerm = premiumPayingTerm;
    }

    public String getPremiumFrequencyCode() {
        return this.premiumFrequencyCode;
    }

    /**
     * Changes only the code; premiumfrequency keeps its old text unless set separately.
     */
    public void setPremiumFrequencyCode(String premiumFrequencyCode) {
        this.premiumFrequencyCode = premiumFrequencyCode;
    }

    public String getPremiumfrequency() {
        return this.premiumfrequency;
    }

    public void setPremiumfrequency(String premiumfrequency) {
        this.premiumfrequency = premiumfrequency;
    }

    public String getPlanOption() {
        return this.planOption;
    }

    public void setPlanOption(String planOption) {
        this.planOption = planOption;
    }

    public String getSubPlanOption() {
        return this.subPlanOption;
    }

    /**
     * Can replace the empty-string default with null, which toString then prints as 'null'.
     */
    public void setSubPlanOption(String subPlanOption) {
        this.subPlanOption = subPlanOption;
    }

    public String getBaseDiscountedPremium() {
        return this.baseDiscountedPremium;
    }

    /**
     * Updating one base premium part does not recompute baseTotalPremium or the totals; each has
     * to be set on its own.
     */
    public void setBaseDiscountedPremium(String baseDiscountedPremium) {
        this.baseDiscountedPremium = baseDiscountedPremium;
    }

    public String getBaseTaxAmount() {
        return this.baseTaxAmount;
    }

    public void setBaseTaxAmount(String baseTaxAmount) {
        this.baseTaxAmount = baseTaxAmount;
    }

    public String getBaseTotalPremium() {
        return this.baseTotalPremium;
    }

    /**
     * Stored as given. The combined totals are not refreshed when it changes.
     */
    public void setBaseTotalPremium(String baseTotalPremium) {
        this.baseTotalPremium = baseTotalPremium;
    }

    public String getAccidentialBenefitPercent() {
        return this.accidentialBenefitPercent;
    }

    public void setAccidentialBenefitPercent(String accidentialBenefitPercent) {
        this.accidentialBenefitPercent = accidentialBenefitPercent;
    }

    public String getMonthlyInocmeAmount() {
        return this.monthlyInocmeAmount;
    }

    public void setMonthlyInocmeAmount(String monthlyInocmeAmount) {
        this.monthlyInocmeAmount = monthlyInocmeAmount;
    }

    public String getMonthlyIncomeTerm() {
        return this.monthlyIncomeTerm;
    }

    public void setMonthlyIncomeTerm(String monthlyIncomeTerm) {
        this.monthlyIncomeTerm = monthlyIncomeTerm;
    }

    public String getMonthlyIncomeIncreasingPercentage() {
        return this.monthlyIncomeIncreasingPercentage;
    }

    public void setMonthlyIncomeIncreasingPercentage(String monthlyIncomeIncreasingPercentage) {
        this.monthlyIncomeIncreasingPercentage = monthlyIncomeIncreasingPercentage;
    }

    public Boolean getIsIncreasingPercentageSelected() {
        return this.isIncreasingPercentageSelected;
    }

    public void setIsIncreasingPercentageSelected(Boolean isIncreasingPercentageSelected) {
        this.isIncreasingPercentageSelected = isIncreasingPercentageSelected;
    }

    /**
     * Null unless the Boolean, full or copy constructor or setIsValid assigned it.
     */
    public Boolean getIsValid() {
        return this.isValid;
    }

    public void setIsValid(Boolean isValid) {
        this.isValid = isValid;
    }

    public String getProduct_type() {
        return this.product_type;
    }

    public void setProduct_type(String product_type) {
        this.product_type = product_type;
    }

    public String getTotalAmountPayable() {
        return this.totalAmountPayable;
    }

    /**
     * Replaces the stored total text without checking it against any component premium.
     */
    public void setTotalAmountPayable(String totalAmountPayable) {
        this.totalAmountPayable = totalAmountPayable;
    }

    public String getTotalAmountPaybleExcludingCC() {
        return this.totalAmountPaybleExcludingCC;
    }

    public void setTotalAmountPaybleExcludingCC(String totalAmountPaybleExcludingCC) {
        this.totalAmountPaybleExcludingCC = totalAmountPaybleExcludingCC;
    }

    public Boolean getIsUpsell() {
        return this.isUpsell;
    }

    /**
     * Toggling this flag leaves every upgraded-plan field and premium unchanged.
     */
    public void setIsUpsell(Boolean isUpsell) {
        this.isUpsell = isUpsell;
    }

    public String getUpgradationType() {
        return this.upgradationType;
    }

    public void setUpgradationType(String upgradationType) {
        this.upgradationType = upgradationType;
    }

    public String getUpgradedPlanOption() {
        return this.upgradedPlanOption;
    }

    public void setUpgradedPlanOption(String upgradedPlanOption) {
        this.upgradedPlanOption = upgradedPlanOption;
    }

    public String getUpgradedSubPlanOption() {
        return this.upgradedSubPlanOption;
    }

    public void setUpgradedSubPlanOption(String upgradedSubPlanOption) {
        this.upgradedSubPlanOption = upgradedSubPlanOption;
    }

    public String getUpgradedIncomeIncreasingPercentage() {
        return this.upgradedIncomeIncreasingPercentage;
    }

    public void setUpgradedIncomeIncreasingPercentage(String upgradedIncomeIncreasingPercentage) {
        this.upgradedIncomeIncreasingPercentage = upgradedIncomeIncreasingPercentage;
    }

    public String getUpgradedTopUpValue() {
        return this.upgradedTopUpValue;
    }

    public void setUpgradedTopUpValue(String upgradedTopUpValue) {
        this.upgradedTopUpValue = upgradedTopUpValue;
    }

    public Boolean getUpgradedTopUpFlag() {
        return this.upgradedTopUpFlag;
    }

    public void setUpgradedTopUpFlag(Boolean upgradedTopUpFlag) {
        this.upgradedTopUpFlag = upgradedTopUpFlag;
    }

    public String getUpgradedAccidentialBenefitPercent() {
        return this.upgradedAccidentialBenefitPercent;
    }

    public void setUpgradedAccidentialBenefitPercent(String upgradedAccidentialBenefitPercent) {
        this.upgradedAccidentialBenefitPercent = upgradedAccidentialBenefitPercent;
    }

    public String getUpgradedMonthlyInocmeAmount() {
        return this.upgradedMonthlyInocmeAmount;
    }

    public void setUpgradedMonthlyInocmeAmount(String upgradedMonthlyInocmeAmount) {
        this.upgradedMonthlyInocmeAmount = upgradedMonthlyInocmeAmount;
    }

    public String getUpgradedMonthlyIncomeTerm() {
        return this.upgradedMonthlyIncomeTerm;
    }

    public void setUpgradedMonthlyIncomeTerm(String upgradedMonthlyIncomeTerm) {
        this.upgradedMonthlyIncomeTerm = upgradedMonthlyIncomeTerm;
    }

    public String getUpsellMessage() {
        return this.upsellMessage;
    }

    public void setUpsellMessage(String upsellMessage) {
        this.upsellMessage = upsellMessage;
    }

    /**
     * null after the no-argument constructor. Only the full and copy constructors and this class's
     * setter assign it, so unboxing the result can throw NullPointerException.
     */
    public Boolean getUpgradedLifeLongFlag() {
        return this.upgradedLifeLongFlag;
    }

    public void setUpgradedLifeLongFlag(Boolean upgradedLifeLongFlag) {
        this.upgradedLifeLongFlag = upgradedLifeLongFlag;
    }

    public String getUpgradedPlanDiscountedPremium() {
        return this.upgradedPlanDiscountedPremium;
    }

    public void setUpgradedPlanDiscountedPremium(String upgradedPlanDiscountedPremium) {
        this.upgradedPlanDiscountedPremium = upgradedPlanDiscountedPremium;
    }

    public String getUpgradedPlanTax() {
        return this.upgradedPlanTax;
    }

    public void setUpgradedPlanTax(String upgradedPlanTax) {
        this.upgradedPlanTax = upgradedPlanTax;
    }

    public String getUpgradedPlanTotalPremium() {
        return this.upgradedPlanTotalPremium;
    }

    public void setUpgradedPlanTotalPremium(String upgradedPlanTotalPremium) {
        this.upgradedPlanTotalPremium = upgradedPlanTotalPremium;
    }

    /**
     * Returns true for a fresh no-argument model, and null after the Long or Boolean constructors.
     */
    public Boolean getShowPremiumDifference() {
        return this.showPremiumDifference;
    }

    public void setShowPremiumDifference(Boolean showPremiumDifference) {
        this.showPremiumDifference = showPremiumDifference;
    }

    public Boolean getIsComboSelected() {
        return this.isComboSelected;
    }

    /**
     * Changing the flag does not reset the combo fields, so a model can have this false while the
     * combo premiums still hold earlier values.
     */
    public void setIsComboSelected(Boolean isComboSelected) {
        this.isComboSelected = isComboSelected;
    }

    public String getComboSumAssured() {
        return this.comboSumAssured;
    }

    public void setComboSumAssured(String comboSumAssured) {
        this.comboSumAssured = comboSumAssured;
    }

    public String getComboPolicyTerm() {
        return this.comboPolicyTerm;
    }

    public void setComboPolicyTerm(String comboPolicyTerm) {
        this.comboPolicyTerm = comboPolicyTerm;
    }

    public String getComboDiscountedPremium() {
        return this.comboDiscountedPremium;
    }

    public void setComboDiscountedPremium(String comboDiscountedPremium) {
        this.comboDiscountedPremium = comboDiscountedPremium;
    }

    public String getComboTax() {
        return this.comboTax;
    }

    public void setComboTax(String comboTax) {
        this.comboTax = comboTax;
    }

    public String getComboTotalPremium() {
        return this.comboTotalPremium;
    }

    public void setComboTotalPremium(String comboTotalPremium) {
        this.comboTotalPremium = comboTotalPremium;
    }

    public String getComboPlanOption() {
        return this.comboPlanOption;
    }

    public void setComboPlanOption(String comboPlanOption) {
        this.comboPlanOption = comboPlanOption;
    }

    public String getComboPremiumFrequencyCode() {
        return this.comboPremiumFrequencyCode;
    }

    public void setComboPremiumFrequencyCode(String comboPremiumFrequencyCode) {
        this.comboPremiumFrequencyCode = comboPremiumFrequencyCode;
    }

    public String getComboPremiumFrequency() {
        return this.comboPremiumFrequency;
    }

    public void setComboPremiumFrequency(String comboPremiumFrequency) {
        this.comboPremiumFrequency = comboPremiumFrequency;
    }

    public Boolean getIsCriticalRiderAdded() {
        return this.isCriticalRiderAdded;
    }

    /**
     * Clearing the flag leaves criticalDiscountedPremium, criticalTax and criticalTotalPremium as
     * they were.
     */
    public void setIsCriticalRiderAdded(Boolean isCriticalRiderAdded) {
        this.isCriticalRiderAdded = isCriticalRiderAdded;
    }

    public String getCriticalDiscountedPremium() {
        return this.criticalDiscountedPremium;
    }

    public void setCriticalDiscountedPremium(String criticalDiscountedPremium) {
        this.criticalDiscountedPremium = criticalDiscountedPremium;
    }

    public String getCriticalTax() {
        return this.criticalTax;
    }

    public void setCriticalTax(String criticalTax) {
        this.criticalTax = criticalTax;
    }

    public String getCriticalTotalPremium() {
        return this.criticalTotalPremium;
    }

    public void setCriticalTotalPremium(String criticalTotalPremium) {
        this.criticalTotalPremium = criticalTotalPremium;
    }

    public String getCriticalSumAssured() {
        return this.criticalSumAssured;
    }

    public void setCriticalSumAssured(String criticalSumAssured) {
        this.criticalSumAssured = criticalSumAssured;
    }

    public String getCriticalPolicyTerm() {
        return this.criticalPolicyTerm;
    }

    public void setCriticalPolicyTerm(String criticalPolicyTerm) {
        this.criticalPolicyTerm = criticalPolicyTerm;
    }

    public Boolean getIsDisabilityRiderAdded() {
        return this.isDisabilityRiderAdded;
    }

    /**
     * Setting it false keeps the disability premium fields unchanged; callers clear them if
     * needed.
     */
    public void setIsDisabilityRiderAdded(Boolean isDisabilityRiderAdded) {
        this.isDisabilityRiderAdded = isDisabilityRiderAdded;
    }

    public String getDisabilityDiscountedPremium() {
        return this.disabilityDiscountedPremium;
    }

    public void setDisabilityDiscountedPremium(String disabilityDiscountedPremium) {
        this.disabilityDiscountedPremium = disabilityDiscountedPremium;
    }

    public String getDisabilityTax() {
        return this.disabilityTax;
    }

    public void setDisabilityTax(String disabilityTax) {
        this.disabilityTax = disabilityTax;
    }

    public String getDisabilityTotalPremium() {
        return this.disabilityTotalPremium;
    }

    public void setDisabilityTotalPremium(String disabilityTotalPremium) {
        this.disabilityTotalPremium = disabilityTotalPremium;
    }

    public String getDisabilitySumAssured() {
        return this.disabilitySumAssured;
    }

    public void setDisabilitySumAssured(String disabilitySumAssured) {
        this.disabilitySumAssured = disabilitySumAssured;
    }

    public String getDisabilityPolicyTerm() {
        return this.disabilityPolicyTerm;
    }

    public void setDisabilityPolicyTerm(String disabilityPolicyTerm) {
        this.disabilityPolicyTerm = disabilityPolicyTerm;
    }

    public String getDisabilityPremiumPayingTerm() {
        return this.disabilityPremiumPayingTerm;
    }

    public void setDisabilityPremiumPayingTerm(String disabilityPremiumPayingTerm) {
        this.disabilityPremiumPayingTerm = disabilityPremiumPayingTerm;
    }

    public String getDisabilityPremiumPayingOption() {
        return this.disabilityPremiumPayingOption;
    }

    public void setDisabilityPremiumPayingOption(String disabilityPremiumPayingOption) {
        this.disabilityPremiumPayingOption = disabilityPremiumPayingOption;
    }

    /**
     * Null on every new model except a copy or one built by the full constructor with a value.
     */
    public String getTxn_id() {
        return this.txn_id;
    }

    public void setTxn_id(String txn_id) {
        this.txn_id = txn_id;
    }

    public String getModified_at() {
        return this.modified_at;
    }

    public void setModified_at(String modified_at) {
        this.modified_at = modified_at;
    }

    public Boolean getIs_finalized() {
        return this.is_finalized;
    }

    /**
     * Independent of txn_id and modified_at; setting it does not update either of them.
     */
    public void setIs_finalized(Boolean is_finalized) {
        this.is_finalized = is_finalized;
    }

    public Boolean getIsLeadCaptureEnabled() {
        return this.isLeadCaptureEnabled;
    }

    public void setIsLeadCaptureEnabled(Boolean isLeadCaptureEnabled) {
        this.isLeadCaptureEnabled = isLeadCaptureEnabled;
    }

    public Boolean getIsMedicalQuestionAnswered() {
        return this.isMedicalQuestionAnswered;
    }

    public void setIsMedicalQuestionAnswered(Boolean isMedicalQuestionAnswered) {
        this.isMedicalQuestionAnswered = isMedicalQuestionAnswered;
    }

    /**
     * null unless set through the full constructor or the setter. The copy constructor carries it
     * over, and unboxing an unset value to int throws NullPointerException.
     */
    public Integer getNoOfQuestionsAnswered() {
        return this.noOfQuestionsAnswered;
    }

    public void setNoOfQuestionsAnswered(Integer noOfQuestionsAnswered) {
        this.noOfQuestionsAnswered = noOfQuestionsAnswered;
    }

    /**
     * False after the no-argument constructor, but null after the Long or Boolean constructors, so
     * unboxing then throws NullPointerException.
     */
    public Boolean getSecondMedicalResponse() {
        return this.secondMedicalResponse;
    }

    public void setSecondMedicalResponse(Boolean secondMedicalResponse) {
        this.secondMedicalResponse = secondMedicalResponse;
    }

    public Boolean getThirdMedicalResponse() {
        return this.thirdMedicalResponse;
    }

    public void setThirdMedicalResponse(Boolean thirdMedicalResponse) {
        this.thirdMedicalResponse = thirdMedicalResponse;
    }

    public Boolean getForthMedicalResponse() {
        return this.forthMedicalResponse;
    }

    public void setForthMedicalResponse(Boolean forthMedicalResponse) {
        this.forthMedicalResponse = forthMedicalResponse;
    }

    public Boolean getFifthMedicalResponse() {
        return this.fifthMedicalResponse;
    }

    public void setFifthMedicalResponse(Boolean fifthMedicalResponse) {
        this.fifthMedicalResponse = fifthMedicalResponse;
    }

    public Boolean getSixthMedicalResponse() {
        return this.sixthMedicalResponse;
    }

    public void setSixthMedicalResponse(Boolean sixthMedicalResponse) {
        this.sixthMedicalResponse = sixthMedicalResponse;
    }

    public Boolean getSeventhMedicalResponse() {
        return this.seventhMedicalResponse;
    }

    public void setSeventhMedicalResponse(Boolean seventhMedicalResponse) {
        this.seventhMedicalResponse = seventhMedicalResponse;
    }

    public Boolean getEighthMedicalResponse() {
        return this.eighthMedicalResponse;
    }

    public void setEighthMedicalResponse(Boolean eighthMedicalResponse) {
        this.eighthMedicalResponse = eighthMedicalResponse;
    }

    /**
     * Only the copy constructor assigns journeyType, so it is null until setJourneyType is called,
     * including on full-constructor objects.
     */
    public String getJourneyType() {
        return this.journeyType;
    }

    public void setJourneyType(String journeyType) {
        this.journeyType = journeyType;
    }

    public String getSourceCode() {
        return this.sourceCode;
    }

    public void setSourceCode(String sourceCode) {
        this.sourceCode = sourceCode;
    }

    public String getAgentCode() {
        return this.agentCode;
    }

    public void setAgentCode(String agentCode) {
        this.agentCode = agentCode;
    }

    /**
     * Defaults to false only under the no-argument constructor, and is not tied to topUpValue or
     * the top-up list.
     */
    public Boolean getIsTopUpSelected() {
        return this.isTopUpSelected;
    }

    public void setIsTopUpSelected(Boolean isTopUpSelected) {
        this.isTopUpSelected = isTopUpSelected;
    }

    /**
     * Returns "0" on a fresh no-argument model, as text rather than a number.
     */
    public String getTopUpValue() {
        return this.topUpValue;
    }

    public void setTopUpValue(String topUpValue) {
        this.topUpValue = topUpValue;
    }

    /**
     * Returns the live internal list, not a copy. Changes through it alter this model and any copy
     * that shares the list. It is null unless the model came from the no-argument constructor,
     * setTopUpList or a copy of such a model.
     */
    public ArrayList<TopUpListItemModel> getTopUpList() {
        return this.topUpList;
    }

    /**
     * Keeps the given reference, so later changes to that list show up here. Passing null makes
     * getTopUpList return null.
     */
    public void setTopUpList(ArrayList<TopUpListItemModel> topUpList) {
        this.topUpList = topUpList;
    }

    /**
     * Returns an empty string on a fresh no-argument model, unlike the "0" returned by
     * getTopUpValue.
     */
    public String getLumpsumAmount() {
        return this.lumpsumAmount;
    }

    public void setLumpsumAmount(String lumpsumAmount) {
        this.lumpsumAmount = lumpsumAmount;
    }

    public String getApplicationNumber() {
        return this.applicationNumber;
    }

    /**
     * Leaves comboApplicationNumber untouched; the two numbers are independent.
     */
    public void setApplicationNumber(String applicationNumber) {
        this.applicationNumber = applicationNumber;
    }

    public String getComboApplicationNumber() {
        return this.comboApplicationNumber;
    }

    public void setComboApplicationNumber(String comboApplicationNumber) {
        this.comboApplicationNumber = comboApplicationNumber;
    }

    /**
     * paymentMode is assigned only here and by the copy constructor. It is null on every newly
     * built model other than a copy.
     */
    public String getPaymentMode() {
        return this.paymentMode;
    }

    public void setPaymentMode(String paymentMode) {
        this.paymentMode = paymentMode;
    }

    /**
     * Null unless setNdncFlag has been called on this same instance, since no constructor sets or
     * copies it.
     */
    public String getNdncFlag() {
        return this.ndncFlag;
    }

    public void setNdncFlag(String ndncFlag) {
        this.ndncFlag = ndncFlag;
    }

    /**
     * Builds the text by concatenation. It quotes String fields in single quotes and leaves Long
     * and Boolean values bare, so a fresh no-argument model prints id=null, firstName='null',
     * isUpsell=false and topUpValue='0'. Several fields are never printed: topUpList, journeyType,
     * paymentMode, ndncFlag, applicationNumber, comboApplicationNumber, noOfQuestionsAnswered, the
     * medical responses, lumpsumAmount, showPremiumDifference, upgradedLifeLongFlag,
     * upgradedAccidentialBenefitPercent, upgradedMonthlyInocmeAmount and
     * upgradedMonthlyIncomeTerm. The output includes the name, mobile number, email and date of
     * birth.
     */
    @Override
    public String toString() {
        return "C2p3dLeadUserModel{" +
                "id=" + id +
                ", leadNumber='" + leadNumber + '\'' +
                ", firstName='" + firstName + '\'' +
                ", lastName='" + lastName + '\'' +
                ", gender='" + gender + '\'' +
                ", mobileNumber='" + mobileNumber + '\'' +
                ", dateOfBirth='" + dateOfBirth + '\'' +
                ", email='" + email + '\'' +
                ", state='" + state + '\'' +
                ", city='" + city + '\'' +
                ", nriFlag=" + nriFlag +
                ", smoker=" + smoker +
                ", cigaretteConsumption='" + cigaretteConsumption + '\'' +
                ", tobaccoConsumption='" + tobaccoConsumption + '\'' +
                ", sumAssuredAmount='" + sumAssuredAmount + '\'' +
                ", isTopUpSelected=" + isTopUpSelected +
                ", topUpValue='" + topUpValue + '\'' +
                ", isLifeLongCover=" + isLifeLongCover +
                ", policyTerm='" + policyTerm + '\'' +
                ", premiumPayingTerm='" + premiumPayingTerm + '\'' +
                ", premiumFrequencyCode='" + premiumFrequencyCode + '\'' +
                ", premiumfrequency='" + premiumfrequency + '\'' +
                ", planOption='" + planOption + '\'' +
                ", subPlanOption='" + subPlanOption + '\'' +
                ", baseDiscountedPremium='" + baseDiscountedPremium + '\'' +
                ", baseTaxAmount='" + baseTaxAmount + '\'' +
                ", baseTotalPremium='" + baseTotalPremium + '\'' +
                ", accidentialBenefitPercent='" + accidentialBenefitPercent + '\'' +
                ", monthlyInocmeAmount='" + monthlyInocmeAmount + '\'' +
                ", monthlyIncomeTerm='" + monthlyIncomeTerm + '\'' +
                ", monthlyIncomeIncreasingPercentage='" + monthlyIncomeIncreasingPercentage + '\'' +
                ", isIncreasingPercentageSelected=" + isIncreasingPercentageSelected +
                ", isValid=" + isValid +
                ", product_type='" + product_type + '\'' +
                ", totalAmountPayable='" + totalAmountPayable + '\'' +
                ", totalAmountPaybleExcludingCC='" + totalAmountPaybleExcludingCC + '\'' +
                ", isUpsell=" + isUpsell +
                ", upgradationType='" + upgradationType + '\'' +
                ", upgradedPlanOption='" + upgradedPlanOption + '\'' +
                ", upgradedSubPlanOption='" + upgradedSubPlanOption + '\'' +
                ", upgradedIncomeIncreasingPercentage='" + upgradedIncomeIncreasingPercentage + '\'' +
                ", upgradedTopUpValue='" + upgradedTopUpValue + '\'' +
                ", upgradedTopUpFlag=" + upgradedTopUpFlag +
                ", upsellMessage='" + upsellMessage + '\'' +
                ", upgradedPlanDiscountedPremium='" + upgradedPlanDiscountedPremium + '\'' +
                ", upgradedPlanTax='" + upgradedPlanTax + '\'' +
                ", upgradedPlanTotalPremium='" + upgradedPlanTotalPremium + '\'' +
                ", isComboSelected=" + isComboSelected +
                ", comboSumAssured='" + comboSumAssured + '\'' +
                ", comboPolicyTerm='" + comboPolicyTerm + '\'' +
                ", comboDiscountedPremium='" + comboDiscountedPremium + '\'' +
                ", comboTax='" + comboTax + '\'' +
                ", comboTotalPremium='" + comboTotalPremium + '\'' +
                ", comboPlanOption='" + comboPlanOption + '\'' +
                ", comboPremiumFrequencyCode='" + comboPremiumFrequencyCode + '\'' +
                ", comboPremiumFrequency='" + comboPremiumFrequency + '\'' +
                ", isCriticalRiderAdded=" + isCriticalRiderAdded +
                ", criticalDiscountedPremium='" + criticalDiscountedPremium + '\'' +
                ", criticalTax='" + criticalTax + '\'' +
                ", criticalTotalPremium='" + criticalTotalPremium + '\'' +
                ", criticalSumAssured='" + criticalSumAssured + '\'' +
                ", criticalPolicyTerm='" + criticalPolicyTerm + '\'' +
                ", isDisabilityRiderAdded=" + isDisabilityRiderAdded +
                ", disabilityDiscountedPremium='" + disabilityDiscountedPremium + '\'' +
                ", disabilityTax='" + disabilityTax + '\'' +
                ", disabilityTotalPremium='" + disabilityTotalPremium + '\'' +
                ", disabilitySumAssured='" + disabilitySumAssured + '\'' +
                ", disabilityPolicyTerm='" + disabilityPolicyTerm + '\'' +
                ", disabilityPremiumPayingTerm='" + disabilityPremiumPayingTerm + '\'' +
                ", disabilityPremiumPayingOption='" + disabilityPremiumPayingOption + '\'' +
                ", txn_id='" + txn_id + '\'' +
                ", modified_at='" + modified_at + '\'' +
                ", is_finalized=" + is_finalized +
                ", isLeadCaptureEnabled=" + isLeadCaptureEnabled +
                ", isMedicalQuestionAnswered=" + isMedicalQuestionAnswered +
                ", sourceCode='" + sourceCode + '\'' +
                ", agentCode='" + agentCode + '\'' +
                '}';
    }
}
