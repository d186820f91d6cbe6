package com.ralnovel.activities.activities;
import android.text.TextUtils;
import com.ralnovel.activities.c2pp3d.ui.customComponents.customProgressBar.CustomProgressBar;
import com.ralnovel.activities.c2pp3d.ui.document.documentsubtypes.DocumentSubTypesView;
import com.ralnovel.activities.c2pp3d.ui.document.documentsubtypes.EvaultClickInterface;
import com.ralnovel.activities.c2pp3d.ui.document.documenttypes.DocumentTypeInterface;
import com.ralnovel.activities.c2pp3d.ui.document.documenttypes.DocumentTypesView;
import com.ralnovel.activities.c2pp3d.ui.medicalQuestions.MedicalQuestionsFragment;
import com.ralnovel.activities.c2pp3d.ui.nominee.NomineeDetailsFragmentC2P3D;
import com.ralnovel.activities.formbuilder.FormElementController;
import com.ralnovel.activities.formbuilder.FormValidator;
import com.ralnovel.activities.formbuilder.HardCodedIds;
import com.ralnovel.activities.formbuilder.models.Control;
import com.ralnovel.activities.formbuilder.models.ControlDatum;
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
import com.ralnovel.activities.utils.Constants;
import com.ralnovel.activities.utils.Logger;
import com.ralnovel.activities.utils.Utilities;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * Hosts the form-builder screens and implements the interaction listeners of its fragments. The
 * prefill methods copy values between controls, which are looked up by numeric id, for the
 * container at mContainerPosition.
 */
