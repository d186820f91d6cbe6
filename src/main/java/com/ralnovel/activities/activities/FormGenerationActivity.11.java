package com.ralnovel.activities.activities;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.adobe.mobile.Config;
import com.ralnovel.activities.R;
import com.ralnovel.activities.c2pp3d.ui.customComponents.customProgressBar.CustomProgressBar;
import com.ralnovel.activities.c2pp3d.ui.document.documentsubtypes.DocumentSubTypesView;
import com.ralnovel.activities.c2pp3d.ui.document.documentsubtypes.EvaultClickInterface;
import com.ralnovel.activities.c2pp3d.ui.document.documenttypes.DocumentTypeInterface;
import com.ralnovel.activities.c2pp3d.ui.document.documenttypes.DocumentTypesView;
import com.ralnovel.activities.c2pp3d.ui.medicalQuestions.MedicalQuestionsFragment;
import com.ralnovel.activities.c2pp3d.ui.nominee.NomineeDetailsFragmentC2P3D;
import com.ralnovel.activities.daogen.C2I_PolicyPersonalDetails;
import com.ralnovel.activities.daogen.C2R_PolicyPersonalDetails;
import com.ralnovel.activities.daogen.C2p3dLeadUserModel;
import com.ralnovel.activities.daogen.CancerCarePolicyDetails;
import com.ralnovel.activities.daogen.EHP_LifeAssuredDetail;
import com.ralnovel.activities.daogen.PersonalPolicyDetails;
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
import com.ralnovel.activities.jobs.DropLinkJob;
import com.ralnovel.activities.managers.ProductDetailsDBManager;
import com.ralnovel.activities.managers.productManager.C2I_PolicyPersonalDetailsManager;
import com.ralnovel.activities.managers.productManager.C2R_PolicyPersonalDetailsManager;
import com.ralnovel.activities.managers.productManager.C2p3dLeadUserModelManager;
import com.ralnovel.activities.managers.productManager.CancerCarePolicyDetailsManager;
import com.ralnovel.activities.managers.productManager.EHP_PlanDetailsManager;
import com.ralnovel.activities.managers.productManager.PersonalPolicyDetailsManager;
import com.ralnovel.activities.models.ProposalFormObject;
import com.ralnovel.activities.utils.Logger;
import com.ralnovel.activities.utils.SharedPreferenceUtils;
import com.ralnovel.activities.utils.Utilities;

import de.greenrobot.event.EventBus;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Hosts the proposal form flow for several products, chosen by FormKey. It also handles callbacks
 * from the form, review, document, nominee, medical and payment fragments.
 */
