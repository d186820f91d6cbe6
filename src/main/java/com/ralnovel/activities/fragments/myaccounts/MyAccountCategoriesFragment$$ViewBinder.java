/*
 * Wires clicks for the categories fragment. It looks up three required views in source and
 * attaches ButterKnife debouncing click listeners to them. One listener calls disclaimerClicked,
 * and the other two call onCardClick with the clicked view, so the fragment can tell the cards
 * apart by id.
 */
package com.ralnovel.activities.fragments.myaccounts;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ralnovel.activities.R;

public class MyAccountCategoriesFragment$$ViewBinder<T extends com.ralnovel.activities.fragments.myaccounts.MyAccountCategoriesFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view1;
    view1 = (View) finder.findRequiredView(source, R.id.disclaimer, "method 'disclaimerClicked'");
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View view) {
        target.disclaimerClicked();
      }
    });
    view1 = (View) finder.findRequiredView(source, R.id.my_policy_card_view, "method 'onCardClick'");
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View view) {
        target.onCardClick(view);
      }
    });
    view1 = (View) finder.findRequiredView(source, R.id.my_funds_card_view, "method 'onCardClick'");
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View view) {
        target.onCardClick(view);
      }
    });
  }

  /**
   * Nothing needs clearing here, because bind stores no view fields on the target.
   */
  @Override
  public void unbind(T target) {
  }
}
