package com.ralnovel.activities.utils;

import android.content.Context;

import com.anupcowkur.reservoir.Reservoir;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.ralnovel.activities.activities.FormGenerationActivity;
import com.ralnovel.activities.daogen.C2I_PolicyPersonalDetails;
import com.ralnovel.activities.daogen.C2R_PolicyPersonalDetails;
import com.ralnovel.activities.daogen.C2p3dLeadUserModel;
import com.ralnovel.activities.daogen.CancerCarePolicyDetails;
import com.ralnovel.activities.daogen.EHP_LifeAssuredDetail;
import com.ralnovel.activities.daogen.PersonalPolicyDetails;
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
import com.ralnovel.activities.models.FormFetchedEventModel;
import com.ralnovel.activities.productUtils.premiumHelper.C2ppPremiumHelper;
import com.ralnovel.activities.productUtils.premiumHelper.CancerCarePremiumHelper;
import com.ralnovel.activities.productUtils.premiumHelper.EasyHealthPremiumHelper;

import de.greenrobot.event.EventBus;

import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

/**
 *CronJobUtils: Cron Job utils class which dumps old data into new DB
 */
public class CronJobUtils {

    public static final String TAG = CronJobUtils.class.getCanonicalName();
    /**
     * This single formatter is shared by every job. SimpleDateFormat is not thread-safe, so the
     * jobs must not run at the same time. It gives local time on a 24-hour clock.
     */
    private static SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    /**
     * Converts the map stored under id + formCode from control id -> display text into a
     * ControlValueMap of text plus option code. It writes the result back under the same key. If
     * the old map cannot be read, nothing is written.
     */
    private static void createNewControlValueMap(long id, String formCode, FormBuilderModel.ProductForm formBuilderModel) {
        Type type = new TypeToken<HashMap<Long, String>>() {
        }.getType();
        HashMap<Long, String> oldControlValueMap;
        try {
            // Every cache key in this class is the application id joined to the form code. For
            // example, 42 and "C2I" give "42C2I".
            oldControlValueMap = Reservoir.get(id + formCode, type);
        } catch (Exception e) {
            Logger.e(TAG + " createNewControlValueMap", "Application ID " + id + " formKey " + formCode +" " + e.getMessage());
            return;
        }
        if (formBuilderModel == null) {
            Logger.e(TAG + " createNewControlValueMap", "Application ID " + id + " formKey " + formCode + " no form");
            return;
        }
        ControlValueMap controlValueMap = new ControlValueMap();
        for (Container container : formBuilderModel.getContainer()) {
            for (Section section : container.getSections()) {
                for (Control control : section.getControls()) {
                    // systemCode stays empty when the control has no options or the stored text
                    // matches no leaf option.
                    String systemCode = "";
                    String name = oldControlValueMap.get(control.getControlId());
                    if(control.getControlData()!=null)
                    {
                        ArrayList<String> controlStringCodes = new ArrayList<>();
                        ArrayList<String> controlStringValues = new ArrayList<>();
                        ArrayList<ControlDatum> controlData = control.getControlData();
                        // For dependent controls, the option tree is walked down once per parent
                        // id, in order. At each level it takes the children of the option whose
                        // name equals that parent's stored text, ignoring case. If nothing
                        // matches, the list stays at the current level.
                        if(control.getControlParentIds()!=null && control.getControlParentIds().size()>0 ){
                            for(Long parentId : control.getControlParentIds()) {
                                String parentValue = oldControlValueMap.get(parentId);
                                for(ControlDatum controlDatum :controlData )
                                {
                                    if (controlDatum.getName().equalsIgnoreCase(parentValue))
                                    {
                                        controlData = controlDatum.getChildren();
                                        break;
                                    }

                                }
                            }
                        }
                        // Only leaf options are collected. Names and codes go into parallel lists,
                        // so an index in one list locates the matching entry in the other.
                        for(ControlDatum controlDatum: controlData){
                            if(controlDatum.getChildren()==null)
                            {
                                controlStringValues.add(controlDatum.getName());
                                controlStringCodes.add(controlDatum.getCode());
                            }
                        }

                        // This name match is case-sensitive, unlike the parent match above. With
                        // duplicate names, the first leaf wins.
                        if(controlStringValues.contains(name) && controlStringCodes.size()>0 && controlStringCodes.get(controlStringValues.indexOf(name))!=null)
                        {
                            systemCode = controlStringCodes.get(controlStringValues.indexOf(name));
                        }
                    }
                    if(control.getJsonFormFeild()!=null && control.getJsonFormFeild().equalsIgnoreCase("existing_demat")){
                        // Any stored text other than "true" (in any case) becomes "No". A missing
                        // entry also becomes "No".
                        name = ("true".equalsIgnoreCase(name)) ? "Yes" : "No";
                    }
                    Logger.d("control_changed", "from cron job" + systemCode + " " + name);

                    // Every control in the form gets an entry, even one absent from the old map.
                    // Such an entry has a null value and an empty code.
                    controlValueMap.put(control.getControlId(), new ControlValueModel(name, systemCode));
                }
            }
        }
        try {
            // Replaces the old-format map under the same key. A failure is only logged, and the
            // old map stays in place.
            Reservoir.put(id + formCode, controlValueMap);
        } catch (Exception e) {
            Logger.e(TAG, "control value map not updated: " + e.getMessage());
        }
    }

