package com.ralnovel.activities.products;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.EditText;

import com.facebook.FacebookSdk;
import com.google.gson.JsonParser;
import com.ralnovel.activities.HdfcApplication;
import com.ralnovel.activities.R;
import com.ralnovel.activities.activities.FormGenerationActivity;
import com.ralnovel.activities.activities.PaymentActivity;
import com.ralnovel.activities.activities.ProductActivity;
import com.ralnovel.activities.daogen.C2p3dLeadUserModel;
import com.ralnovel.activities.daogen.CancerCarePolicyDetails;
import com.ralnovel.activities.jobs.FormJsonJob;
import com.ralnovel.activities.fragments.c2pResumePendingApplications.PendingApplicationsListFragment;
import com.ralnovel.activities.managers.productManager.C2p3dLeadUserModelManager;
import com.ralnovel.activities.managers.productManager.CancerCarePolicyDetailsManager;
import com.ralnovel.activities.resumeApplication.ResumeApplicationActivity;
import com.ralnovel.activities.resumeApplication.ResumeApplicationFragment;
import com.ralnovel.activities.utils.Utilities;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.Collections;

/**
 * Resume: a Cancer Care application left incomplete on the backend is found on the resume screen by the
 * applicant's e-mail, mobile and date of birth; with the five product forms cached, the list opens with it,
 * the application is stored on the device, and opening it resumes the proposal form.
 */
public class ResumeApplicationTest extends ProductsTestSupport {

    @Test
    public void incompleteApplicationFoundByContactDetailsReopensTheForm() throws Exception {
        loadProductConfig();
        loadStateCities();
        copyRateDatabases();
        String dob = dobForAge(40);
        String quoteId = savedCancerCareProposal("Kavya", "Iyer", "GEN_F", "kavya.iyer@example.com", "9812345670", dob);
        cacheProductForms();

        ResumeApplicationActivity activity = Robolectric.buildActivity(ResumeApplicationActivity.class).setup().get();
        waitFor(() -> current(activity) instanceof ResumeApplicationFragment && current(activity).getView() != null);
        View page = current(activity).getView();
        ((EditText) page.findViewById(R.id.email_edit_text)).setText("kavya.iyer@example.com");
        ((EditText) page.findViewById(R.id.phone_edit_text)).setText("9812345670");
        ((EditText) page.findViewById(R.id.dob_edit_text)).setText(dob);
        click(page.findViewById(R.id.proceed_button));

        waitForFragment(activity, PendingApplicationsListFragment.TAG);
        PendingApplicationsListFragment list = (PendingApplicationsListFragment) fragment(activity, PendingApplicationsListFragment.TAG);
        assertEquals(quoteId + "_CC", list.getArguments().getStringArrayList("quoteId_list").get(0));

        // The application now stands on the device with the plan the backend kept, priced from the rate table.
        String row = Utilities.getQuoteIdMap().getForward(quoteId);
        CancerCarePolicyDetails resumed = CancerCarePolicyDetailsManager.load(activity, Long.parseLong(row.replace("CC", "")));
        assertEquals("Gold", resumed.getPlanOption());
        assertEquals("1500000", resumed.getSumAssuredAmount());
        assertTrue(resumed.getTotalAmountPayable(), Long.parseLong(resumed.getTotalAmountPayable()) > 0);

        list.openPolicy(0);
        Intent form = waitForStarted(FormGenerationActivity.class);
        assertEquals("CC", form.getStringExtra("FORM_TYPE"));
        assertEquals((long) resumed.getId(), form.getLongExtra("ApplicationId", -1));
        assertTrue(form.getBooleanExtra("is_resume_flow", false));

        // Back from the list returns to the resume screen; back from there closes the screen.
        activity.onBackPressed();
        assertTrue(current(activity) instanceof ResumeApplicationFragment);
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    /** The same search made again, after back from its list, lists the application once, not the first search's ids too. */
    @Test
    public void searchingAgainListsTheApplicationOnce() throws Exception {
        loadProductConfig();
        loadStateCities();
        copyRateDatabases();
        String dob = dobForAge(42);
        String quoteId = savedCancerCareProposal("Arjun", "Menon", "GEN_M", "arjun.menon@example.com", "9812345673", dob);
        cacheProductForms();

        ResumeApplicationActivity activity = Robolectric.buildActivity(ResumeApplicationActivity.class).setup().get();
        for (int search = 1; search <= 2; search++) {
            waitFor(() -> current(activity) instanceof ResumeApplicationFragment && current(activity).getView() != null);
            View page = current(activity).getView();
            ((EditText) page.findViewById(R.id.email_edit_text)).setText("arjun.menon@example.com");
            ((EditText) page.findViewById(R.id.phone_edit_text)).setText("9812345673");
            ((EditText) page.findViewById(R.id.dob_edit_text)).setText(dob);
            click(page.findViewById(R.id.proceed_button));

            waitForFragment(activity, PendingApplicationsListFragment.TAG);
            assertEquals("search " + search, Collections.singletonList(quoteId + "_CC"),
                    fragment(activity, PendingApplicationsListFragment.TAG).getArguments().getStringArrayList("quoteId_list"));
            activity.onBackPressed();
        }
    }

    /** A term-plan application that reached payment (journey "SH") resumes at payment with the applicant's e-mail. */
    @Test
    public void termPlanAtPaymentResumesWithTheApplicantsEmail() {
        C2p3dLeadUserModel lead = new C2p3dLeadUserModel();
        lead.setFirstName("Kavya");
        lead.setLastName("Iyer");
        lead.setEmail("kavya.iyer@example.com");
        lead.setMobileNumber("9812345670");
        lead.setJourneyType("SH");
        lead.setIsComboSelected(false);
        long id = C2p3dLeadUserModelManager.insertOrReplace(app(), lead);

        Robolectric.buildActivity(ProductActivity.class).setup().get().startFormGenerationActivity(id, "C2P3DP");
        Intent payment = waitForStarted(PaymentActivity.class);
        assertEquals("9812345670", payment.getStringExtra("PRODUCT_PAYMENT_PHONE"));
        assertEquals("kavya.iyer@example.com", payment.getStringExtra("PRODUCT_PAYMENT_EMAIL"));
    }

    /** Back on the product list, the first screen of the products screen, closes it. */
    @Test
    public void backFromTheProductListClosesTheScreen() {
        ProductActivity activity = Robolectric.buildActivity(ProductActivity.class).setup().get();
        waitFor(() -> activity.getSupportFragmentManager().findFragmentById(R.id.product_main_frame) != null);
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void dateOfBirthInAnotherFormIsSentAsGiven() throws Exception {
        ResumeApplicationActivity activity = Robolectric.buildActivity(ResumeApplicationActivity.class).setup().get();
        waitFor(() -> current(activity) instanceof ResumeApplicationFragment && current(activity).getView() != null);
        View page = current(activity).getView();
        ((EditText) page.findViewById(R.id.email_edit_text)).setText("meera.nair@example.com");
        ((EditText) page.findViewById(R.id.phone_edit_text)).setText("9812345671");
        ((EditText) page.findViewById(R.id.dob_edit_text)).setText("05/07/1985");
        click(page.findViewById(R.id.proceed_button));

        // the backend answers that it holds nothing for these details
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && shownTexts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).toString().contains("No pending application found"));
    }

