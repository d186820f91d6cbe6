/*
 * Turns a deep-link URL into a locally stored insurance application and then hands navigation back
 * to the host activity. The static init reads the URL's path and query parameters, picks a product
 * code and lead number, and either opens the raw URL in a browser tab or builds a helper and calls
 * callIncompleteApi. With no lead number, callIncompleteApi creates a local row holding the link's
 * source and agent codes and may fill it further from the query parameters. With a lead number, it
 * fetches the incomplete application from the server: a "lead" result is merged into the product's
 * own table, and a "quote" result is passed to ProcessIncompleteFormData before the resume screen
 * opens. The host callback, the query map and the journey flag are static and set by init, so init
 * must run before any instance method reads them.
 */
package com.ralnovel.activities.utils;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.ralnovel.activities.R;
import com.ralnovel.activities.activities.asynctask.ProcessIncompleteFormData;
import com.ralnovel.activities.api.HdfcApiClient;
import com.ralnovel.activities.api.HdfcApiEndPoint;
import com.ralnovel.activities.api.HdfcCallback;
import com.ralnovel.activities.daogen.C2I_PolicyPersonalDetails;
import com.ralnovel.activities.daogen.C2R_PolicyPersonalDetails;
import com.ralnovel.activities.daogen.C2p3dLeadUserModel;
import com.ralnovel.activities.daogen.CancerCarePolicyDetails;
import com.ralnovel.activities.daogen.EHP_LifeAssuredDetail;
import com.ralnovel.activities.daogen.PersonalPolicyDetails;
import com.ralnovel.activities.managers.StateCityDetailsManager;
import com.ralnovel.activities.managers.productManager.C2I_PolicyPersonalDetailsManager;
import com.ralnovel.activities.managers.productManager.C2R_PolicyPersonalDetailsManager;
import com.ralnovel.activities.managers.productManager.C2p3dLeadUserModelManager;
import com.ralnovel.activities.managers.productManager.CancerCarePolicyDetailsManager;
import com.ralnovel.activities.managers.productManager.EHP_PlanDetailsManager;
import com.ralnovel.activities.managers.productManager.PersonalPolicyDetailsManager;
import com.ralnovel.activities.models.errormodel.ErrorModel;
import com.ralnovel.activities.models.incompleteFormData.GetIncompleteLeadApplication;
import com.ralnovel.activities.models.incompleteFormData.IncompleteFormDataModel;
import com.ralnovel.activities.models.leadGenerationModels.LeadGenerationInputModel;
import com.ralnovel.activities.productUtils.productConstants.C2IConstants;
import com.ralnovel.activities.productUtils.productConstants.C2RConstants;
import com.ralnovel.activities.productUtils.productConstants.C2pp3dConstants;
import com.ralnovel.activities.productUtils.productConstants.C2ppConstants;
import com.ralnovel.activities.productUtils.productConstants.CC_Constants;
import com.ralnovel.activities.productUtils.productConstants.EAHT_Constants;
import com.ralnovel.activities.utils.interfaces.ProceedToRetry;

import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.jetbrains.annotations.NotNull;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Converter;
import retrofit2.Response;

/**
 * The product-code strings ("C2PP", "C2I", "C2R", "CC", "EAHT", "C2P3DP") choose a branch in every
 * switch. Each product has its own entity and manager, and each method repeats the same
 * per-product dispatch.
 */
public class GetIncompleteHelper {

    /**
     * Set by init from the Context it is given, cast directly to the interface, so a Context that
     * does not implement OnActivityInteraction throws a ClassCastException there. Because it is
     * static, every helper and its network callbacks report to whichever caller ran init most
     * recently.
     */
    private static OnActivityInteraction mOnActivityInteraction;
    private static final String TAG = "GetIncompleteHelper";
    /**
     * Query parameters of the last URL passed to init, replaced on each call. All store methods
     * read it by key, and formatLeadFormData rewrites its "dob" entry in place, so the map later
     * passed to openLeadFormScreen is this same object with that change.
     */
    private static HashMap<String, String> queryParamsHashMap = new HashMap<>();
    /**
     * True only when the last link carried a "lead-product-code" query parameter. It decides
     * whether the no-lead path in callIncompleteApi opens the lead form or the premium screen.
     */
    private static boolean isDynamicLeadPageJourney;
    /**
     * productCode is matched exactly (case-sensitive) by the switch statements. A null or empty
     * leadNumber skips the server fetch altogether.
     */
    private String productCode, leadNumber;
    private Context context;
    /**
     * Used only for the "deleted application" dialog; both actions are no-ops, so nothing follows
     * that dialog.
     */
    ProceedToRetry doNothingCallback = new ProceedToRetry() {
        @Override
        public void onRetry() {

        }

        @Override
        public void onCancel() {

        }
    };
    /**
     * Retry callback for every error dialog in callIncompleteApi. onRetry reruns the whole method
     * on this same instance, so it reuses the same product code, lead number and the shared query
     * map as it stands at that moment.
     */
    ProceedToRetry callback = new ProceedToRetry() {
        @Override
        public void onRetry() {
            callIncompleteApi();

        }

        @Override
        public void onCancel() {

        }
    };

    /**
     * Private, so instances come only from init, which sets the static fields before creating one.
     */
    private GetIncompleteHelper(Context context, String productCode, String leadNumber) {
        this.context = context;
        this.productCode = productCode;
        this.leadNumber = leadNumber;

    }

    /**
     * Passes the "dob" value to Utilities.formatDate with "dd/MM/yyyy" as the source pattern and
     * "dd-MMM-yyyy" as the target pattern, then writes the result back into the shared map.
     * Nothing happens when the key is absent. It is called only on the dynamic lead-page path,
     * just before the map is handed to openLeadFormScreen.
     */
    private void formatLeadFormData() {
        if (queryParamsHashMap.containsKey("dob")) {
            queryParamsHashMap.put("dob", Utilities.formatDate(queryParamsHashMap.get("dob"),
                    "dd/MM/yyyy",
                    "dd-MMM-yyyy"));
        }

    }

    /**
     * Returns the id of an existing local row for the field leadNumber in the current product's
     * table, as reported by that product's manager. For a product code that matches no case, the
     * result stays null, and callers treat null as "create a new row".
     */
    private Long getApplicationIDForCorrespondingLead() {
        Long applicationID = null;
        switch (productCode) {

            case "C2PP":
                applicationID = PersonalPolicyDetailsManager.getApplicationByLeadNumber(context, leadNumber);
                break;
            case "C2I":
                applicationID = C2I_PolicyPersonalDetailsManager.getApplicationByLeadNumber(context, leadNumber);
                break;
            case "C2R":
                applicationID = C2R_PolicyPersonalDetailsManager.getApplicationByLeadNumber(context, leadNumber);
                break;
            case "CC":
                applicationID = CancerCarePolicyDetailsManager.getApplicationByLeadNumber(context, leadNumber);
                break;
            case "EAHT":
                applicationID = EHP_PlanDetailsManager.getApplicationByLeadNumber(context, leadNumber);
                break;
            case "C2P3DP":
                applicationID = C2p3dLeadUserModelManager.getApplicationByLeadNumber(context, leadNumber);
                break;

        }
        return applicationID;
    }

    /**
     * Maps "GEN_M" and "GEN_F" (case-insensitive) to a label whose form depends on the product.
     * C2PP and C2I get "M"/"F", while CC, EAHT, C2P3DP and C2R get "Male"/"Female". A null code,
     * any other code, or any other product gives "". The product code is compared ignoring case
     * here, unlike in the switches.
     */
    private String getGenderFromCorrespondingCode(String code) {
        if (code == null) return "";
        if (productCode.equalsIgnoreCase("C2PP") || productCode.equalsIgnoreCase("C2I")) {
            if (code.equalsIgnoreCase("GEN_M")) {
                return "M";
            } else if (code.equalsIgnoreCase("GEN_F")) {
                return "F";
            }
        }
        if (productCode.equalsIgnoreCase("CC") || productCode.equalsIgnoreCase("EAHT") || productCode.equalsIgnoreCase("C2P3DP") || productCode.equalsIgnoreCase("C2R")) {
            if (code.equalsIgnoreCase("GEN_M")) {
                return "Male";
            } else if (code.equalsIgnoreCase("GEN_F")) {
                return "Female";
            }
        }
        return "";
    }

    /**
     * Entry point for a deep link. Utilities.formatUrl yields the path map, and the value under
     * its first key in the map's iteration order becomes the lead number. The link then takes one
     * of three routes: a "lead-product-code" query parameter starts the dynamic lead-page journey
     * with that code as given; a path key found in DEEP_LINK_PRODUCT_URL_MAPPING selects a
     * product; any other link is opened in a browser tab.
     */
    public static void init(String baseUrl, Context context) {
        mOnActivityInteraction = (OnActivityInteraction) context;

        String productCode = "";

        HashMap<String, String> formatted = Utilities.formatUrl(baseUrl);
        // The query map is replaced before the empty check, so it changes even when init returns
        // early without opening anything.
        queryParamsHashMap = Utilities.getQueryParamsHashMap(baseUrl);
        // A null or empty path map ends init with no callback, no dialog and no navigation.
        if (formatted == null || formatted.isEmpty()) return;
        String[] keys = formatted.keySet().toArray(new String[formatted.size()]);
        GetIncompleteHelper getIncompleteHelper = null;
        String value = formatted.get(keys[0]);
        if (queryParamsHashMap.containsKey("lead-product-code")) {
            isDynamicLeadPageJourney = true;
            // The product code comes straight from the query string and is not checked against
            // known codes. An unknown code leads the store methods' switches to match nothing.
            getIncompleteHelper = new GetIncompleteHelper(context, queryParamsHashMap.get("lead-product-code"), value);
        } else if (Constants.DEEP_LINK_PRODUCT_URL_MAPPING.containsKey(keys[0])) {
            isDynamicLeadPageJourney = false;
            productCode = Constants.DEEP_LINK_PRODUCT_URL_MAPPING.get(keys[0]);
            // Only C2I, C2R, CC and EAHT proceed on this route. A mapped code of C2PP or C2P3DP
            // hits the default branch and returns silently, so those products are reached only
            // through "lead-product-code".
            switch (productCode) {
                case "C2I":
                    getIncompleteHelper = new GetIncompleteHelper(context, "C2I", value);
                    break;
                case "C2R":
                    getIncompleteHelper = new GetIncompleteHelper(context, "C2R", value);
                    break;
                case "CC":
                    getIncompleteHelper = new GetIncompleteHelper(context, "CC", value);
                    break;
                case "EAHT":
                    getIncompleteHelper = new GetIncompleteHelper(context, "EAHT", value);

                    break;
                default:
                    return;
            }
        } else {
            // Links outside both routes are shown as they are, and no local row is created.
            isDynamicLeadPageJourney = false;
            mOnActivityInteraction.openChromeTab(context.getString(R.string.default_webview_title), baseUrl);
            return;
        }
        // Reached only when a helper was built, since every branch that leaves it null returns
        // first.
        getIncompleteHelper.callIncompleteApi();

    }

