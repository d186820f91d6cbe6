/*
 * Prices seven plan options, characteristics A to G, for one stored application. calculatePremium
 * looks up each option's base premium in a rate table keyed by frequency, gender, age and
 * sum-assured band. It then fills parallel arrays with the discount, the rounded discounted
 * premium, the 18 percent tax and the total, all indexed by plan option. The getters and
 * validateDiscountedPremium read those arrays, so they throw NullPointerException until
 * calculatePremium has run. computeEAHtTotalPremium works apart from the arrays: it recomputes tax
 * and total from a discounted premium already saved on the record and writes them back.
 */
package com.ralnovel.activities.productUtils.premiumHelper;

import android.content.Context;

import com.ralnovel.activities.daogen.EHP_LifeAssuredDetail;
import com.ralnovel.activities.database.EasyHealthPremiumDBHelper;
import com.ralnovel.activities.managers.productManager.EHP_PlanDetailsManager;
import com.ralnovel.activities.utils.Utilities;

import java.util.Calendar;
import java.util.Date;

public class EasyHealthPremiumHelper {
    /**
     * Bounds that validateDiscountedPremium checks against the rounded discounted premium: the
     * annual pair applies to "Annual" frequency and the single pair to "SINGLE".
     */
    private static final int ANNUAL_MAX_DISCOUNTED_PREMIUM = 122068;
    private static final int ANNUAL_MIN_DISCOUNTED_PREMIUM = 676;
    private static final int SINGLE_MAX_DISCOUNTED_PREMIUM = 404279;
    private static final int SINGLE_MIN_DISCOUNTED_PREMIUM = 2184;
    private Context context;
    private Long applicationId;

    public EasyHealthPremiumHelper(Context context, Long applicationId) {
        this.context = context;
        this.applicationId = applicationId;
    }

    /**
     * Parallel arrays, each of length seven, filled by calculatePremium; index 0 to 6 matches
     * characteristic A to G and is the planOption the getters take.
     */
    private Double[] discountAmountArray;

    private Long[] basePremiumArray;

    private Long[] discountedPremiumArray;

    private Long[] taxAmountArray;

    private Long[] totalPremiumPayableArray;

    /**
     * Reads sum insured, date of birth and gender from the record, builds one rate-table key per
     * characteristic and returns the rounded premiums in A to G order. The investment amount must
     * be a whole-number string, or parseLong throws NumberFormatException.
     */
    private Long[] getBasePremiumArrayFromDB() {
        EHP_LifeAssuredDetail detail = EHP_PlanDetailsManager.loadByRowId(context, applicationId);
        Long sumInsured = Long.parseLong(detail.getInvestmentAmount());
        String dob = detail.getDob();
        String gender = detail.getGender();
        // Only "Annual" in any case maps to RP; every other frequency, "SINGLE" included, maps to
        // SP.
        String premiumFrequency = getPremiumFrequency().equalsIgnoreCase("Annual") ? "RP" : "SP";
        // Only "Male" or "m" in any case gives M; any other value, blank included, falls to F.
        String ehGender = (gender.equalsIgnoreCase("Male") || gender.equalsIgnoreCase("m")) ? "M" : "F";

        // Expects dates like "05-Mar-1990".
        Date dobDate = Utilities.parseDateOfBirth(dob);
        int age = Utilities.calculateAge(Calendar.getInstance().getTime(), dobDate);
        String ehSumAssuredRange = getEHSumAssuredRange(sumInsured);

        EasyHealthPremiumDBHelper premiumDBHelper = new EasyHealthPremiumDBHelper(context);
        String[] planCharacteristics = {"A", "B", "C", "D", "E", "F", "G"};
        Long[] ehPlanPremiums = new Long[7];
        for (int index = 0; index < planCharacteristics.length; index++) {
            String characteristic = planCharacteristics[index];
            // An annual male aged 35 with sum insured 120000 gives the key "RP_M_A_35.0_100-150"
            // for characteristic A; the ".0" after the age matches the table's decimal-formatted
            // ages.
            String conditionsStr = premiumFrequency + "_" + ehGender + "_" + characteristic + "_" +
                    age + ".0" + "_" + ehSumAssuredRange;
            Double premium = premiumDBHelper.getPremium("EHPremiumTable", "Premium", conditionsStr);
            ehPlanPremiums[index] = Math.round(premium);
        }

        return ehPlanPremiums;
    }

    public void calculatePremium() {

        basePremiumArray = getBasePremiumArrayFromDB();

        discountAmountArray = new Double[basePremiumArray.length];
        discountedPremiumArray = new Long[basePremiumArray.length];
        taxAmountArray = new Long[basePremiumArray.length];
        totalPremiumPayableArray = new Long[basePremiumArray.length];

        Double discountRate = getDiscountRate(getPremiumFrequency());
        Double taxRate = getTaxRate(context, getState());

        for (int index = 0; index < basePremiumArray.length; index++) {
            // For an annual base of 10000 the discount is 550.0, the discounted premium 9450, the
            // tax round(1701.0) = 1701 and the total 11151; the total adds two values that are
            // already rounded.
            discountAmountArray[index] = discountRate * basePremiumArray[index] / 100;
            discountedPremiumArray[index] = Math.round(basePremiumArray[index] - discountAmountArray[index]);
            taxAmountArray[index] = Math.round((taxRate * discountedPremiumArray[index]) / 100);
            totalPremiumPayableArray[index] = discountedPremiumArray[index] + taxAmountArray[index];
        }
    }

