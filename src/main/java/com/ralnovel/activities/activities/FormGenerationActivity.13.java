package com.ralnovel.activities.activities;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.Toast;
import com.anupcowkur.reservoir.Reservoir;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.ralnovel.activities.R;
import com.ralnovel.activities.c2pp3d.ui.customComponents.customProgressBar.CustomProgressBar;
import com.ralnovel.activities.c2pp3d.ui.document.documentsubtypes.DocumentSubTypesView;
import com.ralnovel.activities.c2pp3d.ui.document.documentsubtypes.EvaultClickInterface;
import com.ralnovel.activities.c2pp3d.ui.document.documenttypes.DocumentTypeInterface;
import com.ralnovel.activities.c2pp3d.ui.document.documenttypes.DocumentTypesView;
import com.ralnovel.activities.c2pp3d.ui.document.models.DocumentsDataModel;
import com.ralnovel.activities.c2pp3d.ui.medicalQuestions.MedicalQuestionsFragment;
import com.ralnovel.activities.c2pp3d.ui.nominee.NomineeDetailsFragmentC2P3D;
import com.ralnovel.activities.daogen.PersonalPolicyDetails;
import com.ralnovel.activities.formbuilder.FormElementController;
import com.ralnovel.activities.formbuilder.models.Container;
import com.ralnovel.activities.formbuilder.models.Control;
import com.ralnovel.activities.formbuilder.models.ControlValueMap;
import com.ralnovel.activities.formbuilder.models.ControlValueModel;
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
import com.ralnovel.activities.managers.productManager.C2p3dLeadUserModelManager;
import com.ralnovel.activities.managers.productManager.PersonalPolicyDetailsManager;
import com.ralnovel.activities.utils.DialogUtils;
import com.ralnovel.activities.utils.Logger;
import com.ralnovel.activities.utils.Utilities;
import com.ralnovel.activities.utils.interfaces.ProceedToRetry;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Stack;

/**
 * Hosts the product form journey: it moves between form containers, keeps each control's value,
 * visibility and mandatory state, saves them with Reservoir, and receives callbacks from the many
 * screens it implements listeners for.
 */
