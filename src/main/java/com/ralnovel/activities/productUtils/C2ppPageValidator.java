package com.ralnovel.activities.productUtils;

import android.content.Context;

import com.ralnovel.activities.daogen.PersonalPolicyDetails;
import com.ralnovel.activities.managers.productManager.PersonalPolicyDetailsManager;
import com.ralnovel.activities.productUtils.premiumHelper.C2ppPremiumHelper;
import com.ralnovel.activities.productUtils.premiumHelper.CancerCarePremiumHelper;
import com.ralnovel.activities.productUtils.premiumHelper.CriticalIllnessPremiumHelper;
import com.ralnovel.activities.productUtils.premiumHelper.IncomeBenefitPremiumHelper;
import com.ralnovel.activities.productUtils.productValidator.C2ppValidator;
import com.ralnovel.activities.productUtils.productValidator.CCValidator;

/**
 * Validates the C2pp pages against one PersonalPolicyDetails record. The record is loaded once in
 * the constructor. Each method stops at the first failing check.
 */
public class C2ppPageValidator {

    private Context mContext;
    private C2ppValidator mValidator;
    private CCValidator mCCValidator;
    private C2ppPremiumHelper mPremiumHelper;
    private PersonalPolicyDetails mLifeAssuredDetail;

    private Long mApplicationId;
    /**
     * These three rider values are filled by validateRiderPage and reused by
     * validateCcChoosePlanPage. Until the rider page has been validated on this instance, they
     * stay 0, 0 and "".
     */
    private Integer criticalIllnessSumAssured = 0;
    private Integer incomeBenefitSumAssured = 0;
    private String incomeBenefitPolicyTerm = "";

    public C2ppPageValidator(Context context, Long applicationId) {
        mContext = context;
        mApplicationId = applicationId;
        mValidator = C2ppValidator.newInstance(mContext);
        mCCValidator = new CCValidator(mContext);
        mPremiumHelper = new C2ppPremiumHelper(mContext, mApplicationId);
        // Every page check reads this instance, and validateRiderPage writes back to it when it
        // drops a rider.
        mLifeAssuredDetail = PersonalPolicyDetailsManager.load(context, mApplicationId);
    }

    public void onDetach() {
        mContext = null;
    }

    /** Check if all the details are valid on the cancer care choose plan page.
     *
     * @return true if details is valid false otherwise. */
    public boolean validateCcChoosePlanPage() {
        // validate plan option
        if (!mCCValidator.validatePlanOption(mLifeAssuredDetail.getCc_plan_option())) {
            return false;
        }
        // compute discounted premium and
        // validate discounted premiums
        mPremiumHelper.includeCancerCare(true);
        // Cancer care must be switched on before the premium is stored so that its premium is part
        // of the total. The rider amounts come from the last validateRiderPage call on this
        // instance.
        mPremiumHelper.storePremiumWithRiders(
                criticalIllnessSumAssured,
                incomeBenefitSumAssured,
                incomeBenefitPolicyTerm);
        String planOption = mLifeAssuredDetail.getCc_plan_option();
        CancerCarePremiumHelper ccPremiumHelper = mPremiumHelper.getCancerCarePremiumHelper();
        // A null cancer care helper counts as valid. Otherwise the discounted premium for the
        // chosen plan option index must validate to 0.
        return ccPremiumHelper == null || ccPremiumHelper.validateDiscountedPremium(CancerCarePremiumHelper.getPlanOptionIndex(planOption)) == 0;
    }

    /** Check if all the details are valid on the cancer care sum assured page.
     *
     * @return true if details is valid false otherwise. */
    public boolean validateCcSumAssuredPage() {
        // validate sum assured
        if (!mCCValidator.validateSumAssured(mLifeAssuredDetail.getCc_sum_assured())) {
            return false;
        }
        // validate policy term
        if (!mCCValidator.validatePolicyTerm(mLifeAssuredDetail.getCc_policy_term())) {
            return false;
        }
        return true;
    }

