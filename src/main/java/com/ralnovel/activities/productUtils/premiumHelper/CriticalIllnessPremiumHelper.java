/*
 * Computes a critical-illness rider premium from a per-thousand rate looked up by gender, age and
 * policy term. It takes off a fixed 5.5 percent discount, applies a payment-frequency factor and
 * adds 18 percent tax. An instance always reads personal policy details for its application id,
 * and calculatePremium stores the results in fields read by the getters and by the instance
 * validator, so it must run first. Unlike the cancer-care helper, the amounts stay as unrounded
 * doubles. The static methods compute a base premium or validate an amount from values the caller
 * supplies.
 */
package com.ralnovel.activities.productUtils.premiumHelper;

import android.content.Context;

import com.ralnovel.activities.daogen.PersonalPolicyDetails;
import com.ralnovel.activities.database.CriticalPremiumDBHelper;
import com.ralnovel.activities.managers.productManager.PersonalPolicyDetailsManager;
import com.ralnovel.activities.utils.Logger;
import com.ralnovel.activities.utils.Utilities;

import java.util.Calendar;
import java.util.Date;

public class CriticalIllnessPremiumHelper {


    private Long applicationId;
    private String productCode;
    private Context context;
    /**
     * These amounts stay null until calculatePremium runs.
     */
    Double basePremiumAmount;
    Double discountAmount;
    Double discountedPremiumAmount;
    Double taxAmount;
    Double totalPremiumPayable;
    private static final String TAG = CriticalIllnessPremiumHelper.class.getSimpleName();

    private static final double ANNUAL_FREQUENCY_FACTOR = 1.00;
    private static final double HALF_YEARLY_FREQUENCY_FACTOR = 0.51;
    private static final double QUARTERLY_FREQUENCY_FACTOR = 0.26;
    private static final double MONTHLY_FREQUENCY_FACTOR = 0.0875;

    /**
     * Minimum discounted premium for each frequency. The non-annual minimums equal 22 times the
     * matching frequency factor: 22 × 0.51 = 11.22, 22 × 0.26 = 5.72 and 22 × 0.0875 = 1.925.
     */
    private static final int ANNUAL_MIN_DISCOUNTED_PREMIUM = 22;
    private static final double HALF_YEARLY_MIN_DISCOUNTED_PREMIUM = 11.22;
    private static final double QUATERLY_MIN_DISCOUNTED_PREMIUM = 5.72;
    private static final double MONTHLY_MIN_DISCOUNTED_PREMIUM = 1.925;



    public CriticalIllnessPremiumHelper(Context context, Long applicationId) {
        this.context = context;
        this.applicationId = applicationId;
        // The product code is fixed and never read by this class.
        productCode = "C2PP";

    }


    private double calculateBasePremium(Double premiumRate, Integer riderSumAssured) {

        double premium;

        // riderSumAssured / 1000 is integer division, so the amount is cut down to whole thousands
        // before it is multiplied: 250,500 gives 250 × rate.
        premium = premiumRate * (riderSumAssured / 1000);

        Logger.i(TAG, "Rider :" + riderSumAssured + "_" + premium);
        return premium;

    }

    /**
     * Static variant that returns the base premium as a string. CI is also divided in whole
     * thousands, and age is measured up to today's date.
     */
    public static String getCriticalIllnessBasePremium(Context context, String gender, String DOB, String policyTerm, int CI) {

        Date dateOfBirth = null;

        dateOfBirth = Utilities.parseDateOfBirth(String.valueOf(DOB));
        int age = Utilities.calculateAge(Calendar.getInstance().getTime(), dateOfBirth);

        Double premium;
        // "Male" or "m" in any case becomes M and every other gender becomes F, giving keys such
        // as "M_35.0_10.0".
        String colValue = ((gender.equalsIgnoreCase("Male") || gender.equalsIgnoreCase("m")) ? "M" : "F") + "_" + String.valueOf(age) + ".0_" + policyTerm + ".0";

        CriticalPremiumDBHelper dbHelper = new CriticalPremiumDBHelper(context);
        premium = dbHelper.getPremium("CriticalIllnessRider", "Premium", colValue);


        premium = premium * (CI / 1000);

        Logger.i(TAG, "Rider :" + CI + "_" + premium);


        return premium.toString();

    }

    public static Double getDiscountRate() {
        return 5.5;
    }