public class FormGenerationActivity extends HdfcBaseActivity implements CustomProgressBar.OnProgressLabelInteractionListener, DocumentSubTypesView.DocSubTypeInteractionListener,
        EvaultClickInterface, DocumentTypeInterface, DocumentTypesView.DocumentTypeViewInteractionListener, MedicalQuestionsFragment.OnFragmentInteraction,
        NomineeDetailsFragmentC2P3D.OnFragmentInteractionListener, C2PPAccountDetailsFragment.OnFragmentInteractionListener,
        C2p3dPaymentSummaryFragment.OnFragmentInteractionListener,
        ComboMedicalQuestionFragment.OnFragmentInteraction,
        DynamicFormFragment.OnFragmentInteraction, DynamicFormFragmentViewMode.OnFragmentInteraction, EVaultDocumentListFragment.OnFragmentInteractionListener, C2R_ConfirmProposalFirstFragment.OnFragmentInteractionListener, C2R_ConfirmProposalSecondFragment.OnFragmentInteractionListener, NomieeDetailsFragment.OnFragmentInteractionListener, CancerCarePaymentConfirmationFragment.OnFragmentInteractionListener, MedicalQuestionaireFragment.OnFragmentInteraction, EasyHealthPlanSummaryFragment.OnFragmentInteractionListener, ViewDocumentFragment.OnFragmentInteractionListener, ProposalFormFragment.OnFragmentInteractionListener, ReviewClassificationFragment.OnFragmentInteractionListener {

    /**
     * Static, so it is shared by every instance. The prefill rules compare it case-insensitively
     * against "C2I", "CC" and "EAHT".
     */
    private static String FormKey = "C2PP";
    public static Long applicationId;
    private FormBuilderModel.ProductForm mFormBuilderModel;
    /**
     * Each prefill writes a value to both this map and the matching controller in
     * mformElementControllersMap so the two stay in step.
     */
    private ControlValueMap mControlValueMap;
    private Integer mContainerPosition = 0;
    private HashMap<Long, FormElementController> mformElementControllersMap;

    @Override
    public void prefillBasicDetails() {
        ArrayList<ControlDatum> relationOptions = null;
        ArrayList<ControlDatum> titleOptions = null;
        Long titleId = null;
        Long martialStatusId = null;
        String proposerDOB = "";
        Long proposerRelationWithLaId = null;
        String proposerGender = "";

        // Container titles are matched case-insensitively. Any other title leaves titleId null and
        // skips the title step.
        if (mFormBuilderModel.getContainer().get(mContainerPosition).getTitle().equalsIgnoreCase("PROPOSER BASIC DETAILS")) {
            titleId = 20001L;
            proposerDOB = mformElementControllersMap.get(20008L).getControllerValue();
            proposerGender = mformElementControllersMap.get(20007L).getControllerValue();
            martialStatusId = 20004L;
            proposerRelationWithLaId = 20006L;

        } else if (mFormBuilderModel.getContainer().get(mContainerPosition).getTitle().equalsIgnoreCase("BASIC DETAILS")) {
            titleId = 1L;
            proposerDOB = mformElementControllersMap.get(6L).getControllerValue();
            proposerGender = mformElementControllersMap.get(7L).getControllerValue();
            martialStatusId = 4L;
        }

        // The title is defaulted only for the two basic-details containers, and only when both DOB
        // and gender are filled. Otherwise the title control is left untouched.
        if (titleId != null && !TextUtils.isEmpty(proposerDOB) && !TextUtils.isEmpty(proposerGender)) {
            String value = "";
            String code = "";
            int age = Utilities.calculateAge(proposerDOB);

            if (proposerGender.equalsIgnoreCase("Male")) {
                value = "Mr.";
                code = "TITL_MR";
                if (age < 18) {
                    titleOptions = Constants.MINOR_MALE_TITLE_LIST;
                }
            } else {
                if (age < 18) {
                    value = "Miss";
                    code = "TITL_MIS";
                    titleOptions = Constants.MINOR_FEMALE_TITLE_LIST;
                } else {
                    // "Mrs." is the default only for C2I forms whose plan is "HouseWife". Every
                    // other adult non-male gets "Ms.".
                    if (FormKey.equalsIgnoreCase("C2I")
                            && C2I_PolicyPersonalDetailsManager.load(this, FormGenerationActivity.applicationId).getPlanFor().equalsIgnoreCase("HouseWife")) {
                        value = "Mrs.";
                        code = "TITL_MRS";
                    } else {
                        value = "Ms.";
                        code = "TITL_MS";
                    }
                }
            }

            // minors get the minor title list and a fixed "single" marital status
            if (martialStatusId != null && titleOptions != null && age < 18) {
                mformElementControllersMap.get(titleId).setEnable(true);
                mformElementControllersMap.get(titleId).setOptions(titleOptions);
                // The minor title list replaces the current options, and the control's dependency
                // ids are cleared with it.
                mformElementControllersMap.get(titleId).getControl().setDependencyIds(null);

                // A minor's marital status is locked to SINGLE / MAR_SIN in both the value map and
                // the controller.
                mformElementControllersMap.get(martialStatusId).setEnable(false);
                mControlValueMap.get(martialStatusId).setValue("SINGLE");
                mControlValueMap.get(martialStatusId).setCode("MAR_SIN");
                mformElementControllersMap.get(martialStatusId).setValue("SINGLE");
                mformElementControllersMap.get(martialStatusId).setValueCode("MAR_SIN");
            }

            // A title that is already stored wins over the default worked out above, even if
            // gender or age has since changed. Writing it back pushes the stored value and code
            // onto the controller.
            if (mControlValueMap.get(titleId).getValue() != null && !mControlValueMap.get(titleId).getValue().isEmpty()) {
                String initialValue = mControlValueMap.get(titleId).getValue();
                String initialCode = mControlValueMap.get(titleId).getCode();
                mControlValueMap.get(titleId).setValue(initialValue);
                mControlValueMap.get(titleId).setCode(initialCode);
                mformElementControllersMap.get(titleId).setValue(initialValue);
                mformElementControllersMap.get(titleId).setValueCode(initialCode);
            } else {
                mControlValueMap.get(titleId).setValue(value);
                mControlValueMap.get(titleId).setCode(code);
                mformElementControllersMap.get(titleId).setValue(value);
                mformElementControllersMap.get(titleId).setValueCode(code);
            }

        }

        Logger.d("ProposerCheck", "proposerRelationWithLaId " + proposerRelationWithLaId);
        // Only the proposer container sets this id, so "BASIC DETAILS" never reaches the relation
        // step.
        if (proposerRelationWithLaId != null) {
            // getFormKey is null-checked before the comparison. Forms other than C2I use the fixed
            // relationship lists below.
            if (FormGenerationActivity.getFormKey() != null && FormGenerationActivity.getFormKey().equalsIgnoreCase("C2I")) {
                String planFor = C2I_PolicyPersonalDetailsManager.load(this, FormGenerationActivity.applicationId).getPlanFor();

                // relation options are nested by proposer gender, then by plan type
                for (Control let : mFormBuilderModel.getContainer().get(mContainerPosition).getSections().get(0).getControls()) {
                    if (let.getControlId().compareTo(proposerRelationWithLaId) == 0) {
                        for (ControlDatum ctrlDat : let.getControlData()) {
                            if (ctrlDat.getName().equalsIgnoreCase(proposerGender)) {
                                for (ControlDatum childDat : ctrlDat.getChildren()) {
                                    if (childDat.getName().equalsIgnoreCase(planFor)) {
                                        relationOptions = childDat.getChildren();
                                        break;
                                    }
                                }
                                break;
                            }
                        }
                        break;
                    }
                }
            } else {
                Logger.d("ProposerCheck", "proposerRelationWithLaId " + proposerRelationWithLaId + " propser gender " + mformElementControllersMap.get(20007L).getControllerValue() + " la gender " + mformElementControllersMap.get(7L).getControllerValue());
                // The lists chosen depend on whether the genders of controls 20007 and 7 match.
                // Equal genders pick the WITHOUT_HUSBAND or WITHOUT_WIFE lists, different genders
                // the WITH_ lists, and control 7's gender picks male or female.
                if (mformElementControllersMap.get(20007L).getControllerValue().equalsIgnoreCase(mformElementControllersMap.get(7L).getControllerValue())) {
                    if (mformElementControllersMap.get(7L).getControllerValue().equalsIgnoreCase("Male")) {
                        relationOptions = Constants.MALE_LA_RELATIONSHIP_LIST_WITHOUT_HUSBAND;
                    } else {
                        relationOptions = Constants.FEMALE_LA_RELATIONSHIP_LIST_WITHOUT_WIFE;
                    }
                } else {
                    if (mformElementControllersMap.get(7L).getControllerValue().equalsIgnoreCase("Male")) {
                        relationOptions = Constants.MALE_LA_RELATIONSHIP_LIST_WITH_HUSBAND;
                    } else {
                        relationOptions = Constants.FEMALE_LA_RELATIONSHIP_LIST_WITH_WIFE;
                    }
                }
            }
        }

        // The relation control is enabled only when a non-empty option list was found. A null or
        // empty result keeps its previous state.
        if (relationOptions != null && relationOptions.size() > 0) {
            mformElementControllersMap.get(proposerRelationWithLaId).setEnable(true);
            mformElementControllersMap.get(proposerRelationWithLaId).setOptions(relationOptions);
        }
    }

    // Copies marital status, occupation, gender and last name into the CKYC section
    @Override
    public void prefillCkycDetails() {
        String maritalStatus = null;
        String maritalStatusCode = null;
        String occupation = null;
        String occupationCode = null;
        String occupationDetails = null;
        String laGender = null;
        String fatherLastName = null;

        // The source controls depend on whether the policy is for self: the 4/84/85/3/7 set for
        // self, the 20004/20030/20031/20003/20007 set otherwise.
        if (FormGenerationActivity.isPolicyForself(this, FormGenerationActivity.applicationId)) {
            maritalStatus = mformElementControllersMap.get(4L).getControllerValue();
            maritalStatusCode = mformElementControllersMap.get(4L).getValueCode();
            occupation = mformElementControllersMap.get(84L).getControllerValue();
            occupationCode = mformElementControllersMap.get(84L).getValueCode();
            occupationDetails = mformElementControllersMap.get(85L).getControllerValue();
            fatherLastName = mformElementControllersMap.get(3L).getControllerValue();
            laGender = mformElementControllersMap.get(7L).getControllerValue();
        } else {
            maritalStatus = mformElementControllersMap.get(20004L).getControllerValue();
            maritalStatusCode = mformElementControllersMap.get(20004L).getValueCode();
            occupation = mformElementControllersMap.get(20030L).getControllerValue();
            occupationCode = mformElementControllersMap.get(20030L).getValueCode();
            occupationDetails = mformElementControllersMap.get(20031L).getControllerValue();
            laGender = mformElementControllersMap.get(20007L).getControllerValue();
            fatherLastName = mformElementControllersMap.get(20003L).getControllerValue();
        }

        // Gender is always overwritten, unlike the CKYC fields below that are only filled when
        // blank.
        mformElementControllersMap.get(555502L).setValue(laGender);
        mControlValueMap.get(555502L).setValue(laGender);

        // The category is filled only when it is still blank and the occupation details name one
        // of the two listed employers. Any other employer leaves it blank for the user.
        if (mControlValueMap.get(HardCodedIds.CKYC_CATEGORY_OF_OCCUPATION).getValue() == null || mControlValueMap.get(HardCodedIds.CKYC_CATEGORY_OF_OCCUPATION).getValue().isEmpty()) {
            if (occupationDetails != null && !occupationDetails.isEmpty()) {
                if (occupationDetails.equalsIgnoreCase("HDFC Life") || occupationDetails.equalsIgnoreCase("HDFC Bank")) {
                    mControlValueMap.get(HardCodedIds.CKYC_CATEGORY_OF_OCCUPATION).setValue("Salaried – Private");
                    mControlValueMap.get(HardCodedIds.CKYC_CATEGORY_OF_OCCUPATION).setCode("Service - Private Sector");
                    mformElementControllersMap.get(HardCodedIds.CKYC_CATEGORY_OF_OCCUPATION).setValue("Salaried – Private");
                    mformElementControllersMap.get(HardCodedIds.CKYC_CATEGORY_OF_OCCUPATION).setValueCode("Service - Private Sector");
                }
            }
        }

        if (maritalStatus != null && !maritalStatus.isEmpty() && maritalStatus.equalsIgnoreCase("Married")) {

            // The spouse title is set only for "Married" and only when blank. It takes the
            // opposite of the gender, and any gender other than "Male" gets "Mr.".
            if (mControlValueMap.get(HardCodedIds.CKYC_SPOUSE_TITLE).getValue() == null || mControlValueMap.get(HardCodedIds.CKYC_SPOUSE_TITLE).getValue().isEmpty()) {
                if (laGender.equalsIgnoreCase("Male")) {
                    mControlValueMap.get(HardCodedIds.CKYC_SPOUSE_TITLE).setValue("Mrs.");
                    mControlValueMap.get(HardCodedIds.CKYC_SPOUSE_TITLE).setCode("TITL_MRS");
                    mformElementControllersMap.get(HardCodedIds.CKYC_SPOUSE_TITLE).setValue("Mrs.");
                    mformElementControllersMap.get(HardCodedIds.CKYC_SPOUSE_TITLE).setValueCode("TITL_MRS");
                } else {
                    mControlValueMap.get(HardCodedIds.CKYC_SPOUSE_TITLE).setValue("Mr.");
                    mControlValueMap.get(HardCodedIds.CKYC_SPOUSE_TITLE).setCode("TITL_MR");
                    mformElementControllersMap.get(HardCodedIds.CKYC_SPOUSE_TITLE).setValue("Mr.");
                    mformElementControllersMap.get(HardCodedIds.CKYC_SPOUSE_TITLE).setValueCode("TITL_MR");
                }
            }
        }

        // Marital status and occupation are always copied, even when the source is null or empty,
        // so the CKYC values follow the source controls on every call.
        mControlValueMap.get(HardCodedIds.CKYC_MARITAL_STATUS).setValue(maritalStatus);
        mControlValueMap.get(HardCodedIds.CKYC_MARITAL_STATUS).setCode(maritalStatusCode);
        mControlValueMap.get(HardCodedIds.CKYC_OCCUPATION).setValue(occupation);
        mControlValueMap.get(HardCodedIds.CKYC_OCCUPATION).setCode(occupationCode);
        mformElementControllersMap.get(HardCodedIds.CKYC_MARITAL_STATUS).setValue(maritalStatus);
        mformElementControllersMap.get(HardCodedIds.CKYC_MARITAL_STATUS).setValueCode(maritalStatusCode);
        mformElementControllersMap.get(HardCodedIds.CKYC_OCCUPATION).setValue(occupation);
        mformElementControllersMap.get(HardCodedIds.CKYC_OCCUPATION).setValueCode(occupationCode);


        // Father, spouse and mother last names all default to the same source last name. Each is
        // filled only while it is blank.
        if (mControlValueMap.get(HardCodedIds.CKYC_FATHER_LAST_NAME).getValue() == null || mControlValueMap.get(HardCodedIds.CKYC_FATHER_LAST_NAME).getValue().isEmpty()) {
            mControlValueMap.get(HardCodedIds.CKYC_FATHER_LAST_NAME).setValue(fatherLastName);
            mformElementControllersMap.get(HardCodedIds.CKYC_FATHER_LAST_NAME).setValue(fatherLastName);
        }

        if (mControlValueMap.get(HardCodedIds.CKYC_SPOUSE_LAST_NAME).getValue() == null || mControlValueMap.get(HardCodedIds.CKYC_SPOUSE_LAST_NAME).getValue().isEmpty()) {
            mControlValueMap.get(HardCodedIds.CKYC_SPOUSE_LAST_NAME).setValue(fatherLastName);
            mformElementControllersMap.get(HardCodedIds.CKYC_SPOUSE_LAST_NAME).setValue(fatherLastName);
        }

        if (mControlValueMap.get(HardCodedIds.CKYC_MOTHER_LAST_NAME).getValue() == null || mControlValueMap.get(HardCodedIds.CKYC_MOTHER_LAST_NAME).getValue().isEmpty()) {
            mControlValueMap.get(HardCodedIds.CKYC_MOTHER_LAST_NAME).setValue(fatherLastName);
            mformElementControllersMap.get(HardCodedIds.CKYC_MOTHER_LAST_NAME).setValue(fatherLastName);
        }
    }

    @Override
    public void prefillDematDetails() {
        Long dematId = null;

        boolean isPolicyForSelf = FormGenerationActivity.isPolicyForself(FormGenerationActivity.this, FormGenerationActivity.applicationId);
        // An empty or missing life-assured DOB leaves age at 0, so a policy that is not for self
        // is handled as a minor's and the demat value goes to 20040.
        String laDOB = mformElementControllersMap.get(6L).getControllerValue();
        int age = 0;
        if (laDOB != null && !laDOB.isEmpty()) {
            age = Utilities.calculateAge(laDOB);
        }

        // Only a non-self minor gets the demat question labels rewritten with the names from 20002
        // and 20003.
        if (!isPolicyForSelf && age < 18) {
            String firstNameValue = mformElementControllersMap.get(20002L).getControllerValue();
            String lastNameValue = mformElementControllersMap.get(20003L).getControllerValue();

            // Controls 137 and 144 are null-checked because they may be absent from the controller
            // map.
            if (mformElementControllersMap.get(137L) != null)
                mformElementControllersMap.get(137L).setLabel("Does " + firstNameValue + " " + lastNameValue + " has an existing E-Insurance Demat Account?");
            if (mformElementControllersMap.get(144L) != null)
                mformElementControllersMap.get(144L).setLabel("For opening of the eIA account, " + firstNameValue + " " + lastNameValue + " please provide ");

            dematId = 20040L;
        } else {
            mformElementControllersMap.get(2L).getControllerValue();
            mformElementControllersMap.get(3L).getControllerValue();
            dematId = 94L;
        }

        String demat = mformElementControllersMap.get(143L).getControllerValue();

        // The copy into dematId happens only when 143 holds a non-empty value and the validator
        // returns no messages for it under 143's own validation rules. Invalid input leaves the
        // target as it was.
        if (mControlValueMap.get(dematId) != null && demat != null && !demat.isEmpty() && FormValidator.getInstance(mformElementControllersMap).validateForm(mformElementControllersMap.get(143L).getControllerValue(), mformElementControllersMap.get(143L).getControl().getControlValidation()).isEmpty()) {
            mControlValueMap.get(dematId).setValue(demat);
            mformElementControllersMap.get(dematId).setValue(demat);
        }
    }

    @Override
    public void prefillProfesionalDetails() {
        // The occupation control is always 84, whichever container is shown.
        Long occupation = 84L;
        String occupationValue = "";
        Long occupationDetails = null;
        String occupationDetailsValue = "";
        Long dematId = null;

        // The container title picks the source controls and the details target, 93 or 20039. Other
        // titles leave occupationDetails null and skip the block below.
        if (mFormBuilderModel.getContainer().get(mContainerPosition).getTitle().equalsIgnoreCase("Professional Details")) {
            occupationValue = mformElementControllersMap.get(84L).getControllerValue();
            occupationDetailsValue = mformElementControllersMap.get(85L).getControllerValue();
            occupationDetails = 93L;
        } else if (mFormBuilderModel.getContainer().get(mContainerPosition).getTitle().equalsIgnoreCase("Proposer Professional Details")) {
            occupationValue = mformElementControllersMap.get(20030L).getControllerValue();
            occupationDetailsValue = mformElementControllersMap.get(20031L).getControllerValue();
            occupationDetails = 20039L;
        }

        if (occupationDetails != null) {
            // A null visibility counts as hidden. A hidden details control is blanked before the
            // occupation rules below run.
            if (mformElementControllersMap.get(occupationDetails).getIsVisible() == null || (mformElementControllersMap.get(occupationDetails).getIsVisible() != null && !mformElementControllersMap.get(occupationDetails).getIsVisible())) {
                mControlValueMap.get(occupationDetails).setValue("");
                mformElementControllersMap.get(occupationDetails).setValue("");
            }

            // Only "Salaried" together with "HDFC Life" forces the value "1" and locks the
            // control. Any other combination unlocks it and turns a null value into "".
            if (!occupationValue.isEmpty() && occupationValue.equalsIgnoreCase("Salaried")) {
                if (!occupationDetailsValue.isEmpty() && occupationDetailsValue.equalsIgnoreCase("HDFC Life")) {
                    mControlValueMap.get(occupationDetails).setValue("1");
                    mformElementControllersMap.get(occupationDetails).setValue("1");
                    mformElementControllersMap.get(occupationDetails).setEnable(false);
                } else {
                    mformElementControllersMap.get(occupationDetails).setEnable(true);
                    if (mformElementControllersMap.get(occupationDetails).getControllerValue() == null || mformElementControllersMap.get(occupationDetails).getControllerValue().isEmpty()) {
                        mControlValueMap.get(occupationDetails).setValue("");
                        mformElementControllersMap.get(occupationDetails).setValue("");
                    }
                }
            } else {
                mformElementControllersMap.get(occupationDetails).setEnable(true);
                if (mformElementControllersMap.get(occupationDetails).getControllerValue() == null || mformElementControllersMap.get(occupationDetails).getControllerValue().isEmpty()) {
                    mControlValueMap.get(occupationDetails).setValue("");
                    mformElementControllersMap.get(occupationDetails).setValue("");
                }
            }
        }

        boolean isPolicyForSelf = FormGenerationActivity.isPolicyForself(FormGenerationActivity.this, FormGenerationActivity.applicationId);
        String laDOB = mformElementControllersMap.get(6L).getControllerValue();
        int age = 0;
        if (laDOB != null && !laDOB.isEmpty()) {
            age = Utilities.calculateAge(laDOB);
        }

        ArrayList<ControlDatum> minorOcuupationList = Constants.MINOR_OCCUPATION;

        // For a non-self minor on a CC form, occupation control 84 gets the minor occupation list,
        // and its dependency ids are cleared along with the new options.
        if (!isPolicyForSelf && age < 18) {
            dematId = 20040L;
            if (FormKey.equalsIgnoreCase("CC")) {
                mformElementControllersMap.get(occupation).setEnable(true);
                mformElementControllersMap.get(occupation).setOptions(minorOcuupationList);
                mformElementControllersMap.get(occupation).getControl().setDependencyIds(null);
            }
        } else {
            dematId = 94L;
        }

        // CC and EAHT forms stop here, so they never sync the demat value into 143.
        if (FormKey.equalsIgnoreCase("CC") || FormKey.equalsIgnoreCase("EAHT")) {
            return;
        }

        // Copying from dematId to 143 runs only when the container title matches the id chosen
        // above. For example, a non-self minor gives 20040, so on "Professional Details" nothing
        // is copied.
        if ((mFormBuilderModel.getContainer().get(mContainerPosition).getTitle().equalsIgnoreCase("Professional Details") && dematId.longValue() == 94L) || (mFormBuilderModel.getContainer().get(mContainerPosition).getTitle().equalsIgnoreCase("Proposer Professional Details") && dematId.longValue() == 20040L)) {

            String controllerValue = mformElementControllersMap.get(dematId).getControllerValue();

            if (mControlValueMap.get(143L) != null) {
                if (controllerValue != null && !controllerValue.isEmpty()) {
                    // A non-empty but invalid source leaves 143 unchanged, while an empty source
                    // clears it in the branch below. This is the reverse direction of
                    // prefillDematDetails.
                    if (FormValidator.getInstance(mformElementControllersMap).validateForm(mformElementControllersMap.get(dematId).getControllerValue(), mformElementControllersMap.get(dematId).getControl().getControlValidation()).isEmpty()) {
                        mControlValueMap.get(143L).setValue(controllerValue);
                        mformElementControllersMap.get(143L).setValue(controllerValue);
                    }
                } else {
                    mControlValueMap.get(143L).setValue("");
                    mformElementControllersMap.get(143L).setValue("");
                }
            }
        }
    }

}
