/*
 * Validates and prices the pages of a cover product flow for one lead record. The record is loaded
 * once in the constructor and shared by every method. Some methods only check fields. The cancer
 * and rider pages work out discounted premium, tax and total for the add-ons, and the quote-plan
 * page fills base premium, top-up and upsell data through C2p3dPremiumHelper. These methods store
 * the results on the record and save it with insertOrReplace. Changes one page makes to the shared
 * record, such as clearing a rider flag or the upsell flag, are seen by later calls on the same
 * instance. onDetach clears the context, so call it only once no page needing mContext will run
 * again.
 */
package com.ralnovel.activities.productUtils;

import android.content.Context;

import com.google.gson.Gson;
import com.ralnovel.activities.R;
import com.ralnovel.activities.c2pp3d.model.PlanOptionModel;
import com.ralnovel.activities.c2pp3d.model.QuoteDataModel;
import com.ralnovel.activities.daogen.C2p3dLeadUserModel;
import com.ralnovel.activities.managers.productManager.C2p3dLeadUserModelManager;
import com.ralnovel.activities.productUtils.premiumHelper.C2p3dPremiumHelper;
import com.ralnovel.activities.productUtils.premiumHelper.CancerCarePremiumHelper;
import com.ralnovel.activities.productUtils.premiumHelper.CriticalIllnessPremiumHelper;
import com.ralnovel.activities.productUtils.premiumHelper.IncomeBenefitPremiumHelper;
import com.ralnovel.activities.productUtils.productConstants.C2pp3dConstants;
import com.ralnovel.activities.productUtils.productValidator.C2p3dValidator;
import com.ralnovel.activities.productUtils.productValidator.CCValidator;
import com.ralnovel.activities.utils.Logger;
import com.ralnovel.activities.utils.Utilities;

import java.io.InputStream;
import java.util.ArrayList;

public class C2p3dPageValidator {
    private Context mContext;
    private CCValidator mCCValidator;
    private C2p3dPremiumHelper mPremiumHelper;
    private C2p3dLeadUserModel mLifeAssuredDetail;
    private C2p3dValidator mValidator;

    /**
     * The premium helper and both validators are built from the context here, and the lead record
     * is read once.
     */
    public C2p3dPageValidator(Context mContext, Long applicationId) {
        this.mContext = mContext;
        this.mPremiumHelper = new C2p3dPremiumHelper(mContext);
        this.mValidator = C2p3dValidator.newInstance(mContext);
        this.mCCValidator = new CCValidator(mContext);
        mLifeAssuredDetail = C2p3dLeadUserModelManager.load(mContext, applicationId);
    }

    /**
     * Only the context field is cleared. The helper and validators built in the constructor are
     * left as they are.
     */
    public void onDetach() {
        mContext = null;
    }

    /**
     * Lifelong status is validated before it is read unboxed in the next check. The policy term is
     * checked only when cover is not lifelong.
     */
    public boolean validateCalculatePremiumPage() {
        if (!mValidator.validateSumAssured(mLifeAssuredDetail.getSumAssuredAmount()))
            return false;
        if (!mValidator.validateLifeLongStatus(mLifeAssuredDetail.getIsLifeLongCover()))
            return false;
        if (!mLifeAssuredDetail.getIsLifeLongCover() && !mValidator.validatePolicyTerm(mLifeAssuredDetail.getPolicyTerm()))
            return false;
        if (!mValidator.validateSmokerStatus(mLifeAssuredDetail.getSmoker()))
            return false;

        return true;
    }

