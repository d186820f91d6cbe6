/*
 * Prices an income disability rider for one stored policy. calculatePremium looks up a rate by
 * term and scales it per 1000 of rider sum assured. It then takes a 3.5 percent discount, applies
 * the premium-frequency factor and adds 18 percent tax, keeping every figure as an unrounded
 * Double for the getters. validateDiscountedPremium checks that result against a minimum for each
 * frequency and a cap of 30 percent of the plan premium, so it needs calculatePremium first. The
 * static methods do the same frequency, validation and base-premium work from values passed in
 * rather than from the stored record.
 */
package com.ralnovel.activities.productUtils.premiumHelper;

import android.content.Context;

import com.ralnovel.activities.database.DisabilityPremiumDBHelper;
import com.ralnovel.activities.managers.productManager.PersonalPolicyDetailsManager;
import com.ralnovel.activities.utils.Logger;

public class IncomeBenefitPremiumHelper{

    private static final String TAG = "IncomeBenefitPremiumHelper";
    /**
     * Identify the policy details record; it is reloaded on each read of frequency, state, NRI
     * flag, term section and plan premium.
     */
    private Context context;
    private Long applicationId;

    public IncomeBenefitPremiumHelper(Context context, Long applicationId) {
        this.context = context;
        this.applicationId = applicationId;
    }

    /**
     * Floors on the discounted premium for frequency codes FREQ_1 to FREQ_4 in that order;
     * validation returns -1 below them.
     */
    private static final int ANNUAL_MIN_DISCOUNTED_PREMIUM = 100;
    private static final int HALF_YEARLY_MIN_DISCOUNTED_PREMIUM = 51;
    private static final int QUATERLY_MIN_DISCOUNTED_PREMIUM = 26;
    private static final int MONTHLY_MIN_DISCOUNTED_PREMIUM = 9;

    private static final double ANNUAL_FREQUENCY_FACTOR = 1.0;
    private static final double HALF_YEARLY_FREQUENCY_FACTOR = 0.51;
    private static final double QUARTERLY_FREQUENCY_FACTOR = 0.26;
    private static final double MONTHLY_FREQUENCY_FACTOR = 0.0875;

    private Double basePremiumAmount;
    private Double discountAmount;
    private Double discountedPremiumAmount;
    private Double taxAmount;
    private Double totalPremiumPayable;

    public void calculatePremium(Integer riderSA, String term) {

        basePremiumAmount = calculateBasePremium(getPremiumRateFromDB(term), riderSA);

        Double discountRate = getDiscountRate();
        Double taxRate = getTaxRate(context, getState(), getNriFlag());

        discountAmount = discountRate * basePremiumAmount / 100;
        // Rate 2.0 and rider sum 500000 give a base of 1000.0 and a discount of 35.0. Under FREQ_2
        // the discounted premium is 965.0 × 0.51 = 492.15, the tax 88.587 and the total 580.737.
        discountedPremiumAmount = (basePremiumAmount - discountAmount) * getFrequencyFactor(getPremiumFrequencyCode());
        taxAmount = (taxRate * discountedPremiumAmount) / 100;
        totalPremiumPayable = discountedPremiumAmount + taxAmount;
    }

    private double calculateBasePremium(Double premiumRate, Integer riderSA) {
        double basePremium = premiumRate * (riderSA / 1000);
        Logger.i(TAG, "Rider :" + riderSA + "_" + basePremium);
        return basePremium;
    }

    /**
     * FREQ_2, FREQ_3 and FREQ_4 in any case scale by 0.51, 0.26 and 0.0875; FREQ_1 or any other
     * code keeps 1.0, and null throws NullPointerException.
     */
    public static double getFrequencyFactor(String frequencyCode) {
        if(frequencyCode.equalsIgnoreCase("FREQ_2")){
            return 0.51;
        }
        if(frequencyCode.equalsIgnoreCase("FREQ_3")){
            return 0.26;
        }
        if(frequencyCode.equalsIgnoreCase("FREQ_4")){
            return 0.0875;
        }
        return 1.0;
    }

    public static Double getDiscountRate() {
        return 3.5;
    }

    public static Double getTaxRate(Context context, String state, boolean nriFlag) {
        return 18.0;
    }

    /**
     * Picks the first key part from the record's term section: 0 uses the term, 1 uses the term
     * minus 5, and anything else uses "Single". For term "20" that gives "20.0_20.0", "15.0_20.0"
     * or "Single_20.0"; section 1 needs an integer term or parseInt throws.
     */
    private Double getPremiumRateFromDB(String term) {

        int policyTerm = PersonalPolicyDetailsManager.load(context, applicationId).getPolicyTermPremiumSection();
        String dbTerm;
        switch (policyTerm){
            case 0:
                dbTerm = term + ".0";
                break;
            case 1:
                dbTerm = (Integer.parseInt(term) - 5) + ".0";
                break;
            default:
                dbTerm = "Single";
        }

        String type = dbTerm + "_" + term + ".0";

        DisabilityPremiumDBHelper premiumDBHelper = new DisabilityPremiumDBHelper(context);
        return premiumDBHelper.getPremiumDisability("IncomeDisabilityRider", "Premium", type).doubleValue();
    }

