package com.ralnovel.activities.c2p3d;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.content.DialogInterface;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.support.design.widget.TextInputLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.JsonObject;
import com.payu.payuui.Activity.PayUBaseActivity;
import com.ralnovel.activities.R;
import com.ralnovel.activities.activities.FormGenerationActivity;
import com.ralnovel.activities.activities.PaymentActivity;
import com.ralnovel.activities.c2pp3d.model.PlanOptionModel;
import com.ralnovel.activities.c2pp3d.ui.leadJourney.LeadJourneyActivity;
import com.ralnovel.activities.c2pp3d.ui.leadJourney.comparePlan.ComparePlanFragment;
import com.ralnovel.activities.c2pp3d.ui.leadJourney.planOption.PlanBenefitAdapter;
import com.ralnovel.activities.c2pp3d.ui.leadJourney.quote.QuoteFragment;
import com.ralnovel.activities.daogen.C2p3dLeadUserModel;
import com.ralnovel.activities.fragments.DynamicFormFragment;
import com.ralnovel.activities.fragments.PaymentFailureFragment;
import com.ralnovel.activities.fragments.proposalFormScreen.ProposalFormFragment;
import com.ralnovel.activities.fragments.reviewform.ReviewClassificationFragment;
import com.ralnovel.activities.utils.Utilities;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import stubserver.StubServer;

/**
 * The C2P3D lead journey: category page -> term plans -> the C2P3D card -> PlanDetailsActivity -> lead home ->
 * personal details with the city search -> calculate premium -> quote, whose premiums C2p3dPremiumHelper works out
 * from hdfc_c2p3d_calc.db -> compare -> riders -> cancer cover -> summary -> the proposal form's pages, the C2P3D
 * nominee page among them -> the documents step (identity and address proof uploaded from the gallery) ->
 * review -> payment summary -> payment modes, each page passed by its own views.
 */
public class LeadJourneyTest extends C2p3dTestSupport {

