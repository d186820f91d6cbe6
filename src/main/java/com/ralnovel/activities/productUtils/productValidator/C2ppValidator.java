/*
 * Checks applicant, plan and rider inputs for the C2PP product against limits loaded once into a
 * lazily created shared instance. initPolicyValue reads entry age, maturity age, policy term and
 * minimum sum assured limits from the product row and takes plan and frequency names from
 * C2ppConstants. It sets the sum assured upper bound to Long.MAX_VALUE. The validate methods
 * null-check or empty-check their inputs and then compare them with those fields, often through
 * inherited overloads. Plan option checks match the display values of the plan map, not its keys.
 * Only the first Context given to newInstance is kept and used for lookups.
 */
package com.ralnovel.activities.productUtils.productValidator;

import android.content.Context;

import com.ralnovel.activities.daogen.ProductDetailsDB;
import com.ralnovel.activities.managers.ProductDetailsDBManager;
import com.ralnovel.activities.managers.StateCityDetailsManager;
import com.ralnovel.activities.productUtils.productConstants.C2ppConstants;
import com.ralnovel.activities.utils.Constants;
import com.ralnovel.activities.utils.Utilities;

public class C2ppValidator extends ProductValidator {
    private static C2ppValidator mInstance;
    private Context mContext;
    private static final String PRODUCT_CODE = "C2PP";


    private long MIN_INCOME_BENEFIT_SUM_ASSURED;
    private long MAX_INCOME_BENEFIT_SUM_ASSURED;
    private int MIN_INCOME_BENEFIT_POLICY_TERM;
    private int MAX_INCOME_BENEFIT_POLICY_TERM;

    private long MIN_CRITICAL_ILLNESS_SUM_ASSURED;
    private long MAX_CRITICAL_ILLNESS_SUM_ASSURED;

    private C2ppValidator(Context context)
    {
        this.mContext=context;
        initPolicyValue();
    }

    public static C2ppValidator newInstance(Context context)
    {
        // Returns the existing instance on later calls, so a different Context passed later is not
        // used.
        if (mInstance==null)
           mInstance=new C2ppValidator(context);
        return mInstance;
    }



    @Override
    public void initPolicyValue() {

        ProductDetailsDB productDetailsDB = ProductDetailsDBManager.getProductDetailsFromProductCode(mContext, PRODUCT_CODE);

        String[] planOptionListKeys=C2ppConstants.C2PP_PLAN_OPTION_LIST.keySet().toArray(new String[C2ppConstants.C2PP_PREMIUM_FREQUENCY_MAP.keySet().size()]);
        PLAN_OPTION_LIST = planOptionListKeys;

        // Frequency names are the keys of the C2PP frequency map; validatePremiumFrequency below
        // also accepts Single in addition to them.
        PREMIUM_FREQUENCY_LIST = C2ppConstants.C2PP_PREMIUM_FREQUENCY_MAP.keySet().toArray
                (new String[C2ppConstants.C2PP_PREMIUM_FREQUENCY_MAP.size()]);

        MIN_SUM_ASSURED = Long.valueOf(productDetailsDB.getMinSumAssured());
        // No practical upper sum assured limit applies to this product.
        MAX_SUM_ASSURED = Long.MAX_VALUE;

        MIN_MATURITY_AGE = Integer.valueOf(productDetailsDB.getMin_maturity_age());
        MAX_MATURITY_AGE = Integer.valueOf(productDetailsDB.getMax_maturity_age());

        MIN_POLICY_TERM = Integer.valueOf(productDetailsDB.getPolicyTermMinAge());
        MAX_POLICY_TERM = Integer.valueOf(productDetailsDB.getPolicyTermMaxAge());

        MIN_AGE_OF_ENTRY = Integer.parseInt(productDetailsDB.getMin_entry_age());
        MAX_AGE_OF_ENTRY = Integer.parseInt(productDetailsDB.getMax_entry_age());

        MIN_INCOME_BENEFIT_SUM_ASSURED=100000;
        MAX_INCOME_BENEFIT_SUM_ASSURED=20000000;

        MIN_INCOME_BENEFIT_POLICY_TERM=10;
        MAX_INCOME_BENEFIT_POLICY_TERM=40;

        MIN_CRITICAL_ILLNESS_SUM_ASSURED=25000;
        MAX_CRITICAL_ILLNESS_SUM_ASSURED=5000000;
    }

    public boolean validateCancerCare(Boolean cancerCareRider) {
        // Accepts only an explicit false; both null and true fail.
        return  cancerCareRider!=null&& !cancerCareRider;
    }

    public boolean validateCriticalIllnessRider(Long totalPremium,Integer criticalIllnessValue) {
        if (criticalIllnessValue==null)
            return false;

        // Only the value 0 is accepted, and then only when the premium passes the general sum
        // assured check and is at least Constants.FIFTY_LAKH. Any other value, including 1,
        // returns false.
        switch (criticalIllnessValue) {
            case 0:
                if (!validateSumAssured(totalPremium))
                    return false;
                else if(totalPremium< Constants.FIFTY_LAKH)
                    return false;

                return true;
            default:
                return false;
        }
    }

    public boolean validateCriticalIllnessSumAssured(String sumAssured, Long premium) {

        // The premium is only null-checked here; the sum assured must fall within the fixed 25,000
        // to 5,000,000 critical illness bounds.
        if(premium==null || sumAssured==null || sumAssured.isEmpty()) return false;

        return  validateSumAssured(Long.valueOf(sumAssured),MIN_CRITICAL_ILLNESS_SUM_ASSURED,MAX_CRITICAL_ILLNESS_SUM_ASSURED);

    }


