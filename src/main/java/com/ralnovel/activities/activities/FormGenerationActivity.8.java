package com.ralnovel.activities.activities;
import android.support.design.widget.TextInputLayout;
import android.widget.FrameLayout;
import android.widget.Toast;
import com.anupcowkur.reservoir.Reservoir;
import com.ralnovel.activities.c2pp3d.model.DocumentHelperModel;
import com.ralnovel.activities.c2pp3d.ui.customComponents.customProgressBar.CustomProgressBar;
import com.ralnovel.activities.c2pp3d.ui.document.documentsubtypes.DocumentSubTypesView;
import com.ralnovel.activities.c2pp3d.ui.document.documentsubtypes.EvaultClickInterface;
import com.ralnovel.activities.c2pp3d.ui.document.documenttypes.DocumentTypeInterface;
import com.ralnovel.activities.c2pp3d.ui.document.documenttypes.DocumentTypesView;
import com.ralnovel.activities.c2pp3d.ui.medicalQuestions.MedicalQuestionsFragment;
import com.ralnovel.activities.c2pp3d.ui.nominee.NomineeDetailsFragmentC2P3D;
import com.ralnovel.activities.formbuilder.FormElementController;
import com.ralnovel.activities.formbuilder.listener.ControllerListener;
import com.ralnovel.activities.formbuilder.listener.ControllerObserver;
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
import com.ralnovel.activities.managers.productManager.C2p3dLeadUserModelManager;
import com.ralnovel.activities.managers.productManager.CancerCarePolicyDetailsManager;
import com.ralnovel.activities.managers.productManager.EHP_PlanDetailsManager;
import com.ralnovel.activities.managers.productManager.PersonalPolicyDetailsManager;
import com.ralnovel.activities.models.FormSubmitModel;
import com.ralnovel.activities.models.RemoveErrorMessage;
import com.ralnovel.activities.models.YearlyIncomeModel;
import com.ralnovel.activities.models.bankBranchDetails.BankBranchDetailsResponseBody;
import com.ralnovel.activities.models.errormodel.ClearEmpDataModel;
import com.ralnovel.activities.models.errormodel.ErrorModel;
import com.ralnovel.activities.models.errormodel.IfscCodeValidationModel;
import com.ralnovel.activities.models.errormodel.UnauthorisedAccessErrorModel;
import com.ralnovel.activities.services.MyFirebaseMessagingService;
import com.ralnovel.activities.utils.DialogUtils;
import com.ralnovel.activities.utils.Logger;
import com.ralnovel.activities.utils.NriValueChangedEvent;
import com.ralnovel.activities.utils.ReverseMap;
import com.ralnovel.activities.utils.Utilities;
import com.ralnovel.activities.utils.interfaces.ProceedToRetry;

import de.greenrobot.event.EventBus;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Hosts the generated proposal form and handles its bus events. Each handler that reads the
 * current screen indexes the container list with mContainerPosition, so it always acts on
 * whichever container is shown.
 */
