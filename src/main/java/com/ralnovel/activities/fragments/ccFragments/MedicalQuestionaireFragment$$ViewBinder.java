/*
 * Connects MedicalQuestionaireFragment to its inflated layout through ButterKnife. bind looks up
 * the plan-summary button and the questions container, stores them in the fragment's fields and
 * routes taps on the button to showPlanSummary. unbind clears both fields again.
 */
package com.ralnovel.activities.fragments.ccFragments;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ralnovel.activities.R;

public class MedicalQuestionaireFragment$$ViewBinder<T extends MedicalQuestionaireFragment>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails instead of returning null when the id is absent, and the
        // description string names the field and method in that failure message.
        view = finder.findRequiredView(source, R.id.plan_summary, "field 'modifyPlans' and method 'showPlanSummary'");
        target.modifyPlans = finder.castView(view, R.id.plan_summary, "field 'modifyPlans'");
        // The debouncing listener drops repeat taps that arrive before it re-enables itself, so a
        // quick double tap calls showPlanSummary once.
        view.setOnClickListener(new DebouncingOnClickListener() {
             @Override
             public void doClick(
                    View v) {
                target.showPlanSummary();
            }
        });
        view = finder.findRequiredView(source, R.id.questions_container, "field 'mQuestionsContainer'");
        target.mQuestionsContainer = finder.castView(view, R.id.questions_container, "field 'mQuestionsContainer'");
    }

    @Override
    public void unbind(T target) {
        target.modifyPlans = null;
        target.mQuestionsContainer = null;
    }
}
