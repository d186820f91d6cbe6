/*
 * Builds the request body for a lead-generation call: flat personal fields serialized under
 * snake_case names, plus a nested request_data JSON object that holds plan details.
 * getLeadGenerationInputModel is the entry point. It takes values either from a lead-page object
 * or from a saved product row loaded by row id and product code. It normalises gender, NRI and
 * smoker values through small helpers, then calls generatePlanInfoForLeadGeneration, which loads
 * the same row again to build the plan JSON. isNewLeadDataCaptured is separate: it compares an
 * edited name, phone and email against the stored row.
 */
package com.ralnovel.activities.models.leadGenerationModels;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.JsonObject;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.ralnovel.activities.daogen.C2I_PolicyPersonalDetails;
import com.ralnovel.activities.daogen.C2R_PolicyPersonalDetails;
import com.ralnovel.activities.daogen.C2p3dLeadUserModel;
import com.ralnovel.activities.daogen.CancerCarePolicyDetails;
import com.ralnovel.activities.daogen.EHP_LifeAssuredDetail;
import com.ralnovel.activities.daogen.PersonalPolicyDetails;
import com.ralnovel.activities.formbuilder.Utilities;
import com.ralnovel.activities.managers.StateCityDetailsManager;
import com.ralnovel.activities.managers.productManager.C2I_PolicyPersonalDetailsManager;
import com.ralnovel.activities.managers.productManager.C2R_PolicyPersonalDetailsManager;
import com.ralnovel.activities.managers.productManager.C2p3dLeadUserModelManager;
import com.ralnovel.activities.managers.productManager.CancerCarePolicyDetailsManager;
import com.ralnovel.activities.managers.productManager.EHP_PlanDetailsManager;
import com.ralnovel.activities.managers.productManager.PersonalPolicyDetailsManager;
import com.ralnovel.activities.models.LeadFormDataForOtherProduct.LeadPageDataForOtherProduct;
import com.ralnovel.activities.productUtils.productConstants.C2IConstants;
import com.ralnovel.activities.productUtils.productConstants.C2RConstants;
import com.ralnovel.activities.productUtils.productConstants.C2pp3dConstants;
import com.ralnovel.activities.productUtils.productConstants.EAHT_Constants;
import com.ralnovel.activities.utils.SharedPreferenceUtils;

import java.util.Map;

/**
 * Data holder whose values are all strings, even flags and amounts, except request_data, which is
 * a Gson JsonObject nested as it is in the serialized output.
 */
public class LeadGenerationInputModel
{
    @SerializedName("first_name")
    @Expose
    private String firstName;
    @SerializedName("last_name")
    @Expose
    private String lastName;
    @SerializedName("email")
    @Expose
    private String email;
    @SerializedName("phone")
    @Expose
    private String phone;
    @SerializedName("dob")
    @Expose
    private String dob;
    @SerializedName("state")
    @Expose
    private String state;
    @SerializedName("city")
    @Expose
    private String city;
    @SerializedName("product_code")
    @Expose
    private String productCode;
    @SerializedName("sum_assured")
    @Expose
    private String sumAssured;
    @SerializedName("premium_paying_term")
    @Expose
    private String premiumPayingTerm;
    /**
     * Holds "GEN_M" or "GEN_F" when getUpdatedGender recognised the input, otherwise the raw
     * value, or "" when the source was null.
     */
    @SerializedName("gender")
    @Expose
    private String gender;
    /**
     * "Y", "N" or "" from getUpdatedNri on the saved-product paths; on the lead-page path it is
     * whatever the page object returns.
     */
    @SerializedName("is_nri")
    @Expose
    private String isNri;
    /**
     * "Y", "N" or "" on most saved-product paths, fixed "N" for EAHT, the raw row value for C2PP,
     * and the page value on the lead-page path.
     */
    @SerializedName("is_smoker")
    @Expose
    private String isSmoker;
    /**
     * Empty whenever the register button was clicked, because getLeadNumber discards the stored
     * number in that case.
     */
    @SerializedName("lead_number")
    @Expose
    private String leadNumber;
    /**
     * Saved-product paths copy this from the row, except C2PP, which reads it from preferences;
     * the lead-page path always sends "true".
     */
    @SerializedName("ndnc_flag")
    @Expose
    private String ndncFlag;
    /**
     * Carries the object built by one of the generatePlanInfoForLeadGeneration overloads, so its
     * keys differ by product and path.
     */
    @SerializedName("request_data")
    @Expose
    private JsonObject requestData;
    /**
     * Only the lead-page path sets this, through setOccupationType after construction; the
     * constructor has no parameter for it.
     */
    @SerializedName("occupation_type")
    @Expose
    private String occupationType;
    private String journeyType;
    private String sourceCode, agentCode;

    /**
     * Leaves every field null; values then come from the setters or from deserialization.
     */
    public LeadGenerationInputModel()
    {
    }

    /**
     * Copies the arguments one-to-one into the fields. occupationType and journeyType are left
     * null, and callers pass "" rather than null for values they lack.
     */
    public LeadGenerationInputModel(String firstName, String lastName,
                                    String email, String phone,
                                    String dob, String state,
                                    String city, String productCode,
                                    String sumAssured, String premiumPayingTerm,
                                    String gender, String isNri,
                                    String isSmoker, String leadNumber,
                                    String ndncFlag, JsonObject requestData,
                                    String sourceCode, String agentCode
    )
    {
        this.firstName = firstName;
        this.lastName = lastName;
        this.email = email;
        this.phone = phone;
        this.dob = dob;
        this.state = state;
        this.city = city;
        this.productCode = productCode;
        this.sumAssured = sumAssured;
        this.premiumPayingTerm = premiumPayingTerm;
        this.gender = gender;
        this.isNri = isNri;
        this.isSmoker = isSmoker;
        this.leadNumber = leadNumber;
        this.ndncFlag = ndncFlag;
        this.requestData = requestData;
        this.sourceCode = sourceCode;
        this.agentCode = agentCode;
    }

