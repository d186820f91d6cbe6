/*
 * Binds the three TextViews of C2ppWhyThisPlanFragment and routes taps on the disclaimer view to
 * disclaimerClicked. unbind nulls the fields, and the fragment calls it from onDestroyView.
 */
package com.ralnovel.activities.fragments;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.facebook.R;

public class C2ppWhyThisPlanFragment$$ViewBinder<T extends com.ralnovel.activities.fragments.C2ppWhyThisPlanFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The title id comes from com.facebook.R, matching the @Bind on the field.
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, android.support.design.R.id.content, "field 'content'");
    target.content = finder.castView(view, android.support.design.R.id.content, "field 'content'");
    // A single lookup serves both the disclaimer field and its click listener.
    view = finder.findRequiredView(source, com.ralnovel.activities.R.id.why_buy_term_plan_disclaimer, "field 'disclaimer' and method 'disclaimerClicked'");
    target.disclaimer = finder.castView(view, com.ralnovel.activities.R.id.why_buy_term_plan_disclaimer, "field 'disclaimer'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.disclaimerClicked();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Clearing the fields stops the fragment from holding views after its view is destroyed.
    target.title = null;
    target.content = null;
    target.disclaimer = null;
  }
}