    public static double getFrequencyFactor(String premiumFrequencyCode) {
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
     * Reads gender, birth date and policy term from the stored personal record and builds the same
     * lookup key as the static method.
     */
    private Double getPremiumRateFromDB() {

        PersonalPolicyDetails personalPolicyDetails = PersonalPolicyDetailsManager.load(context, applicationId);
        String gender = personalPolicyDetails.getGender();
        Date dateOfBirth = null;
        dateOfBirth = Utilities.parseDateOfBirth(String.valueOf(personalPolicyDetails.getDateOfBirth()));
        String age = String.valueOf(Utilities.calculateAge(Calendar.getInstance().getTime(), dateOfBirth));
        String policyTerm = personalPolicyDetails.getPolicyTermYrsSection();

        Double premiumRate;
        String colValue = ((gender.equalsIgnoreCase("Male") || gender.equalsIgnoreCase("m")) ? "M" : "F") + "_" + age + ".0_" + policyTerm + ".0";

        CriticalPremiumDBHelper dbHelper = new CriticalPremiumDBHelper(context);
        premiumRate = dbHelper.getPremium("CriticalIllnessRider", "Premium", colValue);

        return premiumRate;
    }

    private boolean getNriFlag() {
        PersonalPolicyDetails personalPolicyDetails = PersonalPolicyDetailsManager.load(context, applicationId);
        return personalPolicyDetails.getNriFlag();
    }

    private String getState() {
        PersonalPolicyDetails personalPolicyDetails = PersonalPolicyDetailsManager.load(context, applicationId);
        return personalPolicyDetails.getState();
    }

    /**
     * Returns 18 percent whatever the state and NRI flag are.
     */
    public static Double getTaxRate(Context context, String state, boolean nriFlag) {

        return 18.0;
    }

    // calculate premium
    public void calculatePremium(Integer riderAmount) {

        // The discount is taken before the frequency factor, and tax is charged on the discounted
        // amount. With rate 0.9 and rider 200,000 on an annual code: base 180, discount 9.9,
        // discounted 170.1, tax 30.618, total 200.718.
        Double discountRate = getDiscountRate();
        Double taxRate = getTaxRate(context, getState(), getNriFlag());

        Double premiumRate = getPremiumRateFromDB();

        basePremiumAmount = calculateBasePremium(premiumRate, riderAmount);
        discountAmount = (discountRate * basePremiumAmount) / 100;
        discountedPremiumAmount = (basePremiumAmount - discountAmount) * getFrequencyFactor(getPremiumFrequencyCode());
        taxAmount = (discountedPremiumAmount * taxRate) / 100;
        totalPremiumPayable = discountedPremiumAmount + taxAmount;
    }

    private String getPremiumFrequencyCode() {
        PersonalPolicyDetails personalPolicyDetails = PersonalPolicyDetailsManager.load(context, applicationId);

        return personalPolicyDetails.getPremiumFrequencyCode();
    }

    public Double getBasePremiumAmount() {
        return basePremiumAmount;
    }

    public Double getDiscountAmount() {
        return discountAmount;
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

    // Calculate discounted premium validation
    public static int validateDiscountedPremium(String premiumFrequencyCode, Long discountedPremiumSelected,Long tenureSelected) {

        // Returns -1 when the amount is below the minimum for its frequency, otherwise 1 when it
        // exceeds tenureSelected, which serves as the upper limit, otherwise 0. Unknown frequency
        // codes skip the minimum check but still get the upper check.
        if (premiumFrequencyCode.equalsIgnoreCase("FREQ_1") && discountedPremiumSelected < ANNUAL_MIN_DISCOUNTED_PREMIUM) {
            return -1;
        }else if (premiumFrequencyCode.equalsIgnoreCase("FREQ_2") && discountedPremiumSelected < HALF_YEARLY_MIN_DISCOUNTED_PREMIUM) {
            return -1;
        }else if (premiumFrequencyCode.equalsIgnoreCase("FREQ_3") && discountedPremiumSelected < QUATERLY_MIN_DISCOUNTED_PREMIUM) {
            return -1;
        }else if (premiumFrequencyCode.equalsIgnoreCase("FREQ_4") && discountedPremiumSelected < MONTHLY_MIN_DISCOUNTED_PREMIUM) {
            return -1;
        }
        if (discountedPremiumSelected > tenureSelected){
            return 1;
        }

        return 0;

    }

    /**
     * Applies the same checks to the stored discountedPremiumAmount, which calculatePremium must
     * have set. The upper limit here is the plan premium from the stored personal record.
     */
    public int validateDiscountedPremium() {

        String premiumFrequencyCode = getPremiumFrequencyCode();

        if (premiumFrequencyCode.equalsIgnoreCase("FREQ_1") && discountedPremiumAmount < ANNUAL_MIN_DISCOUNTED_PREMIUM) {
            return -1;
        }else if (premiumFrequencyCode.equalsIgnoreCase("FREQ_2") && discountedPremiumAmount < HALF_YEARLY_MIN_DISCOUNTED_PREMIUM) {
            return -1;
        }else if (premiumFrequencyCode.equalsIgnoreCase("FREQ_3") && discountedPremiumAmount < QUATERLY_MIN_DISCOUNTED_PREMIUM) {
            return -1;
        }else if (premiumFrequencyCode.equalsIgnoreCase("FREQ_4") && discountedPremiumAmount < MONTHLY_MIN_DISCOUNTED_PREMIUM) {
            return -1;
        } else {
            // The upper check runs only after no minimum has failed, which gives the same result
            // as the separate check in the static version.
            Long tenureSelected = Long.valueOf(PersonalPolicyDetailsManager.load(context, applicationId.longValue()).getPlan_premium());
            if (discountedPremiumAmount > tenureSelected) {
                return 1;
            }
        }
        return 0;

    }
}
