/*
 * Validates C2R policy inputs, mostly by taking string fields, rejecting null or empty ones, and
 * parsing the rest into the inherited numeric checks of ProductValidator. Each construction
 * reloads the limits from the product details store through initPolicyValue, so every object reads
 * values for its own context. Policy terms and premium paying terms are also checked as raw
 * strings against lists from C2RConstants. validatePremium sets the inherited MIN_PREMIUM_AMOUNT
 * per frequency before delegating, so that field carries over between calls.
 */
package com.ralnovel.activities.productUtils.productValidator;

import android.content.Context;

import com.ralnovel.activities.daogen.ProductDetailsDB;
import com.ralnovel.activities.managers.ProductDetailsDBManager;
import com.ralnovel.activities.managers.StateCityDetailsManager;
import com.ralnovel.activities.productUtils.productConstants.C2RConstants;

import java.util.Arrays;
import java.util.List;

public class C2RValidator extends ProductValidator
{

    //Variables Of C2RValidator
    private static final String PRODUCT_CODE = "C2R";
    /**
     * Arrays.asList gives fixed-size list views over the constant arrays, used here only for
     * contains lookups by exact string equality.
     */
    private static final List<String> EXCLUDED_POLICY_TERM_LIST = Arrays.asList(C2RConstants.C2R_EXCLUDED_POLICY_TERM_LIST);
    private static final List<String> PREMIUM_PAYING_TERM_LIST = Arrays.asList(C2RConstants.C2R_PREMIUM_PAYING_TERM_LIST);
    private Context mContext = null;

    public C2RValidator(Context context)
    {
        mContext = context;

        initPolicyValue();
    }
    //Function to initialize Product Value for C2R
    @Override
    public void initPolicyValue()
    {
        // Every limit except sum assured comes from the "C2R" product row; the parse calls throw
        // NumberFormatException if a stored value is not numeric.
        ProductDetailsDB product = ProductDetailsDBManager.getProductDetailsFromProductCode(mContext,PRODUCT_CODE);

        // Add all the premium frequency
        PREMIUM_FREQUENCY_LIST = C2RConstants.C2R_PREMIUM_FREQUENCY_MAP.keySet().toArray(new String[C2RConstants.C2R_PREMIUM_FREQUENCY_MAP.size()]);

        // No Min or Max sum assured
        MIN_SUM_ASSURED = 1L;
        MAX_SUM_ASSURED = Long.MAX_VALUE;

        MIN_MATURITY_AGE = Integer.valueOf(product.getMin_maturity_age());
        MAX_MATURITY_AGE = Integer.valueOf(product.getMax_maturity_age());

        MIN_POLICY_TERM = Integer.valueOf(product.getPolicyTermMinAge());
        MAX_POLICY_TERM = Integer.valueOf(product.getPolicyTermMaxAge());

        MIN_AGE_OF_ENTRY = Integer.parseInt(product.getMin_entry_age());
        MAX_AGE_OF_ENTRY = Integer.parseInt(product.getMax_entry_age());
    }

    //Function to validate maturity age given as String
    public boolean validateMaturityAge(String maturityAge)
    {
        // Null or empty input yields false; other text is parsed, and non-numeric text throws
        // NumberFormatException instead of returning false.
        if(maturityAge!=null)
        {
            if(!maturityAge.isEmpty())
            {
                return validateMaturityAge(Integer.valueOf(maturityAge));
            }
        }
        return false;
    }

