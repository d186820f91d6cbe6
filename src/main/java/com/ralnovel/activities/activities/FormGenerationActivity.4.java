package com.ralnovel.activities.activities;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;

import butterknife.Bind;
import com.anupcowkur.reservoir.Reservoir;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.ralnovel.activities.R;
import com.ralnovel.activities.api.HdfcApiClient;
import com.ralnovel.activities.c2pp3d.ui.customComponents.customProgressBar.CustomProgressBar;
import com.ralnovel.activities.c2pp3d.ui.customComponents.customProgressBar.CustomProgressModel;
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
import com.ralnovel.activities.managers.StateCityDetailsManager;
import com.ralnovel.activities.managers.productManager.C2I_PolicyPersonalDetailsManager;
import com.ralnovel.activities.managers.productManager.C2R_PolicyPersonalDetailsManager;
import com.ralnovel.activities.managers.productManager.C2p3dLeadUserModelManager;
import com.ralnovel.activities.managers.productManager.CancerCarePolicyDetailsManager;
import com.ralnovel.activities.managers.productManager.EHP_PlanDetailsManager;
import com.ralnovel.activities.managers.productManager.PersonalPolicyDetailsManager;
import com.ralnovel.activities.utils.DialogUtils;
import com.ralnovel.activities.utils.Logger;
import com.ralnovel.activities.utils.Utilities;
import com.ralnovel.activities.utils.interfaces.ProceedToRetry;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Stack;

