/*
 * Holds the values for one personal policy record as plain mutable fields: applicant details, base
 * plan pricing, the cc add-on, two riders and lead or transaction markers. The class does no
 * calculation or validation, so every amount, tax and total is stored exactly as a caller supplies
 * it, and no field is derived from another. Each constructor fills a different subset of fields
 * and leaves the rest null, so which one is used decides which getters can return null.
 * resetPersonalPolicyDetails rewrites the applicant fields in place without touching pricing, cc
 * or rider state.
 */
package com.ralnovel.activities.daogen;

public class PersonalPolicyDetails {

	/**
	 * Nullable; set only by the id-taking constructors or setId, so objects built from the
	 * product_type or applicant constructors carry no id until setId is called.
	 */
	private Long id;

	private String leadNumber;

	private String firstName;

	private String lastName;

	private String gender;

	private String mobileNumber;

	private String dateOfBirth;

	private String email;

	private String state;

	private String city;

	/**
	 * Boxed, so it stays null unless set; only the product_type constructor defaults it to false.
	 */
	private Boolean nriFlag;

	/**
	 * Held as a Long, while the rider sum assured values further down are Strings, so comparing
	 * them needs a conversion on the caller's side.
	 */
	private Long sumAssuredAmount;

	/**
	 * Both term fields are set independently, one as String and one as Integer, and nothing here
	 * keeps them consistent with each other.
	 */
	private String policyTermYrsSection;

	private Integer policyTermPremiumSection;

	private String smoker;

	private String maritalStatus;

	private Boolean isValid;

	private String product_type;

	/**
	 * The capitalised field names Plan_frequency, Plan_option and Plan_premium are reached through
	 * getPlan_frequency, getPlan_option and getPlan_premium, and the full constructor fills them
	 * from planFrequency, planOption and planPremium.
	 */
	private String Plan_frequency;

	private String premiumFrequencyCode;

	private String Plan_option;

	private String Plan_premium;

	/**
	 * Rates, taxes and totals are Strings, so no rounding or arithmetic happens here; whatever
	 * text a caller stores is what a getter returns.
	 */
	private String serviceTaxRate;

	private String serviceTaxAmount;

	private String c2ppTotalAmount;

	private String totalAmountPayable;

	/**
	 * Kept separately from totalAmountPayable; changing one never updates the other.
	 */
	private String totalAmountPaybleExcludingCC;

	/**
	 * is_cc_added and the cc_ fields below are independent values, so setting is_cc_added to false
	 * does not clear cc_sum_assured or the cc premium values.
	 */
	private Boolean is_cc_added;

	private Long cc_sum_assured;

	private Integer cc_policy_term;

	private String cc_premium_amount;

	private String cc_tax;

	private String cc_total_premium_amount;

	private String cc_plan_option;

	private String cc_premium_frequency_code;

	private Boolean is_recommended;

	private String rider_critical_premium;

	private String rider_critical_serviceTaxRate;

	private String rider_disability_premium;

	private String rider_disability_serviceTaxRate;

	/**
	 * The rider added flags and the rider premium, tax, sum assured and term Strings are
	 * independent, so a rider's amounts can stay stored after its flag is set to false.
	 */
	private Boolean is_critical_rider_added;

	private Boolean is_disability_rider_added;

	private String rider_critical_sum_assured;

	private String rider_disability_sum_assured;

	private String rider_critical_policyTerm;

	private String rider_disability_policyTerm;

	private String cigaretteConsumption;

	private String tobaccoConsumption;

	private String txn_id;

	/**
	 * Stored as free text; this class neither parses nor updates it when other fields change.
	 */
	private String modified_at;

	private Boolean is_finalized;

	private Boolean isLeadCaptureEnabled;

	private Boolean isMedicalQuestionAnswered;

	private String sourceCode;

	private String agentCode;

	/**
	 * Leaves every field null, including all Boolean flags.
	 */
	public PersonalPolicyDetails() {
	}

	/**
	 * Sets only id; every other field, including all flags, stays null.
	 */
	public PersonalPolicyDetails(Long id) {
		super();
		this.id = id;
	}