    /**
     * Re-queues the application as incomplete, using its stored ControlValueMap and the computed
     * demat flag. If the map cannot be read, the application is skipped.
     */
    private static void cronAddToJobQueue(Context context, long id, String formCode, FormBuilderModel.ProductForm formBuilderModel) {
        Type type = new TypeToken<ControlValueMap>() {
        }.getType();
        ControlValueMap controlValueMap;
        try {
            // Reads the map as ControlValueMap. With upgrade set, createNewControlValueMap must
            // therefore run first.
            controlValueMap = Reservoir.get(id + formCode, type);
        } catch (Exception e) {
            Logger.e(TAG + "cronAddToJobQueue", "ApplicationId" + id + " formKey " + formCode +" " + e.getMessage());
            return;
        }
        com.ralnovel.activities.formbuilder.Utilities.addIncompleteApplicationToQueue(context, false, formCode, id, formBuilderModel, controlValueMap,setDematSectionDisabled(context, id, formCode, formBuilderModel), false, false);
    }

    /**
     * Returns true only when the stored option code of the given control is "RESS_NRI". A missing
     * map, entry or code is caught and gives false.
     */
    private static boolean getValueFromOldControlValueMap(long id, String formCode, FormBuilderModel.ProductForm formBuilderModel, Long catankerousControlId) {
        Type type = new TypeToken<ControlValueMap>() {
        }.getType();
        try {
            ControlValueMap controlValueMap = Reservoir.get(id + formCode, type);
            return controlValueMap.get(catankerousControlId).getCode().equalsIgnoreCase("RESS_NRI");
        } catch (Exception e) {
            Logger.e(TAG + "getValueFromOldControlValueMap", e.getMessage());
            return false;
        }

    }

    /**
     * Returns the stored display text of a control, or "" when the map, entry or text is missing.
     */
    private static String getValueFromOldControlValueMap2(long id, String formCode, FormBuilderModel.ProductForm formBuilderModel, Long catankerousControlId) {
        Type type = new TypeToken<ControlValueMap>() {
        }.getType();
        try {
            ControlValueMap controlValueMap = Reservoir.get(id + formCode, type);
            String value = controlValueMap.get(catankerousControlId).getValue();
            return value == null ? "" : value;
        } catch (Exception e) {
            Logger.e(TAG + "getValueFromOldControlValueMap2", e.getMessage());
            return "";
        }

    }

