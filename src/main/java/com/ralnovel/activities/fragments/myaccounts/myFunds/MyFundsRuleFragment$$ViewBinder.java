/*
 * Connects the rule fragment to its layout. bind stores the required instructions container and
 * gives the back and next buttons click listeners that both call onCardClick with the clicked
 * view; unbind clears only the container field.
 */
package com.ralnovel.activities.fragments.myaccounts.myFunds;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ralnovel.activities.R;

public class MyFundsRuleFragment$$ViewBinder<T extends MyFundsRuleFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        target.mInstructionContainer = finder.castView((LinearLayout) finder.findRequiredView(source, R.id.instructions_linear, "field 'mInstructionContainer'"), R.id.instructions_linear, "field 'mInstructionContainer'");
        view = (View) finder.findRequiredView(source, R.id.back_btn, "method 'onCardClick'");
        // A DebouncingOnClickListener drops a click that follows too closely on one already
        // handled, so a quick double tap calls onCardClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onCardClick(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.next_btn, "method 'onCardClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onCardClick(v);
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.mInstructionContainer = null;
    }
}