    /**
     * Writes a server "lead" response into the product's table and returns the saved row's id. An
     * existing row for the lead is reused and overwritten field by field, so fields not set here
     * keep their stored values; otherwise a new entity is built. The top-level keys read next have
     * no presence checks, so a missing key throws a NullPointerException from get(...).
     */
    private Long storeLeadDataInDB(JsonObject jsonObject) {
        // The lookup uses the leadNumber field, while the value stored below comes from the
        // response's own "lead_number".
        Long applicationID = getApplicationIDForCorrespondingLead();

        String leadNumber = jsonObject.get("lead_number").getAsString();
        String sourceCode = jsonObject.get("source_code").getAsString();
        String agentCode = jsonObject.get("agent_code").getAsString();

        String firstName = jsonObject.get("first_name").getAsString();
        String lastName = jsonObject.get("last_name").getAsString();
        String gender = getGenderFromCorrespondingCode(jsonObject.get("gender").getAsString());
        String dob = jsonObject.get("dob").getAsString();
        String email = jsonObject.get("email").getAsString();
        String phone = jsonObject.get("phone").getAsString();
        // State and city arrive as codes and are stored as names; the city lookup needs the state
        // code as well as the city code.
        String state = StateCityDetailsManager.getStateFromCode(context, jsonObject.get("state").getAsString());
        String city = StateCityDetailsManager.getCityFromCode(context, jsonObject.get("state").getAsString(), jsonObject.get("city").getAsString());
        String isSmoker = jsonObject.get("is_smoker").getAsString();
        String isNri = jsonObject.get("is_nri").getAsString();
        // journey_type is the only optional top-level text field and defaults to "".
        String journeyType = jsonObject.get("journey_type") != null ? jsonObject.get("journey_type").getAsString() : "";

        // request_data must be present and be a JSON object. Its entries below are optional:
        // maritalstatus and eduqual default to "", and proposer_buying_for_itself defaults to
        // "Yes".
        JsonObject requestData = jsonObject.get("request_data").getAsJsonObject();

        String maritalStatus = requestData.has("maritalstatus") ? requestData.get("maritalstatus").getAsString() : "";
        String qualification = requestData.has("eduqual") ? requestData.get("eduqual").getAsString() : "";
        String isSelf = requestData.has("proposer_buying_for_itself") ? requestData.get("proposer_buying_for_itself").getAsString() : "Yes";

        String proposerFirstName = "";
        String proposerLastName = "";
        String proposerGender = "";
        String proposerDOB = "";
        String proposerEmail = "";
        String proposerPhone = "";
        String proposerState = "";
        String proposerCity = "";

        // Proposer values are read only when isSelf equals "No" ignoring case and a proposer
        // object exists; any other value, such as "N", leaves them all "". Inside the proposer
        // object, names, dob, email and phone are optional, but gender, state and city must be
        // present.
        if (isSelf.equalsIgnoreCase("No")) {
            JsonObject proposer = requestData.has("proposer") ? requestData.get("proposer").getAsJsonObject() : null;
            if (proposer != null) {
                proposerFirstName = proposer.has("first_name") ? proposer.get("first_name").getAsString() : "";
                proposerLastName = proposer.has("last_name") ? proposer.get("last_name").getAsString() : "";
                proposerGender = getGenderFromCorrespondingCode(proposer.get("gender").getAsString());
                proposerDOB = proposer.has("dob") ? proposer.get("dob").getAsString() : "";
                proposerEmail = proposer.has("email") ? proposer.get("email").getAsString() : "";
                proposerPhone = proposer.has("phone") ? proposer.get("phone").getAsString() : "";
                proposerState = StateCityDetailsManager.getStateFromCode(context, proposer.get("state").getAsString());
                proposerCity = StateCityDetailsManager.getCityFromCode(context, proposer.get("state").getAsString(),
                        proposer.get("city").getAsString());
            }
        }

        // Missing or empty sum_assured, term, premium and age_of_retire become null rather than
        // "", so the later setters can tell "not given" apart. Top-level premium_paying_term must
        // exist, and only its empty value becomes null. frequency and option default to "".
        String sumAssured = jsonObject.has("sum_assured") && !jsonObject.get("sum_assured").getAsString().isEmpty() ? jsonObject.get("sum_assured").getAsString() : null;
        String policyTerm = (requestData.has("term") && !requestData.get("term").getAsString().isEmpty()) ? requestData.get("term").getAsString() : null;
        String premiumPayingTerm = !(jsonObject.get("premium_paying_term").getAsString().isEmpty()) ? jsonObject.get("premium_paying_term").getAsString() : null;
        String frequency = requestData.has("frequency") ? requestData.get("frequency").getAsString() : "";
        String planOption = requestData.has("option") ? requestData.get("option").getAsString() : "";
        String premium = requestData.has("premium") && !requestData.get("premium").getAsString().isEmpty() ? requestData.get("premium").getAsString() : null;
        String retireAge = requestData.has("age_of_retire") && !requestData.get("age_of_retire").getAsString().isEmpty() ? requestData.get("age_of_retire").getAsString() : null;

        // Each branch copies the shared lead fields into its own entity, adds product-specific
        // values, then calls insertOrReplace and reloads by the returned row id to get the stored
        // id. A product code with no case leaves applicationID as the lookup found it, possibly
        // null.
        switch (productCode) {
            case "C2P3DP":
                C2p3dLeadUserModel c2p3dLeadUserModel = null;
                // A null lookup creates a fresh model; otherwise the stored row is loaded so
                // earlier journey data not covered here survives.
                if (applicationID == null) {
                    c2p3dLeadUserModel = new C2p3dLeadUserModel(false);
                } else {
                    c2p3dLeadUserModel = C2p3dLeadUserModelManager.loadByRowId(context, applicationID);
                }
                c2p3dLeadUserModel.setLeadNumber(leadNumber);
                c2p3dLeadUserModel.setJourneyType(journeyType);
                c2p3dLeadUserModel.setIsLeadCaptureEnabled(true);
                c2p3dLeadUserModel.setIsValid(false);
                c2p3dLeadUserModel.setProduct_type("C2PP");
                c2p3dLeadUserModel.setAgentCode(agentCode);
                c2p3dLeadUserModel.setSourceCode(sourceCode);
                c2p3dLeadUserModel.setFirstName(firstName);
                c2p3dLeadUserModel.setLastName(lastName);
                c2p3dLeadUserModel.setGender(gender);
                c2p3dLeadUserModel.setDateOfBirth(dob);
                c2p3dLeadUserModel.setEmail(email);
                c2p3dLeadUserModel.setMobileNumber(phone);
                c2p3dLeadUserModel.setState(state);
                c2p3dLeadUserModel.setCity(city);
                c2p3dLeadUserModel.setNriFlag(isNri.equalsIgnoreCase("Y"));

                boolean isWholeLifeCoverSelected = false;
                // isLifeLongSelected must be a JSON boolean when present; absent means a
                // fixed-term cover.
                if (requestData.has("isLifeLongSelected") && requestData.get("isLifeLongSelected").getAsBoolean()) {
                    isWholeLifeCoverSelected = true;
                }
                c2p3dLeadUserModel.setSmoker(isSmoker.equalsIgnoreCase("Y"));
                c2p3dLeadUserModel.setSumAssuredAmount(sumAssured);
                // Life long cover: the term is the maximum allowed for the insured's age
                if (isWholeLifeCoverSelected) {
                    // When the date of birth is empty, the term falls back to 40; for example, dob
                    // "" stores "40". Otherwise the age from Utilities.calculateAge goes through
                    // determineMaximumPolicyTerm.
                    c2p3dLeadUserModel.setPolicyTerm(String.valueOf(!TextUtils.isEmpty(c2p3dLeadUserModel.getDateOfBirth()) ? C2pp3dConstants.Companion.determineMaximumPolicyTerm(Utilities.calculateAge(c2p3dLeadUserModel.getDateOfBirth())) : 40));
                } else {
                    // Non-lifelong covers keep the requested term, which may be null when term was
                    // missing or empty.
                    c2p3dLeadUserModel.setPolicyTerm(policyTerm);
                }
                c2p3dLeadUserModel.setIsLifeLongCover(isWholeLifeCoverSelected);
                // Top-up counts only when topup_flag is present, not JSON null, and equal to "Y"
                // ignoring case. A missing or empty topup_percentage becomes "0".
                boolean isTopUpAdded = requestData.has("topup_flag") && !requestData.get("topup_flag").isJsonNull() && requestData.get("topup_flag").getAsString().equalsIgnoreCase("Y");
                String topUpValue = requestData.has("topup_percentage") && !requestData.get("topup_percentage").getAsString().isEmpty() ? requestData.get("topup_percentage").getAsString() : "0";
                // The code and its label are set together. Empty frequency gives "FREQ_1" with
                // "Annual"; otherwise the code is kept and the label comes from the reverse
                // mapper, so a code missing from that map stores a null label.
                c2p3dLeadUserModel.setPremiumFrequencyCode(frequency.isEmpty() ? "FREQ_1" : frequency);
                c2p3dLeadUserModel.setPremiumfrequency(frequency.isEmpty() ? "Annual" : C2pp3dConstants.Companion.getREVERSE_FREQUENCY_CODE_MAPPER().get(frequency));
                c2p3dLeadUserModel.setTopUpValue(topUpValue);
                c2p3dLeadUserModel.setPremiumPayingTerm(premiumPayingTerm != null ? premiumPayingTerm : "");
                // For an upsell with non-null base_plan_data, the plan option, top-up flag and
                // sub-option come from base_plan_data rather than the top level. Since planOption
                // is overwritten here, every later per-plan lookup uses the base plan's option.
                // Both paths default the sub-option to "Level Income".
                boolean isUpsell = requestData.has("is_upsell") && requestData.get("is_upsell").getAsBoolean();
                c2p3dLeadUserModel.setIsUpsell(isUpsell);
                if (isUpsell && requestData.has("base_plan_data") && !requestData.get("base_plan_data").isJsonNull()) {
                    JsonObject basePlanData = requestData.get("base_plan_data").getAsJsonObject();
                    planOption = basePlanData.has("plan") && !basePlanData.get("plan").isJsonNull() && !TextUtils.isEmpty(basePlanData.get("plan").getAsString()) ? basePlanData.get("plan").getAsString() : "";
                    c2p3dLeadUserModel.setIsTopUpSelected(basePlanData.has("topup_flag") && !basePlanData.get("topup_flag").isJsonNull() && !TextUtils.isEmpty(basePlanData.get("topup_flag").getAsString()) && basePlanData.get("topup_flag").getAsString().equalsIgnoreCase("Y"));
                    c2p3dLeadUserModel.setSubPlanOption(basePlanData.has("sub_option") && !basePlanData.get("sub_option").isJsonNull() && !TextUtils.isEmpty(basePlanData.get("sub_option").getAsString()) ? basePlanData.get("sub_option").getAsString() : "Level Income");
                } else {
                    c2p3dLeadUserModel.setIsTopUpSelected(isTopUpAdded);
                    c2p3dLeadUserModel.setSubPlanOption(requestData.has("sub_option") && requestData.get("sub_option")!=null && !requestData.get("sub_option").getAsString().isEmpty() ? requestData.get("sub_option").getAsString() : "Level Income");
                }
                c2p3dLeadUserModel.setPlanOption(planOption);

                // Per-plan values are looked up inside each JSON object under the key
                // LeadGenerationInputModel.getPlanOptionJsonKey(planOption). Defaults are "100"
                // for accident benefit, "10" for the increase percentage, "50000" for monthly
                // income and "20" for income term. Plan options outside both name groups keep ""
                // for all four.
                String accidentialDeathBenefit = "";
                String monthlyIncome = "";
                String incomeTerm = "";
                String monthlyIncomeIncreasingPerentage = "";
                // "Extra Life Income" belongs to both groups, so it gets the accident benefit and
                // the income values too.
                if (planOption.equalsIgnoreCase("Extra Life") || planOption.equalsIgnoreCase("Extra Life Income")) {
                    accidentialDeathBenefit = requestData.has("accident_death_benefit") && requestData.get("accident_death_benefit") != null
                            && requestData.get("accident_death_benefit").getAsJsonObject().has(LeadGenerationInputModel.getPlanOptionJsonKey(planOption)) ? requestData.get("accident_death_benefit")
                            .getAsJsonObject().get(LeadGenerationInputModel.getPlanOptionJsonKey(planOption)).getAsString() : "100";
                }
                if (planOption.equalsIgnoreCase("Income") || planOption.equalsIgnoreCase("Extra Life Income") || planOption.equalsIgnoreCase("Income Replacement")) {
                    monthlyIncomeIncreasingPerentage = requestData.has("increase_income_percentage") && !requestData.get("increase_income_percentage").isJsonNull() && requestData.get("increase_income_percentage") != null
                            && requestData.get("increase_income_percentage").getAsJsonObject().has(LeadGenerationInputModel.getPlanOptionJsonKey(planOption)) ? requestData.get("increase_income_percentage")
                            .getAsJsonObject().get(LeadGenerationInputModel.getPlanOptionJsonKey(planOption)).getAsString() : "10";
                    monthlyIncome = requestData.has("monthly_income") && !requestData.get("monthly_income").isJsonNull() && requestData.get("monthly_income") != null
                            && requestData.get("monthly_income").getAsJsonObject().has(LeadGenerationInputModel.getPlanOptionJsonKey(planOption)) ? requestData.get("monthly_income")
                            .getAsJsonObject().get(LeadGenerationInputModel.getPlanOptionJsonKey(planOption)).getAsString() : "50000";
                    // "Income Replacement" gets monthly income and its increase percentage, but
                    // its income term is always "".
                    incomeTerm = (planOption.equalsIgnoreCase("Income Replacement")) ? "" : requestData.has("income_term") && !requestData.get("income_term").isJsonNull() && requestData.get("income_term") != null
                            && requestData.get("income_term").getAsJsonObject().has(LeadGenerationInputModel.getPlanOptionJsonKey(planOption)) ? requestData.get("income_term")
                            .getAsJsonObject().get(LeadGenerationInputModel.getPlanOptionJsonKey(planOption)).getAsString() : "20";
                }
                c2p3dLeadUserModel.setAccidentialBenefitPercent(accidentialDeathBenefit);
                c2p3dLeadUserModel.setMonthlyIncomeIncreasingPercentage(monthlyIncomeIncreasingPerentage);
                c2p3dLeadUserModel.setMonthlyInocmeAmount(monthlyIncome);
                c2p3dLeadUserModel.setMonthlyIncomeTerm(incomeTerm);
                // is_combo must be a JSON boolean. The combo sum assured and term become null when
                // missing, JSON null or empty, and the options become "" when missing or null. The
                // combo frequency is fixed to the annual constant with "FREQ_1", whatever the
                // request says.
                c2p3dLeadUserModel.setIsComboSelected(requestData.has("is_combo") && requestData.get("is_combo").getAsBoolean());
                c2p3dLeadUserModel.setComboSumAssured(requestData.has("cc_sum_assured") && !requestData.get("cc_sum_assured").isJsonNull() && !requestData.get("cc_sum_assured").getAsString().isEmpty() ?
                        requestData.get("cc_sum_assured").getAsString() : null);
                c2p3dLeadUserModel.setComboPolicyTerm(requestData.has("cc_term") && !requestData.get("cc_term").isJsonNull() && !requestData.get("cc_term").getAsString().isEmpty() ?
                        requestData.get("cc_term").getAsString() : null);
                c2p3dLeadUserModel.setComboPlanOption(requestData.has("cc_options") && !requestData.get("cc_options").isJsonNull() ?
                        requestData.get("cc_options").getAsString() : "");
                c2p3dLeadUserModel.setComboPremiumFrequency(AppConstants.Companion.getCC_ANNUAL_PREMIUM_FREQUENCY());
                c2p3dLeadUserModel.setComboPremiumFrequencyCode("FREQ_1");

                // The rider flags come from two booleans, while the rider amounts sit under rider,
                // then the plan-option key, then "C4CI" or "INAD". The critical rider's term
                // copies the plan's premium paying term; the INAD rider reads its own term and
                // premium paying term.
                c2p3dLeadUserModel.setIsCriticalRiderAdded(requestData.has("isCIRiderIncluded") && requestData.get("isCIRiderIncluded").getAsBoolean());
                c2p3dLeadUserModel.setIsDisabilityRiderAdded(requestData.has("isINADRiderIncluded") && requestData.get("isINADRiderIncluded").getAsBoolean());
                JsonObject rider = requestData.has("rider") ? requestData.get("rider").getAsJsonObject() : null;
                if (rider != null) {
                    JsonObject criticalRider = rider.has(LeadGenerationInputModel.getPlanOptionJsonKey(planOption)) && rider.get(LeadGenerationInputModel.getPlanOptionJsonKey(planOption)).getAsJsonObject().has("C4CI") ? rider.get(LeadGenerationInputModel.getPlanOptionJsonKey(planOption)).getAsJsonObject().getAsJsonObject("C4CI") : null;

                    if (criticalRider != null) {

                        c2p3dLeadUserModel.setCriticalSumAssured(criticalRider.has("sum_assured") && !criticalRider.get("sum_assured").getAsString().isEmpty() ? criticalRider.get("sum_assured").getAsString() : "");
                        c2p3dLeadUserModel.setCriticalPolicyTerm(premiumPayingTerm != null ? premiumPayingTerm : "");
                    }

                    JsonObject inadRider = rider.has(LeadGenerationInputModel.getPlanOptionJsonKey(planOption)) && rider.get(LeadGenerationInputModel.getPlanOptionJsonKey(planOption)).getAsJsonObject().has("INAD") ? rider.get(LeadGenerationInputModel.getPlanOptionJsonKey(planOption)).getAsJsonObject().getAsJsonObject("INAD") : null;
                    if (inadRider != null) {
                        c2p3dLeadUserModel.setDisabilitySumAssured(inadRider.has("sum_assured") && !inadRider.get("sum_assured").getAsString().isEmpty() ? inadRider.get("sum_assured").getAsString() : "");
                        c2p3dLeadUserModel.setDisabilityPolicyTerm(inadRider.has("term") && !inadRider.get("term").getAsString().isEmpty() ? inadRider.get("term").getAsString() : "");
                        c2p3dLeadUserModel.setDisabilityPremiumPayingTerm(inadRider.has("premium_paying_term") && !inadRider.get("premium_paying_term").getAsString().isEmpty() ? inadRider.get("premium_paying_term").getAsString() : "");
                    }

                }
                // Saving and then reloading by the returned row id gives the id assigned on
                // insert, which the caller passes to the premium screen.
                applicationID = C2p3dLeadUserModelManager.loadByRowId(context, C2p3dLeadUserModelManager.insertOrReplace(context, c2p3dLeadUserModel)).getId();
                break;
            case "C2PP":
                PersonalPolicyDetails userData = null;
                if (applicationID == null) {
                    // The C2PP entity stores the smoker flag as the raw string and parses sum
                    // assured with Long.parseLong, so a non-numeric value throws
                    // NumberFormatException.
                    userData = new PersonalPolicyDetails("C2PP");
                } else {
                    userData = PersonalPolicyDetailsManager.loadByRowId(context, applicationID);
                }
                userData.setLeadNumber(leadNumber);
                userData.setIsLeadCaptureEnabled(true);
                userData.setIsValid(false);
                userData.setProduct_type("C2PP");
                userData.setAgentCode(agentCode);
                userData.setSourceCode(sourceCode);
                userData.setFirstName(firstName);
                userData.setLastName(lastName);
                userData.setGender(gender);
                userData.setDateOfBirth(dob);
                userData.setEmail(email);
                userData.setMobileNumber(phone);
                userData.setState(state);
                userData.setCity(city);
                userData.setNriFlag(isNri.equalsIgnoreCase("Y"));
                userData.setSmoker(isSmoker);
                userData.setMaritalStatus(requestData.has("maritalstatus") ? requestData.get("maritalstatus").getAsString() : "");
                userData.setSumAssuredAmount(sumAssured != null ? Long.valueOf(Long.parseLong(sumAssured)) : null);
                userData.setPolicyTermYrsSection(policyTerm);

                // The premium section is set only when both terms are non-empty, and equality is
                // tested first. For example, term "20" with premium paying term "20" gives section
                // 0, term "20" with "1" gives section 2 with "FREQ_5"/"Single" whatever the
                // requested frequency, and "20" with "10" gives section 1. Term "1" with "1"
                // counts as equal and gives section 0.
                if (policyTerm != null && !policyTerm.isEmpty() && premiumPayingTerm != null && !premiumPayingTerm.isEmpty()) {
                    if (policyTerm.equalsIgnoreCase(premiumPayingTerm)) {
                        userData.setPolicyTermPremiumSection(0);
                        userData.setPremiumFrequencyCode(!frequency.isEmpty() ? frequency : "FREQ_1");
                        userData.setPlan_frequency(frequency.isEmpty() ? "Annual" : C2ppConstants.C2PP_PREMIUM_FREQUENCY_REVERSE_MAP.get(frequency));
                    } else if (premiumPayingTerm.equalsIgnoreCase("1")) {
                        userData.setPolicyTermPremiumSection(2);
                        userData.setPremiumFrequencyCode("FREQ_5");
                        userData.setPlan_frequency("Single");
                    } else {
                        userData.setPolicyTermPremiumSection(1);
                        userData.setPremiumFrequencyCode(!frequency.isEmpty() ? frequency : "FREQ_1");
                        userData.setPlan_frequency(frequency.isEmpty() ? "Annual" : C2ppConstants.C2PP_PREMIUM_FREQUENCY_REVERSE_MAP.get(frequency));
                    }

                }

                userData.setPlan_option(planOption);

                // "Income Plus Option" is refined by sub_option: "Level Income" keeps the name and
                // "Increasing Income" becomes "Income Plus Increasing". A missing, empty or other
                // sub_option leaves the option as copied.
                if (planOption != null && !planOption.isEmpty() && planOption.equalsIgnoreCase("Income Plus Option")) {
                    String incomePlusPlanOption = "";
                    incomePlusPlanOption = requestData.has("sub_option") ? requestData.get("sub_option").getAsString() : "";
                    if (!incomePlusPlanOption.isEmpty()) {
                        if (incomePlusPlanOption.equalsIgnoreCase("Level Income"))
                            userData.setPlan_option("Income Plus Option");
                        else if (incomePlusPlanOption.equalsIgnoreCase("Increasing Income"))
                            userData.setPlan_option("Income Plus Increasing");
                    }
                }

                // cc_sum_assured and cc_term are read as numbers with getAsLong and getAsInt, so a
                // non-numeric string throws NumberFormatException. Only an empty string becomes
                // null.
                userData.setIs_cc_added(requestData.has("is_combo") && requestData.get("is_combo").getAsBoolean());
                userData.setCc_sum_assured(requestData.has("cc_sum_assured") && !requestData.get("cc_sum_assured").getAsString().isEmpty() ?
                        Long.valueOf(requestData.get("cc_sum_assured").getAsLong()) : null);
                userData.setCc_policy_term(requestData.has("cc_term") && !requestData.get("cc_term").getAsString().isEmpty() ?
                        Integer.valueOf(requestData.get("cc_term").getAsInt()) : null);
                userData.setCc_plan_option(requestData.has("cc_options") ? requestData.get("cc_options").getAsString() : "");
                userData.setCc_premium_frequency_code("FREQ_1");
                // Both rider flags are reset to false first, so a row reused from an earlier
                // journey loses its riders unless this response names them. C2PP riders sit
                // directly under "rider" as "C4CI" and "INAD", not under a plan-option key, and a
                // missing or empty sum or term becomes "0".
                userData.setIs_critical_rider_added(false);
                userData.setIs_disability_rider_added(false);
                JsonObject riderObject = requestData.has("rider") ? requestData.get("rider").getAsJsonObject() : null;
                if (riderObject != null) {
                    JsonObject criticalRider = riderObject.has("C4CI") ? riderObject.get("C4CI").getAsJsonObject() : null;

                    if (criticalRider != null) {
                        userData.setIs_critical_rider_added(true);
                        userData.setRider_critical_sum_assured(criticalRider.has("sum_assured") && !criticalRider.get("sum_assured").getAsString().isEmpty() ? criticalRider.get("sum_assured").getAsString() : "0");
                        userData.setRider_critical_policyTerm(criticalRider.has("term") && !criticalRider.get("term").getAsString().isEmpty() ? criticalRider.get("term").getAsString() : "0");
                    }

                    JsonObject disabilityRider = riderObject.has("INAD") ? riderObject.get("INAD").getAsJsonObject() : null;
                    if (disabilityRider != null) {
                        userData.setIs_disability_rider_added(true);
                        userData.setRider_disability_sum_assured(disabilityRider.has("sum_assured") && !disabilityRider.get("sum_assured").getAsString().isEmpty() ? disabilityRider.get("sum_assured").getAsString() : "0");
                        userData.setRider_disability_policyTerm(disabilityRider.has("term") && !disabilityRider.get("term").getAsString().isEmpty() ? disabilityRider.get("term").getAsString() : "0");
                    }

                }

                applicationID = PersonalPolicyDetailsManager.loadByRowId(context, PersonalPolicyDetailsManager.insertOrReplace(context, userData)).getId();
                break;
            case "C2I":
                C2I_PolicyPersonalDetails c2iPolicyPersonalDetails = null;
                if (applicationID == null) {
                    c2iPolicyPersonalDetails = new C2I_PolicyPersonalDetails();
                } else {
                    c2iPolicyPersonalDetails = C2I_PolicyPersonalDetailsManager.loadByRowId(context, applicationID);
                }
                c2iPolicyPersonalDetails.setLeadNumber(leadNumber);
                c2iPolicyPersonalDetails.setIsLeadCaptureEnabled(true);
                c2iPolicyPersonalDetails.setIsValid(false);
                c2iPolicyPersonalDetails.setAgentCode(agentCode);
                c2iPolicyPersonalDetails.setSourceCode(sourceCode);
                c2iPolicyPersonalDetails.setFirstName(firstName);
                c2iPolicyPersonalDetails.setLastName(lastName);
                c2iPolicyPersonalDetails.setGender(gender);
                c2iPolicyPersonalDetails.setDob(dob);
                c2iPolicyPersonalDetails.setEmail(email);
                c2iPolicyPersonalDetails.setMobile(phone);
                c2iPolicyPersonalDetails.setState(state);
                c2iPolicyPersonalDetails.setCity(city);
                c2iPolicyPersonalDetails.setNriFlag(isNri.equalsIgnoreCase("Y"));
                // planFor is "myself" for self-purchase; otherwise it is copied from invest_for,
                // or "" when absent.
                if (isSelf.equalsIgnoreCase("Yes")) {
                    c2iPolicyPersonalDetails.setPlanFor("myself");
                } else {
                    c2iPolicyPersonalDetails.setPlanFor(requestData.has("invest_for") ? requestData.get("invest_for").getAsString() : "");
                }
                c2iPolicyPersonalDetails.setProposerFirstName(proposerFirstName);
                c2iPolicyPersonalDetails.setProposerLastName(proposerLastName);
                c2iPolicyPersonalDetails.setProposerGender(proposerGender);
                c2iPolicyPersonalDetails.setProposerDOB(proposerDOB);
                c2iPolicyPersonalDetails.setProposerEmail(proposerEmail);
                c2iPolicyPersonalDetails.setProposerMobile(proposerPhone);
                c2iPolicyPersonalDetails.setProposerState(proposerState);
                c2iPolicyPersonalDetails.setProposerCity(proposerCity);
                // Premium and terms are parsed with Integer.parseInt, so non-numeric text or
                // values beyond int range throw NumberFormatException; null inputs store null.
                c2iPolicyPersonalDetails.setInvestmentAmount(premium != null ? Integer.valueOf(Integer.parseInt(premium)) : null);
                c2iPolicyPersonalDetails.setInvestmentTerm(policyTerm != null ? Integer.valueOf(Integer.parseInt(policyTerm)) : null);
                c2iPolicyPersonalDetails.setPremiumPayingTerm(premiumPayingTerm != null ? Integer.parseInt(premiumPayingTerm) : null);
                // The option is set only when both terms exist: equal terms give "REGULAR", a
                // premium paying term of "1" gives "SINGLE", and anything else gives "LIMITED".
                // For example, "15"/"15" gives REGULAR and "15"/"5" gives LIMITED.
                if (policyTerm != null && premiumPayingTerm != null)
                    c2iPolicyPersonalDetails.setPremiumPayingOption(policyTerm.equalsIgnoreCase(premiumPayingTerm) ? "REGULAR" : premiumPayingTerm.equalsIgnoreCase("1") ? "SINGLE" : "LIMITED");
                // "FREQ_5" maps straight to "Single", and other codes go through the reverse map.
                // An empty frequency leaves the stored value unchanged.
                if (!frequency.isEmpty())
                    c2iPolicyPersonalDetails.setInvestmentFreq(frequency.equalsIgnoreCase("FREQ_5") ? "Single" : C2IConstants.C2I_REVERSE_PREMIUM_FREQUENCY_HASH_MAP.get(frequency));
                c2iPolicyPersonalDetails.setCareAbout(requestData.has("risk_tol_1") ? requestData.get("risk_tol_1").getAsString() : "");
                c2iPolicyPersonalDetails.setStepTakenWhenInvestmentGoesDown(requestData.has("risk_tol_2") ? requestData.get("risk_tol_2").getAsString() : "");
                if (requestData.has("fund")) {
                    JsonArray fundsArray = requestData.get("fund").getAsJsonArray();
                    // The fund array is written onto the entity before it is saved below, so the
                    // save includes it.
                    com.ralnovel.activities.formbuilder.Utilities.storeFundValueInDB(fundsArray, c2iPolicyPersonalDetails);
                }

                applicationID = C2I_PolicyPersonalDetailsManager.loadByRowId(context, C2I_PolicyPersonalDetailsManager.insertOrReplace(context, c2iPolicyPersonalDetails)).getId();
                break;
            case "C2R":
                C2R_PolicyPersonalDetails c2R_policyPersonalDetails = null;
                if (applicationID == null) {
                    c2R_policyPersonalDetails = new C2R_PolicyPersonalDetails();
                } else {
                    c2R_policyPersonalDetails = C2R_PolicyPersonalDetailsManager.loadByRowId(context, applicationID);
                }
                c2R_policyPersonalDetails.setLeadNumber(leadNumber);
                c2R_policyPersonalDetails.setIsLeadCaptureEnabled(true);
                c2R_policyPersonalDetails.setIsValid(false);
                c2R_policyPersonalDetails.setAgentCode(agentCode);
                c2R_policyPersonalDetails.setSourceCode(sourceCode);
                c2R_policyPersonalDetails.setFirstName(firstName);
                c2R_policyPersonalDetails.setLastName(lastName);
                c2R_policyPersonalDetails.setGender(gender);
                c2R_policyPersonalDetails.setDob(dob);
                c2R_policyPersonalDetails.setEmail(email);
                c2R_policyPersonalDetails.setMobileNumber(phone);
                c2R_policyPersonalDetails.setState(state);
                c2R_policyPersonalDetails.setCity(city);
                // C2R stores NRI status as the string "Y" or "N" rather than a boolean.
                c2R_policyPersonalDetails.setNriStatus(isNri.equalsIgnoreCase("Y")?"Y":"N");
                // isInvest is cleared first, then set only from is_from_investment_flow. A JSON
                // boolean is used as is, the strings "true" and "false" are matched ignoring case,
                // and any other value, or a missing key, leaves it null.
                c2R_policyPersonalDetails.setIsInvest(null);
                if(requestData.has("is_from_investment_flow")) {
                    if (requestData.get("is_from_investment_flow").isJsonPrimitive()) {
                        if (requestData.get("is_from_investment_flow").getAsJsonPrimitive().isBoolean()) {
                            c2R_policyPersonalDetails.setIsInvest(requestData.get("is_from_investment_flow").getAsBoolean());
                        } else if (requestData.get("is_from_investment_flow").getAsString().equalsIgnoreCase("true")) {
                            c2R_policyPersonalDetails.setIsInvest(true);
                        } else if(requestData.get("is_from_investment_flow").getAsString().equalsIgnoreCase("false")) {
                            c2R_policyPersonalDetails.setIsInvest(false);
                        }
                    }
                }
                c2R_policyPersonalDetails.setRetirementCorpusAmount(sumAssured);
                c2R_policyPersonalDetails.setInvestAmount(premium);
                c2R_policyPersonalDetails.setInvestFrequency(frequency.isEmpty()?"Annual":C2RConstants.C2R_REVERSE_PREMIUM_FREQUENCY_HASH_MAP.get(frequency));
                c2R_policyPersonalDetails.setPolicyTermYear(policyTerm);
                // A missing premium paying term defaults to "8" for C2R, and the retirement age
                // stays null when age_of_retire was missing or empty.
                c2R_policyPersonalDetails.setPremiumPayingTerm(premiumPayingTerm != null ? premiumPayingTerm : "8");
                c2R_policyPersonalDetails.setRetirementAge(retireAge);

                applicationID = C2R_PolicyPersonalDetailsManager.loadByRowId(context, C2R_PolicyPersonalDetailsManager.insertOrReplace(context, c2R_policyPersonalDetails)).getId();
                break;
            case "CC":
                CancerCarePolicyDetails cc_policyDetails = null;
                if (applicationID == null) {
                    cc_policyDetails = new CancerCarePolicyDetails();
                } else {
                    cc_policyDetails = CancerCarePolicyDetailsManager.loadByRowId(context, applicationID);
                }
                cc_policyDetails.setLeadNumber(leadNumber);
                cc_policyDetails.setIsLeadCaptureEnabled(true);
                cc_policyDetails.setIsValid(false);
                cc_policyDetails.setAgentCode(agentCode);
                cc_policyDetails.setSourceCode(sourceCode);
                cc_policyDetails.setFirstName(firstName);
                cc_policyDetails.setLastName(lastName);
                cc_policyDetails.setGender(gender);
                cc_policyDetails.setDateOfBirth(dob);
                cc_policyDetails.setEmail(email);
                cc_policyDetails.setMobileNumber(phone);
                cc_policyDetails.setState(state);
                cc_policyDetails.setCity(city);
                cc_policyDetails.setNri(isNri.equalsIgnoreCase("Y"));
                cc_policyDetails.setSmokerFlag(isSmoker.equalsIgnoreCase("Y"));
                cc_policyDetails.setMaritalStatus(maritalStatus);
                cc_policyDetails.setEducationalqualification(qualification);
                cc_policyDetails.setPolicyforself(isSelf.equalsIgnoreCase("Yes"));
                cc_policyDetails.setProposerFirstName(proposerFirstName);
                cc_policyDetails.setProposerLastName(proposerLastName);
                cc_policyDetails.setProposerGender(proposerGender);
                cc_policyDetails.setProposerDob(proposerDOB);
                cc_policyDetails.setProposerEmail(proposerEmail);
                cc_policyDetails.setProposerMobileNumber(proposerPhone);
                cc_policyDetails.setProposerState(proposerState);
                cc_policyDetails.setProposerCity(proposerCity);

                cc_policyDetails.setSumAssuredAmount(sumAssured);

                cc_policyDetails.setPolicyTermYrsSection(policyTerm);

                cc_policyDetails.setPremiumFrequencyCode(frequency.isEmpty() ? "FREQ_1" : frequency);
                // Unlike the C2PP and C2P3DP branches, the CC label default is "Annual Premium",
                // paired with the code "FREQ_1".
                cc_policyDetails.setPremiumFrequency(frequency.isEmpty() ? "Annual Premium" : CC_Constants.CC_PREMIUM_FREQUENCY_REVERSE_MAP.get(frequency));
                cc_policyDetails.setPlanOption(planOption);

                applicationID = CancerCarePolicyDetailsManager.loadByRowId(context, CancerCarePolicyDetailsManager.insertOrReplace(context, cc_policyDetails)).getId();
                break;
            case "EAHT":
                EHP_LifeAssuredDetail ehpLifeAssuredDetail = null;
                if (applicationID == null) {
                    ehpLifeAssuredDetail = new EHP_LifeAssuredDetail();
                } else {
                    ehpLifeAssuredDetail = EHP_PlanDetailsManager.loadByRowId(context, applicationID);
                }
                ehpLifeAssuredDetail.setLeadNumber(leadNumber);
                ehpLifeAssuredDetail.setIsLeadCaptureEnabled(true);
                ehpLifeAssuredDetail.setIsValid(false);
                ehpLifeAssuredDetail.setAgentCode(agentCode);
                ehpLifeAssuredDetail.setSourceCode(sourceCode);
                ehpLifeAssuredDetail.setIsPolicyForSelf(isSelf.equalsIgnoreCase("Yes"));
                ehpLifeAssuredDetail.setIsNri(isNri.equalsIgnoreCase("Y"));
                ehpLifeAssuredDetail.setFirstName(firstName);
                ehpLifeAssuredDetail.setLastName(lastName);
                ehpLifeAssuredDetail.setGender(gender);
                ehpLifeAssuredDetail.setDob(dob);
                ehpLifeAssuredDetail.setEmail(email);
                ehpLifeAssuredDetail.setMobileNumber(phone);
                ehpLifeAssuredDetail.setState(state);
                ehpLifeAssuredDetail.setCity(city);
                ehpLifeAssuredDetail.setProposerFirstName(proposerFirstName);
                ehpLifeAssuredDetail.setProposerLastName(proposerLastName);
                ehpLifeAssuredDetail.setProposerGender(proposerGender);
                ehpLifeAssuredDetail.setProposerDob(proposerDOB);
                ehpLifeAssuredDetail.setProposerEmail(proposerEmail);
                ehpLifeAssuredDetail.setProposerMobileNumber(proposerPhone);
                ehpLifeAssuredDetail.setProposerState(proposerState);
                ehpLifeAssuredDetail.setProposerCity(proposerCity);
                // EAHT stores sum_assured as the investment amount and fixes the policy term at
                // "5". A missing premium paying term defaults to "5" and an empty frequency to
                // "Single".
                ehpLifeAssuredDetail.setInvestmentAmount(sumAssured);
                ehpLifeAssuredDetail.setPolicyTerm("5");
                ehpLifeAssuredDetail.setPremiumFrequency(frequency.isEmpty() ? "Single" : EAHT_Constants.EAHT_PREMIUM_FREQUENCY_REVERSE_MAP.get(frequency));
                ehpLifeAssuredDetail.setPremiumPayingTerm(premiumPayingTerm != null ? premiumPayingTerm : "5");
                ehpLifeAssuredDetail.setPlanOptions(planOption);
                ehpLifeAssuredDetail.setIsMedicalQuestionAnswered(false);
                // The medical flag becomes true only when medicalq1 to medicalq4 are all present
                // and each equals "No" ignoring case. Any missing key or other answer leaves it
                // false.
                if (requestData.has("medical_details")) {
                    JsonObject medicalDetails = requestData.get("medical_details").getAsJsonObject();
                    if (medicalDetails.has("medicalq1") && medicalDetails.has("medicalq2") && medicalDetails.has("medicalq3") && medicalDetails.has("medicalq4") &&
                            medicalDetails.get("medicalq1").getAsString().equalsIgnoreCase("No") && medicalDetails.get("medicalq2").getAsString().equalsIgnoreCase("No") &&
                            medicalDetails.get("medicalq3").getAsString().equalsIgnoreCase("No") && medicalDetails.get("medicalq4").getAsString().equalsIgnoreCase("No")) {
                        ehpLifeAssuredDetail.setIsMedicalQuestionAnswered(true);
                    }
                }

                applicationID = EHP_PlanDetailsManager.loadByRowId(context, EHP_PlanDetailsManager.insertOrReplace(context, ehpLifeAssuredDetail)).getId();
                break;

        }

        return applicationID;
    }

