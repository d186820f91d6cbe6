package com.ralnovel.activities.activities;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.TextInputLayout;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;

import com.adobe.mobile.Config;
import com.ralnovel.activities.HdfcApplication;
import com.ralnovel.activities.R;
import com.ralnovel.activities.c2pp3d.ui.customComponents.customProgressBar.CustomProgressBar;
import com.ralnovel.activities.c2pp3d.ui.document.documentsubtypes.DocumentSubTypesView;
import com.ralnovel.activities.c2pp3d.ui.document.documentsubtypes.EvaultClickInterface;
import com.ralnovel.activities.c2pp3d.ui.document.documenttypes.DocumentTypeInterface;
import com.ralnovel.activities.c2pp3d.ui.document.documenttypes.DocumentTypesView;
import com.ralnovel.activities.c2pp3d.ui.medicalQuestions.MedicalQuestionsFragment;
import com.ralnovel.activities.c2pp3d.ui.nominee.NomineeDetailsFragmentC2P3D;
import com.ralnovel.activities.formbuilder.FormElementController;
import com.ralnovel.activities.formbuilder.FormValidator;
import com.ralnovel.activities.formbuilder.controller.MultiTypeOptionView;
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
import com.ralnovel.activities.jobs.DropLinkJob;
import com.ralnovel.activities.managers.productManager.PersonalPolicyDetailsManager;
import com.ralnovel.activities.utils.Constants;
import com.ralnovel.activities.utils.DialogUtils;
import com.ralnovel.activities.utils.Logger;
import com.ralnovel.activities.utils.SharedPreferenceUtils;
import com.ralnovel.activities.utils.Utilities;
import com.ralnovel.activities.utils.interfaces.ProceedToRetry;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

/**
 * Hosts a product form split into containers of sections and controls, moving through them one
 * container at a time. It also acts as the listener for the fragments shown inside it.
 */