    /**
     * initC2iCronJob: Cron Job which migrates the old C2I data
     * @param context -> calling application context
     * @param upgrade -> control value flag with which we are migrating DB
     */
    private static void initC2iCronJob(Context context, boolean upgrade) {
        // Each product job follows the same order. It loads all rows and that product's cached
        // form, which is null if none is cached. Then, for each valid row, it stamps and saves the
        // row, converts its map when upgrading, and queues it.
        List<C2I_PolicyPersonalDetails> c2i_policyPersonalDetailsList = C2I_PolicyPersonalDetailsManager.loadAll(context);
        FormBuilderModel.ProductForm formBuilderModel;
        Type type2 = new TypeToken<FormBuilderModel.ProductForm>() {
        }.getType();
        try {
            formBuilderModel = Reservoir.get("C2I", type2);
        } catch (Exception e) {
            Logger.i(TAG, "no existing form " + e.getMessage());
            formBuilderModel = null;
        }
        for (C2I_PolicyPersonalDetails c2i_policyPersonalDetails : c2i_policyPersonalDetailsList) {
            // A null validity flag counts as invalid here. The other jobs unbox getIsValid()
            // directly.
            if (c2i_policyPersonalDetails.getIsValid() != null && c2i_policyPersonalDetails.getIsValid()) {

                String premiumPayingOption;
                // "One Time Payment" is normalised to "Single". Otherwise the option is REGULAR
                // when investment term equals premium paying term, else LIMITED. For example, term
                // 10 with PPT 10 gives REGULAR, and term 15 with PPT 5 gives LIMITED.
                if(c2i_policyPersonalDetails.getInvestmentFreq()!=null && (c2i_policyPersonalDetails.getInvestmentFreq().equalsIgnoreCase("One Time Payment") || c2i_policyPersonalDetails.getInvestmentFreq().equalsIgnoreCase("Single")) )
                {
                    premiumPayingOption = "SINGLE";
                    c2i_policyPersonalDetails.setInvestmentFreq("Single");
                }
                else if(c2i_policyPersonalDetails.getInvestmentTerm().intValue() == c2i_policyPersonalDetails.getPremiumPayingTerm().intValue())
                {
                    premiumPayingOption = "REGULAR";
                }
                else
                {
                    premiumPayingOption = "LIMITED";
                }
                c2i_policyPersonalDetails.setPremiumPayingOption(premiumPayingOption);
                // Marks the row as modified now, in local time.
                c2i_policyPersonalDetails.setModified_at(sdf.format(Calendar.getInstance().getTime()));
                C2I_PolicyPersonalDetailsManager.insertOrReplace(context, c2i_policyPersonalDetails);
                // The conversion must come before cronAddToJobQueue, which expects the new map
                // format.
                if (upgrade)
                    createNewControlValueMap(c2i_policyPersonalDetails.getId(), "C2I", formBuilderModel);
                cronAddToJobQueue(context, c2i_policyPersonalDetails.getId(), "C2I", formBuilderModel);
            }
        }
    }

    /**
     * initC2pp3dCronJob: Cron Job which migrates the old C2pp3D data
     * @param context -> calling application context
     * @param upgrade -> control value flag with which we are migrating DB
     */
    private static void initC2pp3dCronJob(Context context, boolean upgrade) {
        List<C2p3dLeadUserModel> c2P3DLeadUserModelList = C2p3dLeadUserModelManager.loadAll(context);
        FormBuilderModel.ProductForm formBuilderModel;
        Type type2 = new TypeToken<FormBuilderModel.ProductForm>() {
        }.getType();
        try {
            formBuilderModel = Reservoir.get("C2P3DP", type2);
        } catch (Exception e) {
            Logger.i(TAG, "no existing form " + e.getMessage());
            formBuilderModel = null;
        }
        for (C2p3dLeadUserModel c2P3DLeadUserModel : c2P3DLeadUserModelList) {
            if (c2P3DLeadUserModel.getIsValid()) {
                c2P3DLeadUserModel.setModified_at(sdf.format(Calendar.getInstance().getTime()));
                C2p3dLeadUserModelManager.insertOrReplace(context, c2P3DLeadUserModel);
                if (upgrade)
                    createNewControlValueMap(c2P3DLeadUserModel.getId(), "C2P3DP", formBuilderModel);
                cronAddToJobQueue(context, c2P3DLeadUserModel.getId(), "C2P3DP", formBuilderModel);
            }
        }
    }

