/*
 * Merges application records downloaded from a server into local storage so that unfinished forms
 * can be resumed on the device. init routes each record by its plan_info product code either to a
 * per-product add method or to deleteApplication. Each add method fills a database row, links the
 * server quote_id to the local row id in the persisted quote-id map, and then writes the form's
 * control values, resume position and static page data into the Reservoir cache under keys built
 * from the local id and form type. getControlValueMap, getMaxContainerPos and the nominee and
 * document helpers turn the record's JSON into form-builder structures. They all share the static
 * formats, the processed counter and the static-nominee product list, and they need the product
 * form to be cached first, which checkForFormForceDownload ensures.
 */
package com.ralnovel.activities.activities.asynctask;

import android.content.Context;
import android.text.TextUtils;

import com.anupcowkur.reservoir.Reservoir;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.ralnovel.activities.R;
import com.ralnovel.activities.api.HdfcApiClient;
import com.ralnovel.activities.c2pp3d.ui.document.models.Document;
import com.ralnovel.activities.c2pp3d.ui.document.models.DocumentsDataModel;
import com.ralnovel.activities.daogen.C2I_PolicyPersonalDetails;
import com.ralnovel.activities.daogen.C2R_PolicyPersonalDetails;
import com.ralnovel.activities.daogen.C2p3dLeadUserModel;
import com.ralnovel.activities.daogen.CancerCarePolicyDetails;
import com.ralnovel.activities.daogen.EHP_LifeAssuredDetail;
import com.ralnovel.activities.daogen.PersonalPolicyDetails;
import com.ralnovel.activities.formbuilder.HardCodedIds;
import com.ralnovel.activities.formbuilder.models.Container;
import com.ralnovel.activities.formbuilder.models.Control;
import com.ralnovel.activities.formbuilder.models.ControlDatum;
import com.ralnovel.activities.formbuilder.models.ControlValueMap;
import com.ralnovel.activities.formbuilder.models.ControlValueModel;
import com.ralnovel.activities.formbuilder.models.FormBuilderModel;
import com.ralnovel.activities.formbuilder.models.Section;
import com.ralnovel.activities.managers.productManager.C2I_PolicyPersonalDetailsManager;
import com.ralnovel.activities.managers.productManager.C2R_PolicyPersonalDetailsManager;
import com.ralnovel.activities.managers.productManager.C2p3dLeadUserModelManager;
import com.ralnovel.activities.managers.productManager.CancerCarePolicyDetailsManager;
import com.ralnovel.activities.managers.productManager.EHP_PlanDetailsManager;
import com.ralnovel.activities.managers.productManager.PersonalPolicyDetailsManager;
import com.ralnovel.activities.models.incompleteFormData.IncompleteFormDataModel;
import com.ralnovel.activities.productUtils.premiumHelper.CancerCarePremiumHelper;
import com.ralnovel.activities.productUtils.premiumHelper.CriticalIllnessPremiumHelper;
import com.ralnovel.activities.productUtils.premiumHelper.EasyHealthPremiumHelper;
import com.ralnovel.activities.productUtils.premiumHelper.IncomeBenefitPremiumHelper;
import com.ralnovel.activities.productUtils.productConstants.C2IConstants;
import com.ralnovel.activities.productUtils.productConstants.C2RConstants;
import com.ralnovel.activities.productUtils.productConstants.C2pp3dConstants;
import com.ralnovel.activities.utils.Constants;
import com.ralnovel.activities.utils.DialogUtils;
import com.ralnovel.activities.utils.Logger;
import com.ralnovel.activities.utils.ReverseMap;
import com.ralnovel.activities.utils.SharedPreferenceUtils;
import com.ralnovel.activities.utils.Utilities;
import com.ralnovel.activities.utils.interfaces.ProceedToRetry;

import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Response;

public class ProcessIncompleteFormData {

    /**
     * Log tag used by every Logger call in this class.
     */
    private static final String TAG = "ProcessIncompleteFormData";

    /**
     * Parses and compares the modified_at timestamps of incoming and stored records, and formats
     * the MaxFormDataSyncDate value written at the end of init.
     */
    private static SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
    /**
     * Formats the per-product last-synced date that init stores in shared preferences after each
     * add call.
     */
    private static SimpleDateFormat sdf2 = new SimpleDateFormat("dd-MMM-yyyy HH:mm", Locale.ENGLISH);

    /**
     * Reset to zero by init. It is raised when a C2P3DP record is stored or found up to date, and
     * when deleteApplication removes a record, so the final log counts only those cases.
     */
    private static int counterOfProcessedApplication;

    /**
     * Filled by init with C2PP, C2I, C2R and C2P3DP. getControlValueMap reads it to choose the
     * nominee-specific conversion for the "Nominee Details" container.
     */
    private static List<String> policiesWithStaticNominee = new ArrayList<>();

    /**
     * Creates or updates the local C2I row for one server record, then rebuilds its cached form
     * state. Any exception ends the work for this record silently apart from a log line, so init
     * moves on to the next record.
     */
    private static void addIncompleteC2IForm(Context context, IncompleteFormDataModel model, String FormType) {
        C2I_PolicyPersonalDetails policyPersonalDetails;
        ControlValueMap controlValueModelMap = new ControlValueMap();
        try {
            // The map's forward side goes from the server quote_id to a string of local row id
            // plus form type, for example "42C2I". Its absence means this record has never been
            // stored on the device.
            ReverseMap quoteIdMap = Utilities.getQuoteIdMap();
            if (!quoteIdMap.forwardContains(model.getAppData().get("quote_id").getAsString())) {
                policyPersonalDetails = new C2I_PolicyPersonalDetails();
                policyPersonalDetails.setIsValid(true);
            } else {
                // Strips the form-type suffix to recover the row id, so "42C2I" becomes 42. A
                // record whose "C2I,42" key matches the policy currently open for editing is left
                // alone so that local edits are not overwritten.
                long id = Long.parseLong(((String) quoteIdMap.getForward(model.getAppData().get("quote_id").getAsString())).replaceAll(FormType, ""));
                if ((FormType + "," + id).equalsIgnoreCase(SharedPreferenceUtils.getInstance(context).getPolicyBeingEdited())) {
                    return;
                }
                policyPersonalDetails = C2I_PolicyPersonalDetailsManager.load(context, id);
            }
            policyPersonalDetails.setLeadNumber((String) quoteIdMap.getForward(model.getAppData().get("lead_number").getAsString()));
            policyPersonalDetails.setSourceCode((String) quoteIdMap.getForward(model.getAppData().get("source_code").getAsString()));
            policyPersonalDetails.setAgentCode((String) quoteIdMap.getForward(model.getAppData().get("agent_code").getAsString()));

            // Back-fills basic_details.premium_amount from plan_info.premiumamnt. This mutates the
            // record's JSON, so the value is present when getControlValueMap later reads
            // basic_details.
            if (!model.getAppData().getAsJsonObject("basic_details").has("premium_amount")) {
                Long premiumAmount = model.getAppData().getAsJsonObject("plan_info").get("premiumamnt").getAsLong();
                model.getAppData().getAsJsonObject("basic_details").addProperty("premium_amount", premiumAmount);
            }
            // Freshness guard. When a stored row has a timestamp and the incoming one is equal to
            // or earlier than it, nothing is written. An incoming value one second newer passes.
            if (policyPersonalDetails.getModified_at() != null && !sdf.parse(model.getModifiedAt()).after(sdf.parse(policyPersonalDetails.getModified_at()))) {
                return;
            }
            policyPersonalDetails.setModified_at(model.getModifiedAt());
            policyPersonalDetails.setIs_finalized(model.isFinalized());
            // When buy_policy_for_self is true the plan is for "myself". Otherwise the string in
            // basic_details.policy_for_self is used as it is.
            policyPersonalDetails.setPlanFor(model.getAppData().getAsJsonObject("plan_info").get("buy_policy_for_self").getAsBoolean() ? "myself" : model.getAppData().getAsJsonObject("basic_details").get("policy_for_self").getAsString());
            policyPersonalDetails.setSumAssured(model.getAppData().getAsJsonObject("plan_info").get("sumassured").getAsString());
            policyPersonalDetails.setInvestmentTerm(model.getAppData().getAsJsonObject("plan_info").get("policyterm").getAsInt());
            policyPersonalDetails.setPremiumPayingOption(model.getAppData().getAsJsonObject("plan_info").get("ppt_option").getAsString());
            policyPersonalDetails.setPremiumPayingTerm(model.getAppData().getAsJsonObject("plan_info").get("ppt").getAsInt());
            policyPersonalDetails.setInvestmentAmount(model.getAppData().getAsJsonObject("plan_info").get("premiumamnt").getAsInt());
            String freqCode = model.getAppData().getAsJsonObject("plan_info").get("paymntfreq").getAsString();
            // FREQ_5 maps directly to "Single". Any other code goes through the reverse frequency
            // map, and an unknown code leaves the frequency null.
            policyPersonalDetails.setInvestmentFreq(freqCode.equalsIgnoreCase("FREQ_5") ? "Single" : C2IConstants.C2I_REVERSE_PREMIUM_FREQUENCY_HASH_MAP.get(freqCode));

            // The id returned by insertOrReplace is a row id, so the row is reloaded to read its
            // entity id. That id is the local quote id used in every cache key below.
            long rowId = C2I_PolicyPersonalDetailsManager.insertOrReplace(context, policyPersonalDetails);
            long quoteId = C2I_PolicyPersonalDetailsManager.loadByRowId(context, rowId).getId();
            // Records the server-to-local link, then persists the whole map under FormQuoteIdKey
            // so later runs and deleteApplication can find this row.
            quoteIdMap.add(model.getAppData().get("quote_id").getAsString(), quoteId + "" + "C2I");
            Reservoir.put("FormQuoteIdKey", quoteIdMap);

            Type formDataModel = new TypeToken<FormBuilderModel.ProductForm>() {
            }.getType();
            // Must run before Reservoir.get. When the C2I form is not cached, it downloads it or
            // shows the retry dialog.
            checkForFormForceDownload(context, "C2I");
            FormBuilderModel.ProductForm productForm = Reservoir.get("C2I", formDataModel);
            // The ninth container is taken as the nominee container. Static nominee sections are
            // built only when the record has an object named after that container's title,
            // lower-cased with spaces turned to underscores.
            Container nomineeContainer = productForm.getContainer().get(8);
            if (model.getAppData().has(nomineeContainer.getTitle().toLowerCase().replaceAll(" ", "_"))) {
                createStaticNomineeContainerData(nomineeContainer, model, "C2I", quoteId);
            }

            // Control values are cached under the local id plus form type, for example "42C2I".
            // deleteApplication removes that same key.
            controlValueModelMap = getControlValueMap(context, productForm, model, FormType);
            Reservoir.put(quoteId + FormType, controlValueModelMap);

            // The same position is stored as both the current and the furthest container so the
            // form reopens at the furthest filled page. The final-question flag is reset to false.
            int maxPos = getMaxContainerPos(context, productForm, controlValueModelMap, FormType, quoteId);
            Reservoir.put(quoteId + "C2IContainerKey", maxPos);
            Reservoir.put(quoteId + "C2IMaxContainerKey", maxPos);
            Reservoir.put(quoteId + "C2IfinalQuestionAnsweredKey", false);
            Reservoir.put(quoteId + "C2IstaticPagesDataKey", model.getAppData().getAsJsonObject("plan_info"));
        } catch (Exception e) {
            if (model.getAppData().has("quote_id")) {
                Logger.d(TAG, "Dropping quote Id " + model.getAppData().get("quote_id").getAsString());
            }
        }
    }