public class FormGenerationActivity extends HdfcBaseActivity implements
        CustomProgressBar.OnProgressLabelInteractionListener,
        DocumentSubTypesView.DocSubTypeInteractionListener,
        EvaultClickInterface,
        DocumentTypeInterface,
        DocumentTypesView.DocumentTypeViewInteractionListener,
        MedicalQuestionsFragment.OnFragmentInteraction,
        NomineeDetailsFragmentC2P3D.OnFragmentInteractionListener,
        C2PPAccountDetailsFragment.OnFragmentInteractionListener,
        C2p3dPaymentSummaryFragment.OnFragmentInteractionListener ,
        ComboMedicalQuestionFragment.OnFragmentInteraction ,
        DynamicFormFragment.OnFragmentInteraction,
        DynamicFormFragmentViewMode.OnFragmentInteraction,
        EVaultDocumentListFragment.OnFragmentInteractionListener,
        C2R_ConfirmProposalFirstFragment.OnFragmentInteractionListener,
        C2R_ConfirmProposalSecondFragment.OnFragmentInteractionListener,
        NomieeDetailsFragment.OnFragmentInteractionListener ,
        CancerCarePaymentConfirmationFragment.OnFragmentInteractionListener,
        MedicalQuestionaireFragment.OnFragmentInteraction,
        EasyHealthPlanSummaryFragment.OnFragmentInteractionListener,
        ViewDocumentFragment.OnFragmentInteractionListener,
        ProposalFormFragment.OnFragmentInteractionListener,
        ReviewClassificationFragment.OnFragmentInteractionListener
{

    private static final String TAG;

    private Integer mContainerPosition = 0;

    private FormBuilderModel.ProductForm mFormBuilderModel;

    private static String FormKey = "C2PP";

    private ControlValueMap mControlValueMap;

    private HashMap<Long,FormElementController> mformElementControllersMap;

    private Boolean inReviewMode= false ;
    private Boolean finalQuestionAnswered = false;

    /**
     * The container to resume at. It is updated only outside review mode, or by final validation.
     */
    private Integer mLastContainerPositionVisited = 0;

    private Integer mMaxContainerPositionReached = 0;

    /**
     * Container positions in the order they were shown, top first. Skipped containers are never
     * pushed.
     */
    private Stack<Integer> fragBackStack = new Stack<>();

    public static Long applicationId;

    private HashMap<String ,Object >map = new HashMap<>();
    private boolean isResumeFlow = false;


    ProceedToRetry proceedToRetryCallback = new ProceedToRetry() {
        @Override
        public void onCancel() {
            Logger.d(TAG,"onCancel");
        }

        @Override
        public void onRetry() {
           // Re-runs the whole submission, including the network check and the formJson null
           // check.
           initFormSubmissionApi();
        }
    };

    private void commitFormFragmentEH(Integer fragmentPosition) {

        /**
         * If Form Is in Review Mode no need to forward values here.
         */

        if (!inReviewMode) {
            // Review mode shows containers without moving the resume markers. The maximum only
            // ever grows here.
            mLastContainerPositionVisited = fragmentPosition;

            if (mLastContainerPositionVisited > mMaxContainerPositionReached) {
                mMaxContainerPositionReached = mLastContainerPositionVisited;
            }
        }

        DynamicFormFragment dynamicFormFragment = new DynamicFormFragment();
        Bundle bundle = new Bundle();
        bundle.putString("form_key", getFormKey());
        bundle.putInt("ContainerKey", fragmentPosition);
        // The fragment gets its index and the total container count so it can tell where it sits
        // in the form.
        bundle.putInt("TotalContainerKey", mFormBuilderModel.getContainer().size());
        dynamicFormFragment.setArguments(bundle);

        commitFormFrag(dynamicFormFragment, DynamicFormFragment.TAG);
    }

    private void commitPrevContainer() {

        // Discards the current position and shows the one below it. The stack needs at least two
        // entries here, or Stack throws EmptyStackException.
        fragBackStack.pop();
        mContainerPosition = fragBackStack.peek();
        commitFormFragment(fragBackStack.peek());

    }

    private void commitNextContainer() {

        setDematSectionDisabled();

        if (FormKey.equalsIgnoreCase("C2PP") && !PersonalPolicyDetailsManager.load(this,applicationId).getIs_cc_added()) {
            // Requires controller 12 to be present in the map. With "no", moving from position 1
            // lands on 3 instead of 2.
            if (mformElementControllersMap.get((long)12).getControllerValue().equalsIgnoreCase("no") && mContainerPosition + 1 == 2) {
                // Skip the next container when "no" is selected
                mContainerPosition = mContainerPosition + 2;
            } else {
                mContainerPosition = mContainerPosition + 1;
            }
            commitFormFragment(mContainerPosition);
        } else if (FormKey.equalsIgnoreCase("C2PP") && PersonalPolicyDetailsManager.load(this,applicationId).getIs_cc_added()) {
            // When CC is added, the container that "no" skips sits one place later. Moving from
            // position 2 with "no" lands on 4 instead of 3.
            if (mformElementControllersMap.get((long)12).getControllerValue().equalsIgnoreCase("no") && mContainerPosition + 1 == 3) {
                // Skip the next container when "no" is selected
                mContainerPosition = mContainerPosition + 2;
            } else {
                mContainerPosition = mContainerPosition + 1;
            }
            commitFormFragment(mContainerPosition);
        }

        else if (FormKey.equalsIgnoreCase("C2I")) {

            if (mformElementControllersMap.get((long) 12).getControllerValue().equalsIgnoreCase("no") && mContainerPosition + 1 == 2) {
                // Skip the next container when "no" is selected

                mContainerPosition = mContainerPosition + 2;
                commitFormFragment(mContainerPosition);

            } else if (setDematSectionDisabled() && mFormBuilderModel.getContainer().get(mContainerPosition + 1).getTitle().equalsIgnoreCase("Demat Details")) {

                // If Demat Details is not at position 2, the form ends here: data is saved and the
                // review screen opens instead of another container.
                if (mContainerPosition + 1 != 2) {

                     if (mFormBuilderModel.getContainer().get(mContainerPosition + 1).getTitle().equalsIgnoreCase("Demat Details")) {

                        // Demat section is disabled: go straight to review
                        finalQuestionAnswered =true;
                        saveFormData(mContainerPosition,this);
                        commitReviewFormFrag();

                    }

                } else {

                    // If Demat Details is at position 2, it is skipped by jumping two places.
                    mContainerPosition = mContainerPosition + 2;
                    commitFormFragment(mContainerPosition);

                }


            } else {

                mContainerPosition = mContainerPosition + 1;
                commitFormFragment(mContainerPosition);

            }
        }

        else if (FormKey.equalsIgnoreCase("C2R")) {

            if (mformElementControllersMap.get((long)12).getControllerValue().equalsIgnoreCase("no") && mContainerPosition + 1 == 2) {
                // Skip the next container when "no" is selected

                mContainerPosition = mContainerPosition+2;
                commitFormFragment(mContainerPosition);

            } else if (setDematSectionDisabled() && mFormBuilderModel.getContainer().get(mContainerPosition + 1).getTitle().equalsIgnoreCase("Demat Details")) {

                // Skip the disabled Demat Details container

                mContainerPosition = mContainerPosition + 2;
                commitFormFragment(mContainerPosition);

            } else {

                mContainerPosition = mContainerPosition + 1;
                commitFormFragment(mContainerPosition);

            }
        } else {
            mContainerPosition = mContainerPosition + 1;
            commitFormFragment(mContainerPosition);
        }

        // Pushed after the position changes, so the stack records the containers actually shown.
        // commitPrevContainer depends on this order.
        fragBackStack.push(mContainerPosition);

    }

    private void commitProposalFormFrag() {

        // A non-empty result names a container that failed validation. An empty result means every
        // container passed.
        String invalidContainerTitle = onFinalValidation();
        boolean allContainersValid;

        if (!invalidContainerTitle.isEmpty()) {
            // Resume from the first container that failed validation
            finalQuestionAnswered = false;
            // Both markers are set back to the failing container so that progress and the resume
            // point start there.
            mLastContainerPositionVisited = mFormBuilderModel.getPositionByContainerTitle(invalidContainerTitle);
            mMaxContainerPositionReached = mLastContainerPositionVisited;
            allContainersValid = false;
        } else {
            finalQuestionAnswered = true;
            // The last valid index, for example 7 when there are 8 containers.
            mLastContainerPositionVisited = mFormBuilderModel.getContainer().size() - 1;
            mMaxContainerPositionReached = mLastContainerPositionVisited;
            allContainersValid = true;
        }

        if (FormKey.equalsIgnoreCase("C2P3DP") && !inReviewMode) {
            // Once the last container is reached and documents are done, progress moves one step
            // past it to count the document step.
            if (mLastContainerPositionVisited >= mFormBuilderModel.getContainer().size() - 1 && isDocumentsectionDone) {
                progressBar.changeFormProgress(mLastContainerPositionVisited + 1);
            } else {
                progressBar.changeFormProgress(mLastContainerPositionVisited);
            }
        }

        Fragment proposalFormFragment = new ProposalFormFragment();
        Bundle bundle = new Bundle();
        bundle.putLong("ApplicationId", applicationId);
        bundle.putString("form_key", getFormKey());
        proposalFormFragment.setArguments(bundle);
        getSupportFragmentManager().beginTransaction().addToBackStack(ProposalFormFragment.TAG)
                .replace(R.id.product_main_frame, proposalFormFragment, ProposalFormFragment.TAG)
                .commit();

        // A fresh form at position 0 with no resume only shows the proposal screen. Otherwise the
        // user is taken to where they left off.
        if (isResumeFlow || mLastContainerPositionVisited > 0) {

            // Rebuild the back stack up to the resumed container
            for (int position = 0; position < mLastContainerPositionVisited + 1; position++) {
                fragBackStack.push(position);
            }

            // Drops the containers that commitNextContainer would have skipped, so Back retraces
            // the same path as Next. The skipped position is 3 when CC is added and 2 otherwise.
            if (FormKey.equalsIgnoreCase("C2PP") && mformElementControllersMap.get((long) 12).getControllerValue().equalsIgnoreCase("no")) {
                if (PersonalPolicyDetailsManager.load(this, applicationId).getIs_cc_added()) {
                    // remove(Integer) removes by value, not by index. Passing a plain int would
                    // call remove(int) and drop whatever sits at that index instead of the skipped
                    // position.
                    fragBackStack.remove(Integer.valueOf(3));
                } else {
                    fragBackStack.remove(Integer.valueOf(2));
                }
            } else if (FormKey.equalsIgnoreCase("C2R")) {
                if (mformElementControllersMap.get((long) 12).getControllerValue().equalsIgnoreCase("no")) {
                    fragBackStack.remove(Integer.valueOf(2));
                }
                if (setDematSectionDisabled()) {
                    // Position 7 is removed whenever setDematSectionDisabled() is true, matching
                    // the forward skip past the Demat Details container.
                    fragBackStack.remove(Integer.valueOf(7));
                }
            } else if (FormKey.equalsIgnoreCase("C2I")) {
                if (mformElementControllersMap.get((long) 12).getControllerValue().equalsIgnoreCase("no")) {
                    fragBackStack.remove(Integer.valueOf(2));
                }
                if (setDematSectionDisabled()) {
                    fragBackStack.remove(Integer.valueOf(7));
                }
            }

            // A fully valid form that has reached the end goes straight to review, and returns so
            // that no container fragment is committed over it.
            if (allContainersValid && mLastContainerPositionVisited >= mFormBuilderModel.getContainer().size() - 1) {
                finalQuestionAnswered = true;
                saveFormData(mContainerPosition, this);
                commitReviewFormFrag();
                return;
            }
            commitFormFragment(mLastContainerPositionVisited);
        }
    }


    private boolean isDocumentsectionDone = false;


    private JsonObject getScpControllerValueCode(String address)
    {

        JsonObject jsonObject = null ;
        JsonParser parser = new JsonParser();
        // Input that is not a JSON object yields an empty object. Note that the string is parsed a
        // second time below.
        if(parser.parse(address).isJsonObject())
        {
            jsonObject = parser.parse(address).getAsJsonObject();

            if(jsonObject.has("state"))
            {
                if(jsonObject.get("state").getAsString()!=null && (!jsonObject.get("state").getAsString().isEmpty()))
                {
                    String state = jsonObject.get("state").getAsString();
                    String stateCode =StateCityDetailsManager.getStateCode(this,state);
                    // State and city names are replaced by codes in place. The city is converted
                    // only when a non-empty state is present, and the lookup uses the state name,
                    // not its code.
                    jsonObject.addProperty("state",stateCode);

                    if(jsonObject.has("city"))
                    {
                        if(jsonObject.get("city").getAsString()!=null && (!jsonObject.get("city").getAsString().isEmpty()))
                        {
                            String city = jsonObject.get("city").getAsString();
                            String cityCode =StateCityDetailsManager.getCityCode(this,state,city);
                            jsonObject.addProperty("city",cityCode);
                        }

                    }

                }

            }
        }
        else
        {

            jsonObject = new JsonObject();
        }

        return  jsonObject;

    }
    public static HashMap<String,String> getStateCityFromJson(Context context,String address , long fragementId)
    {
        JsonObject jsonObject = null ;
        JsonParser parser = new JsonParser();
        JsonElement jsonElement = parser.parse(address);
        HashMap<String ,String > valueList = new HashMap<>();


        // Returns an empty map for input that is not a JSON object. Only keys with non-empty
        // values are added.
        if( jsonElement.isJsonObject())
        {
            jsonObject = parser.parse(address).getAsJsonObject();

            if(jsonObject!=null)
            {
                String state = "";
                if(jsonObject.has("state") && !jsonObject.get("state").isJsonNull())
                {
                    if(!TextUtils.isEmpty(jsonObject.get("state").getAsString())){
                        state = jsonObject.get("state").getAsString();
                        String stateCode =StateCityDetailsManager.getStateCode(context,state);
                        valueList.put("state",stateCode);
                    }
                }

                if(jsonObject.has("city") && !jsonObject.get("city").isJsonNull())
                {
                    if(!TextUtils.isEmpty(jsonObject.get("city").getAsString())){
                        String city = jsonObject.get("city").getAsString();
                        // If there is no state, the city is looked up with an empty state name.
                        String cityCode =StateCityDetailsManager.getCityCode(context,state,city);
                        valueList.put("city",cityCode);
                    }
                }


                if(jsonObject.has("pincode") && !jsonObject.get("pincode").isJsonNull())
                {

                    if(!TextUtils.isEmpty(jsonObject.get("pincode").getAsString())){
                        // The pincode is stored under the key "pin Code", which contains a space,
                        // so callers must read it under that exact key.
                        valueList.put("pin Code",jsonObject.get("pincode").getAsString());
                    }
                }

            }

        }

        return valueList;

    }

    /**
     * Static, so every instance shares one form key. It defaults to "C2PP".
     */
    public static String getFormKey() {
        return FormKey;
    }


    private String determineOccupationType() {

        // Reads field 84 from the value map and field 85 from the controllers. Both entries must
        // exist.
        String professionStatus = mControlValueMap.get((long)84).getValue();
        String selectedOccupation = mformElementControllersMap.get((long)85).getControllerValue();
         String occupationType = "";

        if(!TextUtils.isEmpty(professionStatus)) {
            if (professionStatus.equalsIgnoreCase("Salaried") ) {

                // Only a salaried profession paired with this occupation yields a type.
                if(!TextUtils.isEmpty(selectedOccupation) && selectedOccupation.equalsIgnoreCase("HDFC Life") )
                {
                    occupationType = "HDFC Life";
                    return occupationType;
                }
                else
                {
                    occupationType=  "";
                    return occupationType;
                }

            } else if (professionStatus.equalsIgnoreCase("Student") ) {
                // Returns the stored value, so its case may differ from "Student".
                occupationType = professionStatus ;
                return occupationType;
            } else {
                occupationType = "";
                return occupationType;
            }

        }
        else
        {
            occupationType = "";
            return occupationType;
        }

    }

    private void createProgressModel() {
        LinkedHashMap<String, Integer> progressForms = new LinkedHashMap<>();

        if (mFormBuilderModel != null) {
            List<Container> containers = mFormBuilderModel.getContainer();
            if (containers != null && containers.size() > 0) {
                int progress = 0;
                String containerName = "";
                for (Container container : containers) {
                    // Consecutive containers with the same classification are counted as one
                    // progress group. If a classification comes back after another one, its count
                    // is reset. For example, A, A, B, A gives A=1, B=1, and A keeps its first
                    // position because the map is a LinkedHashMap.
                    if (!TextUtils.isEmpty(containerName) && container.getClassification().equalsIgnoreCase(containerName)) {
                        progress++;
                        progressForms.put(containerName, progress);
                    } else {
                        containerName = container.getClassification();
                        // Containers with an empty classification add no group, but they still end
                        // the current run.
                        if (!TextUtils.isEmpty(containerName)) {
                            progressForms.put(containerName, 1);
                        }
                        progress = 1;
                    }
                }
            }
        }
        List<CustomProgressModel> customProgressModels = new ArrayList<>();
        for (Map.Entry<String,Integer> entry : progressForms.entrySet())
            customProgressModels.add(new CustomProgressModel(entry.getValue(), entry.getKey()));

        /**
         *  Add Payment Details Manually.
         */
        customProgressModels.add(new CustomProgressModel(1,"Payment Details"));
        // Payment Details is always appended as the last group, with one step.
        progressBar.addProgressForms(this,customProgressModels);
    }


    @Bind(R.id.progressIndicator)
    CustomProgressBar progressBar;

    private JsonObject formJson;


    /**
     * This Method creates a copy of the given Document Object.
     * @param selectedDocument
     */

    private DocumentsDataModel createDocumentDataObject(DocumentsDataModel selectedDocument) {

        String name = selectedDocument.getName();
        boolean orOption = selectedDocument.isOrOption();
        String proofFontIcon = selectedDocument.getProofFontIcon();
        DocumentsDataModel documentsDataModel = new DocumentsDataModel(name, proofFontIcon, orOption);
        documentsDataModel.setId(selectedDocument.getId());
        documentsDataModel.setProfessionType(selectedDocument.getProfessionType());
        documentsDataModel.setComparisonIdentifier(selectedDocument.getComparisonIdentifier());
        // A null doc type ID becomes an empty string in the new object.
        documentsDataModel.setDocTypeID(selectedDocument.getDocTypeID() != null ? selectedDocument.getDocTypeID() : "");
        documentsDataModel.setMaxValue(selectedDocument.getMaxValue());
        documentsDataModel.setMinValue(selectedDocument.getMinValue());
        documentsDataModel.setDocuments(selectedDocument.getDocuments());
        return documentsDataModel;
    }


    private void initApiCall() {

        // Loads the form cached in Reservoir under the current form key. Any failure, including a
        // missing entry, leaves mFormBuilderModel null.
        Type productFormType = new TypeToken<FormBuilderModel.ProductForm>() {}.getType();
        FormBuilderModel.ProductForm productForm;
        try {
            productForm = (FormBuilderModel.ProductForm) Reservoir.get(FormKey, productFormType);
        } catch (Exception e) {
            Logger.i(TAG, "no existing form " + e.getMessage());
            productForm = null;
        }
        mFormBuilderModel = productForm;
    }


    private void initFormSubmissionApi() {

        // Nothing is submitted until the form JSON has been built.
        if (formJson == null)
            return;

        if (Utilities.isNetworkAvailable(this)) {

            DialogUtils.displayProgressDialog(this,getString(R.string.submitting_form),false);

            if (FormKey.equalsIgnoreCase("C2PP")) {

                /*
                Submit  C2PP FormData Model
                 */

                String agentCode = PersonalPolicyDetailsManager.loadByRowId(this, applicationId).getAgentCode();
                String sourceCode = PersonalPolicyDetailsManager.loadByRowId(this, applicationId).getSourceCode();
                HdfcApiClient.getInstance(this).submitFormApiC2PP(sourceCode, agentCode, this.formJson, Utilities.getUserToken(this));

            } else if (FormKey.equalsIgnoreCase("C2R")) {

                /*
               Submit  C2R FormData Model
                */

                String agentCode = C2R_PolicyPersonalDetailsManager.loadByRowId(this, applicationId).getAgentCode();
                String sourceCode = C2R_PolicyPersonalDetailsManager.loadByRowId(this, applicationId).getSourceCode();
                HdfcApiClient.getInstance(this).submitFormApiC2R(sourceCode, agentCode, this.formJson, Utilities.getUserToken(this));

            } else if (FormKey.equalsIgnoreCase("CC")) {

                 /*
                  Submit  CC FormData Model
                 */

                String agentCode = CancerCarePolicyDetailsManager.loadByRowId(this, applicationId).getAgentCode();
                String sourceCode = CancerCarePolicyDetailsManager.loadByRowId(this, applicationId).getSourceCode();
                HdfcApiClient.getInstance(this).submitFormApiCC(sourceCode, agentCode, this.formJson, Utilities.getUserToken(this));

            } else if (FormKey.equalsIgnoreCase("C2I")) {

                /*
              Submit  C2I FormData Model
                */

                String agentCode = C2I_PolicyPersonalDetailsManager.loadByRowId(this, applicationId).getAgentCode();
                String sourceCode = C2I_PolicyPersonalDetailsManager.loadByRowId(this, applicationId).getSourceCode();
                HdfcApiClient.getInstance(this).submitFormApiC2I(sourceCode, agentCode, this.formJson, Utilities.getUserToken(this));
            }
            else if (FormKey.equalsIgnoreCase("EAHT")) {

                /*
                Submit  EAHT FormData Model
                */
                String agentCode = EHP_PlanDetailsManager.loadByRowId(this, applicationId).getAgentCode();
                String sourceCode = EHP_PlanDetailsManager.loadByRowId(this, applicationId).getSourceCode();
                HdfcApiClient.getInstance(this).submitFormApiEH(sourceCode, agentCode, this.formJson, Utilities.getUserToken(this));
            }
            else if (FormKey.equalsIgnoreCase("C2P3DP")) {

                /*
                Submit  C2P3DP FormData Model
                */
                String agentCode = C2p3dLeadUserModelManager.loadByRowId(this, applicationId).getAgentCode();
                String sourceCode = C2p3dLeadUserModelManager.loadByRowId(this, applicationId).getSourceCode();
                HdfcApiClient.getInstance(this).submitFormApiC2p3d(sourceCode, agentCode, this.formJson, Utilities.getUserToken(this));
            }

        }
        else
        {
            DialogUtils.cancelProgressDialog();
            // Offline: the progress dialog is closed and a retry dialog is offered. Retrying calls
            // this method again, which checks the network again.
            DialogUtils.retryDialogBox(this, getString(R.string.no_internet),proceedToRetryCallback,false);
        }

    }

}