public class FormGenerationActivity extends HdfcBaseActivity
        implements CustomProgressBar.OnProgressLabelInteractionListener,
        DocumentSubTypesView.DocSubTypeInteractionListener, EvaultClickInterface, DocumentTypeInterface,
        DocumentTypesView.DocumentTypeViewInteractionListener, MedicalQuestionsFragment.OnFragmentInteraction,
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
        MedicalQuestionaireFragment.OnFragmentInteraction,
        EasyHealthPlanSummaryFragment.OnFragmentInteractionListener,
        ViewDocumentFragment.OnFragmentInteractionListener,
        ProposalFormFragment.OnFragmentInteractionListener,
        ReviewClassificationFragment.OnFragmentInteractionListener {

    private static final String TAG;
    /**
     * Static, so the id is shared by every instance of this activity and survives a new instance
     * being created.
     */
    public static Long applicationId;
    private ControllerListener mListener;
    private HashMap<Long, FormElementController> mformElementControllersMap;
    private HashMap<Long, ControlDependency> mFormElementDependencyMap;
    /**
     * Keeps track of current {@link FormElementController} dependencyValidation checking status
     */
    private HashMap<Long, Boolean> mFormElementDepenencyValidationMap;
    /**
     * Index into mFormBuilderModel.getContainer(). It counts positions in the list after unneeded
     * containers are removed, so it must stay within that shorter list.
     */
    private Integer mContainerPosition = 0;

    /**
     * Static and compared case-insensitively throughout, so "c2pp" and "C2PP" take the same
     * branches.
     */
    private static String FormKey = "C2PP";
    private Boolean isApplicationFinalized = false;

    private ControlValueMap mControlValueMap;

    // Key->controlId of Control
    // Value -> mandatory or not decision performed
    private HashMap<Long, Boolean> mControlMandatoryMap;
    private HashMap<Long, Boolean> mControlVisibilityMap;
    private FormBuilderModel.ProductForm mFormBuilderModel;

    // Retries the form submission when the user asks for it from the error dialog
    ProceedToRetry proceedToRetryCallback = new ProceedToRetry() {
        @Override
        public void onCancel() {
            Logger.d(FormGenerationActivity.TAG, "onCancel");
        }

        @Override
        public void onRetry() {
            // Retrying resubmits the whole form, whatever event opened the dialog, including IFSC
            // errors routed through onEvent(String).
            FormGenerationActivity.this.initFormSubmissionApi();
        }
    };

    
    public void onEvent(DocumentHelperModel model) {
        Container container = mFormBuilderModel.getContainer().get(mContainerPosition);
        container.setDocumentData(model.getDocumentData());
    }

    /**
     * Builds controllers for every container first, then drops the containers that do not apply.
     * Progress and the fragment are created only after the list is final.
     */
    public void onEvent(FormBuilderModel.ProductForm formBuilderModel) {

        if (formBuilderModel == null)
            return;
        this.mFormBuilderModel = formBuilderModel;
        List<Container> mNomineeOfNonEmployee = new ArrayList<>();

        // The observer gets the same maps that addControls fills below, so dependency, mandatory
        // and visibility changes act on the registered controllers.
        mListener = new ControllerObserver(mformElementControllersMap, mFormElementDependencyMap, mFormElementDepenencyValidationMap,
                mControlMandatoryMap, mControlVisibilityMap);

        // Holds one container only. If several containers match, the last one found is the one
        // removed.
        Container incomeDetailsFromContainer = null; // questions container to be removed when it is not needed

        // Containers are only marked here. Removing from the list inside this for-each would
        // disturb the iteration, so removal happens after the loop.
        for (Container container :
                formBuilderModel.getContainer()) {



            // For CC and EAHT - it is required to show Nominee details

            if (!container.getTitle().equalsIgnoreCase("Nominee Details")
                    || (FormKey.equalsIgnoreCase("CC") || FormKey.equalsIgnoreCase("EAHT"))) {

                // Controls of containers removed later are still registered in the maps, because
                // registration happens before removal.
                for (Section section : container.getSections()) {

                    com.ralnovel.activities.formbuilder.Utilities.addControls(this, section.getControls(), mListener,
                            mControlMandatoryMap, mformElementControllersMap, isApplicationFinalized, mControlValueMap, applicationId,
                            FormKey, null);

                    if (section.getDependencies() != null)
                        addDependency(section.getDependencies());
                }
            }

            ////// For C2PP, if CC is not chosen, remove it's health questions container here.
            if (FormKey.equalsIgnoreCase("C2PP") &&

                    container.getTitle().equalsIgnoreCase("Health Questions")) {

                //hiding buy both screen if cc not chosen
                if (PersonalPolicyDetailsManager.load(this, applicationId).getIs_cc_added() == false)
                    incomeDetailsFromContainer = container;
            }

            ////// For C2p3d, if isBuyingBoth is false, remove it's Medical questions container.
            if (FormKey.equalsIgnoreCase("C2P3DP") && container.getTitle().equalsIgnoreCase("Medical Details")) {

                //hiding medical questions screen if combo is not selected
                if (C2p3dLeadUserModelManager.load(this, applicationId).getIsComboSelected() != null  // combo selection may not be set.
                        && C2p3dLeadUserModelManager.load(this, applicationId).getIsComboSelected() == false)
                    incomeDetailsFromContainer = container;
            }

            ////// For C2p3d, if isBuyingBoth is false, hide controls 9991 and 9993.
            if (FormKey.equalsIgnoreCase("C2P3DP") && container.getTitle().equalsIgnoreCase("BASIC DETAILS") ) {

                //hiding controls 9991 and 9993 if combo is false
                if (C2p3dLeadUserModelManager.load(this, applicationId).getIsComboSelected() != null
                        && C2p3dLeadUserModelManager.load(this, applicationId).getIsComboSelected() == false) {
                    for (Section section : container.getSections())
                    {
                        for (Control control: section.getControls())
                        {
                            // The L suffix matters. An int literal would box to Integer, and a
                            // Long id never equals an Integer.
                            if (control.getControlId().equals(9991L) || control.getControlId().equals(9993L))
                            {
                                // Also made optional so that a field the user cannot see cannot
                                // block validation.
                                control.setInitialVisibility(false);
                                control.setMandatory(false);
                            }
                        }
                    }
                }
            }

             //for c2i
            if (FormKey.equalsIgnoreCase("C2I")) {
                // For C2I with planFor "myself", the proposer containers (not the CKYC one) are
                // dropped. Otherwise the nominee containers are dropped.
                if (container.getTitle().contains("Proposer") && !container.getTitle().contains("CKYC")) {
                    if (C2I_PolicyPersonalDetailsManager.load(this, applicationId).getPlanFor().equalsIgnoreCase("myself")) {
                        mNomineeOfNonEmployee.add(container);
                    }
                }
                if (container.getTitle().contains("Nominee") && !(C2I_PolicyPersonalDetailsManager.load(this, applicationId).getPlanFor().equalsIgnoreCase("myself"))) {
                    mNomineeOfNonEmployee.add(container);
                }
            }
            if (FormKey.equalsIgnoreCase("CC")) {
                if (container.getTitle().contains("Proposer") && !container.getTitle().contains("CKYC")) {
                    // For CC, the proposer container is dropped only for a self policy with age of
                    // 18 or more. A 17-year-old on a self policy keeps the proposer container and
                    // loses the nominee one.
                    if (CancerCarePolicyDetailsManager.load(this, applicationId).getPolicyforself() && Utilities.calculateAge(CancerCarePolicyDetailsManager.load(this, applicationId.longValue()).getDateOfBirth()) >= 18) {
                        mNomineeOfNonEmployee.add(container);
                    }

                }
                // The nominee container is dropped when the policy is not for self or the age is
                // under 18, which is exactly the reverse of the proposer rule above.
                if (container.getTitle().contains("Nominee") && (!CancerCarePolicyDetailsManager.load(this, applicationId).getPolicyforself()
                        || !CancerCarePolicyDetailsManager.load(this, applicationId).getPolicyforself() || Utilities.calculateAge(CancerCarePolicyDetailsManager.load(this, applicationId.longValue()).getDateOfBirth()) < 18)) {
                    mNomineeOfNonEmployee.add(container);
                }

            }
            if (FormKey.equalsIgnoreCase("EAHT")) {
                if (container.getTitle().contains("Proposer") && !container.getTitle().contains("CKYC")) {
                    // For EAHT, a self policy drops the proposer containers, and any other policy
                    // drops the nominee containers.
                    if (EHP_PlanDetailsManager.load(this,applicationId).getIsPolicyForSelf()) {
                        mNomineeOfNonEmployee.add(container);
                    }
                }
                if(container.getTitle().contains("Nominee") && !(EHP_PlanDetailsManager.load(this, applicationId).getIsPolicyForSelf())) {
                    mNomineeOfNonEmployee.add(container);
                }
            }
        }

        //Removing the questions container when it is not needed.
        if (incomeDetailsFromContainer != null)
            this.mFormBuilderModel.getContainer().remove(incomeDetailsFromContainer);

        /** Removing the proposer or nominee containers that do not apply */
        if (mNomineeOfNonEmployee.size() > 0) {
            // Containers are removed by identity, so each collected container leaves the list
            // once.
            for (Container i : mNomineeOfNonEmployee) {
                this.mFormBuilderModel.getContainer().remove(i);
            }
        }

        //Creating list of progress section
        createProgressModel();

        //cancelling progress dialog
        DialogUtils.cancelProgressDialog();

        commitProposalFormFrag();

    }

    public void onEvent(FormSubmitModel formSubmitModel) {
        DialogUtils.cancelProgressDialog();

        try {
            ReverseMap quoteIdRM = Utilities.getQuoteIdMap();
            // The key is the id followed by the product key. For example, id 42 with "C2PP" gives
            // "42C2PP", and a null id gives "nullC2PP".
            quoteIdRM.add(formSubmitModel.getResponse().getQuoteId(), applicationId + FormKey);
            Reservoir.put("FormQuoteIdKey", quoteIdRM);

            //set the lead number
            com.ralnovel.activities.formbuilder.Utilities.setLeadNumber(formSubmitModel.getResponse().getLeadNumber(), FormKey, getApplicationContext(), applicationId);

            //set the application number
            com.ralnovel.activities.formbuilder.Utilities.setApplicationNumber(formSubmitModel.getResponse().getApplicationNumber(), formSubmitModel.getResponse().getComboApplicationNumber(), FormKey, getApplicationContext(), applicationId);

        } catch (Exception ex) {
            // Failures while storing the quote, lead or application numbers are only logged. They
            // do not stop the payment step below.
            Logger.e(TAG, ex.getMessage());
        }

        paymentActivityCalled(formSubmitModel.getResponse().getQuoteId());

    }

    public static class MicrDataPrefill
    {
        String micrCode;
        public MicrDataPrefill(String micrCode)
        {
            this.micrCode = micrCode;
        }

        public String getMicrCode() {
            return micrCode;
        }
    }

    //IFSC MICR code prefill
    public void onEvent(MicrDataPrefill micrDataPrefill)
    {
        // The branch options use MICR codes as values, so picking a branch puts its MICR code into
        // control 100077.
        mformElementControllersMap.get(100077L).setValue(micrDataPrefill.getMicrCode());
    }

    public void onEvent(RemoveErrorMessage removeErrorMessage) {
        if (removeErrorMessage.getResponse() != null) {
            // The null check stops the Boolean from being unboxed when it is null.
            if (removeErrorMessage.getResponse() == true) {
                // Assumes the view of control 145 is a FrameLayout whose first child is a
                // TextInputLayout. Any other layout makes the cast throw.
                TextInputLayout textInputLayout = (TextInputLayout) ((FrameLayout) mformElementControllersMap.get(145L).getView()).getChildAt(0);
                Utilities.removeErrorMsg(textInputLayout);
            }
        }
    }

    public void onEvent(YearlyIncomeModel yearlyIncomeModel)
    {
        if (yearlyIncomeModel.getResponse())
            prefillProfesionalDetails();
    }

    /*****************************
     ****BANK BRANCH DETAILS*****
     *****************************/
    public void onEvent(BankBranchDetailsResponseBody data) {
        DialogUtils.cancelProgressDialog();
        Container container = mFormBuilderModel.getContainer().get(mContainerPosition);

        // Branch lookup results apply only while the NEFT account screen is current. On any other
        // screen they are ignored.
        if (container.getTitle().equalsIgnoreCase("Account Information for NEFT Payout")) {
            if (data.getResponse() != null && data.getResponse().size() > 0) {

                mformElementControllersMap.get(100055L).setEnable(true);
                ArrayList<ControlDatum> controlData = new ArrayList<>();
                for (BankBranchDetailsResponseBody.Response responseData : data.getResponse()) {
                    // Each option shows the branch name and stores the MICR code.
                    controlData.add(new ControlDatum(responseData.getBranchName(), responseData.getMicrCode()));
                }
                mformElementControllersMap.get(100055L).setOptions(controlData);
            } else {
                // An empty or null result is reported as an inline IFSC error. The handler below
                // shows it and clears the branch and MICR fields.
                EventBus.getDefault().post(new IfscCodeValidationModel("IFSC code not exists.", true, true));
            }
        }
    }

    public void onEvent(ClearEmpDataModel clearEmpDataModel) {
        Container container = mFormBuilderModel.getContainer().get(mContainerPosition);
        // Employees get the employer fields of the current professional screen cleared. For
        // non-employees, only the NEFT screen is reset, disabling the branch list and clearing
        // branch and MICR.
        if (clearEmpDataModel.isEmployee()) {
            if (container.getTitle().equalsIgnoreCase("Professional Details")) {
                mformElementControllersMap.get(87L).setValue("");
                mformElementControllersMap.get(88L).setValue("");
            } else if (container.getTitle().equalsIgnoreCase("Proposer Professional Details")) {
                mformElementControllersMap.get(20033L).setValue("");
                mformElementControllersMap.get(20035L).setValue("");
            }
        } else {
            if (container.getTitle().equalsIgnoreCase("Account Information for NEFT Payout")) {
                mformElementControllersMap.get(100055L).setEnable(false);
                mformElementControllersMap.get(100055L).setValue("");
                mformElementControllersMap.get(100077L).setValue("");
            }
        }
    }

    public void onEvent(ErrorModel errorModel) {
        DialogUtils.cancelProgressDialog();
        DialogUtils.retryDialogBox(this, errorModel.getDetail(), proceedToRetryCallback, false);
    }

    public void onEvent(IfscCodeValidationModel ifscCodeValidationModel) {
        DialogUtils.cancelProgressDialog();
        Container container = mFormBuilderModel.getContainer().get(mContainerPosition);

        // An inline error goes on the IFSC field (100066). Any other error goes through
        // onEvent(String) to the retry dialog.
        if (ifscCodeValidationModel.isShowInlineErrorMsg()) {
            if (container.getTitle().equalsIgnoreCase("Account Information for NEFT Payout")) {
                TextInputLayout textInputLayout = (TextInputLayout)
                        ((FrameLayout) mformElementControllersMap.get(100066L).getView()).getChildAt(0);
                Utilities.showErrorMsg(textInputLayout);
                textInputLayout.setError(ifscCodeValidationModel.getDetail());
            }
        } else {
            onEvent(ifscCodeValidationModel.getDetail());
        }

        // Branch and MICR are cleared and the branch list disabled in both cases, so a stale
        // branch cannot survive a failed IFSC check.
        if (container.getTitle().equalsIgnoreCase("Account Information for NEFT Payout")) {
            mformElementControllersMap.get(100077L).setValue("");
            mformElementControllersMap.get(100055L).setValue("");
            mformElementControllersMap.get(100055L).setEnable(false);
        }
    }

    @Override
    public void onEvent(UnauthorisedAccessErrorModel data) {
        DialogUtils.cancelProgressDialog();
        // Also clears pending push notifications before telling the user.
        MyFirebaseMessagingService.clearNotifications();
        Toast.makeText(this, "Unauthorised Access", Toast.LENGTH_SHORT).show();
    }

    /**
     * Shows the non-eligibility dialog when the NRI value changes on the C2PP basic screen with CC added
     */
    public void onEvent(NriValueChangedEvent events) {
        Container container = mFormBuilderModel.getContainer().get(mContainerPosition);
        // Applies only to C2PP, on a screen whose title contains "Basic", and only when CC is
        // added. The dialog is driven by control 12.
        if (FormKey.equalsIgnoreCase("C2PP") && container.getTitle().contains("Basic")
                && PersonalPolicyDetailsManager.load(this, applicationId).getIs_cc_added()) {
            FormElementController formElementController = mformElementControllersMap.get(12L);
            showNonEligibilityDialog(formElementController);
        }
    }

    public void onEvent(String errorModel) {
        // Wrapping the text in an ErrorModel sends plain messages through the same retry dialog.
        ErrorModel errorModel1 = new ErrorModel(errorModel);
        onEvent(errorModel1);
    }

    @Override
    public void onFinalQuestionAnswered(int position) {
        showNextForm(position);
    }

}