	/**
	 * Arguments are positional and many share the String type, so swapping two neighbouring
	 * Strings still compiles and silently stores values in the wrong fields; the order here must
	 * match every caller.
	 */
	public PersonalPolicyDetails(Long id, String leadNumber, String firstName, String lastName, String gender, String mobileNumber, String dateOfBirth, String email, String state,
			String city, Boolean nriFlag, Long sumAssuredAmount, String policyTermYrsSection, Integer policyTermPremiumSection, String smoker, String maritalStatus, Boolean isValid,
			String product_type, String planFrequency, String premiumFrequencyCode, String planOption, String planPremium, String serviceTaxRate, String serviceTaxAmount,
			String c2ppTotalAmount, String totalAmountPayable, String totalAmountPaybleExcludingCC, Boolean is_cc_added, Long cc_sum_assured, Integer cc_policy_term, String cc_premium_amount,
			String cc_tax, String cc_total_premium_amount, String cc_plan_option, String cc_premium_frequency_code, Boolean is_recommended, String rider_critical_premium,
			String rider_critical_serviceTaxRate, String rider_disability_premium, String rider_disability_serviceTaxRate, Boolean is_critical_rider_added, Boolean is_disability_rider_added,
			String rider_critical_sum_assured, String rider_disability_sum_assured, String rider_critical_policyTerm, String rider_disability_policyTerm, String cigaretteConsumption,
			String tobaccoConsumption, String txn_id, String modified_at, Boolean is_finalized, Boolean isLeadCaptureEnabled, Boolean isMedicalQuestionAnswered, String sourceCode,
			String agentCode) {
		super();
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
		this.sumAssuredAmount = sumAssuredAmount;
		this.policyTermYrsSection = policyTermYrsSection;
		this.policyTermPremiumSection = policyTermPremiumSection;
		this.smoker = smoker;
		this.maritalStatus = maritalStatus;
		this.isValid = isValid;
		this.product_type = product_type;
		this.Plan_frequency = planFrequency;
		this.premiumFrequencyCode = premiumFrequencyCode;
		this.Plan_option = planOption;
		this.Plan_premium = planPremium;
		this.serviceTaxRate = serviceTaxRate;
		this.serviceTaxAmount = serviceTaxAmount;
		this.c2ppTotalAmount = c2ppTotalAmount;
		this.totalAmountPayable = totalAmountPayable;
		this.totalAmountPaybleExcludingCC = totalAmountPaybleExcludingCC;
		this.is_cc_added = is_cc_added;
		this.cc_sum_assured = cc_sum_assured;
		this.cc_policy_term = cc_policy_term;
		this.cc_premium_amount = cc_premium_amount;
		this.cc_tax = cc_tax;
		this.cc_total_premium_amount = cc_total_premium_amount;
		this.cc_plan_option = cc_plan_option;
		this.cc_premium_frequency_code = cc_premium_frequency_code;
		this.is_recommended = is_recommended;
		this.rider_critical_premium = rider_critical_premium;
		this.rider_critical_serviceTaxRate = rider_critical_serviceTaxRate;
		this.rider_disability_premium = rider_disability_premium;
		this.rider_disability_serviceTaxRate = rider_disability_serviceTaxRate;
		this.is_critical_rider_added = is_critical_rider_added;
		this.is_disability_rider_added = is_disability_rider_added;
		this.rider_critical_sum_assured = rider_critical_sum_assured;
		this.rider_disability_sum_assured = rider_disability_sum_assured;
		this.rider_critical_policyTerm = rider_critical_policyTerm;
		this.rider_disability_policyTerm = rider_disability_policyTerm;
		this.cigaretteConsumption = cigaretteConsumption;
		this.tobaccoConsumption = tobaccoConsumption;
		this.txn_id = txn_id;
		this.modified_at = modified_at;
		this.is_finalized = is_finalized;
		this.isLeadCaptureEnabled = isLeadCaptureEnabled;
		this.isMedicalQuestionAnswered = isMedicalQuestionAnswered;
		this.sourceCode = sourceCode;
		this.agentCode = agentCode;
	}

