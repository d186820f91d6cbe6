package com.ralnovel.activities.activities;

import android.content.Context;
import android.os.Bundle;
import android.support.design.widget.TextInputLayout;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ralnovel.activities.R;
import com.ralnovel.activities.c2pp3d.ui.customComponents.customProgressBar.CustomProgressBar;
import com.ralnovel.activities.c2pp3d.ui.document.documentsubtypes.DocumentSubTypesView;
import com.ralnovel.activities.c2pp3d.ui.document.documentsubtypes.EvaultClickInterface;
import com.ralnovel.activities.c2pp3d.ui.document.documenttypes.DocumentTypeInterface;
import com.ralnovel.activities.c2pp3d.ui.document.documenttypes.DocumentTypesView;
import com.ralnovel.activities.c2pp3d.ui.medicalQuestions.MedicalQuestionsFragment;
import com.ralnovel.activities.c2pp3d.ui.nominee.NomineeDetailsFragmentC2P3D;
import com.ralnovel.activities.formbuilder.FormElementController;
import com.ralnovel.activities.formbuilder.models.Container;
import com.ralnovel.activities.formbuilder.models.Control;
import com.ralnovel.activities.formbuilder.models.ControlDatum;
import com.ralnovel.activities.formbuilder.models.ControlDependency;
import com.ralnovel.activities.formbuilder.models.ControlValueMap;
import com.ralnovel.activities.formbuilder.models.FormBuilderModel;
import com.ralnovel.activities.formbuilder.models.Section;
import com.ralnovel.activities.fragments.C2PPAccountDetailsFragment;
import com.ralnovel.activities.fragments.C2p3dPaymentSummaryFragment;
import com.ralnovel.activities.fragments.ComboMedicalQuestionFragment;
import com.ralnovel.activities.fragments.DynamicFormFragment;
import com.ralnovel.activities.fragments.DynamicFormFragmentViewMode;
import com.ralnovel.activities.fragments.applicationmanager.Documents.EVaultDocumentListFragment;
import com.ralnovel.activities.fragments.c2r.C2R_ConfirmProposalFirstFragment;
import com.ralnovel.activities.fragments.c2r.C2R_ConfirmProposalSecondFragment;
import com.ralnovel.activities.fragments.cancerCare.nomineeDetails.NomieeDetailsFragment;
import com.ralnovel.activities.fragments.ccFragments.CancerCarePaymentConfirmationFragment;
import com.ralnovel.activities.fragments.ccFragments.MedicalQuestionaireFragment;
import com.ralnovel.activities.fragments.easyHealth.EasyHealthPlanSummaryFragment;
import com.ralnovel.activities.fragments.evault.ViewDocumentFragment;
import com.ralnovel.activities.fragments.proposalFormScreen.ProposalFormFragment;
import com.ralnovel.activities.fragments.reviewform.ReviewClassificationFragment;
import com.ralnovel.activities.managers.productManager.C2I_PolicyPersonalDetailsManager;
import com.ralnovel.activities.managers.productManager.C2R_PolicyPersonalDetailsManager;
import com.ralnovel.activities.managers.productManager.C2p3dLeadUserModelManager;
import com.ralnovel.activities.managers.productManager.CancerCarePolicyDetailsManager;
import com.ralnovel.activities.managers.productManager.EHP_PlanDetailsManager;
import com.ralnovel.activities.managers.productManager.PersonalPolicyDetailsManager;
import com.ralnovel.activities.models.ProposalFormObject;
import com.ralnovel.activities.utils.Utilities;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Stack;

/**
 * Hosts the whole form-builder journey in one activity. Each listener interface lets one of the
 * screen fragments report back here.
 */
