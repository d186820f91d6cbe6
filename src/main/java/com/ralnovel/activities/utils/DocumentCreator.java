/*
 * Builds a benefit-illustration PDF for one of five product codes (C2I, C2R, C2PP, CC and C2P3DP)
 * with PdfBox-Android, saves it under external storage and posts an Android notification that
 * opens it. A constructor stores the product code and that product's data. main() checks the
 * storage permission and starts an AsyncTask: the task fixes the file name on the UI thread, then
 * calls the product's page builders in a set order on a worker thread and saves the document. Each
 * page builder adds one A4 page and draws the logo header with addMetadata or addCCMetadata. It
 * then passes a running y coordinate down the page through drawText and drawTable, each of which
 * returns the baseline where the next block may start. Each builder catches exceptions thrown
 * while drawing, so a failed page keeps what it had drawn and the later builders still run.
 */
package com.ralnovel.activities.utils;

import android.Manifest;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Environment;
import android.support.annotation.RequiresApi;
import android.support.v4.app.NotificationCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.util.Log;
import android.widget.Toast;

import com.ralnovel.activities.R;
import com.ralnovel.activities.c2pp3d.model.TopUpListItemModel;
import com.ralnovel.activities.daogen.C2p3dLeadUserModel;
import com.ralnovel.activities.daogen.CancerCarePolicyDetails;
import com.ralnovel.activities.daogen.PersonalPolicyDetails;
import com.ralnovel.activities.managers.productManager.C2I_PolicyPersonalDetailsManager;
import com.ralnovel.activities.models.getQuote.c2iquote.C2IQuoteResponse;
import com.ralnovel.activities.models.getQuote.c2rQuote.C2RQuoteResponse;
import com.tom_roush.pdfbox.pdmodel.PDDocument;
import com.tom_roush.pdfbox.pdmodel.PDPage;
import com.tom_roush.pdfbox.pdmodel.PDPageContentStream;
import com.tom_roush.pdfbox.pdmodel.common.PDRectangle;
import com.tom_roush.pdfbox.pdmodel.font.PDFont;
import com.tom_roush.pdfbox.pdmodel.font.PDType1Font;
import com.tom_roush.pdfbox.pdmodel.graphics.image.LosslessFactory;
import com.tom_roush.pdfbox.pdmodel.graphics.image.PDImageXObject;
import com.tom_roush.pdfbox.android.PDFBoxResourceLoader;