    /**
     * Fills the product's row with the given id from the link's query parameters and saves it. The
     * id passed in is returned as given.
     */
    private Long storeQueryParamsDataInDB(Long applicationId) {
        // A "source-code" parameter takes priority over "source", and either is "" when absent.
        String sourceCode = "";
        if (queryParamsHashMap.containsKey("source-code"))
            sourceCode = queryParamsHashMap.get("source-code");
        else if (queryParamsHashMap.containsKey("source"))
            sourceCode = queryParamsHashMap.get("source");
        String agentCode = "";
        if (queryParamsHashMap.containsKey("agent-code"))
            agentCode = queryParamsHashMap.get("agent-code");
        String dob = "";
        if (queryParamsHashMap.containsKey("dob"))
            dob = queryParamsHashMap.get("dob");
        String email = "";
        if (queryParamsHashMap.containsKey("email"))
            email = queryParamsHashMap.get("email");
        // The state and city lookups run even when the keys are absent, in which case the manager
        // receives null codes. Proposer state and city are handled the same way.
        String state = StateCityDetailsManager.getStateFromCode(context, queryParamsHashMap.get("statecode"));
        String city = StateCityDetailsManager.getCityFromCode(context, queryParamsHashMap.get("statecode"), queryParamsHashMap.get("citycode"));
        // As in storeLeadDataInDB, missing or empty numeric-style values become null, while
        // frequency, option and sub_option default to "".
        String sumAssured = queryParamsHashMap.containsKey("sum_assured") && !queryParamsHashMap.get("sum_assured").isEmpty() ? queryParamsHashMap.get("sum_assured") : null;
        String policyTerm = queryParamsHashMap.containsKey("term") && !queryParamsHashMap.get("term").isEmpty() ? queryParamsHashMap.get("term") : null;
        String premiumPayingTerm = queryParamsHashMap.containsKey("premium_paying_term") && !queryParamsHashMap.get("premium_paying_term").isEmpty() ? queryParamsHashMap.get("premium_paying_term") : null;
        String premiumPayingOption = queryParamsHashMap.containsKey("premium_paying_term_option") ? queryParamsHashMap.get("premium_paying_term_option") : null;
        String frequency = queryParamsHashMap.containsKey("frequency") ? queryParamsHashMap.get("frequency") : "";
        String planOption = queryParamsHashMap.containsKey("option") ? queryParamsHashMap.get("option") : "";
        String subPlan = queryParamsHashMap.containsKey("sub_option") ? queryParamsHashMap.get("sub_option") : "";
        String premium = queryParamsHashMap.containsKey("premium") && !queryParamsHashMap.get("premium").isEmpty() ? queryParamsHashMap.get("premium") : null;
        String retireAge = queryParamsHashMap.containsKey("age_of_retire") && !queryParamsHashMap.get("age_of_retire").isEmpty() ? queryParamsHashMap.get("age_of_retire") : null;
        String firstName = "";
        if (queryParamsHashMap.containsKey("first_name"))
            firstName = queryParamsHashMap.get("first_name");
        String lastName = "";
        if (queryParamsHashMap.containsKey("last_name"))
            lastName = queryParamsHashMap.get("last_name");
        String isNri = "";
        if (queryParamsHashMap.containsKey("is_nri"))
            isNri = queryParamsHashMap.get("is_nri");
        String phone = "";
        if (queryParamsHashMap.containsKey("phone"))
            phone = queryParamsHashMap.get("phone");
        // Gender params go through the same code mapping, and an absent key gives "" through its
        // null check.
        String gender = getGenderFromCorrespondingCode(queryParamsHashMap.get("gender"));
        String isSelf = queryParamsHashMap.containsKey("proposer_buying_for_itself") ? queryParamsHashMap.get("proposer_buying_for_itself") : "Yes";
        String proposerFirstName = queryParamsHashMap.containsKey("proposer_first_name") ? queryParamsHashMap.get("proposer_first_name") : "";
        String proposerLastName = queryParamsHashMap.containsKey("proposer_last_name") ? queryParamsHashMap.get("proposer_last_name") : "";
        String proposerGender = getGenderFromCorrespondingCode(queryParamsHashMap.get("proposer_gender"));
        String proposerDOB = queryParamsHashMap.containsKey("proposer_dob") ? queryParamsHashMap.get("proposer_dob") : "";
        String proposerEmail = queryParamsHashMap.containsKey("proposer_email") ? queryParamsHashMap.get("proposer_email") : "";
        String proposerPhone = queryParamsHashMap.containsKey("proposer_phone") ? queryParamsHashMap.get("proposer_phone") : "";
        String proposerState = StateCityDetailsManager.getStateFromCode(context, queryParamsHashMap.get("proposer_statecode"));
        String proposerCity = StateCityDetailsManager.getCityFromCode(context, queryParamsHashMap.get("proposer_statecode"), queryParamsHashMap.get("proposer_citycode"));
        String isSmoker = "";
        if (queryParamsHashMap.containsKey("is_smoker"))
            isSmoker = queryParamsHashMap.get("is_smoker");

        // The row for applicationId must already exist, since each branch dereferences
        // loadByRowId's result directly. For a product with no case, nothing is loaded or saved.
        switch (productCode) {
            case "C2P3DP":
                // For C2P3DP only the identity and contact fields are copied from the link; plan,
                // rider and combo values are not.
                C2p3dLeadUserModel userModel = C2p3dLeadUserModelManager.loadByRowId(context, applicationId);
                userModel.setIsLeadCaptureEnabled(true);
                userModel.setIsValid(false);
                userModel.setSourceCode(sourceCode);
                userModel.setAgentCode(agentCode);
                userModel.setNriFlag(isNri.equalsIgnoreCase("Y"));
                userModel.setFirstName(firstName);
                userModel.setLastName(lastName);
                userModel.setGender(gender);
                userModel.setDateOfBirth(dob);
                userModel.setEmail(email);
                userModel.setMobileNumber(phone);
                userModel.setState(state);
                userModel.setCity(city);
                C2p3dLeadUserModelManager.insertOrReplace(context, userModel);
                break;
            case "C2PP":
                PersonalPolicyDetails userData = PersonalPolicyDetailsManager.loadByRowId(context, applicationId);
                userData.setIsLeadCaptureEnabled(true);
                userData.setIsValid(false);
                userData.setProduct_type("C2PP");
                userData.setSourceCode(sourceCode);
                userData.setAgentCode(agentCode);
                userData.setFirstName(firstName);
                userData.setLastName(lastName);
                userData.setGender(gender);
                userData.setDateOfBirth(dob);
                userData.setEmail(email);
                userData.setMobileNumber(phone);
                userData.setState(state);
                userData.setCity(city);
                userData.setNriFlag(isNri.equalsIgnoreCase("Y"));
                userData.setSmoker(isSmoker);
                // The link carries no marital status, so any stored value is cleared to "".
                userData.setMaritalStatus("");
                userData.setSumAssuredAmount(sumAssured != null ? Long.valueOf(Long.parseLong(sumAssured)) : null);
                userData.setPolicyTermYrsSection(policyTerm);

                if (policyTerm != null && !policyTerm.isEmpty() && premiumPayingTerm != null && !premiumPayingTerm.isEmpty()) {
                    if (policyTerm.equalsIgnoreCase(premiumPayingTerm)) {
                        userData.setPolicyTermPremiumSection(0);
                        userData.setPremiumFrequencyCode(!frequency.isEmpty() ? frequency : "FREQ_1");
                        userData.setPlan_frequency(frequency.isEmpty() ? "Annual" : C2ppConstants.C2PP_PREMIUM_FREQUENCY_REVERSE_MAP.get(frequency));
                    } else if (premiumPayingTerm.equalsIgnoreCase("1")) {
                        userData.setPolicyTermPremiumSection(2);
                        userData.setPremiumFrequencyCode("FREQ_5");
                        userData.setPlan_frequency("Single");
                    } else {
                        userData.setPolicyTermPremiumSection(1);
                        userData.setPremiumFrequencyCode(!frequency.isEmpty() ? frequency : "FREQ_1");
                        userData.setPlan_frequency(frequency.isEmpty() ? "Annual" : C2ppConstants.C2PP_PREMIUM_FREQUENCY_REVERSE_MAP.get(frequency));
                    }

                }

                userData.setPlan_option(planOption);

                // This applies the same sub-option refinement as the lead branch, but reads the
                // "sub_option" query parameter.
                if (planOption != null && !planOption.isEmpty() && planOption.equalsIgnoreCase("Income Plus Option") && !subPlan.isEmpty()) {
                    if (subPlan.equalsIgnoreCase("Level Income"))
                        userData.setPlan_option("Income Plus Option");
                    else if (subPlan.equalsIgnoreCase("Increasing Income"))
                        userData.setPlan_option("Income Plus Increasing");
                }

                // is_combo counts only as the string "true" ignoring case. cc_sum_assured and
                // cc_term go through Long.valueOf and Integer.valueOf, so a non-numeric value
                // throws NumberFormatException.
                userData.setIs_cc_added(queryParamsHashMap.containsKey("is_combo") && queryParamsHashMap.get("is_combo").equalsIgnoreCase("true"));
                userData.setCc_sum_assured(queryParamsHashMap.containsKey("cc_sum_assured") && !queryParamsHashMap.get("cc_sum_assured").isEmpty() ?
                        Long.valueOf(queryParamsHashMap.get("cc_sum_assured")) : null);
                userData.setCc_policy_term(queryParamsHashMap.containsKey("cc_term") && !queryParamsHashMap.get("cc_term").isEmpty() ?
                        Integer.valueOf(queryParamsHashMap.get("cc_term")) : null);
                userData.setCc_plan_option(queryParamsHashMap.containsKey("cc_options") ? queryParamsHashMap.get("cc_options") : "");
                userData.setCc_premium_frequency_code("FREQ_1");
                // Rider flags need the exact value "Yes" ignoring case. A rider's sum and term
                // then come from criticalRiderSA/criticalRiderTerm or inadRiderSA/inadRiderTerm,
                // and a missing or empty value becomes "0".
                userData.setIs_critical_rider_added(queryParamsHashMap.containsKey("isCIRider") && queryParamsHashMap.get("isCIRider").equalsIgnoreCase("Yes"));
                userData.setIs_disability_rider_added(queryParamsHashMap.containsKey("isINADRider") && queryParamsHashMap.get("isINADRider").equalsIgnoreCase("Yes"));
                if (userData.getIs_critical_rider_added()) {
                    userData.setIs_critical_rider_added(true);
                    userData.setRider_critical_sum_assured(queryParamsHashMap.containsKey("criticalRiderSA") && !queryParamsHashMap.get("criticalRiderSA").isEmpty() ? queryParamsHashMap.get("criticalRiderSA") : "0");
                    userData.setRider_critical_policyTerm(queryParamsHashMap.containsKey("criticalRiderTerm") && !queryParamsHashMap.get("criticalRiderTerm").isEmpty() ? queryParamsHashMap.get("criticalRiderTerm") : "0");
                }
                if (userData.getIs_disability_rider_added()) {
                    userData.setIs_disability_rider_added(true);
                    userData.setRider_disability_sum_assured(queryParamsHashMap.containsKey("inadRiderSA") && !queryParamsHashMap.get("inadRiderSA").isEmpty() ? queryParamsHashMap.get("inadRiderSA") : "0");
                    userData.setRider_disability_policyTerm(queryParamsHashMap.containsKey("inadRiderTerm") && !queryParamsHashMap.get("inadRiderTerm").isEmpty() ? queryParamsHashMap.get("inadRiderTerm") : "0");
                }

                PersonalPolicyDetailsManager.insertOrReplace(context, userData);
                break;
            case "C2I":
                C2I_PolicyPersonalDetails c2iPolicyPersonalDetails = C2I_PolicyPersonalDetailsManager.loadByRowId(context, applicationId);
                c2iPolicyPersonalDetails.setIsLeadCaptureEnabled(true);
                c2iPolicyPersonalDetails.setIsValid(false);
                c2iPolicyPersonalDetails.setSourceCode(sourceCode);
                c2iPolicyPersonalDetails.setAgentCode(agentCode);
                c2iPolicyPersonalDetails.setFirstName(firstName);
                c2iPolicyPersonalDetails.setLastName(lastName);
                c2iPolicyPersonalDetails.setGender(gender);
                c2iPolicyPersonalDetails.setDob(dob);
                c2iPolicyPersonalDetails.setEmail(email);
                c2iPolicyPersonalDetails.setMobile(phone);
                c2iPolicyPersonalDetails.setState(state);
                c2iPolicyPersonalDetails.setCity(city);
                c2iPolicyPersonalDetails.setNriFlag(isNri.equalsIgnoreCase("Y"));
                if (isSelf.equalsIgnoreCase("Yes")) {
                    c2iPolicyPersonalDetails.setPlanFor("myself");
                } else {
                    // With a non-self purchase, planFor is taken from the invest_for parameter, or
                    // "" when absent.
                    c2iPolicyPersonalDetails.setPlanFor(queryParamsHashMap.containsKey("invest_for") ? (queryParamsHashMap.get("invest_for")) : "");
                }
                c2iPolicyPersonalDetails.setProposerFirstName(proposerFirstName);
                c2iPolicyPersonalDetails.setProposerLastName(proposerLastName);
                c2iPolicyPersonalDetails.setProposerGender(proposerGender);
                c2iPolicyPersonalDetails.setProposerDOB(proposerDOB);
                c2iPolicyPersonalDetails.setProposerEmail(proposerEmail);
                c2iPolicyPersonalDetails.setProposerMobile(proposerPhone);
                c2iPolicyPersonalDetails.setProposerState(proposerState);
                c2iPolicyPersonalDetails.setProposerCity(proposerCity);
                c2iPolicyPersonalDetails.setInvestmentAmount(premium != null ? Integer.valueOf(Integer.parseInt(premium)) : null);
                c2iPolicyPersonalDetails.setInvestmentTerm(policyTerm != null ? Integer.valueOf(Integer.parseInt(policyTerm)) : null);
                c2iPolicyPersonalDetails.setPremiumPayingTerm(premiumPayingTerm != null ? Integer.parseInt(premiumPayingTerm) : null);
                if (policyTerm != null && premiumPayingTerm != null)
                    c2iPolicyPersonalDetails.setPremiumPayingOption(policyTerm.equalsIgnoreCase(premiumPayingTerm) ? "REGULAR" : premiumPayingTerm.equalsIgnoreCase("1") ? "SINGLE" : "LIMITED");
                if (!frequency.isEmpty())
                    c2iPolicyPersonalDetails.setInvestmentFreq(frequency.equalsIgnoreCase("FREQ_5") ? "Single" : C2IConstants.C2I_REVERSE_PREMIUM_FREQUENCY_HASH_MAP.get(frequency));
                // The C2I risk answers come from the care_about and customer_decision parameters
                // here, while the lead response uses risk_tol_1 and risk_tol_2.
                c2iPolicyPersonalDetails.setCareAbout(queryParamsHashMap.containsKey("care_about") ? queryParamsHashMap.get("care_about") : "");
                c2iPolicyPersonalDetails.setStepTakenWhenInvestmentGoesDown(queryParamsHashMap.containsKey("customer_decision") ? queryParamsHashMap.get("customer_decision") : "");

                C2I_PolicyPersonalDetailsManager.insertOrReplace(context, c2iPolicyPersonalDetails);
                break;
            case "C2R":
                C2R_PolicyPersonalDetails c2R_policyPersonalDetails = C2R_PolicyPersonalDetailsManager.loadByRowId(context, applicationId);
                c2R_policyPersonalDetails.setIsLeadCaptureEnabled(true);
                c2R_policyPersonalDetails.setIsValid(false);
                c2R_policyPersonalDetails.setSourceCode(sourceCode);
                c2R_policyPersonalDetails.setAgentCode(agentCode);
                c2R_policyPersonalDetails.setFirstName(firstName);
                c2R_policyPersonalDetails.setLastName(lastName);
                c2R_policyPersonalDetails.setGender(gender);
                c2R_policyPersonalDetails.setDob(dob);
                c2R_policyPersonalDetails.setEmail(email);
                c2R_policyPersonalDetails.setMobileNumber(phone);
                c2R_policyPersonalDetails.setState(state);
                c2R_policyPersonalDetails.setCity(city);
                c2R_policyPersonalDetails.setNriStatus(isNri.equalsIgnoreCase("Y")?"Y":"N");
                // isInvest is derived from whether a corpus was given. A link with
                // sum_assured=5000000 stores false, and a link without it, or with it empty,
                // stores true.
                c2R_policyPersonalDetails.setIsInvest(sumAssured != null ? false : true);
                c2R_policyPersonalDetails.setRetirementCorpusAmount(sumAssured);
                c2R_policyPersonalDetails.setInvestAmount(premium);
                c2R_policyPersonalDetails.setInvestFrequency(frequency.isEmpty()?"Annual":C2RConstants.C2R_REVERSE_PREMIUM_FREQUENCY_HASH_MAP.get(frequency));
                c2R_policyPersonalDetails.setPolicyTermYear(policyTerm);
                c2R_policyPersonalDetails.setPremiumPayingTerm(premiumPayingTerm != null ? premiumPayingTerm : "8");
                c2R_policyPersonalDetails.setRetirementAge(retireAge);

                C2R_PolicyPersonalDetailsManager.insertOrReplace(context, c2R_policyPersonalDetails);
                break;
            case "CC":
                CancerCarePolicyDetails cc_policyDetails = CancerCarePolicyDetailsManager.loadByRowId(context, applicationId);
                cc_policyDetails.setIsLeadCaptureEnabled(true);
                cc_policyDetails.setIsValid(false);
                cc_policyDetails.setSourceCode(sourceCode);
                cc_policyDetails.setAgentCode(agentCode);
                cc_policyDetails.setFirstName(firstName);
                cc_policyDetails.setLastName(lastName);
                cc_policyDetails.setGender(gender);
                cc_policyDetails.setDateOfBirth(dob);
                cc_policyDetails.setEmail(email);
                cc_policyDetails.setMobileNumber(phone);
                cc_policyDetails.setState(state);
                cc_policyDetails.setCity(city);
                cc_policyDetails.setNri(isNri.equalsIgnoreCase("Y"));
                cc_policyDetails.setSmokerFlag(isSmoker.equalsIgnoreCase("Y"));
                // The link carries neither marital status nor qualification, so both are cleared.
                cc_policyDetails.setMaritalStatus("");
                cc_policyDetails.setEducationalqualification("");
                cc_policyDetails.setPolicyforself(isSelf.equalsIgnoreCase("Yes"));
                cc_policyDetails.setProposerFirstName(proposerFirstName);
                cc_policyDetails.setProposerLastName(proposerLastName);
                cc_policyDetails.setProposerGender(proposerGender);
                cc_policyDetails.setProposerDob(proposerDOB);
                cc_policyDetails.setProposerEmail(proposerEmail);
                cc_policyDetails.setProposerMobileNumber(proposerPhone);
                cc_policyDetails.setProposerState(proposerState);
                cc_policyDetails.setProposerCity(proposerCity);

                cc_policyDetails.setSumAssuredAmount(sumAssured);

                cc_policyDetails.setPolicyTermYrsSection(policyTerm);

                cc_policyDetails.setPremiumFrequencyCode(frequency.isEmpty() ? "FREQ_1" : frequency);
                cc_policyDetails.setPremiumFrequency(frequency.isEmpty() ? "Annual Premium" : CC_Constants.CC_PREMIUM_FREQUENCY_REVERSE_MAP.get(frequency));
                cc_policyDetails.setPlanOption(planOption);
                CancerCarePolicyDetailsManager.insertOrReplace(context, cc_policyDetails);
                break;
            case "EAHT":
                EHP_LifeAssuredDetail ehpLifeAssuredDetail = EHP_PlanDetailsManager.loadByRowId(context, applicationId);
                ehpLifeAssuredDetail.setIsLeadCaptureEnabled(true);
                ehpLifeAssuredDetail.setIsValid(false);
                ehpLifeAssuredDetail.setSourceCode(sourceCode);
                ehpLifeAssuredDetail.setAgentCode(agentCode);
                ehpLifeAssuredDetail.setIsPolicyForSelf(isSelf.equalsIgnoreCase("Yes"));
                ehpLifeAssuredDetail.setIsNri(isNri.equalsIgnoreCase("Y"));
                ehpLifeAssuredDetail.setFirstName(firstName);
                ehpLifeAssuredDetail.setLastName(lastName);
                ehpLifeAssuredDetail.setGender(gender);
                ehpLifeAssuredDetail.setDob(dob);
                ehpLifeAssuredDetail.setEmail(email);
                ehpLifeAssuredDetail.setMobileNumber(phone);
                ehpLifeAssuredDetail.setState(state);
                ehpLifeAssuredDetail.setCity(city);
                ehpLifeAssuredDetail.setProposerFirstName(proposerFirstName);
                ehpLifeAssuredDetail.setProposerLastName(proposerLastName);
                ehpLifeAssuredDetail.setProposerGender(proposerGender);
                ehpLifeAssuredDetail.setProposerDob(proposerDOB);
                ehpLifeAssuredDetail.setProposerEmail(proposerEmail);
                ehpLifeAssuredDetail.setProposerMobileNumber(proposerPhone);
                ehpLifeAssuredDetail.setProposerState(proposerState);
                ehpLifeAssuredDetail.setProposerCity(proposerCity);
                ehpLifeAssuredDetail.setInvestmentAmount(sumAssured);
                ehpLifeAssuredDetail.setPolicyTerm("5");
                ehpLifeAssuredDetail.setPremiumFrequency(frequency.isEmpty() ? "Single" : EAHT_Constants.EAHT_PREMIUM_FREQUENCY_REVERSE_MAP.get(frequency));
                ehpLifeAssuredDetail.setPremiumPayingTerm(premiumPayingTerm != null ? premiumPayingTerm : "5");
                ehpLifeAssuredDetail.setPlanOptions(planOption);
                ehpLifeAssuredDetail.setIsMedicalQuestionAnswered(false);
                // This is the same all-four-"No" rule as the lead branch, read from the query
                // parameters medicalq1 to medicalq4.
                if (queryParamsHashMap.containsKey("medicalq1") && queryParamsHashMap.containsKey("medicalq2") && queryParamsHashMap.containsKey("medicalq3") && queryParamsHashMap.containsKey("medicalq4") &&
                        queryParamsHashMap.get("medicalq1").equalsIgnoreCase("No") && queryParamsHashMap.get("medicalq2").equalsIgnoreCase("No") &&
                        queryParamsHashMap.get("medicalq3").equalsIgnoreCase("No") && queryParamsHashMap.get("medicalq4").equalsIgnoreCase("No")) {
                    ehpLifeAssuredDetail.setIsMedicalQuestionAnswered(true);
                }

                EHP_PlanDetailsManager.insertOrReplace(context, ehpLifeAssuredDetail);
                break;

        }

        return applicationId;
    }