public class FormGenerationActivity extends HdfcBaseActivity implements CustomProgressBar.OnProgressLabelInteractionListener, DocumentSubTypesView.DocSubTypeInteractionListener, EvaultClickInterface, DocumentTypeInterface, DocumentTypesView.DocumentTypeViewInteractionListener, MedicalQuestionsFragment.OnFragmentInteraction, NomineeDetailsFragmentC2P3D.OnFragmentInteractionListener, C2PPAccountDetailsFragment.OnFragmentInteractionListener, C2p3dPaymentSummaryFragment.OnFragmentInteractionListener, ComboMedicalQuestionFragment.OnFragmentInteraction, DynamicFormFragment.OnFragmentInteraction, DynamicFormFragmentViewMode.OnFragmentInteraction, EVaultDocumentListFragment.OnFragmentInteractionListener, C2R_ConfirmProposalFirstFragment.OnFragmentInteractionListener, C2R_ConfirmProposalSecondFragment.OnFragmentInteractionListener, NomieeDetailsFragment.OnFragmentInteractionListener, CancerCarePaymentConfirmationFragment.OnFragmentInteractionListener, MedicalQuestionaireFragment.OnFragmentInteraction, EasyHealthPlanSummaryFragment.OnFragmentInteractionListener, ViewDocumentFragment.OnFragmentInteractionListener, ProposalFormFragment.OnFragmentInteractionListener, ReviewClassificationFragment.OnFragmentInteractionListener {
    /**
     * Static, so it is shared by every instance and read by the static isPolicyForself. Defaults
     * to "C2PP" until changed.
     */
    private static String FormKey = "C2PP";
    public static Long applicationId;
    private FormBuilderModel.ProductForm mFormBuilderModel;
    private HashMap<Long, FormElementController> mformElementControllersMap;
    private HashMap<Long, ControlDependency> mFormElementDependencyMap;
    private HashMap<Long, Boolean> mControlVisibilityMap;
    private ControlValueMap mControlValueMap;
    /**
     * Index into mFormBuilderModel.getContainer() for the page being shown.
     */
    private Integer mContainerPosition = 0;
    private JsonObject formJson;
    private boolean shortJourney;
    private Boolean isApplicationFinalized = false;
    private Stack<Integer> fragBackStack = new Stack<>();
    private boolean isDematSectionDisabled = false;
    private List<ProposalFormObject> proposalFormObjectList = new ArrayList<>();

    /**
     * Keys not listed here, including the "C2PP" default, report true. "C2I" compares its plan-for
     * text with "Myself", ignoring case.
     */
    public static boolean isPolicyForself(Context context, Long leadId) {

        boolean isPolicyForSelf = true;

        switch (FormKey) {

            case "C2I":

                String planFor = C2I_PolicyPersonalDetailsManager.load(context, leadId).getPlanFor();
                return planFor.equalsIgnoreCase("Myself");

            case "EAHT":

                isPolicyForSelf = EHP_PlanDetailsManager.load(context, leadId).getIsPolicyForSelf();
                break;

            case "CC":

                isPolicyForSelf = CancerCarePolicyDetailsManager.load(context, leadId).getPolicyforself();
                break;
        }

        return isPolicyForSelf;

    }

    /**
     * Key values must match the cases exactly. For an unlisted key the previous value is kept.
     */
    private void initIsApplicationFinalized() {

        switch (FormKey) {

            case "C2PP":

                isApplicationFinalized = PersonalPolicyDetailsManager.load(this, applicationId).getIs_finalized();
                break;

            case "EAHT":

                isApplicationFinalized = EHP_PlanDetailsManager.load(this, applicationId).getIs_finalized();
                break;

            case "C2R":

                isApplicationFinalized = C2R_PolicyPersonalDetailsManager.load(this, applicationId).getIs_finalized();
                break;

            case "C2I":

                isApplicationFinalized = C2I_PolicyPersonalDetailsManager.load(this, applicationId).getIs_finalized();
                break;

            case "C2P3DP":

                isApplicationFinalized = C2p3dLeadUserModelManager.load(this, applicationId).getIs_finalized();
                break;

            case "CC":

                isApplicationFinalized = CancerCarePolicyDetailsManager.load(this, applicationId).getIs_finalized();
                break;
        }

        // A missing flag from a manager counts as not finalized, so later Boolean checks never
        // unbox null.
        if (isApplicationFinalized == null) {

            isApplicationFinalized = false;

        }

    }


