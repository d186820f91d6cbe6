package com.ralnovel.activities.activities;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import com.anupcowkur.reservoir.Reservoir;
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
import com.ralnovel.activities.formbuilder.FormElementController;
import com.ralnovel.activities.formbuilder.models.Container;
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
import com.ralnovel.activities.managers.productManager.C2p3dLeadUserModelManager;
import com.ralnovel.activities.utils.Constants;
import com.ralnovel.activities.utils.Logger;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Hosts a product form one container at a time, swapping the fragment for each container into
 * product_main_frame. It implements the interaction listeners of every fragment it can host, so
 * each of those fragments can call back into this activity.
 */
public class FormGenerationActivity extends HdfcBaseActivity implements CustomProgressBar.OnProgressLabelInteractionListener,
        DocumentSubTypesView.DocSubTypeInteractionListener, EvaultClickInterface, DocumentTypeInterface, DocumentTypesView.DocumentTypeViewInteractionListener,
        MedicalQuestionsFragment.OnFragmentInteraction, NomineeDetailsFragmentC2P3D.OnFragmentInteractionListener,
        C2PPAccountDetailsFragment.OnFragmentInteractionListener, C2p3dPaymentSummaryFragment.OnFragmentInteractionListener, ComboMedicalQuestionFragment.OnFragmentInteraction,
        DynamicFormFragment.OnFragmentInteraction, DynamicFormFragmentViewMode.OnFragmentInteraction,
        EVaultDocumentListFragment.OnFragmentInteractionListener, C2R_ConfirmProposalFirstFragment.OnFragmentInteractionListener, C2R_ConfirmProposalSecondFragment.OnFragmentInteractionListener,
        NomieeDetailsFragment.OnFragmentInteractionListener, CancerCarePaymentConfirmationFragment.OnFragmentInteractionListener, MedicalQuestionaireFragment.OnFragmentInteraction,
        EasyHealthPlanSummaryFragment.OnFragmentInteractionListener, ViewDocumentFragment.OnFragmentInteractionListener, ProposalFormFragment.OnFragmentInteractionListener,
        ReviewClassificationFragment.OnFragmentInteractionListener{

    /**
     * Picks which commitFormFragment* builder is used. It defaults to "C2PP", which shares its
     * builder with "C2R".
     */
    private static String FormKey = "C2PP";


    /**
     * Static, so every instance of this activity and any other class that reads it sees the same
     * application id. The fragments below receive it through their arguments.
     */
    public static Long applicationId;

    private Integer mContainerPosition = 0;

    private HashMap<Long, FormElementController> mformElementControllersMap;
    private HashMap<Long, Boolean> mControlVisibilityMap;
    private HashMap<Long, Boolean> mControlMandatoryMap;
    private ControlValueMap mControlValueMap;

    private Boolean inReviewMode = false;
    private Boolean finalQuestionAnswered = false;

    /**
     * Outside review mode these two track progress. The last position is the one most recently
     * shown, and the max position never decreases.
     */
    private Integer mLastContainerPositionVisited = 0;
    private Integer mMaxContainerPositionReached = 0;
    private Boolean isApplicationFinalized = false;

    private DocumentTypesView docFragment;
    private ArrayList<DocumentsDataModel> documentData;
    private boolean isDocumentsectionDone;

    //Reservoir cache keys
    private static String ValueKey;
    private static String VisibilityKey;
    private static String MandatoryKey = "MandatoryMap";
    private static String ContainerPositionKey = "ContainerPositionKey";
    private static String MaxContainerPositionKey = "MaxContainerPositionKey";
    private static String NomineeKey = "Nominee";
    private static String finalQuestionAnsweredKey;
    private static String documentsKey;
    private static String isDocumentSectionCompleteKey;

    private static final String TAG;

    private FormBuilderModel.ProductForm mFormBuilderModel;

    private String mPreviousPageName;

    /**
     * Restores form state from the Reservoir cache and then hands the model to onEvent. Each key
     * is checked before it is read. A missing key resets that field to an empty or default value.
     * A failed read is only logged and leaves the field with whatever it held before.
     */
    private void checkControlValueMap() {
        boolean valueMapExists = false, controlVisibilityMapExists = false, containerPositionBool = false,
                finalQuestionAnsweredBool = false, nomineeSelectionStored = false, mandatoryBool = false,
                documentsBool = false, isDocumentSectionCompleteBool=false;

        // If any contains() call throws, the flags not yet set stay false, so those parts start
        // from fresh defaults instead of cached data.
        try {
            valueMapExists = Reservoir.contains(ValueKey);
            controlVisibilityMapExists = Reservoir.contains(VisibilityKey);
            containerPositionBool = Reservoir.contains(ContainerPositionKey);
            finalQuestionAnsweredBool = Reservoir.contains(finalQuestionAnsweredKey);
            nomineeSelectionStored = Reservoir.contains(NomineeKey);
            mandatoryBool = Reservoir.contains(MandatoryKey);
            documentsBool = Reservoir.contains(documentsKey);
            isDocumentSectionCompleteBool = Reservoir.contains(isDocumentSectionCompleteKey);
            Logger.i(TAG, "value map check: " + valueMapExists);
            Logger.i(TAG, "value map check containerPositionBool: " + containerPositionBool);
            Logger.i(TAG, "value map check finalQuestionAnsweredBool: " + finalQuestionAnsweredBool);
            Logger.i(TAG, "Nominee Sections check: " + nomineeSelectionStored);

        } catch (Exception e) {
            Logger.e(TAG, "value map check error: " + e.getMessage());
        }

        if (!mandatoryBool) {
            mControlMandatoryMap = new HashMap<>();
        } else {
            Type type = new TypeToken<HashMap<Long, Boolean>>() {
            }.getType();
            try {
                mControlMandatoryMap = Reservoir.get(MandatoryKey, type);
            } catch (Exception e) {
                Logger.e(TAG, e.getMessage());
            }
        }

        if (!valueMapExists) {
            mControlValueMap = new ControlValueMap();
        } else {
            Type type = new TypeToken<ControlValueMap>() {
            }.getType();
            try {
                mControlValueMap = Reservoir.get(ValueKey, type);
            } catch (Exception e) {
                Logger.e(TAG, e.getMessage());
            }
        }
        if (!controlVisibilityMapExists) {
            mControlVisibilityMap = new HashMap<>();
        } else {
            Type type = new TypeToken<HashMap<Long, Boolean>>() {
            }.getType();
            try {
                mControlVisibilityMap = Reservoir.get(VisibilityKey, type);

            } catch (Exception e) {
                Logger.e(TAG, e.getMessage());
            }
        }
        if (!containerPositionBool) {
            mContainerPosition = 0;
        } else {
            try {
                // The max position is read only when a current position was cached. A cached max
                // without a cached position is ignored.
                mContainerPosition = Reservoir.get(ContainerPositionKey, Integer.class);
                mLastContainerPositionVisited = mContainerPosition;
                mMaxContainerPositionReached = Reservoir.get(MaxContainerPositionKey, Integer.class);

            } catch (Exception e) {
                Logger.e(TAG, e.getMessage());
            }
        }

        if(!isDocumentSectionCompleteBool){
            isDocumentsectionDone = false;
        }else{
            try {
                isDocumentsectionDone = Reservoir.get(isDocumentSectionCompleteKey, Boolean.class);
                Logger.d("isDocComplete", isDocumentSectionCompleteBool+"");
            }catch(Exception e){
                Logger.e(TAG,e.getMessage());
            }
        }

        if (!finalQuestionAnsweredBool) {
            finalQuestionAnswered = false;
        } else {
            try {
                finalQuestionAnswered = Reservoir.get(finalQuestionAnsweredKey, Boolean.class);
            } catch (Exception e) {
                Logger.e(TAG, e.getMessage());
            }
        }
        // Needs mFormBuilderModel to be set already. The cached sections replace those of the
        // first container titled "Nominee Details", matched ignoring case; later containers with
        // the same title are left as they are.
        if (nomineeSelectionStored) {
            try {
                Type type = new TypeToken<List<Section>>() {
                }.getType();

                List<Section> sections = Reservoir.get(NomineeKey, type);
                for (Container container : mFormBuilderModel.getContainer()) {
                    if (container.getTitle().equalsIgnoreCase("Nominee Details")) {
                        container.setSections(sections);
                        break;
                    }
                }
            } catch (Exception e) {
                Logger.e(TAG, e.getMessage());
            }
        }


        if(!documentsBool) {
            documentData = new ArrayList<DocumentsDataModel>();
        }else {
            Type type = new TypeToken<ArrayList<DocumentsDataModel>>() {
            }.getType();
            try {
                 documentData = Reservoir.get(documentsKey, type);
            } catch (Exception e) {
                Logger.e(TAG, e.getMessage());
            }
        }

        // Runs last, so the form is built from the maps, positions and nominee sections restored
        // above.
        onEvent(mFormBuilderModel);
    }

    /**
     * In review mode, or when TAG is empty, every transaction goes on the back stack. Otherwise
     * only the document screens are stacked, so Back steps between document views, while ordinary
     * form containers replace each other without history.
     */
    private void commitFormFrag(Fragment fragment, String TAG){
        FragmentTransaction fragmentTransaction;
        if(!inReviewMode && !TextUtils.isEmpty(TAG)) {
            if(TAG.equalsIgnoreCase(Constants.DOCTYPEVIEW) || TAG.equalsIgnoreCase("DocumentSubTypesView") || TAG.equalsIgnoreCase("EVaultDocumentListFragment")){
                fragmentTransaction = getSupportFragmentManager().beginTransaction().addToBackStack(TAG);
            }
            else
            fragmentTransaction = getSupportFragmentManager().beginTransaction();
        }
        else
            fragmentTransaction = getSupportFragmentManager().beginTransaction().addToBackStack(TAG);
        fragmentTransaction.replace(R.id.product_main_frame, fragment, TAG).
                commit();
    }


    /**
     * The position is stored before dispatching, so it changes even when FormKey matches none of
     * the cases below and no fragment is shown.
     */
    private void commitFormFragment(Integer containerPosition) {
        mContainerPosition = containerPosition;
        switch (FormKey){
            case "C2PP":
            case "C2R":
                commitFormFragmentC2PPC2R(containerPosition);
                break;
            case "CC":
                commitFormFragmentCC(containerPosition);
                break;
            case "C2I":
                commitFormFragmentC2I(containerPosition);
                break;
            case "EAHT":
                commitFormFragmentEH(containerPosition);
                break;
            case "C2P3DP":
                commitFormFragmentC2P3D(containerPosition);
                break;
        }
    }

    private void commitFormFragmentC2I(Integer containerPosition) {

        getSupportFragmentManager().findFragmentByTag(DynamicFormFragment.TAG);
        Fragment formFragment;

        String tag;

        // In review mode the visited and max positions stay unchanged, so moving through
        // containers to review them does not change recorded progress. For example, reviewing
        // container 1 after reaching 4 keeps the max at 4.
        if (!inReviewMode) {
            mLastContainerPositionVisited = containerPosition;

            if (mLastContainerPositionVisited > mMaxContainerPositionReached)
                mMaxContainerPositionReached = mLastContainerPositionVisited;
        }

            // A container is matched by its title, ignoring case. Any title other than "Nominee
            // Details" gets the generic DynamicFormFragment.
            Container c2IContainer = mFormBuilderModel.getContainer().get(containerPosition);
            if(c2IContainer.getTitle().equalsIgnoreCase("Nominee Details"))
            {
                formFragment = new NomieeDetailsFragment();

                tag = NomieeDetailsFragment.TAG;
                Bundle arguments = new Bundle();
                arguments.putString("PRODUCT_CODE", FormKey);
                arguments.putLong("ApplicationId", applicationId);
                arguments.putInt("NOMINEE_CONTAINER_ID", containerPosition);
                formFragment.setArguments(arguments);
            }
            else {
                formFragment = new DynamicFormFragment();
                Bundle b1 = new Bundle();
                b1.putString("form_key", getFormKey());
                b1.putInt("ContainerKey", containerPosition);
                // The total container count goes with the position so the dynamic form can tell
                // where it sits in the sequence.
                b1.putInt("TotalContainerKey", mFormBuilderModel.getContainer().size());
                formFragment.setArguments(b1);
                tag = DynamicFormFragment.TAG;
            }

        commitFormFrag(formFragment, tag);
    }


    private void commitFormFragmentC2P3D(Integer containerPosition) {

        getSupportFragmentManager().findFragmentByTag(DynamicFormFragment.TAG);
        Fragment fragment;
        String tag;

        if (!inReviewMode) {
            mLastContainerPositionVisited = containerPosition;

            if (mLastContainerPositionVisited > mMaxContainerPositionReached)
                mMaxContainerPositionReached = mLastContainerPositionVisited;
        }

        // Throws if containerPosition is outside the model's container list.
        Container c2p3dContainer = mFormBuilderModel.getContainer().get(containerPosition);
        if (c2p3dContainer.getTitle().equalsIgnoreCase("Nominee Details")) {

            boolean _isCombo = C2p3dLeadUserModelManager.load(FormGenerationActivity.this,
                    applicationId).getIsComboSelected();

            // Controllers 7 and 6 must be present in mformElementControllersMap, because their
            // values are read here as the policy gender and the date of birth.
            String _selectedPolicyGender = mformElementControllersMap.get(7L).getControllerValue();
            fragment = new NomineeDetailsFragmentC2P3D();

            Bundle args = new Bundle();
            args.putInt("NOMINEE_CONTAINER_ID", containerPosition);
            args.putLong("ApplicationId", applicationId);
            args.putString("PRODUCT_CODE", FormKey);
            args.putBoolean("_isCombo", _isCombo);
            args.putString("gender", _selectedPolicyGender);
            args.putString("dob", mformElementControllersMap.get(6L).getControllerValue());
            fragment.setArguments(args);

            // This branch commits with its own fixed tag and returns early, so it never reaches
            // the shared commit at the end.
            commitFormFrag(fragment, "NomineeDetailsFragment");
            return;

        } else if (mFormBuilderModel.getContainer().get(containerPosition).getTitle().equalsIgnoreCase("Document Details")
               ) {

            // The document list is seeded from the container only while it is empty. A list
            // restored from the cache or filled on an earlier visit is reused as it is.
            if(documentData.size() == 0) {
                for (DocumentsDataModel model : mFormBuilderModel.getContainer().get(containerPosition).getDocumentData()) {
                    documentData.add(createDocumentDataObject(model));
                }
            }

            boolean _isCombo = C2p3dLeadUserModelManager.load(FormGenerationActivity.this,
                    applicationId).getIsComboSelected();

            // docFragment keeps a reference to the document view that is currently shown.
            fragment = docFragment = new DocumentTypesView();
            tag = "DocTypeView";

            Bundle args = new Bundle();
            args.putString("PRODUCT_CODE", FormKey);
            args.putLong("ApplicationId", applicationId);
            // Control 93 must have an entry in mControlValueMap, because its value is passed as
            // the yearly income.
            args.putString("yearly_income",mControlValueMap.get(93L).getValue());
            args.putString("profession_type", determineOccupationType());
            args.putParcelableArrayList("DOCUMENTDATA", documentData);
            args.putBoolean("isApplicationFinalized", isApplicationFinalized);
            args.putBoolean("_isCombo", _isCombo);
            fragment.setArguments(args);

        } else if(mFormBuilderModel.getContainer().get(containerPosition).getTitle().equalsIgnoreCase("Medical Details")){
            fragment = new MedicalQuestionsFragment();
            tag = MedicalQuestionsFragment.Companion.getTAG();
            Bundle args = new Bundle();
            args.putString("PRODUCT_CODE", FormKey);
            args.putLong("ApplicationId", applicationId);
            fragment.setArguments(args);
        }
        else {
            fragment = new DynamicFormFragment();
            Bundle b1 = new Bundle();
            b1.putString("form_key", getFormKey());
            b1.putInt("ContainerKey", containerPosition);
            b1.putInt("TotalContainerKey", mFormBuilderModel.getContainer().size());
            fragment.setArguments(b1);
            tag = DynamicFormFragment.TAG;
        }

        commitFormFrag(fragment, tag);
    }


    private void commitFormFragmentC2PPC2R(Integer containerPosition) {
        getSupportFragmentManager().findFragmentByTag(DynamicFormFragment.TAG);
        Fragment fragment;
        String tag;

        if (!inReviewMode) {
            mLastContainerPositionVisited = containerPosition;

            if (mLastContainerPositionVisited > mMaxContainerPositionReached)
                mMaxContainerPositionReached = mLastContainerPositionVisited;
        }

        Container c2p3dContainer = mFormBuilderModel.getContainer().get(containerPosition);
        if (c2p3dContainer.getTitle().equalsIgnoreCase("Nominee Details")) {

            fragment = new NomieeDetailsFragment();
            tag = NomieeDetailsFragment.TAG;

            Bundle arguments = new Bundle();
            arguments.putString("PRODUCT_CODE", FormKey);
            arguments.putLong("ApplicationId", applicationId);
            arguments.putInt("NOMINEE_CONTAINER_ID", containerPosition);
            fragment.setArguments(arguments);

        } else if(mFormBuilderModel.getContainer().get(containerPosition).getTitle().equalsIgnoreCase("Health Questions")){
            fragment = new ComboMedicalQuestionFragment();
            tag = ComboMedicalQuestionFragment.TAG;
            Bundle arguments = new Bundle();
            arguments.putInt("ContainerKey", containerPosition);
            arguments.putLong("ApplicationId", applicationId);
            arguments.putBoolean("isApplicationFinalized", isApplicationFinalized);
            fragment.setArguments(arguments);

            // Committed directly instead of through commitFormFrag, so this screen is never added
            // to the back stack, even in review mode.
            getSupportFragmentManager().beginTransaction().replace(R.id.product_main_frame, fragment, tag).commit();
            return;
        }

        else if(mFormBuilderModel.getContainer().get(containerPosition).getTitle().equalsIgnoreCase("Proposal Details")){
            fragment = new C2R_ConfirmProposalSecondFragment();
            tag = C2R_ConfirmProposalSecondFragment.TAG;
            Bundle arguments = new Bundle();
            arguments.putLong("ApplicationId", applicationId);
            fragment.setArguments(arguments);
        }
        else {
            fragment = new DynamicFormFragment();
            Bundle b1 = new Bundle();
            b1.putString("form_key", getFormKey());
            b1.putInt("ContainerKey", containerPosition);
            b1.putInt("TotalContainerKey", mFormBuilderModel.getContainer().size());
            fragment.setArguments(b1);
            tag = DynamicFormFragment.TAG;
        }

        commitFormFrag(fragment, tag);
    }

    private void commitFormFragmentCC(Integer containerPosition) {
        Fragment fragment;

        if (!inReviewMode) {
            mLastContainerPositionVisited = containerPosition;

            if (mLastContainerPositionVisited > mMaxContainerPositionReached)
                mMaxContainerPositionReached = mLastContainerPositionVisited;
        }

        if (mFormBuilderModel.getContainer().get(containerPosition).getTitle().equalsIgnoreCase("Health Questions")) {

            fragment = new MedicalQuestionaireFragment();
            Bundle arguments = new Bundle();
            arguments.putInt("ContainerKey", containerPosition);
            arguments.putLong("ApplicationId", applicationId);
            arguments.putBoolean("isApplicationFinalized", isApplicationFinalized);
            // The fragment receives the previous page name as it was before this visit. The name
            // is updated only after the commit, so it takes effect on the next visit.
            arguments.putString("PREVIOUS_PAGE", mPreviousPageName);
            fragment.setArguments(arguments);
            // The questionnaire is committed under DynamicFormFragment.TAG, the same tag the
            // generic form uses. A lookup by that tag can therefore return either fragment.
            commitFormFrag(fragment, DynamicFormFragment.TAG);

            if (FormKey.equalsIgnoreCase("CC")) {
                mPreviousPageName = "and|canerCare|medical details";
            }

        } else {
            fragment = new DynamicFormFragment();
            Bundle b1 = new Bundle();
            b1.putString("form_key", getFormKey());
            b1.putInt("ContainerKey", containerPosition);
            b1.putInt("TotalContainerKey", mFormBuilderModel.getContainer().size());
            fragment.setArguments(b1);

            commitFormFrag(fragment, DynamicFormFragment.TAG);
        }

    }


}
