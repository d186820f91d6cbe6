/*
 * Checks applicant and policy inputs for the C2P3DP product against bounds that are loaded once
 * per instance. initPolicyValue fills the inherited limit fields from the product row returned by
 * ProductDetailsDBManager and from C2pp3dConstants, then adds fixed income benefit and critical
 * illness limits. The validate methods compare string or boxed inputs with those fields, mostly
 * through inherited overloads. newInstance keeps one shared instance, so the first Context passed
 * is the one used later for database and state-city lookups. Most methods return false on null or
 * empty text before parsing, but non-numeric text reaches Integer or Long parsing and throws
 * NumberFormatException.
 */
package com.ralnovel.activities.productUtils.productValidator;

import android.content.Context;

import com.ralnovel.activities.daogen.ProductDetailsDB;
import com.ralnovel.activities.managers.ProductDetailsDBManager;
import com.ralnovel.activities.managers.StateCityDetailsManager;
import com.ralnovel.activities.productUtils.productConstants.C2pp3dConstants;
import com.ralnovel.activities.utils.Utilities;

public class C2p3dValidator extends ProductValidator {
    /**
     * Shared instance, created lazily by newInstance; it holds the bounds for every caller.
     */
    private static C2p3dValidator mInstance;
    private Context mContext;
    private static final String PRODUCT_CODE = "C2P3DP";


    private long MIN_INCOME_BENEFIT_SUM_ASSURED;
    private long MAX_INCOME_BENEFIT_SUM_ASSURED;
    private int MIN_INCOME_BENEFIT_POLICY_TERM;
    private int MAX_INCOME_BENEFIT_POLICY_TERM;

    private long MIN_CRITICAL_ILLNESS_SUM_ASSURED;
    private long MAX_CRITICAL_ILLNESS_SUM_ASSURED;

    /**
     * Private, so construction goes through newInstance; the bounds are loaded at once from the
     * Context given here.
     */
    private C2p3dValidator(Context context)
    {
        this.mContext=context;
        initPolicyValue();
    }

    public static C2p3dValidator newInstance(Context context)
    {
        // Later calls return the existing instance and ignore their Context argument.
        if (mInstance==null)
           mInstance = new C2p3dValidator(context);
        return mInstance;
    }



    @Override
    public void initPolicyValue() {

        // Entry age, policy term, maturity age and minimum sum assured limits come from this row;
        // the sum assured upper bound is fixed below instead.
        ProductDetailsDB productDetailsDB = ProductDetailsDBManager.getProductDetailsFromProductCode(mContext, PRODUCT_CODE);

        PLAN_OPTION_LIST = C2pp3dConstants.Companion.getC2P3D_PLAN_OPTIONS_LIST();

        // Frequency names are the keys of the frequency-code map, copied into an array.
        PREMIUM_FREQUENCY_LIST = C2pp3dConstants.Companion.getFREQUENCY_CODE_MAPPER().keySet().toArray
                (new String[C2pp3dConstants.Companion.getFREQUENCY_CODE_MAPPER().size()]);

        MIN_SUM_ASSURED = Long.valueOf(productDetailsDB.getMinSumAssured());
        MAX_SUM_ASSURED = 999999999;

        MIN_MATURITY_AGE = Integer.valueOf(productDetailsDB.getMin_maturity_age());
        MAX_MATURITY_AGE = Integer.valueOf(productDetailsDB.getMax_maturity_age());

        MIN_POLICY_TERM = Integer.valueOf(productDetailsDB.getPolicyTermMinAge());
        MAX_POLICY_TERM = Integer.valueOf(productDetailsDB.getPolicyTermMaxAge());

        MIN_AGE_OF_ENTRY = Integer.parseInt(productDetailsDB.getMin_entry_age());
        MAX_AGE_OF_ENTRY = Integer.parseInt(productDetailsDB.getMax_entry_age());

        // Rider limits are constants rather than database values.
        MIN_INCOME_BENEFIT_SUM_ASSURED=100000;
        MAX_INCOME_BENEFIT_SUM_ASSURED=20000000;

        MIN_INCOME_BENEFIT_POLICY_TERM=10;
        MAX_INCOME_BENEFIT_POLICY_TERM=40;

        MIN_CRITICAL_ILLNESS_SUM_ASSURED=25000;
        MAX_CRITICAL_ILLNESS_SUM_ASSURED=5000000;
    }

    /**
     * Only the frequency matters: any non-null frequency other than SINGLE, ignoring case, allows
     * the rider. For example, "Monthly" gives true, while "single" or null gives false.
     */
    public boolean validateCriticalIllnessRider(Long sumAssured,String frequency){
        if (frequency!=null && !frequency.equalsIgnoreCase("SINGLE"))
            return true;
        return false;
    }

    public boolean validateCriticalIllnessSumAssured(String sumAssured, Long sumAssuredLimit) {

        // The limit argument is only null-checked; the range used is the fixed 25,000 to 5,000,000
        // critical illness bounds.
        if(sumAssuredLimit==null || sumAssured==null || sumAssured.isEmpty()) return false;

        return  validateSumAssured(Long.valueOf(sumAssured),MIN_CRITICAL_ILLNESS_SUM_ASSURED,MAX_CRITICAL_ILLNESS_SUM_ASSURED);

    }


