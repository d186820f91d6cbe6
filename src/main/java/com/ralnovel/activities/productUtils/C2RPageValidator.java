/*
 * Loads the saved personal-details record for one application once, in the constructor, and checks
 * it page by page for a multi-step form. Each validate method passes that page's fields to
 * C2RValidator in a fixed order and returns false at the first failing check. It returns true only
 * when every check passes. Nothing is written back, and edits saved after construction are not
 * seen unless a new instance loads the record again.
 */
package com.ralnovel.activities.productUtils;

import android.content.Context;

import com.ralnovel.activities.daogen.C2R_PolicyPersonalDetails;
import com.ralnovel.activities.managers.productManager.C2R_PolicyPersonalDetailsManager;
import com.ralnovel.activities.productUtils.productValidator.C2RValidator;

public class C2RPageValidator {
    private Long mApplicationId;
    private C2R_PolicyPersonalDetails mLifeAssuredDetail;
    private C2RValidator mValidator;

    public C2RPageValidator(Context mContext, Long applicationId) {
        this.mApplicationId = applicationId;
        this.mValidator = new C2RValidator(mContext);
        // The record is loaded only here, so every page method below reads this same in-memory
        // copy.
        mLifeAssuredDetail = C2R_PolicyPersonalDetailsManager.load(mContext, mApplicationId);
    }


    /**
     * The invest choice decides which amount is checked. When it is true, the invest amount is
     * checked as a premium for the chosen frequency. When it is false, the retirement corpus
     * amount is checked as a sum assured. Frequency and premium paying term are checked in both
     * cases.
     */
    public boolean validateInvestmentOptionPage() {

        // getIsInvest is compared with null, so it is a boxed Boolean. This test must come before
        // the branch below, which unboxes it and would throw on null.
        if (mLifeAssuredDetail.getIsInvest() == null) return false;

        else if (mLifeAssuredDetail.getIsInvest()) {
            if (!mValidator.validatePremium(mLifeAssuredDetail.getInvestAmount(), mLifeAssuredDetail.getInvestFrequency()))
                return false;
        } else if (!mValidator.validateSumAssured(mLifeAssuredDetail.getRetirementCorpusAmount()))
            return false;

        if (!mValidator.validatePremiumFrequency(mLifeAssuredDetail.getInvestFrequency()))
            return false;

        // The premium paying term is judged together with the investment frequency, not on its
        // own.
        if (!mValidator.validatePremiumPayingTerm(mLifeAssuredDetail.getPremiumPayingTerm(), mLifeAssuredDetail.getInvestFrequency()))
            return false;


        return true;
    }

    public boolean validatePersonalDetailsPage() {
        if (!mValidator.validateFirstName(mLifeAssuredDetail.getFirstName()))
            return false;
        if (!mValidator.validateLastName(mLifeAssuredDetail.getLastName()))
            return false;
        if (!mValidator.validateGender(mLifeAssuredDetail.getGender()))
            return false;
        if (!mValidator.validateNriStatus(mLifeAssuredDetail.getNriStatus()))
            return false;
        if (!mValidator.validateDob(mLifeAssuredDetail.getDob()))
            return false;
        if (!mValidator.validateMobile(mLifeAssuredDetail.getMobileNumber()))
            return false;
        if (!mValidator.validateEmail(mLifeAssuredDetail.getEmail()))
            return false;
        if (!mValidator.validateState(mLifeAssuredDetail.getState()))
            return false;
        if (!mValidator.validateCity(mLifeAssuredDetail.getCity()))
            return false;
        if (!mValidator.validateStateCityPair(mLifeAssuredDetail.getState(), mLifeAssuredDetail.getCity()))
            return false;
        // The policy term is stored as text and parsed here. Missing or non-numeric text fails
        // the page.
        try {
            if (!mValidator.validateMaturityAge(Integer.parseInt(mLifeAssuredDetail.getPolicyTermYear()), mLifeAssuredDetail.getDob()))
                return false;
        } catch (NumberFormatException e) {
            return false;
        }

        return true;
    }

    /**
     * Date of birth is checked first, and the maturity-age check here takes only the retirement
     * age. The policy term year is then checked on its own as the stored text.
     */
    public boolean validatePolicyTermPage() {
        if (!mValidator.validateDob(mLifeAssuredDetail.getDob()))
            return false;
        if (!mValidator.validateMaturityAge(mLifeAssuredDetail.getRetirementAge()))
            return false;
        if (!mValidator.validatePolicyTerm(mLifeAssuredDetail.getPolicyTermYear()))
            return false;

        return true;
    }
}