    /**
     * Groups containers by classification into progress entries. Each entry starts at the index of
     * the first container with that classification. A classification seen again later is merged
     * into its earlier entry, and only its category list grows.
     */
    private void initProposalObjectList() {


        List<Container> containerList = mFormBuilderModel.getContainer();

        // Runs one step past the last container. That extra step appends a synthetic "Payment
        // Details" entry at index containerList.size().
        for (int i = 0; i <= containerList.size(); i++) {

            if (i == containerList.size()) {

                // add payment details page

                Container proposalContainer = new Container();
                proposalContainer.setClassification("Payment Details");
                proposalContainer.setClassificationFontIcon("ic_payment_details");
                proposalContainer.setClassificationFontIconColor("#c97478");
                proposalContainer.setTitle("Payment Details");
                proposalContainer.setCategoryDescription("Please complete the payment");


                int pos = proposalObjectListContains(proposalContainer.getClassification());

                // The payment entry is added only if no entry with that classification already
                // exists.
                if (pos == -1) {

                    ProposalFormObject model = new ProposalFormObject(proposalContainer.getClassification(),
                            i, proposalContainer.getClassificationFontIcon(), proposalContainer.getClassificationFontIconColor());

                    ArrayList<ProposalFormObject.CategoryModel> categoryModels = new ArrayList<>();
                    categoryModels.add(new ProposalFormObject.CategoryModel(proposalContainer.getCategoryFontIcon(), proposalContainer.getTitle(), proposalContainer.getCategoryDescription()));

                    model.setCategoryModelList(categoryModels);

                    if (proposalFormObjectList.size() > 0) {

                        int lastPos = proposalFormObjectList.size() - 1;
                        proposalFormObjectList.get(lastPos).setEndPos(i);
                    }

                    proposalFormObjectList.add(model);
                }


            } else {

                // Demat containers can resolve to an existing entry here when the demat section is
                // disabled. See proposalObjectListContains.
                int pos = proposalObjectListContains(containerList.get(i).getClassification());

                if (pos != -1) {

                    ArrayList<ProposalFormObject.CategoryModel> categoryModels = proposalFormObjectList.get(pos).getCategoryModelList();
                    categoryModels.add(new ProposalFormObject.CategoryModel(containerList.get(i).getCategoryFontIcon(), containerList.get(i).getTitle(), containerList.get(i).getCategoryDescription()));

                    proposalFormObjectList.get(pos).setCategoryModelList(categoryModels);
                } else {

                    ProposalFormObject model = new ProposalFormObject(containerList.get(i).getClassification(), i,
                            containerList.get(i).getClassificationFontIcon(), containerList.get(i).getClassificationFontIconColor());

                    ArrayList<ProposalFormObject.CategoryModel> categoryModels = new ArrayList<>();
                    categoryModels.add(new ProposalFormObject.CategoryModel(containerList.get(i).getCategoryFontIcon(), containerList.get(i).getTitle(), containerList.get(i).getCategoryDescription()));

                    model.setCategoryModelList(categoryModels);

                    // Closes the previous entry one before this container. Example:
                    // classifications A, A, B give A a start of 0 and an end of 1, and B a start
                    // of 2.
                    if (proposalFormObjectList.size() > 0) {

                        int lastPos = proposalFormObjectList.size() - 1;
                        proposalFormObjectList.get(lastPos).setEndPos(i - 1);
                    }

                    proposalFormObjectList.add(model);
                }

            }
        }

        // The last entry, normally the payment one, ends at containerList.size().
        if (proposalFormObjectList.size() > 0) {

            int lastPos = proposalFormObjectList.size() - 1;
            proposalFormObjectList.get(lastPos).setEndPos(containerList.size());
        }
    }