    /**
     * Creates or updates the local C2P3DP row for one record. It derives premiums, taxes and rider
     * totals from plan_info and rider_details, then caches form values, nominee and document data,
     * rider data and the resume position. It is the only add method that also counts up-to-date
     * and stored records.
     */
    private static void addIncompleteC2P3DForm(Context context, IncompleteFormDataModel model, String FormType) {

        Logger.d(TAG, "addIncompleteC2P3DForm started " + model.getAppData().get("quote_id").getAsString());

        C2p3dLeadUserModel c2p3dLeadUserModel;
        ControlValueMap controlValueModelMap = new ControlValueMap();
        try {
            ReverseMap quoteIdMap = Utilities.getQuoteIdMap();
            if (!quoteIdMap.forwardContains(model.getAppData().get("quote_id").getAsString())) {
                c2p3dLeadUserModel = new C2p3dLeadUserModel();
                c2p3dLeadUserModel.setIsValid(true);
            } else {
                long id = Long.parseLong(((String) quoteIdMap.getForward(model.getAppData().get("quote_id").getAsString())).replaceAll(FormType, ""));
                if ((FormType + "," + id).equalsIgnoreCase(SharedPreferenceUtils.getInstance(context).getPolicyBeingEdited())) {
                    return;
                }
                c2p3dLeadUserModel = C2p3dLeadUserModelManager.load(context, id);
                // If the mapped row no longer exists in the database, a fresh valid row is used
                // instead, so the record is stored again rather than dropped.
                if (c2p3dLeadUserModel == null) {
                    c2p3dLeadUserModel = new C2p3dLeadUserModel();
                    c2p3dLeadUserModel.setIsValid(true);
                }
            }
            c2p3dLeadUserModel.setLeadNumber((String) quoteIdMap.getForward(model.getAppData().get("lead_number").getAsString()));
            c2p3dLeadUserModel.setSourceCode((String) quoteIdMap.getForward(model.getAppData().get("source_code").getAsString()));
            c2p3dLeadUserModel.setAgentCode((String) quoteIdMap.getForward(model.getAppData().get("agent_code").getAsString()));
            c2p3dLeadUserModel.setJourneyType(model.getAppData().get("journey_type").getAsString());

            // Records that are not newer than the stored row count as processed and are logged as
            // up to date, but nothing else is written.
            if (c2p3dLeadUserModel.getModified_at() != null && !sdf.parse(model.getModifiedAt()).after(sdf.parse(c2p3dLeadUserModel.getModified_at()))) {
                Logger.i(TAG, "Application with quote id: " + model.getAppData().get("quote_id").getAsString() + " : UP-TO-DATE");
                counterOfProcessedApplication = counterOfProcessedApplication + 1;
                return;

            }
            c2p3dLeadUserModel.setModified_at(model.getModifiedAt());
            c2p3dLeadUserModel.setIs_finalized(model.isFinalized());
            c2p3dLeadUserModel.setFirstName(model.getAppData().getAsJsonObject("basic_details").get("firstnm").getAsString());
            c2p3dLeadUserModel.setLastName(model.getAppData().getAsJsonObject("basic_details").get("lastnm").getAsString());
            c2p3dLeadUserModel.setNriFlag(model.getAppData().getAsJsonObject("basic_details").get("residentstatus").getAsString().equalsIgnoreCase("RESS_NRI"));
            c2p3dLeadUserModel.setSumAssuredAmount(model.getAppData().getAsJsonObject("plan_info").get("sumassured").getAsString());

            // The scp object is resolved into a JSON object holding state, city and pincode. Only
            // state is kept here, and it must be set before the tax-rate lookups below, which take
            // the state as input.
            JsonObject stateJson = Utilities.getScpControllerValueJsonFromCode(context, model.getAppData().getAsJsonObject("contact_details").get("scp").getAsJsonObject());
            if (stateJson != null) {
                c2p3dLeadUserModel.setState(stateJson.get("state").getAsString());
            }

            // This is an initial value from plan_info. The medical-question block further down may
            // overwrite it.
            c2p3dLeadUserModel.setSmoker(model.getAppData().getAsJsonObject("plan_info").get("tobaccostatus").getAsBoolean());

            // Reverse lookup of the plan name whose API code equals planoption. If several entries
            // share that code, the last one iterated wins. If none matches, the plan option stays
            // as loaded.
            for (Map.Entry<?, ?> entry : C2pp3dConstants.Companion.getPLAN_NAME_API_MAPPING().entrySet()) {
                if (entry.getValue().equals(model.getAppData().getAsJsonObject("plan_info").get("planoption").getAsString())) {
                    c2p3dLeadUserModel.setPlanOption(entry.getKey().toString());
                }
            }
            String monthlyIncomeTerm = "";
            // Income-type plans carry a sub option, monthly income and income term. For example,
            // the increase percentage is read only for the "Increasing Income" sub option, and any
            // other sub option stores "0". Other plans get empty strings for these fields.
            if (C2pp3dConstants.Companion.getINCOME_PLANS().contains(c2p3dLeadUserModel.getPlanOption())) {
                c2p3dLeadUserModel.setSubPlanOption(model.getAppData().getAsJsonObject("plan_info").get("suboption").getAsString());
                c2p3dLeadUserModel.setMonthlyInocmeAmount(model.getAppData().getAsJsonObject("plan_info").get("monthly_income").getAsString());
                c2p3dLeadUserModel.setMonthlyIncomeIncreasingPercentage(!TextUtils.isEmpty(c2p3dLeadUserModel.getSubPlanOption()) && c2p3dLeadUserModel.getSubPlanOption().equalsIgnoreCase("Increasing Income") ? model.getAppData().getAsJsonObject("plan_info").get("increase_income_percentage").getAsString() : "0");
                monthlyIncomeTerm = model.getAppData().getAsJsonObject("plan_info").get("income_term").getAsString();
            } else {
                c2p3dLeadUserModel.setSubPlanOption("");
                c2p3dLeadUserModel.setMonthlyInocmeAmount("");
                c2p3dLeadUserModel.setMonthlyIncomeIncreasingPercentage("");
            }
            c2p3dLeadUserModel.setMonthlyIncomeTerm(monthlyIncomeTerm);

            // The accident death benefit is read only for the "Extra Life" and "Extra Life Income"
            // options. Every other option stores an empty string.
            c2p3dLeadUserModel.setAccidentialBenefitPercent((c2p3dLeadUserModel.getPlanOption().equalsIgnoreCase("Extra Life") || c2p3dLeadUserModel.getPlanOption().equalsIgnoreCase("Extra Life Income")) ? model.getAppData().getAsJsonObject("plan_info").get("accident_death_benefit").getAsString() : "");
            c2p3dLeadUserModel.setPremiumFrequencyCode(model.getAppData().getAsJsonObject("plan_info").get("paymntfreq").getAsString());
            c2p3dLeadUserModel.setSumAssuredAmount(model.getAppData().getAsJsonObject("plan_info").get("sumassured").getAsString());
            c2p3dLeadUserModel.setPolicyTerm(model.getAppData().getAsJsonObject("plan_info").get("policyterm").getAsString());
            c2p3dLeadUserModel.setPremiumPayingTerm(model.getAppData().getAsJsonObject("plan_info").get("ppt").getAsString());

            // Turns the frequency code back into its display name by scanning the mapper for a
            // matching value. The last match wins.
            for (Map.Entry<?, ?> entry : C2pp3dConstants.Companion.getFREQUENCY_CODE_MAPPER().entrySet()) {
                if (entry.getValue().equals(model.getAppData().getAsJsonObject("plan_info").get("paymntfreq").getAsString())) {
                    c2p3dLeadUserModel.setPremiumfrequency(entry.getKey().toString());
                }
            }

            // Top-up counts as selected only when topup_flag is the string "Y". The percentage is
            // copied when present and non-empty, otherwise it is set to "".
            c2p3dLeadUserModel.setIsTopUpSelected(model.getAppData().getAsJsonObject("plan_info").has("topup_flag") && model.getAppData().getAsJsonObject("plan_info").get("topup_flag").getAsString().equals("Y"));
            c2p3dLeadUserModel.setTopUpValue(model.getAppData().getAsJsonObject("plan_info").has("topup_percentage") && !TextUtils.isEmpty(model.getAppData().getAsJsonObject("plan_info").get("topup_percentage").getAsString()) ? model.getAppData().getAsJsonObject("plan_info").get("topup_percentage").getAsString() : "");

            c2p3dLeadUserModel.setBaseTotalPremium(model.getAppData().getAsJsonObject("plan_info").get("tot_premium").getAsString());
            c2p3dLeadUserModel.setBaseDiscountedPremium(model.getAppData().getAsJsonObject("plan_info").get("premiumamnt").getAsString());

            // Combo fields are filled when is_combo reads as the string "true". A missing
            // cc_premiumamnt is treated as 0.
            if (model.getAppData().getAsJsonObject("plan_info").get("is_combo").getAsString() != null && model.getAppData().getAsJsonObject("plan_info").get("is_combo").getAsString().equals("true")) {
                Long ccPremiumAmount = model.getAppData().getAsJsonObject("plan_info").get("cc_premiumamnt") != null ? model.getAppData().getAsJsonObject("plan_info").get("cc_premiumamnt").getAsLong() : 0L;
                Double taxRate = CancerCarePremiumHelper.getTaxRate(context, c2p3dLeadUserModel.getState());
                // Example: a combo premium of 5000 at a rate of 18 gives round(900.0) = 900, which
                // is stored through its int value.
                Long servicetax = Math.round(ccPremiumAmount * taxRate / 100);
                c2p3dLeadUserModel.setIsComboSelected(true);
                c2p3dLeadUserModel.setComboPolicyTerm(model.getAppData().getAsJsonObject("plan_info").get("cc_policyterm").getAsString());
                c2p3dLeadUserModel.setComboSumAssured(model.getAppData().getAsJsonObject("plan_info").get("cc_sumassured").getAsString());
                c2p3dLeadUserModel.setComboDiscountedPremium(String.valueOf(ccPremiumAmount));
                c2p3dLeadUserModel.setComboTotalPremium(model.getAppData().getAsJsonObject("plan_info").get("cc_tot_premium").getAsString());
                c2p3dLeadUserModel.setComboPlanOption(model.getAppData().getAsJsonObject("plan_info").get("cc_planoption").getAsString());
                c2p3dLeadUserModel.setComboPremiumFrequencyCode(model.getAppData().getAsJsonObject("plan_info").get("cc_paymntfreq").getAsString());
                for (Map.Entry<?, ?> entry : C2pp3dConstants.Companion.getFREQUENCY_CODE_MAPPER().entrySet()) {
                    if (entry.getValue().equals(model.getAppData().getAsJsonObject("plan_info").get("cc_paymntfreq").getAsString())) {
                        c2p3dLeadUserModel.setComboPremiumFrequency(entry.getKey().toString());
                    }
                }
                c2p3dLeadUserModel.setComboTax(String.valueOf(servicetax.intValue()));
            } else {
                c2p3dLeadUserModel.setIsComboSelected(false);
            }

            Double disabilityPremium = 0.0;
            Double criticalPremium = 0.0;
            Double disabilityTax = 0.0;
            Double criticalTax = 0.0;

            // Gson's getAsJsonObject gives null for an absent member, so with no rider_details
            // object the rider premiums and taxes stay 0.0 and the rider flags keep their loaded
            // values.
            if (model.getAppData().getAsJsonObject("rider_details") != null) {
                if (model.getAppData().getAsJsonObject("rider_details").has("rider_1")) {
                    // rider_1 fills the disability fields and rider_0 fills the critical fields.
                    // Each has its own helper rate based on state and NRI flag.
                    disabilityPremium = model.getAppData().getAsJsonObject("rider_details").get("rider_1").getAsJsonObject().get("premiumamnt").getAsDouble();
                    Double taxRate = IncomeBenefitPremiumHelper.getTaxRate(context, c2p3dLeadUserModel.getState(), c2p3dLeadUserModel.getNriFlag());
                    disabilityTax = (disabilityPremium * taxRate) / 100;

                    c2p3dLeadUserModel.setIsDisabilityRiderAdded(true);
                    c2p3dLeadUserModel.setDisabilitySumAssured(model.getAppData().getAsJsonObject("rider_details").get("rider_1").getAsJsonObject().get("sum_assured").getAsString());
                    c2p3dLeadUserModel.setDisabilityPolicyTerm(model.getAppData().getAsJsonObject("rider_details").get("rider_1").getAsJsonObject().get("term").getAsString());
                    // The discounted premium and tax are rounded, but the total truncates premium
                    // plus unrounded tax. Example: 1000.6 and 180.108 give "1001", "180" and a
                    // total of "1180".
                    c2p3dLeadUserModel.setDisabilityDiscountedPremium(String.valueOf((int) Math.round(disabilityPremium)));
                    c2p3dLeadUserModel.setDisabilityTotalPremium(String.valueOf((int) (disabilityPremium + disabilityTax)));
                    c2p3dLeadUserModel.setDisabilityTax(String.valueOf((int) Math.round(disabilityTax)));
                } else {
                    c2p3dLeadUserModel.setIsDisabilityRiderAdded(false);
                }
                if (model.getAppData().getAsJsonObject("rider_details").has("rider_0")) {
                    criticalPremium = model.getAppData().getAsJsonObject("rider_details").get("rider_0").getAsJsonObject().get("premiumamnt").getAsDouble();
                    Double taxRate = CriticalIllnessPremiumHelper.getTaxRate(context, c2p3dLeadUserModel.getState(), c2p3dLeadUserModel.getNriFlag());
                    criticalTax = (criticalPremium * taxRate) / 100;
                    c2p3dLeadUserModel.setIsCriticalRiderAdded(true);
                    c2p3dLeadUserModel.setCriticalSumAssured(model.getAppData().getAsJsonObject("rider_details").get("rider_0").getAsJsonObject().get("sum_assured").getAsString());
                    c2p3dLeadUserModel.setCriticalPolicyTerm(model.getAppData().getAsJsonObject("rider_details").get("rider_0").getAsJsonObject().get("term").getAsString());
                    c2p3dLeadUserModel.setCriticalDiscountedPremium(String.valueOf((int) Math.round(criticalPremium)));
                    c2p3dLeadUserModel.setCriticalTotalPremium(String.valueOf((int) (criticalPremium + criticalTax)));
                    c2p3dLeadUserModel.setCriticalTax(String.valueOf((int) Math.round(criticalTax)));
                } else {
                    c2p3dLeadUserModel.setIsCriticalRiderAdded(false);
                }
            }

            // Runs after plan, income and rider fields are set, because the lump-sum total is
            // computed from the populated row.
            c2p3dLeadUserModel.setLumpsumAmount(C2pp3dConstants.Companion.getTotalLumpsumBenefit(c2p3dLeadUserModel, false));


            // premiumamnt includes the rider premiums, so they are subtracted to get the base plan
            // premium. Example: 12000 minus round(1000 + 500) gives 10500.
            Long planPremiumAmount = Long.parseLong(model.getAppData().getAsJsonObject("plan_info").get("premiumamnt").getAsString()) - Math.round(disabilityPremium + criticalPremium);
            c2p3dLeadUserModel.setBaseDiscountedPremium(planPremiumAmount.toString());

            // The plan rate also depends on plan option and premium paying term. The premium
            // paying term string must parse as an int, otherwise the record is dropped through the
            // catch.
            Double taxRate = Utilities.getTaxRate(context, "C2P3DP", c2p3dLeadUserModel.getState(), c2p3dLeadUserModel.getNriFlag(), c2p3dLeadUserModel.getPlanOption(), Integer.parseInt(c2p3dLeadUserModel.getPremiumPayingTerm()));

            // Continuing the example at a rate of 18: round(1890.0) = 1890 tax, 12390 plan total.
            Long planTaxAmount = Math.round((planPremiumAmount * taxRate) / 100);
            c2p3dLeadUserModel.setBaseTaxAmount(String.valueOf(planTaxAmount));

            Long c2pp3dTotalPremium = planPremiumAmount + planTaxAmount;
            c2p3dLeadUserModel.setBaseTotalPremium(c2pp3dTotalPremium.toString());

            // The plan total plus rounded rider premiums plus rounded rider taxes. For example,
            // 12390 + 1500 + round(180 + 90) gives 14160.
            Long TotalAmountPaybleExcludingCC = c2pp3dTotalPremium + Math.round(disabilityPremium + criticalPremium) + Math.round(disabilityTax + criticalTax);
            c2p3dLeadUserModel.setTotalAmountPaybleExcludingCC(TotalAmountPaybleExcludingCC.toString());

            c2p3dLeadUserModel.setDateOfBirth(model.getAppData().getAsJsonObject("basic_details").get("dob").getAsString());

            c2p3dLeadUserModel.setTotalAmountPayable(String.valueOf(Long.parseLong(c2p3dLeadUserModel.getTotalAmountPaybleExcludingCC()) + c2p3dLeadUserModel.getComboTotalPremium()));

            // Defaults to unanswered. Only a non-empty question_details array whose first entry is
            // an object can set it to true.
            c2p3dLeadUserModel.setIsMedicalQuestionAnswered(false);
            if (model.getAppData().has("question_details")) {
                if (model.getAppData().get("question_details") != null) {
                    if (model.getAppData().get("question_details").isJsonArray()) {
                        if (model.getAppData().getAsJsonArray("question_details").size() > 0) {
                            if (model.getAppData().getAsJsonArray("question_details").get(0).isJsonObject()) {
                                // The answered flag depends on every question, while smoker status
                                // is taken from the first entry's questionans alone, where "y" in
                                // either case means smoker.
                                if (com.ralnovel.activities.formbuilder.Utilities.isAllC2p3dMedicalQuestionAnswered(model.getAppData().get("question_details").getAsJsonArray())) {
                                    c2p3dLeadUserModel.setIsMedicalQuestionAnswered(true);
                                }
                                com.ralnovel.activities.formbuilder.Utilities.storeC2p3dMedicalQuestionAnswered(model.getAppData().get("question_details").getAsJsonArray(), c2p3dLeadUserModel);
                                if (model.getAppData().getAsJsonArray("question_details").get(0).getAsJsonObject().get("questionans").getAsString().equalsIgnoreCase("y")) {
                                    c2p3dLeadUserModel.setSmoker(true);
                                    String cigaretteConsumption;
                                    // A smoker answer without consumption values is logged and
                                    // stored with "0" for the missing count rather than failing
                                    // the record.
                                    if (model.getAppData().getAsJsonArray("question_details").get(0).getAsJsonObject().get("cigarette_consumption") != null){
                                        cigaretteConsumption = model.getAppData().getAsJsonArray("question_details").get(0).getAsJsonObject().get("cigarette_consumption").getAsString();
                                    }else{
                                        Logger.wtf(TAG, "Got Cigarette Consumption null on quote id " + model.getAppData().get("quote_id").getAsString());
                                        cigaretteConsumption = "0";
                                    }
                                    c2p3dLeadUserModel.setCigaretteConsumption(cigaretteConsumption);
                                    String tobaccoConsumption;
                                    if (model.getAppData().getAsJsonArray("question_details").get(0).getAsJsonObject().get("tobacco_consumption") != null){
                                        tobaccoConsumption = model.getAppData().getAsJsonArray("question_details").get(0).getAsJsonObject().get("tobacco_consumption").getAsString();
                                    }else{
                                        Logger.wtf(TAG, "Got Tobacco Consumption null on quote id " + model.getAppData().get("quote_id").getAsString());
                                        tobaccoConsumption = "0";
                                    }
                                    c2p3dLeadUserModel.setTobaccoConsumption(tobaccoConsumption);
                                } else {
                                    c2p3dLeadUserModel.setSmoker(false);
                                }
                            } else {
                                c2p3dLeadUserModel.setSmoker(false);
                            }
                        } else {
                            c2p3dLeadUserModel.setSmoker(false);
                        }
                    } else {
                        c2p3dLeadUserModel.setSmoker(false);
                    }
                } else {
                    c2p3dLeadUserModel.setSmoker(false);
                }
            } else {
                // Without question_details, smoker status comes from plan_info.tobaccostatus. A
                // question_details value that is present but malformed forces non-smoker instead.
                c2p3dLeadUserModel.setSmoker(model.getAppData().getAsJsonObject("plan_info").get("tobaccostatus").getAsBoolean());
            }

            // Persisted only after all derived amounts are set. The entity id read back becomes
            // the suffix base for every cache key, for example "42C2P3DP".
            long rowId = C2p3dLeadUserModelManager.insertOrReplace(context, c2p3dLeadUserModel);
            long quoteId = C2p3dLeadUserModelManager.loadByRowId(context, rowId).getId();
            quoteIdMap.add(model.getAppData().get("quote_id").getAsString(), quoteId + "" + "C2P3DP");
            Reservoir.put("FormQuoteIdKey", quoteIdMap);

            Type formDataModel = new TypeToken<FormBuilderModel.ProductForm>() {
            }.getType();


            checkForFormForceDownload(context, "C2P3DP");
            FormBuilderModel.ProductForm productForm = Reservoir.get("C2P3DP", formDataModel);

            // Unlike the other products, the nominee container is found by its exact title instead
            // of a fixed index.
            for (Container container : productForm.getContainer()) {
                if (container.getTitle().equals("Nominee Details")) {
                    createStaticNomineeContainerData(container, model, "C2P3DP", quoteId);
                }
            }

            controlValueModelMap = getControlValueMap(context, productForm, model, FormType);
            Logger.d(TAG, "Quote id" + model.getAppData().get("quote_id").getAsString() + " ControlValueMap " + new Gson().toJson(controlValueModelMap));

            Reservoir.put(quoteId + FormType, controlValueModelMap);

            int maxPos = getMaxContainerPos(context, productForm, controlValueModelMap, FormType, quoteId);
            Logger.d(TAG, "Quote id" + model.getAppData().get("quote_id").getAsString() + " maxPos " + maxPos);

            // Creating static document section containers
            createStaticDocumentUploadContainer(model, "C2P3DP", quoteId, productForm, FormType);

            isDocumentSectionComplete(model, "C2P3DP", quoteId, productForm, FormType);

            Reservoir.put(quoteId + "C2P3DP" + "ContainerKey", maxPos);
            Reservoir.put(quoteId + "C2P3DP" + "MaxContainerKey", maxPos);
            Reservoir.put(quoteId + "C2P3DP" + "finalQuestionAnsweredKey", false);

            Logger.d(TAG, "Quote id" + model.getAppData().get("quote_id").getAsString() + " staticPagesDataKey " + model.getAppData().getAsJsonObject("plan_info"));
            Reservoir.put(quoteId + "C2P3DP" + "staticPagesDataKey", model.getAppData().getAsJsonObject("plan_info"));

            Logger.d(TAG, "Quote id" + model.getAppData().get("quote_id").getAsString() + " riderDataKey " + model.getAppData().getAsJsonObject("rider_details"));
            // The raw rider JSON is cached so the rider screen can be restored. deleteApplication
            // clears this key together with the others.
            Reservoir.put(quoteId + "C2P3DP" + "riderDataKey", model.getAppData().getAsJsonObject("rider_details"));

            Logger.i(TAG, "Application with quote id: " + model.getAppData().get("quote_id").getAsString() + " : STORED SUCCESSFULLY");

            counterOfProcessedApplication = counterOfProcessedApplication + 1;

        } catch (Exception e) {
            if (model.getAppData().has("quote_id")) {
                Logger.i(TAG, "Dropping quote Id " + model.getAppData().get("quote_id").getAsString());
            }
        }
        Logger.d(TAG,"addIncompleteC2P3DForm finished "+model.getAppData().get("quote_id").getAsString());
    }

