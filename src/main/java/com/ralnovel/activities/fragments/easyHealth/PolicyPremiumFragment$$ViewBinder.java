/*
 * Wires PolicyPremiumFragment to its inflated views through ButterKnife's Finder. Each required
 * view is looked up by id and cast into the matching fragment field. Three of the views also get a
 * listener that forwards to a fragment method: one touch listener and two click listeners. unbind
 * clears the six fields again so the fragment no longer holds the views, but it does not remove
 * the listeners set in bind.
 */
package com.ralnovel.activities.fragments.easyHealth;

import android.view.MotionEvent;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ralnovel.activities.R;

public class PolicyPremiumFragment$$ViewBinder<T extends PolicyPremiumFragment> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.plan_option_container, "field 'plan_option_container'");
        target.plan_option_container = finder.castView(view, R.id.plan_option_container, "field 'plan_option_container'");
        view = finder.findRequiredView(source, R.id.suggestedPlanViewPager, "field 'suggestedPlanViewPager'");
        target.suggestedPlanViewPager = finder.castView(view, R.id.suggestedPlanViewPager, "field 'suggestedPlanViewPager'");
        view = finder.findRequiredView(source, R.id.premium_frequency, "field 'premiumFrequency' and method 'openPremiumFrequencyDialog'");
        target.premiumFrequency = finder.castView(view, R.id.premium_frequency, "field 'premiumFrequency'");
        // The touch listener returns exactly what openPremiumFrequencyDialog returns. That method
        // always returns false, so the touch is never consumed and the EditText still gets its
        // normal touch handling.
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View touchedView, MotionEvent event) {
                return target.openPremiumFrequencyDialog(event);
            }
        });
        view = finder.findRequiredView(source, R.id.policy_cover_text_view, "field 'policyCover'");
        target.policyCover = finder.castView(view, R.id.policy_cover_text_view, "field 'policyCover'");
        view = finder.findRequiredView(source, R.id.premium_amount_text_view, "field 'premiumAmountText'");
        target.premiumAmountText = finder.castView(view, R.id.premium_amount_text_view, "field 'premiumAmountText'");
        view = finder.findRequiredView(source, R.id.suggested_plan_option_title, "field 'suggestedPlanOptionTitle'");
        target.suggestedPlanOptionTitle = finder.castView(view, R.id.suggested_plan_option_title, "field 'suggestedPlanOptionTitle'");
        // modify_plan has no field on the fragment. It is looked up only to attach a debounced
        // click listener, so rapid repeat taps do not call modifyPlanClick several times.
        view = finder.findRequiredView(source, R.id.modify_plan, "method 'modifyPlanClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.modifyPlanClick();
            }
        });
        view = finder.findRequiredView(source, R.id.move_to_policy_button, "method 'onBuyPolicyClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onBuyPolicyClicked();
            }
        });
    }

    /**
     * Only the six bound fields are nulled here. modify_plan and move_to_policy_button were never
     * stored in fields, so they have nothing to clear.
     */
    @Override public void unbind(T target) {
        target.plan_option_container = null;
        target.suggestedPlanViewPager = null;
        target.premiumFrequency = null;
        target.policyCover = null;
        target.premiumAmountText = null;
        target.suggestedPlanOptionTitle = null;
    }
}