    /**
     * Each case builds a new entity rather than looking one up, sets only the capture flag, the
     * validity flag and the source and agent codes, saves it and returns the reloaded row's id. An
     * unknown product code returns null.
     */
    private Long storeSourceCodeAndAgentCode() {
        String sourceCode = "";
        if (queryParamsHashMap.containsKey("source-code"))
            sourceCode = queryParamsHashMap.get("source-code");
        else if (queryParamsHashMap.containsKey("source"))
            sourceCode = queryParamsHashMap.get("source");
        String agentCode = "";
        if (queryParamsHashMap.containsKey("agent-code"))
            agentCode = queryParamsHashMap.get("agent-code");
        switch (productCode) {
            case "C2PP":
                PersonalPolicyDetails userData = new PersonalPolicyDetails("C2PP");
                userData.setIsLeadCaptureEnabled(true);
                userData.setIsValid(false);
                userData.setProduct_type("C2PP");
                userData.setSourceCode(sourceCode);
                userData.setAgentCode(agentCode);
                return PersonalPolicyDetailsManager.loadByRowId(context, PersonalPolicyDetailsManager.insertOrReplace(context, userData)).getId();
            case "C2I":
                C2I_PolicyPersonalDetails c2iPolicyPersonalDetails = new C2I_PolicyPersonalDetails();
                c2iPolicyPersonalDetails.setIsLeadCaptureEnabled(true);
                c2iPolicyPersonalDetails.setIsValid(false);
                c2iPolicyPersonalDetails.setSourceCode(sourceCode);
                c2iPolicyPersonalDetails.setAgentCode(agentCode);
                return C2I_PolicyPersonalDetailsManager.loadByRowId(context, C2I_PolicyPersonalDetailsManager.insertOrReplace(context, c2iPolicyPersonalDetails)).getId();
            case "C2R":
                C2R_PolicyPersonalDetails c2R_policyPersonalDetails = new C2R_PolicyPersonalDetails();
                c2R_policyPersonalDetails.setIsLeadCaptureEnabled(true);
                c2R_policyPersonalDetails.setIsValid(false);
                c2R_policyPersonalDetails.setSourceCode(sourceCode);
                c2R_policyPersonalDetails.setAgentCode(agentCode);
                return C2R_PolicyPersonalDetailsManager.loadByRowId(context, C2R_PolicyPersonalDetailsManager.insertOrReplace(context, c2R_policyPersonalDetails)).getId();
            case "CC":
                CancerCarePolicyDetails cc_policyDetails = new CancerCarePolicyDetails();
                cc_policyDetails.setIsLeadCaptureEnabled(true);
                cc_policyDetails.setIsValid(false);
                cc_policyDetails.setSourceCode(sourceCode);
                cc_policyDetails.setAgentCode(agentCode);
                return CancerCarePolicyDetailsManager.loadByRowId(context, CancerCarePolicyDetailsManager.insertOrReplace(context, cc_policyDetails)).getId();
            case "EAHT":
                EHP_LifeAssuredDetail ehpLifeAssuredDetail = new EHP_LifeAssuredDetail();
                ehpLifeAssuredDetail.setIsLeadCaptureEnabled(true);
                ehpLifeAssuredDetail.setIsValid(false);
                ehpLifeAssuredDetail.setSourceCode(sourceCode);
                ehpLifeAssuredDetail.setAgentCode(agentCode);
                return EHP_PlanDetailsManager.loadByRowId(context, EHP_PlanDetailsManager.insertOrReplace(context, ehpLifeAssuredDetail)).getId();
            case "C2P3DP":
                C2p3dLeadUserModel userModel = new C2p3dLeadUserModel();
                userModel.setIsLeadCaptureEnabled(true);
                userModel.setIsValid(false);
                userModel.setSourceCode(sourceCode);
                userModel.setAgentCode(agentCode);
                return C2p3dLeadUserModelManager.loadByRowId(context, C2p3dLeadUserModelManager.insertOrReplace(context, userModel)).getId();
        }
        return null;
    }

