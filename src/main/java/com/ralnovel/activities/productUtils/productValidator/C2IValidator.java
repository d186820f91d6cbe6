/*
 * Validates C2I policy inputs against limits loaded once from the product details store, using
 * fields and checks inherited from ProductValidator. newInstance creates one shared instance whose
 * constructor reads the limits through initPolicyValue, and later calls return that same object.
 * Several checks write shared state: validateDob and validateProposerDob set userAge, and
 * validatePremium overwrites MIN_PREMIUM_AMOUNT, so a later maturity or premium check depends on
 * which call ran last. Compound checks such as validateMaturityAge call the simpler ones in order
 * and return false at the first failure.
 */
package com.ralnovel.activities.productUtils.productValidator;

import android.content.Context;

import com.ralnovel.activities.daogen.ProductDetailsDB;
import com.ralnovel.activities.managers.ProductDetailsDBManager;
import com.ralnovel.activities.managers.StateCityDetailsManager;
import com.ralnovel.activities.productUtils.productConstants.C2IConstants;
import com.ralnovel.activities.utils.Utilities;

public class C2IValidator extends ProductValidator
{
    private static final String PRODUCT_CODE = "C2I";

    private static C2IValidator mInstance = null;

    private static final Integer[] LIMITED_PREMIUM_PAYING_TERM_LIST = C2IConstants.LIMITED_PREMIUM_PAYING_TERM_LIST;

    private Context mContext = null;

    private C2IValidator(Context context){
        mContext = context;
        initPolicyValue();
    }

    /**
     * The first context passed is kept for the life of the instance; contexts passed to later
     * calls are ignored and the limits are not reloaded.
     */
    public static C2IValidator newInstance(Context context)
    {
        if (mInstance == null){
            mInstance = new C2IValidator(context);
        }
        return mInstance;
    }

    @Override
    public void initPolicyValue() {

        // The product row for "C2I" supplies the limits; its values are parsed below, so a
        // non-numeric stored value throws NumberFormatException.
        ProductDetailsDB product =
                ProductDetailsDBManager.getProductDetailsFromProductCode(mContext,PRODUCT_CODE);

        // Add all the premium frequency
        PREMIUM_FREQUENCY_LIST = C2IConstants.C2I_PREMIUM_FREQUENCY_HASH_MAP.keySet().toArray(new String[C2IConstants.C2I_PREMIUM_FREQUENCY_HASH_MAP.size()]);

        MIN_SUM_ASSURED = Long.valueOf(product.getMinSumAssured());
        MAX_SUM_ASSURED = Long.valueOf(product.getMaxSumAssured());

        MIN_MATURITY_AGE = Integer.valueOf(product.getMin_maturity_age());
        MAX_MATURITY_AGE = Integer.valueOf(product.getMax_maturity_age());

        MIN_POLICY_TERM = Integer.valueOf(product.getPolicyTermMinAge());
        MAX_POLICY_TERM = Integer.valueOf(product.getPolicyTermMaxAge());

        // Hard-coded minimum entry age
        MIN_AGE_OF_ENTRY = 18;
        MAX_AGE_OF_ENTRY = Integer.parseInt(product.getMax_entry_age());

    }

    /**
     * Residents pass from 30 days of age up to the maximum entry age, while NRI applicants must
     * lie between the entry ages in whole years; a two-month-old resident passes, but a
     * two-month-old NRI fails the 18-year minimum. userAge is set before the branch either way.
     */
    public boolean validateDob(String dob, boolean nriStatus)
    {
        boolean result = false;

        if(dob!=null) {
            if (dob.isEmpty()) {
                return false;
            }
            userAge = Utilities.calculateAge(dob);
            if (nriStatus) {
                if (userAge >= MIN_AGE_OF_ENTRY && userAge <= MAX_AGE_OF_ENTRY) {
                    result = true;
                }
            } else{
                long userAgeInDays = Utilities.calculateAgeInDays(dob);
                if (userAgeInDays >= 30 && userAge <= MAX_AGE_OF_ENTRY) {
                    result = true;
                }
            }
        }
        return result;
    }

    /**
     * Order matters: validateDob sets userAge, which is then added to the policy term, so a
     * 30-year-old with a 20-year term gives a maturity age of 50, checked against the loaded
     * range.
     */
    public boolean validateMaturityAge(Integer policyTerm, String dob, boolean nriStatus)
    {
        boolean result = false;

        // Validate policy term
        if (validatePolicyTerm(policyTerm)) {
            if (validateDob(dob, nriStatus)) {
                // Validate maturityAge
                int maturityAge = userAge + policyTerm;

                if (validateMaturityAge(maturityAge)) {
                    result = true;
                }
            }
        }

        return result;
    }
    /**
     * Any non-null flag passes, whether true or false.
     */
    @Override
    public boolean validateNriStatus(Boolean nriStatus)
    {
        boolean result = false;

        if (nriStatus != null) {
            result = true;
        }

        return result;
    }