    /**
     * formJson must be built before the submission call, which runs immediately after.
     */
    private void initSAveFormProcess() {

        formJson = com.ralnovel.activities.formbuilder.Utilities.getSubmitJson(this, mFormBuilderModel, FormKey, mControlValueMap, applicationId, setDematSectionDisabled(), shortJourney);
        initFormSubmissionApi();

    }

    /**
     * True only when type, name, date of birth and PAN all match, ignoring case. An unknown
     * control id or a null value throws and gives false.
     */
    private boolean isSameAsLifeAssured(Integer laTypeId, Integer laNameId, Integer laDobId, Integer laPanId, Integer apTypeId, Integer apNameId, Integer apDobId, Integer apPanId) {

        try {

            String laType = mformElementControllersMap.get(laTypeId.longValue()).getControllerValue();
            String laName = mformElementControllersMap.get(laNameId.longValue()).getControllerValue();
            String laDob = mformElementControllersMap.get(laDobId.longValue()).getControllerValue();
            String laPan = mformElementControllersMap.get(laPanId.longValue()).getControllerValue();

            String apType = mformElementControllersMap.get(apTypeId.longValue()).getControllerValue();
            String apName = mformElementControllersMap.get(apNameId.longValue()).getControllerValue();
            String apDob = mformElementControllersMap.get(apDobId.longValue()).getControllerValue();
            String apPan = mformElementControllersMap.get(apPanId.longValue()).getControllerValue();

            if (laType.equalsIgnoreCase(apType)
                    && laName.equalsIgnoreCase(apName)
                    && laDob.equalsIgnoreCase(apDob)
                    && laPan.equalsIgnoreCase(apPan)) {
                return true;
            } else
                return false;

        } catch (Exception e) {
            return false;
        }

    }

    /**
     * Clears every fragment back stack entry and the local fragBackStack. The proposal page then
     * becomes the root. It is not added to the back stack, so Back does not return past it.
     */
    private void moveToProposalCategoryPage(int containerPosition, boolean isToPopCurrentFragment) {

        if (isToPopCurrentFragment)
            getSupportFragmentManager().popBackStack();

        // popBackStack is asynchronous. The pops are queued ahead of the replace commit below.
        int backStackCount = getSupportFragmentManager().getBackStackEntryCount();

        for (int i = 0; i < backStackCount; i++) {

            getSupportFragmentManager().popBackStack();
        }

        fragBackStack.clear();

        Fragment proposalFragment = new ProposalFormFragment();
        Bundle proposalArgs = new Bundle();
        proposalArgs.putLong("ApplicationId", applicationId);
        // This page takes "form_key". The confirm and summary pages below take "FORM_TYPE".
        proposalArgs.putString("form_key", getFormKey());

        proposalArgs.putInt("current_container", containerPosition);
        proposalFragment.setArguments(proposalArgs);

        getSupportFragmentManager().beginTransaction().
                replace(R.id.product_main_frame, proposalFragment, ProposalFormFragment.TAG).
                commit();
    }

    /**
     * Added to the back stack so Back returns to the previous page.
     */
    private void onConfirmProposalCall(Long appId, String formKey) {

        Fragment paymentSummaryFragment = new C2R_ConfirmProposalFirstFragment();
        Bundle paymentSummaryArgs = new Bundle();
        paymentSummaryArgs.putLong("ApplicationId", appId);
        paymentSummaryArgs.putString("FORM_TYPE", formKey);

        paymentSummaryFragment.setArguments(paymentSummaryArgs);

        getSupportFragmentManager().beginTransaction()
                .addToBackStack(null)
                .replace(R.id.product_main_frame, paymentSummaryFragment, C2R_ConfirmProposalFirstFragment.TAG)
                .commit();

    }