    /**
     * The combo must be explicitly selected, and both null and false fail. Sum assured, term and
     * plan option are validated before pricing, because the term is parsed as an int and the plan
     * option picks the base premium entry.
     */
    public boolean validateCancerPage() {

        if (mLifeAssuredDetail.getIsComboSelected() == null || !mLifeAssuredDetail.getIsComboSelected())
            return false;

        if (!mCCValidator.validateSumAssured(mLifeAssuredDetail.getComboSumAssured()))
            return false;
        if (!mCCValidator.validatePolicyTerm(mLifeAssuredDetail.getComboPolicyTerm()))
            return false;
        if (!mCCValidator.validatePlanOption(mLifeAssuredDetail.getComboPlanOption()))
            return false;

        ArrayList<String> basePremiumList = (ArrayList<String>) CancerCarePremiumHelper.getCCBasePremiumArray(mContext, mLifeAssuredDetail.getComboSumAssured(), Integer.parseInt(mLifeAssuredDetail.getComboPolicyTerm()),
                mLifeAssuredDetail.getDateOfBirth(), mLifeAssuredDetail.getGender());

        Double discountRate = CancerCarePremiumHelper.getDiscountRate();
        Double taxRate = CancerCarePremiumHelper.getTaxRate(mContext, mLifeAssuredDetail.getState());
        // The plan option becomes an index into the base premium list, so the list and the index
        // must describe the same set of options.
        int selectedPlanOptionIndex = CancerCarePremiumHelper.getPlanOptionIndex(mLifeAssuredDetail.getComboPlanOption());

        // The discount is taken off the unrounded base, and tax is computed on the rounded
        // discounted premium. For example, a base of 10000 with a discount rate of 5 gives 500 off
        // and 9500. A tax rate of 18 then adds 1710, for a total of 11210.
        Double discountAmount = discountRate * Double.parseDouble(basePremiumList.get(selectedPlanOptionIndex)) / 100;
        Long premiumWithDiscount = Math.round(Double.parseDouble(basePremiumList.get(selectedPlanOptionIndex)) - discountAmount);

        Long taxAmount = Math.round(taxRate * premiumWithDiscount / 100);
        Long totalPremium = premiumWithDiscount + taxAmount;

        mLifeAssuredDetail.setComboDiscountedPremium(String.valueOf(premiumWithDiscount));
        mLifeAssuredDetail.setComboTax(String.valueOf(taxAmount));
        mLifeAssuredDetail.setComboTotalPremium(String.valueOf(totalPremium));

        // The three combo amounts are stored as strings and saved before the page passes.
        C2p3dLeadUserModelManager.insertOrReplace(mContext, mLifeAssuredDetail);
        return true;
    }

    /**
     * Pure field checks in a fixed order, with no write to the record or database.
     */
    public boolean validatePersonalDetails() {

        if (!mValidator.validateNriStatus(mLifeAssuredDetail.getNriFlag()))
            return false;
        if (!mValidator.validateFirstName(mLifeAssuredDetail.getFirstName()))
            return false;
        if (!mValidator.validateLastName(mLifeAssuredDetail.getLastName()))
            return false;
        if (!mValidator.validateDob(mLifeAssuredDetail.getDateOfBirth()))
            return false;
        if (!mValidator.validateGender(mLifeAssuredDetail.getGender()))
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

        return true;
    }

    /**
     * Frequency is validated before the premium paying term, which also needs the term, plan
     * option and birth date. The top-up value is checked only when the validated top-up flag is
     * true.
     */
    public boolean validateQuotePlanPage() {

        if (!mValidator.validatePremiumFrequency(mLifeAssuredDetail.getPremiumfrequency()))
            return false;
        if (!mValidator.validatePremiumPayingTerm(mLifeAssuredDetail.getPolicyTerm(), mLifeAssuredDetail.getPremiumPayingTerm(), mLifeAssuredDetail.getPlanOption(), mLifeAssuredDetail.getPremiumfrequency(), mLifeAssuredDetail.getDateOfBirth()))
            return false;
        if (!mValidator.validatePlanOption(mLifeAssuredDetail.getPlanOption()))
            return false;
        if (!mValidator.validateTopUpFlag(mLifeAssuredDetail.getIsTopUpSelected()))
            return false;
        if (mLifeAssuredDetail.getIsTopUpSelected() && !mValidator.validateTopUpValue(mLifeAssuredDetail.getTopUpValue()))
            return false;


        // The sub-option, monthly income fields and accidental death percentage saved on the
        // record are copied into a plan option model for the premium helper.
        PlanOptionModel planFourOption = new PlanOptionModel();
        planFourOption.setSubOption(mLifeAssuredDetail.getSubPlanOption());
        planFourOption.setIncomePercentage(mLifeAssuredDetail.getMonthlyIncomeIncreasingPercentage());
        planFourOption.setMonthlyIncome(mLifeAssuredDetail.getMonthlyInocmeAmount());
        planFourOption.setIncomeTerm(mLifeAssuredDetail.getMonthlyIncomeTerm());
        planFourOption.setAccidentialDeathBenefit(mLifeAssuredDetail.getAccidentialBenefitPercent());

        //Compute the premium for the selected plan option
        mPremiumHelper.setComputationType(1);
        mPremiumHelper.setPlanOptionModel(planFourOption);
        mPremiumHelper.setLeadUserModel(mLifeAssuredDetail);

        // The total comes from calculateC2p3dPremium for the selected plan option. The discounted
        // premium and tax are read from the same helper only after that call.
        mLifeAssuredDetail.setBaseTotalPremium(String.valueOf(mPremiumHelper.calculateC2p3dPremium(mLifeAssuredDetail.getPlanOption())));
        mLifeAssuredDetail.setBaseDiscountedPremium(String.valueOf(mPremiumHelper.getDiscountedPremiumAmount()));
        mLifeAssuredDetail.setBaseTaxAmount(String.valueOf(mPremiumHelper.getTaxAmount()));

        // A failure while building the top-up list is logged and swallowed. The page still passes,
        // and whatever top-up list the record already held is kept.
        if (mLifeAssuredDetail.getIsTopUpSelected() != null && mLifeAssuredDetail.getIsTopUpSelected()) {
            try {
                //Store the topup related values on the model
                mLifeAssuredDetail.setTopUpList(mPremiumHelper.getTopUpList(mLifeAssuredDetail.getPlanOption()));
            } catch (Exception ex) {
                Logger.e("TopUpCalculationIssue", ex.getMessage());
            }
        }

        // The quote template is read from a raw resource and parsed with Gson on every call. It is
        // then given, with the record and the priced helper, to setUpsellModel.
        InputStream inputStream = mContext.getResources().openRawResource(R.raw.c2p3d_quote_model);
        String c2pp3dModel = Utilities.readTextFile(inputStream);
        QuoteDataModel quoteDataModel = new Gson().fromJson(c2pp3dModel, QuoteDataModel.class);
        C2pp3dConstants.Companion.setUpsellModel(mLifeAssuredDetail, quoteDataModel, mPremiumHelper, true);

        //Store premium values in db.
        C2p3dLeadUserModelManager.insertOrReplace(mContext, mLifeAssuredDetail);

        //Set the total lumpsum benefit
        mLifeAssuredDetail.setLumpsumAmount(C2pp3dConstants.Companion.getTotalLumpsumBenefit(mLifeAssuredDetail, false));
        // The record is saved once after the upsell data is set and again after the lumpsum
        // benefit is computed with the upsell argument false. The rider page recomputes the
        // lumpsum with true.
        C2p3dLeadUserModelManager.insertOrReplace(mContext, mLifeAssuredDetail);
        return true;
    }

