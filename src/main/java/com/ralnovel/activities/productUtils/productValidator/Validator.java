/*
 * Declares the set of checks a product validator offers for proposal form fields: names, contact
 * details, location, amounts, terms, product options, and whether the proposer and life assured
 * are the same person. Each check returns true only when the value is acceptable.
 */
package com.ralnovel.activities.productUtils.productValidator;

public interface Validator {
	public boolean validateFirstName(String firstName);
	public boolean validateLastName(String lastName);
	public boolean validateGender(String gender);
	public boolean validateDob(String dob);
	public boolean validateMobile(String mobile);
	public boolean validateEmail(String email);
	public boolean validateCity(String city);
	public boolean validateState(String state);
	public boolean validateSumAssured(Long sumAssured);
	public boolean validateSumAssured(Long sumAssured, Long minSumAssured, Long maxSumAssured);
	public boolean validatePremium(Long premium);
	public boolean validatePolicyTerm(Integer policyTerm);
	public boolean validatePolicyTerm(Integer policyTerm, Integer minPolicyTerm, Integer maxPolicyTerm);
	public boolean validateMaturityAge(Integer maturityAge);
	/**
	 * ProductValidator treats the first argument as a policy term and adds the age derived from
	 * dob before checking the maturity range.
	 */
	public boolean validateMaturityAge(Integer maturityAge, String dob);
	public boolean validateNriStatus(Boolean nriStatus);
	public boolean validatePlanOption(String planOption);
	public boolean validatePremiumPayingOption(String premiumPayingOption);
	public boolean validatePremiumFrequency(String premiumFrequency);
	public boolean validateStateCityPair(String state, String city);
	/**
	 * ProductValidator returns true only when all eight values are individually valid and each
	 * proposer value equals its life-assured counterpart.
	 */
	public boolean isLifeAssuredSameAsProposer(String proposerFirstName, String proposerLastName, String proposerGender, String proposerDob, String lifeAssuredFirstName, String lifeAssuredLastName, String lifeAssuredGender, String lifeAssuredDob);
}