    private void onPaymentSummaryFragment(Long appId, String formKey) {

        Fragment paymentSummaryFragment = new C2p3dPaymentSummaryFragment();
        Bundle paymentSummaryArgs = new Bundle();
        paymentSummaryArgs.putLong("ApplicationId", appId);
        paymentSummaryArgs.putString("FORM_TYPE", formKey);

        paymentSummaryFragment.setArguments(paymentSummaryArgs);

        getSupportFragmentManager().beginTransaction()
                .addToBackStack(null)
                .replace(R.id.product_main_frame, paymentSummaryFragment, C2p3dPaymentSummaryFragment.TAG)
                .commit();

    }

    /**
     * Returns the index of the entry whose type matches the name, ignoring case, or -1. When the
     * demat section is disabled, a demat name returns the first entry checked, which folds demat
     * containers into it. On an empty list it always returns -1.
     */
    private int proposalObjectListContains(String name) {

        for (int i = 0; i < proposalFormObjectList.size(); i++) {

            String category = proposalFormObjectList.get(i).getType();

            if (category.equalsIgnoreCase(name)) {

                return i;

            } else if (name.equalsIgnoreCase("Demat Details") ||
                    name.equalsIgnoreCase("Demat Account Details")) {

                if (isDematSectionDisabled())

                    return i;


            }
        }

        return -1;
    }

    /**
     * Visibility defaults are seeded first. Then each control's current value is replayed through
     * the listener, so dependent controls show or hide to match the stored values.
     */
    private void runDependencies() {

        for (Container container : mFormBuilderModel.getContainer()) {
            for (Section section : container.getSections()) {
                for (Control control : section.getControls()) {
                    // Only the initial visibility is filled in. States already recorded are kept.
                    if (mControlVisibilityMap.get(control.getControlId()) == null)
                        mControlVisibilityMap.put(control.getControlId(), control.isInitialVisibility());

                    if (control.getDependencyIds() == null || control.getDependencyIds().isEmpty()) {
                        continue;
                    } else {
                        List<Long> selectedDependencyIds = new ArrayList<>();
                        for (Long dependencyId : control.getDependencyIds()) {
                            ControlDependency dependency = mFormElementDependencyMap.get(dependencyId);
                            //Looking for controls whose children's visibility is dependent
                            // on this, and dependencyActionType= "visibility"
                            if (dependency.getDependencyActionType().toLowerCase().equalsIgnoreCase("visibility")) {
                                selectedDependencyIds.add(dependency.getDependencyId());
                            }

                        }
                        getListener().onControlValueChanged(getFormElementControllersMap().get(control.getControlId()).getControllerValue(), selectedDependencyIds);
                    }
                }
            }

        }
    }

    /**
     * Builds view-less controllers for one container's controls. They only hold the stored value
     * and code, so lookups through mformElementControllersMap work without the page's views. Any
     * controller already held for the same id is replaced.
     */
    private void setValueForNominee(int mContainerPosition) {

        Container container = mFormBuilderModel.getContainer().get(mContainerPosition);

        for (Section section : container.getSections()) {
            for (Control control : section.getControls()) {

                FormElementController elem = new FormElementController(this, control, null, "", applicationId, FormKey) {
                    @Override
                    protected View createView() {
                        return null;
                    }

                    @Override
                    public ArrayList<ControlDatum> getOptions() {
                        return null;
                    }

                    @Override
                    public void setOptions(ArrayList<ControlDatum> options) {

                    }


                    @Override
                    protected void setFeildValue(String colValue) {

                    }

                    @Override
                    protected void setFieldLabel(String label) {

                    }

                    @Override
                    public void setEnable(boolean enable) {

                    }
                };

                // Controls without an id are skipped, because the map is keyed by id.
                if (control.getControlId() != null) {

                    elem.setValue(mControlValueMap.get(control.getControlId()).getValue());
                    elem.setValueCode(mControlValueMap.get(control.getControlId()).getCode());
                    mformElementControllersMap.put(control.getControlId(), elem);

                }
            }
        }
    }

