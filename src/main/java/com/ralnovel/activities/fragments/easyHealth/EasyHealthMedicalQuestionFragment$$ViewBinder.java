/*
 * Binds the fragment's plan summary button and question container to its fields and wires the
 * button's click to showPlanSummary; unbind sets both fields back to null. findRequiredView fails,
 * naming the given description, if either id is missing from the inflated layout.
 */
package com.ralnovel.activities.fragments.easyHealth;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ralnovel.activities.R;

public class EasyHealthMedicalQuestionFragment$$ViewBinder<T extends EasyHealthMedicalQuestionFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.plan_summary, "field 'modifyPlans' and method 'showPlanSummary'");
    target.modifyPlans = finder.castView(view, R.id.plan_summary, "field 'modifyPlans'");
    // ButterKnife's debouncing listener drops a second tap that arrives before the first one has
    // been handled.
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