public class FormGenerationActivity extends HdfcBaseActivity implements
        CustomProgressBar.OnProgressLabelInteractionListener,
        DocumentSubTypesView.DocSubTypeInteractionListener,
        EvaultClickInterface, DocumentTypeInterface,
        DocumentTypesView.DocumentTypeViewInteractionListener,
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
        MedicalQuestionaireFragment.OnFragmentInteraction,
        EasyHealthPlanSummaryFragment.OnFragmentInteractionListener,
        ViewDocumentFragment.OnFragmentInteractionListener,
        ProposalFormFragment.OnFragmentInteractionListener,
        ReviewClassificationFragment.OnFragmentInteractionListener {
    private List<ProposalFormObject> proposalFormObjectList = new ArrayList<>();
    private FormBuilderModel.ProductForm mFormBuilderModel;
    private HashMap<Long, FormElementController> mformElementControllersMap;

    private Boolean inReviewMode = false;
    private boolean progressBarClicked;
    /**
     * Index of the furthest form container reached. Progress-bar jumps are limited to sections
     * that start at or before it.
     */
    private Integer mMaxContainerPositionReached = 0;
    /**
     * Static, so it is shared by every instance and survives past this activity. Plan summary,
     * payment and job tags all read it.
     */
    public static Long applicationId;
    private ControlValueMap mControlValueMap;
    private static final String TAG;
    /**
     * Defaults to C2PP. Being static, its value carries over from whatever form was opened last.
     */
    private static String FormKey = "C2PP";
    private boolean isMovingToPayment;

    public void onPlanSummaryClicked(View view) {
        // Only the listed form keys show a summary. Any other key does nothing.
        if (FormKey.equalsIgnoreCase("CC")) {
            CancerCarePolicyDetails cancerCare = CancerCarePolicyDetailsManager.load(this, applicationId);
            // The quote id is looked up in reverse by applicationId + "CC". A missing entry or
            // lead number is shown as an empty string.
            String backward = (String) Utilities.getQuoteIdMap().getBackward(applicationId + "CC");
            String quoteId = backward == null ? "" : backward;
            String leadNumber = cancerCare.getLeadNumber();
            String leadNo = leadNumber == null ? "" : leadNumber;
            Utilities.showCCPlanSummary(this, "Plan Summary", cancerCare.getTotalAmountPayable(),
                    cancerCare.getPolicyTermYrsSection(),
                    cancerCare.getSumAssuredAmount(),
                    cancerCare.getPremiumFrequency(), leadNo,
                    quoteId);
        } else if (FormKey.equalsIgnoreCase("C2PP")) {
            PersonalPolicyDetails personalPolicyDetails = PersonalPolicyDetailsManager.load(this, applicationId);
            // Plans with the cancer-care add-on show the combined summary, including the add-on
            // premium, term and sum assured.
            if (personalPolicyDetails.getIs_cc_added()) {
                Utilities.showComboPlanSummary(this, "Plan Summary",
                        personalPolicyDetails.getTotalAmountPayable(),
                        personalPolicyDetails.getPolicyTermYrsSection(),
                        personalPolicyDetails.getSumAssuredAmount().toString(),
                        personalPolicyDetails
                                .getPlan_frequency(), personalPolicyDetails.getCc_total_premium_amount(),
                        personalPolicyDetails
                                .getCc_policy_term() + "", personalPolicyDetails.getCc_sum_assured() + "", applicationId);
            } else {
                Utilities.showC2PPlanSummary(this, "Plan Summary",
                        personalPolicyDetails.getTotalAmountPayable(),
                        personalPolicyDetails.getPolicyTermYrsSection(),
                        personalPolicyDetails.getSumAssuredAmount().toString(),
                        personalPolicyDetails
                                .getPlan_frequency(), applicationId);
            }
        } else if (FormKey.equalsIgnoreCase("C2R")) {
            C2R_PolicyPersonalDetails c2R_policyPersonalDetails = C2R_PolicyPersonalDetailsManager.load(this, applicationId);
            Utilities.showC2RPlanSummary(this, "Plan Summary", c2R_policyPersonalDetails.getInvestAmount(),
                    c2R_policyPersonalDetails.getPolicyTermYear(),
                    c2R_policyPersonalDetails.getPremiumPayingTerm(),
                    c2R_policyPersonalDetails.getRetirementCorpusAmount(),
                    c2R_policyPersonalDetails.getInvestFrequency());
        } else if (FormKey.equalsIgnoreCase("C2I")) {
            Logger.i(TAG, "app ID: " + applicationId + " form type: " + FormKey);
            C2I_PolicyPersonalDetails c2I_policyPersonalDetails = C2I_PolicyPersonalDetailsManager.load(this, applicationId);
            Utilities.showC2IPlanSummary(this, "Plan Summary", c2I_policyPersonalDetails.getInvestmentAmount() + "",
                    c2I_policyPersonalDetails.getInvestmentTerm() + "",
                    c2I_policyPersonalDetails.getPremiumPayingTerm() + "",
                    c2I_policyPersonalDetails.getInvestmentFreq(),
                    c2I_policyPersonalDetails.getSumAssured());
        } else if (FormKey.equalsIgnoreCase("EAHT")) {
            EHP_LifeAssuredDetail easyHealthDetails = EHP_PlanDetailsManager.load(this, applicationId);
            Utilities.showEHPlanSummary(this, easyHealthDetails.getPlanOptions(),
                    easyHealthDetails.getInvestmentAmount(),
                    easyHealthDetails.getPolicyTerm(), easyHealthDetails.getTotalPremiumPayable(),
                    easyHealthDetails.getPremiumFrequency());
        }
    }

    @Override
    public void onProceedToPayClick(Long applicationId, String formKey) {
        // A non-empty result names the section that still has empty fields. Payment continues only
        // when it is empty.
        String checkEmptyFields = onFinalValidation();
        if (!(checkEmptyFields.isEmpty())) {
            Utilities.displayAccidentalDisabilityDialogOkayOption(this, getString(R.string.title_dynamic_form_error), "Check all fields in " + checkEmptyFields);
        } else {
            if (formKey.equalsIgnoreCase("C2PP")) {
                PersonalPolicyDetails personalPolicyDetails = PersonalPolicyDetailsManager.load(this, applicationId);
                // Controls 2 and 3 are the first and last name. They are copied onto the product
                // record before the next step.
                personalPolicyDetails.setFirstName(mControlValueMap.get(2L).getValue());
                personalPolicyDetails.setLastName(mControlValueMap.get(3L).getValue());
                initializeAccountDetails(applicationId, formKey);
            } else if (formKey.equalsIgnoreCase("C2I")) {
                C2I_PolicyPersonalDetails policyPersonalDetails = C2I_PolicyPersonalDetailsManager.load(this, applicationId);
                policyPersonalDetails.setFirstName(mControlValueMap.get(2L).getValue());
                policyPersonalDetails.setLastName(mControlValueMap.get(3L).getValue());
                onConfirmProposalCall(applicationId, FormKey);
            } else if (formKey.equalsIgnoreCase("CC")) {
                CancerCarePolicyDetails cancerCarePolicyDetails = CancerCarePolicyDetailsManager.load(this, applicationId);
                cancerCarePolicyDetails.setFirstName(mControlValueMap.get(2L).getValue());
                cancerCarePolicyDetails.setLastName(mControlValueMap.get(3L).getValue());
                viewCcSummaryFragment(applicationId, FormKey);
            } else if (formKey.equalsIgnoreCase("C2R")) {
                // The C2R branch copies no names and goes straight to the confirmation step.
                onConfirmProposalCall(applicationId, FormKey);
            } else if (formKey.equalsIgnoreCase("EAHT")) {
                EHP_LifeAssuredDetail easyHealthDetails = EHP_PlanDetailsManager.load(this, applicationId);
                easyHealthDetails.setFirstName(mControlValueMap.get(2L).getValue());
                easyHealthDetails.setLastName(mControlValueMap.get(3L).getValue());
                onConfirmProposalCall(applicationId, FormKey);
            } else if (formKey.equalsIgnoreCase("C2P3DP")) {
                C2p3dLeadUserModel c2p3dLeadUserModelManager = C2p3dLeadUserModelManager.load(this, applicationId);
                c2p3dLeadUserModelManager.setFirstName(mControlValueMap.get(2L).getValue());
                c2p3dLeadUserModelManager.setLastName(mControlValueMap.get(3L).getValue());
                onPaymentSummaryFragment(applicationId, FormKey);
            }
        }
    }

    @Override
    public void onProgressLabelClick(int position, String labelName, int positionPage) {
        // Review mode is cleared before moving, but its earlier value is passed on, so the target
        // page still knows the jump came from the review screen.
        boolean preInReViewMode = inReviewMode;
        if (inReviewMode) {
            inReviewMode = false;
        }
        // The list is rebuilt before it is indexed, so the position from the progress bar is read
        // against the current section layout.
        initProposalObjectList();
        // A section opens only if its first container is no further on than the furthest container
        // already reached. This stops the user from jumping ahead past sections they have not
        // filled in.
        if (mMaxContainerPositionReached >= proposalFormObjectList.get(position).getStartPos()) {
            progressBarClicked = true;
            moveToProposalCategoryPage(position, preInReViewMode);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        Logger.d(TAG, "onResume");
        // Cancels any pending drop-link job for this application. Jobs are tagged as applicationId
        // + FormKey + DropLinkJob.TAG, so both statics must be set before resuming.
        com.ralnovel.activities.formbuilder.Utilities.removeBackgroundJobs(applicationId + FormKey + DropLinkJob.TAG);
        Config.collectLifecycleData(this);
        if (FormKey != null && !FormKey.isEmpty()) {
            // Records the open policy as "formKey,applicationId", for example "C2PP,1234". This is
            // skipped when there is no form key.
            SharedPreferenceUtils.getInstance(this).setPolicyBeingEdited(FormKey + "," + applicationId);
        }
        // EventBus rejects a second registration of the same subscriber, and onResume runs on
        // every return to the screen.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
    }

    @Override
    public void onReviewContainerClick(int position, String formType) {
        // Document and medical containers always reopen in edit mode. Every other container gets a
        // read-only view.
        if (mFormBuilderModel.getContainer().get(position) != null && (((Container) mFormBuilderModel.getContainer().get(position)).getTitle().equalsIgnoreCase("Document Details") || ((Container) mFormBuilderModel.getContainer().get(position)).getTitle().equalsIgnoreCase("Medical Details"))) {
            onEditClick(position);

        } else {
            DynamicFormFragmentViewMode mDynamicFormFragment = new DynamicFormFragmentViewMode();
            Bundle arguments = new Bundle();
            arguments.putInt("ContainerKey", position);
            arguments.putString("FORM_TYPE", formType);
            mDynamicFormFragment.setArguments(arguments);
            // Added to the back stack, so Back returns to the review list instead of leaving the
            // activity.
            getSupportFragmentManager().beginTransaction().
                    addToBackStack(DynamicFormFragmentViewMode.TAG).replace
                    (R.id.product_main_frame, mDynamicFormFragment, DynamicFormFragmentViewMode.TAG).commit();
        }
    }

    public void paymentActivityCalled(String quoteId) {
        Intent intent = new Intent(this, PaymentActivity.class);
        int productPosition = -1;
        String price = "", name = "", dob = "", phone = "", email = "", frequency = "";
        Boolean is_combo = false;
        HashMap<Long, FormElementController> formElementMap = mformElementControllersMap;
        // Maps the form key to a product slot. An unknown key leaves -1, so no case below matches
        // and the payment screen gets empty strings and is_combo false.
        switch (FormKey) {
            case "CC":
                productPosition = 0;
                break;
            case "C2PP":
                productPosition = 1;
                break;
            case "C2R":
                productPosition = 2;
                break;
            case "C2I":
                productPosition = 3;
                break;
            case "EAHT":
                productPosition = 4;
                break;
            case "C2P3DP":
                productPosition = 5;
                break;
        }
        switch (productPosition) {
            case 0:
                price = CancerCarePolicyDetailsManager.load(this, applicationId).getTotalAmountPayable();
                // Form controls 2 and 3 hold the first and last name, 6 the date of birth, 8 the
                // email and 9 the phone. Every product except C2R relies on this numbering.
                name = formElementMap.get(2L).getControllerValue() + " " + formElementMap.get(3L).getControllerValue();
                dob = formElementMap.get(6L).getControllerValue();
                phone = formElementMap.get(9L).getControllerValue();
                email = formElementMap.get(8L).getControllerValue();
                frequency = CancerCarePolicyDetailsManager.load(this, applicationId).getPremiumFrequency();
                break;
            case 1:
                PersonalPolicyDetails personalPolicyDetails = PersonalPolicyDetailsManager.load(this, applicationId);
                // Monthly C2PP plans charge three monthly instalments up front. With the
                // cancer-care add-on, only the base premium is tripled and the add-on premium is
                // added once, so base 1000 with add-on 500 gives 3000 + 500 = 3500. Both strings
                // must parse as longs, or Long.parseLong throws NumberFormatException.
                price = PersonalPolicyDetailsManager.load(this, applicationId).getPlan_frequency().equalsIgnoreCase("Monthly") ?
                        (personalPolicyDetails.getIs_cc_added() ? String.valueOf((Long.parseLong(personalPolicyDetails.getTotalAmountPaybleExcludingCC()) * 3) + Long.parseLong(personalPolicyDetails.getCc_total_premium_amount())) : String.valueOf(Long.valueOf(personalPolicyDetails.getTotalAmountPaybleExcludingCC()) * 3)) : PersonalPolicyDetailsManager.load(this, applicationId).getTotalAmountPayable();
                name = formElementMap.get(2L).getControllerValue() + " " + formElementMap.get(3L).getControllerValue();
                dob = formElementMap.get(6L).getControllerValue();
                phone = formElementMap.get(9L).getControllerValue();
                email = formElementMap.get(8L).getControllerValue();
                is_combo = PersonalPolicyDetailsManager.load(this, applicationId).getIs_cc_added();
                frequency = PersonalPolicyDetailsManager.load(this, applicationId).getPlan_frequency();
                break;
            case 2:
                C2R_PolicyPersonalDetails c2R_policyPersonalDetails = C2R_PolicyPersonalDetailsManager.load(this, applicationId);
                // Monthly C2R investments are tripled the same way, so 1500 monthly becomes "3000"
                // + ... that is, "4500". Any other frequency passes the stored amount through
                // unchanged.
                price = c2R_policyPersonalDetails.getInvestFrequency().equalsIgnoreCase("Monthly") ?
                        String.valueOf(Long.valueOf(c2R_policyPersonalDetails.getInvestAmount()) * 3) : c2R_policyPersonalDetails.getInvestAmount();
                name = formElementMap.get(2L).getControllerValue() + " " + formElementMap.get(3L).getControllerValue();
                dob = formElementMap.get(6L).getControllerValue();
                phone = formElementMap.get(9L).getControllerValue();
                email = formElementMap.get(8L).getControllerValue();
                frequency = C2R_PolicyPersonalDetailsManager.load(this, applicationId).getInvestFrequency();
                break;
            case 3:
                // C2I triples a monthly amount only when the product's three-times multiplier flag
                // is true. A null flag counts as false, so investment 2000 monthly gives "6000"
                // with the flag set and "2000" otherwise.
                price = C2I_PolicyPersonalDetailsManager.load(this, applicationId).getInvestmentFreq().equalsIgnoreCase("Monthly")
                        && (ProductDetailsDBManager.getProductDetailsFromProductCode(this, "C2I").getMonthly_frequency_three_times_payment_multiplier() != null &&
                        ProductDetailsDBManager.getProductDetailsFromProductCode(this, "C2I").getMonthly_frequency_three_times_payment_multiplier()) ?
                        String.valueOf(Long.valueOf(C2I_PolicyPersonalDetailsManager.load(this, applicationId).getInvestmentAmount()) * 3) :
                        String.valueOf(C2I_PolicyPersonalDetailsManager.load(this, applicationId).getInvestmentAmount());
                name = formElementMap.get(2L).getControllerValue() + " " + formElementMap.get(3L).getControllerValue();
                dob = formElementMap.get(6L).getControllerValue();
                phone = formElementMap.get(9L).getControllerValue();
                email = formElementMap.get(8L).getControllerValue();
                frequency = C2I_PolicyPersonalDetailsManager.load(this, applicationId).getInvestmentFreq();
                break;
            case 4:
                price = EHP_PlanDetailsManager.load(this, applicationId).getTotalPremiumPayable();
                name = formElementMap.get(2L).getControllerValue() + " " + formElementMap.get(3L).getControllerValue();
                dob = formElementMap.get(6L).getControllerValue();
                phone = formElementMap.get(9L).getControllerValue();
                email = formElementMap.get(8L).getControllerValue();
                frequency = EHP_PlanDetailsManager.load(this, applicationId).getPremiumFrequency();
                break;
            case 5:
                C2p3dLeadUserModel c2p3dLeadUserModel = C2p3dLeadUserModelManager.load(this, applicationId);
                // For C2P3DP, a monthly base premium is tripled first, and any combo premium is
                // then added once. So base 1000 monthly with combo 400 gives 3400, base 1000
                // yearly with combo 400 gives 1400, and 1000 monthly without combo gives "3000".
                // Every amount must be a numeric string.
                price = c2p3dLeadUserModel.getIsComboSelected() ? String.valueOf((c2p3dLeadUserModel.getPremiumfrequency().equalsIgnoreCase("Monthly") ?
                        (Long.parseLong(c2p3dLeadUserModel.getTotalAmountPaybleExcludingCC()) * 3) : Long.parseLong(c2p3dLeadUserModel.getTotalAmountPaybleExcludingCC()))
                        + Long.parseLong(c2p3dLeadUserModel.getComboTotalPremium())) : c2p3dLeadUserModel.getPremiumfrequency().equalsIgnoreCase("Monthly") ?
                        String.valueOf(Long.parseLong(c2p3dLeadUserModel.getTotalAmountPaybleExcludingCC()) * 3) : c2p3dLeadUserModel.getTotalAmountPaybleExcludingCC();
                name = formElementMap.get(2L).getControllerValue() + " " + formElementMap.get(3L).getControllerValue();
                dob = formElementMap.get(6L).getControllerValue();
                phone = formElementMap.get(9L).getControllerValue();
                email = formElementMap.get(8L).getControllerValue();
                frequency = C2p3dLeadUserModelManager.load(this, applicationId).getPremiumfrequency();
                is_combo = C2p3dLeadUserModelManager.load(this, applicationId).getIsComboSelected();
                break;
        }

        intent.putExtra("PRODUCT_PAYMENT_AMOUNT", price);
        intent.putExtra("PRODUCT_PAYMENT_NAME", name);
        intent.putExtra("PRODUCT_PAYMENT_DOB", dob);
        intent.putExtra("PRODUCT_PAYMENT_PHONE", phone);
        intent.putExtra("PRODUCT_PAYMENT_EMAIL", email);
        intent.putExtra("is_combo", is_combo);
        intent.putExtra("quoteId", quoteId);
        intent.putExtra("FORM_TYPE", FormKey);
        intent.putExtra("PREMIUM_FREQUENCY", frequency);
        intent.putExtra("ApplicationId", applicationId);
        // Set before the payment screen starts, so later lifecycle callbacks can tell that leaving
        // this screen was a move to payment. The result comes back under request code 2.
        isMovingToPayment = true;
        startActivityForResult(intent, 2);
    }
}