    @Test
    public void quoteFromEnteredAgeTermAndSumAssured() throws Exception {
        loadStartUpData();
        LeadJourneyActivity journey = openLeadJourney();
        enterPersonalDetails(journey, 40);
        QuoteFragment quote = calculatePremium(journey, "5000000");

        // What the pages stored: age 40 (longest term 75 - 40 = 35, second proposal 30), 50 lakh, annual premium
        // paid for the first proposed paying term of 5 years.
        C2p3dLeadUserModel user = lead();
        assertEquals(40, Utilities.calculateAge(user.getDateOfBirth()));
        assertEquals("30", user.getPolicyTerm());
        assertEquals("5000000", user.getSumAssuredAmount());
        assertEquals("5", user.getPremiumPayingTerm());
        assertEquals("Annual", user.getPremiumfrequency());
        assertEquals("Maharashtra", user.getState());

        // Life option, a man of 40, non-smoker, 50 lakh slab, 30 years: the rate per thousand from the Life table,
        // the limited-pay factor for 5 of 30 years, 5.5% online discount, then the config's 18% GST.
        double rate = rate("life_option", "RP_50_M_30_40_N");
        double pptFactor = rate("ppt_conversion_factor", "PPT_5_30");
        long discounted = Math.round(rate * 5000000 / 1000 * pptFactor * (1 - 5.5 / 100));
        long tax = Math.round(discounted * 18.0 / 100);
        long expected = discounted + tax;

        PlanOptionModel life = null;
        for (PlanOptionModel p : quote.getMQuoteViewModel().getPlanOptionList("Lumpsum")) {
            if ("Life".equals(p.getPlanName())) {
                life = p;
            }
        }
        assertEquals(String.valueOf(expected), life.getTotalPremium());
        TextView shown = planRow(quote, "Life").findViewById(R.id.tvPremiumAmount);
        assertEquals(Utilities.INRFormat(journey, String.valueOf(expected)), shown.getText().toString());
        // A plan with the accidental death benefit costs more than plain Life.
        for (PlanOptionModel p : quote.getMQuoteViewModel().getPlanOptionList("Lumpsum")) {
            if ("Extra Life".equals(p.getPlanName())) {
                assertTrue(Long.parseLong(p.getTotalPremium()) > expected);
            }
        }

        // Compare Life with Extra Life: each row shows its own feature and both plans' values, nothing named after a view.
        planRow(quote, "Life").findViewById(R.id.chkboxAddToCompare).performClick();
        planRow(quote, "Extra Life").findViewById(R.id.chkboxAddToCompare).performClick();
        quote.getView().findViewById(R.id.bt_compare).performClick();
        View compare = waitForFragment(journey, ComparePlanFragment.TAG).getView();
        onPhoneScreen(compare);
        List<String> rows = shownTexts(compare.findViewById(R.id.recyclerView));
        assertTrue(rows.toString(), rows.contains(Utilities.INRFormat(journey, String.valueOf(expected))));
        assertTrue(rows.toString(), rows.contains("Lumpsum Payout on Death or Terminal Illness"));
        assertFalse(rows.toString(), rows.toString().matches(".*\\b(Tv|Et|Chk Box) [A-Z].*"));

        // Buy Life from the comparison; riders (terms ticked), no cancer cover, the summary's Confirm opens the form.
        compare.findViewById(R.id.btnBuyNowOne).performClick();
        View rider = waitForFragment(journey, "_Rider_Fragment").getView();
        rider.findViewById(R.id.chkboxTerms).performClick();
        rider.findViewById(R.id.btnProceed).performClick();
        waitForFragment(journey, "_Cancer_Fragment").getView().findViewById(R.id.tvNotAdd).performClick();
        waitForFragment(journey, "_Quote_Summary_Fragment").getView().findViewById(R.id.btnConfirm).performClick();
        FormGenerationActivity form = Robolectric.buildActivity(FormGenerationActivity.class, waitForStarted(FormGenerationActivity.class)).setup().get();
        waitFor(() -> fragment(form, ProposalFormFragment.TAG) != null);
        ((LinearLayout) fragment(form, ProposalFormFragment.TAG).getView().findViewById(R.id.proposal_container)).getChildAt(0).performClick();

        // The form's own containers (names, contact details and DOB come from the lead).
        formPage(form, "Basic Details");
        form.getFormElementControllersMap().get(1L).setValue("Mr.");
        form.getFormElementControllersMap().get(1L).setValueCode("TITL_MR");
        form.getFormElementControllersMap().get(4L).setValue("Married");
        formPage(form, "Basic Details").findViewById(R.id.form_next).performClick();
        ((TextView) form.getFormElementControllersMap().get(40L).getView().findViewById(40)).setText("12 Marine Drive");
        form.getFormElementControllersMap().get(18L).setValue("{\"state\":\"Maharashtra\",\"city\":\"Mumbai\",\"pincode\":\"400001\"}");
        formPage(form, "Contact Details").findViewById(R.id.form_next).performClick();
        form.getFormElementControllersMap().get(84L).setValue("Salaried");
        form.getFormElementControllersMap().get(84L).setValueCode("OCCU_SAL");
        ((TextView) form.getFormElementControllersMap().get(93L).getView().findViewById(93)).setText("1200000");
        formPage(form, "Work Details").findViewById(R.id.form_next).performClick();

        // The C2P3D nominee page: title from its list (it sets the gender), names, marital status and relationship from
        // their selectors' "More" lists, date of birth from the picker; the first nominee takes the whole benefit.
        Fragment nomineePage = waitForFragment(form, "NomineeDetailsFragment");
        LinearLayout nominee = (LinearLayout) nomineePage.getView().findViewWithTag("Title").getParent();
        ((TextInputLayout) nominee.findViewWithTag("Title")).getEditText().performClick();
        pick(((MaterialDialog) ShadowDialog.getLatestDialog()).getRecyclerView(), "Mrs.");
        ((TextInputLayout) nominee.getChildAt(1)).getEditText().setText("Priya");
        ((TextInputLayout) nominee.getChildAt(2)).getEditText().setText("Kumar");
        for (String[] choice : new String[][]{{"marital_tag", "Married"}, {"relationship_tag", "Wife"}}) {
            View selector = nominee.findViewWithTag(choice[0]);
            ViewGroup buttons = selector.findViewById(R.id.rbg_switch_view);
            View button = null;
            for (int i = 0; i < buttons.getChildCount(); i++) {
                if (choice[1].contentEquals(((TextView) buttons.getChildAt(i)).getText())) button = buttons.getChildAt(i);
            }
            if (button != null) {
                button.performClick(); // one of the popular options, shown as a button with its icon
            } else {
                selector.findViewById(R.id.bt_more).performClick();
                pick(selector.findViewById(R.id.rv_more_option), choice[1]);
            }
        }
        ((TextInputLayout) nominee.findViewWithTag("Date")).getEditText().performClick();
        ((DatePickerDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> true);
        nomineePage.getView().findViewById(R.id.form_next).performClick();

        // The documents step: each proof opened from its card, a document type picked, the gallery as source; the
        // picked file is uploaded for the quote under its type and proof. With both proofs uploaded the button reads Submit.
        shadowOf(app()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        View documents = waitForFragment(form, "DocTypeView").getView();
        for (String[] proof : new String[][]{{"Identity proof", "PAN Card", "PAN", "ID_PROOF"}, {"Address proof", "Utility bill", "UTILITY", "ADDRESS_PROOF"}}) {
            onPhoneScreen(documents);
            rowWithText(documents.findViewById(R.id.rv_document_types), proof[0]).findViewById(R.id.cv_document_type).performClick();
            View types = waitForFragment(form, "DocumentSubTypesView").getView();
            ArrayList<View> option = new ArrayList<>();
            types.findViewsWithText(option, proof[1], View.FIND_VIEWS_WITH_TEXT);
            option.get(0).performClick();
            types.findViewById(R.id.btn_upload).performClick();
            waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.ll_gallery) != null);
            ShadowDialog.getLatestDialog().findViewById(R.id.ll_gallery).performClick();
            Intent picker = shadowOf(form).getNextStartedActivityForResult().intent;
            File scan = File.createTempFile("scan", ".jpg");
            Files.write(scan.toPath(), new byte[1500]);
            shadowOf(form).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(scan)));
            waitFor(() -> shownTexts(documents).contains(scan.getName()));
            List<JsonObject> stored = StubServer.documentsOf(Utilities.getQuoteIdMap().getBackward(FormGenerationActivity.applicationId + "C2P3DP"));
            JsonObject last = stored.get(stored.size() - 1);
            assertEquals(proof[2] + "[\"" + proof[3] + "\"]" + scan.getName() + 1500, last.get("document_type").getAsString()
                    + last.get("proof_type") + last.get("file_name").getAsString() + last.get("file_size"));
        }
        assertEquals("Submit", ((TextView) documents.findViewById(R.id.btn_upload_later)).getText().toString());
        documents.findViewById(R.id.btn_upload_later).performClick();
        waitFor(() -> fragment(form, ReviewClassificationFragment.TAG) != null);
        waitFor(() -> StubServer.applicationRecords().toString().contains("Priya"));

        // Review, payment summary, then the payment modes: a tapped mode paid securely opens its gateway.
        form.findViewById(R.id.terms_and_conditions_check).performClick();
        form.findViewById(R.id.proceed_to_pay_button).performClick();
        waitFor(() -> form.findViewById(R.id.btnConfirm) != null);
        form.findViewById(R.id.btnConfirm).performClick();
        PaymentActivity payment = Robolectric.buildActivity(PaymentActivity.class, waitForStarted(PaymentActivity.class)).setup().get();
        View modes = payment.getSupportFragmentManager().findFragmentById(R.id.product_main_frame).getView();
        onPhoneScreen(modes);
        assertTrue(modes.findViewById(R.id.credit_card_cardview).getHeight() >= 48);
        while (shadowOf(payment).getNextStartedActivityForResult() != null) {
            // screens started before this one
        }
        modes.findViewById(R.id.credit_card_cardview).performClick();
        waitFor(() -> true);
        modes.findViewById(R.id.cvPaySecurely).performClick();
        waitFor(() -> shadowOf(payment).peekNextStartedActivityForResult() != null);
        Intent gateway = shadowOf(payment).getNextStartedActivityForResult().intent;
        Activity payU = Robolectric.buildActivity(PayUBaseActivity.class, gateway).create().get();
        assertEquals(Activity.RESULT_CANCELED, shadowOf(payU).getResultCode());
        shadowOf(payment).receiveResult(gateway, shadowOf(payU).getResultCode(), shadowOf(payU).getResultIntent());
        waitFor(() -> payment.getSupportFragmentManager().findFragmentByTag(PaymentFailureFragment.class.getSimpleName()) != null);
    }

    @Test
    public void foldedBenefitsStopFollowingTheQuote() throws Exception {
        loadStartUpData();
        LeadJourneyActivity journey = openLeadJourney();
        enterPersonalDetails(journey, 40);
        QuoteFragment quote = calculatePremium(journey, "5000000");

        // Life's benefits unfolded: its lumpsum row follows the quote's figures; folded again, nothing of it listens.
        planRow(quote, "Life").findViewById(R.id.btnViewBenefit).performClick();
        waitFor(() -> ((RecyclerView) planRow(quote, "Life").findViewById(R.id.benefitsRecyclerView)).getChildCount() > 0);
        assertTrue(quote.getMQuoteViewModel().getIncomeReplacementLumpsumObservable().hasObservers());
        planRow(quote, "Life").findViewById(R.id.btnViewBenefit).performClick();
        waitFor(() -> planRow(quote, "Life").findViewById(R.id.benefitsRecyclerView).getVisibility() == View.GONE);
        assertFalse(quote.getMQuoteViewModel().getIncomeReplacementLumpsumObservable().hasObservers());
    }

    @Test
    public void benefitLabelsGreyAllTheTextBeforeTheirLink() throws Exception {
        loadStartUpData();
        LeadJourneyActivity journey = openLeadJourney();
        enterPersonalDetails(journey, 40);
        QuoteFragment quote = calculatePremium(journey, "5000000");
        planRow(quote, "Life").findViewById(R.id.btnViewBenefit).performClick();
        RecyclerView benefits = planRow(quote, "Life").findViewById(R.id.benefitsRecyclerView);
        waitFor(() -> benefits.getChildCount() > 0);

        // Life's first benefit: the grey runs up to its link, the space before the link included.
        Spanned shown = (Spanned) ((TextView) benefits.getChildAt(0).findViewById(R.id.tvPlanFeatureLabel)).getText();
        assertEquals("Lumpsum Payout on Death or Terminal Illness", shown.toString());
        ForegroundColorSpan grey = shown.getSpans(0, shown.length(), ForegroundColorSpan.class)[0];
        assertEquals(shown.toString().indexOf("Terminal Illness"), shown.getSpanEnd(grey));

        // A label that opens with its link: the link covers its words from the first character.
        Spanned linkFirst = ((PlanBenefitAdapter) benefits.getAdapter()).setClickableSpannableInput("Terminal Illness benefit", "Terminal Illness");
        ClickableSpan link = linkFirst.getSpans(0, linkFirst.length(), ClickableSpan.class)[0];
        assertEquals(0, linkFirst.getSpanStart(link));
        assertEquals("Terminal Illness".length(), linkFirst.getSpanEnd(link));
    }

    /** Lays the page out on a phone's screen (its lists bind the rows that fit). */
    private static void onPhoneScreen(View page) {
        for (int pass = 0; pass < 2; pass++) {
            page.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            page.layout(0, 0, 1080, 1920);
            waitFor(() -> true);
        }
    }

    /** The proposal form's current container once it shows the given title. */
    private static View formPage(FormGenerationActivity form, String title) {
        waitFor(() -> {
            Fragment f = fragment(form, DynamicFormFragment.TAG);
            return f != null && f.getView() != null && title.contentEquals(((TextView) f.getView().findViewById(R.id.container_title)).getText());
        });
        return fragment(form, DynamicFormFragment.TAG).getView();
    }

    /** Taps the row of a list (a dialog's or an option selector's) that shows the given text. */
    private static void pick(RecyclerView list, String text) {
        onPhoneScreen(list.getRootView());
        layOut(list);
        waitFor(() -> true);
        rowWithText(list, text).performClick();
        waitFor(() -> true);
    }

    private static double rate(String table, String type) {
        SQLiteDatabase db = SQLiteDatabase.openDatabase(app().getDatabasePath("hdfc_c2p3d_calc.db").getPath(), null, SQLiteDatabase.OPEN_READONLY);
        try (Cursor c = db.rawQuery("SELECT Premium FROM \"" + table + "\" WHERE type = ?", new String[]{type})) {
            assertTrue("no rate " + type, c.moveToFirst());
            return c.getDouble(0);
        } finally {
            db.close();
        }
    }
}