    private void updateDynamicFormFragmnetContainerPosition() {

        Fragment fragment = getSupportFragmentManager().findFragmentByTag(DynamicFormFragment.TAG);
        // Does nothing unless a DynamicFormFragment is currently registered under its tag.
        if (fragment != null && fragment instanceof DynamicFormFragment) {
            ((DynamicFormFragment) fragment).updateContainerPosition(mContainerPosition);
        }

    }

    /**
     * Returns "" when valid, otherwise the error text. A parent or grandparent nominee must be
     * strictly older than the life assured. A child or grandchild must be strictly younger.
     * Example: a "Father" aged 30 against a life assured aged 30 fails. Other relationships, empty
     * dates and thrown exceptions all return "".
     */
    private String validateAgeBasedOnRelationship(String relationship, String nomineeDob, String laDob, String relatedSpinnerLabel, String dobLabel) {

        String errorMsg = "";

        final SimpleDateFormat dateformat = new SimpleDateFormat("dd-MMM-yyyy", Locale.ENGLISH);

        try {

            if (relationship.equalsIgnoreCase("Father")
                    || relationship.equalsIgnoreCase("Mother")
                    || relationship.equalsIgnoreCase("GrandFather")
                    || relationship.equalsIgnoreCase("GrandMother")) {

                if (!TextUtils.isEmpty(nomineeDob) && !TextUtils.isEmpty(laDob)) {
                    if (Utilities.calculateAge(nomineeDob) <= Utilities.calculateAge(laDob)) {
                        errorMsg = getString(R.string.nominee_dob_cannot_less_than_la, relatedSpinnerLabel, dobLabel);
                        return errorMsg;
                    }
                }

            } else if (relationship.equalsIgnoreCase("Son")
                    || relationship.equalsIgnoreCase("Daughter")
                    || relationship.equalsIgnoreCase("Granddaughter")
                    || relationship.equalsIgnoreCase("Grandson")) {

                if (!TextUtils.isEmpty(nomineeDob) && !TextUtils.isEmpty(laDob)) {
                    if (Utilities.calculateAge(nomineeDob) >= Utilities.calculateAge(laDob)) {
                        errorMsg = getString(R.string.nominee_dob_cannot_more_than_la, relatedSpinnerLabel, dobLabel);
                        return errorMsg;
                    }
                }
            }


        } catch (Exception e) {

        }


        return errorMsg;
    }

    /**
     * Reads the control's value as a JSON object and needs non-empty "state", "city" and
     * "pincode". Unlike validateScpController, it touches no views. Unparseable or non-object
     * values give false.
     */
    private Boolean validateFinalScpController(Control c) {

        boolean isStateCityPinEntered = true;

        JsonObject jsonObject = null;
        JsonParser parser = new JsonParser();
        try {
            jsonObject = (JsonObject) parser.parse(mformElementControllersMap.get(c.getControlId()).getControllerValue());

            if (!jsonObject.has("state") || jsonObject.get("state").getAsString() == null || jsonObject.get("state").getAsString().isEmpty()) {
                isStateCityPinEntered = false;
            }

            if (!jsonObject.has("city") || jsonObject.get("city").getAsString() == null || jsonObject.get("city").getAsString().isEmpty()) {
                isStateCityPinEntered = false;

            }

            if (!jsonObject.has("pincode") || jsonObject.get("pincode").getAsString() == null || jsonObject.get("pincode").getAsString().isEmpty()) {
                isStateCityPinEntered = false;

            }

        } catch (Exception e) {
            isStateCityPinEntered = false;
        }

        if (isStateCityPinEntered)
            return true;
        else
            return false;
    }