    /**
     * Creates or updates the local C2PP row, deriving the plan, combo and rider amounts, then
     * caches the form state. In this class init only sends C2PP codes to deleteApplication, so
     * this method is not reached from init.
     */
    private static void addIncompleteC2PPForm(Context context, IncompleteFormDataModel model, String FormType) {
        PersonalPolicyDetails policyPersonalDetails;
        ControlValueMap controlValueModelMap = new ControlValueMap();

        try {
            ReverseMap quoteIdMap = Utilities.getQuoteIdMap();
            if (!quoteIdMap.forwardContains(model.getAppData().get("quote_id").getAsString())) {
                policyPersonalDetails = new PersonalPolicyDetails();
                policyPersonalDetails.setIsValid(true);
            } else {
                long id = Long.parseLong(((String) quoteIdMap.getForward(model.getAppData().get("quote_id").getAsString())).replaceAll(FormType, ""));
                if ((FormType + "," + id).equalsIgnoreCase(SharedPreferenceUtils.getInstance(context).getPolicyBeingEdited())) {
                    return;
                }
                policyPersonalDetails = PersonalPolicyDetailsManager.load(context, id);
            }
            policyPersonalDetails.setLeadNumber((String) quoteIdMap.getForward(model.getAppData().get("lead_number").getAsString()));
            policyPersonalDetails.setSourceCode((String) quoteIdMap.getForward(model.getAppData().get("source_code").getAsString()));
            policyPersonalDetails.setAgentCode((String) quoteIdMap.getForward(model.getAppData().get("agent_code").getAsString()));

            // Back-fills basic_details.sum_assured_range before the freshness check. The result is
            // ">=50" when sumassured is at or above Constants.FIFTY_LAKH and "25-50" below it.
            if (!model.getAppData().getAsJsonObject("basic_details").has("sum_assured_range")) {
                String sumAssuredRange = Long.valueOf(model.getAppData().getAsJsonObject("plan_info").get("sumassured").getAsLong()) >= Constants.FIFTY_LAKH ? ">=50" : "25-50";
                model.getAppData().getAsJsonObject("basic_details").addProperty("sum_assured_range", sumAssuredRange);
            }
            if (policyPersonalDetails.getModified_at() != null && !sdf.parse(model.getModifiedAt()).after(sdf.parse(policyPersonalDetails.getModified_at()))) {
                return;
            }
            policyPersonalDetails.setModified_at(model.getModifiedAt());
            policyPersonalDetails.setIs_finalized(model.isFinalized());
            policyPersonalDetails.setNriFlag(model.getAppData().getAsJsonObject("basic_details").get("residentstatus").getAsString().equalsIgnoreCase("RESS_NRI"));
            policyPersonalDetails.setSumAssuredAmount(model.getAppData().getAsJsonObject("plan_info").get("sumassured").getAsLong());
            policyPersonalDetails.setPolicyTermYrsSection(model.getAppData().getAsJsonObject("plan_info").get("policyterm").getAsString());
            Integer pptInt;
            // The premium paying option is stored as an index: REGULAR gives 0, LIMITED gives 1
            // and SINGLE gives 2. Any other value leaves the section unset.
            switch (model.getAppData().getAsJsonObject("plan_info").get("ppt_option").getAsString()) {
                case "REGULAR":
                    pptInt = 0;
                    policyPersonalDetails.setPolicyTermPremiumSection(pptInt);
                    break;
                case "LIMITED":
                    pptInt = 1;
                    policyPersonalDetails.setPolicyTermPremiumSection(pptInt);
                    break;
                case "SINGLE":
                    pptInt = 2;
                    policyPersonalDetails.setPolicyTermPremiumSection(pptInt);
                    break;
            }
            String freq = model.getAppData().getAsJsonObject("plan_info").get("paymntfreq").getAsString();
            policyPersonalDetails.setPremiumFrequencyCode(freq);
            // The combo frequency code is always FREQ_1, whatever the plan frequency.
            policyPersonalDetails.setCc_premium_frequency_code("FREQ_1");

            String frequency;
            // FREQ_1 to FREQ_5 map to display names. Any other code leaves the plan frequency as
            // loaded.
            switch (freq) {
                case "FREQ_1":
                    frequency = "Annual";
                    policyPersonalDetails.setPlan_frequency(frequency);
                    break;
                case "FREQ_2":
                    frequency = "Half Year";
                    policyPersonalDetails.setPlan_frequency(frequency);
                    break;
                case "FREQ_3":
                    frequency = "Quarter";
                    policyPersonalDetails.setPlan_frequency(frequency);
                    break;
                case "FREQ_4":
                    frequency = "Monthly";
                    policyPersonalDetails.setPlan_frequency(frequency);
                    break;
                case "FREQ_5":
                    frequency = "SINGLE";
                    policyPersonalDetails.setPlan_frequency(frequency);
                    break;
            }
            policyPersonalDetails.setSmoker(model.getAppData().getAsJsonObject("plan_info").get("tobaccostatus").getAsString().equalsIgnoreCase("true") ? "Y" : "N");

            String planOption;
            // When a sub option is present, only "Increasing Income" and "Level Income" set a plan
            // option. Another sub option leaves it unchanged, and planoption is used only when no
            // suboption key exists.
            if (model.getAppData().getAsJsonObject("plan_info").has("suboption")) {
                String subOption = model.getAppData().getAsJsonObject("plan_info").get("suboption").getAsString();
                switch (subOption) {
                    case "Increasing Income":
                        planOption = "Income Plus Increasing";
                        policyPersonalDetails.setPlan_option(planOption);
                        break;
                    case "Level Income":
                        planOption = "Income Plus Option";
                        policyPersonalDetails.setPlan_option(planOption);
                        break;
                }
            } else {
                planOption = model.getAppData().getAsJsonObject("plan_info").get("planoption").getAsString();
                policyPersonalDetails.setPlan_option(planOption);
            }

            JsonObject stateJson = Utilities.getScpControllerValueJsonFromCode(context, model.getAppData().getAsJsonObject("contact_details").get("scp").getAsJsonObject());
            if (stateJson != null) {
                policyPersonalDetails.setState(stateJson.get("state").getAsString());
            }

            policyPersonalDetails.setGender(model.getAppData().getAsJsonObject("basic_details").get("gender").getAsString().equalsIgnoreCase("GEN_M") ? "M" : "F");

            // Stays 0 when there is no combo, so the total payable below adds nothing. Example
            // with a combo: 5000 at 18 gives a tax of 900 and a combo total of 5900.
            Long ccTotalPremiumAmount = 0L;
            policyPersonalDetails.setIs_cc_added(model.getAppData().getAsJsonObject("plan_info").get("is_combo").getAsBoolean());
            if (model.getAppData().getAsJsonObject("plan_info").get("is_combo").getAsBoolean()) { // Cancer Care Added
                Long ccPremiumAmount = model.getAppData().getAsJsonObject("plan_info").get("cc_premiumamnt").getAsLong();
                Double taxRate = CancerCarePremiumHelper.getTaxRate(context, policyPersonalDetails.getState());
                Long servicetax = Math.round(ccPremiumAmount * taxRate / 100);
                ccTotalPremiumAmount = ccPremiumAmount + servicetax;

                policyPersonalDetails.setCc_sum_assured(model.getAppData().getAsJsonObject("plan_info").get("cc_sumassured").getAsLong());
                policyPersonalDetails.setCc_policy_term(model.getAppData().getAsJsonObject("plan_info").get("cc_policyterm").getAsInt());
                policyPersonalDetails.setCc_plan_option(model.getAppData().getAsJsonObject("plan_info").get("cc_planoption").getAsString());
                policyPersonalDetails.setCc_premium_amount(ccPremiumAmount.toString());
                policyPersonalDetails.setCc_tax(servicetax.toString());
                policyPersonalDetails.setCc_total_premium_amount(ccTotalPremiumAmount.toString());
            }

            Double disabilityPremium = 0.0;
            Double criticalPremium = 0.0;
            Double disabilityServiceTax = 0.0;
            Double criticalServiceTax = 0.0;

            if (model.getAppData().getAsJsonObject("rider_details") != null) {
                if (model.getAppData().getAsJsonObject("rider_details").has("rider_1")) {
                    disabilityPremium = model.getAppData().getAsJsonObject("rider_details").get("rider_1").getAsJsonObject().get("premiumamnt").getAsDouble();
                    // Rider taxes here are kept unrounded. The value passed to the serviceTaxRate
                    // setters is the computed tax amount, for example "180.0" for 1000.0 at 18.
                    Double serviceTaxRate = Utilities.calculateTotalTaxes(context, "C2PP", policyPersonalDetails.getState(), policyPersonalDetails.getNriFlag());
                    disabilityServiceTax = (disabilityPremium * serviceTaxRate) / 100.0;

                    policyPersonalDetails.setIs_disability_rider_added(true);
                    policyPersonalDetails.setRider_disability_sum_assured(model.getAppData().getAsJsonObject("rider_details").get("rider_1").getAsJsonObject().get("sum_assured").getAsString());
                    policyPersonalDetails.setRider_disability_policyTerm(model.getAppData().getAsJsonObject("rider_details").get("rider_1").getAsJsonObject().get("term").getAsString());
                    policyPersonalDetails.setRider_disability_premium(disabilityPremium.toString());
                    policyPersonalDetails.setRider_disability_serviceTaxRate(disabilityServiceTax.toString());
                } else {
                    policyPersonalDetails.setIs_disability_rider_added(false);
                }

                if (model.getAppData().getAsJsonObject("rider_details").has("rider_0")) {
                    criticalPremium = model.getAppData().getAsJsonObject("rider_details").get("rider_0").getAsJsonObject().get("premiumamnt").getAsDouble();

                    Double serviceTaxRate = Utilities.calculateTotalTaxes(context, "C2PP", policyPersonalDetails.getState(), policyPersonalDetails.getNriFlag());
                    criticalServiceTax = (criticalPremium * serviceTaxRate) / 100.0;

                    policyPersonalDetails.setIs_critical_rider_added(true);
                    policyPersonalDetails.setRider_critical_sum_assured(model.getAppData().getAsJsonObject("rider_details").get("rider_0").getAsJsonObject().get("sum_assured").getAsString());
                    policyPersonalDetails.setRider_critical_policyTerm(model.getAppData().getAsJsonObject("rider_details").get("rider_0").getAsJsonObject().get("term").getAsString());
                    policyPersonalDetails.setRider_critical_premium(criticalPremium.toString());
                    policyPersonalDetails.setRider_critical_serviceTaxRate(criticalServiceTax.toString());
                } else {
                    policyPersonalDetails.setIs_critical_rider_added(false);
                }
            }

            // As in C2P3DP, riders are removed from premiumamnt to get the plan premium. The plan
            // tax is rounded and added to give the C2PP total.
            Long planPremiumAmount = Long.parseLong(model.getAppData().getAsJsonObject("plan_info").get("premiumamnt").getAsString()) - Math.round(disabilityPremium + criticalPremium);
            policyPersonalDetails.setPlan_premium(planPremiumAmount.toString());

            Double serviceTaxRate = Utilities.calculateTotalTaxes(context, "C2PP", policyPersonalDetails.getState(), policyPersonalDetails.getNriFlag());
            Long planServicetax = Math.round(planPremiumAmount * serviceTaxRate / 100);
            policyPersonalDetails.setServiceTaxAmount(String.valueOf(planServicetax));

            Long c2ppTotalPremium = planPremiumAmount + planServicetax;
            policyPersonalDetails.setC2ppTotalAmount(c2ppTotalPremium.toString());

            Long TotalAmountPaybleExcludingCC = c2ppTotalPremium + Math.round(disabilityPremium + criticalPremium) + Math.round(disabilityServiceTax + criticalServiceTax);
            policyPersonalDetails.setTotalAmountPaybleExcludingCC(TotalAmountPaybleExcludingCC.toString());
            policyPersonalDetails.setDateOfBirth(model.getAppData().getAsJsonObject("basic_details").get("dob").getAsString());
            // Parsed as a double, so the stored total carries a decimal. For example, 14160
            // excluding the combo plus 5900 is stored as "20060.0".
            policyPersonalDetails.setTotalAmountPayable(String.valueOf(Double.parseDouble(policyPersonalDetails.getTotalAmountPaybleExcludingCC()) + ccTotalPremiumAmount));
            policyPersonalDetails.setIsMedicalQuestionAnswered(false);
            if (model.getAppData().has("question_details")) {
                if (model.getAppData().get("question_details") != null) {
                    if (model.getAppData().get("question_details").isJsonArray()) {
                        if (model.getAppData().getAsJsonArray("question_details").size() > 0) {
                            if (model.getAppData().getAsJsonArray("question_details").get(0).isJsonObject()) {
                                if (com.ralnovel.activities.formbuilder.Utilities.isAllMedicalQuestionAnswered(model.getAppData().get("question_details").getAsJsonArray())) {
                                    policyPersonalDetails.setIsMedicalQuestionAnswered(true);
                                }
                                // A first answer of "y" marks the smoker as "Y" and copies both
                                // consumption values straight from that entry.
                                if (model.getAppData().getAsJsonArray("question_details").get(0).getAsJsonObject().get("questionans").getAsString().equalsIgnoreCase("y")) {
                                    policyPersonalDetails.setSmoker("Y");
                                    policyPersonalDetails.setCigaretteConsumption(model.getAppData().getAsJsonArray("question_details").get(0).getAsJsonObject().get("cigarette_consumption").getAsString());
                                    policyPersonalDetails.setTobaccoConsumption(model.getAppData().getAsJsonArray("question_details").get(0).getAsJsonObject().get("tobacco_consumption").getAsString());
                                } else {
                                    policyPersonalDetails.setSmoker("N");
                                }
                            } else {
                                policyPersonalDetails.setSmoker("N");
                            }
                        } else {
                            policyPersonalDetails.setSmoker("N");
                        }
                    } else {
                        policyPersonalDetails.setSmoker("N");
                    }
                } else {
                    policyPersonalDetails.setSmoker("N");
                }
            } else {
                policyPersonalDetails.setSmoker(model.getAppData().getAsJsonObject("plan_info").get("tobaccostatus").getAsBoolean() ? "Y" : "N");
            }

            long rowId = PersonalPolicyDetailsManager.insertOrReplace(context, policyPersonalDetails);
            long quoteId = PersonalPolicyDetailsManager.loadByRowId(context, rowId).getId();
            quoteIdMap.add(model.getAppData().get("quote_id").getAsString(), quoteId + "" + "C2PP");
            Reservoir.put("FormQuoteIdKey", quoteIdMap);

            Type formDataModel = new TypeToken<FormBuilderModel.ProductForm>() {
            }.getType();
            checkForFormForceDownload(context, "C2PP");
            FormBuilderModel.ProductForm productForm = Reservoir.get("C2PP", formDataModel);

            // The seventh container is used as the nominee container. Static nominee data is built
            // without first checking that the record has that object.
            Container nomineeContainer = productForm.getContainer().get(6);
            createStaticNomineeContainerData(nomineeContainer, model, "C2PP", quoteId);

            controlValueModelMap = getControlValueMap(context, productForm, model, FormType);
            Reservoir.put(quoteId + FormType, controlValueModelMap);

            int maxPos = getMaxContainerPos(context, productForm, controlValueModelMap, FormType, quoteId);
            Reservoir.put(quoteId + "C2PPContainerKey", maxPos);
            Reservoir.put(quoteId + "C2PPMaxContainerKey", maxPos);
            Reservoir.put(quoteId + "C2PPfinalQuestionAnsweredKey", false);
            Reservoir.put(quoteId + "C2PPstaticPagesDataKey", model.getAppData().getAsJsonObject("plan_info"));
            Reservoir.put(quoteId + "C2PPriderDataKey", model.getAppData().getAsJsonObject("rider_details"));

        } catch (Exception e) {
            Logger.wtf(TAG, e);
            if (model.getAppData().has("quote_id")) {
                Logger.d(TAG, "Dropping quote Id " + model.getAppData().get("quote_id").getAsString());
            }
        }
    }

