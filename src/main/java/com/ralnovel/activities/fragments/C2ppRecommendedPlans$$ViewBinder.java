/*
 * Wires the six plan cards of C2ppRecommendedPlans to its click handlers. Each card is looked up
 * in the inflated layout and given a debounced listener that calls the matching fragment method,
 * which forwards a fixed key from 0 to 5 to the host's showRecommendedPlanInfo. The fragment runs
 * bind through ButterKnife.bind(this, rootView) in onCreateView.
 */
package com.ralnovel.activities.fragments;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ralnovel.activities.R;

public class C2ppRecommendedPlans$$ViewBinder<T extends com.ralnovel.activities.fragments.C2ppRecommendedPlans> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for each lookup, because each card only needs its listener attached.
    View view;
    // findRequiredView throws if the id is absent from the layout, and the quoted text names the
    // binding in that error.
    view = finder.findRequiredView(source, R.id.life_option_plus_illness_card_view, "method 'lifePlusIllness'");
    // The debouncing listener lets a quick double tap reach the handler only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.lifePlusIllness();
      }
    });
    view = finder.findRequiredView(source, R.id.life_option_plus_disability_card_view, "method 'lifePlusDisability'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.lifePlusDisability();
      }
    });
    view = finder.findRequiredView(source, R.id.double_option_plus_illness_card_view, "method 'doublePlusIllness'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doublePlusIllness();
      }
    });
    view = finder.findRequiredView(source, R.id.double_option_plus_disability_card_view, "method 'doublePlusDisability'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doublePlusDisability();
      }
    });
    view = finder.findRequiredView(source, R.id.income_option_plus_illness_card_view, "method 'incomePlusIllness'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.incomePlusIllness();
      }
    });
    view = finder.findRequiredView(source, R.id.income_option_plus_disability_card_view, "method 'incomePlusDisability'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.incomePlusDisability();
      }
    });
  }

  /**
   * Nothing to clear, because bind stores no views in fields on the target.
   */
  @Override
  public void unbind(T target) {
  }
}
