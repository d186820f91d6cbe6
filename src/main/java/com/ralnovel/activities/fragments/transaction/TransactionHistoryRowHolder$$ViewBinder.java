/*
 * Connects the view fields of a TransactionHistoryRowHolder to the views of its row layout, and
 * releases them again. bind looks up each view by resource id under the source, casts it to the
 * field's type and stores it on the target. unbind sets the same seventeen fields back to null.
 * ButterKnife.bind in the holder's constructor uses this binder, so every field is filled before
 * any holder setter can run.
 */
package com.ralnovel.activities.fragments.transaction;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.ralnovel.activities.R;
import com.ralnovel.activities.utils.views.SohoGothicTextView;

/**
 * The bound T extends TransactionHistoryRowHolder, so the same binder also serves subclasses of
 * the holder and fills the fields they inherit.
 */
public class TransactionHistoryRowHolder$$ViewBinder<T extends TransactionHistoryRowHolder> implements ButterKnife.ViewBinder<T> {
    /**
     * Each lookup goes through findRequiredView, so a layout that lacks any of these ids makes
     * binding fail with the quoted field description, rather than leaving a null field. castView
     * turns a view of the wrong class, for example a payment_status view that is not a
     * SohoGothicTextView, into a failure that names the field.
     */
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        target.renewalLabel = (SohoGothicTextView) finder.castView((View) finder.findRequiredView(source, R.id.label, "field 'renewalLabel'"), R.id.label, "field 'renewalLabel'");
        target.productNameTv = (SohoGothicTextView) finder.castView((View) finder.findRequiredView(source, R.id.product_name, "field 'productNameTv'"), R.id.product_name, "field 'productNameTv'");
        target.paymentStatusTv = (SohoGothicTextView) finder.castView((View) finder.findRequiredView(source, R.id.payment_status, "field 'paymentStatusTv'"), R.id.payment_status, "field 'paymentStatusTv'");
        target.premiumAmountTv = (SohoGothicTextView) finder.castView((View) finder.findRequiredView(source, R.id.premium_amount, "field 'premiumAmountTv'"), R.id.premium_amount, "field 'premiumAmountTv'");
        target.transactionIdTv = (SohoGothicTextView) finder.castView((View) finder.findRequiredView(source, R.id.transaction_id, "field 'transactionIdTv'"), R.id.transaction_id, "field 'transactionIdTv'");
        target.policyNumberTv = (SohoGothicTextView) finder.castView((View) finder.findRequiredView(source, R.id.policy_number, "field 'policyNumberTv'"), R.id.policy_number, "field 'policyNumberTv'");
        target.planOptionTv = (SohoGothicTextView) finder.castView((View) finder.findRequiredView(source, R.id.plan_option, "field 'planOptionTv'"), R.id.plan_option, "field 'planOptionTv'");
        target.paymentDateTv = (SohoGothicTextView) finder.castView((View) finder.findRequiredView(source, R.id.payment_date, "field 'paymentDateTv'"), R.id.payment_date, "field 'paymentDateTv'");
        target.comboApplications = (SohoGothicTextView) finder.castView((View) finder.findRequiredView(source, R.id.combo_application, "field 'comboApplications'"), R.id.combo_application, "field 'comboApplications'");
        target.comboPolicyNumber = (SohoGothicTextView) finder.castView((View) finder.findRequiredView(source, R.id.combo_policy_number, "field 'comboPolicyNumber'"), R.id.combo_policy_number, "field 'comboPolicyNumber'");
        target.comboPlanOption = (SohoGothicTextView) finder.castView((View) finder.findRequiredView(source, R.id.combo_plan_option, "field 'comboPlanOption'"), R.id.combo_plan_option, "field 'comboPlanOption'");
        target.comboPolicyNumberLabel = (SohoGothicTextView) finder.castView((View) finder.findRequiredView(source, R.id.combo_policy_number_label, "field 'comboPolicyNumberLabel'"), R.id.combo_policy_number_label, "field 'comboPolicyNumberLabel'");
        target.policyNumberLabel = (SohoGothicTextView) finder.castView((View) finder.findRequiredView(source, R.id.policy_number_label, "field 'policyNumberLabel'"), R.id.policy_number_label, "field 'policyNumberLabel'");
        // The four container fields bind to ids linearLayout3, linearLayout5, linearLayout6 and
        // linearLayout7. The holder shows or hides these to switch between single and combo rows,
        // so renaming one of these ids in the layout must be matched here and in the holder's
        // @Bind annotations.
        target.planOptionLayout = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.linearLayout3, "field 'planOptionLayout'"), R.id.linearLayout3, "field 'planOptionLayout'");
        target.comboLayout = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.linearLayout5, "field 'comboLayout'"), R.id.linearLayout5, "field 'comboLayout'");
        target.comboPolicyNumberLayout = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.linearLayout6, "field 'comboPolicyNumberLayout'"), R.id.linearLayout6, "field 'comboPolicyNumberLayout'");
        target.comboPlanOptionLayout = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.linearLayout7, "field 'comboPlanOptionLayout'"), R.id.linearLayout7, "field 'comboPlanOptionLayout'");
    }

    /**
     * Clears every reference set in bind, so the holder stops holding the row's views. After this,
     * any holder setter would hit a null field until bind runs again.
     */
    @Override
    public void unbind(T target) {
        target.renewalLabel = null;
        target.productNameTv = null;
        target.paymentStatusTv = null;
        target.premiumAmountTv = null;
        target.transactionIdTv = null;
        target.policyNumberTv = null;
        target.planOptionTv = null;
        target.paymentDateTv = null;
        target.comboApplications = null;
        target.comboPolicyNumber = null;
        target.comboPlanOption = null;
        target.comboPolicyNumberLabel = null;
        target.policyNumberLabel = null;
        target.planOptionLayout = null;
        target.comboLayout = null;
        target.comboPolicyNumberLayout = null;
        target.comboPlanOptionLayout = null;
    }
}