    /**
     * Creates or updates the local C2R row from plan_info, then caches the form state. There is no
     * check against the policy being edited here, so an open C2R record can still be updated.
     */
    private static void addIncompleteC2RForm(Context context, IncompleteFormDataModel model, String FormType) {
        C2R_PolicyPersonalDetails policyPersonalDetails;
        ControlValueMap controlValueModelMap = new ControlValueMap();
        try {
            ReverseMap quoteIdMap = Utilities.getQuoteIdMap();
            if (!quoteIdMap.forwardContains(model.getAppData().get("quote_id").getAsString())) {
                policyPersonalDetails = new C2R_PolicyPersonalDetails();
                policyPersonalDetails.setIsValid(true);
            } else {
                policyPersonalDetails = C2R_PolicyPersonalDetailsManager.load(context,
                        Long.parseLong(((String) quoteIdMap.getForward(model.getAppData().get("quote_id").getAsString())).replace(FormType,
                                "")));
            }
            policyPersonalDetails.setLeadNumber((String) quoteIdMap.getForward(model.getAppData().get("lead_number").getAsString()));
            policyPersonalDetails.setSourceCode((String) quoteIdMap.getForward(model.getAppData().get("source_code").getAsString()));
            policyPersonalDetails.setAgentCode((String) quoteIdMap.getForward(model.getAppData().get("agent_code").getAsString()));
            if (policyPersonalDetails.getModified_at() != null && !sdf.parse(model.getModifiedAt()).after(sdf.parse(policyPersonalDetails.getModified_at()))) {
                return;
            }
            policyPersonalDetails.setModified_at(model.getModifiedAt());
            // Marks the policy as invest-only when sumassured is empty or "0".
            policyPersonalDetails.setIsInvest(TextUtils.isEmpty(model.getAppData().getAsJsonObject("plan_info").get("sumassured").getAsString()) || model.getAppData().getAsJsonObject("plan_info").get("sumassured").getAsString().equalsIgnoreCase("0"));
            policyPersonalDetails.setRetirementCorpusAmount(model.getAppData().getAsJsonObject("plan_info").get("retirement_corpus").getAsString());
            policyPersonalDetails.setPolicyTermYear(model.getAppData().getAsJsonObject("plan_info").get("policyterm").getAsString());
            policyPersonalDetails.setPremiumPayingTerm(model.getAppData().getAsJsonObject("plan_info").get("ppt").getAsString());
            policyPersonalDetails.setInvestAmount(model.getAppData().getAsJsonObject("plan_info").get("premium_amount").getAsString());
            String freqCode = model.getAppData().getAsJsonObject("plan_info").get("paymntfreq").getAsString();
            // An unknown frequency code yields null from the reverse map.
            policyPersonalDetails.setInvestFrequency(C2RConstants.C2R_REVERSE_PREMIUM_FREQUENCY_HASH_MAP.get(freqCode));

            long rowId = C2R_PolicyPersonalDetailsManager.insertOrReplace(context, policyPersonalDetails);
            long quoteId = C2R_PolicyPersonalDetailsManager.loadByRowId(context, rowId).getId();
            quoteIdMap.add(model.getAppData().get("quote_id").getAsString(), quoteId + "" + "C2R");
            Reservoir.put("FormQuoteIdKey", quoteIdMap);
            Type formDataModel = new TypeToken<FormBuilderModel.ProductForm>() {
            }.getType();
            checkForFormForceDownload(context, "C2R");

            FormBuilderModel.ProductForm productForm = Reservoir.get("C2R", formDataModel);

            // The sixth container is used as the nominee container for C2R.
            Container nomineeContainer = productForm.getContainer().get(5);
            createStaticNomineeContainerData(nomineeContainer, model, "C2R", quoteId);

            controlValueModelMap = getControlValueMap(context, productForm, model, FormType);
            Reservoir.put(quoteId + FormType, controlValueModelMap);

            int maxPos = getMaxContainerPos(context, productForm, controlValueModelMap, FormType, quoteId);
            Reservoir.put(quoteId + "C2RContainerKey", maxPos);
            Reservoir.put(quoteId + "C2RMaxContainerKey", maxPos);
            Reservoir.put(quoteId + "C2RfinalQuestionAnsweredKey", false);
            Reservoir.put(quoteId + "C2RstaticPagesDataKey", model.getAppData().getAsJsonObject("plan_info"));
        } catch (Exception e) {
            if (model.getAppData().has("quote_id")) {
                Logger.d(TAG, "Dropping quote Id " + model.getAppData().get("quote_id").getAsString());
            }
        }
    }

