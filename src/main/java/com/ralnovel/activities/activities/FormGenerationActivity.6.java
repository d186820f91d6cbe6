package com.ralnovel.activities.activities;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import com.birbit.android.jobqueue.TagConstraint;
import com.ralnovel.activities.HdfcApplication;
import com.ralnovel.activities.R;
import com.ralnovel.activities.c2pp3d.ui.customComponents.customProgressBar.CustomProgressBar;
import com.ralnovel.activities.c2pp3d.ui.document.documentsubtypes.DocumentSubTypesView;
import com.ralnovel.activities.c2pp3d.ui.document.documentsubtypes.EvaultClickInterface;
import com.ralnovel.activities.c2pp3d.ui.document.documenttypes.DocumentTypeInterface;
import com.ralnovel.activities.c2pp3d.ui.document.documenttypes.DocumentTypesView;
import com.ralnovel.activities.c2pp3d.ui.document.models.Document;
import com.ralnovel.activities.c2pp3d.ui.document.models.DocumentsDataModel;
import com.ralnovel.activities.c2pp3d.ui.medicalQuestions.MedicalQuestionsFragment;
import com.ralnovel.activities.c2pp3d.ui.nominee.NomineeDetailsFragmentC2P3D;
import com.ralnovel.activities.formbuilder.FormElementController;
import com.ralnovel.activities.formbuilder.listener.ControllerListener;
import com.ralnovel.activities.formbuilder.models.Container;
import com.ralnovel.activities.formbuilder.models.Control;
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
import com.ralnovel.activities.jobs.SaveIncompleteFormDataJob;
import com.ralnovel.activities.utils.Utilities;
import java.util.HashMap;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class FormGenerationActivity extends HdfcBaseActivity implements
        CustomProgressBar.OnProgressLabelInteractionListener,
        DocumentSubTypesView.DocSubTypeInteractionListener,
        EvaultClickInterface,
        DocumentTypeInterface,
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

    private boolean shortJourney;
    private Integer mContainerPosition = 0;
    private Boolean inReviewMode = false;
    private Boolean finalQuestionAnswered = false;
    private String mPreviousPageName;
    private Integer mMaxContainerPositionReached = 0;
    private Boolean isApplicationFinalized = false;
    /**
     * Static, so the form type is shared by every instance of this activity. It starts as C2PP.
     */
    private static String FormKey = "C2PP";

    private DocumentSubTypesView documentSubTypesView;
    private FormBuilderModel.ProductForm mFormBuilderModel;
    private HashMap<Long, FormElementController> mformElementControllersMap;
    private HashMap<Long, ControlDependency> mFormElementDependencyMap;
    private HashMap<Long, Boolean> mFormElementDepenencyValidationMap;
    private ControlValueMap mControlValueMap;
    private HashMap<Long, Boolean> mControlVisibilityMap;
    HashMap<Integer, HashMap<String, String>> nomineeInfo;
    /**
     * Static, so every instance of this activity reads and writes the same application id.
     */
    public static Long applicationId;
    private ControllerListener mListener;
    private HashMap<String, Object> map = new HashMap<>();
    private DocumentTypesView docFragment;
    private boolean isDematSectionDisabled = false;

    public FormGenerationActivity getFormActivity() {
        return this;
    }

    public String getFormType() {
        return FormKey;
    }

    public HashMap<Long, FormElementController> getMformElementControllersMap() {
        return mformElementControllersMap;
    }

    public FormBuilderModel.ProductForm getFormBuilderModel() {
        return mFormBuilderModel;
    }


    public ControlValueMap getControlValueMap() {
        return mControlValueMap;
    }

    public HashMap<Long, Boolean> getFormElementDepenencyValidationMap() {
        return mFormElementDepenencyValidationMap;
    }

    public HashMap<Long, Boolean> getmControlVisibilityMap() {
        return mControlVisibilityMap;
    }

    public HashMap<Long, ControlDependency> getmFormElementDependencyMap() {
        return mFormElementDependencyMap;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_landing_screen;
    }

    public HashMap<Long, FormElementController> getFormElementControllersMap() {
        return mformElementControllersMap;
    }

    @Override
    public void commitReviewFormFrag() {
        ReviewClassificationFragment reviewClassificationFragment = new ReviewClassificationFragment();
        inReviewMode = true;
        // Form C2P3DP moves to the next container only while the position is below the container
        // count. Every other form type always advances, so its position can go past the last
        // container.
        if (!FormKey.equalsIgnoreCase("C2P3DP") || mContainerPosition < mFormBuilderModel.getContainer().size()) {
            mContainerPosition++;
        }
        Bundle bundle = new Bundle();
        bundle.putLong("ApplicationId", applicationId);
        bundle.putString("FORM_TYPE", FormKey);
        bundle.putString("PREVIOUS_PAGE", mPreviousPageName);
        reviewClassificationFragment.setArguments(bundle);
        runDependencies();
        // Only C2P3DP tracks the furthest container reached. It is capped at the container count,
        // so repeated review visits cannot push it higher.
        if (FormKey.equalsIgnoreCase("C2P3DP") && mMaxContainerPositionReached < mFormBuilderModel.getContainer().size()) {
            mMaxContainerPositionReached++;
        }
        // Either lookup may return null when that screen is not attached. Each fragment found is
        // removed in its own commit before the review fragment replaces the frame.
        Fragment activeFragment = getSupportFragmentManager().findFragmentByTag(DynamicFormFragment.TAG);
        Fragment docTypeFragment = getSupportFragmentManager().findFragmentByTag("DocTypeView");
        if (activeFragment != null) {
            getSupportFragmentManager().beginTransaction().remove(activeFragment).commit();
        }
        if (docTypeFragment != null) {
            getSupportFragmentManager().beginTransaction().remove(docTypeFragment).commit();
        }
        getSupportFragmentManager().beginTransaction().addToBackStack(ReviewClassificationFragment.TAG).replace(R.id.product_main_frame, reviewClassificationFragment, ReviewClassificationFragment.TAG).commit();
    }

    /**
     * Each section is treated as one nominee. Returns false at the first empty or invalid field.
     * Returns false if a nominee has the same name, gender and birth date as the life assured or
     * as another nominee. Otherwise succeeds only when allocations add up to exactly 100, e.g. 60
     * and 40 pass, 60 and 50 fail.
     */
    private boolean validateStaticNominee(Container container) {
        String getAge = "";
        String getFirstName = "";
        String getRelationship = "";
        Boolean isAgeValid;
        String getLastName = "";
        String getGender = "";
        int calculateAllocationPercentage = 0;
        String getDob = "";
        nomineeInfo = new HashMap<>();
        // The value of controller 6 is used as the life assured's date of birth in every age and
        // sameness check below.
        String getLifeAssuredDob = mformElementControllersMap.get(6L).getControllerValue();
        int backupNomineeCount = 0;
        int containerPosition = mFormBuilderModel.getPositionByContainerTitle(container.getTitle());
        // For C2P3DP the nominee container is prepared before its fields are read.
        if (FormKey.equalsIgnoreCase("C2P3DP") && mFormBuilderModel.getContainer().get(containerPosition).getTitle().equalsIgnoreCase("Nominee Details")) {
            setValueForNominee(containerPosition);
        }
        for (Section sections : container.getSections()) {
            HashMap<String, String> nomineeList = new HashMap<>();

            for (Control control : sections.getControls()) {
                if (control.getJsonFormFeild() != null) {
                    // Fields are matched by their JSON name containing the label text, lowercased,
                    // with "*" removed and spaces turned into underscores. The first branch that
                    // matches wins, so the order of these checks decides which rule applies to a
                    // field.
                    if (control.getJsonFormFeild().contains(getString(R.string.first_name_customer).toLowerCase().replace("*", "").replace(" ", "_"))) {
                        if (!Utilities.validateFirstName(mControlValueMap.get(control.getControlId()).getValue(), true)) {
                            return false;
                        } else {
                            getFirstName = mControlValueMap.get(control.getControlId()).getValue();
                            nomineeList.put("first_name", getFirstName);
                        }

                    } else if (control.getJsonFormFeild().contains(getString(R.string.last_name_mandatory).toLowerCase().replace("*", "").replace(" ", "_"))) {
                        if (!Utilities.validateLastName(mControlValueMap.get(control.getControlId()).getValue(), true)) {
                            return false;
                        } else {
                            getLastName = mControlValueMap.get(control.getControlId()).getValue();
                            nomineeList.put("last_name", getLastName);
                        }

                    } else if (control.getJsonFormFeild().contains(getString(R.string.gender).toLowerCase())) {
                        if (TextUtils.isEmpty(mControlValueMap.get(control.getControlId()).getValue())) {
                            return false;
                        }
                        getGender = mControlValueMap.get(control.getControlId()).getValue();
                        nomineeList.put("gender", getGender);

                    } else if (control.getJsonFormFeild().contains(getString(R.string.dob_mandatory).toLowerCase().replace("*", "").replace(" ", "_"))) {
                        if (TextUtils.isEmpty(mControlValueMap.get(control.getControlId()).getValue())) {
                            return false;
                        } else {
                            getDob = mControlValueMap.get(control.getControlId()).getValue();
                            nomineeList.put("date_of_birth", getDob);
                            // The age check runs both here and on the relationship field because
                            // either field may come first in a section. Whichever runs first sees
                            // the other value as it stands at that moment.
                            getAge = validateAgeBasedOnRelationship(getRelationship, getDob, getLifeAssuredDob, getString(R.string.nominee), getString(R.string.life_assured));
                            if (!TextUtils.isEmpty(getAge)) {
                                return false;
                            }
                        }

                    } else if (control.getJsonFormFeild().contains(getString(R.string.tel_no).toLowerCase().replace("*", "").replace(" ", "_"))) {
                        isAgeValid = Utilities.validateTelephone(mControlValueMap.get(control.getControlId()).getValue());
                        if (!isAgeValid) {
                            return false;
                        }

                    } else if (control.getJsonFormFeild().contains(getString(R.string.email_customer_non_mandatory).toLowerCase().replace("*", "").replace(" ", "_"))) {
                        isAgeValid = Utilities.validateEmail(mControlValueMap.get(control.getControlId()).getValue(), false);
                        if (!isAgeValid) {
                            return false;
                        }

                    } else if (control.getJsonFormFeild().contains(getString(R.string.mobile).toLowerCase().replace("*", "").replace(" ", "_"))) {
                        isAgeValid = Utilities.validateMobile(mControlValueMap.get(control.getControlId()).getValue(), false);
                        if (!isAgeValid) {
                            return false;
                        }

                    } else if (control.getJsonFormFeild().contains(getString(R.string.allocation).toLowerCase())) {
                        // A value that is not a whole number adds nothing to the total instead of
                        // failing the check.
                        try {
                            calculateAllocationPercentage = calculateAllocationPercentage + Integer.parseInt(mControlValueMap.get(control.getControlId()).getValue());
                        } catch (NumberFormatException e) {
                            //skip calculateAllocationPercentage addition
                        }

                    } else if (control.getJsonFormFeild().contains(getString(R.string.relationship_with).toLowerCase().replace("*", "").replace(" ", "_"))) {
                        if (TextUtils.isEmpty(mControlValueMap.get(control.getControlId()).getValue())) {
                            return false;
                        } else {
                            getRelationship = mControlValueMap.get(control.getControlId()).getValue();
                            getAge = validateAgeBasedOnRelationship(getRelationship, getDob, getLifeAssuredDob, getString(R.string.nominee), getString(R.string.life_assured));
                            if (!TextUtils.isEmpty(getAge)) {
                                return false;
                            }
                        }

                    } else if (control.getJsonFormFeild().contains(getString(R.string.title).toLowerCase().replace("*", "").replace(" ", "_"))) {
                        if (TextUtils.isEmpty(mControlValueMap.get(control.getControlId()).getValue())) {
                            return false;
                        }
                    } else if (control.getJsonFormFeild().contains(getString(R.string.marital_status_mandatory).toLowerCase().replace("*", "").replace(" ", "_"))) {
                        if (TextUtils.isEmpty(mControlValueMap.get(control.getControlId()).getValue())) {
                            return false;
                        }

                    }
                }
            }
            // The current nominee is stored under its index before the duplicate check, which
            // receives that same index.
            nomineeInfo.put(backupNomineeCount, nomineeList);
            Boolean isTripleIdentical = com.ralnovel.activities.formbuilder.Utilities.isSameAsLifeAssured(getFirstName, getLastName, getGender, getDob, mformElementControllersMap);
            if (isTripleIdentical) {
                return false;
            }
            Boolean isNomineeIdentical = com.ralnovel.activities.formbuilder.Utilities.isNomineeIdentical(getFirstName, getLastName, getGender, getDob, nomineeInfo, backupNomineeCount);
            if (isNomineeIdentical) {
                return false;
            }
            backupNomineeCount++;
        }
        // allocations across all nominees must total 100 percent
        return calculateAllocationPercentage == 100;
    }

    private void viewCcSummaryFragment(Long applicationID, String formType) {
        Fragment ccPaymentSummaryFragment = new CancerCarePaymentConfirmationFragment();
        Bundle bundle = new Bundle();
        bundle.putLong("ApplicationId", applicationID);
        bundle.putString("FORM_TYPE", formType);
        ccPaymentSummaryFragment.setArguments(bundle);
        // Added to the back stack without a name, so back returns to the previous screen.
        getSupportFragmentManager().beginTransaction().addToBackStack(null).replace(R.id.product_main_frame, ccPaymentSummaryFragment, CancerCarePaymentConfirmationFragment.TAG).commit();
    }

    public void initializeAccountDetails(Long applicationID, String formType) {
        Fragment accountDetailsFragment = new C2PPAccountDetailsFragment();
        Bundle bundle = new Bundle();
        bundle.putLong("ApplicationId", applicationID);
        bundle.putString("FORM_TYPE", formType);
        accountDetailsFragment.setArguments(bundle);
        // Pushed under its own tag, so back returns to the screen it replaced.
        getSupportFragmentManager().beginTransaction().addToBackStack(C2PPAccountDetailsFragment.TAG).replace(R.id.product_main_frame, accountDetailsFragment, C2PPAccountDetailsFragment.TAG).commit();
    }

    /**
     * Any queued save job for this application and form is cancelled first, matched by the tag
     * applicationId + FormKey + job tag. This keeps an older pending save from running after the
     * newer one. The JSON is only handed on when the document sub types view exists, otherwise it
     * is dropped.
     */
    @Override
    public void getJsonStringForSaveIncomplete() {
        // Cancellation runs in the background, so this call does not wait for it.
        HdfcApplication.getInstance().getJobManager().cancelJobsInBackground(null, TagConstraint.ANY, applicationId + FormKey + SaveIncompleteFormDataJob.TAG);
        String saveIncompleteFormDataJson = com.ralnovel.activities.formbuilder.Utilities.getJsonStringForSaveIncomplete(this, isApplicationFinalized, FormKey, applicationId, mFormBuilderModel, mControlValueMap, setDematSectionDisabled(), shortJourney);
        if (documentSubTypesView != null) {
            documentSubTypesView.updateSaveIncompleteJsonString(saveIncompleteFormDataJson);
        }
    }

    @Override
    public void docUploadedC2p3d(@NotNull Document document, DocumentsDataModel documentModel) {
        onBackPressed();
        docFragment.documentUploaded(document, documentModel);
    }

    @Override
    public void closeActivity() {
        finish();
    }

    @Override
    public void buyAnother(Long applicationId) {
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 2 from any started activity closes this activity as well.
        if (resultCode == 2) {
            finish();
        }
    }

    public ControllerListener getListener() {
        return mListener;
    }


    @Override
    public void checkBoxClicked(@NotNull DocumentsDataModel model, Document document) {
        onBackPressed();
        docFragment.sendViaEmail(model, document);
    }

    @Override
    public void buyHdfcLifeHealth() {
        finish();
    }

    @Override
    public void deleteClicked(int pos) {

    }

    public Boolean getFinalQuestionAnswered() {
        return finalQuestionAnswered;
    }

    public int getMaxContainerPositionReached() {
        return mMaxContainerPositionReached;
    }

    public Boolean getInReviewMode() {
        return inReviewMode;
    }

    @Override
    public boolean isDematSectionDisabled() {
        return isDematSectionDisabled;
    }


    /**
     * Numbers shorter than 12 characters, and strings already holding an X, are returned
     * unchanged.
     */
    public String getMaskedAadharNumber(String aadharNum) {
        String maskedAadhar = aadharNum;
        if (aadharNum.length() < 12) {
            return maskedAadhar;
        }
        // mask every character except the last four
        if (!aadharNum.contains("X") && aadharNum.length() > 4) {
            // Every distinct character of the prefix is replaced with X inside the prefix only.
            // The last four characters are appended untouched afterwards. For example,
            // 123456789012 gives the prefix 12345678, which becomes XXXXXXXX, for a result of
            // XXXXXXXX9012.
            maskedAadhar = aadharNum.substring(0, aadharNum.length() - 4);
            StringBuilder maskedAadharBuilder = new StringBuilder(maskedAadhar);
            StringBuilder newMaskedAadhar = new StringBuilder(maskedAadhar);
            for (int i = 0; i < maskedAadharBuilder.length(); i++) {
                final char xCharacter = maskedAadharBuilder.charAt(i);
                newMaskedAadhar = new StringBuilder(newMaskedAadhar.toString().replace(xCharacter, 'X'));
            }
            maskedAadhar = newMaskedAadhar.append(aadharNum.substring(aadharNum.length() - 4)).toString();
        }
        return maskedAadhar;
    }

    @NotNull
    @Override
    public Drawable getDrawable(@Nullable String s) {
        return null;
    }
}
