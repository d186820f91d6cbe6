/*
 * Checks each page of a multi-step application against one saved personal-details record, loaded
 * once in the constructor. The field checks are delegated to C2IValidator, and each method stops
 * at the first failure. The plan-for value decides whether the policy is for the applicant. That
 * self flag is passed into the date-of-birth and maturity-age checks, so the same birth date can
 * pass or fail depending on it. A separate proposer page covers the case where someone other than
 * the life assured applies. The two question pages only require that an answer was stored. Nothing
 * is written back.
 */
package com.ralnovel.activities.productUtils;

import android.content.Context;

import com.ralnovel.activities.daogen.C2I_PolicyPersonalDetails;
import com.ralnovel.activities.managers.productManager.C2I_PolicyPersonalDetailsManager;
import com.ralnovel.activities.productUtils.productValidator.C2IValidator;

public class C2iPageValidator {
    private Long mApplicationId;
    private C2I_PolicyPersonalDetails mLifeAssuredDetail;
    private C2IValidator mValidator;

    public C2iPageValidator(Context mContext, Long applicationId) {
        this.mApplicationId = applicationId;
        // The validator comes from its factory method rather than a constructor, unlike the C2R
        // page validator.
        this.mValidator = C2IValidator.newInstance(mContext);
        mLifeAssuredDetail = C2I_PolicyPersonalDetailsManager.load(mContext, mApplicationId);
    }

    /**
     * A missing or empty plan-for value counts as self. Otherwise the result is true only for
     * "myself", ignoring case: "MySelf" gives true and "spouse" gives false.
     */
    public boolean getIsPolicyForSelfFlag() {
        boolean isInvestForSelf = true;

        if (mLifeAssuredDetail.getPlanFor() == null || mLifeAssuredDetail.getPlanFor().isEmpty())
            return isInvestForSelf;

        isInvestForSelf = (mLifeAssuredDetail.getPlanFor().equalsIgnoreCase("myself"));
        return isInvestForSelf;
    }

    /**
     * Only null fails here. An empty plan-for passes this page, and getIsPolicyForSelfFlag then
     * treats it as self.
     */
    public boolean validateInvestForPage() {
        if (mLifeAssuredDetail.getPlanFor() == null)
            return false;

        return true;
    }

    /**
     * NRI status comes first, then the name, birth and contact fields, then the state and city
     * individually and as a pair. The self flag is recomputed from plan-for for both the
     * date-of-birth check and the maturity-age check.
     */
    public boolean validateLifeAssuredDetailsPage() {

        if (!mValidator.validateNriStatus(mLifeAssuredDetail.getNriFlag()))
            return false;
        if (!mValidator.validateFirstName(mLifeAssuredDetail.getFirstName()))
            return false;
        if (!mValidator.validateLastName(mLifeAssuredDetail.getLastName()))
            return false;
        if (!mValidator.validateDob(mLifeAssuredDetail.getDob(), getIsPolicyForSelfFlag()))
            return false;
        if (!mValidator.validateMobile(mLifeAssuredDetail.getMobile()))
            return false;
        if (!mValidator.validateEmail(mLifeAssuredDetail.getEmail()))
            return false;
        if (!mValidator.validateState(mLifeAssuredDetail.getState()))
            return false;
        if (!mValidator.validateCity(mLifeAssuredDetail.getCity()))
            return false;
        if (!mValidator.validateStateCityPair(mLifeAssuredDetail.getState(), mLifeAssuredDetail.getCity()))
            return false;
        if (!mValidator.validateMaturityAge(mLifeAssuredDetail.getInvestmentTerm(), mLifeAssuredDetail.getDob(), getIsPolicyForSelfFlag()))
            return false;

        return true;
    }

    /**
     * The birth date and maturity age are checked again here alongside the term and premium
     * fields. The premium paying option is validated before the paying term, because the term
     * check takes that option and the investment term as inputs. Frequency is validated before the
     * premium amount, which is judged per frequency.
     */
    public boolean validatePolicyDetailPage() {

        if (!mValidator.validateDob(mLifeAssuredDetail.getDob(), getIsPolicyForSelfFlag()))
            return false;
        if (!mValidator.validateGender(mLifeAssuredDetail.getGender()))
            return false;
        if (!mValidator.validatePolicyTerm(mLifeAssuredDetail.getInvestmentTerm()))
            return false;
        if (!mValidator.validatePremiumPayingOption(mLifeAssuredDetail.getPremiumPayingOption()))
            return false;
        if (!mValidator.validatePremiumPayingTerm(mLifeAssuredDetail.getPremiumPayingTerm(), mLifeAssuredDetail.getPremiumPayingOption(), mLifeAssuredDetail.getInvestmentTerm()))
            return false;
        if (!mValidator.validatePremiumFrequency(mLifeAssuredDetail.getInvestmentFreq()))
            return false;
        if (!mValidator.validatePremium(mLifeAssuredDetail.getInvestmentAmount(),mLifeAssuredDetail.getInvestmentFreq()))
            return false;
        if (!mValidator.validateMaturityAge(mLifeAssuredDetail.getInvestmentTerm(), mLifeAssuredDetail.getDob(), getIsPolicyForSelfFlag()))
            return false;
        return true;
    }

    /**
     * Proposer fields get the same name, contact and location checks as the life assured, but the
     * birth date uses a proposer-specific check. The page fails when isLifeAssuredSameAsProposer
     * returns true for the two sets of first name, last name, gender and birth date, so the
     * proposer must not match the life assured.
     */
    public boolean validateProposerDetailsPage() {

        if (!mValidator.validateFirstName(mLifeAssuredDetail.getProposerFirstName()))
            return false;
        if (!mValidator.validateLastName(mLifeAssuredDetail.getProposerLastName()))
            return false;
        if (!mValidator.validateProposerDob(mLifeAssuredDetail.getProposerDOB()))
            return false;
        if (!mValidator.validateGender(mLifeAssuredDetail.getProposerGender()))
            return false;
        if (!mValidator.validateMobile(mLifeAssuredDetail.getProposerMobile()))
            return false;
        if (!mValidator.validateEmail(mLifeAssuredDetail.getProposerEmail()))
            return false;
        if (!mValidator.validateState(mLifeAssuredDetail.getProposerState()))
            return false;
        if (!mValidator.validateCity(mLifeAssuredDetail.getProposerCity()))
            return false;
        if (!mValidator.validateStateCityPair(mLifeAssuredDetail.getProposerState(), mLifeAssuredDetail.getProposerCity()))
            return false;
        if (mValidator.isLifeAssuredSameAsProposer(mLifeAssuredDetail.getFirstName(), mLifeAssuredDetail.getLastName(), mLifeAssuredDetail.getGender(), mLifeAssuredDetail.getDob(),
                mLifeAssuredDetail.getProposerFirstName(), mLifeAssuredDetail.getProposerLastName(), mLifeAssuredDetail.getProposerGender(), mLifeAssuredDetail.getProposerDOB()))
            return false;

        return true;
    }

    /**
     * Each question page passes as soon as its stored answer is non-null, whatever the value.
     */
    public boolean validateQuestionOnePage() {
        if (mLifeAssuredDetail.getCareAbout() == null)
            return false;
        return true;
    }

    public boolean validateQuestionTwoPage() {
        if (mLifeAssuredDetail.getStepTakenWhenInvestmentGoesDown() == null)
            return false;
        return true;
    }

}