    /**
     * Creates or updates the local CC row, runs the premium helper on the stored row, and caches
     * the form state. CC has no static nominee data.
     */
    private static void addIncompleteCCForm(Context context, IncompleteFormDataModel model, String formType) {
        CancerCarePolicyDetails cancerCarePolicyDetails;
        ControlValueMap controlValueModelMap = new ControlValueMap();
        try {
            ReverseMap quoteIdMap = Utilities.getQuoteIdMap();
            if (!quoteIdMap.forwardContains(model.getAppData().get("quote_id").getAsString())) {
                cancerCarePolicyDetails = new CancerCarePolicyDetails();
                cancerCarePolicyDetails.setIsValid(true);
            } else {
                long ccPolicyRowNumber = Long.parseLong(((String) quoteIdMap.getForward(model.getAppData().get("quote_id").getAsString())).replaceAll(formType, ""));
                if ((formType + "," + ccPolicyRowNumber).equalsIgnoreCase(SharedPreferenceUtils.getInstance(context).getPolicyBeingEdited())) {
                    return;
                }
                cancerCarePolicyDetails = CancerCarePolicyDetailsManager.load(context, ccPolicyRowNumber);
            }
            // Here the freshness check comes before the lead, source and agent fields are set, so
            // a stale record changes nothing.
            if (cancerCarePolicyDetails.getModified_at() != null && !sdf.parse(model.getModifiedAt()).after(sdf.parse(cancerCarePolicyDetails.getModified_at()))) {
                return;
            }
            cancerCarePolicyDetails.setLeadNumber((String) quoteIdMap.getForward(model.getAppData().get("lead_number").getAsString()));
            cancerCarePolicyDetails.setSourceCode((String) quoteIdMap.getForward(model.getAppData().get("source_code").getAsString()));
            cancerCarePolicyDetails.setAgentCode((String) quoteIdMap.getForward(model.getAppData().get("agent_code").getAsString()));
            cancerCarePolicyDetails.setModified_at(model.getModifiedAt());
            cancerCarePolicyDetails.setIs_finalized(model.isFinalized());

            cancerCarePolicyDetails.setPolicyforself(model.getAppData().getAsJsonObject("plan_info").get("buy_policy_for_self").getAsBoolean());
            cancerCarePolicyDetails.setPlanOption(model.getAppData().getAsJsonObject("plan_info").get("planoption").getAsString());
            cancerCarePolicyDetails.setPolicyTermYrsSection(model.getAppData().getAsJsonObject("plan_info").get("policyterm").getAsString());
            cancerCarePolicyDetails.setSumAssuredAmount(model.getAppData().getAsJsonObject("plan_info").get("sumassured").getAsString());
            cancerCarePolicyDetails.setDateOfBirth(model.getAppData().getAsJsonObject("basic_details").get("dob").getAsString());
            cancerCarePolicyDetails.setGender(model.getAppData().getAsJsonObject("basic_details").get("gender").getAsString().equalsIgnoreCase("GEN_M") ? "male" : "female");
            // CC is always stored with an annual premium and frequency code FREQ_1.
            cancerCarePolicyDetails.setPremiumFrequency("Annual Premium");
            cancerCarePolicyDetails.setPremiumFrequencyCode("FREQ_1");

            JsonObject stateJson = Utilities.getScpControllerValueJsonFromCode(context, model.getAppData().getAsJsonObject("contact_details").get("scp").getAsJsonObject());
            if (stateJson != null) {
                cancerCarePolicyDetails.setState(stateJson.get("state").getAsString());
            }
            cancerCarePolicyDetails.setIsMedicalQuestionAnswered(false);
            if (model.getAppData().get("question_details") != null) {
                // Unlike C2P3DP, the array's size is not checked before reading its first entry.
                // An empty array therefore throws, and the catch drops the record.
                if (model.getAppData().get("question_details").isJsonArray() && model.getAppData().getAsJsonArray("question_details").get(0).isJsonObject()) {
                    if (com.ralnovel.activities.formbuilder.Utilities.isAllMedicalQuestionAnswered(model.getAppData().get("question_details").getAsJsonArray())) {
                        cancerCarePolicyDetails.setIsMedicalQuestionAnswered(true);
                    }
                    if (model.getAppData().getAsJsonArray("question_details").get(0).getAsJsonObject().get("questionans").getAsString().equalsIgnoreCase("y")) {
                        cancerCarePolicyDetails.setSmokerFlag(true);
                        cancerCarePolicyDetails.setCigaretteConsumption(model.getAppData().getAsJsonArray("question_details").get(0).getAsJsonObject().get("cigarette_consumption").getAsString());
                        cancerCarePolicyDetails.setTobaccoConsumption(model.getAppData().getAsJsonArray("question_details").get(0).getAsJsonObject().get("tobacco_consumption").getAsString());
                    } else {
                        cancerCarePolicyDetails.setSmokerFlag(false);
                    }
                } else {
                    cancerCarePolicyDetails.setSmokerFlag(false);
                }
            } else {
                cancerCarePolicyDetails.setSmokerFlag(false);
            }

            // Only the discounted premium is copied from the record. The total is computed by the
            // helper after insertion.
            cancerCarePolicyDetails.setDiscountPremiumAmount(Long.valueOf(model.getAppData().getAsJsonObject("plan_info").get("premiumamnt").getAsLong()).toString());
            long rowId = CancerCarePolicyDetailsManager.insertOrReplace(context, cancerCarePolicyDetails);
            // Reloading by row id gives the entity id that CancerCarePremiumHelper needs, so the
            // helper can only run after the row is stored.
            cancerCarePolicyDetails = CancerCarePolicyDetailsManager.loadByRowId(context, rowId);
            CancerCarePremiumHelper premiumHelper = new CancerCarePremiumHelper(context, cancerCarePolicyDetails.getId(), "CC");
            premiumHelper.computeCCTotalPremium();
            long quoteId = cancerCarePolicyDetails.getId();
            quoteIdMap.add(model.getAppData().get("quote_id").getAsString(), quoteId + "" + "CC");
            Reservoir.put("FormQuoteIdKey", quoteIdMap);

            Type formDataModel = new TypeToken<FormBuilderModel.ProductForm>() {
            }.getType();
            checkForFormForceDownload(context, "CC");
            FormBuilderModel.ProductForm productForm = Reservoir.get("CC", formDataModel);

            controlValueModelMap = getControlValueMap(context, productForm, model, formType);
            Reservoir.put(quoteId + formType, controlValueModelMap);

            int maxPos = getMaxContainerPos(context, productForm, controlValueModelMap, formType, quoteId);
            Reservoir.put(quoteId + "CCContainerKey", maxPos);
            Reservoir.put(quoteId + "CCMaxContainerKey", maxPos);
            Reservoir.put(quoteId + "CCfinalQuestionAnsweredKey", false);
            Reservoir.put(quoteId + "CCstaticPagesDataKey", model.getAppData().getAsJsonObject("plan_info"));
        } catch (Exception e) {
            if (model.getAppData().has("quote_id")) {
                Logger.d(TAG, "Dropping quote Id " + model.getAppData().get("quote_id").getAsString());
            }
        }
    }

