/*
 * Hosts the application-manager screens as a stack of fragments that take turns in the single
 * frame R.id.product_main_frame, and receives every fragment's navigation callbacks. Each callback
 * builds the next screen, usually through the fragment's newInstance with the data the caller
 * passed, replaces the frame content and records the transaction on the back stack. onCreate
 * pushes the application list as the first entry, so a count below two means only that list, or
 * nothing, is left; onBackPressed and onBackStackChanged finish the activity in that case. Back
 * presses on certain result and payment screens pop several entries at once instead of one.
 */
package com.ralnovel.activities.activities;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.GravityCompat;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.ralnovel.activities.R;
import com.ralnovel.activities.fragments.applicationmanager.AddApplicationFragment;
import com.ralnovel.activities.fragments.applicationmanager.AddApplicationOtpVerificationFragment;
import com.ralnovel.activities.fragments.applicationmanager.ApplicationListFragment;
import com.ralnovel.activities.fragments.applicationmanager.ApplicationStepsFragment;
import com.ralnovel.activities.fragments.applicationmanager.AppnMngrDispathFragment;
import com.ralnovel.activities.fragments.applicationmanager.Documents.AppnMngrUploadedDocumentListFragment;
import com.ralnovel.activities.fragments.applicationmanager.Documents.DocumentTypeListFragment;
import com.ralnovel.activities.fragments.applicationmanager.Documents.DocumentUploadAppnMngr;
import com.ralnovel.activities.fragments.applicationmanager.Documents.EVaultDocumentListFragment;
import com.ralnovel.activities.fragments.applicationmanager.MedicalScheduling.MedicalBookedResultFragment;
import com.ralnovel.activities.fragments.applicationmanager.MedicalScheduling.MedicalCenterListFragment;
import com.ralnovel.activities.fragments.applicationmanager.MedicalScheduling.MedicalScheduleAppointmentListFragment;
import com.ralnovel.activities.fragments.applicationmanager.MedicalScheduling.MedicalScheduleConfirmationFragment;
import com.ralnovel.activities.fragments.applicationmanager.MedicalScheduling.SearchMedicalsFragment;
import com.ralnovel.activities.fragments.applicationmanager.PCVC.PcvcOtpFragment;
import com.ralnovel.activities.fragments.applicationmanager.PCVC.PcvcPlanFragment;
import com.ralnovel.activities.fragments.applicationmanager.PaymentStatusFragment;
import com.ralnovel.activities.fragments.applicationmanager.ProposalDetailFragment;
import com.ralnovel.activities.fragments.applicationmanager.RateUp.RateUpFragment;
import com.ralnovel.activities.fragments.applicationmanager.RateUp.RateUpPaymentSuccess;
import com.ralnovel.activities.fragments.c2pPaymentModeFragment.PaymentModeFragment;
import com.ralnovel.activities.fragments.evault.ViewDocumentFragment;
import com.ralnovel.activities.models.PolicyPremiumDetailsModel;
import com.ralnovel.activities.models.applicationManagerModels.AddApplicationInputModel;
import com.ralnovel.activities.models.applicationManagerModels.AddApplicationOutPutModel;
import com.ralnovel.activities.models.applicationManagerModels.ApplicationPaymentResponseModel;
import com.ralnovel.activities.models.applicationManagerModels.Documents.DocumentListWithStatusResponseModel;
import com.ralnovel.activities.models.applicationManagerModels.Documents.DocumentTypeResponseListModel;
import com.ralnovel.activities.models.applicationManagerModels.MedicalScheduling.MedicalBookConfirmOutputModel;
import com.ralnovel.activities.models.applicationManagerModels.MedicalScheduling.MedicalCentreOutputModel;
import com.ralnovel.activities.models.applicationManagerModels.MedicalScheduling.MedicalScheduleListModel;
import com.ralnovel.activities.utils.DialogUtils;
import com.ralnovel.activities.utils.FontIconView;
import com.ralnovel.activities.utils.Logger;
import com.ralnovel.activities.utils.SharedPreferenceUtils;
import com.ralnovel.activities.utils.Utilities;
import com.ralnovel.activities.utils.ViewDocSingleton;

import java.util.ArrayList;

/**
 * Acts as the single listener for all the listed fragments, so any new screen in this flow needs
 * its interface added here and a matching replace-and-push method below.
 */