    /**
     * Builds the nested plan JSON for a saved product row by switching on the exact productCode.
     * Each case loads its own row by policyRowId and writes product-specific keys. Every case
     * except C2P3DP breaks to a shared tail, which adds term, frequency, premium and
     * proposer_buying_for_itself from the locals declared below. An unknown code produces only
     * that tail: empty term, frequency and premium, and proposer_buying_for_itself "Yes".
     */
    private static JsonObject generatePlanInfoForLeadGeneration(
            Context context, long policyRowId,String productCode,boolean isPFRReportNotReceivedVisible)
    {
        // Defaults read by the shared tail. premium stays empty except for C2I and C2R.
        // proposer_buying_for_itself stays "Yes" unless a case finds the policy is for someone
        // else.
        String term = "", frequency = "", premium = "", proposer_buying_for_itself = "Yes";
        JsonObject planInformation = new JsonObject();
        JsonObject proposerData, riderHashMap;
        switch (productCode)
        {
            case "C2P3DP":
                C2p3dLeadUserModel manager = C2p3dLeadUserModelManager.load(context,policyRowId);

                // A null lifelong flag counts as unchecked.
                boolean isLifeLongChecked = manager.getIsLifeLongCover() != null ? manager.getIsLifeLongCover() : false;
                // With lifelong cover, the term comes from C2pp3dConstants applied to the age
                // calculated from the stored date of birth, or 40 when no date is stored. Without
                // it, the term is the stored policy term, or "" when that is null. String.valueOf
                // turns the numeric result into text, so both branches add a string property.
                String c2pp3dPolicyTerm = isLifeLongChecked ? String.valueOf(!TextUtils.isEmpty(manager.getDateOfBirth())
                        ? C2pp3dConstants.Companion.determineMaximumPolicyTerm(com.ralnovel.activities.utils.Utilities.calculateAge(manager.getDateOfBirth())) : 40) :
                        manager.getPolicyTerm() != null ? manager.getPolicyTerm() : "";

                // An empty or null stored frequency falls back to "FREQ_1"; otherwise the value is
                // looked up in the frequency code map. A value missing from the map gives null,
                // which Gson's addProperty stores as JSON null.
                String c2pp3dPremiumFrequency = !TextUtils.isEmpty(manager.getPremiumfrequency())
                        ? C2pp3dConstants.Companion.getFREQUENCY_CODE_MAPPER().get(manager.getPremiumfrequency()) : "FREQ_1";
                planInformation.addProperty("term",c2pp3dPolicyTerm);
                planInformation.addProperty("frequency",c2pp3dPremiumFrequency);

                /*LifeLong Options*/
                planInformation.addProperty("isLifeLongSelected",String.valueOf(isLifeLongChecked));
                // lifeLongTerm and lifeLongPPT are written only when lifelong cover is on.
                // lifeLongTerm uses a different constants helper from the term above, fed with the
                // same computed age.
                if (isLifeLongChecked)
                {
                    planInformation.addProperty("lifeLongTerm",String.valueOf(C2pp3dConstants.Companion.determineLifeLongPolicyTerm(com.ralnovel.activities.utils.Utilities.calculateAge(manager.getDateOfBirth()))));
                    planInformation.addProperty("lifeLongPPT",manager.getPremiumPayingTerm());
                }

                /*TopUp Options*/
                boolean isTopUpChecked = (manager.getIsTopUpSelected() != null && manager.getIsTopUpSelected()) ? true : false;
                // With top-up off, topup_percentage falls back to "10", so both top-up keys are
                // always present.
                planInformation.addProperty("topup_flag", isTopUpChecked ? "Y" : "N");
                planInformation.addProperty("topup_percentage", isTopUpChecked ? manager.getTopUpValue() : String.valueOf(10));

                /*set default values fir plan options*/
                JsonObject extraLifeMap = new JsonObject();
                // Each plan-option map starts with defaults keyed through getPlanOptionJsonKey;
                // for example, "Extra Life Income" becomes "extra_life_income". The switch below
                // overwrites only the keys of the selected option. For option "Extra Life" with a
                // stored benefit of "150", accident_death_benefit ends up as
                // {"extra_life":"150","extra_life_income":"100"}.
                extraLifeMap.addProperty(getPlanOptionJsonKey("Extra Life"),"100");
                extraLifeMap.addProperty(getPlanOptionJsonKey("Extra Life Income"),"100");

                JsonObject monthlyIncomeMap = new JsonObject();
                monthlyIncomeMap.addProperty(getPlanOptionJsonKey("Income"),"50000");
                monthlyIncomeMap.addProperty(getPlanOptionJsonKey("Extra Life Income"),"50000");
                monthlyIncomeMap.addProperty(getPlanOptionJsonKey("Income Replacement"),"50000");

                JsonObject increasePercentageMap = new JsonObject();
                increasePercentageMap.addProperty(getPlanOptionJsonKey("Income"),"10");
                increasePercentageMap.addProperty(getPlanOptionJsonKey("Extra Life Income"),"10");
                increasePercentageMap.addProperty(getPlanOptionJsonKey("Income Replacement"),"10");

                // incomeTermMap has no "income_replacement" key, and the Income Replacement case
                // below does not add one.
                JsonObject incomeTermMap = new JsonObject();
                incomeTermMap.addProperty(getPlanOptionJsonKey("Income"),"20");
                incomeTermMap.addProperty(getPlanOptionJsonKey("Extra Life Income"),"20");

                // planOption is captured once and later written as "option" even when it is null;
                // Gson then stores JSON null.
                String planOption = manager.getPlanOption();
                if(manager.getPlanOption() != null)
                {
                    // Options without a case here, such as Life or 3D Life, keep every default and
                    // get no sub_option key.
                    switch (manager.getPlanOption())
                    {
                        case "Income":
                            planInformation.addProperty("sub_option",manager.getSubPlanOption());
                            monthlyIncomeMap.addProperty(getPlanOptionJsonKey("Income"),manager.getMonthlyInocmeAmount());
                            incomeTermMap.addProperty(getPlanOptionJsonKey("Income"),manager.getMonthlyIncomeTerm());

                            // The increase percentage is replaced only for the "Increasing Income"
                            // sub-option, compared without regard to case. Any other sub-option
                            // keeps the default "10" in increase_income_percentage.
                            if (manager.getSubPlanOption() != null && manager.getSubPlanOption().equalsIgnoreCase("Increasing Income"))
                            {
                                increasePercentageMap.addProperty(getPlanOptionJsonKey("Income"),manager.getMonthlyIncomeIncreasingPercentage());
                            }
                            break;

                        case "Extra Life":
                            // Only the extra_life entry changes. The option gets no sub_option and
                            // no income figures, so those maps keep their defaults.
                            extraLifeMap.addProperty(getPlanOptionJsonKey("Extra Life"),manager.getAccidentialBenefitPercent());

                            break;

                        case "Extra Life Income":
                            planInformation.addProperty("sub_option",manager.getSubPlanOption());

                            extraLifeMap.addProperty(getPlanOptionJsonKey("Extra Life Income"),manager.getAccidentialBenefitPercent());
                            monthlyIncomeMap.addProperty(getPlanOptionJsonKey("Extra Life Income"),manager.getMonthlyInocmeAmount());
                            incomeTermMap.addProperty(getPlanOptionJsonKey("Extra Life Income"),manager.getMonthlyIncomeTerm());

                            if (manager.getSubPlanOption() != null && manager.getSubPlanOption().equalsIgnoreCase("Increasing Income"))
                            {
                                increasePercentageMap.addProperty(getPlanOptionJsonKey("Extra Life Income"),manager.getMonthlyIncomeIncreasingPercentage());
                            }
                            break;

                        case "Income Replacement":
                            // This case sets the monthly income and the increase percentage but
                            // not an income term.
                            planInformation.addProperty("sub_option",manager.getSubPlanOption());

                            monthlyIncomeMap.addProperty(getPlanOptionJsonKey("Income Replacement"),manager.getMonthlyInocmeAmount());
                            if (manager.getSubPlanOption() != null && manager.getSubPlanOption().equalsIgnoreCase("Increasing Income"))
                            {
                                increasePercentageMap.addProperty(getPlanOptionJsonKey("Income Replacement"),manager.getMonthlyIncomeIncreasingPercentage());
                            }
                            break;
                    }
                }

                /*put respective plan options*/
                planInformation.addProperty("option",planOption);
                // All four maps are added whatever option was chosen, so the receiver also sees
                // default values for the options that were not selected.
                planInformation.add("accident_death_benefit",extraLifeMap);
                planInformation.add("monthly_income",monthlyIncomeMap);
                planInformation.add("increase_income_percentage",increasePercentageMap);
                planInformation.add("income_term",incomeTermMap);

                /*Combo Options*/
                boolean isComboChecked = manager.getIsComboSelected() != null ? manager.getIsComboSelected() : false;
                planInformation.addProperty("is_combo",String.valueOf(isComboChecked));
                if (isComboChecked)
                {
                    planInformation.addProperty("cc_sum_assured",manager.getComboSumAssured() != null ? manager.getComboSumAssured() : "");
                    planInformation.addProperty("cc_term",manager.getComboPolicyTerm() != null ? manager.getComboPolicyTerm() : "");
                    planInformation.addProperty("cc_options",manager.getComboPlanOption() != null ? manager.getComboPlanOption() : "");
                    // The combo frequency is fixed at "FREQ_1", and the combo premium paying term
                    // reuses the combo policy term.
                    planInformation.addProperty("cc_frequency","FREQ_1");
                    planInformation.addProperty("cc_premium_paying_term",manager.getComboPolicyTerm() != null ? manager.getComboPolicyTerm() : "");
                }

                /*Rider Details*/
                JsonObject riderPlanList = new JsonObject();

                /*is_rider_added*/
                planInformation.addProperty("isCIRiderIncluded",manager.getIsCriticalRiderAdded() != null && manager.getIsCriticalRiderAdded() ? true : false);
                // A rider entry goes into riderPlanList only when its flag is non-null and true.
                // The critical-illness rider reuses its policy term as its premium paying term.
                if (manager.getIsCriticalRiderAdded() != null && manager.getIsCriticalRiderAdded())
                {
                    riderHashMap = new JsonObject();
                    riderHashMap.addProperty("sum_assured",manager.getCriticalSumAssured() != null ? manager.getCriticalSumAssured() : "");
                    riderHashMap.addProperty("term",manager.getCriticalPolicyTerm() != null ? manager.getCriticalPolicyTerm() : "");
                    riderHashMap.addProperty("premium_paying_term",manager.getCriticalPolicyTerm() != null ? manager.getCriticalPolicyTerm() : "");

                    riderPlanList.add("C4CI",riderHashMap);
                }

                planInformation.addProperty("isINADRiderIncluded",manager.getIsDisabilityRiderAdded() != null && manager.getIsDisabilityRiderAdded() ? true : false);
                // Unlike the critical-illness rider, the disability rider keeps its own premium
                // paying term and premium paying term option, each defaulting to "" when null.
                if (manager.getIsDisabilityRiderAdded() != null && manager.getIsDisabilityRiderAdded())
                {
                    riderHashMap = new JsonObject();
                    riderHashMap.addProperty("sum_assured",manager.getDisabilitySumAssured() != null ? manager.getDisabilitySumAssured() : "");
                    riderHashMap.addProperty("term",manager.getDisabilityPolicyTerm() != null ? manager.getDisabilityPolicyTerm() : "");
                    riderHashMap.addProperty("premium_paying_term",
                            manager.getDisabilityPremiumPayingTerm() != null ? manager.getDisabilityPremiumPayingTerm() : "");
                    riderHashMap.addProperty("premium_paying_term_option",
                            manager.getDisabilityPremiumPayingOption() != null ? manager.getDisabilityPremiumPayingOption() : "");

                    riderPlanList.add("INAD",riderHashMap);
                }

                /*Add RidersDetails for All Plan Options*/
                JsonObject planOptionRiderMap = new JsonObject();
                // The same riderPlanList object is placed under all nine plan-option keys, so each
                // key serializes the same rider data. A change made to it after this point would
                // appear under every key.
                planOptionRiderMap.add(getPlanOptionJsonKey("Life"),riderPlanList);
                planOptionRiderMap.add(getPlanOptionJsonKey("Extra Life"),riderPlanList);
                planOptionRiderMap.add(getPlanOptionJsonKey("3D Life"),riderPlanList);
                planOptionRiderMap.add(getPlanOptionJsonKey("Return of Premium"),riderPlanList);
                planOptionRiderMap.add(getPlanOptionJsonKey("Life Long Protection"),riderPlanList);
                planOptionRiderMap.add(getPlanOptionJsonKey("3D Life Long Protection"),riderPlanList);
                planOptionRiderMap.add(getPlanOptionJsonKey("Income"),riderPlanList);
                planOptionRiderMap.add(getPlanOptionJsonKey("Extra Life Income"),riderPlanList);
                planOptionRiderMap.add(getPlanOptionJsonKey("Income Replacement"),riderPlanList);
                planInformation.add("rider",planOptionRiderMap);

                /*is_upsell*/
                boolean isUpsell = manager.getIsUpsell() != null ? manager.getIsUpsell() : false;
                // is_upsell is always written as text. base_plan_data, which repeats the plan
                // option and top-up flag, appears only when upsell is true.
                planInformation.addProperty("is_upsell", String.valueOf(isUpsell));
                if (isUpsell)
                {
                    JsonObject upSellData = new JsonObject();
                    upSellData.addProperty("plan",manager.getPlanOption());
                    upSellData.addProperty("topup_flag", isTopUpChecked ? "Y" : "N");
                    // sub_option goes into base_plan_data only for the three income options,
                    // compared without regard to case; an empty sub-option is sent as "".
                    if (planOption.equalsIgnoreCase("Income") || planOption.equalsIgnoreCase("Extra Life Income") ||
                        planOption.equalsIgnoreCase("Income Replacement"))
                    {
                        upSellData.addProperty("sub_option", !TextUtils.isEmpty(manager.getSubPlanOption()) ? manager.getSubPlanOption() : "");
                    }

                    planInformation.add("base_plan_data", upSellData);
                }

                /*Set Droplink Flags*/
                planInformation.addProperty("is_send_droplink_disabled", isPFRReportNotReceivedVisible ? "true" : "false");
                // Both droplink keys take the same value from isPFRReportNotReceivedVisible. Only
                // the C2P3DP, C2PP and EAHT cases write them.
                planInformation.addProperty("is_generate_quote_enabled", isPFRReportNotReceivedVisible ? "true" : "false");

                // Returning here skips the shared tail, which would otherwise overwrite term and
                // frequency with the empty locals and add premium and proposer_buying_for_itself.
                return planInformation;

            case "C2PP":
                // term and frequency are stored in the locals, not added here, so the shared tail
                // writes them after the break.
                PersonalPolicyDetails personalPolicyDetails = PersonalPolicyDetailsManager.load(context, policyRowId);
                term = personalPolicyDetails.getPolicyTermYrsSection() != null ? personalPolicyDetails.getPolicyTermYrsSection() : "";
                frequency = personalPolicyDetails.getPremiumFrequencyCode() != null ? personalPolicyDetails.getPremiumFrequencyCode() : "";
                String p_option = personalPolicyDetails.getPlan_option();
                // A null plan option leaves out the "option" key. "Income Plus Increasing" is sent
                // as option "Income Plus Option" with sub_option "Increasing Income", and "Income
                // Plus Option" gets sub_option "Level Income". Any other value is passed through
                // with no sub_option.
                if (p_option != null)
                {
                    if (p_option.equalsIgnoreCase("Income Plus Option"))
                    {
                        planInformation.addProperty("option", "Income Plus Option");
                        planInformation.addProperty("sub_option", "Level Income");
                    }
                    else if (p_option.equalsIgnoreCase("Income Plus Increasing"))
                    {
                        planInformation.addProperty("option", "Income Plus Option");
                        planInformation.addProperty("sub_option", "Increasing Income");
                    }
                    else
                    {
                        planInformation.addProperty("option", p_option);
                    }
                }

                planInformation.addProperty("maritalstatus", personalPolicyDetails.getMaritalStatus() != null ? personalPolicyDetails.getMaritalStatus() : "");

                JsonObject add_rider = new JsonObject();
                // C2PP rider entries carry only sum_assured and term, with no premium paying term
                // fields. The rider object is added even when it is empty.
                if (personalPolicyDetails.getIs_critical_rider_added() != null && personalPolicyDetails.getIs_critical_rider_added())
                {
                    riderHashMap = new JsonObject();
                    riderHashMap.addProperty("sum_assured", personalPolicyDetails.getRider_critical_sum_assured() != null ? personalPolicyDetails.getRider_critical_sum_assured() : "");
                    riderHashMap.addProperty("term", personalPolicyDetails.getRider_critical_policyTerm() != null ? personalPolicyDetails.getRider_critical_policyTerm() : "");
                    add_rider.add("C4CI", riderHashMap);
                }
                if (personalPolicyDetails.getIs_disability_rider_added() != null && personalPolicyDetails.getIs_disability_rider_added())
                {
                    riderHashMap = new JsonObject();
                    riderHashMap.addProperty("sum_assured", personalPolicyDetails.getRider_disability_sum_assured() != null ? personalPolicyDetails.getRider_disability_sum_assured() : "");
                    riderHashMap.addProperty("term", personalPolicyDetails.getRider_disability_policyTerm() != null ? personalPolicyDetails.getRider_disability_policyTerm() : "");
                    add_rider.add("INAD", riderHashMap);
                }

                planInformation.add("rider", add_rider);

                //upsell
                boolean is_upsell_combo = personalPolicyDetails.getIs_cc_added() != null ? personalPolicyDetails.getIs_cc_added() : false;
                // is_combo comes from the row's cc flag, with null counting as false.
                // String.valueOf turns the stored combo values into text whatever type the row
                // uses.
                planInformation.addProperty("is_combo", String.valueOf(is_upsell_combo));
                if (is_upsell_combo)
                {
                    planInformation.addProperty("cc_sum_assured", personalPolicyDetails.getCc_sum_assured() != null ? String.valueOf(personalPolicyDetails.getCc_sum_assured()) : "");
                    planInformation.addProperty("cc_term", personalPolicyDetails.getCc_policy_term() != null ? String.valueOf(personalPolicyDetails.getCc_policy_term()) : "");
                    planInformation.addProperty("cc_options", personalPolicyDetails.getCc_plan_option() != null ? personalPolicyDetails.getCc_plan_option() : "");
                }

                /*Set Droplink Flags*/
                planInformation.addProperty("is_send_droplink_disabled", isPFRReportNotReceivedVisible ? "true" : "false");
                planInformation.addProperty("is_generate_quote_enabled", isPFRReportNotReceivedVisible ? "true" : "false");

                // Falls through to the tail with this row's term and frequency, an empty premium,
                // and proposer_buying_for_itself "Yes".
                break;

            case "CC":

                // The CC case writes no droplink flags; the caller also passes false for them on
                // this product.
                CancerCarePolicyDetails cancerCarePolicyDetails = CancerCarePolicyDetailsManager.load(context, policyRowId);

                //policyTermYrsSection

                term = cancerCarePolicyDetails.getPolicyTermYrsSection() != null ?
                        cancerCarePolicyDetails.getPolicyTermYrsSection() : "";
                //premium Freq
                frequency = cancerCarePolicyDetails.getPremiumFrequencyCode() != null
                        ? cancerCarePolicyDetails.getPremiumFrequencyCode() : "";

                planInformation.addProperty("option", cancerCarePolicyDetails.getPlanOption() != null ?
                        cancerCarePolicyDetails.getPlanOption() : "");

                // illustrationFlag is written as it is stored, so a null value becomes JSON null.
                planInformation.addProperty("illustrationFlag",cancerCarePolicyDetails.getIllustrationFlag());

                planInformation.addProperty("maritalstatus", cancerCarePolicyDetails.getMaritalStatus() != null
                        ? cancerCarePolicyDetails.getMaritalStatus() : "");
                planInformation.addProperty("fathernm", cancerCarePolicyDetails.getFathername() != null
                        ? cancerCarePolicyDetails.getFathername() : "");
                planInformation.addProperty("spousenm", cancerCarePolicyDetails.getSpouse_name() != null
                        ? cancerCarePolicyDetails.getSpouse_name() : "");
                planInformation.addProperty("eduqual", cancerCarePolicyDetails.getEducationalqualification() != null
                        ? cancerCarePolicyDetails.getEducationalqualification() : "");

                //proposer's Data
                proposerData = new JsonObject();
                proposerData.addProperty("first_name", cancerCarePolicyDetails.getProposerFirstName() != null ?
                        cancerCarePolicyDetails.getProposerFirstName() : "");
                proposerData.addProperty("last_name", cancerCarePolicyDetails.getProposerLastName() != null
                        ? cancerCarePolicyDetails.getProposerLastName() : "");
                // Gender passes through getUpdatedGender; the other proposer fields default to ""
                // when null.
                proposerData.addProperty("gender", getUpdatedGender(cancerCarePolicyDetails.getProposerGender()));
                proposerData.addProperty("dob", cancerCarePolicyDetails.getProposerDob() != null
                        ? cancerCarePolicyDetails.getProposerDob() : "");
                proposerData.addProperty("email", cancerCarePolicyDetails.getProposerEmail() != null
                        ? cancerCarePolicyDetails.getProposerEmail() : "");
                proposerData.addProperty("phone", cancerCarePolicyDetails.getProposerMobileNumber() != null
                        ? cancerCarePolicyDetails.getProposerMobileNumber() : "");
                // State and city names are turned into codes by StateCityDetailsManager. The city
                // lookup also receives the state, so both must come from the same row.
                proposerData.addProperty("state", StateCityDetailsManager.getStateCode(context, cancerCarePolicyDetails.getProposerState()));
                proposerData.addProperty("city", StateCityDetailsManager.getCityCode(context
                        , cancerCarePolicyDetails.getProposerState()
                        , cancerCarePolicyDetails.getProposerCity()));

                planInformation.add("proposer", proposerData);

                // "No" only when the self flag is present and false; a null flag keeps the default
                // "Yes".
                proposer_buying_for_itself = cancerCarePolicyDetails.getPolicyforself() != null && !cancerCarePolicyDetails.getPolicyforself()
                        ? "No" : "Yes";

                break;

            case "EAHT":
                // EAHT reads its plan values from the life-assured row returned by
                // EHP_PlanDetailsManager.
                EHP_LifeAssuredDetail ehpLifeAssuredDetail = EHP_PlanDetailsManager.load(context, policyRowId);

                term = ehpLifeAssuredDetail.getPolicyTerm() != null ? ehpLifeAssuredDetail.getPolicyTerm() : "";
                // A null frequency gives ""; otherwise the value is mapped through the EAHT
                // frequency map, and a value missing from that map ends up as null.
                frequency = ehpLifeAssuredDetail.getPremiumFrequency() != null
                        ? EAHT_Constants.EAHT_PREMIUM_FREQUENCY_MAP.get(ehpLifeAssuredDetail.getPremiumFrequency()) : "";
                planInformation.addProperty("option", ehpLifeAssuredDetail.getPlanOptions() != null ? ehpLifeAssuredDetail.getPlanOptions() : "");
                proposer_buying_for_itself = ehpLifeAssuredDetail.getIsPolicyForSelf() != null && !ehpLifeAssuredDetail.getIsPolicyForSelf() ? "No" : "Yes";

                proposerData = new JsonObject();
                // Unlike the CC case, these proposer values are not defaulted, so a null field
                // becomes JSON null in the proposer object.
                proposerData.addProperty("first_name", ehpLifeAssuredDetail.getProposerFirstName());
                proposerData.addProperty("last_name", ehpLifeAssuredDetail.getProposerLastName());
                proposerData.addProperty("gender", getUpdatedGender(ehpLifeAssuredDetail.getProposerGender()));
                proposerData.addProperty("dob", ehpLifeAssuredDetail.getProposerDob());
                proposerData.addProperty("email", ehpLifeAssuredDetail.getProposerEmail());
                proposerData.addProperty("phone", ehpLifeAssuredDetail.getProposerMobileNumber());
                proposerData.addProperty("state", StateCityDetailsManager.getStateCode(context, ehpLifeAssuredDetail.getProposerState()));
                proposerData.addProperty("city", StateCityDetailsManager.getCityCode(context,
                        ehpLifeAssuredDetail.getProposerState(), ehpLifeAssuredDetail.getProposerCity()));

                planInformation.add("proposer", proposerData);

                JsonObject eHealthProtectMedicalDetail = new JsonObject();
                // All four medical answers share one value: "No" when the medical-question flag is
                // true, otherwise "".
                String responseValue = ehpLifeAssuredDetail.getIsMedicalQuestionAnswered() != null &&
                        ehpLifeAssuredDetail.getIsMedicalQuestionAnswered() ? "No" : "";
                eHealthProtectMedicalDetail.addProperty("medicalq1", responseValue);
                eHealthProtectMedicalDetail.addProperty("medicalq2", responseValue);
                eHealthProtectMedicalDetail.addProperty("medicalq3", responseValue);
                eHealthProtectMedicalDetail.addProperty("medicalq4", responseValue);

                /*Set Droplink Flags*/
                planInformation.addProperty("is_send_droplink_disabled", isPFRReportNotReceivedVisible ? "true" : "false");
                planInformation.addProperty("is_generate_quote_enabled", isPFRReportNotReceivedVisible ? "true" : "false");

                planInformation.add("medical_details", eHealthProtectMedicalDetail);

                break;

            case "C2I":

                // C2I fills premium as well as term and frequency, and the shared tail writes all
                // three.
                C2I_PolicyPersonalDetails personalDetails = C2I_PolicyPersonalDetailsManager.load(context, policyRowId);
                term = personalDetails.getInvestmentTerm() != null ? personalDetails.getInvestmentTerm().toString() : "";

                if (personalDetails.getInvestmentFreq() != null)
                {
                    // "Single", compared without regard to case, always gives "FREQ_5"; other
                    // values go through the C2I frequency map. A null frequency leaves the default
                    // "".
                    if (personalDetails.getInvestmentFreq().equalsIgnoreCase("Single"))
                    {
                        frequency = "FREQ_5";
                    }
                    else
                    {
                        frequency = C2IConstants.C2I_PREMIUM_FREQUENCY_HASH_MAP.get(personalDetails.getInvestmentFreq());
                    }
                }

                premium = personalDetails.getInvestmentAmount() != null ? personalDetails.getInvestmentAmount().toString() : "";

                String stepTakenWhenInvestmentGoesDown = personalDetails.getStepTakenWhenInvestmentGoesDown() != null ?
                        personalDetails.getStepTakenWhenInvestmentGoesDown() : "";

                String careAbout = personalDetails.getCareAbout() != null ? personalDetails.getCareAbout() : "";

                String investFor = "";
                // "myself", compared without regard to case, keeps "Yes" and an empty invest_for.
                // Any other non-null value sets "No" and sends that value as invest_for. A null
                // value keeps "Yes" and "".
                if (personalDetails.getPlanFor() != null)
                {
                    if (personalDetails.getPlanFor().equalsIgnoreCase("myself"))
                    {
                        proposer_buying_for_itself = "Yes";
                    }
                    else
                    {
                        proposer_buying_for_itself = "No";
                        investFor = personalDetails.getPlanFor() != null ? personalDetails.getPlanFor() : "";
                    }
                }

                planInformation.addProperty("risk_tol_1", careAbout);
                planInformation.addProperty("risk_tol_2", stepTakenWhenInvestmentGoesDown);
                planInformation.addProperty("invest_for", investFor);

                proposerData = new JsonObject();
                proposerData.addProperty("first_name", personalDetails.getProposerFirstName());
                proposerData.addProperty("last_name", personalDetails.getProposerLastName());
                proposerData.addProperty("gender", getUpdatedGender(personalDetails.getProposerGender()));
                proposerData.addProperty("dob", personalDetails.getProposerDOB());
                proposerData.addProperty("email", personalDetails.getProposerEmail());
                proposerData.addProperty("phone", personalDetails.getProposerMobile());
                proposerData.addProperty("state", StateCityDetailsManager.getStateCode(context, personalDetails.getProposerState()));
                proposerData.addProperty("city", StateCityDetailsManager.getCityCode(context,
                        personalDetails.getProposerState(), personalDetails.getProposerCity()));

                // The fund allocation added next is built by the formbuilder Utilities from the
                // same loaded row.
                planInformation.add("proposer", proposerData);

                //Fund Allocation
                planInformation.add("fund", Utilities.generateFundAllocationJson(personalDetails));

                break;

            case "C2R":
                // C2R adds no proposer object, and only term, frequency, premium, retirement age
                // and the investment-flow flag describe the plan.
                C2R_PolicyPersonalDetails c2rPolicyPersonalDetails = C2R_PolicyPersonalDetailsManager.load(context, policyRowId);

                term = c2rPolicyPersonalDetails.getPolicyTermYear() != null ? c2rPolicyPersonalDetails.getPolicyTermYear() : "";
                frequency = c2rPolicyPersonalDetails.getInvestFrequency() != null
                        ? C2RConstants.C2R_PREMIUM_FREQUENCY_MAP.get(c2rPolicyPersonalDetails.getInvestFrequency()) : "";
                premium = c2rPolicyPersonalDetails.getInvestAmount() != null ? c2rPolicyPersonalDetails.getInvestAmount() : "";

                String ageOfRetire = c2rPolicyPersonalDetails.getRetirementAge() != null ? c2rPolicyPersonalDetails.getRetirementAge() : "";
                boolean isInvest = c2rPolicyPersonalDetails.getIsInvest();

                planInformation.addProperty("age_of_retire", ageOfRetire);
                // is_from_investment_flow is written as text, "true" or "false", taken from the
                // row's invest flag.
                planInformation.addProperty("is_from_investment_flow", isInvest ? "true" : "false");
                break;

            // Unknown codes add nothing here, so the result holds only the tail keys with their
            // defaults.
            default:
                break;
        }

        // The shared tail for every case that breaks instead of returning.
        planInformation.addProperty("term", term);
        planInformation.addProperty("frequency", frequency);
        planInformation.addProperty("premium", premium);
        planInformation.addProperty("proposer_buying_for_itself", proposer_buying_for_itself);

        return planInformation;
    }
    /**
     * Builds the plan JSON for the lead-page path from a LeadPageDataForOtherProduct instead of a
     * database row. No row is loaded and no droplink flags are set; send_lead_to_tebt is always
     * "false".
     */
    private static JsonObject generatePlanInfoForLeadGeneration(Context context, LeadPageDataForOtherProduct leadPageDataForOtherProduct)
    {
        JsonObject planInformation = new JsonObject();
        JsonObject proposer = new JsonObject();
        // leadGenerationData is added only when there are extra values, and each entry is copied
        // as a string property. For example, {"k":"v"} becomes "leadGenerationData":{"k":"v"}.
        if (leadPageDataForOtherProduct.getExtraValues().size() > 0)
        {
            JsonObject leadData = new JsonObject();
            for (Map.Entry<String, String> entry : leadPageDataForOtherProduct.getExtraValues().entrySet())
            {
                leadData.addProperty(entry.getKey(), entry.getValue());
            }
            planInformation.add("leadGenerationData", leadData);
        }
        // The proposer here carries no email, state or city, unlike the saved-product cases.
        proposer.addProperty("first_name",leadPageDataForOtherProduct.getProposerFirstName());
        proposer.addProperty("last_name",leadPageDataForOtherProduct.getProposerLastName());
        proposer.addProperty("gender",getUpdatedGender(leadPageDataForOtherProduct.getProposerGender()));
        proposer.addProperty("dob",leadPageDataForOtherProduct.getProposerDob());
        proposer.addProperty("phone",leadPageDataForOtherProduct.getProposerPhone());

        // Joint life is detected by "Yes", compared without regard to case. Only then are
        // is_joint_life "Y" and a joint_life object added; otherwise both keys are absent.
        if (leadPageDataForOtherProduct.isJointLife().equalsIgnoreCase("Yes")) {
            planInformation.addProperty("is_joint_life", "Y");
            JsonObject jointLifeJasonObj = new JsonObject();
            jointLifeJasonObj.addProperty("first_name",leadPageDataForOtherProduct.getJointFirstName());
            jointLifeJasonObj.addProperty("last_name",leadPageDataForOtherProduct.getJointLastName());
            jointLifeJasonObj.addProperty("gender",getUpdatedGender(leadPageDataForOtherProduct.getJointGender()));
            jointLifeJasonObj.addProperty("dob",leadPageDataForOtherProduct.getJointDob());
            planInformation.add("joint_life", jointLifeJasonObj);
        }
        planInformation.add("proposer", proposer);
        // Passed through as the page object returns it, not normalised to "Yes" or "No".
        planInformation.addProperty("proposer_buying_for_itself", leadPageDataForOtherProduct.isForYourSelf());
        planInformation.addProperty("send_lead_to_tebt", "false");
        return planInformation;
    }

