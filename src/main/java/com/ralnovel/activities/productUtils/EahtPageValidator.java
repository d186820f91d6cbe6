package com.ralnovel.activities.productUtils;

import android.content.Context;

import com.ralnovel.activities.daogen.EHP_LifeAssuredDetail;
import com.ralnovel.activities.managers.productManager.EHP_PlanDetailsManager;
import com.ralnovel.activities.productUtils.productValidator.EahtValidator;

import javax.inject.Singleton;

/**
 * The annotation matters only when an injector creates this class. Each instance built with new
 * loads its own record for the given application id.
 */
@Singleton
public class EahtPageValidator {

    private EahtValidator mValidator;

    private Long mApplicationId;
    private EHP_LifeAssuredDetail mLifeAssuredDetail;

    /**
     * The context is not kept here. It is only passed to the validator and to the loader.
     */
    public EahtPageValidator(Context context, Long appId) {
        mApplicationId = appId;
        mValidator = new EahtValidator(context);
        mLifeAssuredDetail = EHP_PlanDetailsManager.load(context, mApplicationId);
    }

    /**
     * Only the validator is detached, because this class holds no Context of its own.
     */
    public void onDetach() {
        mValidator.onDetach();
    }

    /** Check if all the details are valid on the choose plan page.
     *
     * @return true if details are valid, false otherwise.
     */
    public boolean validateChoosePlanPage() {
        // validate plan option
        return mValidator.validatePlanOption(mLifeAssuredDetail.getPlanOptions());
    }

    /**
     * Check if all the details are valid on the medical details page.
     *
     * @return true if details are valid, false otherwise.
     */
    public boolean validateMedicalDetailsPage() {
        // A null answer flag counts as not answered.
        return mLifeAssuredDetail.getIsMedicalQuestionAnswered() != null && mLifeAssuredDetail.getIsMedicalQuestionAnswered();
    }

    /**
     * Checks the life assured fields first. The proposer fields are checked only when the policy
     * is not for self, and a proposer matching the life assured fails the page.
     */
    public boolean validatePersonalDetailsPage () {
        // validate is policy for self
        if (mLifeAssuredDetail.getIsPolicyForSelf() == null) {
            return false;
        }
        // validate nri status
        if (!mValidator.validateNriStatus(mLifeAssuredDetail.getIsNri())) {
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
        if (!mValidator.validateDob(mLifeAssuredDetail.getDob())) {
            return false;
        }
        // validate email
        if (!mValidator.validateEmail(mLifeAssuredDetail.getEmail())) {
            return false;
        }
        // validate mobile
        if (!mValidator.validateMobile(mLifeAssuredDetail.getMobileNumber())) {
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
            // The policy term is parsed with Integer.parseInt, which throws on null or non-numeric
            // text.
            return false;
        }
        // validate maturity age
        if (!mValidator.validateMaturityAge(
                Integer.parseInt(mLifeAssuredDetail.getPolicyTerm()),
                mLifeAssuredDetail.getDob())) {
            return false;
        }
        // validate proposer details if required
        if (!mLifeAssuredDetail.getIsPolicyForSelf()) {
            // validate proposer first name
            if (!mValidator.validateFirstName(
                    mLifeAssuredDetail.getProposerFirstName())) {
                return false;
            }
            // validate proposer last name
            if (!mValidator.validateLastName(
                    mLifeAssuredDetail.getProposerLastName())) {
                return false;
            }
            // validate proposer gender
            if (!mValidator.validateGender(
                    mLifeAssuredDetail.getProposerGender())) {
                return false;
            }
            // validate proposer date of birth
            if (!mValidator.validateDob(
                    mLifeAssuredDetail.getProposerDob())) {
                return false;
            }
            // validate proposer email
            if (!mValidator.validateEmail(
                    mLifeAssuredDetail.getProposerEmail())) {
                return false;
            }
            // validate proposer mobile number
            if (!mValidator.validateMobile(
                    mLifeAssuredDetail.getProposerMobileNumber())) {
                return false;
            }
            // proposer must not be the same person as the life assured
            if (mValidator.isLifeAssuredSameAsProposer(
                    mLifeAssuredDetail.getFirstName(),
                    mLifeAssuredDetail.getLastName(),
                    mLifeAssuredDetail.getGender(),
                    mLifeAssuredDetail.getDob(),
                    mLifeAssuredDetail.getProposerFirstName(),
                    mLifeAssuredDetail.getProposerLastName(),
                    mLifeAssuredDetail.getProposerGender(),
                    mLifeAssuredDetail.getProposerDob())) {
                return false;
            }
        }
        return true;
    }

    /** Validate policy and premium input fields on the policy premium page.
     *
     * @return true if details are valid, false otherwise.
     */
    public boolean validatePolicyPremiumPage() {
        // validate premium frequency
        if (!mValidator.validatePremiumFrequency(mLifeAssuredDetail.getPremiumFrequency())) {
            // Frequency is checked first because the premium paying term check below is made
            // against it.
            return false;
        }
        // validate premium paying term
        if (!mValidator.validatePremiumPayingTerm(
                mLifeAssuredDetail.getPremiumPayingTerm(),
                mLifeAssuredDetail.getPremiumFrequency())) {
            return false;
        }
        return true;
    }

    /** Validate sum assured and investment amount on the sum assured page.
     *
     * @return true if details are valid, false otherwise.
     */
    public boolean validateSumAssuredPage() {
        // validate sum assured and investment amount
        return mValidator.validateSumAssured(
                mLifeAssuredDetail.getInvestmentAmount(),
                mLifeAssuredDetail.getPlanOptions(),
                mLifeAssuredDetail.getDob());
    }
}