public class ApplicationManagerActivity extends HdfcBaseActivity implements
        FragmentManager.OnBackStackChangedListener,
        AddApplicationFragment.OnFragmentInteractionListener,
        AddApplicationOtpVerificationFragment.OnFragmentInteractionListener,
        ApplicationListFragment.OnFragmentInteractionListener,
        ApplicationStepsFragment.OnFragmentInteractionListener,
        AppnMngrUploadedDocumentListFragment.OnFragmentInteractionListener,
        DocumentTypeListFragment.OnFragmentInteractionListener,
        DocumentUploadAppnMngr.OnFragmentInteractionListener,
        EVaultDocumentListFragment.OnFragmentInteractionListener,
        MedicalBookedResultFragment.OnFragmentInteractionListener,
        MedicalCenterListFragment.OnFragmentInteractionListener,
        MedicalScheduleAppointmentListFragment.OnFragmentInteractionListener,
        MedicalScheduleConfirmationFragment.OnFragmentInteractionListener,
        SearchMedicalsFragment.OnFragmentInteractionListener,
        PcvcPlanFragment.OnFragmentInteractionListener,
        PaymentStatusFragment.OnFragmentInteractionListener,
        ProposalDetailFragment.OnFragmentInteractionListener,
        RateUpFragment.OnFragmentInteractionListener,
        RateUpPaymentSuccess.OnFragmentInteractionListener,
        PaymentModeFragment.OnFragmentInteractionListener,
        ViewDocumentFragment.OnFragmentInteractionListener {
    private PolicyPremiumDetailsModel policyPremiumDetailsModel;

    /**
     * Opens the payment-mode screen for an application payment when an amount is present.
     * Otherwise it shows an error dialog and stays put. The flow flags are copied into the
     * argument bundle unchanged, and isPremiumPaymentFlow is always false from this entry point.
     */
    @Override
    public void payNowClick(String rateUpApplicationId, String amount, String dateOfBirth, String name, String phoneNumber, String email, boolean isPayZAppFlow, boolean isPayUFlow, boolean isRateUpPaymentFlow) {
        // Both null and "" take the error branch, so PaymentModeFragment is never opened without
        // an amount.
        if (amount != null && !amount.isEmpty()) {
            Fragment fragment = new PaymentModeFragment();
            Bundle bundle = new Bundle();
            bundle.putString("paymentAmount", amount);
            bundle.putBoolean("isPremiumPaymentFlow", false);
            bundle.putString("date_of_birth", dateOfBirth);
            bundle.putString("name", name);
            bundle.putString("phone", phoneNumber);
            bundle.putString("email", email);
            bundle.putBoolean("IS_PAYU_ENABLED", isPayUFlow);
            bundle.putBoolean("IS_PAYZAPP_ENABLED", isPayZAppFlow);
            bundle.putString("FORM_TYPE", "Application Manager");
            bundle.putString("rate_up_application_id", rateUpApplicationId);
            bundle.putBoolean("is_rate_up_payment_flow", isRateUpPaymentFlow);
            fragment.setArguments(bundle);
            // The back-stack entry and the fragment share PaymentModeFragment.TAG, and
            // onBackPressed finds the screen by that tag to pop two entries from it.
            getSupportFragmentManager()
                    .beginTransaction()
                    .addToBackStack(PaymentModeFragment.TAG)
                    .replace(R.id.product_main_frame, fragment, PaymentModeFragment.TAG)
                    .commit();
        } else {
            // The callback only dismisses the dialog, so the user stays on the current screen.
            DialogUtils.infoDialogWithCallback(this, getString(R.string.amount_error), new MaterialDialog.SingleButtonCallback() {
                @Override
                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                    dialog.dismiss();
                }
            }, false);
        }
    }

    /**
     * Rate-up payments that succeed through PayU go straight to the rate-up success screen,
     * carrying the same application id, product code and amount.
     */
    @Override
    public void payURateUpSuccess(String rateUpApplicationId, String productCode, String paymentAmount) {
        moveToFinalPage(rateUpApplicationId, productCode, paymentAmount);
    }


    /**
     * Pushes the success screen under RateUpPaymentSuccess.TAG. While it is visible, onBackPressed
     * pops three entries, skipping the payment screens below it.
     */
    private void moveToFinalPage(String rateUpApplicationId, String productCode, String paymentAmount) {

        final RateUpPaymentSuccess rateUpPaymentSuccess = RateUpPaymentSuccess.newInstance(rateUpApplicationId, productCode, paymentAmount);

        getSupportFragmentManager()
                .beginTransaction()
                .addToBackStack(null)
                .replace(R.id.product_main_frame, rateUpPaymentSuccess, RateUpPaymentSuccess.TAG)
                .commit();
    }

    @Override
    public void payUSuccess(String rateUpApplicationId, String paymentAmount) {

    }

    /**
     * Returns from the OTP screen by dropping two entries at once, for example [list, add, otp]
     * becomes [list]. With fewer than two entries nothing is popped. The count is read once before
     * the loop, since popBackStack only queues each pop.
     */
    @Override
    public void navigateToApplicationListFromOtp() {
        if (getSupportFragmentManager().getBackStackEntryCount() >= 2) {
            for (int i = 0; i < 2; i++) {
                getSupportFragmentManager().popBackStack();
            }
        }
    }

    @Override
    public void closeActivity() {
        finish();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_landing_screen;
    }

    /**
     * Only the file name and extension go into the argument bundle. The document content is put in
     * the ViewDocSingleton instance before the transaction is committed.
     */
    @Override
    public void viewDocument(String filename, String extension, String docContent) {
        ViewDocSingleton.getInstance().setDocumentString(docContent);
        Fragment fragment = new ViewDocumentFragment();
        Bundle bundle = new Bundle();
        bundle.putString("file_name", filename);
        bundle.putString("extension", extension);
        fragment.setArguments(bundle);
        getSupportFragmentManager()
                .beginTransaction()
                .addToBackStack(ViewDocumentFragment.TAG)
                .replace(R.id.product_main_frame, fragment, ViewDocumentFragment.TAG)
                .commit();
    }

    /**
     * The list is itself added to the back stack, so it counts as one entry. That is why the
     * checks elsewhere use "fewer than two" to mean "only the list is left".
     */
    private void startApplicationListFragment() {
        final ApplicationListFragment applicationListFragment = new ApplicationListFragment();
        getSupportFragmentManager()
                .beginTransaction()
                .addToBackStack(null)
                .replace(R.id.product_main_frame, applicationListFragment, ApplicationListFragment.TAG)
                .commit();
    }

    /**
     * Checks run in a fixed order and the first match wins. Next comes the finish when only the
     * list remains, then screens that pop several entries, and finally the default single pop.
     */
    @Override
    public void onBackPressed() {
        // When the drawer is open it is closed here, and nothing else is done for this press.
        if (drawerLayout.isDrawerOpen(GravityCompat.END)) {
            onCloseNavDrawerCall();
            return;
        } else if (getSupportFragmentManager().getBackStackEntryCount() < 2) {
            finish();
            return;
        }

        // The flag is read fresh on every press. When it is set, a visible medical result screen
        // falls through to the later branches instead of popping four entries.
        boolean bool = SharedPreferenceUtils.getInstance(ApplicationManagerActivity.this).getIsDirectFromMedicalList();
        AppnMngrUploadedDocumentListFragment appnMngrUploadedDocumentListFragment = (AppnMngrUploadedDocumentListFragment) getSupportFragmentManager().findFragmentByTag(AppnMngrUploadedDocumentListFragment.TAG);
        PaymentModeFragment PCAVC = (PaymentModeFragment) getSupportFragmentManager().findFragmentByTag(PaymentModeFragment.TAG);
        RateUpPaymentSuccess rateUpPaymentSuccess = (RateUpPaymentSuccess) getSupportFragmentManager().findFragmentByTag(RateUpPaymentSuccess.TAG);
        MedicalBookedResultFragment medicalBookedResultFragment = (MedicalBookedResultFragment) getSupportFragmentManager().findFragmentByTag(MedicalBookedResultFragment.TAG);
        // A tagged fragment can still be found while it sits lower in the back stack, so each
        // branch also requires isVisible() to act only on the screen actually shown.
        if (appnMngrUploadedDocumentListFragment != null && appnMngrUploadedDocumentListFragment.isVisible()) {
            getSupportFragmentManager().popBackStack();
            getSupportFragmentManager().popBackStack();
        } else if (rateUpPaymentSuccess != null && rateUpPaymentSuccess.isVisible()) {
            // For example, [list, steps, rate-up, payment mode, success] loses its top three
            // entries, leaving the steps screen visible.
            for (int i = 0; i < 3; i++) {
                getSupportFragmentManager().popBackStack();
            }
        } else if (medicalBookedResultFragment != null && medicalBookedResultFragment.isVisible() && !bool) {
            // For example, [list, steps, appointments, search, centres, confirmation, result]
            // loses four entries and returns to the appointment list.
            for (int i = 0; i < 4; i++) {
                getSupportFragmentManager().popBackStack();
            }
        } else if (PCAVC != null && PCAVC.isVisible()) {
            // Removes the payment-mode screen together with the screen that opened it.
            for (int i = 0; i < 2; i++) {
                getSupportFragmentManager().popBackStack();
            }
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void openInChromeTab(String url) {
        openChromeTab("", url);
    }

    /**
     * Reacts to every back-stack change with the same rule as onBackPressed. Once fewer than two
     * entries remain, the activity closes instead of showing an empty frame.
     */
    @Override
    public void onBackStackChanged() {
        if (getSupportFragmentManager().getBackStackEntryCount() < 2) {
            finish();
            return;
        }
    }

    /**
     * super.onCreate runs before the ButterKnife binding and before the list fragment is pushed.
     * After that, drawerLayout is passed to the base helper that hides the keyboard when the
     * drawer opens.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        startApplicationListFragment();
        super.setToolbarText("Application Manager");
        super.hideKeyboardOnDrawerOpen(drawerLayout);
        showBackInToolBar(true);
    }

    @Override
    public void addApplicationClicked() {
        final Fragment fragment = new AddApplicationFragment();
        getSupportFragmentManager()
                .beginTransaction()
                .addToBackStack(null)
                .replace(R.id.product_main_frame, fragment, AddApplicationFragment.TAG)
                .commit();
    }

    /**
     * The fragment built by newInstance is the one committed. It carries the add-application
     * server output, the mobile number and the original input model.
     */
    @Override
    public void addApplicationClickedOtp(AddApplicationOutPutModel outPutModel, String mobileNumber, AddApplicationInputModel addApplicationInputModel) {
        final Fragment fragment = new AddApplicationOtpVerificationFragment();
        AddApplicationOtpVerificationFragment addApplicationOtpVerificationFragment = AddApplicationOtpVerificationFragment.newInstance(outPutModel, mobileNumber, addApplicationInputModel);
        getSupportFragmentManager()
                .beginTransaction()
                .addToBackStack(null)
                .replace(R.id.product_main_frame, addApplicationOtpVerificationFragment, AddApplicationOtpVerificationFragment.TAG)
                .commit();
    }

    /**
     * The arguments are passed under the keys "ApplicationId", "ApplicationName" and
     * "ProductCode", so those string keys must match what the steps screen reads.
     */
    @Override
    public void applicationClicked(String applicationId, String productCode, String applicationName) {
        final Fragment applicationStepFragment = new ApplicationStepsFragment();
        Bundle b = new Bundle();
        b.putString("ApplicationId", applicationId);
        b.putString("ApplicationName", applicationName);
        b.putString("ProductCode", productCode);
        applicationStepFragment.setArguments(b);
        getSupportFragmentManager()
                .beginTransaction()
                .addToBackStack(null)
                .replace(R.id.product_main_frame, applicationStepFragment, ApplicationStepsFragment.TAG)
                .commit();
    }

    @Override
    public void onDocumentClicked(String applicationId, String productCode) {
        final Fragment documentListFragment = new DocumentTypeListFragment();
        DocumentTypeListFragment documentTypeListFragment = DocumentTypeListFragment.newInstance(applicationId, productCode);
        getSupportFragmentManager()
                .beginTransaction()
                .addToBackStack(null)
                .replace(R.id.product_main_frame, documentTypeListFragment, DocumentTypeListFragment.TAG)
                .commit();
    }

    /**
     * Both the back-stack entry and the fragment use DocumentUploadAppnMngr.TAG. uploadDocument
     * later finds this same instance by that tag to hand it a chosen document.
     */
    @Override
    public void onMoveToDocumentUploadAppnMngr(String applicationIdnumber, ArrayList<DocumentTypeResponseListModel.Document> documentTypeArray, String categoryId, String clientId, String applicationName, String policyRequestId, String mobile, ArrayList<DocumentListWithStatusResponseModel.File> uploadedData) {
        final Fragment documentUploadFragment = new DocumentUploadAppnMngr();
        DocumentUploadAppnMngr DocumentUploadAppnMngrFragment = DocumentUploadAppnMngr.newInstance(applicationIdnumber, documentTypeArray, categoryId, clientId, applicationName, policyRequestId, mobile, uploadedData);
        getSupportFragmentManager()
                .beginTransaction()
                .addToBackStack(com.ralnovel.activities.fragments.applicationmanager.Documents.DocumentUploadAppnMngr.TAG)
                .replace(R.id.product_main_frame, DocumentUploadAppnMngrFragment, DocumentUploadAppnMngr.TAG)
                .commit();
    }

    /**
     * First leaves the current screen through onBackPressed, so its multi-pop branches and the
     * finish rule apply. It then passes the document data, including the Base64 content, to the
     * upload fragment found by tag. If no upload fragment is registered, the data is dropped
     * silently.
     */
    @Override
    public void uploadDocument(String appNo, String strDocType, String strName, String strDocBase64String, String strDocFileFormat, String mobile) {
        onBackPressed();
        DocumentUploadAppnMngr uploadDocFrag = (DocumentUploadAppnMngr) getSupportFragmentManager().findFragmentByTag(DocumentUploadAppnMngr.TAG);
        if (uploadDocFrag != null) {
            uploadDocFrag.uploadEvaultDocument(appNo, strDocType, strName, strDocBase64String, strDocFileFormat, mobile);
        }
    }

    /**
     * From this list, onBackPressed pops two entries, so back skips the upload screen beneath it.
     */
    @Override
    public void onMoveToUploadedDocumentListFragment(String applicationNumber, ArrayList<DocumentUploadAppnMngr.UploadedDocumentList> uploadedDataModelArrayList, String productCode, String name) {
        final Fragment appnMngrUploadedDocumentListFragment = new AppnMngrUploadedDocumentListFragment();
        AppnMngrUploadedDocumentListFragment uploadedDocumentListFragment = AppnMngrUploadedDocumentListFragment.newInstance(applicationNumber, uploadedDataModelArrayList, productCode, name);
        getSupportFragmentManager().
                beginTransaction().
                addToBackStack(null).
                replace(R.id.product_main_frame,
                        uploadedDocumentListFragment, AppnMngrUploadedDocumentListFragment.TAG).
                commit();
    }

    /**
     * Starts the medical scheduling chain. Appointments, search, centre list, confirmation and
     * result are each pushed as their own entry, which is the depth the four-entry pop in
     * onBackPressed relies on.
     */
    @Override
    public void onMedicalShedulingClicked(String applicationId, String userId) {
        final Fragment medicalScheduleAppointmentListFragment = new MedicalScheduleAppointmentListFragment();
        MedicalScheduleAppointmentListFragment MedicalScheduleAppointmentListFragment1 = MedicalScheduleAppointmentListFragment.newInstance(applicationId, userId);
        getSupportFragmentManager()
                .beginTransaction()
                .addToBackStack(null)
                .replace(R.id.product_main_frame, MedicalScheduleAppointmentListFragment1, MedicalScheduleAppointmentListFragment.TAG)
                .commit();
    }

    @Override
    public void clickSearchMedicalsNearArea(String applicationNumber, String productCode, MedicalScheduleListModel medicalScheduleListDetails) {
        final Fragment medicalSearchFragment = new SearchMedicalsFragment();
        SearchMedicalsFragment medicalSearchFragment1 = SearchMedicalsFragment.newInstance(applicationNumber, medicalScheduleListDetails, productCode);
        getSupportFragmentManager()
                .beginTransaction()
                .addToBackStack(null)
                .replace(R.id.product_main_frame, medicalSearchFragment1, SearchMedicalsFragment.TAG)
                .commit();
    }

    @Override
    public void onMedicalCentreList(String applicationNumber, String productCode, MedicalScheduleListModel medicalDetails, MedicalCentreOutputModel medicalListOutputModel, String itemTitle, String state, String pincodeCity, String pinCode) {
        final Fragment centerListFragment = new MedicalCenterListFragment();
        MedicalCenterListFragment medicalCenterListFragment1 = MedicalCenterListFragment.newInstance(applicationNumber, productCode, medicalDetails, medicalListOutputModel, itemTitle, state, pincodeCity, pinCode);
        getSupportFragmentManager()
                .beginTransaction()
                .addToBackStack(null)
                .replace(R.id.product_main_frame, medicalCenterListFragment1, MedicalCenterListFragment.TAG)
                .commit();
    }

    @Override
    public void onMedicalRequestAppointment(String applicationNumber, String productCode, MedicalCentreOutputModel.Response medicalBookDetailsModel, MedicalScheduleListModel medicalDetails) {
        final Fragment medicalBookedConfirmationFragment = new MedicalScheduleConfirmationFragment();
        MedicalScheduleConfirmationFragment medicalScheduleConfirmationFragment = MedicalScheduleConfirmationFragment.newInstance(applicationNumber, productCode, medicalBookDetailsModel, medicalDetails);
        getSupportFragmentManager()
                .beginTransaction()
                .addToBackStack(null)
                .replace(R.id.product_main_frame, medicalScheduleConfirmationFragment, MedicalScheduleConfirmationFragment.TAG)
                .commit();
    }

    /**
     * On every resume, the bottom navigation is switched back to its first tab and that tab's menu
     * item is enabled.
     */
    @Override
    protected void onResume() {
        super.onResume();
        setCurrentTab(0);
        bottomNavigation.getMenu().getItem(0).setEnabled(true);
    }

    /**
     * The result screen is tagged MedicalBookedResultFragment.TAG. onBackPressed looks it up by
     * that tag to decide whether to unwind the booking screens.
     */
    @Override
    public void onBookMedicalResult(String appNumber, String productCode, MedicalBookConfirmOutputModel medicalBookConfirmResponse, String appoinmentDate, String centerName, boolean isResultCame) {
        final Fragment medicalBookedResultFragment = new MedicalBookedResultFragment();
        MedicalBookedResultFragment MedicalBookedResultFragment = com.ralnovel.activities.fragments.applicationmanager.MedicalScheduling.MedicalBookedResultFragment.newInstance(appNumber, productCode, medicalBookConfirmResponse, appoinmentDate, centerName, isResultCame);
        getSupportFragmentManager()
                .beginTransaction()
                .addToBackStack(null)
                .replace(R.id.product_main_frame, MedicalBookedResultFragment, MedicalBookedResultFragment.TAG)
                .commit();
    }

    @Override
    public void onPaymentClicked(ApplicationPaymentResponseModel.Response response) {
        final Fragment paymentStatusFragment = new PaymentStatusFragment();
        PaymentStatusFragment PaymentStatusFragment = com.ralnovel.activities.fragments.applicationmanager.PaymentStatusFragment.newInstance(response);
        getSupportFragmentManager()
                .beginTransaction()
                .addToBackStack(null)
                .replace(R.id.product_main_frame, PaymentStatusFragment, PaymentStatusFragment.TAG)
                .commit();
    }

    @Override
    public void onPcvcClicked(String applicationId, String productCode) {
        final Fragment pcvcFragment = new PcvcPlanFragment();
        PcvcPlanFragment PcvcPlanFragment = com.ralnovel.activities.fragments.applicationmanager.PCVC.PcvcPlanFragment.newInstance(applicationId, productCode);
        getSupportFragmentManager()
                .beginTransaction()
                .addToBackStack(null)
                .replace(R.id.product_main_frame, PcvcPlanFragment, PcvcPlanFragment.TAG)
                .commit();
    }

    @Override
    public void onProposalFormClicked(String applicationId) {
        final Fragment proposalFragment = new ProposalDetailFragment();
        ProposalDetailFragment ProposalDetailFragment = com.ralnovel.activities.fragments.applicationmanager.ProposalDetailFragment.newInstance(applicationId);
        getSupportFragmentManager()
                .beginTransaction()
                .addToBackStack(null)
                .replace(R.id.product_main_frame, ProposalDetailFragment, ProposalDetailFragment.TAG)
                .commit();
    }

    /**
     * The toolbar title is changed before the dispatch screen is pushed. Nothing here restores it
     * when that screen is popped.
     */
    @Override
    public void onDispatchClicked(String appNumber) {
        onToolbarText(getString(R.string.dispatch));
        final Fragment appnMngrDispathFragment = new AppnMngrDispathFragment();
        AppnMngrDispathFragment AppnMngrDispathFragment = com.ralnovel.activities.fragments.applicationmanager.AppnMngrDispathFragment.newInstance(appNumber);
        getSupportFragmentManager()
                .beginTransaction()
                .addToBackStack(null)
                .replace(R.id.product_main_frame, AppnMngrDispathFragment, AppnMngrDispathFragment.TAG)
                .commit();
    }

    @Override
    public void onRateUpClicked(String applicationId) {
        final Fragment rateUpFragment = new RateUpFragment();
        RateUpFragment RateUpFragment1 = RateUpFragment.newInstance(applicationId);
        getSupportFragmentManager()
                .beginTransaction()
                .addToBackStack(null)
                .replace(R.id.product_main_frame, RateUpFragment1, RateUpFragment.TAG)
                .commit();
    }

    /**
     * An expired session is handled like a back press, so it goes through the same drawer, finish
     * and multi-pop rules.
     */
    @Override
    public void onSessionExpired() {
        onBackPressed();
    }

    @Override
    public void onMovePcvcOtpFragment(String applicationNumber) {
        PcvcOtpFragment sendLinkFragment = PcvcOtpFragment.newInstance(applicationNumber);
        getSupportFragmentManager()
                .beginTransaction()
                .addToBackStack(null)
                .replace(R.id.product_main_frame, sendLinkFragment, PcvcOtpFragment.TAG)
                .commit();
    }

    @Override
    public void openEvaultListScreen(String applicationId, String productCode) {
        final Fragment eVaultDocListFragment = new EVaultDocumentListFragment();
        Fragment fragment = EVaultDocumentListFragment.newInstance(applicationId, productCode);
        getSupportFragmentManager()
                .beginTransaction()
                .addToBackStack(null)
                .replace(R.id.product_main_frame, fragment, EVaultDocumentListFragment.TAG)
                .commit();
    }

    @Override
    public void onPolicyDetailsClicked(String policyNumber, String bundleProductCode, boolean valueOf) {
        showPolicyNumberDialog(policyNumber, bundleProductCode, valueOf);
    }

    @Override
    public void moveToPaymentSuccessPage(String pcavcApplicationNumber, String paymentAmt) {
    }

    /**
     * Reuses the dialog_nri_option layout as an information box. It shows an info icon and the
     * policy number as the title, and hides the message and the cancel button. Because the dialog
     * is not cancelable, only the okay button closes it.
     */
    void showPolicyNumberDialog(String policyNumber, String productCode, boolean valueOf) {
        try {
            final MaterialDialog dialog = new MaterialDialog.Builder(ApplicationManagerActivity.this)
                    .customView(R.layout.dialog_nri_option, false)
                    .backgroundColorRes(android.R.color.transparent)
                    .build();
            dialog.setCancelable(false);
            // The window background is cleared as well as the builder background, so only the
            // custom layout's own shape is drawn.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            View mDialogView = dialog.getView();
            FontIconView errorIcon = mDialogView.findViewById(R.id.error_icon);

            TextView sorry = mDialogView.findViewById(R.id.sorry);
            TextView sorryMsg = mDialogView.findViewById(R.id.sorry_msg);

            Button bgPositive = mDialogView.findViewById(R.id.done_button);
            Button bgNegative = mDialogView.findViewById(R.id.cancel_button);

            errorIcon.setText(getString(R.string.info_icon));
            errorIcon.setTextColor(Utilities.getColor(ApplicationManagerActivity.this, R.color.blue_icon_color));

            // The policy number is appended directly to the label string, with no separator added
            // here.
            sorry.setText(getString(R.string.policy_number) + policyNumber);
            sorryMsg.setVisibility(View.GONE);

            bgPositive.setText(getString(R.string.okay));
            // The cancel button is hidden, but it still gets a dismiss listener below.
            bgNegative.setVisibility(View.GONE);
            dialog.show();

            bgPositive.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            bgNegative.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
        } catch (Exception e) {
            // Any exception while building or showing the dialog is only logged by its message,
            // and the dialog does not appear.
            Logger.e("Application", e.getMessage());
        }

    }

    @Override
    public void getPayZAppAmountPaid(String amount) {

    }

    @Override
    public void getPayZAppTransactionId(String transactionId) {

    }

    @Override
    public void paymentInProgress(boolean paymentInProgress) {

    }
}