    /**
     * Entry point. A non-null leadPageData takes priority over productCode. Otherwise the branch
     * is chosen by productCode, compared without regard to case, and that product's row is loaded
     * by policyRowId. The plan JSON is built by switching on the exact productCode, so it must
     * arrive in the upper-case form used there for plan fields to be filled. Returns null when
     * leadPageData is null and no product branch matches.
     */
    public static LeadGenerationInputModel getLeadGenerationInputModel(Context context
            , Long policyRowId, String productCode
            , LeadPageDataForOtherProduct leadPageData, boolean hasClickedRegisterNWSAIButton
            , boolean isPFRReportNotReceivedVisible)
    {
        // Defaults for the lead-page path, which has no sum assured or premium paying term; each
        // product branch overwrites them.
        String leadNumber = "", userSum_assured = "", userPPT = "";
        String userGender = null, userIsNri = null, userISSmoker = null;
        if (leadPageData!=null){
            userGender = getUpdatedGender(leadPageData.getGender());
            userIsNri = leadPageData.is_nri();
            userISSmoker =leadPageData.is_smoker();
            leadNumber = getLeadNumber(leadPageData.getLead_number(), hasClickedRegisterNWSAIButton);
            // On the lead-page path, state, city, sum assured, premium paying term, source code
            // and agent code are sent as "", and the NDNC flag is always "true". productCode is
            // the argument itself, not a preference value.
            LeadGenerationInputModel leadGenerationInputModel = new LeadGenerationInputModel(leadPageData.getFirst_name(), leadPageData.getLast_name()
                    , leadPageData.getEmail(), leadPageData.getPhone(), leadPageData.getDob(), ""
                    , "", productCode, ""
                    , ""
                    , userGender, userIsNri, userISSmoker, leadNumber, "true", generatePlanInfoForLeadGeneration(context, leadPageData), "", "");
            // Occupation type is set only on this path, through the setter after construction.
            leadGenerationInputModel.setOccupationType(leadPageData.getOccupation());
            return leadGenerationInputModel;
        }
        else if (productCode.equalsIgnoreCase("C2PP"))
        {
            // The C2PP branch derives the premium paying term from the policy term; other products
            // read it straight from the row.
            PersonalPolicyDetails personalPolicyDetails = PersonalPolicyDetailsManager.load(context, policyRowId);

            // Each branch runs the stored lead number through getLeadNumber, so a click on the
            // register button always sends an empty lead number.
            leadNumber = getLeadNumber(personalPolicyDetails.getLeadNumber(), hasClickedRegisterNWSAIButton);
            String sourceCode = personalPolicyDetails.getSourceCode() != null ? personalPolicyDetails.getSourceCode() : "";
            String agentCode = personalPolicyDetails.getAgentCode() != null ? personalPolicyDetails.getAgentCode()
                    : "";

            // Unlike the other branches, the sum assured is turned into text with toString and has
            // no "" fallback.
            userSum_assured = personalPolicyDetails.getSumAssuredAmount().toString();

            userPPT = personalPolicyDetails.getPolicyTermYrsSection() != null ? personalPolicyDetails.getPolicyTermYrsSection() : "";

            // The premium section code selects the premium paying term. Code 0 keeps the policy
            // term, code 1 subtracts 5, code 2 sends "1", and any other code sends "". For
            // example, term "20" with code 1 gives "15". Code 1 parses the term as an integer, so
            // it needs a numeric term.
            switch (personalPolicyDetails.getPolicyTermPremiumSection())
            {
                case 0:
                    break;
                case 1:
                    userPPT = String.valueOf(Integer.valueOf(userPPT) - 5);
                    break;
                case 2:
                    userPPT = "1";
                    break;
                default:
                    userPPT = "";
                    break;
            }


            userGender = getUpdatedGender(personalPolicyDetails.getGender());

            // C2PP sends the smoker value as stored, without getUpdatedSmoker, while NRI is
            // normalised to "Y", "N" or "".
            userISSmoker = personalPolicyDetails.getSmoker();
            userIsNri = getUpdatedNri(personalPolicyDetails.getNriFlag());

            // Both lookups use the row's state name, and the city code also depends on it.
            String state = StateCityDetailsManager.getStateCode(context, personalPolicyDetails.getState());
            String city = StateCityDetailsManager.getCityCode(context, personalPolicyDetails.getState(), personalPolicyDetails.getCity());

            // The product code sent is the one stored in preferences under "C2PP", not the
            // productCode argument. The C2PP row keeps no NDNC flag, so that too comes from preferences.
            return new LeadGenerationInputModel(
                    personalPolicyDetails.getFirstName()
                    , personalPolicyDetails.getLastName()
                    , personalPolicyDetails.getEmail()
                    , personalPolicyDetails.getMobileNumber()
                    , personalPolicyDetails.getDateOfBirth()
                    , state, city
                    , SharedPreferenceUtils.getInstance(context).getProductCode("C2PP")
                    , userSum_assured, userPPT
                    , userGender, userIsNri, userISSmoker
                    , leadNumber, SharedPreferenceUtils.getInstance(context).getNdncFlag()
                    , generatePlanInfoForLeadGeneration(context, policyRowId, productCode, isPFRReportNotReceivedVisible), sourceCode
                    , agentCode
            );
        }
        else if (productCode.equalsIgnoreCase("CC"))
        {
           // The CC branch passes false for the droplink argument, and its NDNC flag comes from
           // the row.
           CancerCarePolicyDetails cancerCarePolicyDetails = CancerCarePolicyDetailsManager.load(context,policyRowId);

           leadNumber = getLeadNumber(cancerCarePolicyDetails.getLeadNumber(),hasClickedRegisterNWSAIButton);
           String sourceCode = cancerCarePolicyDetails.getSourceCode() != null ? cancerCarePolicyDetails.getSourceCode() : "";
           String agentCode = cancerCarePolicyDetails.getAgentCode() != null ? cancerCarePolicyDetails.getAgentCode() : "";
           userSum_assured = cancerCarePolicyDetails.getSumAssuredAmount() != null ?
                   cancerCarePolicyDetails.getSumAssuredAmount() :"";
            userPPT = cancerCarePolicyDetails.getPolicyTermYrsSection() != null ?
                    cancerCarePolicyDetails.getPolicyTermYrsSection() : "";

            userGender = getUpdatedGender(cancerCarePolicyDetails.getGender());

            // Smoker and NRI are Boolean flags on this row, turned into "Y", "N" or "" by the
            // helpers.
            userISSmoker = getUpdatedSmoker(cancerCarePolicyDetails.getSmokerFlag());
            userIsNri = getUpdatedNri(cancerCarePolicyDetails.getNri());

            String state = StateCityDetailsManager.getStateCode(context , cancerCarePolicyDetails.getState());
            String city = StateCityDetailsManager.getCityCode(context , cancerCarePolicyDetails.getState()
                    ,cancerCarePolicyDetails.getCity());

            return new LeadGenerationInputModel(cancerCarePolicyDetails.getFirstName()
                    , cancerCarePolicyDetails.getLastName()
                    , cancerCarePolicyDetails.getEmail()
                    , cancerCarePolicyDetails.getMobileNumber()
                    , cancerCarePolicyDetails.getDateOfBirth()
                    ,state,city
                    , SharedPreferenceUtils.getInstance(context).getProductCode("CC")
                    , userSum_assured,userPPT,userGender,userIsNri,userISSmoker,leadNumber
                    , cancerCarePolicyDetails.getNdncFlag()
                    , generatePlanInfoForLeadGeneration(context, policyRowId, productCode,false), sourceCode, agentCode);
        }

        else if (productCode.equalsIgnoreCase("EAHT"))
        {
            // For EAHT, the sum assured sent is the row's investment amount, and the smoker value
            // is fixed at "N".
            EHP_LifeAssuredDetail ehpLifeAssuredDetail = EHP_PlanDetailsManager.load(context, policyRowId);
            leadNumber = getLeadNumber(ehpLifeAssuredDetail.getLeadNumber(), hasClickedRegisterNWSAIButton);
            String sourceCode = ehpLifeAssuredDetail.getSourceCode() != null ? ehpLifeAssuredDetail.getSourceCode() : "";
            String agentCode = ehpLifeAssuredDetail.getAgentCode() != null ? ehpLifeAssuredDetail.getAgentCode() : "";
            userSum_assured = ehpLifeAssuredDetail.getInvestmentAmount() != null ? ehpLifeAssuredDetail.getInvestmentAmount() : "";
            userPPT = ehpLifeAssuredDetail.getPremiumPayingTerm() != null ? ehpLifeAssuredDetail.getPremiumPayingTerm() : "";
            userGender = getUpdatedGender(ehpLifeAssuredDetail.getGender());
            userIsNri = getUpdatedNri(ehpLifeAssuredDetail.getIsNri());
            userISSmoker = "N";

            String state = StateCityDetailsManager.getStateCode(context , ehpLifeAssuredDetail.getState());
            String city = StateCityDetailsManager.getCityCode(context , ehpLifeAssuredDetail.getState()
                    ,ehpLifeAssuredDetail.getCity());

            return new LeadGenerationInputModel(ehpLifeAssuredDetail.getFirstName(), ehpLifeAssuredDetail.getLastName()
                    , ehpLifeAssuredDetail.getEmail(), ehpLifeAssuredDetail.getMobileNumber()
                    , ehpLifeAssuredDetail.getDob(), state,city
                    , SharedPreferenceUtils.getInstance(context).getProductCode("EAHT")
                    , userSum_assured,userPPT,userGender,userIsNri,userISSmoker,leadNumber
                    , ehpLifeAssuredDetail.getNdncFlag()
                    , generatePlanInfoForLeadGeneration(context, policyRowId, productCode, isPFRReportNotReceivedVisible), sourceCode, agentCode);
        }

        else if (productCode.equalsIgnoreCase("C2I"))
        {
            // For C2I, the smoker value is always "", and the premium paying term is turned into
            // text with toString when present.
            C2I_PolicyPersonalDetails c2i_policyPersonalDetails = C2I_PolicyPersonalDetailsManager.load(context, policyRowId);
            leadNumber = getLeadNumber(c2i_policyPersonalDetails.getLeadNumber(), hasClickedRegisterNWSAIButton);
            String sourceCode = c2i_policyPersonalDetails.getSourceCode() != null ? c2i_policyPersonalDetails.getSourceCode() : "";
            String agentCode = c2i_policyPersonalDetails.getAgentCode() != null ? c2i_policyPersonalDetails.getAgentCode() : "";
            userSum_assured = c2i_policyPersonalDetails.getSumAssured() != null ? c2i_policyPersonalDetails.getSumAssured() : "";
            userPPT = c2i_policyPersonalDetails.getPremiumPayingTerm() != null ? c2i_policyPersonalDetails.getPremiumPayingTerm().toString() : "";
            userGender = getUpdatedGender(c2i_policyPersonalDetails.getGender());
            userIsNri = getUpdatedNri(c2i_policyPersonalDetails.getNriFlag());
            userISSmoker = "";

            String state = StateCityDetailsManager.getStateCode(context , c2i_policyPersonalDetails.getState());
            String city = StateCityDetailsManager.getCityCode(context , c2i_policyPersonalDetails.getState()
                    , c2i_policyPersonalDetails.getCity());

            return new LeadGenerationInputModel(c2i_policyPersonalDetails.getFirstName(), c2i_policyPersonalDetails.getLastName()
                    , c2i_policyPersonalDetails.getEmail(), c2i_policyPersonalDetails.getMobile()
                    , c2i_policyPersonalDetails.getDob(), state,city
                    , SharedPreferenceUtils.getInstance(context).getProductCode("C2I")
                    , userSum_assured,userPPT,userGender,userIsNri,userISSmoker,leadNumber
                    , c2i_policyPersonalDetails.getNdncFlag()
                    , generatePlanInfoForLeadGeneration(context, policyRowId, productCode,false), sourceCode, agentCode);
        }

        else if (productCode.equalsIgnoreCase("C2R"))
        {
            // For C2R, the sum assured sent is the retirement corpus amount, and the smoker value
            // is always "".
            C2R_PolicyPersonalDetails c2r_policyPersonalDetails = C2R_PolicyPersonalDetailsManager.load(context, policyRowId);
            leadNumber = getLeadNumber(c2r_policyPersonalDetails.getLeadNumber(), hasClickedRegisterNWSAIButton);
            String sourceCode = c2r_policyPersonalDetails.getSourceCode() != null ? c2r_policyPersonalDetails.getSourceCode() : "";
            String agentCode = c2r_policyPersonalDetails.getAgentCode() != null ? c2r_policyPersonalDetails.getAgentCode() : "";
            userSum_assured = c2r_policyPersonalDetails.getRetirementCorpusAmount() != null ? c2r_policyPersonalDetails.getRetirementCorpusAmount() : "";
            userPPT = c2r_policyPersonalDetails.getPremiumPayingTerm() != null ? c2r_policyPersonalDetails.getPremiumPayingTerm() : "";
            userGender = getUpdatedGender(c2r_policyPersonalDetails.getGender());
            // Boolean.parseBoolean returns true only for "true" in any case, and false for
            // anything else including null. The NRI value here is therefore always "Y" or "N",
            // never "".
            userIsNri = getUpdatedNri(Boolean.parseBoolean(c2r_policyPersonalDetails.getNriStatus()));
            userISSmoker = "";

            String state = StateCityDetailsManager.getStateCode(context , c2r_policyPersonalDetails.getState());
            String city = StateCityDetailsManager.getCityCode(context , c2r_policyPersonalDetails.getState()
                    , c2r_policyPersonalDetails.getCity());

            return new LeadGenerationInputModel(c2r_policyPersonalDetails.getFirstName(), c2r_policyPersonalDetails.getLastName()
                    , c2r_policyPersonalDetails.getEmail(), c2r_policyPersonalDetails.getMobileNumber()
                    , c2r_policyPersonalDetails.getDob(), state,city
                    , SharedPreferenceUtils.getInstance(context).getProductCode("C2R")
                    , userSum_assured,userPPT,userGender,userIsNri,userISSmoker,leadNumber
                    , c2r_policyPersonalDetails.getNdncFlag()
                    , generatePlanInfoForLeadGeneration(context, policyRowId, productCode,false), sourceCode, agentCode);
        }

        else if (productCode.equalsIgnoreCase("C2P3DP"))
        {
            // The C2P3DP branch passes the sum assured and premium paying term as stored, with no
            // "" fallback, so null values reach the model as null.
            C2p3dLeadUserModel c2p3dLeadUserModel = C2p3dLeadUserModelManager.load(context, policyRowId);
            leadNumber = getLeadNumber(c2p3dLeadUserModel.getLeadNumber(), hasClickedRegisterNWSAIButton);
            String sourceCode = c2p3dLeadUserModel.getSourceCode() != null ? c2p3dLeadUserModel.getSourceCode() : "";
            String agentCode = c2p3dLeadUserModel.getAgentCode() != null ? c2p3dLeadUserModel.getAgentCode() : "";
            userSum_assured = c2p3dLeadUserModel.getSumAssuredAmount();
            userPPT = c2p3dLeadUserModel.getPremiumPayingTerm();
            userGender = getUpdatedGender(c2p3dLeadUserModel.getGender());
            userISSmoker = getUpdatedSmoker(c2p3dLeadUserModel.getSmoker());
            userIsNri = getUpdatedNri(c2p3dLeadUserModel.getNriFlag());

            String state = StateCityDetailsManager.getStateCode(context , c2p3dLeadUserModel.getState());
            String city = StateCityDetailsManager.getCityCode(context , c2p3dLeadUserModel.getState()
                    , c2p3dLeadUserModel.getCity());

            return new LeadGenerationInputModel(c2p3dLeadUserModel.getFirstName(), c2p3dLeadUserModel.getLastName()
                    , c2p3dLeadUserModel.getEmail(), c2p3dLeadUserModel.getMobileNumber()
                    , c2p3dLeadUserModel.getDateOfBirth(), state,city
                    , SharedPreferenceUtils.getInstance(context).getProductCode("C2P3DP")
                    , userSum_assured,userPPT,userGender,userIsNri,userISSmoker,leadNumber
                    , c2p3dLeadUserModel.getNdncFlag()
                    , generatePlanInfoForLeadGeneration(context, policyRowId, productCode, isPFRReportNotReceivedVisible), sourceCode, agentCode);
        }

        // Reached only when leadPageData is null and productCode matches none of the six codes.
        return null;
    }

