/*
 * Computes premiums for a five-option plan and its optional riders, reading applicant details from
 * the stored PersonalPolicyDetails record for this application, and reloading it on each lookup.
 * calculatePremium fetches rate rows keyed by sum-assured band, gender, smoker status and age,
 * scales each rate by the sum assured, and fills parallel per-option arrays with discount,
 * frequency-adjusted premium, tax and total. computePremiumForPlanOption runs that calculation and
 * writes one option's figures back to the record. The rider methods add the figures of the rider
 * helpers enabled by the include methods on top of the plan premium and tax already stored. So
 * computePremiumForPlanOption must run before them. The array getters return null until
 * calculatePremium has run.
 */
package com.ralnovel.activities.productUtils.premiumHelper;

import android.content.Context;

import com.ralnovel.activities.daogen.PersonalPolicyDetails;
import com.ralnovel.activities.database.DataBaseHelper;
import com.ralnovel.activities.managers.productManager.PersonalPolicyDetailsManager;
import com.ralnovel.activities.models.QuoteObject;
import com.ralnovel.activities.utils.Logger;
import com.ralnovel.activities.utils.Utilities;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class C2ppPremiumHelper {
    public static final String TAG = C2ppPremiumHelper.class.getSimpleName();

    /**
     * These tags are compared against each quote row's type after lowercasing in
     * setBasePremiumArray, so they must stay lowercase to match.
     */
    public static final String LifeOptionTAG_ = "life_option";
    public static final String ExtraLifeTAG_ = "extra_life_option";
    public static final String IncomeTAG_ = "income_option";
    public static final String IncomePlusTAG_ = "income_plus_option";
    public static final String IncomePlusIncTAG_ = "income_plus_option_inc";


    private Context context;
    private Long applicationId;
    private List<QuoteObject> quoteList;

    /**
     * Slots 0 to 4 hold Life, Extra Life, Income, Income Plus and Income Plus Increasing, the same
     * order getPlanOptionIndex returns, though the arrays are sized by the number of quote rows.
     */
    private Double[] basePremiumArray;
    private Double[] discountAmountArray;
    private Long[] discountedPremiumArray;
    private Long[] taxAmountArray;
    private Long[] totalPremiumPayableArray;

    private CriticalIllnessPremiumHelper criticalIllnessPremiumHelper;
    private IncomeBenefitPremiumHelper incomeBenefitPremiumHelper;
    private CancerCarePremiumHelper cancerCarePremiumHelper;

    /**
     * Null until calculatePremiumWithRiders or storePremiumWithRiders runs; both reset them from
     * the stored plan premium before adding riders.
     */
    private Long totalDiscountedPremiumWithRiders;
    private Long totalTaxAmountWithRiders;
    private Long totalPremiumPayableWithRiders;
    private String productCode;

    /**
     * These multiply the discounted annual figure to give one instalment. Twelve monthly
     * instalments at 0.0875 come to 1.05 of annual, four quarterly at 0.26 to 1.04, and two
     * half-yearly at 0.51 to 1.02.
     */
    private static final double MONTHLY_FREQUENCY_FACTOR = 0.0875;
    private static final double QUARTERLY_FREQUENCY_FACTOR = 0.26;
    private static final double HALF_YEARLY_FREQUENCY_FACTOR = 0.51;
    private static final double ANNUAL_FREQUENCY_FACTOR = 1.00;

    /**
     * Each instalment minimum is the annual minimum of 3000 times its frequency factor: 3000 ×
     * 0.0875 = 262.5, × 0.26 = 780 and × 0.51 = 1530. The single-premium minimum stands on its
     * own.
     */
    private static final double MONTHLY_MIN_DISCOUNTED_PREMIUM = 262.5;
    private static final int QUATERLY_MIN_DISCOUNTED_PREMIUM = 780;
    private static final int HALF_YEARLY_MIN_DISCOUNTED_PREMIUM = 1530;
    private static final int ANNUAL_MIN_DISCOUNTED_PREMIUM = 3000;
    private static final int SINGLE_MIN_DISCOUNTED_PREMIUM = 32594;

    /**
     * Only stores identifiers; nothing is loaded until a calculation runs. The fixed product code
     * keys every discount and tax lookup.
     */
    public C2ppPremiumHelper(Context context, Long applicationId) {
        this.context = context;
        this.applicationId = applicationId;
        this.productCode = "C2PP";
    }

    /**
     * The factor is a rate per 1000 of sum assured. For Extra Life the sum is capped: with
     * 30,000,000 assured and factor 2.5 it gives 2.5 × 20,000,000 / 1000 = 50,000, where any other
     * type gives 75,000. The key is matched ignoring case, and a null key or factor throws.
     */
    public static Double calculatePremiumValue(long sum_assured_amount, Double factor, String quoteKey) {
        Double premium;
        if (quoteKey.equalsIgnoreCase("extra_life_option"))
        {
            // Extra Life sum assured is capped at 2 crore for premium calculation
            if (sum_assured_amount > 20000000)
            {
                premium = (factor * 20000000) / 1000;
            }
            else {
                premium = (sum_assured_amount * factor) / 1000;
            }
        }
        else
        {
            premium = (sum_assured_amount * factor) / 1000;
        }
        return premium;

    }

    /**
     * Annual is the default, so FREQ_1, FREQ_5 (single) and any unrecognised code all use 1.0. A
     * null frequency code throws. Because the record is reloaded on every call, calculatePremium
     * loads it once per plan option.
     */
    private double getFrequencyFactor() {
        double factor = ANNUAL_FREQUENCY_FACTOR;
        String premiumFrequencyCode = getPremiumFrequencyCode();
        if (premiumFrequencyCode.equalsIgnoreCase("FREQ_2")) {
            factor = HALF_YEARLY_FREQUENCY_FACTOR;
        } else if (premiumFrequencyCode.equalsIgnoreCase("FREQ_3")) {
            factor = QUARTERLY_FREQUENCY_FACTOR;
        } else if (premiumFrequencyCode.equalsIgnoreCase("FREQ_4")) {
            factor = MONTHLY_FREQUENCY_FACTOR;
        }
        return factor;
    }

    private boolean getNriFlag() {
        PersonalPolicyDetails personalPolicyDetails = PersonalPolicyDetailsManager.load(context, applicationId);
        return personalPolicyDetails.getNriFlag();
    }

    private String getPremiumFrequencyCode() {
        PersonalPolicyDetails personalPolicyDetails = PersonalPolicyDetailsManager.load(context, applicationId);
        return personalPolicyDetails.getPremiumFrequencyCode();
    }

    /**
     * Builds the rate-table key and table choice from the stored record, then rewrites each
     * returned row's premium in place from a per-1000 rate into an amount for the actual sum
     * assured.
     */
    private List<QuoteObject> getQuotes() {

        DataBaseHelper dataBaseHelper = new DataBaseHelper(context);

        PersonalPolicyDetails personalPolicyDetails = PersonalPolicyDetailsManager.load(context, applicationId);

        String gender = personalPolicyDetails.getGender();
        String smoker = personalPolicyDetails.getSmoker();
        String policy_term = personalPolicyDetails.getPolicyTermYrsSection();

        Long sumAssured = personalPolicyDetails.getSumAssuredAmount();
        Integer PolicyTermPremiumSection = personalPolicyDetails.getPolicyTermPremiumSection();


        Date dateOfBirth;
        dateOfBirth = Utilities.parseDateOfBirth(personalPolicyDetails.getDateOfBirth());
        // Age is whole years with ".0" appended so it matches the key format. Someone aged 35 with
        // 6,000,000 assured gets a key starting "50-75_" and ending "_35.0".
        String age = String.valueOf(Utilities.calculateAge(Calendar.getInstance().getTime(), dateOfBirth))+".0";


        List<QuoteObject> quoteObjectsList;

        String SSA = getSumAssuredRange(sumAssured);
        String json;
        // The lowest band's key leaves out the smoker status, so those rates do not vary by
        // smoking.
        if (SSA.equalsIgnoreCase("25-50"))
        {
            json = SSA + "_" + gender + "_" + age;
        }
        else
        {
            json = SSA + "_" + gender + "_"+ smoker + "_" + age;
        }
        String query = null;
        // Section 0 selects the regular-pay table, 1 the limited-pay table and 2 the single-pay
        // table. Any other value leaves the query null when it is passed on. A null section throws
        // on unboxing.
        if (PolicyTermPremiumSection == 0)
            query = "SELECT * FROM tblC2PRegular WHERE type = ?";
        else if (PolicyTermPremiumSection == 1)
            query = "SELECT * FROM tblC2PLimited WHERE type = ?";
        else if (PolicyTermPremiumSection == 2)
            query = "SELECT * FROM tblC2PSingle WHERE type = ?";

        quoteObjectsList = dataBaseHelper.myPremiumValue(query, json,policy_term);

        // Overwrites the raw rate with the scaled premium. From here on, getPremium on these rows
        // returns money, not a factor.
        for (int i = 0; i<quoteObjectsList.size(); i++)
        {
            quoteObjectsList.get(i).setPremium(calculatePremiumValue(sumAssured, quoteObjectsList.get(i).getPremium(),quoteObjectsList.get(i).getType()));
            Logger.i(TAG,"C2PP :"+SSA + "_" + policy_term + "_" +age+ "_"+gender+"_"+quoteObjectsList.get(i).getType() + "_" + quoteObjectsList.get(i).getPremium());
        }

        return quoteObjectsList;
    }

    private String getState() {
        PersonalPolicyDetails personalPolicyDetails = PersonalPolicyDetailsManager.load(context, applicationId);
        return personalPolicyDetails.getState();
    }

    /**
     * The bounds are strict less-than comparisons, so an exact boundary moves up a band: 4,999,999
     * is "25-50" but 5,000,000 is "50-75", and 10,000,000 falls in "100>=".
     */
    private static String getSumAssuredRange(long sumAssuredAmount) {
        if (sumAssuredAmount < 5000000) {
            return "25-50";
        } else if (sumAssuredAmount < 7500000) {
            return "50-75";
        } else if (sumAssuredAmount < 10000000) {
            return "75-100";
        } else {
            return "100>=";
        }
    }


    /**
     * Places each row's premium in the fixed slot for its type. A type missing from the rows
     * leaves its slot null, rows of other types are ignored, and every fixed index must fit within
     * the array length, which equals the row count.
     */
    private void setBasePremiumArray()
    {
        basePremiumArray = new Double[quoteList.size()];

        for (int i = 0; i < quoteList.size(); i++) {
            switch (quoteList.get(i).getType().toLowerCase()) {
                case LifeOptionTAG_:
                    basePremiumArray[0] = quoteList.get(i).getPremium();
                    break;
                case ExtraLifeTAG_:
                    basePremiumArray[1] = quoteList.get(i).getPremium();
                    break;
                case IncomeTAG_:
                    basePremiumArray[2] = quoteList.get(i).getPremium();
                    break;
                case IncomePlusTAG_:
                    basePremiumArray[3] = quoteList.get(i).getPremium();
                    break;
                case IncomePlusIncTAG_:
                    basePremiumArray[4] = quoteList.get(i).getPremium();
                    break;
            }
        }
    }



    /**
     * Per option: discount = percent × base / 100, discounted = round((base − discount) ×
     * frequency factor), tax = round(tax percent × discounted / 100), and total = discounted +
     * tax. Example: base 10,000, 5% discount, 18% tax, monthly: discount 500; discounted
     * round(9,500 × 0.0875 = 831.25) = 831; tax round(149.58) = 150; total 981.
     */
    public void calculatePremium() {
        quoteList = getQuotes();
        setBasePremiumArray();
        discountAmountArray = new Double[quoteList.size()];
        discountedPremiumArray = new Long[quoteList.size()];
        taxAmountArray = new Long[quoteList.size()];
        totalPremiumPayableArray = new Long[quoteList.size()];

        // Both rates are fetched once before the loop, so every option uses the same discount and
        // tax percentages.
        Double discountsPercentage = Utilities.calculateTotalDiscounts(context, productCode, "");
        Double taxesPercentage = Utilities.calculateTotalTaxes(context, productCode, getState(), getNriFlag());

        for (int i = 0; i < quoteList.size(); i++) {
            discountAmountArray[i] = (discountsPercentage * basePremiumArray[i]) / 100;
            discountedPremiumArray[i] = Math.round((basePremiumArray[i] - discountAmountArray[i]) * getFrequencyFactor());
            taxAmountArray[i] = Math.round((taxesPercentage * discountedPremiumArray[i]) / 100);
            totalPremiumPayableArray[i] = discountedPremiumArray[i] + taxAmountArray[i];
        }
    }

    public void calculatePremiumWithRiders(Integer critical_illness_yrs, Integer ib_yrs, String ib_benefit_option) {
        Double riders_discountedPremiumAmount = 0.0; // Excluding Cancer Care
        Double riders_taxAmount = 0.0; // Excluding Cancer Care

        // Parses the plan premium and tax strings saved by computePremiumForPlanOption; null or
        // non-integer text throws.
        totalDiscountedPremiumWithRiders = Long.parseLong(PersonalPolicyDetailsManager.load(context, applicationId).getPlan_premium());
        totalTaxAmountWithRiders = Long.parseLong(PersonalPolicyDetailsManager.load(context, applicationId).getServiceTaxAmount());

        // Rider helper amounts are summed as doubles and rounded once at the end, so fractional
        // parts combine before rounding.
        if (criticalIllnessPremiumHelper != null) {
            criticalIllnessPremiumHelper.calculatePremium(critical_illness_yrs);
            riders_discountedPremiumAmount += criticalIllnessPremiumHelper.getDiscountedPremiumAmount();
            riders_taxAmount += criticalIllnessPremiumHelper.getTaxAmount();
        }

        if (incomeBenefitPremiumHelper != null) {
            incomeBenefitPremiumHelper.calculatePremium(ib_yrs, ib_benefit_option);
            riders_discountedPremiumAmount += incomeBenefitPremiumHelper.getDiscountedPremiumAmount();
            riders_taxAmount += incomeBenefitPremiumHelper.getTaxAmount();
        }

        // The cancer care helper is recalculated, but the amounts added are the premium and tax
        // already stored in the record. Nothing in this method is persisted.
        if (cancerCarePremiumHelper != null) {
            cancerCarePremiumHelper.calculatePremium();
            totalDiscountedPremiumWithRiders += Long.parseLong(PersonalPolicyDetailsManager.load(context, applicationId).getCc_premium_amount());
            totalTaxAmountWithRiders += Long.parseLong(PersonalPolicyDetailsManager.load(context, applicationId).getCc_tax());
        }

        totalDiscountedPremiumWithRiders += Math.round(riders_discountedPremiumAmount);
        totalTaxAmountWithRiders += Math.round(riders_taxAmount);
        totalPremiumPayableWithRiders = totalDiscountedPremiumWithRiders + totalTaxAmountWithRiders;
    }


    /**
     * Recomputes the plan tax from the stored plan premium at the current tax rate, then adds
     * rider and cancer care amounts to get the total payable, and saves all of these to the
     * record.
     */
    public void computeC2ppTotalPremium() {
        PersonalPolicyDetails personalPolicyDetails = PersonalPolicyDetailsManager.load(context, applicationId);
        Long planPremium = Long.valueOf(personalPolicyDetails.getPlan_premium());// Basic  Premium
        Double serviceTaxRate = Utilities.calculateTotalTaxes(context,productCode,getState(),getNriFlag());// Basic  Premium Service Tax rate

        Long serviceTaxAlone = Math.round(planPremium*serviceTaxRate/100);
        Long serviceTaxAmt = serviceTaxAlone;
        Long c2PPTotal = planPremium + serviceTaxAmt; // Total Basic  Premium Amount



        Double Rider_critical_serviceTaxRate = 0.0;
        Double Rider_critical_premium ;
        // These are set from the stored plan premium and the previously stored tax, not from
        // serviceTaxAmt computed above.
        totalDiscountedPremiumWithRiders = Long.parseLong(PersonalPolicyDetailsManager.load(context, applicationId).getPlan_premium());
        totalTaxAmountWithRiders = Long.parseLong(PersonalPolicyDetailsManager.load(context, applicationId).getServiceTaxAmount());
        //Critical Illness Premium
        if (personalPolicyDetails.getIs_critical_rider_added() != null && personalPolicyDetails.getIs_critical_rider_added() == true)
        {
            Rider_critical_premium = Double.valueOf(personalPolicyDetails.getRider_critical_premium());
            Rider_critical_serviceTaxRate = Rider_critical_premium*serviceTaxRate/100;
        }
        else
            Rider_critical_premium = 0.0;


        Double Rider_disability_serviceTaxRate = 0.0;
        Double Rider_disability_premium;

        if (personalPolicyDetails.getIs_disability_rider_added() != null && personalPolicyDetails.getIs_disability_rider_added() == true)
        {
            Rider_disability_premium = Double.valueOf(personalPolicyDetails.getRider_disability_premium());
            Rider_disability_serviceTaxRate = Rider_disability_premium*serviceTaxRate/100;
        }
        else
            Rider_disability_premium = 0.0;

        Long Cc_prem_amt = 0L;
        Long Cc_prem_tax = 0L;

        if (personalPolicyDetails.getIs_cc_added() != null && personalPolicyDetails.getIs_cc_added() == true)
        {
            Cc_prem_amt = Long.valueOf(personalPolicyDetails.getCc_premium_amount());
            Cc_prem_tax = Long.valueOf(personalPolicyDetails.getCc_tax());
        }

        // Both rider premiums are rounded together, then the plan and cancer care amounts, already
        // whole numbers, are added.
        Long totalPremiumAmt = Math.round(Rider_critical_premium+Rider_disability_premium) + planPremium  + Cc_prem_amt;
        Long totalServiceTaxAmt = Math.round(Rider_critical_serviceTaxRate+Rider_disability_serviceTaxRate) + serviceTaxAlone + Cc_prem_tax;

        Long c2ppPlusTotal = totalPremiumAmt +totalServiceTaxAmt;


        // C2ppTotalAmount holds the plan premium plus tax only; TotalAmountPayable also includes
        // riders and cancer care.
        personalPolicyDetails.setServiceTaxAmount(serviceTaxAmt.toString());
        personalPolicyDetails.setC2ppTotalAmount(c2PPTotal.toString()); // Total Basic  Premium Amount

        // Rider values are stored as Double text such as "216.0", not as whole numbers.
        personalPolicyDetails.setRider_disability_serviceTaxRate(String.valueOf(Rider_disability_serviceTaxRate));
        personalPolicyDetails.setRider_disability_premium(String.valueOf(Rider_disability_premium));
        personalPolicyDetails.setRider_critical_serviceTaxRate(String.valueOf(Rider_critical_serviceTaxRate));
        personalPolicyDetails.setRider_critical_premium(String.valueOf(Rider_critical_premium));

        personalPolicyDetails.setTotalAmountPayable(String.valueOf(c2ppPlusTotal));

        PersonalPolicyDetailsManager.insertOrReplace(context,personalPolicyDetails);
    }

    /**
     * Always recalculates every option first. It returns -1 for an unknown label without saving
     * anything, and 0 after saving. The minimum-premium check in validateDiscountedPremium is not
     * applied here.
     */
    public int computePremiumForPlanOption(String planOption) {
        calculatePremium();

        int planOptionIndex = getPlanOptionIndex(planOption);
        if (planOptionIndex == -1) {
            return -1;
        }

        PersonalPolicyDetails personalPolicyDetails = PersonalPolicyDetailsManager.load(context, applicationId);
        personalPolicyDetails.setPlan_premium(String.valueOf(getDiscountedPremiumByPlanOption(planOptionIndex)));
        personalPolicyDetails.setServiceTaxAmount(String.valueOf(getTaxAmountByPlanOption(planOptionIndex)));
        personalPolicyDetails.setC2ppTotalAmount(String.valueOf(getTotalPremiumByPlanOption(planOptionIndex)));
        // TotalAmountPayable is reset to the plan-only total, so earlier rider amounts drop out
        // until a rider method saves again.
        personalPolicyDetails.setTotalAmountPayable(String.valueOf(getTotalPremiumByPlanOption(planOptionIndex)));
        PersonalPolicyDetailsManager.insertOrReplace(context, personalPolicyDetails);

        return 0;
    }

    public Double[] getBasePremiumArray() {
        return basePremiumArray;
    }

    /**
     * These index lookups need calculatePremium to have filled the arrays and an index from
     * getPlanOptionIndex that is not -1.
     */
    public Double getBasePremiumByPlanOption(int planOptionIndex) {
        return basePremiumArray[planOptionIndex];
    }

    public CancerCarePremiumHelper getCancerCarePremiumHelper() {
        return cancerCarePremiumHelper;
    }

    public CriticalIllnessPremiumHelper getCriticalIllnessPremiumHelper() {
        return criticalIllnessPremiumHelper;
    }

    public Long[] getDiscountedPremiumArray() {
        return discountedPremiumArray;
    }

    public Long getDiscountedPremiumByPlanOption(int planOptionIndex) {
        return discountedPremiumArray[planOptionIndex];
    }

    public IncomeBenefitPremiumHelper getIncomeBenefitPremiumHelper() {
        return incomeBenefitPremiumHelper;
    }

    /**
     * Matching is exact and case-sensitive, and a null label throws. The returned index is the
     * slot used by every per-option array.
     */
    public int getPlanOptionIndex(String planOption) {
        switch (planOption) {
            case "Life":
                return 0;
            case "Extra Life":
                return 1;
            case "Income Option":
                return 2;
            case "Income Plus Option":
                return 3;
            case "Income Plus Increasing":
                return 4;
        }

        return -1;
    }

    public Long[] getTaxAmountArray() {
        return taxAmountArray;
    }

    public Long getTaxAmountByPlanOption(int planOptionIndex) {
        return taxAmountArray[planOptionIndex];
    }

    public Long getTotalDiscountedPremiumWithRiders() {
        return totalDiscountedPremiumWithRiders;
    }

    public Long getTotalPremiumByPlanOption(int planOptionIndex) {
        return totalPremiumPayableArray[planOptionIndex];
    }

    public Long[] getTotalPremiumPayableArray() {
        return totalPremiumPayableArray;
    }

    public Long getTotalPremiumPayableWithRiders() {
        return totalPremiumPayableWithRiders;
    }

    public Long getTotalTaxAmountWithRiders() {
        return totalTaxAmountWithRiders;
    }

    /**
     * Each true call creates a fresh helper and replaces any earlier one. False clears it, so the
     * rider methods skip that rider.
     */
    public void includeCancerCare(boolean flag) {
        cancerCarePremiumHelper = flag ? new CancerCarePremiumHelper(context, applicationId, "C2PP") : null;
    }

    public void includeCriticalIllness(boolean flag) {
        criticalIllnessPremiumHelper = flag ? new CriticalIllnessPremiumHelper(context, applicationId) : null;
    }

    public void includeIncomeBenefit(boolean flag) {
        incomeBenefitPremiumHelper = flag ? new IncomeBenefitPremiumHelper(context, applicationId) : null;
    }

    /**
     * Same totalling as calculatePremiumWithRiders, but it also saves each rider's figures and the
     * new total payable to the record.
     */
    public void storePremiumWithRiders(Integer critical_illness_yrs, Integer ib_yrs, String ib_benefit_option) {
        Double riders_discountedPremiumAmount = 0.0; // Excluding Cancer Care
        Double riders_taxAmount = 0.0; // Excluding Cancer Care

        PersonalPolicyDetails personalPolicyDetails = PersonalPolicyDetailsManager.load(context, applicationId);

        totalDiscountedPremiumWithRiders = Long.parseLong(personalPolicyDetails.getPlan_premium());
        totalTaxAmountWithRiders = Long.parseLong(personalPolicyDetails.getServiceTaxAmount());

        if (criticalIllnessPremiumHelper != null) {
            criticalIllnessPremiumHelper.calculatePremium(critical_illness_yrs);
            riders_discountedPremiumAmount += criticalIllnessPremiumHelper.getDiscountedPremiumAmount();
            riders_taxAmount += criticalIllnessPremiumHelper.getTaxAmount();

            personalPolicyDetails.setRider_critical_premium(String.valueOf(criticalIllnessPremiumHelper.getDiscountedPremiumAmount()));
            // The rider's tax amount goes into the field named serviceTaxRate, the same meaning
            // computeC2ppTotalPremium gives it.
            personalPolicyDetails.setRider_critical_serviceTaxRate(String.valueOf(criticalIllnessPremiumHelper.getTaxAmount()));
        }

        if (incomeBenefitPremiumHelper != null) {
            incomeBenefitPremiumHelper.calculatePremium(ib_yrs, ib_benefit_option);
            riders_discountedPremiumAmount += incomeBenefitPremiumHelper.getDiscountedPremiumAmount();
            riders_taxAmount += incomeBenefitPremiumHelper.getTaxAmount();

            personalPolicyDetails.setRider_disability_premium(String.valueOf(incomeBenefitPremiumHelper.getDiscountedPremiumAmount()));
            personalPolicyDetails.setRider_disability_serviceTaxRate(String.valueOf(incomeBenefitPremiumHelper.getTaxAmount()));
        }

        // Unlike calculatePremiumWithRiders, this uses the helper's fresh figures for the cancer
        // care plan option stored in the record, and saves them back.
        if (cancerCarePremiumHelper != null) {
            cancerCarePremiumHelper.calculatePremium();
            int planOptionIndex_ = CancerCarePremiumHelper.getPlanOptionIndex(personalPolicyDetails.getCc_plan_option());
            totalDiscountedPremiumWithRiders += cancerCarePremiumHelper.getDiscountedPremiumByPlanOption(planOptionIndex_);
            totalTaxAmountWithRiders += cancerCarePremiumHelper.getTaxAmountByPlanOption(planOptionIndex_);

            personalPolicyDetails.setCc_premium_amount(String.valueOf(cancerCarePremiumHelper.getDiscountedPremiumByPlanOption(planOptionIndex_)));
            personalPolicyDetails.setCc_tax(String.valueOf(cancerCarePremiumHelper.getTaxAmountByPlanOption(planOptionIndex_)));
            personalPolicyDetails.setCc_total_premium_amount(String.valueOf(cancerCarePremiumHelper.getTotalPremiumByPlanOption(planOptionIndex_)));
        }

        // Rounded once here, after both rider helpers have been added.
        totalDiscountedPremiumWithRiders += Math.round(riders_discountedPremiumAmount);
        totalTaxAmountWithRiders += Math.round(riders_taxAmount);
        totalPremiumPayableWithRiders = totalDiscountedPremiumWithRiders + totalTaxAmountWithRiders;

        personalPolicyDetails.setTotalAmountPayable(String.valueOf(totalPremiumPayableWithRiders));
        PersonalPolicyDetailsManager.insertOrReplace(context, personalPolicyDetails);
    }

    /**
     * Reads the discounted premium array, so calculatePremium must have run first. It returns -1
     * when the instalment is below its frequency minimum; for example, a monthly 250 is below
     * 262.5. An unrecognised frequency code passes with 0.
     */
    public int validateDiscountedPremium(int planOptionIndex) {
        String premiumFrequencyCode = getPremiumFrequencyCode();
        Long discountedPremium = discountedPremiumArray[planOptionIndex];

        if (premiumFrequencyCode.equalsIgnoreCase("FREQ_1")) {
            if (discountedPremium < ANNUAL_MIN_DISCOUNTED_PREMIUM) {
                return -1;
            }
        } else if (premiumFrequencyCode.equalsIgnoreCase("FREQ_2")) {
            if (discountedPremium < HALF_YEARLY_MIN_DISCOUNTED_PREMIUM) {
                return -1;
            }
        } else if (premiumFrequencyCode.equalsIgnoreCase("FREQ_3")) {
            if (discountedPremium < QUATERLY_MIN_DISCOUNTED_PREMIUM) {
                return -1;
            }
        } else if (premiumFrequencyCode.equalsIgnoreCase("FREQ_4")) {
            if (discountedPremium < MONTHLY_MIN_DISCOUNTED_PREMIUM) {
                return -1;
            }
        }else if (premiumFrequencyCode.equalsIgnoreCase("FREQ_5")) {
            if (discountedPremium < SINGLE_MIN_DISCOUNTED_PREMIUM) {
                return -1;
            }
        }

        return 0;
    }
}