	/**
	 * Builds a blank form for one product type: the applicant text fields become empty strings and
	 * the cc, rider and lead-capture flags become false, while id, leadNumber, sumAssuredAmount,
	 * the plan and total amounts, isValid, is_finalized and the remaining cc fields stay null.
	 */
	public PersonalPolicyDetails(String product_type) {
		this.nriFlag = false;
		this.firstName = "";
		this.lastName = "";
		this.gender = "";
		this.email = "";
		this.mobileNumber = "";
		this.dateOfBirth = "";
		this.state = "";
		this.city = "";
		this.maritalStatus = "";
		this.smoker = "";
		this.product_type = product_type;
		// The cast makes the literal a long, which is then autoboxed into the Long field; without
		// it, an int literal would not autobox to Long.
		this.cc_sum_assured = (long) 0;
		// The rider sum assured and term fields are Strings, so their zero default is the text
		// "0", while cc_sum_assured above is the number 0.
		this.rider_disability_sum_assured = "0";
		this.rider_disability_policyTerm = "0";
		this.rider_critical_sum_assured = "0";
		this.rider_critical_policyTerm = "0";
		this.is_cc_added = false;
		this.is_critical_rider_added = false;
		this.is_disability_rider_added = false;
		this.isLeadCaptureEnabled = false;
	}

	/**
	 * Fills the applicant fields and product type and sets is_cc_added to false; unlike the
	 * product_type constructor, nriFlag, city, state, maritalStatus and the rider flags stay null.
	 */
	public PersonalPolicyDetails(String firstName, String lastName, String email, String mobileNumber, String dateOfBirth, String gender, String smoker, Boolean isValid, String product_type) {
		this.firstName = firstName;
		this.lastName = lastName;
		this.email = email;
		this.mobileNumber = mobileNumber;
		this.dateOfBirth = dateOfBirth;
		this.gender = gender;
		this.smoker = smoker;
		this.isValid = isValid;
		this.product_type = product_type;
		this.is_cc_added = false;
	}

	public String getAgentCode() {
		return agentCode;
	}

	public String getC2ppTotalAmount() {
		return c2ppTotalAmount;
	}

	public String getCc_plan_option() {
		return cc_plan_option;
	}

	public Integer getCc_policy_term() {
		return cc_policy_term;
	}

	public String getCc_premium_amount() {
		return cc_premium_amount;
	}

	public String getCc_premium_frequency_code() {
		return cc_premium_frequency_code;
	}

	public Long getCc_sum_assured() {
		return cc_sum_assured;
	}

	public String getCc_tax() {
		return cc_tax;
	}