    /**
     * A click on the register button always yields "". Otherwise the stored number is returned,
     * with null or empty giving "".
     */
    private static String getLeadNumber(String LeadNumber, boolean hasClickedRegisterNWSAIButton)
    {
        if (hasClickedRegisterNWSAIButton)
            return "";
        else
            return LeadNumber != null && !LeadNumber.isEmpty() ? LeadNumber : "";
    }

    /**
     * Lower-cases the option name and turns each space into an underscore; for example, "3D Life
     * Long Protection" becomes "3d_life_long_protection". Null or empty input gives "". The C2P3DP
     * plan JSON uses this for every plan-option key.
     */
    public static String getPlanOptionJsonKey(String optionName)
    {
        String response = "";
        if (!TextUtils.isEmpty(optionName))
        {
            response = optionName.toLowerCase().replace(" ", "_");
        }
        return response;
    }

    /**
     * Matches without regard to case: "M" or "MALE" becomes "GEN_M", and "F" or "FEMALE" becomes
     * "GEN_F". Null gives "", and any other value, such as "GEN_M" itself, is returned unchanged.
     */
    private static String getUpdatedGender(String gender)
    {
        if (gender == null)
            return "";

        if (gender.equalsIgnoreCase("M") || gender.equalsIgnoreCase("MALE"))
            return "GEN_M";
        else if (gender.equalsIgnoreCase("F") || gender.equalsIgnoreCase("FEMALE"))
            return "GEN_F";
        else
            return gender;
    }

