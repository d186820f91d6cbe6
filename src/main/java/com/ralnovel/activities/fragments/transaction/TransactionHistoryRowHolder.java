/*
 * Holds the views of one transaction history row in a RecyclerView and fills them from transaction
 * data. The constructor binds the annotated fields through ButterKnife, and the public setters
 * then write the date, status, amount, transaction id and plan details. setPlanRelatedInfo chooses
 * between a policy-based row for premium transactions and an application-based row, and shows a
 * second combo block when there are two applications. The context passed in supplies the string
 * resources and colors that the setters compare against or display.
 */
package com.ralnovel.activities.fragments.transaction;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ralnovel.activities.R;
import com.ralnovel.activities.models.transactionHistory.TransactionHistoryResponseModel;
import com.ralnovel.activities.utils.Utilities;
import com.ralnovel.activities.utils.views.SohoGothicTextView;

import java.util.List;

class TransactionHistoryRowHolder extends RecyclerView.ViewHolder {
    private TransactionHistoryAdapter mAdapter;

    /**
     * Comes from the caller rather than from itemView, and resolves the string and color resources
     * used in the setters.
     */
    private Context context;

    TransactionHistoryRowHolder(View itemView, TransactionHistoryAdapter adapter, Context context) {
        super(itemView);
        this.context = context;

        mAdapter = adapter;
        ButterKnife.bind(this, itemView);
    }

    /**
     * ButterKnife.bind fills these fields in the constructor, and each id must match the one used
     * in TransactionHistoryRowHolder$$ViewBinder.
     */
    @Bind(R.id.payment_date) SohoGothicTextView paymentDateTv;
    @Bind(R.id.payment_status) SohoGothicTextView paymentStatusTv;
    @Bind(R.id.premium_amount) SohoGothicTextView premiumAmountTv;
    @Bind(R.id.transaction_id) SohoGothicTextView transactionIdTv;
    @Bind(R.id.policy_number) SohoGothicTextView policyNumberTv;
    @Bind(R.id.product_name) SohoGothicTextView productNameTv;
    @Bind(R.id.plan_option) SohoGothicTextView planOptionTv;
    @Bind(R.id.combo_application) SohoGothicTextView comboApplications;
    @Bind(R.id.combo_policy_number) SohoGothicTextView comboPolicyNumber;
    @Bind(R.id.combo_plan_option) SohoGothicTextView comboPlanOption;
    @Bind(R.id.policy_number_label) SohoGothicTextView policyNumberLabel;
    @Bind(R.id.combo_policy_number_label) SohoGothicTextView comboPolicyNumberLabel;
    @Bind(R.id.label) SohoGothicTextView renewalLabel;
    @Bind(R.id.linearLayout3) LinearLayout planOptionLayout;
    @Bind(R.id.linearLayout5) LinearLayout comboLayout;
    @Bind(R.id.linearLayout6) LinearLayout comboPolicyNumberLayout;
    @Bind(R.id.linearLayout7) LinearLayout comboPlanOptionLayout;

    public void setPaymentDate(String paymentDate) {

        paymentDateTv.setText(paymentDate);
    }

    public void setPaymentStatus(String status) {
        // The status is matched against the localized cancelled and failed strings, ignoring case,
        // so "FAILED" against a resource "Failed" turns red. Any other status, including unknown
        // ones, is shown in green.
        if (status.equalsIgnoreCase(context.getString(R.string.cancelled)) || status.equalsIgnoreCase(context.getString(R.string.failed))) {
            paymentStatusTv.setTextColor(Utilities.getColor(context, R.color.red_icon_color));
        } else {
            paymentStatusTv.setTextColor(Utilities.getColor(context, R.color.green_icon_color));
        }
        paymentStatusTv.setText(status);
    }

    public void setPlanRelatedInfo(String planType, TransactionHistoryResponseModel.TransactionData data) {
        // Holders are reused for different rows, so the renewal label and all three combo
        // containers are hidden first. Without this, a row bound after a premium or combo row
        // would keep that row's extra views visible.
        renewalLabel.setVisibility(View.GONE);
        comboLayout.setVisibility(View.GONE);
        comboPlanOptionLayout.setVisibility(View.GONE);
        comboPolicyNumberLayout.setVisibility(View.GONE);

        // Unlike the combo check below, this check uses a fixed literal instead of a string
        // resource. A premium row shows the renewal label, labels the number as a policy number
        // and hides the plan option line.
        if (planType.equalsIgnoreCase("premium")) {
            renewalLabel.setVisibility(View.VISIBLE);
            policyNumberLabel.setText(context.getString(R.string.policy_number_label));
            planOptionLayout.setVisibility(View.GONE);
            List<TransactionHistoryResponseModel.Policy> policies = data.getPolicies();
            // Only the first policy is shown. With a null or empty list, the product falls back to
            // the hdfc string resource and the number to "---".
            if (policies != null && policies.size() > 0) {
                productNameTv.setText(policies.get(0).getProductName());
                policyNumberTv.setText(policies.get(0).getPolicyNo());
            } else {
                productNameTv.setText(context.getString(R.string.hdfc));
                policyNumberTv.setText("---");
            }
        } else {
            // Non-premium rows show application numbers instead of policy numbers, so both number
            // labels switch to the application-number strings.
            policyNumberLabel.setText(context.getString(R.string.app_no_label));
            comboPolicyNumberLabel.setText(context.getString(R.string.combo_app_no));
            planOptionLayout.setVisibility(View.VISIBLE);
            List<TransactionHistoryResponseModel.Application> apps = data.getApplications();
            if (apps != null && apps.size() > 0) {
                productNameTv.setText(apps.get(0).getProductName());
                // A null or empty plan name on the first application is shown as "---". The second
                // application's plan name below is written without this check.
                planOptionTv.setText(apps.get(0).getPlanName() != null && !apps.get(0).getPlanName().isEmpty() ? apps.get(0).getPlanName() : "---");
                policyNumberTv.setText(apps.get(0).getAppNo());
                // The combo block needs both a plan type equal to the combo string, ignoring case,
                // and at least two applications. A combo with only one application is shown as a
                // plain row, and applications after the second are never shown.
                if (planType.equalsIgnoreCase(context.getString(R.string.combo)) && apps.size() > 1) {
                    comboLayout.setVisibility(View.VISIBLE);
                    comboPlanOptionLayout.setVisibility(View.VISIBLE);
                    comboPolicyNumberLayout.setVisibility(View.VISIBLE);
                    comboApplications.setText(apps.get(1).getProductName());
                    comboPlanOption.setText(apps.get(1).getPlanName());
                    comboPolicyNumber.setText(apps.get(1).getAppNo());
                }
            } else {
                productNameTv.setText(context.getString(R.string.hdfc));
                planOptionTv.setText("---");
                policyNumberTv.setText("---");
            }
        }
    }

    /**
     * Puts the rupee sign and a space in front of the text that Utilities.INRFormat returns for
     * the raw amount string.
     */
    public void setPremiumAmount(String premiumAmount) {
        premiumAmountTv.setText("\u20B9 " + Utilities.INRFormat(premiumAmount));
    }

    public void setTransactionId(String txnId) {
        transactionIdTv.setText(txnId);
    }

}