    /**
     * initC2ppCronJob: Cron Job which migrates the old C2PP data
     * @param context -> calling application context
     * @param upgrade -> control value flag with which we are migrating DB
     */
    private static void initC2ppCronJob(Context context, boolean upgrade) {
        List<PersonalPolicyDetails> c2ppPolicyPersonalDetailsList = PersonalPolicyDetailsManager.loadAll(context);
        FormBuilderModel.ProductForm formBuilderModel;
        Type type2 = new TypeToken<FormBuilderModel.ProductForm>() {
        }.getType();
        try {
            formBuilderModel = Reservoir.get("C2PP", type2);
        } catch (Exception e) {
            Logger.i(TAG, "no existing form " + e.getMessage());
            formBuilderModel = null;
        }
        for (PersonalPolicyDetails personalPolicyDetails : c2ppPolicyPersonalDetailsList) {
            if (personalPolicyDetails.getIsValid()) {
                // The NRI flag is backfilled only when it is null. It becomes true only if control
                // 12's stored code is RESS_NRI.
                if (personalPolicyDetails.getNriFlag() == null)
                    personalPolicyDetails.setNriFlag(getValueFromOldControlValueMap(personalPolicyDetails.getId(), "C2PP", formBuilderModel, 12l));
                C2ppPremiumHelper premiumHelper = new C2ppPremiumHelper(context, personalPolicyDetails.getId());
                // The premium is recomputed for this application before the row is written back.
                premiumHelper.computeC2ppTotalPremium();

                personalPolicyDetails.setModified_at(sdf.format(Calendar.getInstance().getTime()));
                PersonalPolicyDetailsManager.insertOrReplace(context, personalPolicyDetails);
                if (upgrade)
                    createNewControlValueMap(personalPolicyDetails.getId(), "C2PP", formBuilderModel);
                cronAddToJobQueue(context, personalPolicyDetails.getId(), "C2PP", formBuilderModel);
            }
        }
    }

    /**
     * initC2rCronJob: Cron Job which migrates the old C2R data
     * @param context -> calling application context
     * @param upgrade -> control value flag with which we are migrating DB
     */
    private static void initC2rCronJob(Context context, boolean upgrade) {
        List<C2R_PolicyPersonalDetails> c2rPolicyPersonalDetailsList = C2R_PolicyPersonalDetailsManager.loadAll(context);
        FormBuilderModel.ProductForm formBuilderModel;
        Type type2 = new TypeToken<FormBuilderModel.ProductForm>() {
        }.getType();
        try {
            formBuilderModel = Reservoir.get("C2R", type2);
        } catch (Exception e) {
            Logger.i(TAG, "no existing form " + e.getMessage());
            formBuilderModel = null;
        }
        for (C2R_PolicyPersonalDetails c2rPolicyPersonalDetails : c2rPolicyPersonalDetailsList) {
            if (c2rPolicyPersonalDetails.getIsValid()) {
                c2rPolicyPersonalDetails.setModified_at(sdf.format(Calendar.getInstance().getTime()));
                C2R_PolicyPersonalDetailsManager.insertOrReplace(context, c2rPolicyPersonalDetails);
                // Copies control 13's entry to control 12 when 13 exists, keeping 13. This runs on
                // every pass, before any upgrade conversion (which then builds 12 from the copied
                // text), and its result is not checked.
                updateControlId(c2rPolicyPersonalDetails.getId(), "C2R", formBuilderModel, 13l, 12l);

                if (upgrade)
                    createNewControlValueMap(c2rPolicyPersonalDetails.getId(), "C2R", formBuilderModel);

                cronAddToJobQueue(context, c2rPolicyPersonalDetails.getId(), "C2R", formBuilderModel);
            }
        }
    }

    /**
     * initCcCronJob: Cron Job which migrates the old CC data
     * @param context -> calling application context
     * @param upgrade -> control value flag with which we are migrating DB
     */
    private static void initCcCronJob(Context context, boolean upgrade) {
        List<CancerCarePolicyDetails> cancerCarePolicyDetailsList = CancerCarePolicyDetailsManager.loadAll(context);
        FormBuilderModel.ProductForm formBuilderModel;
        Type type2 = new TypeToken<FormBuilderModel.ProductForm>() {
        }.getType();
        try {
            formBuilderModel = Reservoir.get("CC", type2);
        } catch (Exception e) {
            Logger.i(TAG, "no existing form " + e.getMessage());
            formBuilderModel = null;
        }
        for (CancerCarePolicyDetails cancerCarePolicyDetails : cancerCarePolicyDetailsList) {
            if (cancerCarePolicyDetails.getIsValid()) {

                CancerCarePremiumHelper ccPremiumHelper = new CancerCarePremiumHelper(context, cancerCarePolicyDetails.getId(), "CC");
                ccPremiumHelper.computeCCTotalPremium();
                // Every valid CC row is set to annual frequency (code FREQ_1), whatever was stored
                // before.
                cancerCarePolicyDetails.setPremiumFrequency("Annual Premium");
                cancerCarePolicyDetails.setPremiumFrequencyCode("FREQ_1");

                // A missing smoker flag is saved as non-smoker.
                if (null == cancerCarePolicyDetails.getSmokerFlag()) {
                    cancerCarePolicyDetails.setSmokerFlag(false);
                }
                cancerCarePolicyDetails.setModified_at(sdf.format(Calendar.getInstance().getTime()));
                CancerCarePolicyDetailsManager.insertOrReplace(context, cancerCarePolicyDetails);
                if (upgrade)
                    createNewControlValueMap(cancerCarePolicyDetails.getId(), "CC", formBuilderModel);

                cronAddToJobQueue(context, cancerCarePolicyDetails.getId(), "CC", formBuilderModel);

            }
        }
    }

