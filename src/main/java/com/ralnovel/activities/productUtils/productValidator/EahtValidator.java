/*
 * Checks inputs for the EAHT product, whose policy term is fixed at 5 years and whose starting sum
 * assured bounds are set in code rather than read from the database. Entry and maturity ages come
 * from the product row, and plan and frequency names come from EAHT_Constants. The three-argument
 * validateSumAssured first replaces the upper bound with a limit looked up by age group and plan,
 * then checks the value through the inherited numeric check.
 */
package com.ralnovel.activities.productUtils.productValidator;

import android.content.Context;

import com.ralnovel.activities.daogen.ProductDetailsDB;
import com.ralnovel.activities.managers.ProductDetailsDBManager;
import com.ralnovel.activities.managers.StateCityDetailsManager;
import com.ralnovel.activities.productUtils.productConstants.EAHT_Constants;

public class EahtValidator extends ProductValidator {
    /**
     * Both the minimum and the maximum policy term are set to this value.
     */
    private static final Integer POLICY_TERM=Integer.parseInt("5");
    private Context mContext;
    private static final String PRODUCT_CODE="EAHT";

    public EahtValidator(Context context) {
        this.mContext = context;
        initPolicyValue();
    }

    /**
     * Clears the Context; validateStateCityPair passes mContext to StateCityDetailsManager, so it
     * receives null after this call.
     */
    public void onDetach()
    {
        this.mContext=null;
    }



    @Override
    public void initPolicyValue() {
        ProductDetailsDB productDetailsDB = ProductDetailsDBManager.getProductDetailsFromProductCode(mContext, PRODUCT_CODE);

        PLAN_OPTION_LIST = EAHT_Constants.EASY_HEALTH_PLAN_OPTION.keySet().toArray(new String[EAHT_Constants.EASY_HEALTH_PLAN_OPTION.size()]);

        PREMIUM_FREQUENCY_LIST = EAHT_Constants.EAHT_PREMIUM_FREQUENCY_MAP.keySet().toArray
                (new String[EAHT_Constants.EAHT_PREMIUM_FREQUENCY_MAP.size()]);

        // Starting sum assured bounds are 25,000 to 500,000; validateSumAssured with plan and date
        // of birth replaces the upper one.
        MIN_SUM_ASSURED = Integer.parseInt("25000");
        MAX_SUM_ASSURED = Integer.parseInt("500000");

        MIN_MATURITY_AGE = Integer.valueOf(productDetailsDB.getMin_maturity_age());
        MAX_MATURITY_AGE = Integer.valueOf(productDetailsDB.getMax_maturity_age());

        MIN_POLICY_TERM = MAX_POLICY_TERM = POLICY_TERM;

        MIN_AGE_OF_ENTRY = Integer.parseInt(productDetailsDB.getMin_entry_age());
        MAX_AGE_OF_ENTRY = Integer.parseInt(productDetailsDB.getMax_entry_age());

    }


    @Override
    public boolean validateNriStatus(Boolean nriStatus)
    {
        // Only an explicit false passes, so NRI applicants are rejected.
        return nriStatus!=null && !nriStatus;
    }

    public boolean validatePremiumPayingTerm(String payingTerm,String premiumFrequency)
    {
        if(!validatePremiumFrequency(premiumFrequency))
            return false;
        // A Single premium with a paying term of "1" passes; otherwise the term must be "5",
        // compared as text, so for example "05" fails.
        if (premiumFrequency.equalsIgnoreCase("SINGLE") && payingTerm.equalsIgnoreCase("1"))
            return true;

        return payingTerm.equalsIgnoreCase(String.valueOf(POLICY_TERM));


    }


    @Override
    public boolean validateStateCityPair(String stateCode, String cityCode)
    {
        return validateState(stateCode)&&validateCity(cityCode)&& StateCityDetailsManager.isStateCityValid(mContext,stateCode,cityCode,PRODUCT_CODE);
    }

    public boolean validateSumAssured(String sumAssured,String planOption,String dob)
    {
        // Date of birth and plan must pass first, since both feed the limit table lookup by age
        // group and plan, whose value times 100,000 becomes the upper bound.
        if(!validateDob(dob) ||!validatePlanOption(planOption)  ) return false;

        //refresh sum assured bounds

        MAX_SUM_ASSURED=EAHT_Constants.EASY_HEALTH_INVESTMENT_PLAN_LIMIT.get(EAHT_Constants.getAgeGroup(userAge)).get(planOption) * 100000;

        // Null or empty text fails before parsing; other text is parsed as a Long against the
        // refreshed bound.
        return !(sumAssured==null || sumAssured.isEmpty()) &&validateSumAssured(Long.valueOf(sumAssured));
    }

}
