package com.ralnovel.activities.activities;
import com.ralnovel.activities.R;
import com.ralnovel.activities.c2pp3d.ui.customComponents.customProgressBar.CustomProgressBar;
import com.ralnovel.activities.c2pp3d.ui.document.documentsubtypes.DocumentSubTypesView;
import com.ralnovel.activities.c2pp3d.ui.document.documentsubtypes.EvaultClickInterface;
import com.ralnovel.activities.c2pp3d.ui.document.documenttypes.DocumentTypeInterface;
import com.ralnovel.activities.c2pp3d.ui.document.documenttypes.DocumentTypesView;
import com.ralnovel.activities.c2pp3d.ui.medicalQuestions.MedicalQuestionsFragment;
import com.ralnovel.activities.c2pp3d.ui.nominee.NomineeDetailsFragmentC2P3D;
import com.ralnovel.activities.daogen.C2p3dLeadUserModel;
import com.ralnovel.activities.daogen.CancerCarePolicyDetails;
import com.ralnovel.activities.daogen.PersonalPolicyDetails;
import com.ralnovel.activities.formbuilder.FormElementController;
import com.ralnovel.activities.formbuilder.FormValidator;
import com.ralnovel.activities.formbuilder.models.Container;
import com.ralnovel.activities.formbuilder.models.Control;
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
import com.ralnovel.activities.managers.productManager.CancerCarePolicyDetailsManager;
import com.ralnovel.activities.managers.productManager.EHP_PlanDetailsManager;
import com.ralnovel.activities.managers.productManager.PersonalPolicyDetailsManager;
import com.ralnovel.activities.utils.Constants;
import com.ralnovel.activities.utils.Logger;
import com.ralnovel.activities.utils.SharedPreferenceUtils;
import com.ralnovel.activities.utils.Utilities;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

