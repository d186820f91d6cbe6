/*
 * Abstract base for the product-specific checks on an insurance proposal: each check takes one raw
 * form value and returns whether it falls within this product's limits. The range and list checks
 * compare against the protected limit fields. Subclasses must assign those fields, because numeric
 * limits default to zero and the option lists to null. validateDob also records the computed age
 * in userAge, and the two-argument maturity check reads it back. An instance therefore carries
 * state between calls.
 */
package com.ralnovel.activities.productUtils.productValidator;

import com.ralnovel.activities.utils.Utilities;

import java.text.SimpleDateFormat;

public abstract class ProductValidator implements Validator{
	protected int MIN_AGE_OF_ENTRY;
	protected int MAX_AGE_OF_ENTRY;
	protected int MIN_MATURITY_AGE;
	protected int MAX_MATURITY_AGE;
	protected int MIN_POLICY_TERM;
	protected int MAX_POLICY_TERM;
	/**
	 * Starts at Long.MAX_VALUE, so a premium has no upper limit unless a subclass lowers it; every
	 * other numeric limit starts at zero.
	 */
	protected long MAX_PREMIUM_AMOUNT = Long.MAX_VALUE;
	protected long MIN_PREMIUM_AMOUNT;
	protected long MIN_SUM_ASSURED;
	protected long MAX_SUM_ASSURED;
	protected String PLAN_OPTION_LIST[];
	protected String PREMIUM_FREQUENCY_LIST[];
	/**
	 * Overwritten by every validateDob call that gets past the null/empty check, even when the age
	 * turns out to be out of range.
	 */
	protected int userAge;
	public final SimpleDateFormat SDF = new SimpleDateFormat("dd-MMM-yyyy");
	

	public abstract void initPolicyValue();
	
	@Override
	public boolean isLifeAssuredSameAsProposer(String proposerFirstName,
			String proposerLastName, String proposerGender,
			String proposerDob, String lifeAssuredFirstName,
			String lifeAssuredLastName, String lifeAssuredGender,
			String lifeAssuredDob) {
		// The field checks come first, so the case-insensitive equality tests run only on non-null
		// values. Dates of birth are compared as text: "01-Jan-1990" and "1-Jan-1990" do not
		// match. Because validateDob runs twice, userAge is left holding the life assured's age.
		return       validateFirstName(proposerFirstName)
				  		&& validateFirstName(lifeAssuredFirstName)
				  		&& validateLastName(proposerLastName)
				  		&& validateLastName(lifeAssuredLastName)
				  		&& validateGender(proposerGender)
				  		&& validateGender(lifeAssuredGender)
				  		&& validateDob(proposerDob)
				  		&& validateDob(lifeAssuredDob)
						&& proposerFirstName.equalsIgnoreCase(lifeAssuredFirstName) 
						&& proposerLastName.equalsIgnoreCase(lifeAssuredLastName) 
						&& proposerGender.equalsIgnoreCase(lifeAssuredGender) 
						&& proposerDob.equalsIgnoreCase(lifeAssuredDob);
	}

	@Override
	public boolean validateCity(String city) {
		return city != null && !city.isEmpty();
	}

	@Override
	public boolean validateDob(String dob) {
		if(dob == null || dob.isEmpty())
			return false;
		userAge = Utilities.calculateAge(dob);
		// Both bounds are inclusive: with entry ages 18 to 65, age 65 passes and 66 fails.
		if(userAge >= MIN_AGE_OF_ENTRY && userAge <= MAX_AGE_OF_ENTRY)
			return true;
		return false;
	}

	@Override
	public boolean validateEmail(String email) {
		return Utilities.validateEmail(email, true);
	}

	@Override
	public boolean validateFirstName(String firstName) {
		return Utilities.validateFirstName(firstName, true);
	}

	@Override
	public boolean validateGender(String gender) {
		return gender != null && !gender.isEmpty() && (gender.equalsIgnoreCase("M")
				|| gender.equalsIgnoreCase("Male") || gender.equalsIgnoreCase("F") || gender
				.equalsIgnoreCase("Female"));
	}