    //Function to validate NRI status Boolean
    @Override
    public boolean validateNriStatus(Boolean nriStatus) {

        boolean result = false;

        if (nriStatus != null) {
            result = true;
        }

        return result;
    }
    //Function to validate NRI status String
    public boolean validateNriStatus(String nriStatus)
    {
        if (nriStatus != null)
        {
            if(!nriStatus.isEmpty())
            {
                // "Y" in any case maps to true and anything else maps to false, and both are
                // non-null, so every non-empty string passes.
                return validateNriStatus(Boolean.valueOf(nriStatus.equalsIgnoreCase("Y")));
            }
        }
        return false;
    }
    //Function to validate Policy Term
    public boolean validatePolicyTerm(String policyTerm)
    {
        boolean result = false;

        if(policyTerm != null)
        {
            if(!policyTerm.isEmpty())
            {
                // The exclusion compares the raw string, so a zero-padded form such as "05" would
                // not match an entry written as "5" and would still reach the numeric range check.
                if(!EXCLUDED_POLICY_TERM_LIST.contains(policyTerm))
                {
                    result = validatePolicyTerm(Integer.valueOf(policyTerm));
                }
            }
        }
        return result;
    }
    //Function to validate Premium
    public boolean validatePremium(String premium, String premiumFrequency) {

        boolean result = false;
        // Starting from the current shared floor means a frequency that passes
        // validatePremiumFrequency but matches no branch keeps the floor left by the previous
        // call.
        long minPremiumAmountPerFrequency = MIN_PREMIUM_AMOUNT;

        if(premium!=null)
        {
            if(premium.isEmpty())
            {
                return false;
            }
        }
        else
        {
            return false;
        }

        if (validatePremiumFrequency(premiumFrequency)) {

            if (premiumFrequency.equalsIgnoreCase("Annual")) {
                minPremiumAmountPerFrequency = C2RConstants.C2R_ANNUAL_MIN_INVESTMENT_AMOUNT;

            } else if (premiumFrequency.equalsIgnoreCase("Half Yearly")) {
                minPremiumAmountPerFrequency = C2RConstants.C2R_HALF_YEARLY_MIN_INVESTMENT_AMOUNT;

            } else if (premiumFrequency.equalsIgnoreCase("Quarterly")) {
                minPremiumAmountPerFrequency = C2RConstants.C2R_QUARTERLY_MIN_INVESTMENT_AMOUNT;

            } else if (premiumFrequency.equalsIgnoreCase("Monthly")) {
                minPremiumAmountPerFrequency = C2RConstants.C2R_MONTHLY_MIN_INVESTMENT_AMOUNT;

            }
            else if (premiumFrequency.equalsIgnoreCase("Single")) {
                minPremiumAmountPerFrequency = C2RConstants.C2R_SINGLE_MIN_INVESTMENT_AMOUNT;

            }

            // Storing the floor in the inherited field is how it reaches validatePremium(Long),
            // and it remains set for later calls.
            MIN_PREMIUM_AMOUNT = minPremiumAmountPerFrequency;
            // Long.valueOf throws NumberFormatException on non-numeric text instead of returning
            // false.
            result = validatePremium(Long.valueOf(premium));
        }

        return result;
    }
    //Function to validate Premium Paying Term
    public boolean validatePremiumPayingTerm(String premiumPayingTerm,
                                             String premiumFrequency)
    {
        boolean result = false;

        // A valid frequency is required first. With "Single", a term of "1" passes at once;
        // otherwise, including Single with any other term, the term must appear in
        // PREMIUM_PAYING_TERM_LIST by exact string match, so "1" and " 1" differ.
        if(validatePremiumFrequency(premiumFrequency))
        {
            if(premiumPayingTerm!=null)
            {
                if(premiumPayingTerm.isEmpty())
                {
                    return result;
                }
            }
            else
            {
                return false;
            }

            // Single premium frequency accepts a premium paying term of 1
            if (premiumFrequency.equalsIgnoreCase("SINGLE") && premiumPayingTerm.equalsIgnoreCase("1")) {
                result = true;
            } else if (PREMIUM_PAYING_TERM_LIST.size() > 0) {
                // Validate the premium paying term belongs to the list
                if (PREMIUM_PAYING_TERM_LIST.contains(premiumPayingTerm)) {
                    result = true;
                }
            }
        }
        return result;
    }
    //Function to validate State City
    @Override
    public boolean validateStateCityPair(String state, String city) {

        boolean result = false;

        // Each part must pass on its own before the store confirms that the city belongs to the
        // state for the C2R product code.
        if (validateState(state)) {
            if (validateCity(city)) {

                // Check whether city belong to given state
                boolean stateCityPairResult = StateCityDetailsManager.isStateCityValid(mContext, state, city, PRODUCT_CODE) ;
                if (stateCityPairResult) {
                    result = true;
                }
            }
        }

        return result;
    }

    //Function to validate Sum Assured
    public boolean validateSumAssured(String sumAssured)
    {
        if(sumAssured != null)
        {
            if(!sumAssured.isEmpty())
            {
                // Long.parseLong throws NumberFormatException on non-numeric text; the limits set
                // for this product in initPolicyValue are 1 and Long.MAX_VALUE.
                return validateSumAssured(Long.parseLong(sumAssured));
            }
        }
        return false;
    }
}