    /**
     * The floor starts from the current MIN_PREMIUM_AMOUNT, so a frequency that passes validation
     * but matches no branch keeps whatever floor an earlier call left; "Quarterly" sets the floor
     * to 3000.
     */
    public boolean validatePremium(Integer premium, String premiumFrequency) {

        boolean result = false;
        long minPremiumAmountPerFrequency = MIN_PREMIUM_AMOUNT;

        if (premium != null && validatePremiumFrequency(premiumFrequency)) {

            if (premiumFrequency.equalsIgnoreCase("Annually")) {
                minPremiumAmountPerFrequency = 12000;

            } else if (premiumFrequency.equalsIgnoreCase("Half Yearly")) {
                minPremiumAmountPerFrequency = 6000;

            } else if (premiumFrequency.equalsIgnoreCase("Quarterly")) {
                minPremiumAmountPerFrequency = 3000;

            } else if (premiumFrequency.equalsIgnoreCase("Monthly")) {
                minPremiumAmountPerFrequency = 1000;

            }
            else if (premiumFrequency.equalsIgnoreCase("Single")) {
                minPremiumAmountPerFrequency = 24000;

            }

            // Writing the shared field is how the chosen floor reaches the inherited
            // single-argument validatePremium, and the floor stays set for later calls.
            MIN_PREMIUM_AMOUNT = minPremiumAmountPerFrequency;
            result = validatePremium(Long.valueOf(premium));
        }

        return result;
    }

    @Override
    public boolean validatePremiumFrequency(String premiumFrequency)
    {
        boolean result = false;

        if (premiumFrequency != null) {
            if (!premiumFrequency.isEmpty()) {
                for (String frequency : PREMIUM_FREQUENCY_LIST) {
                    if (premiumFrequency.equalsIgnoreCase(frequency)) {
                        result = true;
                        break;
                    }
                }
                // "Single" passes whether or not it appears in PREMIUM_FREQUENCY_LIST.
                if (premiumFrequency.equalsIgnoreCase("Single")) {
                    result = true;
                }
            }
        }
        return result;
    }

    /**
     * The option chooses the rule: SINGLE needs a term of exactly 1, LIMITED needs a term listed
     * in LIMITED_PREMIUM_PAYING_TERM_LIST, and REGULAR needs the term to equal the policy term.
     * Any other option fails, and the policy term must pass validatePolicyTerm first.
     */
    public boolean validatePremiumPayingTerm(Integer premiumPayingTerm, String premiumPayingOption,
                                             Integer policyTerm) {
        boolean result = false;

        if (validatePremiumPayingOption(premiumPayingOption)) {
            if (validatePolicyTerm(policyTerm)) {
                // Compare according to premium paying option
                if (premiumPayingOption.equalsIgnoreCase("SINGLE")) {
                    if (premiumPayingTerm == 1) {
                        result = true;
                    }
                } else if (premiumPayingOption.equalsIgnoreCase("LIMITED")) {

                    if (LIMITED_PREMIUM_PAYING_TERM_LIST.length > 0) {
                        for (Integer limitedPremiumPayingTerm : LIMITED_PREMIUM_PAYING_TERM_LIST) {
                            if (limitedPremiumPayingTerm.equals(premiumPayingTerm)) {
                                result = true;
                                break;
                            }
                        }

                    }
                } else if (premiumPayingOption.equalsIgnoreCase("REGULAR")) {
                    if (premiumPayingTerm.equals(policyTerm)) {
                        result = true;
                    }
                }
            }
        }

        return result;
    }

    /**
     * Each part must pass on its own before the store is asked whether the city belongs to the
     * state for this product code.
     */
    @Override
    public boolean validateStateCityPair(String state, String city) {

        boolean result = false;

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

    /**
     * Only the minimum entry age is enforced here, with no maximum and no NRI distinction; like
     * validateDob, this overwrites userAge.
     */
    public boolean validateProposerDob(String dob) {
        boolean result = false;

        if(dob!=null) {
            if (dob.isEmpty()) {
                return false;
            }
            userAge = Utilities.calculateAge(dob);
            if (userAge >= MIN_AGE_OF_ENTRY) {
                result = true;
            }
        }

        return result;
    }

}
