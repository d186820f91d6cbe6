/*
 * Computes cancer-care premiums for three plan tiers from rates looked up in a database, then
 * applies a fixed discount, a payment-frequency factor and a fixed tax. An instance reads its
 * inputs for one application id, from personal policy details when the product code is C2PP and
 * from cancer-care policy details otherwise. calculatePremium fills parallel arrays indexed 0
 * silver, 1 gold, 2 platinum, and the per-plan getters, computePremiumForPlanOption and the
 * instance validator read those arrays, so calculatePremium must run first. The static methods
 * repeat the same arithmetic on inputs the caller passes in and use no instance state.
 */
package com.ralnovel.activities.productUtils.premiumHelper;

import android.content.Context;

import com.ralnovel.activities.daogen.CancerCarePolicyDetails;
import com.ralnovel.activities.daogen.PersonalPolicyDetails;
import com.ralnovel.activities.database.CancerCareDatabaseHelper;
import com.ralnovel.activities.managers.productManager.CancerCarePolicyDetailsManager;
import com.ralnovel.activities.managers.productManager.PersonalPolicyDetailsManager;
import com.ralnovel.activities.utils.Logger;
import com.ralnovel.activities.utils.Utilities;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class CancerCarePremiumHelper {

	private static final String TAG = CancerCarePremiumHelper.class.getSimpleName();
	private Context context;
	private Long applicationId;
	private String productCode;

	/**
	 * Parallel arrays, each of length three once calculatePremium has run, indexed the same way as
	 * getPlanOptionIndex; they stay null until then.
	 */
	private Double[] basePremiumArray;
	private Double[] discountAmountArray;
	private Long[] discountedPremiumArray;
	private Long[] taxAmountArray;
	private Long[] totalPremiumPayableArray;

	/**
	 * Rate numbers passed to getPolicyRateValue: 1 appends "_rate_a" to the rate column key and 2
	 * appends "_rate_b".
	 */
	private static final int RATE_A = 1;
	private static final int RATE_B = 2;

	/**
	 * Multiplier applied to the discounted annual premium for payment codes FREQ_1 to FREQ_4;
	 * getFrequencyFactor uses the annual factor for any other code.
	 */
	private static final double ANNUAL_FREQUENCY_FACTOR = 1.00;
	private static final double HALF_YEARLY_FREQUENCY_FACTOR = 0.51;
	private static final double QUARTERLY_FREQUENCY_FACTOR = 0.26;
	private static final double MONTHLY_FREQUENCY_FACTOR = 0.0875;

	/**
	 * Limits on the discounted premium; both validators check them only for the FREQ_1 code.
	 */
	private static final int ANNUAL_MIN_DISCOUNTED_PREMIUM = 382;
	private static final int ANNUAL_MAX_DISCOUNTED_PREMIUM = 264726;

	public CancerCarePremiumHelper(Context context, Long applicationId, String productCode) {
		this.context = context;
		this.applicationId = applicationId;
		this.productCode=productCode;
	}


	// Calculate discounted premium validation
	public static int validateDiscountedPremium(Long discountedPremium, String premiumFrequencyCode) {


		Logger.d("Discount","discountedPremiumSelected "+ discountedPremium);

		// Returns 1 above the maximum and -1 below the minimum; every non-annual code returns 0
		// without a range check.
		if (premiumFrequencyCode.equalsIgnoreCase("FREQ_1")) {
			if(discountedPremium > ANNUAL_MAX_DISCOUNTED_PREMIUM){
				return 1;
			}
			if (discountedPremium < ANNUAL_MIN_DISCOUNTED_PREMIUM) {
				return -1;
			}
		}

		return 0;


	}

	/**
	 * Static variant that returns the three base premiums as strings, in silver, gold, platinum
	 * order; age is measured up to today's date, and sumAssured must parse as a long.
	 */
	public static List<String> getCCBasePremiumArray(Context mContext,
													 String sumAssured, int policyTerm, String DOB, String gender) {

		Long planSumAssured = Long.parseLong(sumAssured);

		Date dateOfBirth = null;
		List<String> list = new ArrayList<String>();
		dateOfBirth = Utilities.parseDateOfBirth(String.valueOf(DOB));
		int age = Utilities.calculateAge(Calendar.getInstance().getTime(), dateOfBirth);

		Double rateA = 0.00;
		Double rateB = 0.00;
		Double basePremiumArray[] = new Double[3];
		for (int i = 1; i <= 3 ; i++) {
			rateA = getPolicyRateValue(mContext, gender,
					Integer.valueOf(i),Integer.valueOf(RATE_A), policyTerm, age);

			rateB = getPolicyRateValue(mContext, gender,
					Integer.valueOf(i),Integer.valueOf(RATE_B), policyTerm, age);

			// Rate A is charged per thousand on the first 1,000,000 of cover and rate B per
			// thousand on the rest. With rateA 2.0, rateB 1.5 and sum assured 1,500,000 this gives
			// 2000 + 750 = 2750; below 1,000,000 the second term is negative.
			basePremiumArray[i - 1] = ((rateA * 1E06) / 1000)
					+ ((planSumAssured - 1000000) * rateB / 1000);
			list.add(String.valueOf(basePremiumArray[i-1]));
		}
		return list;
	}
	/**
	 * Instance variant that reads sum assured, term, birth date and gender from the stored record;
	 * the formula is the same as in the static version.
	 */
	private Double[] getCCBasePremiumArray() {

		Long planSumAssured = null;
		Date dateOfBirth = null;
		int policyTerm = 0;
		String gender = null;
		int age;
		// A null product code takes the else branch here, but getState and getPremiumFrequencyCode
		// call equalsIgnoreCase on it, so calculatePremium needs a non-null code.
		if(productCode!=null && productCode.equalsIgnoreCase("C2PP")) {
			PersonalPolicyDetails personalPolicyDetails = PersonalPolicyDetailsManager.load(context, applicationId);
			planSumAssured = Long.parseLong(String.valueOf(personalPolicyDetails.getCc_sum_assured()));
			policyTerm = personalPolicyDetails.getCc_policy_term();
			dateOfBirth = Utilities.parseDateOfBirth(String.valueOf(personalPolicyDetails.getDateOfBirth()));
			// For C2PP, "F" maps to "female" and every other value maps to "male", which matches
			// the lower-case prefix of the rate column key.
			gender = (personalPolicyDetails.getGender().equalsIgnoreCase("F") ? "Female"
					: "Male").toLowerCase();
		}else{
			CancerCarePolicyDetails policyDetails = CancerCarePolicyDetailsManager.load(context, applicationId);
			planSumAssured = Long.parseLong(policyDetails.getSumAssuredAmount());
			policyTerm = Integer.parseInt(policyDetails.getPolicyTermYrsSection());
			dateOfBirth = Utilities.parseDateOfBirth(String.valueOf(policyDetails.getDateOfBirth()));
			gender = policyDetails.getGender();
		}

		age = Utilities.calculateAge(Calendar.getInstance().getTime(), dateOfBirth);
		Double rateA = 0.00,rateB = 0.00;
		Double basePremiumArray[] = new Double[3];
		for (int i = 1; i <= 3 ; i++) {
			rateA = getPolicyRateValue(context, gender,
					Integer.valueOf(i),Integer.valueOf(RATE_A), policyTerm, age);
			rateB = getPolicyRateValue(context, gender,
					Integer.valueOf(i),Integer.valueOf(RATE_B), policyTerm, age);
			basePremiumArray[i - 1] = ((rateA * 1E06) / 1000)
					+ ((planSumAssured - 1000000) * rateB / 1000);
		}
		return basePremiumArray;
	}

	/**
	 * Fixed 5.5 percent, taken off the base premium before the frequency factor is applied.
	 */
	public static Double getDiscountRate() {
		return 5.5;
	}

	private static double getFrequencyFactor(String premiumFrequencyCode) {
		if (premiumFrequencyCode.equalsIgnoreCase("FREQ_1")) {
			return ANNUAL_FREQUENCY_FACTOR;
		} else if (premiumFrequencyCode.equalsIgnoreCase("FREQ_2")) {
			return HALF_YEARLY_FREQUENCY_FACTOR;
		} else if (premiumFrequencyCode.equalsIgnoreCase("FREQ_3")) {
			return QUARTERLY_FREQUENCY_FACTOR;
		} else if (premiumFrequencyCode.equalsIgnoreCase("FREQ_4")) {
			return MONTHLY_FREQUENCY_FACTOR;
		}		
		return ANNUAL_FREQUENCY_FACTOR;
	}

	/**
	 * Matches plan names case-sensitively to 0, 1 or 2 and returns -1 for any other name; a null
	 * name throws in the string switch.
	 */
	public static int getPlanOptionIndex(String planOption) {
		switch (planOption) {
		case "Silver":
			return 0;
		
		case "Gold":
			return 1;

		case "Platinum":
			return 2;

		default:
			return -1;
		}
	}
	
	/**
	 * Builds a column key such as "female_gold_rate_b" and looks it up together with
	 * "policy_term_<term>" and age. planIndex here is 1-based, unlike getPlanOptionIndex, and an
	 * out-of-range planIndex or rateNum leaves its segment out of the key. Each call creates a new
	 * database helper.
	 */
	private static Double getPolicyRateValue(Context context, String gender,
			Integer planIndex,Integer rateNum, Integer policyTerm, Integer age) {
		StringBuilder rateString = new StringBuilder();
		rateString.append(gender.toLowerCase());

		switch (planIndex) {
		case 1:
			rateString.append("_silver");
			break;
		case 2:
			rateString.append("_gold");
			break;
		case 3:
			rateString.append("_platinum");
			break;
		default:
			break;
		}
		switch (rateNum) {
		case 1:
			rateString.append("_rate_a");
			break;
		case 2:
			rateString.append("_rate_b");
			break;
		default:
			break;
		}
		Logger.i(TAG, rateString.toString());
		CancerCareDatabaseHelper dbHelper = new  CancerCareDatabaseHelper(context);
		return dbHelper.getPolicyRate(rateString.toString(),
				"policy_term_" + policyTerm, age);
		
	}

	/**
	 * Returns 18 percent for every state.
	 */
	public static Double getTaxRate(Context context, String state) {
		return 18.0;
	}
	
	/**
	 * For each plan, the discount comes off the base premium first, then the frequency factor is
	 * applied and the result rounded, and tax is taken on that rounded amount. With base 2750 on
	 * an annual code: discount 151.25, 2598.75 rounds to 2599, tax 467.82 rounds to 468, total
	 * 3067.
	 */
	public void calculatePremium() {
		basePremiumArray = getCCBasePremiumArray();
		discountAmountArray = new Double[basePremiumArray.length];
		discountedPremiumArray = new Long[basePremiumArray.length];
		taxAmountArray = new Long[basePremiumArray.length];
		totalPremiumPayableArray = new Long[basePremiumArray.length];
		
		Double discountRate = getDiscountRate();
		Double taxRate = getTaxRate(context, getState());

		for (int i = 0; i < basePremiumArray.length; i++) {
			discountAmountArray[i] = (discountRate * basePremiumArray[i]) / 100;
			// getPremiumFrequencyCode reloads the stored record on each iteration.
			discountedPremiumArray[i] = Math.round((basePremiumArray[i] - discountAmountArray[i]) 
					* getFrequencyFactor(getPremiumFrequencyCode()));
			taxAmountArray[i] = Math.round( (taxRate * discountedPremiumArray[i]) / 100);
			totalPremiumPayableArray[i] = discountedPremiumArray[i] + taxAmountArray[i]; 
		}
	}

	/**
	 * Recomputes tax and total from the discounted premium already saved in the cancer-care
	 * record, for example by computePremiumForPlanOption, and writes both back. That saved value
	 * must parse as a long, and getState still chooses its source by product code.
	 */
	public void computeCCTotalPremium() {

		CancerCarePolicyDetails ccPolicyDetails = CancerCarePolicyDetailsManager.load(context, applicationId);
		Long discountAmountInt = Long.parseLong(ccPolicyDetails.getDiscountPremiumAmount());
		Double taxRate=getTaxRate(context, getState());
		Long taxAmount = Math.round((taxRate * discountAmountInt) / 100);

		Long totalAmountPayable = discountAmountInt + taxAmount;

		ccPolicyDetails.setTaxAmount(String.valueOf(taxAmount));
		ccPolicyDetails.setTotalAmountPayable(String.valueOf(totalAmountPayable));
		CancerCarePolicyDetailsManager.insertOrReplace(context, ccPolicyDetails);

	}
	/**
	 * Returns -1 for an unknown plan name and saves nothing. Otherwise it stores that plan's
	 * discounted premium, tax and total in the cancer-care record and returns 0. calculatePremium
	 * runs before the name check either way.
	 */
	public int computePremiumForPlanOption(String planOption) {
		calculatePremium();

		CancerCarePolicyDetails ccPolicyDetails = null;
		int planOptionIndex = getPlanOptionIndex(planOption);
		if (planOptionIndex == -1)
			return planOptionIndex;

		else {
			ccPolicyDetails = CancerCarePolicyDetailsManager.load(context, applicationId);
			ccPolicyDetails.setDiscountPremiumAmount(String.valueOf(getDiscountedPremiumByPlanOption(planOptionIndex)));
			ccPolicyDetails.setTaxAmount(String.valueOf(getTaxAmountByPlanOption(planOptionIndex)));
			ccPolicyDetails.setTotalAmountPayable(String.valueOf(getTotalPremiumByPlanOption(planOptionIndex)));
			CancerCarePolicyDetailsManager.insertOrReplace(context, ccPolicyDetails);
		}
		
		return 0;
	}
	
	// Calculate premium for given scenario (static)
	public static Long calculatePremiumForGivenScenario(Context context, String sumAssured, Integer policyTerm, 
			String gender, Integer age, String plan, String state, String premiumFrequencyCode) {
		
		Double basePremium = 0.00, taxRate = 0.00, discountAmount = 0.00; 
		Long taxAmount = 0L;
		Long discountedPremium;
		
		// Converts the 0-based plan index to the 1-based one that getPolicyRateValue expects; an
		// unknown plan gives 0, so the tier is left out of the rate key.
		Integer planIndex = CancerCarePremiumHelper.getPlanOptionIndex(plan) + 1;
		
		basePremium = (getPolicyRateValue(context, gender,
				planIndex, RATE_A, policyTerm, age) * 1E06 / 1000) 
				+ ((Long.parseLong(sumAssured) - 1000000) * getPolicyRateValue(context, gender, 
				planIndex, RATE_B, policyTerm, age) / 1000);

		Double discountRate = getDiscountRate();
		taxRate = getTaxRate(context, state);
		
		discountAmount = (discountRate * basePremium) / 100;
		
		// Applies the same discount, frequency, rounding and tax order as calculatePremium, but
		// with the caller's age, state and frequency code.
		discountedPremium = Math.round(  
				(basePremium - discountAmount) * getFrequencyFactor(premiumFrequencyCode));
		
		taxAmount = Math.round((taxRate * discountedPremium) / 100);
		
		Long totalPremiumPayable = discountedPremium + taxAmount; 
		
		return totalPremiumPayable;
	}
	
	// Getters
	public Double[] getBasePremiumArray() {
		return basePremiumArray;
	}

	/**
	 * The per-plan getters take an index from 0 to 2 and need calculatePremium to have filled the
	 * arrays.
	 */
	public Double getBasePremiumByPlanOption(int planOptionIndex) {
		return basePremiumArray[planOptionIndex];
	}

	public Double[] getDiscountAmountArray() {
		return discountAmountArray;
	}

	public Long[] getDiscountedPremiumArray() {
		return discountedPremiumArray;
	}

	public Long getDiscountedPremiumByPlanOption(int planOptionIndex) {
		return discountedPremiumArray[planOptionIndex];
	}

	public Long[] getTaxAmountArray() {
		return taxAmountArray;
	}

	public Long getTaxAmountByPlanOption(int planOptionIndex) {
		return taxAmountArray[planOptionIndex];
	}

	public Long getTotalPremiumByPlanOption(int planOptionIndex) {
		return totalPremiumPayableArray[planOptionIndex];
	}

	public Long[] getTotalPremiumPayableArray() {
		return totalPremiumPayableArray;
	}


	// Getters end
	
	private String getPremiumFrequencyCode() {
		// Reads the frequency code from whichever record matches the product code, so
		// calculatePremium and the validator read it from the same record that supplied the
		// base-premium inputs.
		if(productCode.equalsIgnoreCase("C2PP")) {
			PersonalPolicyDetails personalPolicyDetails = PersonalPolicyDetailsManager.load(context, applicationId);
			return personalPolicyDetails.getCc_premium_frequency_code();
		}else{
			CancerCarePolicyDetails cancerCarePolicyDetails = CancerCarePolicyDetailsManager.load(context, applicationId);
			return cancerCarePolicyDetails.getPremiumFrequencyCode();
		}
	}
	
	private String getState() {
		
		if(productCode.equalsIgnoreCase("C2PP")) {
			PersonalPolicyDetails personalPolicyDetails = PersonalPolicyDetailsManager.load(context, applicationId);
			return personalPolicyDetails.getState();
		}else {
			CancerCarePolicyDetails cancerCarePolicyDetails = CancerCarePolicyDetailsManager.load(context, applicationId);
			return cancerCarePolicyDetails.getState();
		}

	}

	// Calculate discounted premium validation
		public int validateDiscountedPremium(int planOptionIndex) {

			// Checks the selected plan's computed discounted premium against the same annual
			// limits as the static validator, with the same 1, -1 and 0 results; the frequency
			// code comes from the stored record.
			String premiumFrequencyCode = getPremiumFrequencyCode();
			Long discountedPremiumSelected = discountedPremiumArray[planOptionIndex];

				Logger.d("Discount","discountedPremiumSelected "+ discountedPremiumSelected);

			if (premiumFrequencyCode.equalsIgnoreCase("FREQ_1")) {
				if(discountedPremiumSelected > ANNUAL_MAX_DISCOUNTED_PREMIUM){
					return 1;
				}
				if (discountedPremiumSelected < ANNUAL_MIN_DISCOUNTED_PREMIUM) {
					return -1;
				}
			}

			return 0;


		}
}
