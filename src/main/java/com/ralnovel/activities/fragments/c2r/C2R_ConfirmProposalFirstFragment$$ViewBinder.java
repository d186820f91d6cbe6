/*
 * Connects the confirm-proposal layout to its fragment by storing the message text and the
 * agreement checkbox in the fragment's fields. It also sends taps on the back, submit,
 * plan-summary and terms views to the matching handlers. Every lookup is required, so bind needs
 * the inflated layout. unbind clears only the two stored views.
 */
package com.ralnovel.activities.fragments.c2r;

import android.view.View;

import com.ralnovel.activities.R;

public class C2R_ConfirmProposalFirstFragment$$ViewBinder<T extends com.ralnovel.activities.fragments.c2r.C2R_ConfirmProposalFirstFragment>
        implements butterknife.ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails if the id is missing and quotes the field text in that failure.
        // castView converts the result to the field's declared type.
        view = finder.findRequiredView(source, R.id.form_completed_message_text, "field 'formCompletedMessageText'");
        target.formCompletedMessageText = finder.castView(view, R.id.form_completed_message_text, "field 'formCompletedMessageText'");
        view = finder.findRequiredView(source, R.id.confirm_proposal_check_box, "field 'agreeCheckBox'");
        target.agreeCheckBox = finder.castView(view, R.id.confirm_proposal_check_box, "field 'agreeCheckBox'");
        view = finder.findRequiredView(source, R.id.confirm_proposal_back_button, "method 'onBackButtonPressed'");
        // The debouncing listener ignores a repeat tap that arrives before the previous one has
        // been handled, so a quick double tap on back or submit calls the handler once.
        view.setOnClickListener(
                new butterknife.internal.DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            android.view.View p0
                    ) {
                        target.onBackButtonPressed();
                    }
                });
        view = finder.findRequiredView(source, R.id.confirm_proposal_submit_button, "method 'onNextButtonClick'");
        view.setOnClickListener(
                new butterknife.internal.DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            android.view.View p0
                    ) {
                        target.onNextButtonClick();
                    }
                });
        view = finder.findRequiredView(source, R.id.plan_summary_text, "method 'showPlanSummaryCall'");
        view.setOnClickListener(
                new butterknife.internal.DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            android.view.View p0
                    ) {
                        target.showPlanSummaryCall();
                    }
                });
        view = finder.findRequiredView(source, R.id.terms_and_conditions, "method 'showTermsAndConditions'");
        view.setOnClickListener(
                new butterknife.internal.DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            android.view.View p0
                    ) {
                        target.showTermsAndConditions();
                    }
                });
    }

    /**
     * The click listeners stay on their views; only the two field references are dropped.
     */
    @Override
    public void unbind(T target) {
        target.formCompletedMessageText = null;
        target.agreeCheckBox = null;
    }
}