    /**
     * Check if all the details are valid on the choose plan page.
     *
     * @return true if details is valid false otherwise.
     */
    public boolean validateChoosePlan() {
        // validate premium frequency
        if (!mValidator.validatePremiumFrequency(mLifeAssuredDetail.getPlan_frequency())) {
            return false;
        }
        // validate plan option
        if (!mValidator.validatePlanOption(mLifeAssuredDetail.getPlan_option(),
                mLifeAssuredDetail.getSumAssuredAmount())) {
            return false;
        }
        // compute discounted premium
        String planOption = mLifeAssuredDetail.getPlan_option();
        // A result of -1 means the premium could not be computed. The page then fails without
        // checking discounts.
        if (mPremiumHelper.computePremiumForPlanOption(planOption) == -1) {
            return false;
        }
        // validate discounted premiums
        return mPremiumHelper.validateDiscountedPremium(mPremiumHelper.getPlanOptionIndex(planOption)) == 0;
    }

    /**
     * Check if all the details are valid on the personal details page.
     *
     * @return true if details is valid false otherwise.
     */
    public boolean validatePersonalDetails() {
        // validate nri status
        if (!mValidator.validateNriStatus(mLifeAssuredDetail.getNriFlag())) {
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
        // validate marital status
        if (!mValidator.validateMaritalStatus(mLifeAssuredDetail.getMaritalStatus())) {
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
        // validate state city pair
        if (!mValidator.validateStateCityPair(mLifeAssuredDetail.getState(),
                mLifeAssuredDetail.getCity())) {
            return false;
        }
        // validate smoker status
        if (!mValidator.validateSmokerStatus(mLifeAssuredDetail.getSmoker())) {
            return false;
        }
        // validate maturity age
        if (!mValidator.validateMaturityAge(Integer.valueOf(mLifeAssuredDetail.getPolicyTermYrsSection()),
                mLifeAssuredDetail.getDateOfBirth())) {
            return false;
        }
        return true;
    }

    /**
     * Check if policy term is valid on the policy term page.
     *
     * @return true if details is valid false otherwise.
     */
    public boolean validatePolicyTermPage() {
        // validate policy term
        if (!mValidator.validatePolicyTerm(mLifeAssuredDetail.getPolicyTermYrsSection())) {
            return false;
        }
        // validate premium paying option
        if (!mValidator.validatePremiumPayingOption(mLifeAssuredDetail.getPolicyTermPremiumSection())) {
            return false;
        }
        return true;
    }

    /**
     * Check if all rider details are valid on the rider page.
     *
     * @return true if details is valid false otherwise.
     */
    public boolean validateRiderPage() {
        // reset the helpers
        mPremiumHelper.includeIncomeBenefit(false);
        // All rider inclusions are cleared first, so only riders that pass their checks below are
        // switched back on.
        mPremiumHelper.includeCriticalIllness(false);
        // Cancer care stays excluded from the premium stored here even when it is chosen. Only
        // validateCcChoosePlanPage includes it.
        mPremiumHelper.includeCancerCare(false);
        // Each of these flags is true when its rider is not added, and null counts as not added.
        boolean isDisability = mLifeAssuredDetail.getIs_disability_rider_added() == null ||
                !mLifeAssuredDetail.getIs_disability_rider_added();
        boolean isCritical = mLifeAssuredDetail.getIs_critical_rider_added() == null ||
                !mLifeAssuredDetail.getIs_critical_rider_added();

        // validate C2CC add choice
        if(isDisability && isCritical) {
            // With neither the disability nor the critical rider added, cancer care must be
            // explicitly added. A null or false choice fails the page, so at least one of the
            // three riders is required.
            if(mLifeAssuredDetail.getIs_cc_added() == null) return false;
            if(!mLifeAssuredDetail.getIs_cc_added()) return false;
        }

        if(mLifeAssuredDetail.getIs_disability_rider_added() != null &&
                mLifeAssuredDetail.getIs_disability_rider_added()) {
            // validate income benefit rider
            if (!mValidator.validateIncomeBenefitRider(
                    mLifeAssuredDetail.getPolicyTermYrsSection(),
                    mLifeAssuredDetail.getDateOfBirth())) {
                // If the rider itself is not allowed for this term and date of birth, the flag is
                // cleared and saved so the rider is dropped from the record. The page still fails
                // this time.
                mLifeAssuredDetail.setIs_disability_rider_added(false);
                PersonalPolicyDetailsManager.insertOrReplace(mContext, mLifeAssuredDetail);
                return false;
            }
            // validate income benefit sum assured
            if (!mValidator.validateIncomeBenefitSumAssured(
                    mLifeAssuredDetail.getRider_disability_sum_assured(),
                    mLifeAssuredDetail.getSumAssuredAmount())) {
                return false;
            }
            // validate income benefit policy term
            if (!mValidator.validateIncomeBenefitPolicyTerm(
                    mLifeAssuredDetail.getRider_disability_policyTerm(),
                    mLifeAssuredDetail.getPolicyTermYrsSection(),
                    mLifeAssuredDetail.getDateOfBirth())) {
                return false;
            }
            // Income benefit is counted in the premium only after all three of its checks pass.
            mPremiumHelper.includeIncomeBenefit(true);
        }

        if(mLifeAssuredDetail.getIs_critical_rider_added() != null &&
                mLifeAssuredDetail.getIs_critical_rider_added()) {
            // validate critical illness rider
            if (!mValidator.validateCriticalIllnessRider(
                    mLifeAssuredDetail.getSumAssuredAmount(),
                    mLifeAssuredDetail.getPolicyTermPremiumSection())) {
                // As with income benefit, a rider that is not allowed is cleared and saved, and
                // the page fails.
                mLifeAssuredDetail.setIs_critical_rider_added(false);
                PersonalPolicyDetailsManager.insertOrReplace(mContext, mLifeAssuredDetail);
                return false;
            }
            // validate critical illness sum assured
            if (!mValidator.validateCriticalIllnessSumAssured(
                    mLifeAssuredDetail.getRider_critical_sum_assured(),
                    mLifeAssuredDetail.getSumAssuredAmount())) {
                return false;
            }
            mPremiumHelper.includeCriticalIllness(true);
        }

        if(mLifeAssuredDetail.getIs_cc_added() != null &&
                mLifeAssuredDetail.getIs_cc_added()) {
            // validate cancer care rider
            if (!mValidator.validateCancerCare(
                    mLifeAssuredDetail.getNriFlag())) {
                return false;
            }
        }

        // Null or empty rider text becomes 0 or "", for example "" gives 0 and "500000" gives
        // 500000. Non-numeric text makes Integer.parseInt throw NumberFormatException.
        criticalIllnessSumAssured = mLifeAssuredDetail.getRider_critical_sum_assured() == null || mLifeAssuredDetail.getRider_critical_sum_assured().isEmpty() ? 0 : Integer.parseInt(mLifeAssuredDetail.getRider_critical_sum_assured());
        incomeBenefitSumAssured = mLifeAssuredDetail.getRider_disability_sum_assured() == null || mLifeAssuredDetail.getRider_disability_sum_assured().isEmpty() ? 0 : Integer.parseInt(mLifeAssuredDetail.getRider_disability_sum_assured());
        incomeBenefitPolicyTerm = mLifeAssuredDetail.getRider_disability_policyTerm() == null || mLifeAssuredDetail.getRider_disability_policyTerm().isEmpty() ? "" :
                mLifeAssuredDetail.getRider_disability_policyTerm();

        // The premium is stored only after the inclusion flags above are final, so it covers
        // exactly the riders that passed.
        mPremiumHelper.storePremiumWithRiders(
                criticalIllnessSumAssured,
                incomeBenefitSumAssured,
                incomeBenefitPolicyTerm);

        // validate premiums
        IncomeBenefitPremiumHelper ibPremiumHelper = mPremiumHelper.getIncomeBenefitPremiumHelper();
        // A null helper is skipped. A non-zero result from validateDiscountedPremium fails the
        // page.
        if (ibPremiumHelper != null &&
                ibPremiumHelper.validateDiscountedPremium() != 0) {
            return false;
        }
        CriticalIllnessPremiumHelper ciPremiumHelper = mPremiumHelper.getCriticalIllnessPremiumHelper();
        if (ciPremiumHelper != null &&
                ciPremiumHelper.validateDiscountedPremium() != 0) {
            return false;
        }
        return true;
    }

    /**
     * Check if sum assured is valid on the sum assured page.
     *
     * @return true if details is valid false otherwise.
     */
    public boolean validateSumAssuredPage() {
        // validate sum assured
        return mValidator.validateSumAssured(mLifeAssuredDetail.getSumAssuredAmount());
    }

}