    /**
     * Uses the discounted premium already stored on the record, which must parse as a whole number
     * for Long.valueOf, then saves the tax and total back; for 9450 it writes 1701 and 11151.
     */
    public void computeEAHtTotalPremium() {
        EHP_LifeAssuredDetail detail = EHP_PlanDetailsManager.load(context, applicationId);
        Long discountedPremium = Long.valueOf(detail.getDiscountedPremiumAmount());
        Double taxRate = getTaxRate(context, getState());
        Long taxAmount = Math.round((taxRate * discountedPremium) / 100);
        Long totalAmount = discountedPremium + taxAmount;
        detail.setServiceTax(String.valueOf(taxAmount));
        detail.setTotalPremiumPayable(String.valueOf(totalAmount));
        EHP_PlanDetailsManager.insertOrReplace(context, detail);
    }

    public Long getBasePremium(int planOption) {
        return basePremiumArray[planOption];
    }

    public Long[] getBasePremiumArray() {
        return basePremiumArray;
    }

    public Long getBasePremiumByPlanOption(int planOption) {
        return basePremiumArray[planOption];
    }

    public Long getDiscountedPremium(int planOption) {
        return discountedPremiumArray[planOption];
    }

    public Long[] getDiscountedPremiumArray() {
        return discountedPremiumArray;
    }

    public Long getDiscountedPremiumByPlanOption(int planOption) {
        return discountedPremiumArray[planOption];
    }

    public Long getTaxAmount(int planOption) {
        return taxAmountArray[planOption];
    }

    public Long[] getTaxAmountArray() {
        return taxAmountArray;
    }

    public Long getTaxAmountByPlanOption(int planOption) {
        return taxAmountArray[planOption];
    }

    public Long getTotalPremium(int planOption) {
        return totalPremiumPayableArray[planOption];
    }

    public Long getTotalPremiumByPlanOption(int planOption) {
        return totalPremiumPayableArray[planOption];
    }

    public Long[] getTotalPremiumPayableArray() {
        return totalPremiumPayableArray;
    }

    /**
     * Returns 1 above the frequency's maximum, -1 below its minimum and 0 otherwise, e.g. annual
     * 700 returns 0 and annual 600 returns -1; any frequency other than Annual or SINGLE returns
     * 0.
     */
    public int validateDiscountedPremium(int planOption) {
        Long discountedPremium = discountedPremiumArray[planOption];
        String displayFrequency = getPremiumFrequency();
        if (displayFrequency.equalsIgnoreCase("Annual")) {
            if (discountedPremium > ANNUAL_MAX_DISCOUNTED_PREMIUM)
                return 1;
            if (discountedPremium < ANNUAL_MIN_DISCOUNTED_PREMIUM)
                return -1;
        } else if (displayFrequency.equalsIgnoreCase("SINGLE")) {
            if (discountedPremium > SINGLE_MAX_DISCOUNTED_PREMIUM)
                return 1;
            if (discountedPremium < SINGLE_MIN_DISCOUNTED_PREMIUM)
                return -1;
        }
        return 0;
    }

    /**
     * Each test is strict, so 50000 falls in "50-75", anything below 50000 gets "25-50", and
     * 500000 or more gets "500".
     */
    private static String getEHSumAssuredRange(long sumAssured) {
        if (sumAssured < 50000)
            return "25-50";
        if (sumAssured < 75000)
            return "50-75";
        if (sumAssured < 100000)
            return "75-100";
        if (sumAssured < 150000)
            return "100-150";
        if (sumAssured < 200000)
            return "150-200";
        if (sumAssured < 250000)
            return "200-250";
        if (sumAssured < 300000)
            return "250-300";
        if (sumAssured < 400000)
            return "300-400";
        if (sumAssured < 500000)
            return "400-500";
        return "500";
    }

    private String getPremiumFrequency() {
        return EHP_PlanDetailsManager.load(context, applicationId).getPremiumFrequency();
    }

    private String getState() {
        return EHP_PlanDetailsManager.load(context, applicationId).getState();
    }

    /**
     * Only the exact, case-sensitive "Annual" earns 5.5 percent; any other string, "annual"
     * included, gets 1.5, and null throws NullPointerException.
     */
    public static Double getDiscountRate(String premiumFrequency) {
        if (premiumFrequency.equals("Annual")) {
            return 5.5;
        } else {
            return 1.5;
        }
    }

    /**
     * Returns a flat 18 percent whatever the context and state.
     */
    public static Double getTaxRate(Context context, String state) {
        return 18.0;
    }
}
