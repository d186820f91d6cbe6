/*
 * Copies views from an inflated DynamicFormFragment layout into the fragment's package-visible
 * fields and sends clicks on the next, previous and review buttons to the fragment's handlers.
 * bind must run before the fragment reads any of these fields, and unbind clears the same seven
 * fields afterwards. Each button gets a listener that calls straight into the target, so the
 * fragment's handler methods are the only place click behaviour lives.
 */
package com.ralnovel.activities.fragments;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ralnovel.activities.R;
import com.ralnovel.activities.utils.views.SohoGothicTextView;

/**
 * Butter knife view binder for {@link DynamicFormFragment}.
 */
public class DynamicFormFragment$$ViewBinder<T extends DynamicFormFragment> implements ButterKnife.ViewBinder<T> {
    /**
     * Each view is found by id in source and cast to its field's type, and all bindings happen in
     * one pass. The three buttons are each stored and given a listener bound to the same target
     * instance.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView throws if any bound view is missing from the layout.
        target.cardContainer = finder.castView((View) finder.findRequiredView(source, R.id.card_container, "field 'cardContainer'"), R.id.card_container, "field 'cardContainer'");
        // One local is reused for every view that needs both a field and a click listener, so the
        // instance stored in the field is the one that receives clicks.
        View view;
        view = (View) finder.findRequiredView(source, R.id.form_next, "field 'mFormNextButton' and method 'onNextButtonClicked'");
        target.mFormNextButton = finder.castView(view, R.id.form_next, "field 'mFormNextButton'");
        // Butter Knife's debouncing listener drops a repeat click that arrives right after an
        // earlier one, so a double tap does not advance the form twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onNextButtonClicked();
            }
        });
        view = (View) finder.findRequiredView(source, R.id.form_previous, "field 'mFormPreviousButton' and method 'onPreviousButtonClicked'");
        target.mFormPreviousButton = finder.castView(view, R.id.form_previous, "field 'mFormPreviousButton'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onPreviousButtonClicked();
            }
        });

        // Stored without castView because the field is declared as a plain View.
        target.mSeperatorView = (View) finder.findRequiredView(source, R.id.seperator, "field 'mSeperatorView'");
        target.containerTitle = finder.castView((View) finder.findRequiredView(source, R.id.container_title, "field 'containerTitle'"), R.id.container_title, "field 'containerTitle'");
        target.footer = finder.castView((View) finder.findRequiredView(source, R.id.footer, "field 'footer'"), R.id.footer, "field 'footer'");
        view = (View) finder.findRequiredView(source, R.id.form_next_review, "field 'mFormReviewButton' and method 'onNextReviewClicked'");
        target.mFormReviewButton = finder.castView(view, R.id.form_next_review, "field 'mFormReviewButton'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onNextReviewClicked();
            }
        });
    }

    /**
     * Nulls every field set in bind. The click listeners stay on the views themselves and still
     * point at the target.
     */
    @Override
    public void unbind(T target) {
        target.cardContainer = null;
        target.mFormNextButton = null;
        target.mFormPreviousButton = null;
        target.mSeperatorView = null;
        target.containerTitle = null;
        target.footer = null;
        target.mFormReviewButton = null;
    }
}