    private boolean getNriFlag() {
        return PersonalPolicyDetailsManager.load(context, applicationId).getNriFlag();
    }

    private String getState() {
        return PersonalPolicyDetailsManager.load(context, applicationId).getState();
    }

    private String getPremiumFrequencyCode() {
        return PersonalPolicyDetailsManager.load(context, applicationId).getPremiumFrequencyCode();
    }

    public Double getBasePremiumAmount() {
        return basePremiumAmount;
    }

    public Double getDiscountedPremiumAmount() {
        return discountedPremiumAmount;
    }

    public Double getTaxAmount() {
        return taxAmount;
    }

    public Double getTotalPremiumPayable() {
        return totalPremiumPayable;
    }

    /**
     * Minimums are checked before the cap, so a low premium returns -1 first; an unknown code
     * skips the minimums but still faces the cap. With plan premium 10000 the cap is 3000.0, so
     * 3000.5 returns 1 and 3000 returns 0.
     */
    public int validateDiscountedPremium() {
        String premiumFrequency = getPremiumFrequencyCode();
        Long planPremium = Long.valueOf(PersonalPolicyDetailsManager.load(context, applicationId.longValue()).getPlan_premium());

        Double max_value_income = planPremium * 30.0 / 100;

        if (premiumFrequency.equalsIgnoreCase("FREQ_1") && discountedPremiumAmount < ANNUAL_MIN_DISCOUNTED_PREMIUM) {
            return -1;
        }

        if (premiumFrequency.equalsIgnoreCase("FREQ_2") && discountedPremiumAmount < HALF_YEARLY_MIN_DISCOUNTED_PREMIUM) {
            return -1;
        }

        if (premiumFrequency.equalsIgnoreCase("FREQ_3") && discountedPremiumAmount < QUATERLY_MIN_DISCOUNTED_PREMIUM) {
            return -1;
        }

        if (premiumFrequency.equalsIgnoreCase("FREQ_4") && discountedPremiumAmount < MONTHLY_MIN_DISCOUNTED_PREMIUM) {
            return -1;
        }

        if (discountedPremiumAmount > max_value_income) {
            return 1;
        }
        return 0;
    }

    /**
     * Same rules as the instance check but on whole-number inputs, so it runs without a stored
     * record or a prior calculatePremium.
     */
    public static int validateDiscountedPremium(String frequencyCode, Long discountedPremium, Long feature_plan_premium) {

        Double  max_value_income = feature_plan_premium * 30.0 / 100;

        if (frequencyCode.equalsIgnoreCase("FREQ_1") && discountedPremium < ANNUAL_MIN_DISCOUNTED_PREMIUM) {
            return -1;
        }

        if (frequencyCode.equalsIgnoreCase("FREQ_2") && discountedPremium < HALF_YEARLY_MIN_DISCOUNTED_PREMIUM) {
            return -1;
        }

        if (frequencyCode.equalsIgnoreCase("FREQ_3") && discountedPremium < QUATERLY_MIN_DISCOUNTED_PREMIUM) {
            return -1;
        }

        if (frequencyCode.equalsIgnoreCase("FREQ_4") && discountedPremium < MONTHLY_MIN_DISCOUNTED_PREMIUM) {
            return -1;
        }

        if (discountedPremium > max_value_income) {
            return 1;
        }
        return 0;
    }

    /**
     * Builds the key from the clamped premium term and the policy term and returns the base
     * premium as a string, dividing by 1000.0 so fractions are kept. Policy "10" with premium term
     * "15" is clamped to "10", giving key "10.0_10.0"; with rate 2.5 and sum assured 150000 it
     * returns "375.0".
     */
    public static String getIncomeBenefitBasePremium(Context context, String policyTerm, String premiumTerm, int planSumAssured){

        // The premium paying term cannot exceed the policy term
        if (Double.parseDouble(policyTerm) < Double.parseDouble(premiumTerm)) {
            premiumTerm = policyTerm;
        }

        String plan_value = premiumTerm;

        // Rate table keys use decimal-formatted terms
        if (plan_value.equalsIgnoreCase("SINGLE") || plan_value.equalsIgnoreCase("1")) {
            plan_value = "Single";
        } else {
            plan_value = plan_value + ".0";
        }
        String base_value = policyTerm;
        String brpKey = plan_value + "_" + base_value + ".0";

        DisabilityPremiumDBHelper premiumDBHelper = new DisabilityPremiumDBHelper(context);
        Double premiumRate = premiumDBHelper.getPremiumDisability("IncomeDisabilityRider", "Premium", brpKey);

        Double basePremium = premiumRate * (planSumAssured / 1000.0);
        Logger.d("RiderViewModel", "type: " + brpKey + " premiumRate " + premiumRate + " riderPremium " + basePremium);

        Logger.i(TAG, "Rider :" + planSumAssured + "_" + basePremium);
        return basePremium.toString();
    }
}