public class FormGenerationActivity extends HdfcBaseActivity implements
        CustomProgressBar.OnProgressLabelInteractionListener,
        DocumentSubTypesView.DocSubTypeInteractionListener, EvaultClickInterface,DocumentTypeInterface,DocumentTypesView.DocumentTypeViewInteractionListener,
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
        CancerCarePaymentConfirmationFragment.OnFragmentInteractionListener, MedicalQuestionaireFragment.OnFragmentInteraction,
        EasyHealthPlanSummaryFragment.OnFragmentInteractionListener,
        ViewDocumentFragment.OnFragmentInteractionListener,
        ProposalFormFragment.OnFragmentInteractionListener,
        ReviewClassificationFragment.OnFragmentInteractionListener{

    @Bind(R.id.progressIndicator)
    CustomProgressBar progressBar;
    /**
     * This field is static, so every instance shares the product key and it persists after the
     * activity is gone. Checks below compare it without regard to case, except one exact "C2PP"
     * match.
     */
    private static String FormKey = "C2PP";
    private static final String TAG;
    public static Long applicationId;
    private ControlValueMap mControlValueMap;
    /**
     * Index into the form's containers, used by onFormSubmit to pick the current screen.
     */
    private Integer mContainerPosition = 0;
    private HashMap<Long, FormElementController> mformElementControllersMap;
    private FormBuilderModel.ProductForm mFormBuilderModel;
    private Boolean inReviewMode = false;
    private Boolean finalQuestionAnswered = false;
    private Boolean isApplicationFinalized = false;
    private boolean comboShortJouney;
    private boolean isMovingToPayment;
    private boolean shortJourney;
    private HashMap<Long, Boolean> mControlMandatoryMap;

    /**
     * Validates the current container's controls, shows the first errors, and then moves to the
     * next container, returns from review, or opens the review screen on the last container.
     */
    @Override
    public void onFormSubmit() {
        Logger.d("FormGeneration", "onFormSubmit");
        boolean  proceed = true;
        // uID stays 0 until an error has taken focus, so only the first failing text field gets
        // focus. After an scp control it is reset from that control's result.
        int uID = 0;

        String containerTitle = mFormBuilderModel.getContainer().get(mContainerPosition).getTitle();

        // Controls are validated for every container except Health Questions, Medical Details,
        // View Details and the Nominee Details screen of products other than CC and EAHT. That
        // nominee screen goes to validateStaticNominee below, and the other three pass with
        // proceed left true.
        if (!((containerTitle.equalsIgnoreCase("Nominee Details") && !FormKey.equalsIgnoreCase("CC")
                && !FormKey.equalsIgnoreCase("EAHT")) ||containerTitle.equalsIgnoreCase("Health Questions")||
                (containerTitle.equalsIgnoreCase("Medical Details")) ||
                (containerTitle.equalsIgnoreCase("View Details"))) ||
                containerTitle.equalsIgnoreCase("Proposal Check") ||
                containerTitle.equalsIgnoreCase("Proposal Details")) {
            for (Section section : mFormBuilderModel.getContainer().get(mContainerPosition).getSections()) {
                for (Control control : section.getControls()) {

                    String strErrorMsg = "";
                    String errorMsgDisplayType = "";

                    /* Sets the Aadhaar number kept in the preferences on control 141 */
                    if (FormKey.equalsIgnoreCase("C2I") || FormKey.equalsIgnoreCase("C2R") ||
                            FormKey.equalsIgnoreCase("C2P3DP")) {
                        // The Aadhaar number is written to both the controller and
                        // mControlValueMap, so the shown value and the saved value match. This
                        // happens even when control 141 is hidden.
                        if (control.getControlId() == 141) {
                            mformElementControllersMap.get(141L).setValue(
                                    SharedPreferenceUtils.getInstance(this).getAadharNumber()
                            );
                            mControlValueMap.get(141L).setValue(SharedPreferenceUtils.getInstance(this).getAadharNumber());
                        }
                    }
                    if (FormKey.equalsIgnoreCase("C2PP")) {
                        if (control.getControlId() == 93) {
                            // The income check only applies when the sum assured is below
                            // FIFTY_LAKH. It also runs before the visibility check, so it applies
                            // even when control 93 is hidden. Age 35 or less needs at least 200000
                            // and older needs at least 400000. For example, age 30 with 150000
                            // fails, and age 40 with 300000 fails.
                            if (PersonalPolicyDetailsManager.load(this,applicationId).getSumAssuredAmount() < Constants.FIFTY_LAKH) {

                                SimpleDateFormat maxDateDay = new SimpleDateFormat("dd-MMM-yyyy");

                                String currentAnnualIncome = mformElementControllersMap.get(control.getControlId()).getControllerValue();
                                String DOB = mformElementControllersMap.get(6L).getControllerValue();
                                Date dateOfBirth;
                                try {
                                    dateOfBirth = maxDateDay.parse(String.valueOf(DOB));
                                } catch (ParseException e) {
                                    // An unreadable date of birth counts as today, giving age 0,
                                    // so the 200000 limit applies.
                                    dateOfBirth = Calendar.getInstance().getTime();
                                }
                                int ageFromDate = Utilities.calculateAge(Calendar.getInstance().getTime(), dateOfBirth);
                                if (currentAnnualIncome != null && !currentAnnualIncome.isEmpty()) {
                                    Long income = Long.parseLong(currentAnnualIncome);
                                    if (ageFromDate <= 35 && income < 200000L) {
                                        showNonEligibilityDialogBasedOnIncome();
                                        // Returning here skips validation of every remaining
                                        // control and leaves the progress bar and container
                                        // unchanged.
                                        return;
                                    } else if (ageFromDate > 35 && income < 400000L) {
                                        showNonEligibilityDialogBasedOnIncome();
                                        return;
                                    }
                                }
                            }
                        }
                    }

                    //Skip Validation if control is not visible
                    if(mformElementControllersMap.get(control.getControlId()).getView().getVisibility() == View.GONE) {
                        continue;
                    }

                    if (control.getControlType().equalsIgnoreCase("scp")) {
                        // scp controls report their own errors. The display branch below skips
                        // them and only reads the returned proceed value.
                        proceed = validateScpController(control, proceed, uID != 0);
                        if (proceed == false) {
                            uID = 1;
                        } else {
                            uID = 0;
                        }
                    }

                    //A mandatory controller without a value gets the mandatory error.
                    if (mControlMandatoryMap.get(control.getControlId()) &&
                            (mformElementControllersMap.get(control.getControlId()).getControllerValue() == null ||
                            mformElementControllersMap.get(control.getControlId()).getControllerValue().isEmpty())) {
                        if (control.getMandatoryErrorMessage() != null && !control.getMandatoryErrorMessage().isEmpty()) {
                            strErrorMsg = control.getMandatoryErrorMessage();
                            if (control.getMandatoryErrorMessageDispaly() != null && !control.getMandatoryErrorMessageDispaly().isEmpty()) {
                                errorMsgDisplayType = control.getMandatoryErrorMessageDispaly();
                            }

                        } else {
                            // The label is used with asterisks removed, so "Name*" becomes "Name
                            // is a mandatory field".
                            strErrorMsg = control.getControlLabel().replace("*", "") + " is a mandatory field";
                        }

                    } else {
                        //Control 32 must come after the date of birth and control 34 before control 32
                        if ((FormKey.equals("C2PP") || (FormKey.equalsIgnoreCase("C2I")) ||
                                FormKey.equalsIgnoreCase("C2R")) &&
                                (control.getControlId() == 32 ||
                                control.getControlId() == 34)) {
                            DateFormat df = new SimpleDateFormat("dd-MMM-yyyy", Locale.ENGLISH);

                            if (control.getControlId() == 32) {

                                try {
                                    String cityLeavingDateValue = mformElementControllersMap.get(Long.valueOf(32L)).getControllerValue();
                                    Date cityLeavingDate = df.parse(cityLeavingDateValue);

                                    String dateOfBirthValue = mformElementControllersMap.get(Long.valueOf(6L))
                                            .getControllerValue();
                                    Date dob = df.parse(dateOfBirthValue);
                                    if (!dob.before(cityLeavingDate)) {
                                        strErrorMsg = getString(R.string.nri_issue_date_error_msg);
                                    }
                                } catch (Exception e) {
                                    // Dates that cannot be read leave the control without an error
                                }
                            }
                            if (control.getControlId() == 34) {
                                Date cityLeavingDate;
                                try {
                                    String cityLeavingDateValue = mformElementControllersMap.get(Long.valueOf(32L))
                                            .getControllerValue();
                                    cityLeavingDate = df.parse(cityLeavingDateValue);

                                    String cityFirstLeavingDateValue = mformElementControllersMap.get(Long.valueOf(34L))
                                            .getControllerValue();
                                    Date cityFirstLeavingDate = df.parse(cityFirstLeavingDateValue);
                                    if (!cityFirstLeavingDate.before(cityLeavingDate)) {
                                        strErrorMsg = getString(R.string.nri_first_leaving_date_error_msg);
                                    }
                                } catch (Exception e) {
                                    // Dates that cannot be read leave the control without an error
                                }
                            }
                        }
                        // Nominee age is checked against the relationship with the life assured
                        else if ((FormKey.equalsIgnoreCase("EAHT") || FormKey.equalsIgnoreCase("CC")) && control.getControlId() == 145) {
                            String nomineeRelationwithLifeAssured = mformElementControllersMap.get(146L).getControllerValue();
                            String nomineeDOB = mformElementControllersMap.get(145L).getControllerValue();
                            String lifeAssuredDob = mformElementControllersMap.get(6L).getControllerValue();

                            strErrorMsg = validateAgeBasedOnRelationship( nomineeRelationwithLifeAssured,nomineeDOB,lifeAssuredDob,
                                    getString(R.string.nominee),getString(R.string.life_assured));
                        }
                        else {
                            // For calling validator
                            if (mControlMandatoryMap.get(control.getControlId())
                                    || !TextUtils.isEmpty(mformElementControllersMap.get(control.getControlId()).getControllerValue())) {
                                strErrorMsg = FormValidator.getInstance(mformElementControllersMap).validateForm(mformElementControllersMap.get
                                                (control.getControlId()).getControllerValue(),
                                        control.getControlValidation());
                            }
                        }
                    }

                    // The MTO layout is assumed to be FrameLayout, then MultiTypeOptionView, then
                    // ConstraintLayout, with the heading at child 0 and the error text at child 4.
                    // The shown text is always the generic prompt, not strErrorMsg. These errors
                    // never take focus or change uID.
                    if (!TextUtils.isEmpty(strErrorMsg) && control.getControlType().equalsIgnoreCase("MTO")) {
                        ConstraintLayout cntLay = (ConstraintLayout) ((MultiTypeOptionView) ((FrameLayout) mformElementControllersMap.
                                get(control.getControlId()).getView()).getChildAt(0)).getChildAt(0);
                        TextView viewHeading = (TextView) cntLay.getChildAt(0);
                        TextView errorMessageTextView = (TextView) cntLay.getChildAt(4);
                        viewHeading.setTextColor(Utilities.getColor(this,R.color.red));
                        errorMessageTextView.setVisibility(View.VISIBLE);
                        errorMessageTextView.setText(getString(R.string.please_select_an_option));
                        proceed = false;
                    }else
                    if (!TextUtils.isEmpty(strErrorMsg) && control.getControlType().equalsIgnoreCase("BC")) {
                        ConstraintLayout cntLay = (ConstraintLayout) (((FrameLayout) mformElementControllersMap.
                                get(control.getControlId()).getView()).getChildAt(0));
                        TextView viewHeading = (TextView) cntLay.getChildAt(0);
                        TextView errorMessageTextView = (TextView) cntLay.getChildAt(2);
                        viewHeading.setTextColor(Utilities.getColor(this,R.color.red));
                        errorMessageTextView.setVisibility(View.VISIBLE);
                        errorMessageTextView.setText(getString(R.string.please_select_an_option));
                        proceed = false;
                    } else {
                        if (!control.getControlType().equalsIgnoreCase("scp")) {
                            if (!strErrorMsg.equalsIgnoreCase("")) {
                                proceed = false;
                                try {
                                    // A display type of "toast" shows a toast. Any other non-empty
                                    // display type shows nothing, but the control still blocks
                                    // because proceed is already false.
                                    if (!errorMsgDisplayType.isEmpty()) {
                                        if (errorMsgDisplayType.equalsIgnoreCase("toast")) {
                                            Toast.makeText(this, strErrorMsg, Toast.LENGTH_SHORT).show();
                                        }
                                    } else {

                                        View mView;
                                        // PU fields sit at FrameLayout, then RelativeLayout, then
                                        // TextInputLayout. Other text fields sit one LinearLayout
                                        // deeper. A different layout throws here and ends in the
                                        // toast fallback.
                                        if (control.getControlType().equalsIgnoreCase("PU"))
                                            mView = ((RelativeLayout) ((FrameLayout) mformElementControllersMap.get(control.getControlId()).getView
                                                    ()).getChildAt(0)).getChildAt(0);
                                        else
                                            mView = ((RelativeLayout) ((LinearLayout) ((FrameLayout) mformElementControllersMap.get(control.getControlId()).getView
                                                    ()).getChildAt(0)).getChildAt(0)).getChildAt(0);
                                        Utilities.showErrorMsg((TextInputLayout) mView);
                                        ((TextInputLayout) mView).setError(strErrorMsg);
                                        if (uID == 0) {
                                            // A field that is not focusable in touch mode is made
                                            // focusable just long enough to take focus, then
                                            // restored.
                                            if (((TextInputLayout) mView).getEditText().isFocusableInTouchMode()) {
                                                ((TextInputLayout) mView).getEditText().requestFocus();
                                            } else {
                                                ((TextInputLayout) mView).getEditText()
                                                        .setFocusableInTouchMode(true);
                                                ((TextInputLayout) mView).getEditText().requestFocus();
                                                ((TextInputLayout) mView).getEditText()
                                                        .setFocusableInTouchMode(false);
                                            }
                                            uID = 1;
                                        }
                                    }
                                } catch (Exception e) {
                                    //Falls back to a toast when the error cannot be shown on the view
                                    Toast.makeText(this, strErrorMsg, Toast.LENGTH_SHORT).show();
                                }
                            }
                        }
                    }
                }

                // This runs after each section while no error has been found. The dialog can
                // therefore appear before later sections are validated, and once it sets proceed
                // to false it does not run again.
                if (proceed) {
                    if (containerTitle.equalsIgnoreCase("Proposer Basic Details")) {
                        if (isSameAsLifeAssured(2,3,7,6,20002,20003,20007,20008)){
                            // The dialog only informs, and both callbacks do nothing. Blocking
                            // comes from setting proceed to false.
                            DialogUtils.dialogBoxWithButton(this, "Proposer cannot be same person as Life Assured.",
                                    false, getString(R.string.okay), false, new ProceedToRetry() {
                                @Override
                                public void onCancel() {
                                }

                                @Override
                                public void onRetry() {
                                }
                            });
                            proceed = false;
                        }
                    }
                    if(FormKey.equalsIgnoreCase("CC") || FormKey.equalsIgnoreCase("EAHT")){
                        if (containerTitle.equalsIgnoreCase("Nominee Details")) {
                            if (isSameAsLifeAssured(2,3,7,6,142,143,144,145)) {
                                DialogUtils.dialogBoxWithButton(this, "Nominee cannot be same person as Life Assured.",
                                        false, getString(R.string.okay), false, new ProceedToRetry() {
                                    @Override
                                    public void onCancel() {
                                    }

                                    @Override
                                    public void onRetry() {
                                    }
                                });
                                proceed = false;
                            }
                            // An unreadable date in control 145 only logs and skips the appointee
                            // check. It does not block.
                            DateFormat dateFormat = new SimpleDateFormat("dd-MMM-yyyy", Locale.ENGLISH);
                            try {
                                Date date= dateFormat.parse(mformElementControllersMap.get(Long.valueOf(145L)).getControllerValue());
                                int ageFromDate = Utilities.calculateAge(date, (Calendar.getInstance().getTime()));
                                // The appointee check only runs when the earlier nominee check
                                // passed and the age from control 145 is under 18.
                                if(proceed && ageFromDate<18){
                                    if (isSameAsLifeAssured(2,3,7,6,159,160,161,163)) {
                                        DialogUtils.dialogBoxWithButton(this, "Appointee cannot be same person as Life Assured.",
                                                false, getString(R.string.okay), false, new ProceedToRetry() {
                                            @Override
                                            public void onCancel() {
                                            }

                                            @Override
                                            public void onRetry() {
                                            }
                                        });
                                        proceed = false;
                                    }
                                }
                            } catch (ParseException e) {
                                Logger.e(TAG,e.getMessage());
                            }

                        }
                    }
                }
            }

        }else if ((containerTitle.equalsIgnoreCase("Nominee Details") && !FormKey.equalsIgnoreCase("CC")
                && !FormKey.equalsIgnoreCase("EAHT"))) {
            proceed = validateStaticNominee(mFormBuilderModel.getContainer().get(mContainerPosition));
            Logger.d("FormGeneration", "proceed nominee: " + proceed);
        }

        // Analytics are captured on every submit, whether or not validation passed.
        captureZineOneAnalyticsEvent(mContainerPosition);

            // The progress bar advances only on success outside review mode.
            if(proceed && !inReviewMode){
            progressBar.changeFormProgress(mContainerPosition + 1);
        }

        // In review mode a valid container is saved synchronously and the user returns to the
        // previous screen instead of moving on.
        if (inReviewMode && proceed) {
            saveFormDataSyncCall(mContainerPosition);
            onBackPressed();

        } else if (proceed && mContainerPosition < mFormBuilderModel.getContainer().size() - 1) {
            commitNextContainer();
        } else if (proceed && mContainerPosition >= mFormBuilderModel.getContainer().size() - 1) {
            finalQuestionAnswered = true;
            saveFormData(mContainerPosition,this);
            commitReviewFormFrag();
        }
    }


    @Override
    public void onLogout() {
        // onPause runs first so the incomplete-application and drop-link steps happen before the
        // base logout, provided logoutRequested is still false at that point.
        onPause();
        super.onLogout();
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // Home is consumed without any action, so it neither navigates nor reaches the base
            // handler.
            case android.R.id.home:

                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onPause() {
        super.onPause();
        Config.pauseCollectingLifecycleData();
        // Leaving the screen always clears the policy-being-edited preference.
        SharedPreferenceUtils.getInstance(this).setPolicyBeingEdited("");
        // No incomplete application is queued while logging out or while moving to payment.
        if(!logoutRequested && !isMovingToPayment) {
            //Save incomplete Application
            com.ralnovel.activities.formbuilder.Utilities.addIncompleteApplicationToQueue(this, isApplicationFinalized, FormKey, applicationId, mFormBuilderModel,
                    mControlValueMap, setDematSectionDisabled(), shortJourney, comboShortJouney);
            //Check for products for which drop linking should be disabled

            if (!Constants.PRODUCTS_DROP_LINK_DISABLED_FOR.contains(FormKey)) {
                HdfcApplication.getInstance().getJobManager()
                        .addJobInBackground(new DropLinkJob(applicationId, FormKey));
            }
        }
    }

    @Override
    public void onPlanSummaryClicked() {
        // The no-argument callback forwards to the overload with null.
        onPlanSummaryClicked(null);
    }
}
