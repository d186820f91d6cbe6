/*
 * Checks applicant inputs for the CC product. At construction, bounds come from the product row
 * and from CC_Constants, and each validate method then tests one field or a dependent pair. Father
 * and spouse name checks depend on marital status, and NRI applicants are rejected. The
 * constructor is public and calls initPolicyValue, so each construction reloads the bounds.
 */
package com.ralnovel.activities.productUtils.productValidator;

import android.content.Context;

import com.ralnovel.activities.daogen.ProductDetailsDB;
import com.ralnovel.activities.managers.ProductDetailsDBManager;
import com.ralnovel.activities.managers.StateCityDetailsManager;
import com.ralnovel.activities.productUtils.productConstants.CC_Constants;
import com.ralnovel.activities.utils.Utilities;

import javax.inject.Singleton;

/**
 * Marked as a singleton for dependency injection, so an injected instance holds the Context used
 * for database lookups.
 */
@Singleton
public class CCValidator extends ProductValidator {
    private static final String PRODUCT_CODE="CC";

    private Context mContext;

    public CCValidator(Context context) {
        this.mContext = context;
        initPolicyValue();
    }


    @Override
    public void initPolicyValue() {
        ProductDetailsDB productDetailsDB = ProductDetailsDBManager.getProductDetailsFromProductCode(mContext, PRODUCT_CODE);


        PLAN_OPTION_LIST = CC_Constants.CC_PLAN_OPTION_LIST.toArray(new String[CC_Constants.CC_PLAN_OPTION_LIST.size()]);

        PREMIUM_FREQUENCY_LIST = CC_Constants.CC_PREMIUM_FREQUENCY_MAP.keySet().toArray
                (new String[CC_Constants.CC_PREMIUM_FREQUENCY_MAP.size()]);

        MIN_SUM_ASSURED = Long.valueOf(productDetailsDB.getMinSumAssured());
        // Both sum assured limits come from the database row.
        MAX_SUM_ASSURED = Long.valueOf(productDetailsDB.getMaxSumAssured());

        MIN_MATURITY_AGE = Integer.valueOf(productDetailsDB.getMin_maturity_age());
        MAX_MATURITY_AGE = Integer.valueOf(productDetailsDB.getMax_maturity_age());

        MIN_POLICY_TERM = Integer.valueOf(productDetailsDB.getPolicyTermMinAge());
        MAX_POLICY_TERM = Integer.valueOf(productDetailsDB.getPolicyTermMaxAge());

        MIN_AGE_OF_ENTRY = Integer.parseInt(productDetailsDB.getMin_entry_age());
        MAX_AGE_OF_ENTRY = Integer.parseInt(productDetailsDB.getMax_entry_age());
    }


    public boolean validateEduQualification(String eduQualification)
    {
        return eduQualification !=null && !eduQualification.isEmpty();
    }

    /**
     * Married applicants pass without a father name; any other non-empty status requires
     * fatherName to pass Utilities.validateFirstName with the flag set to true.
     */
    public boolean validateFatherName(String fatherName,String maritalStatus)
    {
        if(!validateMaritalStatus(maritalStatus))  return false;

        //father name is checked only when not married
        return maritalStatus.equalsIgnoreCase("Married") || Utilities.validateFirstName(fatherName, true);
    }

    public boolean validateMaritalStatus(String maritalStatus) {
        return maritalStatus !=null && !maritalStatus.isEmpty();
    }

    @Override
    public boolean validateNriStatus(Boolean nriStatus)
    {
        // Accepts only an explicit false, so both a null status and NRI applicants fail.
        return nriStatus!=null && !nriStatus;
    }

    public boolean validatePolicyTerm(String policyTerm)
    {
        return !(policyTerm==null || policyTerm.isEmpty()) && validatePolicyTerm(Integer.valueOf(policyTerm));
    }

    public boolean validateSpouseName(String spouseName,String maritalStatus)
    {
        if(!validateMaritalStatus(maritalStatus)) return  false;

        // A spouse name is required only for Married, ignoring case; every other non-empty status
        // passes without one, the reverse of validateFatherName.
        if (maritalStatus.equalsIgnoreCase("Married"))
        {
            return Utilities.validateFirstName(spouseName,true);
        }

        return true;
    }

    @Override
    public boolean validateStateCityPair(String stateCode, String cityCode)
    {
        return validateState(stateCode)&&validateCity(cityCode)&& StateCityDetailsManager.isStateCityValid(mContext,stateCode,cityCode, PRODUCT_CODE);
    }

    public boolean validateSumAssured(String sumAssured)
    {
        // Null or empty text is false; other text is parsed as a Long and passed to the inherited
        // numeric check.
        return !(sumAssured==null || sumAssured.isEmpty()) &&validateSumAssured(Long.valueOf(sumAssured));
    }

}
