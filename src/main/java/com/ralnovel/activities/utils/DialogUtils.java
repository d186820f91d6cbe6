/*
 * Builds and shows the app's modal dialogs, toasts, date pickers and one shared progress spinner,
 * each from a single static call that takes a Context. Most methods follow the same path: build a
 * MaterialDialog around a layout resource, make its window background transparent, find views by
 * id, fill them, often from HTML, then attach click listeners. Those listeners run the caller's
 * callback first and dismiss the dialog afterwards. Two pieces of static state are shared across
 * calls: the progress dialog, which displayProgressDialog creates and cancelProgressDialog clears,
 * and the medical-list click callback, which each showCustomDialogMedicalList call replaces.
 */
package com.ralnovel.activities.utils;

import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.CountDownTimer;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.util.Linkify;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.ralnovel.activities.R;
import com.ralnovel.activities.adapters.MedicalTestAdapter;
import com.ralnovel.activities.adapters.RecyclerItemClickListener;
import com.ralnovel.activities.api.HdfcApiClient;
import com.ralnovel.activities.c2pp3d.ui.customView.CustomAmountEditText;
import com.ralnovel.activities.daogen.C2p3dLeadUserModel;
import com.ralnovel.activities.models.RatingInputModel;
import com.ralnovel.activities.models.applicationManagerModels.MedicalScheduling.MedicalScheduleListModel;
import com.ralnovel.activities.productUtils.productConstants.C2pp3dConstants;
import com.ralnovel.activities.utils.interfaces.AppnMngrDialogOptionSelection;
import com.ralnovel.activities.utils.interfaces.DisclaimerButtonAction;
import com.ralnovel.activities.utils.interfaces.MedicalTestCallBack;
import com.ralnovel.activities.utils.interfaces.ProceedButtonCallback;
import com.ralnovel.activities.utils.interfaces.ProceedToRetry;
import com.ralnovel.activities.utils.views.SohoGothicButton;
import com.ralnovel.activities.utils.views.SohoGothicEditText;
import com.ralnovel.activities.utils.views.SohoGothicTextView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class DialogUtils {
    /**
     * Log tag for exceptions caught in cancelProgressDialog and retryDialogBox.
     */
    public final static String TAG = DialogUtils.class.getSimpleName();

    public static final String POSITIVE = "POSITIVE";
    public static final String NEGATIVE = "NEGATIVE";
    /**
     * The one spinner shared by the whole app. It is non-null only between a displayProgressDialog
     * call that created it and a cancelProgressDialog call that cleared it, so at most one spinner
     * is shown at a time.
     */
    private static ProgressDialog mProgressDialog;

    /**
     * These three values are the starting year, month and day for the datePicker overload that
     * takes a maximum date. The month is zero-based as in Calendar, so that picker opens on 1
     * January 1980.
     */
    public static final int HDFC_CALENDER_MONTH = 0;
    public static final int HDFC_CALENDER_DATE = 1;
    public static final int HDFC_CALENDER_YEAR = 1980;

    /**
     * Holds the fragment from the latest showCustomDialogMedicalList call. Item taps in any open
     * medical list go to whichever fragment was stored last.
     */
    private static MedicalTestCallBack medicalTestCallBack;

    /**
     * Shows a single Ok button. onAny also covers that one button, so tapping it closes the dialog
     * through cancel(), the same way a back press does.
     */
    public static void infoDialog(Context mContext, String msg, Boolean canCancel) {
        new MaterialDialog.Builder(mContext)
                .typeface(Utilities.getTypeFace(mContext, Typeface.BOLD), Utilities.getTypeFace(mContext, Typeface.NORMAL))
                .content(msg)
                .cancelable(canCancel)
                .positiveText("Ok")
                .onAny(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        dialog.cancel();
                    }
                })
                .show();
    }

    /**
     * Unlike infoDialog, the only button here is the negative action, so the caller's callback
     * receives DialogAction.NEGATIVE when Ok is tapped.
     */
    public static void infoDialogWithCallback(Context mContext, String msg, final MaterialDialog.SingleButtonCallback singleButtonCallback,
                                              boolean canCancel) {
        new MaterialDialog.Builder(mContext)
                .typeface(Utilities.getTypeFace(mContext, Typeface.BOLD), Utilities.getTypeFace(mContext, Typeface.NORMAL))
                .content(msg)
                .cancelable(canCancel)
                .onNegative(singleButtonCallback)
                .negativeText("Ok")
                .show();
    }

    // Shows a Yes/No dialog; both buttons go to the same callback
    public static void verificationDialog(Context mContext, MaterialDialog.SingleButtonCallback singleButtonCallback, String msg,
                                          Boolean canCancel) {
        // The callback tells the buttons apart by its DialogAction argument, POSITIVE for Yes and
        // NEGATIVE for No.
        new MaterialDialog.Builder(mContext)
                .typeface(Utilities.getTypeFace(mContext, Typeface.BOLD), Utilities.getTypeFace(mContext, Typeface.NORMAL))
                .content(msg)
                .cancelable(canCancel)
                .positiveText("Yes")
                .negativeText("No")
                .onAny(singleButtonCallback)
                .show();
    }

    /**
     * Shows the shared dialog_internet layout with a fixed error icon in the blue icon color. It
     * has caller-chosen Cancel and Retry labels, and each button reports through proceedToRetry.
     * Closing with back or an outside tap when canCancel is true calls neither callback.
     */
    public static void dialogBoxWithButton(final Context mContext, String msg, boolean showCancel, String cancelmsg, String retrymsg, boolean canCancel , final ProceedToRetry proceedToRetry) {
        final MaterialDialog dialog = new MaterialDialog.Builder(mContext).customView(R.layout.dialog_internet, false)
                .backgroundColorRes(android.R.color.transparent)
                .build();
        // The builder sets a transparent background color, and this also clears the window's own
        // background. Only the layout's drawable is then painted, with no frame behind it.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        View dialogView = dialog.getView();
        TextView content = (TextView) dialogView.findViewById(R.id.message1);
        TextView cancelButton = dialogView.findViewById(R.id.cancel_button);
        TextView retryButton = dialogView.findViewById(R.id.retry_button);
        FontIconView fontIconView = (FontIconView) dialogView.findViewById(R.id.image_icon);
        // The message is parsed as HTML first. Linkify then adds tappable spans for any URLs,
        // emails or phone numbers in the plain text, drawn in the fixed link color.
        content.setText(Html.fromHtml(msg));
        Linkify.addLinks(content, Linkify.ALL);
        content.setLinkTextColor(Color.parseColor("#2E7BAF"));
        fontIconView.setText(R.string.error_icon);
        fontIconView.setTextColor(Utilities.getColor(mContext, R.color.blue_icon_color));
        dialog.setCancelable(canCancel);
        dialog.show();

        // The button can be hidden after show() because it is a view inside the dialog that is
        // already displayed. GONE also frees its space, so the Retry button takes the row.
        if (!showCancel) {
            cancelButton.setVisibility(View.GONE);
        }

        cancelButton.setText(cancelmsg);
        // The callback runs before dismiss, so any dialog the callback opens is shown while this
        // one is still on screen.
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                proceedToRetry.onCancel();
                dialog.dismiss();
            }
        });
        retryButton.setText(retrymsg);
        retryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                proceedToRetry.onRetry();
                dialog.dismiss();
            }
        });
    }

    /**
     * Same as the overload above, except no Cancel label is passed. The cancel button keeps
     * whatever text the layout gives it, while the Retry label is still set from retrymsg.
     */
    public static void dialogBoxWithButton(final Context mContext, String msg, boolean showCancel, String retrymsg, boolean canCancel, final ProceedToRetry proceedToRetry) {
        final MaterialDialog dialog = new MaterialDialog.Builder(mContext).customView(R.layout.dialog_internet, false)
                .backgroundColorRes(android.R.color.transparent)
                .build();
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        View dialogView = dialog.getView();
        TextView content = (TextView) dialogView.findViewById(R.id.message1);
        TextView cancelButton = dialogView.findViewById(R.id.cancel_button);
        TextView retryButton = dialogView.findViewById(R.id.retry_button);
        FontIconView fontIconView = (FontIconView) dialogView.findViewById(R.id.image_icon);
        content.setText(Html.fromHtml(msg));
        Linkify.addLinks(content, Linkify.ALL);
        content.setLinkTextColor(Color.parseColor("#2E7BAF"));
        fontIconView.setText(R.string.error_icon);
        fontIconView.setTextColor(Utilities.getColor(mContext, R.color.blue_icon_color));
        dialog.setCancelable(canCancel);
        dialog.show();

        if (!showCancel) {
            cancelButton.setVisibility(View.GONE);
        }

        // Cancel still calls onCancel even though its text comes from the layout.
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                proceedToRetry.onCancel();
                dialog.dismiss();
            }
        });
        retryButton.setText(retrymsg);
        retryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                proceedToRetry.onRetry();
                dialog.dismiss();
            }
        });
    }

    /**
     * Has only a close icon and no action buttons, so the caller gets no callback when the dialog
     * closes.
     */
    public static void showC2p3dInfoDialogWithLargeContent(final Context context, String title, String subTitle, String content) {
        final MaterialDialog dialog = new MaterialDialog.Builder(context).customView(R.layout.dialog_info_c2p3d_larger_content, false)
                .backgroundColorRes(android.R.color.transparent)
                .build();
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        View dialogView = dialog.getView();
        ImageView imgCancel = (ImageView) dialogView.findViewById(R.id.img_cancel);
        TextView tvTitle = (TextView) dialogView.findViewById(R.id.tvTitle);
        TextView tvSubTitle = (TextView) dialogView.findViewById(R.id.tvSubTitle);
        TextView tvContent = (TextView) dialogView.findViewById(R.id.tvContent);

        // TextUtils.isEmpty treats null and "" alike, so a missing title or subtitle removes its
        // row with GONE instead of leaving a blank gap.
        if(!TextUtils.isEmpty(title)){
            tvTitle.setText(title);
            tvTitle.setVisibility(View.VISIBLE);
        }else{
            tvTitle.setVisibility(View.GONE);
        }

        if(!TextUtils.isEmpty(subTitle)){
            tvSubTitle.setText(subTitle);
            tvSubTitle.setVisibility(View.VISIBLE);
        }else{
            tvSubTitle.setVisibility(View.GONE);
        }

        // Only the body is parsed as HTML. Title and subtitle are set as plain text.
        tvContent.setText(Html.fromHtml(content));
        dialog.show();

        imgCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
    }

    /**
     * Lets the user edit a sum assured amount. Update is enabled only while the amount is inside
     * the allowed range, and the confirmed text is passed to updateListener. Cancel closes the
     * dialog without a callback.
     */
    public static void showC2p3dEditSumAssuredDialog(final Context context, String value, final UpdateListener updateListener) {
        final MaterialDialog dialog = new MaterialDialog.Builder(context).customView(R.layout.dialog_sum_assured, false)
                .backgroundColorRes(android.R.color.transparent)
                .build();
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        View dialogView = dialog.getView();
        Button btnCancel = (Button) dialogView.findViewById(R.id.btnCancel);
        final Button btnUpdate = (Button) dialogView.findViewById(R.id.btnUpdate);
        final CustomAmountEditText etSumAssured = (CustomAmountEditText) dialogView.findViewById(R.id.et_sum_assured);
        final TextView tvAmountInWords = (TextView) dialogView.findViewById(R.id.tvAmountInWords);
        final TextView tvError = (TextView) dialogView.findViewById(R.id.tvError);

        etSumAssured.setListener(new CustomAmountEditText.TextChangeListener() {
            @Override
            public void onTextChanged(@NotNull String text) {
                // This listener is detached through setTextChangeListener while setValue rewrites
                // the field, then attached again, so the rewrite is not handled as another change
                // from inside this callback.
                etSumAssured.setTextChangeListener(null);
                etSumAssured.setValue(text);
                etSumAssured.setTextChangeListener(this);
                // The words line is refreshed on every change, including an empty one, before the
                // range check below.
                tvAmountInWords.setText(Utilities.convertNumberToWords(text));
                // Empty text skips the check, so the error line and the Update button keep the
                // state from the previous non-empty value.
                if (!TextUtils.isEmpty(text)) {
                    // The allowed range is 2500000 to 999999999, both ends included. For example,
                    // 2400000 shows the error and dims Update to 0.4 alpha, while 2500000 hides
                    // the error and enables it. parseLong expects the field to hold only digits,
                    // with no separators.
                    if (Long.parseLong(etSumAssured.getText()) >= 2500000L && Long.parseLong(etSumAssured.getText()) <= 999999999L) {
                        tvError.setVisibility(View.GONE);
                        btnUpdate.setAlpha(1);
                        btnUpdate.setEnabled(true);
                    } else {
                        tvError.setVisibility(View.VISIBLE);
                        tvError.setText("The minimum valid Sum Assured is Rs. 25 lakhs");
                        btnUpdate.setAlpha(0.4f);
                        btnUpdate.setEnabled(false);
                    }
                }
            }
        });

        // The starting value is written after the listener is attached, so it goes through the
        // same setter path as typed input.
        etSumAssured.setValue(value);
        dialog.show();

        btnUpdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The keyboard is hidden before dismissing, so it does not stay open over the
                // screen behind the dialog.
                Utilities.hideKeyboard(context);
                updateListener.onValueUpdate(etSumAssured.getText());
                dialog.dismiss();
            }
        });

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Utilities.hideKeyboard(context);
                dialog.dismiss();
            }
        });
    }

    /**
     * Shows a title and an HTML body with one Proceed button. proceedButtonCallback runs before
     * the dialog closes. When canCancel is true, back or an outside tap closes it without calling
     * back.
     */
    public static void showC2p3dInfoDialogWithProceed(final Context context,String title, String content, boolean canCancel, final ProceedButtonCallback proceedButtonCallback) {
        final MaterialDialog dialog = new MaterialDialog.Builder(context).customView(R.layout.layout_no_internet, false)
                .backgroundColorRes(android.R.color.transparent)
                .build();
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        View dialogView = dialog.getView();
        TextView tvTitle = (TextView) dialogView.findViewById(R.id.tvTitle);
        TextView tvContent = (TextView) dialogView.findViewById(R.id.tvContent);
        Button proceedButton = dialogView.findViewById(R.id.btn_proceed);

        // A null or empty title hides the title view.
        if(!TextUtils.isEmpty(title)){
            tvTitle.setText(title);
            tvTitle.setVisibility(View.VISIBLE);
        }else{
            tvTitle.setVisibility(View.GONE);
        }

        tvContent.setText(Html.fromHtml(content));
        proceedButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                proceedButtonCallback.proceedClicked();
                dialog.dismiss();
            }
        });
        dialog.setCancelable(canCancel);
        dialog.show();
    }

    /**
     * Builds a bullet list of plan benefits from the lead model and shows it with the plan's name
     * and icon. isUpgrade chooses between the upgraded and the current set of fields. The same
     * switch text also selects the bullet wording.
     */
    public static void showC2p3dViewBenefitDialog(Context context, C2p3dLeadUserModel c2pLeadUserModel, boolean isUpgrade) {
        final MaterialDialog dialog = new MaterialDialog.Builder(context).customView(R.layout.layout_plan_benefit, false)
                .backgroundColorRes(android.R.color.transparent)
                .build();
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        View dialogView = dialog.getView();
        ImageView imgCancel = (ImageView) dialogView.findViewById(R.id.img_cancel);
        ImageView imgPlan = (ImageView) dialogView.findViewById(R.id.imgPlan);
        TextView tvPlanName = (TextView) dialogView.findViewById(R.id.tvPlanName);
        TextView tvBenefits = dialogView.findViewById(R.id.tvBenefits);

        String planName;
        String subPlanName;
        String accidentialBenefitPercent;
        String monthlyIncomeAmount;
        String increasingPercentage;
        String incomeTerm;
        Boolean topUpFlag;
        String topUpValue;

        // Both branches fill the same eight locals, so everything below reads one set of values no
        // matter which plan version is shown.
        if (isUpgrade) {
            planName = c2pLeadUserModel.getUpgradedPlanOption();
            subPlanName = c2pLeadUserModel.getUpgradedSubPlanOption();
            accidentialBenefitPercent = c2pLeadUserModel.getUpgradedAccidentialBenefitPercent();
            monthlyIncomeAmount = c2pLeadUserModel.getUpgradedMonthlyInocmeAmount();
            increasingPercentage = c2pLeadUserModel.getUpgradedIncomeIncreasingPercentage();
            incomeTerm = c2pLeadUserModel.getUpgradedMonthlyIncomeTerm();
            topUpFlag = c2pLeadUserModel.getUpgradedTopUpFlag();
            topUpValue = c2pLeadUserModel.getUpgradedTopUpValue();
        } else {
            planName = c2pLeadUserModel.getPlanOption();
            subPlanName = c2pLeadUserModel.getSubPlanOption();
            accidentialBenefitPercent = c2pLeadUserModel.getAccidentialBenefitPercent();
            monthlyIncomeAmount = c2pLeadUserModel.getMonthlyInocmeAmount();
            increasingPercentage = c2pLeadUserModel.getMonthlyIncomeIncreasingPercentage();
            incomeTerm = c2pLeadUserModel.getMonthlyIncomeTerm();
            topUpFlag = c2pLeadUserModel.getIsTopUpSelected();
            topUpValue = c2pLeadUserModel.getTopUpValue();
        }

        tvPlanName.setText(planName);
        // The icon is looked up in the constants map using the plan name exactly as stored.
        imgPlan.setImageDrawable(Utilities.getDrawable(context, C2pp3dConstants.Companion.getPLAN_IMAGE_ICON_MAPPING().get(planName)));

        List<String> benefitList = new ArrayList<>();
        // The plain sum assured is formatted once and reused as the lump-sum amount for every plan
        // except Income Replacement.
        String sumAssured = Utilities.INRFormat(context, c2pLeadUserModel.getSumAssuredAmount());
        // Switching on a String needs planName to be non-null. A name that matches no case adds no
        // plan bullets, so the list then holds only the top-up and rider lines below.
        switch (planName) {
            case "Life":
                benefitList.add(context.getString(R.string.lumpsum_payout, sumAssured));
                benefitList.add(context.getString(R.string.waiver_on_accident));
                break;

            case "Extra Life":
                /*Calculate sum assured for selected percentage */
                String sumAssuredOfAccidentialBenefitPercent = String.valueOf(((long) Integer.parseInt(c2pLeadUserModel.getSumAssuredAmount()) * Integer.parseInt(accidentialBenefitPercent)) / 100d);
                // The sum assured is widened to long before the multiply, and the division by 100d
                // yields a string with a decimal part, so the decimal formatter is used. Worked
                // example: 5000000 at 50 percent gives 250000000, divided by 100 gives
                // "2500000.0".
                String sumAssuredValue = Utilities.INRFormatForDecimalValues(context, sumAssuredOfAccidentialBenefitPercent);
                benefitList.add(context.getString(R.string.lumpsum_payout, sumAssured));
                benefitList.add(context.getString(R.string.waiver_on_accident));
                benefitList.add(context.getString(R.string.additional_payout_on_accident, sumAssuredValue));
                break;

            case "3D Life":
                benefitList.add(context.getString(R.string.lumpsum_payout, sumAssured));
                benefitList.add(context.getString(R.string.waiver_on_accident));
                benefitList.add(context.getString(R.string.waiver_on_illness));
                break;

            case "Return of Premium":
                benefitList.add(context.getString(R.string.lumpsum_payout, sumAssured));
                benefitList.add(context.getString(R.string.waiver_on_accident));
                benefitList.add(context.getString(R.string.survival_benefit));
                break;

            // The whole-life cover figure comes from determineLifeLongPpt on the date of birth and
            // is placed into the string as an integer.
            case "Life Long Protection":
                int lifelongValue = C2pp3dConstants.Companion.determineLifeLongPpt(c2pLeadUserModel.getDateOfBirth());
                benefitList.add(context.getString(R.string.lumpsum_payout, sumAssured));
                benefitList.add(context.getString(R.string.waiver_on_accident));
                benefitList.add(context.getString(R.string.covered_for_whole_life, lifelongValue));
                break;

            case "3D Life Long Protection":
                int lifelongPPTYears = C2pp3dConstants.Companion.determineLifeLongPpt(c2pLeadUserModel.getDateOfBirth());
                benefitList.add(context.getString(R.string.lumpsum_payout, sumAssured));
                benefitList.add(context.getString(R.string.waiver_on_accident));
                benefitList.add(context.getString(R.string.waiver_on_illness));
                benefitList.add(context.getString(R.string.covered_for_whole_life, lifelongPPTYears));
                break;

            case "Income":
                benefitList.add(context.getString(R.string.lumpsum_payout, sumAssured));
                benefitList.add(context.getString(R.string.waiver_on_accident));
                // Only "Level Income", in any letter case, takes the level wording. Any other
                // sub-plan, including an empty one, falls through to the increasing wording, which
                // also shows the increase percentage. A null subPlanName throws here.
                if (subPlanName.equalsIgnoreCase("Level Income")) {
                    /*Level Income*/
                    benefitList.add(context.getString(R.string.level_monthly_income, Utilities.INRFormat(context, monthlyIncomeAmount), incomeTerm));
                } else {
                    /*Increasing Income*/
                    benefitList.add(context.getString(R.string.increasing_monthly_income, Utilities.INRFormat(context, monthlyIncomeAmount), incomeTerm, increasingPercentage));
                }
                break;

            case "Extra Life Income":
                /*Calculate sum assured for selected percentage */
                double rawSumAssuredOf = (long) Integer.parseInt(c2pLeadUserModel.getSumAssuredAmount()) *  Integer.parseInt(accidentialBenefitPercent);
                // Worked example: sum assured 4000000 at 25 percent gives 100000000, divided by
                // 100 gives "1000000.0" before formatting.
                String calcSumAssured = String.valueOf(rawSumAssuredOf / 100d);
                String sumAssuredV = Utilities.INRFormatForDecimalValues(context, calcSumAssured);

                /*Calculate income for selected percentage */
                double rawIncomeAmountOf = Integer.parseInt(monthlyIncomeAmount) *  Integer.parseInt(accidentialBenefitPercent);
                // The monthly income is scaled by the same accidental benefit percentage. Worked
                // example: 20000 at 50 percent gives 1000000, divided by 100 gives "10000.0". Both
                // operands are parsed as int.
                String calcMonthlyIncomeAmount = String.valueOf(rawIncomeAmountOf / 100d);
                String monthlyIncomeValue = Utilities.INRFormatForDecimalValues(context, calcMonthlyIncomeAmount);

                // The bullet order is lump sum, waiver, the regular income line, then the extra
                // accident payout, then the extra accident income.
                benefitList.add(context.getString(R.string.lumpsum_payout, sumAssured));
                benefitList.add(context.getString(R.string.waiver_on_accident));
                if (subPlanName.equalsIgnoreCase("Level Income")) {
                    /*Level Income*/
                    benefitList.add(context.getString(R.string.level_monthly_income, Utilities.INRFormat(context, monthlyIncomeAmount), incomeTerm));
                    benefitList.add(context.getString(R.string.additional_payout_on_accident, sumAssuredV));
                    benefitList.add(context.getString(R.string.additional_level_income_on_accident, monthlyIncomeValue, incomeTerm));
                } else {
                    /*Increasing Income*/
                    benefitList.add(context.getString(R.string.increasing_monthly_income, Utilities.INRFormat(context, monthlyIncomeAmount), incomeTerm, increasingPercentage));
                    benefitList.add(context.getString(R.string.additional_payout_on_accident, sumAssuredV));
                    benefitList.add(context.getString(R.string.additional_increasing_income_on_accident, monthlyIncomeValue,incomeTerm, increasingPercentage));
                }
                break;
            case "Income Replacement":
                // This plan never uses the sum assured. For level income the lump sum is twelve
                // months of income, so 25000 a month shows 300000. The increasing variant uses a
                // fixed string with no amount.
                if (subPlanName.equalsIgnoreCase("Level Income")) {
                    /*Level Income*/
                    benefitList.add(context.getString(R.string.lumpsum_payout, Utilities.INRFormat(context, String.valueOf(Integer.parseInt(monthlyIncomeAmount)*12))));
                    benefitList.add(context.getString(R.string.waiver_on_accident));
                    benefitList.add(context.getString(R.string.level_monthly_income_on_demise, Utilities.INRFormat(context, monthlyIncomeAmount)));
                } else {
                    /*Increasing Income*/
                    benefitList.add(context.getString(R.string._12_times_lumpsum_payout));
                    benefitList.add(context.getString(R.string.waiver_on_accident));
                    benefitList.add(context.getString(R.string.increasing_monthly_income_on_demise, Utilities.INRFormat(context, monthlyIncomeAmount)));
                }
                break;
        }

        // The flag is a boxed Boolean, so the null check comes first. A missing flag means no
        // top-up line, and the top-up value is shown exactly as stored.
        if (topUpFlag != null && topUpFlag) {
            benefitList.add(context.getString(R.string.top_up_benefit, topUpValue));
        }

        // Rider flags are also boxed and are null-checked the same way. Each true flag adds one
        // fixed bullet after the plan and top-up lines.
        if (c2pLeadUserModel.getIsCriticalRiderAdded() != null && c2pLeadUserModel.getIsCriticalRiderAdded()) {
            benefitList.add(context.getString(R.string.critical_illness_rider_benefit));
        }

        if (c2pLeadUserModel.getIsDisabilityRiderAdded() != null && c2pLeadUserModel.getIsDisabilityRiderAdded()) {
            benefitList.add(context.getString(R.string.income_benefit_rider_benefit));
        }

        // Each benefit gets a bullet character and a trailing <br>. For example, two items become
        // "• A<br>• B<br>". An empty list leaves "", which shows as blank text.
        String benefits = "";
        if (benefitList != null && benefitList.size() > 0) {
            for (String benefit : benefitList) {
                benefit = "\u2022 ".concat(benefit);
                benefits = benefits.concat(benefit + "<br>");
            }
        }


        // The joined string goes through Html.fromHtml, so the <br> tags become line breaks and
        // any markup inside the string resources is rendered.
        tvBenefits.setText(Html.fromHtml(benefits));
        dialog.show();

        imgCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
    }

    /**
     * Same as the first dialogBoxWithButton, but the caller chooses the icon text and color.
     * iconColor is used as a color value, not as a resource id.
     */
    public static void dialogBoxWithButtonEWithIcon(final Context mContext, String msg, boolean showCancel, String cancelmsg, String retrymsg, boolean canCancel , final ProceedToRetry proceedToRetry, String icon, final int iconColor) {
        final MaterialDialog dialog = new MaterialDialog.Builder(mContext).customView(R.layout.dialog_internet, false)
                .backgroundColorRes(android.R.color.transparent)
                .build();
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        View dialogView = dialog.getView();
        TextView content = (TextView) dialogView.findViewById(R.id.message1);
        TextView cancelButton = dialogView.findViewById(R.id.cancel_button);
        TextView retryButton = dialogView.findViewById(R.id.retry_button);
        FontIconView fontIconView = (FontIconView) dialogView.findViewById(R.id.image_icon);
        content.setText(Html.fromHtml(msg));
        Linkify.addLinks(content, Linkify.ALL);
        content.setLinkTextColor(Color.parseColor("#2E7BAF"));
        fontIconView.setText(icon);
        fontIconView.setTextColor(iconColor);
        dialog.setCancelable(canCancel);
        dialog.show();
        if(!showCancel){
            cancelButton.setVisibility(View.GONE);
        }

        cancelButton.setText(cancelmsg);
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                proceedToRetry.onCancel();
                dialog.dismiss();
            }
        });
        retryButton.setText(retrymsg);
        retryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                proceedToRetry.onRetry();
                dialog.dismiss();
            }
        });
    }

    /**
     * Works like the second verificationDialog overload. Both custom-labelled buttons report to
     * the one callback, which tells them apart by DialogAction.
     */
    public static void retryDialog(Context mContext, String positiveButtonText, String negativeButtonText, final MaterialDialog.SingleButtonCallback singleButtonCallback, String msg,
                                   Boolean canCancel) {
        new MaterialDialog.Builder(mContext)
                .typeface(Utilities.getTypeFace(mContext, Typeface.BOLD), Utilities.getTypeFace(mContext, Typeface.NORMAL))
                .content(msg)
                .cancelable(canCancel)
                .positiveText(positiveButtonText)
                .negativeText(negativeButtonText)
                .onAny(singleButtonCallback)
                .show();
    }

    /**
     * The cancelable flag is not set here, so the library's default decides whether back closes
     * the dialog. Only the OK button dismisses it explicitly.
     */
    public static void confirmationDialog(Context mContext, String msg) {
        new MaterialDialog.Builder(mContext)
                .typeface(Utilities.getTypeFace(mContext, Typeface.BOLD), Utilities.getTypeFace(mContext, Typeface.NORMAL))
                .content(msg)
                .positiveText("OK")
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        dialog.dismiss();
                    }
                })
                .show();
    }

    /**
     * Does nothing when no spinner is showing. After a successful close the field goes back to
     * null, so the next displayProgressDialog call can create a new spinner.
     */
    public static void cancelProgressDialog() {
        if (mProgressDialog != null) {
            // An exception from dismiss or cancel is logged and skips the reset to null, and the
            // field keeps its old reference.
            try {
                mProgressDialog.dismiss();
                mProgressDialog.cancel();
                mProgressDialog = null;
            } catch (Exception exception) {
                Logger.e(TAG, exception.getMessage());
            }
        }
    }

    /**
     * Uses the platform AlertDialog instead of MaterialDialog, so no custom typeface is applied.
     * Back or an outside tap always closes it and calls neither listener.
     */
    public static void dialogBox(Context mContext, String message, android.content.DialogInterface.OnClickListener positiveListener, android.content.DialogInterface.OnClickListener negativeListener) {

        new android.app.AlertDialog.Builder(mContext)
                .setCancelable(true)
                .setMessage(message)
                .setPositiveButton("Yes", positiveListener)
                .setNegativeButton("No", negativeListener)
                .show();
    }

    /**
     * A plain list with no buttons. The callback gets the tapped index and text.
     */
    public static void listPopUp(Context mContext, String[] items, boolean canCancel, MaterialDialog.ListCallback listCallback) {
        new MaterialDialog.Builder(mContext)
                .typeface(Utilities.getTypeFace(mContext, Typeface.BOLD), Utilities.getTypeFace(mContext, Typeface.NORMAL))
                .cancelable(canCancel)
                .items(items)
                .itemsCallback(listCallback)
                .show();

    }

    /**
     * Radio-button list. initialSelection picks the item checked at open, and the callback
     * receives the chosen index.
     */
    public static void listDialogue(Context mContext, String title, final String[] items, boolean canCancel, MaterialDialog.ListCallbackSingleChoice listCallback, int initialSelection) {
        new MaterialDialog.Builder(mContext)
                .typeface(Utilities.getTypeFace(mContext, Typeface.BOLD), Utilities.getTypeFace(mContext, Typeface.NORMAL))
                .title(title)
                .cancelable(canCancel)
                .items(items)
                .itemsCallbackSingleChoice(initialSelection,listCallback)
                .show();
    }

    /**
     * Opens on today's date with no lower or upper bound.
     */
    public static void datePicker(Context mContext, DatePickerDialog.OnDateSetListener dateSetListener) {
        Calendar mCalendar = Calendar.getInstance();
        Logger.i("Date Picker", "Current Date: " + new Date(System.currentTimeMillis()).toString());
        // Calendar.MONTH is zero-based, the same as DatePickerDialog expects, so it is passed
        // without change. Calendar.DATE is the day of the month.
        DatePickerDialog mDatePicker = new DatePickerDialog(mContext, dateSetListener, mCalendar.get(Calendar.YEAR), mCalendar.get(Calendar.MONTH), mCalendar.get(Calendar.DATE));
        mDatePicker.show();
    }

    /**
     * The picker opens at the fixed start date from the class constants, and dates after the given
     * date cannot be chosen. date must not be null, because its getTime() sets the limit.
     */
    public static void datePicker(Context mContext, Date date, DatePickerDialog.OnDateSetListener dateSetListener) {
        Calendar mCalendar = Calendar.getInstance();
        Logger.i("Date Picker", "Current Date: " + new Date(System.currentTimeMillis()).toString());
        DatePickerDialog mDatePicker = new DatePickerDialog(mContext, dateSetListener, HDFC_CALENDER_YEAR, HDFC_CALENDER_MONTH, HDFC_CALENDER_DATE);
        // setMaxDate takes epoch milliseconds, so any time of day inside date is part of the
        // limit.
        mDatePicker.getDatePicker().setMaxDate(date.getTime());
        mDatePicker.show();
    }

    /**
     * Only creates a spinner when none exists. A second call while one is showing leaves the first
     * spinner and its message as they are. A null context shows nothing.
     */
    public static void displayProgressDialog(Context mContext, String message, Boolean canCancel) {
        if (mProgressDialog == null && mContext != null) {
            mProgressDialog = new ProgressDialog(mContext);
            mProgressDialog.setMessage(message);
            mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            mProgressDialog.setIndeterminate(true);
            // Outside taps are always ignored. canCancel decides only whether the back key closes
            // the spinner, and that path does not reset the shared field.
            mProgressDialog.setCanceledOnTouchOutside(false);
            mProgressDialog.setCancelable(canCancel);
            mProgressDialog.show();
        }
    }

    /**
     * Method to display Alert dialog boxes.
     *
     * @param context
     * @param title
     * @param message
     * @param positiveText
     * @param negativeText
     * @param canCancel
     * @param callback1
     * @param callback2
     */
    public static void alertDialogWithButtons(Context context, String title, String message, String positiveText, String negativeText, boolean canCancel, MaterialDialog.SingleButtonCallback callback1, MaterialDialog.SingleButtonCallback callback2) {
        // Unlike verificationDialog, each button has its own callback: callback1 for the positive
        // button and callback2 for the negative one.
        new MaterialDialog.Builder(context)
                .typeface(Utilities.getTypeFace(context, Typeface.BOLD), Utilities.getTypeFace(context, Typeface.NORMAL))
                .title(title)
                .content(message)
                .positiveText(positiveText)
                .negativeText(negativeText)
                .cancelable(canCancel)
                .onPositive(callback1)
                .onNegative(callback2)
                .show();
    }

    /**
     * Display info dialog with a Cancel button
     *
     * @param mContext
     * @param msg
     * @param canCancel
     */
    public static void infoDialogWithCancel(Context mContext, String msg, Boolean canCancel) {
        // The single button is the positive action labelled Cancel. It closes the dialog through
        // cancel() and reports nothing to the caller.
        new MaterialDialog.Builder(mContext)
                .typeface(Utilities.getTypeFace(mContext, Typeface.BOLD), Utilities.getTypeFace(mContext, Typeface.NORMAL))
                .content(msg)
                .cancelable(canCancel)
                .positiveText("Cancel")
                .onAny(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        dialog.cancel();
                    }
                })
                .show();
    }

    /**
     * Dialog for Verification with custom buttons
     *
     * @param mContext
     * @param positiveButtonText
     * @param negativeButtonText
     * @param singleButtonCallback
     * @param msg
     * @param canCancel
     */
    public static void verificationDialog(Context mContext, String positiveButtonText, String negativeButtonText, final MaterialDialog.SingleButtonCallback singleButtonCallback, String msg,
                                          Boolean canCancel) {
        new MaterialDialog.Builder(mContext)
                .typeface(Utilities.getTypeFace(mContext, Typeface.BOLD), Utilities.getTypeFace(mContext, Typeface.NORMAL))
                .content(msg)
                .cancelable(canCancel)
                .positiveText(positiveButtonText)
                .negativeText(negativeButtonText)
                .onAny(singleButtonCallback)
                .show();
    }

    /**
     * Method to show AlertBox with a title, linkified message and cancel/retry buttons
     *
     * @param mContext
     * @param msg
     * @param showCancel
     * @param cancelmsg
     * @param retrymsg
     * @param canCancel
     * @param title
     * @param proceedToRetry
     */
    public static MaterialDialog dialogBoxWithButtonTitle(Context mContext, SpannableString msg, boolean showCancel, String cancelmsg, String retrymsg, boolean canCancel, SpannableString title, final ProceedToRetry proceedToRetry) {
        // A null context builds nothing and returns null, so callers that keep the result must
        // check it.
        if (mContext != null) {
            final MaterialDialog dialog = new MaterialDialog.Builder(mContext).customView(R.layout.alertbox_layout, false)
                    .backgroundColorRes(android.R.color.transparent)
                    .build();
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            View dialogView = dialog.getView();
            TextView content = (TextView) dialogView.findViewById(R.id.message1);
            TextView titleheader = (TextView) dialogView.findViewById(R.id.titleheader);
            // title and msg are already spans, so no HTML parsing happens here. The String
            // overload does that conversion.
            titleheader.setText(title);
            TextView cancelButton = dialogView.findViewById(R.id.cancel_button);
            TextView retryButton = dialogView.findViewById(R.id.retry_button);
            FontIconView fontIconView = (FontIconView) dialogView.findViewById(R.id.image_icon);
            content.setText(msg);
            // LinkMovementMethod makes link spans in the message respond to taps and not just
            // display.
            content.setMovementMethod(new LinkMovementMethod());
            Linkify.addLinks(content, Linkify.ALL);
            content.setLinkTextColor(Color.parseColor("#2E7BAF"));
            fontIconView.setText(R.string.error_icon);
            // This variant colors the error icon with the red resource, where the other retry
            // dialogs use blue.
            fontIconView.setTextColor(Utilities.getColor(mContext, R.color.red_icon_color));
            dialog.setCancelable(canCancel);
            dialog.show();
            if (!showCancel) {
                cancelButton.setVisibility(View.GONE);
            }

            cancelButton.setText(cancelmsg);
            cancelButton.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    proceedToRetry.onCancel();
                    dialog.dismiss();
                }
            });
            retryButton.setText(retrymsg);
            retryButton.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    proceedToRetry.onRetry();
                    dialog.dismiss();
                }
            });


            // The returned dialog is already showing. Callers can keep it to dismiss it
            // themselves.
            return dialog;
        }
        return null;
    }

    /**
     * Method to call alertBox with HTML text
     *
     * @param mContext
     * @param msg
     * @param showCancel
     * @param cancelmsg
     * @param retrymsg
     * @param canCancel
     * @param title
     * @param proceedToRetry
     */
    public static void dialogBoxWithButtonTitle(Context mContext, String msg, boolean showCancel, String cancelmsg,
                                                String retrymsg, boolean canCancel, String title,
                                                final ProceedToRetry proceedToRetry) {

        // Parses both strings as HTML and wraps them as spans before calling the overload above.
        // The dialog returned by that overload is not passed back.
        dialogBoxWithButtonTitle(mContext, new SpannableString(Html.fromHtml(msg)),
                showCancel, cancelmsg, retrymsg, canCancel, new SpannableString(Html.fromHtml(title)),
                proceedToRetry);
    }

    /**
     * loadData reads the body as a data URL, where '%' starts an escape and '#' ends the content;
     * both are escaped so the text after them still shows.
     */
    private static String escapeForDataUrl(String body) {
        // Worked example: "50% off #1" becomes "50%25 off %231". A null body stays null.
        return body == null ? null : body.replace("%", "%25").replace("#", "%23");
    }

    /**
     * Shows HTML disclaimer text in a WebView, with a spinner until the page finishes and a close
     * icon. No callback reaches the caller.
     */
    public static void dialogC2p3dDisclaimer(final Context context, String disclaimerBody) {
        final MaterialDialog dialog = new MaterialDialog.Builder(context).customView(R.layout.fragment_desclaimer, false)
                .backgroundColorRes(android.R.color.transparent)
                .build();
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        View dialogView = dialog.getView();
        TextView tvTitle = (TextView) dialogView.findViewById(R.id.title_disclaimer);
        ImageView imgCancel = (ImageView) dialogView.findViewById(R.id.img_cancel);
        WebView webView = (WebView) dialogView.findViewById(R.id.webView);
        final ProgressBar progressBar = (ProgressBar) dialogView.findViewById(R.id.progress);

        tvTitle.setText(context.getString(R.string.disclaimer_msg));

        progressBar.setVisibility(View.VISIBLE);
        // The client is set before loadData, so onPageFinished for the first load hides the
        // spinner.
        webView.setWebViewClient(new WebViewClient() {
            public void onPageFinished(WebView view, String url) {
                progressBar.setVisibility(View.GONE);
            }

            // Returning true after loading the URL in this same view keeps link taps inside the
            // dialog, so they do not open another app.
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });

        // The body goes in with a text/html MIME type and utf-8 encoding after the escaping above.
        webView.loadData(escapeForDataUrl(disclaimerBody), "text/html", "utf-8");
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        webView.setVerticalScrollBarEnabled(false);
        webView.setHorizontalScrollBarEnabled(false);

        dialog.show();

        imgCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
    }

    /**
     * Show dialog box with retry button
     *
     * @param mContext       context
     * @param msg            Dialog Content
     * @param canCancel      true if the dialog is cancelable
     * @param proceedToRetry contains click listener to handle click events.
     */
    public static void retryDialogBox(final Context mContext, String msg, final ProceedToRetry proceedToRetry, boolean canCancel) {
        // Everything, including building and showing the dialog, is inside the try. A failure, for
        // example a context that cannot show a window, is logged and not thrown.
        try {
            final MaterialDialog dialog = new MaterialDialog.Builder(mContext).customView(R.layout.dialog_internet, false)
                    .backgroundColorRes(android.R.color.transparent)
                    .build();
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            View dialogView = dialog.getView();
            TextView title = (TextView) dialogView.findViewById(R.id.title_msg);
            TextView content = (TextView) dialogView.findViewById(R.id.message1);
            TextView cancelButton = dialogView.findViewById(R.id.cancel_button);
            TextView retryButton = dialogView.findViewById(R.id.retry_button);
            FontIconView fontIconView = (FontIconView) dialogView.findViewById(R.id.image_icon);
            // The title row appears only when the message equals the no_internet string, ignoring
            // case. Any other message is shown without a title.
            if (msg.equalsIgnoreCase(mContext.getString(R.string.no_internet))) {
                title.setVisibility(View.VISIBLE);
            } else {
                title.setVisibility(View.GONE);
            }
            content.setText(Html.fromHtml(msg));
            Linkify.addLinks(content, Linkify.ALL);
            content.setLinkTextColor(Color.parseColor("#2E7BAF"));
            fontIconView.setText(R.string.error_icon);
            fontIconView.setTextColor(Utilities.getColor(mContext, R.color.blue_icon_color));
            dialog.setCancelable(canCancel);
            dialog.show();

            // This variant has no showCancel flag and sets no labels, so both buttons always show
            // with the text from the layout.
            cancelButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    proceedToRetry.onCancel();
                    dialog.dismiss();
                }
            });
            retryButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    proceedToRetry.onRetry();
                    dialog.dismiss();
                }
            });
        } catch (Exception exception) {
            Logger.e(TAG, exception.getMessage());
        }

    }

    /**
     * Show Custom Info Dialog with icon
     *
     * @param mContext       context
     * @param title          Dialog Title
     * @param msg            Dialog Content
     * @param icon           Font icon string
     * @param iconColor      icon color
     * @param proceedToRetry contains click listener to handle click events.,
     */
    public static void showCustomInfoDialog(final Context mContext, String title, String msg,
                                            String icon, final int iconColor, final ProceedToRetry proceedToRetry) {
        // One-button dialog with a caller-chosen icon, HTML title and HTML message, all linkified.
        final MaterialDialog dialog = new MaterialDialog.Builder(mContext).customView(R.layout.dialog_easy_health_noneligible, false)
                .backgroundColorRes(android.R.color.transparent)
                .build();
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        View dialogView = dialog.getView();
        Button ok_button = dialogView.findViewById(R.id.done_button);
        TextView sorry = (TextView) dialogView.findViewById(R.id.sorry);
        sorry.setText(Html.fromHtml(title));
        Linkify.addLinks(sorry, Linkify.ALL);
        sorry.setLinkTextColor(Color.parseColor("#2E7BAF"));
        TextView message = (TextView) dialogView.findViewById(R.id.sorry_msg);
        FontIconView fontIconView = (FontIconView) dialogView.findViewById(R.id.error_icon);
        fontIconView.setText(icon);
        // iconColor is a color resource id here, resolved through getResources().getColor, unlike
        // dialogBoxWithButtonEWithIcon, which takes the color value itself.
        fontIconView.setTextColor(mContext.getResources().getColor(iconColor));

        ok_button.setText(mContext.getString(R.string.ok_text));
        message.setText(Html.fromHtml(msg));
        Linkify.addLinks(message, Linkify.ALL);
        message.setLinkTextColor(Color.parseColor("#2E7BAF"));
        dialog.show();
        ok_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The single OK button reports through onRetry, and onCancel is never called from
                // this dialog.
                proceedToRetry.onRetry();
                dialog.dismiss();
            }
        });
    }

    /**
     * WebView disclaimer with optional Cancel and an OK button that report to
     * disclaimerButtonAction. It also shows a saved disclaimer timestamp when one exists.
     * iconColor is a color resource id.
     */
    public static void dialogDisclaimer(final Context context, String title, String disclaimerBody, final String icon, final int iconColor,
                                        boolean showCancel, String cancelmsg, String okmsg, boolean canCancel, final DisclaimerButtonAction disclaimerButtonAction) {
        final MaterialDialog dialog = new MaterialDialog.Builder(context).customView(R.layout.disclaimer_popup_webview, false)
                .backgroundColorRes(android.R.color.transparent)
                .build();
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        View dialogView = dialog.getView();
        TextView tvTitle = (TextView) dialogView.findViewById(R.id.title_disclaimer);
        TextView tvDisclaimerTimeStamp = (TextView) dialogView.findViewById(R.id.tvDisclaimerTimeStamp);
        Button cancelButton = dialogView.findViewById(R.id.cancel_button);
        Button okButton = dialogView.findViewById(R.id.ok_button);
        WebView webView = (WebView) dialogView.findViewById(R.id.webview);
        final ProgressBar progressBar = (ProgressBar) dialogView.findViewById(R.id.progress);

        tvTitle.setText(title);

        String genericDisclaimerTimeStamp = SharedPreferenceUtils.getInstance(context).getGenericDisclaimerTimeStamp();
        // When no timestamp is stored, the view keeps its layout text and the as_of_dated line is
        // not built.
        if (!TextUtils.isEmpty(genericDisclaimerTimeStamp)) {
            tvDisclaimerTimeStamp.setText(context.getString(R.string.as_of_dated, genericDisclaimerTimeStamp));
        }

        final FontIconView fontIconView = (FontIconView) dialogView.findViewById(R.id.image_icon);
        fontIconView.setText(icon);
        fontIconView.setTextColor(context.getResources().getColor(iconColor));

        progressBar.setVisibility(View.VISIBLE);
        webView.setWebViewClient(new WebViewClient() {
            public void onPageFinished(WebView view, String url) {
                progressBar.setVisibility(View.GONE);
            }

            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });

        webView.loadData(escapeForDataUrl(disclaimerBody), "text/html", "utf-8");
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        webView.setVerticalScrollBarEnabled(false);
        webView.setHorizontalScrollBarEnabled(false);

        dialog.setCancelable(canCancel);
        dialog.show();

        // Hiding Cancel removes the only path to onCancel apart from back or an outside tap, and
        // those paths call neither callback.
        if (!showCancel) {
            cancelButton.setVisibility(View.GONE);
        }

        cancelButton.setText(cancelmsg);
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                disclaimerButtonAction.onCancel();
                dialog.dismiss();
            }
        });

        okButton.setText(okmsg);
        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // onOkay runs before the dialog is dismissed.
                disclaimerButtonAction.onOkay();
                dialog.dismiss();
            }
        });
    }

    /**
     * Show a message dialog with an OK button
     *
     * @param mContext context
     * @param text     HTML message
     */
    public static void showCustomDialog(final Context mContext, String text) {
        // Reuses the same layout as showCustomInfoDialog but fills only the message and the button
        // label, so the title and icon views keep their layout contents.
        final MaterialDialog dialog = new MaterialDialog.Builder(mContext).customView(R.layout.dialog_easy_health_noneligible, false)
                .backgroundColorRes(android.R.color.transparent)
                .build();
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        View dialogView = dialog.getView();
        Button ok_button = (Button) dialogView.findViewById(R.id.done_button);
        TextView message = (TextView) dialogView.findViewById(R.id.sorry_msg);
        ok_button.setText("OK");
        message.setText(Html.fromHtml(text));
        Linkify.addLinks(message, Linkify.ALL);
        message.setLinkTextColor(Color.parseColor("#2E7BAF"));
        dialog.show();
        ok_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
    }

    /**
     * Display toast message
     *
     * @param context
     * @param message
     */
    public static void displayMessage(Context context, String message) {
        // Short-duration toast, with no dialog and no callback.
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Rating dialog that always needs a button tap to close. Submit sends the rating and feedback
     * through the API client. Below 3 stars it confirms with a toast. At 3 or more stars it locks
     * the form, counts down five seconds and then opens the app's store page.
     */
    public static void showRatingDailog(final Context context, final RatingInputModel ratingInputModel) {
        final MaterialDialog dialog = new MaterialDialog.Builder(context).customView(R.layout.dialog_rating, false)
                .backgroundColorRes(android.R.color.transparent)
                .build();
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCancelable(false);
        View dialogView = dialog.getView();
        RatingBar ratingBar = (RatingBar) dialogView.findViewById(R.id.rating_bar);
        final EditText feedback = dialogView.findViewById(R.id.feedback_edit_text);

        // The same view as feedback, fetched again as its custom text type to set the hint.
        SohoGothicEditText editText12 = dialogView.findViewById(R.id.feedback_edit_text);

        TextView title = dialogView.findViewById(R.id._title);

        // Only the "logout_feedback" type, in any letter case, changes the title. Other types keep
        // the layout's title, and a null type throws here.
        if (ratingInputModel.getFeedbackType().equalsIgnoreCase("logout_feedback")) {
            title.setText(context.getString(R.string.how_do_you_rate_your_recent_experience_with_my_account));
        }

        editText12.setHint(R.string.please_provide_your_feedback_here);

        final Button laterButton = (Button) dialogView.findViewById(R.id.later_button);
        final Button submitButton = (Button) dialogView.findViewById(R.id.submit_button);
        final LinearLayout buttonsLayout = (LinearLayout) dialogView.findViewById(R.id.button_layout);

        dialog.show();
        Logger.i("Rate_the_App", ratingInputModel.getClientId() + " " + ratingInputModel.getEmailId() + " " + ratingInputModel.getMobileNumber());
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String feedbackMessage = "";
                if (feedback.getText().toString()!=null) {
                    feedbackMessage = feedback.getText().toString();
                }

                // The star value is boxed as Float and written to the model as text, for example
                // "4.0", before the request is sent.
                Float ratingValue = ratingBar.getRating();
                ratingInputModel.setMobileAppRating(String.valueOf(ratingValue));
                ratingInputModel.setFeedbackMessage(feedbackMessage);
                // The request is sent before the branch below, so both outcomes record the rating.
                HdfcApiClient.getInstance(context).mobileAppRatingApi(ratingInputModel);

                // Worked example: 2.5 takes the toast branch, and 3.0 takes the store branch.
                // After either branch the current time in milliseconds is saved as the last
                // feedback day.
                if (ratingValue < 3) {
                    Toast.makeText(context, context.getString(R.string.feedback_recorded_successfully), Toast.LENGTH_SHORT).show();
                    dialog.dismiss();
                } else {
                    //rating is 3 or more, so the user is sent to the Play Store to rate the app

                    //disable interactions with the rating bar.
                    ratingBar.setOnTouchListener(new View.OnTouchListener() {
                        @Override
                        public boolean onTouch(View view, MotionEvent motionEvent) {
                            // Returning true consumes every touch, so the stars cannot be changed
                            // during the countdown.
                            return true;
                        }
                    });

                    //set focus false.
                    ratingBar.setFocusable(false);
                    // The disabled feedback field becomes the countdown display, so its text is
                    // replaced on each tick.
                    feedback.setEnabled(false);
                    feedback.setTextColor(Utilities.getColor(context, R.color.black));
                    feedback.setGravity(Gravity.CENTER);

                    //hide layout buttons
                    buttonsLayout.setVisibility(View.GONE);

                    String feedbackAlert = context.getString(R.string.rate_us_on_play_store);
                    // Typed feedback is copied to the clipboard so the user can paste it into the
                    // store review, and the notice says so. Empty feedback skips the copy.
                    if (!feedbackMessage.isEmpty()) {
                        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                        ClipData clip = ClipData.newPlainText("Contoso Feedback", feedbackMessage);
                        clipboard.setPrimaryClip(clip);
                        feedbackAlert = feedbackAlert.concat("\n\n" + context.getString(R.string.feedback_saved_to_clipboard));
                    }

                    feedbackAlert = feedbackAlert.concat(context.getString(R.string.redirected_to_play_store));
                    final String finalFeedbackMessage = feedbackAlert;

                    //create countdowntimer of 5 seconds and navigate to play store once timer is elapsed
                    CountDownTimer countDownTimer = new CountDownTimer(5000, 1000) {
                        @Override
                        public void onTick(long millisUntilFinished) {
                            // Integer division drops the fraction, so the first tick, slightly
                            // under 5000 ms, may show 4 seconds.
                            int seconds = (int) (millisUntilFinished / 1000);
                            feedback.setText(finalFeedbackMessage + " " + seconds + " seconds." + "\n");
                        }

                        @Override
                        public void onFinish() {
                            // The dialog closes before the store activity starts.
                            dialog.dismiss();
                            //navigate to play store to send application rating
                            final String appPackageName = context.getPackageName();
                            try {
                                context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
                            } catch (android.content.ActivityNotFoundException anfe) {
                                context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
                            }
                        }
                    }.start();
                }

                //remember when feedback was last given.
                SharedPreferenceUtils.getInstance(context).setLastFeedbackDay(String.valueOf(Calendar.getInstance().getTimeInMillis()));
            }
        });
        laterButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
    }

    /**
     * Two-choice dialog with a caller-chosen icon and color value. Confirm can be hidden with
     * showAgree, and the cancel text is always visible. Views are found on the dialog itself, not
     * through getView().
     */
    public static void showDialogApplicationManager(final Context context, String icon, final int iconColor,
                                                    String title, String msg, boolean showAgree,
                                                    String cancelMsg, boolean canCancel,
                                                    final AppnMngrDialogOptionSelection appnMngrDialogOptionSelection) {
        final MaterialDialog dialog = new MaterialDialog.Builder(context).customView(R.layout.dialog_application_manager_multiple_button, false)
                .backgroundColorRes(android.R.color.transparent)
                .build();
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        TextView tv_tltle = (TextView) dialog.findViewById(R.id.title_text);
        TextView tv_detail = (TextView) dialog.findViewById(R.id.details_text);
        FontIconView fontIconView = (FontIconView) dialog.findViewById(R.id.dialog_icon);
        SohoGothicButton confirm = (SohoGothicButton) dialog.findViewById(R.id.confirm);
        SohoGothicTextView cancel = (SohoGothicTextView) dialog.findViewById(R.id.cancel_button);

        tv_tltle.setText(title);
        tv_detail.setText(Html.fromHtml(msg));
        Linkify.addLinks(tv_detail, Linkify.ALL);
        tv_detail.setLinkTextColor(Color.parseColor("#2E7BAF"));
        // The icon string is parsed as HTML, so entity-coded glyphs become characters before the
        // icon font draws them.
        fontIconView.setText(Html.fromHtml(icon));
        Linkify.addLinks(fontIconView, Linkify.ALL);
        fontIconView.setLinkTextColor(Color.parseColor("#2E7BAF"));
        fontIconView.setTextColor(iconColor);

        // With showAgree false, only cancel remains, so onConfirmSelected cannot be reached.
        if (!showAgree) {
            confirm.setVisibility(View.GONE);
        }

        cancel.setText(cancelMsg);

        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                appnMngrDialogOptionSelection.onConfirmSelected();
                dialog.dismiss();
            }
        });

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                appnMngrDialogOptionSelection.onCancelSelected();
                dialog.dismiss();
            }
        });


        // Cancelable is set last, just before show, and controls only back and outside taps. Those
        // paths call neither callback.
        dialog.setCancelable(canCancel);
        dialog.show();

    }

    /**
     * Lists medical requirements and forwards item taps to the fragment. Done only closes the
     * dialog.
     */
    public static void showCustomDialogMedicalList(final Context mContext, List<MedicalScheduleListModel.MedicalRequirement> medicalRequirements, Fragment fragment) {
        // The fragment must implement MedicalTestCallBack or the cast throws. Storing it in the
        // static field replaces any earlier fragment.
        medicalTestCallBack = (MedicalTestCallBack) fragment;
        final MaterialDialog dialog = new MaterialDialog.Builder(mContext).customView(R.layout.medical_test_dialog_list, false)
                .backgroundColorRes(android.R.color.transparent)
                .build();
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        View dialogView = dialog.getView();

        RecyclerView rv_medical_list = (RecyclerView) dialogView.findViewById(R.id.rv_medical_list);
        TextView done = dialogView.findViewById(R.id.done_button);

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(mContext);
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rv_medical_list.setLayoutManager(mLayoutManager);

        // The touch listener is attached before the adapter and reports the adapter position. Taps
        // do not close the dialog.
        rv_medical_list.addOnItemTouchListener(new RecyclerItemClickListener(mContext, new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                medicalTestCallBack.clickItem(position);
            }
        }));

        // A null list leaves the RecyclerView without an adapter, so an empty dialog with Done
        // still appears.
        if (medicalRequirements != null) {
            rv_medical_list.setAdapter(new MedicalTestAdapter(mContext, medicalRequirements));

        }

        dialog.show();

        done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

    }

    /**
     * Title plus HTML body with links, closed by the cross icon. A null or empty title is hidden.
     */
    public static void showNewInfoDialog(final Context context, String title, String content) {
        final MaterialDialog dialog = new MaterialDialog.Builder(context).customView(R.layout.layout_info, false)
                .backgroundColorRes(android.R.color.transparent)
                .build();
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        View dialogView = dialog.getView();
        ImageView imgCancel = (ImageView) dialogView.findViewById(R.id.ivCrossIcon);
        TextView tvTitle = (TextView) dialogView.findViewById(R.id.tvTitle);
        TextView tvMessage = (TextView) dialogView.findViewById(R.id.tvContent);

        if(!TextUtils.isEmpty(title)){
            tvTitle.setText(title);
            tvTitle.setVisibility(View.VISIBLE);
        }else{
            tvTitle.setVisibility(View.GONE);
        }

        tvMessage.setText(Html.fromHtml(content));

        Linkify.addLinks(tvMessage, Linkify.ALL);
        tvMessage.setLinkTextColor(Color.parseColor("#2E7BAF"));
        dialog.show();

        imgCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
    }

    /**
     * Receives the confirmed text from the sum-assured dialog, which is only possible while the
     * value is in range.
     */
    public interface UpdateListener {
        void onValueUpdate(String value);
    }

    /**
     * Shows any layout passed in. It must contain an ImageView with id img_cancel, because a close
     * listener is attached to that view after show.
     */
    public static void showC2p3dDialogProvidedLayout(final Context context, int layout) {
        final MaterialDialog dialog = new MaterialDialog.Builder(context).customView(layout, false)
                .backgroundColorRes(android.R.color.transparent)
                .build();
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        View dialogView = dialog.getView();
        ImageView imgCancel = (ImageView) dialogView.findViewById(R.id.img_cancel);
        dialog.show();

        imgCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
    }
}
