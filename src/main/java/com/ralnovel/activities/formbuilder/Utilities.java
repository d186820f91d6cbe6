/*
 * Builds form controllers from a list of controls, chooses each control's starting value, and
 * turns the filled form back into the JSON used to save an incomplete application for the product
 * types C2I, CC, EAHT, C2PP, C2R and C2P3DP. addControls creates one controller per control. It
 * stores the controller in the controller map and its value and code in the shared
 * ControlValueMap. getSubmitJson later walks the form's containers, sections and controls, reads
 * that same map to build app_data, and adds product blocks (plan, riders, medical answers,
 * documents) taken from the Reservoir cache or the product's stored record.
 * getJsonStringForSaveIncomplete wraps that payload with a timestamp and a finalized flag, and
 * addIncompleteApplicationToQueue hands the string to a background job.
 */
package com.ralnovel.activities.formbuilder;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.anupcowkur.reservoir.Reservoir;
import com.birbit.android.jobqueue.TagConstraint;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.ralnovel.activities.HdfcApplication;
import com.ralnovel.activities.R;
import com.ralnovel.activities.c2pp3d.ui.document.models.Document;
import com.ralnovel.activities.c2pp3d.ui.document.models.DocumentsDataModel;
import com.ralnovel.activities.daogen.C2I_PolicyPersonalDetails;
import com.ralnovel.activities.daogen.C2R_PolicyPersonalDetails;
import com.ralnovel.activities.daogen.C2p3dLeadUserModel;
import com.ralnovel.activities.daogen.CancerCarePolicyDetails;
import com.ralnovel.activities.daogen.EHP_LifeAssuredDetail;
import com.ralnovel.activities.daogen.PersonalPolicyDetails;
import com.ralnovel.activities.formbuilder.controller.BooleanViewController;
import com.ralnovel.activities.formbuilder.controller.CheckboxController;
import com.ralnovel.activities.formbuilder.controller.ClickableTextController;
import com.ralnovel.activities.formbuilder.controller.CustomEditTextController;
import com.ralnovel.activities.formbuilder.controller.CustomRadioButtonViewController;
import com.ralnovel.activities.formbuilder.controller.DMATBenefitsController;
import com.ralnovel.activities.formbuilder.controller.DatePickerController;
import com.ralnovel.activities.formbuilder.controller.DisplaySumController;
import com.ralnovel.activities.formbuilder.controller.GenderController;
import com.ralnovel.activities.formbuilder.controller.ImageLabelController;
import com.ralnovel.activities.formbuilder.controller.MultiTypeOptionViewController;
import com.ralnovel.activities.formbuilder.controller.PopupSelectController;
import com.ralnovel.activities.formbuilder.controller.RadioGroupController;
import com.ralnovel.activities.formbuilder.controller.RadioGroupInfoController;
import com.ralnovel.activities.formbuilder.controller.SCPController;
import com.ralnovel.activities.formbuilder.controller.SwitchController;
import com.ralnovel.activities.formbuilder.controller.TextController;
import com.ralnovel.activities.formbuilder.listener.ControllerListener;
import com.ralnovel.activities.formbuilder.listener.DependencyEvaluator;
import com.ralnovel.activities.formbuilder.models.Container;
import com.ralnovel.activities.formbuilder.models.Control;
import com.ralnovel.activities.formbuilder.models.ControlDependency;
import com.ralnovel.activities.formbuilder.models.ControlValueMap;
import com.ralnovel.activities.formbuilder.models.ControlValueModel;
import com.ralnovel.activities.formbuilder.models.FormBuilderModel;
import com.ralnovel.activities.formbuilder.models.Section;
import com.ralnovel.activities.jobs.SaveIncompleteFormDataJob;
import com.ralnovel.activities.managers.StateCityDetailsManager;
import com.ralnovel.activities.managers.productManager.C2I_PolicyPersonalDetailsManager;
import com.ralnovel.activities.managers.productManager.C2R_PolicyPersonalDetailsManager;
import com.ralnovel.activities.managers.productManager.C2p3dLeadUserModelManager;
import com.ralnovel.activities.managers.productManager.CancerCarePolicyDetailsManager;
import com.ralnovel.activities.managers.productManager.EHP_PlanDetailsManager;
import com.ralnovel.activities.managers.productManager.PersonalPolicyDetailsManager;
import com.ralnovel.activities.productUtils.productConstants.C2IConstants;
import com.ralnovel.activities.productUtils.productConstants.C2RConstants;
import com.ralnovel.activities.productUtils.productConstants.C2pp3dConstants;
import com.ralnovel.activities.productUtils.productConstants.C2ppConstants;
import com.ralnovel.activities.productUtils.productConstants.EAHT_Constants;
import com.ralnovel.activities.utils.Constants;
import com.ralnovel.activities.utils.Logger;
import com.ralnovel.activities.utils.ReverseMap;
import com.ralnovel.activities.utils.SharedPreferenceUtils;
import com.ralnovel.activities.utils.extension.HashmapExtKt;

import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.StringTokenizer;

import org.matheclipse.parser.client.Parser;
import org.matheclipse.parser.client.eval.BooleanVariable;
import org.matheclipse.parser.client.eval.DoubleEvaluator;

/**
 * Holder of static helpers only. The shared objects are the two date formats below, so all lead
 * data arrives through parameters, the Reservoir cache or the per-product managers.
 */
public class Utilities {
    /**
     * Log tag; several error logs append the method name to it, as in TAG +
     * "generatePlanInfoJsonC2I", so a log line shows which builder failed.
     */
    private static final String TAG = "FormBuilderUtilities";
    /**
     * Timestamp format for modified_at. getJsonStringForSaveIncomplete writes the same formatted
     * instant into the JSON payload and onto the product's stored record, so both carry identical
     * text.
     */
    public static final SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    /**
     * Display pattern with day, abbreviated month name, year, hours and minutes; nothing in this
     * class formats with it.
     */
    public static final SimpleDateFormat DISPLAY_DATE_FORMAT = new SimpleDateFormat("dd-MMM-yyyy HH:mm");

    /**
     * Creates one controller per control, in list order, and records each control's starting state
     * in three shared maps: the mandatory flag in visibilityMap, the controller in controllerMap,
     * and the controller's value and code in controlValueMap. Each starting value comes from
     * getControlValue, whose dynamic expressions read controllerMap. A control used in another
     * control's expression must therefore come earlier in the list or already be in controllerMap.
     * controlValueMap must already hold an entry for every control id, because getControlValue
     * reads that entry without a null check.
     */
    public static void addControls(Context context, List<Control> controlList, ControllerListener controllerListener, HashMap<Long, Boolean> visibilityMap, HashMap<Long, FormElementController> controllerMap, boolean editable, ControlValueMap controlValueMap, long leadId, String productType, HashMap<String, String> keyValueHashmap) {
        for (Control control : controlList) {
            Logger.d(TAG, "Control ID: " + control.getControlId());
            // visibilityMap is optional. When it is given, each control's entry starts as its
            // mandatory flag, and evaluateLogic later reads that entry as the t or f value for the
            // control's placeholder.
            if (visibilityMap != null) {
                visibilityMap.put(control.getControlId(), control.getMandatory());
            }
            // The control type string picks the controller class. Every branch stores the new
            // controller under the control id, replacing any controller already stored there for
            // that id.
            switch (control.getControlType()) {
                case "ET":
                    CustomEditTextController customEditTextViewController = new CustomEditTextController(context, control, controllerListener, getControlValue(context, control, leadId, productType, controlValueMap, controllerMap, keyValueHashmap), editable, leadId, productType);
                    controllerMap.put(control.getControlId(), customEditTextViewController);
                    break;
                case "DP":
                    DatePickerController datePickerViewController = new DatePickerController(context, control, controllerListener, getControlValue(context, control, leadId, productType, controlValueMap, controllerMap, keyValueHashmap), editable, leadId, productType);
                    controllerMap.put(control.getControlId(), datePickerViewController);
                    break;
                case "CRG":
                    String prefillValue = getControlValue(context, control, leadId, productType, controlValueMap, controllerMap, keyValueHashmap);
                    if (prefillValue == null) {
                        prefillValue = control.getControlPrefilledData();
                    }
                    CustomRadioButtonViewController customRadioButtonViewController = new CustomRadioButtonViewController(context, control, controllerListener, prefillValue, leadId, productType);
                    controllerMap.put(control.getControlId(), customRadioButtonViewController);
                    break;
                case "RGL":
                case "RG":
                    // With no usable value, the radio group starts on the first option's name, but
                    // only when that option has no children. If the first option has children, the
                    // group starts with a null value. "RGL" and "RG" share this branch.
                    if (getControlValue(context, control, leadId, productType, controlValueMap, controllerMap, keyValueHashmap) != null && !getControlValue(context, control, leadId, productType, controlValueMap, controllerMap, keyValueHashmap).isEmpty()) {
                        RadioGroupController radioGroupController = new RadioGroupController(context, control, controllerListener, getControlValue(context, control, leadId, productType, controlValueMap, controllerMap, keyValueHashmap), editable, leadId, productType);
                        controllerMap.put(control.getControlId(), radioGroupController);
                    } else {
                        RadioGroupController radioGroupController = new RadioGroupController(context, control, controllerListener, control.getControlData().get(0).getChildren() == null ? control.getControlData().get(0).getName() : null, editable, leadId, productType);
                        controllerMap.put(control.getControlId(), radioGroupController);
                    }
                    break;
                case "RGI":
                    // Same first-option rule as the radio group above, applied to the info
                    // variant.
                    if (getControlValue(context, control, leadId, productType, controlValueMap, controllerMap, keyValueHashmap) != null && !getControlValue(context, control, leadId, productType, controlValueMap, controllerMap, keyValueHashmap).isEmpty()) {
                        RadioGroupInfoController radioGroupInfoController = new RadioGroupInfoController(context, control, controllerListener, getControlValue(context, control, leadId, productType, controlValueMap, controllerMap, keyValueHashmap), editable, leadId, productType);
                        controllerMap.put(control.getControlId(), radioGroupInfoController);
                    } else {
                        RadioGroupInfoController radioGroupInfoController = new RadioGroupInfoController(context, control, controllerListener, control.getControlData().get(0).getChildren() == null ? control.getControlData().get(0).getName() : null, editable, leadId, productType);
                        controllerMap.put(control.getControlId(), radioGroupInfoController);
                    }
                    break;
                case "SW":
                    String switchPrefillData = getControlValue(context, control, leadId, productType, controlValueMap, controllerMap, keyValueHashmap);
                    // A switch with no value starts as the string "false". The default branch
                    // below builds the same controller without this fallback, so an unlisted type
                    // can receive null.
                    if (switchPrefillData == null) {
                        switchPrefillData = String.valueOf(false);
                    }
                    SwitchController switchController = new SwitchController(context, control, controllerListener, switchPrefillData, editable, leadId, productType);
                    controllerMap.put(control.getControlId(), switchController);
                    break;
                case "PU":
                    PopupSelectController popupSelectController = new PopupSelectController(context, control, controllerListener, getControlValue(context, control, leadId, productType, controlValueMap, controllerMap, keyValueHashmap), editable, leadId, productType);
                    controllerMap.put(control.getControlId(), popupSelectController);
                    break;
                case "CB":
                    CheckboxController checkboxController = new CheckboxController(context, control, controllerListener, getControlValue(context, control, leadId, productType, controlValueMap, controllerMap, keyValueHashmap), editable, leadId, productType);
                    controllerMap.put(control.getControlId(), checkboxController);
                    break;
                case "SP":
                    DisplaySumController displaySumController = new DisplaySumController(context, control, controllerListener, getControlValue(context, control, leadId, productType, controlValueMap, controllerMap, keyValueHashmap), leadId, productType);
                    controllerMap.put(control.getControlId(), displaySumController);
                    break;
                case "SCP":
                    SCPController scpController = new SCPController(context, control, controllerListener, getControlValue(context, control, leadId, productType, controlValueMap, controllerMap, keyValueHashmap), productType, editable, leadId, productType);
                    controllerMap.put(control.getControlId(), scpController);
                    break;
                case "GE":
                    GenderController genderController = new GenderController(context, control, controllerListener, getControlValue(context, control, leadId, productType, controlValueMap, controllerMap, keyValueHashmap), editable, leadId, productType);
                    controllerMap.put(control.getControlId(), genderController);
                    break;
                case "L":
                    TextController textController = new TextController(context, control, controllerListener, getControlValue(context, control, leadId, productType, controlValueMap, controllerMap, keyValueHashmap), leadId, productType);
                    controllerMap.put(control.getControlId(), textController);
                    break;
                case "CLK":
                    ClickableTextController clickableTextController = new ClickableTextController(context, control, controllerListener, getControlValue(context, control, leadId, productType, controlValueMap, controllerMap, keyValueHashmap), leadId, productType);
                    controllerMap.put(control.getControlId(), clickableTextController);
                    break;
                case "MTO":
                    MultiTypeOptionViewController multiTypeOptionViewController = new MultiTypeOptionViewController(context, control, controllerListener, getControlValue(context, control, leadId, productType, controlValueMap, controllerMap, keyValueHashmap), leadId, productType);
                    controllerMap.put(control.getControlId(), multiTypeOptionViewController);
                    break;
                case "BC":
                    BooleanViewController booleanViewController = new BooleanViewController(context, control, controllerListener, getControlValue(context, control, leadId, productType, controlValueMap, controllerMap, keyValueHashmap), leadId, productType);
                    controllerMap.put(control.getControlId(), booleanViewController);
                    break;
                case "DMATBC":
                    DMATBenefitsController dematBenefitsController = new DMATBenefitsController(context, control, controllerListener, getControlValue(context, control, leadId, productType, controlValueMap, controllerMap, keyValueHashmap), leadId, productType);
                    controllerMap.put(control.getControlId(), dematBenefitsController);
                    break;
                case "IL":
                    ImageLabelController imageLabelController = new ImageLabelController(context, control, controllerListener, getControlValue(context, control, leadId, productType, controlValueMap, controllerMap, keyValueHashmap), leadId, productType);
                    controllerMap.put(control.getControlId(), imageLabelController);
                    break;
                // Any type string not listed gets a SwitchController. A null type throws
                // NullPointerException from the string switch itself, before any controller is
                // built.
                default:
                    SwitchController switchController1 = new SwitchController(context, control, controllerListener, getControlValue(context, control, leadId, productType, controlValueMap, controllerMap, keyValueHashmap), editable, leadId, productType);
                    controllerMap.put(control.getControlId(), switchController1);
                    break;
            }
            Logger.d("control_changed", "called from utils");
            // The entry is overwritten with the value and value code the controller reports after
            // construction, so getSubmitJson later sends the controller's form of the value rather
            // than the raw prefill. This relies on the controller just put into controllerMap
            // under the same id.
            controlValueMap.put(control.getControlId(), new ControlValueModel(controllerMap.get(control.getControlId()).getControllerValue(), controllerMap.get(control.getControlId()).getValueCode()));
        }
    }

    /**
     * Builds the payload on the calling thread, which also writes a new modified_at onto the
     * product's stored record. It then queues a SaveIncompleteFormDataJob with the finished
     * string, the access token, the lead id and the product type.
     */
    public static void addIncompleteApplicationToQueue(Context context, boolean isFinalized, String productType, long leadId, FormBuilderModel.ProductForm form, ControlValueMap controlValueMap, boolean skipDemat, boolean isShortJourney, boolean removeRiderDetails) {
        // The token is read when the job is created, so the job carries the token that was current
        // at queue time.
        String accessToken = SharedPreferenceUtils.getInstance(context).getAccessToken();
        String jsonToBeSubmitted = getJsonStringForSaveIncomplete(context, isFinalized, productType, leadId, form, controlValueMap, skipDemat, isShortJourney);
        HdfcApplication.getInstance().getJobManager().addJobInBackground(new SaveIncompleteFormDataJob(jsonToBeSubmitted, accessToken, leadId, productType));
    }

    /**
     * Shrinks the view from its last measured height to zero, then sets it GONE. The view must
     * already have been measured, because the duration is taken from that height, and a measured
     * height of 0 gives a zero-length animation.
     */
    public static void collapseTextInpultLayoutHeader(View view) {
        final int initialHeight = view.getMeasuredHeight();
        Animation animation = new Animation() {
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                // On the final frame the view is hidden instead of being given a height, so it
                // stops taking space; the small height set by the previous frame is left on its
                // layout params.
                if (interpolatedTime == 1) {
                    view.setVisibility(View.GONE);
                } else {
                    // Example: an initial height of 200 px at interpolatedTime 0.25 gives 200 - 50
                    // = 150 px for this frame.
                    view.getLayoutParams().height = initialHeight - (int) (initialHeight * interpolatedTime);
                    view.requestLayout();
                }
            }

            @Override
            public boolean willChangeBounds() {
                return true;
            }
        };