    /**
     * Marks every missing field but moves focus only to the first one, and only when isFocused is
     * false on entry. When all three are present the incoming flag is returned unchanged, so a
     * caller can accumulate results across several controls.
     */
    private Boolean validateScpController(Control c, Boolean isStateCityPinEntered, Boolean isFocused) {

        JsonObject jsonObject = null;
        JsonParser parser = new JsonParser();
        // The controller's view is a FrameLayout whose first child holds the three input layouts.
        View v = ((FrameLayout) mformElementControllersMap.get(c.getControlId()).getView()).getChildAt(0);

        TextInputLayout stateInputLayout = (TextInputLayout) v.findViewById(R.id.input_feild_container_state);
        TextInputLayout cityInputLayout = (TextInputLayout) v.findViewById(R.id.input_feild_container_city);
        TextInputLayout pincodeInputLayout = (TextInputLayout) v.findViewById(R.id.input_feild_container_pincode);

        try {
            jsonObject = (JsonObject) parser.parse(mformElementControllersMap.get(c.getControlId()).getControllerValue());
            if (!jsonObject.has("state") || jsonObject.get("state").getAsString() == null || jsonObject.get("state").getAsString().isEmpty()) {
                com.ralnovel.activities.utils.Utilities.showErrorMsg(stateInputLayout);

                stateInputLayout.setError("State is a mandatory field");

                isStateCityPinEntered = false;

                if (!isFocused) {
                    // Focusable-in-touch-mode is switched on just long enough for requestFocus to
                    // succeed, then restored.
                    stateInputLayout.getEditText().setFocusableInTouchMode(true);
                    stateInputLayout.getEditText().requestFocus();
                    stateInputLayout.getEditText().setFocusableInTouchMode(false);
                    isFocused = true;
                }
            }

            if (!jsonObject.has("city") || jsonObject.get("city").getAsString() == null || jsonObject.get("city").getAsString().isEmpty()) {
                com.ralnovel.activities.utils.Utilities.showErrorMsg(cityInputLayout);

                cityInputLayout.setError("City is a mandatory field");
                isStateCityPinEntered = false;

                if (!isFocused) {
                    cityInputLayout.getEditText().setFocusableInTouchMode(true);
                    cityInputLayout.getEditText().requestFocus();
                    cityInputLayout.getEditText().setFocusableInTouchMode(false);
                    isFocused = true;
                }
            }

            if (!jsonObject.has("pincode") || jsonObject.get("pincode").getAsString() == null || jsonObject.get("pincode").getAsString().isEmpty()) {
                com.ralnovel.activities.utils.Utilities.showErrorMsg(pincodeInputLayout);
                pincodeInputLayout.setError("Pincode is a mandatory field");

                isStateCityPinEntered = false;

                if (!isFocused) {
                    pincodeInputLayout.getEditText().setFocusableInTouchMode(true);
                    pincodeInputLayout.getEditText().requestFocus();
                    pincodeInputLayout.getEditText().setFocusableInTouchMode(false);
                    isFocused = true;
                }
            }
        } catch (Exception ex) {
            com.ralnovel.activities.utils.Utilities.showErrorMsg(stateInputLayout);
            com.ralnovel.activities.utils.Utilities.showErrorMsg(cityInputLayout);
            com.ralnovel.activities.utils.Utilities.showErrorMsg(pincodeInputLayout);

            stateInputLayout.setError("State is a mandatory field");
            cityInputLayout.setError("City is a mandatory field");
            pincodeInputLayout.setError("Pincode is a mandatory field");

            isStateCityPinEntered = false;

            if (!isFocused) {
                stateInputLayout.getEditText().setFocusableInTouchMode(true);
                stateInputLayout.getEditText().requestFocus();
                stateInputLayout.getEditText().setFocusableInTouchMode(false);
            }
        }

        return isStateCityPinEntered;
    }


}
