/*
 * Connects C2IQuestion1Fragment to its inflated layout. bind looks up seven views by resource id
 * and casts each into the matching field. It also attaches click listeners that forward taps on
 * the relationship field, the two option containers and the next button to the fragment's
 * handlers. unbind clears the same seven fields, and the fragment triggers bind from onCreateView.
 */
package com.ralnovel.activities.fragments.c2IFragments;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ralnovel.activities.R;

public class C2IQuestion1Fragment$$ViewBinder<T extends C2IQuestion1Fragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView fails with an error naming the quoted field when the id is absent.
        // castView converts the view to the field's declared type, so a wrong id or widget type
        // shows up at bind time.
        target.investmentPlanForRelative = finder.castView((View) finder.findRequiredView(source, R.id.investment_plan_for_relative, "field 'investmentPlanForRelative'"),R.id.investment_plan_for_relative, "field 'investmentPlanForRelative'");
        target.myselfTextView = finder.castView((View) finder.findRequiredView(source, R.id.myself_text_view, "field 'myselfTextView'"), R.id.myself_text_view, "field 'myselfTextView'");
        target.myLovedOneTextView = finder.castView((View) finder.findRequiredView(source, R.id.my_loved_one_text_view, "field 'myLovedOneTextView'"), R.id.my_loved_one_text_view, "field 'myLovedOneTextView'");
        // One lookup serves both the field and the listener, so the description names both uses.
        View view = (View) finder.findRequiredView(source, R.id.relationship_select, "field 'mRelationshipSelector' and method 'selectRelationship'");
        target.mRelationshipSelector = finder.castView(view, R.id.relationship_select, "field 'mRelationshipSelector'");
        // The debouncing listener ignores a repeat tap that arrives before the previous one has
        // been handled, so a double tap does not open the picker twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.selectRelationship();
            }
        });
        target.relationInputLyt = finder.castView((View) finder.findRequiredView(source, R.id.relationInputLyt, "field 'relationInputLyt'"),R.id.relationInputLyt, "field 'relationInputLyt'");
        view = (View) finder.findRequiredView(source, R.id.myself_view, "field 'mySelfContainer' and method 'mySelfViewClicked'");
        target.mySelfContainer = finder.castView(view, R.id.myself_view, "field 'mySelfContainer'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The tapped container itself is passed on, so the handler can match its id
                // against the children it styles.
                target.mySelfViewClicked(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.my_loved_one_view, "field 'myLovedOneContainer' and method 'myLovedOneViewClicked'");
        target.myLovedOneContainer = finder.castView(view, R.id.my_loved_one_view, "field 'myLovedOneContainer'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.myLovedOneViewClicked(v);
            }
        });
        ((View) finder.findRequiredView(source, R.id.next_btn, "method 'onclick'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onclick();
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.investmentPlanForRelative = null;
        target.myselfTextView = null;
        target.myLovedOneTextView = null;
        target.mRelationshipSelector = null;
        target.relationInputLyt = null;
        target.mySelfContainer = null;
        target.myLovedOneContainer = null;
    }
}