        // The duration in ms equals the height in dp, so the animation runs at one dp per
        // millisecond: 300 px at density 2.0 animates for 150 ms.
        animation.setDuration((int) (initialHeight / view.getContext().getResources().getDisplayMetrics().density));
        view.startAnimation(animation);
    }

    /**
     * Substitutes controlValue for every <...> placeholder, whatever id the placeholder holds, and
     * evaluates the result as a double with DoubleEvaluator. Example: controlValue "5" and
     * expression "<12>*2" become "5*2", which returns 10.0. A null or empty controlValue counts as
     * "0".
     */
    public static Double evaluateExpression(String controlValue, String expression) {
        String formatStr = new String(expression);
        // Splitting on "<" leaves each placeholder at the start of a token, such as "12>*2". A
        // token without ">", like text before the first "<", is not a placeholder and is skipped.
        StringTokenizer tokenExp = new StringTokenizer(expression, "<",
                false);

        while (tokenExp.hasMoreTokens()) {
            String s = tokenExp.nextToken();

            if (s.contains(">")) {
                if (controlValue == null || controlValue.isEmpty()) {
                    controlValue = "0";
                }
                // String.replace swaps every occurrence, so a placeholder that appears twice is
                // fully replaced while handling its first token; later tokens for it find nothing
                // left to replace.
                formatStr = formatStr.replace(
                        "<" + s.substring(0, s.indexOf(">") + 1), controlValue);
            }
        }

        DoubleEvaluator eval = new DoubleEvaluator();
        return eval.evaluate(formatStr);

    }

    /**
     * Same substitution, except that each placeholder's text is a control id and is replaced by
     * that controller's current value. Example: "<3>+<4>" with control 3 at "10" and control 4
     * empty becomes "10+0" and returns 10.0. Each id must parse as a long and be present in
     * controllerMap, or the call throws before anything is evaluated.
     */
    public static Double evaluateExpression(Map<Long, FormElementController> controllerMap, String expression) {
        String formatStr = new String(expression);
        StringTokenizer tokenExp = new StringTokenizer(expression, "<",
                false);

        while (tokenExp.hasMoreTokens()) {
            String s = tokenExp.nextToken();

            if (s.contains(">")) {
                // The id is the text between the token's start and its first ">"; the controller's
                // value is read at the moment of evaluation, not cached.
                String controllerValue = controllerMap.get(Long.parseLong(s.substring(0, s.indexOf(">")))).getControllerValue();
                if (controllerValue == null || controllerValue.isEmpty()) {
                    controllerValue = "0";
                }
                formatStr = formatStr.replace(
                        "<" + s.substring(0, s.indexOf(">") + 1), controllerValue);
            }
        }

        DoubleEvaluator eval = new DoubleEvaluator();
        return eval.evaluate(formatStr);
    }

    /**
     * Replaces each <id> with t or f, according to visibilityMap, and evaluates the result as a
     * boolean expression in which t and f are defined as true and false. Example: "<5>&&<6>" with
     * 5 mapped to true and 6 absent becomes "t&&f", which is false. addControls fills
     * visibilityMap with each control's mandatory flag, so that flag is the starting truth value
     * here.
     */
    public static boolean evaluateLogic(Map<Long, Boolean> visibilityMap, Map<Long, FormElementController> controllerMap, Map<Long, ControlDependency> dependencyMap, String expression) {
        String formatStr = new String(expression);
        StringTokenizer st = new StringTokenizer(expression, "<",
                false);

        while (st.hasMoreTokens()) {
            String s = st.nextToken();

            if (s.contains(">")) {
                String processedControlId = s.substring(0, s.indexOf(">"));
                Boolean aBoolean = visibilityMap.get(Long.parseLong(processedControlId));
                // An id with no entry in visibilityMap counts as false; the id text must still
                // parse as a long.
                if (aBoolean == null) {
                    aBoolean = false;
                }

                if (aBoolean == null) {
                    ControlDependency dependency = dependencyMap.get(Long.parseLong(processedControlId));
                    String parentControlValue = controllerMap.get(dependency.getDependencyParentId()).getControllerValue();
                    aBoolean = DependencyEvaluator.getInstance(controllerMap, dependencyMap).evaluateVisibilityInteractionDependency(parentControlValue, dependency);
                    visibilityMap.put(Long.parseLong(processedControlId), aBoolean);
                }
                if (aBoolean) {
                    formatStr = formatStr.replace("<" + s.substring(0, s.indexOf(">") + 1), "t");
                } else {
                    formatStr = formatStr.replace("<" + s.substring(0, s.indexOf(">") + 1), "f");
                }
            }
        }


        DoubleEvaluator eval = new DoubleEvaluator();
        BooleanVariable t = new BooleanVariable(true);
        BooleanVariable f = new BooleanVariable(false);

        // After substitution the expression holds only the bare names t and f, so both are defined
        // as boolean variables on the evaluator before the parsed expression is evaluated.
        eval.defineVariable("t", t);
        eval.defineVariable("f", f);
        return eval.evaluateNodeLogical(new Parser().parse(formatStr));
    }

    /**
     * Turns a control's prefilled data into its starting value according to its type, compared
     * case-insensitively. "static" returns the text unchanged. "dynamic" treats the text as a
     * placeholder expression over current controller values and returns the double as text, so
     * "<3>*2" with control 3 at "4" yields "8.0". A null type or any other type returns the text
     * unchanged.
     */
    private static String evaluatePreFilledData(String type, String prefilledData, HashMap<Long, FormElementController> controllerMap) {
        String value = prefilledData;
        if (type != null) {
            switch (type.toLowerCase()) {
                case "static":
                    value = prefilledData;
                    break;
                case "dynamic":
                    value = String.valueOf(evaluateExpression(controllerMap, prefilledData));
                    break;
            }
        }
        return value;
    }

    /**
     * Measures the view's natural height, shows it at 1 px and grows it to that height. On the
     * final frame it switches the height to WRAP_CONTENT, so the finished view follows later
     * content changes instead of keeping the measured pixel size.
     */
    public static void expandTextInpultLayoutHeader(final View view) {
        view.measure(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        final int targetHeight = view.getMeasuredHeight();

        // The height is set before the view is made visible, so the first layout after showing
        // uses 1 px rather than the full height and the growth starts from almost nothing.
        view.getLayoutParams().height = 1;
        view.setVisibility(View.VISIBLE);

        Animation animation = new Animation() {
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                // Example: a target of 120 px at interpolatedTime 0.5 sets a height of 60 px.
                view.getLayoutParams().height = interpolatedTime == 1
                        ? LinearLayout.LayoutParams.WRAP_CONTENT
                        : (int) (targetHeight * interpolatedTime);
                view.requestLayout();
            }

            @Override
            public boolean willChangeBounds() {
                return true;
            }
        };

        // Same timing rule as the collapse: 120 px at density 3.0 runs for 40 ms.
        animation.setDuration((int) (targetHeight / view.getContext().getResources().getDisplayMetrics().density));
        view.startAnimation(animation);
    }

    /**
     * Returns the lead number stored on the product's record for this lead. Product codes are
     * compared case-insensitively, and any code not listed here, including "C2PP", returns null.
     * Exceptions from loading or reading the record propagate; getSubmitJson catches them and
     * sends an empty lead_number.
     */
    @Nullable
    public static String findLeadNumber(String productType, long lead_Id, Context context) {
        String leadNumber = null;
        if (productType.equalsIgnoreCase("CC")) {
            CancerCarePolicyDetails cancerCarePolicyDetailLoaded = CancerCarePolicyDetailsManager.load(context, lead_Id);
            leadNumber = cancerCarePolicyDetailLoaded.getLeadNumber();
        } else if (productType.equalsIgnoreCase("EAHT")) {
            EHP_LifeAssuredDetail lifeAssuredDetailLoaded = EHP_PlanDetailsManager.load(context, lead_Id);
            leadNumber = lifeAssuredDetailLoaded.getLeadNumber();
        } else if (productType.equalsIgnoreCase("C2I")) {
            C2I_PolicyPersonalDetails policyPersonalDetails = C2I_PolicyPersonalDetailsManager.load(context, lead_Id);
            leadNumber = policyPersonalDetails.getLeadNumber();
        } else if (productType.equalsIgnoreCase("C2R")) {
            C2R_PolicyPersonalDetails c2RPolicyPersonalDetails = C2R_PolicyPersonalDetailsManager.load(context, lead_Id);
            leadNumber = c2RPolicyPersonalDetails.getLeadNumber();
        } else if (productType.equalsIgnoreCase("C2P3DP")) {
            C2p3dLeadUserModel c2p3dLeadUserModel = C2p3dLeadUserModelManager.load(context, lead_Id);
            leadNumber = c2p3dLeadUserModel.getLeadNumber();
        }
        return leadNumber;
    }

    /**
     * Emits eight objects, each with a fund code in name_cd and the stored percentage text in
     * percent; a null percentage becomes "". storeFundValueInDB reads these same codes back into a
     * record, so a code renamed here must be renamed there too.
     */
    public static JsonArray generateFundAllocationJson(C2I_PolicyPersonalDetails c2i_policyPersonalDetails) {
        JsonArray jsonArray = new JsonArray();

        // The loop index only chooses the switch branch, so the array order is the branch order,
        // from the conservative fund first to equity plus last.
        for (int i = 0; i < 8; i++) {
            JsonObject jsonObject = new JsonObject();
            switch (i) {
                case 0:
                    jsonObject.addProperty("name_cd", "CONSERVATIVE_FUND");
                    jsonObject.addProperty("percent", c2i_policyPersonalDetails.getConservativeFundAllocation() != null ? c2i_policyPersonalDetails.getConservativeFundAllocation() : "");
                    break;
                case 1:
                    jsonObject.addProperty("name_cd", "BOND_FUND");
                    jsonObject.addProperty("percent", c2i_policyPersonalDetails.getBondFundAllocation() != null ? c2i_policyPersonalDetails.getBondFundAllocation() : "");
                    break;
                case 2:
                    jsonObject.addProperty("name_cd", "INCOME_FUND");
                    jsonObject.addProperty("percent", c2i_policyPersonalDetails.getIncomeFundAllocation() != null ? c2i_policyPersonalDetails.getIncomeFundAllocation() : "");
                    break;
                case 3:
                    jsonObject.addProperty("name_cd", "BALANCED_FUND");
                    jsonObject.addProperty("percent", c2i_policyPersonalDetails.getBalancedFundAllocation() != null ? c2i_policyPersonalDetails.getBalancedFundAllocation() : "");
                    break;
                case 4:
                    jsonObject.addProperty("name_cd", "OPPORTUNITIES_FUND");
                    jsonObject.addProperty("percent", c2i_policyPersonalDetails.getOpportunitiesFundAllocation() != null ? c2i_policyPersonalDetails.getOpportunitiesFundAllocation() : "");
                    break;
                case 5:
                    jsonObject.addProperty("name_cd", "BLUE_CHIP_FUND");
                    jsonObject.addProperty("percent", c2i_policyPersonalDetails.getBlueChipFundAllocation() != null ? c2i_policyPersonalDetails.getBlueChipFundAllocation() : "");
                    break;
                case 6:
                    jsonObject.addProperty("name_cd", "DIVERSIFIED_EQUITY_FUND");
                    jsonObject.addProperty("percent", c2i_policyPersonalDetails.getDiversifiedFundAllocation() != null ? c2i_policyPersonalDetails.getDiversifiedFundAllocation() : "");
                    break;
                case 7:
                    jsonObject.addProperty("name_cd", "EQUITY_PLUS_FUND");
                    jsonObject.addProperty("percent", c2i_policyPersonalDetails.getEquityFundAllocation() != null ? c2i_policyPersonalDetails.getEquityFundAllocation() : "");
                    break;
            }
            jsonArray.add(jsonObject);
        }
        return jsonArray;
    }

    /**
     * Builds the cancer-care question answers for a C2P3DP lead from flags on its record. QUEST1
     * carries the smoker answer and the consumption counts. QUEST2 to QUEST8 are "N" when the
     * matching stored flag is true and "" otherwise, so a false or null flag reads as unanswered.
     * A smoker also gets QUEST1A and QUEST1B with "Y", for ten entries in all; a non-smoker gets
     * eight.
     */
    private static JsonArray generateMedicalInfoC2p3d(Context context, long leadId, String productType) {
        JsonArray questionDetailsJsonArray = new JsonArray();
        String smoker = "";
        String numCigrate = "";
        String numTobacco = "";

        C2p3dLeadUserModel c2p3dLeadUserModel = C2p3dLeadUserModelManager.load(context, leadId);

        // A null smoker flag is treated like false: it answers "N" with empty consumption strings.
        // In generateMedicalInfoCC, by contrast, a null flag answers "".
        if (c2p3dLeadUserModel.getSmoker() != null && c2p3dLeadUserModel.getSmoker()) {
            smoker = "Y";
            numCigrate = c2p3dLeadUserModel.getCigaretteConsumption();
            numTobacco = c2p3dLeadUserModel.getTobaccoConsumption();
        } else {
            smoker = "N";
        }

        // Ten passes: indexes 0 to 7 always produce an entry, while indexes 8 and 9 produce one
        // only for a smoker.
        for (
                int i = 0; i < 10; i++) {
            JsonObject tempJsonObject = new JsonObject();
            switch (i) {
                case 0:
                    tempJsonObject.addProperty("questionid", "CANCER_CARE_QUEST1");
                    tempJsonObject.addProperty("questionans", smoker);
                    tempJsonObject.addProperty("cigarette_consumption", numCigrate);
                    tempJsonObject.addProperty("tobacco_consumption", numTobacco);
                    break;
                case 1:
                    tempJsonObject.addProperty("questionid", "CANCER_CARE_QUEST2");
                    String sq2 = (c2p3dLeadUserModel.getSecondMedicalResponse() != null && c2p3dLeadUserModel.getSecondMedicalResponse()) ? "N" : "";
                    tempJsonObject.addProperty("questionans", sq2);
                    break;
                case 2:
                    tempJsonObject.addProperty("questionid", "CANCER_CARE_QUEST3");
                    String q3 = (c2p3dLeadUserModel.getThirdMedicalResponse() != null && c2p3dLeadUserModel.getThirdMedicalResponse()) ? "N" : "";
                    tempJsonObject.addProperty("questionans", q3);
                    break;
                case 3:
                    tempJsonObject.addProperty("questionid", "CANCER_CARE_QUEST4");
                    String q4 = (c2p3dLeadUserModel.getForthMedicalResponse() != null && c2p3dLeadUserModel.getForthMedicalResponse()) ? "N" : "";
                    tempJsonObject.addProperty("questionans", q4);
                    break;
                case 4:
                    tempJsonObject.addProperty("questionid", "CANCER_CARE_QUEST5");
                    String q5 = (c2p3dLeadUserModel.getFifthMedicalResponse() != null && c2p3dLeadUserModel.getFifthMedicalResponse()) ? "N" : "";
                    tempJsonObject.addProperty("questionans", q5);
                    break;
                case 5:
                    tempJsonObject.addProperty("questionid", "CANCER_CARE_QUEST6");
                    String q6 = (c2p3dLeadUserModel.getSixthMedicalResponse() != null && c2p3dLeadUserModel.getSixthMedicalResponse()) ? "N" : "";
                    tempJsonObject.addProperty("questionans", q6);
                    break;
                case 6:
                    tempJsonObject.addProperty("questionid", "CANCER_CARE_QUEST7");
                    String q7 = (c2p3dLeadUserModel.getSeventhMedicalResponse() != null && c2p3dLeadUserModel.getSeventhMedicalResponse()) ? "N" : "";
                    tempJsonObject.addProperty("questionans", q7);
                    break;
                case 7:
                    tempJsonObject.addProperty("questionid", "CANCER_CARE_QUEST8");
                    String q8 = (c2p3dLeadUserModel.getEighthMedicalResponse() != null && c2p3dLeadUserModel.getEighthMedicalResponse()) ? "N" : "";
                    tempJsonObject.addProperty("questionans", q8);
                    break;
                case 8:
                    // Only a smoker gets the follow-up entries QUEST1A and QUEST1B, both answered
                    // "Y". They are added inside the case because they are conditional.
                    if (smoker.equalsIgnoreCase("Y")) {
                        tempJsonObject.addProperty("questionid", "CANCER_CARE_QUEST1A");
                        tempJsonObject.addProperty("questionans", "Y");
                        questionDetailsJsonArray.add(tempJsonObject);
                    }
                    break;
                case 9:
                    if (smoker.equalsIgnoreCase("Y")) {
                        tempJsonObject.addProperty("questionid", "CANCER_CARE_QUEST1B");
                        tempJsonObject.addProperty("questionans", "Y");
                        questionDetailsJsonArray.add(tempJsonObject);
                    }
                    break;
            }
            // Indexes 8 and 9 add their own entries above, and only for a smoker. Without this
            // skip, a smoker's follow-ups would be added twice and a non-smoker's array would end
            // with two empty objects.
            if (i != 9 && i != 8) {
                questionDetailsJsonArray.add(tempJsonObject);
            }
        }
        return questionDetailsJsonArray;
    }

    /**
     * Same layout as the C2P3DP builder, but QUEST2 to QUEST8 share one answer: "N" when the
     * record marks the medical questions as answered, and "" otherwise. Example: a non-smoker with
     * that flag set gives eight entries, all answered "N". A smoker gives ten entries, ending with
     * QUEST1A and QUEST1B at "Y".
     */
    private static JsonArray generateMedicalInfoCC(Context context, long leadId, String productType) {

        JsonArray questionDetailsJsonArray = new JsonArray();

        String smoker = "";
        String numCigrate = "";
        String numTobacco = "";
        String medicalresponse = "";

        CancerCarePolicyDetails cancerCarePolicyDetailLoaded = CancerCarePolicyDetailsManager.load(context, leadId);

        // The smoker flag has three states: true gives "Y" with consumption counts, false gives
        // "N", and null gives "", which isAllMedicalQuestionAnswered treats as unanswered.
        if (cancerCarePolicyDetailLoaded.getSmokerFlag() != null) {
            if (cancerCarePolicyDetailLoaded.getSmokerFlag()) {
                smoker = "Y";
                numCigrate = cancerCarePolicyDetailLoaded.getCigaretteConsumption();
                numTobacco = cancerCarePolicyDetailLoaded.getTobaccoConsumption();
            } else {
                smoker = "N";
            }
        } else {
            smoker = "";
        }

        if (cancerCarePolicyDetailLoaded.getIsMedicalQuestionAnswered() != null && cancerCarePolicyDetailLoaded.getIsMedicalQuestionAnswered()) {
            medicalresponse = "N";
        } else {
            medicalresponse = "";
        }

        for (
                int i = 0; i < 10; i++) {
            JsonObject tempJsonObject = new JsonObject();
            switch (i) {
                case 0:
                    tempJsonObject.addProperty("questionid", "CANCER_CARE_QUEST1");
                    tempJsonObject.addProperty("questionans", smoker);
                    tempJsonObject.addProperty("cigarette_consumption", numCigrate);
                    tempJsonObject.addProperty("tobacco_consumption", numTobacco);
                    break;
                case 1:
                    tempJsonObject.addProperty("questionid", "CANCER_CARE_QUEST2");
                    tempJsonObject.addProperty("questionans", medicalresponse);
                    break;
                case 2:
                    tempJsonObject.addProperty("questionid", "CANCER_CARE_QUEST3");
                    tempJsonObject.addProperty("questionans", medicalresponse);
                    break;
                case 3:
                    tempJsonObject.addProperty("questionid", "CANCER_CARE_QUEST4");
                    tempJsonObject.addProperty("questionans", medicalresponse);
                    break;
                case 4:
                    tempJsonObject.addProperty("questionid", "CANCER_CARE_QUEST5");
                    tempJsonObject.addProperty("questionans", medicalresponse);
                    break;
                case 5:
                    tempJsonObject.addProperty("questionid", "CANCER_CARE_QUEST6");
                    tempJsonObject.addProperty("questionans", medicalresponse);
                    break;
                case 6:
                    tempJsonObject.addProperty("questionid", "CANCER_CARE_QUEST7");
                    tempJsonObject.addProperty("questionans", medicalresponse);
                    break;
                case 7:
                    tempJsonObject.addProperty("questionid", "CANCER_CARE_QUEST8");
                    tempJsonObject.addProperty("questionans", medicalresponse);
                    break;
                case 8:
                    if (smoker.equalsIgnoreCase("Y")) {
                        tempJsonObject.addProperty("questionid", "CANCER_CARE_QUEST1A");
                        tempJsonObject.addProperty("questionans", "Y");
                        questionDetailsJsonArray.add(tempJsonObject);
                    }
                    break;
                case 9:
                    if (smoker.equalsIgnoreCase("Y")) {
                        tempJsonObject.addProperty("questionid", "CANCER_CARE_QUEST1B");
                        tempJsonObject.addProperty("questionans", "Y");
                        questionDetailsJsonArray.add(tempJsonObject);
                    }
                    break;
                default:
                    break;

            }
            // Indexes 8 and 9 have already added their entries inside their cases when they apply,
            // so they are left out here.
            if (i != 9 && i != 8) {
                questionDetailsJsonArray.add(tempJsonObject);
            }
        }
        return questionDetailsJsonArray;
    }

    /**
     * Returns fixed answers: four questions, EAHT_QUEST1 to EAHT_QUEST4, each answered "N", with
     * no lead data read. isAllMedicalQuestionAnswered returns true for this array.
     */
    private static JsonArray generateMedicalInfoEAHT() {
        JsonArray eahtHealthQuestions = new JsonArray();
        for (int i = 0; i < 4; i++) {
            JsonObject eahtQuestionObj = new JsonObject();
            switch (i) {
                case 0:
                    eahtQuestionObj.addProperty("questionid", "EAHT_QUEST1");
                    eahtQuestionObj.addProperty("questionans", "N");
                    break;
                case 1:
                    eahtQuestionObj.addProperty("questionid", "EAHT_QUEST2");
                    eahtQuestionObj.addProperty("questionans", "N");
                    break;
                case 2:
                    eahtQuestionObj.addProperty("questionid", "EAHT_QUEST3");
                    eahtQuestionObj.addProperty("questionans", "N");
                    break;
                case 3:
                    eahtQuestionObj.addProperty("questionid", "EAHT_QUEST4");
                    eahtQuestionObj.addProperty("questionans", "N");
                    break;

            }
            eahtHealthQuestions.add(eahtQuestionObj);
        }
        return eahtHealthQuestions;
    }

    /**
     * Builds plan_info for a C2I lead from its stored record. Any exception is logged, and the
     * object is returned with the properties added before the failure, so a partial plan_info can
     * be sent. The product code comes from shared preferences, tobaccostatus is always "false",
     * and premiumamnt and tot_premium both carry the investment amount.
     */
    private static JsonObject generatePlanInfoJsonC2I(Context context, long leadId) {
        JsonObject planInfoJsonObject = new JsonObject();

        try {
            C2I_PolicyPersonalDetails c2i_policyPersonalDetails = C2I_PolicyPersonalDetailsManager.load(context, leadId);
            planInfoJsonObject.addProperty("prodcat", "INVT");
            planInfoJsonObject.addProperty("prodcd", SharedPreferenceUtils.getInstance(context).getProductCode("C2I"));
            planInfoJsonObject.addProperty("prodnm", "Acme Assurance Click 2 Invest - ULIP");
            planInfoJsonObject.addProperty("policyterm", String.valueOf(c2i_policyPersonalDetails.getInvestmentTerm()));
            planInfoJsonObject.addProperty("sumassured", c2i_policyPersonalDetails.getSumAssured());
            // planFor "myself", in any case, sends "true"; any other value sends "false", and a
            // null planFor throws into the catch below.
            planInfoJsonObject.addProperty("buy_policy_for_self", c2i_policyPersonalDetails.getPlanFor().equalsIgnoreCase("myself") ? String.valueOf(true) : String.valueOf(false));
            planInfoJsonObject.addProperty("ppt", String.valueOf(c2i_policyPersonalDetails.getPremiumPayingTerm()));
            planInfoJsonObject.addProperty("tobaccostatus", "false");
            planInfoJsonObject.addProperty("ppt_option", c2i_policyPersonalDetails.getPremiumPayingOption());
            // "Single" maps directly to FREQ_5. Every other frequency is looked up in the C2I
            // frequency map by its exact text, and a value the map lacks is added as a JSON null.
            planInfoJsonObject.addProperty("paymntfreq", c2i_policyPersonalDetails.getInvestmentFreq().equalsIgnoreCase("Single") ? "FREQ_5" : C2IConstants.C2I_PREMIUM_FREQUENCY_HASH_MAP.get(c2i_policyPersonalDetails.getInvestmentFreq()));
            planInfoJsonObject.addProperty("premiumamnt", String.valueOf(c2i_policyPersonalDetails.getInvestmentAmount()));
            planInfoJsonObject.addProperty("tot_premium", String.valueOf(c2i_policyPersonalDetails.getInvestmentAmount()));
        } catch (Exception e) {
            Logger.e(TAG + "generatePlanInfoJsonC2I", e.getMessage());
        }

        return planInfoJsonObject;
    }

    /**
     * Builds plan_info for a C2P3DP lead. It covers the plan option and sub-option, income
     * details, accident benefit, sum assured, terms, the frequency code, top-up, premiums
     * including any added riders, and the cancer-care combo block when a combo is selected. As in
     * the other builders, an exception is only logged, and the properties added before it are
     * kept.
     */
    private static JsonObject generatePlanInfoJsonC2P3D(Context context, long leadId) {
        JsonObject planInfoJsonObject = new JsonObject();
        try {
            C2p3dLeadUserModel c2p3dLeadUserModel = C2p3dLeadUserModelManager.load(context, leadId);
            planInfoJsonObject.addProperty("prodcat", "PROT");
            planInfoJsonObject.addProperty("prodnm", "Acme Assurance Click2Protect3D Plus");
            planInfoJsonObject.addProperty("buy_policy_for_self", "false");
            planInfoJsonObject.addProperty("tobaccostatus", c2p3dLeadUserModel.getSmoker() != null ? c2p3dLeadUserModel.getSmoker().toString() : "false");
            // The stored plan option is translated through the API name mapping; an option the
            // mapping lacks is added as a JSON null.
            planInfoJsonObject.addProperty("planoption", C2pp3dConstants.Companion.getPLAN_NAME_API_MAPPING().get(c2p3dLeadUserModel.getPlanOption()));
            //Suboption
            String planOption = C2p3dLeadUserModelManager.load(context, leadId).getPlanOption();
            // Only income plans send a real sub-option, monthly income and income term. Other
            // plans send all three as "", so the keys are always present.
            if (C2pp3dConstants.Companion.getINCOME_PLANS().contains(planOption)) {
                planInfoJsonObject.addProperty("suboption", c2p3dLeadUserModel.getSubPlanOption());
                planInfoJsonObject.addProperty("monthly_income", c2p3dLeadUserModel.getMonthlyInocmeAmount());
                planInfoJsonObject.addProperty("income_term", c2p3dLeadUserModel.getMonthlyIncomeTerm());

                // The increase percentage is sent only for the "Increasing Income" sub-option. A
                // null sub-option on an income plan throws into the outer catch.
                if (c2p3dLeadUserModel.getSubPlanOption().equalsIgnoreCase("Increasing Income")) {
                    planInfoJsonObject.addProperty("increase_income_percentage", c2p3dLeadUserModel.getMonthlyIncomeIncreasingPercentage());
                }
            } else {
                planInfoJsonObject.addProperty("suboption", "");
                planInfoJsonObject.addProperty("monthly_income", "");
                planInfoJsonObject.addProperty("income_term", "");
            }

            //accidential sum assured
            planInfoJsonObject.addProperty("accident_death_benefit", planOption.equalsIgnoreCase("Extra Life") || planOption.equalsIgnoreCase("Extra Life Income") ? c2p3dLeadUserModel.getAccidentialBenefitPercent() : "");

            // sumassured and lumpsum carry the same stored amount.
            planInfoJsonObject.addProperty("sumassured", C2p3dLeadUserModelManager.load(context, leadId).getSumAssuredAmount());
            planInfoJsonObject.addProperty("lumpsum", C2p3dLeadUserModelManager.load(context, leadId).getSumAssuredAmount());

            String policyTerm = c2p3dLeadUserModel.getPolicyTerm();
            // Life-long cover replaces the stored term with one derived from the life assured's
            // age through determineLifeLongPolicyTerm. The ppt_option comparison below also uses
            // this derived term.
            if (c2p3dLeadUserModel.getIsLifeLongCover() != null && c2p3dLeadUserModel.getIsLifeLongCover()) {
                int age = com.ralnovel.activities.utils.Utilities.calculateAge(c2p3dLeadUserModel.getDateOfBirth());
                policyTerm = String.valueOf(C2pp3dConstants.Companion.determineLifeLongPolicyTerm(age));
            }
            planInfoJsonObject.addProperty("policyterm", policyTerm);
            planInfoJsonObject.addProperty("ppt", c2p3dLeadUserModel.getPremiumPayingTerm());
            planInfoJsonObject.addProperty("paymntfreq", C2pp3dConstants.Companion.getFREQUENCY_CODE_MAPPER().get(c2p3dLeadUserModel.getPremiumfrequency()));


            planInfoJsonObject.addProperty("topup_flag", c2p3dLeadUserModel.getIsTopUpSelected() ? "Y" : "N");
            planInfoJsonObject.addProperty("topup_percentage", c2p3dLeadUserModel.getTopUpValue());
            planInfoJsonObject.addProperty("prodcd", SharedPreferenceUtils.getInstance(context).getProductCode("C2P3DP"));

            String planOPtionType = "REGULAR";

            // Equality is checked first, so a 1-year term paid over 1 year is REGULAR, not SINGLE.
            // Examples: term 40 with ppt 10 gives LIMITED, and term 40 with ppt 1 gives SINGLE. If
            // either value is not an integer, the parse throws into the outer catch.
            if (Integer.parseInt(policyTerm) == Integer.parseInt(c2p3dLeadUserModel.getPremiumPayingTerm())) {
                planOPtionType = "REGULAR";
            } else if (Integer.parseInt(c2p3dLeadUserModel.getPremiumPayingTerm()) == 1) {
                planOPtionType = "SINGLE";
            } else {
                planOPtionType = "LIMITED";
            }

            planInfoJsonObject.addProperty("ppt_option", planOPtionType);

            // Rider amounts default to 0, so a rider that is not added contributes nothing to the
            // sums below.
            Long criticalDiscountedPremium = 0l, disabilityDiscountedPremium = 0l, totalPlanPremium = 0l, discountedPlanPremium = 0l, disabilityTotalPremium = 0l, criticalTotalPremium = 0l;

            // Rider premiums are parsed only for added riders. A non-numeric rider premium throws
            // outside the inner try and ends the whole builder in the outer catch.
            if (c2p3dLeadUserModel.getIsCriticalRiderAdded()) {
                criticalDiscountedPremium = Long.valueOf(c2p3dLeadUserModel.getCriticalDiscountedPremium());
                criticalTotalPremium = Long.valueOf(c2p3dLeadUserModel.getCriticalTotalPremium());
            }
            if (c2p3dLeadUserModel.getIsDisabilityRiderAdded()) {
                disabilityDiscountedPremium = Long.valueOf(c2p3dLeadUserModel.getDisabilityDiscountedPremium());
                disabilityTotalPremium = Long.valueOf(c2p3dLeadUserModel.getDisabilityTotalPremium());
            }

            try {
                // Example: a base discounted premium of 10000, disability 500 and critical 1200
                // give premiumamnt 11700. The discounted sum is assigned before the base total is
                // parsed, so if only the base total fails to parse, premiumamnt is set and
                // tot_premium stays 0.
                discountedPlanPremium = Long.valueOf(c2p3dLeadUserModel.getBaseDiscountedPremium()) + disabilityDiscountedPremium + criticalDiscountedPremium;
                totalPlanPremium = Long.valueOf(c2p3dLeadUserModel.getBaseTotalPremium()) + disabilityTotalPremium + criticalTotalPremium;
            } catch (NumberFormatException numberFormatException) {
                // amounts that could not be parsed keep their previous value
            }


            planInfoJsonObject.addProperty("premiumamnt", discountedPlanPremium.toString());
            planInfoJsonObject.addProperty("tot_premium", totalPlanPremium.toString());
            // A selected combo adds the cancer-care plan as cc_-prefixed fields. The category,
            // name, code, frequency code and self flag are fixed; the term, sum assured, premiums
            // and option are the ones stored on this lead.
            if (c2p3dLeadUserModel.getIsComboSelected()) {
                planInfoJsonObject.addProperty("is_combo", "true");
                planInfoJsonObject.addProperty("cc_prodcat", "HLTH");
                planInfoJsonObject.addProperty("cc_policyterm", c2p3dLeadUserModel.getComboPolicyTerm());
                planInfoJsonObject.addProperty("cc_sumassured", c2p3dLeadUserModel.getComboSumAssured());
                planInfoJsonObject.addProperty("cc_premiumamnt", c2p3dLeadUserModel.getComboDiscountedPremium());
                planInfoJsonObject.addProperty("cc_prodnm", "ACME ASSURANCE CANCER CARE");
                planInfoJsonObject.addProperty("cc_prodcd", "CANCE");
                planInfoJsonObject.addProperty("cc_buy_policy_for_self", "true");
                planInfoJsonObject.addProperty("cc_paymntfreq", "FREQ_1");
                planInfoJsonObject.addProperty("cc_tot_premium", c2p3dLeadUserModel.getComboTotalPremium());
                planInfoJsonObject.addProperty("cc_planoption", c2p3dLeadUserModel.getComboPlanOption());
            } else {
                planInfoJsonObject.addProperty("is_combo", "false");
            }

        } catch (Exception e) {
            Logger.e(TAG + "generatePlanInfoJsonC2P3D" + leadId, e.getMessage());

        }

        return planInfoJsonObject;
    }

    /**
     * Builds plan_info for a C2PP lead from PersonalPolicyDetails, reloading the record for most
     * fields. The premium-paying section chooses ppt, ppt_option and the product code. premiumamnt
     * is the base premium plus the premiums of any added riders, rounded to a whole number;
     * tot_premium is the stored total excluding cancer care, cut to a whole number.
     */
    private static JsonObject generatePlanInfoJsonC2PP(Context context, long leadId) {
        JsonObject planInfoJsonObject = new JsonObject();
        try {
            planInfoJsonObject.addProperty("prodcat", "PROT");
            String planOption = PersonalPolicyDetailsManager.load(context, leadId).getPlan_option();
            // The two income variants share planoption "Income Plus Option" and differ only in
            // suboption, Level Income or Increasing Income. Every other option is sent as stored,
            // with no suboption key.
            if (planOption.equalsIgnoreCase("Income Plus Option")) {
                planInfoJsonObject.addProperty("planoption", "Income Plus Option");
                planInfoJsonObject.addProperty("suboption", "Level Income");
            } else if (planOption.equalsIgnoreCase("Income Plus Increasing")) {
                planInfoJsonObject.addProperty("planoption", "Income Plus Option");
                planInfoJsonObject.addProperty("suboption", "Increasing Income");
            } else {
                planInfoJsonObject.addProperty("planoption", planOption);
            }

            planInfoJsonObject.addProperty("prodnm", "Acme Assurance Click2Protect Plus");
            planInfoJsonObject.addProperty("tobaccostatus", PersonalPolicyDetailsManager.load(context, leadId).getSmoker().equalsIgnoreCase("y") ? "true" : "false");
            planInfoJsonObject.addProperty("policyterm", PersonalPolicyDetailsManager.load(context, leadId).getPolicyTermYrsSection());

            String frequency = PersonalPolicyDetailsManager.load(context, leadId).getPlan_frequency();

            // The frequency text is mapped to a code. Case 2 below overwrites this code with
            // FREQ_5, since addProperty on an existing key replaces its value.
            planInfoJsonObject.addProperty("paymntfreq", C2ppConstants.C2PP_PREMIUM_FREQUENCY_MAP.get(frequency));

            // Section 0 is regular, with ppt equal to the policy term. Section 1 is limited, with
            // ppt equal to the term minus 5 (a term of 30 gives 25). Section 2 is single, with ppt
            // 1. Any other value adds no ppt, ppt_option or prodcd.
            int policyTermSection = PersonalPolicyDetailsManager.load(context, leadId).getPolicyTermPremiumSection();
            switch (policyTermSection) {
                case 0:
                    //Regular
                    planInfoJsonObject.addProperty("ppt", PersonalPolicyDetailsManager.load(context, leadId).getPolicyTermYrsSection());
                    planInfoJsonObject.addProperty("ppt_option", "REGULAR");
                    planInfoJsonObject.addProperty("prodcd", "C2PPER");
                    break;

                case 1:
                    //Limited
                    planInfoJsonObject.addProperty("ppt", String.valueOf(Integer.parseInt(PersonalPolicyDetailsManager.load(context, leadId).getPolicyTermYrsSection()) - 5));
                    planInfoJsonObject.addProperty("ppt_option", "LIMITED");
                    planInfoJsonObject.addProperty("prodcd", "C2PPEL");
                    break;


                case 2:
                    //Single
                    planInfoJsonObject.addProperty("ppt", "1");
                    planInfoJsonObject.addProperty("ppt_option", "SINGLE");
                    planInfoJsonObject.addProperty("paymntfreq", "FREQ_5");
                    planInfoJsonObject.addProperty("prodcd", "C2PPES");
                    break;
            }

            planInfoJsonObject.addProperty("sumassured", PersonalPolicyDetailsManager.load(context, leadId).getSumAssuredAmount().toString());

            // Rider premiums are parsed as doubles, and only for added riders. A non-numeric one
            // throws outside the inner try, into the outer catch.
            Double premium = 0.0, critical_premium = 0.0, disability_premium = 0.0;
            Long totalAmountPayable = null;
            if (PersonalPolicyDetailsManager.load(context, leadId).getIs_critical_rider_added()) {
                critical_premium = Double.parseDouble(PersonalPolicyDetailsManager.load(context, leadId).getRider_critical_premium());
            }

            if (PersonalPolicyDetailsManager.load(context, leadId).getIs_disability_rider_added())
                disability_premium = Double.parseDouble(PersonalPolicyDetailsManager.load(context, leadId).getRider_disability_premium());

            try {
                // The base premium must be an integer string. For example, "9000" with riders of
                // 450.4 and 1200.3 gives 10650.7, which rounds to 10651. A base such as "9000.5"
                // fails Long.valueOf, and premiumamnt is sent as 0.
                premium = Long.valueOf(PersonalPolicyDetailsManager.load(context, leadId).getPlan_premium()).doubleValue();
                totalAmountPayable = Math.round(premium + disability_premium + critical_premium);
            } catch (NumberFormatException numberFormatException) {
                totalAmountPayable = 0l;
            }


            planInfoJsonObject.addProperty("premiumamnt", totalAmountPayable.toString());

            //If health is added
            PersonalPolicyDetails personalPolicyDetails = PersonalPolicyDetailsManager.load(context, leadId);
            // A cancer-care add-on is sent as cc_-prefixed fields, with the same fixed codes as
            // the C2P3DP combo and the values stored on this record.
            if (personalPolicyDetails.getIs_cc_added()) {
                planInfoJsonObject.addProperty("is_combo", "true");
                planInfoJsonObject.addProperty("cc_prodcat", "HLTH");
                planInfoJsonObject.addProperty("cc_policyterm", personalPolicyDetails.getCc_policy_term().toString());
                planInfoJsonObject.addProperty("cc_sumassured", personalPolicyDetails.getCc_sum_assured().toString());
                planInfoJsonObject.addProperty("cc_premiumamnt", personalPolicyDetails.getCc_premium_amount());
                planInfoJsonObject.addProperty("cc_prodnm", "ACME ASSURANCE CANCER CARE");
                planInfoJsonObject.addProperty("cc_prodcd", "CANCE");
                planInfoJsonObject.addProperty("cc_buy_policy_for_self", "true");
                planInfoJsonObject.addProperty("cc_paymntfreq", "FREQ_1");
                planInfoJsonObject.addProperty("cc_tot_premium", personalPolicyDetails.getCc_total_premium_amount());
                planInfoJsonObject.addProperty("cc_planoption", personalPolicyDetails.getCc_plan_option());
            } else {
                planInfoJsonObject.addProperty("is_combo", "false");
            }

            // The stored total is parsed as a double and cut to a long, so "12345.9" is sent as
            // "12345". A null or non-numeric total throws into the catch after every other
            // property has been set.
            planInfoJsonObject.addProperty("tot_premium", String.valueOf(Double.valueOf(personalPolicyDetails.getTotalAmountPaybleExcludingCC()).longValue()));
        } catch (Exception e) {
            Logger.e(TAG + "generatePlanInfoJsonC2PP", e.getMessage());
        }
        return planInfoJsonObject;
    }

    /**
     * Builds plan_info for a C2R lead, driven by either the invested amount or the retirement
     * corpus. An invest lead sends the amount as both premiums and an empty sum assured. A corpus
     * lead sends empty premiums and the corpus as sum assured. premium_amount and
     * retirement_corpus are sent in both cases.
     */
    private static JsonObject generatePlanInfoJsonC2R(Context context, long leadId) {
        JsonObject planInfoJsonObject = new JsonObject();
        try {
            C2R_PolicyPersonalDetails c2R_policyPersonalDetails = C2R_PolicyPersonalDetailsManager.load(context, leadId);

            planInfoJsonObject.addProperty("prodcat", "PENS");
            planInfoJsonObject.addProperty("prodcd", SharedPreferenceUtils.getInstance(context).getProductCode("C2R"));
            planInfoJsonObject.addProperty("prodnm", "Acme Assurance Click 2 Retire");
            planInfoJsonObject.addProperty("tobaccostatus", "false");
            planInfoJsonObject.addProperty("ageofretire", C2R_PolicyPersonalDetailsManager.load(context, leadId).getRetirementAge());

            String ppt;
            int pt = Integer.parseInt(c2R_policyPersonalDetails.getPolicyTermYear());
            int ppt1 = Integer.parseInt(c2R_policyPersonalDetails.getPremiumPayingTerm());
            planInfoJsonObject.addProperty("policyterm", String.valueOf(pt));

            // SINGLE is tested before equality here, so term 1 with ppt 1 is SINGLE, unlike the
            // C2P3DP rule. Term 20 with ppt 20 is REGULAR, and term 20 with ppt 10 is LIMITED.
            if (ppt1 == 1) {
                planInfoJsonObject.addProperty("ppt_option", "SINGLE");
                ppt = "1";
            } else if (pt == ppt1) {
                planInfoJsonObject.addProperty("ppt_option", "REGULAR");
                ppt = String.valueOf(ppt1);
            } else {
                planInfoJsonObject.addProperty("ppt_option", "LIMITED");
                ppt = String.valueOf(ppt1);
            }
            planInfoJsonObject.addProperty("ppt", ppt);

            String frequency = C2R_PolicyPersonalDetailsManager.load(context, leadId).getInvestFrequency();
            // An investment frequency that the C2R map lacks is added as a JSON null.
            planInfoJsonObject.addProperty("paymntfreq", C2RConstants.C2R_PREMIUM_FREQUENCY_MAP.get(frequency));
            String sumAssured;
            if (c2R_policyPersonalDetails.getIsInvest()) {
                planInfoJsonObject.addProperty("premiumamnt", c2R_policyPersonalDetails.getInvestAmount());
                planInfoJsonObject.addProperty("tot_premium", c2R_policyPersonalDetails.getInvestAmount());
                sumAssured = "";
            } else {
                planInfoJsonObject.addProperty("premiumamnt", "");
                planInfoJsonObject.addProperty("tot_premium", "");
                sumAssured = c2R_policyPersonalDetails.getRetirementCorpusAmount();
            }

            planInfoJsonObject.addProperty("sumassured", sumAssured);


            planInfoJsonObject.addProperty("premium_amount", c2R_policyPersonalDetails.getInvestAmount());
            planInfoJsonObject.addProperty("retirement_corpus", c2R_policyPersonalDetails.getRetirementCorpusAmount());

        } catch (Exception e) {
            Logger.e(TAG + "generatePlanInfoJsonC2R", e.getMessage());
        }

        return planInfoJsonObject;
    }

    /**
     * Builds plan_info for a CC lead. ppt repeats the policy term, with REGULAR and the fixed
     * FREQ_1 code. tobaccostatus is left out, not sent as false, when the smoker flag is null.
     */
    private static JsonObject generatePlanInfoJsonCC(Context context, long leadId) {
        JsonObject planInfoJsonObject = new JsonObject();
        try {
            CancerCarePolicyDetails cancerCarePolicyDetails = CancerCarePolicyDetailsManager.load(context, leadId);
            planInfoJsonObject.addProperty("prodcat", "HLTH");
            planInfoJsonObject.addProperty("prodcd", SharedPreferenceUtils.getInstance(context).getProductCode("CC"));
            planInfoJsonObject.addProperty("planoption", cancerCarePolicyDetails.getPlanOption());
            planInfoJsonObject.addProperty("prodnm", "ACME ASSURANCE CANCER CARE");
            if (cancerCarePolicyDetails.getSmokerFlag() != null) {
                planInfoJsonObject.addProperty("tobaccostatus", String.valueOf(cancerCarePolicyDetails.getSmokerFlag()));
            }
            planInfoJsonObject.addProperty("policyterm", cancerCarePolicyDetails.getPolicyTermYrsSection());
            planInfoJsonObject.addProperty("buy_policy_for_self", String.valueOf(cancerCarePolicyDetails.getPolicyforself()).toLowerCase());
            planInfoJsonObject.addProperty("ppt", cancerCarePolicyDetails.getPolicyTermYrsSection());
            planInfoJsonObject.addProperty("ppt_option", "REGULAR");
            planInfoJsonObject.addProperty("paymntfreq", "FREQ_1");
            planInfoJsonObject.addProperty("sumassured", cancerCarePolicyDetails.getSumAssuredAmount());
            planInfoJsonObject.addProperty("premiumamnt", cancerCarePolicyDetails.getDiscountPremiumAmount());
            planInfoJsonObject.addProperty("tot_premium", cancerCarePolicyDetails.getTotalAmountPayable());


        } catch (Exception e) {
            Logger.e(TAG + "generatePlanInfoJsonCC", e.getMessage());
        }
        return planInfoJsonObject;
    }

    /**
     * Builds plan_info for an EAHT lead. tobaccostatus is always "false", and sumassured comes
     * from the record's investment amount.
     */
    private static JsonObject generatePlanInfoJsonEH(Context context, long leadId) {
        JsonObject genPlanInfoJson = new JsonObject();
        try {
            genPlanInfoJson.addProperty("prodcat", "HLTH");
            EHP_LifeAssuredDetail lifeAssuredDetail = EHP_PlanDetailsManager.load(context, leadId);
            String planOptions = lifeAssuredDetail.getPlanOptions();
            genPlanInfoJson.addProperty("buy_policy_for_self", String.valueOf(lifeAssuredDetail.getIsPolicyForSelf()).toLowerCase());
            genPlanInfoJson.addProperty("planoption", planOptions);
            genPlanInfoJson.addProperty("prodcd", SharedPreferenceUtils.getInstance(context).getProductCode("EAHT"));
            genPlanInfoJson.addProperty("prodnm", "Acme Assurance Easy Health");
            genPlanInfoJson.addProperty("policyterm", lifeAssuredDetail.getPolicyTerm());
            genPlanInfoJson.addProperty("tobaccostatus", "false");
            String premiumFrequency = lifeAssuredDetail.getPremiumFrequency();
            String pay;
            // "Annual", in any case, keeps the stored premium-paying term and sends REGULAR. Every
            // other frequency is SINGLE with ppt "1". The code lookup below uses the exact stored
            // text, so "annual" in lower case still counts as REGULAR here but is looked up in the
            // map as written.
            if (premiumFrequency.equalsIgnoreCase("Annual")) {
                genPlanInfoJson.addProperty("ppt_option", "REGULAR");
                pay = lifeAssuredDetail.getPremiumPayingTerm();
            } else {
                genPlanInfoJson.addProperty("ppt_option", "SINGLE");
                pay = "1";
            }
            genPlanInfoJson.addProperty("ppt", pay);
            genPlanInfoJson.addProperty("paymntfreq", EAHT_Constants.EAHT_PREMIUM_FREQUENCY_MAP.get(premiumFrequency));
            genPlanInfoJson.addProperty("sumassured", lifeAssuredDetail.getInvestmentAmount());
            genPlanInfoJson.addProperty("premiumamnt", lifeAssuredDetail.getDiscountedPremiumAmount());
            genPlanInfoJson.addProperty("tot_premium", lifeAssuredDetail.getTotalPremiumPayable());
        } catch (Exception e) {
            Logger.e(TAG + "generatePlanInfoJsonEH", e.getMessage());
        }
        return genPlanInfoJson;
    }

    /**
     * Builds rider_details for a C2P3DP lead. The result is an empty object when neither rider is
     * added; otherwise the disability rider goes under rider_1 and the critical-illness rider
     * under rider_0. Any exception is logged, and whatever riders were added before it are
     * returned.
     */
    private static JsonObject generateRiderInfoJsonC2P3D(Context context, long leadId) {
        JsonObject riderObject = new JsonObject();
        try {
            C2p3dLeadUserModel c2p3dLeadUserModel = C2p3dLeadUserModelManager.load(context, leadId);
            if (!c2p3dLeadUserModel.getIsCriticalRiderAdded() && !c2p3dLeadUserModel.getIsDisabilityRiderAdded()) {
                Logger.i(TAG, "No Rider added with this policy");
                return riderObject;
            } else {
                if (c2p3dLeadUserModel.getIsDisabilityRiderAdded()) {
                    JsonObject disabilityObject = new JsonObject();
                    disabilityObject.addProperty("name", "RIDER_INCOME_BENEFIT");
                    disabilityObject.addProperty("sum_assured", c2p3dLeadUserModel.getDisabilitySumAssured());
                    disabilityObject.addProperty("term", c2p3dLeadUserModel.getDisabilityPolicyTerm());
                    disabilityObject.addProperty("premiumamnt", c2p3dLeadUserModel.getDisabilityDiscountedPremium());
                    disabilityObject.addProperty("ppt", c2p3dLeadUserModel.getDisabilityPremiumPayingTerm());

                    String planOPtionType = "REGULAR";

                    // Same REGULAR, SINGLE, LIMITED rule as the plan, using the rider's own term
                    // and paying term; for example, term 20 with ppt 1 gives SINGLE.
                    if (Integer.parseInt(c2p3dLeadUserModel.getDisabilityPolicyTerm()) == Integer.parseInt(c2p3dLeadUserModel.getDisabilityPremiumPayingTerm())) {
                        planOPtionType = "REGULAR";
                    } else if (Integer.parseInt(c2p3dLeadUserModel.getDisabilityPremiumPayingTerm()) == 1) {
                        planOPtionType = "SINGLE";
                    } else {
                        planOPtionType = "LIMITED";
                    }

                    disabilityObject.addProperty("ppt_option", planOPtionType);
                    riderObject.add("rider_1", disabilityObject);
                }

                if (c2p3dLeadUserModel.getIsCriticalRiderAdded()) {
                    JsonObject criticalObject = new JsonObject();
                    criticalObject.addProperty("name", "RIDER_CRITICAL_ILLNESS");
                    criticalObject.addProperty("sum_assured", c2p3dLeadUserModel.getCriticalSumAssured());
                    // The critical-illness rider reuses the plan's premium-paying term for both
                    // term and ppt, and is always sent as REGULAR.
                    criticalObject.addProperty("term", c2p3dLeadUserModel.getPremiumPayingTerm());
                    criticalObject.addProperty("premiumamnt", c2p3dLeadUserModel.getCriticalDiscountedPremium());
                    criticalObject.addProperty("ppt", c2p3dLeadUserModel.getPremiumPayingTerm());
                    criticalObject.addProperty("ppt_option", "REGULAR");
                    riderObject.add("rider_0", criticalObject);
                }
            }
        } catch (Exception e) {
            Logger.e(TAG + "generateRiderInfoJsonC2P3D", e.getMessage());
        }

        return riderObject;
    }

    /**
     * Same rider layout as the C2P3DP builder, but ppt follows the plan's premium-paying section:
     * 0 regular, 1 limited at five years less than the term, 2 single. A section value outside 0
     * to 2 leaves a rider without ppt and ppt_option.
     */
    private static JsonObject generateRiderInfoJsonC2PP(Context context, long leadId) {
        JsonObject riderObject = new JsonObject();
        try {
            PersonalPolicyDetails personalPolicyDetail = PersonalPolicyDetailsManager.load(context, leadId);
            if (!personalPolicyDetail.getIs_critical_rider_added() && !personalPolicyDetail.getIs_disability_rider_added()) {
                Logger.e(TAG, "No Rider added with this policy");
                return riderObject;
            } else {
                if (personalPolicyDetail.getIs_disability_rider_added()) {
                    JsonObject disabilityObject = new JsonObject();
                    disabilityObject.addProperty("name", "RIDER_INCOME_BENEFIT");
                    disabilityObject.addProperty("sum_assured", personalPolicyDetail.getRider_disability_sum_assured());
                    disabilityObject.addProperty("term", personalPolicyDetail.getRider_disability_policyTerm());
                    disabilityObject.addProperty("premiumamnt", personalPolicyDetail.getRider_disability_premium());

                    int policy = PersonalPolicyDetailsManager.load(context, leadId).getPolicyTermPremiumSection();

                    switch (policy) {
                        case 0:
                            disabilityObject.addProperty("ppt", personalPolicyDetail.getRider_disability_policyTerm());
                            disabilityObject.addProperty("ppt_option", "REGULAR");
                            break;
                        case 1:
                            // The disability rider derives its ppt from its own policy term; for
                            // example, section 1 with a 20-year rider term gives 15.
                            disabilityObject.addProperty("ppt", String.valueOf(Integer.parseInt(personalPolicyDetail.getRider_disability_policyTerm()) - 5));
                            disabilityObject.addProperty("ppt_option", "LIMITED");
                            break;
                        case 2:
                            disabilityObject.addProperty("ppt", "1");
                            disabilityObject.addProperty("ppt_option", "SINGLE");
                            break;
                    }

                    riderObject.add("rider_1", disabilityObject);
                }

                if (personalPolicyDetail.getIs_critical_rider_added()) {
                    JsonObject criticalObject = new JsonObject();
                    criticalObject.addProperty("name", "RIDER_CRITICAL_ILLNESS");
                    criticalObject.addProperty("sum_assured", personalPolicyDetail.getRider_critical_sum_assured());
                    criticalObject.addProperty("term", personalPolicyDetail.getRider_critical_policyTerm());
                    criticalObject.addProperty("premiumamnt", personalPolicyDetail.getRider_critical_premium());

                    int policy = PersonalPolicyDetailsManager.load(context, leadId).getPolicyTermPremiumSection();

                    switch (policy) {
                        case 0:
                            // The critical rider derives its ppt from the plan's policy term, not
                            // from its own stored rider term.
                            criticalObject.addProperty("ppt", PersonalPolicyDetailsManager.load(context, leadId).getPolicyTermYrsSection());
                            criticalObject.addProperty("ppt_option", "REGULAR");
                            break;
                        case 1:
                            criticalObject.addProperty("ppt", String.valueOf(Integer.parseInt(PersonalPolicyDetailsManager.load(context, leadId).getPolicyTermYrsSection()) - 5));
                            criticalObject.addProperty("ppt_option", "LIMITED");
                            break;
                        case 2:
                            criticalObject.addProperty("ppt", "1");
                            criticalObject.addProperty("ppt_option", "SINGLE");
                            break;
                    }

                    riderObject.add("rider_0", criticalObject);
                }
            }
        } catch (Exception e) {
            Logger.e(TAG + "generateRiderInfoJsonC2PP", e.getMessage());
        }
        return riderObject;
    }

    /**
     * Chooses a control's starting value in this order. First comes lead data, used when no cached
     * static page data exists and the stored value is empty. Next comes the stored value, if it is
     * non-empty. Last comes the control's own prefilled data, evaluated as static or dynamic.
     * Example: a first-name control with an empty stored value on a C2R lead gets the first name
     * from the C2R record.
     */
    private static String getControlValue(Context context, Control control, long leadId, String productType, ControlValueMap controlValueMap, HashMap<Long, FormElementController> controllerMap, HashMap<String, String> keyValueHashmap) {
        try {
            String prefillValue = "";
            // The key is the lead id, product type and suffix joined as text; lead 42 and "CC"
            // give "42CCstaticPagesDataKey". When that key is cached, lead-data prefill is skipped
            // entirely.
            boolean checkForStaticData = Reservoir.contains(leadId + productType + "staticPagesDataKey");
            if (!checkForStaticData) {
                // A lead id of -1 with a non-empty key-value map reads from that map instead of
                // from a stored record.
                if (keyValueHashmap != null && keyValueHashmap.size() > 0 && leadId == -1) {
                    prefillValue = getDynamicLeadStaticData(control, keyValueHashmap);
                } else {
                    prefillValue = populateStaticData(context, control, leadId, productType, keyValueHashmap);
                }

                // Lead data fills only an empty stored value, so a value the user already has is
                // kept. A null prefill throws at equalsIgnoreCase; that exception, like any failed
                // load, lands in the catch and moves on to the checks below.
                if ((controlValueMap.get(control.getControlId()).getValue() == null || controlValueMap.get(control.getControlId()).getValue().isEmpty()) && !prefillValue.equalsIgnoreCase("")) {
                    return prefillValue;
                }
            }
        } catch (Exception e) {
            // fall back to the stored or prefilled value
        }


        // These lookups sit outside the try, so a missing entry for this control id in
        // controlValueMap throws to the caller.
        if (controlValueMap.get(control.getControlId()).getValue() != null && !controlValueMap.get(control.getControlId()).getValue().isEmpty()) {
            return controlValueMap.get(control.getControlId()).getValue();
        }
        // Reached only when nothing above returned. A null prefilled-data type returns the
        // prefilled text unchanged, and that text may itself be null.
        String prefillData = control.getControlPrefilledData();
        String prefilledDataType = control.getControlPrefilledDataType();
        return evaluatePreFilledData(prefilledDataType, prefillData, controllerMap);
    }

    /**
     * Turns the document list cached in Reservoir for this lead into an object keyed by document
     * id; each entry holds doc_id, method and file_names. With no cached list the result is an
     * empty object. An exception is logged, and the entries added before it are returned.
     */
    private static JsonElement getDocumentInfoC2P3D(Context context, long leadId, String productType, FormBuilderModel.ProductForm form) {
        JsonObject documentJsonObject = new JsonObject();

        try {
            if (Reservoir.contains(leadId + productType + Constants.DocumentsKey)) {
                Type documentListForLeadId = new TypeToken<ArrayList<DocumentsDataModel>>() {
                }.getType();
                ArrayList<DocumentsDataModel> responseDocuments = (ArrayList<DocumentsDataModel>) Reservoir.get(leadId + productType + Constants.DocumentsKey, documentListForLeadId);
                for (DocumentsDataModel documentsDataModel : responseDocuments) {
                    JsonObject docJsonObject = new JsonObject();
                    // doc_id comes from the type of the first uploaded file, or else from the
                    // document chosen for email or courier. With neither, the entry has no doc_id
                    // key.
                    if (documentsDataModel.getUploadedDocNames() != null && documentsDataModel.getUploadedDocNames().size() > 0) {
                        String docId = documentsDataModel.getUploadedDocNames().get(0).getType();
                        docJsonObject.addProperty("doc_id", docId);
                    } else if (documentsDataModel.getSelectedDocForEmailCourier() != null) {
                        String docId = documentsDataModel.getSelectedDocForEmailCourier().getType();
                        docJsonObject.addProperty("doc_id", docId);
                    }

                    String method = "";

                    // Upload takes priority over email when both apply; with neither, method is
                    // "".
                    if (documentsDataModel.isUploaded()) {
                        method = "UPLOAD";
                    } else if (documentsDataModel.getSendViaEmailOrAddress()) {
                        method = "EMAIL";
                    }

                    docJsonObject.addProperty("method", method);
                    JsonArray fileNames = new JsonArray();

                    if (documentsDataModel != null && documentsDataModel.getUploadedDocNames() != null) {
                        for (Document document : documentsDataModel.getUploadedDocNames()) {
                            fileNames.add(document.getFilename());
                        }
                    }

                    docJsonObject.add("file_names", fileNames);
                    // Entries are keyed by the document's id, so two documents with the same id
                    // leave only the later one.
                    documentJsonObject.add(documentsDataModel.getId(), docJsonObject);
                }
            }
        } catch (Exception e) {
            Logger.e(TAG + "getDocumentInfoC2P3D", e.getMessage());
        }

        return documentJsonObject;
    }

    /**
     * Maps a raw value from the key-value map, read by the control's JSON field and compared
     * case-insensitively, to the text the control shows. The listed ids cover gender codes m and
     * f, flags 0/1 and yes/no, and Y/N for joint or single life. Every other id returns the raw
     * value as getWithDefault gives it.
     */
    private static String getDynamicLeadStaticData(Control control, HashMap<String, String> keyValueHashmap) {
        // a value that no mapping matches falls through to the next mapping
        switch (control.getControlId().intValue()) {
            case 7:
                if (HashmapExtKt.getWithDefault(keyValueHashmap, control.getJsonFormFeild()).equalsIgnoreCase("m"))
                    return "Male";
                else if (HashmapExtKt.getWithDefault(keyValueHashmap, control.getJsonFormFeild()).equalsIgnoreCase("f"))
                    return "Female";
            case 12:
                if (HashmapExtKt.getWithDefault(keyValueHashmap, control.getJsonFormFeild()).equalsIgnoreCase("0"))
                    return "No";
                else if (HashmapExtKt.getWithDefault(keyValueHashmap, control.getJsonFormFeild()).equalsIgnoreCase("1"))
                    return "Yes";
            case 866:
                if (HashmapExtKt.getWithDefault(keyValueHashmap, control.getJsonFormFeild()).equalsIgnoreCase("yes"))
                    return "Yes";
                else if (HashmapExtKt.getWithDefault(keyValueHashmap, control.getJsonFormFeild()).equalsIgnoreCase("no"))
                    return "No";
            case 20007:
                if (HashmapExtKt.getWithDefault(keyValueHashmap, control.getJsonFormFeild()).equalsIgnoreCase("m"))
                    return "Male";
                else if (HashmapExtKt.getWithDefault(keyValueHashmap, control.getJsonFormFeild()).equalsIgnoreCase("f"))
                    return "Female";
            // Example: control 11 with "2" misses here, passes through 30004 and 966 without a
            // match, and default returns "2".
            case 11:
                if (HashmapExtKt.getWithDefault(keyValueHashmap, control.getJsonFormFeild()).equalsIgnoreCase("0"))
                    return "No";
                else if (HashmapExtKt.getWithDefault(keyValueHashmap, control.getJsonFormFeild()).equalsIgnoreCase("1"))
                    return "Yes";
            case 30004:
                if (HashmapExtKt.getWithDefault(keyValueHashmap, control.getJsonFormFeild()).equalsIgnoreCase("m"))
                    return "Male";
                else if (HashmapExtKt.getWithDefault(keyValueHashmap, control.getJsonFormFeild()).equalsIgnoreCase("f"))
                    return "Female";
            case 966:
                if (HashmapExtKt.getWithDefault(keyValueHashmap, control.getJsonFormFeild()).equalsIgnoreCase("Y"))
                    return "Joint life";
                else if (HashmapExtKt.getWithDefault(keyValueHashmap, control.getJsonFormFeild()).equalsIgnoreCase("N"))
                    return "Single life";


            default:
                return HashmapExtKt.getWithDefault(keyValueHashmap, control.getJsonFormFeild());
        }
    }

    /**
     * Produces the full save payload as a string: modified_at and is_finalized at the top level,
     * with the form data under app_data. As a side effect, it stamps the same modified time onto
     * the product's stored record and saves the record before building app_data. A product type
     * not listed skips that write but still gets a payload.
     */
    public static String getJsonStringForSaveIncomplete(Context context, boolean isFinalized, String productType, long leadId, FormBuilderModel.ProductForm form, ControlValueMap controlValueMap, boolean skipDemat, boolean isShortJourney) {
        SharedPreferenceUtils.getInstance(context).getAccessToken();
        JsonObject fullJsonToBeSubmitted = new JsonObject();
        Date modifiedDate = Calendar.getInstance().getTime();
        // SimpleDateFormat here has no time zone set, so the text is in the device's default zone.
        fullJsonToBeSubmitted.addProperty("modified_at", sdf.format(modifiedDate));
        fullJsonToBeSubmitted.addProperty("is_finalized", isFinalized);

        // The switch uses the exact product code, so a lower-case code does not update any record,
        // even though getSubmitJson compares codes case-insensitively.
        switch (productType) {
            case "C2I":
                C2I_PolicyPersonalDetails c2i_policyPersonalDetails = C2I_PolicyPersonalDetailsManager.load(context, leadId);
                c2i_policyPersonalDetails.setModified_at(sdf.format(modifiedDate));
                C2I_PolicyPersonalDetailsManager.insertOrReplace(context, c2i_policyPersonalDetails);
                break;
            case "CC":
                CancerCarePolicyDetails cancerCarePolicyDetailLoaded = CancerCarePolicyDetailsManager.load(context, leadId);
                cancerCarePolicyDetailLoaded.setModified_at(sdf.format(modifiedDate));
                CancerCarePolicyDetailsManager.insertOrReplace(context, cancerCarePolicyDetailLoaded);
                break;
            case "EAHT":
                EHP_LifeAssuredDetail lifeAssuredDetailLoaded = EHP_PlanDetailsManager.load(context, leadId);
                lifeAssuredDetailLoaded.setModified_at(sdf.format(modifiedDate));
                EHP_PlanDetailsManager.insertOrReplace(context, lifeAssuredDetailLoaded);
                break;
            case "C2PP":
                PersonalPolicyDetails personalPolicyDetailsLoaded = PersonalPolicyDetailsManager.load(context, leadId);
                personalPolicyDetailsLoaded.setModified_at(sdf.format(modifiedDate));
                PersonalPolicyDetailsManager.insertOrReplace(context, personalPolicyDetailsLoaded);
                break;
            case "C2R":
                C2R_PolicyPersonalDetails c2R_policyPersonalDetails = C2R_PolicyPersonalDetailsManager.load(context, leadId);
                c2R_policyPersonalDetails.setModified_at(sdf.format(modifiedDate));
                C2R_PolicyPersonalDetailsManager.insertOrReplace(context, c2R_policyPersonalDetails);
                break;
            case "C2P3DP":
                C2p3dLeadUserModel c2p3dLeadUserModel = C2p3dLeadUserModelManager.load(context, leadId);
                c2p3dLeadUserModel.setModified_at(sdf.format(modifiedDate));
                C2p3dLeadUserModelManager.insertOrReplace(context, c2p3dLeadUserModel);
                break;

        }

        fullJsonToBeSubmitted.add("app_data", getSubmitJson(context, form, productType, controlValueMap, leadId, skipDemat, isShortJourney));

        return fullJsonToBeSubmitted.toString();
    }

    /**
     * Prefers the plan JSON cached in Reservoir under the lead's staticPagesDataKey, the same key
     * that getControlValue checks. Without a cached entry, or if reading it throws, plan_info is
     * rebuilt from the stored record.
     */
    private static JsonObject getPlanInfoJsonC2I(Context context, long leadId, String productType) {
        JsonObject planInfoJson;
        try {
            if (Reservoir.contains(leadId + productType + "staticPagesDataKey")) {
                Type planJson = new TypeToken<JsonObject>() {
                }.getType();
                planInfoJson = (JsonObject) Reservoir.get(leadId + productType + "staticPagesDataKey", planJson);
            } else {
                planInfoJson = generatePlanInfoJsonC2I(context, leadId);
            }
        } catch (Exception e) {
            planInfoJson = generatePlanInfoJsonC2I(context, leadId);
        }
        return planInfoJson;
    }

    /**
     * Same cache-then-build rule for C2P3DP. A cached object is returned as stored, so later
     * changes to the record do not reach plan_info while that cache entry exists.
     */
    private static JsonObject getPlanInfoJsonC2P3D(Context context, long leadId, String productType) {
        JsonObject planInfoJson = new JsonObject();
        try {
            if (Reservoir.contains(leadId + productType + "staticPagesDataKey")) {
                Type planJson = new TypeToken<JsonObject>() {
                }.getType();
                planInfoJson = (JsonObject) Reservoir.get(leadId + productType + "staticPagesDataKey", planJson);
            } else {
                planInfoJson = generatePlanInfoJsonC2P3D(context, leadId);
            }
        } catch (Exception e) {
            planInfoJson = generatePlanInfoJsonC2P3D(context, leadId);
        }
        return planInfoJson;
    }

    /**
     * Same cache-then-build rule for C2PP, falling back to generatePlanInfoJsonC2PP.
     */
    private static JsonObject getPlanInfoJsonC2PP(Context context, long leadId, String productType) {
        JsonObject planInfoJson;
        try {
            if (Reservoir.contains(leadId + productType + "staticPagesDataKey")) {
                Type planJson = new TypeToken<JsonObject>() {
                }.getType();
                planInfoJson = (JsonObject) Reservoir.get(leadId + productType + "staticPagesDataKey", planJson);
            } else {
                planInfoJson = generatePlanInfoJsonC2PP(context, leadId);
            }
        } catch (Exception e) {
            planInfoJson = generatePlanInfoJsonC2PP(context, leadId);
        }
        return planInfoJson;
    }

    /**
     * Same cache-then-build rule for C2R, falling back to generatePlanInfoJsonC2R.
     */
    private static JsonObject getPlanInfoJsonC2R(Context context, long leadId, String productType) {
        JsonObject planInfoJson;
        try {
            if (Reservoir.contains(leadId + productType + "staticPagesDataKey")) {
                Type planJson = new TypeToken<JsonObject>() {
                }.getType();
                planInfoJson = (JsonObject) Reservoir.get(leadId + productType + "staticPagesDataKey", planJson);
            } else {
                planInfoJson = generatePlanInfoJsonC2R(context, leadId);
            }
        } catch (Exception e) {
            planInfoJson = generatePlanInfoJsonC2R(context, leadId);
        }
        return planInfoJson;
    }

    /**
     * Same cache-then-build rule for CC, falling back to generatePlanInfoJsonCC.
     */
    private static JsonObject getPlanInfoJsonCC(Context context, long leadId, String productType) {
        JsonObject planInfoJson;
        try {
            if (Reservoir.contains(leadId + productType + "staticPagesDataKey")) {
                Type planJson = new TypeToken<JsonObject>() {
                }.getType();
                planInfoJson = (JsonObject) Reservoir.get(leadId + productType + "staticPagesDataKey", planJson);
            } else {
                planInfoJson = generatePlanInfoJsonCC(context, leadId);
            }
        } catch (Exception e) {
            planInfoJson = generatePlanInfoJsonCC(context, leadId);
        }
        return planInfoJson;
    }

    /**
     * Same cache-then-build rule for EAHT, falling back to generatePlanInfoJsonEH.
     */
    private static JsonObject getPlanInfoJsonEH(Context context, long leadId, String productType) {
        JsonObject planInfoJson;
        try {
            if (Reservoir.contains(leadId + productType + "staticPagesDataKey")) {
                Type planJson = new TypeToken<JsonObject>() {
                }.getType();
                planInfoJson = (JsonObject) Reservoir.get(leadId + productType + "staticPagesDataKey", planJson);
            } else {
                planInfoJson = generatePlanInfoJsonEH(context, leadId);
            }
        } catch (Exception e) {
            planInfoJson = generatePlanInfoJsonEH(context, leadId);
        }
        return planInfoJson;
    }

    /**
     * Rider JSON has its own cache key suffix, "riderDataKey", as in "42C2P3DPriderDataKey". A
     * cached value takes precedence over the riders on the record.
     */
    private static JsonObject getRiderInfoJsonC2P3D(Context context, long leadId, String productType) {
        JsonObject riderInfoJson;
        try {
            if (Reservoir.contains(leadId + productType + "riderDataKey")) {
                Type planJson = new TypeToken<JsonObject>() {
                }.getType();
                riderInfoJson = (JsonObject) Reservoir.get(leadId + productType + "riderDataKey", planJson);
            } else {
                riderInfoJson = generateRiderInfoJsonC2P3D(context, leadId);
            }
        } catch (Exception e) {
            riderInfoJson = generateRiderInfoJsonC2P3D(context, leadId);
        }
        return riderInfoJson;
    }

    /**
     * Same rider cache rule for C2PP, falling back to generateRiderInfoJsonC2PP.
     */
    private static JsonObject getRiderInfoJsonC2PP(Context context, long leadId, String productType) {
        JsonObject riderInfoJson;
        try {
            if (Reservoir.contains(leadId + productType + "riderDataKey")) {
                Type planJson = new TypeToken<JsonObject>() {
                }.getType();
                riderInfoJson = (JsonObject) Reservoir.get(leadId + productType + "riderDataKey", planJson);
            } else {
                riderInfoJson = generateRiderInfoJsonC2PP(context, leadId);
            }
        } catch (Exception e) {
            riderInfoJson = generateRiderInfoJsonC2PP(context, leadId);
        }
        return riderInfoJson;
    }

    /**
     * Adds four partial scores. Age scores 2 up to 35, then 1.5, 1 and 0.5 by ten-year bands, and
     * 0 over 65. Term in years scores 0.5 up to 5, rising by 0.5 per five years to 2 at 20, and 0
     * above 20. premiumPayment scores max_gains 3, min_loss 1, both_equally 2. investmentPortfolio
     * scores sell_all 0 up to buy_more 3. Example: age 30, 12 years, "both_equally" and
     * "sell_some" give 2 + 1.5 + 2 + 1 = 6.5. Unknown strings add 0, null strings throw, and
     * results range from 0 to 10.
     */
    public static float getRiskScore(String dob, int selectedYear, String premiumPayment, String investmentPortfolio) {

        float riskScore = 0;

        //age score
        Integer age = com.ralnovel.activities.utils.Utilities.calculateAge(dob);
        if (age <= 35) {
            riskScore = riskScore + 2;
        } else if (age <= 45) {
            riskScore = riskScore + (float) 1.5;
        } else if (age <= 55) {
            riskScore = riskScore + 1;
        } else if (age <= 65) {
            riskScore = riskScore + (float) 0.5;
        } else {
            riskScore = riskScore + 0;
        }

        //investment score
        if (selectedYear <= 5) {
            riskScore = riskScore + (float) 0.5;
        } else if (selectedYear <= 10) {
            riskScore = riskScore + 1;
        } else if (selectedYear <= 15) {
            riskScore = riskScore + (float) 1.5;
        } else if (selectedYear <= 20) {
            riskScore = riskScore + 2;
        } else {
            riskScore = riskScore + 0;
        }

        //premium payment score
        switch (premiumPayment) {
            case "max_gains":
                riskScore = riskScore + 3;
                break;
            case "min_loss":
                riskScore = riskScore + 1;
                break;
            case "both_equally":
                riskScore = riskScore + 2;
                break;
        }

        //investment management risk score
        switch (investmentPortfolio) {
            case "sell_all":
                riskScore = riskScore + 0;
                break;
            case "sell_some":
                riskScore = riskScore + 1;
                break;
            case "keep_all_invested":
                riskScore = riskScore + 2;
                break;
            case "buy_more":
                riskScore = riskScore + 3;
                break;
        }

        return riskScore;
    }

    /**
     * Parses an address value and replaces the state and city names with codes from
     * StateCityDetailsManager. The city is converted only when a non-empty state is present. A
     * value that parses to anything other than a JSON object gives an empty object.
     */
    public static JsonObject getScpControllerValueCode(Context context, String controlValue) {
        JsonParser jsonParser = new JsonParser();
        if (jsonParser.parse(controlValue).isJsonObject()) {
            JsonObject jsonObject = jsonParser.parse(controlValue).getAsJsonObject();
            if (jsonObject.has("state") && !jsonObject.get("state").isJsonNull() && !TextUtils.isEmpty(jsonObject.get("state").getAsString())) {
                // The state name is kept in temp because the city lookup needs the name, not the
                // code that has just replaced it in the object.
                String temp = jsonObject.get("state").getAsString();
                jsonObject.addProperty("state", StateCityDetailsManager.getStateCode(context, temp));
                if (jsonObject.has("city") && !jsonObject.get("city").isJsonNull() && !TextUtils.isEmpty(jsonObject.get("city").getAsString())) {
                    jsonObject.addProperty("city", StateCityDetailsManager.getCityCode(context, temp, jsonObject.get("city").getAsString()));
                }
            }
            return jsonObject;
        } else {
            return new JsonObject();
        }
    }

    /**
     * Builds app_data: one object per kept container, keyed by its title in lower case with spaces
     * turned to underscores ("Proposer Basic Details" becomes proposer_basic_details, "Employment
     * Details" becomes professional_details). Product blocks, quote_id, journey_type and
     * lead_number follow. Values come from controlValueMap, converted to codes where a field needs
     * one. A failure in the nominee or container steps shows a toast and returns the object built
     * so far, so the caller gets a partial app_data instead of an exception.
     */
    public static JsonObject getSubmitJson(Context context, FormBuilderModel.ProductForm form, String productType, ControlValueMap controlValueMap, long leadId, boolean skipDemat, boolean isShortJourney) {
        JsonObject json = new JsonObject();
        for (Container container : form.getContainer()) {
            // Medical and document containers are always left out, and for CC so are health
            // questions and view details. Question and document data are added from other sources
            // after this loop.
            if (!container.getTitle().equalsIgnoreCase("Medical Details") && !container.getTitle().equalsIgnoreCase("Document Details") &&
                    (!productType.equalsIgnoreCase("CC")
                            || (productType.equalsIgnoreCase("CC") && !container.getTitle().equalsIgnoreCase("Health Questions") && !container.getTitle().equalsIgnoreCase("View Details")))) {
                JsonObject innerJson = new JsonObject();
                // Fixed nationality and resident-status codes are written first for these
                // products; a control mapped to the same key later in the container replaces them.
                if ((productType.equalsIgnoreCase("CC") || productType.equalsIgnoreCase("EAHT") || productType.equalsIgnoreCase("C2I")) && container.getTitle().equalsIgnoreCase("Proposer Basic Details")) {
                    innerJson.addProperty("proposer_nationality", "NATION_IND_CD");
                    innerJson.addProperty("proposer_residentstatus", "RESS_RI");
                }
                if ((productType.equalsIgnoreCase("CC") || productType.equalsIgnoreCase("EAHT")) && container.getTitle().equalsIgnoreCase("Basic Details")) {
                    innerJson.addProperty("height_metric", "cm");
                    innerJson.addProperty("residentstatus", "RESS_RI");
                }
                // This check comes after the defaults above, so a skipped demat container drops
                // those defaults too, and nothing is added for it.
                if (container.getTitle().equalsIgnoreCase("Demat Details") && skipDemat) {
                    continue;
                }
                for (Section section : container.getSections()) {
                    // Nominee containers follow two layouts. CC and EAHT nest every control under
                    // nominee0; other products build one object per labelled section.
                    if (container.getTitle().equalsIgnoreCase("Nominee Details")) {
                        if (productType.equalsIgnoreCase("CC") || productType.equalsIgnoreCase("EAHT")) {
                            // Each section builds a fresh nominee object, and adding it under
                            // nominee0 replaces whatever an earlier section of this container
                            // stored there.
                            JsonObject nomineeJson = new JsonObject();
                            nomineeJson.addProperty("nominee0_nationality", "NATION_IND_CD");
                            nomineeJson.addProperty("nominee0_residentstatus", "RESS_RI");
                            nomineeJson.addProperty("appointee0_nationality", "NATION_IND_CD");
                            nomineeJson.addProperty("appointee0_residentstatus", "RESS_RI");
                            for (Control control : section.getControls()) {
                                if (control.getJsonFormFeild() == null || control.getJsonFormFeild().isEmpty()) {
                                    continue;
                                }
                                try {
                                    String keyToBeInserted = "";
                                    String valueToBeInserted = "";
                                    if (control.getJsonFormFeild().equalsIgnoreCase("nationality")) {
                                        keyToBeInserted = control.getJsonFormFeild();
                                        // Only "indian", in any case, maps to the Indian code. Any
                                        // other value, including an empty one, maps to the
                                        // non-Indian code, and a null value throws into the catch
                                        // below.
                                        valueToBeInserted = controlValueMap.get(control.getControlId()).getValue().equalsIgnoreCase("indian") ? "NATION_IND_CD" : "NATION_NONIND_CD";
                                        nomineeJson.addProperty(keyToBeInserted, valueToBeInserted);
                                    } else if (control.getJsonFormFeild().contains("country")) {
                                        keyToBeInserted = control.getJsonFormFeild();
                                        valueToBeInserted = "CNTRY_IND";
                                        nomineeJson.addProperty(keyToBeInserted, valueToBeInserted);
                                    } else if (control.getJsonFormFeild().contains("gender")) {
                                        // A gender other than male or female adds no key at all.
                                        keyToBeInserted = control.getJsonFormFeild();
                                        if (controlValueMap.get(control.getControlId()).getValue().equalsIgnoreCase("male")) {
                                            valueToBeInserted = "GEN_M";
                                            nomineeJson.addProperty(keyToBeInserted, valueToBeInserted);
                                        } else if (controlValueMap.get(control.getControlId()).getValue().equalsIgnoreCase("female")) {
                                            valueToBeInserted = "GEN_F";
                                            nomineeJson.addProperty(keyToBeInserted, valueToBeInserted);
                                        }
                                    } else if (controlValueMap.get(control.getControlId()).getCode() != null && !controlValueMap.get(control.getControlId()).getCode().isEmpty()) {
                                        nomineeJson.addProperty(control.getJsonFormFeild(), controlValueMap.get(control.getControlId()).getCode());
                                    } else {
                                        if (control.getControlType().equalsIgnoreCase("scp")) {
                                            JsonObject jsonObject = getScpControllerValueCode(context, controlValueMap.get(control.getControlId()).getValue());
                                            nomineeJson.add(control.getJsonFormFeild(), jsonObject);
                                        } else {
                                            nomineeJson.addProperty(control.getJsonFormFeild(), controlValueMap.get(control.getControlId()).getValue() == null ? "" : controlValueMap.get(control.getControlId()).getValue());
                                        }
                                    }
                                } catch (Exception e) {
                                    // A failure on any one nominee control stops the whole build:
                                    // a toast is shown, and the app_data built so far is returned
                                    // without this container. Toast.makeText needs a thread with a
                                    // Looper, so this path must run on such a thread, for example
                                    // the main thread.
                                    Toast.makeText(context, context.getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
                                    return json;
                                }
                            }
                            try {
                                innerJson.add("nominee0", nomineeJson);
                            } catch (Exception e) {
                                Toast.makeText(context, context.getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
                                return json;
                            }

                        } else {
                            JsonObject sectionJsonObject = new JsonObject();
                            JsonObject scpJsonObject = new JsonObject();
                            for (Control control : section.getControls()) {
                                if (control.getJsonFormFeild() == null || control.getJsonFormFeild().isEmpty()) {
                                    continue;
                                }
                                try {

                                    Logger.i(TAG, control.getJsonFormFeild() + " : " + controlValueMap.get(control.getControlId()).getValue());
                                    // Title, marital status, gender, relationship and same-address
                                    // fields are translated through lookup maps. The lookup key is
                                    // the value with dots removed, trimmed and lower-cased, so
                                    // "Mr." looks up "mr". A value missing from the map is sent as
                                    // "".
                                    if (control.getJsonFormFeild().contains("title") || control.getJsonFormFeild().contains("marital_status") || control.getJsonFormFeild().contains("gender") || control.getJsonFormFeild().contains("relationship_with_life_assured") || control.getJsonFormFeild().contains("relationship_with_nominee") || control.getJsonFormFeild().contains("residentialAddressSame")) {
                                        // Appointee relationship fields use appointeeMap; every
                                        // other field in this group uses nomineeMap.
                                        if (control.getJsonFormFeild().contains("appointee") && control.getJsonFormFeild().contains("relationship")) {
                                            String temp = "";
                                            String key = "";
                                            if (controlValueMap.get(control.getControlId()).getValue().replace(".", "").trim().toLowerCase() != null) {
                                                if (Constants.appointeeMap.get(controlValueMap.get(control.getControlId()).getValue().replace(".", "").trim().toLowerCase()) != null) {
                                                    temp = Constants.appointeeMap.get(controlValueMap.get(control.getControlId()).getValue().replace(".", "").trim().toLowerCase());
                                                }
                                            }

                                            key = control.getJsonFormFeild().replace("*", "");
                                            sectionJsonObject.addProperty(key, temp);
                                        } else {
                                            String temp = "";
                                            String key = "";
                                            if (controlValueMap.get(control.getControlId()).getValue().replace(".", "").trim().toLowerCase() != null) {
                                                if (Constants.nomineeMap.get(controlValueMap.get(control.getControlId()).getValue().replace(".", "").trim().toLowerCase()) != null) {
                                                    temp = Constants.nomineeMap.get(controlValueMap.get(control.getControlId()).getValue().replace(".", "").trim().toLowerCase());
                                                }
                                            }
                                            key = control.getJsonFormFeild().replace("*", "");
                                            sectionJsonObject.addProperty(key, temp);
                                        }
                                    } else if (control.getJsonFormFeild().contains("state")) {
                                        String temp = "";
                                        String key = "";
                                        if (controlValueMap.get(control.getControlId()) != null && !controlValueMap.get(control.getControlId()).getValue().isEmpty()) {
                                            temp = StateCityDetailsManager.getStateCode(context, controlValueMap.get(control.getControlId()).getValue());
                                        }
                                        // The state is stored as its code, or as "" when the value
                                        // is empty.
                                        key = "state";
                                        scpJsonObject.addProperty(key, temp);

                                    } else if (control.getJsonFormFeild().contains("city")) {
                                        String temp = "";
                                        String key = "";
                                        // The city is resolved from the state code already in
                                        // scpJsonObject, so the state control must come before the
                                        // city control in the section. Without it, get("state")
                                        // returns null, the call throws, and the build stops in
                                        // the catch below.
                                        if (scpJsonObject.get("state").getAsString() != null && !scpJsonObject.get("state").getAsString().isEmpty()) {
                                            String stateFromCode = StateCityDetailsManager.getStateFromCode(context, scpJsonObject.get("state").getAsString());
                                            if (controlValueMap.get(control.getControlId()) != null && !controlValueMap.get(control.getControlId()).getValue().isEmpty()) {
                                                temp = StateCityDetailsManager.getCityCode(context, stateFromCode, controlValueMap.get(control.getControlId()).getValue());
                                            }
                                            key = "city";
                                            scpJsonObject.addProperty(key, temp);
                                        }
                                    } else if (control.getJsonFormFeild().contains("pincode")) {
                                        String temp = "";
                                        String key = "";
                                        temp = controlValueMap.get(control.getControlId()).getValue() == null ? "" : controlValueMap.get(control.getControlId()).getValue();
                                        key = "pincode";
                                        scpJsonObject.addProperty(key, temp);
                                    } else {
                                        String key = "";
                                        String temp = "";
                                        // Country fields whose names do not contain "nri" are
                                        // fixed to CNTRY_IND; any other field sends its value,
                                        // with null sent as "".
                                        if (control.getJsonFormFeild().contains("country") && !control.getJsonFormFeild().contains("nri")) {
                                            key = control.getJsonFormFeild();
                                            temp = "CNTRY_IND";
                                        } else {
                                            key = control.getJsonFormFeild().replace("*", "");
                                            temp = controlValueMap.get(control.getControlId()).getValue() == null ? "" : controlValueMap.get(control.getControlId()).getValue();
                                        }

                                        sectionJsonObject.addProperty(key, temp);
                                    }
                                } catch (Exception e) {
                                    Logger.e(TAG + "getSubmitJson wrong1", e.getMessage());
                                    Toast.makeText(context, context.getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
                                    return json;
                                }

                            }
                            try {
                                Logger.i(TAG, section.getControls() + "" + section.getLabel());
                                // A labelled section becomes one object keyed by its label,
                                // lower-cased with spaces turned to underscores. "Nominee 1" gives
                                // nominee_1, with nominee_1_nationality, nominee_1_residentstatus,
                                // nominee_1_country and nominee_1_scp added inside it. An
                                // unlabelled section's fields are dropped.
                                if (section.getLabel() != null) {
                                    sectionJsonObject.addProperty(section.getLabel().toLowerCase().replace(" ", "_") + "_nationality", "NATION_IND_CD");
                                    sectionJsonObject.addProperty(section.getLabel().toLowerCase().replace(" ", "_") + "_residentstatus", "RESS_RI");
                                    sectionJsonObject.addProperty(section.getLabel().toLowerCase().replace(" ", "_") + "_country", "CNTRY_IND");
                                    sectionJsonObject.add(section.getLabel().toLowerCase().replace(" ", "_") + "_scp", scpJsonObject);
                                    innerJson.add(section.getLabel().toLowerCase().replace(" ", "_"), sectionJsonObject);
                                }
                            } catch (Exception e) {
                                Logger.e(TAG + "getSubmitJson wrong2", e.getMessage());
                                Toast.makeText(context, context.getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
                                return json;

                            }


                        }
                    } else {
                        // Other containers are flat: each control that has a JSON field becomes
                        // one key in the container object. The value rules below are tried in
                        // order, and the first match wins.
                        for (Control control : section.getControls()) {
                            if (control.getJsonFormFeild() == null || control.getJsonFormFeild().isEmpty()) {
                                continue;
                            }
                            try {
                                String keyToBeInserted = control.getJsonFormFeild();
                                String valueToBeInserted;
                                if (control.getJsonFormFeild().contains("spousenm")) {
                                    // spouse name is sent only for a married applicant
                                    boolean isMarried;
                                    if (productType.equalsIgnoreCase("C2PP") || productType.equalsIgnoreCase("C2R")) {
                                        // C2PP and C2R check only marital-status control 4; other
                                        // products also accept control 20004. Example: a CC lead
                                        // with control 4 at "Single" and 20004 at "Married" sends
                                        // the spouse name.
                                        isMarried = controlValueMap.get(4L).getValue().equalsIgnoreCase("Married");
                                    } else {
                                        isMarried = controlValueMap.get(4L).getValue().equalsIgnoreCase("Married") || controlValueMap.get(20004L).getValue().equalsIgnoreCase("Married");
                                    }
                                    if (!isMarried) {
                                        continue;
                                    }
                                    valueToBeInserted = controlValueMap.get(control.getControlId()).getValue() == null ? "" : controlValueMap.get(control.getControlId()).getValue();
                                } else if (control.getJsonFormFeild().contains("nationality")) {
                                    valueToBeInserted = controlValueMap.get(control.getControlId()).getValue().equalsIgnoreCase("indian") ? "NATION_IND_CD" : "NATION_NONIND_CD";
                                } else if (control.getJsonFormFeild().contains("permanentaddressflg")) {
                                    // "true" or "no" sends "No"; anything else, such as "false" or
                                    // "yes", sends "Yes".
                                    valueToBeInserted = !controlValueMap.get(control.getControlId()).getValue().equalsIgnoreCase("true") && !controlValueMap.get(control.getControlId()).getValue().equalsIgnoreCase("no") ? "Yes" : "No";
                                } else if (control.getJsonFormFeild().equalsIgnoreCase("state")) {
                                    // The exact field names state and city are converted to codes;
                                    // the city lookup in this path uses only the city name.
                                    valueToBeInserted = StateCityDetailsManager.getStateCode(context, controlValueMap.get(control.getControlId()).getValue());
                                } else if (control.getJsonFormFeild().equalsIgnoreCase("existing_demat")) {
                                    // Only "Yes", in any case, sends "true"; a null, empty or any
                                    // other value sends "false".
                                    valueToBeInserted = controlValueMap.get(control.getControlId()).getValue() != null && controlValueMap.get(control.getControlId()).getValue().equalsIgnoreCase("Yes") ? "true" : "false";
                                } else if (control.getJsonFormFeild().contains("gender")) {
                                    if (controlValueMap.get(control.getControlId()).getValue().equalsIgnoreCase("male")) {
                                        valueToBeInserted = "GEN_M";
                                    } else if (controlValueMap.get(control.getControlId()).getValue().equalsIgnoreCase("female")) {
                                        valueToBeInserted = "GEN_F";
                                    } else {
                                        continue;
                                    }
                                } else if (control.getJsonFormFeild().equalsIgnoreCase("city")) {
                                    valueToBeInserted = StateCityDetailsManager.getCityCode(context, controlValueMap.get(control.getControlId()).getValue());
                                } else if (control.getControlType().equalsIgnoreCase("scp")) {
                                    innerJson.add(control.getJsonFormFeild(), getScpControllerValueCode(context, controlValueMap.get(control.getControlId()).getValue()));
                                    continue;
                                } else if (controlValueMap.get(control.getControlId()).getCode() != null && !controlValueMap.get(control.getControlId()).getCode().isEmpty()) {
                                    valueToBeInserted = controlValueMap.get(control.getControlId()).getCode();
                                } else if (container.getTitle().toLowerCase().replace(" ", "_").equalsIgnoreCase("fund_details")) {
                                    valueToBeInserted = controlValueMap.get(control.getControlId()).getValue() != null && !controlValueMap.get(control.getControlId()).getValue().equalsIgnoreCase("") ? controlValueMap.get(control.getControlId()).getValue() : "0";
                                } else if (control.getJsonFormFeild().equalsIgnoreCase("is_hdfc_emp_flg")) {
                                    valueToBeInserted = controlValueMap.get(control.getControlId()).getValue() != null && !controlValueMap.get(control.getControlId()).getValue().equalsIgnoreCase("") ? controlValueMap.get(control.getControlId()).getValue() : "N";
                                } else {
                                    valueToBeInserted = controlValueMap.get(control.getControlId()).getValue() == null ? "" : controlValueMap.get(control.getControlId()).getValue();
                                }
                                // Every branch that did not skip with continue ends here, writing
                                // the chosen value under the unchanged field name.
                                innerJson.addProperty(keyToBeInserted, valueToBeInserted);
                            } catch (Exception e) {
                                // a control whose value can't be mapped is left out
                            }
                        }
                    }
                }
                try {
                    Logger.i(TAG, String.valueOf(container.getTitle()));
                    // Two containers whose titles give the same key leave only the later one,
                    // since add replaces an existing key.
                    json.add(container.getTitle().equalsIgnoreCase("Employment Details") ? "professional_details" : container.getTitle().toLowerCase().replace(" ", "_"), innerJson);
                } catch (Exception e) {
                    Logger.e(TAG + "getSubmitJson wrong3", e.getMessage());

                    Toast.makeText(context, context.getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
                    return json;
                }
            }
        }

        // Product blocks follow the containers. C2P3DP sends medical answers only with a combo,
        // while CC and EAHT always send them.
        if (productType.equalsIgnoreCase("C2P3DP")) {
            C2p3dLeadUserModel c2p3dLeadUserModel = C2p3dLeadUserModelManager.load(context, leadId);
            if (c2p3dLeadUserModel.getIsComboSelected()) {
                json.add("question_details", generateMedicalInfoC2p3d(context, leadId, productType));
            }
            json.add("plan_info", getPlanInfoJsonC2P3D(context, leadId, productType));
            json.add("rider_details", getRiderInfoJsonC2P3D(context, leadId, productType));
            json.add("documents", getDocumentInfoC2P3D(context, leadId, productType, form));
            // The document-complete flag is sent as the string "true" or "false", not as a JSON
            // boolean.
            json.addProperty("isDocumentSectionComplete", String.valueOf(isDocumentSectionCompleted(context, leadId, productType)));
            Logger.d(TAG, "getSubmitJSON for C2p3d");
        } else if (productType.equalsIgnoreCase("C2R")) {
            JsonObject planInfo = getPlanInfoJsonC2R(context, leadId, productType);
            json.add("plan_info", planInfo);
        } else if (productType.equalsIgnoreCase("CC")) {
            json.add("question_details", generateMedicalInfoCC(context, leadId, productType));
            JsonObject planInfo = getPlanInfoJsonCC(context, leadId, productType);
            json.add("plan_info", planInfo);
        } else if (productType.equalsIgnoreCase("C2I")) {
            JsonObject planInfo = getPlanInfoJsonC2I(context, leadId, productType);
            json.add("plan_info", planInfo);
        } else if (productType.equalsIgnoreCase("EAHT")) {
            json.add("question_details", generateMedicalInfoEAHT());
            JsonObject planInfo = getPlanInfoJsonEH(context, leadId, productType);
            json.add("plan_info", planInfo);
        }
        try {
            // The quote id is found by a reverse lookup on leadId + productType, such as "42CC".
            // No match, or any error, sends "".
            ReverseMap quoteHashMap = com.ralnovel.activities.utils.Utilities.getQuoteIdMap();
            if (quoteHashMap.backwardContains(leadId + productType)) {
                String quoteId = (String) quoteHashMap.getBackward(leadId + productType);
                json.addProperty("quote_id", quoteId);
            } else {
                json.addProperty("quote_id", "");
            }
        } catch (Exception e) {
            json.addProperty("quote_id", "");
        }

        if (productType.equalsIgnoreCase("C2P3DP")) {
            // journey_type is sent for C2P3DP only: SH for the short journey and LG otherwise.
            json.addProperty("journey_type", isShortJourney ? "SH" : "LG");
        }
        try {
            // A null lead number, as findLeadNumber returns for a product it does not handle, is
            // added as a JSON null; an exception sends "".
            String leadNumber = findLeadNumber(productType, leadId, context);
            json.addProperty("lead_number", leadNumber);
        } catch (Exception e) {
            json.addProperty("lead_number", "");
        }
        return json;
    }

    /**
     * Returns false as soon as an entry lacks a non-empty answer, or QUEST2 to QUEST8 has anything
     * other than "N". QUEST1 and unlisted ids such as QUEST1A pass with any non-empty answer. An
     * empty array returns true. Example: the array generateMedicalInfoC2p3d builds for a smoker
     * with every flag set passes despite its "Y" answers.
     */
    public static boolean isAllC2p3dMedicalQuestionAnswered(JsonArray medicalQuestionDetails) {
        for (int i = 0; i < medicalQuestionDetails.size(); i++) {
            JsonObject medicalQuestionJson = medicalQuestionDetails.get(i).getAsJsonObject();
            if (medicalQuestionJson.has("questionans") && !TextUtils.isEmpty(medicalQuestionJson.get("questionans").getAsString())) {
                String answer = "";
                switch (medicalQuestionJson.get("questionid").getAsString()) {
                    case "CANCER_CARE_QUEST1":
                        break;
                    case "CANCER_CARE_QUEST2":
                        answer = medicalQuestionJson.get("questionans").getAsString();
                        if (!answer.equalsIgnoreCase("N")) {
                            return false;
                        }
                        break;
                    case "CANCER_CARE_QUEST3":
                        answer = medicalQuestionJson.get("questionans").getAsString();
                        if (!answer.equalsIgnoreCase("N")) {
                            return false;
                        }
                        break;
                    case "CANCER_CARE_QUEST4":
                        answer = medicalQuestionJson.get("questionans").getAsString();
                        if (!answer.equalsIgnoreCase("N")) {
                            return false;
                        }
                        break;
                    case "CANCER_CARE_QUEST5":
                        answer = medicalQuestionJson.get("questionans").getAsString();
                        if (!answer.equalsIgnoreCase("N")) {
                            return false;
                        }
                        break;
                    case "CANCER_CARE_QUEST6":
                        answer = medicalQuestionJson.get("questionans").getAsString();
                        if (!answer.equalsIgnoreCase("N")) {
                            return false;
                        }
                        break;
                    case "CANCER_CARE_QUEST7":
                        answer = medicalQuestionJson.get("questionans").getAsString();
                        if (!answer.equalsIgnoreCase("N")) {
                            return false;
                        }
                        break;
                    case "CANCER_CARE_QUEST8":
                        answer = medicalQuestionJson.get("questionans").getAsString();
                        if (!answer.equalsIgnoreCase("N")) {
                            return false;
                        }
                        break;
                }
            } else {
                return false;
            }
        }
        return true;
    }

    /**
     * Stricter than the C2P3DP check: any "Y" answer fails, as does a missing or empty one.
     * Examples: a CC smoker's array fails on QUEST1 "Y", a null smoker flag fails on its ""
     * answer, and the fixed EAHT array passes. An empty array returns true.
     */
    public static boolean isAllMedicalQuestionAnswered(JsonArray jsonArray) {
        for (int i = 0; i < jsonArray.size(); i++) {
            JsonObject tempJsonObject = jsonArray.get(i).getAsJsonObject();
            if (tempJsonObject.has("questionans") && !TextUtils.isEmpty(tempJsonObject.get("questionans").getAsString())) {
                if (tempJsonObject.get("questionans").getAsString().equalsIgnoreCase("Y")) {
                    return false;
                }
            } else {
                return false;
            }
        }
        return true;
    }

    /**
     * Reads a Boolean cached under leadId + productType + "isDocumentSectionComplete". No entry,
     * or a read error, gives false.
     */
    private static boolean isDocumentSectionCompleted(Context context, long leadId, String productType) {

        boolean isDocumentSectionCompleted = false;
        try {
            if (Reservoir.contains(leadId + productType + "isDocumentSectionComplete")) {
                isDocumentSectionCompleted = Reservoir.get(leadId + productType + "isDocumentSectionComplete", Boolean.class);
            }
        } catch (Exception e) {
            Logger.e(TAG + "isDocumentSectionCompleted", e.getMessage());
        }
        return isDocumentSectionCompleted;
    }

    /**
     * Compares the given gender with the current value of control 7, ignoring case. Control 7 must
     * be in the map with a non-null value, or the call throws.
     */
    public static boolean isGenderSameAsLifeAssured(String gender, HashMap<Long, FormElementController> formElementControllerHashMap) {
        String proposerGender = formElementControllerHashMap.get(7l).getControllerValue();
        if (proposerGender.equalsIgnoreCase(gender)) {
            return true;
        }
        return false;
    }

    /**
     * Checks whether any other saved nominee has the same first name, last name, gender and date
     * of birth, ignoring case. Keys are walked from 0 to size - 1, so the map must use consecutive
     * indexes. The entry at previousNomineeEditIndex is skipped, an index matching no key compares
     * every entry, and a null index throws on unboxing. Entries with a missing key or field are
     * skipped through the catch.
     */
    public static boolean isNomineeIdentical(String first_name, String last_name, String gender, String dob, HashMap<Integer, HashMap<String, String>> nomineeListHashmap
            , Integer previousNomineeEditIndex) {
        for (int i = 0; i < nomineeListHashmap.size(); i++) {
            if (i != previousNomineeEditIndex) {
                try {
                    HashMap<String, String> temp = nomineeListHashmap.get(i);
                    if (temp.get("first_name").equalsIgnoreCase(first_name) && temp.get("last_name").equalsIgnoreCase(last_name) && temp.get("gender").equalsIgnoreCase(gender) && temp.get("date_of_birth").equalsIgnoreCase(dob)) {
                        return true;
                    }
                } catch (Exception e) {
                    continue;
                }
            }
        }
        return false;
    }

    /**
     * Compares control 2 with the first name, 3 with the last name, 7 with the gender and 6 with
     * the date of birth, ignoring case; all four must match. Each of those controls must exist
     * with a non-null value.
     */
    public static boolean isSameAsLifeAssured(String first_name, String last_name, String gender, String dob, HashMap<Long, FormElementController> formElementControllerHashMap) {
        String firstName = formElementControllerHashMap.get(2l).getControllerValue();
        String lastName = formElementControllerHashMap.get(3l).getControllerValue();
        String genderValue = formElementControllerHashMap.get(7l).getControllerValue();
        String dateOfBirth = formElementControllerHashMap.get(6l).getControllerValue();
        if (firstName.equalsIgnoreCase(first_name) && lastName.equalsIgnoreCase(last_name) && genderValue.equalsIgnoreCase(gender) && dateOfBirth.equalsIgnoreCase(dob)) {
            return true;
        }
        return false;
    }

    /**
     * Reads a control's starting value from the lead's stored record, by product and control id,
     * reloading the record for each field. Ids not listed, and product types without a branch,
     * return "", which getControlValue treats as no prefill. Genders are normalised to "Male" or
     * "Female", with anything that does not match the male code read as female. NRI flags become
     * "Yes" or "No".
     */
    private static String populateStaticData(Context context, Control control, long leadId, String productType, HashMap<String, String> keyValueHashmap) {
        if (productType.equalsIgnoreCase("C2R")) {
            switch (control.getControlId().intValue()) {
                case 2:
                    return C2R_PolicyPersonalDetailsManager.load(context, leadId).getFirstName();
                case 3:
                    return C2R_PolicyPersonalDetailsManager.load(context, leadId).getLastName();
                case 6:
                    return C2R_PolicyPersonalDetailsManager.load(context, leadId).getDob();
                case 7: {
                    // C2R stores gender as a word; anything other than "Male", in any case,
                    // becomes "Female", and a null gender throws back to getControlValue.
                    if (C2R_PolicyPersonalDetailsManager.load(context, leadId).getGender().equalsIgnoreCase("Male")) {
                        return "Male";
                    } else {
                        return "Female";
                    }
                }
                case 8:
                    return C2R_PolicyPersonalDetailsManager.load(context, leadId).getEmail();
                case 9:
                    return C2R_PolicyPersonalDetailsManager.load(context, leadId).getMobileNumber();
                case 12:
                    if (C2R_PolicyPersonalDetailsManager.load(context, leadId).getNriStatus().equalsIgnoreCase("Y")) {
                        return "Yes";
                    } else {
                        return "No";
                    }
                // Control 18 gets the address as JSON text holding state and city names, built by
                // scpAutoFill.
                case 18:
                    return scpAutoFill(context, productType, leadId, false);
                case 555502:
                    if (C2R_PolicyPersonalDetailsManager.load(context, leadId).getGender().equalsIgnoreCase("Male")) {
                        return "Male";
                    } else {
                        return "Female";
                    }
                default:
                    return "";
            }
        } else if (productType.equalsIgnoreCase("CC")) {
            switch (control.getControlId().intValue()) {
                case 4:
                    return CancerCarePolicyDetailsManager.load(context, leadId).getMaritalStatus();
                case 2:
                    return CancerCarePolicyDetailsManager.load(context, leadId).getFirstName();
                case 3:
                    return CancerCarePolicyDetailsManager.load(context, leadId).getLastName();
                case 6:
                    return CancerCarePolicyDetailsManager.load(context, leadId).getDateOfBirth();
                case 7:
                    if (CancerCarePolicyDetailsManager.load(context, leadId).getGender().equalsIgnoreCase("Male"))
                        return "Male";
                    else
                        return "Female";
                case 8:
                    return CancerCarePolicyDetailsManager.load(context, leadId).getEmail();
                case 9:
                    return CancerCarePolicyDetailsManager.load(context, leadId).getMobileNumber();
                case 10: {
                    return CancerCarePolicyDetailsManager.load(context, leadId).getEducationalqualification();
                }
                case 18:
                    return scpAutoFill(context, productType, leadId, false);
                case 555502:
                    if (CancerCarePolicyDetailsManager.load(context, leadId).getPolicyforself()) {
                        return CancerCarePolicyDetailsManager.load(context, leadId).getGender();
                    }
                case 866:
                    if (CancerCarePolicyDetailsManager.load(context, leadId).getPolicyforself()) {

                        return "true";
                    } else {
                        return "false";
                    }

                default:
                    return "";
            }
        } else if (productType.equalsIgnoreCase("C2I")) {
            switch (control.getControlId().intValue()) {
                // The negative ids are the fund-allocation controls; each is filled with the
                // stored percentage text.
                case -86:
                    return C2I_PolicyPersonalDetailsManager.load(context, leadId).getConservativeFundAllocation();
                case -84:
                    return C2I_PolicyPersonalDetailsManager.load(context, leadId).getBondFundAllocation();
                case -85:
                    return C2I_PolicyPersonalDetailsManager.load(context, leadId).getIncomeFundAllocation();
                case -82:
                    return C2I_PolicyPersonalDetailsManager.load(context, leadId).getBalancedFundAllocation();
                case -80:
                    return C2I_PolicyPersonalDetailsManager.load(context, leadId).getOpportunitiesFundAllocation();
                case -79:
                    return C2I_PolicyPersonalDetailsManager.load(context, leadId).getBlueChipFundAllocation();
                case -78:
                    return C2I_PolicyPersonalDetailsManager.load(context, leadId).getDiversifiedFundAllocation();
                case -77:
                    return C2I_PolicyPersonalDetailsManager.load(context, leadId).getEquityFundAllocation();
                case 2:
                    return C2I_PolicyPersonalDetailsManager.load(context, leadId).getFirstName();
                case 3:
                    return C2I_PolicyPersonalDetailsManager.load(context, leadId).getLastName();
                case 6:
                    return C2I_PolicyPersonalDetailsManager.load(context, leadId).getDob();
                case 7:
                    // C2I compares gender against "m", so any other code gives "Female".
                    if (C2I_PolicyPersonalDetailsManager.load(context, leadId).getGender().equalsIgnoreCase("m")) {
                        return "Male";
                    } else {
                        return "Female";
                    }
                case 9:
                    return C2I_PolicyPersonalDetailsManager.load(context, leadId).getMobile();
                case 8:
                    return C2I_PolicyPersonalDetailsManager.load(context, leadId).getEmail();
                case 18:
                    return scpAutoFill(context, productType, leadId, false);
                case 555502:
                    // Control 555502 takes the life assured's gender when the plan is for
                    // "myself", and the proposer's gender otherwise.
                    if (C2I_PolicyPersonalDetailsManager.load(context, leadId).getPlanFor().equalsIgnoreCase("myself")) {
                        if (C2I_PolicyPersonalDetailsManager.load(context, leadId).getGender().equalsIgnoreCase("m")) {
                            return "Male";
                        } else {
                            return "Female";
                        }
                    } else {
                        if (C2I_PolicyPersonalDetailsManager.load(context, leadId).getProposerGender().equalsIgnoreCase("m")) {
                            return "Male";
                        } else {
                            return "Female";
                        }
                    }
                case 867: {
                    Logger.i(TAG, "Premium Amount");
                    // The investment amount becomes text through toString. A null amount throws,
                    // and getControlValue then falls back to the stored value.
                    return C2I_PolicyPersonalDetailsManager.load(context, leadId).getInvestmentAmount().toString();
                }
                case 866: {
                    return C2I_PolicyPersonalDetailsManager.load(context, leadId).getPlanFor();
                }
                case 20007: {
                    if (C2I_PolicyPersonalDetailsManager.load(context, leadId).getProposerGender().equalsIgnoreCase("m")) {
                        return "Male";
                    } else {
                        return "Female";
                    }
                }
                case 20008: {
                    return C2I_PolicyPersonalDetailsManager.load(context, leadId).getProposerDOB();
                }
                case 20011: {
                    return C2I_PolicyPersonalDetailsManager.load(context, leadId).getProposerEmail();
                }
                // For the proposer's address, scpAutoFill with isProposer true reads the
                // proposer's state and city instead of the life assured's.
                case 20018: {
                    return scpAutoFill(context, productType, leadId, true);
                }
                case 20003: {
                    return C2I_PolicyPersonalDetailsManager.load(context, leadId).getProposerLastName();
                }
                case 20002: {
                    return C2I_PolicyPersonalDetailsManager.load(context, leadId).getProposerFirstName();
                }
                case 20009: {
                    return C2I_PolicyPersonalDetailsManager.load(context, leadId).getProposerMobile();
                }
                case 12: {
                    if (C2I_PolicyPersonalDetailsManager.load(context, leadId).getNriFlag()) {
                        return "Yes";
                    } else {
                        return "No";
                    }
                }

                default:
                    return "";
            }
        } else if (productType.equalsIgnoreCase("EAHT")) {
            switch (control.getControlId().intValue()) {
                case 2:
                    return EHP_PlanDetailsManager.load(context, leadId).getFirstName();
                case 3:
                    return EHP_PlanDetailsManager.load(context, leadId).getLastName();
                case 6:
                    return EHP_PlanDetailsManager.load(context, leadId).getDob();
                case 7: {
                    if (EHP_PlanDetailsManager.load(context, leadId).getGender().equalsIgnoreCase("male")) {
                        return "Male";
                    } else {
                        return "Female";
                    }
                }
                case 8:
                    return EHP_PlanDetailsManager.load(context, leadId).getEmail();
                case 9:
                    return EHP_PlanDetailsManager.load(context, leadId).getMobileNumber();
                case 18:
                    return scpAutoFill(context, productType, leadId, false);
                case 555502: {
                    // For 555502, EAHT returns the stored gender text as is, without the
                    // Male/Female normalising used for control 7.
                    if (EHP_PlanDetailsManager.load(context, leadId).getIsPolicyForSelf()) {
                        return EHP_PlanDetailsManager.load(context, leadId).getGender();
                    } else {
                        return EHP_PlanDetailsManager.load(context, leadId).getProposerGender();
                    }
                }
                case 866: {
                    // Control 866 gets "true" or "false" from the policy-for-self flag.
                    if (EHP_PlanDetailsManager.load(context, leadId).getIsPolicyForSelf()) {

                        return "true";
                    } else {
                        return "false";
                    }
                }
                case 20007: {
                    if (EHP_PlanDetailsManager.load(context, leadId).getProposerGender().equalsIgnoreCase("male")) {
                        return "Male";
                    } else {
                        return "Female";
                    }
                }
                case 20008: {
                    return EHP_PlanDetailsManager.load(context, leadId).getProposerDob();
                }
                case 20011: {
                    return EHP_PlanDetailsManager.load(context, leadId).getProposerEmail();
                }
                case 20003: {
                    return EHP_PlanDetailsManager.load(context, leadId).getProposerLastName();
                }
                case 20002: {
                    return EHP_PlanDetailsManager.load(context, leadId).getProposerFirstName();
                }
                case 20009: {
                    return EHP_PlanDetailsManager.load(context, leadId).getProposerMobileNumber();
                }

                default:
                    return "";
            }
        } else if (productType.equalsIgnoreCase("C2P3DP")) {
            // C2P3DP fills only the name, date of birth, gender, contact and address controls.
            switch (control.getControlId().intValue()) {
                case 2:
                    return C2p3dLeadUserModelManager.load(context, leadId).getFirstName();
                case 3:
                    return C2p3dLeadUserModelManager.load(context, leadId).getLastName();
                case 6:
                    return C2p3dLeadUserModelManager.load(context, leadId).getDateOfBirth();
                case 7: {
                    if (C2p3dLeadUserModelManager.load(context, leadId).getGender().equalsIgnoreCase("male")) {
                        return "Male";
                    } else {
                        return "Female";
                    }
                }
                case 8:
                    return C2p3dLeadUserModelManager.load(context, leadId).getEmail();
                case 9:
                    return C2p3dLeadUserModelManager.load(context, leadId).getMobileNumber();
                case 18:
                    return scpAutoFill(context, productType, leadId, false);
                default:
                    return "";
            }
        }
        return "";
    }

    /**
     * Cancels in the background every queued job carrying the given tag, using TagConstraint.ANY
     * with a single tag and no callback for the result.
     */
    public static void removeBackgroundJobs(String mainTag) {
        Logger.d(TAG, "removing Job with any TAG: " + mainTag);
        HdfcApplication.getInstance().getJobManager().cancelJobsInBackground(null, TagConstraint.ANY, mainTag);
    }

    /**
     * Builds a JSON string of state and city from the lead's stored address. isProposer matters
     * only for C2I, where it switches to the proposer's address. An unknown product type returns
     * "", which getControlValue treats as no prefill. getScpControllerValueCode reads the same
     * state and city keys.
     */
    private static String scpAutoFill(Context context, String productType, long leadId, boolean isProposer) {
        JsonObject addressJson = new JsonObject();
        switch (productType) {
            case "C2I": {
                if (isProposer) {
                    addressJson.addProperty("state", C2I_PolicyPersonalDetailsManager.load(context, leadId).getProposerState());
                    addressJson.addProperty("city", C2I_PolicyPersonalDetailsManager.load(context, leadId).getProposerCity());
                } else {
                    addressJson.addProperty("state", C2I_PolicyPersonalDetailsManager.load(context, leadId).getState());
                    addressJson.addProperty("city", C2I_PolicyPersonalDetailsManager.load(context, leadId).getCity());
                }
                break;
            }
            case "CC": {
                addressJson.addProperty("state", CancerCarePolicyDetailsManager.load(context, leadId).getState());
                addressJson.addProperty("city", CancerCarePolicyDetailsManager.load(context, leadId).getCity());
                break;
            }
            case "EAHT": {
                addressJson.addProperty("state", EHP_PlanDetailsManager.load(context, leadId).getState());
                addressJson.addProperty("city", EHP_PlanDetailsManager.load(context, leadId).getCity());
                break;
            }
            case "C2PP": {
                addressJson.addProperty("state", PersonalPolicyDetailsManager.load(context, leadId).getState());
                addressJson.addProperty("city", PersonalPolicyDetailsManager.load(context, leadId).getCity());
                break;
            }
            case "C2R": {
                addressJson.addProperty("state", C2R_PolicyPersonalDetailsManager.load(context, leadId).getState());
                addressJson.addProperty("city", C2R_PolicyPersonalDetailsManager.load(context, leadId).getCity());
                break;
            }
            case "C2P3DP": {
                addressJson.addProperty("state", C2p3dLeadUserModelManager.load(context, leadId).getState());
                addressJson.addProperty("city", C2p3dLeadUserModelManager.load(context, leadId).getCity());
                break;
            }
            default:
                return "";
        }
        return addressJson.toString();
    }

    /**
     * Stores server application numbers only where the record has none yet, so an existing number
     * is never overwritten. A null or empty incoming number is stored as "". The record is saved
     * even when nothing changed. Only C2P3DP and CC are handled; other product types do nothing.
     */
    public static void setApplicationNumber(String applicationNumber, String comboAppNumber, String productType, Context context, long leadId) {
        switch (productType) {
            case "C2P3DP": {
                C2p3dLeadUserModel c2p3dLeadUserModel = C2p3dLeadUserModelManager.load(context, leadId);
                if (TextUtils.isEmpty(c2p3dLeadUserModel.getApplicationNumber())) {
                    c2p3dLeadUserModel.setApplicationNumber(TextUtils.isEmpty(applicationNumber) ? "" : applicationNumber);
                }

                // The combo application number is written only when a combo is selected and none
                // is stored yet; a null combo flag counts as not selected.
                if (null != c2p3dLeadUserModel.getIsComboSelected() && c2p3dLeadUserModel.getIsComboSelected() && TextUtils.isEmpty(c2p3dLeadUserModel.getComboApplicationNumber())) {
                    c2p3dLeadUserModel.setComboApplicationNumber(TextUtils.isEmpty(comboAppNumber) ? "" : comboAppNumber);
                }
                C2p3dLeadUserModelManager.insertOrReplace(context, c2p3dLeadUserModel);
            }
            break;
            case "CC": {
                CancerCarePolicyDetails cancerCarePolicyDetailLoaded = CancerCarePolicyDetailsManager.load(context, leadId);
                if (TextUtils.isEmpty(cancerCarePolicyDetailLoaded.getApplicationNumber())) {
                    cancerCarePolicyDetailLoaded.setApplicationNumber(TextUtils.isEmpty(applicationNumber) ? "" : applicationNumber);
                }

                CancerCarePolicyDetailsManager.insertOrReplace(context, cancerCarePolicyDetailLoaded);
            }
            break;
        }
    }

    /**
     * Writes the lead number once per record. Only a null stored number is replaced, so an empty
     * string already stored counts as set and blocks later values. The record is saved only when
     * it changed.
     */
    public static void setLeadNumber(String leadNumber, String productType, Context context, long leadId) {
        switch (productType) {
            case "CC": {
                CancerCarePolicyDetails cancerCarePolicyDetailLoaded = CancerCarePolicyDetailsManager.load(context, leadId);
                if (cancerCarePolicyDetailLoaded.getLeadNumber() == null) {
                    cancerCarePolicyDetailLoaded.setLeadNumber(leadNumber);
                    CancerCarePolicyDetailsManager.insertOrReplace(context, cancerCarePolicyDetailLoaded);
                }
            }
            break;
            case "EAHT": {
                EHP_LifeAssuredDetail lifeAssuredDetailLoaded = EHP_PlanDetailsManager.load(context, leadId);
                if (lifeAssuredDetailLoaded.getLeadNumber() == null) {
                    lifeAssuredDetailLoaded.setLeadNumber(leadNumber);
                    EHP_PlanDetailsManager.insertOrReplace(context, lifeAssuredDetailLoaded);
                }
            }
            break;
            case "C2PP": {
                PersonalPolicyDetails personalPolicyDetailsLoaded = PersonalPolicyDetailsManager.load(context, leadId);
                if (personalPolicyDetailsLoaded.getLeadNumber() == null) {
                    personalPolicyDetailsLoaded.setLeadNumber(leadNumber);
                    PersonalPolicyDetailsManager.insertOrReplace(context, personalPolicyDetailsLoaded);
                }
            }
            break;
            case "C2I": {
                C2I_PolicyPersonalDetails policyPersonalDetailsLoaded = C2I_PolicyPersonalDetailsManager.load(context, leadId);
                if (policyPersonalDetailsLoaded.getLeadNumber() == null) {
                    policyPersonalDetailsLoaded.setLeadNumber(leadNumber);
                    C2I_PolicyPersonalDetailsManager.insertOrReplace(context, policyPersonalDetailsLoaded);
                }
            }
            break;
            case "C2R": {
                C2R_PolicyPersonalDetails c2RPolicyPersonalDetails = C2R_PolicyPersonalDetailsManager.load(context, leadId);
                if (c2RPolicyPersonalDetails.getLeadNumber() == null) {
                    c2RPolicyPersonalDetails.setLeadNumber(leadNumber);
                    C2R_PolicyPersonalDetailsManager.insertOrReplace(context, c2RPolicyPersonalDetails);
                }
            }
            break;
            case "C2P3DP": {
                C2p3dLeadUserModel c2p3dLeadUserModel = C2p3dLeadUserModelManager.load(context, leadId);
                if (c2p3dLeadUserModel.getLeadNumber() == null) {
                    c2p3dLeadUserModel.setLeadNumber(leadNumber);
                    C2p3dLeadUserModelManager.insertOrReplace(context, c2p3dLeadUserModel);
                }
            }
            break;
        }
    }


    /**
     * Stores a quote id on the C2I record only, and only while none is stored there; other product
     * types do nothing.
     */
    public static void setQuoteId(String quoteId, String productType, Context context, long leadId) {
        switch (productType) {
            case "C2I": {
                C2I_PolicyPersonalDetails c2i_policyPersonalDetails = C2I_PolicyPersonalDetailsManager.load(context, leadId);
                if (c2i_policyPersonalDetails.getQuoteId() == null) {
                    c2i_policyPersonalDetails.setQuoteId(quoteId);
                    C2I_PolicyPersonalDetailsManager.insertOrReplace(context, c2i_policyPersonalDetails);
                }
            }
        }
    }

    /**
     * Reverse of generateMedicalInfoC2p3d: an entry at index 1 to 7 answered "N" sets the matching
     * second to eighth response flag to true. Flags are only ever set, never cleared, so any other
     * answer leaves a flag as it was; index 0 and entries past 7 are ignored. The array is read by
     * position, not by questionid, so it must follow the generated order. Only the model object
     * changes; saving it is left to the caller.
     */
    public static void storeC2p3dMedicalQuestionAnswered(JsonArray medicalQuestionDetails, C2p3dLeadUserModel c2p3dLeadUserModel) {
        for (int i = 0; i < medicalQuestionDetails.size(); i++) {
            JsonObject medicalQuestionJson = medicalQuestionDetails.get(i).getAsJsonObject();
            if (medicalQuestionJson.has("questionans") && !TextUtils.isEmpty(medicalQuestionJson.get("questionans").getAsString())) {
                String answer = "";
                switch (i) {
                    case 1:
                        answer = medicalQuestionJson.get("questionans").getAsString();
                        if (answer.equalsIgnoreCase("N")) {
                            c2p3dLeadUserModel.setSecondMedicalResponse(true);
                        }
                        break;
                    case 2:
                        answer = medicalQuestionJson.get("questionans").getAsString();
                        if (answer.equalsIgnoreCase("N")) {
                            c2p3dLeadUserModel.setThirdMedicalResponse(true);
                        }
                        break;
                    case 3:
                        answer = medicalQuestionJson.get("questionans").getAsString();
                        if (answer.equalsIgnoreCase("N")) {
                            c2p3dLeadUserModel.setForthMedicalResponse(true);
                        }
                        break;
                    case 4:
                        answer = medicalQuestionJson.get("questionans").getAsString();
                        if (answer.equalsIgnoreCase("N")) {
                            c2p3dLeadUserModel.setFifthMedicalResponse(true);
                        }
                        break;
                    case 5:
                        answer = medicalQuestionJson.get("questionans").getAsString();
                        if (answer.equalsIgnoreCase("N")) {
                            c2p3dLeadUserModel.setSixthMedicalResponse(true);
                        }

                        break;
                    case 6:
                        answer = medicalQuestionJson.get("questionans").getAsString();
                        if (answer.equalsIgnoreCase("N")) {
                            c2p3dLeadUserModel.setSeventhMedicalResponse(true);
                        }
                        break;
                    case 7:
                        answer = medicalQuestionJson.get("questionans").getAsString();
                        if (answer.equalsIgnoreCase("N")) {
                            c2p3dLeadUserModel.setEighthMedicalResponse(true);
                        }

                        break;
                }
            }
        }
    }

    /**
     * Reverse of generateFundAllocationJson: each entry is matched by its name_cd code, in any
     * order, and its percent text is copied to the matching allocation. A missing percent clears
     * that allocation to "". Unknown codes and entries without name_cd are ignored. Only fields on
     * the passed object are set; no database write happens here.
     */
    public static void storeFundValueInDB(JsonArray currentLeadFunds, C2I_PolicyPersonalDetails c2i_policyPersonalDetails) {
        for (int i = 0; i < currentLeadFunds.size(); i++) {
            JsonObject jsonObject = currentLeadFunds.get(i).getAsJsonObject();
            if (jsonObject.has("name_cd")) {
                switch (jsonObject.get("name_cd").getAsString()) {
                    case "CONSERVATIVE_FUND":
                        c2i_policyPersonalDetails.setConservativeFundAllocation(jsonObject.has("percent") ? jsonObject.get("percent").getAsString() : "");
                        break;
                    case "BOND_FUND":
                        c2i_policyPersonalDetails.setBondFundAllocation(jsonObject.has("percent") ? jsonObject.get("percent").getAsString() : "");
                        break;
                    case "INCOME_FUND":
                        c2i_policyPersonalDetails.setIncomeFundAllocation(jsonObject.has("percent") ? jsonObject.get("percent").getAsString() : "");
                        break;
                    case "BALANCED_FUND":
                        c2i_policyPersonalDetails.setBalancedFundAllocation(jsonObject.has("percent") ? jsonObject.get("percent").getAsString() : "");
                        break;
                    case "OPPORTUNITIES_FUND":
                        c2i_policyPersonalDetails.setOpportunitiesFundAllocation(jsonObject.has("percent") ? jsonObject.get("percent").getAsString() : "");
                        break;
                    case "BLUE_CHIP_FUND":
                        c2i_policyPersonalDetails.setBlueChipFundAllocation(jsonObject.has("percent") ? jsonObject.get("percent").getAsString() : "");
                        break;
                    case "DIVERSIFIED_EQUITY_FUND":
                        c2i_policyPersonalDetails.setDiversifiedFundAllocation(jsonObject.has("percent") ? jsonObject.get("percent").getAsString() : "");
                        break;
                    case "EQUITY_PLUS_FUND":
                        c2i_policyPersonalDetails.setEquityFundAllocation(jsonObject.has("percent") ? jsonObject.get("percent").getAsString() : "");
                        break;
                }
            }
        }
    }
}