    /**
     * initCronJob: Cron Job which migrates the old data
     * @param context -> calling application context
     * @param upgrade -> control value flag with which we are migrating DB
     */
    public static void initCronJob(Context context, boolean upgrade) {
        Logger.d(TAG, "Cron Job Utils Started");
        Utilities.initCache(context);

        // The jobs run in this order. The triggers below are cleared only after all of them
        // return, so an exception leaves every trigger set.
        initCcCronJob(context, upgrade);
        initEahtCronJob(context, upgrade);
        initC2iCronJob(context, upgrade);
        initC2rCronJob(context, upgrade);
        SharedPreferenceUtils.getInstance(context).setCronJobTrigger("C2P3DP", false);
        SharedPreferenceUtils.getInstance(context).setCronJobTrigger("C2I", false);
        SharedPreferenceUtils.getInstance(context).setCronJobTrigger("C2R", false);
        SharedPreferenceUtils.getInstance(context).setCronJobTrigger("CC", false);
        SharedPreferenceUtils.getInstance(context).setCronJobTrigger("EAHT", false);
        // The empty product code marks a run over all products. The single-product overload posts
        // its own code instead.
        EventBus.getDefault().post(new FormFetchedEventModel(""));
        Logger.d(TAG, "Cron Job Trigger Flag Updated as false");
    }

    /**
     * initCronJob: Cron Job which migrates the old data of a single product
     * @param context -> calling application context
     * @param upgrade -> control value flag with which we are migrating DB
     * @param productCode -> product whose data is migrated
     */
    public static void initCronJob(Context context, boolean upgrade, String productCode) {
        Logger.d(TAG, "Cron Job Utils Started");
        Utilities.initCache(context);

        // A null productCode throws at this switch. An unknown code returns early, leaving its
        // trigger set and posting no event.
        switch (productCode) {
            case "CC":
                initCcCronJob(context, upgrade);
                break;

            case "EAHT":
                initEahtCronJob(context, upgrade);
                break;

            case "C2I":
                initC2iCronJob(context, upgrade);
                break;

            case "C2R":
                initC2rCronJob(context, upgrade);
                break;
            case "C2P3DP":
                initC2pp3dCronJob(context, upgrade);
                break;

            default:
                Logger.d(TAG, "Product Code is not found");
                return;

        }
        SharedPreferenceUtils.getInstance(context).setCronJobTrigger(productCode, false);
        EventBus.getDefault().post(new FormFetchedEventModel(productCode));
        Logger.d(TAG, "Cron Job Trigger Flag Updated as false");
    }

    /**
     * initEahtCronJob: Cron Job which migrates the old Eaht data
     * @param context -> calling application context
     * @param upgrade -> control value flag with which we are migrating DB
     */
    private static void initEahtCronJob(Context context, boolean upgrade) {
        List<EHP_LifeAssuredDetail> eahtPlanPersonalDetailsList = EHP_PlanDetailsManager.loadAll(context);
        FormBuilderModel.ProductForm formBuilderModel;
        Type type2 = new TypeToken<FormBuilderModel.ProductForm>() {
        }.getType();
        try {
            formBuilderModel = Reservoir.get("EAHT", type2);
        } catch (Exception e) {
            Logger.i(TAG, "no existing form " + e.getMessage());
            formBuilderModel = null;
        }
        for (EHP_LifeAssuredDetail easyHealthPlanDetails : eahtPlanPersonalDetailsList) {
            if (easyHealthPlanDetails.getIsValid()) {
                EasyHealthPremiumHelper ccPremiumHelper = new EasyHealthPremiumHelper(context, easyHealthPlanDetails.getId());
                ccPremiumHelper.computeEAHtTotalPremium();
                easyHealthPlanDetails.setModified_at(sdf.format(Calendar.getInstance().getTime()));
                EHP_PlanDetailsManager.insertOrReplace(context, easyHealthPlanDetails);
                if (upgrade)
                    createNewControlValueMap(easyHealthPlanDetails.getId(), "EAHT", formBuilderModel);
                cronAddToJobQueue(context, easyHealthPlanDetails.getId(), "EAHT", formBuilderModel);
            }
        }
    }

