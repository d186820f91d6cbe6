/*
 * Connects the fragment's two annotated view fields to views in its inflated layout and routes
 * clicks on the plan summary button to showPlanSummary; unbind clears both fields again.
 */
package com.ralnovel.activities.fragments;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ralnovel.activities.R;

public class ComboMedicalQuestionFragment$$ViewBinder<T extends ComboMedicalQuestionFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.plan_summary, "field 'modifyPlans' and method 'showPlanSummary'");
    target.modifyPlans = finder.castView(view, R.id.plan_summary, "field 'modifyPlans'");
    // The debouncing listener drops clicks that arrive before the next frame, so a quick double
    // tap does not call showPlanSummary twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.showPlanSummary();
      }
    });
    view = finder.findRequiredView(source, R.id.questions_container, "field 'mQuestionsContainer'");
    target.mQuestionsContainer = finder.castView(view, R.id.questions_container, "field 'mQuestionsContainer'");
  }

  @Override public void unbind(T target) {
    target.modifyPlans = null;
    target.mQuestionsContainer = null;
  }
}