    /**
     * Turns a Boolean NRI flag into "Y" or "N", with null giving "" so a missing flag is sent as
     * an empty string.
     */
    private static String getUpdatedNri(Boolean nriFlag)
    {
        if (nriFlag == null)
            return "";

        return nriFlag ? "Y" : "N";
    }

    /**
     * Same mapping as getUpdatedNri, for the smoker flag.
     */
    private static String getUpdatedSmoker(Boolean smokerFlag)
    {
        if (smokerFlag == null)
            return "";

        return smokerFlag ? "Y" : "N";
    }

    /**
     * Reports whether edited lead details differ from the stored row. It returns true only when
     * all three new values pass validation and at least one of them differs from the stored value,
     * compared without regard to case. Rows are loaded with loadByRowId, not with the load used by
     * the builders above.
     */
    public static boolean isNewLeadDataCaptured(Context context,String productCode,
                                                Long policyRowId,String updatedFirstName,
                                                String updatedPhoneNumber,String updatedEmail)
    {
        boolean isLeadDataChanged = false;
        String dbFirstName = "", dbPhoneNumber = "", dbEmail = "";

        // Only five product codes are handled here. For any other code, such as C2P3DP, the stored
        // values stay "", so any valid input counts as a change.
        switch (productCode)
        {
            case "C2PP":
                PersonalPolicyDetails personalPolicyDetails = PersonalPolicyDetailsManager.loadByRowId(context, policyRowId);
                dbFirstName = personalPolicyDetails.getFirstName() != null ? personalPolicyDetails.getFirstName() : "";
                dbPhoneNumber = personalPolicyDetails.getMobileNumber() != null ? personalPolicyDetails.getMobileNumber() : "";
                dbEmail = personalPolicyDetails.getEmail() != null ? personalPolicyDetails.getEmail() : "";
                break;

            case "CC":
                CancerCarePolicyDetails cancerCarePolicyDetails = CancerCarePolicyDetailsManager.loadByRowId(context,policyRowId);
                dbFirstName = cancerCarePolicyDetails.getFirstName() != null ? cancerCarePolicyDetails.getFirstName() : "";
                dbPhoneNumber = cancerCarePolicyDetails.getMobileNumber() != null ? cancerCarePolicyDetails.getMobileNumber() : "";
                dbEmail = cancerCarePolicyDetails.getEmail() != null ? cancerCarePolicyDetails.getEmail() : "";
                break;

            case "EAHT":
                EHP_LifeAssuredDetail ehpLifeAssuredDetail = EHP_PlanDetailsManager.loadByRowId(context,policyRowId);
                dbFirstName = ehpLifeAssuredDetail.getFirstName() != null ? ehpLifeAssuredDetail.getFirstName() : "";
                dbPhoneNumber = ehpLifeAssuredDetail.getMobileNumber() != null ? ehpLifeAssuredDetail.getMobileNumber() : "";
                dbEmail = ehpLifeAssuredDetail.getEmail() != null ? ehpLifeAssuredDetail.getEmail() : "";
                break;

            case "C2I":
                C2I_PolicyPersonalDetails c2i_policyPersonalDetails = C2I_PolicyPersonalDetailsManager.loadByRowId(context, policyRowId);
                dbFirstName = c2i_policyPersonalDetails.getFirstName() != null ? c2i_policyPersonalDetails.getFirstName() : "";
                dbPhoneNumber = c2i_policyPersonalDetails.getMobile() != null ? c2i_policyPersonalDetails.getMobile() : "";
                dbEmail = c2i_policyPersonalDetails.getEmail() != null ? c2i_policyPersonalDetails.getEmail() : "";
                break;

            case "C2R":
                C2R_PolicyPersonalDetails c2r_policyPersonalDetails = C2R_PolicyPersonalDetailsManager.loadByRowId(context, policyRowId);
                dbFirstName = c2r_policyPersonalDetails.getFirstName() != null ? c2r_policyPersonalDetails.getFirstName() : "";
                dbPhoneNumber = c2r_policyPersonalDetails.getMobileNumber() != null ? c2r_policyPersonalDetails.getMobileNumber() : "";
                dbEmail = c2r_policyPersonalDetails.getEmail() != null ? c2r_policyPersonalDetails.getEmail() : "";
                break;
        }

        boolean isValid;
        // Each validator gets true as its second argument. One failing value makes the result
        // false whatever the differences.
        isValid = com.ralnovel.activities.utils.Utilities.validateFirstName(updatedFirstName,true) &&
                   com.ralnovel.activities.utils.Utilities.validateMobile(updatedPhoneNumber,true) &&
                    com.ralnovel.activities.utils.Utilities.validateEmail(updatedEmail, true);

        if (isValid)
        {
            // Case is ignored in all three comparisons. For example, an email changed only from
            // upper to lower case is not a change, while a different phone number is.
            if (!updatedFirstName.equalsIgnoreCase(dbFirstName)
                    || !updatedPhoneNumber.equalsIgnoreCase(dbPhoneNumber)
                    || !updatedEmail.equalsIgnoreCase(dbEmail))
            {
                isLeadDataChanged = true;
            }
        }
        return isLeadDataChanged;
    }