    /**
     * Checks whether the residence is in the JAK state with a pin code starting with 18 or 19,
     * in which case the demat section is disabled
     * @param context -> calling activity context
     * @param id -> Long id -> application id
     * @param formCode -> formKeys String eg-> C2I
     * @param formBuilderModel
     * @return true when the demat section is to be disabled
     */
    public static boolean setDematSectionDisabled(Context context, Long id, String formCode, FormBuilderModel.ProductForm formBuilderModel) {
        // The date of birth comes from control 6. When it is empty, age stays 0, which counts as
        // under 18 below.
        String dob = getValueFromOldControlValueMap2(id, formCode, formBuilderModel, 6L);
        int age = 0;
        if (dob != null && !dob.isEmpty()) {
            age = Utilities.calculateAge(dob);
        }
        // Control 18 is read for self policies and for adults. Control 20018 is read when the
        // policy is not for self and age is under 18.
        long residence_city_id = 18l;
        if (FormGenerationActivity.isPolicyForself(context, id, formCode)) {
            residence_city_id = 18l;
        } else {
            if (age < 18) {
                residence_city_id = 20018l;
            }
        }
        Logger.e("setDematSectionDisabled", "ApplicationId" + id + " formKey " + formCode + " controlid " + residence_city_id + getValueFromOldControlValueMap2(id, formCode, formBuilderModel, residence_city_id));
        HashMap<String, String> stato = FormGenerationActivity.getStateCityFromJson(context, getValueFromOldControlValueMap2(id, formCode, formBuilderModel, residence_city_id), residence_city_id);
        boolean jkState = false;
        // The section is disabled only for state "JAK" (any case) and a pin code starting with 18
        // or 19. For example, "190001" gives true and "110001" gives false. The key is "pin Code",
        // with a space.
        if (!stato.isEmpty() && stato.containsKey("state") && stato.containsKey("pin Code") && stato.get("state").equalsIgnoreCase("JAK") && (stato.get("pin Code").startsWith("18") || stato.get("pin Code").startsWith("19"))) {
            jkState = true;
        }
        return jkState;
    }

    /**
     * Copies the value stored under oldControlId to newControlId in the stored control value map,
     * in the old format (control id -> text) or as a ControlValueMap
     * @param id -> Long id -> application id
     * @param formCode -> formKeys String eg-> C2I
     * @param formBuilderModel
     * @param oldControlId -> Long controlId whose value is copied
     * @param newControlId -> Long controlId the value is copied to
     * @return false if the map could not be read or written
     */
    private static boolean updateControlId(long id, String formCode, FormBuilderModel.ProductForm formBuilderModel, Long oldControlId, Long newControlId) {
        // Returns true even when nothing is copied, either because there is no map or because
        // oldControlId is absent. The map is read as plain JSON: a ControlValueMap keeps its
        // entries under "controlValueMap", an old-format map at the top. After a copy, both ids
        // hold the same entry.
        JsonObject storedMap;
        try {
            storedMap = Reservoir.get(id + formCode, JsonObject.class);
            JsonObject controlValueMap = storedMap != null && storedMap.has("controlValueMap") ? storedMap.getAsJsonObject("controlValueMap") : storedMap;
            if (controlValueMap != null && controlValueMap.has(oldControlId.toString())) {
                JsonElement controlValueModel = controlValueMap.get(oldControlId.toString());
                controlValueMap.add(newControlId.toString(), controlValueModel);
                Logger.d("control_changed", "from cron job" + newControlId + " " + controlValueModel);
                // The map is written back only when an entry was copied.
                Reservoir.put(id + formCode, storedMap);
            }
            return true;
        } catch (Exception e) {
            Logger.e(TAG + "updateControlId", "control value id not updated: " + e.getMessage());
            return false;
        }
    }
}