public class FormGenerationActivity extends HdfcBaseActivity implements CustomProgressBar.OnProgressLabelInteractionListener,
        DocumentSubTypesView.DocSubTypeInteractionListener, EvaultClickInterface, DocumentTypeInterface,
        DocumentTypesView.DocumentTypeViewInteractionListener, MedicalQuestionsFragment.OnFragmentInteraction,
        NomineeDetailsFragmentC2P3D.OnFragmentInteractionListener, C2PPAccountDetailsFragment.OnFragmentInteractionListener,
        C2p3dPaymentSummaryFragment.OnFragmentInteractionListener, ComboMedicalQuestionFragment.OnFragmentInteraction,
        DynamicFormFragment.OnFragmentInteraction, DynamicFormFragmentViewMode.OnFragmentInteraction,
        EVaultDocumentListFragment.OnFragmentInteractionListener, C2R_ConfirmProposalFirstFragment.OnFragmentInteractionListener,
        C2R_ConfirmProposalSecondFragment.OnFragmentInteractionListener, NomieeDetailsFragment.OnFragmentInteractionListener,
        CancerCarePaymentConfirmationFragment.OnFragmentInteractionListener, MedicalQuestionaireFragment.OnFragmentInteraction,
        EasyHealthPlanSummaryFragment.OnFragmentInteractionListener, ViewDocumentFragment.OnFragmentInteractionListener,
        ProposalFormFragment.OnFragmentInteractionListener, ReviewClassificationFragment.OnFragmentInteractionListener {

    private static final String TAG;

    private Integer mContainerPosition = 0;
    private Boolean inReviewMode = false;
    //keys for Reservoir database
    private static String ValueKey;
    private static String VisibilityKey;
    private static String ContainerPositionKey = "ContainerPositionKey";
    private static String finalQuestionAnsweredKey;
    private static String MandatoryKey = "MandatoryMap";
    private static String MaxContainerPositionKey = "MaxContainerPositionKey";
    private static String FormKey = "C2PP";
    private static String NomineeKey = "Nominee";
    private static String documentsKey;
    private static String isDocumentSectionCompleteKey;

    private Boolean finalQuestionAnswered = false;
    private Integer mLastContainerPositionVisited = 0;
    private Integer mMaxContainerPositionReached = 0;
    private HashMap<Long, Boolean> mControlVisibilityMap;
    private HashMap<Long, Boolean> mControlMandatoryMap;
    private ControlValueMap mControlValueMap;
    private FormBuilderModel.ProductForm mFormBuilderModel;
    private HashMap<Long, FormElementController> mformElementControllersMap;
    private Boolean isApplicationFinalized = false;

    /**
     * Container positions visited before the current one. Back navigation uses it, so it must be
     * renumbered whenever a container is removed from the model.
     */
    private Stack<Integer> fragBackStack = new Stack<>();
    public static Long applicationId;
    private boolean isDematSectionDisabled = false;
    private boolean shortJourney;
    private boolean comboShortJouney;


    /**
     * Drops the first container and shifts every position counter down by one so that the
     * positions still point at the same screens. Then it moves on to the next container.
     */
    @Override
    public void removeMedicalQuestions(int containerPosition) {
        for (Container container : mFormBuilderModel.getContainer()) {
            if (FormKey.equalsIgnoreCase("C2P3DP")) {
                if (container.getTitle().equalsIgnoreCase("BASIC DETAILS")) {
                    // Only the C2P3DP form's "BASIC DETAILS" container is affected, and only when
                    // the lead has no combo selected.
                    if (!C2p3dLeadUserModelManager.load(this, applicationId).getIsComboSelected()) {
                        // hide the combo selection questions when no combo is selected
                        for (Section s : container.getSections()) {
                            for (Control c : s.getControls()) {
                                // Only controls 9991 and 9993 are hidden. They are also made
                                // non-mandatory so a hidden field cannot block the form.
                                if (!c.getControlId().equals(9991L) && !c.getControlId().equals(9993L)) {
                                    continue;
                                }
                                c.setInitialVisibility(false);
                                c.setMandatory(false);
                                // Controls without a controller have no view to hide. Their
                                // visibility entry is also left as it is.
                                if (mformElementControllersMap.get(c.getControlId()) != null) {
                                    mformElementControllersMap.get(c.getControlId()).getView().setVisibility(View.GONE);
                                    mControlVisibilityMap.put(c.getControlId(), false);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Every position counter below assumes that container 0 has just been removed.
        mFormBuilderModel.getContainer().remove(0);
        mContainerPosition--;
        mMaxContainerPositionReached--;
        updateDynamicFormFragmnetContainerPosition();
        mLastContainerPositionVisited--;
        // Entries equal to 0 pointed at the removed container and are dropped. The rest are
        // lowered by one. Pouring the entries through a second stack keeps their order: [0, 1, 3]
        // becomes [0, 2].
        Stack<Integer> mapStack = new Stack<Integer>();
        while (!fragBackStack.isEmpty()) {
            if (fragBackStack.peek().equals(0)) {
                fragBackStack.pop();
            } else {
                mapStack.push(fragBackStack.pop() - 1);
            }
        }
        while (!mapStack.isEmpty()) fragBackStack.push(mapStack.pop());
        commitNextContainer();
        Logger.d(TAG, fragBackStack.toString());
    }

    @Override
    public void saveFormData(int containerPosition, Context context) {
        Logger.i(TAG, "containerPosition: " + containerPosition);
        // Nothing is saved once a logout has been requested.
        if (!logoutRequested) {
            saveFormDataSyncCall(containerPosition);
        }
    }

    /**
     * Copies the current controller state of one container into the value and visibility maps,
     * then writes all form state to Reservoir.
     */
    public void saveFormDataSyncCall(int containerPosition) {
        Logger.i(TAG, "containerPosition: " + containerPosition);
        for (Section s :
                mFormBuilderModel.getContainer().get(containerPosition).getSections()) {
            for (Control c :
                    s.getControls()) {
                // A control with no controller is stored with an empty value and an empty value
                // code.
                Logger.i(TAG, "changing: " + c.getControlId() + " " + mControlValueMap.put(c.getControlId(),
                        new ControlValueModel(mformElementControllersMap.get(c.getControlId()) != null ? mformElementControllersMap.get(c.getControlId()).getControllerValue() : "",
                                mformElementControllersMap.get(c.getControlId()) != null ? mformElementControllersMap.get(c.getControlId()).getValueCode() : "")));
                // Visibility is recorded only when the controller reports it. Otherwise the stored
                // entry stays unchanged.
                if (mformElementControllersMap.get(c.getControlId()) != null && mformElementControllersMap.get(c.getControlId()).getIsVisible() != null)
                    mControlVisibilityMap.put(c.getControlId(), mformElementControllersMap.get(c.getControlId()).getIsVisible());
            }
        }

        // For these form keys the value map must already hold control 12 with a non-null value, or
        // this check throws. A "yes" answer forces every control of one container to visible.
        if (FormKey.equalsIgnoreCase("C2PP") && mControlValueMap.get(12l).getValue().equalsIgnoreCase("yes")) {
            PersonalPolicyDetails policyDetails = PersonalPolicyDetailsManager.load(this, applicationId);
            List<Container> containers = !policyDetails.getIs_cc_added() ? mFormBuilderModel.getContainer() :
                    mFormBuilderModel.getContainer();
            // For C2PP the target container is index 2, or index 3 when cancer care is added. Both
            // branches of the line above pick the same list.
            int index = !policyDetails.getIs_cc_added() ? 2 : 3;
            for (Section s :
                    containers.get(index).getSections()) {
                for (Control c :
                        s.getControls()) {
                    mControlVisibilityMap.put(c.getControlId(), true);
                }
            }
        } else if (FormKey.equalsIgnoreCase("C2R") && mControlValueMap.get(12l).getValue().equalsIgnoreCase("yes")) {
            for (Section s :
                    mFormBuilderModel.getContainer().get(2).getSections()) {
                for (Control c :
                        s.getControls()) {
                    mControlVisibilityMap.put(c.getControlId(), true);
                }
            }
        } else if (FormKey.equalsIgnoreCase("C2I") && mControlValueMap.get(12l).getValue().equalsIgnoreCase("yes")) {
            for (Section s :
                    mFormBuilderModel.getContainer().get(2).getSections()) {
                for (Control c :
                        s.getControls()) {
                    mControlVisibilityMap.put(c.getControlId(), true);
                }
            }
        }

        // A failed write is logged and swallowed, so the form keeps working even though the state
        // is not persisted.
        try {
            Reservoir.put(ValueKey, mControlValueMap);
            Reservoir.put(VisibilityKey, mControlVisibilityMap);
            Reservoir.put(ContainerPositionKey, mLastContainerPositionVisited);
            Reservoir.put(MaxContainerPositionKey, mMaxContainerPositionReached);
            Reservoir.put(finalQuestionAnsweredKey, finalQuestionAnswered);
            Reservoir.put(MandatoryKey, mControlMandatoryMap);
            // The nominee sections are stored only when the saved container is titled "Nominee
            // Details".
            if (mFormBuilderModel.getContainer().get(containerPosition).getTitle().equalsIgnoreCase("Nominee Details"))
                Reservoir.put(NomineeKey, mFormBuilderModel.getContainer().get(containerPosition).getSections());
            Logger.i(TAG, "control value map saved.");
            Logger.i(TAG, "containerPosition value saved.");
        } catch (Exception e) {
            Logger.e(TAG, e.getMessage());
        }
    }

    @Override
    public boolean setDematSectionDisabled() {
        // The flag is recomputed from scratch on every call, so no earlier result carries over.
        isDematSectionDisabled = false;
        String dateOfBirth = "";
        if (mformElementControllersMap.get(6l) != null)
            dateOfBirth = mformElementControllersMap.get(6l).getControllerValue();
        // With no date of birth the age stays 0. That counts as a minor when deciding which
        // district field to read.
        int age = 0;
        if (dateOfBirth != null && !dateOfBirth.isEmpty()) {
            age = Utilities.calculateAge(dateOfBirth);
        }
        // A minor on a policy not taken for self uses the address in field 20018. Everyone else
        // uses field 18.
        long districtFieldId = (!isPolicyForself(this, applicationId) && age < 18) ? 20018l : 18l;
        // The controller for the chosen district field must exist whenever the map is non-empty.
        if (mformElementControllersMap != null && mformElementControllersMap.size() > 0) {
            HashMap<String, String> stateCityMap = getStateCityFromJson(this, mformElementControllersMap.get(districtFieldId).getControllerValue(), districtFieldId);
            if (mformElementControllersMap.get(districtFieldId).getControllerValue() != null && !stateCityMap.isEmpty()) {
                // Demat is disabled only for state "JAK" with a pin code starting with 18 or 19.
                // For example, "190001" disables it and "110001" does not.
                if (stateCityMap.containsKey("state") && stateCityMap.containsKey("pin Code") &&
                        stateCityMap.get("state").equalsIgnoreCase("JAK") &&
                                (stateCityMap.get("pin Code").startsWith("18") || stateCityMap.get("pin Code").startsWith("19"))) {
                    isDematSectionDisabled = true;
                }
            }

        }
        return isDematSectionDisabled;
    }

    @Override
    public void showNextForm(int containerPosition) {
        Logger.d("FormGeneration", "show next form: " + containerPosition);
        // The demat flag passed on below is evaluated after the submit, from the controllers as
        // they are then.
        onFormSubmit();
        com.ralnovel.activities.formbuilder.Utilities.addIncompleteApplicationToQueue(this, isApplicationFinalized, FormKey, applicationId, mFormBuilderModel, mControlValueMap, setDematSectionDisabled(), shortJourney,comboShortJouney);
    }


    void showNonEligibilityDialog(final FormElementController formElementController) {
        DialogUtils.dialogBoxWithButton(FormGenerationActivity.this,
                getString(R.string.cancer_care_nri_non_eligibility), true,
                getString(R.string.proceed), false,
                new ProceedToRetry() {
                    @Override
                    public void onRetry() {
                        // Removes cancer care: the flag is cleared and its premium is taken off
                        // the total. For example, "12000" minus "2000" is stored as "10000.0".
                        PersonalPolicyDetails policyDetails = PersonalPolicyDetailsManager.load(FormGenerationActivity.this, applicationId);
                        policyDetails.setIs_cc_added(false);
                        double totalPremiumAmount = Double.valueOf(policyDetails.getTotalAmountPayable());
                        totalPremiumAmount = totalPremiumAmount - Double.valueOf(policyDetails.getCc_total_premium_amount());
                        policyDetails.setTotalAmountPayable(String.valueOf(totalPremiumAmount));
                        PersonalPolicyDetailsManager.insertOrReplace(FormGenerationActivity.this, policyDetails);
                        // Any failure while updating the static pages data is ignored, so the
                        // removal of the container still goes ahead.
                        try {
                            if(  Reservoir.contains(applicationId + FormKey + "staticPagesDataKey" )) {
                                Type type11  = new TypeToken<JsonObject>() {}.getType();
                                JsonObject jsonObject  = Reservoir.get(applicationId + FormKey + "staticPagesDataKey" , type11);
                                jsonObject.addProperty("is_combo", "false");
                                Reservoir.put(applicationId + FormKey + "staticPagesDataKey", jsonObject);
                            }
                        }catch (Exception e)
                        {}
                        // This is the same container removal and back stack renumbering as
                        // removeMedicalQuestions, but it does not move on to the next container.
                        mFormBuilderModel.getContainer().remove(0);

                        mContainerPosition--;
                        mMaxContainerPositionReached--;
                        updateDynamicFormFragmnetContainerPosition();
                        mLastContainerPositionVisited--;
                        Stack<Integer> mapStack = new Stack<Integer>();
                        while (!fragBackStack.isEmpty()) {
                            if (fragBackStack.peek().equals(0)) {
                                fragBackStack.pop();
                            } else {
                                mapStack.push(fragBackStack.pop() - 1);
                            }
                        }
                        while (!mapStack.isEmpty()) fragBackStack.push(mapStack.pop());
                        Logger.d(TAG, fragBackStack.toString());

                    }

                    @Override
                    public void onCancel() {
                        // Declining puts the answer that triggered the dialog back to "No".
                        formElementController.setValue("No");

                    }
                });
    }

    public void showNonEligibilityDialogBasedOnIncome() {
        ProceedToRetry proceedToRetry  = new ProceedToRetry() {
            @Override
            public void onRetry() {
                // Only the confirming button acts. Cancel leaves the user on the current form.
                buyAnother(applicationId);
            }
            @Override
            public void onCancel() {

            }
        };


        DialogUtils.dialogBoxWithButton(FormGenerationActivity.this,
                getString(R.string.not_eligible_for_c2pp), true,
                getString(R.string.cancel), getString(R.string.okay), false,
                proceedToRetry);
        return;
    }

    @Override
    public void showPreviousForm(int containerPosition) {
        onBackPressed();
    }

    @Override
    public void submitClicked() {
        try {
            // The documents and the completion flag are saved before the document screen is
            // popped.
            Reservoir.put(documentsKey, documentData);
            Reservoir.put(isDocumentSectionCompleteKey, true);
            getSupportFragmentManager().popBackStack();
            // In review mode the user only leaves the document screen. The form is not submitted
            // again.
            if (!inReviewMode) {
                onFormSubmit();
            }
        } catch (Exception e) {
            // Any failure, including a failed save, only shows a toast. The document screen may
            // remain open.
            Toast.makeText(this, getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void proceedToPayFragment() {
        initSAveFormProcess();
    }

    @Override
    public void proceedToPayMode(String paymentMode, Long paymentModeId) {
        initSAveFormProcess();
    }

    @Override
    public void proceedClickedFromDocumentDialogError() {
        // This pops once here and again inside submitClicked, so two back stack entries are
        // removed in total.
        getSupportFragmentManager().popBackStack();
        submitClicked();
    }

    private ArrayList<DocumentsDataModel> documentData;
    private DocumentSubTypesView documentSubTypesView;

    @Override
    public void updateFormElementController(int containerPosition) {
    }

    @Override
    public void uploadDocument(String fileName, String filePath, String documentId, String docTypeId, String docSubTypeId, String uploadPath) {
        // C2P3DP pops the fragment back stack directly. Other forms go through the activity's own
        // back handling.
        if (!FormKey.equalsIgnoreCase("C2P3DP")) {
            onBackPressed();
        } else {
            FragmentManager fragmentManager = getSupportFragmentManager();
            fragmentManager.popBackStack();
        }
        // The upload is forwarded only if a document sub-type view has been set.
        if (documentSubTypesView != null)
            documentSubTypesView.uploadEvaultDocument(fileName, filePath, documentId, docTypeId, docSubTypeId, uploadPath);
    }

    @Override
    public void viewDocument(String fileName, String extension, String base64String) {
        ViewDocumentFragment documentFragment = new ViewDocumentFragment();
        Bundle bundle = new Bundle();
        bundle.putString("file_name", fileName);
        bundle.putString("extension", extension);
        bundle.putString("document_base64_string", base64String);
        documentFragment.setArguments(bundle);
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // The screen is added to the back stack so that back returns to the document list.
        fragmentTransaction.addToBackStack(ViewDocumentFragment.TAG).replace(R.id.product_main_frame, documentFragment, ViewDocumentFragment.TAG).commit();
    }

    /**
     * Carries an MICR code as a single value.
     */
    public static class MicrDataPrefill {
        String micrCode;

        public MicrDataPrefill(String micrCode) {
            this.micrCode = micrCode;
        }

        public String getMicrCode() {
            return micrCode;
        }
    }

    /**
     * Carries a change list as a single string value.
     */
    public static class ChangeLaRelationWithProposerList {
        String changeList;

        public ChangeLaRelationWithProposerList(String changeList) {
            this.changeList = changeList;
        }

        public String getChangeList() {
            return changeList;
        }

    }

}
