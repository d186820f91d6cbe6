package com.ralnovel.activities.productUtils;

import android.content.Context;

import com.ralnovel.activities.daogen.CancerCarePolicyDetails;
import com.ralnovel.activities.managers.productManager.CancerCarePolicyDetailsManager;
import com.ralnovel.activities.productUtils.premiumHelper.CancerCarePremiumHelper;
import com.ralnovel.activities.productUtils.productValidator.CCValidator;

/**
 * Validates the standalone cancer care pages against one CancerCarePolicyDetails record. The
 * record is loaded once in the constructor, and each method stops at the first failing check.
 */
public class CCPageValidator {

    private Context mContext;
    private CCValidator mValidator;
    private CancerCarePremiumHelper mPremiumHelper;
    private CancerCarePolicyDetails mLifeAssuredDetail;

    private Long mApplicationId;

    public CCPageValidator(Context context, Long applicationId) {
        mContext = context;
        mApplicationId = applicationId;
        mValidator = new CCValidator(mContext);
        mPremiumHelper = new CancerCarePremiumHelper(mContext, mApplicationId, "CC");
        mLifeAssuredDetail = CancerCarePolicyDetailsManager.load(context, mApplicationId);
    }

    /**
     * Check if all the details are valid on the choose plan page.
     *
     * @return true if details is valid false otherwise.
     */
    public boolean validateChoosePlanPage() {
        // validate premium frequency
        if (!mValidator.validatePremiumFrequency(mLifeAssuredDetail.getPremiumFrequency())) {
            return false;
        }
        // validate plan option
        if (!mValidator.validatePlanOption(mLifeAssuredDetail.getPlanOption())) {
            return false;
        }
        // compute discounted premium
        String planOption = mLifeAssuredDetail.getPlanOption();
        // A result of -1 means the premium for this plan option could not be computed. The page
        // then fails before discounts are checked.
        if (mPremiumHelper.computePremiumForPlanOption(planOption) == -1) {
            return false;
        }
        // validate discounted premiums
        return mPremiumHelper.validateDiscountedPremium(CancerCarePremiumHelper.getPlanOptionIndex(planOption)) == 0;
    }

    /**
     * Check if all the details are valid on the personal details page.
     *
     * @return true if details is valid false otherwise.
     */
    public boolean validatePersonalDetailsPage() {
        // The policy-for-self choice must have been made, so null fails. Its value is not
        // otherwise checked on this page.
        if (mLifeAssuredDetail.getPolicyforself() == null) {
            return false;
        }
        // validate nri status
        if (!mValidator.validateNriStatus(mLifeAssuredDetail.getNri())) {
            return false;
        }
        // validate first name
        if (!mValidator.validateFirstName(mLifeAssuredDetail.getFirstName())) {
            return false;
        }
        // validate last name
        if (!mValidator.validateLastName(mLifeAssuredDetail.getLastName())) {
            return false;
        }
        // validate gender
        if (!mValidator.validateGender(mLifeAssuredDetail.getGender())) {
            return false;
        }
        // validate date of birth
        if (!mValidator.validateDob(mLifeAssuredDetail.getDateOfBirth())) {
            return false;
        }
        // validate mobile number
        if (!mValidator.validateMobile(mLifeAssuredDetail.getMobileNumber())) {
            return false;
        }
        // validate email
        if (!mValidator.validateEmail(mLifeAssuredDetail.getEmail())) {
            return false;
        }
        // validate state
        if (!mValidator.validateState(mLifeAssuredDetail.getState())) {
            return false;
        }
        // validate city
        if (!mValidator.validateCity(mLifeAssuredDetail.getCity())) {
            return false;
        }
        // validate marital status
        if (!mValidator.validateMaritalStatus(mLifeAssuredDetail.getMaritalStatus())) {
            // The state and city pair is checked only after each has passed on its own. The policy
            // term is then parsed with Integer.parseInt, which throws on null or non-numeric text.
            return false;
        }
        // validate educational qualification
        if (!mValidator.validateEduQualification(mLifeAssuredDetail.getEducationalqualification())) {
            return false;
        }
        // validate state city pair
        if (!mValidator.validateStateCityPair(mLifeAssuredDetail.getState(),
                mLifeAssuredDetail.getCity())) {
            return false;
        }
        // validate maturity age
        if (!mValidator.validateMaturityAge(Integer.parseInt(mLifeAssuredDetail.getPolicyTermYrsSection()),
                mLifeAssuredDetail.getDateOfBirth())) {
            return false;
        }
        return true;
    }

    /**
     * Check if sum assured and policy term are valid on the sum assured page.
     *
     * @return true if details is valid false otherwise.
     */
    public boolean validateSumAssuredPage() {
        // validate sum assured
        if (!mValidator.validateSumAssured(mLifeAssuredDetail.getSumAssuredAmount())) {
            return false;
        }
        // validate policy year
        return mValidator.validatePolicyTerm(mLifeAssuredDetail.getPolicyTermYrsSection());
    }
}