    /**
     * Creates or updates the local EAHT row, runs its premium helper, and caches the form state.
     * EAHT has no static nominee data.
     */
    private static void addIncompleteEAHTForm(Context context, IncompleteFormDataModel model, String formType) {
        EHP_LifeAssuredDetail easyHealthPlanDetails;
        ControlValueMap controlValueModelMap = new ControlValueMap();
        try {
            ReverseMap quoteIdMap = Utilities.getQuoteIdMap();
            if (!quoteIdMap.forwardContains(model.getAppData().get("quote_id").getAsString())) {
                easyHealthPlanDetails = new EHP_LifeAssuredDetail();
                easyHealthPlanDetails.setIsValid(true);
            } else {
                long ehtPolicyRowNumber = Long.parseLong(((String) quoteIdMap.getForward(model.getAppData().get("quote_id").getAsString())).replaceAll(formType, ""));
                if ((formType + "," + ehtPolicyRowNumber).equalsIgnoreCase(SharedPreferenceUtils.getInstance(context).getPolicyBeingEdited())) {
                    return;
                }
                easyHealthPlanDetails = EHP_PlanDetailsManager.load(context, ehtPolicyRowNumber);
            }
            if (easyHealthPlanDetails.getModified_at() != null && !sdf.parse(model.getModifiedAt()).after(sdf.parse(easyHealthPlanDetails.getModified_at()))) {
                return;
            }
            easyHealthPlanDetails.setLeadNumber((String) quoteIdMap.getForward(model.getAppData().get("lead_number").getAsString()));
            easyHealthPlanDetails.setSourceCode((String) quoteIdMap.getForward(model.getAppData().get("source_code").getAsString()));
            easyHealthPlanDetails.setAgentCode((String) quoteIdMap.getForward(model.getAppData().get("agent_code").getAsString()));
            easyHealthPlanDetails.setModified_at(model.getModifiedAt());
            easyHealthPlanDetails.setIs_finalized(model.isFinalized());
            easyHealthPlanDetails.setPlanOptions(model.getAppData().getAsJsonObject("plan_info").get("planoption").getAsString());
            easyHealthPlanDetails.setIsPolicyForSelf(model.getAppData().getAsJsonObject("plan_info").get("buy_policy_for_self").getAsBoolean());
            easyHealthPlanDetails.setInvestmentAmount(model.getAppData().getAsJsonObject("plan_info").get("sumassured").getAsString());
            easyHealthPlanDetails.setPolicyTerm(model.getAppData().getAsJsonObject("plan_info").get("policyterm").getAsString());
            easyHealthPlanDetails.setPremiumPayingTerm(model.getAppData().getAsJsonObject("plan_info").get("ppt").getAsString());
            // Any ppt_option other than REGULAR, in any case, is stored as a "Single" premium
            // frequency.
            easyHealthPlanDetails.setPremiumFrequency(model.getAppData().getAsJsonObject("plan_info").get("ppt_option").getAsString().equalsIgnoreCase("REGULAR") ? "Annual" : "Single");

            JsonObject stateJson = Utilities.getScpControllerValueJsonFromCode(context, model.getAppData().getAsJsonObject("contact_details").get("scp").getAsJsonObject());

            if (stateJson != null) {
                easyHealthPlanDetails.setState(stateJson.get("state").getAsString());
            }
            easyHealthPlanDetails.setDiscountedPremiumAmount(Long.valueOf(model.getAppData().getAsJsonObject("plan_info").get("premiumamnt").getAsLong()).toString());
            long rowId = EHP_PlanDetailsManager.insertOrReplace(context, easyHealthPlanDetails);
            long quoteId = EHP_PlanDetailsManager.loadByRowId(context, rowId).getId();
            // The helper is given the stored entity id, so it must follow insertOrReplace and
            // loadByRowId.
            EasyHealthPremiumHelper easyHealthPremiumHelper = new EasyHealthPremiumHelper(context, quoteId);
            easyHealthPremiumHelper.computeEAHtTotalPremium();
            quoteIdMap.add(model.getAppData().get("quote_id").getAsString(), quoteId + "" + "EAHT");
            Reservoir.put("FormQuoteIdKey", quoteIdMap);
            Type formDataModel = new TypeToken<FormBuilderModel.ProductForm>() {
            }.getType();

            checkForFormForceDownload(context, "EAHT");
            FormBuilderModel.ProductForm productForm = Reservoir.get("EAHT", formDataModel);

            controlValueModelMap = getControlValueMap(context, productForm, model, formType);
            Reservoir.put(quoteId + formType, controlValueModelMap);

            int maxPos = getMaxContainerPos(context, productForm, controlValueModelMap, formType, quoteId);
            Reservoir.put(quoteId + "EAHTContainerKey", maxPos);
            Reservoir.put(quoteId + "EAHTMaxContainerKey", maxPos);
            Reservoir.put(quoteId + "EAHTfinalQuestionAnsweredKey", false);
            Reservoir.put(quoteId + "EAHTstaticPagesDataKey", model.getAppData().getAsJsonObject("plan_info"));
        } catch (Exception e) {
            if (model.getAppData().has("quote_id")) {
                Logger.d(TAG, "Dropping quote Id " + model.getAppData().get("quote_id").getAsString());
            }
        }
    }

    /**
     * Makes sure the product's form definition is in the Reservoir cache before an add method
     * reads it. If it is already cached, nothing happens. Otherwise the form is fetched with a
     * blocking call.execute(), so this must run off the main thread. Without network, after an
     * unsuccessful response, or after any exception, the retry dialog is shown; a null response
     * returns without it.
     */
    private static void checkForFormForceDownload(Context context, String productCode) {
        try {
            if (!Reservoir.contains(productCode)) {
                if (Utilities.isNetworkAvailable(context)) {
                    // The server product code for the form is looked up from shared preferences by
                    // the local product key, for example "C2I".
                    Call<FormBuilderModel> call = HdfcApiClient.getInstance(context).getAPIServiceEndPoint().fetchDynamicForm("application/json", SharedPreferenceUtils.getInstance(context).getProductCode(productCode));
                    Response<FormBuilderModel> response = call.execute();
                    if (response != null) {
                        if (response.isSuccessful()) {
                            Reservoir.put(response.body().getResponse().getProductForm().getStatus(), response.body().getResponse().getProductForm());
                            return;
                        }
                    } else {
                        return;
                    }
                }
                retryDialogToFetchForm(context, productCode);

            }
        } catch (Exception e) {
            retryDialogToFetchForm(context, productCode);
        }
    }

    /**
     * Builds the document list shown on the document section for a stored record and caches it
     * under the local id, product and Constants.DocumentsKey. Templates come from every container
     * titled "Document Details". Each non-null entry of the record's documents object is matched
     * to a template by id, ignoring case, and when several templates match, the last one wins.
     */
    private static void createStaticDocumentUploadContainer(IncompleteFormDataModel model, String productForm, long quoteId, FormBuilderModel.ProductForm form, String FormType) {

        ArrayList<DocumentsDataModel> doctypes = new ArrayList<>();
        ArrayList<DocumentsDataModel> templateList = new ArrayList<>();
        DocumentsDataModel documentsDataModel;

        for (Container container : form.getContainer()) {
            if (container.getTitle().equalsIgnoreCase("Document Details")) {
                templateList.addAll(container.getDocumentData());
            }
        }

        for (Map.Entry<String, JsonElement> jsonMap : model.getAppData().getAsJsonObject("documents").entrySet()) {
            if (!jsonMap.getValue().isJsonNull()) {
                documentsDataModel = null;
                for (DocumentsDataModel documentsDataTemplate : templateList) {
                    if (jsonMap.getKey().equalsIgnoreCase(documentsDataTemplate.getId())) {
                        // A fresh model is built from the template so that upload and email state
                        // set below does not change the shared template list.
                        documentsDataModel = new DocumentsDataModel(documentsDataTemplate.getName(), documentsDataTemplate.getProofFontIcon(), documentsDataTemplate.isOrOption());
                        documentsDataModel.setId(documentsDataTemplate.getId());
                        documentsDataModel.setComparisonIdentifier(documentsDataTemplate.getComparisonIdentifier());

                        documentsDataModel.setDocTypeID(documentsDataTemplate.getDocTypeID() != null ? documentsDataTemplate.getDocTypeID() : "");
                        documentsDataModel.setMaxValue(documentsDataTemplate.getMaxValue());
                        documentsDataModel.setMinValue(documentsDataTemplate.getMinValue());
                        documentsDataModel.setDocuments(documentsDataTemplate.getDocuments());
                    }
                }
                if (documentsDataModel != null) {

                    String docIdOfAddedDocument = "";
                    Document document = null;
                    JsonObject jsonObject = jsonMap.getValue().getAsJsonObject();

                    if (jsonObject.has("doc_id")) {
                        docIdOfAddedDocument = jsonObject.get("doc_id").getAsString();
                    }

                    // doc_id picks the document variant by type. With no doc_id the empty string
                    // is compared, and when nothing matches, document stays null.
                    for (Document document1 : documentsDataModel.getDocuments()) {
                        if (document1.getType().equalsIgnoreCase(docIdOfAddedDocument)) {
                            document = document1;
                        }
                    }
                    // EMAIL marks the entry as sent by email or courier and records the chosen
                    // variant, which may be null. UPLOAD only marks it uploaded. Any other method
                    // leaves both unset.
                    if (jsonObject.has("method")) {
                        if (jsonObject.get("method").getAsString().equalsIgnoreCase("EMAIL")) {
                            documentsDataModel.setSendViaEmailOrAddress(true);
                            documentsDataModel.setSelectedDocForEmailCourier(document);
                        } else if (jsonObject.get("method").getAsString().equalsIgnoreCase("UPLOAD")) {
                            documentsDataModel.setUploaded(true);
                        }
                    }
                    // Each file name becomes its own Document copy of the chosen variant. For
                    // example, two names give two uploaded entries, but none are added when no
                    // variant matched.
                    if (jsonObject.has("file_names")) {
                        if (document != null) {
                            JsonArray jsonArray = jsonObject.get("file_names").getAsJsonArray();
                            for (int i = 0; i < jsonArray.size(); i++) {
                                Document document1 = new Document(document.getName(), document.getDocumentFontIcon(), document.getType());
                                document1.setFilename(jsonArray.get(i).getAsString());
                                documentsDataModel.getUploadedDocNames().add(document1);
                            }
                        }
                    }
                    doctypes.add(documentsDataModel);
                }
            }
        }

        // The cache write failing is ignored, so the document screen then simply has no restored
        // list.
        String key = quoteId + productForm + Constants.DocumentsKey;
        try {
            Reservoir.put(key, doctypes);
        } catch (Exception ignored) {

        }
    }

