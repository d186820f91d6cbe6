package com.ralnovel.activities.activities;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;
import com.appsflyer.AppsFlyerLib;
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
import com.ralnovel.activities.formbuilder.models.Control;
import com.ralnovel.activities.formbuilder.models.ControlDatum;
import com.ralnovel.activities.formbuilder.models.ControlDependency;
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
import com.ralnovel.activities.managers.productManager.C2I_PolicyPersonalDetailsManager;
import com.ralnovel.activities.managers.productManager.C2p3dLeadUserModelManager;
import com.ralnovel.activities.managers.productManager.CancerCarePolicyDetailsManager;
import com.ralnovel.activities.utils.Constants;
import com.ralnovel.activities.utils.Logger;
import com.ralnovel.activities.utils.SharedPreferenceUtils;
import com.ralnovel.activities.utils.Utilities;

import de.greenrobot.event.EventBus;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Stack;

import javax.annotation.Nonnull;

import org.jetbrains.annotations.NotNull;

/**
 * Hosts the form journey for one application: containers of the form model, document screens and
 * product-specific summary screens. It acts as the callback target for every listed fragment. The
 * keys and the application id are static, so they are shared by every instance and survive between
 * launches.
 */
public class FormGenerationActivity extends HdfcBaseActivity
        implements CustomProgressBar.OnProgressLabelInteractionListener,
        DocumentSubTypesView.DocSubTypeInteractionListener, EvaultClickInterface,
        DocumentTypeInterface, DocumentTypesView.DocumentTypeViewInteractionListener,
        MedicalQuestionsFragment.OnFragmentInteraction,
        NomineeDetailsFragmentC2P3D.OnFragmentInteractionListener,
        C2PPAccountDetailsFragment.OnFragmentInteractionListener,
        C2p3dPaymentSummaryFragment.OnFragmentInteractionListener,
        ComboMedicalQuestionFragment.OnFragmentInteraction,
        DynamicFormFragment.OnFragmentInteraction,
        DynamicFormFragmentViewMode.OnFragmentInteraction,
        EVaultDocumentListFragment.OnFragmentInteractionListener,
        C2R_ConfirmProposalFirstFragment.OnFragmentInteractionListener,
        C2R_ConfirmProposalSecondFragment.OnFragmentInteractionListener,
        NomieeDetailsFragment.OnFragmentInteractionListener,
        CancerCarePaymentConfirmationFragment.OnFragmentInteractionListener,
        MedicalQuestionaireFragment.OnFragmentInteraction, EasyHealthPlanSummaryFragment.OnFragmentInteractionListener,
        ViewDocumentFragment.OnFragmentInteractionListener, ProposalFormFragment.OnFragmentInteractionListener,
        ReviewClassificationFragment.OnFragmentInteractionListener {

    /**
     * Set only in onCreate, and only when the intent carries "ApplicationId". Otherwise it keeps
     * the value from an earlier launch. Other code reads it directly as
     * FormGenerationActivity.applicationId.
     */
    public static Long applicationId;
    public static class ChangeLaRelationWithProposerList {

        String changeList;

        public ChangeLaRelationWithProposerList(String changeList) {
            this.changeList = changeList;
        }

        public String getChangeList() {
            return changeList;
        }
    }

    private Integer mContainerPosition=0;
    private HashMap<Long,FormElementController> mformElementControllersMap ;
    /**
     * Stays "C2PP" until onCreate replaces it with the FORM_TYPE extra. Every persisted key below
     * is prefixed with applicationId plus this value.
     */
    private static String FormKey = "C2PP";
    private static final String TAG;
    private String mPreviousPageName;
    private static String NomineeKey = "Nominee";
    private static String ValueKey ;
    private static String MandatoryKey = "MandatoryMap";
    private static String VisibilityKey;
    private static String ContainerPositionKey = "ContainerPositionKey";
    private static String MaxContainerPositionKey = "MaxContainerPositionKey";
    private static String finalQuestionAnsweredKey ;
    private static String documentsKey  ;
    private static String isDocumentSectionCompleteKey ;
    private boolean shortJourney,comboShortJouney;

    private HashMap<Long,ControlDependency> mFormElementDependencyMap;
    private HashMap<Long, Boolean> mFormElementDepenencyValidationMap;


    @Bind(R.id.progressIndicator)
    CustomProgressBar progressBar;

    private FormBuilderModel.ProductForm mFormBuilderModel;
    private boolean progressBarClicked;

    private DocumentSubTypesView documentSubTypesView;

    private ControlValueMap mControlValueMap;

    private Boolean inReviewMode = false;
    private Boolean isApplicationFinalized = false;
    /**
     * Container positions pushed by onDynamicFormCall. Back steps through them while more than one
     * remains, and the history is cleared when leaving the containers.
     */
    private Stack<Integer> fragBackStack = new Stack<>();
    private boolean isResumeFlow = false;

    @Override
    public void onBackPressed(){
        FragmentManager childFragmentManager = getSupportFragmentManager();
        // The name of the top back-stack entry is used as a fragment tag. Entries added with a
        // null name, as in onConfirmProposalSecondFragmentCall, skip this lookup.
        if(childFragmentManager.getBackStackEntryCount() > 0) {
            String fragName = childFragmentManager.getBackStackEntryAt(childFragmentManager.getBackStackEntryCount() - 1).getName();
            if (!TextUtils.isEmpty(fragName)) {
                Fragment fragment = childFragmentManager.findFragmentByTag(fragName);
                if (fragment != null && (fragment instanceof DocumentSubTypesView || fragment instanceof EVaultDocumentListFragment||fragment instanceof ViewDocumentFragment)) {
                    super.onBackPressed();
                    return;
                }else if (fragment != null && fragment instanceof DocumentTypesView && !inReviewMode) {
                    FragmentManager fragmentManager1 = getSupportFragmentManager();
                    // Outside review mode this pop does not return, so the logic below also runs.
                    // popBackStack is asynchronous, so the entry counts read below still include
                    // the entry being popped.
                    fragmentManager1.popBackStack();
                }else if(fragment != null && fragment instanceof DocumentTypesView && inReviewMode){
                    FragmentManager fragmentManager1 = getSupportFragmentManager();
                    fragmentManager1.popBackStack();
                    return;
                }
            }
        }
        if (inReviewMode) {
            FragmentManager fragmentManager = getSupportFragmentManager();
            Fragment dynamicForm = fragmentManager.findFragmentByTag(DynamicFormFragment.TAG);
            Fragment docTypesview = fragmentManager.findFragmentByTag("DocTypeView");
            // In review mode, screens stacked above the first two entries are unwound one per
            // press before review mode is left.
            if(getSupportFragmentManager().getBackStackEntryCount()>2) {
                getSupportFragmentManager().popBackStack();
                return;
            }
            inReviewMode =false;
            if(FormKey.equalsIgnoreCase("C2P3DP")){
                // C2P3DP with no container history goes back to the proposal form. It reuses the
                // existing instance if one is tagged, else builds a new one.
                if(fragBackStack.size()==0){
                    Fragment proposalformFragment = fragmentManager.findFragmentByTag(ProposalFormFragment.TAG);
                    if(proposalformFragment!=null){
                        fragmentManager.beginTransaction().replace(R.id.product_main_frame, proposalformFragment, ProposalFormFragment.TAG).commit();
                        return;
                    }else {
                        ProposalFormFragment proposalFormFragment = new ProposalFormFragment();
                        Bundle bundle = new Bundle();
                        bundle.putLong("ApplicationId", applicationId);
                        bundle.putString("form_key", getFormKey());
                        proposalFormFragment.setArguments(bundle);
                        fragmentManager.beginTransaction().addToBackStack(ProposalFormFragment.TAG).replace(R.id.product_main_frame, proposalFormFragment, ProposalFormFragment.TAG).commit();
                        return;
                    }
                }
            }
            if(dynamicForm!=null){
                dynamicForm.onDestroyView();
                fragmentManager.beginTransaction().remove(dynamicForm).commit();
            }
            if(docTypesview!=null){
                docTypesview.onDestroyView();
                fragmentManager.beginTransaction().remove(docTypesview).commit();
            }

            getSupportFragmentManager().popBackStack();
            // Leaving review resumes at the last container. If the demat section is disabled and
            // the last container is "Demat Details", the one before it is used, e.g. 6 containers
            // gives position 4. Only one step back is taken.
            mContainerPosition = mFormBuilderModel.getContainer().size() - 1;
            if(setDematSectionDisabled() && mFormBuilderModel.getContainer().get(mContainerPosition).getTitle().equalsIgnoreCase("Demat Details")){
                mContainerPosition--;
            }
            commitFormFragment(mContainerPosition);

        }else {
            FragmentManager fragmentManager = getSupportFragmentManager();
            // With two or more visited containers, back returns to the previous container instead
            // of leaving the form.
            if (fragBackStack.size() > 1) {
                commitPrevContainer();
                return;
            }

            Fragment fragment = fragmentManager.findFragmentByTag(DynamicFormFragment.TAG);
            Fragment mceFragment = fragmentManager.findFragmentByTag(MedicalQuestionsFragment.Companion.getTAG());
            Fragment nomineeDetailsFragment = fragmentManager.findFragmentByTag("NomineeDetailsFragment");
            Fragment docTypesview = fragmentManager.findFragmentByTag("DocTypeView");
            Fragment proposalFormFragment = fragmentManager.findFragmentByTag(ProposalFormFragment.TAG);
            // Cleared before any of the exits below, so a later return to the containers starts a
            // fresh history.
            fragBackStack.clear();
            if(fragment!=null||mceFragment!=null||nomineeDetailsFragment!=null||docTypesview!=null){
                if (FormKey.equals("C2P3DP")) {
                    if (fragment != null)
                        getSupportFragmentManager().beginTransaction().remove(fragment).commit();
                    if (mceFragment != null){
                        getSupportFragmentManager().beginTransaction().remove(mceFragment).commit();
                    }
                    if (nomineeDetailsFragment != null){
                        getSupportFragmentManager().beginTransaction().remove(nomineeDetailsFragment).commit();
                    }
                    if (docTypesview != null){
                        docTypesview.onDestroyView();
                        getSupportFragmentManager().beginTransaction().remove(docTypesview).commit();
                    }

                    Fragment _proposalformFragment = getSupportFragmentManager().findFragmentByTag(ProposalFormFragment.TAG);
                    // Reached from the progress bar: rebuild the proposal form positioned at the
                    // classification group of the current container.
                    if (progressBarClicked) {
                        if (proposalFormFragment != null)
                            getSupportFragmentManager().beginTransaction().remove(proposalFormFragment).commit();
                        String classification = "";
                        int currentContainerPosition = -1;
                        String containerTitle = mFormBuilderModel.getContainer().get(mContainerPosition).getTitle();
                        // Counts classification groups up to the container whose title matches the
                        // current one. A new group starts whenever the classification differs from
                        // the previous container's. For classifications A, A, B, B with the
                        // current container at index 3, the result is 1. If no title matches, the
                        // result is the index of the last group.
                        for (int i = 0; i < mFormBuilderModel.getContainer().size(); i++) {
                            if (!mFormBuilderModel.getContainer().get(i).getClassification().equalsIgnoreCase(classification)) {
                                classification = mFormBuilderModel.getContainer().get(i).getClassification();
                                currentContainerPosition ++;
                            }
                            if (!TextUtils.isEmpty(containerTitle) && !TextUtils.isEmpty(mFormBuilderModel.getContainer().get(i).getTitle()) && containerTitle.equalsIgnoreCase(mFormBuilderModel.getContainer().get(i).getTitle())) {
                                break;
                            }
                        }

                        // The count does not drop while this loop runs because pops are
                        // asynchronous. One pop is queued per entry present when the loop starts.
                        for (int i = 0; i < getSupportFragmentManager().getBackStackEntryCount(); ++i) {
                            getSupportFragmentManager().popBackStack();
                        }

                        ProposalFormFragment proposalFormFragment1 = new ProposalFormFragment();

                        Bundle bundle = new Bundle();
                        bundle.putLong("ApplicationId", applicationId);
                        bundle.putString("form_key", getFormKey());
                        bundle.putInt("current_container", currentContainerPosition);
                        proposalFormFragment1.setArguments(bundle);
                        getSupportFragmentManager().beginTransaction().addToBackStack(ProposalFormFragment.TAG).replace(R.id.product_main_frame, proposalFormFragment1, ProposalFormFragment.TAG).commit();
                        return;
                    } else {
                        // Not from the progress bar: re-show the retained proposal form as it was.
                        getSupportFragmentManager().beginTransaction().replace(R.id.product_main_frame, _proposalformFragment, ProposalFormFragment.TAG).commit();
                        return;
                    }
                } else {
                    // Products other than C2P3DP always return to a new proposal form with no
                    // container index.
                    getSupportFragmentManager().beginTransaction().remove(fragment).commit();
                    ProposalFormFragment proposalFormFragment1 = new ProposalFormFragment();
                    Bundle bundle = new Bundle();
                    bundle.putLong("ApplicationId", applicationId);
                    bundle.putString("form_key", getFormKey());
                    proposalFormFragment1.setArguments(bundle);
                    getSupportFragmentManager().beginTransaction().addToBackStack(ProposalFormFragment.TAG).replace(R.id.product_main_frame, proposalFormFragment1, ProposalFormFragment.TAG).commit();
                    return;
                }

            }else{
                // No form screen is showing, so back closes the activity.
                finish();
                return;
            }
        }
    }

    @Override
    public void onConfirmProposalSecondFragmentCall(long applicationId, String formKey) {
        Fragment fragment;
        Bundle bundle = new Bundle();
        bundle.putLong("ApplicationId", applicationId);
        FragmentTransaction fragmentTransaction;
        String mtag;
        // EAHT and C2I go to the plan summary, which also needs FORM_TYPE. Every other form key
        // goes to the second confirm-proposal screen.
        if(formKey.equalsIgnoreCase("EAHT") || formKey.equalsIgnoreCase("C2I")){
            fragment = new EasyHealthPlanSummaryFragment();
            bundle.putString("FORM_TYPE",formKey);
            fragment.setArguments(bundle);
            fragmentTransaction = getSupportFragmentManager().beginTransaction()
                    .addToBackStack(null);
            mtag = EasyHealthPlanSummaryFragment.TAG;
        } else {
            fragment = new C2R_ConfirmProposalSecondFragment();
            fragment.setArguments(bundle);
            fragmentTransaction = getSupportFragmentManager().beginTransaction()
                    .addToBackStack(null);
            mtag = C2R_ConfirmProposalSecondFragment.TAG;
        }

        fragmentTransaction.replace(R.id.product_main_frame, fragment, mtag).commit();


    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppsFlyerLib.getInstance().sendDeepLinkData(this);
        ButterKnife.bind(this);
        showBackInToolBar(true);
        Logger.d("control_changed","form generation called");
        if (getIntent().getExtras() != null && getIntent().getExtras().containsKey("ApplicationId")) {
            // Falls back to 0 only if the extra is present but not a long.
            applicationId = getIntent().getLongExtra("ApplicationId", 0L);
            FormKey = getIntent().getStringExtra("FORM_TYPE");
            // Persisted keys are scoped per application and form. For example, id 42 with form C2I
            // gives "42C2I" and "42C2IVisibilityMapKey".
            ValueKey = applicationId + FormKey;
            VisibilityKey = applicationId + FormKey +"VisibilityMapKey";
            MandatoryKey = applicationId + FormKey +"MandatoryMapKey";
            NomineeKey = applicationId + FormKey +"Nominee";
            ContainerPositionKey = applicationId + FormKey+"ContainerKey";
            MaxContainerPositionKey = applicationId + FormKey+"MaxContainerKey";
            finalQuestionAnsweredKey = applicationId + FormKey+"finalQuestionAnsweredKey";
            documentsKey = applicationId + FormKey + Constants.DocumentsKey;
            isDocumentSectionCompleteKey = applicationId+FormKey+"isDocumentSectionComplete";
            isResumeFlow = getIntent().getBooleanExtra("is_resume_flow",false);
            mPreviousPageName = getIntent().getStringExtra("PREVIOUS_PAGE");
        }

        mformElementControllersMap = new HashMap<>();
        mFormElementDependencyMap = new HashMap<>();
        mFormElementDepenencyValidationMap = new HashMap<>();

        Utilities.initCache(this);

        initApiCall();
        initIsApplicationFinalized();
        checkControlValueMap();
        // set short journey flags
        if(SharedPreferenceUtils.getInstance(this).getIsShortJourney().equalsIgnoreCase("Y")){
            shortJourney =  true;
        }
        if(SharedPreferenceUtils.getInstance(this).getIsComboShortJourney().equalsIgnoreCase("Y")){
            comboShortJouney = true;
        }
        // The progress indicator is shown only for C2P3DP forms.
        if(FormKey.equalsIgnoreCase("C2P3DP")){
            progressBar.setVisibility(View.VISIBLE);
        }else{
           progressBar.setVisibility(View.GONE);
        }
        super.hideKeyboardOnDrawerOpen(drawerLayout);
    }


    @Override
    protected void onDestroy() {
        Logger.d(TAG, "onDestroy");
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }



    @Override
    public void onDynamicFormCall(int containerPosition) {
        // The position is recorded and pushed before the fragment is committed, so back navigation
        // and the relation lookup see the new container. The application is then queued as
        // incomplete with the current state.
        mContainerPosition = containerPosition;
        fragBackStack.push(containerPosition);
        commitFormFragment(containerPosition);
        com.ralnovel.activities.formbuilder.Utilities.addIncompleteApplicationToQueue(this, isApplicationFinalized,FormKey, applicationId, mFormBuilderModel, mControlValueMap, setDematSectionDisabled(), shortJourney, comboShortJouney);
    }




    @Override
    public void onEditClick(int containerPosition) {
        // Unlike onDynamicFormCall, this neither updates mContainerPosition nor pushes onto
        // fragBackStack. Back therefore follows the earlier history.
        commitFormFragment(containerPosition);
    }

    @Override
    public void onEvaultUpload(@NotNull String modeType, @NotNull String quoteNumber) {

        String fragTag = "EVaultDocumentListFragment";
        commitFormFrag(EVaultDocumentListFragment.newInstance(modeType,quoteNumber),fragTag);
    }

    @Override
    public void onDocumentTypeClick(@NotNull DocumentsDataModel docSubTypes, @Nonnull ArrayList<DocumentsDataModel> documentTypeData, String quoteId) {

        boolean _is_combo = C2p3dLeadUserModelManager.load(this, FormGenerationActivity.applicationId).getIsComboSelected();
        documentSubTypesView = new DocumentSubTypesView();
        Bundle bundle = new Bundle();
        bundle.putString("PRODUCT_CODE", FormKey);
        bundle.putLong("ApplicationId", applicationId);
        bundle.putString("quoteId", quoteId);
        bundle.putParcelable("DOCUMENTTYPEDATA", docSubTypes);
        bundle.putParcelableArrayList("DOCUMENTDATA", documentTypeData);
        bundle.putBoolean("_isCombo", _is_combo);
        documentSubTypesView.setArguments(bundle);
        commitFormFrag(documentSubTypesView, "DocumentSubTypesView");
    }

    // Rebuilds the options of the relationship control from the current form state
    public void onEvent(ChangeLaRelationWithProposerList event) {
        Long relationControlId = 20006L;
        ArrayList relationList = new ArrayList<>();
        if (relationControlId != null) {
            if (getFormKey() != null && getFormKey().equalsIgnoreCase("C2I")) {
                String planFor = C2I_PolicyPersonalDetailsManager.load(this, applicationId).getPlanFor();
                // C2I lookup in the first section of the current container. First the relation
                // control's option matching the value of control 20007 is found, then its child
                // matching planFor, and that child's children become the list. The first match at
                // any level ends the whole search. With no match the list stays empty.
                searchLoop:
                for (Control control : mFormBuilderModel.getContainer().get(mContainerPosition).getSections().get(0).getControls()) {
                    if (control.getControlId().compareTo(relationControlId) == 0) {
                        for (ControlDatum datum : control.getControlData()) {
                            if (datum.getName().equalsIgnoreCase(mformElementControllersMap.get(20007L).getControllerValue())) {
                                for (ControlDatum child : datum.getChildren()) {
                                    if (child.getName().equalsIgnoreCase(planFor)) {
                                        relationList = child.getChildren();
                                        break searchLoop;
                                    }
                                }
                                break searchLoop;
                            }
                        }
                        break searchLoop;
                    }
                }
            } else if (getFormKey() != null && ("CC".equalsIgnoreCase(getFormKey()) || "EAHT".equalsIgnoreCase(getFormKey()))) {
                for (Control control : mFormBuilderModel.getContainer().get(mContainerPosition).getSections().get(0).getControls()) {
                    if (control.getControlId().compareTo(relationControlId) == 0) {
                        for (ControlDatum datum : control.getControlData()) {
                            if (datum.getName().equalsIgnoreCase(mformElementControllersMap.get(7L).getControllerValue())) {
                                // A copy, so removing an entry below does not alter the form
                                // model's own option list.
                                relationList = new ArrayList<>(datum.getChildren());
                                break;
                            }
                        }
                        break;
                    }
                }
                // A life assured under 18 by date of birth gets a fixed list chosen by the value
                // of control 7. This replaces the list found above.
                if (Utilities.calculateAge(CancerCarePolicyDetailsManager.load(this, applicationId.longValue()).getDateOfBirth()) < 18) {
                    if (mformElementControllersMap.get(7L).getControllerValue().equalsIgnoreCase("Male")) {
                        relationList = Constants.MALE_LA_RELATIONSHIP_LIST_WITH_AGE_LESS_THAN_18;
                    } else {
                        relationList = Constants.FEMALE_LA_RELATIONSHIP_LIST_WITH_AGE_LESS_THAN_18;
                    }
                } else if (mformElementControllersMap.get(20007L).getControllerValue().equalsIgnoreCase(mformElementControllersMap.get(7L).getControllerValue())) {
                    // When controls 20007 and 7 hold the same value, the last option of the copied
                    // list is dropped.
                    relationList.remove(relationList.size() - 1);
                }
            } else if (mformElementControllersMap.get(20007L).getControllerValue().equalsIgnoreCase(mformElementControllersMap.get(7L).getControllerValue())) {
                if (mformElementControllersMap.get(7L).getControllerValue().equalsIgnoreCase("Male")) {
                    relationList = Constants.MALE_LA_RELATIONSHIP_LIST_WITHOUT_HUSBAND;
                } else {
                    relationList = Constants.FEMALE_LA_RELATIONSHIP_LIST_WITHOUT_WIFE;
                }
            } else if (mformElementControllersMap.get(7L).getControllerValue().equalsIgnoreCase("Male")) {
                relationList = Constants.MALE_LA_RELATIONSHIP_LIST_WITH_HUSBAND;
            } else {
                relationList = Constants.FEMALE_LA_RELATIONSHIP_LIST_WITH_WIFE;
            }
        }
        if (relationList != null) {
            // The relation control is re-enabled and its options replaced on every event. Whatever
            // value it showed before is not consulted.
            mformElementControllersMap.get(relationControlId).setEnable(true);
            mformElementControllersMap.get(relationControlId).setOptions(relationList);
        }
    }




}