    public String getAgentCode()
    {
        return agentCode;
    }

    public String getCity()
    {
        return city;
    }

    public String getDob()
    {
        return dob;
    }

    public String getEmail()
    {
        return email;
    }

    public String getFirstName()
    {
        return firstName;
    }

    public String getGender()
    {
        return gender;
    }

    public String getIsNri()
    {
        return isNri;
    }

    public String getIsSmoker()
    {
        return isSmoker;
    }

    /**
     * journeyType is read and written only through this getter and setJorneyType; no builder in
     * this class sets it.
     */
    public String getJorneyType()
    {
        return journeyType;
    }

    public String getLastName()
    {
        return lastName;
    }

    public String getLeadNumber()
    {
        return leadNumber;
    }

    public String getNdncFlag()
    {
        return ndncFlag;
    }

    public String getOccupationType()
    {
        return occupationType;
    }

    public String getPhone()
    {
        return phone;
    }

    public String getPremiumPayingTerm()
    {
        return premiumPayingTerm;
    }

    public String getProductCode()
    {
        return productCode;
    }

    public JsonObject getRequestData()
    {
        return requestData;
    }

    public String getSourceCode()
    {
        return sourceCode;
    }

    public String getState()
    {
        return state;
    }

    public String getSumAssured()
    {
        return sumAssured;
    }

