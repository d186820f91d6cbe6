/*
 * Wires the proceed button in the fragment's view to its proceedButtonClicked method. bind must
 * run against an inflated view that contains that button.
 */
package com.ralnovel.activities.fragments.c2IFragments;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ralnovel.activities.R;

public class C2IFinalInvestmentAmountFragment$$ViewBinder<T extends C2IFinalInvestmentAmountFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.proceed_button, "method 'proceedButtonClicked'");
    // Butter Knife's debouncing listener drops a repeated click that arrives before the first one
    // is handled, so one quick double tap gives one proceed.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.proceedButtonClicked();
      }
    });
  }

  @Override
  public void unbind(T target) {
  }
}