    /**
     * Builds nominee and appointee sections from the record object named after the container
     * title, for example "nominee_details", and appends them to the container. It then caches the
     * container's sections under local id, form type and "Nominee". Keys containing "nominee" or
     * "appointee" must end in a number, for example "nominee2" or "appointee1"; any other key is
     * skipped.
     */
    private static void createStaticNomineeContainerData(Container container, IncompleteFormDataModel model, String FormType, long quoteId) {

        for (Map.Entry<String, JsonElement> jsonMap : model.getAppData().getAsJsonObject(container.getTitle().toLowerCase().replaceAll(" ", "_")).entrySet()) {

            if (!jsonMap.getValue().isJsonNull()) {

                Section section;

                String nomineeKey;
                int position;
                String sectionTitle;

                if (jsonMap.getKey().toLowerCase().contains("nominee")) {
                    sectionTitle = "Nominee";
                    nomineeKey = jsonMap.getKey().toLowerCase();
                    // The position is the number left after removing the word, so "nominee2" gives
                    // 2. A key with no number, or with extra text, throws NumberFormatException
                    // and ends the whole add method through its catch.
                    position = Integer.parseInt(nomineeKey.replace("nominee", ""));
                } else if (jsonMap.getKey().toLowerCase().contains("appointee")) {
                    sectionTitle = "Appointee";
                    nomineeKey = jsonMap.getKey().toLowerCase();
                    position = Integer.parseInt(nomineeKey.replace("appointee", ""));
                } else {
                    continue;
                }
                section = new Section();
                // Section labels are lower-case word plus position, such as "nominee2".
                // getControlValueMap uses this label to find the section's JSON object.
                section.setLabel(sectionTitle.toLowerCase() + position);

                Control control;

                for (Map.Entry<String, JsonElement> controlMap : jsonMap.getValue().getAsJsonObject().entrySet()) {

                    // The field name is the part after the first underscore, so "nominee2_name"
                    // gives "name". C2P3DP checks its own id map and every other product checks
                    // the shared map; fields in neither map, other than scp, are skipped.
                    if (FormType.equalsIgnoreCase("C2P3DP") && Constants.NOMINEE_ID_MAP_C2P3D.containsKey(controlMap.getKey().substring(controlMap.getKey().indexOf("_") + 1)) ||
                            !FormType.equalsIgnoreCase("C2P3DP") && Constants.NOMINEE_ID_MAP.containsKey(controlMap.getKey().substring(controlMap.getKey().indexOf("_") + 1))) {
                        control = createStaticNomineeControl(controlMap.getKey(), sectionTitle, position,
                                controlMap.getKey().substring(controlMap.getKey().indexOf("_") + 1),
                                FormType);
                        section.appendControl(control);

                    } else if (controlMap.getKey().substring(controlMap.getKey().indexOf("_") + 1).contains("scp")) {
                        control = createStaticNomineeControl(sectionTitle.toLowerCase() + position + "_state", sectionTitle, position,
                                "state",
                                FormType);
                        section.appendControl(control);
                        control = createStaticNomineeControl(sectionTitle.toLowerCase() + position + "_city", sectionTitle, position,
                                "city",
                                FormType);
                        section.appendControl(control);
                        control = createStaticNomineeControl(sectionTitle.toLowerCase() + position + "_pincode", sectionTitle, position,
                                "pincode",
                                FormType);
                        section.appendControl(control);
                    }
                }
                container.appendSection(section);
            }
        }
        try {
            // The sections are appended to the cached form's container object before this put, so
            // they are saved both with the form and under their own key. A failed put is logged
            // and not raised.
            Reservoir.put(quoteId + FormType + "Nominee", container.getSections());
        } catch (Exception ex) {
            Logger.e(TAG, "Static nominee sections not saved: " + ex.getMessage());
        }
    }

    /**
     * Builds one nominee or appointee control. The id is the map's base id for the field plus the
     * position, and appointees add 10 more. For example, a base of 100 gives 102 for nominee 2 and
     * 112 for appointee 2. The presence test uses the shared map for every product, and when it
     * fails the control id is left unset.
     */
    private static Control createStaticNomineeControl(String jsonFormFeild, String sectionTitle, int position,
                                                      String forKey, String formType) {
        Control control = new Control();
        HashMap<String, Long> idMap;
        if (formType.equalsIgnoreCase("C2P3DP")) {
            idMap = Constants.NOMINEE_ID_MAP_C2P3D;
        } else {
            idMap = Constants.NOMINEE_ID_MAP;
        }
        if (Constants.NOMINEE_ID_MAP.containsKey(forKey)) {
            control.setControlId((sectionTitle.equalsIgnoreCase("nominee")) ? (idMap.get(forKey) + position) :
                    (idMap.get(forKey) + position + 10L));
        }
        Logger.d(TAG, (sectionTitle.equalsIgnoreCase("nominee") ? "Nominee " : "Appointeee ") +
                position + " field " + forKey +
                " added with control id " + control.getControlId());
        control.setJsonFormFeild(jsonFormFeild);
        // The label is readable text, for example "Nominee2's date of birth" for the field
        // "date_of_birth".
        control.setControlLabel(sectionTitle + position +
                "'s " + forKey.replaceAll("_", " "));
        return control;
    }

    /**
     * Removes every local trace of a server record: the database row, its queued incomplete-form
     * job, the quote-id map entry and each per-record cache key. A quote_id that is not in the map
     * does nothing and is not counted.
     */
    private static void deleteApplication(Context context, String quoteId, String formType) {
        ReverseMap quoteIdMap = Utilities.getQuoteIdMap();
        if (quoteIdMap.forwardContains(quoteId)) {
            long policyRowNumber = Long.parseLong(((String) quoteIdMap.getForward(quoteId)).replaceAll(formType, ""));
            Utilities.removePolicyFromDb(context, policyRowNumber, formType);
            Utilities.removeIncompleteFormDataJobFromQueue(context, policyRowNumber, formType);
            // The entry is removed by its backward value, the local id plus form type such as
            // "42CC", and the map is then persisted.
            quoteIdMap.removeBackward(policyRowNumber + formType);
            Utilities.setQuoteIdMap(quoteIdMap);
            try {
                // If any delete throws, the rest are skipped and the record is not counted as
                // processed.
                Reservoir.delete(policyRowNumber + formType + "staticPagesDataKey");
                Reservoir.delete(policyRowNumber + formType);
                Reservoir.delete(policyRowNumber + formType + "ContainerKey");
                Reservoir.delete(policyRowNumber + formType + "MaxContainerKey");
                Reservoir.delete(policyRowNumber + formType + "finalQuestionAnsweredKey");
                Reservoir.delete(policyRowNumber + formType + "VisibilityMapKey");
                Reservoir.delete(policyRowNumber + formType + "MandatoryMapKey");
                Reservoir.delete(policyRowNumber + formType + "Nominee");
                Reservoir.delete(policyRowNumber + formType + "riderDataKey");
                Logger.i(TAG, "Application with quote id: " + quoteId + " : DELETED SUCCESSFULLY");
                counterOfProcessedApplication = counterOfProcessedApplication + 1;
            } catch (Exception e) {
            }
        }
    }

    /**
     * Converts one raw record value into a display value and code pair. Controls without option
     * data keep the raw value and an empty code. permanentaddressflg inverts "No" or "Yes" into
     * "true" or "false". existing_demat turns "true" into "Yes" and anything else into "No". Other
     * option controls, including permanentaddressflg with any other value, look up the option name
     * and keep the raw value as the code.
     */
    private static ControlValueModel getControlValue(Control control, String value) {
        if (control.getControlData() == null || control.getControlData().isEmpty()) {
            return new ControlValueModel(value, "");
        } else if (control.getJsonFormFeild().equalsIgnoreCase("permanentaddressflg")) {
            if (value.equalsIgnoreCase("No")) {
                return new ControlValueModel("true", "");
            } else if (value.equalsIgnoreCase("Yes")) {
                return new ControlValueModel("false", "");
            }
        } else if (control.getJsonFormFeild().equalsIgnoreCase("existing_demat")) {
            if (value.equalsIgnoreCase("true")) {
                return new ControlValueModel("Yes", "");
            } else {
                return new ControlValueModel("No", "");
            }
        }
        return new ControlValueModel(getValueFromCode(control.getControlData(), value), value);
    }

    /**
     * Builds the control-id to value map for a whole form by reading, for each container, the
     * record object named after its lower-cased, underscore-joined title. Containers without such
     * an object are skipped. Containers with at most one unlabelled section are read as flat
     * objects. All other containers are read per section.
     */
    private static ControlValueMap getControlValueMap(Context context, FormBuilderModel.ProductForm productForm, IncompleteFormDataModel model, String formType) throws Exception {
        ControlValueMap controlValueModelMap = new ControlValueMap();
        JsonObject jsonObject;

        for (Container container : productForm.getContainer()) {
            jsonObject = model.getAppData().getAsJsonObject(container.getTitle().toLowerCase().replaceAll(" ", "_"));

            if (jsonObject == null) {
                continue;
            }
            // A flat read applies when there are no sections, or a single section whose label is
            // null or empty. A single labelled section takes the per-section path.
            if (container.getSections().size() <= 1 && (!(container.getSections().size() > 0 && container.getSections().get(0).getLabel() != null && !container.getSections().get(0).getLabel().isEmpty()))) {

                for (Section section : container.getSections()) {
                    for (Control control : section.getControls()) {
                        // Controls without a field name, or whose field is missing or JSON null in
                        // the record, get no entry in the map.
                        if (control.getJsonFormFeild() == null || control.getJsonFormFeild().isEmpty() ||
                                !jsonObject.has(control.getJsonFormFeild()) ||
                                jsonObject.get(control.getJsonFormFeild()).isJsonNull()) {
                            continue;
                        }
                        Logger.d("Fetching Value for controlId: ", control.getControlId() + "");
                        if (control.getControlType().equalsIgnoreCase("SCP") &&
                                jsonObject.get(control.getJsonFormFeild()).isJsonObject()) {
                            JsonObject stateJson = Utilities.getScpControllerValueJsonFromCode(context, jsonObject.get(control.getJsonFormFeild()).getAsJsonObject());
                            // SCP controls store the resolved state, city and pincode object as a
                            // JSON string with an empty code.
                            controlValueModelMap.put(control.getControlId(), new ControlValueModel(stateJson.toString(), ""));
                        } else {
                            controlValueModelMap.put(control.getControlId(), getControlValue(control, jsonObject.get(control.getJsonFormFeild()).getAsString()));
                        }

                    }
                }
            } else {
                for (Section section : container.getSections()) {
                    // A section reads the nested object named by its label, such as "nominee1". If
                    // that is absent, it falls back to the container's own object.
                    JsonObject sectionData = (jsonObject.getAsJsonObject(section.getLabel()) != null) ? jsonObject.getAsJsonObject(section.getLabel()) : jsonObject;
                    JsonObject scpObjectForStaticNominee = new JsonObject();
                    // For static-nominee products, the section's "<label>_scp" object is resolved
                    // once so its state, city and pincode can feed the generated controls that
                    // have no field of their own in the record.
                    if (container.getTitle().equalsIgnoreCase("Nominee Details") &&
                            policiesWithStaticNominee.contains(formType) &&
                            section.getLabel() != null &&
                            sectionData.has(section.getLabel().toLowerCase()+ "_scp") &&
                            sectionData.get(section.getLabel().toLowerCase()+ "_scp").isJsonObject()) {
                        scpObjectForStaticNominee = Utilities.getScpControllerValueJsonFromCode(context,
                                sectionData.get(section.getLabel().toLowerCase()+ "_scp").getAsJsonObject());
                    }
                    for (Control control : section.getControls()) {
                        if (control.getJsonFormFeild() == null || control.getJsonFormFeild().isEmpty() ||
                                !sectionData.has(control.getJsonFormFeild()) ||
                                sectionData.get(control.getJsonFormFeild()).isJsonNull()) {

                            // Generated state, city and pincode controls are missing from the
                            // record by design, so they are filled from the resolved scp object
                            // before the control is skipped.
                            if (container.getTitle().equalsIgnoreCase("Nominee Details") &&
                                    policiesWithStaticNominee.contains(formType) &&
                                    (control.getJsonFormFeild().contains("state") || control.getJsonFormFeild().contains("city") ||
                                            control.getJsonFormFeild().contains("pincode"))
                            ) {
                                Logger.d("control_changed", "called");
                                controlValueModelMap.put(control.getControlId(), getStaticNomineeControlValue(control, "", scpObjectForStaticNominee));
                            }
                            continue;
                        }
                        Logger.d("Fetching Value for controlId: ", control.getControlId() + "");
                        // Every nominee-container control of a static-nominee product goes through
                        // the nominee conversion rather than the code-to-name lookup used
                        // elsewhere.
                        if (container.getTitle().equalsIgnoreCase("Nominee Details") &&
                                policiesWithStaticNominee.contains(formType)) {
                            Logger.d("control_changed", "called");
                            controlValueModelMap.put(control.getControlId(), getStaticNomineeControlValue(control,
                                    sectionData.get(control.getJsonFormFeild()).getAsString(), scpObjectForStaticNominee));
                        } else if (control.getControlType().equalsIgnoreCase("SCP") &&
                                sectionData.get(control.getJsonFormFeild()).isJsonObject()) {
                            JsonObject stateJson = Utilities.getScpControllerValueJsonFromCode(context, sectionData.get(control.getJsonFormFeild()).getAsJsonObject());
                            controlValueModelMap.put(control.getControlId(), new ControlValueModel(stateJson.toString(), ""));
                        } else {
                            controlValueModelMap.put(control.getControlId(), getControlValue(control, sectionData.get(control.getJsonFormFeild()).getAsString()));
                        }
                    }
                }
            }
        }

        return controlValueModelMap;
    }

