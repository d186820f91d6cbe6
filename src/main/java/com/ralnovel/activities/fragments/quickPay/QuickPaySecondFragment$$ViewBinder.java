/*
 * Connects QuickPaySecondFragment to the views of its layout. bind looks up ten required views by
 * id and casts each into the matching package-visible field of the target. It also wires the pay
 * premium button to payPremiumClicked. unbind clears those same fields, so the fragment keeps no
 * view references afterwards. The fragment must call bind before it reads any of these fields.
 */
package com.ralnovel.activities.fragments.quickPay;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ralnovel.activities.R;

public class QuickPaySecondFragment$$ViewBinder<T extends QuickPaySecondFragment> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails when source has no view with this id, and the quoted text names
        // the field in that failure. castView then converts the view to the field's declared type.
        view = finder.findRequiredView(source, R.id.email_edit, "field 'email'");
        target.email = finder.castView(view, R.id.email_edit, "field 'email'");
        view = finder.findRequiredView(source, R.id.contact_edit, "field 'contact'");
        target.contact = finder.castView(view, R.id.contact_edit, "field 'contact'");
        view = finder.findRequiredView(source, R.id.email_container, "field 'emailContainer'");
        target.emailContainer = finder.castView(view, R.id.email_container, "field 'emailContainer'");
        view = finder.findRequiredView(source, R.id.contact_container, "field 'contactContainer'");
        target.contactContainer = finder.castView(view, R.id.contact_container, "field 'contactContainer'");
        view = finder.findRequiredView(source, R.id.contact_number_label, "field 'contactNumberLabel'");
        target.contactNumberLabel = finder.castView(view, R.id.contact_number_label, "field 'contactNumberLabel'");
        view = finder.findRequiredView(source, R.id.policy_number, "field 'policyNoTv'");
        target.policyNoTv = finder.castView(view, R.id.policy_number, "field 'policyNoTv'");
        view = finder.findRequiredView(source, R.id.dob, "field 'dobTv'");
        target.dobTv = finder.castView(view, R.id.dob, "field 'dobTv'");
        view = finder.findRequiredView(source, R.id.name, "field 'nameTv'");
        target.nameTv = finder.castView(view, R.id.name, "field 'nameTv'");
        view = finder.findRequiredView(source, R.id.due_date, "field 'dueDateTv'");
        target.dueDateTv = finder.castView(view, R.id.due_date, "field 'dueDateTv'");
        view = finder.findRequiredView(source, R.id.due_amount, "field 'dueAmountTv'");
        target.dueAmountTv = finder.castView(view, R.id.due_amount, "field 'dueAmountTv'");
        // The pay button is not kept in a field, so unbind has nothing to clear for it.
        // DebouncingOnClickListener ignores further clicks until shortly after one is handled, so
        // rapid repeated taps reach payPremiumClicked once.
        view = finder.findRequiredView(source, R.id.pay_premium, "method 'payPremiumClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View clickedView) {
                target.payPremiumClicked();
            }
        });
    }

    /**
     * Only the ten bound fields are nulled; the click listener stays attached to the pay button
     * view itself.
     */
    @Override public void unbind(T target) {
        target.email = null;
        target.contact = null;
        target.emailContainer = null;
        target.contactContainer = null;
        target.contactNumberLabel = null;
        target.policyNoTv = null;
        target.dobTv = null;
        target.nameTv = null;
        target.dueDateTv = null;
        target.dueAmountTv = null;
    }
}