    public void setAgentCode(String agentCode)
    {
        this.agentCode = agentCode;
    }

    public void setCity(String city)
    {
        this.city = city;
    }

    public void setDob(String dob)
    {
        this.dob = dob;
    }

    public void setEmail(String email)
    {
        this.email = email;
    }

    public void setFirstName(String firstName)
    {
        this.firstName = firstName;
    }

    public void setGender(String gender)
    {
        this.gender = gender;
    }

    public void setIsNri(String isNri)
    {
        this.isNri = isNri;
    }

    public void setIsSmoker(String isSmoker)
    {
        this.isSmoker = isSmoker;
    }

    public void setJorneyType(String jorneyType)
    {
        journeyType = jorneyType;
    }

    public void setLastName(String lastName)
    {
        this.lastName = lastName;
    }

    public void setLeadNumber(String leadNumber)
    {
        this.leadNumber = leadNumber;
    }

    public void setNdncFlag(String ndncFlag)
    {
        this.ndncFlag = ndncFlag;
    }

    public void setOccupationType(String occupationType)
    {
        this.occupationType = occupationType;
    }

    public void setPhone(String phone)
    {
        this.phone = phone;
    }

    public void setPremiumPayingTerm(String premiumPayingTerm)
    {
        this.premiumPayingTerm = premiumPayingTerm;
    }