	public String getCc_total_premium_amount() {
		return cc_total_premium_amount;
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

	/**
	 * Boolean getters return the boxed field, so with the no-arg or id constructor they return
	 * null, and using the result directly in a condition then throws a NullPointerException on
	 * unboxing.
	 */
	public Boolean getIsLeadCaptureEnabled() {
		return isLeadCaptureEnabled;
	}

	public Boolean getIsMedicalQuestionAnswered() {
		return isMedicalQuestionAnswered;
	}

	public Boolean getIsValid() {
		return isValid;
	}

	/**
	 * Only the product_type and applicant constructors default this to false; after the no-arg or
	 * id constructor it is null until setIs_cc_added is called.
	 */
	public Boolean getIs_cc_added() {
		return is_cc_added;
	}

	public Boolean getIs_critical_rider_added() {
		return is_critical_rider_added;
	}

	public Boolean getIs_disability_rider_added() {
		return is_disability_rider_added;
	}

	public Boolean getIs_finalized() {
		return is_finalized;
	}

	public Boolean getIs_recommended() {
		return is_recommended;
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

	public Boolean getNriFlag() {
		return nriFlag;
	}

	public String getPlan_frequency() {
		return Plan_frequency;
	}

	public String getPlan_option() {
		return Plan_option;
	}

	public String getPlan_premium() {
		return Plan_premium;
	}

	public Integer getPolicyTermPremiumSection() {
		return policyTermPremiumSection;
	}

	public String getPolicyTermYrsSection() {
		return policyTermYrsSection;
	}

	public String getPremiumFrequencyCode() {
		return premiumFrequencyCode;
	}

	public String getProduct_type() {
		return product_type;
	}

	public String getRider_critical_policyTerm() {
		return rider_critical_policyTerm;
	}

	public String getRider_critical_premium() {
		return rider_critical_premium;
	}

	public String getRider_critical_serviceTaxRate() {
		return rider_critical_serviceTaxRate;
	}

	public String getRider_critical_sum_assured() {
		return rider_critical_sum_assured;
	}

	public String getRider_disability_policyTerm() {
		return rider_disability_policyTerm;
	}

	public String getRider_disability_premium() {
		return rider_disability_premium;
	}

	public String getRider_disability_serviceTaxRate() {
		return rider_disability_serviceTaxRate;
	}

	public String getRider_disability_sum_assured() {
		return rider_disability_sum_assured;
	}

	public String getServiceTaxAmount() {
		return serviceTaxAmount;
	}

	public String getServiceTaxRate() {
		return serviceTaxRate;
	}

	public String getSmoker() {
		return smoker;
	}

	public String getSourceCode() {
		return sourceCode;
	}

	public String getState() {
		return state;
	}

	public Long getSumAssuredAmount() {
		return sumAssuredAmount;
	}

	public String getTobaccoConsumption() {
		return tobaccoConsumption;
	}

	public String getTotalAmountPayable() {
		return totalAmountPayable;
	}

	public String getTotalAmountPaybleExcludingCC() {
		return totalAmountPaybleExcludingCC;
	}

	public String getTxn_id() {
		return txn_id;
	}

	/**
	 * Overwrites the same eight applicant fields as the nine-argument constructor, but keeps
	 * product_type, id, pricing, cc and rider values as they are; passing null for any argument
	 * clears that field.
	 */
	public void resetPersonalPolicyDetails(String firstName, String lastName, String email, String mobileNumber, String dateOfBirth, String gender, String smoker, Boolean isValid) {
		this.firstName = firstName;
		this.lastName = lastName;
		this.email = email;
		this.mobileNumber = mobileNumber;
		this.dateOfBirth = dateOfBirth;
		this.gender = gender;
		this.smoker = smoker;
		this.isValid = isValid;
	}

	public void setAgentCode(String agentCode) {
		this.agentCode = agentCode;
	}

	public void setC2ppTotalAmount(String c2ppTotalAmount) {
		this.c2ppTotalAmount = c2ppTotalAmount;
	}

	public void setCc_plan_option(String cc_plan_option) {
		this.cc_plan_option = cc_plan_option;
	}

	public void setCc_policy_term(Integer cc_policy_term) {
		this.cc_policy_term = cc_policy_term;
	}

	public void setCc_premium_amount(String cc_premium_amount) {
		this.cc_premium_amount = cc_premium_amount;
	}

	public void setCc_premium_frequency_code(String cc_premium_frequency_code) {
		this.cc_premium_frequency_code = cc_premium_frequency_code;
	}

	public void setCc_sum_assured(Long cc_sum_assured) {
		this.cc_sum_assured = cc_sum_assured;
	}

	public void setCc_tax(String cc_tax) {
		this.cc_tax = cc_tax;
	}

	public void setCc_total_premium_amount(String cc_total_premium_amount) {
		this.cc_total_premium_amount = cc_total_premium_amount;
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

	public void setIsLeadCaptureEnabled(Boolean isLeadCaptureEnabled) {
		this.isLeadCaptureEnabled = isLeadCaptureEnabled;
	}

	public void setIsMedicalQuestionAnswered(Boolean isMedicalQuestionAnswered) {
		this.isMedicalQuestionAnswered = isMedicalQuestionAnswered;
	}

	public void setIsValid(Boolean isValid) {
		this.isValid = isValid;
	}

	public void setIs_cc_added(Boolean is_cc_added) {
		this.is_cc_added = is_cc_added;
	}

	public void setIs_critical_rider_added(Boolean is_critical_rider_added) {
		this.is_critical_rider_added = is_critical_rider_added;
	}

	public void setIs_disability_rider_added(Boolean is_disability_rider_added) {
		this.is_disability_rider_added = is_disability_rider_added;
	}

	public void setIs_finalized(Boolean is_finalized) {
		this.is_finalized = is_finalized;
	}

	public void setIs_recommended(Boolean is_recommended) {
		this.is_recommended = is_recommended;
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

	public void setNriFlag(Boolean nriFlag) {
		this.nriFlag = nriFlag;
	}

	/**
	 * The parameter name differs from the capitalised field it writes; the same holds for
	 * setPlan_option and setPlan_premium.
	 */
	public void setPlan_frequency(String planFrequency) {
		this.Plan_frequency = planFrequency;
	}

	public void setPlan_option(String planOption) {
		this.Plan_option = planOption;
	}

	public void setPlan_premium(String planPremium) {
		this.Plan_premium = planPremium;
	}

	public void setPolicyTermPremiumSection(Integer policyTermPremiumSection) {
		this.policyTermPremiumSection = policyTermPremiumSection;
	}

	public void setPolicyTermYrsSection(String policyTermYrsSection) {
		this.policyTermYrsSection = policyTermYrsSection;
	}

	public void setPremiumFrequencyCode(String premiumFrequencyCode) {
		this.premiumFrequencyCode = premiumFrequencyCode;
	}

	public void setProduct_type(String product_type) {
		this.product_type = product_type;
	}

	public void setRider_critical_policyTerm(String rider_critical_policyTerm) {
		this.rider_critical_policyTerm = rider_critical_policyTerm;
	}

	public void setRider_critical_premium(String rider_critical_premium) {
		this.rider_critical_premium = rider_critical_premium;
	}

	public void setRider_critical_serviceTaxRate(String rider_critical_serviceTaxRate) {
		this.rider_critical_serviceTaxRate = rider_critical_serviceTaxRate;
	}

	public void setRider_critical_sum_assured(String rider_critical_sum_assured) {
		this.rider_critical_sum_assured = rider_critical_sum_assured;
	}

	public void setRider_disability_policyTerm(String rider_disability_policyTerm) {
		this.rider_disability_policyTerm = rider_disability_policyTerm;
	}

	public void setRider_disability_premium(String rider_disability_premium) {
		this.rider_disability_premium = rider_disability_premium;
	}

	public void setRider_disability_serviceTaxRate(String rider_disability_serviceTaxRate) {
		this.rider_disability_serviceTaxRate = rider_disability_serviceTaxRate;
	}

	public void setRider_disability_sum_assured(String rider_disability_sum_assured) {
		this.rider_disability_sum_assured = rider_disability_sum_assured;
	}

	public void setServiceTaxAmount(String serviceTaxAmount) {
		this.serviceTaxAmount = serviceTaxAmount;
	}

	public void setServiceTaxRate(String serviceTaxRate) {
		this.serviceTaxRate = serviceTaxRate;
	}

	public void setSmoker(String smoker) {
		this.smoker = smoker;
	}

	public void setSourceCode(String sourceCode) {
		this.sourceCode = sourceCode;
	}

	public void setState(String state) {
		this.state = state;
	}

	/**
	 * Accepts null, after which getSumAssuredAmount returns null as well.
	 */
	public void setSumAssuredAmount(Long sumAssuredAmount) {
		this.sumAssuredAmount = sumAssuredAmount;
	}

	public void setTobaccoConsumption(String tobaccoConsumption) {
		this.tobaccoConsumption = tobaccoConsumption;
	}

	public void setTotalAmountPayable(String totalAmountPayable) {
		this.totalAmountPayable = totalAmountPayable;
	}

	public void setTotalAmountPaybleExcludingCC(String totalAmountPaybleExcludingCC) {
		this.totalAmountPaybleExcludingCC = totalAmountPaybleExcludingCC;
	}

	/**
	 * Replaces the stored value without checking it; a caller can clear it by passing null.
	 */
	public void setTxn_id(String txn_id) {
		this.txn_id = txn_id;
	}

}