    /** What the proposal form's autosave (SaveIncompleteFormDataJob) keeps on the backend for a Cancer Care proposal; returns its quote id. */
    private static String savedCancerCareProposal(String first, String last, String gender, String email, String mobile, String dob)
            throws Exception {
        String saved = post("api/application/save-incomplete-application/", "{\"product_code\": \"CC\", \"app_data\": {"
                + "\"source_code\": \"MOBILE_APP\", \"agent_code\": \"00399206\","
                + "\"plan_info\": {\"prodcd\": \"CC\", \"buy_policy_for_self\": true, \"planoption\": \"Gold\", \"policyterm\": \"20\","
                + " \"sumassured\": \"1500000\", \"premiumamnt\": 2863},"
                + "\"basic_details\": {\"firstnm\": \"" + first + "\", \"lastnm\": \"" + last + "\", \"dob\": \"" + dob + "\", \"gender\": \"" + gender + "\"},"
                + "\"contact_details\": {\"email\": \"" + email + "\", \"mobile\": \"" + mobile + "\","
                + " \"scp\": {\"state\": \"MH\", \"city\": \"MUM\", \"pincode\": \"400001\"}}}}");
        return new JsonParser().parse(saved).getAsJsonObject().getAsJsonObject("response").get("quote_id").getAsString();
    }

    /** The app keeps the five product forms from its start and the product pages (FormJsonJob). */
    private static void cacheProductForms() {
        for (String product : new String[]{"C2P3DP", "C2I", "C2R", "CC", "EAHT"}) {
            HdfcApplication.getInstance().getJobManager().addJobInBackground(new FormJsonJob(product));
        }
        waitFor(() -> Utilities.checkReservoirAvaibility("C2P3DP") && Utilities.checkReservoirAvaibility("C2I")
                && Utilities.checkReservoirAvaibility("C2R") && Utilities.checkReservoirAvaibility("CC")
                && Utilities.checkReservoirAvaibility("EAHT"));
        // On a device the Facebook SDK starts from the FacebookInitProvider that facebook-core's manifest adds to the
        // app's; this build does not merge library manifests, so the test starts it the same way.
        FacebookSdk.sdkInitialize(app());
    }

    private static Fragment current(ResumeApplicationActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.product_main_frame);
    }
}