/**
 * Hosts the product form and its fragments; the interfaces let each hosted fragment report back to
 * this activity.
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
        ViewDocumentFragment.OnFragmentInteractionListener, ProposalFormFragment.OnFragmentInteractionListener, ReviewClassificationFragment.OnFragmentInteractionListener {
    private static final String TAG;
    public static Long applicationId;
    private FormBuilderModel.ProductForm mFormBuilderModel;
    private ControlValueMap mControlValueMap;
    private HashMap<Long, FormElementController> mformElementControllersMap;
    private HashMap<Long, Boolean> mControlVisibilityMap;
    private HashMap<Long, Boolean> mControlMandatoryMap;
    /**
     * Selects which product-specific rules onFinalValidation applies. Being static, one value is
     * shared by every instance of this activity.
     */
    private static String FormKey = "C2PP";
    /**
     * Index of the container being validated; -1 means no validation has run yet.
     */
    private int progressCount = -1;
    private Boolean inReviewMode = false;
    private boolean isDocumentsectionDone;

    /**
     * Validates every container of the form and returns the title of the first one
     * that fails, or an empty string when all of them pass.
     */
    public String onFinalValidation() {
        Logger.d(TAG, "onFinalValidation");
        runDependencies();
        String message = "";
        // Reset so each run counts from zero. Skipped containers are counted too, because the
        // increment comes before any continue. If the third container fails, progressCount ends at
        // 2.
        progressCount = -1;
        for (Container container : mFormBuilderModel.getContainer()) {
            progressCount++;
            String currentSectionStr = container.getTitle();
            Logger.d(TAG, "validating: " + currentSectionStr);
            if (FormKey
                    .equalsIgnoreCase("CC")) {
                // For CC, proposer sections are skipped when the policy is for the insured person,
                // except sections whose title mentions CKYC. Nominee sections are skipped in the
                // opposite case.
                if (CancerCarePolicyDetailsManager.load(this,
                        FormGenerationActivity.applicationId).getPolicyforself()
                        && currentSectionStr.contains("Proposer")
                        && !container.getTitle().contains("CKYC")) {
                    Logger.d(TAG, "skipping: " + currentSectionStr);
                    continue;
                }
                if (!CancerCarePolicyDetailsManager.load(this,
                        FormGenerationActivity.applicationId).getPolicyforself()
                        && currentSectionStr.contains("Nominee")) {
                    Logger.d(TAG, "skipping: " + currentSectionStr);
                    continue;
                }
                // This section is judged only from the stored policy record; its controls are
                // never checked. A section titled "Health Questions" in any letter case fails for
                // a smoker with no cigarette value, "16-20" or "20+" cigarettes, or a tobacco
                // value other than "0". It also fails for an unknown smoker flag, or when the
                // medical questions are not answered with an explicit true.
                if (currentSectionStr.equalsIgnoreCase("Health Questions")) {
                    CancerCarePolicyDetails policyDetails = CancerCarePolicyDetailsManager
                            .load(this, FormGenerationActivity.applicationId);
                    if (policyDetails != null) {
                        if (policyDetails.getSmokerFlag() != null
                                && policyDetails.getSmokerFlag()) {
                            if (policyDetails.getCigaretteConsumption() == null || policyDetails.getCigaretteConsumption().equalsIgnoreCase("16-20")) {
                                return currentSectionStr;
                            }
                            if (policyDetails.getCigaretteConsumption().equalsIgnoreCase("20+")) {
                                return currentSectionStr;
                            }
                            if (policyDetails.getTobaccoConsumption() == null ||
                                    !policyDetails.getTobaccoConsumption().equalsIgnoreCase("0")) {
                                return currentSectionStr;
                            }
                        } else if (policyDetails.getSmokerFlag() == null) {
                            return currentSectionStr;
                        }
                        if (policyDetails.getIsMedicalQuestionAnswered() != null && !policyDetails.getIsMedicalQuestionAnswered()) {
                            return currentSectionStr;
                        } else if (policyDetails.getIsMedicalQuestionAnswered() == null) {
                            return currentSectionStr;
                        }
                    }
                    // Reached when no policy record is found or the answers are acceptable, so the
                    // section passes.
                    Logger.d(TAG, "skipping: " + currentSectionStr);
                    continue;
                }
            } else if (FormKey.equalsIgnoreCase("EAHT")) {
                if (EHP_PlanDetailsManager.load(this,
                        FormGenerationActivity.applicationId).getIsPolicyForSelf()
                        && currentSectionStr.contains("Proposer")
                        && !container.getTitle().contains("CKYC")) {
                    Logger.d(TAG, "skipping: " + currentSectionStr);
                    continue;
                }
                if (!EHP_PlanDetailsManager.load(this,
                        FormGenerationActivity.applicationId).getIsPolicyForSelf()
                        && currentSectionStr.contains("Nominee")) {
                    Logger.d(TAG, "skipping: " + currentSectionStr);
                    continue;
                }
            } else if (FormKey
                    .equalsIgnoreCase("C2I")) {
                // When control 12 holds "no" in any letter case, the NRI contact section is not
                // validated.
                if (currentSectionStr.contains(Constants.NRI_Contact)
                        && mformElementControllersMap
                        .get(12L)
                        .getControllerValue().equalsIgnoreCase("no")) {
                    Logger.d(TAG, "skipping: " + currentSectionStr);
                    continue;
                }
                // A Demat section that setDematSectionDisabled reports as disabled is not
                // validated.
                if (currentSectionStr.contains("Demat Details")
                        && setDematSectionDisabled()) {
                    Logger.d(TAG, "skipping: " + currentSectionStr);
                    continue;
                }

            } else if (FormKey
                    .equalsIgnoreCase("C2R")) {

                if (currentSectionStr.contains(Constants.NRI_Contact)
                        && mformElementControllersMap
                        .get(12L)
                        .getControllerValue().equalsIgnoreCase("no")) {
                    Logger.d(TAG, "skipping: " + currentSectionStr);
                    continue;
                }
                if (currentSectionStr.contains("Demat Details")
                        && setDematSectionDisabled()) {
                    Logger.d(TAG, "skipping: " + currentSectionStr);
                    continue;
                }

            } else if (FormKey
                    .equalsIgnoreCase("C2PP")) {

                if (currentSectionStr.contains(Constants.NRI_Contact)
                        && mformElementControllersMap
                        .get(12L)
                        .getControllerValue().equalsIgnoreCase("no")) {
                    Logger.d(TAG, "skipping: " + currentSectionStr);
                    continue;
                }
                // The same smoker and medical-question rules as CC apply here. The title is
                // matched with contains, and a section that passes these checks still goes on to
                // the control checks below.
                if (currentSectionStr.contains("Health Questions")) {
                    PersonalPolicyDetails policyDetails = PersonalPolicyDetailsManager
                            .load(this, FormGenerationActivity.applicationId);
                    if (policyDetails != null) {
                        if (policyDetails.getSmoker() != null && policyDetails.getSmoker().
                                equalsIgnoreCase("Y")) {
                            if (policyDetails.getCigaretteConsumption() == null) {
                                return currentSectionStr;
                            }
                            if (policyDetails.getCigaretteConsumption().equalsIgnoreCase("16-20")) {
                                return currentSectionStr;
                            }
                            if (policyDetails.getCigaretteConsumption().equalsIgnoreCase("20+")) {
                                return currentSectionStr;
                            }
                            if (policyDetails.getTobaccoConsumption() == null) {
                                return currentSectionStr;
                            }
                            if (!policyDetails.getTobaccoConsumption()
                                    .equalsIgnoreCase("0")) {
                                return currentSectionStr;
                            }
                        } else if (policyDetails.getSmoker() == null) {
                            return currentSectionStr;
                        }
                        if (policyDetails.getIsMedicalQuestionAnswered() != null && !policyDetails.getIsMedicalQuestionAnswered()) {
                            return currentSectionStr;
                        } else if (policyDetails.getIsMedicalQuestionAnswered() == null) {
                            return currentSectionStr;
                        }
                    }
                }
            } else if (FormKey.equalsIgnoreCase("C2P3DP")) {
                // For C2P3DP, the Medical Details section uses the same smoker and
                // medical-question rules. It then also goes through the control checks.
                if (currentSectionStr.contains("Medical Details")) {
                    C2p3dLeadUserModel policyDetails = C2p3dLeadUserModelManager.load(this, FormGenerationActivity.applicationId);
                    if (policyDetails != null) {
                        if (policyDetails.getSmoker() != null && policyDetails.getSmoker()) {
                            if (policyDetails.getCigaretteConsumption() == null || policyDetails.getCigaretteConsumption().equalsIgnoreCase("16-20")) {
                                return currentSectionStr;
                            }
                            if (policyDetails.getCigaretteConsumption().equalsIgnoreCase("20+")) {
                                return currentSectionStr;
                            }
                            if (policyDetails.getTobaccoConsumption() == null ||
                                    !policyDetails.getTobaccoConsumption().equalsIgnoreCase("0")) {
                                return currentSectionStr;
                            }
                        } else if (policyDetails.getSmoker() == null) {
                            return currentSectionStr;
                        }
                        if (policyDetails.getIsMedicalQuestionAnswered() != null && !policyDetails.getIsMedicalQuestionAnswered()) {
                            return currentSectionStr;
                        } else if (policyDetails.getIsMedicalQuestionAnswered() == null) {
                            return currentSectionStr;
                        }
                    }
                } else if(currentSectionStr.equalsIgnoreCase(("Document Details"))) {
                    // Document Details fails until the documents step is done, unless the form is
                    // open in review mode.
                    if(!inReviewMode && !isDocumentsectionDone) {
                        return currentSectionStr;
                    }
                }
            }

            // For products other than CC and EAHT, Nominee Details is checked as a whole by
            // validateStaticNominee, not control by control.
            if (currentSectionStr.equalsIgnoreCase("Nominee Details") && (
                    !FormKey
                            .equalsIgnoreCase("CC") && !FormKey
                            .equalsIgnoreCase("EAHT"))) {
                Logger.d(TAG, "skipping: " + currentSectionStr);
                if (!validateStaticNominee(container)) {
                    return currentSectionStr;
                }
            } else {
                for (Section section : container.getSections()) {
                    for (Control control : section.getControls()) {
                        Logger.d(TAG, String.valueOf(control.getControlId()));
                        // Hidden controls are ignored. The visibility map needs an entry for every
                        // control id, since its Boolean is unboxed here.
                        if (!mControlVisibilityMap.get(control.getControlId()))
                            continue;
                        // An scp control must pass its own check first, and is still subject to
                        // the mandatory check after it.
                        if (control.getControlType().equalsIgnoreCase("scp")) {
                            if (!(validateFinalScpController(control))) {
                                return currentSectionStr;
                            }

                        }
                        // A mandatory visible control fails its section when its value is null or
                        // empty.
                        if (mControlMandatoryMap.get(control.getControlId())
                                && (mformElementControllersMap.get(
                                control.getControlId()).getControllerValue() == null ||
                                mformElementControllersMap
                                        .get(control.getControlId())
                                        .getControllerValue().isEmpty()))
                            return currentSectionStr;
                        // Control 32 must hold a date strictly earlier than control 34, so equal
                        // dates fail. Both use the dd-MMM-yyyy pattern with English month names,
                        // for example 05-Jan-2020.
                        if (FormKey.equals("C2PP") && control.getControlId() == 32) {
                            // The date of control 32 has to lie before the date of control 34
                            DateFormat formatter = new SimpleDateFormat("dd-MMM-yyyy", Locale.ENGLISH);
                            try {
                                if (!formatter.parse(mformElementControllersMap.get((long) 32)
                                        .getControllerValue()).before(formatter.parse(mformElementControllersMap.get((long) 34)
                                        .getControllerValue()))) {
                                    getString(R.string.nri_issue_date_error_msg);
                                    return currentSectionStr;
                                }
                                // Control 32 is exempt from the remaining checks once its date
                                // comparison has run.
                                continue;
                            } catch (Exception e) {
                                Logger.e(TAG, e.getMessage());
                                continue;
                            }
                        }

                        // For EAHT and CC, the value of control 145 is checked by
                        // validateAgeBasedOnRelationship against the values of controls 146 and 6.
                        // A non-empty message means the check failed.
                        if ((FormKey.equalsIgnoreCase("EAHT") || FormKey.equalsIgnoreCase("CC")) &&
                                control.getControlId().longValue() == 145
                        ) {


                            message = validateAgeBasedOnRelationship(mformElementControllersMap
                            .get(146L).getControllerValue(), mformElementControllersMap.get(145L).getControllerValue(),
                            mformElementControllersMap
                            .get(6L).getControllerValue(), getString(R.string.nominee),
                            getString(R.string.life_assured));
                            if (!message.isEmpty()) {
                                return currentSectionStr;
                            }

                        } else if ((FormKey.equalsIgnoreCase("C2I") || FormKey.equalsIgnoreCase("C2R") || FormKey.equalsIgnoreCase("C2P3DP")) &&
                                (mControlMandatoryMap.get(control
                                        .getControlId()) || mControlMandatoryMap.get(control
                                        .getControlId()) ||
                                (mformElementControllersMap.get(control.getControlId()).getControllerValue() != null
                                        && !mformElementControllersMap.get(control.getControlId()).getControllerValue().isEmpty()))) {
                            Logger.d(TAG,
                                    "control value id: "
                                            + mformElementControllersMap
                                            .get(control
                                                    .getControlId())
                                            + " value: "
                                            + mformElementControllersMap
                                            .get(control
                                                    .getControlId())
                                            .getControllerValue());
                            // Before each such check, control 141 is overwritten in both the
                            // controller map and the value map with the stored Aadhar number. Any
                            // rule that reads control 141 therefore sees the stored number, not
                            // what was typed.
                            mformElementControllersMap.get(141L).setValue(SharedPreferenceUtils.getInstance(FormGenerationActivity.this).getAadharNumber());
                            mControlValueMap.get(141L).setValue(SharedPreferenceUtils.getInstance(FormGenerationActivity.this).getAadharNumber());

                            // validateForm returns an empty string when the value meets the
                            // control's validation rule; any text fails the section.
                            message = FormValidator.getInstance(
                                    mformElementControllersMap).validateForm(
                                    mformElementControllersMap
                                            .get(control
                                                    .getControlId())
                                            .getControllerValue(), control
                                            .getControlValidation());
                            if (!message.isEmpty()) {
                                return currentSectionStr;
                            }
                        }
                    }
                }
            }
            // Cross-field checks run only after every control in the container has passed.
            if (message.isEmpty()) {
                if (currentSectionStr.equalsIgnoreCase("Proposer Basic Details")) {
                    // A true result from isSameAsLifeAssured for these proposer and life assured
                    // control ids fails the section.
                    if (isSameAsLifeAssured(2, 3, 7, 6, 20002, 20003, 20007, 20008)) {
                        return currentSectionStr;
                    }

                } else if ((FormKey.equalsIgnoreCase("CC") || FormKey.equalsIgnoreCase("EAHT")) && currentSectionStr.equalsIgnoreCase("Nominee Details")) {

                    // For CC and EAHT, the nominee fields 142 to 145 are compared with the life
                    // assured fields in the same way.
                    if (isSameAsLifeAssured(2, 3, 7, 6, 142, 143, 144, 145)) {
                        return currentSectionStr;
                    }
                    // When the nominee's age comes out below 18, a second group of controls (159,
                    // 160, 161, 163) is compared with the life assured fields as well.
                    DateFormat formatter = new SimpleDateFormat("dd-MMM-yyyy", Locale.ENGLISH);
                    try {
                        Date birthDate = formatter.parse(mformElementControllersMap.get(145L).getControllerValue());
                        Date date = Calendar.getInstance().getTime();
                        if (Utilities.calculateAge(birthDate, date) < 18) {
                            if (isSameAsLifeAssured(2, 3, 7, 6, 159, 160, 161, 163)) {
                                return currentSectionStr;
                            }

                        }
                    } catch (ParseException e) {
                        Logger.e(TAG, e.getMessage());
                    }
                }
            }

        }

        // Reached only when no container failed.
        return message;
    }

}