import java.io.File;
import java.io.IOException;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class DocumentCreator {
    /**
     * The full class name, used as the log tag for the product code at construction and for
     * exceptions from the task and from the C2P3DP page builders.
     */
    public static final String TAG = DocumentCreator.class.getName();
    /**
     * EXT and PLAN are joined into every output file name built in onPreExecute. In the CC name
     * PLAN appears twice: once after the caller's name and once more just before the time.
     */
    private static final String EXT = ".pdf";
    private static final String PLAN = "Plan-";
    /**
     * Shown as the Premium Payment Term on the C2PP page when the payment option index is 2, in
     * place of a number of years.
     */
    private static final String ONE_TIME = "One time";
    /**
     * The only align value drawText acts on. When drawText receives any other align string it
     * skips the line instead of printing it at the left margin.
     */
    private static final String ALIGN_RIGHT = "ALIGN_RIGHT";
    /**
     * Printed in the UIN row of the C2PP details table and inserted after the "C2PP_" prefix of
     * the C2PP file name.
     */
    private static final String UIN_C2PP = "101N101V02";

    /**
     * Only one part of the output name; it sits between the UIN and PLAN, so two calls with the
     * same value still differ by the time suffix.
     */
    private String mFileName;
    /**
     * Chooses both the file name pattern in onPreExecute and the sequence of page builders in
     * doInBackground. Both of those comparisons ignore case.
     */
    private String mProductCode;
    /**
     * Each response field is set only by the constructor and product code that need it, so fields
     * for other products remain null for the life of the object.
     */
    private CancerCarePolicyDetails mResponseCC;
    private PersonalPolicyDetails mResponseC2PP;
    private C2IQuoteResponse mResponseC2I;
    private C2RQuoteResponse mResponseC2R;
    /**
     * For C2P3DP, the constructor builds this from the caller's model and may overwrite its plan
     * fields with upsell values. Every C2P3DP page reads it; for other product codes it stays
     * null.
     */
    private C2p3dLeadUserModel mLeadUserModel;
    /**
     * Supplies strings, assets, shared preferences, the permission check and the notification
     * service. doInBackground also reads it from the worker thread.
     */
    private Context mContext;
    /**
     * Assigned the "dd-MMM-yyyy" pattern in onPreExecute and read by addC2ppPage to parse the date
     * of birth. It is therefore ready only after main() has started the task.
     */
    private SimpleDateFormat simpleDateFormat;
    /**
     * Appears in the C2I, C2R, C2PP and CC file names, and keys the C2I personal details lookup. A
     * value of 0 makes the C2I page print an empty personal row. The first two constructors leave
     * it at 0.
     */
    private long applicationid;
    /**
     * Read by index on the C2PP page: 0 is the frequency, 1 the plan option, 2 the premium with
     * taxes, 3 the premium without taxes and 4 the taxes. The array therefore needs at least five
     * entries; index 1 also goes into the C2PP file name.
     */
    private String[] strC2PP;
    private Integer HR = 8;
    private Integer LR = 4;
    /**
     * The three C2P3DP identifiers are loaded from shared preferences by the first constructor and
     * printed in the UIN row of the C2P3DP details table. UIN_C2PP3D also goes into that product's
     * file name. For other constructors they stay empty strings.
     */
    private String UIN_C2PP3D="";
    private String UIN_C2PP3D_CI_RIDER="";
    private String UIN_C2PP3D_ADB_RIDER="";

    /**
     * Classifies the C2P3DP premium pattern. Either life long plan option gives LIMITED.
     * Otherwise, a paying term equal to the policy term gives REGULAR, a paying term of "1" gives
     * SINGLE, and anything else LIMITED. Terms are compared as text, so with a policy term of
     * "20", a paying term of "20" yields REGULAR, "1" yields SINGLE and "10" yields LIMITED.
     * addC2pp3dSecondPage uses the result to pick its surrender text.
     */
    private String determinePremiumPayingOption(String planOption) {

        // Tested before the term comparison, so a life long option is LIMITED whatever its stored
        // terms are, including the 65-minus-age paying term the constructor writes for these
        // options.
        if (planOption.equals("Life Long Protection") || planOption.equals("3D Life Long Protection")) {
            return "LIMITED";
        }
        // Both getters must return non-null text here: equals is called on the paying term, and a
        // null term would throw before any result is returned.
        if (mLeadUserModel.getPremiumPayingTerm().equals(mLeadUserModel.getPolicyTerm())) {
            return "REGULAR";
        } else {
            if (mLeadUserModel.getPremiumPayingTerm().equals(String.valueOf(1))) {
                return "SINGLE";
            }
            return "LIMITED";
        }
    }

    /**
     * Creator for the lead-model route. Only the C2P3DP code does more than store the context,
     * name and code. It builds its own lead model from the argument, loads the three identifiers,
     * applies upsell values and fixes the paying term of life long options. For any other code
     * mLeadUserModel stays null, and topUpListItemModels is used only on the upsell branch.
     */
    public DocumentCreator(
            Context mContext,
            String mFileName,
            String mProductCode,
            C2p3dLeadUserModel mLeadUserModel,
            ArrayList<TopUpListItemModel> topUpListItemModels) {
        this.mContext = mContext;
        this.mFileName = mFileName;
        this.mProductCode = mProductCode;

        if (mProductCode.equals("C2P3DP")) {
            // The setters below are called on this newly constructed instance held in the field,
            // not on the reference the caller passed in.
            this.mLeadUserModel = new C2p3dLeadUserModel(mLeadUserModel);
            UIN_C2PP3D=SharedPreferenceUtils.getInstance(mContext).getC2p3dUIN();
            UIN_C2PP3D_CI_RIDER=SharedPreferenceUtils.getInstance(mContext).getCriticalIllnessUIN();
            UIN_C2PP3D_ADB_RIDER=SharedPreferenceUtils.getInstance(mContext).getIncomeBenefitUIN();

            // A null upsell flag counts as no upsell. The null test runs first, so the Boolean is
            // unboxed only when it exists.
            if (this.mLeadUserModel.getIsUpsell() != null && this.mLeadUserModel.getIsUpsell()) {

                // An upsell replaces the plan option, sub option, income figures, top-up flag and
                // value, accident percentage and the three base premium figures with their
                // upgraded counterparts. The pages then print the upgraded plan as the chosen one.
                // The policy term and premium paying term are not replaced here.
                this.mLeadUserModel.setPlanOption(this.mLeadUserModel.getUpgradedPlanOption());
                this.mLeadUserModel.setSubPlanOption(this.mLeadUserModel.getUpgradedSubPlanOption());
                this.mLeadUserModel.setMonthlyIncomeIncreasingPercentage(this.mLeadUserModel.getUpgradedIncomeIncreasingPercentage());
                this.mLeadUserModel.setTopUpValue(this.mLeadUserModel.getUpgradedTopUpValue());
                this.mLeadUserModel.setIsTopUpSelected(this.mLeadUserModel.getUpgradedTopUpFlag());
                this.mLeadUserModel.setAccidentialBenefitPercent(this.mLeadUserModel.getUpgradedAccidentialBenefitPercent());
                this.mLeadUserModel.setMonthlyInocmeAmount(this.mLeadUserModel.getUpgradedMonthlyInocmeAmount());
                this.mLeadUserModel.setMonthlyIncomeTerm(this.mLeadUserModel.getUpgradedMonthlyIncomeTerm());
                this.mLeadUserModel.setBaseDiscountedPremium(this.mLeadUserModel.getUpgradedPlanDiscountedPremium());
                this.mLeadUserModel.setBaseTaxAmount(this.mLeadUserModel.getUpgradedPlanTax());
                this.mLeadUserModel.setBaseTotalPremium(this.mLeadUserModel.getUpgradedPlanTotalPremium());
                // The caller's top-up rows are attached only on this branch. Without an upsell,
                // addC2pp3dTopUpPage uses whatever list the model already holds.
                this.mLeadUserModel.setTopUpList(topUpListItemModels);
            }

            // Runs after the upsell swap, so it sees the upgraded plan option. A life long lead
            // aged 40 gets a premium paying term of "25" (65 − 40), stored as text like the other
            // terms.
            if(this.mLeadUserModel.getPlanOption().equals("Life Long Protection") ||
                    this.mLeadUserModel.getPlanOption().equals("3D Life Long Protection")){
               int premPayTerm=65-(Utilities.calculateAge(this.mLeadUserModel.getDateOfBirth()));
                this.mLeadUserModel.setPremiumPayingTerm(String.valueOf(premPayTerm));
            }
        }

        Logger.d(TAG, mProductCode);
    }

    /**
     * Creator for the CC product; it stores only the policy details record. applicationid stays 0,
     * so the CC name carries "Plan-0-Plan-" before the time.
     */
    public DocumentCreator(Context mContext, String mFileName, String mProductCode, CancerCarePolicyDetails mResponseCC) {
        this.mContext = mContext;
        this.mFileName = mFileName;
        this.mProductCode = mProductCode;
        this.mResponseCC = mResponseCC;

        Logger.d(TAG, mProductCode);
    }

    /**
     * Creator shared by C2I, C2R and C2PP. It always keeps applicationid, but stores at most one
     * of the three responses: the one whose code matches mProductCode, together with strArray for
     * C2PP. Arguments for the other products are not kept, so callers may pass null for them.
     */
    public DocumentCreator(Context mContext,
                           String mFileName, String mProductCode,
                           C2IQuoteResponse mResponseC2I,
                           C2RQuoteResponse mResponseC2R,
                           PersonalPolicyDetails mResponseC2PP,
                           String[] strArray,
                           long applicationid) {
        this.mContext = mContext;
        this.mFileName = mFileName;
        this.mProductCode = mProductCode;
        this.applicationid = applicationid;
        if (mProductCode == "C2I") {
            this.mResponseC2I = mResponseC2I;
        } else if (mProductCode == "C2R") {
            this.mResponseC2R = mResponseC2R;
        } else if (mProductCode == "C2PP") {
            this.mResponseC2PP = mResponseC2PP;
            this.strC2PP = strArray;
        }

        Logger.d(TAG, mProductCode);
    }

    /**
     * Entry point. It returns with no feedback when the write-external-storage permission is not
     * granted; otherwise it starts the generation task and returns at once. The file is written
     * later on the worker thread and the notification follows on the UI thread, so the PDF does
     * not yet exist when main() returns. Errors thrown while creating or starting the task are
     * only logged.
     */
    public void main() {
        if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        try {

            // The task carries the folder and file between its phases. onPreExecute runs first on
            // the UI thread, doInBackground next on a worker, and onPostExecute last back on the
            // UI thread, so the name fixed before the work is what the worker saves to.
            new AsyncTask<Void, Void, Void>() { //doInBackground is run on separate thread

                // file is the output folder and f the PDF inside it. Both are assigned only when
                // external storage reports MEDIA_MOUNTED; otherwise both stay null.
                File file, f;


                @Override
                protected void onPreExecute() {
                    super.onPreExecute();
                    DialogUtils.displayMessage(mContext, mContext.getString(R.string.illustration_please_wait));

                    // Created here, before the worker starts, because addC2ppPage parses the date
                    // of birth with it. Input must match day, abbreviated month name in the
                    // default locale, and four-digit year.
                    simpleDateFormat = new SimpleDateFormat("dd-MMM-yyyy");

                    // Create the root path
                    if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                        // The folder is a fixed directory directly under the external storage
                        // root. mkdirs creates it, and any missing parents, on the first export.
                        file = new File(Environment.getExternalStorageDirectory(), "HDFC");

                        String fileName = null;
                        if (!file.exists()) {
                            file.mkdirs();
                        }
                        Calendar c = Calendar.getInstance();

                        // HOUR is the 12-hour clock field and the parts are not zero padded, so a
                        // time of 15:07:09 gives "3-7-9". This string ends every product's file
                        // name just before ".pdf".
                        String time = c.get(Calendar.HOUR) +
                                "-" + c.get(Calendar.MINUTE) +
                                "-" + c.get(Calendar.SECOND);


                        // The UIN is read from the C2I response here, so mResponseC2I must have
                        // been stored by the matching constructor.
                        if (mProductCode.equalsIgnoreCase("C2I")) {
                            fileName = "C2I" + "_"
                                    + mResponseC2I.getResponse().getIllustrationData().getUin()
                                    + "_" + mFileName + "_" + PLAN + applicationid + EXT;
                            // Example: applicationid 42 at 3:07:09 gives
                            // "C2I_<uin>_<mFileName>_Plan-423-7-9.pdf"; applicationid and the time
                            // are joined with no separator.
                            fileName = "C2I" + "_"
                                    + mResponseC2I.getResponse().getIllustrationData().getUin()
                                    + "_" + mFileName + "_" + PLAN + applicationid + time + EXT;
                        } else if (mProductCode.equalsIgnoreCase("C2R")) {
                            fileName = "C2R" + "_"
                                    + mResponseC2R.getResponse().getIllustrationData().getUin()
                                    + "_" + mFileName + "_" + PLAN + applicationid + EXT;
                            // Same layout as C2I, with the UIN read from the C2R response instead.
                            fileName = "C2R" + "_"
                                    + mResponseC2R.getResponse().getIllustrationData().getUin()
                                    + "_" + mFileName + "_" + PLAN + applicationid + time + EXT;
                        } else if (mProductCode.equalsIgnoreCase("C2PP")) {
                            fileName = "C2PP" + "_"
                                    + UIN_C2PP + "_"
                                    + mFileName + "_" + PLAN + applicationid + "-" + strC2PP[1] + EXT;
                            // The plan option text from strC2PP[1] sits between applicationid and
                            // the time, e.g. "…_Plan-42-<option>3-7-9.pdf".
                            fileName = "C2PP" + "_"
                                    + UIN_C2PP + "_"
                                    + mFileName + "_" + PLAN + applicationid + "-" + strC2PP[1] + time + EXT;
                        } else if (mProductCode.equalsIgnoreCase("CC")) {
                            // The UIN comes from shared preferences, and PLAN is repeated, e.g.
                            // "CC_<uin>_<mFileName>_Plan-0-Plan-3-7-9.pdf" with the 0 that the CC
                            // constructor leaves in applicationid.
                            fileName = "CC" + "_"
                                    + SharedPreferenceUtils.getInstance(mContext).getCcProductUin() + "_"
                                    + mFileName + "_" + PLAN + applicationid + "-" + PLAN + time + EXT;
                        } else if (mProductCode.equalsIgnoreCase("C2P3DP")) {
                            fileName = "C2PP3D" + "_"
                                    + UIN_C2PP3D + "_"
                                    + mFileName + "_" + PLAN + EXT;
                            // No applicationid in this name, and the prefix is "C2PP3D" rather
                            // than the product code "C2P3DP", e.g.
                            // "C2PP3D_<uin>_<mFileName>_Plan-3-7-9.pdf".
                            fileName = "C2PP3D" + "_"
                                    + UIN_C2PP3D + "_"
                                    + mFileName + "_" + PLAN + time + EXT;
                        }

                        // For a product code that matches none of the branches, fileName is still
                        // null and the path ends in "null". doInBackground then returns before
                        // saving anything.
                        f = new File(file.getAbsolutePath() + File.separator + fileName);
                    }
                }

                // Runs on a worker thread. It creates an empty document, lets the product's
                // builders append pages in a fixed order, saves to f and closes the document. Each
                // builder receives and returns the same document, so the reassignments only chain
                // the calls. Any exception that escapes, including one from a null f, is logged by
                // message and the task ends normally, so onPostExecute still runs.
                @Override
                protected Void doInBackground(Void... arg)
                {
                    try {
                        // PdfBox-Android needs its resource loader initialised with a context
                        // before its fonts and image factories are used, so this comes before the
                        // first page is built.
                        PDFBoxResourceLoader.init(mContext);

                        PDDocument document = new PDDocument();

                        // C2I gets three pages: personal and policy details, then the two
                        // projection tables, then the charges and notes.
                        if (mProductCode.equalsIgnoreCase("C2I")) {

                            document = addFirstPageC2i(document, mResponseC2I.getResponse());

                            document = addSecondPageC2i(document, mResponseC2I.getResponse());

                            document = addThirdPageC2i(document);

                            document.save(f.getAbsolutePath());

                        } else if (mProductCode.equalsIgnoreCase("C2PP")) {
                            document = addC2ppPage(document);
                            document.save(f.getAbsolutePath());

                        } else if (mProductCode.equalsIgnoreCase("C2R")) {
                            // C2R gets three pages: the details and the table of getHR() rows,
                            // then the table of getLR() rows, then the charges and notes.
                            document = addFirstPageC2R(document, mResponseC2R.getResponse());
                            document = addSecondPageC2R(document, mResponseC2R.getResponse());
                            document = addThirdPageC2R(document);
                            document.save(f.getAbsolutePath());

                        } else if (mProductCode.equalsIgnoreCase("CC")) {
                            document = addFirstPageCC(document);
                            document = addSecondPageCC(document);
                            document.save(f.getAbsolutePath());
                        }
                        else if (mProductCode.equalsIgnoreCase("C2P3DP")) {
                            // C2P3DP gets three pages in this order: the details table, the yearly
                            // top-up table, and the benefits, terms and signature page.
                            document = addC2pp3dFirstPage(document);
                            document = addC2pp3dTopUpPage(document);
                            document = addC2pp3dSecondPage(document);
                            document.save(f.getAbsolutePath());
                        } else {
                            // An unknown code produces no file and skips the close below;
                            // onPostExecute still posts a notification for f.
                            return null;
                        }

                        // Reached only after a successful save. If save throws, control jumps to
                        // the catch below and the document is not closed here.
                        document.close();
                    } catch (Exception ex) {
                        // Only the exception's message is logged, so the stack trace is lost; the
                        // task still continues to onPostExecute.
                        Logger.e(TAG, ex.getMessage());
                    }
                    return null;
                }

                @Override
                protected void onPostExecute(Void result) {
                    super.onPostExecute(result);

                    // Runs even when generation failed, because doInBackground swallows its
                    // errors. The notification text is the file name, and its tap target is a view
                    // intent for the PDF's content URI.
                    showNotification(mContext, f.getName(), f, "pdf");
                }
            }
                    .execute();
        } catch (Exception err) {
            Logger.e(TAG, err.getMessage());
        }
    }


    /**
     * Lays out the first CC page from top to bottom: the logo and date header, a bold title, a
     * two-column block of label~value pairs, the benefits disclaimer, the policy details and
     * premium summary tables, the year table (whose header setUpTable3ForCC draws by hand), then
     * notes and the benefits heading. y_co_ord_page and y_co_ord_table carry the next free
     * baseline between calls. When policyforself is false the prospect name and age print as "-",
     * but the life assured name and age below are taken from the record in both cases.
     */
    private PDDocument addFirstPageCC(PDDocument document) {
        PDPage page1;
        PDPageContentStream contentStream;
        int pageWidth;
        try {
            page1 = new PDPage(PDRectangle.A4);
            document.addPage(page1);           //add page to `PDDocument`

            // The int cast truncates A4's 595.28 points to 595, and the column positions in the
            // pair loop are computed from this value.
            pageWidth = (int) page1.getMediaBox().getWidth();

            //create a content stream for page 1
            contentStream = new PDPageContentStream(document, page1);

            // Each entry needs non-empty text after "~". String.split drops trailing empty
            // strings, so "Label~" would have no element 1 and the loop would throw; placeholders
            // such as " ~ " and "Proposal No: ~ " end in a space for that reason.
            List<String> array = new ArrayList<>();
            String name = "";
            String age = "";
            if (mResponseCC.getPolicyforself()) {
                name = mResponseCC.getFirstName() + " " + mResponseCC.getLastName();
                age = "" + String.valueOf(Utilities.calculateAge(mResponseCC.getDateOfBirth()));
            } else {
                name = "" + "-";
                age = "" + "-";
            }

            // each entry is "label~value"
            array.add("Age is taken as on last birthday ~ ");
            array.add("Proposal No" + ": " + "~ ");
            array.add("Name of the Prospect/Policyholder" + ": " + "~" + name);
            array.add("Name of Product" + ": " + "~" + mContext.getString(R.string.cc_title_new));
            array.add("Age" + ": " + "~" + age);
            array.add("Tag Line" + ": " + "~A Non linked,\nNon-Par Protection Plan");

            array.add("Name of Life Assured" + ": " + "~" + mResponseCC.getFirstName() + " " + mResponseCC.getLastName());
            array.add("Unique Identification No" + ": " + "~" + SharedPreferenceUtils.getInstance(mContext).getCcProductUin());
            array.add("Age" + ": " + "~" + Utilities.calculateAge(mResponseCC.getDateOfBirth()));
            array.add("GST Rate" + ": " + "~" + "18" + "%");

            array.add("Policy Term" + ": " + "~" + mResponseCC.getPolicyTermYrsSection() + " years(s)");
            // The blank pairs fill the right half, so Policy Term and Premium Paying Term each get
            // a line of their own on the left. With 15 entries, the last one (the instalment
            // premium) lands on the left and does not move y_co_ord_table.
            array.add(" " + "~ ");

            array.add("Premium Paying Term" + ": " + "~" + mResponseCC.getPolicyTermYrsSection() + " years(s)");
            array.add(" " + "~ ");

            // The "\n" in this label makes drawText print it as two lines at the same left
            // position.
            array.add("Amount of Instalment Premium\n" +
                    "(Without GST)" + ": " + "~" + " Rs." + mResponseCC.getDiscountPremiumAmount());

            // Draws the logo and, because this is the first page, today's date. If the logo
            // drawing succeeds, the returned baseline is 760, which is 40 below 800.
            float y_co_ord_page = addCCMetadata(document, contentStream, 800, true);

            String policySummDisclaimer = "Benefit Illustartion for HDFC Life Cancer Care Plan \n" + "\n" +
                    "This illustration has been produced by HDFC Life Insurance Company Limited to help you understand the benefits of your HDFC Life Cancer Care Plan";


            // With spaceBelow 0 the title starts right at y_co_ord_page. The "\n\n" inside it
            // splits into an empty middle part, which prints as a blank line between the heading
            // and the sentence.
            float y_co_ord_table = drawText(contentStream, page1, policySummDisclaimer, PDType1Font.HELVETICA_BOLD, 9, 0, 20, y_co_ord_page);


            // entries are laid out two per line: even index on the left half, odd index on the right half
            for (int i = 0; i < array.size(); i++) {

                Logger.d("MAP_DATA", array.get(i));

                // With pageWidth 595, the left label is at x 20 and its value at x 148 + 5 = 153.
                // The right label is at 20 + 297 = 317 and its value at 20 + 416 = 436. Each call
                // uses a right margin of 0, so text wraps at the page edge, not at the column
                // edge.
                if (i % 2 == 0) {

                    drawText(contentStream, page1, array.get(i).split("~")[0], PDType1Font.HELVETICA, 7, 2, 20, 0, y_co_ord_table);
                    drawText(contentStream, page1, array.get(i).split("~")[1], PDType1Font.HELVETICA, 7, 2, (int) (pageWidth * 0.25) + 5, 0, y_co_ord_table);
                } else {
                    drawText(contentStream, page1, array.get(i).split("~")[0], PDType1Font.HELVETICA, 7, 2, 20 + (int) (pageWidth * 0.5), 0, y_co_ord_table);
                    // Only the right value's result is kept, so a pair shares one baseline and the
                    // next pair starts below the right value. The two-line tag line therefore
                    // pushes the following pair down two lines, and each call's spaceBelow of 2
                    // adds a small gap.
                    y_co_ord_table = drawText(contentStream, page1, array.get(i).split("~")[1], PDType1Font.HELVETICA, 7, 2, 20 + (int) (pageWidth * 0.7), 0, y_co_ord_table);
                }
            }

            String disclaimer = "\"Some benefits are guaranteed and some benefits are variable with returns based on the future performance of your insurer carrying on life insurance business. If your policy offers guaranteed benefits then these will be clearly marked \"guaranteed\" in the illustration table on this page. If your policy offers variable benefits then the illustrations on this page will show two different rates of assumed future investment returns. These assumed rates of return are not guaranteed and they are not the upper or lower limits of what you might get back, as the value of your policy is dependent on a number of factors including actual future investment performance.\"";

            // Starts 30 points below the last pair: 10 from the offset here plus a spaceBelow of
            // 20.
            y_co_ord_table = drawText(contentStream, page1, disclaimer, PDType1Font.HELVETICA, 7, 20, 20, y_co_ord_table - 10);

            String[][] data = new String[2][1];
            data[0] = new String[]{"This benefit illustration is intended to show year-wise premiums payable and benefits under the policy"};
            data[1] = new String[]{"Policy Details"};

            String[][] data2 = new String[2][4];
            data2[0] = new String[]{"Policy Option", mResponseCC.getPlanOption(), "Sum Assured on diagnosis of Cancer", mResponseCC.getSumAssuredAmount()};
            data2[1] = new String[]{" ", " ", "Sum Assured on Death (at inception of the policy) Rs.", "Not Applicable"};

            // The 15-argument form, with shading off and the first row p = 0. Both data rows use
            // the bold 8 font because the header and body fonts match; rowHeight 12 gives a cell
            // padding of 3.
            y_co_ord_table = drawTable(page1, contentStream, y_co_ord_table,
                    20, 20, data, PDType1Font.HELVETICA_BOLD, 8, PDType1Font.HELVETICA_BOLD, 8, 12,
                    -1, y_co_ord_table, false, 0);

            // drawTable returns its bottom rule minus the cell padding (0.25 × 12 = 3). Adding 3
            // back puts the next table's top rule on this table's bottom rule, so the two tables
            // join without a gap.
            y_co_ord_table = y_co_ord_table + 3;

            y_co_ord_table = drawTable(page1, contentStream, y_co_ord_table, 20, 20, data2, PDType1Font.HELVETICA, 7, PDType1Font.HELVETICA, 7, 12, -1, y_co_ord_table);

            // The 15-point drop separates the policy details from the Premium Summary heading
            // table.
            y_co_ord_table = y_co_ord_table - 15;
            String[][] data3 = new String[1][1];
            data3[0] = new String[]{"Premium Summary"};

            y_co_ord_table = drawTable(page1, contentStream, y_co_ord_table, 20, 20, data3, PDType1Font.HELVETICA_BOLD, 8, PDType1Font.HELVETICA_BOLD, 8, 12, -1, y_co_ord_table);


            String[][] data4 = new String[4][4];
            data4[0] = new String[]{" ", "Base Plan", "Riders", "Total Instalment Premium"};
            data4[1] = new String[]{"Instalment Premium without GST", Utilities.INRFormat(mResponseCC.getDiscountPremiumAmount()), "-", Utilities.INRFormat(mResponseCC.getDiscountPremiumAmount())};
            data4[2] = new String[]{"Instalment Premium with First Year GST", Utilities.INRFormat(mResponseCC.getTotalAmountPayable()), "-", Utilities.INRFormat(mResponseCC.getTotalAmountPayable())};
            data4[3] = new String[]{"Instalment Premium with GST 2nd Year Onwards", Utilities.INRFormat(mResponseCC.getTotalAmountPayable()), "-", Utilities.INRFormat(mResponseCC.getTotalAmountPayable())};

            y_co_ord_table = y_co_ord_table + 3;

            // Arguments are body font first, then header font. Here the body rows print in bold 7
            // and the header row in plain 8; the +3 before the call again joins the table to the
            // heading above.
            y_co_ord_table = drawTable(page1, contentStream, y_co_ord_table, 20, 20, data4, PDType1Font.HELVETICA_BOLD, 7, PDType1Font.HELVETICA, 8, 12, -1, y_co_ord_table);


            String disclaimer2 = "(Amount in Rupees)";
            // The left position is 595 / 2 − 10 = 287.5, with a right margin of 0 and 10 points of
            // space above, which puts the note about midway across the page.
            y_co_ord_table = drawText(contentStream, page1, disclaimer2, PDType1Font.HELVETICA, 7, 10, pageWidth / 2 - 10, 0, y_co_ord_table);

            y_co_ord_table = y_co_ord_table - 15;

            // The header cells contain "\n" breaks, so row 0 is drawn separately by
            // setUpTable3ForCC through drawText. drawTable gets only row 1, through p = 1 below.
            String[][] data5 = new String[2][9];
            data5[0] = new String[]{"Policy\n Year",
                    "Single/\n Annualized\n Premium",
                    "Survival\n Benefits /\n Loyalty Additions",
                    "Other\n Benefits,\n if any",
                    "Maturity\n Benefit",
                    "Death\n Benefit",
                    "On\n diagnosis\n of\n Cancer",
                    "Min\n Guaranteed\n Surrender\n Value",
                    "Special\n Surrender\n Value"};

            data5[1] = new String[]{"1",
                    Utilities.INRFormat(mResponseCC.getDiscountPremiumAmount()),
                    "NA",
                    "NA",
                    "NA",
                    "NA",
                    Utilities.INRFormat(mResponseCC.getSumAssuredAmount()),
                    "NA",
                    "NA"};
            // Returns the baseline 35 below y_co_ord_table, the bottom of the hand-drawn header
            // boxes, where the body row starts.
            float price = setUpTable3ForCC(contentStream, page1, y_co_ord_table, data5);


            // p = 1 skips row 0 for rules, sizing and text, while content[0] still sets the column
            // count of 9, so the body row's columns line up with the header columns.
            y_co_ord_table = drawTable(page1, contentStream, price, 20, 20, data5, PDType1Font.HELVETICA, 8, PDType1Font.HELVETICA, 8, 12, -1, price, 1);

            String disclaimer3 = "Notes:" + " Annualized Premium excludes underwriting extra premium, frequency loadings on premiums," +
                    " the premiums paid towards the riders, if any, and Goods & Service Tax.";
            // Starts 20 below the table's returned position and uses the full 555.28-point width
            // between 20-point margins.
            y_co_ord_table = drawText(contentStream, page1, disclaimer3, PDType1Font.HELVETICA, 7, 20, 20, y_co_ord_table);

            y_co_ord_table = drawText(contentStream, page1, "Illustration Of Future Benefits", PDType1Font.HELVETICA_BOLD, 10, 20, 20, y_co_ord_table);

            y_co_ord_table = drawText(contentStream, page1, "Benefits Offered:", PDType1Font.HELVETICA_BOLD, 10, 15, 20, y_co_ord_table);

            // The label and its description share one baseline because both calls use the same y
            // and the first call's result is not kept. The description starts at x 95, to the
            // right of the bold label.
            drawText(contentStream, page1, "Sum Assured*: ", PDType1Font.HELVETICA_BOLD, 10, 15, 20, y_co_ord_table);
            drawText(contentStream, page1, "On diagnosis of Cancer T&C4 a lump sum benefit will be payable", PDType1Font.HELVETICA, 7, 15, 95, y_co_ord_table);


            //close the stream.
            contentStream.close();
        } catch (Exception e) {
            // Errors are logged with the TABLE_ERROR tag. The page was added to the document
            // before drawing, so it stays, with whatever content reached the stream.
            Logger.d("TABLE_ERROR", e.toString());
        } catch (Throwable ignored) {
        }

        return document;
    }

    /**
     * Draws the nine-column header of the CC year table by hand, printing each cell through
     * drawText so its "\n" breaks become separate lines. With 20-point margins each column is
     * (595.28 − 40) / 9 ≈ 61.7 points wide. Columns from index 2 get a 40-point box, and vertical
     * rules at the left edges of columns 1, 2 and 8 rise 20 points above rowStart for the group
     * labels. Returns rowStart − 35, where the body row should begin.
     */
    private Float setUpTable3ForCC(PDPageContentStream contentStream, PDPage page1, Float y_co_ord_table, String[][] data5) throws IOException {

        int cols = data5[0].length;
        // The table spans the page width less the two 20-point margins: 595.28 − 40 = 555.28
        // points.
        float pageWidth = page1.getMediaBox().getWidth() - (20 * 2f);
        float colWidth = pageWidth / (float) cols;

        PDType1Font font = PDType1Font.HELVETICA_BOLD;

        float rowStart = y_co_ord_table;

        contentStream.setNonStrokingColor(0, 0, 0);
        // addRect only adds a rectangle to the current path; in PDF a path becomes visible only
        // when a later stroke or fill operator paints it.
        contentStream.addRect(20, rowStart - 35, pageWidth, 55f);

        // drawText sets its own bold 6-point font for every header cell, so that font is still
        // current when the two group labels below are drawn.
        contentStream.setFont(font, 5.5f);


        float tmp_margin = 20;

        for (int i = 0; i < cols; i++) {


            contentStream.setNonStrokingColor(0, 0, 0);
            // Column 1 starts at 20 + 61.7 = 81.7, column 2 at 143.4 and column 8 at 513.6. The
            // rules there run from 20 points above rowStart down to rowStart − 35.
            if (i == 1 || i == 2 || i == 8) {
                contentStream.drawLine(tmp_margin, (rowStart + 20), tmp_margin, rowStart - 35);
            }
            float textY;
            // Boxed columns use rowStart − 20 and the first two use rowStart − 20.625. After the
            // +10 in the call below, the header text starts about 10 points below rowStart.
            if (i > 1) {
                contentStream.addRect(tmp_margin, rowStart - 35, colWidth, 40f);
                textY = (rowStart - 20);
            } else {
                textY = (rowStart - 20.625f);
            }

            // spaceBelow 0 and a left position 5 points inside the column. Each "\n" part prints
            // 7.2 points (1.2 × 6) below the previous one.
            drawText(contentStream, page1, data5[0][i], PDType1Font.HELVETICA_BOLD, 6, 0, tmp_margin + 5f, 0, textY + 10);

            if (tmp_margin != pageWidth) {
                tmp_margin = tmp_margin + colWidth;
            }
        }


        contentStream.beginText();
        // Each label is its own text object, so the move is from the page origin. "Guaranteed"
        // goes to x = 555.28 / 2 + 20 ≈ 297.6, nine points above rowStart.
        contentStream.moveTextPositionByAmount((pageWidth / 2) + 20, y_co_ord_table + 9f);
        contentStream.drawString("Guaranteed");
        contentStream.endText();

        contentStream.beginText();
        // Placed at 8 × 61.7 + 22 ≈ 515.6, above the last column, which the rule at column 8
        // separates from the rest.
        contentStream.moveTextPositionByAmount((colWidth * 8) + 22f, y_co_ord_table + 9f);
        contentStream.drawString("Non Guaranteed");
        contentStream.endText();
        // The returned value is the bottom of the header area and becomes the top of the row that
        // drawTable draws next.
        return y_co_ord_table - 35;
    }

    /**
     * Builds the first C2I page. After the header come a bold block with the response's UIN and
     * today's date, then personal details, policy details, the premium table, an optional next-due
     * line, the long disclaimer and the maturity table. Personal data comes from
     * C2I_PolicyPersonalDetailsManager.load with applicationid; the premium frequency line loads
     * it even when applicationid is 0. Any exception stops drawing at that point and is logged,
     * and the page keeps what was already drawn.
     */
    private PDDocument addFirstPageC2i(PDDocument document, C2IQuoteResponse.Response responseC2I) {
        PDPageContentStream contentStream;
        PDPage page1;
        float y_co_ord;
        try {
            page1 = new PDPage(PDRectangle.A4);
            document.addPage(page1);           //add page to `PDDocument`

            //create a content stream for page 1
            contentStream = new PDPageContentStream(document, page1);

            y_co_ord = addMetadata(document, contentStream, 800);

            // The block is bold 10 and starts at the header's returned baseline. The "\n\n" pair
            // gives an empty line before the PERSONAL DETAILS heading.
            y_co_ord = drawText(contentStream, page1, "This is the official illustration issued by " +
                    "HDFC Life Insurance Company Limited." +
                    "\nIllustration of any other type is not supported by the company." +
                    "\nIllustration for HDFC Life Click 2 Invest - ULIP (UIN: " + responseC2I.getIllustrationData().getUin() + ")\n" + "on " + getCurrentDate() + "\n\n" +
                    "PERSONAL DETAILS", PDType1Font.HELVETICA_BOLD, 10.0f, 0, 20, y_co_ord);

            //table
            if (applicationid != 0) {
                // A header row and one value row. The name is assembled from two loads, and the
                // age is computed by Utilities from the stored date of birth.
                y_co_ord = drawTable(page1, contentStream, y_co_ord, 20,
                        new String[][]{
                                {"Name", "Age", "Gender"},
                                {C2I_PolicyPersonalDetailsManager.load(mContext, applicationid).getFirstName() + " " + C2I_PolicyPersonalDetailsManager.load(mContext, applicationid).getLastName(),
                                        String.valueOf(Utilities.calculateAge(C2I_PolicyPersonalDetailsManager.load(mContext, applicationid).getDob())),
                                        C2I_PolicyPersonalDetailsManager.load(mContext, applicationid).getGender()}
                        },
                        PDType1Font.HELVETICA, 10.0f, PDType1Font.HELVETICA, 10.0f, 20, -1, y_co_ord);
            } else {
                // With no application id the same header prints over an empty row, so the rest of
                // the page keeps its layout.
                y_co_ord = drawTable(page1, contentStream, y_co_ord, 20,
                        new String[][]{
                                {"Name", "Age", "Gender"},
                                {"", "", ""}
                        },
                        PDType1Font.HELVETICA, 10.0f, PDType1Font.HELVETICA, 10.0f, 20, -1, y_co_ord);
            }

            // The 2-point offset plus spaceBelow 5 place the small note 7 points below the table's
            // returned position.
            y_co_ord = drawText(contentStream, page1, "Age is taken as on last birthday", PDType1Font.HELVETICA, 6.0f, 5, 20, y_co_ord - 2);

            y_co_ord = drawText(contentStream, page1, "POLICY DETAILS", PDType1Font.HELVETICA_BOLD, 10, 20, 20, y_co_ord);

            y_co_ord = drawText(contentStream, page1, "Date of Policy Commencement: " + getCurrentDate() +
                    "\nPolicy Term in Year(s): " + responseC2I.getIllustrationData().getPOD().getTerm() +
                    "\nPremium Paying Term in Year(s): " + responseC2I.getIllustrationData().getPOD().getPpt() +
                    "\nPremium Frequency: " + C2I_PolicyPersonalDetailsManager.load(mContext, applicationid).getInvestmentFreq() + "\n\n", PDType1Font.HELVETICA, 8, 0, 20, y_co_ord);

            y_co_ord = drawText(contentStream, page1, "PREMIUM AND BENEFIT DETAILS", PDType1Font.HELVETICA_BOLD, 10, 5, 20, y_co_ord);

            // The [3][4] size only fixes the row count, because every row is replaced with a
            // five-element array. drawTable takes the column count from row 0, which has five
            // entries.
            String[][] premiumsTable = new String[3][4];
            premiumsTable[0] = new String[]{"Benefit Name", "Sum Assured(in Rs.)", "Benefit Term(years)", "Premium Paying Term (years)", "Premium(in Rs.)"};
            if(responseC2I.getIllustrationData().getPOD()!=null){
                premiumsTable[1] = new String[]{"HDFC Life Click 2 Invest-ULIP", responseC2I.getIllustrationData().getSumAssured(), responseC2I.getIllustrationData().getPOD().getTerm(), responseC2I.getIllustrationData().getPOD().getPpt(), responseC2I.getIllustrationData().getPremium()};
                premiumsTable[2] = new String[]{"", "", "", "Total Premium payable per Frequency:", " " + responseC2I.getIllustrationData().getTotPremium()};

            }else {
                premiumsTable[1] = new String[]{"HDFC Life Click 2 Invest-ULIP", "" + responseC2I.getIllustrationData().getSumAssured(), "", "", ""};
                premiumsTable[2] = new String[]{"", "", "", "Total Premium payable per Frequency:", "" + responseC2I.getIllustrationData().getTotPremium()};
            }
            // 9.6 is 1.2 × 8. drawTable's character-by-character break moves down with newLine(),
            // which uses the stream's current leading, so the leading is set for the 8-point cells
            // first.
            contentStream.setLeading(9.6f);

            // drawLine 2 rules only the header and benefit rows. The total row below them is
            // printed without horizontal or vertical rules.
            y_co_ord = drawTable(page1, contentStream, y_co_ord, 20,
                    premiumsTable,
                    PDType1Font.HELVETICA, 8, PDType1Font.HELVETICA, 8, 20, 2, y_co_ord);

            // The frequency is compared ignoring case, and only "SINGLE" omits the due-date line.
            if (!responseC2I.getIllustrationData().getPOD().getFreq().equalsIgnoreCase("SINGLE")) {
                y_co_ord = drawText(contentStream, page1, "Next premium Due Date                 " + responseC2I.getIllustrationData().getNextPremDDt(), PDType1Font.HELVETICA, 8, 0, 20, y_co_ord);
            }

            y_co_ord = drawText(contentStream, page1, "ILLUSTRATION OF FUTURE BENEFITS", PDType1Font.HELVETICA_BOLD, 10, 10, 20, y_co_ord);

            String disclaimer = "This illustration has been produced by HDFC Life Insurance Company Limited to help you understand the benefits of your " +
                    "HDFC Life Click 2 Invest - ULIP. These illustrations must be read in conjunction with the sales literature, which describes the features of this product. \n" +
                    "The values shown are for illustration only. What you actually receive will depend on what happens over the future lifetime of your policy, " +
                    "particularly investment returns." +
                    "The Illustration shows what you could get back using two assumed rates of investment return. These rates have been specified by the Life Insurance Council. " +
                    "Some benefits are guaranteed and some benefits are variable with returns based on the future performance of your life insurance company. If your policy offers guaranteed returns then these will be clearly marked \"guaranteed\" in the illustration table on this page." +
                    " \n" + "If your policy offers variable returns then the illustrations on this page will show two different rates of assumed investment returns. " +
                    "These assumed rates of return are not guaranteed and they are not upper or lower limits of what you might get back as the value of your policy is dependent on a number of factors including future investment performance.\n" +
                    "Whilst future investment returns would significantly influence policy benefits, other factors such as charges and taxes also have an impact on your benefits. " +
                    "Guaranteed benefits are available provided all premiums are paid, when they are due. " +
                    "The illustrative benefits below assume that all premiums that are due have been paid. All amounts are in Indian Rupees.";

            // Size 10 and the full 555.28-point width; each "\n" starts a new paragraph line.
            y_co_ord = drawText(contentStream, page1, disclaimer, PDType1Font.HELVETICA, 10, 0, 20, y_co_ord);
            y_co_ord = drawText(contentStream, page1, "Illustrative Benefits on Maturity", PDType1Font.HELVETICA_BOLD, 8, 0, 20, y_co_ord);
            y_co_ord = drawText(contentStream, page1, "On the survival of the Life Assured until the Maturity date," +
                    " the illustrative Maturity benefits are as shown below.", PDType1Font.HELVETICA, 8, 0, 20, y_co_ord);

            //table 3
            contentStream.setLeading(9.6f);
            // Row 0 is the bold header. The 4% and 8% values share one cell each, separated by
            // spaces rather than split into columns.
            y_co_ord = drawTable(page1, contentStream, y_co_ord, 20,
                    new String[][]{
                            {"", "Guaranteed Benefits", "Non-Guaranteed Benefits", "Total Maturity Benefits"},
                            {"", "", "Assumed Investment Return", "Assumed Investment Return"},
                            {"Date of Maturity", "HDFC Life Click 2 Invest-ULIP", "4% p.a.      8% p.a.", "4% p.a.      8% p.a."},
                            {"" + responseC2I.getIllustrationData().getMB().getMatdate(), "", responseC2I.getIllustrationData().getMB().getNgmatL() + "      " + responseC2I.getIllustrationData().getMB().getNgmatH(), responseC2I.getIllustrationData().getMB().getTotmatL() + "      " + responseC2I.getIllustrationData().getMB().getTotmatH()}
                    },
                    PDType1Font.HELVETICA, 8, PDType1Font.HELVETICA_BOLD, 8, 20, -1, y_co_ord);

            // The 5-point rise brings the closing sentence nearer the table.
            y_co_ord = y_co_ord - 5;
            y_co_ord = drawText(contentStream, page1, "Upon this payment, the policy terminates and no further benefit becomes payable.", PDType1Font.HELVETICA, 8, 0, 20, y_co_ord);
            drawText(contentStream, page1, "IN THIS POLICY, THE INVESTMENT RISK IS BORNE BY THE POLICYHOLDER AND THE ABOVE INTEREST RATES ARE ONLY FOR ILLUSTRATION PURPOSE.", PDType1Font.HELVETICA_BOLD, 8, 0, 20, y_co_ord);

            //close the stream.
            contentStream.close();
        } catch (Exception e) {
            Logger.d("DocumentCreator", "exception message: " + e.getMessage());
        } catch (Throwable ignored) {
        }

        return document;
    }

    /**
     * Builds the second C2I page: a yield box aligned over the last two columns, then two
     * 17-column projection tables. The first is filled from getHR() under the 8% heading and the
     * second from getLR() under the 4% heading. Both tables reuse the same column-number and
     * header rows. Each data row is read as 17 values by position, so a shorter row throws and the
     * page keeps what was drawn.
     */
    private PDDocument addSecondPageC2i(PDDocument document, C2IQuoteResponse.Response responseC2I) {
        try {
            PDPage page1 = new PDPage(PDRectangle.A4);
            document.addPage(page1);           //add page to `PDDocument`

            //create a content stream for page 1
            PDPageContentStream contentStream = new PDPageContentStream(document, page1);

            float y_co_ord = addMetadata(document, contentStream, 800);

            // getLeftMarginforTableAlignedRight returns 20 + 15 × (555.28 / 17) ≈ 509.9, leaving
            // 595.28 − 509.9 − 20 ≈ 65.4 points. That is exactly two of the 17 column widths, so
            // the box sits over columns 16 and 17. The +10 after the call shortens the gap to the
            // heading.
            String[][] yieldTable = {{"Gross Yield", "8%"}, {"Net Yield", "6.55%"}};
            contentStream.setLeading(7.2f);
            y_co_ord = drawTable(page1, contentStream, y_co_ord, getLeftMarginforTableAlignedRight(page1, 17, 16, 20), 20,
                    yieldTable, PDType1Font.HELVETICA, 6.0f, PDType1Font.HELVETICA, 6.0f, 10, -1, y_co_ord) + 10;

            y_co_ord = drawText(contentStream, page1, "Projected Statement of Premiums, Charges and Fund Value based on Assumed Investment Return of 8% p.a.",
                    PDType1Font.HELVETICA_BOLD, 8, 0, 20, y_co_ord);

            // Two extra rows hold the column numbers and the header, so data row n goes to index n
            // + 2.
            String[][] highReturnTable = new String[responseC2I.getIllustrationData().getHR().size() + 2][17];

            // first row holds the column numbers (01), (02), ...
            String[] columnNumbers = new String[17];
            for (int i = 0; i < columnNumbers.length; i++) {
                // i = 0 gives "(01)", i = 8 gives "(09)" and i = 9 gives "(10)", so every label
                // has at least two digits.
                columnNumbers[i] = (i < 9 ? "(0" : "(") + (i + 1) + ")";
            }
            highReturnTable[0] = columnNumbers;
            // header is kept as well as stored in row 1, so the second table can reuse the same
            // array.
            String[] header = highReturnTable[1] = new String[]{"Policy Year", "Annualised Premium", "Top-up",
                    "Premium Allocation Charge", "Amount available for Investment", "Risk Charge",
                    "Policy Administration Charge", "FMC", "Investment Guarantee charge",
                    "Taxes and Levies as applicable", "Total Charges", "Fund Value (end of year)", "Addition to Fund",
                    "Surrender Benefits (end of year)", "Guaranteed Death Benefit", "Total Death Benefit", "Commission"};

            for (int index = 0; index < responseC2I.getIllustrationData().getHR().size(); index++) {
                String row[] = new String[17];
                for (int a = 0; a < 17; a++) {
                    // Concatenating with "" turns each value into text whatever its type; a null
                    // element becomes "null".
                    row[a] = "" + responseC2I.getIllustrationData().getHR().get(index).get(a);
                }
                highReturnTable[index + 2] = row;
            }

            contentStream.setLeading(7.2f);
            // Adds 2.5, the cell padding for rowHeight 10, to the heading's baseline, moving the
            // table top up by that amount.
            y_co_ord = y_co_ord + 2.5f;
            // Body cells use size 5 and header cells size 6. drawLine 2 rules only the number and
            // header rows, and the vertical rules stop at the same depth.
            y_co_ord = drawTable(page1, contentStream, y_co_ord, 20, highReturnTable,
                    PDType1Font.HELVETICA, 5, PDType1Font.HELVETICA, 6, 10, 2, y_co_ord);

            // spaceBelow 60 leaves a wide gap under the first table before the second heading.
            y_co_ord = drawText(contentStream, page1, "Projected Statement of Premiums, Charges and Fund Value based on Assumed Investment Return of 4% p.a.",
                    PDType1Font.HELVETICA_BOLD, 8, 60, 20, y_co_ord);

            // Sized and filled the same way as the first table, with rows taken from getLR().
            String[][] lowReturnTable = new String[responseC2I.getIllustrationData().getLR().size() + 2][17];
            lowReturnTable[0] = columnNumbers;
            lowReturnTable[1] = header;
            for (int index = 0; index < responseC2I.getIllustrationData().getLR().size(); index++) {
                String row[] = new String[17];
                for (int a = 0; a < 17; a++) {
                    row[a] = "" + responseC2I.getIllustrationData().getLR().get(index).get(a);
                }
                lowReturnTable[index + 2] = row;
            }

            contentStream.setLeading(7.2f);
            // The result is not used because this table is the last block on the page.
            drawTable(page1, contentStream, y_co_ord, 20, lowReturnTable,
                    PDType1Font.HELVETICA, 5, PDType1Font.HELVETICA, 6, 10, 2, y_co_ord);

            //close the stream.
            contentStream.close();
        } catch (Throwable ignored) {
        }

        return document;
    }

    /**
     * Builds the first C2R page: header, a title with the UIN and date, a "Prepared for" line, and
     * a shaded one-cell heading joined to a seven-row details table. Then come the 8% gross and
     * 6.55% net yield box, aligned to the right, and the 19-column benefits table filled from
     * getHR(), followed by the annuity line. On an exception a Toast with the message is
     * attempted, and the partly drawn page is returned either way.
     */
    private PDDocument addFirstPageC2R(PDDocument document, C2RQuoteResponse.Response responseC2R) {

        PDPage page1;
        PDPageContentStream contentStream;
        float y_co_ord;


        try {
            page1 = new PDPage(PDRectangle.A4);
            document.addPage(page1);           //add page to `PDDocument`

            //create a content stream for page 1
            contentStream = new PDPageContentStream(document, page1);

            // Returns 760 when the logo is drawn; the title block below starts from there with no
            // extra space.
            y_co_ord = addMetadata(document, contentStream, 800);

            String[][] data = new String[1][1];

            y_co_ord = drawText(contentStream, page1, "This is the official illustration issued by " +
                    "HDFC Life Insurance Company Limited." +
                    "\nIllustration of any other type is not supported by the company." +
                    "\nIllustration for HDFC Life Click 2 " + "Retire (UIN: " + responseC2R.getIllustrationData().getUin() + ")\n" +
                    "on " + getCurrentDate(), PDType1Font.HELVETICA_BOLD, 10.0f, 0, 20, y_co_ord);

            //table
            y_co_ord = drawText(contentStream, page1, "Prepared for : " + responseC2R.getIllustrationData().getPOD().getName(), PDType1Font.HELVETICA, 8.0f, 20, 20, y_co_ord);

            data[0][0] = "YOUR POLICY DETAILS";
            // This overload takes a boolean shade flag, so the single heading cell is filled grey.
            // rowHeight 14 gives a cell padding of 3.5.
            y_co_ord = drawTable(page1, contentStream, y_co_ord, 20, data, PDType1Font.HELVETICA, 10.0f, PDType1Font.HELVETICA,
                    10.0f, 14, -1, y_co_ord, true);

            // Adding the 3.5-point padding back makes the details table start exactly on the
            // heading's bottom rule.
            y_co_ord = y_co_ord + 3.5f;
            // Each row holds two label and value pairs across four columns. Numeric values are
            // turned into text by appending "".
            y_co_ord = drawTable(page1, contentStream, y_co_ord, 20, new String[][]{
                            {"Product name", responseC2R.getIllustrationData().getPOD().getProdname(), "Premium", responseC2R.getIllustrationData().getPOD().getPremium() + ""},
                            {"UIN", responseC2R.getIllustrationData().getUin(), "Next Premium Due date", responseC2R.getIllustrationData().getPOD().getNextPremDDt()},
                            {"Date of Policy commencement:", responseC2R.getIllustrationData().getPOD().getIncpDt(), "Gender", responseC2R.getIllustrationData().getPOD().getGender()},
                            {"Policy Term:", responseC2R.getIllustrationData().getPOD().getTerm(), "Entry Age", responseC2R.getIllustrationData().getPOD().getAge() + ""},
                            {"Premium Paying Term:", responseC2R.getIllustrationData().getPOD().getPpt(), "Vesting Age", responseC2R.getIllustrationData().getPOD().getAgeOfRetire() + ""},
                            {"Premium Frequency:", responseC2R.getIllustrationData().getPOD().getFreq(), "Assured Vesting Benefit", responseC2R.getIllustrationData().getPOD().getAvb() + ""},
                            {"Premium Payment Method:", responseC2R.getIllustrationData().getPOD().getPaymethod(), "Annuity option", responseC2R.getIllustrationData().getPOD().getAnnuityOption() + ""}
                    }, PDType1Font.HELVETICA, 8.0f, PDType1Font.HELVETICA,
                    8.0f, 12, -1, y_co_ord);

            y_co_ord = y_co_ord - 5;
            // The left edge is 20 + 15 × (555.28 / 19) ≈ 458.4, so the box is about 116.9 points
            // wide, four of the 19 table columns. Each of its two cells spans two of them.
            y_co_ord = drawTable(page1, contentStream, y_co_ord, getLeftMarginforTableAlignedRight(page1, 19, 16, 20), 20, new String[][]{
                            {"Gross Yield", "8%"},
                            {"Net Yeild", "6.55%"}
                    }, PDType1Font.HELVETICA, 6.0f, PDType1Font.HELVETICA,
                    6.0f, 10, -1, y_co_ord);


            // Raises the heading 10 points, closer to the yield box.
            y_co_ord = y_co_ord + 10;
            y_co_ord = drawText(contentStream, page1, "YOUR POLICY BENEFITS", PDType1Font.HELVETICA_BOLD, 8, 0, 20, y_co_ord);


            // One header row plus one row per getHR() entry. Each data row must supply at least 19
            // values, read by position.
            String[][] data2 = new String[responseC2R.getIllustrationData().getHR().size() + 1][19];

            data2[0] = new String[]{"Policy Year", "Annualised Premium", "Cumulative Premiums", "Premium Allocation Charge", "Amount Available for Investment",
                    "Risk Charge", "Policy Administration Charge", "FMC", "Investment Guarantee Charge",
                    "Taxes and Levies as Applicable", "Total Charges", "Addition to Fund", "Fund Value (end of year)", "Assured Vesting Benefit",
                    "Total Vesting Benefit", "Surrender Benefits(end of year)", "Guaranteed Death Benefit", "Total Death Benefit", "Commission"};

            int index;

            for (index = 0; index < responseC2R.getIllustrationData().getHR().size(); index++) {
                String row[] = new String[19];
                for (int a = 0; a < 19; a++) {
                    row[a] = "" + responseC2R.getIllustrationData().getHR().get(index).get(a);
                }
                data2[index + 1] = row;

            }
            y_co_ord = y_co_ord + 2.5f;
            // Grey header, rows drawn from 0, rowHeight 12, body size 5 and header size 6. All
            // rows are ruled because drawLine is −1.
            y_co_ord = drawTable(page1, contentStream, y_co_ord, 20, 20,
                    data2,
                    PDType1Font.HELVETICA, 5, PDType1Font.HELVETICA, 6, 12,
                    -1, y_co_ord, true, 0);
            // Printed below the table with size 6 and 5 points of space; its result is not used.
            drawText(contentStream, page1, "Life Annuity payable (per annum) using illustrative annuity " +
                    "rates based on an interest rate of 8% per annum " + responseC2R.getIllustrationData().getAN().getAnuuityHigh(), PDType1Font.HELVETICA, 6, 5, 20, y_co_ord);


            //close the stream.
            contentStream.close();
        } catch (Exception e) {
            // The message Toast is attempted from the worker thread. Anything it throws is
            // swallowed, so the method still returns the document.
            try {
                Toast.makeText(mContext, e.getMessage(), Toast.LENGTH_SHORT).show();
            } catch (Throwable throwable) {

            }

        } catch (Throwable ignored) {
        }
        return document;
    }

    /**
     * Builds the second C2R page: the same layout as the first page's benefits part, but with a
     * one-row 4% gross yield box and rows taken from getLR(). It ends with the 4% annuity line.
     * Errors are handled as on the first C2R page.
     */
    private PDDocument addSecondPageC2R(PDDocument document, C2RQuoteResponse.Response responseC2R) {

        PDPage page1;
        PDPageContentStream contentStream;
        float y_co_ord;


        try {
            page1 = new PDPage(PDRectangle.A4);
            document.addPage(page1);           //add page to `PDDocument`

            //create a content stream for page 1
            contentStream = new PDPageContentStream(document, page1);

            y_co_ord = addMetadata(document, contentStream, 800);

            // A single row with two cells: the label and its rate.
            String[][] data = new String[1][2];

            data[0][0] = "Gross Yield";
            data[0][1] = "4%";
            // Moves the box 5 points below the header's returned baseline.
            y_co_ord = y_co_ord - 5;


            // Uses the same 19-column alignment as the first page: left edge about 458.4, width
            // about 116.9.
            y_co_ord = drawTable(page1, contentStream, y_co_ord, getLeftMarginforTableAlignedRight(page1, 19, 16, 20), 20,
                    data,
                    PDType1Font.HELVETICA, 6.0f, PDType1Font.HELVETICA,
                    6.0f, 10, -1, y_co_ord);


            y_co_ord = y_co_ord + 10;
            y_co_ord = drawText(contentStream, page1, "YOUR POLICY BENEFITS", PDType1Font.HELVETICA_BOLD, 8, 0, 20, y_co_ord);


            // One header row plus one row per getLR() entry. Each data row is read as 19 values by
            // position.
            String[][] data2 = new String[responseC2R.getIllustrationData().getLR().size() + 1][19];

            data2[0] = new String[]{"Policy Year", "Annualised Premium", "Cumulative Premiums", "Premium Allocation Charge", "Amount Available for Investment",
                    "Risk Charge", "Policy Administration Charge", "FMC", "Investment Guarantee Charge",
                    "Taxes and Levies as Applicable", "Total Charges", "Addition to Fund", "Fund Value (end of year)", "Assured Vesting Benefit",
                    "Total Vesting Benefit", "Surrender Benefits(end of year)", "Guaranteed Death Benefit", "Total Death Benefit", "Commission"};

            int index;

            for (index = 0; index < responseC2R.getIllustrationData().getLR().size(); index++) {
                String row[] = new String[19];
                for (int a = 0; a < 19; a++) {
                    row[a] = "" + responseC2R.getIllustrationData().getLR().get(index).get(a);
                }
                data2[index + 1] = row;

            }

            y_co_ord = y_co_ord + 2.5f;
            y_co_ord = drawTable(page1, contentStream, y_co_ord, 20, 20,
                    data2,
                    PDType1Font.HELVETICA, 5, PDType1Font.HELVETICA, 6, 12,
                    -1, y_co_ord, true, 0);
            // Same position and size as the 8% line on the first page.
            drawText(contentStream, page1, "Life Annuity payable (per annum) using illustrative annuity " +
                    "rates based on an interest rate of 4% per annum " + responseC2R.getIllustrationData().getAN().getAnuuityLow(), PDType1Font.HELVETICA, 6, 5, 20, y_co_ord);


            //close the stream.
            contentStream.close();
        } catch (Exception e) {
            try {
                Toast.makeText(mContext, e.getMessage(), Toast.LENGTH_SHORT).show();
            } catch (Throwable throwable) {

            }

        } catch (Throwable ignored) {
        }
        return document;
    }

    /**
     * Writes the C2R charges and notes page as bold headings and wrapped paragraphs, each drawText
     * starting where the previous one ended; no table is drawn. It ends with the declaration, a
     * signature block limited to the left part of the page and the name-change note. The inner
     * catch shows a Toast, and the outer one swallows anything the Toast throws.
     */
    private PDDocument addThirdPageC2R(PDDocument document) {

        PDPage page1;
        PDPageContentStream contentStream;
        float y_co_ord;


        try {
            try {
                page1 = new PDPage(PDRectangle.A4);
                document.addPage(page1);           //add page to `PDDocument`

                //create a content stream for page 1
                contentStream = new PDPageContentStream(document, page1);

                y_co_ord = addMetadata(document, contentStream, 800);


                String policySummDisclaimer = "This illustration is based on the following charges:";

                y_co_ord = drawText(contentStream, page1, "Description of Charges", PDType1Font.HELVETICA_BOLD, 8, 0, 20, y_co_ord);
                y_co_ord = drawText(contentStream, page1, policySummDisclaimer, PDType1Font.HELVETICA, 8, 0, 20, y_co_ord);

                y_co_ord = drawText(contentStream, page1, "Premium Allocation Charge", PDType1Font.HELVETICA_BOLD, 8, 0, 20, y_co_ord);

                String premiumAllocationChargeDisclaimer = "This is a premium-based charge (which may vary by product, policy year, premium size, premium frequency and " +
                        "premium payment method). After deducting this charge from your premiums, the remainder is invested to buy units. Please read Sales Literature for more details.\n";

                y_co_ord = drawText(contentStream, page1, premiumAllocationChargeDisclaimer, PDType1Font.HELVETICA, 8, 0, 20, y_co_ord);
                y_co_ord = drawText(contentStream, page1, "Fund Management Charge (FMC)", PDType1Font.HELVETICA_BOLD, 8, 0, 20, y_co_ord);

                String fmcDisclaimer = "This is a charge levied as a percentage of the value of assets and deducted at the time of computation of daily unit prices." +
                        "The Fund Management Charge is the same across all the fund options.\n";
                y_co_ord = drawText(contentStream, page1, fmcDisclaimer, PDType1Font.HELVETICA, 8, 0, 20, y_co_ord);


                y_co_ord = drawText(contentStream, page1, "Policy Administration Charge", PDType1Font.HELVETICA_BOLD, 8, 0, 20, y_co_ord);
                String policyAdminChargeDisclaimer = "This charge is levied to cover regular administration costs. " +
                        "This charge may vary by product & premium size. Please read Sales Literature for more details.\n";
                y_co_ord = drawText(contentStream, page1, policyAdminChargeDisclaimer, PDType1Font.HELVETICA, 8, 0, 20, y_co_ord);
                y_co_ord = drawText(contentStream, page1, "Investment guarantee charge", PDType1Font.HELVETICA_BOLD, 8, 0, 20, y_co_ord);

                String icDisclaimer = "The investment guarantee charge, if applicable, is levied as a percentage of the value of the assets" +
                        " and deducted at the time of computation of daily unit prices. This charge is based on the cost of the guarantee offered.\n";
                y_co_ord = drawText(contentStream, page1, icDisclaimer, PDType1Font.HELVETICA, 8, 0, 20, y_co_ord);

                // The trailing "\n" produces no blank line, because split drops trailing empty
                // parts. The heading takes one line, with 5 points of space above it.
                y_co_ord = drawText(contentStream, page1, "IMPORTANT NOTES\n", PDType1Font.HELVETICA_BOLD, 8, 5, 20, y_co_ord);

                String additionalPageDisclaimer = "IN THIS POLICY, THE INVESTMENT RISK IS BORNE BY THE POLICYHOLDER AND THE INTEREST RATES OF 4% & 8% ARE ONLY FOR ILLUSTRATION PURPOSE.\n";

                y_co_ord = drawText(contentStream, page1, additionalPageDisclaimer, PDType1Font.HELVETICA_BOLD, 8, 0, 20, y_co_ord);

                // Each numbered note begins a new line because drawText splits at "\n" and wraps
                // every part separately within 555.28 points.
                String endPageDisclaimer =
                        "1. This illustration has been produced by HDFC Life Insurance Company Limited to help you understand the benefits of your HDFC Life Click 2 Retire. This must be read in conjunction with the sales literature, which describes the features of this product."
                                + "\n" +
                                "2. Some benefits are guaranteed and some benefits are variable with returns based on the future performance of your life insurance company. If your policy offers guaranteed returns then these will" +
                                "be clearly marked \"guaranteed\" in the illustration table on previous page. If your policy offers variable returns then the illustrations on previous page will show two different rates of assumed" +
                                "investment returns. These assumed rates of return are not guaranteed and they are not upper or lower limits of what you might get back as the value of your policy is dependent on a number of factors including future investment performance." +
                                "\n" +
                                "3. The illustrated benefits are applicable for a standard life provided all premiums are paid when due and no withdrawals are made." +
                                "\n" +
                                "4. In case you do not pay premiums for the full premium paying term, your policy will be discontinued or will become paid-up depending on the premiums paid previously. Please read the sales literature for more details." +
                                "\n" +
                                "5. \"Premium Allocation Charge Rates\", \"Investment Guarantee Charge Rates\" and \"Risk Benefit Charge Rates\", if applicable, are guaranteed for the lifetime of the policy. All other charges may be altered during the lifetime of the policy with prior approval from the regulator." +
                                "\n" +
                                "6. Clawback Additions would be payable at the point of exit after the completion of five years, if and only if, it is required to meet the reduction in yield requirements prescribed by the regulations." +
                                "Exit would mean exit by way of death, surrender or maturity whichever is earliest." +
                                "\n" +
                                "7. All the Assured Benefits are available provided all premiums are paid, when they are due." +
                                "\n" +
                                "8. Tax Benefits are as per the Income Tax Act, 1961, and are subject to any amendments made thereto from time to time." +
                                "\n" +
                                "9. The net yield stated above excludes Risk charges, Investment Guarantee Charge (if applicable), taxes and levies as applicable, as required by IRDAI." +
                                "\n" +
                                "10. On Vesting and Surrender, you may be required by legislation to use all or part of your Total Benefit to purchase an annuity from us. We have assumed you have chosen to use 100% of your " +
                                "Total Vesting Benefit to buy an annuity.\n" +
                                "11. Taxes and levies as applicable will be charged and are payable by you by any method including by levy of an additional monetary amount in addition to premium and or charges\n" +
                                "12. The annuity amounts above would be payable as long as the Life Assured is still alive. The Annuity amount is not guaranteed and will depend";

                y_co_ord = drawText(contentStream, page1,
                        endPageDisclaimer,
                        PDType1Font.HELVETICA, 8, 0, 20, y_co_ord);

                String disclaimer = "\"I ALSO UNDERSTAND THAT WHILST 100% OF MY FIRST YEAR PREMIUM WILL " +
                        "BE INVESTED IN UNIT LINKED INVESTMENT FUNDS THERE ARE CHARGES DURING THE FIRST POLICY YEAR AS GIVEN IN THE BENEFIT ILLUSTRATION\".";
                y_co_ord = drawText(contentStream, page1, disclaimer, PDType1Font.HELVETICA_BOLD, 8, 5, 20, y_co_ord);

                String disclaimerEnd = "I____________________________________ , hereby confirm that I have read and understood the above benefit illustration before entering into the contract.";
                y_co_ord = drawText(contentStream, page1, disclaimerEnd, PDType1Font.HELVETICA, 8, 30, 20, y_co_ord);

                String signature_disc =
                        "Proposer's Signature / Thumb Impression" +
                                "\n\n" +
                                "Date: " + getCurrentDate() +
                                "\n\n" +
                                "Place: ";

                // Left margin 20 and right margin 595.28 / 2 + 20 ≈ 317.6 leave a wrap width of
                // about 257.6 points, keeping the signature, date and place lines in the left part
                // of the page.
                y_co_ord = drawText(contentStream, page1, signature_disc, PDType1Font.HELVETICA, 8, 30, 20, page1.getMediaBox().getWidth() / 2 + 20, y_co_ord);
                disclaimer = "\nNote: Kindly note that name of the company has changed from \"HDFC Standard Life Insurance Company Limited\" to \"HDFC Life Insurance Company Limited\"";
                // The leading "\n" prints an empty first line, so the note starts one line lower.
                // Its result is not used as nothing follows.
                drawText(contentStream, page1, disclaimer, PDType1Font.HELVETICA, 8, 0, 20, y_co_ord);

                //close the stream.
                contentStream.close();
            } catch (Exception e) {
                Toast.makeText(mContext, e.getMessage(), Toast.LENGTH_SHORT).show();
            }
        } catch (Throwable ignored) {
        }

        return document;
    }

    /**
     * Builds the second CC page. It states there are no death, surrender or maturity benefits,
     * prints the terms, and draws two 100-point signature boxes side by side with their texts. The
     * right box shows the record's name only for a policy taken for self, otherwise a blank line.
     * The name-change note goes below the boxes. Errors are logged with the TABLE_ERROR tag.
     */
    private PDDocument addSecondPageCC(PDDocument document) {

        PDPage page1;
        PDPageContentStream contentStream;
        int pageWidth;
        float y_co_ord;


        try {

            page1 = new PDPage(PDRectangle.A4);

            document.addPage(page1);           //add page to `PDDocument`

            // Truncated to 595, the width used for the box positions below.
            pageWidth = (int) page1.getMediaBox().getWidth();
            //create a content stream for page 1
            contentStream = new PDPageContentStream(document, page1);

            // Passing false skips the date, so only the logo is drawn, and the content starts at
            // 760 if that succeeds.
            y_co_ord = addCCMetadata(document, contentStream, 800, false);

            y_co_ord = drawText(contentStream, page1, "Illustrative Benefits on Death", PDType1Font.HELVETICA_BOLD, 8, 0, 20, y_co_ord);
            String illistrationDeathBenefits = "Your Plan does not provide any death benefit.";
            y_co_ord = drawText(contentStream, page1, illistrationDeathBenefits, PDType1Font.HELVETICA, 8, 0, 20, y_co_ord);

            // Each section heading gets 10 points of space above it, while the line under it
            // follows directly with none.
            y_co_ord = drawText(contentStream, page1, "Illustrative Benefits on Surrender", PDType1Font.HELVETICA_BOLD, 8, 10, 20, y_co_ord);
            illistrationDeathBenefits = "Your Plan does not provide any surrender benefit.";
            y_co_ord = drawText(contentStream, page1, illistrationDeathBenefits, PDType1Font.HELVETICA, 8, 0, 20, y_co_ord);

            y_co_ord = drawText(contentStream, page1, "Illustrative Benefits on Maturity", PDType1Font.HELVETICA_BOLD, 8, 10, 20, y_co_ord);
            illistrationDeathBenefits = "Your Plan does not provide any maturity benefit.";
            y_co_ord = drawText(contentStream, page1, illistrationDeathBenefits, PDType1Font.HELVETICA, 8, 0, 20, y_co_ord);


            y_co_ord = drawText(contentStream, page1, "TERMS AND CONDITIONS", PDType1Font.HELVETICA_BOLD, 8, 10, 20, y_co_ord);
            illistrationDeathBenefits = "1. This illustration has been produced by HDFC Life Insurance Company Limited " +
                    "to help you understand the benefits of your HDFC Life Cancer Care policy. " +
                    "This illustrations must be\nread in conjunction with the sales literature, " +
                    "which describes the features of this product.\n" +
                    "2. Since some of the benefits are subject to maximum limits, " +
                    "please contact your financial consultant for more details.\n" +
                    "3.The premium is guaranteed for a period of three years from the date of issue." +
                    " Upon the completion of three policy years, the premiums may be revised " +
                    "subject to IRDAI's approval.\nPremium rates, if and when revised, shall be guaranteed for a subsequent block of three years.\n" +
                    "Signature of Agent /Intermediary / Official " +
                    "Signature of Prospect / Policyholder\n" +
                    "4. For further details on benefits, please read the sales literature provided.\n" +
                    "5. Taxes and levies as applicable will be charged and are payable by you by any method including by levy of an additional monetary amount in addition to premium and/or charges.\n" +
                    "6. Tax will be deducted at the applicable rate from the payments made under the policy, as per the prevailing provisions of the Income Tax Act, 1961.\n" +
                    "7. Insurance is the subject matter of the solicitation.";
            y_co_ord = drawText(contentStream, page1, illistrationDeathBenefits, PDType1Font.HELVETICA, 8, 0, 20, y_co_ord);

            // two signature boxes side by side
            contentStream.setLeading(7.2f);
            // The left box runs from x 20 to 0.45 × 595 = 267.75 and from y_co_ord down to
            // y_co_ord − 100, drawn as four separate lines.
            contentStream.setNonStrokingColor(0, 0, 0);
            contentStream.drawLine(20, y_co_ord, pageWidth * 0.45f, y_co_ord);
            contentStream.drawLine(pageWidth * 0.45f, y_co_ord, pageWidth * 0.45f, y_co_ord - 100);
            contentStream.drawLine(pageWidth * 0.45f, y_co_ord - 100, 20, y_co_ord - 100);
            contentStream.drawLine(20, y_co_ord - 100, 20, y_co_ord);

            contentStream.setNonStrokingColor(0, 0, 0);

            // The right box runs from 0.5 × 595 + 10 = 307.5 to 575, the same 100 points tall, so
            // the gap between the boxes is about 40 points.
            contentStream.drawLine(pageWidth * 0.5f + 10, y_co_ord, pageWidth - 20, y_co_ord);
            contentStream.drawLine(pageWidth - 20, y_co_ord, pageWidth - 20, y_co_ord - 100);
            contentStream.drawLine(pageWidth - 20, y_co_ord - 100, pageWidth * 0.5f + 10, y_co_ord - 100);
            contentStream.drawLine(pageWidth * 0.5f + 10, y_co_ord - 100, pageWidth * 0.5f + 10, y_co_ord);

            // The result is not used. The agent text starts at x 30, 20 points below the box top
            // (offset 10 plus spaceBelow 10), and its empty parts print as blank lines.
            drawText(contentStream, page1, "I ________  have explained the\npremiums charges and benefits under the policy fully to the\nprospect / policy holder.\n\n\nPlace:\n\nDate:                                             Signature of Agent /Intermediary / Official", PDType1Font.HELVETICA, 7, 10, 30, 0, y_co_ord - 10);
            // Starts at x 312.5 inside the right box. Its returned baseline is reused for the
            // note, so the note is placed relative to this text, not the box.
            y_co_ord = drawText(contentStream, page1, "I " + (mResponseCC.getPolicyforself() ? (mResponseCC.getFirstName() + " " + mResponseCC.getLastName()) : ("" + "________")) + ", having received the information with" +
                    "\nrespect to the above, have understood the above statement before entering" +
                    "\ninto the contract." +
                    "\n" +
                    "\n" +
                    "\n" +
                    "\n" +
                    "\nDate:                                                            Signature of Prospect / Policyholder", PDType1Font.HELVETICA, 7, 10, pageWidth * 0.5f + 15, 0, y_co_ord - 10);
            String disclaimer = "Note: Kindly note that name of the company has changed from \"HDFC Standard Life Insurance Company Limited\" to \"HDFC Life Insurance Company Limited\".";
            // If no line wraps, the eight lines at 8.4 points each end the right text at y_co_ord
            // − 87.2. With spaceBelow 40 the note starts at y_co_ord − 127.2, below the boxes'
            // bottom at −100.
            drawText(contentStream, page1, disclaimer, PDType1Font.HELVETICA, 8, 40, 20, y_co_ord);


            //close the stream.
            contentStream.close();

        } catch (Exception e) {
            // Logged with the TABLE_ERROR tag; the page stays in the document with whatever was
            // drawn.
            Logger.d("TABLE_ERROR", e.toString());
        } catch (Throwable ignored) {
        }

        return document;
    }

    /**
     * Builds the third C2I page. It describes the four charge types, then lists the notes, the
     * bold first-year charges statement, the declaration, the signature block in the left part of
     * the page and the name-change note. Each block starts at the baseline the previous drawText
     * returned, and any Throwable is swallowed.
     */
    private PDDocument addThirdPageC2i(PDDocument document) {

        PDPage page1;
        PDPageContentStream contentStream;
        float y_co_ord;


        try {

            page1 = new PDPage(PDRectangle.A4);
            document.addPage(page1);           //add page to `PDDocument`

            //create a content stream for page 1
            contentStream = new PDPageContentStream(document, page1);

            y_co_ord = addMetadata(document, contentStream, 800);

            String policySummDisclaimer = "This illustration is based on the following charges:";

            y_co_ord = drawText(contentStream, page1, "Description of Charges", PDType1Font.HELVETICA_BOLD, 8, 0, 20, y_co_ord);
            y_co_ord = drawText(contentStream, page1, policySummDisclaimer, PDType1Font.HELVETICA, 8, 0, 20, y_co_ord);
            y_co_ord = drawText(contentStream, page1, "Premium Allocation Charge", PDType1Font.HELVETICA_BOLD, 8, 0, 20, y_co_ord);
            String premiumAllocationChargeDisclaimer = "This is a premium-based charge (which may vary by product, policy year, premium size, premium frequency and " +
                    "premium payment method). After deducting this charge from your premiums, the remainder is invested to buy units. Please read Sales Literature for more details.";

            y_co_ord = drawText(contentStream, page1, premiumAllocationChargeDisclaimer, PDType1Font.HELVETICA, 8, 0, 20, y_co_ord);
            y_co_ord = drawText(contentStream, page1, "Fund Management Charge (FMC)", PDType1Font.HELVETICA_BOLD, 8, 0, 20, y_co_ord);

            String fmcDisclaimer = "This is a charge levied as a percentage of the value of assets and deducted at the time of computation of daily unit prices." +
                    " In the long term, the key to building great maturity values is a low FMC . " +
                    "The Fund Management C harge is the same across all the fund options.";
            y_co_ord = drawText(contentStream, page1, fmcDisclaimer, PDType1Font.HELVETICA, 8, 0, 20, y_co_ord);


            y_co_ord = drawText(contentStream, page1, "Policy Administration Charge", PDType1Font.HELVETICA_BOLD, 8, 0, 20, y_co_ord);
            String policyAdminChargeDisclaimer = "This charge is levied to cover regular administration costs. " +
                    "This charge may vary by product & premium size. Please read Sales Literature for more details.";
            y_co_ord = drawText(contentStream, page1, policyAdminChargeDisclaimer, PDType1Font.HELVETICA, 8, 0, 20, y_co_ord);
            y_co_ord = drawText(contentStream, page1, "Risk Charge", PDType1Font.HELVETICA_BOLD, 8, 0, 20, y_co_ord);

            String riskBenfitChargeDisclaimer = "This is a charge levied monthly to cover the cost of providing you with the Death Benefit," +
                    " Extra Health Benefit, Extra Life Benefit, Extra Disability Benefit and any other Morbidity Benefits, if applicable, on your policy." +
                    " The amount of the charge taken each month is based on the benefits insured and your age.";
            y_co_ord = drawText(contentStream, page1, riskBenfitChargeDisclaimer, PDType1Font.HELVETICA, 8, 0, 20, y_co_ord);

            y_co_ord = drawText(contentStream, page1, "NOTES:", PDType1Font.HELVETICA_BOLD, 8, 5, 20, y_co_ord);


            String additionalPageDisclaimer = "1. The Sum Assured stated above is based on the information provided and may vary as a result of underwriting.\n" +
                    "2. Please read the sales literature provided.\n" +
                    "3.Taxes and levies as applicable will be charged and are payable by you by any method including by levy of an additional monetary amount in addition to premium and/or charges.\n" +
                    "4. The benefits illustrated assume that all premiums that are due over the premium paying term will be paid and no withdrawals will be made during the policy term. In case premiums are not" +
                    "paid for the premium paying term at the original level or withdrawals are made during the policy term, the illustrative benefits will differ.\n" +
                    "5. This contract is designed for long term savings and is not designed for short term investment. Should you need to surrender your policy in the short term, any surrender benefits may be less than the premium(s) you have paid." +
                    "\n" +
                    "6. A policy may be surrendered at any time in the first five years of the policy but the amount payable on surrender will be paid out only on completion of five policy years, subject to prevailing regulations.\n" +
                    "7. In case you do not pay premiums for the full premium paying term, your policy will be discontinued or will become paid-up depending on the premiums paid previously. Please read the sales literature for more details.\n" +
                    "8. The commission amount as described in the projection statement is paid from the charges deducted on your policy.\n" +
                    "9. \"Premium Allocation Charge Rates\" and \"Risk Benefit Charge Rates\", if applicable, are guaranteed for the lifetime of the policy. All other charges may be altered during the lifetime of the policy with prior approval from the regulator.\n" +
                    "10. Clawback Additions would be payable at the point of exit after the completion of five years, if and only if, it is required to meet the reduction in yield requirements prescribed by the regulations. " +
                    "Exit would mean exit by way of death, surrender or maturity whichever is earliest.";

            y_co_ord = drawText(contentStream, page1,

                    additionalPageDisclaimer,
                    PDType1Font.HELVETICA, 8, 0, 20, y_co_ord);
            String endPageDisclaimer = "\"I ALSO UNDERSTAND THAT WHILST 100% OF MY FIRST YEAR PREMIUM WILL " +
                    "BE INVESTED IN UNIT LINKED INVESTMENT FUNDS THERE ARE CHARGES DURING THE FIRST POLICY YEAR AS GIVEN IN THE BENEFIT ILLUSTRATION\".";
            // Bold 10-point text with 8 points of space above it, larger than the surrounding
            // 8-point notes.
            y_co_ord = drawText(contentStream, page1, endPageDisclaimer, PDType1Font.HELVETICA_BOLD, 10, 8, 20, y_co_ord);

            String disclaimerEnd = "I, ......................................................................................., having received the information with respect to the above, have understood the inbuilt";
            y_co_ord = drawText(contentStream, page1, disclaimerEnd + "\n" + "features of the policy, the applicable charges and the investment risks under the policy, before entering into the contract.", PDType1Font.HELVETICA, 8, 30, 20, y_co_ord);

            String signature_disc = "Proposer's Signature / Thumb Impression:\n" +
                    "\n" +
                    "Date: " + getCurrentDate() +
                    "\n\n" +
                    "Place: ";

            // Left margin 20 and a right margin of half the page width plus 20 confine these lines
            // to about 257.6 points on the left.
            y_co_ord = drawText(contentStream, page1, signature_disc, PDType1Font.HELVETICA, 8, 30, 20, (page1.getMediaBox().getWidth() / 2) + 20, y_co_ord);

            String disclaimer = "\nNote: Kindly note that name of the company has changed from \"HDFC Standard Life Insurance Company Limited\" to \"HDFC Life Insurance Company Limited\"";
            // The leading "\n" adds one empty line before the note; the result is not used.
            drawText(contentStream, page1, disclaimer, PDType1Font.HELVETICA, 8, 0, 20, y_co_ord);


            //close the stream.
            contentStream.close();
        } catch (Throwable ignored) {
        }

        return document;
    }

    /**
     * Builds the single C2PP page from mResponseC2PP and the strC2PP strings. It draws a title
     * without rules, personal details, a 13-row details table whose rider columns are mostly
     * blank, the benefit texts, the terms, and a signature line with the time and city. Age
     * parsing relies on the date format created in onPreExecute, and the table reads strC2PP
     * indices 0 to 4. Any Throwable ends drawing silently.
     */
    private PDDocument addC2ppPage(PDDocument document) {

        PDPage page1;
        PDPageContentStream contentStream;
        float y;
        float val;
        try {
            page1 = new PDPage(PDRectangle.A4);

            document.addPage(page1);           //add page to `PDDocument`

            //create a content stream for page 1
            contentStream = new PDPageContentStream(document, page1);

            val = addMetadata(document, contentStream, 800);

            // drawLine −2 draws no horizontal or vertical rules, so only the centred bold title
            // appears.
            y = drawTable(page1, contentStream, val, 20,
                    new String[][]{
                            {"Illustration for Your HDFC Life Click 2 Protect Plus"}
                    },
                    PDType1Font.HELVETICA_BOLD, 10.0f, PDType1Font.HELVETICA_BOLD, 10.0f, 20, -2, val);

            String d = "This is the official illustration issued by " +
                    "HDFC Standard Life Insurance Company Limited. " +
                    "Illustration of any other type is not supported by the company.";
            y = drawText(contentStream, page1, d, PDType1Font.HELVETICA, 6, 0, 20, y);

            y = drawText(contentStream, page1, "Your Details", PDType1Font.HELVETICA_BOLD, 8, 5, 20, y);

            String dateOfBirth = mResponseC2PP.getDateOfBirth();

            // The age comes from the current time and the parsed date of birth. parse throws if
            // the text does not match "dd-MMM-yyyy", and the Throwable catch then ends the page
            // here.
            String[][] data3 = new String[][]
                            {
                                    {"Name :", mResponseC2PP.getFirstName() + " " + mResponseC2PP.getLastName()},
                                    {"Age last Birthday :",
                                            (Utilities.calculateAge(Calendar.getInstance().getTime(), simpleDateFormat.parse(dateOfBirth))) + " Year(s)"},
                                    {"Gender :", mResponseC2PP.getGender() + ""}
                            }
                    ;

            y = drawTable(page1, contentStream, y,
                    20,
                    data3,
                    PDType1Font.HELVETICA, 8, PDType1Font.HELVETICA,
                    8, 15,
                    -1, y);

            y = drawTable(page1, contentStream, y, 20,
                    new String[][]{
                            {"Your Policy Details"}
                    },
                    PDType1Font.HELVETICA_BOLD, 10.0f, PDType1Font.HELVETICA_BOLD, 10.0f, 15, -2, y);
            String premiumPayingTerm = "";

            // Index 0 prints the policy term itself, index 1 the term less five (e.g. 30 gives
            // 25), and index 2 the one-time label. Any other index leaves the cell empty, and the
            // term text must be plain digits for parseInt.
            int paymentOptionSelected = mResponseC2PP.getPolicyTermPremiumSection();
            if (paymentOptionSelected == 0) {
                premiumPayingTerm = "" + Integer.parseInt(mResponseC2PP.getPolicyTermYrsSection());
            } else if (paymentOptionSelected == 1) {
                premiumPayingTerm = "" + (Integer.parseInt(mResponseC2PP.getPolicyTermYrsSection()) - 5);
            } else if (paymentOptionSelected == 2) {
                premiumPayingTerm = ONE_TIME;
            }

            // Every row has four cells to match the header; rider columns stay empty except in the
            // last two rows.
            String[][] data4 = new String[13][4];
            data4[0] = new String[]{"Details", "HDFC Life Click 2 Protect Plus", "HDFC Life Income Benefit on Accidental Disability Rider", "HDFC Life Critical Illness Plus Rider"};
            data4[1] = new String[]{"UIN:", UIN_C2PP, "", ""};
            data4[2] = new String[]{"Sum Assured:", "" + mResponseC2PP.getSumAssuredAmount(), "", ""};
            data4[3] = new String[]{"Premium Payment Term:", "" + premiumPayingTerm, "", ""};
            data4[4] = new String[]{"Policy Term:", "" + mResponseC2PP.getPolicyTermYrsSection(), "", ""};
            data4[5] = new String[]{"Premium Frequency:", "" + strC2PP[0], "", ""};
            data4[6] = new String[]{"Plan Option", "" + strC2PP[1], "", ""};
            // Removes the rupee sign from the preformatted amounts; the rest of the text is
            // printed as given.
            data4[7] = new String[]{"Premium Excluding taxes:", "" + strC2PP[3].replace("₹", ""), "", ""};
            data4[8] = new String[]{"Taxes:", "" + strC2PP[4].replace("₹", ""), "", ""};
            data4[9] = new String[]{"Premium Inclusive of taxes:", "" + strC2PP[2].replace("₹", ""), "", ""};
            // The total row shows the same strC2PP[2] value as the row above it.
            data4[10] = new String[]{"Total Premium Inclusive of taxes:", "" + strC2PP[2].replace("₹", ""), "", ""};
            data4[11] = new String[]{"Next Premium Due Date:", "-", "-", "-"};
            data4[12] = new String[]{"Premium Payment Method:", "Not Applicable", "Not Applicable", "Not Applicable"};

            // Plain 8-point body with a bold 8-point header. rowHeight 15 gives a padding of 3.75,
            // and every row is ruled.
            y = drawTable(page1, contentStream, y,
                    20,
                    data4,
                    PDType1Font.HELVETICA, 8, PDType1Font.HELVETICA_BOLD,
                    8, 15,
                    -1, y);

            // 30 points of space above separate the benefits section from the table.
            y = drawText(contentStream, page1, "Illustration of Future Benefits :\n" + "Illustrative Benefits " +
                    "on Death payable under HDFC Life Click 2 Protect Plus", PDType1Font.HELVETICA_BOLD, 8, 30, 20, y);

            y = drawText(contentStream, page1, "Higher Of:\n" +
                    " * 10 times the Annualised premium or\n" +
                    " * 105% of all premiums paid as on date of death or\n" +
                    " * Sum Assured\n" +
                    "In the event of the unfortunate death(Refer T&C pt 5) of the " +
                    "life assured during the policy term and if all due premiums have been paid, the " +
                    "above mentioned Death Benefit will be paid to the\n" +
                    "nominee in the form of a lump sum.\n" +
                    "Death Benefit is payable only on the Base policy.", PDType1Font.HELVETICA, 6, 0, 20, y);


            y = drawText(contentStream, page1, "Illustrative Benefits on Surrender", PDType1Font.HELVETICA_BOLD, 6,
                    30, 20, y);
            y = drawText(contentStream, page1, "Your Plan does not provide any surrender benefit",
                    PDType1Font.HELVETICA, 6, 0, 20, y);


            y = drawText(contentStream, page1, "Illustrative Benefits on Maturity", PDType1Font.HELVETICA_BOLD, 6,
                    0, 20, y);
            y = drawText(contentStream, page1, "Your Plan does not provide any maturity benefit",
                    PDType1Font.HELVETICA, 6, 0, 20, y);

            y = drawText(contentStream, page1, "Illustrative Benefits of HDFC Life Income Benefit on " +
                    "Accidental Disability Rider", PDType1Font.HELVETICA_BOLD, 6, 0, 20, y);

            y = drawText(contentStream, page1, "On the Total Permanent Disability of the " +
                    "life assured due to an accident(Refer T&C pt 5), a regular monthly income " +
                    "equal to 1% of the Sum Assured will be payable to the life assured for a fixed" +
                    "\nperiod of 10 years.", PDType1Font.HELVETICA, 6, 0, 20, y);

            y = drawText(contentStream, page1, "Illustrative Benefits of HDFC Life Critical Illness Benefit Rider", PDType1Font.HELVETICA_BOLD, 6, 0, 20, y);
            y = drawText(contentStream, page1, "This Rider provides Rider Sum Assured as a lump sum benefit if the life assured survives for a period of 30 days following diagnosis of any one of the 19 critical illnesses covered T&C5.", PDType1Font.HELVETICA, 6, 0, 20, y);

            y = drawText(contentStream, page1, "TERMS AND CONDITIONS", PDType1Font.HELVETICA_BOLD, 8, 30, 20, y);
            y = drawText(contentStream, page1, "1. This illustration has been produced by HDFC Life Insurance Company Limited to help you understand the benefits of your HDFC Life Click 2 Protect Plus, HDFC Life Income Benefit on\nAccidental Disability Rider & HDFC Life Critical Illness Plus Rider policy. These illustrations must be read in conjunction with the sales literature, which describes the features of this product. The\n" +
                    "values shown are for illustration only.\n" +
                    "2. All benefits under this Product are guaranteed, provided all premiums are paid, when they are due.\n" +
                    "3. All amounts are in Indian Rupees.\n" +
                    "4. The Premium and the Sum Assured stated above is based on the information provided. They may vary as a result of underwriting.\n" +
                    "5. For details on the above benefits, please read the Product Brochure.\n" +
                    "6. Taxes and levies as applicable will be charged and are payable by you by any method including by levy of an additional monetary amount in addition to premium and/or charges. \n" +
                    "7. Tax will be deducted at the applicable rate from the payments made under the policy, as per the prevailing provisions of the Income Tax Act, 1961.\n" +
                    "8. Insurance is the subject matter of the solicitation.\n" +
                    "I_______________________________________________, (Name) have explained the above illustration and the terms and conditions of this product to the policyholder.\n" +
                    "I_______________________________________________, (Name) having received the information with respect to the above, have understood the above illustration before entering the contract.", PDType1Font.HELVETICA, 6, 0, 20, y);

            // The date prints in Date.toString() form. The long run of spaces pushes the proposer
            // label to the right on the same line, and wrapping occurs only if the line exceeds
            // 555.28 points.
            drawText(contentStream, page1, "Intermediary's Signature:                                                                                                                                                                                                     Proposer's Signature / Thumb Impression" +
                    "\n" +
                    "Date : " + Calendar.getInstance().getTime() +
                    "\n" +
                    "Place:     " + mResponseC2PP.getCity(), PDType1Font.HELVETICA, 6, 30, 20, y);


            //close the stream.
            contentStream.close();
        } catch (Throwable ignored) {
        }

        return document;
    }

    /**
     * Builds the first C2P3DP page from mLeadUserModel: the header, a bold title table, personal
     * details and a four-column details table, then the death benefit texts. Rows are collected in
     * a list because which rows appear depends on the plan option, the rider flags, the top-up
     * flag and the frequency. A null rider flag counts as no rider in every row except Extra Life
     * Sum Assured, which reads the flags directly. Exceptions are logged with Logger.wtf, and the
     * finally block closes the stream.
     */
    private PDDocument addC2pp3dFirstPage(PDDocument document) {
        Logger.d(TAG, mLeadUserModel.toString());
        // Add new page to 'PDDocument'
        PDPage page1 = new PDPage(PDRectangle.A4);
        // The page is added before the try, so it stays in the document even if creating the
        // stream fails.
        document.addPage(page1);

        // Create a content stream for adding text, etc.
        // Declared outside try block to be able to close in finally block.
        PDPageContentStream contentStream = null;
        try {
            contentStream = new PDPageContentStream(document, page1);

            // Add logo and heading
            float y = addMetadata(document, contentStream, 800);

            // Add heading row as a table
            y = drawTable(page1,
                    contentStream,
                    y, 20,
                    new String[][]{
                            {"Illustration for your HDFC Life Click 2 Protect 3D Plus"}
                    },
                    PDType1Font.HELVETICA_BOLD, 14.0f,
                    PDType1Font.HELVETICA_BOLD, 10.0f,
                    20, -1,
                    y);

            // Add anything below the heading (e.g. disclaimer)
            y = drawText(contentStream, page1,
                    "This is official illustration issued by HDFC Life Insurance Company Limited. " +
                            "Illustration of any other type is not supported by the company.",
                    PDType1Font.HELVETICA,
                    10, 5, 20, y);

            // Add title - Your Details
            y = drawText(contentStream, page1,
                    "Your Details", PDType1Font.HELVETICA_BOLD, 8, 5, 20, y);

            // Add a table with 3 rows and 2 columns
            String[][] data3 = new String[3][2];
            data3[0] = new String[]{"Name :", mLeadUserModel.getFirstName() + " " + mLeadUserModel.getLastName()};

            // Calculate age and add to list
            String dateOfBirth = mLeadUserModel.getDateOfBirth();
            // This uses the Utilities age calculation that takes the date-of-birth text directly,
            // unlike the C2PP page, which parses it first.
            data3[1] = new String[]{
                    "Age last Birthday :",
                    (Utilities.calculateAge(dateOfBirth)) + " Year(s)"
            };
            data3[2] = new String[]{"Gender :", mLeadUserModel.getGender() + ""};


            y = drawTable(page1, contentStream, y, 20, data3, PDType1Font.HELVETICA, 8, PDType1Font.HELVETICA, 8, 15, -1, y);

            // Add another table below the current. Contains heading row.
            y = drawTable(page1, contentStream, y, 20,
                    new String[][]{
                            {"Your Policy Details"}
                    },
                    PDType1Font.HELVETICA_BOLD, 10.0f,
                    PDType1Font.HELVETICA_BOLD, 10.0f,
                    15, -2,
                    y);


            // Columns are the label, the base plan, the income benefit rider and the critical
            // illness rider, in the header's order.
            List<ArrayList<String>> listOfData = new ArrayList<>();
            listOfData.add(new ArrayList<>(Arrays.asList("Details"
                    , "HDFC Life Click 2 Protect 3D Plus",
                    "HDFC life Income Benefit on Accidental Disability Rider",
                    "HDFC Life Critical Illness Plus Rider")));

            // The identifiers follow the header order: base plan, then the income benefit
            // identifier, then the critical illness identifier.
            listOfData.add(new ArrayList<>(Arrays.asList("UIN:"
                    , UIN_C2PP3D,
                    UIN_C2PP3D_ADB_RIDER,
                    UIN_C2PP3D_CI_RIDER)));

            List<String> incomeOptions = new ArrayList<>(Arrays.asList("Income", "Extra Life Income", "Income Replacement"));
            // Income options skip the Sum Assured row here. Their rider sums appear later in the
            // Rider Sum Assured row, whose base column says Not Applicable.
            if (incomeOptions.contains(mLeadUserModel.getPlanOption())) {
            } else {
                listOfData.add(new ArrayList<>(Arrays.asList(
                        "Sum Assured:",
                        mLeadUserModel.getSumAssuredAmount(),
                        (mLeadUserModel.getIsDisabilityRiderAdded() != null && mLeadUserModel.getIsDisabilityRiderAdded()) ?
                                mLeadUserModel.getDisabilitySumAssured() :
                                "0",
                        (mLeadUserModel.getIsCriticalRiderAdded() != null && mLeadUserModel.getIsCriticalRiderAdded()) ?
                                mLeadUserModel.getCriticalSumAssured() :
                                "0")));
            }

            if ("Extra Life".equalsIgnoreCase(mLeadUserModel.getPlanOption())) {
                // The (long) cast applies to the first parsed value, so the product is computed in
                // long. For example, 30,000,000 × 100 = 3,000,000,000 would exceed int's
                // 2,147,483,647. Integer division then truncates: 1,000,001 × 50 / 100 = 500,000.
                listOfData.add(new ArrayList<>(Arrays.asList("Extra Life Sum Assured:",
                        String.valueOf((long) Integer.parseInt(mLeadUserModel.getSumAssuredAmount()) * Integer.parseInt(mLeadUserModel.getAccidentialBenefitPercent()) / 100),
                        (mLeadUserModel.getIsDisabilityRiderAdded()) ? mLeadUserModel.getDisabilitySumAssured() : "0",
                        (mLeadUserModel.getIsCriticalRiderAdded()) ? mLeadUserModel.getCriticalSumAssured() : "0")));

            }

            String policyTerm;
            // Life long options show "Life Long" here, even though the constructor set their
            // paying term to 65 minus age.
            if (mLeadUserModel.getPlanOption().equals("3D Life Long Protection")
                    || mLeadUserModel.getPlanOption().equals("Life Long Protection")) {
                policyTerm = "Life Long";
            } else {
                policyTerm = mLeadUserModel.getPolicyTerm() + " year(s)";
            }
            listOfData.add(new ArrayList<>(Arrays.asList(
                    "Policy Term:"
                    , policyTerm,
                    (mLeadUserModel.getIsDisabilityRiderAdded() != null && mLeadUserModel.getIsDisabilityRiderAdded()) ?
                            mLeadUserModel.getDisabilityPolicyTerm() + " year(s)" :
                            "0 year(s)",
                    (mLeadUserModel.getIsCriticalRiderAdded() != null && mLeadUserModel.getIsCriticalRiderAdded()) ?
                            mLeadUserModel.getCriticalPolicyTerm() + " year(s)" :
                            "0 year(s)")));

            // The base column shows the paying term, which for life long options is the
            // 65-minus-age value written by the constructor.
            listOfData.add(new ArrayList<>(Arrays.asList(
                    "Premium Payment Term:",
                    mLeadUserModel.getPremiumPayingTerm() + " year(s)",
                    (mLeadUserModel.getIsDisabilityRiderAdded() != null && mLeadUserModel.getIsDisabilityRiderAdded()) ?
                            mLeadUserModel.getDisabilityPremiumPayingTerm() + " year(s)" :
                            "0 year(s)",
                    (mLeadUserModel.getIsCriticalRiderAdded() != null && mLeadUserModel.getIsCriticalRiderAdded()) ?
                            mLeadUserModel.getCriticalPolicyTerm() + " year(s)" :
                            "0 year(s)")));
            // The same frequency text is repeated in all three value columns.
            listOfData.add(new ArrayList<>(Arrays.asList(
                    "Premium Frequency:",
                    mLeadUserModel.getPremiumfrequency() + "",
                    mLeadUserModel.getPremiumfrequency() + "",
                    mLeadUserModel.getPremiumfrequency() + "")));

            listOfData.add(new ArrayList<>(Arrays.asList(
                    "Plan Option Chosen:", mLeadUserModel.getPlanOption() + "", "Not Applicable", "Not Applicable")));

            // Compared ignoring case: Income and Extra Life Income show the lump sum, and Income
            // Replacement shows its sub option instead.
            if (mLeadUserModel.getPlanOption().equalsIgnoreCase("Income")
                    || mLeadUserModel.getPlanOption().equalsIgnoreCase("Extra Life Income")) {
                listOfData.add(new ArrayList<>(Arrays.asList(
                        "Lumpsum:",
                        mLeadUserModel.getSumAssuredAmount() + "",
                        "Not Applicable",
                        "Not Applicable")));
            } else if (mLeadUserModel.getPlanOption().equalsIgnoreCase("Income Replacement")) {
                listOfData.add(new ArrayList<>(Arrays.asList(
                        "Level/Increasing:",
                        String.valueOf(mLeadUserModel.getSubPlanOption()),
                        "Not Applicable",
                        "Not Applicable")));
            }

            // The annual figure is the monthly amount × 12 in int, e.g. 25,000 gives 300,000.
            // parseInt throws on text such as "25,000", ending the page at this row.
            if (incomeOptions.contains(mLeadUserModel.getPlanOption())) {
                listOfData.add(new ArrayList<>(Arrays.asList(
                        "Initial Annual Income:",
                        String.valueOf(Integer.parseInt(mLeadUserModel.getMonthlyInocmeAmount()) * 12),
                        "Not Applicable",
                        "Not Applicable")));
            }

            if (mLeadUserModel.getPlanOption().equalsIgnoreCase("Extra Life Income")) {
                // Extra Life Income adds two more rows that repeat the lump sum and the annual
                // income under Extra Life labels.
                listOfData.add(new ArrayList<>(Arrays.asList(
                        "Extra Life:Lumpsum:",
                        String.valueOf(mLeadUserModel.getSumAssuredAmount()),
                        "Not Applicable",
                        "Not Applicable")));
                listOfData.add(new ArrayList<>(Arrays.asList(
                        "Extra Life:Initial Annual Income:",
                        String.valueOf(Integer.parseInt(mLeadUserModel.getMonthlyInocmeAmount()) * 12),
                        "Not Applicable",
                        "Not Applicable")));
            }

            if (mLeadUserModel.getPlanOption().equalsIgnoreCase("Income")
                    || mLeadUserModel.getPlanOption().equalsIgnoreCase("Extra Life Income")) {
                // A null income term prints as "0 year(s)" instead of "null year(s)".
                listOfData.add(new ArrayList<>(Arrays.asList(
                        "Income Period:",
                        ((mLeadUserModel.getMonthlyIncomeTerm() == null) ? "0 year(s)" : (mLeadUserModel.getMonthlyIncomeTerm() +
                                " year(s)")),
                        "Not Applicable",
                        "Not Applicable")));

                listOfData.add(new ArrayList<>(Arrays.asList(
                        "Level/Increasing:",
                        String.valueOf(mLeadUserModel.getSubPlanOption()),
                        "Not Applicable",
                        "Not Applicable")));
                // The increase rate row appears only for the "Increasing Income" sub option,
                // compared ignoring case, and the null check guards that comparison.
                if (mLeadUserModel.getSubPlanOption() != null) {
                    if (mLeadUserModel.getSubPlanOption().equalsIgnoreCase("Increasing Income")) {
                        listOfData.add(new ArrayList<>(Arrays.asList(
                                "Income Increase Rate:",
                                mLeadUserModel.getMonthlyIncomeIncreasingPercentage() + "% p.a.",
                                "Not Applicable",
                                "Not Applicable")));
                    }
                }
            }

            // A null top-up flag omits both rows. A false flag prints "No" without a rate row, and
            // a true flag adds the rate with a percent sign.
            if (mLeadUserModel.getIsTopUpSelected() != null) {
                listOfData.add(new ArrayList<>(Arrays.asList("Top Up Option:",
                        mLeadUserModel.getIsTopUpSelected() ? "Yes" : "No",
                        "Not Applicable",
                        "Not Applicable")));
                if (mLeadUserModel.getIsTopUpSelected()) {
                    listOfData.add(new ArrayList<>(Arrays.asList("Top Up Rate:",
                            mLeadUserModel.getTopUpValue() + "%",
                            "Not Applicable",
                            "Not Applicable")));
                }
            }


            // Only income options get this row, replacing the Sum Assured row they skipped above.
            if (incomeOptions.contains(mLeadUserModel.getPlanOption())) {
                listOfData.add(new ArrayList<>(Arrays.asList("Rider Sum Assured:",
                        "Not Applicable",
                        (mLeadUserModel.getIsDisabilityRiderAdded() != null && mLeadUserModel.getIsDisabilityRiderAdded()) ?
                                mLeadUserModel.getDisabilitySumAssured() :
                                "0",
                        (mLeadUserModel.getIsCriticalRiderAdded() != null && mLeadUserModel.getIsCriticalRiderAdded()) ?
                                mLeadUserModel.getCriticalSumAssured() :
                                "0")));
            }

            // Rider premiums are printed only when the matching flag is true; otherwise the cell
            // shows "0".
            listOfData.add(new ArrayList<>(Arrays.asList("Policy Year 1: Premium Exclusive of Taxes:",
                    mLeadUserModel.getBaseDiscountedPremium(),
                    (mLeadUserModel.getIsDisabilityRiderAdded() != null &&
                            mLeadUserModel.getIsDisabilityRiderAdded()) ?
                            String.valueOf(mLeadUserModel.getDisabilityDiscountedPremium()) :
                            "0",
                    (mLeadUserModel.getIsCriticalRiderAdded() != null &&
                            mLeadUserModel.getIsCriticalRiderAdded()) ?
                            String.valueOf(mLeadUserModel.getCriticalDiscountedPremium()) :
                            "0")));

            listOfData.add(new ArrayList<>(Arrays.asList("Taxes:"
                    , mLeadUserModel.getBaseTaxAmount(),
                    (mLeadUserModel.getIsDisabilityRiderAdded() != null &&
                            mLeadUserModel.getIsDisabilityRiderAdded()) ?
                            String.valueOf(mLeadUserModel.getDisabilityTax()) :
                            "0",
                    (mLeadUserModel.getIsCriticalRiderAdded() != null &&
                            mLeadUserModel.getIsCriticalRiderAdded()) ?
                            String.valueOf(mLeadUserModel.getCriticalTax()) :
                            "0")));

            listOfData.add(new ArrayList<>(Arrays.asList("Policy Year 1: Premium Inclusive of Taxes:"
                    , mLeadUserModel.getBaseTotalPremium(),
                    (mLeadUserModel.getIsDisabilityRiderAdded() != null &&
                            mLeadUserModel.getIsDisabilityRiderAdded()) ?
                            String.valueOf(mLeadUserModel.getDisabilityTotalPremium()) :
                            "0",
                    (mLeadUserModel.getIsCriticalRiderAdded() != null &&
                            mLeadUserModel.getIsCriticalRiderAdded()) ?
                            String.valueOf(mLeadUserModel.getCriticalTotalPremium()) :
                            "0")));
            // Adds the base total to the totals of the riders whose flags are true. For example,
            // "12000" + "1500" + "3000" = 16,500, which is then printed in all three value
            // columns. Every part must be plain digits for parseLong.
            long total = Long.parseLong(mLeadUserModel.getBaseTotalPremium()) +
                    ((mLeadUserModel.getIsDisabilityRiderAdded() != null
                            && mLeadUserModel.getIsDisabilityRiderAdded()) ?
                            Long.parseLong(mLeadUserModel.getDisabilityTotalPremium()) : 0) +
                    ((mLeadUserModel.getIsCriticalRiderAdded() != null &&
                            mLeadUserModel.getIsCriticalRiderAdded()) ?
                            Long.parseLong(mLeadUserModel.getCriticalTotalPremium()) : 0);

            listOfData.add(new ArrayList<>(Arrays.asList("Policy Year 1: Total Premium Inclusive of Taxes:",
                    String.valueOf(total),
                    String.valueOf(total),
                    String.valueOf(total))));

            // Next premium due date depends on the premium frequency; single premium has none
            Calendar cal = Calendar.getInstance();
            int months;
            // Annual adds 12 months, Half Yearly 6, Quarterly 3 and Monthly 1. "Single" (−1) and
            // any unlisted text (0) both lead to "None" below. Matching is exact and
            // case-sensitive.
            switch (mLeadUserModel.getPremiumfrequency()) {
                case "Annual":
                    months = 12;
                    break;
                case "Half Yearly":
                    months = 6;
                    break;
                case "Quarterly":
                    months = 3;
                    break;
                case "Monthly":
                    months = 1;
                    break;
                case "Single":
                    months = -1;
                    break;
                default:
                    months = 0;
                    break;
            }

            if (months > 0) {
                // Calendar.add also carries into the year and clamps the day to the target month's
                // length, so adding a month to the 31st lands on the last day of a 30-day month.
                cal.add(Calendar.MONTH, months);
                Date premiumDueDate = cal.getTime();
                String due = Utilities.SIMPLE_DATE_FORMAT.format(premiumDueDate);
                listOfData.add(new ArrayList<>(Arrays.asList("Next Premium Due Date:", due, due, due)));
            } else {
                listOfData.add(new ArrayList<>(Arrays.asList("Next Premium Due Date:", "None", "None", "None")));
            }

            listOfData.add(new ArrayList<>(Arrays.asList("Premium Payment Method:", "-", "-", "-")));
            // Every row built above has four cells, matching the header row that sets drawTable's
            // column count.
            String[][] paramsArray = new String[listOfData.size()][];
            for (int i = 0; i < listOfData.size(); i++) {
                paramsArray[i] = (listOfData.get(i))
                        .toArray(new String[listOfData.get(i).size()]);
            }

            // Add table then attach it to content stream.
            y = drawTable(page1, contentStream, y, 20, paramsArray,
                    PDType1Font.HELVETICA, 8,
                    PDType1Font.HELVETICA_BOLD, 8,
                    15, -1, y, true);

            // Now put in the future illustration
            y = drawText(contentStream, page1,
                    "Illustrative Benefits on Death under HDFC Life Click 2 Protect 3D Plus",
                    PDType1Font.HELVETICA_BOLD, 8,
                    30, 20, y);

            String temp = "Death Benefit is the sum of:\n" +
                    "    * Sum Assured on Death\n" +
                    "    * Additional Benefits\n" + "\n";

            y = drawText(contentStream, page1, temp, PDType1Font.HELVETICA, 8,
                    0, 20,
                    y);

            String death_sum = "";
            String min_one = "   * 125% of Single Premium\n";
            // Compared exactly, so only "Single" gets the single-premium list; every other
            // frequency gets the regular list.
            if (!mLeadUserModel.getPremiumfrequency().equals("Single")) {
                death_sum = "Sum Assured on Death is the highest of:\n" +
                        "    * 10 times Annualised Premium\n" +
                        "    * 105% of Total Premiums Paid\n" +
                        "    * Guaranteed Sum Assured on Maturity\n" +
                        "    * Absolute amount assured to be paid on death\n";

                y = drawText(contentStream, page1, death_sum, PDType1Font.HELVETICA, 8,
                        0, 20,
                        y);
                // The "Where" block is only assigned here. The drawText after the if-else prints
                // it, once, below whichever list was drawn.
                death_sum = "Where,\n" +
                        "    * Additional Benefits = Nil\n" +
                        "    * Guaranteed Sum Assured on Maturity = Nil\n";
            } else {
                death_sum = min_one +
                        "   * Guaranteed Sum Assured on Maturity\n" +
                        "   * Absolute amount assured to be paid on death\n";

                y = drawText(contentStream, page1, death_sum, PDType1Font.HELVETICA, 8,
                        0, 20,
                        y);
                death_sum = "Where,\n" +
                        "    * Additional Benefits = Nil\n" +
                        "    * Guaranteed Sum Assured on Maturity = Nil\n";
            }

            // Prints the "Where" block chosen above, directly under the death benefit list.
            y = drawText(contentStream, page1,
                    death_sum,
                    PDType1Font.HELVETICA, 8,
                    0, 20,
                    y);

            String sumAssuredOption = "Total of:\n* Amount of lump sum,if any\n* All monthly incomes";
            // Income and Extra Life Income print the same two lines, with the second block
            // indented to x 30. Income Replacement and all other options print a single line of
            // their own.
            if (mLeadUserModel.getPlanOption().equalsIgnoreCase("Income")) {
                y = drawText(contentStream, page1,
                        "   * Absolute amount assured to be paid on death = " +
                                "Sum Assured (i.e. Absolute amount chosen by the policyholder at inception) which is,\n",
                        PDType1Font.HELVETICA, 8,
                        0, 20,
                        y);
                y = drawText(contentStream, page1,
                        sumAssuredOption,
                        PDType1Font.HELVETICA, 8,
                        0, 30,
                        y);
            } else if (mLeadUserModel.getPlanOption().equalsIgnoreCase("Extra Life Income")) {
                y = drawText(contentStream, page1,
                        "   * Absolute amount assured to be paid on death = " +
                                "Sum Assured (i.e. Absolute amount chosen by the policyholder at inception) which is,\n",
                        PDType1Font.HELVETICA, 8,
                        0, 20,
                        y);
                y = drawText(contentStream, page1,
                        sumAssuredOption,
                        PDType1Font.HELVETICA, 8,
                        0, 30,
                        y);
            } else if (mLeadUserModel.getPlanOption().equalsIgnoreCase("Income Replacement")) {
                y = drawText(contentStream, page1,
                        "   * Absolute amount assured to be paid on death i.e. " +
                                "Sum Assured = 12 times the then applicable monthly income",
                        PDType1Font.HELVETICA, 8,
                        0, 20,
                        y);
            } else {
                y = drawText(contentStream, page1,
                        "   * Absolute amount assured to be paid on death i.e. " +
                                "Sum Assured = Absolute amount chosen by the policyholder at inception",
                        PDType1Font.HELVETICA, 8,
                        0, 20,
                        y);
            }

            // Closes the stream at the end of normal drawing.
            contentStream.close();
        } catch (
                Exception e) {
            Logger.wtf(TAG, e);
        } finally {

            // Closes the stream when an exception skipped the close above; an IOException from
            // closing is logged with Logger.wtf.
            if (contentStream != null) {
                try {
                    contentStream.close();
                } catch (IOException io) {
                    Logger.wtf(TAG, io);
                }
            }
        }

        return document;
    }

    /**
     * Draws the yearly table from the model's top-up list: one header row plus one eight-column
     * row per item. The age column is the current age plus the row index, so with age 30 the third
     * row shows 32. For life long options the last age carries " onwards". The list's size is read
     * before the loop, so a null list ends the page right after the header logo.
     */
    private PDDocument addC2pp3dTopUpPage(PDDocument document) {
        // Add top up page and content stream
        // years, cumulative premium, sum assured, maturity and income

        PDPage page1 = new PDPage(PDRectangle.A4);
        document.addPage(page1);
        PDPageContentStream contentStream = null;
        try {
            contentStream = new PDPageContentStream(document, page1);

            // Add heading
            float y = addMetadata(document, contentStream, 800);

            // Add the table - first row is the header.
            String[][] tableData = new String[mLeadUserModel.getTopUpList().size() + 1][];

            String[] headerContent = new String[]{
                    "Policy Year",
                    "Age",
                    "Annualized Base Premium",
                    "Cumulative Premiums",
                    "Sum Assured on Benefit " + "Death",
                    "Annual Income Benefit Payable",
                    "Total Income Benefit Payable",
                    "Maturity Benefit"
            };
            ArrayList<String> headerContentList = new ArrayList<>(Arrays.asList(headerContent));
            tableData[0] = headerContentList.toArray(new String[headerContentList.size()]);

            for (int i = 0; i < mLeadUserModel.getTopUpList().size(); i++) {
                // Add the individual arrays
                TopUpListItemModel topUpListItemModel = mLeadUserModel.getTopUpList().get(i);
                ArrayList<String> perPolicyYearDetails = new ArrayList<>();
                perPolicyYearDetails.add(String.valueOf(topUpListItemModel.getPolicyAnniversary()));
                // Compared exactly, so only the two life long option texts get the " onwards"
                // suffix on the last row.
                if (mLeadUserModel.getPlanOption().equals("3D Life Long Protection")
                        || mLeadUserModel.getPlanOption().equals("Life Long Protection")) {
                    if (i == mLeadUserModel.getTopUpList().size() - 1) {
                        perPolicyYearDetails.add(String.valueOf(Utilities.calculateAge(mLeadUserModel.getDateOfBirth()) + i) + " onwards");

                    } else {
                        perPolicyYearDetails.add(String.valueOf(Utilities.calculateAge(mLeadUserModel.getDateOfBirth()) + i));

                    }
                } else {
                    perPolicyYearDetails.add(String.valueOf(Utilities.calculateAge(mLeadUserModel.getDateOfBirth()) + i));

                }
                // Each figure is turned into text with String.valueOf, in the same order as the
                // header columns.
                perPolicyYearDetails.add(String.valueOf(topUpListItemModel.getAnnualPremium()));
                perPolicyYearDetails.add(String.valueOf(topUpListItemModel.getCumulativePremium()));
                perPolicyYearDetails.add(String.valueOf(topUpListItemModel.getSumAssuredOnDeath()));
                perPolicyYearDetails.add(String.valueOf(topUpListItemModel.getAnnualIncomeBenefit()));
                perPolicyYearDetails.add(String.valueOf(topUpListItemModel.getTotalIncomeBenefit()));
                perPolicyYearDetails.add(String.valueOf(topUpListItemModel.getMaturityBenefit()));

                tableData[i + 1] = perPolicyYearDetails.toArray(new String[perPolicyYearDetails.size()]);
            }
            // Grey header, rowHeight 15, all rows ruled, plain 8-point body and bold 8-point
            // header. The result is not used because the table is the only content after the logo.
            drawTable(page1, contentStream, y,
                    20, tableData,
                    PDType1Font.HELVETICA, 8,
                    PDType1Font.HELVETICA_BOLD, 8, 15,
                    -1, y, true);
            contentStream.close();
        } catch (Exception e) {
            Logger.wtf(TAG, e);
        } finally {

            if (contentStream != null) {
                try {
                    contentStream.close();
                } catch (IOException io) {
                    Logger.wtf(TAG, io);
                }
            }
        }

        return document;
    }

    /**
     * Builds the last C2P3DP page. It shows the terminal illness and disability sections, an
     * accidental death section for Extra Life options, a critical illness section for the 3D
     * options, then surrender and maturity texts chosen by plan option and premium pattern. The
     * rider benefits, terms, declaration and name-change note follow. Exceptions are logged, and
     * the finally block closes the stream.
     */
    private PDDocument addC2pp3dSecondPage(PDDocument document) {
        // Add new page to 'PDDocument'
        PDPage page1 = new PDPage(PDRectangle.A4);
        document.addPage(page1);

        // Create a content stream for adding text, etc.
        // Declared outside try block to be able to close in finally block.
        PDPageContentStream contentStream = null;
        try {
            contentStream = new PDPageContentStream(document, page1);

            // Add heading if needed
            float y = addMetadata(document, contentStream, 800);

            // Illustration of future benefits - Terminal illness
            y = drawText(contentStream, page1,
                    "Illustrative Benefits on Diagnosis of Terminal Illness under HDFC Life Click 2 Protect 3D Plus\n",
                    PDType1Font.HELVETICA_BOLD,
                    8, 30, 20, y);

            // The trailing "\n" adds no blank line, because split drops trailing empty parts.
            String terminalIllness = "Same as \"Illustrative Benefits on Death\" above.\n" +
                    "In the event of the earlier of (a) unfortunate death T&C5 or (b)" +
                    " diagnosis of Terminal Illness of the life assured during the policy term and if all due premiums have been paid, the" +
                    " above mentioned Death Benefit will be paid to the nominee.Upon this payment, the policy terminates and no further benefit " +
                    "is payable.\n";
            y = drawText(contentStream, page1,
                    terminalIllness, PDType1Font.HELVETICA,
                    8, 0,
                    20, y);

            // Illustration of future benefits - ATPD
            y = drawText(contentStream, page1,
                    "Illustrative Benefits on Accidental & Total Permanent Disability (ATPD) under HDFC Life Click 2 Protect 3D Plus\n",
                    PDType1Font.HELVETICA_BOLD,
                    8, 30, 20, y);
            y = drawText(contentStream, page1,
                    "All future premiums payable under the plan will be waived.\n",
                    PDType1Font.HELVETICA, 8, 0, 20, y);

            // Illustration of future benefits - Accidental Death only for extra life and extra life income
            if (mLeadUserModel.getPlanOption().equalsIgnoreCase("Extra Life")
                    || mLeadUserModel.getPlanOption().equalsIgnoreCase("Extra Life Income")) {
                // Only "Extra Life" and "Extra Life Income" get this section, compared ignoring
                // case.
                y = drawText(contentStream, page1,
                        "Illustrative Benefits on Accidental Death\n",
                        PDType1Font.HELVETICA_BOLD,
                        8, 30, 20, y);
                y = drawText(contentStream, page1,
                        "In case the death is due to an accident" +
                                "T&C5 and if all due premiums have been paid, " +
                                "in addition to the \"Illustrative Benefits on Death\", the Extra Life Lump Sum and" +
                                " applicable Extra Life Monthly Income will be paid to the nominee. " +
                                "Upon this payment, the Policy terminates and" +
                                " no further benefit is payable.\n",
                        PDType1Font.HELVETICA, 8, 0, 20, y);
            }

            // Illustration of future benefits - Diagnosis Critical Illness
            // Only for 3D
            if (mLeadUserModel.getPlanOption().equalsIgnoreCase("3D Life Long Protection")
                    || mLeadUserModel.getPlanOption().equalsIgnoreCase("3D Life")) {
                // Only "3D Life Long Protection" and "3D Life" get this section, compared ignoring
                // case.
                y = drawText(contentStream, page1,
                        "Illustrative Benefits on Diagnosis Critical Illness\n",
                        PDType1Font.HELVETICA_BOLD,
                        8, 30, 20, y);
                y = drawText(contentStream, page1,
                        "Same as \"Illustrative Benefits on ATPD\" above.\n",
                        PDType1Font.HELVETICA, 8,
                        0, 20, y);
            }

            // Illustrative benefits on surrender
            y = drawText(contentStream, page1,
                    "Illustrative Benefits on Surrender under HDFC Life Click 2 Protect 3D Plus\n",
                    PDType1Font.HELVETICA_BOLD,
                    8, 30, 20, y);

            String newLine;
            // The surrender text is chosen in three steps. "Return of Premium" gets its own
            // schedule, split between Single and other frequencies. Otherwise, a non-Single plan
            // whose pattern is not LIMITED gets no surrender benefit. The rest, Single plans and
            // LIMITED ones, get the 70% formula. For example, an annual plan with equal terms is
            // REGULAR and shows no surrender, while a life long option is LIMITED and shows the
            // formula.
            if (mLeadUserModel.getPlanOption().equalsIgnoreCase("Return of Premium")) {
                newLine = "Your Plan provides surrender benefit.\n" +
                        "The Surrender Benefit is defined as follows:\n";

                y = drawText(contentStream, page1, newLine, PDType1Font.HELVETICA, 8, 0, 20, y);

                // Compared exactly, so only "Single" gets the two-step single premium schedule.
                if (mLeadUserModel.getPremiumfrequency().equals("Single")) {
                    newLine = "* Within first 3 policy years: 70% x Single Premium\n" +
                            "* 4th policy year onwards: 90% x Single Premium\n";

                    y = drawText(contentStream, page1, newLine, PDType1Font.HELVETICA, 8, 0, 20, y);
                } else {
                    newLine = "* Within first 3 policy years (if surrender value is acquired): " +
                            "30% - Total Premiums Paid\n";
                    newLine += "* 4th & 5th policy year: 50% - Total Premiums Paid\n";
                    newLine += "* 6th policy year onwards: 50 + (40/(Policy Term - 5) * " +
                            "(Policy Year - 5)) * Total Premiums Paid\n";

                    y = drawText(contentStream, page1, newLine, PDType1Font.HELVETICA, 8, 0, 20, y);
                }
            } else if (!mLeadUserModel.getPremiumfrequency().equals("Single")
                    && !determinePremiumPayingOption(mLeadUserModel.getPlanOption()).equals("LIMITED")) {
                // Reached for non-Single plans whose terms are equal (REGULAR); SINGLE and LIMITED
                // results fall through to the formula.
                newLine = "Your Plan does not provide any surrender benefit.\n";
                y = drawText(contentStream, page1, newLine, PDType1Font.HELVETICA, 8, 0, 20, y);
            } else {
                // Reached for Single frequency, or for a LIMITED pattern.
                newLine = "Your Plan provides surrender benefit.\n" +
                        "The Surrender Benefit is defined as follows: " +
                        "70% x Total Premium Paid x (Unexpired Policy Term) / (Original Policy Term" +
                        ")).\n";

                y = drawText(contentStream, page1, newLine, PDType1Font.HELVETICA, 8, 0, 20, y);
            }

            y = drawText(contentStream, page1,
                    "Illustrative Benefits on Maturity under HDFC Life Click 2 Protect 3D Plus\n",
                    PDType1Font.HELVETICA_BOLD,
                    8, 30, 20, y);
            // Only "Return of Premium" promises a maturity benefit; every other option states
            // there is none.
            if (mLeadUserModel.getPlanOption().equalsIgnoreCase("Return of Premium")) {
                newLine = "The maturity benefit shall be the total premiums paid as shown " +
                        "in the table above.\n";

                y = drawText(contentStream, page1, newLine, PDType1Font.HELVETICA, 8, 0, 20, y);
            } else {
                newLine = "Your Plan does not provide any maturity benefit.\n";

                y = drawText(contentStream, page1, newLine, PDType1Font.HELVETICA, 8, 0, 20, y);
            }

            y = drawText(contentStream, page1,
                    "Illustrative Benefits on Accidental & Total Permanent Disability (ATPD) under HDFC Life Income Benefit on Accidental Disability Rider\n",
                    PDType1Font.HELVETICA_BOLD,
                    8, 30, 20, y);
            y = drawText(contentStream, page1,
                    "This rider provides a regular monthly income equal to 1% of Rider Sum Assured for a fixed period of 10 years\n",
                    PDType1Font.HELVETICA, 8, 0, 20, y);
            y = drawText(contentStream, page1,
                    "Illustrative Benefits of HDFC Life Critical Illness Plus Rider\n",
                    PDType1Font.HELVETICA_BOLD,
                    8, 30, 20, y);
            y = drawText(contentStream, page1,
                    "This Rider provides Rider Sum Assured as a lump sum benefit if the life assured " +
                            "survives for a period of 30 days following diagnosis of any one of the 19 critical illnesses covered T&C5\n",
                    PDType1Font.HELVETICA, 8, 0,
                    20, y);
            y = drawText(contentStream, page1,
                    "TERMS AND CONDITIONS", PDType1Font.HELVETICA_BOLD,
                    8, 30, 20, y);

            // The explicit "\n" breaks split the terms at fixed points; drawText still wraps any
            // part longer than 555.28 points.
            newLine = "1. This illustration has been produced by HDFC Life Insurance Company Limited " +
                    "to help you understand the benefits of your HDFC Life\n" +
                    "Click 2 Protect 3D Plus policy, HDFC Life Income Benefit on Accidental Disability Rider & HDFC Life Critical Illness Plus Rider. These\n" +
                    "illustrations must be read in conjunction with the sales literature, " +
                    "which describes the features of this product. The values shown are for\n" +
                    "illustration only.\n" +
                    "2. All benefits under this Product are guaranteed, " +
                    "provided all premiums are paid,when they are due.\n" +
                    "3. All amounts are in Indian Rupees.\n" +
                    "4. The Premium stated above is " +
                    "based on the information provided. They may vary as a result of underwriting.\n" +
                    "5. For details on the above benefits, please read the Product Brochure.\n" +
                    "6. Taxes and levies as applicable will be charged and are payable by you by any method " +
                    "including by levy of an additional monetary amount in\n" +
                    "addition to premium and/or charges.\n" + "7. Tax will be deducted at the applicable " +
                    "rate from the payments made under the policy, as per the prevailing provisions of the Income Tax Act,\n" +
                    "1961.\n";

            y = drawText(contentStream, page1, newLine, PDType1Font.HELVETICA, 8, 0, 20, y);

            // The three leading "\n" print three blank lines before the declaration, leaving room
            // above the signature labels.
            newLine = "\n\n\n" +
                    "I____________________________________ , hereby confirm that I have read " +
                    "and understood the above benefit illustration before entering into\nthe contract.\n\n\n" +
                    "Proposer's Signature / Thumb Impression :\n\n" +
                    "Date :\n\n" +
                    "Place :\n";

            y = drawText(contentStream, page1, newLine, PDType1Font.HELVETICA, 8, 0, 20, y);
            // Starts with "\n", so an empty line comes before the note.
            newLine = "\nNote: Kindly note that name of the company has changed from \"HDFC Standard Life Insurance Company Limited\" to \"HDFC Life Insurance Company Limited\"";

            drawText(contentStream, page1, newLine, PDType1Font.HELVETICA, 8, 0, 20, y);

            contentStream.close();
        } catch (
                Exception e) {
            Logger.wtf(TAG, e);
        } finally {

            if (contentStream != null) {
                try {
                    contentStream.close();
                } catch (IOException io) {
                    Logger.wtf(TAG, io);
                }
            }
        }

        return document;
    }

    /**
     * Formats now as two-digit day and month and a four-digit year, in the device's default time
     * zone. A new formatter is built on each call.
     */
    private String getCurrentDate() {
        String TODAY_DATE_FORMAT = "dd/MM/yyyy";
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(TODAY_DATE_FORMAT);
        return simpleDateFormat.format(new Date());
    }

    /**
     * True only for MEDIA_MOUNTED. Read-only media report a separate state and give false.
     */
    public boolean isExternalStorageWritable() {
        String state = Environment.getExternalStorageState();
        if (Environment.MEDIA_MOUNTED.equals(state)) {
            return true;
        }
        return false;
    }

    /**
     * Draws the logo 60 × 50 with its lower edge at y − 30 and returns y − 40, so 800 gives 760.
     * On the first page it also writes today's date in "dd-MMM-yyyy" at 11 points, at x =
     * (int)(595.28 × 0.5) = 297 and y 800. Any failure is swallowed; if it happens before the
     * subtraction, the caller gets y back unchanged.
     */
    private float addCCMetadata(PDDocument document, PDPageContentStream contentStream, float y, boolean isFirstpage) {
        // Add logo and date
        try {
            Bitmap toDrawBitmap = BitmapFactory.decodeStream(

                    mContext.getAssets().open("hdfc_logo.png"));

            PDImageXObject hdfcLogo = LosslessFactory.createFromImage(document, toDrawBitmap);
            contentStream.drawImage(hdfcLogo, 10, y - 30, 60, 50);
            y = y - 40;
            // The date's x uses page 0's width. Each caller adds its page before calling, so page
            // 0 exists.
            if (isFirstpage) {
                SimpleDateFormat sDateFormat = new SimpleDateFormat("dd-MMM-yyyy");
                String date = sDateFormat.format(new Date());

                contentStream.beginText();
                contentStream.setNonStrokingColor(0, 0, 0);
                contentStream.setFont(PDType1Font.HELVETICA, 11);
                contentStream.moveTextPositionByAmount((int) (document.getPage(0).getMediaBox().getWidth() * 0.5), 800);
                contentStream.drawString(date);
                contentStream.endText();
            }
        } catch (Throwable e) {

        }

        return y;
    }

    /**
     * Draws the logo and the current Date.toString() text, and returns y lowered by 40 (800 gives
     * 760), where the page content begins. The date's baseline is fixed at 800 whatever y is
     * passed. Any failure, such as a missing asset, is swallowed; if it happens before the
     * subtraction, the caller gets y back unchanged.
     */
    private float addMetadata(PDDocument document, PDPageContentStream contentStream, float y) {
        // Add logo and date
        try {
            String date = "" + (new Date());

            Bitmap toDrawBitmap = BitmapFactory.decodeStream(

                    mContext.getAssets().open("hdfc_logo.png"));

            PDImageXObject hdfcLogo = LosslessFactory.createFromImage(document, toDrawBitmap);

            // The logo is scaled into a 60 × 50 box whose lower left corner is at x 10 and y − 30.
            contentStream.drawImage(hdfcLogo, 10, y - 30, 60, 50);

            y = y - 40;

            // Font widths are in thousandths of the font size, so width / 1000 × 12 gives points;
            // 500 units at 12 points is 6 points.
            float titleWidth = PDType1Font.HELVETICA.getStringWidth(date) / 1000 * 12.0f;
            contentStream.beginText();
            contentStream.setNonStrokingColor(0, 0, 0);
            contentStream.setFont(PDType1Font.HELVETICA, 12.0f);
            // The date's x is twice its own width minus 50, so a 170-point date string starts at x
            // 290.
            contentStream.moveTextPositionByAmount(titleWidth * 2 - 50, 800);
            contentStream.drawString(date);
            contentStream.endText();
        } catch (Throwable ignored) {

        }

        return y;
    }

    /**
     * Same-signature form with separate left and right margins. It draws with no shading and
     * starts at row 0.
     */
    private float drawTable(PDPage page, PDPageContentStream contentStream,
                            float y, float startX, float endX, String[][] content,
                            PDType1Font font, float fontSize,
                            PDType1Font headerFont, float headerFontSize, float rowHeight,
                            int drawLine, float y_ka_orig) throws IOException {
        return drawTable(page, contentStream, y, startX, endX, content, font, fontSize, headerFont, headerFontSize, rowHeight, drawLine, y_ka_orig, false, 0);
    }

    /**
     * Form with separate margins that skips rows before p; shading stays off.
     */
    private float drawTable(PDPage page, PDPageContentStream contentStream,
                            float y, float startX, float endX, String[][] content,
                            PDType1Font font, float fontSize,
                            PDType1Font headerFont, float headerFontSize, float rowHeight,
                            int drawLine, float y_ka_orig, int p) throws IOException {
        return drawTable(page, contentStream, y, startX, endX, content, font, fontSize, headerFont, headerFontSize, rowHeight, drawLine, y_ka_orig, false, p);
    }

    // drawLine: -1 draws every horizontal line, -2 draws no vertical lines; p is the first row to draw
    private float drawTable(PDPage page, PDPageContentStream contentStream,
                            float y, float startX, float endX, String[][] content,
                            PDType1Font font, float fontSize,
                            PDType1Font headerFont, float headerFontSize, float rowHeight,
                            int drawLine, float y_ka_orig, boolean shadeHeader, int p) throws IOException {
        // The core table renderer; the other overloads only fill in defaults. It needs non-empty
        // content, and row 0 sets the column count. The width between startX and the page width
        // minus endX is split equally: 555.28 / 3 ≈ 185.1 points per column for three columns with
        // 20-point margins. A first pass draws horizontal rules and measures rows from p onward, a
        // second draws vertical rules, and a third writes the text. It returns the bottom rule
        // minus the cell padding.
        final int rows = content.length;
        final int cols = content[0].length;
        final float pageWidth = page.getMediaBox().getWidth() - ((startX + endX));
        // The padding is 0.25 × rowHeight: 5 for 20, 3.75 for 15, 3 for 12 and 2.5 for 10. It
        // insets text, shrinks the usable cell width and sets the first baseline 3 × padding below
        // y.
        final float cellPadding = (0.25f * rowHeight);
        final float[] rowHeights = new float[rows];
        int i, j;

        // curY starts from y_ka_orig, not y. Every call in this class passes the same value for
        // both, so the rules and the returned position agree.
        float curY = y_ka_orig;
        float totalHeight = 0;

        // Every column has the same width whatever its content, so a long header shares its width
        // with short numeric cells.
        final float colWidth = pageWidth / (float) cols;

        float tableY = y;


        // The loop runs one step past the last row (rowCount == rows) only to draw the bottom
        // rule. That step lowers curY by one extra rowHeight, which the adjustment after the loop
        // takes back.
        for (int rowCount = (p); rowCount <= rows; rowCount++) {
            // With drawLine −1, every row top and the bottom get a rule. With drawLine n ≥ 0, only
            // rowCount 0 to n do, so 2 rules the tops of rows 0, 1 and 2 and leaves later rows
            // open. With −2 the test rowCount < −1 never holds, so no horizontal rule is drawn
            // either.
            if (drawLine == -1 || rowCount < (drawLine + 1)) {
                contentStream.drawLine(startX, tableY, startX + pageWidth, tableY);
            }
            tableY -= rowHeight;

            float max;
            // Measuring is skipped on the extra step, which adds one plain rowHeight instead.
            if (rowCount != rows) {
                float max_width = 0f;

                // Row 0 is measured with the header font and size, other rows with the body font,
                // matching what the text pass prints.
                if (rowCount == 0) {
                    max_width = (headerFont.getStringWidth(content[rowCount][0]) / 1000) * headerFontSize;
                } else {
                    max_width = (font.getStringWidth(content[rowCount][0]) / 1000) * fontSize;
                }

                for (j = 1; j < cols; j++) {
                    float width = 0;
                    if (rowCount == 0) {
                        width = headerFont.getStringWidth(content[rowCount][j]) / 1000 * headerFontSize;
                    } else {
                        width = font.getStringWidth(content[rowCount][j]) / 1000 * fontSize;
                    }

                    if (width > max_width) {
                        max_width = width;
                    }
                }

                // extra lines needed when the widest cell does not fit into one column
                int no_of_lines = (int) (max_width / (colWidth - cellPadding));
                // For example, a 185.1-point column with 5 points of padding leaves 180.1 usable.
                // A widest cell of 400 points then gives (int)(400 / 180.1) = 2 extra lines, so
                // the row is 3 × rowHeight tall. The count uses raw width, not actual word breaks.
                max = rowHeight;
                for (int t = 1; t <= no_of_lines; t++) {
                    max += rowHeight;
                    tableY -= rowHeight;
                }
                // rowHeights keeps each measured height for the vertical rules and for stepping
                // textY in the text pass; rows before p stay 0.
                rowHeights[rowCount] = max;
                totalHeight += max;
                // The grey fill starts at y, not at tableY, and covers the measured header height.
                // The fill colour then returns to black for the text. PdfBox's int colour form
                // takes values from 0 to 255.
                if (rowCount == 0 && shadeHeader) {
                    // shade header row in light gray
                    contentStream.setNonStrokingColor(200, 200, 200);
                    contentStream.addRect(startX, y - max, pageWidth, max);
                    contentStream.fill();
                    contentStream.setNonStrokingColor(0, 0, 0);
                }
            } else {
                max = rowHeight;
            }
            curY = curY - max;
        }
        // After the loop, curY is y_ka_orig minus the measured heights minus one rowHeight. Adding
        // rowHeight − padding leaves y_ka_orig − sum − padding. Two single-line rows at rowHeight
        // 20 return y − 45.
        curY = curY + (rowHeight - (cellPadding));

        Log.d("ASYNCBACK", "Finished drawing all rows");

        float x = startX;

        int tempHeight = 0;

        // For drawLine n ≥ 0, tempHeight sums the heights of rows n onward and shortens the
        // vertical rules by that amount. Columns are then ruled only through the rows that also
        // got horizontal rules. The running sum is truncated to int at each step.
        if (drawLine != -1 && drawLine != -2) {
            for (int k = drawLine; k < rowHeights.length; k++) {
                tempHeight = (int) (tempHeight + rowHeights[k]);
            }
        }

        // drawLine −2 skips vertical rules too, so such a table is text only.
        if (drawLine != -2) {
            for (i = 0; i <= cols; i++) {
                contentStream.drawLine(x, y, x, y - totalHeight + tempHeight);
                x = x + colWidth;
            }
        }
        Log.d("ASYNCBACK", "Finished drawing all columns");

        float textX = startX + cellPadding;
        // Text starts 3 × padding below the table top, e.g. 15 below y for rowHeight 20, which
        // puts a one-line baseline about 5 points above that row's bottom rule.
        float textY = y - (3 * (cellPadding));
        for (i = p; i < content.length; i++) {
            if (i == 0) {
                contentStream.setFont(headerFont, headerFontSize);
            } else {
                contentStream.setFont(font, fontSize);
            }

            float tmpTextX = textX;

            for (j = 0; j < content[i].length; j++) {
                String text = content[i][j];
                // Each cell is a separate text object, so every move below is measured from the
                // page origin rather than from the previous cell.
                contentStream.beginText();

                float widthOfString = 0;

                if (i == 0) {
                    widthOfString = (headerFont.getStringWidth(content[i][j]) / 1000) * headerFontSize;
                } else {
                    widthOfString = font.getStringWidth(content[i][j]) / 1000 * fontSize;
                }

                float spaces = colWidth - cellPadding;

                // tmpTextX already includes +padding, and the −padding in the move removes it, so
                // a fitting string is centred exactly. For example, a 60-point string in column 1
                // of a 185.1-point grid starting at 20 goes to 20 + 185.1 + 62.55 = 267.65.
                if (widthOfString <= spaces) {
                    // centre the text inside its column
                    contentStream.moveTextPositionByAmount((colWidth - widthOfString) / 2 + tmpTextX - cellPadding, textY);
                    contentStream.drawString(text);
                    Log.d("ASYNCBACK", "Printed text: " + text);
                } else {
                    // Wrapped lines move down 1.2 × the font size (9.6 for 8 points), independent
                    // of the rowHeight used when sizing the row.
                    float leading = 1.2f * fontSize;

                    if (i == 0) {
                        leading = 1.2f * headerFontSize;
                    }

                    contentStream.moveTextPositionByAmount(tmpTextX, textY);
                    // The cell text is split on spaces. Each pass collects words from l while
                    // their summed widths, measured without spaces, stay under colWidth − 5. It
                    // then rebuilds the line with spaces and drops trailing words once the padded
                    // width is reached. l and k then move to the first word of the next line.
                    String[] line = content[i][j].split(" ");
                    int k = 0;
                    int l = 0;
                    while (k < line.length) {

                        float wordWidth;
                        if (i == 0) {
                            wordWidth = (headerFont.getStringWidth(line[k]) / 1000) * headerFontSize;
                        } else {
                            wordWidth = (font.getStringWidth(line[k]) / 1000) * fontSize;
                        }

                        // collect the words that fit into the column
                        while (wordWidth < colWidth - 5f) {
                            // This loop stops either when the collected words reach the width or
                            // when the words run out; k then points one past the last word taken.
                            k++;
                            if (k == line.length) {
                                break;
                            }
                            wordWidth += ((i == 0) ? (headerFont.getStringWidth(line[k]) / 1000) * headerFontSize : (font.getStringWidth(line[k]) / 1000) * fontSize);
                        }
                        // k == l means the very first word was already too wide on its own, so it
                        // goes to the character-by-character branch instead.
                        if (k != l) {
                            k = k - 1;
                            String out = line[l];
                            l++;
                            while (l <= k) {
                                out = out + " " + line[l];
                                float outValue;
                                if (i == 0) {
                                    outValue = (headerFont.getStringWidth(out) / 1000) * headerFontSize;
                                } else {
                                    outValue = font.getStringWidth(out) / 1000 * fontSize;
                                }
                                // When the joined text reaches the usable width its last word is
                                // cut and k moves back one, so that word starts the next line.
                                if (outValue >= spaces) {
                                    out = out.substring(0, out.lastIndexOf(" "));
                                    k = k - 1;
                                }
                                l = l + 1;
                            }

                            contentStream.drawString(out);
                            contentStream.moveTextPositionByAmount(0, -leading);
                            Log.d("ASYNCBACK", "printed text: " + out);
                            // The next line begins right after the last word printed, so words cut
                            // in the check above are not lost.
                            l = k + 1;
                            k = l;
                        } else {
                            // a single word wider than the column is broken up by characters
                            Log.d("ASYNCBACK", "ye condition mein phasa hai bhaiya");
                            // Reached when one word alone is at least colWidth − 5 wide. It is
                            // printed in slices: n grows while substring(m, n + 1) stays under the
                            // usable width, then the slice from m up to n is printed. newLine()
                            // moves down by the stream's current leading, which is why several
                            // callers set the leading just before drawTable.
                            String singleWord = line[l];
                            int m = 0;

                            boolean myInnerFlag = false;
                            int n = 0;
                            int e = 0;
                            while (!myInnerFlag) {
                                float myValue;
                                if (i == 0) {
                                    myValue = (headerFont.getStringWidth(singleWord.substring(m, n + 1)) / 1000) * headerFontSize;
                                } else {
                                    myValue = font.getStringWidth(singleWord.substring(m, n + 1)) / 1000 * fontSize;
                                }

                                // A slice is printed only when at least its first character fits
                                // the usable width.
                                if (myValue < spaces) {
                                    while (myValue < spaces) {
                                        n = n + 1;
                                        if (n == singleWord.length()) {
                                            break;
                                        } else {
                                            if (i == 0) {
                                                myValue = (headerFont.getStringWidth(singleWord.substring(m, n + 1)) / 1000) * headerFontSize;
                                            } else {
                                                myValue = font.getStringWidth(singleWord.substring(m, n + 1)) / 1000 * fontSize;
                                            }
                                        }
                                    }
                                    // The slice printed is from the previous end e up to n; m and
                                    // n then both move to that end, so the next slice begins where
                                    // this one stopped.
                                    m = e;
                                    e = n - 1;
                                    e += 1;
                                    contentStream.drawString(singleWord.substring(m, e));
                                    contentStream.newLine();
                                    Log.d("ASYNCBACK", "printed char: " + singleWord.substring(m, e));
                                    n = e;
                                    m = e;
                                }

                                // Once m reaches the word's length, l moves past the word and the
                                // outer loop resumes with the next word.
                                if (m >= singleWord.length()) {
                                    l++;
                                    k = l;
                                    myInnerFlag = true;
                                }
                            }
                        }
                    }
                }

                contentStream.endText();

                // Moves the next cell's text start one column to the right; centring and wrapping
                // both measure from this value.
                tmpTextX += colWidth;
            }

            // textY steps by the measured row height, so the next row starts below any extra lines
            // reserved for this one.
            textY -= rowHeights[i];
        }

        Log.d("ASYNCBACK", "Finished drawing all text in table");

        // This is the bottom-rule position minus the padding, as computed before the text pass.
        return curY;
    }

    // same left and right margin
    private float drawTable(PDPage page, PDPageContentStream contentStream,
                            float y, float margin, String[][] content, PDType1Font font,
                            float fontSize, PDType1Font headerFont, float headerFontSize, float rowHeight_default, int drawLine, float y_ka_orig)
            throws IOException {
        // Same margin on both sides; shading off and drawing from row 0.
        return drawTable(page, contentStream, y, margin, margin, content, font, fontSize, headerFont, headerFontSize, rowHeight_default, drawLine, y_ka_orig);
    }

    private float drawTable(PDPage page, PDPageContentStream contentStream,
                            float y, float margin, String[][] content, PDType1Font font,
                            float fontSize, PDType1Font headerFont, float headerFontSize, float rowHeight_default, int drawLine, float y_ka_orig, int p)
            throws IOException {
        // Same margin on both sides, skipping rows before p.
        return drawTable(page, contentStream, y, margin, margin, content, font, fontSize, headerFont, headerFontSize, rowHeight_default, drawLine, y_ka_orig, p);
    }

    private float drawTable(PDPage page, PDPageContentStream contentStream,
                            float y, float margin, String[][] content, PDType1Font font,
                            float fontSize, PDType1Font headerFont, float headerFontSize, float rowHeight_default, int drawLine, float y_ka_orig, boolean shade)
            throws IOException {
        // Same margin on both sides, with the header shading flag and drawing from row 0.
        return drawTable(page, contentStream, y, margin, margin, content, font, fontSize, headerFont, headerFontSize, rowHeight_default, drawLine, y_ka_orig, shade, 0);
    }

    /**
     * Draws text that may span several lines as one text object and returns the baseline for the
     * next block. The leading parameter is the text's left x, and rightMargin is measured from the
     * page's right edge, so the wrap width is page width − leading − rightMargin (555.28 for 20
     * and 20). The first baseline is yStart − spaceBelow, and each printed line lowers it by 1.2 ×
     * fontSize. For example, yStart 700, spaceBelow 10, size 10 and two lines return 690 − 24 =
     * 666.
     */
    private float drawText(PDPageContentStream contentStream, PDPage page,
                           String text, PDType1Font font, float fontSize, float spaceBelow,
                           float leading, float rightMargin, float yStart, String... align)
            throws IOException {

        // Line spacing is 1.2 × the font size, e.g. 9.6 for 8 points. It stays set on the stream
        // after the call, where drawTable's newLine() may use it.
        float leading1 = 1.2f * fontSize;

        contentStream.beginText();
        contentStream.setNonStrokingColor(0, 0, 0);
        contentStream.setFont(font, fontSize);
        contentStream.setLeading(leading1);
        float newY = (yStart - spaceBelow);
        // The first move inside a new text object is from the page origin, so this places the
        // first line absolutely.
        contentStream.newLineAtOffset(leading, newY);

        // The wrap width is computed once for every part of the text, so all lines share the same
        // left and right limits.
        float finalMarginForText = (page.getMediaBox().getWidth()) - ((leading + rightMargin));

        // Empty parts between "\n" breaks are kept and print as blank lines, but trailing ones are
        // discarded. So "NOTES\n" takes one line, while "\nNote" starts one line lower.
        String[] size = text.split("\\n");

        int count = size.length;

        for (int i = 0; i < count; i++) {
            ArrayList<String> wrapText = wrapText(size[i], font, finalMarginForText, fontSize);

            for (String s : wrapText) {
                // A right-aligned line closes the text object and opens a new one so it can be
                // placed at page width − rightMargin − its own width. Another new object then
                // returns the cursor to the left margin. Any other align value skips the line
                // without moving newY.
                if (align.length != 0) {
                    if (!align[0].equals(ALIGN_RIGHT)) {
                        continue;
                    }
                    contentStream.endText();
                    contentStream.beginText();
                    float txtWidth = font.getStringWidth(s) / 1000 * fontSize;

                    float pH = page.getMediaBox().getWidth() - rightMargin - txtWidth;

                    contentStream.setNonStrokingColor(0, 0, 0);
                    contentStream.setFont(font, fontSize);
                    contentStream.newLineAtOffset(pH, newY);
                    contentStream.showText(s);
                    contentStream.newLine();
                    contentStream.endText();
                    contentStream.beginText();
                    contentStream.setNonStrokingColor(0, 0, 0);
                    contentStream.setFont(font, fontSize);
                    contentStream.setLeading(leading1);
                    contentStream.newLineAtOffset(leading, newY - spaceBelow);
                } else {
                    contentStream.showText(s);
                    contentStream.newLine();
                }
                // newY follows the lines actually printed, so the returned value sits one line
                // spacing below the last of them.
                newY = newY - leading1;
            }
        }

        contentStream.endText();

        // the new start position of the next row
        return newY;
    }

    /**
     * Form that uses the same margin for the left x and the right edge.
     */
    private float drawText(PDPageContentStream contentStream, PDPage page,
                           String text, PDType1Font font, float fontSize, float spaceBelow,
                           float leftMargin, float yStart, String... align
    ) throws IOException {
        return drawText(contentStream, page, text, font, fontSize, spaceBelow, leftMargin, leftMargin, yStart, align);
    }

    /**
     * Splits one line of text, with no "\n", into pieces narrower than finalMarginForText at the
     * given size. A word wider than the whole line is first cut into pieces by a binary search.
     * Words are then packed greedily: a word joins the current line while the line's width plus "
     * word" stays under the limit, and otherwise the line is stored and the word starts a new one.
     * The last line is added unconditionally, so empty input returns one empty string.
     */
    private ArrayList<String> wrapText(String text, PDFont font,
                                       float finalMarginForText, float fontSizePoints) throws IOException {

        ArrayList<String> lines = new ArrayList<>();

        String title = text;
        // Limit −1 keeps trailing empty strings, so repeated and trailing spaces become empty
        // words that still add a space's width.
        List<String> words = new ArrayList<>(Arrays.asList(title.split(" ", -1)));

        //We'll try to layout the text into multiple line.
        //We still need to track another dimension to see whether the text fits into current line
        String currentLine = "";
        for (int i = 0; i < words.size(); i++) {
            // Widths are in thousandths of the font size, so width / 1000 × size gives points to
            // compare with the limit.
            if (font.getStringWidth(words.get(i)) / 1000 * fontSizePoints > finalMarginForText) {
                // a word wider than the line is split into pieces using a binary search on its width
                int size = (int) Math.ceil((font.getStringWidth(words.get(i)) / 1000 * fontSizePoints) / finalMarginForText);
                // ceil(width / limit) gives the number of pieces. A 1,200-point word against a
                // 555-point limit gives 3, so two prefixes are cut and the remainder becomes the
                // third piece.
                List<String> temp = new ArrayList<>();

                String bigWrd = words.remove(i);
                for (int j = 0; j < size - 1; j++) {
                    int x = 0, y = bigWrd.length();
                    int mid = 0;

                    // The search narrows the prefix length between x and y. It stops early once a
                    // prefix is within 5 points of the limit; otherwise the last midpoint tried
                    // becomes the cut.
                    while (x < y) {
                        mid = (x + y) / 2;
                        Log.d("mypdf", x + " " + y + " " + (((font.getStringWidth(bigWrd.substring(0, mid)) / 1000 * fontSizePoints) < finalMarginForText)));

                        if (Math.abs((font.getStringWidth(bigWrd.substring(0, mid)) / 1000 * fontSizePoints) - finalMarginForText) < 5f) {
                            break;
                        }

                        if (font.getStringWidth(bigWrd.substring(0, mid)) / 1000 * fontSizePoints < finalMarginForText) {
                            x = mid + 1;
                        } else {
                            y = mid - 1;
                        }

                    }
                    // Each cut is taken from the front of what remains of the word, so the pieces
                    // keep their original order.
                    temp.add(bigWrd.substring(0, mid));
                    bigWrd = bigWrd.substring(mid);
                }
                temp.add(bigWrd);
                // The pieces replace the word at index i. words.size() is read again on each step,
                // so the first piece is packed now and the others in the following steps.
                words.addAll(i, temp);

            }

            // For example, with a 555-point limit, a 540-point line and a 20-point " word" make
            // 560, so the line is stored and the word starts the next one.
            if (font.getStringWidth(currentLine) / 1000 * fontSizePoints + font.getStringWidth(" " + words.get(i)) / 1000 * fontSizePoints < finalMarginForText) {
                currentLine = currentLine + (currentLine.equals("") ? "" : " ") + words.get(i);
            } else {
                Log.d("mypdf", currentLine);
                lines.add(currentLine);

                currentLine = words.get(i);
            }
        }
        // The final partial line is kept even when it is empty.
        lines.add(currentLine);
        Log.d("mypdf", "" + lines);
        return lines;

    }

    /**
     * Posts a notification whose tap asks the system to view the file through a content URI.
     * getUriForFile needs a FileProvider declared with the authority "<package name>.provider" and
     * a path that covers the file; otherwise it throws IllegalArgumentException. The message is
     * used both as the short text and as the expanded big text.
     */
    public static void showNotification(Context context, String message, File file, String extension) {
        //Get the URI from the File object using the FileProvider class
        Uri photoURI = FileProvider.getUriForFile(context,
                context.getApplicationContext().getPackageName() + ".provider", file);

        // Other extensions leave the intent with no data or type, since neither branch below
        // matches.
        Intent notifyIntent = new Intent(Intent.ACTION_VIEW);


        //Set the flags
        notifyIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        //Set the data and type
        if (extension.equalsIgnoreCase("pdf")) {
            // The pdf extension is matched ignoring case and maps to the application/pdf type.
            notifyIntent.setDataAndType(photoURI, "application/pdf");
        } else if (extension.equalsIgnoreCase("jpg") ||
                extension.equalsIgnoreCase("jpeg") ||
                extension.equalsIgnoreCase("tiff") ||
                extension.equalsIgnoreCase("tif")) {
            notifyIntent.setDataAndType(photoURI, "image/*");
        }

        // The read grant is what lets the viewing app open the content URI handed over by
        // FileProvider.
        notifyIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

        PendingIntent pendingIntent = PendingIntent.getActivity(
                context,
                0,
                notifyIntent,
                0
        );

        Resources res = context.getResources();
        // The same launcher image serves as both the large icon bitmap and the small icon
        // resource.
        Bitmap bitmap = BitmapFactory.decodeResource(res, R.mipmap.ic_launcher_app);
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        // Notification channels exist only from API 26. The channel id "downloads" here must match
        // the id the builder uses.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            createChannel(context, manager);

        }

        //build the notification
        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(context, "downloads")
                .setSmallIcon(R.mipmap.ic_launcher_app)
                .setLargeIcon(bitmap)
                .setContentTitle(res.getString(R.string.downloads))
                .setContentText("" + message)
                .setContentIntent(pendingIntent)
                .setStyle(new NotificationCompat.BigTextStyle().bigText(message))
                .setAutoCancel(true);

        // The notification is built once and the default notification sound is set on the object
        // itself before it is posted.
        Notification notification = mBuilder.build();
        notification.sound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        // A random id from 1000 to 9998 keeps separate exports from replacing each other's
        // notification, unless two happen to draw the same id.
        manager.notify(DocumentCreator.generateRandom(), notification);


    }

    /**
     * Returns the left x that makes a small table line up with the last columns of a wider table.
     * rows is used as the column count of the wide table and columnNumber as the first column to
     * cover. With a 20-point margin, (17, 16) gives 20 + 15 × (555.28 / 17) ≈ 509.9 and (19, 16)
     * gives ≈ 458.4.
     */
    private float getLeftMarginforTableAlignedRight(PDPage page1, int rows, int columnNumber, float margin) {
        float pageWidth = page1.getMediaBox().getWidth();
        float mainTableWidth = pageWidth - 2 * margin;

        // The width of one column of the wide table, which spans the page width minus both
        // margins.
        float widthPerTable = mainTableWidth / rows;

        return margin + ((columnNumber - 1) * widthPerTable);
    }

    /**
     * nextInt(8999) returns 0 to 8998, so the result ranges from 1000 to 9998.
     */
    public static int generateRandom() {
        return new SecureRandom().nextInt(8999) + 1000;
    }


    /**
     * Creates the low-importance "downloads" channel. Low importance gives no sound or heads-up.
     * The badge is off, and lockscreen visibility is public, so the notification content shows on
     * the lock screen. A null manager is skipped.
     */
    @RequiresApi(26)
    public static void createChannel(Context context, NotificationManager manager) {

        CharSequence name = "Downloads";
        // Creating a channel whose id already exists does not lower or raise the importance the
        // user or an earlier call already set.
        int importance = NotificationManager.IMPORTANCE_LOW;
        NotificationChannel myChannel = new NotificationChannel("downloads", name, importance);
        myChannel.setShowBadge(false);

        myChannel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);


        // A null manager means no channel is created, and the notify call in showNotification
        // would then use the same null manager.
        if (manager != null) {
            manager.createNotificationChannel(myChannel);
        }
    }

}