    /**
     * Runs after init has set the static fields, and again from the retry callback. Without a lead
     * number it works offline and opens a screen directly. With one it shows a progress dialog,
     * posts the lead number, and routes on the response's "type". Every failure path, offline,
     * transport error or non-success status, ends in a retry dialog wired to this method.
     */
    public void callIncompleteApi() {
        // Without a lead number, only the deep link's query params are stored locally
        if (leadNumber == null || leadNumber.isEmpty()) {


            // A row is created first so the premium screen has an id to open. A null id, which
            // comes only from an unknown product code, is replaced by 0.
            Long applicationID = storeSourceCodeAndAgentCode();

            if (applicationID == null) {
                applicationID = (long) 0;
            }
            // The link's personal and plan fields are copied only when urlParams equals "true"
            // ignoring case; otherwise the row holds just the source and agent codes. With id 0
            // from an unknown product, storeQueryParamsDataInDB matches no case and loads nothing.
            if (queryParamsHashMap.containsKey("urlParams") && queryParamsHashMap.get("urlParams").equalsIgnoreCase("true")) {
                storeQueryParamsDataInDB(applicationID);
            }
            // The dynamic journey passes "" as the application id and the reformatted shared map,
            // not the row id created above.
            if (isDynamicLeadPageJourney) {
                formatLeadFormData();
                mOnActivityInteraction.openLeadFormScreen(productCode, "", this.queryParamsHashMap);
                return;
            }
            mOnActivityInteraction.onMoveToPremiumActivity(productCode, true, applicationID);
            return;
        }

        // When the network check fails, no request is sent, and the dialog's retry reruns this
        // whole method.
        if (Utilities.isNetworkAvailable(context)) {
            DialogUtils.displayProgressDialog(context, context.getString(R.string.fetching_form), false);
            // The header is "Bearer " plus the stored token, or "" when no token is stored.
            String accessToken = SharedPreferenceUtils.getInstance(context).getAccessToken() != null ? "Bearer " + SharedPreferenceUtils.getInstance(context).getAccessToken() : "";
            Call<JsonObject> call = HdfcApiClient.getInstance(context).getAPIServiceEndPoint().getLeadSpecificIncompleteFormData(accessToken,
                    new GetIncompleteLeadApplication(leadNumber), 1);
            // The serial number looked up for this endpoint path is handed to the callback base
            // class, and getApiSerialNumber appends it as "Ref" in the error texts.
            call.enqueue(new HdfcCallback<JsonObject>(HdfcApiEndPoint.API_SERIAL_NUMBER.get("api/application/get-incomplete-applications/")) {
                @Override
                public void onFailure(Call<JsonObject> call, Throwable t) {
                    Logger.e(TAG, t.getMessage());
                    DialogUtils.cancelProgressDialog();
                    String errorMessage = "Oops !!!\nSorry we could not complete your request. Kindly try again after sometime.\nRef : " + getApiSerialNumber();
                    // A SocketTimeoutException gets the timeout message; every other failure keeps
                    // the generic one. Both end in the retry dialog.
                    if (t != null && t instanceof SocketTimeoutException) {
                        errorMessage = "Connection timed out. Please try after sometime.\nRef : " + getApiSerialNumber();
                    }

                    DialogUtils.retryDialogBox(context, errorMessage, callback, false);
                }

                @Override
                public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                    if (response.isSuccessful()) {
                        DialogUtils.cancelProgressDialog();
                        Logger.i(TAG, "getIncompleteFormData Success: " + response.code());
                        // The success body must contain a "response" object with a "type" string.
                        // A type other than "lead" or "quote" only closes the progress dialog and
                        // opens nothing.
                        JsonObject jsonObject = response.body().getAsJsonObject("response");
                        String type = jsonObject.get("type").getAsString();

                        if (type.equalsIgnoreCase("lead")) {
                            Long applicationID = storeLeadDataInDB(jsonObject);
                            // A null id, possible only for a product code with no case in
                            // storeLeadDataInDB and no existing row, still opens the premium
                            // screen, but with false and 0.
                            if (applicationID != null)
                                mOnActivityInteraction.onMoveToPremiumActivity(productCode, true, applicationID);
                            else mOnActivityInteraction.onMoveToPremiumActivity(productCode, false, 0l);
                            return;

                        } else if (type.equalsIgnoreCase("quote")) {
                            // For C2P3DP with an existing row, the journey type is taken from
                            // app_data.journey_type. The lookup runs twice, once for the null
                            // check and once for the load.
                            if (getApplicationIDForCorrespondingLead() != null && productCode.equals("C2P3DP")) {
                                C2p3dLeadUserModelManager.loadByRowId(context, getApplicationIDForCorrespondingLead()).setJourneyType(jsonObject.get("app_data").getAsJsonObject().get("journey_type").getAsString());
                            }
                            // Gson maps the whole "response" object onto IncompleteFormDataModel,
                            // and the result is wrapped in a one-element list because
                            // ProcessIncompleteFormData.init takes a list.
                            Gson gson = new Gson();
                            List<IncompleteFormDataModel> incompleteFormDataModels = new ArrayList();
                            IncompleteFormDataModel incompleteFormDataModel = gson.fromJson(jsonObject, IncompleteFormDataModel.class);
                            incompleteFormDataModels.add(incompleteFormDataModel);
                            // The quote id is read before the deleted check, so app_data.quote_id
                            // must be present even for a deleted application.
                            String quoteNumber = jsonObject.get("app_data").getAsJsonObject().get("quote_id").getAsString();
                            // A deleted application shows a message whose buttons do nothing, and
                            // no screen is opened.
                            if (jsonObject.get("is_deleted").getAsBoolean()) {
                                DialogUtils.dialogBoxWithButton(context, " Application has been deleted.", false, context.getString(R.string.okay), false, doNothingCallback);

                            } else {
                                // The quote data is processed before the resume screen is opened
                                // with the quote id.
                                ProcessIncompleteFormData.init(context, incompleteFormDataModels);
                                mOnActivityInteraction.onMoveToResumeActivity(productCode, true, quoteNumber);

                            }

                            return;
                        }
                    } else {
                        DialogUtils.cancelProgressDialog();
                        Logger.i(TAG, "" + response.code());
                        // This default message is kept when the error body cannot be converted;
                        // any exception during conversion is caught and logged. When conversion
                        // succeeds, the ErrorModel's detail replaces it.
                        String errorMessage = " Application not fetched.\n Please try again later";
                        try {
                            // The converter comes from the shared static retrofit instance on the
                            // API client and reads ErrorModel from the raw error body.
                            Converter<ResponseBody, ErrorModel> errorConverter =
                                    HdfcApiClient.retrofit.responseBodyConverter(ErrorModel.class, ErrorModel.class.getAnnotations());
                            ErrorModel errorModel = errorConverter.convert(response.errorBody());
                            Logger.e(TAG, "Error is " + errorModel.getDetail());
                            if (errorModel != null)
                                errorMessage = errorModel.getDetail();
                        } catch (Exception e) {
                            Logger.e(TAG, e.getMessage());
                        }

                        DialogUtils.retryDialogBox(context, errorMessage, callback, false);
                    }
                }
            });
        } else {
            DialogUtils.retryDialogBox(context, context.getString(R.string.no_internet_for_fetching_application_form), callback, false);
        }
    }

    /**
     * Implemented by the Context passed to init, which is cast to this type and receives every
     * navigation decision.
     */
    public interface OnActivityInteraction {
        /**
         * isFromDeepLink is true on every successful path here; it is false, with id 0, only when
         * lead storage returned no id.
         */
        void onMoveToPremiumActivity(String productCode, boolean isFromDeepLink, Long applicationId);

        /**
         * quoteId is app_data.quote_id from a non-deleted "quote" response.
         */
        void onMoveToResumeActivity(String productCode, boolean isFromDeepLink, String quoteId);

        void openChromeTab(String title, String url);

        /**
         * queryParams is the shared static map itself, with "dob" already reformatted, and
         * applicationId is passed as "" from this class.
         */
        void openLeadFormScreen(@NotNull String productCode, String applicationId, HashMap<String,String> queryParams);
    }
}
