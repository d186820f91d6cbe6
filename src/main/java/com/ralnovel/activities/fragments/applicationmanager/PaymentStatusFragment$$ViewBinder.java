/*
 * Binds the payment fragment's six views, five value text views and the card that holds them, by
 * resource id into its package-private fields, and clears the same six fields on unbind.
 */
package com.ralnovel.activities.fragments.applicationmanager;

import android.support.v7.widget.CardView;
import android.view.View;

import butterknife.ButterKnife;

import com.ralnovel.activities.R;
import com.ralnovel.activities.utils.views.SohoGothicTextView;

public class PaymentStatusFragment$$ViewBinder<T extends com.ralnovel.activities.fragments.applicationmanager.PaymentStatusFragment>
        implements butterknife.ButterKnife.ViewBinder<T> {
    /**
     * Each id is required, so a layout lacking one fails binding with an exception quoting the
     * field description. castView fixes the type as SohoGothicTextView or CardView to match the
     * field.
     */
    @Override
    public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.transaction_id, "field 'transactionId'");
        target.transactionId = finder.castView(view, R.id.transaction_id, "field 'transactionId'");
        view = finder.findRequiredView(source, R.id.mode_of_payment, "field 'paymentMode'");
        target.paymentMode = finder.castView(view, R.id.mode_of_payment, "field 'paymentMode'");
        view = finder.findRequiredView(source, R.id.name_of_bank, "field 'bankName'");
        target.bankName = finder.castView(view, R.id.name_of_bank, "field 'bankName'");
        view = finder.findRequiredView(source, R.id.payment_date, "field 'paymentDate'");
        target.paymentDate = finder.castView(view, R.id.payment_date, "field 'paymentDate'");
        view = finder.findRequiredView(source, R.id.payment_amount, "field 'paymentAmount'");
        target.paymentAmount = finder.castView(view, R.id.payment_amount, "field 'paymentAmount'");
        view = finder.findRequiredView(source, R.id.pcvc_plan_details_card_view, "field 'parentCardView'");
        target.parentCardView = finder.castView(view, R.id.pcvc_plan_details_card_view, "field 'parentCardView'");
    }

    /**
     * Nulling the fields drops references to a destroyed view; they must not be read again before
     * the next bind.
     */
    @Override
    public void unbind(T target) {
        target.transactionId = null;
        target.paymentMode = null;
        target.bankName = null;
        target.paymentDate = null;
        target.paymentAmount = null;
        target.parentCardView = null;
    }
}