    /**
     * Upsell is handled first. An upgradation type of "none" (ignoring case) switches upsell off.
     * Any other type recomputes the lumpsum with upsell included. These changes stay in memory
     * until a later save in this method.
     */
    public boolean validateRiderPage() {

        if (mLifeAssuredDetail.getIsUpsell() != null && mLifeAssuredDetail.getIsUpsell()) {
            if (mLifeAssuredDetail.getUpgradationType().equalsIgnoreCase("none"))
                mLifeAssuredDetail.setIsUpsell(false);
            else
                mLifeAssuredDetail.setLumpsumAmount(C2pp3dConstants.Companion.getTotalLumpsumBenefit(mLifeAssuredDetail, true));
        }

        // At least one rider must be added. When both flags are null or false, the page fails.
        if ((mLifeAssuredDetail.getIsDisabilityRiderAdded() == null || !mLifeAssuredDetail.getIsDisabilityRiderAdded()))
            if (mLifeAssuredDetail.getIsCriticalRiderAdded() == null || !mLifeAssuredDetail.getIsCriticalRiderAdded())
                return false;


        if (mLifeAssuredDetail.getIsDisabilityRiderAdded() != null && mLifeAssuredDetail.getIsDisabilityRiderAdded()) {

            // If the income benefit rider is not allowed for this policy term and birth date, its
            // flag is cleared and saved before the page fails, so the rider is dropped from the
            // stored record.
            if (!mValidator.validateIncomeBenefitRider(mLifeAssuredDetail.getPolicyTerm(), mLifeAssuredDetail.getDateOfBirth())) {
                mLifeAssuredDetail.setIsDisabilityRiderAdded(false);
                C2p3dLeadUserModelManager.insertOrReplace(mContext, mLifeAssuredDetail);
                return false;
            }

            // The rider sum assured is judged against the base sum assured, which is parsed from
            // text to Long.
            if (!mValidator.validateIncomeBenefitSumAssured(mLifeAssuredDetail.getDisabilitySumAssured(), Long.valueOf(mLifeAssuredDetail.getSumAssuredAmount()))) {
                return false;
            }

            if (!mValidator.validateIncomeBenefitPolicyTerm(mLifeAssuredDetail.getDisabilityPolicyTerm(), mLifeAssuredDetail.getPolicyTerm(), mLifeAssuredDetail.getDateOfBirth()))
                return false;
        }
        if (mLifeAssuredDetail.getIsCriticalRiderAdded() != null && mLifeAssuredDetail.getIsCriticalRiderAdded()) {

            // Eligibility depends on the base sum assured and on a premium paying option derived
            // from the policy term, paying term, frequency and plan option. On failure, the flag
            // is cleared on the in-memory record.
            if (!mValidator.validateCriticalIllnessRider(Long.valueOf(mLifeAssuredDetail.getSumAssuredAmount()), C2pp3dConstants.Companion.getPremiumPayingOption(Integer.valueOf(mLifeAssuredDetail.getPolicyTerm()), Integer.valueOf(mLifeAssuredDetail.getPremiumPayingTerm()), mLifeAssuredDetail.getPremiumfrequency(), mLifeAssuredDetail.getPlanOption()))) {
                mLifeAssuredDetail.setIsCriticalRiderAdded(false);
                return false;
            }

            if (!mValidator.validateCriticalIllnessSumAssured(mLifeAssuredDetail.getCriticalSumAssured(), Long.valueOf(mLifeAssuredDetail.getSumAssuredAmount())))
                return false;
        }

        //Premium Details for income benefit saved in DB
        if (mLifeAssuredDetail.getIsDisabilityRiderAdded()) {
            // Premium calculation for Income Benefit Rider
            Double basePremiumAmount = Double.valueOf(IncomeBenefitPremiumHelper.getIncomeBenefitBasePremium(mContext, mLifeAssuredDetail.getDisabilityPolicyTerm(),
                    mLifeAssuredDetail.getDisabilityPremiumPayingTerm(), Integer.parseInt(mLifeAssuredDetail.getDisabilitySumAssured())));
            // The income benefit premium takes the discount off the base, then scales by the
            // frequency factor for the mapped premium frequency before rounding. Tax is added on
            // the rounded amount. For example, a base of 2000 with a discount rate of 10 gives
            // 1800. A factor of 0.5 gives 900, and a tax rate of 18 adds 162, for a total of 1062.
            Double discountRate = IncomeBenefitPremiumHelper.getDiscountRate();
            Double taxRate = IncomeBenefitPremiumHelper.getTaxRate(mContext, mLifeAssuredDetail.getState(), mLifeAssuredDetail.getNriFlag());

            Double discountAmount = discountRate * basePremiumAmount / 100;
            Long premiumAmount = Math.round((basePremiumAmount - discountAmount) * IncomeBenefitPremiumHelper.getFrequencyFactor(C2pp3dConstants.Companion.getFREQUENCY_CODE_MAPPER().get(mLifeAssuredDetail.getPremiumfrequency())));
            Long taxAmount = Math.round(premiumAmount * taxRate / 100);
            Long totalPremium = premiumAmount + taxAmount;

            // The rider amounts are stored as strings and saved right away, so they persist even
            // if the critical illness pricing below throws.
            mLifeAssuredDetail.setDisabilityDiscountedPremium(String.valueOf(premiumAmount));
            mLifeAssuredDetail.setDisabilityTax(String.valueOf(taxAmount));
            mLifeAssuredDetail.setDisabilityTotalPremium(String.valueOf(totalPremium));

            C2p3dLeadUserModelManager.insertOrReplace(mContext, mLifeAssuredDetail);
        }

        //Premium Details for critical illness rider saved in DB
        if (mLifeAssuredDetail.getIsCriticalRiderAdded()) {
            // Premium calculation for Critical Illness Rider
            Double basePremiumAmount = Double.valueOf(CriticalIllnessPremiumHelper.getCriticalIllnessBasePremium(mContext, mLifeAssuredDetail.getGender(),
                    mLifeAssuredDetail.getDateOfBirth(), mLifeAssuredDetail.getCriticalPolicyTerm(), Integer.parseInt(mLifeAssuredDetail.getCriticalSumAssured())));

            // The critical illness rider is priced the same way as the income benefit rider. Its
            // base premium depends on gender, birth date, the rider's own term and the rider sum
            // assured.
            Double discountRate = CriticalIllnessPremiumHelper.getDiscountRate();
            Double taxRate = CriticalIllnessPremiumHelper.getTaxRate(mContext, mLifeAssuredDetail.getState(), mLifeAssuredDetail.getNriFlag());

            Double discountAmount = discountRate * basePremiumAmount / 100;
            Long premiumAmount = Math.round((basePremiumAmount - discountAmount) * CriticalIllnessPremiumHelper.getFrequencyFactor(C2pp3dConstants.Companion.getFREQUENCY_CODE_MAPPER().get(mLifeAssuredDetail.getPremiumfrequency())));
            Long taxAmount = Math.round(premiumAmount * taxRate / 100);
            Long totalPremium = premiumAmount + taxAmount;

            mLifeAssuredDetail.setCriticalDiscountedPremium(String.valueOf(premiumAmount));
            mLifeAssuredDetail.setCriticalTax(String.valueOf(taxAmount));
            mLifeAssuredDetail.setCriticalTotalPremium(String.valueOf(totalPremium));

            C2p3dLeadUserModelManager.insertOrReplace(mContext, mLifeAssuredDetail);

        }
        // True is returned only after every added rider has passed its checks and had its premiums
        // stored.
        return true;
    }
}