    public boolean validateIncomeBenefitPolicyTerm(String ibenefitTerm, String policyTerm, String dob) {

        if(ibenefitTerm==null || ibenefitTerm.isEmpty()|| policyTerm==null || policyTerm.isEmpty())
            return false;

        // The upper bound is the smallest of the years left to 65, 40 and the policy term, with 10
        // as the floor. Example: age 40 gives 25, and a policy term of 30 leaves 25, so terms 10
        // to 25 are checked. Age 56 gives 9 and returns false.
        Integer userAge = Utilities.calculateAge(dob);
        // years left until age 65
        Integer examinedTerm = 65 - Integer.valueOf(userAge);
        Integer ptptTerm = Integer.parseInt(policyTerm);
        if (examinedTerm < MIN_INCOME_BENEFIT_POLICY_TERM) return false;
        else if (examinedTerm > MAX_INCOME_BENEFIT_POLICY_TERM)
            examinedTerm = MAX_INCOME_BENEFIT_POLICY_TERM;
        if (examinedTerm > ptptTerm)
            examinedTerm = ptptTerm;

        return validatePolicyTerm(Integer.valueOf(ibenefitTerm), MIN_INCOME_BENEFIT_POLICY_TERM, examinedTerm);

    }

    public boolean validateIncomeBenefitRider(String policyTerm,String dob) {
       // Allowed when the policy term and date of birth pass and the applicant is at most 55,
       // since 65 minus age must be at least 10. Age 55 gives 10 and passes; age 56 gives 9 and
       // fails.
       return validatePolicyTerm(policyTerm) && validateDob(dob)
               && (65 - Integer.valueOf(Utilities.calculateAge(dob)) >= 10);
    }

    public boolean validateIncomeBenefitSumAssured(String sumAssured, Long premium) {

        if(premium==null || sumAssured==null || sumAssured.isEmpty())
         return false;

        // A premium below 20,000,000 becomes the upper bound. For example, a premium of 8,000,000
        // allows sums from 100,000 to 8,000,000; the field itself is reassigned.
        MAX_INCOME_BENEFIT_SUM_ASSURED=premium<MAX_INCOME_BENEFIT_SUM_ASSURED ? premium :MAX_INCOME_BENEFIT_SUM_ASSURED;

        return validateSumAssured(Long.valueOf(sumAssured),MIN_INCOME_BENEFIT_SUM_ASSURED,MAX_INCOME_BENEFIT_SUM_ASSURED);

    }

    public boolean validateMaritalStatus(String maritalStatus) {
        return maritalStatus!=null && !maritalStatus.isEmpty();
    }

    @Override
    public boolean validateNriStatus(Boolean nriStatus)
    {
        return  nriStatus!=null;
    }

    @Override
    public boolean validatePlanOption(String planOption) {

        if (planOption==null || planOption.isEmpty())
            return false;

        // The loop iterates over the plan keys but compares the input with each key's mapped
        // value, ignoring case, so callers pass the plan text rather than its key.
        for (String key: PLAN_OPTION_LIST)
        {
            if (planOption.equalsIgnoreCase(C2ppConstants.C2PP_PLAN_OPTION_LIST.get(key)))
                return true;
        }

        return false;
    }

    public boolean validatePlanOption(String planOption,Long premiumSumAssured) {
        if (planOption==null ||planOption.isEmpty()||!validateSumAssured(premiumSumAssured))
            return false;
        // After the general sum assured check, Extra Life is accepted on the 20,000,000 cap alone,
        // without the plan list lookup; other plans go to the list check.
        if (planOption.equalsIgnoreCase("Extra Life"))
            return premiumSumAssured<=20000000;
        return validatePlanOption(planOption);
    }

    public boolean validatePolicyTerm(String policyTerm) {

        if (policyTerm==null || policyTerm.isEmpty())
           return  false;

        return validatePolicyTerm(Integer.valueOf(policyTerm));
    }

    @Override
    public boolean validatePremiumFrequency(String premiumFrequency) {
        if (premiumFrequency==null || premiumFrequency.isEmpty())
            return false;

        for (String premFreq : PREMIUM_FREQUENCY_LIST)
        {
            if (premiumFrequency.equalsIgnoreCase(premFreq))
                return true;
        }

        // Single passes even if the frequency map has no such key.
        if (premiumFrequency.equalsIgnoreCase("Single"))
            return true;

        return false;
    }
    public boolean validatePremiumPayingOption(Integer premiumPayingOption) {

        // Only the codes 0, 1 and 2 are valid.
        return (premiumPayingOption!=null && (premiumPayingOption==0 || premiumPayingOption==1 || premiumPayingOption==2));
    }

    public boolean validateSmokerStatus(String smokerStatus) {

        return smokerStatus!=null && !smokerStatus.isEmpty();

    }

    @Override
    public boolean validateStateCityPair(String stateCode, String cityCode)
    {
        // Stops at the first failing check, so the database lookup with PRODUCT_CODE runs only
        // after the state and city each pass.
        return validateState(stateCode)&&validateCity(cityCode)&& StateCityDetailsManager.isStateCityValid(mContext,stateCode,cityCode,PRODUCT_CODE);
    }

}