	@Override
	public boolean validateLastName(String lastName) {
		return Utilities.validateLastName(lastName, true);
	}

	@Override
	public boolean validateMaturityAge(Integer maturityAge) { // maturity age is policyTerm + userAge
		// The maturity bounds are inclusive, and a null maturity age fails instead of being
		// unboxed.
		return maturityAge != null
				&& maturityAge >= MIN_MATURITY_AGE
				&& maturityAge <= MAX_MATURITY_AGE;
	}

	@Override
	public boolean validateMaturityAge(Integer policyTerm, String dob) {
		// The order matters: the policy term is checked first, then validateDob sets userAge,
		// which is added to the term. For example, a term of 20 and an age of 30 give 50, which is
		// then checked against the maturity bounds.
		if(validatePolicyTerm(policyTerm) && validateDob(dob))
			return validateMaturityAge(policyTerm + userAge);
		return false;
	}

	@Override
	public boolean validateMobile(String mobile) {
		return Utilities.validateMobile(mobile, true);
	}

	@Override
	public abstract boolean validateNriStatus(Boolean nriStatus);

	@Override
	public boolean validatePlanOption(String planOption) {
		if(planOption == null || planOption.isEmpty())
			return false;
		// Matching ignores case. PLAN_OPTION_LIST must be assigned before this call, since
		// iterating a null array throws NullPointerException.
		for(String option : PLAN_OPTION_LIST){
			if(planOption.equalsIgnoreCase(option))
				return true;
		}
		return false;
	}

	@Override
	public boolean validatePolicyTerm(Integer policyTerm) {
		return policyTerm != null && policyTerm >= MIN_POLICY_TERM && policyTerm <= MAX_POLICY_TERM;
	}

	@Override
	public boolean validatePolicyTerm(Integer policyTerm, Integer minPolicyTerm,
			Integer maxPolicyTerm) {
		// The caller-supplied bounds are unboxed and inclusive, so minPolicyTerm and maxPolicyTerm
		// must be non-null.
		return policyTerm != null && policyTerm >= minPolicyTerm && policyTerm <= maxPolicyTerm;
	}

	@Override
	public boolean validatePremium(Long premium) {
		return premium != null && premium >= MIN_PREMIUM_AMOUNT && premium <= MAX_PREMIUM_AMOUNT;
	}
	
	@Override
	public boolean validatePremiumFrequency(String premiumFrequency) {
		if(premiumFrequency == null || premiumFrequency.isEmpty())
			return false;
		// This works like validatePlanOption: a case-insensitive match against
		// PREMIUM_FREQUENCY_LIST, which must be assigned first.
		for(String frequency : PREMIUM_FREQUENCY_LIST){
			if(premiumFrequency.equalsIgnoreCase(frequency))
				return true;
		}
		return false;
	}

	@Override
	public boolean validatePremiumPayingOption(String premiumPayingOption) {
		// The accepted values are fixed here for all products, not read from a subclass list.
		return premiumPayingOption != null && !premiumPayingOption.isEmpty() 
				&& (premiumPayingOption.equalsIgnoreCase("REGULAR")
					|| premiumPayingOption.equalsIgnoreCase("LIMITED")
					|| premiumPayingOption.equalsIgnoreCase("SINGLE")
					);
	}

	@Override
	public boolean validateState(String state) {
		return state != null && !state.isEmpty();
	}

	@Override
	public abstract boolean validateStateCityPair(String state, String city);

	@Override
	public boolean validateSumAssured(Long sumAssured) {
		// The bounds are inclusive, so a sum equal to MIN_SUM_ASSURED or MAX_SUM_ASSURED passes.
		return sumAssured != null && sumAssured >= MIN_SUM_ASSURED
				&& sumAssured <= MAX_SUM_ASSURED;
	}

	@Override
	public boolean validateSumAssured(Long sumAssured, Long minSumAssured,
			Long maxSumAssured) {
		// This overload ignores the product limits and uses the caller's bounds, which are unboxed
		// and so must be non-null.
		return sumAssured != null && sumAssured >= minSumAssured
				&& sumAssured <= maxSumAssured;
	}

}