    public boolean validateIncomeBenefitPolicyTerm(String ibenefitTerm, String policyTerm, String dob) {

        if(ibenefitTerm==null || ibenefitTerm.isEmpty() || policyTerm==null || policyTerm.isEmpty())
            return false;

        // The upper bound for the income benefit term is the smallest of the years left to 65, 40
        // and the policy term, and the lower bound stays 10. Example: age 30 gives 35, and a
        // policy term of 20 lowers it to 20, so terms 10 through 20 are checked. Age 20 gives 45,
        // which is capped to 40. Age 58 gives 7, which is below 10, so the result is false without
        // checking.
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
        // Income benefit is allowed once the policy term and date of birth pass and the policy
        // term is at least 10; for example, a term of 12 passes and a term of 8 fails.
        if (!validatePolicyTerm(policyTerm) || !validateDob(dob)) return false;


        Integer userAge = Utilities.calculateAge(dob);
        if (Integer.parseInt(policyTerm) >= MIN_INCOME_BENEFIT_POLICY_TERM)
            return true;
        return false;

    }

    public boolean validateIncomeBenefitSumAssured(String sumAssured, Long premium) {

        if(premium==null || sumAssured==null || sumAssured.isEmpty())
            return false;

        // The upper bound becomes the premium when the premium is smaller. For example, a premium
        // of 5,000,000 lowers it from 20,000,000 to 5,000,000; the assignment writes the field
        // itself.
        MAX_INCOME_BENEFIT_SUM_ASSURED=premium<MAX_INCOME_BENEFIT_SUM_ASSURED ? premium :MAX_INCOME_BENEFIT_SUM_ASSURED;

        return validateSumAssured(Long.valueOf(sumAssured),MIN_INCOME_BENEFIT_SUM_ASSURED,MAX_INCOME_BENEFIT_SUM_ASSURED);

    }


    public boolean validateLifeLongStatus(Boolean lifeLongStatus) {

      return lifeLongStatus!=null;

    }


    @Override
    public boolean validateNriStatus(Boolean nriStatus)
    {
        return  nriStatus!=null;
    }

    public boolean validatePolicyTerm(String policyTerm)
    {
        // Null or empty text returns false before parsing; otherwise the inherited numeric policy
        // term check decides.
        return !(policyTerm==null || policyTerm.isEmpty()) && validatePolicyTerm(Integer.valueOf(policyTerm));
    }

    public boolean validatePremiumPayingTerm(String payingTerm,String policyTerm,String plan,String frequency,String dob)
    {
        // All five inputs must pass their own checks first, so plan and frequency are non-null in
        // the branches below.
        if (payingTerm==null || payingTerm.isEmpty()|| !validatePolicyTerm(policyTerm)|| !validatePlanOption(plan)|| !validatePremiumFrequency(frequency)||!validateDob(dob) )
            return false;

        // Life-long plans need exactly the paying term that C2pp3dConstants gives for the
        // applicant's current age. Single frequency needs a term of 1. Any other plan accepts a
        // paying term up to the policy term, for example 15 against a policy term of 20.
        if (plan.equalsIgnoreCase("3D Life Long Protection")||plan.equalsIgnoreCase(
                "Life Long Protection"))
        {
            final int calculatedAge= Utilities.calculateAge(dob);
            final int lifelongPpt=C2pp3dConstants.Companion.determineLifeLongPpt(calculatedAge);
            return lifelongPpt== Integer.parseInt(payingTerm);
        }
        else if (frequency.equalsIgnoreCase("Single"))
        {
            return Integer.parseInt(payingTerm)==1;
        }


        return Integer.parseInt(payingTerm)<=Integer.parseInt(policyTerm);

    }

    public boolean validateSmokerStatus(Boolean smokerStatus) {

        return smokerStatus!=null;

    }

    @Override
    public boolean validateStateCityPair(String stateCode, String cityCode)
    {
        // The three checks run in order and stop at the first failure, so the database lookup
        // happens only for a state and city that each pass on their own.
        return validateState(stateCode)&&validateCity(cityCode)&& StateCityDetailsManager.isStateCityValid(mContext,stateCode,cityCode,PRODUCT_CODE);
    }

    public boolean validateSumAssured(String sumAssured)
    {
        return !(sumAssured==null || sumAssured.isEmpty()) && validateSumAssured(Long.valueOf(sumAssured));
    }

    public boolean validateTopUpFlag(Boolean topUpFlag) {
        return topUpFlag!=null;
    }

    /**
     * The top-up value must be an integer from 1 to 10 inclusive; for example, "10" passes, while
     * "0" and "11" fail.
     */
    public boolean validateTopUpValue(String topUpValue) {
        if (topUpValue==null || topUpValue.isEmpty())
            return false;
        else
        {
            int topupvalue=Integer.parseInt(topUpValue);
            return topupvalue >= 1 && topupvalue <= 10;
        }
    }

}
