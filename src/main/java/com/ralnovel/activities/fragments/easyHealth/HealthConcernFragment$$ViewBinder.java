/*
 * Attaches click handlers for the four health-concern cards to the fragment. No views are stored,
 * so unbind has nothing to clear.
 */
package com.ralnovel.activities.fragments.easyHealth;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ralnovel.activities.R;

public class HealthConcernFragment$$ViewBinder<T extends HealthConcernFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each card id must exist in the layout. Each handler is debounced, so a quick double tap
    // opens its page only once.
    view = finder.findRequiredView(source, R.id.alarm_card_view, "method 'alarmRisingCriticalClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View v
      ) {
        target.alarmRisingCriticalClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.illness_card_view, "method 'illnessClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View v
      ) {
        target.illnessClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.rising_cost_card_view, "method 'treatmentClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View v
      ) {
        target.treatmentClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.india_compare_card_view, "method 'indiaCompareClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View v
      ) {
        target.indiaCompareClicked();
      }
    });
  }

  /**
   * Left empty because bind stores no fields, only listeners on the views.
   */
  @Override public void unbind(T target) {
  }
}
