/*
 * Connects the payment-confirmation fragment to its inflated layout. bind looks up each required
 * view by id, casts it into the matching field of the target, and wires the add-to-account view to
 * call addToAccountClicked. unbind clears the same eight fields. bind must run after the layout
 * exists, and unbind lets the fragment drop its view references once that view is gone.
 */
package com.ralnovel.activities.fragments.quickPay;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ralnovel.activities.R;
import com.ralnovel.activities.utils.views.SohoGothicTextView;

/**
 * T is bounded to the fragment so bind can write its package-visible view fields and call its
 * click method directly.
 */
public class QuickPayFinalFragment$$ViewBinder<T extends com.ralnovel.activities.fragments.quickPay.QuickPayFinalFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the quoted description when the id is absent, so every one
        // of these views must exist in the layout or bind stops.
        view = finder.findRequiredView(source, R.id.policy_number, "field 'policyNoTextView'");
        target.policyNoTextView = finder.castView(view, R.id.policy_number, "field 'policyNoTextView'");
        view = finder.findRequiredView(source, R.id.dob, "field 'dobTextView'");
        target.dobTextView = finder.castView(view, R.id.dob, "field 'dobTextView'");
        view = finder.findRequiredView(source, R.id.name, "field 'nameTextView'");
        target.nameTextView = finder.castView(view, R.id.name, "field 'nameTextView'");
        view = finder.findRequiredView(source, R.id.payment_date, "field 'paymentDateTextView'");
        target.paymentDateTextView = finder.castView(view, R.id.payment_date, "field 'paymentDateTextView'");
        view = finder.findRequiredView(source, R.id.amount_paid, "field 'amountPaidTextView'");
        target.amountPaidTextView = finder.castView(view, R.id.amount_paid, "field 'amountPaidTextView'");
        view = finder.findRequiredView(source, R.id.payment_amount_text, "field 'paymentAmountTextView'");
        target.paymentAmountTextView = finder.castView(view, R.id.payment_amount_text, "field 'paymentAmountTextView'");
        // This view is both stored as a field and used as a click target, so the listener below is
        // attached to the same object cast into addToAccountButton.
        view = finder.findRequiredView(source, R.id.add_to_account, "field 'addToAccountButton' and method 'addToAccountClicked'");
        target.addToAccountButton = finder.castView(view, R.id.add_to_account, "field 'addToAccountButton'");
        // The debouncing listener drops rapid repeated taps, so one double tap does not start two
        // add-policy requests through addToAccountClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.addToAccountClicked();
            }
        });
        view = finder.findRequiredView(source, R.id.policy_not_added_text, "field 'policyNotAddedText'");
        target.policyNotAddedText = finder.castView(view, R.id.policy_not_added_text, "field 'policyNotAddedText'");
    }

    @Override
    public void unbind(T target) {
        // Only the fields are cleared here; the click listener stays on the old view.
        target.policyNoTextView = null;
        target.dobTextView = null;
        target.nameTextView = null;
        target.paymentDateTextView = null;
        target.amountPaidTextView = null;
        target.paymentAmountTextView = null;
        target.addToAccountButton = null;
        target.policyNotAddedText = null;
    }
}