    public void setProductCode(String productCode)
    {
        this.productCode = productCode;
    }

    /**
     * Replaces the whole plan JSON. No copy is made, so later changes to the passed object show
     * through getRequestData.
     */
    public void setRequestData(JsonObject requestData)
    {
        this.requestData = requestData;
    }

    public void setSourceCode(String sourceCode)
    {
        this.sourceCode = sourceCode;
    }

    public void setState(String state)
    {
        this.state = state;
    }

    public void setSumAssured(String sumAssured)
    {
        this.sumAssured = sumAssured;
    }

    @Override
    public String toString()
    {
        // Prints the serialized fields other than occupationType. sourceCode, agentCode and
        // journeyType are left out too, and requestData is printed through JsonObject's own
        // toString.
        return "LeadGenerationInputModel{" +
                "firstName='" + firstName + '\'' +
                ", lastName='" + lastName + '\'' +
                ", email='" + email + '\'' +
                ", phone='" + phone + '\'' +
                ", dob='" + dob + '\'' +
                ", state='" + state + '\'' +
                ", city='" + city + '\'' +
                ", productCode='" + productCode + '\'' +
                ", sumAssured='" + sumAssured + '\'' +
                ", premiumPayingTerm='" + premiumPayingTerm + '\'' +
                ", gender='" + gender + '\'' +
                ", isNri='" + isNri + '\'' +
                ", isSmoker='" + isSmoker + '\'' +
                ", leadNumber='" + leadNumber + '\'' +
                ", ndncFlag='" + ndncFlag + '\'' +
                ", requestData=" + requestData +
                '}';
    }
}