    /**
     * Finds the furthest container holding a value the user entered, so the form reopens there.
     * Controls in the product's prefilled-id list, or with prefilled data, are ignored. A value
     * counts when it is non-empty, not "0", and not from an scp control. Containers are scanned in
     * order, so the last qualifying one wins; with no qualifying value the result is 0.
     */
    private static int getMaxContainerPos(Context context, FormBuilderModel.ProductForm productForm, ControlValueMap
            controlValueModelMap, String formType, long quoteId) {
        int maxPos = 0;
        List<Integer> idList = getPreFilledIdsList(formType);

        if (idList != null) {
            for (Container container : productForm.getContainer()) {
                for (Section section : container.getSections()) {
                    for (Control control : section.getControls()) {
                        if (idList.contains(control.getControlId().intValue()) || (control.getControlPrefilledData() != null && !control.getControlPrefilledData().isEmpty()))
                            continue;
                        if (controlValueModelMap.get(control.getControlId()).getValue() != null &&
                                !controlValueModelMap.get(control.getControlId()).getValue().isEmpty() &&
                                !controlValueModelMap.get(control.getControlId()).getValue().equalsIgnoreCase("0") &&
                                control.getControlType() != null &&
                                !control.getControlType().equalsIgnoreCase("scp")) {
                            maxPos = productForm.getContainer().indexOf(container);
                            break;
                        }
                    }
                }
            }
        }
        // For CC, EAHT and C2I a position of 7 or more is moved back by three, so 9 becomes 6.
        // Lower positions are kept.
        if ((formType.equalsIgnoreCase("CC") ||
                formType.equalsIgnoreCase("EAHT") ||
                formType.equalsIgnoreCase("C2I")) &&
                maxPos >= 7) {
            maxPos = maxPos - 3;
        }
        // For C2PP without the combo, any non-zero position is moved back by one, for example 4
        // becomes 3. The stored row is loaded to read that flag.
        if (formType.equalsIgnoreCase("C2PP") &&
                !PersonalPolicyDetailsManager.load(context, quoteId).getIs_cc_added() &&
                maxPos != 0) {
            maxPos = maxPos - 1;
        }
        return maxPos;
    }

    /**
     * Returns the hard-coded prefilled control ids for a form type. An unknown type gives null,
     * which makes getMaxContainerPos return 0 apart from its adjustments.
     */
    private static List<Integer> getPreFilledIdsList(String formType) {
        switch (formType) {
            case "C2PP":
                return HardCodedIds.C2PP_PRE_FILLED_IDS;
            case "CC":
                return HardCodedIds.CC_PRE_FILLED_IDS;
            case "EAHT":
                return HardCodedIds.EAHT_PRE_FILLED_IDS;
            case "C2P3DP":
                return HardCodedIds.C2P3D_PRE_FILLED_IDS;
            case "C2I":
                return HardCodedIds.C2I_PRE_FILLED_IDS;
            case "C2R":
                return HardCodedIds.C2R_PRE_FILLED_IDS;
            default:
                return null;
        }
    }

    /**
     * Converts a value for a static-nominee control. Field names containing state, city or pincode
     * take that part of the resolved scp object, or "" when it is absent. residentialAddressSame
     * maps "Yes" to "true" and anything else to "false". Other values are translated through
     * reverseNomineeMap when listed there and otherwise kept as they are. The checks run in this
     * order, so a field name containing both "state" and "city" is treated as state.
     */
    private static ControlValueModel getStaticNomineeControlValue(Control control, String s,
                                                                  JsonObject jsonObject) {

        if (control.getJsonFormFeild().contains("state")) {
            if (jsonObject != null && jsonObject.has("state"))
                return new ControlValueModel(jsonObject.get("state").getAsString(), "");
            return new ControlValueModel("", "");
        }
        if (control.getJsonFormFeild().contains("city")) {
            if (jsonObject != null && jsonObject.has("city"))
                return new ControlValueModel(jsonObject.get("city").getAsString(), "");
            return new ControlValueModel("", "");
        }
        if (control.getJsonFormFeild().contains("pincode")) {
            if (jsonObject != null && jsonObject.has("pincode"))
                return new ControlValueModel(jsonObject.get("pincode").getAsString(), "");
            return new ControlValueModel("", "");
        }
        if (control.getJsonFormFeild().contains("residentialAddressSame")) {
            if (s.equalsIgnoreCase("Yes")) {
                return new ControlValueModel("true", "");
            } else {
                return new ControlValueModel("false", "");
            }
        }
        if (Constants.reverseNomineeMap.containsKey(s)) {
            return new ControlValueModel(Constants.reverseNomineeMap.get(s), "");
        }
        return new ControlValueModel(s, "");
    }

    /**
     * Depth-first search for the option name whose code equals the value, ignoring case. Children
     * are searched before the option's own code. A child result counts only when it differs from
     * the input, so a name equal to the value ignoring case is passed over. With no match the
     * input is returned; for example "m" against an option with code "M" and name "Male" gives
     * "Male".
     */
    private static String getValueFromCode(List<ControlDatum> controlData, String value) {
        String valueFromCode = value;
        for (ControlDatum datum : controlData) {
            if (datum.getChildren() != null && !datum.getChildren().isEmpty()) {
                valueFromCode = getValueFromCode(datum.getChildren(), value);
                if (!valueFromCode.equalsIgnoreCase(value))
                    return valueFromCode;
            }
            if (datum.getCode() != null && datum.getCode().equalsIgnoreCase(value))
                return datum.getName();
        }
        return value;
    }

    /**
     * Entry point for a downloaded batch. Each record with a plan_info.prodcd is routed by
     * comparing that code, ignoring case, with the codes stored in preferences for each product
     * key. Records without app data, plan_info or prodcd are skipped. One timestamp taken at the
     * start is used for every last-synced date and for MaxFormDataSyncDate.
     */
    public static void init(Context context, List<IncompleteFormDataModel> incompleteFormDataModelList) {
        // Each call adds these four form types again, so the list can hold duplicates; contains
        // checks are not affected.
        policiesWithStaticNominee.add("C2PP");
        policiesWithStaticNominee.add("C2I");
        policiesWithStaticNominee.add("C2R");
        policiesWithStaticNominee.add("C2P3DP");

        counterOfProcessedApplication = 0;
        String quoteId;
        String FormType;
        Date date = Calendar.getInstance().getTime();
        for (IncompleteFormDataModel model : incompleteFormDataModelList) {
            if (model.getAppData() != null && model.getAppData().has("plan_info")) {
                if (model.getAppData().getAsJsonObject("plan_info").has("prodcd")) {
                    String prodcd = model.getAppData().getAsJsonObject("plan_info").get("prodcd").getAsString();
                    // A record is added unless it is flagged as deleted. The product's last-synced
                    // date is set right after the add method returns, even when that method
                    // skipped or dropped the record.
                    if (prodcd.equalsIgnoreCase(SharedPreferenceUtils.getInstance(context).getProductCode("CC"))) {
                        if (!model.isDeleted()) {
                            addIncompleteCCForm(context, model, "CC");
                            SharedPreferenceUtils.getInstance(context).setLastSyncedDate(sdf2.format(date), "CC");
                        } else {
                            quoteId = model.getAppData().get("quote_id").getAsString();
                            FormType = "CC";
                            deleteApplication(context, quoteId, FormType);
                        }
                    } else if (prodcd.equalsIgnoreCase(SharedPreferenceUtils.getInstance(context).getProductCode("EAHT"))) {
                        if (!model.isDeleted()) {
                            addIncompleteEAHTForm(context, model, "EAHT");
                            SharedPreferenceUtils.getInstance(context).setLastSyncedDate(sdf2.format(date), "EAHT");
                        } else {
                            quoteId = model.getAppData().get("quote_id").getAsString();
                            FormType = "EAHT";
                            deleteApplication(context, quoteId, FormType);
                        }
                    } else if (prodcd.equalsIgnoreCase(SharedPreferenceUtils.getInstance(context).getProductCode("C2I"))) {
                        if (!model.isDeleted()) {
                            addIncompleteC2IForm(context, model, "C2I");
                            SharedPreferenceUtils.getInstance(context).setLastSyncedDate(sdf2.format(date), "C2I");
                        } else {
                            quoteId = model.getAppData().get("quote_id").getAsString();
                            FormType = "C2I";

                            deleteApplication(context, quoteId, FormType);
                        }
                    } else if (prodcd.equalsIgnoreCase(SharedPreferenceUtils.getInstance(context).getProductCode("C2R"))) {
                        if (!model.isDeleted()) {
                            addIncompleteC2RForm(context, model, "C2R");
                            SharedPreferenceUtils.getInstance(context).setLastSyncedDate(sdf2.format(date), "C2R");
                        } else {
                            quoteId = model.getAppData().get("quote_id").getAsString();
                            FormType = "C2R";
                            deleteApplication(context, quoteId, FormType);
                        }
                    } else if (prodcd.equalsIgnoreCase(SharedPreferenceUtils.getInstance(context).getProductCode("C2PPER")) ||
                            prodcd.equalsIgnoreCase(SharedPreferenceUtils.getInstance(context).getProductCode("C2PPEL")) || prodcd.equalsIgnoreCase("C2PPES")) {
                        quoteId = model.getAppData().get("quote_id").getAsString();
                        FormType = "C2PP";
                        deleteApplication(context, quoteId, FormType);
                    } else if (prodcd.equalsIgnoreCase(SharedPreferenceUtils.getInstance(context).getProductCode("C2P3DP"))) {
                        if (!model.isDeleted()) {
                            addIncompleteC2P3DForm(context, model, "C2P3DP");
                            SharedPreferenceUtils.getInstance(context).setLastSyncedDate(sdf2.format(date), "C2P3DP");
                        } else {
                            quoteId = model.getAppData().get("quote_id").getAsString();
                            FormType = "C2P3DP";
                            deleteApplication(context, quoteId, FormType);
                        }
                    }
                }
            }
        }
        // The count covers only the C2P3DP outcomes and the deletions recorded by the helpers.
        Logger.i(TAG, "Job completed : Total application processed " + counterOfProcessedApplication);
        try {
            // Stored in the yyyy-MM-dd HH:mm:ss form. A failed write is ignored.
            Reservoir.put("MaxFormDataSyncDate", sdf.format(date));
        } catch (Exception e) {
        }
    }

    /**
     * Caches the record's isDocumentSectionComplete flag under local id, form type and that same
     * name. Boolean.valueOf is true only for "true" in any case. If the key is missing or not a
     * primitive, the exception is swallowed and nothing is stored.
     */
    private static void isDocumentSectionComplete(IncompleteFormDataModel model, String c2P3DP, long quoteId, FormBuilderModel.ProductForm productForm, String FormType) {
        if (model.getAppData() == null) {
            return;
        }
        try {
            Reservoir.put("" + quoteId + FormType + "isDocumentSectionComplete", Boolean.valueOf(model.getAppData().get("isDocumentSectionComplete").getAsString()));
        } catch (Exception e) {
        }

    }

    public static void init(Context context, List<IncompleteFormDataModel> incompleteFormDataModelList, String FormType) {

    }

    /**
     * Dismisses any progress dialog and shows a retry dialog with the no_internet message. Retry
     * calls checkForFormForceDownload again for the same product, and cancel does nothing. The add
     * method that triggered it has already continued, so its Reservoir.get may still find no form.
     */
    private static void retryDialogToFetchForm(Context context, String productCode) {
        DialogUtils.cancelProgressDialog();
        DialogUtils.retryDialogBox(context, context.getString(R.string.no_internet), new ProceedToRetry() {
            @Override
            public void onRetry() {
                checkForFormForceDownload(context, productCode);
            }

            @Override
            public void onCancel() {
            }

        }, false);
    }

}
